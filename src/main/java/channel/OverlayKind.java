/*
 * An enum with two overlay kinds, top and bottom.
 */
package channel;

public enum OverlayKind {
    TOP_OVERLAYS,
    BOTTOM_OVERLAYS
}
