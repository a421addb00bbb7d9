/*
 * A Callable that returns PrefsManager's stored fallback id, which is created and saved on first
 * use.
 */
package app.callables;

import java.util.concurrent.Callable;

import app.core.PrefsManager;

public final class SettingsCallable implements Callable {
    private final PrefsManager prefs;

    // Kind 1 is the only one used.
    public SettingsCallable(PrefsManager prefs, int kind) {
        this.prefs = prefs;
    }

    @Override
    public Object call() {
        return prefs.getFallbackId();
    }
}
