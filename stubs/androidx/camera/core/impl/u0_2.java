// Stand-in for the camera library's internal config classes.
package androidx.camera.core.impl;

public class u0_2 extends w0_2 implements t0_2 {
    public static u0_2 j() {
        return new u0_2();
    }

    public static u0_2 k(f0_2 config) {
        return (u0_2) new u0_2().copy(config);
    }

    @Override
    public void put(c_2 option, Object value) {
        options.put(option, value);
    }
}
