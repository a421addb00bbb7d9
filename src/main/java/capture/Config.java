package capture;

public final class Config {
    public static final Option DEFAULT_OPTION = new Option();
}
