/*
 * An empty subclass that adds nothing to its parent builder.
 */
package compat;

public class BuilderImpl29 extends BuilderImplBase {
}
