package com.solrinix.genesis_core.control;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.PROMO_VARIANT_HDR;
import com.solrinix.genesis_core.model.PROMO_VARIANT_PRICE;
import com.solrinix.genesis_core.model.STKCprDet;

import java.util.ArrayList;
import java.util.List;

public class LiteDB {
    private SQLiteDatabase database ;

    /**
     * The projection for SysVariantHdr queries. Some entries carry a literal COLUMN_ prefix, and
     * createPROMO_VARIANT_HDR writes under those same names, so renaming one means changing both
     * places.
     */
    private final String[] allVariantHDR = { "_recid", "_co", "_branch", "_STATUS",
            "_VARIANTPROMO", "COLUMN_DESCRIPTION", "COLUMN_VARPROMTYPE", "COLUMN_FROMDATE", "COLUMN_TODATE",
            "_DTODATE", "_DTOTIME", "_DTOUSER", "_DTOMACID" } ;

    /**
     * Reads the row the cursor currently points at; the caller positions and closes the cursor.
     * Every column named here must be in the projection of the query that produced the cursor.
     * getColumnIndex returns -1 for a missing column, and the Range lint warning about that is
     * suppressed.
     */
    @SuppressLint("Range")
    private STKCprDet cursorToPROMO_CONTRACT_PRICE(Cursor cursor) {
        STKCprDet objPROMO_CONTRACT_PRICE 	= new STKCprDet() ;
        objPROMO_CONTRACT_PRICE.RecID 		= cursor.getInt(cursor.getColumnIndex("_recid")) ;
        objPROMO_CONTRACT_PRICE.CO	 		= cursor.getString(cursor.getColumnIndex("_co")) ;
        objPROMO_CONTRACT_PRICE.Branch	 	= cursor.getString(cursor.getColumnIndex("_branch")) ;
        objPROMO_CONTRACT_PRICE.CPRNO		= cursor.getString(cursor.getColumnIndex("_CPRNO")) ;
        objPROMO_CONTRACT_PRICE.STOCKCODE	= cursor.getString(cursor.getColumnIndex("_STOCKCODE")) ;
        objPROMO_CONTRACT_PRICE.LINKCODE	= cursor.getString(cursor.getColumnIndex("_LINKCODE")) ;
        objPROMO_CONTRACT_PRICE.DESCRIPTION1= cursor.getString(cursor.getColumnIndex("_DESCRIPTION1")) ;
        objPROMO_CONTRACT_PRICE.VATCode		= cursor.getString(cursor.getColumnIndex("_VATCODE")) ;
        objPROMO_CONTRACT_PRICE.PRCODE		= cursor.getString(cursor.getColumnIndex("_PRCODE")) ;
        objPROMO_CONTRACT_PRICE.FROMQTY		= cursor.getFloat(cursor.getColumnIndex("_FROMQTY")) ;
        objPROMO_CONTRACT_PRICE.TOQTY		= cursor.getFloat(cursor.getColumnIndex("_TOQTY")) ;
        objPROMO_CONTRACT_PRICE.DISCOUNTPERC=cursor.getFloat(cursor.getColumnIndex("_DISCOUNTPERC")) ;
        objPROMO_CONTRACT_PRICE.PRICEINCL	=cursor.getFloat(cursor.getColumnIndex("_PRICEINCL")) ;
        objPROMO_CONTRACT_PRICE.PRICEEXCL	=cursor.getFloat(cursor.getColumnIndex("_PRICEEXCL")) ;
        objPROMO_CONTRACT_PRICE.MAXQTY		=cursor.getFloat(cursor.getColumnIndex("_MAXQTY")) ;
        objPROMO_CONTRACT_PRICE.FREESTOCKCODE=cursor.getString(cursor.getColumnIndex("_FREESTOCKCODE")) ;
        objPROMO_CONTRACT_PRICE.FREELINKCODE=cursor.getString(cursor.getColumnIndex("_FREELINKCODE")) ;
        objPROMO_CONTRACT_PRICE.FREEDESCRIPTION1   =cursor.getString(cursor.getColumnIndex("_FREEDESCRIPTION01")) ;
        objPROMO_CONTRACT_PRICE.FREEQTY      =cursor.getFloat(cursor.getColumnIndex("_FREEQTY")) ;
        objPROMO_CONTRACT_PRICE.FREEPER      	=cursor.getFloat(cursor.getColumnIndex("_FREEPER")) ;
        objPROMO_CONTRACT_PRICE.LASTCOSTEXCL 	=cursor.getFloat(cursor.getColumnIndex("_LASTCOSTEXCL")) ;
        objPROMO_CONTRACT_PRICE.AVGCOSTEXCL  	=cursor.getFloat(cursor.getColumnIndex("_AVGCOSTEXCL")) ;
        objPROMO_CONTRACT_PRICE.BUYCOSTEXCL  	=cursor.getFloat(cursor.getColumnIndex("_BUYCOSTEXCL")) ;
        objPROMO_CONTRACT_PRICE.REBAMNT      	=cursor.getFloat(cursor.getColumnIndex("_REBAMNT")) ;
        objPROMO_CONTRACT_PRICE.SALESQTY 		=cursor.getFloat(cursor.getColumnIndex("_SALESQTY")) ;
        objPROMO_CONTRACT_PRICE.SALESEXCL    	=cursor.getFloat(cursor.getColumnIndex("_SALESEXCL")) ;
        objPROMO_CONTRACT_PRICE.PAGENO       	=cursor.getInt(cursor.getColumnIndex("_PAGENO")) ;
        objPROMO_CONTRACT_PRICE.SCALERANGE    	=cursor.getString(cursor.getColumnIndex("_SCALERANGE")) ;
        objPROMO_CONTRACT_PRICE.MINBUY       	=cursor.getFloat(cursor.getColumnIndex("_MINBUY")) ;
        objPROMO_CONTRACT_PRICE.SPOTNO       	=cursor.getString(cursor.getColumnIndex("_SPOTNO")) ;
        objPROMO_CONTRACT_PRICE.Units       	=cursor.getInt(cursor.getColumnIndex("_UNITS")) ;
        objPROMO_CONTRACT_PRICE.LastCostIncl 	=cursor.getFloat(cursor.getColumnIndex("_LastCostIncl")) ;
        objPROMO_CONTRACT_PRICE.AvgCostIncl 	=cursor.getFloat(cursor.getColumnIndex("_AVGCOSTINCL")) ;
        objPROMO_CONTRACT_PRICE.BuyCostIncl 	=cursor.getFloat(cursor.getColumnIndex("_BUYCOSTINCL")) ;
        objPROMO_CONTRACT_PRICE.SalesCostExcl 	=cursor.getFloat(cursor.getColumnIndex("_SalesCostExcl")) ;
        objPROMO_CONTRACT_PRICE.SalesVAT 		=cursor.getFloat(cursor.getColumnIndex("_SalesVAT")) ;
        objPROMO_CONTRACT_PRICE.SalesProfit 	=cursor.getFloat(cursor.getColumnIndex("_SalesProfit")) ;
        objPROMO_CONTRACT_PRICE.SalesIncl 		=cursor.getFloat(cursor.getColumnIndex("_SalesIncl")) ;
        objPROMO_CONTRACT_PRICE.SalesRebate 	=cursor.getFloat(cursor.getColumnIndex("_SalesRebate")) ;
        objPROMO_CONTRACT_PRICE.ProductionDate 	=cursor.getString(cursor.getColumnIndex("_ProductionDate")) ;
        objPROMO_CONTRACT_PRICE.DealRangeDays 	=cursor.getInt(cursor.getColumnIndex("_DealRangeDays")) ;
        objPROMO_CONTRACT_PRICE.LoyaltyPnts 	=cursor.getInt(cursor.getColumnIndex("_LoyaltyPnts")) ;
        objPROMO_CONTRACT_PRICE.PriceDiscount 	=cursor.getFloat(cursor.getColumnIndex("_PriceDiscount")) ;
        objPROMO_CONTRACT_PRICE.VoucherDiscount =cursor.getFloat(cursor.getColumnIndex("_VoucherDiscount")) ;
        objPROMO_CONTRACT_PRICE.Scale 			=cursor.getString(cursor.getColumnIndex("_Scale")) ;
        objPROMO_CONTRACT_PRICE.PriceRule 		=cursor.getString(cursor.getColumnIndex("_PriceRule")) ;
        objPROMO_CONTRACT_PRICE.CPRTYPE 		=cursor.getString(cursor.getColumnIndex("COLUMN_CPRTYPE")) ;
        objPROMO_CONTRACT_PRICE.DTODATE	 	= cursor.getString(cursor.getColumnIndex("_DTODATE")) ;
        objPROMO_CONTRACT_PRICE.DTOTIME	 	= cursor.getString(cursor.getColumnIndex("_DTOTIME")) ;
        objPROMO_CONTRACT_PRICE.DTOUSER	 	= cursor.getString(cursor.getColumnIndex("_DTOUSER")) ;
        objPROMO_CONTRACT_PRICE.DTOMACID	= cursor.getString(cursor.getColumnIndex("_DTOMACID")) ;
        return objPROMO_CONTRACT_PRICE ;
    }

