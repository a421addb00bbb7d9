/*
 * Puts an 8 KB buffer in front of a ByteSource: the buffer is refilled only once it has been fully
 * consumed, and each read copies as much of it as the request allows.
 */
package app.io;

import java.io.IOException;

public final class BufferedByteSource implements ByteSource {
    private final ByteSource source;
    private final byte[] buffer = new byte[8192];
    private int position;
    private int limit;

    public BufferedByteSource(ByteSource source) {
        this.source = source;
    }

    public int read(byte[] sink, int offset, int length) throws IOException {
        if (position == limit) {
            int count = source.read(buffer, 0, buffer.length);
            // End of input is passed on as -1 without changing position or limit.
            if (count < 0) {
                return -1;
            }
            position = 0;
            limit = count;
        }
        // A read never spans a refill: with 100 bytes buffered and length 500, it returns 100, and
        // the next call refills.
        int count = Math.min(length, limit - position);
        System.arraycopy(buffer, position, sink, offset, count);
        position += count;
        return count;
    }
}
