// Stand-in for the camera library's internal config classes.
package androidx.camera.core.impl;

import android.util.Range;

import java.util.List;

/** Capture config; keeps the parts that callers read. */
public final class CaptureConfig {
    public static final ConfigOption OPTION = new ConfigOption("captureConfig.option");

    public final Config implementationOptions;
    public final int templateType;
    public final List cameraCaptureCallbacks;

    public CaptureConfig(List surfaces, Config options, int template, Range frameRateRange, List callbacks,
            boolean repeatingSurface, TagBundle tags, Object result) {
        implementationOptions = options;
        templateType = template;
        cameraCaptureCallbacks = callbacks;
    }
}
