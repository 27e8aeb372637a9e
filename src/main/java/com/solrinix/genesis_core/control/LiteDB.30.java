package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.PROMO_COMBO_HDR;
import com.solrinix.genesis_core.model.PROMO_COMBO_PRICE;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the SysComboHdr and SysComboPrices tables. Every public method opens the
 * database on demand, catches all exceptions, and reports failure only through its return value:
 * false, an empty list, or nothing.
 */
public class LiteDB {

    /**
     * Opened on first use by each method when it is null or closed, so callers never need to open
     * it first.
     */
    private SQLiteDatabase database;

    //region SysComboHdr

    public boolean clearPROMO_COMBO_HDR() {
        boolean blnRet = false;
        int rowsDeleted = 0;
        try {
            //db open/create
            if ((database == null) || (!database.isOpen()))
                open();

            rowsDeleted = database.delete("SysComboHdr", null, null);

            if (rowsDeleted > 0)
                blnRet = true;
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return blnRet;
    }

    /**
     * Returns true when a header row with the same company, branch and combo number already
     * exists. A null obj or any exception gives false.
     */
    public boolean checkPROMO_COMBO_HDR(PROMO_COMBO_HDR obj) {
        boolean blnRet = false;
        try {
            //db open/create
            if ((database == null) || (!database.isOpen()))
                open();

            if (obj != null) {
                // The key is _co, _branch and COLUMN_COMBONO together. A combo number that is
                // repeated for another branch counts as a different header.
                String strSelection = "_co=? AND _branch=? AND COLUMN_COMBONO=? ";
                // String.valueOf turns a null field into the text "null". That matches only a
                // stored literal "null", never an SQL NULL, so a header with a null key part is
                // never reported as existing.
                String[] selectionArgs = {String.valueOf(obj.CO), String.valueOf(obj.BRANCH),
                        String.valueOf(obj.COMBONO)};
                Cursor cursor = database.query("SysComboHdr",
                        allComboHDR, strSelection, selectionArgs, null, null, null);
                if (cursor.getCount() > 0)
                    blnRet = true;

                // close cursor
                cursor.close();
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return blnRet;
    }

    /**
     * Inserts one header row without checking for an existing one. Call checkPROMO_COMBO_HDR first
     * if duplicates matter.
     */
    public boolean createPROMO_COMBO_HDR(PROMO_COMBO_HDR obj) {
        boolean blnRet = false;
        try {
            //db open/create
            if ((database == null) || (!database.isOpen()))
                open();

            if (obj != null) {
                ContentValues values = new ContentValues();
                values.put("COLUMN_COMBONO", obj.COMBONO);
                values.put("_co", obj.CO);
                values.put("_branch", obj.BRANCH);
                values.put("COLUMN_DESCRIPTION", obj.DESCRIPTION);
                values.put("_STATUS", obj.STATUS);
                values.put("COLUMN_FROMDATE", obj.FROMDATE);
                values.put("COLUMN_TODATE", obj.TODATE);
                values.put("_SELLEXCL", obj.SELLEXCL);
                values.put("_SELLINCL", obj.SELLINCL);
                values.put("_COSTEXCL", obj.COSTEXCL);
                values.put("_COSTINCL", obj.COSTINCL);
                values.put("COLUMN_DEFSELLEXCL", obj.DEFSELLEXCL);
                values.put("COLUMN_DEFSELLINCL", obj.DEFSELLINCL);
                values.put("COLUMN_MAXCUST", obj.MAXCUST);
                values.put("_DTODATE", obj.DTODATE);
                values.put("_DTOTIME", obj.DTOTIME);
                values.put("_DTOUSER", obj.DTOUSER);
                values.put("_DTOMACID", obj.DTOMACID);

                // insert returns -1 when the row is rejected, so only a positive row id counts as
                // success.
                long insertId = database.insert("SysComboHdr", null, values);
                if (insertId > 0) {
                    blnRet = true;
                }
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return blnRet;
    }

    /**
     * Bulk insert inside a single transaction, so the rows are written in one commit instead of
     * one commit per row. A null list or a null element throws here and leaves the loop early.
     * Return values from insert are not checked, so a rejected row is not reported.
     */
    public void createPROMO_COMBO_HDR(List<PROMO_COMBO_HDR> lst) {
        try {
            //db open/create
            if ((database == null) || (!database.isOpen()))
                open();

            database.beginTransaction();
            for (PROMO_COMBO_HDR obj : lst) {
                ContentValues values = new ContentValues();
                values.put("COLUMN_COMBONO", obj.COMBONO);
                values.put("_co", obj.CO);
                values.put("_branch", obj.BRANCH);
                values.put("COLUMN_DESCRIPTION", obj.DESCRIPTION);
                values.put("_STATUS", obj.STATUS);
                values.put("COLUMN_FROMDATE", obj.FROMDATE);
                values.put("COLUMN_TODATE", obj.TODATE);
                values.put("_SELLEXCL", obj.SELLEXCL);
                values.put("_SELLINCL", obj.SELLINCL);
                values.put("_COSTEXCL", obj.COSTEXCL);
                values.put("_COSTINCL", obj.COSTINCL);
                values.put("COLUMN_DEFSELLEXCL", obj.DEFSELLEXCL);
                values.put("COLUMN_DEFSELLINCL", obj.DEFSELLINCL);
                values.put("COLUMN_MAXCUST", obj.MAXCUST);
                values.put("_DTODATE", obj.DTODATE);
                values.put("_DTOTIME", obj.DTOTIME);
                values.put("_DTOUSER", obj.DTOUSER);
                values.put("_DTOMACID", obj.DTOMACID);

                database.insert("SysComboHdr", null, values);
            }

            database.setTransactionSuccessful();
            database.endTransaction();

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * Maps the current cursor row to a header object. The cursor's projection must contain every
     * column read here, because getColumnIndex returns -1 for a column that is absent.
     */
    private PROMO_COMBO_HDR cursorToPROMO_COMBO_HDR(Cursor cursor) {
        PROMO_COMBO_HDR obj = new PROMO_COMBO_HDR();
        obj.RECID = cursor.getInt(cursor.getColumnIndex("_recid"));
        obj.COMBONO = cursor.getString(cursor.getColumnIndex("COLUMN_COMBONO"));
        // MAXCUST is read as an int, so a fractional stored value is truncated.
        obj.MAXCUST = cursor.getInt(cursor.getColumnIndex("COLUMN_MAXCUST"));
        obj.CO = cursor.getString(cursor.getColumnIndex("_co"));
        obj.BRANCH = cursor.getString(cursor.getColumnIndex("_branch"));
        obj.STATUS = cursor.getString(cursor.getColumnIndex("_STATUS"));
        obj.DESCRIPTION = cursor.getString(cursor.getColumnIndex("COLUMN_DESCRIPTION"));
        obj.FROMDATE = cursor.getString(cursor.getColumnIndex("COLUMN_FROMDATE"));
        obj.TODATE = cursor.getString(cursor.getColumnIndex("COLUMN_TODATE"));

        // Money columns are read with getFloat, which keeps only about 7 significant digits.
        // Compare with a tolerance, not with ==.
        obj.SELLEXCL = cursor.getFloat(cursor.getColumnIndex("_SELLEXCL"));
        obj.SELLINCL = cursor.getFloat(cursor.getColumnIndex("_SELLINCL"));
        obj.COSTEXCL = cursor.getFloat(cursor.getColumnIndex("_COSTEXCL"));
        obj.COSTINCL = cursor.getFloat(cursor.getColumnIndex("_COSTINCL"));
        obj.DEFSELLEXCL = cursor.getFloat(cursor.getColumnIndex("COLUMN_DEFSELLEXCL"));
        obj.DEFSELLINCL = cursor.getFloat(cursor.getColumnIndex("COLUMN_DEFSELLINCL"));

        obj.DTODATE = cursor.getString(cursor.getColumnIndex("_DTODATE"));
        obj.DTOTIME = cursor.getString(cursor.getColumnIndex("_DTOTIME"));
        obj.DTOUSER = cursor.getString(cursor.getColumnIndex("_DTOUSER"));
        obj.DTOMACID = cursor.getString(cursor.getColumnIndex("_DTOMACID"));
        return obj;
    }

    /**
     * Returns every header row in the order SQLite returns them, which is unspecified because no
     * ORDER BY is given.
     */
    public List<PROMO_COMBO_HDR> getPROMO_COMBO_HDR() {
        List<PROMO_COMBO_HDR> lst = new ArrayList<PROMO_COMBO_HDR>();
        try {
            //db open/create
            if ((database == null) || (!database.isOpen()))
                open();

            Cursor cursor = database.query("SysComboHdr",
                    allComboHDR, null, null, null, null, null);

            // On an empty result moveToFirst fails, isAfterLast is already true, the loop is
            // skipped, and an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                PROMO_COMBO_HDR obj = cursorToPROMO_COMBO_HDR(cursor);
                lst.add(obj);
                cursor.moveToNext();
            }

            // Make sure to close the cursor
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return lst;
    }
    //endregion

    //region SysComboPrices

    public boolean clearPROMO_COMBO_PRICE() {
        boolean blnRet = false;
        int rowsDeleted = 0;
        try {
            //db open/create
            if ((database == null) || (!database.isOpen()))
                open();

            rowsDeleted = database.delete("SysComboPrices", null, null);

            if (rowsDeleted > 0)
                blnRet = true;
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return blnRet;
    }

    /**
     * A price line is identified by variant code, stock code, link code and combo number together.
     * Company and branch are not part of this key, unlike the header key.
     */
    public boolean checkPROMO_COMBO_PRICE(PROMO_COMBO_PRICE obj) {
        boolean blnRet = false;
        try {
            //db open/create
            if ((database == null) || (!database.isOpen()))
                open();

            if (obj != null) {
                String strSelection = "(_VARIANTCODE=?) AND (_STOCKCODE=? AND _LINKCODE=?) AND COLUMN_COMBONO=? ";
                String[] selectionArgs = {String.valueOf(obj.VARIANTCODE), String.valueOf(obj.STOCKCODE),
                        String.valueOf(obj.LINKCODE), String.valueOf(obj.COMBONO)};

                Cursor cursor = database.query("SysComboPrices",
                        allCombos, strSelection, selectionArgs, null, null, null);
                if (cursor.getCount() > 0)
                    blnRet = true;

                // close cursor
                cursor.close();
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return blnRet;
    }

    /**
     * Inserts one price line with no duplicate check. updatePROMO_COMBO_PRICE is the
     * insert-or-update path.
     */
    public boolean createPROMO_COMBO_PRICE(PROMO_COMBO_PRICE obj) {
        boolean blnRet = false;
        try {
            //db open/create
            if ((database == null) || (!database.isOpen()))
                open();

            if (obj != null) {
                ContentValues values = new ContentValues();
                values.put("_VARIANTCODE", obj.VARIANTCODE);
                values.put("COLUMN_COMBONO", obj.COMBONO);
                values.put("_STATUS", obj.STATUS);
                values.put("_co", obj.CO);
                values.put("_branch", obj.BRANCH);
                values.put("_STOCKCODE", obj.STOCKCODE);
                values.put("_LINKCODE", obj.LINKCODE);
                values.put("COLUMN_DESCRIPTION", obj.DESCRIPTION);
                values.put("_QUANTITY", obj.QUANTITY);
                values.put("COLUMN_GRIDQTY", obj.GRIDQTY);
                values.put("_SELLEXCL", obj.SELLEXCL);
                values.put("_SELLINCL", obj.SELLINCL);
                values.put("_COSTEXCL", obj.COSTEXCL);
                values.put("_COSTINCL", obj.COSTINCL);
                values.put("COLUMN_TOTCOSTEXCL", obj.TOTCOSTEXCL);
                values.put("COLUMN_TOTCOSTINCL", obj.TOTCOSTINCL);
                values.put("_TOTALEXCL", obj.TOTALEXCL);
                values.put("_TOTALINCL", obj.TOTALINCL);
                values.put("COLUMN_DEFSELLEXCL", obj.DEFSELLEXCL);
                values.put("COLUMN_DEFSELLINCL", obj.DEFSELLINCL);
                values.put("COLUMN_PERCOFTOTAL", obj.PERCOFTOTAL);
                values.put("_DTODATE", obj.DTODATE);
                values.put("_DTOTIME", obj.DTOTIME);
                values.put("_DTOUSER", obj.DTOUSER);
                values.put("_DTOMACID", obj.DTOMACID);

                long insertId = database.insert("SysComboPrices", null, values);
                if (insertId > 0) {
                    blnRet = true;
                }
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return blnRet;
    }

    /**
     * Bulk insert in one transaction. Each row has its own try, so a row that throws is skipped
     * and the remaining rows are still committed. A null list throws before the loop, and no rows
     * are written.
     */
    public void createPROMO_COMBO_PRICE(List<PROMO_COMBO_PRICE> lst) {
        try {
            //db open/create
            if ((database == null) || (!database.isOpen()))
                open();

            database.beginTransaction();

            for (PROMO_COMBO_PRICE obj : lst) {
                try {
                    ContentValues values = new ContentValues();
                    values.put("_VARIANTCODE", obj.VARIANTCODE);
                    values.put("COLUMN_COMBONO", obj.COMBONO);
                    values.put("_STATUS", obj.STATUS);
                    values.put("_co", obj.CO);
                    values.put("_branch", obj.BRANCH);
                    values.put("_STOCKCODE", obj.STOCKCODE);
                    values.put("_LINKCODE", obj.LINKCODE);
                    values.put("COLUMN_DESCRIPTION", obj.DESCRIPTION);
                    values.put("_QUANTITY", obj.QUANTITY);
                    values.put("COLUMN_GRIDQTY", obj.GRIDQTY);
                    values.put("_SELLEXCL", obj.SELLEXCL);
                    values.put("_SELLINCL", obj.SELLINCL);
                    values.put("_COSTEXCL", obj.COSTEXCL);
                    values.put("_COSTINCL", obj.COSTINCL);
                    values.put("COLUMN_TOTCOSTEXCL", obj.TOTCOSTEXCL);
                    values.put("COLUMN_TOTCOSTINCL", obj.TOTCOSTINCL);
                    values.put("_TOTALEXCL", obj.TOTALEXCL);
                    values.put("_TOTALINCL", obj.TOTALINCL);
                    values.put("COLUMN_DEFSELLEXCL", obj.DEFSELLEXCL);
                    values.put("COLUMN_DEFSELLINCL", obj.DEFSELLINCL);
                    values.put("COLUMN_PERCOFTOTAL", obj.PERCOFTOTAL);
                    values.put("_DTODATE", obj.DTODATE);
                    values.put("_DTOTIME", obj.DTOTIME);
                    values.put("_DTOUSER", obj.DTOUSER);
                    values.put("_DTOMACID", obj.DTOMACID);

                    database.insert("SysComboPrices", null, values);
                } catch (Exception ex) {
                    ex.fillInStackTrace();
                }
            }

            database.setTransactionSuccessful();
            database.endTransaction();

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * Insert-or-update. If a row with the same four-part key exists, it is overwritten; otherwise
     * the object is inserted. A null obj returns false.
     */
    public boolean updatePROMO_COMBO_PRICE(PROMO_COMBO_PRICE obj) {
        boolean blnRet = false;
        try {
            //db open/create
            if ((database == null) || (!database.isOpen()))
                open();

            if (obj != null) {
                // This existence check and the update below use the same key. If the two
                // selections diverge, an existing row could be inserted a second time instead of
                // updated.
                if (checkPROMO_COMBO_PRICE(obj)) {
                    ContentValues values = new ContentValues();
                    values.put("_VARIANTCODE", obj.VARIANTCODE);
                    values.put("COLUMN_COMBONO", obj.COMBONO);
                    values.put("_co", obj.CO);
                    values.put("_STATUS", obj.STATUS);
                    values.put("_branch", obj.BRANCH);
                    values.put("_STOCKCODE", obj.STOCKCODE);
                    values.put("_LINKCODE", obj.LINKCODE);
                    values.put("COLUMN_DESCRIPTION", obj.DESCRIPTION);
                    values.put("_QUANTITY", obj.QUANTITY);
                    values.put("COLUMN_GRIDQTY", obj.GRIDQTY);
                    values.put("_SELLEXCL", obj.SELLEXCL);
                    values.put("_SELLINCL", obj.SELLINCL);
                    values.put("_COSTEXCL", obj.COSTEXCL);
                    values.put("_COSTINCL", obj.COSTINCL);
                    values.put("COLUMN_TOTCOSTEXCL", obj.TOTCOSTEXCL);
                    values.put("COLUMN_TOTCOSTINCL", obj.TOTCOSTINCL);
                    values.put("_TOTALEXCL", obj.TOTALEXCL);
                    values.put("_TOTALINCL", obj.TOTALINCL);
                    values.put("COLUMN_DEFSELLEXCL", obj.DEFSELLEXCL);
                    values.put("COLUMN_DEFSELLINCL", obj.DEFSELLINCL);
                    values.put("COLUMN_PERCOFTOTAL", obj.PERCOFTOTAL);
                    values.put("_DTODATE", obj.DTODATE);
                    values.put("_DTOTIME", obj.DTOTIME);
                    values.put("_DTOUSER", obj.DTOUSER);
                    values.put("_DTOMACID", obj.DTOMACID);

                    String strSelection = "_VARIANTCODE=? AND _STOCKCODE=? AND _LINKCODE=? AND COLUMN_COMBONO=? ";
                    String[] selectionArgs = {String.valueOf(obj.VARIANTCODE), String.valueOf(obj.STOCKCODE),
                            String.valueOf(obj.LINKCODE), String.valueOf(obj.COMBONO)};

                    // update returns the number of rows changed, not a row id. More than one row
                    // changes if several rows share the key. Any count above zero counts as
                    // success.
                    long rowId = database.update("SysComboPrices", values, strSelection, selectionArgs);
                    if (rowId > 0) {
                        blnRet = true;
                    }
                } else {
                    // The result of the insert becomes the result of this call, so false here
                    // means the insert was rejected.
                    blnRet = createPROMO_COMBO_PRICE(obj);
                }
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return blnRet;
    }

    /**
     * Maps the current cursor row to a price object. Every column named here must be in the
     * query's projection, or getColumnIndex gives -1.
     */
    private PROMO_COMBO_PRICE cursorToPROMO_COMBO_PRICE(Cursor cursor) {
        PROMO_COMBO_PRICE obj = new PROMO_COMBO_PRICE();
        obj.RECID = cursor.getInt(cursor.getColumnIndex("_recid"));
        obj.VARIANTCODE = cursor.getString(cursor.getColumnIndex("_VARIANTCODE"));
        obj.COMBONO = cursor.getString(cursor.getColumnIndex("COLUMN_COMBONO"));
        obj.CO = cursor.getString(cursor.getColumnIndex("_co"));
        obj.STATUS = cursor.getString(cursor.getColumnIndex("_STATUS"));
        obj.BRANCH = cursor.getString(cursor.getColumnIndex("_branch"));
        obj.STOCKCODE = cursor.getString(cursor.getColumnIndex("_STOCKCODE"));
        obj.LINKCODE = cursor.getString(cursor.getColumnIndex("_LINKCODE"));
        obj.DESCRIPTION = cursor.getString(cursor.getColumnIndex("COLUMN_DESCRIPTION"));
        // Quantities are read as float, so a fractional quantity survives the read.
        obj.QUANTITY = cursor.getFloat(cursor.getColumnIndex("_QUANTITY"));
        obj.GRIDQTY = cursor.getFloat(cursor.getColumnIndex("COLUMN_GRIDQTY"));

        obj.SELLEXCL = cursor.getFloat(cursor.getColumnIndex("_SELLEXCL"));
        obj.SELLINCL = cursor.getFloat(cursor.getColumnIndex("_SELLINCL"));
        obj.COSTEXCL = cursor.getFloat(cursor.getColumnIndex("_COSTEXCL"));
        obj.COSTINCL = cursor.getFloat(cursor.getColumnIndex("_COSTINCL"));
        obj.TOTCOSTEXCL = cursor.getFloat(cursor.getColumnIndex("COLUMN_TOTCOSTEXCL"));
        obj.TOTCOSTINCL = cursor.getFloat(cursor.getColumnIndex("COLUMN_TOTCOSTINCL"));
        obj.TOTALEXCL = cursor.getFloat(cursor.getColumnIndex("_TOTALEXCL"));
        obj.TOTALINCL = cursor.getFloat(cursor.getColumnIndex("_TOTALINCL"));
        obj.DEFSELLEXCL = cursor.getFloat(cursor.getColumnIndex("COLUMN_DEFSELLEXCL"));
        obj.DEFSELLINCL = cursor.getFloat(cursor.getColumnIndex("COLUMN_DEFSELLINCL"));
        obj.PERCOFTOTAL = cursor.getFloat(cursor.getColumnIndex("COLUMN_PERCOFTOTAL"));

        obj.DTODATE = cursor.getString(cursor.getColumnIndex("_DTODATE"));
        obj.DTOTIME = cursor.getString(cursor.getColumnIndex("_DTOTIME"));
        obj.DTOUSER = cursor.getString(cursor.getColumnIndex("_DTOUSER"));
        obj.DTOMACID = cursor.getString(cursor.getColumnIndex("_DTOMACID"));
        return obj;
    }

    public List<PROMO_COMBO_PRICE> getPROMO_COMBO_PRICE() {
        List<PROMO_COMBO_PRICE> lst = new ArrayList<PROMO_COMBO_PRICE>();
        try {
            //db open/create
            if ((database == null) || (!database.isOpen()))
                open();

            Cursor cursor = database.query("SysComboPrices",
                    allCombos, null, null, null, null, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                PROMO_COMBO_PRICE obj = cursorToPROMO_COMBO_PRICE(cursor);
                lst.add(obj);
                cursor.moveToNext();
            }

            // Make sure to close the cursor
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return lst;
    }

    /**
     * Matches rows whose description or stock code contains the search text anywhere. For example,
     * "cola" becomes the pattern "%cola%". A null search becomes "%null%". A % or _ typed by the
     * user acts as a wildcard.
     */
    public List<PROMO_COMBO_PRICE> getPROMO_COMBO_PRICE_SEARCH(String search) {
        List<PROMO_COMBO_PRICE> lst = new ArrayList<PROMO_COMBO_PRICE>();
        try {
            //db open/create
            if ((database == null) || (!database.isOpen()))
                open();

            // Without parentheses this is a plain OR of the two columns. Any condition added later
            // with AND binds only to the second LIKE unless it is bracketed.
            String strSelection = "COLUMN_DESCRIPTION LIKE ? OR _STOCKCODE LIKE ? ";
            String pattern = "%" + search + "%";
            String[] selectionArgs = {pattern, pattern};

            Cursor cursor = database.query("SysComboPrices",
                    allCombos, strSelection, selectionArgs, null, null, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                PROMO_COMBO_PRICE obj = cursorToPROMO_COMBO_PRICE(cursor);
                lst.add(obj);
                cursor.moveToNext();
            }

            // Make sure to close the cursor
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return lst;
    }

    /**
     * Returns all price lines for one combo number. A null argument becomes the text "null" and
     * normally matches nothing, which gives an empty list.
     */
    public List<PROMO_COMBO_PRICE> getPROMO_COMBO_PRICE(String strComboNo) {
        List<PROMO_COMBO_PRICE> lst = new ArrayList<PROMO_COMBO_PRICE>();
        try {
            //db open/create
            if ((database == null) || (!database.isOpen()))
                open();

            String strSelection = "COLUMN_COMBONO=?";
            String[] selectionArgs = {String.valueOf(strComboNo)};
            Cursor cursor = database.query("SysComboPrices",
                    allCombos, strSelection, selectionArgs, null, null, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                PROMO_COMBO_PRICE obj = cursorToPROMO_COMBO_PRICE(cursor);
                lst.add(obj);
                cursor.moveToNext();
            }

            // Make sure to close the cursor
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return lst;
    }
    //endregion
}
