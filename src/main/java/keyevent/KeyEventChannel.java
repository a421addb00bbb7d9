/*
 * Holds the responder that key-event replies are delivered to; callers set it directly.
 */
package keyevent;

import input.KeyEventResponder;

public final class KeyEventChannel {
    public KeyEventResponder responder;
}
