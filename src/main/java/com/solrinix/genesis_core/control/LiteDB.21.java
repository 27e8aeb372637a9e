package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.DOCDetails;
import java.util.List;

public class LiteDB {

	private SQLiteDatabase database;

	/**
	 * Inserts every line of the list into ORDDetails inside one transaction, so the rows are
	 * committed together only if the whole loop finishes. An empty list still begins and commits a
	 * transaction that writes nothing. A null list throws inside the try and is absorbed by the
	 * catch, so callers get no sign of failure.
	 */
	public void createORDDetail(List<DOCDetails> list) {
		try {
			// Reopens lazily, so callers never have to open the database first; this relies on
			// open() leaving the database field set and open.
			if (database==null || !database.isOpen())
				open();

			// Batching the inserts in one transaction avoids a separate commit for each row, which
			// matters for documents with many lines.
			database.beginTransaction();
			
			// Each row is written independently. Nothing here checks whether the key already
			// exists, so calling this twice with the same list stores the lines twice unless the
			// table schema rejects duplicates.
			for (DOCDetails docDet:list) {
				
				// A fresh ContentValues per row keeps values from one line from carrying over into
				// the next.
				ContentValues contentValues = new ContentValues();
				// The column set below must stay identical to the one in updateORDDetail_Content.
				// A field added or renamed in one place only would be saved by one path and
				// silently dropped or left stale by the other.
				contentValues.put("_AP", docDet.AP);
				contentValues.put("_tillno", docDet.TILLNO);
				contentValues.put("_co", docDet.CO);
				contentValues.put("_branch", docDet.BRANCH);
				contentValues.put("_TXTP", docDet.TXTP);
				contentValues.put("_docno", docDet.DOCNO);
				contentValues.put("_ACCOUNT", docDet.ACCOUNT);
				contentValues.put("_TRANDATE", docDet.TRANDATE);
				contentValues.put("_STOCKCODE", docDet.STOCKCODE);
				contentValues.put("_LINKCODE", docDet.LINKCODE);
				contentValues.put("_LINENO", docDet.LINENO);
				contentValues.put("_DESCRIPTION1", docDet.DESCRIPTION1);
				contentValues.put("_DESCRIPTION2", docDet.DESCRIPTION2);
				contentValues.put("_QUANTITY", docDet.QUANTITY);
				contentValues.put("_PRICE", docDet.PRICE);
				contentValues.put("_PRICEEXCL", docDet.PRICEEXCL);
				contentValues.put("_PRICEINCL", docDet.PRICEINCL);
				contentValues.put("_DISCOUNTTYPE", docDet.DISCOUNTTYPE);
				contentValues.put("_DISCOUNTVALUE", docDet.DISCOUNTVALUE);
				contentValues.put("_LINEDISCOUNT", docDet.LINEDISCOUNT);
				contentValues.put("_LINEVAT", docDet.LINEVAT);
				contentValues.put("_LINETOTAL", docDet.LINETOTAL);
				contentValues.put("_LINETOTALEXCL", docDet.LINETOTALEXCL);
				contentValues.put("_LINETOTALINCL", docDet.LINETOTALINCL);
				contentValues.put("_LINKQTY", docDet.LINKQTY);
				contentValues.put("_VATCODE", docDet.VATCODE);
				contentValues.put("_VATRATE", docDet.VATRATE);
				contentValues.put("_VATINDICATOR", docDet.VATINDICATOR);
				contentValues.put("_COSTEXCL", docDet.COSTEXCL);
				contentValues.put("_COSTINCL", docDet.COSTINCL);
				contentValues.put("_TOTALCOSTEXCL", docDet.TOTALCOSTEXCL);
				contentValues.put("_TOTALCOSTINCL", docDet.TOTALCOSTINCL);
				contentValues.put("_PROFIT", docDet.PROFIT);
				contentValues.put("_WH", docDet.WH);
				contentValues.put("_SALESREP", docDet.SALESREP);
				contentValues.put("_DEPT", docDet.DEPT);
				contentValues.put("_SUBDEPT", docDet.SUBDEPT);
				contentValues.put("_UNITS", docDet.UNITS);
				contentValues.put("_WEIGHT", docDet.WEIGHT);
				contentValues.put("_STOCKTYPE", docDet.STOCKTYPE);
				contentValues.put("_TEXT1", docDet.TEXT1);
				contentValues.put("_TEXT2", docDet.TEXT2);
				contentValues.put("_PRICECODE", docDet.PRICECODE);
				contentValues.put("_PROMOTION", docDet.PROMOTION);
				contentValues.put("_PROMOTIONTYPE", docDet.PROMOTIONTYPE);
				contentValues.put("_PROMOTIONCODE", docDet.PROMOTIONCODE);
				contentValues.put("_AUTHORISECODE", docDet.AUTHORISECODE);
				contentValues.put("_PACKSIZE", docDet.PACKSIZE);
				contentValues.put("_SERIALTRACK", docDet.SERIALTRACK);
				contentValues.put("_SERIALCOUNT", docDet.SERIALCOUNT);
				contentValues.put("_OLDPRICE", docDet.OLDPRICE);
				contentValues.put("_SQMBOX", docDet.SQMBOX);
				contentValues.put("_TILESIZE", docDet.TILESIZE);
				contentValues.put("_TILEGRADE", docDet.TILEGRADE);
				contentValues.put("_NOOFBOX", docDet.NOOFBOX);
				contentValues.put("_CASES", docDet.CASES);
				contentValues.put("_PALETTES", docDet.PALETTES);
				contentValues.put("_DISPATCHQTY", docDet.DISPATCHQTY);
				contentValues.put("_DISPATCHRETURNS", docDet.DISPATCHRETURNS);
				contentValues.put("_DISPATCHBALANCE", docDet.DISPATCHBALANCE);
				contentValues.put("_STATUS", docDet.STATUS);
				contentValues.put("_BASETYPE", docDet.BASETYPE);
				contentValues.put("_BASEREF", docDet.BASEREF);
				contentValues.put("_BASELINE", docDet.BASELINE);
				contentValues.put("_REBAMNT", docDet.REBAMNT);
				contentValues.put("_FREELINEIND", docDet.FREELINEIND);
				contentValues.put("_CREDITNOTEREASON", docDet.CREDITNOTEREASON);
				contentValues.put("_BARCODE", docDet.BARCODE);
				contentValues.put("_EODDATE", docDet.EODDATE);
				contentValues.put("_SUPERVISOR", docDet.SUPERVISOR);
				contentValues.put("_SAPDOCNO",docDet.SAPDOCNO);
				contentValues.put("_QTYINVOICE", docDet.QTYINVOICE);
				contentValues.put("_QTYRETURNED", docDet.QTYRETURNED);
				contentValues.put("_QTYBALANCE", docDet.QTYBALANCE);
				contentValues.put("_BASEDOCAMNT", docDet.BASEDOCAMNT);
				contentValues.put("_BASEDOCBAL", docDet.BASEDOCBAL);
				contentValues.put("_BASEPAYAMNT", docDet.BASEPAYAMNT);
				contentValues.put("_BASEPAYDISC", docDet.BASEPAYDISC);
				contentValues.put("_DIMENSIONS", docDet.DIMENSIONS);
				contentValues.put("_DRCR", docDet.DRCR);
				contentValues.put("_TOTALDISCOUNT", docDet.TOTALDISCOUNT);
				contentValues.put("_FINALTOTAL", docDet.FINALTOTAL);
				contentValues.put("_MANPROFIT", docDet.MANPROFIT);
				contentValues.put("_MANDISCOUNT", docDet.MANDISCOUNT);
				contentValues.put("_MANVAT", docDet.MANVAT);
				contentValues.put("_MANTOTAL", docDet.MANTOTAL);
				contentValues.put("_ONHAND", docDet.ONHAND);
				contentValues.put("_AVGWEEKSALE", docDet.AVGWEEKSALE);
				contentValues.put("_AVGCOSTEXCL", docDet.AvgCostExcl);
				contentValues.put("_AVGCOSTINCL", docDet.AvgCostIncl);
				contentValues.put("_Supervisor2", docDet.Supervisor2);
                contentValues.put("_RebAvgAmnt", docDet.RebAvgAmnt);
				contentValues.put("_Variant", docDet.Variant);
				contentValues.put("_SourceBranch", docDet.SourceBranch);
				contentValues.put("_BasePrice", docDet.BasePrice);
				contentValues.put("_BasePriceCode", docDet.BasePriceCode);
				contentValues.put("_PriceChange", docDet.PriceChange);
				contentValues.put("_SaleGroup", docDet.SaleGroup);
				contentValues.put("_ManQty", docDet.ManQty);
				contentValues.put("_ManPrice", docDet.ManPrice);
				contentValues.put("_DispatchBranch", docDet.DispatchBranch);
				contentValues.put("_DispatchBox", docDet.DispatchBox);
				contentValues.put("_LoyaltyPnts", docDet.LoyaltyPnts);
				contentValues.put("_SplitCode", docDet.SplitCode);
				contentValues.put("_SplitQty", docDet.SplitQty);
				contentValues.put("_SplitUnits", docDet.SplitUnits);
				contentValues.put("_SplitPriceExcl", docDet.SplitPriceExcl);
				contentValues.put("_SplitPriceIncl", docDet.SplitPriceIncl);
				contentValues.put("_PickQty", docDet.PickQty);
				contentValues.put("_PickBox", docDet.PickBox);
				
				// insert() reports a failed row by returning -1 rather than throwing. That result
				// is ignored, so a rejected row does not stop the loop or roll back the batch.
				database.insert("ORDDetails", null, contentValues);

			}
			// Marking the transaction successful must come after the last insert and before
			// endTransaction. Without this call, endTransaction rolls back every row written in
			// this batch.
			database.setTransactionSuccessful();
			database.endTransaction();

		} catch (Exception ssqlitex) {
			// Any exception, including one thrown between beginTransaction and endTransaction, is
			// caught here. The method then simply returns, and the caller is not told that
			// anything went wrong.
			ssqlitex.fillInStackTrace();
		}
	}

