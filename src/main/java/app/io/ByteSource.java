/*
 * A minimal byte-reading interface shaped like InputStream.read(byte[], int, int).
 */
package app.io;

import java.io.IOException;

public interface ByteSource {
    // Reads up to length bytes into sink at offset; returns the count, or -1 at the end.
    int read(byte[] sink, int offset, int length) throws IOException;
}