    public List<STKCprDet> getPROMO_CONTRACT_PRICE(String sStockCode, String sLinkCode) {
        List<STKCprDet> objprice = new ArrayList<STKCprDet>() ;

        try {
            // The connection is opened lazily on first use, or reopened after it has been closed.
            if(database == null || !database.isOpen()) {
                open() ;
            }

            Cursor cursor = database.query("SysContactDet", allTABLE_PROMO_CONTRACT_PRICE, "_STOCKCODE=? AND _LINKCODE=?", new String[] { String.valueOf(sStockCode), String.valueOf(sLinkCode) }, null, null, null) ;

            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // body never runs and the list stays empty.
            cursor.moveToFirst() ;

            while (!cursor.isAfterLast()) {
                STKCprDet comment 	= cursorToPROMO_CONTRACT_PRICE(cursor) ;
                objprice.add(comment) ;
                cursor.moveToNext() ;
            }

            cursor.close() ;
        }
        catch(Exception ex) {
            ex.fillInStackTrace() ;
        }

        return objprice ;
    }

    public List<STKCprDet> getPROMO_CONTRACT_PRICE_SEARCH(String sSearch) {
        List<STKCprDet> objprice = new ArrayList<STKCprDet>() ;

        try {
            if(database == null || !database.isOpen()) {
                open() ;
            }

            // The term is wrapped for a substring match, e.g. "ab" becomes "%ab%". An empty term
            // becomes "%%" and matches every row whose three columns are not all null. SQLite LIKE
            // ignores case only for ASCII letters.
            String sLike = "%" + sSearch + "%" ;
            Cursor cursor = database.query("SysContactDet", allTABLE_PROMO_CONTRACT_PRICE, "_STOCKCODE LIKE ? OR _LINKCODE LIKE ? OR _DESCRIPTION1 LIKE ?", new String[] { sLike, sLike, sLike }, null, null, null) ;

            cursor.moveToFirst() ;

            while (!cursor.isAfterLast()) {
                STKCprDet comment 	= cursorToPROMO_CONTRACT_PRICE(cursor) ;
                objprice.add(comment) ;
                cursor.moveToNext() ;
            }

            cursor.close() ;
        }
        catch(Exception ex) {
            ex.fillInStackTrace() ;
        }

        return objprice ;
    }

