/*
 * A checked exception built from a message and a cause.
 */
package capture;

public final class ImageAcquireException extends Exception {
    public ImageAcquireException(String message, Throwable cause) {
        super(message, cause);
    }
}
