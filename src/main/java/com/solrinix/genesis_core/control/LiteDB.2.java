package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.STKGRVHeader;
import java.util.Objects;

/**
 * Data-access wrapper around one SQLiteDatabase taken from db_core. Every public method reopens
 * the connection when it is closed, so callers need not call open() first.
 */
public class LiteDB {

    // Database fields
    private SQLiteDatabase database;
    private db_core dbHelper;

    /**
     * Column projection for the BlueMeter table. Order matters to any reader that fetches cursor
     * columns by index.
     */
    private final String[] allBlueMeterData = { "_recid", "_SESSIONID",
            "_co", "_branch", "_TXTP", "_docno",
            "_AMOUNT", "_TransRef", "_Reprint",
            "COLUMN_Reference", "COLUMN_TaxInvoiceNumber", "COLUMN_ReceiptNumber", "COLUMN_TariffName",
            "COLUMN_AccountNumber", "COLUMN_ReceiptHeading", "COLUMN_DateTime", "COLUMN_MeterNum",
            "COLUMN_Track2Data", "COLUMN_Sgc", "COLUMN_Krn", "COLUMN_Ti",
            "COLUMN_Alg", "COLUMN_Tt", "COLUMN_Token_Number", "COLUMN_Token_Amount", "COLUMN_Token_Tax",
            "COLUMN_Token_Units", "COLUMN_Token_UnitType", "COLUMN_Token_IncludedFreeUnits",
            "COLUMN_Token_ResourceType", "COLUMN_Token_Receipt", "COLUMN_Token_Date",
            "COLUMN_Token_Desc", "COLUMN_Token_Tariff", "COLUMN_Token_TariffName", "COLUMN_Token_ReceiptRef",
            "COLUMN_Token_SortOrder", "COLUMN_Token_TariffBlock1_Amount", "COLUMN_Token_TariffBlock1_Units",
            "COLUMN_Token_TariffBlock1_CostPerUnit", "COLUMN_Token_TariffBlock1_Desc",
            "COLUMN_Token_TariffBlock2_Amount", "COLUMN_Token_TariffBlock2_Units",
            "COLUMN_Token_TariffBlock2_CostPerUnit", "COLUMN_Token_TariffBlock2_Desc",
            "COLUMN_Token_TariffBlock3_Amount", "COLUMN_Token_TariffBlock3_Units",
            "COLUMN_Token_TariffBlock3_CostPerUnit", "COLUMN_Token_TariffBlock3_Desc",
            "COLUMN_BSSTToken_Number", "COLUMN_BSSTToken_Amount", "COLUMN_BSSTToken_Units",
            "COLUMN_BSSTToken_UnitType", "COLUMN_BSSTToken_ResourceType",
            "COLUMN_BSSTToken_Receipt", "COLUMN_BSSTToken_Desc", "COLUMN_BSSTToken_TariffName",
            "COLUMN_BSSTToken_ReceiptRef", "COLUMN_BSSTToken_SortOrder",
            "COLUMN_BSSTToken_TariffBlock1_Amount", "COLUMN_BSSTToken_TariffBlock1_Units",
            "COLUMN_BSSTToken_TariffBlock1_CostPerUnit",
            "COLUMN_BSSTToken_TariffBlock2_Amount", "COLUMN_BSSTToken_TariffBlock2_Units",
            "COLUMN_BSSTToken_TariffBlock2_CostPerUnit",
            "COLUMN_BSSTToken_TariffBlock3_Amount", "COLUMN_BSSTToken_TariffBlock3_Units",
            "COLUMN_BSSTToken_TariffBlock3_CostPerUnit", "COLUMN_Debt_Reason", "COLUMN_Debt_Amount", "COLUMN_Debt_Tax",
            "COLUMN_Debt_Remain", "COLUMN_Debt_Receipt", "COLUMN_Debt_ReceiptNumber", "COLUMN_Debt_AccountNumber",
            "COLUMN_Debt_Tariff_Name", "COLUMN_Debt_Tariff_Desc", "COLUMN_Fixed_Reason", "COLUMN_Fixed_Amount",
            "COLUMN_Fixed_Tax", "COLUMN_Fixed_Receipt", "COLUMN_Fixed_ReceiptNumber", "COLUMN_Fixed_AccountNumber", "COLUMN_Fixed_Tariff_Name",
            "COLUMN_Fixed_Tariff_Desc", "COLUMN_CustomerDetails_Name", "COLUMN_CustomerDetails_Address", "COLUMN_CustomerDetails_StandNumber",
            "COLUMN_CustomerDetails_Area", "COLUMN_Utility", "COLUMN_CustMsg", "COLUMN_VatNo", "COLUMN_TransactionTypeId", "COLUMN_Operator",
            "COLUMN_Processor", "COLUMN_Preformatted_lines", "COLUMN_Notes"};

