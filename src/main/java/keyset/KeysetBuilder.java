package keyset;

import com.google.crypto.tink.shaded.protobuf.y_2;

public final class KeysetBuilder extends y_2 {

    public KeysetBuilder() {
        super(new KeysetMessage());
    }
}
