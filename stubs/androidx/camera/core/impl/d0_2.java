// Stand-in for the camera library's internal config classes.
package androidx.camera.core.impl;

import android.util.Range;

import java.util.List;

/** Capture config; keeps the parts that callers read. */
public final class d0_2 {
    public static final c_2 i = new c_2("captureConfig.option");

    public final f0_2 b;
    public final int c;
    public final List e;

    public d0_2(List surfaces, f0_2 options, int template, Range frameRateRange, List callbacks,
            boolean repeatingSurface, m1_2 tags, Object result) {
        b = options;
        c = template;
        e = callbacks;
    }
}
