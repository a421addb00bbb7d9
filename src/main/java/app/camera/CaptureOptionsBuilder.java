package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;
import android.util.Range;

import androidx.camera.core.impl.b0_2;
import androidx.camera.core.impl.c0_2;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.d0_2;
import androidx.camera.core.impl.f0_2;
import androidx.camera.core.impl.f_2;
import androidx.camera.core.impl.m1_2;
import androidx.camera.core.impl.q1_2;
import androidx.camera.core.impl.u0_2;
import androidx.camera.core.impl.v0_2;
import androidx.camera.core.impl.w0_2;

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
public class CaptureOptionsBuilder implements c0_2 {
    /**
     * This class has no fields, so one shared instance serves every caller.
     */
    public static final CaptureOptionsBuilder INSTANCE = new CaptureOptionsBuilder();

    @Override // androidx.camera.core.impl.c0_2
    public void a(q1_2 useCaseConfig, b0_2 builder) {
        d0_2 defaultConfig = (d0_2) useCaseConfig.i(q1_2.s, null);
        f0_2 config = w0_2.M;
        c_2 optionKey = d0_2.i;
        HashSet hashSet = new HashSet();
        u0_2 options = u0_2.j();
        int templateType = -1;
        Range<Integer> range = f_2.e;
        ArrayList arrayList = new ArrayList();
        m1_2 tagBundle = v0_2.c();
        ArrayList arrayList2 = new ArrayList(hashSet);
        w0_2 optionsSnapshot = w0_2.h(options);
        ArrayList arrayList3 = new ArrayList(arrayList);
        m1_2 emptyBundle = m1_2.b;
        ArrayMap arrayMap = new ArrayMap();
        for (String str : (Set<String>) tagBundle.b()) {
            arrayMap.put(str, tagBundle.a(str));
        }
        m1_2 bundleCopy = new m1_2(arrayMap);
        new d0_2(arrayList2, optionsSnapshot, -1, range, arrayList3, false, bundleCopy, null);
        // With no default capture config the template stays -1 and `config` keeps w0_2.M.
        if (defaultConfig != null) {
            builder.a((List) defaultConfig.e);
            templateType = defaultConfig.c;
            config = defaultConfig.b;
        }
        builder.b = u0_2.k(config);
        ConfigHolder camera2ImplConfig = new Camera2ImplConfig(useCaseConfig);
        // An interop template type wins. The default config's template is used only when none is
        // set.
        builder.c = (Integer) ((f0_2) camera2ImplConfig.config).i(Camera2ImplConfig.TEMPLATE_TYPE, Integer.valueOf(templateType));
        NoOpCaptureCallback noOpCaptureCallback = new NoOpCaptureCallback();
        // A missing callback is replaced by a no-op, so the wrapper always has a delegate.
        CameraCaptureSession.CaptureCallback callback = (CameraCaptureSession.CaptureCallback) ((f0_2) camera2ImplConfig.config)
                .i(Camera2ImplConfig.CAPTURE_CALLBACK, noOpCaptureCallback);
        builder.b(new CaptureCallbackWrapper(callback));
        builder.c(CompatHelper.create((f0_2) camera2ImplConfig.config).getCameraStateHolder());
    }
}
