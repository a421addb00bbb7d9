/*
 * An empty interface with no members, used only as a type.
 */
package barcode;

public interface BarcodeScanner {
}
