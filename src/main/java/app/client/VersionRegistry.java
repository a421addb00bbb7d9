/*
 * A process-wide singleton that reads a module's version from a class-path properties file the
 * first time it is asked and caches the answer in a concurrent map.
 */
package app.client;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public enum VersionRegistry {
    INSTANCE;

    /**
     * Maps module name to version string; "UNKNOWN" is cached too, so a missing file is not looked
     * up again once its result is stored.
     */
    private final ConcurrentHashMap versions = new ConcurrentHashMap();

    /** The "version" in the class-path file <module>.properties, read once; else "UNKNOWN". */
    public String versionOf(String module) {
        String version = (String) versions.get(module);
        if (version == null) {
            Properties properties = new Properties();
            // The leading slash makes the path absolute from the class-path root, so module "core"
            // reads "/core.properties"; a missing resource gives a null stream and an empty
            // Properties.
            try (InputStream in = VersionRegistry.class.getResourceAsStream("/" + module + ".properties")) {
                if (in != null) {
                    properties.load(in);
                }
            } catch (IOException e) {
                // Read as missing.
            }
            version = properties.getProperty("version", "UNKNOWN");
            versions.put(module, version);
        }
        return version;
    }
}
