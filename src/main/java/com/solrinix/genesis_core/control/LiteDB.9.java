package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.SYSWH;
import com.solrinix.genesis_core.model.StkMaster;
import com.solrinix.genesis_core.model.SysCardDevice;
import com.solrinix.genesis_core.model.SysTender;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the local SQLite store. Every public method opens the connection on demand,
 * catches all exceptions, and returns an empty list, false, 0 or null instead of throwing.
 */
public class LiteDB {
    /**
     * TOTAL_RECORDS, TOTAL_PAGES, PAGE_NUM and PAGE_POS are written only by the paged
     * getSTKMasters. They describe the last page fetched and are shared by every caller of this
     * instance.
     */
    public int TOTAL_RECORDS = 0;
    public int TOTAL_PAGES = 0;
    public int PAGE_NUM = 0;
    public int PAGE_POS = 0;
    // Database fields
    private SQLiteDatabase database;
    /**
     * These column lists are the projections passed to query(). Each name must exist in its table,
     * or the query throws and the method returns its default.
     */
    private final String[] allSysTender = {
            "_recid",
            "_co",
            "_displayseq",
            "_TENDERTYPE",
            "_TENDERDESC",
            "_ALLOWSUBTYPES",
            "_GLACNO",
            "_SAPGLCODE",
            "_CodeType",
            "_TenderForm",
    };
    private final String[] allSysCards = {
            "_recid",
            "_co",
            "_branch",

            "_DeviceID",
            "_BankName",
            "_DeviceType",

            "_ReferenceID",
            "_DefaultMACID",
            "_DefaultTill",

            "_HostAddress",
            "_UniqueID",
            "_Issuer",
            "_SerialNo",
            "_STATUS",
    };
    private final String[] allWH = {"_recid", "_code", "_name"};

