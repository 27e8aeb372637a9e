package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.DOCDetails;
import com.solrinix.genesis_core.model.SysBranch;
import com.solrinix.genesis_core.model.SysCompany;

import java.util.ArrayList;
import java.util.List;

public class LiteDB {


    private SQLiteDatabase database;

    /**
     * Maps the cursor's current row to a DOCDetails. The caller must have positioned the cursor on
     * a valid row. Every column named here must be in the projection passed to the query. If one
     * is missing, getColumnIndex gives -1 and the getter throws. Callers catch that, so the whole
     * read ends early.
     */
    private DOCDetails cursorToDOCDetail(Cursor cursor) {
        DOCDetails _model = new DOCDetails();
        _model.recID = cursor.getInt(cursor.getColumnIndex("_recid"));
        _model.TILLNO = cursor.getString(cursor.getColumnIndex("_tillno"));
        _model.TXTP = cursor.getString(cursor.getColumnIndex("_TXTP"));
        _model.DOCNO = cursor.getString(cursor.getColumnIndex("_docno"));
        _model.ACCOUNT = cursor.getString(cursor.getColumnIndex("_ACCOUNT"));
        _model.STOCKCODE = cursor.getString(cursor.getColumnIndex("_STOCKCODE"));
        _model.CO = cursor.getString(cursor.getColumnIndex("_co"));
        _model.BRANCH = cursor.getString(cursor.getColumnIndex("_branch"));
        _model.TRANDATE = cursor.getString(cursor.getColumnIndex("_TRANDATE"));
        _model.LINKCODE = cursor.getString(cursor.getColumnIndex("_LINKCODE"));
        // getInt returns 0 for a NULL column, so a missing line number cannot be told apart from
        // line 0. The same holds for every numeric field read here.
        _model.LINENO = cursor.getInt(cursor.getColumnIndex("_LINENO"));
        _model.DESCRIPTION1 = cursor.getString(cursor.getColumnIndex("_DESCRIPTION1"));
        _model.DESCRIPTION2 = cursor.getString(cursor.getColumnIndex("_DESCRIPTION2"));
        // getFloat narrows SQLite REAL values to single precision, so amounts can lose digits past
        // about seven significant figures.
        _model.QUANTITY = cursor.getFloat(cursor.getColumnIndex("_QUANTITY"));
        _model.PRICE = cursor.getFloat(cursor.getColumnIndex("_PRICE"));
        _model.PRICEEXCL = cursor.getFloat(cursor.getColumnIndex("_PRICEEXCL"));
        _model.PRICEINCL = cursor.getFloat(cursor.getColumnIndex("_PRICEINCL"));
        _model.DISCOUNTTYPE = cursor.getString(cursor.getColumnIndex("_DISCOUNTTYPE"));
        _model.DISCOUNTVALUE = cursor.getFloat(cursor.getColumnIndex("_DISCOUNTVALUE"));
        _model.LINEDISCOUNT = cursor.getFloat(cursor.getColumnIndex("_LINEDISCOUNT"));
        _model.LINEVAT = cursor.getFloat(cursor.getColumnIndex("_LINEVAT"));
        _model.LINETOTAL = cursor.getFloat(cursor.getColumnIndex("_LINETOTAL"));
        _model.LINETOTALEXCL = cursor.getFloat(cursor.getColumnIndex("_LINETOTALEXCL"));
        _model.LINETOTALINCL = cursor.getFloat(cursor.getColumnIndex("_LINETOTALINCL"));
        _model.LINKQTY = cursor.getFloat(cursor.getColumnIndex("_LINKQTY"));
        _model.VATCODE = cursor.getString(cursor.getColumnIndex("_VATCODE"));
        _model.VATRATE = cursor.getFloat(cursor.getColumnIndex("_VATRATE"));
        _model.VATINDICATOR = cursor.getString(cursor.getColumnIndex("_VATINDICATOR"));
        _model.COSTEXCL = cursor.getFloat(cursor.getColumnIndex("_COSTEXCL"));
        _model.COSTINCL = cursor.getFloat(cursor.getColumnIndex("_COSTINCL"));
        _model.TOTALCOSTEXCL = cursor.getFloat(cursor.getColumnIndex("_TOTALCOSTEXCL"));
        _model.TOTALCOSTINCL = cursor.getFloat(cursor.getColumnIndex("_TOTALCOSTINCL"));
        _model.PROFIT = cursor.getFloat(cursor.getColumnIndex("_PROFIT"));
        _model.WH = cursor.getString(cursor.getColumnIndex("_WH"));
        _model.SALESREP = cursor.getString(cursor.getColumnIndex("_SALESREP"));
        _model.DEPT = cursor.getString(cursor.getColumnIndex("_DEPT"));
        _model.SUBDEPT = cursor.getString(cursor.getColumnIndex("_SUBDEPT"));
        _model.UNITS = cursor.getInt(cursor.getColumnIndex("_UNITS"));
        _model.WEIGHT = cursor.getFloat(cursor.getColumnIndex("_WEIGHT"));
        _model.STOCKTYPE = cursor.getString(cursor.getColumnIndex("_STOCKTYPE"));
        _model.AP = cursor.getInt(cursor.getColumnIndex("_AP"));
        _model.TEXT1 = cursor.getString(cursor.getColumnIndex("_TEXT1"));
        _model.TEXT2 = cursor.getString(cursor.getColumnIndex("_TEXT2"));
        _model.PRICECODE = cursor.getString(cursor.getColumnIndex("_PRICECODE"));
        _model.PROMOTION = cursor.getString(cursor.getColumnIndex("_PROMOTION"));
        _model.PROMOTIONTYPE = cursor.getString(cursor.getColumnIndex("_PROMOTIONTYPE"));
        _model.PROMOTIONCODE = cursor.getString(cursor.getColumnIndex("_PROMOTIONCODE"));
        _model.AUTHORISECODE = cursor.getString(cursor.getColumnIndex("_AUTHORISECODE"));
        _model.PACKSIZE = cursor.getString(cursor.getColumnIndex("_PACKSIZE"));
        _model.SERIALTRACK = cursor.getString(cursor.getColumnIndex("_SERIALTRACK"));
        _model.SERIALCOUNT = cursor.getInt(cursor.getColumnIndex("_SERIALCOUNT"));
        _model.OLDPRICE = cursor.getFloat(cursor.getColumnIndex("_OLDPRICE"));
        _model.SQMBOX = cursor.getFloat(cursor.getColumnIndex("_SQMBOX"));
        _model.TILESIZE = cursor.getString(cursor.getColumnIndex("_TILESIZE"));
        _model.TILEGRADE = cursor.getString(cursor.getColumnIndex("_TILEGRADE"));
        _model.NOOFBOX = cursor.getInt(cursor.getColumnIndex("_NOOFBOX"));
        _model.CASES = cursor.getFloat(cursor.getColumnIndex("_CASES"));
        _model.PALETTES = cursor.getFloat(cursor.getColumnIndex("_PALETTES"));
        _model.DISPATCHQTY = cursor.getFloat(cursor.getColumnIndex("_DISPATCHQTY"));
        _model.DISPATCHRETURNS = cursor.getFloat(cursor.getColumnIndex("_DISPATCHRETURNS"));
        _model.DISPATCHBALANCE = cursor.getFloat(cursor.getColumnIndex("_DISPATCHBALANCE"));
        _model.STATUS = cursor.getString(cursor.getColumnIndex("_STATUS"));
        _model.BASETYPE = cursor.getString(cursor.getColumnIndex("_BASETYPE"));
        _model.BASEREF = cursor.getString(cursor.getColumnIndex("_BASEREF"));
        _model.BASELINE = cursor.getInt(cursor.getColumnIndex("_BASELINE"));
        _model.REBAMNT = cursor.getFloat(cursor.getColumnIndex("_REBAMNT"));
        _model.FREELINEIND = cursor.getString(cursor.getColumnIndex("_FREELINEIND"));
        _model.CREDITNOTEREASON = cursor.getString(cursor.getColumnIndex("_CREDITNOTEREASON"));
        _model.BARCODE = cursor.getString(cursor.getColumnIndex("_BARCODE"));
        _model.EODDATE = cursor.getString(cursor.getColumnIndex("_EODDATE"));
        _model.SUPERVISOR = cursor.getString(cursor.getColumnIndex("_SUPERVISOR"));
        _model.SAPDOCNO = cursor.getString(cursor.getColumnIndex("_SAPDOCNO"));
        _model.QTYINVOICE = cursor.getFloat(cursor.getColumnIndex("_QTYINVOICE"));
        _model.QTYRETURNED = cursor.getFloat(cursor.getColumnIndex("_QTYRETURNED"));
        _model.QTYBALANCE = cursor.getFloat(cursor.getColumnIndex("_QTYBALANCE"));
        _model.BASEDOCAMNT = cursor.getFloat(cursor.getColumnIndex("_BASEDOCAMNT"));
        _model.BASEDOCBAL = cursor.getFloat(cursor.getColumnIndex("_BASEDOCBAL"));
        _model.BASEPAYAMNT = cursor.getFloat(cursor.getColumnIndex("_BASEPAYAMNT"));
        _model.BASEPAYDISC = cursor.getFloat(cursor.getColumnIndex("_BASEPAYDISC"));
        _model.DIMENSIONS = cursor.getFloat(cursor.getColumnIndex("_DIMENSIONS"));
        _model.DRCR = cursor.getString(cursor.getColumnIndex("_DRCR"));
        _model.TOTALDISCOUNT = cursor.getFloat(cursor.getColumnIndex("_TOTALDISCOUNT"));
        _model.FINALTOTAL = cursor.getFloat(cursor.getColumnIndex("_FINALTOTAL"));
        _model.MANPROFIT = cursor.getFloat(cursor.getColumnIndex("_MANPROFIT"));
        _model.MANVAT = cursor.getFloat(cursor.getColumnIndex("_MANVAT"));
        _model.MANTOTAL = cursor.getFloat(cursor.getColumnIndex("_MANTOTAL"));
        _model.ONHAND = cursor.getFloat(cursor.getColumnIndex("_ONHAND"));
        _model.AVGWEEKSALE = cursor.getFloat(cursor.getColumnIndex("_AVGWEEKSALE"));
        _model.AvgCostExcl = cursor.getFloat(cursor.getColumnIndex("_AVGCOSTEXCL"));
        _model.AvgCostIncl = cursor.getFloat(cursor.getColumnIndex("_AVGCOSTINCL"));
        _model.Supervisor2 = cursor.getString(cursor.getColumnIndex("_Supervisor2"));
        _model.RebAvgAmnt = cursor.getFloat(cursor.getColumnIndex("_RebAvgAmnt"));
        _model.Variant = cursor.getString(cursor.getColumnIndex("_Variant"));
        _model.SourceBranch = cursor.getString(cursor.getColumnIndex("_SourceBranch"));
        _model.BasePrice = cursor.getFloat(cursor.getColumnIndex("_BasePrice"));
        _model.BasePriceCode = cursor.getString(cursor.getColumnIndex("_BasePriceCode"));
        _model.PriceChange = cursor.getString(cursor.getColumnIndex("_PriceChange"));
        _model.SaleGroup = cursor.getString(cursor.getColumnIndex("_SaleGroup"));
        _model.ManQty = cursor.getFloat(cursor.getColumnIndex("_ManQty"));
        _model.ManPrice = cursor.getFloat(cursor.getColumnIndex("_ManPrice"));
        _model.DispatchBranch = cursor.getString(cursor.getColumnIndex("_DispatchBranch"));
        _model.DispatchBox = cursor.getInt(cursor.getColumnIndex("_DispatchBox"));
        _model.LoyaltyPnts = cursor.getInt(cursor.getColumnIndex("_LoyaltyPnts"));
        _model.SplitCode = cursor.getInt(cursor.getColumnIndex("_SplitCode"));
        _model.SplitQty = cursor.getInt(cursor.getColumnIndex("_SplitQty"));
        _model.SplitUnits = cursor.getInt(cursor.getColumnIndex("_SplitUnits"));
        _model.SplitPriceExcl = cursor.getFloat(cursor.getColumnIndex("_SplitPriceExcl"));
        _model.SplitPriceIncl = cursor.getFloat(cursor.getColumnIndex("_SplitPriceIncl"));
        _model.PickQty = cursor.getFloat(cursor.getColumnIndex("_PickQty"));
        _model.PickBox = cursor.getInt(cursor.getColumnIndex("_PickBox"));

        return _model;
    }

