package app.inference;

import app.encoding.EncodingContext;
import app.encoding.FieldKey;
import app.encoding.MessageEncoder;

public final class DetectionTypeEncoder implements MessageEncoder {
    /**
     * One shared instance; the encoder keeps no per-call state.
     */
    public static final DetectionTypeEncoder INSTANCE = new DetectionTypeEncoder();

    static {
        androidx.camera.core.impl.o1_2 builder = FieldKey.named("detectionType");
        // Single tag 1 with IntEncoding.DEFAULT.
        androidx.datastore.preferences.protobuf.i_2.o(1, IntEncoding.DEFAULT, builder);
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
