/*
 * Checks the profiles screen against the base class's server. A second profile, ARCH, is saved
 * beside the one the base class provides, giving two rows. Edit on the first row hands that
 * profile to SetupActivity. The DB dialog's three task buttons are each run against a chosen row.
 * Deleting both rows finishes the screen, and its "Status" result is passed on through Settings.
 */
package com.solrinix.genesis_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.control.LiteDB;
import com.solrinix.genesis_core.model.AppProfile;

import org.junit.Test;

/** The profiles screen lists, edits and deletes profiles and runs the server's DB tasks for the chosen one. */
public class ProfilesTest extends MenuTestBase {

    /**
     * Set in the test before dbTask is called, because dbTask clicks rows in this list.
     */
    private RecyclerView list;

    /**
     * Dismisses any earlier dialog first, so latestDialog and dialogMessage refer to this task's
     * dialog. It then waits until the message is non-empty and returns it.
     */
    private String dbTask(int row, int button) throws Exception {
        if (latestDialog() != null) latestDialog().dismiss();
        clickRow(list, row, R.id.btnDB);
        latestDialog().findViewById(button).performClick();
        waitFor(() -> !dialogMessage().isEmpty());
        return dialogMessage();
    }

    @Test
    public void listEditDbTasksAndDelete() throws Exception {
        SettingsActivity settings = open(openMain(), R.id.btnSettings, SettingsActivity.class);
        AppProfile archive = new AppProfile();
        archive.AppID = APPID;
        archive.ServerCode = "ARCH";
        archive.Account = "ACC9";
        archive.ServerProtocol = "http://";
        archive.ServerHost = server.host();
        archive.Primary_DB_NAME = "ARCHIVE_DB";
        // Saved through a separate LiteDB before the screen opens, so the screen reads it. Its
        // host is server.host(), so its DB tasks reach the same server as the other profile's.
        new LiteDB(app).updateAppProfile(archive);

        ProfilesActivity profiles = open(settings, R.id.btnProfiles, ProfilesActivity.class);
        Intent profilesIntent = opened;
        list = profiles.findViewById(R.id.lstEvents);
        assertEquals(2, list.getAdapter().getItemCount());

        clickRow(list, 0, R.id.btnEdit);
        Intent edit = nextStarted(profiles);
        assertEquals(SetupActivity.class.getName(), edit.getComponent().getClassName());
        // The edited profile travels as a serializable extra named "PROFILE". Row 0 is the DEMO
        // profile.
        assertEquals("DEMO", ((AppProfile) edit.getSerializableExtra("PROFILE")).ServerCode);

        // Each task goes with the chosen profile's database, not the current one's.
        assertEquals("Unknown database 'ARCHIVE_DB' on this server", dbTask(1, R.id.btn1));
        // Row 0 names the database GENPOD_DEMO, and its three buttons report on that store.
        assertEquals("Data store GENPOD_DEMO is up to date", dbTask(0, R.id.btn1));
        assertTrue(dbTask(0, R.id.btn2).endsWith("seed records loaded into GENPOD_DEMO"));
        assertEquals("0 uploaded files removed from GENPOD_DEMO", dbTask(0, R.id.btn3));

        // Deleting one of two rows keeps the screen open.
        clickRow(list, 1, R.id.btnDelete);
        assertEquals(1, list.getAdapter().getItemCount());
        clickRow(list, 0, R.id.btnDelete);
        // Deleting the last profile finishes the screen with Status "XX".
        assertTrue(profiles.isFinishing());
        assertEquals("XX", shadowOf(profiles).getResultIntent().getStringExtra("Status"));
        // finishWith hands the profiles result to Settings, which sets the same status as its own
        // result.
        finishWith(settings, profilesIntent, profiles);
        assertEquals("XX", shadowOf(settings).getResultIntent().getStringExtra("Status"));
    }
}
