/*
 * Builds and maintains the app's local SQLite database through Android's SQLiteOpenHelper, which
 * opens the file only when a caller first asks for it through the inherited getWritableDatabase or
 * getReadableDatabase. The helper reads the version stored in the file. A fresh file gets
 * onCreate, which fills one reused string with one CREATE TABLE statement per table and hands each
 * string to execSQL in turn. An older file gets onUpgrade, which logs a warning and runs the same
 * onCreate. The two constants are the only shared state, and the helper manages the transaction
 * and version bookkeeping around both callbacks.
 */
package com.solrinix.genesis_core.control;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Keeps no instance fields of its own; all the work happens in the two lifecycle callbacks that
 * SQLiteOpenHelper invokes. The helper wraps onCreate or onUpgrade and the following setVersion in
 * one transaction, so either all of the schema work is committed together or none of it is. Each
 * db_core instance keeps its own open database once one has been requested, and repeated calls on
 * the same instance return that same connection.
 */
public class db_core extends SQLiteOpenHelper {

	
	/**
	 * The name is resolved inside the app's private databases directory, not as a full path.
	 * Changing it makes the helper open a different file, which then starts at version 0 and goes
	 * through onCreate, while the old file stays on disk untouched.
	 */
	private static final String DATABASE_NAME = "genesis_hub.db";
	/**
	 * The helper compares this value with the user_version stored in the file. Stored 0 (a new
	 * file) runs onCreate and then records 4. A stored value of 1, 2 or 3 runs onUpgrade with
	 * oldVersion set to that value and newVersion set to 4. A stored value above 4 goes to
	 * SQLiteOpenHelper's default onDowngrade, which throws because this class does not override
	 * it. The constructor rejects values below 1 with an IllegalArgumentException.
	 */
	private static final int DATABASE_VERSION = 4;
	
