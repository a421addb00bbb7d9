/*
 * A Callable whose call() returns the version of the limiter's module name, as looked up and
 * cached by VersionRegistry.
 */
package app.callables;

import java.util.concurrent.Callable;

import app.client.VersionRegistry;
import app.inference.EventLimiter;

public final class LoggerCallable implements Callable {
    private final EventLimiter limiter;

    // Kind 1 is the only one used.
    public LoggerCallable(int kind, EventLimiter limiter) {
        this.limiter = limiter;
    }

    @Override
    public Object call() {
        // The first call for a module reads its properties file; later calls read the cache.
        return VersionRegistry.INSTANCE.versionOf(limiter.moduleName);
    }
}
