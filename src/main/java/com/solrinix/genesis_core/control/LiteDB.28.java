package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.DEBDISPDET;
import com.solrinix.genesis_core.model.STKCprDet;

import java.util.ArrayList;
import java.util.List;

public class LiteDB {

    private SQLiteDatabase database;

//region Dispatch Detail
    public boolean updateDEBDISPDET(DEBDISPDET dispatchDetail) {


        boolean flg = false;
        try {
            // The database is opened lazily. Each public method reopens it when it is null or has
            // been closed, so callers need not open it first.
            if ((database == null) || (database.isOpen() == false))
                open();

            if (dispatchDetail != null ) {

                // All six key columns go into the WHERE clause below. If this check uses a
                // different key, an existing row could be missed and a duplicate inserted, or the
                // update could touch zero rows.
                if (checkDEBDISPDET(dispatchDetail)) {
                    int affectedRows=0;
                    ContentValues values = new ContentValues();
                    values.put("_co", dispatchDetail.CO);
                    values.put("_branch", dispatchDetail.BRANCH);
                    values.put("_ACCOUNT", dispatchDetail.ACCOUNT);
                    values.put("_TXTP", dispatchDetail.TXTP);
                    values.put("_docno", dispatchDetail.DOCNO);
                    values.put("COLUMN_DISPATCHNO", dispatchDetail.DISPATCHNO);
                    values.put("_LINENO", dispatchDetail.LINENO);
                    values.put("_STOCKCODE", dispatchDetail.STOCKCODE);
                    values.put("_LINKCODE", dispatchDetail.LINKCODE);
                    values.put("_DESCRIPTION1", dispatchDetail.DESCRIPTION1);
                    values.put("_DESCRIPTION2", dispatchDetail.DESCRIPTION2);
                    values.put("COLUMN_TILEITEM", dispatchDetail.TILEITEM);
                    values.put("_SQMBOX", dispatchDetail.SQMBOX);
                    values.put("_QUANTITY", dispatchDetail.QUANTITY);
                    values.put("_WEIGHT", dispatchDetail.WEIGHT);
                    values.put("_NOOFBOX", dispatchDetail.NOOFBOX);
                    values.put("_UNITS", dispatchDetail.UNITS);
                    values.put("_WH", dispatchDetail.WH);
                    values.put("COLUMN_INVQTY", dispatchDetail.INVQTY);
                    values.put("_DISPATCHQTY", dispatchDetail.DISPATCHQTY);
                    values.put("_DISPATCHBALANCE", dispatchDetail.DISPATCHBALANCE);

                    // Key values are bound as text, the same way the quoted literals compared
                    affectedRows = database.update("TAKE_DEBDISPDET", values, "_co= ? AND _branch= ? AND _STOCKCODE= ? AND _LINKCODE= ? AND _TXTP= ? AND _docno= ? ",
                            new String[]{String.valueOf(dispatchDetail.CO), String.valueOf(dispatchDetail.BRANCH), String.valueOf(dispatchDetail.STOCKCODE), String.valueOf(dispatchDetail.LINKCODE), String.valueOf(dispatchDetail.TXTP), String.valueOf(dispatchDetail.DOCNO)});

                    // update returns the number of rows changed, so zero means the key matched
                    // nothing at the moment of the call.
                    if (affectedRows > 0) { flg = true;  }
                }
                else
                {
                    flg = createDEBDISPDET(dispatchDetail);

                }
            }
        } catch (Exception ex) {

            ex.fillInStackTrace();
        }

        return flg;
    }
    /**
     * Same update-or-insert as updateDEBDISPDET, except an existing row is only overwritten while
     * it is unassigned (dispatch number '0' or empty). Returns true only when a row was updated or
     * inserted.
     */
    public boolean updateDEBDISPDET_Generic(DEBDISPDET dispatchDetail) {

        boolean flg = false;
        try {

            if ((database == null) || (database.isOpen() == false))
                open();

            if (dispatchDetail != null ) {

                // Decides between update and insert by key lookup. A line that already exists is
                // never inserted twice, even when the update below changes nothing.
                if (checkDEBDISPDET_Generic(dispatchDetail)) {
                    int affectedRows = 0;
                    ContentValues values = new ContentValues();
                    values.put("_co", dispatchDetail.CO);
                    values.put("_branch", dispatchDetail.BRANCH);
                    values.put("_ACCOUNT", dispatchDetail.ACCOUNT);
                    values.put("_TXTP", dispatchDetail.TXTP);
                    values.put("_docno", dispatchDetail.DOCNO);
                    values.put("COLUMN_DISPATCHNO", dispatchDetail.DISPATCHNO);
                    values.put("_LINENO", dispatchDetail.LINENO);
                    values.put("_STOCKCODE", dispatchDetail.STOCKCODE);
                    values.put("_LINKCODE", dispatchDetail.LINKCODE);
                    values.put("_DESCRIPTION1", dispatchDetail.DESCRIPTION1);
                    values.put("_DESCRIPTION2", dispatchDetail.DESCRIPTION2);
                    values.put("COLUMN_TILEITEM", dispatchDetail.TILEITEM);
                    values.put("_SQMBOX", dispatchDetail.SQMBOX);
                    values.put("_QUANTITY", dispatchDetail.QUANTITY);
                    values.put("_WEIGHT", dispatchDetail.WEIGHT);
                    values.put("_NOOFBOX", dispatchDetail.NOOFBOX);
                    values.put("_UNITS", dispatchDetail.UNITS);
                    values.put("_WH", dispatchDetail.WH);
                    values.put("COLUMN_INVQTY", dispatchDetail.INVQTY);
                    values.put("_DISPATCHQTY", dispatchDetail.DISPATCHQTY);
                    values.put("_DISPATCHBALANCE", dispatchDetail.DISPATCHBALANCE);

                    // Only rows not yet assigned to a dispatch are updated
                    affectedRows = database.update("TAKE_DEBDISPDET", values, "_co= ? AND _branch= ? AND _STOCKCODE= ? AND _LINKCODE= ? AND _TXTP= ? AND _docno= ?  AND (COLUMN_DISPATCHNO = '0' OR COLUMN_DISPATCHNO = '')",
                            new String[]{String.valueOf(dispatchDetail.CO), String.valueOf(dispatchDetail.BRANCH), String.valueOf(dispatchDetail.STOCKCODE), String.valueOf(dispatchDetail.LINKCODE), String.valueOf(dispatchDetail.TXTP), String.valueOf(dispatchDetail.DOCNO)});

                    if (affectedRows > 0) {
                        flg = true;
                    }
                } else {
                    flg = createDEBDISPDET(dispatchDetail);

                }
            }
        } catch (Exception ex) {

            ex.fillInStackTrace();
        }

        return flg;
    }

