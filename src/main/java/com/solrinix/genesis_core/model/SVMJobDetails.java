/*
 * Holds one numbered line of a job, linked by JobNo and TechCode, with double prices and quantity
 * and time values as strings.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SVMJobDetails implements Serializable {

    public String BillCode = "";
    public String Description1 = "";
    public String Description2 = "";
    public int JobNo;
    public String LOBCODE = "";
    public int LineNumber;
    public String LinkCode = "";
    public String Notes = "";
    public double PriceExcl;
    public double PriceIncl;
    public String SerialNo = "";
    public String StockCode = "";
    public String TRANDATE = "";
    public String TechCode = "";
    /**
     * TimeBillable, TimeNonBillable, TimeTotal and TravelBillable are strings, so any arithmetic
     * on them needs parsing first.
     */
    public String TimeBillable = "";
    public String TimeNonBillable = "";
    public String TimeTotal = "";
    public String TravelBillable = "";
    public double quantity;
}
