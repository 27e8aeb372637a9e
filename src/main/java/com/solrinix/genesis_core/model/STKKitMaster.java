/*
 * Links a StockCode to one kit component with link code, quantities and units; KitFixedCost,
 * KitProdItem and KitWaste are strings.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class STKKitMaster implements Serializable {

    public String Branch = "";
    public String CO = "";
    public String KitFixedCost = "";
    public String KitLinkCode = "";
    public float KitLinkQty;
    public String KitProdItem = "";
    public float KitQty;
    public String KitStockCode = "";
    public int KitUnits;
    public String KitWaste = "";
    public String StockCode = "";
}
