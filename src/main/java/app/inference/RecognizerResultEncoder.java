package app.inference;

import app.encoding.EncodingContext;
import app.encoding.FieldKey;
import app.encoding.MessageEncoder;

public final class RecognizerResultEncoder implements MessageEncoder {
    /**
     * One shared instance; the encoder keeps no per-call state.
     */
    public static final RecognizerResultEncoder INSTANCE = new RecognizerResultEncoder();

    static {
        androidx.camera.core.impl.o1_2 builder = FieldKey.named("errorCode");
        IntEncoding encoding = IntEncoding.DEFAULT;
        // Tags 1 to 5 run from the innermost call outward, and every one shares
        // IntEncoding.DEFAULT.
        androidx.datastore.preferences.protobuf.i_2.o(5, encoding,
                androidx.datastore.preferences.protobuf.i_2.b(4, encoding,
                androidx.datastore.preferences.protobuf.i_2.b(3, encoding,
                androidx.datastore.preferences.protobuf.i_2.b(2, encoding,
                androidx.datastore.preferences.protobuf.i_2.b(1, encoding, builder, "hasResult"), "isColdCall"), "imageInfo"),
                "recognizerOptions"));
    }

    @Override
    public final void encode(Object value, Object output) {
        androidx.datastore.preferences.protobuf.i_2.r(value);
        // output must be an EncodingContext; any other type fails here with ClassCastException.
        EncodingContext context = (EncodingContext) output;
        // Always ends in a NullPointerException; no field is written.
        throw null;
    }
}
