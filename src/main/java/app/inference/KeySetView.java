/*
 * A live Set view of the backing map's keys; size and iteration read the map each time, and the
 * multimap argument is not stored.
 */
package app.inference;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

// Reads through to the backing map, so later puts show up.
public final class KeySetView extends AbstractSet {
    private final Map map;

    public KeySetView(MapBackedMultimap multimap, Map backingMap) {
        map = backingMap;
    }

    public Iterator iterator() {
        return map.keySet().iterator();
    }

    public int size() {
        return map.size();
    }
}
