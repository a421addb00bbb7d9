/*
 * Mutable settings for the JSON writer: encoder maps keyed by class, a fallback encoder, and
 * whether null fields are dropped.
 */
package json;

import java.util.HashMap;

import app.encoding.MessageEncoder;

public final class EncoderConfig {
    // Keyed by the value's exact class.
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public MessageEncoder fallbackEncoder;
    public boolean ignoreNullValues;
}
