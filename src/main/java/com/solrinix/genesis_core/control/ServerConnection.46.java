package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.GLTXAN;
import com.solrinix.genesis_core.model.POSVIPRewardDet;
import com.solrinix.genesis_core.model.PROMO_COMBO_HDR;
import com.solrinix.genesis_core.model.PROMO_COMBO_PRICE;
import com.solrinix.genesis_core.model.PROMO_CONTRACT_SUPPLIER;
import com.solrinix.genesis_core.model.PROMO_VARIANT_HDR;
import com.solrinix.genesis_core.model.PROMO_VARIANT_PRICE;
import com.solrinix.genesis_core.model.STKCprDet;
import com.solrinix.genesis_core.model.TOPCREDITOR;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wraps the cloud calls for ledger, creditor and promotion data. Each call clears the shared
 * globals first, so ErrorMessage only describes the most recent call and must be read before the
 * next call starts.
 */
public class ServerConnection {

    /**
     * Used as a prefix with no separator added, so it must end with "/". For example, "X/" with
     * app id "abc" gives "X/V1/LOCAL-STOCK/ABC/".
     */
    public String ServerURL;

    /**
     * Left non-final because GetAllPromotions swaps in a new builder on success. Callers should
     * read the field again after each call rather than keep an old reference.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    /**
     * Appended to the X-NULL message, so whatever it holds when a request returns nothing is shown
     * to the user.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();

    /**
     * Fetches GL transactions for a range of years. An empty list with an empty ErrorMessage means
     * success with no rows, or a RESULT that was not an array. An empty list with text in
     * ErrorMessage means the call failed.
     */
    public List<GLTXAN> GetGLTXAN_YEAR(String appid, String fromyear, String toyear, String order_by, int records, String account, String category){
        List<GLTXAN> lists = new ArrayList<>();
        ResetGlobals();
        try {
            // The URL uses the session app id, not the appid argument.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()){
                if (!GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                    // The app id is upper-cased, so "abc" and "ABC" reach the same endpoint.
                    String URL = ServerURL +"V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase() +"/";
                    JSONObject jsonSub;
                    JSONObject jsonObject;
                    // A ListMultimap allows repeated keys, so the global params can add entries
                    // without overwriting these ones.
                    ListMultimap<String, String> params = ArrayListMultimap.create();
                    params.put("action","GLGTXAN");
                    params.put("fromyear", fromyear);
                    params.put("toyear", toyear);
                    params.put("glaccno", account);
                    params.put("category", category);
                    params.put("order_by", order_by);
                    // Sent as text. A value of 0 or a negative number is passed to the server
                    // unchanged.
                    params.put("max_records", String.valueOf(records));
                    // The returned map replaces the local one, so any params added after this line
                    // would be built on the merged map.
                    params = AddGlobalParams(params, false);
                    jsonObject = HttpRequestJSON(URL, params, getMainPostObject().toString());
                    if (jsonObject != null){
                        // getString throws if CODE is absent, and the catch below reports that as
                        // X-0013. Only "0" counts as success, compared without regard to case.
                        if (jsonObject.getString("CODE").equalsIgnoreCase("0")) {
                            // A RESULT that is missing, null or an object leaves the list empty
                            // and adds no error text. get() still throws if the key is absent
                            // entirely.
                            if (jsonObject.get("RESULT") instanceof JSONArray ) {
                                JSONArray jsonarray = jsonObject.getJSONArray("RESULT");
                                for (int j = 0; j < jsonarray.length(); j++) {
                                    jsonSub = jsonarray.getJSONObject(j);
                                    if (jsonSub != null){
                                        lists.add(JSONObjectConvert.JSON2GLTXAN(jsonSub));
                                    }
                                }
                            }
                        } else {
                            // When MESSAGE is empty, a fixed text is used so the user still sees
                            // why the call failed.
                            if (!jsonObject.getString("MESSAGE").isEmpty()){
                                // Error text is HTML fragments, so it must be shown in a view that
                                // renders <b> and <br>.
                                ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append(jsonObject.getString("MESSAGE")).append("</b>");
                            }else{
                                ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                            }
                        }
                    }else{
                        ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                        ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(")
                                .append(ServerURL)
                                .append(")!!</b>")
                                .append(FailedResultTips);
                    }
                }else{
                    ErrorMessage.append("CODE: <b>X-APP</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                }

            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }catch (Exception e){
            // Any parsing or network exception ends up here. Rows added before the failure stay in
            // the returned list.
            e.fillInStackTrace();

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            // getMessage() can be null, and StringBuilder then appends the text "null".
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return lists;
    }

    /**
     * Same as GetGLTXAN_YEAR, but the range is sent as fromdate/todate. Both the success and
     * failure rules are the same.
     */
    public List<GLTXAN> GetGLTXAN_DATE(String appid, String fromdate, String todate, String order_by, int records, String account, String category){
        List<GLTXAN> lists = new ArrayList<>();
        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()){
                if (!GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                    String URL = ServerURL +"V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase() +"/";
                    JSONObject jsonSub;
                    JSONObject jsonObject;
                    ListMultimap<String, String> params = ArrayListMultimap.create();
                    params.put("action","GLGTXAN");
                    params.put("fromdate", fromdate);
                    params.put("todate", todate);
                    params.put("glaccno", account);
                    params.put("category", category);
                    params.put("order_by", order_by);
                    params.put("max_records", String.valueOf(records));
                    params = AddGlobalParams(params, false);
                    jsonObject = HttpRequestJSON(URL, params, getMainPostObject().toString());
                    if (jsonObject != null){
                        if (jsonObject.getString("CODE").equalsIgnoreCase("0")) {
                            if (jsonObject.get("RESULT") instanceof JSONArray ) {
                                JSONArray jsonarray = jsonObject.getJSONArray("RESULT");
                                for (int j = 0; j < jsonarray.length(); j++) {
                                    jsonSub = jsonarray.getJSONObject(j);
                                    if (jsonSub != null){
                                        lists.add(JSONObjectConvert.JSON2GLTXAN(jsonSub));
                                    }
                                }
                            }
                        } else {
                            if (!jsonObject.getString("MESSAGE").isEmpty()){
                                ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append(jsonObject.getString("MESSAGE")).append("</b>");
                            }else{
                                ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                            }
                        }
                    }else{
                        ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                        ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(")
                                .append(ServerURL)
                                .append(")!!</b>")
                                .append(FailedResultTips);
                    }
                }else{
                    ErrorMessage.append("CODE: <b>X-APP</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                }

            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }catch (Exception e){
            e.fillInStackTrace();

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return lists;
    }

    /**
     * Same as GetGLTXAN_YEAR, but the range is sent as fromap/toap.
     */
    public List<GLTXAN> GetGLTXAN_AP(String appid, String fromap, String toap, String order_by, int records, String account, String category){
        List<GLTXAN> lists = new ArrayList<>();
        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()){
                if (!GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                    String URL = ServerURL +"V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase() +"/";
                    JSONObject jsonSub;
                    JSONObject jsonObject;
                    ListMultimap<String, String> params = ArrayListMultimap.create();
                    params.put("action","GLGTXAN");
                    params.put("fromap", fromap);
                    params.put("toap", toap);
                    params.put("glaccno", account);
                    params.put("category", category);
                    params.put("order_by", order_by);
                    params.put("max_records", String.valueOf(records));
                    params = AddGlobalParams(params, false);
                    jsonObject = HttpRequestJSON(URL, params, getMainPostObject().toString());
                    if (jsonObject != null){
                        if (jsonObject.getString("CODE").equalsIgnoreCase("0")) {
                            if (jsonObject.get("RESULT") instanceof JSONArray ) {
                                JSONArray jsonarray = jsonObject.getJSONArray("RESULT");
                                for (int j = 0; j < jsonarray.length(); j++) {
                                    jsonSub = jsonarray.getJSONObject(j);
                                    if (jsonSub != null){
                                        lists.add(JSONObjectConvert.JSON2GLTXAN(jsonSub));
                                    }
                                }
                            }
                        } else {
                            if (!jsonObject.getString("MESSAGE").isEmpty()){
                                ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append(jsonObject.getString("MESSAGE")).append("</b>");
                            }else{
                                ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                            }
                        }
                    }else{
                        ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                        ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(")
                                .append(ServerURL)
                                .append(")!!</b>")
                                .append(FailedResultTips);
                    }
                }else{
                    ErrorMessage.append("CODE: <b>X-APP</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                }

            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }catch (Exception e){
            e.fillInStackTrace();

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return lists;
    }

    /**
     * Uses the LOCAL-GET endpoint instead of LOCAL-STOCK. It sends "account" rather than "glaccno"
     * and does not send a category.
     */
    public List<TOPCREDITOR> GetTOPCREDITORS_YEAR(String appid, String fromyear, String toyear, String order_by, int records, String account ){
        List<TOPCREDITOR> lists = new ArrayList<>();
        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()){
                if (!GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                    String URL = ServerURL +"V1/LOCAL-GET/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase() +"/";
                    JSONObject jsonSub;
                    JSONObject jsonObject;
                    ListMultimap<String, String> params = ArrayListMultimap.create();
                    params.put("action","TOPCREDITORS");
                    params.put("fromyear", fromyear);
                    params.put("toyear", toyear);
                    params.put("account",account);
                    params.put("order_by",order_by);
                    params.put("max_records", String.valueOf(records));
                    params = AddGlobalParams(params, false);
                    jsonObject = HttpRequestJSON(URL, params, getMainPostObject().toString());
                    if (jsonObject != null){
                        if (jsonObject.getString("CODE").equalsIgnoreCase("0")) {
                            if (jsonObject.get("RESULT") instanceof JSONArray ) {
                                JSONArray jsonarray = jsonObject.getJSONArray("RESULT");
                                for (int j = 0; j < jsonarray.length(); j++) {
                                    jsonSub = jsonarray.getJSONObject(j);
                                    if (jsonSub != null){
                                        lists.add(JSONObjectConvert.JSON2TOPCREDITORS(jsonSub));
                                    }
                                }
                            }

                        } else {
                            if (!jsonObject.getString("MESSAGE").isEmpty()){
                                ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append(jsonObject.getString("MESSAGE")).append("</b>");
                            }else{
                                ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                            }
                        }
                    }else{
                        ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                        ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(")
                                .append(ServerURL)
                                .append(")!!</b>")
                                .append(FailedResultTips);
                    }
                }else{
                    ErrorMessage.append("CODE: <b>X-APP</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                }

            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }catch (Exception e){
            e.fillInStackTrace();

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return lists;
    }

    // Reloads all promotion tables from the server; result holds 0 = code, 1 = message, 2 = extra
    public SparseArray<String> GetAllPromotions(String today, String account, String vipmember, String vipno, String txtp, String defaccount){
        // Every slot is filled up front, so callers can read 0, 1 and 2 without a null check
        // whatever path is taken.
        SparseArray<String> lists = new SparseArray<>();
        lists.put(0,"X-000");
        lists.put(1,"Failed To Connect");
        lists.put(2,"");
        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()){
                String URL = ServerURL +"V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase() +"/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                // All seven promotion tables are cleared before the request is sent. If the call
                // fails or throws, they stay empty until the next successful load.
                GLOBAL_SESSION.myDB.clearPROMO_CONTRACT_PRICE();
                GLOBAL_SESSION.myDB.clearPROMO_CONTRACT_SUPPLIER();
                GLOBAL_SESSION.myDB.clearPROMO_COMBO_HDR();
                GLOBAL_SESSION.myDB.clearPROMO_COMBO_PRICE();
                GLOBAL_SESSION.myDB.clearPROMO_VARIANT_HDR();
                GLOBAL_SESSION.myDB.clearPROMO_VARIANT_PRICE();
                GLOBAL_SESSION.myDB.clearVIPRewards();
                params.put("action","PROMO_LOADALL");
                params.put("today", today);
                params.put("account", account);
                params.put("vipmember", vipmember);
                params.put("vipno", vipno);
                params.put("txtp", txtp);
                params.put("defaccount", defaccount);
                params = AddGlobalParams(params, false);
                JSONObject jsonObject = HttpRequestJSON(URL, params, getMainPostObject().toString());
                JSONObject jsonSub;
                if (jsonObject != null){
                    if (jsonObject.getString("CODE").equalsIgnoreCase("0")) {
                        // Discards any text left in ErrorMessage. Results for this method are
                        // reported through the returned array instead.
                        ErrorMessage = new StringBuilder();
                        List<STKCprDet> cprs = new ArrayList<>();
                        // Each section is parsed and written before the next one is read. If a key
                        // is missing, get() throws partway through: the tables already written
                        // keep their new rows, and the rest stay cleared.
                        if (jsonObject.get("CONTRACT") instanceof JSONArray ) {
                            JSONArray jsonarray = jsonObject.getJSONArray("CONTRACT");
                            for (int i = 0; i < jsonarray.length(); i++) {
                                jsonSub = jsonarray.getJSONObject(i);
                                if (jsonSub != null){

                                    cprs.add(JSONObjectConvert.JSON2PROMO_CONTRACT_PRICE(jsonSub));
                                }
                            }
                        }
                        // Called even when the list is empty, so an absent or non-array section
                        // still leaves its table empty rather than holding stale rows.
                        GLOBAL_SESSION.myDB.createPROMO_CONTRACT_PRICE(cprs);

                        List<PROMO_CONTRACT_SUPPLIER> supplierPrice = new ArrayList<>();
                        if (jsonObject.get("CONTRACT_SUPPLIER") instanceof JSONArray ) {
                            JSONArray jsonarray = jsonObject.getJSONArray("CONTRACT_SUPPLIER");
                            for (int i = 0; i < jsonarray.length(); i++) {
                                jsonSub = jsonarray.getJSONObject(i);
                                if (jsonSub != null){
                                    supplierPrice.add(JSONObjectConvert.JSON2PROMO_CONTRACT_SUPPLIER(jsonSub));
                                }
                            }
                        }
                        GLOBAL_SESSION.myDB.createPROMO_CONTRACT_SUPPLIER(supplierPrice);

                        List<PROMO_COMBO_HDR> coc = new ArrayList<>();
                        if (jsonObject.get("COMBO_HDR") instanceof JSONArray ) {
                            JSONArray jsonarray = jsonObject.getJSONArray("COMBO_HDR");
                            for (int i = 0; i < jsonarray.length(); i++) {
                                jsonSub = jsonarray.getJSONObject(i);
                                if (jsonSub != null){
                                    coc.add(JSONObjectConvert.JSON2PROMO_COMBO_HDR(jsonSub));
                                }
                            }
                        }
                        GLOBAL_SESSION.myDB.createPROMO_COMBO_HDR(coc);

                        List<PROMO_COMBO_PRICE> com = new ArrayList<>();
                        if (jsonObject.get("COMBO_DETAILS") instanceof JSONArray ) {
                            JSONArray jsonarray = jsonObject.getJSONArray("COMBO_DETAILS");
                            for (int i = 0; i < jsonarray.length(); i++) {
                                jsonSub = jsonarray.getJSONObject(i);
                                if (jsonSub != null){
                                    com.add(JSONObjectConvert.JSON2PROMO_COMBO_PRICE(jsonSub));
                                }
                            }
                        }
                        GLOBAL_SESSION.myDB.createPROMO_COMBO_PRICE(com);

                        List<PROMO_VARIANT_HDR> vch = new ArrayList<>();
                        if (jsonObject.get("VARIANT_HDR") instanceof JSONArray ) {
                            JSONArray jsonarray = jsonObject.getJSONArray("VARIANT_HDR");
                            for (int i = 0; i < jsonarray.length(); i++) {
                                jsonSub = jsonarray.getJSONObject(i);
                                if (jsonSub != null){
                                    vch.add(JSONObjectConvert.JSON2PROMO_VARIANT_HDR(jsonSub));
                                }
                            }
                        }
                        GLOBAL_SESSION.myDB.createPROMO_VARIANT_HDR(vch);

                        List<PROMO_VARIANT_PRICE> vcd = new ArrayList<>();
                        if (jsonObject.get("VARIANT_DETAILS") instanceof JSONArray ) {
                            JSONArray jsonarray = jsonObject.getJSONArray("VARIANT_DETAILS");
                            for (int i = 0; i < jsonarray.length(); i++) {
                                jsonSub = jsonarray.getJSONObject(i);
                                if (jsonSub != null){
                                    vcd.add(JSONObjectConvert.JSON2PROMO_VARIANT_PRICE(jsonSub));
                                }
                            }
                        }
                        GLOBAL_SESSION.myDB.createPROMO_VARIANT_PRICE(vcd);

                        List<POSVIPRewardDet> vipRewardDets = new ArrayList<>();
                        if (jsonObject.get("VIP_REWARDS") instanceof JSONArray ) {
                            JSONArray jsonarray = jsonObject.getJSONArray("VIP_REWARDS");
                            for (int i = 0; i < jsonarray.length(); i++) {
                                jsonSub = jsonarray.getJSONObject(i);
                                if (jsonSub != null){
                                    vipRewardDets.add(JSONObjectConvert.JSON2VIPREWARDS(jsonSub));
                                }
                            }
                        }
                        GLOBAL_SESSION.myDB.createVIPReward(vipRewardDets);

                        // Slot 2 keeps its initial "" on success.
                        lists.put(0, Utils.JSON_String(jsonObject,"CODE"));
                        lists.put(1, Utils.JSON_String(jsonObject,"MESSAGE"));
                    } else {
                        // Slots 0 and 1 carry the server's code and message, with a fixed text
                        // used when the message is empty. Slot 2 is reset to "".
                        if (!jsonObject.getString("MESSAGE").isEmpty()){
                            lists.put(0, Utils.JSON_String(jsonObject,"CODE"));
                            lists.put(1, Utils.JSON_String(jsonObject,"MESSAGE"));
                            lists.put(2, "");
                        }else{
                            lists.put(0, Utils.JSON_String(jsonObject,"CODE"));
                            lists.put(1, "[CLOUD] Failed To Get Message!!");
                            lists.put(2, "");
                        }
                    }
                }else{
                    // A null response leaves the tables cleared by the steps above.
                    lists.put(0, "X-NULL");
                    lists.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    lists.put(2, "");
                }

            }else{
                lists.put(0,"X-APP");
                lists.put(1,"Sorry, AppID is Missing!!");
                lists.put(2,"");
            }
        }catch (Exception e){
            // Slot 1 may hold null here when the exception has no message.
            lists.put(0, "X-0013");
            lists.put(1, e.getMessage());
            lists.put(2, "");
        }
        return lists;
    }
}
