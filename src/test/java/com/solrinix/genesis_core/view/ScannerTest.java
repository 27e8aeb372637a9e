/*
 * Opens Setup as a fresh install does, taps Scan QR and checks which scanner activity starts. The
 * ML Kit path is driven end to end: a QR code holding a profile is drawn into a bitmap and fed
 * straight into the scanner's camera source. The scanner's result is handed back to Setup, which
 * must save the profile and finish with Status "XX". A second test shows that setting 50 set to
 * ZXING_E starts the embedded ZXing capture screen instead.
 */
package com.solrinix.genesis_core.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.SetupActivity;
import com.solrinix.genesis_core.control.LiteDB;
import com.solrinix.genesis_core.mlkit.vision.CameraSource;
import com.solrinix.genpod.AppTestBase;
import com.solrinix.genpod.SplashActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.AppServer;

/** Setup's Scan QR opens the scanner the setting names; a QR frame ends in Setup's profile handling. */
public class ScannerTest extends AppTestBase {

    /** Setup as the app opens it on an unregistered device. */
    private SetupActivity openSetup() {
        // No profile is saved, so the splash screen starts Setup, and Setup is built from that
        // Intent.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        return Robolectric.buildActivity(SetupActivity.class, nextStarted(splash)).setup().get();
    }

    @Test
    public void qrFrameFromTheScannerSavesTheProfile() throws Exception {
        SetupActivity setup = openSetup();
        click(setup, R.id.btnScanQR);
        Intent scan = nextStarted(setup);
        assertEquals(MLKITScannerActivity.class.getName(), scan.getComponent().getClassName());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MLKITScannerActivity scanner = Robolectric.buildActivity(MLKITScannerActivity.class, scan).setup().get();
        String qr = new JSONObject().put("SERVER_CODE", "DEMO").put("ACCOUNT", "ACC1").put("APPID", APPID)
                .put("LOCALPROTOCOL", "http://").put("NAME", "Demo Co").put("LOCALSERVER", server.host())
                .put("PRIMARY_DB_HOST", "127.0.0.1").put("PRIMARY_DB_NAME", AppServer.DB_NAME).toString();
        // The private cameraSource field is read by reflection so a frame can be pushed in without
        // a camera.
        CameraSource source = ReflectionHelpers.getField(scanner, "cameraSource");
        source.onPreviewFrame(qrBitmap(qr));
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());

        // Setup gets the scanner's result as the system would deliver it for the scan request.
        shadowOf(setup).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        idle();
        assertEquals(server.host(), new LiteDB(app).getAppProfiles(APPID).get(0).ServerHost);
        assertEquals("XX", shadowOf(setup).getResultIntent().getStringExtra("Status"));
    }

    @Test
    public void zxingEmbeddedSettingOpensItsCaptureScreen() {
        // Written before Setup opens, so the choice is in place when Scan QR is tapped.
        new LiteDB(app).updateSetting(50, "ZXING_E");
        SetupActivity setup = openSetup();
        click(setup, R.id.btnScanQR);
        assertEquals("com.journeyapps.barcodescanner.CaptureActivity", nextStarted(setup).getComponent().getClassName());
    }

    /**
     * Renders the text as a 400 by 400 QR image, with each set module as an opaque black pixel and
     * every other pixel opaque white.
     */
    private static Bitmap qrBitmap(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        int[] pixels = new int[400 * 400];
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) {
                // Pixels are stored row by row with a stride of 400, so x 3, y 2 lands at index
                // 803.
                pixels[y * 400 + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, 400, 0, 0, 400, 400);
        return bitmap;
    }
}
