/*
 * Owns one ManagedFuture and completes it with a value or a failure; each method returns the
 * future's own success flag.
 */
package resolver;

import future.ManagedFuture;

public final class FutureCompleter {
    public final ManagedFuture future = new ManagedFuture();

    public boolean set(Object value) {
        return future.set(value);
    }

    public boolean setException(Throwable failure) {
        return future.setException(failure);
    }
}
