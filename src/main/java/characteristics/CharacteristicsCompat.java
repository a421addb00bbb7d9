/*
 * Wraps CameraCharacteristics and forwards get() unchanged, so a key the camera does not support
 * yields null.
 */
package characteristics;

import android.hardware.camera2.CameraCharacteristics;

public final class CharacteristicsCompat {
    private final CameraCharacteristics characteristics;

    public CharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object get(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
