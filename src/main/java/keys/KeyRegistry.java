/*
 * Creates new key material from a template: random bytes from SecureRandom, as many as keySize,
 * tagged with the template's type URL.
 */
package keys;

import java.security.SecureRandom;
import keyset.KeyMaterial;
import keyset.TemplateMessage;

public final class KeyRegistry {

    public static KeyMaterial newKeyData(TemplateMessage template) {
        byte[] key = new byte[template.keySize];
        new SecureRandom().nextBytes(key);
        return new KeyMaterial(template.typeUrl, key);
    }
}
