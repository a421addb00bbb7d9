/*
 * Pairs an Executor with an update action; ConfigRunnable runs that action and reports its
 * outcome.
 */
package app.camera;

import java.util.concurrent.Executor;

public final class SessionConfigUpdater {
    public final Executor executor;
    public final Runnable update;

    public SessionConfigUpdater(Executor executor, Runnable update) {
        this.executor = executor;
        this.update = update;
    }
}
