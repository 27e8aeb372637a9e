/*
 * Runs the app once against the local servers. After one launch, the splash is built, and every
 * activity the current screen starts is built in turn until one starts nothing. The last screen's
 * visible texts are then printed. Both servers stop in the finally block even when a step throws.
 */
package com.solrinix.genpod;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrinix.genesis_core.control.LiteDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;

import stubs.server.AppServer;
import stubs.server.CloudServer;

/**
 * The README's start command (not part of the test run): starts the stand-in servers on
 * 127.0.0.1, points setting 7 at the cloud stand-in, launches the manifest's launcher activity
 * under Robolectric and prints the screen it reaches with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // A fresh temporary folder, so images uploaded by an earlier run are not mixed in.
        AppServer app = AppServer.start(Files.createTempDirectory("uploads").toFile());
        CloudServer cloud = CloudServer.start();
        try {
            Application application = RuntimeEnvironment.getApplication();
            // Written before any activity is built, so the first screen already reads the cloud
            // host.
            new LiteDB(application).updateSetting(7, cloud.host());
            shadowOf(application).grantPermissions(android.Manifest.permission.INTERNET,
                    android.Manifest.permission.ACCESS_WIFI_STATE, android.Manifest.permission.ACCESS_NETWORK_STATE);
            System.out.println("Application server: " + app.baseUrl() + " (" + AppServer.DB_NAME + "), cloud: https://" + cloud.host());

            Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
            Activity screen = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            // Runs the posted main-looper work so any startActivity call has happened before the
            // check below.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            // getNextStartedActivity removes the intent it returns, so each started screen is
            // built once. The loop stops at the first screen that starts nothing.
            while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
                // A class name that is not an Activity throws ClassCastException here.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("Screen reached: " + screen.getClass().getName());
            print(screen.getWindow().getDecorView());
        } finally {
            cloud.stop();
            app.stop();
        }
    }

    private static void print(View view) {
        // An invisible view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Non-empty text is printed as it is; otherwise the hint is printed in brackets, so an
            // empty field with hint "User" prints "[User]". A view with neither prints nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "[" + text.getHint() + "]";
            if (!shown.isEmpty()) System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
