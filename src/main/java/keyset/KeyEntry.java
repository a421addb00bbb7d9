/*
 * Mutable key entry message holding key material, id, status and output prefix type. It is created
 * through MessageBuilder, and its fields are filled by static setters that take the target entry
 * as their first argument. copy returns a new entry with the same field values.
 */
package keyset;

import com.google.crypto.tink.shaded.protobuf.MessageBuilder;

public final class KeyEntry implements MessageBuilder.Message {

    public KeyMaterial keyData;
    public int keyId;
    public KeyState status;
    public PrefixType outputPrefixType;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new KeyEntry());
    }

    public int getKeyId() {
        return keyId;
    }

    public static void setKeyData(KeyEntry entry, KeyMaterial value) {
        entry.keyData = value;
    }

    public static void setKeyId(KeyEntry entry, int value) {
        entry.keyId = value;
    }

    public static void setStatus(KeyEntry entry, KeyState value) {
        entry.status = value;
    }

    public static void setOutputPrefixType(KeyEntry entry, PrefixType value) {
        entry.outputPrefixType = value;
    }

    @Override
    public MessageBuilder.Message copy() {
        KeyEntry entry = new KeyEntry();
        // Only the reference is copied, so the copy and the original share one KeyMaterial and its
        // key bytes.
        entry.keyData = keyData;
        entry.keyId = keyId;
        entry.status = status;
        entry.outputPrefixType = outputPrefixType;
        return entry;
    }
}
