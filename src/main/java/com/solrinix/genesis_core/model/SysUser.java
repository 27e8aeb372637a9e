/*
 * A serializable user record: code, name, USERPSWD, group, status, phone and e-mail, with the
 * default company, branch, WH, till, account and sales rep. For cash, cheques, credit cards,
 * transfers, vouchers and four numbered tender types, it pairs an Allow string with a float Limit;
 * that makes nine pairs. The four numbered tenders also carry a TenderType and TenderForm string
 * each. Supervisor, SUPERCARDNO, DTO, ProfitCalcCost and the view-cost and view-profit settings
 * are strings as well. USERID and recID are ints, strings start empty and floats zero.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysUser implements Serializable {

    public String AllowCash = "";
    public String AllowCheques = "";
    public String AllowCreditCards = "";
    public String AllowTenderType1 = "";
    public String AllowTenderType2 = "";
    public String AllowTenderType3 = "";
    public String AllowTenderType4 = "";
    public String AllowTransfers = "";
    public String AllowViewCost = "";
    public String AllowViewProfit = "";
    public String AllowVouchers = "";
    public String DEFACCOUNT = "";
    public String DEFBRANCH = "";
    public String DEFCO = "";
    public String DEFSALESREP = "";
    public String DEFTILLNO = "";
    public String DEFWH = "";
    public String DTO = "";
    public String EMAIL = "";
    public float LimitCash;
    public float LimitCheques;
    public float LimitCreditCards;
    public float LimitTenderType1;
    public float LimitTenderType2;
    public float LimitTenderType3;
    public float LimitTenderType4;
    public float LimitTransfers;
    public float LimitVouchers;
    public String PHONE = "";
    public String ProfitCalcCost = "";
    public String STATUS = "";
    public String SUPERCARDNO = "";
    public String SUPERVISOR = "";
    public String TenderForm1 = "";
    public String TenderForm2 = "";
    public String TenderForm3 = "";
    public String TenderForm4 = "";
    public String TenderType1 = "";
    public String TenderType2 = "";
    public String TenderType3 = "";
    public String TenderType4 = "";
    public String USERCODE = "";
    public String USERGROUP = "";
    public int USERID;
    public String USERNAME = "";
    public String USERPSWD = "";
    public int recID;
}