	/**
	 * Only records the name, version and context; nothing touches the disk until a database is
	 * requested, so constructing this on the main thread does not create any tables.
	 */
	public db_core(Context context) {
		// Passing null as the cursor factory means queries on this database return the platform's
		// default cursor type.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Method is called during creation of the database
	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		// The callback gets here through the helper's open sequence, already inside its
		// transaction. If any execSQL below throws an SQLException, the remaining tables are never
		// reached and the whole transaction rolls back. The stored version then stays 0, so the
		// next open attempt runs onCreate again from the start. No table declares a FOREIGN KEY or
		// REFERENCES clause, so the order of the blocks below has no effect on SQL validity. Each
		// assignment to sql replaces the previous statement entirely.
		String sql;
		// Settings
		sql="create table if not exists Settings("
				+"_code INTEGER PRIMARY KEY "
				+",_value VARCHAR(50) " 
				+",_DTO VARCHAR(50) " + ");";
		// Settings is keyed by _code declared as INTEGER PRIMARY KEY without AUTOINCREMENT, so
		// _code is the rowid itself. A plain insert with a _code that already exists fails with a
		// constraint error. An insert without _code gets the current largest value plus one, and a
		// freed top value can be handed out again. Example: with rows 1, 2 and 3, deleting 3 and
		// then inserting without a _code yields 3 again.
		sqLiteDatabase.execSQL(sql); 
		
		// SysProperties
		sql="create table if not exists SysProperties("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT, _paramNO INTEGER "
				+",_co VARCHAR(10) " 
				+",_branch VARCHAR(10) " 
				+",_paramType VARCHAR(10) "
				+",_usercode VARCHAR(10) "
				+",_usergroup VARCHAR(10) "				
				+",_modcode VARCHAR(10) "				
				+",_paramName VARCHAR(50) "	
				+",_paramValue VARCHAR(20) "
				+",_DTODATE VARCHAR(10)"
				+",_DTOTIME VARCHAR(10)"
				+ ");";
		// _recid uses INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite tracks the largest id ever
		// issued in its internal sqlite_sequence table and never reuses one. Example: with rows 1
		// to 5, deleting 5 and inserting again yields 6, not 5. The VARCHAR lengths only pick TEXT
		// affinity and are not enforced, so a 30-character value in _paramValue VARCHAR(20) is
		// stored whole.
		sqLiteDatabase.execSQL(sql);

		// SysWH
		sql="create table if not exists SysWH("
				+"_recid INTEGER  primary key AUTOINCREMENT, " 						
				+"_code VARCHAR(10) "
				+",_name VARCHAR(50) "
				+ ");";
		// Nothing in SysWH marks _code as unique. Two rows with the same _code can coexist, and a
		// lookup by _code may return more than one row; only _recid is guaranteed distinct.
		sqLiteDatabase.execSQL(sql);
		
		// SysCardDevices
		sql="create table if not exists SysCardDevices("
				+"_recid INTEGER  primary key AUTOINCREMENT, " 						
				+"_co VARCHAR(10) "
				+",_branch VARCHAR(10) "
				+",_DeviceID VARCHAR(50) "
				+",_BankName VARCHAR(50) "
				+",_DeviceType VARCHAR(50) "
				+",_ReferenceID VARCHAR(50) "
				+",_DefaultMACID VARCHAR(50) "
				+",_DefaultTill VARCHAR(50) "
				+",_HostAddress VARCHAR(50) "
				+",_UniqueID VARCHAR(50) "
				+",_Issuer VARCHAR(50) "
				+",_STATUS VARCHAR(50) "
				+",_SerialNo VARCHAR(50) "
				+ ");";
		// Every column here apart from _recid has TEXT affinity, so numeric-looking values such as
		// a device or serial number are stored and compared as strings. Leading zeros therefore
		// survive: '007' and '7' are different values. No column besides _recid is unique.
		sqLiteDatabase.execSQL(sql);	
		
		// SysTender
		sql="create table if not exists SysTender("
				+"_recid INTEGER  primary key AUTOINCREMENT, " 						
				+"_co VARCHAR(10) "
				+",_displayseq INT "
				+",_TENDERTYPE VARCHAR(50) "
				+",_TENDERDESC VARCHAR(50) "
				+",_ALLOWSUBTYPES VARCHAR(50) "
				+",_GLACNO VARCHAR(50) "
				+",_SAPGLCODE VARCHAR(50) "
				+",_CodeType VARCHAR(50) "
				+",_TenderForm VARCHAR(50) "
				
				+ ");";
		// _displayseq is declared INT and so gets INTEGER affinity, which makes ORDER BY
		// _displayseq numeric: 2 sorts before 10. The code-like columns have TEXT affinity and
		// sort as strings, where '10' comes before '9'.
		sqLiteDatabase.execSQL(sql);		

		// SysTAX
		sql="create table if not exists SysTAX("
				+"_recid INTEGER  primary key AUTOINCREMENT, " 						
				+"_code VARCHAR(10) "
				+",_Desc VARCHAR(50) "
				+",_Rate FLOAT "
				+ ");";
		// FLOAT maps to REAL affinity, so _Rate is stored as an 8-byte binary floating value. An
		// integer or numeric text inserted here is converted, so both 15 and '15' read back as
		// 15.0. Decimal fractions are approximations, and a value such as 0.1 may show small
		// rounding differences after arithmetic.
		sqLiteDatabase.execSQL(sql);			
		
		// SysSalesRep
		sql="create table if not exists SysSalesRep("
				+"_recid INTEGER  primary key AUTOINCREMENT, " 						
				+"_co VARCHAR(10) "
				+",_branch VARCHAR(10) "
				+",_code VARCHAR(10) "
				+",_name VARCHAR(10) "
				+",_SAPREPCODE INTEGER "
				+",_EarnComm VARCHAR(10) "
				+",_SALESCATEGORY VARCHAR(10) "
				+ ");";
		// _name is declared VARCHAR(10), but SQLite does not truncate or reject longer strings, so
		// any length is stored. The INTEGER code column converts numeric text on insert: '42' is
		// stored as 42, while a non-numeric string is kept as text.
		sqLiteDatabase.execSQL(sql);				
		
		// SysTxTp
		sql="create table if not exists SysTxTp("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT, _modcode VARCHAR(10) " 						
				+",_TXTP VARCHAR(10) "
				+",_Desc VARCHAR(50) " 
				+",_DRCR VARCHAR(10) "
				+",_APPLYTAX VARCHAR(10) "				
				+",_ALLOWDISCOUNT VARCHAR(10) "				
				+",_AllowGL VARCHAR(50) "	
				+",_TxTpType VARCHAR(20) "
				+ ");";
		// Flag-style columns such as _DRCR, _APPLYTAX and _ALLOWDISCOUNT are plain text with the
		// default BINARY collation. An equality test is therefore case-sensitive, and 'Y' does not
		// match 'y'. The schema places no restriction on which strings these columns hold.
		sqLiteDatabase.execSQL(sql);						
		
		// SysNumbers
		sql="create table if not exists SysNumbers("
				+"_recid INTEGER  PRIMARY KEY AUTOINCREMENT, " 						
				+"_modcode VARCHAR(10) "
				+",_TXTP VARCHAR(10) "
				+",_co VARCHAR(10) " 
				+",_branch VARCHAR(10) "
				+",_FieldCode VARCHAR(20) "				
				+",_number INT "				
				+ ");";
		// No constraint covers the combination of _modcode, _TXTP, _co, _branch and _FieldCode.
		// Several rows with the same combination can exist, and a lookup on those columns can see
		// more than one _number. _number has INTEGER affinity, so numeric text written to it is
		// stored as an integer.
		sqLiteDatabase.execSQL(sql);		
		// TempPayments
		sql="create table if not exists TempPayments("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT , _PAYCODE VARCHAR(10) " 						
				+",_TXTP VARCHAR(10) "
				+",_co VARCHAR(10) " 
				+",_branch VARCHAR(10) "
				+",_tillno VARCHAR(20) "							
				+",_LINENO INT "
				+",_docno VARCHAR(20) "
				+",_CHEQNO VARCHAR(50) "
				+",_CHEQDATE VARCHAR(50) "
				+",_CHEQACCNO VARCHAR(50) "
				+",_CHEQNAME VARCHAR(50) "
				+",_CHEQBANK VARCHAR(50) "
				+",_CARDNO VARCHAR(50) "
				+",_CARDNAME VARCHAR(50) "
				+",_CARDTYPE VARCHAR(50) "
				+",_CARDEXPDATE VARCHAR(50) "
				+",_CARDBUDGET INT "
				+",_PHONE VARCHAR(50) "
				+",_IDNO VARCHAR(50) "
				+",_AMOUNT FLOAT	"
				+",_AUTHCODE VARCHAR(50) "
				+",_BATCHNO VARCHAR(50) "
				+",_SUPERVISOR VARCHAR(50) " 
				+",_STATUS VARCHAR(50) "
				+",_VOUCHERNO VARCHAR(50) "
				+",_VOUCHERBRANCH VARCHAR(50) "
				+",_VOUCHEREXPDATE VARCHAR(50) "
				+",_VOUCHDATE VARCHAR(50) "
				+",_VOUCHNAME VARCHAR(50) "
				+",_VOUCHAMOUNT FLOAT "
				+",_VOUCHERTYPE VARCHAR(50) "
				+",_CASHUPNUMBER VARCHAR(50) "
				+",_SOURCEBRANCH VARCHAR(50) "
				+",_CASHUPDATE VARCHAR(50) "
				+",_CASHUPTIME VARCHAR(50) "
				+",_TRANDATE VARCHAR(50) "
				+",_ACCOUNT VARCHAR(50) "
				+",_CCTerminalID VARCHAR(50)"
				+",_CCSessionID VARCHAR(50)"
				+",_CCAcceptorID VARCHAR(50)"
				+",_CCAuthID VARCHAR(50)"		
				+",_CCRRN VARCHAR(50)"
		+",_CCTxanID INT"
				+",_CCMerchantID VARCHAR(50)"
				+",_CCMerchantRef VARCHAR(50)"
				+",_CCUUID VARCHAR(50)"
				+",_CCPOSEntry VARCHAR(50)"
				+",_CCPinStatement VARCHAR(50)"
				+",_CCEMVAppLabel VARCHAR(50)"
				+",_CCEMVAID VARCHAR(50)"
				+",_CCEMVTVR VARCHAR(50)"
				+",_CCEMVTSI VARCHAR(50)"
				+",_CCEMVTC VARCHAR(50)"
												
				
				
			
						
				+ ");";
		// Payment lines carry their amounts in _AMOUNT and _VOUCHAMOUNT as REAL. _LINENO,
		// _CARDBUDGET and _CCTxanID are INT, and everything else, including dates and
		// _CASHUPNUMBER, is TEXT. DOCPayments is defined with the same column list, so a column
		// added to one of the two is not present in the other unless both definitions are edited.
		sqLiteDatabase.execSQL(sql);		
		// TempSerials
		sql="create table if not exists TempSerials("
				+"_recid INTEGER  PRIMARY KEY AUTOINCREMENT, " 						
				+"_tillno VARCHAR(10) "
				+",_TXTP VARCHAR(10) "
				+",_co VARCHAR(10) "
				+",_branch VARCHAR(10) "
				+",_docno VARCHAR(20) "
				+",_ACCOUNT VARCHAR(20) "
				+",_TRANDATE VARCHAR(20) "
				+",_STOCKCODE VARCHAR(25) "
				+",_LINKCODE VARCHAR(25) "
				+",_SerialNo VARCHAR(50) "
				+",_LinkedSerialNo VARCHAR(50) "
				+",_LINENO INT "				
				+ ");";
		// Serial-number lines are tied to a document only by the matching _tillno, _TXTP, _co,
		// _branch and _docno values; no constraint links them to any header. _LINENO has INTEGER
		// affinity, so ordering by it is numeric. DOCSerials below uses the same column list.
		sqLiteDatabase.execSQL(sql);	
		
		// DOCSerials
		sql="create table if not exists DOCSerials("
				+"_recid INTEGER  PRIMARY KEY AUTOINCREMENT, " 						
				+"_tillno VARCHAR(10) "
				+",_TXTP VARCHAR(10) "
				+",_co VARCHAR(10) "
				+",_branch VARCHAR(10) "
				+",_docno VARCHAR(20) "
				+",_ACCOUNT VARCHAR(20) "
				+",_TRANDATE VARCHAR(20) "
				+",_STOCKCODE VARCHAR(25) "
				+",_LINKCODE VARCHAR(25) "
				+",_SerialNo VARCHAR(50) "
				+",_LinkedSerialNo VARCHAR(50) "
				+",_LINENO INT "				
				+ ");";
		// Declared with the same columns and types as TempSerials. Both tables keep _recid
		// AUTOINCREMENT ids independently, so a row copied from one table to the other receives a
		// new _recid unless the insert supplies one.
		sqLiteDatabase.execSQL(sql);				
		// DOCPayments
		sql="create table if not exists DOCPayments("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT , _PAYCODE VARCHAR(10) " 						
				+",_TXTP VARCHAR(10) "
				+",_co VARCHAR(10) " 
				+",_branch VARCHAR(10) "
				+",_tillno VARCHAR(20) "							
				+",_LINENO INT "
				+",_docno VARCHAR(20) "
				+",_CHEQNO VARCHAR(50) "
				+",_CHEQDATE VARCHAR(50) "
				+",_CHEQACCNO VARCHAR(50) "
				+",_CHEQNAME VARCHAR(50) "
				+",_CHEQBANK VARCHAR(50) "
				+",_CARDNO VARCHAR(50) "
				+",_CARDNAME VARCHAR(50) "
				+",_CARDTYPE VARCHAR(50) "
				+",_CARDEXPDATE VARCHAR(50) "
				+",_CARDBUDGET INT "
				+",_PHONE VARCHAR(50) "
				+",_IDNO VARCHAR(50) "
				+",_AMOUNT FLOAT	"
				+",_AUTHCODE VARCHAR(50) "
				+",_BATCHNO VARCHAR(50) "
				+",_SUPERVISOR VARCHAR(50) " 
				+",_STATUS VARCHAR(50) "
				+",_VOUCHERNO VARCHAR(50) "
				+",_VOUCHERBRANCH VARCHAR(50) "
				+",_VOUCHEREXPDATE VARCHAR(50) "
				+",_VOUCHDATE VARCHAR(50) "
				+",_VOUCHNAME VARCHAR(50) "
				+",_VOUCHAMOUNT FLOAT "
				+",_VOUCHERTYPE VARCHAR(50) "
				+",_CASHUPNUMBER VARCHAR(50) "
				+",_SOURCEBRANCH VARCHAR(50) "
				+",_CASHUPDATE VARCHAR(50) "
				+",_CASHUPTIME VARCHAR(50) "
				+",_TRANDATE VARCHAR(50) "
				+",_ACCOUNT VARCHAR(50) "
				+",_CCTerminalID VARCHAR(50)"
				+",_CCSessionID VARCHAR(50)"
				+",_CCAcceptorID VARCHAR(50)"
				+",_CCAuthID VARCHAR(50)"		
				+",_CCRRN VARCHAR(50)"
		+",_CCTxanID INT"
				+",_CCMerchantID VARCHAR(50)"
				+",_CCMerchantRef VARCHAR(50)"
				+",_CCUUID VARCHAR(50)"
				+",_CCPOSEntry VARCHAR(50)"
				+",_CCPinStatement VARCHAR(50)"
				+",_CCEMVAppLabel VARCHAR(50)"
				+",_CCEMVAID VARCHAR(50)"
				+",_CCEMVTVR VARCHAR(50)"
				+",_CCEMVTSI VARCHAR(50)"
				+",_CCEMVTC VARCHAR(50)"
												
				
				
			
						
				+ ");";
		// Same column list as TempPayments. The numeric columns have REAL or INTEGER affinity, so
		// a value such as '12.50' inserted as text is stored as the number 12.5. The date and
		// cash-up columns stay as text.
		sqLiteDatabase.execSQL(sql);				
								
		// DOCHeader
		sql="create table if not exists DOCHeader("
				+"_recid INTEGER  PRIMARY KEY AUTOINCREMENT, " 						
				+"_tillno VARCHAR(10) "
				+",COLUMN_DEBGROUPCODE VARCHAR(100) "
				+",COLUMN_PREAUTHRECID VARCHAR(100) "
				+",_EMPTY_TILL VARCHAR(100) "
				+",_TXTP VARCHAR(10) "				
				+",_co VARCHAR(10) "
				+",_branch VARCHAR(10) "
				+",_docno VARCHAR(20) "
				+",_ACCOUNT VARCHAR(20) "
				+",_TRANDATE VARCHAR(20) "
				+",_TRANTIME VARCHAR(25) "
				+",_name VARCHAR(25) "
				+",_ADDRESS1 VARCHAR(50) "
				+",_ADDRESS2 VARCHAR(50) "
				+",_ADDRESS3 VARCHAR(50) "
				+",_ADDRESS4 VARCHAR(50) "
				+",_CONTACT VARCHAR(50) "
				+",_TELEPHONE VARCHAR(50) "
				+",_FAX VARCHAR(50) "
				+",_VATNUMBER VARCHAR(50) "
				+",_SALESREP VARCHAR(50) "
				+",_REFERENCE VARCHAR(50) "
				+",_BASETYPE VARCHAR(50) "
				+",_BASEREF VARCHAR(50) "
				+",_VATINDICATOR VARCHAR(50) "
				
				+",_DOCDISCOUNT FLOAT "
				+",_TOTALVAT FLOAT "
				+",_TOTALEXCL FLOAT "
				+",_TOTALINCL FLOAT "
				+",_TOTALTAXABLE FLOAT "
				+",_TOTALEXEMPT FLOAT "
				+",_TOTALCOSTEXCL FLOAT "
				+",_TOTALCOSTINCL FLOAT  "	
				+",_PROFIT FLOAT   "			
				+",_AP INT "
				+",_WH VARCHAR(50) "
				+",_PAYMENTDATE VARCHAR(50) "
				+",_DETAILS VARCHAR(250) "
				+",_NOTES VARCHAR(250)	"
				+",_DELIVERYMETHOD VARCHAR(50)	"	
				+",_DELIVERYDATE VARCHAR(50) "
				+",_DISPATCH VARCHAR(50) "
				+",_CASH FLOAT "
				+",_CHEQUES FLOAT  "	
				+",_CREDITCARDS  FLOAT  "
				+",_VOUCHERS FLOAT  "
				+",_TRANSFERS FLOAT "
				+",_TENDERAMOUNT1 FLOAT "
				+",_TENDERAMOUNT2 FLOAT  "
				+",_TENDERAMOUNT3 FLOAT "
				+",_TENDERAMOUNT4 FLOAT "
				+",_TENDERED FLOAT  "
				+",_TENDERCHANGE FLOAT "
				+",_ROUNDINGDOWN FLOAT "
				+",_ROUNDINGUP FLOAT  "
				+",_DTODATE VARCHAR(50) "
				+",_DTOTIME VARCHAR(50) "
				+",_DTOUSER VARCHAR(50) "
				+",_DTOMACID VARCHAR(50) "
				+",_CASHUPNUMBER INT "
				+",_CASHUPDATE VARCHAR(50) "
				+",_CASHUPTIME VARCHAR(50) "
				+",_UFIELD1 VARCHAR(50) "
				+",_UFIELD2 VARCHAR(50) "
				+",_UFIELD3 VARCHAR(50) "
				+",_UFIELD4 VARCHAR(50) "
				+",_UNALLOCATED VARCHAR(50) "
				+",_RETURNINVOICE VARCHAR(50) "
				+",_DEPOSIT FLOAT   "	
				+",_PAID FLOAT    "	
				+",_BALANCE FLOAT   "
				+",_REFINV VARCHAR(50) "
				+",_ORDERBY VARCHAR(50) "
				+",_PURCHASEORDER VARCHAR(50) "
				+",_TERMDAYS INT "
				+",_STATUS VARCHAR(50) "
				+",_PRINTCOUNT INT "
				+",_SBO_TIMESTAMP VARCHAR(50) "
				+",_DELIVERYADDRESS1 VARCHAR(50) "
				+",_DELIVERYADDRESS2 VARCHAR(50) "
				+",_DELIVERYADDRESS3 VARCHAR(50) "
				+",_DELIVERYADDRESS4 VARCHAR(50) "
				+",_EODDATE VARCHAR(50) "
				+",_SUPERVISOR VARCHAR(50) "
				+",_SAPDOCNO VARCHAR(50) "
				+",_SERVERSTATUS VARCHAR(50) "
				+",_SERVERDATE VARCHAR(50) "
				+",_SERVERTIME VARCHAR(50) "
				+",_DCURR  FLOAT   "	
				+",_D030 FLOAT    "	
				+",_D060  FLOAT   "	
				+",_D090  FLOAT    "	
				+",_D120  FLOAT   "	
				+",_D150  FLOAT    "	
				+",_D180  FLOAT   "	
				+",_DOVER  FLOAT   "	
				+",_TOTALLINEDISC  FLOAT    "	
				+",_TOTALREBAMNT  FLOAT    "	
				+",_WEIGHT  FLOAT   "	
				+",_CASES  FLOAT   "	
				+",_PALLETS  FLOAT   "	
				+",_DIMENSIONS  FLOAT   "	
				+",_DRCR VARCHAR(50) "
				+",_DETAILLINES INT "
				+",_TOTALDISCOUNT  FLOAT    "	
				+",_FINALTOTAL  FLOAT    "	
				+",_MANPROFIT  FLOAT    "	
				+",_MANDISCOUNT  FLOAT    "	
				+",_MANVAT  FLOAT    "	
				+",_MANTOTAL  FLOAT    "	
				+",_VERSION VARCHAR(50) "
				+",_SCANUSER VARCHAR(50) "
				+",_SCANDATE VARCHAR(50) "
				+",_SCANTIME VARCHAR(50) "
				+",_SourceBranch VARCHAR(50) "
				+",_InUse VARCHAR(50) "
				+",_CellPhone VARCHAR(50) "
				+",_DocDiscVAT  FLOAT   "	
				+",_DropSafe  FLOAT    "	
				+",_DispatchBranch VARCHAR(50) "
				+",_OnlineAccount VARCHAR(50) "
				+",_Wallets FLOAT "
				
				
				
				+ ");";
		// Some column names here are literally COLUMN_DEBGROUPCODE and COLUMN_PREAUTHRECID, prefix
		// included, so queries must use those exact names; SQLite matches column names
		// case-insensitively but not by prefix. Money and quantity totals are REAL, and counters
		// such as _AP, _CASHUPNUMBER, _TERMDAYS, _PRINTCOUNT and _DETAILLINES are INTEGER.
		// ORDHeader below repeats this column list.
		sqLiteDatabase.execSQL(sql);			
		
		// DOCDetails
		sql="create table if not exists DOCDetails("
				+"_recid INTEGER  PRIMARY KEY AUTOINCREMENT, " 						
				+"_tillno VARCHAR(10) "
				+",_TXTP VARCHAR(10) "				
				+",_co VARCHAR(10) "
				+",_branch VARCHAR(10) "
				+",_docno VARCHAR(20) "
				+",_ACCOUNT VARCHAR(20) "
				+",_TRANDATE VARCHAR(20) "
				
				+",_STOCKCODE VARCHAR(25) "
				+",_LINKCODE VARCHAR(25) "
				+",_LINENO INT "				
				
				+",_DESCRIPTION1 VARCHAR(50) "
				+",_DESCRIPTION2 VARCHAR(50) "
				+",_QUANTITY FLOAT "			
				+",_PRICE FLOAT "
				+",_PRICEEXCL FLOAT "				
				+",_PRICEINCL FLOAT "
			
				+",_DISCOUNTTYPE VARCHAR(50) "
				+",_DISCOUNTVALUE FLOAT "
				+",_LINEDISCOUNT  FLOAT "
				+",_LINEVAT FLOAT "
				+",_LINETOTAL FLOAT "
				+",_LINETOTALEXCL FLOAT "
				+",_LINETOTALINCL FLOAT "
			
			
				+",_LINKQTY FLOAT "
				+",_VATCODE VARCHAR(50) "				
				+",_VATRATE FLOAT "
				+",_VATINDICATOR VARCHAR(50) "
				
				+",_COSTEXCL FLOAT " 
				+",_COSTINCL FLOAT "				
				+",_TOTALCOSTEXCL FLOAT "
				+",_TOTALCOSTINCL FLOAT "
				+",_PROFIT FLOAT "
				+",_WH VARCHAR(50) "
				+",_SALESREP VARCHAR(50) "
				+",_DEPT VARCHAR(50) "
				+",_SUBDEPT VARCHAR(50) "
				+",_UNITS INT "				
				+",_WEIGHT  FLOAT "
				+",_STOCKTYPE VARCHAR(50) "
				+",_AP INT "
				+",_TEXT1 VARCHAR(50) "
				+",_TEXT2 VARCHAR(50) "
				+",_PRICECODE VARCHAR(50) "
				+",_PROMOTION VARCHAR(50) "
				+",_PROMOTIONTYPE VARCHAR(50) "
				+",_PROMOTIONCODE VARCHAR(50) "
				+",_AUTHORISECODE VARCHAR(50) "		
				+",_PACKSIZE VARCHAR(50) "
				+",_SERIALTRACK VARCHAR(50) "
				+",_SERIALCOUNT INT "			
				+",_OLDPRICE  FLOAT "
				+",_SQMBOX  FLOAT "
				+",_TILESIZE VARCHAR(50) "
				+",_TILEGRADE VARCHAR(50) "
				+",_NOOFBOX INT "
				+",_CASES FLOAT "
				+",_PALETTES FLOAT "
				+",_DISPATCHQTY FLOAT "
				+",_DISPATCHRETURNS FLOAT "
				+",_DISPATCHBALANCE FLOAT "
				+",_STATUS VARCHAR(50) "
				+",_BASETYPE VARCHAR(50) "
				+",_BASEREF VARCHAR(50) "
				+",_BASELINE INT "
				+",_REBAMNT  FLOAT "
				+",_FREELINEIND VARCHAR(50) "
				+",_CREDITNOTEREASON VARCHAR(50) "
				+",_BARCODE VARCHAR(50) "
				+",_EODDATE VARCHAR(50) "							
				+",_SUPERVISOR VARCHAR(50) "
				+",_SAPDOCNO VARCHAR(50) "	
				+",_QTYINVOICE FLOAT  "
				+",_QTYRETURNED FLOAT  "
				+",_QTYBALANCE  FLOAT "
				+",_BASEDOCAMNT FLOAT  "
				+",_BASEDOCBAL  FLOAT "
				+",_BASEPAYAMNT  FLOAT "
				+",_BASEPAYDISC  FLOAT  "	
				+",_DIMENSIONS  FLOAT  "	
				+",_DRCR VARCHAR(50) "	
				+",_TOTALDISCOUNT  FLOAT  "	
				+",_FINALTOTAL FLOAT  "	
				+",_MANPROFIT FLOAT "	
				+",_MANDISCOUNT  FLOAT  "	
				+",_MANVAT  FLOAT "	
				+",_MANTOTAL  FLOAT  "	
				+",_ONHAND  FLOAT  "		
			

				+",_AVGWEEKSALE  FLOAT "	
				+",_AVGCOSTEXCL  FLOAT  "	
				+",_AVGCOSTINCL  FLOAT "	
				+",_Supervisor2 VARCHAR(50) "	
				+",_RebAvgAmnt  FLOAT  "	
				+",_Variant VARCHAR(50) "	
				+",_SourceBranch VARCHAR(50) "	
				+",_BasePrice  FLOAT "	
				+",_BasePriceCode VARCHAR(50) "	
				+",_PriceChange VARCHAR(50) "	
				+",_SaleGroup VARCHAR(50) "	
				+",_ManQty  FLOAT  "	
				+",_ManPrice  FLOAT  "	
				+",_DispatchBranch VARCHAR(50) "	
				+",_DispatchBox INT  "	
				+",_LoyaltyPnts INT  "	
				+",_SplitCode INT  "	
				+",_SplitQty INT  "	
				+",_SplitUnits INT  "	
				+",_SplitPriceExcl  FLOAT  "	
				+",_SplitPriceIncl  FLOAT  "	
				+",_PickQty  FLOAT  "	
				+",_PickBox INT  "	
				
				
				+ ");";
		// Detail lines are keyed only by _recid. The document columns they share with DOCHeader
		// carry no constraint, so rows whose header is absent are accepted. _LINENO, _UNITS,
		// _SERIALCOUNT and the Split and Pick integer columns sort numerically, while _BASELINE is
		// INT and so sorts numerically as well. ORDDetails repeats this column list.
		sqLiteDatabase.execSQL(sql);							

		// Company
		sql="create table if not exists SysCompany("
				+"_recid INTEGER  PRIMARY KEY AUTOINCREMENT, " 						
				+"_co VARCHAR(10) "
				+",_name VARCHAR(50) "
				+",_ADDRESS1 VARCHAR(40) "
				+",_ADDRESS2 VARCHAR(40) "
				+",_ADDRESS3 VARCHAR(40) "
				+",_ADDRESS4 VARCHAR(40) "
				+",_postADDRESS1 VARCHAR(40) "
				+",_postADDRESS2 VARCHAR(40) "
				+",_postADDRESS3 VARCHAR(40) "
				+",_postADDRESS4 VARCHAR(40) "
				+",_PHONE VARCHAR(40) "
				+",_FAX VARCHAR(40) "
				+",_EMAIL VARCHAR(100) "
				+",_REGNO VARCHAR(40) "
				+",_VATNO VARCHAR(40) "
				+",_SerialNo VARCHAR(50) "
				+",_SHORTNAME VARCHAR(50) "
				+",_GROUP VARCHAR(50)  "
				+",_WEBSITE VARCHAR(100)   "
				+",_BRANCHES INT "
			
				
				+");"
		 + "CREATE INDEX idx_SysCompany1 ON SysCompany (_co)";		
				
		// Nothing marks _co as unique, so more than one company row with the same _co can be
		// stored. _BRANCHES has INTEGER affinity, and the address, phone and registration fields
		// are free text whose declared lengths are not enforced.
		sqLiteDatabase.execSQL(sql);										
		
		// Branch
		sql="create table if not exists SysBranch("
				+"_recid INTEGER  PRIMARY KEY AUTOINCREMENT, " 						
				+"_co VARCHAR(10) "
				+",_branch VARCHAR(10) "
				+",_name VARCHAR(50) "
				+",_ADDRESS1 VARCHAR(40) "
				+",_ADDRESS2 VARCHAR(40) "
				+",_ADDRESS3 VARCHAR(40) "
				+",_ADDRESS4 VARCHAR(40) "
				+",_postADDRESS1 VARCHAR(40) "
				+",_postADDRESS2 VARCHAR(40) "
				+",_postADDRESS3 VARCHAR(40) "
				+",_postADDRESS4 VARCHAR(40) "
				+",_PHONE VARCHAR(40) "
				+",_FAX VARCHAR(40) "
				+",_EMAIL VARCHAR(100) "
				+",_ONLINE VARCHAR(40) "
				+",_TradingBranch VARCHAR(40) "
				+",_BranchCategory VARCHAR(40) "
				+",_BranchType VARCHAR(50) "
				+",_SHORTNAME VARCHAR(50) "
				+",_Licence VARCHAR(50) "
				+",_WEBSITE VARCHAR(100)   "
				+");"
		 + "CREATE INDEX idx_SysBranch1 ON SysBranch (_co);" 						
 		+ "CREATE INDEX idx_SysBranch2 ON SysBranch (_co,_branch)";
				
		// Branch rows are identified by the _co and _branch pair, but no UNIQUE constraint backs
		// that. Inserting the same pair twice keeps both rows, and a lookup by the pair returns
		// both.
		sqLiteDatabase.execSQL(sql);										
		
		// BLUEVOUCHER			
		sql="create table if not exists BLUEVOUCHER("
				+"_recid text " 						
				+", _UniqueID INTEGER " 
				+" PRIMARY KEY AUTOINCREMENT,"
				+"_logo text "
				+",_name text "
				+",_value text  null"
				+",_manufacture text  null"
				+",_categorycode text "
				+",_categorydesc text , "		
				
				
				+" UNIQUE (_recid, _manufacture)  ON CONFLICT REPLACE"
				+");"						 
		 + "CREATE INDEX idx_BLUEVOUCHER ON BLUEVOUCHER (_manufacture,_categorycode);"
		 	
		 + "CREATE INDEX idx_BLUEVOUCHER1 ON BLUEVOUCHER (_manufacture)";									
		// _recid is TEXT here and _UniqueID is the INTEGER PRIMARY KEY AUTOINCREMENT rowid. The
		// UNIQUE (_recid, _manufacture) ON CONFLICT REPLACE clause makes an insert of an existing
		// pair delete the old row and insert the new one. Example: a row ('A', 'X') with _UniqueID
		// 3, followed by another insert of ('A', 'X'), leaves one row whose _UniqueID is 4. A NULL
		// _manufacture never equals another NULL, so rows with NULL there never replace each
		// other.
		sqLiteDatabase.execSQL(sql);		
		// BLUEVOUCHERPINS
		sql="create table if not exists BLUEVOUCHERPINS("
				+"_recid INTEGER  PRIMARY KEY AUTOINCREMENT, " 						
				+"_co VARCHAR(10) "
				+",_branch VARCHAR(10) "							
				+",_docno VARCHAR(50) "
				+",_TXTP VARCHAR(50) "
				+",_ExternalMerchant VARCHAR(100) "
				+",_TransRef INT "
				+",_StockID VARCHAR(100) "
				+",_REFERENCE VARCHAR(100) "
				+",_ProductName VARCHAR(100) "
				+",_PIN VARCHAR(100) "
				+",_AMOUNT VARCHAR(100) "
				+",_SerialNo VARCHAR(100) "			
				+",_Ref INT "
				+",_Date VARCHAR(100) "
				+",_BARCODE VARCHAR(100) "
				+",_Reprint VARCHAR(100) "
				+",_SESSIONID VARCHAR(200) "
				+",_manufacture VARCHAR(200) "
				+",_TextHeader VARCHAR(250) "
				+",_TextBody VARCHAR(250) "
				+",_TextHelp VARCHAR(250) "
				+",_TextFooter VARCHAR(250) "
			
				+");";		

		// _AMOUNT is VARCHAR, so amounts are stored as text even when inserted as numbers, and
		// ORDER BY _AMOUNT sorts as strings: '100' comes before '20'. SUM(_AMOUNT) still converts
		// numeric-looking text and returns a number. _TransRef and _Ref have INTEGER affinity.
		sqLiteDatabase.execSQL(sql);													
						
		// ORDHeader
		sql="create table if not exists ORDHeader("
				+"_recid INTEGER  PRIMARY KEY AUTOINCREMENT, " 						
				+"_tillno VARCHAR(10) " 
				+",COLUMN_DEBGROUPCODE VARCHAR(100) "
				+",COLUMN_PREAUTHRECID VARCHAR(100) "
				+",_EMPTY_TILL VARCHAR(100) "
			
				+",_TXTP VARCHAR(10) "				
				+",_co VARCHAR(10) "
				+",_branch VARCHAR(10) "
				+",_docno VARCHAR(20) "
				+",_ACCOUNT VARCHAR(20) "
				+",_TRANDATE VARCHAR(20) "
				+",_TRANTIME VARCHAR(25) "
				+",_name VARCHAR(25) "
				+",_ADDRESS1 VARCHAR(50) "
				+",_ADDRESS2 VARCHAR(50) "
				+",_ADDRESS3 VARCHAR(50) "
				+",_ADDRESS4 VARCHAR(50) "
				+",_CONTACT VARCHAR(50) "
				+",_TELEPHONE VARCHAR(50) "
				+",_FAX VARCHAR(50) "
				+",_VATNUMBER VARCHAR(50) "
				+",_SALESREP VARCHAR(50) "
				+",_REFERENCE VARCHAR(50) "
				+",_BASETYPE VARCHAR(50) "
				+",_BASEREF VARCHAR(50) "
				+",_VATINDICATOR VARCHAR(50) "
				
				+",_DOCDISCOUNT FLOAT "
				+",_TOTALVAT FLOAT "
				+",_TOTALEXCL FLOAT "
				+",_TOTALINCL FLOAT "
				+",_TOTALTAXABLE FLOAT "
				+",_TOTALEXEMPT FLOAT "
				+",_TOTALCOSTEXCL FLOAT "
				+",_TOTALCOSTINCL FLOAT  "	
				+",_PROFIT FLOAT   "			
				+",_AP INT "
				+",_WH VARCHAR(50) "
				+",_PAYMENTDATE VARCHAR(50) "
				+",_DETAILS VARCHAR(250) "
				+",_NOTES VARCHAR(250)	"
				+",_DELIVERYMETHOD VARCHAR(50)	"	
				+",_DELIVERYDATE VARCHAR(50) "
				+",_DISPATCH VARCHAR(50) "
				+",_CASH FLOAT "
				+",_CHEQUES FLOAT  "	
				+",_CREDITCARDS  FLOAT  "
				+",_VOUCHERS FLOAT  "
				+",_TRANSFERS FLOAT "
				+",_TENDERAMOUNT1 FLOAT "
				+",_TENDERAMOUNT2 FLOAT  "
				+",_TENDERAMOUNT3 FLOAT "
				+",_TENDERAMOUNT4 FLOAT "
				+",_TENDERED FLOAT  "
				+",_TENDERCHANGE FLOAT "
				+",_ROUNDINGDOWN FLOAT "
				+",_ROUNDINGUP FLOAT  "
				+",_DTODATE VARCHAR(50) "
				+",_DTOTIME VARCHAR(50) "
				+",_DTOUSER VARCHAR(50) "
				+",_DTOMACID VARCHAR(50) "
				+",_CASHUPNUMBER INT "
				+",_CASHUPDATE VARCHAR(50) "
				+",_CASHUPTIME VARCHAR(50) "
				+",_UFIELD1 VARCHAR(50) "
				+",_UFIELD2 VARCHAR(50) "
				+",_UFIELD3 VARCHAR(50) "
				+",_UFIELD4 VARCHAR(50) "
				+",_UNALLOCATED VARCHAR(50) "
				+",_RETURNINVOICE VARCHAR(50) "
				+",_DEPOSIT FLOAT   "	
				+",_PAID FLOAT    "	
				+",_BALANCE FLOAT   "
				+",_REFINV VARCHAR(50) "
				+",_ORDERBY VARCHAR(50) "
				+",_PURCHASEORDER VARCHAR(50) "
				+",_TERMDAYS INT "
				+",_STATUS VARCHAR(50) "
				+",_PRINTCOUNT INT "
				+",_SBO_TIMESTAMP VARCHAR(50) "
				+",_DELIVERYADDRESS1 VARCHAR(50) "
				+",_DELIVERYADDRESS2 VARCHAR(50) "
				+",_DELIVERYADDRESS3 VARCHAR(50) "
				+",_DELIVERYADDRESS4 VARCHAR(50) "
				+",_EODDATE VARCHAR(50) "
				+",_SUPERVISOR VARCHAR(50) "
				+",_SAPDOCNO VARCHAR(50) "
				+",_SERVERSTATUS VARCHAR(50) "
				+",_SERVERDATE VARCHAR(50) "
				+",_SERVERTIME VARCHAR(50) "
				+",_DCURR  FLOAT   "	
				+",_D030 FLOAT    "	
				+",_D060  FLOAT   "	
				+",_D090  FLOAT    "	
				+",_D120  FLOAT   "	
				+",_D150  FLOAT    "	
				+",_D180  FLOAT   "	
				+",_DOVER  FLOAT   "	
				+",_TOTALLINEDISC  FLOAT    "	
				+",_TOTALREBAMNT  FLOAT    "	
				+",_WEIGHT  FLOAT   "	
				+",_CASES  FLOAT   "	
				+",_PALLETS  FLOAT   "	
				+",_DIMENSIONS  FLOAT   "	
				+",_DRCR VARCHAR(50) "
				+",_DETAILLINES INT "
				+",_TOTALDISCOUNT  FLOAT    "	
				+",_FINALTOTAL  FLOAT    "	
				+",_MANPROFIT  FLOAT    "	
				+",_MANDISCOUNT  FLOAT    "	
				+",_MANVAT  FLOAT    "	
				+",_MANTOTAL  FLOAT    "	
				+",_VERSION VARCHAR(50) "
				+",_SCANUSER VARCHAR(50) "
				+",_SCANDATE VARCHAR(50) "
				+",_SCANTIME VARCHAR(50) "
				+",_SourceBranch VARCHAR(50) "
				+",_InUse VARCHAR(50) "
				+",_CellPhone VARCHAR(50) "
				+",_DocDiscVAT  FLOAT   "	
				+",_DropSafe  FLOAT    "	
				+",_DispatchBranch VARCHAR(50) "	
				+",_OnlineAccount VARCHAR(50) "	
				+",_Wallets FLOAT "	
				
				
				
				+ ");";
		// Same columns and types as DOCHeader, including the literal COLUMN_ prefixed names.
		// Moving an order header into DOCHeader by column name therefore lines up, but only as
		// long as both definitions are changed together.
		sqLiteDatabase.execSQL(sql);												
		
		// ORDDetails
		sql="create table if not exists ORDDetails("
				+"_recid INTEGER  PRIMARY KEY AUTOINCREMENT, " 						
				+"_tillno VARCHAR(10) "
				+",_TXTP VARCHAR(10) "				
				+",_co VARCHAR(10) "
				+",_branch VARCHAR(10) "
				+",_docno VARCHAR(20) "
				+",_ACCOUNT VARCHAR(20) "
				+",_TRANDATE VARCHAR(20) "
				
				+",_STOCKCODE VARCHAR(25) "
				+",_LINKCODE VARCHAR(25) "
				+",_LINENO INT "				
				
				+",_DESCRIPTION1 VARCHAR(50) "
				+",_DESCRIPTION2 VARCHAR(50) "
				+",_QUANTITY FLOAT "			
				+",_PRICE FLOAT "
				+",_PRICEEXCL FLOAT "				
				+",_PRICEINCL FLOAT "
			
				+",_DISCOUNTTYPE VARCHAR(50) "
				+",_DISCOUNTVALUE FLOAT "
				+",_LINEDISCOUNT  FLOAT "
				+",_LINEVAT FLOAT "
				+",_LINETOTAL FLOAT "
				+",_LINETOTALEXCL FLOAT "
				+",_LINETOTALINCL FLOAT "
			
			
				+",_LINKQTY FLOAT "
				+",_VATCODE VARCHAR(50) "				
				+",_VATRATE FLOAT "
				+",_VATINDICATOR VARCHAR(50) "
				
				+",_COSTEXCL FLOAT " 
				+",_COSTINCL FLOAT "				
				+",_TOTALCOSTEXCL FLOAT "
				+",_TOTALCOSTINCL FLOAT "
				+",_PROFIT FLOAT "
				+",_WH VARCHAR(50) "
				+",_SALESREP VARCHAR(50) "
				+",_DEPT VARCHAR(50) "
				+",_SUBDEPT VARCHAR(50) "
				+",_UNITS INT "				
				+",_WEIGHT  FLOAT "
				+",_STOCKTYPE VARCHAR(50) "
				+",_AP INT "
				+",_TEXT1 VARCHAR(50) "
				+",_TEXT2 VARCHAR(50) "
				+",_PRICECODE VARCHAR(50) "
				+",_PROMOTION VARCHAR(50) "
				+",_PROMOTIONTYPE VARCHAR(50) "
				+",_PROMOTIONCODE VARCHAR(50) "
				+",_AUTHORISECODE VARCHAR(50) "		
				+",_PACKSIZE VARCHAR(50) "
				+",_SERIALTRACK VARCHAR(50) "
				+",_SERIALCOUNT INT "			
				+",_OLDPRICE  FLOAT "
				+",_SQMBOX  FLOAT "
				+",_TILESIZE VARCHAR(50) "
				+",_TILEGRADE VARCHAR(50) "
				+",_NOOFBOX INT "
				+",_CASES FLOAT "
				+",_PALETTES FLOAT "
				+",_DISPATCHQTY FLOAT "
				+",_DISPATCHRETURNS FLOAT "
				+",_DISPATCHBALANCE FLOAT "
				+",_STATUS VARCHAR(50) "
				+",_BASETYPE VARCHAR(50) "
				+",_BASEREF VARCHAR(50) "
				+",_BASELINE INT "
				+",_REBAMNT  FLOAT "				
				+",_FREELINEIND VARCHAR(50) "
				+",_CREDITNOTEREASON VARCHAR(50) "
				+",_BARCODE VARCHAR(50) "
				+",_EODDATE VARCHAR(50) "							
				+",_SUPERVISOR VARCHAR(50) "
				+",_SAPDOCNO VARCHAR(50) "
				+",_QTYINVOICE FLOAT  "
				+",_QTYRETURNED FLOAT  "
				+",_QTYBALANCE  FLOAT "
				+",_BASEDOCAMNT FLOAT  "
				+",_BASEDOCBAL  FLOAT "
				+",_BASEPAYAMNT  FLOAT "
				+",_BASEPAYDISC  FLOAT  "	
				+",_DIMENSIONS  FLOAT  "	
				+",_DRCR VARCHAR(50) "	
				+",_TOTALDISCOUNT  FLOAT  "	
				+",_FINALTOTAL FLOAT  "	
				+",_MANPROFIT FLOAT "	
				+",_MANDISCOUNT  FLOAT  "	
				+",_MANVAT  FLOAT "	
				+",_MANTOTAL  FLOAT  "	
				+",_ONHAND  FLOAT  "		
			

				+",_AVGWEEKSALE  FLOAT "	
				+",_AVGCOSTEXCL  FLOAT  "	
				+",_AVGCOSTINCL  FLOAT "	
				+",_Supervisor2 VARCHAR(50) "	
				+",_RebAvgAmnt  FLOAT  "	
				+",_Variant VARCHAR(50) "	
				+",_SourceBranch VARCHAR(50) "	
				+",_BasePrice  FLOAT "	
				+",_BasePriceCode VARCHAR(50) "	
				+",_PriceChange VARCHAR(50) "	
				+",_SaleGroup VARCHAR(50) "	
				+",_ManQty  FLOAT  "	
				+",_ManPrice  FLOAT  "	
				+",_DispatchBranch VARCHAR(50) "	
				+",_DispatchBox INT  "	
				+",_LoyaltyPnts INT  "	
				+",_SplitCode INT  "	
				+",_SplitQty INT  "	
				+",_SplitUnits INT  "	
				+",_SplitPriceExcl  FLOAT  "	
				+",_SplitPriceIncl  FLOAT  "	
				+",_PickQty  FLOAT  "	
				+",_PickBox INT  "	
				
				+ ");";
		// Same column list as DOCDetails. As there, the quantity and price fields are REAL, so
		// values such as a quantity of 0.1 multiplied by a price are floating-point results and
		// may carry small rounding differences.
		sqLiteDatabase.execSQL(sql);							
		
		// PurOrdDet
		sql="create table if not exists PurOrdDet("
				+"_recid INTEGER  PRIMARY KEY AUTOINCREMENT, " 						
				+"_co VARCHAR(10) "
				+",_branch VARCHAR(10) "
				+",_ORDERNO INT "				
				+",_ACCOUNT VARCHAR(20) "				
				+",_SUBACCOUNT VARCHAR(20) "				
				+",_TRANDATE VARCHAR(20) "
				+",_VATINDICATOR VARCHAR(1) "
				+",_BARCODE VARCHAR(25) "				
				+",_STOCKCODE VARCHAR(25) "				
				+",_LINKCODE VARCHAR(25) "
				+",_LINENO INT "	
						
				+",_DESCRIPTION1 VARCHAR(50) "
				+",_DESCRIPTION2 VARCHAR(50) "
				+",_QUANTITY FLOAT "	
				+",_FREEQTY FLOAT "
				+",_RECVQTY FLOAT "				
				+",_BALQTY FLOAT "							
				+",_PRICE FLOAT "
				+",_PRICEEXCL FLOAT "				
				+",_PRICEINCL FLOAT "
			
				+",_DISCOUNT FLOAT "
				+",_LINEVAT FLOAT "
				+",_LINETOTALEXCL FLOAT "
				+",_LINETOTALINCL FLOAT "
									
				+",_LINKQTY FLOAT "
				+",_VATCODE VARCHAR(50) "				
				+",_VATRATE FLOAT "
				
				+",_FREESTOCKIND VARCHAR(1) "
				+",_AVGCOSTEXCL FLOAT "
				+",_AVGCOSTINCL FLOAT " 
				+",_GRVQUANTITY FLOAT "
				+",_GRVCOSTEXCL FLOAT "				
				+",_GRVCOSTINCL FLOAT "
				
				+",_TOTALUNITS FLOAT "
				+",_TOTALCASES FLOAT "
				+",_TOTALPALETTES FLOAT "
				+",_TOTALWEIGHT FLOAT "
				+",_DIMENSIONS FLOAT "								
				
				+",_WH VARCHAR(50) "
				
		+",_SUPPCODE VARCHAR(50) "
				+",_DTODATE VARCHAR(10) "
				+",_DTOTIME VARCHAR(8) "
				+",_DTOUSER VARCHAR(10) "
				+",_DTOMACID VARCHAR(20) "
				+",_UNITS INT "	
				+",_WEIGHT  FLOAT "																				
				+",_SERIALTRACK VARCHAR(50) "	

				+",_SUGGEXCL  FLOAT "		
				+",_SUGGINCL  FLOAT "
				+",_SELLEXCL  FLOAT "
				+",_SELLINCL  FLOAT "

				+",_BALANCEQTY  FLOAT "		
				+",_RECFREEQTY  FLOAT "
				+",_BALFREEQTY  FLOAT "
				+",_LinkFreeQty  FLOAT "	
				+",_LinkRecvQty  FLOAT "	
				+",_LinkBalQty  FLOAT "				
				+",_LinkRecvFreeQty  FLOAT "	
				+",_LinkBalFreeQty  FLOAT "			
														
				+",_DocClaimExcl  FLOAT "
				+",_DocClaimIncl  FLOAT "				

				+",_LineClaimExcl  FLOAT "
				+",_LineClaimIncl  FLOAT "

				+",_ScanQty  FLOAT "
				+",_ScanLinkQty  FLOAT "
				+",_ONHAND  FLOAT "
				+",_MinQty  FLOAT "
				+",_MAXQTY  FLOAT "
				+",_BackOrders  FLOAT "
				
				
				+ ");"
		 	
		 + "CREATE INDEX idx_PurOrdDet1 ON PurOrdDet (_co,_branch,_STOCKCODE,_ORDERNO);"
		 + "CREATE INDEX idx_PurOrdDet2 ON PurOrdDet (_co,_branch,_STOCKCODE,_LINKCODE);" 							 	
		 + "CREATE INDEX idx_PurOrdDet3 ON PurOrdDet (_co,_branch,_ORDERNO)";
		 				
		// _ORDERNO has INTEGER affinity, while _ACCOUNT, _STOCKCODE and _LINKCODE are text.
		// _VATINDICATOR and _FREESTOCKIND are declared VARCHAR(1), but longer strings are still
		// stored whole. The quantity, cost and claim columns are REAL, and _UNITS is INTEGER.
		sqLiteDatabase.execSQL(sql);						

		// PurOrdHdr			
		sql="create table if not exists PurOrdHdr("
				+"_recid INTEGER  PRIMARY KEY AUTOINCREMENT, " 						
				+"_co VARCHAR(10) "
				+",_branch VARCHAR(10) "
				+",_docno VARCHAR(10) "
				+",_ORDERNO INT "				
				+",_ACCOUNT VARCHAR(20) "				
				+",_SUBACCOUNT VARCHAR(20) "								
				+",_DELIVERYDATE VARCHAR(25) "
				+",_name VARCHAR(25) "
				+",_ADDRESS1 VARCHAR(50) "
				+",_ADDRESS2 VARCHAR(50) "
				+",_ADDRESS3 VARCHAR(50) "
				+",_ADDRESS4 VARCHAR(50) "
				+",_POSTALCODE VARCHAR(50) "
				+",_CONTACT VARCHAR(50) "
				+",_TELEPHONE VARCHAR(50) "
				+",_FAX VARCHAR(50) "
				+",_REFERENCE VARCHAR(50) "
				+",_VATINDICATOR VARCHAR(50) "
				
				+",_DOCDISCOUNT FLOAT "
				+",_TOTALVAT FLOAT "
				+",_TOTALEXCL FLOAT "
				+",_TOTALINCL FLOAT "
				+",_TOTALTAXABLE FLOAT "
				+",_TOTALEXEMPT FLOAT "
				+",_TOTALCOSTEXCL FLOAT "
				+",_TOTALCOSTINCL FLOAT  "		
			
			
				+",_TOTALCASES FLOAT   "		
				+",_TOTALWEIGHT FLOAT   "		
				+",_TOTALPALLETTES FLOAT   "		
				+",_SUGGORDEXCL FLOAT   "		
				+",_SUGGORDINCL FLOAT   "		
				+",_TOTALDISCOUNT FLOAT   "		
			
			
				+",_WH VARCHAR(50) "
				+",_NOTES VARCHAR(250)	"
		   +",_DTODATE VARCHAR(50) "
				+",_DTOTIME VARCHAR(50) "
				+",_DTOUSER VARCHAR(50) "
				+",_DTOMACID VARCHAR(50) "

				+",_PAYMENTDATE VARCHAR(50) "
				+",_DETAILLINES INT  "	
				
				+",_STATUS VARCHAR(50) "
				+",_BASETYPE VARCHAR(50) "
				+",_BASEREF VARCHAR(50) "
				+",_VERSION VARCHAR(50) "
				+",_InUse VARCHAR(50) "

				+",_ORDERDATE VARCHAR(20) "
				+",_DELIVERYTIME VARCHAR(25) "				
				+",_BUYER VARCHAR(50) "								
				+",_TERMCODE VARCHAR(50) "												
				+",_ORDCARDNO INT "							
				+",_GRVNO INT "							

				+",_TOTALDIMENSION FLOAT   "		
				+",_COMMMETHOD VARCHAR(50) "																					
				

				+",_APPROVED VARCHAR(50) "																					
				+",_APPROVEDATE VARCHAR(50) "																					
				+",_APPROCEDUSER VARCHAR(50) "																					
				+",_DUEOVERRIDE VARCHAR(50) "																					
				+",_EXTENDEDTERMS VARCHAR(50) "																					
				+",_EXTENDEDDAYS INT "							
				+",_EXTENDEDDATE VARCHAR(50) "																					
				+",_DESTCO VARCHAR(50) "																					
				+",_DESTBRANCH VARCHAR(50) "																					
				+",_DEBACCOUNT VARCHAR(50) "																					
				+",_INDICATORS VARCHAR(50) "																					
				+",_SUPPACC VARCHAR(50) "			
				+",_ApprovedUser VARCHAR(50) "			
				+",_DocTallyExcl  FLOAT "				
				+",_DocTallyIncl FLOAT "												
				
				
				+ ");"
		 	
		 + "CREATE INDEX idx_PurOrdHdr1 ON PurOrdHdr (_co,_branch,_docno,_ORDERNO);"
		 + "CREATE INDEX idx_PurOrdHdr2 ON PurOrdHdr (_co,_branch,_ORDERNO);" 							 	
		 + "CREATE INDEX idx_PurOrdHdr3 ON PurOrdHdr (_co,_branch,_docno)";

		
		// The header carries both a text _docno and an INTEGER _ORDERNO, plus INTEGER _ORDCARDNO,
		// _GRVNO, _DETAILLINES and _EXTENDEDDAYS. Comparing _ORDERNO with a text value applies
		// numeric affinity to the text side, so the text '15' matches the integer 15. Dates such
		// as _ORDERDATE are plain text and compare character by character.
		sqLiteDatabase.execSQL(sql);		
	
		// my_stock
		sql="create table if not exists my_stock("
				+"_recid INTEGER  primary key AUTOINCREMENT, " 						
				+"_co VARCHAR(10) "
				+",_branch VARCHAR(10) "
				+",_STOCKTYPE VARCHAR(1) "
				+",_STOCKCODE VARCHAR(25) "							
				+",_LINKCODE VARCHAR(25) "
				+",_BARCODE VARCHAR(25) "
				
				+",_DESCRIPTION1 VARCHAR(50)  null"							
				+",_DESCRIPTION2 VARCHAR(50)  null"
				
				+",_VATCODE VARCHAR(2) "
				+",_VATRATE float "	
				+",_CUSTOM_VATRATE float "					
				+",_UNITS int "
				+",_PACKSIZE VARCHAR(20) "
				+",_SINGLES int "
				+",_DeptCode VARCHAR(10) "
				+",_SUPPCODE VARCHAR(50) "
				+",_Variant VARCHAR(10) "
				+",_SubDept VARCHAR(20) "
				+",_WEIGHT float "											
				+",_Supplier VARCHAR(20)  "
				+",_Category1 VARCHAR(20) "
				+",_Category2 VARCHAR(20) "
				+",_Category3 VARCHAR(20) "
				+",_Category4 VARCHAR(20) "
				
				+",_LinkedSerial VARCHAR(10) "
				+",_SERIALTRACK VARCHAR(10)"
				+",_QtyDecimal int "
				+",_CostDecimal int "
				+",_SellDecimal int "
				
				+",_COSTEXCL float  "
				+",_COSTINCL float  "
				+",_AVGCOSTEXCL float  "				
				+",_AVGCOSTINCL float  "				
				
				+",_BUYCOSTEXCL float  "				
				+",_BUYCOSTINCL float  "				
				+",_REBATEAvgExcl float "
				+",_REBATELASTEXCL float  "

				+",_PackCase INT "
				+",_CasePall INT "
				+",_ItemLength float "
				+",_ItemBreadth float "
				+",_ItemHeight float "
				
				
					+",_KitFunction  VARCHAR(1) " 			
					+",_SeasonCode  VARCHAR(10)  "
					+",_ChangeSelling  VARCHAR(1)  "
					+",_ScaleType  VARCHAR(1)  "
					+",_ScaleItem  VARCHAR(1)  "
					+",_TILESIZE  VARCHAR(1)  "
					+",_TILEGRADE  VARCHAR(1)  "
					+",_Binlocation  VARCHAR(20)  "
					+",_PurchaseItem  VARCHAR(1)  "
					+",_SaleItem  VARCHAR(1)  "
					+",_InventoryItem  VARCHAR(1)  "
					+",_PrintLabel  VARCHAR(1)  "
					+",_SCTemplate  VARCHAR(10)  "
					+",_Food  VARCHAR(20)  "
					+",_Descriptions  VARCHAR(160)  "
					+",_KVI  VARCHAR(1)  "
					+",_DivertCode  VARCHAR(25)  "
					+",_STATUS  VARCHAR(10)  "
					+",_Manufacturer  VARCHAR(50)  "
					+",_ForeignBuyCost  FLOAT  "
					+",_ForeignCCY  VARCHAR(3)  "
					+",_GLSalesAcc  VARCHAR(10)  "
					+",_GLExpenseAcc  VARCHAR(10)  "
					+",_KitPrint  VARCHAR(1)  "
					+",_KitBuildPer  INT  "
					+",_TDSS  VARCHAR(1)  "
					+",_SellBelowCost  VARCHAR(1)  "
					+",_Description3  VARCHAR(50)  "
					+",_DefaultGP  FLOAT  "
					+",_AllowReturns  VARCHAR(1)  "
					+",_KitCostDesc1  VARCHAR(50)  "
					+",_KitCostDesc2  VARCHAR(50)  "
					+",_KitCostDesc3  VARCHAR(50)  "
					+",_KitCost1  FLOAT  "
					+",_KitCost2  FLOAT  "
					+",_KitCost3  FLOAT  "
					+",_KitWastePerc  FLOAT  "
					+",_BinlocMax  FLOAT  "
					+",_BinlocRate FLOAT "
					+",_GLPostGroup  VARCHAR(10)  "
					+",_AvgSalesQty  FLOAT  "
					+",_ScalePrice  VARCHAR(1)  "
					+",_KitWeightTol  FLOAT  "
					+",_FabricItem  VARCHAR(1)  "
					+",_TileItem  VARCHAR(1)  "
					+",_WeightedItem  VARCHAR(1)  "
					+",_BestBeforeCode  VARCHAR(10)  "
					+",_PalletItem  VARCHAR(1)  "
					+",_SplitCodeItem  VARCHAR(1)  "
					+",_TareWeight  VARCHAR(1)  "
					+",_UNIPin  VARCHAR(1)  "
					+",_KitCostFactor  VARCHAR(1)  "
					+",_SellByDays  VARCHAR(1)  "
					+",_DispatchItem  VARCHAR(1)  "
					+",_DispatchWH  VARCHAR(10)  "
					+",_ReportingItem  VARCHAR(1)  "
					+",_DCItem  VARCHAR(1)  "
					+",_CustomsGroup  VARCHAR(10)  "
					+",_CustomsRate  FLOAT  "

					+",_PRICEEXCL  FLOAT  "
					+",_PRICEINCL  FLOAT  "
					+",_DefaultWH  VARCHAR(10)  "
					+",_ReOrderType  VARCHAR(1)  "
					
					+",_MiscGP float "
					+",_SQMBOX float "
			
				+ ");"
		+ "CREATE INDEX idx_my_stock ON my_stock (_STOCKCODE,_LINKCODE,_BARCODE,_co, _branch);" 
		+ "CREATE INDEX idx_my_stock1 ON my_stock (_STOCKCODE,_LINKCODE,_BARCODE);" 
			+ "CREATE INDEX idx_my_stock4 ON my_stock (_co,_branch,_STOCKCODE,_LINKCODE,_BARCODE);" 
			+ "CREATE INDEX idx_my_stock3 ON my_stock (_co,_branch);" 
			+ "CREATE INDEX idx_my_stock2 ON my_stock (_STOCKCODE,_LINKCODE)";
				
		// The trailing null on _DESCRIPTION1 and _DESCRIPTION2 is SQLite's default NULL constraint
		// and changes nothing. The many VARCHAR(1) indicator columns accept any string length.
		// Cost, price, weight and dimension values are REAL. _UNITS, _SINGLES, _PackCase,
		// _CasePall, _KitBuildPer and the three decimal-count columns are INTEGER.
		sqLiteDatabase.execSQL(sql);									
		// my_barcodes
		sql="create table if not exists my_barcodes("
				+"_recid INTEGER  primary key AUTOINCREMENT, " 						
				+"_co VARCHAR(10) "
				+",_branch VARCHAR(10) "
				+",_STOCKCODE VARCHAR(25) "						
				+",_LINKCODE VARCHAR(25) "
				+",_BARCODE VARCHAR(25) "
				+",_DESCRIPTION1 VARCHAR(50) "
							
				+ ");"
			
				+ "CREATE INDEX idx_my_barcodes ON my_barcodes (_STOCKCODE,_LINKCODE,_BARCODE,_co, _branch);" 
				+ "CREATE INDEX idx_my_barcodes1 ON my_barcodes (_STOCKCODE,_LINKCODE,_BARCODE);" 
				+ "CREATE INDEX idx_my_barcodes2 ON my_barcodes (_BARCODE)";			
		// Barcode rows are independent of my_stock; no constraint links a barcode to a stock row
		// or stops the same _BARCODE from appearing on several rows. A barcode lookup can
		// therefore return several stock codes.
		sqLiteDatabase.execSQL(sql);		


		// SSTAKEPAGE
		sql="create table if not exists SSTAKEPAGE("
				+"_recid INTEGER  primary key AUTOINCREMENT, " 						
				+"_co VARCHAR(10) "
				+",_branch VARCHAR(10) "
				+",_LOCALNUMBER VARCHAR(10) "
				+",_BATCHNO VARCHAR(10) "
				+",_PAGENO VARCHAR(10) "
				+",_DTODATE VARCHAR(10) "
				+",_DTOTIME VARCHAR(10) "
				+",_CounterID INTEGER "

				+ ");"
			
				+ "CREATE INDEX idx_SSTAKEPAGE ON SSTAKEPAGE (_BATCHNO,_CounterID,_PAGENO,_co, _branch);" 
				+ "CREATE INDEX idx_SSTAKEPAGE4 ON SSTAKEPAGE (_LOCALNUMBER,_CounterID,_PAGENO,_co, _branch);" 
				+ "CREATE INDEX idx_SSTAKEPAGE1 ON SSTAKEPAGE (_co, _branch,_BATCHNO);" 			
				+ "CREATE INDEX idx_SSTAKEPAGE3 ON SSTAKEPAGE (_co, _branch,_LOCALNUMBER);" 			
				+ "CREATE INDEX idx_SSTAKEPAGE2 ON SSTAKEPAGE (_LOCALNUMBER)" 			

				; 			
	// _PAGENO, _BATCHNO and _LOCALNUMBER are text, so ordering by page gives '1', '10', '2' rather
	// than numeric order, unless a query casts the value. _CounterID is INTEGER.
	sqLiteDatabase.execSQL(sql);														
		
		// SSTAKEHeader
		sql="create table if not exists SSTAKEHeader("
				+"_recid INTEGER  primary key AUTOINCREMENT, " 						
				+"_co VARCHAR(10) "
				+",_branch VARCHAR(10) "
				+",_BATCHNO VARCHAR(10) "
				+",_LOCALNUMBER VARCHAR(10) "	
				+",_ExtractSelection VARCHAR(1) "						
				+",_STATUS VARCHAR(1) "
				+",_CounterID INTEGER "
				+",_DTODATE VARCHAR(10) "
				+",_DTOTIME VARCHAR(10) "
				+",_CounterName VARCHAR(50) "
				+ ");"
			
				+ "CREATE INDEX idx_SSTAKEHeader ON SSTAKEHeader (_BATCHNO,_CounterID,_CounterName,_co, _branch);" 
				+ "CREATE INDEX idx_SSTAKEHeader4 ON SSTAKEHeader (_LOCALNUMBER,_CounterID,_CounterName,_co, _branch);" 
				+ "CREATE INDEX idx_SSTAKEHeader1 ON SSTAKEHeader (_co, _branch,_BATCHNO);" 			
				+ "CREATE INDEX idx_SSTAKEHeader3 ON SSTAKEHeader (_co, _branch,_LOCALNUMBER);" 			
				+ "CREATE INDEX idx_SSTAKEHeader2 ON SSTAKEHeader (_BATCHNO)" 			

				; 			
	// _STATUS and _ExtractSelection are declared VARCHAR(1), which is not enforced. The header
	// rows carry the same _BATCHNO, _LOCALNUMBER and _CounterID columns as the page and count
	// tables, but nothing in the schema ties them together.
	sqLiteDatabase.execSQL(sql);									
		
	
		// SSTAKECount
		sql="create table if not exists SSTAKECount("
				+"_recid INTEGER  primary key AUTOINCREMENT, " 						
				+"_co VARCHAR(10) "
				+",_branch VARCHAR(10) "
				+",_LOCALNUMBER VARCHAR(10) "
				+",_BATCHNO VARCHAR(10) "
				+",_STOCKCODE VARCHAR(10) "
				+",_LINKCODE VARCHAR(10) "
				+",_BARCODE VARCHAR(50) "
				+",_DESCRIPTION1 VARCHAR(50) "
				+",_PACKSIZE VARCHAR(50) "
				+",_STOCKTYPE VARCHAR(1) "
				+",_UNITS INTEGER "
				+",_PAGENO VARCHAR(10) "
				+",_QUANTITY FLOAT "
				+",_COSTINCL FLOAT "
				+",_COSTEXCL FLOAT "
				+",_DTODATE VARCHAR(10) "
				+",_DTOTIME VARCHAR(10) "
				+",_CounterID INTEGER "
				+ ");"
			
				+ "CREATE INDEX idx_SSTAKECount ON SSTAKECount (_BATCHNO,_CounterID,_PAGENO,_co, _branch);" 
				+ "CREATE INDEX idx_SSTAKECount1 ON SSTAKECount (_co, _branch,_BATCHNO,_PAGENO);" 			
				+ "CREATE INDEX idx_SSTAKECount2 ON SSTAKECount (_LOCALNUMBER)" 			

				
			; 			
	// _STOCKCODE and _LINKCODE are declared VARCHAR(10) here while my_stock declares 25. SQLite
	// ignores both lengths, so a 20-character code is stored in full in either table. _QUANTITY
	// and the cost columns are REAL, and _UNITS and _CounterID are INTEGER.
	sqLiteDatabase.execSQL(sql);																			
	
		// SSTAKESUMMARY
		sql="create table if not exists SSTAKESUMMARY("
				+"_recid INTEGER  primary key AUTOINCREMENT, " 						
				+"_co VARCHAR(10) "
				+",_branch VARCHAR(10) "
				+",_LOCALNUMBER VARCHAR(10) "
				+",_BATCHNO VARCHAR(10) "
				+",_STOCKTYPE VARCHAR(1) "
				+",_STOCKCODE VARCHAR(10) "
				+",_DTODATE VARCHAR(10) "
				+",_DTOTIME VARCHAR(10) "
				+",_DESCRIPTION1 VARCHAR(50) "
				+ ");"
			
				+ "CREATE INDEX idx_SSTAKESUMMARY ON SSTAKESUMMARY (_BATCHNO,_STOCKCODE,_co, _branch);" 
				+ "CREATE INDEX idx_SSTAKESUMMARY4 ON SSTAKESUMMARY (_LOCALNUMBER,_STOCKCODE,_co, _branch);" 
				+ "CREATE INDEX idx_SSTAKESUMMARY1 ON SSTAKESUMMARY (_co, _branch,_LOCALNUMBER);" 							 	
				+ "CREATE INDEX idx_SSTAKESUMMARY2 ON SSTAKESUMMARY (_co, _branch,_BATCHNO);" 			
				+ "CREATE INDEX idx_SSTAKESUMMARY3 ON SSTAKESUMMARY (_LOCALNUMBER)" 			

				; 			
		// Holds one row per stock code within a batch in the schema's shape only; no constraint
		// prevents two rows with the same _BATCHNO and _STOCKCODE.
		sqLiteDatabase.execSQL(sql);		
		
		// SysAccess
		sql="create table if not exists SysAccess("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT, "	
				+"_accessNO INTEGER "
				+",_co VARCHAR(10) " 
				+",_branch VARCHAR(10) " 
				+",_modcode VARCHAR(10) "							
				
				+",_accessOption VARCHAR(100) "				

				+ ");"
			
				+ "CREATE INDEX idx_SysAccess ON SysAccess (_modcode,_accessNO,_co,_branch);" 							 	
				+ "CREATE INDEX idx_SysAccess1 ON SysAccess (_co,_branch,_modcode);" 			
				+ "CREATE INDEX idx_SysAccess2 ON SysAccess (_accessNO)" 			

				; 			
		// _accessNO has INTEGER affinity while _accessOption is free text of any length. Nothing
		// enforces one row per _modcode, _accessNO, _co and _branch, so a reader can see several
		// matching rows.
		sqLiteDatabase.execSQL(sql);								
		
		// SysParam
		sql="create table if not exists SysParam("
				+"_recid INTEGER  primary key AUTOINCREMENT, " 						
				+"_co VARCHAR(10) "
				+",_branch VARCHAR(10) "
				+",_paramNO INTEGER "
				+",_modcode VARCHAR(10) "							
				
				+",_paramValue VARCHAR(100) "				

				+ ");"
			
				+ "CREATE INDEX idx_SysParam ON SysParam (_modcode,_paramNO,_co,_branch);" 							 	
				+ "CREATE INDEX idx_SysParam1 ON SysParam (_co,_branch,_modcode);" 			
				+ "CREATE INDEX idx_SysParam2 ON SysParam (_paramNO)" 			

				; 			
		// Parameters are addressed by _modcode, _paramNO, _co and _branch, with _paramValue stored
		// as text. A numeric parameter therefore reads back as a string unless the query or caller
		// converts it, and duplicates of the addressing columns are allowed.
		sqLiteDatabase.execSQL(sql);										

		// AppParam
		sql="create table if not exists AppParam("
				+"_recid INTEGER  primary key AUTOINCREMENT, " 						
				+"_co VARCHAR(10) "
				+",_branch VARCHAR(10) "
				+",_paramNO INTEGER "
				+",_modcode VARCHAR(10) "							
				
				+",_paramValue VARCHAR(100) "				

				+ ");"
			
				+ "CREATE INDEX idx_AppParam ON AppParam (_modcode,_paramNO,_co,_branch);" 							 	
				+ "CREATE INDEX idx_AppParam1 ON AppParam (_co,_branch,_modcode);" 			
				+ "CREATE INDEX idx_AppParam2 ON AppParam (_paramNO)" 			

				; 			
		// Declared with exactly the same columns and types as SysParam but kept as a separate
		// table, so rows written to one are not visible in the other.
		sqLiteDatabase.execSQL(sql);	
		
		// RUN_HISTORY
		sql="create table if not exists RUN_HISTORY("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10) "
				+",_branch VARCHAR(10) "
				+",_modcode VARCHAR(10) "
				+",_TXTP VARCHAR(10) "
				+",_STOCKCODE VARCHAR(10) "	
				+",_LINKCODE VARCHAR(10) "						
				+",_DESCRIPTION1 VARCHAR(50) "						
				+",_DESCRIPTION2 VARCHAR(50) "
				+",_ACCOUNT VARCHAR(10) "
				+",_PRICECODE VARCHAR(10) "
				+",_STATUS VARCHAR(10) "						
				
