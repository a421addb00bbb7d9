/*
 * Creates the insertion-ordered LinkedHashMap that backs the multimap.
 */
package app.inference;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapFactory {
    public Map newMap() {
        return new LinkedHashMap();
    }
}
