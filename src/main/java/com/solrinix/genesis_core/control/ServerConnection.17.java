package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.StkMaster;
import com.solrinix.genesis_core.model.TakeStockFile;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {

    /**
     * Appended verbatim after every "server returned nothing" message, so any hint placed here
     * shows up in all of those messages.
     */
    public final StringBuilder         FailedResultTips = new StringBuilder();

    public String  ServerURL;
    /**
     * Each failure appends an HTML fragment (bold CODE, a <br>, then bold MESSAGE). Nothing in
     * this class clears it, so callers must read or reset it themselves between calls.
     */
    public StringBuilder ErrorMessage          = new StringBuilder();

    /**
     * Receives status text during GetAllStockTake. Every call to it is wrapped in its own try
     * block, so a null listener or a listener that throws never stops the download.
     */
    public static interface ProgressListener{
        public void onProgressMessage(String message);
    }

    /**
     * Asks the server for a single count. Returns 0 on any failure, so a 0 result is only
     * meaningful when ErrorMessage gained nothing during the call.
     */
    public int GetAllStockBarcodeTotal(String[] ignore_stock){
        int result = 0;
        ResetGlobals();
        try {
            // Both the app id and the module must be non-empty. If either is missing, the X-APP
            // "App-ID is Missing" error is reported.
            if ((!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) && (!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                JSONObject msgObj;
                // ServerURL is joined with no separator added, so it must already end with a path
                // separator for "V1/..." to form a valid path.
                String URL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> PostData = ArrayListMultimap.create();
                PostData.put("action", "STKALTBARCODES-TOTALS");
                PostData.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                // AddGlobalParams returns the map that is sent, so the result must be reassigned.
                // Entries added after this line go into the returned map.
                PostData = AddGlobalParams(PostData, false);
                if (ignore_stock.length != 0) {
                    for (String ign_stock : ignore_stock) {
                        // A ListMultimap keeps every value under the repeated "ignore_stock[]"
                        // key, in order. Three ignored codes therefore produce three entries, not
                        // one. A null array throws here and ends up as X-0013.
                        PostData.put("ignore_stock[]", ign_stock);
                    }
                }
                msgObj = HttpRequestJSON(URL, PostData, getMainPostObject().toString());
                if (msgObj != null) {
                    // [CLOUD] Respond With No Error//
                    if (msgObj.getString("CODE").equalsIgnoreCase("0")) {
                        result = Utils.JSON_Int(msgObj, "RESULT");
                    } else {
                        // [CLOUD] Respond With Error//
                        if (!msgObj.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: ").append("<b>").append(msgObj.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: ").append("<b>").append(msgObj.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: ").append("<b>").append(msgObj.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: ").append("<b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    // [HTTP] Respond With NULL//
                    this.ErrorMessage.append("CODE: ").append("<b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: ").append("<b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                this.ErrorMessage.append("CODE: ").append("<b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: ").append("<b>").append("Sorry, App-ID is Missing!!</b>");
            }
        } catch (Throwable t) {
            // This only resets the trace on the object. Nothing is logged; only getMessage()
            // reaches ErrorMessage, and a null message is appended as the text "null".
            t.fillInStackTrace();
            this.ErrorMessage.append("CODE: ").append("<b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: ").append("<b>").append(t.getMessage()).append("</b>");
        }
        return result;
    }


    /**
     * Same request shape as GetAllStockBarcodeTotal, but the action is PRODUCTS-TOTALS and it can
     * also filter by stock type. Returns 0 on failure.
     */
    public int GetAllStockTotal(String[] stock_type, String[] ignore_stock){
        int                result = 0;
        JSONObject          msgObj;

        ResetGlobals();
        try{
            if ((!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) && (!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                String URL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String,String> PostData = ArrayListMultimap.create();
                PostData.put("action","PRODUCTS-TOTALS");
                PostData.put("stkbranch",GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                // stock_type and ignore_stock values are added after the global params. Each one
                // becomes its own repeated entry.
                PostData = AddGlobalParams(PostData,false);

                if (stock_type.length!=0){
                    for (String stk_type:stock_type){
                        PostData.put("stock_type[]",stk_type);
                    }
                }
                if (ignore_stock.length!=0){
                    for (String ign_stock:ignore_stock){
                        PostData.put("ignore_stock[]",ign_stock);
                    }
                }

                msgObj = HttpRequestJSON(URL,PostData, getMainPostObject().toString());
                if (msgObj!=null){
                    // [CLOUD] Respond With No Error//
                    if (msgObj.getString("CODE").equalsIgnoreCase("0")){
                        result = Utils.JSON_Int(msgObj,"RESULT");
                    }else{
                        // [CLOUD] Respond With Error//
                        if (!msgObj.getString("MESSAGE").isEmpty()){
                            this.ErrorMessage.append("CODE: ").append("<b>").append(msgObj.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: ").append("<b>").append(msgObj.getString("MESSAGE")).append("</b>");
                        }else{
                            this.ErrorMessage.append("CODE: ").append("<b>").append(msgObj.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: ").append("<b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }else{
                    // [HTTP] Respond With NULL//
                    this.ErrorMessage.append("CODE: ").append("<b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: ").append("<b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }else{
                this.ErrorMessage.append("CODE: ").append("<b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: ").append("<b>").append("Sorry, App-ID is Missing!!</b>");
            }
        }catch(Throwable t){
            t.fillInStackTrace();
            this.ErrorMessage.append("CODE: ").append("<b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: ").append("<b>").append(t.getMessage()).append("</b>");
        }
        return result;
    }


    /**
     * Fetches one page of stock-take files. It writes the raw response to disk, then converts each
     * RESULT item. Returns an empty list on failure; on partial parse failure it returns the items
     * read so far.
     */
    public List<TakeStockFile> GetAllStockTake(String[] stock_type, String batch_no, String[] ignore_stock, int page_no, int page_max, boolean get_pages, ProgressListener progListener) {
        List<TakeStockFile> data           = new ArrayList<>();
        JSONObject              msgObj;
        int                     counter       = 0;

        ResetGlobals();
        try{
            if ((!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) && (!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                String URL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String,String> PostData = ArrayListMultimap.create();
                PostData.put("action","STOCK-TAKE-FILES");
                PostData.put("stkbranch",GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                PostData.put("batchno",batch_no);
                PostData.put("page",String.valueOf(page_no));
                PostData.put("pagemax",String.valueOf(page_max));
                PostData.put("pagination",get_pages?"Y":"N");

                PostData = AddGlobalParams(PostData,false);

                if (stock_type.length!=0){
                    for (String stk_type:stock_type){
                        PostData.put("stock_type[]",stk_type);
                    }
                }
                if (ignore_stock.length!=0){
                    for (String ign_stock:ignore_stock){
                        PostData.put("ignore_stock[]",ign_stock);
                    }
                }
                // Each progress call sits in its own try block, so a missing or failing listener
                // cannot skip the request or the parsing.
                try{progListener.onProgressMessage("Please wait...");}catch(Exception ex){ex.fillInStackTrace();}
                msgObj = HttpRequestJSON(URL,PostData, getMainPostObject().toString());
                try{progListener.onProgressMessage("Downloading...");}catch(Exception ex){ex.fillInStackTrace();}
                if (msgObj!=null){
                    // [CLOUD] Respond With No Error//
                    if (msgObj.getString("CODE").equalsIgnoreCase("0")){
                        // A failure while writing the file is swallowed on purpose, so the list is
                        // still built from the response already held in memory.
                        try{
                            try{progListener.onProgressMessage("Create Temporary File...");}catch(Exception ex){ex.fillInStackTrace();}
                            File SDir = new File(GLOBAL_SESSION.SYSTEM_DIR,"Genesis");
                            // mkdir creates only the last directory level. It assumes SYSTEM_DIR
                            // already exists; if it does not, the writer below throws and the
                            // throw is swallowed.
                            if (!SDir.exists()){
                                SDir.mkdir();
                            }
                            // One file per account branch. Each successful call overwrites the
                            // previous page's content with the whole JSON response.
                            File  rootPath = new File(SDir, GLOBAL_SESSION.ACCOUNT_BRANCH + ".json");
                            BufferedWriter writer = new BufferedWriter(new FileWriter(rootPath));
                            writer.write(msgObj.toString());
                            writer.close();
                        }catch(Throwable t){
                            t.fillInStackTrace();
                        }
                        // Any exception while converting items leaves the loop early. Items
                        // already added stay in data, and no error text is recorded for this.
                        try {
                            try{progListener.onProgressMessage("Reading [STOCK-TAKE-FILES]...");}catch(Exception ex){ex.fillInStackTrace();}
                            // If RESULT is not an array (for example an object or string), the
                            // method returns an empty list without adding any error text.
                            if ((msgObj.get("RESULT") instanceof JSONArray)) {
                                JSONArray dValue = msgObj.getJSONArray("RESULT");
                                counter = 0;
                                while (counter < dValue.length()) {
                                    JSONObject dItem = dValue.getJSONObject(counter);
                                    // Null entries are skipped without failing the page.
                                    if (!(dItem == null)) {
                                        // progress in percent, capped at 100
                                        try{progListener.onProgressMessage("STOCK-TAKE-FILES...["+(Utils.sg_RoundTo((((float)counter / dValue.length()) * 100.0f), 2) > 100.0f ? 100.0f : Utils.sg_RoundTo((((float)counter / (float)dValue.length()) * 100.0f), 2))+"%]");}catch(Exception ex){ex.fillInStackTrace();}
                                        data.add(JSONObjectConvert.JSON2STOCKTAKEFILE(dItem));
                                    }
                                    counter++;
                                }
                            }
                        } catch (Exception ex) {
                            ex.fillInStackTrace();
                        }
                    }else{
                        // [CLOUD] Respond With Error//
                        if (!msgObj.getString("MESSAGE").isEmpty()){
                            this.ErrorMessage.append("CODE: ").append("<b>").append(msgObj.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: ").append("<b>").append(msgObj.getString("MESSAGE")).append("</b>");
                        }else{
                            this.ErrorMessage.append("CODE: ").append("<b>").append(msgObj.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: ").append("<b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    // Runs after both a successful and an error CODE response, but not when the
                    // response is null. The count methods above never call it.
                    SetGlobals(msgObj);
                }else {
                    // [HTTP] Respond With NULL//
                    this.ErrorMessage.append("CODE: ").append("<b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: ").append("<b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }else {
                this.ErrorMessage.append("CODE: ").append("<b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: ").append("<b>").append("Sorry, App-ID is Missing!!</b>");
            }
        }catch(Throwable t){
            t.fillInStackTrace();
            this.ErrorMessage.append("CODE: ").append("<b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: ").append("<b>").append(t.getMessage()).append("</b>");
        }
        return data;
    }

    /**
     * PAGE-PRODUCTS request for one page of stock with type and ignore filters. Returns an empty
     * list on any failure.
     */
    public List<StkMaster> GetAllStockPage(String[] stock_type, String[] ignore_stock, int page_no, int page_max, boolean get_pages){
        List<StkMaster>         data           = new ArrayList<>();
        JSONObject              msgObj;
        int                     counter       = 0;
        int                     resultCount   = 0;
        JSONArray               dValue;

        ResetGlobals();
        try {
            if ((!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) && (!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                String URL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> PostData = ArrayListMultimap.create();
                PostData.put("action", "PAGE-PRODUCTS");
                PostData.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                // page and pagemax are sent as decimal strings. pagination is "Y" only when
                // get_pages is true.
                PostData.put("page", String.valueOf(page_no));
                PostData.put("pagemax", String.valueOf(page_max));
                PostData.put("pagination", get_pages ? "Y" : "N");

                PostData = AddGlobalParams(PostData, false);

                if (stock_type.length != 0) {
                    for (String stk_type : stock_type) {
                        PostData.put("stock_type[]", stk_type);
                    }
                }
                if (ignore_stock.length != 0) {
                    for (String ign_stock : ignore_stock) {
                        PostData.put("ignore_stock[]", ign_stock);
                    }
                }

                msgObj = HttpRequestJSON(URL, PostData, getMainPostObject().toString());
                if (msgObj != null) {
                    // [CLOUD] Respond With No Error//
                    if (msgObj.getString("CODE").equalsIgnoreCase("0")) {
                        if ((msgObj.get("RESULT") instanceof JSONArray)) {
                            dValue = msgObj.getJSONArray("RESULT");
                            counter = 0;
                            // The length is read once before the loop; the array is not changed
                            // while iterating.
                            resultCount = dValue.length();
                            while (counter < resultCount) {
                                JSONObject dItem = dValue.getJSONObject(counter);
                                // Null array entries are skipped, so data can be shorter than
                                // RESULT.
                                if (!(dItem == null)) {
                                    data.add(JSONObjectConvert.JSON2STOCK(dItem));
                                }
                                counter++;
                            }
                        }
                    } else {
                        // [CLOUD] Respond With Error//
                        if (!msgObj.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: ").append("<b>").append(msgObj.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: ").append("<b>").append(msgObj.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: ").append("<b>").append(msgObj.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: ").append("<b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    // Called for both success and server-reported errors, so the values it sets
                    // reflect the last answered request.
                    SetGlobals(msgObj);
                } else {
                    // [HTTP] Respond With NULL//
                    this.ErrorMessage.append("CODE: ").append("<b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: ").append("<b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                this.ErrorMessage.append("CODE: ").append("<b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: ").append("<b>").append("Sorry, App-ID is Missing!!</b>");
            }
        }catch(Throwable t){
            t.fillInStackTrace();
            this.ErrorMessage.append("CODE: ").append("<b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: ").append("<b>").append(t.getMessage()).append("</b>");
        }
        return data;
    }

    /**
     * Same as GetAllStockPage but uses the PRODUCTS action and has no ignore list.
     */
    public List<StkMaster> GetAllStock(String[] stock_type, int page_no, int page_max, boolean get_pages){
        List<StkMaster>     data           = new ArrayList<>();
        JSONObject          msgObj;
        int                 counter       = 0;
        int                 resultCount   = 0;
        JSONArray dValue;

        ResetGlobals();
        try{
            if ((!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) && (!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                String URL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String,String> PostData = ArrayListMultimap.create();
                PostData.put("action","PRODUCTS");
                PostData.put("stkbranch",GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                PostData.put("page",String.valueOf(page_no));
                PostData.put("pagination",get_pages?"Y":"N");
                PostData.put("pagemax",String.valueOf(page_max));

                PostData = AddGlobalParams(PostData,false);

                // Only stock types are added here. No "ignore_stock[]" entries are ever sent by
                // this method.
                if (stock_type.length!=0){
                    for (String stk_type:stock_type){
                        PostData.put("stock_type[]",stk_type);
                    }
                }

                msgObj = HttpRequestJSON(URL,PostData, getMainPostObject().toString());
                if (msgObj!=null){
                    // [CLOUD] Respond With No Error//
                    if (msgObj.getString("CODE").equalsIgnoreCase("0")){
                        if ((msgObj.get("RESULT") instanceof JSONArray)) {
                            dValue = msgObj.getJSONArray("RESULT");
                            counter = 0;
                            resultCount = dValue.length();
                            while(counter<resultCount){
                                JSONObject dItem = dValue.getJSONObject(counter);
                                if (!(dItem == null)){
                                    data.add(JSONObjectConvert.JSON2STOCK(dItem));
                                }
                                counter++;
                            }
                        }
                    }else{
                        // [CLOUD] Respond With Error//
                        if (!msgObj.getString("MESSAGE").isEmpty()){
                            this.ErrorMessage.append("CODE: ").append("<b>").append(msgObj.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: ").append("<b>").append(msgObj.getString("MESSAGE")).append("</b>");
                        }else{
                            this.ErrorMessage.append("CODE: ").append("<b>").append(msgObj.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: ").append("<b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    SetGlobals(msgObj);
                }else{
                    // [HTTP] Respond With NULL//
                    this.ErrorMessage.append("CODE: ").append("<b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: ").append("<b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }else{
                this.ErrorMessage.append("CODE: ").append("<b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: ").append("<b>").append("Sorry, App-ID is Missing!!</b>");
            }
        }catch(Throwable t){
            t.fillInStackTrace();
            this.ErrorMessage.append("CODE: ").append("<b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: ").append("<b>").append(t.getMessage()).append("</b>");
        }
        return data;
    }

    /**
     * Uses the same PRODUCTS action as GetAllStock. The extra supplier, price, warehouse and
     * keyword fields narrow the search. Each boolean flag is sent as "Y" or "N".
     */
    public List<StkMaster> SearchStockCRD(String crd_code, String price_code, String WH_CODE, String key, boolean only_active_stock, boolean allow_parent, boolean search_by_name, boolean get_promotions, boolean get_all_stores, boolean get_balance, String cross_order, int page_no, int page_max, boolean get_pages){
        List<StkMaster>     data           = new ArrayList<>();
        JSONObject          msgObj;
        int                 counter       = 0;
        int                 resultCount   = 0;
        JSONArray           dValue;

        ResetGlobals();
        try {
            if ((!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) && (!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                String URL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> PostData = ArrayListMultimap.create();
                PostData.put("action", "PRODUCTS");
                PostData.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                // These string arguments are put into the map unchecked, including null or empty
                // values.
                PostData.put("supplier", crd_code);
                PostData.put("crossorder", cross_order);
                PostData.put("pricecode", price_code);
                PostData.put("wh", WH_CODE);
                PostData.put("keyword", key);
                PostData.put("page", String.valueOf(page_no));
                PostData.put("pagemax", String.valueOf(page_max));
                PostData.put("pagination", get_pages ? "Y" : "N");
                // All six flags are always sent, so the request shape stays the same whether each
                // flag is true or false.
                PostData.put("only_active_stock", only_active_stock ? "Y" : "N");
                PostData.put("allow_parent", allow_parent ? "Y" : "N");
                PostData.put("search_by_name", search_by_name ? "Y" : "N");
                PostData.put("get_promotions", get_promotions ? "Y" : "N");
                PostData.put("all_stores", get_all_stores ? "Y" : "N");
                PostData.put("get_balance", get_balance ? "Y" : "N");

                // Unlike the other methods, no list parameters follow. The map is complete once
                // global params are added.
                PostData = AddGlobalParams(PostData, false);


                // The same main post object body is sent as in the other requests; only PostData
                // differs.
                msgObj = HttpRequestJSON(URL, PostData, getMainPostObject().toString());
                if (msgObj != null) {
                    // [CLOUD] Respond With No Error//
                    if (msgObj.getString("CODE").equalsIgnoreCase("0")) {
                        if ((msgObj.get("RESULT") instanceof JSONArray)) {
                            dValue = msgObj.getJSONArray("RESULT");
                            counter = 0;
                            resultCount = dValue.length();
                            while (counter < resultCount) {
                                JSONObject dItem = dValue.getJSONObject(counter);
                                if (!(dItem == null)) {
                                    data.add(JSONObjectConvert.JSON2STOCK(dItem));
                                }
                                counter++;
                            }
                        }
                    } else {
                        // [CLOUD] Respond With Error//
                        if (!msgObj.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: ").append("<b>").append(msgObj.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: ").append("<b>").append(msgObj.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: ").append("<b>").append(msgObj.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: ").append("<b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    SetGlobals(msgObj);
                } else {
                    // [HTTP] Respond With NULL//
                    this.ErrorMessage.append("CODE: ").append("<b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: ").append("<b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                this.ErrorMessage.append("CODE: ").append("<b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: ").append("<b>").append("Sorry, App-ID is Missing!!</b>");
            }
        }catch(Exception e){
            e.fillInStackTrace();
            this.ErrorMessage.append("CODE: ").append("<b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: ").append("<b>").append(e.getMessage()).append("</b>");
        }
        return data;
    }
}
