/*
 * Checks GLOBAL_SESSION and LOCAL_SESSION without the base class. Each test builds its own LiteDB
 * on the Robolectric application. ini is shown to load settings and pick the current profile from
 * them. Sign-in is shown to be judged from the shared preferences per module. LoadLocalParameters
 * is shown to fill the session maps from local tables. SignOut is shown to clear both preferences
 * and session.
 */
package com.solrinix.genesis_core.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.model.SysAccess;
import com.solrinix.genesis_core.model.SysParameter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** GLOBAL_SESSION, LOCAL_SESSION and the sign-in checks, as the screens use them. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Before
    public void freshSession() {
        // GLOBAL_SESSION fields are static, so the database handle from an earlier test is dropped
        // before each test.
        GLOBAL_SESSION.myDB = null;
    }

    @Test
    public void iniReadsSettingsAndCurrentProfile() {
        Context context = RuntimeEnvironment.getApplication();
        LiteDB db = new LiteDB(context);
        AppProfile profile = new AppProfile();
        profile.AppID = "GENPOD";
        profile.ServerCode = "C1";
        profile.Account = "A1";
        profile.ServerProtocol = "https://";
        profile.ServerHost = "app.example:8443";
        db.updateAppProfile(profile);
        // Settings 1 and 4 hold the ServerCode and Account that pick C1 as CurrentProfile.
        // Settings 5, 6 and 7 come back as protocol, timeout and cloud host.
        db.updateSetting(1, "C1");
        db.updateSetting(4, "A1");
        db.updateSetting(5, "https://");
        db.updateSetting(6, "45");
        db.updateSetting(7, "127.0.0.1:9443");

        GLOBAL_SESSION.ini(context, "GENPOD");

        assertEquals("https://", GLOBAL_SESSION.HTTP_PROTOCOL);
        assertEquals(45, GLOBAL_SESSION.NET_TIMEOUT);
        assertEquals("127.0.0.1:9443", GLOBAL_SESSION.CLOUDHOST);
        assertEquals("C1", GLOBAL_SESSION.CurrentProfile.ServerCode);
        assertEquals("https://app.example:8443/", GLOBAL_SESSION.connection.ServerURL);
    }

    @Test
    public void signInPreferencesSignOutAndLocalParameters() {
        // Built but not set up, which is enough to serve as a Context with shared preferences.
        MyAppActivity activity = Robolectric.buildActivity(MyAppActivity.class).get();
        GLOBAL_SESSION.ini(activity, "GENPOD");
        GLOBAL_SESSION.SetAuth("GENPOD", "POD", "U1", "7", "01", "HQ");
        // Writes the "genPOD" preferences as a sign-in would. SIGN_TIME is the current moment.
        SharedPreferences.Editor editor = activity.getSharedPreferences("genPOD", Context.MODE_PRIVATE).edit();
        editor.putString("SIGN_TIME", Utils.dateFullFormat.format(new java.util.Date()));
        editor.putString("APP_ID", "GENPOD");
        editor.putString("APP_MODULE", "POD");
        editor.putString("USERCODE", "U1");
        editor.putString("USERID", "7");
        editor.commit();
        assertTrue(Utils.isSigned(new LOCAL_SESSION(activity), "POD"));
        // The same preferences count as signed for "POD" but not for another module.
        assertFalse(Utils.isSigned(new LOCAL_SESSION(activity), "OTHER"));

        SysParameter parameter = new SysParameter();
        parameter.CO = "01";
        parameter.Branch = "HQ";
        parameter.MODCODE = "USER_TIL";
        parameter.paramNO = 12;
        parameter.paramValue = "T1";
        // Parameter 12 of module USER_TIL and access option 3 are stored for company 01, branch
        // HQ. They surface in USER_TIL_Param and MOD_Access once loaded.
        GLOBAL_SESSION.myDB.createSysParameter(Collections.singletonList(parameter));
        SysAccess access = new SysAccess();
        access.CO = "01";
        access.Branch = "HQ";
        access.ModCode = "MOD";
        access.AccessNo = 3;
        access.Option = "Y";
        GLOBAL_SESSION.myDB.createSysAccess(Collections.singletonList(access));
        SparseArray<String> answer = GLOBAL_SESSION.LoadLocalParameters(activity, "U1");
        assertEquals("0", answer.get(0));
        assertEquals("T1", GLOBAL_SESSION.USER_TIL_Param.get(12));
        assertEquals("Y", GLOBAL_SESSION.MOD_Access.get(3));

        // After sign-out the preferences no longer count as signed, and the session user code is
        // empty.
        GLOBAL_SESSION.SignOut(activity, "GENPOD", null);
        assertFalse(Utils.isSigned(new LOCAL_SESSION(activity), "POD"));
        assertEquals("", GLOBAL_SESSION.CURRENT_USERCODE);
    }
}
