/*
 * Shared single-instance encoder whose static block builds a field key named language. It applies
 * ProtobufFields tag 1 with errorCode, then feeds that result into tag 2, both with
 * IntEncoding.DEFAULT. encode rejects a null value and needs an EncodingContext output.
 */
package app.inference;

import app.encoding.EncodingContext;
import app.encoding.FieldKey;
import app.encoding.FieldKeyBuilder;
import app.encoding.MessageEncoder;

import java.util.Objects;

public final class LanguageEncoder implements MessageEncoder {
    public static final LanguageEncoder INSTANCE = new LanguageEncoder();

    static {
        FieldKeyBuilder builder = FieldKey.named("language");
        IntEncoding encoding = IntEncoding.DEFAULT;
        ProtobufFields.field(2, encoding,
                ProtobufFields.fieldThen(1, encoding, builder, "errorCode"));
    }

    @Override
    public final void encode(Object value, Object output) {
        Objects.requireNonNull(value);
        EncodingContext context = (EncodingContext) output;
        // Always ends in a NullPointerException; no field is written.
        throw null;
    }
}
