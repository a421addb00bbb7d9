/*
 * An interface that returns an engine instance for a name and may throw JCA exceptions.
 */
package engine;

import java.security.NoSuchAlgorithmException;
import javax.crypto.NoSuchPaddingException;

public interface EngineWrapper {

    Object getInstance(String name) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
