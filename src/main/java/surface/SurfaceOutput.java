/*
 * Holds, in closeFuture, a completer that callers attach.
 */
package surface;

import resolver.FutureCompleter;

public final class SurfaceOutput {
    public FutureCompleter closeFuture;
}
