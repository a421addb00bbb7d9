// Stand-in for the camera library's image reader classes: a reader handing out the frames queued into it.
package androidx.camera.core.impl;

import capture.FrameImage;

import java.util.ArrayDeque;

public class ImageReaderProxy {
    private final ArrayDeque<FrameImage> frames = new ArrayDeque<>();

    public synchronized void queue(FrameImage frame) {
        frames.add(frame);
    }

    // The newest frame, or null; older ones are closed, as they are never handed out.
    public synchronized FrameImage acquireLatestImage() {
        FrameImage latest = frames.pollLast();
        while (!frames.isEmpty()) {
            frames.poll().close();
        }
        return latest;
    }
}
