package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.GENFORMGROUP;
import com.solrinix.genesis_core.model.GENFORMURL;
import com.solrinix.genesis_core.model.SysUserGroup;

import java.util.ArrayList;
import java.util.List;

public class LiteDB {

    private SQLiteDatabase database;

    /**
     * Projection for MRJFormGroup queries. cursorToMRJFormGroup reads only these columns.
     */
    private final String[] allMRJFormGroup = {"_recid", "_GROUP", "_name"};
    /**
     * Projection for MRJFormLink queries. It must list every column that is read back from a link
     * cursor.
     */
    private final String[] allMRJFormLinks = {"_recid", "_GROUP", "_LINENO", "_TITLE", "COLUMN_DESCRIPTION", "_URL"};
    public boolean createUserGroup(SysUserGroup item)
    {
        // Stays false for a null item, a failed insert, or any exception, because the catch below
        // swallows errors.
        boolean bOk = false;
        try {
            // Reopens the database lazily, so callers need not call open before using any of these
            // methods.
            if (database == null || !database.isOpen()) open();

            if (item != null) {
                // Логика создания записи в БД
                ContentValues values = new ContentValues();
                values.put("_usergroup",item.USERGROUP);
                values.put("_name",item.GROUPDESC);
                values.put("_GroupType",item.GroupType);
                values.put("_AllowSaleGroup",item.AllowSaleGroup);
                values.put("_BlockSaleGroup",item.BlockSaleGroup);
                values.put("COLUMN_ProfitCalcCost",item.ProfitCalcCost);
                values.put("COLUMN_AllowViewCost",item.AllowViewCost);
                values.put("COLUMN_AllowViewProfit",item.AllowViewProfit);
                values.put("COLUMN_ALLOWCASH",item.AllowCash);
                values.put("COLUMN_ALLOWCHEQUES",item.AllowCheques);
                values.put("COLUMN_ALLOWCREDITCARDS",item.AllowCreditCards);
                values.put("COLUMN_ALLOWVOUCHERS",item.AllowVouchers);
                values.put("COLUMN_ALLOWTRANSFERS",item.AllowTransfers);
                values.put("COLUMN_ALLOWTENDERTYPE1",item.AllowTenderType1);
                values.put("COLUMN_ALLOWTENDERTYPE2",item.AllowTenderType2);
                values.put("COLUMN_ALLOWTENDERTYPE3",item.AllowTenderType3);
                values.put("COLUMN_ALLOWTENDERTYPE4",item.AllowTenderType4);
                values.put("COLUMN_TENDERTYPE1",item.TenderType1);
                values.put("COLUMN_TENDERTYPE2",item.TenderType2);
                values.put("COLUMN_TENDERTYPE3",item.TenderType3);
                values.put("COLUMN_TENDERTYPE4",item.TenderType4);
                values.put("COLUMN_LIMITCASH",item.LimitCash);
                values.put("COLUMN_LIMITCHEQUES",item.LimitCheques);
                values.put("COLUMN_LIMITCREDITCARDS",item.LimitCreditCards);
                values.put("COLUMN_LIMITVOUCHERS",item.LimitVouchers);
                values.put("COLUMN_LIMITTRANSFERS",item.LimitTransfers);
                values.put("COLUMN_LIMITTENDERTYPE1",item.LimitTenderType1);
                values.put("COLUMN_LIMITTENDERTYPE2",item.LimitTenderType2);
                values.put("COLUMN_LIMITTENDERTYPE3",item.LimitTenderType3);
                values.put("COLUMN_LIMITTENDERTYPE4",item.LimitTenderType4);
                values.put("COLUMN_TENDERFORM1",item.TenderForm1);
                values.put("COLUMN_TENDERFORM2",item.TenderForm2);
                values.put("COLUMN_TENDERFORM3",item.TenderForm3);
                values.put("COLUMN_TENDERFORM4",item.TenderForm4);
                values.put("_DTO",item.DTO);

                // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails
                // without throwing. Only a positive id is reported as success.
                if (database.insert("SysUserGroup", null, values) > 0) bOk = true;
            }

        } catch (Exception e) {e.fillInStackTrace();}
        return bOk;
    }

