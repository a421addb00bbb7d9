/*
 * Holds shared Marker sentinels, each a single instance compared by reference.
 */
package symbols;

import persistence.Marker;

public final class Symbols {
    // Stands for a stored null, so a CAS never has to compare against null.
    public static final Marker NULL = new Marker("NULL");
}
