package app.encoding;

import androidx.camera.core.impl.o1_2;

import java.util.Map;

// A named field with its properties (such as its protobuf tag), built by o1_2.
public final class FieldKey {
    public final String name;
    public final Map properties;

    public FieldKey(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static o1_2 named(String name) {
        return new o1_2(name);
    }
}
