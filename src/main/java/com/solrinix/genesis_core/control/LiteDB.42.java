package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.Blue_MeterData;
import com.solrinix.genesis_core.model.POSAirtimeMaster;

public class LiteDB {
    private SQLiteDatabase database;

    private final String[] allPOSAirTimeMaster = {  "_recid",
                                                    "_co",
                                                    "_branch",
                                                    "_Manufacturer",
                                                    "_categorycode",
                                                    "_categorydesc",
                                                    "_VATCODE",
                                                    "_DISCOUNTTYPE",
                                                    "_DISCOUNTVALUE"
                                                    };

    /**
     * Inserts one POSAirTimeMaster row from the model. _recid is not set, so the database assigns
     * it. Returns true only when insert returns a row id above zero; a null model returns false
     * without opening the database.
     */
    private boolean createPOSAirtimeMaster(POSAirtimeMaster model){
        boolean result = false;
        try{
            if(model != null){
                // The database is reopened when there is no handle, when it is closed, or when
                // this thread already holds its lock; each method in this class repeats the same
                // guard before touching the database.
                if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                    open();

                ContentValues values = new ContentValues();
                values.put("_co", model.CO);
                values.put("_branch", model.Branch);
                values.put("_Manufacturer", model.Manufacturer);
                values.put("_categorycode", model.CatCode);
                values.put("_categorydesc", model.CatDescription);
                values.put("_VATCODE", model.VATCode);
                values.put("_DISCOUNTTYPE", model.DiscType);
                values.put("_DISCOUNTVALUE", model.DiscValue);
                long insertId = database.insert("POSAirTimeMaster", null, values);
                // insert returns -1 on failure, so any positive row id means the row was written.
                if (insertId > 0)
                    result = true;
                else
                    result = false;
            }
        }
        catch (Exception ex){
            // Exceptions are swallowed, so a failure shows up to the caller only as a false
            // result.
            ex.fillInStackTrace();
        }
        return result;
    }

    public boolean updatePOSAirtimeMaster(POSAirtimeMaster model){
        boolean result = false;
        try{
            if(model != null){
                if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                    open();

                // This is an upsert. An existing row is updated in place and a missing row is
                // inserted instead, so callers can use this one method for both cases.
                if(checkPOSAirtimeMaster(model)){
                    ContentValues values = new ContentValues();
                    values.put("_co", model.CO);
                    values.put("_branch", model.Branch);
                    values.put("_Manufacturer", model.Manufacturer);
                    values.put("_categorycode", model.CatCode);
                    values.put("_categorydesc", model.CatDescription);
                    values.put("_VATCODE", model.VATCode);
                    values.put("_DISCOUNTTYPE", model.DiscType);
                    values.put("_DISCOUNTVALUE", model.DiscValue);
                    // The row is matched on company, branch, manufacturer and category code, the
                    // same key the existence check is expected to use. The update also rewrites
                    // those four columns with the values they were matched on, so the key itself
                    // never changes here.
                    long insertId = database.update("POSAirTimeMaster", values, "_co=? AND _branch=? AND _Manufacturer=? AND _categorycode=? ", new String[]{String.valueOf(model.CO), String.valueOf(model.Branch), String.valueOf(model.Manufacturer), String.valueOf(model.CatCode)});
                    // update returns the number of rows changed, not an id. Any count of one or
                    // more counts as success, so several rows sharing the key are all overwritten
                    // and still report true.
                    if (insertId > 0)
                        result = true;
                    else
                        result = false;
                }
                else{
                    // The result of the insert is returned as is, so false means either the insert
                    // failed or it threw and its own handler caught the exception.
                    result = createPOSAirtimeMaster(model);
                }

            }
        }
        catch (Exception ex){
            ex.fillInStackTrace();
        }
        return result;
    }

