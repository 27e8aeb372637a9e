package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.DOCDetails;

import java.util.ArrayList;
import java.util.List;

public class LiteDB {
	
	private SQLiteDatabase database;
	
	// Order Details------------------------------------------------------------------------------------------------------------------------------------------------------
	
	public boolean updateORDDetail(DOCDetails docDetails)
    {
		boolean success = false;
		
        try
        {
        	// The connection is reopened lazily on every call, so callers never need to open the
        	// database before using these methods.
        	if (database == null || !database.isOpen()) {
    			open();
    		}
        	
            // A null detail returns false after the database may already have been opened; nothing
            // is written.
            if (docDetails == null)
                return false;

            // When checkORDDetail returns false the line is inserted through createORDDetail
            // instead of updated, so this call decides between update and insert and both paths
            // report through the same boolean.
            if(checkORDDetail(docDetails)) {
                ContentValues values = new ContentValues();
                values.put("_AP", docDetails.AP);
                values.put("_tillno", docDetails.TILLNO);
                values.put("_co", docDetails.CO);
                values.put("_branch", docDetails.BRANCH);
                values.put("_TXTP", docDetails.TXTP);
                values.put("_docno", docDetails.DOCNO);
                values.put("_ACCOUNT", docDetails.ACCOUNT);
                values.put("_TRANDATE", docDetails.TRANDATE);
                values.put("_STOCKCODE", docDetails.STOCKCODE);
                values.put("_LINKCODE", docDetails.LINKCODE);
                values.put("_LINENO", docDetails.LINENO);
                values.put("_DESCRIPTION1", docDetails.DESCRIPTION1);
                values.put("_DESCRIPTION2", docDetails.DESCRIPTION2);
                values.put("_QUANTITY", docDetails.QUANTITY);
                values.put("_PRICE", docDetails.PRICE);
                values.put("_PRICEEXCL", docDetails.PRICEEXCL);
                values.put("_PRICEINCL", docDetails.PRICEINCL);
                values.put("_DISCOUNTTYPE", docDetails.DISCOUNTTYPE);
                values.put("_DISCOUNTVALUE", docDetails.DISCOUNTVALUE);
                values.put("_LINEDISCOUNT", docDetails.LINEDISCOUNT);
                values.put("_LINEVAT", docDetails.LINEVAT);
                values.put("_LINETOTAL", docDetails.LINETOTAL);
                values.put("_LINETOTALEXCL", docDetails.LINETOTALEXCL);
                values.put("_LINETOTALINCL", docDetails.LINETOTALINCL);
                values.put("_LINKQTY", docDetails.LINKQTY);
                values.put("_VATCODE", docDetails.VATCODE);
                values.put("_VATRATE", docDetails.VATRATE);
                values.put("_VATINDICATOR", docDetails.VATINDICATOR);
                values.put("_COSTEXCL", docDetails.COSTEXCL);
                values.put("_COSTINCL", docDetails.COSTINCL);
                values.put("_TOTALCOSTEXCL", docDetails.TOTALCOSTEXCL);
                values.put("_TOTALCOSTINCL", docDetails.TOTALCOSTINCL);
                values.put("_PROFIT", docDetails.PROFIT);
                values.put("_WH", docDetails.WH);
                values.put("_SALESREP", docDetails.SALESREP);
                values.put("_DEPT", docDetails.DEPT);
                values.put("_SUBDEPT", docDetails.SUBDEPT);
                values.put("_UNITS", docDetails.UNITS);
                values.put("_WEIGHT", docDetails.WEIGHT);
                values.put("_STOCKTYPE", docDetails.STOCKTYPE);
                values.put("_TEXT1", docDetails.TEXT1);
                values.put("_TEXT2", docDetails.TEXT2);
                values.put("_PRICECODE", docDetails.PRICECODE);
                values.put("_PROMOTION", docDetails.PROMOTION);
                values.put("_PROMOTIONTYPE", docDetails.PROMOTIONTYPE);
                values.put("_PROMOTIONCODE", docDetails.PROMOTIONCODE);
                values.put("_AUTHORISECODE", docDetails.AUTHORISECODE);
                values.put("_PACKSIZE", docDetails.PACKSIZE);
                values.put("_SERIALTRACK", docDetails.SERIALTRACK);
                values.put("_SERIALCOUNT", docDetails.SERIALCOUNT);
                values.put("_OLDPRICE", docDetails.OLDPRICE);
                values.put("_SQMBOX", docDetails.SQMBOX);
                values.put("_TILESIZE", docDetails.TILESIZE);
                values.put("_TILEGRADE", docDetails.TILEGRADE);
                values.put("_NOOFBOX", docDetails.NOOFBOX);
                values.put("_CASES", docDetails.CASES);
                values.put("_PALETTES", docDetails.PALETTES);
                values.put("_DISPATCHQTY", docDetails.DISPATCHQTY);
                values.put("_DISPATCHRETURNS", docDetails.DISPATCHRETURNS);
                values.put("_DISPATCHBALANCE", docDetails.DISPATCHBALANCE);
                values.put("_STATUS", docDetails.STATUS);
                values.put("_BASETYPE", docDetails.BASETYPE);
                values.put("_BASEREF", docDetails.BASEREF);
                values.put("_BASELINE", docDetails.BASELINE);
                values.put("_REBAMNT", docDetails.REBAMNT);
                values.put("_FREELINEIND", docDetails.FREELINEIND);
                values.put("_CREDITNOTEREASON", docDetails.CREDITNOTEREASON);
                values.put("_BARCODE", docDetails.BARCODE);
                values.put("_EODDATE", docDetails.EODDATE);
                values.put("_SUPERVISOR", docDetails.SUPERVISOR);
                values.put("_SAPDOCNO", docDetails.SAPDOCNO);
                values.put("_QTYINVOICE", docDetails.QTYINVOICE);
                values.put("_QTYRETURNED", docDetails.QTYRETURNED);
                values.put("_QTYBALANCE", docDetails.QTYBALANCE);
                values.put("_BASEDOCAMNT", docDetails.BASEDOCAMNT);
                values.put("_BASEDOCBAL", docDetails.BASEDOCBAL);
                values.put("_BASEPAYAMNT", docDetails.BASEPAYAMNT);
                values.put("_BASEPAYDISC", docDetails.BASEPAYDISC);
                values.put("_DIMENSIONS", docDetails.DIMENSIONS);
                values.put("_DRCR", docDetails.DRCR);
                values.put("_TOTALDISCOUNT", docDetails.TOTALDISCOUNT);
                values.put("_FINALTOTAL", docDetails.FINALTOTAL);
                values.put("_MANPROFIT", docDetails.MANPROFIT);
                values.put("_MANDISCOUNT", docDetails.MANDISCOUNT);
                values.put("_MANVAT", docDetails.MANVAT);
                values.put("_MANTOTAL", docDetails.MANTOTAL);
                values.put("_ONHAND", docDetails.ONHAND);  
                values.put("_AVGWEEKSALE", docDetails.AVGWEEKSALE);  
                values.put("_AVGCOSTEXCL", docDetails.AvgCostExcl);                  
                values.put("_AVGCOSTINCL", docDetails.AvgCostIncl);                  
                values.put("_Supervisor2", docDetails.Supervisor2);            	
                values.put("_RebAvgAmnt", docDetails.RebAvgAmnt);            	
                values.put("_Variant", docDetails.Variant);            	
                values.put("_SourceBranch", docDetails.SourceBranch);            	
                values.put("_BasePrice", docDetails.BasePrice);
                values.put("_BasePriceCode", docDetails.BasePriceCode); 
                values.put("_PriceChange", docDetails.PriceChange); 
                values.put("_SaleGroup", docDetails.SaleGroup); 
                values.put("_ManQty", docDetails.ManQty);
                values.put("_ManPrice", docDetails.ManPrice); 
                values.put("_DispatchBranch", docDetails.DispatchBranch);  
                values.put("_DispatchBox", docDetails.DispatchBox);
                values.put("_LoyaltyPnts", docDetails.LoyaltyPnts); 
                values.put("_SplitCode", docDetails.SplitCode); 
                values.put("_SplitQty", docDetails.SplitQty);
                values.put("_SplitUnits", docDetails.SplitUnits); 
                values.put("_SplitPriceExcl", docDetails.SplitPriceExcl);  
                values.put("_SplitPriceIncl", docDetails.SplitPriceIncl);
                values.put("_PickQty", docDetails.PickQty); 
                values.put("_PickBox", docDetails.PickBox);
                                
                // The row is matched on _recid alone, so recID must already hold the stored row's
                // id; the other fields are copied over it. recID is an int concatenated into the
                // clause, so no argument array is needed. An update that touches zero rows leaves
                // success false.
                if (database.update("ORDDetails", values, "_recid=" + docDetails.recID + " ", null) > 0)
                	success = true;
            }
            else {
            	success = createORDDetail(docDetails);
            }

        }
        catch (Exception ex)
        {
        	ex.fillInStackTrace();
        }
        
        return success;
    }
	
