/*
 * A MessageBuilder that starts from a new, empty keyset message.
 */
package keyset;

import com.google.crypto.tink.shaded.protobuf.MessageBuilder;

public final class KeysetBuilder extends MessageBuilder {

    public KeysetBuilder() {
        super(new KeysetMessage());
    }
}
