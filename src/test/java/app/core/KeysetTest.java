/*
 * Tests key addition through CompatHelper wrapping a KeysetBuilder, and cipher lookup through
 * CompatHelper wrapping the default engine factory. Each key test adds templates with
 * helper.addKey and reads the key list back through keys(). It then checks that every key copies
 * its template's size and prefix type and gets a non-zero, unique id that containsKeyId can find.
 */
package app.core;

import static org.junit.Assert.*;

import engine.EngineFactory;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import keyset.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeysetTest {
    /**
     * JUnit builds a new test instance per method, so each test starts from a new helper with no
     * keys.
     */
    private final CompatHelper helper = new CompatHelper(new KeysetBuilder());
    private final TemplateMessage aes = new TemplateMessage("aes", 16, PrefixType.ID_PREFIX);

    /**
     * Asks for the handle on every call; freshMaterialAndFixedHandles shows that a list taken
     * earlier does not grow when keys are added later.
     */
    private List<KeyEntry> keys() throws Exception {
        return helper.getKeysetHandle().keyset.getKeyList();
    }

    @Test
    public void addKeyAddsEnabledKeys() throws Exception {
        TemplateMessage[] t = {aes, new TemplateMessage("raw", 32, PrefixType.RAW)};
        helper.addKey(t[0]);
        helper.addKey(t[1]);
        List<KeyEntry> k = keys();
        assertEquals(2, k.size());
        for (int i = 0; i < 2; i++) {
            KeyEntry e = k.get(i);
            assertTrue(e.keyId > 0);
            assertEquals(KeyState.ENABLED, e.status);
            assertSame(t[i].getOutputPrefixType(), e.outputPrefixType);
            assertEquals(t[i].keySize, e.keyData.value.length);
            assertTrue(helper.containsKeyId(e.keyId));
        }
        int a = k.get(0).keyId, b = k.get(1).keyId;
        assertNotEquals(a, b);
        // Since a and b differ, a ^ b is non-zero, and it equals neither because a ^ b == a only
        // when b is 0; so this checks that an id never added is not reported.
        assertFalse(helper.containsKeyId(a ^ b)); // != a, b (both non-zero)
    }

    @Test
    public void freshMaterialAndFixedHandles() throws Exception {
        helper.addKey(aes);
        List<KeyEntry> old = keys();
        helper.addKey(aes);
        List<KeyEntry> k = keys();
        assertEquals(1, old.size());
        assertEquals(2, k.size());
        // Two keys from one template must get independently generated material, not a copy.
        assertFalse(Arrays.equals(k.get(0).keyData.value, k.get(1).keyData.value));
    }

    @Test
    public void unknownPrefixThrowsAndAddsNothing() throws Exception {
        Exception e = assertThrows(GeneralSecurityException.class,
                () -> helper.addKey(new TemplateMessage("aes", 16, PrefixType.UNKNOWN_PREFIX)));
        assertEquals("unknown output prefix type", e.getMessage());
        // The failed call must leave no partial key behind.
        assertEquals(0, keys().size());
    }

    @Test
    public void getInstanceMakesCipher() throws Exception {
        CompatHelper eng = new CompatHelper(EngineFactory.DEFAULT);
        SecretKeySpec key = new SecretKeySpec(new byte[16], "AES");
        GCMParameterSpec iv = new GCMParameterSpec(128, new byte[12]);
        byte[] p = {1, 2, 3};
        // getInstance returns Object; the cast shows that a transformation string yields a
        // javax.crypto Cipher from the engine factory.
        Cipher c = (Cipher) eng.getInstance("AES/GCM/NoPadding");
        c.init(Cipher.ENCRYPT_MODE, key, iv);
        byte[] s = c.doFinal(p);
        c.init(Cipher.DECRYPT_MODE, key, iv);
        assertArrayEquals(p, c.doFinal(s));
        // An unknown name surfaces NoSuchAlgorithmException rather than a null result.
        assertThrows(NoSuchAlgorithmException.class, () -> eng.getInstance("Nope"));
    }
}
