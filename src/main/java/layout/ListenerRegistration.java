/*
 * Keeps a remove method, its receiver and the registered listener, so the same listener object can
 * be unregistered later by reflection.
 */
package layout;

import java.lang.reflect.Method;

public final class ListenerRegistration {
    private final Method remove;
    private final Object tracker;
    private final Object consumer;

    public ListenerRegistration(Method remove, Object tracker, Object consumer) {
        this.remove = remove;
        this.tracker = tracker;
        this.consumer = consumer;
    }

    public void remove() throws ReflectiveOperationException {
        // Reflection failures reach the caller as ReflectiveOperationException.
        remove.invoke(tracker, consumer);
    }
}
