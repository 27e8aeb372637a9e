package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.BlueStock;
import com.solrinix.genesis_core.model.SYSBRSHARE;
import com.solrinix.genesis_core.model.SysPrintTemplate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LiteDB {

    // Database fields
    private SQLiteDatabase database;

    private final String[] allSysPrintTemplate = {
        "_recid",
        "_code",
        "COLUMN_TYPE",
        "COLUMN_DENSITY",
        "COLUMN_X",
        "COLUMN_Y",
        "COLUMN_DESCRIPTION",
        "COLUMN_IS_SYSTEM",
        "_TextBody",
        "_DTO"

    };

    private final String[] allSYSBRSHARE = {
        "_recid",
        "_co",
        "_branch",
        "COLUMN_SHSTK",
        "COLUMN_SHCRD",
        "COLUMN_SHDEB",
        "COLUMN_SHGLG",
        "COLUMN_SHPUR",
        "COLUMN_SHVIP",
        "_DTO"
    };

    public void updateTempBluePin(BlueStock dclasses) {
        boolean done = false;
        int counter = 0;
        // once an exception has occurred, the whole block is repeated up to 5 times
        do {
            try {
                if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                    open();
                }

                if (dclasses != null) {
                    if (checkTempBluePin(dclasses)) {
                        ContentValues values = new ContentValues();
                        values.put("_co", dclasses.CO);
                        values.put("_branch", dclasses.Branch);
                        values.put("_docno", dclasses.DOCNO);
                        values.put("_TXTP", dclasses.TXTP);
                        values.put("_ExternalMerchant", dclasses.ExternalMerchant);
                        values.put("_TransRef", dclasses.TransRef);
                        values.put("_StockID", dclasses.StockID);
                        values.put("_REFERENCE", dclasses.Reference);
                        values.put("_ProductName", dclasses.ProductName);
                        values.put("_PIN", dclasses.PIN);
                        values.put("_AMOUNT", dclasses.Amount);
                        values.put("_SerialNo", dclasses.Serial);
                        values.put("_Ref", dclasses.Ref);
                        values.put("_Date", dclasses.Date);
                        values.put("_BARCODE", dclasses.BarCode);
                        values.put("_Reprint", dclasses.Reprint);
                        values.put("_TextHeader", dclasses.TextHeader);
                        values.put("_TextBody", dclasses.TextBody);
                        values.put("_TextHelp", dclasses.TextHelp);
                        values.put("_TextFooter", dclasses.TextFooter);
                        values.put("_SESSIONID", dclasses.SessionID);
                        values.put("_manufacture", dclasses.Manufacture);
                        values.put("_categorycode", dclasses.CategoryCode);
                        values.put("_categorydesc", dclasses.CategoryDescription);
                        database.update("BLUEVOUCHERPINS", values, "_co=? AND _branch=? AND _TransRef=" + dclasses.TransRef + " AND _TXTP=? ",
                                new String[]{String.valueOf(dclasses.CO), String.valueOf(dclasses.Branch), String.valueOf(dclasses.TXTP)});
                    } else {
                        createTempBluePin(dclasses);
                    }
                }
            } catch (Exception ex) {
                ex.fillInStackTrace();
                done = true;
            }
            counter++;
        } while (done && counter < 5);
    }

    private BlueStock cursorToTempBluePin(Cursor cursor) {
        BlueStock order = new BlueStock();
        order.CO = Utils.getCursorString(cursor, "_co");
        order.Branch = Utils.getCursorString(cursor, "_branch");
        order.DOCNO = Utils.getCursorString(cursor, "_docno");
        order.TXTP = Utils.getCursorString(cursor, "_TXTP");
        order.ExternalMerchant = Utils.getCursorString(cursor, "_ExternalMerchant");
        order.TransRef = Utils.getCursorINT(cursor, "_TransRef");
        order.StockID = Utils.getCursorString(cursor, "_StockID");
        order.Reference = Utils.getCursorString(cursor, "_REFERENCE");
        order.ProductName = Utils.getCursorString(cursor, "_ProductName");
        order.PIN = Utils.getCursorString(cursor, "_PIN");
        order.Amount = Utils.getCursorString(cursor, "_AMOUNT");
        order.Serial = Utils.getCursorString(cursor, "_SerialNo");
        order.Ref = Utils.getCursorINT(cursor, "_Ref");
        order.Date = Utils.getCursorString(cursor, "_Date");
        order.BarCode = Utils.getCursorString(cursor, "_BARCODE");
        order.Reprint = Utils.getCursorString(cursor, "_Reprint");
        order.TextHeader = Utils.getCursorString(cursor, "_TextHeader");
        order.TextBody = Utils.getCursorString(cursor, "_TextBody");
        order.TextHelp = Utils.getCursorString(cursor, "_TextHelp");
        order.TextFooter = Utils.getCursorString(cursor, "_TextFooter");
        order.SessionID = Utils.getCursorString(cursor, "_SESSIONID");
        order.Manufacture = Utils.getCursorString(cursor, "_manufacture");
        order.CategoryCode = Utils.getCursorString(cursor, "_categorycode");
        order.CategoryDescription = Utils.getCursorString(cursor, "_categorydesc");
        return order;
    }

    public BlueStock getTempBluePin(int TRANSREF, String DOCNO, String TXTP, String CO, String Branch) {

        BlueStock dclasses = new BlueStock();
        try {

            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }

            Cursor cursor = database.query("BLUEVOUCHERPINS", allBluePins, "_co=? AND _branch=? AND _docno=? AND _TransRef='" + TRANSREF + "' AND _TXTP=?",
                    new String[]{String.valueOf(CO), String.valueOf(Branch), String.valueOf(DOCNO), String.valueOf(TXTP)}, null, null, null);

            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                dclasses = cursorToTempBluePin(cursor);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return dclasses;
    }

    public List<BlueStock> getTempBluePins(String DOCNO, String TXTP, String CO, String Branch) {

        List<BlueStock> dclasses = new ArrayList<>();
        try {

            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            Cursor cursor = database.query("BLUEVOUCHERPINS", allBluePins, "_co=? AND _branch=? AND _docno=? AND _TXTP=?",
                    new String[]{String.valueOf(CO), String.valueOf(Branch), String.valueOf(DOCNO), String.valueOf(TXTP)}, null, null, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                BlueStock dtemp = new BlueStock();
                dtemp = cursorToTempBluePin(cursor);
                dclasses.add(dtemp);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return dclasses;
    }

    
    
    public void deleteSysPrintTemplate(String code) {
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            database.delete("TEMPLATE_PRINTS", "_code=? ", new String[]{String.valueOf(code)});

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

    }

    private boolean checkSysPrintTemplate(SysPrintTemplate d) {

        boolean res = false;
        try {

            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            if (d != null) {
                Cursor cursor = database.query("TEMPLATE_PRINTS", allSysPrintTemplate, "_code=? ", new String[]{String.valueOf(d.CODE)}, null, null, null);

                if (cursor.getCount() > 0) {

                    res = true;
                }
                cursor.close();
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return res;
    }

    private boolean createSysPrintTemplate(SysPrintTemplate d) {
        Date dto = new Date();
        boolean res = false;
        boolean done = false;
        int counter = 0;
        do {
            try {

                if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                    open();
                }
                if (d != null) {
                    ContentValues values = new ContentValues();
                    values.put("_code", d.CODE);
                    values.put("COLUMN_TYPE", d.TYPE);
                    values.put("COLUMN_DENSITY", d.DENSITY);
                    values.put("COLUMN_X", d.CM_X);
                    values.put("COLUMN_Y", d.CM_Y);
                    values.put("COLUMN_DESCRIPTION", d.DESCRIPTION);
                    values.put("COLUMN_IS_SYSTEM", d.IsSystem ? "Y" : "N");
                    values.put("_TextBody", d.BODY);
                    values.put("_DTO", Utils.dateFullFormat.format(dto));
                    long insertId = database.insert("TEMPLATE_PRINTS", null, values);

                    if (insertId > 0) {
                        res = true;
                    }
                }
            } catch (Exception ex) {
                ex.fillInStackTrace();
                done = true;
            }
            counter++;
        } while (done && counter < 5);
        return res;
    }

    public boolean updateSysPrintTemplate(SysPrintTemplate d) {
        Date dto = new Date();
        boolean res = false;
        boolean done = false;
        int counter = 0;
        do {
            try {

                if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                    open();
                }
                if (d != null) {
                    if (checkSysPrintTemplate(d)) {
                        ContentValues values = new ContentValues();
                        values.put("_code", d.CODE);
                        values.put("COLUMN_TYPE", d.TYPE);
                        values.put("COLUMN_DENSITY", d.DENSITY);
                        values.put("COLUMN_X", d.CM_X);
                        values.put("COLUMN_Y", d.CM_Y);
                        values.put("COLUMN_DESCRIPTION", d.DESCRIPTION);
                        values.put("COLUMN_IS_SYSTEM", d.IsSystem ? "Y" : "N");
                        values.put("_TextBody", d.BODY);
                        values.put("_DTO", Utils.dateFullFormat.format(dto));
                        long insertId = database.update("TEMPLATE_PRINTS", values, "_code=?  ", new String[]{String.valueOf(d.CODE)});
                        if (insertId > 0) {
                            res = true;
                        }
                    } else {
                        res = createSysPrintTemplate(d);
                    }
                }
            } catch (Exception ex) {
                ex.fillInStackTrace();
                done = true;
            }
            counter++;
        } while (done && counter < 5);
        return res;
    }

    private SysPrintTemplate cursorToSysPrintTemplate(Cursor cursor) {
        SysPrintTemplate order = new SysPrintTemplate();
        order.CODE = Utils.getCursorString(cursor, "_code");
        order.DESCRIPTION = Utils.getCursorString(cursor, "COLUMN_DESCRIPTION");
        order.DENSITY = Utils.getCursorString(cursor, "COLUMN_DENSITY");
        order.TYPE = Utils.getCursorString(cursor, "COLUMN_TYPE");
        order.BODY = Utils.getCursorString(cursor, "_TextBody");
        order.CM_X = Utils.getCursorFloat(cursor, "COLUMN_X");
        order.CM_Y = Utils.getCursorFloat(cursor, "COLUMN_Y");
        order.RecID = Utils.getCursorINT(cursor, "_recid");
        order.IsSystem = Utils.getCursorString(cursor, "COLUMN_IS_SYSTEM").equals("Y");
        return order;
    }

    public SysPrintTemplate getSysPrintTemplate(String code) {
        SysPrintTemplate dclasses = null;
        try {

            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            Cursor cursor = database.query("TEMPLATE_PRINTS", allSysPrintTemplate, "_code=? ", new String[]{String.valueOf(code)}, null, null, null);

            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                dclasses = cursorToSysPrintTemplate(cursor);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return dclasses;
    }

    public List<SysPrintTemplate> getSysPrintTemplates(String ptype) {

        List<SysPrintTemplate> dclasses = new ArrayList<>();
        try {

            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            Cursor cursor = database.query("TEMPLATE_PRINTS", allSysPrintTemplate, "COLUMN_TYPE=?", new String[]{String.valueOf(ptype)}, null, null, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SysPrintTemplate dtemp = new SysPrintTemplate();
                dtemp = cursorToSysPrintTemplate(cursor);
                dclasses.add(dtemp);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return dclasses;
    }

    public List<SysPrintTemplate> getSysPrintTemplates(String ptype, String density) {

        List<SysPrintTemplate> dclasses = new ArrayList<>();
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            Cursor cursor = database.query("TEMPLATE_PRINTS", allSysPrintTemplate, "COLUMN_TYPE=? AND COLUMN_DENSITY=? ",
                    new String[]{String.valueOf(ptype), String.valueOf(density)}, null, null, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SysPrintTemplate dtemp = new SysPrintTemplate();
                dtemp = cursorToSysPrintTemplate(cursor);
                dclasses.add(dtemp);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return dclasses;
    }

    public void clearSYSBRSHARE() {
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }

            if (database != null) {
                database.delete("SYSBRSHARE", null, null);
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    public void deleteSYSBRSHARE(String CO, String BRANCH) {
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            database.delete("SYSBRSHARE", "_co=? AND _branch=? ", new String[]{String.valueOf(CO), String.valueOf(BRANCH)});

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

    }

    private boolean checkSYSBRSHARE(SYSBRSHARE d) {
        boolean res = false;
        try {

            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            if (d != null) {
                Cursor cursor = database.query("SYSBRSHARE", allSYSBRSHARE, "_co=? AND _branch=? ",
                        new String[]{String.valueOf(d.CO), String.valueOf(d.BRANCH)}, null, null, null);

                if (cursor.getCount() > 0) {

                    res = true;
                }
                cursor.close();
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return res;
    }

    private boolean createSYSBRSHARE(SYSBRSHARE d) {
        Date dto = new Date();
        boolean res = false;
        boolean done = false;
        int counter = 0;
        do {
            try {
                if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                    open();
                }
                if (d != null) {
                    ContentValues values = new ContentValues();
                    values.put("_co", d.CO);
                    values.put("_branch", d.BRANCH);
                    values.put("COLUMN_SHSTK", d.SHSTK);
                    values.put("COLUMN_SHCRD", d.SHCRD);
                    values.put("COLUMN_SHDEB", d.SHDEB);
                    values.put("COLUMN_SHGLG", d.SHGLG);
                    values.put("COLUMN_SHPUR", d.SHPUR);
                    values.put("COLUMN_SHVIP", d.SHVIP);
                    values.put("_DTO", Utils.dateFullFormat.format(dto));
                    long insertId = database.insert("SYSBRSHARE", null, values);
                    if (insertId > 0) {
                        res = true;
                    }
                }
            } catch (Exception ex) {
                ex.fillInStackTrace();
                done = true;
            }
            counter++;
        } while (done && counter < 5);
        return res;
    }

    public boolean updateSYSBRSHARE(SYSBRSHARE d) {
        Date dto = new Date();
        boolean res = false;
        boolean done = false;
        int counter = 0;
        do {
            try {

                if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                    open();
                }
                if (d != null) {
                    if (checkSYSBRSHARE(d)) {
                        ContentValues values = new ContentValues();
                        values.put("_co", d.CO);
                        values.put("_branch", d.BRANCH);
                        values.put("COLUMN_SHSTK", d.SHSTK);
                        values.put("COLUMN_SHCRD", d.SHCRD);
                        values.put("COLUMN_SHDEB", d.SHDEB);
                        values.put("COLUMN_SHGLG", d.SHGLG);
                        values.put("COLUMN_SHPUR", d.SHPUR);
                        values.put("COLUMN_SHVIP", d.SHVIP);
                        values.put("_DTO", Utils.dateFullFormat.format(dto));
                        long insertId = database.update("SYSBRSHARE", values, "_co=? AND _branch=? ",
                                new String[]{String.valueOf(d.CO), String.valueOf(d.BRANCH)});
                        if (insertId > 0) {
                            res = true;
                        }
                    } else {
                        res = createSYSBRSHARE(d);
                    }
                }
            } catch (Exception ex) {
                ex.fillInStackTrace();
                done = true;
            }
            counter++;
        } while (done && counter < 5);
        return res;
    }

    public void createSYSBRSHARES(List<SYSBRSHARE> SYSBRSHAREs) {
        try {
            Date dto = new Date();

            if (database == null || !database.isOpen()) {
                open();
            }
            database.beginTransaction();
            for (SYSBRSHARE r : SYSBRSHAREs) {
                ContentValues values = new ContentValues();
                values.put("_co", r.CO);
                values.put("_branch", r.BRANCH);
                values.put("COLUMN_SHSTK", r.SHSTK);
                values.put("COLUMN_SHCRD", r.SHCRD);
                values.put("COLUMN_SHDEB", r.SHDEB);
                values.put("COLUMN_SHGLG", r.SHGLG);
                values.put("COLUMN_SHPUR", r.SHPUR);
                values.put("COLUMN_SHVIP", r.SHVIP);
                values.put("_DTO", Utils.dateFullFormat.format(dto));
                database.insert("SYSBRSHARE", null, values);
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

    }

    private SYSBRSHARE cursorToSYSBRSHARE(Cursor cursor) {
        SYSBRSHARE order = new SYSBRSHARE();
        order.CO = Utils.getCursorString(cursor, "_co");
        order.BRANCH = Utils.getCursorString(cursor, "_branch");
        order.SHSTK = Utils.getCursorString(cursor, "COLUMN_SHSTK");
        order.SHCRD = Utils.getCursorString(cursor, "COLUMN_SHCRD");
        order.SHDEB = Utils.getCursorString(cursor, "COLUMN_SHDEB");
        order.SHGLG = Utils.getCursorString(cursor, "COLUMN_SHGLG");
        order.SHPUR = Utils.getCursorString(cursor, "COLUMN_SHPUR");
        order.SHVIP = Utils.getCursorString(cursor, "COLUMN_SHVIP");

        return order;
    }

    public SYSBRSHARE getSYSBRSHARE(String CO, String BRANCH) {
        SYSBRSHARE dclasses = null;
        try {

            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            Cursor cursor = database.query("SYSBRSHARE", allSYSBRSHARE, "_co=? AND _branch=? ",
                    new String[]{String.valueOf(CO), String.valueOf(BRANCH)}, null, null, null);

            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                dclasses = cursorToSYSBRSHARE(cursor);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return dclasses;
    }
}
