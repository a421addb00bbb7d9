/*
 * Builds field keys that carry a protobuf tag and an integer encoding.
 */
package app.inference;

import app.encoding.FieldKey;
import app.encoding.FieldKeyBuilder;

// Protobuf field keys for the encoders.
public final class ProtobufFields {
    // Builds the field with its tag, then starts the builder of the next field.
    public static FieldKeyBuilder fieldThen(int tag, IntEncoding encoding, FieldKeyBuilder builder, String nextName) {
        field(tag, encoding, builder);
        return FieldKey.named(nextName);
    }

    public static FieldKey field(int tag, IntEncoding encoding, FieldKeyBuilder builder) {
        // Attaches a ProtobufFieldImpl holding the tag and encoding, which replaces any earlier
        // property of the same annotation type, then builds the key.
        return builder.withProperty(new ProtobufFieldImpl(tag, encoding)).build();
    }
}
