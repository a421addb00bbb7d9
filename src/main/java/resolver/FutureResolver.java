/*
 * Attaches a completer to some work and returns a string label describing that work.
 */
package resolver;

public interface FutureResolver {
    String attachCompleter(FutureCompleter completer);
}
