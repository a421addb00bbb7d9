/*
 * Robolectric tests of how a use case config is unpacked into a capture config builder, with
 * interop keys taking precedence. They also test how CompatHelper copies configs, how it picks
 * delegates by lookup kind and by SDK level, and how it reads dynamic range profiles from camera
 * characteristics.
 */
package app.camera;

import static android.hardware.camera2.CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES;
import static interop.Camera2ImplConfig.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import androidx.camera.core.impl.*;
import app.core.CompatHelper;
import cameraimpl.ConfigWrapper;
import characteristics.CharacteristicsCompat;
import compat.BuilderImpl30;
import di.ComponentLookup;
import dynamicrange.*;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import quirks.CameraQuirk;
import workarounds.DeviceQuirk;

@RunWith(RobolectricTestRunner.class)
public class CaptureOptionsTest {
    /**
     * A use case config that is also a mutable bundle, so the tests can put options into it
     * directly.
     */
    static class Uc extends MutableOptionsBundle implements UseCaseConfig {}

    final ConfigOption k = new ConfigOption("k");
    final Object cb = new Object();

    CaptureConfigBuilder fill(Uc uc) {
        CaptureConfigBuilder b = new CaptureConfigBuilder();
        CaptureOptionsBuilder.INSTANCE.unpack(uc, b);
        return b;
    }

    /**
     * The last callback added is a wrapper; unwrapping its delegate shows which capture callback
     * the unpacking chose.
     */
    Object delegate(CaptureConfigBuilder b) {
        return ((CaptureCallbackWrapper) b.callbacks.get(b.callbacks.size() - 1)).delegate;
    }

    @Test
    public void defaultCaptureConfigFillsBuilder() {
        MutableOptionsBundle opts = MutableOptionsBundle.create();
        opts.put(k, "d");
        Uc uc = new Uc();
        uc.put(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, new CaptureConfig(opts, 2, List.of(cb)));
        uc.put(k, "i");
        CaptureConfigBuilder b = fill(uc);
        // Template type and callbacks come from the default capture config. The implementation
        // options take the use case's own value, "i", while the default config's bundle keeps "d".
        assertEquals(2, b.templateType);
        assertSame(cb, b.callbacks.get(0));
        assertTrue(delegate(b) instanceof NoOpCaptureCallback);
        assertEquals("i", b.implementationOptions.retrieveOption(k, null));
        assertEquals("d", opts.retrieveOption(k, null));
    }

    @Test
    public void interopTemplateAndCallbackWin() {
        Uc uc = new Uc();
        CaptureConfigBuilder b = fill(uc);
        // With no default capture config, the template type stays -1.
        assertEquals(-1, b.templateType);
        uc.put(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, new CaptureConfig(OptionsBundle.EMPTY, 2, List.of()));
        uc.put(TEMPLATE_TYPE, 5);
        Object cc = new NoOpCaptureCallback();
        uc.put(CAPTURE_CALLBACK, cc);
        b = fill(uc);
        // Interop keys take precedence: template 5 replaces the default's 2, and the interop
        // callback becomes the wrapper's delegate.
        assertEquals(5, b.templateType);
        assertSame(cc, delegate(b));
    }

    @Test
    public void createCopiesAndSnapshots() {
        Uc src = new Uc();
        src.put(k, "a");
        CompatHelper h = CompatHelper.create(src);
        src.put(k, "b");
        ConfigWrapper s = h.getCameraStateHolder();
        h.getConfig().put(k, "c");
        // create copies the source, so the later put of "b" is not seen. The state holder keeps
        // "a" even after the helper's own config is changed to "c".
        assertEquals("a", ((Config) s.config).retrieveOption(k, null));
        assertEquals("c", h.getConfig().retrieveOption(k, null));
    }

    @Test
    public void lookupKindsAndBuilderBySdk() {
        DeviceQuirk dq = new DeviceQuirk() {};
        CameraQuirk cq = new CameraQuirk() {};
        ComponentLookup l = t -> t == DeviceQuirk.class ? dq : cq;
        // Lookup with 8 gives the device quirk directly, 7 gives a helper that wraps it, and 0
        // gives the camera quirk; the one-argument form with 10 picks BuilderImpl30.
        assertSame(dq, new CompatHelper(l, 8).delegate);
        assertSame(dq, ((CompatHelper) new CompatHelper(l, 7).delegate).delegate);
        assertSame(cq, new CompatHelper(l, 0).delegate);
        assertEquals(BuilderImpl30.class, new CompatHelper(10).delegate.getClass());
    }

    @Test
    public void dynamicRangeFromCharacteristics() {
        CameraCharacteristics c = newCameraCharacteristics();
        // Without the profiles key, the shared fallback is returned. Once profiles are set, the
        // result wraps that same profiles object.
        assertSame(DynamicRangeDefaults.FALLBACK, CompatHelper.fromCameraCharacteristics(new CharacteristicsCompat(c)));
        DynamicRangeProfiles p = new DynamicRangeProfiles(new long[] {2, 2, 0});
        shadowOf(c).set(REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES, p);
        Object d = CompatHelper.fromCameraCharacteristics(new CharacteristicsCompat(c)).delegate;
        assertSame(p, ((ProfilesImpl) d).profiles);
    }
}
