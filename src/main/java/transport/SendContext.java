/*
 * Immutable routing key for an event: a backend name, a priority, and optional extras bytes that
 * EventStore stores as NULL when absent.
 */
package transport;

public final class SendContext {

    public final String backendName;
    public final int priority;
    public final byte[] extras;

    public SendContext(String backendName, int priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }
}
