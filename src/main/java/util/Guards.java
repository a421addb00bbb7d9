/*
 * Guard helpers: checkState throws IllegalStateException with the given message, and checkNotNull
 * throws NullPointerException for null.
 */
package util;

import java.util.Objects;

public final class Guards {

    public static void checkState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkNotNull(Object value) {
        Objects.requireNonNull(value);
    }
}
