/*
 * Ordered list of key entries; entries are appended through a static helper.
 */
package keyset;

import com.google.crypto.tink.shaded.protobuf.MessageBuilder;
import java.util.ArrayList;
import java.util.List;

public final class KeysetMessage implements MessageBuilder.Message {

    private final ArrayList keys = new ArrayList();

    /**
     * Returns the live internal list, so changes made through it change this keyset.
     */
    public List getKeyList() {
        return keys;
    }

    public static void addKey(KeysetMessage keyset, KeyEntry key) {
        keyset.keys.add(key);
    }

    @Override
    public MessageBuilder.Message copy() {
        KeysetMessage keyset = new KeysetMessage();
        // The copy gets its own list, but it holds the same entry objects, so changing an entry
        // shows in both keysets.
        keyset.keys.addAll(keys);
        return keyset;
    }
}
