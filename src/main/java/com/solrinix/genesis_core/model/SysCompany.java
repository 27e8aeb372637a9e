package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * A serializable company record: code, name, short name and group, four-line business and postal
 * addresses, phone, fax, e-mail and website. It also holds COREGNO, COVATNO and SERIALNO. BRANCHES
 * and recID are its only int fields, and every string starts empty.
 */
public class SysCompany implements Serializable {

    public int BRANCHES;
    public String CO = "";
    public String COBUSADDRESS1 = "";
    public String COBUSADDRESS2 = "";
    public String COBUSADDRESS3 = "";
    public String COBUSADDRESS4 = "";
    public String COEMAIL = "";
    public String COFAX = "";
    public String COGroup = "";
    public String CONAME = "";
    public String COPHONE = "";
    public String COPOSTADDRESS1 = "";
    public String COPOSTADDRESS2 = "";
    public String COPOSTADDRESS3 = "";
    public String COPOSTADDRESS4 = "";
    public String COREGNO = "";
    public String COVATNO = "";
    public String COWebSite = "";
    public String SERIALNO = "";
    public String ShortName = "";
    public int recID;
}