    /**
     * Maps the cursor's current row onto a new model. The cursor must already be positioned on a
     * row and must contain every column named here, which the allPOSAirTimeMaster projection
     * supplies.
     */
    private POSAirtimeMaster cursorToPOSAirtimeMaster(Cursor cursor) {
        POSAirtimeMaster model = new POSAirtimeMaster();
        model.RecID = Utils.getCursorINT(cursor, "_recid");
        model.CO = Utils.getCursorString(cursor, "_co");
        model.Branch = Utils.getCursorString(cursor, "_branch");
        model.Manufacturer = Utils.getCursorString(cursor, "_Manufacturer");
        model.CatCode = Utils.getCursorString(cursor, "_categorycode");
        model.CatDescription = Utils.getCursorString(cursor, "_categorydesc");
        model.VATCode = Utils.getCursorString(cursor, "_VATCODE");
        model.DiscType = Utils.getCursorString(cursor, "_DISCOUNTTYPE");
        model.DiscValue = Utils.getCursorFloat(cursor, "_DISCOUNTVALUE");
        return model;
    }

    /**
     * Returns the first row matching manufacturer and category code, or null when there is no
     * match or the query throws. String.valueOf turns a null argument into the text "null", so the
     * query then looks for that literal value.
     */
    public POSAirtimeMaster getPOSAirtimeMaster(String manufacturer, String catCode){
        POSAirtimeMaster result = null;
        try{
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                open();

            Cursor cursor = database.query("POSAirTimeMaster", allPOSAirTimeMaster, "(_Manufacturer=? AND _categorycode=? )", new String[]{String.valueOf(manufacturer), String.valueOf(catCode)}, null, null, null);
            cursor.moveToFirst();
            // On an empty result moveToFirst leaves the cursor after the last row, so this check
            // is what keeps null as the result when nothing matches.
            if (!cursor.isAfterLast()) {
                result = cursorToPOSAirtimeMaster(cursor);
                cursor.moveToNext();
            }

            // make sure to close the cursor
            cursor.close();
        }
        catch (Exception e){
            e.fillInStackTrace();
        }
        return result;
    }

    /**
     * Deletes every row in BLUE_MeterData_DOC, with no filter.
     */
    public void clearBlue_MeterDatas_DOC() {
        try{
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                open();

            database.delete("BLUE_MeterData_DOC", null, null);
        }
        catch (Exception e){
            e.fillInStackTrace();
        }
    }

    /**
     * Reports whether a row exists with the same company, branch, transaction type, document
     * number and transaction reference. Returns false for a null model and also when the query
     * throws, which a caller cannot tell apart from "not found".
     */
    private boolean checkBlue_MeterData_DOC(Blue_MeterData model) {
        boolean result = false;
        if (model != null) {
            try {
                if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                    open();

                Cursor cursor = database.query("BLUE_MeterData_DOC", allBlueMeterData, "_co=? AND _branch=? AND _TXTP=? AND _docno=? AND _TransRef=? ", new String[]{String.valueOf(model.CO), String.valueOf(model.Branch), String.valueOf(model.TXTP), String.valueOf(model.DocNo), String.valueOf(model.TransRef)}, null, null, null);
                // Only whether any row exists matters here; the row contents are never read.
                if (cursor.getCount() > 0)
                    result = true;

                cursor.close();
            }
            catch (Exception e) {
                e.fillInStackTrace();
            }
        }
        return result;
    }

