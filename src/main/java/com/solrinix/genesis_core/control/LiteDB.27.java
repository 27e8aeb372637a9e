package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.DEBDISPDET;
import com.solrinix.genesis_core.model.DEBDISPHDR;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores and reads dispatch headers (TAKE_DEBDISPHDR) and dispatch detail lines (TAKE_DEBDISPDET)
 * through one SQLiteDatabase.
 */
public class LiteDB {

    private SQLiteDatabase database;


    // DEBDISPHDR - Start

    public boolean createDEBDISPHDR(DEBDISPHDR psDEBDISPHDR) {
        boolean lResult = false;

        try {

            // The connection is opened lazily. Every public method repeats this check so it can be
            // called without opening first.
            if (database == null || !database.isOpen()) {
                open();
            }

            // A null header inserts nothing and returns false.
            if (psDEBDISPHDR != null) {

                ContentValues values = new ContentValues();

                values.put("COLUMN_DOC_TRANSDATE", psDEBDISPHDR.DOC_TRANSDATE);
                values.put("COLUMN_DOC_TRANSTIME", psDEBDISPHDR.DOC_TRANSTIME);
                values.put("COLUMN_DOC_TILL_NO", psDEBDISPHDR.DOC_TILL_NO);
                values.put("COLUMN_DOC_TILL_USER", psDEBDISPHDR.DOC_TILL_USER);

                values.put("COLUMN_WHNAME", psDEBDISPHDR.WHNAME);
                values.put("COLUMN_BRNAME", psDEBDISPHDR.BRNAME);
                values.put("COLUMN_CONAME", psDEBDISPHDR.CONAME);

                values.put("COLUMN_DISPTIME", psDEBDISPHDR.DISPTIME);

                values.put("_co", psDEBDISPHDR.CO);
                values.put("_branch", psDEBDISPHDR.BRANCH);
                values.put("_ACCOUNT", psDEBDISPHDR.ACCOUNT);
                values.put("_name", psDEBDISPHDR.NAME);
                values.put("_TXTP", psDEBDISPHDR.TXTP);
                values.put("_docno", psDEBDISPHDR.DOCNO);
                values.put("COLUMN_DISPATCHNO", psDEBDISPHDR.DISPATCHNO);
                values.put("COLUMN_DISPDATE", psDEBDISPHDR.DISPDATE);
                values.put("_PRINTCOUNT", psDEBDISPHDR.PRINTCOUNT);

                values.put("_ADDRESS1", psDEBDISPHDR.ADDRESS1);
                values.put("_ADDRESS2", psDEBDISPHDR.ADDRESS2);
                values.put("_ADDRESS3", psDEBDISPHDR.ADDRESS3);
                values.put("_ADDRESS4", psDEBDISPHDR.ADDRESS4);
                values.put("_POSTALCODE", psDEBDISPHDR.POSTCODE);

                values.put("_NOTES", psDEBDISPHDR.NOTES);
                values.put("_WH", psDEBDISPHDR.WH);

                values.put("COLUMN_IBTNO", psDEBDISPHDR.IBTNO);
                values.put("COLUMN_FROMBRANCH", psDEBDISPHDR.FROMBRANCH);
                values.put("COLUMN_TOBRANCH", psDEBDISPHDR.TOBRANCH);

                values.put("_DTODATE", psDEBDISPHDR.DTODATE);
                values.put("_DTOTIME", psDEBDISPHDR.DTOTIME);
                values.put("_DTOUSER", psDEBDISPHDR.DTOUSER);
                values.put("_DTOMACID", psDEBDISPHDR.DTOMACID);
                values.put("_DETAILLINES", psDEBDISPHDR.DETAILLINES);
                values.put("COLUMN_AUTHUSER", psDEBDISPHDR.AUTHUSER);

                long insertId = database.insert("TAKE_DEBDISPHDR", null, values);

                if (insertId > 0) {
                    lResult = true;
                }
            }
        } catch (Exception ex) {
            // Failures are swallowed, so the caller sees only false, null or an empty list, never
            // the exception.
            ex.fillInStackTrace();
        }
        return lResult;
    }

