// Stand-in for the protobuf-lite message builder: L is the message being built, c() builds it.
package com.google.crypto.tink.shaded.protobuf;

public class y_2 {

    public Message L;
    private boolean built;

    public y_2(Message message) {
        L = message;
    }

    /** Called before each change of L: a message that c() handed out is copied, never changed. */
    public void f() {
        if (built) {
            L = L.copy();
            built = false;
        }
    }

    public Object c() {
        built = true;
        return L;
    }

    public interface Message {
        Message copy();
    }
}
