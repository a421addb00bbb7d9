// Stand-in for the camera library's internal config classes.
package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;

/** Immutable options snapshot; its subclass MutableOptionsBundle is the mutable bundle. */
public class OptionsBundle implements Config {
    public static final OptionsBundle EMPTY = new OptionsBundle();

    /**
     * Options keep insertion order in this stub, unlike CameraX, whose options bundle keeps them
     * sorted by option id.
     */
    final Map options = new LinkedHashMap();

    public static OptionsBundle from(Config config) {
        return new OptionsBundle().copy(config);
    }

    OptionsBundle copy(Config from) {
        from.forEachOption(option -> options.put(option, from.retrieveOption(option, null)));
        return this;
    }

    @Override
    public Object retrieveOption(ConfigOption option, Object defaultValue) {
        return options.containsKey(option) ? options.get(option) : defaultValue;
    }

    @Override
    public void forEachOption(Visitor visitor) {
        for (Object option : options.keySet()) {
            visitor.visit((ConfigOption) option);
        }
    }
}
