package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.solrinix.genesis_core.model.SysNumbers;
import com.solrinix.genesis_core.model.TempPayments;
import java.util.Date;
import java.util.List;

public class LiteDB {

    private SQLiteDatabase database;

    /**
     * Consumes the next counter value for TxTp and returns it with optional prefix and suffix. If
     * TxTp has 3 characters or fewer, ModCode stays empty, no counter is read or consumed, and the
     * result is "". Any exception also returns "".
     */
    public String GenerateDocNo(String Co, String Branch, String TxTp, String Docno, String SrcDocClear, String DocDateInDocNo) {
        String result = "";
        String genDocNo;
        String SysMod = TxTp;
        String ModCode = "";
        SysNumbers Number;

        try {

            if (SysMod.length() > 3) {
                ModCode = SysMod.substring(0, 3);
            }
            if (ModCode.isEmpty()) {
                genDocNo = "";
            } else {

                Number = getNumber(SysMod, ModCode, Co, Branch);
                if (Number == null) {
                    Number = new SysNumbers();
                    Number.ModCode = ModCode;
                    Number.TxTp = SysMod;
                    Number.CO = Co;
                    Number.Branch = Branch;
                    // The seed is raised before it is used, so the first number of a new series is
                    // 10001, not 10000.
                    Number.Number = 10000;
                    Number.FieldCode = "";
                }

                Number.Number++;
                genDocNo = String.valueOf(Number.Number);
                // The counter is saved before the prefix and suffix are added. A failure after
                // this point still uses up the number.
                updateNumber(Number);
            }

            if (!genDocNo.isEmpty()) {
                // With "Y", Docno goes in front of the counter. For Docno "INV" and counter 10042
                // this gives "INV10042".
                if (SrcDocClear.equalsIgnoreCase("Y")) {
                    genDocNo = Docno + genDocNo;
                }

                switch (DocDateInDocNo) {
                    case "T":
                        // "T" puts Docno after the counter. With SrcDocClear "Y" as well, Docno
                        // appears on both sides, for example "INV10042INV".
                        genDocNo = genDocNo + Docno;
                        break;
                    case "Y":
                        genDocNo = genDocNo + GLOBAL_SESSION.yearFormat.format(new Date());
                        break;
                    case "A":
                        genDocNo = genDocNo + GLOBAL_SESSION.APFormat.format(new Date());
                        break;
                    default:
                        break;
                }
            }

            result = genDocNo;

        } catch (Exception ex) {

        }
        return result;
    }

    /**
     * Unlike the overload above, DocCode is used as ModCode as it is, with no length rule. The
     * result is the bare counter, or "" on any exception.
     */
    public String GenerateDocNo(String Co, String Branch, String TxTp, String DocCode) {
        String genDocNo = "";
        String SysMod = TxTp;
        String ModCode = DocCode;
        SysNumbers Number;
        try {
            Number = getNumber(SysMod, ModCode, Co, Branch);
            if (Number == null) {

                Number = new SysNumbers();
                Number.ModCode = ModCode;
                Number.TxTp = SysMod;
                Number.CO = Co;
                Number.Branch = Branch;
                Number.Number = 10000;
                Number.FieldCode = "";
            }

            Number.Number++;
            String newDocNo = String.valueOf(Number.Number);
            updateNumber(Number);
            genDocNo = newDocNo;

        } catch (Exception ex) {

        }
        return genDocNo;
    }

