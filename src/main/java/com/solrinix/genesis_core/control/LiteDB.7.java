package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.STKAltBarcodes;
import com.solrinix.genesis_core.model.StkMaster;

import java.util.ArrayList;
import java.util.List;

public class LiteDB{

    private SQLiteDatabase database;

    private final String[] allTempStockAlt = { "_recid",
            "_STOCKCODE", "_LINKCODE", "_co", "_branch", "_BARCODE", "_DESCRIPTION1"};

    /**
     * Maps one cursor row into STKAltBarcodes. The cursor must already sit on a valid row, and the
     * column set must include these names. allTempStockAlt does include them, and _recid is read
     * but not copied.
     */
    private STKAltBarcodes cursorToSTKAlt(Cursor cursor) {
        STKAltBarcodes row = new STKAltBarcodes();

        row.Branch = cursor.getString(cursor.getColumnIndex("_branch"));
        row.CO = cursor.getString(cursor.getColumnIndex("_co"));
        row.DESCRIPTION1 = cursor.getString(cursor.getColumnIndex("_DESCRIPTION1"));
        row.BARCODE= cursor.getString(cursor.getColumnIndex("_BARCODE"));
        row.STOCKCODE = cursor.getString(cursor.getColumnIndex("_STOCKCODE"));
        row.LINKCODE = cursor.getString(cursor.getColumnIndex("_LINKCODE"));

        return row;
    }

