/*
 * Empty marker interface for camera quirks; it declares no methods.
 */
package quirks;

public interface CameraQuirk {
}
