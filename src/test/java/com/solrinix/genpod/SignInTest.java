/*
 * Drives the sign-in screen under Robolectric. Each test opens the splash activity, follows the
 * intent it starts to AuthActivity, types a user and password, clicks OK, and then checks three
 * things: whether the activity is finishing, the dialog text, and the LOCAL_SESSION state. The
 * offline test first loads the parameters, then clears the network info and stops the server. The
 * forced-change test carries the started PasswordActivity through a mismatched confirmation and a
 * matching one, then hands its result back to AuthActivity.
 */
package com.solrinix.genpod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.solrinix.genesis_core.AuthActivity;
import com.solrinix.genesis_core.PasswordActivity;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Sign-in (online, wrong password, offline) and the forced password change. */
public class SignInTest extends AppTestBase {

    /**
     * Kept across the test because finishWith later returns the sign-in result to this activity.
     */
    private SplashActivity splash;
    /**
     * The intent that opened AuthActivity, needed again when finishWith delivers its result.
     */
    private Intent authIntent;

    private AuthActivity openSignIn() {
        saveProfile();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        authIntent = nextStarted(splash);
        assertEquals(AuthActivity.class.getName(), authIntent.getComponent().getClassName());
        return Robolectric.buildActivity(AuthActivity.class, authIntent).setup().get();
    }

    private void signIn(AuthActivity auth, String user, String password) throws Exception {
        ((EditText) auth.findViewById(R.id.edtUser)).setText(user);
        ((EditText) auth.findViewById(R.id.edtPassword)).setText(password);
        click(auth, R.id.btnOk);
        // The wait ends on any of three outcomes: a finishing activity, a shown dialog, or a
        // started activity. This lets one helper serve success, refusal and the forced password
        // change.
        waitFor(() -> auth.isFinishing() || !dialogMessage().isEmpty() || nextStartedPeek(auth));
    }

    /**
     * Peeks instead of taking the intent, so nextStarted in forcedPasswordChange still finds the
     * started PasswordActivity.
     */
    private static boolean nextStartedPeek(AuthActivity auth) {
        return shadowOf(auth).peekNextStartedActivity() != null;
    }

    @Test
    public void rightPasswordSignsInAndOpensMain() throws Exception {
        AuthActivity auth = openSignIn();
        signIn(auth, "DRIVER1", "driver1pw");
        assertTrue(auth.isFinishing());
        assertTrue(Utils.isSigned(new LOCAL_SESSION(app), "SYS"));
        // The session must hold the USERID string that the sign-in reply carried for DRIVER1.
        assertEquals("11", new LOCAL_SESSION(app).USERID);
        finishWith(splash, authIntent, auth);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        AuthActivity auth = openSignIn();
        signIn(auth, "DRIVER1", "wrong");
        // The same text comes back for an unknown user and for a wrong password.
        assertTrue(dialogMessage().contains("Invalid user code or password"));
        assertTrue(!Utils.isSigned(new LOCAL_SESSION(app), "SYS"));
    }

    @Test
    public void offlineSignInUsesTheLocalUsers() throws Exception {
        AuthActivity auth = openSignIn();
        GLOBAL_SESSION.SetAuth(APPID, "SYS", "", "", "01", "001");
        // Loads the parameters while the server still answers; "0" as the first element is the
        // success code.
        assertEquals("0", GLOBAL_SESSION.connection.LoadParameters("DRIVER1", null).get(0));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, connectivity checks see no connection, and the stopped
        // server fails any call that still goes out.
        shadowOf(cm).setActiveNetworkInfo(null);
        server.stop();

        // Differs from the right password only in case and is refused, so the offline comparison
        // is case-sensitive.
        signIn(auth, "DRIVER1", "DRIVER1PW");
        assertTrue(dialogMessage().contains("Local Database"));
        signIn(auth, "DRIVER1", "driver1pw");
        assertTrue(auth.isFinishing());
        assertTrue(Utils.isSigned(new LOCAL_SESSION(app), "SYS"));
    }

    @Test
    public void forcedPasswordChange() throws Exception {
        AuthActivity auth = openSignIn();
        signIn(auth, "NEWDRIVER", "firstday1");
        // Still present because the sign-in wait only peeked at it.
        Intent change = nextStarted(auth);
        assertEquals(PasswordActivity.class.getName(), change.getComponent().getClassName());
        PasswordActivity password = Robolectric.buildActivity(PasswordActivity.class, change).setup().get();

        ((EditText) password.findViewById(R.id.edtPassword)).setText("newpass1");
        ((EditText) password.findViewById(R.id.edtConfirmPassword)).setText("newpass2");
        click(password, R.id.btnOk);
        // The confirmation differs from the new password, so the call must end in a dialog instead
        // of finishing.
        waitFor(() -> dialogMessage().contains("differ"));

        ((EditText) password.findViewById(R.id.edtConfirmPassword)).setText("newpass1");
        click(password, R.id.btnOk);
        waitFor(password::isFinishing);
        assertEquals("0", shadowOf(password).getResultIntent().getStringExtra("Status"));
        finishWith(auth, change, password);
        assertTrue(auth.isFinishing());
        assertEquals("0", shadowOf(auth).getResultIntent().getStringExtra("Status"));
        // Signing in again with the new password proves the change was stored.
        assertEquals("0", GLOBAL_SESSION.connection.UserSignIn(GLOBAL_SESSION.CurrentProfile, "NEWDRIVER", "newpass1", "N", null).get(0));
    }
}
