/*
 * An enum singleton Executor that posts each command rather than running it inline.
 */
package app.core;

import java.util.concurrent.Executor;

/** Runs each command on the BackgroundExecutor's handler thread. */
public enum WorkerExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        BackgroundExecutor.getInstance().handler.post(command);
    }
}
