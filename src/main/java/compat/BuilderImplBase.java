/*
 * An empty base class for the builder implementations.
 */
package compat;

public class BuilderImplBase {
}
