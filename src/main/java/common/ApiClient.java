/*
 * An empty interface with no members, used only as a type.
 */
package common;

public interface ApiClient {
}
