/*
 * Exercises ServerConnection against the base class's AppServer and a separately started
 * CloudServer. It calls the connection with the same arguments a screen would pass. Before each
 * test a profile is saved and GLOBAL_SESSION is initialised and signed in as SYS, in that order.
 * The connection is then taken from the session. Answers arrive as SparseArrays: key 0 holds "0"
 * on success, key 1 holds a message, and further keys carry data such as the user code or the
 * change-password flag.
 */
package com.solrinix.genesis_core.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.DEBDISPHDR;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.STKDocHead;
import com.solrinix.genesis_core.model.STKGRVHeader;
import com.solrinix.genpod.AppTestBase;

import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

import stubs.server.AppServer;
import stubs.server.CloudServer;

/** ServerConnection against the stand-ins, called as the screens call it. */
public class ServerConnectionTest extends AppTestBase {

    /**
     * Taken from GLOBAL_SESSION after ini, so it is the connection instance the screens use.
     */
    private ServerConnection connection;
    private AppProfile profile;

    @Before
    public void connect() {
        // The profile is saved before ini so ini can find it, and SetAuth follows ini.
        profile = saveProfile();
        GLOBAL_SESSION.ini(app, APPID);
        GLOBAL_SESSION.SetAuth(APPID, "SYS", "", "", "01", "001");
        connection = GLOBAL_SESSION.connection;
    }

    @Test
    public void signInChecksPasswordAndAsksForChange() {
        // A successful sign-in gives "0" at key 0 and the user code at key 2. Key 101 is not "Y"
        // here, because this user need not change the password.
        SparseArray<String> ok = connection.UserSignIn(profile, "DRIVER1", "driver1pw", "N", null);
        assertEquals("0", ok.get(0));
        assertEquals("DRIVER1", ok.get(2));
        assertNotEquals("Y", ok.get(101));

        SparseArray<String> wrong = connection.UserSignIn(profile, "DRIVER1", "nope", "N", null);
        assertNotEquals("0", wrong.get(0));
        assertTrue(wrong.get(1).contains("Invalid"));

        // NEWDRIVER signing in with the first-day password gets "Y" at key 101.
        assertEquals("Y", connection.UserSignIn(profile, "NEWDRIVER", "firstday1", "N", null).get(101));
    }

    @Test
    public void changePasswordNeedsMatchingConfirmation() {
        // A confirmation that differs from the new password is refused. The matching call then
        // succeeds.
        assertNotEquals("0", connection.ChangePassword("NEWDRIVER", "firstday1", "secret9", "secret8").get(0));
        assertEquals("0", connection.ChangePassword("NEWDRIVER", "firstday1", "secret9", "secret9").get(0));
        SparseArray<String> signIn = connection.UserSignIn(profile, "NEWDRIVER", "secret9", "N", null);
        assertEquals("0", signIn.get(0));
        // After the change, the new password signs in and the change flag is cleared.
        assertNotEquals("Y", signIn.get(101));
    }

    @Test
    public void parametersStoreUsersAndWarehouses() {
        // LoadParameters copies users and warehouses into the local database, which is checked
        // here rather than in the answer.
        assertEquals("0", connection.LoadParameters("DRIVER1", null).get(0));
        assertEquals("driver1pw", GLOBAL_SESSION.myDB.getUser("DRIVER1").USERPSWD);
        assertTrue(GLOBAL_SESSION.myDB.getWH("01") != null);
    }

