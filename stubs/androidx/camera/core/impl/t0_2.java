// Stand-in for the camera library's internal config classes.
package androidx.camera.core.impl;

public interface t0_2 extends f0_2 {
    void put(c_2 option, Object value);
}
