/*
 * A unit of work that runs as a whole and returns a result object.
 */
package sync;

public interface CriticalSection {

    Object execute();
}
