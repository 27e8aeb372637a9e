/*
 * A serializable record holding an int Number next to a company, branch, ModCode, TxTp and
 * FieldCode, plus RecID.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysNumbers implements Serializable {

    public String Branch = "";
    public String CO = "";
    public String FieldCode = "";
    public String ModCode = "";
    public int Number;
    public int RecID;
    public String TxTp = "";
}
