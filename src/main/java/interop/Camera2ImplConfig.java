package interop;

import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.q1_2;

import app.core.ConfigHolder;

/** Camera2 interop view of a use case config: reads its options under the keys below. */
public final class Camera2ImplConfig extends ConfigHolder {
    public static final c_2 TEMPLATE_TYPE = new c_2("camera2.templateType");
    public static final c_2 CAPTURE_CALLBACK = new c_2("camera2.captureCallback");

    public Camera2ImplConfig(q1_2 config) {
        super(config);
    }
}