    //########################## DOCDetails ##########################################

    public List<DOCDetails> getDOCDetails(String COMP, String BRNCH,
                                          String TxTp, String DocNo) {
        List<DOCDetails> _list = new ArrayList<DOCDetails>();
        try {

            // The connection is opened lazily. Every public method repeats this check, so each one
            // can be called first, or after the database was closed.
            if (database == null || !database.isOpen())
                open();

            // Rows come back ordered by _LINENO, so the list follows document line order. The four
            // filters are joined with AND, so a row must match company, branch, document number
            // and transaction type at once.
            Cursor _cursor = database.query("DOCDetails", allDOCDetails,
                    "_co = ? AND _branch = ? AND _docno = ? AND _TXTP = ?",
                    new String[]{String.valueOf(COMP), String.valueOf(BRNCH),
                            String.valueOf(DocNo), String.valueOf(TxTp)}, null, null,
                    "_LINENO ASC");

            // On an empty result moveToFirst leaves the cursor after the last row, the loop body
            // never runs, and an empty list is returned.
            _cursor.moveToFirst();
            while (!_cursor.isAfterLast()) {
                _list.add(cursorToDOCDetail(_cursor));
                _cursor.moveToNext();
            }
            // make sure to close the cursor
            _cursor.close();
        } catch (Exception ex) {
            // fillInStackTrace only refreshes the exception's trace; nothing is logged or
            // rethrown. Any failure, including a missing column or a failed open, ends quietly
            // with whatever rows were collected so far. In that case the cursor is not closed
            // either.
            ex.fillInStackTrace();
        }

        return _list;
    }

