/*
 * Looks up components by type in the order they were passed and returns the first instance of the
 * requested class or interface.
 */
package components;

public final class ComponentRuntime implements di.ComponentLookup {
    private final Object[] components;

    public ComponentRuntime(Object... components) {
        this.components = components;
    }

    /** The first component that is a type, or null. */
    @Override
    public Object get(Class type) {
        for (Object component : components) {
            // isInstance is false for null entries and true for subtypes, so get(Object.class)
            // returns the first non-null component.
            if (type.isInstance(component)) {
                return component;
            }
        }
        return null;
    }
}