	/**
	 * Upserts a single document line. If a row with the same key already exists it is overwritten,
	 * otherwise the line is inserted. Returns false for a null argument, when no row matched the
	 * update, or when an exception is caught.
	 */
	public boolean updateORDDetail_Content(DOCDetails docDet) {
		boolean result = false;
		
		try {
			// Uses the same lazy open as createORDDetail, so either method can be the first call
			// made on this instance.
			if (database==null || !database.isOpen())
				open();

			// A null line is not an error here; the method just returns false without touching the
			// database.
			if (docDet != null) {
				
				// This existence check decides between update and insert. It runs as a separate
				// query before the write and is not inside a transaction with it.
				if (checkORDDetail_Content(docDet)) {

					// Every column is rewritten, key columns included, so the stored row ends up
					// matching docDet field for field.
					ContentValues contentValues = new ContentValues();
					contentValues.put("_AP", docDet.AP);
					contentValues.put("_tillno", docDet.TILLNO);
					contentValues.put("_co", docDet.CO);
					contentValues.put("_branch", docDet.BRANCH);
					contentValues.put("_TXTP", docDet.TXTP);
					contentValues.put("_docno", docDet.DOCNO);
					contentValues.put("_ACCOUNT", docDet.ACCOUNT);
					contentValues.put("_TRANDATE", docDet.TRANDATE);
					contentValues.put("_STOCKCODE", docDet.STOCKCODE);
					contentValues.put("_LINKCODE", docDet.LINKCODE);
					contentValues.put("_LINENO", docDet.LINENO);
					contentValues.put("_DESCRIPTION1", docDet.DESCRIPTION1);
					contentValues.put("_DESCRIPTION2", docDet.DESCRIPTION2);
					contentValues.put("_QUANTITY", docDet.QUANTITY);
					contentValues.put("_PRICE", docDet.PRICE);
					contentValues.put("_PRICEEXCL", docDet.PRICEEXCL);
					contentValues.put("_PRICEINCL", docDet.PRICEINCL);
					contentValues.put("_DISCOUNTTYPE", docDet.DISCOUNTTYPE);
					contentValues.put("_DISCOUNTVALUE", docDet.DISCOUNTVALUE);
					contentValues.put("_LINEDISCOUNT", docDet.LINEDISCOUNT);
					contentValues.put("_LINEVAT", docDet.LINEVAT);
					contentValues.put("_LINETOTAL", docDet.LINETOTAL);
					contentValues.put("_LINETOTALEXCL", docDet.LINETOTALEXCL);
					contentValues.put("_LINETOTALINCL", docDet.LINETOTALINCL);
					contentValues.put("_LINKQTY", docDet.LINKQTY);
					contentValues.put("_VATCODE", docDet.VATCODE);
					contentValues.put("_VATRATE", docDet.VATRATE);
					contentValues.put("_VATINDICATOR", docDet.VATINDICATOR);
					contentValues.put("_COSTEXCL", docDet.COSTEXCL);
					contentValues.put("_COSTINCL", docDet.COSTINCL);
					contentValues.put("_TOTALCOSTEXCL", docDet.TOTALCOSTEXCL);
					contentValues.put("_TOTALCOSTINCL", docDet.TOTALCOSTINCL);
					contentValues.put("_PROFIT", docDet.PROFIT);
					contentValues.put("_WH", docDet.WH);
					contentValues.put("_SALESREP", docDet.SALESREP);
					contentValues.put("_DEPT", docDet.DEPT);
					contentValues.put("_SUBDEPT", docDet.SUBDEPT);
					contentValues.put("_UNITS", docDet.UNITS);
					contentValues.put("_WEIGHT", docDet.WEIGHT);
					contentValues.put("_STOCKTYPE", docDet.STOCKTYPE);
					contentValues.put("_TEXT1", docDet.TEXT1);
					contentValues.put("_TEXT2", docDet.TEXT2);
					contentValues.put("_PRICECODE", docDet.PRICECODE);
					contentValues.put("_PROMOTION", docDet.PROMOTION);
					contentValues.put("_PROMOTIONTYPE", docDet.PROMOTIONTYPE);
					contentValues.put("_PROMOTIONCODE", docDet.PROMOTIONCODE);
					contentValues.put("_AUTHORISECODE", docDet.AUTHORISECODE);
					contentValues.put("_PACKSIZE", docDet.PACKSIZE);
					contentValues.put("_SERIALTRACK", docDet.SERIALTRACK);
					contentValues.put("_SERIALCOUNT", docDet.SERIALCOUNT);
					contentValues.put("_OLDPRICE", docDet.OLDPRICE);
					contentValues.put("_SQMBOX", docDet.SQMBOX);
					contentValues.put("_TILESIZE", docDet.TILESIZE);
					contentValues.put("_TILEGRADE", docDet.TILEGRADE);
					contentValues.put("_NOOFBOX", docDet.NOOFBOX);
					contentValues.put("_CASES", docDet.CASES);
					contentValues.put("_PALETTES", docDet.PALETTES);
					contentValues.put("_DISPATCHQTY", docDet.DISPATCHQTY);
					contentValues.put("_DISPATCHRETURNS", docDet.DISPATCHRETURNS);
					contentValues.put("_DISPATCHBALANCE", docDet.DISPATCHBALANCE);
					contentValues.put("_STATUS", docDet.STATUS);
					contentValues.put("_BASETYPE", docDet.BASETYPE);
					contentValues.put("_BASEREF", docDet.BASEREF);
					contentValues.put("_BASELINE", docDet.BASELINE);
					contentValues.put("_REBAMNT", docDet.REBAMNT);
					contentValues.put("_FREELINEIND", docDet.FREELINEIND);
					contentValues.put("_CREDITNOTEREASON", docDet.CREDITNOTEREASON);
					contentValues.put("_BARCODE", docDet.BARCODE);
					contentValues.put("_EODDATE", docDet.EODDATE);
					contentValues.put("_SUPERVISOR", docDet.SUPERVISOR);
					contentValues.put("_SAPDOCNO",docDet.SAPDOCNO);
					contentValues.put("_QTYINVOICE", docDet.QTYINVOICE);
					contentValues.put("_QTYRETURNED", docDet.QTYRETURNED);
					contentValues.put("_QTYBALANCE", docDet.QTYBALANCE);
					contentValues.put("_BASEDOCAMNT", docDet.BASEDOCAMNT);
					contentValues.put("_BASEDOCBAL", docDet.BASEDOCBAL);
					contentValues.put("_BASEPAYAMNT", docDet.BASEPAYAMNT);
					contentValues.put("_BASEPAYDISC", docDet.BASEPAYDISC);
					contentValues.put("_DIMENSIONS", docDet.DIMENSIONS);
					contentValues.put("_DRCR", docDet.DRCR);
					contentValues.put("_TOTALDISCOUNT", docDet.TOTALDISCOUNT);
					contentValues.put("_FINALTOTAL", docDet.FINALTOTAL);
					contentValues.put("_MANPROFIT", docDet.MANPROFIT);
					contentValues.put("_MANDISCOUNT", docDet.MANDISCOUNT);
					contentValues.put("_MANVAT", docDet.MANVAT);
					contentValues.put("_MANTOTAL", docDet.MANTOTAL);
					contentValues.put("_ONHAND", docDet.ONHAND);
					contentValues.put("_AVGWEEKSALE", docDet.AVGWEEKSALE);
					contentValues.put("_AVGCOSTEXCL", docDet.AvgCostExcl);
					contentValues.put("_AVGCOSTINCL", docDet.AvgCostIncl);
					contentValues.put("_Supervisor2", docDet.Supervisor2);
                    contentValues.put("_RebAvgAmnt", docDet.RebAvgAmnt);
					contentValues.put("_Variant", docDet.Variant);
					contentValues.put("_SourceBranch", docDet.SourceBranch);
					contentValues.put("_BasePrice", docDet.BasePrice);
					contentValues.put("_BasePriceCode", docDet.BasePriceCode);
					contentValues.put("_PriceChange", docDet.PriceChange);
					contentValues.put("_SaleGroup", docDet.SaleGroup);
					contentValues.put("_ManQty", docDet.ManQty);
					contentValues.put("_ManPrice", docDet.ManPrice);
					contentValues.put("_DispatchBranch", docDet.DispatchBranch);
					contentValues.put("_DispatchBox", docDet.DispatchBox);
					contentValues.put("_LoyaltyPnts", docDet.LoyaltyPnts);
					contentValues.put("_SplitCode", docDet.SplitCode);
					contentValues.put("_SplitQty", docDet.SplitQty);
					contentValues.put("_SplitUnits", docDet.SplitUnits);
					contentValues.put("_SplitPriceExcl", docDet.SplitPriceExcl);
					contentValues.put("_SplitPriceIncl", docDet.SplitPriceIncl);
					contentValues.put("_PickQty", docDet.PickQty);
					contentValues.put("_PickBox", docDet.PickBox);
					
					// key values are bound as strings, matching the quoted literals used before
					result = database.update("ORDDetails",
							contentValues,
							"_co=? AND " +
							"_branch=? AND " +
							"_TXTP=? AND " +
							"_docno=? AND " +
							"_STOCKCODE=? AND " +
							"_LINKCODE=? AND " +
							"_LINENO=? ",
							new String[] {
								String.valueOf(docDet.CO),
								String.valueOf(docDet.BRANCH),
								String.valueOf(docDet.TXTP),
								String.valueOf(docDet.DOCNO),
								String.valueOf(docDet.STOCKCODE),
								String.valueOf(docDet.LINKCODE),
								String.valueOf(docDet.LINENO) }) > 0;

				} else {
					// When no row matches the key, the line is handed to the single-item create
					// path, and its result becomes this method's return value.
					return createORDDetail(docDet);
				}
			}
			
		} catch (Exception ssqlitex) {
			// Exceptions are absorbed here too. The method then falls through and returns whatever
			// result held at that point, which is false unless the update had already succeeded.
			ssqlitex.fillInStackTrace();
		}
		// This is true only when update() changed at least one row. If several rows share the
		// seven key values, all of them are overwritten.
		return result;
	}

}
