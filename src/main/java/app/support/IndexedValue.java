/*
 * Immutable holder of one int index.
 */
package app.support;

public final class IndexedValue {
    public final int index;

    public IndexedValue(int index) {
        this.index = index;
    }
}
