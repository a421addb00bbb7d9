/*
 * A persistence.Marker built from a name; the kind argument is dropped.
 */
package app.internal;

public final class Marker extends persistence.Marker {
    // The int is the callers' kind tag; every marker behaves the same.
    public Marker(String name, int kind) {
        super(name);
    }
}
