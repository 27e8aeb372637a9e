package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.DOCDetails;
import com.solrinix.genesis_core.model.PURORDHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Local SQLite access for purchase order headers (table PurOrdHdr) and order detail lines (table
 * ORDDetails). Every public method opens the connection itself when it is null or closed, so a
 * caller never has to open it first.
 */
public class LiteDB {

    private SQLiteDatabase database;

    /**
     * Builds a header from the cursor's current row. The cursor must already sit on a row, and
     * each column name must appear in the projection. If any read throws, the catch keeps whatever
     * fields were already filled, so the caller can get a partly filled header rather than null.
     */
    private PURORDHeader cursorToPUROrdHrd(Cursor cursor) {
        PURORDHeader pHeader = new PURORDHeader();
        try {
            // RecID is read first. A failure on this line leaves RecID at its default, which is
            // the value getPUROrdHrds uses to drop rows.
            pHeader.RecID = cursor.getInt(cursor.getColumnIndex("_recid"));
            pHeader.ORDERDATE = cursor.getString(cursor.getColumnIndex("_ORDERDATE"));
            pHeader.SUBACCOUNT = cursor.getString(cursor.getColumnIndex("_SUBACCOUNT"));
            pHeader.CO = cursor.getString(cursor.getColumnIndex("_co"));
            pHeader.Branch = cursor.getString(cursor.getColumnIndex("_branch"));
            pHeader.DocNODC = cursor.getString(cursor.getColumnIndex("_docno"));
            pHeader.ORDERNO = cursor.getInt(cursor.getColumnIndex("_ORDERNO"));
            pHeader.ACCOUNT = cursor.getString(cursor.getColumnIndex("_ACCOUNT"));
            pHeader.DELIVERYDATE = cursor.getString(cursor.getColumnIndex("_DELIVERYDATE"));
            pHeader.DELIVERYTIME = cursor.getString(cursor.getColumnIndex("_DELIVERYTIME"));
            pHeader.NAME = cursor.getString(cursor.getColumnIndex("_name"));
            pHeader.ADDRESS1 = cursor.getString(cursor.getColumnIndex("_ADDRESS1"));
            pHeader.ADDRESS2 = cursor.getString(cursor.getColumnIndex("_ADDRESS2"));
            pHeader.ADDRESS3 = cursor.getString(cursor.getColumnIndex("_ADDRESS3"));
            pHeader.ADDRESS4 = cursor.getString(cursor.getColumnIndex("_ADDRESS4"));
            pHeader.POSTALCODE = cursor.getString(cursor.getColumnIndex("_POSTALCODE"));
            pHeader.CONTACT = cursor.getString(cursor.getColumnIndex("_CONTACT"));
            pHeader.TELEPHONE = cursor.getString(cursor.getColumnIndex("_TELEPHONE"));
            pHeader.FAX = cursor.getString(cursor.getColumnIndex("_FAX"));
            pHeader.BUYER = cursor.getString(cursor.getColumnIndex("_BUYER"));
            pHeader.TERMCODE = cursor.getString(cursor.getColumnIndex("_TERMCODE"));
            pHeader.REFERENCE = cursor.getString(cursor.getColumnIndex("_REFERENCE"));
            pHeader.BASETYPE = cursor.getString(cursor.getColumnIndex("_BASETYPE"));
            pHeader.BASEREF = cursor.getString(cursor.getColumnIndex("_BASEREF"));
            pHeader.VATINDICATOR = cursor.getString(cursor.getColumnIndex("_VATINDICATOR"));
            pHeader.ORDCARDNO = cursor.getInt(cursor.getColumnIndex("_ORDCARDNO"));
            pHeader.TOTALVAT = cursor.getFloat(cursor.getColumnIndex("_TOTALVAT"));
            pHeader.TOTALEXCL = cursor.getFloat(cursor.getColumnIndex("_TOTALEXCL"));
            pHeader.TOTALINCL = cursor.getFloat(cursor.getColumnIndex("_TOTALINCL"));
            pHeader.GRVNO = cursor.getInt(cursor.getColumnIndex("_GRVNO"));
            pHeader.TOTALCASES = cursor.getFloat(cursor.getColumnIndex("_TOTALCASES"));
            pHeader.TOTALPALLETTES = cursor.getFloat(cursor.getColumnIndex("_TOTALPALLETTES"));
            pHeader.TOTALWEIGHT = cursor.getFloat(cursor.getColumnIndex("_TOTALWEIGHT"));
            pHeader.TOTALDIMENSION = cursor.getInt(cursor.getColumnIndex("_TOTALDIMENSION"));
            pHeader.WH = cursor.getString(cursor.getColumnIndex("_WH"));
            pHeader.PAYMENTDATE = cursor.getString(cursor.getColumnIndex("_PAYMENTDATE"));
            pHeader.SUGGORDEXCL = cursor.getFloat(cursor.getColumnIndex("_SUGGORDEXCL"));
            pHeader.NOTES = cursor.getString(cursor.getColumnIndex("_NOTES"));
            pHeader.SUGGORDINCL = cursor.getFloat(cursor.getColumnIndex("_SUGGORDINCL"));
            pHeader.COMMMETHOD = cursor.getString(cursor.getColumnIndex("_COMMMETHOD"));
            pHeader.APPROVED = cursor.getString(cursor.getColumnIndex("_APPROVED"));
            pHeader.APPROVEDATE = cursor.getString(cursor.getColumnIndex("_APPROVEDATE"));
            pHeader.APPROCEDUSER = cursor.getString(cursor.getColumnIndex("_APPROCEDUSER"));
            // PAYMENTDATE, BASETYPE and BASEREF are each read twice in this method. Each repeat
            // overwrites the field with the same column's value.
            pHeader.PAYMENTDATE = cursor.getString(cursor.getColumnIndex("_PAYMENTDATE"));
            pHeader.DUEOVERRIDE = cursor.getString(cursor.getColumnIndex("_DUEOVERRIDE"));
            pHeader.DETAILLINES = cursor.getInt(cursor.getColumnIndex("_DETAILLINES"));
            pHeader.EXTENDEDTERMS = cursor.getString(cursor.getColumnIndex("_EXTENDEDTERMS"));
            pHeader.EXTENDEDDAYS = cursor.getFloat(cursor.getColumnIndex("_EXTENDEDDAYS"));
            pHeader.EXTENDEDDATE = cursor.getString(cursor.getColumnIndex("_EXTENDEDDATE"));
            pHeader.DESTCO = cursor.getString(cursor.getColumnIndex("_DESTCO"));
            pHeader.DESTBRANCH = cursor.getString(cursor.getColumnIndex("_DESTBRANCH"));
            pHeader.DEBACCOUNT = cursor.getString(cursor.getColumnIndex("_DEBACCOUNT"));
            pHeader.INDICATORS = cursor.getString(cursor.getColumnIndex("_INDICATORS"));
            pHeader.DTODATE = cursor.getString(cursor.getColumnIndex("_DTODATE"));
            pHeader.DTOTIME = cursor.getString(cursor.getColumnIndex("_DTOTIME"));
            pHeader.DTOUSER = cursor.getString(cursor.getColumnIndex("_DTOUSER"));
            pHeader.DTOMACID = cursor.getString(cursor.getColumnIndex("_DTOMACID"));
            pHeader.BASETYPE = cursor.getString(cursor.getColumnIndex("_BASETYPE"));
            pHeader.BASEREF = cursor.getString(cursor.getColumnIndex("_BASEREF"));
            pHeader.SUPPACC = cursor.getString(cursor.getColumnIndex("_SUPPACC"));
            pHeader.ApprovedUser = cursor.getString(cursor.getColumnIndex("_ApprovedUser"));
            pHeader.DocTallyExcl = cursor.getFloat(cursor.getColumnIndex("_DocTallyExcl"));
            pHeader.DocTallyIncl = cursor.getFloat(cursor.getColumnIndex("_DocTallyIncl"));
            pHeader.STATUS = cursor.getString(cursor.getColumnIndex("_STATUS"));
            pHeader.VERSION = cursor.getString(cursor.getColumnIndex("_VERSION"));
            pHeader.InUse = cursor.getString(cursor.getColumnIndex("_InUse"));
        } catch (Exception ex) { ex.fillInStackTrace(); }
        return pHeader;
    }


