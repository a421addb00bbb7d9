// Stand-in for the protobuf-lite message builder: instance is the message being built, build() hands it out.
package com.google.crypto.tink.shaded.protobuf;

public class MessageBuilder {

    public Message instance;
    private boolean built;

    public MessageBuilder(Message message) {
        instance = message;
    }

    /** Called before each change of instance: a message that build() handed out is copied, never changed. */
    public void copyOnWrite() {
        if (built) {
            instance = instance.copy();
            built = false;
        }
    }

    public Object build() {
        built = true;
        return instance;
    }

    public interface Message {
        Message copy();
    }
}
