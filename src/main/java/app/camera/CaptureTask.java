/*
 * Holds two defaults: a count of one and a one-second timeout given in nanoseconds.
 */
package app.camera;

public final class CaptureTask {
    public static final int DEFAULT_COUNT = 1;
    public static final long DEFAULT_TIMEOUT = 1_000_000_000L; // nanoseconds
}
