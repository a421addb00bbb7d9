/*
 * Holds a future completer that callers attach for later completion.
 */
package request;

import resolver.FutureCompleter;

public final class RepeatingStartWaiter {
    public FutureCompleter completer;
}
