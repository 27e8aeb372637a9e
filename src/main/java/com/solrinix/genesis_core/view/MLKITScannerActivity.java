/*
 * Shows a full-screen camera preview, runs barcode detection on its frames and hands the first
 * non-empty code back to the caller. onCreate wires the views and the front/back toggle and builds
 * a CameraSource with a BarcodeScannerProcessor attached. onResume either starts the preview or
 * asks for the camera permission, and onRequestPermissionsResult then starts the preview or
 * cancels. The processor's result callback fills the launching intent and finishes the activity.
 * All methods share the cameraSource field; onPause only stops the preview, and onDestroy releases
 * the source.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.mlkit.barcodescanner.BarcodeScannerProcessor;
import com.solrinix.genesis_core.mlkit.vision.CameraSource;
import com.solrinix.genesis_core.mlkit.vision.CameraSourcePreview;
import com.solrinix.genesis_core.mlkit.vision.GraphicOverlay;
import com.solrinix.genesis_core.mlkit.vision.preference.PreferenceUtils;

import java.io.IOException;

/**
 * Full-screen barcode scanner started for a result. On a non-empty scan it returns the calling
 * intent with SCAN_CODE, SCAN_CODE_DISPLAY and SCAN_FORMAT extras and RESULT_OK. A denied
 * camera permission returns RESULT_CANCELED.
 */
public class MLKITScannerActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Matched in onRequestPermissionsResult to tell this permission request apart from any other
     * result delivered to the activity.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1001;
    private static final String TAG = "ML KIT SCANNER";
    private static final String BARCODE_SCANNING = "Barcode Scanning";
    /**
     * Created on demand by createCameraSource and set back to null when starting fails, so the
     * next onResume builds a fresh one.
     */
    private CameraSource cameraSource = null;
    private CameraSourcePreview preview;
    private GraphicOverlay graphicOverlay;
    //==========SOUND EFFECT
    private ToneGenerator toneGenerator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_mlkitscanner);
            preview = findViewById(R.id.preview_view);
            // A missing view is only logged here; startCameraSource later calls preview.start,
            // which fails then and is reported through onResume's catch.
            if (preview == null) {
                Log.d(TAG, "Preview is null");
            }
            graphicOverlay = findViewById(R.id.graphic_overlay);
            if (graphicOverlay == null) {
                Log.d(TAG, "graphicOverlay is null");
            }

            ToggleButton facingSwitch = findViewById(R.id.facing_switch);
            // The activity itself handles the toggle in onCheckedChanged.
            facingSwitch.setOnCheckedChangeListener(this);

            // Initialize the ToneGenerator for sound effects
            toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);

            // onResume calls createCameraSource again, which keeps this source but builds and
            // attaches a new processor on every resume.
            createCameraSource();
        } catch (Exception ex) {
            // Any setup failure only shows its message; the activity stays open and onResume still
            // runs.
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            try {
                // An empty grantResults array, which comes from an interrupted request, counts as
                // a denial, so the caller gets RESULT_CANCELED with its own intent.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCameraSource();
                } else {
                    setResult(RESULT_CANCELED, getIntent());
                    finish();
                }
            } catch (Exception ex) {
                ex.fillInStackTrace();
                Toast.makeText(MLKITScannerActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Plays one short beep on the notification stream, at the volume of 100 set in onCreate; it
     * does nothing if the generator was never created.
     */
    private void playSystemBeep() {
        if (toneGenerator != null) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            Log.d(TAG, "Set facing");
            if (cameraSource != null) {
                if (isChecked) {
                    // front camera
                    cameraSource.setFacing(1);
                } else {
                    // back camera
                    cameraSource.setFacing(0);
                }
            }
            // The preview is stopped and restarted so the new facing takes effect; when
            // cameraSource is null, startCameraSource does nothing and the preview stays stopped
            // until the next resume.
            preview.stop();
            startCameraSource();
        } catch (Exception ex) {
            ex.fillInStackTrace();
            Toast.makeText(MLKITScannerActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The source is reused if it exists, but each call builds a new processor and passes it to the
     * source. A RuntimeException while building it is logged and shown, and the source is left
     * without the new processor.
     */
    private void createCameraSource() {
        // If there's no existing cameraSource, create one.
        if (cameraSource == null) {
            cameraSource = new CameraSource(this, graphicOverlay);
        }

        try {
            Log.i(TAG, "Using Barcode Detector Processor");
            // Auto zoom is used only when the preference is on; the lambda reads the cameraSource
            // field when the suggestion arrives, not when it is created.
            ZoomSuggestionOptions.ZoomCallback zoomCallback = PreferenceUtils.shouldEnableAutoZoom(this)
                    ? (zoomRatio -> cameraSource.setZoom(zoomRatio)) : null;
            BarcodeScannerProcessor barcodeScannerProcessor = new BarcodeScannerProcessor(this, zoomCallback);
            barcodeScannerProcessor.setOnResultCallback((display, code, format) -> {
                // Empty codes are ignored, so scanning goes on until a non-empty value arrives.
                if (code.isEmpty() == false) {
                    if (GLOBAL_SESSION.SCANNER_SoundEffect)
                        playSystemBeep();

                    // The launching intent itself is returned, so any extras the caller sent come
                    // back next to the scan fields.
                    Intent returnIntent = getIntent();
                    returnIntent.putExtra("SCAN_CODE", code);
                    returnIntent.putExtra("SCAN_CODE_DISPLAY", display);
                    // The format is turned into a string with String.valueOf, so the caller must
                    // read SCAN_FORMAT as a String extra.
                    returnIntent.putExtra("SCAN_FORMAT", String.valueOf(format));
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            });

            cameraSource.setMachineLearningFrameProcessor(barcodeScannerProcessor);
        } catch (RuntimeException e) {
            Log.e(
                    TAG,
                    "Can not create image processor: " + BARCODE_SCANNING,
                    e);
            Toast.makeText(
                            getApplicationContext(),
                            "Can not create image processor: " + e.getMessage(),
                            Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Does nothing without a source. On an IOException the source is released and nulled, so the
     * next createCameraSource builds a new one.
     */
    private void startCameraSource() {
        if (cameraSource != null) {
            try {
                if (preview == null) {
                    Log.d(TAG, "resume: Preview is null");
                }
                if (graphicOverlay == null) {
                    Log.d(TAG, "resume: graphOverlay is null");
                }

                preview.start(cameraSource, graphicOverlay);
            } catch (IOException e) {
                Log.e(TAG, "Unable to start camera source.", e);
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            Log.d(TAG, "onResume");
            createCameraSource();
            // Check if the camera permission is already available.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // The request runs asynchronously; its answer arrives in
                // onRequestPermissionsResult, which starts the camera or cancels.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            } else {
                startCameraSource();
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
            Toast.makeText(MLKITScannerActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Only the preview stops here; the source is kept, and onResume restarts it.
            preview.stop();
        } catch (Exception ex) {
            ex.fillInStackTrace();
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (cameraSource != null) {
                // The source is released only here and after a failed start.
                cameraSource.release();
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
