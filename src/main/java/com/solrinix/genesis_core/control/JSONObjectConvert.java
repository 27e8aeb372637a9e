/*
 * Builds model objects from server JSON rows by reflection, so adding a public field to a model
 * with the matching key name is enough to have it filled. Every JSON2 method creates a new model
 * and passes it to fill, which walks the model's public fields and copies each value whose key is
 * present. Values are converted by the field's declared type: String, int, float, long, double and
 * boolean are read; fields of any other type keep what the constructor gave them. Several row
 * kinds share ComboItem or delegate to another converter, so they are filled under the same field
 * rules.
 */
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

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Turns a server row into its model: each public field of the model is read from the key of the
 * same name (the keys Utils.getJSON writes), and a missing key leaves the field as it is.
 */
public class JSONObjectConvert {

    /**
     * Reads the model's fields, not the JSON's keys, so extra keys in the row are ignored. For
     * example, a model with public String CODE and int QTY given {"CODE":"A1","QTY":5,"NOTE":"x"}
     * gets CODE "A1" and QTY from Utils.JSON_Int, and NOTE is dropped. Matching is by exact,
     * case-sensitive name, so a field called code does not take the key CODE. The same item is
     * returned, so a call chains straight into the caller's list or insert.
     */
    private static <T> T fill(JSONObject json, T item) {
        // getFields returns public fields only, including those inherited from superclasses;
        // private and protected fields are never filled.
        for (Field field : item.getClass().getFields()) {
            String key = field.getName();
            // Static fields are skipped so one row can't change a value shared by every instance,
            // and final ones because they can't be set. A missing key leaves the field at its
            // initial value rather than resetting it.
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers()) || !json.has(key)) continue;
            try {
                Class<?> type = field.getType();
                // The type check uses primitives only, so boxed types such as Integer or Double,
                // and object fields such as dates or lists, fall through and stay as constructed.
                if (type == String.class) field.set(item, Utils.JSON_String(json, key));
                else if (type == int.class) field.setInt(item, Utils.JSON_Int(json, key));
                else if (type == float.class) field.setFloat(item, Utils.JSON_Float(json, key));
                else if (type == long.class) field.setLong(item, Utils.String2Long(Utils.JSON_String(json, key)));
                else if (type == double.class) field.setDouble(item, json.optDouble(key, 0));
                else if (type == boolean.class) field.setBoolean(item, json.optBoolean(key));
            } catch (IllegalAccessException ignored) {
            }
        }
        return item;
    }

    /**
     * Each converter creates a fresh model for each row, so no state carries from one row to the
     * next.
     */
    public static STKAdjReasons JSON2ADJREASONS(JSONObject json) {
        return fill(json, new STKAdjReasons());
    }

    /**
     * ComboItem stands in for several simple lookup rows here and below; only keys that match
     * ComboItem's own public field names are copied, whatever the source list is.
     */
    public static ComboItem JSON2AREA_CODES(JSONObject json) {
        return fill(json, new ComboItem());
    }

    /**
     * Company and branch rows become SysBranch and SysCompany models; LoadLocalParameters and ini
     * look up the branch share row for these codes.
     */
    public static SysBranch JSON2BRANCH(JSONObject json) {
        return fill(json, new SysBranch());
    }

    public static CodeMaster JSON2CODEMASTER(JSONObject json) {
        return fill(json, new CodeMaster());
    }

    public static SysCompany JSON2COMPANY(JSONObject json) {
        return fill(json, new SysCompany());
    }

    public static CRDMASTER JSON2CREDITOR(JSONObject json) {
        return fill(json, new CRDMASTER());
    }

    public static CustomerMst JSON2CUSTOMERMST(JSONObject json) {
        return fill(json, new CustomerMst());
    }

    /**
     * Debtor area rows share the ComboItem shape with area codes, so both fill the same fields.
     */
    public static ComboItem JSON2DEBAREA(JSONObject json) {
        return fill(json, new ComboItem());
    }

    public static DEBBalance JSON2DEBBALANCE(JSONObject json) {
        return fill(json, new DEBBalance());
    }

    public static DEBContact JSON2DEBCONTACTS(JSONObject json) {
        return fill(json, new DEBContact());
    }

    public static DEBDISPDET JSON2DEBDISPDET(JSONObject json) {
        return fill(json, new DEBDISPDET());
    }

    public static DEBDISPHDR JSON2DEBDISPHDR(JSONObject json) {
        return fill(json, new DEBDISPHDR());
    }

    public static DEBDISPINV JSON2DEBDISPINV(JSONObject json) {
        return fill(json, new DEBDISPINV());
    }

    public static DEBOnlineCustMst JSON2DEBONLINECUSTMST(JSONObject json) {
        return fill(json, new DEBOnlineCustMst());
    }

    public static DEBPREAUTH JSON2DEBPREAUTH(JSONObject json) {
        return fill(json, new DEBPREAUTH());
    }

    /**
     * Regions also fill ComboItem, so a region key with no matching ComboItem field is dropped.
     */
    public static ComboItem JSON2DEBREGION(JSONObject json) {
        return fill(json, new ComboItem());
    }

    /**
     * Debtor master rows; a key added by the server appears here only once DEBMaster gains a
     * public field of that exact name.
     */
    public static DEBMaster JSON2DEBTOR(JSONObject json) {
        return fill(json, new DEBMaster());
    }

    /**
     * The trip header, detail, log and return converters each fill their own model, so a key with
     * the same name lands in whichever of them declares it.
     */
    public static DeliveryTrip JSON2DeliveryTrip(JSONObject json) {
        return fill(json, new DeliveryTrip());
    }

    public static DeliveryTripDetl JSON2DeliveryTripDetl(JSONObject json) {
        return fill(json, new DeliveryTripDetl());
    }

    public static DeliveryTripLog JSON2DeliveryTripLog(JSONObject json) {
        return fill(json, new DeliveryTripLog());
    }

    public static DeliveryTripRetn JSON2DeliveryTripRetn(JSONObject json) {
        return fill(json, new DeliveryTripRetn());
    }

    /**
     * Document lines and headers go to separate models; the detail converter never reads header
     * keys unless DOCDetails declares them.
     */
    public static DOCDetails JSON2DETAILS(JSONObject json) {
        return fill(json, new DOCDetails());
    }

    public static DispatchGrid JSON2DISPATCHGRID(JSONObject json) {
        return fill(json, new DispatchGrid());
    }

    public static DOCHeader JSON2DOCUMENT(JSONObject json) {
        return fill(json, new DOCHeader());
    }

    public static FLTEMPLOYEES JSON2FLTEMPLOYEES(JSONObject json) {
        return fill(json, new FLTEMPLOYEES());
    }

    public static FLTVEHICLES JSON2FLTVEHICLES(JSONObject json) {
        return fill(json, new FLTVEHICLES());
    }

    public static genAP JSON2GENAP(JSONObject json) {
        return fill(json, new genAP());
    }

    public static GenApps JSON2GENAPP(JSONObject json) {
        return fill(json, new GenApps());
    }

    public static genchat_CHATS JSON2GENCHAT_CHAT(JSONObject json) {
        return fill(json, new genchat_CHATS());
    }

    public static GENFORMGROUP JSON2GENFORMGROUP(JSONObject json) {
        return fill(json, new GENFORMGROUP());
    }

    public static GENFORMURL JSON2GENFORMURL(JSONObject json) {
        return fill(json, new GENFORMURL());
    }

    public static genRenewals JSON2GENRENEWALS(JSONObject json) {
        return fill(json, new genRenewals());
    }

    public static GLCAT JSON2GLCATEGORY(JSONObject json) {
        return fill(json, new GLCAT());
    }

    public static GLGAccMaster JSON2GLGACCMASTER(JSONObject json) {
        return fill(json, new GLGAccMaster());
    }

    /** A debtor statement's transaction lines have the shape of a ledger transaction. */
    public static GLTXAN JSON2DEBTOR_TXAN(JSONObject json) {
        // Any change made to JSON2GLTXAN applies to statement lines too, since this converter adds
        // nothing of its own.
        return JSON2GLTXAN(json);
    }

    public static GLTXAN JSON2GLTXAN(JSONObject json) {
        return fill(json, new GLTXAN());
    }

    public static STKGrvDetl JSON2GRVDET(JSONObject json) {
        return fill(json, new STKGrvDetl());
    }

    /**
     * Goods-received scan rows fill STKGRVDScan, apart from the detail and header converters
     * around it.
     */
    public static STKGRVDScan JSON2GRVDSCAN(JSONObject json) {
        return fill(json, new STKGRVDScan());
    }

    public static STKGRVHeader JSON2GRVHEADER(JSONObject json) {
        return fill(json, new STKGRVHeader());
    }

    public static StkLastSale JSON2LASTSTOCK(JSONObject json) {
        return fill(json, new StkLastSale());
    }

    public static MOSTSOLDSTOCK JSON2MOSTSOLDSTOCK(JSONObject json) {
        return fill(json, new MOSTSOLDSTOCK());
    }

    public static SysNumbers JSON2NUMBERS(JSONObject json) {
        return fill(json, new SysNumbers());
    }

    public static ORDPickSlipDet JSON2PICKDET(JSONObject json) {
        return fill(json, new ORDPickSlipDet());
    }

    public static ORDPickSlipHdr JSON2PICKHDR(JSONObject json) {
        return fill(json, new ORDPickSlipHdr());
    }

    public static ORDPickSlipSerials JSON2PICKSERIALS(JSONObject json) {
        return fill(json, new ORDPickSlipSerials());
    }

    public static POSDAILYSUMMARY JSON2POSDAILYSUMMARY(JSONObject json) {
        return fill(json, new POSDAILYSUMMARY());
    }

    /**
     * VIP categories use ComboItem as well, sharing its field rules with the other lookup lists.
     */
    public static ComboItem JSON2POSVIPCATEGORY(JSONObject json) {
        return fill(json, new ComboItem());
    }

    public static POSVoucher JSON2POSVOUCHER(JSONObject json) {
        return fill(json, new POSVoucher());
    }

    public static PROMO_COMBO_HDR JSON2PROMO_COMBO_HDR(JSONObject json) {
        return fill(json, new PROMO_COMBO_HDR());
    }

    public static PROMO_COMBO_PRICE JSON2PROMO_COMBO_PRICE(JSONObject json) {
        return fill(json, new PROMO_COMBO_PRICE());
    }

    /**
     * Contract price rows fill STKCprDet, the model whose name differs from the converter's.
     */
    public static STKCprDet JSON2PROMO_CONTRACT_PRICE(JSONObject json) {
        return fill(json, new STKCprDet());
    }

    public static PROMO_CONTRACT_SUPPLIER JSON2PROMO_CONTRACT_SUPPLIER(JSONObject json) {
        return fill(json, new PROMO_CONTRACT_SUPPLIER());
    }

    public static PROMO_VARIANT_HDR JSON2PROMO_VARIANT_HDR(JSONObject json) {
        return fill(json, new PROMO_VARIANT_HDR());
    }

    public static PROMO_VARIANT_PRICE JSON2PROMO_VARIANT_PRICE(JSONObject json) {
        return fill(json, new PROMO_VARIANT_PRICE());
    }

    public static PURORDHeader JSON2PURCHASE(JSONObject json) {
        return fill(json, new PURORDHeader());
    }

    public static PUROrdDet JSON2PURCHASE_DETAILS(JSONObject json) {
        return fill(json, new PUROrdDet());
    }

    public static DEBRecureDetl JSON2RECUREDET(JSONObject json) {
        return fill(json, new DEBRecureDetl());
    }

    public static DEBRecureHdr JSON2RECUREHDR(JSONObject json) {
        return fill(json, new DEBRecureHdr());
    }

    public static SysSalesRep JSON2REPS(JSONObject json) {
        return fill(json, new SysSalesRep());
    }

    /**
     * JSON2STOCKKIT below fills the same STKKitMaster type, so both give equal results for the
     * same row.
     */
    public static STKKitMaster JSON2STKKITMASTER(JSONObject json) {
        return fill(json, new STKKitMaster());
    }

    public static StkMaster JSON2STOCK(JSONObject json) {
        return fill(json, new StkMaster());
    }

    public static STKBalance JSON2STOCKBALANCE(JSONObject json) {
        // Stock balance, barcode, document, price and serial rows each get their own model; their
        // long fields are read as text and parsed by Utils.String2Long.
        return fill(json, new STKBalance());
    }

    public static STKAltBarcodes JSON2STOCKBARCODE(JSONObject json) {
        return fill(json, new STKAltBarcodes());
    }

    public static STKDocHead JSON2STOCKDOC(JSONObject json) {
        return fill(json, new STKDocHead());
    }

    public static STKDocDetail JSON2STOCKDOCDET(JSONObject json) {
        return fill(json, new STKDocDetail());
    }

    public static STKKitMaster JSON2STOCKKIT(JSONObject json) {
        return fill(json, new STKKitMaster());
    }

    public static STKLIVE JSON2STOCKLIVE(JSONObject json) {
        return fill(json, new STKLIVE());
    }

    public static STKPrice JSON2STOCKPRICE(JSONObject json) {
        return fill(json, new STKPrice());
    }

    public static STKSerialMst JSON2STOCKSERIAL(JSONObject json) {
        return fill(json, new STKSerialMst());
    }

    public static TakeStockFile JSON2STOCKTAKEFILE(JSONObject json) {
        return fill(json, new TakeStockFile());
    }

    public static SVMJobDetails JSON2SVMDETAILS(JSONObject json) {
        return fill(json, new SVMJobDetails());
    }

    public static SVMJobHeader JSON2SVMHEADER(JSONObject json) {
        return fill(json, new SVMJobHeader());
    }

    /**
     * Job images come back as ComboItem, unlike trip images, which have both a ComboItem and a
     * model form.
     */
    public static ComboItem JSON2SVMJOBIMG(JSONObject json) {
        return fill(json, new ComboItem());
    }

    /**
     * Lines of business are read as ComboItem too.
     */
    public static ComboItem JSON2SVMLOB(JSONObject json) {
        return fill(json, new ComboItem());
    }

    public static SVMTechBillCodes JSON2SVMTECHBILL(JSONObject json) {
        return fill(json, new SVMTechBillCodes());
    }

    public static SVMTechMaster JSON2SVMTECHMSTER(JSONObject json) {
        return fill(json, new SVMTechMaster());
    }

    public static SVMTimeSheet JSON2SVMTIMESHEET(JSONObject json) {
        return fill(json, new SVMTimeSheet());
    }

    public static SVMTIMESHEETCATS JSON2SVMTIMESHEETCAT(JSONObject json) {
        return fill(json, new SVMTIMESHEETCATS());
    }

    /**
     * This is the model ini and LoadLocalParameters keep in SHARE_BRANCH once it is stored and
     * read back from LiteDB.
     */
    public static SYSBRSHARE JSON2SYSBRSHARE(JSONObject json) {
        return fill(json, new SYSBRSHARE());
    }

    public static SysCardDevice JSON2SYSCARDDEVICE(JSONObject json) {
        return fill(json, new SysCardDevice());
    }

    public static SysTender JSON2SYSTENDER(JSONObject json) {
        return fill(json, new SysTender());
    }

    public static STKTakeCounts JSON2TAKECOUNTS(JSONObject json) {
        return fill(json, new STKTakeCounts());
    }

    public static STKTakeHead JSON2TAKEHEAD(JSONObject json) {
        return fill(json, new STKTakeHead());
    }

    /**
     * The stock take summary is read into ComboItem, so only the fields ComboItem declares
     * survive.
     */
    public static ComboItem JSON2TAKESUMMARY(JSONObject json) {
        return fill(json, new ComboItem());
    }

    public static SysTax JSON2TAX(JSONObject json) {
        return fill(json, new SysTax());
    }

    public static POSTillMaster JSON2TILL(JSONObject json) {
        return fill(json, new POSTillMaster());
    }

    public static TOPCREDITOR JSON2TOPCREDITORS(JSONObject json) {
        return fill(json, new TOPCREDITOR());
    }

    public static TOPDEBTORS JSON2TOPDEBTORS(JSONObject json) {
        return fill(json, new TOPDEBTORS());
    }

    /**
     * Gives the trip image as a ComboItem; JSON2TRIPIMG_OBJ below fills the DeliveryTripImage
     * model from the same row.
     */
    public static ComboItem JSON2TRIPIMG(JSONObject json) {
        return fill(json, new ComboItem());
    }

    public static DeliveryTripImage JSON2TRIPIMG_OBJ(JSONObject json) {
        return fill(json, new DeliveryTripImage());
    }

    public static SysTxTp JSON2TXTP(JSONObject json) {
        return fill(json, new SysTxTp());
    }

    /**
     * User rows; a boolean field here is true only for a JSON true or the string "true" in any
     * case, and false for any other value.
     */
    public static SysUser JSON2USER(JSONObject json) {
        return fill(json, new SysUser());
    }

    public static SysUserGroup JSON2USERGROUP(JSONObject json) {
        return fill(json, new SysUserGroup());
    }

    public static vcAppStore JSON2VCAPPSTORE(JSONObject json) {
        return fill(json, new vcAppStore());
    }

    public static vcAppStoreDevices JSON2VCAPPSTOREDEVICE(JSONObject json) {
        return fill(json, new vcAppStoreDevices());
    }

    /**
     * VIP member rows; a double field takes the row's number, or a numeric string, and 0 for
     * anything else.
     */
    public static VIPMembers JSON2VIP_MEM(JSONObject json) {
        return fill(json, new VIPMembers());
    }

    public static POSVIPRewardDet JSON2VIPREWARDS(JSONObject json) {
        return fill(json, new POSVIPRewardDet());
    }

    public static SYSWH JSON2WH(JSONObject json) {
        return fill(json, new SYSWH());
    }

    /**
     * The workshop converters from here on fill their own models; a key the model lacks is dropped
     * rather than causing an error.
     */
    public static WKSCheckListHdr JSON2WKSCHECKLISTHDR(JSONObject json) {
        return fill(json, new WKSCheckListHdr());
    }

    public static WKSLocation JSON2WKSLocation(JSONObject json) {
        return fill(json, new WKSLocation());
    }

    public static WKSNotesTemplates JSON2WKSNOTESTEMP(JSONObject json) {
        return fill(json, new WKSNotesTemplates());
    }

    public static WKSOrdCheckList JSON2WKSORDCheckList(JSONObject json) {
        return fill(json, new WKSOrdCheckList());
    }

    public static WKSOrdCourier JSON2WKSORDCOURIER(JSONObject json) {
        return fill(json, new WKSOrdCourier());
    }

    public static WKSOrdDetl JSON2WKSORDDETL(JSONObject json) {
        return fill(json, new WKSOrdDetl());
    }

    public static WKSOrdDiary JSON2WKSORDDIARY(JSONObject json) {
        return fill(json, new WKSOrdDiary());
    }

    /**
     * Order headers fill WKSOrdHdr; the detail, diary, log and party converters around it read the
     * same kind of row into separate models.
     */
    public static WKSOrdHdr JSON2WKSORDHDR(JSONObject json) {
        return fill(json, new WKSOrdHdr());
    }

    public static WKSOrdLog JSON2WKSORDLOG(JSONObject json) {
        return fill(json, new WKSOrdLog());
    }

    public static WKSOrdParties JSON2WKSORDPARTIES(JSONObject json) {
        return fill(json, new WKSOrdParties());
    }

    public static WKSOrdSuppRepair JSON2WKSORDSUPPREPAIR(JSONObject json) {
        return fill(json, new WKSOrdSuppRepair());
    }

    public static WKSQuoteDetl JSON2WKSQUOTEDETL(JSONObject json) {
        return fill(json, new WKSQuoteDetl());
    }

    public static WKSQuoteHdr JSON2WKSQUOTEHDR(JSONObject json) {
        return fill(json, new WKSQuoteHdr());
    }

    public static WKSStatus JSON2WKSStatus(JSONObject json) {
        return fill(json, new WKSStatus());
    }

    public static WKSTechnician JSON2WKSTECH(JSONObject json) {
        return fill(json, new WKSTechnician());
    }

    /**
     * Vehicle rows for workshops fill WKSVehicles, while fleet vehicles above use FLTVEHICLES.
     */
    public static WKSVehicles JSON2WKSVEHICLE(JSONObject json) {
        return fill(json, new WKSVehicles());
    }
}
