/*
 * An untyped one-argument mapping function.
 */
package function;

public interface Mapper {
    Object map(Object input);
}
