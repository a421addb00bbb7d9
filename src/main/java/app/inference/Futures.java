/*
 * Helpers around ManagedFuture: propagate copies a future's eventual outcome into a
 * FutureCompleter, and immediate makes an already completed future.
 */
package app.inference;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import future.ManagedFuture;
import resolver.FutureCompleter;

public final class Futures {
    // These futures cannot be cancelled, so there is no cancellation to propagate.
    public static void propagate(boolean propagateCancel, ManagedFuture future, FutureCompleter completer, Executor executor) {
        future.addListener(() -> {
            try {
                // The listener runs only after completion, so get() returns without blocking.
                completer.set(future.get());
            } catch (Exception e) {
                // A failed future throws ExecutionException, whose cause is passed on so the
                // completer sees the original error; any other exception is passed on as is.
                completer.setException(e instanceof ExecutionException ? e.getCause() : e);
            }
        }, executor);
    }

    public static ManagedFuture immediate(Object value) {
        ManagedFuture future = new ManagedFuture();
        future.set(value);
        return future;
    }
}
