/*
 * Immutable key template: a type URL, a key length in bytes that KeyRegistry.newKeyData allocates,
 * and an output prefix type read through a getter.
 */
package keyset;

public final class TemplateMessage {

    public final String typeUrl;
    public final int keySize;
    private final PrefixType outputPrefixType;

    public TemplateMessage(String typeUrl, int keySize, PrefixType outputPrefixType) {
        this.typeUrl = typeUrl;
        this.keySize = keySize;
        this.outputPrefixType = outputPrefixType;
    }

    public PrefixType getOutputPrefixType() {
        return outputPrefixType;
    }
}
