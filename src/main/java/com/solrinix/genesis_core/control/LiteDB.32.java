package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.POSVIPRewardDet;
import com.solrinix.genesis_core.model.SysUser;
import com.solrinix.genesis_core.model.SysUserGroup;

import java.util.ArrayList;
import java.util.List;

public class LiteDB {

    // Database fields


    private SQLiteDatabase database;



    /**
     * Projection for reward queries; the index comments show each column's position in the cursor,
     * which cursorToVIPReward may rely on.
     */
    private final String[] allVIPRewards = {
            /*0 */  "_recid",
            /*1 */  "COLUMN_REWARD_CODE",
            /*2 */  "_STOCKCODE",
            /*3 */  "_LINKCODE",
            /*4 */  "_DESCRIPTION1",
            /*5 */  "_FROMQTY",
            /*6 */  "_TOQTY",
            /*7 */  "COLUMN_POINTS",


    };

    /**
     * Returns every reward row whose stock code and link code both match; the uom argument is
     * compared against _LINKCODE. Both values go through String.valueOf, so a null argument
     * becomes the text "null" and matches only rows holding that literal text. Any exception ends
     * the read and returns whatever rows were collected so far, possibly an empty list.
     */
    public List<POSVIPRewardDet> getVIPRewards(String stockcode, String uom) {


        List<POSVIPRewardDet> vip_rewards = new ArrayList<>();
        try {
            // The connection is opened lazily, so each public method can be called first without a
            // separate setup step.
            if (database == null || !database.isOpen())
                open();
            //Where Args
            String tableName = "POSVIPRewardDet";
            String whereStr = "_STOCKCODE=? AND _LINKCODE=?";
            String[] whereArgs = {String.valueOf(stockcode), String.valueOf(uom)};

            // A null column list would return all columns, but this projection limits the cursor
            // to the eight named ones.
            Cursor cursor = database.query(tableName, allVIPRewards, whereStr, whereArgs, null, null, null);
            // moveToFirst on an empty cursor leaves it after the last row, so the loop body never
            // runs and an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                POSVIPRewardDet vip_reward = cursorToVIPReward(cursor);
                vip_rewards.add(vip_reward);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();

        } catch (Exception e) {
            // Exceptions are caught and not rethrown, so callers only see the partial or empty
            // result.
            e.fillInStackTrace();
        }
        return vip_rewards;
    }