    /**
     * Column projections for the other tables. Each name must match a column created by db_core or
     * the query fails.
     */
    private final String[] allTransTypes = { "_recid", "_code", "_logo" };
    private final String[] allBlueVOUCHER = { "_recid", "_name", "_value",
            "_manufacture", "_categorycode", "_categorydesc", "_logo" };

    private final String[] allBlueVOUCHER_Type = { "_manufacture", "_categorycode",
            "_categorydesc", "_logo" };

    private final String[] allBluePins = { "_recid", "_co", "_branch",
            "_docno", "_TXTP", "_ExternalMerchant",
            "_TransRef", "_StockID", "_REFERENCE",
            "_ProductName", "_PIN", "_AMOUNT", "_SerialNo", "_Ref",
            "_Date", "_BARCODE", "_Reprint", "_TextHeader",
            "_TextBody", "_TextHelp", "_TextFooter", "_SESSIONID",
            "_manufacture", "_categorycode", "_categorydesc" };

    private final String[] allSysPrintTemplate = { "_recid", "_code",
            "COLUMN_TYPE", "COLUMN_DENSITY", "COLUMN_X", "COLUMN_Y",
            "COLUMN_DESCRIPTION", "COLUMN_IS_SYSTEM", "_TextBody", "_DTO" };

    private final String[] allSYSBRSHARE = { "_recid", "_co", "_branch",
            "COLUMN_SHSTK", "COLUMN_SHCRD", "COLUMN_SHDEB", "COLUMN_SHGLG", "COLUMN_SHPUR", "COLUMN_SHVIP", "_DTO" };

    Context context;

