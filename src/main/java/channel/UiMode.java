/*
 * An enum that lists four UI modes, from lean-back to edge-to-edge.
 */
package channel;

public enum UiMode {
    LEAN_BACK,
    IMMERSIVE,
    IMMERSIVE_STICKY,
    EDGE_TO_EDGE
}
