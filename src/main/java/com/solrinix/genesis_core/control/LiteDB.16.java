package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.DOCDetails;
import java.util.List;

/**
 * Writes DOCDetails rows into the SQLiteDatabase held in database, opening it on demand before
 * each write through open().
 */
public class LiteDB {

    private SQLiteDatabase database;

    /**
     * Inserts one DOCDetails row and returns true only when SQLite reports a positive row id. A
     * null den, a failed open or any exception from the puts or the insert all give false, with
     * nothing thrown to the caller.
     */
    public boolean createDOCDetail(DOCDetails den) {
        boolean bResult = false;
        try {
            // The open check runs before the null check on den, so even a call with null can open
            // the database.
            if (database == null || database.isOpen() == false) {
                open();
            }
            if (den != null) {

                // Each key is the column name with a leading underscore. Adding a column to
                // DOCDetails means adding a put here and the same put in createDOCDetails, or the
                // two methods will write different columns.
                ContentValues values = new ContentValues();

                values.put("_AP", den.AP);
                values.put("_tillno", den.TILLNO);
                values.put("_co", den.CO);
                values.put("_branch", den.BRANCH);
                values.put("_TXTP", den.TXTP);
                values.put("_docno", den.DOCNO);
                values.put("_ACCOUNT", den.ACCOUNT);
                values.put("_TRANDATE", den.TRANDATE);
                values.put("_STOCKCODE", den.STOCKCODE);
                values.put("_LINKCODE", den.LINKCODE);
                values.put("_LINENO", den.LINENO);
                values.put("_DESCRIPTION1", den.DESCRIPTION1);
                values.put("_DESCRIPTION2", den.DESCRIPTION2);
                values.put("_QUANTITY", den.QUANTITY);
                values.put("_PRICE", den.PRICE);
                values.put("_PRICEEXCL", den.PRICEEXCL);
                values.put("_PRICEINCL", den.PRICEINCL);
                values.put("_DISCOUNTTYPE", den.DISCOUNTTYPE);
                values.put("_DISCOUNTVALUE", den.DISCOUNTVALUE);
                values.put("_LINEDISCOUNT", den.LINEDISCOUNT);
                values.put("_LINEVAT", den.LINEVAT);
                values.put("_LINETOTAL", den.LINETOTAL);
                values.put("_LINETOTALEXCL", den.LINETOTALEXCL);
                values.put("_LINETOTALINCL", den.LINETOTALINCL);
                values.put("_LINKQTY", den.LINKQTY);
                values.put("_VATCODE", den.VATCODE);
                values.put("_VATRATE", den.VATRATE);
                values.put("_VATINDICATOR", den.VATINDICATOR);
                values.put("_COSTEXCL", den.COSTEXCL);
                values.put("_COSTINCL", den.COSTINCL);
                values.put("_TOTALCOSTEXCL", den.TOTALCOSTEXCL);
                values.put("_TOTALCOSTINCL", den.TOTALCOSTINCL);
                values.put("_PROFIT", den.PROFIT);
                values.put("_WH", den.WH);
                values.put("_SALESREP", den.SALESREP);
                values.put("_DEPT", den.DEPT);
                values.put("_SUBDEPT", den.SUBDEPT);
                values.put("_UNITS", den.UNITS);
                values.put("_WEIGHT", den.WEIGHT);
                values.put("_STOCKTYPE", den.STOCKTYPE);
                values.put("_TEXT1", den.TEXT1);
                values.put("_TEXT2", den.TEXT2);
                values.put("_PRICECODE", den.PRICECODE);
                values.put("_PROMOTION", den.PROMOTION);
                values.put("_PROMOTIONTYPE", den.PROMOTIONTYPE);
                values.put("_PROMOTIONCODE", den.PROMOTIONCODE);
                values.put("_AUTHORISECODE", den.AUTHORISECODE);
                values.put("_PACKSIZE", den.PACKSIZE);
                values.put("_SERIALTRACK", den.SERIALTRACK);
                values.put("_SERIALCOUNT", den.SERIALCOUNT);
                values.put("_OLDPRICE", den.OLDPRICE);
                values.put("_SQMBOX", den.SQMBOX);
                values.put("_TILESIZE", den.TILESIZE);
                values.put("_TILEGRADE", den.TILEGRADE);
                values.put("_NOOFBOX", den.NOOFBOX);
                values.put("_CASES", den.CASES);
                values.put("_PALETTES", den.PALETTES);
                values.put("_DISPATCHQTY", den.DISPATCHQTY);
                values.put("_DISPATCHRETURNS", den.DISPATCHRETURNS);
                values.put("_DISPATCHBALANCE", den.DISPATCHBALANCE);
                values.put("_STATUS", den.STATUS);
                values.put("_BASETYPE", den.BASETYPE);
                values.put("_BASEREF", den.BASEREF);
                values.put("_BASELINE", den.BASELINE);
                values.put("_REBAMNT", den.REBAMNT);
                values.put("_FREELINEIND", den.FREELINEIND);
                values.put("_CREDITNOTEREASON", den.CREDITNOTEREASON);
                values.put("_BARCODE", den.BARCODE);
                values.put("_EODDATE", den.EODDATE);
                values.put("_SUPERVISOR", den.SUPERVISOR);
                values.put("_SAPDOCNO", den.SAPDOCNO);
                values.put("_QTYINVOICE", den.QTYINVOICE);
                values.put("_QTYRETURNED", den.QTYRETURNED);
                values.put("_QTYBALANCE", den.QTYBALANCE);
                values.put("_BASEDOCAMNT", den.BASEDOCAMNT);
                values.put("_BASEDOCBAL", den.BASEDOCBAL);
                values.put("_BASEPAYAMNT", den.BASEPAYAMNT);
                values.put("_BASEPAYDISC", den.BASEPAYDISC);
                values.put("_DIMENSIONS", den.DIMENSIONS);
                values.put("_DRCR", den.DRCR);
                values.put("_TOTALDISCOUNT", den.TOTALDISCOUNT);
                values.put("_FINALTOTAL", den.FINALTOTAL);
                values.put("_MANPROFIT", den.MANPROFIT);
                values.put("_MANDISCOUNT", den.MANDISCOUNT);
                values.put("_MANVAT", den.MANVAT);
                values.put("_MANTOTAL", den.MANTOTAL);
                values.put("_ONHAND", den.ONHAND);
                values.put("_AVGWEEKSALE", den.AVGWEEKSALE);
                values.put("_AVGCOSTEXCL", den.AvgCostExcl);
                values.put("_AVGCOSTINCL", den.AvgCostIncl);
                values.put("_Supervisor2", den.Supervisor2);
                values.put("_RebAvgAmnt", den.RebAvgAmnt);
                values.put("_Variant", den.Variant);
                values.put("_SourceBranch", den.SourceBranch);
                values.put("_BasePrice", den.BasePrice);
                values.put("_BasePriceCode", den.BasePriceCode);
                values.put("_PriceChange", den.PriceChange);
                values.put("_SaleGroup", den.SaleGroup);
                values.put("_ManQty", den.ManQty);
                values.put("_ManPrice", den.ManPrice);
                values.put("_DispatchBranch", den.DispatchBranch);
                values.put("_DispatchBox", den.DispatchBox);
                values.put("_LoyaltyPnts", den.LoyaltyPnts);
                values.put("_SplitCode", den.SplitCode);
                values.put("_SplitQty", den.SplitQty);
                values.put("_SplitUnits", den.SplitUnits);
                values.put("_SplitPriceExcl", den.SplitPriceExcl);
                values.put("_SplitPriceIncl", den.SplitPriceIncl);
                values.put("_PickQty", den.PickQty);
                values.put("_PickBox", den.PickBox);

                // SQLiteDatabase.insert returns -1 on failure rather than throwing, so the row id
                // comparison is what turns a constraint failure into false. A row id of 0 is also
                // reported as false.
                if (database.insert("DOCDetails", null, values) > 0) {
                    bResult = true;
                }

            }

        } catch (Exception ex) {
            // The exception is not logged or rethrown. fillInStackTrace only resets its trace, so
            // any failure here is silent and shows up only as a false return.
            ex.fillInStackTrace();
        }
        return bResult;
    }

