package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.STKAltBarcodes;
import com.solrinix.genesis_core.model.TakeStockFile;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LiteDB {
    private SQLiteDatabase database;
    private final String[] allTempSTKTakeSummary =  new String[] { "_recid", "_co", "_branch", "_BATCHNO", "_STOCKCODE", "_STOCKTYPE", "_DESCRIPTION1", "_LOCALNUMBER"};
    private final String[] allTakeStockFile =  new String[] { "_recid", "_CodeType", "_code", "_PACKSIZE", "_DESCRIPTION1"};
    private final String[] allTempStockAlt =  new String[] { "_recid", "_STOCKCODE", "_LINKCODE", "_co", "_branch", "_BARCODE", "_DESCRIPTION1" };
    private final String[] all_Settings =  new String[] { "_code", "_value", "_DTO"};

    public void deleteSTKTakeSummary(String co, String branch, String lnumber){
        try{
            // The connection is reopened when it is missing, closed, or locked by the calling
            // thread. open() is expected to leave database non-null. If it does not, the call
            // below throws and is swallowed.
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            database.delete("SSTAKESUMMARY", "_co=? AND _branch=? AND _LOCALNUMBER=?  ",
                    new String[] { String.valueOf(co), String.valueOf(branch), String.valueOf(lnumber) });
        }catch(Exception ex){
            // Failures are swallowed throughout this class. Callers get no signal beyond an
            // unchanged table, or a false or empty return where the method has one.
            ex.fillInStackTrace();
        }
    }
    public void deleteSTKTakeSummary_Batch(String co, String branch, String batchno){
        try{
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            database.delete("SSTAKESUMMARY", "_co=? AND _branch=? AND _BATCHNO=?  ",
                    new String[] { String.valueOf(co), String.valueOf(branch), String.valueOf(batchno) });
        }catch(Exception ex){
            ex.fillInStackTrace();
        }
    }
    /**
     * Returns true when at least one summary row exists for the item's co, branch, local number
     * and stock code. These four fields form the key used by updateSTKTakeSummary. A null item or
     * a query failure yields false.
     */
    private boolean checkSTKTakeSummary(ComboItem item){
        boolean res = false;
        try{
            if(item!=null) {
                if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                    open();
                }
                // String.valueOf turns a null field into the text "null", so a null key field
                // matches only rows that stored that literal text, never SQL NULL.
                Cursor cursor = database.query("SSTAKESUMMARY",allTempSTKTakeSummary,
                            "_co=? AND _branch=? AND _LOCALNUMBER=? AND _STOCKCODE=? ",
                            new String[] { String.valueOf(item.subtext3), String.valueOf(item.subtext4),
                                    String.valueOf(item.subtext6), String.valueOf(item.subtext1) },
                            null, null, null);
                if (cursor.getCount() > 0)
                    res = true;
                cursor.close();
            }
        }catch(Exception ex){
            ex.fillInStackTrace();
        }
        return res;
    }
    /**
     * Inserts one summary row stamped with the current date and time. The insert result is not
     * checked, so a rejected row goes unnoticed.
     */
    private void createSTKTakeSummary(ComboItem item){
        try{
            if(item != null){

                if(database==null || !database.isOpen() || database.isDbLockedByCurrentThread()){
                    open();
                }
                ContentValues insertValues = new ContentValues();
                insertValues.put("_co", item.subtext3);
                insertValues.put("_branch", item.subtext4);
                insertValues.put("_BATCHNO", item.subtext5);
                insertValues.put("_STOCKCODE", item.subtext1);
                insertValues.put("_STOCKTYPE",item.subtext2);
                insertValues.put("_DESCRIPTION1", item.title);
                insertValues.put("_LOCALNUMBER", item.subtext6);
                Date now =  new Date();
                insertValues.put("_DTODATE",GLOBAL_SESSION.dateFormat.format(now));
                insertValues.put("_DTOTIME",GLOBAL_SESSION.timeFormat.format(now));
                database.insert("SSTAKESUMMARY", null, insertValues);
            }
        }
        catch(Exception ex){
            ex.fillInStackTrace();
        }
    }
    /**
     * Every row in the batch shares one timestamp, taken once before the loop. A null list throws
     * inside the transaction and is swallowed.
     */
    public void createSTKTakeSummary(List<ComboItem> items){
        try{
            // Unlike the single-row methods, this does not reopen when the current thread holds
            // the database lock. Reopening would discard the connection that owns an open
            // transaction.
            if(database==null || !database.isOpen()){
                open();
            }
            // All rows are inserted in one transaction. A row that throws is caught inside the
            // loop and skipped, so the transaction is still marked successful and the remaining
            // rows commit.
            database.beginTransaction();
            Date now =  new Date();
            for(ComboItem item:items) {
                try {
                    ContentValues insertValues = new ContentValues();
                    insertValues.put("_co", item.subtext3);
                    insertValues.put("_branch", item.subtext4);
                    insertValues.put("_BATCHNO", item.subtext5);
                    insertValues.put("_STOCKCODE", item.subtext1);
                    insertValues.put("_STOCKTYPE",item.subtext2);
                    insertValues.put("_DESCRIPTION1", item.title);
                    insertValues.put("_LOCALNUMBER", item.subtext6);
                    insertValues.put("_DTODATE",GLOBAL_SESSION.dateFormat.format(now));
                    insertValues.put("_DTOTIME",GLOBAL_SESSION.timeFormat.format(now));
                    database.insert("SSTAKESUMMARY", null, insertValues);
                } catch (Exception ex) {
                    ex.fillInStackTrace();
                }
            }
            // This is reached only if the loop itself completes. If setTransactionSuccessful or
            // anything before it throws, endTransaction is never called and the transaction stays
            // open on this connection.
            database.setTransactionSuccessful();
            database.endTransaction();
        }catch(Exception ex){
            ex.fillInStackTrace();
        }
    }
    /**
     * This is an upsert keyed on co, branch, local number and stock code. When rows exist they are
     * all rewritten, including the key columns and a fresh timestamp. Otherwise one new row is
     * inserted. A null item does nothing.
     */
    public void updateSTKTakeSummary(ComboItem item) {
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            if (item != null) {
                if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                    open();
                }
                if (checkSTKTakeSummary(item)) {
                    ContentValues upValues = new ContentValues();
                    upValues.put("_co", item.subtext3);
                    upValues.put("_branch", item.subtext4);
                    upValues.put("_BATCHNO", item.subtext5);
                    upValues.put("_STOCKCODE", item.subtext1);
                    upValues.put("_STOCKTYPE",item.subtext2);
                    upValues.put("_DESCRIPTION1", item.title);
                    upValues.put("_LOCALNUMBER", item.subtext6);
                    Date now =  new Date();
                    upValues.put("_DTODATE",GLOBAL_SESSION.dateFormat.format(now));
                    upValues.put("_DTOTIME",GLOBAL_SESSION.timeFormat.format(now));
                    database.update("SSTAKESUMMARY", upValues,
                            "_co=? AND _branch=? AND _LOCALNUMBER=? AND _STOCKCODE=? ",
                            new String[] { String.valueOf(item.subtext3), String.valueOf(item.subtext4),
                                    String.valueOf(item.subtext6), String.valueOf(item.subtext1) });
                } else {
                    createSTKTakeSummary(item);
                }
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }
    /**
     * Maps a summary row back to a ComboItem using the same field-to-column pairing as the
     * writers, so a round trip keeps every field except _recid and the timestamps.
     */
    private ComboItem cursorToSTKTakeSummary(Cursor cursor) {
        ComboItem item = new ComboItem();
        item.subtext4 = cursor.getString(cursor.getColumnIndex("_branch"));
        item.subtext3 = cursor.getString(cursor.getColumnIndex("_co"));
        item.subtext5 = cursor.getString(cursor.getColumnIndex("_BATCHNO"));
        item.subtext1 = cursor.getString(cursor.getColumnIndex("_STOCKCODE"));
        item.subtext2 = cursor.getString(cursor.getColumnIndex("_STOCKTYPE"));
        item.title = cursor.getString(cursor.getColumnIndex("_DESCRIPTION1"));
        item.subtext6 = cursor.getString(cursor.getColumnIndex("_LOCALNUMBER"));
        return item;
    }
    /**
     * Returns rows for one local number, newest first by _recid. It gives an empty list when
     * nothing matches or on error.
     */
    public List<ComboItem> getSTKTakeSummarys_Local(String co ,String branch, String subno) {
        List<ComboItem> items = new ArrayList<>();
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            Cursor cursor = database.query("SSTAKESUMMARY", allTempSTKTakeSummary,
                    "_co=? AND _branch=? AND _LOCALNUMBER=? ",
                    new String[] { String.valueOf(co), String.valueOf(branch), String.valueOf(subno) },
                    null, null, "_recid DESC");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ComboItem item = cursorToSTKTakeSummary(cursor);
                items.add(item);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return items;
    }
    public List<ComboItem> getSTKTakeSummarys_Batch(String co ,String branch, String batchno) {
        List<ComboItem> items = new ArrayList<>();
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            Cursor cursor = database.query("SSTAKESUMMARY", allTempSTKTakeSummary,
                    "_co=? AND _branch=? AND _BATCHNO=? ",
                    new String[] { String.valueOf(co), String.valueOf(branch), String.valueOf(batchno) },
                    null, null, "_recid DESC");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ComboItem item = cursorToSTKTakeSummary(cursor);
                items.add(item);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return items;
    }
    /**
     * Each entry is "stockcode,batchno", for example "A100,7". A null field appears as "null", and
     * a comma inside a stock code makes the pair ambiguous.
     */
    public String[] getSTKTakeSummaries(String co ,String branch) {
        List<String> items = new ArrayList<>();
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            Cursor cursor = database.query("SSTAKESUMMARY", allTempSTKTakeSummary,
                    "_co=? AND _branch=?  ",
                    new String[] { String.valueOf(co), String.valueOf(branch) },
                    null, null, "_recid DESC");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ComboItem item = cursorToSTKTakeSummary(cursor);
                items.add(item.subtext1+","+item.subtext5);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        // Returns an empty array, never null, when there are no rows or the query fails.
        return items.toArray(new String[items.size()]);
    }
    public void clearTakeStockFile(){
        try{
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            database.delete("TAKE_STOCK_FILE", null, null);
        }catch(Exception ex){
            ex.fillInStackTrace();
        }
    }
    public void deleteTakeStockFile(String code){
        try{
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            database.delete("TAKE_STOCK_FILE", "_code=?  ", new String[] { String.valueOf(code) });
        }catch(Exception ex){
            ex.fillInStackTrace();
        }
    }
    /**
     * Matching is by _code only, so CodeType does not take part in identity.
     */
    private boolean checkTakeStockFile(TakeStockFile sd){
        boolean res = false;
        try{
            if(sd!=null) {
                if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                    open();
                }
                Cursor cursor = database.query("TAKE_STOCK_FILE",allTakeStockFile,
                        "_code=? ", new String[] { String.valueOf(sd.CODE) }, null, null, null);
                if(cursor.getCount()>0)
                    res = true;
                cursor.close();
            }
        }catch(Exception ex){
            ex.fillInStackTrace();
        }
        return res;
    }
    /**
     * Returns true only when insert yields a positive row id. Insert returns -1 on failure.
     */
    private boolean createTakeStockFile(TakeStockFile sd){
        boolean res = false;
        try{
            if(sd!=null){

                if(database==null || !database.isOpen() || database.isDbLockedByCurrentThread()){
                    open();
                }
                ContentValues insertValues = new ContentValues();
                insertValues.put("_code", sd.CODE);
                insertValues.put("_CodeType", sd.CODETYPE);
                insertValues.put("_DESCRIPTION1", sd.DESCRIPTION);
                insertValues.put("_PACKSIZE", sd.PACKSIZE);
                Date now =  new Date();
                insertValues.put("_DTODATE",GLOBAL_SESSION.dateFormat.format(now));
                insertValues.put("_DTOTIME",GLOBAL_SESSION.timeFormat.format(now));
                if(database.insert("TAKE_STOCK_FILE", null, insertValues)>0)
                res = true;
            }
        }
        catch(Exception ex){
            ex.fillInStackTrace();
        }
        return res;
    }
    /**
     * The same transaction pattern as the summary batch applies: failed rows are skipped and the
     * remainder commit with one shared timestamp.
     */
    public void createTakeStockFile(List<TakeStockFile> sds){
        try{
            if(database==null || !database.isOpen()){
                open();
            }
            database.beginTransaction();
            Date now =  new Date();
            for(TakeStockFile sd:sds) {
                try {
                    ContentValues insertValues = new ContentValues();
                    insertValues.put("_code", sd.CODE);
                    insertValues.put("_CodeType", sd.CODETYPE);
                    insertValues.put("_DESCRIPTION1", sd.DESCRIPTION);
                    insertValues.put("_PACKSIZE", sd.PACKSIZE);
                    insertValues.put("_DTODATE",GLOBAL_SESSION.dateFormat.format(now));
                    insertValues.put("_DTOTIME",GLOBAL_SESSION.timeFormat.format(now));
                    database.insert("TAKE_STOCK_FILE", null, insertValues);
                } catch (Exception ex) {
                    ex.fillInStackTrace();
                }
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        }catch(Exception ex){
            ex.fillInStackTrace();
        }
    }
    /**
     * This is an upsert keyed on _code. It returns true when an existing row was updated or a new
     * row was inserted, and false for a null argument or on failure.
     */
    public boolean updateTakeStockFile(TakeStockFile sd) {
        boolean res = false;
        try {
            if (sd != null) {
                if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                    open();
                }
                if (checkTakeStockFile(sd)) {
                    ContentValues upValues = new ContentValues();
                    upValues.put("_code", sd.CODE);
                    upValues.put("_CodeType", sd.CODETYPE);
                    upValues.put("_DESCRIPTION1", sd.DESCRIPTION);
                    upValues.put("_PACKSIZE", sd.PACKSIZE);
                    Date now =  new Date();
                    upValues.put("_DTODATE",GLOBAL_SESSION.dateFormat.format(now));
                    upValues.put("_DTOTIME",GLOBAL_SESSION.timeFormat.format(now));
                    long cnt = database.update("TAKE_STOCK_FILE", upValues, "_code=?",
                            new String[] { String.valueOf(sd.CODE) });
                    if(cnt>0)
                        res = true;
                } else {
                    res= createTakeStockFile(sd);
                }
            }
        }catch(Exception ex){
            ex.fillInStackTrace();
        }
        return res;
    }
    private TakeStockFile cursorToTakeStockFile(Cursor cursor) {
        TakeStockFile sd = new TakeStockFile();
        sd.CODE = cursor.getString(cursor.getColumnIndex("_code"));
        sd.CODETYPE = cursor.getString(cursor.getColumnIndex("_CodeType"));
        sd.DESCRIPTION = cursor.getString(cursor.getColumnIndex("_DESCRIPTION1"));
        sd.PACKSIZE = cursor.getString(cursor.getColumnIndex("_PACKSIZE"));
        sd.RecID = cursor.getInt(cursor.getColumnIndex("_recid"));
        return sd;
    }
    /**
     * Returns every row with this code, newest first. Duplicates are possible because the batch
     * insert does not check for an existing code.
     */
    public List<TakeStockFile> getTakeStockFile(String code) {
        List<TakeStockFile> sds = new ArrayList<>();
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            Cursor cursor = database.query("TAKE_STOCK_FILE", allTakeStockFile, "_code=?",
                    new String[] { String.valueOf(code) }, null, null, "_recid DESC");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                TakeStockFile sd = cursorToTakeStockFile(cursor);
                sds.add(sd);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return sds;
    }
    /**
     * The search text is wrapped as %sp% and matched against code or description. The LIKE
     * wildcards % and _ inside sp are not escaped, so they act as wildcards. An empty sp matches
     * every row whose code or description is non-null.
     */
    public List<TakeStockFile> searchTakeStockFile(String sp) {
        List<TakeStockFile> sds = new ArrayList<>();
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            Cursor cursor = database.query("TAKE_STOCK_FILE", allTakeStockFile, "_code LIKE ? OR _DESCRIPTION1 LIKE ?  ",
                    new String[] { "%" + sp + "%", "%" + sp + "%" }, null, null, "_recid DESC");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                TakeStockFile sd = cursorToTakeStockFile(cursor);
                sds.add(sd);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return sds;
    }
    /**
     * Returns every stored code, newest first, with duplicates kept. It gives an empty array on
     * error.
     */
    public String[] getTakeStockFile(){
        List<String> sds = new ArrayList<>();
        try {
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            Cursor cursor = database.query("TAKE_STOCK_FILE",allTakeStockFile , null, null, null, null, "_recid DESC");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                TakeStockFile sd = cursorToTakeStockFile(cursor);
                sds.add(sd.CODE);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return sds.toArray(new String[sds.size()]);
    }
    /**
     * Settings methods skip the locked-by-current-thread reopen that the other tables use.
     */
    public void clearSettings(){
        try{
            if (database == null || !database.isOpen()) {
                open();
            }
            database.delete("Settings", null, null);
        }catch(Exception ex){
            ex.fillInStackTrace();
        }
    }
    public boolean checkSetting(int code){
        boolean res = false;
        try{
            if (database == null || !database.isOpen()) {
                open();
            }
            // The code is an int, so concatenating it into the selection yields only digits and an
            // optional minus sign.
            Cursor cursor = database.query("Settings", all_Settings, "_code= " + code+" ", null, null, null, null);
            if(cursor.getCount()>0)
                res = true;
            cursor.close();
        }catch(Exception ex){
            ex.fillInStackTrace();
        }
        return res;
    }
    /**
     * Inserts without checking for an existing code, so calling this directly can add a second row
     * for the same code. updateSetting checks first.
     */
    public boolean createSetting(int code, String val){
        boolean res = false;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            ContentValues insertValues = new ContentValues();
            insertValues.put("_code", code);
            insertValues.put("_value", val);
            insertValues.put("_DTO",GLOBAL_SESSION.DTO.format(new Date()));
            if(database.insert("Settings", null, insertValues)>0)
                res = true;
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return res;
    }
    /**
     * This is an upsert keyed on the integer code, and every write refreshes _DTO.
     */
    public void updateSetting(int code, String value) {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (checkSetting(code)) {
                ContentValues upValues = new ContentValues();
                upValues.put("_value", value);
                upValues.put("_DTO",GLOBAL_SESSION.DTO.format(new Date()));
                database.update("Settings", upValues, "_code= " + code+" ", null);
            } else {
                createSetting(code,value);
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }
    /**
     * Keys are the setting codes. Because rows are read in ascending code order, a duplicated code
     * keeps the value from the last row returned for it.
     */
    public SparseArray<String> getSettings() {
        SparseArray<String> array = new SparseArray<>();
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            // If open() left database null, this returns an empty array rather than throwing.
            if (database != null) {
                Cursor cursor = database.query("Settings", all_Settings, null, null, null,
                        null, "_code ASC");
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    array.put(cursor.getInt(cursor.getColumnIndex("_code")), cursor.getString(cursor.getColumnIndex("_value")));
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return array;
    }
    public void clearSTKAlt(){
        try{
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            database.delete("my_barcodes", null, null);
        }catch(Exception ex){
            ex.fillInStackTrace();
        }
    }
    /**
     * Deletes only alternate barcodes matching the given co and branch. Because of the crossed
     * write mapping, stored _co holds the source Branch value.
     */
    public void clearSTKAlt(String co, String branch){
        try{
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }
            database.delete("my_barcodes", "_co=? AND _branch=?",
                    new String[] { String.valueOf(co), String.valueOf(branch) });
        }catch(Exception ex){
            ex.fillInStackTrace();
        }
    }
    /**
     * A row is a duplicate only when barcode, co, branch, stock code and link code all match.
     */
    private boolean checkSTKAlt(STKAltBarcodes sd){
        boolean res = false;
        try{
            if(sd!=null) {
                if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                    open();
                }
                Cursor cursor = database.query("my_barcodes",allTempStockAlt,
                        "_BARCODE=? AND _co=? AND _branch=? AND _STOCKCODE=? AND _LINKCODE=? ",
                        new String[] { String.valueOf(sd.BARCODE), String.valueOf(sd.CO), String.valueOf(sd.Branch),
                                String.valueOf(sd.STOCKCODE), String.valueOf(sd.LINKCODE) },
                        null, null, null);
                if(cursor.getCount()>0)
                    res = true;
                cursor.close();
            }
        }catch(Exception ex){
            ex.fillInStackTrace();
        }
        return res;
    }
    /**
     * Returns true only when insert yields a positive row id. It does not check for an existing
     * identical row.
     */
    private boolean createSTKAlt(STKAltBarcodes sd){
        boolean res = false;
        try{
            if(sd!=null){

                if(database==null || !database.isOpen() || database.isDbLockedByCurrentThread()){
                    open();
                }
                ContentValues insertValues = new ContentValues();
                // The co and branch values are written crossed here: _co receives Branch and
                // _branch receives CO, while checkSTKAlt and clearSTKAlt(co, branch) match _co
                // against CO. Any change to one side must keep the lookup and the write consistent
                // with each other.
                insertValues.put("_co", sd.Branch);
                insertValues.put("_branch", sd.CO);
                insertValues.put("_DESCRIPTION1", sd.DESCRIPTION1);
                insertValues.put("_BARCODE", sd.BARCODE);
                insertValues.put("_STOCKCODE", sd.STOCKCODE);
                insertValues.put("_LINKCODE", sd.LINKCODE);
                if(database.insert("my_barcodes", null, insertValues)>0)
                    res = true;
            }
        }
        catch(Exception ex){
            ex.fillInStackTrace();
        }
        return res;
    }
    /**
     * Rows are inserted without a duplicate check. Failed rows are skipped and the rest commit.
     */
    public void createSTKAlt(List<STKAltBarcodes> sds){
        try{
            if(database==null || !database.isOpen()){
                open();
            }
            database.beginTransaction();
            for(STKAltBarcodes sd:sds) {
                try {
                    ContentValues insertValues = new ContentValues();
                    // The same crossed mapping as in the single-row create is used here, so rows
                    // written by either path agree with each other.
                    insertValues.put("_co", sd.Branch);
                    insertValues.put("_branch", sd.CO);
                    insertValues.put("_DESCRIPTION1", sd.DESCRIPTION1);
                    insertValues.put("_BARCODE", sd.BARCODE);
                    insertValues.put("_STOCKCODE", sd.STOCKCODE);
                    insertValues.put("_LINKCODE", sd.LINKCODE);
                    database.insert("my_barcodes", null, insertValues);
                } catch (Exception ex) {
                    ex.fillInStackTrace();
                }
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        }catch(Exception ex){
            ex.fillInStackTrace();
        }
    }

}
