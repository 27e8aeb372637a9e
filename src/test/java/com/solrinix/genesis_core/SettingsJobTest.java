/*
 * Fills in each section of the Settings screen, presses that section's OK button and reads the
 * values back from GLOBAL_SESSION. Reading them there shows the save path reloads the session. The
 * helpers all act on the one SettingsActivity held in a field. save waits for the dialog the OK
 * button raises. Pagination is checked with no OK press at all. Printer language is read back
 * through a newly built Settings screen. The network printer's test page is caught on a local
 * socket. The storage folder round-trips through the directory picker.
 */
package com.solrinix.genesis_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.view.DirectoryPickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CompletableFuture;

/** Each Settings section's OK saves its setting codes and GLOBAL_SESSION.ini reloads them. */
public class SettingsJobTest extends MenuTestBase {

    /**
     * Opened first in the test, because every helper below looks up views in it.
     */
    private SettingsActivity settings;

    private void text(int id, String value) {
        ((EditText) settings.findViewById(id)).setText(value);
    }

    private void check(int id, boolean on) {
        ((CompoundButton) settings.findViewById(id)).setChecked(on);
    }

    private void select(int id, int position) {
        ((Spinner) settings.findViewById(id)).setSelection(position);
    }

    /**
     * Dismisses the previous dialog so the message waited for is the one this OK button raises,
     * then returns it.
     */
    private String save(int id) throws Exception {
        if (latestDialog() != null) latestDialog().dismiss();
        click(settings, id);
        waitFor(() -> !dialogMessage().isEmpty());
        return dialogMessage();
    }

    @Test
    public void sectionsSaveTheirSettings() throws Exception {
        settings = open(openMain(), R.id.btnSettings, SettingsActivity.class);

        select(R.id.spProtocol, 1);
        text(R.id.edtNetTimeout, "0");
        // A zero timeout is refused, and NET_TIMEOUT keeps its earlier value of 30.
        assertEquals("Default Network Timeout Cannot Be Zero", save(R.id.btnOk_Network));
        assertEquals(30, GLOBAL_SESSION.NET_TIMEOUT);
        text(R.id.edtNetTimeout, "45");
        assertEquals("Settings are saved!!", save(R.id.btnOk_Network));
        assertEquals(45, GLOBAL_SESSION.NET_TIMEOUT);
        assertEquals("https://", GLOBAL_SESSION.HTTP_PROTOCOL);

        text(R.id.edtReceiptLineChar, "=");
        text(R.id.edtReceiptTotals, "40");
        check(R.id.swtCutReceipt, true);
        save(R.id.btnOk_Receipt);
        assertEquals("=", GLOBAL_SESSION.SLIP_LINE_CHAR);
        assertEquals(40, GLOBAL_SESSION.SLIP_LINE_CHAR_TOTALS);
        assertTrue(GLOBAL_SESSION.ASK_TO_CUT_SLIP);

        // Scanner type position 2 is expected to save as "ZXING_E".
        select(R.id.spScannerType, 2);
        check(R.id.swtScannerFlash, true);
        text(R.id.edtScannerCaption, "Scan the slip");
        text(R.id.edtFocusDelay, "500");
        save(R.id.btnOk_Scanner);
        assertEquals("ZXING_E", GLOBAL_SESSION.SCANNER_TYPE);
        assertTrue(GLOBAL_SESSION.SCANNER_FLASH);
        assertEquals("Scan the slip", GLOBAL_SESSION.SCANNER_PROMPT);
        // The focus delay is compared as a long, 500L, matching the type of
        // SCANNER_AUTOFOCUSDELAY.
        assertEquals(500L, GLOBAL_SESSION.SCANNER_AUTOFOCUSDELAY);

        check(R.id.swtCardLive, true);
        text(R.id.edtCardTerminalID, "T-77");
        save(R.id.btnOk_CardTerminals);
        assertTrue(GLOBAL_SESSION.CARD_TERMINAL_LIVE);
        assertEquals("T-77", GLOBAL_SESSION.CARD_TERMINAL_ID);

        check(R.id.swtPhotoCompress, false);
        text(R.id.edtImageHeight, "480");
        text(R.id.edtImageWidth, "640");
        save(R.id.btnOkImageParam);
        assertFalse(GLOBAL_SESSION.COMPRESS_IMAGE);
        assertEquals(480, GLOBAL_SESSION.PHOTO_HEIGHT);
        assertEquals(640, GLOBAL_SESSION.PHOTO_WIDTH);

        check(R.id.swtPagination, true);
        // Asserted straight after the switch changes, with no save, so the pagination switch takes
        // effect on toggle.
        assertTrue(GLOBAL_SESSION.ALLOW_PAGINATION);

        // CPCL is saved as setting 40 and reopened Settings shows it again.
        select(R.id.spPrinterLanguage, 1);
        save(R.id.btnOkPrinterParam);
        assertEquals("CPCL", GLOBAL_SESSION.PRINTER_LANGUAGE);
        // A freshly built Settings screen shows position 1, so the value was persisted and is not
        // only held in memory.
        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(1, ((Spinner) reopened.findViewById(R.id.spPrinterLanguage)).getSelectedItemPosition());

        // The NET test page goes to a listener on this machine; then 20-22 are saved.
        try (ServerSocket printer = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // Accepts one connection and reads until the sender closes it, so page.get() returns
            // only after the whole test page has been sent.
            CompletableFuture<byte[]> page = CompletableFuture.supplyAsync(() -> {
                try (Socket s = printer.accept(); InputStream in = s.getInputStream()) {
                    return in.readAllBytes();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            // Printer type position 0 is expected to save as "NET".
            select(R.id.spPrinterTypes, 0);
            text(R.id.edtPrinterIP, "127.0.0.1");
            text(R.id.edtPrinterPort, String.valueOf(printer.getLocalPort()));
            assertEquals("Settings are saved!!", save(R.id.btnOkPrinter));
            byte[] bytes = page.get();
            // The page must be longer than 100 bytes and start with the two given bytes.
            assertTrue(bytes.length > 100 && bytes[0] == 0x1B && bytes[1] == 0x40);
            assertEquals("NET", GLOBAL_SESSION.PRINTER_DEVICE);
            assertEquals("127.0.0.1", GLOBAL_SESSION.PRINTER_IP);
            assertEquals(String.valueOf(printer.getLocalPort()), GLOBAL_SESSION.PRINTER_PORT);
        }

        // The storage folder comes back from the folder picker and is saved as setting 90.
        File storage = folder.newFolder("storage");
        // Set before the picker opens. Picking with a null argument then yields this folder, which
        // is saved and reloaded.
        GLOBAL_SESSION.SYSTEM_DIR = storage.getAbsolutePath();
        DirectoryPickerActivity picker = open(settings, R.id.btnChangeDirectory, DirectoryPickerActivity.class);
        picker.select(null);
        finishWith(settings, opened, picker);
        assertEquals(storage.getAbsolutePath(), GLOBAL_SESSION.myDB.getSettings().get(90));
        assertEquals(storage.getAbsolutePath(), GLOBAL_SESSION.SYSTEM_DIR);
        // Returning from the picker leaves Settings open.
        assertFalse(settings.isFinishing());
    }
}
