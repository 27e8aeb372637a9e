package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.StkMaster;

import java.util.ArrayList;
import java.util.List;

public class LiteDB {

    private SQLiteDatabase database;

    /**
     * Writes the record through update when checkSTKMaster reports an existing row, otherwise
     * through createSTKMaster. Returns true only when the update changed at least one row or the
     * create call reported success. A null record, or any exception, gives false. A null Barcode,
     * CO, Branch, StockCode or LinkCode throws on replace and is swallowed here, so the caller
     * sees false with no row written.
     */
    public boolean updateSTKMaster(final StkMaster _master) {
        boolean _uptResult = false;

        try {
            // The database is reopened when it is missing, closed, or held by a lock on this
            // thread, before any read or write.
            if (database == null || !database.isOpen() ||  database.isDbLockedByCurrentThread()) {
                open();
            }
            if (_master != null) {
                // Repeats the same open check after the null test, so the update and the create
                // both run on an open database.
                if (database == null || !database.isOpen() ||  database.isDbLockedByCurrentThread()) {
                    open();
                }

                if(checkSTKMaster(_master)){
                    ContentValues values = new ContentValues();

                    values.put("_co", _master.CO);
                    values.put("_branch", _master.Branch);
                    values.put("_DESCRIPTION1", _master.Description1.replace("'", "''"));
                    values.put("_DESCRIPTION2", _master.Description2.replace("'", "''"));
                    values.put("_BARCODE", _master.Barcode.replace("'", "''"));
                    values.put("_STOCKCODE", _master.StockCode);
                    values.put("_LINKCODE", _master.LinkCode);
                    values.put("_STOCKTYPE", _master.StockType);
                    values.put("_VATCODE", _master.VatCode);
                    values.put("_VATRATE", _master.TaxRate);
                    values.put("_UNITS", _master.Units);
                    values.put("_PACKSIZE", _master.PackSize);
                    values.put("_SINGLES", _master.Singles);
                    values.put("_DeptCode", _master.DeptCode);
                    values.put("_SUPPCODE", _master.SupplierCode);
                    values.put("_Variant", _master.Variant);
                    values.put("_SubDept", _master.SubDept);
                    values.put("_WEIGHT", _master.Weight);
                    values.put("_Supplier", _master.Supplier);
                    values.put("_Category1", _master.Category1);
                    values.put("_Category2", _master.Category2);
                    values.put("_Category3", _master.Category3);
                    values.put("_Category4", _master.Category4);
                    values.put("_LinkedSerial", _master.LinkedSerial);
                    values.put("_SERIALTRACK", _master.SerialTrack);
                    values.put("_QtyDecimal", _master.QtyDecimal);
                    values.put("_CostDecimal", _master.CostDecimal);
                    values.put("_SellDecimal", _master.SellDecimal);
                    values.put("_COSTEXCL", _master.CostExcl);
                    values.put("_COSTINCL", _master.CostIncl);
                    values.put("_AVGCOSTEXCL", _master.AvgCostExcl);
                    values.put("_AVGCOSTINCL", _master.AvgCostIncl);
                    values.put("_BUYCOSTEXCL", _master.BuyCostExcl);
                    values.put("_BUYCOSTINCL", _master.BuyCostIncl);
                    values.put("_REBATEAvgExcl", _master.AvgRebateExcl);
                    values.put("_REBATELASTEXCL", _master.LastRebateExcl);
                    values.put("_SINGLES", _master.Singles);
                    values.put("_PackCase", _master.PackCase);
                    values.put("_CasePall", _master.CasePall);
                    values.put("_ItemLength", _master.ItemLength);
                    values.put("_ItemBreadth", _master.ItemBreadth);
                    values.put("_ItemHeight", _master.ItemHeight);
                    values.put("_KitFunction", _master.KitFunction);
                    values.put("_SeasonCode", _master.SeasonCode);
                    values.put("_ChangeSelling", _master.ChangeSelling);
                    values.put("_ScaleType", _master.ScaleType);
                    values.put("_ScaleItem", _master.ScaleItem);
                    values.put("_TILESIZE", _master.TileSize);
                    values.put("_TILEGRADE", _master.TileGrade);
                    values.put("_MiscGP", _master.MiscGP);
                    values.put("_SQMBOX", _master.SqmBox);
                    values.put("_Binlocation", _master.Binlocation);
                    values.put("_PurchaseItem", _master.PurchaseItem);
                    values.put("_SaleItem", _master.SaleItem);
                    values.put("_InventoryItem", _master.InventoryItem);
                    values.put("_PrintLabel", _master.PrintLabel);
                    values.put("_SCTemplate", _master.SCTemplate);
                    values.put("_Food", _master.Category00);
                    values.put("_Descriptions", _master.Descriptions);
                    values.put("_KVI", _master.KVI);
                    values.put("_DivertCode", _master.DivertCode);
                    values.put("_STATUS", _master.Status);
                    values.put("_Manufacturer", _master.Manufacturer);
                    values.put("_ForeignBuyCost", _master.ForeignBuyCost);
                    values.put("_ForeignCCY", _master.ForeignCCY);
                    values.put("_GLSalesAcc", _master.GLSalesAcc);
                    values.put("_KitPrint", _master.KitPrint);
                    values.put("_KitBuildPer", _master.KitBuildPer);
                    values.put("_TDSS", _master.TDSS);
                    values.put("_SellBelowCost", _master.SellBelowCost);
                    values.put("_Description3", _master.Description3);
                    values.put("_DefaultGP", _master.DefaultGP);
                    values.put("_AllowReturns", _master.AllowReturns);
                    values.put("_KitCostDesc1", _master.KitCostDesc1);
                    values.put("_KitCostDesc2", _master.KitCostDesc2);
                    values.put("_KitCostDesc3", _master.KitCostDesc3);
                    values.put("_KitCost1", _master.KitCost1);
                    values.put("_KitCost2", _master.KitCost2);
                    values.put("_KitCost3", _master.KitCost3);
                    values.put("_KitWastePerc", _master.KitWastePerc);
                    values.put("_BinlocMax", _master.BinlocMax);
                    values.put("_BinlocRate", _master.BinlocRate);
                    values.put("_GLPostGroup", _master.GLPostGroup);
                    values.put("_AvgSalesQty", _master.AvgSalesQty);
                    values.put("_ScalePrice", _master.ScalePrice);
                    values.put("_KitWeightTol", _master.KitWeightTol);
                    values.put("_FabricItem", _master.FabricItem);
                    values.put("_TileItem", _master.TileItem);
                    values.put("_WeightedItem", _master.WeightedItem);
                    values.put("_BestBeforeCode", _master.BestBeforeCode);
                    values.put("_PalletItem", _master.PalletItem);
                    values.put("_SplitCodeItem", _master.SplitCodeItem);
                    values.put("_TareWeight", _master.TareWeight);
                    values.put("_UNIPin", _master.UNIPin);
                    values.put("_KitCostFactor", _master.KitCostFactor);
                    values.put("_SellByDays", _master.SellByDays);
                    values.put("_DispatchItem", _master.DispatchItem);
                    values.put("_DispatchWH", _master.DispatchWH);
                    values.put("_ReportingItem", _master.ReportingItem);
                    values.put("_DCItem", _master.DCItem);
                    values.put("_CustomsGroup", _master.CustomsGroup);
                    values.put("_CustomsRate", _master.CustomsRate);
                    values.put("_DefaultWH", _master.DefaultWH);
                    values.put("_ReOrderType", _master.ReOrderType);
                    values.put("_GLExpenseAcc", _master.GLExpenseAcc);
                    values.put("_CUSTOM_VATRATE", _master.CustomVATRate);
                    values.put("_PRICEINCL", _master.Incl);
                    values.put("_PRICEEXCL", _master.Excl);

                    // The row is identified by barcode, company, branch, stock code and link code
                    // together, so a record whose barcode changed matches no row and this returns
                    // false. Single quotes in each key are doubled so an apostrophe stays inside
                    // its SQL string literal; for example O'Neil becomes 'O''Neil'.
                    _uptResult = (database.update("my_stock", values,"_BARCODE='"+ _master.Barcode.replace("'", "''") + "'" +" AND _co='"+ _master.CO.replace("'", "''") +"'"+" AND _branch='"+_master.Branch.replace("'", "''")+"'" +" AND _STOCKCODE='"+ _master.StockCode.replace("'", "''")+"'" +" AND _LINKCODE='"+_master.LinkCode.replace("'", "''") +"' ", null) > 0);

                }else {
                 _uptResult = createSTKMaster(_master);
                }
            }

        } catch (Exception e) {
            // The exception is swallowed, so a failure shows only as the false result.
            e.fillInStackTrace();
        }

        return _uptResult;
    }

