/*
 * Empty marker interface; it declares no members.
 */
package options;

public interface Settings {
}
