package keyset;

import com.google.crypto.tink.shaded.protobuf.y_2;
import java.util.ArrayList;
import java.util.List;

public final class KeysetMessage implements y_2.Message {

    private final ArrayList keys = new ArrayList();

    public List getKeyList() {
        return keys;
    }

    public static void addKey(KeysetMessage keyset, KeyEntry key) {
        keyset.keys.add(key);
    }

    @Override
    public y_2.Message copy() {
        KeysetMessage keyset = new KeysetMessage();
        keyset.keys.addAll(keys);
        return keyset;
    }
}