    /**
     * Maps the current cursor row without moving the cursor. Every column read here must be in the
     * query's projection; a missing one gives index -1 and the read fails.
     */
    private DEBDISPDET cursorToDEBDISPDET(Cursor cursor) {

        DEBDISPDET item = new DEBDISPDET();
        item.recID = cursor.getInt(cursor.getColumnIndex("_recid"));
        item.BRANCH = cursor.getString(cursor.getColumnIndex("_branch"));
        item.CO = cursor.getString(cursor.getColumnIndex("_co"));
        item.ACCOUNT = cursor.getString(cursor.getColumnIndex("_ACCOUNT"));
        item.TXTP = cursor.getString(cursor.getColumnIndex("_TXTP"));
        item.DOCNO = cursor.getString(cursor.getColumnIndex("_docno"));
        // The dispatch number is read back as an int, while the generic update compares it with
        // the text values '0' and ''.
        item.DISPATCHNO = cursor.getInt(cursor.getColumnIndex("COLUMN_DISPATCHNO"));
        item.LINENO = cursor.getInt(cursor.getColumnIndex("_LINENO"));
        item.STOCKCODE = cursor.getString(cursor.getColumnIndex("_STOCKCODE"));
        item.LINKCODE = cursor.getString(cursor.getColumnIndex("_LINKCODE"));
        item.DESCRIPTION1 = cursor.getString(cursor.getColumnIndex("_DESCRIPTION1"));
        item.DESCRIPTION2 = cursor.getString(cursor.getColumnIndex("_DESCRIPTION2"));
        item.TILEITEM = cursor.getString(cursor.getColumnIndex("COLUMN_TILEITEM"));
        item.SQMBOX = cursor.getFloat(cursor.getColumnIndex("_SQMBOX"));
        item.QUANTITY = cursor.getFloat(cursor.getColumnIndex("_QUANTITY"));
        item.WEIGHT = cursor.getFloat(cursor.getColumnIndex("_WEIGHT"));
        item.NOOFBOX = cursor.getFloat(cursor.getColumnIndex("_NOOFBOX"));
        item.UNITS = cursor.getFloat(cursor.getColumnIndex("_UNITS"));
        item.WH = cursor.getString(cursor.getColumnIndex("_WH"));
        item.INVQTY = cursor.getFloat(cursor.getColumnIndex("COLUMN_INVQTY"));
        item.DISPATCHQTY = cursor.getFloat(cursor.getColumnIndex("_DISPATCHQTY"));
        item.DISPATCHBALANCE = cursor.getFloat(cursor.getColumnIndex("_DISPATCHBALANCE"));

        return item;
    }
    /**
     * Returns every detail row of one dispatch for a company and branch, oldest first by _recid.
     * The list is never null: it is empty when nothing matches or when the query fails.
     */
    public List<DEBDISPDET> getDEBDISPDETs(String _co, String branch,int dispatchNo) {

        List<DEBDISPDET> list = new ArrayList<DEBDISPDET>();
        try {
            if ((database == null) || (database.isOpen() == false))
                open();

            Cursor cursor = database.query("TAKE_DEBDISPDET", allDispatchDetail, "_co = ? AND _branch = ?  AND COLUMN_DISPATCHNO = ?",
                    new String[]{String.valueOf(_co), String.valueOf(branch), String.valueOf(dispatchNo)}, null, null, "_recid ASC");

            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // body never runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                DEBDISPDET smp = cursorToDEBDISPDET( cursor);
                list.add(smp);
                cursor.moveToNext();
            }
            // The cursor is closed only on the normal path. An exception while mapping skips this
            // line and returns the rows collected so far.
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return list;
    }
//endregion

//region Promo Contract Price
    public boolean clearPROMO_CONTRACT_PRICE() {
        boolean flg = false;
        int affectedRows=0;
        try {
            if ((database == null) || (database.isOpen() == false))
                open();
               affectedRows = database.delete("SysContactDet", null, null);



        } catch (Exception ex) {

            ex.fillInStackTrace();
        }
        if (affectedRows > 0) { flg = true;  }
        return flg;
    }
    /**
     * Tests for an existing price line with the same contract number, stock code, link code and
     * quantity range (from and to). Returns false for a null model or on error.
     */
    public boolean checkPROMO_CONTRACT_PRICE(STKCprDet model) {
        boolean flg = false;
        try {

            if (model != null) {
                if ((database == null) || (database.isOpen() == false))
                    open();

                String selection = "_CPRNO=? AND _STOCKCODE=? AND _LINKCODE=? AND _FROMQTY=? AND _TOQTY=?";
                // The quantities are bound as text produced by String.valueOf, so they must read
                // the same as the stored values to match.
                String[] selectionArgs = new String[]{String.valueOf(model.CPRNO), String.valueOf(model.STOCKCODE), String.valueOf(model.LINKCODE), String.valueOf(model.FROMQTY), String.valueOf(model.TOQTY)};
                Cursor cursor = database.query("SysContactDet", allTABLE_PROMO_CONTRACT_PRICE, selection, selectionArgs, null, null, null);

                if (cursor.getCount() > 0) { flg = true; }
                cursor.close();
            }
        } catch (Exception ex) {

            ex.fillInStackTrace();
        }
        return flg;
    }
    /**
     * Inserts one price line without checking for an existing one; call checkPROMO_CONTRACT_PRICE
     * first to avoid duplicates. Returns false for a null model.
     */
    public boolean createPROMO_CONTRACT_PRICE(STKCprDet model) {

        boolean flg = false;
        try {
            if ((database == null) || (database.isOpen() == false))
                open();

            ContentValues values = new ContentValues();
            if (null != model) {

                values.put("_CPRNO", model.CPRNO);
                values.put("_co", model.CO);
                values.put("_branch", model.Branch);
                values.put("_STOCKCODE", model.STOCKCODE);
                values.put("_LINKCODE", model.LINKCODE);
                values.put("_DESCRIPTION1", model.DESCRIPTION1);
                values.put("_PRCODE", model.PRCODE);
                values.put("_VATCODE", model.VATCode);
                values.put("_FROMQTY", model.FROMQTY);
                values.put("_TOQTY", model.TOQTY);
                values.put("_DISCOUNTPERC", model.DISCOUNTPERC);
                values.put("_PRICEINCL", model.PRICEINCL);
                values.put("_PRICEEXCL", model.PRICEEXCL);
                values.put("_MAXQTY", model.MAXQTY);
                values.put("_FREESTOCKCODE", model.FREESTOCKCODE);
                values.put("_FREELINKCODE", model.FREELINKCODE);
                values.put("_FREEDESCRIPTION01", model.DESCRIPTION1);
                values.put("_FREEQTY", model.FREEQTY);
                values.put("_FREEPER", model.FREEPER);
                values.put("_LASTCOSTEXCL", model.LASTCOSTEXCL);
                values.put("_AVGCOSTEXCL", model.AVGCOSTEXCL);
                values.put("_BUYCOSTEXCL", model.BUYCOSTEXCL);
                values.put("_REBAMNT", model.REBAMNT);
                values.put("_SALESQTY", model.SALESQTY);
                values.put("_SALESEXCL", model.SALESEXCL);
                values.put("_PAGENO", model.PAGENO);
                values.put("_SCALERANGE", model.SCALERANGE);
                values.put("_MINBUY", model.MINBUY);
                values.put("_SPOTNO", model.SPOTNO);
                values.put("_UNITS", model.Units);
                values.put("_LastCostIncl", model.LastCostIncl);
                values.put("_AVGCOSTINCL", model.AvgCostIncl);
                values.put("_BUYCOSTINCL", model.BuyCostIncl);
                values.put("_SalesCostExcl", model.SalesCostExcl);
                values.put("_SalesVAT", model.SalesVAT);
                values.put("_SalesProfit", model.SalesProfit);
                values.put("_SalesIncl", model.SalesIncl);
                values.put("_SalesRebate", model.SalesRebate);
                values.put("_ProductionDate", model.ProductionDate);
                values.put("_DealRangeDays", model.DealRangeDays);
                values.put("_LoyaltyPnts", model.LoyaltyPnts);
                values.put("_PriceDiscount", model.PriceDiscount);
                values.put("_VoucherDiscount", model.VoucherDiscount);
                values.put("_Scale", model.Scale);
                values.put("_PriceRule", model.PriceRule);
                values.put("COLUMN_CPRTYPE", model.CPRTYPE);
                values.put("_DTODATE", model.DTODATE);
                values.put("_DTOTIME", model.DTOTIME);
                values.put("_DTOUSER", model.DTOUSER);
                values.put("_DTOMACID", model.DTOMACID);


                long insertColumnId = database.insert("SysContactDet", null, values);
                // insert returns the new row id, or -1 when the row could not be written, so any
                // positive id means success.
                if (insertColumnId > 0) {
                    flg = true;
                }
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return flg;
    }
    /**
     * Bulk insert of price lines inside one transaction, which keeps a large load to a single
     * commit. Nothing is returned, and a failure is only visible in the table contents.
     */
    public void createPROMO_CONTRACT_PRICE(List<STKCprDet> mList) {
        try {
            if ((database == null) || (database.isOpen() == false))
                open();
            // Every insert in the loop belongs to this transaction until endTransaction.
            database.beginTransaction();
            for (STKCprDet model : mList) {
                ContentValues values = new ContentValues();
                values.put("_CPRNO", model.CPRNO);
                values.put("_co", model.CO);
                values.put("_branch", model.Branch);
                values.put("_STOCKCODE", model.STOCKCODE);
                values.put("_LINKCODE", model.LINKCODE);
                values.put("_DESCRIPTION1", model.DESCRIPTION1);
                values.put("_PRCODE", model.PRCODE);
                values.put("_VATCODE", model.VATCode);
                values.put("_FROMQTY", model.FROMQTY);
                values.put("_TOQTY", model.TOQTY);
                values.put("_DISCOUNTPERC", model.DISCOUNTPERC);
                values.put("_PRICEINCL", model.PRICEINCL);
                values.put("_PRICEEXCL", model.PRICEEXCL);
                values.put("_MAXQTY", model.MAXQTY);
                values.put("_FREESTOCKCODE", model.FREESTOCKCODE);
                values.put("_FREELINKCODE", model.FREELINKCODE);
                values.put("_FREEDESCRIPTION01", model.DESCRIPTION1);
                values.put("_FREEQTY", model.FREEQTY);
                values.put("_FREEPER", model.FREEPER);
                values.put("_LASTCOSTEXCL", model.LASTCOSTEXCL);
                values.put("_AVGCOSTEXCL", model.AVGCOSTEXCL);
                values.put("_BUYCOSTEXCL", model.BUYCOSTEXCL);
                values.put("_REBAMNT", model.REBAMNT);
                values.put("_SALESQTY", model.SALESQTY);
                values.put("_SALESEXCL", model.SALESEXCL);
                values.put("_PAGENO", model.PAGENO);
                values.put("_SCALERANGE", model.SCALERANGE);
                values.put("_MINBUY", model.MINBUY);
                values.put("_SPOTNO", model.SPOTNO);
                values.put("_UNITS", model.Units);
                values.put("_LastCostIncl", model.LastCostIncl);
                values.put("_AVGCOSTINCL", model.AvgCostIncl);
                values.put("_BUYCOSTINCL", model.BuyCostIncl);
                values.put("_SalesCostExcl", model.SalesCostExcl);
                values.put("_SalesVAT", model.SalesVAT);
                values.put("_SalesProfit", model.SalesProfit);
                values.put("_SalesIncl", model.SalesIncl);
                values.put("_SalesRebate", model.SalesRebate);
                values.put("_ProductionDate", model.ProductionDate);
                values.put("_DealRangeDays", model.DealRangeDays);
                values.put("_LoyaltyPnts", model.LoyaltyPnts);
                values.put("_PriceDiscount", model.PriceDiscount);
                values.put("_VoucherDiscount", model.VoucherDiscount);
                values.put("_Scale", model.Scale);
                values.put("_PriceRule", model.PriceRule);
                values.put("COLUMN_CPRTYPE", model.CPRTYPE);
                values.put("_DTODATE", model.DTODATE);
                values.put("_DTOTIME", model.DTOTIME);
                values.put("_DTOUSER", model.DTOUSER);
                values.put("_DTOMACID", model.DTOMACID);

                // A single row that fails here returns -1 without throwing, so the loop continues
                // and the other rows are still committed.
                database.insert("SysContactDet", null, values);
            }
            // setTransactionSuccessful must come before endTransaction; without it endTransaction
            // rolls back every insert in the loop.
            database.setTransactionSuccessful();
            database.endTransaction();

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }
//endregion
}
