package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DeliveryTripDetl;
import com.solrinix.genesis_core.model.DeliveryTripImage;
import com.solrinix.genesis_core.model.DeliveryTripLog;
import com.solrinix.genesis_core.model.PROMO_COMBO_HDR;
import com.solrinix.genesis_core.model.PROMO_COMBO_PRICE;
import com.solrinix.genesis_core.model.PROMO_CONTRACT_SUPPLIER;
import com.solrinix.genesis_core.model.PROMO_VARIANT_HDR;
import com.solrinix.genesis_core.model.PROMO_VARIANT_PRICE;
import com.solrinix.genesis_core.model.STKCprDet;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each call talks to the server on behalf of GLOBAL_SESSION. The promo loaders report their
 * outcome in a SparseArray: slot 0 holds a code, slot 1 a message and slot 2 an extra value. The
 * trip loaders instead return a list and report failure through ErrorMessage.
 */
public class ServerConnection
{

    /**
     * This is appended to the "X-NULL" message in the trip loaders whenever the server gives no
     * result. It is final, so holders can fill it in place but never swap it out.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * This is not final, because the promo loaders replace it with a fresh builder before they
     * parse each batch. Anyone holding the old reference will not see messages added after that
     * point.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    //*** SYSTEM ENVIR ***
    public String ServerURL;

    /**
     * This replaces the local contract price and contract supplier tables with what the server
     * returns for this date, account and customer. On success, slots 0 and 1 echo the server's
     * CODE and MESSAGE. If any row fails to save, slot 0 is "1" and slot 1 lists every failed
     * CPRNO, one per line.
     */
    public SparseArray<String> GetContractPromotions(String vTransDate, String vAccCode, String vVipMember, String vVipNo, String vTransType, String vWebOrderSeach){
        SparseArray<String> RtnResult = new SparseArray<>();
        // These defaults are overwritten on every path below, so a caller never receives "X-000"
        // from this method.
        RtnResult.put(0,"X-000");
        RtnResult.put(1,"Failed To Connect");
        RtnResult.put(2,"");
        ResetGlobals();

        try{
            // Only the AppID is checked here. CURRENT_MODULE is not needed for promo loads, unlike
            // the trip loaders.
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty()){
                String vURL = ServerURL +"V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase() +"/";
                ListMultimap<String,String> rHeaders = ArrayListMultimap.create();
                // Both tables are cleared before the request is sent. If the server is
                // unreachable, returns a non-zero CODE or throws, the tables stay empty until the
                // next successful load.
                GLOBAL_SESSION.myDB.clearPROMO_CONTRACT_PRICE();
                GLOBAL_SESSION.myDB.clearPROMO_CONTRACT_SUPPLIER();
                rHeaders.put("action","PROMO_LOADCONTRACTS");
                rHeaders.put("today",vTransDate);
                rHeaders.put("account",vAccCode);
                rHeaders.put("vipmember",vVipMember);
                rHeaders.put("vipno",vVipNo);
                rHeaders.put("txtp",vTransType);
                rHeaders.put("defaccount",vWebOrderSeach);
                //-- HTTP --
                JSONObject RtnObj = HttpRequestJSON(vURL, AddGlobalParams(rHeaders,false), getMainPostObject().toString());
                //-- DATA PROCESSING --
                if(RtnObj != null){
                    // A missing CODE key makes getString throw, and the result is then reported as
                    // "X-0013". The comparison ignores case, so only the string "0" counts as
                    // success.
                    if(RtnObj.getString("CODE").equalsIgnoreCase("0")){
                        //-- ENUM BATCH --
                        ErrorMessage = new StringBuilder();
                        STKCprDet tmp_contract;
                        PROMO_CONTRACT_SUPPLIER tmp_contractSupplier;
                        JSONObject objJSON;
                        // get() throws when the key is absent. A response without CONTRACT
                        // therefore ends as "X-0013", and CONTRACT_SUPPLIER is never read. An
                        // explicit JSON null or a non-array value is skipped silently.
                        if(RtnObj.get("CONTRACT") instanceof JSONArray){
                            JSONArray jsonArr = RtnObj.getJSONArray("CONTRACT");
                            for (int i=0;i<jsonArr.length();i++){
                                objJSON = jsonArr.getJSONObject(i);
                                if(objJSON != null){
                                    tmp_contract = JSONObjectConvert.JSON2PROMO_CONTRACT_PRICE(objJSON);
                                    // A failed save does not stop the loop. Rows that saved stay
                                    // in the table, so a partial load remains in place alongside
                                    // the error text.
                                    if(!GLOBAL_SESSION.myDB.createPROMO_CONTRACT_PRICE(tmp_contract)){
                                        ErrorMessage.append("Failed To Save Promo[").append(tmp_contract.CPRNO).append("] To Local DB!\n");
                                    }
                                }
                            }
                        }
                        // Suppliers are saved after contracts. An exception here leaves the
                        // contracts stored and the supplier table only partly filled.
                        if(RtnObj.get("CONTRACT_SUPPLIER") instanceof JSONArray){
                            JSONArray jsonArr = RtnObj.getJSONArray("CONTRACT_SUPPLIER");
                            for (int i=0;i<jsonArr.length();i++){
                                objJSON = jsonArr.getJSONObject(i);
                                if(objJSON != null){
                                    tmp_contractSupplier = JSONObjectConvert.JSON2PROMO_CONTRACT_SUPPLIER(objJSON);
                                    if(!GLOBAL_SESSION.myDB.createPROMO_CONTRACT_SUPPLIER(tmp_contractSupplier)){
                                        ErrorMessage.append("Failed To Save Promo[").append(tmp_contractSupplier.CPRNO).append("] To Local DB!\n");
                                    }
                                }
                            }
                        }
                        // An empty builder means every row was saved. One or more failures switch
                        // the outcome to code "1". For example, two failed promos give two "Failed
                        // To Save Promo[...]" lines in slot 1.
                        if(ErrorMessage.toString().isEmpty()){
                            RtnResult.put(0,Utils.JSON_String(RtnObj,"CODE"));
                            RtnResult.put(1,Utils.JSON_String(RtnObj,"MESSAGE"));
                        }else {
                            RtnResult.put(0,"1");
                            RtnResult.put(1,ErrorMessage.toString());
                        }
                    }else{
                        // When the server rejects the call, its CODE is passed through. Its
                        // MESSAGE is used only when it is non-empty, and the fixed cloud text
                        // replaces it otherwise.
                        if(!RtnObj.getString("MESSAGE").isEmpty()){
                            RtnResult.put(0,Utils.JSON_String(RtnObj,"CODE"));
                            RtnResult.put(1,Utils.JSON_String(RtnObj,"MESSAGE"));
                            RtnResult.put(2,"");
                        }else {
                            RtnResult.put(0,Utils.JSON_String(RtnObj,"CODE"));
                            RtnResult.put(1,"[CLOUD] Failed To Get Message!!");
                            RtnResult.put(2,"");
                        }
                    }
                }else{
                    // "X-NULL" means the request produced no JSON object at all, as distinct from
                    // a server-side error code.
                    RtnResult.put(0,"X-NULL");
                    RtnResult.put(1,"Sorry, Failed To Get Result From Cloud!!");
                    RtnResult.put(2,"");
                }
            }else{
                RtnResult.put(0,"X-APP");
                RtnResult.put(1,"Sorry, AppID is Missing!!");
                RtnResult.put(2,"");
            }
        }catch (Exception ex){
            // Any exception, including missing keys and non-object array entries, ends up here
            // with code "X-0013". Slot 1 then holds the exception message, which may be null.
            RtnResult.put(0,"X-0013");
            RtnResult.put(1,ex.getMessage());
            RtnResult.put(2,"");
        }
        return RtnResult;
    }

    /**
     * This replaces the local combo header and combo price tables for the given date. It uses the
     * same result slots and partial-save rules as GetContractPromotions.
     */
    public SparseArray<String> GetComboPromotions(String vTransDate){
        SparseArray<String> RtnResult = new SparseArray<>();
        RtnResult.put(0,"X-000");
        RtnResult.put(1,"Failed To Connect");
        RtnResult.put(2,"");
        ResetGlobals();

        try{
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty()){
                String vURL = ServerURL +"V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase() +"/";
                ListMultimap<String,String> rHeaders = ArrayListMultimap.create();
                // Clearing happens before the request, so a failed load leaves both combo tables
                // empty.
                GLOBAL_SESSION.myDB.clearPROMO_COMBO_HDR();
                GLOBAL_SESSION.myDB.clearPROMO_COMBO_PRICE();
                rHeaders.put("action","PROMO_LOADCOMBOS");
                rHeaders.put("today",vTransDate);
                //-- HTTP --
                JSONObject RtnObj = HttpRequestJSON(vURL, AddGlobalParams(rHeaders,false), getMainPostObject().toString());
                //-- DATA PROCESSING --
                if(RtnObj != null){
                    if(RtnObj.getString("CODE").equalsIgnoreCase("0")){
                        //-- ENUM BATCH --
                        ErrorMessage = new StringBuilder();
                        PROMO_COMBO_HDR tmp_trxCmb;
                        PROMO_COMBO_PRICE tmp_trxObj;
                        JSONObject objJSON;
                        // Headers are stored before details. A missing HEADER key throws before
                        // any detail row is read.
                        if(RtnObj.get("HEADER") instanceof JSONArray){
                            JSONArray jsonArr = RtnObj.getJSONArray("HEADER");
                            for (int i=0;i<jsonArr.length();i++){
                                objJSON = jsonArr.getJSONObject(i);
                                if(objJSON != null){
                                    tmp_trxCmb = JSONObjectConvert.JSON2PROMO_COMBO_HDR(objJSON);
                                    if(!GLOBAL_SESSION.myDB.createPROMO_COMBO_HDR(tmp_trxCmb)){
                                        ErrorMessage.append("Failed To Save Promo Combo[").append(tmp_trxCmb.COMBONO).append("] To Local DB!\n");
                                    }
                                }
                            }
                        }
                        if(RtnObj.get("DETAILS") instanceof JSONArray){
                            JSONArray jsonArr = RtnObj.getJSONArray("DETAILS");
                            for (int i=0;i<jsonArr.length();i++){
                                objJSON = jsonArr.getJSONObject(i);
                                if(objJSON != null){
                                    tmp_trxObj = JSONObjectConvert.JSON2PROMO_COMBO_PRICE(objJSON);
                                    if(!GLOBAL_SESSION.myDB.createPROMO_COMBO_PRICE(tmp_trxObj)){
                                        // Detail failures are reported by COMBONO only, so several
                                        // failed rows of one combo produce repeated identical
                                        // lines.
                                        ErrorMessage.append("Failed To Save Promo Combo[").append(tmp_trxObj.COMBONO).append("] To Local DB!\n");
                                    }
                                }
                            }
                        }
                        if(ErrorMessage.toString().isEmpty()){
                            RtnResult.put(0,Utils.JSON_String(RtnObj,"CODE"));
                            RtnResult.put(1,Utils.JSON_String(RtnObj,"MESSAGE"));
                        }else {
                            RtnResult.put(0,"1");
                            RtnResult.put(1,ErrorMessage.toString());
                        }
                    }else{
                        if(!RtnObj.getString("MESSAGE").isEmpty()){
                            RtnResult.put(0,Utils.JSON_String(RtnObj,"CODE"));
                            RtnResult.put(1,Utils.JSON_String(RtnObj,"MESSAGE"));
                            RtnResult.put(2,"");
                        }else {
                            RtnResult.put(0,Utils.JSON_String(RtnObj,"CODE"));
                            RtnResult.put(1,"[CLOUD] Failed To Get Message!!");
                            RtnResult.put(2,"");
                        }
                    }
                }else{
                    RtnResult.put(0,"X-NULL");
                    RtnResult.put(1,"Sorry, Failed To Get Result From Cloud!!");
                    RtnResult.put(2,"");
                }
            }else{
                RtnResult.put(0,"X-APP");
                RtnResult.put(1,"Sorry, AppID is Missing!!");
                RtnResult.put(2,"");
            }
        }catch (Exception ex){
            RtnResult.put(0,"X-0013");
            RtnResult.put(1,ex.getMessage());
            RtnResult.put(2,"");
        }
        return RtnResult;
    }

    /**
     * This replaces the local variant header and variant price tables for the given date and
     * account. It uses the same result slots and partial-save rules as GetContractPromotions.
     */
    public SparseArray<String> GetVariantPromotions(String vTransDate, String vAccCode, String vWebOrderSeach) {
        SparseArray<String> RtnResult = new SparseArray<>();
        RtnResult.put(0,"X-000");
        RtnResult.put(1,"Failed To Connect");
        RtnResult.put(2,"");
        ResetGlobals();

        try {
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty()){
                String vURL = ServerURL +"V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase() +"/";
                ListMultimap<String,String> rHeaders = ArrayListMultimap.create();
                // Both variant tables are emptied before the server answers, so any failure below
                // leaves them empty.
                GLOBAL_SESSION.myDB.clearPROMO_VARIANT_HDR();
                GLOBAL_SESSION.myDB.clearPROMO_VARIANT_PRICE();
                rHeaders.put("action","PROMO_LOADVARGRID");
                rHeaders.put("today",vTransDate);
                rHeaders.put("account",vAccCode);
                rHeaders.put("defaccount",vWebOrderSeach);
                //-- HTTP --
                JSONObject RtnObj = HttpRequestJSON(vURL, AddGlobalParams(rHeaders,false), getMainPostObject().toString());
                //-- DATA PROCESSING --
                if(RtnObj != null){
                    if(RtnObj.getString("CODE").equalsIgnoreCase("0")){
                        //-- ENUM BATCH --
                        ErrorMessage = new StringBuilder();
                        PROMO_VARIANT_HDR tmp_trxCmb;
                        PROMO_VARIANT_PRICE tmp_trxObj;
                        JSONObject objJSON;
                        if(RtnObj.get("HEADER") instanceof JSONArray){
                            JSONArray jsonArr = RtnObj.getJSONArray("HEADER");
                            for (int i=0;i<jsonArr.length();i++){
                                objJSON = jsonArr.getJSONObject(i);
                                if(objJSON != null){
                                    tmp_trxCmb = JSONObjectConvert.JSON2PROMO_VARIANT_HDR(objJSON);
                                    if(!GLOBAL_SESSION.myDB.createPROMO_VARIANT_HDR(tmp_trxCmb)){
                                        ErrorMessage.append("Failed To Save Promo Variant[").append(tmp_trxCmb.VARIANTPROMO).append("] To Local DB!\n");
                                    }
                                }
                            }
                        }
                        // Detail rows are identified by VARIANTPROMO and VARIANTCODE, so each
                        // failed line names the exact price row.
                        if(RtnObj.get("DETAILS") instanceof JSONArray){
                            JSONArray jsonArr = RtnObj.getJSONArray("DETAILS");
                            for (int i=0;i<jsonArr.length();i++){
                                objJSON = jsonArr.getJSONObject(i);
                                if(objJSON != null){
                                    tmp_trxObj = JSONObjectConvert.JSON2PROMO_VARIANT_PRICE(objJSON);
                                    if(!GLOBAL_SESSION.myDB.createPROMO_VARIANT_PRICE(tmp_trxObj)){
                                        ErrorMessage.append("Failed To Save Promo Variant[").append(tmp_trxObj.VARIANTPROMO).append("/").append(tmp_trxObj.VARIANTCODE).append("] To Local DB!\n");
                                    }
                                }
                            }
                        }
                        if(ErrorMessage.toString().isEmpty()){
                            RtnResult.put(0,Utils.JSON_String(RtnObj,"CODE"));
                            RtnResult.put(1,Utils.JSON_String(RtnObj,"MESSAGE"));
                        }else {
                            RtnResult.put(0,"1");
                            RtnResult.put(1,ErrorMessage.toString());
                        }
                    }else{
                        if(!RtnObj.getString("MESSAGE").isEmpty()){
                            RtnResult.put(0,Utils.JSON_String(RtnObj,"CODE"));
                            RtnResult.put(1,Utils.JSON_String(RtnObj,"MESSAGE"));
                            RtnResult.put(2,"");
                        }else {
                            RtnResult.put(0,Utils.JSON_String(RtnObj,"CODE"));
                            RtnResult.put(1,"[CLOUD] Failed To Get Message!!");
                            RtnResult.put(2,"");
                        }
                    }
                }else{
                    RtnResult.put(0,"X-NULL");
                    RtnResult.put(1,"Sorry, Failed To Get Result From Cloud!!");
                    RtnResult.put(2,"");
                }
            }else{
                RtnResult.put(0,"X-APP");
                RtnResult.put(1,"Sorry, AppID is Missing!!");
                RtnResult.put(2,"");
            }
        }catch (Exception ex){
            RtnResult.put(0,"X-0013");
            RtnResult.put(1,ex.getMessage());
            RtnResult.put(2,"");
        }
        return RtnResult;
    }

    /**
     * This fetches the detail rows of one trip sheet without paging. The list is empty on any
     * failure, and the cause is written into ErrorMessage as HTML. An empty list with an empty
     * ErrorMessage means the server returned no rows.
     */
    public List<DeliveryTripDetl> GetDeliveryTripDetls(String vTransRefNo){
        List<DeliveryTripDetl> RtnObjs = new ArrayList<>();
        ResetGlobals();

        try{
            // Both AppID and module must be set. The message below names only the App-ID, even
            // when the module is the missing part.
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                String vURL = ServerURL +"V1/LOCAL-GET/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase() +"/";
                ListMultimap<String,String> rHeaders = ArrayListMultimap.create();
                rHeaders.put("action","TRIP-SHEET");
                rHeaders.put("keyword","");
                rHeaders.put("sheetno",vTransRefNo);
                // "N" in pagination asks for all rows in one response, so page and pagemax are
                // sent only as placeholders.
                rHeaders.put("page","0");
                rHeaders.put("pagemax","");
                rHeaders.put("pagination","N");
                rHeaders.put("version",GLOBAL_SESSION.APP_VERSION);
                //-- HTTP --
                JSONObject RtnObj = HttpRequestJSON(vURL, AddGlobalParams(rHeaders,false), getMainPostObject().toString());
                if(RtnObj != null){
                    if(RtnObj.getString("CODE").equalsIgnoreCase("0")){
                        //-- ENUM BATCH --
                        JSONObject objJSON;
                        // If RESULT is present but not an array, the call returns an empty list
                        // with no error text.
                        if(RtnObj.get("RESULT") instanceof JSONArray){
                            JSONArray jsonArr = RtnObj.getJSONArray("RESULT");
                            for (int i=0;i<jsonArr.length();i++){
                                objJSON = jsonArr.getJSONObject(i);
                                if(objJSON != null){
                                    RtnObjs.add(JSONObjectConvert.JSON2DeliveryTripDetl(objJSON));
                                }
                            }
                        }
                    }else{
                        if(!RtnObj.getString("MESSAGE").isEmpty()){
                            // These messages use the HTML markup <b> and <br>, so the text is
                            // meant for an HTML-capable view rather than plain display.
                            ErrorMessage.append("CODE: <b>").append(RtnObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(RtnObj.getString("MESSAGE")).append("</b>");
                        }else {
                            ErrorMessage.append("CODE: <b>").append(RtnObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    // SetGlobals receives every non-null response, including ones with an error
                    // code.
                    SetGlobals(RtnObj);
                }else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    // The server URL is included, and FailedResultTips is added after the closing
                    // tag.
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }catch (Exception ex){
            // The exception is not rethrown. Its message is folded into ErrorMessage and whatever
            // rows were already added are returned.
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return RtnObjs;
    }
    /**
     * This fetches the images of one trip sheet. It follows the same list, ErrorMessage and
     * SetGlobals rules as GetDeliveryTripDetls.
     */
    public List<DeliveryTripImage> GetDeliveryTripImages(String vTransRefNo){
        List<DeliveryTripImage> RtnObjs = new ArrayList<>();
        ResetGlobals();

        try{
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                String vURL = ServerURL +"V1/LOCAL-GET/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase() +"/";
                ListMultimap<String,String> rHeaders = ArrayListMultimap.create();
                rHeaders.put("action","TRIP-IMAGES");
                rHeaders.put("sheetno",vTransRefNo);
                rHeaders.put("pagination","N");
                //-- HTTP --
                JSONObject RtnObj = HttpRequestJSON(vURL, AddGlobalParams(rHeaders,false), getMainPostObject().toString());
                if(RtnObj != null){
                    if(RtnObj.getString("CODE").equalsIgnoreCase("0")){
                        //-- ENUM BATCH --
                        JSONObject objJSON;
                        if(RtnObj.get("RESULT") instanceof JSONArray){
                            JSONArray jsonArr = RtnObj.getJSONArray("RESULT");
                            for (int i=0;i<jsonArr.length();i++){
                                objJSON = jsonArr.getJSONObject(i);
                                if(objJSON != null){
                                    RtnObjs.add(JSONObjectConvert.JSON2TRIPIMG_OBJ(objJSON));
                                }
                            }
                        }
                    }else{
                        if(!RtnObj.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(RtnObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(RtnObj.getString("MESSAGE")).append("</b>");
                        }else {
                            ErrorMessage.append("CODE: <b>").append(RtnObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    SetGlobals(RtnObj);
                }else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }catch (Exception ex){
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return RtnObjs;
    }
    /**
     * This fetches the logs of one trip sheet. Empty txtp and docno are sent as blank filters. The
     * failure and return rules match GetDeliveryTripDetls.
     */
    public List<DeliveryTripLog> GetDeliveryTripLogs(String vTransRefNo){
        List<DeliveryTripLog> RtnObjs = new ArrayList<>();
        ResetGlobals();

        try{
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                String vURL = ServerURL +"V1/LOCAL-GET/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase() +"/";
                ListMultimap<String,String> rHeaders = ArrayListMultimap.create();
                rHeaders.put("action","TRIP-LOGS");
                rHeaders.put("sheetno",vTransRefNo);
                rHeaders.put("txtp","");
                rHeaders.put("docno","");
                rHeaders.put("pagination","N");
                //-- HTTP --
                JSONObject RtnObj = HttpRequestJSON(vURL, AddGlobalParams(rHeaders,false), getMainPostObject().toString());
                if(RtnObj != null){
                    if(RtnObj.getString("CODE").equalsIgnoreCase("0")){
                        //-- ENUM BATCH --
                        JSONObject objJSON;
                        if(RtnObj.get("RESULT") instanceof JSONArray){
                            JSONArray jsonArr = RtnObj.getJSONArray("RESULT");
                            for (int i=0;i<jsonArr.length();i++){
                                objJSON = jsonArr.getJSONObject(i);
                                if(objJSON != null){
                                    RtnObjs.add(JSONObjectConvert.JSON2DeliveryTripLog(objJSON));
                                }
                            }
                        }
                    }else{
                        if(!RtnObj.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(RtnObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(RtnObj.getString("MESSAGE")).append("</b>");
                        }else {
                            ErrorMessage.append("CODE: <b>").append(RtnObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    SetGlobals(RtnObj);
                }else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }catch (Exception ex){
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return RtnObjs;
    }
}
