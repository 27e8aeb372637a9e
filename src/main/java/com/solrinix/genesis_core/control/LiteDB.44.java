package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.Blue_MeterData;

import java.util.ArrayList;
import java.util.List;

public class LiteDB {

    private SQLiteDatabase database;

    /**
     * Returns the first BLUE_MeterData row matching all five key values, taking the lowest
     * _TransRef if several match. Returns null when no row matches or when any step throws,
     * because exceptions are swallowed here.
     */
    public Blue_MeterData getBlue_MeterData(int TransRef, String docNo, String TXTP, String co, String branch) {
        Blue_MeterData mData = null;
        Cursor cursor = null;
        try {

            // The connection is (re)opened when it is missing, closed, or locked by the current
            // thread. Every public method here repeats this check before touching the database.
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                open();

            String where = "(_TransRef=? AND _docno=? AND _TXTP=?) AND (_co=? AND _branch=? ) ";
            // String.valueOf turns a null argument into the text "null", so a null key matches
            // only rows storing that literal text, never SQL NULL rows.
            String[] whereArgs = new String[]{String.valueOf(TransRef), String.valueOf(docNo), String.valueOf(TXTP),
                    String.valueOf(co), String.valueOf(branch)};

            cursor = database.query("BLUE_MeterData", allBlueMeterData, where, whereArgs, null, null, "_TransRef ASC");

            // On an empty result, moveToFirst leaves the cursor after the last row, so the
            // isAfterLast test is what yields the null return.
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                mData = cursorToBlue_MeterData(cursor);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return mData;
    }

    /**
     * Returns every row for the document, type, company and branch, whatever its _TransRef, in
     * ascending _TransRef order. The list is empty when nothing matches. If an exception is thrown
     * partway through, it holds only the rows read so far.
     */
    public List<Blue_MeterData> getBlue_MeterData(String docNo, String TXTP, String co, String branch) {
        List<Blue_MeterData> mData = new ArrayList<>();
        Cursor cursor = null;
        try {

            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                open();

            // Uses the same key as the single-row lookup minus _TransRef, so one document can hold
            // several transactions.
            String where = "( _docno=? AND _TXTP=?) AND (_co=? AND _branch=? ) ";
            String[] whereArgs = new String[]{String.valueOf(docNo), String.valueOf(TXTP), String.valueOf(co),
                    String.valueOf(branch)};

            cursor = database.query("BLUE_MeterData", allBlueMeterData, where, whereArgs, null, null, "_TransRef ASC");

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                mData.add(cursorToBlue_MeterData(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return mData;
    }

    /**
     * Behaves as an upsert. A null record returns false. A record whose key is not yet stored is
     * created instead of updated. Any exception, for example a null entry in Preformatted_lines or
     * Notes, is swallowed and gives false.
     */
    public boolean updateBlue_MeterData(Blue_MeterData mData) {
        try {
            if (mData == null)
                return false;

            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                open();

            // This existence check must come before building the values. Otherwise a first save
            // would run an UPDATE that touches no rows and report false.
            if (!checkBlue_MeterData(mData))
                return createBlue_MeterData(mData);


            // Every stored column is written, so the saved row is fully replaced by this object.
            // Keep this list in step with cursorToBlue_MeterData and allBlueMeterData when adding
            // a field.
            ContentValues values = new ContentValues();
            values.put("_SESSIONID", mData.SessionID);
            values.put("_AMOUNT", mData.Amount);
            values.put("_co", mData.CO);
            values.put("_branch", mData.Branch);
            values.put("_TXTP", mData.TXTP);
            values.put("_docno", mData.DocNo);
            // The key columns are written back as well. Since the WHERE clause uses the same
            // values, they are unchanged on the matched row.
            values.put("_TransRef", mData.TransRef);
            values.put("_Reprint", mData.Reprint);
            values.put("COLUMN_Reference", mData.Reference);
            values.put("COLUMN_TaxInvoiceNumber", mData.TaxInvoiceNumber);
            values.put("COLUMN_ReceiptNumber", mData.ReceiptNumber);
            values.put("COLUMN_TariffName", mData.TariffName);
            values.put("COLUMN_AccountNumber", mData.AccountNumber);
            values.put("COLUMN_ReceiptHeading", mData.ReceiptHeading);
            values.put("COLUMN_DateTime", mData.DateTime);
            values.put("COLUMN_MeterNum", mData.MeterNum);
            values.put("COLUMN_Track2Data", mData.Track2Data);
            values.put("COLUMN_Sgc", mData.SGC);
            values.put("COLUMN_Krn", mData.KRN);
            values.put("COLUMN_Ti", mData.TI);
            values.put("COLUMN_Alg", mData.ALG);
            values.put("COLUMN_Tt", mData.TT);
            values.put("COLUMN_Token_Number", mData.Token_Number);
            values.put("COLUMN_Token_Amount", mData.Token_Amount);
            values.put("COLUMN_Token_Tax", mData.Token_Tax);
            values.put("COLUMN_Token_Units", mData.Token_Units);
            values.put("COLUMN_Token_UnitType", mData.Token_UnitType);
            values.put("COLUMN_Token_IncludedFreeUnits", mData.Token_IncludedFreeUnits);
            values.put("COLUMN_Token_ResourceType", mData.Token_ResourceType);
            values.put("COLUMN_Token_Receipt", mData.Token_Receipt);
            values.put("COLUMN_Token_Date", mData.Token_Date);
            values.put("COLUMN_Token_Desc", mData.Token_Desc);
            values.put("COLUMN_Token_Tariff", mData.Token_Tariff);
            values.put("COLUMN_Token_TariffName", mData.Token_TariffName);
            values.put("COLUMN_Token_ReceiptRef", mData.Token_ReceiptRef);
            values.put("COLUMN_Token_SortOrder", mData.Token_SortOrder);
            values.put("COLUMN_Token_TariffBlock1_Amount", mData.Token_TariffBlock1_Amount);
            values.put("COLUMN_Token_TariffBlock1_Units", mData.Token_TariffBlock1_Units);
            values.put("COLUMN_Token_TariffBlock1_CostPerUnit", mData.Token_TariffBlock1_CostPerUnit);
            values.put("COLUMN_Token_TariffBlock1_Desc", mData.Token_TariffBlock1_Desc);
            values.put("COLUMN_Token_TariffBlock2_Amount", mData.Token_TariffBlock2_Amount);
            values.put("COLUMN_Token_TariffBlock2_Units", mData.Token_TariffBlock2_Units);
            values.put("COLUMN_Token_TariffBlock2_CostPerUnit", mData.Token_TariffBlock2_CostPerUnit);
            values.put("COLUMN_Token_TariffBlock2_Desc", mData.Token_TariffBlock2_Desc);
            values.put("COLUMN_Token_TariffBlock3_Amount", mData.Token_TariffBlock3_Amount);
            values.put("COLUMN_Token_TariffBlock3_Units", mData.Token_TariffBlock3_Units);
            values.put("COLUMN_Token_TariffBlock3_CostPerUnit", mData.Token_TariffBlock3_CostPerUnit);
            values.put("COLUMN_Token_TariffBlock3_Desc", mData.Token_TariffBlock3_Desc);
            values.put("COLUMN_BSSTToken_Number", mData.BSSTToken_Number);
            values.put("COLUMN_BSSTToken_Amount", mData.BSSTToken_Amount);
            values.put("COLUMN_BSSTToken_Units", mData.BSSTToken_Units);
            values.put("COLUMN_BSSTToken_UnitType", mData.BSSTToken_UnitType);
            values.put("COLUMN_BSSTToken_ResourceType", mData.BSSTToken_ResourceType);
            values.put("COLUMN_BSSTToken_Receipt", mData.BSSTToken_Receipt);
            values.put("COLUMN_BSSTToken_Desc", mData.BSSTToken_Desc);
            values.put("COLUMN_BSSTToken_TariffName", mData.BSSTToken_TariffName);
            values.put("COLUMN_BSSTToken_ReceiptRef", mData.BSSTToken_ReceiptRef);
            values.put("COLUMN_BSSTToken_SortOrder", mData.BSSTToken_SortOrder);
            values.put("COLUMN_BSSTToken_TariffBlock1_Amount", mData.BSSTToken_TariffBlock1_Amount);
            values.put("COLUMN_BSSTToken_TariffBlock1_Units", mData.BSSTToken_TariffBlock1_Units);
            values.put("COLUMN_BSSTToken_TariffBlock1_CostPerUnit", mData.BSSTToken_TariffBlock1_CostPerUnit);
            values.put("COLUMN_BSSTToken_TariffBlock2_Amount", mData.BSSTToken_TariffBlock2_Amount);
            values.put("COLUMN_BSSTToken_TariffBlock2_Units", mData.BSSTToken_TariffBlock2_Units);
            values.put("COLUMN_BSSTToken_TariffBlock2_CostPerUnit", mData.BSSTToken_TariffBlock2_CostPerUnit);
            values.put("COLUMN_BSSTToken_TariffBlock3_Amount", mData.BSSTToken_TariffBlock3_Amount);
            values.put("COLUMN_BSSTToken_TariffBlock3_Units", mData.BSSTToken_TariffBlock3_Units);
            values.put("COLUMN_BSSTToken_TariffBlock3_CostPerUnit", mData.BSSTToken_TariffBlock3_CostPerUnit);
            values.put("COLUMN_Debt_Reason", mData.Debt_Reason);
            values.put("COLUMN_Debt_Amount", mData.Debt_Amount);
            values.put("COLUMN_Debt_Tax", mData.Debt_Tax);
            values.put("COLUMN_Debt_Remain", mData.Debt_Remain);
            values.put("COLUMN_Debt_Receipt", mData.Debt_Receipt);
            values.put("COLUMN_Debt_ReceiptNumber", mData.Debt_ReceiptNumber);
            values.put("COLUMN_Debt_AccountNumber", mData.Debt_AccountNumber);
            values.put("COLUMN_Debt_Tariff_Name", mData.Debt_Tariff_Name);
            values.put("COLUMN_Debt_Tariff_Desc", mData.Debt_Tariff_Desc);
            values.put("COLUMN_Fixed_Reason", mData.Fixed_Reason);
            values.put("COLUMN_Fixed_Amount", mData.Fixed_Amount);
            values.put("COLUMN_Fixed_Tax", mData.Fixed_Tax);
            values.put("COLUMN_Fixed_Receipt", mData.Fixed_Receipt);
            values.put("COLUMN_Fixed_ReceiptNumber", mData.Fixed_ReceiptNumber);
            values.put("COLUMN_Fixed_AccountNumber", mData.Fixed_AccountNumber);
            values.put("COLUMN_Fixed_Tariff_Name", mData.Fixed_Tariff_Name);
            values.put("COLUMN_Fixed_Tariff_Desc", mData.Fixed_Tariff_Desc);
            values.put("COLUMN_CustomerDetails_Name", mData.CustomerDetails_Name);
            values.put("COLUMN_CustomerDetails_Address", mData.CustomerDetails_Address);
            values.put("COLUMN_CustomerDetails_StandNumber", mData.CustomerDetails_StandNumber);
            values.put("COLUMN_CustomerDetails_Area", mData.CustomerDetails_Area);
            values.put("COLUMN_Utility", mData.Utility);
            values.put("COLUMN_CustMsg", mData.CustMsg);
            values.put("COLUMN_VatNo", mData.VatNo);
            values.put("COLUMN_TransactionTypeId", mData.TransactionTypeId);
            values.put("COLUMN_Operator", mData.Operator);
            values.put("COLUMN_Processor", mData.Processor);

            // Lists are flattened into one "/"-terminated string, skipping empty entries. For
            // example, {"A", "", "B"} is stored as "A/B/". A line that itself contains "/" is
            // split into two entries when read back.
            StringBuilder preformatted = new StringBuilder();
            // A null array or null element here throws, and the method then returns false without
            // updating.
            for (String preLine : mData.Preformatted_lines) {
                if (!preLine.isEmpty()) {
                    preformatted.append(preLine);
                    preformatted.append("/");
                }
            }

            StringBuilder notes = new StringBuilder();
            for (String note : mData.Notes) {
                if (!note.isEmpty()) {
                    notes.append(note);
                    notes.append("/");
                }
            }
            values.put("COLUMN_Preformatted_lines", preformatted.toString());
            values.put("COLUMN_Notes", notes.toString());

            // The five columns of this WHERE clause form the row key. It must match the key that
            // checkBlue_MeterData and the lookups use.
            String where = "_co=? AND _branch=? AND _TXTP=? AND _docno=? AND _TransRef=? ";
            String[] whereArgs = new String[]{String.valueOf(mData.CO), String.valueOf(mData.Branch),
                    String.valueOf(mData.TXTP), String.valueOf(mData.DocNo), String.valueOf(mData.TransRef)};

            // update returns the number of rows changed. Zero means the key no longer matched, so
            // the method falls through to false.
            long updated = database.update("BLUE_MeterData", values, where, whereArgs);

            if (updated > 0)
                return true;

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return false;
    }

    /**
     * Maps the row at the cursor's current position and does not move the cursor. The column names
     * must match those written in updateBlue_MeterData.
     */
    private Blue_MeterData cursorToBlue_MeterData(Cursor cursor) {
        Blue_MeterData mData = new Blue_MeterData();

        mData.CO = Utils.getCursorString(cursor, "_co");
        mData.Branch = Utils.getCursorString(cursor, "_branch");
        mData.TXTP = Utils.getCursorString(cursor, "_TXTP");
        mData.DocNo = Utils.getCursorString(cursor, "_docno");
        // Amounts are read back as float, so values stored with more precision come back rounded
        // to float.
        mData.Amount = Utils.getCursorFloat(cursor, "_AMOUNT");
        mData.SessionID = Utils.getCursorString(cursor, "_SESSIONID");
        mData.TransRef = Utils.getCursorINT(cursor, "_TransRef");
        mData.Reprint = Utils.getCursorString(cursor, "_Reprint");

        mData.Reference = Utils.getCursorString(cursor, "COLUMN_Reference");
        mData.TaxInvoiceNumber = Utils.getCursorString(cursor, "COLUMN_TaxInvoiceNumber");
        mData.ReceiptNumber = Utils.getCursorString(cursor, "COLUMN_ReceiptNumber");
        mData.TariffName = Utils.getCursorString(cursor, "COLUMN_TariffName");
        mData.AccountNumber = Utils.getCursorString(cursor, "COLUMN_AccountNumber");
        mData.ReceiptHeading = Utils.getCursorString(cursor, "COLUMN_ReceiptHeading");
        mData.DateTime = Utils.getCursorString(cursor, "COLUMN_DateTime");
        mData.MeterNum = Utils.getCursorString(cursor, "COLUMN_MeterNum");
        mData.Track2Data = Utils.getCursorString(cursor, "COLUMN_Track2Data");
        mData.SGC = Utils.getCursorString(cursor, "COLUMN_Sgc");
        mData.KRN = Utils.getCursorString(cursor, "COLUMN_Krn");
        mData.TI = Utils.getCursorString(cursor, "COLUMN_Ti");
        mData.ALG = Utils.getCursorString(cursor, "COLUMN_Alg");
        mData.TT = Utils.getCursorString(cursor, "COLUMN_Tt");
        mData.Token_Number = Utils.getCursorString(cursor, "COLUMN_Token_Number");
        mData.Token_Amount = Utils.getCursorFloat(cursor, "COLUMN_Token_Amount");
        mData.Token_Tax = Utils.getCursorFloat(cursor, "COLUMN_Token_Tax");
        mData.Token_Units = Utils.getCursorString(cursor, "COLUMN_Token_Units");
        mData.Token_UnitType = Utils.getCursorString(cursor, "COLUMN_Token_UnitType");
        mData.Token_IncludedFreeUnits = Utils.getCursorString(cursor, "COLUMN_Token_IncludedFreeUnits");
        mData.Token_ResourceType = Utils.getCursorString(cursor, "COLUMN_Token_ResourceType");
        mData.Token_Receipt = Utils.getCursorString(cursor, "COLUMN_Token_Receipt");
        mData.Token_Date = Utils.getCursorString(cursor, "COLUMN_Token_Date");
        mData.Token_Desc = Utils.getCursorString(cursor, "COLUMN_Token_Desc");
        mData.Token_Tariff = Utils.getCursorString(cursor, "COLUMN_Token_Tariff");
        mData.Token_TariffName = Utils.getCursorString(cursor, "COLUMN_Token_TariffName");
        mData.Token_ReceiptRef = Utils.getCursorString(cursor, "COLUMN_Token_ReceiptRef");
        mData.Token_SortOrder = Utils.getCursorString(cursor, "COLUMN_Token_SortOrder");
        mData.Token_TariffBlock1_Amount = Utils.getCursorString(cursor, "COLUMN_Token_TariffBlock1_Amount");
        mData.Token_TariffBlock1_Units = Utils.getCursorString(cursor, "COLUMN_Token_TariffBlock1_Units");
        mData.Token_TariffBlock1_CostPerUnit = Utils.getCursorString(cursor, "COLUMN_Token_TariffBlock1_CostPerUnit");
        mData.Token_TariffBlock1_Desc = Utils.getCursorString(cursor, "COLUMN_Token_TariffBlock1_Desc");
        mData.Token_TariffBlock2_Amount = Utils.getCursorString(cursor, "COLUMN_Token_TariffBlock2_Amount");
        mData.Token_TariffBlock2_Units = Utils.getCursorString(cursor, "COLUMN_Token_TariffBlock2_Units");
        mData.Token_TariffBlock2_CostPerUnit = Utils.getCursorString(cursor, "COLUMN_Token_TariffBlock2_CostPerUnit");
        mData.Token_TariffBlock2_Desc = Utils.getCursorString(cursor, "COLUMN_Token_TariffBlock2_Desc");
        mData.Token_TariffBlock3_Amount = Utils.getCursorString(cursor, "COLUMN_Token_TariffBlock3_Amount");
        mData.Token_TariffBlock3_Units = Utils.getCursorString(cursor, "COLUMN_Token_TariffBlock3_Units");
        mData.Token_TariffBlock3_CostPerUnit = Utils.getCursorString(cursor, "COLUMN_Token_TariffBlock3_CostPerUnit");
        mData.Token_TariffBlock3_Desc = Utils.getCursorString(cursor, "COLUMN_Token_TariffBlock3_Desc");
        mData.BSSTToken_Number = Utils.getCursorString(cursor, "COLUMN_BSSTToken_Number");
        mData.BSSTToken_Amount = Utils.getCursorFloat(cursor, "COLUMN_BSSTToken_Amount");
        mData.BSSTToken_Units = Utils.getCursorString(cursor, "COLUMN_BSSTToken_Units");
        mData.BSSTToken_UnitType = Utils.getCursorString(cursor, "COLUMN_BSSTToken_UnitType");
        mData.BSSTToken_ResourceType = Utils.getCursorString(cursor, "COLUMN_BSSTToken_ResourceType");
        mData.BSSTToken_Receipt = Utils.getCursorString(cursor, "COLUMN_BSSTToken_Receipt");
        mData.BSSTToken_Desc = Utils.getCursorString(cursor, "COLUMN_BSSTToken_Desc");
        mData.BSSTToken_TariffName = Utils.getCursorString(cursor, "COLUMN_BSSTToken_TariffName");
        mData.BSSTToken_ReceiptRef = Utils.getCursorString(cursor, "COLUMN_BSSTToken_ReceiptRef");
        mData.BSSTToken_SortOrder = Utils.getCursorString(cursor, "COLUMN_BSSTToken_SortOrder");
        mData.BSSTToken_TariffBlock1_Amount = Utils.getCursorString(cursor, "COLUMN_BSSTToken_TariffBlock1_Amount");
        mData.BSSTToken_TariffBlock1_Units = Utils.getCursorString(cursor, "COLUMN_BSSTToken_TariffBlock1_Units");
        mData.BSSTToken_TariffBlock1_CostPerUnit = Utils.getCursorString(cursor, "COLUMN_BSSTToken_TariffBlock1_CostPerUnit");
        mData.BSSTToken_TariffBlock2_Amount = Utils.getCursorString(cursor, "COLUMN_BSSTToken_TariffBlock2_Amount");
        mData.BSSTToken_TariffBlock2_Units = Utils.getCursorString(cursor, "COLUMN_BSSTToken_TariffBlock2_Units");
        mData.BSSTToken_TariffBlock2_CostPerUnit = Utils.getCursorString(cursor, "COLUMN_BSSTToken_TariffBlock2_CostPerUnit");
        mData.BSSTToken_TariffBlock3_Amount = Utils.getCursorString(cursor, "COLUMN_BSSTToken_TariffBlock3_Amount");
        mData.BSSTToken_TariffBlock3_Units = Utils.getCursorString(cursor, "COLUMN_BSSTToken_TariffBlock3_Units");
        mData.BSSTToken_TariffBlock3_CostPerUnit = Utils.getCursorString(cursor, "COLUMN_BSSTToken_TariffBlock3_CostPerUnit");
        mData.Debt_Reason = Utils.getCursorString(cursor, "COLUMN_Debt_Reason");
        mData.Debt_Amount = Utils.getCursorFloat(cursor, "COLUMN_Debt_Amount");
        mData.Debt_Tax = Utils.getCursorFloat(cursor, "COLUMN_Debt_Tax");
        mData.Debt_Remain = Utils.getCursorString(cursor, "COLUMN_Debt_Remain");
        mData.Debt_Receipt = Utils.getCursorString(cursor, "COLUMN_Debt_Receipt");
        mData.Debt_ReceiptNumber = Utils.getCursorString(cursor, "COLUMN_Debt_ReceiptNumber");
        mData.Debt_AccountNumber = Utils.getCursorString(cursor, "COLUMN_Debt_AccountNumber");
        mData.Debt_Tariff_Name = Utils.getCursorString(cursor, "COLUMN_Debt_Tariff_Name");
        mData.Debt_Tariff_Desc = Utils.getCursorString(cursor, "COLUMN_Debt_Tariff_Desc");
        mData.Fixed_Reason = Utils.getCursorString(cursor, "COLUMN_Fixed_Reason");
        mData.Fixed_Amount = Utils.getCursorFloat(cursor, "COLUMN_Fixed_Amount");
        mData.Fixed_Tax = Utils.getCursorFloat(cursor, "COLUMN_Fixed_Tax");
        mData.Fixed_Receipt = Utils.getCursorString(cursor, "COLUMN_Fixed_Receipt");
        mData.Fixed_ReceiptNumber = Utils.getCursorString(cursor, "COLUMN_Fixed_ReceiptNumber");
        mData.Fixed_AccountNumber = Utils.getCursorString(cursor, "COLUMN_Fixed_AccountNumber");
        mData.Fixed_Tariff_Name = Utils.getCursorString(cursor, "COLUMN_Fixed_Tariff_Name");
        mData.Fixed_Tariff_Desc = Utils.getCursorString(cursor, "COLUMN_Fixed_Tariff_Desc");
        mData.CustomerDetails_Name = Utils.getCursorString(cursor, "COLUMN_CustomerDetails_Name");
        mData.CustomerDetails_Address = Utils.getCursorString(cursor, "COLUMN_CustomerDetails_Address");
        mData.CustomerDetails_StandNumber = Utils.getCursorString(cursor, "COLUMN_CustomerDetails_StandNumber");
        mData.CustomerDetails_Area = Utils.getCursorString(cursor, "COLUMN_CustomerDetails_Area");
        mData.Utility = Utils.getCursorString(cursor, "COLUMN_Utility");
        mData.CustMsg = Utils.getCursorString(cursor, "COLUMN_CustMsg");
        mData.VatNo = Utils.getCursorString(cursor, "COLUMN_VatNo");
        mData.TransactionTypeId = Utils.getCursorINT(cursor, "COLUMN_TransactionTypeId");
        mData.Operator = Utils.getCursorString(cursor, "COLUMN_Operator");
        mData.Processor = Utils.getCursorString(cursor, "COLUMN_Processor");

        // Notes is read before Preformatted_lines. If the Notes column is null, getString returns
        // null and split throws. The catch then leaves both arrays at their defaults, even when
        // the preformatted lines are present.
        try {
            String tmpNotes = cursor.getString(cursor.getColumnIndex("COLUMN_Notes"));
            // split drops trailing empty strings, so "A/B/" gives {"A", "B"}. An empty stored
            // string gives a one-element array holding "".
            mData.Notes = tmpNotes.split("/");

            String tmpPreformatted_lines = cursor.getString(cursor.getColumnIndex("COLUMN_Preformatted_lines"));
            mData.Preformatted_lines = tmpPreformatted_lines.split("/");
        } catch (Exception ex) {

        }

        return mData;
    }

    /**
     * Deletes every row of BLUE_TransType, because null where-arguments match all rows. Failures
     * are swallowed, so the caller cannot tell whether the table was cleared.
     */
    public void clearTransTypes() {
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                open();

            database.delete("BLUE_TransType", null, null);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }
}
