/*
 * A Config visitor that copies each option it visits from the source config into the helper's
 * config, so visiting all of source's options copies them across.
 */
package cameraimpl;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ConfigOption;

import app.core.CompatHelper;

/** Kind 1, the only kind callers use: copies each visited option of source into the helper's bundle. */
public final class CameraTask implements Config.Visitor {
    private final CompatHelper helper;
    private final Config source;

    /**
     * The kind argument is not stored.
     */
    public CameraTask(int kind, CompatHelper helper, Config source) {
        this.helper = helper;
        this.source = source;
    }

    @Override
    public void visit(ConfigOption option) {
        helper.getConfig().put(option, source.retrieveOption(option, null));
    }
}
