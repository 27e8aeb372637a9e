/*
 * A serializable checklist header: code and name, a stock and link code with two descriptions, and
 * a quantity. It holds Excl and Incl prices and totals plus TotalVAT as floats, tagged with a
 * WKSType. The class stores these values but computes none of them.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class WKSCheckListHdr implements Serializable {

    public String CheckListCode = "";
    public String CheckListName = "";
    public String Description1 = "";
    public String Description2 = "";
    public String LinkCode = "";
    public float PriceExcl;
    public float PriceIncl;
    public float Quantity;
    public String StockCode = "";
    public float TotalExcl;
    public float TotalIncl;
    public float TotalVAT;
    public String WKSType = "";
}
