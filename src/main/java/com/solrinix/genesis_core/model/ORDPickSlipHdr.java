/*
 * Holds a pick slip header keyed by PickSlipNo, with creation and closing each recorded as
 * separate date, time and user strings.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class ORDPickSlipHdr implements Serializable {

    public String Account = "";
    public String Branch = "";
    public String CO = "";
    public String CloseDate = "";
    public String CloseTime = "";
    public String CloseUser = "";
    public String CreateDate = "";
    public String CreateTime = "";
    public String CreateUser = "";
    public String DocNo = "";
    public int PickSlipNo;
    public String Picker = "";
    public int RecID;
    public String Status = "";
    public String TxTp = "";
    /**
     * ORDPickSlipDet declares no WH field.
     */
    public String WH = "";
}