    /**
     * Builds a record from the row the cursor is on now and never moves the cursor; the caller
     * owns positioning and closing. Every column read here, BARCODE2 included, must be in the
     * projection passed to the query.
     */
    private StkMaster cursorToSTKMaster(Cursor cursor) {
        StkMaster stkMaster = new StkMaster();

        stkMaster.RecID = Utils.getCursorINT(cursor,"_recid");
        stkMaster.Branch = Utils.getCursorString(cursor,"_branch");
        stkMaster.CO =  Utils.getCursorString(cursor,"_co");

        stkMaster.Description1 = Utils.getCursorString(cursor,"_DESCRIPTION1");
        stkMaster.Description2 = Utils.getCursorString(cursor,"_DESCRIPTION2");
        stkMaster.Barcode = Utils.getCursorString(cursor,"_BARCODE");
        stkMaster.StockType = Utils.getCursorString(cursor,"_STOCKTYPE");
        stkMaster.StockCode = Utils.getCursorString(cursor,"_STOCKCODE");
        stkMaster.LinkCode = Utils.getCursorString(cursor,"_LINKCODE");
        stkMaster.VatCode = Utils.getCursorString(cursor,"_VATCODE");
        stkMaster.TaxRate = Utils.getCursorFloat(cursor,"_VATRATE");
        stkMaster.Units = Utils.getCursorINT(cursor,"_UNITS");
        stkMaster.PackSize = Utils.getCursorString(cursor,"_PACKSIZE");
        stkMaster.Singles = Utils.getCursorINT(cursor,"_SINGLES");
        stkMaster.DeptCode = Utils.getCursorString(cursor,"_DeptCode");
        stkMaster.SupplierCode = Utils.getCursorString(cursor,"_SUPPCODE");
        stkMaster.Variant = Utils.getCursorString(cursor,"_Variant");
        stkMaster.SubDept = Utils.getCursorString(cursor,"_SubDept");
        stkMaster.Weight = Utils.getCursorFloat(cursor,"_WEIGHT");
        stkMaster.Supplier = Utils.getCursorString(cursor,"_Supplier");
        stkMaster.Category1 = Utils.getCursorString(cursor,"_Category1");
        stkMaster.Category2 = Utils.getCursorString(cursor,"_Category2");
        stkMaster.Category3 = Utils.getCursorString(cursor,"_Category3");
        stkMaster.Category4 = Utils.getCursorString(cursor,"_Category4");
        stkMaster.LinkedSerial = Utils.getCursorString(cursor,"_LinkedSerial");
        stkMaster.SerialTrack = Utils.getCursorString(cursor,"_SERIALTRACK");
        stkMaster.QtyDecimal = Utils.getCursorINT(cursor,"_QtyDecimal");
        stkMaster.CostDecimal = Utils.getCursorINT(cursor,"_CostDecimal");
        stkMaster.SellDecimal = Utils.getCursorINT(cursor,"_SellDecimal");

        stkMaster.CostExcl = Utils.getCursorFloat(cursor,"_COSTEXCL");
        stkMaster.CostIncl = Utils.getCursorFloat(cursor,"_COSTINCL");
        stkMaster.AvgCostExcl = Utils.getCursorFloat(cursor,"_AVGCOSTEXCL");
        stkMaster.AvgCostIncl = Utils.getCursorFloat(cursor,"_AVGCOSTINCL");
        stkMaster.BuyCostExcl = Utils.getCursorFloat(cursor,"_BUYCOSTEXCL");
        stkMaster.BuyCostIncl = Utils.getCursorFloat(cursor,"_BUYCOSTINCL");
        stkMaster.AvgRebateExcl = Utils.getCursorFloat(cursor,"_REBATEAvgExcl");
        stkMaster.LastRebateExcl = Utils.getCursorFloat(cursor,"_REBATELASTEXCL");

        stkMaster.Singles = Utils.getCursorINT(cursor,"_SINGLES");

        stkMaster.PackCase = Utils.getCursorINT(cursor,"_PackCase");

        stkMaster.CasePall = Utils.getCursorINT(cursor,"_CasePall");

        stkMaster.ItemLength = Utils.getCursorFloat(cursor,"_ItemLength");
        stkMaster.ItemBreadth = Utils.getCursorFloat(cursor,"_ItemBreadth");
        stkMaster.ItemHeight = Utils.getCursorFloat(cursor,"_ItemHeight");
        stkMaster.KitFunction = Utils.getCursorString(cursor,"_KitFunction");
        stkMaster.SeasonCode = Utils.getCursorString(cursor,"_SeasonCode");
        stkMaster.ChangeSelling = Utils.getCursorString(cursor,"_ChangeSelling");
        stkMaster.ScaleType = Utils.getCursorString(cursor,"_ScaleType");
        stkMaster.ScaleItem = Utils.getCursorString(cursor,"_ScaleItem");
        stkMaster.TileSize = Utils.getCursorString(cursor,"_TILESIZE");
        stkMaster.TileGrade = Utils.getCursorString(cursor,"_TILEGRADE");
        stkMaster.MiscGP = Utils.getCursorFloat(cursor,"_MiscGP");
        stkMaster.SqmBox = Utils.getCursorFloat(cursor,"_SQMBOX");
        stkMaster.Binlocation = Utils.getCursorString(cursor,"_Binlocation");
        stkMaster.PurchaseItem = Utils.getCursorString(cursor,"_PurchaseItem");
        stkMaster.SaleItem =Utils.getCursorString(cursor,"_SaleItem");
        stkMaster.InventoryItem =Utils.getCursorString(cursor,"_InventoryItem");
        stkMaster.PrintLabel =Utils.getCursorString(cursor,"_PrintLabel");
        stkMaster.SCTemplate = Utils.getCursorString(cursor,"_SCTemplate");
        stkMaster.Category00 = Utils.getCursorString(cursor,"_Food");
        stkMaster.Descriptions = Utils.getCursorString(cursor,"_Descriptions");
        stkMaster.KVI = Utils.getCursorString(cursor,"_KVI");
        stkMaster.DivertCode = Utils.getCursorString(cursor,"_DivertCode");
        stkMaster.Status = Utils.getCursorString(cursor,"_STATUS");
        stkMaster.Manufacturer = Utils.getCursorString(cursor,"_Manufacturer");
        stkMaster.ForeignBuyCost = Utils.getCursorFloat(cursor,"_ForeignBuyCost");
        stkMaster.ForeignCCY= Utils.getCursorString(cursor,"_ForeignCCY");
        stkMaster.GLSalesAcc = Utils.getCursorString(cursor,"_GLSalesAcc");
        stkMaster.KitPrint = Utils.getCursorString(cursor,"_KitPrint");
        stkMaster.KitBuildPer = Utils.getCursorINT(cursor,"_KitBuildPer");
        stkMaster.TDSS = Utils.getCursorString(cursor,"_TDSS");
        stkMaster.SellBelowCost = Utils.getCursorString(cursor,"_SellBelowCost");
        stkMaster.Description3 = Utils.getCursorString(cursor,"_Description3");
        stkMaster.DefaultGP = Utils.getCursorFloat(cursor,"_DefaultGP");
        stkMaster.AllowReturns = Utils.getCursorString(cursor,"_AllowReturns");
        stkMaster.KitCostDesc1 = Utils.getCursorString(cursor,"_KitCostDesc1");
        stkMaster.KitCostDesc2 = Utils.getCursorString(cursor,"_KitCostDesc2");
        stkMaster.KitCostDesc3 = Utils.getCursorString(cursor,"_KitCostDesc3");
        stkMaster.KitCost1 = Utils.getCursorFloat(cursor,"_KitCost1");
        stkMaster.KitCost2 = Utils.getCursorFloat(cursor,"_KitCost2");
        stkMaster.KitCost3 = Utils.getCursorFloat(cursor,"_KitCost3");
        stkMaster.KitWastePerc = Utils.getCursorFloat(cursor,"_KitWastePerc");
        stkMaster.BinlocMax = Utils.getCursorFloat(cursor,"_BinlocMax");
        stkMaster.BinlocRate = Utils.getCursorFloat(cursor,"_BinlocRate");


        stkMaster.GLPostGroup = Utils.getCursorString(cursor,"_GLPostGroup");
        stkMaster.AvgSalesQty = Utils.getCursorFloat(cursor,"_AvgSalesQty");
        stkMaster.ScalePrice = Utils.getCursorString(cursor,"_ScalePrice");
        stkMaster.KitWeightTol = Utils.getCursorFloat(cursor,"_KitWeightTol");
        stkMaster.FabricItem = Utils.getCursorString(cursor,"_FabricItem");
        stkMaster.TileItem = Utils.getCursorString(cursor,"_TileItem");
        stkMaster.WeightedItem = Utils.getCursorString(cursor,"_WeightedItem");
        stkMaster.BestBeforeCode = Utils.getCursorString(cursor,"_BestBeforeCode");
        stkMaster.SplitCodeItem = Utils.getCursorString(cursor,"_SplitCodeItem");
        stkMaster.TareWeight = Utils.getCursorFloat(cursor,"_TareWeight");
        stkMaster.UNIPin = Utils.getCursorString(cursor,"_UNIPin");
        stkMaster.KitCostFactor = Utils.getCursorFloat(cursor,"_KitCostFactor");
        stkMaster.SellByDays = Utils.getCursorINT(cursor,"_SellByDays");
        stkMaster.DispatchItem = Utils.getCursorString(cursor,"_DispatchItem");
        stkMaster.DispatchWH = Utils.getCursorString(cursor,"_DispatchWH");
        stkMaster.ReportingItem = Utils.getCursorString(cursor,"_ReportingItem");
        stkMaster.DCItem = Utils.getCursorString(cursor,"_DCItem");
        stkMaster.CustomsGroup = Utils.getCursorString(cursor,"_CustomsGroup");
        stkMaster.CustomsRate = Utils.getCursorFloat(cursor,"_CustomsRate");
        stkMaster.DefaultWH = Utils.getCursorString(cursor,"_DefaultWH");
        stkMaster.ReOrderType = Utils.getCursorString(cursor,"_ReOrderType");
        stkMaster.GLExpenseAcc = Utils.getCursorString(cursor,"_GLExpenseAcc");
        stkMaster.CustomVATRate = Utils.getCursorFloat(cursor,"_CUSTOM_VATRATE");
        stkMaster.Incl = Utils.getCursorFloat(cursor,"_PRICEINCL");
        stkMaster.Excl = Utils.getCursorFloat(cursor,"_PRICEEXCL");

        // An empty _BARCODE is replaced by BARCODE2, so a caller may get the alternate code in
        // Barcode. When Barcode is null, isEmpty throws and the catch leaves Barcode null with no
        // fallback.
        stkMaster.AltBarcode = Utils.getCursorString(cursor,"BARCODE2");
        try{
            if(stkMaster.Barcode.isEmpty()){stkMaster.Barcode =stkMaster.AltBarcode;}
        }catch (Exception ex){
        }
        
        return stkMaster;
    }

