package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.DeliveryTrip;
import com.solrinix.genesis_core.model.ORDPickSlipDet;
import com.solrinix.genesis_core.model.ORDPickSlipSerials;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Wraps one SQLiteDatabase and opens it lazily before each call. Every public method catches its
 * own exceptions, so a failure shows up to the caller only as an empty list, null, false or no
 * effect.
 */
public class LiteDB {

    private SQLiteDatabase database;


    /**
     * This is the projection for TAKE_ORDPickSlipSerials. cursorToORDPickSlipSerial looks columns
     * up by name, so every column it reads must stay listed here.
     */
    private final String[] allPickSlipSerials = {
            "_recid", "_co",
            "_branch", "_ACCOUNT", "_PICKSLIPNO",
            "_UNITS", "_TXTP", "_docno",
            "_STOCKCODE", "_SerialNo", "_LINKCODE"
    };

    /**
     * Maps the current row to an ORDPickSlipDet by column name. The projection passed to the query
     * must include every column read here. The four quantity columns are read as float, not int.
     */
    private ORDPickSlipDet cursorToORDPickSlipDet(Cursor cursor) {
        ORDPickSlipDet item = new ORDPickSlipDet();
        int columnIndex = cursor.getColumnIndex("_recid");
        item.RecID = cursor.getInt(columnIndex);
        columnIndex = cursor.getColumnIndex("_co");
        item.CO = cursor.getString(columnIndex);
        columnIndex = cursor.getColumnIndex("_branch");
        item.Branch = cursor.getString(columnIndex);
        columnIndex = cursor.getColumnIndex("_ACCOUNT");
        item.Account = cursor.getString(columnIndex);
        columnIndex = cursor.getColumnIndex("_PICKSLIPNO");
        item.PickSlipNo = cursor.getInt(columnIndex);
        columnIndex = cursor.getColumnIndex("_UNITS");
        item.Unit = cursor.getInt(columnIndex);
        // The stock type, bin location, serial-tracking, description and quantity columns exist
        // only in the detail table, not in the serial projection.
        columnIndex = cursor.getColumnIndex("_STOCKTYPE");
        item.StockType = cursor.getString(columnIndex);
        columnIndex = cursor.getColumnIndex("_Binlocation");
        item.BinLocation = cursor.getString(columnIndex);
        columnIndex = cursor.getColumnIndex("_SERIALTRACK");
        item.SERIALTRACK = cursor.getString(columnIndex);
        columnIndex = cursor.getColumnIndex("_TXTP");
        item.TxTp = cursor.getString(columnIndex);
        columnIndex = cursor.getColumnIndex("_docno");
        item.DocNo = cursor.getString(columnIndex);
        columnIndex = cursor.getColumnIndex("_STOCKCODE");
        item.StockCode = cursor.getString(columnIndex);
        columnIndex = cursor.getColumnIndex("_LINKCODE");
        item.LinkCode = cursor.getString(columnIndex);
        columnIndex = cursor.getColumnIndex("_DESCRIPTION1");
        item.Description1 = cursor.getString(columnIndex);
        columnIndex = cursor.getColumnIndex("_DESCRIPTION2");
        item.Description2 = cursor.getString(columnIndex);
        columnIndex = cursor.getColumnIndex("_ORDQTY");
        item.OrdQty = cursor.getFloat(columnIndex);
        columnIndex = cursor.getColumnIndex("_ALREADYPICKED");
        item.AlreadyPicked = cursor.getFloat(columnIndex);
        columnIndex = cursor.getColumnIndex("_PickQty");
        item.PickQty = cursor.getFloat(columnIndex);
        columnIndex = cursor.getColumnIndex("_ONHAND");
        item.OnHand = cursor.getFloat(columnIndex);
        return item;
    }

