// Stand-in for the camera library's internal config classes.
package androidx.camera.core.impl;

import java.util.List;

/** Capture config; keeps the parts that callers read. */
public final class CaptureConfig {
    public final Config implementationOptions;
    public final int templateType;
    public final List cameraCaptureCallbacks;

    public CaptureConfig(Config options, int template, List callbacks) {
        implementationOptions = options;
        templateType = template;
        cameraCaptureCallbacks = callbacks;
    }
}
