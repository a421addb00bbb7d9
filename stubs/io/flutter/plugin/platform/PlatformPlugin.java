// Stand-in for the host engine's platform plugin helper: the activity and the system UI flags it applies.
package io.flutter.plugin.platform;

import android.app.Activity;

public final class PlatformPlugin {
    public final Activity activity;
    public int enabledOverlays;

    public PlatformPlugin(Activity activity) {
        this.activity = activity;
    }

    public void updateSystemUiOverlays() {
        activity.getWindow().getDecorView().setSystemUiVisibility(enabledOverlays);
    }
}
