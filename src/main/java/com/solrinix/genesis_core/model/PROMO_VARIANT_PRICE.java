/*
 * Holds one price row for a VARIANTCODE: a FROMQTY to TOQTY range, PERQTY, excl/incl prices and
 * original sell prices, without BRANCH or CO.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class PROMO_VARIANT_PRICE implements Serializable {

    public float FROMQTY;
    public float ORIGSELLEXCL;
    public float ORIGSELLINCL;
    public float PERQTY;
    public float PRICEEXCL;
    public float PRICEINCL;
    public int RECID;
    public String STATUS = "";
    public float TOQTY;
    public float TOTAL_BUY_QTY;
    public String VARIANTCODE = "";
    public int VARIANTPROMO;
}
