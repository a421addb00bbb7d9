// Stand-in for the camera library's internal config classes.
package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;

/** Immutable options snapshot; its subclass u0_2 is the mutable bundle. */
public class w0_2 implements f0_2 {
    public static final w0_2 M = new w0_2();

    final Map options = new LinkedHashMap();

    public static w0_2 h(f0_2 config) {
        return new w0_2().copy(config);
    }

    w0_2 copy(f0_2 from) {
        from.d(option -> options.put(option, from.i(option, null)));
        return this;
    }

    @Override
    public Object i(c_2 option, Object defaultValue) {
        return options.containsKey(option) ? options.get(option) : defaultValue;
    }

    @Override
    public void d(Visitor visitor) {
        for (Object option : options.keySet()) {
            visitor.visit((c_2) option);
        }
    }
}
