// Stand-in for the camera library's internal config classes.
package androidx.camera.core.impl;

public interface MutableConfig extends Config {
    void put(ConfigOption option, Object value);
}
