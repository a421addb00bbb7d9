/*
 * Immutable holder of a rotation in degrees.
 */
package capture;

public final class RotationState {
    public final int rotationDegrees;

    public RotationState(int rotationDegrees) {
        this.rotationDegrees = rotationDegrees;
    }
}
