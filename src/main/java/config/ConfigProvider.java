/*
 * Supplies a MutableConfig that callers can write options into.
 */
package config;

import androidx.camera.core.impl.MutableConfig;

public interface ConfigProvider {
    MutableConfig getConfig();
}
