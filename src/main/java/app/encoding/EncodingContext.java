/*
 * A chainable sink for encoded output: each add writes a named field or a bare value and returns a
 * context for the next call.
 */
package app.encoding;

import java.io.IOException;

public interface EncodingContext {
    EncodingContext add(String name, Object value) throws IOException;

    // A whole value, as value encoders write it.
    EncodingContext add(Object value) throws IOException;
}