    /**
     * All inserts run in one transaction, so a successful batch is committed once rather than row
     * by row. An insert that fails returns -1 without throwing, so that row is left out and the
     * rest still commit.
     */
    public void createUserGroup(List<SysUserGroup> Items)
    {
        try {
            if (database == null || !database.isOpen()) open();

            database.beginTransaction();
            for (SysUserGroup item : Items) {
                // Логика создания записи в БД
                ContentValues values = new ContentValues();
                values.put("_usergroup",item.USERGROUP);
                values.put("_name",item.GROUPDESC);
                values.put("_GroupType",item.GroupType);
                values.put("_AllowSaleGroup",item.AllowSaleGroup);
                values.put("_BlockSaleGroup",item.BlockSaleGroup);
                values.put("COLUMN_ProfitCalcCost",item.ProfitCalcCost);
                values.put("COLUMN_AllowViewCost",item.AllowViewCost);
                values.put("COLUMN_AllowViewProfit",item.AllowViewProfit);
                values.put("COLUMN_ALLOWCASH",item.AllowCash);
                values.put("COLUMN_ALLOWCHEQUES",item.AllowCheques);
                values.put("COLUMN_ALLOWCREDITCARDS",item.AllowCreditCards);
                values.put("COLUMN_ALLOWVOUCHERS",item.AllowVouchers);
                values.put("COLUMN_ALLOWTRANSFERS",item.AllowTransfers);
                values.put("COLUMN_ALLOWTENDERTYPE1",item.AllowTenderType1);
                values.put("COLUMN_ALLOWTENDERTYPE2",item.AllowTenderType2);
                values.put("COLUMN_ALLOWTENDERTYPE3",item.AllowTenderType3);
                values.put("COLUMN_ALLOWTENDERTYPE4",item.AllowTenderType4);
                values.put("COLUMN_TENDERTYPE1",item.TenderType1);
                values.put("COLUMN_TENDERTYPE2",item.TenderType2);
                values.put("COLUMN_TENDERTYPE3",item.TenderType3);
                values.put("COLUMN_TENDERTYPE4",item.TenderType4);
                values.put("COLUMN_LIMITCASH",item.LimitCash);
                values.put("COLUMN_LIMITCHEQUES",item.LimitCheques);
                values.put("COLUMN_LIMITCREDITCARDS",item.LimitCreditCards);
                values.put("COLUMN_LIMITVOUCHERS",item.LimitVouchers);
                values.put("COLUMN_LIMITTRANSFERS",item.LimitTransfers);
                values.put("COLUMN_LIMITTENDERTYPE1",item.LimitTenderType1);
                values.put("COLUMN_LIMITTENDERTYPE2",item.LimitTenderType2);
                values.put("COLUMN_LIMITTENDERTYPE3",item.LimitTenderType3);
                values.put("COLUMN_LIMITTENDERTYPE4",item.LimitTenderType4);
                values.put("COLUMN_TENDERFORM1",item.TenderForm1);
                values.put("COLUMN_TENDERFORM2",item.TenderForm2);
                values.put("COLUMN_TENDERFORM3",item.TenderForm3);
                values.put("COLUMN_TENDERFORM4",item.TenderForm4);
                values.put("_DTO",item.DTO);

                database.insert("SysUserGroup", null, values);
            }
            database.setTransactionSuccessful();
            database.endTransaction();

        } catch (Exception e) {e.fillInStackTrace();}
    }

