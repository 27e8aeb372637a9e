package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.SVMTechMaster;

import java.util.ArrayList;
import java.util.List;

public class LiteDB {

    private SQLiteDatabase database;

    /**
     * Column names for SVMTechMaster, used by index everywhere below: 0 record id, 1 tech code, 2
     * tech name, 3 short name, 4 company, 5 branch, 6 cell phone, 7 e-mail, 8 user code.
     * Reordering this array changes which column every put and get touches.
     */
    public final String[] allSVMTech = {"_recid", "COLUMN_TechCode", "COLUMN_TechName", "COLUMN_ShortName", "_co", "_branch", "_CellPhone", "COLUMN_EMailAddy", "COLUMN_GenesisUserCode"};

    /**
     * Maps the current cursor row onto a DOCHeader by column name, so the column order in the
     * query does not matter, but every name read here must be present in the projection. Amount
     * columns are read as float, counters and flags as int, and everything else, including dates
     * and times, as text.
     */
    private DOCHeader cursorToORDHeader(Cursor cursor) {
        DOCHeader ordHeader = new DOCHeader();
        ordHeader.recID = cursor.getInt(cursor.getColumnIndex("_recid"));
        ordHeader.TILLNO = cursor.getString(cursor.getColumnIndex("_tillno"));
        ordHeader.TXTP = cursor.getString(cursor.getColumnIndex("_TXTP"));
        ordHeader.CO = cursor.getString(cursor.getColumnIndex("_co"));
        ordHeader.BRANCH = cursor.getString(cursor.getColumnIndex("_branch"));
        ordHeader.DOCNO = cursor.getString(cursor.getColumnIndex("_docno"));
        ordHeader.ACCOUNT = cursor.getString(cursor.getColumnIndex("_ACCOUNT"));
        ordHeader.TRANDATE = cursor.getString(cursor.getColumnIndex("_TRANDATE"));
        ordHeader.TRANTIME = cursor.getString(cursor.getColumnIndex("_TRANTIME"));
        ordHeader.NAME = cursor.getString(cursor.getColumnIndex("_name"));
        ordHeader.ADDRESS1 = cursor.getString(cursor.getColumnIndex("_ADDRESS1"));
        ordHeader.ADDRESS2 = cursor.getString(cursor.getColumnIndex("_ADDRESS2"));
        ordHeader.ADDRESS3 = cursor.getString(cursor.getColumnIndex("_ADDRESS3"));
        ordHeader.ADDRESS4 = cursor.getString(cursor.getColumnIndex("_ADDRESS4"));
        ordHeader.CONTACT = cursor.getString(cursor.getColumnIndex("_CONTACT"));
        ordHeader.TELEPHONE = cursor.getString(cursor.getColumnIndex("_TELEPHONE"));
        ordHeader.FAX = cursor.getString(cursor.getColumnIndex("_FAX"));
        ordHeader.VATNUMBER = cursor.getString(cursor.getColumnIndex("_VATNUMBER"));
        ordHeader.SALESREP = cursor.getString(cursor.getColumnIndex("_SALESREP"));
        ordHeader.REFERENCE = cursor.getString(cursor.getColumnIndex("_REFERENCE"));
        ordHeader.BASETYPE = cursor.getString(cursor.getColumnIndex("_BASETYPE"));
        ordHeader.BASEREF = cursor.getString(cursor.getColumnIndex("_BASEREF"));
        ordHeader.VATINDICATOR = cursor.getString(cursor.getColumnIndex("_VATINDICATOR"));
        ordHeader.DOCDISCOUNT = cursor.getFloat(cursor.getColumnIndex("_DOCDISCOUNT"));
        ordHeader.TOTALVAT = cursor.getFloat(cursor.getColumnIndex("_TOTALVAT"));
        ordHeader.TOTALEXCL = cursor.getFloat(cursor.getColumnIndex("_TOTALEXCL"));
        ordHeader.TOTALINCL = cursor.getFloat(cursor.getColumnIndex("_TOTALINCL"));
        ordHeader.TOTALTAXABLE = cursor.getFloat(cursor.getColumnIndex("_TOTALTAXABLE"));
        ordHeader.TOTALEXEMPT = cursor.getFloat(cursor.getColumnIndex("_TOTALEXEMPT"));
        ordHeader.TOTALCOSTEXCL = cursor.getFloat(cursor.getColumnIndex("_TOTALCOSTEXCL"));
        ordHeader.TOTALCOSTINCL = cursor.getFloat(cursor.getColumnIndex("_TOTALCOSTINCL"));
        ordHeader.PROFIT = cursor.getFloat(cursor.getColumnIndex("_PROFIT"));
        // _AP, _CASHUPNUMBER, _TERMDAYS, _PRINTCOUNT and _DETAILLINES are integer fields. SQLite
        // getInt returns 0 for a NULL value, so a missing value cannot be told apart from zero
        // here.
        ordHeader.AP = cursor.getInt(cursor.getColumnIndex("_AP"));
        ordHeader.WH = cursor.getString(cursor.getColumnIndex("_WH"));
        ordHeader.PAYMENTDATE = cursor.getString(cursor.getColumnIndex("_PAYMENTDATE"));
        ordHeader.DETAILS = cursor.getString(cursor.getColumnIndex("_DETAILS"));
        ordHeader.NOTES = cursor.getString(cursor.getColumnIndex("_NOTES"));
        ordHeader.DELIVERYMETHOD = cursor.getString(cursor.getColumnIndex("_DELIVERYMETHOD"));
        ordHeader.DELIVERYDATE = cursor.getString(cursor.getColumnIndex("_DELIVERYDATE"));
        ordHeader.DISPATCH = cursor.getString(cursor.getColumnIndex("_DISPATCH"));
        ordHeader.CASH = cursor.getFloat(cursor.getColumnIndex("_CASH"));
        ordHeader.CHEQUES = cursor.getFloat(cursor.getColumnIndex("_CHEQUES"));
        ordHeader.CREDITCARDS = cursor.getFloat(cursor.getColumnIndex("_CREDITCARDS"));
        ordHeader.VOUCHERS = cursor.getFloat(cursor.getColumnIndex("_VOUCHERS"));
        ordHeader.TRANSFERS = cursor.getFloat(cursor.getColumnIndex("_TRANSFERS"));
        ordHeader.TENDERAMOUNT1 = cursor.getFloat(cursor.getColumnIndex("_TENDERAMOUNT1"));
        ordHeader.TENDERAMOUNT2 = cursor.getFloat(cursor.getColumnIndex("_TENDERAMOUNT2"));
        ordHeader.TENDERAMOUNT3 = cursor.getFloat(cursor.getColumnIndex("_TENDERAMOUNT3"));
        ordHeader.TENDERAMOUNT4 = cursor.getFloat(cursor.getColumnIndex("_TENDERAMOUNT4"));
        ordHeader.TENDERED = cursor.getFloat(cursor.getColumnIndex("_TENDERED"));
        ordHeader.TENDERCHANGE = cursor.getFloat(cursor.getColumnIndex("_TENDERCHANGE"));
        ordHeader.ROUNDINGDOWN = cursor.getFloat(cursor.getColumnIndex("_ROUNDINGDOWN"));
        ordHeader.ROUNDINGUP = cursor.getFloat(cursor.getColumnIndex("_ROUNDINGUP"));
        ordHeader.DTODATE = cursor.getString(cursor.getColumnIndex("_DTODATE"));
        ordHeader.DTOTIME = cursor.getString(cursor.getColumnIndex("_DTOTIME"));
        ordHeader.DTOUSER = cursor.getString(cursor.getColumnIndex("_DTOUSER"));
        ordHeader.DTOMACID = cursor.getString(cursor.getColumnIndex("_DTOMACID"));
        ordHeader.CASHUPNUMBER = cursor.getInt(cursor.getColumnIndex("_CASHUPNUMBER"));
        ordHeader.CASHUPDATE = cursor.getString(cursor.getColumnIndex("_CASHUPDATE"));
        ordHeader.CASHUPTIME = cursor.getString(cursor.getColumnIndex("_CASHUPTIME"));
        ordHeader.UFIELD1 = cursor.getString(cursor.getColumnIndex("_UFIELD1"));
        ordHeader.UFIELD2 = cursor.getString(cursor.getColumnIndex("_UFIELD2"));
        ordHeader.UFIELD3 = cursor.getString(cursor.getColumnIndex("_UFIELD3"));
        ordHeader.UFIELD4 = cursor.getString(cursor.getColumnIndex("_UFIELD4"));
        ordHeader.UNALLOCATED = cursor.getString(cursor.getColumnIndex("_UNALLOCATED"));
        ordHeader.RETURNINVOICE = cursor.getString(cursor.getColumnIndex("_RETURNINVOICE"));
        ordHeader.DEPOSIT = cursor.getFloat(cursor.getColumnIndex("_DEPOSIT"));
        ordHeader.PAID = cursor.getFloat(cursor.getColumnIndex("_PAID"));
        ordHeader.BALANCE = cursor.getFloat(cursor.getColumnIndex("_BALANCE"));
        ordHeader.REFINV = cursor.getString(cursor.getColumnIndex("_REFINV"));
        ordHeader.ORDERBY = cursor.getString(cursor.getColumnIndex("_ORDERBY"));
        ordHeader.PURCHASEORDER = cursor.getString(cursor.getColumnIndex("_PURCHASEORDER"));
        ordHeader.TERMDAYS = cursor.getInt(cursor.getColumnIndex("_TERMDAYS"));
        ordHeader.STATUS = cursor.getString(cursor.getColumnIndex("_STATUS"));
        ordHeader.PRINTCOUNT = cursor.getInt(cursor.getColumnIndex("_PRINTCOUNT"));
        ordHeader.SBO_TIMESTAMP = cursor.getString(cursor.getColumnIndex("_SBO_TIMESTAMP"));
        ordHeader.DELIVERYADDRESS1 = cursor.getString(cursor.getColumnIndex("_DELIVERYADDRESS1"));
        ordHeader.DELIVERYADDRESS2 = cursor.getString(cursor.getColumnIndex("_DELIVERYADDRESS2"));
        ordHeader.DELIVERYADDRESS3 = cursor.getString(cursor.getColumnIndex("_DELIVERYADDRESS3"));
        ordHeader.DELIVERYADDRESS4 = cursor.getString(cursor.getColumnIndex("_DELIVERYADDRESS4"));
        ordHeader.EODDATE = cursor.getString(cursor.getColumnIndex("_EODDATE"));
        ordHeader.SUPERVISOR = cursor.getString(cursor.getColumnIndex("_SUPERVISOR"));
        ordHeader.SAPDOCNO = cursor.getString(cursor.getColumnIndex("_SAPDOCNO"));
        ordHeader.SERVERSTATUS = cursor.getString(cursor.getColumnIndex("_SERVERSTATUS"));
        ordHeader.SERVERDATE = cursor.getString(cursor.getColumnIndex("_SERVERDATE"));
        ordHeader.SERVERTIME = cursor.getString(cursor.getColumnIndex("_SERVERTIME"));
        ordHeader.DCURR = cursor.getFloat(cursor.getColumnIndex("_DCURR"));
        ordHeader.D030 = cursor.getFloat(cursor.getColumnIndex("_D030"));
        ordHeader.D060 = cursor.getFloat(cursor.getColumnIndex("_D060"));
        ordHeader.D090 = cursor.getFloat(cursor.getColumnIndex("_D090"));
        ordHeader.D120 = cursor.getFloat(cursor.getColumnIndex("_D120"));
        ordHeader.D150 = cursor.getFloat(cursor.getColumnIndex("_D150"));
        ordHeader.D180 = cursor.getFloat(cursor.getColumnIndex("_D180"));
        ordHeader.DOVER = cursor.getFloat(cursor.getColumnIndex("_DOVER"));
        ordHeader.TOTALLINEDISC = cursor.getFloat(cursor.getColumnIndex("_TOTALLINEDISC"));
        ordHeader.TOTALREBAMNT = cursor.getFloat(cursor.getColumnIndex("_TOTALREBAMNT"));
        ordHeader.WEIGHT = cursor.getFloat(cursor.getColumnIndex("_WEIGHT"));
        ordHeader.CASES = cursor.getFloat(cursor.getColumnIndex("_CASES"));
        ordHeader.PALLETS = cursor.getFloat(cursor.getColumnIndex("_PALLETS"));
        ordHeader.DIMENSIONS = cursor.getFloat(cursor.getColumnIndex("_DIMENSIONS"));
        ordHeader.DRCR = cursor.getString(cursor.getColumnIndex("_DRCR"));
        ordHeader.DETAILLINES = cursor.getInt(cursor.getColumnIndex("_DETAILLINES"));
        ordHeader.TOTALDISCOUNT = cursor.getFloat(cursor.getColumnIndex("_TOTALDISCOUNT"));
        ordHeader.FINALTOTAL = cursor.getFloat(cursor.getColumnIndex("_FINALTOTAL"));
        ordHeader.MANPROFIT = cursor.getFloat(cursor.getColumnIndex("_MANPROFIT"));
        ordHeader.MANDISCOUNT = cursor.getFloat(cursor.getColumnIndex("_MANDISCOUNT"));
        ordHeader.MANVAT = cursor.getFloat(cursor.getColumnIndex("_MANVAT"));
        ordHeader.MANTOTAL = cursor.getFloat(cursor.getColumnIndex("_MANTOTAL"));
        ordHeader.VERSION = cursor.getString(cursor.getColumnIndex("_VERSION"));
        ordHeader.SCANUSER = cursor.getString(cursor.getColumnIndex("_SCANUSER"));
        ordHeader.SCANDATE = cursor.getString(cursor.getColumnIndex("_SCANDATE"));
        ordHeader.SCANTIME = cursor.getString(cursor.getColumnIndex("_SCANTIME"));
        ordHeader.SourceBranch = cursor.getString(cursor.getColumnIndex("_SourceBranch"));
        ordHeader.InUse = cursor.getString(cursor.getColumnIndex("_InUse"));
        ordHeader.CellPhone = cursor.getString(cursor.getColumnIndex("_CellPhone"));
        ordHeader.DocDiscVAT = cursor.getFloat(cursor.getColumnIndex("_DocDiscVAT"));
        ordHeader.DropSafe = cursor.getFloat(cursor.getColumnIndex("_DropSafe"));
        ordHeader.DispatchBranch = cursor.getString(cursor.getColumnIndex("_DispatchBranch"));
        ordHeader.OnlineAccount = cursor.getString(cursor.getColumnIndex("_OnlineAccount"));
        ordHeader.Wallets = cursor.getFloat(cursor.getColumnIndex("_Wallets"));
        return ordHeader;
    }

