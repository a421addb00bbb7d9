// Stand-in for the camera library's internal config classes.
package androidx.camera.core.impl;

/** Option key; keys compare by identity. */
public final class ConfigOption {
    public final String name;

    /**
     * Real CameraX options compare by value, not identity.
     */
    public ConfigOption(String name) {
        this.name = name;
    }
}
