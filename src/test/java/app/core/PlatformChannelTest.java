/*
 * Checks that CompatHelper, wrapping a PlatformPlugin for a Robolectric activity, turns channel
 * enums into Android platform effects. Each private helper applies one input and reads the effect
 * back from the decor view or its Robolectric shadow: the visibility flag word, the last haptic
 * constant, the clipboard, or the sound passed to the view's root callbacks.
 */
package app.core;

import static android.view.HapticFeedbackConstants.*;
import static channel.ClipFormat.*;
import static channel.HapticType.*;
import static channel.OverlayKind.*;
import static channel.UiMode.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.*;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.media.AudioManager;
import android.view.View;
import channel.*;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.platform.PlatformPlugin;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformChannelTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final View decor = activity.getWindow().getDecorView();
    /**
     * Results are read from decor, the same window view the plugin reaches through activity.
     */
    private final CompatHelper helper = new CompatHelper(new PlatformPlugin(activity));

    private int overlays(OverlayKind... kinds) {
        helper.applySystemUiVisibility(new ArrayList<>(List.of(kinds)));
        return decor.getSystemUiVisibility();
    }

    private int mode(UiMode m) {
        helper.setSystemUiMode(m);
        return decor.getSystemUiVisibility();
    }

    private int haptic(HapticType t) {
        helper.performHapticFeedback(t);
        // The shadow records the constant last given to the view's performHapticFeedback, so each
        // case checks one enum-to-constant mapping.
        return shadowOf(decor).lastHapticFeedbackPerformed();
    }

    @Test
    public void systemUiVisibilityFollowsOverlays() {
        // Each expected word is a bit-subset of the one with fewer overlays, and 1280 is exactly
        // 1794 & 1284.
        assertEquals(5894, overlays());
        assertEquals(1794, overlays(TOP_OVERLAYS));
        assertEquals(1284, overlays(BOTTOM_OVERLAYS));
        assertEquals(1280, overlays(TOP_OVERLAYS, BOTTOM_OVERLAYS));
    }

    @Test
    public void systemUiModeSetsFlags() {
        // Modes are applied in turn to one view, and EDGE_TO_EDGE's 1792 has fewer bits than the
        // 5894 before it, so a mode replaces the whole word rather than adding to it.
        assertEquals(1798, mode(LEAN_BACK));
        assertEquals(3846, mode(IMMERSIVE));
        assertEquals(5894, mode(IMMERSIVE_STICKY));
        assertEquals(1792, mode(EDGE_TO_EDGE));
    }

    @Test
    public void hapticOnDecorView() {
        assertEquals(CONTEXT_CLICK, haptic(HEAVY_IMPACT));
        assertEquals(CLOCK_TICK, haptic(SELECTION_CLICK));
        assertEquals(KEYBOARD_TAP, haptic(MEDIUM_IMPACT));
        assertEquals(CONFIRM, haptic(SUCCESS_NOTIFICATION));
    }

    @Test
    public void clipboardTextOnlyFromAClip() {
        // With no primary clip, the result is null rather than an empty string.
        assertNull(helper.getClipboardText(PLAIN_TEXT));
        activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("l", "hi"));
        assertEquals("hi", helper.getClipboardText(PLAIN_TEXT));
    }

    @Test
    public void clickSoundPlayedByDecorView() throws Exception {
        List<String> fx = new ArrayList<>();
        // AttachInfo and its Callbacks are hidden framework types, reached by name and reflection;
        // View.playSoundEffect forwards to mAttachInfo.mRootCallbacks, which the proxy replaces to
        // record each call as method name plus first argument.
        Class<?> cb = Class.forName("android.view.View$AttachInfo$Callbacks");
        setField(getField(decor, "mAttachInfo"), "mRootCallbacks", Proxy.newProxyInstance(cb.getClassLoader(),
                new Class<?>[] {cb}, (p, m, a) -> {
                    fx.add(m.getName() + a[0]);
                    // Returning null suffices because playSoundEffect returns void.
                    return null;
                }));
        helper.playSoundEffect(null);
        // A null sound kind must reach no callback at all.
        assertEquals(List.of(), fx);
        helper.playSoundEffect(SoundKind.CLICK);
        assertEquals(List.of("playSoundEffect" + AudioManager.FX_KEY_CLICK), fx);
    }

    @Test
    public void codePointQueriesUseUnicodeProperties() {
        CompatHelper h = new CompatHelper(new FlutterJNI());
        assertTrue(h.isEmoji(0x1F600) && h.isVariationSelector(0xFE0F));
        assertFalse(h.isEmoji('a') || h.isVariationSelector('a'));
    }

    @Test
    public void keypadCharsAreDigitsHashAndStar() {
        for (char c : "0369#*".toCharArray()) assertTrue(CompatHelper.isKeypadChar(c));
        // Each rejected character sits next to an accepted one in ASCII: '/' and ':' bound the
        // digits, '"' is just below '#', and '+' just after '*'.
        for (char c : "/:a\"+".toCharArray()) assertFalse(CompatHelper.isKeypadChar(c));
    }
}
