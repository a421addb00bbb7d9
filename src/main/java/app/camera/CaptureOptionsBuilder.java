package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;
import android.util.Range;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.CaptureConfigBuilder;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ConfigOption;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.MutableTagBundle;
import androidx.camera.core.impl.OptionUnpacker;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.UseCaseConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import interop.Camera2ImplConfig;
import app.core.CompatHelper;
import app.core.ConfigHolder;

/**
 * Fills a capture builder from a use case config. Values from the default capture config come
 * first, then Camera2 interop values override the template and callback.
 */
public class CaptureOptionsBuilder implements OptionUnpacker {
    /**
     * This class has no fields, so one shared instance serves every caller.
     */
    public static final CaptureOptionsBuilder INSTANCE = new CaptureOptionsBuilder();

    @Override // androidx.camera.core.impl.OptionUnpacker
    public void unpack(UseCaseConfig useCaseConfig, CaptureConfigBuilder builder) {
        CaptureConfig defaultConfig = (CaptureConfig) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, null);
        Config config = OptionsBundle.EMPTY;
        ConfigOption optionKey = CaptureConfig.OPTION;
        HashSet hashSet = new HashSet();
        MutableOptionsBundle options = MutableOptionsBundle.create();
        int templateType = -1;
        Range<Integer> range = StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED;
        ArrayList arrayList = new ArrayList();
        TagBundle tagBundle = MutableTagBundle.create();
        ArrayList arrayList2 = new ArrayList(hashSet);
        OptionsBundle optionsSnapshot = OptionsBundle.from(options);
        ArrayList arrayList3 = new ArrayList(arrayList);
        TagBundle emptyBundle = TagBundle.EMPTY;
        ArrayMap arrayMap = new ArrayMap();
        for (String str : (Set<String>) tagBundle.listKeys()) {
            arrayMap.put(str, tagBundle.getTag(str));
        }
        TagBundle bundleCopy = new TagBundle(arrayMap);
        new CaptureConfig(arrayList2, optionsSnapshot, -1, range, arrayList3, false, bundleCopy, null);
        // With no default capture config the template stays -1 and `config` keeps OptionsBundle.EMPTY.
        if (defaultConfig != null) {
            builder.addAllCameraCaptureCallbacks((List) defaultConfig.cameraCaptureCallbacks);
            templateType = defaultConfig.templateType;
            config = defaultConfig.implementationOptions;
        }
        builder.implementationOptions = MutableOptionsBundle.from(config);
        ConfigHolder camera2ImplConfig = new Camera2ImplConfig(useCaseConfig);
        // An interop template type wins. The default config's template is used only when none is
        // set.
        builder.templateType = (Integer) ((Config) camera2ImplConfig.config).retrieveOption(Camera2ImplConfig.TEMPLATE_TYPE, Integer.valueOf(templateType));
        NoOpCaptureCallback noOpCaptureCallback = new NoOpCaptureCallback();
        // A missing callback is replaced by a no-op, so the wrapper always has a delegate.
        CameraCaptureSession.CaptureCallback callback = (CameraCaptureSession.CaptureCallback) ((Config) camera2ImplConfig.config)
                .retrieveOption(Camera2ImplConfig.CAPTURE_CALLBACK, noOpCaptureCallback);
        builder.addCameraCaptureCallback(new CaptureCallbackWrapper(callback));
        builder.addImplementationOptions(CompatHelper.create((Config) camera2ImplConfig.config).getCameraStateHolder());
    }
}
