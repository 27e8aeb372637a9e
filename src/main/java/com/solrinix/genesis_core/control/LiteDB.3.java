package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.STKGRVHeader;
import com.solrinix.genesis_core.model.STKGrvDetl;

import java.util.ArrayList;
import java.util.List;

public class LiteDB {

    private SQLiteDatabase database;

    /**
     * Maps the cursor's current row to a header. The cursor must already be positioned on a row,
     * and the allGRV projection must include every column named here. Money and quantity columns
     * are read as float.
     */
    private STKGRVHeader cursorToGRV(Cursor cursor) {

        //Header Primary Information
        STKGRVHeader grv = new STKGRVHeader();
        grv.RecID = cursor.getInt(cursor.getColumnIndex("_recid"));
        grv.DocNo = cursor.getString(cursor.getColumnIndex("_docno"));
        grv.GRVno = cursor.getString(cursor.getColumnIndex("_GRVNO"));
        grv.CO = cursor.getString(cursor.getColumnIndex("_co"));
        grv.Branch = cursor.getString(cursor.getColumnIndex("_branch"));
        grv.DOCDate = cursor.getString(cursor.getColumnIndex("_DOCDate"));
        grv.Account = cursor.getString(cursor.getColumnIndex("_ACCOUNT"));
        grv.SUBAccount = cursor.getString(cursor.getColumnIndex("_SUBACCOUNT"));
        grv.TXTP = cursor.getString(cursor.getColumnIndex("_TXTP"));
        grv.DOCTYPE = cursor.getString(cursor.getColumnIndex("_DOCTYPE"));
        grv.DOCREFERENCE = cursor.getString(cursor.getColumnIndex("_DOCREFERENCE"));

        //Header Secondary Information
        grv.DOCTOTALINCL = cursor.getFloat(cursor.getColumnIndex("_DOCTOTALINCL"));
        grv.DOCTOTALEXCL = cursor.getFloat(cursor.getColumnIndex("_DOCTOTALEXCL"));
        grv.DOCTAX = cursor.getFloat(cursor.getColumnIndex("_DOCTAX"));
        grv.GRVTOTALEXCL = cursor.getFloat(cursor.getColumnIndex("_GRVTOTALEXCL"));
        grv.GRVTOTALINCL = cursor.getFloat(cursor.getColumnIndex("_GRVTOTALINCL"));
        grv.GRVTAX = cursor.getFloat(cursor.getColumnIndex("_GRVTAX"));
        grv.GRVDISCOUNT = cursor.getFloat(cursor.getColumnIndex("_GRVDISCOUNT"));
        grv.RATE = cursor.getFloat(cursor.getColumnIndex("_Rate"));
        // The column name is _INVTOTA, read as written.
        grv.INVTOTAL = cursor.getFloat(cursor.getColumnIndex("_INVTOTA"));
        grv.INVTAX = cursor.getFloat(cursor.getColumnIndex("_INVTAX"));
        grv.GRVTallyExcl = cursor.getFloat(cursor.getColumnIndex("_GRVTallyExcl"));
        grv.GRVTallyIncl = cursor.getFloat(cursor.getColumnIndex("_GRVTallyIncl"));
        grv.GRVReturnsExcl = cursor.getFloat(cursor.getColumnIndex("GRVReturnsExcl"));
        grv.GRVReturnsVAT = cursor.getFloat(cursor.getColumnIndex("COLUMN_GRVReturnsVAT"));
        grv.Tonnage = cursor.getFloat(cursor.getColumnIndex("COLUMN_Tonnage"));
        grv.TonnageRebExcl = cursor.getFloat(cursor.getColumnIndex("COLUMN_TonnageRebExcl"));
        grv.TonnageRebIncl = cursor.getFloat(cursor.getColumnIndex("COLUMN_TonnageRebIncl"));

        //Header Tertiary Information
        grv.InterCO = cursor.getString(cursor.getColumnIndex("COLUMN_InterCO"));
        grv.FreeStockGRV = cursor.getString(cursor.getColumnIndex("COLUMN_FreeStockGRV"));
        grv.InUse = cursor.getString(cursor.getColumnIndex("_InUse"));
        grv.VERSION = cursor.getString(cursor.getColumnIndex("_VERSION"));
        grv.INVDATE = cursor.getString(cursor.getColumnIndex("COLUMN_INVDATE"));
        grv.DUEDATE = cursor.getString(cursor.getColumnIndex("COLUMN_DUEDATE"));

        //Header Quaternary Information
        grv.POSTDATE = cursor.getString(cursor.getColumnIndex("COLUMN_POSTDATE"));
        grv.SAPDOCNO = cursor.getString(cursor.getColumnIndex("_SAPDOCNO"));

        //Audit Trails
        grv.AUTHMACID = cursor.getString(cursor.getColumnIndex("COLUMN_AUTHMACID"));
        grv.AUTHTIME = cursor.getString(cursor.getColumnIndex("COLUMN_AUTHTIME"));
        grv.AUTHDATE = cursor.getString(cursor.getColumnIndex("COLUMN_AUTHDATE"));
        grv.AUTHUSER = cursor.getString(cursor.getColumnIndex("COLUMN_AUTHUSER"));
        grv.CREATEMACID = cursor.getString(cursor.getColumnIndex("COLUMN_CREATEMACID"));
        grv.CREATEUSER = cursor.getString(cursor.getColumnIndex("COLUMN_CREATEUSER"));
        grv.CREATETIME = cursor.getString(cursor.getColumnIndex("COLUMN_CREATETIME"));
        grv.CREATEDATE = cursor.getString(cursor.getColumnIndex("COLUMN_CREATEDATE"));

        //Quinary Information
        grv.GRVSTATUS = cursor.getString(cursor.getColumnIndex("COLUMN_GRVSTATUS"));
        grv.TRUCKREGNO = cursor.getString(cursor.getColumnIndex("COLUMN_TRUCKREGNO"));
        grv.DRIVER = cursor.getString(cursor.getColumnIndex("COLUMN_DRIVER"));
        grv.WH = cursor.getString(cursor.getColumnIndex("_WH"));
        grv.CURRENCY = cursor.getString(cursor.getColumnIndex("COLUMN_CURRENCY"));
        grv.TAXINDICATOR = cursor.getString(cursor.getColumnIndex("COLUMN_TAXINDICATOR"));
        grv.CREDITORPOST = cursor.getString(cursor.getColumnIndex("COLUMN_CREDITORPOST"));
        grv.GRVDATE = cursor.getString(cursor.getColumnIndex("COLUMN_GRVDATE"));

        //Senary Information
        grv.ORDERNO = cursor.getInt(cursor.getColumnIndex("_ORDERNO"));
        grv.DETAILLINES = cursor.getInt(cursor.getColumnIndex("_DETAILLINES"));
        grv.AP = cursor.getInt(cursor.getColumnIndex("_AP"));

        //Septenary
        grv.Status = cursor.getString(cursor.getColumnIndex("_STATUS"));
        grv.DTO = cursor.getString(cursor.getColumnIndex("_DTO"));

        return grv;

    }
    /**
     * Returns the header whose _recid equals ID, or null when there is none.
     */
    public STKGRVHeader getGRV(int ID) {

        STKGRVHeader grv = null;
        try{
            // The database is reopened when there is no handle, when it is closed, or when the
            // current thread already holds its lock. The same guard comes before each query below.
            if(database == null || (!database.isOpen() || database.isDbLockedByCurrentThread()))
                open();

            // _recid is matched against the quoted integer. SQLite's type affinity still compares
            // it with a numeric column.
            Cursor cursor = database.query("STK_GRV_HEAD", allGRV, "_recid='"+ (ID) +"' ", null, null, null, "_recid ASC");
            // moveToFirst on an empty result leaves the cursor after the last row, so the check
            // below then skips the mapping.
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                grv = cursorToGRV(cursor);
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e){ e.fillInStackTrace(); }
        return grv;
    }
    /**
     * Returns the first header, by lowest _recid, matching all four keys, or null. String.valueOf
     * turns a null argument into the text "null", so it is matched literally.
     */
    public STKGRVHeader getGRV(String co, String branch, String txtp, String grvNo) {

        STKGRVHeader grv = null;
        try{
            if(database == null || (!database.isOpen() || database.isDbLockedByCurrentThread()))
                open();

            Cursor cursor = database.query("STK_GRV_HEAD", allGRV,
                    "_co=? AND _branch=? AND _TXTP=? AND _GRVNO=?",
                    new String[]{String.valueOf(co), String.valueOf(branch), String.valueOf(txtp), String.valueOf(grvNo)},
                    null, null, "_recid ASC");
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                grv = cursorToGRV(cursor);
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e){ e.fillInStackTrace(); }
        return grv;
    }
    /**
     * Substring search on GRV number or document number within one company and branch, newest
     * _recid first. An empty key matches every row whose values are not null. A % or _ inside key
     * acts as a wildcard, since it is not escaped.
     */
    public List<STKGRVHeader> getGRV(String co, String branch, String key) {

        List<STKGRVHeader> grvHeaders = new ArrayList<>();
        try {
            if(database == null || (!database.isOpen() || database.isDbLockedByCurrentThread()))
                open();

            Cursor cursor = database.query("STK_GRV_HEAD", allGRV, "_co=? AND _branch=? AND (_GRVNO LIKE ? OR _docno LIKE ?)",
                    new String[]{String.valueOf(co), String.valueOf(branch), "%"+key+"%", "%"+key+"%"}, null, null, "_recid DESC");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                STKGRVHeader grv = cursorToGRV(cursor);
                grvHeaders.add(grv);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex){ ex.fillInStackTrace(); }

        return grvHeaders;
    }

