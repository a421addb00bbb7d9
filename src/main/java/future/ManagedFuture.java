/*
 * A minimal settable future: a single completion, by value or by exception, wakes threads blocked
 * in get() and runs queued listeners, each on its own executor. State is guarded by the object's
 * monitor, and a null listener list marks completion.
 */
package future;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class ManagedFuture {
    // Null once done.
    private List<Runnable> listeners = new ArrayList<>();
    private Object value;
    private Throwable failure;

    public synchronized boolean isDone() {
        return listeners == null;
    }

    public boolean set(Object value) {
        return complete(value, null);
    }

    public boolean setException(Throwable failure) {
        return complete(null, failure);
    }

    // Only the first completion counts.
    private boolean complete(Object value, Throwable failure) {
        List<Runnable> pending;
        synchronized (this) {
            if (listeners == null) {
                return false;
            }
            pending = listeners;
            listeners = null;
            this.value = value;
            this.failure = failure;
            notifyAll();
        }
        // Listeners run after the lock is released, so a listener that calls get() or addListener
        // does not deadlock and sees the completed state.
        pending.forEach(Runnable::run);
        return true;
    }

    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (listeners != null) {
            wait();
        }
        if (failure != null) {
            // Failures come back wrapped in ExecutionException on every call; Futures.propagate
            // unwraps them again.
            throw new ExecutionException(failure);
        }
        return value;
    }

    // Runs the listener on the executor once done, at once if already done.
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (listeners != null) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        // Runs outside the lock, handed straight to the executor, because the future is already
        // done.
        executor.execute(listener);
    }
}
