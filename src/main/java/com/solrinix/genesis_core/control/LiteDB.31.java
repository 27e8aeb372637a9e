package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.POSVIPRewardDet;
import com.solrinix.genesis_core.model.PROMO_COMBO_PRICE;
import com.solrinix.genesis_core.model.PROMO_CONTRACT_SUPPLIER;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the combo price, contract supplier and VIP reward tables. Every public method
 * opens the database first if it is not already open. Every public method catches its own
 * exceptions, so failures show up only as null, false, 0 or an empty list.
 */
public class LiteDB {

    private SQLiteDatabase database;

   /*SysComboPrices*/
    public PROMO_COMBO_PRICE getPROMO_COMBO_PRICE(String COMBONO, String VARIANTCODE, String STOCKCODE, String LINKCODE) {
        PROMO_COMBO_PRICE comboPrice = null;
        try {
            Cursor cursor;
            if (database == null || !database.isOpen()) {
                open();
            }

            // Without a stock code the combo is matched on its variant instead
            if (STOCKCODE.isEmpty()) {
                cursor = database.query("SysComboPrices",
                        allCombos, "COLUMN_COMBONO=? AND _VARIANTCODE=?",
                        new String[]{COMBONO, VARIANTCODE}, null,
                        null, null);
            } else {
                cursor = database.query("SysComboPrices",
                        allCombos, "COLUMN_COMBONO=? AND _STOCKCODE=? AND _LINKCODE=?",
                        new String[]{COMBONO, STOCKCODE, LINKCODE}, null,
                        null, null);
            }

            // When several rows match, each pass overwrites comboPrice, so the last row the cursor
            // returns wins. If no row matches, or anything throws, the method returns null.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                comboPrice = cursorToPROMO_COMBO_PRICE(cursor);
                cursor.moveToNext();
            }
            // Make sure to close the cursor
            cursor.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return comboPrice;
    }

    /**
     * Same as the stock and link branch of the four-argument lookup. It returns the last matching
     * row, or null.
     */
    public PROMO_COMBO_PRICE getPROMO_COMBO_PRICE(String COMBONO, String STOCKCODE, String LINKCODE) {
        PROMO_COMBO_PRICE comboPrice = null;
        try {
            Cursor cursor;
            if (database == null || !database.isOpen()) {
                open();
            }

            cursor = database.query("SysComboPrices",
                    allCombos, "COLUMN_COMBONO=? AND _STOCKCODE=? AND _LINKCODE=?",
                    new String[]{COMBONO, STOCKCODE, LINKCODE}, null,
                    null, null);


            // With an empty result moveToFirst leaves the cursor after the last row, so the loop
            // does not run and comboPrice stays null.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                comboPrice = cursorToPROMO_COMBO_PRICE(cursor);
                cursor.moveToNext();
            }
            // Make sure to close the cursor
            cursor.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return comboPrice;
    }

    /**
     * Same as the variant branch of the four-argument lookup. It returns the last matching row, or
     * null.
     */
    public PROMO_COMBO_PRICE getPROMO_COMBO_PRICE(String COMBONO, String VARIANTCODE) {
        PROMO_COMBO_PRICE comboPrice = null;
        try {
            Cursor cursor;
            if (database == null || !database.isOpen()) {
                open();
            }

            cursor = database.query("SysComboPrices",
                    allCombos, "COLUMN_COMBONO=? AND _VARIANTCODE=?",
                    new String[]{COMBONO, VARIANTCODE}, null,
                    null, null);


            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                comboPrice = cursorToPROMO_COMBO_PRICE(cursor);
                cursor.moveToNext();
            }
            // Make sure to close the cursor
            cursor.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return comboPrice;
    }

    /**
     * Deletes every contract supplier row. It returns false both on failure and when the table was
     * already empty, so false does not mean an error.
     */
    public boolean clearPROMO_CONTRACT_SUPPLIER() {
        int delete = 0;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }

