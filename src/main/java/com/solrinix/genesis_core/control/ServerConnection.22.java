package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.STKAdjReasons;
import com.solrinix.genesis_core.model.STKGrvDetl;
import com.solrinix.genesis_core.model.STKTakeCounts;
import com.solrinix.genesis_core.model.STKTakeHead;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each public call returns a list and reports problems only through ErrorMessage, never by
 * throwing. The only exceptions that can escape are the ones thrown before the try blocks.
 */
public class ServerConnection  {
    /**
     * This is final and appended to the X-NULL message as is. Callers fill it once; this class
     * only reads it.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Every failure path writes HTML here, with bold tags and a line break. Text shown outside an
     * HTML view will contain those tags.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    public String ServerURL;

    // <STKGRV>
    public List<STKGrvDetl> GetGRV_DETAILS(String txType, String GRVReference){
        // Returns the detail rows of one GRV for the given transaction type. The list is empty,
        // never null, on every failure path, so callers must check ErrorMessage to tell "no rows"
        // from "failed".
        List<STKGrvDetl> rows    = new ArrayList<>();

        // This runs before anything else, so values set by SetGlobals always come from this call's
        // reply only. ErrorMessage is only appended to in this method.
        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()    ||
                    GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                // No request is sent when either session value is empty. The caller gets an empty
                // list and this message. A null session value throws instead and is reported as
                // X-0013.
                this.ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            } else {
                // The address is ServerURL + "V1/LOCAL-STOCK/" + the upper-cased app id + "/".
                // ServerURL is joined without a separator, so it must already end with one.
                String       fServerAPI  = this.ServerURL + "V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> taggedValues = ArrayListMultimap.create();
                taggedValues.put("action", "STKGRV-DETAILS");
                taggedValues.put("txtp", txType);
                taggedValues.put("grvno", GRVReference);

                // The returned multimap replaces the local one. Anything put after this line is
                // added to the returned object.
                taggedValues = AddGlobalParams(taggedValues, false);
                // The same endpoint serves every action. Only the "action" value decides what the
                // server returns.
                JSONObject   fServerReply  = HttpRequestJSON(fServerAPI, taggedValues, getMainPostObject().toString());

                if(fServerReply !=null){
                    // Success is only the text "0", matched without regard to case. A reply with
                    // no CODE key throws, and that is reported as X-0013, not as a server error.
                    if(fServerReply.getString("CODE").equalsIgnoreCase("0")) {
                        // A RESULT that is present but not an array counts as success with no
                        // rows, and no message is written. A missing RESULT makes get throw, which
                        // ends up as X-0013.
                        if (fServerReply.get("RESULT") instanceof JSONArray) {
                            JSONArray items = fServerReply.getJSONArray("RESULT");
                            for (int i = 0; i < items.length(); i++) {
                                JSONObject item = items.getJSONObject(i);
                                // A non-object element in RESULT throws inside getJSONObject
                                // rather than giving null. The caller then gets the rows built
                                // before it and an X-0013 message.
                                if (item != null) {
                                    rows.add(JSONObjectConvert.JSON2GRVDET(item));
                                }
                            }
                        }
                    } else {
                        // A missing MESSAGE key throws here, so an error reply without it is
                        // reported as X-0013 instead of under the server's own code.
                        if(!fServerReply.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(fServerReply.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(fServerReply.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(fServerReply.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }

                    // This runs for both success and server-side error replies. It is skipped only
                    // when no reply came back at all, or when parsing threw first.
                    SetGlobals(fServerReply);
                }  else {
                    this.ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    // FailedResultTips goes after the closing tag, so whatever it holds is
                    // appended as is, outside the bold part.
                    this.ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!").append("</b>").append(FailedResultTips);
                }
            }

        }catch (Exception e){
            // This neither logs nor rethrows. Only e.getMessage() reaches the caller, and when the
            // message is null the word "null" is appended.
            e.fillInStackTrace();
            this.ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return rows;
    }
    // </STKGRV>

    // <STKADJREASONS>
    public List<STKAdjReasons> GetAdjReasons(String Keyword){
        // Returns the adjustment reasons matching Keyword, always unpaginated. Like the other
        // calls, failure gives an empty list plus text in ErrorMessage.
        List<STKAdjReasons> rows    = new ArrayList<>();

        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()    ||
                    GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                this.ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            } else {
                String       fServerAPI  = this.ServerURL + "V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> taggedValues = ArrayListMultimap.create();
                taggedValues.put("action", "STKADJREASONS");
                taggedValues.put("keyword", Keyword);
                // This endpoint is always asked for the full list. There are no page or pagemax
                // values here.
                taggedValues.put("pagination", "N");

                taggedValues = AddGlobalParams(taggedValues, false);
                JSONObject   fServerReply  = HttpRequestJSON(fServerAPI, taggedValues, getMainPostObject().toString());

                if(fServerReply !=null){
                    if(fServerReply.getString("CODE").equalsIgnoreCase("0")) {
                        if (fServerReply.get("RESULT") instanceof JSONArray) {
                            JSONArray items = fServerReply.getJSONArray("RESULT");
                            for (int i = 0; i < items.length(); i++) {
                                JSONObject item = items.getJSONObject(i);
                                if (item != null) {
                                    rows.add(JSONObjectConvert.JSON2ADJREASONS(item));
                                }
                            }
                        }
                    } else {
                        if(!fServerReply.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(fServerReply.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(fServerReply.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(fServerReply.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }

                    SetGlobals(fServerReply);
                }  else {
                    this.ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!").append("</b>").append(FailedResultTips);
                }
            }

        }catch (Exception e){
            e.fillInStackTrace();
            this.ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return rows;
    }
    // </STKADJREASONS>

    // <STKSTAKESUMMARY>
    public List<ComboItem> GetAllTakeSummaryPage(String BatchNo, String[] IgnoreStockCodes, int PageNum, int PageMax, boolean Pagination, ProgressListener progressMessage){
        // This differs from GetAllTakeSummary in its action name and in sending IgnoreStockCodes.
        // PageNum and PageMax are sent as given. Pagination becomes "Y" or "N".
        List<ComboItem> rows    = new ArrayList<>();

        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()    ||
                    GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                this.ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            } else {
                String       fServerAPI  = this.ServerURL + "V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> taggedValues = ArrayListMultimap.create();
                taggedValues.put("action", "PAGE-STKSTAKESUMMARY");
                taggedValues.put("batchno", BatchNo);
                taggedValues.put("page", String.valueOf(PageNum));
                taggedValues.put("pagemax", String.valueOf(PageMax));
                // The server takes the flag as the letter Y or N, not as true or false.
                taggedValues.put("pagination", String.valueOf(Pagination ? "Y" : "N"));

                taggedValues = AddGlobalParams(taggedValues, false);

                // Each code becomes its own "ignore_stock[]" entry, because the multimap keeps
                // every value under the repeated key. They are added after AddGlobalParams, so
                // that call never sees them. An empty array adds none. A null array throws, which
                // the outer catch reports as X-0013.
                for (String stockCode : IgnoreStockCodes) {
                    taggedValues.put("ignore_stock[]", stockCode);
                }

                JSONObject   fServerReply  = HttpRequestJSON(fServerAPI, taggedValues, getMainPostObject().toString());

                if(fServerReply !=null){
                    if(fServerReply.getString("CODE").equalsIgnoreCase("0")) {
                        // Any failure in the listener, including a null progressMessage, is caught
                        // right here. A broken listener never stops the rows from loading.
                        try {
                            progressMessage.onProgressMessage("Reading [STKSTAKESUMMARY]...");
                        } catch (Exception e) {
                            e.fillInStackTrace();
                        }

                        if (fServerReply.get("RESULT") instanceof JSONArray) {
                            JSONArray items = fServerReply.getJSONArray("RESULT");
                            for (int i = 0; i < items.length(); i++) {
                                // getJSONObject throws when an element is not an object, so this
                                // null check does not filter those out. Such an element ends the
                                // loop through the outer catch. The rows read so far are still
                                // returned, together with X-0013.
                                JSONObject item = items.getJSONObject(i);
                                if (item != null) {
                                    ComboItem _item = JSONObjectConvert.JSON2TAKESUMMARY(item);

                                    // This is caught per row for the same reason. If it escaped to
                                    // the outer catch, it would end the loop early.
                                    try {
                                        // The float cast is needed: without it, i / items.length()
                                        // is integer division and gives 0 for every row. The value
                                        // is taken before the row is added, so it never reaches
                                        // 100. With 4 rows it reports 0, 25, 50 and 75 percent.
                                        progressMessage.onProgressMessage("STKSTAKESUMMARY...["+Utils.sg_RoundTo(((float) i /items.length())*100,2)+"%]");
                                    } catch (Exception e) {
                                        e.fillInStackTrace();
                                    }

                                    rows.add(_item);
                                }
                            }
                        }
                    } else {
                        if(!fServerReply.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(fServerReply.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(fServerReply.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(fServerReply.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }

                    SetGlobals(fServerReply);
                }  else {
                    this.ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!").append("</b>").append(FailedResultTips);
                }
            }

        }catch (Exception e){
            e.fillInStackTrace();
            this.ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return rows;
    }

    /**
     * This is the same request as GetTakeSummary but with no keyword key at all, rather than an
     * empty one.
     */
    public List<ComboItem> GetAllTakeSummary(String BatchNo, int PageNum, int PageMax, boolean Pagination, ProgressListener progressMessage){
        List<ComboItem> rows    = new ArrayList<>();

        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()    ||
                    GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                this.ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            } else {
                String       fServerAPI  = this.ServerURL + "V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> taggedValues = ArrayListMultimap.create();
                taggedValues.put("action", "STKSTAKESUMMARY");
                taggedValues.put("batchno", BatchNo);
                taggedValues.put("page", String.valueOf(PageNum));
                taggedValues.put("pagemax", String.valueOf(PageMax));
                taggedValues.put("pagination", String.valueOf(Pagination ? "Y" : "N"));

                taggedValues = AddGlobalParams(taggedValues, false);
                JSONObject   fServerReply  = HttpRequestJSON(fServerAPI, taggedValues, getMainPostObject().toString());

                if(fServerReply !=null){
                    if(fServerReply.getString("CODE").equalsIgnoreCase("0")) {
                        try {
                            progressMessage.onProgressMessage("Reading [STKSTAKESUMMARY]...");
                        } catch (Exception e) {
                            e.fillInStackTrace();
                        }

                        if (fServerReply.get("RESULT") instanceof JSONArray) {
                            JSONArray items = fServerReply.getJSONArray("RESULT");
                            for (int i = 0; i < items.length(); i++) {
                                JSONObject item = items.getJSONObject(i);
                                if (item != null) {
                                    ComboItem _item = JSONObjectConvert.JSON2TAKESUMMARY(item);

                                    try {
                                        progressMessage.onProgressMessage("STKSTAKESUMMARY...["+Utils.sg_RoundTo(((float) i /items.length())*100,2)+"%]");
                                    } catch (Exception e) {
                                        e.fillInStackTrace();
                                    }

                                    rows.add(_item);
                                }
                            }
                        }
                    } else {
                        if(!fServerReply.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(fServerReply.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(fServerReply.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(fServerReply.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }

                    SetGlobals(fServerReply);
                }  else {
                    this.ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!").append("</b>").append(FailedResultTips);
                }
            }

        }catch (Exception e){
            e.fillInStackTrace();
            this.ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return rows;
    }

    /**
     * Keyword is sent alongside the batch and paging values under the STKSTAKESUMMARY action.
     * Progress is reported through progressMessage while the rows are read.
     */
    public List<ComboItem> GetTakeSummary(String BatchNo, String Keyword, int PageNum, int PageMax, boolean Pagination, ProgressListener progressMessage){
        List<ComboItem> rows    = new ArrayList<>();

        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()    ||
                    GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                this.ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            } else {
                String       fServerAPI  = this.ServerURL + "V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> taggedValues = ArrayListMultimap.create();
                taggedValues.put("action", "STKSTAKESUMMARY");
                taggedValues.put("batchno", BatchNo);
                taggedValues.put("keyword", Keyword);
                taggedValues.put("page", String.valueOf(PageNum));
                taggedValues.put("pagemax", String.valueOf(PageMax));
                taggedValues.put("pagination", String.valueOf(Pagination ? "Y" : "N"));

                taggedValues = AddGlobalParams(taggedValues, false);
                JSONObject   fServerReply  = HttpRequestJSON(fServerAPI, taggedValues, getMainPostObject().toString());

                if(fServerReply !=null){
                    if(fServerReply.getString("CODE").equalsIgnoreCase("0")) {
                        try {
                            progressMessage.onProgressMessage("Reading [STKSTAKESUMMARY]...");
                        } catch (Exception e) {
                            e.fillInStackTrace();
                        }

                        if (fServerReply.get("RESULT") instanceof JSONArray) {
                            JSONArray items = fServerReply.getJSONArray("RESULT");
                            for (int i = 0; i < items.length(); i++) {
                                JSONObject item = items.getJSONObject(i);
                                if (item != null) {
                                    ComboItem _item = JSONObjectConvert.JSON2TAKESUMMARY(item);

                                    try {
                                        progressMessage.onProgressMessage("STKSTAKESUMMARY...["+Utils.sg_RoundTo(((float) i /items.length())*100,2)+"%]");
                                    } catch (Exception e) {
                                        e.fillInStackTrace();
                                    }

                                    rows.add(_item);
                                }
                            }
                        }
                    } else {
                        if(!fServerReply.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(fServerReply.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(fServerReply.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(fServerReply.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }

                    SetGlobals(fServerReply);
                }  else {
                    this.ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!").append("</b>").append(FailedResultTips);
                }
            }

        }catch (Exception e){
            e.fillInStackTrace();
            this.ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return rows;
    }
    // </STKSTAKESUMMARY>

    // <STKSTAKECOUNT>
    public List<STKTakeCounts> GetTakeCounts(String BatchNo, String Keyword, int PageNum, int PageMax, boolean Pagination, ProgressListener progressMessage){
        // Reads the count rows of one batch. The progress and error handling follow the summary
        // calls exactly.
        List<STKTakeCounts> rows    = new ArrayList<>();

        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()    ||
                    GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                this.ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            } else {
                String       fServerAPI  = this.ServerURL + "V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> taggedValues = ArrayListMultimap.create();
                taggedValues.put("action", "STKSTAKECOUNTS");
                taggedValues.put("batchno", BatchNo);
                taggedValues.put("keyword", Keyword);
                taggedValues.put("page", String.valueOf(PageNum));
                taggedValues.put("pagemax", String.valueOf(PageMax));
                taggedValues.put("pagination", String.valueOf(Pagination ? "Y" : "N"));

                taggedValues = AddGlobalParams(taggedValues, false);
                JSONObject   fServerReply  = HttpRequestJSON(fServerAPI, taggedValues, getMainPostObject().toString());

                if(fServerReply !=null){
                    if(fServerReply.getString("CODE").equalsIgnoreCase("0")) {
                        try {
                            progressMessage.onProgressMessage("Reading [STKSTAKECOUNTS]...");
                        } catch (Exception e) {
                            e.fillInStackTrace();
                        }

                        if (fServerReply.get("RESULT") instanceof JSONArray) {
                            JSONArray items = fServerReply.getJSONArray("RESULT");
                            for (int i = 0; i < items.length(); i++) {
                                JSONObject item = items.getJSONObject(i);
                                if (item != null) {
                                    STKTakeCounts _item = JSONObjectConvert.JSON2TAKECOUNTS(item);

                                    try {
                                        progressMessage.onProgressMessage("STKSTAKECOUNTS...["+Utils.sg_RoundTo(((float) i /items.length())*100,2)+"%]");
                                    } catch (Exception e) {
                                        e.fillInStackTrace();
                                    }

                                    rows.add(_item);
                                }
                            }
                        }
                    } else {
                        if(!fServerReply.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(fServerReply.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(fServerReply.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(fServerReply.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }

                    SetGlobals(fServerReply);
                }  else {
                    this.ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!").append("</b>").append(FailedResultTips);
                }
            }

        }catch (Exception e){
            e.fillInStackTrace();
            this.ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return rows;
    }
    // </STKSTAKECOUNT>

    // <STKSTAKEHEAD>
    public List<STKTakeHead> GetAllStockHead(String Keyword, String Status, int PageNum, int PageMax, boolean Pagination){
        // Reads stock-take headers filtered by keyword and status. No progress listener is taken,
        // so nothing is reported while the rows are read.
        List<STKTakeHead> rows    = new ArrayList<>();

        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()    ||
                    GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                this.ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            } else {
                String       fServerAPI  = this.ServerURL + "V1/LOCAL-STOCK/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> taggedValues = ArrayListMultimap.create();
                taggedValues.put("action", "STKSTAKEHEAD");
                taggedValues.put("keyword", Keyword);
                taggedValues.put("status", Status);
                taggedValues.put("page", String.valueOf(PageNum));
                taggedValues.put("pagemax", String.valueOf(PageMax));
                taggedValues.put("pagination", String.valueOf(Pagination ? "Y" : "N"));

                taggedValues = AddGlobalParams(taggedValues, false);
                JSONObject   fServerReply  = HttpRequestJSON(fServerAPI, taggedValues, getMainPostObject().toString());

                if(fServerReply !=null){
                    if(fServerReply.getString("CODE").equalsIgnoreCase("0")) {

                        if (fServerReply.get("RESULT") instanceof JSONArray) {
                            JSONArray items = fServerReply.getJSONArray("RESULT");
                            for (int i = 0; i < items.length(); i++) {
                                JSONObject item = items.getJSONObject(i);
                                if (item != null) {
                                    rows.add(JSONObjectConvert.JSON2TAKEHEAD(item));
                                }
                            }
                        }
                    } else {
                        if(!fServerReply.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(fServerReply.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(fServerReply.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(fServerReply.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }

                    SetGlobals(fServerReply);
                }  else {
                    this.ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!").append("</b>").append(FailedResultTips);
                }
            }

        }catch (Exception e){
            e.fillInStackTrace();
            this.ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return rows;
    }
    // </STKSTAKEHEAD>

    public interface ProgressListener {
        /**
         * Called once before the rows are read and once per row. Exceptions thrown from it are
         * swallowed by the caller.
         */
        void onProgressMessage(String message);
    }

}
