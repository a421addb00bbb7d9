/*
 * Base class for states; it holds only an immutable int priority set at construction.
 */
package state;

public abstract class State {
    public final int priority;

    protected State(int priority) {
        this.priority = priority;
    }
}