    /**
     * Searches stock for one company and branch. The filter is matched exactly against an extra
     * barcode, the stock code, the link code and the main barcode, or as a substring of the
     * description. Results are capped at 100 rows.
     */
    public List<StkMaster> getSTKMasters(String filter, String _Co, String _Branch) {
        List<StkMaster> StkMasters = new ArrayList<>();
        try {
            // Reopens the connection when it is missing, closed, or locked by this thread.
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }

            StringBuilder sql = new StringBuilder();
            sql.append("SELECT  ");
            for (String f : allTempStock) {
                sql.append("T0." + f + ",");
            }
            // BARCODE2 comes from the left join, so it is NULL for stock with no row in
            // my_barcodes.
            sql.append(" T1._BARCODE AS 'BARCODE2' ");
            sql.append(" FROM my_stock T0  ");
            sql.append(" LEFT JOIN my_barcodes T1  ");
            sql.append(" ON  T0._STOCKCODE=T1._STOCKCODE AND T0._LINKCODE=T1._LINKCODE ");
            // The filter is bound to five placeholders, then _Co and _Branch follow. The argument
            // array must keep that order and count of seven. The LIKE pattern is built in SQL, so
            // the filter needs no wildcards of its own.
            sql.append(" WHERE (T1._BARCODE=? OR T0._STOCKCODE=?  OR T0._LINKCODE =?  OR T0._BARCODE=?   OR T0._DESCRIPTION1 LIKE '%' || ? || '%') AND T0._co=? AND T0._branch=?");
            // The join returns one row per extra barcode. Grouping on company, branch, stock code
            // and link code folds these into one row per item, so BARCODE2 holds one of that
            // item's barcodes.
            sql.append(" GROUP BY T0._co,T0._branch,T0._STOCKCODE,T0._LINKCODE ");
            sql.append(" ORDER BY T0._DESCRIPTION1 ASC ");
            sql.append(" LIMIT 100 ");

            // String.valueOf turns a null filter into the text "null", so a null filter searches
            // for that word rather than failing.
            String value = String.valueOf(filter);
            Cursor cursor = database.rawQuery(sql.toString(), new String[]{value, value, value, value, value,
                    String.valueOf(_Co), String.valueOf(_Branch)});
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    StkMaster stkMaster = cursorToSTKMaster(cursor);
                    StkMasters.add(stkMaster);
                    cursor.moveToNext();
                }
                // make sure to close the cursor
                cursor.close();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return StkMasters;
    }
    /**
     * Same search without the barcode join, with optional paging. When pageSize is 0 or less, all
     * matching rows are returned and the paging fields stay 0 (PAGE_NUM keeps showPage).
     */
    public List<StkMaster> getSTKMasters(String filter, String _Co, String _Branch, int showPage, int pageSize) {
        List<StkMaster> StkMasters = new ArrayList<>();
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            // Resets the paging fields first, so a failure part way through leaves zeros rather
            // than values from the previous call.
            TOTAL_PAGES = 0;
            PAGE_NUM = showPage;
            PAGE_POS = 0;
            TOTAL_RECORDS=0;
            StringBuilder sqlFrom = new StringBuilder();
            sqlFrom.append(" FROM my_stock T0  ");
            StringBuilder sqlWhere = new StringBuilder();
            List<String> whereArgs = new ArrayList<>();
            sqlWhere.append(" WHERE  ");
            sqlWhere.append(" T0._co=? AND T0._branch=?  ");
            whereArgs.add(String.valueOf(_Co));
            whereArgs.add(String.valueOf(_Branch));
            // An empty filter drops the search clause, so every item in the branch matches. A null
            // filter throws here, which is caught, and an empty list is returned.
            if (!filter.isEmpty()){
                sqlWhere.append(" AND (T0._STOCKCODE=?  OR T0._LINKCODE =?  OR T0._BARCODE=?   OR T0._DESCRIPTION1 LIKE '%' || ? || '%') ");
                // One copy of the filter is needed per placeholder in the clause above, which has
                // four.
                for (int n = 0; n < 4; n++) {
                    whereArgs.add(filter);
                }
            }
            String[] args = whereArgs.toArray(new String[0]);
            StringBuilder sql = new StringBuilder();
            sql.append(" SELECT  ");
            for (String f : allTempStock) {
                sql.append("T0." + f + ",");
            }
            // BARCODE2 is selected as an empty string so cursorToSTKMaster finds the same columns
            // as in the joined queries.
            sql.append(" '' AS 'BARCODE2' ");
            sql.append(sqlFrom);
            sql.append(sqlWhere);
            sql.append(" ORDER BY T0._DESCRIPTION1 ASC ");

            if(pageSize>0) {
                String sqlCount = " SELECT COUNT(T0._recid) AS 'TOT'  ";
                // The count reuses the FROM and WHERE text and the same args, so it counts exactly
                // the rows the page query can return.
                sqlCount += sqlFrom.toString() + sqlWhere;
                Cursor cursorCount = database.rawQuery(sqlCount, args);
                cursorCount.moveToFirst();
                if (!cursorCount.isAfterLast()) {
                    TOTAL_RECORDS = Utils.getCursorINT(cursorCount, "TOT");
                }
                cursorCount.close();
                // For example, 45 records with a pageSize of 20 gives ceil(2.25) = 3 pages.
                TOTAL_PAGES = (int) Math.ceil(((double) TOTAL_RECORDS / (double) pageSize));
                // PAGE_POS is the zero-based offset of the first row. Page 3 of size 20 starts at
                // 40. A showPage of 0 or less gives a negative offset, so it is clamped to page 1
                // at offset 0.
                PAGE_POS = (PAGE_NUM - 1) * pageSize;
                if (PAGE_POS < 0) {
                    PAGE_NUM = 1;
                    PAGE_POS = 0;
                }
            }
            if(pageSize>0) {
                /** show page*/
                sql.append(" LIMIT " + ((PAGE_NUM - 1) * pageSize) + "," + pageSize);
            }
            /** get page*/
            Cursor cursor = database.rawQuery(sql.toString(), args);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                StkMaster stkMaster = cursorToSTKMaster(cursor);
                StkMasters.add(stkMaster);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return StkMasters;
    }
    /**
     * Same as the unpaged search, except the inner join on SSTAKESUMMARY keeps only stock codes
     * present there. That join matches on stock code alone. The GROUP BY collapses the duplicate
     * rows it can add.
     */
    public List<StkMaster> getSTKMasters_StockStake(String filter, String _Co, String _Branch) {
        List<StkMaster> StkMasters = new ArrayList<>();
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }

            StringBuilder sql = new StringBuilder();
            sql.append("SELECT  ");
            for (String f : allTempStock) {
                sql.append("T0." + f + ",");
            }
            sql.append(" T1._BARCODE AS 'BARCODE2' ");
            sql.append(" FROM my_stock T0  ");
            sql.append(" LEFT JOIN my_barcodes T1  ");
            sql.append(" ON  T0._STOCKCODE=T1._STOCKCODE AND T0._LINKCODE=T1._LINKCODE ");
            sql.append(" JOIN SSTAKESUMMARY T2  ");
            sql.append(" ON  T0._STOCKCODE=T2._STOCKCODE ");
            sql.append(" WHERE (T1._BARCODE=? OR T0._STOCKCODE=?  OR T0._LINKCODE =?  OR T0._BARCODE=?   OR T0._DESCRIPTION1 LIKE '%' || ? || '%') AND T0._co=? AND T0._branch=?");
            sql.append(" GROUP BY T0._co,T0._branch,T0._STOCKCODE,T0._LINKCODE ");
            sql.append(" ORDER BY T0._DESCRIPTION1 ASC ");
            sql.append(" LIMIT 100 ");

            String value = String.valueOf(filter);
            Cursor cursor = database.rawQuery(sql.toString(), new String[]{value, value, value, value, value,
                    String.valueOf(_Co), String.valueOf(_Branch)});
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    StkMaster stkMaster = cursorToSTKMaster(cursor);
                    StkMasters.add(stkMaster);
                    cursor.moveToNext();
                }
                // make sure to close the cursor
                cursor.close();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return StkMasters;
    }
    /**
     * Returns "stockcode,linkcode" strings for every item in the branch, ordered by description.
     * The barcode join only adds rows, and the GROUP BY removes them again.
     */
    public String[] getAvailableStock(String _Co, String _Branch) {
        List<String> list = new ArrayList<String>();
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            String sql = "SELECT  ";
            sql += "T0._STOCKCODE,";
            sql += "T0._LINKCODE ";
            sql += " FROM my_stock T0  ";
            sql += " LEFT JOIN my_barcodes T1  ";
            sql += " ON  T0._STOCKCODE=T1._STOCKCODE AND T0._LINKCODE=T1._LINKCODE ";
            sql += " WHERE T0._co=? AND T0._branch=? ";
            sql += " GROUP BY T0._co,T0._branch,T0._STOCKCODE,T0._LINKCODE ";
            sql += " ORDER BY T0._DESCRIPTION1 ASC";

            Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(_Co), String.valueOf(_Branch)});
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String StkMaster = cursor.getString(cursor.getColumnIndex("_STOCKCODE")) + "," + cursor.getString(cursor.getColumnIndex("_LINKCODE"));
                    list.add(StkMaster);
                    cursor.moveToNext();
                }
                // make sure to close the cursor
                cursor.close();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return list.toArray(new String[list.size()]);
    }
    /**
     * Deletes every warehouse row, regardless of company or branch.
     */
    public void clearWH() {
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            if (database != null) {
                database.delete("SysWH", null, null);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }
    /** parameters */
    public int clearParameters() {
        int result = 0;
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            if (database != null) {
                result = database.delete("SysProperties", null, null);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return result;
    }
    /*WH*/
    public boolean checkWH(SYSWH w) {
        boolean result = false;
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            if (database != null) {
                if (w != null) {
                    Cursor cursor = database.query("SysWH", allWH, "_code=? ", new String[]{String.valueOf(w.WH)}, null, null, null);
                    if (cursor.getCount() > 0) {
                        result = true;
                    }
                    cursor.close();
                }

            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return result;
    }
    /**
     * Updates by code when the warehouse exists, otherwise inserts it. The check and the write are
     * separate statements, not one transaction.
     */
    public void updateWH(SYSWH wh) {
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            if (database != null) {
                if (wh != null) {
                    if (checkWH(wh)) {
                        ContentValues values = new ContentValues();
                        values.put("_code", wh.WH);
                        values.put("_name", wh.WHNAME);
                        database.update("SysWH", values, "_code= ?", new String[]{String.valueOf(wh.WH)});
                    } else {
                        createWH(wh);
                    }
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }
    /**
     * insert returns -1 on failure, so only a positive row id counts as success.
     */
    public boolean createWH(SYSWH wh) {
        boolean result = false;
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            if (database != null) {
                if (wh != null) {
                    ContentValues values = new ContentValues();
                    values.put("_code", wh.WH);
                    values.put("_name", wh.WHNAME);
                    long insertId = database.insert("SysWH", null, values);
                    if (insertId > 0) {
                        result = true;
                    }
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return result;
    }
    /**
     * Inserts in one transaction, so the batch commits together. A null element throws before
     * setTransactionSuccessful. The transaction then stays open, because endTransaction is skipped
     * when the exception goes to the catch.
     */
    public void createWH(List<SYSWH> wh) {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            ContentValues values;
            database.beginTransaction();
            for (SYSWH c : wh) {
                values = new ContentValues();
                values.put("_code", c.WH);
                values.put("_name", c.WHNAME);
                database.insert("SysWH", null, values);
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }
    /** warehouse */
    private SYSWH cursorToWH(Cursor cursor) {
        SYSWH wh = new SYSWH();
        wh.RecID = cursor.getInt(cursor.getColumnIndex("_recid"));
        wh.WH = cursor.getString(cursor.getColumnIndex("_code"));
        wh.WHNAME = cursor.getString(cursor.getColumnIndex("_name"));
        return wh;
    }
    /**
     * Returns all warehouses ordered by code, or an empty list.
     */
    public List<SYSWH> getWHs() {
        List<SYSWH> wh = new ArrayList<SYSWH>();
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (database != null) {
                Cursor cursor = database.query("SysWH", allWH, null, null, null, null, "_code ASC");
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    SYSWH m = cursorToWH(cursor);
                    wh.add(m);
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return wh;
    }
    /**
     * Returns null when no row has this code. If several rows match, the last one read is kept.
     */
    public SYSWH getWH(String code) {
        SYSWH wh = null;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (database != null) {
                Cursor cursor = database.query("SysWH", allWH, "_code=?", new String[]{String.valueOf(code)}, null, null, "_code ASC");
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    wh = cursorToWH(cursor);
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return wh;
    }
    /** syscards/devices */
    public void clearSysCards() {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            database.delete("SysCardDevices", null, null);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }
    /**
     * Looks up by RecID, which is concatenated into the SQL text rather than bound.
     */
    public boolean checkSysCard(SysCardDevice w) {
        boolean result = false;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (w != null) {
                Cursor cursor = database.query("SysCardDevices", allSysCards, "_recid= " + w.RecID + " ", null, null, null, null);
                if (cursor.getCount() > 0) {
                    result = true;
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return result;
    }
    /**
     * RecID is not written, so the table assigns the row id.
     */
    public boolean createSysCard(SysCardDevice w) {
        boolean result = false;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (w != null) {
                ContentValues values = new ContentValues();
                values.put("_co", w.CO);
                values.put("_branch", w.Branch);
                values.put("_DeviceID", w.DeviceID);
                values.put("_BankName", w.BankName);
                values.put("_DeviceType", w.DeviceType);
                values.put("_ReferenceID", w.ReferenceID);
                values.put("_DefaultMACID", w.DefaultMACID);
                values.put("_DefaultTill", w.DefaultTill);
                values.put("_HostAddress", w.HostAddress);
                values.put("_UniqueID", w.UniqueID);
                values.put("_Issuer", w.Issuer);
                values.put("_SerialNo", w.SerialNo);
                values.put("_STATUS", w.Status);
                long insertId = database.insert("SysCardDevices", null, values);
                if (insertId > 0) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return result;
    }
    /**
     * Upserts by RecID. A device whose RecID has no row is inserted with a new id, not with its
     * own RecID.
     */
    public void updateSysCard(SysCardDevice w) {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (w != null) {
                if (checkSysCard(w)) {
                    ContentValues values = new ContentValues();
                    values.put("_co", w.CO);
                    values.put("_branch", w.Branch);
                    values.put("_DeviceID", w.DeviceID);
                    values.put("_BankName", w.BankName);
                    values.put("_DeviceType", w.DeviceType);
                    values.put("_ReferenceID", w.ReferenceID);
                    values.put("_DefaultMACID", w.DefaultMACID);
                    values.put("_DefaultTill", w.DefaultTill);
                    values.put("_HostAddress", w.HostAddress);
                    values.put("_UniqueID", w.UniqueID);
                    values.put("_Issuer", w.Issuer);
                    values.put("_SerialNo", w.SerialNo);
                    values.put("_STATUS", w.Status);
                    database.update("SysCardDevices", values, "_recid= " + w.RecID + " ", null);
                } else {
                    createSysCard(w);
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }
    /**
     * The cursor must include every column in allSysCards, or getColumnIndex returns -1 and the
     * read throws.
     */
    private SysCardDevice cursorToSysCardDevice(Cursor cursor) {
        SysCardDevice c = new SysCardDevice();
        c.RecID = cursor.getInt(cursor.getColumnIndex("_recid"));
        c.Branch = cursor.getString(cursor.getColumnIndex("_branch"));
        c.CO = cursor.getString(cursor.getColumnIndex("_co"));
        c.DeviceID = cursor.getString(cursor.getColumnIndex("_DeviceID"));
        c.BankName = cursor.getString(cursor.getColumnIndex("_BankName"));
        c.DeviceType = cursor.getString(cursor.getColumnIndex("_DeviceType"));
        c.ReferenceID = cursor.getString(cursor.getColumnIndex("_ReferenceID"));
        c.DefaultMACID = cursor.getString(cursor.getColumnIndex("_DefaultMACID"));
        c.DefaultTill = cursor.getString(cursor.getColumnIndex("_DefaultTill"));
        c.HostAddress = cursor.getString(cursor.getColumnIndex("_HostAddress"));
        c.UniqueID = cursor.getString(cursor.getColumnIndex("_UniqueID"));
        c.Issuer = cursor.getString(cursor.getColumnIndex("_Issuer"));
        c.SerialNo = cursor.getString(cursor.getColumnIndex("_SerialNo"));
        c.Status = cursor.getString(cursor.getColumnIndex("_STATUS"));
        return c;
    }
    /** systenders */
    public void clearSysTenders() {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            database.delete("SysTender", null, null);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }
    public boolean checkSysTender(SysTender w) {
        boolean result = false;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (w != null) {
                Cursor cursor = database.query("SysTender", allSysTender, "_recid= " + w.RecID + " ", null, null, null, null);
                if (cursor.getCount() > 0) {
                    result = true;
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return result;
    }
    /**
     * RecID is not written, so the table assigns it. Only a positive insert id counts as success.
     */
    public boolean createSysTender(SysTender w) {
        boolean result = false;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (w != null) {
                ContentValues values = new ContentValues();
                values.put("_co", w.CO);
                values.put("_displayseq", w.DisplaySeq);
                values.put("_TENDERTYPE", w.TENDERTYPE);
                values.put("_TENDERDESC", w.TENDERDESC);
                values.put("_ALLOWSUBTYPES", w.ALLOWSUBTYPES);
                values.put("_GLACNO", w.GLACNO);
                values.put("_SAPGLCODE", w.SAPGLCODE);
                values.put("_CodeType", w.CodeType);
                values.put("_TenderForm", w.TenderForm);
                long insertId = database.insert("SysTender", null, values);
                if (insertId > 0) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return result;
    }
    /**
     * The whole list is inserted in one transaction. The inner catch skips a failing element and
     * lets the rest commit. A null list throws before any insert.
     */
    public void createSysTender(List<SysTender> ws) {
        ContentValues values;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            // never forget about transactions
            database.beginTransaction();

            for (SysTender w : ws) {
                try {
                    values = new ContentValues();
                    values.put("_co", w.CO);
                    values.put("_displayseq", w.DisplaySeq);
                    values.put("_TENDERTYPE", w.TENDERTYPE);
                    values.put("_TENDERDESC", w.TENDERDESC);
                    values.put("_ALLOWSUBTYPES", w.ALLOWSUBTYPES);
                    values.put("_GLACNO", w.GLACNO);
                    values.put("_SAPGLCODE", w.SAPGLCODE);
                    values.put("_CodeType", w.CodeType);
                    values.put("_TenderForm", w.TenderForm);
                    database.insert("SysTender", null, values);
                } catch (Exception ex) {
                    ex.fillInStackTrace();
                }
            }
            // and finally mark your transaction as successful
            database.setTransactionSuccessful();
            // and close your transaction
            database.endTransaction();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

}
