package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DOCHeader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every search method here reports failure by appending an HTML fragment to ErrorMessage instead
 * of throwing. It returns an empty list or null, so callers must inspect ErrorMessage as well as
 * the result.
 */
public class ServerConnection {
    
    /**
     * This is joined directly to "V1/LOCAL-GET/", so it must already end with "/" or the path
     * segments run together.
     */
    public String ServerURL;
    /**
     * This is appended to the "X-NULL" message when the server returns nothing, and only then. It
     * is final, so its contents can change but the builder itself is never replaced.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Messages are only appended, never cleared in this class, so repeated failures pile up unless
     * something else empties it. Each entry has the form "CODE: <b>..</b><br>MESSAGE: <b>..</b>".
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    
    
    ///// Pagination /////
    public int PAGE_NUM = 1;
    /**
     * These four fields are overwritten from the server reply after a successful search. A missing
     * or empty value in the reply becomes 0, not the defaults shown here.
     */
    public int PAGE_MAX =12;
    
    /**
     * TOTAL_RECORDS and TOTAL_PAGES describe the last search that succeeded and carried these
     * keys; they are not computed locally.
     */
    public int TOTAL_RECORDS = 0;
    public int TOTAL_PAGES = 0;
    
    /////================================= SEARCH ORDER =================================/////
    public List<DOCHeader> SearchOrders(String sido,String search_keyword,String[] status,int page,int pagemax,boolean pagination){
        List<DOCHeader> doclist = new ArrayList<>();
        JSONObject jRequestResults;
        
        // This runs before the try, so anything it throws is not turned into an "X-0013" message
        // and reaches the caller.
        ResetGlobals();
        
        try { ///***try-catch
            
            // Both the app id and the module must be non-empty, even though only the app id goes
            // into the URL. Otherwise no request is made and "X-APP" is reported.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = ServerURL+"V1/LOCAL-GET/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                
                // A ListMultimap is used so that "status[]" can repeat once per value. A plain map
                // would keep only the last status.
                ListMultimap<String, String> multimap = ArrayListMultimap.create();
                multimap.put("action", "ORDERS");
                multimap.put("txtp",sido);
                multimap.put("keyword",search_keyword);
                
                // A null array throws here and is reported as "X-0013". An empty array simply
                // sends no "status[]" keys.
                for (String object : status) {
                    multimap.put("status[]",object);
                }
                
                multimap.put("page",String.valueOf(page));
                multimap.put("pagemax", String.valueOf(pagemax));
                // The server expects "Y" or "N" here, not true or false.
                multimap.put("pagination", pagination?"Y":"N");
                
                jRequestResults = HttpRequestJSON(url,AddGlobalParams(multimap,false),getMainPostObject().toString());
                
                
                if (jRequestResults != null) {

                    // Success is the string "0", compared case-insensitively. If "CODE" is absent,
                    // getString throws and the failure is reported as "X-0013".
                    if (jRequestResults.getString("CODE").equalsIgnoreCase("0")) {
                        
                        // When RESULT is not an array (for example an object or a string), the
                        // list stays empty, but the paging fields below are still read as a
                        // success.
                        if (jRequestResults.get("RESULT") instanceof JSONArray) {
                        
                            JSONArray jResultSet = jRequestResults.getJSONArray("RESULT");
                            for (int s=0;s<jResultSet.length();s++) {

                                JSONObject jResultObj = jResultSet.getJSONObject(s);
                                // Null entries are skipped, so the list can be shorter than the
                                // array. With 12 entries and one null, 11 headers are returned.
                                if (jResultObj != null) {
                                    doclist.add(JSONObjectConvert.JSON2DOCUMENT(jResultObj));
                                }
                            }
                        
                        }
                        
                        // Empty means 0. Otherwise the text goes through String2Int, so "3" gives
                        // PAGE_NUM 3.
                        PAGE_NUM = (Utils.JSON_String(jRequestResults, "PAGE").isEmpty())?0:Utils.String2Int(Utils.JSON_String(jRequestResults, "PAGE"));
                        PAGE_MAX = (Utils.JSON_String(jRequestResults, "PAGE_MAX").isEmpty())?0:Utils.String2Int(Utils.JSON_String(jRequestResults, "PAGE_MAX"));
                        
                        TOTAL_RECORDS = (Utils.JSON_String(jRequestResults, "TOTAL_RECORDS").isEmpty())?0:Utils.String2Int(Utils.JSON_String(jRequestResults, "TOTAL_RECORDS"));
                        TOTAL_PAGES = (Utils.JSON_String(jRequestResults, "TOTAL_PAGES").isEmpty())?0:Utils.String2Int(Utils.JSON_String(jRequestResults, "TOTAL_PAGES"));
                        
                        
                    }else {
                        
                        // If "MESSAGE" is missing, getString throws before either branch runs, and
                        // "X-0013" is reported instead of the server code.
                        if (!jRequestResults.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(jRequestResults.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(jRequestResults.getString("MESSAGE")).append("</b>");
                        }else {
                            ErrorMessage.append("CODE: <b>").append(jRequestResults.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                        
                    }
                    
                    
                    // This is called for both success and error replies, but not when the reply is
                    // null or the app id check failed.
                    SetGlobals(jRequestResults);
                    
                }else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                    
                }
                
            }else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!</b>");
                
            }
            
        } ///// ***catch
        catch (Exception Ex) {
            // The exception is not logged; only its message reaches ErrorMessage. getMessage may
            // be null, which is appended as the text "null".
            Ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(Ex.getMessage()).append("</b>");
        }
        
        // Documents parsed before an exception are still returned alongside the "X-0013" message.
        return doclist;
    }
    
