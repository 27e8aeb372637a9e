package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DOCDetails;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.PURORDHeader;
import com.solrinix.genesis_core.model.PUROrdDet;
import com.solrinix.genesis_core.model.SubTrolleyItem;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection
{
    public String ServerURL;
    
    /**
     * Text added to the end of every "failed to get result" message. It is final, so callers fill
     * it with append and never reassign it.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Errors collect here as HTML fragments ("CODE: <b>..</b><br>MESSAGE: <b>..</b>"). The lookup
     * methods never return an error value. A null header, a null detail or an empty list alone
     * cannot tell "not found" from "failed". Check this text as well.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    
    //Pagination params{
    
    public int PAGE_NUM = 1;
    /**
     * Stays 12 until a successful SearchPurchaseOrders overwrites it with the server's value.
     */
    public int PAGE_MAX = 12;
    /**
     * Like the other paging fields, this is written only by SearchPurchaseOrders on a CODE "0"
     * reply. It keeps its old value when that call fails.
     */
    public int TOTAL_RECORDS = 0;
    public int TOTAL_PAGES = 0;
    
    //}
    
    public SparseArray<String> saveDOCSerials(String txtp, String docno, String stockbranch, List<SubTrolleyItem> ItemList)
    {
        // Slot 0 holds the code, slot 1 the message and slot 2 the server's NUMBER. Every path
        // below overwrites all three slots. Callers can always read keys 0 to 2 without a null
        // check.
        SparseArray<String> innerObj = new SparseArray<>();
        innerObj.put(0, "X-000");
        innerObj.put(1, "Failed To Connect");
        innerObj.put(2, "");
        try
        {
            // This method reports through its return value only. It neither touches ErrorMessage
            // nor runs ResetGlobals. It also checks only the app ID, not CURRENT_MODULE as the
            // lookups do.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty())
            {
                String request_url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> PostData = ArrayListMultimap.create();
                PostData.put("action", "SAVE_SALE_SERIALS");
                PostData.put("txtp", txtp);
                PostData.put("docno", docno);
                PostData.put("stockbranch", stockbranch);
                JSONObject jAPData = getMainPostObject();
                JSONArray jItemArray = new JSONArray();
                // Items are sent in list order, one JSON object each. A null list throws here and
                // ends as code "X-0013".
                for (SubTrolleyItem item : ItemList)
                {
                    JSONObject obj = new JSONObject();
                    obj.put("stockcode", item.StockCode);
                    obj.put("linkcode", item.LinkCode);
                    obj.put("code", item.Code);
                    obj.put("parent", item.PARENT);
                    obj.put("title", item.Title);
                    jItemArray.put(obj);
                }
                jAPData.put("items", jItemArray);
                // The JSON body goes as the request payload. The action and document keys travel
                // in PostData alongside it.
                JSONObject result = HttpRequestJSON(request_url, AddGlobalParams(PostData, false), jAPData.toString());
                if (result != null)
                {
                    // Success is CODE "0" compared without case. getString throws if CODE or
                    // MESSAGE is absent. That lands in the catch as "X-0013" rather than in the
                    // branches below.
                    if (result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        innerObj.put(0, Utils.JSON_String(result, "CODE"));
                        innerObj.put(1, Utils.JSON_String(result, "MESSAGE"));
                        innerObj.put(2, Utils.JSON_String(result, "NUMBER"));
                    }
                    else
                    {
                        if (!result.getString("MESSAGE").isEmpty())
                        {
                            innerObj.put(0, Utils.JSON_String(result, "CODE"));
                            innerObj.put(1, Utils.JSON_String(result, "MESSAGE"));
                            innerObj.put(2, Utils.JSON_String(result, "NUMBER"));
                        }
                        else
                        {
                            innerObj.put(0, Utils.JSON_String(result, "CODE"));
                            // The server's own CODE and NUMBER are kept. Only the empty message is
                            // replaced with a fixed text.
                            innerObj.put(1, "[CLOUD] Failed To Get Message!!");
                            innerObj.put(2, Utils.JSON_String(result, "NUMBER"));
                        }
                    }
                }
                else
                {
                    innerObj.put(0, "X-NULL");
                    // The URL shown stops at "V1/" and lacks the "LOCAL-PUT/<APPID>/" part that
                    // was requested.
                    innerObj.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + "V1/" + ")!!" + FailedResultTips);
                    innerObj.put(2, "");
                }
            }
            else
            {
                innerObj.put(0, "X-APP");
                innerObj.put(1, "Sorry, AppID is Missing!!");
                innerObj.put(2, "");
            }
        }
        catch (Exception ex)
        {
            // Any exception, including JSON building and a missing reply field, gives code
            // "X-0013" with the exception text.
            innerObj.put(0, "X-0013");
            innerObj.put(1, ex.getMessage());
            innerObj.put(2, "");
        }
        return innerObj;
    }
    
    /**
     * Looks up a document header by number alone, without a document type. It returns null on any
     * failure or when nothing matches.
     */
    public DOCHeader SearchDocHeader(String search_doc_no)
    {
        DOCHeader ret_doc_header = null;
        
        // Must run before the request. ErrorMessage is appended to, never cleared, in these
        // methods.
        ResetGlobals();//Reset Global params first
        
        try
        {
            
            // Both the app ID and the module must be set, though the message below names only the
            // App-ID.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                
                String idsupplied_url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                
                ListMultimap<String, String> PostData = ArrayListMultimap.create();
                PostData.put("action", "INVOICES");
                PostData.put("docno", search_doc_no);
                // A reply missing RESULT makes get("RESULT") throw, which is reported as "X-0013".
                // A RESULT that is not an array is skipped quietly and the method returns null.
                JSONObject result = HttpRequestJSON(idsupplied_url, AddGlobalParams(PostData, false), getMainPostObject().toString());
                
                if (result != null)
                {
                    if (result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        //Successful -> no-error          
                        
                        if (result.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray jsonArray = result.getJSONArray("RESULT");
                            
                            for (int i = 0; i < jsonArray.length(); i++)
                            {
                                // getJSONObject throws on an element that is not an object. One
                                // bad entry aborts the whole lookup instead of being skipped.
                                JSONObject obj = jsonArray.getJSONObject(i);
                                if (obj != null)
                                {
                                    // Only the first object in RESULT is used. Any further matches
                                    // are ignored.
                                    ret_doc_header = JSONObjectConvert.JSON2DOCUMENT(obj);
                                    break;
                                }
                            }
                        }
                    }
                    else
                    {
                        if (!result.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    
                    // Runs on both success and server-side error replies, but not when the reply
                    // is null or an exception occurred.
                    SetGlobals(result);
                }
                else
                {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
                
            }
            else
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
            
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        
        return ret_doc_header;
    }

    /**
     * Same lookup as SearchDocHeader with the document type added. SetGlobals is not called after
     * this request.
     */
    public DOCHeader GetDocHeader(String doctype, String docnum)
    {
        DOCHeader ret_doc_header = null;
        
        ResetGlobals();//Reset Global params first
        
        try
        {
            
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                
                String idsupplied_url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                
                ListMultimap<String, String> PostData = ArrayListMultimap.create();
                PostData.put("action", "INVOICES");
                PostData.put("txtp", doctype);
                PostData.put("docno", docnum);
                JSONObject result = HttpRequestJSON(idsupplied_url, AddGlobalParams(PostData, false), getMainPostObject().toString());
                
                if (result != null)
                {
                    if (result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        //Successful -> no-error          
                        
                        if (result.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray jsonArray = result.getJSONArray("RESULT");
                            
                            for (int i = 0; i < jsonArray.length(); i++)
                            {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                if (obj != null)
                                {
                                    ret_doc_header = JSONObjectConvert.JSON2DOCUMENT(obj);
                                    break;
                                }
                            }
                        }
                    }
                    else
                    {
                        if (!result.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    
                }
                else
                {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
                
            }
            else
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
            
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        
        return ret_doc_header;
    }
    
    /**
     * Uses the same flow as GetDocHeader but sends action "ORDERS". The result is still built with
     * JSON2DOCUMENT into a DOCHeader, and SetGlobals is not called.
     */
    public DOCHeader GetOrder(String doctype, String docnum)
    {
        DOCHeader ret_doc_header = null;
        
        ResetGlobals();//Reset Global params first
        
        try
        {
            
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                
                String idsupplied_url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                
                ListMultimap<String, String> PostData = ArrayListMultimap.create();
                PostData.put("action", "ORDERS");
                PostData.put("txtp", doctype);
                PostData.put("docno", docnum);
                JSONObject result = HttpRequestJSON(idsupplied_url, AddGlobalParams(PostData, false), getMainPostObject().toString());
                
                if (result != null)
                {
                    if (result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        //Successful -> no-error          
                        
                        if (result.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray jsonArray = result.getJSONArray("RESULT");
                            
                            for (int i = 0; i < jsonArray.length(); i++)
                            {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                if (obj != null)
                                {
                                    ret_doc_header = JSONObjectConvert.JSON2DOCUMENT(obj);
                                    break;
                                }
                            }
                        }
                    }
                    else
                    {
                        if (!result.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    
                }
                else
                {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
                
            }
            else
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
            
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        
        return ret_doc_header;
    }
    
    /**
     * Fetches the detail line for one stock code in one document. Only the first object returned
     * is converted. SetGlobals is not called.
     */
    public DOCDetails SearchDocumentDetails(String txtp, String docno, String stockcode)
    {
        DOCDetails ret_doc_det = null;
        
        ResetGlobals();//Reset Global params first
        
        try
        {
            
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                
                String idsupplied_url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                
                ListMultimap<String, String> PostData = ArrayListMultimap.create();
                PostData.put("action", "DOC_DETAILS");
                PostData.put("txtp", txtp);
                PostData.put("docno", docno);
                PostData.put("stockcode", stockcode);
                JSONObject result = HttpRequestJSON(idsupplied_url, AddGlobalParams(PostData, false), getMainPostObject().toString());
                
                if (result != null)
                {
                    if (result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        //Successful -> no-error          
                        
                        if (result.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray jsonArray = result.getJSONArray("RESULT");
                            
                            for (int i = 0; i < jsonArray.length(); i++)
                            {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                if (obj != null)
                                {
                                    ret_doc_det = JSONObjectConvert.JSON2DETAILS(obj);
                                    break;
                                }
                            }
                        }
                    }
                    else
                    {
                        if (!result.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    
                }
                else
                {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
                
            }
            else
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        
        return ret_doc_det;
    }
    
    /**
     * Returns every object in RESULT in server order. The list is empty, never null, on failure or
     * no match. Check ErrorMessage to tell the two apart.
     */
    public List<PUROrdDet> GetPurchaseOrderDetails(String ordernum)
    {
        List<PUROrdDet> DetailsAL = new ArrayList<>();
        
        ResetGlobals();//Reset Global params first
        
        try
        {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                
                String cweb_url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                
                ListMultimap<String, String> PostData = ArrayListMultimap.create();
                PostData.put("action", "PUR-ORDERS-DETAILS");
                PostData.put("orderno", ordernum);
                JSONObject result = HttpRequestJSON(cweb_url, AddGlobalParams(PostData, false), getMainPostObject().toString());
                
                if (result != null)
                {
                    if (result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        //Successful -> no-error          
                        
                        if (result.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray jsonArray = result.getJSONArray("RESULT");
                            
                            for (int i = 0; i < jsonArray.length(); i++)
                            {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                if (obj != null)
                                {
                                    // Each non-null element is converted. A non-object element
                                    // still throws, and entries already added stay in the returned
                                    // list.
                                    DetailsAL.add(JSONObjectConvert.JSON2PURCHASE_DETAILS(obj));
                                }
                            }
                        }
                    }
                    else
                    {
                        if (!result.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    
                    SetGlobals(result);
                }
                else
                {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
                
            }
            else
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
            
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return DetailsAL;
    }
    
    /**
     * Pages through purchase orders matching a keyword and any of the given statuses. forcepage is
     * sent as "Y" or "N" under "pagination".
     */
    public List<PURORDHeader> SearchPurchaseOrders(String search_doc_no, String[] status, int page, int pagesize, boolean forcepage)
    {
        
        // The list is empty rather than null on every failure path.
        List<PURORDHeader> ProductsAL = new ArrayList<>();
        
        ResetGlobals();//Reset Global params first
        
        try
        {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                
                String cweb_url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                
                ListMultimap<String, String> PostData = ArrayListMultimap.create();
                PostData.put("action", "PUR-ORDERS");
                PostData.put("keyword", search_doc_no);
                // ListMultimap keeps duplicate keys in insertion order. Each status is sent as its
                // own "status[]" entry. An empty array sends none, and a null array throws and is
                // reported as "X-0013".
                for (String item : status)
                {
                    PostData.put("status[]", item);
                }
                PostData.put("page", String.valueOf(page));
                PostData.put("pagemax", String.valueOf(pagesize));
                PostData.put("pagination", (forcepage) ? "Y" : "N");
                JSONObject result = HttpRequestJSON(cweb_url, AddGlobalParams(PostData, false), getMainPostObject().toString());
                
                if (result != null)
                {
                    if (result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        //Successful -> no-error          
                        
                        if (result.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray jsonArray = result.getJSONArray("RESULT");
                            
                            for (int i = 0; i < jsonArray.length(); i++)
                            {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                if (obj != null)
                                {
                                    ProductsAL.add(JSONObjectConvert.JSON2PURCHASE(obj));
                                }
                            }
                            
                        }
                        
                        //Pagination -> Get Inner Data
                        PAGE_NUM = (!Utils.JSON_String(result, "PAGE").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "PAGE")) : 0;
                        PAGE_MAX = (!Utils.JSON_String(result, "PAGE_MAX").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "PAGE_MAX")) : 0;
                        TOTAL_RECORDS = (!Utils.JSON_String(result, "TOTAL_RECORDS").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "TOTAL_RECORDS")) : 0;
                        TOTAL_PAGES = (!Utils.JSON_String(result, "TOTAL_PAGES").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "TOTAL_PAGES")) : 0;
                        
                    }
                    else
                    {
                        if (!result.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    
                    // Called after the paging fields are set, on success and server error alike.
                    SetGlobals(result);
                }
                else
                {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
                
            }
            else
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
            
        }
        catch (Exception ex)
        {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return ProductsAL;
    }
}
