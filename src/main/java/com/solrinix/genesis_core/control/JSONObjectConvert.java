package com.solrinix.genesis_core.control;

import com.solrinix.genesis_core.model.CRDMASTER;
import com.solrinix.genesis_core.model.CodeMaster;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.CustomerMst;
import com.solrinix.genesis_core.model.DEBBalance;
import com.solrinix.genesis_core.model.DEBContact;
import com.solrinix.genesis_core.model.DEBDISPDET;
import com.solrinix.genesis_core.model.DEBDISPHDR;
import com.solrinix.genesis_core.model.DEBDISPINV;
import com.solrinix.genesis_core.model.DEBMaster;
import com.solrinix.genesis_core.model.DEBOnlineCustMst;
import com.solrinix.genesis_core.model.DEBPREAUTH;
import com.solrinix.genesis_core.model.DEBRecureDetl;
import com.solrinix.genesis_core.model.DEBRecureHdr;
import com.solrinix.genesis_core.model.DOCDetails;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.DeliveryTrip;
import com.solrinix.genesis_core.model.DeliveryTripDetl;
import com.solrinix.genesis_core.model.DeliveryTripImage;
import com.solrinix.genesis_core.model.DeliveryTripLog;
import com.solrinix.genesis_core.model.DeliveryTripRetn;
import com.solrinix.genesis_core.model.DispatchGrid;
import com.solrinix.genesis_core.model.FLTEMPLOYEES;
import com.solrinix.genesis_core.model.FLTVEHICLES;
import com.solrinix.genesis_core.model.GENFORMGROUP;
import com.solrinix.genesis_core.model.GENFORMURL;
import com.solrinix.genesis_core.model.GLCAT;
import com.solrinix.genesis_core.model.GLGAccMaster;
import com.solrinix.genesis_core.model.GLTXAN;
import com.solrinix.genesis_core.model.GenApps;
import com.solrinix.genesis_core.model.MOSTSOLDSTOCK;
import com.solrinix.genesis_core.model.ORDPickSlipDet;
import com.solrinix.genesis_core.model.ORDPickSlipHdr;
import com.solrinix.genesis_core.model.ORDPickSlipSerials;
import com.solrinix.genesis_core.model.POSDAILYSUMMARY;
import com.solrinix.genesis_core.model.POSTillMaster;
import com.solrinix.genesis_core.model.POSVIPRewardDet;
import com.solrinix.genesis_core.model.POSVoucher;
import com.solrinix.genesis_core.model.PROMO_COMBO_HDR;
import com.solrinix.genesis_core.model.PROMO_COMBO_PRICE;
import com.solrinix.genesis_core.model.PROMO_CONTRACT_SUPPLIER;
import com.solrinix.genesis_core.model.PROMO_VARIANT_HDR;
import com.solrinix.genesis_core.model.PROMO_VARIANT_PRICE;
import com.solrinix.genesis_core.model.PURORDHeader;
import com.solrinix.genesis_core.model.PUROrdDet;
import com.solrinix.genesis_core.model.STKAdjReasons;
import com.solrinix.genesis_core.model.STKAltBarcodes;
import com.solrinix.genesis_core.model.STKBalance;
import com.solrinix.genesis_core.model.STKCprDet;
import com.solrinix.genesis_core.model.STKDocDetail;
import com.solrinix.genesis_core.model.STKDocHead;
import com.solrinix.genesis_core.model.STKGRVDScan;
import com.solrinix.genesis_core.model.STKGRVHeader;
import com.solrinix.genesis_core.model.STKGrvDetl;
import com.solrinix.genesis_core.model.STKKitMaster;
import com.solrinix.genesis_core.model.STKLIVE;
import com.solrinix.genesis_core.model.STKPrice;
import com.solrinix.genesis_core.model.STKSerialMst;
import com.solrinix.genesis_core.model.STKTakeCounts;
import com.solrinix.genesis_core.model.STKTakeHead;
import com.solrinix.genesis_core.model.SVMJobDetails;
import com.solrinix.genesis_core.model.SVMJobHeader;
import com.solrinix.genesis_core.model.SVMTIMESHEETCATS;
import com.solrinix.genesis_core.model.SVMTechBillCodes;
import com.solrinix.genesis_core.model.SVMTechMaster;
import com.solrinix.genesis_core.model.SVMTimeSheet;
import com.solrinix.genesis_core.model.SYSBRSHARE;
import com.solrinix.genesis_core.model.SYSWH;
import com.solrinix.genesis_core.model.StkLastSale;
import com.solrinix.genesis_core.model.StkMaster;
import com.solrinix.genesis_core.model.SysBranch;
import com.solrinix.genesis_core.model.SysCardDevice;
import com.solrinix.genesis_core.model.SysCompany;
import com.solrinix.genesis_core.model.SysNumbers;
import com.solrinix.genesis_core.model.SysSalesRep;
import com.solrinix.genesis_core.model.SysTax;
import com.solrinix.genesis_core.model.SysTender;
import com.solrinix.genesis_core.model.SysTxTp;
import com.solrinix.genesis_core.model.SysUser;
import com.solrinix.genesis_core.model.SysUserGroup;
import com.solrinix.genesis_core.model.TOPCREDITOR;
import com.solrinix.genesis_core.model.TOPDEBTORS;
import com.solrinix.genesis_core.model.TakeStockFile;
import com.solrinix.genesis_core.model.VIPMembers;
import com.solrinix.genesis_core.model.WKSCheckListHdr;
import com.solrinix.genesis_core.model.WKSLocation;
import com.solrinix.genesis_core.model.WKSNotesTemplates;
import com.solrinix.genesis_core.model.WKSOrdCheckList;
import com.solrinix.genesis_core.model.WKSOrdCourier;
import com.solrinix.genesis_core.model.WKSOrdDetl;
import com.solrinix.genesis_core.model.WKSOrdDiary;
import com.solrinix.genesis_core.model.WKSOrdHdr;
import com.solrinix.genesis_core.model.WKSOrdLog;
import com.solrinix.genesis_core.model.WKSOrdParties;
import com.solrinix.genesis_core.model.WKSOrdSuppRepair;
import com.solrinix.genesis_core.model.WKSQuoteDetl;
import com.solrinix.genesis_core.model.WKSQuoteHdr;
import com.solrinix.genesis_core.model.WKSStatus;
import com.solrinix.genesis_core.model.WKSTechnician;
import com.solrinix.genesis_core.model.WKSVehicles;
import com.solrinix.genesis_core.model.genAP;
import com.solrinix.genesis_core.model.genRenewals;
import com.solrinix.genesis_core.model.genchat_CHATS;
import com.solrinix.genesis_core.model.vcAppStore;
import com.solrinix.genesis_core.model.vcAppStoreDevices;

import org.json.JSONObject;

/**
 * Turns a server row into its model: each public field of the model is read from the key of the
 * same name, and a missing key leaves the field as it is.
 */
public class JSONObjectConvert {

    public static STKAdjReasons JSON2ADJREASONS(JSONObject json) {
        STKAdjReasons item = new STKAdjReasons();
        return item;
    }

    public static ComboItem JSON2AREA_CODES(JSONObject json) {
        ComboItem item = new ComboItem();
        if (json.has("subtext1")) item.subtext1 = Utils.JSON_String(json, "subtext1");
        if (json.has("subtext2")) item.subtext2 = Utils.JSON_String(json, "subtext2");
        if (json.has("subtext3")) item.subtext3 = Utils.JSON_String(json, "subtext3");
        if (json.has("subtext4")) item.subtext4 = Utils.JSON_String(json, "subtext4");
        if (json.has("subtext5")) item.subtext5 = Utils.JSON_String(json, "subtext5");
        if (json.has("subtext6")) item.subtext6 = Utils.JSON_String(json, "subtext6");
        if (json.has("title")) item.title = Utils.JSON_String(json, "title");
        return item;
    }

