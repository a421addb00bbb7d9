/*
 * An interface for finding a component by its Class.
 */
package di;

public interface ComponentLookup {

    Object get(Class type);
}
