// Stand-in for a plugin's error type: code K, message and details L.
package io.flutter.plugins.imagepicker;

public final class r_2 extends RuntimeException {
    public final String K;
    public final Object L;

    public r_2(String code, String message, Object details) {
        super(message);
        this.K = code;
        this.L = details;
    }
}
