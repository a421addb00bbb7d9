/*
 * Receives a rotation in degrees together with a target rotation value.
 */
package surface;

public interface RotationTarget {
    void setRotation(int rotationDegrees, int targetRotation);
}