    /**
     * Upsert keyed on _usergroup. When checkUserGroup finds no matching row, this falls back to
     * createUserGroup, so a true result means either an update or an insert succeeded.
     */
    public boolean updateUserGroup(SysUserGroup item)
    {
        boolean bOk = false;
        try {
            if (database == null || !database.isOpen()) open();

            if (item != null) {
                if (checkUserGroup(item))
                {
                    ContentValues values = new ContentValues();
                    values.put("_usergroup",item.USERGROUP);
                    values.put("_name",item.GROUPDESC);
                    values.put("_GroupType",item.GroupType);
                    values.put("_AllowSaleGroup",item.AllowSaleGroup);
                    values.put("_BlockSaleGroup",item.BlockSaleGroup);
                    values.put("COLUMN_ProfitCalcCost",item.ProfitCalcCost);
                    values.put("COLUMN_AllowViewCost",item.AllowViewCost);
                    values.put("COLUMN_AllowViewProfit",item.AllowViewProfit);
                    values.put("COLUMN_ALLOWCASH",item.AllowCash);
                    values.put("COLUMN_ALLOWCHEQUES",item.AllowCheques);
                    values.put("COLUMN_ALLOWCREDITCARDS",item.AllowCreditCards);
                    values.put("COLUMN_ALLOWVOUCHERS",item.AllowVouchers);
                    values.put("COLUMN_ALLOWTRANSFERS",item.AllowTransfers);
                    values.put("COLUMN_ALLOWTENDERTYPE1",item.AllowTenderType1);
                    values.put("COLUMN_ALLOWTENDERTYPE2",item.AllowTenderType2);
                    values.put("COLUMN_ALLOWTENDERTYPE3",item.AllowTenderType3);
                    values.put("COLUMN_ALLOWTENDERTYPE4",item.AllowTenderType4);
                    values.put("COLUMN_TENDERTYPE1",item.TenderType1);
                    values.put("COLUMN_TENDERTYPE2",item.TenderType2);
                    values.put("COLUMN_TENDERTYPE3",item.TenderType3);
                    values.put("COLUMN_TENDERTYPE4",item.TenderType4);
                    values.put("COLUMN_LIMITCASH",item.LimitCash);
                    values.put("COLUMN_LIMITCHEQUES",item.LimitCheques);
                    values.put("COLUMN_LIMITCREDITCARDS",item.LimitCreditCards);
                    values.put("COLUMN_LIMITVOUCHERS",item.LimitVouchers);
                    values.put("COLUMN_LIMITTRANSFERS",item.LimitTransfers);
                    values.put("COLUMN_LIMITTENDERTYPE1",item.LimitTenderType1);
                    values.put("COLUMN_LIMITTENDERTYPE2",item.LimitTenderType2);
                    values.put("COLUMN_LIMITTENDERTYPE3",item.LimitTenderType3);
                    values.put("COLUMN_LIMITTENDERTYPE4",item.LimitTenderType4);
                    values.put("COLUMN_TENDERFORM1",item.TenderForm1);
                    values.put("COLUMN_TENDERFORM2",item.TenderForm2);
                    values.put("COLUMN_TENDERFORM3",item.TenderForm3);
                    values.put("COLUMN_TENDERFORM4",item.TenderForm4);
                    values.put("_DTO",item.DTO);

                    // The WHERE clause matches on _usergroup only. Every matching row is
                    // rewritten, so the result is true whenever at least one row changed.
                    if (database.update("SysUserGroup", values, "_usergroup= ?",
                            new String[]{String.valueOf(item.USERGROUP)}) > 0) bOk = true;
                }
                else bOk = createUserGroup(item);
            }

        } catch (Exception e) {e.fillInStackTrace();}
        return bOk;
    }

