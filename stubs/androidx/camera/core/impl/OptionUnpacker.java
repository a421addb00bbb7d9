// Stand-in for the camera library's internal config classes.
package androidx.camera.core.impl;

/** Fills a capture config builder from a use case config. */
public interface OptionUnpacker {
    void unpack(UseCaseConfig useCaseConfig, CaptureConfigBuilder builder);
}
