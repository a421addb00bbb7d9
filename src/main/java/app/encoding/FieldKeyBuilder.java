/*
 * Collects properties for a named field and builds a FieldKey from them.
 */
package app.encoding;

import java.lang.annotation.Annotation;
import java.util.HashMap;

// A field key under construction: a name plus properties keyed by annotation type.
public final class FieldKeyBuilder {
    public final String name;
    public final HashMap properties = new HashMap();

    public FieldKeyBuilder(String name) {
        this.name = name;
    }

    public FieldKeyBuilder withProperty(Annotation property) {
        // Keyed by annotation type, so a second property of the same type replaces the first.
        properties.put(property.annotationType(), property);
        return this;
    }

    public FieldKey build() {
        // Passes its own map, not a copy, so later withProperty calls also change keys already
        // built.
        return new FieldKey(name, properties);
    }
}
