package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.DOCHeader;

public class LiteDB {

    private SQLiteDatabase database;


    /**
     * Inserts one DOCHeader row built from every field of the header. It returns true only when
     * SQLite reports a positive row id. A null header writes nothing and returns false.
     */
    public boolean createDOCHeader(DOCHeader _header) {
        boolean res = false;
        try {
            // reopen the database if it is not open
            if (database == null || !database.isOpen()) open();

            // With a null header the database may still have been opened above, but no row is
            // written and the result stays false.
            if (_header != null) {
                ContentValues values = new ContentValues();

                // The first two column names use a COLUMN_ prefix, while all the others use a
                // leading underscore. The keys must match the DOCHeader table's column names
                // exactly, or the insert fails and the method returns false.
                values.put("COLUMN_DEBGROUPCODE", _header.DEBGROUPCODE);
                values.put("COLUMN_PREAUTHRECID", _header.PREAUTHRECID);
                // The put calls here and in updateDOCHeader list the same columns in the same
                // order. A column added to one list must be added to the other as well, or an
                // insert and an update of the same header will store different data.
                values.put("_EMPTY_TILL", _header.EMPTY_TILL);
                values.put("_tillno", _header.TILLNO);
                values.put("_TXTP", _header.TXTP);
                values.put("_co", _header.CO);
                values.put("_branch", _header.BRANCH);
                values.put("_docno", _header.DOCNO);
                values.put("_ACCOUNT", _header.ACCOUNT);
                values.put("_TRANDATE", _header.TRANDATE);
                values.put("_TRANTIME", _header.TRANTIME);
                values.put("_name", _header.NAME);
                values.put("_ADDRESS1", _header.ADDRESS1);
                values.put("_ADDRESS2", _header.ADDRESS2);
                values.put("_ADDRESS3", _header.ADDRESS3);
                values.put("_ADDRESS4", _header.ADDRESS4);
                values.put("_CONTACT", _header.CONTACT);
                values.put("_TELEPHONE", _header.TELEPHONE);
                values.put("_FAX", _header.FAX);
                values.put("_VATNUMBER", _header.VATNUMBER);
                values.put("_SALESREP", _header.SALESREP);
                values.put("_REFERENCE", _header.REFERENCE);
                values.put("_BASETYPE", _header.BASETYPE);
                values.put("_BASEREF", _header.BASEREF);
                values.put("_VATINDICATOR", _header.VATINDICATOR);
                values.put("_DOCDISCOUNT", _header.DOCDISCOUNT);
                values.put("_TOTALVAT", _header.TOTALVAT);
                values.put("_TOTALEXCL", _header.TOTALEXCL);
                values.put("_TOTALINCL", _header.TOTALINCL);
                values.put("_TOTALTAXABLE", _header.TOTALTAXABLE);
                values.put("_TOTALEXEMPT", _header.TOTALEXEMPT);
                values.put("_TOTALCOSTEXCL", _header.TOTALCOSTEXCL);
                values.put("_TOTALCOSTINCL", _header.TOTALCOSTINCL);
                values.put("_PROFIT", _header.PROFIT);
                values.put("_AP", _header.AP);
                values.put("_WH", _header.WH);
                values.put("_PAYMENTDATE", _header.PAYMENTDATE);
                values.put("_DETAILS", _header.DETAILS);
                values.put("_NOTES", _header.NOTES);
                values.put("_DELIVERYMETHOD", _header.DELIVERYMETHOD);
                values.put("_DELIVERYDATE", _header.DELIVERYDATE);
                values.put("_DISPATCH", _header.DISPATCH);
                values.put("_CASH", _header.CASH);
                values.put("_CHEQUES", _header.CHEQUES);
                values.put("_CREDITCARDS", _header.CREDITCARDS);
                values.put("_VOUCHERS", _header.VOUCHERS);
                values.put("_TRANSFERS", _header.TRANSFERS);
                values.put("_TENDERAMOUNT1", _header.TENDERAMOUNT1);
                values.put("_TENDERAMOUNT2", _header.TENDERAMOUNT2);
                values.put("_TENDERAMOUNT3", _header.TENDERAMOUNT3);
                values.put("_TENDERAMOUNT4", _header.TENDERAMOUNT4);
                values.put("_TENDERED", _header.TENDERED);
                values.put("_TENDERCHANGE", _header.TENDERCHANGE);
                values.put("_ROUNDINGDOWN", _header.ROUNDINGDOWN);
                values.put("_ROUNDINGUP", _header.ROUNDINGUP);
                values.put("_DTODATE", _header.DTODATE);
                values.put("_DTOTIME", _header.DTOTIME);
                values.put("_DTOUSER", _header.DTOUSER);
                values.put("_DTOMACID", _header.DTOMACID);
                values.put("_CASHUPNUMBER", _header.CASHUPNUMBER);
                values.put("_CASHUPDATE", _header.CASHUPDATE);
                values.put("_CASHUPTIME", _header.CASHUPTIME);
                values.put("_UFIELD1", _header.UFIELD1);
                values.put("_UFIELD2", _header.UFIELD2);
                values.put("_UFIELD3", _header.UFIELD3);
                values.put("_UFIELD4", _header.UFIELD4);
                values.put("_UNALLOCATED", _header.UNALLOCATED);
                values.put("_RETURNINVOICE", _header.RETURNINVOICE);
                values.put("_DEPOSIT", _header.DEPOSIT);
                values.put("_PAID", _header.PAID);
                values.put("_BALANCE", _header.BALANCE);
                values.put("_REFINV", _header.REFINV);
                values.put("_ORDERBY", _header.ORDERBY);
                values.put("_PURCHASEORDER", _header.PURCHASEORDER);
                values.put("_TERMDAYS", _header.TERMDAYS);
                values.put("_STATUS", _header.STATUS);
                values.put("_SBO_TIMESTAMP", _header.SBO_TIMESTAMP);
                values.put("_DELIVERYADDRESS1", _header.DELIVERYADDRESS1);
                values.put("_DELIVERYADDRESS2", _header.DELIVERYADDRESS2);
                values.put("_DELIVERYADDRESS3", _header.DELIVERYADDRESS3);
                values.put("_DELIVERYADDRESS4", _header.DELIVERYADDRESS4);
                values.put("_EODDATE", _header.EODDATE);
                values.put("_SUPERVISOR", _header.SUPERVISOR);
                values.put("_SAPDOCNO", _header.SAPDOCNO);
                values.put("_SERVERSTATUS", _header.SERVERSTATUS);
                values.put("_SERVERDATE", _header.SERVERDATE);
                values.put("_SERVERTIME", _header.SERVERTIME);
                values.put("_DCURR", _header.DCURR);
                values.put("_D030", _header.D030);
                values.put("_D060", _header.D060);
                values.put("_D090", _header.D090);
                values.put("_D120", _header.D120);
                values.put("_D150", _header.D150);
                values.put("_D180", _header.D180);
                values.put("_DOVER", _header.DOVER);
                values.put("_TOTALLINEDISC", _header.TOTALLINEDISC);
                values.put("_TOTALREBAMNT", _header.TOTALREBAMNT);
                values.put("_WEIGHT", _header.WEIGHT);
                values.put("_CASES", _header.CASES);
                values.put("_PALLETS", _header.PALLETS);
                values.put("_DIMENSIONS", _header.DIMENSIONS);
                values.put("_DRCR", _header.DRCR);
                values.put("_DETAILLINES", _header.DETAILLINES);
                values.put("_TOTALDISCOUNT", _header.TOTALDISCOUNT);
                values.put("_FINALTOTAL", _header.FINALTOTAL);
                values.put("_MANPROFIT", _header.MANPROFIT);
                values.put("_MANDISCOUNT", _header.MANDISCOUNT);
                values.put("_MANVAT", _header.MANVAT);
                values.put("_MANTOTAL", _header.MANTOTAL);
                values.put("_VERSION", _header.VERSION);
                values.put("_SCANUSER", _header.SCANUSER);
                values.put("_SCANDATE", _header.SCANDATE);
                values.put("_SCANTIME", _header.SCANTIME);
                values.put("_SourceBranch", _header.SourceBranch);
                values.put("_InUse", _header.InUse);
                values.put("_CellPhone", _header.CellPhone);
                values.put("_DocDiscVAT", _header.DocDiscVAT);
                values.put("_DropSafe", _header.DropSafe);
                values.put("_DispatchBranch", _header.DispatchBranch);
                values.put("_OnlineAccount", _header.OnlineAccount);
                values.put("_Wallets", _header.Wallets);

                // SQLiteDatabase.insert returns -1 when the insert fails instead of throwing, so
                // the return value is the only failure signal. A row id of 0 also counts as
                // failure here, because only ids above zero set res to true.
                long insertId = database.insert("DOCHeader", null,
                        values);
                if (insertId > 0)
                    res = true;
            }

        } catch (Exception ex) {
            // Any exception, including one raised by open() or the insert, is swallowed here. The
            // caller only ever sees false, so a failed database open cannot be told apart from a
            // rejected row.
            ex.fillInStackTrace();
        }

        return res;
    }

