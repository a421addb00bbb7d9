/*
 * Carries one label string, which toString returns, and adds no other behaviour.
 */
package persistence;

// A sentinel compared by identity; the name only shows in its text.
public class Marker {
    public final String name;

    public Marker(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
