/*
 * Keeps the most recent frame from an image reader, closing the previous one whenever a newer
 * frame arrives.
 */
package capture;

import androidx.camera.core.impl.ImageReaderProxy;

public final class FrameTracker {
    public final Object lock = new Object();
    public int imageCount;
    public FrameImage latest;

    // Keeps the reader's newest frame; the one it replaces is closed.
    public synchronized void track(ImageReaderProxy reader) {
        FrameImage frame = reader.acquireLatestImage();
        // A null frame means nothing new was ready, so the current latest frame stays open.
        if (frame != null) {
            if (latest != null) {
                latest.close();
            }
            latest = frame;
        }
    }
}