    /**
     * Inserts every element of listDocDets inside one transaction and always returns true. An
     * empty list still opens the database and commits an empty transaction. A null list throws
     * NullPointerException after beginTransaction, with no endTransaction call.
     */
    public boolean createDOCDetails(List<DOCDetails> listDocDets) {
        if (database == null || database.isOpen() == false) {
            open();
        }

        // Doing the inserts in one transaction means SQLite commits once for the whole list rather
        // than once per row. A crash before setTransactionSuccessful leaves none of the rows
        // written.
        database.beginTransaction();

        for (DOCDetails den : listDocDets) {
            // The try sits inside the loop, so an exception on one element, such as a null entry
            // in the list, skips only that row and the loop moves on to the next.
            try {
                ContentValues values = new ContentValues();

                values.put("_AP", den.AP);
                values.put("_tillno", den.TILLNO);
                values.put("_co", den.CO);
                values.put("_branch", den.BRANCH);
                values.put("_TXTP", den.TXTP);
                values.put("_docno", den.DOCNO);
                values.put("_ACCOUNT", den.ACCOUNT);
                values.put("_TRANDATE", den.TRANDATE);
                values.put("_STOCKCODE", den.STOCKCODE);
                values.put("_LINKCODE", den.LINKCODE);
                values.put("_LINENO", den.LINENO);
                values.put("_DESCRIPTION1", den.DESCRIPTION1);
                values.put("_DESCRIPTION2", den.DESCRIPTION2);
                values.put("_QUANTITY", den.QUANTITY);
                values.put("_PRICE", den.PRICE);
                values.put("_PRICEEXCL", den.PRICEEXCL);
                values.put("_PRICEINCL", den.PRICEINCL);
                values.put("_DISCOUNTTYPE", den.DISCOUNTTYPE);
                values.put("_DISCOUNTVALUE", den.DISCOUNTVALUE);
                values.put("_LINEDISCOUNT", den.LINEDISCOUNT);
                values.put("_LINEVAT", den.LINEVAT);
                values.put("_LINETOTAL", den.LINETOTAL);
                values.put("_LINETOTALEXCL", den.LINETOTALEXCL);
                values.put("_LINETOTALINCL", den.LINETOTALINCL);
                values.put("_LINKQTY", den.LINKQTY);
                values.put("_VATCODE", den.VATCODE);
                values.put("_VATRATE", den.VATRATE);
                values.put("_VATINDICATOR", den.VATINDICATOR);
                values.put("_COSTEXCL", den.COSTEXCL);
                values.put("_COSTINCL", den.COSTINCL);
                values.put("_TOTALCOSTEXCL", den.TOTALCOSTEXCL);
                values.put("_TOTALCOSTINCL", den.TOTALCOSTINCL);
                values.put("_PROFIT", den.PROFIT);
                values.put("_WH", den.WH);
                values.put("_SALESREP", den.SALESREP);
                values.put("_DEPT", den.DEPT);
                values.put("_SUBDEPT", den.SUBDEPT);
                values.put("_UNITS", den.UNITS);
                values.put("_WEIGHT", den.WEIGHT);
                values.put("_STOCKTYPE", den.STOCKTYPE);
                values.put("_TEXT1", den.TEXT1);
                values.put("_TEXT2", den.TEXT2);
                values.put("_PRICECODE", den.PRICECODE);
                values.put("_PROMOTION", den.PROMOTION);
                values.put("_PROMOTIONTYPE", den.PROMOTIONTYPE);
                values.put("_PROMOTIONCODE", den.PROMOTIONCODE);
                values.put("_AUTHORISECODE", den.AUTHORISECODE);
                values.put("_PACKSIZE", den.PACKSIZE);
                values.put("_SERIALTRACK", den.SERIALTRACK);
                values.put("_SERIALCOUNT", den.SERIALCOUNT);
                values.put("_OLDPRICE", den.OLDPRICE);
                values.put("_SQMBOX", den.SQMBOX);
                values.put("_TILESIZE", den.TILESIZE);
                values.put("_TILEGRADE", den.TILEGRADE);
                values.put("_NOOFBOX", den.NOOFBOX);
                values.put("_CASES", den.CASES);
                values.put("_PALETTES", den.PALETTES);
                values.put("_DISPATCHQTY", den.DISPATCHQTY);
                values.put("_DISPATCHRETURNS", den.DISPATCHRETURNS);
                values.put("_DISPATCHBALANCE", den.DISPATCHBALANCE);
                values.put("_STATUS", den.STATUS);
                values.put("_BASETYPE", den.BASETYPE);
                values.put("_BASEREF", den.BASEREF);
                values.put("_BASELINE", den.BASELINE);
                values.put("_REBAMNT", den.REBAMNT);
                values.put("_FREELINEIND", den.FREELINEIND);
                values.put("_CREDITNOTEREASON", den.CREDITNOTEREASON);
                values.put("_BARCODE", den.BARCODE);
                values.put("_EODDATE", den.EODDATE);
                values.put("_SUPERVISOR", den.SUPERVISOR);
                values.put("_SAPDOCNO", den.SAPDOCNO);
                values.put("_QTYINVOICE", den.QTYINVOICE);
                values.put("_QTYRETURNED", den.QTYRETURNED);
                values.put("_QTYBALANCE", den.QTYBALANCE);
                values.put("_BASEDOCAMNT", den.BASEDOCAMNT);
                values.put("_BASEDOCBAL", den.BASEDOCBAL);
                values.put("_BASEPAYAMNT", den.BASEPAYAMNT);
                values.put("_BASEPAYDISC", den.BASEPAYDISC);
                values.put("_DIMENSIONS", den.DIMENSIONS);
                values.put("_DRCR", den.DRCR);
                values.put("_TOTALDISCOUNT", den.TOTALDISCOUNT);
                values.put("_FINALTOTAL", den.FINALTOTAL);
                values.put("_MANPROFIT", den.MANPROFIT);
                values.put("_MANDISCOUNT", den.MANDISCOUNT);
                values.put("_MANVAT", den.MANVAT);
                values.put("_MANTOTAL", den.MANTOTAL);
                values.put("_ONHAND", den.ONHAND);
                values.put("_AVGWEEKSALE", den.AVGWEEKSALE);
                values.put("_AVGCOSTEXCL", den.AvgCostExcl);
                values.put("_AVGCOSTINCL", den.AvgCostIncl);
                values.put("_Supervisor2", den.Supervisor2);
                values.put("_RebAvgAmnt", den.RebAvgAmnt);
                values.put("_Variant", den.Variant);
                values.put("_SourceBranch", den.SourceBranch);
                values.put("_BasePrice", den.BasePrice);
                values.put("_BasePriceCode", den.BasePriceCode);
                values.put("_PriceChange", den.PriceChange);
                values.put("_SaleGroup", den.SaleGroup);
                values.put("_ManQty", den.ManQty);
                values.put("_ManPrice", den.ManPrice);
                values.put("_DispatchBranch", den.DispatchBranch);
                values.put("_DispatchBox", den.DispatchBox);
                values.put("_LoyaltyPnts", den.LoyaltyPnts);
                values.put("_SplitCode", den.SplitCode);
                values.put("_SplitQty", den.SplitQty);
                values.put("_SplitUnits", den.SplitUnits);
                values.put("_SplitPriceExcl", den.SplitPriceExcl);
                values.put("_SplitPriceIncl", den.SplitPriceIncl);
                values.put("_PickQty", den.PickQty);
                values.put("_PickBox", den.PickBox);

                // The row id is not checked here. Unlike createDOCDetail, a row that SQLite
                // rejects with -1 is not counted as a failure and does not stop the batch.
                database.insert("DOCDetails", null, values);

            } catch (Exception ex) {
                // A row that throws is dropped silently, like the single-row path. Only the rows
                // that inserted without error are committed.
                ex.fillInStackTrace();
            }
        }
        // This is reached whenever the loop finishes, so the transaction always commits the rows
        // that went in, even when some rows were skipped. Anything thrown outside the per-row try,
        // such as from open or beginTransaction, escapes the method instead.
        database.setTransactionSuccessful();
        // endTransaction must pair with beginTransaction on the same thread. It is not in a
        // finally block, so an exception from setTransactionSuccessful would leave the transaction
        // open.
        database.endTransaction();
        return true; // Rows that fail to insert are skipped; the batch always reports success
    }

}
