/*
 * An empty interface with no methods, serving purely as a type.
 */
package app.api;

public interface FailureListener {
}
