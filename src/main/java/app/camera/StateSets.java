package app.camera;

import java.util.Set;

public final class StateSets {
    // The converged and locked auto-exposure states of CaptureResult.
    public static final Set<Integer> DEFAULT_SET = Set.of(2, 3);
}
