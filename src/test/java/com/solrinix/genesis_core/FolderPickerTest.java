/*
 * Drives the directory picker from the settings screen against a temporary folder that holds two
 * folders and one text file. It checks the listing order, descending into an empty folder,
 * creating a folder through the dialog, going back up and returning the chosen path. The two
 * helpers turn the dialog's input and the list contents into things the assertions can read as
 * text.
 */
package com.solrinix.genesis_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.model.GENFILE;
import com.solrinix.genesis_core.view.DirectoryPickerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** The folder picker lists the folders under its start, descends, creates a folder and returns the path. */
public class FolderPickerTest extends MenuTestBase {

    /**
     * Depth-first search of a view tree for the first EditText, so the dialog's input is found by
     * type without using its id. It returns null when none exists.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Joins the names with a trailing ';' each: Alpha then Beta gives "Alpha;Beta;", and an empty
     * list gives "".
     */
    private static String names(ListView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            names.append(((GENFILE) list.getAdapter().getItem(i)).name).append(';');
        return names.toString();
    }

    @Test
    public void browseCreateAndSelect() throws Exception {
        SettingsActivity settings = open(openMain(), R.id.btnSettings, SettingsActivity.class);
        File start = folder.newFolder("storage");
        new File(start, "Beta").mkdir();
        new File(start, "Alpha").mkdir();
        // The text file shows that only folders are listed, since it never appears in the names.
        new File(start, "note.txt").createNewFile();
        // The picker is expected to start from SYSTEM_DIR, and storage must read as mounted for it
        // to list anything.
        GLOBAL_SESSION.SYSTEM_DIR = start.getAbsolutePath();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        DirectoryPickerActivity picker = open(settings, R.id.btnChangeDirectory, DirectoryPickerActivity.class);
        ListView list = picker.findViewById(R.id.fp_listView);
        // Names come sorted even though Beta was created before Alpha.
        assertEquals("Alpha;Beta;", names(list));

        // Position 1 is Beta, which has no subfolders, so the list becomes empty.
        list.performItemClick(null, 1, 1);
        assertEquals("", names(list));

        picker.newFolderDialog(null);
        AlertDialog dialog = (AlertDialog) latestDialog();
        editText(dialog.getWindow().getDecorView()).setText("Scans");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the folder creation and the list refresh finish before the names are read.
        idle();
        assertEquals("Scans;", names(list));

        // Back goes up one folder and keeps the picker open.
        picker.onBackPressed();
        assertFalse(picker.isFinishing());
        assertEquals("Alpha;Beta;", names(list));
        // Position 1 is Beta again, so selecting next returns Beta's path, not the start folder's.
        list.performItemClick(null, 1, 1);

        click(picker, R.id.fp_btn_select);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(new File(start, "Beta").getAbsolutePath(), result.getStringExtra("data"));
        // The result also echoes the request code the picker was opened for.
        assertEquals("PICK_DIRECTORY", result.getStringExtra("request_code"));
    }
}
