/*
 * Runs a Callable and stores either its value or its thrown exception in the source's task, so the
 * task completes in both cases. The kind argument is not kept.
 */
package runnables;

import java.util.concurrent.Callable;

import tasks.TaskSource;

public final class CallableRunnable implements Runnable {
    private final Callable callable;
    private final TaskSource source;

    // Kind 13 is the only one used.
    public CallableRunnable(Callable callable, TaskSource source, int kind) {
        this.callable = callable;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            // Only Exception is caught; an Error escapes and leaves the task incomplete.
            source.task.setResult(callable.call());
        } catch (Exception e) {
            source.task.setException(e);
        }
    }
}
