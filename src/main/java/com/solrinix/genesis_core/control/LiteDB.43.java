package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.Blue_MeterData;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one SQLiteDatabase handle for meter-data rows. Every public method first calls open() when
 * the handle is null, closed, or locked by the calling thread, so callers never need to open it
 * themselves.
 */
public class LiteDB {
    private SQLiteDatabase database;

    /**
     * Update-or-insert for one record. A row is matched on five key fields: co, branch, TXTP,
     * docno and TransRef. Returns false for a null record, for any exception, or when no row was
     * changed.
     */
    public boolean updateBlue_MeterData_DOC(Blue_MeterData Blue_MeterData) {
        if (Blue_MeterData != null) {
            try {
                // A handle held by this same thread also counts as needing open(), not just a
                // missing or closed one.
                if (database == null || !database.isOpen()
                        || database.isDbLockedByCurrentThread()) {
                    open();
                }

                // When the check finds no row for the key, the record goes through the insert path
                // and its result is returned unchanged. None of the values below are built in that
                // case.
                if (!checkBlue_MeterData_DOC(Blue_MeterData)) {
                    return createBlue_MeterData_DOC(Blue_MeterData);
                }

                ContentValues values = new ContentValues();
                values.put("_SESSIONID", Blue_MeterData.SessionID);
                values.put("_AMOUNT", Blue_MeterData.Amount);
                values.put("_co", Blue_MeterData.CO);
                values.put("_branch", Blue_MeterData.Branch);
                values.put("_TXTP", Blue_MeterData.TXTP);
                values.put("_docno", Blue_MeterData.DocNo);
                values.put("_TransRef", Blue_MeterData.TransRef);
                values.put("_Reprint", Blue_MeterData.Reprint);

                values.put("COLUMN_Reference", Blue_MeterData.Reference);
                values.put("COLUMN_TaxInvoiceNumber", Blue_MeterData.TaxInvoiceNumber);
                values.put("COLUMN_ReceiptNumber", Blue_MeterData.ReceiptNumber);
                values.put("COLUMN_TariffName", Blue_MeterData.TariffName);
                values.put("COLUMN_AccountNumber", Blue_MeterData.AccountNumber);
                values.put("COLUMN_ReceiptHeading", Blue_MeterData.ReceiptHeading);
                values.put("COLUMN_DateTime", Blue_MeterData.DateTime);
                values.put("COLUMN_MeterNum", Blue_MeterData.MeterNum);
                values.put("COLUMN_Track2Data", Blue_MeterData.Track2Data);
                values.put("COLUMN_Sgc", Blue_MeterData.SGC);
                values.put("COLUMN_Krn", Blue_MeterData.KRN);
                values.put("COLUMN_Ti", Blue_MeterData.TI);
                values.put("COLUMN_Alg", Blue_MeterData.ALG);
                values.put("COLUMN_Tt", Blue_MeterData.TT);

                values.put("COLUMN_Token_Number", Blue_MeterData.Token_Number);
                values.put("COLUMN_Token_Amount", Blue_MeterData.Token_Amount);
                values.put("COLUMN_Token_Tax", Blue_MeterData.Token_Tax);
                values.put("COLUMN_Token_Units", Blue_MeterData.Token_Units);
                values.put("COLUMN_Token_UnitType", Blue_MeterData.Token_UnitType);
                values.put("COLUMN_Token_IncludedFreeUnits", Blue_MeterData.Token_IncludedFreeUnits);
                values.put("COLUMN_Token_ResourceType", Blue_MeterData.Token_ResourceType);
                values.put("COLUMN_Token_Receipt", Blue_MeterData.Token_Receipt);
                values.put("COLUMN_Token_Date", Blue_MeterData.Token_Date);
                values.put("COLUMN_Token_Desc", Blue_MeterData.Token_Desc);
                values.put("COLUMN_Token_Tariff", Blue_MeterData.Token_Tariff);
                values.put("COLUMN_Token_TariffName", Blue_MeterData.Token_TariffName);
                values.put("COLUMN_Token_ReceiptRef", Blue_MeterData.Token_ReceiptRef);
                values.put("COLUMN_Token_SortOrder", Blue_MeterData.Token_SortOrder);

                values.put("COLUMN_Token_TariffBlock1_Amount", Blue_MeterData.Token_TariffBlock1_Amount);
                values.put("COLUMN_Token_TariffBlock1_Units", Blue_MeterData.Token_TariffBlock1_Units);
                values.put("COLUMN_Token_TariffBlock1_CostPerUnit", Blue_MeterData.Token_TariffBlock1_CostPerUnit);
                values.put("COLUMN_Token_TariffBlock1_Desc", Blue_MeterData.Token_TariffBlock1_Desc);

                values.put("COLUMN_Token_TariffBlock2_Amount", Blue_MeterData.Token_TariffBlock2_Amount);
                values.put("COLUMN_Token_TariffBlock2_Units", Blue_MeterData.Token_TariffBlock2_Units);
                values.put("COLUMN_Token_TariffBlock2_CostPerUnit", Blue_MeterData.Token_TariffBlock2_CostPerUnit);
                values.put("COLUMN_Token_TariffBlock2_Desc", Blue_MeterData.Token_TariffBlock2_Desc);

                values.put("COLUMN_Token_TariffBlock3_Amount", Blue_MeterData.Token_TariffBlock3_Amount);
                values.put("COLUMN_Token_TariffBlock3_Units", Blue_MeterData.Token_TariffBlock3_Units);
                values.put("COLUMN_Token_TariffBlock3_CostPerUnit", Blue_MeterData.Token_TariffBlock3_CostPerUnit);
                values.put("COLUMN_Token_TariffBlock3_Desc", Blue_MeterData.Token_TariffBlock3_Desc);

                values.put("COLUMN_BSSTToken_Number", Blue_MeterData.BSSTToken_Number);
                values.put("COLUMN_BSSTToken_Amount", Blue_MeterData.BSSTToken_Amount);
                values.put("COLUMN_BSSTToken_Units", Blue_MeterData.BSSTToken_Units);
                values.put("COLUMN_BSSTToken_UnitType", Blue_MeterData.BSSTToken_UnitType);
                values.put("COLUMN_BSSTToken_ResourceType", Blue_MeterData.BSSTToken_ResourceType);
                values.put("COLUMN_BSSTToken_Receipt", Blue_MeterData.BSSTToken_Receipt);
                values.put("COLUMN_BSSTToken_Desc", Blue_MeterData.BSSTToken_Desc);
                values.put("COLUMN_BSSTToken_TariffName", Blue_MeterData.BSSTToken_TariffName);
                values.put("COLUMN_BSSTToken_ReceiptRef", Blue_MeterData.BSSTToken_ReceiptRef);
                values.put("COLUMN_BSSTToken_SortOrder", Blue_MeterData.BSSTToken_SortOrder);

                values.put("COLUMN_BSSTToken_TariffBlock1_Amount", Blue_MeterData.BSSTToken_TariffBlock1_Amount);
                values.put("COLUMN_BSSTToken_TariffBlock1_Units", Blue_MeterData.BSSTToken_TariffBlock1_Units);
                values.put("COLUMN_BSSTToken_TariffBlock1_CostPerUnit", Blue_MeterData.BSSTToken_TariffBlock1_CostPerUnit);

                values.put("COLUMN_BSSTToken_TariffBlock2_Amount", Blue_MeterData.BSSTToken_TariffBlock2_Amount);
                values.put("COLUMN_BSSTToken_TariffBlock2_Units", Blue_MeterData.BSSTToken_TariffBlock2_Units);
                values.put("COLUMN_BSSTToken_TariffBlock2_CostPerUnit", Blue_MeterData.BSSTToken_TariffBlock2_CostPerUnit);

                values.put("COLUMN_BSSTToken_TariffBlock3_Amount", Blue_MeterData.BSSTToken_TariffBlock3_Amount);
                values.put("COLUMN_BSSTToken_TariffBlock3_Units", Blue_MeterData.BSSTToken_TariffBlock3_Units);
                values.put("COLUMN_BSSTToken_TariffBlock3_CostPerUnit", Blue_MeterData.BSSTToken_TariffBlock3_CostPerUnit);

                values.put("COLUMN_Debt_Reason", Blue_MeterData.Debt_Reason);
                values.put("COLUMN_Debt_Amount", Blue_MeterData.Debt_Amount);
                values.put("COLUMN_Debt_Tax", Blue_MeterData.Debt_Tax);
                values.put("COLUMN_Debt_Remain", Blue_MeterData.Debt_Remain);
                values.put("COLUMN_Debt_Receipt", Blue_MeterData.Debt_Receipt);
                values.put("COLUMN_Debt_ReceiptNumber", Blue_MeterData.Debt_ReceiptNumber);
                values.put("COLUMN_Debt_AccountNumber", Blue_MeterData.Debt_AccountNumber);
                values.put("COLUMN_Debt_Tariff_Name", Blue_MeterData.Debt_Tariff_Name);
                values.put("COLUMN_Debt_Tariff_Desc", Blue_MeterData.Debt_Tariff_Desc);

                values.put("COLUMN_Fixed_Reason", Blue_MeterData.Fixed_Reason);
                values.put("COLUMN_Fixed_Amount", Blue_MeterData.Fixed_Amount);
                values.put("COLUMN_Fixed_Tax", Blue_MeterData.Fixed_Tax);
                values.put("COLUMN_Fixed_Receipt", Blue_MeterData.Fixed_Receipt);
                values.put("COLUMN_Fixed_ReceiptNumber", Blue_MeterData.Fixed_ReceiptNumber);
                values.put("COLUMN_Fixed_AccountNumber", Blue_MeterData.Fixed_AccountNumber);
                values.put("COLUMN_Fixed_Tariff_Name", Blue_MeterData.Fixed_Tariff_Name);
                values.put("COLUMN_Fixed_Tariff_Desc", Blue_MeterData.Fixed_Tariff_Desc);

                values.put("COLUMN_CustomerDetails_Name", Blue_MeterData.CustomerDetails_Name);
                values.put("COLUMN_CustomerDetails_Address", Blue_MeterData.CustomerDetails_Address);
                values.put("COLUMN_CustomerDetails_StandNumber", Blue_MeterData.CustomerDetails_StandNumber);
                values.put("COLUMN_CustomerDetails_Area", Blue_MeterData.CustomerDetails_Area);

                values.put("COLUMN_Utility", Blue_MeterData.Utility);
                values.put("COLUMN_CustMsg", Blue_MeterData.CustMsg);

                values.put("COLUMN_VatNo", Blue_MeterData.VatNo);
                values.put("COLUMN_TransactionTypeId", Blue_MeterData.TransactionTypeId);
                values.put("COLUMN_Operator", Blue_MeterData.Operator);
                values.put("COLUMN_Processor", Blue_MeterData.Processor);

                // Line lists are stored as "/"-separated text, skipping empty entries
                StringBuilder Preformatted_lines = new StringBuilder();
                // Both lists must be non-null and hold no null entries. Otherwise isEmpty() or the
                // loop throws, the catch swallows it, and the method returns false. Example: ["A",
                // "", "B"] becomes "A/B/" with a trailing slash. An entry that itself contains "/"
                // cannot be told apart from two entries when the text is split again.
                for (String s : Blue_MeterData.Preformatted_lines) {
                    if (!s.isEmpty()) {
                        Preformatted_lines.append(s).append("/");
                    }
                }
                StringBuilder Notes = new StringBuilder();
                for (String s : Blue_MeterData.Notes) {
                    if (!s.isEmpty()) {
                        Notes.append(s).append("/");
                    }
                }
                values.put("COLUMN_Preformatted_lines", Preformatted_lines.toString());
                values.put("COLUMN_Notes", Notes.toString());

                // update() returns the number of rows changed, not a row id. Every key value goes
                // through String.valueOf, so it is bound as text. A null key binds as the literal
                // text "null".
                long id = database.update("BLUE_MeterData_DOC", values,
                        "_co=? AND _branch=? AND _TXTP=? AND _docno=? AND _TransRef=? ",
                        new String[]{String.valueOf(Blue_MeterData.CO), String.valueOf(Blue_MeterData.Branch),
                                String.valueOf(Blue_MeterData.TXTP), String.valueOf(Blue_MeterData.DocNo),
                                String.valueOf(Blue_MeterData.TransRef)});
                // Any count above zero is a success, so several rows sharing the same key would
                // all be overwritten and still return true.
                if (id > 0) {
                    return true;
                }
            } catch (Exception e) {
                // fillInStackTrace() only refreshes the trace. Nothing is logged or rethrown, so
                // the caller sees only the false return.
                e.fillInStackTrace();
            }
        }
        return false;
    }

