/*
 * State subtype with a priority set by the caller, kept as its own kind.
 */
package state;

public final class TerminalState extends State {
    public TerminalState(int priority) {
        super(priority);
    }
}
