/*
 * Holds one stock line of a combo, sharing COMBONO and every PROMO_COMBO_HDR field except
 * FROMDATE, TODATE and MAXCUST, and adding stock codes, quantities, PERCOFTOTAL and line totals.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class PROMO_COMBO_PRICE implements Serializable {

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
    public float GRIDQTY;
    public String LINKCODE = "";
    public float PERCOFTOTAL;
    public float QUANTITY;
    public int RECID;
    public float SELLEXCL;
    public float SELLINCL;
    public String STATUS = "";
    public String STOCKCODE = "";
    public float TOTALEXCL;
    public float TOTALINCL;
    public float TOTCOSTEXCL;
    public float TOTCOSTINCL;
    public String VARIANTCODE = "";
}
