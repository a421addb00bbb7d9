/*
 * Stores each key's values in an ArrayList held in a map that the factory supplies.
 */
package app.inference;

import java.util.ArrayList;
import java.util.Map;

// Each key maps to the list of its values, in put order.
public abstract class MapBackedMultimap extends MultimapBase {
    public final Map backingMap;

    public MapBackedMultimap(MapFactory factory) {
        this.backingMap = factory.newMap();
    }

    /**
     * The list is created on the first put for a key; MapFactory's LinkedHashMap keeps keys in
     * first-put order.
     */
    public final void put(Object key, Object value) {
        ((ArrayList) backingMap.computeIfAbsent(key, k -> new ArrayList())).add(value);
    }
}
