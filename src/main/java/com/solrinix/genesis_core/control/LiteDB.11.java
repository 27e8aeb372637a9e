package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;
import com.solrinix.genesis_core.model.SysAccess;
import com.solrinix.genesis_core.model.SysNumbers;
import com.solrinix.genesis_core.model.SysSalesRep;
import com.solrinix.genesis_core.model.SysTxTp;

import java.util.ArrayList;
import java.util.List;

public class LiteDB {

	private SQLiteDatabase database;

	/**
	 * Each projection array must list every column its cursorTo... method reads, because
	 * getColumnIndex returns -1 for a column left out and the read then throws.
	 */
	private final String[] allTXTP = { "_recid", "_modcode", "_TXTP", "_Desc", "_DRCR",
									"_APPLYTAX", "_ALLOWDISCOUNT", "_AllowGL", "_TxTpType"};

	private final String[] allNUMBERS = { "_recid", "_modcode", "_TXTP", "_co",
			"_branch", "_FieldCode", "_number"};

	private final String[] allSysReps = { "_recid","_co","_branch","_code",
			"_name","_SAPREPCODE","_EarnComm","_SALESCATEGORY"};

	private final String[] serverAccess = { "_recid","_accessNO","_co","_branch","_modcode",
			"_accessOption"};

	private SysAccess cursorToSysAccess(Cursor cursor) {
		SysAccess card = new SysAccess();
		card.recID = cursor.getInt(cursor.getColumnIndex("_recid"));
		card.AccessNo = cursor.getInt(cursor.getColumnIndex("_accessNO"));
		card.Option = cursor.getString(cursor.getColumnIndex("_accessOption"));
		card.CO = cursor.getString(cursor.getColumnIndex("_co"));
		card.Branch = cursor.getString(cursor.getColumnIndex("_branch"));
		card.ModCode = cursor.getString(cursor.getColumnIndex("_modcode"));
		return card;
	}

	/**
	 * Rows come back in ascending access-number order. On error the list holds whatever was read
	 * before the failure.
	 */
	public List<SysAccess> getSysAccessesObj( String ModCode, String CO, String Branch ){
		List<SysAccess> list = new ArrayList<SysAccess>();
		try {
			// The database is opened lazily before each access, either on first use or after it
			// has been closed.
			if( (database == null) || (!database.isOpen() ) ) {open();};
			Cursor cursor = database.query("SysAccess", serverAccess,
					"_co=? AND _branch=? AND _modcode=?",
					new String[]{ String.valueOf(CO), String.valueOf(Branch), String.valueOf(ModCode) },
					null,null,"_accessNO ASC "); //DESC or ASC
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				SysAccess card = this.cursorToSysAccess(cursor);
				list.add( card );
				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception ex) {
			// The exception is swallowed, so callers only see an empty or partial result.
			ex.fillInStackTrace();
		}
		return list;
	}

	/**
	 * Maps access number to option text. If two rows share an access number, the one read later
	 * replaces the earlier one in the SparseArray. An empty result or an error gives an empty
	 * array.
	 */
	public SparseArray<String> getSysAccesses( String ModCode, String CO, String Branch ){
		SparseArray<String> list = new SparseArray<String>();
		try {
			if( (database == null) || (!database.isOpen() ) ) {open();};
			Cursor cursor = database.query("SysAccess", serverAccess,
					"_co=? AND _branch=? AND _modcode=?",
					new String[]{ String.valueOf(CO), String.valueOf(Branch), String.valueOf(ModCode) },
					null,null,"_accessNO ASC "); //DESC or ASC
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				SysAccess card = this.cursorToSysAccess(cursor);
				list.put( card.AccessNo, card.Option );
				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception ex) {
			ex.fillInStackTrace();
		}
		return list;
	}

	/**
	 * Deletes every sales-rep row. Passing a null where clause makes delete remove all rows.
	 */
	public void clearSalesReps(){
		try {
			if( (database == null) || (!database.isOpen() ) ) {open();};
			database.delete("SysSalesRep", null, null);
		} catch (Exception ex) {
			ex.fillInStackTrace();
		}
	};


