/*
 * A serializable quote line holding the same fields as WKSOrdDetl, except that it carries DOCNO in
 * place of WKSNo. It has no location, technician or supervisor field. Cost and price, each Excl
 * and Incl, and the discount values, quantities and VAT rate are floats, and every string starts
 * empty.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class WKSQuoteDetl implements Serializable {

    public float CostExcl;
    public float CostIncl;
    public String DOCNO = "";
    public String Description1 = "";
    public String Description2 = "";
    public String DiscountType = "";
    public float DiscountValue;
    public float LineDiscount;
    public String LinkCode = "";
    public float LinkQty;
    public String Notes = "";
    public String ONLAccount = "";
    public float PriceExcl;
    public float PriceIncl;
    public float Quantity;
    public String SerialTrack = "";
    public String StockCode = "";
    public String TranDate = "";
    public String VATCode = "";
    public float VATRate;
    public String WKSType = "";
}
