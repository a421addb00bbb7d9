// Stand-in for the camera library's internal config classes.
package androidx.camera.core.impl;

import android.util.Range;

public final class f_2 {
    /** Frame rate range left unspecified. */
    public static final Range<Integer> e = new Range<>(0, 0);
}
