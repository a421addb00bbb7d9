package capture;

public final class Option {
}