	/**
	 * Existence test on (CO, Branch, RepCode). A null card or a query error gives false.
	 */
	public boolean checkSalesReps( SysSalesRep card ){
		boolean bln = false;
		if( card != null){
			try {
				if( (database == null) || (!database.isOpen() ) ) {open();}
				Cursor cursor = database.query("SysSalesRep", allSysReps,
						"_co=? AND _branch=? AND _code=?",
						new String[]{ String.valueOf(card.CO), String.valueOf(card.Branch), String.valueOf(card.RepCode) },
						null,null,null);
				if( cursor.getCount() > 0 ){
					bln = true;
				}
				cursor.close();
			} catch (Exception ex) {
				ex.fillInStackTrace();
			}
		}
		return bln;
	};


	/**
	 * True only when insert returns a positive row id. SQLite reports a failed insert as -1, and a
	 * null card gives false.
	 */
	public boolean createSalesReps( SysSalesRep card ){
		boolean bln_Saved = false;
		try {
			if( card != null){
				ContentValues values = new ContentValues();
				values.put("_code", card.RepCode);
				values.put("_co", card.CO);
				values.put("_branch", card.Branch);
				values.put("_SAPREPCODE", card.SAPREPCODE);
				values.put("_EarnComm", card.EarnComm);
				values.put("_SALESCATEGORY", card.SalesCategory);
				values.put("_name", card.RepName);

				long insertId = database.insert("SysSalesRep", null,
						values);
				if( insertId > 0){
					bln_Saved = true;
				}
			}
		} catch (Exception ex) {
			ex.fillInStackTrace();
		}
		return bln_Saved;
	};


	/**
	 * All inserts run in one transaction. A row whose insert throws is skipped, and the rest are
	 * still committed when setTransactionSuccessful is reached.
	 */
	public void createSalesReps( List<SysSalesRep> listSysSalesReps ) {
		try {
			if( (database == null) || (!database.isOpen() ) ) {open();};
			database.beginTransaction();
			for (SysSalesRep item : listSysSalesReps) {
				try {
					ContentValues values = new ContentValues();
					values.put("_code", item.RepCode);
					values.put("_co", item.CO);
					values.put("_branch", item.Branch);
					values.put("_SAPREPCODE", item.SAPREPCODE);
					values.put("_EarnComm", item.EarnComm);
					values.put("_SALESCATEGORY", item.SalesCategory);
					values.put("_name", item.RepName);

					database.insert("SysSalesRep", null,
							values);
				} catch (Exception ex) {
					ex.fillInStackTrace();
				}

			};
			database.setTransactionSuccessful();
			database.endTransaction();
		} catch (Exception ex) {
			ex.fillInStackTrace();
		}

	};

	/**
	 * Upsert keyed by (CO, Branch, RepCode): an existing row is overwritten in place, otherwise a
	 * new row is inserted.
	 */
	public void updateSalesReps( SysSalesRep card ){
		try {

			if( (database == null) || (!database.isOpen() ) ) {open();};
			if( card != null){
				if( checkSalesReps(card) ){
					ContentValues values = new ContentValues();
					values.put("_code", card.RepCode);
					values.put("_co", card.CO);
					values.put("_branch", card.Branch);
					values.put("_SAPREPCODE", card.SAPREPCODE);
					values.put("_EarnComm", card.EarnComm);
					values.put("_SALESCATEGORY", card.SalesCategory);
					values.put("_name", card.RepName);
					String condition = "_co=? AND _branch=? AND _code=?";
					database.update("SysSalesRep", values,
							condition,
							new String[]{ String.valueOf(card.CO), String.valueOf(card.Branch), String.valueOf(card.RepCode) } );
				} else {
					createSalesReps( card );
				}
			}
		} catch (Exception ex) {
			ex.fillInStackTrace();
		}
	};



	private SysSalesRep cursorToSalesReps(Cursor cursor) {
		SysSalesRep card = new SysSalesRep();
		card.RecID = cursor.getInt(cursor.getColumnIndex("_recid"));
		card.RepCode = cursor.getString(cursor.getColumnIndex("_code"));
		card.RepName = cursor.getString(cursor.getColumnIndex("_name"));
		card.SAPREPCODE = cursor.getInt(cursor.getColumnIndex("_SAPREPCODE"));
		card.EarnComm = cursor.getString(cursor.getColumnIndex("_EarnComm"));
		card.SalesCategory = cursor.getString(cursor.getColumnIndex("_SALESCATEGORY"));
		card.CO = cursor.getString(cursor.getColumnIndex("_co"));
		card.Branch = cursor.getString(cursor.getColumnIndex("_branch"));
		return card;
	}

