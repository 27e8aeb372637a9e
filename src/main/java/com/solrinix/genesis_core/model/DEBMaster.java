/*
 * Holds an account master record of strings and float amounts; every String starts empty and every
 * number starts at zero until assigned.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class DEBMaster implements Serializable {

    public String Account = "";
    public String AccountType = "";
    public String AllowPromo = "";
    public float Balance;
    public String Branch = "";
    public String BusAddress1 = "";
    public String BusAddress2 = "";
    public String BusAddress3 = "";
    public String BusAddress4 = "";
    public String BusPostCode = "";
    public String CO = "";
    public String CORegNo = "";
    public String CellPhone = "";
    public float CostPlus;
    public float CostPlusF;
    public float CreditLimit;
    public String DebDeal = "";
    public String DeptPrice = "";
    public String GroupCode = "";
    public String GroupType = "";
    public String LimitChk = "";
    public String Name = "";
    public String PayMthd = "";
    public String PriceCat = "";
    public String Salesrep = "";
    /**
     * SellMinus and SellPlus each sit beside a Promo string; PROMO_CONTRACT_SUPPLIER declares the
     * same pairs in upper case, and Java field names are case-sensitive, so name-based copying
     * treats them as different fields.
     */
    public float SellMinus;
    public String SellMinusPromo = "";
    public float SellPlus;
    public String SellPlusPromo = "";
    public String Status = "";
    public String TradeName = "";
    public String VATIndicator = "";
    public String VATNumber = "";
    public int recID;
}
