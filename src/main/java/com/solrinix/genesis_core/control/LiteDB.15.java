package com.solrinix.genesis_core.control;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.DOCDetails;
import com.solrinix.genesis_core.model.DOCHeader;

import java.util.ArrayList;
import java.util.List;

public class LiteDB {

    private SQLiteDatabase database;

    /**
     * Deletes all rows in DOCDetails, with no filter. Any exception is caught, so the caller gets
     * no signal that the delete failed.
     */
    public void clearDOCDetails() {
        try {
            // The connection is opened lazily, either on first use or after it has been closed.
            // Every public method repeats this check before it touches the database.
            if (database == null || !database.isOpen()) this.open();
            database.delete("DOCDetails", null, null);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Removes every detail line of one document in one company, branch and type. This method has
     * no try block, so a failure to open the database or to delete propagates to the caller,
     * unlike the other methods in this class.
     */
    public void deleteDOCDetail(String CO, String BRANCH, String TXTP, String DOCNO) {
        if (database == null || !database.isOpen()) this.open();
        // The argument order here must follow the placeholder order in the selection string:
        // docno, co, branch, TXTP. It differs from the parameter order of the method.
        database.delete("DOCDetails", "_docno=? AND _co=? AND _branch=? AND _TXTP=?", new String[]{String.valueOf(DOCNO), String.valueOf(CO), String.valueOf(BRANCH), String.valueOf(TXTP)});
    }

    /**
     * Reports whether a detail line with the same document, stock, link, till, company, branch and
     * promotion keys is already stored. This lets a caller choose between insert and update. A
     * null details, or any query failure, yields false.
     */
    public boolean checkDOCDetail(DOCDetails details) {
        boolean result = false;
        try {
            if (database == null || !database.isOpen()) this.open();
            if (details != null) {
                // All seven keys go through String.valueOf, so a null field is compared against
                // the text "null" and never against SQL NULL.
                Cursor cursor = database.query("DOCDetails", allDOCDetails, "_docno=? AND _STOCKCODE=? AND _LINKCODE=? AND _tillno=? AND _co=? AND _branch=? AND _PROMOTIONCODE=?", new String[]{String.valueOf(details.DOCNO), String.valueOf(details.STOCKCODE), String.valueOf(details.LINKCODE), String.valueOf(details.TILLNO), String.valueOf(details.CO), String.valueOf(details.BRANCH), String.valueOf(details.PROMOTIONCODE)}, null, null, null);
                if (cursor.getCount() > 0) result = true;
                cursor.close();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return result;
    }

    /**
     * Returns null when no header matches or when the query throws. Callers must be able to handle
     * a null result.
     */
    public DOCHeader getDOCHeader_DOCNO(String CO, String BRANCH, String DOCNO, String TXTP) {
        DOCHeader res = null;
        try {
            if (database == null || !database.isOpen()) this.open();
            Cursor cursor2 = database.query("DOCHeader", allDOCHeader, "_co=? AND _branch=? AND _docno=? AND _TXTP=?", new String[]{String.valueOf(CO), String.valueOf(BRANCH), String.valueOf(DOCNO), String.valueOf(TXTP)}, null, null, null);
            // Only the first matching row is mapped. If several headers share the same CO, BRANCH,
            // DOCNO and TXTP, the one returned depends on the order in which the database returns
            // rows, because no ORDER BY is given.
            cursor2.moveToFirst();
            if (!cursor2.isAfterLast()) {
                res = cursorToDOCHeader(cursor2);
                cursor2.moveToNext();
            }
            cursor2.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return res;
    }

    /**
     * The cursor must already be positioned on a row. getColumnIndex returns -1 for a column the
     * projection does not contain, and the getter then throws. Every column read here must
     * therefore be present in allDOCHeader.
     */
    private DOCHeader cursorToDOCHeader(Cursor cursor) {
        DOCHeader DOCHead = new DOCHeader();
        DOCHead.recID          = cursor.getInt(cursor.getColumnIndex("_recid"));
        DOCHead.TILLNO         = cursor.getString(cursor.getColumnIndex("_tillno"));
        DOCHead.TXTP           = cursor.getString(cursor.getColumnIndex("_TXTP"));
        DOCHead.CO             = cursor.getString(cursor.getColumnIndex("_co"));
        DOCHead.BRANCH         = cursor.getString(cursor.getColumnIndex("_branch"));
        DOCHead.DOCNO          = cursor.getString(cursor.getColumnIndex("_docno"));
        DOCHead.ACCOUNT        = cursor.getString(cursor.getColumnIndex("_ACCOUNT"));
        DOCHead.TRANDATE       = cursor.getString(cursor.getColumnIndex("_TRANDATE"));
        DOCHead.TRANTIME       = cursor.getString(cursor.getColumnIndex("_TRANTIME"));
        DOCHead.NAME           = cursor.getString(cursor.getColumnIndex("_name"));
        DOCHead.ADDRESS1       = cursor.getString(cursor.getColumnIndex("_ADDRESS1"));
        DOCHead.ADDRESS2       = cursor.getString(cursor.getColumnIndex("_ADDRESS2"));
        DOCHead.ADDRESS3       = cursor.getString(cursor.getColumnIndex("_ADDRESS3"));
        DOCHead.ADDRESS4       = cursor.getString(cursor.getColumnIndex("_ADDRESS4"));
        DOCHead.CONTACT        = cursor.getString(cursor.getColumnIndex("_CONTACT"));
        DOCHead.TELEPHONE      = cursor.getString(cursor.getColumnIndex("_TELEPHONE"));
        DOCHead.FAX            = cursor.getString(cursor.getColumnIndex("_FAX"));
        DOCHead.VATNUMBER      = cursor.getString(cursor.getColumnIndex("_VATNUMBER"));
        DOCHead.SALESREP       = cursor.getString(cursor.getColumnIndex("_SALESREP"));
        DOCHead.REFERENCE      = cursor.getString(cursor.getColumnIndex("_REFERENCE"));
        DOCHead.BASETYPE       = cursor.getString(cursor.getColumnIndex("_BASETYPE"));
        DOCHead.BASEREF        = cursor.getString(cursor.getColumnIndex("_BASEREF"));
        DOCHead.VATINDICATOR   = cursor.getString(cursor.getColumnIndex("_VATINDICATOR"));
        // Amount columns are read with getFloat, so stored values are limited to float precision.
        // SQL NULL reads back as 0 for the numeric getters.
        DOCHead.DOCDISCOUNT    = cursor.getFloat(cursor.getColumnIndex("_DOCDISCOUNT"));
        DOCHead.TOTALVAT       = cursor.getFloat(cursor.getColumnIndex("_TOTALVAT"));
        DOCHead.TOTALEXCL      = cursor.getFloat(cursor.getColumnIndex("_TOTALEXCL"));
        DOCHead.TOTALINCL      = cursor.getFloat(cursor.getColumnIndex("_TOTALINCL"));
        DOCHead.TOTALTAXABLE   = cursor.getFloat(cursor.getColumnIndex("_TOTALTAXABLE"));
        DOCHead.TOTALEXEMPT    = cursor.getFloat(cursor.getColumnIndex("_TOTALEXEMPT"));
        DOCHead.TOTALCOSTEXCL  = cursor.getFloat(cursor.getColumnIndex("_TOTALCOSTEXCL"));
        DOCHead.TOTALCOSTINCL  = cursor.getFloat(cursor.getColumnIndex("_TOTALCOSTINCL"));
        DOCHead.PROFIT         = cursor.getFloat(cursor.getColumnIndex("_PROFIT"));
        DOCHead.AP             = cursor.getInt(cursor.getColumnIndex("_AP"));
        DOCHead.WH             = cursor.getString(cursor.getColumnIndex("_WH"));
        DOCHead.PAYMENTDATE    = cursor.getString(cursor.getColumnIndex("_PAYMENTDATE"));
        DOCHead.DETAILS        = cursor.getString(cursor.getColumnIndex("_DETAILS"));
        DOCHead.NOTES          = cursor.getString(cursor.getColumnIndex("_NOTES"));
        DOCHead.DELIVERYMETHOD = cursor.getString(cursor.getColumnIndex("_DELIVERYMETHOD"));
        DOCHead.DELIVERYDATE   = cursor.getString(cursor.getColumnIndex("_DELIVERYDATE"));
        DOCHead.DISPATCH       = cursor.getString(cursor.getColumnIndex("_DISPATCH"));
        DOCHead.CASH           = cursor.getFloat(cursor.getColumnIndex("_CASH"));
        DOCHead.CHEQUES        = cursor.getFloat(cursor.getColumnIndex("_CHEQUES"));
        DOCHead.CREDITCARDS    = cursor.getFloat(cursor.getColumnIndex("_CREDITCARDS"));
        DOCHead.VOUCHERS       = cursor.getFloat(cursor.getColumnIndex("_VOUCHERS"));
        DOCHead.TRANSFERS      = cursor.getFloat(cursor.getColumnIndex("_TRANSFERS"));
        DOCHead.TENDERAMOUNT1  = cursor.getFloat(cursor.getColumnIndex("_TENDERAMOUNT1"));
        DOCHead.TENDERAMOUNT2  = cursor.getFloat(cursor.getColumnIndex("_TENDERAMOUNT2"));
        DOCHead.TENDERAMOUNT3  = cursor.getFloat(cursor.getColumnIndex("_TENDERAMOUNT3"));
        DOCHead.TENDERAMOUNT4  = cursor.getFloat(cursor.getColumnIndex("_TENDERAMOUNT4"));
        DOCHead.TENDERED       = cursor.getFloat(cursor.getColumnIndex("_TENDERED"));
        DOCHead.TENDERCHANGE   = cursor.getFloat(cursor.getColumnIndex("_TENDERCHANGE"));
        DOCHead.ROUNDINGDOWN   = cursor.getFloat(cursor.getColumnIndex("_ROUNDINGDOWN"));
        DOCHead.ROUNDINGUP     = cursor.getFloat(cursor.getColumnIndex("_ROUNDINGUP"));
        DOCHead.DTODATE        = cursor.getString(cursor.getColumnIndex("_DTODATE"));
        DOCHead.DTOTIME        = cursor.getString(cursor.getColumnIndex("_DTOTIME"));
        DOCHead.DTOUSER        = cursor.getString(cursor.getColumnIndex("_DTOUSER"));
        DOCHead.DTOMACID       = cursor.getString(cursor.getColumnIndex("_DTOMACID"));
        DOCHead.CASHUPNUMBER   = cursor.getInt(cursor.getColumnIndex("_CASHUPNUMBER"));
        DOCHead.CASHUPDATE     = cursor.getString(cursor.getColumnIndex("_CASHUPDATE"));
        DOCHead.CASHUPTIME     = cursor.getString(cursor.getColumnIndex("_CASHUPTIME"));
        DOCHead.UFIELD1        = cursor.getString(cursor.getColumnIndex("_UFIELD1"));
        DOCHead.UFIELD2        = cursor.getString(cursor.getColumnIndex("_UFIELD2"));
        DOCHead.UFIELD3        = cursor.getString(cursor.getColumnIndex("_UFIELD3"));
        DOCHead.UFIELD4        = cursor.getString(cursor.getColumnIndex("_UFIELD4"));
        DOCHead.UNALLOCATED    = cursor.getString(cursor.getColumnIndex("_UNALLOCATED"));
        DOCHead.RETURNINVOICE  = cursor.getString(cursor.getColumnIndex("_RETURNINVOICE"));
        DOCHead.DEPOSIT        = cursor.getFloat(cursor.getColumnIndex("_DEPOSIT"));
        DOCHead.PAID           = cursor.getFloat(cursor.getColumnIndex("_PAID"));
        DOCHead.BALANCE        = cursor.getFloat(cursor.getColumnIndex("_BALANCE"));
        DOCHead.REFINV         = cursor.getString(cursor.getColumnIndex("_REFINV"));
        DOCHead.ORDERBY        = cursor.getString(cursor.getColumnIndex("_ORDERBY"));
        DOCHead.PURCHASEORDER  = cursor.getString(cursor.getColumnIndex("_PURCHASEORDER"));
        DOCHead.TERMDAYS       = cursor.getInt(cursor.getColumnIndex("_TERMDAYS"));
        DOCHead.STATUS         = cursor.getString(cursor.getColumnIndex("_STATUS"));
        DOCHead.PRINTCOUNT     = cursor.getInt(cursor.getColumnIndex("_PRINTCOUNT"));
        DOCHead.SBO_TIMESTAMP  = cursor.getString(cursor.getColumnIndex("_SBO_TIMESTAMP"));
        DOCHead.DELIVERYADDRESS1 = cursor.getString(cursor.getColumnIndex("_DELIVERYADDRESS1"));
        DOCHead.DELIVERYADDRESS2 = cursor.getString(cursor.getColumnIndex("_DELIVERYADDRESS2"));
        DOCHead.DELIVERYADDRESS3 = cursor.getString(cursor.getColumnIndex("_DELIVERYADDRESS3"));
        DOCHead.DELIVERYADDRESS4 = cursor.getString(cursor.getColumnIndex("_DELIVERYADDRESS4"));
        DOCHead.EODDATE          = cursor.getString(cursor.getColumnIndex("_EODDATE"));
        DOCHead.SUPERVISOR       = cursor.getString(cursor.getColumnIndex("_SUPERVISOR"));
        DOCHead.SAPDOCNO         = cursor.getString(cursor.getColumnIndex("_SAPDOCNO"));
        DOCHead.SERVERSTATUS     = cursor.getString(cursor.getColumnIndex("_SERVERSTATUS"));
        DOCHead.SERVERDATE       = cursor.getString(cursor.getColumnIndex("_SERVERDATE"));
        DOCHead.SERVERTIME       = cursor.getString(cursor.getColumnIndex("_SERVERTIME"));
        DOCHead.DCURR            = cursor.getFloat(cursor.getColumnIndex("_DCURR"));
        DOCHead.D030             = cursor.getFloat(cursor.getColumnIndex("_D030"));
        DOCHead.D060             = cursor.getFloat(cursor.getColumnIndex("_D060"));
        DOCHead.D090             = cursor.getFloat(cursor.getColumnIndex("_D090"));
        DOCHead.D120             = cursor.getFloat(cursor.getColumnIndex("_D120"));
        DOCHead.D150             = cursor.getFloat(cursor.getColumnIndex("_D150"));
        DOCHead.D180             = cursor.getFloat(cursor.getColumnIndex("_D180"));
        DOCHead.DOVER            = cursor.getFloat(cursor.getColumnIndex("_DOVER"));
        DOCHead.TOTALLINEDISC    = cursor.getFloat(cursor.getColumnIndex("_TOTALLINEDISC"));
        DOCHead.TOTALREBAMNT     = cursor.getFloat(cursor.getColumnIndex("_TOTALREBAMNT"));
        DOCHead.WEIGHT           = cursor.getFloat(cursor.getColumnIndex("_WEIGHT"));
        DOCHead.CASES            = cursor.getFloat(cursor.getColumnIndex("_CASES"));
        DOCHead.PALLETS          = cursor.getFloat(cursor.getColumnIndex("_PALLETS"));
        DOCHead.DIMENSIONS       = cursor.getFloat(cursor.getColumnIndex("_DIMENSIONS"));
        DOCHead.DRCR             = cursor.getString(cursor.getColumnIndex("_DRCR"));
        DOCHead.DETAILLINES      = cursor.getInt(cursor.getColumnIndex("_DETAILLINES"));
        DOCHead.TOTALDISCOUNT    = cursor.getFloat(cursor.getColumnIndex("_TOTALDISCOUNT"));
        DOCHead.FINALTOTAL       = cursor.getFloat(cursor.getColumnIndex("_FINALTOTAL"));
        DOCHead.MANPROFIT        = cursor.getFloat(cursor.getColumnIndex("_MANPROFIT"));
        DOCHead.MANDISCOUNT      = cursor.getFloat(cursor.getColumnIndex("_MANDISCOUNT"));
        DOCHead.MANVAT           = cursor.getFloat(cursor.getColumnIndex("_MANVAT"));
        DOCHead.MANTOTAL         = cursor.getFloat(cursor.getColumnIndex("_MANTOTAL"));
        DOCHead.VERSION          = cursor.getString(cursor.getColumnIndex("_VERSION"));
        DOCHead.SCANUSER         = cursor.getString(cursor.getColumnIndex("_SCANUSER"));
        DOCHead.SCANDATE         = cursor.getString(cursor.getColumnIndex("_SCANDATE"));
        DOCHead.SCANTIME         = cursor.getString(cursor.getColumnIndex("_SCANTIME"));
        DOCHead.SourceBranch     = cursor.getString(cursor.getColumnIndex("_SourceBranch"));
        DOCHead.InUse            = cursor.getString(cursor.getColumnIndex("_InUse"));
        DOCHead.CellPhone        = cursor.getString(cursor.getColumnIndex("_CellPhone"));
        DOCHead.DocDiscVAT       = cursor.getFloat(cursor.getColumnIndex("_DocDiscVAT"));
        DOCHead.DropSafe         = cursor.getFloat(cursor.getColumnIndex("_DropSafe"));
        DOCHead.DispatchBranch   = cursor.getString(cursor.getColumnIndex("_DispatchBranch"));
        DOCHead.OnlineAccount    = cursor.getString(cursor.getColumnIndex("_OnlineAccount"));
        DOCHead.Wallets          = cursor.getFloat(cursor.getColumnIndex("_Wallets"));
        // These three fields are read through Utils helpers instead of direct getColumnIndex
        // calls. They all take their value from the _OnlineAccount column.
        DOCHead.DEBGROUPCODE     = Utils.getCursorString(cursor, "_OnlineAccount");
        DOCHead.EMPTY_TILL       = Utils.getCursorString(cursor, "_OnlineAccount");
        DOCHead.PREAUTHRECID     = Utils.getCursorINT(cursor, "_OnlineAccount");
        return DOCHead;
    }

    /**
     * Returns the headers whose _TXTP equals any of the CONO values and whose _docno contains
     * Search, newest _recid first. If any step throws, the list holds only the rows read so far,
     * which is usually none.
     */
    public List<DOCHeader> getDOCHeaders(String Search, String[] CONO) {
        List<DOCHeader> DOCHeaders = new ArrayList<DOCHeader>();
        try {
            if (database == null || !database.isOpen()) this.open();

            StringBuilder or = new StringBuilder();
            List<String> args = new ArrayList<String>();
            // Each entry in CONO adds one "_TXTP=?" alternative, and its argument is added to args
            // in the same order. The search argument is added last because its placeholder comes
            // last in the selection. For CONO {"A", "B"} and Search "12", the selection is "
            // (_TXTP=?  OR _TXTP=? )  AND (_docno LIKE ?)" with args ["A", "B", "%12%"]. An empty
            // CONO leaves the parentheses empty, so the query fails; the catch below then returns
            // an empty list.
            for (String num:CONO){
                if (or.length() > 0) {
                    or.append(" OR ");
                }
                or.append("_TXTP").append("=? ");
                args.add(String.valueOf(num));
            }
            // Search is wrapped in % wildcards, so it matches anywhere in _docno. An empty Search
            // gives "%%", which matches every document number. A null Search becomes "%null%"
            // through string concatenation. Any % or _ inside Search also acts as a wildcard.
            args.add("%" + Search + "%");

            // The type alternatives are grouped so the search filter applies to all of them
            Cursor cursor2 = database.query("DOCHeader", allDOCHeader, " (" + or + ") " + " AND (_docno LIKE ?)", args.toArray(new String[0]), null, null, "_recid DESC");
            cursor2.moveToFirst();
            while (!cursor2.isAfterLast()) {
                DOCHeader DOCHead = cursorToDOCHeader(cursor2);
                DOCHeaders.add(DOCHead);
                cursor2.moveToNext();
            }
            cursor2.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return DOCHeaders;
    }


    /**
     * Single-type variant that also requires an exact _STATUS match. It uses the same Search
     * wildcard rule and the same _recid DESC ordering as the overload above.
     */
    public List<DOCHeader> getDOCHeaders(String Search, String CONO, String STATUS) {
        List<DOCHeader> DOCHeaders = new ArrayList<DOCHeader>();
        try {
            if (database == null || !database.isOpen()) this.open();
            // String.valueOf on a null String argument yields "null". A null CONO or STATUS
            // therefore matches only rows that literally store "null"; it does not match SQL NULL.
            Cursor cursor2 = database.query("DOCHeader", allDOCHeader, "_TXTP=? AND _STATUS=? AND (_docno LIKE ?)", new String[]{String.valueOf(CONO), String.valueOf(STATUS), "%" + Search + "%"}, null, null, "_recid DESC");
            cursor2.moveToFirst();
            while (!cursor2.isAfterLast()) {
                DOCHeader DOCHead = cursorToDOCHeader(cursor2);
                DOCHeaders.add(DOCHead);
                cursor2.moveToNext();
            }
            cursor2.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return DOCHeaders;
    }

}
