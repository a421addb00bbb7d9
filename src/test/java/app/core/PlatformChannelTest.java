package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import channel.OverlayKind;

import io.flutter.plugin.platform.e_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformChannelTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final CompatHelper helper = new CompatHelper(new e_2(activity));

    private int overlays(OverlayKind... kinds) {
        helper.applySystemUiVisibility(new ArrayList<>(List.of(kinds)));
        View decor = activity.getWindow().getDecorView();
        return decor.getSystemUiVisibility();
    }

    @Test
    public void systemUiVisibilityFollowsOverlays() {
        assertEquals(5894, overlays());
        assertEquals(1794, overlays(OverlayKind.TOP_OVERLAYS));
        assertEquals(1284, overlays(OverlayKind.BOTTOM_OVERLAYS));
        assertEquals(1280, overlays(OverlayKind.TOP_OVERLAYS, OverlayKind.BOTTOM_OVERLAYS));
    }
}
