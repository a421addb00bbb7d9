/*
 * An enum with a single DEFAULT integer encoding constant.
 */
package app.inference;

public enum IntEncoding {
    DEFAULT
}
