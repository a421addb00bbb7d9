// Stand-in for an encoder library's helpers: null check and protobuf field descriptors.
package androidx.datastore.preferences.protobuf;

import androidx.camera.core.impl.o1_2;
import app.encoding.FieldKey;
import app.inference.IntEncoding;
import app.inference.ProtobufFieldImpl;

public final class i_2 {
    public static void r(Object value) {
        java.util.Objects.requireNonNull(value);
    }

    // Builds the field with its tag, then starts the builder of the next field.
    public static o1_2 b(int tag, IntEncoding encoding, o1_2 builder, String nextName) {
        o(tag, encoding, builder);
        return FieldKey.named(nextName);
    }

    public static FieldKey o(int tag, IntEncoding encoding, o1_2 builder) {
        return builder.withProperty(new ProtobufFieldImpl(tag, encoding)).build();
    }
}
