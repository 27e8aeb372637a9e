/*
 * Checks the triggers screen against local triggers queued straight into the database. Three
 * triggers are queued, two with status "0" and one with "9". The status filter first lists two
 * rows. Editing a row's status moves it out of that view, and switching the filter to position 3
 * lists two rows. Deleting one removes it from both the list and the database.
 */
package com.solrinix.genesis_core;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.model.AppTrigger;
import com.solrinix.genesis_core.view.TriggersActivity;

import org.junit.Test;

/** The triggers screen lists the local triggers by status, changes a status and deletes a row. */
public class TriggersTest extends MenuTestBase {

    /**
     * Every trigger gets CO "01" and BRANCH "001", the same keys the closing database check
     * queries.
     */
    private static void queue(String docNo, String status) {
        AppTrigger trigger = new AppTrigger();
        trigger.CO = "01";
        trigger.BRANCH = "001";
        trigger.TASK = "SAVE_POD";
        trigger.TXTP = "POSASL";
        trigger.DOCNO = docNo;
        trigger.STATUS = status;
        GLOBAL_SESSION.myDB.createAppTrigger(trigger);
    }

    @Test
    public void listByStatusEditAndDelete() throws Exception {
        SettingsActivity settings = open(openMain(), R.id.btnSettings, SettingsActivity.class);
        queue("1001", "0");
        queue("1002", "0");
        queue("1003", "9");
        TriggersActivity screen = open(settings, R.id.btnTriggers, TriggersActivity.class);
        RecyclerView list = screen.findViewById(R.id.lstEvents);
        Spinner status = screen.findViewById(R.id.spStatus);
        // Under the initial filter, 1001 and 1002 are listed and 1003 is not.
        assertEquals(2, list.getAdapter().getItemCount());

        clickRow(list, 0, R.id.btnEdit);
        Spinner newStatus = latestDialog().findViewById(R.id.spStatus);
        // The edit dialog opens on position 0, matching the trigger's status "0".
        assertEquals(0, newStatus.getSelectedItemPosition());
        newStatus.setSelection(3);
        latestDialog().findViewById(R.id.button).performClick();
        idle();
        // Moving the trigger to position 3 leaves one row under the initial filter.
        assertEquals(1, list.getAdapter().getItemCount());

        status.setSelection(3);
        idle();
        // Under position 3 the edited trigger is listed with one other row.
        assertEquals(2, list.getAdapter().getItemCount());
        clickRow(list, 0, R.id.btnDelete);
        assertEquals(1, list.getAdapter().getItemCount());
        // Three were queued and one was deleted, so two remain for 01/001.
        assertEquals(2, GLOBAL_SESSION.myDB.getAppTriggers("01", "001").size());
    }
}