    /////================================= SEARCH INVOICES =================================/////
    public List<DOCHeader> SearchInvoices(String customer,String[] sido,String search_keyword,String[] status,String del_method,int page,int pagemax,boolean pagination){
        List<DOCHeader> doclist = new ArrayList<>();
        JSONObject jRequestResults;
        
        ResetGlobals();
        
        try { ///***try-catch
            
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = ServerURL+"V1/LOCAL-GET/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                
                ListMultimap<String, String> multimap = ArrayListMultimap.create();
                multimap.put("action", "INVOICES");
                multimap.put("debtor",customer);
                multimap.put("keyword",search_keyword);
                multimap.put("del_method", del_method);
                
                // Both arrays must be non-null; an empty one just omits its key. Status values go
                // in before the "txtps[]" values, although the multimap groups values by key
                // either way.
                for (String object : status) {
                    multimap.put("status[]",object);
                }
                
                for (String object : sido) {
                    multimap.put("txtps[]",object);
                }
                
                multimap.put("page",String.valueOf(page));
                multimap.put("pagemax", String.valueOf(pagemax));
                multimap.put("pagination", pagination?"Y":"N");
                
                jRequestResults = HttpRequestJSON(url,AddGlobalParams(multimap,false),getMainPostObject().toString());
                
                
                if (jRequestResults != null) {

                    if (jRequestResults.getString("CODE").equalsIgnoreCase("0")) {
                    
                        // A non-array RESULT yields an empty list while the paging fields are
                        // still updated.
                        if (jRequestResults.get("RESULT") instanceof JSONArray) {
                        
                            JSONArray jResultSet = jRequestResults.getJSONArray("RESULT");
                            for (int s=0;s<jResultSet.length();s++) {

                                JSONObject jResultObj = jResultSet.getJSONObject(s);
                                if (jResultObj != null) {
                                    doclist.add(JSONObjectConvert.JSON2DOCUMENT(jResultObj));
                                }
                            }
                        
                        }
                        
                        PAGE_NUM = (Utils.JSON_String(jRequestResults, "PAGE").isEmpty())?0:Utils.String2Int(Utils.JSON_String(jRequestResults, "PAGE"));
                        PAGE_MAX = (Utils.JSON_String(jRequestResults, "PAGE_MAX").isEmpty())?0:Utils.String2Int(Utils.JSON_String(jRequestResults, "PAGE_MAX"));
                        
                        TOTAL_RECORDS = (Utils.JSON_String(jRequestResults, "TOTAL_RECORDS").isEmpty())?0:Utils.String2Int(Utils.JSON_String(jRequestResults, "TOTAL_RECORDS"));
                        TOTAL_PAGES = (Utils.JSON_String(jRequestResults, "TOTAL_PAGES").isEmpty())?0:Utils.String2Int(Utils.JSON_String(jRequestResults, "TOTAL_PAGES"));
                        
                    }else {
                        
                        if (!jRequestResults.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(jRequestResults.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(jRequestResults.getString("MESSAGE")).append("</b>");
                        }else {
                            ErrorMessage.append("CODE: <b>").append(jRequestResults.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                        
                    }
                    
                    // This is called for error replies too, after ErrorMessage has been filled.
                    SetGlobals(jRequestResults);
                    
                }else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                    
                }
                
            }else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!</b>");
                
            }
            
        } ///// ***catch
        catch (Exception Ex) {
            Ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(Ex.getMessage()).append("</b>");
        }
        
        return doclist;
    }
    
