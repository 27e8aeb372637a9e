/*
 * Holds a header record of address, branch, WH and audit strings plus int counts, and many of its
 * field names recur in DeliveryTripDetl and DeliveryTripRetn.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class DEBDISPHDR implements Serializable {

    public String ACCOUNT = "";
    public String ADDRESS1 = "";
    public String ADDRESS2 = "";
    public String ADDRESS3 = "";
    public String ADDRESS4 = "";
    public String AUTHUSER = "";
    public String BRANCH = "";
    public String BRNAME = "";
    public String CO = "";
    public String CONAME = "";
    public int DETAILLINES;
    public int DISPATCHNO;
    public String DISPDATE = "";
    public String DISPTIME = "";
    public String DOCNO = "";
    public String DOC_TILL_NO = "";
    public String DOC_TILL_USER = "";
    public String DOC_TRANSDATE = "";
    public String DOC_TRANSTIME = "";
    public String DTODATE = "";
    public String DTOMACID = "";
    public String DTOTIME = "";
    public String DTOUSER = "";
    public String FROMBRANCH = "";
    /**
     * IBTNO is an int here but a String in DeliveryTripDetl and DeliveryTripRetn, so copying
     * between them needs a conversion.
     */
    public int IBTNO;
    public String NAME = "";
    public String NOTES = "";
    public String POSTCODE = "";
    public int PRINTCOUNT;
    public String TOBRANCH = "";
    public String TXTP = "";
    public String WH = "";
    public String WHNAME = "";
    public int recID;
}
