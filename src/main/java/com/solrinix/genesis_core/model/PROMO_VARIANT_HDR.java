/*
 * Holds a variant header identified by the int VARIANTPROMO, which PROMO_VARIANT_PRICE rows share,
 * with a VARPROMTYPE, status and string date range.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class PROMO_VARIANT_HDR implements Serializable {

    public String BRANCH = "";
    public String CO = "";
    public String DESCRIPTION = "";
    public String DTODATE = "";
    public String DTOMACID = "";
    public String DTOTIME = "";
    public String DTOUSER = "";
    public String FROMDATE = "";
    public int RECID;
    public String STATUS = "";
    public String TODATE = "";
    public int VARIANTPROMO;
    public String VARPROMTYPE = "";
}
