package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import com.solrinix.genesis_core.model.AppParameter;
import com.solrinix.genesis_core.model.SysAccess;
import com.solrinix.genesis_core.model.SysParameter;
import com.solrinix.genesis_core.model.SysTax;
import com.solrinix.genesis_core.model.SysTender;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the SysTender, SysTAX, SysParam, AppParam and SysAccess tables. Most public
 * methods open the database themselves if it is null or closed. Exceptions are caught and dropped,
 * so on failure a caller gets the default result: null, an empty list or map, false, or 0.
 */
public class LiteDB {

    //region Properties

    private SQLiteDatabase database;

    // Table SysTax
    private final String[] allSysTax = {"_recid", "_code", "_Desc", "_Rate"};

    // Table SysTender
    private final String[] allSysTender = {"_recid", "_co", "_displayseq", "_TENDERTYPE", "_TENDERDESC","_ALLOWSUBTYPES", "_GLACNO", "_SAPGLCODE", "_CodeType", "_TenderForm"};

    // Tables SysParam and AppParam
    private final String[] serverParameters = {"_recid", "_paramNO", "_co", "_branch", "_modcode", "_paramValue"};

    // Access - Table SysAccess
    private final String[] serverAccess = {"_recid", "_accessNO", "_co", "_branch", "_modcode", "_accessOption"};


    //endregion

    //------------------------- SysTender -------------------------//

    //region SysTender

