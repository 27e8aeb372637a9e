package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.PUROrdDet;
import com.solrinix.genesis_core.model.SysBranch;

import java.util.ArrayList;
import java.util.List;

/**
 * Each public method opens the database lazily when the handle is null or closed, so callers never
 * have to call open() first.
 */
public class LiteDB {

    private SQLiteDatabase database;

    /**
     * Updates the branch row keyed by company and branch code. When checkSysBranch reports no such
     * row, a new one is created instead. A null argument does nothing, and any exception is
     * swallowed, so callers get no signal that the write failed.
     */
    public void updateSysBranch(SysBranch sysBranch) {
        try {
            if (database == null || !database.isOpen()) open();
            if (sysBranch != null) {
                if (checkSysBranch(sysBranch)) {
                    ContentValues sysBranchValues = new ContentValues();
                    sysBranchValues.put("_co", sysBranch.CO);
                    sysBranchValues.put("_branch", sysBranch.Branch);
                    sysBranchValues.put("_name", sysBranch.BRName);
                    sysBranchValues.put("_ADDRESS1", sysBranch.BRBusAddress1);
                    sysBranchValues.put("_ADDRESS2", sysBranch.BRBusAddress2);
                    sysBranchValues.put("_ADDRESS3", sysBranch.BRBusAddress3);
                    sysBranchValues.put("_ADDRESS4", sysBranch.BRBusAddress4);
                    sysBranchValues.put("_postADDRESS1", sysBranch.BRPostAddress1);
                    sysBranchValues.put("_postADDRESS2", sysBranch.BRPostAddress2);
                    sysBranchValues.put("_postADDRESS3", sysBranch.BRPostAddress3);
                    sysBranchValues.put("_postADDRESS4", sysBranch.BRPostAddress4);
                    sysBranchValues.put("_PHONE", sysBranch.BRTel);
                    sysBranchValues.put("_FAX", sysBranch.BRFax);
                    sysBranchValues.put("_EMAIL", sysBranch.BREmail);
                    sysBranchValues.put("_Licence", sysBranch.Licence);
                    sysBranchValues.put("_BranchType", sysBranch.BranchType);
                    sysBranchValues.put("_BranchCategory", sysBranch.BranchCategory);
                    sysBranchValues.put("_SHORTNAME", sysBranch.ShortName);
                    sysBranchValues.put("_TradingBranch", sysBranch.TradingBranch);
                    sysBranchValues.put("_WEBSITE", sysBranch.BRWebSite);
                    sysBranchValues.put("_ONLINE", sysBranch.Online);
                    // The key comes from the object itself, so changing CO or Branch here cannot
                    // move a row. It updates whichever row already has that key.
                    this.database.update("SysBranch", sysBranchValues, "_co=? AND _branch=? ",
                            new String[]{String.valueOf(sysBranch.CO), String.valueOf(sysBranch.Branch)});
                } else {
                    // This is the insert path of the upsert. The same column mapping has to stay
                    // in step with the puts above.
                    createSysBranch(sysBranch);
                }
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }
    /**
     * The cursor must already be positioned on a row. Every column named here must be in the
     * projection used by the query. Otherwise getColumnIndex returns -1 and the getter throws.
     */
    private SysBranch cursorToSysBranch(Cursor cursor) {
        SysBranch sysBranch = new SysBranch();
        sysBranch.recID = cursor.getInt(cursor.getColumnIndex("_recid"));
        sysBranch.CO = cursor.getString(cursor.getColumnIndex("_co"));
        sysBranch.Branch = cursor.getString(cursor.getColumnIndex("_branch"));
        sysBranch.BRName = cursor.getString(cursor.getColumnIndex("_name"));
        sysBranch.BRBusAddress1 = cursor.getString(cursor.getColumnIndex("_ADDRESS1"));
        sysBranch.BRBusAddress2 = cursor.getString(cursor.getColumnIndex("_ADDRESS2"));
        sysBranch.BRBusAddress3 = cursor.getString(cursor.getColumnIndex("_ADDRESS3"));
        sysBranch.BRBusAddress4 = cursor.getString(cursor.getColumnIndex("_ADDRESS4"));
        sysBranch.BRPostAddress1 = cursor.getString(cursor.getColumnIndex("_postADDRESS1"));
        sysBranch.BRPostAddress2 = cursor.getString(cursor.getColumnIndex("_postADDRESS2"));
        sysBranch.BRPostAddress3 = cursor.getString(cursor.getColumnIndex("_postADDRESS3"));
        sysBranch.BRPostAddress4 = cursor.getString(cursor.getColumnIndex("_postADDRESS4"));
        sysBranch.BRTel = cursor.getString(cursor.getColumnIndex("_PHONE"));
        sysBranch.BRFax = cursor.getString(cursor.getColumnIndex("_FAX"));
        sysBranch.BREmail = cursor.getString(cursor.getColumnIndex("_EMAIL"));
        sysBranch.Licence = cursor.getString(cursor.getColumnIndex("_Licence"));
        sysBranch.BranchType = cursor.getString(cursor.getColumnIndex("_BranchType"));
        sysBranch.BranchCategory = cursor.getString(cursor.getColumnIndex("_BranchCategory"));
        sysBranch.ShortName = cursor.getString(cursor.getColumnIndex("_SHORTNAME"));
        sysBranch.TradingBranch = cursor.getString(cursor.getColumnIndex("_TradingBranch"));
        sysBranch.BRWebSite = cursor.getString(cursor.getColumnIndex("_WEBSITE"));
        sysBranch.Online = cursor.getString(cursor.getColumnIndex("_ONLINE"));
        return sysBranch;
    }
    /**
     * Returns the first branch matching both codes, or null when nothing matches or the query
     * fails. Any further matching rows are ignored.
     */
    public SysBranch getSysBranch(String co, String branch) {
        SysBranch sysBranch = null;
        try {
            if (database == null || !database.isOpen()) open();
            Cursor cursor = this.database.query("SysBranch", allSysBranch, "_co=? AND _branch=?",
                    new String[]{String.valueOf(co), String.valueOf(branch)},
                    null, null, null);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                sysBranch = cursorToSysBranch(cursor);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return sysBranch;
    }
    /**
     * Does a substring search on either the company code or the branch name. An empty data matches
     * every row. A null data becomes "%null%" through string concatenation. The result is an empty
     * list, never null, when nothing matches or the query fails.
     */
    public List<SysBranch> getSysBranches(String data, String orderBy) {
        List<SysBranch> branches = new ArrayList<>();
        try {
            if (database == null || !database.isOpen()) open();
            Cursor cursor = this.database.query("SysBranch", allSysBranch, "_co LIKE ? OR _name LIKE ?",
                    new String[]{"%" + data + "%", "%" + data + "%"}, null, null, "_branch " + orderBy);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SysBranch sysBranch = cursorToSysBranch(cursor);
                branches.add(sysBranch);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return branches;
    }
    /**
     * Removes every purchase order detail row, whatever the company, branch or order.
     */
    public void clearPURORDDets() {
        try {
            if (database == null || !database.isOpen()) open();
            this.database.delete("PurOrdDet", null, null);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }
    /**
     * Deletes all detail lines of one order for one company and branch. A null argument becomes
     * the text "null" through String.valueOf.
     */
    public void deletePURORDDet(String ordNo, String co, String branch) {
        try {
            if (database == null || !database.isOpen()) open();
            this.database.delete("PurOrdDet",  "_ORDERNO=? AND _co=? AND _branch=?",
                    new String[]{String.valueOf(ordNo), String.valueOf(co), String.valueOf(branch)});
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }
    /**
     * Reports whether a detail row with this object's RecID exists. Returns false for a null
     * argument or on any error.
     */
    public boolean checkPURORDDet(PUROrdDet purOrdDet) {
        boolean result = false;
        try {
            if (database == null || !database.isOpen()) open();
            if (purOrdDet != null) {
                // RecID is concatenated into the where clause rather than bound, so its string
                // form must be a valid SQL literal.
                Cursor purOrdDetCursor = this.database.query("PurOrdDet", allPURORDDET, "_recid=" + purOrdDet.RecID + " ", null,
                        null, null, null);
                if (purOrdDetCursor.getCount() > 0) result = true;
                purOrdDetCursor.close();
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return result;
    }
    /**
     * Looks for a line by its natural key (order, company, branch, stock code and link code)
     * rather than by RecID. This lets a caller detect a duplicate before inserting a line whose
     * RecID is not yet known.
     */
    public boolean checkPURORDDet(String co, String branch,int orderNo,
                                   String stockCode, String linkCode)
    {
        boolean result = false;
        try
        {
            if(database == null || !database.isOpen()) open();
            Cursor purDetCursor = this.database.query("PurOrdDet", allPURORDDET, "_ORDERNO = ? AND _co = ? AND _branch = ? " +
                            "AND _STOCKCODE = ? AND _LINKCODE = ? ",
                    new String[]{String.valueOf(orderNo), String.valueOf(co), String.valueOf(branch),
                            String.valueOf(stockCode), String.valueOf(linkCode)},
                    null, null, null);
            if (purDetCursor.getCount() > 0) result = true;
            purDetCursor.close();
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
        return result;
    }
    /**
     * Inserts one detail line and returns true only when SQLite hands back a row id. insert
     * returns -1 on failure, and the result is also false for a null argument or any exception.
     */
    public boolean createPURORDDet(PUROrdDet purOrdDet) {
        boolean result = false;
        try {
            if (database == null || !database.isOpen()) open();
            if (purOrdDet != null) {
                ContentValues purOrdDetValues = new ContentValues();
                // _recid is never put, so the row id is left for the table to assign, and RecID on
                // the object is not written.
                purOrdDetValues.put("_ORDERNO", purOrdDet.ORDERNO);
                purOrdDetValues.put("_SUBACCOUNT", purOrdDet.SUBACCOUNT);
                purOrdDetValues.put("_co", purOrdDet.CO);
                purOrdDetValues.put("_branch", purOrdDet.BRANCH);
                purOrdDetValues.put("_TRANDATE", purOrdDet.TRANDATE);
                purOrdDetValues.put("_FREEQTY", purOrdDet.FREEQTY);
                purOrdDetValues.put("_ACCOUNT", purOrdDet.ACCOUNT);
                purOrdDetValues.put("_RECVQTY", purOrdDet.RECVQTY);
                purOrdDetValues.put("_STOCKCODE", purOrdDet.STOCKCODE);
                purOrdDetValues.put("_LINKCODE", purOrdDet.LINKCODE);
                purOrdDetValues.put("_LINENO", purOrdDet.LINENO);
                purOrdDetValues.put("_DESCRIPTION1", purOrdDet.DESCRIPTION1);
                purOrdDetValues.put("_DESCRIPTION2", purOrdDet.DESCRIPTION2);
                purOrdDetValues.put("_QUANTITY", purOrdDet.QUANTITY);
                purOrdDetValues.put("_PRICE", purOrdDet.PRICE);
                purOrdDetValues.put("_PRICEEXCL", purOrdDet.PRICEEXCL);
                purOrdDetValues.put("_PRICEINCL", purOrdDet.PRICEINCL);
                purOrdDetValues.put("_BALQTY", purOrdDet.BALQTY);
                purOrdDetValues.put("_DISCOUNT", purOrdDet.DISCOUNT);
                // Several column names differ from their field names. For example, _LINEVAT takes
                // VAT, _LINETOTALEXCL takes TOTALEXCL and _DIMENSIONS takes DIMENSION. Keep both
                // mappings below matching.
                purOrdDetValues.put("_LINEVAT", purOrdDet.VAT);
                purOrdDetValues.put("_FREESTOCKIND", purOrdDet.FREESTOCKIND);
                purOrdDetValues.put("_LINETOTALEXCL", purOrdDet.TOTALEXCL);
                purOrdDetValues.put("_LINETOTALINCL", purOrdDet.TOTALINCL);
                purOrdDetValues.put("_LINKQTY", purOrdDet.LinkQty);
                purOrdDetValues.put("_VATINDICATOR", purOrdDet.VATINDICATOR);
                purOrdDetValues.put("_SELLEXCL", purOrdDet.SELLEXCL);
                purOrdDetValues.put("_SELLINCL", purOrdDet.SELLINCL);
                purOrdDetValues.put("_AVGCOSTEXCL", purOrdDet.AVGCOSTEXCL);
                purOrdDetValues.put("_AVGCOSTINCL", purOrdDet.AVGCOSTINCL);
                purOrdDetValues.put("_GRVQUANTITY", purOrdDet.GRVQUANTITY);
                purOrdDetValues.put("_WH", purOrdDet.WH);
                purOrdDetValues.put("_GRVCOSTEXCL", purOrdDet.GRVCOSTEXCL);
                purOrdDetValues.put("_GRVCOSTINCL", purOrdDet.GRVCOSTINCL);
                purOrdDetValues.put("_TOTALUNITS", purOrdDet.TOTALUNITS);
                purOrdDetValues.put("_TOTALCASES", purOrdDet.TOTALCASES);
                purOrdDetValues.put("_TOTALPALETTES", purOrdDet.TOTALPALETTES);
                purOrdDetValues.put("_TOTALWEIGHT", purOrdDet.TOTALWEIGHT);
                purOrdDetValues.put("_DIMENSIONS", purOrdDet.DIMENSION);
                purOrdDetValues.put("_SERIALTRACK", purOrdDet.SERIALTRACK);
                purOrdDetValues.put("_BARCODE", purOrdDet.BARCODE);
                purOrdDetValues.put("_SUPPCODE", purOrdDet.SUPPCODE);
                purOrdDetValues.put("_DTODATE", purOrdDet.DTODATE);
                purOrdDetValues.put("_DTOTIME", purOrdDet.DTOTIME);
                purOrdDetValues.put("_DTOUSER", purOrdDet.DTOUSER);
                purOrdDetValues.put("_DTOMACID", purOrdDet.DTOMACID);
                purOrdDetValues.put("_VATCODE", purOrdDet.VATCODE);
                purOrdDetValues.put("_VATRATE", purOrdDet.VATRATE);
                purOrdDetValues.put("_SUGGEXCL", purOrdDet.SUGGEXCL);
                purOrdDetValues.put("_SUGGINCL", purOrdDet.SUGGINCL);
                purOrdDetValues.put("_BALANCEQTY", purOrdDet.BALANCEQTY);
                purOrdDetValues.put("_RECFREEQTY", purOrdDet.RECFREEQTY);
                purOrdDetValues.put("_BALFREEQTY", purOrdDet.BALFREEQTY);
                purOrdDetValues.put("_UNITS", purOrdDet.Units);
                purOrdDetValues.put("_LinkFreeQty", purOrdDet.LinkFreeQty);
                purOrdDetValues.put("_LinkRecvQty", purOrdDet.LinkRecvQty);
                purOrdDetValues.put("_LinkBalQty", purOrdDet.LinkBalQty);
                purOrdDetValues.put("_LinkRecvFreeQty", purOrdDet.LinkRecvFreeQty);
                purOrdDetValues.put("_LinkBalFreeQty", purOrdDet.LinkBalFreeQty);
                purOrdDetValues.put("_DocClaimExcl", purOrdDet.DocClaimExcl);
                purOrdDetValues.put("_DocClaimIncl", purOrdDet.DocClaimIncl);
                purOrdDetValues.put("_LineClaimExcl", purOrdDet.LineClaimExcl);
                purOrdDetValues.put("_LineClaimIncl", purOrdDet.LineClaimIncl);
                purOrdDetValues.put("_ScanQty", purOrdDet.ScanQty);
                purOrdDetValues.put("_ScanLinkQty", purOrdDet.ScanLinkQty);
                purOrdDetValues.put("_ONHAND", purOrdDet.Onhand);
                purOrdDetValues.put("_MinQty", purOrdDet.MinQty);
                purOrdDetValues.put("_MAXQTY", purOrdDet.MaxQty);
                purOrdDetValues.put("_BackOrders", purOrdDet.BackOrders);
                // The return value is a row id, not a count. Any positive value means the row was
                // stored.
                long insertID = database.insert("PurOrdDet", null,
                        purOrdDetValues);
                if (insertID > 0) result = true;
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return result;
    }
    /**
     * Updates the row identified by RecID, or inserts a new row when none has that RecID. Returns
     * true when a row was updated or inserted.
     */
    public boolean updatePURORDDet(PUROrdDet purOrdDet) {
        boolean result = false;
        try {
            if (database == null || !database.isOpen()) open();
            if (purOrdDet != null) {
                // The existence check is a separate query from the update, so both run against the
                // same RecID and must agree on the table name.
                if (checkPURORDDet(purOrdDet)) {
                    ContentValues purOrdDetValues = new ContentValues();
                    purOrdDetValues.put("_ORDERNO", purOrdDet.ORDERNO);
                    purOrdDetValues.put("_SUBACCOUNT", purOrdDet.SUBACCOUNT);
                    purOrdDetValues.put("_co", purOrdDet.CO);
                    purOrdDetValues.put("_branch", purOrdDet.BRANCH);
                    purOrdDetValues.put("_TRANDATE", purOrdDet.TRANDATE);
                    purOrdDetValues.put("_FREEQTY", purOrdDet.FREEQTY);
                    purOrdDetValues.put("_ACCOUNT", purOrdDet.ACCOUNT);
                    purOrdDetValues.put("_RECVQTY", purOrdDet.RECVQTY);
                    purOrdDetValues.put("_STOCKCODE", purOrdDet.STOCKCODE);
                    purOrdDetValues.put("_LINKCODE", purOrdDet.LINKCODE);
                    purOrdDetValues.put("_LINENO", purOrdDet.LINENO);
                    purOrdDetValues.put("_DESCRIPTION1", purOrdDet.DESCRIPTION1);
                    purOrdDetValues.put("_DESCRIPTION2", purOrdDet.DESCRIPTION2);
                    purOrdDetValues.put("_QUANTITY", purOrdDet.QUANTITY);
                    purOrdDetValues.put("_PRICE", purOrdDet.PRICE);
                    purOrdDetValues.put("_PRICEEXCL", purOrdDet.PRICEEXCL);
                    purOrdDetValues.put("_PRICEINCL", purOrdDet.PRICEINCL);
                    purOrdDetValues.put("_BALQTY", purOrdDet.BALQTY);
                    purOrdDetValues.put("_DISCOUNT", purOrdDet.DISCOUNT);
                    purOrdDetValues.put("_LINEVAT", purOrdDet.VAT);
                    purOrdDetValues.put("_FREESTOCKIND", purOrdDet.FREESTOCKIND);
                    purOrdDetValues.put("_LINETOTALEXCL", purOrdDet.TOTALEXCL);
                    purOrdDetValues.put("_LINETOTALINCL", purOrdDet.TOTALINCL);
                    purOrdDetValues.put("_LINKQTY", purOrdDet.LinkQty);
                    purOrdDetValues.put("_VATINDICATOR", purOrdDet.VATINDICATOR);
                    purOrdDetValues.put("_SELLEXCL", purOrdDet.SELLEXCL);
                    purOrdDetValues.put("_SELLINCL", purOrdDet.SELLINCL);
                    purOrdDetValues.put("_AVGCOSTEXCL", purOrdDet.AVGCOSTEXCL);
                    purOrdDetValues.put("_AVGCOSTINCL", purOrdDet.AVGCOSTINCL);
                    purOrdDetValues.put("_GRVQUANTITY", purOrdDet.GRVQUANTITY);
                    purOrdDetValues.put("_WH", purOrdDet.WH);
                    purOrdDetValues.put("_GRVCOSTEXCL", purOrdDet.GRVCOSTEXCL);
                    purOrdDetValues.put("_GRVCOSTINCL", purOrdDet.GRVCOSTINCL);
                    purOrdDetValues.put("_TOTALUNITS", purOrdDet.TOTALUNITS);
                    purOrdDetValues.put("_TOTALCASES", purOrdDet.TOTALCASES);
                    purOrdDetValues.put("_TOTALPALETTES", purOrdDet.TOTALPALETTES);
                    purOrdDetValues.put("_TOTALWEIGHT", purOrdDet.TOTALWEIGHT);
                    purOrdDetValues.put("_DIMENSIONS", purOrdDet.DIMENSION);
                    purOrdDetValues.put("_SERIALTRACK", purOrdDet.SERIALTRACK);
                    purOrdDetValues.put("_BARCODE", purOrdDet.BARCODE);
                    purOrdDetValues.put("_SUPPCODE", purOrdDet.SUPPCODE);
                    purOrdDetValues.put("_DTODATE", purOrdDet.DTODATE);
                    purOrdDetValues.put("_DTOTIME", purOrdDet.DTOTIME);
                    purOrdDetValues.put("_DTOUSER", purOrdDet.DTOUSER);
                    purOrdDetValues.put("_DTOMACID", purOrdDet.DTOMACID);
                    purOrdDetValues.put("_VATCODE", purOrdDet.VATCODE);
                    purOrdDetValues.put("_VATRATE", purOrdDet.VATRATE);
                    purOrdDetValues.put("_SUGGEXCL", purOrdDet.SUGGEXCL);
                    purOrdDetValues.put("_SUGGINCL", purOrdDet.SUGGINCL);
                    purOrdDetValues.put("_BALANCEQTY", purOrdDet.BALANCEQTY);
                    purOrdDetValues.put("_RECFREEQTY", purOrdDet.RECFREEQTY);
                    purOrdDetValues.put("_BALFREEQTY", purOrdDet.BALFREEQTY);
                    purOrdDetValues.put("_UNITS", purOrdDet.Units);
                    purOrdDetValues.put("_LinkFreeQty", purOrdDet.LinkFreeQty);
                    purOrdDetValues.put("_LinkRecvQty", purOrdDet.LinkRecvQty);
                    purOrdDetValues.put("_LinkBalQty", purOrdDet.LinkBalQty);
                    purOrdDetValues.put("_LinkRecvFreeQty", purOrdDet.LinkRecvFreeQty);
                    purOrdDetValues.put("_LinkBalFreeQty", purOrdDet.LinkBalFreeQty);
                    purOrdDetValues.put("_DocClaimExcl", purOrdDet.DocClaimExcl);
                    purOrdDetValues.put("_DocClaimIncl", purOrdDet.DocClaimIncl);
                    purOrdDetValues.put("_LineClaimExcl", purOrdDet.LineClaimExcl);
                    purOrdDetValues.put("_LineClaimIncl", purOrdDet.LineClaimIncl);
                    purOrdDetValues.put("_ScanQty", purOrdDet.ScanQty);
                    purOrdDetValues.put("_ScanLinkQty", purOrdDet.ScanLinkQty);
                    purOrdDetValues.put("_ONHAND", purOrdDet.Onhand);
                    purOrdDetValues.put("_MinQty", purOrdDet.MinQty);
                    purOrdDetValues.put("_MAXQTY", purOrdDet.MaxQty);
                    purOrdDetValues.put("_BackOrders", purOrdDet.BackOrders);
                    // update returns the number of rows changed, held here in a long. Matching by
                    // _recid means at most one row changes when _recid is unique.
                    long purOrdDetID = this.database.update("PurOrdDet",purOrdDetValues, "_recid=" + purOrdDet.RecID + " ", null);
                    if (purOrdDetID > 0) result = true;
                } else {
                    // The inserted row gets a row id chosen by the table, because the insert does
                    // not write RecID. The object's RecID can therefore differ from the stored
                    // row's after this call.
                    result = createPURORDDet(purOrdDet);
                }
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return result;
    }
}
