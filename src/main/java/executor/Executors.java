/*
 * Returns an Executor that runs each task at once on the calling thread.
 */
package executor;

import java.util.concurrent.Executor;

public final class Executors {
    public static Executor direct() {
        return Runnable::run;
    }
}
