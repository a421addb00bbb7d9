/*
 * A TagLogger with tag "EventLimiter" and an empty prefix, so format() returns messages unchanged.
 */
package app.inference;

/** The one logger all EventLimiters share; LoggingEnvironment.prepare() makes it. */
public final class SharedLogger extends common.TagLogger {

    public SharedLogger() {
        super("EventLimiter", "");
    }
}
