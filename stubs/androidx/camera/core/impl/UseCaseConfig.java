// Stand-in for the camera library's internal config classes.
package androidx.camera.core.impl;

/** Use case config. */
public interface UseCaseConfig extends Config {
    /** The default capture config (a CaptureConfig). */
    ConfigOption OPTION_DEFAULT_CAPTURE_CONFIG = new ConfigOption("useCase.defaultCaptureConfig");
}
