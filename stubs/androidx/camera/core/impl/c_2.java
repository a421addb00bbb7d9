// Stand-in for the camera library's internal config classes.
package androidx.camera.core.impl;

/** Option key; keys compare by identity. */
public final class c_2 {
    public final String name;

    public c_2(String name) {
        this.name = name;
    }
}