    /////--------------------------------- SEARCH INVOICES -------------------------------/////
    public List<DOCHeader> SearchInvoices(String[] sido,String search_keyword,String[] status,String del_method,int page,int pagemax,boolean pagination){
        List<DOCHeader> doclist = new ArrayList<>();
        JSONObject jRequestResults;
        
        ResetGlobals();
        
        try { ///***try-catch
            
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = ServerURL+"V1/LOCAL-GET/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                
                ListMultimap<String, String> multimap = ArrayListMultimap.create();
                multimap.put("action", "INVOICES");
                multimap.put("del_method", del_method);
                multimap.put("keyword",search_keyword);
                
                // A null sido or status array ends up as "X-0013" through the catch.
                for (String object : sido) {
                    multimap.put("txtps[]",object);
                }
                
                for (String object : status) {
                    multimap.put("status[]",object);
                }
                
                
                
                multimap.put("page",String.valueOf(page));
                multimap.put("pagemax", String.valueOf(pagemax));
                multimap.put("pagination", pagination?"Y":"N");
                
                // The query is the multimap plus the global parameters; the body is the main post
                // object serialized as a string.
                jRequestResults = HttpRequestJSON(url,AddGlobalParams(multimap,false),getMainPostObject().toString());
                
                
                if (jRequestResults != null) {
                    if (jRequestResults.getString("CODE").equalsIgnoreCase("0")) {
                    
                        if (jRequestResults.get("RESULT") instanceof JSONArray) {
                        
                            JSONArray jResultSet = jRequestResults.getJSONArray("RESULT");
                            for (int s=0;s<jResultSet.length();s++) {

                                JSONObject jResultObj = jResultSet.getJSONObject(s);
                                if (jResultObj != null) {
                                    doclist.add(JSONObjectConvert.JSON2DOCUMENT(jResultObj));
                                }
                            }
                        
                        }
                        
                        PAGE_NUM = (Utils.JSON_String(jRequestResults, "PAGE").isEmpty())?0:Utils.String2Int(Utils.JSON_String(jRequestResults, "PAGE"));
                        PAGE_MAX = (Utils.JSON_String(jRequestResults, "PAGE_MAX").isEmpty())?0:Utils.String2Int(Utils.JSON_String(jRequestResults, "PAGE_MAX"));
                        
                        TOTAL_RECORDS = (Utils.JSON_String(jRequestResults, "TOTAL_RECORDS").isEmpty())?0:Utils.String2Int(Utils.JSON_String(jRequestResults, "TOTAL_RECORDS"));
                        TOTAL_PAGES = (Utils.JSON_String(jRequestResults, "TOTAL_PAGES").isEmpty())?0:Utils.String2Int(Utils.JSON_String(jRequestResults, "TOTAL_PAGES"));
                        
                    }else {
                        
                        if (!jRequestResults.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(jRequestResults.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(jRequestResults.getString("MESSAGE")).append("</b>");
                        }else {
                            ErrorMessage.append("CODE: <b>").append(jRequestResults.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                        
                    }
                    
                    SetGlobals(jRequestResults);
                    
                }else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                    
                }
                
            }else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!</b>");
                
            }
            
        } ///// ***catch
        catch (Exception Ex) {
            Ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(Ex.getMessage()).append("</b>");
        }
        
        return doclist;
    }
    
    
    /////================================= SEARCH INVOICES BY CASHUP =================================/////
    public List<DOCHeader> SearchInvoicesByCashup(String cashup_no,String[] sido,String search_keyword,String[] status,int page,int pagemax,boolean pagination){
        List<DOCHeader> doclist = new ArrayList<>();
        JSONObject jRequestResults;
        
        ResetGlobals();
        
        try { ///***try-catch
            
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = ServerURL+"V1/LOCAL-GET/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                
                ListMultimap<String, String> multimap = ArrayListMultimap.create();
                multimap.put("action", "INVOICES");
                multimap.put("cashupnumber",cashup_no);
                multimap.put("keyword",search_keyword);
                
                for (String object : sido) {
                    multimap.put("txtps[]",object);
                }
                
                for (String object : status) {
                    multimap.put("status[]",object);
                }
                
                
                multimap.put("page",String.valueOf(page));
                multimap.put("pagemax", String.valueOf(pagemax));
                multimap.put("pagination", pagination?"Y":"N");
                
                jRequestResults = HttpRequestJSON(url,AddGlobalParams(multimap,false),getMainPostObject().toString());
                
                
                if (jRequestResults != null) {

                    // This method never assigns PAGE_NUM, PAGE_MAX, TOTAL_RECORDS or TOTAL_PAGES.
                    // They keep whatever values they hold once ResetGlobals has run.
                    if (jRequestResults.getString("CODE").equalsIgnoreCase("0")) {
                        
                        if (jRequestResults.get("RESULT") instanceof JSONArray) {
                        
                            JSONArray jResultSet = jRequestResults.getJSONArray("RESULT");
                            for (int s=0;s<jResultSet.length();s++) {

                                JSONObject jResultObj = jResultSet.getJSONObject(s);
                                if (jResultObj != null) {
                                    doclist.add(JSONObjectConvert.JSON2DOCUMENT(jResultObj));
                                }
                            }
                        
                        }
                        
                    }else {
                        
                        if (!jRequestResults.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(jRequestResults.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(jRequestResults.getString("MESSAGE")).append("</b>");
                        }else {
                            ErrorMessage.append("CODE: <b>").append(jRequestResults.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                        
                    }
                    
                    // This runs on every non-null reply, as in the other searches.
                    SetGlobals(jRequestResults);
                    
                }else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                    
                }
                
            }else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!</b>");
                
            }
            
        } ///// ***catch
        catch (Exception Ex) {
            Ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(Ex.getMessage()).append("</b>");
        }
        
        return doclist;
    }
    
