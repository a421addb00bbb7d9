package cameraimpl;

import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.f0_2;

import app.core.CompatHelper;

/** Kind 1, the only kind callers use: copies each visited option of source into the helper's bundle. */
public final class CameraTask implements f0_2.Visitor {
    private final CompatHelper helper;
    private final f0_2 source;

    public CameraTask(int kind, CompatHelper helper, f0_2 source) {
        this.helper = helper;
        this.source = source;
    }

    @Override
    public void visit(c_2 option) {
        helper.getConfig().put(option, source.i(option, null));
    }
}
