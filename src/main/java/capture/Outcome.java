/*
 * An empty final class with no state.
 */
package capture;

public final class Outcome {
}
