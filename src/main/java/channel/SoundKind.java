/*
 * An enum with a single CLICK constant.
 */
package channel;

public enum SoundKind {
    CLICK
}
