/*
 * Holds a combo header keyed by COMBONO, with cost, default-sell and sell values each as excl/incl
 * float pairs, a string date range and an int MAXCUST.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class PROMO_COMBO_HDR implements Serializable {

    public String BRANCH = "";
    public String CO = "";
    public String COMBONO = "";
    public float COSTEXCL;
    public float COSTINCL;
    public float DEFSELLEXCL;
    public float DEFSELLINCL;
    public String DESCRIPTION = "";
    public String DTODATE = "";
    public String DTOMACID = "";
    public String DTOTIME = "";
    public String DTOUSER = "";
    public String FROMDATE = "";
    public int MAXCUST;
    public int RECID;
    public float SELLEXCL;
    public float SELLINCL;
    public String STATUS = "";
    public String TODATE = "";
}
