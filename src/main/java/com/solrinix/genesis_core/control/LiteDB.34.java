package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.GENFORMURL;
import com.solrinix.genesis_core.model.ORDPickSlipDet;
import com.solrinix.genesis_core.model.ORDPickSlipHdr;

import java.util.ArrayList;
import java.util.List;

public class LiteDB {
    private SQLiteDatabase database;


    private final String[] allMRJFormLinks = {
            "_recid",
            "_GROUP",
            "_LINENO",
            "_TITLE",
            "COLUMN_DESCRIPTION",
            "_URL"};

    /**
     * Bulk insert of form links. Nothing is checked against existing rows, so calling it twice
     * with the same list stores duplicates. A null list throws inside the outer try and is
     * swallowed.
     */
    public void createMRJFormLinks(List<GENFORMURL> mrjFormLinks) {
        try {
            if (database == null || !database.isOpen()) open();

            // All inserts share one transaction, so rows are written together rather than one
            // commit per row. If an exception escapes after beginTransaction, endTransaction is
            // never reached and the transaction stays open on this connection.
            database.beginTransaction();
            for (GENFORMURL item: mrjFormLinks) {
                try {
                    ContentValues values = new ContentValues();
                    values.put("_GROUP", item.GROUP);
                    values.put("_TITLE", item.TITLE);
                    values.put("COLUMN_DESCRIPTION", item.DESCRIPTION);
                    values.put("_URL", item.URL);
                    values.put("_LINENO", item.LINENO);
                    this.database.insert("MRJFormLink", null, values);
                } catch (Exception Ex) {Ex.fillInStackTrace();} // a failed row is skipped, the rest still go in
            }
            // Marked successful even when some rows were skipped by the inner catch, so the commit
            // keeps whatever rows did insert.
            this.database.setTransactionSuccessful();
            this.database.endTransaction();

        } catch (Exception Ex) {
            Ex.fillInStackTrace();
        }
    }

    /**
     * Upsert keyed on group plus line number. Returns false for a null item or any swallowed
     * error, otherwise whether a row was changed or inserted.
     */
    public boolean updateMRJFormLink(GENFORMURL item) {
        boolean resultOK = false;
        if (item == null) return resultOK;

        try {
            if (database == null || !database.isOpen()) open();

            // checkMRJFormLink decides between update and insert, so it must match on the same
            // group and line number as the where clause below, or existing rows get duplicated.
            if (checkMRJFormLink(item)) {
                ContentValues values = new ContentValues();
                values.put("_GROUP", item.GROUP);
                values.put("_TITLE", item.TITLE);
                values.put("COLUMN_DESCRIPTION", item.DESCRIPTION);
                values.put("_URL", item.URL);
                values.put("_LINENO", item.LINENO);
                // Every row with this group and line number is overwritten, so duplicates under
                // that key all receive the same values.
                resultOK = this.database.update(
                        "MRJFormLink",
                        values,
                        "_GROUP=? AND _LINENO=?  ",
                        new String[]{String.valueOf(item.GROUP), String.valueOf(item.LINENO)}) > 0;
            } else {
                resultOK = createMRJFormLink(item);
            }
        } catch (Exception Ex) {
            Ex.fillInStackTrace();
        }
        return resultOK;
    }
    /**
     * Reads one row at the cursor's current position. Every column named here must be in the
     * projection, or getColumnIndex returns -1 and the read fails.
     */
    private GENFORMURL cursorToMRJFormLink(Cursor cursor) {
        GENFORMURL formLink = new GENFORMURL();
        int icolID = cursor.getColumnIndex("_recid");
        formLink.RecID = cursor.getInt(icolID);
        int icol = cursor.getColumnIndex("_GROUP");
        formLink.GROUP = cursor.getString(icol);
        icol = cursor.getColumnIndex("_TITLE");
        formLink.TITLE = cursor.getString(icol);
        icol = cursor.getColumnIndex("COLUMN_DESCRIPTION");
        formLink.DESCRIPTION = cursor.getString(icol);
        icol = cursor.getColumnIndex("_URL");
        formLink.URL = cursor.getString(icol);
        icol = cursor.getColumnIndex("_LINENO");
        formLink.LINENO = cursor.getInt(icol);
        return formLink;
    }
    /**
     * sortDirection is appended straight into the order clause, so it must be a valid keyword such
     * as ASC or DESC. An empty result or any swallowed error returns an empty list, never null.
     */
    public List<GENFORMURL> getMRJFormLinks(String MRJGroup, String sortDirection) {
        List<GENFORMURL> formLinks = new ArrayList<>();
        try {
            if (database == null || !database.isOpen()) open();
            Cursor cursor = this.database.query(
                    "MRJFormLink",	//String table,
                    allMRJFormLinks, 					//String[] columns,
                    "_GROUP=? ", //String selection,
                    new String[]{String.valueOf(MRJGroup)}, 			//String[] selectionArgs,
                    null, 												//String groupBy,
                    null, 												//String having,
                    "_GROUP " + sortDirection + ", _LINENO " + sortDirection); 	//String orderBy
            // On an empty cursor moveToFirst leaves isAfterLast true, so the loop never runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                GENFORMURL formLink = cursorToMRJFormLink(cursor);
                formLinks.add(formLink);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception Ex) {
            Ex.fillInStackTrace();
        }
        return formLinks;
    }

