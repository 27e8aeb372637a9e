package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.AppTrigger;
import com.solrinix.genesis_core.model.DOCImports;
import com.solrinix.genesis_core.model.STKBalance;
import com.solrinix.genesis_core.model.STKKitMaster;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LiteDB {

    private SQLiteDatabase database;

    private final String[] allDOCImports = {"_recid", "_co", "_branch", "_TXTP", "_docno", "COLUMN_BaseTxTp",
            "COLUMN_BaseDoc"};

//region --- App Triggers


    public boolean createAppTrigger(List<AppTrigger> appTriggers) {

        try {
            // All rows in one batch get this single timestamp in _DTO, so they can be grouped by
            // insert time.
            Date currentTime = new Date();
            // Reopens lazily. Every public method here repeats this check, so callers need not
            // open the database first.
            if (database == null || !database.isOpen()) {
                open();
            }

            // One transaction for the whole list. Without it SQLite would commit each insert on
            // its own, which is much slower for large lists.
            database.beginTransaction();

            for (AppTrigger rec : appTriggers) {
                // Errors on one record are caught here so the rest of the list is still inserted.
                // SQLiteDatabase.insert also reports failure by returning -1 rather than throwing,
                // and that value is ignored.
                try {

                    ContentValues values = new ContentValues();
                    values.put("_co", rec.CO);
                    values.put("_branch", rec.BRANCH);
                    values.put("COLUMN_TASK", rec.TASK);
                    values.put("COLUMN_TASK_ACTION", rec.TASK_ACTION);
                    values.put("_TXTP", rec.TXTP);
                    values.put("_docno", rec.DOCNO);
                    values.put("_STOCKCODE", rec.STOCKCODE);
                    values.put("_LINKCODE", rec.LINKCODE);
                    values.put("_ACCOUNT", rec.ACCOUNT);
                    values.put("COLUMN_PARAM_1", rec.PARAM_1);
                    values.put("COLUMN_PARAM_2", rec.PARAM_2);
                    values.put("COLUMN_PARAM_3", rec.PARAM_3);
                    values.put("COLUMN_PARAM_4", rec.PARAM_4);
                    values.put("COLUMN_PARAM_5", rec.PARAM_5);
                    values.put("COLUMN_REQ_DATE", rec.REQ_DATE);
                    values.put("COLUMN_REQ_TIME", rec.REQ_TIME);
                    values.put("COLUMN_REQ_USER", rec.REQ_USER);
                    values.put("COLUMN_RES_DATE", rec.RES_DATE);
                    values.put("COLUMN_RES_TIME", rec.RES_TIME);
                    values.put("COLUMN_RES_USER", rec.RES_USER);
                    values.put("COLUMN_RES_MSG", rec.RES_MSG);
                    values.put("_STATUS", rec.STATUS);
                    values.put("_DTO", Utils.dateFullFormat.format(currentTime));

                    database.insert("LOCAL_TRIGGER", null, values);

                } catch (Exception ex1) {
                    ex1.fillInStackTrace();
                }
            }


            // Must come before endTransaction. Otherwise endTransaction rolls back every insert in
            // the batch.
            database.setTransactionSuccessful();
            database.endTransaction();
            // Returns true once the batch commits, even if some rows were not inserted. Returns
            // false only when opening or the transaction itself throws.
            return true;

        } catch (Exception ex) {
            ex.fillInStackTrace();
            return false;
        }
    }

    /**
     * Finds the row by RecID alone and overwrites every other column with the record's values,
     * including _co and _branch. _DTO is reset to now. Returns false for a null record, when no
     * row matches, or on any exception.
     */
    public boolean updateAppTrigger(AppTrigger recToUpdate) {
        boolean result = false;

        if (recToUpdate != null) {
            try {
                Date currentTime = new Date();
                if (database == null || !database.isOpen()) {
                    open();
                }

                ContentValues values = new ContentValues();
                values.put("_co", recToUpdate.CO);
                values.put("_branch", recToUpdate.BRANCH);
                values.put("COLUMN_TASK", recToUpdate.TASK);
                values.put("COLUMN_TASK_ACTION", recToUpdate.TASK_ACTION);
                values.put("_TXTP", recToUpdate.TXTP);
                values.put("_docno", recToUpdate.DOCNO);
                values.put("_STOCKCODE", recToUpdate.STOCKCODE);
                values.put("_LINKCODE", recToUpdate.LINKCODE);
                values.put("_ACCOUNT", recToUpdate.ACCOUNT);
                values.put("COLUMN_PARAM_1", recToUpdate.PARAM_1);
                values.put("COLUMN_PARAM_2", recToUpdate.PARAM_2);
                values.put("COLUMN_PARAM_3", recToUpdate.PARAM_3);
                values.put("COLUMN_PARAM_4", recToUpdate.PARAM_4);
                values.put("COLUMN_PARAM_5", recToUpdate.PARAM_5);
                values.put("COLUMN_REQ_DATE", recToUpdate.REQ_DATE);
                values.put("COLUMN_REQ_TIME", recToUpdate.REQ_TIME);
                values.put("COLUMN_REQ_USER", recToUpdate.REQ_USER);
                values.put("COLUMN_RES_DATE", recToUpdate.RES_DATE);
                values.put("COLUMN_RES_TIME", recToUpdate.RES_TIME);
                values.put("COLUMN_RES_USER", recToUpdate.RES_USER);
                values.put("COLUMN_RES_MSG", recToUpdate.RES_MSG);
                values.put("_STATUS", recToUpdate.STATUS);
                values.put("_DTO", Utils.dateFullFormat.format(currentTime));

                // update returns the number of rows changed, so 0 means no row had this _recid.
                long r = database.update("LOCAL_TRIGGER", values,
                        "_recid='" + recToUpdate.RecID + "'  ", null);
                if (r > 0)
                    result = true;

            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }
        return result;
    }

    /**
     * Reads the row the cursor is on now and does not move the cursor. Column names must match
     * those written by createAppTrigger and listed in allAppTriggers.
     */
    private AppTrigger cursorToAppTrigger(Cursor cursor){
        AppTrigger trigger = new AppTrigger();

        trigger.RecID = Utils.getCursorINT(cursor, "_recid");
        trigger.CO  = Utils.getCursorString(cursor, "_co");
        trigger.BRANCH = Utils.getCursorString(cursor, "_branch");
        trigger.TASK_ACTION = Utils.getCursorString(cursor, "COLUMN_TASK_ACTION");
        trigger.TASK = Utils.getCursorString(cursor, "COLUMN_TASK");
        trigger.TXTP = Utils.getCursorString(cursor, "_TXTP");
        trigger.DOCNO = Utils.getCursorString(cursor, "_docno");
        trigger.STOCKCODE = Utils.getCursorString(cursor, "_STOCKCODE");
        trigger.LINKCODE = Utils.getCursorString(cursor, "_LINKCODE");
        trigger.ACCOUNT = Utils.getCursorString(cursor, "_ACCOUNT");
        trigger.PARAM_1 = Utils.getCursorString(cursor, "COLUMN_PARAM_1");
        trigger.PARAM_2 = Utils.getCursorString(cursor, "COLUMN_PARAM_2");
        trigger.PARAM_3 = Utils.getCursorString(cursor, "COLUMN_PARAM_3");
        trigger.PARAM_4 = Utils.getCursorString(cursor, "COLUMN_PARAM_4");
        trigger.PARAM_5 = Utils.getCursorString(cursor, "COLUMN_PARAM_5");
        trigger.REQ_DATE = Utils.getCursorString(cursor, "COLUMN_REQ_DATE");
        trigger.REQ_TIME = Utils.getCursorString(cursor, "COLUMN_REQ_TIME");
        trigger.REQ_USER = Utils.getCursorString(cursor, "COLUMN_REQ_USER");
        trigger.RES_DATE = Utils.getCursorString(cursor, "COLUMN_RES_DATE");
        trigger.RES_TIME = Utils.getCursorString(cursor, "COLUMN_RES_TIME");
        trigger.RES_USER = Utils.getCursorString(cursor, "COLUMN_RES_USER");
        trigger.RES_MSG = Utils.getCursorString(cursor, "COLUMN_RES_MSG");
        trigger.STATUS = Utils.getCursorString(cursor, "_STATUS");
        trigger.DTO = Utils.getCursorString(cursor, "_DTO");

        return trigger;
    }

    /**
     * Returns every trigger for the company and branch in table order. On an error it returns
     * whatever was read so far, which may be an empty list.
     */
    public List<AppTrigger> getAppTriggers(String co, String branch) {
        List<AppTrigger> triggers = new ArrayList<>();
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            final String where = "_co=? AND _branch=? ";
            // String.valueOf turns a null argument into the text "null", so null matches only rows
            // holding that literal text.
            final String[] whereArgs = {String.valueOf(co), String.valueOf(branch)};
            final String orderBy = null;
            Cursor cursor = this.database.query("LOCAL_TRIGGER",
                    allAppTriggers, where, whereArgs, null, null, orderBy);


            // On an empty result moveToFirst fails and isAfterLast is true, so the loop does not
            // run and the list stays empty.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                AppTrigger trigger = cursorToAppTrigger(cursor);
                triggers.add(trigger);
                cursor.moveToNext();
            }

            cursor.close();

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

        return triggers;
    }

    /**
     * An empty task or status means "any value" for that column. A null task or status throws
     * inside the try, so the method returns an empty list.
     */
    public List<AppTrigger> getAppTriggers(String co, String branch, String task, String status) {
        List<AppTrigger> triggers = new ArrayList<>();
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            String filter = "";
            List<String> whereArgs = new ArrayList<>();
            whereArgs.add(String.valueOf(co));
            whereArgs.add(String.valueOf(branch));
            // Arguments are added in the same order as the placeholders they fill. Reordering
            // these blocks without reordering the filter text would bind values to the wrong
            // columns.
            if (!task.isEmpty()) {
                filter += " AND COLUMN_TASK=? ";
                whereArgs.add(task);
            }
            if (!status.isEmpty()) {
                filter += " AND _STATUS=? ";
                whereArgs.add(status);
            }

            // Example: task "X" with an empty status gives "_co=? AND _branch=?  AND COLUMN_TASK=?
            // " with three bound arguments.
            final String where = "_co=? AND _branch=? " + filter;
            final String orderBy = null;
            Cursor cursor = this.database.query("LOCAL_TRIGGER",
                    allAppTriggers, where, whereArgs.toArray(new String[0]), null, null, orderBy);


            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                AppTrigger trigger = cursorToAppTrigger(cursor);
                triggers.add(trigger);
                cursor.moveToNext();
            }

            cursor.close();

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

        return triggers;
    }
