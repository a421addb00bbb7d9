/*
 * Defines the integer constant 0 for the initial state.
 */
package app.camera;

public final class SessionState {
    public static final int INITIAL = 0;
}
