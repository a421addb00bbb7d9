/*
 * Process-wide context whose static instance is read under lock. Its component registry serves
 * lookups by class, such as the application Context.
 */
package app.core;

import android.content.Context;

import util.Guards;

public final class MlKitContext {
    public static final Object lock = new Object();
    public static MlKitContext instance;
    public components.ComponentRuntime componentRegistry;

    public static MlKitContext getInstance() {
        synchronized (lock) {
            Guards.checkState("MlKitContext has not been initialized", instance != null);
            MlKitContext context = instance;
            Guards.checkNotNull(context);
            return context;
        }
    }

    public final Object getComponent(Class type) {
        // Fails once another context, or none, is the static instance, so a stale reference stops
        // serving lookups.
        Guards.checkState("MlKitContext has been deleted", instance == this);
        Guards.checkNotNull(this.componentRegistry);
        return this.componentRegistry.get(type);
    }

    public final Context getApplicationContext() {
        return (Context) getComponent(Context.class);
    }
}
