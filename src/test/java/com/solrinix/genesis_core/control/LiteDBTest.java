/*
 * Calls LiteDB directly on the Robolectric application, opened fresh before each test. Profiles
 * are shown to be replaced rather than duplicated. Settings are shown to be overwritten. A
 * document header and its lines are created, read back and deleted. Lookups of missing keys are
 * shown to return null.
 */
package com.solrinix.genesis_core.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.DOCDetails;
import com.solrinix.genesis_core.model.DOCHeader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The local data layer as the screens call it, over db_core's schema in SQLite. */
@RunWith(RobolectricTestRunner.class)
public class LiteDBTest {

    private LiteDB db;

    @Before
    public void open() {
        // open() must run before any read or write below.
        db = new LiteDB(RuntimeEnvironment.getApplication());
        db.open();
    }

    @Test
    public void profileIsSavedThenReplacedNotDuplicated() {
        AppProfile profile = new AppProfile();
        profile.AppID = "GENPOD";
        profile.ServerCode = "C1";
        profile.Account = "A1";
        profile.ServerHost = "127.0.0.1:8080/";
        profile.Primary_DB_NAME = "first";
        assertTrue(db.updateAppProfile(profile));
        profile.Primary_DB_NAME = "second";
        // The second save changes only Primary_DB_NAME. It still returns true and leaves a single
        // row holding "second".
        assertTrue(db.updateAppProfile(profile));

        List<AppProfile> saved = db.getAppProfiles("GENPOD");
        assertEquals(1, saved.size());
        assertEquals("second", saved.get(0).Primary_DB_NAME);
        // Profiles are listed per AppID, so another id finds none.
        assertEquals(0, db.getAppProfiles("OTHER").size());
    }

    @Test
    public void settingIsReadBack() {
        db.updateSetting(6, "45");
        db.updateSetting(6, "50");
        // Writing setting 6 twice keeps only the later value.
        assertEquals("50", db.getSettings().get(6));
    }

    @Test
    public void documentWithLinesIsCreatedReadAndDeleted() {
        DOCHeader header = new DOCHeader();
        header.CO = "01";
        header.BRANCH = "HQ";
        header.TXTP = "POSASL";
        header.DOCNO = "INV100";
        header.ACCOUNT = "CASH";
        assertTrue(db.createDOCHeader(header));
        DOCDetails line1 = line(1, "STK-A"), line2 = line(2, "STK-B");
        assertTrue(db.createDOCDetails(Arrays.asList(line2, line1)));

        assertEquals("CASH", db.getDOCHeader_DOCNO("01", "HQ", "INV100", "POSASL").ACCOUNT);
        // Key order differs by method: the header lookup takes docno before txtp, this one takes
        // txtp before docno, and deleteDOCHeader takes docno first.
        List<DOCDetails> lines = db.getDOCDetails("01", "HQ", "POSASL", "INV100");
        assertEquals(2, lines.size());
        assertEquals("STK-A", lines.get(0).STOCKCODE);

        db.deleteDOCDetail("01", "HQ", "POSASL", "INV100");
        db.deleteDOCHeader("INV100", "01", "HQ");
        assertNull(db.getDOCHeader_DOCNO("01", "HQ", "INV100", "POSASL"));
        assertEquals(0, db.getDOCDetails("01", "HQ", "POSASL", "INV100").size());
    }

    @Test
    public void lookupOfMissingKeyAnswersNull() {
        // A missing profile or template gives null rather than an empty object.
        assertNull(db.getAppProfile("GENPOD", "NONE", "NONE"));
        assertNull(db.getSysPrintTemplate("NO-SUCH-TEMPLATE"));
    }

    /**
     * Builds a line for document INV100 with the given line number and stock code.
     */
    private static DOCDetails line(int no, String stock) {
        DOCDetails d = new DOCDetails();
        d.CO = "01";
        d.BRANCH = "HQ";
        d.TXTP = "POSASL";
        d.DOCNO = "INV100";
        d.LINENO = no;
        d.STOCKCODE = stock;
        return d;
    }
}
