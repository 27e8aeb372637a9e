/*
 * Covers the ways Setup gets a profile, plus the hidden admin route beside them. A client code
 * sent to a cloud stub is refused and leaves no profile. A QR result handed straight to Setup
 * saves one, after which the splash screen moves on to sign-in. The manual form refuses to save
 * without a client code, and a volume-key PIN opens the screen that sets the cloud host. Each test
 * opens Setup through the splash screen, so the launch path is exercised too.
 */
package com.solrinix.genpod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import com.solrinix.genesis_core.AdminSettingActivity;
import com.solrinix.genesis_core.AuthActivity;
import com.solrinix.genesis_core.ManualProfileActivity;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.SetupActivity;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LiteDB;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppProfile;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.List;

import stubs.server.AppServer;
import stubs.server.CloudServer;

/** Registration (cloud refused, QR profile), the manual profile and the hidden cloud-host screen. */
public class RegistrationTest extends AppTestBase {

    /**
     * Kept from openSetup so a test can hand Setup's result back to the splash screen that started
     * it.
     */
    private SplashActivity splash;
    private Intent setupIntent;

    private SetupActivity openSetup() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        setupIntent = nextStarted(splash);
        assertEquals(SetupActivity.class.getName(), setupIntent.getComponent().getClassName());
        return Robolectric.buildActivity(SetupActivity.class, setupIntent).setup().get();
    }

    private List<AppProfile> profiles() {
        // Reads the stored profiles for the app ID afresh on each call.
        return new LiteDB(app).getAppProfiles(APPID);
    }

    @Test
    public void clientCodeIsRefusedByTheCloud() throws Exception {
        CloudServer cloud = CloudServer.start();
        try {
            // Setting 7 holds the cloud host, as the admin test below confirms, so registration
            // goes to the stub.
            new LiteDB(app).updateSetting(7, cloud.host());
            SetupActivity setup = openSetup();
            ((EditText) setup.findViewById(R.id.edtClient)).setText("DEMO");
            click(setup, R.id.btnOk);
            // The refusal shows as a dialog message, which is polled until it appears.
            waitFor(() -> dialogMessage().contains("Registration refused"));
            assertTrue(profiles().isEmpty());
        } finally {
            cloud.stop();
        }
    }

    @Test
    public void qrCodeSavesTheProfileAndSplashGoesToSignIn() throws Exception {
        SetupActivity setup = openSetup();
        click(setup, R.id.btnScanQR);
        Intent scan = nextStarted(setup);
        JSONObject qr = new JSONObject().put("SERVER_CODE", "DEMO").put("ACCOUNT", "ACC1").put("APPID", APPID)
                .put("LOCALPROTOCOL", "http://").put("NAME", "Demo Co").put("LOCALSERVER", server.host())
                .put("PRIMARY_DB_HOST", "127.0.0.1").put("PRIMARY_DB_PORT", "5432").put("PRIMARY_DB_USER", "pod")
                .put("PRIMARY_DB_PWD", "pod").put("PRIMARY_DB_NAME", AppServer.DB_NAME);
        // The scanner is skipped, and its result Intent is built by hand with the SCAN_CODE and
        // SCAN_FORMAT extras.
        shadowOf(setup).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_CODE", qr.toString()).putExtra("SCAN_FORMAT", "256"));
        idle();

        assertEquals(1, profiles().size());
        assertEquals(server.host(), profiles().get(0).ServerHost);
        assertEquals("XX", shadowOf(setup).getResultIntent().getStringExtra("Status"));
        // With a profile now saved, the splash screen handles Setup's result by starting sign-in.
        finishWith(splash, setupIntent, setup);
        assertEquals(AuthActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void manualProfileIsSavedAndNeedsTheServerCode() {
        SetupActivity setup = openSetup();
        click(setup, R.id.btnManual);
        Intent manualIntent = nextStarted(setup);
        ManualProfileActivity manual = Robolectric.buildActivity(ManualProfileActivity.class, manualIntent).setup().get();

        ((EditText) manual.findViewById(R.id.edtLocalServer)).setText(server.host());
        ((EditText) manual.findViewById(R.id.edtPrimary_DB_NAME)).setText(AppServer.DB_NAME);
        click(manual, R.id.btnOk);
        // Saving without a client code puts an error on that field and writes nothing.
        assertNotNull(((EditText) manual.findViewById(R.id.edtClient)).getError());
        assertTrue(profiles().isEmpty());

        ((EditText) manual.findViewById(R.id.edtClient)).setText("DEMO");
        click(manual, R.id.btnOk);
        // Once the code is filled in, the same OK saves exactly one profile.
        assertEquals(1, profiles().size());
        assertEquals("XX", shadowOf(manual).getResultIntent().getStringExtra("Status"));
    }

    @Test
    public void volumeKeyPinOpensCloudHostSetting() {
        SetupActivity setup = openSetup();
        // Releasing volume-up on Setup opens the PIN dialog.
        setup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        idle();
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.txtInput)).setText("000000");
        ((Button) pin.findViewById(R.id.button)).performClick();
        idle();
        // A wrong PIN starts nothing.
        assertNull(nextStarted(setup));

        ((EditText) pin.findViewById(R.id.txtInput)).setText(Utils.PinFormat.format(new Date()));
        ((Button) pin.findViewById(R.id.button)).performClick();
        // The accepted PIN is the current date formatted with Utils.PinFormat, so the test
        // computes it at run time.
        idle();
        Intent admin = nextStarted(setup);
        assertEquals(AdminSettingActivity.class.getName(), admin.getComponent().getClassName());

        AdminSettingActivity adminScreen = Robolectric.buildActivity(AdminSettingActivity.class, admin).setup().get();
        ((EditText) adminScreen.findViewById(R.id.edtCloudHost)).setText("127.0.0.1:9443");
        click(adminScreen, R.id.btnOk);
        // The admin screen writes the host both to setting 7 and to the live session's CLOUDHOST.
        assertEquals("127.0.0.1:9443", new LiteDB(app).getSettings().get(7));
        assertEquals("127.0.0.1:9443", GLOBAL_SESSION.CLOUDHOST);
    }
}
