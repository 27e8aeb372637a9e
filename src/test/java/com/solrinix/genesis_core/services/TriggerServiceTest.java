/*
 * Queues a cash sale with its lines, payment, serial and import in the local database, plus three
 * triggers. It runs one pass of TriggerService under Robolectric. It then checks what reached the
 * server and how each trigger was marked. The test waits until no trigger for 01/001 is left at
 * status "0", then destroys the service before inspecting results.
 */
package com.solrinix.genesis_core.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LiteDB;
import com.solrinix.genesis_core.model.AppTrigger;
import com.solrinix.genesis_core.model.DOCDetails;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.DOCImports;
import com.solrinix.genesis_core.model.TempPayments;
import com.solrinix.genesis_core.model.TempSerials;
import com.solrinix.genpod.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import stubs.server.AppServer;

/** A pass of the trigger service uploads the queued number and sale and marks each trigger. */
public class TriggerServiceTest extends AppTestBase {

    /**
     * Every trigger starts at status "0" for company 01, branch 001.
     */
    private static AppTrigger trigger(String task, String action, String txtp, String docNo, String param1) {
        AppTrigger t = new AppTrigger();
        t.CO = "01";
        t.BRANCH = "001";
        t.TASK = task;
        t.TASK_ACTION = action;
        t.TXTP = txtp;
        t.DOCNO = docNo;
        t.PARAM_1 = param1;
        t.STATUS = "0";
        return t;
    }

    @Test
    public void queuedNumberAndSaleAreUploadedAndMarked() throws Exception {
        saveProfile();
        // Signed in for 01/001, the same company and branch as the document and triggers.
        GLOBAL_SESSION.SetAuth(APPID, "SYS", "DRIVER1", "11", "01", "001");
        LiteDB db = new LiteDB(app);
        DOCHeader header = new DOCHeader();
        header.CO = "01";
        header.BRANCH = "001";
        header.TXTP = "POSCSH";
        header.DOCNO = "301";
        header.ACCOUNT = "CASH";
        header.NAME = "Walk-in";
        // "N" before the pass. The upload is expected to turn it into "Y".
        header.SERVERSTATUS = "N";
        db.createDOCHeader(header);
        DOCDetails line = new DOCDetails();
        line.CO = "01";
        line.BRANCH = "001";
        line.TXTP = "POSCSH";
        line.DOCNO = "301";
        line.STOCKCODE = "CEM50";
        line.QUANTITY = 2;
        db.createDOCDetail(line);
        TempPayments payment = new TempPayments();
        payment.CO = "01";
        payment.BRANCH = "001";
        payment.TXTP = "POSCSH";
        payment.DOCNO = "301";
        payment.PAYCODE = "CASH";
        payment.AMOUNT = 150;
        db.createTempPayment(payment);
        TempSerials serial = new TempSerials();
        serial.CO = "01";
        serial.BRANCH = "001";
        serial.TXTP = "POSCSH";
        serial.DOCNO = "301";
        serial.STOCKCODE = "CEM50";
        serial.SerialNo = "SN-1";
        db.createDOCSerial(serial);
        DOCImports imported = new DOCImports();
        imported.CO = "01";
        imported.BRANCH = "001";
        imported.TXTP = "POSCSH";
        imported.DOCNO = "301";
        imported.BASETXTP = "DEBSOR";
        imported.BASEDOC = "SO-7";
        // Header, line, payment, serial and import all share CO, BRANCH, TXTP and DOCNO. The
        // upload gathers them into one sale on the server.
        db.createDOCImport(imported);
        db.createAppTrigger(trigger("SYSNUMBER", "", "POSCSH", "301", "POS"));
        db.createAppTrigger(trigger("SALES", "UPLOAD", "POSCSH", "301", ""));
        // No document 999 is stored, so this trigger has nothing to upload.
        db.createAppTrigger(trigger("SALES", "SALES", "POSCSH", "999", ""));

        ServiceController<TriggerService> service = Robolectric.buildService(TriggerService.class, new Intent()).create().startCommand(0, 1);
        // Advances the main looper's clock by five seconds so posted and delayed work runs.
        // waitFor then polls until the pending triggers are gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> db.getAppTriggers("01", "001", "", "0").isEmpty());
        // Destroyed before the checks so the service stops running.
        service.destroy();

        // The POS number for POSCSH becomes 301, the document number of the SYSNUMBER trigger.
        assertEquals(301, server.sysNumber(AppServer.DB_NAME, "01", "001", "POS", "POSCSH"));
        JSONObject sale = server.document(AppServer.DB_NAME, "POSCSH", "301");
        assertEquals("CASH", sale.getString("ACCOUNT"));
        assertEquals("CEM50", sale.getJSONArray("ITEMS").getJSONObject(0).getString("STOCKCODE"));
        assertEquals(1, sale.getJSONArray("PAYMENTS").length());
        assertEquals("SN-1", sale.getJSONArray("SERIALS").getJSONObject(0).getString("SerialNo"));
        assertEquals("SO-7", sale.getJSONArray("IMPORTS").getJSONObject(0).getString("BASEDOC"));
        assertEquals("Y", db.getDOCHeader_DOCNO("01", "001", "301", "POSCSH").SERVERSTATUS);

        StringBuilder statuses = new StringBuilder();
        for (AppTrigger t : db.getAppTriggers("01", "001")) statuses.append(t.TASK).append(t.DOCNO).append('=').append(t.STATUS).append(' ');
        // Both triggers for 301 end at "9", and the one for the missing document 999 ends at "2".
        assertEquals("SYSNUMBER301=9 SALES301=9 SALES999=2 ", statuses.toString());
    }
}
