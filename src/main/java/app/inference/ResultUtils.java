/*
 * Wraps a Throwable in a Failure so it can be returned where a value is expected.
 */
package app.inference;

public final class ResultUtils {
    // A failed result, handed out in place of a value.
    public static final class Failure {
        public final Throwable exception;

        /**
         * Package-private, so code outside the package obtains a Failure only through failure().
         */
        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public static Object failure(Throwable exception) {
        return new Failure(exception);
    }
}
