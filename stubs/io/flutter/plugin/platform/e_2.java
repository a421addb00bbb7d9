// Stand-in for the host engine's platform plugin helper: the activity and the system UI flags it applies.
package io.flutter.plugin.platform;

import android.app.Activity;

public final class e_2 {
    public final Activity a;
    public int e;

    public e_2(Activity a) {
        this.a = a;
    }

    public void b() {
        a.getWindow().getDecorView().setSystemUiVisibility(e);
    }
}
