/*
 * A key type URL paired with raw key bytes; the array reference is stored as given.
 */
package keyset;

public final class KeyMaterial {

    public final String typeUrl;
    public final byte[] value;

    public KeyMaterial(String typeUrl, byte[] value) {
        this.typeUrl = typeUrl;
        this.value = value;
    }
}