    /**
     * Returns the first row matching all four keys, or null when no row matches or the query
     * throws. Only one row is read, so when several rows share these keys the order SQLite returns
     * them in decides which one comes back. String.valueOf turns a null argument into the text
     * "null", so a null key matches only rows whose column holds that literal text.
     */
    public StkMaster getSTKMaster(String _stockcode, String _linkcode, String _co, String _branch) {
        StkMaster _item = null;
        Cursor cursor = null;
        try {
            if (database == null || !database.isOpen() ||  database.isDbLockedByCurrentThread()) {
                open();
            }

            cursor = database.query("my_stock", allTempStock, "(_STOCKCODE=? AND _LINKCODE=?) AND _co=? AND _branch=?", new String[]{String.valueOf(_stockcode), String.valueOf(_linkcode), String.valueOf(_co), String.valueOf(_branch)}, null, null, null);

            if (cursor != null) {

                // moveToFirst on an empty result leaves the cursor after the last row, so the
                // isAfterLast test is what detects no match.
                cursor.moveToFirst();
                if (!cursor.isAfterLast()) {
                    _item = cursorToSTKMaster(cursor);
                    cursor.moveToNext();
                }
                // The cursor is closed only on the normal path.
                cursor.close();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return _item;
    }

    /**
     * Returns up to 100 rows for the company and branch whose stock code, link code or barcode
     * equals the value exactly. They are sorted by the first description. An empty list means no
     * match or a failed query; the two cases are not told apart.
     */
    public List<StkMaster> getSTKMaster(String _value, String _co, String _branch) {
        List<StkMaster> items = new ArrayList<>();
        Cursor cursor = null;
        try {
            if (database == null || !database.isOpen() ||  database.isDbLockedByCurrentThread()) {
                open();
            }

            String value = String.valueOf(_value);
            // The same value is bound to all three key columns, in the order the placeholders
            // appear.
            cursor = database.query("my_stock", allTempStock,"_co=? AND _branch=? AND (_STOCKCODE=? OR _LINKCODE=? OR _BARCODE=?) ", new String[]{String.valueOf(_co), String.valueOf(_branch), value, value, value}, null, null, "_DESCRIPTION1 ASC","100");
            if (cursor != null) {
                // Each pass maps the current row and then advances. isAfterLast ends the loop on
                // an empty result as well as after the final row.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    StkMaster _item = cursorToSTKMaster(cursor);
                    items.add(_item);
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {e.fillInStackTrace();}

        return items;
    }

    /**
     * Prefix search over stock code, link code, barcode and first description, limited to the
     * company and branch. At most 100 rows come back, sorted by the first description. For
     * example, "ab" becomes the pattern "ab%" and matches "abc" and "AB12", because SQLite LIKE
     * ignores ASCII case by default. A % or _ typed by the user is not escaped, so it acts as a
     * wildcard. An empty text matches every row of the branch, up to the limit.
     */
    public List<StkMaster> getSTKMasters_START(String startText, String _co, String _branch) {
        List<StkMaster> items = new ArrayList<>();
        Cursor cursor = null;
        try {
            if (database == null || !database.isOpen() ||  database.isDbLockedByCurrentThread()) {
                open();
            }

            // A null text gives the pattern "null%" through string concatenation.
            String pattern = startText + "%";
            // The pattern is bound four times, once per searched column, after the company and
            // branch arguments, matching the placeholder order.
            cursor = database.query("my_stock", allTempStock, "_co=? AND _branch=? AND (_STOCKCODE LIKE ? OR _LINKCODE LIKE ? OR _BARCODE LIKE ?  OR _DESCRIPTION1 LIKE ?)  ", new String[]{String.valueOf(_co), String.valueOf(_branch), pattern, pattern, pattern, pattern}, null, null, "_DESCRIPTION1 ASC","100");

            if (cursor != null) {

                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    StkMaster _item = cursorToSTKMaster(cursor);
                    items.add(_item);
                    cursor.moveToNext();
                }

                cursor.close();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return items;
    }

    /**
     * Suffix search over the same four columns. For example, "12" becomes "%12" and matches
     * "AB12". A leading % stops SQLite from using an index on these columns, so the whole branch
     * may be scanned. The same 100-row limit and ordering apply.
     */
    public List<StkMaster> getSTKMasters_END(String startText, String _co, String _branch) {
        List<StkMaster> items = new ArrayList<>();
        Cursor cursor = null;
        try {
            if (database == null || !database.isOpen() ||  database.isDbLockedByCurrentThread()) {
                open();
            }

            String pattern = "%" + startText;
            // The placeholder order differs from the prefix search: the four patterns come first
            // and the company and branch come last.
            cursor = database.query("my_stock", allTempStock, "(_STOCKCODE LIKE ? OR _LINKCODE LIKE ? OR _BARCODE LIKE ?  OR _DESCRIPTION1 LIKE ?) AND _co=? AND _branch=?", new String[]{pattern, pattern, pattern, pattern, String.valueOf(_co), String.valueOf(_branch)}, null, null, "_DESCRIPTION1 ASC","100");
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    StkMaster _item = cursorToSTKMaster(cursor);
                    items.add(_item);
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {e.fillInStackTrace();}
        return items;
    }
}
