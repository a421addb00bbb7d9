/*
 * An unchecked exception with no message or extra state.
 */
package errors;

public final class UnmatchedBranchException extends RuntimeException {
}
