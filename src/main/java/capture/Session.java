/*
 * Holds one pending ManagedFuture, created with each instance.
 */
package capture;

import future.ManagedFuture;

public final class Session {
    public final ManagedFuture pendingFuture = new ManagedFuture();
}