	/**
	 * RecID is an int, so concatenating it into the selection can only add digits and an optional
	 * minus sign.
	 */
	public SysSalesRep getSalesReps( int RecID ){
		SysSalesRep card = null;
		try {

			if( (database == null) || (!database.isOpen() ) ) {open();};
			Cursor cursor = database.query("SysSalesRep", allSysReps,
					"_recid="+RecID,null,null,null,null);
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				card = cursorToSalesReps(cursor);
				cursor.moveToNext();
			}
			cursor.close();

		} catch (Exception ex) {
			ex.fillInStackTrace();
		}
		return card;
	}

	/**
	 * Matches on code alone, so when several companies or branches share a code, the first row the
	 * query returns is used.
	 */
	public SysSalesRep getSalesReps( String RepCode ){
		SysSalesRep card = null;
		try {

			if( (database == null) || (!database.isOpen() ) ) {open();};
			Cursor cursor = database.query("SysSalesRep", allSysReps,
					"_code=?",new String[]{ String.valueOf(RepCode) },null,null,null);
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				card = cursorToSalesReps(cursor);
				cursor.moveToNext();
			}
			cursor.close();

		} catch (Exception ex) {
			ex.fillInStackTrace();
		}
		return card;
	}

	/**
	 * Name is wrapped in % for a substring match, so an empty Name matches every row and a null
	 * Name searches for the text "null". StartCard is appended to the ORDER BY clause and is
	 * expected to be ASC or DESC.
	 */
	public List<SysSalesRep> getSalesReps( String Name, String StartCard ){
		List<SysSalesRep> list = new ArrayList<SysSalesRep>();
		try {

			if( (database == null) || (!database.isOpen() ) ) {open();};
			Cursor cursor = database.query("SysSalesRep", allSysReps,
					"_name LIKE ?",new String[]{ "%"+Name+"%" },null,null,"_recid "+StartCard); //DESC or ASC
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				SysSalesRep card = this.cursorToSalesReps(cursor);
				list.add( card );
				cursor.moveToNext();
			}
			cursor.close();

		} catch (Exception ex) {
			ex.fillInStackTrace();
		}
		return list;
	}


	/**
	 * Deletes every transaction-type row.
	 */
	public void clearTXTPs(){
		try {
			if( (database == null) || (!database.isOpen() ) ) {open();};
			database.delete("SysTxTp", null, null);
		} catch (Exception ex) {
			ex.fillInStackTrace();
		}
	};


	/**
	 * Existence test on (ModCode, TxTp). A null card or a query error gives false.
	 */
	public boolean checkTXTP( SysTxTp card ){
		boolean bln = false;
		if( card != null){
			try {
				if( (database == null) || (!database.isOpen() ) ) {open();}
				Cursor cursor = database.query("SysTxTp", allTXTP,
						"_modcode=? AND _TXTP=?",
						new String[]{ String.valueOf(card.ModCode), String.valueOf(card.TxTp) },
						null,null,null);
				if( cursor.getCount() > 0 ){
					bln = true;
				}
				cursor.close();
			} catch (Exception ex) {
				ex.fillInStackTrace();
			}
		}
		return bln;
	};


	public boolean createTXTP( SysTxTp sysTxTp ){
		boolean bln_Saved = false;
		try {

			if( (database == null) || (!database.isOpen() ) ) {open();};
			if( sysTxTp != null){
				ContentValues values = new ContentValues();
				values.put("_modcode", sysTxTp.ModCode);
				values.put("_TXTP", sysTxTp.TxTp);
				values.put("_Desc", sysTxTp.TxTpDesc);
				values.put("_DRCR", sysTxTp.DrCr);
				values.put("_APPLYTAX", sysTxTp.ApplyTax);
				values.put("_ALLOWDISCOUNT", sysTxTp.ALLOWDISCOUNT);
				values.put("_AllowGL", sysTxTp.AllowGL);
				values.put("_TxTpType", sysTxTp.TxTpType);

				long insertId = database.insert("SysTxTp", null,
						values);
				if( insertId > 0){
					bln_Saved = true;
				}
			}
		} catch (Exception ex) {
			ex.fillInStackTrace();
		}
		return bln_Saved;
	};


	/**
	 * Same batch pattern as the sales-rep list insert: a failing row is skipped and the others are
	 * committed together.
	 */
	public void createTXTP( List<SysTxTp> listSysNumbers ) {
		try {

			if( (database == null) || (!database.isOpen() ) ) {open();};

			database.beginTransaction();
			for (SysTxTp item : listSysNumbers) {
				try {
					ContentValues values = new ContentValues();
					values.put("_modcode", item.ModCode);
					values.put("_TXTP", item.TxTp);
					values.put("_Desc", item.TxTpDesc);
					values.put("_DRCR", item.DrCr);
					values.put("_APPLYTAX", item.ApplyTax);
					values.put("_ALLOWDISCOUNT", item.ALLOWDISCOUNT);
					values.put("_AllowGL", item.AllowGL);
					values.put("_TxTpType", item.TxTpType);

					database.insert("SysTxTp", null,
							values);
				} catch (Exception ex) {
					ex.fillInStackTrace();
				}

			};
			database.setTransactionSuccessful();
			database.endTransaction();
		} catch (Exception ex) {
			ex.fillInStackTrace();
		}

	};

	/**
	 * Upsert keyed by (ModCode, TxTp). A null argument does nothing.
	 */
	public void updateTXTP( SysTxTp sysTxTp ){
		try {
			if( sysTxTp != null){
				if( (database == null) || (!database.isOpen() ) ) {open();};
				if( checkTXTP(sysTxTp) ){
					ContentValues values = new ContentValues();
					values.put("_modcode", sysTxTp.ModCode);
					values.put("_TXTP", sysTxTp.TxTp);
					values.put("_Desc", sysTxTp.TxTpDesc);
					values.put("_DRCR", sysTxTp.DrCr);
					values.put("_APPLYTAX", sysTxTp.ApplyTax);
					values.put("_ALLOWDISCOUNT", sysTxTp.ALLOWDISCOUNT);
					values.put("_AllowGL", sysTxTp.AllowGL);
					values.put("_TxTpType", sysTxTp.TxTpType);

					String condition = "_modcode=? AND _TXTP=?";
					database.update("SysTxTp", values,
							condition,
							new String[]{ String.valueOf(sysTxTp.ModCode), String.valueOf(sysTxTp.TxTp) } );
				} else {
					createTXTP( sysTxTp );
				}
			}
		} catch (Exception ex) {
			ex.fillInStackTrace();
		}
	};



	private SysTxTp cursorToTXTP(Cursor cursor) {
		SysTxTp sysTxTp = new SysTxTp();
		sysTxTp.RecID = cursor.getInt(cursor.getColumnIndex("_recid"));
		sysTxTp.ModCode = cursor.getString(cursor.getColumnIndex("_modcode"));
		sysTxTp.TxTp = cursor.getString(cursor.getColumnIndex("_TXTP"));
		sysTxTp.TxTpDesc = cursor.getString(cursor.getColumnIndex("_Desc"));
		sysTxTp.DrCr = cursor.getString(cursor.getColumnIndex("_DRCR"));
		sysTxTp.ApplyTax = cursor.getString(cursor.getColumnIndex("_APPLYTAX"));
		sysTxTp.ALLOWDISCOUNT = cursor.getString(cursor.getColumnIndex("_ALLOWDISCOUNT"));
		sysTxTp.AllowGL = cursor.getString(cursor.getColumnIndex("_AllowGL"));
		sysTxTp.TxTpType = cursor.getString(cursor.getColumnIndex("_TxTpType"));
		return sysTxTp;
	}

	/**
	 * Returns null when no row matches both TxTp and ModCode.
	 */
	public SysTxTp getTXTp( String TxTp, String ModCode ){
		SysTxTp sysTxTp = null;
		try {

			if( (database == null) || (!database.isOpen() ) ) {open();};
			Cursor cursor = database.query("SysTxTp", allTXTP,
					"_TXTP=? AND _modcode=?",
					new String[]{ String.valueOf(TxTp), String.valueOf(ModCode) },null,null,null);
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				sysTxTp = cursorToTXTP(cursor);
				cursor.moveToNext();
			}
			cursor.close();

		} catch (Exception ex) {
			ex.fillInStackTrace();
		}
		return sysTxTp;
	}
	/**
	 * Matches on TxTp alone, so when several modules share a TxTp the first row returned is used.
	 * Returns null when nothing is found.
	 */
	public SysTxTp getTXTp( String TxTp ){
		SysTxTp sysTxTp = null;
		try {

			if( (database == null) || (!database.isOpen() ) ) {open();};
			Cursor cursor = database.query("SysTxTp", allTXTP,
					"_TXTP=?",new String[]{ String.valueOf(TxTp) },null,null,null);
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				sysTxTp = cursorToTXTP(cursor);
				cursor.moveToNext();
			}
			cursor.close();

		} catch (Exception ex) {
			ex.fillInStackTrace();
		}
		return sysTxTp;
	}

	/**
	 * Substring search on the description, with StartCard giving the sort direction of _recid as
	 * in the sales-rep search.
	 */
	public List<SysTxTp> getTXTPs( String Name, String StartCard ){
		List<SysTxTp> list = new ArrayList<SysTxTp>();
		try {
			if( (database == null) || (!database.isOpen() ) ) {open();};
			Cursor cursor = database.query("SysTxTp", allTXTP,
					"_Desc LIKE ?",new String[]{ "%"+Name+"%" },null,null,"_recid "+StartCard); //DESC or ASC
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				SysTxTp item = this.cursorToTXTP(cursor);
				list.add( item );
				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception ex) {
			ex.fillInStackTrace();
		}
		return list;
	}

	/**
	 * True only when a SysNumbers row exists for all four key parts. A null argument or a query
	 * error gives false, which makes updateNumber try an insert.
	 */
	public boolean checkNumber( SysNumbers sysTxTp ){
		boolean bln = false;
		try {
			if( (database == null) || (!database.isOpen() ) ) {open();}
			if( sysTxTp != null){
				Cursor cursor = database.query("SysNumbers", allNUMBERS,
						"_modcode=? AND _TXTP=? AND _co=? AND _branch=?",
						new String[]{ String.valueOf(sysTxTp.ModCode), String.valueOf(sysTxTp.TxTp), String.valueOf(sysTxTp.CO), String.valueOf(sysTxTp.Branch) },
						null,null,null);
				if( cursor.getCount() > 0 ){
					bln = true;
				}
				cursor.close();
			}
		} catch (Exception ex) {
			ex.fillInStackTrace();
		}
		return bln;

	}

	public boolean createNumber( SysNumbers sysTxTp ){
		boolean bln_Saved = false;
		try {
			if( (database == null) || (!database.isOpen() ) ) {open();};
			if( sysTxTp != null){
				ContentValues values = new ContentValues();
				values.put("_modcode", sysTxTp.ModCode);
				values.put("_TXTP", sysTxTp.TxTp);
				values.put("_co", sysTxTp.CO);
				values.put("_branch", sysTxTp.Branch);
				values.put("_FieldCode", sysTxTp.FieldCode);
				values.put("_number", sysTxTp.Number);

				long insertId = database.insert("SysNumbers", null,
						values);
				if( insertId > 0 ){
					bln_Saved = true;
				}
			}
		} catch (Exception ex) {
			ex.fillInStackTrace();
		}
		return bln_Saved;

	}

	/**
	 * Upsert keyed by (ModCode, TxTp, CO, Branch). update returns the number of rows changed, so
	 * true means at least one row was rewritten or a new row was inserted.
	 */
	public boolean updateNumber( SysNumbers sysTxTp ){
		boolean bln_Saved = false;
		try {
			if( (database == null) || (!database.isOpen() ) ) {open();};
			if( sysTxTp != null){
				if( checkNumber(sysTxTp) ){
					ContentValues values = new ContentValues();
					values.put("_modcode", sysTxTp.ModCode);
					values.put("_TXTP", sysTxTp.TxTp);
					values.put("_co", sysTxTp.CO);
					values.put("_branch", sysTxTp.Branch);
					values.put("_FieldCode", sysTxTp.FieldCode);
					values.put("_number", sysTxTp.Number);

					String condition = "_modcode=? AND _TXTP=? AND _co=? AND _branch=?";
					long insertId = database.update("SysNumbers", values,
							condition,
							new String[]{ String.valueOf(sysTxTp.ModCode), String.valueOf(sysTxTp.TxTp), String.valueOf(sysTxTp.CO), String.valueOf(sysTxTp.Branch) } );
					if( insertId > 0 ){
						bln_Saved = true;
					}
				} else {
					bln_Saved = createNumber( sysTxTp );
				}
			}
		} catch (Exception ex) {
			ex.fillInStackTrace();
		}
		return bln_Saved;
	};

	/**
	 * Reads the counter stored under (ModCode, TxTp, CO, Branch), works out the next number,
	 * writes it back with updateNumber and returns the stored record. Returns null when the write
	 * reports no row saved or anything throws.
	 */
	public SysNumbers GenerateLocalDocNo ( String ModCode, String TxTp, String CO, String Branch ){
		SysNumbers result = null;

		SysNumbers sysNumbers = new SysNumbers();
		try {
			if( (database == null) || (!database.isOpen() ) ) {open();};
			// A counter seen for the first time starts from 1000, or from 100 when TxTp is POSPIK
			// (case ignored).
			int NewNo = 1000;
			if (TxTp.equalsIgnoreCase("POSPIK")) {
				NewNo = 100;
			}

			sysNumbers.ModCode = ModCode;
			sysNumbers.TxTp = TxTp;
			sysNumbers.CO = CO;
			sysNumbers.Branch = Branch;
			sysNumbers.Number = NewNo;
			sysNumbers.FieldCode = "";

			SysNumbers currNumber = getNumber( TxTp, ModCode, CO, Branch);
			// getNumber never returns null. When no row exists it returns a new SysNumbers that
			// was not read from the table, so only a positive RecID marks a stored row. When one
			// is found, the next number is the stored number plus one, e.g. a stored 1005 gives
			// 1006.
			if( (currNumber != null) && (currNumber.RecID > 0) ){
				NewNo = currNumber.Number + 1;
				// The stored record is reused, so its RecID and FieldCode are kept and the update
				// matches the same row.
				sysNumbers = currNumber;
			}

			if(!TxTp.equalsIgnoreCase("POSPIK")){
				if( NewNo > -2 ){
					NewNo = -9999999;
				}
			}
			sysNumbers.Number = NewNo;
			// updateNumber inserts when no row matches the key, so the first call for a key
			// creates the counter row.
			boolean bln = updateNumber(sysNumbers);
			if( bln ){
				result = sysNumbers;
			}
		} catch (Exception ex) {
			ex.fillInStackTrace();
		}
		return result;
	}


	private SysNumbers cursorToNumber(Cursor cursor) {
		SysNumbers sysTxTp = new SysNumbers();
		sysTxTp.RecID = cursor.getInt(cursor.getColumnIndex("_recid"));
		sysTxTp.ModCode = cursor.getString(cursor.getColumnIndex("_modcode"));
		sysTxTp.TxTp = cursor.getString(cursor.getColumnIndex("_TXTP"));
		sysTxTp.CO = cursor.getString(cursor.getColumnIndex("_co"));
		sysTxTp.Branch = cursor.getString(cursor.getColumnIndex("_branch"));
		sysTxTp.Number = cursor.getInt(cursor.getColumnIndex("_number"));
		sysTxTp.FieldCode = cursor.getString(cursor.getColumnIndex("_FieldCode"));
		return sysTxTp;
	}

	public SysNumbers getNumber( String TxTp, String ModCode, String CO, String Branch ){

		SysNumbers sysTxTp = null;
		try {

			if( (database == null) || (!database.isOpen() ) ) {open();};
			Cursor cursor = database.query("SysNumbers", allNUMBERS,
					"_modcode=? AND _TXTP=? AND _co=? AND _branch=?",
					new String[]{ String.valueOf(ModCode), String.valueOf(TxTp), String.valueOf(CO), String.valueOf(Branch) },
					null,null,null);
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				sysTxTp = cursorToNumber(cursor);
				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception ex) {
			ex.fillInStackTrace();
		}
		// No match, or a failed query, gives a default record with Number 0 and an empty
		// FieldCode, so callers need no null check.
		if( sysTxTp == null ){
			sysTxTp = new SysNumbers();
			sysTxTp.ModCode = ModCode;
			sysTxTp.TxTp = TxTp;
			sysTxTp.CO = CO;
			sysTxTp.Branch = Branch;
			sysTxTp.Number = 0;
			sysTxTp.FieldCode = "";
		}
		return sysTxTp;
	}

}