    /**
     * Maps one cursor row to a SysUserGroup. The cursor must already be positioned on a row.
     * getColumnIndex returns -1 for a column that is not in the projection.
     */
    private SysUserGroup cursorToUserGroup(Cursor cursor)
    {
        SysUserGroup item = new SysUserGroup();
        item.recID = cursor.getInt(cursor.getColumnIndex("_recid"));
        item.USERGROUP = cursor.getString(cursor.getColumnIndex("_usergroup"));
        item.GROUPDESC = cursor.getString(cursor.getColumnIndex("_name"));
        item.GroupType = cursor.getString(cursor.getColumnIndex("_GroupType"));
        item.AllowSaleGroup = cursor.getString(cursor.getColumnIndex("_AllowSaleGroup"));
        item.BlockSaleGroup = cursor.getString(cursor.getColumnIndex("_BlockSaleGroup"));
        item.AllowViewCost = cursor.getString(cursor.getColumnIndex("COLUMN_AllowViewCost"));
        item.AllowViewProfit = cursor.getString(cursor.getColumnIndex("COLUMN_AllowViewProfit"));
        item.AllowCash = cursor.getString(cursor.getColumnIndex("COLUMN_ALLOWCASH"));
        item.AllowCheques = cursor.getString(cursor.getColumnIndex("COLUMN_ALLOWCHEQUES"));
        item.AllowCreditCards = cursor.getString(cursor.getColumnIndex("COLUMN_ALLOWCREDITCARDS"));
        item.AllowVouchers = cursor.getString(cursor.getColumnIndex("COLUMN_ALLOWVOUCHERS"));
        item.AllowTransfers = cursor.getString(cursor.getColumnIndex("COLUMN_ALLOWTRANSFERS"));
        item.AllowTenderType1 = cursor.getString(cursor.getColumnIndex("COLUMN_ALLOWTENDERTYPE1"));
        item.AllowTenderType2 = cursor.getString(cursor.getColumnIndex("COLUMN_ALLOWTENDERTYPE2"));
        item.AllowTenderType3 = cursor.getString(cursor.getColumnIndex("COLUMN_ALLOWTENDERTYPE3"));
        item.AllowTenderType4 = cursor.getString(cursor.getColumnIndex("COLUMN_ALLOWTENDERTYPE4"));
        item.TenderType1 = cursor.getString(cursor.getColumnIndex("COLUMN_TENDERTYPE1"));
        item.TenderType2 = cursor.getString(cursor.getColumnIndex("COLUMN_TENDERTYPE2"));
        item.TenderType3 = cursor.getString(cursor.getColumnIndex("COLUMN_TENDERTYPE3"));
        item.TenderType4 = cursor.getString(cursor.getColumnIndex("COLUMN_TENDERTYPE4"));
        item.TenderForm1 = cursor.getString(cursor.getColumnIndex("COLUMN_TENDERFORM1"));
        item.TenderForm2 = cursor.getString(cursor.getColumnIndex("COLUMN_TENDERFORM2"));
        item.TenderForm3 = cursor.getString(cursor.getColumnIndex("COLUMN_TENDERFORM3"));
        item.TenderForm4 = cursor.getString(cursor.getColumnIndex("COLUMN_TENDERFORM4"));
        item.DTO = cursor.getString(cursor.getColumnIndex("_DTO"));
        item.ProfitCalcCost = cursor.getString(cursor.getColumnIndex("COLUMN_ProfitCalcCost"));
        // Limits are read back as floats, while every other field except recID is read as a
        // string.
        item.LimitCash = cursor.getFloat(cursor.getColumnIndex("COLUMN_LIMITCASH"));
        item.LimitCheques = cursor.getFloat(cursor.getColumnIndex("COLUMN_LIMITCHEQUES"));
        item.LimitCreditCards = cursor.getFloat(cursor.getColumnIndex("COLUMN_LIMITCREDITCARDS"));
        item.LimitVouchers = cursor.getFloat(cursor.getColumnIndex("COLUMN_LIMITVOUCHERS"));
        item.LimitTransfers = cursor.getFloat(cursor.getColumnIndex("COLUMN_LIMITTRANSFERS"));
        item.LimitTenderType1 = cursor.getFloat(cursor.getColumnIndex("COLUMN_LIMITTENDERTYPE1"));
        item.LimitTenderType2 = cursor.getFloat(cursor.getColumnIndex("COLUMN_LIMITTENDERTYPE2"));
        item.LimitTenderType3 = cursor.getFloat(cursor.getColumnIndex("COLUMN_LIMITTENDERTYPE3"));
        item.LimitTenderType4 = cursor.getFloat(cursor.getColumnIndex("COLUMN_LIMITTENDERTYPE4"));
        return  item;
    }

    /**
     * Returns every SysUserGroup row, or an empty list when the table is empty or the query fails.
     */
    public  List<SysUserGroup> getUserGroups()
    {
        List<SysUserGroup> items = new ArrayList<>();

        try
        {
            if (database == null || !database.isOpen()) open();

            Cursor cursor = database.query("SysUserGroup", allUSERGROUP,
                null, null, null, null, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SysUserGroup item = cursorToUserGroup(cursor);
                items.add(item);
                cursor.moveToNext();
            }
            // Make sure to close the cursor
            cursor.close();
        } catch (Exception e) {e.fillInStackTrace();}

        return items;
    }

