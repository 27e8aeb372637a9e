/*
 * Holds a stock document header: from and to branch and WH, each paired with a _Desc string, plus
 * base document references and an int AP.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class STKDocHead implements Serializable {

    public int AP;
    public String AdjReason = "";
    /**
     * BaseDoc and BaseTxTp are strings like DOCImports' BASEDOC and BASETXTP, while DocNo is an
     * int.
     */
    public String BaseDoc = "";
    public String BaseRef = "";
    public String BaseTxTp = "";
    public String Branch = "";
    public String CO = "";
    public String Details = "";
    public int DocNo;
    public String FromBranch = "";
    public String FromBranch_Desc = "";
    public String FromWH = "";
    public String FromWH_Desc = "";
    public String Notes = "";
    public String PriceCat = "";
    public String PrintPrice = "";
    public int RecID;
    public String Reference = "";
    public String SapDocNo = "";
    public String Status = "";
    public String StockTake = "";
    public String ToBranch = "";
    public String ToBranch_Desc = "";
    public String ToWH = "";
    public String ToWH_Desc = "";
    public String TranDate = "";
    public String TxTp = "";
}
