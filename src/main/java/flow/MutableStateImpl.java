/*
 * Holds one volatile state value, starting from a given State, that is replaced atomically only
 * through compareAndSet.
 */
package flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import state.State;

public final class MutableStateImpl implements MutableState {
    public static final AtomicReferenceFieldUpdater STATE = AtomicReferenceFieldUpdater.newUpdater(MutableStateImpl.class, Object.class, "state");

    private volatile Object state;

    public MutableStateImpl(State initial) {
        state = initial;
    }

    public boolean compareAndSet(Object expected, Object update) {
        // Compares by reference, not equals: update is stored only if the current value is the
        // very object expected.
        return STATE.compareAndSet(this, expected, update);
    }
}
