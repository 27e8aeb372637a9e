package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.DeliveryTripImage;
import com.solrinix.genesis_core.model.DeliveryTripRetn;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LiteDB {
    private SQLiteDatabase database;

    public int TOTAL_RECORDS = 0;
    public int TOTAL_PAGES = 0;
    public int PAGE_NUM = 0;
    public int PAGE_POS = 0;

    /**
     * Bulk-inserts return rows stamped with the time of the call. Returns true once the
     * transaction commits, and false if the list is null or the transaction cannot be started.
     */
    public boolean createDeliveryTripReturn(List<DeliveryTripRetn> delList) {
        boolean completed = false;
        try {
            Date CDTI = new Date();

            if (database == null || !database.isOpen()) {
                open();
            }

            database.beginTransaction();

            // Each row is inserted on its own inside one transaction. A failing row is skipped, so
            // the batch still commits and true can be returned even if some rows are missing.
            for (DeliveryTripRetn item: delList) {
                try{
                    ContentValues cvData = new ContentValues();
                    cvData.put("_co", item.CO);
                    cvData.put("_branch", item.BRANCH);
                    cvData.put("COLUMN_SheetNo", item.SHEETNO);
                    cvData.put("COLUMN_CHECKED", (item.Checked ? "Y" : "N"));
                    cvData.put("COLUMN_DropOffKM", item.DropOffKM);
                    cvData.put("COLUMN_DISPATCHNO", item.DISPATCHNO);
                    cvData.put("COLUMN_Seqno", item.SEQNO);
                    cvData.put("_TXTP", item.TXTP);
                    cvData.put("_docno", item.DOCNO);
                    cvData.put("COLUMN_RecipientDate", item.RecipientDate);
                    cvData.put("COLUMN_RecipientTime", item.RecipientTime);
                    cvData.put("COLUMN_RecipientName", item.RecipientName);
                    cvData.put("_STATUS", item.STATUS);
                    cvData.put("COLUMN_Comments",item.COMMENT);
                    cvData.put("COLUMN_TXTP_DESC",item.TXTP_DESC);
                    cvData.put("_ACCOUNT",item.ACCOUNT);
                    cvData.put("_name",item.NAME);
                    cvData.put("COLUMN_DISPDATE",item.DISPDATE);
                    cvData.put("_ADDRESS1",item.ADDRESS1);
                    cvData.put("_ADDRESS2",item.ADDRESS2);
                    cvData.put("_ADDRESS3",item.ADDRESS3);
                    cvData.put("_ADDRESS4",item.ADDRESS4);
                    cvData.put("_POSTALCODE",item.POSTCODE);
                    cvData.put("_NOTES",item.NOTES);
                    cvData.put("_WH",item.WH);
                    cvData.put("COLUMN_IBTNO",item.IBTNO);
                    cvData.put("COLUMN_FROMBRANCH",item.FROMBRANCH);
                    cvData.put("COLUMN_TOBRANCH",item.TOBRANCH);
                    cvData.put("_DETAILLINES",item.DETAILLINES);
                    // Every row in the batch gets the same _DTO timestamp, taken once before the
                    // loop.
                    cvData.put("_DTO", Utils.dateFullFormat.format(CDTI));

                    database.insert("DELTripSheetReturn", null, cvData);
                } catch (Exception ex) {
                    ex.fillInStackTrace();
                }
            }

            // endTransaction is reached only on this path. If anything before it throws, the
            // transaction stays open on the connection.
            database.setTransactionSuccessful();
            database.endTransaction();

            completed = true;
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return completed;
    }

    /**
     * Updates the row matching company, branch, sheet, _TXTP and _docno when
     * checkDeliveryTripReturn finds one. Otherwise the record is passed to
     * createDeliveryTripReturn. Returns false for null input or when no row is changed.
     */
    public boolean updateDeliveryTripReturn(DeliveryTripRetn delData) {
        boolean completed = false;
        try {
            if (delData != null) {
                Date CDTI = new Date();

                if (database == null || !database.isOpen()) {
                    open();
                 }

                if (checkDeliveryTripReturn(delData)) {
                    ContentValues cvData = new ContentValues();
                    cvData.put("_co", delData.CO);
                    cvData.put("_branch", delData.BRANCH);
                    cvData.put("COLUMN_CHECKED", (delData.Checked ? "Y" : "N"));
                    cvData.put("COLUMN_SheetNo", delData.SHEETNO);
                    cvData.put("COLUMN_DropOffKM", delData.DropOffKM);
                    cvData.put("COLUMN_DISPATCHNO", delData.DISPATCHNO);
                    cvData.put("COLUMN_Seqno", delData.SEQNO);
                    cvData.put("_TXTP", delData.TXTP);
                    cvData.put("_docno", delData.DOCNO);
                    cvData.put("COLUMN_RecipientDate", delData.RecipientDate);
                    cvData.put("COLUMN_RecipientTime", delData.RecipientTime);
                    cvData.put("COLUMN_RecipientName", delData.RecipientName);
                    cvData.put("_STATUS", delData.STATUS);
                    cvData.put("COLUMN_Comments",delData.COMMENT);
                    cvData.put("COLUMN_TXTP_DESC",delData.TXTP_DESC);
                    cvData.put("_ACCOUNT",delData.ACCOUNT);
                    cvData.put("_name",delData.NAME);
                    cvData.put("COLUMN_DISPDATE",delData.DISPDATE);
                    cvData.put("_ADDRESS1",delData.ADDRESS1);
                    cvData.put("_ADDRESS2",delData.ADDRESS2);
                    cvData.put("_ADDRESS3",delData.ADDRESS3);
                    cvData.put("_ADDRESS4",delData.ADDRESS4);
                    cvData.put("_POSTALCODE",delData.POSTCODE);
                    cvData.put("_NOTES",delData.NOTES);
                    cvData.put("_WH",delData.WH);
                    cvData.put("COLUMN_IBTNO",delData.IBTNO);
                    cvData.put("COLUMN_FROMBRANCH",delData.FROMBRANCH);
                    cvData.put("COLUMN_TOBRANCH",delData.TOBRANCH);
                    cvData.put("_DETAILLINES",delData.DETAILLINES);
                    cvData.put("_DTO", Utils.dateFullFormat.format(CDTI));

                    // These five columns act as the row key, so changing any of them in delData
                    // targets a different row.
                    if (database.update("DELTripSheetReturn", cvData,
                            "_co=? AND _branch=? AND COLUMN_SheetNo=? AND _TXTP=? AND _docno=? ",
                            new String[] { String.valueOf(delData.CO), String.valueOf(delData.BRANCH),
                                    String.valueOf(delData.SHEETNO), String.valueOf(delData.TXTP),
                                    String.valueOf(delData.DOCNO) }) > 0) {
                        completed = true;
                    }
                } else {
                    completed = createDeliveryTripReturn(delData);
                }
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

        return completed;
    }

    private DeliveryTripRetn cursorToDeliveryTripReturn(Cursor cursor) {
        DeliveryTripRetn delData = new DeliveryTripRetn();
        // Columns are looked up by name, so the cursor must come from a projection that includes
        // every column read here.
        delData.recID = cursor.getInt(cursor.getColumnIndex("_recid"));
        delData.CO = cursor.getString(cursor.getColumnIndex("_co"));
        delData.BRANCH = cursor.getString(cursor.getColumnIndex("_branch"));
        delData.SHEETNO = cursor.getString(cursor.getColumnIndex("COLUMN_SheetNo"));
        delData.STATUS = cursor.getString(cursor.getColumnIndex("_STATUS"));
        delData.COMMENT = cursor.getString(cursor.getColumnIndex("COLUMN_Comments"));
        delData.DropOffKM = cursor.getInt(cursor.getColumnIndex("COLUMN_DropOffKM"));
        delData.DISPATCHNO = cursor.getInt(cursor.getColumnIndex("COLUMN_DISPATCHNO"));
        delData.SEQNO = cursor.getInt(cursor.getColumnIndex("COLUMN_Seqno"));
        delData.TXTP = cursor.getString(cursor.getColumnIndex("_TXTP"));
        delData.DOCNO = cursor.getString(cursor.getColumnIndex("_docno"));
        delData.RecipientDate = cursor.getString(cursor.getColumnIndex("COLUMN_RecipientDate"));
        delData.RecipientTime = cursor.getString(cursor.getColumnIndex("COLUMN_RecipientTime"));
        delData.RecipientName = cursor.getString(cursor.getColumnIndex("COLUMN_RecipientName"));
        delData.TXTP_DESC = Utils.getCursorString(cursor, "COLUMN_TXTP_DESC");
        delData.ACCOUNT = Utils.getCursorString(cursor, "_ACCOUNT");
        delData.NAME = Utils.getCursorString(cursor, "_name");
        delData.DISPDATE = Utils.getCursorString(cursor, "COLUMN_DISPDATE");
        delData.ADDRESS1 = Utils.getCursorString(cursor,"_ADDRESS1");
        delData.ADDRESS2 = Utils.getCursorString(cursor,"_ADDRESS2");
        delData.ADDRESS3 = Utils.getCursorString(cursor,"_ADDRESS3");
        delData.ADDRESS4 = Utils.getCursorString(cursor,"_ADDRESS4");
        delData.POSTCODE = Utils.getCursorString(cursor,"_POSTALCODE");
        delData.NOTES = Utils.getCursorString(cursor,"_NOTES");
        delData.WH = Utils.getCursorString(cursor,"_WH");
        delData.IBTNO = Utils.getCursorString(cursor,"COLUMN_IBTNO");
        delData.FROMBRANCH = Utils.getCursorString(cursor,"COLUMN_FROMBRANCH");
        delData.TOBRANCH = Utils.getCursorString(cursor,"COLUMN_TOBRANCH");
        delData.DETAILLINES = Utils.getCursorINT(cursor,"_DETAILLINES");
        // A stored value other than "Y" reads back as unchecked, which matches the Y/N encoding
        // used on write.
        delData.Checked = (Utils.getCursorString(cursor,"COLUMN_CHECKED").equals("Y"));
        return delData;
    }

    public List<DeliveryTripRetn> getDeliveryTripReturn(String co, String branch, String sheetNo) {
        List<DeliveryTripRetn> delList = new ArrayList<>();
        try {
            if (database == null || !database.isOpen()) {
                open();
            }

            Cursor cursor = database.query("DELTripSheetReturn",
                    allDeliveryTripReturn, "_co=? AND _branch=? AND COLUMN_SheetNo=? ",
                    new String[] { String.valueOf(co), String.valueOf(branch), String.valueOf(sheetNo) },
                    null, null, null);

            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // below runs zero times.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                DeliveryTripRetn delData  = cursorToDeliveryTripReturn(cursor);
                delList.add(delData);
                cursor.moveToNext();
            }
            cursor.close();
        }catch (Exception ex) {
            ex.fillInStackTrace();
        }

        return delList;
    }

    /**
     * Returns the first row matching all five key columns, or null when there is no match or the
     * query fails.
     */
    public DeliveryTripRetn getDeliveryTripReturn(String co, String branch, String sheetNo, String txtp, String docNo) {
        DeliveryTripRetn delData = null;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }

            Cursor cursor = database.query("DELTripSheetReturn",
                    allDeliveryTripReturn, "_co=? AND _branch=? AND COLUMN_SheetNo=? AND _TXTP=? AND _docno=? ",
                    new String[] { String.valueOf(co), String.valueOf(branch), String.valueOf(sheetNo),
                            String.valueOf(txtp), String.valueOf(docNo) },
                    null, null, null);

            cursor.moveToFirst();

            // Only the first match is read, even if duplicates exist for the same key.
            if (!cursor.isAfterLast()) {
                delData  = cursorToDeliveryTripReturn(cursor);
                cursor.moveToNext();
            }
            cursor.close();
        }catch (Exception ex) {
            ex.fillInStackTrace();
        }

        return delData;
    }

    /**
     * This projection is used by the image queries that go through database.query. Its order does
     * not matter because the mapper reads columns by name.
     */
    private final String[] allDeliveryTripImages = { "_recid", "_co", "_branch",
            "COLUMN_SheetNo", "_LINENO", "COLUMN_DISPATCHNO",
            "_GROUP", "COLUMN_ImageType", "COLUMN_ImageData",
            "_TXTP", "_docno", "_STATUS",
            "_NOTES", "_DTO" };

    /**
     * Deletes every row in DELTripSheetImages regardless of sheet.
     */
    public void clearDeliveryTripImages() {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            database.delete("DELTripSheetImages", null,
                    null);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * Removes the images of one document on a sheet. The five arguments must all match for a row
     * to go.
     */
    public void deleteDeliveryTripImages(String co, String branch, String sheetNo, String txtp, String docNo) {
        try {

            if (database == null || !database.isOpen()) {
                open();
            }

            database.delete("DELTripSheetImages",
                    "_co=? AND _branch=? AND COLUMN_SheetNo=?  AND _TXTP=?  AND _docno=? ",
                    new String[] { String.valueOf(co), String.valueOf(branch), String.valueOf(sheetNo),
                            String.valueOf(txtp), String.valueOf(docNo) });

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * Removes all images of a sheet across every document type and number.
     */
    public void deleteDeliveryTripImages(String co, String branch, String sheetNo) {
        try {

            if (database == null || !database.isOpen()) {
                open();
            }

            database.delete("DELTripSheetImages",
                    "_co=? AND _branch=? AND COLUMN_SheetNo=? ",
                    new String[] { String.valueOf(co), String.valueOf(branch), String.valueOf(sheetNo) });

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * Checks only whether a row with this record id exists. The other fields of delData are not
     * compared.
     */
    public boolean checkDeliveryTripImages(DeliveryTripImage delData) {
        boolean completed = false;
        try {
            if (delData != null) {
                if (database == null || !database.isOpen()) {
                    open();
                 }

                // recID is concatenated into the WHERE text rather than bound, so it must stay a
                // numeric field.
                Cursor cursor = database.query("DELTripSheetImages",
                        allDeliveryTripImages, "_recid='" + delData.recID + "' "
                        , null, null, null, null);

                if (cursor.getCount() > 0) {
                    completed = true;
                }
                cursor.close();
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

        return completed;
    }

    /**
     * Inserts a single image row. Returns true only when insert reports a positive row id, and
     * false for null input.
     */
    public boolean createDeliveryTripImages(DeliveryTripImage delData) {
        boolean completed = false;
        try {

            Date CDTI = new Date();

            if (database == null || !database.isOpen()) {
                open();
            }

            if (delData != null) {
                ContentValues cvData = new ContentValues();
                cvData.put("_co", delData.CO);
                cvData.put("_branch", delData.BRANCH);
                cvData.put("COLUMN_SheetNo", delData.SHEETNO);
                cvData.put("COLUMN_DISPATCHNO", delData.DISPATCHNO);
                cvData.put("_LINENO", delData.LINENO);
                cvData.put("_TXTP", delData.TXTP);
                cvData.put("_docno", delData.DOCNO);
                cvData.put("_GROUP", delData.GROUP);
                cvData.put("COLUMN_ImageType", delData.ImageType);
                cvData.put("COLUMN_ImageData", delData.ImageData);
                cvData.put("_STATUS", delData.STATUS);
                cvData.put("_NOTES", delData.NOTES);
                cvData.put("_DTO", Utils.dateFullFormat.format(CDTI));

                // insert returns -1 on failure, and that result stays false.
                if (database.insert("DELTripSheetImages", null, cvData) > 0) {
                    completed = true;
                 }
             }

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return completed;
    }

    /**
     * Batch insert with the same per-row skipping and single timestamp as the return batch above.
     */
    public boolean createDeliveryTripImages(List<DeliveryTripImage> delList) {
        boolean completed = false;
        try {
            Date CDTI = new Date();

            if (database == null || !database.isOpen()) {
                open();
            }

            database.beginTransaction();

            for (DeliveryTripImage item: delList) {
                try{
                    ContentValues cvData = new ContentValues();
                    cvData.put("_co", item.CO);
                    cvData.put("_branch", item.BRANCH);
                    cvData.put("COLUMN_SheetNo", item.SHEETNO);
                    cvData.put("COLUMN_DISPATCHNO", item.DISPATCHNO);
                    cvData.put("_LINENO", item.LINENO);
                    cvData.put("_TXTP", item.TXTP);
                    cvData.put("_docno", item.DOCNO);
                    cvData.put("_GROUP", item.GROUP);
                    cvData.put("COLUMN_ImageType", item.ImageType);
                    cvData.put("COLUMN_ImageData", item.ImageData);
                    cvData.put("_STATUS", item.STATUS);
                    cvData.put("_NOTES", item.NOTES);
                    cvData.put("_DTO", Utils.dateFullFormat.format(CDTI));

                    database.insert("DELTripSheetImages", null, cvData);
                } catch (Exception ex) {
                    ex.fillInStackTrace();
                }
            }

            database.setTransactionSuccessful();
            database.endTransaction();

            completed = true;
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return completed;
    }

    /**
     * Updates by record id when that id exists, otherwise inserts the image as a new row. A new
     * row gets a fresh id, so delData.recID is not kept.
     */
    public boolean updateDeliveryTripImages(DeliveryTripImage delData) {
        boolean completed = false;
        try {
            if (delData != null) {
                Date CDTI = new Date();

                if (database == null || !database.isOpen()) {
                    open();
                   }

                if (checkDeliveryTripImages(delData)) {

                    ContentValues cvData = new ContentValues();
                    cvData.put("_co", delData.CO);
                    cvData.put("_branch", delData.BRANCH);
                    cvData.put("COLUMN_SheetNo", delData.SHEETNO);
                    cvData.put("COLUMN_DISPATCHNO", delData.DISPATCHNO);
                    cvData.put("_LINENO", delData.LINENO);
                    cvData.put("_TXTP", delData.TXTP);
                    cvData.put("_docno", delData.DOCNO);
                    cvData.put("_GROUP", delData.GROUP);
                    cvData.put("COLUMN_ImageType", delData.ImageType);
                    cvData.put("COLUMN_ImageData", delData.ImageData);
                    cvData.put("_STATUS", delData.STATUS);
                    cvData.put("_NOTES", delData.NOTES);
                    cvData.put("_DTO", Utils.dateFullFormat.format(CDTI));

                    // Every column except _recid is overwritten, including the key columns, from
                    // delData.
                    if (database.update("DELTripSheetImages", cvData,
                            "_recid='" + delData.recID + "' "
                            , null) > 0) {
                        completed = true;
                    }
                } else {
                    completed = createDeliveryTripImages(delData);
                }
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

        return completed;
    }

    /**
     * Uses the Utils helpers for every column, including the BLOB image data.
     */
    private DeliveryTripImage cursorToDeliveryTripImage(Cursor cursor) {
        DeliveryTripImage delData = new DeliveryTripImage();
        delData.recID = Utils.getCursorINT(cursor, "_recid");
        delData.CO = Utils.getCursorString(cursor, "_co");
        delData.BRANCH = Utils.getCursorString(cursor, "_branch");
        delData.SHEETNO = Utils.getCursorString(cursor, "COLUMN_SheetNo");
        delData.DISPATCHNO = Utils.getCursorINT(cursor, "COLUMN_DISPATCHNO");
        delData.TXTP = Utils.getCursorString(cursor, "_TXTP");
        delData.DOCNO = Utils.getCursorString(cursor, "_docno");
        delData.LINENO = Utils.getCursorINT(cursor, "_LINENO");
        delData.STATUS = Utils.getCursorString(cursor, "_STATUS");
        delData.NOTES = Utils.getCursorString(cursor, "_NOTES");
        delData.ImageType = Utils.getCursorString(cursor, "COLUMN_ImageType");
        delData.ImageData = Utils.getCursorBLOB(cursor, "COLUMN_ImageData");
        delData.GROUP = Utils.getCursorString(cursor, "_GROUP");
        return delData;
    }

    public List<DeliveryTripImage> getDeliveryTripImages(String co, String branch, String sheetNo) {
        List<DeliveryTripImage> delList = new ArrayList<>();

        try {
            if (database == null || !database.isOpen()) {
                open();
             }

            Cursor cursor = database.query("DELTripSheetImages",
                    allDeliveryTripImages, "_co=? AND _branch=? AND COLUMN_SheetNo=? ",
                    new String[] { String.valueOf(co), String.valueOf(branch), String.valueOf(sheetNo) },
                    null, null, null);

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                DeliveryTripImage delData = cursorToDeliveryTripImage(cursor);
                delList.add(delData);
                cursor.moveToNext();
            }
            cursor.close();

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

        return delList;
    }

    /**
     * pgNum is 1-based, and a pgSize of 0 or less returns every matching row unpaged.
     */
    public List<DeliveryTripImage> getDeliveryTripImages(String co, String branch, String sheetNo, String txtp, String docNo, int pgNum, int pgSize) {
        List<DeliveryTripImage> delList = new ArrayList<>();
        try {
            if (database == null || !database.isOpen()) {
                open();
             }

            // These public counters are reset on every call and describe only the most recent
            // paged query. With pgSize of 0 or less they stay 0, apart from PAGE_NUM.
            TOTAL_PAGES = 0;
            PAGE_NUM = pgNum;
            PAGE_POS = 0;
            TOTAL_RECORDS = 0;

            List<String> whereArgs = new ArrayList<>();
            StringBuilder sbClause = new StringBuilder();
            sbClause.append(" WHERE ");
            sbClause.append(" _co=?");
            whereArgs.add(String.valueOf(co));
            sbClause.append(" AND _branch=?");
            whereArgs.add(String.valueOf(branch));
            sbClause.append(" AND COLUMN_SheetNo=? ");
            whereArgs.add(String.valueOf(sheetNo));
            // An empty txtp widens the query to the whole sheet and ignores docNo. A null txtp
            // throws here, and the method returns an empty list.
            if (!txtp.isEmpty()) {
                sbClause.append(" AND _TXTP=?");
                whereArgs.add(txtp);
                sbClause.append(" AND _docno=? ");
                whereArgs.add(String.valueOf(docNo));
            }
            String[] selectionArgs = whereArgs.toArray(new String[0]);

            StringBuilder oquery = new StringBuilder(" SELECT *");
            oquery.append("   FROM DELTripSheetImages");
            oquery.append(sbClause);
            // Rows come newest line first, and _recid breaks ties. The LIMIT offset depends on
            // this order staying stable between pages.
            oquery.append(" ORDER BY _LINENO DESC, _recid DESC");

            // with a page size, count the matching rows to work out the page totals
            if (pgSize > 0) {
                // The count reuses the same WHERE clause and arguments as the row query, so the
                // totals always match the filter used for the page.
                String rowcount = " SELECT COUNT(_recid) AS 'TOT'"
                        + "   FROM DELTripSheetImages"
                        + sbClause;

                Cursor cursor = database.rawQuery(rowcount, selectionArgs);

                cursor.moveToFirst();

                if (!cursor.isAfterLast()) {
                    TOTAL_RECORDS = Utils.getCursorINT(cursor, "TOT");
                 }
                cursor.close();

                // Page count rounds up, so 25 rows at pgSize 10 gives 3 pages. Zero matching rows
                // gives 0 pages.
                TOTAL_PAGES = (int) Math.ceil(((double) TOTAL_RECORDS) / ((double) pgSize));
                // Row offset of the first row on the requested page. Page 3 at size 10 starts at
                // row 20.
                PAGE_POS = (PAGE_NUM - 1) * pgSize;
                // A page number below 1 makes the offset negative, so the request is reset to the
                // first page.
                if (PAGE_POS < 0) {
                    PAGE_NUM = 1;
                    PAGE_POS = 0;
                }
            }

            if (pgSize > 0) {
                // PAGE_NUM is clamped to 1 only when pgSize > 0, so a pgNum of 0 or less then
                // gives OFFSET 0 here. Example: pgNum 0, pgSize 10 gives PAGE_POS -10, then
                // PAGE_NUM 1 and LIMIT 0,10.
                oquery.append(" LIMIT " + ((PAGE_NUM - 1) * pgSize) + "," + pgSize);
            }

            Cursor cursor = database.rawQuery(oquery.toString(), selectionArgs);

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                DeliveryTripImage delData = cursorToDeliveryTripImage(cursor);
                delList.add(delData);
                cursor.moveToNext();
            }
            cursor.close();

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return delList;

    }

}
