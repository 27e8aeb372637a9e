package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.STKTakeCounts;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Data access for the stock-take tables (SSTAKEPAGE, SSTAKECount, SSTAKESUMMARY). Every public
 * method opens the database on demand and swallows exceptions, so callers see a failure only as a
 * default return value: false, null, 0 or an empty list.
 */
public class LiteDB {

    private SQLiteDatabase database;

    /**
     * These columns are used for page reads. The timestamps are written but never selected.
     */
    private final String[] allTempSTKTakePage = {
            "_recid", "_co", "_branch",
            "_BATCHNO", "_PAGENO", "_CounterID",
            "_LOCALNUMBER"};

    public void deleteSTKTakePages_Local(String CO, String Branch, String LocalNumber, int CounterID, String PageNo) {
        try {
            // The empty branch reuses the current handle. Otherwise open() runs when the handle is
            // null, closed, or held by a lock on this thread. The same guard starts every method.
            if (database != null && database.isOpen() && !database.isDbLockedByCurrentThread()) {
            } else
                open();
            database.delete("SSTAKEPAGE",
                    "_co=? AND " +
                            "_branch=? AND " +
                            "_LOCALNUMBER=? AND " +
                            "_CounterID=? AND " +
                            "_PAGENO=?",
                    new String[]{String.valueOf(CO), String.valueOf(Branch), String.valueOf(LocalNumber),
                            String.valueOf(CounterID), String.valueOf(PageNo)});
        } catch (Exception ex) {
            // The exception is dropped, so a failed delete looks the same to the caller as
            // deleting zero rows.
            ex.fillInStackTrace();
        }
    }

