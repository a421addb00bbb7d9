/*
 * An interface for polling completion and fetching a result.
 */
package app.tasks;

public interface AsyncResult {

    boolean isComplete();

    Object getResult();
}
