/*
 * Holds one record keyed by CO, BRANCH and SHEETNO, a string that DeliveryTripDetl,
 * DeliveryTripImage, DeliveryTripLog and DeliveryTripRetn also declare.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class DeliveryTrip implements Serializable {

    public String ASSISTANT1 = "";
    public String ASSISTANT2 = "";
    public String BRANCH = "";
    public String CO = "";
    public String COMMENTS = "";
    public String DRIVER = "";
    public int EndKM;
    /**
     * NEEDS_UPLOAD is a String, not a boolean, and starts empty.
     */
    public String NEEDS_UPLOAD = "";
    public int Pallets;
    public String REGNO = "";
    public int ReturnTotal;
    public String SHEETNO = "";
    public String STATUS = "";
    public int StartKM;
    public String TRANSDATE = "";
    public String TRANSTIME = "";
    public int recID;
}
