package com.solrinix.genesis_core.mlkit.barcodescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

/**
 * Runs the ML Kit barcode scanner on the camera frames and reports the first barcode of a frame to
 * the result callback (display value, raw value, ML Kit format number). Frames without a barcode
 * report nothing.
 */
public class BarcodeScannerProcessor {
    private static final String TAG = "BarcodeProcessor";

    public interface OnResultCallback {
        void onResult(String display, String code, int format);
    }

    private final BarcodeScanner barcodeScanner;
    private OnResultCallback onResultCallback;

    /**
     * The zoom callback is null when auto zoom is off. The scanner makes no zoom suggestions, so it is
     * not called.
     */
    public BarcodeScannerProcessor(Context context, ZoomSuggestionOptions.ZoomCallback zoomCallback) {
        // The context and zoom callback are not read, so the client uses the default options,
        // which detect every format.
        barcodeScanner = BarcodeScanning.getClient();
    }

    public void setOnResultCallback(OnResultCallback onResultCallback) {
        this.onResultCallback = onResultCallback;
    }

    /** The result comes back on the main thread. */
    public void processBitmap(Bitmap frame) {
        // Rotation 0 means the frame must already be upright, as onPreviewFrame delivers it.
        barcodeScanner.process(InputImage.fromBitmap(frame, 0))
                .addOnSuccessListener(barcodes -> {
                    // Only the first barcode of a frame is reported. The callback is read when
                    // detection ends, so a callback cleared in the meantime gets nothing. The
                    // display and raw values may be null.
                    if (!barcodes.isEmpty() && onResultCallback != null) {
                        Barcode barcode = barcodes.get(0);
                        onResultCallback.onResult(barcode.getDisplayValue(), barcode.getRawValue(), barcode.getFormat());
                    }
                })
                .addOnFailureListener(e -> Log.e(TAG, "Barcode detection failed", e));
    }
}
