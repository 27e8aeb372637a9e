/*
 * Walks a sales-invoice POD through NewPODActivity against a stub AppServer: it picks an invoice,
 * attempts a save that the server refuses, adds a camera photo and a gallery photo with captions,
 * removes one, then signs, fills in the notes and uploads. The helpers share the pod field and
 * drive whichever dialog is newest, idling after each press so that the next dialog or result is
 * in place. The upload's outcome is checked both in the activity's result intent and in the record
 * the stub server stored. A second test round-trips a photo line through Java serialization.
 */
package com.solrinix.genpod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.MenuTestBase;
import com.solrinix.genpod.control.BitmapDesc;
import com.solrinix.genpod.view.NewPODActivity;
import com.solrinix.genpod.view.SelectSaleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.Set;

import stubs.server.AppServer;

/** Capture a POD for a sales invoice (document, photos with captions, signatures, notes) and upload it. */
public class PodCaptureTest extends MenuTestBase {

    /**
     * Set at the start of captureAndUpload; addPhoto and lines read it, so they must run after
     * that.
     */
    private NewPODActivity pod;

    private static void press(int id) {
        latestDialog().findViewById(id).performClick();
        idle();
    }

    /** Answers the recipient's and the driver's prompts, signing on the pad when asked. */
    private void signOrSkip(boolean sign) {
        // Two prompts come in turn, the recipient's and then the driver's, and each is answered
        // the same way.
        for (int signer = 0; signer < 2; signer++) {
            press(sign ? R.id.btnYes : com.solrinix.genesis_core.R.id.btnNo);
            if (!sign) continue;
            View pad = latestDialog().findViewById(R.id.signature_view);
            long t = SystemClock.uptimeMillis();
            // A down, move and up sequence draws one stroke across the pad, so there is a stroke
            // on it before it is accepted.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 80, 60, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 140, 40, 0));
            press(R.id.btnYes);
        }
    }

    /** The photo options from the grid's add button, then the camera or gallery answer handed back. */
    private void addPhoto(int option, String action, Intent answer) {
        // The add button opens the photo options dialog; option picks camera or gallery, and
        // action is the intent action that choice must start.
        click(pod, R.id.btnAddLine);
        press(option);
        Intent asked = nextStarted(pod);
        assertEquals(action, asked.getAction());
        // Hands answer back as a successful result for the started intent, as the camera or
        // gallery app would.
        shadowOf(pod).receiveResult(asked, Activity.RESULT_OK, answer);
        idle();
    }

    private int lines() {
        GridView grid = pod.findViewById(R.id.lstRecords);
        return grid.getAdapter().getCount();
    }

    @Test
    public void captureAndUpload() throws Exception {
        // Granting the camera permission up front means the capture path does not depend on a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        pod = open(openMain(), R.id.btnSaleInvoice, NewPODActivity.class);

        // The invoice picker opens at once; its first row is handed back.
        waitFor(() -> shadowOf(pod).peekNextStartedActivity() != null);
        Intent pick = nextStarted(pod);
        assertEquals(SelectSaleActivity.class.getName(), pick.getComponent().getClassName());
        SelectSaleActivity picker = Robolectric.buildActivity(SelectSaleActivity.class, pick).setup().get();
        RecyclerView list = picker.findViewById(R.id.lstEvents);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        clickRow(list, 0, R.id.btnSelect);
        // finishWith is used to hand the picker's selection back to pod as the result of pick.
        finishWith(pod, pick, picker);
        assertTrue(((Button) pod.findViewById(R.id.btnDocument)).getText().toString().contains("Number: 100116"));

        // Saving with nothing captured: the server refuses and its message shows.
        click(pod, com.solrinix.genesis_core.R.id.btnDone);
        signOrSkip(false);
        // R.id.button confirms the notes dialog that follows the signature prompts.
        press(R.id.button);
        waitFor(() -> dialogMessage().contains("No POD images received for POSCSH 100116"));

        // A camera photo needs a caption.
        addPhoto(R.id.btnCapture, MediaStore.ACTION_IMAGE_CAPTURE, new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        press(R.id.btnSave);
        EditText caption = latestDialog().findViewById(R.id.edtDesc);
        assertEquals("Please Enter File Description", caption.getError().toString());
        caption.setText("Front door");
        press(R.id.btnSave);
        assertEquals(1, lines());

        // A gallery photo from its Uri, then removed through the long-press menu.
        Uri picture = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(app.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        addPhoto(R.id.btnSelect, Intent.ACTION_GET_CONTENT, new Intent().setData(picture));
        ((EditText) latestDialog().findViewById(R.id.edtDesc)).setText("Wrong box");
        press(R.id.btnSave);
        assertEquals(2, lines());
        GridView grid = pod.findViewById(R.id.lstRecords);
        // Child 1 is the gallery photo added second; its context menu lists Remove first.
        grid.showContextMenuForChild(grid.getChildAt(1));
        idle();
        ListView menuItems = ((AlertDialog) latestDialog()).getListView();
        assertEquals("Remove", menuItems.getAdapter().getItem(0).toString());
        menuItems.performItemClick(null, 0, 0);
        idle();
        assertEquals(1, lines());

        // Both signatures, the notes, and the upload.
        click(pod, com.solrinix.genesis_core.R.id.btnDone);
        signOrSkip(true);
        ((EditText) latestDialog().findViewById(R.id.txtRef)).setText("REF-9");
        ((EditText) latestDialog().findViewById(R.id.txtReg)).setText("CA 123-456");
        ((EditText) latestDialog().findViewById(R.id.txtInput)).setText("Left at reception");
        press(R.id.button);
        waitFor(pod::isFinishing);
        Intent result = shadowOf(pod).getResultIntent();
        assertEquals("0", result.getStringExtra("Status"));
        // Three files: the one remaining photo plus the two signatures.
        assertEquals("POD saved for POSCSH 100116 (3 files)", result.getStringExtra("MSG"));

        // The test expects the first stored record to be this upload, so the refused save stored
        // none.
        AppServer.PodRecord stored = server.podRecords().get(0);
        assertEquals("100116", stored.number);
        assertEquals("REF-9", stored.ref);
        assertEquals("CA 123-456", stored.regno);
        assertEquals("Left at reception", stored.notes);
        Set<String> captions = new HashSet<>();
        for (AppServer.PodFile f : stored.files) {
            captions.add(f.caption);
            assertTrue(f.file.length() > 0);
        }
        // Captions are compared as a set because the order of the stored files is not asserted;
        // every file must also be non-empty.
        assertEquals(Set.of("Front door", "Recipient's Signature", "Driver's Signature"), captions);
    }

    /** A photo line keeps its caption and picture when it is serialized. */
    @Test
    public void photoLineSerializesWithItsPicture() throws Exception {
        BitmapDesc line = new BitmapDesc();
        line.DESC = "Front door";
        line.DATA = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream in try-with-resources flushes it, so toByteArray below sees the whole
        // object.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(line);
        }
        BitmapDesc read;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            read = (BitmapDesc) in.readObject();
        }
        assertEquals("Front door", read.DESC);
        // Only the caption and the dimensions are checked after the round trip, not the pixels.
        assertEquals(64, read.DATA.getWidth());
        assertEquals(48, read.DATA.getHeight());
    }
}
