/*
 * Holds one PriceCode's excl and incl prices, GP, MUP, discount pair and Rounding string for a
 * stock item.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class STKPrice implements Serializable {

    public float DiscP;
    public float DiscV;
    public float Excl;
    public float GP;
    public float Incl;
    public String LinkCode = "";
    public float MUP;
    public String PriceCode = "";
    public String Rounding = "";
    public String StockCode = "";
}
