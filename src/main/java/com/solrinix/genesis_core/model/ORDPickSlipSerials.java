/*
 * Holds one serial number for a pick slip line, sharing PickSlipNo, StockCode and LinkCode with
 * ORDPickSlipDet.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class ORDPickSlipSerials implements Serializable {

    public String Account = "";
    public String Branch = "";
    public String CO = "";
    public String DocNo = "";
    public String LinkCode = "";
    public int PickSlipNo;
    public int RecID;
    public String SerialNo = "";
    public String StockCode = "";
    public String TxTp = "";
}
