package mode;

public enum Mode {
    DEFAULT
}
