// Stand-in for ML Kit's ZoomSuggestionOptions (com.google.mlkit.vision.barcode), which is not served by
// any registry here. Written from its caller (MLKITScannerActivity), which uses only its ZoomCallback.
package com.google.mlkit.vision.barcode;

/** Options for zoom suggestions; the app uses only the callback a scanner would ask to zoom through. */
public class ZoomSuggestionOptions {

    public interface ZoomCallback {
        /** Asks the camera to zoom to the ratio; true when the zoom was set. */
        boolean setZoom(float zoomRatio);
    }
}
