/*
 * Output prefix types that a key entry or a template can carry.
 */
package keyset;

public enum PrefixType {
    UNKNOWN_PREFIX,
    ID_PREFIX,
    RAW
}
