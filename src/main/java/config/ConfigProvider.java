package config;

import androidx.camera.core.impl.t0_2;

public interface ConfigProvider {
    t0_2 getConfig();
}