    public boolean clearPROMO_VARIANT_PRICE() {
        boolean bResult = false ;
        int iResult		= 0 ;

        try {
            if(database == null || !database.isOpen()) {
                open() ;
            }

            // Deletes every row. The result is false both when the table was already empty (0 rows
            // deleted) and when the delete throws.
            iResult = database.delete("SysVariantDet", null, null) ;
        }
        catch(Exception ex) {
            ex.fillInStackTrace() ;
        }

        if(iResult > 0) {
            bResult = true ;
        }

        return bResult ;
    }

    public boolean checkPROMO_VARIANT_PRICE(PROMO_VARIANT_PRICE objPROMO_VARIANT_PRICE) {
        boolean bResult = false ;

        try {
            if(database == null || !database.isOpen()) {
                open() ;
            }

            // A null record, or any query error, gives false, which makes
            // updatePROMO_VARIANT_PRICE take its insert branch.
            if (objPROMO_VARIANT_PRICE!=null){

                // The lookup key is VARIANTCODE, VARIANTPROMO, FROMQTY and TOQTY, the same as the
                // where clause in updatePROMO_VARIANT_PRICE. Keep the two in step, or the update
                // path will miss the row this check found.
                Cursor Pricecursor = database.query("SysVariantDet", allVariants,
                        "_VARIANTCODE=? AND _VARIANTPROMO=? AND _FROMQTY=? AND _TOQTY=?",
                        new String[] { String.valueOf(objPROMO_VARIANT_PRICE.VARIANTCODE),
                                String.valueOf(objPROMO_VARIANT_PRICE.VARIANTPROMO),
                                String.valueOf(objPROMO_VARIANT_PRICE.FROMQTY),
                                String.valueOf(objPROMO_VARIANT_PRICE.TOQTY) },
                        null, null, null) ;

                if(Pricecursor.getCount()>0){
                    bResult=true;
                }
                Pricecursor.close();
            }
        }
        catch(Exception ex) {
            ex.fillInStackTrace() ;
        }

        return bResult ;
    }

