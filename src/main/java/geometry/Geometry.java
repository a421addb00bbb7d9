package geometry;

import android.graphics.RectF;

public final class Geometry {
    public static final RectF DEFAULT_RECT = new RectF();
}
