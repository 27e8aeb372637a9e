package com.solrinix.genesis_core.mlkit.vision;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * The scanner's preview area (R.id.preview_view). start runs the camera source, so its frames go to
 * the barcode processor; stop ends that until the next start.
 */
public class CameraSourcePreview extends FrameLayout {
    private CameraSource cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The IOException is the scanner's signal that the source could not be started. */
    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        // The source is kept so stop can reach it. A later start with another source replaces it
        // without stopping the first.
        this.cameraSource = cameraSource;
        cameraSource.start();
    }

    public void stop() {
        // Calling stop before any start does nothing.
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }
}