    public static SysBranch JSON2BRANCH(JSONObject json) {
        SysBranch item = new SysBranch();
        if (json.has("BRBusAddress1")) item.BRBusAddress1 = Utils.JSON_String(json, "BRBusAddress1");
        if (json.has("BRBusAddress2")) item.BRBusAddress2 = Utils.JSON_String(json, "BRBusAddress2");
        if (json.has("BRBusAddress3")) item.BRBusAddress3 = Utils.JSON_String(json, "BRBusAddress3");
        if (json.has("BRBusAddress4")) item.BRBusAddress4 = Utils.JSON_String(json, "BRBusAddress4");
        if (json.has("BREmail")) item.BREmail = Utils.JSON_String(json, "BREmail");
        if (json.has("BRFax")) item.BRFax = Utils.JSON_String(json, "BRFax");
        if (json.has("BRName")) item.BRName = Utils.JSON_String(json, "BRName");
        if (json.has("BRPostAddress1")) item.BRPostAddress1 = Utils.JSON_String(json, "BRPostAddress1");
        if (json.has("BRPostAddress2")) item.BRPostAddress2 = Utils.JSON_String(json, "BRPostAddress2");
        if (json.has("BRPostAddress3")) item.BRPostAddress3 = Utils.JSON_String(json, "BRPostAddress3");
        if (json.has("BRPostAddress4")) item.BRPostAddress4 = Utils.JSON_String(json, "BRPostAddress4");
        if (json.has("BRTel")) item.BRTel = Utils.JSON_String(json, "BRTel");
        if (json.has("BRWebSite")) item.BRWebSite = Utils.JSON_String(json, "BRWebSite");
        if (json.has("Branch")) item.Branch = Utils.JSON_String(json, "Branch");
        if (json.has("BranchCategory")) item.BranchCategory = Utils.JSON_String(json, "BranchCategory");
        if (json.has("BranchType")) item.BranchType = Utils.JSON_String(json, "BranchType");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("Licence")) item.Licence = Utils.JSON_String(json, "Licence");
        if (json.has("Online")) item.Online = Utils.JSON_String(json, "Online");
        if (json.has("ShortName")) item.ShortName = Utils.JSON_String(json, "ShortName");
        if (json.has("TradingBranch")) item.TradingBranch = Utils.JSON_String(json, "TradingBranch");
        if (json.has("recID")) item.recID = Utils.JSON_Int(json, "recID");
        return item;
    }

    public static CodeMaster JSON2CODEMASTER(JSONObject json) {
        CodeMaster item = new CodeMaster();
        if (json.has("Code")) item.Code = Utils.JSON_String(json, "Code");
        if (json.has("Description")) item.Description = Utils.JSON_String(json, "Description");
        return item;
    }

    public static SysCompany JSON2COMPANY(JSONObject json) {
        SysCompany item = new SysCompany();
        if (json.has("BRANCHES")) item.BRANCHES = Utils.JSON_Int(json, "BRANCHES");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("COBUSADDRESS1")) item.COBUSADDRESS1 = Utils.JSON_String(json, "COBUSADDRESS1");
        if (json.has("COBUSADDRESS2")) item.COBUSADDRESS2 = Utils.JSON_String(json, "COBUSADDRESS2");
        if (json.has("COBUSADDRESS3")) item.COBUSADDRESS3 = Utils.JSON_String(json, "COBUSADDRESS3");
        if (json.has("COBUSADDRESS4")) item.COBUSADDRESS4 = Utils.JSON_String(json, "COBUSADDRESS4");
        if (json.has("COEMAIL")) item.COEMAIL = Utils.JSON_String(json, "COEMAIL");
        if (json.has("COFAX")) item.COFAX = Utils.JSON_String(json, "COFAX");
        if (json.has("COGroup")) item.COGroup = Utils.JSON_String(json, "COGroup");
        if (json.has("CONAME")) item.CONAME = Utils.JSON_String(json, "CONAME");
        if (json.has("COPHONE")) item.COPHONE = Utils.JSON_String(json, "COPHONE");
        if (json.has("COPOSTADDRESS1")) item.COPOSTADDRESS1 = Utils.JSON_String(json, "COPOSTADDRESS1");
        if (json.has("COPOSTADDRESS2")) item.COPOSTADDRESS2 = Utils.JSON_String(json, "COPOSTADDRESS2");
        if (json.has("COPOSTADDRESS3")) item.COPOSTADDRESS3 = Utils.JSON_String(json, "COPOSTADDRESS3");
        if (json.has("COPOSTADDRESS4")) item.COPOSTADDRESS4 = Utils.JSON_String(json, "COPOSTADDRESS4");
        if (json.has("COREGNO")) item.COREGNO = Utils.JSON_String(json, "COREGNO");
        if (json.has("COVATNO")) item.COVATNO = Utils.JSON_String(json, "COVATNO");
        if (json.has("COWebSite")) item.COWebSite = Utils.JSON_String(json, "COWebSite");
        if (json.has("SERIALNO")) item.SERIALNO = Utils.JSON_String(json, "SERIALNO");
        if (json.has("ShortName")) item.ShortName = Utils.JSON_String(json, "ShortName");
        if (json.has("recID")) item.recID = Utils.JSON_Int(json, "recID");
        return item;
    }

    public static CRDMASTER JSON2CREDITOR(JSONObject json) {
        CRDMASTER item = new CRDMASTER();
        return item;
    }

    public static CustomerMst JSON2CUSTOMERMST(JSONObject json) {
        CustomerMst item = new CustomerMst();
        return item;
    }

    public static ComboItem JSON2DEBAREA(JSONObject json) {
        ComboItem item = new ComboItem();
        if (json.has("subtext1")) item.subtext1 = Utils.JSON_String(json, "subtext1");
        if (json.has("subtext2")) item.subtext2 = Utils.JSON_String(json, "subtext2");
        if (json.has("subtext3")) item.subtext3 = Utils.JSON_String(json, "subtext3");
        if (json.has("subtext4")) item.subtext4 = Utils.JSON_String(json, "subtext4");
        if (json.has("subtext5")) item.subtext5 = Utils.JSON_String(json, "subtext5");
        if (json.has("subtext6")) item.subtext6 = Utils.JSON_String(json, "subtext6");
        if (json.has("title")) item.title = Utils.JSON_String(json, "title");
        return item;
    }

    public static DEBBalance JSON2DEBBALANCE(JSONObject json) {
        DEBBalance item = new DEBBalance();
        return item;
    }

    public static DEBContact JSON2DEBCONTACTS(JSONObject json) {
        DEBContact item = new DEBContact();
        return item;
    }

    public static DEBDISPDET JSON2DEBDISPDET(JSONObject json) {
        DEBDISPDET item = new DEBDISPDET();
        if (json.has("ACCOUNT")) item.ACCOUNT = Utils.JSON_String(json, "ACCOUNT");
        if (json.has("BRANCH")) item.BRANCH = Utils.JSON_String(json, "BRANCH");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("DESCRIPTION1")) item.DESCRIPTION1 = Utils.JSON_String(json, "DESCRIPTION1");
        if (json.has("DESCRIPTION2")) item.DESCRIPTION2 = Utils.JSON_String(json, "DESCRIPTION2");
        if (json.has("DISPATCHBALANCE")) item.DISPATCHBALANCE = Utils.JSON_Float(json, "DISPATCHBALANCE");
        if (json.has("DISPATCHNO")) item.DISPATCHNO = Utils.JSON_Int(json, "DISPATCHNO");
        if (json.has("DISPATCHQTY")) item.DISPATCHQTY = Utils.JSON_Float(json, "DISPATCHQTY");
        if (json.has("DOCNO")) item.DOCNO = Utils.JSON_String(json, "DOCNO");
        if (json.has("INVQTY")) item.INVQTY = Utils.JSON_Float(json, "INVQTY");
        if (json.has("LINENO")) item.LINENO = Utils.JSON_Int(json, "LINENO");
        if (json.has("LINKCODE")) item.LINKCODE = Utils.JSON_String(json, "LINKCODE");
        if (json.has("NOOFBOX")) item.NOOFBOX = Utils.JSON_Float(json, "NOOFBOX");
        if (json.has("QUANTITY")) item.QUANTITY = Utils.JSON_Float(json, "QUANTITY");
        if (json.has("SQMBOX")) item.SQMBOX = Utils.JSON_Float(json, "SQMBOX");
        if (json.has("STOCKCODE")) item.STOCKCODE = Utils.JSON_String(json, "STOCKCODE");
        if (json.has("TILEITEM")) item.TILEITEM = Utils.JSON_String(json, "TILEITEM");
        if (json.has("TXTP")) item.TXTP = Utils.JSON_String(json, "TXTP");
        if (json.has("UNITS")) item.UNITS = Utils.JSON_Float(json, "UNITS");
        if (json.has("WEIGHT")) item.WEIGHT = Utils.JSON_Float(json, "WEIGHT");
        if (json.has("WH")) item.WH = Utils.JSON_String(json, "WH");
        if (json.has("recID")) item.recID = Utils.JSON_Int(json, "recID");
        return item;
    }

    public static DEBDISPHDR JSON2DEBDISPHDR(JSONObject json) {
        DEBDISPHDR item = new DEBDISPHDR();
        if (json.has("ACCOUNT")) item.ACCOUNT = Utils.JSON_String(json, "ACCOUNT");
        if (json.has("ADDRESS1")) item.ADDRESS1 = Utils.JSON_String(json, "ADDRESS1");
        if (json.has("ADDRESS2")) item.ADDRESS2 = Utils.JSON_String(json, "ADDRESS2");
        if (json.has("ADDRESS3")) item.ADDRESS3 = Utils.JSON_String(json, "ADDRESS3");
        if (json.has("ADDRESS4")) item.ADDRESS4 = Utils.JSON_String(json, "ADDRESS4");
        if (json.has("AUTHUSER")) item.AUTHUSER = Utils.JSON_String(json, "AUTHUSER");
        if (json.has("BRANCH")) item.BRANCH = Utils.JSON_String(json, "BRANCH");
        if (json.has("BRNAME")) item.BRNAME = Utils.JSON_String(json, "BRNAME");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("CONAME")) item.CONAME = Utils.JSON_String(json, "CONAME");
        if (json.has("DETAILLINES")) item.DETAILLINES = Utils.JSON_Int(json, "DETAILLINES");
        if (json.has("DISPATCHNO")) item.DISPATCHNO = Utils.JSON_Int(json, "DISPATCHNO");
        if (json.has("DISPDATE")) item.DISPDATE = Utils.JSON_String(json, "DISPDATE");
        if (json.has("DISPTIME")) item.DISPTIME = Utils.JSON_String(json, "DISPTIME");
        if (json.has("DOCNO")) item.DOCNO = Utils.JSON_String(json, "DOCNO");
        if (json.has("DOC_TILL_NO")) item.DOC_TILL_NO = Utils.JSON_String(json, "DOC_TILL_NO");
        if (json.has("DOC_TILL_USER")) item.DOC_TILL_USER = Utils.JSON_String(json, "DOC_TILL_USER");
        if (json.has("DOC_TRANSDATE")) item.DOC_TRANSDATE = Utils.JSON_String(json, "DOC_TRANSDATE");
        if (json.has("DOC_TRANSTIME")) item.DOC_TRANSTIME = Utils.JSON_String(json, "DOC_TRANSTIME");
        if (json.has("DTODATE")) item.DTODATE = Utils.JSON_String(json, "DTODATE");
        if (json.has("DTOMACID")) item.DTOMACID = Utils.JSON_String(json, "DTOMACID");
        if (json.has("DTOTIME")) item.DTOTIME = Utils.JSON_String(json, "DTOTIME");
        if (json.has("DTOUSER")) item.DTOUSER = Utils.JSON_String(json, "DTOUSER");
        if (json.has("FROMBRANCH")) item.FROMBRANCH = Utils.JSON_String(json, "FROMBRANCH");
        if (json.has("IBTNO")) item.IBTNO = Utils.JSON_Int(json, "IBTNO");
        if (json.has("NAME")) item.NAME = Utils.JSON_String(json, "NAME");
        if (json.has("NOTES")) item.NOTES = Utils.JSON_String(json, "NOTES");
        if (json.has("POSTCODE")) item.POSTCODE = Utils.JSON_String(json, "POSTCODE");
        if (json.has("PRINTCOUNT")) item.PRINTCOUNT = Utils.JSON_Int(json, "PRINTCOUNT");
        if (json.has("TOBRANCH")) item.TOBRANCH = Utils.JSON_String(json, "TOBRANCH");
        if (json.has("TXTP")) item.TXTP = Utils.JSON_String(json, "TXTP");
        if (json.has("WH")) item.WH = Utils.JSON_String(json, "WH");
        if (json.has("WHNAME")) item.WHNAME = Utils.JSON_String(json, "WHNAME");
        if (json.has("recID")) item.recID = Utils.JSON_Int(json, "recID");
        return item;
    }

    public static DEBDISPINV JSON2DEBDISPINV(JSONObject json) {
        DEBDISPINV item = new DEBDISPINV();
        return item;
    }

    public static DEBOnlineCustMst JSON2DEBONLINECUSTMST(JSONObject json) {
        DEBOnlineCustMst item = new DEBOnlineCustMst();
        if (json.has("Account")) item.Account = Utils.JSON_String(json, "Account");
        if (json.has("Area")) item.Area = Utils.JSON_String(json, "Area");
        if (json.has("BirthDate")) item.BirthDate = Utils.JSON_String(json, "BirthDate");
        if (json.has("CellPhone")) item.CellPhone = Utils.JSON_String(json, "CellPhone");
        if (json.has("DelAddress1")) item.DelAddress1 = Utils.JSON_String(json, "DelAddress1");
        if (json.has("DelAddress2")) item.DelAddress2 = Utils.JSON_String(json, "DelAddress2");
        if (json.has("DelAddress3")) item.DelAddress3 = Utils.JSON_String(json, "DelAddress3");
        if (json.has("DelAddress4")) item.DelAddress4 = Utils.JSON_String(json, "DelAddress4");
        if (json.has("DelPostCode")) item.DelPostCode = Utils.JSON_String(json, "DelPostCode");
        if (json.has("Email")) item.Email = Utils.JSON_String(json, "Email");
        if (json.has("Fax")) item.Fax = Utils.JSON_String(json, "Fax");
        if (json.has("Gender")) item.Gender = Utils.JSON_String(json, "Gender");
        if (json.has("GenesisAccount")) item.GenesisAccount = Utils.JSON_String(json, "GenesisAccount");
        if (json.has("IDNo")) item.IDNo = Utils.JSON_String(json, "IDNo");
        if (json.has("Name")) item.Name = Utils.JSON_String(json, "Name");
        if (json.has("Region")) item.Region = Utils.JSON_String(json, "Region");
        if (json.has("Suburb")) item.Suburb = Utils.JSON_String(json, "Suburb");
        if (json.has("Telephone")) item.Telephone = Utils.JSON_String(json, "Telephone");
        if (json.has("Title")) item.Title = Utils.JSON_String(json, "Title");
        return item;
    }

    public static DEBPREAUTH JSON2DEBPREAUTH(JSONObject json) {
        DEBPREAUTH item = new DEBPREAUTH();
        return item;
    }

    public static ComboItem JSON2DEBREGION(JSONObject json) {
        ComboItem item = new ComboItem();
        if (json.has("subtext1")) item.subtext1 = Utils.JSON_String(json, "subtext1");
        if (json.has("subtext2")) item.subtext2 = Utils.JSON_String(json, "subtext2");
        if (json.has("subtext3")) item.subtext3 = Utils.JSON_String(json, "subtext3");
        if (json.has("subtext4")) item.subtext4 = Utils.JSON_String(json, "subtext4");
        if (json.has("subtext5")) item.subtext5 = Utils.JSON_String(json, "subtext5");
        if (json.has("subtext6")) item.subtext6 = Utils.JSON_String(json, "subtext6");
        if (json.has("title")) item.title = Utils.JSON_String(json, "title");
        return item;
    }

    public static DEBMaster JSON2DEBTOR(JSONObject json) {
        DEBMaster item = new DEBMaster();
        if (json.has("Account")) item.Account = Utils.JSON_String(json, "Account");
        if (json.has("AccountType")) item.AccountType = Utils.JSON_String(json, "AccountType");
        if (json.has("AllowPromo")) item.AllowPromo = Utils.JSON_String(json, "AllowPromo");
        if (json.has("Balance")) item.Balance = Utils.JSON_Float(json, "Balance");
        if (json.has("Branch")) item.Branch = Utils.JSON_String(json, "Branch");
        if (json.has("BusAddress1")) item.BusAddress1 = Utils.JSON_String(json, "BusAddress1");
        if (json.has("BusAddress2")) item.BusAddress2 = Utils.JSON_String(json, "BusAddress2");
        if (json.has("BusAddress3")) item.BusAddress3 = Utils.JSON_String(json, "BusAddress3");
        if (json.has("BusAddress4")) item.BusAddress4 = Utils.JSON_String(json, "BusAddress4");
        if (json.has("BusPostCode")) item.BusPostCode = Utils.JSON_String(json, "BusPostCode");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("CORegNo")) item.CORegNo = Utils.JSON_String(json, "CORegNo");
        if (json.has("CellPhone")) item.CellPhone = Utils.JSON_String(json, "CellPhone");
        if (json.has("CostPlus")) item.CostPlus = Utils.JSON_Float(json, "CostPlus");
        if (json.has("CostPlusF")) item.CostPlusF = Utils.JSON_Float(json, "CostPlusF");
        if (json.has("CreditLimit")) item.CreditLimit = Utils.JSON_Float(json, "CreditLimit");
        if (json.has("DebDeal")) item.DebDeal = Utils.JSON_String(json, "DebDeal");
        if (json.has("DeptPrice")) item.DeptPrice = Utils.JSON_String(json, "DeptPrice");
        if (json.has("GroupCode")) item.GroupCode = Utils.JSON_String(json, "GroupCode");
        if (json.has("GroupType")) item.GroupType = Utils.JSON_String(json, "GroupType");
        if (json.has("LimitChk")) item.LimitChk = Utils.JSON_String(json, "LimitChk");
        if (json.has("Name")) item.Name = Utils.JSON_String(json, "Name");
        if (json.has("PayMthd")) item.PayMthd = Utils.JSON_String(json, "PayMthd");
        if (json.has("PriceCat")) item.PriceCat = Utils.JSON_String(json, "PriceCat");
        if (json.has("Salesrep")) item.Salesrep = Utils.JSON_String(json, "Salesrep");
        if (json.has("SellMinus")) item.SellMinus = Utils.JSON_Float(json, "SellMinus");
        if (json.has("SellMinusPromo")) item.SellMinusPromo = Utils.JSON_String(json, "SellMinusPromo");
        if (json.has("SellPlus")) item.SellPlus = Utils.JSON_Float(json, "SellPlus");
        if (json.has("SellPlusPromo")) item.SellPlusPromo = Utils.JSON_String(json, "SellPlusPromo");
        if (json.has("Status")) item.Status = Utils.JSON_String(json, "Status");
        if (json.has("TradeName")) item.TradeName = Utils.JSON_String(json, "TradeName");
        if (json.has("VATIndicator")) item.VATIndicator = Utils.JSON_String(json, "VATIndicator");
        if (json.has("VATNumber")) item.VATNumber = Utils.JSON_String(json, "VATNumber");
        if (json.has("recID")) item.recID = Utils.JSON_Int(json, "recID");
        return item;
    }

    public static DeliveryTrip JSON2DeliveryTrip(JSONObject json) {
        DeliveryTrip item = new DeliveryTrip();
        if (json.has("ASSISTANT1")) item.ASSISTANT1 = Utils.JSON_String(json, "ASSISTANT1");
        if (json.has("ASSISTANT2")) item.ASSISTANT2 = Utils.JSON_String(json, "ASSISTANT2");
        if (json.has("BRANCH")) item.BRANCH = Utils.JSON_String(json, "BRANCH");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("COMMENTS")) item.COMMENTS = Utils.JSON_String(json, "COMMENTS");
        if (json.has("DRIVER")) item.DRIVER = Utils.JSON_String(json, "DRIVER");
        if (json.has("EndKM")) item.EndKM = Utils.JSON_Int(json, "EndKM");
        if (json.has("NEEDS_UPLOAD")) item.NEEDS_UPLOAD = Utils.JSON_String(json, "NEEDS_UPLOAD");
        if (json.has("Pallets")) item.Pallets = Utils.JSON_Int(json, "Pallets");
        if (json.has("REGNO")) item.REGNO = Utils.JSON_String(json, "REGNO");
        if (json.has("ReturnTotal")) item.ReturnTotal = Utils.JSON_Int(json, "ReturnTotal");
        if (json.has("SHEETNO")) item.SHEETNO = Utils.JSON_String(json, "SHEETNO");
        if (json.has("STATUS")) item.STATUS = Utils.JSON_String(json, "STATUS");
        if (json.has("StartKM")) item.StartKM = Utils.JSON_Int(json, "StartKM");
        if (json.has("TRANSDATE")) item.TRANSDATE = Utils.JSON_String(json, "TRANSDATE");
        if (json.has("TRANSTIME")) item.TRANSTIME = Utils.JSON_String(json, "TRANSTIME");
        if (json.has("recID")) item.recID = Utils.JSON_Int(json, "recID");
        return item;
    }

    public static DeliveryTripDetl JSON2DeliveryTripDetl(JSONObject json) {
        DeliveryTripDetl item = new DeliveryTripDetl();
        if (json.has("ACCOUNT")) item.ACCOUNT = Utils.JSON_String(json, "ACCOUNT");
        if (json.has("ADDRESS1")) item.ADDRESS1 = Utils.JSON_String(json, "ADDRESS1");
        if (json.has("ADDRESS2")) item.ADDRESS2 = Utils.JSON_String(json, "ADDRESS2");
        if (json.has("ADDRESS3")) item.ADDRESS3 = Utils.JSON_String(json, "ADDRESS3");
        if (json.has("ADDRESS4")) item.ADDRESS4 = Utils.JSON_String(json, "ADDRESS4");
        if (json.has("BRANCH")) item.BRANCH = Utils.JSON_String(json, "BRANCH");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("COMMENT")) item.COMMENT = Utils.JSON_String(json, "COMMENT");
        if (json.has("Checked")) item.Checked = json.optBoolean("Checked");
        if (json.has("DETAILLINES")) item.DETAILLINES = Utils.JSON_Int(json, "DETAILLINES");
        if (json.has("DISPATCHNO")) item.DISPATCHNO = Utils.JSON_Int(json, "DISPATCHNO");
        if (json.has("DISPDATE")) item.DISPDATE = Utils.JSON_String(json, "DISPDATE");
        if (json.has("DOCNO")) item.DOCNO = Utils.JSON_String(json, "DOCNO");
        if (json.has("DropOffKM")) item.DropOffKM = Utils.JSON_Int(json, "DropOffKM");
        if (json.has("FROMBRANCH")) item.FROMBRANCH = Utils.JSON_String(json, "FROMBRANCH");
        if (json.has("IBTNO")) item.IBTNO = Utils.JSON_String(json, "IBTNO");
        if (json.has("NAME")) item.NAME = Utils.JSON_String(json, "NAME");
        if (json.has("NOTES")) item.NOTES = Utils.JSON_String(json, "NOTES");
        if (json.has("POSTCODE")) item.POSTCODE = Utils.JSON_String(json, "POSTCODE");
        if (json.has("RecipientDate")) item.RecipientDate = Utils.JSON_String(json, "RecipientDate");
        if (json.has("RecipientName")) item.RecipientName = Utils.JSON_String(json, "RecipientName");
        if (json.has("RecipientTime")) item.RecipientTime = Utils.JSON_String(json, "RecipientTime");
        if (json.has("SEQNO")) item.SEQNO = Utils.JSON_Int(json, "SEQNO");
        if (json.has("SHEETNO")) item.SHEETNO = Utils.JSON_String(json, "SHEETNO");
        if (json.has("STATUS")) item.STATUS = Utils.JSON_String(json, "STATUS");
        if (json.has("TOBRANCH")) item.TOBRANCH = Utils.JSON_String(json, "TOBRANCH");
        if (json.has("TXTP")) item.TXTP = Utils.JSON_String(json, "TXTP");
        if (json.has("TXTP_DESC")) item.TXTP_DESC = Utils.JSON_String(json, "TXTP_DESC");
        if (json.has("WH")) item.WH = Utils.JSON_String(json, "WH");
        if (json.has("recID")) item.recID = Utils.JSON_Int(json, "recID");
        return item;
    }

    public static DeliveryTripLog JSON2DeliveryTripLog(JSONObject json) {
        DeliveryTripLog item = new DeliveryTripLog();
        if (json.has("ACTION")) item.ACTION = Utils.JSON_String(json, "ACTION");
        if (json.has("ACTIONVALUE")) item.ACTIONVALUE = Utils.JSON_String(json, "ACTIONVALUE");
        if (json.has("BRANCH")) item.BRANCH = Utils.JSON_String(json, "BRANCH");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("COMMENT")) item.COMMENT = Utils.JSON_String(json, "COMMENT");
        if (json.has("DISPATCHNO")) item.DISPATCHNO = Utils.JSON_Int(json, "DISPATCHNO");
        if (json.has("DOCNO")) item.DOCNO = Utils.JSON_String(json, "DOCNO");
        if (json.has("IMAGES")) item.IMAGES = Utils.JSON_Int(json, "IMAGES");
        if (json.has("LOGDATE")) item.LOGDATE = Utils.JSON_String(json, "LOGDATE");
        if (json.has("LOGTIME")) item.LOGTIME = Utils.JSON_String(json, "LOGTIME");
        if (json.has("LOGUSER")) item.LOGUSER = Utils.JSON_String(json, "LOGUSER");
        if (json.has("Latitude")) item.Latitude = json.optDouble("Latitude", 0);
        if (json.has("Longitude")) item.Longitude = json.optDouble("Longitude", 0);
        if (json.has("SHEETNO")) item.SHEETNO = Utils.JSON_String(json, "SHEETNO");
        if (json.has("TXTP")) item.TXTP = Utils.JSON_String(json, "TXTP");
        if (json.has("recID")) item.recID = Utils.JSON_Int(json, "recID");
        return item;
    }

    public static DeliveryTripRetn JSON2DeliveryTripRetn(JSONObject json) {
        DeliveryTripRetn item = new DeliveryTripRetn();
        if (json.has("ACCOUNT")) item.ACCOUNT = Utils.JSON_String(json, "ACCOUNT");
        if (json.has("ADDRESS1")) item.ADDRESS1 = Utils.JSON_String(json, "ADDRESS1");
        if (json.has("ADDRESS2")) item.ADDRESS2 = Utils.JSON_String(json, "ADDRESS2");
        if (json.has("ADDRESS3")) item.ADDRESS3 = Utils.JSON_String(json, "ADDRESS3");
        if (json.has("ADDRESS4")) item.ADDRESS4 = Utils.JSON_String(json, "ADDRESS4");
        if (json.has("BRANCH")) item.BRANCH = Utils.JSON_String(json, "BRANCH");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("COMMENT")) item.COMMENT = Utils.JSON_String(json, "COMMENT");
        if (json.has("Checked")) item.Checked = json.optBoolean("Checked");
        if (json.has("DETAILLINES")) item.DETAILLINES = Utils.JSON_Int(json, "DETAILLINES");
        if (json.has("DISPATCHNO")) item.DISPATCHNO = Utils.JSON_Int(json, "DISPATCHNO");
        if (json.has("DISPDATE")) item.DISPDATE = Utils.JSON_String(json, "DISPDATE");
        if (json.has("DOCNO")) item.DOCNO = Utils.JSON_String(json, "DOCNO");
        if (json.has("DropOffKM")) item.DropOffKM = Utils.JSON_Int(json, "DropOffKM");
        if (json.has("FROMBRANCH")) item.FROMBRANCH = Utils.JSON_String(json, "FROMBRANCH");
        if (json.has("IBTNO")) item.IBTNO = Utils.JSON_String(json, "IBTNO");
        if (json.has("NAME")) item.NAME = Utils.JSON_String(json, "NAME");
        if (json.has("NOTES")) item.NOTES = Utils.JSON_String(json, "NOTES");
        if (json.has("POSTCODE")) item.POSTCODE = Utils.JSON_String(json, "POSTCODE");
        if (json.has("RecipientDate")) item.RecipientDate = Utils.JSON_String(json, "RecipientDate");
        if (json.has("RecipientName")) item.RecipientName = Utils.JSON_String(json, "RecipientName");
        if (json.has("RecipientTime")) item.RecipientTime = Utils.JSON_String(json, "RecipientTime");
        if (json.has("SEQNO")) item.SEQNO = Utils.JSON_Int(json, "SEQNO");
        if (json.has("SHEETNO")) item.SHEETNO = Utils.JSON_String(json, "SHEETNO");
        if (json.has("STATUS")) item.STATUS = Utils.JSON_String(json, "STATUS");
        if (json.has("TOBRANCH")) item.TOBRANCH = Utils.JSON_String(json, "TOBRANCH");
        if (json.has("TXTP")) item.TXTP = Utils.JSON_String(json, "TXTP");
        if (json.has("TXTP_DESC")) item.TXTP_DESC = Utils.JSON_String(json, "TXTP_DESC");
        if (json.has("WH")) item.WH = Utils.JSON_String(json, "WH");
        if (json.has("recID")) item.recID = Utils.JSON_Int(json, "recID");
        return item;
    }

    public static DOCDetails JSON2DETAILS(JSONObject json) {
        DOCDetails item = new DOCDetails();
        if (json.has("ACCOUNT")) item.ACCOUNT = Utils.JSON_String(json, "ACCOUNT");
        if (json.has("AP")) item.AP = Utils.JSON_Int(json, "AP");
        if (json.has("AUTHORISECODE")) item.AUTHORISECODE = Utils.JSON_String(json, "AUTHORISECODE");
        if (json.has("AVGWEEKSALE")) item.AVGWEEKSALE = Utils.JSON_Float(json, "AVGWEEKSALE");
        if (json.has("AvgCostExcl")) item.AvgCostExcl = Utils.JSON_Float(json, "AvgCostExcl");
        if (json.has("AvgCostIncl")) item.AvgCostIncl = Utils.JSON_Float(json, "AvgCostIncl");
        if (json.has("BARCODE")) item.BARCODE = Utils.JSON_String(json, "BARCODE");
        if (json.has("BASEDOCAMNT")) item.BASEDOCAMNT = Utils.JSON_Float(json, "BASEDOCAMNT");
        if (json.has("BASEDOCBAL")) item.BASEDOCBAL = Utils.JSON_Float(json, "BASEDOCBAL");
        if (json.has("BASELINE")) item.BASELINE = Utils.JSON_Int(json, "BASELINE");
        if (json.has("BASEPAYAMNT")) item.BASEPAYAMNT = Utils.JSON_Float(json, "BASEPAYAMNT");
        if (json.has("BASEPAYDISC")) item.BASEPAYDISC = Utils.JSON_Float(json, "BASEPAYDISC");
        if (json.has("BASEREF")) item.BASEREF = Utils.JSON_String(json, "BASEREF");
        if (json.has("BASETYPE")) item.BASETYPE = Utils.JSON_String(json, "BASETYPE");
        if (json.has("BRANCH")) item.BRANCH = Utils.JSON_String(json, "BRANCH");
        if (json.has("BasePrice")) item.BasePrice = Utils.JSON_Float(json, "BasePrice");
        if (json.has("BasePriceCode")) item.BasePriceCode = Utils.JSON_String(json, "BasePriceCode");
        if (json.has("CASES")) item.CASES = Utils.JSON_Float(json, "CASES");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("COSTEXCL")) item.COSTEXCL = Utils.JSON_Float(json, "COSTEXCL");
        if (json.has("COSTINCL")) item.COSTINCL = Utils.JSON_Float(json, "COSTINCL");
        if (json.has("CREDITNOTEREASON")) item.CREDITNOTEREASON = Utils.JSON_String(json, "CREDITNOTEREASON");
        if (json.has("DEPT")) item.DEPT = Utils.JSON_String(json, "DEPT");
        if (json.has("DESCRIPTION1")) item.DESCRIPTION1 = Utils.JSON_String(json, "DESCRIPTION1");
        if (json.has("DESCRIPTION2")) item.DESCRIPTION2 = Utils.JSON_String(json, "DESCRIPTION2");
        if (json.has("DIMENSIONS")) item.DIMENSIONS = Utils.JSON_Float(json, "DIMENSIONS");
        if (json.has("DISCOUNTTYPE")) item.DISCOUNTTYPE = Utils.JSON_String(json, "DISCOUNTTYPE");
        if (json.has("DISCOUNTVALUE")) item.DISCOUNTVALUE = Utils.JSON_Float(json, "DISCOUNTVALUE");
        if (json.has("DISPATCHBALANCE")) item.DISPATCHBALANCE = Utils.JSON_Float(json, "DISPATCHBALANCE");
        if (json.has("DISPATCHQTY")) item.DISPATCHQTY = Utils.JSON_Float(json, "DISPATCHQTY");
        if (json.has("DISPATCHRETURNS")) item.DISPATCHRETURNS = Utils.JSON_Float(json, "DISPATCHRETURNS");
        if (json.has("DOCNO")) item.DOCNO = Utils.JSON_String(json, "DOCNO");
        if (json.has("DRCR")) item.DRCR = Utils.JSON_String(json, "DRCR");
        if (json.has("DispatchBox")) item.DispatchBox = Utils.JSON_Int(json, "DispatchBox");
        if (json.has("DispatchBranch")) item.DispatchBranch = Utils.JSON_String(json, "DispatchBranch");
        if (json.has("EODDATE")) item.EODDATE = Utils.JSON_String(json, "EODDATE");
        if (json.has("FINALTOTAL")) item.FINALTOTAL = Utils.JSON_Float(json, "FINALTOTAL");
        if (json.has("FREELINEIND")) item.FREELINEIND = Utils.JSON_String(json, "FREELINEIND");
        if (json.has("LINEDISCOUNT")) item.LINEDISCOUNT = Utils.JSON_Float(json, "LINEDISCOUNT");
        if (json.has("LINENO")) item.LINENO = Utils.JSON_Int(json, "LINENO");
        if (json.has("LINETOTAL")) item.LINETOTAL = Utils.JSON_Float(json, "LINETOTAL");
        if (json.has("LINETOTALEXCL")) item.LINETOTALEXCL = Utils.JSON_Float(json, "LINETOTALEXCL");
        if (json.has("LINETOTALINCL")) item.LINETOTALINCL = Utils.JSON_Float(json, "LINETOTALINCL");
        if (json.has("LINEVAT")) item.LINEVAT = Utils.JSON_Float(json, "LINEVAT");
        if (json.has("LINKCODE")) item.LINKCODE = Utils.JSON_String(json, "LINKCODE");
        if (json.has("LINKQTY")) item.LINKQTY = Utils.JSON_Float(json, "LINKQTY");
        if (json.has("LoyaltyPnts")) item.LoyaltyPnts = Utils.JSON_Int(json, "LoyaltyPnts");
        if (json.has("MANDISCOUNT")) item.MANDISCOUNT = Utils.JSON_Int(json, "MANDISCOUNT");
        if (json.has("MANPROFIT")) item.MANPROFIT = Utils.JSON_Float(json, "MANPROFIT");
        if (json.has("MANTOTAL")) item.MANTOTAL = Utils.JSON_Float(json, "MANTOTAL");
        if (json.has("MANVAT")) item.MANVAT = Utils.JSON_Float(json, "MANVAT");
        if (json.has("ManPrice")) item.ManPrice = Utils.JSON_Float(json, "ManPrice");
        if (json.has("ManQty")) item.ManQty = Utils.JSON_Float(json, "ManQty");
        if (json.has("NOOFBOX")) item.NOOFBOX = Utils.JSON_Int(json, "NOOFBOX");
        if (json.has("OLDPRICE")) item.OLDPRICE = Utils.JSON_Float(json, "OLDPRICE");
        if (json.has("ONHAND")) item.ONHAND = Utils.JSON_Float(json, "ONHAND");
        if (json.has("PACKSIZE")) item.PACKSIZE = Utils.JSON_String(json, "PACKSIZE");
        if (json.has("PALETTES")) item.PALETTES = Utils.JSON_Float(json, "PALETTES");
        if (json.has("PRICE")) item.PRICE = Utils.JSON_Float(json, "PRICE");
        if (json.has("PRICECODE")) item.PRICECODE = Utils.JSON_String(json, "PRICECODE");
        if (json.has("PRICEEXCL")) item.PRICEEXCL = Utils.JSON_Float(json, "PRICEEXCL");
        if (json.has("PRICEINCL")) item.PRICEINCL = Utils.JSON_Float(json, "PRICEINCL");
        if (json.has("PROFIT")) item.PROFIT = Utils.JSON_Float(json, "PROFIT");
        if (json.has("PROMOTION")) item.PROMOTION = Utils.JSON_String(json, "PROMOTION");
        if (json.has("PROMOTIONCODE")) item.PROMOTIONCODE = Utils.JSON_String(json, "PROMOTIONCODE");
        if (json.has("PROMOTIONTYPE")) item.PROMOTIONTYPE = Utils.JSON_String(json, "PROMOTIONTYPE");
        if (json.has("PickBox")) item.PickBox = Utils.JSON_Int(json, "PickBox");
        if (json.has("PickQty")) item.PickQty = Utils.JSON_Float(json, "PickQty");
        if (json.has("PriceChange")) item.PriceChange = Utils.JSON_String(json, "PriceChange");
        if (json.has("QTYBALANCE")) item.QTYBALANCE = Utils.JSON_Float(json, "QTYBALANCE");
        if (json.has("QTYINVOICE")) item.QTYINVOICE = Utils.JSON_Float(json, "QTYINVOICE");
        if (json.has("QTYRETURNED")) item.QTYRETURNED = Utils.JSON_Float(json, "QTYRETURNED");
        if (json.has("QUANTITY")) item.QUANTITY = Utils.JSON_Float(json, "QUANTITY");
        if (json.has("REBAMNT")) item.REBAMNT = Utils.JSON_Float(json, "REBAMNT");
        if (json.has("RebAvgAmnt")) item.RebAvgAmnt = Utils.JSON_Float(json, "RebAvgAmnt");
        if (json.has("SALESREP")) item.SALESREP = Utils.JSON_String(json, "SALESREP");
        if (json.has("SAPDOCNO")) item.SAPDOCNO = Utils.JSON_String(json, "SAPDOCNO");
        if (json.has("SERIALCOUNT")) item.SERIALCOUNT = Utils.JSON_Int(json, "SERIALCOUNT");
        if (json.has("SERIALTRACK")) item.SERIALTRACK = Utils.JSON_String(json, "SERIALTRACK");
        if (json.has("SQMBOX")) item.SQMBOX = Utils.JSON_Float(json, "SQMBOX");
        if (json.has("STATUS")) item.STATUS = Utils.JSON_String(json, "STATUS");
        if (json.has("STOCKCODE")) item.STOCKCODE = Utils.JSON_String(json, "STOCKCODE");
        if (json.has("STOCKTYPE")) item.STOCKTYPE = Utils.JSON_String(json, "STOCKTYPE");
        if (json.has("SUBDEPT")) item.SUBDEPT = Utils.JSON_String(json, "SUBDEPT");
        if (json.has("SUPERVISOR")) item.SUPERVISOR = Utils.JSON_String(json, "SUPERVISOR");
        if (json.has("SaleGroup")) item.SaleGroup = Utils.JSON_String(json, "SaleGroup");
        if (json.has("SourceBranch")) item.SourceBranch = Utils.JSON_String(json, "SourceBranch");
        if (json.has("SplitCode")) item.SplitCode = Utils.JSON_Int(json, "SplitCode");
        if (json.has("SplitPriceExcl")) item.SplitPriceExcl = Utils.JSON_Float(json, "SplitPriceExcl");
        if (json.has("SplitPriceIncl")) item.SplitPriceIncl = Utils.JSON_Float(json, "SplitPriceIncl");
        if (json.has("SplitQty")) item.SplitQty = Utils.JSON_Int(json, "SplitQty");
        if (json.has("SplitUnits")) item.SplitUnits = Utils.JSON_Int(json, "SplitUnits");
        if (json.has("Supervisor2")) item.Supervisor2 = Utils.JSON_String(json, "Supervisor2");
        if (json.has("TEXT1")) item.TEXT1 = Utils.JSON_String(json, "TEXT1");
        if (json.has("TEXT2")) item.TEXT2 = Utils.JSON_String(json, "TEXT2");
        if (json.has("TILEGRADE")) item.TILEGRADE = Utils.JSON_String(json, "TILEGRADE");
        if (json.has("TILESIZE")) item.TILESIZE = Utils.JSON_String(json, "TILESIZE");
        if (json.has("TILLNO")) item.TILLNO = Utils.JSON_String(json, "TILLNO");
        if (json.has("TOTALCOSTEXCL")) item.TOTALCOSTEXCL = Utils.JSON_Float(json, "TOTALCOSTEXCL");
        if (json.has("TOTALCOSTINCL")) item.TOTALCOSTINCL = Utils.JSON_Float(json, "TOTALCOSTINCL");
        if (json.has("TOTALDISCOUNT")) item.TOTALDISCOUNT = Utils.JSON_Float(json, "TOTALDISCOUNT");
        if (json.has("TRANDATE")) item.TRANDATE = Utils.JSON_String(json, "TRANDATE");
        if (json.has("TXTP")) item.TXTP = Utils.JSON_String(json, "TXTP");
        if (json.has("UNITS")) item.UNITS = Utils.JSON_Int(json, "UNITS");
        if (json.has("VATCODE")) item.VATCODE = Utils.JSON_String(json, "VATCODE");
        if (json.has("VATINDICATOR")) item.VATINDICATOR = Utils.JSON_String(json, "VATINDICATOR");
        if (json.has("VATRATE")) item.VATRATE = Utils.JSON_Float(json, "VATRATE");
        if (json.has("Variant")) item.Variant = Utils.JSON_String(json, "Variant");
        if (json.has("WEIGHT")) item.WEIGHT = Utils.JSON_Float(json, "WEIGHT");
        if (json.has("WH")) item.WH = Utils.JSON_String(json, "WH");
        if (json.has("recID")) item.recID = Utils.JSON_Int(json, "recID");
        return item;
    }

    public static DispatchGrid JSON2DISPATCHGRID(JSONObject json) {
        DispatchGrid item = new DispatchGrid();
        if (json.has("DESCRIPTION1")) item.DESCRIPTION1 = Utils.JSON_String(json, "DESCRIPTION1");
        if (json.has("DESCRIPTION2")) item.DESCRIPTION2 = Utils.JSON_String(json, "DESCRIPTION2");
        if (json.has("DISPATCHQTY")) item.DISPATCHQTY = Utils.JSON_Float(json, "DISPATCHQTY");
        if (json.has("INVQTY")) item.INVQTY = Utils.JSON_Float(json, "INVQTY");
        if (json.has("LINKCODE")) item.LINKCODE = Utils.JSON_String(json, "LINKCODE");
        if (json.has("NEWQUANTITY")) item.NEWQUANTITY = Utils.JSON_Float(json, "NEWQUANTITY");
        if (json.has("SQMBOX")) item.SQMBOX = Utils.JSON_Float(json, "SQMBOX");
        if (json.has("STOCKCODE")) item.STOCKCODE = Utils.JSON_String(json, "STOCKCODE");
        if (json.has("TILEITEM")) item.TILEITEM = Utils.JSON_String(json, "TILEITEM");
        if (json.has("UNITS")) item.UNITS = Utils.JSON_Float(json, "UNITS");
        if (json.has("WH")) item.WH = Utils.JSON_String(json, "WH");
        return item;
    }

    public static DOCHeader JSON2DOCUMENT(JSONObject json) {
        DOCHeader item = new DOCHeader();
        if (json.has("ACCOUNT")) item.ACCOUNT = Utils.JSON_String(json, "ACCOUNT");
        if (json.has("ADDRESS1")) item.ADDRESS1 = Utils.JSON_String(json, "ADDRESS1");
        if (json.has("ADDRESS2")) item.ADDRESS2 = Utils.JSON_String(json, "ADDRESS2");
        if (json.has("ADDRESS3")) item.ADDRESS3 = Utils.JSON_String(json, "ADDRESS3");
        if (json.has("ADDRESS4")) item.ADDRESS4 = Utils.JSON_String(json, "ADDRESS4");
        if (json.has("AP")) item.AP = Utils.JSON_Int(json, "AP");
        if (json.has("BALANCE")) item.BALANCE = Utils.JSON_Float(json, "BALANCE");
        if (json.has("BASEREF")) item.BASEREF = Utils.JSON_String(json, "BASEREF");
        if (json.has("BASETYPE")) item.BASETYPE = Utils.JSON_String(json, "BASETYPE");
        if (json.has("BRANCH")) item.BRANCH = Utils.JSON_String(json, "BRANCH");
        if (json.has("CASES")) item.CASES = Utils.JSON_Float(json, "CASES");
        if (json.has("CASH")) item.CASH = Utils.JSON_Float(json, "CASH");
        if (json.has("CASHUPDATE")) item.CASHUPDATE = Utils.JSON_String(json, "CASHUPDATE");
        if (json.has("CASHUPNUMBER")) item.CASHUPNUMBER = Utils.JSON_Int(json, "CASHUPNUMBER");
        if (json.has("CASHUPTIME")) item.CASHUPTIME = Utils.JSON_String(json, "CASHUPTIME");
        if (json.has("CHEQUES")) item.CHEQUES = Utils.JSON_Float(json, "CHEQUES");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("CONTACT")) item.CONTACT = Utils.JSON_String(json, "CONTACT");
        if (json.has("CREDITCARDS")) item.CREDITCARDS = Utils.JSON_Float(json, "CREDITCARDS");
        if (json.has("CellPhone")) item.CellPhone = Utils.JSON_String(json, "CellPhone");
        if (json.has("D030")) item.D030 = Utils.JSON_Float(json, "D030");
        if (json.has("D060")) item.D060 = Utils.JSON_Float(json, "D060");
        if (json.has("D090")) item.D090 = Utils.JSON_Float(json, "D090");
        if (json.has("D120")) item.D120 = Utils.JSON_Float(json, "D120");
        if (json.has("D150")) item.D150 = Utils.JSON_Float(json, "D150");
        if (json.has("D180")) item.D180 = Utils.JSON_Float(json, "D180");
        if (json.has("DCURR")) item.DCURR = Utils.JSON_Float(json, "DCURR");
        if (json.has("DEBGROUPCODE")) item.DEBGROUPCODE = Utils.JSON_String(json, "DEBGROUPCODE");
        if (json.has("DELIVERYADDRESS1")) item.DELIVERYADDRESS1 = Utils.JSON_String(json, "DELIVERYADDRESS1");
        if (json.has("DELIVERYADDRESS2")) item.DELIVERYADDRESS2 = Utils.JSON_String(json, "DELIVERYADDRESS2");
        if (json.has("DELIVERYADDRESS3")) item.DELIVERYADDRESS3 = Utils.JSON_String(json, "DELIVERYADDRESS3");
        if (json.has("DELIVERYADDRESS4")) item.DELIVERYADDRESS4 = Utils.JSON_String(json, "DELIVERYADDRESS4");
        if (json.has("DELIVERYDATE")) item.DELIVERYDATE = Utils.JSON_String(json, "DELIVERYDATE");
        if (json.has("DELIVERYMETHOD")) item.DELIVERYMETHOD = Utils.JSON_String(json, "DELIVERYMETHOD");
        if (json.has("DEPOSIT")) item.DEPOSIT = Utils.JSON_Float(json, "DEPOSIT");
        if (json.has("DETAILLINES")) item.DETAILLINES = Utils.JSON_Int(json, "DETAILLINES");
        if (json.has("DETAILS")) item.DETAILS = Utils.JSON_String(json, "DETAILS");
        if (json.has("DIMENSIONS")) item.DIMENSIONS = Utils.JSON_Float(json, "DIMENSIONS");
        if (json.has("DISPATCH")) item.DISPATCH = Utils.JSON_String(json, "DISPATCH");
        if (json.has("DOCDISCOUNT")) item.DOCDISCOUNT = Utils.JSON_Float(json, "DOCDISCOUNT");
        if (json.has("DOCNO")) item.DOCNO = Utils.JSON_String(json, "DOCNO");
        if (json.has("DOVER")) item.DOVER = Utils.JSON_Float(json, "DOVER");
        if (json.has("DRCR")) item.DRCR = Utils.JSON_String(json, "DRCR");
        if (json.has("DTODATE")) item.DTODATE = Utils.JSON_String(json, "DTODATE");
        if (json.has("DTOMACID")) item.DTOMACID = Utils.JSON_String(json, "DTOMACID");
        if (json.has("DTOTIME")) item.DTOTIME = Utils.JSON_String(json, "DTOTIME");
        if (json.has("DTOUSER")) item.DTOUSER = Utils.JSON_String(json, "DTOUSER");
        if (json.has("DispatchBranch")) item.DispatchBranch = Utils.JSON_String(json, "DispatchBranch");
        if (json.has("DocDiscVAT")) item.DocDiscVAT = Utils.JSON_Float(json, "DocDiscVAT");
        if (json.has("DropSafe")) item.DropSafe = Utils.JSON_Float(json, "DropSafe");
        if (json.has("EMPTY_TILL")) item.EMPTY_TILL = Utils.JSON_String(json, "EMPTY_TILL");
        if (json.has("EODDATE")) item.EODDATE = Utils.JSON_String(json, "EODDATE");
        if (json.has("FAX")) item.FAX = Utils.JSON_String(json, "FAX");
        if (json.has("FINALTOTAL")) item.FINALTOTAL = Utils.JSON_Float(json, "FINALTOTAL");
        if (json.has("InUse")) item.InUse = Utils.JSON_String(json, "InUse");
        if (json.has("MANDISCOUNT")) item.MANDISCOUNT = Utils.JSON_Float(json, "MANDISCOUNT");
        if (json.has("MANPROFIT")) item.MANPROFIT = Utils.JSON_Float(json, "MANPROFIT");
        if (json.has("MANTOTAL")) item.MANTOTAL = Utils.JSON_Float(json, "MANTOTAL");
        if (json.has("MANVAT")) item.MANVAT = Utils.JSON_Float(json, "MANVAT");
        if (json.has("NAME")) item.NAME = Utils.JSON_String(json, "NAME");
        if (json.has("NOTES")) item.NOTES = Utils.JSON_String(json, "NOTES");
        if (json.has("ORDERBY")) item.ORDERBY = Utils.JSON_String(json, "ORDERBY");
        if (json.has("OnlineAccount")) item.OnlineAccount = Utils.JSON_String(json, "OnlineAccount");
        if (json.has("PAID")) item.PAID = Utils.JSON_Float(json, "PAID");
        if (json.has("PALLETS")) item.PALLETS = Utils.JSON_Float(json, "PALLETS");
        if (json.has("PAYMENTDATE")) item.PAYMENTDATE = Utils.JSON_String(json, "PAYMENTDATE");
        if (json.has("PREAUTHRECID")) item.PREAUTHRECID = Utils.JSON_Int(json, "PREAUTHRECID");
        if (json.has("PRINTCOUNT")) item.PRINTCOUNT = Utils.JSON_Int(json, "PRINTCOUNT");
        if (json.has("PROFIT")) item.PROFIT = Utils.JSON_Float(json, "PROFIT");
        if (json.has("PURCHASEORDER")) item.PURCHASEORDER = Utils.JSON_String(json, "PURCHASEORDER");
        if (json.has("REFERENCE")) item.REFERENCE = Utils.JSON_String(json, "REFERENCE");
        if (json.has("REFINV")) item.REFINV = Utils.JSON_String(json, "REFINV");
        if (json.has("RETURNINVOICE")) item.RETURNINVOICE = Utils.JSON_String(json, "RETURNINVOICE");
        if (json.has("ROUNDINGDOWN")) item.ROUNDINGDOWN = Utils.JSON_Float(json, "ROUNDINGDOWN");
        if (json.has("ROUNDINGUP")) item.ROUNDINGUP = Utils.JSON_Float(json, "ROUNDINGUP");
        if (json.has("SALESREP")) item.SALESREP = Utils.JSON_String(json, "SALESREP");
        if (json.has("SAPDOCNO")) item.SAPDOCNO = Utils.JSON_String(json, "SAPDOCNO");
        if (json.has("SBO_TIMESTAMP")) item.SBO_TIMESTAMP = Utils.JSON_String(json, "SBO_TIMESTAMP");
        if (json.has("SCANDATE")) item.SCANDATE = Utils.JSON_String(json, "SCANDATE");
        if (json.has("SCANTIME")) item.SCANTIME = Utils.JSON_String(json, "SCANTIME");
        if (json.has("SCANUSER")) item.SCANUSER = Utils.JSON_String(json, "SCANUSER");
        if (json.has("SERVERDATE")) item.SERVERDATE = Utils.JSON_String(json, "SERVERDATE");
        if (json.has("SERVERSTATUS")) item.SERVERSTATUS = Utils.JSON_String(json, "SERVERSTATUS");
        if (json.has("SERVERTIME")) item.SERVERTIME = Utils.JSON_String(json, "SERVERTIME");
        if (json.has("STATUS")) item.STATUS = Utils.JSON_String(json, "STATUS");
        if (json.has("SUPERVISOR")) item.SUPERVISOR = Utils.JSON_String(json, "SUPERVISOR");
        if (json.has("SourceBranch")) item.SourceBranch = Utils.JSON_String(json, "SourceBranch");
        if (json.has("TELEPHONE")) item.TELEPHONE = Utils.JSON_String(json, "TELEPHONE");
        if (json.has("TENDERAMOUNT1")) item.TENDERAMOUNT1 = Utils.JSON_Float(json, "TENDERAMOUNT1");
        if (json.has("TENDERAMOUNT2")) item.TENDERAMOUNT2 = Utils.JSON_Float(json, "TENDERAMOUNT2");
        if (json.has("TENDERAMOUNT3")) item.TENDERAMOUNT3 = Utils.JSON_Float(json, "TENDERAMOUNT3");
        if (json.has("TENDERAMOUNT4")) item.TENDERAMOUNT4 = Utils.JSON_Float(json, "TENDERAMOUNT4");
        if (json.has("TENDERCHANGE")) item.TENDERCHANGE = Utils.JSON_Float(json, "TENDERCHANGE");
        if (json.has("TENDERED")) item.TENDERED = Utils.JSON_Float(json, "TENDERED");
        if (json.has("TERMDAYS")) item.TERMDAYS = Utils.JSON_Int(json, "TERMDAYS");
        if (json.has("TILLNO")) item.TILLNO = Utils.JSON_String(json, "TILLNO");
        if (json.has("TOTALCOSTEXCL")) item.TOTALCOSTEXCL = Utils.JSON_Float(json, "TOTALCOSTEXCL");
        if (json.has("TOTALCOSTINCL")) item.TOTALCOSTINCL = Utils.JSON_Float(json, "TOTALCOSTINCL");
        if (json.has("TOTALDISCOUNT")) item.TOTALDISCOUNT = Utils.JSON_Float(json, "TOTALDISCOUNT");
        if (json.has("TOTALEXCL")) item.TOTALEXCL = Utils.JSON_Float(json, "TOTALEXCL");
        if (json.has("TOTALEXEMPT")) item.TOTALEXEMPT = Utils.JSON_Float(json, "TOTALEXEMPT");
        if (json.has("TOTALINCL")) item.TOTALINCL = Utils.JSON_Float(json, "TOTALINCL");
        if (json.has("TOTALLINEDISC")) item.TOTALLINEDISC = Utils.JSON_Float(json, "TOTALLINEDISC");
        if (json.has("TOTALREBAMNT")) item.TOTALREBAMNT = Utils.JSON_Float(json, "TOTALREBAMNT");
        if (json.has("TOTALTAXABLE")) item.TOTALTAXABLE = Utils.JSON_Float(json, "TOTALTAXABLE");
        if (json.has("TOTALVAT")) item.TOTALVAT = Utils.JSON_Float(json, "TOTALVAT");
        if (json.has("TRANDATE")) item.TRANDATE = Utils.JSON_String(json, "TRANDATE");
        if (json.has("TRANSFERS")) item.TRANSFERS = Utils.JSON_Float(json, "TRANSFERS");
        if (json.has("TRANTIME")) item.TRANTIME = Utils.JSON_String(json, "TRANTIME");
        if (json.has("TXTP")) item.TXTP = Utils.JSON_String(json, "TXTP");
        if (json.has("UFIELD1")) item.UFIELD1 = Utils.JSON_String(json, "UFIELD1");
        if (json.has("UFIELD2")) item.UFIELD2 = Utils.JSON_String(json, "UFIELD2");
        if (json.has("UFIELD3")) item.UFIELD3 = Utils.JSON_String(json, "UFIELD3");
        if (json.has("UFIELD4")) item.UFIELD4 = Utils.JSON_String(json, "UFIELD4");
        if (json.has("UNALLOCATED")) item.UNALLOCATED = Utils.JSON_String(json, "UNALLOCATED");
        if (json.has("VATINDICATOR")) item.VATINDICATOR = Utils.JSON_String(json, "VATINDICATOR");
        if (json.has("VATNUMBER")) item.VATNUMBER = Utils.JSON_String(json, "VATNUMBER");
        if (json.has("VERSION")) item.VERSION = Utils.JSON_String(json, "VERSION");
        if (json.has("VOUCHERS")) item.VOUCHERS = Utils.JSON_Float(json, "VOUCHERS");
        if (json.has("WEIGHT")) item.WEIGHT = Utils.JSON_Float(json, "WEIGHT");
        if (json.has("WH")) item.WH = Utils.JSON_String(json, "WH");
        if (json.has("Wallets")) item.Wallets = Utils.JSON_Float(json, "Wallets");
        if (json.has("recID")) item.recID = Utils.JSON_Int(json, "recID");
        return item;
    }

    public static FLTEMPLOYEES JSON2FLTEMPLOYEES(JSONObject json) {
        FLTEMPLOYEES item = new FLTEMPLOYEES();
        return item;
    }

    public static FLTVEHICLES JSON2FLTVEHICLES(JSONObject json) {
        FLTVEHICLES item = new FLTVEHICLES();
        return item;
    }

    public static genAP JSON2GENAP(JSONObject json) {
        genAP item = new genAP();
        return item;
    }

    public static GenApps JSON2GENAPP(JSONObject json) {
        GenApps item = new GenApps();
        return item;
    }

    public static genchat_CHATS JSON2GENCHAT_CHAT(JSONObject json) {
        genchat_CHATS item = new genchat_CHATS();
        if (json.has("RECID")) item.RECID = Utils.JSON_Int(json, "RECID");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("TICKET")) item.TICKET = Utils.JSON_String(json, "TICKET");
        if (json.has("CODE")) item.CODE = Utils.JSON_String(json, "CODE");
        if (json.has("FROM")) item.FROM = Utils.JSON_String(json, "FROM");
        if (json.has("TO")) item.TO = Utils.JSON_String(json, "TO");
        if (json.has("TYPE")) item.TYPE = Utils.JSON_String(json, "TYPE");
        if (json.has("MESSENGER")) item.MESSENGER = Utils.JSON_String(json, "MESSENGER");
        if (json.has("USER")) item.USER = Utils.JSON_String(json, "USER");
        if (json.has("TRANSDATE")) item.TRANSDATE = Utils.JSON_String(json, "TRANSDATE");
        if (json.has("TRANSTIME")) item.TRANSTIME = Utils.JSON_String(json, "TRANSTIME");
        if (json.has("DTODATE")) item.DTODATE = Utils.JSON_String(json, "DTODATE");
        if (json.has("DTOTIME")) item.DTOTIME = Utils.JSON_String(json, "DTOTIME");
        if (json.has("DTOUSER")) item.DTOUSER = Utils.JSON_String(json, "DTOUSER");
        if (json.has("FORWARDED")) item.FORWARDED = Utils.JSON_String(json, "FORWARDED");
        if (json.has("FREQUENTLY_FORWARDED")) item.FREQUENTLY_FORWARDED = Utils.JSON_String(json, "FREQUENTLY_FORWARDED");
        if (json.has("CONTEXT_FROMCODE")) item.CONTEXT_FROMCODE = Utils.JSON_String(json, "CONTEXT_FROMCODE");
        if (json.has("CONTEXT_IDCODE")) item.CONTEXT_IDCODE = Utils.JSON_String(json, "CONTEXT_IDCODE");
        if (json.has("IS_LIVE_CHAT")) item.IS_LIVE_CHAT = Utils.JSON_String(json, "IS_LIVE_CHAT");
        if (json.has("STATUS")) item.STATUS = Utils.JSON_String(json, "STATUS");
        if (json.has("STATUSDATE")) item.STATUSDATE = Utils.JSON_String(json, "STATUSDATE");
        if (json.has("STATUSTIME")) item.STATUSTIME = Utils.JSON_String(json, "STATUSTIME");
        if (json.has("STATUSUSER")) item.STATUSUSER = Utils.JSON_String(json, "STATUSUSER");
        if (json.has("FROM_NAME")) item.FROM_NAME = Utils.JSON_String(json, "FROM_NAME");
        if (json.has("USER_NAME")) item.USER_NAME = Utils.JSON_String(json, "USER_NAME");
        if (json.has("MSG_TEXT")) item.MSG_TEXT = Utils.JSON_String(json, "MSG_TEXT");
        if (json.has("INTERACTIVE_TYPE")) item.INTERACTIVE_TYPE = Utils.JSON_String(json, "INTERACTIVE_TYPE");
        if (json.has("INTERACTIVE_REPLY_ID")) item.INTERACTIVE_REPLY_ID = Utils.JSON_String(json, "INTERACTIVE_REPLY_ID");
        if (json.has("INTERACTIVE_REPLY_TITLE")) item.INTERACTIVE_REPLY_TITLE = Utils.JSON_String(json, "INTERACTIVE_REPLY_TITLE");
        if (json.has("INTERACTIVE_PARENT_CODE")) item.INTERACTIVE_PARENT_CODE = Utils.JSON_String(json, "INTERACTIVE_PARENT_CODE");
        if (json.has("INTERACTIVE_ACTION_TYPE")) item.INTERACTIVE_ACTION_TYPE = Utils.JSON_String(json, "INTERACTIVE_ACTION_TYPE");
        if (json.has("LOCATION_NAME")) item.LOCATION_NAME = Utils.JSON_String(json, "LOCATION_NAME");
        if (json.has("LOCATION_ADDRESS")) item.LOCATION_ADDRESS = Utils.JSON_String(json, "LOCATION_ADDRESS");
        if (json.has("LOCATION_LONGITUDE")) item.LOCATION_LONGITUDE = Utils.JSON_String(json, "LOCATION_LONGITUDE");
        if (json.has("LOCATION_LATITUDE")) item.LOCATION_LATITUDE = Utils.JSON_String(json, "LOCATION_LATITUDE");
        if (json.has("MSG_EMOJI")) item.MSG_EMOJI = Utils.JSON_String(json, "MSG_EMOJI");
        if (json.has("MSG_MAIN_MSG")) item.MSG_MAIN_MSG = Utils.JSON_String(json, "MSG_MAIN_MSG");
        if (json.has("MSG_MEDIA_CAPTION")) item.MSG_MEDIA_CAPTION = Utils.JSON_String(json, "MSG_MEDIA_CAPTION");
        if (json.has("MSG_MEDIA_LINK")) item.MSG_MEDIA_LINK = Utils.JSON_String(json, "MSG_MEDIA_LINK");
        if (json.has("MSG_MEDIA_ID")) item.MSG_MEDIA_ID = Utils.JSON_String(json, "MSG_MEDIA_ID");
        if (json.has("MSG_MEDIA_FILESIZE")) item.MSG_MEDIA_FILESIZE = Utils.JSON_Int(json, "MSG_MEDIA_FILESIZE");
        if (json.has("MSG_MEDIA_FILENAME")) item.MSG_MEDIA_FILENAME = Utils.JSON_String(json, "MSG_MEDIA_FILENAME");
        if (json.has("MSG_MEDIA_MIME")) item.MSG_MEDIA_MIME = Utils.JSON_String(json, "MSG_MEDIA_MIME");
        if (json.has("MSG_MEDIA_FILENAME2")) item.MSG_MEDIA_FILENAME2 = Utils.JSON_String(json, "MSG_MEDIA_FILENAME2");
        if (json.has("MSG_ERRORS")) item.MSG_ERRORS = Utils.JSON_String(json, "MSG_ERRORS");
        if (json.has("MSG_SENT")) item.MSG_SENT = Utils.JSON_String(json, "MSG_SENT");
        if (json.has("MSG_DELIVERED")) item.MSG_DELIVERED = Utils.JSON_String(json, "MSG_DELIVERED");
        if (json.has("MSG_READ")) item.MSG_READ = Utils.JSON_String(json, "MSG_READ");
        if (json.has("TIMESTAMP")) item.TIMESTAMP = Utils.String2Long(Utils.JSON_String(json, "TIMESTAMP"));
        return item;
    }

    public static GENFORMGROUP JSON2GENFORMGROUP(JSONObject json) {
        GENFORMGROUP item = new GENFORMGROUP();
        if (json.has("GROUP")) item.GROUP = Utils.JSON_String(json, "GROUP");
        if (json.has("NAME")) item.NAME = Utils.JSON_String(json, "NAME");
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        return item;
    }

    public static GENFORMURL JSON2GENFORMURL(JSONObject json) {
        GENFORMURL item = new GENFORMURL();
        if (json.has("DESCRIPTION")) item.DESCRIPTION = Utils.JSON_String(json, "DESCRIPTION");
        if (json.has("GROUP")) item.GROUP = Utils.JSON_String(json, "GROUP");
        if (json.has("LINENO")) item.LINENO = Utils.JSON_Int(json, "LINENO");
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        if (json.has("TITLE")) item.TITLE = Utils.JSON_String(json, "TITLE");
        if (json.has("URL")) item.URL = Utils.JSON_String(json, "URL");
        return item;
    }

    public static genRenewals JSON2GENRENEWALS(JSONObject json) {
        genRenewals item = new genRenewals();
        if (json.has("BRANCH")) item.BRANCH = Utils.JSON_String(json, "BRANCH");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("DATEACTIVATED")) item.DATEACTIVATED = Utils.JSON_String(json, "DATEACTIVATED");
        if (json.has("LICENSEKEY")) item.LICENSEKEY = Utils.JSON_String(json, "LICENSEKEY");
        if (json.has("METHODACTIVATED")) item.METHODACTIVATED = Utils.JSON_String(json, "METHODACTIVATED");
        if (json.has("NAME")) item.NAME = Utils.JSON_String(json, "NAME");
        if (json.has("PERIOD")) item.PERIOD = Utils.JSON_Int(json, "PERIOD");
        if (json.has("RENEWKEY")) item.RENEWKEY = Utils.JSON_String(json, "RENEWKEY");
        if (json.has("SERIALNO")) item.SERIALNO = Utils.JSON_String(json, "SERIALNO");
        if (json.has("STATUS")) item.STATUS = Utils.JSON_String(json, "STATUS");
        if (json.has("TIMEACTIVATED")) item.TIMEACTIVATED = Utils.JSON_String(json, "TIMEACTIVATED");
        if (json.has("TIMESTAMP")) item.TIMESTAMP = Utils.JSON_String(json, "TIMESTAMP");
        if (json.has("recID")) item.recID = Utils.JSON_Int(json, "recID");
        return item;
    }

    public static GLCAT JSON2GLCATEGORY(JSONObject json) {
        GLCAT item = new GLCAT();
        return item;
    }

    public static GLGAccMaster JSON2GLGACCMASTER(JSONObject json) {
        GLGAccMaster item = new GLGAccMaster();
        return item;
    }

    /** A debtor statement's transaction lines have the shape of a ledger transaction. */
    public static GLTXAN JSON2DEBTOR_TXAN(JSONObject json) {
        return JSON2GLTXAN(json);
    }

    public static GLTXAN JSON2GLTXAN(JSONObject json) {
        GLTXAN item = new GLTXAN();
        return item;
    }

    public static STKGrvDetl JSON2GRVDET(JSONObject json) {
        STKGrvDetl item = new STKGrvDetl();
        if (json.has("BARCODE")) item.BARCODE = Utils.JSON_String(json, "BARCODE");
        if (json.has("BRANCH")) item.BRANCH = Utils.JSON_String(json, "BRANCH");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("DESCRIPTION1")) item.DESCRIPTION1 = Utils.JSON_String(json, "DESCRIPTION1");
        if (json.has("DESCRIPTION2")) item.DESCRIPTION2 = Utils.JSON_String(json, "DESCRIPTION2");
        if (json.has("DTO")) item.DTO = Utils.JSON_String(json, "DTO");
        if (json.has("GRVNO")) item.GRVNO = Utils.JSON_String(json, "GRVNO");
        if (json.has("INVDISCOUNT")) item.INVDISCOUNT = Utils.JSON_Float(json, "INVDISCOUNT");
        if (json.has("INVPRICE")) item.INVPRICE = Utils.JSON_Float(json, "INVPRICE");
        if (json.has("INVQTY")) item.INVQTY = Utils.JSON_Float(json, "INVQTY");
        if (json.has("LINKCODE")) item.LINKCODE = Utils.JSON_String(json, "LINKCODE");
        if (json.has("ORDERPRICE")) item.ORDERPRICE = Utils.JSON_Float(json, "ORDERPRICE");
        if (json.has("ORDERQTY")) item.ORDERQTY = Utils.JSON_Float(json, "ORDERQTY");
        if (json.has("RECVDISCOUNT")) item.RECVDISCOUNT = Utils.JSON_Float(json, "RECVDISCOUNT");
        if (json.has("RECVFREEQTY")) item.RECVFREEQTY = Utils.JSON_Float(json, "RECVFREEQTY");
        if (json.has("RECVPRICE")) item.RECVPRICE = Utils.JSON_Float(json, "RECVPRICE");
        if (json.has("RECVQTY")) item.RECVQTY = Utils.JSON_Float(json, "RECVQTY");
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        if (json.has("RecvWeight")) item.RecvWeight = Utils.JSON_Float(json, "RecvWeight");
        if (json.has("STOCKCODE")) item.STOCKCODE = Utils.JSON_String(json, "STOCKCODE");
        if (json.has("STOCKTYPE")) item.STOCKTYPE = Utils.JSON_String(json, "STOCKTYPE");
        if (json.has("TXTP")) item.TXTP = Utils.JSON_String(json, "TXTP");
        return item;
    }

    public static STKGRVDScan JSON2GRVDSCAN(JSONObject json) {
        STKGRVDScan item = new STKGRVDScan();
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("BRANCH")) item.BRANCH = Utils.JSON_String(json, "BRANCH");
        if (json.has("Account")) item.Account = Utils.JSON_String(json, "Account");
        if (json.has("TxTp")) item.TxTp = Utils.JSON_String(json, "TxTp");
        if (json.has("LineNo")) item.LineNo = Utils.JSON_Int(json, "LineNo");
        if (json.has("LinkCode")) item.LinkCode = Utils.JSON_String(json, "LinkCode");
        if (json.has("StockCode")) item.StockCode = Utils.JSON_String(json, "StockCode");
        if (json.has("Description1")) item.Description1 = Utils.JSON_String(json, "Description1");
        if (json.has("PackSize")) item.PackSize = Utils.JSON_String(json, "PackSize");
        if (json.has("ScanCode")) item.ScanCode = Utils.JSON_String(json, "ScanCode");
        if (json.has("OrdQty")) item.OrdQty = Utils.JSON_Float(json, "OrdQty");
        if (json.has("RecvQty")) item.RecvQty = Utils.JSON_Float(json, "RecvQty");
        if (json.has("InvQty")) item.InvQty = Utils.JSON_Float(json, "InvQty");
        if (json.has("ScanQty")) item.ScanQty = Utils.JSON_Float(json, "ScanQty");
        if (json.has("Status")) item.Status = Utils.JSON_String(json, "Status");
        if (json.has("RetnClaim")) item.RetnClaim = Utils.JSON_String(json, "RetnClaim");
        if (json.has("Notes")) item.Notes = Utils.JSON_String(json, "Notes");
        if (json.has("Units")) item.Units = Utils.JSON_Int(json, "Units");
        return item;
    }

    public static STKGRVHeader JSON2GRVHEADER(JSONObject json) {
        STKGRVHeader item = new STKGRVHeader();
        if (json.has("AP")) item.AP = Utils.JSON_Int(json, "AP");
        if (json.has("AUTHDATE")) item.AUTHDATE = Utils.JSON_String(json, "AUTHDATE");
        if (json.has("AUTHMACID")) item.AUTHMACID = Utils.JSON_String(json, "AUTHMACID");
        if (json.has("AUTHTIME")) item.AUTHTIME = Utils.JSON_String(json, "AUTHTIME");
        if (json.has("AUTHUSER")) item.AUTHUSER = Utils.JSON_String(json, "AUTHUSER");
        if (json.has("Account")) item.Account = Utils.JSON_String(json, "Account");
        if (json.has("Branch")) item.Branch = Utils.JSON_String(json, "Branch");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("CREATEDATE")) item.CREATEDATE = Utils.JSON_String(json, "CREATEDATE");
        if (json.has("CREATEMACID")) item.CREATEMACID = Utils.JSON_String(json, "CREATEMACID");
        if (json.has("CREATETIME")) item.CREATETIME = Utils.JSON_String(json, "CREATETIME");
        if (json.has("CREATEUSER")) item.CREATEUSER = Utils.JSON_String(json, "CREATEUSER");
        if (json.has("CREDITORPOST")) item.CREDITORPOST = Utils.JSON_String(json, "CREDITORPOST");
        if (json.has("CURRENCY")) item.CURRENCY = Utils.JSON_String(json, "CURRENCY");
        if (json.has("DETAILLINES")) item.DETAILLINES = Utils.JSON_Int(json, "DETAILLINES");
        if (json.has("DOCDate")) item.DOCDate = Utils.JSON_String(json, "DOCDate");
        if (json.has("DOCREFERENCE")) item.DOCREFERENCE = Utils.JSON_String(json, "DOCREFERENCE");
        if (json.has("DOCTAX")) item.DOCTAX = Utils.JSON_Float(json, "DOCTAX");
        if (json.has("DOCTOTALEXCL")) item.DOCTOTALEXCL = Utils.JSON_Float(json, "DOCTOTALEXCL");
        if (json.has("DOCTOTALINCL")) item.DOCTOTALINCL = Utils.JSON_Float(json, "DOCTOTALINCL");
        if (json.has("DOCTYPE")) item.DOCTYPE = Utils.JSON_String(json, "DOCTYPE");
        if (json.has("DRIVER")) item.DRIVER = Utils.JSON_String(json, "DRIVER");
        if (json.has("DTO")) item.DTO = Utils.JSON_String(json, "DTO");
        if (json.has("DUEDATE")) item.DUEDATE = Utils.JSON_String(json, "DUEDATE");
        if (json.has("DocNo")) item.DocNo = Utils.JSON_String(json, "DocNo");
        if (json.has("FreeStockGRV")) item.FreeStockGRV = Utils.JSON_String(json, "FreeStockGRV");
        if (json.has("GRVDATE")) item.GRVDATE = Utils.JSON_String(json, "GRVDATE");
        if (json.has("GRVDISCOUNT")) item.GRVDISCOUNT = Utils.JSON_Float(json, "GRVDISCOUNT");
        if (json.has("GRVReturnsExcl")) item.GRVReturnsExcl = Utils.JSON_Float(json, "GRVReturnsExcl");
        if (json.has("GRVReturnsVAT")) item.GRVReturnsVAT = Utils.JSON_Float(json, "GRVReturnsVAT");
        if (json.has("GRVSTATUS")) item.GRVSTATUS = Utils.JSON_String(json, "GRVSTATUS");
        if (json.has("GRVTAX")) item.GRVTAX = Utils.JSON_Float(json, "GRVTAX");
        if (json.has("GRVTOTALEXCL")) item.GRVTOTALEXCL = Utils.JSON_Float(json, "GRVTOTALEXCL");
        if (json.has("GRVTOTALINCL")) item.GRVTOTALINCL = Utils.JSON_Float(json, "GRVTOTALINCL");
        if (json.has("GRVTallyExcl")) item.GRVTallyExcl = Utils.JSON_Float(json, "GRVTallyExcl");
        if (json.has("GRVTallyIncl")) item.GRVTallyIncl = Utils.JSON_Float(json, "GRVTallyIncl");
        if (json.has("GRVno")) item.GRVno = Utils.JSON_String(json, "GRVno");
        if (json.has("INVDATE")) item.INVDATE = Utils.JSON_String(json, "INVDATE");
        if (json.has("INVTAX")) item.INVTAX = Utils.JSON_Float(json, "INVTAX");
        if (json.has("INVTOTAL")) item.INVTOTAL = Utils.JSON_Float(json, "INVTOTAL");
        if (json.has("InUse")) item.InUse = Utils.JSON_String(json, "InUse");
        if (json.has("InterCO")) item.InterCO = Utils.JSON_String(json, "InterCO");
        if (json.has("NAME")) item.NAME = Utils.JSON_String(json, "NAME");
        if (json.has("ORDERNO")) item.ORDERNO = Utils.JSON_Int(json, "ORDERNO");
        if (json.has("POSTDATE")) item.POSTDATE = Utils.JSON_String(json, "POSTDATE");
        if (json.has("RATE")) item.RATE = Utils.JSON_Float(json, "RATE");
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        if (json.has("SAPDOCNO")) item.SAPDOCNO = Utils.JSON_String(json, "SAPDOCNO");
        if (json.has("SUBAccount")) item.SUBAccount = Utils.JSON_String(json, "SUBAccount");
        if (json.has("Status")) item.Status = Utils.JSON_String(json, "Status");
        if (json.has("TAXINDICATOR")) item.TAXINDICATOR = Utils.JSON_String(json, "TAXINDICATOR");
        if (json.has("TRUCKREGNO")) item.TRUCKREGNO = Utils.JSON_String(json, "TRUCKREGNO");
        if (json.has("TXTP")) item.TXTP = Utils.JSON_String(json, "TXTP");
        if (json.has("Tonnage")) item.Tonnage = Utils.JSON_Float(json, "Tonnage");
        if (json.has("TonnageRebExcl")) item.TonnageRebExcl = Utils.JSON_Float(json, "TonnageRebExcl");
        if (json.has("TonnageRebIncl")) item.TonnageRebIncl = Utils.JSON_Float(json, "TonnageRebIncl");
        if (json.has("VERSION")) item.VERSION = Utils.JSON_String(json, "VERSION");
        if (json.has("WH")) item.WH = Utils.JSON_String(json, "WH");
        return item;
    }

    public static StkLastSale JSON2LASTSTOCK(JSONObject json) {
        StkLastSale item = new StkLastSale();
        return item;
    }

    public static MOSTSOLDSTOCK JSON2MOSTSOLDSTOCK(JSONObject json) {
        MOSTSOLDSTOCK item = new MOSTSOLDSTOCK();
        return item;
    }

    public static SysNumbers JSON2NUMBERS(JSONObject json) {
        SysNumbers item = new SysNumbers();
        if (json.has("Branch")) item.Branch = Utils.JSON_String(json, "Branch");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("FieldCode")) item.FieldCode = Utils.JSON_String(json, "FieldCode");
        if (json.has("ModCode")) item.ModCode = Utils.JSON_String(json, "ModCode");
        if (json.has("Number")) item.Number = Utils.JSON_Int(json, "Number");
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        if (json.has("TxTp")) item.TxTp = Utils.JSON_String(json, "TxTp");
        return item;
    }

    public static ORDPickSlipDet JSON2PICKDET(JSONObject json) {
        ORDPickSlipDet item = new ORDPickSlipDet();
        if (json.has("Account")) item.Account = Utils.JSON_String(json, "Account");
        if (json.has("AlreadyPicked")) item.AlreadyPicked = Utils.JSON_Float(json, "AlreadyPicked");
        if (json.has("BinLocation")) item.BinLocation = Utils.JSON_String(json, "BinLocation");
        if (json.has("Branch")) item.Branch = Utils.JSON_String(json, "Branch");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("Description1")) item.Description1 = Utils.JSON_String(json, "Description1");
        if (json.has("Description2")) item.Description2 = Utils.JSON_String(json, "Description2");
        if (json.has("DocNo")) item.DocNo = Utils.JSON_String(json, "DocNo");
        if (json.has("LinkCode")) item.LinkCode = Utils.JSON_String(json, "LinkCode");
        if (json.has("OnHand")) item.OnHand = Utils.JSON_Float(json, "OnHand");
        if (json.has("OrdQty")) item.OrdQty = Utils.JSON_Float(json, "OrdQty");
        if (json.has("PickQty")) item.PickQty = Utils.JSON_Float(json, "PickQty");
        if (json.has("PickSlipNo")) item.PickSlipNo = Utils.JSON_Int(json, "PickSlipNo");
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        if (json.has("SERIALTRACK")) item.SERIALTRACK = Utils.JSON_String(json, "SERIALTRACK");
        if (json.has("StockCode")) item.StockCode = Utils.JSON_String(json, "StockCode");
        if (json.has("StockType")) item.StockType = Utils.JSON_String(json, "StockType");
        if (json.has("TxTp")) item.TxTp = Utils.JSON_String(json, "TxTp");
        if (json.has("Unit")) item.Unit = Utils.JSON_Int(json, "Unit");
        return item;
    }

    public static ORDPickSlipHdr JSON2PICKHDR(JSONObject json) {
        ORDPickSlipHdr item = new ORDPickSlipHdr();
        if (json.has("Account")) item.Account = Utils.JSON_String(json, "Account");
        if (json.has("Branch")) item.Branch = Utils.JSON_String(json, "Branch");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("CloseDate")) item.CloseDate = Utils.JSON_String(json, "CloseDate");
        if (json.has("CloseTime")) item.CloseTime = Utils.JSON_String(json, "CloseTime");
        if (json.has("CloseUser")) item.CloseUser = Utils.JSON_String(json, "CloseUser");
        if (json.has("CreateDate")) item.CreateDate = Utils.JSON_String(json, "CreateDate");
        if (json.has("CreateTime")) item.CreateTime = Utils.JSON_String(json, "CreateTime");
        if (json.has("CreateUser")) item.CreateUser = Utils.JSON_String(json, "CreateUser");
        if (json.has("DocNo")) item.DocNo = Utils.JSON_String(json, "DocNo");
        if (json.has("PickSlipNo")) item.PickSlipNo = Utils.JSON_Int(json, "PickSlipNo");
        if (json.has("Picker")) item.Picker = Utils.JSON_String(json, "Picker");
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        if (json.has("Status")) item.Status = Utils.JSON_String(json, "Status");
        if (json.has("TxTp")) item.TxTp = Utils.JSON_String(json, "TxTp");
        if (json.has("WH")) item.WH = Utils.JSON_String(json, "WH");
        return item;
    }

    public static ORDPickSlipSerials JSON2PICKSERIALS(JSONObject json) {
        ORDPickSlipSerials item = new ORDPickSlipSerials();
        if (json.has("Account")) item.Account = Utils.JSON_String(json, "Account");
        if (json.has("Branch")) item.Branch = Utils.JSON_String(json, "Branch");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("DocNo")) item.DocNo = Utils.JSON_String(json, "DocNo");
        if (json.has("LinkCode")) item.LinkCode = Utils.JSON_String(json, "LinkCode");
        if (json.has("PickSlipNo")) item.PickSlipNo = Utils.JSON_Int(json, "PickSlipNo");
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        if (json.has("SerialNo")) item.SerialNo = Utils.JSON_String(json, "SerialNo");
        if (json.has("StockCode")) item.StockCode = Utils.JSON_String(json, "StockCode");
        if (json.has("TxTp")) item.TxTp = Utils.JSON_String(json, "TxTp");
        return item;
    }

    public static POSDAILYSUMMARY JSON2POSDAILYSUMMARY(JSONObject json) {
        POSDAILYSUMMARY item = new POSDAILYSUMMARY();
        return item;
    }

    public static ComboItem JSON2POSVIPCATEGORY(JSONObject json) {
        ComboItem item = new ComboItem();
        if (json.has("subtext1")) item.subtext1 = Utils.JSON_String(json, "subtext1");
        if (json.has("subtext2")) item.subtext2 = Utils.JSON_String(json, "subtext2");
        if (json.has("subtext3")) item.subtext3 = Utils.JSON_String(json, "subtext3");
        if (json.has("subtext4")) item.subtext4 = Utils.JSON_String(json, "subtext4");
        if (json.has("subtext5")) item.subtext5 = Utils.JSON_String(json, "subtext5");
        if (json.has("subtext6")) item.subtext6 = Utils.JSON_String(json, "subtext6");
        if (json.has("title")) item.title = Utils.JSON_String(json, "title");
        return item;
    }

    public static POSVoucher JSON2POSVOUCHER(JSONObject json) {
        POSVoucher item = new POSVoucher();
        if (json.has("ACCOUNT")) item.ACCOUNT = Utils.JSON_String(json, "ACCOUNT");
        if (json.has("ADDRESS1")) item.ADDRESS1 = Utils.JSON_String(json, "ADDRESS1");
        if (json.has("ADDRESS2")) item.ADDRESS2 = Utils.JSON_String(json, "ADDRESS2");
        if (json.has("ADDRESS3")) item.ADDRESS3 = Utils.JSON_String(json, "ADDRESS3");
        if (json.has("ADDRESS4")) item.ADDRESS4 = Utils.JSON_String(json, "ADDRESS4");
        if (json.has("AMOUNT")) item.AMOUNT = Utils.JSON_Float(json, "AMOUNT");
        if (json.has("BASEBRANCH")) item.BASEBRANCH = Utils.JSON_String(json, "BASEBRANCH");
        if (json.has("BASEVOUCHERAMNT")) item.BASEVOUCHERAMNT = Utils.JSON_Float(json, "BASEVOUCHERAMNT");
        if (json.has("BASEVOUCHERNO")) item.BASEVOUCHERNO = Utils.JSON_String(json, "BASEVOUCHERNO");
        if (json.has("BufferPeriod")) item.BufferPeriod = Utils.JSON_Int(json, "BufferPeriod");
        if (json.has("CASHED")) item.CASHED = Utils.JSON_String(json, "CASHED");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("CashUpNo")) item.CashUpNo = Utils.JSON_Int(json, "CashUpNo");
        if (json.has("DATECREATED")) item.DATECREATED = Utils.JSON_String(json, "DATECREATED");
        if (json.has("DESCRIPTION")) item.DESCRIPTION = Utils.JSON_String(json, "DESCRIPTION");
        if (json.has("DOCNO")) item.DOCNO = Utils.JSON_String(json, "DOCNO");
        if (json.has("DOCTXTP")) item.DOCTXTP = Utils.JSON_String(json, "DOCTXTP");
        if (json.has("DTODATE")) item.DTODATE = Utils.JSON_String(json, "DTODATE");
        if (json.has("DTOMACID")) item.DTOMACID = Utils.JSON_String(json, "DTOMACID");
        if (json.has("DTOTIME")) item.DTOTIME = Utils.JSON_String(json, "DTOTIME");
        if (json.has("DTOUSER")) item.DTOUSER = Utils.JSON_String(json, "DTOUSER");
        if (json.has("EXTERNALNO")) item.EXTERNALNO = Utils.JSON_String(json, "EXTERNALNO");
        if (json.has("EmptiesVerified")) item.EmptiesVerified = Utils.JSON_String(json, "EmptiesVerified");
        if (json.has("HANDLINGFEE")) item.HANDLINGFEE = Utils.JSON_Float(json, "HANDLINGFEE");
        if (json.has("IDNO")) item.IDNO = Utils.JSON_String(json, "IDNO");
        if (json.has("NAME")) item.NAME = Utils.JSON_String(json, "NAME");
        if (json.has("OrderNo")) item.OrderNo = Utils.JSON_Int(json, "OrderNo");
        if (json.has("OrigInvoiceNo")) item.OrigInvoiceNo = Utils.JSON_String(json, "OrigInvoiceNo");
        if (json.has("PAIDDATE")) item.PAIDDATE = Utils.JSON_String(json, "PAIDDATE");
        if (json.has("PAIDDOCNO")) item.PAIDDOCNO = Utils.JSON_String(json, "PAIDDOCNO");
        if (json.has("PAIDTILLNO")) item.PAIDTILLNO = Utils.JSON_String(json, "PAIDTILLNO");
        if (json.has("PAIDTXTP")) item.PAIDTXTP = Utils.JSON_String(json, "PAIDTXTP");
        if (json.has("PENSIONNO")) item.PENSIONNO = Utils.JSON_String(json, "PENSIONNO");
        if (json.has("PHONE")) item.PHONE = Utils.JSON_String(json, "PHONE");
        if (json.has("PickupDate")) item.PickupDate = Utils.JSON_String(json, "PickupDate");
        if (json.has("PickupTill")) item.PickupTill = Utils.JSON_String(json, "PickupTill");
        if (json.has("PickupTime")) item.PickupTime = Utils.JSON_String(json, "PickupTime");
        if (json.has("ReferenceNo")) item.ReferenceNo = Utils.JSON_String(json, "ReferenceNo");
        if (json.has("RetnCounterNo")) item.RetnCounterNo = Utils.JSON_String(json, "RetnCounterNo");
        if (json.has("STATUS")) item.STATUS = Utils.JSON_String(json, "STATUS");
        if (json.has("TARGETBRANCH")) item.TARGETBRANCH = Utils.JSON_String(json, "TARGETBRANCH");
        if (json.has("TARGETVOUCHERAMNT")) item.TARGETVOUCHERAMNT = Utils.JSON_Float(json, "TARGETVOUCHERAMNT");
        if (json.has("TARGETVOUCHERNO")) item.TARGETVOUCHERNO = Utils.JSON_String(json, "TARGETVOUCHERNO");
        if (json.has("TILLNO")) item.TILLNO = Utils.JSON_String(json, "TILLNO");
        if (json.has("VAT")) item.VAT = Utils.JSON_Float(json, "VAT");
        if (json.has("VOUCHERBRANCH")) item.VOUCHERBRANCH = Utils.JSON_String(json, "VOUCHERBRANCH");
        if (json.has("VOUCHEREXPDATE")) item.VOUCHEREXPDATE = Utils.JSON_String(json, "VOUCHEREXPDATE");
        if (json.has("VOUCHERKEY")) item.VOUCHERKEY = Utils.JSON_String(json, "VOUCHERKEY");
        if (json.has("VOUCHERNO")) item.VOUCHERNO = Utils.JSON_String(json, "VOUCHERNO");
        if (json.has("VOUCHERTYPE")) item.VOUCHERTYPE = Utils.JSON_String(json, "VOUCHERTYPE");
        return item;
    }

    public static PROMO_COMBO_HDR JSON2PROMO_COMBO_HDR(JSONObject json) {
        PROMO_COMBO_HDR item = new PROMO_COMBO_HDR();
        if (json.has("BRANCH")) item.BRANCH = Utils.JSON_String(json, "BRANCH");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("COMBONO")) item.COMBONO = Utils.JSON_String(json, "COMBONO");
        if (json.has("COSTEXCL")) item.COSTEXCL = Utils.JSON_Float(json, "COSTEXCL");
        if (json.has("COSTINCL")) item.COSTINCL = Utils.JSON_Float(json, "COSTINCL");
        if (json.has("DEFSELLEXCL")) item.DEFSELLEXCL = Utils.JSON_Float(json, "DEFSELLEXCL");
        if (json.has("DEFSELLINCL")) item.DEFSELLINCL = Utils.JSON_Float(json, "DEFSELLINCL");
        if (json.has("DESCRIPTION")) item.DESCRIPTION = Utils.JSON_String(json, "DESCRIPTION");
        if (json.has("DTODATE")) item.DTODATE = Utils.JSON_String(json, "DTODATE");
        if (json.has("DTOMACID")) item.DTOMACID = Utils.JSON_String(json, "DTOMACID");
        if (json.has("DTOTIME")) item.DTOTIME = Utils.JSON_String(json, "DTOTIME");
        if (json.has("DTOUSER")) item.DTOUSER = Utils.JSON_String(json, "DTOUSER");
        if (json.has("FROMDATE")) item.FROMDATE = Utils.JSON_String(json, "FROMDATE");
        if (json.has("MAXCUST")) item.MAXCUST = Utils.JSON_Int(json, "MAXCUST");
        if (json.has("RECID")) item.RECID = Utils.JSON_Int(json, "RECID");
        if (json.has("SELLEXCL")) item.SELLEXCL = Utils.JSON_Float(json, "SELLEXCL");
        if (json.has("SELLINCL")) item.SELLINCL = Utils.JSON_Float(json, "SELLINCL");
        if (json.has("STATUS")) item.STATUS = Utils.JSON_String(json, "STATUS");
        if (json.has("TODATE")) item.TODATE = Utils.JSON_String(json, "TODATE");
        return item;
    }

    public static PROMO_COMBO_PRICE JSON2PROMO_COMBO_PRICE(JSONObject json) {
        PROMO_COMBO_PRICE item = new PROMO_COMBO_PRICE();
        if (json.has("BRANCH")) item.BRANCH = Utils.JSON_String(json, "BRANCH");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("COMBONO")) item.COMBONO = Utils.JSON_String(json, "COMBONO");
        if (json.has("COSTEXCL")) item.COSTEXCL = Utils.JSON_Float(json, "COSTEXCL");
        if (json.has("COSTINCL")) item.COSTINCL = Utils.JSON_Float(json, "COSTINCL");
        if (json.has("DEFSELLEXCL")) item.DEFSELLEXCL = Utils.JSON_Float(json, "DEFSELLEXCL");
        if (json.has("DEFSELLINCL")) item.DEFSELLINCL = Utils.JSON_Float(json, "DEFSELLINCL");
        if (json.has("DESCRIPTION")) item.DESCRIPTION = Utils.JSON_String(json, "DESCRIPTION");
        if (json.has("DTODATE")) item.DTODATE = Utils.JSON_String(json, "DTODATE");
        if (json.has("DTOMACID")) item.DTOMACID = Utils.JSON_String(json, "DTOMACID");
        if (json.has("DTOTIME")) item.DTOTIME = Utils.JSON_String(json, "DTOTIME");
        if (json.has("DTOUSER")) item.DTOUSER = Utils.JSON_String(json, "DTOUSER");
        if (json.has("GRIDQTY")) item.GRIDQTY = Utils.JSON_Float(json, "GRIDQTY");
        if (json.has("LINKCODE")) item.LINKCODE = Utils.JSON_String(json, "LINKCODE");
        if (json.has("PERCOFTOTAL")) item.PERCOFTOTAL = Utils.JSON_Float(json, "PERCOFTOTAL");
        if (json.has("QUANTITY")) item.QUANTITY = Utils.JSON_Float(json, "QUANTITY");
        if (json.has("RECID")) item.RECID = Utils.JSON_Int(json, "RECID");
        if (json.has("SELLEXCL")) item.SELLEXCL = Utils.JSON_Float(json, "SELLEXCL");
        if (json.has("SELLINCL")) item.SELLINCL = Utils.JSON_Float(json, "SELLINCL");
        if (json.has("STATUS")) item.STATUS = Utils.JSON_String(json, "STATUS");
        if (json.has("STOCKCODE")) item.STOCKCODE = Utils.JSON_String(json, "STOCKCODE");
        if (json.has("TOTALEXCL")) item.TOTALEXCL = Utils.JSON_Float(json, "TOTALEXCL");
        if (json.has("TOTALINCL")) item.TOTALINCL = Utils.JSON_Float(json, "TOTALINCL");
        if (json.has("TOTCOSTEXCL")) item.TOTCOSTEXCL = Utils.JSON_Float(json, "TOTCOSTEXCL");
        if (json.has("TOTCOSTINCL")) item.TOTCOSTINCL = Utils.JSON_Float(json, "TOTCOSTINCL");
        if (json.has("VARIANTCODE")) item.VARIANTCODE = Utils.JSON_String(json, "VARIANTCODE");
        return item;
    }

    public static STKCprDet JSON2PROMO_CONTRACT_PRICE(JSONObject json) {
        STKCprDet item = new STKCprDet();
        if (json.has("AVGCOSTEXCL")) item.AVGCOSTEXCL = Utils.JSON_Float(json, "AVGCOSTEXCL");
        if (json.has("AvgCostIncl")) item.AvgCostIncl = Utils.JSON_Float(json, "AvgCostIncl");
        if (json.has("BUYCOSTEXCL")) item.BUYCOSTEXCL = Utils.JSON_Float(json, "BUYCOSTEXCL");
        if (json.has("Branch")) item.Branch = Utils.JSON_String(json, "Branch");
        if (json.has("BuyCostIncl")) item.BuyCostIncl = Utils.JSON_Float(json, "BuyCostIncl");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("CPRNO")) item.CPRNO = Utils.JSON_String(json, "CPRNO");
        if (json.has("CPRTYPE")) item.CPRTYPE = Utils.JSON_String(json, "CPRTYPE");
        if (json.has("DESCRIPTION1")) item.DESCRIPTION1 = Utils.JSON_String(json, "DESCRIPTION1");
        if (json.has("DISCOUNTPERC")) item.DISCOUNTPERC = Utils.JSON_Float(json, "DISCOUNTPERC");
        if (json.has("DTODATE")) item.DTODATE = Utils.JSON_String(json, "DTODATE");
        if (json.has("DTOMACID")) item.DTOMACID = Utils.JSON_String(json, "DTOMACID");
        if (json.has("DTOTIME")) item.DTOTIME = Utils.JSON_String(json, "DTOTIME");
        if (json.has("DTOUSER")) item.DTOUSER = Utils.JSON_String(json, "DTOUSER");
        if (json.has("DealRangeDays")) item.DealRangeDays = Utils.JSON_Int(json, "DealRangeDays");
        if (json.has("FREEDESCRIPTION1")) item.FREEDESCRIPTION1 = Utils.JSON_String(json, "FREEDESCRIPTION1");
        if (json.has("FREELINKCODE")) item.FREELINKCODE = Utils.JSON_String(json, "FREELINKCODE");
        if (json.has("FREEPER")) item.FREEPER = Utils.JSON_Float(json, "FREEPER");
        if (json.has("FREEQTY")) item.FREEQTY = Utils.JSON_Float(json, "FREEQTY");
        if (json.has("FREESTOCKCODE")) item.FREESTOCKCODE = Utils.JSON_String(json, "FREESTOCKCODE");
        if (json.has("FROMQTY")) item.FROMQTY = Utils.JSON_Float(json, "FROMQTY");
        if (json.has("LASTCOSTEXCL")) item.LASTCOSTEXCL = Utils.JSON_Float(json, "LASTCOSTEXCL");
        if (json.has("LINKCODE")) item.LINKCODE = Utils.JSON_String(json, "LINKCODE");
        if (json.has("LastCostIncl")) item.LastCostIncl = Utils.JSON_Float(json, "LastCostIncl");
        if (json.has("LoyaltyPnts")) item.LoyaltyPnts = Utils.JSON_Int(json, "LoyaltyPnts");
        if (json.has("MAXQTY")) item.MAXQTY = Utils.JSON_Float(json, "MAXQTY");
        if (json.has("MINBUY")) item.MINBUY = Utils.JSON_Float(json, "MINBUY");
        if (json.has("PAGENO")) item.PAGENO = Utils.JSON_Int(json, "PAGENO");
        if (json.has("PRCODE")) item.PRCODE = Utils.JSON_String(json, "PRCODE");
        if (json.has("PRICEEXCL")) item.PRICEEXCL = Utils.JSON_Float(json, "PRICEEXCL");
        if (json.has("PRICEINCL")) item.PRICEINCL = Utils.JSON_Float(json, "PRICEINCL");
        if (json.has("PriceDiscount")) item.PriceDiscount = Utils.JSON_Float(json, "PriceDiscount");
        if (json.has("PriceRule")) item.PriceRule = Utils.JSON_String(json, "PriceRule");
        if (json.has("ProductionDate")) item.ProductionDate = Utils.JSON_String(json, "ProductionDate");
        if (json.has("REBAMNT")) item.REBAMNT = Utils.JSON_Float(json, "REBAMNT");
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        if (json.has("SALESEXCL")) item.SALESEXCL = Utils.JSON_Float(json, "SALESEXCL");
        if (json.has("SALESQTY")) item.SALESQTY = Utils.JSON_Float(json, "SALESQTY");
        if (json.has("SCALERANGE")) item.SCALERANGE = Utils.JSON_String(json, "SCALERANGE");
        if (json.has("SPOTNO")) item.SPOTNO = Utils.JSON_String(json, "SPOTNO");
        if (json.has("STOCKCODE")) item.STOCKCODE = Utils.JSON_String(json, "STOCKCODE");
        if (json.has("SalesCostExcl")) item.SalesCostExcl = Utils.JSON_Float(json, "SalesCostExcl");
        if (json.has("SalesIncl")) item.SalesIncl = Utils.JSON_Float(json, "SalesIncl");
        if (json.has("SalesProfit")) item.SalesProfit = Utils.JSON_Float(json, "SalesProfit");
        if (json.has("SalesRebate")) item.SalesRebate = Utils.JSON_Float(json, "SalesRebate");
        if (json.has("SalesVAT")) item.SalesVAT = Utils.JSON_Float(json, "SalesVAT");
        if (json.has("Scale")) item.Scale = Utils.JSON_String(json, "Scale");
        if (json.has("TOQTY")) item.TOQTY = Utils.JSON_Float(json, "TOQTY");
        if (json.has("Units")) item.Units = Utils.JSON_Int(json, "Units");
        if (json.has("VATCode")) item.VATCode = Utils.JSON_String(json, "VATCode");
        if (json.has("VoucherDiscount")) item.VoucherDiscount = Utils.JSON_Float(json, "VoucherDiscount");
        return item;
    }

    public static PROMO_CONTRACT_SUPPLIER JSON2PROMO_CONTRACT_SUPPLIER(JSONObject json) {
        PROMO_CONTRACT_SUPPLIER item = new PROMO_CONTRACT_SUPPLIER();
        if (json.has("ACCOUNT")) item.ACCOUNT = Utils.JSON_String(json, "ACCOUNT");
        if (json.has("ALLOWPROMO")) item.ALLOWPROMO = Utils.JSON_String(json, "ALLOWPROMO");
        if (json.has("BRANCH")) item.BRANCH = Utils.JSON_String(json, "BRANCH");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("COSTPLUS")) item.COSTPLUS = Utils.JSON_Float(json, "COSTPLUS");
        if (json.has("COSTPLUSF")) item.COSTPLUSF = Utils.JSON_Float(json, "COSTPLUSF");
        if (json.has("CPRNO")) item.CPRNO = Utils.JSON_String(json, "CPRNO");
        if (json.has("CPRTYPE")) item.CPRTYPE = Utils.JSON_String(json, "CPRTYPE");
        if (json.has("DISCOUNT")) item.DISCOUNT = Utils.JSON_Float(json, "DISCOUNT");
        if (json.has("DTODATE")) item.DTODATE = Utils.JSON_String(json, "DTODATE");
        if (json.has("DTOMACID")) item.DTOMACID = Utils.JSON_String(json, "DTOMACID");
        if (json.has("DTOTIME")) item.DTOTIME = Utils.JSON_String(json, "DTOTIME");
        if (json.has("DTOUSER")) item.DTOUSER = Utils.JSON_String(json, "DTOUSER");
        if (json.has("EXCLUDEACC")) item.EXCLUDEACC = Utils.JSON_String(json, "EXCLUDEACC");
        if (json.has("EXCLUDETENDER")) item.EXCLUDETENDER = Utils.JSON_String(json, "EXCLUDETENDER");
        if (json.has("FORCEPRICE")) item.FORCEPRICE = Utils.JSON_String(json, "FORCEPRICE");
        if (json.has("PRICECODE")) item.PRICECODE = Utils.JSON_String(json, "PRICECODE");
        if (json.has("PriceRule")) item.PriceRule = Utils.JSON_String(json, "PriceRule");
        if (json.has("RECID")) item.RECID = Utils.JSON_Int(json, "RECID");
        if (json.has("SELLMINUS")) item.SELLMINUS = Utils.JSON_Float(json, "SELLMINUS");
        if (json.has("SELLMINUSPROMO")) item.SELLMINUSPROMO = Utils.JSON_String(json, "SELLMINUSPROMO");
        if (json.has("SELLPLUS")) item.SELLPLUS = Utils.JSON_Float(json, "SELLPLUS");
        if (json.has("SELLPLUSPROMO")) item.SELLPLUSPROMO = Utils.JSON_String(json, "SELLPLUSPROMO");
        return item;
    }

    public static PROMO_VARIANT_HDR JSON2PROMO_VARIANT_HDR(JSONObject json) {
        PROMO_VARIANT_HDR item = new PROMO_VARIANT_HDR();
        if (json.has("BRANCH")) item.BRANCH = Utils.JSON_String(json, "BRANCH");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("DESCRIPTION")) item.DESCRIPTION = Utils.JSON_String(json, "DESCRIPTION");
        if (json.has("DTODATE")) item.DTODATE = Utils.JSON_String(json, "DTODATE");
        if (json.has("DTOMACID")) item.DTOMACID = Utils.JSON_String(json, "DTOMACID");
        if (json.has("DTOTIME")) item.DTOTIME = Utils.JSON_String(json, "DTOTIME");
        if (json.has("DTOUSER")) item.DTOUSER = Utils.JSON_String(json, "DTOUSER");
        if (json.has("FROMDATE")) item.FROMDATE = Utils.JSON_String(json, "FROMDATE");
        if (json.has("RECID")) item.RECID = Utils.JSON_Int(json, "RECID");
        if (json.has("STATUS")) item.STATUS = Utils.JSON_String(json, "STATUS");
        if (json.has("TODATE")) item.TODATE = Utils.JSON_String(json, "TODATE");
        if (json.has("VARIANTPROMO")) item.VARIANTPROMO = Utils.JSON_Int(json, "VARIANTPROMO");
        if (json.has("VARPROMTYPE")) item.VARPROMTYPE = Utils.JSON_String(json, "VARPROMTYPE");
        return item;
    }

    public static PROMO_VARIANT_PRICE JSON2PROMO_VARIANT_PRICE(JSONObject json) {
        PROMO_VARIANT_PRICE item = new PROMO_VARIANT_PRICE();
        if (json.has("FROMQTY")) item.FROMQTY = Utils.JSON_Float(json, "FROMQTY");
        if (json.has("ORIGSELLEXCL")) item.ORIGSELLEXCL = Utils.JSON_Float(json, "ORIGSELLEXCL");
        if (json.has("ORIGSELLINCL")) item.ORIGSELLINCL = Utils.JSON_Float(json, "ORIGSELLINCL");
        if (json.has("PERQTY")) item.PERQTY = Utils.JSON_Float(json, "PERQTY");
        if (json.has("PRICEEXCL")) item.PRICEEXCL = Utils.JSON_Float(json, "PRICEEXCL");
        if (json.has("PRICEINCL")) item.PRICEINCL = Utils.JSON_Float(json, "PRICEINCL");
        if (json.has("RECID")) item.RECID = Utils.JSON_Int(json, "RECID");
        if (json.has("STATUS")) item.STATUS = Utils.JSON_String(json, "STATUS");
        if (json.has("TOQTY")) item.TOQTY = Utils.JSON_Float(json, "TOQTY");
        if (json.has("TOTAL_BUY_QTY")) item.TOTAL_BUY_QTY = Utils.JSON_Float(json, "TOTAL_BUY_QTY");
        if (json.has("VARIANTCODE")) item.VARIANTCODE = Utils.JSON_String(json, "VARIANTCODE");
        if (json.has("VARIANTPROMO")) item.VARIANTPROMO = Utils.JSON_Int(json, "VARIANTPROMO");
        return item;
    }

    public static PURORDHeader JSON2PURCHASE(JSONObject json) {
        PURORDHeader item = new PURORDHeader();
        if (json.has("ACCOUNT")) item.ACCOUNT = Utils.JSON_String(json, "ACCOUNT");
        if (json.has("ADDRESS1")) item.ADDRESS1 = Utils.JSON_String(json, "ADDRESS1");
        if (json.has("ADDRESS2")) item.ADDRESS2 = Utils.JSON_String(json, "ADDRESS2");
        if (json.has("ADDRESS3")) item.ADDRESS3 = Utils.JSON_String(json, "ADDRESS3");
        if (json.has("ADDRESS4")) item.ADDRESS4 = Utils.JSON_String(json, "ADDRESS4");
        if (json.has("APPROCEDUSER")) item.APPROCEDUSER = Utils.JSON_String(json, "APPROCEDUSER");
        if (json.has("APPROVED")) item.APPROVED = Utils.JSON_String(json, "APPROVED");
        if (json.has("APPROVEDATE")) item.APPROVEDATE = Utils.JSON_String(json, "APPROVEDATE");
        if (json.has("ApprovedUser")) item.ApprovedUser = Utils.JSON_String(json, "ApprovedUser");
        if (json.has("BASEREF")) item.BASEREF = Utils.JSON_String(json, "BASEREF");
        if (json.has("BASETYPE")) item.BASETYPE = Utils.JSON_String(json, "BASETYPE");
        if (json.has("BUYER")) item.BUYER = Utils.JSON_String(json, "BUYER");
        if (json.has("Branch")) item.Branch = Utils.JSON_String(json, "Branch");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("COMMMETHOD")) item.COMMMETHOD = Utils.JSON_String(json, "COMMMETHOD");
        if (json.has("CONTACT")) item.CONTACT = Utils.JSON_String(json, "CONTACT");
        if (json.has("DEBACCOUNT")) item.DEBACCOUNT = Utils.JSON_String(json, "DEBACCOUNT");
        if (json.has("DELIVERYDATE")) item.DELIVERYDATE = Utils.JSON_String(json, "DELIVERYDATE");
        if (json.has("DELIVERYTIME")) item.DELIVERYTIME = Utils.JSON_String(json, "DELIVERYTIME");
        if (json.has("DESTBRANCH")) item.DESTBRANCH = Utils.JSON_String(json, "DESTBRANCH");
        if (json.has("DESTCO")) item.DESTCO = Utils.JSON_String(json, "DESTCO");
        if (json.has("DETAILLINES")) item.DETAILLINES = Utils.JSON_Int(json, "DETAILLINES");
        if (json.has("DTODATE")) item.DTODATE = Utils.JSON_String(json, "DTODATE");
        if (json.has("DTOMACID")) item.DTOMACID = Utils.JSON_String(json, "DTOMACID");
        if (json.has("DTOTIME")) item.DTOTIME = Utils.JSON_String(json, "DTOTIME");
        if (json.has("DTOUSER")) item.DTOUSER = Utils.JSON_String(json, "DTOUSER");
        if (json.has("DUEOVERRIDE")) item.DUEOVERRIDE = Utils.JSON_String(json, "DUEOVERRIDE");
        if (json.has("DocNODC")) item.DocNODC = Utils.JSON_String(json, "DocNODC");
        if (json.has("DocTallyExcl")) item.DocTallyExcl = Utils.JSON_Float(json, "DocTallyExcl");
        if (json.has("DocTallyIncl")) item.DocTallyIncl = Utils.JSON_Float(json, "DocTallyIncl");
        if (json.has("EXTENDEDDATE")) item.EXTENDEDDATE = Utils.JSON_String(json, "EXTENDEDDATE");
        if (json.has("EXTENDEDDAYS")) item.EXTENDEDDAYS = Utils.JSON_Float(json, "EXTENDEDDAYS");
        if (json.has("EXTENDEDTERMS")) item.EXTENDEDTERMS = Utils.JSON_String(json, "EXTENDEDTERMS");
        if (json.has("FAX")) item.FAX = Utils.JSON_String(json, "FAX");
        if (json.has("GRVNO")) item.GRVNO = Utils.JSON_Int(json, "GRVNO");
        if (json.has("INDICATORS")) item.INDICATORS = Utils.JSON_String(json, "INDICATORS");
        if (json.has("InUse")) item.InUse = Utils.JSON_String(json, "InUse");
        if (json.has("NAME")) item.NAME = Utils.JSON_String(json, "NAME");
        if (json.has("NOTES")) item.NOTES = Utils.JSON_String(json, "NOTES");
        if (json.has("ORDCARDNO")) item.ORDCARDNO = Utils.JSON_Int(json, "ORDCARDNO");
        if (json.has("ORDERDATE")) item.ORDERDATE = Utils.JSON_String(json, "ORDERDATE");
        if (json.has("ORDERNO")) item.ORDERNO = Utils.JSON_Int(json, "ORDERNO");
        if (json.has("PAYMENTDATE")) item.PAYMENTDATE = Utils.JSON_String(json, "PAYMENTDATE");
        if (json.has("POSTALCODE")) item.POSTALCODE = Utils.JSON_String(json, "POSTALCODE");
        if (json.has("REFERENCE")) item.REFERENCE = Utils.JSON_String(json, "REFERENCE");
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        if (json.has("STATUS")) item.STATUS = Utils.JSON_String(json, "STATUS");
        if (json.has("SUBACCOUNT")) item.SUBACCOUNT = Utils.JSON_String(json, "SUBACCOUNT");
        if (json.has("SUGGORDEXCL")) item.SUGGORDEXCL = Utils.JSON_Float(json, "SUGGORDEXCL");
        if (json.has("SUGGORDINCL")) item.SUGGORDINCL = Utils.JSON_Float(json, "SUGGORDINCL");
        if (json.has("SUPPACC")) item.SUPPACC = Utils.JSON_String(json, "SUPPACC");
        if (json.has("TELEPHONE")) item.TELEPHONE = Utils.JSON_String(json, "TELEPHONE");
        if (json.has("TERMCODE")) item.TERMCODE = Utils.JSON_String(json, "TERMCODE");
        if (json.has("TOTALCASES")) item.TOTALCASES = Utils.JSON_Float(json, "TOTALCASES");
        if (json.has("TOTALDIMENSION")) item.TOTALDIMENSION = Utils.JSON_Int(json, "TOTALDIMENSION");
        if (json.has("TOTALDISCOUNT")) item.TOTALDISCOUNT = Utils.JSON_Int(json, "TOTALDISCOUNT");
        if (json.has("TOTALEXCL")) item.TOTALEXCL = Utils.JSON_Float(json, "TOTALEXCL");
        if (json.has("TOTALINCL")) item.TOTALINCL = Utils.JSON_Float(json, "TOTALINCL");
        if (json.has("TOTALPALLETTES")) item.TOTALPALLETTES = Utils.JSON_Float(json, "TOTALPALLETTES");
        if (json.has("TOTALVAT")) item.TOTALVAT = Utils.JSON_Float(json, "TOTALVAT");
        if (json.has("TOTALWEIGHT")) item.TOTALWEIGHT = Utils.JSON_Float(json, "TOTALWEIGHT");
        if (json.has("VATINDICATOR")) item.VATINDICATOR = Utils.JSON_String(json, "VATINDICATOR");
        if (json.has("VERSION")) item.VERSION = Utils.JSON_String(json, "VERSION");
        if (json.has("WH")) item.WH = Utils.JSON_String(json, "WH");
        return item;
    }

    public static PUROrdDet JSON2PURCHASE_DETAILS(JSONObject json) {
        PUROrdDet item = new PUROrdDet();
        if (json.has("ACCOUNT")) item.ACCOUNT = Utils.JSON_String(json, "ACCOUNT");
        if (json.has("AVGCOSTEXCL")) item.AVGCOSTEXCL = Utils.JSON_Float(json, "AVGCOSTEXCL");
        if (json.has("AVGCOSTINCL")) item.AVGCOSTINCL = Utils.JSON_Float(json, "AVGCOSTINCL");
        if (json.has("BALANCEQTY")) item.BALANCEQTY = Utils.JSON_Float(json, "BALANCEQTY");
        if (json.has("BALFREEQTY")) item.BALFREEQTY = Utils.JSON_Float(json, "BALFREEQTY");
        if (json.has("BALQTY")) item.BALQTY = Utils.JSON_Float(json, "BALQTY");
        if (json.has("BARCODE")) item.BARCODE = Utils.JSON_String(json, "BARCODE");
        if (json.has("BRANCH")) item.BRANCH = Utils.JSON_String(json, "BRANCH");
        if (json.has("BackOrders")) item.BackOrders = Utils.JSON_Float(json, "BackOrders");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("DESCRIPTION1")) item.DESCRIPTION1 = Utils.JSON_String(json, "DESCRIPTION1");
        if (json.has("DESCRIPTION2")) item.DESCRIPTION2 = Utils.JSON_String(json, "DESCRIPTION2");
        if (json.has("DIMENSION")) item.DIMENSION = Utils.JSON_Float(json, "DIMENSION");
        if (json.has("DISCOUNT")) item.DISCOUNT = Utils.JSON_Float(json, "DISCOUNT");
        if (json.has("DTODATE")) item.DTODATE = Utils.JSON_String(json, "DTODATE");
        if (json.has("DTOMACID")) item.DTOMACID = Utils.JSON_String(json, "DTOMACID");
        if (json.has("DTOTIME")) item.DTOTIME = Utils.JSON_String(json, "DTOTIME");
        if (json.has("DTOUSER")) item.DTOUSER = Utils.JSON_String(json, "DTOUSER");
        if (json.has("DocClaimExcl")) item.DocClaimExcl = Utils.JSON_Float(json, "DocClaimExcl");
        if (json.has("DocClaimIncl")) item.DocClaimIncl = Utils.JSON_Float(json, "DocClaimIncl");
        if (json.has("FREEQTY")) item.FREEQTY = Utils.JSON_Float(json, "FREEQTY");
        if (json.has("FREESTOCKIND")) item.FREESTOCKIND = Utils.JSON_String(json, "FREESTOCKIND");
        if (json.has("GRVCOSTEXCL")) item.GRVCOSTEXCL = Utils.JSON_Float(json, "GRVCOSTEXCL");
        if (json.has("GRVCOSTINCL")) item.GRVCOSTINCL = Utils.JSON_Float(json, "GRVCOSTINCL");
        if (json.has("GRVQUANTITY")) item.GRVQUANTITY = Utils.JSON_Float(json, "GRVQUANTITY");
        if (json.has("LINENO")) item.LINENO = Utils.JSON_Int(json, "LINENO");
        if (json.has("LINKCODE")) item.LINKCODE = Utils.JSON_String(json, "LINKCODE");
        if (json.has("LineClaimExcl")) item.LineClaimExcl = Utils.JSON_Float(json, "LineClaimExcl");
        if (json.has("LineClaimIncl")) item.LineClaimIncl = Utils.JSON_Float(json, "LineClaimIncl");
        if (json.has("LinkBalFreeQty")) item.LinkBalFreeQty = Utils.JSON_Float(json, "LinkBalFreeQty");
        if (json.has("LinkBalQty")) item.LinkBalQty = Utils.JSON_Float(json, "LinkBalQty");
        if (json.has("LinkFreeQty")) item.LinkFreeQty = Utils.JSON_Float(json, "LinkFreeQty");
        if (json.has("LinkQty")) item.LinkQty = Utils.JSON_Float(json, "LinkQty");
        if (json.has("LinkRecvFreeQty")) item.LinkRecvFreeQty = Utils.JSON_Float(json, "LinkRecvFreeQty");
        if (json.has("LinkRecvQty")) item.LinkRecvQty = Utils.JSON_Float(json, "LinkRecvQty");
        if (json.has("MaxQty")) item.MaxQty = Utils.JSON_Float(json, "MaxQty");
        if (json.has("MinQty")) item.MinQty = Utils.JSON_Float(json, "MinQty");
        if (json.has("ORDERNO")) item.ORDERNO = Utils.JSON_Int(json, "ORDERNO");
        if (json.has("Onhand")) item.Onhand = Utils.JSON_Float(json, "Onhand");
        if (json.has("PRICE")) item.PRICE = Utils.JSON_Float(json, "PRICE");
        if (json.has("PRICEEXCL")) item.PRICEEXCL = Utils.JSON_Float(json, "PRICEEXCL");
        if (json.has("PRICEINCL")) item.PRICEINCL = Utils.JSON_Float(json, "PRICEINCL");
        if (json.has("QUANTITY")) item.QUANTITY = Utils.JSON_Float(json, "QUANTITY");
        if (json.has("RECFREEQTY")) item.RECFREEQTY = Utils.JSON_Float(json, "RECFREEQTY");
        if (json.has("RECVQTY")) item.RECVQTY = Utils.JSON_Float(json, "RECVQTY");
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        if (json.has("SELLEXCL")) item.SELLEXCL = Utils.JSON_Float(json, "SELLEXCL");
        if (json.has("SELLINCL")) item.SELLINCL = Utils.JSON_Float(json, "SELLINCL");
        if (json.has("SERIALTRACK")) item.SERIALTRACK = Utils.JSON_String(json, "SERIALTRACK");
        if (json.has("STOCKCODE")) item.STOCKCODE = Utils.JSON_String(json, "STOCKCODE");
        if (json.has("SUBACCOUNT")) item.SUBACCOUNT = Utils.JSON_String(json, "SUBACCOUNT");
        if (json.has("SUGGEXCL")) item.SUGGEXCL = Utils.JSON_Float(json, "SUGGEXCL");
        if (json.has("SUGGINCL")) item.SUGGINCL = Utils.JSON_Float(json, "SUGGINCL");
        if (json.has("SUPPCODE")) item.SUPPCODE = Utils.JSON_String(json, "SUPPCODE");
        if (json.has("ScanLinkQty")) item.ScanLinkQty = Utils.JSON_Float(json, "ScanLinkQty");
        if (json.has("ScanQty")) item.ScanQty = Utils.JSON_Float(json, "ScanQty");
        if (json.has("TOTALCASES")) item.TOTALCASES = Utils.JSON_Float(json, "TOTALCASES");
        if (json.has("TOTALEXCL")) item.TOTALEXCL = Utils.JSON_Float(json, "TOTALEXCL");
        if (json.has("TOTALINCL")) item.TOTALINCL = Utils.JSON_Float(json, "TOTALINCL");
        if (json.has("TOTALPALETTES")) item.TOTALPALETTES = Utils.JSON_Float(json, "TOTALPALETTES");
        if (json.has("TOTALUNITS")) item.TOTALUNITS = Utils.JSON_Float(json, "TOTALUNITS");
        if (json.has("TOTALWEIGHT")) item.TOTALWEIGHT = Utils.JSON_Float(json, "TOTALWEIGHT");
        if (json.has("TRANDATE")) item.TRANDATE = Utils.JSON_String(json, "TRANDATE");
        if (json.has("Units")) item.Units = Utils.JSON_Int(json, "Units");
        if (json.has("VAT")) item.VAT = Utils.JSON_Float(json, "VAT");
        if (json.has("VATCODE")) item.VATCODE = Utils.JSON_String(json, "VATCODE");
        if (json.has("VATINDICATOR")) item.VATINDICATOR = Utils.JSON_String(json, "VATINDICATOR");
        if (json.has("VATRATE")) item.VATRATE = Utils.JSON_Float(json, "VATRATE");
        if (json.has("WH")) item.WH = Utils.JSON_String(json, "WH");
        return item;
    }

    public static DEBRecureDetl JSON2RECUREDET(JSONObject json) {
        DEBRecureDetl item = new DEBRecureDetl();
        return item;
    }

    public static DEBRecureHdr JSON2RECUREHDR(JSONObject json) {
        DEBRecureHdr item = new DEBRecureHdr();
        return item;
    }

    public static SysSalesRep JSON2REPS(JSONObject json) {
        SysSalesRep item = new SysSalesRep();
        if (json.has("Branch")) item.Branch = Utils.JSON_String(json, "Branch");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("EarnComm")) item.EarnComm = Utils.JSON_String(json, "EarnComm");
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        if (json.has("RepCode")) item.RepCode = Utils.JSON_String(json, "RepCode");
        if (json.has("RepName")) item.RepName = Utils.JSON_String(json, "RepName");
        if (json.has("SAPREPCODE")) item.SAPREPCODE = Utils.JSON_Int(json, "SAPREPCODE");
        if (json.has("SalesCategory")) item.SalesCategory = Utils.JSON_String(json, "SalesCategory");
        return item;
    }

    public static STKKitMaster JSON2STKKITMASTER(JSONObject json) {
        STKKitMaster item = new STKKitMaster();
        if (json.has("Branch")) item.Branch = Utils.JSON_String(json, "Branch");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("KitFixedCost")) item.KitFixedCost = Utils.JSON_String(json, "KitFixedCost");
        if (json.has("KitLinkCode")) item.KitLinkCode = Utils.JSON_String(json, "KitLinkCode");
        if (json.has("KitLinkQty")) item.KitLinkQty = Utils.JSON_Float(json, "KitLinkQty");
        if (json.has("KitProdItem")) item.KitProdItem = Utils.JSON_String(json, "KitProdItem");
        if (json.has("KitQty")) item.KitQty = Utils.JSON_Float(json, "KitQty");
        if (json.has("KitStockCode")) item.KitStockCode = Utils.JSON_String(json, "KitStockCode");
        if (json.has("KitUnits")) item.KitUnits = Utils.JSON_Int(json, "KitUnits");
        if (json.has("KitWaste")) item.KitWaste = Utils.JSON_String(json, "KitWaste");
        if (json.has("StockCode")) item.StockCode = Utils.JSON_String(json, "StockCode");
        return item;
    }

    public static StkMaster JSON2STOCK(JSONObject json) {
        StkMaster item = new StkMaster();
        if (json.has("AllowReturns")) item.AllowReturns = Utils.JSON_String(json, "AllowReturns");
        if (json.has("AltBarcode")) item.AltBarcode = Utils.JSON_String(json, "AltBarcode");
        if (json.has("AvgCostExcl")) item.AvgCostExcl = Utils.JSON_Float(json, "AvgCostExcl");
        if (json.has("AvgCostIncl")) item.AvgCostIncl = Utils.JSON_Float(json, "AvgCostIncl");
        if (json.has("AvgRebateExcl")) item.AvgRebateExcl = Utils.JSON_Float(json, "AvgRebateExcl");
        if (json.has("AvgSalesQty")) item.AvgSalesQty = Utils.JSON_Float(json, "AvgSalesQty");
        if (json.has("Barcode")) item.Barcode = Utils.JSON_String(json, "Barcode");
        if (json.has("BestBeforeCode")) item.BestBeforeCode = Utils.JSON_String(json, "BestBeforeCode");
        if (json.has("BinlocMax")) item.BinlocMax = Utils.JSON_Float(json, "BinlocMax");
        if (json.has("BinlocRate")) item.BinlocRate = Utils.JSON_Float(json, "BinlocRate");
        if (json.has("Binlocation")) item.Binlocation = Utils.JSON_String(json, "Binlocation");
        if (json.has("Branch")) item.Branch = Utils.JSON_String(json, "Branch");
        if (json.has("BuyCostExcl")) item.BuyCostExcl = Utils.JSON_Float(json, "BuyCostExcl");
        if (json.has("BuyCostIncl")) item.BuyCostIncl = Utils.JSON_Float(json, "BuyCostIncl");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("CasePall")) item.CasePall = Utils.JSON_Int(json, "CasePall");
        if (json.has("Category00")) item.Category00 = Utils.JSON_String(json, "Category00");
        if (json.has("Category1")) item.Category1 = Utils.JSON_String(json, "Category1");
        if (json.has("Category2")) item.Category2 = Utils.JSON_String(json, "Category2");
        if (json.has("Category3")) item.Category3 = Utils.JSON_String(json, "Category3");
        if (json.has("Category4")) item.Category4 = Utils.JSON_String(json, "Category4");
        if (json.has("ChangeSelling")) item.ChangeSelling = Utils.JSON_String(json, "ChangeSelling");
        if (json.has("CostDecimal")) item.CostDecimal = Utils.JSON_Int(json, "CostDecimal");
        if (json.has("CostExcl")) item.CostExcl = Utils.JSON_Float(json, "CostExcl");
        if (json.has("CostIncl")) item.CostIncl = Utils.JSON_Float(json, "CostIncl");
        if (json.has("CustomVATRate")) item.CustomVATRate = Utils.JSON_Float(json, "CustomVATRate");
        if (json.has("CustomsGroup")) item.CustomsGroup = Utils.JSON_String(json, "CustomsGroup");
        if (json.has("CustomsRate")) item.CustomsRate = Utils.JSON_Float(json, "CustomsRate");
        if (json.has("DCItem")) item.DCItem = Utils.JSON_String(json, "DCItem");
        if (json.has("DefaultGP")) item.DefaultGP = Utils.JSON_Float(json, "DefaultGP");
        if (json.has("DefaultWH")) item.DefaultWH = Utils.JSON_String(json, "DefaultWH");
        if (json.has("DeptCode")) item.DeptCode = Utils.JSON_String(json, "DeptCode");
        if (json.has("Description1")) item.Description1 = Utils.JSON_String(json, "Description1");
        if (json.has("Description2")) item.Description2 = Utils.JSON_String(json, "Description2");
        if (json.has("Description3")) item.Description3 = Utils.JSON_String(json, "Description3");
        if (json.has("Descriptions")) item.Descriptions = Utils.JSON_String(json, "Descriptions");
        if (json.has("DispatchItem")) item.DispatchItem = Utils.JSON_String(json, "DispatchItem");
        if (json.has("DispatchWH")) item.DispatchWH = Utils.JSON_String(json, "DispatchWH");
        if (json.has("DivertCode")) item.DivertCode = Utils.JSON_String(json, "DivertCode");
        if (json.has("Excl")) item.Excl = Utils.JSON_Float(json, "Excl");
        if (json.has("FabricItem")) item.FabricItem = Utils.JSON_String(json, "FabricItem");
        if (json.has("ForeignBuyCost")) item.ForeignBuyCost = Utils.JSON_Float(json, "ForeignBuyCost");
        if (json.has("ForeignCCY")) item.ForeignCCY = Utils.JSON_String(json, "ForeignCCY");
        if (json.has("GLExpenseAcc")) item.GLExpenseAcc = Utils.JSON_String(json, "GLExpenseAcc");
        if (json.has("GLPostGroup")) item.GLPostGroup = Utils.JSON_String(json, "GLPostGroup");
        if (json.has("GLSalesAcc")) item.GLSalesAcc = Utils.JSON_String(json, "GLSalesAcc");
        if (json.has("Incl")) item.Incl = Utils.JSON_Float(json, "Incl");
        if (json.has("InventoryItem")) item.InventoryItem = Utils.JSON_String(json, "InventoryItem");
        if (json.has("ItemBreadth")) item.ItemBreadth = Utils.JSON_Float(json, "ItemBreadth");
        if (json.has("ItemHeight")) item.ItemHeight = Utils.JSON_Float(json, "ItemHeight");
        if (json.has("ItemLength")) item.ItemLength = Utils.JSON_Float(json, "ItemLength");
        if (json.has("KVI")) item.KVI = Utils.JSON_String(json, "KVI");
        if (json.has("KitBuildPer")) item.KitBuildPer = Utils.JSON_Int(json, "KitBuildPer");
        if (json.has("KitCost1")) item.KitCost1 = Utils.JSON_Float(json, "KitCost1");
        if (json.has("KitCost2")) item.KitCost2 = Utils.JSON_Float(json, "KitCost2");
        if (json.has("KitCost3")) item.KitCost3 = Utils.JSON_Float(json, "KitCost3");
        if (json.has("KitCostDesc1")) item.KitCostDesc1 = Utils.JSON_String(json, "KitCostDesc1");
        if (json.has("KitCostDesc2")) item.KitCostDesc2 = Utils.JSON_String(json, "KitCostDesc2");
        if (json.has("KitCostDesc3")) item.KitCostDesc3 = Utils.JSON_String(json, "KitCostDesc3");
        if (json.has("KitCostFactor")) item.KitCostFactor = Utils.JSON_Float(json, "KitCostFactor");
        if (json.has("KitFunction")) item.KitFunction = Utils.JSON_String(json, "KitFunction");
        if (json.has("KitPrint")) item.KitPrint = Utils.JSON_String(json, "KitPrint");
        if (json.has("KitWastePerc")) item.KitWastePerc = Utils.JSON_Float(json, "KitWastePerc");
        if (json.has("KitWeightTol")) item.KitWeightTol = Utils.JSON_Float(json, "KitWeightTol");
        if (json.has("LastRebateExcl")) item.LastRebateExcl = Utils.JSON_Float(json, "LastRebateExcl");
        if (json.has("LinkCode")) item.LinkCode = Utils.JSON_String(json, "LinkCode");
        if (json.has("LinkedSerial")) item.LinkedSerial = Utils.JSON_String(json, "LinkedSerial");
        if (json.has("Manufacturer")) item.Manufacturer = Utils.JSON_String(json, "Manufacturer");
        if (json.has("MiscGP")) item.MiscGP = Utils.JSON_Float(json, "MiscGP");
        if (json.has("OnHand")) item.OnHand = json.optDouble("OnHand", 0);
        if (json.has("PackCase")) item.PackCase = Utils.JSON_Int(json, "PackCase");
        if (json.has("PackSize")) item.PackSize = Utils.JSON_String(json, "PackSize");
        if (json.has("PalletItem")) item.PalletItem = Utils.JSON_String(json, "PalletItem");
        if (json.has("PrintLabel")) item.PrintLabel = Utils.JSON_String(json, "PrintLabel");
        if (json.has("PurchaseItem")) item.PurchaseItem = Utils.JSON_String(json, "PurchaseItem");
        if (json.has("QtyDecimal")) item.QtyDecimal = Utils.JSON_Int(json, "QtyDecimal");
        if (json.has("ReOrderType")) item.ReOrderType = Utils.JSON_String(json, "ReOrderType");
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        if (json.has("ReportingItem")) item.ReportingItem = Utils.JSON_String(json, "ReportingItem");
        if (json.has("SCTemplate")) item.SCTemplate = Utils.JSON_String(json, "SCTemplate");
        if (json.has("SaleItem")) item.SaleItem = Utils.JSON_String(json, "SaleItem");
        if (json.has("ScaleItem")) item.ScaleItem = Utils.JSON_String(json, "ScaleItem");
        if (json.has("ScalePrice")) item.ScalePrice = Utils.JSON_String(json, "ScalePrice");
        if (json.has("ScaleType")) item.ScaleType = Utils.JSON_String(json, "ScaleType");
        if (json.has("SeasonCode")) item.SeasonCode = Utils.JSON_String(json, "SeasonCode");
        if (json.has("SellBelowCost")) item.SellBelowCost = Utils.JSON_String(json, "SellBelowCost");
        if (json.has("SellByDays")) item.SellByDays = Utils.JSON_Int(json, "SellByDays");
        if (json.has("SellDecimal")) item.SellDecimal = Utils.JSON_Int(json, "SellDecimal");
        if (json.has("SerialTrack")) item.SerialTrack = Utils.JSON_String(json, "SerialTrack");
        if (json.has("Singles")) item.Singles = Utils.JSON_Int(json, "Singles");
        if (json.has("SplitCodeItem")) item.SplitCodeItem = Utils.JSON_String(json, "SplitCodeItem");
        if (json.has("SqmBox")) item.SqmBox = Utils.JSON_Float(json, "SqmBox");
        if (json.has("Status")) item.Status = Utils.JSON_String(json, "Status");
        if (json.has("StockCode")) item.StockCode = Utils.JSON_String(json, "StockCode");
        if (json.has("StockType")) item.StockType = Utils.JSON_String(json, "StockType");
        if (json.has("SubDept")) item.SubDept = Utils.JSON_String(json, "SubDept");
        if (json.has("Supplier")) item.Supplier = Utils.JSON_String(json, "Supplier");
        if (json.has("SupplierCode")) item.SupplierCode = Utils.JSON_String(json, "SupplierCode");
        if (json.has("TDSS")) item.TDSS = Utils.JSON_String(json, "TDSS");
        if (json.has("TareWeight")) item.TareWeight = Utils.JSON_Float(json, "TareWeight");
        if (json.has("TaxRate")) item.TaxRate = Utils.JSON_Float(json, "TaxRate");
        if (json.has("TileGrade")) item.TileGrade = Utils.JSON_String(json, "TileGrade");
        if (json.has("TileItem")) item.TileItem = Utils.JSON_String(json, "TileItem");
        if (json.has("TileSize")) item.TileSize = Utils.JSON_String(json, "TileSize");
        if (json.has("UNIPin")) item.UNIPin = Utils.JSON_String(json, "UNIPin");
        if (json.has("Units")) item.Units = Utils.JSON_Int(json, "Units");
        if (json.has("Variant")) item.Variant = Utils.JSON_String(json, "Variant");
        if (json.has("VatCode")) item.VatCode = Utils.JSON_String(json, "VatCode");
        if (json.has("Weight")) item.Weight = Utils.JSON_Float(json, "Weight");
        if (json.has("WeightedItem")) item.WeightedItem = Utils.JSON_String(json, "WeightedItem");
        return item;
    }

    public static STKBalance JSON2STOCKBALANCE(JSONObject json) {
        STKBalance item = new STKBalance();
        if (json.has("AP")) item.AP = Utils.JSON_Int(json, "AP");
        if (json.has("Branch")) item.Branch = Utils.JSON_String(json, "Branch");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("Consignment")) item.Consignment = Utils.JSON_Float(json, "Consignment");
        if (json.has("Damaged")) item.Damaged = Utils.JSON_Float(json, "Damaged");
        if (json.has("Dispatch")) item.Dispatch = Utils.JSON_Float(json, "Dispatch");
        if (json.has("Intransit")) item.Intransit = Utils.JSON_Float(json, "Intransit");
        if (json.has("Laybye")) item.Laybye = Utils.JSON_Float(json, "Laybye");
        if (json.has("LinkCode")) item.LinkCode = Utils.JSON_String(json, "LinkCode");
        if (json.has("OnHand")) item.OnHand = Utils.JSON_Float(json, "OnHand");
        if (json.has("PurOrder")) item.PurOrder = Utils.JSON_Float(json, "PurOrder");
        if (json.has("SalesOrder")) item.SalesOrder = Utils.JSON_Float(json, "SalesOrder");
        if (json.has("StockCode")) item.StockCode = Utils.JSON_String(json, "StockCode");
        if (json.has("Unpacked")) item.Unpacked = Utils.JSON_Float(json, "Unpacked");
        if (json.has("WH")) item.WH = Utils.JSON_String(json, "WH");
        if (json.has("WHName")) item.WHName = Utils.JSON_String(json, "WHName");
        return item;
    }

    public static STKAltBarcodes JSON2STOCKBARCODE(JSONObject json) {
        STKAltBarcodes item = new STKAltBarcodes();
        if (json.has("BARCODE")) item.BARCODE = Utils.JSON_String(json, "BARCODE");
        if (json.has("Branch")) item.Branch = Utils.JSON_String(json, "Branch");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("DESCRIPTION1")) item.DESCRIPTION1 = Utils.JSON_String(json, "DESCRIPTION1");
        if (json.has("LINKCODE")) item.LINKCODE = Utils.JSON_String(json, "LINKCODE");
        if (json.has("STOCKCODE")) item.STOCKCODE = Utils.JSON_String(json, "STOCKCODE");
        return item;
    }

    public static STKDocHead JSON2STOCKDOC(JSONObject json) {
        STKDocHead item = new STKDocHead();
        if (json.has("AP")) item.AP = Utils.JSON_Int(json, "AP");
        if (json.has("AdjReason")) item.AdjReason = Utils.JSON_String(json, "AdjReason");
        if (json.has("BaseDoc")) item.BaseDoc = Utils.JSON_String(json, "BaseDoc");
        if (json.has("BaseRef")) item.BaseRef = Utils.JSON_String(json, "BaseRef");
        if (json.has("BaseTxTp")) item.BaseTxTp = Utils.JSON_String(json, "BaseTxTp");
        if (json.has("Branch")) item.Branch = Utils.JSON_String(json, "Branch");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("Details")) item.Details = Utils.JSON_String(json, "Details");
        if (json.has("DocNo")) item.DocNo = Utils.JSON_Int(json, "DocNo");
        if (json.has("FromBranch")) item.FromBranch = Utils.JSON_String(json, "FromBranch");
        if (json.has("FromBranch_Desc")) item.FromBranch_Desc = Utils.JSON_String(json, "FromBranch_Desc");
        if (json.has("FromWH")) item.FromWH = Utils.JSON_String(json, "FromWH");
        if (json.has("FromWH_Desc")) item.FromWH_Desc = Utils.JSON_String(json, "FromWH_Desc");
        if (json.has("Notes")) item.Notes = Utils.JSON_String(json, "Notes");
        if (json.has("PriceCat")) item.PriceCat = Utils.JSON_String(json, "PriceCat");
        if (json.has("PrintPrice")) item.PrintPrice = Utils.JSON_String(json, "PrintPrice");
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        if (json.has("Reference")) item.Reference = Utils.JSON_String(json, "Reference");
        if (json.has("SapDocNo")) item.SapDocNo = Utils.JSON_String(json, "SapDocNo");
        if (json.has("Status")) item.Status = Utils.JSON_String(json, "Status");
        if (json.has("StockTake")) item.StockTake = Utils.JSON_String(json, "StockTake");
        if (json.has("ToBranch")) item.ToBranch = Utils.JSON_String(json, "ToBranch");
        if (json.has("ToBranch_Desc")) item.ToBranch_Desc = Utils.JSON_String(json, "ToBranch_Desc");
        if (json.has("ToWH")) item.ToWH = Utils.JSON_String(json, "ToWH");
        if (json.has("ToWH_Desc")) item.ToWH_Desc = Utils.JSON_String(json, "ToWH_Desc");
        if (json.has("TranDate")) item.TranDate = Utils.JSON_String(json, "TranDate");
        if (json.has("TxTp")) item.TxTp = Utils.JSON_String(json, "TxTp");
        return item;
    }

    public static STKDocDetail JSON2STOCKDOCDET(JSONObject json) {
        STKDocDetail item = new STKDocDetail();
        if (json.has("AdjustType")) item.AdjustType = Utils.JSON_String(json, "AdjustType");
        if (json.has("AvgCostExcl")) item.AvgCostExcl = Utils.JSON_Float(json, "AvgCostExcl");
        if (json.has("AvgCostIncl")) item.AvgCostIncl = Utils.JSON_Float(json, "AvgCostIncl");
        if (json.has("BarCode")) item.BarCode = Utils.JSON_String(json, "BarCode");
        if (json.has("Branch")) item.Branch = Utils.JSON_String(json, "Branch");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("CaptureQty")) item.CaptureQty = Utils.JSON_Float(json, "CaptureQty");
        if (json.has("CaptureType")) item.CaptureType = Utils.JSON_String(json, "CaptureType");
        if (json.has("Cases")) item.Cases = Utils.JSON_Float(json, "Cases");
        if (json.has("Description1")) item.Description1 = Utils.JSON_String(json, "Description1");
        if (json.has("Description2")) item.Description2 = Utils.JSON_String(json, "Description2");
        if (json.has("DocNo")) item.DocNo = Utils.JSON_Int(json, "DocNo");
        if (json.has("Excl")) item.Excl = Utils.JSON_Float(json, "Excl");
        if (json.has("Incl")) item.Incl = Utils.JSON_Float(json, "Incl");
        if (json.has("LastCostExcl")) item.LastCostExcl = Utils.JSON_Float(json, "LastCostExcl");
        if (json.has("LastCostIncl")) item.LastCostIncl = Utils.JSON_Float(json, "LastCostIncl");
        if (json.has("LineibtRebate")) item.LineibtRebate = Utils.JSON_Float(json, "LineibtRebate");
        if (json.has("LinkCode")) item.LinkCode = Utils.JSON_String(json, "LinkCode");
        if (json.has("Onhand")) item.Onhand = Utils.JSON_Float(json, "Onhand");
        if (json.has("Onhand2")) item.Onhand2 = Utils.JSON_Float(json, "Onhand2");
        if (json.has("PARENT")) item.PARENT = Utils.JSON_String(json, "PARENT");
        if (json.has("Price")) item.Price = Utils.JSON_Float(json, "Price");
        if (json.has("Quantity")) item.Quantity = Utils.JSON_Float(json, "Quantity");
        if (json.has("RebAmnt")) item.RebAmnt = Utils.JSON_Float(json, "RebAmnt");
        if (json.has("RebAvgAmnt")) item.RebAvgAmnt = Utils.JSON_Float(json, "RebAvgAmnt");
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        if (json.has("SQMBox")) item.SQMBox = Utils.JSON_Float(json, "SQMBox");
        if (json.has("SellExcl")) item.SellExcl = Utils.JSON_Float(json, "SellExcl");
        if (json.has("SellIncl")) item.SellIncl = Utils.JSON_Float(json, "SellIncl");
        if (json.has("SizeItem")) item.SizeItem = Utils.JSON_String(json, "SizeItem");
        if (json.has("Status")) item.Status = Utils.JSON_String(json, "Status");
        if (json.has("StockCode")) item.StockCode = Utils.JSON_String(json, "StockCode");
        if (json.has("StockType")) item.StockType = Utils.JSON_String(json, "StockType");
        if (json.has("TileBatchTrack")) item.TileBatchTrack = Utils.JSON_String(json, "TileBatchTrack");
        if (json.has("TileItem")) item.TileItem = Utils.JSON_String(json, "TileItem");
        if (json.has("TxTp")) item.TxTp = Utils.JSON_String(json, "TxTp");
        if (json.has("Units")) item.Units = Utils.JSON_Int(json, "Units");
        if (json.has("VATCode")) item.VATCode = Utils.JSON_String(json, "VATCode");
        if (json.has("VATRate")) item.VATRate = Utils.JSON_Float(json, "VATRate");
        if (json.has("Virtualcard")) item.Virtualcard = Utils.JSON_String(json, "Virtualcard");
        if (json.has("Weight")) item.Weight = Utils.JSON_Float(json, "Weight");
        return item;
    }

    public static STKKitMaster JSON2STOCKKIT(JSONObject json) {
        STKKitMaster item = new STKKitMaster();
        if (json.has("Branch")) item.Branch = Utils.JSON_String(json, "Branch");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("KitFixedCost")) item.KitFixedCost = Utils.JSON_String(json, "KitFixedCost");
        if (json.has("KitLinkCode")) item.KitLinkCode = Utils.JSON_String(json, "KitLinkCode");
        if (json.has("KitLinkQty")) item.KitLinkQty = Utils.JSON_Float(json, "KitLinkQty");
        if (json.has("KitProdItem")) item.KitProdItem = Utils.JSON_String(json, "KitProdItem");
        if (json.has("KitQty")) item.KitQty = Utils.JSON_Float(json, "KitQty");
        if (json.has("KitStockCode")) item.KitStockCode = Utils.JSON_String(json, "KitStockCode");
        if (json.has("KitUnits")) item.KitUnits = Utils.JSON_Int(json, "KitUnits");
        if (json.has("KitWaste")) item.KitWaste = Utils.JSON_String(json, "KitWaste");
        if (json.has("StockCode")) item.StockCode = Utils.JSON_String(json, "StockCode");
        return item;
    }

    public static STKLIVE JSON2STOCKLIVE(JSONObject json) {
        STKLIVE item = new STKLIVE();
        return item;
    }

    public static STKPrice JSON2STOCKPRICE(JSONObject json) {
        STKPrice item = new STKPrice();
        if (json.has("DiscP")) item.DiscP = Utils.JSON_Float(json, "DiscP");
        if (json.has("DiscV")) item.DiscV = Utils.JSON_Float(json, "DiscV");
        if (json.has("Excl")) item.Excl = Utils.JSON_Float(json, "Excl");
        if (json.has("GP")) item.GP = Utils.JSON_Float(json, "GP");
        if (json.has("Incl")) item.Incl = Utils.JSON_Float(json, "Incl");
        if (json.has("LinkCode")) item.LinkCode = Utils.JSON_String(json, "LinkCode");
        if (json.has("MUP")) item.MUP = Utils.JSON_Float(json, "MUP");
        if (json.has("PriceCode")) item.PriceCode = Utils.JSON_String(json, "PriceCode");
        if (json.has("Rounding")) item.Rounding = Utils.JSON_String(json, "Rounding");
        if (json.has("StockCode")) item.StockCode = Utils.JSON_String(json, "StockCode");
        return item;
    }

    public static STKSerialMst JSON2STOCKSERIAL(JSONObject json) {
        STKSerialMst item = new STKSerialMst();
        if (json.has("LinkCode")) item.LinkCode = Utils.JSON_String(json, "LinkCode");
        if (json.has("Mass")) item.Mass = json.optDouble("Mass", 0);
        if (json.has("SerialNo")) item.SerialNo = Utils.JSON_String(json, "SerialNo");
        if (json.has("Status")) item.Status = Utils.JSON_String(json, "Status");
        if (json.has("StockCode")) item.StockCode = Utils.JSON_String(json, "StockCode");
        if (json.has("Tare")) item.Tare = json.optDouble("Tare", 0);
        return item;
    }

    public static TakeStockFile JSON2STOCKTAKEFILE(JSONObject json) {
        TakeStockFile item = new TakeStockFile();
        if (json.has("CODE")) item.CODE = Utils.JSON_String(json, "CODE");
        if (json.has("CODETYPE")) item.CODETYPE = Utils.JSON_String(json, "CODETYPE");
        if (json.has("DESCRIPTION")) item.DESCRIPTION = Utils.JSON_String(json, "DESCRIPTION");
        if (json.has("PACKSIZE")) item.PACKSIZE = Utils.JSON_String(json, "PACKSIZE");
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        return item;
    }

    public static SVMJobDetails JSON2SVMDETAILS(JSONObject json) {
        SVMJobDetails item = new SVMJobDetails();
        if (json.has("BillCode")) item.BillCode = Utils.JSON_String(json, "BillCode");
        if (json.has("Description1")) item.Description1 = Utils.JSON_String(json, "Description1");
        if (json.has("Description2")) item.Description2 = Utils.JSON_String(json, "Description2");
        if (json.has("JobNo")) item.JobNo = Utils.JSON_Int(json, "JobNo");
        if (json.has("LOBCODE")) item.LOBCODE = Utils.JSON_String(json, "LOBCODE");
        if (json.has("LineNumber")) item.LineNumber = Utils.JSON_Int(json, "LineNumber");
        if (json.has("LinkCode")) item.LinkCode = Utils.JSON_String(json, "LinkCode");
        if (json.has("Notes")) item.Notes = Utils.JSON_String(json, "Notes");
        if (json.has("PriceExcl")) item.PriceExcl = json.optDouble("PriceExcl", 0);
        if (json.has("PriceIncl")) item.PriceIncl = json.optDouble("PriceIncl", 0);
        if (json.has("SerialNo")) item.SerialNo = Utils.JSON_String(json, "SerialNo");
        if (json.has("StockCode")) item.StockCode = Utils.JSON_String(json, "StockCode");
        if (json.has("TRANDATE")) item.TRANDATE = Utils.JSON_String(json, "TRANDATE");
        if (json.has("TechCode")) item.TechCode = Utils.JSON_String(json, "TechCode");
        if (json.has("TimeBillable")) item.TimeBillable = Utils.JSON_String(json, "TimeBillable");
        if (json.has("TimeNonBillable")) item.TimeNonBillable = Utils.JSON_String(json, "TimeNonBillable");
        if (json.has("TimeTotal")) item.TimeTotal = Utils.JSON_String(json, "TimeTotal");
        if (json.has("TravelBillable")) item.TravelBillable = Utils.JSON_String(json, "TravelBillable");
        if (json.has("quantity")) item.quantity = json.optDouble("quantity", 0);
        return item;
    }

    public static SVMJobHeader JSON2SVMHEADER(JSONObject json) {
        SVMJobHeader item = new SVMJobHeader();
        if (json.has("Account")) item.Account = Utils.JSON_String(json, "Account");
        if (json.has("Contact")) item.Contact = Utils.JSON_String(json, "Contact");
        if (json.has("ContactPhone")) item.ContactPhone = Utils.JSON_String(json, "ContactPhone");
        if (json.has("Description")) item.Description = Utils.JSON_String(json, "Description");
        if (json.has("JobNo")) item.JobNo = Utils.JSON_Int(json, "JobNo");
        if (json.has("JobType")) item.JobType = Utils.JSON_String(json, "JobType");
        if (json.has("LOBCODE")) item.LOBCODE = Utils.JSON_String(json, "LOBCODE");
        if (json.has("LogMethod")) item.LogMethod = Utils.JSON_String(json, "LogMethod");
        if (json.has("NOTES")) item.NOTES = Utils.JSON_String(json, "NOTES");
        if (json.has("Name")) item.Name = Utils.JSON_String(json, "Name");
        if (json.has("Priority")) item.Priority = Utils.JSON_String(json, "Priority");
        if (json.has("Reference")) item.Reference = Utils.JSON_String(json, "Reference");
        if (json.has("SCHEDULEDATE")) item.SCHEDULEDATE = Utils.JSON_String(json, "SCHEDULEDATE");
        if (json.has("SCHEDULETIME")) item.SCHEDULETIME = Utils.JSON_String(json, "SCHEDULETIME");
        if (json.has("Status")) item.Status = Utils.JSON_String(json, "Status");
        if (json.has("TechCode")) item.TechCode = Utils.JSON_String(json, "TechCode");
        return item;
    }

    public static ComboItem JSON2SVMJOBIMG(JSONObject json) {
        ComboItem item = new ComboItem();
        if (json.has("subtext1")) item.subtext1 = Utils.JSON_String(json, "subtext1");
        if (json.has("subtext2")) item.subtext2 = Utils.JSON_String(json, "subtext2");
        if (json.has("subtext3")) item.subtext3 = Utils.JSON_String(json, "subtext3");
        if (json.has("subtext4")) item.subtext4 = Utils.JSON_String(json, "subtext4");
        if (json.has("subtext5")) item.subtext5 = Utils.JSON_String(json, "subtext5");
        if (json.has("subtext6")) item.subtext6 = Utils.JSON_String(json, "subtext6");
        if (json.has("title")) item.title = Utils.JSON_String(json, "title");
        return item;
    }

    public static ComboItem JSON2SVMLOB(JSONObject json) {
        ComboItem item = new ComboItem();
        if (json.has("subtext1")) item.subtext1 = Utils.JSON_String(json, "subtext1");
        if (json.has("subtext2")) item.subtext2 = Utils.JSON_String(json, "subtext2");
        if (json.has("subtext3")) item.subtext3 = Utils.JSON_String(json, "subtext3");
        if (json.has("subtext4")) item.subtext4 = Utils.JSON_String(json, "subtext4");
        if (json.has("subtext5")) item.subtext5 = Utils.JSON_String(json, "subtext5");
        if (json.has("subtext6")) item.subtext6 = Utils.JSON_String(json, "subtext6");
        if (json.has("title")) item.title = Utils.JSON_String(json, "title");
        return item;
    }

    public static SVMTechBillCodes JSON2SVMTECHBILL(JSONObject json) {
        SVMTechBillCodes item = new SVMTechBillCodes();
        return item;
    }

    public static SVMTechMaster JSON2SVMTECHMSTER(JSONObject json) {
        SVMTechMaster item = new SVMTechMaster();
        if (json.has("Branch")) item.Branch = Utils.JSON_String(json, "Branch");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("CellPhone")) item.CellPhone = Utils.JSON_String(json, "CellPhone");
        if (json.has("EMailAddy")) item.EMailAddy = Utils.JSON_String(json, "EMailAddy");
        if (json.has("GenesisUserCode")) item.GenesisUserCode = Utils.JSON_String(json, "GenesisUserCode");
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        if (json.has("ShortName")) item.ShortName = Utils.JSON_String(json, "ShortName");
        if (json.has("TechCode")) item.TechCode = Utils.JSON_String(json, "TechCode");
        if (json.has("TechName")) item.TechName = Utils.JSON_String(json, "TechName");
        return item;
    }

    public static SVMTimeSheet JSON2SVMTIMESHEET(JSONObject json) {
        SVMTimeSheet item = new SVMTimeSheet();
        if (json.has("Account")) item.Account = Utils.JSON_String(json, "Account");
        if (json.has("BillCode")) item.BillCode = Utils.JSON_String(json, "BillCode");
        if (json.has("Category")) item.Category = Utils.JSON_String(json, "Category");
        if (json.has("Cellphone")) item.Cellphone = Utils.JSON_String(json, "Cellphone");
        if (json.has("Contact")) item.Contact = Utils.JSON_String(json, "Contact");
        if (json.has("DateComplete")) item.DateComplete = Utils.JSON_String(json, "DateComplete");
        if (json.has("DateLogged")) item.DateLogged = Utils.JSON_String(json, "DateLogged");
        if (json.has("DateStarted")) item.DateStarted = Utils.JSON_String(json, "DateStarted");
        if (json.has("Hours")) item.Hours = Utils.JSON_Float(json, "Hours");
        if (json.has("JobNo")) item.JobNo = Utils.JSON_Int(json, "JobNo");
        if (json.has("JobType")) item.JobType = Utils.JSON_String(json, "JobType");
        if (json.has("LOBCODE")) item.LOBCODE = Utils.JSON_String(json, "LOBCODE");
        if (json.has("Name")) item.Name = Utils.JSON_String(json, "Name");
        if (json.has("Notes")) item.Notes = Utils.JSON_String(json, "Notes");
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        if (json.has("TechCode")) item.TechCode = Utils.JSON_String(json, "TechCode");
        if (json.has("TimeComplete")) item.TimeComplete = Utils.JSON_String(json, "TimeComplete");
        if (json.has("TimeLogged")) item.TimeLogged = Utils.JSON_String(json, "TimeLogged");
        if (json.has("TimeStarted")) item.TimeStarted = Utils.JSON_String(json, "TimeStarted");
        if (json.has("TotalHours")) item.TotalHours = Utils.JSON_String(json, "TotalHours");
        return item;
    }

    public static SVMTIMESHEETCATS JSON2SVMTIMESHEETCAT(JSONObject json) {
        SVMTIMESHEETCATS item = new SVMTIMESHEETCATS();
        return item;
    }

    public static SYSBRSHARE JSON2SYSBRSHARE(JSONObject json) {
        SYSBRSHARE item = new SYSBRSHARE();
        if (json.has("BRANCH")) item.BRANCH = Utils.JSON_String(json, "BRANCH");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("SHCRD")) item.SHCRD = Utils.JSON_String(json, "SHCRD");
        if (json.has("SHDEB")) item.SHDEB = Utils.JSON_String(json, "SHDEB");
        if (json.has("SHGLG")) item.SHGLG = Utils.JSON_String(json, "SHGLG");
        if (json.has("SHPUR")) item.SHPUR = Utils.JSON_String(json, "SHPUR");
        if (json.has("SHSTK")) item.SHSTK = Utils.JSON_String(json, "SHSTK");
        if (json.has("SHVIP")) item.SHVIP = Utils.JSON_String(json, "SHVIP");
        return item;
    }

    public static SysCardDevice JSON2SYSCARDDEVICE(JSONObject json) {
        SysCardDevice item = new SysCardDevice();
        if (json.has("BankName")) item.BankName = Utils.JSON_String(json, "BankName");
        if (json.has("Branch")) item.Branch = Utils.JSON_String(json, "Branch");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("DefaultMACID")) item.DefaultMACID = Utils.JSON_String(json, "DefaultMACID");
        if (json.has("DefaultTill")) item.DefaultTill = Utils.JSON_String(json, "DefaultTill");
        if (json.has("DeviceID")) item.DeviceID = Utils.JSON_String(json, "DeviceID");
        if (json.has("DeviceType")) item.DeviceType = Utils.JSON_String(json, "DeviceType");
        if (json.has("HostAddress")) item.HostAddress = Utils.JSON_String(json, "HostAddress");
        if (json.has("Issuer")) item.Issuer = Utils.JSON_String(json, "Issuer");
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        if (json.has("ReferenceID")) item.ReferenceID = Utils.JSON_String(json, "ReferenceID");
        if (json.has("SerialNo")) item.SerialNo = Utils.JSON_String(json, "SerialNo");
        if (json.has("Status")) item.Status = Utils.JSON_String(json, "Status");
        if (json.has("UniqueID")) item.UniqueID = Utils.JSON_String(json, "UniqueID");
        return item;
    }

    public static SysTender JSON2SYSTENDER(JSONObject json) {
        SysTender item = new SysTender();
        if (json.has("ALLOWSUBTYPES")) item.ALLOWSUBTYPES = Utils.JSON_String(json, "ALLOWSUBTYPES");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("CodeType")) item.CodeType = Utils.JSON_String(json, "CodeType");
        if (json.has("DisplaySeq")) item.DisplaySeq = Utils.JSON_Int(json, "DisplaySeq");
        if (json.has("GLACNO")) item.GLACNO = Utils.JSON_String(json, "GLACNO");
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        if (json.has("SAPGLCODE")) item.SAPGLCODE = Utils.JSON_String(json, "SAPGLCODE");
        if (json.has("TENDERDESC")) item.TENDERDESC = Utils.JSON_String(json, "TENDERDESC");
        if (json.has("TENDERTYPE")) item.TENDERTYPE = Utils.JSON_String(json, "TENDERTYPE");
        if (json.has("TenderForm")) item.TenderForm = Utils.JSON_String(json, "TenderForm");
        return item;
    }

    public static STKTakeCounts JSON2TAKECOUNTS(JSONObject json) {
        STKTakeCounts item = new STKTakeCounts();
        if (json.has("BARCODE")) item.BARCODE = Utils.JSON_String(json, "BARCODE");
        if (json.has("BATCHNO")) item.BATCHNO = Utils.JSON_Int(json, "BATCHNO");
        if (json.has("Branch")) item.Branch = Utils.JSON_String(json, "Branch");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("COST_EXCL")) item.COST_EXCL = Utils.JSON_Float(json, "COST_EXCL");
        if (json.has("COST_INCL")) item.COST_INCL = Utils.JSON_Float(json, "COST_INCL");
        if (json.has("COUNT_QTY")) item.COUNT_QTY = Utils.JSON_Float(json, "COUNT_QTY");
        if (json.has("CounterID")) item.CounterID = Utils.JSON_Int(json, "CounterID");
        if (json.has("DESCRIPTION")) item.DESCRIPTION = Utils.JSON_String(json, "DESCRIPTION");
        if (json.has("LINKCODE")) item.LINKCODE = Utils.JSON_String(json, "LINKCODE");
        if (json.has("LocalNumber")) item.LocalNumber = Utils.JSON_String(json, "LocalNumber");
        if (json.has("PACKSIZE")) item.PACKSIZE = Utils.JSON_String(json, "PACKSIZE");
        if (json.has("PageNo")) item.PageNo = Utils.JSON_Int(json, "PageNo");
        if (json.has("REC_ID")) item.REC_ID = Utils.JSON_Int(json, "REC_ID");
        if (json.has("STOCKCODE")) item.STOCKCODE = Utils.JSON_String(json, "STOCKCODE");
        if (json.has("STOCKTYPE")) item.STOCKTYPE = Utils.JSON_String(json, "STOCKTYPE");
        if (json.has("UNITS")) item.UNITS = Utils.JSON_Int(json, "UNITS");
        return item;
    }

    public static STKTakeHead JSON2TAKEHEAD(JSONObject json) {
        STKTakeHead item = new STKTakeHead();
        if (json.has("BatchNo")) item.BatchNo = Utils.JSON_String(json, "BatchNo");
        if (json.has("Branch")) item.Branch = Utils.JSON_String(json, "Branch");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("CounterID")) item.CounterID = Utils.JSON_String(json, "CounterID");
        if (json.has("CounterName")) item.CounterName = Utils.JSON_String(json, "CounterName");
        if (json.has("ExtractSelection")) item.ExtractSelection = Utils.JSON_String(json, "ExtractSelection");
        if (json.has("LocalNumber")) item.LocalNumber = Utils.JSON_String(json, "LocalNumber");
        if (json.has("Status")) item.Status = Utils.JSON_String(json, "Status");
        return item;
    }

    public static ComboItem JSON2TAKESUMMARY(JSONObject json) {
        ComboItem item = new ComboItem();
        if (json.has("subtext1")) item.subtext1 = Utils.JSON_String(json, "subtext1");
        if (json.has("subtext2")) item.subtext2 = Utils.JSON_String(json, "subtext2");
        if (json.has("subtext3")) item.subtext3 = Utils.JSON_String(json, "subtext3");
        if (json.has("subtext4")) item.subtext4 = Utils.JSON_String(json, "subtext4");
        if (json.has("subtext5")) item.subtext5 = Utils.JSON_String(json, "subtext5");
        if (json.has("subtext6")) item.subtext6 = Utils.JSON_String(json, "subtext6");
        if (json.has("title")) item.title = Utils.JSON_String(json, "title");
        return item;
    }

    public static SysTax JSON2TAX(JSONObject json) {
        SysTax item = new SysTax();
        if (json.has("recID")) item.recID = Utils.JSON_Int(json, "recID");
        if (json.has("taxCode")) item.taxCode = Utils.JSON_String(json, "taxCode");
        if (json.has("taxDesc")) item.taxDesc = Utils.JSON_String(json, "taxDesc");
        if (json.has("taxRate")) item.taxRate = Utils.JSON_Float(json, "taxRate");
        return item;
    }

    public static POSTillMaster JSON2TILL(JSONObject json) {
        POSTillMaster item = new POSTillMaster();
        if (json.has("Branch")) item.Branch = Utils.JSON_String(json, "Branch");
        if (json.has("CASHUPNO")) item.CASHUPNO = Utils.JSON_Int(json, "CASHUPNO");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("DefaultName")) item.DefaultName = Utils.JSON_String(json, "DefaultName");
        if (json.has("NAME")) item.NAME = Utils.JSON_String(json, "NAME");
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        if (json.has("STATUS")) item.STATUS = Utils.JSON_String(json, "STATUS");
        if (json.has("TILLNO")) item.TILLNO = Utils.JSON_String(json, "TILLNO");
        if (json.has("UNLOCKKEY")) item.UNLOCKKEY = Utils.JSON_String(json, "UNLOCKKEY");
        return item;
    }

    public static TOPCREDITOR JSON2TOPCREDITORS(JSONObject json) {
        TOPCREDITOR item = new TOPCREDITOR();
        return item;
    }

    public static TOPDEBTORS JSON2TOPDEBTORS(JSONObject json) {
        TOPDEBTORS item = new TOPDEBTORS();
        return item;
    }

    public static ComboItem JSON2TRIPIMG(JSONObject json) {
        ComboItem item = new ComboItem();
        if (json.has("subtext1")) item.subtext1 = Utils.JSON_String(json, "subtext1");
        if (json.has("subtext2")) item.subtext2 = Utils.JSON_String(json, "subtext2");
        if (json.has("subtext3")) item.subtext3 = Utils.JSON_String(json, "subtext3");
        if (json.has("subtext4")) item.subtext4 = Utils.JSON_String(json, "subtext4");
        if (json.has("subtext5")) item.subtext5 = Utils.JSON_String(json, "subtext5");
        if (json.has("subtext6")) item.subtext6 = Utils.JSON_String(json, "subtext6");
        if (json.has("title")) item.title = Utils.JSON_String(json, "title");
        return item;
    }

    public static DeliveryTripImage JSON2TRIPIMG_OBJ(JSONObject json) {
        DeliveryTripImage item = new DeliveryTripImage();
        if (json.has("BRANCH")) item.BRANCH = Utils.JSON_String(json, "BRANCH");
        if (json.has("CO")) item.CO = Utils.JSON_String(json, "CO");
        if (json.has("DISPATCHNO")) item.DISPATCHNO = Utils.JSON_Int(json, "DISPATCHNO");
        if (json.has("DOCNO")) item.DOCNO = Utils.JSON_String(json, "DOCNO");
        if (json.has("GROUP")) item.GROUP = Utils.JSON_String(json, "GROUP");
        if (json.has("ImageType")) item.ImageType = Utils.JSON_String(json, "ImageType");
        if (json.has("LINENO")) item.LINENO = Utils.JSON_Int(json, "LINENO");
        if (json.has("NOTES")) item.NOTES = Utils.JSON_String(json, "NOTES");
        if (json.has("SHEETNO")) item.SHEETNO = Utils.JSON_String(json, "SHEETNO");
        if (json.has("STATUS")) item.STATUS = Utils.JSON_String(json, "STATUS");
        if (json.has("TXTP")) item.TXTP = Utils.JSON_String(json, "TXTP");
        if (json.has("recID")) item.recID = Utils.JSON_Int(json, "recID");
        return item;
    }

    public static SysTxTp JSON2TXTP(JSONObject json) {
        SysTxTp item = new SysTxTp();
        if (json.has("ALLOWDISCOUNT")) item.ALLOWDISCOUNT = Utils.JSON_String(json, "ALLOWDISCOUNT");
        if (json.has("AllowGL")) item.AllowGL = Utils.JSON_String(json, "AllowGL");
        if (json.has("ApplyTax")) item.ApplyTax = Utils.JSON_String(json, "ApplyTax");
        if (json.has("DrCr")) item.DrCr = Utils.JSON_String(json, "DrCr");
        if (json.has("ModCode")) item.ModCode = Utils.JSON_String(json, "ModCode");
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        if (json.has("TxTp")) item.TxTp = Utils.JSON_String(json, "TxTp");
        if (json.has("TxTpDesc")) item.TxTpDesc = Utils.JSON_String(json, "TxTpDesc");
        if (json.has("TxTpType")) item.TxTpType = Utils.JSON_String(json, "TxTpType");
        return item;
    }

    public static SysUser JSON2USER(JSONObject json) {
        SysUser item = new SysUser();
        if (json.has("AllowCash")) item.AllowCash = Utils.JSON_String(json, "AllowCash");
        if (json.has("AllowCheques")) item.AllowCheques = Utils.JSON_String(json, "AllowCheques");
        if (json.has("AllowCreditCards")) item.AllowCreditCards = Utils.JSON_String(json, "AllowCreditCards");
        if (json.has("AllowTenderType1")) item.AllowTenderType1 = Utils.JSON_String(json, "AllowTenderType1");
        if (json.has("AllowTenderType2")) item.AllowTenderType2 = Utils.JSON_String(json, "AllowTenderType2");
        if (json.has("AllowTenderType3")) item.AllowTenderType3 = Utils.JSON_String(json, "AllowTenderType3");
        if (json.has("AllowTenderType4")) item.AllowTenderType4 = Utils.JSON_String(json, "AllowTenderType4");
        if (json.has("AllowTransfers")) item.AllowTransfers = Utils.JSON_String(json, "AllowTransfers");
        if (json.has("AllowViewCost")) item.AllowViewCost = Utils.JSON_String(json, "AllowViewCost");
        if (json.has("AllowViewProfit")) item.AllowViewProfit = Utils.JSON_String(json, "AllowViewProfit");
        if (json.has("AllowVouchers")) item.AllowVouchers = Utils.JSON_String(json, "AllowVouchers");
        if (json.has("DEFACCOUNT")) item.DEFACCOUNT = Utils.JSON_String(json, "DEFACCOUNT");
        if (json.has("DEFBRANCH")) item.DEFBRANCH = Utils.JSON_String(json, "DEFBRANCH");
        if (json.has("DEFCO")) item.DEFCO = Utils.JSON_String(json, "DEFCO");
        if (json.has("DEFSALESREP")) item.DEFSALESREP = Utils.JSON_String(json, "DEFSALESREP");
        if (json.has("DEFTILLNO")) item.DEFTILLNO = Utils.JSON_String(json, "DEFTILLNO");
        if (json.has("DEFWH")) item.DEFWH = Utils.JSON_String(json, "DEFWH");
        if (json.has("DTO")) item.DTO = Utils.JSON_String(json, "DTO");
        if (json.has("EMAIL")) item.EMAIL = Utils.JSON_String(json, "EMAIL");
        if (json.has("LimitCash")) item.LimitCash = Utils.JSON_Float(json, "LimitCash");
        if (json.has("LimitCheques")) item.LimitCheques = Utils.JSON_Float(json, "LimitCheques");
        if (json.has("LimitCreditCards")) item.LimitCreditCards = Utils.JSON_Float(json, "LimitCreditCards");
        if (json.has("LimitTenderType1")) item.LimitTenderType1 = Utils.JSON_Float(json, "LimitTenderType1");
        if (json.has("LimitTenderType2")) item.LimitTenderType2 = Utils.JSON_Float(json, "LimitTenderType2");
        if (json.has("LimitTenderType3")) item.LimitTenderType3 = Utils.JSON_Float(json, "LimitTenderType3");
        if (json.has("LimitTenderType4")) item.LimitTenderType4 = Utils.JSON_Float(json, "LimitTenderType4");
        if (json.has("LimitTransfers")) item.LimitTransfers = Utils.JSON_Float(json, "LimitTransfers");
        if (json.has("LimitVouchers")) item.LimitVouchers = Utils.JSON_Float(json, "LimitVouchers");
        if (json.has("PHONE")) item.PHONE = Utils.JSON_String(json, "PHONE");
        if (json.has("ProfitCalcCost")) item.ProfitCalcCost = Utils.JSON_String(json, "ProfitCalcCost");
        if (json.has("STATUS")) item.STATUS = Utils.JSON_String(json, "STATUS");
        if (json.has("SUPERCARDNO")) item.SUPERCARDNO = Utils.JSON_String(json, "SUPERCARDNO");
        if (json.has("SUPERVISOR")) item.SUPERVISOR = Utils.JSON_String(json, "SUPERVISOR");
        if (json.has("TenderForm1")) item.TenderForm1 = Utils.JSON_String(json, "TenderForm1");
        if (json.has("TenderForm2")) item.TenderForm2 = Utils.JSON_String(json, "TenderForm2");
        if (json.has("TenderForm3")) item.TenderForm3 = Utils.JSON_String(json, "TenderForm3");
        if (json.has("TenderForm4")) item.TenderForm4 = Utils.JSON_String(json, "TenderForm4");
        if (json.has("TenderType1")) item.TenderType1 = Utils.JSON_String(json, "TenderType1");
        if (json.has("TenderType2")) item.TenderType2 = Utils.JSON_String(json, "TenderType2");
        if (json.has("TenderType3")) item.TenderType3 = Utils.JSON_String(json, "TenderType3");
        if (json.has("TenderType4")) item.TenderType4 = Utils.JSON_String(json, "TenderType4");
        if (json.has("USERCODE")) item.USERCODE = Utils.JSON_String(json, "USERCODE");
        if (json.has("USERGROUP")) item.USERGROUP = Utils.JSON_String(json, "USERGROUP");
        if (json.has("USERID")) item.USERID = Utils.JSON_Int(json, "USERID");
        if (json.has("USERNAME")) item.USERNAME = Utils.JSON_String(json, "USERNAME");
        if (json.has("USERPSWD")) item.USERPSWD = Utils.JSON_String(json, "USERPSWD");
        if (json.has("recID")) item.recID = Utils.JSON_Int(json, "recID");
        return item;
    }

    public static SysUserGroup JSON2USERGROUP(JSONObject json) {
        SysUserGroup item = new SysUserGroup();
        if (json.has("recID")) item.recID = Utils.JSON_Int(json, "recID");
        if (json.has("USERGROUP")) item.USERGROUP = Utils.JSON_String(json, "USERGROUP");
        if (json.has("GROUPDESC")) item.GROUPDESC = Utils.JSON_String(json, "GROUPDESC");
        if (json.has("GroupType")) item.GroupType = Utils.JSON_String(json, "GroupType");
        if (json.has("AllowCash")) item.AllowCash = Utils.JSON_String(json, "AllowCash");
        if (json.has("AllowCheques")) item.AllowCheques = Utils.JSON_String(json, "AllowCheques");
        if (json.has("AllowCreditCards")) item.AllowCreditCards = Utils.JSON_String(json, "AllowCreditCards");
        if (json.has("AllowVouchers")) item.AllowVouchers = Utils.JSON_String(json, "AllowVouchers");
        if (json.has("AllowTransfers")) item.AllowTransfers = Utils.JSON_String(json, "AllowTransfers");
        if (json.has("AllowTenderType1")) item.AllowTenderType1 = Utils.JSON_String(json, "AllowTenderType1");
        if (json.has("AllowTenderType2")) item.AllowTenderType2 = Utils.JSON_String(json, "AllowTenderType2");
        if (json.has("AllowTenderType3")) item.AllowTenderType3 = Utils.JSON_String(json, "AllowTenderType3");
        if (json.has("AllowTenderType4")) item.AllowTenderType4 = Utils.JSON_String(json, "AllowTenderType4");
        if (json.has("TenderType1")) item.TenderType1 = Utils.JSON_String(json, "TenderType1");
        if (json.has("TenderType2")) item.TenderType2 = Utils.JSON_String(json, "TenderType2");
        if (json.has("TenderType3")) item.TenderType3 = Utils.JSON_String(json, "TenderType3");
        if (json.has("TenderType4")) item.TenderType4 = Utils.JSON_String(json, "TenderType4");
        if (json.has("TenderForm1")) item.TenderForm1 = Utils.JSON_String(json, "TenderForm1");
        if (json.has("TenderForm2")) item.TenderForm2 = Utils.JSON_String(json, "TenderForm2");
        if (json.has("TenderForm3")) item.TenderForm3 = Utils.JSON_String(json, "TenderForm3");
        if (json.has("TenderForm4")) item.TenderForm4 = Utils.JSON_String(json, "TenderForm4");
        if (json.has("LimitCash")) item.LimitCash = Utils.JSON_Float(json, "LimitCash");
        if (json.has("LimitCheques")) item.LimitCheques = Utils.JSON_Float(json, "LimitCheques");
        if (json.has("LimitCreditCards")) item.LimitCreditCards = Utils.JSON_Float(json, "LimitCreditCards");
        if (json.has("LimitVouchers")) item.LimitVouchers = Utils.JSON_Float(json, "LimitVouchers");
        if (json.has("LimitTransfers")) item.LimitTransfers = Utils.JSON_Float(json, "LimitTransfers");
        if (json.has("LimitTenderType1")) item.LimitTenderType1 = Utils.JSON_Float(json, "LimitTenderType1");
        if (json.has("LimitTenderType2")) item.LimitTenderType2 = Utils.JSON_Float(json, "LimitTenderType2");
        if (json.has("LimitTenderType3")) item.LimitTenderType3 = Utils.JSON_Float(json, "LimitTenderType3");
        if (json.has("LimitTenderType4")) item.LimitTenderType4 = Utils.JSON_Float(json, "LimitTenderType4");
        if (json.has("AllowSaleGroup")) item.AllowSaleGroup = Utils.JSON_String(json, "AllowSaleGroup");
        if (json.has("BlockSaleGroup")) item.BlockSaleGroup = Utils.JSON_String(json, "BlockSaleGroup");
        if (json.has("AllowViewCost")) item.AllowViewCost = Utils.JSON_String(json, "AllowViewCost");
        if (json.has("AllowViewProfit")) item.AllowViewProfit = Utils.JSON_String(json, "AllowViewProfit");
        if (json.has("DTO")) item.DTO = Utils.JSON_String(json, "DTO");
        if (json.has("ProfitCalcCost")) item.ProfitCalcCost = Utils.JSON_String(json, "ProfitCalcCost");
        return item;
    }

    public static vcAppStore JSON2VCAPPSTORE(JSONObject json) {
        vcAppStore item = new vcAppStore();
        return item;
    }

    public static vcAppStoreDevices JSON2VCAPPSTOREDEVICE(JSONObject json) {
        vcAppStoreDevices item = new vcAppStoreDevices();
        return item;
    }

    public static VIPMembers JSON2VIP_MEM(JSONObject json) {
        VIPMembers item = new VIPMembers();
        return item;
    }

    public static POSVIPRewardDet JSON2VIPREWARDS(JSONObject json) {
        POSVIPRewardDet item = new POSVIPRewardDet();
        if (json.has("DESCRIPTION1")) item.DESCRIPTION1 = Utils.JSON_String(json, "DESCRIPTION1");
        if (json.has("FROMQTY")) item.FROMQTY = Utils.JSON_Float(json, "FROMQTY");
        if (json.has("LINKCODE")) item.LINKCODE = Utils.JSON_String(json, "LINKCODE");
        if (json.has("Points")) item.Points = Utils.JSON_Int(json, "Points");
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        if (json.has("RewardCode")) item.RewardCode = Utils.JSON_String(json, "RewardCode");
        if (json.has("STOCKCODE")) item.STOCKCODE = Utils.JSON_String(json, "STOCKCODE");
        if (json.has("TOQTY")) item.TOQTY = Utils.JSON_Float(json, "TOQTY");
        return item;
    }

    public static SYSWH JSON2WH(JSONObject json) {
        SYSWH item = new SYSWH();
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        if (json.has("WH")) item.WH = Utils.JSON_String(json, "WH");
        if (json.has("WHNAME")) item.WHNAME = Utils.JSON_String(json, "WHNAME");
        return item;
    }

    public static WKSCheckListHdr JSON2WKSCHECKLISTHDR(JSONObject json) {
        WKSCheckListHdr item = new WKSCheckListHdr();
        if (json.has("CheckListCode")) item.CheckListCode = Utils.JSON_String(json, "CheckListCode");
        if (json.has("CheckListName")) item.CheckListName = Utils.JSON_String(json, "CheckListName");
        if (json.has("Description1")) item.Description1 = Utils.JSON_String(json, "Description1");
        if (json.has("Description2")) item.Description2 = Utils.JSON_String(json, "Description2");
        if (json.has("LinkCode")) item.LinkCode = Utils.JSON_String(json, "LinkCode");
        if (json.has("PriceExcl")) item.PriceExcl = Utils.JSON_Float(json, "PriceExcl");
        if (json.has("PriceIncl")) item.PriceIncl = Utils.JSON_Float(json, "PriceIncl");
        if (json.has("Quantity")) item.Quantity = Utils.JSON_Float(json, "Quantity");
        if (json.has("StockCode")) item.StockCode = Utils.JSON_String(json, "StockCode");
        if (json.has("TotalExcl")) item.TotalExcl = Utils.JSON_Float(json, "TotalExcl");
        if (json.has("TotalIncl")) item.TotalIncl = Utils.JSON_Float(json, "TotalIncl");
        if (json.has("TotalVAT")) item.TotalVAT = Utils.JSON_Float(json, "TotalVAT");
        if (json.has("WKSType")) item.WKSType = Utils.JSON_String(json, "WKSType");
        return item;
    }

    public static WKSLocation JSON2WKSLocation(JSONObject json) {
        WKSLocation item = new WKSLocation();
        return item;
    }

    public static WKSNotesTemplates JSON2WKSNOTESTEMP(JSONObject json) {
        WKSNotesTemplates item = new WKSNotesTemplates();
        if (json.has("NoteType")) item.NoteType = Utils.JSON_String(json, "NoteType");
        if (json.has("Notes")) item.Notes = Utils.JSON_String(json, "Notes");
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        return item;
    }

    public static WKSOrdCheckList JSON2WKSORDCheckList(JSONObject json) {
        WKSOrdCheckList item = new WKSOrdCheckList();
        return item;
    }

    public static WKSOrdCourier JSON2WKSORDCOURIER(JSONObject json) {
        WKSOrdCourier item = new WKSOrdCourier();
        return item;
    }

    public static WKSOrdDetl JSON2WKSORDDETL(JSONObject json) {
        WKSOrdDetl item = new WKSOrdDetl();
        if (json.has("CostExcl")) item.CostExcl = Utils.JSON_Float(json, "CostExcl");
        if (json.has("CostIncl")) item.CostIncl = Utils.JSON_Float(json, "CostIncl");
        if (json.has("Description1")) item.Description1 = Utils.JSON_String(json, "Description1");
        if (json.has("Description2")) item.Description2 = Utils.JSON_String(json, "Description2");
        if (json.has("DiscountType")) item.DiscountType = Utils.JSON_String(json, "DiscountType");
        if (json.has("DiscountValue")) item.DiscountValue = Utils.JSON_Float(json, "DiscountValue");
        if (json.has("LineDiscount")) item.LineDiscount = Utils.JSON_Float(json, "LineDiscount");
        if (json.has("LinkCode")) item.LinkCode = Utils.JSON_String(json, "LinkCode");
        if (json.has("LinkQty")) item.LinkQty = Utils.JSON_Float(json, "LinkQty");
        if (json.has("LocnCode")) item.LocnCode = Utils.JSON_String(json, "LocnCode");
        if (json.has("Notes")) item.Notes = Utils.JSON_String(json, "Notes");
        if (json.has("ONLAccount")) item.ONLAccount = Utils.JSON_String(json, "ONLAccount");
        if (json.has("PriceExcl")) item.PriceExcl = Utils.JSON_Float(json, "PriceExcl");
        if (json.has("PriceIncl")) item.PriceIncl = Utils.JSON_Float(json, "PriceIncl");
        if (json.has("Quantity")) item.Quantity = Utils.JSON_Float(json, "Quantity");
        if (json.has("SerialTrack")) item.SerialTrack = Utils.JSON_String(json, "SerialTrack");
        if (json.has("StockCode")) item.StockCode = Utils.JSON_String(json, "StockCode");
        if (json.has("Supervisor")) item.Supervisor = Utils.JSON_String(json, "Supervisor");
        if (json.has("TechCode")) item.TechCode = Utils.JSON_String(json, "TechCode");
        if (json.has("TranDate")) item.TranDate = Utils.JSON_String(json, "TranDate");
        if (json.has("VATCode")) item.VATCode = Utils.JSON_String(json, "VATCode");
        if (json.has("VATRate")) item.VATRate = Utils.JSON_Float(json, "VATRate");
        if (json.has("WKSNo")) item.WKSNo = Utils.JSON_String(json, "WKSNo");
        if (json.has("WKSType")) item.WKSType = Utils.JSON_String(json, "WKSType");
        return item;
    }

    public static WKSOrdDiary JSON2WKSORDDIARY(JSONObject json) {
        WKSOrdDiary item = new WKSOrdDiary();
        if (json.has("CompleteDate")) item.CompleteDate = Utils.JSON_String(json, "CompleteDate");
        if (json.has("DueDate")) item.DueDate = Utils.JSON_String(json, "DueDate");
        if (json.has("EntryDate")) item.EntryDate = Utils.JSON_String(json, "EntryDate");
        if (json.has("Notes")) item.Notes = Utils.JSON_String(json, "Notes");
        if (json.has("ONLAccount")) item.ONLAccount = Utils.JSON_String(json, "ONLAccount");
        if (json.has("RecID")) item.RecID = Utils.JSON_Int(json, "RecID");
        if (json.has("Title")) item.Title = Utils.JSON_String(json, "Title");
        if (json.has("TranDate")) item.TranDate = Utils.JSON_String(json, "TranDate");
        if (json.has("WKSNo")) item.WKSNo = Utils.JSON_String(json, "WKSNo");
        return item;
    }

    public static WKSOrdHdr JSON2WKSORDHDR(JSONObject json) {
        WKSOrdHdr item = new WKSOrdHdr();
        if (json.has("Accessories")) item.Accessories = Utils.JSON_String(json, "Accessories");
        if (json.has("Address1")) item.Address1 = Utils.JSON_String(json, "Address1");
        if (json.has("Address2")) item.Address2 = Utils.JSON_String(json, "Address2");
        if (json.has("Address3")) item.Address3 = Utils.JSON_String(json, "Address3");
        if (json.has("Address4")) item.Address4 = Utils.JSON_String(json, "Address4");
        if (json.has("Cellphone")) item.Cellphone = Utils.JSON_String(json, "Cellphone");
        if (json.has("CheckListCode")) item.CheckListCode = Utils.JSON_String(json, "CheckListCode");
        if (json.has("Contact")) item.Contact = Utils.JSON_String(json, "Contact");
        if (json.has("DeliveryDate")) item.DeliveryDate = Utils.JSON_String(json, "DeliveryDate");
        if (json.has("DeliveryMethod")) item.DeliveryMethod = Utils.JSON_String(json, "DeliveryMethod");
        if (json.has("EMail")) item.EMail = Utils.JSON_String(json, "EMail");
        if (json.has("Fault")) item.Fault = Utils.JSON_String(json, "Fault");
        if (json.has("LocnCode")) item.LocnCode = Utils.JSON_String(json, "LocnCode");
        if (json.has("Name")) item.Name = Utils.JSON_String(json, "Name");
        if (json.has("Notes")) item.Notes = Utils.JSON_String(json, "Notes");
        if (json.has("ONLAccount")) item.ONLAccount = Utils.JSON_String(json, "ONLAccount");
        if (json.has("PostCode")) item.PostCode = Utils.JSON_String(json, "PostCode");
        if (json.has("Reference")) item.Reference = Utils.JSON_String(json, "Reference");
        if (json.has("RegNo")) item.RegNo = Utils.JSON_String(json, "RegNo");
        if (json.has("SerialNo")) item.SerialNo = Utils.JSON_String(json, "SerialNo");
        if (json.has("Status")) item.Status = Utils.JSON_String(json, "Status");
        if (json.has("Supervisor")) item.Supervisor = Utils.JSON_String(json, "Supervisor");
        if (json.has("TechCode")) item.TechCode = Utils.JSON_String(json, "TechCode");
        if (json.has("Telephone")) item.Telephone = Utils.JSON_String(json, "Telephone");
        if (json.has("TotalExcl")) item.TotalExcl = Utils.JSON_Float(json, "TotalExcl");
        if (json.has("TotalIncl")) item.TotalIncl = Utils.JSON_Float(json, "TotalIncl");
        if (json.has("TotalVAT")) item.TotalVAT = Utils.JSON_Float(json, "TotalVAT");
        if (json.has("TranDate")) item.TranDate = Utils.JSON_String(json, "TranDate");
        if (json.has("WKSNo")) item.WKSNo = Utils.JSON_String(json, "WKSNo");
        if (json.has("WKSType")) item.WKSType = Utils.JSON_String(json, "WKSType");
        if (json.has("Warranty")) item.Warranty = Utils.JSON_String(json, "Warranty");
        if (json.has("WarrantyExpDate")) item.WarrantyExpDate = Utils.JSON_String(json, "WarrantyExpDate");
        if (json.has("WarrantyRef")) item.WarrantyRef = Utils.JSON_String(json, "WarrantyRef");
        return item;
    }

    public static WKSOrdLog JSON2WKSORDLOG(JSONObject json) {
        WKSOrdLog item = new WKSOrdLog();
        return item;
    }

    public static WKSOrdParties JSON2WKSORDPARTIES(JSONObject json) {
        WKSOrdParties item = new WKSOrdParties();
        return item;
    }

    public static WKSOrdSuppRepair JSON2WKSORDSUPPREPAIR(JSONObject json) {
        WKSOrdSuppRepair item = new WKSOrdSuppRepair();
        return item;
    }

    public static WKSQuoteDetl JSON2WKSQUOTEDETL(JSONObject json) {
        WKSQuoteDetl item = new WKSQuoteDetl();
        if (json.has("CostExcl")) item.CostExcl = Utils.JSON_Float(json, "CostExcl");
        if (json.has("CostIncl")) item.CostIncl = Utils.JSON_Float(json, "CostIncl");
        if (json.has("DOCNO")) item.DOCNO = Utils.JSON_String(json, "DOCNO");
        if (json.has("Description1")) item.Description1 = Utils.JSON_String(json, "Description1");
        if (json.has("Description2")) item.Description2 = Utils.JSON_String(json, "Description2");
        if (json.has("DiscountType")) item.DiscountType = Utils.JSON_String(json, "DiscountType");
        if (json.has("DiscountValue")) item.DiscountValue = Utils.JSON_Float(json, "DiscountValue");
        if (json.has("LineDiscount")) item.LineDiscount = Utils.JSON_Float(json, "LineDiscount");
        if (json.has("LinkCode")) item.LinkCode = Utils.JSON_String(json, "LinkCode");
        if (json.has("LinkQty")) item.LinkQty = Utils.JSON_Float(json, "LinkQty");
        if (json.has("Notes")) item.Notes = Utils.JSON_String(json, "Notes");
        if (json.has("ONLAccount")) item.ONLAccount = Utils.JSON_String(json, "ONLAccount");
        if (json.has("PriceExcl")) item.PriceExcl = Utils.JSON_Float(json, "PriceExcl");
        if (json.has("PriceIncl")) item.PriceIncl = Utils.JSON_Float(json, "PriceIncl");
        if (json.has("Quantity")) item.Quantity = Utils.JSON_Float(json, "Quantity");
        if (json.has("SerialTrack")) item.SerialTrack = Utils.JSON_String(json, "SerialTrack");
        if (json.has("StockCode")) item.StockCode = Utils.JSON_String(json, "StockCode");
        if (json.has("TranDate")) item.TranDate = Utils.JSON_String(json, "TranDate");
        if (json.has("VATCode")) item.VATCode = Utils.JSON_String(json, "VATCode");
        if (json.has("VATRate")) item.VATRate = Utils.JSON_Float(json, "VATRate");
        if (json.has("WKSType")) item.WKSType = Utils.JSON_String(json, "WKSType");
        return item;
    }

    public static WKSQuoteHdr JSON2WKSQUOTEHDR(JSONObject json) {
        WKSQuoteHdr item = new WKSQuoteHdr();
        if (json.has("Accessories")) item.Accessories = Utils.JSON_String(json, "Accessories");
        if (json.has("Address1")) item.Address1 = Utils.JSON_String(json, "Address1");
        if (json.has("Address2")) item.Address2 = Utils.JSON_String(json, "Address2");
        if (json.has("Address3")) item.Address3 = Utils.JSON_String(json, "Address3");
        if (json.has("Address4")) item.Address4 = Utils.JSON_String(json, "Address4");
        if (json.has("Cellphone")) item.Cellphone = Utils.JSON_String(json, "Cellphone");
        if (json.has("Contact")) item.Contact = Utils.JSON_String(json, "Contact");
        if (json.has("DOCNO")) item.DOCNO = Utils.JSON_String(json, "DOCNO");
        if (json.has("EMail")) item.EMail = Utils.JSON_String(json, "EMail");
        if (json.has("Fault")) item.Fault = Utils.JSON_String(json, "Fault");
        if (json.has("Name")) item.Name = Utils.JSON_String(json, "Name");
        if (json.has("Notes")) item.Notes = Utils.JSON_String(json, "Notes");
        if (json.has("ONLAccount")) item.ONLAccount = Utils.JSON_String(json, "ONLAccount");
        if (json.has("PostCode")) item.PostCode = Utils.JSON_String(json, "PostCode");
        if (json.has("Reference")) item.Reference = Utils.JSON_String(json, "Reference");
        if (json.has("RegNo")) item.RegNo = Utils.JSON_String(json, "RegNo");
        if (json.has("SerialNo")) item.SerialNo = Utils.JSON_String(json, "SerialNo");
        if (json.has("Status")) item.Status = Utils.JSON_String(json, "Status");
        if (json.has("Telephone")) item.Telephone = Utils.JSON_String(json, "Telephone");
        if (json.has("TotalExcl")) item.TotalExcl = Utils.JSON_Float(json, "TotalExcl");
        if (json.has("TotalIncl")) item.TotalIncl = Utils.JSON_Float(json, "TotalIncl");
        if (json.has("TotalVAT")) item.TotalVAT = Utils.JSON_Float(json, "TotalVAT");
        if (json.has("TranDate")) item.TranDate = Utils.JSON_String(json, "TranDate");
        if (json.has("WKSType")) item.WKSType = Utils.JSON_String(json, "WKSType");
        if (json.has("Warranty")) item.Warranty = Utils.JSON_String(json, "Warranty");
        if (json.has("WarrantyExpDate")) item.WarrantyExpDate = Utils.JSON_String(json, "WarrantyExpDate");
        if (json.has("WarrantyRef")) item.WarrantyRef = Utils.JSON_String(json, "WarrantyRef");
        return item;
    }

    public static WKSStatus JSON2WKSStatus(JSONObject json) {
        WKSStatus item = new WKSStatus();
        return item;
    }

    public static WKSTechnician JSON2WKSTECH(JSONObject json) {
        WKSTechnician item = new WKSTechnician();
        return item;
    }

    public static WKSVehicles JSON2WKSVEHICLE(JSONObject json) {
        WKSVehicles item = new WKSVehicles();
        if (json.has("CurrentKM")) item.CurrentKM = Utils.JSON_Float(json, "CurrentKM");
        if (json.has("Description")) item.Description = Utils.JSON_String(json, "Description");
        if (json.has("EngineCapacity")) item.EngineCapacity = Utils.JSON_Float(json, "EngineCapacity");
        if (json.has("EngineNo")) item.EngineNo = Utils.JSON_String(json, "EngineNo");
        if (json.has("FuelCapacity")) item.FuelCapacity = Utils.JSON_Float(json, "FuelCapacity");
        if (json.has("FuelType")) item.FuelType = Utils.JSON_String(json, "FuelType");
        if (json.has("Gearbox")) item.Gearbox = Utils.JSON_String(json, "Gearbox");
        if (json.has("LastServiceDate")) item.LastServiceDate = Utils.JSON_String(json, "LastServiceDate");
        if (json.has("LastServiceKM")) item.LastServiceKM = Utils.JSON_Float(json, "LastServiceKM");
        if (json.has("MaintPlanBy")) item.MaintPlanBy = Utils.JSON_String(json, "MaintPlanBy");
        if (json.has("MaintPlanExpDate")) item.MaintPlanExpDate = Utils.JSON_String(json, "MaintPlanExpDate");
        if (json.has("MaintPlanNo")) item.MaintPlanNo = Utils.JSON_String(json, "MaintPlanNo");
        if (json.has("Make")) item.Make = Utils.JSON_String(json, "Make");
        if (json.has("Model")) item.Model = Utils.JSON_String(json, "Model");
        if (json.has("NextServiceDate")) item.NextServiceDate = Utils.JSON_String(json, "NextServiceDate");
        if (json.has("NextServiceKM")) item.NextServiceKM = Utils.JSON_Float(json, "NextServiceKM");
        if (json.has("RegNo")) item.RegNo = Utils.JSON_String(json, "RegNo");
        if (json.has("Status")) item.Status = Utils.JSON_String(json, "Status");
        if (json.has("VINNo")) item.VINNo = Utils.JSON_String(json, "VINNo");
        if (json.has("VehicleUsage")) item.VehicleUsage = Utils.JSON_String(json, "VehicleUsage");
        if (json.has("Year")) item.Year = Utils.JSON_String(json, "Year");
        return item;
    }
}
