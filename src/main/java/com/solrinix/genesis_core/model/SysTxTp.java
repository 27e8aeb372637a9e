/*
 * A serializable transaction-type record for a ModCode: code, description and type, a DrCr value,
 * and ALLOWDISCOUNT, AllowGL and ApplyTax settings held as strings, plus RecID.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysTxTp implements Serializable {

    public String ALLOWDISCOUNT = "";
    public String AllowGL = "";
    public String ApplyTax = "";
    public String DrCr = "";
    public String ModCode = "";
    public int RecID;
    public String TxTp = "";
    public String TxTpDesc = "";
    public String TxTpType = "";
}