    public boolean createPROMO_VARIANT_PRICE(PROMO_VARIANT_PRICE objPROMO_VARIANT_PRICE) {
        boolean bResult = false ;
        long lResult	= 0 ;

        try {
            if(database == null || !database.isOpen()) {
                open() ;
            }
            if (objPROMO_VARIANT_PRICE!=null){
                ContentValues objValues = new ContentValues() ;

                objValues.put("_VARIANTCODE", objPROMO_VARIANT_PRICE.VARIANTCODE) ;
                objValues.put("_VARIANTPROMO", objPROMO_VARIANT_PRICE.VARIANTPROMO) ;
                objValues.put("COLUMN_TOTAL_BUY_QTY", objPROMO_VARIANT_PRICE.TOTAL_BUY_QTY) ;
                objValues.put("COLUMN_PERQTY", objPROMO_VARIANT_PRICE.PERQTY) ;
                objValues.put("_STATUS", objPROMO_VARIANT_PRICE.STATUS) ;
                objValues.put("_FROMQTY", objPROMO_VARIANT_PRICE.FROMQTY) ;
                objValues.put("_TOQTY", objPROMO_VARIANT_PRICE.TOQTY) ;
                objValues.put("COLUMN_ORIGSELLEXCL", objPROMO_VARIANT_PRICE.ORIGSELLEXCL) ;
                objValues.put("COLUMN_ORIGSELLINCL", objPROMO_VARIANT_PRICE.ORIGSELLINCL) ;
                objValues.put("_PRICEEXCL", objPROMO_VARIANT_PRICE.PRICEEXCL) ;
                objValues.put("_PRICEINCL", objPROMO_VARIANT_PRICE.PRICEINCL) ;

                lResult = database.insert("SysVariantDet", null, objValues) ;
            }

        }
        catch(Exception ex) {
            ex.fillInStackTrace() ;
        }

        // SQLiteDatabase.insert returns the new row id, or -1 on failure, so only a positive id
        // counts as success. A null record also leaves the result false.
        if(lResult > 0) {
            bResult = true ;
        }

        return bResult ;
    }

    public void createPROMO_VARIANT_PRICE(List<PROMO_VARIANT_PRICE> objPROMO_VARIANT_PRICE) {
        try {
            if(database == null || !database.isOpen()) {
                open() ;
            }

            // All rows are written in one transaction, so the batch is committed together.
            // SQLiteDatabase.insert reports a failed row as -1 instead of throwing, so one bad
            // item does not stop the rest. Each item must be non-null, because its fields are read
            // directly.
            database.beginTransaction() ;

            for (PROMO_VARIANT_PRICE item : objPROMO_VARIANT_PRICE) {
                ContentValues objValues = new ContentValues() ;

                objValues.put("_VARIANTCODE", item.VARIANTCODE) ;
                objValues.put("_VARIANTPROMO", item.VARIANTPROMO) ;
                objValues.put("COLUMN_TOTAL_BUY_QTY", item.TOTAL_BUY_QTY) ;
                objValues.put("COLUMN_PERQTY", item.PERQTY) ;
                objValues.put("_STATUS", item.STATUS) ;
                objValues.put("_FROMQTY", item.FROMQTY) ;
                objValues.put("_TOQTY", item.TOQTY) ;
                objValues.put("COLUMN_ORIGSELLEXCL", item.ORIGSELLEXCL) ;
                objValues.put("COLUMN_ORIGSELLINCL", item.ORIGSELLINCL) ;
                objValues.put("_PRICEEXCL", item.PRICEEXCL) ;
                objValues.put("_PRICEINCL", item.PRICEINCL) ;

                database.insert("SysVariantDet", null, objValues) ;
            }

            database.setTransactionSuccessful() ;
            database.endTransaction() ;

        }
        catch(Exception ex) {
            ex.fillInStackTrace() ;
        }

    }

