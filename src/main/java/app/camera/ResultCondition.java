/*
 * Immutable holder of one int kind, set at construction.
 */
package app.camera;

public final class ResultCondition {
    public final int kind;

    public ResultCondition(int kind) {
        this.kind = kind;
    }
}