    public void updateSTKAlt(STKAltBarcodes data){

        try{
            // This open-if-needed guard appears in every method. It reopens when there is no
            // handle, when the handle is closed, or when this thread already holds the database
            // lock.
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                   open();
            }

           if (data != null){

                if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                    open();
                }

               // The existence check decides between updating the matching row and inserting a new
               // one. A duplicate key is never inserted twice through this path.
               if (checkSTKAlt(data) == true){
                   ContentValues values = new ContentValues();
                   values.put("_co",data.CO);
                   values.put("_branch", data.Branch);
                   values.put("_DESCRIPTION1", data.DESCRIPTION1);
                   values.put("_BARCODE", data.BARCODE);
                   values.put("_STOCKCODE", data.STOCKCODE);
                   values.put("_LINKCODE", data.LINKCODE);

                   // Which row to update
                   String where = "_BARCODE=? AND _co=? AND _branch=? AND _STOCKCODE=? AND _LINKCODE=? ";
                   // String.valueOf turns a null field into the text "null". A null key therefore
                   // matches only rows that literally store "null".
                   String[] whereArgs = { String.valueOf(data.BARCODE), String.valueOf(data.CO),
                           String.valueOf(data.Branch), String.valueOf(data.STOCKCODE), String.valueOf(data.LINKCODE) };

                   // Rows go to my_barcodes, while the stock master methods below use my_stock.
                   database.update("my_barcodes", values, where, whereArgs);

               } else{
                   createSTKAlt(data);
               }

            }

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

    }

    /**
     * Returns the first my_barcodes row for this barcode, company and branch, taking the lowest
     * _recid first. It returns null when nothing matches or on any error.
     */
    public STKAltBarcodes getSTKAlt(String barcode,String co, String branch){
        STKAltBarcodes alt = null;

        try{


            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }

            Cursor cursor = database.query("my_barcodes",
                    allTempStockAlt,"_BARCODE=? AND _co=? AND _branch=?",
                    new String[]{ String.valueOf(barcode), String.valueOf(co), String.valueOf(branch) }, null, null, "_recid ASC");

            // moveToFirst on an empty result leaves the cursor after the last row. The isAfterLast
            // check below then skips the mapping.
            cursor.moveToFirst();

            if (!cursor.isAfterLast()) {
                alt = cursorToSTKAlt(cursor);
                cursor.moveToNext();
            }

            cursor.close();

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

        return alt;
    }

    /**
     * Returns every alternate barcode for one stock and link code within a company and branch,
     * ordered by _recid. The list is empty when nothing matches or on error, and never null.
     */
    public List<STKAltBarcodes> getSTKAlts(String stockCode, String linkCode, String co,String branch){
        List<STKAltBarcodes> alts = new ArrayList<STKAltBarcodes>();

        try{

            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }

            Cursor cursor = database.query("my_barcodes",
                    allTempStockAlt,"_STOCKCODE=? AND _LINKCODE=? AND _co=? AND _branch=?",
                    new String[]{ String.valueOf(stockCode), String.valueOf(linkCode), String.valueOf(co), String.valueOf(branch) },
                    null, null, "_recid ASC");

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                STKAltBarcodes comment = cursorToSTKAlt(cursor);
                alts.add(comment);
                cursor.moveToNext();
            }

            cursor.close();

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

        return alts;
    }

    /**
     * Returns one string per my_barcodes row in the company and branch, in the form
     * STOCKCODE,LINKCODE,BARCODE. For example, S1, L1 and 600123 give "S1,L1,600123". Commas
     * inside the values are not escaped, so splitting on ',' assumes none are present.
     */
    public String[] getBarcodes(String co, String branch){
        List<String> comments = new ArrayList<String>();

        try{

            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }

            Cursor cursor = database.query("my_barcodes",
                    allTempStockAlt,"_co=? AND _branch=?",
                    new String[]{ String.valueOf(co), String.valueOf(branch) }, null, null, "_recid ASC");

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                STKAltBarcodes alt = cursorToSTKAlt(cursor);
                comments.add(alt.STOCKCODE + "," + alt.LINKCODE + "," + alt.BARCODE);
                cursor.moveToNext();
            }

            cursor.close();

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

        // An empty array, not null, is returned when there are no rows or the query failed.
        return comments.toArray(new String[comments.size()]);
    }

    /**
     * Deletes every my_stock row for all companies and branches. Passing null as the WHERE clause
     * means no filter.
     */
    public void clearSTKMaster_(){

        try{
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }

            database.delete("my_stock",null,null);

        } catch (Exception ex){
            ex.fillInStackTrace();
        }
    }

    /**
     * Deletes only the my_stock rows for one company and branch. A null CO or Branch throws on
     * replace, so nothing is deleted.
     */
    public void clearSTKMaster(String CO, String Branch){

        try{
            if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                open();
            }

            // CO and Branch are pasted into the WHERE text as quoted literals, with each ' doubled
            // so the value stays inside its quotes. For example, a branch of O'Neil becomes
            // _branch='O''Neil'. The whereArgs slot is null because nothing is bound.
            database.delete("my_stock","_co='"+CO.replace("'","''")+"' AND _branch='"+Branch.replace("'","''")+"' ",null);

        } catch (Exception ex){
            ex.fillInStackTrace();
        }
    }

    /**
     * Reports whether my_stock holds a row with the same barcode, company, branch, stock code and
     * link code. A null argument, a null key field, or any error yields false.
     */
    private boolean checkSTKMaster(StkMaster stocks) {
        boolean state = false;

        try{
            if (stocks != null) {

                if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                    open();
                }

                // Key values are written as quoted literals with each ' doubled to keep the SQL
                // well formed. Inside a literal, SQLite reads '' back as a single '.
                String where = "_BARCODE='" + stocks.Barcode.replace("'", "''") + "' AND _co='" + stocks.CO.replace("'", "''") +
                        "' AND _branch='" + stocks.Branch.replace("'", "''") + "' AND _STOCKCODE='" +
                        stocks.StockCode.replace("'", "''") + "' AND _LINKCODE='" + stocks.LinkCode.replace("'", "''") + "' ";

                // The projection reuses allTempStockAlt, the my_barcodes column list. The query
                // then only works while my_stock has all of those columns.
                Cursor mCursor = database.query("my_stock",
                        allTempStockAlt, where, null,
                        null, null, null);

                // Only the row count matters here, and no row data is read.
                if (mCursor.getCount() > 0) {
                    state = true;
                }

                mCursor.close();
            }
        }
        catch (Exception ex){
            ex.fillInStackTrace();
        }

        return state;
    }

    /**
     * Inserts one StkMaster into my_stock and returns true when SQLite reports a positive row id.
     * A null argument or any exception returns false.
     */
    private boolean createSTKMaster(StkMaster stocks) {
        boolean status = false;

        try{
            if (stocks != null) {
                if (database == null || !database.isOpen() || database.isDbLockedByCurrentThread()) {
                    open();
                }

                ContentValues values = new ContentValues();

                values.put("_co", stocks.CO);
                values.put("_branch", stocks.Branch);
                // As in the batch insert, these three text fields are stored with each ' doubled.
                // Other fields go in unchanged. A null Description1, Description2 or Barcode
                // throws, the catch below swallows it, and the method returns false.
                values.put("_DESCRIPTION1", stocks.Description1.replace("'","''"));
                values.put("_DESCRIPTION2", stocks.Description2.replace("'","''"));
                values.put("_BARCODE", stocks.Barcode.replace("'","''"));
                values.put("_STOCKCODE", stocks.StockCode);
                values.put("_LINKCODE", stocks.LinkCode);
                values.put("_STOCKTYPE", stocks.StockType);
                values.put("_VATCODE", stocks.VatCode);
                values.put("_VATRATE", stocks.TaxRate);
                values.put("_UNITS", stocks.Units);
                values.put("_PACKSIZE", stocks.PackSize);
                // _SINGLES is put twice in this list. The later put overwrites the earlier one
                // with the same value, so the stored result does not change.
                values.put("_SINGLES", stocks.Singles);
                values.put("_DeptCode", stocks.DeptCode);
                values.put("_SUPPCODE", stocks.SupplierCode);
                values.put("_Variant", stocks.Variant);
                values.put("_SubDept", stocks.SubDept);
                values.put("_WEIGHT", stocks.Weight);
                values.put("_Supplier", stocks.Supplier);
                values.put("_Category1", stocks.Category1);
                values.put("_Category2", stocks.Category2);
                values.put("_Category3", stocks.Category3);
                values.put("_Category4", stocks.Category4);
                values.put("_LinkedSerial", stocks.LinkedSerial);
                values.put("_SERIALTRACK", stocks.SerialTrack);
                values.put("_QtyDecimal", stocks.QtyDecimal);
                values.put("_CostDecimal", stocks.CostDecimal);
                values.put("_SellDecimal", stocks.SellDecimal);
                values.put("_COSTEXCL", stocks.CostExcl);
                values.put("_COSTINCL", stocks.CostIncl);
                values.put("_AVGCOSTEXCL", stocks.AvgCostExcl);
                values.put("_AVGCOSTINCL", stocks.AvgCostIncl);
                values.put("_BUYCOSTEXCL", stocks.BuyCostExcl);
                values.put("_BUYCOSTINCL", stocks.BuyCostIncl);
                values.put("_REBATEAvgExcl", stocks.AvgRebateExcl);
                values.put("_REBATELASTEXCL", stocks.LastRebateExcl);
                values.put("_SINGLES", stocks.Singles);
                values.put("_PackCase", stocks.PackCase);
                values.put("_CasePall", stocks.CasePall);
                values.put("_ItemLength", stocks.ItemLength);
                values.put("_ItemBreadth", stocks.ItemBreadth);
                values.put("_ItemHeight", stocks.ItemHeight);
                values.put("_KitFunction", stocks.KitFunction);
                values.put("_SeasonCode", stocks.SeasonCode);
                values.put("_ChangeSelling", stocks.ChangeSelling);
                values.put("_ScaleType", stocks.ScaleType);
                values.put("_ScaleItem", stocks.ScaleItem);
                values.put("_TILESIZE", stocks.TileSize);
                values.put("_TILEGRADE", stocks.TileGrade);
                values.put("_MiscGP", stocks.MiscGP);
                values.put("_SQMBOX", stocks.SqmBox);
                values.put("_Binlocation", stocks.Binlocation);
                values.put("_PurchaseItem", stocks.PurchaseItem);
                values.put("_SaleItem", stocks.SaleItem);
                values.put("_InventoryItem", stocks.InventoryItem);
                values.put("_PrintLabel", stocks.PrintLabel);
                values.put("_SCTemplate", stocks.SCTemplate);
                // The _Food column is filled from Category00.
                values.put("_Food", stocks.Category00);
                values.put("_Descriptions", stocks.Descriptions);
                values.put("_KVI", stocks.KVI);
                values.put("_DivertCode", stocks.DivertCode);
                values.put("_STATUS", stocks.Status);
                values.put("_Manufacturer", stocks.Manufacturer);
                values.put("_ForeignBuyCost", stocks.ForeignBuyCost);
                values.put("_ForeignCCY", stocks.ForeignCCY);
                values.put("_GLSalesAcc", stocks.GLSalesAcc);
                values.put("_KitPrint", stocks.KitPrint);
                values.put("_KitBuildPer", stocks.KitBuildPer);
                values.put("_TDSS", stocks.TDSS);
                values.put("_SellBelowCost", stocks.SellBelowCost);
                values.put("_Description3", stocks.Description3);
                values.put("_DefaultGP", stocks.DefaultGP);
                values.put("_AllowReturns", stocks.AllowReturns);
                values.put("_KitCostDesc1", stocks.KitCostDesc1);
                values.put("_KitCostDesc2", stocks.KitCostDesc2);
                values.put("_KitCostDesc3", stocks.KitCostDesc3);
                values.put("_KitCost1", stocks.KitCost1);
                values.put("_KitCost2", stocks.KitCost2);
                values.put("_KitCost3", stocks.KitCost3);
                values.put("_KitWastePerc", stocks.KitWastePerc);
                values.put("_BinlocMax", stocks.BinlocMax);
                values.put("_BinlocRate", stocks.BinlocRate);
                values.put("_GLPostGroup", stocks.GLPostGroup);
                values.put("_AvgSalesQty", stocks.AvgSalesQty);
                values.put("_ScalePrice", stocks.ScalePrice);
                values.put("_KitWeightTol", stocks.KitWeightTol);
                values.put("_FabricItem", stocks.FabricItem);
                values.put("_TileItem", stocks.TileItem);
                values.put("_WeightedItem", stocks.WeightedItem);
                values.put("_BestBeforeCode", stocks.BestBeforeCode);
                values.put("_PalletItem", stocks.PalletItem);
                values.put("_SplitCodeItem", stocks.SplitCodeItem);
                values.put("_TareWeight", stocks.TareWeight);
                values.put("_UNIPin", stocks.UNIPin);
                values.put("_KitCostFactor", stocks.KitCostFactor);
                values.put("_SellByDays", stocks.SellByDays);
                values.put("_DispatchItem", stocks.DispatchItem);
                values.put("_DispatchWH", stocks.DispatchWH);
                values.put("_ReportingItem", stocks.ReportingItem);
                values.put("_DCItem", stocks.DCItem);
                values.put("_CustomsGroup", stocks.CustomsGroup);
                values.put("_CustomsRate", stocks.CustomsRate);
                values.put("_DefaultWH", stocks.DefaultWH);
                values.put("_ReOrderType", stocks.ReOrderType);
                values.put("_GLExpenseAcc", stocks.GLExpenseAcc);
                // The tax rate goes to _VATRATE, CustomVATRate goes to _CUSTOM_VATRATE, and the
                // Incl and Excl prices go to _PRICEINCL and _PRICEEXCL.
                values.put("_CUSTOM_VATRATE", stocks.CustomVATRate);
                values.put("_PRICEINCL", stocks.Incl);
                values.put("_PRICEEXCL", stocks.Excl);

                long insertId = database.insert("my_stock", null,
                         values);

                // insert returns -1 on failure. Row ids start at 1, so any success gives a value
                // above zero.
                if (insertId > 0){
                    status = true;
                }

            }
         }
        catch (Exception ex){
            ex.fillInStackTrace();
        }

        return status;
    }

    /**
     * Bulk-loads the given stock items into my_stock. A null list or a null item throws inside the
     * try, and the error is swallowed.
     */
    public void createSTKMaster(List<StkMaster> data) {

        try{
            // Unlike the other methods, this does not reopen when the current thread holds the
            // database lock. A thread already inside a transaction keeps its connection.
            if (database == null || !database.isOpen()) {
                open();
            }

            // All inserts run in one transaction, so a long list is written in a single commit
            // instead of one per row. If anything throws before setTransactionSuccessful, that
            // commit is never marked.
            database.beginTransaction();

            for (StkMaster st: data) {

                    ContentValues values = new ContentValues();

                    values.put("_co", st.CO);
                    values.put("_branch", st.Branch);
                    // Description1, Description2 and Barcode are stored with each ' already
                    // doubled. ContentValues binds values as-is, so a barcode of A'B is stored as
                    // A''B. Any lookup by barcode must compare against that doubled form. A null
                    // Description1, Description2 or Barcode throws here and ends the whole loop.
                    values.put("_DESCRIPTION1", st.Description1.replace("'", "''"));
                    values.put("_DESCRIPTION2", st.Description2.replace("'", "''"));
                    values.put("_BARCODE", st.Barcode.replace("'", "''"));
                    values.put("_STOCKCODE", st.StockCode);
                    values.put("_LINKCODE", st.LinkCode);
                    values.put("_STOCKTYPE", st.StockType);
                    values.put("_VATCODE", st.VatCode);
                    values.put("_VATRATE", st.TaxRate);
                    values.put("_UNITS", st.Units);
                    values.put("_PACKSIZE", st.PackSize);
                    values.put("_SINGLES", st.Singles);
                    values.put("_DeptCode", st.DeptCode);
                    values.put("_SUPPCODE", st.SupplierCode);
                    values.put("_Variant", st.Variant);
                    values.put("_SubDept", st.SubDept);
                    values.put("_WEIGHT", st.Weight);
                    values.put("_Supplier", st.Supplier);
                    values.put("_Category1", st.Category1);
                    values.put("_Category2", st.Category2);
                    values.put("_Category3", st.Category3);
                    values.put("_Category4", st.Category4);
                    values.put("_LinkedSerial", st.LinkedSerial);
                    values.put("_SERIALTRACK", st.SerialTrack);
                    values.put("_QtyDecimal", st.QtyDecimal);
                    values.put("_CostDecimal", st.CostDecimal);
                    values.put("_SellDecimal", st.SellDecimal);
                    values.put("_COSTEXCL", st.CostExcl);
                    values.put("_COSTINCL", st.CostIncl);
                    values.put("_AVGCOSTEXCL", st.AvgCostExcl);
                    values.put("_AVGCOSTINCL", st.AvgCostIncl);
                    values.put("_BUYCOSTEXCL", st.BuyCostExcl);
                    values.put("_BUYCOSTINCL", st.BuyCostIncl);
                    values.put("_REBATEAvgExcl", st.AvgRebateExcl);
                    values.put("_REBATELASTEXCL", st.LastRebateExcl);
                    values.put("_SINGLES", st.Singles);
                    values.put("_PackCase", st.PackCase);
                    values.put("_CasePall", st.CasePall);
                    values.put("_ItemLength", st.ItemLength);
                    values.put("_ItemBreadth", st.ItemBreadth);
                    values.put("_ItemHeight", st.ItemHeight);
                    values.put("_KitFunction", st.KitFunction);
                    values.put("_SeasonCode", st.SeasonCode);
                    values.put("_ChangeSelling", st.ChangeSelling);
                    values.put("_ScaleType", st.ScaleType);
                    values.put("_ScaleItem", st.ScaleItem);
                    values.put("_TILESIZE", st.TileSize);
                    values.put("_TILEGRADE", st.TileGrade);
                    values.put("_MiscGP", st.MiscGP);
                    values.put("_SQMBOX", st.SqmBox);
                    values.put("_Binlocation", st.Binlocation);
                    values.put("_PurchaseItem", st.PurchaseItem);
                    values.put("_SaleItem", st.SaleItem);
                    values.put("_InventoryItem", st.InventoryItem);
                    values.put("_PrintLabel", st.PrintLabel);
                    values.put("_SCTemplate", st.SCTemplate);
                    values.put("_Food", st.Category00);
                    values.put("_Descriptions", st.Descriptions);
                    values.put("_KVI", st.KVI);
                    values.put("_DivertCode", st.DivertCode);
                    values.put("_STATUS", st.Status);
                    values.put("_Manufacturer", st.Manufacturer);
                    values.put("_ForeignBuyCost", st.ForeignBuyCost);
                    values.put("_ForeignCCY", st.ForeignCCY);
                    values.put("_GLSalesAcc", st.GLSalesAcc);
                    values.put("_KitPrint", st.KitPrint);
                    values.put("_KitBuildPer", st.KitBuildPer);
                    values.put("_TDSS", st.TDSS);
                    values.put("_SellBelowCost", st.SellBelowCost);
                    values.put("_Description3", st.Description3);
                    values.put("_DefaultGP", st.DefaultGP);
                    values.put("_AllowReturns", st.AllowReturns);
                    values.put("_KitCostDesc1", st.KitCostDesc1);
                    values.put("_KitCostDesc2", st.KitCostDesc2);
                    values.put("_KitCostDesc3", st.KitCostDesc3);
                    values.put("_KitCost1", st.KitCost1);
                    values.put("_KitCost2", st.KitCost2);
                    values.put("_KitCost3", st.KitCost3);
                    values.put("_KitWastePerc", st.KitWastePerc);
                    values.put("_BinlocMax", st.BinlocMax);
                    values.put("_BinlocRate", st.BinlocRate);
                    values.put("_GLPostGroup", st.GLPostGroup);
                    values.put("_AvgSalesQty", st.AvgSalesQty);
                    values.put("_ScalePrice", st.ScalePrice);
                    values.put("_KitWeightTol", st.KitWeightTol);
                    values.put("_FabricItem", st.FabricItem);
                    values.put("_TileItem", st.TileItem);
                    values.put("_WeightedItem", st.WeightedItem);
                    values.put("_BestBeforeCode", st.BestBeforeCode);
                    values.put("_PalletItem", st.PalletItem);
                    values.put("_SplitCodeItem", st.SplitCodeItem);
                    values.put("_TareWeight", st.TareWeight);
                    values.put("_UNIPin", st.UNIPin);
                    values.put("_KitCostFactor", st.KitCostFactor);
                    values.put("_SellByDays", st.SellByDays);
                    values.put("_DispatchItem", st.DispatchItem);
                    values.put("_DispatchWH", st.DispatchWH);
                    values.put("_ReportingItem", st.ReportingItem);
                    values.put("_DCItem", st.DCItem);
                    values.put("_CustomsGroup", st.CustomsGroup);
                    values.put("_CustomsRate", st.CustomsRate);
                    values.put("_DefaultWH", st.DefaultWH);
                    values.put("_ReOrderType", st.ReOrderType);
                    values.put("_GLExpenseAcc", st.GLExpenseAcc);
                    values.put("_CUSTOM_VATRATE", st.CustomVATRate);
                    values.put("_PRICEINCL", st.Incl);
                    values.put("_PRICEEXCL", st.Excl);

                    // The insert result is not checked. A row that fails to insert is skipped, and
                    // the loop goes on with the next item.
                    database.insert("my_stock", null, values);

             }

            // Marks the batch as committed. endTransaction then writes it, and this must stay the
            // last step after the loop.
            database.setTransactionSuccessful(); // commit
            database.endTransaction();

         } catch (Exception ex) {
            ex.fillInStackTrace();
        }

    }

}
