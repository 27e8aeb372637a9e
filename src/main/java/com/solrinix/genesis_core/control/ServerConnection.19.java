package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.STKBalance;
import com.solrinix.genesis_core.model.STKLIVE;
import com.solrinix.genesis_core.model.STKSerialMst;
import com.solrinix.genesis_core.model.StkMaster;
import com.solrinix.genesis_core.model.TrolleyItem;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each call sends one POST to the LOCAL-STOCK endpoint and reports failure through ErrorMessage as
 * an HTML fragment made of bold tags and line breaks. It never throws, so callers must check
 * ErrorMessage, not only the return value.
 */
public class ServerConnection {
    /**
     * Appended as is after the X-NULL message whenever the request returns no JSON, so any text
     * placed here shows up in that error.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    public StringBuilder ErrorMessage = new StringBuilder();
    /**
     * Joined directly in front of "V1/LOCAL-STOCK/", so it should end with a slash. For an app id
     * "abc" the request goes to ServerURL + "V1/LOCAL-STOCK/ABC/".
     */
    public String ServerURL;

    /**
     * Pages through stock masters that match the keyword for the shared stock branch. isEstimate
     * is sent as pagination "Y" or "N". Returns an empty list on any failure, so an empty result
     * alone does not mean no match.
     */
    public List<StkMaster> SearchStkMaster(String Search, int CurrentPage, int PageMax, boolean isEstimate){
        List<StkMaster> list = new ArrayList<>();
        ResetGlobals();
        try {
            // Both the app id and the module must be set. If either is empty, no request is made
            // and X-APP is reported.
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }else{
                String url = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> dicPost = ArrayListMultimap.create();
                dicPost.put("action", "STKMASTERS");
                dicPost.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                dicPost.put("keyword", Search);
                dicPost.put("page", String.valueOf(CurrentPage));
                dicPost.put("pagemax", String.valueOf(PageMax));
                dicPost.put("pagination", (isEstimate ? "Y" : "N"));
                // A missing "CODE" or "MESSAGE" key makes getString throw, as does a missing
                // "RESULT" key in get. Each of these ends in the X-0013 branch, not X-NULL.
                JSONObject ResultJson = HttpRequestJSON(url, AddGlobalParams(dicPost, false), getMainPostObject().toString());
                if(ResultJson != null) {
                    // Only the code "0" counts as success, compared without regard to case. Any
                    // other code is shown with the server's message, or with a fixed text when
                    // that message is empty.
                    if (ResultJson.getString("CODE").equalsIgnoreCase("0")) {
                        // A RESULT that is present but not an array is accepted silently and
                        // leaves the list empty.
                        if(ResultJson.get("RESULT") instanceof JSONArray) {
                            JSONArray Master = ResultJson.getJSONArray("RESULT");
                            for (int i = 0; i < Master.length(); i++) {
                                JSONObject m = Master.getJSONObject(i);
                                if (m != null) {
                                    list.add(JSONObjectConvert.JSON2STOCK(m));
                                }
                            }
                        }
                    } else {
                        if (!ResultJson.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(ResultJson.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(ResultJson.getString("MESSAGE")).append("</b>");
                        }else {
                            ErrorMessage.append("CODE: <b>").append(ResultJson.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    // Runs for both success and error replies, but only when some JSON came back.
                    SetGlobals(ResultJson);
                }else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>");
                    ErrorMessage.append(FailedResultTips);
                }
            }
        }catch (Exception e){
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return list;
    }
    /**
     * Looks up a single master by stock code and link code, using the same STKMASTERS action as
     * the paged search. If RESULT holds several rows, each one overwrites m, so the last row wins.
     * An empty array or any failure returns null.
     */
    public StkMaster SearchStkMaster(String StockCode, String LinkCode){
        ResetGlobals();
        StkMaster m = null;
        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }else{
                String url = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> dicPost = ArrayListMultimap.create();
                dicPost.put("action", "STKMASTERS");
                dicPost.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                dicPost.put("stockcode", StockCode);
                dicPost.put("linkcode", LinkCode);
                JSONObject ResultJson = HttpRequestJSON(url, AddGlobalParams(dicPost, false), getMainPostObject().toString());
                if(ResultJson != null) {
                    if (ResultJson.getString("CODE").equalsIgnoreCase("0")) {
                        if(ResultJson.get("RESULT") instanceof JSONArray) {
                            JSONArray Master = ResultJson.getJSONArray("RESULT");
                            for (int i = 0; i < Master.length(); i++) {
                                JSONObject j = Master.getJSONObject(i);
                                if (j != null) {
                                    // Overwritten on every pass, so only the final non-null row is
                                    // kept.
                                    m = JSONObjectConvert.JSON2STOCK(j);
                                }
                            }
                        }
                    } else {
                        if (!ResultJson.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(ResultJson.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(ResultJson.getString("MESSAGE")).append("</b>");
                        }else {
                            ErrorMessage.append("CODE: <b>").append(ResultJson.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>");
                    ErrorMessage.append(FailedResultTips);
                }
            }
        }catch (Exception e){
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return m;
    }
    /**
     * Lists live stock rows filtered by stock, link, price code and warehouse, paged in the same
     * way as the master search. Returns an empty list on failure, with the reason in ErrorMessage.
     */
    public List<STKLIVE> GetStockLives(String StockCode, String LinkCode, String PriceCode, String Warehouse, int CurrentPage, int PageMax, boolean isEstimate){
        List<STKLIVE> list = new ArrayList<>();
        ResetGlobals();
        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }else{
                String url = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> dicPost = ArrayListMultimap.create();
                dicPost.put("action", "STKLIVE");
                dicPost.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                dicPost.put("stockcode", StockCode);
                dicPost.put("linkcode", LinkCode);
                dicPost.put("pricecode", PriceCode);
                dicPost.put("wh", Warehouse);
                dicPost.put("page", String.valueOf(CurrentPage));
                dicPost.put("pagemax", String.valueOf(PageMax));
                dicPost.put("pagination", (isEstimate ? "Y" : "N"));
                JSONObject ResultJson = HttpRequestJSON(url, AddGlobalParams(dicPost, false), getMainPostObject().toString());
                if(ResultJson != null) {
                    if (ResultJson.getString("CODE").equalsIgnoreCase("0")) {
                        if(ResultJson.get("RESULT") instanceof JSONArray) {
                            JSONArray STKLIVE = ResultJson.getJSONArray("RESULT");
                            for (int i = 0; i < STKLIVE.length(); i++) {
                                JSONObject j = STKLIVE.getJSONObject(i);
                                if (j != null) {
                                    list.add(JSONObjectConvert.JSON2STOCKLIVE(j));
                                }
                            }
                        }
                    } else {
                        if (!ResultJson.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(ResultJson.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(ResultJson.getString("MESSAGE")).append("</b>");
                        }else {
                            ErrorMessage.append("CODE: <b>").append(ResultJson.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    SetGlobals(ResultJson);
                }else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>");
                    ErrorMessage.append(FailedResultTips);
                }
            }
        }catch (Exception e){
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return list;
    }
    // Index 0 holds the code, 1 the message, the rest the JSON payloads of the reply.
    public SparseArray<String> GetStockDetails(String Warehouse, String PriceCode, boolean AllStores, StkMaster master){
        SparseArray<String> result = new SparseArray<>();
        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");
        try {
            // Only the app id is checked here; an empty module does not block the request.
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty()){
                result.put(0, "X-APP");
                result.put(1, "Sorry, AppID is Missing!!");
                result.put(2, "");
            }else{
                String url = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> dicPost = ArrayListMultimap.create();
                dicPost.put("action", "PRODUCT_DETAILS");
                dicPost.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                // master must not be null. Its fields are read before the request, so a null
                // master throws and is reported as X-0013.
                dicPost.put("variantcode", master.Variant);
                dicPost.put("wh", Warehouse);
                dicPost.put("pricecode", PriceCode);
                dicPost.put("all_stores", (AllStores ? "Y" : "N"));
                dicPost.put("stockcode", master.StockCode);
                dicPost.put("linkcode", master.LinkCode);
                dicPost.put("supcode", master.SupplierCode);
                JSONObject ResultJson = HttpRequestJSON(url, AddGlobalParams(dicPost, false), getMainPostObject().toString());
                if(ResultJson != null) {
                    if (ResultJson.getString("CODE").equalsIgnoreCase("0")) {
                        // On success, index 0 carries the server code and index 1 its message,
                        // replacing the preset X-000 and "Failed To Connect".
                        result.put(0, Utils.JSON_String(ResultJson, "CODE"));
                        result.put(1, Utils.JSON_String(ResultJson, "MESSAGE"));
                        // get throws if BARCODES or any later key is missing, so the call lands in
                        // X-0013. Payload indexes that were already filled stay in the result.
                        if(ResultJson.get("BARCODES") instanceof JSONArray) {
                            result.put(2, ResultJson.getJSONArray("BARCODES").toString());
                        }
                        if(ResultJson.get("BALANCE") instanceof JSONArray) {
                            result.put(3, ResultJson.getJSONArray("BALANCE").toString());
                        }
                        if(ResultJson.get("PRICE") instanceof JSONArray) {
                            result.put(4, ResultJson.getJSONArray("PRICE").toString());
                        }
                        if(ResultJson.get("PROMOS") instanceof JSONArray) {
                            result.put(5, ResultJson.getJSONArray("PROMOS").toString());
                        }
                        if(ResultJson.get("DAILY_STATS") instanceof JSONArray) {
                            result.put(6, ResultJson.getJSONArray("DAILY_STATS").toString());
                        }
                        if(ResultJson.get("MONTHLY_STATS") instanceof JSONArray) {
                            // In this overload, index 7 is MONTHLY_STATS. In the TrolleyItem
                            // overload, index 7 holds ALLOW_VIEW_COST, so the two results cannot
                            // be read the same way.
                            result.put(7, ResultJson.getJSONArray("MONTHLY_STATS").toString());
                        }
                    } else {
                        if (!ResultJson.getString("MESSAGE").isEmpty()) {
                            result.put(0, Utils.JSON_String(ResultJson, "CODE"));
                            result.put(1, Utils.JSON_String(ResultJson, "MESSAGE"));
                            result.put(2, "");
                        }else {
                            result.put(0, Utils.JSON_String(ResultJson, "CODE"));
                            result.put(1, "[CLOUD] Failed To Get Message!!");
                            result.put(2, "");
                        }
                    }
                }else{
                    result.put(0, "X-NULL");
                    result.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    result.put(2, "");
                }
            }
        }catch (Exception e){
            // Only indexes 0 to 2 are reset here. Payload entries stored before the exception
            // remain.
            result.put(0, "X-0013");
            result.put(1, e.getMessage());
            result.put(2, "");
        }
        return result;
    }
    // Index 0 holds the code, 1 the message, the rest the payloads and flags of the reply.
    public SparseArray<String> GetStockDetails(String Warehouse, String PriceCode, boolean AllStores, TrolleyItem item){
        SparseArray<String> result = new SparseArray<>();
        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");
        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty()){
                result.put(0, "X-APP");
                result.put(1, "Sorry, AppID is Missing!!");
                result.put(2, "");
            }else{
                String url = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> dicPost = ArrayListMultimap.create();
                dicPost.put("action", "PRODUCT_DETAILS");
                dicPost.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                dicPost.put("variantcode", item.getVariant());
                dicPost.put("wh", Warehouse);
                dicPost.put("pricecode", PriceCode);
                dicPost.put("all_stores", (AllStores ? "Y" : "N"));
                dicPost.put("stockcode", item.getStockCode());
                dicPost.put("linkcode", item.getLinkCode());
                dicPost.put("supcode", item.SuppCode);
                JSONObject ResultJson = HttpRequestJSON(url, AddGlobalParams(dicPost, false), getMainPostObject().toString());
                if(ResultJson != null) {
                    if (ResultJson.getString("CODE").equalsIgnoreCase("0")) {
                        result.put(0, Utils.JSON_String(ResultJson, "CODE"));
                        result.put(1, Utils.JSON_String(ResultJson, "MESSAGE"));
                        if(ResultJson.get("BARCODES") instanceof JSONArray) {
                            result.put(2, ResultJson.getJSONArray("BARCODES").toString());
                        }
                        if(ResultJson.get("BALANCE") instanceof JSONArray) {
                            result.put(3, ResultJson.getJSONArray("BALANCE").toString());
                        }
                        if(ResultJson.get("PRICE") instanceof JSONArray) {
                            result.put(4, ResultJson.getJSONArray("PRICE").toString());
                        }
                        if(ResultJson.get("PROMOS") instanceof JSONArray) {
                            result.put(5, ResultJson.getJSONArray("PROMOS").toString());
                        }
                        if(ResultJson.get("DAILY_STATS") instanceof JSONArray) {
                            result.put(6, ResultJson.getJSONArray("DAILY_STATS").toString());
                        }
                        // These three are always written on success, taking whatever
                        // Utils.JSON_String yields for the key, even when the key is absent.
                        result.put(7, Utils.JSON_String(ResultJson, "ALLOW_VIEW_COST"));
                        result.put(8, Utils.JSON_String(ResultJson, "ALLOW_VIEW_PROFIT"));
                        result.put(9, Utils.JSON_String(ResultJson, "DEFAULT_WH"));
                    } else {
                        if (!ResultJson.getString("MESSAGE").isEmpty()) {
                            result.put(0, Utils.JSON_String(ResultJson, "CODE"));
                            result.put(1, Utils.JSON_String(ResultJson, "MESSAGE"));
                            result.put(2, "");
                        }else {
                            result.put(0, Utils.JSON_String(ResultJson, "CODE"));
                            result.put(1, "[CLOUD] Failed To Get Message!!");
                            result.put(2, "");
                        }
                    }
                }else{
                    result.put(0, "X-NULL");
                    result.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    result.put(2, "");
                }
            }
        }catch (Exception e){
            result.put(0, "X-0013");
            result.put(1, e.getMessage());
            result.put(2, "");
        }
        return result;
    }
    /**
     * Fetches one balance record for a stock code in a warehouse. AvaliableOnly is sent unchanged
     * as its decimal text under "ap", for example 1 becomes "1". When several rows come back, the
     * last one wins; an empty array or a failure returns null.
     */
    public STKBalance getSTKBalance(String StockCode, String Warehouse, int AvaliableOnly){
        ResetGlobals();
        STKBalance m = null;
        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }else{
                String url = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> dicPost = ArrayListMultimap.create();
                dicPost.put("action", "STKBALANCE");
                dicPost.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                dicPost.put("stockcode", StockCode);
                dicPost.put("wh", Warehouse);
                dicPost.put("ap", String.valueOf(AvaliableOnly));
                JSONObject ResultJson = HttpRequestJSON(url, AddGlobalParams(dicPost, false), getMainPostObject().toString());
                if(ResultJson != null) {
                    if (ResultJson.getString("CODE").equalsIgnoreCase("0")) {
                        if(ResultJson.get("RESULT") instanceof JSONArray) {
                            JSONArray STKLIVE = ResultJson.getJSONArray("RESULT");
                            for (int i = 0; i < STKLIVE.length(); i++) {
                                JSONObject j = STKLIVE.getJSONObject(i);
                                if (j != null) {
                                    m = JSONObjectConvert.JSON2STOCKBALANCE(j);
                                }
                            }
                        }
                    } else {
                        if (!ResultJson.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(ResultJson.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(ResultJson.getString("MESSAGE")).append("</b>");
                        }else {
                            ErrorMessage.append("CODE: <b>").append(ResultJson.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>");
                    ErrorMessage.append(FailedResultTips);
                }
            }
        }catch (Exception e){
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return m;
    }
    /**
     * Pages through stock serial masters that match the keyword, using the STKSERIALMST action. It
     * has the same paging fields and error reporting as SearchStkMaster.
     */
    public List<STKSerialMst> SearchStkSerialMst(String Search, int CurrentPage, int PageMax, boolean isEstimate){
        List<STKSerialMst> list = new ArrayList<>();
        ResetGlobals();
        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }else{
                String url = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> dicPost = ArrayListMultimap.create();
                dicPost.put("action", "STKSERIALMST");
                dicPost.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                dicPost.put("keyword", Search);
                dicPost.put("page", String.valueOf(CurrentPage));
                dicPost.put("pagemax", String.valueOf(PageMax));
                dicPost.put("pagination", (isEstimate ? "Y" : "N"));
                JSONObject ResultJson = HttpRequestJSON(url, AddGlobalParams(dicPost, false), getMainPostObject().toString());
                if(ResultJson != null) {
                    if (ResultJson.getString("CODE").equalsIgnoreCase("0")) {
                        if(ResultJson.get("RESULT") instanceof JSONArray) {
                            JSONArray Master = ResultJson.getJSONArray("RESULT");
                            for (int i = 0; i < Master.length(); i++) {
                                JSONObject m = Master.getJSONObject(i);
                                if (m != null) {
                                    list.add(JSONObjectConvert.JSON2STOCKSERIAL(m));
                                }
                            }
                        }
                    } else {
                        if (!ResultJson.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(ResultJson.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(ResultJson.getString("MESSAGE")).append("</b>");
                        }else {
                            ErrorMessage.append("CODE: <b>").append(ResultJson.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    SetGlobals(ResultJson);
                }else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>");
                    ErrorMessage.append(FailedResultTips);
                }
            }
        }catch (Exception e){
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return list;
    }
}
