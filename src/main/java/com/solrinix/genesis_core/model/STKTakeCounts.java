/*
 * Holds one counted line with quantity and costs for a batch, page and counter.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class STKTakeCounts implements Serializable {

    public String BARCODE = "";
    /**
     * BATCHNO and CounterID are ints here but Strings in STKTakeHead.
     */
    public int BATCHNO;
    public String Branch = "";
    public String CO = "";
    public float COST_EXCL;
    public float COST_INCL;
    public float COUNT_QTY;
    public int CounterID;
    public String DESCRIPTION = "";
    public String LINKCODE = "";
    public String LocalNumber = "";
    public String PACKSIZE = "";
    public int PageNo;
    public int REC_ID;
    public String STOCKCODE = "";
    public String STOCKTYPE = "";
    public int UNITS;
}