    public void deleteSTKTakePages_Batch(String CO, String Branch, String BatchNo, int CounterID) {
        try {
            if (database != null && database.isOpen() && !database.isDbLockedByCurrentThread()) {
            } else
                open();
            database.delete("SSTAKEPAGE",
                    "_co=? AND " +
                            "_branch=? AND " +
                            "_BATCHNO=? AND " +
                            "_CounterID=? ",
                    new String[]{String.valueOf(CO), String.valueOf(Branch), String.valueOf(BatchNo),
                            String.valueOf(CounterID)});
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * Checks whether a page row already exists under the key co, branch, local number, counter and
     * page. In the ComboItem these are subtext2, subtext3, subtext6, subtext5 and subtext1. Batch
     * number (subtext4) is not part of this key.
     */
    private boolean checkSTKTakePage(ComboItem cboPage) {
        boolean boolval = false;
        if (cboPage != null) {
            try {
                if (database != null && database.isOpen() && !database.isDbLockedByCurrentThread()) {
                } else
                    open();
                Cursor cursor = database.query("SSTAKEPAGE",
                        allTempSTKTakePage, "_co=? AND " +
                                "_branch=? AND " +
                                "_LOCALNUMBER=? AND " +
                                "_CounterID=? AND " +
                                "_PAGENO=? ",
                        new String[]{String.valueOf(cboPage.subtext2), String.valueOf(cboPage.subtext3),
                                String.valueOf(cboPage.subtext6), String.valueOf(cboPage.subtext5),
                                String.valueOf(cboPage.subtext1)}, null, null, null);
                // Any number of matches counts as existing. If duplicates exist, the later update
                // changes all of them.
                if (cursor.getCount() > 0) {
                    boolval = true;
                }
                cursor.close();
            } catch (Exception ex) {
                // On any error this returns false, so updateSTKTakePage then inserts a new row.
                ex.fillInStackTrace();
            }
        }
        return boolval;
    }

    /**
     * Inserts one page row stamped with the current date and time, using the session formats.
     * SQLite insert returns -1 on failure, so only a positive row id counts as success.
     */
    private boolean createSTKTakePage(ComboItem cboPage) {
        boolean boolval = false;
        if (cboPage != null) {
            try {
                if (database != null && database.isOpen() && !database.isDbLockedByCurrentThread()) {
                } else
                    open();
                ContentValues values = new ContentValues();
                values.put("_co", cboPage.subtext2);
                values.put("_branch", cboPage.subtext3);
                values.put("_BATCHNO", cboPage.subtext4);
                values.put("_PAGENO", cboPage.subtext1);
                values.put("_CounterID", cboPage.subtext5);
                values.put("_LOCALNUMBER", cboPage.subtext6);
                // One Date object feeds both fields, so the date and time stamps describe the same
                // moment.
                Date date = new Date();
                values.put("_DTODATE", GLOBAL_SESSION.dateFormat.format(date));
                values.put("_DTOTIME", GLOBAL_SESSION.timeFormat.format(date));
                long insertId = database.insert("SSTAKEPAGE", null, values);
                if (insertId > 0)
                    boolval = true;
            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }
        return boolval;
    }

    /**
     * Upsert keyed by the same five fields as checkSTKTakePage. It returns true if rows were
     * updated or a row was inserted, and false for a null argument or any error.
     */
    public boolean updateSTKTakePage(ComboItem cboPage) {
        boolean boolval = false;
        if (cboPage != null) {
            try {
                if (database != null && database.isOpen() && !database.isDbLockedByCurrentThread()) {
                } else
                    open();
                // The existence check must come first. Going straight to insert could add a second
                // row for the same page key.
                if (checkSTKTakePage(cboPage)) {
                    ContentValues values = new ContentValues();
                    values.put("_co", cboPage.subtext2);
                    values.put("_branch", cboPage.subtext3);
                    values.put("_BATCHNO", cboPage.subtext4);
                    values.put("_PAGENO", cboPage.subtext1);
                    values.put("_CounterID", cboPage.subtext5);
                    values.put("_LOCALNUMBER", cboPage.subtext6);
                    Date date = new Date();
                    values.put("_DTODATE", GLOBAL_SESSION.dateFormat.format(date));
                    values.put("_DTOTIME", GLOBAL_SESSION.timeFormat.format(date));
                    // The update also rewrites the key columns with the values used in the WHERE
                    // clause, so they do not change. Only _BATCHNO and the timestamps can differ
                    // from before.
                    long effectedRows = database.update("SSTAKEPAGE", values,
                            "_co=? AND " +
                                    "_branch=? AND " +
                                    "_LOCALNUMBER=? AND " +
                                    "_CounterID=? AND " +
                                    "_PAGENO=? "
                            , new String[]{String.valueOf(cboPage.subtext2), String.valueOf(cboPage.subtext3),
                                    String.valueOf(cboPage.subtext6), String.valueOf(cboPage.subtext5),
                                    String.valueOf(cboPage.subtext1)});
                    if (effectedRows > 0)
                        boolval = true;
                } else {
                    boolval = createSTKTakePage(cboPage);
                }
            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }
        return boolval;
    }

    /**
     * Maps a page row back to the same subtext slots that createSTKTakePage reads. _PAGENO is
     * copied to title as well as subtext1.
     */
    private ComboItem cursorToSTKTakePage(Cursor cursor) {
        ComboItem entry = new ComboItem();
        entry.subtext3 = cursor.getString(cursor.getColumnIndex("_branch"));
        entry.subtext2 = cursor.getString(cursor.getColumnIndex("_co"));
        entry.subtext4 = cursor.getString(cursor.getColumnIndex("_BATCHNO"));
        entry.subtext1 = cursor.getString(cursor.getColumnIndex("_PAGENO"));
        entry.subtext5 = cursor.getString(cursor.getColumnIndex("_CounterID"));
        entry.subtext6 = cursor.getString(cursor.getColumnIndex("_LOCALNUMBER"));
        entry.title = cursor.getString(cursor.getColumnIndex("_PAGENO"));
        return entry;
    }

    /**
     * Returns the lowest-_recid row matching all five keys, or null when there is no match or the
     * query throws. This reads from SSTAKEHeader using the page column list, so that table must
     * have those columns.
     */
    public ComboItem getSTKTakePage(String CO, String Branch, String BatchNo, int CounterID, String PageNo) {
        ComboItem entry = null;
        try {
            if (database != null && database.isOpen() && !database.isDbLockedByCurrentThread()) {
            } else
                open();
            Cursor cursor = database.query("SSTAKEHeader", allTempSTKTakePage,
                    "_co=? AND " +
                            "_branch=? AND " +
                            "_BATCHNO=? AND " +
                            "_CounterID=? "
                            + " AND " +
                            "_PAGENO=? "
                    , new String[]{String.valueOf(CO), String.valueOf(Branch), String.valueOf(BatchNo),
                            String.valueOf(CounterID), String.valueOf(PageNo)}, null, null, "_recid ASC");
            // On an empty cursor, moveToFirst leaves isAfterLast true, so entry stays null.
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                entry = cursorToSTKTakePage(cursor);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return entry;
    }

    /**
     * All pages for a batch and counter, newest _recid first. The list is empty when nothing
     * matches or an error occurs.
     */
    public List<ComboItem> getSTKTakePages_Batch(String CO, String Branch, String BatchNo, int CounterID) {
        List<ComboItem> entrys = new ArrayList<ComboItem>();
        try {
            if (database != null && database.isOpen() && !database.isDbLockedByCurrentThread()) {
            } else
                open();
            Cursor cursor = database.query("SSTAKEPAGE", allTempSTKTakePage,
                    "_co=? AND " +
                            "_branch=? AND " +
                            "_BATCHNO=? AND " +
                            "_CounterID=?"
                    , new String[]{String.valueOf(CO), String.valueOf(Branch), String.valueOf(BatchNo),
                            String.valueOf(CounterID)}, null, null, "_recid DESC");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ComboItem entry = cursorToSTKTakePage(cursor);
                entrys.add(entry);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return entrys;
    }

    /**
     * Same as the batch version, but filtered by local number instead of batch number.
     */
    public List<ComboItem> getSTKTakePages_Local(String CO, String Branch, String LocalNumber, int CounterID) {
        List<ComboItem> entrys = new ArrayList<ComboItem>();
        try {
            if (database != null && database.isOpen() && !database.isDbLockedByCurrentThread()) {
            } else
                open();
            Cursor cursor = database.query("SSTAKEPAGE", allTempSTKTakePage,
                    "_co=? AND " +
                            "_branch=? AND " +
                            "_LOCALNUMBER=? AND " +
                            "_CounterID=?"
                    , new String[]{String.valueOf(CO), String.valueOf(Branch), String.valueOf(LocalNumber),
                            String.valueOf(CounterID)}, null, null, "_recid DESC");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ComboItem entry = cursorToSTKTakePage(cursor);
                entrys.add(entry);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return entrys;
    }

    public float getSTKTakePages_QuantityLocal(String CO, String Branch, String LocalNumber, int CounterID, String PageNo) {
        float qty = 0;
        try {
            if (database != null && database.isOpen() && !database.isDbLockedByCurrentThread()) {
            } else
                open();
            // Sums _QUANTITY for one page. The WHERE clause fixes every GROUP BY column, so there
            // is at most one group. When nothing matches, GROUP BY returns no rows at all rather
            // than a NULL total, so the loop never runs and 0 comes back.
            Cursor cursor = database.query("SSTAKECount", new String[]{"SUM(_QUANTITY) AS 'TOT'"},
                    "_co=? AND " +
                            "_branch=? AND " +
                            "_LOCALNUMBER=? AND " +
                            "_CounterID=? AND " +
                            "_PAGENO=? "
                    , new String[]{String.valueOf(CO), String.valueOf(Branch), String.valueOf(LocalNumber),
                            String.valueOf(CounterID), String.valueOf(PageNo)},
                    "_co,_branch,_LOCALNUMBER,_PAGENO", null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // getInt truncates the summed total. For example, quantities 2.5 and 1.25 give
                    // TOT 3.75, but this adds 3 to qty.
                    qty += cursor.getInt(cursor.getColumnIndex("TOT"));
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return qty;
    }

    public float getSTKTakePages_ItemsLocal(String CO, String Branch, String LocalNumber, int CounterID, String PageNo) {
        float itemsCount = 0;
        try {
            if (database != null && database.isOpen() && !database.isDbLockedByCurrentThread()) {
            } else
                open();
            // COUNT ignores rows whose _QUANTITY is NULL, so this is the number of quantity
            // entries on the page, not the number of rows. With no match it returns 0.
            Cursor cursor = database.query("SSTAKECount", new String[]{"COUNT(_QUANTITY) AS 'TOT'"},
                    "_co=? AND " +
                            "_branch=? AND " +
                            "_LOCALNUMBER=? AND " +
                            "_CounterID=? AND " +
                            "_PAGENO=? "
                    , new String[]{String.valueOf(CO), String.valueOf(Branch), String.valueOf(LocalNumber),
                            String.valueOf(CounterID), String.valueOf(PageNo)},
                    "_co,_branch,_LOCALNUMBER,_PAGENO", null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    itemsCount += cursor.getInt(cursor.getColumnIndex("TOT"));
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return itemsCount;
    }

    public float getSTKTakePages_QuantityBatch(String CO, String Branch, String BatchNo, int CounterID, String PageNo) {
        float qty = 0;
        try {
            if (database != null && database.isOpen() && !database.isDbLockedByCurrentThread()) {
            } else
                open();
            // The filter uses _BATCHNO, but the grouping includes _LOCALNUMBER. Rows from several
            // local numbers in the same batch and page form separate groups, and the loop adds all
            // of their totals together.
            Cursor cursor = database.query("SSTAKECount", new String[]{"SUM(_QUANTITY) AS 'TOT'"},
                    "_co=? AND " +
                            "_branch=? AND " +
                            "_BATCHNO=? AND " +
                            "_CounterID=? AND " +
                            "_PAGENO=? "
                    , new String[]{String.valueOf(CO), String.valueOf(Branch), String.valueOf(BatchNo),
                            String.valueOf(CounterID), String.valueOf(PageNo)},
                    "_co,_branch,_LOCALNUMBER,_PAGENO", null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // Each group's total is truncated by getInt before it is added, so two groups
                    // of 1.5 give 2, not 3.
                    qty += cursor.getInt(cursor.getColumnIndex("TOT"));
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return qty;
    }

    public float getSTKTakePages_ItemsBatch(String CO, String Branch, String BatchNo, int CounterID, String PageNo) {
        float itemsCount = 0;
        try {
            if (database != null && database.isOpen() && !database.isDbLockedByCurrentThread()) {
            } else
                open();
            // Counts rows with a non-null _QUANTITY. As with the sum, each _LOCALNUMBER group in
            // the batch adds its own count.
            Cursor cursor = database.query("SSTAKECount", new String[]{"COUNT(_QUANTITY) AS 'TOT'"},
                    "_co=? AND " +
                            "_branch=? AND " +
                            "_BATCHNO=? AND " +
                            "_CounterID=? AND " +
                            "_PAGENO=? "
                    , new String[]{String.valueOf(CO), String.valueOf(Branch), String.valueOf(BatchNo),
                            String.valueOf(CounterID), String.valueOf(PageNo)},
                    "_co,_branch,_LOCALNUMBER,_PAGENO", null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    itemsCount += cursor.getInt(cursor.getColumnIndex("TOT"));
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return itemsCount;
    }

    //region STKTakeCount Functions

    public void deleteSTKTakeCount(int recid) {
        try {
            if (database != null && database.isOpen() && !database.isDbLockedByCurrentThread()) {
            } else
                open();
            // recid is an int, so the concatenated clause can only contain digits.
            database.delete("SSTAKECount", "_recid='" + recid + "' ", null);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * Deletes the count lines of a single page, identified by local number.
     */
    public void deleteSTKTakeCount_Local(String CO, String Branch, String LocalNumber, int CounterID, String PageNo) {
        try {
            if (database != null && database.isOpen() && !database.isDbLockedByCurrentThread()) {
            } else
                open();
            database.delete("SSTAKECount",
                    "_co=? AND " +
                            "_branch=? AND " +
                            "_LOCALNUMBER=? AND " +
                            "_CounterID=? AND " +
                            "_PAGENO=?",
                    new String[]{String.valueOf(CO), String.valueOf(Branch), String.valueOf(LocalNumber),
                            String.valueOf(CounterID), String.valueOf(PageNo)});
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * Deletes the count lines of every page in the batch for this counter.
     */
    public void deleteSTKTakeCount_Batch(String CO, String Branch, String BatchNo, int CounterID) {
        try {
            if (database != null && database.isOpen() && !database.isDbLockedByCurrentThread()) {
            } else
                open();
            database.delete("SSTAKECount",
                    "_co=? AND " +
                            "_branch=? AND " +
                            "_BATCHNO=? AND " +
                            "_CounterID=? ",
                    new String[]{String.valueOf(CO), String.valueOf(Branch), String.valueOf(BatchNo),
                            String.valueOf(CounterID)});
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    private boolean checkSTKTakeCount(STKTakeCounts count) {
        boolean boolval = false;
        if (count != null) {
            try {
                if (database != null && database.isOpen() && !database.isDbLockedByCurrentThread()) {
                } else
                    open();
                // A REC_ID of zero or less means the entry was never stored, so updateSTKTakeCount
                // inserts it without querying.
                if (count.REC_ID > 0) {
                    Cursor cursor = database.query("SSTAKECount",
                            allTempSTKTakeCount, "_recid='" + count.REC_ID + "' ", null, null, null, null);
                    if (cursor.getCount() > 0) {
                        boolval = true;
                    }
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }
        return boolval;
    }

    /**
     * Inserts one count line. The row id SQLite assigns is not copied back into count.REC_ID, so
     * saving the same object again inserts another row.
     */
    private boolean createSTKTakeCount(STKTakeCounts count) {
        boolean boolval = false;
        if (count != null) {
            try {
                if (database != null && database.isOpen() && !database.isDbLockedByCurrentThread()) {
                } else
                    open();
                ContentValues values = new ContentValues();
                values.put("_co", count.CO);
                values.put("_branch", count.Branch);
                values.put("_BATCHNO", count.BATCHNO);
                values.put("_PAGENO", count.PageNo);
                values.put("_CounterID", count.CounterID);
                values.put("_LOCALNUMBER", count.LocalNumber);
                values.put("_STOCKCODE", count.STOCKCODE);
                values.put("_LINKCODE", count.LINKCODE);
                values.put("_BARCODE", count.BARCODE);
                values.put("_PACKSIZE", count.PACKSIZE);
                values.put("_STOCKTYPE", count.STOCKTYPE);
                values.put("_UNITS", count.UNITS);
                values.put("_DESCRIPTION1", count.DESCRIPTION);
                // The float fields are boxed because ContentValues.put takes a Float for real
                // columns.
                values.put("_QUANTITY", Float.valueOf(count.COUNT_QTY));
                values.put("_COSTINCL", Float.valueOf(count.COST_INCL));
                values.put("_COSTEXCL", Float.valueOf(count.COST_EXCL));
                Date date = new Date();
                values.put("_DTODATE", GLOBAL_SESSION.dateFormat.format(date));
                values.put("_DTOTIME", GLOBAL_SESSION.timeFormat.format(date));
                long insertId = database.insert("SSTAKECount", null, values);
                if (insertId > 0)
                    boolval = true;
            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }
        return boolval;
    }

    public boolean updateSTKTakeCount(STKTakeCounts count) {
        boolean boolval = false;
        if (count != null) {
            try {
                if (database != null && database.isOpen() && !database.isDbLockedByCurrentThread()) {
                } else
                    open();
                // Updates when REC_ID names an existing row. Otherwise it inserts, including when
                // REC_ID is stale and points to a deleted row.
                if (checkSTKTakeCount(count)) {
                    ContentValues values = new ContentValues();
                    values.put("_co", count.CO);
                    values.put("_branch", count.Branch);
                    values.put("_BATCHNO", count.BATCHNO);
                    values.put("_PAGENO", count.PageNo);
                    values.put("_CounterID", count.CounterID);
                    values.put("_LOCALNUMBER", count.LocalNumber);
                    values.put("_STOCKCODE", count.STOCKCODE);
                    values.put("_LINKCODE", count.LINKCODE);
                    values.put("_BARCODE", count.BARCODE);
                    values.put("_PACKSIZE", count.PACKSIZE);
                    values.put("_STOCKTYPE", count.STOCKTYPE);
                    values.put("_UNITS", count.UNITS);
                    values.put("_DESCRIPTION1", count.DESCRIPTION);
                    values.put("_QUANTITY", Float.valueOf(count.COUNT_QTY));
                    values.put("_COSTINCL", Float.valueOf(count.COST_INCL));
                    values.put("_COSTEXCL", Float.valueOf(count.COST_EXCL));
                    Date date = new Date();
                    values.put("_DTODATE", GLOBAL_SESSION.dateFormat.format(date));
                    values.put("_DTOTIME", GLOBAL_SESSION.timeFormat.format(date));
                    // The update matches by _recid alone, so every other column, including the key
                    // fields, may change.
                    long effectedRows = database.update("SSTAKECount", values,
                            "_recid='" + count.REC_ID + "' ", null);
                    if (effectedRows > 0)
                        boolval = true;
                } else {
                    boolval = createSTKTakeCount(count);
                }
            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }
        return boolval;
    }

    /**
     * BATCHNO and PageNo are read as ints here, while page rows keep them as strings.
     */
    private STKTakeCounts cursorToSTKTakeCount(Cursor cursor) {
        STKTakeCounts entry = new STKTakeCounts();
        entry.REC_ID = cursor.getInt(cursor.getColumnIndex("_recid"));
        entry.Branch = cursor.getString(cursor.getColumnIndex("_branch"));
        entry.CO = cursor.getString(cursor.getColumnIndex("_co"));
        entry.BATCHNO = cursor.getInt(cursor.getColumnIndex("_BATCHNO"));
        entry.PageNo = cursor.getInt(cursor.getColumnIndex("_PAGENO"));
        entry.CounterID = cursor.getInt(cursor.getColumnIndex("_CounterID"));
        entry.STOCKCODE = cursor.getString(cursor.getColumnIndex("_STOCKCODE"));
        entry.LINKCODE = cursor.getString(cursor.getColumnIndex("_LINKCODE"));
        entry.BARCODE = cursor.getString(cursor.getColumnIndex("_BARCODE"));
        entry.PACKSIZE = cursor.getString(cursor.getColumnIndex("_PACKSIZE"));
        entry.STOCKTYPE = cursor.getString(cursor.getColumnIndex("_STOCKTYPE"));
        entry.DESCRIPTION = cursor.getString(cursor.getColumnIndex("_DESCRIPTION1"));
        entry.UNITS = cursor.getInt(cursor.getColumnIndex("_UNITS"));
        // Quantities and costs are read back as floats, matching the Float values written on save.
        entry.COUNT_QTY = cursor.getFloat(cursor.getColumnIndex("_QUANTITY"));
        entry.COST_INCL = cursor.getFloat(cursor.getColumnIndex("_COSTINCL"));
        entry.COST_EXCL = cursor.getFloat(cursor.getColumnIndex("_COSTEXCL"));
        entry.LocalNumber = cursor.getString(cursor.getColumnIndex("_LOCALNUMBER"));
        return entry;
    }

    /**
     * Only _recid is matched, and it is compared with CounterID. The CO, Branch, BatchNo and
     * PageNo arguments do not affect the result.
     */
    public STKTakeCounts getSTKTakeCount(String CO, String Branch, String BatchNo, int CounterID, String PageNo) {
        STKTakeCounts entry = null;
        try {
            if (database != null && database.isOpen() && !database.isDbLockedByCurrentThread()) {
            } else
                open();
            Cursor cursor = database.query("SSTAKECount", allTempSTKTakeCount,
                    "_recid='" + CounterID + "' "
                    , null, null, null, "_recid ASC");
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                entry = cursorToSTKTakeCount(cursor);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return entry;
    }

    /**
     * Count lines for one page, newest first. The list is empty on no match or an error.
     */
    public List<STKTakeCounts> getSTKTakeCounts_Local(String CO, String Branch, String LocalNumber, int CounterID, String PageNo) {
        List<STKTakeCounts> entrys = new ArrayList<STKTakeCounts>();
        try {
            if (database != null && database.isOpen() && !database.isDbLockedByCurrentThread()) {
            } else
                open();
            Cursor cursor = database.query("SSTAKECount", allTempSTKTakeCount,
                    "_co=? AND " +
                            "_branch=? AND " +
                            "_LOCALNUMBER=? AND " +
                            "_CounterID=? AND " +
                            "_PAGENO=? "
                    , new String[]{String.valueOf(CO), String.valueOf(Branch), String.valueOf(LocalNumber),
                            String.valueOf(CounterID), String.valueOf(PageNo)}, null, null, "_recid DESC");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                STKTakeCounts entry = cursorToSTKTakeCount(cursor);
                entrys.add(entry);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return entrys;
    }

    /**
     * Count lines for one page selected by batch instead of local number. The lines may come from
     * several local numbers.
     */
    public List<STKTakeCounts> getSTKTakeCounts_Batch(String CO, String Branch, String BatchNo, int CounterID, String PageNo) {
        List<STKTakeCounts> entrys = new ArrayList<STKTakeCounts>();
        try {
            if (database != null && database.isOpen() && !database.isDbLockedByCurrentThread()) {
            } else
                open();
            Cursor cursor = database.query("SSTAKECount", allTempSTKTakeCount,
                    "_co=? AND " +
                            "_branch=? AND " +
                            "_BATCHNO=? AND " +
                            "_CounterID=? AND " +
                            "_PAGENO=? "
                    , new String[]{String.valueOf(CO), String.valueOf(Branch), String.valueOf(BatchNo),
                            String.valueOf(CounterID), String.valueOf(PageNo)}, null, null, "_recid DESC");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                STKTakeCounts entry = cursorToSTKTakeCount(cursor);
                entrys.add(entry);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return entrys;
    }

    //endregion

    //region STKTakeSummary Functions
    public void clearSTKTakeSummary() {
        try {
            if (database != null && database.isOpen() && !database.isDbLockedByCurrentThread()) {
            } else
                open();
            // A null WHERE clause deletes every row in SSTAKESUMMARY.
            database.delete("SSTAKESUMMARY", null, null);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }
    //endregion
}
