/*
 * An immutable set of two auto-exposure states, converged and locked, that callers can test a
 * result's state against.
 */
package app.camera;

import android.hardware.camera2.CaptureResult;

import java.util.Set;

public final class StateSets {
    public static final Set<Integer> DEFAULT_SET =
            Set.of(CaptureResult.CONTROL_AE_STATE_CONVERGED, CaptureResult.CONTROL_AE_STATE_LOCKED);
}
