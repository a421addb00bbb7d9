/*
 * Owns one ZslRingBuffer that holds at most three frames.
 */
package app.camera;

public final class ZslControlImpl {
    public final ZslRingBuffer mZslRingBuffer = new ZslRingBuffer(3);
}