    /**
     * Returns the first row matching all five keys, ordered by TransRef, or null when none match
     * or any step throws. The caller cannot tell "not found" apart from "failed".
     */
    public Blue_MeterData getBlue_MeterData_DOC(int TransRef, String docno, String TXTP, String co, String branch) {
        Blue_MeterData idoc = null;
        try {
            if (database == null || !database.isOpen()
                    || database.isDbLockedByCurrentThread()) {
                open();
            }
            Cursor cursor = database.query("BLUE_MeterData_DOC",
                    allBlueMeterData, "(_TransRef=? AND _docno=? AND _TXTP=?) AND (_co=? AND _branch=? ) ",
                    new String[]{String.valueOf(TransRef), String.valueOf(docno), String.valueOf(TXTP),
                            String.valueOf(co), String.valueOf(branch)},
                    null, null, "_TransRef ASC");
            // On an empty result moveToFirst() leaves the cursor after the last row, so the
            // isAfterLast() check yields null.
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                idoc = cursorToBlue_MeterData(cursor);
                // Only one row is read. Advancing here has no effect on the returned value.
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
            return idoc;
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return idoc;
    }

    /**
     * Returns every row for the docno, TXTP, co and branch, sorted by TransRef ascending. The list
     * is empty when nothing matches. If a row fails to convert, the list keeps the rows read
     * before the exception.
     */
    public List<Blue_MeterData> getBlue_MeterData_DOC(String docno, String TXTP, String co, String branch) {
        List<Blue_MeterData> iDocData = new ArrayList<>();

        try {
            if (database == null || !database.isOpen()
                    || database.isDbLockedByCurrentThread()) {
                open();
            }
            Cursor cursor = database.query("BLUE_MeterData_DOC",
                    allBlueMeterData, "( _docno=? AND _TXTP=?) AND (_co=? AND _branch=? ) ",
                    new String[]{String.valueOf(docno), String.valueOf(TXTP),
                            String.valueOf(co), String.valueOf(branch)},
                    null, null, "_TransRef ASC");

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Blue_MeterData idoc = cursorToBlue_MeterData(cursor);
                Blue_MeterData Blue_MeterData_t = idoc;
                iDocData.add(Blue_MeterData_t);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return iDocData;
    }

    /**
     * A null where clause makes delete() remove every row in BLUE_MeterData.
     */
    public void clearBlue_MeterDatas() {
        try {
            if (database == null || !database.isOpen()
                    || database.isDbLockedByCurrentThread()) {
                open();
            }
            database.delete("BLUE_MeterData", null, null);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Deletes by TXTP and docno only, across all co, branch and TransRef values. A null argument
     * becomes the text "null" and matches only rows holding that text.
     */
    public void clearBlue_MeterDatas(String docno, String TXTP) {
        try {
            if (database == null || !database.isOpen()
                    || database.isDbLockedByCurrentThread()) {
                open();
            }
            database.delete("BLUE_MeterData", "_TXTP=? AND _docno=? ",
                    new String[]{String.valueOf(TXTP), String.valueOf(docno)});
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * True only when at least one BLUE_MeterData row matches the five-field key. A null record or
     * any exception gives false, the same answer as "absent".
     */
    private boolean checkBlue_MeterData(Blue_MeterData Blue_MeterData) {
        try {
            if (Blue_MeterData != null) {
                if (database == null || !database.isOpen()
                        || database.isDbLockedByCurrentThread()) {
                    open();
                }
                Cursor cursor = database.query("BLUE_MeterData",
                        allBlueMeterData, "_co=? AND _branch=? AND _TXTP=? AND _docno=? AND _TransRef=? ",
                        new String[]{String.valueOf(Blue_MeterData.CO), String.valueOf(Blue_MeterData.Branch),
                                String.valueOf(Blue_MeterData.TXTP), String.valueOf(Blue_MeterData.DocNo),
                                String.valueOf(Blue_MeterData.TransRef)},
                        null, null, null);
                // Only the count matters here. All columns are requested but none are read.
                boolean reponse = cursor.getCount() > 0;
                cursor.close();
                return reponse;
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return false;
    }

    /**
     * Inserts one row built from every field of the record into BLUE_MeterData. Returns false for
     * a null record, an exception, or a failed insert. Nothing here checks for an existing row
     * with the same key.
     */
    private boolean createBlue_MeterData(Blue_MeterData Blue_MeterData) {
        if (Blue_MeterData != null) {
            try {
                if (database == null || !database.isOpen()
                        || database.isDbLockedByCurrentThread()) {
                    open();
                }

                // The column set and list encoding here must stay identical to the update path so
                // that both write the same row shape.
                ContentValues values = new ContentValues();
                values.put("_SESSIONID", Blue_MeterData.SessionID);
                values.put("_AMOUNT", Blue_MeterData.Amount);
                values.put("_co", Blue_MeterData.CO);
                values.put("_branch", Blue_MeterData.Branch);
                values.put("_TXTP", Blue_MeterData.TXTP);
                values.put("_docno", Blue_MeterData.DocNo);
                values.put("_TransRef", Blue_MeterData.TransRef);
                values.put("_Reprint", Blue_MeterData.Reprint);

                values.put("COLUMN_Reference", Blue_MeterData.Reference);
                values.put("COLUMN_TaxInvoiceNumber", Blue_MeterData.TaxInvoiceNumber);
                values.put("COLUMN_ReceiptNumber", Blue_MeterData.ReceiptNumber);
                values.put("COLUMN_TariffName", Blue_MeterData.TariffName);
                values.put("COLUMN_AccountNumber", Blue_MeterData.AccountNumber);
                values.put("COLUMN_ReceiptHeading", Blue_MeterData.ReceiptHeading);
                values.put("COLUMN_DateTime", Blue_MeterData.DateTime);
                values.put("COLUMN_MeterNum", Blue_MeterData.MeterNum);
                values.put("COLUMN_Track2Data", Blue_MeterData.Track2Data);
                values.put("COLUMN_Sgc", Blue_MeterData.SGC);
                values.put("COLUMN_Krn", Blue_MeterData.KRN);
                values.put("COLUMN_Ti", Blue_MeterData.TI);
                values.put("COLUMN_Alg", Blue_MeterData.ALG);
                values.put("COLUMN_Tt", Blue_MeterData.TT);

                values.put("COLUMN_Token_Number", Blue_MeterData.Token_Number);
                values.put("COLUMN_Token_Amount", Blue_MeterData.Token_Amount);
                values.put("COLUMN_Token_Tax", Blue_MeterData.Token_Tax);
                values.put("COLUMN_Token_Units", Blue_MeterData.Token_Units);
                values.put("COLUMN_Token_UnitType", Blue_MeterData.Token_UnitType);
                values.put("COLUMN_Token_IncludedFreeUnits", Blue_MeterData.Token_IncludedFreeUnits);
                values.put("COLUMN_Token_ResourceType", Blue_MeterData.Token_ResourceType);
                values.put("COLUMN_Token_Receipt", Blue_MeterData.Token_Receipt);
                values.put("COLUMN_Token_Date", Blue_MeterData.Token_Date);
                values.put("COLUMN_Token_Desc", Blue_MeterData.Token_Desc);
                values.put("COLUMN_Token_Tariff", Blue_MeterData.Token_Tariff);
                values.put("COLUMN_Token_TariffName", Blue_MeterData.Token_TariffName);
                values.put("COLUMN_Token_ReceiptRef", Blue_MeterData.Token_ReceiptRef);
                values.put("COLUMN_Token_SortOrder", Blue_MeterData.Token_SortOrder);

                values.put("COLUMN_Token_TariffBlock1_Amount", Blue_MeterData.Token_TariffBlock1_Amount);
                values.put("COLUMN_Token_TariffBlock1_Units", Blue_MeterData.Token_TariffBlock1_Units);
                values.put("COLUMN_Token_TariffBlock1_CostPerUnit", Blue_MeterData.Token_TariffBlock1_CostPerUnit);
                values.put("COLUMN_Token_TariffBlock1_Desc", Blue_MeterData.Token_TariffBlock1_Desc);

                values.put("COLUMN_Token_TariffBlock2_Amount", Blue_MeterData.Token_TariffBlock2_Amount);
                values.put("COLUMN_Token_TariffBlock2_Units", Blue_MeterData.Token_TariffBlock2_Units);
                values.put("COLUMN_Token_TariffBlock2_CostPerUnit", Blue_MeterData.Token_TariffBlock2_CostPerUnit);
                values.put("COLUMN_Token_TariffBlock2_Desc", Blue_MeterData.Token_TariffBlock2_Desc);

                values.put("COLUMN_Token_TariffBlock3_Amount", Blue_MeterData.Token_TariffBlock3_Amount);
                values.put("COLUMN_Token_TariffBlock3_Units", Blue_MeterData.Token_TariffBlock3_Units);
                values.put("COLUMN_Token_TariffBlock3_CostPerUnit", Blue_MeterData.Token_TariffBlock3_CostPerUnit);
                values.put("COLUMN_Token_TariffBlock3_Desc", Blue_MeterData.Token_TariffBlock3_Desc);

                values.put("COLUMN_BSSTToken_Number", Blue_MeterData.BSSTToken_Number);
                values.put("COLUMN_BSSTToken_Amount", Blue_MeterData.BSSTToken_Amount);
                values.put("COLUMN_BSSTToken_Units", Blue_MeterData.BSSTToken_Units);
                values.put("COLUMN_BSSTToken_UnitType", Blue_MeterData.BSSTToken_UnitType);
                values.put("COLUMN_BSSTToken_ResourceType", Blue_MeterData.BSSTToken_ResourceType);
                values.put("COLUMN_BSSTToken_Receipt", Blue_MeterData.BSSTToken_Receipt);
                values.put("COLUMN_BSSTToken_Desc", Blue_MeterData.BSSTToken_Desc);
                values.put("COLUMN_BSSTToken_TariffName", Blue_MeterData.BSSTToken_TariffName);
                values.put("COLUMN_BSSTToken_ReceiptRef", Blue_MeterData.BSSTToken_ReceiptRef);
                values.put("COLUMN_BSSTToken_SortOrder", Blue_MeterData.BSSTToken_SortOrder);

                values.put("COLUMN_BSSTToken_TariffBlock1_Amount", Blue_MeterData.BSSTToken_TariffBlock1_Amount);
                values.put("COLUMN_BSSTToken_TariffBlock1_Units", Blue_MeterData.BSSTToken_TariffBlock1_Units);
                values.put("COLUMN_BSSTToken_TariffBlock1_CostPerUnit", Blue_MeterData.BSSTToken_TariffBlock1_CostPerUnit);

                values.put("COLUMN_BSSTToken_TariffBlock2_Amount", Blue_MeterData.BSSTToken_TariffBlock2_Amount);
                values.put("COLUMN_BSSTToken_TariffBlock2_Units", Blue_MeterData.BSSTToken_TariffBlock2_Units);
                values.put("COLUMN_BSSTToken_TariffBlock2_CostPerUnit", Blue_MeterData.BSSTToken_TariffBlock2_CostPerUnit);

                values.put("COLUMN_BSSTToken_TariffBlock3_Amount", Blue_MeterData.BSSTToken_TariffBlock3_Amount);
                values.put("COLUMN_BSSTToken_TariffBlock3_Units", Blue_MeterData.BSSTToken_TariffBlock3_Units);
                values.put("COLUMN_BSSTToken_TariffBlock3_CostPerUnit", Blue_MeterData.BSSTToken_TariffBlock3_CostPerUnit);

                values.put("COLUMN_Debt_Reason", Blue_MeterData.Debt_Reason);
                values.put("COLUMN_Debt_Amount", Blue_MeterData.Debt_Amount);
                values.put("COLUMN_Debt_Tax", Blue_MeterData.Debt_Tax);
                values.put("COLUMN_Debt_Remain", Blue_MeterData.Debt_Remain);
                values.put("COLUMN_Debt_Receipt", Blue_MeterData.Debt_Receipt);
                values.put("COLUMN_Debt_ReceiptNumber", Blue_MeterData.Debt_ReceiptNumber);
                values.put("COLUMN_Debt_AccountNumber", Blue_MeterData.Debt_AccountNumber);
                values.put("COLUMN_Debt_Tariff_Name", Blue_MeterData.Debt_Tariff_Name);
                values.put("COLUMN_Debt_Tariff_Desc", Blue_MeterData.Debt_Tariff_Desc);

                values.put("COLUMN_Fixed_Reason", Blue_MeterData.Fixed_Reason);
                values.put("COLUMN_Fixed_Amount", Blue_MeterData.Fixed_Amount);
                values.put("COLUMN_Fixed_Tax", Blue_MeterData.Fixed_Tax);
                values.put("COLUMN_Fixed_Receipt", Blue_MeterData.Fixed_Receipt);
                values.put("COLUMN_Fixed_ReceiptNumber", Blue_MeterData.Fixed_ReceiptNumber);
                values.put("COLUMN_Fixed_AccountNumber", Blue_MeterData.Fixed_AccountNumber);
                values.put("COLUMN_Fixed_Tariff_Name", Blue_MeterData.Fixed_Tariff_Name);
                values.put("COLUMN_Fixed_Tariff_Desc", Blue_MeterData.Fixed_Tariff_Desc);

                values.put("COLUMN_CustomerDetails_Name", Blue_MeterData.CustomerDetails_Name);
                values.put("COLUMN_CustomerDetails_Address", Blue_MeterData.CustomerDetails_Address);
                values.put("COLUMN_CustomerDetails_StandNumber", Blue_MeterData.CustomerDetails_StandNumber);
                values.put("COLUMN_CustomerDetails_Area", Blue_MeterData.CustomerDetails_Area);

                values.put("COLUMN_Utility", Blue_MeterData.Utility);
                values.put("COLUMN_CustMsg", Blue_MeterData.CustMsg);

                values.put("COLUMN_VatNo", Blue_MeterData.VatNo);
                values.put("COLUMN_TransactionTypeId", Blue_MeterData.TransactionTypeId);
                values.put("COLUMN_Operator", Blue_MeterData.Operator);
                values.put("COLUMN_Processor", Blue_MeterData.Processor);

                // Line lists are stored as "/"-separated text, skipping empty entries
                StringBuilder Preformatted_lines = new StringBuilder();
                for (String s : Blue_MeterData.Preformatted_lines) {
                    if (!s.isEmpty()) {
                        Preformatted_lines.append(s).append("/");
                    }
                }
                StringBuilder Notes = new StringBuilder();
                for (String s : Blue_MeterData.Notes) {
                    if (!s.isEmpty()) {
                        Notes.append(s).append("/");
                    }
                }
                values.put("COLUMN_Preformatted_lines", Preformatted_lines.toString());
                values.put("COLUMN_Notes", Notes.toString());

                // insert() returns -1 on failure and the new row id otherwise, so the id > 0 test
                // is what turns a failed insert into false.
                long id = database.insert("BLUE_MeterData", null, values);
                if (id > 0) {
                    return true;
                }
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }
        return false;
    }
}
