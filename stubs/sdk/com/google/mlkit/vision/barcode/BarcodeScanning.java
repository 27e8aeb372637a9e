// Stand-in for ML Kit's BarcodeScanning entry point (com.google.mlkit.vision.barcode), which is not served
// by any registry here. Written from its caller (BarcodeScannerProcessor).
package com.google.mlkit.vision.barcode;

/** Gives a barcode scanner client. */
public class BarcodeScanning {

    private BarcodeScanning() {
    }

    /** A scanner for every format the decoder knows. */
    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
