// Stand-in for the camera library's internal config classes.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

import cameraimpl.ConfigWrapper;

/** Capture config builder. */
public final class b0_2 {
    public u0_2 b = u0_2.j();
    public int c = -1;
    public final List callbacks = new ArrayList();

    public void a(List added) {
        callbacks.addAll(added);
    }

    public void b(Object callback) {
        callbacks.add(callback);
    }

    /** Adds the wrapper's options to b, replacing equal keys. */
    public void c(ConfigWrapper wrapper) {
        b.copy((f0_2) wrapper.config);
    }
}
