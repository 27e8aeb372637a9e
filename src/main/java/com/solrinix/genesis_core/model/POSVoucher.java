/*
 * Holds one voucher record of fifty fields: party details, amounts, creation, payment, pickup and
 * audit data, with every date and time kept as a string and every amount as a float.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class POSVoucher implements Serializable {

    public String ACCOUNT = "";
    public String ADDRESS1 = "";
    public String ADDRESS2 = "";
    public String ADDRESS3 = "";
    public String ADDRESS4 = "";
    public float AMOUNT;
    public String BASEBRANCH = "";
    /**
     * BASEVOUCHERNO with BASEVOUCHERAMNT and TARGETVOUCHERNO with TARGETVOUCHERAMNT form two
     * number-and-amount pairs, alongside BASEBRANCH and TARGETBRANCH.
     */
    public float BASEVOUCHERAMNT;
    public String BASEVOUCHERNO = "";
    public int BufferPeriod;
    public String CASHED = "";
    public String CO = "";
    /**
     * CashUpNo is an int, matching POSTillMaster.CASHUPNO, while TILLNO, PAIDTILLNO and PickupTill
     * are strings.
     */
    public int CashUpNo;
    public String DATECREATED = "";
    public String DESCRIPTION = "";
    public String DOCNO = "";
    public String DOCTXTP = "";
    /**
     * DTODATE, DTOMACID, DTOTIME and DTOUSER repeat the four-string group found on the PROMO
     * classes and DEBDISPHDR.
     */
    public String DTODATE = "";
    public String DTOMACID = "";
    public String DTOTIME = "";
    public String DTOUSER = "";
    public String EXTERNALNO = "";
    public String EmptiesVerified = "";
    public float HANDLINGFEE;
    public String IDNO = "";
    public String NAME = "";
    public int OrderNo;
    public String OrigInvoiceNo = "";
    public String PAIDDATE = "";
    public String PAIDDOCNO = "";
    public String PAIDTILLNO = "";
    public String PAIDTXTP = "";
    public String PENSIONNO = "";
    public String PHONE = "";
    public String PickupDate = "";
    public String PickupTill = "";
    public String PickupTime = "";
    public String ReferenceNo = "";
    public String RetnCounterNo = "";
    public String STATUS = "";
    public String TARGETBRANCH = "";
    public float TARGETVOUCHERAMNT;
    public String TARGETVOUCHERNO = "";
    public String TILLNO = "";
    public float VAT;
    public String VOUCHERBRANCH = "";
    public String VOUCHEREXPDATE = "";
    public String VOUCHERKEY = "";
    public String VOUCHERNO = "";
    public String VOUCHERTYPE = "";
}
