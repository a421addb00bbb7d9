/*
 * Callback told when an action ends, given its result object.
 */
package tasks;

public interface ActionListener {
    void onAction(ActionResult result);
}
