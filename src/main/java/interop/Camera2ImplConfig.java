/*
 * Declares the two option keys, template type and capture callback, under which camera2 interop
 * settings are read from a use case config. The constructor passes the config to its holder base
 * unchanged.
 */
package interop;

import androidx.camera.core.impl.ConfigOption;
import androidx.camera.core.impl.UseCaseConfig;

import app.core.ConfigHolder;

/** Camera2 interop view of a use case config: reads its options under the keys below. */
public final class Camera2ImplConfig extends ConfigHolder {
    public static final ConfigOption TEMPLATE_TYPE = new ConfigOption("camera2.templateType");
    public static final ConfigOption CAPTURE_CALLBACK = new ConfigOption("camera2.captureCallback");

    public Camera2ImplConfig(UseCaseConfig config) {
        super(config);
    }
}
