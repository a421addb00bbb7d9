/*
 * Callback told, with one boolean, whether a key event was handled.
 */
package input;

public interface KeyEventResponder {
    void respond(boolean handled);
}
