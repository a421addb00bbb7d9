/*
 * Holds a future completer that callers attach for later completion.
 */
package surface;

import resolver.FutureCompleter;

public final class OutputSurface {
    public FutureCompleter completer;
}
