package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.PURORDHeader;
import com.solrinix.genesis_core.model.PUROrdDet;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes purchase order headers ("PurOrdHdr") and their detail lines ("PurOrdDet") in a
 * local SQLite database. Every public method opens the database first if it is null or closed, so
 * callers never need to open it themselves.
 */
public class LiteDB {

    // Database fields
    private SQLiteDatabase database;

    /**
     * Maps the current cursor row to a detail line. Fields are read one at a time in this order,
     * so if any read throws, the fields before it keep their values and the rest keep the defaults
     * of a new PUROrdDet. The item is returned either way, never null.
     */
    private PUROrdDet cursorToPURORDDet(Cursor cursor) {
        PUROrdDet item = new PUROrdDet();
        // Column names are looked up by name, so the cursor must come from a query that selects
        // these columns, as allPURORDDET does for the callers below.
        try {
            item.ORDERNO = cursor.getInt(cursor.getColumnIndex("_ORDERNO"));
            item.RecID = cursor.getInt(cursor.getColumnIndex("_recid"));
            item.ACCOUNT = cursor.getString(cursor.getColumnIndex("_ACCOUNT"));
            item.STOCKCODE = cursor.getString(cursor.getColumnIndex("_STOCKCODE"));
            item.CO = cursor.getString(cursor.getColumnIndex("_co"));
            item.BRANCH = cursor.getString(cursor.getColumnIndex("_branch"));
            item.TRANDATE = cursor.getString(cursor.getColumnIndex("_TRANDATE"));
            item.LINKCODE = cursor.getString(cursor.getColumnIndex("_LINKCODE"));
            item.LINENO = cursor.getInt(cursor.getColumnIndex("_LINENO"));
            item.DESCRIPTION1 = cursor.getString(cursor.getColumnIndex("_DESCRIPTION1"));
            item.DESCRIPTION2 = cursor.getString(cursor.getColumnIndex("_DESCRIPTION2"));
            item.QUANTITY = cursor.getFloat(cursor.getColumnIndex("_QUANTITY"));
            item.PRICE = cursor.getFloat(cursor.getColumnIndex("_PRICE"));
            item.PRICEEXCL = cursor.getFloat(cursor.getColumnIndex("_PRICEEXCL"));
            item.PRICEINCL = cursor.getFloat(cursor.getColumnIndex("_PRICEINCL"));
            item.DISCOUNT = cursor.getFloat(cursor.getColumnIndex("_DISCOUNT"));
            // The column names do not always match the field names: "_LINEVAT" fills VAT and
            // "_LINETOTALEXCL"/"_LINETOTALINCL" fill TOTALEXCL/TOTALINCL.
            item.VAT = cursor.getFloat(cursor.getColumnIndex("_LINEVAT"));
            item.TOTALEXCL = cursor.getFloat(cursor.getColumnIndex("_LINETOTALEXCL"));
            item.TOTALINCL = cursor.getFloat(cursor.getColumnIndex("_LINETOTALINCL"));
            item.LinkQty = cursor.getFloat(cursor.getColumnIndex("_LINKQTY"));
            item.VATCODE = cursor.getString(cursor.getColumnIndex("_VATCODE"));
            item.VATRATE = cursor.getFloat(cursor.getColumnIndex("_VATRATE"));
            item.VATINDICATOR = cursor.getString(cursor.getColumnIndex("_VATINDICATOR"));
            item.WH = cursor.getString(cursor.getColumnIndex("_WH"));
            item.SERIALTRACK = cursor.getString(cursor.getColumnIndex("_SERIALTRACK"));
            item.BARCODE = cursor.getString(cursor.getColumnIndex("_BARCODE"));
            item.SUBACCOUNT = cursor.getString(cursor.getColumnIndex("_SUBACCOUNT"));
            item.TRANDATE = cursor.getString(cursor.getColumnIndex("_TRANDATE"));
            item.FREEQTY = cursor.getFloat(cursor.getColumnIndex("_FREEQTY"));
            item.RECVQTY = cursor.getFloat(cursor.getColumnIndex("_RECVQTY"));
            item.BALQTY = cursor.getFloat(cursor.getColumnIndex("_BALQTY"));
            item.FREESTOCKIND = cursor.getString(cursor.getColumnIndex("_FREESTOCKIND"));
            item.SELLEXCL = cursor.getFloat(cursor.getColumnIndex("_SELLEXCL"));
            item.SELLINCL = cursor.getFloat(cursor.getColumnIndex("_SELLINCL"));
            item.AVGCOSTEXCL = cursor.getFloat(cursor.getColumnIndex("_AVGCOSTEXCL"));
            item.AVGCOSTINCL = cursor.getFloat(cursor.getColumnIndex("_AVGCOSTINCL"));
            item.GRVQUANTITY = cursor.getFloat(cursor.getColumnIndex("_GRVQUANTITY"));
            item.GRVCOSTEXCL = cursor.getFloat(cursor.getColumnIndex("_GRVCOSTEXCL"));
            item.GRVCOSTINCL = cursor.getFloat(cursor.getColumnIndex("_GRVCOSTINCL"));
            item.TOTALUNITS = cursor.getFloat(cursor.getColumnIndex("_TOTALUNITS"));
            item.TOTALCASES = cursor.getFloat(cursor.getColumnIndex("_TOTALCASES"));
            item.TOTALPALETTES = cursor.getFloat(cursor.getColumnIndex("_TOTALPALETTES"));
            item.TOTALWEIGHT = cursor.getFloat(cursor.getColumnIndex("_TOTALWEIGHT"));
            // The column "_DIMENSIONS" fills the singular field DIMENSION.
            item.DIMENSION = cursor.getFloat(cursor.getColumnIndex("_DIMENSIONS"));
            item.SUPPCODE = cursor.getString(cursor.getColumnIndex("_SUPPCODE"));
            item.BALANCEQTY = cursor.getFloat(cursor.getColumnIndex("_BALANCEQTY"));
            item.DTODATE = cursor.getString(cursor.getColumnIndex("_DTODATE"));
            item.DTOTIME = cursor.getString(cursor.getColumnIndex("_DTOTIME"));
            item.DTOUSER = cursor.getString(cursor.getColumnIndex("_DTOUSER"));
            item.DTOMACID = cursor.getString(cursor.getColumnIndex("_DTOMACID"));
            item.SUGGEXCL = cursor.getFloat(cursor.getColumnIndex("_SUGGEXCL"));
            item.SUGGINCL = cursor.getFloat(cursor.getColumnIndex("_SUGGINCL"));
            item.RECFREEQTY = cursor.getFloat(cursor.getColumnIndex("_RECFREEQTY"));
            item.BALFREEQTY = cursor.getFloat(cursor.getColumnIndex("_BALFREEQTY"));
            item.Units = cursor.getInt(cursor.getColumnIndex("_UNITS"));
            item.LinkFreeQty = cursor.getFloat(cursor.getColumnIndex("_LinkFreeQty"));
            item.LinkRecvQty = cursor.getFloat(cursor.getColumnIndex("_LinkRecvQty"));
            item.LinkBalQty  = cursor.getFloat(cursor.getColumnIndex("_LinkBalQty"));

            item.LinkRecvFreeQty = cursor.getFloat(cursor.getColumnIndex("_LinkRecvFreeQty"));
            item.LinkBalFreeQty  = cursor.getFloat(cursor.getColumnIndex("_LinkBalFreeQty"));

            item.DocClaimExcl = cursor.getFloat(cursor.getColumnIndex("_DocClaimExcl"));
            item.DocClaimIncl = cursor.getFloat(cursor.getColumnIndex("_DocClaimIncl"));

            item.LineClaimExcl = cursor.getFloat(cursor.getColumnIndex("_LineClaimExcl"));
            item.LineClaimIncl = cursor.getFloat(cursor.getColumnIndex("_LineClaimIncl"));

            item.ScanQty = cursor.getFloat(cursor.getColumnIndex("_ScanQty"));
            item.ScanLinkQty = cursor.getFloat(cursor.getColumnIndex("_ScanLinkQty"));

            item.Onhand = cursor.getFloat(cursor.getColumnIndex("_ONHAND"));
            item.MinQty = cursor.getFloat(cursor.getColumnIndex("_MinQty"));
            item.MaxQty = cursor.getFloat(cursor.getColumnIndex("_MAXQTY"));
            item.BackOrders = cursor.getFloat(cursor.getColumnIndex("_BackOrders"));


        }catch (Exception ex){
            // The exception is absorbed here, so a row that fails part way still shows up in the
            // caller's list.
            ex.fillInStackTrace();
        }
        return item;
    }

