/*
 * Maps an input to a ManagedFuture that completes with the output.
 */
package async;

import future.ManagedFuture;

public interface Transformer {
    ManagedFuture apply(Object input);
}
