// Stand-in for the camera library's internal config classes.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

import cameraimpl.ConfigWrapper;

/** Capture config builder. */
public final class CaptureConfigBuilder {
    public MutableOptionsBundle implementationOptions = MutableOptionsBundle.create();
    public int templateType = -1;
    public final List callbacks = new ArrayList();

    public void addAllCameraCaptureCallbacks(List added) {
        callbacks.addAll(added);
    }

    public void addCameraCaptureCallback(Object callback) {
        callbacks.add(callback);
    }

    /** Adds the wrapper's options to implementationOptions, replacing equal keys. */
    public void addImplementationOptions(ConfigWrapper wrapper) {
        implementationOptions.copy((Config) wrapper.config);
    }
}