	/**
	 * Builds one DOCDetails from the cursor's current row without moving the cursor. Column names
	 * must match those in allDOCDetails; getColumnIndex returns -1 for a column the query did not
	 * select, which makes the getter throw.
	 */
	private DOCDetails cursorToORDDetail(Cursor cursor) {
		DOCDetails docDetails = new DOCDetails();
		
		// On the first failing column the catch stops reading, so the returned object keeps every
		// field read before that column and defaults for the rest rather than being null.
		try {
			docDetails.recID = cursor.getInt(cursor.getColumnIndex("_recid"));
			docDetails.TILLNO = cursor.getString(cursor.getColumnIndex("_tillno"));
			docDetails.TXTP = cursor.getString(cursor.getColumnIndex("_TXTP"));
			docDetails.DOCNO = cursor.getString(cursor.getColumnIndex("_docno"));
			docDetails.ACCOUNT = cursor.getString(cursor.getColumnIndex("_ACCOUNT"));
			docDetails.STOCKCODE = cursor.getString(cursor.getColumnIndex("_STOCKCODE"));
			docDetails.CO = cursor.getString(cursor.getColumnIndex("_co"));
			docDetails.BRANCH = cursor.getString(cursor.getColumnIndex("_branch"));
			docDetails.TRANDATE = cursor.getString(cursor.getColumnIndex("_TRANDATE"));
			docDetails.LINKCODE = cursor.getString(cursor.getColumnIndex("_LINKCODE"));
			// Integer columns are read with getInt and decimal ones with getFloat, so values
			// stored as doubles lose precision, for example 0.1 becomes roughly 0.100000001 as a
			// float.
			docDetails.LINENO = cursor.getInt(cursor.getColumnIndex("_LINENO"));
			docDetails.DESCRIPTION1 = cursor.getString(cursor.getColumnIndex("_DESCRIPTION1"));
			docDetails.DESCRIPTION2 = cursor.getString(cursor.getColumnIndex("_DESCRIPTION2"));
			// _MANDISCOUNT is written by updateORDDetail but is not read back here, so that field
			// always keeps its default on objects built by this method.
			docDetails.QUANTITY = cursor.getFloat(cursor.getColumnIndex("_QUANTITY"));
			docDetails.PRICE = cursor.getFloat(cursor.getColumnIndex("_PRICE"));
			docDetails.PRICEEXCL = cursor.getFloat(cursor.getColumnIndex("_PRICEEXCL"));
			docDetails.PRICEINCL = cursor.getFloat(cursor.getColumnIndex("_PRICEINCL"));
			docDetails.DISCOUNTTYPE = cursor.getString(cursor.getColumnIndex("_DISCOUNTTYPE"));
			docDetails.DISCOUNTVALUE = cursor.getFloat(cursor.getColumnIndex("_DISCOUNTVALUE"));
			docDetails.LINEDISCOUNT = cursor.getFloat(cursor.getColumnIndex("_LINEDISCOUNT"));
			docDetails.LINEVAT = cursor.getFloat(cursor.getColumnIndex("_LINEVAT"));
			docDetails.LINETOTAL = cursor.getFloat(cursor.getColumnIndex("_LINETOTAL"));
			docDetails.LINETOTALEXCL = cursor.getFloat(cursor.getColumnIndex("_LINETOTALEXCL"));
			docDetails.LINETOTALINCL = cursor.getFloat(cursor.getColumnIndex("_LINETOTALINCL"));
			docDetails.LINKQTY = cursor.getFloat(cursor.getColumnIndex("_LINKQTY"));
			docDetails.VATCODE = cursor.getString(cursor.getColumnIndex("_VATCODE"));
			docDetails.VATRATE = cursor.getFloat(cursor.getColumnIndex("_VATRATE"));
			docDetails.VATINDICATOR = cursor.getString(cursor.getColumnIndex("_VATINDICATOR"));
			docDetails.COSTEXCL = cursor.getFloat(cursor.getColumnIndex("_COSTEXCL"));
			docDetails.COSTINCL = cursor.getFloat(cursor.getColumnIndex("_COSTINCL"));
			docDetails.TOTALCOSTEXCL = cursor.getFloat(cursor.getColumnIndex("_TOTALCOSTEXCL"));
			docDetails.TOTALCOSTINCL = cursor.getFloat(cursor.getColumnIndex("_TOTALCOSTINCL"));
			docDetails.PROFIT = cursor.getFloat(cursor.getColumnIndex("_PROFIT"));
			docDetails.WH = cursor.getString(cursor.getColumnIndex("_WH"));
			docDetails.SALESREP = cursor.getString(cursor.getColumnIndex("_SALESREP"));
			docDetails.DEPT = cursor.getString(cursor.getColumnIndex("_DEPT"));
			docDetails.SUBDEPT = cursor.getString(cursor.getColumnIndex("_SUBDEPT"));
			docDetails.UNITS = cursor.getInt(cursor.getColumnIndex("_UNITS"));
			docDetails.WEIGHT = cursor.getFloat(cursor.getColumnIndex("_WEIGHT"));
			docDetails.STOCKTYPE = cursor.getString(cursor.getColumnIndex("_STOCKTYPE"));
			docDetails.AP = cursor.getInt(cursor.getColumnIndex("_AP"));
			docDetails.TEXT1 = cursor.getString(cursor.getColumnIndex("_TEXT1"));
			docDetails.TEXT2 = cursor.getString(cursor.getColumnIndex("_TEXT2"));
			docDetails.PRICECODE = cursor.getString(cursor.getColumnIndex("_PRICECODE"));
			docDetails.PROMOTION = cursor.getString(cursor.getColumnIndex("_PROMOTION"));
			docDetails.PROMOTIONTYPE = cursor.getString(cursor.getColumnIndex("_PROMOTIONTYPE"));
			docDetails.PROMOTIONCODE = cursor.getString(cursor.getColumnIndex("_PROMOTIONCODE"));
			docDetails.AUTHORISECODE = cursor.getString(cursor.getColumnIndex("_AUTHORISECODE"));
			docDetails.PACKSIZE = cursor.getString(cursor.getColumnIndex("_PACKSIZE"));
			docDetails.SERIALTRACK = cursor.getString(cursor.getColumnIndex("_SERIALTRACK"));
			docDetails.SERIALCOUNT = cursor.getInt(cursor.getColumnIndex("_SERIALCOUNT"));
			docDetails.OLDPRICE = cursor.getFloat(cursor.getColumnIndex("_OLDPRICE"));
			docDetails.SQMBOX = cursor.getFloat(cursor.getColumnIndex("_SQMBOX"));
			docDetails.TILESIZE = cursor.getString(cursor.getColumnIndex("_TILESIZE"));
			docDetails.TILEGRADE = cursor.getString(cursor.getColumnIndex("_TILEGRADE"));
			docDetails.NOOFBOX = cursor.getInt(cursor.getColumnIndex("_NOOFBOX"));
			docDetails.CASES = cursor.getFloat(cursor.getColumnIndex("_CASES"));
			docDetails.PALETTES = cursor.getFloat(cursor.getColumnIndex("_PALETTES"));
			docDetails.DISPATCHQTY = cursor.getFloat(cursor.getColumnIndex("_DISPATCHQTY"));
			docDetails.DISPATCHRETURNS = cursor.getFloat(cursor.getColumnIndex("_DISPATCHRETURNS"));
			docDetails.DISPATCHBALANCE = cursor.getFloat(cursor.getColumnIndex("_DISPATCHBALANCE"));
			docDetails.STATUS = cursor.getString(cursor.getColumnIndex("_STATUS"));
			docDetails.BASETYPE = cursor.getString(cursor.getColumnIndex("_BASETYPE"));
			docDetails.BASEREF = cursor.getString(cursor.getColumnIndex("_BASEREF"));
			docDetails.BASELINE = cursor.getInt(cursor.getColumnIndex("_BASELINE"));
			docDetails.REBAMNT = cursor.getFloat(cursor.getColumnIndex("_REBAMNT"));
			docDetails.FREELINEIND = cursor.getString(cursor.getColumnIndex("_FREELINEIND"));
			docDetails.CREDITNOTEREASON = cursor.getString(cursor.getColumnIndex("_CREDITNOTEREASON"));
			docDetails.BARCODE = cursor.getString(cursor.getColumnIndex("_BARCODE"));
			docDetails.EODDATE = cursor.getString(cursor.getColumnIndex("_EODDATE"));
			docDetails.SUPERVISOR = cursor.getString(cursor.getColumnIndex("_SUPERVISOR"));
			docDetails.SAPDOCNO = cursor.getString(cursor.getColumnIndex("_SAPDOCNO"));
			docDetails.QTYINVOICE = cursor.getFloat(cursor.getColumnIndex("_QTYINVOICE"));
			docDetails.QTYRETURNED = cursor.getFloat(cursor.getColumnIndex("_QTYRETURNED"));
			docDetails.QTYBALANCE = cursor.getFloat(cursor.getColumnIndex("_QTYBALANCE"));
			docDetails.BASEDOCAMNT = cursor.getFloat(cursor.getColumnIndex("_BASEDOCAMNT"));
			docDetails.BASEDOCBAL = cursor.getFloat(cursor.getColumnIndex("_BASEDOCBAL"));
			docDetails.BASEPAYAMNT = cursor.getFloat(cursor.getColumnIndex("_BASEPAYAMNT"));
			docDetails.BASEPAYDISC = cursor.getFloat(cursor.getColumnIndex("_BASEPAYDISC"));
			docDetails.DIMENSIONS = cursor.getFloat(cursor.getColumnIndex("_DIMENSIONS"));
			docDetails.DRCR = cursor.getString(cursor.getColumnIndex("_DRCR"));
			docDetails.TOTALDISCOUNT = cursor.getFloat(cursor.getColumnIndex("_TOTALDISCOUNT"));
			docDetails.FINALTOTAL = cursor.getFloat(cursor.getColumnIndex("_FINALTOTAL"));
			docDetails.MANPROFIT = cursor.getFloat(cursor.getColumnIndex("_MANPROFIT"));
			docDetails.MANVAT = cursor.getFloat(cursor.getColumnIndex("_MANVAT"));
			docDetails.MANTOTAL = cursor.getFloat(cursor.getColumnIndex("_MANTOTAL"));
			docDetails.ONHAND = cursor.getFloat(cursor.getColumnIndex("_ONHAND"));
			docDetails.AVGWEEKSALE = cursor.getFloat(cursor.getColumnIndex("_AVGWEEKSALE"));
			docDetails.AvgCostExcl = cursor.getFloat(cursor.getColumnIndex("_AVGCOSTEXCL"));
			docDetails.AvgCostIncl = cursor.getFloat(cursor.getColumnIndex("_AVGCOSTINCL"));			
			docDetails.Supervisor2 = cursor.getString(cursor.getColumnIndex("_Supervisor2"));
			docDetails.RebAvgAmnt = cursor.getFloat(cursor.getColumnIndex("_RebAvgAmnt"));
			docDetails.Variant = cursor.getString(cursor.getColumnIndex("_Variant"));
			docDetails.SourceBranch = cursor.getString(cursor.getColumnIndex("_SourceBranch"));
			docDetails.BasePrice = cursor.getFloat(cursor.getColumnIndex("_BasePrice"));
			docDetails.BasePriceCode = cursor.getString(cursor.getColumnIndex("_BasePriceCode"));
			docDetails.PriceChange = cursor.getString(cursor.getColumnIndex("_PriceChange"));
			docDetails.SaleGroup = cursor.getString(cursor.getColumnIndex("_SaleGroup"));
			docDetails.ManQty = cursor.getFloat(cursor.getColumnIndex("_ManQty"));
			docDetails.ManPrice = cursor.getFloat(cursor.getColumnIndex("_ManPrice"));
			docDetails.DispatchBranch = cursor.getString(cursor.getColumnIndex("_DispatchBranch"));
			docDetails.DispatchBox = cursor.getInt(cursor.getColumnIndex("_DispatchBox"));
			docDetails.LoyaltyPnts = cursor.getInt(cursor.getColumnIndex("_LoyaltyPnts"));
			docDetails.SplitCode = cursor.getInt(cursor.getColumnIndex("_SplitCode"));
			docDetails.SplitQty = cursor.getInt(cursor.getColumnIndex("_SplitQty"));
			docDetails.SplitUnits = cursor.getInt(cursor.getColumnIndex("_SplitUnits"));
			docDetails.SplitPriceExcl = cursor.getFloat(cursor.getColumnIndex("_SplitPriceExcl"));
			docDetails.SplitPriceIncl = cursor.getFloat(cursor.getColumnIndex("_SplitPriceIncl"));
			docDetails.PickQty = cursor.getFloat(cursor.getColumnIndex("_PickQty"));
			docDetails.PickBox = cursor.getInt(cursor.getColumnIndex("_PickBox"));
		} catch (Exception ex) {
			ex.fillInStackTrace();
		}
		
		return docDetails;
	}
	
