/*
 * Base for multimaps that lazily creates and caches an asMap view and a keySet view over the
 * backing map. It defines equals, hashCode and toString through the asMap view. Both views cast
 * this to MapBackedMultimap, so every subclass must be one.
 */
package app.inference;

import java.util.Map;
import java.util.Set;

public abstract class MultimapBase implements Multimap {
    /**
     * Transient, so the views are not serialized and are rebuilt on first use.
     */
    public transient KeySetView keySetView;
    public transient AsMapView asMapView;

    public final Map asMap() {
        AsMapView asMapView = this.asMapView;
        if (asMapView != null) {
            return asMapView;
        }
        MapBackedMultimap mapBackedMultimap = (MapBackedMultimap) this;
        AsMapView view = new AsMapView(mapBackedMultimap, mapBackedMultimap.backingMap);
        this.asMapView = view;
        return view;
    }

    public final Set keySet() {
        KeySetView keySetView = this.keySetView;
        if (keySetView != null) {
            return keySetView;
        }
        MapBackedMultimap mapBackedMultimap = (MapBackedMultimap) this;
        KeySetView view = new KeySetView(mapBackedMultimap, mapBackedMultimap.backingMap);
        this.keySetView = view;
        return view;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Multimap) {
            // The other Multimap is cast to MultimapBase, so one that does not extend it throws
            // ClassCastException.
            return asMap().equals(((MultimapBase) obj).asMap());
        }
        return false;
    }

    public final int hashCode() {
        return asMap().hashCode();
    }

    public final String toString() {
        return asMap().toString();
    }
}