            delete = database.delete("SysContactSuppliers", null, null);
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return delete > 0;
    }

    /**
     * True only if at least one row matches all four of CPRNO, ACCOUNT, CO and BRANCH. It returns
     * false for a null p or when the query throws.
     */
    public boolean checkPROMO_CONTRACT_SUPPLIER(PROMO_CONTRACT_SUPPLIER p) {
        boolean res = false;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (p != null) {
                if (database == null || !database.isOpen()) {
                    open();
                }

                // The trailing space in the selection is harmless to SQLite. The bind order must
                // stay CPRNO, ACCOUNT, CO, BRANCH to match the placeholders.
                Cursor cursor = database.query("SysContactSuppliers",
                        allTABLE_PROMO_CONTRACT_SUPPLIER, "_CPRNO=? AND _ACCOUNT=? AND _co=? AND _branch=? ",
                        new String[]{p.CPRNO, p.ACCOUNT, p.CO, p.BRANCH}, null,
                        null, null);
                if (cursor.getCount() > 0)
                    res = true;
                cursor.close();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return res;
    }

    /**
     * Inserts one contract supplier row. insert returns -1 on failure, so the row id test is false
     * for both -1 and a null p.
     */
    public boolean createPROMO_CONTRACT_SUPPLIER(PROMO_CONTRACT_SUPPLIER p) {
        long insertId = 0;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (p != null) {
                ContentValues values = new ContentValues();
                values.put("_CPRNO", p.CPRNO);
                values.put("_co", p.CO);
                values.put("_branch", p.BRANCH);
                values.put("_ACCOUNT", p.ACCOUNT);
                values.put("_PRICECODE", p.PRICECODE);
                values.put("COLUMN_COSTPLUS", p.COSTPLUS);
                values.put("COLUMN_COSTPLUSF", p.COSTPLUSF);
                values.put("COLUMN_SELLPLUS", p.SELLPLUS);
                values.put("COLUMN_SELLMINUS", p.SELLMINUS);
                values.put("COLUMN_ALLOWPROMO", p.ALLOWPROMO);
                values.put("COLUMN_EXCLUDEACC", p.EXCLUDEACC);
                values.put("COLUMN_EXCLUDETENDER", p.EXCLUDETENDER);
                values.put("COLUMN_SELLMINUSPROMO", p.SELLMINUSPROMO);
                values.put("COLUMN_SELLPLUSPROMO", p.SELLPLUSPROMO);
                values.put("_DISCOUNT", p.DISCOUNT);
                values.put("COLUMN_FORCEPRICE", p.FORCEPRICE);
                values.put("_PriceRule", p.PriceRule);
                values.put("COLUMN_CPRTYPE", p.CPRTYPE);
                values.put("_DTODATE", p.DTODATE);
                values.put("_DTOTIME", p.DTOTIME);
                values.put("_DTOUSER", p.DTOUSER);
                values.put("_DTOMACID", p.DTOMACID);

                // _recid is not put in values, so the stored row takes whatever id the table
                // assigns.
                insertId = database.insert("SysContactSuppliers", null,
                        values);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return insertId > 0;
    }

    /**
     * The batch form reports nothing back. Use getPROMO_CONTRACT_SUPPLIERS afterwards to see what
     * was stored.
     */
    public void createPROMO_CONTRACT_SUPPLIER(List<PROMO_CONTRACT_SUPPLIER> packs) {


        try {

            if (database == null || !database.isOpen()) {
                open();
            }

            // All rows go in one transaction, so they commit together and the table is written
            // once rather than once per row.
            database.beginTransaction();

            for (PROMO_CONTRACT_SUPPLIER p : packs) {
                // A row that fails is skipped by this inner catch, and the rest of the batch still
                // commits. The caller gets no count of what was dropped.
                try {
                    ContentValues values = new ContentValues();
                    values.put("_CPRNO", p.CPRNO);
                    values.put("_co", p.CO);
                    values.put("_branch", p.BRANCH);
                    values.put("_ACCOUNT", p.ACCOUNT);
                    values.put("_PRICECODE", p.PRICECODE);
                    values.put("COLUMN_COSTPLUS", p.COSTPLUS);
                    values.put("COLUMN_COSTPLUSF", p.COSTPLUSF);
                    values.put("COLUMN_SELLPLUS", p.SELLPLUS);
                    values.put("COLUMN_SELLMINUS", p.SELLMINUS);
                    values.put("COLUMN_ALLOWPROMO", p.ALLOWPROMO);
                    values.put("COLUMN_EXCLUDEACC", p.EXCLUDEACC);
                    values.put("COLUMN_EXCLUDETENDER", p.EXCLUDETENDER);
                    values.put("COLUMN_SELLMINUSPROMO", p.SELLMINUSPROMO);
                    values.put("COLUMN_SELLPLUSPROMO", p.SELLPLUSPROMO);
                    values.put("_DISCOUNT", p.DISCOUNT);
                    values.put("COLUMN_FORCEPRICE", p.FORCEPRICE);
                    values.put("_PriceRule", p.PriceRule);
                    values.put("COLUMN_CPRTYPE", p.CPRTYPE);
                    values.put("_DTODATE", p.DTODATE);
                    values.put("_DTOTIME", p.DTOTIME);
                    values.put("_DTOUSER", p.DTOUSER);
                    values.put("_DTOMACID", p.DTOMACID);

                    database.insert("SysContactSuppliers", null,
                            values);
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
            }


            database.setTransactionSuccessful();
            // endTransaction sits inside the try, so an exception before it leaves the transaction
            // open on this connection.
            database.endTransaction();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Reads by column name, so every column read here must be in allTABLE_PROMO_CONTRACT_SUPPLIER.
     * A name missing from the projection gives index -1 and makes the read throw.
     */
    private PROMO_CONTRACT_SUPPLIER cursorToPROMO_CONTRACT_SUPPLIER(Cursor cursor) {
        PROMO_CONTRACT_SUPPLIER p = new PROMO_CONTRACT_SUPPLIER();

        p.RECID = cursor.getInt(cursor.getColumnIndex("_recid"));
        p.CO = cursor.getString(cursor.getColumnIndex("_co"));
        p.BRANCH = cursor.getString(cursor.getColumnIndex("_branch"));
        p.CPRNO = cursor.getString(cursor.getColumnIndex("_CPRNO"));
        p.ACCOUNT = cursor.getString(cursor.getColumnIndex("_ACCOUNT"));
        p.PRICECODE = cursor.getString(cursor.getColumnIndex("_PRICECODE"));
        // Numeric columns are read as float. A stored value with more precision than a float can
        // hold is rounded on the way out.
        p.COSTPLUS = cursor.getFloat(cursor.getColumnIndex("COLUMN_COSTPLUS"));
        p.COSTPLUSF = cursor.getFloat(cursor.getColumnIndex("COLUMN_COSTPLUSF"));
        p.SELLPLUS = cursor.getFloat(cursor.getColumnIndex("COLUMN_SELLPLUS"));
        p.SELLMINUS = cursor.getFloat(cursor.getColumnIndex("COLUMN_SELLMINUS"));
        p.ALLOWPROMO = cursor.getString(cursor.getColumnIndex("COLUMN_ALLOWPROMO"));
        p.EXCLUDEACC = cursor.getString(cursor.getColumnIndex("COLUMN_EXCLUDEACC"));
        p.EXCLUDETENDER = cursor.getString(cursor.getColumnIndex("COLUMN_EXCLUDETENDER"));
        p.SELLMINUSPROMO = cursor.getString(cursor.getColumnIndex("COLUMN_SELLMINUSPROMO"));
        p.SELLPLUSPROMO = cursor.getString(cursor.getColumnIndex("COLUMN_SELLPLUSPROMO"));
        p.DISCOUNT = cursor.getFloat(cursor.getColumnIndex("_DISCOUNT"));
        p.FORCEPRICE = cursor.getString(cursor.getColumnIndex("COLUMN_FORCEPRICE"));
        p.PriceRule = cursor.getString(cursor.getColumnIndex("_PriceRule"));
        p.CPRTYPE = cursor.getString(cursor.getColumnIndex("COLUMN_CPRTYPE"));
        p.DTODATE = cursor.getString(cursor.getColumnIndex("_DTODATE"));
        p.DTOTIME = cursor.getString(cursor.getColumnIndex("_DTOTIME"));
        p.DTOUSER = cursor.getString(cursor.getColumnIndex("_DTOUSER"));
        p.DTOMACID = cursor.getString(cursor.getColumnIndex("_DTOMACID"));

        return p;
    }

    public List<PROMO_CONTRACT_SUPPLIER> getPROMO_CONTRACT_SUPPLIERS() {
        List<PROMO_CONTRACT_SUPPLIER> packs = new ArrayList<PROMO_CONTRACT_SUPPLIER>();

        try {
            if (database == null || !database.isOpen()) {
                open();
            }

            Cursor cursor = database.query("SysContactSuppliers",
                    allTABLE_PROMO_CONTRACT_SUPPLIER, null, null, null,
                    null, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                PROMO_CONTRACT_SUPPLIER p = cursorToPROMO_CONTRACT_SUPPLIER(cursor);
                packs.add(p);
                cursor.moveToNext();
            }
            // Make sure to close the cursor
            cursor.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return packs;
    }

    /**
     * Exact match on ACCOUNT. It returns an empty list when nothing matches or the query fails.
     */
    public List<PROMO_CONTRACT_SUPPLIER> getPROMO_CONTRACT_SUPPLIERS(String ACCOUNT) {
        List<PROMO_CONTRACT_SUPPLIER> packs = new ArrayList<PROMO_CONTRACT_SUPPLIER>();

        try {
            if (database == null || !database.isOpen()) {
                open();
            }

            Cursor cursor = database.query("SysContactSuppliers",
                    allTABLE_PROMO_CONTRACT_SUPPLIER, "_ACCOUNT=?", new String[]{ACCOUNT},
                    null, null, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                PROMO_CONTRACT_SUPPLIER p = cursorToPROMO_CONTRACT_SUPPLIER(cursor);
                packs.add(p);
                cursor.moveToNext();
            }
            // Make sure to close the cursor
            cursor.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return packs;
    }

    /**
     * The text is wrapped in % wildcards, so it matches ACCOUNT anywhere in the value. An empty
     * search text matches every row whose ACCOUNT is not null. A % or _ typed by the user acts as
     * a wildcard, not as a literal character.
     */
    public List<PROMO_CONTRACT_SUPPLIER> getPROMO_CONTRACT_SUPPLIERS_SEARCH(String searchText) {
        List<PROMO_CONTRACT_SUPPLIER> packs = new ArrayList<PROMO_CONTRACT_SUPPLIER>();

        try {
            if (database == null || !database.isOpen()) {
                open();
            }

            Cursor cursor = database.query("SysContactSuppliers",
                    allTABLE_PROMO_CONTRACT_SUPPLIER, "_ACCOUNT LIKE ?", new String[]{"%" + searchText + "%"},
                    null, null, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                PROMO_CONTRACT_SUPPLIER p = cursorToPROMO_CONTRACT_SUPPLIER(cursor);
                packs.add(p);
                cursor.moveToNext();
            }
            // Make sure to close the cursor
            cursor.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return packs;
    }

    /*==============================POSVIPRewardDet========================================*/
    // Database fields
    private final String[] allVIPRewards = {
            "_recid", "COLUMN_REWARD_CODE","_STOCKCODE" ,"_LINKCODE","_DESCRIPTION1","_FROMQTY","_TOQTY","COLUMN_POINTS"};

    /**
     * Deletes every VIP reward row. False covers both an empty table and a failure.
     */
    public boolean clearVIPRewards() {
        int delete = 0;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }

            delete = database.delete("POSVIPRewardDet", null, null);
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return delete > 0;
    }

    /**
     * Existence test on the reward code, stock code and link code key that updateVIPReward also
     * uses. It is false for a null p or when the query fails.
     */
    public boolean checkVIPReward(POSVIPRewardDet p) {
        boolean res = false;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (p != null) {
                Cursor cursor = database.query("POSVIPRewardDet",
                        allVIPRewards, "COLUMN_REWARD_CODE=? AND _STOCKCODE=? AND _LINKCODE=? ",
                        new String[]{p.RewardCode, p.STOCKCODE, p.LINKCODE}, null,
                        null, null);
                if (cursor.getCount() > 0)
                    res = true;
                cursor.close();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return res;
    }

    /**
     * Inserts one reward row. It is true only when insert returns a positive row id.
     */
    public boolean createVIPReward(POSVIPRewardDet p) {
        long insertId = 0;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (p != null) {
                ContentValues values = new ContentValues();
                values.put("COLUMN_REWARD_CODE", p.RewardCode);
                values.put("_STOCKCODE", p.STOCKCODE);
                values.put("_LINKCODE", p.LINKCODE);
                values.put("_DESCRIPTION1", p.DESCRIPTION1);
                values.put("_FROMQTY", p.FROMQTY);
                values.put("_TOQTY", p.TOQTY);
                values.put("COLUMN_POINTS", p.Points);

                insertId = database.insert("POSVIPRewardDet", null,
                        values);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return insertId > 0;
    }

    /**
     * Same rules as the contract supplier batch: one transaction, failing rows skipped, no result
     * returned.
     */
    public void createVIPReward(List<POSVIPRewardDet> posVIPRewardDets) {

        try {

            if (database == null || !database.isOpen()) {
                open();
            }

            database.beginTransaction();

            // Each element's fields are read inside the inner try, so a null element is skipped
            // like any other failing row.
            for (POSVIPRewardDet p : posVIPRewardDets) {
                try {
                    ContentValues values = new ContentValues();
                    values.put("COLUMN_REWARD_CODE", p.RewardCode);
                    values.put("_STOCKCODE", p.STOCKCODE);
                    values.put("_LINKCODE", p.LINKCODE);
                    values.put("_DESCRIPTION1", p.DESCRIPTION1);
                    values.put("_FROMQTY", p.FROMQTY);
                    values.put("_TOQTY", p.TOQTY);
                    values.put("COLUMN_POINTS", p.Points);

                    database.insert("POSVIPRewardDet", null,
                            values);
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
            }

            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Acts as an upsert keyed on reward code, stock code and link code. An existing row is
     * overwritten; otherwise the call is passed on to createVIPReward.
     */
    public boolean updateVIPReward(POSVIPRewardDet p) {
        long insertId = 0;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (p != null) {
                if (checkVIPReward(p)) {
                    ContentValues values = new ContentValues();
                    values.put("COLUMN_REWARD_CODE", p.RewardCode);
                    values.put("_STOCKCODE", p.STOCKCODE);
                    values.put("_LINKCODE", p.LINKCODE);
                    values.put("_DESCRIPTION1", p.DESCRIPTION1);
                    values.put("_FROMQTY", p.FROMQTY);
                    values.put("_TOQTY", p.TOQTY);
                    values.put("COLUMN_POINTS", p.Points);

                    // update returns the number of rows changed. If the key matches two rows, both
                    // are rewritten and the result is still true.
                    insertId = database.update("POSVIPRewardDet", values, "COLUMN_REWARD_CODE=? AND _STOCKCODE=? AND _LINKCODE=? ", new String[]{p.RewardCode, p.STOCKCODE, p.LINKCODE});
                } else {
                    // This return leaves before the outer return, so the result is the insert
                    // outcome rather than an update count.
                    return createVIPReward(p);
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return insertId > 0;
    }

    /**
     * FROMQTY and TOQTY are read as float and Points as int. A fractional points value stored in
     * the table is truncated here.
     */
    private POSVIPRewardDet cursorToVIPReward(Cursor cursor) {
        POSVIPRewardDet p = new POSVIPRewardDet();

        p.RecID = cursor.getInt(cursor.getColumnIndex("_recid"));
        p.RewardCode = cursor.getString(cursor.getColumnIndex("COLUMN_REWARD_CODE"));
        p.STOCKCODE = cursor.getString(cursor.getColumnIndex("_STOCKCODE"));
        p.LINKCODE = cursor.getString(cursor.getColumnIndex("_LINKCODE"));
        p.DESCRIPTION1 = cursor.getString(cursor.getColumnIndex("_DESCRIPTION1"));
        p.FROMQTY = cursor.getFloat(cursor.getColumnIndex("_FROMQTY"));
        p.TOQTY = cursor.getFloat(cursor.getColumnIndex("_TOQTY"));
        p.Points = cursor.getInt(cursor.getColumnIndex("COLUMN_POINTS"));

        return p;
    }

    public List<POSVIPRewardDet> getVIPRewards() {
        List<POSVIPRewardDet> posVIPRewardDets = new ArrayList<POSVIPRewardDet>();

        try {
            if (database == null || !database.isOpen()) {
                open();
            }

            Cursor cursor = database.query("POSVIPRewardDet",
                    allVIPRewards, null, null, null,
                    null, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                POSVIPRewardDet p = cursorToVIPReward(cursor);
                posVIPRewardDets.add(p);
                cursor.moveToNext();
            }
            // Make sure to close the cursor
            cursor.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return posVIPRewardDets;
    }

    /**
     * Matches the text inside either the description or the stock code. A row matching both
     * appears once. The same text is bound twice because each placeholder needs its own argument.
     */
    public List<POSVIPRewardDet> getVIPRewards_SEARCH(String searchText) {
        List<POSVIPRewardDet> posVIPRewardDets = new ArrayList<POSVIPRewardDet>();

        try {
            if (database == null || !database.isOpen()) {
                open();
            }

            Cursor cursor = database.query("POSVIPRewardDet",
                    allVIPRewards, "_DESCRIPTION1 LIKE ? OR _STOCKCODE LIKE ? ", new String[]{"%" + searchText + "%", "%" + searchText + "%"},
                    null, null, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                POSVIPRewardDet p = cursorToVIPReward(cursor);
                posVIPRewardDets.add(p);
                cursor.moveToNext();
            }
            // Make sure to close the cursor
            cursor.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return posVIPRewardDets;
    }

    /**
     * All reward rows for one reward code, in the order the table returns them.
     */
    public List<POSVIPRewardDet> getVIPRewards(String REWARDCODE) {
        List<POSVIPRewardDet> posVIPRewardDets = new ArrayList<POSVIPRewardDet>();

        try {
            if (database == null || !database.isOpen()) {
                open();
            }

            Cursor cursor = database.query("POSVIPRewardDet",
                    allVIPRewards, "COLUMN_REWARD_CODE=?", new String[]{REWARDCODE},
                    null, null, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                POSVIPRewardDet p = cursorToVIPReward(cursor);
                posVIPRewardDets.add(p);
                cursor.moveToNext();
            }
            // Make sure to close the cursor
            cursor.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return posVIPRewardDets;
    }


    /**
     * Returns the last row matching the full key, or null if none matches or the query fails.
     */
    public POSVIPRewardDet getVIPReward(String REWARDCODE, String STOCKCODE, String LINKCODE) {
        POSVIPRewardDet posVIPRewardDet = null;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }

            Cursor cursor = database.query("POSVIPRewardDet",
                    allVIPRewards, "COLUMN_REWARD_CODE=? AND _STOCKCODE=? AND _LINKCODE=?", new String[]{REWARDCODE, STOCKCODE, LINKCODE},
                    null, null, null);

            cursor.moveToFirst();
            // Duplicate keys are not rejected here. The loop keeps the last one, matching the
            // combo price lookups.
            while (!cursor.isAfterLast()) {
                posVIPRewardDet = cursorToVIPReward(cursor);
                cursor.moveToNext();
            }
            // Make sure to close the cursor
            cursor.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return posVIPRewardDet;
    }
}
