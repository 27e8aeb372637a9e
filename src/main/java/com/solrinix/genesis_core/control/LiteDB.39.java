package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.AppTrigger;
import com.solrinix.genesis_core.model.DEBMaster;
import com.solrinix.genesis_core.model.POSTillMaster;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LiteDB {

    private SQLiteDatabase database;

    /* Point of Sale - Till		 */
    private final String[] allPOSTILL = { "_recid", "_co", "_branch",
            "_tillno",  "_name", "COLUMN_UNLOCKKEY", "COLUMN_DEFAULTNAME",
            "COLUMN_CASHUPNO", "_STATUS", "_DTO"};

    public boolean updatePOSTILL(POSTillMaster POS) {

        boolean oK = false;

        if (POS != null) {
            try {
                Date ODate = new Date();

                // The database is opened lazily when it is null or has been closed, so callers
                // need not call open first.
                if (this.database == null || !this.database.isOpen()) {
                    open();
                }

                // An existing till is matched on company, branch and till number. If there is no
                // match, the record is inserted instead, so this method acts as an upsert.
                // checkPOSTILL is called on this same object.
                if (checkPOSTILL(POS) == true) {
                    /* update */
                    ContentValues values = new ContentValues();

                    /* do not populate the receipt id */
                    values.put("_co", POS.CO);
                    values.put("_branch", POS.Branch);
                    values.put("_tillno", POS.TILLNO);
                    values.put("_name", POS.NAME);

                    values.put("_STATUS", POS.STATUS);
                    values.put("COLUMN_UNLOCKKEY", POS.UNLOCKKEY);
                    values.put("COLUMN_DEFAULTNAME", POS.DefaultName);
                    values.put("COLUMN_CASHUPNO", POS.CASHUPNO);

                    // _DTO is stamped with the device's current time on every write. It does not
                    // come from the POSTillMaster object.
                    values.put("_DTO", Utils.dateFullFormat.format(ODate));

                    // WHERE
                    long insertId = this.database.update("POSTILL", values,
                            "_co=? AND _branch=? AND _tillno=?",
                            new String[]{String.valueOf(POS.CO), String.valueOf(POS.Branch),
                                    String.valueOf(POS.TILLNO)});

                    if (insertId > 0)
                        oK = true;
                }else
                    oK = createPOSTILL(POS);

            } catch (Exception e) {
                // fillInStackTrace only refreshes the exception's trace. It neither logs nor
                // rethrows the exception, so failures surface only as the false return value.
                e.fillInStackTrace();
            }
        }

        return oK;
    }

    /**
     * Maps the current cursor row to a POSTillMaster. The cursor must already be positioned on a
     * row. RecID and CASHUPNO are read as integers and the other fields as strings.
     */
    private POSTillMaster cursorToPOSTILL(Cursor cursor) {

        POSTillMaster trans = new POSTillMaster();

        trans.RecID = Utils.getCursorINT(cursor, "_recid");
        trans.CO = Utils.getCursorString(cursor, "_co");
        trans.Branch = Utils.getCursorString(cursor, "_branch");

        trans.TILLNO = Utils.getCursorString(cursor, "_tillno");
        trans.NAME = Utils.getCursorString(cursor, "_name");

        trans.STATUS = Utils.getCursorString(cursor, "_STATUS");
        trans.UNLOCKKEY = Utils.getCursorString(cursor, "COLUMN_UNLOCKKEY");
        trans.DefaultName = Utils.getCursorString(cursor, "COLUMN_DEFAULTNAME");
        trans.CASHUPNO = Utils.getCursorINT(cursor, "COLUMN_CASHUPNO");

        return trans;
    }

    public List<POSTillMaster> getPOSTILL(String Co, String Branch) {

        List<POSTillMaster> RecList = new ArrayList<POSTillMaster>();

        try {

            if (this.database == null || !this.database.isOpen()) {
                open();
            }

            // Rows are returned in whatever order SQLite produces, because no ORDER BY is given.
            // An empty match yields an empty list, and so does any exception, so callers cannot
            // tell the two apart.
            Cursor cursor = database.query("POSTILL", allPOSTILL,
                    "_co=? AND _branch=?",
                    new String[]{String.valueOf(Co), String.valueOf(Branch)}, null, null, null);

            // On an empty cursor moveToFirst leaves it after the last row, so the loop body never
            // runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                POSTillMaster recpt = cursorToPOSTILL(cursor);
                RecList.add(recpt);
                cursor.moveToNext();
            }

            // Close the cursor
            cursor.close();

        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return RecList;
    }

    public POSTillMaster getPOSTILL(String Co, String Branch, String TillNo) {

        POSTillMaster rec = null;

        try {

            if (this.database == null || !this.database.isOpen()) {
                open();
            }

            // Only the first matching row is mapped. If the key is duplicated, the other rows are
            // ignored. The method returns null both when nothing matches and when the query
            // throws.
            Cursor cursor = database.query("POSTILL", allPOSTILL,
                    "_co=? AND _branch=? AND _tillno=?",
                    new String[]{String.valueOf(Co), String.valueOf(Branch), String.valueOf(TillNo)},
                    null, null, null);

            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                rec = cursorToPOSTILL(cursor);
                cursor.moveToNext();
            }

            // Close the cursor
            cursor.close();

        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return rec;
    }

    public void clearDEBMasters() {

        try {

            if (this.database == null || !this.database.isOpen()) {
                open();
            }

            // A null where clause deletes every row in DEBMASTER for all companies and branches.
            database.delete("DEBMASTER", null, null);

        } catch (Exception e) {
            e.fillInStackTrace();
        }

    }

    public void deleteDEBMaster(String Co, String Branch, String AcNo) {

        try {

            if (this.database == null || !this.database.isOpen()) {
                open();
            }

            // Removes only the debtor matching company, branch and account. No matching row is a
            // silent no-op.
            database.delete("DEBMASTER",
                    "_co=? AND _branch=? AND _ACCOUNT=?",
                    new String[]{String.valueOf(Co), String.valueOf(Branch), String.valueOf(AcNo)});

        } catch (Exception e) {
            e.fillInStackTrace();
        }

    }

    public boolean checkDEBMaster(DEBMaster Deb) {

        boolean oK = false;

        if (Deb != null) {
            try {

                if (this.database == null || !this.database.isOpen()) {
                    open();
                }

                Cursor cursor = this.database.query("DEBMASTER",
                        allDebtos, "_co=? AND _branch=? AND _ACCOUNT=?",
                        new String[]{String.valueOf(Deb.CO), String.valueOf(Deb.Branch),
                                String.valueOf(Deb.Account)}, null, null, null);

                // A match is any row with this key, so duplicates still count as present. The
                // column list only affects what the query projects; it is not read here.
                if (cursor.getCount() > 0) {
                    oK = true;
                }
                // Close the cursor
                cursor.close();

            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }

        return oK;
    }

    public boolean createDEBMaster(DEBMaster Ocust) {

        boolean oK = false;

        try {

            Date ODate = new Date();

            if (this.database == null || !this.database.isOpen()) {
                open();
            }

            // A null Ocust makes no insert and returns false. The database is still opened first.
            if (Ocust != null) {
                ContentValues values = new ContentValues();

				/* do not populate the receipt id */
                values.put("_co", Ocust.CO);
                values.put("_branch", Ocust.Branch);
                values.put("_ACCOUNT", Ocust.Account);
                values.put("_name", Ocust.Name);

                values.put("COLUMN_TRADENAME", Ocust.TradeName);
                values.put("COLUMN_CELLPHONE", Ocust.CellPhone);

                values.put("COLUMN_ACCOUNTTYPE", Ocust.AccountType);
                values.put("COLUMN_COREGNO", Ocust.CORegNo);

                values.put("COLUMN_DEBDEAL", Ocust.DebDeal);
                values.put("COLUMN_DEPTPRICE", Ocust.DeptPrice);
                values.put("COLUMN_PAYMTHD", Ocust.PayMthd);
                values.put("COLUMN_GROUPCODE", Ocust.GroupCode);

                values.put("COLUMN_BUSADDRESS1", Ocust.BusAddress1);
                values.put("COLUMN_BUSADDRESS2", Ocust.BusAddress2);
                values.put("COLUMN_BUSADDRESS3", Ocust.BusAddress3);
                values.put("COLUMN_BUSADDRESS4", Ocust.BusAddress4);
                values.put("COLUMN_BUSPOSTCODE", Ocust.BusPostCode);

                values.put("COLUMN_GROUPTYPE", Ocust.GroupType);
                values.put("COLUMN_CREDITLIMIT", Ocust.CreditLimit);
                values.put("COLUMN_LIMITCHK", Ocust.LimitChk);
                values.put("COLUMN_PRICECAT", Ocust.PriceCat);

                values.put("_VATNUMBER", Ocust.VATNumber);
                values.put("_VATINDICATOR", Ocust.VATIndicator);
                values.put("_SALESREP", Ocust.Salesrep);
                values.put("_BALANCE", Ocust.Balance);

                values.put("COLUMN_COSTPLUS", Ocust.CostPlus);
                values.put("COLUMN_COSTPLUSF", Ocust.CostPlusF);
                values.put("COLUMN_ALLOWPROMO", Ocust.AllowPromo);
                values.put("COLUMN_SELLPLUS", Ocust.SellPlus);

                values.put("COLUMN_SELLPLUSPROMO", Ocust.SellPlusPromo);
                values.put("COLUMN_SELLMINUS", Ocust.SellMinus);
                values.put("COLUMN_SELLMINUSPROMO", Ocust.SellMinusPromo);
                values.put("_STATUS", Ocust.Status);

                values.put("_DTO", Utils.dateFullFormat.format(ODate));

                // insert returns the new row id, or -1 on failure. Only a positive id is taken as
                // success.
                long insertId = database.insert("DEBMASTER", null, values);

                if (insertId > 0)
                    oK = true;
            }

        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return oK;
    }

    public boolean createDEBMaster(List<DEBMaster> DebList) {

        boolean oK = false;

        try {

            // One timestamp is taken before the loop, so every row in the batch shares the same
            // _DTO value.
            Date ODate = new Date();

            if (this.database == null || !this.database.isOpen()) {
                open();
            }

            // All inserts in the loop run inside one transaction, so the rows are committed
            // together when endTransaction runs after setTransactionSuccessful. Each row's own
            // try/catch swallows its failure, so one bad record is skipped and the rest still
            // commit.
            database.beginTransaction();//Database lock

            // A null DebList throws here and is caught below, so the method returns false. A null
            // element throws inside the inner try and is skipped.
            for (DEBMaster Ocust : DebList) {
                try {
                    ContentValues values = new ContentValues();

					/* do not populate the receipt id */
                    values.put("_co", Ocust.CO);
                    values.put("_branch", Ocust.Branch);
                    values.put("_ACCOUNT", Ocust.Account);
                    values.put("_name", Ocust.Name);

                    values.put("COLUMN_TRADENAME", Ocust.TradeName);
                    values.put("COLUMN_CELLPHONE", Ocust.CellPhone);

                    values.put("COLUMN_ACCOUNTTYPE", Ocust.AccountType);
                    values.put("COLUMN_COREGNO", Ocust.CORegNo);

                    values.put("COLUMN_DEBDEAL", Ocust.DebDeal);
                    values.put("COLUMN_DEPTPRICE", Ocust.DeptPrice);
                    values.put("COLUMN_PAYMTHD", Ocust.PayMthd);
                    values.put("COLUMN_GROUPCODE", Ocust.GroupCode);

                    values.put("COLUMN_BUSADDRESS1", Ocust.BusAddress1);
                    values.put("COLUMN_BUSADDRESS2", Ocust.BusAddress2);
                    values.put("COLUMN_BUSADDRESS3", Ocust.BusAddress3);
                    values.put("COLUMN_BUSADDRESS4", Ocust.BusAddress4);
                    values.put("COLUMN_BUSPOSTCODE", Ocust.BusPostCode);

                    values.put("COLUMN_GROUPTYPE", Ocust.GroupType);
                    values.put("COLUMN_CREDITLIMIT", Ocust.CreditLimit);
                    values.put("COLUMN_LIMITCHK", Ocust.LimitChk);
                    values.put("COLUMN_PRICECAT", Ocust.PriceCat);

                    values.put("_VATNUMBER", Ocust.VATNumber);
                    values.put("_VATINDICATOR", Ocust.VATIndicator);
                    values.put("_SALESREP", Ocust.Salesrep);
                    values.put("_BALANCE", Ocust.Balance);

                    values.put("COLUMN_COSTPLUS", Ocust.CostPlus);
                    values.put("COLUMN_COSTPLUSF", Ocust.CostPlusF);
                    values.put("COLUMN_ALLOWPROMO", Ocust.AllowPromo);
                    values.put("COLUMN_SELLPLUS", Ocust.SellPlus);

                    values.put("COLUMN_SELLPLUSPROMO", Ocust.SellPlusPromo);
                    values.put("COLUMN_SELLMINUS", Ocust.SellMinus);
                    values.put("COLUMN_SELLMINUSPROMO", Ocust.SellMinusPromo);
                    values.put("_STATUS", Ocust.Status);

                    values.put("_DTO", Utils.dateFullFormat.format(ODate));

                    database.insert("DEBMASTER", null, values);

                } catch (Exception e) {
                    e.fillInStackTrace();
                }

            }//Loop through list

            // This is reached only if the loop finished without an exception escaping it. If one
            // escapes, endTransaction is skipped and the method returns false with the transaction
            // still open on this connection.
            database.setTransactionSuccessful();//Complete this process
            database.endTransaction();//unlock the db

            // True here means the batch was committed, not that every row was inserted.
            // database.insert returns -1 on a failed row without throwing, and that result is
            // never checked.
            oK = true;

        } catch (Exception e) {
            e.fillInStackTrace();

            oK = false;
        }

        return oK;
    }

    public boolean updateDEBMaster(DEBMaster Ocust) {

        boolean oK = false;

        if (Ocust != null) {
            try {
                Date ODate = new Date();

                if (this.database == null || !this.database.isOpen()) {
                    open();
                }

                // Upsert on the key company, branch and account. The existence check and the write
                // are separate statements and are not wrapped in a transaction.
                if (checkDEBMaster(Ocust) == true) {
                    ContentValues values = new ContentValues();

					/* do not populate the receipt id */
                    values.put("_co", Ocust.CO);
                    values.put("_branch", Ocust.Branch);
                    values.put("_ACCOUNT", Ocust.Account);
                    values.put("_name", Ocust.Name);

                    values.put("COLUMN_TRADENAME", Ocust.TradeName);
                    values.put("COLUMN_CELLPHONE", Ocust.CellPhone);

                    values.put("COLUMN_ACCOUNTTYPE", Ocust.AccountType);
                    values.put("COLUMN_COREGNO", Ocust.CORegNo);

                    values.put("COLUMN_DEBDEAL", Ocust.DebDeal);
                    values.put("COLUMN_DEPTPRICE", Ocust.DeptPrice);
                    values.put("COLUMN_PAYMTHD", Ocust.PayMthd);
                    values.put("COLUMN_GROUPCODE", Ocust.GroupCode);

                    values.put("COLUMN_BUSADDRESS1", Ocust.BusAddress1);
                    values.put("COLUMN_BUSADDRESS2", Ocust.BusAddress2);
                    values.put("COLUMN_BUSADDRESS3", Ocust.BusAddress3);
                    values.put("COLUMN_BUSADDRESS4", Ocust.BusAddress4);
                    values.put("COLUMN_BUSPOSTCODE", Ocust.BusPostCode);

                    values.put("COLUMN_GROUPTYPE", Ocust.GroupType);
                    values.put("COLUMN_CREDITLIMIT", Ocust.CreditLimit);
                    values.put("COLUMN_LIMITCHK", Ocust.LimitChk);
                    values.put("COLUMN_PRICECAT", Ocust.PriceCat);

                    values.put("_VATNUMBER", Ocust.VATNumber);
                    values.put("_VATINDICATOR", Ocust.VATIndicator);
                    values.put("_SALESREP", Ocust.Salesrep);
                    values.put("_BALANCE", Ocust.Balance);

                    values.put("COLUMN_COSTPLUS", Ocust.CostPlus);
                    values.put("COLUMN_COSTPLUSF", Ocust.CostPlusF);
                    values.put("COLUMN_ALLOWPROMO", Ocust.AllowPromo);
                    values.put("COLUMN_SELLPLUS", Ocust.SellPlus);

                    values.put("COLUMN_SELLPLUSPROMO", Ocust.SellPlusPromo);
                    values.put("COLUMN_SELLMINUS", Ocust.SellMinus);
                    values.put("COLUMN_SELLMINUSPROMO", Ocust.SellMinusPromo);
                    values.put("_STATUS", Ocust.Status);

                    values.put("_DTO", Utils.dateFullFormat.format(ODate));

                    // The return value is a count of affected rows. Zero means the row vanished
                    // between the check and the update, and the method then reports false without
                    // falling back to an insert.
                    long insertId = database.update("DEBMASTER", values,
                            "_co=? AND _branch=? AND _ACCOUNT=?",
                            new String[]{String.valueOf(Ocust.CO), String.valueOf(Ocust.Branch),
                                    String.valueOf(Ocust.Account)});

                    if (insertId > 0)
                        oK = true;

                } else
                    oK = createDEBMaster(Ocust);

            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }

        return oK;
    }

    /**
     * Maps the current row to a DEBMaster. CreditLimit, Balance, CostPlus, CostPlusF, SellPlus and
     * SellMinus are read as floats, and the others as strings. This includes SellPlusPromo and
     * SellMinusPromo, even though they sit beside float columns.
     */
    private DEBMaster cursorToDEBMaster(Cursor cursor) {

        DEBMaster trans = new DEBMaster();

        trans.recID = Utils.getCursorINT(cursor, "_recid");
        trans.CO = Utils.getCursorString(cursor, "_co");
        trans.Branch = Utils.getCursorString(cursor, "_branch");
        trans.Name = Utils.getCursorString(cursor, "_name");
        trans.Account = Utils.getCursorString(cursor, "_ACCOUNT");

        trans.TradeName = Utils.getCursorString(cursor, "COLUMN_TRADENAME");
        trans.CellPhone = Utils.getCursorString(cursor, "COLUMN_CELLPHONE");

        trans.AccountType = Utils.getCursorString(cursor, "COLUMN_ACCOUNTTYPE");
        trans.CORegNo = Utils.getCursorString(cursor, "COLUMN_COREGNO");

        trans.DebDeal = Utils.getCursorString(cursor, "COLUMN_DEBDEAL");
        trans.DeptPrice = Utils.getCursorString(cursor, "COLUMN_DEPTPRICE");
        trans.PayMthd = Utils.getCursorString(cursor, "COLUMN_PAYMTHD");
        trans.GroupCode = Utils.getCursorString(cursor, "COLUMN_GROUPCODE");

        trans.BusAddress1 = Utils.getCursorString(cursor, "COLUMN_BUSADDRESS1");
        trans.BusAddress2 = Utils.getCursorString(cursor, "COLUMN_BUSADDRESS2");
        trans.BusAddress3 = Utils.getCursorString(cursor, "COLUMN_BUSADDRESS3");
        trans.BusAddress4 = Utils.getCursorString(cursor, "COLUMN_BUSADDRESS4");
        trans.BusPostCode = Utils.getCursorString(cursor, "COLUMN_BUSPOSTCODE");

        trans.GroupType = Utils.getCursorString(cursor, "COLUMN_GROUPTYPE");
        trans.CreditLimit = Utils.getCursorFloat(cursor, "COLUMN_CREDITLIMIT");
        trans.LimitChk = Utils.getCursorString(cursor, "COLUMN_LIMITCHK");
        trans.PriceCat = Utils.getCursorString(cursor, "COLUMN_PRICECAT");

        trans.VATNumber = Utils.getCursorString(cursor, "_VATNUMBER");
        trans.VATIndicator = Utils.getCursorString(cursor, "_VATINDICATOR");
        trans.Salesrep = Utils.getCursorString(cursor, "_SALESREP");
        trans.Balance = Utils.getCursorFloat(cursor, "_BALANCE");

        trans.CostPlus = Utils.getCursorFloat(cursor, "COLUMN_COSTPLUS");
        trans.CostPlusF = Utils.getCursorFloat(cursor, "COLUMN_COSTPLUSF");
        trans.AllowPromo = Utils.getCursorString(cursor, "COLUMN_ALLOWPROMO");
        trans.SellPlus = Utils.getCursorFloat(cursor, "COLUMN_SELLPLUS");

        trans.SellPlusPromo = Utils.getCursorString(cursor, "COLUMN_SELLPLUSPROMO");
        trans.SellMinus = Utils.getCursorFloat(cursor, "COLUMN_SELLMINUS");
        trans.SellMinusPromo = Utils.getCursorString(cursor, "COLUMN_SELLMINUSPROMO");
        trans.Status = Utils.getCursorString(cursor, "_STATUS");

        return trans;
    }

    public List<DEBMaster> getDEBMasters(String Co, String Branch) {
        List<DEBMaster> RecList = new ArrayList<DEBMaster>();

        try {

            if (this.database == null || !this.database.isOpen()) {
                open();
            }

            Cursor cursor = database.query("DEBMASTER", allDebtos,
                    "_co=? AND _branch=?",
                    new String[]{String.valueOf(Co), String.valueOf(Branch)}, null, null, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                DEBMaster recpt = cursorToDEBMaster(cursor);
                RecList.add(recpt);
                cursor.moveToNext();
            }

            // Close the cursor
            cursor.close();

        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return RecList;
    }

    public DEBMaster getDEBMaster(String Co, String Branch, String AcNo) {

        DEBMaster rec = null;

        try {

            if (this.database == null || !this.database.isOpen()) {
                open();
            }

            // Returns the first matching debtor, or null when none matches or the query fails.
            Cursor cursor = database.query("DEBMASTER", allDebtos,
                    "_co=? AND _branch=? AND _ACCOUNT=?",
                    new String[]{String.valueOf(Co), String.valueOf(Branch), String.valueOf(AcNo)},
                    null, null, null);

            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                rec = cursorToDEBMaster(cursor);
                cursor.moveToNext();
            }

            // Close the cursor
            cursor.close();

        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return rec;
    }

    public void clearAppTriggers() {

        try {

            if (this.database == null || !this.database.isOpen()) {
                open();
            }

            // Deletes every trigger row regardless of company or branch. deleteAppTriggers limits
            // the delete to one company and branch.
            database.delete("LOCAL_TRIGGER", null, null);

        } catch (Exception e) {
            e.fillInStackTrace();
        }

    }

    public void deleteAppTrigger(int RecID) {

        try {

            if (this.database == null || !this.database.isOpen()) {
                open();
            }

            // The record id is concatenated into the WHERE clause as a quoted literal instead of
            // being bound like the other deletes. SQLite's type affinity lets '5' match an integer
            // _recid of 5.
            database.delete("LOCAL_TRIGGER",
                    "_recid='" + RecID + "'  ", null);

        } catch (Exception e) {
            e.fillInStackTrace();
        }

    }

    public void deleteAppTriggers(String Co, String Branch) {

        try {

            if (this.database == null || !this.database.isOpen()) {
                open();
            }

            // Deletes every trigger row for this company and branch only.
            database.delete("LOCAL_TRIGGER", "_co=? AND _branch=?",
                    new String[]{String.valueOf(Co), String.valueOf(Branch)});

        } catch (Exception e) {
            e.fillInStackTrace();
        }

    }

    public boolean createAppTrigger(AppTrigger App) {

        boolean oK = false;

        try {

            Date ODate = new Date();

            if (this.database == null || !this.database.isOpen()) {
                open();
            }

            // A null App makes no insert and returns false.
            if (App != null) {
                ContentValues values = new ContentValues();

				/* do not populate the receipt id */
                values.put("_co", App.CO);
                values.put("_branch", App.BRANCH);
                values.put("COLUMN_TASK", App.TASK);
                values.put("COLUMN_TASK_ACTION", App.TASK_ACTION);

                values.put("_TXTP", App.TXTP);
                values.put("_docno", App.DOCNO);
                values.put("_STOCKCODE", App.STOCKCODE);
                values.put("_LINKCODE", App.LINKCODE);
                values.put("_ACCOUNT", App.ACCOUNT);

                values.put("COLUMN_PARAM_1", App.PARAM_1);
                values.put("COLUMN_PARAM_2", App.PARAM_2);
                values.put("COLUMN_PARAM_3", App.PARAM_3);
                values.put("COLUMN_PARAM_4", App.PARAM_4);
                values.put("COLUMN_PARAM_5", App.PARAM_5);

                values.put("COLUMN_REQ_DATE", App.REQ_DATE);
                values.put("COLUMN_REQ_TIME", App.REQ_TIME);
                values.put("COLUMN_REQ_USER", App.REQ_USER);
                values.put("COLUMN_RES_DATE", App.RES_DATE);

                values.put("COLUMN_RES_TIME", App.RES_TIME);
                values.put("COLUMN_RES_USER", App.RES_USER);
                values.put("COLUMN_RES_MSG", App.RES_MSG);

                values.put("_STATUS", App.STATUS);
                values.put("_DTO", Utils.dateFullFormat.format(ODate));

                // A positive row id means the trigger was stored. On failure the method returns
                // false and nothing else is reported.
                long insertId = database.insert("LOCAL_TRIGGER", null, values);

                if (insertId > 0)
                    oK = true;
            }

        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return oK;
    }

}
