/*
 * Empty result type passed to action listeners; it carries no data.
 */
package tasks;

public final class ActionResult {
}
