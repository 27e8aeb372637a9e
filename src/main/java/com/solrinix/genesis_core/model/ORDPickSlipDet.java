/*
 * Holds one stock line of a pick slip with ordered, picked, already-picked and on-hand float
 * quantities, sharing PickSlipNo, DocNo and TxTp with ORDPickSlipHdr.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class ORDPickSlipDet implements Serializable {

    public String Account = "";
    public float AlreadyPicked;
    public String BinLocation = "";
    public String Branch = "";
    public String CO = "";
    public String Description1 = "";
    public String Description2 = "";
    public String DocNo = "";
    public String LinkCode = "";
    public float OnHand;
    public float OrdQty;
    public float PickQty;
    public int PickSlipNo;
    public int RecID;
    public String SERIALTRACK = "";
    public String StockCode = "";
    public String StockType = "";
    public String TxTp = "";
    /**
     * Unit is an int while the quantities are floats.
     */
    public int Unit;
}
