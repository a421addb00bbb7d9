/*
 * Empty marker interface for values that are handed to the encoders.
 */
package model;

public interface EncodableValue {
}
