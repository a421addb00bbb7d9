/*
 * Immutable holder of the Throwable that caused a failure.
 */
package app.completion;

public final class FailedState {
    public final Throwable cause;

    public FailedState(Throwable cause) {
        this.cause = cause;
    }
}
