// Stand-in for the camera library's internal config classes.
package androidx.camera.core.impl;

import android.util.ArrayMap;

/** Tag bundle that starts empty. */
public final class v0_2 extends m1_2 {
    v0_2() {
        super(new ArrayMap());
    }

    public static v0_2 c() {
        return new v0_2();
    }
}
