/*
 * Barcode scanner whose close only forwards to the wrapped detector, passing on any exception the
 * detector throws.
 */
package scanner;

import barcode.BarcodeScanner;

public final class ClosableScanner implements BarcodeScanner, AutoCloseable {
    private final AutoCloseable detector;

    public ClosableScanner(AutoCloseable detector) {
        this.detector = detector;
    }

    @Override
    public void close() throws Exception {
        detector.close();
    }
}
