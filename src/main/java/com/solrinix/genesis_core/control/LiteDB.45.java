package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.BlueStock;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.TransType;
import com.solrinix.genesis_core.model.TransType_Lite;

import java.util.ArrayList;
import java.util.List;

/**
 * Local SQLite access for transaction types, vouchers and voucher PINs; every public method opens
 * the database itself and returns a default value instead of throwing.
 */
public class LiteDB {

	// Database fields
	private SQLiteDatabase database;

	// Transactions Type
	private final String[] allTransTypes = {"_recid", "_code", "_logo" };

	// Vouchers
	private final String[] allBlueVOUCHER = {"_recid", "_name", "_value", "_manufacture", "_categorycode", "_categorydesc", "_logo"};
	private final String[] allBlueVOUCHER_Type = {"_manufacture", "_categorycode", "_categorydesc", "_logo"};



	/**
	 * True only when at least one BLUE_TransType row has this code; a null argument or any
	 * exception gives false.
	 */
	private boolean checkTransType(TransType_Lite data) {

		boolean ok = false;

		if (data == null) {
			return false;
		}

		try {

			// Reopens when there is no handle, it is closed, or the current thread already holds
			// the database lock.
			if (this.database == null || !this.database.isOpen()
					|| this.database.isDbLockedByCurrentThread()) {
				this.open();
			}

			Cursor cursor = this.database.query("BLUE_TransType",
					allTransTypes, "_code=? ",
					new String[] { String.valueOf(data.Code) }, null, null, null);

			if (cursor.getCount() > 0) {
				ok = true;
			}

			cursor.close();

		} catch (Exception E) {
			E.fillInStackTrace();
		}
		return ok;
	}

	/**
	 * Inserts one row; SQLiteDatabase.insert returns -1 on failure, so only a positive row id
	 * counts as success.
	 */
	private boolean createTransType(TransType_Lite data) {

		boolean ok = false;

		if (data == null) {
			return false;
		}

		try {

			if (this.database == null || !this.database.isOpen()
					|| this.database.isDbLockedByCurrentThread()) {
				this.open();
			}

			ContentValues values = new ContentValues();

			values.put("_code", data.Code);
			values.put("_logo", data.logo);

			long Id = this.database.insert(
					"BLUE_TransType", null, values);
			if (Id > 0) {
				ok = true;
			}

		} catch (Exception E) {
			E.fillInStackTrace();
		}
		return ok;
	}

	/**
	 * Upsert keyed on _code: an existing code has its row rewritten, an unknown code gets a new
	 * row.
	 */
	public void updateTransType(TransType_Lite data) {

		if (data == null) {
			return;
		}

		try {

			if (this.database == null || !this.database.isOpen()
					|| this.database.isDbLockedByCurrentThread()) {
				this.open();
			}

			// Check and write are separate statements, so two callers with the same code can both
			// reach the insert branch.
			if (checkTransType(data)) {

				ContentValues values = new ContentValues();

				values.put("_code", data.Code);
				values.put("_logo", data.logo);

				this.database.update(
						"BLUE_TransType", values, "_code=? ",
						new String[] { String.valueOf(data.Code) });

			} else {
				createTransType(data);
			}

		} catch (Exception E) {
			E.fillInStackTrace();
		}

	}

	/**
	 * Only _code and _logo are mapped; _recid is selected but not read into the result.
	 */
	private TransType_Lite cursorToTransType(Cursor cursor) {
		TransType_Lite result = new TransType_Lite();

		result.Code = Utils.getCursorString(cursor, "_code");
		result.logo = Utils.getCursorINT(cursor, "_logo");

		return result;
	}

	/**
	 * Returns the first row for the code, or null when nothing matches or the query fails.
	 */
	public TransType_Lite getTransType(String Code) {

		TransType_Lite rows = null;
		try {

			if (this.database == null || !this.database.isOpen()
					|| this.database.isDbLockedByCurrentThread()) {
				this.open();
			}

			// Construct query
			String Filter = "(_code=? )";

			// Run query
			Cursor cursor = this.database.query(
					"BLUE_TransType", this.allTransTypes, Filter,
					new String[] { String.valueOf(Code) },
					null, null, "_code ASC");

			cursor.moveToFirst();

			if (!cursor.isAfterLast()) {
				rows = this.cursorToTransType(cursor);
				cursor.moveToNext();
			}

			cursor.close();

		} catch (Exception E) {
			E.fillInStackTrace();
		}
		return rows;
	}