    /**
     * Deletes every SysUser row. True only when at least one row was removed, so clearing an
     * already empty table returns false even though nothing failed.
     */
    public boolean clearUsers() {
        boolean success = false;
        try {
            if (database == null || !database.isOpen())
                open();

            int result = database.delete("SysUser", null, null);
            if (result > 0)
                success = true;
            else
                success = false;
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return success;
    }

    /**
     * True when at least one SysUser row has the same _usercode. A null user returns false. Only
     * the row count is read, so the column list passed to the query does not affect the result.
     */
    public boolean checkUser(SysUser user) {
        boolean exists = false;
        try {
            if (database == null || !database.isOpen())
                open();
            // Skips the query entirely when there is no user, leaving the result false.
            if (user != null) {
                if (database == null || !database.isOpen())
                    open();

                String tableName = "SysUser";
                String whereStr = "_usercode=? ";
                // String.valueOf turns a null USERCODE into the text "null", so the lookup then
                // matches only a row stored with that literal code.
                String[] whereArgs = {String.valueOf(user.USERCODE)};

                Cursor cursor = database.query(tableName, allUSER, whereStr, whereArgs, null, null, null);
                int count = cursor.getCount();
                if (count > 0) {
                    exists = true;
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return exists;
    }

    /**
     * Inserts one user row built from every field of the object and returns true only when insert
     * gives back a row id above zero. A null user returns false without touching the table. No
     * duplicate check is made here; callers that need one go through updateUser.
     */
    public boolean createUser(SysUser user) {
        boolean result = false;
        try {
            if (database == null || !database.isOpen())
                open();
            // A null user leaves the result false and inserts nothing.
            if (user != null) {
                ContentValues values = new ContentValues();

                values.put("_usergroup", user.USERGROUP);
                values.put("_usercode", user.USERCODE);
                values.put("COLUMN_PWD", user.USERPSWD);
                values.put("_name", user.USERNAME);
                values.put("_EMAIL", user.EMAIL);
                values.put("_PHONE", user.PHONE);
                values.put("_STATUS", user.STATUS);
                values.put("_SUPERVISOR", user.SUPERVISOR);
                values.put("COLUMN_UserID", user.USERID);
                values.put("COLUMN_DEFCO", user.DEFCO);
                values.put("COLUMN_DEFBRANCH", user.DEFBRANCH);
                values.put("COLUMN_DEFSALESREP", user.DEFSALESREP);
                values.put("COLUMN_DEFACCOUNT", user.DEFACCOUNT);
                values.put("COLUMN_DEFTILLNO", user.DEFTILLNO);
                values.put("COLUMN_SUPERCARDNO", user.SUPERCARDNO);
                values.put("COLUMN_ProfitCalcCost", user.ProfitCalcCost);
                values.put("COLUMN_AllowViewCost", user.AllowViewCost);
                values.put("COLUMN_AllowViewProfit", user.AllowViewProfit);
                values.put("COLUMN_ALLOWCASH", user.AllowCash);
                values.put("COLUMN_ALLOWCHEQUES", user.AllowCheques);
                values.put("COLUMN_ALLOWCREDITCARDS", user.AllowCreditCards);
                values.put("COLUMN_ALLOWVOUCHERS", user.AllowVouchers);
                values.put("COLUMN_ALLOWTRANSFERS", user.AllowTransfers);
                values.put("COLUMN_ALLOWTENDERTYPE1", user.AllowTenderType1);
                values.put("COLUMN_ALLOWTENDERTYPE2", user.AllowTenderType2);
                values.put("COLUMN_ALLOWTENDERTYPE3", user.AllowTenderType3);
                values.put("COLUMN_ALLOWTENDERTYPE4", user.AllowTenderType4);
                values.put("COLUMN_TENDERTYPE1", user.TenderType1);
                values.put("COLUMN_TENDERTYPE2", user.TenderType2);
                values.put("COLUMN_TENDERTYPE3", user.TenderType3);
                values.put("COLUMN_TENDERTYPE4", user.TenderType4);
                values.put("COLUMN_LIMITCASH", user.LimitCash);
                values.put("COLUMN_LIMITCHEQUES", user.LimitCheques);
                values.put("COLUMN_LIMITCREDITCARDS", user.LimitCreditCards);
                values.put("COLUMN_LIMITVOUCHERS", user.LimitVouchers);
                values.put("COLUMN_LIMITTRANSFERS", user.LimitTransfers);
                values.put("COLUMN_LIMITTENDERTYPE1", user.LimitTenderType1);
                values.put("COLUMN_LIMITTENDERTYPE2", user.LimitTenderType2);
                values.put("COLUMN_LIMITTENDERTYPE3", user.LimitTenderType3);
                values.put("COLUMN_LIMITTENDERTYPE4", user.LimitTenderType4);
                values.put("COLUMN_DEFWH", user.DEFWH);
                values.put("COLUMN_TENDERFORM1", user.TenderForm1);
                values.put("COLUMN_TENDERFORM2", user.TenderForm2);
                values.put("COLUMN_TENDERFORM3", user.TenderForm3);
                values.put("COLUMN_TENDERFORM4", user.TenderForm4);

                values.put("_DTO", user.DTO);

                // insert returns -1 on failure, so the id > 0 test below turns both a rejected row
                // and an exception into false.
                long id = database.insert("SysUser", null, values);
                if (id > 0) result = true;

            }

        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return result;
    }

    /**
     * Inserts the whole list inside one transaction. setTransactionSuccessful is reached only if
     * no insert throws; insert reports a rejected row as -1 rather than throwing, so such rows are
     * skipped while the rest still commit. A null list or a null element throws inside the try,
     * and the exception is swallowed by the catch.
     */
    public void createUser(List<SysUser> users) {
        try {
            if (database == null || !database.isOpen())
                open();
            // The transaction groups all inserts into a single commit instead of one commit per
            // row.
            database.beginTransaction();

            for (SysUser user : users) {
                ContentValues values = new ContentValues();

                values.put("_usergroup", user.USERGROUP);
                values.put("COLUMN_PWD", user.USERPSWD);
                values.put("_usercode", user.USERCODE);
                values.put("_name", user.USERNAME);

                values.put("_EMAIL", user.EMAIL);
                values.put("_PHONE", user.PHONE);
                values.put("_STATUS", user.STATUS);
                values.put("_SUPERVISOR", user.SUPERVISOR);
                values.put("COLUMN_UserID", user.USERID);
                values.put("COLUMN_DEFCO", user.DEFCO);
                values.put("COLUMN_DEFBRANCH", user.DEFBRANCH);
                values.put("COLUMN_DEFSALESREP", user.DEFSALESREP);
                values.put("COLUMN_DEFACCOUNT", user.DEFACCOUNT);
                values.put("COLUMN_DEFTILLNO", user.DEFTILLNO);
                values.put("COLUMN_SUPERCARDNO", user.SUPERCARDNO);
                values.put("COLUMN_ProfitCalcCost", user.ProfitCalcCost);
                values.put("COLUMN_AllowViewCost", user.AllowViewCost);
                values.put("COLUMN_AllowViewProfit", user.AllowViewProfit);
                values.put("COLUMN_ALLOWCASH", user.AllowCash);
                values.put("COLUMN_ALLOWCHEQUES", user.AllowCheques);
                values.put("COLUMN_ALLOWCREDITCARDS", user.AllowCreditCards);
                values.put("COLUMN_ALLOWVOUCHERS", user.AllowVouchers);
                values.put("COLUMN_ALLOWTRANSFERS", user.AllowTransfers);
                values.put("COLUMN_ALLOWTENDERTYPE1", user.AllowTenderType1);
                values.put("COLUMN_ALLOWTENDERTYPE2", user.AllowTenderType2);
                values.put("COLUMN_ALLOWTENDERTYPE3", user.AllowTenderType3);
                values.put("COLUMN_ALLOWTENDERTYPE4", user.AllowTenderType4);
                values.put("COLUMN_TENDERTYPE1", user.TenderType1);
                values.put("COLUMN_TENDERTYPE2", user.TenderType2);
                values.put("COLUMN_TENDERTYPE3", user.TenderType3);
                values.put("COLUMN_TENDERTYPE4", user.TenderType4);
                values.put("COLUMN_LIMITCASH", user.LimitCash);
                values.put("COLUMN_LIMITCHEQUES", user.LimitCheques);
                values.put("COLUMN_LIMITCREDITCARDS", user.LimitCreditCards);
                values.put("COLUMN_LIMITVOUCHERS", user.LimitVouchers);
                values.put("COLUMN_LIMITTRANSFERS", user.LimitTransfers);
                values.put("COLUMN_LIMITTENDERTYPE1", user.LimitTenderType1);
                values.put("COLUMN_LIMITTENDERTYPE2", user.LimitTenderType2);
                values.put("COLUMN_LIMITTENDERTYPE3", user.LimitTenderType3);
                values.put("COLUMN_LIMITTENDERTYPE4", user.LimitTenderType4);
                values.put("COLUMN_DEFWH", user.DEFWH);
                values.put("COLUMN_TENDERFORM1", user.TenderForm1);
                values.put("COLUMN_TENDERFORM2", user.TenderForm2);
                values.put("COLUMN_TENDERFORM3", user.TenderForm3);
                values.put("COLUMN_TENDERFORM4", user.TenderForm4);

                values.put("_DTO", user.DTO);

                database.insert("SysUser", null, values);
            }
            // This must come before endTransaction; ending without it rolls back every insert made
            // in the loop.
            database.setTransactionSuccessful();
            database.endTransaction();

        } catch (Exception e) {
            e.fillInStackTrace();
        }

    }

    // Updates an existing user, or creates it when it is not stored yet.
    public boolean updateUser(SysUser user) {
        boolean result = false;
        try {
            if (database == null || !database.isOpen())
                open();
            // A null user is neither created nor updated.
            if (user != null) {
                // checkUser opens the database itself if needed, so calling it here is valid even
                // after the open above.
                if (!checkUser(user)) {
                    result = createUser(user);
                } else {
                    ContentValues values = new ContentValues();

                    values.put("_usergroup", user.USERGROUP);
                    values.put("COLUMN_PWD", user.USERPSWD);
                    values.put("_usercode", user.USERCODE);
                    values.put("_name", user.USERNAME);

                    values.put("_EMAIL", user.EMAIL);
                    values.put("_PHONE", user.PHONE);
                    values.put("_STATUS", user.STATUS);
                    values.put("_SUPERVISOR", user.SUPERVISOR);
                    values.put("COLUMN_UserID", user.USERID);
                    values.put("COLUMN_DEFCO", user.DEFCO);
                    values.put("COLUMN_DEFBRANCH", user.DEFBRANCH);
                    values.put("COLUMN_DEFSALESREP", user.DEFSALESREP);
                    values.put("COLUMN_DEFACCOUNT", user.DEFACCOUNT);
                    values.put("COLUMN_DEFTILLNO", user.DEFTILLNO);
                    values.put("COLUMN_SUPERCARDNO", user.SUPERCARDNO);
                    values.put("COLUMN_ProfitCalcCost", user.ProfitCalcCost);
                    values.put("COLUMN_AllowViewCost", user.AllowViewCost);
                    values.put("COLUMN_AllowViewProfit", user.AllowViewProfit);
                    values.put("COLUMN_ALLOWCASH", user.AllowCash);
                    values.put("COLUMN_ALLOWCHEQUES", user.AllowCheques);
                    values.put("COLUMN_ALLOWCREDITCARDS", user.AllowCreditCards);
                    values.put("COLUMN_ALLOWVOUCHERS", user.AllowVouchers);
                    values.put("COLUMN_ALLOWTRANSFERS", user.AllowTransfers);
                    values.put("COLUMN_ALLOWTENDERTYPE1", user.AllowTenderType1);
                    values.put("COLUMN_ALLOWTENDERTYPE2", user.AllowTenderType2);
                    values.put("COLUMN_ALLOWTENDERTYPE3", user.AllowTenderType3);
                    values.put("COLUMN_ALLOWTENDERTYPE4", user.AllowTenderType4);
                    values.put("COLUMN_TENDERTYPE1", user.TenderType1);
                    values.put("COLUMN_TENDERTYPE2", user.TenderType2);
                    values.put("COLUMN_TENDERTYPE3", user.TenderType3);
                    values.put("COLUMN_TENDERTYPE4", user.TenderType4);
                    values.put("COLUMN_LIMITCASH", user.LimitCash);
                    values.put("COLUMN_LIMITCHEQUES", user.LimitCheques);
                    values.put("COLUMN_LIMITCREDITCARDS", user.LimitCreditCards);
                    values.put("COLUMN_LIMITVOUCHERS", user.LimitVouchers);
                    values.put("COLUMN_LIMITTRANSFERS", user.LimitTransfers);
                    values.put("COLUMN_LIMITTENDERTYPE1", user.LimitTenderType1);
                    values.put("COLUMN_LIMITTENDERTYPE2", user.LimitTenderType2);
                    values.put("COLUMN_LIMITTENDERTYPE3", user.LimitTenderType3);
                    values.put("COLUMN_LIMITTENDERTYPE4", user.LimitTenderType4);
                    values.put("COLUMN_DEFWH", user.DEFWH);
                    values.put("COLUMN_TENDERFORM1", user.TenderForm1);
                    values.put("COLUMN_TENDERFORM2", user.TenderForm2);
                    values.put("COLUMN_TENDERFORM3", user.TenderForm3);
                    values.put("COLUMN_TENDERFORM4", user.TenderForm4);
                    values.put("_DTO", user.DTO);
                    // Every row sharing this user code is updated, not just the first, because the
                    // where clause matches on _usercode alone.
                    long id = database.update("SysUser", values, "_usercode= ? ",
                            new String[]{String.valueOf(user.USERCODE)});
                    if (id > 0) result = true;
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return result;
    }

    /**
     * Builds a user from the current cursor row by column name, so column order in the query does
     * not matter, but every named column must be in the projection. getColumnIndex returns -1 for
     * a missing column, and reading that index throws, which the calling method's catch then
     * swallows.
     */
    private SysUser cursorToUser(Cursor cursor) {
        SysUser user = new SysUser();

        user.recID = cursor.getInt(cursor.getColumnIndex("_recid"));
        user.USERID = cursor.getInt(cursor.getColumnIndex("COLUMN_UserID"));
        user.USERCODE = cursor.getString(cursor.getColumnIndex("_usercode"));
        user.USERGROUP = cursor.getString(cursor.getColumnIndex("_usergroup"));
        user.STATUS = cursor.getString(cursor.getColumnIndex("_STATUS"));
        user.DEFCO = cursor.getString(cursor.getColumnIndex("COLUMN_DEFCO"));
        user.DEFBRANCH = cursor.getString(cursor.getColumnIndex("COLUMN_DEFBRANCH"));
        user.DEFSALESREP = cursor.getString(cursor.getColumnIndex("COLUMN_DEFSALESREP"));
        user.DEFACCOUNT = cursor.getString(cursor.getColumnIndex("COLUMN_DEFACCOUNT"));
        user.DEFTILLNO = cursor.getString(cursor.getColumnIndex("COLUMN_DEFTILLNO"));
        user.USERNAME = cursor.getString(cursor.getColumnIndex("_name"));
        user.SUPERVISOR = cursor.getString(cursor.getColumnIndex("_SUPERVISOR"));
        user.SUPERCARDNO = cursor.getString(cursor.getColumnIndex("COLUMN_SUPERCARDNO"));
        user.DEFWH = cursor.getString(cursor.getColumnIndex("COLUMN_DEFWH"));
        user.AllowViewCost = cursor.getString(cursor.getColumnIndex("COLUMN_AllowViewCost"));
        user.AllowViewProfit = cursor.getString(cursor.getColumnIndex("COLUMN_AllowViewProfit"));

        user.AllowCash = cursor.getString(cursor.getColumnIndex("COLUMN_ALLOWCASH"));
        user.AllowCheques = cursor.getString(cursor.getColumnIndex("COLUMN_ALLOWCHEQUES"));
        user.AllowCreditCards = cursor.getString(cursor.getColumnIndex("COLUMN_ALLOWCREDITCARDS"));
        user.AllowVouchers = cursor.getString(cursor.getColumnIndex("COLUMN_ALLOWVOUCHERS"));
        user.AllowTransfers = cursor.getString(cursor.getColumnIndex("COLUMN_ALLOWTRANSFERS"));
        user.AllowTenderType1 = cursor.getString(cursor.getColumnIndex("COLUMN_ALLOWTENDERTYPE1"));
        user.AllowTenderType2 = cursor.getString(cursor.getColumnIndex("COLUMN_ALLOWTENDERTYPE2"));
        user.AllowTenderType3 = cursor.getString(cursor.getColumnIndex("COLUMN_ALLOWTENDERTYPE3"));
        user.AllowTenderType4 = cursor.getString(cursor.getColumnIndex("COLUMN_ALLOWTENDERTYPE4"));
        user.TenderType1 = cursor.getString(cursor.getColumnIndex("COLUMN_TENDERTYPE1"));
        user.TenderType2 = cursor.getString(cursor.getColumnIndex("COLUMN_TENDERTYPE2"));
        user.TenderType3 = cursor.getString(cursor.getColumnIndex("COLUMN_TENDERTYPE3"));
        user.TenderType4 = cursor.getString(cursor.getColumnIndex("COLUMN_TENDERTYPE4"));
        user.TenderForm1 = cursor.getString(cursor.getColumnIndex("COLUMN_TENDERFORM1"));
        user.TenderForm2 = cursor.getString(cursor.getColumnIndex("COLUMN_TENDERFORM2"));
        user.TenderForm3 = cursor.getString(cursor.getColumnIndex("COLUMN_TENDERFORM3"));
        user.TenderForm4 = cursor.getString(cursor.getColumnIndex("COLUMN_TENDERFORM4"));
        user.DTO = cursor.getString(cursor.getColumnIndex("_DTO"));
        user.EMAIL = cursor.getString(cursor.getColumnIndex("_EMAIL"));
        user.PHONE = cursor.getString(cursor.getColumnIndex("_PHONE"));
        user.ProfitCalcCost = cursor.getString(cursor.getColumnIndex("COLUMN_ProfitCalcCost"));

        // Limits are read as floats, so values stored with more precision than a float holds come
        // back rounded.
        user.LimitCash = cursor.getFloat(cursor.getColumnIndex("COLUMN_LIMITCASH"));
        user.LimitCheques = cursor.getFloat(cursor.getColumnIndex("COLUMN_LIMITCHEQUES"));
        user.LimitCreditCards = cursor.getFloat(cursor.getColumnIndex("COLUMN_LIMITCREDITCARDS"));
        user.LimitVouchers = cursor.getFloat(cursor.getColumnIndex("COLUMN_LIMITVOUCHERS"));
        user.LimitTransfers = cursor.getFloat(cursor.getColumnIndex("COLUMN_LIMITTRANSFERS"));
        user.LimitTenderType1 = cursor.getFloat(cursor.getColumnIndex("COLUMN_LIMITTENDERTYPE1"));
        user.LimitTenderType2 = cursor.getFloat(cursor.getColumnIndex("COLUMN_LIMITTENDERTYPE2"));
        user.LimitTenderType3 = cursor.getFloat(cursor.getColumnIndex("COLUMN_LIMITTENDERTYPE3"));
        user.LimitTenderType4 = cursor.getFloat(cursor.getColumnIndex("COLUMN_LIMITTENDERTYPE4"));
        // The password is read through the shared cursor helper instead of a direct getString call
        // like the other fields.
        user.USERPSWD = Utils.getCursorString(cursor, "COLUMN_PWD");

        return user;
    }

    //GET ALL USERS
    public List<SysUser> getUsers() {
        List<SysUser> users = new ArrayList<>();

        try {
            if (database == null || !database.isOpen())
                open();
            String tableName = "SysUser";

            Cursor cursor = database.query(tableName, allUSER, null, null, null, null, null);
            // On an empty table the cursor is already after the last row, so this returns an empty
            // list, never null.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SysUser user = cursorToUser(cursor);
                users.add(user);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();

        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return users;
    }

    //GET USER BY USER CODE
    public SysUser getUser(String usercode) {
        SysUser user = null;
        try {
            if (database == null || !database.isOpen())
                open();
            //Where Args
            String tableName = "SysUser";
            String whereStr = "_usercode=?";
            String[] whereArgs = {String.valueOf(usercode)};
            Cursor cursor = database.query(tableName, allUSER, whereStr, whereArgs, null, null, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                user = cursorToUser(cursor);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return user;
    }

    /**
     * Deletes every SysUserGroup row with the same rule as clearUsers: an empty table, or any
     * exception, returns false.
     */
    public boolean clearUserGroups() {
        boolean success = false;
        try {
            if (database == null || !database.isOpen())
                open();

            int result = database.delete("SysUserGroup", null, null);
            if (result > 0)
                success = true;
            else
                success = false;
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return success;
    }

    /**
     * True when a SysUserGroup row has the same _usergroup value. A null group returns false, and
     * a null USERGROUP value is searched as the text "null".
     */
    public boolean checkUserGroup(SysUserGroup usergroup) {
        boolean exists = false;
        try {
            if (database == null || !database.isOpen())
                open();
            // A null group leaves the result false without a query.
            if (usergroup != null) {
                if (database == null || !database.isOpen())
                    open();

                String tableName = "SysUserGroup";
                String whereStr = "_usergroup=? ";
                String[] whereArgs = {String.valueOf(usergroup.USERGROUP)};

                // Only the count is used, so the cursor is closed straight after.
                Cursor cursor = database.query(tableName, allUSERGROUP, whereStr, whereArgs, null, null, null);
                int count = cursor.getCount();
                if (count > 0) {
                    exists = true;
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return exists;
    }

}
