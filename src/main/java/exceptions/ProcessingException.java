/*
 * A checked exception base class with no added state.
 */
package exceptions;

public class ProcessingException extends Exception {
}
