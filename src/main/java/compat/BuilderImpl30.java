/*
 * An empty subclass of BuilderImpl29 that adds no behaviour.
 */
package compat;

public class BuilderImpl30 extends BuilderImpl29 {
}
