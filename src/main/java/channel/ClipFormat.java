/*
 * An enum with one constant, PLAIN_TEXT.
 */
package channel;

public enum ClipFormat {
    PLAIN_TEXT
}