    /////================================= SEARCH SPECIFIC INVOICE =================================/////
    public DOCHeader SearchInvoice(String[] sido,String docNo){
        DOCHeader Invoice = null;
        JSONObject jRequestResults;
        
        ResetGlobals();
        
        try { ///***try-catch
            
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = ServerURL+"V1/LOCAL-GET/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                
                ListMultimap<String, String> multimap = ArrayListMultimap.create();
                // No page, pagemax or pagination keys are sent, so paging is left to the server's
                // defaults.
                multimap.put("action", "INVOICES");
                multimap.put("docno", docNo);
                
                for (String object : sido) {
                    multimap.put("txtps[]",object);
                }
                
                jRequestResults = HttpRequestJSON(url,AddGlobalParams(multimap,false),getMainPostObject().toString());
                
                
                if (jRequestResults != null) {

                    if (jRequestResults.getString("CODE").equalsIgnoreCase("0")) {
                    
                        if (jRequestResults.get("RESULT") instanceof JSONArray) {
                        
                            JSONArray jResultSet = jRequestResults.getJSONArray("RESULT");
                            // The loop stops at the first non-null entry; any further matches in
                            // RESULT are ignored.
                            for (int s=0;s<jResultSet.length();s++) {

                                JSONObject jResultObj = jResultSet.getJSONObject(s);
                                if (jResultObj != null) {
                                    Invoice = JSONObjectConvert.JSON2DOCUMENT(jResultObj);
                                    break;
                                }
                            }
                        
                        }
                        
                        // The paging fields are still updated from this single-document lookup,
                        // replacing values from an earlier list search.
                        PAGE_NUM = (Utils.JSON_String(jRequestResults, "PAGE").isEmpty())?0:Utils.String2Int(Utils.JSON_String(jRequestResults, "PAGE"));
                        PAGE_MAX = (Utils.JSON_String(jRequestResults, "PAGE_MAX").isEmpty())?0:Utils.String2Int(Utils.JSON_String(jRequestResults, "PAGE_MAX"));
                        
                        TOTAL_RECORDS = (Utils.JSON_String(jRequestResults, "TOTAL_RECORDS").isEmpty())?0:Utils.String2Int(Utils.JSON_String(jRequestResults, "TOTAL_RECORDS"));
                        TOTAL_PAGES = (Utils.JSON_String(jRequestResults, "TOTAL_PAGES").isEmpty())?0:Utils.String2Int(Utils.JSON_String(jRequestResults, "TOTAL_PAGES"));
                        
                    }else {
                        
                        if (!jRequestResults.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(jRequestResults.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(jRequestResults.getString("MESSAGE")).append("</b>");
                        }else {
                            ErrorMessage.append("CODE: <b>").append(jRequestResults.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                        
                    }
                    
                    SetGlobals(jRequestResults);
                    
                }else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                    
                }
                
            }else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!</b>");
                
            }
            
        } ///// ***catch
        catch (Exception Ex) {
            Ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(Ex.getMessage()).append("</b>");
        }
        
        return Invoice;
    }
    
    
}
