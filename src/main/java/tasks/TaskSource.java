/*
 * Creates and owns one TaskImpl, which producers complete and consumers read.
 */
package tasks;

public final class TaskSource {
    public final TaskImpl task = new TaskImpl();
}