	/**
	 * With a null filter the query returns every BLUE_TransType row, sorted by code.
	 */
	public List<TransType_Lite> getTransType(String Code, String CategoryCode,String Manufacture) {

		List<TransType_Lite> rows = new ArrayList<TransType_Lite>();
		try {

			if (this.database == null || !this.database.isOpen()
					|| this.database.isDbLockedByCurrentThread()) {
				this.open();
			}

			// Construct query
			String Filter = null;

			// Run query
			Cursor cursor = this.database.query(
					"BLUE_TransType", this.allTransTypes, Filter, null,
					null, null, "_code ASC");

			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				rows.add(this.cursorToTransType(cursor));
				cursor.moveToNext();
			}

			cursor.close();

		} catch (Exception E) {
			E.fillInStackTrace();
		}
		return rows;
	}

	// TABLE BlueVouchers

	public void clearBlueVOUCHER() {
		try {
			// Open the database
			if (this.database == null || !this.database.isOpen()
					|| this.database.isDbLockedByCurrentThread()) {
				this.open();
			}

			// Delete any existing data

			this.database.delete(
					"BLUEVOUCHER", null, null);

		} catch (Exception E) {
			E.fillInStackTrace();
		}
	}

	/**
	 * A voucher is identified by _recid, category code and manufacturer together; all three come
	 * from the argument as text.
	 */
	private boolean checkBlueVoucher(TransType data) {

		boolean ok = false;
		try {
			if (this.database == null || !this.database.isOpen()
					|| this.database.isDbLockedByCurrentThread()) {
				this.open();
			}

			if (data != null) {

				// Construct query
				String Filter = "_recid= ? AND _categorycode=? AND _manufacture=?";

				// Run query
				Cursor cursor = this.database.query(
						"BLUEVOUCHER", this.allBlueVOUCHER, Filter,
						new String[] { String.valueOf(data.Code),
								String.valueOf(data.CategoryCode),
								String.valueOf(data.Manufacture) }, null,
						null, null);

				if (cursor.getCount() > 0) {
					ok = true;
				}

				cursor.close();
			}

		} catch (Exception E) {
			E.fillInStackTrace();
		}
		return ok;
	}

	/**
	 * Upsert on the same three-column key used by checkBlueVoucher; a null argument writes
	 * nothing.
	 */
	public void updateBlueVoucher(TransType data) {

		try {
			if (this.database == null || !this.database.isOpen()
					|| this.database.isDbLockedByCurrentThread()) {
				this.open();
			}

			if (data != null) {

				if (checkBlueVoucher(data)) {

					ContentValues values = new ContentValues();

					values.put("_categorycode", data.CategoryCode);
					values.put("_name", data.Description);
					values.put("_logo", data.logo);
					values.put("_value", data.Value);
					values.put("_manufacture", data.Manufacture);
					values.put("_categorydesc",
							data.CategoryDescription);

					// The update key matches checkBlueVoucher so the row found there is the row
					// rewritten.
					this.database.update("BLUEVOUCHER",
							values, "_recid=? AND _categorycode=?  AND _manufacture=?",
							new String[] { String.valueOf(data.Code),
									String.valueOf(data.CategoryCode),
									String.valueOf(data.Manufacture) });

				} else {

					createBlueVoucher(data);
				}

			}

		} catch (Exception E) {
			E.fillInStackTrace();
		}
	}

	/**
	 * _recid is not in the value set, so the new row's _recid is whatever the table assigns.
	 */
	private boolean createBlueVoucher(TransType data) {

		boolean ok = false;

		try {

			if (this.database == null || !this.database.isOpen()
					|| this.database.isDbLockedByCurrentThread()) {
				this.open();
			}

			if (data != null) {

				// Create new value
				ContentValues values = new ContentValues();

				values.put("_categorycode", data.CategoryCode);
				values.put("_name", data.Description);
				values.put("_logo", data.logo);
				values.put("_value", data.Value);
				values.put("_manufacture", data.Manufacture);
				values.put("_categorydesc",
						data.CategoryDescription);

				long Id = this.database.insert("BLUEVOUCHER",
						null, values);

				if (Id > 0) {
					ok = true;
				}
			}

		} catch (Exception E) {
			E.fillInStackTrace();
		}

		return ok;
	}

	/**
	 * _logo is read as an int here but as a string in cursorToBlueVouchers_Type.
	 */
	private TransType cursorToBlueVoucher(Cursor cursor) {
		TransType result = new TransType();

		result.Code = Utils.getCursorString(cursor, "_recid");
		result.Description = Utils.getCursorString(cursor, "_name");
		result.Manufacture = Utils.getCursorString(cursor, "_manufacture");
		result.logo = Utils.getCursorINT(cursor, "_logo");
		result.CategoryCode = Utils.getCursorString(cursor, "_categorycode");
		result.CategoryDescription = Utils.getCursorString(cursor,"_categorydesc");
		result.Value = Utils.getCursorString(cursor, "_value");

		return result;
	}

	/**
	 * All vouchers of one manufacturer, ordered by name; returns an empty list on no match or on
	 * error.
	 */
	public List<TransType> getBlueVoucher_ByMan(String Manufacture) {
		List<TransType> rows = new ArrayList<TransType>();
		try {

			if (this.database == null || !this.database.isOpen()
					|| this.database.isDbLockedByCurrentThread()) {
				this.open();
			}

			// Construct query
			String Filter = "_manufacture=?";

			// Run query
			Cursor cursor = this.database.query(
					"BLUEVOUCHER", this.allBlueVOUCHER, Filter,
					new String[] { String.valueOf(Manufacture) },
					null, null, "_name ASC");

			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				rows.add(this.cursorToBlueVoucher(cursor));
				cursor.moveToNext();
			}

			cursor.close();

		} catch (Exception E) {
			E.fillInStackTrace();
		}
		return rows;
	}

	/**
	 * Vouchers for one manufacturer and category, ordered by name.
	 */
	public List<TransType> getBlueVouchers(String Manufacture, String CateoryCode) {

		List<TransType> rows = new ArrayList<TransType>();
		try {

			if (this.database == null || !this.database.isOpen()
					|| this.database.isDbLockedByCurrentThread()) {
				this.open();
			}

			// Construct query
			String Filter = "_manufacture=? AND _categorycode=?";

			// Run query
			Cursor cursor = this.database.query(
					"BLUEVOUCHER", this.allBlueVOUCHER, Filter,
					new String[] { String.valueOf(Manufacture),
							String.valueOf(CateoryCode) },
					null, null, "_name ASC");

			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				rows.add(this.cursorToBlueVoucher(cursor));
				cursor.moveToNext();
			}

			cursor.close();

		} catch (Exception E) {
			E.fillInStackTrace();
		}
		return rows;
	}

	/**
	 * Maps one grouped row to a combo entry: title is the manufacturer, subtexts hold category
	 * code, description and logo.
	 */
	private ComboItem cursorToBlueVouchers_Type(Cursor cursor) {
		ComboItem result = new ComboItem();

		result.subtext1 = Utils.getCursorString(cursor, "_categorycode");
		result.subtext2 = Utils.getCursorString(cursor,"_categorydesc");
		result.subtext3 = Utils.getCursorString(cursor, "_logo");
		result.title = Utils.getCursorString(cursor, "_manufacture");

		return result;
	}

	public List<TransType> getBlueVouchers(String SearchText, String Manufacture,
			String CateoryCode) {

		List<TransType> rows = new ArrayList<TransType>();
		try {

			if (this.database == null || !this.database.isOpen()
					|| this.database.isDbLockedByCurrentThread()) {
				this.open();
			}

			// Construct query
			String Filter = "(_manufacture=? AND _categorycode=?) AND (_value LIKE ? OR _name LIKE ?)";
			// Substring match, e.g. "10" becomes "%10%" and matches a value of "100"; a null
			// search text becomes "%null%".
			String Pattern = "%" + SearchText + "%";

			// Run query
			Cursor cursor = this.database.query(
					"BLUEVOUCHER", this.allBlueVOUCHER, Filter,
					new String[] { String.valueOf(Manufacture),
							String.valueOf(CateoryCode), Pattern, Pattern },
					null, null, "_name ASC");

			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				rows.add(this.cursorToBlueVoucher(cursor));
				cursor.moveToNext();
			}

			cursor.close();

		} catch (Exception E) {
			E.fillInStackTrace();
		}
		return rows;
	}

	/**
	 * Lists distinct manufacturer and category combinations whose description or manufacturer
	 * contains the search text.
	 */
	public List<ComboItem> getBlueVouchers_Types(String SearchText) {

		List<ComboItem> rows = new ArrayList<ComboItem>();
		try {

			if (this.database == null || !this.database.isOpen()
					|| this.database.isDbLockedByCurrentThread()) {
				this.open();
			}

			// Construct query
			String Filter = "_categorydesc LIKE ? OR _manufacture LIKE ?";
			String Pattern = "%" + SearchText + "%";

			// Run query
			Cursor cursor = database.query(
					"BLUEVOUCHER", this.allBlueVOUCHER_Type, Filter,
					new String[] { Pattern, Pattern },
					"_manufacture,_categorycode,_categorydesc,_logo", null,
					"_manufacture ASC");

			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				rows.add(this.cursorToBlueVouchers_Type(cursor));
				cursor.moveToNext();
			}

			cursor.close();

		} catch (Exception E) {
			E.fillInStackTrace();
		}

		return rows;
	}

	// TABLE DOCBLUEPINS
	public void clearDOCBluePins() {
		try {

			if (this.database == null || !this.database.isOpen()
					|| this.database.isDbLockedByCurrentThread()) {
				this.open();
			}

			// Delete any existing data

			this.database.delete(
					"DOCBLUEPINS", null, null);

		} catch (Exception E) {
			E.fillInStackTrace();
		}
	}

	/**
	 * Removes the PIN rows of one document and transaction type, across all companies and
	 * branches.
	 */
	public void clearDOCBluePins(String DocNo, String DocTransactionType) {
		try {

			if (this.database == null || !this.database.isOpen()
					|| this.database.isDbLockedByCurrentThread()) {
				this.open();
			}

			// Delete any existing data
			String DocFilter = "_docno=? AND _TXTP=?";

			this.database.delete(
					"DOCBLUEPINS", DocFilter,
					new String[] { String.valueOf(DocNo),
							String.valueOf(DocTransactionType) });

		} catch (Exception E) {
			E.fillInStackTrace();
		}
	}

	/**
	 * Deletes one PIN row; a TransRef of zero or less deletes nothing.
	 */
	public void deleteDOCBluePin(int TransRef, String docNo,
			String TransactionType, String CO, String Branch) {
		try {

			if (this.database == null || !this.database.isOpen()
					|| this.database.isDbLockedByCurrentThread()) {
				this.open();
			}

			// Delete any existing data
			if (TransRef > 0) {

				// TransRef is an int, so it is written into the filter as a quoted number, e.g.
				// TransRef 42 gives _TransRef='42'.
				String DocFilter = "_co=? AND _branch=? AND _docno=? AND _TransRef='" + TransRef
						+ "' AND _TXTP=?";

				this.database.delete(
						"DOCBLUEPINS", DocFilter,
						new String[] { String.valueOf(CO), String.valueOf(Branch),
								String.valueOf(docNo), String.valueOf(TransactionType) });
			}

		} catch (Exception E) {
			E.fillInStackTrace();
		}
	}

	/**
	 * A document PIN is identified by company, branch, TransRef and transaction type; _docno is
	 * not part of this key.
	 */
	private boolean checkDOCBluePin(BlueStock data) {
		boolean ok = false;
		try {

			if (this.database == null || !this.database.isOpen()
					|| this.database.isDbLockedByCurrentThread()) {
				this.open();
			}

			if (data != null) {

				// Construct query
				String Filter = "_co=? AND _branch=? AND _TransRef="
						+ data.TransRef + " AND _TXTP=? ";

				// Run query
				Cursor cursor = this.database.query(
						"DOCBLUEPINS", this.allBluePins,
						Filter, new String[] { String.valueOf(data.CO),
								String.valueOf(data.Branch), String.valueOf(data.TXTP) },
						null, null, null);

				if (cursor.getCount() > 0) {
					ok = true;
				}

				cursor.close();
			}

		} catch (Exception E) {
			E.fillInStackTrace();
		}
		return ok;
	}

	/**
	 * Inserts a document PIN row, retrying only when an exception was thrown; a plain insert
	 * failure returning -1 is not retried.
	 */
	private boolean createDOCBluePin(BlueStock data) {
		boolean ok = false;
		int i = 0;
		int retry;
		// Retry a failed attempt, at most five attempts in all
		do {
			retry = 0;
			try {

				if (this.database == null || !this.database.isOpen()
						|| this.database.isDbLockedByCurrentThread()) {
					this.open();
				}

				if (data != null) {

					// Create new value
					ContentValues values = new ContentValues();

					values.put("_co", data.CO);
					values.put("_branch", data.Branch);
					values.put("_docno", data.DOCNO);
					values.put("_TXTP", data.TXTP);
					values.put("_ExternalMerchant", data.ExternalMerchant);
					values.put("_TransRef", data.TransRef);
					values.put("_StockID", data.StockID);
					values.put("_REFERENCE", data.Reference);
					values.put("_ProductName", data.ProductName);
					values.put("_PIN", data.PIN);
					values.put("_AMOUNT", data.Amount);
					values.put("_SerialNo", data.Serial);
					values.put("_Ref", data.Ref);
					values.put("_Date", data.Date);
					values.put("_BARCODE", data.BarCode);
					values.put("_Reprint", data.Reprint);
					values.put("_TextHeader", data.TextHeader);
					values.put("_TextBody", data.TextBody);
					values.put("_TextHelp", data.TextHelp);
					values.put("_TextFooter", data.TextFooter);
					values.put("_SESSIONID", data.SessionID);
					values.put("_manufacture", data.Manufacture);
					values.put("_categorycode", data.CategoryCode);
					values.put("_categorydesc", data.CategoryDescription);

					long Id = this.database.insert(
							"DOCBLUEPINS", null, values);
					if (Id > 0) {
						ok = true;
					}
				}

			} catch (Exception E) {
				E.fillInStackTrace();
				// Only an exception sets retry, so the loop ends after the first attempt that
				// completes without one.
				retry = 1;
			}
			i++;
		} while (retry != 0 && i < 5);
		return ok;
	}

	/**
	 * Upsert on the key used by checkDOCBluePin; returns true when the update touched at least one
	 * row or the insert succeeded.
	 */
	public boolean updateDOCBluePin(BlueStock data) {
		boolean ok = false;
		int i = 0;
		int retry;
		// Retry a failed attempt, at most five attempts in all
		do {
			retry = 0;
			try {

				if (this.database == null || !this.database.isOpen()
						|| this.database.isDbLockedByCurrentThread()) {
					this.open();
				}

				if (data != null) {

					if (checkDOCBluePin(data)) {

						ContentValues values = new ContentValues();

						values.put("_co", data.CO);
						values.put("_branch", data.Branch);
						values.put("_docno", data.DOCNO);
						values.put("_TXTP", data.TXTP);
						values.put("_ExternalMerchant", data.ExternalMerchant);
						values.put("_TransRef", data.TransRef);
						values.put("_StockID", data.StockID);
						values.put("_REFERENCE", data.Reference);
						values.put("_ProductName", data.ProductName);
						values.put("_PIN", data.PIN);
						values.put("_AMOUNT", data.Amount);
						values.put("_SerialNo", data.Serial);
						values.put("_Ref", data.Ref);
						values.put("_Date", data.Date);
						values.put("_BARCODE", data.BarCode);
						values.put("_Reprint", data.Reprint);
						values.put("_TextHeader", data.TextHeader);
						values.put("_TextBody", data.TextBody);
						values.put("_TextHelp", data.TextHelp);
						values.put("_TextFooter", data.TextFooter);
						values.put("_SESSIONID", data.SessionID);
						values.put("_manufacture", data.Manufacture);
						values.put("_categorycode", data.CategoryCode);
						values.put("_categorydesc", data.CategoryDescription);

						// update returns the number of affected rows, not a row id, so ok means
						// one or more rows were rewritten.
						long Id = this.database.update(
								"DOCBLUEPINS",
								values,
								"_co=? AND _branch=? AND _TransRef=" + data.TransRef
										+ " AND _TXTP=? ",
								new String[] { String.valueOf(data.CO),
										String.valueOf(data.Branch),
										String.valueOf(data.TXTP) });
						if (Id > 0) {
							ok = true;
						}

					} else {
						// createDOCBluePin has its own retry loop, so this branch can make up to
						// five inserts per outer attempt.
						ok = createDOCBluePin(data);
					}
				}

			} catch (Exception E) {
				E.fillInStackTrace();
				retry = 1;
			}
			i++;
		} while (retry != 0 && i < 5);

		return ok;
	}

	/**
	 * Returns an empty BlueStock rather than null when no row matches or the query fails, so
	 * callers cannot tell those cases from a real row by null checks.
	 */
	public BlueStock getDOCBluePin(int TransRef, String docNo,
			String TransactionType, String CO, String Branch) {
		BlueStock rows = new BlueStock();
		try {

			if (this.database == null || !this.database.isOpen()
					|| this.database.isDbLockedByCurrentThread()) {
				this.open();
			}

			// Construct query
			String Filter = "_co=? AND _branch=? AND _docno=? AND _TransRef='" + TransRef
					+ "' AND _TXTP=?";

			// Run query
			Cursor cursor = this.database.query(
					"DOCBLUEPINS", this.allBluePins, Filter,
					new String[] { String.valueOf(CO), String.valueOf(Branch),
							String.valueOf(docNo), String.valueOf(TransactionType) },
					null, null, null);

			cursor.moveToFirst();

			if (!cursor.isAfterLast()) {
				rows = this.cursorToTempBluePin(cursor);
				cursor.moveToNext();
			}

			cursor.close();

		} catch (Exception E) {
			E.fillInStackTrace();
		}
		return rows;
	}

	/**
	 * All PIN rows for one document, company, branch and transaction type, in table order.
	 */
	public List<BlueStock> getDOCBluePins(String docNo, String TransactionType,
			String CO, String Branch) {
		List<BlueStock> rows = new ArrayList<BlueStock>();

		try {

			if (this.database == null || !this.database.isOpen()
					|| this.database.isDbLockedByCurrentThread()) {
				this.open();
			}

			// Construct query
			String Filter = "_co=? AND _branch=? AND _docno=? AND _TXTP=?";

			// Run query
			Cursor cursor = this.database.query(
					"DOCBLUEPINS", this.allBluePins, Filter,
					new String[] { String.valueOf(CO), String.valueOf(Branch),
							String.valueOf(docNo), String.valueOf(TransactionType) },
					null, null, null);

			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				// This new object is replaced by the mapped row on the next line.
				BlueStock row = new BlueStock();
				row = this.cursorToTempBluePin(cursor);
				rows.add(row);
				cursor.moveToNext();
			}

			cursor.close();

		} catch (Exception E) {
			E.fillInStackTrace();
		}
		return rows;
	}

	// TABLE BLUEVOUCHERPINS
	public void clearTempBluePins() {
		try {

			if (this.database == null || !this.database.isOpen()
					|| this.database.isDbLockedByCurrentThread()) {
				this.open();
			}

			// Delete any existing data

			this.database.delete(
					"BLUEVOUCHERPINS", null, null);

		} catch (Exception E) {
			E.fillInStackTrace();
		}
	}

	/**
	 * Removes the temporary PINs of one document and transaction type, across all companies and
	 * branches.
	 */
	public void clearTempBluePins(String docNo, String TransactionType) {
		try {

			if (this.database == null || !this.database.isOpen()
					|| this.database.isDbLockedByCurrentThread()) {
				this.open();
			}

			String DocFilter;
			// Delete any existing data

			DocFilter = "_docno=? AND _TXTP=?";

			this.database.delete(
					"BLUEVOUCHERPINS", DocFilter,
					new String[] { String.valueOf(docNo),
							String.valueOf(TransactionType) });

		} catch (Exception E) {
			E.fillInStackTrace();
		}
	}

	/**
	 * Deletes one temporary PIN; a TransRef of zero or less deletes nothing.
	 */
	public void deleteTempBluePin(int TransRef, String docNo,
			String TransactionType, String CO, String Branch) {
		try {

			if (this.database == null || !this.database.isOpen()
					|| this.database.isDbLockedByCurrentThread()) {
				this.open();
			}

			// Delete any existing data
			if (TransRef > 0) {

				String DocFilter = "_co=? AND _branch=? AND _docno=? AND _TransRef='" + TransRef
						+ "' AND _TXTP=?";

				this.database.delete(
						"BLUEVOUCHERPINS", DocFilter,
						new String[] { String.valueOf(CO), String.valueOf(Branch),
								String.valueOf(docNo), String.valueOf(TransactionType) });

			}

		} catch (Exception E) {
			E.fillInStackTrace();
		}
	}

	/**
	 * Same key as checkDOCBluePin but against BLUEVOUCHERPINS.
	 */
	private boolean checkTempBluePin(BlueStock data) {
		boolean ok = false;
		try {

			if (this.database == null || !this.database.isOpen()
					|| this.database.isDbLockedByCurrentThread()) {
				this.open();
			}

			if (data != null) {

				// Construct query
				String Filter = "_co=? AND _branch=? AND _TransRef="
						+ data.TransRef + " AND _TXTP=? ";

				// Run query
				Cursor cursor = this.database.query(
						"BLUEVOUCHERPINS", this.allBluePins,
						Filter, new String[] { String.valueOf(data.CO),
								String.valueOf(data.Branch), String.valueOf(data.TXTP) },
						null, null, null);

				if (cursor.getCount() > 0) {
					ok = true;
				}

				cursor.close();
			}

		} catch (Exception E) {
			E.fillInStackTrace();
		}
		return ok;
	}

	/**
	 * Same insert and retry rules as createDOCBluePin, against BLUEVOUCHERPINS.
	 */
	private boolean createTempBluePin(BlueStock data) {
		boolean ok = false;
		int i = 0;
		int retry;
		// Retry a failed attempt, at most five attempts in all
		do {
			retry = 0;
			try {

				if (this.database == null || !this.database.isOpen()
						|| this.database.isDbLockedByCurrentThread()) {
					this.open();
				}

				if (data != null) {

					// Create new value
					ContentValues values = new ContentValues();

					values.put("_co", data.CO);
					values.put("_branch", data.Branch);
					values.put("_docno", data.DOCNO);
					values.put("_TXTP", data.TXTP);
					values.put("_ExternalMerchant", data.ExternalMerchant);
					values.put("_TransRef", data.TransRef);
					values.put("_StockID", data.StockID);
					values.put("_REFERENCE", data.Reference);
					values.put("_ProductName", data.ProductName);
					values.put("_PIN", data.PIN);
					values.put("_AMOUNT", data.Amount);
					values.put("_SerialNo", data.Serial);
					values.put("_Ref", data.Ref);
					values.put("_Date", data.Date);
					values.put("_BARCODE", data.BarCode);
					values.put("_Reprint", data.Reprint);
					values.put("_TextHeader", data.TextHeader);
					values.put("_TextBody", data.TextBody);
					values.put("_TextHelp", data.TextHelp);
					values.put("_TextFooter", data.TextFooter);
					values.put("_SESSIONID", data.SessionID);
					values.put("_manufacture", data.Manufacture);
					values.put("_categorycode", data.CategoryCode);
					values.put("_categorydesc", data.CategoryDescription);

					long Id = this.database.insert(
							"BLUEVOUCHERPINS", null, values);
					if (Id > 0) {
						ok = true;
					}
				}

			} catch (Exception E) {
				retry = 1;
				E.fillInStackTrace();
			}
			i++;
		} while (retry != 0 && i < 5);
		return ok;
	}

}