    /**
     * Deletes every header row but leaves the detail table as it is; clearORDPickSlipDet is the
     * matching call for detail lines.
     */
    public void clearORDPickSlipHdr() {
        try {
            if (database == null || !database.isOpen()) open();
            this.database.delete("TAKE_ORDPickSlipHdr", null, null);
        } catch (Exception Ex) {
            Ex.fillInStackTrace();
        }
    }
    /**
     * Removes the header and then its detail lines for one pick slip. The two deletes are not in a
     * transaction, so if the second fails the header is already gone.
     */
    public void deleteORDPickSlipHdr(String CO, String BRANCH, int PickSlipNo) {
        try {
            if (database == null || !database.isOpen()) open();
            this.database.delete(
                    "TAKE_ORDPickSlipHdr",
                    "_co=? AND _branch=? AND _PICKSLIPNO=? ",
                    new String[]{String.valueOf(CO), String.valueOf(BRANCH), String.valueOf(PickSlipNo)});
            this.database.delete(
                    "TAKE_ORDPickSlipDet",
                    "_co=? AND _branch=? AND _PICKSLIPNO=? ",
                    new String[]{String.valueOf(CO), String.valueOf(BRANCH), String.valueOf(PickSlipNo)});
        } catch (Exception Ex) {
            Ex.fillInStackTrace();
        }
    }
    /**
     * Reports whether a header exists for the company, branch and pick slip number. Returns false
     * for a null item or on any swallowed error.
     */
    public boolean checkORDPickSlipHdr(ORDPickSlipHdr item) {
        boolean resultOK = false;
        if (item == null) return resultOK;

        try {
            if (database == null || !database.isOpen()) open();

            Cursor cursor = this.database.query(
                    "TAKE_ORDPickSlipHdr",	//String table,
                    allPickSlipHDR, 					//String[] columns,
                    "_co=? AND _branch=? AND _PICKSLIPNO=? " ,
                    new String[]{String.valueOf(item.CO), String.valueOf(item.Branch),
                            String.valueOf(item.PickSlipNo)}, 			//String[] selectionArgs,
                    null, 												//String groupBy,
                    null, 												//String having,
                    null); 	//String orderBy
            if (cursor.getCount()>0) {
                resultOK = true;
            }
            cursor.close();
        } catch (Exception Ex) {
            Ex.fillInStackTrace();
        }
        return resultOK;
    }
    /**
     * Inserts one header without checking for an existing one; updateORDPickSlipHdr is the
     * duplicate-safe path. insert returns -1 on failure, so only a positive row id counts as
     * success.
     */
    public boolean createORDPickSlipHdr(ORDPickSlipHdr item) {
        boolean resultOK = false;
        try {
            if (database == null || !database.isOpen()) open();
            if (item != null) {
                ContentValues values = new ContentValues();
                values.put("_co", item.CO);
                values.put("_branch", item.Branch);
                values.put("_ACCOUNT", item.Account);
                values.put("_PICKSLIPNO", item.PickSlipNo);
                values.put("_TXTP", item.TxTp);
                values.put("_docno", item.DocNo);
                values.put("_STATUS", item.Status);
                values.put("_PICKER", item.Picker);
                values.put("_WH", item.WH);
                values.put("COLUMN_CREATEDATE", item.CreateDate);
                values.put("COLUMN_CREATETIME", item.CreateTime);
                values.put("COLUMN_CREATEUSER", item.CreateUser);
                values.put("_CLOSEUSER", item.CloseUser);
                values.put("_CLOSEDATE", item.CloseDate);
                values.put("_CLOSETIME", item.CloseTime);

                resultOK = this.database.insert("TAKE_ORDPickSlipHdr", null, values) > 0;
            }

        } catch (Exception Ex) {
            Ex.fillInStackTrace();
        }
        return resultOK;
    }
    public void createORDPickSlipHdr(List<ORDPickSlipHdr> items) {
        try {
            if (database == null || !database.isOpen()) open();
            // One transaction for the whole batch. An exception thrown before endTransaction
            // leaves the transaction open, because the outer catch does not end it.
            database.beginTransaction();
            for (ORDPickSlipHdr item: items) {
                try {
                    ContentValues values = new ContentValues();
                    values.put("_co", item.CO);
                    values.put("_branch", item.Branch);
                    values.put("_ACCOUNT", item.Account);
                    values.put("_PICKSLIPNO", item.PickSlipNo);
                    values.put("_TXTP", item.TxTp);
                    values.put("_docno", item.DocNo);
                    values.put("_STATUS", item.Status);
                    values.put("_PICKER", item.Picker);
                    values.put("_WH", item.WH);
                    values.put("COLUMN_CREATEDATE", item.CreateDate);
                    values.put("COLUMN_CREATETIME", item.CreateTime);
                    values.put("COLUMN_CREATEUSER", item.CreateUser);
                    values.put("_CLOSEUSER", item.CloseUser);
                    values.put("_CLOSEDATE", item.CloseDate);
                    values.put("_CLOSETIME", item.CloseTime);

                    this.database.insert("TAKE_ORDPickSlipHdr", null, values);
                } catch (Exception Ex) {Ex.fillInStackTrace();} // a failed row is skipped, the rest still go in
            }
            // Commits every header that inserted; headers that threw inside the loop are silently
            // left out.
            this.database.setTransactionSuccessful();
            this.database.endTransaction();

        } catch (Exception Ex) {
            Ex.fillInStackTrace();
        }
    }
    /**
     * Upsert keyed on company, branch and pick slip number. If the lookup fails, that swallowed
     * error reads as "not found" and an insert is attempted instead.
     */
    public boolean updateORDPickSlipHdr(ORDPickSlipHdr item) {
        boolean resultOK = false;
        if (item == null) return resultOK;

        try {
            if (database == null || !database.isOpen()) open();

            if (checkORDPickSlipHdr(item)) {
                ContentValues values = new ContentValues();
                values.put("_co", item.CO);
                values.put("_branch", item.Branch);
                values.put("_ACCOUNT", item.Account);
                values.put("_PICKSLIPNO", item.PickSlipNo);
                values.put("_TXTP", item.TxTp);
                values.put("_docno", item.DocNo);
                values.put("_STATUS", item.Status);
                values.put("_PICKER", item.Picker);
                values.put("_WH", item.WH);
                values.put("COLUMN_CREATEDATE", item.CreateDate);
                values.put("COLUMN_CREATETIME", item.CreateTime);
                values.put("COLUMN_CREATEUSER", item.CreateUser);
                values.put("_CLOSEUSER", item.CloseUser);
                values.put("_CLOSEDATE", item.CloseDate);
                values.put("_CLOSETIME", item.CloseTime);

                resultOK = this.database.update(
                        "TAKE_ORDPickSlipHdr",
                        values,
                        "_co=? AND _branch=? AND _PICKSLIPNO=? "  ,
                        new String[]{String.valueOf(item.CO), String.valueOf(item.Branch),
                                String.valueOf(item.PickSlipNo)}) > 0;
            } else {
                resultOK = createORDPickSlipHdr(item);
            }
        } catch (Exception Ex) {
            Ex.fillInStackTrace();
        }
        return resultOK;
    }
    /**
     * Maps the row at the cursor position. This depends on allPickSlipHDR including _recid and
     * every column read here.
     */
    private ORDPickSlipHdr cursorToORDPickSlipHdr(Cursor cursor) {
        ORDPickSlipHdr item = new ORDPickSlipHdr();
        int icolID = cursor.getColumnIndex("_recid");
        item.RecID = cursor.getInt(icolID);

        int icol = cursor.getColumnIndex("_co");
        item.CO = cursor.getString(icol);

        icol = cursor.getColumnIndex("_branch");
        item.Branch = cursor.getString(icol);

        icol = cursor.getColumnIndex("_ACCOUNT");
        item.Account = cursor.getString(icol);

        icol = cursor.getColumnIndex("_PICKSLIPNO");
        item.PickSlipNo = cursor.getInt(icol);

        icol = cursor.getColumnIndex("_TXTP");
        item.TxTp = cursor.getString(icol);

        icol = cursor.getColumnIndex("_docno");
        item.DocNo = cursor.getString(icol);

        icol = cursor.getColumnIndex("_STATUS");
        item.Status = cursor.getString(icol);

        icol = cursor.getColumnIndex("_PICKER");
        item.Picker = cursor.getString(icol);

        icol = cursor.getColumnIndex("_WH");
        item.WH = cursor.getString(icol);

        icol = cursor.getColumnIndex("COLUMN_CREATEDATE");
        item.CreateDate = cursor.getString(icol);

        icol = cursor.getColumnIndex("COLUMN_CREATETIME");
        item.CreateTime = cursor.getString(icol);

        icol = cursor.getColumnIndex("COLUMN_CREATEUSER");
        item.CreateUser = cursor.getString(icol);

        icol = cursor.getColumnIndex("_CLOSEUSER");
        item.CloseUser = cursor.getString(icol);

        icol = cursor.getColumnIndex("_CLOSEDATE");
        item.CloseDate = cursor.getString(icol);

        icol = cursor.getColumnIndex("_CLOSETIME");
        item.CloseTime = cursor.getString(icol);

        return item;
    }
    /**
     * Returns all headers for a company and branch with no order clause, so SQLite decides the
     * order. Errors give an empty list.
     */
    public List<ORDPickSlipHdr> getORDPickSlipHdrs(String CO, String BRANCH) {
        List<ORDPickSlipHdr> pickSlipOrders = new ArrayList<>();
        try {
            if (database == null || !database.isOpen()) open();
            Cursor cursor = this.database.query(
                    "TAKE_ORDPickSlipHdr",	//String table,
                    allPickSlipHDR, 					//String[] columns,
                    "_co=? AND _branch=? " ,
                    new String[]{String.valueOf(CO), String.valueOf(BRANCH)}, //String[] selectionArgs,
                    null, 												//String groupBy,
                    null, 												//String having,
                    null); 	//String orderBy
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ORDPickSlipHdr pickSlipOrder = cursorToORDPickSlipHdr(cursor);
                pickSlipOrders.add(pickSlipOrder);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception Ex) {
            Ex.fillInStackTrace();
        }
        return pickSlipOrders;
    }
    /**
     * Returns the first matching header, or null when none is found or an error was swallowed, so
     * callers must check for null.
     */
    public ORDPickSlipHdr getORDPickSlipHdr(String CO, String BRANCH, int PICKSLIPNO) {
        ORDPickSlipHdr pickSlipOrders = null;
        try {
            if (database == null || !database.isOpen()) open();
            Cursor cursor = this.database.query(
                    "TAKE_ORDPickSlipHdr",	//String table,
                    allPickSlipHDR, 					//String[] columns,
                    "_co=? AND _branch=? AND _PICKSLIPNO=? " ,
                    new String[]{String.valueOf(CO), String.valueOf(BRANCH),
                            String.valueOf(PICKSLIPNO)}, 				//String[] selectionArgs,
                    null, 												//String groupBy,
                    null, 												//String having,
                    null); 	//String orderBy
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                pickSlipOrders = cursorToORDPickSlipHdr(cursor);
                // Only one row is read; this move is left over from the list pattern and is not
                // needed.
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception Ex) {
            Ex.fillInStackTrace();
        }
        return pickSlipOrders;
    }

