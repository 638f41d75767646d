package app.screens;

/**
 * configureScanner hands a new holder to each of its three callbacks.
 */
public final class ScannerHolder {
    public final ScannerFragment scanner;

    public ScannerHolder(ScannerFragment scanner) {
        this.scanner = scanner;
    }
}
