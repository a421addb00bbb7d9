/*
 * Fills a capture config builder from a use case config. It first copies the default capture
 * config's callbacks, template and options when one exists. Camera2-specific options may then
 * override the template and supply a capture callback, and camera state options are added last.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.CaptureConfigBuilder;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionUnpacker;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;

import java.util.List;

import interop.Camera2ImplConfig;
import app.core.CompatHelper;
import app.core.ConfigHolder;

public class CaptureOptionsBuilder implements OptionUnpacker {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final CaptureOptionsBuilder INSTANCE = new CaptureOptionsBuilder();

    @Override
    public void unpack(UseCaseConfig useCaseConfig, CaptureConfigBuilder builder) {
        // Null when the use case config carries no default capture config.
        CaptureConfig defaultConfig = (CaptureConfig) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, null);
        Config config = OptionsBundle.EMPTY;
        int templateType = -1;
        // With no default capture config the template stays -1 and `config` keeps OptionsBundle.EMPTY.
        if (defaultConfig != null) {
            builder.addAllCameraCaptureCallbacks((List) defaultConfig.cameraCaptureCallbacks);
            templateType = defaultConfig.templateType;
            config = defaultConfig.implementationOptions;
        }
        // The builder gets a mutable bundle seeded from either the default config's options or the
        // empty bundle.
        builder.implementationOptions = MutableOptionsBundle.from(config);
        ConfigHolder camera2ImplConfig = new Camera2ImplConfig(useCaseConfig);
        // Template precedence runs from the camera2 TEMPLATE_TYPE option, to the default config's
        // template, to -1. For example, a default template of 1 with no camera2 option gives 1.
        builder.templateType = (Integer) ((Config) camera2ImplConfig.config).retrieveOption(Camera2ImplConfig.TEMPLATE_TYPE, Integer.valueOf(templateType));
        // Used when no capture callback option is set, so a wrapper callback is always added.
        NoOpCaptureCallback noOpCaptureCallback = new NoOpCaptureCallback();
        CameraCaptureSession.CaptureCallback callback = (CameraCaptureSession.CaptureCallback) ((Config) camera2ImplConfig.config)
                .retrieveOption(Camera2ImplConfig.CAPTURE_CALLBACK, noOpCaptureCallback);
        // Added after the default config's callbacks, so it comes later in the builder's list.
        builder.addCameraCaptureCallback(new CaptureCallbackWrapper(callback));
        builder.addImplementationOptions(CompatHelper.create((Config) camera2ImplConfig.config).getCameraStateHolder());
    }
}
