package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.STKDocHead;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LiteDB {

    private SQLiteDatabase database;

    /**
     * True when at least one Profiles row matches the account, app ID and server code of object.
     * Returns false for a null object or on any exception, which is caught and not reported.
     */
    public boolean checkAppProfile(AppProfile object){
        boolean res = false;
        try {
            // Every public method reopens the connection lazily, so callers need not open it
            // first.
            if (database == null || !database.isOpen()) {
                open();
            }
            if (object != null) {
                Cursor cursor =
                        database.query("Profiles",
                                allAppProfiles,
                                "_ACCOUNT=? "+
                                "AND COLUMN_AppID=? "+
                                "AND COLUMN_SERVERCODE=? "
                                , new String[]{String.valueOf(object.Account), String.valueOf(object.AppID),
                                        String.valueOf(object.ServerCode)}, null, null, null);
                if (cursor.getCount() > 0) {
                    res = true;
                }
                cursor.close();
            }
        }
        catch (Exception e) {
            e.fillInStackTrace();
        }
        return res;
    }

    /**
     * Inserts a new profile stamped with the current date and time; the caller's DTODATE and
     * DTOTIME are ignored. Returns true only when insert gives a positive row id, since it returns
     * -1 on failure.
     */
    public boolean createAppProfile(AppProfile object){
        boolean res = false;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (object != null) {
                ContentValues values = new ContentValues();
                values.put("_ACCOUNT", object.Account);
                values.put("COLUMN_AppID", object.AppID);
                values.put("COLUMN_SERVERCODE", object.ServerCode);
                values.put("COLUMN_ServerProtocol", object.ServerProtocol);
                values.put("COLUMN_ServerHost", object.ServerHost);
                values.put("COLUMN_CompanyName", object.Name);
                values.put("COLUMN_PRI_DB_HOST", object.Primary_DB_HOST);
                values.put("COLUMN_PRI_DB_PORT", object.Primary_DB_PORT);
                values.put("COLUMN_PRI_DB_USER", object.Primary_DB_USER);
                values.put("COLUMN_PRI_DB_PWD", object.Primary_DB_PWD);
                values.put("COLUMN_PRI_DB_NAME", object.Primary_DB_NAME);
                values.put("_DTODATE", GLOBAL_SESSION.dateFormat.format(new Date()));
                values.put("_DTOTIME", GLOBAL_SESSION.timeFormat.format(new Date()));
                values.put("_DTOUSER", object.DTOUSER);
                values.put("_DTOMACID", object.DTOMACID);
                long recid = database.insert("Profiles", null, values);

                if (recid > 0) {
                    res = true;
                }
            }
        }
        catch (Exception e) {
            e.fillInStackTrace();
        }
        return res;
    }

    public boolean updateAppProfile(AppProfile object){
        boolean res = false;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (object != null) {
                // Update-or-insert: when no row matches account, app ID and server code, the
                // profile is inserted instead, so the result reports either the update or the
                // insert.
                if (checkAppProfile(object)) {
                    ContentValues values = new ContentValues();
                    values.put("_ACCOUNT", object.Account);
                    values.put("COLUMN_AppID", object.AppID);
                    values.put("COLUMN_SERVERCODE", object.ServerCode);
                    values.put("COLUMN_ServerHost", object.ServerHost);
                    values.put("COLUMN_ServerProtocol", object.ServerProtocol);
                    values.put("COLUMN_CompanyName", object.Name);
                    values.put("COLUMN_PRI_DB_HOST", object.Primary_DB_HOST);
                    values.put("COLUMN_PRI_DB_PORT", object.Primary_DB_PORT);
                    values.put("COLUMN_PRI_DB_USER", object.Primary_DB_USER);
                    values.put("COLUMN_PRI_DB_PWD", object.Primary_DB_PWD);
                    values.put("COLUMN_PRI_DB_NAME", object.Primary_DB_NAME);
                    values.put("_DTODATE", GLOBAL_SESSION.dateFormat.format(new Date()));
                    values.put("_DTOTIME", GLOBAL_SESSION.timeFormat.format(new Date()));
                    values.put("_DTOUSER", object.DTOUSER);
                    values.put("_DTOMACID", object.DTOMACID);
                    // The key columns are also written back in values, but since they equal the
                    // WHERE arguments the row keeps its key.
                    long recid = database.update("Profiles",
                            values,
                            "_ACCOUNT=? "
                            +"AND COLUMN_AppID=? "
                            +"AND COLUMN_SERVERCODE=? "
                            , new String[]{String.valueOf(object.Account), String.valueOf(object.AppID),
                                    String.valueOf(object.ServerCode)});
                    if (recid > 0) {
                        res = true;
                    }
                } else {
                    res = createAppProfile(object);
                }
            }
        }
        catch (Exception e) {
            e.fillInStackTrace();
        }
        return res;
    }

    /**
     * Maps the current cursor row to an AppProfile. A failure part way leaves the remaining fields
     * at their defaults instead of aborting the read.
     */
    private AppProfile cursorToAppProfile(Cursor cursor) {
        AppProfile ret = new AppProfile();
        try {
            ret.RecID = Utils.getCursorINT(cursor,"_recid");
            ret.ServerCode = Utils.getCursorString(cursor,"COLUMN_SERVERCODE");
            ret.AppID = Utils.getCursorString(cursor,"COLUMN_AppID");
            ret.ServerHost = Utils.getCursorString(cursor,"COLUMN_ServerHost");
            ret.ServerProtocol = Utils.getCursorString(cursor,"COLUMN_ServerProtocol");
            ret.Account = Utils.getCursorString(cursor,"_ACCOUNT");
            ret.Name = Utils.getCursorString(cursor,"COLUMN_CompanyName");
            ret.Primary_DB_HOST = Utils.getCursorString(cursor,"COLUMN_PRI_DB_HOST");
            ret.Primary_DB_PORT = Utils.getCursorString(cursor,"COLUMN_PRI_DB_PORT");
            ret.Primary_DB_USER = Utils.getCursorString(cursor,"COLUMN_PRI_DB_USER");
            ret.Primary_DB_PWD = Utils.getCursorString(cursor,"COLUMN_PRI_DB_PWD");
            ret.Primary_DB_NAME = Utils.getCursorString(cursor,"COLUMN_PRI_DB_NAME");
            ret.DTODATE = Utils.getCursorString(cursor,"_DTODATE");
            ret.DTOTIME = Utils.getCursorString(cursor,"_DTOTIME");
            ret.DTOUSER = Utils.getCursorString(cursor,"_DTOUSER");
            ret.DTOMACID = Utils.getCursorString(cursor,"_DTOMACID");
            // default protocol when none is stored
            if(ret.ServerProtocol.isEmpty()){
                ret.ServerProtocol = "https://";
            }
        }
        catch (Exception e) {
            e.fillInStackTrace();
        }
        return ret;
    }

    /**
     * All profiles for one app ID in insertion order; empty when none match or on error.
     */
    public List<AppProfile> getAppProfiles(String AppID) {
        List<AppProfile> ret = new ArrayList<AppProfile>();
        try {
            if (database == null || !database.isOpen()) {
                open();
            }

            Cursor cursor = database.query("Profiles",
                    allAppProfiles,
                    "COLUMN_AppID = ?", new String[]{String.valueOf(AppID)},null,null, "_recid ASC");

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                AppProfile item = cursorToAppProfile(cursor);
                ret.add(item);
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e) {
            e.fillInStackTrace();
        }
        return ret;
    }

    /**
     * Returns the first matching profile, or null when none matches or the query fails.
     */
    public AppProfile getAppProfile(String AppID,String ServerCode,String Account) {
        AppProfile ret = null;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }

            Cursor cursor = database.query("Profiles",
                    allAppProfiles,
                    "COLUMN_AppID = ? "
                            +"AND COLUMN_SERVERCODE = ? "
                            +"AND _ACCOUNT = ?",
                    new String[]{String.valueOf(AppID), String.valueOf(ServerCode), String.valueOf(Account)},
                    null, null, null);

            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                AppProfile item = cursorToAppProfile(cursor);
                ret = item;
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e) {
            e.fillInStackTrace();
        }
        return ret;
    }


    /**
     * Deletes every header row without touching STKDocDet.
     */
    public void clearStkDocHdr(){
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            database.delete("STKDocHdr", null, null);
        }
        catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    public void deleteStkDocHdr(int RecID){
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            // RecID is an int, so the quoted literal carries only digits.
            database.delete("STKDocHdr", "_recid='"+RecID+"'", null);
        }
        catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Duplicate check on the four-column business key of a stock document header.
     */
    public boolean checkStkDocHdr(STKDocHead object){
        boolean res = false;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (object != null) {
                Cursor cursor = database.query(
                        "STKDocHdr",
                        allStkDocHdr,
                        "_co=? " +
                        "AND _branch=? " +
                        "AND _TXTP=? " +
                        "AND _docno=?" ,
                        new String[]{String.valueOf(object.CO), String.valueOf(object.Branch),
                                String.valueOf(object.TxTp), String.valueOf(object.DocNo)},
                        null, null, null);
                if (cursor.getCount() > 0) {
                    res = true;
                }
                cursor.close();
            }
        }
        catch (Exception e) {
            e.fillInStackTrace();
        }
        return res;
    }

    /**
     * Inserts without a duplicate check; use updateStkDocHdr to avoid a second row with the same
     * key.
     */
    public boolean createStkDocHdr(STKDocHead object){
        boolean res = false;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (object != null) {
                ContentValues values = new ContentValues();
                values.put("_docno", object.DocNo);
                values.put("_co", object.CO);
                values.put("_branch", object.Branch);
                values.put("_TXTP", object.TxTp);
                values.put("COLUMN_REF", object.Reference);
                values.put("_DETAILS", object.Details);
                values.put("COLUMN_FROM_BRANCH", object.FromBranch);
                values.put("COLUMN_TO_BRANCH", object.ToBranch);
                values.put("COLUMN_FROM_WH", object.FromWH);
                values.put("COLUMN_TO_WH", object.ToWH);
                values.put("COLUMN_FROM_BRANCH_DESC", object.FromBranch_Desc);
                values.put("COLUMN_TO_BRANCH_DESC", object.ToBranch_Desc);
                values.put("COLUMN_FROM_WH_DESC", object.FromWH_Desc);
                values.put("COLUMN_TO_WH_DESC", object.ToWH_Desc);
                values.put("COLUMN_TRANSDATE", object.TranDate);
                values.put("_SAPDOCNO", object.SapDocNo);
                values.put("COLUMN_PrintPrice", object.PrintPrice);
                values.put("COLUMN_PriceCat", object.PriceCat);
                values.put("COLUMN_StockTake", object.StockTake);
                values.put("COLUMN_BaseTxTp", object.BaseTxTp);
                values.put("COLUMN_BaseDoc", object.BaseDoc);
                values.put("COLUMN_AdjReason", object.AdjReason);
                values.put("_BASEREF", object.BaseRef);
                values.put("_AP", object.AP);
                values.put("_NOTES", object.Notes);
                values.put("_STATUS", object.Status);
                long recid = database.insert("STKDocHdr", null, values);
                if (recid > 0) {
                    res = true;
                }
            }
        }
        catch (Exception e) {
            e.fillInStackTrace();
        }
        return res;
    }

    public boolean updateStkDocHdr(STKDocHead object){
        boolean res = false;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (object != null) {
                // Update-or-insert keyed on company, branch, transaction type and document number;
                // a missing row is created through createStkDocHdr.
                if (checkStkDocHdr(object)) {
                    ContentValues values = new ContentValues();
                    values.put("_docno", object.DocNo);
                    values.put("_co", object.CO);
                    values.put("_branch", object.Branch);
                    values.put("_TXTP", object.TxTp);
                    values.put("COLUMN_REF", object.Reference);
                    values.put("_DETAILS", object.Details);
                    values.put("COLUMN_FROM_BRANCH", object.FromBranch);
                    values.put("COLUMN_TO_BRANCH", object.ToBranch);
                    values.put("COLUMN_FROM_WH", object.FromWH);
                    values.put("COLUMN_TO_WH", object.ToWH);
                    values.put("COLUMN_FROM_BRANCH_DESC", object.FromBranch_Desc);
                    values.put("COLUMN_TO_BRANCH_DESC", object.ToBranch_Desc);
                    values.put("COLUMN_FROM_WH_DESC", object.FromWH_Desc);
                    values.put("COLUMN_TO_WH_DESC", object.ToWH_Desc);
                    values.put("COLUMN_TRANSDATE", object.TranDate);
                    values.put("_SAPDOCNO", object.SapDocNo);
                    values.put("COLUMN_PrintPrice", object.PrintPrice);
                    values.put("COLUMN_PriceCat", object.PriceCat);
                    values.put("COLUMN_StockTake", object.StockTake);
                    values.put("COLUMN_BaseTxTp", object.BaseTxTp);
                    values.put("COLUMN_BaseDoc", object.BaseDoc);
                    values.put("COLUMN_AdjReason", object.AdjReason);
                    values.put("_BASEREF", object.BaseRef);
                    values.put("_AP", object.AP);
                    values.put("_NOTES", object.Notes);
                    values.put("_STATUS", object.Status);
                    long recid = database.update("STKDocHdr",
                            values,
                            "_co=? " +
                            "AND _branch=? " +
                            "AND _TXTP=? " +
                            "AND _docno=?" ,
                            new String[]{String.valueOf(object.CO), String.valueOf(object.Branch),
                                    String.valueOf(object.TxTp), String.valueOf(object.DocNo)});
                    if (recid > 0) {
                        res = true;
                    }
                } else {
                    res = createStkDocHdr(object);
                }
            }
        }
        catch (Exception e) {
            e.fillInStackTrace();
        }
        return res;
    }

    /**
     * Updates by RecID instead of the business key, so this is the form that can change company,
     * branch, type or document number of an existing row. Returns false when no row has that
     * RecID.
     */
    public boolean updateStkDocHdr_ID(STKDocHead object){
        boolean res = false;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (object != null) {
                ContentValues values = new ContentValues();
                values.put("_docno", object.DocNo);
                values.put("_co", object.CO);
                values.put("_branch", object.Branch);
                values.put("_TXTP", object.TxTp);
                values.put("COLUMN_REF", object.Reference);
                values.put("_DETAILS", object.Details);
                values.put("COLUMN_FROM_BRANCH", object.FromBranch);
                values.put("COLUMN_TO_BRANCH", object.ToBranch);
                values.put("COLUMN_FROM_WH", object.FromWH);
                values.put("COLUMN_TO_WH", object.ToWH);
                values.put("COLUMN_FROM_BRANCH_DESC", object.FromBranch_Desc);
                values.put("COLUMN_TO_BRANCH_DESC", object.ToBranch_Desc);
                values.put("COLUMN_FROM_WH_DESC", object.FromWH_Desc);
                values.put("COLUMN_TO_WH_DESC", object.ToWH_Desc);
                values.put("COLUMN_TRANSDATE", object.TranDate);
                values.put("_SAPDOCNO", object.SapDocNo);
                values.put("COLUMN_PrintPrice", object.PrintPrice);
                values.put("COLUMN_PriceCat", object.PriceCat);
                values.put("COLUMN_StockTake", object.StockTake);
                values.put("COLUMN_BaseTxTp", object.BaseTxTp);
                values.put("COLUMN_BaseDoc", object.BaseDoc);
                values.put("COLUMN_AdjReason", object.AdjReason);
                values.put("_BASEREF", object.BaseRef);
                values.put("_AP", object.AP);
                values.put("_NOTES", object.Notes);
                values.put("_STATUS", object.Status);
                long recid = database.update("STKDocHdr",
                        values,
                        "_recid='" + object.RecID + "' ",
                        null);
                if (recid > 0) {
                    res = true;
                }
            }
        }
        catch (Exception e) {
            e.fillInStackTrace();
        }
        return res;
    }

    /**
     * Uses getColumnIndex directly, so every column read here must be in allStkDocHdr or the read
     * throws and the fields after it stay at their defaults.
     */
    private STKDocHead cursorToStkDocHdr(Cursor cursor) {
        STKDocHead ret = new STKDocHead();
        try {
            ret.RecID = cursor.getInt(cursor.getColumnIndex("_recid"));
            ret.CO= cursor.getString(cursor.getColumnIndex("_co"));
            ret.Branch= cursor.getString(cursor.getColumnIndex("_branch"));
            ret.DocNo= cursor.getInt(cursor.getColumnIndex("_docno"));
            ret.TxTp= cursor.getString(cursor.getColumnIndex("_TXTP"));
            ret.Reference= cursor.getString(cursor.getColumnIndex("COLUMN_REF"));
            ret.Details= cursor.getString(cursor.getColumnIndex("_DETAILS"));
            ret.FromBranch= cursor.getString(cursor.getColumnIndex("COLUMN_FROM_BRANCH"));
            ret.ToBranch= cursor.getString(cursor.getColumnIndex("COLUMN_TO_BRANCH"));
            ret.FromWH= cursor.getString(cursor.getColumnIndex("COLUMN_FROM_WH"));
            ret.ToWH= cursor.getString(cursor.getColumnIndex("COLUMN_TO_WH"));
            ret.FromBranch_Desc= cursor.getString(cursor.getColumnIndex("COLUMN_FROM_BRANCH_DESC"));
            ret.ToBranch_Desc= cursor.getString(cursor.getColumnIndex("COLUMN_TO_BRANCH_DESC"));
            ret.FromWH_Desc= cursor.getString(cursor.getColumnIndex("COLUMN_FROM_WH_DESC"));
            ret.ToWH_Desc= cursor.getString(cursor.getColumnIndex("COLUMN_TO_WH_DESC"));
            ret.TranDate= cursor.getString(cursor.getColumnIndex("COLUMN_TRANSDATE"));
            ret.SapDocNo= cursor.getString(cursor.getColumnIndex("_SAPDOCNO"));
            ret.PrintPrice= cursor.getString(cursor.getColumnIndex("COLUMN_PrintPrice"));
            ret.PriceCat= cursor.getString(cursor.getColumnIndex("COLUMN_PriceCat"));
            ret.StockTake= cursor.getString(cursor.getColumnIndex("COLUMN_StockTake"));
            ret.BaseTxTp= cursor.getString(cursor.getColumnIndex("COLUMN_BaseTxTp"));
            ret.BaseDoc= cursor.getString(cursor.getColumnIndex("COLUMN_BaseDoc"));
            ret.AdjReason= cursor.getString(cursor.getColumnIndex("COLUMN_AdjReason"));
            ret.BaseRef= cursor.getString(cursor.getColumnIndex("_BASEREF"));
            ret.AP= cursor.getInt(cursor.getColumnIndex("_AP"));
            ret.Notes= cursor.getString(cursor.getColumnIndex("_NOTES"));
            ret.Status= cursor.getString(cursor.getColumnIndex("_STATUS"));
        }
        catch (Exception e) {
            e.fillInStackTrace();
        }
        return ret;
    }

    /**
     * Lists headers for one company and branch, narrowed to the non-empty entries of TxTp joined
     * with OR; an all-empty array applies no type filter. A null array or null element throws, and
     * the caught exception yields an empty list.
     */
    public List<STKDocHead> getStkDocHdr(String co, String branch, String[] TxTp) {
        List<STKDocHead> ret = new ArrayList<STKDocHead>();
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            List<String> args = new ArrayList<String>();
            args.add(String.valueOf(co));
            args.add(String.valueOf(branch));
            // OR-list of the non-empty transaction types
            StringBuilder ss = new StringBuilder();
            for (String tx : TxTp) {
                if(!tx.isEmpty()) {
                    if (ss.length() > 0) {
                        ss.append(" OR ");
                    }
                    ss.append("_TXTP").append(" = ? ");
                    args.add(tx);
                }
            }
            // The OR group is wrapped in parentheses so AND binds first; without them "_co AND
            // _branch AND a OR b" would match type b from any company or branch. Example: TxTp
            // {"A","","B"} gives "(_TXTP = ? OR _TXTP = ?)" with args co, branch, A, B.
            Cursor cursor = database.query("STKDocHdr",
                allStkDocHdr,
                "_co = ? "+
                "AND _branch = ? "+
                ((ss.length() > 0) ? " AND ("+ss+") " : " "),
                args.toArray(new String[0]),null,null, "_recid ASC");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                STKDocHead item = cursorToStkDocHdr(cursor);
                ret.add(item);
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e) {
            e.fillInStackTrace();
        }
        return ret;
    }


    /**
     * Same filter as the three-argument form, plus a substring match of Keyword on document number
     * or reference. The keyword is not escaped, so % or _ inside it act as LIKE wildcards; a null
     * Keyword becomes the text "null".
     */
    public List<STKDocHead> getStkDocHdr(String co, String branch, String[] TxTp, String Keyword) {
        List<STKDocHead> ret = new ArrayList<STKDocHead>();
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            List<String> args = new ArrayList<String>();
            args.add(String.valueOf(co));
            args.add(String.valueOf(branch));
            // OR-list of the non-empty transaction types
            StringBuilder ss = new StringBuilder();
            for (String tx : TxTp) {
                if(!tx.isEmpty()) {
                    if (ss.length() > 0) {
                        ss.append(" OR ");
                    }
                    ss.append("_TXTP").append(" = ? ");
                    args.add(tx);
                }
            }
            // Two copies are added because the LIKE clause has two placeholders, and they must
            // come after the type arguments to line up with the order of ? in the selection.
            // Example: Keyword "12" binds "%12%" to both.
            args.add("%"+Keyword+"%");
            args.add("%"+Keyword+"%");
            Cursor cursor = database.query("STKDocHdr",
                allStkDocHdr,
                "_co = ? "+
                        "AND _branch = ? "+
                        ((ss.length() > 0) ? " AND ("+ss+") " : " ")+
                        "AND (_docno LIKE ? OR COLUMN_REF LIKE ?)",
                args.toArray(new String[0]),null,null, "_recid ASC");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                STKDocHead item = cursorToStkDocHdr(cursor);
                ret.add(item);
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e) {
            e.fillInStackTrace();
        }
        return ret;
    }

    /**
     * Returns the header with the given key, or null when absent or on error; only the first row
     * is used if duplicates exist.
     */
    public STKDocHead getStkDocHdr(String co, String branch, String TxTp, int DocNo) {
        STKDocHead ret = null;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            Cursor cursor = database.query("STKDocHdr",
                allStkDocHdr,
                "_co = ? "+
                        "AND _branch = ? " +
                        "AND _TXTP = ? " +
                        "AND _docno = ? ",
                new String[]{String.valueOf(co), String.valueOf(branch), String.valueOf(TxTp), String.valueOf(DocNo)},
                null, null, null);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                STKDocHead item = cursorToStkDocHdr(cursor);
                ret = item;
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e) {
            e.fillInStackTrace();
        }
        return ret;
    }



    /**
     * Returns true only when at least one row was deleted, so clearing an already empty table
     * gives false.
     */
    public boolean clearStkDocDet() {
        boolean res = false;
        int recid = 0;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            recid = database.delete("STKDocDet", null, null);
        }
        catch (Exception e) {
            e.fillInStackTrace();
        }
        if (recid > 0) {
            res = true;
        }
        return res;
    }

    /**
     * False both when no row has that RecID and when the delete fails.
     */
    public boolean deleteStkDocDet(int RecID) {
        boolean res = false;
        int recid = 0;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            recid = database.delete("STKDocDet", "_recid='"+RecID+"'", null);
        }
        catch (Exception e) {
            e.fillInStackTrace();
        }
        if (recid > 0) {
            res = true;
        }
        return res;
    }

}
