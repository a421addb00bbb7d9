/*
 * An empty interface with no members, usable only as a type.
 */
package app.api;

public interface ClientOptions {
}
