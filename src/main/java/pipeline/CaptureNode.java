/*
 * Keeps the current capture request in one public, mutable field.
 */
package pipeline;

public final class CaptureNode {
    public Object currentRequest;
}
