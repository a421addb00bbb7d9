/*
 * An abstract base that stores an int kind, fixed at construction.
 */
package base;

public abstract class AbstractLoader {

    public final int kind;

    public AbstractLoader(int kind) {
        this.kind = kind;
    }
}
