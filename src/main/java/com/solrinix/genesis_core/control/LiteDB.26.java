package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.DEBDISPHDR;
import com.solrinix.genesis_core.model.STKDocDetail;

import java.util.ArrayList;
import java.util.List;

public class LiteDB {
    private SQLiteDatabase database;

    /**
     * Returns true only when at least one row was deleted. A document with no lines, or an
     * exception, both give false.
     */
    public boolean deleteStkDocDet(String CO, String Branch, String TXTP, String DocNo) {
        int deletedCount = 0;
        try {
            // The connection is opened lazily on first use or after it has been closed. Every
            // public method here repeats this check before touching the database.
            if (database == null || !database.isOpen()) {
                open();
            }
            // All four values go in as bound arguments, and String.valueOf turns a null into the
            // text "null". A null argument therefore matches only rows that literally hold that
            // text, not SQL NULL.
            deletedCount = database.delete("STKDocDet", "_co=?" +
                            " AND " +
                            "_branch=?" +
                            " AND " +
                            "_TXTP=?" +
                            " AND " +
                            "_docno=?",
                    new String[]{String.valueOf(CO), String.valueOf(Branch), String.valueOf(TXTP), String.valueOf(DocNo)});
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        // Deleting nothing is reported the same as a failure.
        return deletedCount > 0;
    }

    /**
     * A null details returns false without querying, and updateStkDocDet then takes the insert
     * path only when data itself is non-null.
     */
    public boolean checkStkDocDet(STKDocDetail details) {
        boolean result = false;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (details != null) {
                // details.DocNo is an int, so it is bound as its decimal text, and SQLite compares
                // it with the stored _docno.
                Cursor cursor_result = database.query("STKDocDet", allStkDocDet, "_co=?" +
                                " AND " +
                                "_branch=?" +
                                " AND " +
                                "_TXTP=?" +
                                " AND " +
                                "_docno=?" +
                                " AND " +
                                "_STOCKCODE=?" +
                                " AND " +
                                "_LINKCODE=?",
                        new String[]{String.valueOf(details.CO), String.valueOf(details.Branch), String.valueOf(details.TxTp),
                                String.valueOf(details.DocNo), String.valueOf(details.StockCode), String.valueOf(details.LinkCode)},
                        null, null, null);
                // Returns true for one or more matches. Duplicates under the six-field key are not
                // reported separately.
                result = (cursor_result.getCount() > 0);
                cursor_result.close();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return result;
    }

    /**
     * A null data or any exception leaves result at 0, so the method reports false without
     * inserting.
     */
    public boolean createStkDocDet(STKDocDetail data) {
        long result = 0;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (data != null) {

                // The same column list is built in createStkDocDet, its batch overload,
                // updateStkDocDet and updateStkDocDet_ID. Adding a column means changing all four,
                // plus cursorToStkDocDet and allStkDocDet.
                ContentValues values = new ContentValues();
                values.put("_parent", data.PARENT);
                values.put("_docno", data.DocNo);
                values.put("_co", data.CO);
                values.put("_branch", data.Branch);
                values.put("_TXTP", data.TxTp);
                values.put("_ONHAND", data.Onhand);
                values.put("_UNITS", data.Units);
                values.put("_WEIGHT", data.Weight);
                values.put("_STOCKCODE", data.StockCode);
                values.put("_LINKCODE", data.LinkCode);
                values.put("_STOCKTYPE", data.StockType);
                values.put("_BARCODE", data.BarCode);
                values.put("_DESCRIPTION1", data.Description1);
                values.put("_DESCRIPTION2", data.Description2);
                values.put("_QUANTITY", data.Quantity);
                values.put("_COSTEXCL", data.LastCostExcl);
                values.put("_COSTINCL", data.LastCostIncl);
                values.put("_AVGCOSTEXCL", data.AvgCostExcl);
                values.put("_AVGCOSTINCL", data.AvgCostIncl);
                values.put("_VATRATE", data.VATRate);
                values.put("_SELLEXCL", data.SellExcl);
                values.put("_SELLINCL", data.SellIncl);
                // Some column names use a COLUMN_ prefix and others a leading underscore. Each
                // name must match the table exactly, as spelled in each of the four write paths
                // and in cursorToStkDocDet.
                values.put("COLUMN_EXCL", data.Excl);
                values.put("COLUMN_INCL", data.Incl);
                values.put("COLUMN_CAPTURE_QTY", data.CaptureQty);
                values.put("COLUMN_LineibtRebate", data.LineibtRebate);
                values.put("COLUMN_ADJUST_TYPE", data.AdjustType);
                values.put("COLUMN_CAPTURE_TYPE", data.CaptureType);
                values.put("COLUMN_Virtualcard", data.Virtualcard);
                values.put("COLUMN_Onhand2", data.Onhand2);
                values.put("_SQMBOX", data.SQMBox);
                values.put("_CASES", data.Cases);
                values.put("COLUMN_TileBatchTrack", data.TileBatchTrack);
                values.put("COLUMN_SizeItem", data.SizeItem);
                values.put("_REBAMNT", data.RebAmnt);
                values.put("_RebAvgAmnt", data.RebAvgAmnt);
                values.put("_PRICE", data.Price);
                values.put("_TileItem", data.TileItem);
                values.put("_VATCODE", data.VATCode);
                values.put("_STATUS", data.Status);
                // insert returns the new row id, or -1 on failure. The result is therefore true
                // only for a positive row id.
                result = database.insert("STKDocDet", null, values);

            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return (result > 0);
    }

    /**
     * This overload returns nothing, so callers get no count of inserted rows and no signal of
     * failure.
     */
    public void createStkDocDet(final List<STKDocDetail> AllRecords) {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }

            // All rows go into one transaction, which makes a large batch a single commit instead
            // of one commit per insert. The return value of each insert is ignored, so a row the
            // database rejects does not stop the rest of the batch.
            database.beginTransaction();
            // A null element makes data.PARENT throw inside the loop, and a null list throws here.
            // In both cases the catch below is reached before setTransactionSuccessful, so nothing
            // from this batch is marked successful.
            for (STKDocDetail data : AllRecords) {
                ContentValues values = new ContentValues();
                values.put("_parent", data.PARENT);
                values.put("_docno", data.DocNo);
                values.put("_co", data.CO);
                values.put("_branch", data.Branch);
                values.put("_TXTP", data.TxTp);
                values.put("_ONHAND", data.Onhand);
                values.put("_UNITS", data.Units);
                values.put("_WEIGHT", data.Weight);
                values.put("_STOCKCODE", data.StockCode);
                values.put("_LINKCODE", data.LinkCode);
                values.put("_STOCKTYPE", data.StockType);
                values.put("_BARCODE", data.BarCode);
                values.put("_DESCRIPTION1", data.Description1);
                values.put("_DESCRIPTION2", data.Description2);
                values.put("_QUANTITY", data.Quantity);
                values.put("_COSTEXCL", data.LastCostExcl);
                values.put("_COSTINCL", data.LastCostIncl);
                values.put("_AVGCOSTEXCL", data.AvgCostExcl);
                values.put("_AVGCOSTINCL", data.AvgCostIncl);
                values.put("_VATRATE", data.VATRate);
                values.put("_SELLEXCL", data.SellExcl);
                values.put("_SELLINCL", data.SellIncl);
                values.put("COLUMN_EXCL", data.Excl);
                values.put("COLUMN_INCL", data.Incl);
                values.put("COLUMN_CAPTURE_QTY", data.CaptureQty);
                values.put("COLUMN_LineibtRebate", data.LineibtRebate);
                values.put("COLUMN_ADJUST_TYPE", data.AdjustType);
                values.put("COLUMN_CAPTURE_TYPE", data.CaptureType);
                values.put("COLUMN_Virtualcard", data.Virtualcard);
                values.put("COLUMN_Onhand2", data.Onhand2);
                values.put("_SQMBOX", data.SQMBox);
                values.put("_CASES", data.Cases);
                values.put("COLUMN_TileBatchTrack", data.TileBatchTrack);
                values.put("COLUMN_SizeItem", data.SizeItem);
                values.put("_REBAMNT", data.RebAmnt);
                values.put("_RebAvgAmnt", data.RebAvgAmnt);
                values.put("_PRICE", data.Price);
                values.put("_TileItem", data.TileItem);
                values.put("_VATCODE", data.VATCode);
                values.put("_STATUS", data.Status);
                database.insert("STKDocDet", null, values);
            }
            // The transaction must be marked successful before it is ended, or every insert in the
            // batch is rolled back.
            database.setTransactionSuccessful();
            database.endTransaction();

        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    public boolean updateStkDocDet(STKDocDetail data) {
        long result = 0;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (data != null) {

                // The match uses company, branch, TXTP, document number, stock code and link code.
                // That same six-field key must stay in step with the update's where clause below,
                // or an existing row could be missed and duplicated by the insert branch.
                if (checkStkDocDet(data)) {
                    ContentValues values = new ContentValues();
                    values.put("_parent", data.PARENT);
                    values.put("_docno", data.DocNo);
                    values.put("_co", data.CO);
                    values.put("_branch", data.Branch);
                    values.put("_TXTP", data.TxTp);
                    values.put("_ONHAND", data.Onhand);
                    values.put("_UNITS", data.Units);
                    values.put("_WEIGHT", data.Weight);
                    values.put("_STOCKCODE", data.StockCode);
                    values.put("_LINKCODE", data.LinkCode);
                    values.put("_STOCKTYPE", data.StockType);
                    values.put("_BARCODE", data.BarCode);
                    values.put("_DESCRIPTION1", data.Description1);
                    values.put("_DESCRIPTION2", data.Description2);
                    values.put("_QUANTITY", data.Quantity);
                    values.put("_COSTEXCL", data.LastCostExcl);
                    values.put("_COSTINCL", data.LastCostIncl);
                    values.put("_AVGCOSTEXCL", data.AvgCostExcl);
                    values.put("_AVGCOSTINCL", data.AvgCostIncl);
                    values.put("_VATRATE", data.VATRate);
                    values.put("_SELLEXCL", data.SellExcl);
                    values.put("_SELLINCL", data.SellIncl);
                    values.put("COLUMN_EXCL", data.Excl);
                    values.put("COLUMN_INCL", data.Incl);
                    values.put("COLUMN_CAPTURE_QTY", data.CaptureQty);
                    values.put("COLUMN_LineibtRebate", data.LineibtRebate);
                    values.put("COLUMN_ADJUST_TYPE", data.AdjustType);
                    values.put("COLUMN_CAPTURE_TYPE", data.CaptureType);
                    values.put("COLUMN_Virtualcard", data.Virtualcard);
                    values.put("COLUMN_Onhand2", data.Onhand2);
                    values.put("_SQMBOX", data.SQMBox);
                    values.put("_CASES", data.Cases);
                    values.put("COLUMN_TileBatchTrack", data.TileBatchTrack);
                    values.put("COLUMN_SizeItem", data.SizeItem);
                    values.put("_REBAMNT", data.RebAmnt);
                    values.put("_RebAvgAmnt", data.RebAvgAmnt);
                    values.put("_PRICE", data.Price);
                    values.put("_TileItem", data.TileItem);
                    values.put("_VATCODE", data.VATCode);
                    values.put("_STATUS", data.Status);
                    // The key columns are written back with the same values they were matched on,
                    // so the row keeps its identity. If several rows share the six-field key, all
                    // of them receive these values.
                    result = database.update("STKDocDet",
                            values,
                            "_co=?" +
                                    " AND " +
                                    "_branch=?" +
                                    " AND " +
                                    "_TXTP=?" +
                                    " AND " +
                                    "_docno=?" +
                                    " AND " +
                                    "_STOCKCODE=?" +
                                    " AND " +
                                    "_LINKCODE=?",
                            new String[]{String.valueOf(data.CO), String.valueOf(data.Branch), String.valueOf(data.TxTp),
                                    String.valueOf(data.DocNo), String.valueOf(data.StockCode), String.valueOf(data.LinkCode)});

                } else {
                    // No row matches the six key fields, so this call becomes an insert and
                    // returns the insert's result. A caller cannot tell from the return value
                    // whether a row was updated or created.
                    return createStkDocDet(data);
                }

            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return (result > 0);
    }

    public boolean updateStkDocDet_ID(STKDocDetail data) {
        long result = 0;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (data != null) {

                ContentValues values = new ContentValues();
                values.put("_parent", data.PARENT);
                values.put("_docno", data.DocNo);
                values.put("_co", data.CO);
                values.put("_branch", data.Branch);
                values.put("_TXTP", data.TxTp);
                values.put("_ONHAND", data.Onhand);
                values.put("_UNITS", data.Units);
                values.put("_WEIGHT", data.Weight);
                values.put("_STOCKCODE", data.StockCode);
                values.put("_LINKCODE", data.LinkCode);
                values.put("_STOCKTYPE", data.StockType);
                values.put("_BARCODE", data.BarCode);
                values.put("_DESCRIPTION1", data.Description1);
                values.put("_DESCRIPTION2", data.Description2);
                values.put("_QUANTITY", data.Quantity);
                values.put("_COSTEXCL", data.LastCostExcl);
                values.put("_COSTINCL", data.LastCostIncl);
                values.put("_AVGCOSTEXCL", data.AvgCostExcl);
                values.put("_AVGCOSTINCL", data.AvgCostIncl);
                values.put("_VATRATE", data.VATRate);
                values.put("_SELLEXCL", data.SellExcl);
                values.put("_SELLINCL", data.SellIncl);
                values.put("COLUMN_EXCL", data.Excl);
                values.put("COLUMN_INCL", data.Incl);
                values.put("COLUMN_CAPTURE_QTY", data.CaptureQty);
                values.put("COLUMN_LineibtRebate", data.LineibtRebate);
                values.put("COLUMN_ADJUST_TYPE", data.AdjustType);
                values.put("COLUMN_CAPTURE_TYPE", data.CaptureType);
                values.put("COLUMN_Virtualcard", data.Virtualcard);
                values.put("COLUMN_Onhand2", data.Onhand2);
                values.put("_SQMBOX", data.SQMBox);
                values.put("_CASES", data.Cases);
                values.put("COLUMN_TileBatchTrack", data.TileBatchTrack);
                values.put("COLUMN_SizeItem", data.SizeItem);
                values.put("_REBAMNT", data.RebAmnt);
                values.put("_RebAvgAmnt", data.RebAvgAmnt);
                values.put("_PRICE", data.Price);
                values.put("_TileItem", data.TileItem);
                values.put("_VATCODE", data.VATCode);
                values.put("_STATUS", data.Status);
                // Rows are matched by _recid alone, so the key fields in data may change here. If
                // RecID holds a value with no stored row, nothing is written and the method
                // returns false rather than inserting.
                result = database.update("STKDocDet", values, "_recid=?",
                        new String[]{String.valueOf(data.RecID)});

            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return (result > 0);
    }

    /**
     * Every column must be present in allStkDocDet. A name missing from the projection gives index
     * -1, and the getter then throws. The catch returns data with only the fields read so far,
     * while the rest keep their defaults.
     */
    private STKDocDetail cursorToStkDocDet(Cursor cursor) {
        STKDocDetail data = new STKDocDetail();
        try {

            data.RecID = cursor.getInt(cursor.getColumnIndex("_recid"));
            data.PARENT = cursor.getString(cursor.getColumnIndex("_parent"));
            // _docno is read as an int, matching the int DocNo that the getStkDocDet overloads
            // take. deleteStkDocDet, however, binds DocNo as a String.
            data.DocNo = cursor.getInt(cursor.getColumnIndex("_docno"));
            data.CO = cursor.getString(cursor.getColumnIndex("_co"));
            data.Branch = cursor.getString(cursor.getColumnIndex("_branch"));
            data.TxTp = cursor.getString(cursor.getColumnIndex("_TXTP"));
            // Numeric columns are read with getFloat. Values stored with more precision than a
            // float holds come back rounded.
            data.Onhand = cursor.getFloat(cursor.getColumnIndex("_ONHAND"));
            data.Units = cursor.getInt(cursor.getColumnIndex("_UNITS"));
            data.Weight = cursor.getFloat(cursor.getColumnIndex("_WEIGHT"));
            data.StockCode = cursor.getString(cursor.getColumnIndex("_STOCKCODE"));
            data.LinkCode = cursor.getString(cursor.getColumnIndex("_LINKCODE"));
            data.StockType = cursor.getString(cursor.getColumnIndex("_STOCKTYPE"));
            data.BarCode = cursor.getString(cursor.getColumnIndex("_BARCODE"));
            data.Description1 = cursor.getString(cursor.getColumnIndex("_DESCRIPTION1"));
            data.Description2 = cursor.getString(cursor.getColumnIndex("_DESCRIPTION2"));
            data.Quantity = cursor.getFloat(cursor.getColumnIndex("_QUANTITY"));
            data.LastCostExcl = cursor.getFloat(cursor.getColumnIndex("_COSTEXCL"));
            data.LastCostIncl = cursor.getFloat(cursor.getColumnIndex("_COSTINCL"));
            data.AvgCostExcl = cursor.getFloat(cursor.getColumnIndex("_AVGCOSTEXCL"));
            data.AvgCostIncl = cursor.getFloat(cursor.getColumnIndex("_AVGCOSTINCL"));
            data.VATRate = cursor.getFloat(cursor.getColumnIndex("_VATRATE"));
            data.SellExcl = cursor.getFloat(cursor.getColumnIndex("_SELLEXCL"));
            data.SellIncl = cursor.getFloat(cursor.getColumnIndex("_SELLINCL"));
            data.Excl = cursor.getFloat(cursor.getColumnIndex("COLUMN_EXCL"));
            data.Incl = cursor.getFloat(cursor.getColumnIndex("COLUMN_INCL"));
            data.CaptureQty = cursor.getFloat(cursor.getColumnIndex("COLUMN_CAPTURE_QTY"));
            data.LineibtRebate = cursor.getFloat(cursor.getColumnIndex("COLUMN_LineibtRebate"));
            data.AdjustType = cursor.getString(cursor.getColumnIndex("COLUMN_ADJUST_TYPE"));
            data.CaptureType = cursor.getString(cursor.getColumnIndex("COLUMN_CAPTURE_TYPE"));
            data.Virtualcard = cursor.getString(cursor.getColumnIndex("COLUMN_Virtualcard"));
            data.Onhand2 = cursor.getFloat(cursor.getColumnIndex("COLUMN_Onhand2"));
            data.SQMBox = cursor.getFloat(cursor.getColumnIndex("_SQMBOX"));
            data.Cases = cursor.getFloat(cursor.getColumnIndex("_CASES"));
            data.TileBatchTrack = cursor.getString(cursor.getColumnIndex("COLUMN_TileBatchTrack"));
            data.SizeItem = cursor.getString(cursor.getColumnIndex("COLUMN_SizeItem"));
            data.RebAmnt = cursor.getFloat(cursor.getColumnIndex("_REBAMNT"));
            data.RebAvgAmnt = cursor.getFloat(cursor.getColumnIndex("_RebAvgAmnt"));
            data.Price = cursor.getFloat(cursor.getColumnIndex("_PRICE"));
            data.TileItem = cursor.getString(cursor.getColumnIndex("_TileItem"));
            data.VATCode = cursor.getString(cursor.getColumnIndex("_VATCODE"));
            data.Status = cursor.getString(cursor.getColumnIndex("_STATUS"));

        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return data;
    }

    public List<STKDocDetail> getStkDocDet(String CO, String Branch, String TXTP, int DocNo) {
        List<STKDocDetail> ActiveLines = new ArrayList<>();
        try {
            if (database == null || !database.isOpen()) {
                open();
            }

            // Newest rows come first because of "_recid DESC". Callers that rely on capture order
            // get the reverse of insertion order.
            Cursor cursor = database.query("STKDocDet",
                    allStkDocDet,
                    "_co = ? AND " +
                            "_branch = ? AND " +
                            "_TXTP = ? AND " +
                            "_docno = ?",
                    new String[]{String.valueOf(CO), String.valueOf(Branch), String.valueOf(TXTP), String.valueOf(DocNo)},
                    null, null, "_recid DESC");

            // On an empty result, moveToFirst leaves the cursor after the last row, so the loop
            // does not run and an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                STKDocDetail clsCirDebDet = cursorToStkDocDet(cursor);
                ActiveLines.add(clsCirDebDet);
                cursor.moveToNext();
            }
            // If an exception is thrown while rows are being read, this close is skipped, and the
            // list returns with whatever rows were added so far.
            cursor.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return ActiveLines;
    }

    /**
     * Looks up a single line by the same six-field key used by checkStkDocDet and updateStkDocDet.
     */
    public STKDocDetail getStkDocDet(String CO, String Branch, String TXTP, int DocNo, String StockCode, String LinkCode) {
        // Stays null when no row matches or an exception occurs, so callers must check for null.
        STKDocDetail ActiveLines = null;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }

            // "_recid ASC" orders the matches so that the oldest row wins when the six-field key
            // is not unique.
            Cursor cursor = database.query("STKDocDet",
                    allStkDocDet,
                    "_co = ? AND " +
                            "_branch = ? AND " +
                            "_TXTP = ? AND " +
                            "_docno = ?" +
                            " AND " +
                            "_STOCKCODE = ?" +
                            " AND " +
                            "_LINKCODE = ?",
                    new String[]{String.valueOf(CO), String.valueOf(Branch), String.valueOf(TXTP), String.valueOf(DocNo),
                            String.valueOf(StockCode), String.valueOf(LinkCode)},
                    null, null, "_recid ASC");

            // Only the first (oldest) matching row is used
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                ActiveLines = cursorToStkDocDet(cursor);
                // The cursor is advanced but not read again, so this step has no effect on the
                // result.
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return ActiveLines;
    }

    public boolean clearDEBDISPHDRs() {
        int clearedCount = 0;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            // Passing null as the where clause deletes every row in TAKE_DEBDISPHDR.
            clearedCount = database.delete("TAKE_DEBDISPHDR", null, null);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        // Returns false when the table was already empty, as well as on an exception.
        return clearedCount > 0;
    }

    /**
     * A null data, no matching row, or an exception all give false.
     */
    public boolean checkDEBDISPHDR(DEBDISPHDR data) {
        boolean result = false;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (data != null) {
                // Existence is decided by recID alone. The other header fields play no part in the
                // match.
                Cursor cursor_result = database.query("TAKE_DEBDISPHDR", allDispatchHeader, "_recid= ?",
                        new String[]{String.valueOf(data.recID)}, null, null, null);
                result = (cursor_result.getCount() > 0);
                cursor_result.close();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return result;
    }

}