    /**
     * Returns null when no row matches or the query fails. If several rows share the same
     * _usergroup, the loop keeps the last one read.
     */
    public  SysUserGroup getUserGroup(String userGroup)
    {
        SysUserGroup item = null;

        try
        {
            if (database == null || !database.isOpen()) open();

            // A null userGroup becomes the text "null" through String.valueOf, so it matches only
            // a row whose _usergroup is literally that text.
            Cursor cursor = database.query("SysUserGroup", allUSERGROUP,
                "_usergroup=?", new String[]{String.valueOf(userGroup)}, null, null, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                item = cursorToUserGroup(cursor);
                cursor.moveToNext();
            }
            // Make sure to close the cursor
            cursor.close();
        } catch (Exception e) {e.fillInStackTrace();}

        return item;
    }

    /**
     * A null WHERE clause deletes every row in MRJFormGroup.
     */
    public void clearMRJFormGroups()
    {
        try {
            if (database == null || !database.isOpen()) open();

            database.delete("MRJFormGroup", null,null);
        }
        catch (Exception e) {e.fillInStackTrace();}
    }

    /**
     * True when at least one MRJFormGroup row has this _GROUP. False for a null item or when the
     * query throws.
     */
    public boolean checkMRJFormGroup(GENFORMGROUP item)
    {
        boolean Ok = false;

        if (item != null)
        {
            try {
                if (database == null || !database.isOpen()) open();
                Cursor cursor = database.query("MRJFormGroup", allMRJFormGroup,
                    "_GROUP=?", new String[]{String.valueOf(item.GROUP)}, null, null, null);
                if (cursor.getCount() > 0) Ok = true;
                cursor.close();
            } catch (Exception e) {e.fillInStackTrace();}
        }

        return Ok;
    }

    public boolean createMRJFormGroup(GENFORMGROUP item)
    {
        boolean bOk = false;
        try {
            if (database == null || !database.isOpen()) open();

            if (item != null) {
                // Логика создания записи в БД
                ContentValues values = new ContentValues();
                values.put("_GROUP",item.GROUP);
                values.put("_name",item.NAME);

                if (database.insert("MRJFormGroup", null, values) > 0) bOk = true;
            }

        } catch (Exception e) {e.fillInStackTrace();}
        return bOk;
    }

    /**
     * Unlike the SysUserGroup batch, each insert here has its own try. An exception for one item,
     * such as a null element, skips only that item, and the transaction still commits the others.
     */
    public void createMRJFormGroups(List<GENFORMGROUP> Items)
    {
        try {
            if (database == null || !database.isOpen()) open();

            database.beginTransaction();
            for (GENFORMGROUP item : Items) {
                try {
                    // Логика создания записи в БД
                    ContentValues values = new ContentValues();
                    values.put("_GROUP",item.GROUP);
                    values.put("_name",item.NAME);

                    database.insert("MRJFormGroup", null, values);
                }
                catch (Exception e1) {e1.fillInStackTrace();}
            }
            database.setTransactionSuccessful();
            database.endTransaction();

        } catch (Exception e) {e.fillInStackTrace();}
    }

    /**
     * Upsert keyed on _GROUP. An existing group is renamed in place, and a missing one is inserted
     * through createMRJFormGroup.
     */
    public boolean updateMRJFormGroup(GENFORMGROUP item)
    {
        boolean bOk = false;

        if (item != null)
        {
            try {
                if (database == null || !database.isOpen()) open();

                if (checkMRJFormGroup(item)) {
                    ContentValues values = new ContentValues();
                    values.put("_GROUP",item.GROUP);
                    values.put("_name",item.NAME);

                    if (database.update("MRJFormGroup", values, "_GROUP=?",
                            new String[]{String.valueOf(item.GROUP)}) > 0) bOk = true;
                }
                else bOk = createMRJFormGroup(item);

            } catch (Exception e) {e.fillInStackTrace();}
        }
        return bOk;
    }