    public boolean updatePROMO_VARIANT_PRICE(PROMO_VARIANT_PRICE objPROMO_VARIANT_PRICE) {
        boolean bResult = false ;
        long lResult	= 0 ;

        try {
            if(database == null || !database.isOpen()) {
                open() ;
            }
            if (objPROMO_VARIANT_PRICE!=null){
                // Acts as an upsert. An existing row with the same variant code, promo and
                // quantity band is overwritten; otherwise the record is inserted, and the result
                // comes from that insert.
                if (checkPROMO_VARIANT_PRICE(objPROMO_VARIANT_PRICE)) {
                    ContentValues objValues = new ContentValues() ;

                    objValues.put("_VARIANTCODE", objPROMO_VARIANT_PRICE.VARIANTCODE) ;
                    objValues.put("_VARIANTPROMO", objPROMO_VARIANT_PRICE.VARIANTPROMO) ;
                    objValues.put("COLUMN_TOTAL_BUY_QTY", objPROMO_VARIANT_PRICE.TOTAL_BUY_QTY) ;
                    objValues.put("COLUMN_PERQTY", objPROMO_VARIANT_PRICE.PERQTY) ;
                    objValues.put("_STATUS", objPROMO_VARIANT_PRICE.STATUS) ;
                    objValues.put("_FROMQTY", objPROMO_VARIANT_PRICE.FROMQTY) ;
                    objValues.put("_TOQTY", objPROMO_VARIANT_PRICE.TOQTY) ;
                    objValues.put("COLUMN_ORIGSELLEXCL", objPROMO_VARIANT_PRICE.ORIGSELLEXCL) ;
                    objValues.put("COLUMN_ORIGSELLINCL", objPROMO_VARIANT_PRICE.ORIGSELLINCL) ;
                    objValues.put("_PRICEEXCL", objPROMO_VARIANT_PRICE.PRICEEXCL) ;
                    objValues.put("_PRICEINCL", objPROMO_VARIANT_PRICE.PRICEINCL) ;

                    // Rows are matched on all four key columns, so changing FROMQTY or TOQTY here
                    // never moves an existing row; it targets a different row. The float keys are
                    // sent as their Java text form, e.g. 5.0f becomes "5.0".
                    lResult = database.update("SysVariantDet", objValues,
                            "_VARIANTCODE=? AND _VARIANTPROMO=? AND _FROMQTY=? AND _TOQTY=?",
                            new String[] { String.valueOf(objPROMO_VARIANT_PRICE.VARIANTCODE),
                                    String.valueOf(objPROMO_VARIANT_PRICE.VARIANTPROMO),
                                    String.valueOf(objPROMO_VARIANT_PRICE.FROMQTY),
                                    String.valueOf(objPROMO_VARIANT_PRICE.TOQTY) }) ;
                }
                else {
                    bResult=createPROMO_VARIANT_PRICE(objPROMO_VARIANT_PRICE);
                }

            }

        }
        catch(Exception ex) {
            ex.fillInStackTrace() ;
        }

        // Only the update path sets lResult. In the insert path lResult stays 0, so bResult keeps
        // the value createPROMO_VARIANT_PRICE returned.
        if(lResult > 0) {
            bResult = true ;
        }

        return bResult ;
    }