				+",_ACTION VARCHAR(10) "												
				+",_VALUE1 FLOAT "
				+",_VALUE2 FLOAT "
				+",_VALUE3 FLOAT "
				+",_VALUE4 FLOAT "
				+",_VALUE5 FLOAT "
				+",_TEXT1 VARCHAR(255) "						
				+",_TEXT2 VARCHAR(255) "
				+",_TEXT3 VARCHAR(255) "
				+",_TEXT4 VARCHAR(255) "
				+",_TEXT5 VARCHAR(255) "
				
				
				+",_DTOUSER VARCHAR(10) "
				+",_DTO VARCHAR(100) "				

				+ ");"
			
				+ "CREATE INDEX idx_RUN_HISTORY ON RUN_HISTORY (_modcode,_TXTP,_co,_branch);" 			
				+ "CREATE INDEX idx_RUN_HISTORY1 ON RUN_HISTORY (_co,_branch,_modcode);" 			

				+ "CREATE INDEX idx_RUN_HISTORY3 ON RUN_HISTORY (_co,_branch,_STOCKCODE,_LINKCODE);" 			
				+ "CREATE INDEX idx_RUN_HISTORY3 ON RUN_HISTORY (_co,_branch,_STATUS);" 			

				+ "CREATE INDEX idx_RUN_HISTORY2 ON RUN_HISTORY (_ACTION)" 			

