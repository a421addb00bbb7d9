// Stand-in for the camera library's internal config classes.
package androidx.camera.core.impl;

import android.util.ArrayMap;

import java.util.Map;
import java.util.Set;

/** Tag bundle. */
public class TagBundle {
    public static final TagBundle EMPTY = new TagBundle(new ArrayMap());

    final Map tags;

    public TagBundle(ArrayMap tags) {
        this.tags = tags;
    }

    public Object getTag(String key) {
        return tags.get(key);
    }

    public Set listKeys() {
        return tags.keySet();
    }
}
