package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.POSAirtimeMaster;
import com.solrinix.genesis_core.model.POSVoucher;
import com.solrinix.genesis_core.model.STKBalance;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LiteDB {

    private SQLiteDatabase database;

	/* POS Airtime MASTER */
	
	private final String[] allPOSAirTimeMaster = { "_recid",
			"_co", "_branch",
			"_Manufacturer", "_categorycode",
			"_categorydesc", "_VATCODE",
			"_DISCOUNTTYPE", "_DISCOUNTVALUE" }; 

	/* STOCK BALANCES  */
	
	public boolean createSTKBalance(
			List<STKBalance> objList){
		
		// One Date for the whole call, not per row.
		Date mydate = new Date();
		
		// Opens lazily when there is no handle or it was closed; every method below repeats this
		// check, so a caller may use any method first.
		if( database == null || !database.isOpen())
			open();
		
		database.beginTransaction();

		// The try is inside the loop, so a row that throws is skipped and the rest still go in. A
		// null objList throws before the try, with the transaction already begun and never ended.
		for(STKBalance obj : objList){
			
			try{
				ContentValues values = new ContentValues();
				values.put("_co", obj.CO);
				values.put("_branch", obj.Branch);
				values.put("_STOCKCODE", obj.StockCode);
				values.put("_LINKCODE",obj.LinkCode);
				values.put("_AP", obj.AP);
				values.put("_WH", obj.WH);
				values.put("_ONHAND", obj.OnHand);
				values.put("COLUMN_SALESORDER", obj.SalesOrder);
				values.put("COLUMN_PURORDER", obj.PurOrder);
				values.put("COLUMN_LAYBYE", obj.Laybye);
				values.put("COLUMN_CONSIGNMENT", obj.Consignment);
				values.put("COLUMN_UNPACKED", obj.Unpacked);
				values.put("COLUMN_INTRANSIT", obj.Intransit);
				values.put("DAMAGED", obj.Damaged);
				values.put("_DISPATCH", obj.Dispatch);
				// Every row in the batch gets the same _DTO, taken once before the loop, so rows
				// stored together share one timestamp.
				values.put("_DTO", Utils.dateFullFormat.format(mydate));
				// The insert result is not checked, so a row that fails to insert without throwing
				// is dropped silently.
				database.insert("my_stock_balance", null,
						values);
				
			}catch(Exception ex ){
				ex.fillInStackTrace();
			}
		}
		
		// Marked successful whatever happened to single rows; the transaction only groups the
		// inserts so the batch commits once.
		database.setTransactionSuccessful();
		database.endTransaction(); 
		
		// Always true when it returns; it does not report skipped or failed rows.
		return true;
	}
	
	/**
	 * The cursor must already be on a row. Column names must match those written by
	 * createSTKBalance, including the mixed "_" and "COLUMN_" prefixes.
	 */
	private STKBalance cursorToSTKBalance(Cursor cursor) {
		
		STKBalance obj = new STKBalance();
		obj.CO = Utils.getCursorString(cursor,"_co");
		obj.Branch = Utils.getCursorString(cursor,"_branch");
		obj.StockCode = Utils.getCursorString(cursor,"_STOCKCODE");
		obj.LinkCode = Utils.getCursorString(cursor,"_LINKCODE");
		obj.AP = Utils.getCursorINT(cursor,"_AP");
		obj.WH = Utils.getCursorString(cursor,"_WH");
		obj.OnHand = Utils.getCursorFloat(cursor,"_ONHAND");
		obj.SalesOrder = Utils.getCursorFloat(cursor,"COLUMN_SALESORDER");
		obj.PurOrder = Utils.getCursorFloat(cursor,"COLUMN_PURORDER");
		obj.Laybye = Utils.getCursorFloat(cursor,"COLUMN_LAYBYE");
		obj.Consignment = Utils.getCursorFloat(cursor,"COLUMN_CONSIGNMENT");
		obj.Unpacked = Utils.getCursorFloat(cursor,"COLUMN_UNPACKED");
		obj.Intransit = Utils.getCursorFloat(cursor,"COLUMN_INTRANSIT");
		obj.Damaged = Utils.getCursorFloat(cursor,"DAMAGED");
		obj.Dispatch = Utils.getCursorFloat(cursor,"_DISPATCH");

		return obj;
	}
	
	/**
	 * Returns an empty list if nothing matches or if anything throws, so callers cannot tell "no
	 * rows" from an error.
	 */
	public List<STKBalance> getSTKBalances(String CO,String Branch, String StockCode) {
		
		List<STKBalance> objList = new ArrayList<STKBalance>();
		
		try{
			
			if (database == null || !database.isOpen())
				open();
			
			// All three keys are bound as arguments. String.valueOf turns a null key into the text
			// "null", so a null argument matches only rows holding that text, not SQL NULL.
			String whereClause = "_co=? AND " +
			"_branch=? ";
			
			whereClause += " AND _STOCKCODE=? ";

			Cursor cursor = database.query(
					"my_stock_balance", allStockBalance,
					whereClause,
					new String[] { String.valueOf(CO), String.valueOf(Branch), String.valueOf(StockCode) },
					null, null, null);

			// On an empty result moveToFirst leaves the cursor after the last row, so the loop
			// does not run.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				STKBalance obj = cursorToSTKBalance(cursor);
				objList.add(obj);
				cursor.moveToNext();
			}
			// Close is skipped if a row mapping throws, since it sits inside the try and not in a
			// finally.
			cursor.close();
			
		}catch(Exception ex ){
			ex.fillInStackTrace();
		}
		
		return objList;
	}
	
	/**
	 * Same as the three-key lookup, narrowed further by _LINKCODE.
	 */
	public List<STKBalance> getSTKBalances(String CO,String Branch, String StockCode, String LinkCode) {
		
		List<STKBalance> objList = new ArrayList<STKBalance>();
		
		try{
			
			if (database == null || !database.isOpen())
				open();
			
			String whereClause = "_co=? AND " +
			"_branch=? ";
			
			whereClause += " AND _STOCKCODE=? ";
			whereClause += " AND _LINKCODE=? ";

			Cursor cursor = database.query(
					"my_stock_balance", allStockBalance,
					whereClause,
					new String[] { String.valueOf(CO), String.valueOf(Branch), String.valueOf(StockCode),
							String.valueOf(LinkCode) },
					null, null, null);

			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				STKBalance obj = cursorToSTKBalance(cursor);
				objList.add(obj);
				cursor.moveToNext();
			}
			cursor.close();
			
		}catch(Exception ex ){
			ex.fillInStackTrace();
		}
		
		return objList;
	}

	/**
	 * Deletes every row of the voucher table; errors are swallowed.
	 */
	public void clearPOSVoucher() {
		
		try{
			
			if (database == null || !database.isOpen())
				open();
			
			database.delete(
					"TABLE_POSVOUCHER",
					null, 
					null);
			
		}catch(Exception ex ){
			ex.fillInStackTrace();
		}
	}


    /**
     * Unlike the other methods this has no try, so a database error reaches the caller. It removes
     * every voucher row for one document, matched by company, voucher branch, document type and
     * number.
     */
    public void deletePOSVoucher( String co, String vbranch,
                                 String DocTXTP, String DocNo) {

        if (database == null || !database.isOpen())
            open();

        database.delete(
                "TABLE_POSVOUCHER",
                "_co=? AND " +
                        "_VOUCHERBRANCH=? AND " +
                        "COLUMN_DOCTXTP=? AND " +
                        "_docno=? ",
                new String[] { String.valueOf(co), String.valueOf(vbranch), String.valueOf(DocTXTP),
                        String.valueOf(DocNo) });
    }
	
	/**
	 * Returns true only when the insert gives a positive row id; a null obj or any exception gives
	 * false.
	 */
	public boolean createPOSVoucher(
			POSVoucher obj){
		
		ContentValues values;
		boolean result = false;
		
		try{
			
			Date mydate = new Date();
			
			if( database == null || !database.isOpen())
				open();
			
			if(obj != null){
				
				values = new ContentValues();
				values.put("_co", obj.CO);
				values.put("_VOUCHERBRANCH", obj.VOUCHERBRANCH);
				values.put("_VOUCHERNO", obj.VOUCHERNO);
				values.put("_VOUCHERTYPE",obj.VOUCHERTYPE);
				values.put("_VOUCHEREXPDATE", obj.VOUCHEREXPDATE);
				values.put("_AMOUNT", obj.AMOUNT);
				values.put("_STATUS", obj.STATUS);
				values.put("_docno", obj.DOCNO);
				values.put("_tillno", obj.TILLNO);
				values.put("_ACCOUNT", obj.ACCOUNT);
				values.put("_name", obj.NAME);
				values.put("_ADDRESS1", obj.ADDRESS1);
				values.put("_ADDRESS2", obj.ADDRESS2);
				values.put("_ADDRESS3", obj.ADDRESS3);
				values.put("_ADDRESS4", obj.ADDRESS4);
				values.put("_PHONE", obj.PHONE);
				values.put("_IDNO", obj.IDNO);
				values.put("COLUMN_DESCRIPTION", obj.DESCRIPTION);
				values.put("COLUMN_DATECREATED", obj.DATECREATED);
				values.put("COLUMN_VAT", obj.VAT);

				// VOUCHERTYPE is written twice, here and under _VOUCHERTYPE. On reading,
				// cursorToPOSVoucher sets VOUCHERTYPE from _VOUCHERTYPE and then overwrites it
				// from this column, so this column's value is the one that counts.
				values.put("COLUMN_VOUCHERTXTP", obj.VOUCHERTYPE);
				values.put("COLUMN_DOCTXTP", obj.DOCTXTP);

				values.put("COLUMN_PAIDDATE", obj.PAIDDATE);
				values.put("COLUMN_PAIDTILLNO", obj.PAIDTILLNO);
				values.put("COLUMN_PAIDTXTP", obj.PAIDTXTP);
				values.put("COLUMN_PAIDDOCNO", obj.PAIDDOCNO);
				values.put("COLUMN_CASHED", obj.CASHED);

				values.put("COLUMN_BASEBRANCH", obj.BASEBRANCH);
				values.put("COLUMN_BASEVOUCHERNO", obj.BASEVOUCHERNO);
				values.put("COLUMN_BASEVOUCHERAMNT", obj.BASEVOUCHERAMNT);

				values.put("COLUMN_TARGETBRANCH", obj.TARGETBRANCH);
				values.put("COLUMN_TARGETVOUCHERNO", obj.TARGETVOUCHERNO);
				values.put("COLUMN_TARGETVOUCHERAMNT", obj.TARGETVOUCHERAMNT);

				values.put("COLUMN_VOUCHERKEY", obj.VOUCHERKEY);

				values.put("COLUMN_PENSIONNO", obj.PENSIONNO);
				values.put("COLUMN_EXTERNALNO", obj.EXTERNALNO);
				values.put("COLUMN_HANDLINGFEE", obj.HANDLINGFEE);

				values.put("COLUMN_RetnCounterNo", obj.RetnCounterNo);
				values.put("COLUMN_OrigInvoiceNo", obj.OrigInvoiceNo);
				values.put("COLUMN_PickupDate", obj.PickupDate);
				values.put("COLUMN_PickupTime", obj.PickupTime);
				values.put("COLUMN_CASHUPNO", obj.CashUpNo);

				values.put("COLUMN_PickupTill", obj.PickupTill);
				values.put("COLUMN_EmptiesVerified", obj.EmptiesVerified);
				values.put("COLUMN_ReferenceNo", obj.ReferenceNo);
				values.put("_ORDERNO", obj.OrderNo);
				values.put("COLUMN_BufferPeriod", obj.BufferPeriod);
				values.put("_DTODATE", obj.DTODATE);
				values.put("_DTOTIME", obj.DTOTIME);
				values.put("_DTOUSER", obj.DTOUSER);
				values.put("_DTOMACID", obj.DTOMACID);
				// _DTO is the local insert time, not a field of the voucher.
				values.put("_DTO", Utils.dateFullFormat.format(mydate));
				
				long insertId = database.insert("TABLE_POSVOUCHER", null,
						values);
				
				if(insertId > 0 )
					result = true;
			}
			
		}catch(Exception ex ){
			ex.fillInStackTrace();
		}

		return result;
	}
	
	/**
	 * Batch form with the same field mapping as the single insert. Keep both mappings in step when
	 * a column is added. Rows that throw are skipped, and the result is always true.
	 */
	public boolean createPOSVoucher(
			List<POSVoucher> objList){
		
		Date mydate = new Date();
		
		if( database == null || !database.isOpen())
			open();
		
		// As in createSTKBalance, a null list throws after beginTransaction and leaves the
		// transaction open.
		database.beginTransaction();

		for(POSVoucher obj : objList ){
			
			try{
				ContentValues values = new ContentValues();
				values.put("_co", obj.CO);
				values.put("_VOUCHERBRANCH", obj.VOUCHERBRANCH);
				values.put("_VOUCHERNO", obj.VOUCHERNO);
				values.put("_VOUCHERTYPE",obj.VOUCHERTYPE);
				values.put("_VOUCHEREXPDATE", obj.VOUCHEREXPDATE);
				values.put("_AMOUNT", obj.AMOUNT);
				values.put("_STATUS", obj.STATUS);
				values.put("_docno", obj.DOCNO);
				values.put("_tillno", obj.TILLNO);
				values.put("_ACCOUNT", obj.ACCOUNT);
				values.put("_name", obj.NAME);
				values.put("_ADDRESS1", obj.ADDRESS1);
				values.put("_ADDRESS2", obj.ADDRESS2);
				values.put("_ADDRESS3", obj.ADDRESS3);
				values.put("_ADDRESS4", obj.ADDRESS4);
				values.put("_PHONE", obj.PHONE);
				values.put("_IDNO", obj.IDNO);
				values.put("COLUMN_DESCRIPTION", obj.DESCRIPTION);
				values.put("COLUMN_DATECREATED", obj.DATECREATED);
				values.put("COLUMN_VAT", obj.VAT);

				values.put("COLUMN_VOUCHERTXTP", obj.VOUCHERTYPE);
				values.put("COLUMN_DOCTXTP", obj.DOCTXTP);

				values.put("COLUMN_PAIDDATE", obj.PAIDDATE);
				values.put("COLUMN_PAIDTILLNO", obj.PAIDTILLNO);
				values.put("COLUMN_PAIDTXTP", obj.PAIDTXTP);
				values.put("COLUMN_PAIDDOCNO", obj.PAIDDOCNO);
				values.put("COLUMN_CASHED", obj.CASHED);

				values.put("COLUMN_BASEBRANCH", obj.BASEBRANCH);
				values.put("COLUMN_BASEVOUCHERNO", obj.BASEVOUCHERNO);
				values.put("COLUMN_BASEVOUCHERAMNT", obj.BASEVOUCHERAMNT);

				values.put("COLUMN_TARGETBRANCH", obj.TARGETBRANCH);
				values.put("COLUMN_TARGETVOUCHERNO", obj.TARGETVOUCHERNO);
				values.put("COLUMN_TARGETVOUCHERAMNT", obj.TARGETVOUCHERAMNT);

				values.put("COLUMN_VOUCHERKEY", obj.VOUCHERKEY);

				values.put("COLUMN_PENSIONNO", obj.PENSIONNO);
				values.put("COLUMN_EXTERNALNO", obj.EXTERNALNO);
				values.put("COLUMN_HANDLINGFEE", obj.HANDLINGFEE);

				values.put("COLUMN_RetnCounterNo", obj.RetnCounterNo);
				values.put("COLUMN_OrigInvoiceNo", obj.OrigInvoiceNo);
				values.put("COLUMN_PickupDate", obj.PickupDate);
				values.put("COLUMN_PickupTime", obj.PickupTime);
				values.put("COLUMN_CASHUPNO", obj.CashUpNo);

				values.put("COLUMN_PickupTill", obj.PickupTill);
				values.put("COLUMN_EmptiesVerified", obj.EmptiesVerified );
				values.put("COLUMN_ReferenceNo", obj.ReferenceNo);
				values.put("_ORDERNO", obj.OrderNo);
				values.put("COLUMN_BufferPeriod", obj.BufferPeriod);
				values.put("_DTODATE", obj.DTODATE);
				values.put("_DTOTIME", obj.DTOTIME);
				values.put("_DTOUSER", obj.DTOUSER);
				values.put("_DTOMACID", obj.DTOMACID);
				values.put("_DTO", Utils.dateFullFormat.format(mydate));
				
				database.insert("TABLE_POSVOUCHER", null,
						values);
				
			}catch(Exception ex ){
				ex.fillInStackTrace();
			}
		}
		
		database.setTransactionSuccessful();
		database.endTransaction(); 
		
		return true;
	}
	
	/**
	 * Reads the columns written by createPOSVoucher. CashUpNo, OrderNo and BufferPeriod are read
	 * as integers and the amount fields as floats.
	 */
	private POSVoucher cursorToPOSVoucher(Cursor cursor) {
		
		POSVoucher obj = new POSVoucher();

		obj.CO = Utils.getCursorString(cursor, "_co");
		obj.VOUCHERBRANCH = Utils.getCursorString(cursor,"_VOUCHERBRANCH");
		obj.VOUCHERNO = Utils.getCursorString(cursor,"_VOUCHERNO");
		obj.VOUCHERTYPE = Utils.getCursorString(cursor,"_VOUCHERTYPE");
		obj.VOUCHEREXPDATE = Utils.getCursorString(cursor,"_VOUCHEREXPDATE");
		obj.AMOUNT = Utils.getCursorFloat(cursor,"_AMOUNT");
		obj.STATUS = Utils.getCursorString(cursor,"_STATUS");
		obj.DOCNO = Utils.getCursorString(cursor,"_docno");

		obj.TILLNO = Utils.getCursorString(cursor,"_tillno");
		obj.ACCOUNT = Utils.getCursorString(cursor, "_ACCOUNT");
		obj.NAME = Utils.getCursorString(cursor, "_name");
		obj.ADDRESS1 = Utils.getCursorString(cursor, "_ADDRESS1");
		obj.ADDRESS2 = Utils.getCursorString(cursor, "_ADDRESS2");
		obj.ADDRESS3 = Utils.getCursorString(cursor, "_ADDRESS3");
		obj.ADDRESS4 = Utils.getCursorString(cursor, "_ADDRESS4");
		obj.PHONE = Utils.getCursorString(cursor, "_PHONE");
		obj.IDNO = Utils.getCursorString(cursor, "_IDNO");
		obj.DESCRIPTION = Utils.getCursorString(cursor, "COLUMN_DESCRIPTION");
		obj.DATECREATED  = Utils.getCursorString(cursor, "COLUMN_DATECREATED");

		obj.VAT = Utils.getCursorFloat(cursor, "COLUMN_VAT");
		// Overwrites the VOUCHERTYPE value read from _VOUCHERTYPE a few lines above.
		obj.VOUCHERTYPE = Utils.getCursorString(cursor, "COLUMN_VOUCHERTXTP");
		obj.DOCTXTP = Utils.getCursorString(cursor, "COLUMN_DOCTXTP");
		obj.PAIDDATE = Utils.getCursorString(cursor, "COLUMN_PAIDDATE");
		obj.PAIDTILLNO = Utils.getCursorString(cursor, "COLUMN_PAIDTILLNO");
		obj.PAIDTXTP = Utils.getCursorString(cursor, "COLUMN_PAIDTXTP");

		obj.PAIDDOCNO = Utils.getCursorString(cursor,
				"COLUMN_PAIDDOCNO");
		obj.CASHED = Utils.getCursorString(cursor,
				"COLUMN_CASHED");

		obj.BASEBRANCH = Utils.getCursorString(cursor, "COLUMN_BASEBRANCH");
		obj.BASEVOUCHERNO = Utils.getCursorString(cursor, "COLUMN_BASEVOUCHERNO");
		obj.BASEVOUCHERAMNT = Utils.getCursorFloat(cursor, "COLUMN_BASEVOUCHERAMNT");

		obj.TARGETBRANCH = Utils.getCursorString(cursor, "COLUMN_TARGETBRANCH");
		obj.TARGETVOUCHERNO = Utils.getCursorString(cursor, "COLUMN_TARGETVOUCHERNO");
		obj.TARGETVOUCHERAMNT = Utils.getCursorFloat(cursor, "COLUMN_TARGETVOUCHERAMNT");
		obj.VOUCHERKEY = Utils.getCursorString(cursor, "COLUMN_VOUCHERKEY");

		obj.PENSIONNO = Utils.getCursorString(cursor, "COLUMN_PENSIONNO");
		obj.EXTERNALNO = Utils.getCursorString(cursor, "COLUMN_EXTERNALNO");
		obj.HANDLINGFEE = Utils.getCursorFloat(cursor, "COLUMN_HANDLINGFEE");

		obj.RetnCounterNo = Utils.getCursorString(cursor, "COLUMN_RetnCounterNo");
		obj.OrigInvoiceNo = Utils.getCursorString(cursor, "COLUMN_OrigInvoiceNo");
		obj.PickupDate = Utils.getCursorString(cursor, "COLUMN_PickupDate");
		obj.PickupTime = Utils.getCursorString(cursor, "COLUMN_PickupTime");
		obj.CashUpNo = Utils.getCursorINT(cursor, "COLUMN_CASHUPNO");

		obj.PickupTill = Utils.getCursorString(cursor, "COLUMN_PickupTill");
		obj.EmptiesVerified = Utils.getCursorString(cursor, "COLUMN_EmptiesVerified");
		obj.ReferenceNo = Utils.getCursorString(cursor, "COLUMN_ReferenceNo");
		obj.OrderNo = Utils.getCursorINT(cursor, "_ORDERNO");
		obj.BufferPeriod = Utils.getCursorINT(cursor, "COLUMN_BufferPeriod");
		obj.DTODATE = Utils.getCursorString(cursor, "_DTODATE");
		obj.DTOTIME = Utils.getCursorString(cursor, "_DTOTIME");
		obj.DTOUSER = Utils.getCursorString(cursor, "_DTOUSER");
		obj.DTOMACID = Utils.getCursorString(cursor,"_DTOMACID");

		return obj;
	}

	/**
	 * Looks up vouchers by the same four keys that deletePOSVoucher uses for deletion. It returns
	 * an empty list when nothing matches or on error.
	 */
	public List<POSVoucher> getPOSVouchers(String CO, String VOUCHERBRANCH,
										   String DocTXTP, String DocNo) {
		
		List<POSVoucher> objList = new ArrayList<POSVoucher>();
		
		try{
			
			if (database == null || !database.isOpen())
				open();
			
			String whereClause = "_co=? AND " +
			"_VOUCHERBRANCH=? ";
			
			whereClause += " AND COLUMN_DOCTXTP=? AND "
            + "_docno=? ";

			Cursor cursor = database.query(
					"TABLE_POSVOUCHER", allPOSVouchers,
					whereClause,
					new String[] { String.valueOf(CO), String.valueOf(VOUCHERBRANCH), String.valueOf(DocTXTP),
							String.valueOf(DocNo) },
					null, null, null);

			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				POSVoucher obj = cursorToPOSVoucher(cursor);
				objList.add(obj);
				cursor.moveToNext();
			}
			cursor.close();
			
		}catch(Exception ex ){
			ex.fillInStackTrace();
		}
		
		return objList;
	}

	public void clearPOSAirtimeMaster ( ){

		try{
			// Also calls open() when this thread holds the database lock, unlike the other
			// methods, which check only for a closed or missing handle.
			if (database == null
					|| !database.isOpen() || database.isDbLockedByCurrentThread() )
				open();

			// Deletes every row of the airtime master table.
			database.delete(
					"POSAirTimeMaster",
					null, null);

		}catch(Exception ex ){
			ex.fillInStackTrace();
		}
	}


	/**
	 * An existence check: true only when at least one row matches company, branch, manufacturer
	 * and category code. A null obj or an error gives false.
	 */
	private boolean checkPOSAirtimeMaster (
			POSAirtimeMaster obj){
		
		boolean result = false;
		String whereClause = "";
		
		try{
			if(obj!=null){
			
				if (database == null
						|| !database.isOpen() || database.isDbLockedByCurrentThread() )
							open();
				
				whereClause += "_co=? AND " +
					"_branch=? ";

				whereClause += " AND _Manufacturer=? ";
				whereClause += " AND _categorycode=? ";
				
				Cursor cursor = database.query(
					"POSAirTimeMaster", allPOSAirTimeMaster,
					whereClause,
					new String[] { String.valueOf(obj.CO), String.valueOf(obj.Branch),
							String.valueOf(obj.Manufacturer), String.valueOf(obj.CatCode) },
					null, null, null);
				
				// Only the count is used; the selected columns are not read.
				if(cursor.getCount() > 0)
					result =  true;
				
				cursor.close();
			} 
		}catch(Exception ex ){
			ex.fillInStackTrace();
		}
		
		return result;
	}

	
	
}