				; 			
		// Each row carries five REAL value slots and five TEXT slots whose declared 255 length is
		// not enforced. Plain text _STATUS and _ACTION columns sit alongside them. _DTO is a
		// single text column up to any length.
		sqLiteDatabase.execSQL(sql);						
		
		// STK_GRV_DET
		sql="create table if not exists STK_GRV_DET("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT, _GRVNO VARCHAR(10) "
				+",_co VARCHAR(10) "
				+",_branch VARCHAR(10) "
				+",_STOCKCODE VARCHAR(10) "	
				+",_LINKCODE VARCHAR(10) "						
				+",_STOCKTYPE VARCHAR(10) "						
				+",_BARCODE VARCHAR(10) "						
				+",_TXTP VARCHAR(10) "
				
				+",_DESCRIPTION1 VARCHAR(50) "						
				+",_DESCRIPTION2 VARCHAR(50) "					
								
				+",_RECVQTY FLOAT "				
				+",COLUMN_RECVFREEQTY FLOAT "	
				
				+",COLUMN_RECVPRICE FLOAT "  
				+",COLUMN_RECVDISCOUNT FLOAT " 					
				+",COLUMN_INVQTY FLOAT " 		

				+",_ORDQTY FLOAT "  
				+",_INVPRICE FLOAT "  
				+",_ORDPRICE FLOAT " 					
				+",_INVDISCOUNT FLOAT " 		
				+",_ORDDISCOUNT FLOAT "  
				
				+",_WEIGHT FLOAT "  
				
				+",_DTO VARCHAR(100) "				

				+ ");"			
				+ "CREATE INDEX idx_STK_GRV_DET ON STK_GRV_DET (_GRVNO,_TXTP,_co,_branch);" 	
				+ "CREATE INDEX idx_STK_GRV_DET3 ON STK_GRV_DET (_co,_branch,_STOCKCODE,_LINKCODE);" 	
				+ "CREATE INDEX idx_STK_GRV_DET2 ON STK_GRV_DET (_GRVNO)" 			
				; 			
		// Column names mix _ and COLUMN_ prefixes, such as _RECVQTY next to COLUMN_RECVFREEQTY,
		// and queries must use them exactly. _GRVNO is text here while PurOrdHdr declares _GRVNO
		// as INTEGER. When a TEXT column is compared with an INTEGER column, SQLite applies
		// numeric affinity to the text side, so '12' matches 12, and '012' also becomes 12.
		sqLiteDatabase.execSQL(sql);								

		// STK_GRV_HEAD
		sql="create table if not exists STK_GRV_HEAD("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT, _docno VARCHAR(10) "
				+",_GRVNO VARCHAR(10) "
				+",_co VARCHAR(10) "
				+",_branch VARCHAR(10) "
				+",_DOCDate VARCHAR(10) "	
				+",_ACCOUNT VARCHAR(10) "						
				+",_SUBACCOUNT VARCHAR(10) "						
				+",_TXTP VARCHAR(10) "
				
				+",_DOCTYPE VARCHAR(10) "						
				+",_DOCREFERENCE VARCHAR(100) "					
								
				+",_DOCTOTALINCL FLOAT "				
				+",_DOCTOTALEXCL FLOAT "	
				+",_DOCTAX FLOAT "

				+",_GRVTOTALEXCL FLOAT "  
				+",_GRVTOTALINCL FLOAT "  
				+",_GRVTAX FLOAT " 					
				+",_GRVDISCOUNT FLOAT " 		
				
				+",_Rate FLOAT "  
				+",_INVTOTA FLOAT "  
				+",_INVTAX FLOAT " 					
				+",_GRVTallyExcl FLOAT " 		
				+",_GRVTallyIncl FLOAT "  
				
	
				+",GRVReturnsExcl FLOAT "  
				+",COLUMN_GRVReturnsVAT FLOAT "  

				+",COLUMN_Tonnage FLOAT "  
				
				+",COLUMN_TonnageRebExcl FLOAT "  
				+",COLUMN_TonnageRebIncl FLOAT "  

				+",COLUMN_InterCO VARCHAR(100) "  
				+",COLUMN_FreeStockGRV VARCHAR(100) "  

				+",_InUse VARCHAR(100) "  
				
				+",_VERSION VARCHAR(100) "  
				
				+",COLUMN_INVDATE VARCHAR(100) "  
				+",COLUMN_DUEDATE VARCHAR(100) "  
				+",COLUMN_POSTDATE VARCHAR(100) "  
				+",_SAPDOCNO VARCHAR(100) "  
				
				+",COLUMN_AUTHMACID VARCHAR(100) "  
				+",COLUMN_AUTHTIME VARCHAR(100) "  
				+",COLUMN_AUTHDATE VARCHAR(100) "  
				+",COLUMN_AUTHUSER VARCHAR(100) "  
				+",COLUMN_CREATEMACID VARCHAR(100) "  
				+",COLUMN_CREATEUSER VARCHAR(100) "  
				+",COLUMN_CREATETIME VARCHAR(100) "  
				+",COLUMN_CREATEDATE VARCHAR(100) "  
				
				+",COLUMN_GRVSTATUS VARCHAR(100) "  
				+",COLUMN_TRUCKREGNO VARCHAR(100) "  
				+",COLUMN_DRIVER VARCHAR(100) "  

				+",_WH VARCHAR(100) "  
				
				+",COLUMN_CURRENCY VARCHAR(100) "  
				+",COLUMN_TAXINDICATOR VARCHAR(100) "  
				+",COLUMN_CREDITORPOST VARCHAR(100) "  
				+",COLUMN_GRVDATE VARCHAR(100) "  

				+",_ORDERNO INT "  
				+",_DETAILLINES INT "  
				+",_AP INT "  
				+",_STATUS VARCHAR(1) "  				
				+",_DTO VARCHAR(100) "				

				+ ");"			
				+ "CREATE INDEX idx_STK_GRV_HEAD ON STK_GRV_HEAD (_GRVNO,_TXTP,_co,_branch);" 			
				+ "CREATE INDEX idx_STK_GRV_HEAD3 ON STK_GRV_HEAD (_co,_branch,_STATUS);" 			
				+ "CREATE INDEX idx_STK_GRV_HEAD2 ON STK_GRV_HEAD (_GRVNO)" 			
				; 			
		// Several names have no leading underscore or use the COLUMN_ prefix, for example
		// GRVReturnsExcl and COLUMN_GRVReturnsVAT, and must be written exactly that way. _ORDERNO,
		// _DETAILLINES and _AP are INTEGER, and the totals, tax and tonnage columns are REAL.
		sqLiteDatabase.execSQL(sql);									


		// SVMTechMaster
		sql="create table if not exists SVMTechMaster("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT, COLUMN_TechCode VARCHAR(10) "
				+",_co VARCHAR(10) "
				+",_branch VARCHAR(10) "
				+",COLUMN_TechName VARCHAR(100) "	
				+",COLUMN_ShortName VARCHAR(20) "	
				+",_CellPhone VARCHAR(20) "					
				+",COLUMN_EMailAddy VARCHAR(100) "				

				+",COLUMN_GenesisUserCode VARCHAR(100) "

