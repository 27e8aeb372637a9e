package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.ORDPickSlipDet;
import com.solrinix.genesis_core.model.ORDPickSlipHdr;
import com.solrinix.genesis_core.model.ORDPickSlipSerials;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wraps the local GET endpoint for pick slips and serials. Every call reports failure by appending
 * HTML-formatted CODE and MESSAGE lines to ErrorMessage instead of throwing, so callers must check
 * ErrorMessage as well as the return value.
 */
public class ServerConnection {

    /**
     * Appended after the X-NULL message whenever the server gives no response, so any hint text
     * placed here reaches the user only in that case.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    public StringBuilder ErrorMessage = new StringBuilder();
    public String ServerURL;

    
    //PICKING
    public ORDPickSlipHdr GetPickSlipHdr(int pickSlipNo){
        // Runs before any check so each call starts from the state ResetGlobals sets, not from the
        // previous request's result.
        ResetGlobals();
        ORDPickSlipHdr pickhdr = null;
        
        try{
            
            // Both the app id and the module must be non-empty. A null value here throws, which
            // lands in the catch block as X-0013 rather than X-APP.
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() 
                        && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                // The app id is upper-cased into the path. For example, a ServerURL of "X/" and
                // app id "pk1" gives "X/V1/LOCAL-GET/PK1/". ServerURL is prepended as is, so it
                // must end with a slash.
                String reqURL = "V1/LOCAL-GET/"
                                    + "" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/"; //api version 1
                reqURL = this.ServerURL + reqURL;
                
                
                // A multimap is used so a key can repeat. ArrayListMultimap keeps insertion order,
                // including for repeated keys.
                ListMultimap<String, String> reqParams = ArrayListMultimap.create();
                reqParams.put("action", "ORDPICKSLIPHDR");
                reqParams.put("pickslip", String.valueOf(pickSlipNo));
                
                // getMainPostObject() is sent as the body, while the action and filters travel as
                // parameters merged with the global ones by AddGlobalParams.
                JSONObject requestResult = HttpRequestJSON(reqURL,AddGlobalParams(reqParams,false), 
                                                getMainPostObject().toString());
                
                if(requestResult != null){
                    // CODE is compared to "0" ignoring case. A missing CODE or MESSAGE key makes
                    // getString throw, which is reported as X-0013.
                    if(requestResult.getString("CODE").equalsIgnoreCase("0")){
                            // Any RESULT that is not an array, such as an object or a string, is
                            // accepted silently: no error is recorded and pickhdr stays null.
                            if(requestResult.get("RESULT") instanceof JSONArray){
                                JSONArray jArrResults = requestResult.getJSONArray("RESULT");
                                for (int j = 0; j < jArrResults.length(); j++) {
                                    JSONObject jRow = jArrResults.getJSONObject(j);
                                    
                                    if(jRow != null){
                                        pickhdr = JSONObjectConvert.JSON2PICKHDR(jRow);
                                        // Only the first row is used, and any further rows are
                                        // ignored.
                                        break;
                                    }
                                    
                                }
                            }
                        
                        
                    }else{
                        // If MESSAGE is empty, a fixed placeholder text is shown so the user still
                        // sees two lines.
                        if(!requestResult.getString("MESSAGE").isEmpty()){
                            this.ErrorMessage.append("CODE: <b>").append(requestResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(requestResult.getString("MESSAGE")).append("</b>");
                        }else{
                            this.ErrorMessage.append("CODE: <b>").append(requestResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    // This runs for both success and error codes, but never when the response is
                    // null or the app id check failed.
                    SetGlobals(requestResult);
                }else{
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    // The server base URL is echoed so the user can see which address failed to
                    // answer.
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            }else{
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }catch(Exception ex){
            ex.fillInStackTrace();
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }   
        return pickhdr;
    }
    /**
     * Returns an empty list, never null, on every failure path. Callers therefore cannot tell "no
     * rows" from "request failed" without checking ErrorMessage.
     */
    public List<ORDPickSlipHdr> GetPickSlipHdrs(String keyword, int page, int pagemax, boolean pagination, String[] status){
        List<ORDPickSlipHdr> orDPickSlipHdrs = new ArrayList<ORDPickSlipHdr>();
        ResetGlobals();
        
        try{
            
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() 
                        && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                String reqURL = "V1/LOCAL-GET/"
                                    + "" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/"; //api version 1
                reqURL = this.ServerURL + reqURL;
                
                
                ListMultimap<String, String> reqParams = ArrayListMultimap.create();
                reqParams.put("action", "ORDPICKSLIPHDR");
                reqParams.put("keyword", keyword);
                
                // Each status is sent as its own "status[]" entry, in array order. An empty array
                // sends no status filter at all. A null array throws and is reported as X-0013.
                for (String x : status){
                    reqParams.put("status[]",x);
                }
                
                reqParams.put("page", String.valueOf(page));
                reqParams.put("pagemax", String.valueOf(pagemax));
                // Pagination is sent as "Y" or "N", never as a boolean literal.
                reqParams.put("pagination", pagination ? "Y" : "N");
                
                JSONObject requestResult = HttpRequestJSON(reqURL,AddGlobalParams(reqParams,false), 
                                                getMainPostObject().toString());
                
                if(requestResult != null){
                    if(requestResult.getString("CODE").equalsIgnoreCase("0")){
                            if(requestResult.get("RESULT") instanceof JSONArray){
                                JSONArray jArrResults = requestResult.getJSONArray("RESULT");
                                for (int j = 0; j < jArrResults.length(); j++) {
                                    JSONObject jRow = jArrResults.getJSONObject(j);
                                    
                                    if(jRow != null){
                                        // Rows accumulate in server order. The page and pagemax
                                        // values only shape the request, and the list length is
                                        // whatever the server returns.
                                        orDPickSlipHdrs.add(JSONObjectConvert.JSON2PICKHDR(jRow));
                                    }
                                    
                                }
                            }
                        
                        
                    }else{
                        if(!requestResult.getString("MESSAGE").isEmpty()){
                            this.ErrorMessage.append("CODE: <b>").append(requestResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(requestResult.getString("MESSAGE")).append("</b>");
                        }else{
                            this.ErrorMessage.append("CODE: <b>").append(requestResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    SetGlobals(requestResult);
                }else{
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            }else{
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }catch(Exception ex){
            ex.fillInStackTrace();
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return orDPickSlipHdrs;
    }
    /**
     * Same action as the keyword overload, but filtered by transaction type and document number
     * instead of a keyword. Overload resolution relies on the leading String count and the int
     * parameters.
     */
    public List<ORDPickSlipHdr> GetPickSlipHdrs(String TxTp,String DocNo,int Page,int PageMax,boolean Pagination,String[] Status){
        List<ORDPickSlipHdr> ListOf_DPickHdr = new ArrayList<ORDPickSlipHdr>();
        ResetGlobals();
        
        try{
            
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() 
                        && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                String reqURL = "V1/LOCAL-GET/"
                                    + "" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/"; //api version 1
                reqURL = this.ServerURL + reqURL;
                
                
                ListMultimap<String, String> reqParams = ArrayListMultimap.create();
                reqParams.put("action", "ORDPICKSLIPHDR");
                reqParams.put("txtp", TxTp);
                reqParams.put("docno", DocNo);
                
                // A null Status array throws here before any request is sent.
                for (String x : Status){
                    reqParams.put("status[]",x);
                }
                
                reqParams.put("page", String.valueOf(Page));
                reqParams.put("pagemax", String.valueOf(PageMax));
                reqParams.put("pagination", Pagination ? "Y" : "N");
                
                JSONObject requestResult = HttpRequestJSON(reqURL,AddGlobalParams(reqParams,false), 
                                                getMainPostObject().toString());
                
                if(requestResult != null){
                    if(requestResult.getString("CODE").equalsIgnoreCase("0")){
                            if(requestResult.get("RESULT") instanceof JSONArray){
                                JSONArray jArrResults = requestResult.getJSONArray("RESULT");
                                for (int j = 0; j < jArrResults.length(); j++) {
                                    JSONObject jRow = jArrResults.getJSONObject(j);
                                    
                                    if(jRow != null){
                                        ListOf_DPickHdr.add(JSONObjectConvert.JSON2PICKHDR(jRow));
                                    }
                                    
                                }
                            }
                        
                        
                    }else{
                        if(!requestResult.getString("MESSAGE").isEmpty()){
                            this.ErrorMessage.append("CODE: <b>").append(requestResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(requestResult.getString("MESSAGE")).append("</b>");
                        }else{
                            this.ErrorMessage.append("CODE: <b>").append(requestResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    SetGlobals(requestResult);
                }else{
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            }else{
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }catch(Exception ex){
            ex.fillInStackTrace();
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return ListOf_DPickHdr;
    }
    
    /**
     * Lists detail lines by transaction type and document number. Returns an empty list on any
     * failure.
     */
    public List<ORDPickSlipDet> GetPickSlipDets(String TxTp,String DocNo,int Page,int PageMax,boolean Pagination){
        List<ORDPickSlipDet> ListOf_DPickDet = new ArrayList<ORDPickSlipDet>();
        ResetGlobals();
        
        try{
            
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() 
                        && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                String reqURL = "V1/LOCAL-GET/"
                                    + "" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/"; //api version 1
                reqURL = this.ServerURL + reqURL;
                
                
                ListMultimap<String, String> reqParams = ArrayListMultimap.create();
                // Uses the same action as the single-detail lookup below. Only the parameter set
                // differs, so the server must tell the two apart from which keys are present.
                reqParams.put("action", "ORDPICKSLIPDET");
                reqParams.put("txtp", TxTp);
                reqParams.put("docno", DocNo);
                
                reqParams.put("page", String.valueOf(Page));
                reqParams.put("pagemax", String.valueOf(PageMax));
                reqParams.put("pagination", Pagination ? "Y" : "N");
                
                JSONObject requestResult = HttpRequestJSON(reqURL,AddGlobalParams(reqParams,false), 
                                                getMainPostObject().toString());
                
                if(requestResult != null){
                    if(requestResult.getString("CODE").equalsIgnoreCase("0")){
                            if(requestResult.get("RESULT") instanceof JSONArray){
                                JSONArray jArrResults = requestResult.getJSONArray("RESULT");
                                for (int j = 0; j < jArrResults.length(); j++) {
                                    JSONObject jRow = jArrResults.getJSONObject(j);
                                    
                                    if(jRow != null){
                                        ListOf_DPickDet.add(JSONObjectConvert.JSON2PICKDET(jRow));
                                    }
                                    
                                }
                            }
                        
                        
                    }else{
                        if(!requestResult.getString("MESSAGE").isEmpty()){
                            this.ErrorMessage.append("CODE: <b>").append(requestResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(requestResult.getString("MESSAGE")).append("</b>");
                        }else{
                            this.ErrorMessage.append("CODE: <b>").append(requestResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    SetGlobals(requestResult);
                }else{
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            }else{
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }catch(Exception ex){
            ex.fillInStackTrace();
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return ListOf_DPickDet;
    }
    
    /**
     * Lists detail lines by pick slip number rather than by document. The rest of the flow matches
     * the overload above.
     */
    public List<ORDPickSlipDet> GetPickSlipDets(int PickSlipNo,int Page,int PageMax,boolean Pagination){
        List<ORDPickSlipDet> ListOf_DPickDet = new ArrayList<ORDPickSlipDet>();
        ResetGlobals();
        
        try{
            
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() 
                        && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                String reqURL = "V1/LOCAL-GET/"
                                    + "" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/"; //api version 1
                reqURL = this.ServerURL + reqURL;
                
                
                ListMultimap<String, String> reqParams = ArrayListMultimap.create();
                reqParams.put("action", "ORDPICKSLIPDET");
                // The key here is "pickslip", while the single-row lookups use "pickslipno". The
                // server reads them as different parameters.
                reqParams.put("pickslip", String.valueOf(PickSlipNo));
                reqParams.put("page", String.valueOf(Page));
                reqParams.put("pagemax", String.valueOf(PageMax));
                reqParams.put("pagination", Pagination ? "Y" : "N");
                
                JSONObject requestResult = HttpRequestJSON(reqURL,AddGlobalParams(reqParams,false), 
                                                getMainPostObject().toString());
                
                if(requestResult != null){
                    if(requestResult.getString("CODE").equalsIgnoreCase("0")){
                            if(requestResult.get("RESULT") instanceof JSONArray){
                                JSONArray jArrResults = requestResult.getJSONArray("RESULT");
                                for (int j = 0; j < jArrResults.length(); j++) {
                                    JSONObject jRow = jArrResults.getJSONObject(j);
                                    
                                    if(jRow != null)
                                        ListOf_DPickDet.add(JSONObjectConvert.JSON2PICKDET(jRow));
                                    
                                }
                            }
                        
                    }else{
                        if(!requestResult.getString("MESSAGE").isEmpty()){
                            this.ErrorMessage.append("CODE: <b>").append(requestResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(requestResult.getString("MESSAGE")).append("</b>");
                        }else{
                            this.ErrorMessage.append("CODE: <b>").append(requestResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    SetGlobals(requestResult);
                }else{
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            }else{
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }catch(Exception ex){
            ex.fillInStackTrace();
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return ListOf_DPickDet;
    }
    
    /**
     * Asks the server for a summed detail row for one stock line. Returns the first row, or null
     * on failure or when RESULT is empty.
     */
    public ORDPickSlipDet GetPickSlipDet_SUM(String TxTp,String DocNo,int PickSlipNo,String StockCode,String LinkLine,float Qty){
        ResetGlobals();
        ORDPickSlipDet pickdet = null;
        
        try{
            
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() 
                        && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                String reqURL = "V1/LOCAL-GET/"
                                    + "" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/"; //api version 1
                reqURL = this.ServerURL + reqURL;
                
                
                ListMultimap<String, String> reqParams = ArrayListMultimap.create();
                reqParams.put("action", "ORDPICKSLIPDET_SUM");
                reqParams.put("txtp", TxTp);
                reqParams.put("docno", DocNo);
                reqParams.put("stockcode", StockCode);
                // The LinkLine argument is sent under the key "linkcode", not "linkline".
                reqParams.put("linkcode", LinkLine);
                // The float goes through String.valueOf, so a whole quantity is sent with a
                // decimal, for example 3f gives "3.0".
                reqParams.put("qty", String.valueOf(Qty));
                reqParams.put("pickslipno", String.valueOf(PickSlipNo));
                
                
                JSONObject requestResult = HttpRequestJSON(reqURL,AddGlobalParams(reqParams,false), 
                                                getMainPostObject().toString());
                
                if(requestResult != null){
                    if(requestResult.getString("CODE").equalsIgnoreCase("0")){
                            if(requestResult.get("RESULT") instanceof JSONArray){
                                JSONArray jArrResults = requestResult.getJSONArray("RESULT");
                                for (int j = 0; j < jArrResults.length(); j++) {
                                    JSONObject jRow = jArrResults.getJSONObject(j);
                                    
                                    if(jRow != null){
                                        pickdet = JSONObjectConvert.JSON2PICKDET(jRow);
                                        break;
                                    }
                                    
                                }
                            }
                        
                        
                    }else{
                        if(!requestResult.getString("MESSAGE").isEmpty()){
                            this.ErrorMessage.append("CODE: <b>").append(requestResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(requestResult.getString("MESSAGE")).append("</b>");
                        }else{
                            this.ErrorMessage.append("CODE: <b>").append(requestResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    SetGlobals(requestResult);
                }else{
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            }else{
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }catch(Exception ex){
            ex.fillInStackTrace();
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return pickdet;
    }
    /**
     * Uses the same parameters as GetPickSlipDet_SUM but with the plain detail action, so it
     * returns a single line rather than a sum. The qty key is placed last, and parameter order
     * follows insertion.
     */
    public ORDPickSlipDet GetPickSlipDet(String TxTp,String DocNo,int PickSlipNo,String StockCode,String LinkLine,float Qty){
        ResetGlobals();
        ORDPickSlipDet pickdet = null;
        
        try{
            
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() 
                        && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                String reqURL = "V1/LOCAL-GET/"
                                    + "" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/"; //api version 1
                reqURL = this.ServerURL + reqURL;
                
                
                ListMultimap<String, String> reqParams = ArrayListMultimap.create();
                reqParams.put("action", "ORDPICKSLIPDET");
                reqParams.put("txtp", TxTp);
                reqParams.put("docno", DocNo);
                reqParams.put("stockcode", StockCode);
                reqParams.put("linkcode", LinkLine);
                reqParams.put("pickslipno", String.valueOf(PickSlipNo));
                reqParams.put("qty", String.valueOf(Qty));
                
                
                JSONObject requestResult = HttpRequestJSON(reqURL,AddGlobalParams(reqParams,false), 
                                                getMainPostObject().toString());
                
                if(requestResult != null){
                    if(requestResult.getString("CODE").equalsIgnoreCase("0")){
                            if(requestResult.get("RESULT") instanceof JSONArray){
                                JSONArray jArrResults = requestResult.getJSONArray("RESULT");
                                for (int j = 0; j < jArrResults.length(); j++) {
                                    JSONObject jRow = jArrResults.getJSONObject(j);
                                    
                                    if(jRow != null){
                                        pickdet = JSONObjectConvert.JSON2PICKDET(jRow);
                                        break;
                                    }
                                    
                                }
                            }
                        
                        
                    }else{
                        if(!requestResult.getString("MESSAGE").isEmpty()){
                            this.ErrorMessage.append("CODE: <b>").append(requestResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(requestResult.getString("MESSAGE")).append("</b>");
                        }else{
                            this.ErrorMessage.append("CODE: <b>").append(requestResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    SetGlobals(requestResult);
                }else{
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            }else{
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }catch(Exception ex){
            ex.fillInStackTrace();
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return pickdet;
    }
    //SERIALS
    public ORDPickSlipSerials GetSerialPicked_Count(int PickSlipNo,String StockCode,String LinkLine,String Serial){
        ResetGlobals();
        ORDPickSlipSerials pickserial = null;
        
        try{
            
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() 
                        && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                String reqURL = "V1/LOCAL-GET/"
                                    + "" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/"; //api version 1
                reqURL = this.ServerURL + reqURL;
                
                
                ListMultimap<String, String> reqParams = ArrayListMultimap.create();
                // This action string must match the server's exact spelling. Changing it here
                // alone would make every serial lookup fail at the server.
                reqParams.put("action", "ORDPICKSLISERIALS");
                reqParams.put("serial", Serial);
                reqParams.put("stockcode", StockCode);
                reqParams.put("linkcode", LinkLine);
                reqParams.put("pickslipno", String.valueOf(PickSlipNo));
                
                
                JSONObject requestResult = HttpRequestJSON(reqURL,AddGlobalParams(reqParams,false), 
                                                getMainPostObject().toString());
                
                if(requestResult != null){
                    if(requestResult.getString("CODE").equalsIgnoreCase("0")){
                            if(requestResult.get("RESULT") instanceof JSONArray){
                                JSONArray jArrResults = requestResult.getJSONArray("RESULT");
                                for (int j = 0; j < jArrResults.length(); j++) {
                                    JSONObject jRow = jArrResults.getJSONObject(j);
                                    
                                    if(jRow != null){
                                        pickserial = JSONObjectConvert.JSON2PICKSERIALS(jRow);
                                        break;
                                    }
                                    
                                }
                            }
                        
                        
                    }else{
                        if(!requestResult.getString("MESSAGE").isEmpty()){
                            this.ErrorMessage.append("CODE: <b>").append(requestResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(requestResult.getString("MESSAGE")).append("</b>");
                        }else{
                            this.ErrorMessage.append("CODE: <b>").append(requestResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    SetGlobals(requestResult);
                }else{
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            }else{
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }catch(Exception ex){
            ex.fillInStackTrace();
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return pickserial;
    }
    
}
