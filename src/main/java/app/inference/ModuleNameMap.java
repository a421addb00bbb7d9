/*
 * A HashMap filled from alternating keys and values, so {a, 1, b, 2} maps a to 1 and b to 2; a
 * repeated key keeps its last value.
 */
package app.inference;

import java.util.HashMap;

public final class ModuleNameMap extends HashMap {

    public ModuleNameMap(Object[] keyValuePairs) {
        for (int i = 0; i < keyValuePairs.length; i += 2) {
            put(keyValuePairs[i], keyValuePairs[i + 1]);
        }
    }
}