				+ ");"			
				+ "CREATE INDEX idx_SVMTechMaster ON SVMTechMaster (COLUMN_GenesisUserCode,_co,_branch);" 			
				+ "CREATE INDEX idx_SVMTechMaster3 ON SVMTechMaster (_co,_branch,COLUMN_TechCode);" 			
				+ "CREATE INDEX idx_SVMTechMaster2 ON SVMTechMaster (COLUMN_TechCode)" 			
				; 			
		// Technician rows link to app users only through the matching text in
		// COLUMN_GenesisUserCode; no constraint enforces that such a user exists or that
		// COLUMN_TechCode is unique.
		sqLiteDatabase.execSQL(sql);				

		// Profiles
		sql="create table if not exists Profiles("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT, COLUMN_AppID VARCHAR(10) "
				+",COLUMN_SERVERCODE VARCHAR(30) "
				+",_ACCOUNT VARCHAR(20) "
				+",COLUMN_ServerProtocol VARCHAR(20) "	
				+",COLUMN_CompanyName VARCHAR(100) "						
				+",COLUMN_ServerHost VARCHAR(255) "				

				+",COLUMN_PRI_DB_HOST VARCHAR(100) "	
				+",COLUMN_PRI_DB_PORT VARCHAR(5) "						
				+",COLUMN_PRI_DB_USER VARCHAR(100) "				

				+",COLUMN_PRI_DB_PWD VARCHAR(100) "	
				+",COLUMN_PRI_DB_NAME VARCHAR(100) "
				
				+",_DTODATE VARCHAR(10) "
				+",_DTOTIME VARCHAR(10) "
				+",_DTOUSER VARCHAR(50) "
				+",_DTOMACID VARCHAR(50) "				

				+ ");"			
				+ "CREATE INDEX idx_Profiles1 ON Profiles (COLUMN_AppID,COLUMN_SERVERCODE,_ACCOUNT);" 			
				
				+ "CREATE INDEX idx_Profiles2 ON Profiles (COLUMN_AppID,COLUMN_SERVERCODE)" 			
				; 			
		// Server connection details are stored as text, including COLUMN_PRI_DB_PORT. A port read
		// back from here is a string, and comparing it numerically in SQL needs a CAST. No
		// constraint makes the COLUMN_AppID, COLUMN_SERVERCODE and _ACCOUNT combination unique.
		sqLiteDatabase.execSQL(sql);				

		// TAKE_STOCK_FILE
		sql="create table if not exists TAKE_STOCK_FILE("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT, _CodeType VARCHAR(10) "
				+",_code VARCHAR(10) "
				+",_DESCRIPTION1 VARCHAR(100) "
				+",_DTODATE VARCHAR(100) "	
				+",_DTOTIME VARCHAR(100) "						

				+",_PACKSIZE VARCHAR(20) "				

				+ ");"			
				+ "CREATE INDEX idx_TAKE_STOCK_FILE ON TAKE_STOCK_FILE (_CodeType,_code,_DESCRIPTION1);" 			
				
				+ "CREATE INDEX idx_TAKE_STOCK_FILE3 ON TAKE_STOCK_FILE (_CodeType,_code,COLUMN_TechCode);" 			
				 
				+ "CREATE INDEX idx_TAKE_STOCK_FILE2 ON TAKE_STOCK_FILE (_code)" 			
				; 			
		// A small lookup table of _CodeType and _code pairs with a description, pack size and text
		// timestamps; none of its columns is constrained beyond the _recid key.
		sqLiteDatabase.execSQL(sql);				

		// STKDocDet
		sql="create table if not exists STKDocDet("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT, _parent INTEGER "				
				+",_docno VARCHAR(20) "
				+",_co VARCHAR(20) " 
				+",_branch VARCHAR(20) " 
				+",_TXTP VARCHAR(20) "	
				
				+",_ONHAND float "				
				+",_UNITS float "
				+",_WEIGHT float "
				
				+",_STOCKCODE VARCHAR(20) "				
				+",_LINKCODE VARCHAR(20) "
				+",_STOCKTYPE VARCHAR(20) "				
				+",_BARCODE VARCHAR(20) "
				
				+",_DESCRIPTION1 text "
				+",_DESCRIPTION2 text "							
				+",_QUANTITY float "
				
				+",_COSTEXCL float "
				+",_COSTINCL float "
				
				+",_AVGCOSTEXCL float "
				+",_AVGCOSTINCL float "
				+",_VATRATE float "
				+",_SELLEXCL float "				
				+",_SELLINCL float "
				
				+",COLUMN_EXCL float "
				+",COLUMN_INCL float "	
				+",COLUMN_CAPTURE_QTY float "
				+",COLUMN_LineibtRebate float "		
				
				+",COLUMN_ADJUST_TYPE VARCHAR(20) "												
				+",COLUMN_CAPTURE_TYPE VARCHAR(20) "					
				+",COLUMN_Virtualcard VARCHAR(20) "				
				+",COLUMN_Onhand2 VARCHAR(20) "
				+",_SQMBOX VARCHAR(20) "
				+",_CASES VARCHAR(20) "
				
				+",COLUMN_TileBatchTrack VARCHAR(2) "				
				+",COLUMN_SizeItem VARCHAR(2) "				
				
				+",_REBAMNT float "
				+",_RebAvgAmnt float "
				
				+",_PRICE float "
				
				+",_TileItem VARCHAR(2) "				
				
				+",_VATCODE VARCHAR(20) "				
				
				+",_STATUS VARCHAR(20) "				
				
				+ ");";		
		// _parent is a plain INTEGER with no REFERENCES clause, so a detail row can point at a
		// header id that does not exist. _SQMBOX and _CASES are VARCHAR here, although other
		// tables declare them FLOAT. Text like '2.5' still takes part in arithmetic because SQLite
		// converts it, so '2.5' * 2 gives 5.0, but ORDER BY sorts those values as strings.
		sqLiteDatabase.execSQL(sql);								
		
		// STKDocHdr
		sql="create table if not exists STKDocHdr("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT, _docno VARCHAR(20) "
				+",_co VARCHAR(20) " 
				+",_branch VARCHAR(20) " 
				+",_TXTP VARCHAR(20) "	
				
				+",COLUMN_REF VARCHAR(50) "	
				+",_DETAILS VARCHAR(100) "									
				+",COLUMN_FROM_BRANCH VARCHAR(20) "
				+",COLUMN_TO_BRANCH VARCHAR(20) "
				+",COLUMN_FROM_WH VARCHAR(20) "
				+",COLUMN_TO_WH VARCHAR(20) "
				+",COLUMN_TRANSDATE VARCHAR(20) "								
				
				+",COLUMN_FROM_BRANCH_DESC VARCHAR(20) "				
				+",COLUMN_TO_BRANCH_DESC VARCHAR(20) "
				
				+",COLUMN_FROM_WH_DESC VARCHAR(20) "
				+",COLUMN_TO_WH_DESC VARCHAR(20) "
				
				+",_SAPDOCNO VARCHAR(20) "				
			
			
				+",COLUMN_PrintPrice VARCHAR(2) "				
				+",COLUMN_PriceCat VARCHAR(2) "				
				+",COLUMN_StockTake VARCHAR(2) "				
				+",COLUMN_BaseTxTp VARCHAR(20) "				
				+",COLUMN_BaseDoc VARCHAR(20) "				
				+",COLUMN_AdjReason VARCHAR(20) "				
			
				+",_BASEREF VARCHAR(20) "					
				+",_AP VARCHAR(20) "					
				+",_NOTES VARCHAR(2048) "
				
				+",_STATUS VARCHAR(20) "					
				
				+ ");";		
		// _AP is VARCHAR here, unlike the INTEGER _AP in the document headers, so its values are
		// stored as text. _NOTES is declared with 2048 characters, but neither that nor any other
		// length is enforced. The COLUMN_ prefixed names are literal column names.
		sqLiteDatabase.execSQL(sql);										

		// TAKE_DEBDISPDET
		sql="create table if not exists TAKE_DEBDISPDET("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(20) "				
				+",_branch VARCHAR(20) "
				+",_ACCOUNT VARCHAR(20) " 
				+",_name VARCHAR(100) " 
				
				+",_TXTP VARCHAR(20) "	
				+",_docno VARCHAR(20) "
				+",COLUMN_DISPATCHNO INT "				
				+",_LINENO INT "				
				+",_STOCKCODE VARCHAR(20) "
				+",_LINKCODE VARCHAR(20) " 
				+",_DESCRIPTION1 VARCHAR(100) "	
				+",_DESCRIPTION2 VARCHAR(100) "	
				
				+",COLUMN_TILEITEM VARCHAR(20) "	
				
				+",_SQMBOX FLOAT "			
				+",_QUANTITY FLOAT "
				+",_WEIGHT FLOAT "
				+",_NOOFBOX FLOAT "
				+",_UNITS FLOAT "
				
				+",_WH VARCHAR(20) "
				
				+",COLUMN_INVQTY FLOAT "
				+",_DISPATCHQTY FLOAT "
				+",_DISPATCHBALANCE FLOAT "
				
				

				+ ");";		
		// Dispatch detail lines store quantity, box count and units as REAL, including _NOOFBOX
		// and _UNITS, which are integers in DOCDetails. A value of 3 written here reads back as
		// 3.0. COLUMN_DISPATCHNO and _LINENO are INTEGER.
		sqLiteDatabase.execSQL(sql);		


		// TAKE_DEBDISPHDR
		sql="create table if not exists TAKE_DEBDISPHDR("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(20) "				
				+",_branch VARCHAR(20) "
				+",COLUMN_BRNAME VARCHAR(100) "	
				+",COLUMN_CONAME VARCHAR(100) "	
				
				+",COLUMN_WHNAME VARCHAR(100) "	
				
				+",_ACCOUNT VARCHAR(20) " 
				+",_name VARCHAR(100) " 
				
				+",_TXTP VARCHAR(20) "	
				+",_docno VARCHAR(20) "
				
				+",COLUMN_DOC_TRANSDATE VARCHAR(20) "	
				+",COLUMN_DOC_TRANSTIME VARCHAR(20) "	
				+",COLUMN_DOC_TILL_NO VARCHAR(20) "	
				+",COLUMN_DOC_TILL_USER VARCHAR(20) "				
				+",COLUMN_DISPATCHNO INT "				
				+",COLUMN_DISPDATE VARCHAR(20) "	
				+",COLUMN_DISPTIME VARCHAR(20) "	
				+",_PRINTCOUNT INT "	
				
				+",_ADDRESS1 VARCHAR(100) "	
				+",_ADDRESS2 VARCHAR(100) "	
				+",_ADDRESS3 VARCHAR(100) "	
				+",_ADDRESS4 VARCHAR(100) "	
				+",_POSTALCODE VARCHAR(20) "	
				
				+",_NOTES VARCHAR(255) "	
				+",_WH VARCHAR(20) "					
				+",COLUMN_IBTNO INT "					
				+",COLUMN_FROMBRANCH VARCHAR(20) "					
				+",COLUMN_TOBRANCH VARCHAR(20) "										
				+",_DTODATE VARCHAR(20) "	
				+",_DTOTIME VARCHAR(20) "	
				+",_DTOUSER VARCHAR(100) "	
				+",_DTOMACID VARCHAR(100) "	
				+",_DETAILLINES INT "	
				
				+",COLUMN_AUTHUSER VARCHAR(100) "	

				+ ");";		
		// Header rows hold company, branch and warehouse names alongside the codes, so a name
		// change elsewhere is not reflected here unless the row is rewritten. COLUMN_DISPATCHNO,
		// COLUMN_IBTNO, _PRINTCOUNT and _DETAILLINES are INTEGER, and dates and times are text.
		sqLiteDatabase.execSQL(sql);		
		// SysContactDet 
		sql="create table if not exists SysContactDet("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT, _CPRNO VARCHAR(10) "	
				
				+",_co VARCHAR(10) "
				+",_branch VARCHAR(25) "
				+",_STOCKCODE VARCHAR(25) "
				+",_LINKCODE VARCHAR(25) "

				+",_DESCRIPTION1 VARCHAR(50) "								
				+",_FROMQTY FLOAT "
				+",_TOQTY FLOAT "
				+",_PRCODE VARCHAR(10) "
				+",_DISCOUNTPERC FLOAT "
				+",_PRICEINCL FLOAT "
				+",_PRICEEXCL FLOAT "
				+",_MAXQTY FLOAT "
				
				+",_FREESTOCKCODE VARCHAR(50) "
				+",_FREELINKCODE VARCHAR(50) "
				+",_FREEDESCRIPTION01 VARCHAR(50) "
				+",_FREEQTY FLOAT "
				+",_FREEPER FLOAT "
				+",_LASTCOSTEXCL FLOAT "
				+",_AVGCOSTEXCL FLOAT "
				
				+",_BUYCOSTEXCL FLOAT "
				+",_REBAMNT FLOAT "
				+",_SALESQTY FLOAT "
				+",_SALESEXCL FLOAT "				
				+",_PAGENO INT "
				+",_SCALERANGE FLOAT "
				+",_MINBUY FLOAT "
				+",_SPOTNO FLOAT "
				+",_UNITS INT "

				+",_VATCODE VARCHAR(10) "
				
				+",_LastCostIncl FLOAT "	
				+",_AVGCOSTINCL FLOAT "	
				+",_BUYCOSTINCL FLOAT "	
				+",_SalesCostExcl FLOAT "	
				+",_SalesVAT FLOAT "	
				+",_SalesIncl FLOAT "	
				+",_SalesProfit FLOAT "	
				+",_SalesRebate FLOAT "					
				+",_ProductionDate  VARCHAR(10) "				 
				+",_DealRangeDays INT "					
				+",_LoyaltyPnts INT "									
				
				+",_PriceDiscount FLOAT "
				+",_VoucherDiscount FLOAT "				
				
				+",_Scale VARCHAR(10) "								
				+",_PriceRule VARCHAR(10) "
				
				+",COLUMN_CPRTYPE VARCHAR(10) "

				
				+",_DTODATE VARCHAR(10) "
				+",_DTOTIME VARCHAR(10) "
				+",_DTOUSER VARCHAR(50) "
				+",_DTOMACID VARCHAR(50) "				

				+ ");"			
				+ "CREATE INDEX idx_SysContactDet1 ON SysContactDet (_co, _branch,_CPRNO,_STOCKCODE,_LINKCODE);" 
				
				+ "CREATE INDEX idx_SysContactDet2 ON SysContactDet (_co, _branch,_CPRNO);" 			
				
				+ "CREATE INDEX idx_SysContactDet3 ON SysContactDet (_co, _branch)" 			
				; 			
		// Each row carries a _FROMQTY and _TOQTY range as REAL. Nothing in the schema requires
		// _FROMQTY to be at most _TOQTY or stops ranges for the same _CPRNO and stock code from
		// overlapping, so a quantity of 5 can fall inside two rows such as 1–10 and 5–20.
		sqLiteDatabase.execSQL(sql);						

		// SysVariantDet 
		sql="create table if not exists SysVariantDet("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT "
				+" , _STATUS VARCHAR(1) "		
				
				+",_VARIANTPROMO INT "
				+",_VARIANTCODE VARCHAR(20) "
				+",_FROMQTY FLOAT "				
				+",_TOQTY FLOAT "
				+",COLUMN_PERQTY FLOAT "
				+",COLUMN_ORIGSELLEXCL FLOAT "
				
				+",COLUMN_ORIGSELLINCL FLOAT "
				+",_PRICEEXCL FLOAT "
				+",_PRICEINCL FLOAT "
				+",COLUMN_TOTAL_BUY_QTY FLOAT "
				
				+ "); "			
				+ "CREATE INDEX idx_SysVariantDet1 ON SysVariantDet (_VARIANTPROMO, _VARIANTCODE);" 							 			
				; 			
		// Detail rows have no _co or _branch columns; they are grouped only by _VARIANTPROMO, an
		// INTEGER, and _VARIANTCODE, text. Quantity ranges and prices are REAL.
		sqLiteDatabase.execSQL(sql);								
		// SysVariantHdr 
		sql="create table if not exists SysVariantHdr("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT "
				+" , _co VARCHAR(10) "							
				+" , _branch VARCHAR(10) "							

				+",_STATUS VARCHAR(1) "				
				+",_VARIANTPROMO INT "
				+",COLUMN_DESCRIPTION VARCHAR(100) "
				+",COLUMN_VARPROMTYPE VARCHAR(100)  "
				+",COLUMN_FROMDATE  VARCHAR(10)"
				
				+",COLUMN_TODATE  VARCHAR(10)"
				+",_DTODATE VARCHAR(10) "
				+",_DTOTIME VARCHAR(10) "
				+",_DTOUSER VARCHAR(10) "
				
				+",_DTOMACID VARCHAR(100) "				

				+"); "			
				+ "CREATE INDEX idx_SysVariantHdr1 ON SysVariantHdr (_co, _branch, _VARIANTPROMO, COLUMN_FROMDATE);" 							 			
				; 			
		// COLUMN_FROMDATE and COLUMN_TODATE are text, so a range test such as COLUMN_FROMDATE <=
		// some date compares strings character by character. That gives chronological results only
		// when every stored date uses the same fixed-width, most-significant-first layout.
		sqLiteDatabase.execSQL(sql);										
			
		// SysComboHdr 
		sql="create table if not exists SysComboHdr("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT"
				+", COLUMN_COMBONO VARCHAR(10) " 
				+",_co VARCHAR(10) "	
				+",_branch VARCHAR(10) "
				+",COLUMN_DESCRIPTION VARCHAR(50) "
				+",_STATUS VARCHAR(1) "					
				+",COLUMN_FROMDATE VARCHAR(10) "	
				
				+",COLUMN_TODATE VARCHAR(10)  "								
				+",_SELLEXCL FLOAT  "
				+",_SELLINCL FLOAT  "
				+",_COSTEXCL FLOAT "	
				+",_COSTINCL FLOAT "	

				+",COLUMN_DEFSELLEXCL FLOAT "	
				+",COLUMN_DEFSELLINCL FLOAT  "	
				
				+",COLUMN_MAXCUST INT  "				
				+",_DTODATE VARCHAR(10) "
				+",_DTOTIME VARCHAR(10) "
				+",_DTOUSER VARCHAR(50) "
				+",_DTOMACID VARCHAR(50) "				
				
				+ ");"		
				
			+ "CREATE INDEX idx_SysComboHdr1 ON SysComboHdr (_co, _branch,COLUMN_COMBONO,COLUMN_FROMDATE);" 							 			
			+ "CREATE INDEX idx_SysComboHdr2 ON SysComboHdr (_co, _branch,COLUMN_COMBONO);" 							 			
			+ "CREATE INDEX idx_SysComboHdr3 ON SysComboHdr (_co, _branch)"; 							 			
		
		
		// COLUMN_COMBONO is text while COLUMN_MAXCUST is INTEGER. Sell and cost amounts are REAL,
		// and the from and to dates are text with the same string-comparison behaviour as in
		// SysVariantHdr.
		sqLiteDatabase.execSQL(sql);												

				
		// SysComboPrices 
		sql="create table if not exists SysComboPrices("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT, COLUMN_COMBONO VARCHAR(10) "
				+",_co VARCHAR(10) "
				+",_STATUS VARCHAR(10) "
				+",_branch VARCHAR(10) "				
				
				+",_STOCKCODE VARCHAR(10) "
				+",_LINKCODE VARCHAR(10) "

		+",_VARIANTCODE VARCHAR(10) "
				+",COLUMN_DESCRIPTION VARCHAR(50) "
				+",_QUANTITY FLOAT  "
				+",COLUMN_GRIDQTY FLOAT  "
				+",_SELLEXCL FLOAT  "
				+",_SELLINCL FLOAT  "
				+",_COSTEXCL FLOAT "	
				+",_COSTINCL FLOAT "	
				
				+",COLUMN_TOTCOSTEXCL FLOAT "	
				+",COLUMN_TOTCOSTINCL FLOAT "	
				+",_TOTALEXCL FLOAT "
				+",_TOTALINCL FLOAT "

				+",COLUMN_DEFSELLEXCL FLOAT "	
				+",COLUMN_DEFSELLINCL FLOAT  "					
				+",COLUMN_PERCOFTOTAL FLOAT  "					
				+",_DTODATE VARCHAR(10) "
				+",_DTOTIME VARCHAR(10) "
				+",_DTOUSER VARCHAR(50) "
				+",_DTOMACID VARCHAR(50) "				
				
				+ ");"						 			
				
				+ "CREATE INDEX idx_SysComboPrices1 ON SysComboPrices (_co, _branch,COLUMN_COMBONO,_STOCKCODE,_LINKCODE,_VARIANTCODE);" 							 			
				
				+ "CREATE INDEX idx_SysComboPrices2 ON SysComboPrices (_co, _branch,COLUMN_COMBONO);" 							 			
				+ "CREATE INDEX idx_SysComboPrices3 ON SysComboPrices (_co, _branch)"; 							 			
		
				// Component rows are tied to a combo only by matching _co, _branch and
				// COLUMN_COMBONO text; nothing checks that the header exists. Quantities, prices,
				// totals and COLUMN_PERCOFTOTAL are REAL, so percentage shares such as 33.33 are
				// approximate binary values.
				sqLiteDatabase.execSQL(sql);								
				
