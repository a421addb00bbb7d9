/*
 * Creates the shared EventLimiter logger once; the method is synchronized, so repeated or
 * concurrent calls leave a single instance.
 */
package app.inference;

public final class LoggingEnvironment {

    public static synchronized void prepare() {
        if (EventLimiter.sharedLogger == null) {
            EventLimiter.sharedLogger = new SharedLogger();
        }
    }
}
