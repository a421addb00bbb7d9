// Stand-in for the camera library's image reader classes: the listener told that a frame is available.
package androidx.camera.core.impl;

public interface OnImageAvailableListener {
    void onImageAvailable(ImageReaderProxy reader);
}
