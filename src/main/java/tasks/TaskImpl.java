/*
 * Result holder whose methods all take the object's lock. Either setResult or setException marks
 * it complete, and both may be called.
 */
package tasks;

public final class TaskImpl implements app.tasks.AsyncResult {
    private boolean complete;
    private Object result;
    public Exception exception;

    public synchronized void setResult(Object value) {
        result = value;
        complete = true;
    }

    public synchronized void setException(Exception failure) {
        exception = failure;
        complete = true;
    }

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized Object getResult() {
        // A stored exception takes priority over any result and is rethrown wrapped in
        // RuntimeException. Before completion, this returns null.
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }
}
