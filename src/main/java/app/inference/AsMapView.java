/*
 * A live Map view whose entries are the backing map's entry set; the multimap argument is not
 * stored.
 */
package app.inference;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

// Reads through to the backing map, so later puts show up.
public final class AsMapView extends AbstractMap {
    private final Map map;

    public AsMapView(MapBackedMultimap multimap, Map backingMap) {
        map = backingMap;
    }

    public Set entrySet() {
        return map.entrySet();
    }
}
