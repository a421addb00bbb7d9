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
    static class Uc extends u0_2 implements q1_2 {}

    final c_2 k = new c_2("k");
    final Object cb = new Object();

    b0_2 fill(Uc uc) {
        b0_2 b = new b0_2();
        CaptureOptionsBuilder.INSTANCE.a(uc, b);
        return b;
    }

    Object delegate(b0_2 b) {
        return ((CaptureCallbackWrapper) b.callbacks.get(b.callbacks.size() - 1)).delegate;
    }

    @Test
    public void defaultCaptureConfigFillsBuilder() {
        u0_2 opts = u0_2.j();
        opts.put(k, "d");
        Uc uc = new Uc();
        uc.put(q1_2.s, new d0_2(List.of(), opts, 2, null, List.of(cb), false, null, null));
        uc.put(k, "i");
        b0_2 b = fill(uc);
        assertEquals(2, b.c);
        assertSame(cb, b.callbacks.get(0));
        assertTrue(delegate(b) instanceof NoOpCaptureCallback);
        assertEquals("i", b.b.i(k, null));
        assertEquals("d", opts.i(k, null));
    }

    @Test
    public void interopTemplateAndCallbackWin() {
        Uc uc = new Uc();
        b0_2 b = fill(uc);
        assertEquals(-1, b.c);
        uc.put(q1_2.s, new d0_2(List.of(), w0_2.M, 2, null, List.of(), false, null, null));
        uc.put(TEMPLATE_TYPE, 5);
        Object cc = new NoOpCaptureCallback();
        uc.put(CAPTURE_CALLBACK, cc);
        b = fill(uc);
        assertEquals(5, b.c);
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
        assertEquals("a", ((f0_2) s.config).i(k, null));
        assertEquals("c", h.getConfig().i(k, null));
    }

    @Test
    public void lookupKindsAndBuilderBySdk() {
        DeviceQuirk dq = new DeviceQuirk() {};
        CameraQuirk cq = new CameraQuirk() {};
        ComponentLookup l = t -> t == DeviceQuirk.class ? dq : cq;
        assertSame(dq, new CompatHelper(l, 8).delegate);
        assertSame(dq, ((CompatHelper) new CompatHelper(l, 7).delegate).delegate);
        assertSame(cq, new CompatHelper(l, 0).delegate);
        assertEquals(BuilderImpl30.class, new CompatHelper(10).delegate.getClass());
    }

    @Test
    public void dynamicRangeFromCharacteristics() {
        CameraCharacteristics c = newCameraCharacteristics();
        assertSame(DynamicRangeDefaults.FALLBACK, CompatHelper.fromCameraCharacteristics(new CharacteristicsCompat(c)));
        DynamicRangeProfiles p = new DynamicRangeProfiles(new long[] {2, 2, 0});
        shadowOf(c).set(REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES, p);
        Object d = CompatHelper.fromCameraCharacteristics(new CharacteristicsCompat(c)).delegate;
        assertSame(p, ((ProfilesImpl) d).profiles);
    }
}
