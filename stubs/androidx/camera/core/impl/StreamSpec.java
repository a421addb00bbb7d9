// Stand-in for the camera library's internal config classes.
package androidx.camera.core.impl;

import android.util.Range;

public final class StreamSpec {
    /** Frame rate range left unspecified. */
    public static final Range<Integer> FRAME_RATE_RANGE_UNSPECIFIED = new Range<>(0, 0);
}
