/*
 * Empty abstract base class with no members of its own.
 */
package app.inference;

public abstract class ServiceBase {
}
