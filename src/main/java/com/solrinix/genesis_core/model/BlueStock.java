/*
 * A Serializable record of public fields in which every text value starts as "", so reading one
 * never gives null.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class BlueStock implements Serializable {

    public String Amount = "";
    public String BarCode = "";
    public String Branch = "";
    public String CO = "";
    public String CategoryCode = "";
    public String CategoryDescription = "";
    public String DOCNO = "";
    public String Date = "";
    public String ExternalMerchant = "";
    public String Manufacture = "";
    public String PIN = "";
    public String ProductName = "";
    /**
     * Ref and TransRef are the only numeric fields, both 0 until set.
     */
    public int Ref;
    public String Reference = "";
    public String Reprint = "";
    public String Serial = "";
    public String SessionID = "";
    public String StockID = "";
    public String TXTP = "";
    public String TextBody = "";
    public String TextFooter = "";
    public String TextHeader = "";
    public String TextHelp = "";
    public int TransRef;
}
