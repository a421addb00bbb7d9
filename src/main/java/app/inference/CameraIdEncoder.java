/*
 * Encoder exposed as the shared INSTANCE. Its static block builds a field key named cameraId and
 * passes it through nested ProtobufFields calls, innermost first. Tags 1, 2 and 3 carry
 * physicalCameraIds, deviceModel and enableMlDenoiser, and tag 4 is applied last. encode rejects a
 * null value and needs an EncodingContext output.
 */
package app.inference;

import app.encoding.EncodingContext;
import app.encoding.FieldKey;
import app.encoding.FieldKeyBuilder;
import app.encoding.MessageEncoder;

import java.util.Objects;

public final class CameraIdEncoder implements MessageEncoder {
    public static final CameraIdEncoder INSTANCE = new CameraIdEncoder();

    static {
        FieldKeyBuilder builder = FieldKey.named("cameraId");
        IntEncoding encoding = IntEncoding.DEFAULT;
        ProtobufFields.field(4, encoding,
                ProtobufFields.fieldThen(3, encoding,
                ProtobufFields.fieldThen(2, encoding,
                ProtobufFields.fieldThen(1, encoding, builder, "physicalCameraIds"), "deviceModel"),
                "enableMlDenoiser"));
    }

    @Override
    public final void encode(Object value, Object output) {
        Objects.requireNonNull(value);
        EncodingContext context = (EncodingContext) output;
        // Always ends in a NullPointerException; no field is written.
        throw null;
    }
}
