/*
 * Shared single-instance encoder whose static block names a field key errorCode and threads it
 * through nested ProtobufFields calls, innermost first. Tags 1 to 4 carry hasResult, isColdCall,
 * imageInfo and recognizerOptions, and tag 5 is applied last. encode rejects a null value and
 * needs an EncodingContext output.
 */
package app.inference;

import app.encoding.EncodingContext;
import app.encoding.FieldKey;
import app.encoding.FieldKeyBuilder;
import app.encoding.MessageEncoder;

import java.util.Objects;

public final class RecognizerResultEncoder implements MessageEncoder {
    public static final RecognizerResultEncoder INSTANCE = new RecognizerResultEncoder();

    static {
        FieldKeyBuilder builder = FieldKey.named("errorCode");
        IntEncoding encoding = IntEncoding.DEFAULT;
        ProtobufFields.field(5, encoding,
                ProtobufFields.fieldThen(4, encoding,
                ProtobufFields.fieldThen(3, encoding,
                ProtobufFields.fieldThen(2, encoding,
                ProtobufFields.fieldThen(1, encoding, builder, "hasResult"), "isColdCall"), "imageInfo"),
                "recognizerOptions"));
    }

    @Override
    public final void encode(Object value, Object output) {
        Objects.requireNonNull(value);
        EncodingContext context = (EncodingContext) output;
        // Always ends in a NullPointerException; no field is written.
        throw null;
    }
}
