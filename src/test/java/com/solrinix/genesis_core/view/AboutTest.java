/*
 * Drives a registered device from the splash screen to sign-in, taps the header logo to open
 * About, and checks the facts About prints. It also checks that About's power button finishes with
 * Status "9".
 */
package com.solrinix.genesis_core.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.solrinix.genesis_core.R;
import com.solrinix.genpod.AppTestBase;
import com.solrinix.genpod.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.server.AppServer;

/** About opens from a screen's header logo and shows the app, profile and device facts. */
public class AboutTest extends AppTestBase {

    @Test
    public void headerLogoOpensAboutAndPowerReturnsNine() {
        // A saved profile makes the splash screen start sign-in rather than Setup, and its
        // database name is what About later reports.
        saveProfile();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        Intent auth = nextStarted(splash);
        com.solrinix.genesis_core.AuthActivity signIn = Robolectric.buildActivity(com.solrinix.genesis_core.AuthActivity.class, auth).setup().get();
        click(signIn, R.id.imgLogo);
        Intent about = nextStarted(signIn);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());

        // About is built from the exact Intent that sign-in started, so any extras sign-in put on
        // it reach the screen.
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        String info = ((TextView) screen.findViewById(R.id.txtInfo)).getText().toString();
        assertTrue(info, info.contains("App ID: genPOD"));
        assertTrue(info, info.contains("Cloud Host: cloud.vendor.example"));
        assertTrue(info, info.contains("CURRENT PROFILE DATABASE: " + AppServer.DB_NAME));
        assertTrue(info, info.contains("SDK VERSION: 35"));
        // Power sets the screen's result, which is read back through the shadow because no caller
        // receives it here.
        click(screen, R.id.btnPower);
        assertEquals("9", shadowOf(screen).getResultIntent().getStringExtra("Status"));
    }
}
