// Stand-in for the camera library's internal config classes.
package androidx.camera.core.impl;

public class MutableOptionsBundle extends OptionsBundle implements MutableConfig {
    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    public static MutableOptionsBundle from(Config config) {
        return (MutableOptionsBundle) new MutableOptionsBundle().copy(config);
    }

    @Override
    public void put(ConfigOption option, Object value) {
        options.put(option, value);
    }
}