    /**
     * Returns one ORDHeader row matching both the document number and the transaction type. When
     * no row matches, or any exception occurs, the caller gets a freshly constructed DOCHeader
     * rather than null, so callers cannot test for null to detect "not found".
     */
    public DOCHeader getORDHeader(String DocNo, String TXTP) {
        DOCHeader ordHeader = new DOCHeader();
        try {
            // Every public method reopens the database on demand, so callers need not call open
            // first, and a closed handle is reopened rather than used.
            if (database == null || !database.isOpen()) {
                open();
            }
            // String.valueOf turns a null DocNo or TXTP into the text "null", so a null argument
            // looks for that literal value rather than for SQL NULL.
            Cursor cursor = database.query("ORDHeader", allDOCHeader, "_docno=? AND _TXTP=?", new String[]{String.valueOf(DocNo), String.valueOf(TXTP)}, null, null, null);
            cursor.moveToFirst();
            // Only the first matching row is read. If several rows share _docno and _TXTP, which
            // one comes back is whatever order SQLite returns, because no ORDER BY is given.
            if (!cursor.isAfterLast()) {
                ordHeader = cursorToORDHeader(cursor);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return ordHeader;
    }

    /**
     * Returns every header with the given type and status whose document number contains DocNo. On
     * failure the list holds whatever rows were read before the exception, and it may be empty.
     */
    public List<DOCHeader> getORDHeaders(String DocNo, String TXTP, String Status) {
        List<DOCHeader> ordHeaders = new ArrayList<>();
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            // Results come newest first by _recid. DocNo is passed as a bound argument, so % or _
            // inside it still act as LIKE wildcards, but quotes cannot break the SQL.
            Cursor cursor = database.query("ORDHeader", allDOCHeader, "_TXTP=? AND _STATUS=? AND (_docno LIKE ?)", new String[]{String.valueOf(TXTP), String.valueOf(Status), "%" + DocNo + "%"}, null, null, "_recid DESC");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                DOCHeader docHeader = cursorToORDHeader(cursor);
                ordHeaders.add(docHeader);
                // The LIKE pattern wraps DocNo in % on both sides, so this matches any document
                // number containing DocNo anywhere, not just as a prefix. An empty DocNo gives
                // "%%", which matches every number for the given type and status.
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return ordHeaders;
    }

    /**
     * Removes every SVMTechMaster row regardless of company or branch. A null WHERE clause deletes
     * all rows.
     */
    public void clearSVMTechMaster() {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            database.delete("SVMTechMaster", null, null);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * Deletes only the rows matching this tech code, company and branch. Deleting a key that does
     * not exist is not an error; no rows are affected.
     */
    public void deleteSVMTechMaster(String TechCode, String co, String branch) {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            database.delete("SVMTechMaster", "COLUMN_TechCode=? AND _co=? AND _branch=?", new String[]{String.valueOf(TechCode), String.valueOf(co), String.valueOf(branch)});
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * Returns true when at least one row already has this tech code, company and branch. That
     * triple acts as the key that the update, delete and lookup methods all use. A null argument,
     * or any exception, returns false.
     */
    public boolean checkSVMTechMaster(SVMTechMaster svmTechMaster) {
        boolean check = false;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (svmTechMaster != null) {
                Cursor cursor = database.query("SVMTechMaster", allSVMTech, "COLUMN_TechCode=? AND _co=? AND _branch=?", new String[]{String.valueOf(svmTechMaster.TechCode), String.valueOf(svmTechMaster.CO), String.valueOf(svmTechMaster.Branch)}, null, null, null);
                if (cursor.getCount() > 0) check = true;
                cursor.close();
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return check;
    }

    /**
     * Inserts a single technician. SQLiteDatabase.insert returns -1 on failure, so created is true
     * only when a positive row id comes back. No key check is made here, so calling this twice
     * inserts two rows with the same key.
     */
    public boolean createSVMTechMaster(SVMTechMaster svmTechMaster) {
        boolean created = false;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (svmTechMaster != null) {
                ContentValues values = new ContentValues();
                // Column 0, the record id, is not supplied; SQLite assigns it on insert.
                values.put(allSVMTech[2], svmTechMaster.TechName);
                values.put(allSVMTech[1], svmTechMaster.TechCode);
                values.put(allSVMTech[4], svmTechMaster.CO);
                values.put(allSVMTech[5], svmTechMaster.Branch);
                values.put(allSVMTech[6], svmTechMaster.CellPhone);
                values.put(allSVMTech[8], svmTechMaster.GenesisUserCode);
                values.put(allSVMTech[7], svmTechMaster.EMailAddy);
                values.put(allSVMTech[3], svmTechMaster.ShortName);
                long insertId = database.insert("SVMTechMaster", null, values);
                if (insertId > 0) created = true;
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return created;
    }

    /**
     * Upserts by key. It updates the row when the tech code, company and branch already exist, and
     * otherwise inserts a new one. Because the key columns are written back with their own values,
     * the update never moves a row to a different key.
     */
    public void updateSVMTechMaster(SVMTechMaster svmTechMaster) {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            if (svmTechMaster != null) {
                if (checkSVMTechMaster(svmTechMaster)) {
                    ContentValues values = new ContentValues();
                    values.put(allSVMTech[2], svmTechMaster.TechName);
                    values.put(allSVMTech[1], svmTechMaster.TechCode);
                    values.put(allSVMTech[4], svmTechMaster.CO);
                    values.put(allSVMTech[5], svmTechMaster.Branch);
                    values.put(allSVMTech[6], svmTechMaster.CellPhone);
                    values.put(allSVMTech[8], svmTechMaster.GenesisUserCode);
                    values.put(allSVMTech[7], svmTechMaster.EMailAddy);
                    values.put(allSVMTech[3], svmTechMaster.ShortName);
                    // The WHERE clause uses the same key as checkSVMTechMaster, so every row that
                    // passed the check is the row that gets updated.
                    database.update("SVMTechMaster", values, allSVMTech[1] + "=? AND " + allSVMTech[4] + "=? AND " + allSVMTech[5] + "=?", new String[]{String.valueOf(svmTechMaster.TechCode), String.valueOf(svmTechMaster.CO), String.valueOf(svmTechMaster.Branch)});
                } else {
                    createSVMTechMaster(svmTechMaster);
                }

            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * Bulk insert inside a single transaction, so all rows are committed together rather than one
     * write per row. Key existence is not checked, so rows already present are inserted again
     * unless the table is cleared first.
     */
    public void createSVMTechMaster(List<SVMTechMaster> svmTechMaster) {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            database.beginTransaction();
            for (SVMTechMaster svmTech : svmTechMaster) {
                ContentValues values = new ContentValues();
                values.put(allSVMTech[2], svmTech.TechName);
                values.put(allSVMTech[1], svmTech.TechCode);
                values.put(allSVMTech[4], svmTech.CO);
                values.put(allSVMTech[5], svmTech.Branch);
                values.put(allSVMTech[6], svmTech.CellPhone);
                values.put(allSVMTech[8], svmTech.GenesisUserCode);
                values.put(allSVMTech[7], svmTech.EMailAddy);
                values.put(allSVMTech[3], svmTech.ShortName);
                // The result of each insert is ignored, so a row that fails to insert does not
                // stop the remaining rows or the commit.
                database.insert("SVMTechMaster", null, values);
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * A read failure here is swallowed, so the caller may get a partly filled SVMTechMaster
     * instead of an exception.
     */
    private SVMTechMaster cursorToSVMTechMaster(Cursor cursor) {
        SVMTechMaster svmTechMaster = new SVMTechMaster();
        try {
            svmTechMaster.RecID = cursor.getInt(cursor.getColumnIndex(allSVMTech[0]));
            svmTechMaster.TechName = cursor.getString(cursor.getColumnIndex(allSVMTech[2]));
            svmTechMaster.TechCode = cursor.getString(cursor.getColumnIndex(allSVMTech[1]));
            svmTechMaster.CO = cursor.getString(cursor.getColumnIndex(allSVMTech[4]));
            svmTechMaster.Branch = cursor.getString(cursor.getColumnIndex(allSVMTech[5]));
            svmTechMaster.CellPhone = cursor.getString(cursor.getColumnIndex(allSVMTech[6]));
            svmTechMaster.GenesisUserCode = cursor.getString(cursor.getColumnIndex(allSVMTech[8]));
            svmTechMaster.EMailAddy = cursor.getString(cursor.getColumnIndex(allSVMTech[7]));
            svmTechMaster.ShortName = cursor.getString(cursor.getColumnIndex(allSVMTech[3]));
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return svmTechMaster;
    }

    /**
     * Lists every technician for one company and branch, sorted by tech name. The list is empty
     * when nothing matches or when the query fails.
     */
    public List<SVMTechMaster> getSVMTechMasters(String CO, String Branch) {
        List<SVMTechMaster> svmTechMaster = new ArrayList<>();
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            Cursor cursor = database.query("SVMTechMaster", allSVMTech, allSVMTech[4] + " = ? AND " + allSVMTech[5] + " = ?", new String[]{String.valueOf(CO), String.valueOf(Branch)}, null, null, allSVMTech[2] + " ASC");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SVMTechMaster svmTech = cursorToSVMTechMaster(cursor);
                svmTechMaster.add(svmTech);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return svmTechMaster;
    }

    /**
     * Looks a technician up by full key. It returns null when there is no match, unlike
     * getORDHeader, which returns an empty object in that case.
     */
    public SVMTechMaster getSVMTechMaster_ByTech(String CO, String Branch, String TechCode) {
        SVMTechMaster svmTechMaster = null;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            // Sorting by name matters only if duplicate keys exist; in that case the row that
            // sorts first by name is the one returned.
            Cursor cursor = database.query("SVMTechMaster", allSVMTech, allSVMTech[4] + " = ? AND " + allSVMTech[5] + " = ? AND " + allSVMTech[1] + " = ?", new String[]{String.valueOf(CO), String.valueOf(Branch), String.valueOf(TechCode)}, null, null, allSVMTech[2] + " ASC");
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                svmTechMaster = cursorToSVMTechMaster(cursor);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return svmTechMaster;
    }

    /**
     * Looks a technician up by user code instead of tech code. It returns null when no row
     * matches. If several techs in the branch share a user code, the first one by name wins.
     */
    public SVMTechMaster getSVMTechMaster_ByUser(String CO, String Branch, String UserCode) {
        SVMTechMaster svmTechMaster = null;
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            Cursor cursor = database.query("SVMTechMaster", allSVMTech, allSVMTech[4] + " = ? AND " + allSVMTech[5] + " = ? AND " + allSVMTech[8] + " = ?", new String[]{String.valueOf(CO), String.valueOf(Branch), String.valueOf(UserCode)}, null, null, allSVMTech[2] + " ASC");
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                svmTechMaster = cursorToSVMTechMaster(cursor);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return svmTechMaster;
    }

    /**
     * Removes every row in Profiles.
     */
    public void clearAppProfiles() {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            database.delete("Profiles", null, null);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * Deletes the profile with this record id. The int is concatenated into a quoted literal, so
     * SQLite compares it using the column's type affinity, and only digits and a minus sign can
     * ever appear in the SQL.
     */
    public void deleteAppProfile(int RecID) {
        try {
            if (database == null || !database.isOpen()) {
                open();
            }
            database.delete("Profiles", "_recid='" + RecID + "'", null);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }


}
