/*
 * Pairs a timeout in nanoseconds with a ResultCondition; the completer field starts null and is
 * assigned afterwards.
 */
package app.camera;

import resolver.FutureCompleter;

public final class ResultWaiter {
    public final long timeoutNanos;
    public final ResultCondition condition;
    public FutureCompleter completer;

    public ResultWaiter(long timeoutNanos, ResultCondition condition) {
        this.timeoutNanos = timeoutNanos;
        this.condition = condition;
    }
}
