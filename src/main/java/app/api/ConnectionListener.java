/*
 * An empty interface declaring no methods; implementing it adds only the type.
 */
package app.api;

public interface ConnectionListener {
}
