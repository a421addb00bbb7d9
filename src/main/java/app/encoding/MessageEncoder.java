/*
 * A one-method interface that writes a value to an output object and may throw IOException.
 */
package app.encoding;

import java.io.IOException;

public interface MessageEncoder {
    void encode(Object value, Object output) throws IOException;
}
