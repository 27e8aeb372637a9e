package com.solrinix.genesis_core.mlkit.vision;

import android.app.Activity;
import android.graphics.Bitmap;

import com.solrinix.genesis_core.mlkit.barcodescanner.BarcodeScannerProcessor;

/**
 * The scanner's source of preview frames. While the preview runs (between CameraSourcePreview.start
 * and stop) each frame is handed to the barcode processor; frames outside that time are dropped.
 * Frames come in through onPreviewFrame, as a camera's preview callback delivers them; the JVM host
 * has no camera, so there a test (or any other frame supplier) calls it.
 */
public class CameraSource {
    /**
     * This is only stored, since frames come in from outside and facing changes nothing here.
     */
    private int facing = 0;
    private boolean previewing = false;
    private BarcodeScannerProcessor frameProcessor;

    /**
     * The activity and the overlay are not kept.
     */
    public CameraSource(Activity activity, GraphicOverlay graphicOverlay) {
    }

    /** 0 for the back camera, 1 for the front camera. */
    public void setFacing(int facing) {
        this.facing = facing;
    }

    /** There is no camera lens to zoom, so the zoom is never set. */
    public boolean setZoom(float zoomRatio) {
        return false;
    }

    /** The processor that receives the frames; it replaces any earlier one. */
    public void setMachineLearningFrameProcessor(BarcodeScannerProcessor processor) {
        frameProcessor = processor;
    }

    /**
     * Package-private, so only CameraSourcePreview in this package starts and stops the frame
     * flow.
     */
    void start() {
        previewing = true;
    }

    void stop() {
        previewing = false;
    }

    /**
     * After release, frames are dropped until a processor is set again and the preview starts.
     */
    public void release() {
        stop();
        frameProcessor = null;
    }

    /** One preview frame, upright. */
    public void onPreviewFrame(Bitmap frame) {
        // A frame before start, after stop, or with no processor set is dropped.
        if (previewing && frameProcessor != null) {
            frameProcessor.processBitmap(frame);
        }
    }
}