    public boolean updateDEBDISPHDR(DEBDISPHDR psDEBDISPHDR) {
        boolean lResult = false;

        try {

            if (database == null || !database.isOpen()) {
                open();
            }

            if (psDEBDISPHDR != null) {

                // If no matching header exists, the update becomes an insert. Callers can use this
                // method for both new and existing headers.
                if (checkDEBDISPHDR(psDEBDISPHDR)) {

                    ContentValues values = new ContentValues();

                    values.put("COLUMN_DOC_TRANSDATE", psDEBDISPHDR.DOC_TRANSDATE);
                    values.put("COLUMN_DOC_TRANSTIME", psDEBDISPHDR.DOC_TRANSTIME);
                    values.put("COLUMN_DOC_TILL_NO", psDEBDISPHDR.DOC_TILL_NO);
                    values.put("COLUMN_DOC_TILL_USER", psDEBDISPHDR.DOC_TILL_USER);

                    values.put("COLUMN_WHNAME", psDEBDISPHDR.WHNAME);
                    values.put("COLUMN_BRNAME", psDEBDISPHDR.BRNAME);
                    values.put("COLUMN_CONAME", psDEBDISPHDR.CONAME);

                    values.put("COLUMN_DISPTIME", psDEBDISPHDR.DISPTIME);

                    values.put("_co", psDEBDISPHDR.CO);
                    values.put("_branch", psDEBDISPHDR.BRANCH);
                    values.put("_ACCOUNT", psDEBDISPHDR.ACCOUNT);
                    values.put("_name", psDEBDISPHDR.NAME);
                    values.put("_TXTP", psDEBDISPHDR.TXTP);
                    values.put("_docno", psDEBDISPHDR.DOCNO);
                    values.put("COLUMN_DISPATCHNO", psDEBDISPHDR.DISPATCHNO);
                    values.put("COLUMN_DISPDATE", psDEBDISPHDR.DISPDATE);
                    values.put("_PRINTCOUNT", psDEBDISPHDR.PRINTCOUNT);

                    values.put("_ADDRESS1", psDEBDISPHDR.ADDRESS1);
                    values.put("_ADDRESS2", psDEBDISPHDR.ADDRESS2);
                    values.put("_ADDRESS3", psDEBDISPHDR.ADDRESS3);
                    values.put("_ADDRESS4", psDEBDISPHDR.ADDRESS4);
                    values.put("_POSTALCODE", psDEBDISPHDR.POSTCODE);

                    values.put("_NOTES", psDEBDISPHDR.NOTES);
                    values.put("_WH", psDEBDISPHDR.WH);

                    values.put("COLUMN_IBTNO", psDEBDISPHDR.IBTNO);
                    values.put("COLUMN_FROMBRANCH", psDEBDISPHDR.FROMBRANCH);
                    values.put("COLUMN_TOBRANCH", psDEBDISPHDR.TOBRANCH);

                    values.put("_DTODATE", psDEBDISPHDR.DTODATE);
                    values.put("_DTOTIME", psDEBDISPHDR.DTOTIME);
                    values.put("_DTOUSER", psDEBDISPHDR.DTOUSER);
                    values.put("_DTOMACID", psDEBDISPHDR.DTOMACID);
                    values.put("_DETAILLINES", psDEBDISPHDR.DETAILLINES);
                    values.put("COLUMN_AUTHUSER", psDEBDISPHDR.AUTHUSER);

                    // The row is matched only by recID, so a header that was never read from the
                    // table (recID unset) updates nothing. The result is then false.
                    long updateId = database.update("TAKE_DEBDISPHDR", values,
                            "_recid"
                                    + "= " + psDEBDISPHDR.recID + " ", null);

                    // database.update returns the number of affected rows, so true means at least
                    // one row changed.
                    if (updateId > 0) {
                        lResult = true;
                    }
                } else {
                    lResult = createDEBDISPHDR(psDEBDISPHDR);
                }
            }

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return lResult;
    }

    /**
     * The cursor must already be on a row and must include every column read here. A column
     * missing from the projection gives index -1, and the read then throws.
     */
    private DEBDISPHDR cursorToDEBDISPHDR(Cursor cursor) {

        DEBDISPHDR psDEBDISPHDR = new DEBDISPHDR();

        psDEBDISPHDR.recID = cursor.getInt(cursor
                .getColumnIndex("_recid"));
        psDEBDISPHDR.DOC_TRANSDATE = cursor.getString(cursor
                .getColumnIndex("COLUMN_DOC_TRANSDATE"));
        psDEBDISPHDR.DOC_TRANSTIME = cursor.getString(cursor
                .getColumnIndex("COLUMN_DOC_TRANSTIME"));
        psDEBDISPHDR.DOC_TILL_NO = cursor.getString(cursor
                .getColumnIndex("COLUMN_DOC_TILL_NO"));
        psDEBDISPHDR.DOC_TILL_USER = cursor.getString(cursor
                .getColumnIndex("COLUMN_DOC_TILL_USER"));

        psDEBDISPHDR.WHNAME = cursor.getString(cursor
                .getColumnIndex("COLUMN_WHNAME"));
        psDEBDISPHDR.BRNAME = cursor.getString(cursor
                .getColumnIndex("COLUMN_BRNAME"));
        psDEBDISPHDR.CONAME = cursor.getString(cursor
                .getColumnIndex("COLUMN_CONAME"));

        psDEBDISPHDR.DISPTIME = cursor.getString(cursor
                .getColumnIndex("COLUMN_DISPTIME"));

        psDEBDISPHDR.BRANCH = cursor.getString(cursor
                .getColumnIndex("_branch"));
        psDEBDISPHDR.CO = cursor.getString(cursor
                .getColumnIndex("_co"));
        psDEBDISPHDR.ACCOUNT = cursor.getString(cursor
                .getColumnIndex("_ACCOUNT"));
        psDEBDISPHDR.NAME = cursor.getString(cursor
                .getColumnIndex("_name"));
        psDEBDISPHDR.TXTP = cursor.getString(cursor
                .getColumnIndex("_TXTP"));
        psDEBDISPHDR.DOCNO = cursor.getString(cursor
                .getColumnIndex("_docno"));
        // DISPATCHNO, PRINTCOUNT, IBTNO and DETAILLINES are read as ints. An empty-string dispatch
        // number stored by other writers therefore reads back as 0.
        psDEBDISPHDR.DISPATCHNO = cursor.getInt(cursor
                .getColumnIndex("COLUMN_DISPATCHNO"));
        psDEBDISPHDR.DISPDATE = cursor.getString(cursor
                .getColumnIndex("COLUMN_DISPDATE"));
        psDEBDISPHDR.PRINTCOUNT = cursor.getInt(cursor
                .getColumnIndex("_PRINTCOUNT"));

        psDEBDISPHDR.ADDRESS1 = cursor.getString(cursor
                .getColumnIndex("_ADDRESS1"));
        psDEBDISPHDR.ADDRESS2 = cursor.getString(cursor
                .getColumnIndex("_ADDRESS2"));
        psDEBDISPHDR.ADDRESS3 = cursor.getString(cursor
                .getColumnIndex("_ADDRESS3"));
        psDEBDISPHDR.ADDRESS4 = cursor.getString(cursor
                .getColumnIndex("_ADDRESS4"));

        psDEBDISPHDR.POSTCODE = cursor.getString(cursor
                .getColumnIndex("_POSTALCODE"));

        psDEBDISPHDR.NOTES = cursor.getString(cursor
                .getColumnIndex("_NOTES"));

        psDEBDISPHDR.WH = cursor.getString(cursor
                .getColumnIndex("_WH"));

        psDEBDISPHDR.IBTNO = cursor.getInt(cursor
                .getColumnIndex("COLUMN_IBTNO"));
        psDEBDISPHDR.FROMBRANCH = cursor.getString(cursor
                .getColumnIndex("COLUMN_FROMBRANCH"));
        psDEBDISPHDR.TOBRANCH = cursor.getString(cursor
                .getColumnIndex("COLUMN_TOBRANCH"));

        psDEBDISPHDR.DTODATE = cursor.getString(cursor
                .getColumnIndex("_DTODATE"));
        psDEBDISPHDR.DTOTIME = cursor.getString(cursor
                .getColumnIndex("_DTOTIME"));
        psDEBDISPHDR.DTOUSER = cursor.getString(cursor
                .getColumnIndex("_DTOUSER"));
        psDEBDISPHDR.DTOMACID = cursor.getString(cursor
                .getColumnIndex("_DTOMACID"));
        psDEBDISPHDR.DETAILLINES = cursor.getInt(cursor
                .getColumnIndex("_DETAILLINES"));
        psDEBDISPHDR.AUTHUSER = cursor.getString(cursor
                .getColumnIndex("COLUMN_AUTHUSER"));

        return psDEBDISPHDR;
    }

    public DEBDISPHDR getDEBDISPHDR(String psCO,
                                    String psBranch, int plDispatchNo) {
        DEBDISPHDR psDEBDISPHDR = null;

        try {

            if (database == null || !database.isOpen()) {
                open();
            }

            // The dispatch number is an int, so it is placed straight into the WHERE clause as a
            // quoted literal; only company and branch go through bound arguments. Only rows with
            // exactly that dispatch number match.
            final Cursor cursor = database.query("TAKE_DEBDISPHDR",
                    allDispatchHeader,
                    "_co = ? AND _branch = ?  AND "
                            + "COLUMN_DISPATCHNO = '" + plDispatchNo + "' ",
                    new String[]{String.valueOf(psCO), String.valueOf(psBranch)}, null, null, "_recid ASC");

            // On an empty result moveToFirst leaves the cursor after the last row, so the null
            // default is returned.
            cursor.moveToFirst();

            // Only the first matching row is used
            if (!cursor.isAfterLast()) {
                psDEBDISPHDR = cursorToDEBDISPHDR(cursor);
                cursor.moveToNext();
            }
            // Make sure to close the cursor
            cursor.close();

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return psDEBDISPHDR;
    }

    public DEBDISPHDR getDEBDISPHDR(String psCO, String psBranch, String psTXTP, String psDOCNO) {
        DEBDISPHDR psDEBDISPHDR = null;

        try {

            if (database == null || !database.isOpen()) {
                open();
            }

            // Only headers with no dispatch number yet (stored as '0' or as an empty string)
            // match. This is the lookup for a document that has not been dispatched.
            final Cursor cursor = database.query("TAKE_DEBDISPHDR",
                    allDispatchHeader,
                    "_co = ? AND _branch = ?  AND (COLUMN_DISPATCHNO = '0' OR COLUMN_DISPATCHNO = '') AND _TXTP = ? AND _docno = ?",
                    new String[]{String.valueOf(psCO), String.valueOf(psBranch), String.valueOf(psTXTP), String.valueOf(psDOCNO)},
                    null, null, "_recid ASC");

            cursor.moveToFirst();

            // Only the first matching row is used
            if (!cursor.isAfterLast()) {
                psDEBDISPHDR = cursorToDEBDISPHDR(cursor);
                cursor.moveToNext();
            }
            // Make sure to close the cursor
            cursor.close();

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

        return psDEBDISPHDR;
    }

    public List<DEBDISPHDR> getDEBDISPHDRs(String psCO, String psBranch, String psSearch) {

        // The list is created before the query, so a failure returns an empty list rather than
        // null.
        List<DEBDISPHDR> lstDEBDISPHDR = new ArrayList<DEBDISPHDR>();

        try {

            if (database == null || !database.isOpen()) {
                open();
            }

            // This is the opposite filter to the document lookup: only headers that already have a
            // dispatch number are listed, newest first by _recid.
            final Cursor cursor = database.query("TAKE_DEBDISPHDR",
                    allDispatchHeader, "_co = ? AND _branch = ?  AND ("
                            + "COLUMN_DISPATCHNO <> '0' AND COLUMN_DISPATCHNO <> '')  AND (_docno LIKE ? OR COLUMN_DISPATCHNO LIKE ?)"
                    , new String[]{String.valueOf(psCO), String.valueOf(psBranch), "%" + psSearch + "%", "%" + psSearch + "%"},
                    null, null, "_recid DESC");

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                DEBDISPHDR psDEBDISPHDR = cursorToDEBDISPHDR(cursor);
                lstDEBDISPHDR.add(psDEBDISPHDR);
                cursor.moveToNext();
            }
            // Make sure to close the cursor
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return lstDEBDISPHDR;
    }

    public boolean clearDEBDISPDETs() {

        boolean lResult = false;
        int lRowCount = 0;

        try {

            if (database == null || !database.isOpen()) {
                open();
            }
            // Deletes every row, with no WHERE clause.
            lRowCount = database.delete("TAKE_DEBDISPHDR", null,
                    null);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

        // Returns true only when at least one row was removed. An empty table gives false, just
        // like a failure does.
        return lRowCount > 0 ? true : lResult;
    }

    public void deleteDEBDISPDET(String psCO, String psBranch, String psTXTP, String psDOCNO) {

        try {

            if (database == null || !database.isOpen()) {
                open();
            }

            // Removes all detail lines of one document in one call, whatever their dispatch
            // number.
            database.delete("TAKE_DEBDISPDET", "_co=? AND "
                    + "_branch=? AND "
                    + "_TXTP=? AND "
                    + "_docno=? ",
                    new String[]{String.valueOf(psCO), String.valueOf(psBranch), String.valueOf(psTXTP), String.valueOf(psDOCNO)});

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    public void deleteDEBDISPDET(String psCO, String psBranch, String psDispatchNo) {

        try {

            if (database == null || !database.isOpen()) {
                open();
            }

            // The dispatch number is compared as bound text, so it must match the stored form
            // exactly.
            database.delete("TAKE_DEBDISPDET", "_co=? AND "
                    + "_branch=? AND "
                    + "COLUMN_DISPATCHNO=?  ",
                    new String[]{String.valueOf(psCO), String.valueOf(psBranch), String.valueOf(psDispatchNo)});

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }


    // DEBDISPHDR - End


    // DEBDISPDET - Start

    public boolean checkDEBDISPDET(DEBDISPDET psDEBDISPDET) {

        boolean lResult = false;

        try {

            if (database == null || !database.isOpen()) {
                open();
            }

            if (psDEBDISPDET != null) {
                // Identifies a detail line by company, branch, stock code, link code, type and
                // document number. The dispatch number is ignored, so dispatched and undispatched
                // copies both count.
                Cursor cursor = database.query("TAKE_DEBDISPDET",
                        allDispatchDetail,
                        "_co= ? AND "
                                + "_branch= ? AND "
                                + "_STOCKCODE= ? AND "
                                + "_LINKCODE= ? AND "
                                + "_TXTP= ? AND "
                                + "_docno= ? ",
                        new String[]{String.valueOf(psDEBDISPDET.CO), String.valueOf(psDEBDISPDET.BRANCH),
                                String.valueOf(psDEBDISPDET.STOCKCODE), String.valueOf(psDEBDISPDET.LINKCODE),
                                String.valueOf(psDEBDISPDET.TXTP), String.valueOf(psDEBDISPDET.DOCNO)},
                        null, null, null);

                // Only the presence of rows matters. Any count above zero, including duplicates,
                // gives true.
                if (cursor.getCount() > 0) {
                    lResult = true;
                }

                cursor.close();
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

        return lResult;
    }

    public boolean checkDEBDISPDET_Generic(DEBDISPDET psDEBDISPDET) {

        boolean lResult = false;

        try {

            if (database == null || !database.isOpen()) {
                open();
            }

            if (psDEBDISPDET != null) {
                // Same key as checkDEBDISPDET, limited to lines not yet dispatched ('0' or empty
                // dispatch number).
                Cursor cursor = database.query("TAKE_DEBDISPDET",
                        allDispatchDetail,
                        "_co= ? AND "
                                + "_branch= ? AND "
                                + "_STOCKCODE= ? AND "
                                + "_LINKCODE= ? AND "
                                + "_TXTP= ? AND "
                                + "_docno= ? "
                                + " AND (COLUMN_DISPATCHNO = '0' OR COLUMN_DISPATCHNO = '')",
                        new String[]{String.valueOf(psDEBDISPDET.CO), String.valueOf(psDEBDISPDET.BRANCH),
                                String.valueOf(psDEBDISPDET.STOCKCODE), String.valueOf(psDEBDISPDET.LINKCODE),
                                String.valueOf(psDEBDISPDET.TXTP), String.valueOf(psDEBDISPDET.DOCNO)},
                        null, null, null);

                if (cursor.getCount() > 0) {
                    lResult = true;
                }

                cursor.close();
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

        return lResult;
    }

    public boolean createDEBDISPDET(DEBDISPDET psDEBDISPDET) {

        boolean lResult = false;

        try {

            if (database == null || !database.isOpen()) {
                open();
            }

            if (psDEBDISPDET != null) {

                ContentValues values = new ContentValues();

                values.put("_co", psDEBDISPDET.CO);
                values.put("_branch", psDEBDISPDET.BRANCH);
                values.put("_ACCOUNT", psDEBDISPDET.ACCOUNT);
                values.put("_TXTP", psDEBDISPDET.TXTP);
                values.put("_docno", psDEBDISPDET.DOCNO);
                values.put("COLUMN_DISPATCHNO", psDEBDISPDET.DISPATCHNO);
                values.put("_LINENO", psDEBDISPDET.LINENO);
                values.put("_STOCKCODE", psDEBDISPDET.STOCKCODE);
                values.put("_LINKCODE", psDEBDISPDET.LINKCODE);

                values.put("_DESCRIPTION1", psDEBDISPDET.DESCRIPTION1);
                values.put("_DESCRIPTION2", psDEBDISPDET.DESCRIPTION2);
                values.put("COLUMN_TILEITEM", psDEBDISPDET.TILEITEM);
                values.put("_SQMBOX", psDEBDISPDET.SQMBOX);

                values.put("_QUANTITY", psDEBDISPDET.QUANTITY);
                values.put("_WEIGHT", psDEBDISPDET.WEIGHT);
                values.put("_NOOFBOX", psDEBDISPDET.NOOFBOX);
                values.put("_UNITS", psDEBDISPDET.UNITS);
                values.put("_WH", psDEBDISPDET.WH);

                values.put("COLUMN_INVQTY", psDEBDISPDET.INVQTY);
                values.put("_DISPATCHQTY", psDEBDISPDET.DISPATCHQTY);
                values.put("_DISPATCHBALANCE", psDEBDISPDET.DISPATCHBALANCE);

                // insert returns -1 on failure, so anything above zero counts as success.
                long insertId = database.insert("TAKE_DEBDISPDET", null, values);

                if (insertId > 0) {
                    lResult = true;
                }
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return lResult;
    }

    /**
     * Inserts all lines in one transaction, so they are written together instead of committing one
     * by one.
     */
    public void createDEBDISPDET(List<DEBDISPDET> psLisDebDispdets) {

        try {

            if (database == null || !database.isOpen()) {
                open();
            }

            database.beginTransaction();

            // A null list throws here and is caught below, after the transaction has begun.
            for (DEBDISPDET psDEBDISPDET : psLisDebDispdets) {
                // Each row has its own try, so a bad row is skipped and the rest are still
                // inserted and committed. A null list element is skipped the same way.
                try {

                    ContentValues values = new ContentValues();

                    values.put("_co", psDEBDISPDET.CO);
                    values.put("_branch", psDEBDISPDET.BRANCH);
                    values.put("_ACCOUNT", psDEBDISPDET.ACCOUNT);
                    values.put("_TXTP", psDEBDISPDET.TXTP);
                    values.put("_docno", psDEBDISPDET.DOCNO);
                    values.put("COLUMN_DISPATCHNO", psDEBDISPDET.DISPATCHNO);
                    values.put("_LINENO", psDEBDISPDET.LINENO);
                    values.put("_STOCKCODE", psDEBDISPDET.STOCKCODE);
                    values.put("_LINKCODE", psDEBDISPDET.LINKCODE);

                    values.put("_DESCRIPTION1", psDEBDISPDET.DESCRIPTION1);
                    values.put("_DESCRIPTION2", psDEBDISPDET.DESCRIPTION2);
                    values.put("COLUMN_TILEITEM", psDEBDISPDET.TILEITEM);
                    values.put("_SQMBOX", psDEBDISPDET.SQMBOX);

                    values.put("_QUANTITY", psDEBDISPDET.QUANTITY);
                    values.put("_WEIGHT", psDEBDISPDET.WEIGHT);
                    values.put("_NOOFBOX", psDEBDISPDET.NOOFBOX);
                    values.put("_UNITS", psDEBDISPDET.UNITS);
                    values.put("_WH", psDEBDISPDET.WH);

                    values.put("COLUMN_INVQTY", psDEBDISPDET.INVQTY);
                    values.put("_DISPATCHQTY", psDEBDISPDET.DISPATCHQTY);
                    values.put("_DISPATCHBALANCE", psDEBDISPDET.DISPATCHBALANCE);

                    // The row id is not checked here; a row rejected by insert is silently left
                    // out.
                    database.insert("TAKE_DEBDISPDET", null, values);

                } catch (Exception ex) {
                    ex.fillInStackTrace();
                }
            }

            // The transaction is marked successful after the loop, even if some rows were skipped.
            // If an exception occurs outside the per-row try, endTransaction is not reached.
            database.setTransactionSuccessful();
            database.endTransaction();

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    // DEBDISPDET - End

}
