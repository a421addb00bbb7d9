// Stand-in for the camera library's internal config classes.
package androidx.camera.core.impl;

import android.util.ArrayMap;

import java.util.Map;
import java.util.Set;

/** Tag bundle. */
public class m1_2 {
    public static final m1_2 b = new m1_2(new ArrayMap());

    final Map tags;

    public m1_2(ArrayMap tags) {
        this.tags = tags;
    }

    public Object a(String key) {
        return tags.get(key);
    }

    public Set b() {
        return tags.keySet();
    }
}
