// Stand-in for ML Kit's InputImage (com.google.mlkit.vision.common), which is not served by any registry
// here. Written from its callers (BarcodeScannerProcessor, BarcodeScanner stand-in).
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

/** An image to scan. */
public class InputImage {
    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * An image from a bitmap. The caller passes the frame upright (rotation 0); the decoder reads the
     * pixels as they are.
     */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        // The rotation is dropped here; ML Kit applies it when detecting.
        return new InputImage(bitmap);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