    public void updateSysTender(SysTender tender)
    {
        // An existing row is updated in place and a new one is inserted otherwise, so calling this
        // twice with the same tender never adds a second row.
        try
        {
            if (database == null || !database.isOpen())
                open();
            if (tender != null)
            {
                boolean hasRow = checkSysTender(tender);

                if (hasRow)
                {
                    ContentValues values = new ContentValues();
                    values.put("_co", tender.CO);
                    values.put("_displayseq", tender.DisplaySeq);
                    values.put("_TENDERTYPE", tender.TENDERTYPE);
                    values.put("_TENDERDESC", tender.TENDERDESC);
                    values.put("_ALLOWSUBTYPES", tender.ALLOWSUBTYPES);
                    values.put("_GLACNO", tender.GLACNO);
                    values.put("_SAPGLCODE", tender.SAPGLCODE);
                    values.put("_CodeType", tender.CodeType);
                    values.put("_TenderForm", tender.TenderForm);

                    // RecID is written into the where clause as text rather than bound. Only the
                    // row whose _recid equals it is changed, and _recid itself is not among the
                    // updated values.
                    database.update("SysTender", values, "_recid= " + tender.RecID + " ", null);
                }
                else
                    createSysTender(tender);
            }
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
    }

    /**
     * Reads the current cursor row. The caller must have moved the cursor onto a row before
     * calling this.
     */
    private SysTender cursorToSysTender(Cursor cursor)
    {
        SysTender tender = new SysTender();
        tender.RecID = cursor.getInt(cursor.getColumnIndex("_recid"));
        tender.DisplaySeq = cursor.getInt(cursor.getColumnIndex("_displayseq"));
        tender.CO = cursor.getString(cursor.getColumnIndex("_co"));
        tender.TENDERTYPE = cursor.getString(cursor.getColumnIndex("_TENDERTYPE"));
        tender.TENDERDESC = cursor.getString(cursor.getColumnIndex("_TENDERDESC"));
        tender.ALLOWSUBTYPES = cursor.getString(cursor.getColumnIndex("_ALLOWSUBTYPES"));
        tender.GLACNO = cursor.getString(cursor.getColumnIndex("_GLACNO"));
        tender.SAPGLCODE = cursor.getString(cursor.getColumnIndex("_SAPGLCODE"));
        tender.CodeType = cursor.getString(cursor.getColumnIndex("_CodeType"));
        tender.TenderForm = cursor.getString(cursor.getColumnIndex("_TenderForm"));

        return tender;
    }

    public SysTender getSysTender(String code)
    {
        SysTender tender = null;
        try
        {
            if (database == null || !database.isOpen())
                open();
            // String.valueOf turns a null code into the text "null". A null argument therefore
            // only matches a row whose _TENDERTYPE is literally "null".
            Cursor cursor = database.query("SysTender", allSysTender, "_TENDERTYPE=? ", new String[]{String.valueOf(code)}, null, null, null);

            // Only the first matching row is used
            cursor.moveToFirst();
            // An empty result leaves tender as null, so callers must handle a null return.
            if (!cursor.isAfterLast())
            {
                tender = cursorToSysTender(cursor);
                cursor.moveToNext();
            }

            cursor.close();
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
        return tender;
    }

    /**
     * Returns every tender in the order SQLite yields them, since no ORDER BY is given. An empty
     * table gives an empty list.
     */
    public List<SysTender> getSysTenders()
    {
        List<SysTender> tenders = new ArrayList<>();
        try
        {
            if (database == null || !database.isOpen())
                open();
            Cursor cursor = database.query("SysTender", allSysTender, null, null, null, null, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast())
            {
                SysTender tender = cursorToSysTender(cursor);
                tenders.add(tender);
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
        return tenders;
    }

    //endregion

    //------------------------- SysTax -------------------------//

    //region SysTax

    public void clearSysTax()
    {
        try
        {
            if (database == null || !database.isOpen())
                open();
            // SQLite table names are case-insensitive, so "SysTAX" here and the SysTax naming
            // elsewhere refer to the same table.
            database.delete("SysTAX", null, null);
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
    }

    /**
     * Presence test on _code alone. Any number of matching rows counts as true, and so does a
     * failed query being false.
     */
    public boolean checkSysTax(SysTax tax)
    {
        boolean ret = false;
        try
        {
            if (database == null || !database.isOpen())
                open();
            if (tax != null)
            {
                Cursor cursor = database.query("SysTAX", allSysTax, "_code= ? ", new String[]{String.valueOf(tax.taxCode)}, null, null, null);

                if (cursor.getCount() > 0)
                    ret = true;

                cursor.close();
            }
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
        return ret;
    }

    /**
     * Returns true only when insert gives a positive row id. Insert reports failure as -1.
     */
    public boolean createSysTax(SysTax tax)
    {
        boolean ret = false;
        try
        {
            if (database == null || !database.isOpen())
                open();
            if (tax != null)
            {
                ContentValues values = new ContentValues();
                values.put("_code", tax.taxCode);
                values.put("_Desc", tax.taxDesc);
                values.put("_Rate", tax.taxRate);
                long val = database.insert("SysTAX", null, values);
                // Row ids from SQLite normally start at 1, so a positive value means the row was
                // written.
                if (val > 0)
                    ret = true;
            }
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
        return ret;
    }

    /**
     * Batch insert of taxes inside one transaction, so all the rows are committed together.
     * Existing rows are neither checked nor replaced.
     */
    public void createSysTax(List<SysTax> taxes)
    {
        try
        {
            if (database == null || !database.isOpen())
                open();
            database.beginTransaction();

            for (SysTax tax : taxes)
            {
                ContentValues values = new ContentValues();
                values.put("_code", tax.taxCode);
                values.put("_Desc", tax.taxDesc);
                values.put("_Rate", tax.taxRate);
                database.insert("SysTAX", null, values);
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
    }

    /**
     * Upsert keyed on _code. The update also writes _code back, which leaves it unchanged because
     * the where clause matches that same value.
     */
    public void updateSysTax(SysTax tax)
    {
        try
        {
            if (database == null || !database.isOpen())
                open();
            if (tax != null)
            {
                boolean hasRow = checkSysTax(tax);

                if (hasRow)
                {
                    ContentValues values = new ContentValues();
                    values.put("_code", tax.taxCode);
                    values.put("_Desc", tax.taxDesc);
                    values.put("_Rate", tax.taxRate);

                    database.update("SysTAX", values, "_code= ? ", new String[]{String.valueOf(tax.taxCode)});
                }
                else
                    createSysTax(tax);
            }
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
    }

    private SysTax cursorToSysTax(Cursor cursor)
    {
        SysTax sysTax = new SysTax();
        sysTax.recID = cursor.getInt(cursor.getColumnIndex("_recid"));
        sysTax.taxCode = cursor.getString(cursor.getColumnIndex("_code"));
        sysTax.taxDesc = cursor.getString(cursor.getColumnIndex("_Desc"));
        // _Rate is read as a float. A value stored with more precision comes back rounded to float
        // precision.
        sysTax.taxRate = cursor.getFloat(cursor.getColumnIndex("_Rate"));

        return sysTax;
    }

    /**
     * Returns the first row for taxCode, or null when there is none. A null taxCode is searched as
     * the text "null".
     */
    public SysTax getSysTax(String taxCode)
    {
        SysTax sysTax = null;
        try
        {
            if (database == null || !database.isOpen())
                open();

            Cursor cursor = database.query("SysTAX", allSysTax, "_code=? ", new String[]{String.valueOf(taxCode)}, null, null, null);

            // Only the first matching row is used
            cursor.moveToFirst();
            if (!cursor.isAfterLast())
            {
                sysTax = cursorToSysTax(cursor);
                cursor.moveToNext();
            }

            cursor.close();
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
        return sysTax;
    }

    //endregion

    //------------------------- Parameters -------------------------//

    //region SysParam

    public int clearSysParameter()
    {
        int returnValue = 0;
        try
        {
            if (database == null || !database.isOpen())
                open();
            // delete with a null where clause removes every row and returns how many were removed.
            // The method also returns 0 when an error is caught.
            returnValue = database.delete("SysParam", null, null);
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
        return returnValue;
    }

    /**
     * A parameter is identified by paramNO together with company, branch and module code. The same
     * paramNO can exist once for each company, branch and module combination.
     */
    public boolean checkSysParameter(SysParameter parameter)
    {
        boolean ret = false;
        try
        {
            if (parameter != null)
            {
                if (database == null || !database.isOpen())
                    open();
                // paramNO is concatenated into the SQL while the three text keys are bound. A null
                // text key becomes the string "null" through String.valueOf.
                Cursor cursor = database.query("SysParam", serverParameters, "_paramNO="
                        + parameter.paramNO + " AND _co=? AND _branch=? AND _modcode=? ",
                        new String[]{String.valueOf(parameter.CO), String.valueOf(parameter.Branch), String.valueOf(parameter.MODCODE)},
                        null, null, null);

                if (cursor.getCount() > 0)
                    ret = true;

                cursor.close();
            }
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
        return ret;
    }

    public boolean createSysParameter(SysParameter parameter)
    {
        boolean ret = false;
        try
        {
            if (parameter != null)
            {
                if (database == null || !database.isOpen())
                    open();

                ContentValues values = new ContentValues();
                values.put("_co", parameter.CO);
                values.put("_branch", parameter.Branch);
                values.put("_modcode", parameter.MODCODE);
                values.put("_paramNO", parameter.paramNO);
                values.put("_paramValue", parameter.paramValue);
                long val = database.insert("SysParam", null, values);
                if (val > 0)
                    ret = true;
            }
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
        return ret;
    }

    /**
     * The inner try lets a failing row be skipped while the others still join the same transaction
     * and are committed.
     */
    public void createSysParameter(List<SysParameter> parameters)
    {
        try
        {
            if (database == null || !database.isOpen())
                open();
            database.beginTransaction();

            for (SysParameter param : parameters)
            {
                try
                {
                    ContentValues values = new ContentValues();
                    values.put("_co", param.CO);
                    values.put("_branch", param.Branch);
                    values.put("_modcode", param.MODCODE);
                    values.put("_paramNO", param.paramNO);
                    values.put("_paramValue", param.paramValue);
                    database.insert("SysParam", null, values);
                }
                catch (Exception ex)
                {
                    ex.fillInStackTrace();
                }
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
    }

    /**
     * Upsert on the four-part key. Updating the key columns with their own values keeps the row
     * matching the same key.
     */
    public void updateSysParameter(SysParameter parameter)
    {
        try
        {
            if (database == null || !database.isOpen())
                open();
            if (parameter != null)
            {
                if (database == null || !database.isOpen())
                    open();
                boolean hasRow = checkSysParameter(parameter);

                if (hasRow)
                {
                    ContentValues values = new ContentValues();
                    values.put("_co", parameter.CO);
                    values.put("_branch", parameter.Branch);
                    values.put("_modcode", parameter.MODCODE);
                    values.put("_paramNO", parameter.paramNO);
                    values.put("_paramValue", parameter.paramValue);

                    database.update("SysParam",
                            values,
							"_paramNO=" + parameter.paramNO + " AND _co=? AND _branch=? AND _modcode=?",
							new String[]{String.valueOf(parameter.CO), String.valueOf(parameter.Branch), String.valueOf(parameter.MODCODE)});
                }
                else
                    createSysParameter(parameter);
            }
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
    }

    private SysParameter cursorToSysParameter(Cursor cursor)
    {
        SysParameter sysParameter = new SysParameter();
        sysParameter.recID = cursor.getInt(cursor.getColumnIndex("_recid"));
        sysParameter.paramNO = cursor.getInt(cursor.getColumnIndex("_paramNO"));
        sysParameter.paramValue = cursor.getString(cursor.getColumnIndex("_paramValue"));
        sysParameter.CO = cursor.getString(cursor.getColumnIndex("_co"));
        sysParameter.Branch = cursor.getString(cursor.getColumnIndex("_branch"));
        sysParameter.MODCODE = cursor.getString(cursor.getColumnIndex("_modcode"));

        return sysParameter;
    }

    /**
     * Rows are ordered by _paramNO ascending, so the list comes back sorted by parameter number.
     */
    public List<SysParameter> getSysParameterObj(String modCode, String CO, String Branch)
    {
        List<SysParameter> parameters = new ArrayList<>();
        try
        {
            if (database == null || !database.isOpen())
                open();

            Cursor cursor = database.query("SysParam", serverParameters,
                    "_co=? AND _branch=? AND _modcode=?",
                    new String[]{String.valueOf(CO), String.valueOf(Branch), String.valueOf(modCode)}, null,
                    null, "_paramNO ASC ");

            cursor.moveToFirst();
            while (!cursor.isAfterLast())
            {
                SysParameter sysParameter = cursorToSysParameter(cursor);
                parameters.add(sysParameter);
                cursor.moveToNext();
            }
            cursor.close();

        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
        return parameters;
    }


    /**
     * Builds a lookup table from parameter number to value for one company, branch and module. An
     * empty result gives an empty map.
     */
    public SparseArray<String> getSysParameters(String modCode, String CO, String Branch)
    {
        SparseArray<String> values = new SparseArray<>();
        try
        {
            if (database == null || !database.isOpen())
                open();

            Cursor cursor = database.query("SysParam", serverParameters,
                            "_co=? AND _branch=? AND _modcode=?",
                            new String[]{String.valueOf(CO), String.valueOf(Branch), String.valueOf(modCode)}, null,
                    null, "_paramNO ASC ");

            cursor.moveToFirst();
            while (!cursor.isAfterLast())
            {
                SysParameter sysParameter = cursorToSysParameter(cursor);

                // When two rows share a paramNO, the later row overwrites the earlier one in the
                // map.
                values.put(sysParameter.paramNO, sysParameter.paramValue);

                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
        return values;
    }

    //endregion

    //------------------------- AppParameter -------------------------//

    //region AppParam

    public int clearAppParameter()
    {
        int returnValue = 0;
        try
        {
            if (database == null || !database.isOpen())
                open();
            // Returns the number of rows deleted from AppParam, or 0 on error.
            returnValue = database.delete("AppParam", null, null);
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
        return returnValue;
    }

    /**
     * Same four-part key as SysParam, applied to the AppParam table.
     */
    public boolean checkAppParameter(AppParameter parameter)
    {
        boolean ret = false;
        try
        {
            if (parameter != null)
            {
                if (database == null || !database.isOpen())
                    open();

                Cursor cursor = database.query("AppParam", serverParameters, "_paramNO="
                                + parameter.paramNO + " AND _co=? AND _branch=? AND _modcode=? ",
                                new String[]{String.valueOf(parameter.CO), String.valueOf(parameter.Branch), String.valueOf(parameter.MODCODE)}, null,
                        null, null);

                if (cursor.getCount() > 0)
                    ret = true;

                cursor.close();
            }
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
        return ret;
    }

    public boolean createAppParameter(AppParameter parameter)
    {
        boolean ret = false;
        try
        {
            if (parameter != null)
            {
                if (database == null || !database.isOpen())
                    open();

                ContentValues values = new ContentValues();
                values.put("_co", parameter.CO);
                values.put("_branch", parameter.Branch);
                values.put("_modcode", parameter.MODCODE);
                values.put("_paramNO", parameter.paramNO);
                values.put("_paramValue", parameter.paramValue);
                long val = database.insert("AppParam", null, values);
                if (val > 0)
                    ret = true;
            }
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
        return ret;
    }

    /**
     * The per-row try keeps one bad parameter from dropping the rest of the batch.
     */
    public void createAppParameter(List<AppParameter> parameters)
    {
        try
        {
            if (database == null || !database.isOpen())
                open();
            database.beginTransaction();

            for (AppParameter appParam : parameters)
            {
                try
                {
                    ContentValues values = new ContentValues();
                    values.put("_co", appParam.CO);
                    values.put("_branch", appParam.Branch);
                    values.put("_modcode", appParam.MODCODE);
                    values.put("_paramNO", appParam.paramNO);
                    values.put("_paramValue", appParam.paramValue);
                    database.insert("AppParam", null, values);
                }
                catch (Exception ex)
                {
                    ex.fillInStackTrace();
                }
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
    }

    /**
     * Upsert on paramNO, company, branch and module code against AppParam.
     */
    public void updateAppParameter(AppParameter parameter)
    {
        try
        {
            if (database == null || !database.isOpen())
                open();
            if (parameter != null)
            {
                if (database == null || !database.isOpen())
                    open();
                boolean hasRow = checkAppParameter(parameter);
                if (hasRow)
                {
                    ContentValues values = new ContentValues();
                    values.put("_co", parameter.CO);
                    values.put("_branch", parameter.Branch);
                    values.put("_modcode", parameter.MODCODE);
                    values.put("_paramNO", parameter.paramNO);
                    values.put("_paramValue", parameter.paramValue);

                    database.update("AppParam",
                            values,
							"_paramNO=" + parameter.paramNO + " AND _co=? AND _branch=? AND _modcode=?",
							new String[]{String.valueOf(parameter.CO), String.valueOf(parameter.Branch), String.valueOf(parameter.MODCODE)});
                }
                else
                    createAppParameter(parameter);
            }
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
    }

    private AppParameter cursorToAppParameter(Cursor cursor)
    {
        AppParameter appParameter = new AppParameter();
        appParameter.recID = cursor.getInt(cursor.getColumnIndex("_recid"));
        appParameter.paramNO = cursor.getInt(cursor.getColumnIndex("_paramNO"));
        appParameter.paramValue = cursor.getString(cursor.getColumnIndex("_paramValue"));
        appParameter.CO = cursor.getString(cursor.getColumnIndex("_co"));
        appParameter.Branch = cursor.getString(cursor.getColumnIndex("_branch"));
        appParameter.MODCODE = cursor.getString(cursor.getColumnIndex("_modcode"));

        return appParameter;
    }

    public List<AppParameter> getAppParameterObj(String modCode, String CO, String Branch)
    {
        List<AppParameter> parameters = new ArrayList<>();
        try
        {
            if (database == null || !database.isOpen())
                open();

            Cursor cursor = database.query("AppParam", serverParameters,
                    "_co=? AND _branch=? AND _modcode=?",
                    new String[]{String.valueOf(CO), String.valueOf(Branch), String.valueOf(modCode)}, null,
                    null, "_paramNO ASC ");

            cursor.moveToFirst();
            while (!cursor.isAfterLast())
            {
                AppParameter sysParameter = cursorToAppParameter(cursor);
                parameters.add(sysParameter);
                cursor.moveToNext();
            }
            cursor.close();

        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
        return parameters;
    }


    /**
     * The map is keyed by paramNO. Duplicate numbers keep the value from the last row read.
     */
    public SparseArray<String> getAppParameters(String modCode, String CO, String Branch)
    {
        SparseArray<String> values = new SparseArray<>();
        try
        {
            if (database == null || !database.isOpen())
                open();

            Cursor cursor = database.query("AppParam", serverParameters,
                            "_co=? AND _branch=? AND _modcode=?",
                            new String[]{String.valueOf(CO), String.valueOf(Branch), String.valueOf(modCode)}, null,
                    null, "_paramNO ASC ");

            cursor.moveToFirst();
            while (!cursor.isAfterLast())
            {
                AppParameter param = cursorToAppParameter(cursor);
                values.put(param.paramNO, param.paramValue);
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
        return values;
    }

    //endregion

    //------------------------- SysAccess -------------------------//

    //region SysAccess

    public void clearSysAccess()
    {
        try
        {
            if (database == null || !database.isOpen())
                open();
            database.delete("SysAccess", null, null);
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
    }

    /**
     * An access entry is keyed by AccessNo together with company, branch and module code. AccessNo
     * goes into the SQL as text, while the other three keys are bound.
     */
    public boolean checkSysAccess(SysAccess access)
    {
        boolean ret = false;
        try
        {
            if (access != null)
            {
                if (database == null || !database.isOpen())
                    open();
                Cursor cursor = database.query("SysAccess", serverAccess, "_accessNO="
                                + access.AccessNo + " AND _co=? AND _branch=? AND _modcode=? ",
                                new String[]{String.valueOf(access.CO), String.valueOf(access.Branch), String.valueOf(access.ModCode)}, null,
                        null, null);
                if (cursor.getCount() > 0)
                    ret = true;

                cursor.close();
            }
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }

        return ret;
    }

    /**
     * Returns true only when the insert yields a positive row id.
     */
    public boolean createSysAccess(SysAccess access)
    {
        boolean ret = false;
        try
        {
            if (access != null)
            {
                ContentValues values = new ContentValues();
                values.put("_co", access.CO);
                values.put("_branch", access.Branch);
                values.put("_modcode", access.ModCode);
                values.put("_accessNO", access.AccessNo);
                values.put("_accessOption", access.Option);
                long val = database.insert("SysAccess", null, values);
                if (val > 0)
                    ret = true;
            }
        } catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
        return ret;
    }

    /**
     * Inserts the whole list in one transaction. A failing entry is skipped without stopping the
     * others.
     */
    public void createSysAccess(List<SysAccess> sysAccessList)
    {
        try
        {
            if (database == null || !database.isOpen())
                open();
            database.beginTransaction();

            for (SysAccess acc : sysAccessList)
            {
                try
                {
                    ContentValues values = new ContentValues();
                    values.put("_co", acc.CO);
                    values.put("_branch", acc.Branch);
                    values.put("_modcode", acc.ModCode);
                    values.put("_accessNO", acc.AccessNo);
                    values.put("_accessOption", acc.Option);
                    database.insert("SysAccess", null, values);
                }
                catch (Exception ex)
                {
                    ex.fillInStackTrace();
                }
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
    }

    /**
     * Updates the matching access row, or inserts one when none matches the four-part key.
     */
    public void updateSysAccess(SysAccess access)
    {
        try
        {
            if (database == null || !database.isOpen())
                open();
            if (access != null)
            {
                boolean hasRow = checkSysAccess(access);
                if (hasRow)
                {
                    ContentValues values = new ContentValues();
                    values.put("_co", access.CO);
                    values.put("_branch", access.Branch);
                    values.put("_modcode", access.ModCode);
                    values.put("_accessNO", access.AccessNo);
                    values.put("_accessOption", access.Option);

                    database.update("SysAccess",
                            values,
                            "_accessNO=" + access.AccessNo + " AND _co=? AND _branch=? AND _modcode=?",
                            new String[]{String.valueOf(access.CO), String.valueOf(access.Branch), String.valueOf(access.ModCode)});
                } else
                    createSysAccess(access);
            }
        } catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
    }

    //endregion

}