	/**
	 * Returns the lines of one document ordered by _LINENO. On an empty result or any error the
	 * list is empty, never null, and rows read before an error stay in it.
	 */
	public List<DOCDetails> getORDDetails(String docNo, String txtp) {
		List<DOCDetails> docDetails = new ArrayList<DOCDetails>();

		try {
			if (database == null || !database.isOpen()) {
				open();
			}
			
			// The values are bound as selection arguments, so quotes inside docNo or txtp do not
			// change the clause. String.valueOf turns a null argument into the text "null", which
			// then matches only rows holding that literal text.
			Cursor cursor = database.query("ORDDetails",
					allDOCDetails, "_docno = ? AND _TXTP = ? ",
					new String[] { String.valueOf(docNo), String.valueOf(txtp) }, null, null, "_LINENO ASC");

			// On an empty cursor moveToFirst leaves it after the last row, so the loop body never
			// runs.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				DOCDetails records = cursorToORDDetail(cursor);
				docDetails.add(records);
				cursor.moveToNext();
			}
			// Make sure to close the cursor
			cursor.close();

		} catch (Exception ex) {
			ex.fillInStackTrace();
		}

		return docDetails;
	}
	
	/**
	 * Same as the two-argument lookup but also filtered by company and branch, so documents
	 * sharing a number across branches are kept apart.
	 */
	public List<DOCDetails> getORDDetails(String docNo, String txtp, String co, String branch) {
		List<DOCDetails> docDetails = new ArrayList<DOCDetails>();

		try {
			if (database == null || !database.isOpen()) {
				open();
			}
			
			Cursor cursor = database.query("ORDDetails",
					allDOCDetails, "_docno = ? AND _TXTP = ? AND _co = ? AND _branch = ?",
					new String[] { String.valueOf(docNo), String.valueOf(txtp), String.valueOf(co), String.valueOf(branch) },
					null, null, "_LINENO ASC");

			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				DOCDetails records = cursorToORDDetail(cursor);
				docDetails.add(records);
				cursor.moveToNext();
			}
			// Make sure to close the cursor
			cursor.close();

		} catch (Exception ex) {
			ex.fillInStackTrace();
		}

		return docDetails;
	}
	
	// The first two parameters are not used in the lookup; the last matching row is returned.
	public DOCDetails getORDDetail(String tillNo, String branch, String docNo,
			String txtp, String stockCode, String linkCode) {

		// Stays null when no row matches or the query fails, so callers must check for null.
		DOCDetails docDetails = null;

		try {
			if (database == null || !database.isOpen()) {
				open();
			}
			
			// Ordered by _LINENO ascending and overwritten on each row, so when several lines
			// share the same stock and link codes the one with the highest line number is
			// returned.
			Cursor cursor = database.query("ORDDetails",
					allDOCDetails, "_docno = ? AND _TXTP = ? AND _STOCKCODE = ? AND _LINKCODE = ?",
					new String[] { String.valueOf(docNo), String.valueOf(txtp),
							String.valueOf(stockCode), String.valueOf(linkCode) },
					null, null, "_LINENO ASC");

			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				// Each row is converted in full even though only the last one is kept.
				docDetails = cursorToORDDetail(cursor);
				cursor.moveToNext();
			}
			// Make sure to close the cursor
			cursor.close();

		} catch (Exception ex) {
			ex.fillInStackTrace();
		}

		// Returns null for both "not found" and "query failed"; the two cases cannot be told apart
		// here.
		return docDetails;
	}
	

}
