/*
 * Holds one SerialNo with status and double Mass and Tare for a stock item.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class STKSerialMst implements Serializable {

    public String LinkCode = "";
    public double Mass;
    public String SerialNo = "";
    public String Status = "";
    public String StockCode = "";
    public double Tare;
}
