/*
 * Keeps one lazily created process-wide instance whose handler runs on a background
 * HandlerThread's looper. runAsync does not use that instance: it queues the Callable on
 * WorkerExecutor.INSTANCE and returns the task of a fresh TaskSource.
 */
package app.core;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Callable;

public final class BackgroundExecutor {
    public static final Object lock = new Object();
    public static BackgroundExecutor instance;
    public final support.LooperHandler handler;

    public BackgroundExecutor(Looper looper) {
        handler = new support.LooperHandler(looper);
    }

    public static BackgroundExecutor getInstance() {
        synchronized (lock) {
            // Creation runs under lock, so concurrent first callers share one thread, and the
            // thread is started before its looper is read.
            if (instance == null) {
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                instance = new BackgroundExecutor(handlerThread.getLooper());
            }
            return instance;
        }
    }

    public static tasks.TaskImpl runAsync(Callable callable) {
        tasks.TaskSource taskCompletionSource = new tasks.TaskSource();
        WorkerExecutor.INSTANCE.execute(
                new runnables.CallableRunnable(callable, taskCompletionSource, 13));
        return taskCompletionSource.task;
    }
}