		// SysContactSuppliers 
		sql="create table if not exists SysContactSuppliers("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT, _CPRNO VARCHAR(10) "	
				
				+",_co VARCHAR(10) "
				+",_branch VARCHAR(25) "
				+",_ACCOUNT VARCHAR(25) "
				+",_PRICECODE VARCHAR(25) "

				+",COLUMN_COSTPLUS FLOAT "								
				+",COLUMN_COSTPLUSF FLOAT "
				+",COLUMN_SELLPLUS FLOAT "
				+",COLUMN_SELLMINUS FLOAT "
				
				+",COLUMN_ALLOWPROMO VARCHAR(10) "
				+",COLUMN_EXCLUDEACC VARCHAR(10) "
				+",COLUMN_EXCLUDETENDER VARCHAR(10) "
				+",COLUMN_SELLMINUSPROMO VARCHAR(10) "
				
				+",COLUMN_SELLPLUSPROMO VARCHAR(50) "
				+",_DISCOUNT FLOAT "
				+",COLUMN_FORCEPRICE VARCHAR(10) "
				+",_PriceRule VARCHAR(10) "
				+",COLUMN_CPRTYPE VARCHAR(10) "

				
				+",_DTODATE VARCHAR(10) "
				+",_DTOTIME VARCHAR(10) "
				+",_DTOUSER VARCHAR(50) "
				+",_DTOMACID VARCHAR(50) "				

				+ ");"			
				
				+ "CREATE INDEX idx_SysContactSuppliers1 ON SysContactSuppliers (_co, _branch,_CPRNO,_ACCOUNT,_PRICECODE);" 
				
				+ "CREATE INDEX idx_SysContactSuppliers2 ON SysContactSuppliers (_co, _branch,_CPRNO);" 			

				+ "CREATE INDEX idx_SysContactSuppliers3 ON SysContactSuppliers (_co, _branch)"; 			
				
				// Supplier pricing rules combine REAL adjustments, such as COLUMN_COSTPLUS,
				// COLUMN_SELLPLUS and _DISCOUNT, with text switch columns such as
				// COLUMN_ALLOWPROMO and COLUMN_FORCEPRICE. The switches are compared as
				// case-sensitive strings.
				sqLiteDatabase.execSQL(sql);								
		// SysUser	 
		sql="create table if not exists SysUser("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT, _usercode VARCHAR(10) "	
				+",COLUMN_PWD VARCHAR(100) "	
				+",_usergroup VARCHAR(10) "	
				+",_name VARCHAR(50) "
				+",_EMAIL VARCHAR(100) "	
				+",_PHONE VARCHAR(50) "	
				+",_STATUS VARCHAR(25) "	
				+",_SUPERVISOR VARCHAR(1) "				
			
				+",COLUMN_UserID INTEGER "													 	

				+",COLUMN_DEFCO VARCHAR(25) "													 	
				+",COLUMN_DEFBRANCH VARCHAR(25) "													 	
				+",COLUMN_DEFSALESREP VARCHAR(20) "																													 	
				+",COLUMN_DEFACCOUNT VARCHAR(20) "													 	
				+",COLUMN_DEFTILLNO VARCHAR(20) "													 	
				+",COLUMN_SUPERCARDNO VARCHAR(20) "
				+",COLUMN_ProfitCalcCost VARCHAR(1) "	

				+",COLUMN_AllowViewCost VARCHAR(1) "	
				+",COLUMN_AllowViewProfit VARCHAR(1) "	

				+",COLUMN_ALLOWCASH VARCHAR(1) "	
				+",COLUMN_ALLOWCHEQUES VARCHAR(1)  "	
				+",COLUMN_ALLOWCREDITCARDS VARCHAR(1)  "	
				+",COLUMN_ALLOWVOUCHERS VARCHAR(1)  "	
				+",COLUMN_ALLOWTRANSFERS VARCHAR(1)  "	
				+",COLUMN_ALLOWTENDERTYPE1 VARCHAR(1) "	
				+",COLUMN_ALLOWTENDERTYPE2 VARCHAR(1) "	
				+",COLUMN_ALLOWTENDERTYPE3 VARCHAR(1) "	
				+",COLUMN_ALLOWTENDERTYPE4 VARCHAR(1) "	
				
				+",COLUMN_TENDERTYPE1 VARCHAR(2) "	
				+",COLUMN_TENDERTYPE2 VARCHAR(2) "	
				+",COLUMN_TENDERTYPE3 VARCHAR(2) "	
				+",COLUMN_TENDERTYPE4 VARCHAR(2) "	
			
				+",COLUMN_LIMITCASH FLOAT "	
				+",COLUMN_LIMITCHEQUES FLOAT "	
				+",COLUMN_LIMITCREDITCARDS FLOAT "	
				+",COLUMN_LIMITVOUCHERS FLOAT "	
				+",COLUMN_LIMITTRANSFERS FLOAT "	
				+",COLUMN_LIMITTENDERTYPE1 FLOAT "	
				+",COLUMN_LIMITTENDERTYPE2 FLOAT "	
				+",COLUMN_LIMITTENDERTYPE3 FLOAT "	
				+",COLUMN_LIMITTENDERTYPE4 FLOAT "	
				
				+",COLUMN_DEFWH VARCHAR(10) "												
				
				+",COLUMN_TENDERFORM1 VARCHAR(2) "	
				+",COLUMN_TENDERFORM2 VARCHAR(2) "	
				+",COLUMN_TENDERFORM3 VARCHAR(2) "	
				+",COLUMN_TENDERFORM4 VARCHAR(2) "
				
				+",_DTO VARCHAR(50) "	
				
				+");"
			+"CREATE INDEX idx_SysUser3 ON SysUser (_usercode)" 			
			
		 	;		
					
				// _usercode has no UNIQUE constraint, so the same code can be stored twice, and
				// COLUMN_UserID is an ordinary INTEGER column rather than a key. The tender
				// permission, type, limit and form columns come in parallel sets of four numbered
				// 1 to 4, with limits stored as REAL.
				sqLiteDatabase.execSQL(sql);										
		
		
		// SysUserGroup
		sql="create table if not exists SysUserGroup("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT, _usergroup VARCHAR(10) "
				+",_name VARCHAR(50) "
				+",_GroupType VARCHAR(100) "
				
				+",_AllowSaleGroup VARCHAR(1) "				
				+",_BlockSaleGroup VARCHAR(1) "				
				
				+",COLUMN_ProfitCalcCost VARCHAR(1) "	
				+",COLUMN_AllowViewCost VARCHAR(1) "	
				+",COLUMN_AllowViewProfit VARCHAR(1) "	

				+",COLUMN_ALLOWCASH VARCHAR(1) "	
				+",COLUMN_ALLOWCHEQUES VARCHAR(1)  "	
				+",COLUMN_ALLOWCREDITCARDS VARCHAR(1)  "	
				+",COLUMN_ALLOWVOUCHERS VARCHAR(1)  "	
				+",COLUMN_ALLOWTRANSFERS VARCHAR(1)  "	
				+",COLUMN_ALLOWTENDERTYPE1 VARCHAR(1) "	
				+",COLUMN_ALLOWTENDERTYPE2 VARCHAR(1) "	
				+",COLUMN_ALLOWTENDERTYPE3 VARCHAR(1) "	
				+",COLUMN_ALLOWTENDERTYPE4 VARCHAR(1) "	
				
				+",COLUMN_TENDERTYPE1 VARCHAR(2) "	
				+",COLUMN_TENDERTYPE2 VARCHAR(2) "	
				+",COLUMN_TENDERTYPE3 VARCHAR(2) "	
				+",COLUMN_TENDERTYPE4 VARCHAR(2) "	
			
				+",COLUMN_LIMITCASH FLOAT "	
				+",COLUMN_LIMITCHEQUES FLOAT "	
				+",COLUMN_LIMITCREDITCARDS FLOAT "	
				+",COLUMN_LIMITVOUCHERS FLOAT "	
				+",COLUMN_LIMITTRANSFERS FLOAT "	
				+",COLUMN_LIMITTENDERTYPE1 FLOAT "	
				+",COLUMN_LIMITTENDERTYPE2 FLOAT "	
				+",COLUMN_LIMITTENDERTYPE3 FLOAT "	
				+",COLUMN_LIMITTENDERTYPE4 FLOAT "	
				
				+",COLUMN_DEFWH VARCHAR(10) "												
				
				+",COLUMN_TENDERFORM1 VARCHAR(2) "	
				+",COLUMN_TENDERFORM2 VARCHAR(2) "	
				+",COLUMN_TENDERFORM3 VARCHAR(2) "	
				+",COLUMN_TENDERFORM4 VARCHAR(2) "
				
				+",_DTO VARCHAR(50) "	
												
				+")"	 			
				+ ";CREATE INDEX idx_SysUserGroup3 ON SysUserGroup (_usergroup)" 			
		;		
		

		// Carries the same permission, tender-type, limit and tender-form columns as SysUser,
		// keyed by the text _usergroup. Nothing in the schema links a user's _usergroup to a row
		// here.
		sqLiteDatabase.execSQL(sql);										
		
		// POSVIPRewardDet
		sql="create table if not exists POSVIPRewardDet("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT, COLUMN_REWARD_CODE VARCHAR(10) "
				
				+",_STOCKCODE VARCHAR(10) "
				+",_LINKCODE VARCHAR(10) "
		
				+",_DESCRIPTION1 VARCHAR(100) "	
				+",_FROMQTY FLOAT "					
				+",_TOQTY FLOAT "				
				+",COLUMN_POINTS INT  "					
				+");";			
		sql=sql+"CREATE INDEX idx_POSVIPRewardDet ON POSVIPRewardDet (COLUMN_REWARD_CODE);";							 	
		sql=sql+"CREATE INDEX idx_POSVIPRewardDet1 ON POSVIPRewardDet (COLUMN_REWARD_CODE,_STOCKCODE,_LINKCODE);";
		sql=sql+"CREATE INDEX idx_POSVIPRewardDet3 ON POSVIPRewardDet (_STOCKCODE,_LINKCODE)";							
		// Reward rows hold a quantity range as REAL and COLUMN_POINTS as INTEGER, so points read
		// back as whole numbers and a fractional value inserted here would be rounded only if it
		// is exactly integral; otherwise it stays REAL.
		sqLiteDatabase.execSQL(sql);				

		
		// MRJFormGroup
		sql="create table if not exists MRJFormGroup("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT, _GROUP VARCHAR(10) "	
				
				+",_name VARCHAR(50) "					

				+");";					

				sql=sql+"CREATE INDEX idx_MRJFormGroup ON MRJFormGroup (_GROUP)";
				// Groups are identified by _GROUP text with a display name, and _GROUP is not
				// declared unique.
				sqLiteDatabase.execSQL(sql);								

	
		// MRJFormLink 
		sql="create table if not exists MRJFormLink("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT, _LINENO INTEGER "			
				
				+",_GROUP VARCHAR(10) "
				
				+",_TITLE VARCHAR(50) " 					
				+",COLUMN_DESCRIPTION VARCHAR(100) "
				+",_URL VARCHAR(255) "
				

				+");";			

				sql=sql+"CREATE INDEX idx_MRJFormLink ON MRJFormLink (_GROUP);";
				sql=sql+"CREATE INDEX idx_MRJFormLink1 ON MRJFormLink (_GROUP,_LINENO,_TITLE);";
				sql=sql+"CREATE INDEX idx_MRJFormLink3 ON MRJFormLink (_GROUP,_LINENO)";				
				// Link rows belong to a group only by matching _GROUP text. _LINENO is INTEGER so
				// links sort numerically, and _URL accepts strings of any length despite the 255
				// declaration.
				sqLiteDatabase.execSQL(sql);								
				
				// TAKE_ORDPickSlipDet  
				sql="create table if not exists TAKE_ORDPickSlipDet("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT "
				+", _co VARCHAR(10) "
				+", _branch VARCHAR(10) "
				+", _ACCOUNT VARCHAR(10) "

				+", _PICKSLIPNO INTEGER "				
				+", _UNITS INTEGER "							
				+", _TXTP VARCHAR(10) "
				+", _docno VARCHAR(30) "
				+", _STOCKTYPE VARCHAR(10) "
				+", _SERIALTRACK VARCHAR(10) "
				+", _Binlocation VARCHAR(20) "
				+", _STOCKCODE VARCHAR(30) "
				+", _LINKCODE VARCHAR(30) "
				+", _DESCRIPTION1 VARCHAR(50) "
				+", _DESCRIPTION2 VARCHAR(50) "
				+", _ORDQTY FLOAT"
				+", _ALREADYPICKED FLOAT "
				+", _ONHAND FLOAT "
				+", _PickQty FLOAT "															
				
				
				+");";			
				sql=sql + "CREATE INDEX idx_TAKE_ORDPickSlipDet ON TAKE_ORDPickSlipDet (_co,_branch,_TXTP,_docno) ";
				sql=sql + "CREATE INDEX idx_TAKE_ORDPickSlipDet1 ON TAKE_ORDPickSlipDet (_co,_branch,_PICKSLIPNO)";
				// Pick-slip lines use INTEGER _PICKSLIPNO and _UNITS, and REAL ordered, picked,
				// on-hand and pick quantities. A picked quantity of 2 next to an ordered 3.0
				// compares numerically as expected.
				sqLiteDatabase.execSQL(sql);										

				
				// TAKE_ORDPickSlipHdr
				sql="create table if not exists TAKE_ORDPickSlipHdr("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT "
				+", _co VARCHAR(10) "
				+", _branch VARCHAR(10) "
				+", _ACCOUNT VARCHAR(10) "

				+", _PICKSLIPNO INTEGER "				
				+", _TXTP VARCHAR(10) "
				+", _docno VARCHAR(30) "
				+", _STATUS VARCHAR(30) "
				+", _PICKER VARCHAR(30) "
				+", _WH VARCHAR(20) "
				
				+", COLUMN_CREATEDATE VARCHAR(10) "	
				+", COLUMN_CREATETIME VARCHAR(8) "					
				+", COLUMN_CREATEUSER VARCHAR(30) "

				+", _CLOSEUSER VARCHAR(30) "															
				+", _CLOSEDATE VARCHAR(10) "	
				+", _CLOSETIME VARCHAR(8) "															
				
				
				+");";			
				sql=sql + "CREATE INDEX idx_TAKE_ORDPickSlipHdr ON TAKE_ORDPickSlipHdr (_co,_branch,_TXTP,_docno) ";
				sql=sql + "CREATE INDEX idx_TAKE_ORDPickSlipHdr1 ON TAKE_ORDPickSlipHdr (_co,_branch,_PICKSLIPNO)";
				// Header creation and closing details are separate text date and time columns, so
				// sorting by date and then time needs both in an ORDER BY. _PICKSLIPNO is INTEGER.
				sqLiteDatabase.execSQL(sql);										
	
				
				// TAKE_ORDPickSlipSerials
				sql="create table if not exists TAKE_ORDPickSlipSerials("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT "
				+", _co VARCHAR(10) "
				+", _branch VARCHAR(10) "
				+", _ACCOUNT VARCHAR(10) "

				+", _PICKSLIPNO INTEGER "				
				+", _UNITS INTEGER "							
				+", _TXTP VARCHAR(10) "
				+", _docno VARCHAR(30) "
				+", _SerialNo VARCHAR(100) "
				+", _STOCKCODE VARCHAR(30) "
				+", _LINKCODE VARCHAR(30) "
				
				
				+");";			
				sql=sql + "CREATE INDEX idx_TAKE_ORDPickSlipSerials ON TAKE_ORDPickSlipSerials (_co,_branch,_TXTP,_docno) ";
				sql=sql + "CREATE INDEX idx_TAKE_ORDPickSlipSerials1 ON TAKE_ORDPickSlipSerials (_co,_branch,_PICKSLIPNO)";
				// Serial rows attach to a pick slip through _co, _branch and _PICKSLIPNO values
				// only; _SerialNo is text, so serials with leading zeros keep them.
				sqLiteDatabase.execSQL(sql);										
	

				
				// DELTripSheetImages
				sql="create table if not exists DELTripSheetImages("
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT "
				+", _co VARCHAR(10) "
				+", _branch VARCHAR(10) "
				
				
				+", COLUMN_SheetNo VARCHAR(10) "
				+", _LINENO INTEGER "				
				+", COLUMN_DISPATCHNO INTEGER "
				+", _GROUP VARCHAR(20) "				
				+", COLUMN_ImageType VARCHAR(50) "				
				+", COLUMN_ImageData BLOB"
				
				+", _TXTP VARCHAR(15) "
				+", _docno VARCHAR(15) "
				
				+", _STATUS VARCHAR(20) "
				+", _NOTES VARCHAR(200) "
				
				
				+", _DTO VARCHAR(100) "				
				
				+");";			
				
				sql=sql+"CREATE INDEX idx_DELTripSheetImages1 ON DELTripSheetImages (_co,_branch,_TXTP,_docno,COLUMN_DISPATCHNO)";				
				sql=sql+" CREATE INDEX idx_DELTripSheetImages ON DELTripSheetImages (_co,_branch,COLUMN_SheetNo)";								
				// COLUMN_ImageData is declared BLOB, which gives it BLOB affinity: whatever bytes
				// or value are bound are stored exactly as given, with no conversion. The image
				// rows relate to a trip sheet only through matching COLUMN_SheetNo, _co and
				// _branch values.
				sqLiteDatabase.execSQL(sql);	
				

				// DELTripSheetLog
				sql="create table if not exists DELTripSheetLog("								
				
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT "
				+", _co VARCHAR(10) "
				+", _branch VARCHAR(10) "
				
				
				+", COLUMN_SheetNo VARCHAR(10) "
				
				+", COLUMN_DISPATCHNO INTEGER "
				+", COLUMN_Longitude VARCHAR(20) "
				+", COLUMN_Latitude VARCHAR(20) "
				+", COLUMN_Action VARCHAR(50) "								
				+", COLUMN_ActionValue VARCHAR(100) "								
				
				+", COLUMN_LogDate VARCHAR(10) "				
				+", COLUMN_LogTime VARCHAR(10) "								
				+", COLUMN_LogUser VARCHAR(50) "												
				
				+", _TXTP VARCHAR(15) "
				+", _docno VARCHAR(15) "
				
				+", _STATUS VARCHAR(20) "
				
				+", COLUMN_Comments VARCHAR(200) "
				
				+", _DTO VARCHAR(100) "				
				+");";				
				sql=sql+ "CREATE INDEX idx_DELTripSheetLog1 ON DELTripSheetLog (_co,_branch,_TXTP,_docno,COLUMN_DISPATCHNO)";
				sql=sql+ " CREATE INDEX idx_DELTripSheetLog ON DELTripSheetLog (_co,_branch,COLUMN_SheetNo)";							
				// Coordinates are stored as text, so comparing them in SQL is a string comparison.
				// For example, '10.5' < '9.1' is true as text, although numerically it is false,
				// unless the query casts to REAL. Log date and time are also separate text
				// columns.
				sqLiteDatabase.execSQL(sql);	

				
				// DELTripSheetReturn
				sql="create table if not exists DELTripSheetReturn("								
				
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT "
				+", _co VARCHAR(10) "
				+", _branch VARCHAR(10) "
				+", COLUMN_SheetNo VARCHAR(10) "
				
				+", COLUMN_CHECKED VARCHAR(1) "												
				+", COLUMN_DropOffKM INTEGER "				
				+", COLUMN_DISPATCHNO INTEGER "
				+", COLUMN_Seqno INTEGER "				
								
				+", _TXTP VARCHAR(15) "
				+", _docno VARCHAR(15) "
				+", COLUMN_RecipientDate VARCHAR(10) "				
				+", COLUMN_RecipientTime VARCHAR(10) "								
				+", COLUMN_RecipientName VARCHAR(50) "								
				
				
				+", _STATUS VARCHAR(20) "				
				+", COLUMN_Comments VARCHAR(200) "												
				
				+", COLUMN_TXTP_DESC VARCHAR(200) "
				+", _ACCOUNT VARCHAR(200) "
				
				+", _name VARCHAR(200) "												
				+", COLUMN_DISPDATE VARCHAR(200) "				
				+", _ADDRESS1 VARCHAR(200) "				
				+", _ADDRESS2 VARCHAR(200) "												
				+", _ADDRESS3 VARCHAR(200) "												
				+", _ADDRESS4 VARCHAR(200) "												
				+", _POSTALCODE VARCHAR(200) "
				
				+", _NOTES TEXT "
				+", _WH VARCHAR(200) "												
				+", COLUMN_IBTNO VARCHAR(200) "												
				+", COLUMN_FROMBRANCH VARCHAR(200) "				
				+", COLUMN_TOBRANCH VARCHAR(200) "												
				+", _DETAILLINES INTEGER "
				+", _DTO VARCHAR(100) "	
				
				
				+");";				
				sql=sql+ "CREATE INDEX idx_DELTripSheetReturn1 ON DELTripSheetReturn (_co,_branch,_TXTP,_docno,COLUMN_DISPATCHNO)";
				sql=sql+ " CREATE INDEX idx_DELTripSheetReturn ON DELTripSheetReturn (_co,_branch,COLUMN_SheetNo)";							
				// Defined with the same column list as DELTripSheetDetl. COLUMN_DropOffKM,
				// COLUMN_DISPATCHNO, COLUMN_Seqno and _DETAILLINES are INTEGER, and the address,
				// branch and notes fields are text.
				sqLiteDatabase.execSQL(sql);	