    /**
     * Writes the header over the existing row that has the same document number, type, company and
     * branch. If checkDOCHeader rejects the header, it is inserted instead. The method returns
     * true when at least one row was changed or the fallback insert succeeded, and false for a
     * null header.
     */
    public boolean updateDOCHeader(DOCHeader _update) {
        boolean res = false;
        try {
            // reopen the database if it is not open
            if (database == null || !database.isOpen()) open();

            if (_update != null) {
                // The update is tried only when checkDOCHeader accepts the header. Otherwise the
                // else branch inserts it, which makes this method an upsert. If the check and the
                // WHERE clause below ever disagree on what identifies a row, an existing header
                // could be inserted a second time instead of updated.
                if (checkDOCHeader(_update)) {
                    ContentValues values = new ContentValues();

                    // This is the full column set again, so every column of the matched row is
                    // replaced, including key columns such as _docno, with the values currently
                    // held in _update.
                    values.put("COLUMN_DEBGROUPCODE", _update.DEBGROUPCODE);
                    values.put("COLUMN_PREAUTHRECID", _update.PREAUTHRECID);
                    values.put("_EMPTY_TILL", _update.EMPTY_TILL);
                    values.put("_tillno", _update.TILLNO);
                    values.put("_TXTP", _update.TXTP);
                    values.put("_co", _update.CO);
                    values.put("_branch", _update.BRANCH);
                    values.put("_docno", _update.DOCNO);
                    values.put("_ACCOUNT", _update.ACCOUNT);
                    values.put("_TRANDATE", _update.TRANDATE);
                    values.put("_TRANTIME", _update.TRANTIME);
                    values.put("_name", _update.NAME);
                    values.put("_ADDRESS1", _update.ADDRESS1);
                    values.put("_ADDRESS2", _update.ADDRESS2);
                    values.put("_ADDRESS3", _update.ADDRESS3);
                    values.put("_ADDRESS4", _update.ADDRESS4);
                    values.put("_CONTACT", _update.CONTACT);
                    values.put("_TELEPHONE", _update.TELEPHONE);
                    values.put("_FAX", _update.FAX);
                    values.put("_VATNUMBER", _update.VATNUMBER);
                    values.put("_SALESREP", _update.SALESREP);
                    values.put("_REFERENCE", _update.REFERENCE);
                    values.put("_BASETYPE", _update.BASETYPE);
                    values.put("_BASEREF", _update.BASEREF);
                    values.put("_VATINDICATOR", _update.VATINDICATOR);
                    values.put("_DOCDISCOUNT", _update.DOCDISCOUNT);
                    values.put("_TOTALVAT", _update.TOTALVAT);
                    values.put("_TOTALEXCL", _update.TOTALEXCL);
                    values.put("_TOTALINCL", _update.TOTALINCL);
                    values.put("_TOTALTAXABLE", _update.TOTALTAXABLE);
                    values.put("_TOTALEXEMPT", _update.TOTALEXEMPT);
                    values.put("_TOTALCOSTEXCL", _update.TOTALCOSTEXCL);
                    values.put("_TOTALCOSTINCL", _update.TOTALCOSTINCL);
                    values.put("_PROFIT", _update.PROFIT);
                    values.put("_AP", _update.AP);
                    values.put("_WH", _update.WH);
                    values.put("_PAYMENTDATE", _update.PAYMENTDATE);
                    values.put("_DETAILS", _update.DETAILS);
                    values.put("_NOTES", _update.NOTES);
                    values.put("_DELIVERYMETHOD", _update.DELIVERYMETHOD);
                    values.put("_DELIVERYDATE", _update.DELIVERYDATE);
                    values.put("_DISPATCH", _update.DISPATCH);
                    values.put("_CASH", _update.CASH);
                    values.put("_CHEQUES", _update.CHEQUES);
                    values.put("_CREDITCARDS", _update.CREDITCARDS);
                    values.put("_VOUCHERS", _update.VOUCHERS);
                    values.put("_TRANSFERS", _update.TRANSFERS);
                    values.put("_TENDERAMOUNT1", _update.TENDERAMOUNT1);
                    values.put("_TENDERAMOUNT2", _update.TENDERAMOUNT2);
                    values.put("_TENDERAMOUNT3", _update.TENDERAMOUNT3);
                    values.put("_TENDERAMOUNT4", _update.TENDERAMOUNT4);
                    values.put("_TENDERED", _update.TENDERED);
                    values.put("_TENDERCHANGE", _update.TENDERCHANGE);
                    values.put("_ROUNDINGDOWN", _update.ROUNDINGDOWN);
                    values.put("_ROUNDINGUP", _update.ROUNDINGUP);
                    values.put("_DTODATE", _update.DTODATE);
                    values.put("_DTOTIME", _update.DTOTIME);
                    values.put("_DTOUSER", _update.DTOUSER);
                    values.put("_DTOMACID", _update.DTOMACID);
                    values.put("_CASHUPNUMBER", _update.CASHUPNUMBER);
                    values.put("_CASHUPDATE", _update.CASHUPDATE);
                    values.put("_CASHUPTIME", _update.CASHUPTIME);
                    values.put("_UFIELD1", _update.UFIELD1);
                    values.put("_UFIELD2", _update.UFIELD2);
                    values.put("_UFIELD3", _update.UFIELD3);
                    values.put("_UFIELD4", _update.UFIELD4);
                    values.put("_UNALLOCATED", _update.UNALLOCATED);
                    values.put("_RETURNINVOICE", _update.RETURNINVOICE);
                    values.put("_DEPOSIT", _update.DEPOSIT);
                    values.put("_PAID", _update.PAID);
                    values.put("_BALANCE", _update.BALANCE);
                    values.put("_REFINV", _update.REFINV);
                    values.put("_ORDERBY", _update.ORDERBY);
                    values.put("_PURCHASEORDER", _update.PURCHASEORDER);
                    values.put("_TERMDAYS", _update.TERMDAYS);
                    values.put("_STATUS", _update.STATUS);
                    values.put("_SBO_TIMESTAMP", _update.SBO_TIMESTAMP);
                    values.put("_DELIVERYADDRESS1", _update.DELIVERYADDRESS1);
                    values.put("_DELIVERYADDRESS2", _update.DELIVERYADDRESS2);
                    values.put("_DELIVERYADDRESS3", _update.DELIVERYADDRESS3);
                    values.put("_DELIVERYADDRESS4", _update.DELIVERYADDRESS4);
                    values.put("_EODDATE", _update.EODDATE);
                    values.put("_SUPERVISOR", _update.SUPERVISOR);
                    values.put("_SAPDOCNO", _update.SAPDOCNO);
                    values.put("_SERVERSTATUS", _update.SERVERSTATUS);
                    values.put("_SERVERDATE", _update.SERVERDATE);
                    values.put("_SERVERTIME", _update.SERVERTIME);
                    values.put("_DCURR", _update.DCURR);
                    values.put("_D030", _update.D030);
                    values.put("_D060", _update.D060);
                    values.put("_D090", _update.D090);
                    values.put("_D120", _update.D120);
                    values.put("_D150", _update.D150);
                    values.put("_D180", _update.D180);
                    values.put("_DOVER", _update.DOVER);
                    values.put("_TOTALLINEDISC", _update.TOTALLINEDISC);
                    values.put("_TOTALREBAMNT", _update.TOTALREBAMNT);
                    values.put("_WEIGHT", _update.WEIGHT);
                    values.put("_CASES", _update.CASES);
                    values.put("_PALLETS", _update.PALLETS);
                    values.put("_DIMENSIONS", _update.DIMENSIONS);
                    values.put("_DRCR", _update.DRCR);
                    values.put("_DETAILLINES", _update.DETAILLINES);
                    values.put("_TOTALDISCOUNT", _update.TOTALDISCOUNT);
                    values.put("_FINALTOTAL", _update.FINALTOTAL);
                    values.put("_MANPROFIT", _update.MANPROFIT);
                    values.put("_MANDISCOUNT", _update.MANDISCOUNT);
                    values.put("_MANVAT", _update.MANVAT);
                    values.put("_MANTOTAL", _update.MANTOTAL);
                    values.put("_VERSION", _update.VERSION);
                    values.put("_SCANUSER", _update.SCANUSER);
                    values.put("_SCANDATE", _update.SCANDATE);
                    values.put("_SCANTIME", _update.SCANTIME);
                    values.put("_SourceBranch", _update.SourceBranch);
                    values.put("_InUse", _update.InUse);
                    values.put("_CellPhone", _update.CellPhone);
                    values.put("_DocDiscVAT", _update.DocDiscVAT);
                    values.put("_DropSafe", _update.DropSafe);
                    values.put("_DispatchBranch", _update.DispatchBranch);
                    values.put("_OnlineAccount", _update.OnlineAccount);
                    values.put("_Wallets", _update.Wallets);

                    // Only rows whose _docno, _TXTP, _co and _branch all match the header's DOCNO,
                    // TXTP, CO and BRANCH are changed, so those four values act as the row's key
                    // here. The selection arguments are built with String.valueOf, so a null field
                    // becomes the text "null" and matches no stored value.
                    long updateId = database.update("DOCHeader", values,
                            "_docno=? AND _TXTP=? AND _co=? AND _branch=? ",
                            new String[]{String.valueOf(_update.DOCNO), String.valueOf(_update.TXTP),
                                    String.valueOf(_update.CO), String.valueOf(_update.BRANCH)});
                    // update returns the number of rows changed, not a row id. Any count above
                    // zero counts as success, so if several rows share the same four key values,
                    // all of them are overwritten and the method still reports true.
                    if (updateId > 0)
                        res = true;
                } else {
                    //create new insert then
                    res = createDOCHeader(_update);
                }
            }

        } catch (Exception ex) {
            // Exceptions from open(), checkDOCHeader, the update or the fallback insert all end
            // here. The method then returns false, or whatever res held before the exception was
            // thrown.
            ex.fillInStackTrace();
        }

        return res;
    }

}
