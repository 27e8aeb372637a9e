/*
 * Drives the print-template screen reached from Settings with the real local database behind it.
 * Two templates are written straight to the database, one flagged as system, and the screen lists
 * one row from them. A template is then added through the manual editor, and the editor's code
 * checks are exercised along the way. The new row is then previewed as a bitmap and deleted, and
 * the delete is checked in the database as well as in the list.
 */
package com.solrinix.genesis_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.model.SysPrintTemplate;
import com.solrinix.genesis_core.view.PrintTemplatesActivity;

import org.junit.Test;

/** Print templates listed by type, added by hand (new code only), previewed and deleted. */
public class PrintTemplatesTest extends MenuTestBase {

    /**
     * Writes through GLOBAL_SESSION.myDB, so it must run after openMain has set the session up.
     * The code is put in the body and the description so each stored template has different text.
     */
    private static void store(String code, String type, boolean system) {
        SysPrintTemplate t = new SysPrintTemplate();
        t.CODE = code;
        t.TYPE = type;
        t.DENSITY = "8DPMM";
        t.CM_X = 5f;
        t.CM_Y = 2.5f;
        t.IsSystem = system;
        t.DESCRIPTION = code;
        t.BODY = "^XA^FO10,10^A0N,30,30^FD" + code + "^FS^XZ";
        GLOBAL_SESSION.myDB.updateSysPrintTemplate(t);
    }

    /**
     * Clears any earlier error first, so the returned error belongs only to this click. A null
     * result means the editor accepted the code.
     */
    private static CharSequence saveWithCode(Dialog editor, String code) {
        EditText txtCode = editor.findViewById(R.id.txtCode);
        txtCode.setText(code);
        txtCode.setError(null);
        editor.findViewById(R.id.button).performClick();
        idle();
        return txtCode.getError();
    }

    @Test
    public void listAddPreviewAndDelete() throws Exception {
        SettingsActivity settings = open(openMain(), R.id.btnSettings, SettingsActivity.class);
        store("SHELF", "LABEL", true);
        store("SLIP", "RECEIPT", false);
        PrintTemplatesActivity screen = open(settings, R.id.btnPrintTemplates, PrintTemplatesActivity.class);
        RecyclerView list = screen.findViewById(R.id.lstEvents);
        waitFor(() -> list.getAdapter() != null);
        // SHELF and SLIP are both stored, but only one row is listed at this point.
        assertEquals(1, list.getAdapter().getItemCount());

        click(screen, R.id.btnAdd);
        latestDialog().findViewById(R.id.btnManual).performClick();
        idle();
        Dialog editor = latestDialog();
        ((EditText) editor.findViewById(R.id.txtBody)).setText("^XA^FO20,20^A0N,30,30^FDPOD^FS^XZ");
        assertEquals("Code Missing!", String.valueOf(saveWithCode(editor, "")));
        // SHELF was stored above, so the editor finds the code taken and refuses to save.
        assertEquals("Code Already Exists!", String.valueOf(saveWithCode(editor, "SHELF")));
        assertNull(saveWithCode(editor, "POD1"));
        // The list refresh is awaited rather than asserted at once. Its count rises from 1 to 2
        // with POD1.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(showing("Template Saved"));

        // Column 0 is the row itself rather than a button, and clicking it opens the preview
        // dialog for the new template.
        clickRow(list, 1, 0);
        waitFor(() -> latestDialog().findViewById(R.id.imgPreview) != null);
        ImageView preview = latestDialog().findViewById(R.id.imgPreview);
        // The preview is expected as a bitmap exactly 600 pixels wide.
        assertEquals(600, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());

        clickRow(list, 1, R.id.btnDelete);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The delete reaches the database, not just the adapter.
        assertNull(GLOBAL_SESSION.myDB.getSysPrintTemplate("POD1"));
    }
}
