/*
 * A factory interface that creates an engine by name, optionally from a specific security
 * Provider.
 */
package engine;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import javax.crypto.NoSuchPaddingException;

public interface EngineSpi {

    Object create(String name, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
