// Stand-in for an encoder library's field descriptor builder: a name plus properties keyed by annotation type.
package androidx.camera.core.impl;

import app.encoding.FieldKey;

import java.lang.annotation.Annotation;
import java.util.HashMap;

public final class o1_2 {
    public final String name;
    public final HashMap properties = new HashMap();

    public o1_2(String name) {
        this.name = name;
    }

    public o1_2 withProperty(Annotation property) {
        properties.put(property.annotationType(), property);
        return this;
    }

    public FieldKey build() {
        return new FieldKey(name, properties);
    }
}
