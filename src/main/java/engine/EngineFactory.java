/*
 * Creates javax.crypto Cipher instances by transformation name, from the given Provider or, when
 * it is null, from the first installed provider that supports it.
 */
package engine;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class EngineFactory implements EngineSpi {

    public static final EngineFactory DEFAULT = new EngineFactory();

    @Override
    public Object create(String name, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Cipher.getInstance throws NoSuchAlgorithmException or NoSuchPaddingException when the
        // algorithm or padding is unknown.
        return provider == null ? Cipher.getInstance(name) : Cipher.getInstance(name, provider);
    }
}