				// DELTripSheetDetl
				sql="create table if not exists DELTripSheetDetl("								
				
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT "
				+", _co VARCHAR(10) "
				+", _branch VARCHAR(10) "
				+", COLUMN_SheetNo VARCHAR(10) "
				
				+", COLUMN_CHECKED VARCHAR(1) "												
				+", COLUMN_DropOffKM INTEGER "				
				+", COLUMN_DISPATCHNO INTEGER "
				+", COLUMN_Seqno INTEGER "				
								
				+", _TXTP VARCHAR(15) "
				+", _docno VARCHAR(15) "
				+", COLUMN_RecipientDate VARCHAR(10) "				
				+", COLUMN_RecipientTime VARCHAR(10) "								
				+", COLUMN_RecipientName VARCHAR(50) "								
				
				
				+", _STATUS VARCHAR(20) "				
				+", COLUMN_Comments VARCHAR(200) "												
				
				+", COLUMN_TXTP_DESC VARCHAR(200) "
				+", _ACCOUNT VARCHAR(200) "
				
				+", _name VARCHAR(200) "												
				+", COLUMN_DISPDATE VARCHAR(200) "				
				+", _ADDRESS1 VARCHAR(200) "				
				+", _ADDRESS2 VARCHAR(200) "												
				+", _ADDRESS3 VARCHAR(200) "												
				+", _ADDRESS4 VARCHAR(200) "												
				+", _POSTALCODE VARCHAR(200) "
				
				+", _NOTES TEXT "
				+", _WH VARCHAR(200) "												
				+", COLUMN_IBTNO VARCHAR(200) "												
				+", COLUMN_FROMBRANCH VARCHAR(200) "				
				+", COLUMN_TOBRANCH VARCHAR(200) "												
				+", _DETAILLINES INTEGER "
				+", _DTO VARCHAR(100) "	
				
				
				+");";				
				sql=sql+ "CREATE INDEX idx_DELTripSheetDetl1 ON DELTripSheetDetl (_co,_branch,_TXTP,_docno,COLUMN_DISPATCHNO)";
				sql=sql+ " CREATE INDEX idx_DELTripSheetDetl ON DELTripSheetDetl (_co,_branch,COLUMN_SheetNo)";							
				// Stop rows for a trip sheet are ordered by COLUMN_Seqno only if a query asks for
				// it; the INTEGER affinity makes that order numeric, 2 before 10.
				sqLiteDatabase.execSQL(sql);	

				// DELTripSheetHead
				sql="create table if not exists DELTripSheetHead("								
				
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT "
				+", _co VARCHAR(10) "
				+", _branch VARCHAR(10) "
				+", COLUMN_SheetNo VARCHAR(10) "
				
				+", COLUMN_EndKM INTEGER "												
				+", COLUMN_Pallets INTEGER "				
				+", COLUMN_ReturnTotal INTEGER "
				+", COLUMN_StartKM INTEGER "				
								
				+", _TRANDATE VARCHAR(10) "
				+",_TRANTIME VARCHAR(10) "
				+", _REGNO VARCHAR(20) "
				
				
				+", COLUMN_DRIVER VARCHAR(20) "				
				+", COLUMN_Assistant1 VARCHAR(20) "												
				+", COLUMN_Assistant2 VARCHAR(20) "												
				
				+", _STATUS VARCHAR(20) "				
				+", COLUMN_Comments VARCHAR(200) "												
				
				
				+", COLUMN_NEEDS_UPLOAD VARCHAR(1) "
				
				+", _DTO VARCHAR(100) "	
				

				+");";				
				
				sql=sql+ "CREATE INDEX idx_DELTripSheetHead ON DELTripSheetHead (_co,_branch,COLUMN_SheetNo)";							
				// Kilometre readings, pallets and the return total are INTEGER, so a reading such
				// as 1234.5 inserted here stays REAL rather than being truncated.
				// COLUMN_NEEDS_UPLOAD is a one-character text switch compared case-sensitively.
				sqLiteDatabase.execSQL(sql);	

				// DEBMASTER
				sql="create table if not exists DEBMASTER("								
				
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT "
				+", _co VARCHAR(10) "
				+", _branch VARCHAR(10) "
				+", _ACCOUNT VARCHAR(10) "
				+", _name VARCHAR(100) "
				+", COLUMN_TRADENAME VARCHAR(200) "												
				
				+", COLUMN_CELLPHONE VARCHAR(20) "				
				+", COLUMN_ACCOUNTTYPE VARCHAR(50) "												
				+", COLUMN_COREGNO VARCHAR(50) "												
				+", COLUMN_DEBDEAL VARCHAR(50) "												
				+", COLUMN_DEPTPRICE VARCHAR(50) "												

				+", COLUMN_PAYMTHD VARCHAR(50) "												
				+", COLUMN_GROUPCODE VARCHAR(50) "												
				+", COLUMN_BUSADDRESS1 VARCHAR(50) "												
				+", COLUMN_BUSADDRESS2 VARCHAR(50) "												
				+", COLUMN_BUSADDRESS3 VARCHAR(50) "												

				+", COLUMN_BUSADDRESS4 VARCHAR(50) "												
				+", COLUMN_BUSPOSTCODE VARCHAR(50) "												
				+", COLUMN_GROUPTYPE VARCHAR(50) "												
				+", COLUMN_CREDITLIMIT FLOAT "												
				+", COLUMN_LIMITCHK VARCHAR(50) "												
				
				+", COLUMN_PRICECAT VARCHAR(50) "												
				+", _VATNUMBER VARCHAR(50) "												
				+", _VATINDICATOR VARCHAR(50) "												
				+", _SALESREP VARCHAR(50) "												
				+", _BALANCE FLOAT "												
				
				+", COLUMN_COSTPLUS FLOAT "												
				+", COLUMN_COSTPLUSF FLOAT "												
				+", COLUMN_ALLOWPROMO VARCHAR(50) "												
				+", COLUMN_SELLPLUS FLOAT "												
				+", COLUMN_SELLPLUSPROMO VARCHAR(50) "												

				+", COLUMN_SELLMINUS FLOAT"												
				+", COLUMN_SELLMINUSPROMO VARCHAR(50) "												
				
				+", _STATUS VARCHAR(20) "				
				+", _DTO VARCHAR(100) "	
				

				+");";				
				
				sql=sql+ "CREATE INDEX idx_DEBMASTER ON DEBMASTER (_co,_branch,_ACCOUNT)";							
				// Customer rows are identified by _co, _branch and _ACCOUNT without a UNIQUE
				// constraint. COLUMN_CREDITLIMIT, _BALANCE and the cost and sell adjustment
				// columns are REAL, while the promo switches are text.
				sqLiteDatabase.execSQL(sql);	

				// POSTILL

				sql="create table if not exists POSTILL("								
				
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT "
				+", _co VARCHAR(10) "
				+", _branch VARCHAR(10) "
				+", _tillno VARCHAR(10) "
				+", _name VARCHAR(100) "
				+", COLUMN_UNLOCKKEY VARCHAR(200) "												
				
				+", COLUMN_DEFAULTNAME VARCHAR(20) "				
				+", COLUMN_CASHUPNO VARCHAR(50) "												
				
				
				+", _STATUS VARCHAR(20) "				
				+", _DTO VARCHAR(100) "	
				

				+");";				
				
				sql=sql+ "CREATE INDEX idx_POSTILL1 ON POSTILL (_co,_branch,COLUMN_UNLOCKKEY)";
				sql=sql+ " CREATE INDEX idx_POSTILL ON POSTILL (_co,_branch,_tillno)";							
				// Till rows are matched by _co, _branch and _tillno, all text, and COLUMN_CASHUPNO
				// is VARCHAR, so cash-up numbers compare as strings: '10' sorts before '9'.
				sqLiteDatabase.execSQL(sql);					
				
				// LOCAL_TRIGGER

				sql="create table if not exists LOCAL_TRIGGER("								
				
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT "
				+", _co VARCHAR(10) "
				+", _branch VARCHAR(10) "
				+", COLUMN_TASK VARCHAR(50) "
				+", COLUMN_TASK_ACTION VARCHAR(50) "												
				
				+", _TXTP VARCHAR(10) "				
				+", _docno VARCHAR(20) "												

				+", _STOCKCODE VARCHAR(20) "												
				+", _LINKCODE VARCHAR(20) "												
				+", _ACCOUNT VARCHAR(20) "												

				+", COLUMN_PARAM_1 VARCHAR(100) "												
				+", COLUMN_PARAM_2 VARCHAR(100) "												
				+", COLUMN_PARAM_3 VARCHAR(100) "												
				+", COLUMN_PARAM_4 VARCHAR(100) "												
				+", COLUMN_PARAM_5 VARCHAR(100) "												

				+", COLUMN_REQ_DATE VARCHAR(10) "								
				+", COLUMN_REQ_TIME VARCHAR(10) "												
				+", COLUMN_REQ_USER VARCHAR(100) "												

				+", COLUMN_RES_DATE VARCHAR(10) "								
				+", COLUMN_RES_TIME VARCHAR(10) "												
				+", COLUMN_RES_USER VARCHAR(100) "												
				+", COLUMN_RES_MSG VARCHAR(250) "												

				+", _STATUS VARCHAR(20) "				
				+", _DTO VARCHAR(100) "	
				

				+");";				
				
				sql=sql+ "CREATE INDEX idx_LOCAL_TRIGGER ON LOCAL_TRIGGER (_co,_branch,COLUMN_TASK)";							
				// Each row pairs a request, made up of the COLUMN_REQ_ date, time and user, with a
				// response, made up of the COLUMN_RES_ fields and a message. Five free-text
				// parameter slots are available, and every column apart from _recid is text.
				sqLiteDatabase.execSQL(sql);	

				// DOC_IMPORTS

				sql="create table if not exists DOC_IMPORTS("								
				
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT "
				+", _co VARCHAR(10) "
				+", _branch VARCHAR(10) "
				+", _TXTP VARCHAR(10) "
				+", _docno VARCHAR(20) "												
				
				
				
				+", COLUMN_BaseTxTp VARCHAR(20) "				
				+", COLUMN_BaseDoc VARCHAR(20) "												
				
				+", _DTO VARCHAR(100) "	
				

				+");";								
				sql=sql+ "CREATE INDEX idx_DOC_IMPORTS ON DOC_IMPORTS (_co,_branch,_TXTP,_docno)";							
				// Records a document's own _TXTP and _docno next to COLUMN_BaseTxTp and
				// COLUMN_BaseDoc. All of these are text, and duplicates of the same pair are
				// allowed.
				sqLiteDatabase.execSQL(sql);						
				
				
				// my_stock_balance

				sql="create table if not exists my_stock_balance("								
				
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT "
				+", _co VARCHAR(10) "
				+", _branch VARCHAR(10) "

				+", _STOCKCODE VARCHAR(10) "								
				+", _LINKCODE VARCHAR(10) "				
				
				+", _AP VARCHAR(10) "
				+", _WH VARCHAR(20) "												
				+", _ONHAND FLOAT "												
				+", COLUMN_SALESORDER FLOAT "				
				
				+", COLUMN_PURORDER FLOAT "
				+", COLUMN_LAYBYE FLOAT "								
				+", COLUMN_CONSIGNMENT FLOAT "												
				+", COLUMN_UNPACKED FLOAT "				
				
				+", COLUMN_INTRANSIT FLOAT "
				+", DAMAGED FLOAT "								
				+", _DISPATCH FLOAT "												
				
				+", _DTO VARCHAR(100) "	
				

				+");";								
				sql=sql+ "CREATE INDEX idx_my_stock_balance ON my_stock_balance (_co,_branch,_STOCKCODE,_LINKCODE)";							
				// One balance row per stock code, warehouse and _AP in intent only; no constraint
				// enforces it. _AP is text here. The quantity buckets are REAL, and one of them is
				// literally named DAMAGED, with no underscore or prefix.
				sqLiteDatabase.execSQL(sql);						
				
				
				// my_stock_kits

				sql="create table if not exists my_stock_kits("								
				
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT "
				+", _co VARCHAR(10) "
				+", _branch VARCHAR(10) "

				+", _STOCKCODE VARCHAR(10) "								
				+", COLUMN_KITSTOCKCODE VARCHAR(10) "				
				+", COLUMN_KITLINKCODE VARCHAR(10) "				
				
				+", COLUMN_KITQTY VARCHAR(10) "
				+", COLUMN_KITLINKQTY VARCHAR(20) "												
				+", COLUMN_KITUNITS INT "												
				+", COLUMN_KITFIXEDCOST VARCHAR(10) "				
				
				+", COLUMN_KITWASTE VARCHAR(10) "
				+", COLUMN_KITPRODITEM VARCHAR(10) "								
				
				
				+", _DTO VARCHAR(100) "	
				

				+");";								
				sql=sql+ "CREATE INDEX idx_my_stock_kits ON my_stock_kits (_co,_branch,_STOCKCODE)";							
				// COLUMN_KITQTY, COLUMN_KITLINKQTY, COLUMN_KITFIXEDCOST and COLUMN_KITWASTE are
				// text columns, so they sort as strings, '10' before '2'. They are converted only
				// when used in arithmetic. COLUMN_KITUNITS is INTEGER.
				sqLiteDatabase.execSQL(sql);								
				
				// TABLE_POSVOUCHER

				sql="create table if not exists TABLE_POSVOUCHER("								
				
				+"_recid INTEGER PRIMARY KEY AUTOINCREMENT "
				+", _co VARCHAR(10) "
				+", _VOUCHERBRANCH VARCHAR(10) "
				+", _VOUCHERNO VARCHAR(50) "												
				+", _VOUCHERTYPE VARCHAR(10) "				
				
				+", _VOUCHEREXPDATE VARCHAR(10) "
				+", _AMOUNT FLOAT "								
				+", _STATUS VARCHAR(10) "												
				+", _docno VARCHAR(10) "				

				+", _tillno VARCHAR(10) "
				+", _ACCOUNT VARCHAR(10) "								
				+", _name VARCHAR(100) "												
				
				+", _ADDRESS1 VARCHAR(100) "
				+", _ADDRESS2 VARCHAR(100) "								
				+", _ADDRESS3 VARCHAR(100) "								
				+", _ADDRESS4 VARCHAR(100) "												
				+", _PHONE VARCHAR(100) "				

				
				+", _IDNO VARCHAR(100) "
				+", COLUMN_DESCRIPTION VARCHAR(100) "								
				+", COLUMN_DATECREATED VARCHAR(20) "												
				+", COLUMN_VAT FLOAT "				

				+", COLUMN_VOUCHERTXTP VARCHAR(20) "
				+", COLUMN_DOCTXTP VARCHAR(10) "								
				+", COLUMN_PAIDDATE VARCHAR(10) "								
				+", COLUMN_PAIDTILLNO VARCHAR(10) "												
				
				
				+", COLUMN_PAIDTXTP VARCHAR(10) "				
				+", COLUMN_PAIDDOCNO VARCHAR(10) "				
				
				+", COLUMN_CASHED VARCHAR(10) "				
				+", COLUMN_BASEBRANCH VARCHAR(20) "				
				
				+", COLUMN_BASEVOUCHERNO VARCHAR(20) "				
				+", COLUMN_BASEVOUCHERAMNT FLOAT "				

				+", COLUMN_TARGETBRANCH VARCHAR(10) "				
				+", COLUMN_TARGETVOUCHERNO VARCHAR(10) "				
				
				+", COLUMN_TARGETVOUCHERAMNT FLOAT "
				+", COLUMN_VOUCHERKEY VARCHAR(100) "				
				
				+", COLUMN_PENSIONNO VARCHAR(100) "												
				+", COLUMN_EXTERNALNO VARCHAR(100) "				
				
				+", COLUMN_HANDLINGFEE FLOAT "												
				+", COLUMN_RetnCounterNo VARCHAR(100) "				

				+", COLUMN_OrigInvoiceNo VARCHAR(100) "												
				+", COLUMN_PickupDate VARCHAR(100) "				
				
				+", COLUMN_PickupTime VARCHAR(100) "
				+", COLUMN_CASHUPNO INT "				
				
				+", COLUMN_PickupTill VARCHAR(100) "												
				+", COLUMN_EmptiesVerified VARCHAR(10) "				
				
				+", COLUMN_ReferenceNo VARCHAR(100) "				
				+", _ORDERNO INT "												
				
				+", COLUMN_BufferPeriod INT "				

				
				+", _DTODATE VARCHAR(10) "
				+",_DTOTIME VARCHAR(10) "												
				+", _DTOUSER VARCHAR(100) "
				+", _DTOMACID VARCHAR(100) "												
				
				+", _DTO VARCHAR(100) "	
				

				+");";								
				sql=sql+ "CREATE INDEX idx_TABLE_POSVOUCHER ON TABLE_POSVOUCHER (_co,_VOUCHERBRANCH,_VOUCHERNO)";							
				// The table name itself is TABLE_POSVOUCHER, prefix included, and queries must use
				// it verbatim. Amounts, VAT and handling fee are REAL. COLUMN_CASHUPNO, _ORDERNO
				// and COLUMN_BufferPeriod are INTEGER. Every date, including COLUMN_DATECREATED
				// and COLUMN_PAIDDATE, is text.
				sqLiteDatabase.execSQL(sql);										

				// POSAirTimeMaster
				sql="create table if not exists POSAirTimeMaster("
				+ "_recid INTEGER  primary key AUTOINCREMENT, "
				+ "_co VARCHAR(10) "
		+ ",_branch VARCHAR(10)"		
		+",_Manufacturer VARCHAR(30) "
				+",_categorycode VARCHAR(10) "	
				+",_categorydesc VARCHAR(50) "
				+",_VATCODE VARCHAR(1) "	
				+",_DISCOUNTTYPE VARCHAR(1) "
				+",_DISCOUNTVALUE FLOAT "	
				+")"
				+"; "
				+ "CREATE INDEX idx_POSAirTimeMaster1 ON POSAirTimeMaster (_co,_branch,_Manufacturer,_categorycode)";
				
				// _VATCODE is declared VARCHAR(1) here and VARCHAR(2) in my_stock, but both accept
				// any length, so the same code string fits either. _DISCOUNTVALUE is REAL.
				sqLiteDatabase.execSQL(sql);														
				
				// BLUE_TransType
				sql="create table if not exists BLUE_TransType("
				+ "_recid INTEGER  primary key AUTOINCREMENT, "				
				+ "_code VARCHAR(100) "
				+",_logo VARCHAR(100) "								
				+")"
				+"; "
				+ "CREATE INDEX idx_BLUE_TransType1 ON BLUE_TransType (_code)"; 				
				// A two-column lookup of _code and _logo strings with no uniqueness on _code.
				sqLiteDatabase.execSQL(sql);														
							
				// BLUE_MeterData
				sql="create table if not exists BLUE_MeterData("
				+ "_recid INTEGER  primary key AUTOINCREMENT, "
				+ "_SESSIONID VARCHAR(100) "
				
				+ ",_co VARCHAR(10) "
				+ ",_branch VARCHAR(10) "
				+ ",_TXTP VARCHAR(10) "
				+ ",_docno VARCHAR(10) "
				+ ",_AMOUNT FLOAT "
				+ ",_TransRef INTEGER "				
				+ ",_Reprint VARCHAR(100) "				
				+ ",COLUMN_Reference VARCHAR(100) "				
				+ ",COLUMN_TaxInvoiceNumber VARCHAR(100) "
				+ ",COLUMN_ReceiptNumber VARCHAR(100) "
				+ ",COLUMN_TariffName VARCHAR(100) "				
				+ ",COLUMN_AccountNumber VARCHAR(100) "				

				+ ",COLUMN_ReceiptHeading VARCHAR(100) "
				+ ",COLUMN_DateTime VARCHAR(100) "				
				+ ",COLUMN_MeterNum VARCHAR(100) "				
				+ ",COLUMN_Track2Data VARCHAR(200) "				

				+ ",COLUMN_Sgc VARCHAR(100) "
				+ ",COLUMN_Krn VARCHAR(100) "				
				+ ",COLUMN_Ti VARCHAR(100) "				
				+ ",COLUMN_Alg VARCHAR(100) "				

				+ ",COLUMN_Tt VARCHAR(100) "
				+ ",COLUMN_Token_Number VARCHAR(100) "				
				+ ",COLUMN_Token_Amount FLOAT "				
				+ ",COLUMN_Token_Tax FLOAT "				

				+ ",COLUMN_Token_Units VARCHAR(100) "
				+ ",COLUMN_Token_UnitType VARCHAR(100) "				
				+ ",COLUMN_Token_IncludedFreeUnits VARCHAR(100) "				
				+ ",COLUMN_Token_ResourceType VARCHAR(100) "				

