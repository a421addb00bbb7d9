// Stand-in for a plugin's error type: code, message and details.
package io.flutter.plugins.imagepicker;

public final class FlutterError extends RuntimeException {
    public final String code;
    public final Object details;

    public FlutterError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