    /**
     * Returns every detail line of one pick slip. The list is empty when nothing matches or the
     * query fails.
     */
    public List<ORDPickSlipDet> getORDPickSlipDets(String _co,
                                                   String _branch,
                                                   int _picksliptno) {
        List<ORDPickSlipDet> list = new ArrayList<ORDPickSlipDet>();
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            String selection = "_co=?" +
                    " AND _branch=?" +
                    " AND _PICKSLIPNO=? ";
            // String.valueOf turns a null argument into the text "null", so a null company or
            // branch only matches a row that stores that literal text.
            String[] selectionArgs = {String.valueOf(_co), String.valueOf(_branch),
                    String.valueOf(_picksliptno)};
            Cursor cursor = database.query("TAKE_ORDPickSlipDet", allPickSlipDet, selection,
                    selectionArgs, null, null, null);
            // On an empty cursor moveToFirst leaves it after the last row, so the loop never runs
            // and the list stays empty.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ORDPickSlipDet dbXafDoc = cursorToORDPickSlipDet(cursor);
                list.add(dbXafDoc);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            // The exception is not logged or rethrown. A failure part-way through returns only the
            // rows read so far.
            ex.fillInStackTrace();
        }
        return list;
    }

    /**
     * Looks up one detail line by slip, stock code and link code. Returns null when none matches.
     */
    public ORDPickSlipDet getORDPickSlipDet(String _co,
                                            String _branch,
                                            int _picksliptno,
                                            String _stockcode,
                                            String _linkcode) {
        ORDPickSlipDet item = null;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            String selection = "_co=?" +
                    " AND _branch=?" +
                    " AND _PICKSLIPNO=?" +
                    " AND _STOCKCODE=?" +
                    " AND _LINKCODE=? ";
            String[] selectionArgs = {String.valueOf(_co), String.valueOf(_branch),
                    String.valueOf(_picksliptno), String.valueOf(_stockcode), String.valueOf(_linkcode)};
            Cursor cursor = database.query("TAKE_ORDPickSlipDet", allPickSlipDet, selection,
                    selectionArgs, null, null, null);
            // If several rows match, each one overwrites item, so the last row returned wins.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                item = cursorToORDPickSlipDet(cursor);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return item;
    }



    /**
     * A null where clause deletes every row in the serials table.
     */
    public void clearORDPickSlipSerials() {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            database.delete("TAKE_ORDPickSlipSerials", null, null);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * Removes all serials captured for one stock line of a slip.
     */
    public void deleteORDPickSlipSerials(String co, String branch, int pickslipno,
                                         String stockcode, String linkcode) {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            database.delete("TAKE_ORDPickSlipSerials",
                    "_co=?" +
                            " AND _branch=?" +
                            " AND _PICKSLIPNO=?" +
                            " AND _STOCKCODE=?" +
                            " AND _LINKCODE=? ",
                    new String[]{String.valueOf(co), String.valueOf(branch), String.valueOf(pickslipno),
                            String.valueOf(stockcode), String.valueOf(linkcode)});
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * Deletes by record id alone, so item must have been read from the table for RecID to be set.
     */
    public void deleteORDPickSlipSerial(ORDPickSlipSerials item) {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            database.delete("TAKE_ORDPickSlipSerials",
                    "_recid=? ",
                    new String[]{String.valueOf(item.RecID)});
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * True when at least one row has the same slip, stock, link code and serial number. False for
     * a null item or a failed query.
     */
    public boolean checkORDPickSlipSerial(ORDPickSlipSerials item) {
        boolean flag = false;
        if (item != null) {
            try {
                if (database == null || !database.isOpen()) {
                    open();
                }
                String selection = "_co=?" +
                        " AND _branch=?" +
                        " AND _PICKSLIPNO=?" +
                        " AND _STOCKCODE=?" +
                        " AND _LINKCODE=?" +
                        " AND _SerialNo=? ";
                String[] selectionArgs = {String.valueOf(item.CO), String.valueOf(item.Branch),
                        String.valueOf(item.PickSlipNo), String.valueOf(item.StockCode),
                        String.valueOf(item.LinkCode), String.valueOf(item.SerialNo)};
                // Only the count is used. The rows themselves are never read.
                Cursor cursor = database.query("TAKE_ORDPickSlipSerials", allPickSlipSerials,
                        selection, selectionArgs, null, null, null);
                if (cursor.getCount() > 0) {
                    flag = true;
                }
                cursor.close();
            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }
        return flag;
    }


    /**
     * Inserts one serial. _recid is not supplied, so the table assigns it.
     */
    public boolean createORDPickSlipSerial(ORDPickSlipSerials item) {
        boolean success = false;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (item != null) {
                ContentValues values = new ContentValues();
                values.put("_co", item.CO);
                values.put("_branch", item.Branch);
                values.put("_ACCOUNT", item.Account);
                values.put("_PICKSLIPNO", item.PickSlipNo);
                values.put("_SerialNo", item.SerialNo);
                values.put("_TXTP", item.TxTp);
                values.put("_docno", item.DocNo);
                values.put("_STOCKCODE", item.StockCode);
                values.put("_LINKCODE", item.LinkCode);
                long insertId = database.insert("TAKE_ORDPickSlipSerials",
                        null, values);
                // insert returns -1 on failure and otherwise the new row id, which is positive for
                // normal inserts.
                if (insertId > 0) {
                    success = true;
                }
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return success;
    }

    /**
     * Batch insert inside one transaction. Per-row exceptions are caught inside the loop, so a bad
     * row is skipped and the remaining rows are still committed.
     */
    public void createORDPickSlipSerial(List<ORDPickSlipSerials> list) {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            database.beginTransaction();
            for (ORDPickSlipSerials item : list) {
                try {
                    ContentValues values = new ContentValues();
                    values.put("_co", item.CO);
                    values.put("_branch", item.Branch);
                    values.put("_ACCOUNT", item.Account);
                    values.put("_PICKSLIPNO", item.PickSlipNo);
                    values.put("_SerialNo", item.SerialNo);
                    values.put("_TXTP", item.TxTp);
                    values.put("_docno", item.DocNo);
                    values.put("_STOCKCODE", item.StockCode);
                    values.put("_LINKCODE", item.LinkCode);
                    database.insert("TAKE_ORDPickSlipSerials", null, values);
                } catch (Exception ex) {
                    ex.fillInStackTrace();
                }
            }
            // Marks everything inserted so far as committed. endTransaction then writes it all in
            // a single commit.
            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }


    /**
     * Returns true when an existing row changed or a new row was inserted.
     */
    public boolean updateORDPickSlipSerial(ORDPickSlipSerials item) {
        boolean success = false;
        if (item != null) {
            try {
                if (database == null || !database.isOpen()) {
                    open();
                }
                // Updates the matching row, or inserts it when none exists yet
                if (checkORDPickSlipSerial(item)) {
                    ContentValues values = new ContentValues();
                    values.put("_co", item.CO);
                    values.put("_branch", item.Branch);
                    values.put("_ACCOUNT", item.Account);
                    values.put("_PICKSLIPNO", item.PickSlipNo);
                    values.put("_TXTP", item.TxTp);
                    values.put("_docno", item.DocNo);
                    values.put("_STOCKCODE", item.StockCode);
                    values.put("_LINKCODE", item.LinkCode);
                    values.put("_SerialNo", item.SerialNo);

                    // The where clause already pins every key column including the serial number.
                    // In effect only _ACCOUNT, _TXTP and _docno take new values. The doubled space
                    // before AND is ignored by SQL.
                    long updateId = database.update("TAKE_ORDPickSlipSerials", values,
                            "_co=?" +
                                    " AND _branch=?" +
                                    " AND _PICKSLIPNO=?" +
                                    " AND _STOCKCODE=?" +
                                    " AND _LINKCODE=?" +
                                    "  AND _SerialNo=? ",
                            new String[]{String.valueOf(item.CO), String.valueOf(item.Branch),
                                    String.valueOf(item.PickSlipNo), String.valueOf(item.StockCode),
                                    String.valueOf(item.LinkCode), String.valueOf(item.SerialNo)});
                    if (updateId > 0) {
                        success = true;
                    }
                } else {
                    // The result of the insert becomes this method's result.
                    success = createORDPickSlipSerial(item);
                }
            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }
        return success;
    }


    private ORDPickSlipSerials cursorToORDPickSlipSerial(Cursor cursor) {
        ORDPickSlipSerials item = new ORDPickSlipSerials();
        int columnIndex = cursor.getColumnIndex("_recid");
        item.RecID = cursor.getInt(columnIndex);
        columnIndex = cursor.getColumnIndex("_co");
        item.CO = cursor.getString(columnIndex);
        columnIndex = cursor.getColumnIndex("_branch");
        item.Branch = cursor.getString(columnIndex);
        columnIndex = cursor.getColumnIndex("_ACCOUNT");
        item.Account = cursor.getString(columnIndex);
        columnIndex = cursor.getColumnIndex("_PICKSLIPNO");
        item.PickSlipNo = cursor.getInt(columnIndex);
        columnIndex = cursor.getColumnIndex("_SerialNo");
        item.SerialNo = cursor.getString(columnIndex);
        columnIndex = cursor.getColumnIndex("_TXTP");
        item.TxTp = cursor.getString(columnIndex);
        columnIndex = cursor.getColumnIndex("_docno");
        item.DocNo = cursor.getString(columnIndex);
        columnIndex = cursor.getColumnIndex("_STOCKCODE");
        item.StockCode = cursor.getString(columnIndex);
        columnIndex = cursor.getColumnIndex("_LINKCODE");
        item.LinkCode = cursor.getString(columnIndex);
        return item;
    }

    /**
     * Returns all serials on a slip across all stock lines.
     */
    public List<ORDPickSlipSerials> getORDPickSlipSerials(String _co,
                                                          String _branch,
                                                          int _picksliptno) {
        List<ORDPickSlipSerials> list = new ArrayList<ORDPickSlipSerials>();
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            String selection = "_co=?" +
                    " AND _branch=?" +
                    " AND _PICKSLIPNO=? ";
            String[] selectionArgs = {String.valueOf(_co), String.valueOf(_branch),
                    String.valueOf(_picksliptno)};
            Cursor cursor = database.query("TAKE_ORDPickSlipSerials", allPickSlipSerials,
                    selection, selectionArgs, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ORDPickSlipSerials dbXafDoc = cursorToORDPickSlipSerial(cursor);
                list.add(dbXafDoc);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return list;
    }

    /**
     * Narrows the serials to one stock code and link code of the slip.
     */
    public List<ORDPickSlipSerials> getORDPickSlipSerials(String _co,
                                                          String _branch,
                                                          int _picksliptno,
                                                          String _stockcode,
                                                          String _linkcode) {
        List<ORDPickSlipSerials> list = new ArrayList<ORDPickSlipSerials>();
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            String selection = "_co=?" +
                    " AND _branch=?" +
                    " AND _PICKSLIPNO=?" +
                    " AND _STOCKCODE=?" +
                    " AND _LINKCODE=? ";
            String[] selectionArgs = {String.valueOf(_co), String.valueOf(_branch),
                    String.valueOf(_picksliptno), String.valueOf(_stockcode), String.valueOf(_linkcode)};
            Cursor cursor = database.query("TAKE_ORDPickSlipSerials", allPickSlipSerials,
                    selection, selectionArgs, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ORDPickSlipSerials dbXafDoc = cursorToORDPickSlipSerial(cursor);
                list.add(dbXafDoc);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return list;
    }

    /**
     * Returns the single serial matching every key, or null. With duplicates, the last row read is
     * returned.
     */
    public ORDPickSlipSerials getORDPickSlipSerials(String _co,
                                                    String _branch,
                                                    int _picksliptno,
                                                    String _stockcode,
                                                    String _linkcode,
                                                    String _serialno) {
        ORDPickSlipSerials item = null;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            String selection = "_co=?" +
                    " AND _branch=?" +
                    " AND _PICKSLIPNO=?" +
                    " AND _STOCKCODE=?" +
                    " AND _LINKCODE=?" +
                    "  AND _SerialNo=? ";
            String[] selectionArgs = {String.valueOf(_co), String.valueOf(_branch),
                    String.valueOf(_picksliptno), String.valueOf(_stockcode), String.valueOf(_linkcode),
                    String.valueOf(_serialno)};
            Cursor cursor = database.query("TAKE_ORDPickSlipSerials", allPickSlipSerials,
                    selection, selectionArgs, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                item = cursorToORDPickSlipSerial(cursor);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return item;
    }

    /**
     * Deletes every trip sheet head. Detail, return, log and image rows are left untouched.
     */
    public void clearDELTripSheetHead() {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            database.delete("DELTripSheetHead", null, null);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    // Removes the sheet head together with its details, returns, log and images
    public void deleteDELTripSheetHead(String co, String branch, String sheetno) {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            // The same three key values are reused for all five tables, so each table must keep
            // _co, _branch and COLUMN_SheetNo.
            String[] whereArgs = {String.valueOf(co), String.valueOf(branch), String.valueOf(sheetno)};
            // These deletes are not wrapped in a transaction. If one throws, the tables deleted
            // before it stay deleted and the rest are skipped.
            database.delete("DELTripSheetHead",
                    "_co=?" +
                            " AND _branch=?" +
                            " AND COLUMN_SheetNo=? ",
                    whereArgs);
            database.delete("DELTripSheetDetl",
                    "_co=?" +
                            " AND _branch=?" +
                            " AND COLUMN_SheetNo=? ",
                    whereArgs);
            database.delete("DELTripSheetReturn",
                    "_co=?" +
                            " AND _branch=?" +
                            " AND COLUMN_SheetNo=? ",
                    whereArgs);
            database.delete("DELTripSheetLog",
                    "_co=?" +
                            " AND _branch=?" +
                            " AND COLUMN_SheetNo=? ",
                    whereArgs);
            database.delete("DELTripSheetImages",
                    "_co=?" +
                            " AND _branch=?" +
                            " AND COLUMN_SheetNo=? ",
                    whereArgs);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * True when a head row exists for the item's company, branch and sheet number.
     */
    public boolean checkDELTripSheetHead(DeliveryTrip item) {
        boolean flag = false;
        if (item != null) {
            try {
                if (database == null || !database.isOpen()) {
                    open();
                }
                String selection = "_co=?" +
                        " AND _branch=?" +
                        " AND COLUMN_SheetNo=? ";
                String[] selectionArgs = {String.valueOf(item.CO), String.valueOf(item.BRANCH),
                        String.valueOf(item.SHEETNO)};
                Cursor cursor = database.query("DELTripSheetHead", allDELTripSheetHead, selection,
                        selectionArgs, null, null, null);
                if (cursor.getCount() > 0) {
                    flag = true;
                }
                cursor.close();
            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }
        return flag;
    }

    /**
     * Inserts one trip sheet head and stamps _DTO with the time of this call.
     */
    public boolean createDELTripSheetHead(DeliveryTrip item) {
        boolean success = false;
        try {
            // The timestamp is taken once, before the insert, and is formatted with
            // Utils.dateFullFormat.
            Date _date = new Date();
            if (database == null || !database.isOpen()) {
                open();
            }
            if (item != null) {
                ContentValues values = new ContentValues();
                values.put("_co", item.CO);
                values.put("_branch", item.BRANCH);
                values.put("COLUMN_SheetNo", item.SHEETNO);
                values.put("COLUMN_EndKM", item.EndKM);
                values.put("COLUMN_StartKM", item.StartKM);
                values.put("_TRANDATE", item.TRANSDATE);
                values.put("_TRANTIME", item.TRANSTIME);
                values.put("COLUMN_ReturnTotal", item.ReturnTotal);
                values.put("COLUMN_Pallets", item.Pallets);
                values.put("_REGNO", item.REGNO);
                values.put("COLUMN_DRIVER", item.DRIVER);
                values.put("COLUMN_Assistant1", item.ASSISTANT1);
                values.put("COLUMN_Assistant2", item.ASSISTANT2);
                values.put("_STATUS", item.STATUS);
                values.put("COLUMN_Comments", item.COMMENTS);
                values.put("COLUMN_NEEDS_UPLOAD", item.NEEDS_UPLOAD);
                values.put("_DTO", Utils.dateFullFormat.format(_date));
                long insertId = database.insert("DELTripSheetHead", null, values);
                if (insertId > 0) {
                    success = true;
                }
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return success;
    }

    /**
     * All heads in one batch share the same _DTO, since the date is taken once before the loop.
     * Rows that fail are skipped, and the rest commit together.
     */
    public void createDELTripSheetHead(List<DeliveryTrip> list) {
        try {
            Date _date = new Date();
            if (database == null || !database.isOpen()) {
                open();
            }
            database.beginTransaction();
            for (DeliveryTrip item : list) {
                try {
                    ContentValues values = new ContentValues();
                    values.put("_co", item.CO);
                    values.put("_branch", item.BRANCH);
                    values.put("COLUMN_SheetNo", item.SHEETNO);
                    values.put("COLUMN_EndKM", item.EndKM);
                    values.put("COLUMN_ReturnTotal", item.ReturnTotal);
                    values.put("COLUMN_Pallets", item.Pallets);
                    values.put("COLUMN_StartKM", item.StartKM);
                    values.put("_TRANDATE", item.TRANSDATE);
                    values.put("_TRANTIME", item.TRANSTIME);
                    values.put("_REGNO", item.REGNO);
                    values.put("COLUMN_DRIVER", item.DRIVER);
                    values.put("COLUMN_Assistant1", item.ASSISTANT1);
                    values.put("COLUMN_Assistant2", item.ASSISTANT2);
                    values.put("_STATUS", item.STATUS);
                    values.put("COLUMN_Comments", item.COMMENTS);
                    values.put("COLUMN_NEEDS_UPLOAD", item.NEEDS_UPLOAD);
                    values.put("_DTO", Utils.dateFullFormat.format(_date));
                    database.insert("DELTripSheetHead", null, values);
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
     * Each update rewrites _DTO with the current time. On the insert path createDELTripSheetHead
     * sets its own stamp.
     */
    public boolean updateDELTripSheetHead(DeliveryTrip item) {
        boolean success = false;
        if (item != null) {
            try {
                Date _date = new Date();
                if (database == null || !database.isOpen()) {
                    open();
                }
                // Updates the matching row, or inserts it when none exists yet
                if (checkDELTripSheetHead(item)) {
                    ContentValues values = new ContentValues();
                    values.put("_co", item.CO);
                    values.put("_branch", item.BRANCH);
                    values.put("COLUMN_SheetNo", item.SHEETNO);
                    values.put("COLUMN_EndKM", item.EndKM);
                    values.put("COLUMN_ReturnTotal", item.ReturnTotal);
                    values.put("COLUMN_Pallets", item.Pallets);
                    values.put("COLUMN_StartKM", item.StartKM);
                    values.put("_TRANDATE", item.TRANSDATE);
                    values.put("_TRANTIME", item.TRANSTIME);
                    values.put("_REGNO", item.REGNO);
                    values.put("COLUMN_DRIVER", item.DRIVER);
                    values.put("COLUMN_Assistant1", item.ASSISTANT1);
                    values.put("COLUMN_Assistant2", item.ASSISTANT2);
                    values.put("_STATUS", item.STATUS);
                    values.put("COLUMN_Comments", item.COMMENTS);
                    values.put("COLUMN_NEEDS_UPLOAD", item.NEEDS_UPLOAD);
                    values.put("_DTO", Utils.dateFullFormat.format(_date));
                    // The key columns are written back with the values used in the where clause,
                    // so the key of the row does not change.
                    long updateId = database.update("DELTripSheetHead", values,
                            "_co=?" +
                                    " AND _branch=?" +
                                    " AND COLUMN_SheetNo=? ",
                            new String[]{String.valueOf(item.CO), String.valueOf(item.BRANCH),
                                    String.valueOf(item.SHEETNO)});
                    if (updateId > 0) {
                        success = true;
                    }
                } else {
                    success = createDELTripSheetHead(item);
                }
            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }
        return success;
    }

    /**
     * Uses the Utils cursor helpers by column name, unlike the two serial and detail mappers
     * above. Numeric columns become ints, and NEEDS_UPLOAD is kept as a string.
     */
    private DeliveryTrip cursorToDELTripSheetHead(Cursor cursor) {
        DeliveryTrip item = new DeliveryTrip();
        item.recID = Utils.getCursorINT(cursor, "_recid");
        item.CO = Utils.getCursorString(cursor, "_co");
        item.BRANCH = Utils.getCursorString(cursor, "_branch");
        item.SHEETNO = Utils.getCursorString(cursor, "COLUMN_SheetNo");
        item.REGNO = Utils.getCursorString(cursor, "_REGNO");
        item.DRIVER = Utils.getCursorString(cursor, "COLUMN_DRIVER");
        item.ASSISTANT1 = Utils.getCursorString(cursor, "COLUMN_Assistant1");
        item.ASSISTANT2 = Utils.getCursorString(cursor, "COLUMN_Assistant2");
        item.STATUS = Utils.getCursorString(cursor, "_STATUS");
        item.COMMENTS = Utils.getCursorString(cursor, "COLUMN_Comments");
        item.TRANSDATE = Utils.getCursorString(cursor, "_TRANDATE");
        item.TRANSTIME = Utils.getCursorString(cursor, "_TRANTIME");
        item.StartKM = Utils.getCursorINT(cursor, "COLUMN_StartKM");
        item.EndKM = Utils.getCursorINT(cursor, "COLUMN_EndKM");
        item.NEEDS_UPLOAD = Utils.getCursorString(cursor, "COLUMN_NEEDS_UPLOAD");
        item.ReturnTotal = Utils.getCursorINT(cursor, "COLUMN_ReturnTotal");
        item.Pallets = Utils.getCursorINT(cursor, "COLUMN_Pallets");
        return item;
    }

}