    @Test
    public void searchesFilterByKeywordAndPage() {
        String[] invoiceTypes = {"POSASL", "POSCSH"}, open = {"0", "1", "2", "5", "9"};
        // With a page size of 12, page 1 is full at 12 and page 2 holds the remaining 3.
        assertEquals(12, connection.SearchInvoices(invoiceTypes, "", open, "", 1, 12, true).size());
        assertEquals(3, connection.SearchInvoices(invoiceTypes, "", open, "", 2, 12, true).size());
        assertEquals(5, connection.SearchInvoices(invoiceTypes, "acme", open, "", 1, 12, true).size());
        assertEquals(0, connection.SearchInvoices(invoiceTypes, "zzzz", open, "", 1, 12, true).size());

        // Sales orders fill page 2 with 2 rows, and the keyword "delta" matches 2.
        List<DOCHeader> orders = connection.SearchOrders("DEBSOR", "", open, "", 2, 12, true);
        assertEquals(2, orders.size());
        assertEquals(2, connection.SearchOrders("DEBSOR", "delta", open, "", 1, 12, true).size());
        assertEquals(3, connection.SearchOrders("DEBQOT", "", open, "", 1, 12, true).size());

        List<STKGRVHeader> grvs = connection.SearchGRVs("", "", 2, 12, true);
        assertEquals(2, grvs.size());
        assertEquals(5, connection.SearchGRVs("paint", "", 1, 12, true).size());

        // The transfer status filter takes "O" and "C" rather than the digit codes used by the
        // invoice search.
        List<STKDocHead> transfers = connection.SearchStockDocument("STKIBT", "", new String[]{"O", "C"}, 2, 12, true);
        assertEquals(1, transfers.size());
        assertEquals(2, connection.SearchStockDocument("STKIBT", "cement", new String[]{"O", "C"}, 1, 12, true).size());

        List<DEBDISPHDR> notes = connection.GetDebDispHdr_All("", "", new String[]{"0", "1", "2"}, 2, 12, true);
        assertEquals(2, notes.size());
        assertEquals(2, connection.GetDebDispHdr_All("", "baker", new String[]{"0", "1", "2"}, 1, 12, true).size());
    }

    @Test
    public void podUploadStoresFilesWithCaptions() {
        // The first invoice from a real search is used, so the upload refers to a document the
        // server knows.
        List<DOCHeader> invoices = connection.SearchInvoices(new String[]{"POSASL", "POSCSH"}, "", new String[]{"0", "1", "2", "5", "9"}, "", 1, 12, true);
        DOCHeader doc = invoices.get(0);
        // Keyed by stream, with the caption as value. Each png() call makes a new stream, so the
        // three entries stay distinct.
        ListMultimap<InputStream, String> files = ArrayListMultimap.create();
        files.put(png(), "Front door");
        files.put(png(), "Recipient Signature");
        files.put(png(), "Driver Signature");
        SparseArray<String> saved = connection.savePOD(doc.TXTP, doc.DOCNO, doc.ACCOUNT, doc.NAME, files,
                "Left at reception", "POD", "REF1", "2026-12-12", "CA 123");
        // The server's message at key 1 becomes the assertion text if the status is not "0".
        assertEquals(saved.get(1), "0", saved.get(0));

        AppServer.PodRecord record = server.podRecords().get(0);
        assertEquals(doc.DOCNO, record.number);
        assertEquals("Left at reception", record.notes);
        assertEquals(3, record.files.size());
        assertTrue(record.files.stream().anyMatch(f -> f.caption.equals("Driver Signature") && f.file.length() > 0));

        ListMultimap<InputStream, String> one = ArrayListMultimap.create();
        one.put(png(), "Photo");
        // An unknown document number is refused.
        assertNotEquals("0", connection.savePOD("POSASL", "424242", "X", "X", one, "", "", "", "", "").get(0));
    }

    @Test
    public void cloudRegistrationIsRefused() throws Exception {
        // Started on its own and stopped in finally, so its listener closes even when an assertion
        // fails.
        CloudServer cloud = CloudServer.start();
        try {
            GLOBAL_SESSION.CLOUDHOST = cloud.host();
            SparseArray<String> answer = connection.ValidateClient("http://", "DEMO", "");
            assertNotEquals("0", answer.get(0));
            // The refusal message from the cloud server is passed through unchanged at key 1.
            assertEquals(CloudServer.MESSAGE, answer.get(1));
        } finally {
            cloud.stop();
        }
    }

    /**
     * Encodes a new 8 by 8 ARGB bitmap as PNG each time and returns a fresh stream over the bytes.
     */
    private static InputStream png() {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return new ByteArrayInputStream(out.toByteArray());
    }
}