    /**
     * Deletes a single line by its _recid. The other key fields of grvDetl are ignored.
     */
    public void deleteGRVDet(STKGrvDetl grvDetl){
        try{
            if(database == null || (!database.isOpen() || database.isDbLockedByCurrentThread()))
                open();

            database.delete("STK_GRV_DET", "_recid='"+(grvDetl.RecID)+"' ", null);
        }
        catch (Exception e){ e.fillInStackTrace(); }
    }
    /**
     * Removes every detail line of the GRV identified by the four keys. Deleting zero rows is not
     * reported.
     */
    public void deleteGRVDet(String co, String branch, String txtp, String grvNo){
        try{
            if(database == null || (!database.isOpen() || database.isDbLockedByCurrentThread()))
                open();

            database.delete("STK_GRV_DET", "_co=? AND _branch=? AND _TXTP=? AND _GRVNO=?",
                    new String[]{String.valueOf(co), String.valueOf(branch), String.valueOf(txtp), String.valueOf(grvNo)});
        }
        catch (Exception e){ e.fillInStackTrace(); }
    }
    /**
     * True only if at least one detail row matches all six keys. On error it returns false, the
     * same as when no row is found.
     */
    public boolean checkGRVDet(String co, String branch, String txtp, String grvNo, String stockCode, String linkcode){

        boolean bool = false;
        try{
            if(database == null || (!database.isOpen() || database.isDbLockedByCurrentThread()))
                open();

            Cursor cursor = database.query("STK_GRV_DET", allGRVDetails, "_co=? AND _branch=? AND _TXTP=? AND _GRVNO=? AND _STOCKCODE=? AND _LINKCODE=?",
                    new String[]{String.valueOf(co), String.valueOf(branch), String.valueOf(txtp), String.valueOf(grvNo),
                            String.valueOf(stockCode), String.valueOf(linkcode)}, null, null, null);
            if(cursor.getCount() > 0)
                bool = true;
            cursor.close();
        }
        catch (Exception e){ e.fillInStackTrace(); }
        return bool;
    }
    /**
     * Same check as above, taking the keys from the detail itself. A null detail yields false
     * without touching the database.
     */
    private boolean checkGRVDet(STKGrvDetl det){

        boolean bool = false;
        if(det != null) {
            try{
                if(database == null || (!database.isOpen() || database.isDbLockedByCurrentThread()))
                    open();

                Cursor cursor = database.query("STK_GRV_DET", allGRVDetails, "_co=? AND "+
                        "_branch=? AND _TXTP=? AND _GRVNO=? AND _STOCKCODE=? AND _LINKCODE=?",
                        new String[]{String.valueOf(det.CO), String.valueOf(det.BRANCH), String.valueOf(det.TXTP),
                                String.valueOf(det.GRVNO), String.valueOf(det.STOCKCODE), String.valueOf(det.LINKCODE)},
                        null, null, null);
                if(cursor.getCount() > 0)
                    bool = true;
                cursor.close();
            }
            catch (Exception e){ e.fillInStackTrace(); }
        }
        return bool;
    }
    /**
     * Adds one detail row. Returns false for a null detail, a failed insert or any exception. It
     * does not check for an existing row with the same key.
     */
    private boolean createGRVDet(STKGrvDetl det){

        boolean bool = false;
        if(det != null) {
            try{
                if(database == null || (!database.isOpen() || database.isDbLockedByCurrentThread()))
                    open();

                ContentValues values = new ContentValues();
                values.put("_GRVNO", det.GRVNO);
                values.put("_co", det.CO);
                values.put("_branch", det.BRANCH);
                values.put("_STOCKCODE", det.STOCKCODE);
                values.put("_LINKCODE", det.LINKCODE);
                values.put("_STOCKTYPE", det.STOCKTYPE);
                values.put("_BARCODE", det.BARCODE);
                values.put("_TXTP", det.TXTP);
                values.put("_DESCRIPTION1", det.DESCRIPTION1);
                values.put("_DESCRIPTION2", det.DESCRIPTION2);
                values.put("_RECVQTY", det.RECVQTY);
                values.put("COLUMN_RECVFREEQTY", det.RECVFREEQTY);
                values.put("COLUMN_RECVPRICE", det.RECVPRICE);
                values.put("COLUMN_RECVDISCOUNT", det.RECVDISCOUNT);
                values.put("_WEIGHT", det.RecvWeight);
                values.put("_DTO", det.DTO);
                values.put("COLUMN_INVQTY", det.INVQTY);
                values.put("_ORDQTY", det.ORDERQTY);
                values.put("_INVPRICE", det.INVPRICE);
                values.put("_ORDPRICE", det.ORDERPRICE);
                values.put("_INVDISCOUNT", det.INVDISCOUNT);
                values.put("_ORDDISCOUNT", 0);

                //Insert entity row
                long created = database.insert("STK_GRV_DET", null, values);
                if(created > 0)
                    bool = true;
            }
            catch (Exception e){ e.fillInStackTrace(); }
        }
        return bool;
    }
    public void createGRVDet(List<STKGrvDetl> grvDetl){
        try{
            // Unlike the other methods, this one reopens only when the database is null or closed,
            // not when the current thread holds the lock.
            if(database == null || (!database.isOpen()))
                open();

            // All inserts run in one transaction. They are committed together only once
            // setTransactionSuccessful has been called before endTransaction.
            database.beginTransaction();
            for(STKGrvDetl det:grvDetl){

                ContentValues values = new ContentValues();
                values.put("_GRVNO", det.GRVNO);
                values.put("_co", det.CO);
                values.put("_branch", det.BRANCH);
                values.put("_STOCKCODE", det.STOCKCODE);
                values.put("_LINKCODE", det.LINKCODE);
                values.put("_STOCKTYPE", det.STOCKTYPE);
                values.put("_BARCODE", det.BARCODE);
                values.put("_TXTP", det.TXTP);
                values.put("_DESCRIPTION1", det.DESCRIPTION1);
                values.put("_DESCRIPTION2", det.DESCRIPTION2);
                values.put("_RECVQTY", det.RECVQTY);
                values.put("COLUMN_RECVFREEQTY", det.RECVFREEQTY);
                values.put("COLUMN_RECVPRICE", det.RECVPRICE);
                values.put("COLUMN_RECVDISCOUNT", det.RECVDISCOUNT);
                values.put("_WEIGHT", det.RecvWeight);
                values.put("_DTO", det.DTO);
                values.put("COLUMN_INVQTY", det.INVQTY);
                values.put("_ORDQTY", det.ORDERQTY);
                values.put("_INVPRICE", det.INVPRICE);
                values.put("_ORDPRICE", det.ORDERPRICE);
                values.put("_INVDISCOUNT", det.INVDISCOUNT);
                values.put("_ORDDISCOUNT", 0);

                //Insert entity row
                database.insert("STK_GRV_DET", null, values);
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        }
        catch (Exception e){ e.fillInStackTrace(); }
    }
    /**
     * Inserts the line or updates it, keyed on company, branch, TXTP, GRV number, stock code and
     * link code. When the key exists, every row sharing it is overwritten with the same values.
     * Returns false for a null detail, when nothing was written, or on any exception.
     */
    public boolean updateGRVDet(STKGrvDetl det){

        boolean bool = false;
        if(det != null) {
            try{
                if (database == null || (!database.isOpen() || database.isDbLockedByCurrentThread()))
                    open();

                // The existence check and the write are separate statements with no transaction
                // around them, so the result depends on the table state at each step.
                if(checkGRVDet(det)) {

                    ContentValues values = new ContentValues();
                    values.put("_GRVNO", det.GRVNO);
                    values.put("_co", det.CO);
                    values.put("_branch", det.BRANCH);
                    values.put("_STOCKCODE", det.STOCKCODE);
                    values.put("_LINKCODE", det.LINKCODE);
                    values.put("_STOCKTYPE", det.STOCKTYPE);
                    values.put("_BARCODE", det.BARCODE);
                    values.put("_TXTP", det.TXTP);
                    values.put("_DESCRIPTION1", det.DESCRIPTION1);
                    values.put("_DESCRIPTION2", det.DESCRIPTION2);
                    values.put("_RECVQTY", det.RECVQTY);
                    values.put("COLUMN_RECVFREEQTY", det.RECVFREEQTY);
                    values.put("COLUMN_RECVPRICE", det.RECVPRICE);
                    values.put("COLUMN_RECVDISCOUNT", det.RECVDISCOUNT);
                    values.put("_WEIGHT", det.RecvWeight);
                    values.put("_DTO", det.DTO);
                    values.put("COLUMN_INVQTY", det.INVQTY);
                    values.put("_ORDQTY", det.ORDERQTY);
                    values.put("_INVPRICE", det.INVPRICE);
                    values.put("_ORDPRICE", det.ORDERPRICE);
                    values.put("_INVDISCOUNT", det.INVDISCOUNT);
                    // _ORDDISCOUNT is always written as 0, whatever the detail holds.
                    values.put("_ORDDISCOUNT", 0);

                    //Update the entity row
                    long created = database.update("STK_GRV_DET", values, "_co=? AND "+
                            "_branch=? AND _TXTP=? AND _GRVNO=? AND _STOCKCODE=? AND _LINKCODE=?",
                            new String[]{String.valueOf(det.CO), String.valueOf(det.BRANCH), String.valueOf(det.TXTP),
                                    String.valueOf(det.GRVNO), String.valueOf(det.STOCKCODE), String.valueOf(det.LINKCODE)});
                    if(created > 0)
                        bool = true;
                }
                else{ bool = createGRVDet(det); }
            }
            catch (Exception e){ e.fillInStackTrace(); }
        }
        return bool;
    }
    /**
     * Maps the current detail row. The allGRVDetails projection must include each column read
     * here.
     */
    private STKGrvDetl cursorToGRVDet(Cursor cursor) {

        STKGrvDetl grv = new STKGrvDetl();
        grv.RecID = cursor.getInt(cursor.getColumnIndex("_recid"));
        grv.GRVNO = cursor.getString(cursor.getColumnIndex("_GRVNO"));

        grv.CO = cursor.getString(cursor.getColumnIndex("_co"));
        grv.BRANCH = cursor.getString(cursor.getColumnIndex("_branch"));

        grv.STOCKCODE = cursor.getString(cursor.getColumnIndex("_STOCKCODE"));
        grv.LINKCODE = cursor.getString(cursor.getColumnIndex("_LINKCODE"));
        grv.STOCKTYPE = cursor.getString(cursor.getColumnIndex("_STOCKTYPE"));
        grv.BARCODE = cursor.getString(cursor.getColumnIndex("_BARCODE"));
        grv.TXTP = cursor.getString(cursor.getColumnIndex("_TXTP"));
        grv.DESCRIPTION1 = cursor.getString(cursor.getColumnIndex("_DESCRIPTION1"));
        grv.DESCRIPTION2 = cursor.getString(cursor.getColumnIndex("_DESCRIPTION2"));
        grv.RECVQTY = cursor.getFloat(cursor.getColumnIndex("_RECVQTY"));
        grv.RECVFREEQTY = cursor.getFloat(cursor.getColumnIndex("COLUMN_RECVFREEQTY"));
        grv.RECVPRICE = cursor.getFloat(cursor.getColumnIndex("COLUMN_RECVPRICE"));
        grv.RECVDISCOUNT = cursor.getFloat(cursor.getColumnIndex("COLUMN_RECVDISCOUNT"));
        grv.RecvWeight = cursor.getFloat(cursor.getColumnIndex("_WEIGHT"));
        grv.DTO = cursor.getString(cursor.getColumnIndex("_DTO"));
        grv.INVQTY = cursor.getFloat(cursor.getColumnIndex("COLUMN_INVQTY"));
        grv.ORDERQTY = cursor.getFloat(cursor.getColumnIndex("_ORDQTY"));
        grv.INVPRICE = cursor.getFloat(cursor.getColumnIndex("_INVPRICE"));
        grv.ORDERPRICE = cursor.getFloat(cursor.getColumnIndex("_ORDPRICE"));
        grv.INVDISCOUNT = cursor.getFloat(cursor.getColumnIndex("_INVDISCOUNT"));

        return grv;

    }
    /**
     * When several rows share the six-part key, the one with the largest received quantity wins,
     * then the lowest _recid. Returns null if none match or on error.
     */
    public STKGrvDetl getGRVDet(String co, String branch, String txtp, String grvno, String stockCode, String linkcode){

        STKGrvDetl det = null;
        try{
            if(database == null || (!database.isOpen() || database.isDbLockedByCurrentThread()))
                open();

            Cursor cursor = database.query("STK_GRV_DET", allGRVDetails, "_co=? AND _branch=? AND _TXTP=? AND _GRVNO=? AND _STOCKCODE=? AND _LINKCODE=?",
                    new String[]{String.valueOf(co), String.valueOf(branch), String.valueOf(txtp), String.valueOf(grvno),
                            String.valueOf(stockCode), String.valueOf(linkcode)}, null, null, "_RECVQTY DESC, _recid ASC");
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                det = cursorToGRVDet(cursor);
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e){ e.fillInStackTrace(); }
        return det;
    }
    /**
     * Looks up a detail by _recid. Returns null if it is absent.
     */
    public STKGrvDetl getGRVDet(int ID){

        STKGrvDetl det = null;
        try{
            if(database == null || (!database.isOpen() || database.isDbLockedByCurrentThread()))
                open();

            Cursor cursor = database.query("STK_GRV_DET", allGRVDetails, "_recid='"+(ID)+"' ", null, null, null, "_recid ASC");
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                det = cursorToGRVDet(cursor);
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e){ e.fillInStackTrace(); }
        return det;
    }
    /**
     * All lines of one GRV, largest received quantity first, ties broken newest _recid first.
     * Returns an empty list when nothing matches.
     */
    public List<STKGrvDetl> getGRVDet(String co, String branch, String txtp, String grvNo) {

        List<STKGrvDetl> grvDets = new ArrayList<>();
        try {
            if(database == null || (!database.isOpen() || database.isDbLockedByCurrentThread()))
                open();

            Cursor cursor = database.query("STK_GRV_DET", allGRVDetails, "_co=? AND _branch=? AND _TXTP = ?  AND _GRVNO = ? ",
                    new String[]{String.valueOf(co), String.valueOf(branch), String.valueOf(txtp), String.valueOf(grvNo)},
                    null, null, "_RECVQTY DESC, _recid DESC");

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                STKGrvDetl grv = cursorToGRVDet(cursor);
                grvDets.add(grv);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex){ ex.fillInStackTrace(); }

        return grvDets;
    }

}
