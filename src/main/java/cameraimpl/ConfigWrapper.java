/*
 * Hands an OptionsBundle to ConfigHolder and drops the kind argument.
 */
package cameraimpl;

import androidx.camera.core.impl.OptionsBundle;

import app.core.ConfigHolder;

/** Holds a snapshot of capture request options; kind 3 is the only kind callers use. */
public final class ConfigWrapper extends ConfigHolder {
    public ConfigWrapper(int kind, OptionsBundle options) {
        super(options);
    }
}
