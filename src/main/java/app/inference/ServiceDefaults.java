/*
 * Holds one shared IndexedValue constant, defaultDispatcher, built from the number 18.
 */
package app.inference;

import app.support.IndexedValue;

public abstract class ServiceDefaults {
    public static final IndexedValue defaultDispatcher = new IndexedValue(18);
}
