/*
 * Ordinary state carrying whatever priority the caller gives it.
 */
package state;

public final class RankedState extends State {
    public RankedState(int priority) {
        super(priority);
    }
}
