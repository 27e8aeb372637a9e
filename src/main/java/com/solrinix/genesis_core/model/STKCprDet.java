/*
 * Holds one detail line under a CPRNO and CPRTYPE, the key PROMO_CONTRACT_SUPPLIER also declares,
 * with costs and prices as excl/incl float pairs, a quantity range, FREE-prefixed fields and sales
 * totals.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class STKCprDet implements Serializable {

    public float AVGCOSTEXCL;
    public float AvgCostIncl;
    public float BUYCOSTEXCL;
    public String Branch = "";
    public float BuyCostIncl;
    public String CO = "";
    public String CPRNO = "";
    public String CPRTYPE = "";
    public String DESCRIPTION1 = "";
    public float DISCOUNTPERC;
    public String DTODATE = "";
    public String DTOMACID = "";
    public String DTOTIME = "";
    public String DTOUSER = "";
    public int DealRangeDays;
    /**
     * FREESTOCKCODE, FREELINKCODE and FREEDESCRIPTION1 mirror the line's own STOCKCODE, LINKCODE
     * and DESCRIPTION1 for a second item.
     */
    public String FREEDESCRIPTION1 = "";
    public String FREELINKCODE = "";
    public float FREEPER;
    public float FREEQTY;
    public String FREESTOCKCODE = "";
    /**
     * FROMQTY and TOQTY form a float pair like those in POSVIPRewardDet and PROMO_VARIANT_PRICE;
     * MAXQTY and MINBUY are further floats.
     */
    public float FROMQTY;
    public float LASTCOSTEXCL;
    public String LINKCODE = "";
    public float LastCostIncl;
    public int LoyaltyPnts;
    public float MAXQTY;
    public float MINBUY;
    public int PAGENO;
    public String PRCODE = "";
    public float PRICEEXCL;
    public float PRICEINCL;
    public float PriceDiscount;
    public String PriceRule = "";
    public String ProductionDate = "";
    public float REBAMNT;
    public int RecID;
    public float SALESEXCL;
    public float SALESQTY;
    public String SCALERANGE = "";
    public String SPOTNO = "";
    public String STOCKCODE = "";
    public float SalesCostExcl;
    public float SalesIncl;
    public float SalesProfit;
    public float SalesRebate;
    public float SalesVAT;
    public String Scale = "";
    public float TOQTY;
    public int Units;
    public String VATCode = "";
    public float VoucherDiscount;
}
