package com.solrinix.genesis_core.control;
import android.database.sqlite.SQLiteDatabase;

/**
 * Holds the database handle, the paging counters and the error field, along
 * with the arrays of column names for each table.
 */
public class LiteDB {
    /**
     * The handle is held here but not opened in this class, so it stays null until something
     * assigns it, and any call through it before then throws a NullPointerException.
     */
    private SQLiteDatabase database;
    /**
     * Each of these arrays is final only as a reference: its elements can still be overwritten by
     * code inside the class. When an array is passed as the projection to a SQLiteDatabase query,
     * the cursor's columns come back in this same order, so moving or inserting a name shifts
     * every index-based read that follows it.
     */
    private final String[] allDispatchHeader = { "_recid", "_co", "_branch", "COLUMN_WHNAME", "COLUMN_BRNAME", "COLUMN_CONAME", "COLUMN_DOC_TRANSDATE", "COLUMN_DOC_TRANSTIME", "COLUMN_DOC_TILL_NO", "COLUMN_DOC_TILL_USER", "COLUMN_DISPTIME", "_ACCOUNT", "_name", "_TXTP", "_docno", "COLUMN_DISPATCHNO", "COLUMN_DISPDATE", "_PRINTCOUNT", "_ADDRESS1", "_ADDRESS2", "_ADDRESS3", "_ADDRESS4", "_POSTALCODE", "_NOTES", "_WH", "COLUMN_IBTNO", "COLUMN_FROMBRANCH", "COLUMN_TOBRANCH", "_DTODATE", "_DTOTIME", "_DTOUSER", "_DTOMACID", "_DETAILLINES", "COLUMN_AUTHUSER"};
    private final String[] allDispatchDetail = { "_recid", "_co", "_branch", "_ACCOUNT", "_name", "_TXTP", "_docno", "COLUMN_DISPATCHNO", "_LINENO", "_STOCKCODE", "_LINKCODE", "_DESCRIPTION1", "_DESCRIPTION2", "COLUMN_TILEITEM", "_SQMBOX", "_QUANTITY", "_WEIGHT", "_NOOFBOX", "_UNITS", "_WH", "COLUMN_INVQTY", "_DISPATCHQTY", "_DISPATCHBALANCE"};
    /**
     * This is the shortest projection, three columns, so index 0 is "_code", 1 is "_value" and 2
     * is "_DTO".
     */
    private final String[] all_Settings = { "_code", "_value", "_DTO"};
    /**
     * At a few positions the same name appears twice in a projection. A cursor built from it has
     * one column per entry, so it is wider than the number of distinct names, and reading by
     * position has to count each repeat.
     */
    private final String[] allPURORDDET = { "_recid", "_co", "_branch", "_ORDERNO", "_ACCOUNT", "_SUBACCOUNT", "_FREEQTY", "_TRANDATE", "_STOCKCODE", "_LINKCODE", "_LINENO", "_DESCRIPTION1", "_DESCRIPTION2", "_QUANTITY", "_PRICE", "_PRICEEXCL", "_PRICEINCL", "_RECVQTY", "_BALQTY", "_DISCOUNT", "_LINEVAT", "_LINETOTALEXCL", "_LINETOTALINCL", "_LINKQTY", "_VATCODE", "_VATRATE", "_VATINDICATOR", "_FREESTOCKIND", "_WH", "_UNITS", "_WEIGHT", "_SERIALTRACK", "_GRVCOSTEXCL", "_GRVCOSTINCL", "_GRVQUANTITY", "_BARCODE", "_DIMENSIONS", "_AVGCOSTEXCL", "_AVGCOSTINCL", "_DTODATE", "_DTOTIME", "_DTOUSER", "_DTOMACID", "_TOTALUNITS", "_TOTALCASES", "_TOTALPALETTES", "_TOTALWEIGHT", "_SUPPCODE", "_SUGGEXCL", "_SUGGINCL", "_BALANCEQTY", "_RECFREEQTY", "_BALFREEQTY", "_LinkFreeQty", "_LinkRecvQty", "_LinkBalQty", "_LinkRecvFreeQty", "_LinkBalFreeQty", "_LinkBalFreeQty", "_DocClaimExcl", "_DocClaimIncl", "_LineClaimExcl", "_LineClaimIncl", "_ScanQty", "_ScanLinkQty", "_ONHAND", "_MinQty", "_MAXQTY", "_BackOrders", "_SELLEXCL", "_SELLINCL"};
    /**
     * This initializer spans two source lines, but it is still one array. The second line
     * continues the count, so "_TOTALEXCL" sits at index 20.
     */
    private final String[] allPURORDHDR = { "_recid", "_docno", "_co", "_branch", "_ORDERNO", "_ACCOUNT", "_SUBACCOUNT", "_DELIVERYDATE", "_name", "_ADDRESS1", "_ADDRESS2", "_ADDRESS3", "_ADDRESS4", "_CONTACT", "_TELEPHONE", "_FAX", "_REFERENCE", "_VATINDICATOR", "_DOCDISCOUNT", "_TOTALVAT",
                "_TOTALEXCL", "_TOTALINCL", "_TOTALTAXABLE", "_TOTALEXEMPT", "_TOTALCOSTEXCL", "_TOTALCOSTINCL", "_TOTALCASES", "_TOTALWEIGHT", "_TOTALDISCOUNT", "_WH", "_NOTES", "_DTODATE", "_DTOTIME", "_DTOUSER", "_DTOMACID", "_PAYMENTDATE", "_DETAILLINES", "_STATUS", "_BASETYPE", "_BASEREF", "_VERSION", "_InUse", "_ORDERDATE", "_DELIVERYTIME", "_BUYER", "_TERMCODE", "_ORDCARDNO", "_GRVNO", "_TOTALDIMENSION", "_COMMMETHOD", "_APPROVED", "_APPROVED", "_APPROVEDATE", "_APPROCEDUSER", "_DUEOVERRIDE", "_EXTENDEDTERMS", "_EXTENDEDDAYS", "_EXTENDEDDATE", "_DESTCO", "_DESTBRANCH", "_DEBACCOUNT", "_INDICATORS", "_SUPPACC", "_ApprovedUser", "_DocTallyExcl", "_DocTallyIncl", "_POSTALCODE", "_TOTALPALLETTES", "_SUGGORDEXCL", "_SUGGORDINCL"};
    private final String[] allSysCompany = { "_recid", "_co", "_name", "_ADDRESS1", "_ADDRESS2", "_ADDRESS3", "_ADDRESS4", "_postADDRESS1", "_postADDRESS2", "_postADDRESS3", "_postADDRESS4", "_PHONE", "_FAX", "_EMAIL", "_REGNO", "_VATNO", "_SerialNo", "_SHORTNAME", "_GROUP", "_WEBSITE", "_BRANCHES"};
    private final String[] allSysBranch = { "_recid", "_co", "_branch", "_name", "_ADDRESS1", "_ADDRESS2", "_ADDRESS3", "_ADDRESS4", "_postADDRESS1", "_postADDRESS2", "_postADDRESS3", "_postADDRESS4", "_PHONE", "_FAX", "_EMAIL", "_Licence", "_BranchType", "_BranchCategory", "_SHORTNAME", "_TradingBranch", "_WEBSITE", "_ONLINE"};
    /**
     * The document detail and header arrays both put "_recid", "_tillno", "_TXTP", "_co",
     * "_branch" and "_docno" in their first six positions. Code that reads those leading columns
     * by index can therefore treat either cursor the same way, as long as that shared prefix keeps
     * its order.
     */
    private final String[] allDOCDetails = { "_recid", "_tillno", "_TXTP", "_co", "_branch", "_docno", "_ACCOUNT", "_TRANDATE", "_STOCKCODE", "_LINKCODE", "_LINENO", "_DESCRIPTION1", "_DESCRIPTION2", "_QUANTITY", "_PRICE", "_PRICEEXCL", "_PRICEINCL", "_DISCOUNTTYPE", "_DISCOUNTVALUE", "_LINEDISCOUNT", "_LINEVAT", "_LINETOTAL", "_LINETOTALEXCL", "_LINETOTALINCL", "_LINKQTY", "_VATCODE", "_VATRATE", "_VATINDICATOR", "_COSTEXCL", "_COSTINCL", "_TOTALCOSTEXCL", "_TOTALCOSTINCL", "_PROFIT", "_WH", "_SALESREP", "_DEPT", "_SUBDEPT", "_UNITS", "_WEIGHT", "_STOCKTYPE", "_AP", "_TEXT1", "_TEXT2", "_PRICECODE", "_PROMOTION", "_PROMOTIONTYPE", "_PROMOTIONCODE", "_AUTHORISECODE", "_PACKSIZE", "_SERIALTRACK", "_SERIALCOUNT", "_OLDPRICE", "_SQMBOX", "_TILESIZE", "_TILEGRADE", "_NOOFBOX", "_CASES", "_PALETTES", "_DISPATCHQTY", "_DISPATCHRETURNS", "_DISPATCHBALANCE", "_STATUS", "_BASETYPE", "_BASEREF", "_BASELINE", "_REBAMNT", "_FREELINEIND", "_CREDITNOTEREASON", "_BARCODE", "_EODDATE", "_SUPERVISOR", "_SAPDOCNO", "_QTYINVOICE", "_QTYRETURNED", "_QTYBALANCE", "_BASEDOCAMNT", "_BASEDOCBAL", "_BASEPAYAMNT", "_BASEPAYDISC", "_DIMENSIONS", "_DRCR", "_TOTALDISCOUNT", "_FINALTOTAL", "_MANPROFIT", "_MANDISCOUNT", "_MANVAT", "_MANTOTAL", "_ONHAND", "_AVGWEEKSALE", "_AVGCOSTEXCL", "_AVGCOSTINCL", "_Supervisor2", "_RebAvgAmnt", "_Variant", "_SourceBranch", "_BasePrice", "_BasePriceCode", "_PriceChange", "_SaleGroup", "_ManQty", "_ManPrice", "_DispatchBranch", "_DispatchBox", "_LoyaltyPnts", "_SplitCode", "_SplitQty", "_SplitUnits", "_SplitPriceExcl", "_SplitPriceIncl", "_PickQty", "_PickBox"};
    private final String[] allDOCHeader = { "_recid", "_tillno", "_TXTP", "_co", "_branch", "_docno", "_ACCOUNT", "_TRANDATE", "_TRANTIME", "_name", "_ADDRESS1", "_ADDRESS2", "_ADDRESS3", "_ADDRESS4", "_CONTACT", "_TELEPHONE", "_FAX", "_VATNUMBER", "_SALESREP", "_REFERENCE", "_BASETYPE", "_BASEREF", "_VATINDICATOR", "_DOCDISCOUNT", "_TOTALVAT", "_TOTALEXCL", "_TOTALINCL", "_TOTALTAXABLE", "_TOTALEXEMPT", "_TOTALCOSTEXCL", "_TOTALCOSTINCL", "_PROFIT", "_AP", "_WH", "_PAYMENTDATE", "_DETAILS", "_NOTES", "_DELIVERYMETHOD", "_DELIVERYDATE", "_DISPATCH", "_CASH", "_CHEQUES", "_CREDITCARDS", "_VOUCHERS", "_TRANSFERS", "_TENDERAMOUNT1", "_TENDERAMOUNT2", "_TENDERAMOUNT3", "_TENDERAMOUNT4", "_TENDERED", "_TENDERCHANGE", "_ROUNDINGDOWN", "_ROUNDINGUP", "_DTODATE", "_DTOTIME", "_DTOUSER", "_DTOMACID", "_CASHUPNUMBER", "_CASHUPDATE", "_CASHUPTIME", "_UFIELD1", "_UFIELD2", "_UFIELD3", "_UFIELD4", "_UNALLOCATED", "_RETURNINVOICE", "_DEPOSIT", "_PAID", "_BALANCE", "_REFINV", "_ORDERBY", "_PURCHASEORDER", "_TERMDAYS", "_STATUS", "_SBO_TIMESTAMP", "_DELIVERYADDRESS1", "_DELIVERYADDRESS2", "_DELIVERYADDRESS3", "_DELIVERYADDRESS4", "_EODDATE", "_SUPERVISOR", "_SAPDOCNO", "_SERVERSTATUS", "_SERVERDATE", "_SERVERTIME", "_DCURR", "_D030", "_D060", "_D090", "_D120", "_D150", "_D180", "_DOVER", "_TOTALLINEDISC", "_TOTALREBAMNT", "_WEIGHT", "_CASES", "_PALLETS", "_DIMENSIONS", "_DRCR", "_DETAILLINES", "_TOTALDISCOUNT", "_FINALTOTAL", "_MANPROFIT", "_MANDISCOUNT", "_MANVAT", "_MANTOTAL", "_VERSION", "_SCANUSER", "_SCANDATE", "_SCANTIME", "_SourceBranch", "_InUse", "_CellPhone", "_DocDiscVAT", "_DropSafe", "_DispatchBranch", "_OnlineAccount", "_Wallets", "_PRINTCOUNT", "COLUMN_DEBGROUPCODE", "COLUMN_PREAUTHRECID", "_EMPTY_TILL"};
    private final String[] allTEMPSerials = { "_recid", "_tillno", "_TXTP", "_co", "_branch", "_docno", "_ACCOUNT", "_TRANDATE", "_STOCKCODE", "_LINKCODE", "_SerialNo", "_LinkedSerialNo", "_LINENO"};
    /**
     * Payment rows carry both cheque fields and card fields in one shape. Which of them are filled
     * is not fixed by this list, so readers should expect the unused group to come back null.
     */
    private final String[] allTEMPPAYMENTS = { "_recid", "_PAYCODE", "_TXTP", "_co", "_branch", "_tillno", "_LINENO", "_docno", "_CHEQNO", "_CHEQDATE", "_CHEQACCNO", "_CHEQNAME", "_CHEQBANK", "_CARDNO", "_CARDNAME", "_CARDTYPE", "_CARDEXPDATE", "_CARDBUDGET", "_PHONE", "_IDNO", "_AMOUNT", "_AUTHCODE", "_BATCHNO", "_SUPERVISOR", "_STATUS", "_VOUCHERNO", "_VOUCHERBRANCH", "_VOUCHEREXPDATE", "_VOUCHDATE", "_VOUCHNAME", "_VOUCHAMOUNT", "_VOUCHERTYPE", "_CASHUPNUMBER", "_SOURCEBRANCH", "_CASHUPDATE", "_CASHUPTIME", "_TRANDATE", "_ACCOUNT", "_CCTerminalID", "_CCSessionID", "_CCAcceptorID", "_CCAuthID", "_CCRRN", "_CCTxanID", "_CCMerchantID", "_CCMerchantRef", "_CCUUID", "_CCPOSEntry", "_CCPinStatement", "_CCEMVAppLabel", "_CCEMVAID", "_CCEMVTVR", "_CCEMVTSI", "_CCEMVTC"};
    private final String[] allTXTP = { "_recid", "_modcode", "_TXTP", "_Desc", "_DRCR", "_APPLYTAX", "_ALLOWDISCOUNT", "_AllowGL", "_TxTpType" };
    private final String[] allNUMBERS = { "_recid", "_modcode", "_TXTP", "_co", "_branch", "_FieldCode", "_number"};
    private final String[] allSysReps = { "_recid", "_co", "_branch", "_code", "_name", "_SAPREPCODE", "_EarnComm", "_SALESCATEGORY"};
    private final String[] allSysTax = { "_recid", "_code", "_Desc", "_Rate"};
    private final String[] allSysTender = { "_recid", "_co", "_displayseq", "_TENDERTYPE", "_TENDERDESC", "_ALLOWSUBTYPES", "_GLACNO", "_SAPGLCODE", "_CodeType", "_TenderForm"};
    private final String[] allSysCards = { "_recid", "_co", "_branch", "_DeviceID", "_BankName", "_DeviceType", "_ReferenceID", "_DefaultMACID", "_DefaultTill", "_HostAddress", "_UniqueID", "_Issuer", "_SerialNo", "_STATUS"};
    private final String[] allWH = { "_recid", "_code", "_name"};
    private final String[] allGRV = { "_recid", "_docno", "_GRVNO", "_co", "_branch", "_DOCDate", "_ACCOUNT", "_SUBACCOUNT", "_TXTP", "_DOCTYPE", "_DOCREFERENCE", "_DOCTOTALINCL", "_DOCTOTALEXCL", "_DOCTAX", "_GRVTOTALEXCL", "_GRVTOTALINCL", "_GRVTAX", "_GRVDISCOUNT", "_Rate", "_INVTOTA", "_INVTAX", "_GRVTallyExcl", "_GRVTallyIncl", "GRVReturnsExcl", "COLUMN_GRVReturnsVAT", "COLUMN_Tonnage", "COLUMN_TonnageRebExcl", "COLUMN_TonnageRebIncl", "COLUMN_InterCO", "COLUMN_FreeStockGRV", "_InUse", "_VERSION", "COLUMN_INVDATE", "COLUMN_DUEDATE", "COLUMN_POSTDATE", "_SAPDOCNO", "COLUMN_AUTHMACID", "COLUMN_AUTHTIME", "COLUMN_AUTHDATE", "COLUMN_AUTHUSER", "COLUMN_CREATEMACID", "COLUMN_CREATEUSER", "COLUMN_CREATETIME", "COLUMN_CREATEDATE", "COLUMN_GRVSTATUS", "COLUMN_TRUCKREGNO", "COLUMN_DRIVER", "_WH", "COLUMN_CURRENCY", "COLUMN_TAXINDICATOR", "COLUMN_CREDITORPOST", "COLUMN_GRVDATE", "_ORDERNO", "_DETAILLINES", "_AP", "_STATUS", "_DTO"};
    private final String[] allGRVDetails = { "_recid", "_GRVNO", "_co", "_branch", "_STOCKCODE", "_LINKCODE", "_STOCKTYPE", "_BARCODE", "_TXTP", "_DESCRIPTION1", "_DESCRIPTION2", "_RECVQTY", "COLUMN_RECVFREEQTY", "COLUMN_RECVPRICE", "COLUMN_RECVDISCOUNT", "_WEIGHT", "_DTO", "COLUMN_INVQTY", "_ORDQTY", "_INVPRICE", "_ORDPRICE", "_INVDISCOUNT", "_ORDDISCOUNT"};
    private final String[] allRunHistory = { "_recid", "_co", "_branch", "_modcode", "_STOCKCODE", "_LINKCODE", "_TXTP", "_ACTION", "_VALUE1", "_VALUE2", "_VALUE3", "_VALUE4", "_VALUE5", "_TEXT1", "_TEXT2", "_TEXT3", "_TEXT4", "_TEXT5", "_DTOUSER", "_DTO", "_STATUS", "_DESCRIPTION1", "_DESCRIPTION2", "_ACCOUNT", "_PRICECODE"};
    private final String[] allTempSTKTakeHead = { "_recid", "_co", "_branch", "_BATCHNO", "_ExtractSelection", "_STATUS", "_CounterID", "_CounterName", "_LOCALNUMBER"};
    private final String[] allTempSTKTakePage = { "_recid", "_co", "_branch", "_BATCHNO", "_PAGENO", "_CounterID", "_LOCALNUMBER"};
    private final String[] allTempSTKTakeCount = { "_recid", "_co", "_branch", "_BATCHNO", "_PAGENO", "_CounterID", "_STOCKCODE", "_LINKCODE", "_BARCODE", "_PACKSIZE", "_STOCKTYPE", "_UNITS", "_DESCRIPTION1", "_QUANTITY", "_COSTINCL", "_COSTEXCL", "_LOCALNUMBER"};
    private final String[] allTempSTKTakeSummary = { "_recid", "_co", "_branch", "_BATCHNO", "_STOCKCODE", "_DESCRIPTION1", "_LOCALNUMBER"};
    private final String[] allTakeStockFile = { "_recid", "_CodeType", "_code", "_PACKSIZE", "_DESCRIPTION1"};
    private final String[] allTempStockAlt = { "_recid", "_STOCKCODE", "_LINKCODE", "_co", "_branch", "_BARCODE", "_DESCRIPTION1"};
    private final String[] allTempStock = { "_recid", "_STOCKCODE", "_LINKCODE", "_STOCKTYPE", "_co", "_branch", "_BARCODE", "_DESCRIPTION1", "_DESCRIPTION2", "_VATCODE", "_VATRATE", "_UNITS", "_PACKSIZE", "_SINGLES", "_DeptCode", "_SUPPCODE", "_Variant", "_SubDept", "_WEIGHT", "_Supplier", "_Category1", "_Category2", "_Category3", "_Category4", "_LinkedSerial", "_SERIALTRACK", "_QtyDecimal", "_CostDecimal", "_SellDecimal", "_COSTEXCL", "_COSTINCL", "_AVGCOSTEXCL", "_AVGCOSTINCL", "_BUYCOSTEXCL", "_BUYCOSTINCL", "_REBATEAvgExcl", "_REBATELASTEXCL", "_PackCase", "_CasePall", "_ItemLength", "_ItemBreadth", "_ItemHeight", "_KitFunction", "_SeasonCode", "_ChangeSelling", "_ScaleType", "_ScaleItem", "_TILESIZE", "_TILEGRADE", "_MiscGP", "_SQMBOX", "_GLExpenseAcc", "_Binlocation", "_PurchaseItem", "_SaleItem", "_InventoryItem", "_PrintLabel", "_SCTemplate", "_Food", "_Descriptions", "_KVI", "_DivertCode", "_STATUS", "_Manufacturer", "_ForeignBuyCost", "_ForeignCCY", "_GLSalesAcc", "_KitPrint", "_KitBuildPer", "_TDSS", "_SellBelowCost", "_Description3", "_DefaultGP", "_AllowReturns", "_KitCostDesc1", "_KitCostDesc2", "_KitCostDesc3", "_KitCost1", "_KitCost2", "_KitCost3", "_KitWastePerc", "_BinlocMax", "_BinlocRate", "_GLPostGroup", "_AvgSalesQty", "_ScalePrice", "_KitWeightTol", "_FabricItem", "_TileItem", "_WeightedItem", "_BestBeforeCode", "_PalletItem", "_SplitCodeItem", "_TareWeight", "_UNIPin", "_KitCostFactor", "_SellByDays", "_DispatchItem", "_DispatchWH", "_ReportingItem", "_DCItem", "_CustomsGroup", "_CustomsRate", "_DefaultWH", "_ReOrderType", "_CUSTOM_VATRATE", "_PRICEEXCL", "_PRICEINCL"};
    /**
     * The server parameter and server access arrays share the same layout: "_recid", a number
     * column, "_co", "_branch", "_modcode", then a value column. They differ only at index 1 and
     * at the last index.
     */
    private final String[] serverParameters = { "_recid", "_paramNO", "_co", "_branch", "_modcode", "_paramValue"};
    private final String[] serverAccess = { "_recid", "_accessNO", "_co", "_branch", "_modcode", "_accessOption"};
    /**
     * Unlike the private arrays above, this one and allAppProfiles are public. Any class can
     * replace their elements, and every query that uses the array afterwards sees the change.
     */
    public final String[] allSVMTech = {"_recid", "COLUMN_TechCode", "COLUMN_TechName",
            "COLUMN_ShortName", "_co", "_branch", "_CellPhone",
            "COLUMN_EMailAddy", "COLUMN_GenesisUserCode"};
    /**
     * The comma after the last element is allowed in a Java array initializer and adds no element,
     * so this array has sixteen entries.
     */
    public final String[] allAppProfiles = {
            "_recid",
            "COLUMN_AppID",
            "COLUMN_SERVERCODE",
            "COLUMN_ServerProtocol",
            "COLUMN_ServerHost",
            "COLUMN_CompanyName",
            "COLUMN_PRI_DB_HOST",
            "COLUMN_PRI_DB_PORT",
            "COLUMN_PRI_DB_USER",
            "COLUMN_PRI_DB_PWD",
            "COLUMN_PRI_DB_NAME",
            "_DTODATE",
            "_DTOTIME",
            "_DTOUSER",
            "_DTOMACID",
            "_ACCOUNT",
    };
    /**
     * These paging counters are public and start at zero. Nothing in this class checks that
     * PAGE_NUM stays below TOTAL_PAGES or that PAGE_POS stays within TOTAL_RECORDS, so whatever
     * code updates them has to keep them consistent.
     */
    public int TOTAL_RECORDS = 0;
    public int TOTAL_PAGES = 0;
    public int PAGE_NUM = 0;
    public int PAGE_POS = 0;
    /**
     * The error text starts empty and is public, so any code may set or clear it. Code reading it
     * has to reset it before each operation, or it may report an earlier error.
     */
    public String DBERROR = "";

}
