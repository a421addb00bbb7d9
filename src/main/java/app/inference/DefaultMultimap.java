/*
 * MapBackedMultimap whose backing map comes from a fresh MapFactory.
 */
package app.inference;

public final class DefaultMultimap extends MapBackedMultimap {
    public DefaultMultimap() {
        super(new MapFactory());
    }
}
