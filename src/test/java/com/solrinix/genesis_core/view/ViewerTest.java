/*
 * Exercises the PDF viewer under Robolectric by opening it from a File, a content Uri or a
 * Serializable stream extra, following its Share button into the chooser, and checks that the CSV
 * viewer inflates a layout. A fake receiver with an ACTION_SEND filter is registered first so that
 * the share intent has somewhere to resolve. shared() then unwraps the chooser to the inner send
 * intent and returns its streamed Uri. The first test feeds the Uri from a file share back in as
 * the URI extra, so both viewers must share the same Uri.
 */
package com.solrinix.genesis_core.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrinix.genesis_core.R;
import com.solrinix.genpod.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The PDF viewer opens a FILE, URI or STREAM and Share hands it to an app that receives files (pdfium's
 * native renderer does not load on the JVM, so the page itself is not drawn here); the CSV viewer opens.
 */
public class ViewerTest extends AppTestBase {

    /**
     * A minimal one-page PDF kept as ASCII text; the tests write it to disk or wrap it in a
     * stream, and the stream test compares the shared file against it byte for byte.
     */
    private static final String PDF = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\n"
            + "trailer<</Root 1 0 R>>\n%%EOF\n";

    /** An app on the phone that receives shared files. */
    private void installShareTarget() {
        // Registers an activity with a SEND filter for any MIME type and the default category, so
        // the viewer's share intent resolves to at least one receiver.
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Send");
        pm.addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        pm.addIntentFilterForActivity(mail, filter);
    }

    /**
     * Clicks Share and expects a chooser whose wrapped intent is a PDF send, then returns that
     * intent's stream Uri for the caller to check.
     */
    private Uri shared(PDFViewerActivity viewer) {
        click(viewer, R.id.btnShare);
        Intent chooser = nextStarted(viewer);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void pdfFileAndUriOpenAndShare() throws Exception {
        installShareTarget();
        File pdf = new File(app.getFilesDir(), "invoice.pdf");
        Files.write(pdf.toPath(), PDF.getBytes(StandardCharsets.US_ASCII));

        PDFViewerActivity byFile = Robolectric.buildActivity(PDFViewerActivity.class,
                new Intent(app, PDFViewerActivity.class).putExtra("FILE", pdf)).setup().get();
        idle();
        assertEquals("invoice.pdf", ((TextView) byFile.findViewById(R.id.txtHeader)).getText().toString());
        assertEquals(View.VISIBLE, byFile.findViewById(R.id.btnShare).getVisibility());
        Uri fileUri = shared(byFile);
        assertEquals("com.solrinix.genpod", fileUri.getAuthority());

        PDFViewerActivity byUri = Robolectric.buildActivity(PDFViewerActivity.class,
                new Intent(app, PDFViewerActivity.class).putExtra("URI", fileUri)).setup().get();
        idle();
        assertEquals(fileUri, shared(byUri));
    }

    /** A PDF handed over as a stream. */
    static class PdfStream extends ByteArrayInputStream implements Serializable {
        /**
         * Implementing Serializable lets this stream go into an Intent through putExtra(String,
         * Serializable).
         */
        PdfStream() {
            super(PDF.getBytes(StandardCharsets.US_ASCII));
        }
    }

    @Test
    public void pdfStreamSharesAFileTheReceivingAppCanRead() throws Exception {
        installShareTarget();
        PDFViewerActivity byStream = Robolectric.buildActivity(PDFViewerActivity.class,
                new Intent(app, PDFViewerActivity.class).putExtra("STREAM", new PdfStream())).setup().get();
        idle();
        // The stream has no file name, so the viewer is expected to copy it to temp.pdf in the
        // cache directory and share that copy.
        assertEquals("temp.pdf", shared(byStream).getLastPathSegment());
        byte[] sent = Files.readAllBytes(new File(app.getCacheDir(), "temp.pdf").toPath());
        assertEquals(PDF, new String(sent, StandardCharsets.US_ASCII));
    }

    @Test
    public void csvViewerOpensItsLayout() {
        CSVViewerActivity csv = Robolectric.buildActivity(CSVViewerActivity.class).setup().get();
        // A single child under the content frame shows that the activity set a content view.
        assertEquals(1, ((ViewGroup) csv.findViewById(android.R.id.content)).getChildCount());
    }
}
