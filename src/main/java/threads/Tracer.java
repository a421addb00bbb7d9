/*
 * Throws IllegalStateException unless the calling thread's looper is the main looper.
 */
package threads;

import android.os.Looper;

public final class Tracer {
    public static void checkThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not on the main thread");
        }
    }
}
