/*
 * Opens the connections screen from the main menu and adds a user that only exists locally. It
 * checks that resetting parameters replaces the stored users with the server's and reloads the
 * company parameters, and that clearing the cache empties the cache directory.
 */
package com.solrinix.genesis_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.model.SysUser;

import org.junit.Test;

import java.io.File;

/** The maintenance screen reloads the parameters from the server and clears the cache. */
public class MaintenanceTest extends MenuTestBase {

    @Test
    public void resetParametersAndClearCache() throws Exception {
        ConnectionsActivity screen = open(openMain(), R.id.btnDB, ConnectionsActivity.class);
        SysUser stale = new SysUser();
        stale.USERCODE = "GHOST";
        // GHOST exists only in the local store, so its absence afterwards shows the reset replaced
        // the users rather than merging them.
        GLOBAL_SESSION.myDB.updateUser(stale);

        click(screen, R.id.btnResetParam);
        // The reset completes asynchronously, so the test waits for its dialog before reading any
        // state.
        waitFor(() -> !dialogMessage().isEmpty());
        assertEquals("Parameters loaded", dialogMessage());
        assertNull(GLOBAL_SESSION.myDB.getUser("GHOST"));
        assertNotNull(GLOBAL_SESSION.myDB.getUser("DRIVER1"));
        assertEquals("Demo Distributors", GLOBAL_SESSION.CO_Param.get(1));

        // Putting a file in the cache first makes the zero count below prove that something was
        // deleted.
        assertTrue(new File(screen.getCacheDir(), "old.tmp").createNewFile());
        click(screen, R.id.btnClearCache);
        assertEquals(0, screen.getCacheDir().list().length);
    }
}
