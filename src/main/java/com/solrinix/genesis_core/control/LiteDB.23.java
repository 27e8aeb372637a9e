package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.DOCDetails;
import com.solrinix.genesis_core.model.DOCHeader;

import java.util.ArrayList;
import java.util.List;

public class LiteDB {

    private SQLiteDatabase database;

    /**
     * Returns the last row that matches document, transaction type, stock code, link code and line
     * number, or null if none matches or any step throws. Rows are sorted by _LINENO ascending, so
     * with duplicates the one read last wins.
     */
    public DOCDetails getORDDetail(String coCode, String branchCode, String docNumber, String txnType, String stockCode,String linkCode, String lineNumber){
        DOCDetails mList = null;

        try {
            if (database == null || !database.isOpen()) open();

            // Company and branch are not part of this filter, so rows from any company or branch
            // that share these values can match.
            String trnDetailsCriteria = "_docno = ?" +  " AND _TXTP = ?" +
                    " AND _STOCKCODE = ?" + " AND _LINKCODE = ?" +
                    " AND _LINENO = ?";
            // String.valueOf turns a null argument into the text "null", which is then matched
            // literally rather than as SQL NULL.
            String[] trnDetailsArgs = new String[]{String.valueOf(docNumber), String.valueOf(txnType),
                    String.valueOf(stockCode), String.valueOf(linkCode), String.valueOf(lineNumber)};

            Cursor cursor = database.query("ORDDetails", allDOCDetails, trnDetailsCriteria, trnDetailsArgs, null, null, "_LINENO ASC");

            // On an empty cursor moveToFirst leaves it after the last row, so the loop does not
            // run and mList stays null.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                mList = cursorToORDDetail(cursor);

                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();

        } catch (Exception e) {
            // Failures are swallowed here, so callers cannot tell an error from "no match"; both
            // give null.
            e.fillInStackTrace();
        }

        return  mList;
    }

