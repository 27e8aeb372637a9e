/*
 * Declares exactly the same field names and types as DeliveryTripRetn and shares most names with
 * DEBDISPHDR; SHEETNO ties a row to a DeliveryTrip.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class DeliveryTripDetl implements Serializable {

    public String ACCOUNT = "";
    public String ADDRESS1 = "";
    public String ADDRESS2 = "";
    public String ADDRESS3 = "";
    public String ADDRESS4 = "";
    public String BRANCH = "";
    public String CO = "";
    public String COMMENT = "";
    /**
     * Checked starts false and the int fields start at zero, so unset DropOffKM and SEQNO read as
     * 0.
     */
    public boolean Checked;
    public int DETAILLINES;
    public int DISPATCHNO;
    public String DISPDATE = "";
    public String DOCNO = "";
    public int DropOffKM;
    public String FROMBRANCH = "";
    /**
     * IBTNO is a String here but an int in DEBDISPHDR.
     */
    public String IBTNO = "";
    public String NAME = "";
    public String NOTES = "";
    public String POSTCODE = "";
    public String RecipientDate = "";
    public String RecipientName = "";
    public String RecipientTime = "";
    public int SEQNO;
    public String SHEETNO = "";
    public String STATUS = "";
    public String TOBRANCH = "";
    public String TXTP = "";
    public String TXTP_DESC = "";
    public String WH = "";
    public int recID;
}
