/*
 * Shared singleton state with priority 0, used as the starting state.
 */
package state;

public final class InitialState extends State {
    public static final InitialState INSTANCE = new InitialState();

    private InitialState() {
        super(0);
    }
}
