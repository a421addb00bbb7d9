/*
 * A callback interface that receives a single untyped value.
 */
package callbacks;

public interface ConsumerCallback {
    void accept(Object value);
}
