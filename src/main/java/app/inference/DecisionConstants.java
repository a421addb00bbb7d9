/*
 * Holds one shared Marker constant named NO_DECISION.
 */
package app.inference;

import app.internal.Marker;

public abstract class DecisionConstants {
    public static final Marker NO_DECISION = new Marker("NO_DECISION", 1);
}
