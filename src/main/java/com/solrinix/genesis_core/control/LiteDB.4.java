package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.RunHistory;
import com.solrinix.genesis_core.model.STKTakeHead;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Local SQLite access for run history and stock take headers.
 */
public class LiteDB {

    private SQLiteDatabase database;
    /**
     * This projection omits _DTODATE and _DTOTIME, so the read headers never carry those stamps.
     */
    private final String[] allTempSTKTakeHead = {"_recid", "_co", "_branch", "_BATCHNO", "_ExtractSelection", "_STATUS",
            "_CounterID", "_CounterName", "_LOCALNUMBER"};

    // The run history is kept as a single row with _recid 0.
    public void deleteRunHistory(RunHistory run) {
        try {
            // The database is reopened when it is closed, missing, or locked by this thread before
            // any query runs.
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                this.open();
            Objects.requireNonNull(run);
            // The run argument only has to be non-null. Its fields play no part in choosing what
            // is deleted.
            database.delete("RUN_HISTORY", "_recid='0' ", null);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    private boolean checkRunHistory(RunHistory run) {
        boolean isResult = false;
        try {
            if (run != null) {
                if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                    this.open();

                Objects.requireNonNull(run);
                // Only a row with _recid 0 counts as existing. Other rows are never found by this
                // check.
                Cursor cursor = database.query("RUN_HISTORY", allRunHistory, "_recid='0' ", null, null, null, null);
                if (cursor.getCount() > 0)
                    isResult = true;

                cursor.close();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return isResult;
    }

    private boolean createRunHistory(RunHistory run) {
        boolean isResult = false;
        try {
            if (run != null) {
                if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                    this.open();

                ContentValues values = new ContentValues();
                values.put("_co", run.CO);
                values.put("_branch", run.BRANCH);
                values.put("_modcode", run.MODCODE);
                values.put("_STOCKCODE", run.STOCKCODE);
                values.put("_LINKCODE", run.LINKCODE);
                values.put("_TXTP", run.TXTP);
                values.put("_ACTION", run.ACTION);
                values.put("_VALUE1", run.VALUE1);
                values.put("_VALUE2", run.VALUE2);
                values.put("_VALUE3", run.VALUE3);
                values.put("_VALUE4", run.VALUE4);
                values.put("_VALUE5", run.VALUE5);

                values.put("_TEXT1", run.TEXT1);
                values.put("_TEXT2", run.TEXT2);
                values.put("_TEXT3", run.TEXT3);
                values.put("_TEXT4", run.TEXT4);
                values.put("_TEXT5", run.TEXT5);

                values.put("_DTOUSER", run.DTOUSER);
                values.put("_DTO", run.DTO);
                values.put("_STATUS", run.STATUS);
                values.put("_DESCRIPTION1", run.Description1);
                values.put("_DESCRIPTION2", run.Description2);
                values.put("_ACCOUNT", run.Account);
                values.put("_PRICECODE", run.PriceCode);

                // The insert returns the new row id, or -1 on failure. Only a positive id is
                // treated as success.
                if (database.insert("RUN_HISTORY", null, values) > 0)
                    isResult = true;
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return isResult;
    }

    public boolean updateRunHistory(RunHistory run) {
        boolean isResult = false;
        try {
            if (run != null) {
                if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                    this.open();

                // When no _recid 0 row is found, a new row is inserted instead, so repeated calls
                // can add rows under other ids.
                boolean isExists = this.checkRunHistory(run);
                if (isExists) {
                    ContentValues values = new ContentValues();
                    values.put("_co", run.CO);
                    values.put("_branch", run.BRANCH);
                    values.put("_modcode", run.MODCODE);
                    values.put("_STOCKCODE", run.STOCKCODE);
                    values.put("_LINKCODE", run.LINKCODE);
                    values.put("_TXTP", run.TXTP);
                    values.put("_ACTION", run.ACTION);
                    values.put("_VALUE1", run.VALUE1);
                    values.put("_VALUE2", run.VALUE2);
                    values.put("_VALUE3", run.VALUE3);
                    values.put("_VALUE4", run.VALUE4);
                    values.put("_VALUE5", run.VALUE5);

                    values.put("_TEXT1", run.TEXT1);
                    values.put("_TEXT2", run.TEXT2);
                    values.put("_TEXT3", run.TEXT3);
                    values.put("_TEXT4", run.TEXT4);
                    values.put("_TEXT5", run.TEXT5);

                    values.put("_DTOUSER", run.DTOUSER);
                    values.put("_DTO", run.DTO);
                    values.put("_STATUS", run.STATUS);
                    values.put("_DESCRIPTION1", run.Description1);
                    values.put("_DESCRIPTION2", run.Description2);
                    values.put("_ACCOUNT", run.Account);
                    values.put("_PRICECODE", run.PriceCode);

                    Objects.requireNonNull(run);
                    // Only the _recid 0 row is overwritten. Every column is replaced, including
                    // nulls taken from run.
                    if (database.update("RUN_HISTORY", values, "_recid='0' ", null) > 0)
                        isResult = true;
                } else
                    isResult = this.createRunHistory(run);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return isResult;
    }

    /**
     * The cursor must already be positioned on a row that includes every column read here.
     * getColumnIndex returns -1 for a column that is absent.
     */
    private RunHistory cursorToRunHistory(Cursor cursor) {
        RunHistory run = new RunHistory();

        run.BRANCH = cursor.getString(cursor.getColumnIndex("_branch"));
        run.CO = cursor.getString(cursor.getColumnIndex("_co"));
        run.MODCODE = cursor.getString(cursor.getColumnIndex("_modcode"));

        run.STOCKCODE = cursor.getString(cursor.getColumnIndex("_STOCKCODE"));
        run.LINKCODE = cursor.getString(cursor.getColumnIndex("_LINKCODE"));
        run.TXTP = cursor.getString(cursor.getColumnIndex("_TXTP"));

        run.ACTION = cursor.getString(cursor.getColumnIndex("_ACTION"));
        // getFloat returns 0 for a SQL NULL, so an unset value reads back as 0.
        run.VALUE1 = cursor.getFloat(cursor.getColumnIndex("_VALUE1"));
        run.VALUE2 = cursor.getFloat(cursor.getColumnIndex("_VALUE2"));
        run.VALUE3 = cursor.getFloat(cursor.getColumnIndex("_VALUE3"));
        run.VALUE4 = cursor.getFloat(cursor.getColumnIndex("_VALUE4"));
        run.VALUE5 = cursor.getFloat(cursor.getColumnIndex("_VALUE5"));

        run.TEXT1 = cursor.getString(cursor.getColumnIndex("_TEXT1"));
        run.TEXT2 = cursor.getString(cursor.getColumnIndex("_TEXT2"));
        run.TEXT3 = cursor.getString(cursor.getColumnIndex("_TEXT3"));
        run.TEXT4 = cursor.getString(cursor.getColumnIndex("_TEXT4"));
        run.TEXT5 = cursor.getString(cursor.getColumnIndex("_TEXT5"));

        run.DTOUSER = cursor.getString(cursor.getColumnIndex("_DTOUSER"));
        run.DTO = cursor.getString(cursor.getColumnIndex("_DTO"));

        run.STATUS = cursor.getString(cursor.getColumnIndex("_STATUS"));

        run.Description1 = cursor.getString(cursor.getColumnIndex("_DESCRIPTION1"));
        run.Description2 = cursor.getString(cursor.getColumnIndex("_DESCRIPTION2"));
        run.Account = cursor.getString(cursor.getColumnIndex("_ACCOUNT"));
        run.PriceCode = cursor.getString(cursor.getColumnIndex("_PRICECODE"));

        return run;
    }

    public RunHistory getRunHistory(int recID) {
        RunHistory run = null;
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                this.open();

            // The recID is an int, so concatenating it into the clause is limited to digits. The
            // result is null when no row matches or an exception is caught.
            Cursor cursor = database.query("RUN_HISTORY", allRunHistory, "_recid='" + recID + "' ", null, null, null, "_recid ASC");
            cursor.moveToFirst();

            if (!cursor.isAfterLast()) {
                run = this.cursorToRunHistory(cursor);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return run;
    }

    public List<RunHistory> getRunHistories(String co, String branch, String txt) {
        List<RunHistory> runs = new ArrayList<>();
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                this.open();

            String where = "_co=? AND _branch=? AND (";
            where += "_STOCKCODE LIKE ? OR _LINKCODE LIKE ?" + ")";
            // Both LIKE patterns wrap txt in %, so an empty txt matches every stock and link code
            // for the company and branch. A null txt becomes the text "null".
            String[] args = new String[]{String.valueOf(co), String.valueOf(branch), "%" + txt + "%", "%" + txt + "%"};

            Cursor cursor = database.query("RUN_HISTORY", allRunHistory, where, args, null, null, "_recid DESC");
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                RunHistory run = this.cursorToRunHistory(cursor);
                runs.add(run);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return runs;
    }

    public List<RunHistory> getRunHistories(String co, String branch, String stockCode, String linkCode, String txt) {
        List<RunHistory> runs = new ArrayList<>();
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                this.open();

            String where = "_co=? AND _branch=?";
            where += " AND _STOCKCODE=? AND _LINKCODE=?";
            where += " AND (_TXTP LIKE ? OR _TEXT1 LIKE ?" + ")";
            // String.valueOf turns a null argument into the text "null", so a null key matches
            // only rows storing that text.
            String[] args = new String[]{String.valueOf(co), String.valueOf(branch), String.valueOf(stockCode),
                    String.valueOf(linkCode), "%" + txt + "%", "%" + txt + "%"};

            // The results are ordered newest first by _recid. The list is empty, never null, when
            // nothing matches or an exception is caught.
            Cursor cursor = database.query("RUN_HISTORY", allRunHistory, where, args, null, null, "_recid DESC");
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                RunHistory run = this.cursorToRunHistory(cursor);
                runs.add(run);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return runs;
    }

    public List<RunHistory> getRunHistories_byStatus(String co, String branch, String status) {
        List<RunHistory> runs = new ArrayList<>();
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                this.open();

            String where = "_co=? AND _branch=?";
            where += " AND _STATUS=? ";
            // The status must match exactly, since no wildcards are added.
            String[] args = new String[]{String.valueOf(co), String.valueOf(branch), String.valueOf(status)};

            Cursor cursor = database.query("RUN_HISTORY", allRunHistory, where, args, null, null, "_recid DESC");
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                RunHistory run = this.cursorToRunHistory(cursor);
                runs.add(run);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return runs;
    }

    public void deleteSTKTakeHead(STKTakeHead head) {
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                this.open();

            // The match uses _BATCHNO, not _LOCALNUMBER. Every header row for that company,
            // branch, batch and counter is removed. If head is null, the exception is caught and
            // nothing is deleted.
            database.delete("SSTAKEHeader", "_co=? AND _branch=? AND _BATCHNO=? AND _CounterID=? ",
                    new String[]{String.valueOf(head.CO), String.valueOf(head.Branch), String.valueOf(head.BatchNo), String.valueOf(head.CounterID)});
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    private boolean checkSTKTakeHead(STKTakeHead head) {
        boolean isResult = false;
        try {
            if (head != null) {
                if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                    this.open();

                // An existence check only, which is true when at least one row matches all four
                // keys.
                Cursor cursor = database.query("SSTAKEHeader", allTempSTKTakeHead, "_co=? AND _branch=? AND _LOCALNUMBER=? AND _CounterID=? ",
                        new String[]{String.valueOf(head.CO), String.valueOf(head.Branch), String.valueOf(head.LocalNumber), String.valueOf(head.CounterID)},
                        null, null, null);
                if (cursor.getCount() > 0)
                    isResult = true;

                cursor.close();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return isResult;
    }

    private boolean createSTKTakeHead(STKTakeHead head) {
        boolean isResult = false;
        try {
            if (head != null) {
                if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                    this.open();

                ContentValues values = new ContentValues();
                values.put("_co", head.CO);
                values.put("_branch", head.Branch);
                values.put("_BATCHNO", head.BatchNo);
                values.put("_LOCALNUMBER", head.LocalNumber);
                values.put("_ExtractSelection", head.ExtractSelection);
                values.put("_STATUS", head.Status);
                values.put("_CounterID", head.CounterID);
                values.put("_CounterName", head.CounterName);

                // The date and time come from the device clock at insert, formatted by the shared
                // session formats.
                Date now = new Date();
                values.put("_DTODATE", GLOBAL_SESSION.dateFormat.format(now));
                values.put("_DTOTIME", GLOBAL_SESSION.timeFormat.format(now));

                if (database.insert("SSTAKEHeader", null, values) > 0)
                    isResult = true;
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return isResult;
    }

    public boolean updateSTKTakeHead(STKTakeHead head) {
        boolean isResult = false;
        try {
            if (head != null) {
                if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                    this.open();

                // Existence is keyed on _LOCALNUMBER while deletes and status updates key on
                // _BATCHNO. A header is therefore matched by its local number here, even if its
                // batch number has changed.
                boolean isExists = this.checkSTKTakeHead(head);
                if (isExists) {
                    ContentValues values = new ContentValues();
                    values.put("_co", head.CO);
                    values.put("_branch", head.Branch);
                    values.put("_BATCHNO", head.BatchNo);
                    values.put("_LOCALNUMBER", head.LocalNumber);
                    values.put("_ExtractSelection", head.ExtractSelection);
                    values.put("_STATUS", head.Status);
                    values.put("_CounterID", head.CounterID);
                    values.put("_CounterName", head.CounterName);

                    Date now = new Date();
                    values.put("_DTODATE", GLOBAL_SESSION.dateFormat.format(now));
                    values.put("_DTOTIME", GLOBAL_SESSION.timeFormat.format(now));

                    // This rewrites every column, including _BATCHNO, on the row matched by
                    // company, branch, local number and counter. The date and time are reset to
                    // now.
                    if (database.update("SSTAKEHeader", values, "_co=? AND _branch=? AND _LOCALNUMBER=? AND _CounterID=? ",
                            new String[]{String.valueOf(head.CO), String.valueOf(head.Branch), String.valueOf(head.LocalNumber), String.valueOf(head.CounterID)}) > 0)
                        isResult = true;
                } else
                    isResult = this.createSTKTakeHead(head);

            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return isResult;
    }

    // Renames a batch in the header, then in pages, counts and summary.
    public boolean updateSTKTakeHead_batchnum(String oldBatch, String newBatch) {
        boolean isResult = false;
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                this.open();

            ContentValues values = new ContentValues();
            values.put("_BATCHNO", newBatch);

            // One timestamp is shared, so the header and the other renamed rows carry the same
            // _DTODATE and _DTOTIME.
            Date now = new Date();
            values.put("_DTODATE", GLOBAL_SESSION.dateFormat.format(now));
            values.put("_DTOTIME", GLOBAL_SESSION.timeFormat.format(now));

            String[] args = new String[]{String.valueOf(oldBatch)};

            // The header update gates the cascade: if no header row carries oldBatch, no other
            // table is touched and the method returns false.
            if (database.update("SSTAKEHeader", values, "_BATCHNO=?  ", args) > 0) {
                ContentValues valuesPage = new ContentValues();
                valuesPage.put("_BATCHNO", newBatch);
                valuesPage.put("_DTODATE", GLOBAL_SESSION.dateFormat.format(now));
                valuesPage.put("_DTOTIME", GLOBAL_SESSION.timeFormat.format(now));

                // Count rows are renamed only when at least one page row was renamed, so a batch
                // with no pages keeps its counts under oldBatch.
                if (database.update("SSTAKEPAGE", valuesPage, "_BATCHNO=?  ", args) > 0) {
                    ContentValues valuesCount = new ContentValues();
                    valuesCount.put("_BATCHNO", newBatch);
                    valuesCount.put("_DTODATE", GLOBAL_SESSION.dateFormat.format(now));
                    valuesCount.put("_DTOTIME", GLOBAL_SESSION.timeFormat.format(now));

                    database.update("SSTAKECount", valuesCount, "_BATCHNO=?  ", args);
                }

                ContentValues valuesSummary = new ContentValues();
                valuesSummary.put("_BATCHNO", newBatch);
                valuesSummary.put("_DTODATE", GLOBAL_SESSION.dateFormat.format(now));
                valuesSummary.put("_DTOTIME", GLOBAL_SESSION.timeFormat.format(now));

                // The summary rename depends only on the header update, not on the pages. A zero
                // row result here does not change the return value.
                database.update("SSTAKESUMMARY", valuesSummary, "_BATCHNO=?  ", args);

                // True means the header was renamed. It says nothing about how many page, count or
                // summary rows followed.
                isResult = true;
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return isResult;
    }

    public boolean updateSTKTakeHead_batch(STKTakeHead head) {
        boolean isResult = false;
        try {
            if (head != null) {
                if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                    this.open();

                ContentValues values = new ContentValues();
                values.put("_STATUS", head.Status);

                // Only _STATUS changes here, and _DTODATE and _DTOTIME keep their earlier values.
                // The return is false when no header matches all four keys.
                if (database.update("SSTAKEHeader", values, "_co=? AND _branch=? AND _BATCHNO=? AND _CounterID=? ",
                        new String[]{String.valueOf(head.CO), String.valueOf(head.Branch), String.valueOf(head.BatchNo), String.valueOf(head.CounterID)}) > 0)
                    isResult = true;

            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return isResult;
    }

    private STKTakeHead cursorToSTKTakeHead(Cursor cursor) {
        STKTakeHead head = new STKTakeHead();

        head.Branch = cursor.getString(cursor.getColumnIndex("_branch"));
        head.CO = cursor.getString(cursor.getColumnIndex("_co"));
        head.BatchNo = cursor.getString(cursor.getColumnIndex("_BATCHNO"));
        head.LocalNumber = cursor.getString(cursor.getColumnIndex("_LOCALNUMBER"));
        head.ExtractSelection = cursor.getString(cursor.getColumnIndex("_ExtractSelection"));

        head.CounterID = cursor.getString(cursor.getColumnIndex("_CounterID"));
        head.CounterName = cursor.getString(cursor.getColumnIndex("_CounterName"));

        head.Status = cursor.getString(cursor.getColumnIndex("_STATUS"));

        return head;
    }

    public STKTakeHead getSTKTakeHead(String co, String branch, String batchNo, int counterID) {
        STKTakeHead head = null;
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                this.open();

            // counterID is an int, so it is concatenated into the clause rather than bound. Only
            // the first row by ascending _recid is returned, and the result is null when nothing
            // matches.
            Cursor cursor = database.query("SSTAKEHeader", allTempSTKTakeHead, "_co=? AND _branch=? AND _BATCHNO=? AND _CounterID='" + counterID + "' ",
                    new String[]{String.valueOf(co), String.valueOf(branch), String.valueOf(batchNo)}, null, null, "_recid ASC");
            cursor.moveToFirst();

            if (!cursor.isAfterLast()) {
                head = this.cursorToSTKTakeHead(cursor);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return head;
    }

    public String getCounterName(String co, String branch, String batchNo) {
        String counterName = "";
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                this.open();
            String where = "_co=? AND _branch=? AND _BATCHNO=?  ";

            // Grouping by company, branch and batch collapses the counters into one row, so only a
            // single counter's name is returned. The method returns an empty string when no header
            // matches or an exception is caught.
            Cursor cursor = database.query("SSTAKEHeader", new String[]{"_CounterName"}, where,
                    new String[]{String.valueOf(co), String.valueOf(branch), String.valueOf(batchNo)}, "_co,_branch,_BATCHNO", null, null);
            if (cursor != null) {
                cursor.moveToFirst();

                if (!cursor.isAfterLast()) {
                    counterName = cursor.getString(cursor.getColumnIndex("_CounterName"));
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return counterName;
    }

    public List<STKTakeHead> getSTKTakeHeads(String co, String branch, String batchNo) {
        List<STKTakeHead> heads = new ArrayList<>();
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                this.open();
            String where = "_co=? AND _branch=? AND (";
            where += "_BATCHNO LIKE ?" + ")";

            // The LIKE wraps batchNo in %, so a partial batch number matches every batch
            // containing it. Grouping keeps one row per company, branch, batch and counter.
            Cursor cursor = database.query("SSTAKEHeader", allTempSTKTakeHead, where,
                    new String[]{String.valueOf(co), String.valueOf(branch), "%" + batchNo + "%"}, "_co,_branch,_BATCHNO,_CounterID", null, "_recid DESC");
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                STKTakeHead head = this.cursorToSTKTakeHead(cursor);
                heads.add(head);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return heads;
    }

    public List<STKTakeHead> getSTKTakeHeads_Batch(String co, String branch, String batchNo) {
        List<STKTakeHead> heads = new ArrayList<>();
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                this.open();
            String where = "_co=? AND _branch=? AND ";
            where += "_BATCHNO = ?";

            // Unlike getSTKTakeHeads, this needs an exact batch match and returns every row
            // without grouping, newest _recid first.
            Cursor cursor = database.query("SSTAKEHeader", allTempSTKTakeHead, where,
                    new String[]{String.valueOf(co), String.valueOf(branch), String.valueOf(batchNo)}, null, null, "_recid DESC");
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                STKTakeHead head = this.cursorToSTKTakeHead(cursor);
                heads.add(head);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return heads;
    }

    public void deleteSTKTakePages_Local(String co, String branch,
                                         String localNumber, int counterID) {
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread())
                this.open();

            // counterID is concatenated into the clause as an int. The other keys are bound in the
            // same order as the placeholders.
            database.delete("SSTAKEPAGE", "_co=? AND "
                    + "_branch=? AND "
                    + "_LOCALNUMBER=? AND "
                    + "_CounterID='" + counterID + "' ",
                    new String[]{String.valueOf(co), String.valueOf(branch), String.valueOf(localNumber)});

        } catch (Exception e) {
            e.fillInStackTrace();
        }

    }

}