				+ ",COLUMN_Token_Receipt VARCHAR(100) "
				+ ",COLUMN_Token_Date VARCHAR(100) "				
				+ ",COLUMN_Token_Desc VARCHAR(100) "				
				+ ",COLUMN_Token_Tariff VARCHAR(100) "				

				+ ",COLUMN_Token_TariffName VARCHAR(100) "
				+ ",COLUMN_Token_ReceiptRef VARCHAR(100) "				
				+ ",COLUMN_Token_SortOrder VARCHAR(100) "				
				+ ",COLUMN_Token_TariffBlock1_Amount FLOAT "				

				+ ",COLUMN_Token_TariffBlock1_Units VARCHAR(100) "				
				+ ",COLUMN_Token_TariffBlock1_CostPerUnit VARCHAR(100) "				
				+ ",COLUMN_Token_TariffBlock1_Desc VARCHAR(100) "
				+ ",COLUMN_Token_TariffBlock2_Amount FLOAT"				

				+ ",COLUMN_Token_TariffBlock2_Units VARCHAR(100) "
				+ ",COLUMN_Token_TariffBlock2_CostPerUnit VARCHAR(100) "				
				+ ",COLUMN_Token_TariffBlock2_Desc VARCHAR(100) "				
				+ ",COLUMN_Token_TariffBlock3_Amount FLOAT "				

				+ ",COLUMN_Token_TariffBlock3_Units VARCHAR(100) "				
				+ ",COLUMN_Token_TariffBlock3_CostPerUnit VARCHAR(100) "				
				+ ",COLUMN_Token_TariffBlock3_Desc VARCHAR(100) "
				+ ",COLUMN_BSSTToken_Number VARCHAR(100) "				

				+ ",COLUMN_BSSTToken_Amount FLOAT "
				+ ",COLUMN_BSSTToken_Units VARCHAR(100) "				
				+ ",COLUMN_BSSTToken_UnitType VARCHAR(100) "				
				+ ",COLUMN_BSSTToken_ResourceType VARCHAR(100) "				

				+ ",COLUMN_BSSTToken_Receipt VARCHAR(100) "
				+ ",COLUMN_BSSTToken_Desc VARCHAR(100) "				
				+ ",COLUMN_BSSTToken_TariffName VARCHAR(100) "				
				+ ",COLUMN_BSSTToken_ReceiptRef VARCHAR(100) "				

				+ ",COLUMN_BSSTToken_SortOrder VARCHAR(100) "				
				+ ",COLUMN_BSSTToken_TariffBlock1_Amount FLOAT "				
				+ ",COLUMN_BSSTToken_TariffBlock1_Units VARCHAR(100) "				
				+ ",COLUMN_BSSTToken_TariffBlock1_CostPerUnit VARCHAR(100) "				

				+ ",COLUMN_BSSTToken_TariffBlock2_Amount FLOAT "
				+ ",COLUMN_BSSTToken_TariffBlock2_Units VARCHAR(100) "				
				+ ",COLUMN_BSSTToken_TariffBlock2_CostPerUnit VARCHAR(100) "				
				+ ",COLUMN_BSSTToken_TariffBlock3_Amount FLOAT "				

				+ ",COLUMN_BSSTToken_TariffBlock3_Units VARCHAR(100) "				
				+ ",COLUMN_BSSTToken_TariffBlock3_CostPerUnit VARCHAR(100) "				
				+ ",COLUMN_Debt_Reason VARCHAR(100) "				
				+ ",COLUMN_Debt_Amount FLOAT "				

				+ ",COLUMN_Debt_Tax FLOAT "
				+ ",COLUMN_Debt_Remain VARCHAR(100) "				
				+ ",COLUMN_Debt_Receipt VARCHAR(100) "				
				+ ",COLUMN_Debt_ReceiptNumber VARCHAR(100) "				

				+ ",COLUMN_Debt_AccountNumber VARCHAR(100) "
				+ ",COLUMN_Debt_Tariff_Name VARCHAR(100) "				
				+ ",COLUMN_Debt_Tariff_Desc VARCHAR(100) "				
				+ ",COLUMN_Fixed_Reason VARCHAR(100) "				

				+ ",COLUMN_Fixed_Amount FLOAT "
				+ ",COLUMN_Fixed_Tax FLOAT "				
				+ ",COLUMN_Fixed_Receipt VARCHAR(100) "				
				+ ",COLUMN_Fixed_ReceiptNumber VARCHAR(100) "				

				+ ",COLUMN_Fixed_AccountNumber VARCHAR(100) "
				+ ",COLUMN_Fixed_Tariff_Name VARCHAR(100) "				
				+ ",COLUMN_Fixed_Tariff_Desc VARCHAR(100) "				
				+ ",COLUMN_CustomerDetails_Name VARCHAR(100) "				

				+ ",COLUMN_CustomerDetails_Address VARCHAR(100) "
				+ ",COLUMN_CustomerDetails_StandNumber VARCHAR(100) "				
				+ ",COLUMN_CustomerDetails_Area VARCHAR(100) "				
				+ ",COLUMN_Utility VARCHAR(100) "				

				
				+ ",COLUMN_CustMsg VARCHAR(100) "				
				+ ",COLUMN_VatNo VARCHAR(100) "
				+ ",COLUMN_TransactionTypeId VARCHAR(100) "								
				+ ",COLUMN_Operator VARCHAR(100) "												
				
				+ ",COLUMN_Processor VARCHAR(100) "								
				+ ",COLUMN_Preformatted_lines TEXT "												
				+ ",COLUMN_Notes TEXT "																
				
				+")"
				+"; "
				+ "CREATE INDEX idx_BLUE_MeterData1 ON BLUE_MeterData (_co,_branch,_TXTP,_docno)";
				
				// Token and tariff-block amounts and taxes are REAL, while the matching units and
				// cost-per-unit fields are text, so unit values sort and compare as strings.
				// COLUMN_Preformatted_lines and COLUMN_Notes are TEXT with no length hint, and
				// _TransRef is INTEGER.
				sqLiteDatabase.execSQL(sql);														
				

				// BLUE_MeterData_DOC
				sql="create table if not exists BLUE_MeterData_DOC("
				+ "_recid INTEGER  primary key AUTOINCREMENT, "
				+ "_SESSIONID VARCHAR(100) "
				
				+ ",_co VARCHAR(10) "
				+ ",_branch VARCHAR(10) "
				+ ",_TXTP VARCHAR(10) "
				+ ",_docno VARCHAR(10) "
				+ ",_AMOUNT FLOAT "
				+ ",_TransRef INTEGER "				
				+ ",_Reprint VARCHAR(100) "				
				+ ",COLUMN_Reference VARCHAR(100) "				
				+ ",COLUMN_TaxInvoiceNumber VARCHAR(100) "
				+ ",COLUMN_ReceiptNumber VARCHAR(100) "
				+ ",COLUMN_TariffName VARCHAR(100) "				
				+ ",COLUMN_AccountNumber VARCHAR(100) "				

				+ ",COLUMN_ReceiptHeading VARCHAR(100) "
				+ ",COLUMN_DateTime VARCHAR(100) "				
				+ ",COLUMN_MeterNum VARCHAR(100) "				
				+ ",COLUMN_Track2Data VARCHAR(200) "				

				+ ",COLUMN_Sgc VARCHAR(100) "
				+ ",COLUMN_Krn VARCHAR(100) "				
				+ ",COLUMN_Ti VARCHAR(100) "				
				+ ",COLUMN_Alg VARCHAR(100) "				

				+ ",COLUMN_Tt VARCHAR(100) "
				+ ",COLUMN_Token_Number VARCHAR(100) "				
				+ ",COLUMN_Token_Amount FLOAT "				
				+ ",COLUMN_Token_Tax FLOAT "				

				+ ",COLUMN_Token_Units VARCHAR(100) "
				+ ",COLUMN_Token_UnitType VARCHAR(100) "				
				+ ",COLUMN_Token_IncludedFreeUnits VARCHAR(100) "				
				+ ",COLUMN_Token_ResourceType VARCHAR(100) "				

				+ ",COLUMN_Token_Receipt VARCHAR(100) "
				+ ",COLUMN_Token_Date VARCHAR(100) "				
				+ ",COLUMN_Token_Desc VARCHAR(100) "				
				+ ",COLUMN_Token_Tariff VARCHAR(100) "				

				+ ",COLUMN_Token_TariffName VARCHAR(100) "
				+ ",COLUMN_Token_ReceiptRef VARCHAR(100) "				
				+ ",COLUMN_Token_SortOrder VARCHAR(100) "				
				+ ",COLUMN_Token_TariffBlock1_Amount FLOAT "				

				+ ",COLUMN_Token_TariffBlock1_Units VARCHAR(100) "				
				+ ",COLUMN_Token_TariffBlock1_CostPerUnit VARCHAR(100) "				
				+ ",COLUMN_Token_TariffBlock1_Desc VARCHAR(100) "
				+ ",COLUMN_Token_TariffBlock2_Amount FLOAT"				

				+ ",COLUMN_Token_TariffBlock2_Units VARCHAR(100) "
				+ ",COLUMN_Token_TariffBlock2_CostPerUnit VARCHAR(100) "				
				+ ",COLUMN_Token_TariffBlock2_Desc VARCHAR(100) "				
				+ ",COLUMN_Token_TariffBlock3_Amount FLOAT "				

				+ ",COLUMN_Token_TariffBlock3_Units VARCHAR(100) "				
				+ ",COLUMN_Token_TariffBlock3_CostPerUnit VARCHAR(100) "				
				+ ",COLUMN_Token_TariffBlock3_Desc VARCHAR(100) "
				+ ",COLUMN_BSSTToken_Number VARCHAR(100) "				

				+ ",COLUMN_BSSTToken_Amount FLOAT "
				+ ",COLUMN_BSSTToken_Units VARCHAR(100) "				
				+ ",COLUMN_BSSTToken_UnitType VARCHAR(100) "				
				+ ",COLUMN_BSSTToken_ResourceType VARCHAR(100) "				

				+ ",COLUMN_BSSTToken_Receipt VARCHAR(100) "
				+ ",COLUMN_BSSTToken_Desc VARCHAR(100) "				
				+ ",COLUMN_BSSTToken_TariffName VARCHAR(100) "				
				+ ",COLUMN_BSSTToken_ReceiptRef VARCHAR(100) "				

				+ ",COLUMN_BSSTToken_SortOrder VARCHAR(100) "				
				+ ",COLUMN_BSSTToken_TariffBlock1_Amount FLOAT "				
				+ ",COLUMN_BSSTToken_TariffBlock1_Units VARCHAR(100) "				
				+ ",COLUMN_BSSTToken_TariffBlock1_CostPerUnit VARCHAR(100) "				

				+ ",COLUMN_BSSTToken_TariffBlock2_Amount FLOAT "
				+ ",COLUMN_BSSTToken_TariffBlock2_Units VARCHAR(100) "				
				+ ",COLUMN_BSSTToken_TariffBlock2_CostPerUnit VARCHAR(100) "				
				+ ",COLUMN_BSSTToken_TariffBlock3_Amount FLOAT "				

				+ ",COLUMN_BSSTToken_TariffBlock3_Units VARCHAR(100) "				
				+ ",COLUMN_BSSTToken_TariffBlock3_CostPerUnit VARCHAR(100) "				
				+ ",COLUMN_Debt_Reason VARCHAR(100) "				
				+ ",COLUMN_Debt_Amount FLOAT "				

				+ ",COLUMN_Debt_Tax FLOAT "
				+ ",COLUMN_Debt_Remain VARCHAR(100) "				
				+ ",COLUMN_Debt_Receipt VARCHAR(100) "				
				+ ",COLUMN_Debt_ReceiptNumber VARCHAR(100) "				

				+ ",COLUMN_Debt_AccountNumber VARCHAR(100) "
				+ ",COLUMN_Debt_Tariff_Name VARCHAR(100) "				
				+ ",COLUMN_Debt_Tariff_Desc VARCHAR(100) "				
				+ ",COLUMN_Fixed_Reason VARCHAR(100) "				

				+ ",COLUMN_Fixed_Amount FLOAT "
				+ ",COLUMN_Fixed_Tax FLOAT "				
				+ ",COLUMN_Fixed_Receipt VARCHAR(100) "				
				+ ",COLUMN_Fixed_ReceiptNumber VARCHAR(100) "				

				+ ",COLUMN_Fixed_AccountNumber VARCHAR(100) "
				+ ",COLUMN_Fixed_Tariff_Name VARCHAR(100) "				
				+ ",COLUMN_Fixed_Tariff_Desc VARCHAR(100) "				
				+ ",COLUMN_CustomerDetails_Name VARCHAR(100) "				

				+ ",COLUMN_CustomerDetails_Address VARCHAR(100) "
				+ ",COLUMN_CustomerDetails_StandNumber VARCHAR(100) "				
				+ ",COLUMN_CustomerDetails_Area VARCHAR(100) "				
				+ ",COLUMN_Utility VARCHAR(100) "				

				
				+ ",COLUMN_CustMsg VARCHAR(100) "				
				+ ",COLUMN_VatNo VARCHAR(100) "
				+ ",COLUMN_TransactionTypeId VARCHAR(100) "								
				+ ",COLUMN_Operator VARCHAR(100) "												
				
				+ ",COLUMN_Processor VARCHAR(100) "								
				+ ",COLUMN_Preformatted_lines TEXT "												
				+ ",COLUMN_Notes TEXT "																
				+")"
				+"; "
				+ "CREATE INDEX idx_BLUE_MeterData_DOC1 ON BLUE_MeterData_DOC (_co,_branch,_TXTP,_docno)";
				
				// Uses the same column list as BLUE_MeterData, with its own AUTOINCREMENT _recid
				// sequence. Rows moved between the two tables get a new _recid unless one is
				// supplied.
				sqLiteDatabase.execSQL(sql);														
				
				
				// BLUEVOUCHER			
				sql="create table if not exists BLUEVOUCHER("
						+"_recid text " 						
						+", _UniqueID INTEGER " 
						+" PRIMARY KEY AUTOINCREMENT,"
						+"_logo text "
						+",_name text "
						+",_value text  null"
						+",_manufacture text  null"
						+",_categorycode text "
						+",_categorydesc text , "		
						
						
						+" UNIQUE (_recid, _manufacture)  ON CONFLICT REPLACE"
						+");"						 
				 + "CREATE INDEX idx_BLUEVOUCHER ON BLUEVOUCHER (_manufacture,_categorycode);"
				 	
				 + "CREATE INDEX idx_BLUEVOUCHER1 ON BLUEVOUCHER (_manufacture)";									
				sqLiteDatabase.execSQL(sql);		
				// BLUEVOUCHERPINS
				sql="create table if not exists BLUEVOUCHERPINS("
						+"_recid INTEGER  PRIMARY KEY AUTOINCREMENT, " 						
						+"_co VARCHAR(10) "
						+",_branch VARCHAR(10) "							
						+",_docno VARCHAR(50) "
						+",_TXTP VARCHAR(50) "
						+",_ExternalMerchant VARCHAR(100) "
						+",_TransRef INT "
						+",_StockID VARCHAR(100) "
						+",_REFERENCE VARCHAR(100) "
						+",_ProductName VARCHAR(100) "
						+",_PIN VARCHAR(100) "
						+",_AMOUNT VARCHAR(100) "
						+",_SerialNo VARCHAR(100) "			
						+",_Ref INT "
						+",_Date VARCHAR(100) "
						+",_BARCODE VARCHAR(100) "
						+",_Reprint VARCHAR(100) "
						+",_SESSIONID VARCHAR(200) "
						+",_manufacture VARCHAR(200) "
						+",_TextHeader VARCHAR(250) "
						+",_TextBody VARCHAR(250) "
						+",_TextHelp VARCHAR(250) "
						+",_TextFooter VARCHAR(250) "
					
						+");";		

				sqLiteDatabase.execSQL(sql);		
				
				
				// DOCBLUEPINS
				sql="create table if not exists DOCBLUEPINS("
						+"_recid INTEGER  PRIMARY KEY AUTOINCREMENT, " 						
						+"_co VARCHAR(10) "
						+" null"
						
						+",_branch VARCHAR(10) "							
						+" null"
						
						+",_categorycode VARCHAR(10) "							
						+" null"

						+",_categorydesc VARCHAR(100) "							
						+" null"

						+",_docno VARCHAR(50) "
						+" null"

						+",_TXTP VARCHAR(50) "
						+" null"

						+",_ExternalMerchant VARCHAR(100) "
						+" null"

						+",_TransRef INT "
						+" null"

						+",_StockID VARCHAR(100) "
						+" null"

						+",_REFERENCE VARCHAR(100) "
						+" null"

						+",_ProductName VARCHAR(100) "
						+" null"

						+",_PIN VARCHAR(100) "
						+" null"

						+",_AMOUNT VARCHAR(100) "
						+" null"

						+",_SerialNo VARCHAR(100) "	
						+" null"

						+",_Ref INT "
						+" null"

						+",_Date VARCHAR(100) "
						+" null"

						+",_BARCODE VARCHAR(100) "
						+" null"


						+",_Reprint VARCHAR(100) "
						
						+" null"
						
						+",_SESSIONID VARCHAR(200) "
								+" null"

						+",_manufacture VARCHAR(200) "
						+" null"
					
						+",_TextHeader VARCHAR(250) "
						+" null"

						+",_TextBody VARCHAR(250) "
						+" null"

						+",_TextHelp VARCHAR(250) "
						+" null"

						+",_TextFooter VARCHAR(250) "
						+" null"

					+");";								
				
				sql=sql+" CREATE INDEX idx_DOCBLUEPINS ON DOCBLUEPINS (_docno,_TXTP,_TransRef)";				
				// Declares the BLUEVOUCHERPINS columns plus _categorycode and _categorydesc. Each
				// column is followed by SQLite's default NULL constraint, which only restates that
				// NULL is allowed. _TransRef and _Ref are INTEGER, and _AMOUNT is text, sorting as
				// strings.
				sqLiteDatabase.execSQL(sql);
				
				// TEMPLATE_PRINTS
				sql="create table if not exists TEMPLATE_PRINTS("
						+"_recid INTEGER  PRIMARY KEY AUTOINCREMENT, " 						
						+"_code VARCHAR(20) "
						+" null"
						
						+",COLUMN_TYPE VARCHAR(20) "							
						+" null"
						
						+",COLUMN_DENSITY VARCHAR(20) "							
						+" null"

						+",COLUMN_X FLOAT "							
						+" null"

						+",COLUMN_Y FLOAT "
						+" null"

						+",COLUMN_DESCRIPTION VARCHAR(100) "
						+" null"

						+",COLUMN_IS_SYSTEM VARCHAR(1) "
						+" null"

						+",_TextBody TEXT "
						+" null"

						+",_DTO VARCHAR(250) "
						+" null"

					+");";								
				sql=sql+" CREATE INDEX idx_TEMPLATE_PRINTS01 ON TEMPLATE_PRINTS (_code,COLUMN_TYPE,COLUMN_DENSITY)";				
				// COLUMN_X and COLUMN_Y are REAL, so coordinates such as 12 read back as 12.0.
				// COLUMN_IS_SYSTEM is a one-character text switch, and _TextBody is TEXT with no
				// length hint.
				sqLiteDatabase.execSQL(sql);

				// SYSBRSHARE
				sql="create table if not exists SYSBRSHARE("
						+"_recid INTEGER  PRIMARY KEY AUTOINCREMENT, " 						
						+"_co VARCHAR(20) "
						+" null"
						
						+",_branch VARCHAR(20) "							
						+" null"
						
						+",COLUMN_SHSTK VARCHAR(20) "							
						+" null"
						
						+",COLUMN_SHCRD VARCHAR(20) "							
						+" null"

						+",COLUMN_SHDEB VARCHAR(20) "							
						+" null"

						+",COLUMN_SHGLG VARCHAR(20) "
						+" null"

						+",COLUMN_SHPUR VARCHAR(20) "
						+" null"
						+",COLUMN_SHVIP VARCHAR(20) "
						+" null"


						+",_DTO VARCHAR(250) "
						+" null"

					+");";								
				sql=sql+" CREATE INDEX idx_SYSBRSHARE ON SYSBRSHARE (_code,_branch)";				
				// The share settings are all text columns with the default NULL constraint, one
				// row per _co and _branch pair by convention only, since nothing enforces
				// uniqueness.
				sqLiteDatabase.execSQL(sql);

	}
	// utilized during database upgrades
	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

		// Reached when the stored version is between 1 and 3 and DATABASE_VERSION is 4. Log.w
		// writes at warning level, tagged with this class's fully qualified name. Every CREATE
		// TABLE in onCreate uses if not exists, so an upgrade only adds tables the file lacks. A
		// column added to an existing table's definition reaches only databases created fresh;
		// tables already on disk keep their old columns.
		Log.w(db_core.class.getName(), "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
		// Re-runs the table creation; tables that already exist are left as they are
		onCreate(sqLiteDatabase);
		
		
	}
	
	

}
