/*
 * An immutable pair of field name and property map, started with named() and finished by
 * FieldKeyBuilder.build(), which hands over its own map rather than a copy.
 */
package app.encoding;

import java.util.Map;

// A named field with its properties (such as its protobuf tag), built by FieldKeyBuilder.
public final class FieldKey {
    public final String name;
    public final Map properties;

    public FieldKey(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldKeyBuilder named(String name) {
        return new FieldKeyBuilder(name);
    }
}
