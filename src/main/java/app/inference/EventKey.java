/*
 * A value key whose equality and hash follow its parts array element by element, so keys built
 * from equal parts match in hash maps.
 */
package app.inference;

import java.util.Arrays;

public final class EventKey {
    public final Object[] parts;

    public EventKey(Object... parts) {
        this.parts = parts;
    }

    @Override
    public boolean equals(Object other) {
        // Arrays.equals compares elements with equals, not deeply, so nested arrays match only by
        // identity.
        return other instanceof EventKey && Arrays.equals(parts, ((EventKey) other).parts);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(parts);
    }
}