    /**
     * Instantiate a new LiteDB with specified Context passed in.
     *
     * @param context
     *        Context to use to open or create the database
     */
    public LiteDB(Context context) {
        // If db_core cannot be built, dbHelper stays null. open() then leaves database null, and
        // every later call ends up in its catch block.
        try {
            dbHelper = new db_core(context);
            this.context = context;
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    } // END Constructor

    /**
     * Open a write-capable database connection. Any transaction still held by the current
     * thread is ended and the helper is closed before the database is reopened.
     */
    public void open() {
        // Reopening always starts from a fresh helper, so any connection handed out earlier is
        // closed by this step.
        try {
            // End a transaction still held by this thread before closing the helper.
            if (database != null && database.isOpen() && database.isDbLockedByCurrentThread()) {
                // endTransaction() without a prior setTransactionSuccessful() rolls the
                // transaction back. Work this thread had pending inside a transaction is
                // discarded, not committed.
                database.endTransaction();
            }
            if (dbHelper != null)
                dbHelper.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

        // Cleared first so that a failed getWritableDatabase() leaves database null rather than
        // pointing at the closed connection. Callers detect this through the null check.
        database = null;
        try {
            if (dbHelper != null)
                database = Objects.requireNonNull(dbHelper).getWritableDatabase();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    } // END open

    /**
     * Close the database connection.
     */
    public void close() {
        // Closing the helper closes the connection, but the field keeps its reference. Later calls
        // see isOpen() as false and call open() again.
        try {
            dbHelper.close();
        } catch (Exception ex) {
        }
    } // END close

    /**
     * Permanently removes the specified goods received voucher header record from the database.
     *
     * @param mData
     *          The header whose record is removed, matched by its record id.
     */
    public void deleteGRV(STKGRVHeader mData) {

        // The same guard opens every operation: reopen when there is no usable connection, or when
        // this thread holds the lock. The second case ends any transaction this thread left open,
        // as described in open().
        try {
            if (database == null || !database.isOpen())
                open();
            else if (database.isDbLockedByCurrentThread()) {
                open();
            }

            // Deletes by primary key only. Other headers with the same company, branch, type and
            // GRV number are not touched. Zero matching rows is not reported to the caller.
            String where = "_recid=?";
            String[] whereArgs = { String.valueOf(mData.RecID) };

            database.delete("STK_GRV_HEAD", where, whereArgs);
        } catch (Exception ex) {
            // Failures are swallowed, so the caller cannot tell a failed delete from a successful
            // one.
            ex.fillInStackTrace();
        }
    } // End deleteGRV

    /**
     * Checks if a goods received voucher header exists, matched by company, branch,
     * transaction type and GRV number.
     *
     * @param mData
     *          The header to look up.
     * @return True if data exists, False otherwise.
     */
    private boolean checkGRV(STKGRVHeader mData) {
        // Stays false on null input and on any exception. A failed lookup therefore looks the same
        // as "not found" to updateGRV.
        boolean found = false;
        if (mData != null) {

            try {
                if (database == null || !database.isOpen())
                    open();
                else if (database.isDbLockedByCurrentThread()) {
                    open();
                }

                // Existence is decided by the business key (company, branch, type, GRV number),
                // not by _recid. updateGRV uses the same key, and the two must stay in step.
                String where = "_co=? AND _branch=? AND _TXTP=? AND _GRVNO=?";
                // Values are bound as text. SQLite still compares them against numeric columns,
                // because the declared column affinity converts the argument.
                String[] whereArgs = { String.valueOf(mData.CO), String.valueOf(mData.Branch),
                        String.valueOf(mData.TXTP), String.valueOf(mData.GRVno) };

                Cursor cursor = database.query("STK_GRV_HEAD", allGRV, where, whereArgs, null, null, null);
                // Only the count is read. Any number of matching rows, including duplicates,
                // counts as found.
                if (cursor.getCount() > 0) {
                    found = true;
                }
                cursor.close();
            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }
        return found;
    } // End checkGRV

    /*
     * Creates and stores a STKGRVHeader in the database
     *
     * @param mData
     *          Data.
     * @return True if stored and false otherwise.
     */
    private boolean createGRV(STKGRVHeader mData) {

        // Returns false on null input, on a failed insert and on any exception.
        boolean success = false;

        if (mData != null) {

            try {
                if (database == null || !database.isOpen())
                    open();
                else if (database.isDbLockedByCurrentThread()) {
                    open();
                }

                // Every header field is written, and _recid is left out so SQLite assigns it. A
                // put() whose key has no matching column makes insert() fail and return -1.
                ContentValues mContentValues = new ContentValues();
                mContentValues.put("_docno", mData.DocNo);
                mContentValues.put("_GRVNO", mData.GRVno);
                mContentValues.put("_co", mData.CO);
                mContentValues.put("_branch", mData.Branch);
                mContentValues.put("_DOCDate", mData.DOCDate);
                mContentValues.put("_ACCOUNT", mData.Account);
                mContentValues.put("_SUBACCOUNT", mData.SUBAccount);
                mContentValues.put("_TXTP", mData.TXTP);
                mContentValues.put("_DOCTYPE", mData.DOCTYPE);
                mContentValues.put("_DOCREFERENCE", mData.DOCREFERENCE);
                mContentValues.put("_DOCTOTALINCL", mData.DOCTOTALINCL);
                mContentValues.put("_DOCTOTALEXCL", mData.DOCTOTALEXCL);
                mContentValues.put("_DOCTAX", mData.DOCTAX);
                mContentValues.put("_GRVTOTALEXCL", mData.GRVTOTALEXCL);
                mContentValues.put("_GRVTOTALINCL", mData.GRVTOTALINCL);
                mContentValues.put("_GRVTAX", mData.GRVTAX);
                mContentValues.put("_GRVDISCOUNT", mData.GRVDISCOUNT);
                mContentValues.put("_Rate", mData.RATE);
                mContentValues.put("_INVTOTA", mData.INVTOTAL);
                mContentValues.put("_INVTAX", mData.INVTAX);
                mContentValues.put("_GRVTallyExcl", mData.GRVTallyExcl);
                mContentValues.put("_GRVTallyIncl", mData.GRVTallyIncl);
                mContentValues.put("GRVReturnsExcl", mData.GRVReturnsExcl);
                mContentValues.put("COLUMN_GRVReturnsVAT", mData.GRVReturnsVAT);
                mContentValues.put("COLUMN_Tonnage", mData.Tonnage);
                mContentValues.put("COLUMN_TonnageRebExcl", mData.TonnageRebExcl);
                mContentValues.put("COLUMN_TonnageRebIncl", mData.TonnageRebIncl);
                mContentValues.put("COLUMN_InterCO", mData.InterCO);
                mContentValues.put("COLUMN_FreeStockGRV", mData.FreeStockGRV);
                mContentValues.put("_InUse", mData.InUse);
                mContentValues.put("_VERSION", mData.VERSION);
                mContentValues.put("COLUMN_INVDATE", mData.INVDATE);
                mContentValues.put("COLUMN_DUEDATE", mData.DUEDATE);
                mContentValues.put("COLUMN_POSTDATE", mData.POSTDATE);
                mContentValues.put("_SAPDOCNO", mData.SAPDOCNO);
                mContentValues.put("COLUMN_AUTHMACID", mData.AUTHMACID);
                mContentValues.put("COLUMN_AUTHTIME", mData.AUTHTIME);
                mContentValues.put("COLUMN_AUTHDATE", mData.AUTHDATE);
                mContentValues.put("COLUMN_AUTHUSER", mData.AUTHUSER);
                mContentValues.put("COLUMN_CREATEMACID", mData.CREATEMACID);
                mContentValues.put("COLUMN_CREATEUSER", mData.CREATEUSER);
                mContentValues.put("COLUMN_CREATETIME", mData.CREATETIME);
                mContentValues.put("COLUMN_CREATEDATE", mData.CREATEDATE);
                mContentValues.put("COLUMN_GRVSTATUS", mData.GRVSTATUS);
                mContentValues.put("COLUMN_TRUCKREGNO", mData.TRUCKREGNO);
                mContentValues.put("COLUMN_DRIVER", mData.DRIVER);
                mContentValues.put("_WH", mData.WH);
                mContentValues.put("COLUMN_CURRENCY", mData.CURRENCY);
                mContentValues.put("COLUMN_TAXINDICATOR", mData.TAXINDICATOR);
                mContentValues.put("COLUMN_CREDITORPOST", mData.CREDITORPOST);
                mContentValues.put("COLUMN_GRVDATE", mData.GRVDATE);
                mContentValues.put("_ORDERNO", mData.ORDERNO);
                mContentValues.put("_DETAILLINES", mData.DETAILLINES);
                mContentValues.put("_AP", mData.AP);
                mContentValues.put("_STATUS", mData.Status);
                mContentValues.put("_DTO", mData.DTO);
                // insert() returns the new row id, or -1 on failure. Assigned row ids start at 1,
                // so the "> 0" test separates success from failure.
                long res = database.insert("STK_GRV_HEAD", null, mContentValues);
                if (res > 0) {
                    success = true;
                }

            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }
        return success;
    } // End createGRV

    /**
     * Tries to update a data, but if it does not exist, then save it.
     *
     * @param mData
     *          Header data.
     * @return True if stored and false otherwise.
     */
    public boolean updateGRV(STKGRVHeader mData) {

        // Upsert: a matching business key leads to an update, otherwise to an insert. Returns
        // false on null input or any exception.
        boolean result = false;

        if (mData != null) {

            try {

                // checkGRV and createGRV run the same guard again. Once a connection is open and
                // unlocked, they use it as it is.
                if (database == null || !database.isOpen())
                    open();
                else if (database.isDbLockedByCurrentThread()) {
                    open();
                }


                // The check and the write are separate statements with no transaction around them.
                // Two callers saving the same key at once can both reach createGRV.
                if (checkGRV(mData)) {

                    // The column list must match createGRV exactly. Any column left out here keeps
                    // its old value on update.
                    ContentValues mContentValues = new ContentValues();
                    mContentValues.put("_docno", mData.DocNo);
                    mContentValues.put("_GRVNO", mData.GRVno);
                    mContentValues.put("_co", mData.CO);
                    mContentValues.put("_branch", mData.Branch);
                    mContentValues.put("_DOCDate", mData.DOCDate);
                    mContentValues.put("_ACCOUNT", mData.Account);
                    mContentValues.put("_SUBACCOUNT", mData.SUBAccount);
                    mContentValues.put("_TXTP", mData.TXTP);
                    mContentValues.put("_DOCTYPE", mData.DOCTYPE);
                    mContentValues.put("_DOCREFERENCE", mData.DOCREFERENCE);
                    mContentValues.put("_DOCTOTALINCL", mData.DOCTOTALINCL);
                    mContentValues.put("_DOCTOTALEXCL", mData.DOCTOTALEXCL);
                    mContentValues.put("_DOCTAX", mData.DOCTAX);
                    mContentValues.put("_GRVTOTALEXCL", mData.GRVTOTALEXCL);
                    mContentValues.put("_GRVTOTALINCL", mData.GRVTOTALINCL);
                    mContentValues.put("_GRVTAX", mData.GRVTAX);
                    mContentValues.put("_GRVDISCOUNT", mData.GRVDISCOUNT);
                    mContentValues.put("_Rate", mData.RATE);
                    mContentValues.put("_INVTOTA", mData.INVTOTAL);
                    mContentValues.put("_INVTAX", mData.INVTAX);
                    mContentValues.put("_GRVTallyExcl", mData.GRVTallyExcl);
                    mContentValues.put("_GRVTallyIncl", mData.GRVTallyIncl);
                    mContentValues.put("GRVReturnsExcl", mData.GRVReturnsExcl);
                    mContentValues.put("COLUMN_GRVReturnsVAT", mData.GRVReturnsVAT);
                    mContentValues.put("COLUMN_Tonnage", mData.Tonnage);
                    mContentValues.put("COLUMN_TonnageRebExcl", mData.TonnageRebExcl);
                    mContentValues.put("COLUMN_TonnageRebIncl", mData.TonnageRebIncl);
                    mContentValues.put("COLUMN_InterCO", mData.InterCO);
                    mContentValues.put("COLUMN_FreeStockGRV", mData.FreeStockGRV);
                    mContentValues.put("_InUse", mData.InUse);
                    mContentValues.put("_VERSION", mData.VERSION);
                    mContentValues.put("COLUMN_INVDATE", mData.INVDATE);
                    mContentValues.put("COLUMN_DUEDATE", mData.DUEDATE);
                    mContentValues.put("COLUMN_POSTDATE", mData.POSTDATE);
                    mContentValues.put("_SAPDOCNO", mData.SAPDOCNO);
                    mContentValues.put("COLUMN_AUTHMACID", mData.AUTHMACID);
                    mContentValues.put("COLUMN_AUTHTIME", mData.AUTHTIME);
                    mContentValues.put("COLUMN_AUTHDATE", mData.AUTHDATE);
                    mContentValues.put("COLUMN_AUTHUSER", mData.AUTHUSER);
                    mContentValues.put("COLUMN_CREATEMACID", mData.CREATEMACID);
                    mContentValues.put("COLUMN_CREATEUSER", mData.CREATEUSER);
                    mContentValues.put("COLUMN_CREATETIME", mData.CREATETIME);
                    mContentValues.put("COLUMN_CREATEDATE", mData.CREATEDATE);
                    mContentValues.put("COLUMN_GRVSTATUS", mData.GRVSTATUS);
                    mContentValues.put("COLUMN_TRUCKREGNO", mData.TRUCKREGNO);
                    mContentValues.put("COLUMN_DRIVER", mData.DRIVER);
                    mContentValues.put("_WH", mData.WH);
                    mContentValues.put("COLUMN_CURRENCY", mData.CURRENCY);
                    mContentValues.put("COLUMN_TAXINDICATOR", mData.TAXINDICATOR);
                    mContentValues.put("COLUMN_CREDITORPOST", mData.CREDITORPOST);
                    mContentValues.put("COLUMN_GRVDATE", mData.GRVDATE);
                    mContentValues.put("_ORDERNO", mData.ORDERNO);
                    mContentValues.put("_DETAILLINES", mData.DETAILLINES);
                    mContentValues.put("_AP", mData.AP);
                    mContentValues.put("_STATUS", mData.Status);
                    mContentValues.put("_DTO", mData.DTO);
                    // The same four-field key as checkGRV, in the same order as the placeholders
                    // below. For example, company 1, branch 2, type 3 and GRV 45 bind as "1", "2",
                    // "3", "45".
                    String[] whereArgs = { String.valueOf(mData.CO), String.valueOf(mData.Branch),
                            String.valueOf(mData.TXTP), String.valueOf(mData.GRVno) };
                    // update() returns the number of rows changed. If the key matches several
                    // rows, all of them are overwritten with the same values.
                    long res = database.update("STK_GRV_HEAD", mContentValues,
                            "_co=? AND _branch=? AND _TXTP=? AND _GRVNO=?", whereArgs);
                    if (res > 0) {
                    result = true;
                    }
                } else {
                    // Reached when the key was not found, and also when checkGRV hit an exception.
                    // The insert result becomes the method's result.
                    result = createGRV(mData);
                }

            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }
        return result;
    } // End updateGRV

}
