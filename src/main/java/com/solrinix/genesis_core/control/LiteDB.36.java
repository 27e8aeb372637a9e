package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.DeliveryTrip;
import com.solrinix.genesis_core.model.DeliveryTripDetl;
import com.solrinix.genesis_core.model.DeliveryTripRetn;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Local SQLite access for delivery trip sheets. Covers the sheet heads, their detail lines and the
 * return lines. Every public method opens the database on demand. Every public method swallows
 * exceptions, so callers see an empty list, null or false instead of an error.
 */
public class LiteDB {

    private SQLiteDatabase database;

    public List<DeliveryTrip> getDELTripSheetHead(String co, String branch) {
        List<DeliveryTrip> list = new ArrayList<>();
        try {
            // The connection is reopened whenever it is null or has been closed, so callers never
            // have to open it first.
            if (database == null || !database.isOpen()) {
                open();
            }
            Cursor cursor = this.database.query("DELTripSheetHead", allDELTripSheetHead,
                    "_co=? AND _branch=? ",
                    new String[] { String.valueOf(co), String.valueOf(branch) }, null, null, null);
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // adds nothing and an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(cursorToDELTripSheetHead(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            // The exception is swallowed here, and a failed query returns whatever had been
            // collected so far.
            e.fillInStackTrace();
        }
        return list;
    }

