/*
 * Checks the three routes out of the splash screen. No profile leads to Setup, a saved profile
 * leads to sign-in, and a profile plus stored sign-in preferences leads to the main menu.
 */
package com.solrinix.genpod;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.solrinix.genesis_core.AuthActivity;
import com.solrinix.genesis_core.SetupActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The launcher opens Setup, sign-in or the main menu, as the device's state says. */
public class LaunchTest extends AppTestBase {

    /**
     * Also asserts that the package's launcher Intent targets SplashActivity, then returns
     * whatever the splash screen started after idling.
     */
    private Intent launch() {
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        idle();
        return nextStarted(splash);
    }

    @Test
    public void freshInstallOpensSetup() {
        assertEquals(SetupActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void savedProfileOpensSignIn() {
        saveProfile();
        assertEquals(AuthActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void signedInOpensMainMenu() {
        saveProfile();
        // Writes the preferences sign-in would have stored, with the current time as SIGN_TIME.
        storeSignIn("DRIVER1", "11");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