    /**
     * Chooses the counter series (FieldCode) for a POS transaction from branch parameters, then
     * consumes its next value. The result is "" on any exception.
     */
    public String GenerateDocNo(String Co, String Branch, String TxTp, String TillNo, String UserId,float NetAmount) {
        String result = "";
        String genDocNo;
        String ModCode = "";
        SysNumbers Number;
        Date ForDate=new Date();
        String FieldCode;
        try {
            FieldCode=TxTp;
            // When parameter 78 is "Y", POSASL shares the POSCSH series and POSART shares the
            // POSCSR series.
            if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 78).equalsIgnoreCase("Y")) {
                if (TxTp.equalsIgnoreCase("POSCSH") || TxTp.equalsIgnoreCase("POSASL")) {
                    FieldCode = "POSCSH";
                }
                if (TxTp.equalsIgnoreCase("POSCSR") || TxTp.equalsIgnoreCase("POSART")) {
                    FieldCode = "POSCSR";
                }
            }
            // This block runs after the merge above, so its choices take precedence. For POSCSH
            // and POSCSR, a zero NetAmount moves the document to a separate series (POSCCS /
            // POSCCR). A NetAmount of exactly 0 is needed; any other float, however small, keeps
            // the normal series.
            if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 76).equalsIgnoreCase("Y")) {
                if (TxTp.equalsIgnoreCase("POSCSH")) {
                    if (NetAmount == 0) {
                        FieldCode = "POSCCS";
                    }
                    // This check follows the zero-amount rule, so it overrides it. If parameter 77
                    // matches UserId (ignoring case), the normal series is always used, even for a
                    // zero amount.
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty()) {
                        if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(UserId)) {
                            FieldCode = "POSCSH";
                        }
                    }
                }
                // With parameter 76 "Y", a matching user in parameter 77 sends POSASL into the
                // POSCSH series even when parameter 78 is not "Y".
                if (TxTp.equalsIgnoreCase("POSASL")) {
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty()) {
                        if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(UserId)) {
                            FieldCode = "POSCSH";
                        }
                    }
                }
                if (TxTp.equalsIgnoreCase("POSCSR")) {
                    if (NetAmount == 0) {
                        FieldCode = "POSCCR";
                    }
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty()) {
                        if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(UserId)) {
                            FieldCode = "POSCSR";
                        }
                    }
                }
                if (TxTp.equalsIgnoreCase("POSART")) {
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty()) {
                        if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(UserId)) {
                            FieldCode = "POSCSR";
                        }
                    }
                }
            }

            // The module code is the first three characters of the chosen series. A TxTp shorter
            // than 3 characters throws here, and the method returns "".
            ModCode=FieldCode.substring(0,3);
            Number = getNumber(FieldCode, ModCode, Co, Branch);
            if (Number == null) {
                Number = new SysNumbers();
                Number.ModCode = ModCode;
                Number.TxTp = FieldCode;
                Number.CO = Co;
                Number.Branch = Branch;
                Number.Number = 10000;
                Number.FieldCode = "";
            }

            Number.Number++;
            genDocNo = String.valueOf(Number.Number);
            updateNumber(Number);
            // Any value other than "N", including an empty one, prefixes the till number
            // untrimmed. For TillNo "03" and counter 10001 this gives "0310001".
            if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 62).equalsIgnoreCase("N")) {
                genDocNo = TillNo + genDocNo;
            }
            if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 70).equalsIgnoreCase("N")) {
                if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 70).equalsIgnoreCase("T")) {
                    genDocNo = genDocNo + TillNo.trim();
                }
                // With "Y", the year from Utils.YearFormat is appended to the counter.
                if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 70).equalsIgnoreCase("Y")) {
                    genDocNo = genDocNo + Utils.YearFormat.format(ForDate);
                }
                if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 70).equalsIgnoreCase("T")) {
                    genDocNo = genDocNo + Utils.APFormat.format(ForDate);
                }

            }
            result = genDocNo;
        } catch (Exception ex) {

        }
        return result;
    }

    /**
     * Removes every row in TempPayments, whatever its document or till. Returns the number of rows
     * removed, or 0 if the delete fails.
     */
    public int clearTempPayments() {
        int count = 0;

        try {

            // The database is reopened on demand when it has not been opened yet or has been
            // closed.
            if (database == null || !database.isOpen()) {
                open();
            }

            count = database.delete("TempPayments", null, null);

        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return count;
    }

    /**
     * Removes only rows with an empty card number for this pay code and document. Card payment
     * rows are kept. Returns true only if at least one row was removed.
     */
    public boolean clearTempPayments(String PayCode, String TxTp, String DocNo, String CO, String Branch, String TillNo) {
        boolean result = false;

        try {

            if (database == null || !database.isOpen()) {
                open();
            }

            // Values are bound as text; a null value is matched as the text "null"
            int count = database.delete("TempPayments", "_TXTP=? AND _CARDNO='' AND _PAYCODE=? AND _tillno=? AND _co=? AND _branch=? AND _docno=? ",
                    new String[]{String.valueOf(TxTp), String.valueOf(PayCode), String.valueOf(TillNo), String.valueOf(CO),
                            String.valueOf(Branch), String.valueOf(DocNo)});

            if (count > 0) {
                result = true;
            }

        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return result;
    }

    /**
     * Like the pay-code overload, but it covers every pay code of the document on this till. Rows
     * with a card number are still kept.
     */
    public boolean clearTempPayments(String TxTp, String DocNo, String CO, String Branch, String TillNo) {
        boolean result = false;

        try {
            if (database == null || !database.isOpen()) {
                open();
            }

            int count = database.delete("TempPayments", "_TXTP=? AND _CARDNO='' AND _tillno=? AND _co=? AND _branch=? AND _docno=? ",
                    new String[]{String.valueOf(TxTp), String.valueOf(TillNo), String.valueOf(CO), String.valueOf(Branch),
                            String.valueOf(DocNo)});

            if (count > 0) {

                result = true;

            }

        } catch (Exception ex) {

            ex.fillInStackTrace();

        }

        return result;
    }

    /**
     * Ignores the till, so matching rows from every till are removed. This overload has no try
     * block, so database exceptions reach the caller.
     */
    public void clearTempPayments(String Co, String Branch, String TxTp, String DocNo) {
        if (database == null || !database.isOpen()) {
            open();
        }

        database.delete("TempPayments", "_TXTP=? AND _CARDNO=''  AND _co=? AND _branch=? AND _docno=? ",
                new String[]{String.valueOf(TxTp), String.valueOf(Co), String.valueOf(Branch), String.valueOf(DocNo)});
    }

    public boolean deleteTempPayment(int recId) {
        boolean result = false;

        try {

            if (database == null || !database.isOpen()) {
                open();
            }

            // recId is an int, so joining it into the clause adds only digits. A recId with no row
            // gives false.
            int count = database.delete("TempPayments", "_recid=" + recId, null);

            if (count > 0) {
                result = true;
            }

        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return result;
    }

    /**
     * Reports whether a row exists with the same nine key columns: company, branch, document,
     * type, pay code, card number, RRN, transaction ID and voucher number. The database is not
     * opened here, so it must already be open. A null tempPayment gives false.
     */
    public boolean checkTempPayment(TempPayments tempPayment) {
        boolean result = false;
        Cursor cursor = null;

        if (tempPayment != null) {
            try {

                // Each key is bound as text, so a null field is compared with the text "null". A
                // row whose column is SQL NULL never matches.
                cursor = database.query("TempPayments", allTEMPPAYMENTS,
                        "_co=? AND _branch=? AND _docno=? AND _TXTP=? AND _PAYCODE=? AND _CARDNO=? AND _CCRRN=? AND _CCTxanID=? AND _VOUCHERNO=?",
                        new String[]{String.valueOf(tempPayment.CO), String.valueOf(tempPayment.BRANCH), String.valueOf(tempPayment.DOCNO),
                                String.valueOf(tempPayment.TXTP), String.valueOf(tempPayment.PAYCODE), String.valueOf(tempPayment.CARDNO),
                                String.valueOf(tempPayment.CCRRN), String.valueOf(tempPayment.CCTxanID), String.valueOf(tempPayment.VOUCHERNO)},
                        null, null, null);

                if (cursor.getCount() > 0) {
                    result = true;
                }

                cursor.close();

            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }

        return result;
    }

    /**
     * Inserts one row from every field of tempPayment. The database is not opened here, so it must
     * already be open. insert returns -1 on failure, so only a positive row id counts as success.
     */
    public boolean createTempPayment(TempPayments tempPayment) {
        boolean result = false;

        if (tempPayment != null) {
            try {

                ContentValues values = new ContentValues();
                values.put("_PAYCODE", tempPayment.PAYCODE);
                values.put("_TXTP", tempPayment.TXTP);
                values.put("_co", tempPayment.CO);
                values.put("_branch", tempPayment.BRANCH);
                values.put("_tillno", tempPayment.TILLNO);
                values.put("_LINENO", tempPayment.LINENO);
                values.put("_docno", tempPayment.DOCNO);
                values.put("_CHEQNO", tempPayment.CHEQNO);
                values.put("_CHEQDATE", tempPayment.CHEQDATE);
                values.put("_CHEQACCNO", tempPayment.CHEQACCNO);
                values.put("_CHEQNAME", tempPayment.CHEQNAME);
                values.put("_CHEQBANK", tempPayment.CHEQBANK);
                values.put("_CARDNO", tempPayment.CARDNO);
                values.put("_CARDNAME", tempPayment.CARDNAME);
                values.put("_CARDTYPE", tempPayment.CARDTYPE);
                values.put("_CARDEXPDATE", tempPayment.CARDEXPDATE);
                values.put("_CARDBUDGET", tempPayment.CARDBUDGET);
                values.put("_PHONE", tempPayment.PHONE);
                values.put("_IDNO", tempPayment.IDNO);
                values.put("_AMOUNT", tempPayment.AMOUNT);
                values.put("_AUTHCODE", tempPayment.AUTHCODE);
                values.put("_BATCHNO", tempPayment.BATCHNO);
                values.put("_SUPERVISOR", tempPayment.SUPERVISOR);
                values.put("_STATUS", tempPayment.STATUS);
                values.put("_VOUCHERNO", tempPayment.VOUCHERNO);
                values.put("_VOUCHERBRANCH", tempPayment.VOUCHERBRANCH);
                values.put("_VOUCHEREXPDATE", tempPayment.VOUCHEREXPDATE);
                values.put("_VOUCHDATE", tempPayment.VOUCHDATE);
                values.put("_VOUCHNAME", tempPayment.VOUCHNAME);
                values.put("_VOUCHAMOUNT", tempPayment.VOUCHAMOUNT);
                values.put("_VOUCHERTYPE", tempPayment.VOUCHERTYPE);
                values.put("_CASHUPNUMBER", tempPayment.CASHUPNUMBER);
                values.put("_SOURCEBRANCH", tempPayment.SOURCEBRANCH);
                values.put("_CASHUPDATE", tempPayment.CASHUPDATE);
                values.put("_CASHUPTIME", tempPayment.CASHUPTIME);
                values.put("_TRANDATE", tempPayment.TRANDATE);
                values.put("_ACCOUNT", tempPayment.ACCOUNT);
                values.put("_CCTerminalID", tempPayment.CCTerminalID);
                values.put("_CCSessionID", tempPayment.CCSessionID);
                values.put("_CCAcceptorID", tempPayment.CCAcceptorID);
                values.put("_CCAuthID", tempPayment.CCAuthID);
                values.put("_CCRRN", tempPayment.CCRRN);
                values.put("_CCTxanID", tempPayment.CCTxanID);
                values.put("_CCMerchantID", tempPayment.CCMerchantID);
                values.put("_CCMerchantRef", tempPayment.CCMerchantRef);
                values.put("_CCUUID", tempPayment.CCUUID);
                values.put("_CCPOSEntry", tempPayment.CCPOSEntry);
                values.put("_CCPinStatement", tempPayment.CCPinStatement);
                values.put("_CCEMVAppLabel", tempPayment.CCEMVAppLabel);
                values.put("_CCEMVAID", tempPayment.CCEMVAID);
                values.put("_CCEMVTVR", tempPayment.CCEMVTVR);
                values.put("_CCEMVTSI", tempPayment.CCEMVTSI);
                values.put("_CCEMVTC", tempPayment.CCEMVTC);

                long id = database.insert("TempPayments", null, values);

                if (id > 0) {
                    result = true;
                }

            } catch (Exception ex) {

                ex.fillInStackTrace();

            }
        }
        return result;
    }

    /**
     * All rows are inserted inside one transaction, so the others can see them only after it ends.
     * A row that fails to insert is skipped and the rest are still committed. The method returns
     * true in every case that reaches the end, including an empty list.
     */
    public boolean createTempPayments(List<TempPayments> tempPayments) {
        if (database == null || !database.isOpen()) {
            open();
        }

        database.beginTransaction();

        for (TempPayments tempPayment : tempPayments) {
            try {

                ContentValues values = new ContentValues();
                values.put("_PAYCODE", tempPayment.PAYCODE);
                values.put("_TXTP", tempPayment.TXTP);
                values.put("_co", tempPayment.CO);
                values.put("_branch", tempPayment.BRANCH);
                values.put("_tillno", tempPayment.TILLNO);
                values.put("_LINENO", tempPayment.LINENO);
                values.put("_docno", tempPayment.DOCNO);
                values.put("_CHEQNO", tempPayment.CHEQNO);
                values.put("_CHEQDATE", tempPayment.CHEQDATE);
                values.put("_CHEQACCNO", tempPayment.CHEQACCNO);
                values.put("_CHEQNAME", tempPayment.CHEQNAME);
                values.put("_CHEQBANK", tempPayment.CHEQBANK);
                values.put("_CARDNO", tempPayment.CARDNO);
                values.put("_CARDNAME", tempPayment.CARDNAME);
                values.put("_CARDTYPE", tempPayment.CARDTYPE);
                values.put("_CARDEXPDATE", tempPayment.CARDEXPDATE);
                values.put("_CARDBUDGET", tempPayment.CARDBUDGET);
                values.put("_PHONE", tempPayment.PHONE);
                values.put("_IDNO", tempPayment.IDNO);
                values.put("_AMOUNT", tempPayment.AMOUNT);
                values.put("_AUTHCODE", tempPayment.AUTHCODE);
                values.put("_BATCHNO", tempPayment.BATCHNO);
                values.put("_SUPERVISOR", tempPayment.SUPERVISOR);
                values.put("_STATUS", tempPayment.STATUS);
                values.put("_VOUCHERNO", tempPayment.VOUCHERNO);
                values.put("_VOUCHERBRANCH", tempPayment.VOUCHERBRANCH);
                values.put("_VOUCHEREXPDATE", tempPayment.VOUCHEREXPDATE);
                values.put("_VOUCHDATE", tempPayment.VOUCHDATE);
                values.put("_VOUCHNAME", tempPayment.VOUCHNAME);
                values.put("_VOUCHAMOUNT", tempPayment.VOUCHAMOUNT);
                values.put("_VOUCHERTYPE", tempPayment.VOUCHERTYPE);
                values.put("_CASHUPNUMBER", tempPayment.CASHUPNUMBER);
                values.put("_SOURCEBRANCH", tempPayment.SOURCEBRANCH);
                values.put("_CASHUPDATE", tempPayment.CASHUPDATE);
                values.put("_CASHUPTIME", tempPayment.CASHUPTIME);
                values.put("_TRANDATE", tempPayment.TRANDATE);
                values.put("_ACCOUNT", tempPayment.ACCOUNT);
                values.put("_CCTerminalID", tempPayment.CCTerminalID);
                values.put("_CCSessionID", tempPayment.CCSessionID);
                values.put("_CCAcceptorID", tempPayment.CCAcceptorID);
                values.put("_CCAuthID", tempPayment.CCAuthID);
                values.put("_CCRRN", tempPayment.CCRRN);
                values.put("_CCTxanID", tempPayment.CCTxanID);
                values.put("_CCMerchantID", tempPayment.CCMerchantID);
                values.put("_CCMerchantRef", tempPayment.CCMerchantRef);
                values.put("_CCUUID", tempPayment.CCUUID);
                values.put("_CCPOSEntry", tempPayment.CCPOSEntry);
                values.put("_CCPinStatement", tempPayment.CCPinStatement);
                values.put("_CCEMVAppLabel", tempPayment.CCEMVAppLabel);
                values.put("_CCEMVAID", tempPayment.CCEMVAID);
                values.put("_CCEMVTVR", tempPayment.CCEMVTVR);
                values.put("_CCEMVTSI", tempPayment.CCEMVTSI);
                values.put("_CCEMVTC", tempPayment.CCEMVTC);

                database.insert("TempPayments", null, values);

            } catch (Exception ex) {

                ex.fillInStackTrace();

            }
        }

        // Marking the transaction successful before ending it makes endTransaction commit it.
        // Without this call, every insert in the batch would be rolled back.
        database.setTransactionSuccessful();
        database.endTransaction();

        return true;
    }



    /**
     * Upsert: when a row with the same nine key columns exists (see checkTempPayment), every
     * column is overwritten; otherwise a new row is inserted. The database is opened first, which
     * the check and the insert rely on.
     */
    public boolean updateTempPayment(TempPayments tempPayment) {
        boolean result = false;

        try {

            if (database == null || !database.isOpen()) {
                open();
            }

            if (tempPayment != null) {
                if (checkTempPayment(tempPayment)) {
                    ContentValues values = new ContentValues();
                    values.put("_PAYCODE", tempPayment.PAYCODE);
                    values.put("_TXTP", tempPayment.TXTP);
                    values.put("_co", tempPayment.CO);
                    values.put("_branch", tempPayment.BRANCH);
                    values.put("_tillno", tempPayment.TILLNO);
                    values.put("_LINENO", tempPayment.LINENO);
                    values.put("_docno", tempPayment.DOCNO);
                    values.put("_CHEQNO", tempPayment.CHEQNO);
                    values.put("_CHEQDATE", tempPayment.CHEQDATE);
                    values.put("_CHEQACCNO", tempPayment.CHEQACCNO);
                    values.put("_CHEQNAME", tempPayment.CHEQNAME);
                    values.put("_CHEQBANK", tempPayment.CHEQBANK);
                    values.put("_CARDNO", tempPayment.CARDNO);
                    values.put("_CARDNAME", tempPayment.CARDNAME);
                    values.put("_CARDTYPE", tempPayment.CARDTYPE);
                    values.put("_CARDEXPDATE", tempPayment.CARDEXPDATE);
                    values.put("_CARDBUDGET", tempPayment.CARDBUDGET);
                    values.put("_PHONE", tempPayment.PHONE);
                    values.put("_IDNO", tempPayment.IDNO);
                    values.put("_AMOUNT", tempPayment.AMOUNT);
                    values.put("_AUTHCODE", tempPayment.AUTHCODE);
                    values.put("_BATCHNO", tempPayment.BATCHNO);
                    values.put("_SUPERVISOR", tempPayment.SUPERVISOR);
                    values.put("_STATUS", tempPayment.STATUS);
                    values.put("_VOUCHERNO", tempPayment.VOUCHERNO);
                    values.put("_VOUCHERBRANCH", tempPayment.VOUCHERBRANCH);
                    values.put("_VOUCHEREXPDATE", tempPayment.VOUCHEREXPDATE);
                    values.put("_VOUCHDATE", tempPayment.VOUCHDATE);
                    values.put("_VOUCHNAME", tempPayment.VOUCHNAME);
                    values.put("_VOUCHAMOUNT", tempPayment.VOUCHAMOUNT);
                    values.put("_VOUCHERTYPE", tempPayment.VOUCHERTYPE);
                    values.put("_CASHUPNUMBER", tempPayment.CASHUPNUMBER);
                    values.put("_SOURCEBRANCH", tempPayment.SOURCEBRANCH);
                    values.put("_CASHUPDATE", tempPayment.CASHUPDATE);
                    values.put("_CASHUPTIME", tempPayment.CASHUPTIME);
                    values.put("_TRANDATE", tempPayment.TRANDATE);
                    values.put("_ACCOUNT", tempPayment.ACCOUNT);
                    values.put("_CCTerminalID", tempPayment.CCTerminalID);
                    values.put("_CCSessionID", tempPayment.CCSessionID);
                    values.put("_CCAcceptorID", tempPayment.CCAcceptorID);
                    values.put("_CCAuthID", tempPayment.CCAuthID);
                    values.put("_CCRRN", tempPayment.CCRRN);
                    values.put("_CCTxanID", tempPayment.CCTxanID);
                    values.put("_CCMerchantID", tempPayment.CCMerchantID);
                    values.put("_CCMerchantRef", tempPayment.CCMerchantRef);
                    values.put("_CCUUID", tempPayment.CCUUID);
                    values.put("_CCPOSEntry", tempPayment.CCPOSEntry);
                    values.put("_CCPinStatement", tempPayment.CCPinStatement);
                    values.put("_CCEMVAppLabel", tempPayment.CCEMVAppLabel);
                    values.put("_CCEMVAID", tempPayment.CCEMVAID);
                    values.put("_CCEMVTVR", tempPayment.CCEMVTVR);
                    values.put("_CCEMVTSI", tempPayment.CCEMVTSI);
                    values.put("_CCEMVTC", tempPayment.CCEMVTC);

                    // update returns the number of rows changed. If several rows share the key,
                    // all of them are overwritten.
                    long id = database.update("TempPayments", values,
                            "_co=? AND _branch=? AND _docno=? AND _TXTP=? AND _PAYCODE=? AND _CARDNO=? AND _CCRRN=? AND _CCTxanID=? AND _VOUCHERNO=?",
                            new String[]{String.valueOf(tempPayment.CO), String.valueOf(tempPayment.BRANCH), String.valueOf(tempPayment.DOCNO),
                                    String.valueOf(tempPayment.TXTP), String.valueOf(tempPayment.PAYCODE), String.valueOf(tempPayment.CARDNO),
                                    String.valueOf(tempPayment.CCRRN), String.valueOf(tempPayment.CCTxanID), String.valueOf(tempPayment.VOUCHERNO)});

                    if (id > 0) {

                        result = true;

                    }
                } else {
                    // No matching row, so the payment is inserted. The result is whatever the
                    // insert reports.
                    result = createTempPayment(tempPayment);
                }

            }


        } catch (Exception ex) {

            ex.fillInStackTrace();

        }

        return result;
    }


}