    /**
     * Maps the current row of a SysVariantDet cursor. The names must match the allVariants
     * projection, including the COLUMN_ prefixed ones that are stored under those literal names.
     */
    @SuppressLint("Range")
    private PROMO_VARIANT_PRICE cursorToPROMO_VARIANT_PRICE(Cursor cursor) {
        PROMO_VARIANT_PRICE objPROMO_VARIANT_PRICE 	= new PROMO_VARIANT_PRICE() ;

        objPROMO_VARIANT_PRICE.RECID			= cursor.getInt(cursor.getColumnIndex("_recid")) ;
        objPROMO_VARIANT_PRICE.VARIANTPROMO		= cursor.getInt(cursor.getColumnIndex("_VARIANTPROMO")) ;
        objPROMO_VARIANT_PRICE.TOTAL_BUY_QTY	= cursor.getFloat(cursor.getColumnIndex("COLUMN_TOTAL_BUY_QTY")) ;
        objPROMO_VARIANT_PRICE.VARIANTCODE		= cursor.getString(cursor.getColumnIndex("_VARIANTCODE")) ;
        objPROMO_VARIANT_PRICE.PERQTY			= cursor.getFloat(cursor.getColumnIndex("COLUMN_PERQTY")) ;
        objPROMO_VARIANT_PRICE.STATUS			= cursor.getString(cursor.getColumnIndex("_STATUS")) ;
        objPROMO_VARIANT_PRICE.FROMQTY			= cursor.getFloat(cursor.getColumnIndex("_FROMQTY")) ;
        objPROMO_VARIANT_PRICE.TOQTY			= cursor.getFloat(cursor.getColumnIndex("_TOQTY")) ;
        objPROMO_VARIANT_PRICE.ORIGSELLEXCL		= cursor.getFloat(cursor.getColumnIndex("COLUMN_ORIGSELLEXCL")) ;
        objPROMO_VARIANT_PRICE.ORIGSELLINCL		= cursor.getFloat(cursor.getColumnIndex("COLUMN_ORIGSELLINCL")) ;
        objPROMO_VARIANT_PRICE.PRICEEXCL		= cursor.getFloat(cursor.getColumnIndex("_PRICEEXCL")) ;
        objPROMO_VARIANT_PRICE.PRICEINCL		= cursor.getFloat(cursor.getColumnIndex("_PRICEINCL")) ;

        return objPROMO_VARIANT_PRICE ;
    }

    public List<PROMO_VARIANT_PRICE> getPROMO_VARIANT_PRICE(String sVariantCode) {
        List<PROMO_VARIANT_PRICE> objPromoPrice = new ArrayList<PROMO_VARIANT_PRICE>() ;


        try {
            if(database == null || !database.isOpen()) {
                open() ;
            }
            // A null or empty code returns an empty list without querying, so it never matches
            // rows whose code is blank.
            if (sVariantCode!=null&&!sVariantCode.isEmpty()){
                Cursor cursor = database.query("SysVariantDet", allVariants, "_VARIANTCODE=? ", new String[] { sVariantCode }, null, null, null) ;
                cursor.moveToFirst() ;

                while (!cursor.isAfterLast()) {
                    PROMO_VARIANT_PRICE objPromoPrices 	= cursorToPROMO_VARIANT_PRICE(cursor) ;

                    objPromoPrice.add(objPromoPrices) ;

                    cursor.moveToNext() ;
                }

                cursor.close() ;
            }
        }
        catch(Exception ex) {
            ex.fillInStackTrace() ;
        }


        return objPromoPrice ;
    }

    public List<PROMO_VARIANT_PRICE> getPROMO_VARIANT_PRICE_SEARCH(String sSearch) {
        List<PROMO_VARIANT_PRICE> objprice = new ArrayList<PROMO_VARIANT_PRICE>() ;

        try {
            if(database == null || !database.isOpen()) {
                open() ;
            }

            // Substring match on the variant code only, e.g. "12" becomes "%12%" and matches
            // "A123". An empty term returns all rows with a non-null code.
            Cursor cursor = database.query("SysVariantDet", allVariants, "_VARIANTCODE LIKE ? ", new String[] { "%" + sSearch + "%" }, null, null, null) ;

            cursor.moveToFirst() ;

            while (!cursor.isAfterLast()) {
                PROMO_VARIANT_PRICE comment 	= cursorToPROMO_VARIANT_PRICE(cursor) ;
                objprice.add(comment) ;
                cursor.moveToNext() ;
            }

            cursor.close() ;
        }
        catch(Exception ex) {
            ex.fillInStackTrace() ;
        }

        return objprice ;
    }

