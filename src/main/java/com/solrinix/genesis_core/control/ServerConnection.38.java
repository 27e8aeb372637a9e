package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.WKSOrdCheckList;
import com.solrinix.genesis_core.model.WKSOrdCourier;
import com.solrinix.genesis_core.model.WKSOrdDetl;
import com.solrinix.genesis_core.model.WKSOrdParties;
import com.solrinix.genesis_core.model.WKSOrdSuppRepair;
import com.solrinix.genesis_core.model.WKSQuoteDetl;
import com.solrinix.genesis_core.model.WKSTechnician;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Client for the server's LOCAL-GET endpoint. Every getter works the same way: it clears
 * ErrorMessage, sends one request naming an "action", and turns the RESULT array into model
 * objects. A getter never throws. On failure it returns an empty list (or null for the single
 * lookup) and leaves an HTML-formatted message in ErrorMessage.
 */
public class ServerConnection {
    /**
     * Joined directly to "V1/LOCAL-GET/...", so it must end with a slash. For example, "X/" with
     * app id "abc" gives "X/V1/LOCAL-GET/ABC/".
     */
    public String ServerURL;
    /**
     * Extra text added to the end of every X-NULL message. It is final and is never cleared here,
     * so whatever a caller appends stays for every later call.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Each getter replaces this builder rather than clearing it. Read it right after a call: the
     * next call discards the previous message, and a reference kept from before a call still
     * points to the old builder.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    /**
     * Returns every technician matching SearchKey. The list is empty when the app id or module is
     * missing, on any error, or when RESULT is not an array.
     */
    public List<WKSTechnician> GetWKSTechnicians(String SearchKey){
        List<WKSTechnician> wkstechnicians = new ArrayList<>();
        // A new builder, so an empty ErrorMessage after this call means no error was recorded
        // during this call.
        ErrorMessage = new StringBuilder();
        try{
            // Both session values must be non-empty before any request is sent. A null value
            // throws here and is reported as X-0013 by the catch below.
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }else{
                String url = ServerURL+"V1/LOCAL-GET/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> ParaHeader =  ArrayListMultimap.create();
                ParaHeader.put("action", "WKSTECHNICIAN");
                ParaHeader.put("keyword", SearchKey);
                // The result is assigned back because AddGlobalParams returns the map to send. A
                // ListMultimap keeps repeated keys, so parameters added there sit alongside these
                // and do not replace them.
                ParaHeader =  AddGlobalParams(ParaHeader,false);

                org.json.JSONObject Response = HttpRequestJSON(url,ParaHeader, getMainPostObject().toString());
                if(Response!=null){
                    // Only a CODE equal to "0" (compared ignoring case) counts as success. Any
                    // other code goes to the else branch and is reported with the server's
                    // MESSAGE. If CODE or MESSAGE is missing, getString throws and the result is
                    // X-0013.
                    if(Response.getString("CODE").equalsIgnoreCase("0"))
                    {
                        // A successful response whose RESULT is not an array gives an empty list
                        // with no error message. Callers cannot tell this apart from "no matches".
                        if (Response.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = Response.getJSONArray("RESULT");
                            org.json.JSONObject jsonRow;
                            WKSTechnician wkstechnician;
                            for(int i=0;i<jsonArray.length();i++){
                                jsonRow = jsonArray.getJSONObject(i);
                                if(jsonRow!=null){
                                    // Rows the converter returns as null are skipped, so the list
                                    // can be shorter than the RESULT array.
                                    wkstechnician = JSONObjectConvert.JSON2WKSTECH(jsonRow);
                                    if(wkstechnician!=null){
                                        wkstechnicians.add(wkstechnician);
                                    }
                                }
                            }
                        }
                    }else {
                        // An empty server MESSAGE is replaced by a fixed text, so the caller
                        // always receives both a CODE line and a MESSAGE line.
                        if(!Response.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(Response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(Response.getString("MESSAGE")).append("</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>").append(Response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }else{
                    // A null response means the request produced no JSON. The message names
                    // ServerURL so the configured address shows up in the report.
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            }
        }catch (Exception e){
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return  wkstechnicians;
    }
    /**
     * Looks up one technician by TechCode. It uses the same WKSTECHNICIAN action as the list
     * search, but filters with "techcode" instead of "keyword".
     */
    public WKSTechnician GetWKSTechnician(String TechCode){
        WKSTechnician wkstechnician = null;
        ErrorMessage = new StringBuilder();
        try{
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }else{
                String url = ServerURL+"V1/LOCAL-GET/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> ParaHeader =  ArrayListMultimap.create();
                ParaHeader.put("action", "WKSTECHNICIAN");
                ParaHeader.put("techcode", TechCode);
                ParaHeader =  AddGlobalParams(ParaHeader,false);

                org.json.JSONObject Response = HttpRequestJSON(url,ParaHeader, getMainPostObject().toString());
                if(Response!=null){
                    if(Response.getString("CODE").equalsIgnoreCase("0"))
                    {
                        if (Response.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = Response.getJSONArray("RESULT");
                            org.json.JSONObject jsonRow;

                            // Each row overwrites the previous one, so the last row of RESULT is
                            // returned. If the converter returns null for that row, the method
                            // returns null even when earlier rows converted.
                            for(int i=0;i<jsonArray.length();i++){
                                jsonRow = jsonArray.getJSONObject(i);
                                if(jsonRow!=null){
                                    wkstechnician = JSONObjectConvert.JSON2WKSTECH(jsonRow);
                                }
                            }
                        }
                    }else {
                        if(!Response.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(Response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(Response.getString("MESSAGE")).append("</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>").append(Response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            }
        }catch (Exception e){
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        // The return value is null both on error and when nothing matched; check ErrorMessage to
        // tell the two apart.
        return  wkstechnician;
    }

    /**
     * PartnerCode is sent as "keyword" for the WKSORDCOURIER action. The flow, the error codes and
     * the empty-list behaviour are the same as in GetWKSTechnicians.
     */
    public List<WKSOrdCourier> GetWKSOrderCourier(String PartnerCode){
        List<WKSOrdCourier> ordcouriers = new ArrayList<>();
        ErrorMessage = new StringBuilder();
        try{
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }else{
                String url = ServerURL+"V1/LOCAL-GET/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> ParaHeader =  ArrayListMultimap.create();
                ParaHeader.put("action", "WKSORDCOURIER");
                ParaHeader.put("keyword", PartnerCode);
                ParaHeader =  AddGlobalParams(ParaHeader,false);

                org.json.JSONObject Response = HttpRequestJSON(url,ParaHeader, getMainPostObject().toString());
                if(Response!=null){
                    if(Response.getString("CODE").equalsIgnoreCase("0"))
                    {
                        if (Response.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = Response.getJSONArray("RESULT");
                            org.json.JSONObject jsonRow;
                            WKSOrdCourier ordcourier;
                            for(int i=0;i<jsonArray.length();i++){
                                jsonRow = jsonArray.getJSONObject(i);
                                if(jsonRow!=null){
                                    ordcourier = JSONObjectConvert.JSON2WKSORDCOURIER(jsonRow);
                                    if(ordcourier!=null){
                                        ordcouriers.add(ordcourier);
                                    }
                                }
                            }
                        }
                    }else {
                        if(!Response.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(Response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(Response.getString("MESSAGE")).append("</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>").append(Response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            }
        }catch (Exception e){
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return  ordcouriers;
    }

    /**
     * RefNo is sent as "wksno" for the WKSORDDETL action. It returns the converted detail rows in
     * the same order as the server's RESULT array.
     */
    public List<WKSOrdDetl> GetWKSOrderDetails(String RefNo){
        List<WKSOrdDetl> details = new ArrayList<>();
        ErrorMessage = new StringBuilder();
        try{
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }else{
                String url = ServerURL+"V1/LOCAL-GET/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> ParaHeader =  ArrayListMultimap.create();
                ParaHeader.put("action", "WKSORDDETL");
                ParaHeader.put("wksno", RefNo);
                ParaHeader =  AddGlobalParams(ParaHeader,false);

                org.json.JSONObject Response = HttpRequestJSON(url,ParaHeader, getMainPostObject().toString());
                if(Response!=null){
                    if(Response.getString("CODE").equalsIgnoreCase("0"))
                    {
                        if (Response.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = Response.getJSONArray("RESULT");
                            org.json.JSONObject jsonRow;
                            WKSOrdDetl detl;
                            for(int i=0;i<jsonArray.length();i++){
                                jsonRow = jsonArray.getJSONObject(i);
                                if(jsonRow!=null){
                                    detl = JSONObjectConvert.JSON2WKSORDDETL(jsonRow);
                                    if(detl!=null){
                                        details.add(detl);
                                    }
                                }
                            }
                        }
                    }else {
                        if(!Response.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(Response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(Response.getString("MESSAGE")).append("</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>").append(Response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            }
        }catch (Exception e){
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return  details;
    }

    /**
     * Sends RefNo as "wksno" and ModelCode as "code" in the same request, so both values go to the
     * server together for the WKSORDCHECKLIST action.
     */
    public List<WKSOrdCheckList> GetWKSJobCheckList(String RefNo,String ModelCode){
        List<WKSOrdCheckList> checklists = new ArrayList<>();
        ErrorMessage = new StringBuilder();
        try{
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }else{
                String url = ServerURL+"V1/LOCAL-GET/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> ParaHeader =  ArrayListMultimap.create();
                ParaHeader.put("action", "WKSORDCHECKLIST");
                ParaHeader.put("wksno", RefNo);
                ParaHeader.put("code", ModelCode);
                ParaHeader =  AddGlobalParams(ParaHeader,false);

                org.json.JSONObject Response = HttpRequestJSON(url,ParaHeader, getMainPostObject().toString());
                if(Response!=null){
                    if(Response.getString("CODE").equalsIgnoreCase("0"))
                    {
                        if (Response.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = Response.getJSONArray("RESULT");
                            org.json.JSONObject jsonRow;
                            WKSOrdCheckList checkList;
                            for(int i=0;i<jsonArray.length();i++){
                                jsonRow = jsonArray.getJSONObject(i);
                                if(jsonRow!=null){
                                    checkList = JSONObjectConvert.JSON2WKSORDCheckList(jsonRow);
                                    if(checkList!=null){
                                        checklists.add(checkList);
                                    }
                                }
                            }
                        }
                    }else {
                        if(!Response.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(Response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(Response.getString("MESSAGE")).append("</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>").append(Response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            }
        }catch (Exception e){
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return  checklists;
    }

    /**
     * DocNo is sent as "docno" for the WKSQUOTEDETL action. An empty list with an empty
     * ErrorMessage means the server returned no usable rows.
     */
    public List<WKSQuoteDetl> GetWKSQuoteDetails(String DocNo){
        List<WKSQuoteDetl> details = new ArrayList<>();
        ErrorMessage = new StringBuilder();
        try{
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }else{
                String url = ServerURL+"V1/LOCAL-GET/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> ParaHeader =  ArrayListMultimap.create();
                ParaHeader.put("action", "WKSQUOTEDETL");
                ParaHeader.put("docno", DocNo);
                ParaHeader =  AddGlobalParams(ParaHeader,false);

                org.json.JSONObject Response = HttpRequestJSON(url,ParaHeader, getMainPostObject().toString());
                if(Response!=null){
                    if(Response.getString("CODE").equalsIgnoreCase("0"))
                    {
                        if (Response.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = Response.getJSONArray("RESULT");
                            org.json.JSONObject jsonRow;
                            WKSQuoteDetl detl;
                            for(int i=0;i<jsonArray.length();i++){
                                jsonRow = jsonArray.getJSONObject(i);
                                if(jsonRow!=null){
                                    detl = JSONObjectConvert.JSON2WKSQUOTEDETL(jsonRow);
                                    if(detl!=null){
                                        details.add(detl);
                                    }
                                }
                            }
                        }
                    }else {
                        if(!Response.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(Response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(Response.getString("MESSAGE")).append("</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>").append(Response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            }
        }catch (Exception e){
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return  details;
    }

    /**
     * SuppCode is sent as "keyword" for the WKSORDSUPPREPAIR action. The error handling matches
     * the other list getters.
     */
    public List<WKSOrdSuppRepair> GetWKSOrderSuppRepairs(String SuppCode){
        List<WKSOrdSuppRepair> suppRepairs = new ArrayList<>();
        ErrorMessage = new StringBuilder();
        try{
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }else{
                String url = ServerURL+"V1/LOCAL-GET/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> ParaHeader =  ArrayListMultimap.create();
                ParaHeader.put("action", "WKSORDSUPPREPAIR");
                ParaHeader.put("keyword", SuppCode);
                ParaHeader =  AddGlobalParams(ParaHeader,false);

                org.json.JSONObject Response = HttpRequestJSON(url,ParaHeader, getMainPostObject().toString());
                if(Response!=null){
                    if(Response.getString("CODE").equalsIgnoreCase("0"))
                    {
                        if (Response.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = Response.getJSONArray("RESULT");
                            org.json.JSONObject jsonRow;
                            WKSOrdSuppRepair repair;
                            for(int i=0;i<jsonArray.length();i++){
                                jsonRow = jsonArray.getJSONObject(i);
                                if(jsonRow!=null){
                                    repair = JSONObjectConvert.JSON2WKSORDSUPPREPAIR(jsonRow);
                                    if(repair!=null){
                                        suppRepairs.add(repair);
                                    }
                                }
                            }
                        }
                    }else {
                        if(!Response.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(Response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(Response.getString("MESSAGE")).append("</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>").append(Response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            }
        }catch (Exception e){
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return  suppRepairs;
    }

    /**
     * SuppCode is sent as "keyword" for the WKSORDPARTIES action. The error handling matches the
     * other list getters.
     */
    public List<WKSOrdParties> GetWKSOrderParties(String SuppCode){
        List<WKSOrdParties> parties = new ArrayList<>();
        ErrorMessage = new StringBuilder();
        try{
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }else{
                String url = ServerURL+"V1/LOCAL-GET/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> ParaHeader =  ArrayListMultimap.create();
                ParaHeader.put("action", "WKSORDPARTIES");
                ParaHeader.put("keyword", SuppCode);
                ParaHeader =  AddGlobalParams(ParaHeader,false);

                // The body comes from getMainPostObject while the filters travel in ParaHeader.
                // Changing one does not change the other.
                org.json.JSONObject Response = HttpRequestJSON(url,ParaHeader, getMainPostObject().toString());
                if(Response!=null){
                    if(Response.getString("CODE").equalsIgnoreCase("0"))
                    {
                        if (Response.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = Response.getJSONArray("RESULT");
                            org.json.JSONObject jsonRow;
                            WKSOrdParties party;
                            for(int i=0;i<jsonArray.length();i++){
                                jsonRow = jsonArray.getJSONObject(i);
                                if(jsonRow!=null){
                                    party = JSONObjectConvert.JSON2WKSORDPARTIES(jsonRow);
                                    if(party!=null){
                                        parties.add(party);
                                    }
                                }
                            }
                        }
                    }else {
                        if(!Response.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(Response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(Response.getString("MESSAGE")).append("</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>").append(Response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            }
        }catch (Exception e){
            // A row in RESULT that is not a JSON object makes getJSONObject throw, which ends the
            // loop. Parties converted before that row are still returned.
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return  parties;
    }

}
