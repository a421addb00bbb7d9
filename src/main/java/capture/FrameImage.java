/*
 * A closeable image whose close() only records that it was closed.
 */
package capture;

public final class FrameImage implements AutoCloseable {
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
