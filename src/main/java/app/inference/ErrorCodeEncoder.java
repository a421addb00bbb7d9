/*
 * Shared single-instance encoder whose static block builds a field key named errorCode and applies
 * ProtobufFields.field with tag 1 and IntEncoding.DEFAULT. encode rejects a null value and casts
 * the output to EncodingContext.
 */
package app.inference;

import app.encoding.EncodingContext;
import app.encoding.FieldKey;
import app.encoding.FieldKeyBuilder;
import app.encoding.MessageEncoder;

import java.util.Objects;

public final class ErrorCodeEncoder implements MessageEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        FieldKeyBuilder builder = FieldKey.named("errorCode");
        ProtobufFields.field(1, IntEncoding.DEFAULT, builder);
    }

    @Override
    public final void encode(Object value, Object output) {
        Objects.requireNonNull(value);
        EncodingContext context = (EncodingContext) output;
        // Always ends in a NullPointerException; no field is written.
        throw null;
    }
}
