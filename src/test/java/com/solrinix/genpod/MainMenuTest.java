/*
 * Drives the main menu end to end after a profile and a sign-in for DRIVER1 are stored: Splash is
 * built first, and the intent it starts is used to build MainActivity. The test then walks the
 * seven POD buttons, closes through Back, logs out, and finally backdates the stored sign-in time
 * to check expiry. The session survives Close and is cleared by logout and by expiry, each time
 * read through Utils.isSigned on a LOCAL_SESSION.
 */
package com.solrinix.genpod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genpod.view.NewPODActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

/** The main menu opened from Splash, its seven POD types, the 24-hour expiry, close and logout. */
public class MainMenuTest extends AppTestBase {

    /**
     * Splash decides where to go, so the menu is built from the intent Splash actually started,
     * and the test fails if that was not MainActivity.
     */
    private MainActivity openMenu() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        Intent start = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, start).setup().get();
    }

    private static String startedClass(MainActivity menu) {
        return nextStarted(menu).getComponent().getClassName();
    }

    private boolean signedIn() {
        return Utils.isSigned(new LOCAL_SESSION(app), "SYS");
    }

    @Test
    public void mainMenu() throws Exception {
        saveProfile();
        storeSignIn("DRIVER1", "11");
        MainActivity menu = openMenu();
        TextView title = menu.findViewById(R.id.txtTitle);
        // The title is filled in after opening, so the test polls for it instead of reading it at
        // once.
        waitFor(() -> title.getText().toString().equals("DRIVER1's MENU"));
        assertEquals("genPOD //GENPOD_DEMO",
                ((TextView) menu.findViewById(com.solrinix.genesis_core.R.id.txtHeader)).getText().toString());
        assertTrue(((TextView) menu.findViewById(R.id.txtFooter)).getText().toString().startsWith("v: 1.0 |"));
        // These are parallel arrays: button i must start NewPODActivity with POD_TYPE set to
        // types[i], so index 4, btnIBT, gives IBT.
        int[] buttons = {R.id.btnSaleInvoice, R.id.btnSaleOrder, R.id.btnSaleQuotation, R.id.btnDispatchNotes,
                R.id.btnIBT, R.id.btnWBT, R.id.btnGRV};
        String[] types = {"SALES_INVOICE", "SALES_ORDER", "SALES_QUOTATION", "DISPATCH_NOTES", "IBT", "WBT", "GRV"};
        for (int i = 0; i < buttons.length; i++) {
            click(menu, buttons[i]);
            Intent pod = nextStarted(menu);
            assertEquals(NewPODActivity.class.getName(), pod.getComponent().getClassName());
            assertEquals(types[i], pod.getStringExtra("POD_TYPE"));
        }

        // Back offers the closing dialog with the menu still open; [Close] leaves the menu and
        // keeps the session.
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(com.solrinix.genesis_core.R.id.btnNo).performClick();
        assertTrue(menu.isFinishing());
        assertTrue(signedIn());

        // [Logout] signs out and returns to Splash.
        MainActivity again = openMenu();
        click(again, com.solrinix.genesis_core.R.id.btnPower);
        ShadowDialog.getLatestDialog().findViewById(com.solrinix.genesis_core.R.id.btnYes).performClick();
        assertEquals(SplashActivity.class.getName(), startedClass(again));
        assertFalse(signedIn());

        // A sign-in older than 24 hours signs out on opening and returns to Splash.
        storeSignIn("DRIVER1", "11");
        // Rewrites SIGN_TIME to 25 hours before now (25 × 3,600,000 ms = 90,000,000 ms), past the
        // 24-hour limit. commit writes synchronously, so the next opening reads the backdated
        // time.
        app.getSharedPreferences("genPOD", 0).edit()
                .putString("SIGN_TIME", Utils.dateFullFormat.format(new Date(System.currentTimeMillis() - 25 * 3600000L)))
                .commit();
        MainActivity expired = openMenu();
        // Expiry is handled after opening, so the test waits for the menu to finish before
        // checking where it went.
        waitFor(expired::isFinishing);
        assertEquals(SplashActivity.class.getName(), startedClass(expired));
        assertFalse(signedIn());
    }
}
