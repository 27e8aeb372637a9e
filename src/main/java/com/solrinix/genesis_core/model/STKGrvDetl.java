/*
 * Holds one line under a GRVNO with parallel float groups: ORDER has quantity and price, INV and
 * RECV add a discount, and RECV also has a free quantity and RecvWeight.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class STKGrvDetl implements Serializable {

    public String BARCODE = "";
    public String BRANCH = "";
    public String CO = "";
    public String DESCRIPTION1 = "";
    public String DESCRIPTION2 = "";
    public String DTO = "";
    public String GRVNO = "";
    public float INVDISCOUNT;
    public float INVPRICE;
    public float INVQTY;
    public String LINKCODE = "";
    public float ORDERPRICE;
    public float ORDERQTY;
    public float RECVDISCOUNT;
    public float RECVFREEQTY;
    public float RECVPRICE;
    public float RECVQTY;
    public int RecID;
    public float RecvWeight;
    public String STOCKCODE = "";
    public String STOCKTYPE = "";
    public String TXTP = "";
}
