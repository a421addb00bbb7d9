/*
 * State subtype with a priority set by the caller, kept as its own kind.
 */
package state;

public final class ResettableState extends State {
    public ResettableState(int priority) {
        super(priority);
    }
}
