package com.solrinix.genpod;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LiteDB;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppProfile;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.concurrent.Callable;

import stubs.server.AppServer;

/**
 * What the job tests share: the application stand-in on 127.0.0.1, a clean session, the
 * permissions a phone grants at install, and waiting for the app's background work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public static final String APPID = "genPOD";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected AppServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // GLOBAL_SESSION is static state; it is reset before each test so nothing from an earlier
        // test carries over.
        GLOBAL_SESSION.myDB = null;
        GLOBAL_SESSION.SETTINGS = new android.util.SparseArray<>();
        GLOBAL_SESSION.SIGNIN_TIME = "";
        GLOBAL_SESSION.SetAuth("", "", "", "", "", "");
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET,
                android.Manifest.permission.ACCESS_WIFI_STATE, android.Manifest.permission.ACCESS_NETWORK_STATE);
        // Uploads go into the rule's temporary folder, which is removed after each test.
        server = AppServer.start(folder.newFolder("uploads"));
    }

    @After
    public void stopServer() {
        // Each test starts its own server, so each test must stop it.
        server.stop();
    }

    /** The profile a registered device holds for the stand-in, with settings 1 and 4 as Setup saves them. */
    protected AppProfile saveProfile() {
        AppProfile profile = new AppProfile();
        profile.AppID = APPID;
        profile.ServerCode = "DEMO";
        profile.Account = "ACC1";
        profile.Name = "Demo Co";
        profile.ServerProtocol = "http://";
        profile.ServerHost = server.host();
        profile.Primary_DB_HOST = "127.0.0.1";
        profile.Primary_DB_PORT = "5432";
        profile.Primary_DB_NAME = AppServer.DB_NAME;
        profile.Primary_DB_USER = "pod";
        profile.Primary_DB_PWD = "pod";
        LiteDB db = new LiteDB(app);
        db.updateAppProfile(profile);
        // Settings 1 and 4 hold the server code and the account.
        db.updateSetting(1, profile.ServerCode);
        db.updateSetting(4, profile.Account);
        return profile;
    }

    /** The preferences AuthActivity stores after a successful sign-in. */
    protected void storeSignIn(String usercode, String userid) {
        // The preferences file shares its name with APPID.
        SharedPreferences.Editor editor = app.getSharedPreferences("genPOD", Context.MODE_PRIVATE).edit();
        // The sign-in is stamped now, inside the 24-hour window the main menu checks.
        editor.putString("SIGN_TIME", Utils.dateFullFormat.format(new Date()));
        editor.putString("APP_ID", APPID);
        editor.putString("APP_MODULE", "SYS");
        editor.putString("USERCODE", usercode);
        editor.putString("USERID", userid);
        editor.putString("USERNAME", usercode);
        editor.putString("CO", "01");
        editor.putString("BRANCH", "001");
        editor.commit();
    }

    /** Runs the main looper until the condition holds (background calls finish on io threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives up after 20 seconds with an AssertionError. Each pass runs the posted main-thread
        // work, then sleeps 20 ms so io threads can progress.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest dialog's message view, "" when none shows. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // "" when no dialog was ever shown or the latest one is dismissed.
        if (dialog == null || !dialog.isShowing()) return "";
        TextView message = dialog.findViewById(com.solrinix.genesis_core.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** The next activity the given one started, through startActivity or a launcher. */
    protected static Intent nextStarted(Activity activity) {
        // Each call takes the started intent off Robolectric's queue, so repeated calls step
        // through starts in order; null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Hands a started screen's result back to the activity that launched it, as the system does. */
    protected static void finishWith(Activity caller, Intent started, Activity child) {
        // Robolectric does not route results back itself.
        shadowOf(caller).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Runs whatever the click posted before returning.
        idle();
    }
}
