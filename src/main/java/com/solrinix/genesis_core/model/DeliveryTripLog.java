/*
 * Records one logged action with value, user, date, time and position against a SHEETNO, DOCNO and
 * DISPATCHNO.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class DeliveryTripLog implements Serializable {

    public String ACTION = "";
    public String ACTIONVALUE = "";
    public String BRANCH = "";
    public String CO = "";
    public String COMMENT = "";
    public int DISPATCHNO;
    public String DOCNO = "";
    public int IMAGES;
    public String LOGDATE = "";
    public String LOGTIME = "";
    public String LOGUSER = "";
    /**
     * Latitude and Longitude default to 0.0, so an unset position reads as 0,0.
     */
    public double Latitude;
    public double Longitude;
    public String SHEETNO = "";
    public String TXTP = "";
    public int recID;
}