    /**
     * Inserts one BLUE_MeterData_DOC row built from the whole model, with both lists flattened to
     * "/"-joined text. Returns true only for a positive row id. A null model returns false without
     * touching the database.
     */
    private boolean createBlue_MeterData_DOC(Blue_MeterData model){
        boolean result = false;
        try{
            if(model != null){
                if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                    open();

                ContentValues values = new ContentValues();
                values.put("_SESSIONID", model.SessionID);
                values.put("_AMOUNT", model.Amount);
                values.put("_co", model.CO);
                values.put("_branch", model.Branch);
                values.put("_TXTP", model.TXTP);
                values.put("_docno", model.DocNo);
                values.put("_TransRef", model.TransRef);
                values.put("_Reprint", model.Reprint);
                values.put("COLUMN_Reference", model.Reference);
                values.put("COLUMN_TaxInvoiceNumber", model.TaxInvoiceNumber);
                values.put("COLUMN_ReceiptNumber", model.ReceiptNumber);
                values.put("COLUMN_TariffName", model.TariffName);
                values.put("COLUMN_AccountNumber", model.AccountNumber);
                values.put("COLUMN_ReceiptHeading", model.ReceiptHeading);
                values.put("COLUMN_DateTime", model.DateTime);
                values.put("COLUMN_MeterNum", model.MeterNum);
                values.put("COLUMN_Track2Data", model.Track2Data);
                values.put("COLUMN_Sgc", model.SGC);
                values.put("COLUMN_Krn", model.KRN);
                values.put("COLUMN_Ti", model.TI);
                values.put("COLUMN_Alg", model.ALG);
                values.put("COLUMN_Tt", model.TT);
                values.put("COLUMN_Token_Number", model.Token_Number);
                values.put("COLUMN_Token_Amount", model.Token_Amount);
                values.put("COLUMN_Token_Tax", model.Token_Tax);
                values.put("COLUMN_Token_Units", model.Token_Units);
                values.put("COLUMN_Token_UnitType", model.Token_UnitType);
                values.put("COLUMN_Token_IncludedFreeUnits", model.Token_IncludedFreeUnits);
                values.put("COLUMN_Token_ResourceType", model.Token_ResourceType);
                values.put("COLUMN_Token_Receipt", model.Token_Receipt);
                values.put("COLUMN_Token_Date", model.Token_Date);
                values.put("COLUMN_Token_Desc", model.Token_Desc);
                values.put("COLUMN_Token_Tariff", model.Token_Tariff);
                values.put("COLUMN_Token_TariffName", model.Token_TariffName);
                values.put("COLUMN_Token_ReceiptRef", model.Token_ReceiptRef);
                values.put("COLUMN_Token_SortOrder", model.Token_SortOrder);
                values.put("COLUMN_Token_TariffBlock1_Amount", model.Token_TariffBlock1_Amount);
                values.put("COLUMN_Token_TariffBlock1_Units", model.Token_TariffBlock1_Units);
                values.put("COLUMN_Token_TariffBlock1_CostPerUnit", model.Token_TariffBlock1_CostPerUnit);
                values.put("COLUMN_Token_TariffBlock1_Desc", model.Token_TariffBlock1_Desc);
                values.put("COLUMN_Token_TariffBlock2_Amount", model.Token_TariffBlock2_Amount);
                values.put("COLUMN_Token_TariffBlock2_Units", model.Token_TariffBlock2_Units);
                values.put("COLUMN_Token_TariffBlock2_CostPerUnit", model.Token_TariffBlock2_CostPerUnit);
                values.put("COLUMN_Token_TariffBlock2_Desc", model.Token_TariffBlock2_Desc);
                values.put("COLUMN_Token_TariffBlock3_Amount", model.Token_TariffBlock3_Amount);
                values.put("COLUMN_Token_TariffBlock3_Units", model.Token_TariffBlock3_Units);
                values.put("COLUMN_Token_TariffBlock3_CostPerUnit", model.Token_TariffBlock3_CostPerUnit);
                values.put("COLUMN_Token_TariffBlock3_Desc", model.Token_TariffBlock3_Desc);
                values.put("COLUMN_BSSTToken_Number", model.BSSTToken_Number);
                values.put("COLUMN_BSSTToken_Amount", model.BSSTToken_Amount);
                values.put("COLUMN_BSSTToken_Units", model.BSSTToken_Units);
                values.put("COLUMN_BSSTToken_UnitType", model.BSSTToken_UnitType);
                values.put("COLUMN_BSSTToken_ResourceType", model.BSSTToken_ResourceType);
                values.put("COLUMN_BSSTToken_Receipt", model.BSSTToken_Receipt);
                values.put("COLUMN_BSSTToken_Desc", model.BSSTToken_Desc);
                values.put("COLUMN_BSSTToken_TariffName", model.BSSTToken_TariffName);
                values.put("COLUMN_BSSTToken_ReceiptRef", model.BSSTToken_ReceiptRef);
                values.put("COLUMN_BSSTToken_SortOrder", model.BSSTToken_SortOrder);
                values.put("COLUMN_BSSTToken_TariffBlock1_Amount", model.BSSTToken_TariffBlock1_Amount);
                values.put("COLUMN_BSSTToken_TariffBlock1_Units", model.BSSTToken_TariffBlock1_Units);
                values.put("COLUMN_BSSTToken_TariffBlock1_CostPerUnit", model.BSSTToken_TariffBlock1_CostPerUnit);
                values.put("COLUMN_BSSTToken_TariffBlock2_Amount", model.BSSTToken_TariffBlock2_Amount);
                values.put("COLUMN_BSSTToken_TariffBlock2_Units", model.BSSTToken_TariffBlock2_Units);
                values.put("COLUMN_BSSTToken_TariffBlock2_CostPerUnit", model.BSSTToken_TariffBlock2_CostPerUnit);
                values.put("COLUMN_BSSTToken_TariffBlock3_Amount", model.BSSTToken_TariffBlock3_Amount);
                values.put("COLUMN_BSSTToken_TariffBlock3_Units", model.BSSTToken_TariffBlock3_Units);
                values.put("COLUMN_BSSTToken_TariffBlock3_CostPerUnit", model.BSSTToken_TariffBlock3_CostPerUnit);
                values.put("COLUMN_Debt_Reason", model.Debt_Reason);
                values.put("COLUMN_Debt_Amount", model.Debt_Amount);
                values.put("COLUMN_Debt_Tax", model.Debt_Tax);
                values.put("COLUMN_Debt_Remain", model.Debt_Remain);
                values.put("COLUMN_Debt_Receipt", model.Debt_Receipt);
                values.put("COLUMN_Debt_ReceiptNumber", model.Debt_ReceiptNumber);
                values.put("COLUMN_Debt_AccountNumber", model.Debt_AccountNumber);
                values.put("COLUMN_Debt_Tariff_Name", model.Debt_Tariff_Name);
                values.put("COLUMN_Debt_Tariff_Desc", model.Debt_Tariff_Desc);
                values.put("COLUMN_Fixed_Reason", model.Fixed_Reason);
                values.put("COLUMN_Fixed_Amount", model.Fixed_Amount);
                values.put("COLUMN_Fixed_Tax", model.Fixed_Tax);
                values.put("COLUMN_Fixed_Receipt", model.Fixed_Receipt);
                values.put("COLUMN_Fixed_ReceiptNumber", model.Fixed_ReceiptNumber);
                values.put("COLUMN_Fixed_AccountNumber", model.Fixed_AccountNumber);
                values.put("COLUMN_Fixed_Tariff_Name", model.Fixed_Tariff_Name);
                values.put("COLUMN_Fixed_Tariff_Desc", model.Fixed_Tariff_Desc);
                values.put("COLUMN_CustomerDetails_Name", model.CustomerDetails_Name);
                values.put("COLUMN_CustomerDetails_Address", model.CustomerDetails_Address);
                values.put("COLUMN_CustomerDetails_StandNumber", model.CustomerDetails_StandNumber);
                values.put("COLUMN_CustomerDetails_Area", model.CustomerDetails_Area);
                values.put("COLUMN_Utility", model.Utility);
                values.put("COLUMN_CustMsg", model.CustMsg);
                values.put("COLUMN_VatNo", model.VatNo);
                values.put("COLUMN_TransactionTypeId", model.TransactionTypeId);
                values.put("COLUMN_Operator", model.Operator);
                values.put("COLUMN_Processor", model.Processor);

                StringBuilder sbPreformattedLines = new StringBuilder();
                // Each non-empty entry is followed by "/", so the stored text always ends with "/"
                // when anything was kept; for example, ["A", "", "B"] becomes "A/B/". Empty
                // entries are dropped, so readers splitting on "/" cannot recover their positions.
                // A null list or a null entry throws here, the insert is skipped and false is
                // returned.
                for (String preformattedLine : model.Preformatted_lines) {
                    if(!preformattedLine.isEmpty()){
                        sbPreformattedLines.append(preformattedLine);
                        sbPreformattedLines.append("/");
                    }
                }

                StringBuilder sbNotes = new StringBuilder();
                // Notes use the same rule as the preformatted lines: non-empty entries only, each
                // ending in "/", so ["x", "y"] is stored as "x/y/" and an all-empty list as "".
                for (String note : model.Notes) {
                    if(!note.isEmpty()){
                        sbNotes.append(note);
                        sbNotes.append("/");
                    }
                }
                values.put("COLUMN_Preformatted_lines", sbPreformattedLines.toString());
                values.put("COLUMN_Notes", sbNotes.toString());

                //Insert object
                long insertId = database.insert("BLUE_MeterData_DOC", null, values);
                // A result of -1 from insert, such as a constraint failure, gives false.
                if (insertId > 0)
                    result = true;
                else
                    result = false;
            }
        }
        catch (Exception ex){
            ex.fillInStackTrace();
        }
        return result;
    }


}