//endregion

//region --- Doc Imports

    public void clearDOCImports() {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            database.delete("DOC_IMPORTS", null, null);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * This method has no try block, so database errors reach the caller, unlike the clear and
     * create methods.
     */
    public void deleteDOCImports(String co, String branch, String txtp, String docno) {
        if (database == null || !database.isOpen()) {
            open();
        }

        final String where = "_co=? AND _branch=? AND _TXTP=? AND _docno=?";
        final String[] whereArgs = {String.valueOf(co), String.valueOf(branch), String.valueOf(txtp),
                String.valueOf(docno)};

        database.delete("DOC_IMPORTS", where, whereArgs);
    }

    /**
     * Inserts one row. Returns true only when insert returns a positive row id. It returns -1 on
     * failure, and a null record leaves the result false.
     */
    public boolean createDOCImport(DOCImports recToCreate) {
        boolean result = false;

        try {

            Date currentTime = new Date();
            if (database == null || !database.isOpen()) {
                open();
            }

            if (recToCreate != null) {

                ContentValues values = new ContentValues();
                values.put("_co", recToCreate.CO);
                values.put("_branch", recToCreate.BRANCH);
                values.put("COLUMN_BaseDoc", recToCreate.BASEDOC);
                values.put("COLUMN_BaseTxTp", recToCreate.BASETXTP);
                values.put("_TXTP", recToCreate.TXTP);
                values.put("_docno", recToCreate.DOCNO);
                values.put("_DTO", Utils.dateFullFormat.format(currentTime));

                final long r = database.insert("DOC_IMPORTS", null, values);
                if (r > 0)
                    result = true;
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

        return result;
    }

    /**
     * Same batch pattern as createAppTrigger: one shared _DTO, per-row errors ignored, and true
     * returned once committed. Opening and beginTransaction are outside any try, so their errors
     * reach the caller.
     */
    public boolean createDOCImports(List<DOCImports> recsToCreate) {

        Date currentTime = new Date();
        if (database == null || !database.isOpen()) {
            open();
        }

        database.beginTransaction();

        for (DOCImports impDR : recsToCreate) {
            try {
                ContentValues values = new ContentValues();
                values.put("_co", impDR.CO);
                values.put("_branch", impDR.BRANCH);
                values.put("COLUMN_BaseDoc", impDR.BASEDOC);
                values.put("COLUMN_BaseTxTp", impDR.BASETXTP);
                values.put("_TXTP", impDR.TXTP);
                values.put("_docno", impDR.DOCNO);
                values.put("_DTO", Utils.dateFullFormat.format(currentTime));

                database.insert("DOC_IMPORTS", null, values);

            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }

        database.setTransactionSuccessful();
        database.endTransaction();
        return true;


    }

    /**
     * Matches on recID only and rewrites all other columns and _DTO. Returns true only if a row
     * was changed.
     */
    public boolean updateDOCImport(DOCImports recToUpdate) {
        boolean result = false;

        if (recToUpdate != null) {
            try {
                Date currentTime = new Date();
                if (database == null || !database.isOpen()) {
                    open();
                }

                ContentValues values = new ContentValues();
                values.put("_co", recToUpdate.CO);
                values.put("_branch", recToUpdate.BRANCH);
                values.put("COLUMN_BaseDoc", recToUpdate.BASEDOC);
                values.put("COLUMN_BaseTxTp", recToUpdate.BASETXTP);
                values.put("_TXTP", recToUpdate.TXTP);
                values.put("_docno", recToUpdate.DOCNO);
                values.put("_DTO", Utils.dateFullFormat.format(currentTime));

                long r = database.update("DOC_IMPORTS", values,
                        "_recid='" + recToUpdate.recID + "'  ", null);
                if (r > 0)
                    result = true;

            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }
        return result;
    }

    /**
     * _DTO is not read here, and allDOCImports does not select it, so a record read back never
     * carries its insert time.
     */
    private DOCImports cursorToDOCImport(Cursor cursor){
        //region *** RecID ***
        DOCImports docImp = new DOCImports();
        docImp.recID = Utils.getCursorINT(cursor, "_recid");

        //region *** CO ***
        docImp.CO = Utils.getCursorString(cursor, "_co");

        //region *** BRANCH ***
        docImp.BRANCH = Utils.getCursorString(cursor, "_branch");

        //region *** BASETXTP ***
        docImp.BASETXTP = Utils.getCursorString(cursor, "COLUMN_BaseTxTp");

        //region *** BASEDOC ***
        docImp.BASEDOC = Utils.getCursorString(cursor, "COLUMN_BaseDoc");

        //region *** TXTP ***
        docImp.TXTP = Utils.getCursorString(cursor, "_TXTP");

        //region *** DOCNO ***
        docImp.DOCNO = Utils.getCursorString(cursor, "_docno");

        return docImp;
    }

    /**
     * Returns all imports for the company and branch. An error yields the rows read so far.
     */
    public List<DOCImports> getDOCImports(String co, String branch){

        List<DOCImports> docImps = new ArrayList<>();
        try {
            if (database == null || !database.isOpen()) {
                open();
            }

            final String where = "_co=? AND _branch=? ";
            final String[] whereArgs = {String.valueOf(co), String.valueOf(branch)};
            final String orderBy = null;
            Cursor cursor = this.database.query("DOC_IMPORTS",
                    allDOCImports, where, whereArgs, null, null, orderBy);


            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                DOCImports docImp = cursorToDOCImport(cursor);
                docImps.add(docImp);
                cursor.moveToNext();
            }

            cursor.close();

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

        return docImps;
    }

    /**
     * All four keys must match exactly; no argument acts as a wildcard.
     */
    public List<DOCImports> getDOCImports(String co, String branch, String txtp, String docno){

        List<DOCImports> docImps = new ArrayList<>();
        try {
            if (database == null || !database.isOpen()) {
                open();
            }

            String filter = " AND _TXTP=? ";
            filter += " AND _docno=? ";

            final String where = "_co=? AND _branch=? " + filter;
            final String[] whereArgs = {String.valueOf(co), String.valueOf(branch), String.valueOf(txtp),
                    String.valueOf(docno)};
            final String orderBy = null;
            Cursor cursor = this.database.query("DOC_IMPORTS",
                    allDOCImports, where, whereArgs, null, null, orderBy);


            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                DOCImports docImp = cursorToDOCImport(cursor);
                docImps.add(docImp);
                cursor.moveToNext();
            }

            cursor.close();

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

        return docImps;
    }
//endregion

//region --- Stock Kits


    public void clearSTKKitMaster() {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            database.delete("my_stock_kits", null, null);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * Like deleteDOCImports, errors here propagate to the caller.
     */
    public void deleteSTKKitMaster(String co, String branch) {
        if (database == null || !database.isOpen()) {
            open();
        }

        final String where = "_co=? AND _branch=?";
        final String[] whereArgs = {String.valueOf(co), String.valueOf(branch)};

        database.delete("my_stock_kits", where, whereArgs);
    }

    /**
     * Returns true only when the single insert yields a positive row id.
     */
    public boolean createSTKKitMaster(STKKitMaster recToCreate) {
        boolean result = false;

        try {

            Date currentTime = new Date();
            if (database == null || !database.isOpen()) {
                open();
            }

            if (recToCreate != null) {

                ContentValues values = new ContentValues();
                values.put("_co", recToCreate.CO);
                values.put("_branch", recToCreate.Branch);
                values.put("_STOCKCODE", recToCreate.StockCode);
                values.put("COLUMN_KITSTOCKCODE", recToCreate.KitStockCode);
                values.put("COLUMN_KITLINKCODE", recToCreate.KitLinkCode);
                values.put("COLUMN_KITQTY", recToCreate.KitQty);
                values.put("COLUMN_KITLINKQTY", recToCreate.KitLinkQty);
                values.put("COLUMN_KITUNITS", recToCreate.KitUnits);
                values.put("COLUMN_KITFIXEDCOST", recToCreate.KitFixedCost);
                values.put("COLUMN_KITWASTE", recToCreate.KitWaste);
                values.put("COLUMN_KITPRODITEM", recToCreate.KitProdItem);
                values.put("_DTO", Utils.dateFullFormat.format(currentTime));

                final long r = database.insert("my_stock_kits", null, values);
                if (r > 0)
                    result = true;
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

        return result;
    }

    /**
     * Batch insert in one transaction; see createAppTrigger for the commit and return rules.
     */
    public boolean createSTKKitMasters(List<STKKitMaster> recsToCreate) {

        Date currentTime = new Date();
        if (database == null || !database.isOpen()) {
            open();
        }
        database.beginTransaction();

        for (STKKitMaster rec : recsToCreate) {
            try {
                ContentValues values = new ContentValues();
                values.put("_co", rec.CO);
                values.put("_branch", rec.Branch);
                values.put("_STOCKCODE", rec.StockCode);
                values.put("COLUMN_KITSTOCKCODE", rec.KitStockCode);
                values.put("COLUMN_KITLINKCODE", rec.KitLinkCode);
                values.put("COLUMN_KITQTY", rec.KitQty);
                values.put("COLUMN_KITLINKQTY", rec.KitLinkQty);
                values.put("COLUMN_KITUNITS", rec.KitUnits);
                values.put("COLUMN_KITFIXEDCOST", rec.KitFixedCost);
                values.put("COLUMN_KITWASTE", rec.KitWaste);
                values.put("COLUMN_KITPRODITEM", rec.KitProdItem);
                values.put("_DTO", Utils.dateFullFormat.format(currentTime));


                database.insert("my_stock_kits", null, values);

            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }

        database.setTransactionSuccessful();
        database.endTransaction();
        return true;


    }

    /**
     * KitQty and KitLinkQty are read as floats and KitUnits as an int. The cost, waste and
     * production-item columns come back as strings.
     */
    private STKKitMaster cursorToSTKKitMaster(Cursor cursor){
        STKKitMaster rec = new STKKitMaster();

        //region *** CO ***
        rec.CO = Utils.getCursorString(cursor, "_co");

        //region *** BRANCH ***
        rec.Branch = Utils.getCursorString(cursor, "_branch");

        //region *** StockCode ***
        rec.StockCode = Utils.getCursorString(cursor, "_STOCKCODE");

        //region *** KitStockCode ***
        rec.KitStockCode = Utils.getCursorString(cursor, "COLUMN_KITSTOCKCODE");

        //region *** KitLinkCode ***
        rec.KitLinkCode = Utils.getCursorString(cursor, "COLUMN_KITLINKCODE");

        //region *** KitQty ***
        rec.KitQty = Utils.getCursorFloat(cursor, "COLUMN_KITQTY");

        //region *** KitLinkQty ***
        rec.KitLinkQty = Utils.getCursorFloat(cursor, "COLUMN_KITLINKQTY");

        //region *** KitUnits ***
        rec.KitUnits = Utils.getCursorINT(cursor, "COLUMN_KITUNITS");

        //region *** KitFixedCost ***
        rec.KitFixedCost = Utils.getCursorString(cursor, "COLUMN_KITFIXEDCOST");

        //region *** KitWaste ***
        rec.KitWaste = Utils.getCursorString(cursor, "COLUMN_KITWASTE");

        //region *** KitProdItem ***
        rec.KitProdItem = Utils.getCursorString(cursor, "COLUMN_KITPRODITEM");

        return rec;
    }

    /**
     * Selects by _STOCKCODE within the company and branch.
     */
    public List<STKKitMaster> getSTKKitMasters(String co, String branch, String stockcode){

        List<STKKitMaster> recs = new ArrayList<>();
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            String filter = " AND _STOCKCODE=? ";

            final String where = "_co=? AND _branch=? " + filter;
            final String[] whereArgs = {String.valueOf(co), String.valueOf(branch), String.valueOf(stockcode)};
            final String orderBy = null;
            Cursor cursor = this.database.query("my_stock_kits",
                    allStockKits, where, whereArgs, null, null, orderBy);


            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                STKKitMaster rec = cursorToSTKKitMaster(cursor);
                recs.add(rec);
                cursor.moveToNext();
            }

            cursor.close();

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

        return recs;
    }

    /**
     * Selects by both COLUMN_KITSTOCKCODE and COLUMN_KITLINKCODE. These are different columns from
     * the _STOCKCODE used by the three-argument overload.
     */
    public List<STKKitMaster> getSTKKitMasters(String co, String branch, String kitstockcode, String kitlinkcode){

        List<STKKitMaster> recs = new ArrayList<>();
        try {
            if (database == null || !database.isOpen()) {
                open();
            }

            String filter = " AND COLUMN_KITSTOCKCODE=? ";
            filter += " AND COLUMN_KITLINKCODE=? ";


            final String where = "_co=? AND _branch=? " + filter;
            final String[] whereArgs = {String.valueOf(co), String.valueOf(branch), String.valueOf(kitstockcode),
                    String.valueOf(kitlinkcode)};
            final String orderBy = null;
            Cursor cursor = this.database.query("my_stock_kits",
                    allStockKits, where, whereArgs, null, null, orderBy);


            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                STKKitMaster rec = cursorToSTKKitMaster(cursor);
                recs.add(rec);
                cursor.moveToNext();
            }

            cursor.close();

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

        return recs;
    }



//endregion

//region --- Stock Balance


    public void clearSTKBalance() {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            database.delete("my_stock_balance", null, null);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * Deletes every balance row for the company and branch. Errors propagate to the caller.
     */
    public void deleteSTKBalance(String co, String branch) {
        if (database == null || !database.isOpen()) {
            open();
        }

        final String where = "_co=? AND _branch=?";
        final String[] whereArgs = {String.valueOf(co), String.valueOf(branch)};

        database.delete("my_stock_balance", where, whereArgs);
    }

    /**
     * Inserts one balance row stamped with the current time. Returns false for a null record, a
     * failed insert or any exception.
     */
    public boolean createSTKBalance(STKBalance recToCreate) {
        boolean result = false;

        try {

            Date currentTime = new Date();
            if (database == null || !database.isOpen()) {
                open();
            }

            if (recToCreate != null) {

                ContentValues values = new ContentValues();
                values.put("_co", recToCreate.CO);
                values.put("_branch", recToCreate.Branch);
                values.put("_STOCKCODE", recToCreate.StockCode);
                values.put("_LINKCODE", recToCreate.LinkCode);
                values.put("_AP", recToCreate.AP);
                values.put("_WH", recToCreate.WH);
                values.put("_ONHAND", recToCreate.OnHand);
                values.put("COLUMN_SALESORDER", recToCreate.SalesOrder);
                values.put("COLUMN_PURORDER", recToCreate.PurOrder);
                values.put("COLUMN_LAYBYE", recToCreate.Laybye);
                values.put("COLUMN_CONSIGNMENT", recToCreate.Consignment);
                values.put("COLUMN_UNPACKED", recToCreate.Unpacked);
                values.put("COLUMN_INTRANSIT", recToCreate.Intransit);
                // This key has no prefix, unlike its neighbours. It must match the table's column
                // name exactly, or the insert fails and returns -1.
                values.put("DAMAGED", recToCreate.Damaged);
                values.put("_DISPATCH", recToCreate.Dispatch);
                values.put("_DTO", Utils.dateFullFormat.format(currentTime));

                final long r = database.insert("my_stock_balance", null, values);
                if (r > 0)
                    result = true;
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

        return result;
    }

//endregion
}
