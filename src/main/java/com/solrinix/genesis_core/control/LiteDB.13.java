package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.TempPayments;
import com.solrinix.genesis_core.model.TempSerials;

import java.util.ArrayList;
import java.util.List;

public class LiteDB {

    private SQLiteDatabase database;

    //TempSerials columns
    private final String[] allTEMPSerials = { "_recid", "_tillno", "_TXTP", "_co", "_branch", "_docno", "_ACCOUNT",
            "_TRANDATE", "_STOCKCODE", "_LINKCODE", "_SerialNo", "_LinkedSerialNo", "_LINENO"};

    //Cursors
    private TempPayments cursorToTempPayment(Cursor cursor) {
        // Each field is read by column name, so every column used here must be in the projection
        // passed to the query or getColumnIndex returns -1 and the read throws.
        TempPayments TP = new TempPayments();
        TP.RecID =  cursor.getInt( cursor.getColumnIndex( "_recid" ) );
        TP.PAYCODE =  cursor.getString(cursor.getColumnIndex("_PAYCODE"));
        TP.TXTP =  cursor.getString(cursor.getColumnIndex("_TXTP"));
        TP.CO =  cursor.getString(cursor.getColumnIndex("_co"));
        TP.BRANCH =  cursor.getString(cursor.getColumnIndex("_branch"));
        TP.TILLNO =  cursor.getString(cursor.getColumnIndex("_tillno"));
        TP.LINENO =  cursor.getInt(cursor.getColumnIndex("_LINENO"));
        TP.DOCNO =  cursor.getString(cursor.getColumnIndex("_docno"));
        TP.CHEQNO =  cursor.getString(cursor.getColumnIndex("_CHEQNO"));
        TP.CHEQDATE =  cursor.getString(cursor.getColumnIndex("_CHEQDATE"));
        TP.CHEQACCNO =  cursor.getString(cursor.getColumnIndex("_CHEQACCNO"));
        TP.CHEQNAME =  cursor.getString(cursor.getColumnIndex("_CHEQNAME"));
        TP.CHEQBANK =  cursor.getString(cursor.getColumnIndex("_CHEQBANK"));
        TP.CARDNO =  cursor.getString(cursor.getColumnIndex("_CARDNO"));
        TP.CARDNAME =  cursor.getString(cursor.getColumnIndex("_CARDNAME"));
        TP.CARDTYPE =  cursor.getString(cursor.getColumnIndex("_CARDTYPE"));
        TP.CARDEXPDATE =  cursor.getString(cursor.getColumnIndex("_CARDEXPDATE"));
        TP.CARDBUDGET =  cursor.getInt(cursor.getColumnIndex("_CARDBUDGET"));
        TP.PHONE =  cursor.getString(cursor.getColumnIndex("_PHONE"));
        TP.IDNO =  cursor.getString(cursor.getColumnIndex("_IDNO"));
        // Amounts are read as float, so values with many decimal places may lose precision.
        TP.AMOUNT =  cursor.getFloat(cursor.getColumnIndex("_AMOUNT"));
        TP.AUTHCODE =  cursor.getString(cursor.getColumnIndex("_AUTHCODE"));
        TP.BATCHNO =  cursor.getString(cursor.getColumnIndex("_BATCHNO"));
        TP.SUPERVISOR =  cursor.getString(cursor.getColumnIndex("_SUPERVISOR"));
        TP.STATUS =  cursor.getString(cursor.getColumnIndex("_STATUS"));
        TP.VOUCHERNO =  cursor.getString(cursor.getColumnIndex("_VOUCHERNO"));
        TP.VOUCHERBRANCH =  cursor.getString(cursor.getColumnIndex("_VOUCHERBRANCH"));
        TP.VOUCHEREXPDATE =  cursor.getString(cursor.getColumnIndex("_VOUCHEREXPDATE"));
        TP.VOUCHDATE =  cursor.getString(cursor.getColumnIndex("_VOUCHDATE"));
        TP.VOUCHNAME =  cursor.getString(cursor.getColumnIndex("_VOUCHNAME"));
        TP.VOUCHAMOUNT =  cursor.getFloat(cursor.getColumnIndex("_VOUCHAMOUNT"));
        TP.VOUCHERTYPE =  cursor.getString(cursor.getColumnIndex("_VOUCHERTYPE"));
        TP.CASHUPNUMBER =  cursor.getString(cursor.getColumnIndex("_CASHUPNUMBER"));
        TP.SOURCEBRANCH =  cursor.getString(cursor.getColumnIndex("_SOURCEBRANCH"));
        TP.CASHUPDATE =  cursor.getString(cursor.getColumnIndex("_CASHUPDATE"));
        TP.CASHUPTIME =  cursor.getString(cursor.getColumnIndex("_CASHUPTIME"));
        TP.TRANDATE =  cursor.getString(cursor.getColumnIndex("_TRANDATE"));
        TP.ACCOUNT =  cursor.getString(cursor.getColumnIndex("_ACCOUNT"));
        TP.CCTerminalID =  cursor.getString(cursor.getColumnIndex("_CCTerminalID"));
        TP.CCSessionID =  cursor.getString(cursor.getColumnIndex("_CCSessionID"));
        TP.CCAcceptorID =  cursor.getString(cursor.getColumnIndex("_CCAcceptorID"));
        TP.CCAuthID =  cursor.getString(cursor.getColumnIndex("_CCAuthID"));
        TP.CCRRN =  cursor.getString(cursor.getColumnIndex("_CCRRN"));
        TP.CCTxanID =  cursor.getInt(cursor.getColumnIndex("_CCTxanID"));
        TP.CCMerchantID =  cursor.getString(cursor.getColumnIndex("_CCMerchantID"));
        TP.CCMerchantRef =  cursor.getString(cursor.getColumnIndex("_CCMerchantRef"));
        TP.CCUUID =  cursor.getString(cursor.getColumnIndex("_CCUUID"));
        TP.CCPOSEntry =  cursor.getString(cursor.getColumnIndex("_CCPOSEntry"));
        TP.CCPinStatement =  cursor.getString(cursor.getColumnIndex("_CCPinStatement"));
        TP.CCEMVAppLabel =  cursor.getString(cursor.getColumnIndex("_CCEMVAppLabel"));
        TP.CCEMVAID =  cursor.getString(cursor.getColumnIndex("_CCEMVAID"));
        TP.CCEMVTVR =  cursor.getString(cursor.getColumnIndex("_CCEMVTVR"));
        TP.CCEMVTSI =  cursor.getString(cursor.getColumnIndex("_CCEMVTSI"));
        TP.CCEMVTC =  cursor.getString(cursor.getColumnIndex("_CCEMVTC"));

        return TP;
    }


