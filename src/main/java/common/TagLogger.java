/*
 * Logs under a fixed tag: isLoggable asks android.util.Log for that tag's level, and format puts a
 * fixed prefix in front of a message.
 */
package common;

import android.util.Log;

public class TagLogger {
    public final String tag;
    private final String prefix;

    public TagLogger(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }

    public boolean isLoggable(int level) {
        return Log.isLoggable(tag, level);
    }

    public String format(String message) {
        return prefix.concat(message);
    }
}
