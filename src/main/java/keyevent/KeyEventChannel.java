package keyevent;

public final class KeyEventChannel {
    public Object responder;
}