    public List<TempPayments> getTempPayment(String CO, String BRANCH, String TXTP,String DOCNO)
    {
        // build query
        List<TempPayments> _TP = new ArrayList<TempPayments>();
        TempPayments TP;
        Cursor cursor = null;
        try
        {

            // The connection is opened lazily: a null or closed database is reopened before every
            // query, so callers need not open it first.
            if (database == null)
                open();
            else if (!database.isOpen())
                open();
            // The four filters are bound as arguments in the same order as the placeholders: type,
            // company, branch, then document number.
            cursor = database.query("TempPayments", allTEMPPAYMENTS, "_TXTP=? AND _co=? AND _branch=? AND _docno=? ",
                    new String[]{String.valueOf(TXTP), String.valueOf(CO), String.valueOf(BRANCH), String.valueOf(DOCNO)},
                    null, null, null);
            // go over each row, build payment and add it to list
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                TP = cursorToTempPayment(cursor);
                _TP.add(TP);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
        }catch(Exception e)
        {
            // Errors are swallowed, so a failed query looks the same to the caller as an empty
            // result.
            e.fillInStackTrace();
        }

        // Never null; an empty list means no rows matched or the query failed.
        return _TP;
    }


    public List<TempPayments> getTempPayments(String TXTP, String PAYCODE, String DOCNO, String CO, String BRANCH)
    {
        // build query
        List<TempPayments> _TP = new ArrayList<TempPayments>();
        TempPayments TP;
        Cursor cursor = null;
        try
        {
            if (database == null)
                open();
            else if (!database.isOpen())
                open();
            // The argument order here is type, pay code, company, branch, document, matching the
            // placeholders; the parameter order of the method itself differs.
            cursor = database.query("TempPayments", allTEMPPAYMENTS, "_TXTP=? AND " +
                    "_PAYCODE=? AND _co=? AND _branch=? " +
                    "AND _docno=? ",
                    new String[]{String.valueOf(TXTP), String.valueOf(PAYCODE), String.valueOf(CO),
                            String.valueOf(BRANCH), String.valueOf(DOCNO)}, null, null, null);
            // go over each row, build payment and add it to list
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                TP = cursorToTempPayment(cursor);
                _TP.add(TP);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
        }catch(Exception e)
        {
            e.fillInStackTrace();
        }

        return _TP;
    }