    /**
     * Same lookup as above, but takes any number of line numbers, joined with OR. Returns the last
     * matching row in _LINENO order, or null.
     */
    public DOCDetails getORDDetail(String coCode, String branchCode, String docNumber, String txnType, String stockCode,String linkCode, String[] lineNumbers){
        DOCDetails mList = null;

        try {
            if (database == null || !database.isOpen()) open();
            // Empty entries in lineNumbers are skipped. If every entry is empty, or the array has
            // no entries, no line filter is added and any line of the document and stock code can
            // match. A null array or a null entry throws, and the method returns null.
            String trnDetailsCriteria = null;

            StringBuilder sb = new StringBuilder();
            List<String> lineArgs = new ArrayList<>();
            // Each kept entry adds one "?" placeholder and one argument, so the placeholders and
            // lineArgs always stay the same length and order.
            for (String lineNo: lineNumbers) {
                if(!lineNo.isEmpty()) {
                    //build a condition
                    if(sb.length() > 0) sb.append(" OR ");
                    sb.append("_LINENO");
                    sb.append("=? ");
                    lineArgs.add(lineNo);
                }
            }
            String linesCrit = sb.toString();  //will default to empty unless lines passed in
            // The OR group is wrapped in parentheses so it binds as one term after the ANDs. For
            // example, {"1", "", "3"} gives " AND (_LINENO=? OR _LINENO=? ) " with arguments "1"
            // and "3".
            if(!linesCrit.isEmpty()) linesCrit = " AND (" + sb + ") ";  //build proper condition prefix

            trnDetailsCriteria = "_docno = ?" +  " AND _TXTP = ?" +
                    " AND _STOCKCODE = ?" + " AND _LINKCODE = ? "+
                    linesCrit;

            // Argument order must follow placeholder order: the four key values first, then the
            // line numbers appended in the same order as their conditions.
            List<String> trnDetailsArgs = new ArrayList<>();
            trnDetailsArgs.add(String.valueOf(docNumber));
            trnDetailsArgs.add(String.valueOf(txnType));
            trnDetailsArgs.add(String.valueOf(stockCode));
            trnDetailsArgs.add(String.valueOf(linkCode));
            trnDetailsArgs.addAll(lineArgs);

            Cursor cursor = database.query("ORDDetails", allDOCDetails, trnDetailsCriteria, trnDetailsArgs.toArray(new String[0]), null, null, "_LINENO ASC");

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                mList = cursorToORDDetail(cursor);

                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();

        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return  mList;
    }

    /**
     * Removes every row from ORDHeader. Errors are swallowed.
     */
    public void clearORDHeaders() {

        try {
            if (database == null || !database.isOpen()) open();

            database.delete("ORDHeader", null, null);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Deletes the header matching document number, company and branch. Transaction type is not
     * checked, so headers of every type with that key are removed.
     */
    public void deleteORDHeader(String docNumber, String companyCode, String branchCode) {

        try {
            if (database == null || !database.isOpen()) open();

            database.delete("ORDHeader", "_docno" + "=?" +
                    " AND _co" + "=?" +
                    " AND _branch" + "=?" ,
                    new String[]{String.valueOf(docNumber), String.valueOf(companyCode), String.valueOf(branchCode)});

        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }



    /**
     * Inserts one header row and returns true only when SQLite reports a new row id. A null header
     * returns false after the database is opened.
     */
    public boolean createORDHeader(DOCHeader header) {

        long insertId = -1;
        boolean success = false;

        try {
            // just make sure db is open
            if (database == null || !database.isOpen()) open();

            if (header == null)
                return success;

            // Each column name must match the ORDHeader schema. An unknown column makes the insert
            // fail, which then returns false rather than throwing.
            ContentValues values = new ContentValues();

            values.put("_tillno", header.TILLNO);
            values.put("_TXTP", header.TXTP);
            values.put("_co", header.CO);
            values.put("_branch", header.BRANCH);
            values.put("_docno", header.DOCNO);
            values.put("_ACCOUNT", header.ACCOUNT);
            values.put("_TRANDATE", header.TRANDATE);
            values.put("_TRANTIME", header.TRANTIME);
            values.put("_name", header.NAME);
            values.put("_ADDRESS1", header.ADDRESS1);
            values.put("_ADDRESS2", header.ADDRESS2);
            values.put("_ADDRESS3", header.ADDRESS3);
            values.put("_ADDRESS4", header.ADDRESS4);
            values.put("_CONTACT", header.CONTACT);
            values.put("_TELEPHONE", header.TELEPHONE);
            values.put("_FAX", header.FAX);
            values.put("_VATNUMBER", header.VATNUMBER);
            values.put("_SALESREP", header.SALESREP);
            values.put("_REFERENCE", header.REFERENCE);
            values.put("_BASETYPE", header.BASETYPE);
            values.put("_BASEREF", header.BASEREF);
            values.put("_VATINDICATOR", header.VATINDICATOR);
            values.put("_DOCDISCOUNT", header.DOCDISCOUNT);
            values.put("_TOTALVAT", header.TOTALVAT);
            values.put("_TOTALEXCL", header.TOTALEXCL);
            values.put("_TOTALINCL", header.TOTALINCL);
            values.put("_TOTALTAXABLE", header.TOTALTAXABLE);
            values.put("_TOTALEXEMPT", header.TOTALEXEMPT);
            values.put("_TOTALCOSTEXCL", header.TOTALCOSTEXCL);
            values.put("_TOTALCOSTINCL", header.TOTALCOSTINCL);
            values.put("_PROFIT", header.PROFIT);
            values.put("_AP", header.AP);
            values.put("_WH", header.WH);
            values.put("_PAYMENTDATE", header.PAYMENTDATE);
            values.put("_DETAILS", header.DETAILS);
            values.put("_NOTES", header.NOTES);
            values.put("_DELIVERYMETHOD", header.DELIVERYMETHOD);
            values.put("_DELIVERYDATE", header.DELIVERYDATE);
            values.put("_DISPATCH", header.DISPATCH);
            values.put("_CASH", header.CASH);
            values.put("_CHEQUES", header.CHEQUES);
            values.put("_CREDITCARDS", header.CREDITCARDS);
            values.put("_VOUCHERS", header.VOUCHERS);
            values.put("_TRANSFERS", header.TRANSFERS);
            values.put("_TENDERAMOUNT1", header.TENDERAMOUNT1);
            values.put("_TENDERAMOUNT2", header.TENDERAMOUNT2);
            values.put("_TENDERAMOUNT3", header.TENDERAMOUNT3);
            values.put("_TENDERAMOUNT4", header.TENDERAMOUNT4);
            values.put("_TENDERED", header.TENDERED);
            values.put("_TENDERCHANGE", header.TENDERCHANGE);
            values.put("_ROUNDINGDOWN", header.ROUNDINGDOWN);
            values.put("_ROUNDINGUP", header.ROUNDINGUP);
            values.put("_DTODATE", header.DTODATE);
            values.put("_DTOTIME", header.DTOTIME);
            values.put("_DTOUSER", header.DTOUSER);
            values.put("_DTOMACID", header.DTOMACID);
            values.put("_CASHUPNUMBER", header.CASHUPNUMBER);
            values.put("_CASHUPDATE", header.CASHUPDATE);
            values.put("_CASHUPTIME", header.CASHUPTIME);
            values.put("_UFIELD1", header.UFIELD1);
            values.put("_UFIELD2", header.UFIELD2);
            values.put("_UFIELD3", header.UFIELD3);
            values.put("_UFIELD4", header.UFIELD4);
            values.put("_UNALLOCATED", header.UNALLOCATED);
            values.put("_RETURNINVOICE", header.RETURNINVOICE);
            values.put("_DEPOSIT", header.DEPOSIT);
            values.put("_PAID", header.PAID);
            values.put("_BALANCE", header.BALANCE);
            values.put("_REFINV", header.REFINV);
            values.put("_ORDERBY", header.ORDERBY);
            values.put("_PURCHASEORDER", header.PURCHASEORDER);
            values.put("_TERMDAYS", header.TERMDAYS);
            values.put("_STATUS", header.STATUS);
            values.put("_SBO_TIMESTAMP", header.SBO_TIMESTAMP);
            values.put("_DELIVERYADDRESS1", header.DELIVERYADDRESS1);
            values.put("_DELIVERYADDRESS2", header.DELIVERYADDRESS2);
            values.put("_DELIVERYADDRESS3", header.DELIVERYADDRESS3);
            values.put("_DELIVERYADDRESS4", header.DELIVERYADDRESS4);
            values.put("_EODDATE", header.EODDATE);
            values.put("_SUPERVISOR", header.SUPERVISOR);
            values.put("_SAPDOCNO", header.SAPDOCNO);
            values.put("_SERVERSTATUS", header.SERVERSTATUS);
            values.put("_SERVERDATE", header.SERVERDATE);
            values.put("_SERVERTIME", header.SERVERTIME);
            values.put("_DCURR", header.DCURR);
            values.put("_D030", header.D030);
            values.put("_D060", header.D060);
            values.put("_D090", header.D090);
            values.put("_D120", header.D120);
            values.put("_D150", header.D150);
            values.put("_D180", header.D180);
            values.put("_DOVER", header.DOVER);
            values.put("_TOTALLINEDISC", header.TOTALLINEDISC);
            values.put("_TOTALREBAMNT", header.TOTALREBAMNT);
            values.put("_WEIGHT", header.WEIGHT);
            values.put("_CASES", header.CASES);
            values.put("_PALLETS", header.PALLETS);
            values.put("_DIMENSIONS", header.DIMENSIONS);
            values.put("_DRCR", header.DRCR);
            values.put("_DETAILLINES", header.DETAILLINES);
            values.put("_TOTALDISCOUNT", header.TOTALDISCOUNT);
            values.put("_FINALTOTAL", header.FINALTOTAL);
            values.put("_MANPROFIT", header.MANPROFIT);
            values.put("_MANDISCOUNT", header.MANDISCOUNT);
            values.put("_MANVAT", header.MANVAT);
            values.put("_MANTOTAL", header.MANTOTAL);
            values.put("_VERSION", header.VERSION);
            values.put("_SCANUSER", header.SCANUSER);
            values.put("_SCANDATE", header.SCANDATE);
            values.put("_SCANTIME", header.SCANTIME);
            values.put("_SourceBranch", header.SourceBranch);
            values.put("_InUse", header.InUse);
            values.put("_CellPhone", header.CellPhone);
            values.put("_DocDiscVAT", header.DocDiscVAT);
            values.put("_DropSafe", header.DropSafe);
            values.put("_DispatchBranch", header.DispatchBranch);
            values.put("_OnlineAccount", header.OnlineAccount);
            values.put("_Wallets", header.Wallets);

            // SQLiteDatabase.insert returns -1 on failure instead of throwing, so the result, not
            // an exception, decides success.
            insertId = database.insert("ORDHeader", null, values);

            if(insertId > 0){  //success

                success = true;
            }

        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return success;
    }

    /**
     * True when at least one header exists with the same document number, transaction type,
     * company and branch. This is the key that updateORDHeader also uses.
     */
    public boolean checkORDHeader(DOCHeader mHeader) {
        boolean success = false;
        try {
            // just make sure db is open
            if (database == null || !database.isOpen()) open();

            if (mHeader == null)
                return success;

            String trnHeaderCriteria = "_docno=?" +
                    " AND _TXTP=?" +
                    " AND _co=?" +
                    " AND _branch=? ";
            String[] trnHeaderArgs = new String[]{String.valueOf(mHeader.DOCNO), String.valueOf(mHeader.TXTP),
                    String.valueOf(mHeader.CO), String.valueOf(mHeader.BRANCH)};
            // Only the row count is used here. The returned columns are not read.
            Cursor cursor = database.query("ORDHeader", allDOCHeader, trnHeaderCriteria, trnHeaderArgs, null, null, null);

            // A count greater than 1 also counts as found. Nothing here enforces that the key is
            // unique.
            if(cursor.getCount() > 0){ //found a match
                success = true;
            }

            // make sure to close the cursor
            cursor.close();

        } catch (Exception e) {
            // An error here returns false, which makes updateORDHeader fall through to an insert.
            e.fillInStackTrace();
        }

        return success;
    }

    /**
     * Upsert: updates the header if its key exists, otherwise inserts it. Returns true when a row
     * was changed or added.
     */
    public boolean updateORDHeader(DOCHeader mHeader) {
        boolean success = false;
        try {
            // just make sure db is open
            if (database == null || !database.isOpen()) open();

            if (mHeader == null)
                return success;

            // Existence is checked in a separate query before writing. Nothing makes the check and
            // the write one atomic step.
            if(checkORDHeader(mHeader)) {

                ContentValues values = new ContentValues();

                // The key columns are also written back, but with the same values as the WHERE
                // clause, so the row keeps its key.
                values.put("_tillno", mHeader.TILLNO);
                values.put("_TXTP", mHeader.TXTP);
                values.put("_co", mHeader.CO);
                values.put("_branch", mHeader.BRANCH);
                values.put("_docno", mHeader.DOCNO);
                values.put("_ACCOUNT", mHeader.ACCOUNT);
                values.put("_TRANDATE", mHeader.TRANDATE);
                values.put("_TRANTIME", mHeader.TRANTIME);
                values.put("_name", mHeader.NAME);
                values.put("_ADDRESS1", mHeader.ADDRESS1);
                values.put("_ADDRESS2", mHeader.ADDRESS2);
                values.put("_ADDRESS3", mHeader.ADDRESS3);
                values.put("_ADDRESS4", mHeader.ADDRESS4);
                values.put("_CONTACT", mHeader.CONTACT);
                values.put("_TELEPHONE", mHeader.TELEPHONE);
                values.put("_FAX", mHeader.FAX);
                values.put("_VATNUMBER", mHeader.VATNUMBER);
                values.put("_SALESREP", mHeader.SALESREP);
                values.put("_REFERENCE", mHeader.REFERENCE);
                values.put("_BASETYPE", mHeader.BASETYPE);
                values.put("_BASEREF", mHeader.BASEREF);
                values.put("_VATINDICATOR", mHeader.VATINDICATOR);
                values.put("_DOCDISCOUNT", mHeader.DOCDISCOUNT);
                values.put("_TOTALVAT", mHeader.TOTALVAT);
                values.put("_TOTALEXCL", mHeader.TOTALEXCL);
                values.put("_TOTALINCL", mHeader.TOTALINCL);
                values.put("_TOTALTAXABLE", mHeader.TOTALTAXABLE);
                values.put("_TOTALEXEMPT", mHeader.TOTALEXEMPT);
                values.put("_TOTALCOSTEXCL", mHeader.TOTALCOSTEXCL);
                values.put("_TOTALCOSTINCL", mHeader.TOTALCOSTINCL);
                values.put("_PROFIT", mHeader.PROFIT);
                values.put("_AP", mHeader.AP);
                values.put("_WH", mHeader.WH);
                values.put("_PAYMENTDATE", mHeader.PAYMENTDATE);
                values.put("_DETAILS", mHeader.DETAILS);
                values.put("_NOTES", mHeader.NOTES);
                values.put("_DELIVERYMETHOD", mHeader.DELIVERYMETHOD);
                values.put("_DELIVERYDATE", mHeader.DELIVERYDATE);
                values.put("_DISPATCH", mHeader.DISPATCH);
                values.put("_CASH", mHeader.CASH);
                values.put("_CHEQUES", mHeader.CHEQUES);
                values.put("_CREDITCARDS", mHeader.CREDITCARDS);
                values.put("_VOUCHERS", mHeader.VOUCHERS);
                values.put("_TRANSFERS", mHeader.TRANSFERS);
                values.put("_TENDERAMOUNT1", mHeader.TENDERAMOUNT1);
                values.put("_TENDERAMOUNT2", mHeader.TENDERAMOUNT2);
                values.put("_TENDERAMOUNT3", mHeader.TENDERAMOUNT3);
                values.put("_TENDERAMOUNT4", mHeader.TENDERAMOUNT4);
                values.put("_TENDERED", mHeader.TENDERED);
                values.put("_TENDERCHANGE", mHeader.TENDERCHANGE);
                values.put("_ROUNDINGDOWN", mHeader.ROUNDINGDOWN);
                values.put("_ROUNDINGUP", mHeader.ROUNDINGUP);
                values.put("_DTODATE", mHeader.DTODATE);
                values.put("_DTOTIME", mHeader.DTOTIME);
                values.put("_DTOUSER", mHeader.DTOUSER);
                values.put("_DTOMACID", mHeader.DTOMACID);
                values.put("_CASHUPNUMBER", mHeader.CASHUPNUMBER);
                values.put("_CASHUPDATE", mHeader.CASHUPDATE);
                values.put("_CASHUPTIME", mHeader.CASHUPTIME);
                values.put("_UFIELD1", mHeader.UFIELD1);
                values.put("_UFIELD2", mHeader.UFIELD2);
                values.put("_UFIELD3", mHeader.UFIELD3);
                values.put("_UFIELD4", mHeader.UFIELD4);
                values.put("_UNALLOCATED", mHeader.UNALLOCATED);
                values.put("_RETURNINVOICE", mHeader.RETURNINVOICE);
                values.put("_DEPOSIT", mHeader.DEPOSIT);
                values.put("_PAID", mHeader.PAID);
                values.put("_BALANCE", mHeader.BALANCE);
                values.put("_REFINV", mHeader.REFINV);
                values.put("_ORDERBY", mHeader.ORDERBY);
                values.put("_PURCHASEORDER", mHeader.PURCHASEORDER);
                values.put("_TERMDAYS", mHeader.TERMDAYS);
                values.put("_STATUS", mHeader.STATUS);
                values.put("_SBO_TIMESTAMP", mHeader.SBO_TIMESTAMP);
                values.put("_DELIVERYADDRESS1", mHeader.DELIVERYADDRESS1);
                values.put("_DELIVERYADDRESS2", mHeader.DELIVERYADDRESS2);
                values.put("_DELIVERYADDRESS3", mHeader.DELIVERYADDRESS3);
                values.put("_DELIVERYADDRESS4", mHeader.DELIVERYADDRESS4);
                values.put("_EODDATE", mHeader.EODDATE);
                values.put("_SUPERVISOR", mHeader.SUPERVISOR);
                values.put("_SAPDOCNO", mHeader.SAPDOCNO);
                values.put("_SERVERSTATUS", mHeader.SERVERSTATUS);
                values.put("_SERVERDATE", mHeader.SERVERDATE);
                values.put("_SERVERTIME", mHeader.SERVERTIME);
                values.put("_DCURR", mHeader.DCURR);
                values.put("_D030", mHeader.D030);
                values.put("_D060", mHeader.D060);
                values.put("_D090", mHeader.D090);
                values.put("_D120", mHeader.D120);
                values.put("_D150", mHeader.D150);
                values.put("_D180", mHeader.D180);
                values.put("_DOVER", mHeader.DOVER);
                values.put("_TOTALLINEDISC", mHeader.TOTALLINEDISC);
                values.put("_TOTALREBAMNT", mHeader.TOTALREBAMNT);
                values.put("_WEIGHT", mHeader.WEIGHT);
                values.put("_CASES", mHeader.CASES);
                values.put("_PALLETS", mHeader.PALLETS);
                values.put("_DIMENSIONS", mHeader.DIMENSIONS);
                values.put("_DRCR", mHeader.DRCR);
                values.put("_DETAILLINES", mHeader.DETAILLINES);
                values.put("_TOTALDISCOUNT", mHeader.TOTALDISCOUNT);
                values.put("_FINALTOTAL", mHeader.FINALTOTAL);
                values.put("_MANPROFIT", mHeader.MANPROFIT);
                values.put("_MANDISCOUNT", mHeader.MANDISCOUNT);
                values.put("_MANVAT", mHeader.MANVAT);
                values.put("_MANTOTAL", mHeader.MANTOTAL);
                values.put("_VERSION", mHeader.VERSION);
                values.put("_SCANUSER", mHeader.SCANUSER);
                values.put("_SCANDATE", mHeader.SCANDATE);
                values.put("_SCANTIME", mHeader.SCANTIME);
                values.put("_SourceBranch", mHeader.SourceBranch);
                values.put("_InUse", mHeader.InUse);
                values.put("_CellPhone", mHeader.CellPhone);
                values.put("_DocDiscVAT", mHeader.DocDiscVAT);
                values.put("_DropSafe", mHeader.DropSafe);
                values.put("_DispatchBranch", mHeader.DispatchBranch);
                values.put("_OnlineAccount", mHeader.OnlineAccount);
                values.put("_Wallets", mHeader.Wallets);

                // This criteria must match checkORDHeader exactly. Otherwise a row found by the
                // check might not be updated, or the wrong rows could be.
                String trnHeaderCriteria = "_docno=?" +
                                            " AND _TXTP=?" +
                                            " AND _co=?" +
                                            " AND _branch=? ";
                String[] trnHeaderArgs = new String[]{String.valueOf(mHeader.DOCNO), String.valueOf(mHeader.TXTP),
                        String.valueOf(mHeader.CO), String.valueOf(mHeader.BRANCH)};

                // Every row that matches the key is overwritten with the same values.
                long affectedRows = database.update("ORDHeader", values, trnHeaderCriteria, trnHeaderArgs);

                if(affectedRows > 0){  //success

                    success = true;
                }
            }else{
                // When no header with this key exists, a new row is inserted, and the result of
                // the insert is returned.
                success = createORDHeader(mHeader);
            }

        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return success;
    }

}
