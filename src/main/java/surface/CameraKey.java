/*
 * Camera rotation offset and mirroring flag; equality is by identity, not by value.
 */
package surface;

public final class CameraKey {
    public final int rotationOffset;
    public final boolean mirrored;

    public CameraKey(int rotationOffset, boolean mirrored) {
        this.rotationOffset = rotationOffset;
        this.mirrored = mirrored;
    }
}
