// Stand-in for the camera library's internal config classes.
package androidx.camera.core.impl;

import android.util.ArrayMap;

/** Tag bundle that starts empty. */
public final class MutableTagBundle extends TagBundle {
    MutableTagBundle() {
        super(new ArrayMap());
    }

    public static MutableTagBundle create() {
        return new MutableTagBundle();
    }
}