    /**
     * Returns the header whose _ORDERNO equals pOrdNo. When there is no match, or on any error, it
     * returns a new empty PURORDHeader, never null, so callers must check the fields to tell a
     * real row from an empty one.
     */
    public PURORDHeader getPUROrdHrd(String pOrdNo) {
        PURORDHeader pHeader = new PURORDHeader();
        try {
            if (database == null || !database.isOpen())
                open();

            // The order number is passed as a bound argument, not spliced into the SQL. Passing a
            // null pOrdNo becomes the string "null", which simply matches nothing.
            Cursor cursor = database.query("PurOrdHdr", allPURORDHDR, "_ORDERNO=? ", new String[]{String.valueOf(pOrdNo)}, null, null, null);

            cursor.moveToFirst();
            // Only the first matching row is used. If more than one header shares the same order
            // number, the rest are ignored.
            if (!cursor.isAfterLast()) {
                pHeader = cursorToPUROrdHrd(cursor);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) { ex.fillInStackTrace(); }
        return pHeader;
    }

    /**
     * Searches headers for pSearch anywhere in the reference, order number, name or account,
     * sorted by _recid. pOrderCol is appended after "_recid " as the sort direction, for example
     * "ASC" or "DESC". An empty pSearch becomes "%%" and matches every row where one of those
     * columns is not null.
     */
    public List<PURORDHeader> getPUROrdHrds(String pSearch, String pOrderCol) {
        List<PURORDHeader> pHeaders = new ArrayList<>();
        try {
            if (database == null || !database.isOpen())
                open();

            // The search value is bound, but % and _ inside pSearch still act as LIKE wildcards.
            String like = "%" + pSearch + "%";
            Cursor cursor = database.query("PurOrdHdr", allPURORDHDR, "_REFERENCE LIKE ? OR _ORDERNO LIKE"
                    + " ? OR _name LIKE ? OR _ACCOUNT LIKE ?", new String[]{like, like, like, like}
                    , null, null, "_recid " + pOrderCol);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                PURORDHeader pHeader = cursorToPUROrdHrd(cursor);
                // Rows that come back with RecID 0 are skipped. This covers rows whose mapping
                // failed before RecID was set.
                if (pHeader.RecID != 0)
                    pHeaders.add(pHeader);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) { ex.fillInStackTrace(); }
        return pHeaders;
    }

    /**
     * Deletes every row in ORDDetails, not just the lines of one order.
     */
    public void clearORDDetails() {
        try {
            if (database == null || !database.isOpen())
                open();

            database.delete("ORDDetails", null, null);
        } catch (Exception ex) { ex.fillInStackTrace(); }
    }

    /**
     * Deletes every detail line that matches all four keys. Null arguments become the string
     * "null" through String.valueOf, so those arguments match nothing.
     */
    public void deleteORDDetail(String pTxtp, String pOrdNo, String pCO, String pBranch) {
        try {
            if (database == null || !database.isOpen())
                open();

            database.delete("ORDDetails",
                    "_TXTP=? AND _docno=? AND _co=? AND _branch=?",
                    new String[]{String.valueOf(pTxtp), String.valueOf(pOrdNo), String.valueOf(pCO), String.valueOf(pBranch)});
        } catch (Exception ex) { ex.fillInStackTrace(); }
    }

    /**
     * Reports whether a detail row with pDetail.recID exists. It returns false for a null detail
     * or on any error.
     */
    public boolean checkORDDetail(DOCDetails pDetail) {
        boolean stat = false;
        Cursor cur = null;
        try {
            if (database == null || !database.isOpen())
                open();

            if (pDetail != null) {
                // recID is joined straight into the WHERE clause rather than bound. This is
                // suitable only while recID is a numeric field.
                cur = database.query("ORDDetails", allDOCDetails, "_recid=" + pDetail.recID + " ", null
                        , null, null, null);

                if (cur.getCount() > 0)
                    stat = true;

                // The close is skipped when the query or count throws, because it sits inside the
                // try.
                cur.close();
            }
        } catch (Exception ex) { ex.fillInStackTrace(); }
        return stat;
    }

    /**
     * Reports whether a line with the same company, branch, transaction type, document number,
     * stock code, link code and line number already exists, regardless of its recid. This is
     * usable as a duplicate check before createORDDetail.
     */
    public boolean checkORDDetail_Content(DOCDetails pDetail) {
        boolean stat = false;
        Cursor cur = null;
        try {
            if (database == null || !database.isOpen())
                open();

            if (pDetail != null) {
                cur = database.query("ORDDetails", allDOCDetails, "_co=? AND _branch="
                        + "? AND _TXTP=? AND _docno=? AND "
                        + "_STOCKCODE=? AND _LINKCODE=? AND "
                        + "_LINENO=? ", new String[]{String.valueOf(pDetail.CO), String.valueOf(pDetail.BRANCH),
                        String.valueOf(pDetail.TXTP), String.valueOf(pDetail.DOCNO), String.valueOf(pDetail.STOCKCODE),
                        String.valueOf(pDetail.LINKCODE), String.valueOf(pDetail.LINENO)}
                        , null, null, null);

                if (cur.getCount() > 0)
                    stat = true;

                cur.close();
            }
        } catch (Exception ex) { ex.fillInStackTrace(); }
        return stat;
    }

    /**
     * Inserts one detail line and returns true only when SQLite reports a new row id. It returns
     * false for a null detail, a failed insert or any exception, and it never checks for an
     * existing duplicate.
     */
    public boolean createORDDetail(DOCDetails pDetail) {
        boolean bln = false;
        try {
            if (database == null || !database.isOpen())
                open();

            if (pDetail != null) {
                // recID is not put into the values, so the row id comes from the table itself.
                ContentValues values = new ContentValues();
                values.put("_AP", pDetail.AP);
                values.put("_tillno", pDetail.TILLNO);
                values.put("_co", pDetail.CO);
                values.put("_branch", pDetail.BRANCH);
                values.put("_TXTP", pDetail.TXTP);
                values.put("_docno", pDetail.DOCNO);
                values.put("_ACCOUNT", pDetail.ACCOUNT);
                values.put("_TRANDATE", pDetail.TRANDATE);
                values.put("_STOCKCODE", pDetail.STOCKCODE);
                values.put("_LINKCODE", pDetail.LINKCODE);
                values.put("_LINENO", pDetail.LINENO);
                values.put("_DESCRIPTION1", pDetail.DESCRIPTION1);
                values.put("_DESCRIPTION2", pDetail.DESCRIPTION2);
                values.put("_QUANTITY", pDetail.QUANTITY);
                values.put("_PRICE", pDetail.PRICE);
                values.put("_PRICEEXCL", pDetail.PRICEEXCL);
                values.put("_PRICEINCL", pDetail.PRICEINCL);
                values.put("_DISCOUNTTYPE", pDetail.DISCOUNTTYPE);
                values.put("_DISCOUNTVALUE", pDetail.DISCOUNTVALUE);
                values.put("_LINEDISCOUNT", pDetail.LINEDISCOUNT);
                values.put("_LINEVAT", pDetail.LINEVAT);
                values.put("_LINETOTAL", pDetail.LINETOTAL);
                values.put("_LINETOTALEXCL", pDetail.LINETOTALEXCL);
                values.put("_LINETOTALINCL", pDetail.LINETOTALINCL);
                values.put("_LINKQTY", pDetail.LINKQTY);
                values.put("_VATCODE", pDetail.VATCODE);
                values.put("_VATRATE", pDetail.VATRATE);
                values.put("_VATINDICATOR", pDetail.VATINDICATOR);
                values.put("_COSTEXCL", pDetail.COSTEXCL);
                values.put("_COSTINCL", pDetail.COSTINCL);
                values.put("_TOTALCOSTEXCL", pDetail.TOTALCOSTEXCL);
                values.put("_TOTALCOSTINCL", pDetail.TOTALCOSTINCL);
                values.put("_PROFIT", pDetail.PROFIT);
                values.put("_WH", pDetail.WH);
                values.put("_SALESREP", pDetail.SALESREP);
                values.put("_DEPT", pDetail.DEPT);
                values.put("_SUBDEPT", pDetail.SUBDEPT);
                values.put("_UNITS", pDetail.UNITS);
                values.put("_WEIGHT", pDetail.WEIGHT);
                values.put("_STOCKTYPE", pDetail.STOCKTYPE);
                values.put("_TEXT1", pDetail.TEXT1);
                values.put("_TEXT2", pDetail.TEXT2);
                values.put("_PRICECODE", pDetail.PRICECODE);
                values.put("_PROMOTION", pDetail.PROMOTION);
                values.put("_PROMOTIONTYPE", pDetail.PROMOTIONTYPE);
                values.put("_PROMOTIONCODE", pDetail.PROMOTIONCODE);
                values.put("_AUTHORISECODE", pDetail.AUTHORISECODE);
                values.put("_PACKSIZE", pDetail.PACKSIZE);
                values.put("_SERIALTRACK", pDetail.SERIALTRACK);
                values.put("_SERIALCOUNT", pDetail.SERIALCOUNT);
                values.put("_OLDPRICE", pDetail.OLDPRICE);
                values.put("_SQMBOX", pDetail.SQMBOX);
                values.put("_TILESIZE", pDetail.TILESIZE);
                values.put("_TILEGRADE", pDetail.TILEGRADE);
                values.put("_NOOFBOX", pDetail.NOOFBOX);
                values.put("_CASES", pDetail.CASES);
                values.put("_PALETTES", pDetail.PALETTES);
                values.put("_DISPATCHQTY", pDetail.DISPATCHQTY);
                values.put("_DISPATCHRETURNS", pDetail.DISPATCHRETURNS);
                values.put("_DISPATCHBALANCE", pDetail.DISPATCHBALANCE);
                values.put("_STATUS", pDetail.STATUS);
                values.put("_BASETYPE", pDetail.BASETYPE);
                values.put("_BASEREF", pDetail.BASEREF);
                values.put("_BASELINE", pDetail.BASELINE);
                values.put("_REBAMNT", pDetail.REBAMNT);
                values.put("_FREELINEIND", pDetail.FREELINEIND);
                values.put("_CREDITNOTEREASON", pDetail.CREDITNOTEREASON);
                values.put("_BARCODE", pDetail.BARCODE);
                values.put("_EODDATE", pDetail.EODDATE);
                values.put("_SUPERVISOR", pDetail.SUPERVISOR);
                values.put("_SAPDOCNO", pDetail.SAPDOCNO);
                values.put("_QTYINVOICE", pDetail.QTYINVOICE);
                values.put("_QTYRETURNED", pDetail.QTYRETURNED);
                values.put("_QTYBALANCE", pDetail.QTYBALANCE);
                values.put("_BASEDOCAMNT", pDetail.BASEDOCAMNT);
                values.put("_BASEDOCBAL", pDetail.BASEDOCBAL);
                values.put("_BASEPAYAMNT", pDetail.BASEPAYAMNT);
                values.put("_BASEPAYDISC", pDetail.BASEPAYDISC);
                values.put("_DIMENSIONS", pDetail.DIMENSIONS);
                values.put("_DRCR", pDetail.DRCR);
                values.put("_TOTALDISCOUNT", pDetail.TOTALDISCOUNT);
                values.put("_FINALTOTAL", pDetail.FINALTOTAL);
                values.put("_MANPROFIT", pDetail.MANPROFIT);
                values.put("_MANDISCOUNT", pDetail.MANDISCOUNT);
                values.put("_MANVAT", pDetail.MANVAT);
                values.put("_MANTOTAL", pDetail.MANTOTAL);
                values.put("_ONHAND", pDetail.ONHAND);
                values.put("_AVGWEEKSALE", pDetail.AVGWEEKSALE);
                values.put("_AVGCOSTEXCL", pDetail.AvgCostExcl);
                values.put("_AVGCOSTINCL", pDetail.AvgCostIncl);
                values.put("_Supervisor2", pDetail.Supervisor2);
                values.put("_RebAvgAmnt", pDetail.RebAvgAmnt);
                values.put("_Variant", pDetail.Variant);
                values.put("_SourceBranch", pDetail.SourceBranch);
                values.put("_BasePrice", pDetail.BasePrice);
                values.put("_BasePriceCode", pDetail.BasePriceCode);
                values.put("_PriceChange", pDetail.PriceChange);
                values.put("_SaleGroup", pDetail.SaleGroup);
                values.put("_ManQty", pDetail.ManQty);
                values.put("_ManPrice", pDetail.ManPrice);
                values.put("_DispatchBranch", pDetail.DispatchBranch);
                values.put("_DispatchBox", pDetail.DispatchBox);
                values.put("_LoyaltyPnts", pDetail.LoyaltyPnts);
                values.put("_SplitCode", pDetail.SplitCode);
                values.put("_SplitQty", pDetail.SplitQty);
                values.put("_SplitUnits", pDetail.SplitUnits);
                values.put("_SplitPriceExcl", pDetail.SplitPriceExcl);
                values.put("_SplitPriceIncl", pDetail.SplitPriceIncl);
                values.put("_PickQty", pDetail.PickQty);
                values.put("_PickBox", pDetail.PickBox);

                // SQLiteDatabase.insert returns -1 on failure instead of throwing, which is why
                // the result is checked here.
                long nid = database.insert("ORDDetails", null, values);
                if (nid > 0)
                    bln = true;
            }
        } catch (Exception ex) { ex.fillInStackTrace(); }
        return bln;
    }

}