    public TempPayments getTempPayment(String TXTP,String PAYCODE, String DOCNO, String TILLNO, String CO, String BRANCH)
    {
        // build query
        TempPayments _TP;
        Cursor cursor = null;
        try
        {
            if (database == null)
                open();
            else if (!database.isOpen())
                open();
            cursor = database.query("TempPayments", allTEMPPAYMENTS, "_TXTP=? AND " +
                    "_PAYCODE=? AND _tillno=? AND _co=? " +
                    "AND _branch=? AND _docno=? " ,
                    new String[]{String.valueOf(TXTP), String.valueOf(PAYCODE), String.valueOf(TILLNO),
                            String.valueOf(CO), String.valueOf(BRANCH), String.valueOf(DOCNO)}, null, null, null);

            // On an empty result moveToFirst leaves the cursor after the last row, the loop body
            // never runs, and the method falls through to return null.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                _TP = cursorToTempPayment(cursor);
                cursor.moveToNext();
                // The cursor is closed before returning, so only the first matching row is read;
                // any further matches for the same till, payment code and document are ignored.
                cursor.close();
                return _TP;
            }
            // make sure to close the cursor
            cursor.close();
        }catch(Exception e)
        {
            e.fillInStackTrace();
        }

        return null;
    }

    public TempPayments getVoucherPayment(String VOUCHERNO,String TXTP, String PAYCODE, String DOCNO, String CO)
    {
        // build query
        TempPayments _TP;
        Cursor cursor = null;
        try
        {
            if (database == null)
                open();
            else if (!database.isOpen())
                open();

            cursor = database.query("TempPayments", allTEMPPAYMENTS, "_TXTP=? AND _PAYCODE=? AND _co=? " +
                    "AND _VOUCHERNO=? AND _docno=? " ,
                    new String[]{String.valueOf(TXTP), String.valueOf(PAYCODE), String.valueOf(CO),
                            String.valueOf(VOUCHERNO), String.valueOf(DOCNO)}, null, null, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                _TP = cursorToTempPayment(cursor);
                cursor.moveToNext();
                // Only the first voucher match is returned; the query does not filter on branch,
                // so a voucher number shared across branches of the same company returns whichever
                // row comes first.
                cursor.close();
                return _TP;
            }
            // make sure to close the cursor
            cursor.close();
        }catch(Exception e)
        {
            e.fillInStackTrace();
        }

        return null;
    }
    //Cursors End


    //////////////////TempSerials ///////////////
    //Methods
    public void clearTempSerials()
    {
        try
        {
            if(database == null)
                open();
            else if(!database.isOpen())
                open();

            // Passing null as the where clause deletes every row in the table.
            database.delete("TempSerials", null, null);
        }catch(Exception e)
        {
            e.fillInStackTrace();
        }
    }

    public void clearTempSerials(String CO, String BRANCH,String TXTP, String DOCNO)
    {
        // Unlike the other methods this has no try block, so a failed open or delete reaches the
        // caller.
        if(database == null)
            open();
        else if(!database.isOpen())
            open();

        // Only serials for this one document are removed; other documents in the table are kept.
        database.delete("TempSerials", "_TXTP=?  AND _co=? AND _branch=? " +
                "AND _docno=? ",
                new String[]{String.valueOf(TXTP), String.valueOf(CO), String.valueOf(BRANCH), String.valueOf(DOCNO)});
    }

    public boolean checkTempSerial(TempSerials DOCTS)
    {
        boolean Added = false;
        Cursor cursor = null;
        try
        {
            if(database == null)
                open();
            else if(!database.isOpen())
                open();

            // A null argument returns false without querying, the same as a missing row.
            if(DOCTS != null)
            {
                // The record id is concatenated into the selection rather than bound; it is an
                // int, so the text is always a plain number.
                cursor = database.query("TempSerials", allTEMPSerials, "_recid="+DOCTS.RecID, null, null, null, null);
                if(cursor.getCount()>0)
                    Added = true;
                cursor.close();
            }
        }catch(Exception e)
        {
            e.fillInStackTrace();
        }

        return Added;
    }

    public boolean createTempSerial(TempSerials DOCTS)
    {
        boolean createSuccessful = false;
        try
        {
            if(database == null)
                open();
            else if(!database.isOpen())
                open();

            // A null argument returns false without writing anything.
            if(DOCTS != null)
            {
                ContentValues values = new ContentValues();
                values.put("_SerialNo", DOCTS.SerialNo);
                values.put("_TXTP", DOCTS.TXTP);
                values.put("_co", DOCTS.CO);
                values.put("_branch", DOCTS.BRANCH);
                values.put("_tillno", DOCTS.TILLNO);
                values.put("_LINENO", DOCTS.LINENO);
                values.put("_docno", DOCTS.DOCNO);
                values.put("_LinkedSerialNo", DOCTS.LinkedSerialNo);
                values.put("_STOCKCODE", DOCTS.STOCKCODE);
                values.put("_LINKCODE", DOCTS.LINKCODE);
                values.put("_TRANDATE", DOCTS.TRANDATE);
                values.put("_ACCOUNT", DOCTS.ACCOUNT);

                // insert returns -1 on failure, and row ids start at 1, so a positive result means
                // the row was written.
                if (database.insert("TempSerials", null, values)>0)
                    createSuccessful = true;
            }
        }catch(Exception e)
        {
            e.fillInStackTrace();
        }

        return createSuccessful;
    }


    public boolean createTempSerials(List<TempSerials> DOCTS)
    {
        if(database == null)
            open();
        else if(!database.isOpen())
            open();

        // All inserts share one transaction, so a large list is written in a single commit instead
        // of one per row.
        database.beginTransaction();
        // A null list throws here before any row is written, and the transaction opened above is
        // left without endTransaction.
        for(TempSerials _DOCTS : DOCTS)
        {
            // A failure on one row is caught inside the loop, so the remaining rows are still
            // inserted and the transaction is still marked successful; the method returns true
            // whether or not any row was written.
            try {

                ContentValues values = new ContentValues();
                values.put("_SerialNo", _DOCTS.SerialNo);
                values.put("_TXTP", _DOCTS.TXTP);
                values.put("_co", _DOCTS.CO);
                values.put("_branch", _DOCTS.BRANCH);
                values.put("_tillno", _DOCTS.TILLNO);
                values.put("_LINENO", _DOCTS.LINENO);
                values.put("_docno", _DOCTS.DOCNO);
                values.put("_LinkedSerialNo", _DOCTS.LinkedSerialNo);
                values.put("_STOCKCODE", _DOCTS.STOCKCODE);
                values.put("_LINKCODE", _DOCTS.LINKCODE);
                values.put("_TRANDATE", _DOCTS.TRANDATE);
                values.put("_ACCOUNT", _DOCTS.ACCOUNT);

                database.insert("TempSerials", null, values);

            }catch(Exception e)
            {
                e.fillInStackTrace();
            }
        }

        // setTransactionSuccessful must come before endTransaction or SQLite rolls back every
        // insert made in this batch.
        database.setTransactionSuccessful();
        database.endTransaction();

        return true;
    }

    //Cursors DOCSerials
    private TempSerials cursorToTempSerial(Cursor cursor) {
        // Maps one TempSerials or DOCSerials row; the cursor must already be on a valid row and
        // the caller advances it.
        TempSerials TS = new TempSerials();
        TS.RecID =  cursor.getInt( cursor.getColumnIndex( "_recid" ) );
        TS.SerialNo =  cursor.getString(cursor.getColumnIndex("_SerialNo"));
        TS.TXTP =  cursor.getString(cursor.getColumnIndex("_TXTP"));
        TS.CO =  cursor.getString(cursor.getColumnIndex("_co"));
        TS.BRANCH =  cursor.getString(cursor.getColumnIndex("_branch"));
        TS.TILLNO =  cursor.getString(cursor.getColumnIndex("_tillno"));
        TS.LINENO =  cursor.getInt(cursor.getColumnIndex("_LINENO"));
        TS.DOCNO =  cursor.getString(cursor.getColumnIndex("_docno"));
        TS.LinkedSerialNo =  cursor.getString(cursor.getColumnIndex("_LinkedSerialNo"));
        TS.STOCKCODE =  cursor.getString(cursor.getColumnIndex("_STOCKCODE"));
        TS.LINKCODE =  cursor.getString(cursor.getColumnIndex("_LINKCODE"));
        TS.TRANDATE =  cursor.getString(cursor.getColumnIndex("_TRANDATE"));
        TS.ACCOUNT =  cursor.getString(cursor.getColumnIndex("_ACCOUNT"));

        return TS;
    }


    public boolean checkDOCSerial(TempSerials DOCTS)
    {
        boolean Added = false;
        Cursor cursor = null;
        try
        {
            if(database == null)
                open();
            else if(!database.isOpen())
                open();

            if(DOCTS != null)
            {
                // This reads the DOCSerials table with the TempSerials column list, so both tables
                // must share these column names or the query fails and false is returned.
                cursor = database.query("DOCSerials", allTEMPSerials, "_recid="+DOCTS.RecID, null, null, null, null);
                if(cursor.getCount()>0)
                    Added = true;
                cursor.close();
            }
        }catch(Exception e)
        {
            e.fillInStackTrace();
        }

        return Added;
    }

    public boolean createDOCSerial(TempSerials DOCTS)
    {
        boolean createSuccessful = false;
        try
        {
            if(database == null)
                open();
            else if(!database.isOpen())
                open();

            if(DOCTS != null)
            {
                ContentValues values = new ContentValues();
                values.put("_SerialNo", DOCTS.SerialNo);
                values.put("_TXTP", DOCTS.TXTP);
                values.put("_co", DOCTS.CO);
                values.put("_branch", DOCTS.BRANCH);
                values.put("_tillno", DOCTS.TILLNO);
                values.put("_LINENO", DOCTS.LINENO);
                values.put("_docno", DOCTS.DOCNO);
                values.put("_LinkedSerialNo", DOCTS.LinkedSerialNo);
                values.put("_STOCKCODE", DOCTS.STOCKCODE);
                values.put("_LINKCODE", DOCTS.LINKCODE);
                values.put("_TRANDATE", DOCTS.TRANDATE);
                values.put("_ACCOUNT", DOCTS.ACCOUNT);

                // Same rule as the TempSerials insert: only a positive row id counts as success.
                if (database.insert("DOCSerials", null, values)>0)
                    createSuccessful = true;
            }
        }catch(Exception e)
        {
            e.fillInStackTrace();
        }

        return createSuccessful;
    }


    public List<TempSerials> getDOCSerials(String CO, String BRANCH, String TXTP, String DOCNO)
    {
        // build query
        List<TempSerials> TS = new ArrayList<TempSerials>();
        Cursor cursor = null;
        try
        {
            if (database == null)
                open();
            else if (!database.isOpen())
                open();

            // Argument order is type, company, branch, document, which differs from the method's
            // parameter order.
            cursor = database.query("DOCSerials",allTEMPSerials,"_TXTP=? AND _co=? AND _branch=? AND _docno=? ",
                    new String[]{String.valueOf(TXTP), String.valueOf(CO), String.valueOf(BRANCH), String.valueOf(DOCNO)},
                    null,null,null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                TS.add(cursorToTempSerial(cursor));
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
        }catch(Exception e)
        {
            e.fillInStackTrace();
        }

        return TS;
    }
    //End Cursors DOCSerials

    //Methods DOCHeader
    //Clear All Headers
    public void clearDOCHeaders()
    {
        try
        {
            if(database == null)
                open();
            else if(!database.isOpen())
                open();

            // Deletes every header regardless of company or branch.
            database.delete( "DOCHeader", null, null );
        }catch(Exception e)
        {
            e.fillInStackTrace();
        }
    }

    //Clear Specific Header
    public void deleteDOCHeader(String DOCNO, String CO, String BRANCH)
    {
        try
        {
            if(database == null)
                open();
            else if(!database.isOpen())
                open();

            // The header match here does not include the transaction type, so headers of every
            // type with this number, company and branch are removed.
            database.delete( "DOCHeader", "_docno=? AND _co=? AND _branch=?",
                    new String[]{String.valueOf(DOCNO), String.valueOf(CO), String.valueOf(BRANCH)} );
        }catch(Exception e)
        {
            e.fillInStackTrace();
        }
    }

    public boolean checkDOCHeader(DOCHeader DH)
    {
        boolean Created = false;
        Cursor cursor = null;
        try
        {
            if(database == null)
                open();
            else if(!database.isOpen())
                open();
            if(DH != null)
            {
                // A header counts as present when any row matches document, type, company and
                // branch; duplicates still give true.
                cursor = database.query("DOCHeader", allDOCHeader, "_docno=? AND _TXTP=? AND _co=? " +
                        "AND _branch=? ",
                        new String[]{String.valueOf(DH.DOCNO), String.valueOf(DH.TXTP), String.valueOf(DH.CO),
                                String.valueOf(DH.BRANCH)}, null, null, null);
                if(cursor.getCount()>0)
                    Created = true;
                cursor.close();
            }
        }catch(Exception e)
        {
            e.fillInStackTrace();
        }

        return Created;
    }
}
