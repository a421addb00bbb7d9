// Stand-in for the camera library's image reader classes: the listener told that a frame is available.
package androidx.camera.core.impl;

public interface q0_2 {
    void a(r0_2 reader);
}