    /**
     * Returns the detail lines of one order for a company and branch, sorted by _LINENO ascending.
     * No match gives an empty list, never null.
     */
    public List<PUROrdDet> getPURORDDets(String PurordNO, String co, String branch){
        List<PUROrdDet> list = new ArrayList<>();
        try{
            // String.valueOf turns a null argument into the text "null", which is then compared
            // like any other value.
            if (database == null || !database.isOpen()) open();

            // All three keys are passed as bound text arguments, so the order number is compared
            // as a string here.
            Cursor cursor = database.query("PurOrdDet", allPURORDDET,
                    "_ORDERNO = ? AND _co = ? AND _branch = ? ",
                    new String[]{String.valueOf(PurordNO), String.valueOf(co), String.valueOf(branch)},
                    null, null, "_LINENO ASC");
            // With no rows, moveToFirst leaves the cursor after the last row, the loop never runs,
            // and the list stays empty.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                PUROrdDet item = null;
                item = cursorToPURORDDet(cursor);
                list.add(item);
                // The item is added before the cursor moves on, so each row produces exactly one
                // list entry.
                cursor.moveToNext();
            }
            // Make sure to close the cursor
            cursor.close();

        }catch (Exception ex){
            // If the query or a read throws, any rows already added are still returned, so the
            // list may hold only part of the order.
            ex.fillInStackTrace();
        }
        return list;
    }

    /**
     * This overload builds the order number into the WHERE text as an integer literal, while co
     * and branch are still bound. Otherwise it behaves the same as the String version, including
     * sorting by _LINENO.
     */
    public List<PUROrdDet> getPURORDDets(int PurordNO, String co, String branch){
        List<PUROrdDet> list = new ArrayList<>();
        try{
            if (database == null || !database.isOpen()) open();

            Cursor cursor = database.query("PurOrdDet", allPURORDDET,
                    "_ORDERNO = " + PurordNO + " AND _co = ? AND _branch = ?",
                    new String[]{String.valueOf(co), String.valueOf(branch)},
                    null, null, "_LINENO ASC");
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                PUROrdDet item = null;
                item = cursorToPURORDDet(cursor);
                list.add(item);
                cursor.moveToNext();
            }
            // Make sure to close the cursor
            cursor.close();

        }catch (Exception ex){
            ex.fillInStackTrace();
        }
        return list;
    }

    /**
     * Deletes every header row for all companies and branches. Detail rows in "PurOrdDet" are left
     * in place.
     */
    public void clearPUROrdHrds(){
        try{
            if(database == null || !database.isOpen()) open();

            // A null WHERE clause makes SQLiteDatabase.delete remove all rows.
            database.delete("PurOrdHdr", null, null);

        }catch(Exception ex){
            ex.fillInStackTrace();
        }


    }

    /**
     * Deletes the header with this order number, company and branch. Any matching details are left
     * in place. No match does nothing, and failures are absorbed, so the caller cannot tell
     * whether a row was removed.
     */
    public void deletePUROrdHrd(String PurOrdNo, String co, String branch){

        try {
            if (database == null || !database.isOpen()) open();
            database.delete("PurOrdHdr", "_ORDERNO=? AND _co=? AND _branch=?",
                    new String[]{String.valueOf(PurOrdNo), String.valueOf(co), String.valueOf(branch)});
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }

    }

    /**
     * Reports whether a header with this RecID exists. Only RecID is checked; order number,
     * company and branch are ignored. A null header or any failure gives false.
     */
    public boolean checkPUROrdHrd(PURORDHeader header){
        boolean exist = false;

        try {
            if(database == null || !database.isOpen()) open();

            if(header != null) {
                Cursor cs;
                cs = database.query("PurOrdHdr", allPURORDHDR, "_recid=" + header.RecID + " ", null, null, null, null);
                // Any count above zero means it exists, so a RecID stored more than once still
                // gives true.
                if(cs.getCount() > 0){exist = true;}
                cs.close();
            }
        }catch(Exception ex){
            ex.fillInStackTrace();
        }

        return exist;
    }

    /**
     * Inserts the header as a new row and returns true only if the insert succeeded. A null header
     * or an exception gives false.
     */
    public boolean createPUROrdHrd(PURORDHeader header){
        boolean created = false;
        try{
            if(database == null || !database.isOpen()) open();

            if(header != null){
                // RecID is not written here, so the row's _recid is left to the table definition.
                ContentValues values = new ContentValues();
                values.put("_docno", header.DocNODC);
                values.put("_ORDERNO",header.ORDERNO);
                values.put("_SUBACCOUNT",header.SUBACCOUNT);
                values.put("_co",header.CO);
                values.put("_branch",header.Branch);

                values.put("_DELIVERYTIME", header.DELIVERYTIME);
                values.put("_ACCOUNT",header.ACCOUNT);
                values.put("_ORDERDATE",header.ORDERDATE);
                values.put("_DELIVERYDATE",header.DELIVERYDATE);
                values.put("_name",header.NAME);
                values.put("_ADDRESS1", header.ADDRESS1);
                values.put("_ADDRESS2", header.ADDRESS2);
                values.put("_ADDRESS3", header.ADDRESS3);
                values.put("_ADDRESS4", header.ADDRESS4);
                values.put("_POSTALCODE", header.POSTALCODE);
                values.put("_CONTACT", header.CONTACT);
                values.put("_TELEPHONE",header.TELEPHONE);
                values.put("_FAX", header.FAX);
                values.put("_BUYER", header.BUYER);
                values.put("_TERMCODE", header.TERMCODE);
                values.put("_REFERENCE", header.REFERENCE);
                values.put("_BASETYPE", header.BASETYPE);
                values.put("_VATINDICATOR", header.VATINDICATOR);
                values.put("_ORDCARDNO", header.ORDCARDNO);
                values.put("_TOTALVAT", header.TOTALVAT);
                values.put("_TOTALEXCL", header.TOTALEXCL);
                values.put("_TOTALINCL",header.TOTALINCL);
                values.put("_GRVNO",header.GRVNO);
                values.put("_TOTALCASES", header.TOTALCASES);
                values.put("_TOTALPALLETTES", header.TOTALPALLETTES);
                values.put("_TOTALWEIGHT", header.TOTALWEIGHT);
                values.put("_TOTALDIMENSION", header.TOTALDIMENSION);
                values.put("_NOTES",header.NOTES);
                values.put("_WH",header.WH);
                values.put("_TOTALDISCOUNT",header.TOTALDISCOUNT);
                values.put("_SUGGORDEXCL",header.SUGGORDEXCL);
                values.put("_SUGGORDINCL",header.SUGGORDINCL);
                values.put("_COMMMETHOD",header.COMMMETHOD);
                values.put("_APPROVED",header.APPROVED);
                values.put("_APPROVEDATE",header.APPROVEDATE);
                values.put("_APPROCEDUSER",header.APPROCEDUSER);
                values.put("_PAYMENTDATE", header.PAYMENTDATE);
                values.put("_DUEOVERRIDE",header.DUEOVERRIDE);
                values.put("_DETAILLINES",header.DETAILLINES);
                values.put("_EXTENDEDTERMS",header.EXTENDEDTERMS);
                values.put("_EXTENDEDDAYS", header.EXTENDEDDAYS);
                values.put("_EXTENDEDDATE", header.EXTENDEDDATE);
                values.put("_DESTCO", header.DESTCO);
                values.put("_DESTBRANCH", header.DESTBRANCH);
                values.put("_DEBACCOUNT", header.DEBACCOUNT);
                values.put("_INDICATORS", header.INDICATORS);
                values.put("_BASEREF", header.BASEREF);
                values.put("_DTODATE", header.DTODATE);
                values.put("_DTOTIME", header.DTOTIME);
                values.put("_DTOUSER", header.DTOUSER);
                values.put("_DTOMACID", header.DTOMACID);
                values.put("_SUPPACC", header.SUPPACC);
                values.put("_ApprovedUser", header.ApprovedUser);
                values.put("_DocTallyExcl", header.DocTallyExcl);
                values.put("_DocTallyIncl", header.DocTallyIncl);
                values.put("_STATUS",header.STATUS);
                // ContentValues holds one value per key, so a key put a second time keeps the
                // later value. Each column is written once.
                values.put("_DETAILLINES",header.DETAILLINES);
                values.put("_TOTALDISCOUNT", header.TOTALDISCOUNT);
                values.put("_VERSION",header.VERSION);
                values.put("_InUse",header.InUse);

                // SQLiteDatabase.insert returns the new row id, or -1 on failure, so a positive
                // result means a row was added.
                if(database.insert("PurOrdHdr",null,values) > 0){created =  true;}

            }
        }catch(Exception ex){
            ex.fillInStackTrace();
        }

        return created;
    }

    /**
     * Updates or inserts. If a row with this RecID exists, every mapped column is overwritten; if
     * not, the header is inserted through createPUROrdHrd. A null header or an exception gives
     * false.
     */
    public boolean updatePUROrdHrd(PURORDHeader header){
        boolean updated = false;
        try{
            if(database == null || !database.isOpen()) open();
            if(header != null){
                // Existence is checked by RecID alone, matching the WHERE clause of the update
                // below, so these two must stay in step.
                if(checkPUROrdHrd(header)) {
                    ContentValues values = new ContentValues();

                    // _ORDERNO, _co and _branch are overwritten too, so an update can move a row
                    // to a different order key.
                    values.put("_docno", header.DocNODC);
                    values.put("_ORDERNO", header.ORDERNO);
                    values.put("_SUBACCOUNT", header.SUBACCOUNT);
                    values.put("_co", header.CO);
                    values.put("_branch", header.Branch);

                    values.put("_DELIVERYTIME", header.DELIVERYTIME);
                    values.put("_ACCOUNT", header.ACCOUNT);
                    values.put("_ORDERDATE", header.ORDERDATE);
                    values.put("_DELIVERYDATE", header.DELIVERYDATE);
                    values.put("_name", header.NAME);
                    values.put("_ADDRESS1", header.ADDRESS1);
                    values.put("_ADDRESS2", header.ADDRESS2);
                    values.put("_ADDRESS3", header.ADDRESS3);
                    values.put("_ADDRESS4", header.ADDRESS4);
                    values.put("_POSTALCODE", header.POSTALCODE);
                    values.put("_CONTACT", header.CONTACT);
                    values.put("_TELEPHONE", header.TELEPHONE);
                    values.put("_FAX", header.FAX);
                    values.put("_BUYER", header.BUYER);
                    values.put("_TERMCODE", header.TERMCODE);
                    values.put("_REFERENCE", header.REFERENCE);
                    values.put("_BASETYPE", header.BASETYPE);
                    values.put("_VATINDICATOR", header.VATINDICATOR);
                    values.put("_ORDCARDNO", header.ORDCARDNO);
                    values.put("_TOTALVAT", header.TOTALVAT);
                    values.put("_TOTALEXCL", header.TOTALEXCL);
                    values.put("_TOTALINCL", header.TOTALINCL);
                    values.put("_GRVNO", header.GRVNO);

                    values.put("_TOTALCASES", header.TOTALCASES);
                    values.put("_TOTALPALLETTES", header.TOTALPALLETTES);
                    values.put("_TOTALWEIGHT", header.TOTALWEIGHT);
                    values.put("_TOTALDIMENSION", header.TOTALDIMENSION);
                    values.put("_NOTES", header.NOTES);
                    values.put("_WH", header.WH);
                    values.put("_TOTALDISCOUNT", header.TOTALDISCOUNT);
                    values.put("_SUGGORDEXCL", header.SUGGORDEXCL);
                    values.put("_SUGGORDINCL", header.SUGGORDINCL);
                    values.put("_COMMMETHOD", header.COMMMETHOD);
                    values.put("_APPROVED", header.APPROVED);
                    values.put("_APPROVEDATE", header.APPROVEDATE);
                    values.put("_APPROCEDUSER", header.APPROCEDUSER);
                    values.put("_PAYMENTDATE", header.PAYMENTDATE);
                    values.put("_DUEOVERRIDE", header.DUEOVERRIDE);
                    values.put("_DETAILLINES", header.DETAILLINES);
                    values.put("_EXTENDEDTERMS", header.EXTENDEDTERMS);
                    values.put("_EXTENDEDDAYS", header.EXTENDEDDAYS);
                    values.put("_EXTENDEDDATE", header.EXTENDEDDATE);
                    values.put("_DESTCO", header.DESTCO);
                    values.put("_DESTBRANCH", header.DESTBRANCH);
                    values.put("_DEBACCOUNT", header.DEBACCOUNT);
                    values.put("_INDICATORS", header.INDICATORS);
                    values.put("_BASEREF", header.BASEREF);
                    values.put("_DTODATE", header.DTODATE);
                    values.put("_DTOTIME", header.DTOTIME);
                    values.put("_DTOUSER", header.DTOUSER);
                    values.put("_DTOMACID", header.DTOMACID);
                    values.put("_SUPPACC", header.SUPPACC);
                    values.put("_ApprovedUser", header.ApprovedUser);

                    values.put("_DocTallyExcl", header.DocTallyExcl);
                    values.put("_DocTallyIncl", header.DocTallyIncl);

                    values.put("_STATUS", header.STATUS);
                    values.put("_DETAILLINES", header.DETAILLINES);
                    values.put("_TOTALDISCOUNT", header.TOTALDISCOUNT);
                    values.put("_VERSION", header.VERSION);
                    values.put("_InUse", header.InUse);

                    // update returns the number of rows changed. If the row vanished after the
                    // check, the count is 0 and the result is false, with no fallback insert.
                    long i = database.update("PurOrdHdr", values, "_recid=" + header.RecID + " ", null);
                    if (i > 0) {
                        updated = true;
                    }
                }else {
                    // Because of this branch, callers can use update for both new and existing
                    // headers. The result is then whatever the insert returned.
                    updated = createPUROrdHrd(header);
                }

            }
        }catch (Exception ex){
            ex.fillInStackTrace();
        }
        return updated;
    }

}
