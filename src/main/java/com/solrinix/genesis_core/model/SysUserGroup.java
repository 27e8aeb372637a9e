/*
 * Holds a user group's settings: allow flags, tender types and forms, and float limits for cash,
 * cheques, cards, vouchers, transfers and four numbered tender types. It also has sale-group and
 * cost or profit viewing fields. toString gives GROUPDESC, and equality and hashing use USERGROUP
 * and GroupType only.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysUserGroup implements Serializable {

    public int recID;
    /**
     * Final and given an empty string by the constructor, so it cannot be reassigned through this
     * class afterwards.
     */
    public final String CO;
    public String USERGROUP;
    public String GROUPDESC;
    public String GroupType;
    public String AllowCash;
    public String AllowCheques;
    public String AllowCreditCards;
    public String AllowVouchers;
    public String AllowTransfers;
    public String AllowTenderType1;
    public String AllowTenderType2;
    public String AllowTenderType3;
    public String AllowTenderType4;
    public String TenderType1;
    public String TenderType2;
    public String TenderType3;
    public String TenderType4;
    public String TenderForm1;
    public String TenderForm2;
    public String TenderForm3;
    public String TenderForm4;
    public float LimitCash;
    public float LimitCheques;
    public float LimitCreditCards;
    public float LimitVouchers;
    public float LimitTransfers;
    public float LimitTenderType1;
    public float LimitTenderType2;
    public float LimitTenderType3;
    public float LimitTenderType4;
    public String AllowSaleGroup;
    public String BlockSaleGroup;
    public String AllowViewCost;
    public String AllowViewProfit;
    public String DTO;
    public String ProfitCalcCost;

    /**
     * Strings start empty rather than null; equals and hashCode call methods on USERGROUP and
     * GroupType directly. The float limits stay at 0.0f.
     */
    public SysUserGroup(){

        CO = "";
        USERGROUP = "";
        GROUPDESC = "";
        GroupType = "";
        AllowCash = "";
        AllowCheques = "";
        AllowCreditCards = "";
        AllowVouchers = "";
        AllowTransfers = "";
        AllowTenderType1 = "";
        AllowTenderType2 = "";
        AllowTenderType3 = "";
        AllowTenderType4 = "";
        TenderType1 = "";
        TenderType2 = "";
        TenderType3 = "";
        TenderType4 = "";
        TenderForm1 = "";
        TenderForm2 = "";
        TenderForm3 = "";
        TenderForm4 = "";
        AllowSaleGroup = "";
        BlockSaleGroup = "";
        AllowViewCost = "";
        AllowViewProfit = "";
        DTO = "";
        ProfitCalcCost = "";
    }

    @Override public String toString() {
        return this.GROUPDESC;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SysUserGroup that = (SysUserGroup) o;
        // Two groups with the same USERGROUP but a different GroupType are distinct. The tender,
        // limit and permission fields take no part.
        return USERGROUP.equals(that.USERGROUP) && GroupType.equals(that.GroupType);
    }

    @Override public int hashCode() {
        int result = 0;
        // Starting from 0, the first step leaves USERGROUP's hash as it is. For example, hashes 3
        // and 5 give 31*3+5 = 98.
        result = 31 * result + USERGROUP.hashCode();
        result = 31 * result + GroupType.hashCode();
        return result;

    }
}
