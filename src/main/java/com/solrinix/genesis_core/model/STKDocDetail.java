/*
 * Holds one line of a stock document, sharing the int DocNo, TxTp, Branch and CO with STKDocHead,
 * and carrying costs, sell and VAT values, quantities and tile measures.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class STKDocDetail implements Serializable {

    public String AdjustType = "";
    public float AvgCostExcl;
    public float AvgCostIncl;
    public String BarCode = "";
    public String Branch = "";
    public String CO = "";
    public float CaptureQty;
    public String CaptureType = "";
    public float Cases;
    public String Description1 = "";
    public String Description2 = "";
    /**
     * DocNo is an int here and in STKDocHead but a String DOCNO in the DEB and Delivery classes.
     */
    public int DocNo;
    public float Excl;
    public float Incl;
    public float LastCostExcl;
    public float LastCostIncl;
    public float LineibtRebate;
    public String LinkCode = "";
    public float Onhand;
    public float Onhand2;
    public String PARENT = "";
    public float Price;
    public float Quantity;
    public float RebAmnt;
    public float RebAvgAmnt;
    public int RecID;
    public float SQMBox;
    public float SellExcl;
    public float SellIncl;
    public String SizeItem = "";
    public String Status = "";
    public String StockCode = "";
    public String StockType = "";
    public String TileBatchTrack = "";
    public String TileItem = "";
    public String TxTp = "";
    /**
     * Units is an int while Quantity, CaptureQty and Cases are floats.
     */
    public int Units;
    public String VATCode = "";
    public float VATRate;
    public String Virtualcard = "";
    public float Weight;
}
