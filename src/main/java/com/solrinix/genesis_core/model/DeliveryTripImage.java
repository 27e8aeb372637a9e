/*
 * Holds one image as raw bytes with its type and notes, keyed by SHEETNO, DOCNO, DISPATCHNO and
 * LINENO.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class DeliveryTripImage implements Serializable {

    public String BRANCH = "";
    public String CO = "";
    public int DISPATCHNO;
    public String DOCNO = "";
    public String GROUP = "";
    /**
     * Null until assigned, unlike the String fields.
     */
    public byte[] ImageData;
    public String ImageType = "";
    public int LINENO;
    public String NOTES = "";
    public String SHEETNO = "";
    public String STATUS = "";
    public String TXTP = "";
    public int recID;
}