    private GENFORMGROUP cursorToMRJFormGroup(Cursor cursor)
    {
        GENFORMGROUP item = new GENFORMGROUP();
        item.RecID = cursor.getInt(cursor.getColumnIndex("_recid"));
        item.GROUP = cursor.getString(cursor.getColumnIndex("_GROUP"));
        item.NAME = cursor.getString(cursor.getColumnIndex("_name"));
        return  item;
    }

    /**
     * Unlike getUserGroup, only the first matching row is mapped. Any further rows with the same
     * _GROUP are ignored, and null is returned when none match.
     */
    public GENFORMGROUP getMRJFormGroup(String GROUP)
    {
        GENFORMGROUP item = null;

        try
        {
            if (database == null || !database.isOpen()) open();

            Cursor cursor = database.query("MRJFormGroup", allMRJFormGroup,
                "_GROUP=?", new String[]{String.valueOf(GROUP)}, null, null, null);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                item = cursorToMRJFormGroup(cursor);
                cursor.moveToNext();
            }
            // Make sure to close the cursor
            cursor.close();
        } catch (Exception e) {e.fillInStackTrace();}

        return item;
    }

    /**
     * Substring match on _name. An empty filter yields "%%", which matches every row with a
     * non-null name, and a null filter is concatenated as the text "null". The direction text is
     * appended after "_recid " in ORDER BY, so it is expected to be ASC or DESC.
     */
    public List<GENFORMGROUP> getMRJFormGroups(String FNameFilter, String direction)
    {
        List<GENFORMGROUP> items = new ArrayList<GENFORMGROUP>();

        try
        {
            if (database == null || !database.isOpen()) open();

            Cursor cursor = database.query("MRJFormGroup", allMRJFormGroup,
                "_name LIKE ?", new String[]{"%" + FNameFilter + "%"}, null, null, "_recid " + direction);

            // moveToFirst on an empty cursor leaves isAfterLast true, so an empty result yields an
            // empty list rather than an error.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                GENFORMGROUP item = cursorToMRJFormGroup(cursor);
                items.add(item);
                cursor.moveToNext();
            }
            // Make sure to close the cursor
            cursor.close();
        } catch (Exception e) {e.fillInStackTrace();}

        return items;
    }

    /**
     * A null WHERE clause deletes every row in MRJFormLink.
     */
    public void clearMRJFormLinks()
    {
        try {
            if (database == null || !database.isOpen()) open();

            database.delete("MRJFormLink", null,null);
        }
        catch (Exception e) {e.fillInStackTrace();}
    }

    /**
     * A form link is identified by the pair _GROUP and _LINENO, so the same line number may repeat
     * across different groups.
     */
    public boolean checkMRJFormLink(GENFORMURL item)
    {
        boolean Ok = false;

        if (item != null)
        {
            try {
                if (database == null || !database.isOpen()) open();
                // Both key values are bound as text through String.valueOf, so _LINENO is compared
                // against its string form.
                Cursor cursor = database.query("MRJFormLink", allMRJFormLinks,
                    "_GROUP=? AND _LINENO=?",
                    new String[]{String.valueOf(item.GROUP), String.valueOf(item.LINENO)}, null, null, null);
                if (cursor.getCount() > 0) Ok = true;
                cursor.close();
            } catch (Exception e) {e.fillInStackTrace();}
        }

        return Ok;
    }

    /**
     * Insert only, with no existence check. Callers wanting upsert behaviour check with
     * checkMRJFormLink first.
     */
    public boolean createMRJFormLink(GENFORMURL item)
    {
        boolean bOk = false;
        try {
            if (database == null || !database.isOpen()) open();

            if (item != null) {
                // Логика создания записи в БД
                ContentValues values = new ContentValues();
                values.put("_GROUP",item.GROUP);
                values.put("_TITLE",item.TITLE);
                values.put("COLUMN_DESCRIPTION",item.DESCRIPTION);
                values.put("_URL",item.URL);
                values.put("_LINENO",item.LINENO);

                if (database.insert("MRJFormLink", null, values) > 0) bOk = true;
            }

        } catch (Exception e) {e.fillInStackTrace();}
        return bOk;
    }

}
