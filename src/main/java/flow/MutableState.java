/*
 * An empty interface with no members, used only as a type.
 */
package flow;

public interface MutableState {
}
