/*
 * Key status values; ENABLED is the only one declared.
 */
package keyset;

public enum KeyState {
    ENABLED
}
