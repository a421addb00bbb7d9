/*
 * Empty marker interface for image inputs; it declares no methods.
 */
package input;

public interface ImageInput {
}
