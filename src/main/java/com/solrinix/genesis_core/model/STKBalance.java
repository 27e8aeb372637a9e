/*
 * Holds nine float quantity fields for one StockCode, LinkCode and WH under an int AP, whereas
 * DEBStatement holds its AP values as strings.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class STKBalance implements Serializable {

    public int AP;
    public String Branch = "";
    public String CO = "";
    public float Consignment;
    public float Damaged;
    public float Dispatch;
    public float Intransit;
    public float Laybye;
    public String LinkCode = "";
    public float OnHand;
    public float PurOrder;
    public float SalesOrder;
    public String StockCode = "";
    public float Unpacked;
    public String WH = "";
    public String WHName = "";
}