    public boolean clearPROMO_VARIANT_HDR() {
        boolean bResult = false ;
        int iResult		= 0 ;

        try {
            if(database == null || !database.isOpen()) {
                open() ;
            }

            // Deletes every header row. An empty table and a failed delete both report false.
            iResult = database.delete("SysVariantHdr", null, null) ;
        }
        catch(Exception ex) {
            ex.fillInStackTrace() ;
        }

        if(iResult > 0) {
            bResult = true ;
        }

        return bResult ;
    }

    public boolean checkPROMO_VARIANT_HDR(PROMO_VARIANT_HDR v) {
        boolean bResult = false ;
        if (v != null) {
            try {
                if(database == null || !database.isOpen()) {
                    open() ;
                }

                // Headers are identified by VARIANTPROMO alone; company and branch play no part in
                // this check.
                Cursor cursor = database.query("SysVariantHdr", allVariantHDR, "_VARIANTPROMO=" + v.VARIANTPROMO  + " ", null, null, null, null) ;

                if(cursor.getCount() > 0) {
                    bResult = true ;
                }

                cursor.close() ;
            }
            catch(Exception ex) {
                ex.fillInStackTrace() ;
            }
        }
        return bResult ;
    }
    public boolean createPROMO_VARIANT_HDR(PROMO_VARIANT_HDR objPROMO_VARIANT_HDR) {
        boolean bResult = false ;
        long lResult	= 0 ;

        try {
            if(database == null || !database.isOpen()) {
                open() ;
            }

            if (objPROMO_VARIANT_HDR!=null){

                ContentValues objValues = new ContentValues() ;

                objValues.put("_co", objPROMO_VARIANT_HDR.CO) ;
                objValues.put("_VARIANTPROMO", objPROMO_VARIANT_HDR.VARIANTPROMO) ;
                objValues.put("_branch", objPROMO_VARIANT_HDR.BRANCH) ;
                objValues.put("COLUMN_DESCRIPTION", objPROMO_VARIANT_HDR.DESCRIPTION) ;
                objValues.put("_STATUS", objPROMO_VARIANT_HDR.STATUS) ;
                objValues.put("COLUMN_FROMDATE", objPROMO_VARIANT_HDR.FROMDATE) ;
                objValues.put("COLUMN_TODATE", objPROMO_VARIANT_HDR.TODATE) ;
                objValues.put("COLUMN_VARPROMTYPE", objPROMO_VARIANT_HDR.VARPROMTYPE) ;
                objValues.put("_DTODATE", objPROMO_VARIANT_HDR.DTODATE) ;
                objValues.put("_DTOTIME", objPROMO_VARIANT_HDR.DTOTIME) ;
                objValues.put("_DTOUSER", objPROMO_VARIANT_HDR.DTOUSER) ;
                objValues.put("_DTOMACID", objPROMO_VARIANT_HDR.DTOMACID) ;


                lResult = database.insert("SysVariantHdr", null, objValues) ;
            }
        }
        catch(Exception ex) {
            ex.fillInStackTrace() ;
        }

        // As with the variant price insert, only a positive row id counts as success; a null
        // header or a failed insert returns false.
        if(lResult > 0) {
            bResult = true ;
        }

        return bResult ;
    }
    public void createPROMO_VARIANT_HDR(List<PROMO_VARIANT_HDR> objPROMO_VARIANT_HDR) {
        try {
            if(database == null || !database.isOpen()) {
                open() ;
            }

            // Same single-transaction batch as the variant price list: every header is committed
            // together, and a row that fails to insert returns -1 without ending the loop.
            database.beginTransaction() ;
            for (PROMO_VARIANT_HDR items : objPROMO_VARIANT_HDR) {
                ContentValues objValues = new ContentValues() ;

                objValues.put("_co", items.CO) ;
                objValues.put("_VARIANTPROMO", items.VARIANTPROMO) ;
                objValues.put("_branch", items.BRANCH) ;
                objValues.put("COLUMN_DESCRIPTION", items.DESCRIPTION) ;
                objValues.put("_STATUS", items.STATUS) ;
                objValues.put("COLUMN_FROMDATE", items.FROMDATE) ;
                objValues.put("COLUMN_TODATE", items.TODATE) ;
                objValues.put("COLUMN_VARPROMTYPE", items.VARPROMTYPE) ;
                objValues.put("_DTODATE", items.DTODATE) ;
                objValues.put("_DTOTIME", items.DTOTIME) ;
                objValues.put("_DTOUSER", items.DTOUSER) ;
                objValues.put("_DTOMACID", items.DTOMACID) ;

                database.insert("SysVariantHdr", null, objValues) ;
            }
            database.setTransactionSuccessful() ;
            database.endTransaction() ;

        }
        catch(Exception ex) {
            ex.fillInStackTrace() ;
        }
    }

