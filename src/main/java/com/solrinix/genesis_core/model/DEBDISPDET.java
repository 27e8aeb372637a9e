/*
 * Holds one detail row of stock identifiers, quantities and box measures; its ACCOUNT, BRANCH, CO,
 * TXTP, DOCNO and DISPATCHNO fields match DEBDISPHDR by name and type.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class DEBDISPDET implements Serializable {

    public String ACCOUNT = "";
    public String BRANCH = "";
    public String CO = "";
    public String DESCRIPTION1 = "";
    public String DESCRIPTION2 = "";
    public float DISPATCHBALANCE;
    public int DISPATCHNO;
    public float DISPATCHQTY;
    public String DOCNO = "";
    public float INVQTY;
    /**
     * Numeric fields default to zero, so an unset LINENO reads as 0.
     */
    public int LINENO;
    public String LINKCODE = "";
    public float NOOFBOX;
    public float QUANTITY;
    public float SQMBOX;
    public String STOCKCODE = "";
    public String TILEITEM = "";
    public String TXTP = "";
    public float UNITS;
    public float WEIGHT;
    public String WH = "";
    public int recID;
}
