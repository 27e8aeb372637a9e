package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.DeliveryTripImage;
import com.solrinix.genesis_core.model.DeliveryTripLog;
import com.solrinix.genesis_core.model.POSTillMaster;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Data access for the delivery-trip image, delivery-trip log and till tables. The four public
 * counters hold the paging state of the last paged query, so one instance should not serve two
 * paged lists at once.
 */
public class LiteDB {

    /**
     * Set only by the paged queries. Each call resets them first, so they describe the most recent
     * call alone.
     */
    public int TOTAL_RECORDS = 0;
    public int TOTAL_PAGES = 0;
    public int PAGE_NUM = 0;
    public int PAGE_POS = 0;


    private final String[] allPOSTILL = {"_recid", "_co", "_branch", "_tillno", "_name", "COLUMN_UNLOCKKEY",
            "COLUMN_DEFAULTNAME", "COLUMN_CASHUPNO", "_STATUS", "_DTO"};

    private SQLiteDatabase database;

    // POD
    public List<DeliveryTripImage> getDeliveryTripImages(String CO, String BRANCH, String SHEETNO, String TXTP, String DOCNO, String GROUP, int PageNumber, int PageSize){
        List<DeliveryTripImage> images = new ArrayList<>();
        try {
            if (database == null || !database.isOpen()) {
                open();
            }

            // Reset before anything can fail, so that a failed call leaves zeroed counters rather
            // than those of an earlier call.
            TOTAL_PAGES = 0;
            PAGE_NUM = PageNumber;
            PAGE_POS = 0;
            TOTAL_RECORDS = 0;

            List<String> args = new ArrayList<>();
            // The same WHERE text and argument list feed both the count query and the row query,
            // so the total always matches the rows being paged.
            StringBuilder SB = new StringBuilder(" WHERE ");
            SB.append(" ").append("_co").append("=? AND ")
                    .append("_branch").append("=? AND ")
                    .append("COLUMN_SheetNo").append("=? ");
            args.add(String.valueOf(CO));
            args.add(String.valueOf(BRANCH));
            args.add(String.valueOf(SHEETNO));

            // TXTP and DOCNO are applied together. A null TXTP throws here, and the catch below
            // turns that into an empty list.
            if (!TXTP.isEmpty()){
                SB.append(" AND ").append("_TXTP").append("=? AND ")
                        .append("_docno").append("=? ");
                args.add(TXTP);
                args.add(String.valueOf(DOCNO));
            }
            if (!GROUP.isEmpty()){
                SB.append(" AND ").append("_GROUP").append("=? ");
                args.add(GROUP);
            }
            // The argument order must follow the order in which the placeholders were appended
            // above.
            String[] whereArgs = args.toArray(new String[0]);

            StringBuilder SelectSB = new StringBuilder(" SELECT * ");
            SelectSB.append("  FROM ").append("DELTripSheetImages");
            // _recid is the tie-breaker, so rows sharing a line number still come back in a stable
            // order across pages.
            SelectSB.append(SB).append(" ")
                    .append("ORDER BY ").append("_LINENO").append(" DESC, ")
                    .append("_recid").append(" DESC");

            if(PageSize > 0){
                StringBuilder countSB = new StringBuilder(" SELECT COUNT(").append("_recid").append(") AS 'TOT' ");
                countSB.append("  FROM ").append("DELTripSheetImages");
                countSB.append(SB);

                Cursor rawQuery = database.rawQuery(countSB.toString(), whereArgs);
                rawQuery.moveToFirst();
                // The loop runs at most once. It only guards against reading an empty cursor.
                while (!rawQuery.isAfterLast()) {
                    TOTAL_RECORDS = Utils.getCursorINT(rawQuery, "TOT");
                    break;
                }
                rawQuery.close();

                // For example, 45 rows with PageSize 20 give ceil(2.25) = 3 pages.
                TOTAL_PAGES = (int)Math.ceil((double)TOTAL_RECORDS / (double)PageSize);
                // Page numbers start at 1. Page 2 of size 20 starts at offset 20. A page number of
                // 0 or below gives a negative offset, so it falls back to page 1 at offset 0.
                PAGE_POS = (PAGE_NUM - 1) * PageSize;
                if (PAGE_POS < 0) {
                    PAGE_NUM = 1;
                    PAGE_POS = 0;
                }
            }

            if (PageSize > 0){
                // SQLite "LIMIT offset,count". The offset is recomputed from PAGE_NUM after it has
                // been clamped, so it is never negative.
                SelectSB.append(" LIMIT ").append((PAGE_NUM-1)*PageSize).append(",").append(PageSize);
            }

            Cursor cursor = database.rawQuery(SelectSB.toString(), whereArgs);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                DeliveryTripImage image = cursorToDeliveryTripImage(cursor);
                images.add(image);
                cursor.moveToNext();
            }
            // Make sure to close the cursor
            cursor.close();
        }
        catch (Exception ex){
            ex.fillInStackTrace();
        }
        return images;
    }
    /**
     * Highest _GROUP stored for the sheet, or 0 if the query fails. When no row matches, MAX still
     * returns one row holding NULL.
     */
    public int getLastImageGroup(String CO, String BRANCH, String SHEETNO){
        int value = 0;
        try{
            if (database == null || !database.isOpen()) {
                open();
            }

            String sql = " SELECT MAX(" + "_GROUP" + ") AS 'TOT' "
                    + "  FROM " + "DELTripSheetImages" + " WHERE "
                    + "_co" + "=? AND "
                    + "_branch" + "=? AND "
                    + "COLUMN_SheetNo" + "=? ";
            Cursor rawQuery = database.rawQuery(sql,
                    new String[]{String.valueOf(CO), String.valueOf(BRANCH), String.valueOf(SHEETNO)});
            rawQuery.moveToFirst();
            while (!rawQuery.isAfterLast()) {
                value = Utils.getCursorINT(rawQuery, "TOT");
                break;
            }
            rawQuery.close();
        }
        catch (Exception ex){
            ex.fillInStackTrace();
        }
        return value;
    }
    /**
     * Highest _LINENO stored for the sheet, with the same empty-set and failure behaviour as
     * getLastImageGroup.
     */
    public int getLastImageLine(String CO, String BRANCH, String SHEETNO){
        int value = 0;
        try{
            if (database == null || !database.isOpen()) {
                open();
            }

            String sql = " SELECT MAX(" + "_LINENO" + ") AS 'TOT' "
                    + "  FROM " + "DELTripSheetImages" + " WHERE "
                    + "_co" + "=? AND "
                    + "_branch" + "=? AND "
                    + "COLUMN_SheetNo" + "=? ";
            Cursor rawQuery = database.rawQuery(sql,
                    new String[]{String.valueOf(CO), String.valueOf(BRANCH), String.valueOf(SHEETNO)});
            rawQuery.moveToFirst();
            while (!rawQuery.isAfterLast()) {
                value = Utils.getCursorINT(rawQuery, "TOT");
                break;
            }
            rawQuery.close();
        }
        catch (Exception ex){
            ex.fillInStackTrace();
        }
        return value;
    }
    /**
     * Number of images in one group of a sheet. The log mapper calls this once for every log row
     * it reads.
     */
    public int getDeliveryTripImage_TOT(String CO, String BRANCH, String SHEETNO, String GROUP){
        int value = 0;
        try{
            if (database == null || !database.isOpen()) {
                open();
            }

            String sql = " SELECT COUNT(" + "_recid" + ") AS 'TOT' "
                    + "  FROM " + "DELTripSheetImages" + " WHERE "
                    + "_co" + "=? AND "
                    + "_branch" + "=? AND "
                    + "COLUMN_SheetNo" + "=? AND "
                    + "_GROUP" + "=? ";
            Cursor rawQuery = database.rawQuery(sql, new String[]{String.valueOf(CO), String.valueOf(BRANCH),
                    String.valueOf(SHEETNO), String.valueOf(GROUP)});
            rawQuery.moveToFirst();
            while (!rawQuery.isAfterLast()) {
                value = Utils.getCursorINT(rawQuery, "TOT");
                break;
            }
            rawQuery.close();
        }
        catch (Exception ex){
            ex.fillInStackTrace();
        }
        return value;
    }

    // DELIVERY LOG
    public void clearDeliveryTripLog(){
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            database.delete("DELTripSheetLog", null, null);
        }
        catch (Exception ex){
            ex.fillInStackTrace();
        }
    }
    /**
     * Deletes only the log rows of one document on a sheet. All five values must match.
     */
    public void deleteDeliveryTripLog(String CO, String BRANCH, String SHEETNO, String TXTP, String DOCNO){
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            database.delete("DELTripSheetLog", "_co" + "=? AND "
                    + "_branch" + "=? AND "
                    + "COLUMN_SheetNo" + "=? " + " AND "
                    + "_TXTP" + "=? " + " AND "
                    + "_docno" + "=? ", new String[]{String.valueOf(CO), String.valueOf(BRANCH),
                    String.valueOf(SHEETNO), String.valueOf(TXTP), String.valueOf(DOCNO)});
        }
        catch (Exception ex){
            ex.fillInStackTrace();
        }
    }
    /**
     * Deletes all log rows of a sheet, whatever their document.
     */
    public void deleteDeliveryTripLog(String CO, String BRANCH, String SHEETNO){
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            database.delete("DELTripSheetLog", "_co" + "=? AND "
                    + "_branch" + "=? AND "
                    + "COLUMN_SheetNo" + "=? ",
                    new String[]{String.valueOf(CO), String.valueOf(BRANCH), String.valueOf(SHEETNO)});
        }
        catch (Exception ex){
            ex.fillInStackTrace();
        }
    }
    /**
     * Existence is tested by recID alone. A null log returns false without touching the database.
     */
    public boolean checkDeliveryTripLog(DeliveryTripLog log){
        boolean value = false;
        try{
            if (log == null){
                return value;
            }
            if (database == null || !database.isOpen()) {
                open();
            }

            Cursor cursor = database.query("DELTripSheetLog",
                    allDeliveryTripLog,
                    "_recid" + "=? ",
                    new String[]{String.valueOf(log.recID)},
                    null,
                    null,
                    null);
            if (cursor.getCount() > 0) value = true;
            cursor.close();
        }
        catch (Exception ex){
            ex.fillInStackTrace();
        }
        return value;
    }
    /**
     * Inserts one log row. The recID of the log is not written, so the table assigns a new one.
     * _DTO is stamped with the current time.
     */
    public boolean createDeliveryTripLog(DeliveryTripLog log){
        boolean value = false;
        try{
            Date now = new Date();

            if (database == null || !database.isOpen()) {
                open();
            }
            if (log != null){
                ContentValues values = new ContentValues();
                values.put("_co", log.CO);
                values.put("_branch", log.BRANCH);
                values.put("COLUMN_SheetNo", log.SHEETNO);
                values.put("COLUMN_DISPATCHNO", log.DISPATCHNO);
                values.put("COLUMN_Longitude", log.Longitude);
                values.put("COLUMN_Latitude", log.Latitude);
                values.put("COLUMN_Action", log.ACTION);
                values.put("COLUMN_ActionValue", log.ACTIONVALUE);
                values.put("COLUMN_LogDate", log.LOGDATE);
                values.put("COLUMN_LogTime", log.LOGTIME);
                values.put("COLUMN_LogUser", log.LOGUSER);

                values.put("_TXTP", log.TXTP);
                values.put("_docno", log.DOCNO);

                values.put("COLUMN_Comments", log.COMMENT);
                values.put("_DTO", Utils.dateFullFormat.format(now));

                long insertId = database.insert("DELTripSheetLog", null, values);
                // SQLiteDatabase.insert returns -1 on failure. Row ids start at 1, so any positive
                // id means the row was stored.
                if (insertId > 0) value = true;
            }

        }
        catch (Exception ex){
            ex.fillInStackTrace();
        }
        return value;
    }
    /**
     * Inserts all logs in one transaction. A row that throws is skipped and the loop goes on, so
     * the rows that did insert are still committed. A null list throws before the transaction
     * begins and returns false. All rows share one _DTO timestamp.
     */
    public boolean createDeliveryTripLog(List<DeliveryTripLog> logs){
        try{
            Date now = new Date();

            if (database == null || !database.isOpen()) {
                open();
            }
            // One transaction for the whole batch avoids a separate commit for every row.
            database.beginTransaction();
            for (DeliveryTripLog log : logs) {
                try {
                    ContentValues values = new ContentValues();
                    values.put("_co", log.CO);
                    values.put("_branch", log.BRANCH);
                    values.put("COLUMN_SheetNo", log.SHEETNO);
                    values.put("COLUMN_DISPATCHNO", log.DISPATCHNO);
                    values.put("COLUMN_Longitude", log.Longitude);
                    values.put("COLUMN_Latitude", log.Latitude);
                    values.put("COLUMN_Action", log.ACTION);
                    values.put("COLUMN_ActionValue", log.ACTIONVALUE);
                    values.put("COLUMN_LogDate", log.LOGDATE);
                    values.put("COLUMN_LogTime", log.LOGTIME);
                    values.put("COLUMN_LogUser", log.LOGUSER);

                    values.put("_TXTP", log.TXTP);
                    values.put("_docno", log.DOCNO);

                    values.put("COLUMN_Comments", log.COMMENT);
                    values.put("_DTO", Utils.dateFullFormat.format(now));


                    database.insert("DELTripSheetLog", null, values);
                } catch (Exception ex) {
                    ex.fillInStackTrace();
                }
            }
            // Reached even if some inserts failed. Those rows are simply missing from the commit.
            database.setTransactionSuccessful();
            database.endTransaction();

        }
        catch (Exception ex){
            ex.fillInStackTrace();
            return false;
        }
        return true;
    }
    /**
     * Updates the row whose _recid equals log.recID. If no such row exists, the log is inserted
     * instead and gets a new id, so recID no longer identifies it.
     */
    public boolean updateDeliveryTripLog(DeliveryTripLog log){
        boolean value = false;
        try{
            if (log == null){
                return value;
            }
            Date now = new Date();

            if (database == null || !database.isOpen()) {
                open();
            }
            // Runs its own query, so the row may change between this check and the update.
            if (checkDeliveryTripLog(log)){
                ContentValues values = new ContentValues();
                values.put("_co", log.CO);
                values.put("_branch", log.BRANCH);
                values.put("COLUMN_SheetNo", log.SHEETNO);
                values.put("COLUMN_DISPATCHNO", log.DISPATCHNO);
                values.put("COLUMN_Longitude", log.Longitude);
                values.put("COLUMN_Latitude", log.Latitude);
                values.put("COLUMN_Action", log.ACTION);
                values.put("COLUMN_ActionValue", log.ACTIONVALUE);
                values.put("COLUMN_LogDate", log.LOGDATE);
                values.put("COLUMN_LogTime", log.LOGTIME);
                values.put("COLUMN_LogUser", log.LOGUSER);

                values.put("_TXTP", log.TXTP);
                values.put("_docno", log.DOCNO);

                values.put("COLUMN_Comments", log.COMMENT);
                values.put("_DTO", Utils.dateFullFormat.format(now));

                long update = database.update("DELTripSheetLog",
                        values,
                        "_recid" + "=? ",
                        new String[]{String.valueOf(log.recID)});
                if (update > 0) value = true;
            }
            else{
                value = createDeliveryTripLog(log);
            }
        }
        catch (Exception ex){
            ex.fillInStackTrace();
        }
        return value;
    }
    /**
     * Maps the current cursor row. The cursor must include every column read here. ACTIONVALUE is
     * treated as a group number for the image count. A null ACTIONVALUE throws, and the caller's
     * catch ends its read loop.
     */
    private DeliveryTripLog cursorToDeliveryTripLog(Cursor cursor) {
        DeliveryTripLog log = new DeliveryTripLog();
        log.recID = cursor.getInt(cursor.getColumnIndex("_recid"));
        log.CO = cursor.getString(cursor.getColumnIndex("_co"));
        log.BRANCH = cursor.getString(cursor.getColumnIndex("_branch"));
        log.SHEETNO = cursor.getString(cursor.getColumnIndex("COLUMN_SheetNo"));

        log.COMMENT = cursor.getString(cursor.getColumnIndex("COLUMN_Comments"));
        log.DISPATCHNO = cursor.getInt(cursor.getColumnIndex("COLUMN_DISPATCHNO"));

        log.TXTP = cursor.getString(cursor.getColumnIndex("_TXTP"));
        log.DOCNO = cursor.getString(cursor.getColumnIndex("_docno"));

        log.Longitude = cursor.getDouble(cursor.getColumnIndex("COLUMN_Longitude"));
        log.Latitude = cursor.getDouble(cursor.getColumnIndex("COLUMN_Latitude"));
        log.ACTION = cursor.getString(cursor.getColumnIndex("COLUMN_Action"));
        log.ACTIONVALUE = cursor.getString(cursor.getColumnIndex("COLUMN_ActionValue"));
        log.LOGDATE = cursor.getString(cursor.getColumnIndex("COLUMN_LogDate"));
        log.LOGTIME = cursor.getString(cursor.getColumnIndex("COLUMN_LogTime"));
        log.LOGUSER = cursor.getString(cursor.getColumnIndex("COLUMN_LogUser"));


        // Issues one extra query per row, so large pages cost one count query each.
        if (!log.ACTIONVALUE.isEmpty()){
            log.IMAGES = getDeliveryTripImage_TOT(log.CO, log.BRANCH, log.SHEETNO, log.ACTIONVALUE);
        }
        else log.IMAGES = 0;
        return log;
    }
    /**
     * All log rows of a sheet, unpaged and in the order the database returns them.
     */
    public List<DeliveryTripLog> getDeliveryTripLogs(String CO, String BRANCH, String SHEETNO){
        List<DeliveryTripLog> logs = new ArrayList<>();
        try {
            if (database == null || !database.isOpen()) {
                open();
            }

            Cursor cursor = database.query("DELTripSheetLog",
                    allDeliveryTripLog,
                    "_co" + "=? AND "
                            + "_branch" + "=? AND "
                            + "COLUMN_SheetNo" + "=? ",
                    new String[]{String.valueOf(CO), String.valueOf(BRANCH), String.valueOf(SHEETNO)},
                    null,
                    null,
                    null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                DeliveryTripLog log = cursorToDeliveryTripLog(cursor);
                logs.add(log);
                cursor.moveToNext();
            }
            // Make sure to close the cursor
            cursor.close();
        }
        catch (Exception ex){
            ex.fillInStackTrace();
        }
        return logs;
    }
    /**
     * A paged log list, newest first by date, then time, then _recid. Filtering and paging follow
     * the same rules as getDeliveryTripImages.
     */
    public List<DeliveryTripLog> getDeliveryTripLogs(String CO, String BRANCH, String SHEETNO, String TXTP, String DOCNO, int PageNumber, int PageSize){
        List<DeliveryTripLog> logs = new ArrayList<>();
        try {
            if (database == null || !database.isOpen()) {
                open();
            }

            TOTAL_PAGES = 0;
            PAGE_NUM = PageNumber;
            PAGE_POS = 0;
            TOTAL_RECORDS = 0;

            List<String> args = new ArrayList<>();
            StringBuilder SB = new StringBuilder(" WHERE ");
            SB.append(" ").append("_co").append("=? AND ")
                    .append("_branch").append("=? AND ")
                    .append("COLUMN_SheetNo").append("=? ");
            args.add(String.valueOf(CO));
            args.add(String.valueOf(BRANCH));
            args.add(String.valueOf(SHEETNO));

            if (!TXTP.isEmpty()){
                SB.append(" AND ").append("_TXTP").append("=? AND ")
                        .append("_docno").append("=? ");
                args.add(TXTP);
                args.add(String.valueOf(DOCNO));
            }
            String[] whereArgs = args.toArray(new String[0]);

            StringBuilder SelectSB = new StringBuilder(" SELECT * ");
            SelectSB.append("  FROM ").append("DELTripSheetLog");
            SelectSB.append(SB).append(" ")
                    .append("ORDER BY ").append("COLUMN_LogDate").append(" DESC, ")
                    .append("COLUMN_LogTime").append(" DESC, ")
                    .append("_recid").append(" DESC");

            if(PageSize > 0){
                StringBuilder countSB = new StringBuilder(" SELECT COUNT(").append("_recid").append(") AS 'TOT' ");
                countSB.append("  FROM ").append("DELTripSheetLog");
                countSB.append(SB);

                Cursor rawQuery = database.rawQuery(countSB.toString(), whereArgs);
                rawQuery.moveToFirst();
                while (!rawQuery.isAfterLast()) {
                    TOTAL_RECORDS = Utils.getCursorINT(rawQuery, "TOT");
                    break;
                }
                rawQuery.close();

                TOTAL_PAGES = (int)Math.ceil((double)TOTAL_RECORDS / (double)PageSize);
                // Uses the raw PageNumber, which PAGE_NUM still holds at this point, so it matches
                // the other paged methods. Page 3 of size 10 starts at offset 20.
                PAGE_POS = (PageNumber - 1) * PageSize;
                if (PAGE_POS < 0) {
                    PAGE_NUM = 1;
                    PAGE_POS = 0;
                }
            }

            if (PageSize > 0){
                SelectSB.append(" LIMIT ").append((PAGE_NUM-1)*PageSize).append(",").append(PageSize);
            }

            Cursor cursor = database.rawQuery(SelectSB.toString(), whereArgs);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                DeliveryTripLog log = cursorToDeliveryTripLog(cursor);
                logs.add(log);
                cursor.moveToNext();
            }
            // Make sure to close the cursor
            cursor.close();
        }
        catch (Exception ex){
            ex.fillInStackTrace();
        }
        return logs;
    }

    /**
     * The same paged log list, filtered by dispatch number. A DispatchNo of 0 or below means every
     * dispatch.
     */
    public List<DeliveryTripLog> getDeliveryTripLogs(String CO, String BRANCH, String SHEETNO, int DispatchNo, int PageNumber, int PageSize){
        List<DeliveryTripLog> logs = new ArrayList<>();
        try {
            if (database == null || !database.isOpen()) {
                open();
            }

            TOTAL_PAGES = 0;
            PAGE_NUM = PageNumber;
            PAGE_POS = 0;
            TOTAL_RECORDS = 0;

            List<String> args = new ArrayList<>();
            StringBuilder SB = new StringBuilder(" WHERE ");
            SB.append(" ").append("_co").append("=? AND ")
                    .append("_branch").append("=? AND ")
                    .append("COLUMN_SheetNo").append("=? ");
            args.add(String.valueOf(CO));
            args.add(String.valueOf(BRANCH));
            args.add(String.valueOf(SHEETNO));

            // Zero and negative values are never matched, since the filter is only added for
            // positive numbers.
            if (DispatchNo > 0){
                SB.append(" AND ").append("COLUMN_DISPATCHNO").append("=? ");
                args.add(String.valueOf(DispatchNo));
            }
            String[] whereArgs = args.toArray(new String[0]);

            StringBuilder SelectSB = new StringBuilder(" SELECT * ");
            SelectSB.append("  FROM ").append("DELTripSheetLog");
            SelectSB.append(SB).append(" ")
                    .append("ORDER BY ").append("COLUMN_LogDate").append(" DESC, ")
                    .append("COLUMN_LogTime").append(" DESC, ")
                    .append("_recid").append(" DESC");

            if(PageSize > 0){
                StringBuilder countSB = new StringBuilder(" SELECT COUNT(").append("_recid").append(") AS 'TOT' ");
                countSB.append("  FROM ").append("DELTripSheetLog");
                countSB.append(SB);

                Cursor rawQuery = database.rawQuery(countSB.toString(), whereArgs);
                rawQuery.moveToFirst();
                while (!rawQuery.isAfterLast()) {
                    TOTAL_RECORDS = Utils.getCursorINT(rawQuery, "TOT");
                    break;
                }
                rawQuery.close();

                TOTAL_PAGES = (int)Math.ceil((double)TOTAL_RECORDS / (double)PageSize);
                PAGE_POS = (PAGE_NUM - 1) * PageSize;
                if (PAGE_POS < 0) {
                    PAGE_NUM = 1;
                    PAGE_POS = 0;
                }
            }

            if (PageSize > 0){
                SelectSB.append(" LIMIT ").append((PAGE_NUM-1)*PageSize).append(",").append(PageSize);
            }

            Cursor cursor = database.rawQuery(SelectSB.toString(), whereArgs);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                DeliveryTripLog log = cursorToDeliveryTripLog(cursor);
                logs.add(log);
                cursor.moveToNext();
            }
            // Make sure to close the cursor
            cursor.close();
        }
        catch (Exception ex){
            ex.fillInStackTrace();
        }
        return logs;
    }
    // POS TILL
    public void clearPOSTILLs(){
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            database.delete("POSTILL", null, null);
        }
        catch (Exception ex){
            ex.fillInStackTrace();
        }
    }
    public void deletePOSTILL(String CO, String BRANCH, String TILLNO){
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            database.delete("POSTILL", "_co" + "=? AND "
                    + "_branch" + "=? AND "
                    + "_tillno" + "=? ",
                    new String[]{String.valueOf(CO), String.valueOf(BRANCH), String.valueOf(TILLNO)});
        }
        catch (Exception ex){
            ex.fillInStackTrace();
        }
    }
    /**
     * A till is identified by company, branch and till number, not by _recid. A null value returns
     * false.
     */
    public boolean checkPOSTILL(POSTillMaster log){
        boolean value = false;
        try{
            if (log == null){
                return value;
            }
            if (database == null || !database.isOpen()) {
                open();
            }

            Cursor cursor = database.query("POSTILL",
                    allPOSTILL,
                    "_co" + "=? AND "
                    + "_branch" + "=? AND "
                    + "_tillno" + "=? " + " ",
                    new String[]{String.valueOf(log.CO), String.valueOf(log.Branch), String.valueOf(log.TILLNO)},
                    null,
                    null,
                    null);
            if (cursor.getCount() > 0) value = true;
            cursor.close();
        }
        catch (Exception ex){
            ex.fillInStackTrace();
        }


        return value;
    }
    /**
     * Inserts one till row stamped with the current time. It does not check for an existing till
     * with the same key, so callers wanting one row per till should call checkPOSTILL or
     * deletePOSTILL first.
     */
    public boolean createPOSTILL(POSTillMaster log){
        boolean value = false;
        try{
            Date now = new Date();

            if (database == null || !database.isOpen()) {
                open();
            }
            if (log != null){
                ContentValues values = new ContentValues();
                values.put("_co", log.CO);
                values.put("_branch", log.Branch);
                values.put("_tillno", log.TILLNO);

                values.put("_name", log.NAME);

                values.put("_STATUS", log.STATUS);

                values.put("COLUMN_UNLOCKKEY", log.UNLOCKKEY);
                values.put("COLUMN_DEFAULTNAME", log.DefaultName);
                values.put("COLUMN_CASHUPNO", log.CASHUPNO);

                values.put("_DTO", Utils.dateFullFormat.format(now));

                long insertId = database.insert("POSTILL", null, values);
                if (insertId > 0) value = true;
            }

        }
        catch (Exception ex){
            ex.fillInStackTrace();
        }
        return value;
    }
    /**
     * Batch insert of tills in one transaction. Rows that throw are skipped, the rest are
     * committed, and a null list returns false.
     */
    public boolean createPOSTILL(List<POSTillMaster> logs){
        try{
            Date now = new Date();

            if (database == null || !database.isOpen()) {
                open();
            }
            database.beginTransaction();
            for (POSTillMaster log : logs) {
                try {
                    ContentValues values = new ContentValues();
                    values.put("_co", log.CO);
                    values.put("_branch", log.Branch);
                    values.put("_tillno", log.TILLNO);

                    values.put("_name", log.NAME);

                    values.put("_STATUS", log.STATUS);

                    values.put("COLUMN_UNLOCKKEY", log.UNLOCKKEY);
                    values.put("COLUMN_DEFAULTNAME", log.DefaultName);
                    values.put("COLUMN_CASHUPNO", log.CASHUPNO);

                    values.put("_DTO", Utils.dateFullFormat.format(now));

                    database.insert("POSTILL", null, values);
                } catch (Exception ex) {
                    ex.fillInStackTrace();
                }
            }
            database.setTransactionSuccessful();
            database.endTransaction();

        }
        catch (Exception ex){
            ex.fillInStackTrace();
            return false;
        }
        return true;
    }

}