    /**
     * Maps the current SysVariantHdr row. Every name read here appears in allVariantHDR, which is
     * the projection used by getPROMO_VARIANT_HDR.
     */
    @SuppressLint("Range")
    private PROMO_VARIANT_HDR cursorToPROMO_VARIANT_HDR(Cursor cursor) {
        PROMO_VARIANT_HDR objPROMO_VARIANT_HDR 	= new PROMO_VARIANT_HDR() ;

        objPROMO_VARIANT_HDR.RECID			= cursor.getInt(cursor.getColumnIndex("_recid")) ;
        objPROMO_VARIANT_HDR.VARIANTPROMO	= cursor.getInt(cursor.getColumnIndex("_VARIANTPROMO")) ;
        objPROMO_VARIANT_HDR.VARPROMTYPE	= cursor.getString(cursor.getColumnIndex("COLUMN_VARPROMTYPE")) ;
        objPROMO_VARIANT_HDR.CO	        	= cursor.getString(cursor.getColumnIndex("_co")) ;
        objPROMO_VARIANT_HDR.BRANCH			= cursor.getString(cursor.getColumnIndex("_branch")) ;
        objPROMO_VARIANT_HDR.STATUS			= cursor.getString(cursor.getColumnIndex("_STATUS")) ;
        objPROMO_VARIANT_HDR.DESCRIPTION	= cursor.getString(cursor.getColumnIndex("COLUMN_DESCRIPTION")) ;
        objPROMO_VARIANT_HDR.FROMDATE		= cursor.getString(cursor.getColumnIndex("COLUMN_FROMDATE")) ;
        objPROMO_VARIANT_HDR.TODATE			= cursor.getString(cursor.getColumnIndex("COLUMN_TODATE")) ;
        objPROMO_VARIANT_HDR.DTODATE		= cursor.getString(cursor.getColumnIndex("_DTODATE")) ;
        objPROMO_VARIANT_HDR.DTOTIME		= cursor.getString(cursor.getColumnIndex("_DTOTIME")) ;
        objPROMO_VARIANT_HDR.DTOUSER		= cursor.getString(cursor.getColumnIndex("_DTOUSER")) ;
        objPROMO_VARIANT_HDR.DTOMACID		= cursor.getString(cursor.getColumnIndex("_DTOMACID")) ;
        return objPROMO_VARIANT_HDR ;
    }

    public List<PROMO_VARIANT_HDR> getPROMO_VARIANT_HDR() {
        List<PROMO_VARIANT_HDR> objPromoPrice = new ArrayList<PROMO_VARIANT_HDR>() ;

        try {
            if(database == null || !database.isOpen()) {
                open() ;
            }

            // Returns every header with no filter or ordering, so the list order is whatever
            // SQLite yields.
            Cursor cursor = database.query("SysVariantHdr", allVariantHDR, null, null, null, null, null) ;
            cursor.moveToFirst() ;

            while (!cursor.isAfterLast()) {
                PROMO_VARIANT_HDR objPromoPrices 	= cursorToPROMO_VARIANT_HDR(cursor) ;

                objPromoPrice.add(objPromoPrices) ;

                cursor.moveToNext() ;
            }

            cursor.close() ;
        }
        catch(Exception ex) {
            ex.fillInStackTrace() ;
        }

        return objPromoPrice ;
    }
}