    //########################## End DOCDetails ##########################################


    //########################## SysCompany ##########################################


    public void clearSysCompany() {
        try {
            if (database == null || !database.isOpen())
                open();

            // A null where clause deletes every row in the table.
            database.delete("SysCompany", null, null);

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * Tells whether at least one SysCompany row has the model's _co value. It returns false for a
     * null model and also when the query fails, so a caller cannot tell "absent" from "error".
     */
    public boolean checkSysCompany(SysCompany _model) {
        boolean result = false;
        try {
            if (database == null || !database.isOpen())
                open();

            if (_model != null) {

                Cursor cursor = database.query("SysCompany",
                        allSysCompany, "_co=?", new String[]{String.valueOf(_model.CO)},
                        null, null, null);
                if (cursor.getCount() > 0)
                    result = true;

                // make sure to close the cursor
                cursor.close();
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return result;

    }

    /**
     * Inserts a new row without checking for an existing one. Use updateSysCompany for
     * insert-or-update.
     */
    public boolean createSysCompany(SysCompany _model) {
        boolean result = false;

        try {
            if (database == null || !database.isOpen())
                open();

            if (_model != null) {

                ContentValues values = new ContentValues();
                values.put("_co", _model.CO);
                values.put("_name", _model.CONAME);
                values.put("_ADDRESS1", _model.COBUSADDRESS1);
                values.put("_ADDRESS2", _model.COBUSADDRESS2);
                values.put("_ADDRESS3", _model.COBUSADDRESS3);
                values.put("_ADDRESS4", _model.COBUSADDRESS4);
                values.put("_postADDRESS1", _model.COPOSTADDRESS1);
                values.put("_postADDRESS2", _model.COPOSTADDRESS2);
                values.put("_postADDRESS3", _model.COPOSTADDRESS3);
                values.put("_postADDRESS4", _model.COPOSTADDRESS4);
                values.put("_PHONE", _model.COPHONE);
                values.put("_FAX", _model.COFAX);
                values.put("_EMAIL", _model.COEMAIL);
                values.put("_REGNO", _model.COREGNO);
                values.put("_VATNO", _model.COVATNO);
                values.put("_SerialNo", _model.SERIALNO);
                values.put("_SHORTNAME", _model.ShortName);
                values.put("_GROUP", _model.COGroup);
                values.put("_WEBSITE", _model.COWebSite);
                values.put("_BRANCHES", _model.BRANCHES);

                long insertId = database.insert("SysCompany", null, values);
                // SQLiteDatabase.insert returns -1 on failure and does not throw, so that case is
                // reported as false here.
                if (insertId > 0)
                    result = true;
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return result;
    }

    /**
     * Acts as an upsert keyed on _co: it updates when a row exists, otherwise it inserts. The
     * check and the write run as separate statements, not in one transaction.
     */
    public void updateSysCompany(SysCompany _model) {
        try {
            if (database == null || !database.isOpen())
                open();
            if (_model != null) {

                if (checkSysCompany(_model)) {

                    ContentValues values = new ContentValues();
                    // _co is written back with the same value used in the where clause, so the key
                    // never changes through this path.
                    values.put("_co", _model.CO);
                    values.put("_name", _model.CONAME);
                    values.put("_ADDRESS1", _model.COBUSADDRESS1);
                    values.put("_ADDRESS2", _model.COBUSADDRESS2);
                    values.put("_ADDRESS3", _model.COBUSADDRESS3);
                    values.put("_ADDRESS4", _model.COBUSADDRESS4);
                    values.put("_postADDRESS1", _model.COPOSTADDRESS1);
                    values.put("_postADDRESS2", _model.COPOSTADDRESS2);
                    values.put("_postADDRESS3", _model.COPOSTADDRESS3);
                    values.put("_postADDRESS4", _model.COPOSTADDRESS4);
                    values.put("_PHONE", _model.COPHONE);
                    values.put("_FAX", _model.COFAX);
                    values.put("_EMAIL", _model.COEMAIL);
                    values.put("_REGNO", _model.COREGNO);
                    values.put("_VATNO", _model.COVATNO);
                    values.put("_SerialNo", _model.SERIALNO);
                    values.put("_SHORTNAME", _model.ShortName);
                    values.put("_GROUP", _model.COGroup);
                    values.put("_WEBSITE", _model.COWebSite);
                    values.put("_BRANCHES", _model.BRANCHES);

                    // This updates every row sharing the _co value, so duplicates would all be
                    // overwritten alike. The returned row count is ignored.
                    database.update("SysCompany", values,
                            "_co=? ", new String[]{String.valueOf(_model.CO)});
                } else {
                    createSysCompany(_model);
                }

            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * Maps the current cursor row to a SysCompany. The same rules apply as for cursorToDOCDetail:
     * each column must be in the projection, and a NULL _BRANCHES reads as 0.
     */
    private SysCompany cursorToSysCompany(Cursor cursor) {
        SysCompany _model = new SysCompany();
        _model.recID = cursor.getInt(cursor.getColumnIndex("_recid"));
        _model.CO = cursor.getString(cursor.getColumnIndex("_co"));
        _model.CONAME = cursor.getString(cursor.getColumnIndex("_name"));
        _model.COBUSADDRESS1 = cursor.getString(cursor.getColumnIndex("_ADDRESS1"));
        _model.COBUSADDRESS2 = cursor.getString(cursor.getColumnIndex("_ADDRESS2"));
        _model.COBUSADDRESS3 = cursor.getString(cursor.getColumnIndex("_ADDRESS3"));
        _model.COBUSADDRESS4 = cursor.getString(cursor.getColumnIndex("_ADDRESS4"));
        _model.COPOSTADDRESS1 = cursor.getString(cursor.getColumnIndex("_postADDRESS1"));
        _model.COPOSTADDRESS2 = cursor.getString(cursor.getColumnIndex("_postADDRESS2"));
        _model.COPOSTADDRESS3 = cursor.getString(cursor.getColumnIndex("_postADDRESS3"));
        _model.COPOSTADDRESS4 = cursor.getString(cursor.getColumnIndex("_postADDRESS4"));
        _model.COPHONE = cursor.getString(cursor.getColumnIndex("_PHONE"));
        _model.COFAX = cursor.getString(cursor.getColumnIndex("_FAX"));
        _model.COEMAIL = cursor.getString(cursor.getColumnIndex("_EMAIL"));
        _model.COREGNO = cursor.getString(cursor.getColumnIndex("_REGNO"));
        _model.COVATNO = cursor.getString(cursor.getColumnIndex("_VATNO"));
        _model.SERIALNO = cursor.getString(cursor.getColumnIndex("_SerialNo"));
        _model.ShortName = cursor.getString(cursor.getColumnIndex("_SHORTNAME"));
        _model.COGroup = cursor.getString(cursor.getColumnIndex("_GROUP"));
        _model.COWebSite = cursor.getString(cursor.getColumnIndex("_WEBSITE"));
        _model.BRANCHES = cursor.getInt(cursor.getColumnIndex("_BRANCHES"));

        return _model;
    }

    /**
     * Returns the first row matching the company code. It returns null when no row matches or the
     * query fails. Any further matching rows are ignored.
     */
    public SysCompany getSysCompany(String CO) {
        SysCompany _model = null;
        try {

            if (database == null || !database.isOpen())
                open();


            Cursor _cursor = database.query("SysCompany", allSysCompany,
                    "_co=?", new String[]{String.valueOf(CO)}, null, null, null);
            _cursor.moveToFirst();
            if (!_cursor.isAfterLast()) {
                _model = cursorToSysCompany(_cursor);
                // This advance has no effect on the result, since the cursor is closed right
                // after.
                _cursor.moveToNext();
            }
            // make sure to close the cursor
            _cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

        return _model;
    }


    //########################## End SysCompany ##########################################


    //########################## SysBranch ##########################################


    public void clearSysBranch() {
        try {
            if (database == null || !database.isOpen())
                open();

            // Removes all branches for every company, not only those of one company.
            database.delete("SysBranch", null, null);

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * Keyed on both _co and _branch, so the same branch code under two companies counts as two
     * different rows.
     */
    public boolean checkSysBranch(SysBranch _model) {
        boolean result = false;
        try {
            if (database == null || !database.isOpen())
                open();

            if (_model != null) {

                Cursor cursor = database.query("SysBranch",
                        allSysBranch, "_co=? AND _branch=? ",
                        new String[]{String.valueOf(_model.CO), String.valueOf(_model.Branch)},
                        null, null, null);
                if (cursor.getCount() > 0)
                    result = true;

                // make sure to close the cursor
                cursor.close();
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return result;

    }

    /**
     * Inserts without a duplicate check, mirroring createSysCompany. It returns true only when
     * insert gives a positive row id. A null model yields false and writes nothing.
     */
    public boolean createSysBranch(SysBranch _model) {
        boolean result = false;

        try {
            if (database == null || !database.isOpen())
                open();

            if (_model != null) {

                ContentValues values = new ContentValues();
                values.put("_co", _model.CO);
                values.put("_branch", _model.Branch);
                values.put("_name", _model.BRName);
                values.put("_ADDRESS1", _model.BRBusAddress1);
                values.put("_ADDRESS2", _model.BRBusAddress2);
                values.put("_ADDRESS3", _model.BRBusAddress3);
                values.put("_ADDRESS4", _model.BRBusAddress4);
                values.put("_postADDRESS1", _model.BRPostAddress1);
                values.put("_postADDRESS2", _model.BRPostAddress2);
                values.put("_postADDRESS3", _model.BRPostAddress3);
                values.put("_postADDRESS4", _model.BRPostAddress4);
                values.put("_PHONE", _model.BRTel);
                values.put("_FAX", _model.BRFax);
                values.put("_EMAIL", _model.BREmail);
                values.put("_Licence", _model.Licence);
                values.put("_BranchType", _model.BranchType);
                values.put("_BranchCategory", _model.BranchCategory);
                values.put("_SHORTNAME", _model.ShortName);
                values.put("_TradingBranch", _model.TradingBranch);
                values.put("_WEBSITE", _model.BRWebSite);
                values.put("_ONLINE", _model.Online);

                long insertId = database.insert("SysBranch", null, values);
                if (insertId > 0)
                    result = true;
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return result;
    }


}