    /**
     * Looks up one head by its sheet number within a company and branch. It returns null when no
     * row matches or the query fails.
     */
    public DeliveryTrip getDELTripSheetHead(String co, String branch, String sheetNo) {
        DeliveryTrip trip = null;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            Cursor cursor = this.database.query("DELTripSheetHead", allDELTripSheetHead,
                    "_co=? AND _branch=? AND COLUMN_SheetNo=? ",
                    new String[] { String.valueOf(co), String.valueOf(branch), String.valueOf(sheetNo) },
                    null, null, null);
            cursor.moveToFirst();
            // If several rows share this key, only the first one returned is used.
            if (!cursor.isAfterLast()) {
                trip = cursorToDELTripSheetHead(cursor);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return trip;
    }

    /**
     * Removes every detail line of every company, branch and sheet.
     */
    public void clearDeliveryTripDetl() {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            this.database.delete("DELTripSheetDetl", null, null);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Removes the single detail line identified by the five-field key. Nothing happens if no row
     * matches.
     */
    public void deleteDeliveryTripDetl(String co, String branch, String sheetNo, String txtp, String docNo) {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            this.database.delete("DELTripSheetDetl",
                    "_co=? AND _branch=? AND COLUMN_SheetNo=?  AND _TXTP=?  AND _docno=? ",
                    new String[] { String.valueOf(co), String.valueOf(branch), String.valueOf(sheetNo),
                            String.valueOf(txtp), String.valueOf(docNo) });
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Removes all detail lines belonging to one sheet.
     */
    public void deleteDeliveryTripDetl(String co, String branch, String sheetNo) {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            this.database.delete("DELTripSheetDetl",
                    "_co=? AND _branch=? AND COLUMN_SheetNo=? ",
                    new String[] { String.valueOf(co), String.valueOf(branch), String.valueOf(sheetNo) });
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Returns true when at least one detail line with this five-field key exists. Returns false
     * for a null argument or on any query error.
     */
    public boolean checkDeliveryTripDetl(DeliveryTripDetl detl) {
        boolean result = false;
        if (detl != null) {
            try {
                if (database == null || !database.isOpen()) {
                    open();
                }
                Cursor cursor = this.database.query("DELTripSheetDetl", allDeliveryTripDetl,
                        "_co=? AND _branch=? AND COLUMN_SheetNo=? AND _TXTP=? AND _docno=? ",
                        new String[] { String.valueOf(detl.CO), String.valueOf(detl.BRANCH),
                                String.valueOf(detl.SHEETNO), String.valueOf(detl.TXTP), String.valueOf(detl.DOCNO) },
                        null, null, null);
                // getCount needs no cursor movement, so the check reads only the row count.
                if (cursor.getCount() > 0) {
                    result = true;
                }
                cursor.close();
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }
        return result;
    }

    /**
     * Inserts one detail line and returns true only if SQLite assigned it a row id. A null
     * argument still opens the database but inserts nothing and returns false.
     */
    public boolean createDeliveryTripDetl(DeliveryTripDetl detl) {
        boolean result = false;
        try {
            Date date = new Date();
            if (database == null || !database.isOpen()) {
                open();
            }
            if (detl != null) {
                ContentValues values = new ContentValues();
                values.put("_co", detl.CO);
                values.put("_branch", detl.BRANCH);
                values.put("COLUMN_SheetNo", detl.SHEETNO);
                values.put("COLUMN_DropOffKM", detl.DropOffKM);
                values.put("COLUMN_DISPATCHNO", detl.DISPATCHNO);
                // The boolean is stored as "Y"/"N" text, which cursorToDeliveryTripDetl turns back
                // into true only for "Y".
                values.put("COLUMN_CHECKED", detl.Checked ? "Y" : "N");
                values.put("COLUMN_Seqno", detl.SEQNO);
                values.put("_TXTP", detl.TXTP);
                values.put("_docno", detl.DOCNO);
                values.put("COLUMN_RecipientDate", detl.RecipientDate);
                values.put("COLUMN_RecipientTime", detl.RecipientTime);
                values.put("COLUMN_RecipientName", detl.RecipientName);
                values.put("_STATUS", detl.STATUS);
                values.put("COLUMN_Comments", detl.COMMENT);
                values.put("COLUMN_TXTP_DESC", detl.TXTP_DESC);
                values.put("_ACCOUNT", detl.ACCOUNT);
                values.put("_name", detl.NAME);
                values.put("COLUMN_DISPDATE", detl.DISPDATE);
                values.put("_ADDRESS1", detl.ADDRESS1);
                values.put("_ADDRESS2", detl.ADDRESS2);
                values.put("_ADDRESS3", detl.ADDRESS3);
                values.put("_ADDRESS4", detl.ADDRESS4);
                values.put("_POSTALCODE", detl.POSTCODE);
                values.put("_NOTES", detl.NOTES);
                values.put("_WH", detl.WH);
                values.put("COLUMN_IBTNO", detl.IBTNO);
                values.put("COLUMN_FROMBRANCH", detl.FROMBRANCH);
                values.put("COLUMN_TOBRANCH", detl.TOBRANCH);
                values.put("_DETAILLINES", detl.DETAILLINES);
                // _DTO is stamped with the time of this write on every insert and update, whatever
                // value the model holds.
                values.put("_DTO", Utils.dateFullFormat.format(date));
                // insert returns -1 when the row cannot be written, so only a positive row id
                // counts as success.
                if (this.database.insert("DELTripSheetDetl", null, values) > 0L) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return result;
    }

    /**
     * Inserts many detail lines in one transaction. Returns false only if the transaction itself
     * fails, for example when the list is null.
     */
    public boolean createDeliveryTripDetl(List<DeliveryTripDetl> list) {
        try {
            // One timestamp is taken per batch, so every row inserted in this call gets the same
            // _DTO value.
            Date date = new Date();
            if (database == null || !database.isOpen()) {
                open();
            }
            // Running all inserts in one transaction keeps the batch from committing each row
            // separately.
            this.database.beginTransaction();
            for (DeliveryTripDetl detl : list) {
                // a failing row is skipped, the rest of the batch is still committed
                try {
                    ContentValues values = new ContentValues();
                    values.put("_co", detl.CO);
                    values.put("_branch", detl.BRANCH);
                    values.put("COLUMN_SheetNo", detl.SHEETNO);
                    values.put("COLUMN_DropOffKM", detl.DropOffKM);
                    values.put("COLUMN_DISPATCHNO", detl.DISPATCHNO);
                    values.put("COLUMN_CHECKED", detl.Checked ? "Y" : "N");
                    values.put("COLUMN_Seqno", detl.SEQNO);
                    values.put("_TXTP", detl.TXTP);
                    values.put("_docno", detl.DOCNO);
                    values.put("COLUMN_RecipientDate", detl.RecipientDate);
                    values.put("COLUMN_RecipientTime", detl.RecipientTime);
                    values.put("COLUMN_RecipientName", detl.RecipientName);
                    values.put("_STATUS", detl.STATUS);
                    values.put("COLUMN_Comments", detl.COMMENT);
                    values.put("COLUMN_TXTP_DESC", detl.TXTP_DESC);
                    values.put("_ACCOUNT", detl.ACCOUNT);
                    values.put("_name", detl.NAME);
                    values.put("COLUMN_DISPDATE", detl.DISPDATE);
                    values.put("_ADDRESS1", detl.ADDRESS1);
                    values.put("_ADDRESS2", detl.ADDRESS2);
                    values.put("_ADDRESS3", detl.ADDRESS3);
                    values.put("_ADDRESS4", detl.ADDRESS4);
                    values.put("_POSTALCODE", detl.POSTCODE);
                    values.put("_NOTES", detl.NOTES);
                    values.put("_WH", detl.WH);
                    values.put("COLUMN_IBTNO", detl.IBTNO);
                    values.put("COLUMN_FROMBRANCH", detl.FROMBRANCH);
                    values.put("COLUMN_TOBRANCH", detl.TOBRANCH);
                    values.put("_DETAILLINES", detl.DETAILLINES);
                    values.put("_DTO", Utils.dateFullFormat.format(date));
                    this.database.insert("DELTripSheetDetl", null, values);
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
            }
            // The batch is committed even if some rows failed. The true result means only that the
            // transaction completed, not that every row was inserted.
            this.database.setTransactionSuccessful();
            this.database.endTransaction();
            return true;
        } catch (Exception e) {
            e.fillInStackTrace();
            return false;
        }
    }

    /**
     * Returns false for a null argument, when the update changes no row, or on any error.
     */
    public boolean updateDeliveryTripDetl(DeliveryTripDetl detl) {
        boolean result = false;
        if (detl != null) {
            try {
                Date date = new Date();
                if (database == null || !database.isOpen()) {
                    open();
                }
                // This is an upsert keyed on co, branch, sheet number, TXTP and docno. An existing
                // row is overwritten in place; a missing row is inserted, and the insert's result
                // is returned.
                if (checkDeliveryTripDetl(detl)) {
                    ContentValues values = new ContentValues();
                    values.put("_co", detl.CO);
                    values.put("_branch", detl.BRANCH);
                    values.put("COLUMN_SheetNo", detl.SHEETNO);
                    values.put("COLUMN_DropOffKM", detl.DropOffKM);
                    values.put("COLUMN_DISPATCHNO", detl.DISPATCHNO);
                    values.put("COLUMN_CHECKED", detl.Checked ? "Y" : "N");
                    values.put("COLUMN_Seqno", detl.SEQNO);
                    values.put("_TXTP", detl.TXTP);
                    values.put("_docno", detl.DOCNO);
                    values.put("COLUMN_RecipientDate", detl.RecipientDate);
                    values.put("COLUMN_RecipientTime", detl.RecipientTime);
                    values.put("COLUMN_RecipientName", detl.RecipientName);
                    values.put("_STATUS", detl.STATUS);
                    values.put("COLUMN_Comments", detl.COMMENT);
                    values.put("COLUMN_TXTP_DESC", detl.TXTP_DESC);
                    values.put("_ACCOUNT", detl.ACCOUNT);
                    values.put("_name", detl.NAME);
                    values.put("COLUMN_DISPDATE", detl.DISPDATE);
                    values.put("_ADDRESS1", detl.ADDRESS1);
                    values.put("_ADDRESS2", detl.ADDRESS2);
                    values.put("_ADDRESS3", detl.ADDRESS3);
                    values.put("_ADDRESS4", detl.ADDRESS4);
                    values.put("_POSTALCODE", detl.POSTCODE);
                    values.put("_NOTES", detl.NOTES);
                    values.put("_WH", detl.WH);
                    values.put("COLUMN_IBTNO", detl.IBTNO);
                    values.put("COLUMN_FROMBRANCH", detl.FROMBRANCH);
                    values.put("COLUMN_TOBRANCH", detl.TOBRANCH);
                    values.put("_DETAILLINES", detl.DETAILLINES);
                    values.put("_DTO", Utils.dateFullFormat.format(date));
                    // The WHERE clause must use the same five-field key as checkDeliveryTripDetl,
                    // or the existence check and the update could disagree about which row is
                    // meant. The key columns are also rewritten, with the values they already
                    // hold.
                    if (this.database.update("DELTripSheetDetl", values,
                            "_co=? AND _branch=? AND COLUMN_SheetNo=? AND _TXTP=? AND _docno=? ",
                            new String[] { String.valueOf(detl.CO), String.valueOf(detl.BRANCH),
                                    String.valueOf(detl.SHEETNO), String.valueOf(detl.TXTP),
                                    String.valueOf(detl.DOCNO) }) > 0) {
                        result = true;
                    }
                } else {
                    result = createDeliveryTripDetl(detl);
                }
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }
        return result;
    }

    /**
     * Maps the current cursor row to a model. The column names must match those written by the
     * insert and update methods.
     */
    private DeliveryTripDetl cursorToDeliveryTripDetl(Cursor cursor) {
        DeliveryTripDetl detl = new DeliveryTripDetl();
        detl.recID = Utils.getCursorINT(cursor, "_recid");
        detl.CO = Utils.getCursorString(cursor, "_co");
        detl.BRANCH = Utils.getCursorString(cursor, "_branch");
        detl.SHEETNO = Utils.getCursorString(cursor, "COLUMN_SheetNo");
        detl.STATUS = Utils.getCursorString(cursor, "_STATUS");
        detl.COMMENT = Utils.getCursorString(cursor, "COLUMN_Comments");
        detl.DropOffKM = Utils.getCursorINT(cursor, "COLUMN_DropOffKM");
        detl.DISPATCHNO = Utils.getCursorINT(cursor, "COLUMN_DISPATCHNO");
        detl.SEQNO = Utils.getCursorINT(cursor, "COLUMN_Seqno");
        detl.TXTP = Utils.getCursorString(cursor, "_TXTP");
        detl.DOCNO = Utils.getCursorString(cursor, "_docno");
        detl.RecipientDate = Utils.getCursorString(cursor, "COLUMN_RecipientDate");
        detl.RecipientTime = Utils.getCursorString(cursor, "COLUMN_RecipientTime");
        detl.RecipientName = Utils.getCursorString(cursor, "COLUMN_RecipientName");
        detl.TXTP_DESC = Utils.getCursorString(cursor, "COLUMN_TXTP_DESC");
        detl.ACCOUNT = Utils.getCursorString(cursor, "_ACCOUNT");
        detl.NAME = Utils.getCursorString(cursor, "_name");
        detl.DISPDATE = Utils.getCursorString(cursor, "COLUMN_DISPDATE");
        detl.ADDRESS1 = Utils.getCursorString(cursor, "_ADDRESS1");
        detl.ADDRESS2 = Utils.getCursorString(cursor, "_ADDRESS2");
        detl.ADDRESS3 = Utils.getCursorString(cursor, "_ADDRESS3");
        detl.ADDRESS4 = Utils.getCursorString(cursor, "_ADDRESS4");
        detl.POSTCODE = Utils.getCursorString(cursor, "_POSTALCODE");
        detl.NOTES = Utils.getCursorString(cursor, "_NOTES");
        detl.WH = Utils.getCursorString(cursor, "_WH");
        detl.IBTNO = Utils.getCursorString(cursor, "COLUMN_IBTNO");
        detl.FROMBRANCH = Utils.getCursorString(cursor, "COLUMN_FROMBRANCH");
        detl.TOBRANCH = Utils.getCursorString(cursor, "COLUMN_TOBRANCH");
        detl.DETAILLINES = Utils.getCursorINT(cursor, "_DETAILLINES");
        // Checked is stored as "Y" or "N". Any other stored text reads back as false.
        detl.Checked = Utils.getCursorString(cursor, "COLUMN_CHECKED").equals("Y");
        return detl;
    }

    /**
     * Returns one page of detail lines for a sheet, optionally limited to the given statuses.
     */
    public List<DeliveryTripDetl> getDeliveryTripDetl(String co, String branch, String sheetNo, String[] statuses,
            int page, int pageSize) {
        List<DeliveryTripDetl> list = new ArrayList<>();
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            List<String> args = new ArrayList<>();
            // String.valueOf turns a null argument into the text "null", so a null key matches
            // rows holding that literal text, never SQL NULL. The same holds for every selection
            // argument in this class.
            args.add(String.valueOf(co));
            args.add(String.valueOf(branch));
            args.add(String.valueOf(sheetNo));
            StringBuilder statusList = new StringBuilder();
            // Each status gets its own ? placeholder and its own bound argument, appended after
            // co, branch and sheetNo, so the argument order matches the placeholder order in the
            // final SQL. An empty statuses array adds no IN clause, so rows of every status are
            // returned.
            for (String status : statuses) {
                if (statusList.length() > 0) {
                    statusList.append(",");
                }
                statusList.append("?");
                args.add(String.valueOf(status));
            }
            StringBuilder query = new StringBuilder();
            query.append(" SELECT *  ");
            query.append(" FROM DELTripSheetDetl");
            query.append(" WHERE  ");
            query.append("_co=? AND ");
            query.append("_branch");
            query.append("=? AND ");
            query.append("COLUMN_SheetNo");
            query.append("=? ");
            if (statusList.length() > 0) {
                query.append(" AND _STATUS IN (");
                query.append(statusList);
                query.append(") ");
            }
            // Paging needs a fixed order. Rows are sorted by sequence number, and rows that share
            // a sequence number put the highest _recid first.
            query.append(" ORDER BY COLUMN_Seqno ASC, _recid DESC");
            // page is 1-based; a pageSize of 0 or less returns all rows
            if (pageSize > 0) {
                query.append(" LIMIT ");
                // The offset is zero-based while page counts from 1, so page 3 with pageSize 20
                // gives LIMIT 40,20, which returns rows 41 to 60 of the ordered result.
                query.append((page - 1) * pageSize);
                query.append(",");
                query.append(pageSize);
            }
            // rawQuery is used because the IN list and the LIMIT clause are built at run time. All
            // user values still go through bound arguments.
            Cursor cursor = this.database.rawQuery(query.toString(), args.toArray(new String[0]));
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(cursorToDeliveryTripDetl(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return list;
    }

    /**
     * Returns every detail line of a sheet in the order SQLite yields them, with no sort applied.
     */
    public List<DeliveryTripDetl> getDeliveryTripDetl(String co, String branch, String sheetNo) {
        List<DeliveryTripDetl> list = new ArrayList<>();
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            Cursor cursor = this.database.query("DELTripSheetDetl", allDeliveryTripDetl,
                    "_co=? AND _branch=? AND COLUMN_SheetNo=? ",
                    new String[] { String.valueOf(co), String.valueOf(branch), String.valueOf(sheetNo) },
                    null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(cursorToDeliveryTripDetl(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return list;
    }

    /**
     * Looks up one detail line by the full five-field key. It returns null when none matches or
     * the query fails.
     */
    public DeliveryTripDetl getDeliveryTripDetl(String co, String branch, String sheetNo, String txtp, String docNo) {
        DeliveryTripDetl detl = null;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            Cursor cursor = this.database.query("DELTripSheetDetl", allDeliveryTripDetl,
                    "_co=? AND _branch=? AND COLUMN_SheetNo=? AND _TXTP=? AND _docno=? ",
                    new String[] { String.valueOf(co), String.valueOf(branch), String.valueOf(sheetNo),
                            String.valueOf(txtp), String.valueOf(docNo) },
                    null, null, null);
            cursor.moveToFirst();
            // Only the first matching row is mapped.
            if (!cursor.isAfterLast()) {
                detl = cursorToDeliveryTripDetl(cursor);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return detl;
    }

    /**
     * Removes every return line regardless of company, branch or sheet.
     */
    public void clearDeliveryTripReturn() {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            this.database.delete("DELTripSheetReturn", null, null);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Removes the single return line identified by the five-field key.
     */
    public void deleteDeliveryTripReturn(String co, String branch, String sheetNo, String txtp, String docNo) {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            this.database.delete("DELTripSheetReturn",
                    "_co=? AND _branch=? AND COLUMN_SheetNo=?  AND _TXTP=?  AND _docno=? ",
                    new String[] { String.valueOf(co), String.valueOf(branch), String.valueOf(sheetNo),
                            String.valueOf(txtp), String.valueOf(docNo) });
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Removes all return lines belonging to one sheet.
     */
    public void deleteDeliveryTripReturn(String co, String branch, String sheetNo) {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            this.database.delete("DELTripSheetReturn",
                    "_co=? AND _branch=? AND COLUMN_SheetNo=? ",
                    new String[] { String.valueOf(co), String.valueOf(branch), String.valueOf(sheetNo) });
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Works like checkDeliveryTripDetl but against the return table. It returns false for a null
     * argument or on error.
     */
    public boolean checkDeliveryTripReturn(DeliveryTripRetn retn) {
        boolean result = false;
        if (retn != null) {
            try {
                if (database == null || !database.isOpen()) {
                    open();
                }
                Cursor cursor = this.database.query("DELTripSheetReturn", allDeliveryTripReturn,
                        "_co=? AND _branch=? AND COLUMN_SheetNo=? AND _TXTP=? AND _docno=? ",
                        new String[] { String.valueOf(retn.CO), String.valueOf(retn.BRANCH),
                                String.valueOf(retn.SHEETNO), String.valueOf(retn.TXTP), String.valueOf(retn.DOCNO) },
                        null, null, null);
                if (cursor.getCount() > 0) {
                    result = true;
                }
                cursor.close();
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }
        return result;
    }

    /**
     * Return lines use the same columns as detail lines, so this mapping must change together with
     * createDeliveryTripDetl. A null argument returns false without inserting.
     */
    public boolean createDeliveryTripReturn(DeliveryTripRetn retn) {
        boolean result = false;
        try {
            Date date = new Date();
            if (database == null || !database.isOpen()) {
                open();
            }
            if (retn != null) {
                ContentValues values = new ContentValues();
                values.put("_co", retn.CO);
                values.put("_branch", retn.BRANCH);
                values.put("COLUMN_SheetNo", retn.SHEETNO);
                values.put("COLUMN_DropOffKM", retn.DropOffKM);
                values.put("COLUMN_DISPATCHNO", retn.DISPATCHNO);
                values.put("COLUMN_CHECKED", retn.Checked ? "Y" : "N");
                values.put("COLUMN_Seqno", retn.SEQNO);
                values.put("_TXTP", retn.TXTP);
                values.put("_docno", retn.DOCNO);
                values.put("COLUMN_RecipientDate", retn.RecipientDate);
                values.put("COLUMN_RecipientTime", retn.RecipientTime);
                values.put("COLUMN_RecipientName", retn.RecipientName);
                values.put("_STATUS", retn.STATUS);
                values.put("COLUMN_Comments", retn.COMMENT);
                values.put("COLUMN_TXTP_DESC", retn.TXTP_DESC);
                values.put("_ACCOUNT", retn.ACCOUNT);
                values.put("_name", retn.NAME);
                values.put("COLUMN_DISPDATE", retn.DISPDATE);
                values.put("_ADDRESS1", retn.ADDRESS1);
                values.put("_ADDRESS2", retn.ADDRESS2);
                values.put("_ADDRESS3", retn.ADDRESS3);
                values.put("_ADDRESS4", retn.ADDRESS4);
                values.put("_POSTALCODE", retn.POSTCODE);
                values.put("_NOTES", retn.NOTES);
                values.put("_WH", retn.WH);
                values.put("COLUMN_IBTNO", retn.IBTNO);
                values.put("COLUMN_FROMBRANCH", retn.FROMBRANCH);
                values.put("COLUMN_TOBRANCH", retn.TOBRANCH);
                values.put("_DETAILLINES", retn.DETAILLINES);
                values.put("_DTO", Utils.dateFullFormat.format(date));
                // As with detail lines, a row id of -1 signals a failed insert.
                if (this.database.insert("DELTripSheetReturn", null, values) > 0L) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return result;
    }
}
