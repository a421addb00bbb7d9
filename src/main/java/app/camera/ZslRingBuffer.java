/*
 * A synchronized bounded FIFO of frames: enqueue appends, and once capacity is reached it first
 * closes and evicts the oldest; dequeue removes the oldest.
 */
package app.camera;

import capture.FrameImage;

import java.util.ArrayDeque;

public final class ZslRingBuffer {
    private final ArrayDeque<FrameImage> frames = new ArrayDeque<>();
    private final int capacity;

    public ZslRingBuffer(int capacity) {
        this.capacity = capacity;
    }

    // When full, the oldest frame is dropped and closed.
    public synchronized void enqueue(FrameImage frame) {
        // With capacity 3 and frames A, B, C held, enqueuing D closes A and leaves B, C, D.
        if (frames.size() == capacity) {
            frames.poll().close();
        }
        frames.add(frame);
    }

    // Oldest first; null when empty.
    public synchronized FrameImage dequeue() {
        return frames.poll();
    }
}
