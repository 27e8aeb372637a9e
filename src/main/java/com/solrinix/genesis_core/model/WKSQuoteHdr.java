/*
 * A serializable quote header with the same customer, address, item, warranty, status and total
 * fields as WKSOrdHdr. It carries DOCNO in place of WKSNo. It has no checklist code, location,
 * technician, supervisor or delivery date and method. The three totals are floats, and every other
 * field is a string starting empty.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class WKSQuoteHdr implements Serializable {

    public String Accessories = "";
    public String Address1 = "";
    public String Address2 = "";
    public String Address3 = "";
    public String Address4 = "";
    public String Cellphone = "";
    public String Contact = "";
    public String DOCNO = "";
    public String EMail = "";
    public String Fault = "";
    public String Name = "";
    public String Notes = "";
    public String ONLAccount = "";
    public String PostCode = "";
    public String Reference = "";
    public String RegNo = "";
    public String SerialNo = "";
    public String Status = "";
    public String Telephone = "";
    public float TotalExcl;
    public float TotalIncl;
    public float TotalVAT;
    public String TranDate = "";
    public String WKSType = "";
    public String Warranty = "";
    public String WarrantyExpDate = "";
    public String WarrantyRef = "";
}
