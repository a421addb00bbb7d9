package app.inference;

import app.encoding.EncodingContext;
import app.encoding.FieldKey;
import app.encoding.MessageEncoder;

public final class LogEventCountEncoder implements MessageEncoder {
    /**
     * One shared instance; the encoder keeps no per-call state.
     */
    public static final LogEventCountEncoder INSTANCE = new LogEventCountEncoder();

    static {
        androidx.camera.core.impl.o1_2 builder = FieldKey.named("logEventKey");
        IntEncoding encoding = IntEncoding.DEFAULT;
        // Tags 1 to 3 run from the innermost call outward, and all use IntEncoding.DEFAULT.
        androidx.datastore.preferences.protobuf.i_2.o(3, encoding,
                androidx.datastore.preferences.protobuf.i_2.b(2, encoding,
                androidx.datastore.preferences.protobuf.i_2.b(1, encoding, builder, "eventCount"), "inferenceDurationStats"));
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