    /**
     * Deletes every detail line in every pick slip.
     */
    public void clearORDPickSlipDet() {
        try {
            if (database == null || !database.isOpen()) open();
            this.database.delete("TAKE_ORDPickSlipDet", null, null);
        } catch (Exception Ex) {
            Ex.fillInStackTrace();
        }
    }
    public void deleteORDPickSlipDet(String CO, String BRANCH, int PickSlipNo) {
        try {
            if (database == null || !database.isOpen()) open();
            this.database.delete(
                    "TAKE_ORDPickSlipDet",
                    "_co=? AND _branch=? AND _PICKSLIPNO=? ",
                    new String[]{String.valueOf(CO), String.valueOf(BRANCH), String.valueOf(PickSlipNo)});
        } catch (Exception Ex) {
            Ex.fillInStackTrace();
        }
    }
    /**
     * Deletes by record id; a null item throws and the exception is swallowed.
     */
    public void deleteORDPickSlipDet(ORDPickSlipDet item) {
        try {
            if (database == null || !database.isOpen()) open();
            this.database.delete(
                    "TAKE_ORDPickSlipDet",
                    "_recid=? ",
                    new String[]{String.valueOf(item.RecID)});
        } catch (Exception Ex) {
            Ex.fillInStackTrace();
        }
    }
    /**
     * A detail line's business key is company, branch, pick slip, stock code and link code. Update
     * and insert depend on this same key.
     */
    public boolean checkORDPickSlipDet(ORDPickSlipDet item) {
        boolean resultOK = false;
        if (item == null) return resultOK;

        try {
            if (database == null || !database.isOpen()) open();

            Cursor cursor = this.database.query(
                    "TAKE_ORDPickSlipDet",	//String table,
                    allPickSlipDet, 					//String[] columns,
                    "_co=? AND _branch=? AND _PICKSLIPNO=? AND _STOCKCODE=? AND _LINKCODE=? " ,
                    new String[]{String.valueOf(item.CO), String.valueOf(item.Branch),
                            String.valueOf(item.PickSlipNo), String.valueOf(item.StockCode),
                            String.valueOf(item.LinkCode)}, 			//String[] selectionArgs,
                    null, 												//String groupBy,
                    null, 												//String having,
                    null); 	//String orderBy
            if (cursor.getCount()>0) {
                resultOK = true;
            }
            cursor.close();
        } catch (Exception Ex) {
            Ex.fillInStackTrace();
        }
        return resultOK;
    }
    /**
     * Existence check by local record id, for items that were read back from this table.
     */
    public boolean checkORDPickSlipDet_ID(ORDPickSlipDet item) {
        boolean resultOK = false;
        if (item == null) return resultOK;

        try {
            if (database == null || !database.isOpen()) open();

            Cursor cursor = this.database.query(
                    "TAKE_ORDPickSlipDet",	//String table,
                    allPickSlipDet, 					//String[] columns,
                    "_recid=? " ,
                    new String[]{String.valueOf(item.RecID)}, 			//String[] selectionArgs,
                    null, 												//String groupBy,
                    null, 												//String having,
                    null); 	//String orderBy
            if (cursor.getCount()>0) {
                resultOK = true;
            }
            cursor.close();
        } catch (Exception Ex) {
            Ex.fillInStackTrace();
        }
        return resultOK;
    }
    /**
     * Single insert; success means a positive row id. Duplicates are not checked here.
     */
    public boolean createORDPickSlipDet(ORDPickSlipDet item) {
        boolean resultOK = false;
        try {
            if (database == null || !database.isOpen()) open();
            if (item != null) {
                ContentValues values = new ContentValues();
                values.put("_co", item.CO);
                values.put("_branch", item.Branch);
                values.put("_ACCOUNT", item.Account);
                values.put("_PICKSLIPNO", item.PickSlipNo);
                values.put("_STOCKTYPE", item.StockType);
                values.put("_Binlocation", item.BinLocation);
                values.put("_UNITS", item.Unit);
                values.put("_TXTP", item.TxTp);
                values.put("_docno", item.DocNo);
                values.put("_STOCKCODE", item.StockCode);
                values.put("_SERIALTRACK", item.SERIALTRACK);
                values.put("_LINKCODE", item.LinkCode);
                values.put("_DESCRIPTION1", item.Description1);
                values.put("_DESCRIPTION2", item.Description2);
                values.put("_ORDQTY", item.OrdQty);
                values.put("_ALREADYPICKED", item.AlreadyPicked);
                values.put("_PickQty", item.PickQty);
                values.put("_ONHAND", item.OnHand);

                resultOK = this.database.insert("TAKE_ORDPickSlipDet", null, values) > 0;
            }

        } catch (Exception Ex) {
            Ex.fillInStackTrace();
        }
        return resultOK;
    }
    public void createORDPickSlipDet(List<ORDPickSlipDet> items) {
        try {
            if (database == null || !database.isOpen()) open();
            // Same batching as the header list: one transaction, and a failure outside the per-row
            // catch leaves it open.
            database.beginTransaction();
            for (ORDPickSlipDet item: items) {
                try {
                    ContentValues values = new ContentValues();
                    values.put("_co", item.CO);
                    values.put("_branch", item.Branch);
                    values.put("_ACCOUNT", item.Account);
                    values.put("_PICKSLIPNO", item.PickSlipNo);
                    values.put("_TXTP", item.TxTp);
                    values.put("_docno", item.DocNo);
                    values.put("_STOCKCODE", item.StockCode);
                    values.put("_LINKCODE", item.LinkCode);
                    values.put("_DESCRIPTION1", item.Description1);
                    values.put("_DESCRIPTION2", item.Description2);
                    values.put("_SERIALTRACK", item.SERIALTRACK);
                    values.put("_ORDQTY", item.OrdQty);
                    values.put("_ALREADYPICKED", item.AlreadyPicked);
                    values.put("_PickQty", item.PickQty);
                    values.put("_ONHAND", item.OnHand);
                    values.put("_STOCKTYPE", item.StockType);
                    values.put("_Binlocation", item.BinLocation);
                    values.put("_UNITS", item.Unit);

                    this.database.insert("TAKE_ORDPickSlipDet", null, values);
                } catch (Exception Ex) {Ex.fillInStackTrace();} // a failed row is skipped, the rest still go in
            }
            // Commits the detail lines that inserted, even if others in the list failed.
            this.database.setTransactionSuccessful();
            this.database.endTransaction();

        } catch (Exception Ex) {
            Ex.fillInStackTrace();
        }
    }
    /**
     * Upsert on the five-part business key. When the item exists under that key, every matching
     * row is overwritten with the same values.
     */
    public boolean updateORDPickSlipDet(ORDPickSlipDet item) {
        boolean resultOK = false;
        if (item == null) return resultOK;

        try {
            if (database == null || !database.isOpen()) open();

            if (checkORDPickSlipDet(item)) {
                ContentValues values = new ContentValues();
                values.put("_co", item.CO);
                values.put("_branch", item.Branch);
                values.put("_ACCOUNT", item.Account);
                values.put("_PICKSLIPNO", item.PickSlipNo);
                values.put("_TXTP", item.TxTp);
                values.put("_docno", item.DocNo);
                values.put("_STOCKCODE", item.StockCode);
                values.put("_LINKCODE", item.LinkCode);
                values.put("_DESCRIPTION1", item.Description1);
                values.put("_DESCRIPTION2", item.Description2);
                values.put("_ORDQTY", item.OrdQty);
                values.put("_ALREADYPICKED", item.AlreadyPicked);
                values.put("_SERIALTRACK", item.SERIALTRACK);
                values.put("_PickQty", item.PickQty);
                values.put("_ONHAND", item.OnHand);
                values.put("_STOCKTYPE", item.StockType);
                values.put("_Binlocation", item.BinLocation);
                values.put("_UNITS", item.Unit);

                resultOK = this.database.update(
                        "TAKE_ORDPickSlipDet",
                        values,
                        "_co=? AND _branch=? AND _PICKSLIPNO=? AND _STOCKCODE=? AND _LINKCODE=? "  ,
                        new String[]{String.valueOf(item.CO), String.valueOf(item.Branch),
                                String.valueOf(item.PickSlipNo), String.valueOf(item.StockCode),
                                String.valueOf(item.LinkCode)}) > 0;
            } else {
                resultOK = createORDPickSlipDet(item);
            }
        } catch (Exception Ex) {
            Ex.fillInStackTrace();
        }
        return resultOK;
    }
    /**
     * Upsert keyed on record id. If no row has that id, a new row is inserted; its id is assigned
     * by the database and is not written back to the item.
     */
    public boolean updateORDPickSlipDet_ID(ORDPickSlipDet item) {
        boolean resultOK = false;
        if (item == null) return resultOK;

        try {
            if (database == null || !database.isOpen()) open();

            if (checkORDPickSlipDet_ID(item)) {
                ContentValues values = new ContentValues();
                values.put("_co", item.CO);
                values.put("_branch", item.Branch);
                values.put("_ACCOUNT", item.Account);
                values.put("_PICKSLIPNO", item.PickSlipNo);
                values.put("_TXTP", item.TxTp);
                values.put("_docno", item.DocNo);
                values.put("_STOCKCODE", item.StockCode);
                values.put("_LINKCODE", item.LinkCode);
                values.put("_DESCRIPTION1", item.Description1);
                values.put("_DESCRIPTION2", item.Description2);
                values.put("_ORDQTY", item.OrdQty);
                values.put("_ALREADYPICKED", item.AlreadyPicked);
                values.put("_SERIALTRACK", item.SERIALTRACK);
                values.put("_PickQty", item.PickQty);
                values.put("_ONHAND", item.OnHand);
                values.put("_STOCKTYPE", item.StockType);
                values.put("_Binlocation", item.BinLocation);
                values.put("_UNITS", item.Unit);

                resultOK = this.database.update(
                        "TAKE_ORDPickSlipDet",
                        values,
                        "_recid=? " ,
                        new String[]{String.valueOf(item.RecID)}) > 0;
            } else {
                resultOK = createORDPickSlipDet(item);
            }
        } catch (Exception Ex) {
            Ex.fillInStackTrace();
        }
        return resultOK;
    }
}
