package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.STKGRVHeader;
import com.solrinix.genesis_core.model.SubTrolleyItem;
import com.solrinix.genesis_core.model.TrolleyItem;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every call returns a SparseArray with three slots: 0 holds the code, 1 the message and 2 an
 * extra value. The extra value is the counter ID or the document number. Code "0" from the server
 * means success. The local codes X-000, X-NULL, X-APP and X-0013 mark failures that happen before
 * or outside a server reply.
 */
public class ServerConnection {
    /**
     * Appended to the X-NULL message after a null reply, so it should hold any hint the HTTP layer
     * left about why no JSON came back. It is final, so it is never replaced, only appended to or
     * cleared.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    public String ServerURL;
    /**
     * Asks the server for a counter ID for this counter name and batch. On success slot 2 holds
     * COUNTERID; on every failure path it is the empty string.
     */
    public SparseArray<String> GenerateCounterID(String CounterName, String BatchNO) {
        // Defaults are filled first, so the caller always gets all three slots even if nothing
        // below overwrites them.
        SparseArray<String> Result = new SparseArray<>();//Code or Message or Counter ID
        Result.put(0, "X-000");
        Result.put(1, "Failed To Connect");
        Result.put(2, "");
        // Runs before any request, so state from an earlier call is not carried into this one.
        ResetGlobals();
        try {
            // An empty app ID skips the request and returns X-APP. The ID is upper-cased into the
            // URL, so case on the device does not matter to the path.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String URL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                // A multimap keeps repeated keys, so AddGlobalParams can add entries without
                // replacing the ones set here.
                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "GENERATE_COUNTERID");
                Parameters.put("counter",CounterName);
                Parameters.put("batchno",BatchNO);
                // The body is the shared post object with nothing added. This action sends its
                // data only as parameters.
                JSONObject JSON = HttpRequestJSON(URL, AddGlobalParams(Parameters, false), getMainPostObject().toString());
                if (JSON != null) {
                    // getString throws if CODE is missing. That lands in the catch as X-0013, not
                    // X-NULL.
                    if (JSON.getString("CODE").equalsIgnoreCase("0")) {
                        //Get the code, message and counter ID
                        Result.put(0, Utils.JSON_String(JSON, "CODE"));
                        Result.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                        Result.put(2, Utils.JSON_String(JSON, "COUNTERID"));
                    } else {
                        //Get the code and message
                        if (!JSON.getString("MESSAGE").isEmpty()) {
                            Result.put(0, Utils.JSON_String(JSON, "CODE"));
                            Result.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                            Result.put(2, "");
                        } else {
                            Result.put(0, Utils.JSON_String(JSON, "CODE"));
                            Result.put(1, "[CLOUD] Failed To Get Message!!");
                            Result.put(2, "");
                        }
                    }
                } else {
                    // A null reply means no parsable JSON came back. This is different from a
                    // server error code.
                    Result.put(0, "X-NULL");
                    Result.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + "V1/)!!" + FailedResultTips);
                    Result.put(2, "");
                }
            } else {
                Result.put(0, "X-APP");
                Result.put(1, "Sorry, AppID is Missing!!");
                Result.put(2, "");
            }
        } catch (Exception e) {
            // Any exception, including a JSON key that is absent, ends here. getMessage can be
            // null, so slot 1 may hold null on this path only.
            Result.put(0, "X-0013");
            Result.put(1,e.getMessage());
            Result.put(2, "");
        }
        return Result;
    }
    /**
     * Uploads one page of a stock count, identified by PageNo. Slot 2 stays empty even on success,
     * because this action returns no extra value.
     */
    public SparseArray<String> SaveTakeCount(String CounterName, String BatchNO,boolean Override, int PageNo, int CounterID, List<TrolleyItem> SubmitItems, String ON_LOOP, int LoopCount, boolean IgnoreZeroCount) {//Upload to server
        SparseArray<String> Result = new SparseArray<>();
        Result.put(0, "X-000");
        Result.put(1, "Failed To Connect");
        Result.put(2, "");
        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String URL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "SAVE_STOCKCOUNT_NEW");
                Parameters.put("counter",CounterName);
                Parameters.put("on_loop",ON_LOOP);
                // The parameter is named "overwrite" although the argument is Override. "Y" or "N"
                // is sent either way.
                Parameters.put("overwrite",(Override?"Y":"N"));
                Parameters.put("loop_count", String.valueOf(LoopCount));
                Parameters.put("batchno",BatchNO);
                Parameters.put("pageno", String.valueOf(PageNo));
                Parameters.put("counterid", String.valueOf(CounterID));
                //Gen Items Object to JSON
                JSONObject JSONData = getMainPostObject();
                JSONArray SubmitData = new JSONArray();
                // Items that Utils.getJSON turns into null are dropped. The emptiness check below
                // therefore counts only items that converted, so a full cart can still be
                // rejected.
                for (TrolleyItem JI : SubmitItems) {
                    JSONObject o = Utils.getJSON(JI);
                    if (o != null) SubmitData.put(o);
                }
                // When IgnoreZeroCount is set, an empty item list is refused on the device and no
                // request is sent. When it is not set, an empty "items" array is uploaded.
                if (IgnoreZeroCount) {
                    if (SubmitData.length() <= 0) {
                        Result.put(0, "X-APP");
                        Result.put(1, "Sorry, Count Can Not Be Empty.\nIf The Cart Is Not Empty Please Check Your Device Data Formats.");
                        Result.put(2, "");
                        return Result;
                    }
                }
                // "items" is added after the check, so a refused call never changes the post
                // object.
                JSONData.put("items", SubmitData);
                ListMultimap<String, String> Params = AddGlobalParams(Parameters, false);

                if (IgnoreZeroCount) {
                    if (JSONData.toString().isEmpty()) {
                        Result.put(0, "X-APP");
                        Result.put(1, "Sorry, JSON Can Not Be Empty.\nPlease Check Your Device Data Formats.");
                        Result.put(2, "");
                        return Result;
                    }
                }//Check Submit if look good
                JSONObject JSON = HttpRequestJSON(URL, Params, JSONData.toString());
                if (JSON != null) {
                    if (JSON.getString("CODE").equalsIgnoreCase("0")) {
                        //Get the code and message
                        Result.put(0, Utils.JSON_String(JSON, "CODE"));
                        Result.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                    } else {
                        //Get the code and message
                        if (!JSON.getString("MESSAGE").isEmpty()) {
                            Result.put(0, Utils.JSON_String(JSON, "CODE"));
                            Result.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                            Result.put(2, "");
                        } else {
                            Result.put(0, Utils.JSON_String(JSON, "CODE"));
                            Result.put(1, "[CLOUD] Failed To Get Message!!");
                            Result.put(2, "");
                        }
                    }
                } else {
                    Result.put(0, "X-NULL");
                    Result.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + "V1/)!!" + FailedResultTips);
                    Result.put(2, "");
                }
            } else {
                Result.put(0, "X-APP");
                Result.put(1, "Sorry, AppID is Missing!!");
                Result.put(2, "");
            }
        } catch (Exception e) {
            Result.put(0, "X-0013");
            Result.put(1,e.getMessage());
            Result.put(2, "");
        }
        return Result;
    }
    /**
     * The multi-page overload sends a "pages" array in the body instead of a "pageno" parameter.
     * Otherwise it matches the single-page upload.
     */
    public SparseArray<String> SaveTakeCount(String CounterName, String BatchNO,boolean Override,int CounterID, List<ComboItem> Pages,List<TrolleyItem> SubmitItems,String ON_LOOP,int LoopCount,boolean IgnoreZeroCount) {//Upload to server
        SparseArray<String> Result = new SparseArray<>();
        Result.put(0, "X-000");
        Result.put(1, "Failed To Connect");
        Result.put(2, "");
        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String URL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "SAVE_STOCKCOUNT_NEW");
                Parameters.put("counter",CounterName);
                Parameters.put("on_loop",ON_LOOP);
                Parameters.put("overwrite",(Override?"Y":"N"));
                Parameters.put("loop_count", String.valueOf(LoopCount));
                Parameters.put("batchno",BatchNO);
                Parameters.put("counterid", String.valueOf(CounterID));
                //Gen Items Object to JSON
                JSONObject JSONData = getMainPostObject();
                JSONArray SubmitData = new JSONArray();
                for (TrolleyItem JI : SubmitItems) {
                    JSONObject o = Utils.getJSON(JI);
                    if (o != null) SubmitData.put(o);
                }
                // Items are checked before pages, so an empty cart reports the item message even
                // when the pages are empty too.
                if (IgnoreZeroCount) {
                    if (SubmitData.length() <= 0) {
                        Result.put(0, "X-APP");
                        Result.put(1, "Sorry, Count Can Not Be Empty.\nIf The Cart Is Not Empty Please Check Your Device Data and Permissions.");
                        Result.put(2, "");
                        return Result;
                    }
                }
                JSONData.put("items", SubmitData);

                //Gen Pages Object to JSON
                JSONArray PagesData = new JSONArray();
                // Only subtext1 of each ComboItem is sent. Pages are sent in list order, and
                // duplicates are kept.
                for (ComboItem JI : Pages) {
                    PagesData.put(JI.subtext1);
                }

                // Under IgnoreZeroCount, an empty page list is refused locally, just like an empty
                // item list.
                if (IgnoreZeroCount) {
                    if (PagesData.length() <= 0) {
                        Result.put(0, "X-APP");
                        Result.put(1, "Sorry, Pages Can Not Be Empty.\nIf The Cart Is Not Empty Please Check Your Device Data and Permissions.");
                        Result.put(2, "");
                        return Result;
                    }
                }
                JSONData.put("pages", PagesData);

                ListMultimap<String, String> Params = AddGlobalParams(Parameters, false);

                if (IgnoreZeroCount) {
                    if (JSONData.toString().isEmpty()) {
                        Result.put(0, "X-APP");
                        Result.put(1, "Sorry, JSON Can Not Be Empty.\nPlease Check Your Device Data and Permissions.");
                        Result.put(2, "");
                        return Result;
                    }
                }//Check Submit if look good
                JSONObject JSON = HttpRequestJSON(URL, Params, JSONData.toString());
                if (JSON != null) {
                    if (JSON.getString("CODE").equalsIgnoreCase("0")) {
                        //Get the code and message
                        Result.put(0, Utils.JSON_String(JSON, "CODE"));
                        Result.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                    } else {
                        //Get the code and message
                        if (!JSON.getString("MESSAGE").isEmpty()) {
                            Result.put(0, Utils.JSON_String(JSON, "CODE"));
                            Result.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                            Result.put(2, "");
                        } else {
                            Result.put(0, Utils.JSON_String(JSON, "CODE"));
                            Result.put(1, "[CLOUD] Failed To Get Message!!");
                            Result.put(2, "");
                        }
                    }
                } else {
                    Result.put(0, "X-NULL");
                    Result.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + "V1/)!!" + FailedResultTips);
                    Result.put(2, "");
                }
            } else {
                Result.put(0, "X-APP");
                Result.put(1, "Sorry, AppID is Missing!!");
                Result.put(2, "");
            }
        } catch (Exception e) {
            Result.put(0, "X-0013");
            Result.put(1,e.getMessage());
            Result.put(2, "");
        }
        return Result;
    }//Upload Stock Take count
    /**
     * Posts a goods-received header as parameters and the items as the body. Here IgnoreZeroCount
     * is passed to the server as ignore_zero_qty rather than checked locally.
     */
    public SparseArray<String> SaveReceiving(STKGRVHeader Header, List<TrolleyItem> SubmitItems, boolean IgnoreZeroCount) {//Upload to server
        SparseArray<String> Result = new SparseArray<>();
        Result.put(0, "X-000");
        Result.put(1, "Failed To Connect");
        Result.put(2, "");
        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String URL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "SAVE_RECEIVING");
                Parameters.put("txtp", Header.TXTP);
                Parameters.put("grvno", Header.GRVno);
                Parameters.put("driver", Header.DRIVER);
                Parameters.put("truckregno", Header.TRUCKREGNO);
                Parameters.put("status", Header.GRVSTATUS);
                Parameters.put("ref", Header.DOCREFERENCE);
                Parameters.put("wh", Header.WH);
                Parameters.put("doctype", Header.DOCTYPE);
                Parameters.put("taxindicator", Header.TAXINDICATOR);
                // "Y" or "N" tells the server whether to skip zero-quantity lines. No local
                // emptiness check is made in this method.
                Parameters.put("ignore_zero_qty", (IgnoreZeroCount ? "Y" : "N"));
                JSONObject JSONData = getMainPostObject();
                JSONArray SubmitData = new JSONArray();
                // Unlike the stock count upload, nothing is filtered here. Whatever Utils.getJSON
                // returns, null included, is put into the array, so the server gets one entry per
                // item.
                for (TrolleyItem JI : SubmitItems) {
                    SubmitData.put(Utils.getJSON(JI));
                }
                JSONData.put("items", SubmitData);
                ListMultimap<String, String> Params = AddGlobalParams(Parameters, false);
                JSONObject JSON = HttpRequestJSON(URL, Params, JSONData.toString());
                if (JSON != null) {
                    if (JSON.getString("CODE").equalsIgnoreCase("0")) {
                        //Get the code and message
                        Result.put(0, Utils.JSON_String(JSON, "CODE"));
                        Result.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                    } else {
                        //Get the code and message
                        if (!JSON.getString("MESSAGE").isEmpty()) {
                            Result.put(0, Utils.JSON_String(JSON, "CODE"));
                            Result.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                            Result.put(2, "");
                        } else {
                            Result.put(0, Utils.JSON_String(JSON, "CODE"));
                            Result.put(1, "[CLOUD] Failed To Get Message!!");
                            Result.put(2, "");
                        }
                    }
                } else {
                    Result.put(0, "X-NULL");
                    Result.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + "V1/)!!" + FailedResultTips);
                    Result.put(2, "");
                }
            } else {
                Result.put(0, "X-APP");
                Result.put(1, "Sorry, AppID is Missing!!");
                Result.put(2, "");
            }
        } catch (Exception e) {
            Result.put(0, "X-0013");
            Result.put(1,e.getMessage());
            Result.put(2, "");
        }
        return Result;
    }//Upload Re Counts Sheet to Server
    /**
     * Same header fields as SaveReceiving except "status", under the SAVE_GRV_SCAN_SHEET action.
     * Zero-quantity handling is again left to the server.
     */
    public SparseArray<String> SaveGRVScanSheet(STKGRVHeader Header, List<TrolleyItem> SubmitItems,boolean IgnoreZeroCount){
        SparseArray<String> Result = new SparseArray<>();
        Result.put(0, "X-000");
        Result.put(1, "Failed To Connect");
        Result.put(2, "");
        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String URL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "SAVE_GRV_SCAN_SHEET");
                Parameters.put("wh", Header.WH);
                Parameters.put("doctype", Header.DOCTYPE);
                Parameters.put("taxindicator", Header.TAXINDICATOR);
                Parameters.put("txtp", Header.TXTP);
                Parameters.put("grvno", Header.GRVno);
                Parameters.put("driver", Header.DRIVER);
                Parameters.put("truckregno", Header.TRUCKREGNO);
                Parameters.put("ref", Header.DOCREFERENCE);
                Parameters.put("ignore_zero_qty", (IgnoreZeroCount ? "Y" : "N"));
                JSONObject JSONData = getMainPostObject();
                JSONArray SubmitData = new JSONArray();
                for (TrolleyItem JI : SubmitItems) SubmitData.put(Utils.getJSON(JI));
                JSONData.put("items", SubmitData);

                ListMultimap<String, String> Params = AddGlobalParams(Parameters, false);
                JSONObject JSON = HttpRequestJSON(URL, Params, JSONData.toString());
                if (JSON != null) {
                    if (JSON.getString("CODE").equalsIgnoreCase("0")) {
                        //Get the code and message
                        Result.put(0, Utils.JSON_String(JSON, "CODE"));
                        Result.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                    } else {
                        //Get the code and message
                        if (!JSON.getString("MESSAGE").isEmpty()) {
                            Result.put(0, Utils.JSON_String(JSON, "CODE"));
                            Result.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                            Result.put(2, "");
                        } else {
                            Result.put(0, Utils.JSON_String(JSON, "CODE"));
                            Result.put(1, "[CLOUD] Failed To Get Message!!");
                            Result.put(2, "");
                        }
                    }
                } else {
                    Result.put(0, "X-NULL");
                    Result.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + "V1/)!!" + FailedResultTips);
                    Result.put(2, "");
                }
            } else {
                Result.put(0, "X-APP");
                Result.put(1, "Sorry, AppID is Missing!!");
                Result.put(2, "");
            }
        } catch (Exception e) {
            Result.put(0, "X-0013");
            Result.put(1,e.getMessage());
            Result.put(2, "");
        }
        return Result;
    }

    /**
     * Posts the full GRV header. On every server reply, success or error, slot 2 carries NUMBER.
     */
    public SparseArray<String> SaveGRV(STKGRVHeader Header,List<TrolleyItem> SubmitItems, boolean IgnoreZeroCount){
        SparseArray<String> Result = new SparseArray<>();
        Result.put(0, "X-000");
        Result.put(1, "Failed To Connect");
        Result.put(2, "");
        // This method and saveGRVSerials go straight to the request with no ResetGlobals call
        // before it.
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String URL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "SAVE_GRV");
                Parameters.put("ignore_zero_qty", (IgnoreZeroCount ? "Y" : "N"));

                Parameters.put("txtp", Header.TXTP);
                Parameters.put("name", Header.NAME);
                Parameters.put("driver", Header.DRIVER);
                Parameters.put("truckregno", Header.TRUCKREGNO);
                Parameters.put("status", Header.GRVSTATUS);
                Parameters.put("ref", Header.DOCREFERENCE);
                Parameters.put("account", Header.Account);
                Parameters.put("docno", Header.DocNo);
                // ORDERNO is converted with String.valueOf, so it is sent in Java's default text
                // form for its type.
                Parameters.put("orderno", String.valueOf(Header.ORDERNO));
                // Amounts are scaled by 10000 and sent as text. For example, a tax of 15.5 becomes
                // "155000.0". Java prints values of 10^7 or more in E notation, so a total of 1000
                // is sent as "1.0E7", and the receiver must accept that form.
                Parameters.put("doctax", String.valueOf(Header.DOCTAX*10000.0F));
                Parameters.put("docexcl", String.valueOf(Header.DOCTOTALEXCL*10000.0F));
                Parameters.put("docincl", String.valueOf(Header.DOCTOTALINCL*10000.0F));
                Parameters.put("doctype", Header.DOCTYPE);
                Parameters.put("docdate", Header.DOCDate);
                Parameters.put("creditpost", Header.CREDITORPOST);
                Parameters.put("taxindicator", Header.TAXINDICATOR);
                Parameters.put("wh", Header.WH);
                //Gen Items Object to JSON
                JSONObject JSONData = getMainPostObject();
                JSONArray SubmitData = new JSONArray();
                for (TrolleyItem JI : SubmitItems) {
                    SubmitData.put(Utils.getJSON(JI));
                }
                JSONData.put("items", SubmitData);

                ListMultimap<String, String> Params = AddGlobalParams(Parameters, false);
                JSONObject JSON = HttpRequestJSON(URL, Params, JSONData.toString());
                if (JSON != null) {
                    // NUMBER is read on both success and error replies, so a caller may get a
                    // document number along with a failure code.
                    if (JSON.getString("CODE").equalsIgnoreCase("0")) {
                        //Get DOC NO
                        Result.put(0, Utils.JSON_String(JSON,"CODE"));
                        Result.put(1, Utils.JSON_String(JSON,"MESSAGE"));
                        Result.put(2,Utils.JSON_String(JSON, "NUMBER"));
                    }else{
                        //Get the code and message
                        if (!JSON.getString("MESSAGE").isEmpty()) {
                            Result.put(0, Utils.JSON_String(JSON, "CODE"));
                            Result.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                            Result.put(2,Utils.JSON_String(JSON, "NUMBER"));
                        } else {
                            Result.put(0, Utils.JSON_String(JSON, "CODE"));
                            Result.put(1, "[CLOUD] Failed To Get Message!!");
                            Result.put(2,Utils.JSON_String(JSON, "NUMBER"));
                        }
                    }
                } else {
                    Result.put(0, "X-NULL");
                    Result.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + "V1/)!!" + FailedResultTips);
                    Result.put(2, "");
                }
            } else {
                Result.put(0, "X-APP");
                Result.put(1, "Sorry, AppID is Missing!!");
                Result.put(2, "");
            }
        }catch (Exception e){
            Result.put(0, "X-0013");
            Result.put(1,e.getMessage());
            Result.put(2, "");
        }
        return Result;
    }
    /**
     * Sends serial or sub-item lines for a GRV. Each line is built field by field here instead of
     * going through Utils.getJSON, so only these five keys reach the server.
     */
    public SparseArray<String> saveGRVSerials(String txtp, String grvNo,String stockBranch, List<SubTrolleyItem> SubmitItems) {
        SparseArray<String> result = new SparseArray<>();
        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String URL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "SAVE_GRV_SERIALS");

                Parameters.put("txtp", txtp);
                Parameters.put("grvno", grvNo);
                Parameters.put("stockbranch", stockBranch);
                //Gen Items Object to JSON
                JSONObject JSONData = getMainPostObject();
                JSONArray SubmitData = new JSONArray();
                // One JSON object per SubTrolleyItem, in list order. An empty list still sends an
                // empty "items" array, because no local check is made.
                for (SubTrolleyItem JI : SubmitItems) {
                    JSONObject JSONStockSerial = new JSONObject();
                    JSONStockSerial.put("stockcode", JI.StockCode);
                    JSONStockSerial.put("linkcode", JI.LinkCode);
                    JSONStockSerial.put("code", JI.Code);
                    JSONStockSerial.put("parent", JI.PARENT);
                    JSONStockSerial.put("title", JI.Title);
                    SubmitData.put(JSONStockSerial);
                }
                JSONData.put("items", SubmitData);
                ListMultimap<String, String> Params = AddGlobalParams(Parameters, false);
                JSONObject JSON = HttpRequestJSON(URL, Params, JSONData.toString());
                if (JSON != null) {
                    if (JSON.getString("CODE").equalsIgnoreCase("0")) {
                        //Get DOC NO
                        result.put(0, Utils.JSON_String(JSON,"CODE"));
                        result.put(1, Utils.JSON_String(JSON,"MESSAGE"));
                        result.put(2,Utils.JSON_String(JSON, "NUMBER"));
                    }else{
                        //Get the code and message
                        if (!JSON.getString("MESSAGE").isEmpty()) {
                            result.put(0, Utils.JSON_String(JSON, "CODE"));
                            result.put(1, Utils.JSON_String(JSON, "MESSAGE"));
                            result.put(2,Utils.JSON_String(JSON, "NUMBER"));
                        } else {
                            result.put(0, Utils.JSON_String(JSON, "CODE"));
                            result.put(1, "[CLOUD] Failed To Get Message!!");
                            result.put(2,Utils.JSON_String(JSON, "NUMBER"));
                        }
                    }
                } else {
                    result.put(0, "X-NULL");
                    result.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + "V1/)!!" + FailedResultTips);
                    result.put(2, "");
                }
            } else {
                result.put(0, "X-APP");
                result.put(1, "Sorry, AppID is Missing!!");
                result.put(2, "");
            }
        }catch (Exception e){
            result.put(0, "X-0013");
            result.put(1,e.getMessage());
            result.put(2, "");
        }
        return result;
    }


}
