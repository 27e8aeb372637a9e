package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DEBOnlineCustMst;
import com.solrinix.genesis_core.model.WKSLocation;
import com.solrinix.genesis_core.model.WKSNotesTemplates;
import com.solrinix.genesis_core.model.WKSOrdLog;
import com.solrinix.genesis_core.model.WKSStatus;
import com.solrinix.genesis_core.model.WKSVehicles;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each call starts a fresh ErrorMessage, so after a call it holds only that call's error, or stays
 * empty on success. An error text is built as two HTML lines, "CODE: <b>..</b><br>MESSAGE:
 * <b>..</b>", so it has to be shown through an HTML-aware view.
 */
public class ServerConnection {
    /**
     * FailedResultTips is final and never reset here. Whatever it holds is added to the end of
     * every "X-NULL" message from the list methods.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    public StringBuilder ErrorMessage = new StringBuilder();
    public String ServerURL;

    /**
     * Fetches order log rows matching keywords. It never returns null. On any failure it returns
     * the rows parsed so far, which is often none, and the reason is left in ErrorMessage. An
     * empty list with an empty ErrorMessage means the server answered CODE 0 but sent no rows, or
     * sent a RESULT that is not an array.
     */
    public List<WKSOrdLog> GetWKSOrderLog(String keywords){
        List<WKSOrdLog> entities = new ArrayList<>();
        ErrorMessage = new StringBuilder();
        try{
            // The list methods need both the app id and the module. The save and remove methods
            // below check only the app id.
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() ||
                    GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }else{
                //Perform Server Query
                String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> HttpParams = ArrayListMultimap.create();
                HttpParams.put("action", "WKSOrdLog");
                HttpParams.put("keyword",keywords);
                JSONObject jObj = HttpRequestJSON(url,
                        AddGlobalParams(HttpParams, false),
                        getMainPostObject().toString());
                // A null reply is the only case reported as X-NULL. Any malformed reply is
                // reported through the catch block as X-0013.
                if(jObj == null){
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!").append("</b>").append(FailedResultTips);
                }else{
                    // getString throws if CODE is missing, and the catch block then reports
                    // X-0013. "0" means success, and the check ignores case.
                    if(jObj.getString("CODE").equalsIgnoreCase("0")){

                        // get throws if RESULT is absent, which becomes X-0013. A RESULT that is
                        // present but not an array is skipped without any error.
                        if(jObj.get("RESULT") instanceof JSONArray){
                            JSONArray jResult = jObj.getJSONArray("RESULT");
                            for (int intx = 0; intx < jResult.length(); intx++) {
                                // getJSONObject throws on an element that is not an object. That
                                // aborts the loop, so the rows already added are returned together
                                // with an X-0013 message.
                                JSONObject jRec = jResult.getJSONObject(intx);
                                if(jRec != null){
                                    WKSOrdLog wks = JSONObjectConvert.JSON2WKSORDLOG(jRec);
                                    // Rows the converter rejects with null are dropped, so the
                                    // list can be shorter than the array.
                                    if(wks != null){
                                        entities.add(wks);
                                    }
                                }
                            }
                        }
                    }else{
                        // getString throws if MESSAGE is missing on a failure reply, so the
                        // server's CODE is lost and X-0013 is reported instead.
                        if(jObj.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(jObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>").append(jObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(jObj.getString("MESSAGE")).append("</b>");
                        }
                    }
                }
            }
        }catch (Exception e){
            // Only the exception text reaches the caller. e.getMessage() may be null, and then the
            // literal "null" appears in the message.
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return entities;
    }

    /**
     * Same flow as GetWKSOrderLog, but for locations, using action "WKSLOCATION".
     */
    public List<WKSLocation> GetWKSLocation(String keywords){
        List<WKSLocation> entities = new ArrayList<>();
        ErrorMessage = new StringBuilder();
        try{
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() ||
                    GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }else{
                //Perform Server Query
                String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> HttpParams = ArrayListMultimap.create();
                HttpParams.put("action", "WKSLOCATION");
                HttpParams.put("keyword",keywords);
                JSONObject jObj = HttpRequestJSON(url,
                        AddGlobalParams(HttpParams, false),
                        getMainPostObject().toString());
                if(jObj == null){
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!").append("</b>").append(FailedResultTips);
                }else{
                    if(jObj.getString("CODE").equalsIgnoreCase("0")){

                        if(jObj.get("RESULT") instanceof JSONArray){
                            JSONArray jResult = jObj.getJSONArray("RESULT");
                            for (int intx = 0; intx < jResult.length(); intx++) {
                                JSONObject jRec = jResult.getJSONObject(intx);
                                if(jRec != null){
                                    WKSLocation wks = JSONObjectConvert.JSON2WKSLocation(jRec);
                                    if(wks != null){
                                        entities.add(wks);
                                    }
                                }
                            }
                        }
                    }else{
                        if(jObj.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(jObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>").append(jObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(jObj.getString("MESSAGE")).append("</b>");
                        }
                    }
                }
            }
        }catch (Exception e){
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return entities;
    }

    /**
     * Same flow as GetWKSOrderLog, but for statuses, using action "WKSSTATUS".
     */
    public List<WKSStatus> GetWKSStatus(String keywords){
        List<WKSStatus> entities = new ArrayList<>();
        ErrorMessage = new StringBuilder();
        try{
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() ||
                    GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }else{
                //Perform Server Query
                String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> HttpParams = ArrayListMultimap.create();
                HttpParams.put("action", "WKSSTATUS");
                HttpParams.put("keyword",keywords);
                JSONObject jObj = HttpRequestJSON(url,
                        AddGlobalParams(HttpParams, false),
                        getMainPostObject().toString());
                if(jObj == null){
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!").append("</b>").append(FailedResultTips);
                }else{
                    if(jObj.getString("CODE").equalsIgnoreCase("0")){

                        if(jObj.get("RESULT") instanceof JSONArray){
                            JSONArray jResult = jObj.getJSONArray("RESULT");
                            for (int intx = 0; intx < jResult.length(); intx++) {
                                JSONObject jRec = jResult.getJSONObject(intx);
                                if(jRec != null){
                                    WKSStatus wks = JSONObjectConvert.JSON2WKSStatus(jRec);
                                    if(wks != null){
                                        entities.add(wks);
                                    }
                                }
                            }
                        }
                    }else{
                        if(jObj.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(jObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>").append(jObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(jObj.getString("MESSAGE")).append("</b>");
                        }
                    }
                }
            }
        }catch (Exception e){
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return entities;
    }

    /**
     * Same flow as GetWKSOrderLog, with an extra "notetype" parameter sent next to "keyword".
     */
    public List<WKSNotesTemplates> GetWKSNotesTemp(String notetype, String keyword){
        List<WKSNotesTemplates> entities = new ArrayList<>();
        ErrorMessage = new StringBuilder();
        try{
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() ||
                    GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }else{
                //Perform Server Query
                String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> HttpParams = ArrayListMultimap.create();
                HttpParams.put("action", "WKSNOTESTEMPLATES");
                HttpParams.put("notetype",notetype);
                HttpParams.put("keyword",keyword);
                JSONObject jObj = HttpRequestJSON(url,
                        AddGlobalParams(HttpParams, false),
                        getMainPostObject().toString());
                if(jObj == null){
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!").append("</b>").append(FailedResultTips);
                }else{
                    if(jObj.getString("CODE").equalsIgnoreCase("0")){

                        if(jObj.get("RESULT") instanceof JSONArray){
                            JSONArray jResult = jObj.getJSONArray("RESULT");
                            for (int intx = 0; intx < jResult.length(); intx++) {
                                JSONObject jRec = jResult.getJSONObject(intx);
                                if(jRec != null){
                                    WKSNotesTemplates wks = JSONObjectConvert.JSON2WKSNOTESTEMP(jRec);
                                    if(wks != null){
                                        entities.add(wks);
                                    }
                                }
                            }
                        }
                    }else{
                        if(jObj.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(jObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>").append(jObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(jObj.getString("MESSAGE")).append("</b>");
                        }
                    }
                }
            }
        }catch (Exception e){
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return entities;
    }

    /**
     * The result is keyed by position. Slot 0 holds the code, slot 1 the message, and slot 2 the
     * "VIPNUM" value returned on success, otherwise "". A code of "0" in slot 0 means success.
     * These methods report through the array, not through ErrorMessage.
     */
    public SparseArray<String> saveONLINECUSTOMER(DEBOnlineCustMst debOnlineCustMst){
        SparseArray<String> arrAction = new SparseArray<>();
        // Defaults are set first so that all three slots exist before any path runs.
        arrAction.put(0,"X-000"); arrAction.put(1,"Failed To Connect"); arrAction.put(2,"");
        ResetGlobals();
        try{
            // Unlike the list methods, CURRENT_MODULE is not checked here.
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty()){
                arrAction.put(0,"X-APP"); arrAction.put(1,"Sorry, AppID is Missing!!");arrAction.put(2,"");
            }else{
                //Perform Server Query
                String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> HttpParams = ArrayListMultimap.create();
                HttpParams.put("action", "SAVE_ONLINECUSTOMER");
                // A null debOnlineCustMst throws here and is returned as X-0013.
                HttpParams.put("account", debOnlineCustMst.Account);
                HttpParams.put("name", debOnlineCustMst.Name);
                HttpParams.put("cellphone", debOnlineCustMst.CellPhone);
                HttpParams.put("telephone", debOnlineCustMst.Telephone);
                HttpParams.put("email", debOnlineCustMst.Email);
                HttpParams.put("gender", debOnlineCustMst.Gender);
                HttpParams.put("title", debOnlineCustMst.Title);
                HttpParams.put("area", debOnlineCustMst.Area);
                HttpParams.put("suburb", debOnlineCustMst.Suburb);
                HttpParams.put("region", debOnlineCustMst.Region);
                HttpParams.put("deladdress1", debOnlineCustMst.DelAddress1);
                HttpParams.put("deladdress2", debOnlineCustMst.DelAddress2);
                HttpParams.put("deladdress3", debOnlineCustMst.DelAddress3);
                HttpParams.put("deladdress4", debOnlineCustMst.DelAddress4);
                HttpParams.put("delpostcode", debOnlineCustMst.DelPostCode);
                HttpParams.put("fax", debOnlineCustMst.Fax);
                HttpParams.put("genesisaccount", debOnlineCustMst.GenesisAccount);
                HttpParams.put("birthdate", debOnlineCustMst.BirthDate);
                HttpParams.put("idnum", debOnlineCustMst.IDNo);
                JSONObject jObj = HttpRequestJSON(url,
                        AddGlobalParams(HttpParams, false),
                        getMainPostObject().toString());
                if(jObj == null){
                    // The X-NULL text here does not include FailedResultTips, unlike the list
                    // methods.
                    arrAction.put(0,"X-NULL"); arrAction.put(1,"Sorry, Failed To Get Result From Cloud!!");arrAction.put(2,"");
                }else{
                    // A missing CODE or MESSAGE key makes getString throw, which ends in X-0013.
                    // The Utils.JSON_String reads run only after CODE has been checked this way.
                    if(jObj.getString("CODE").equalsIgnoreCase("0")) {
                        arrAction.put(0,Utils.JSON_String(jObj,"CODE")); arrAction.put(1,Utils.JSON_String(jObj,"MESSAGE")); arrAction.put(2,Utils.JSON_String(jObj,"VIPNUM"));
                    }else{
                        if(jObj.getString("MESSAGE").isEmpty()){
                            arrAction.put(0,Utils.JSON_String(jObj,"CODE")); arrAction.put(1,"[CLOUD] Failed To Get Message!!"); arrAction.put(2,"");
                        }else{
                            arrAction.put(0,Utils.JSON_String(jObj,"CODE")); arrAction.put(1,Utils.JSON_String(jObj,"MESSAGE")); arrAction.put(2,"");
                        }
                    }
                }
            }
        }catch (Exception e){
            // e.getMessage() may be null, so slot 1 can hold null, and callers reading it should
            // allow for that.
            arrAction.put(0,"X-0013"); arrAction.put(1,e.getMessage());arrAction.put(2,"");
        }
        return arrAction;
    }

    /**
     * Sends one vehicle record. The result layout is the same as in saveONLINECUSTOMER, and slot 2
     * takes the reply's VIPNUM on success.
     */
    public SparseArray<String> saveWKSVehicle(WKSVehicles wksVehicles){
        SparseArray<String> arrAction = new SparseArray<>();
        arrAction.put(0,"X-000"); arrAction.put(1,"Failed To Connect"); arrAction.put(2,"");
        ResetGlobals();
        try{
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty()){
                arrAction.put(0,"X-APP"); arrAction.put(1,"Sorry, AppID is Missing!!");arrAction.put(2,"");
            }else{
                //Perform Server Query
                String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> HttpParams = ArrayListMultimap.create();
                HttpParams.put("action", "SAVE_WKSVEHICLE");
                HttpParams.put("regno", wksVehicles.RegNo);
                HttpParams.put("make", wksVehicles.Make);
                HttpParams.put("model", wksVehicles.Model);
                HttpParams.put("year", wksVehicles.Year);
                HttpParams.put("vinno", wksVehicles.VINNo);
                HttpParams.put("status", wksVehicles.Status);
                HttpParams.put("engineno", wksVehicles.EngineNo);
                HttpParams.put("fueltype", wksVehicles.FuelType);
                HttpParams.put("description", wksVehicles.Description);
                HttpParams.put("gearbox", wksVehicles.Gearbox);
                HttpParams.put("vehicleusage", wksVehicles.VehicleUsage);
                HttpParams.put("maintplanby", wksVehicles.MaintPlanBy);
                HttpParams.put("maintplanno", wksVehicles.MaintPlanNo);
                // Both capacities are sent multiplied by 10000 as float text. For example, 2.5 is
                // sent as "25000.0", with the decimal part kept. The float product can carry
                // rounding error for values that are not exact in binary.
                HttpParams.put("fuelcapacity", String.valueOf(wksVehicles.FuelCapacity * 10000.0F));
                HttpParams.put("enginecapacity", String.valueOf(wksVehicles.EngineCapacity * 10000.0F));
                // Kilometre readings are sent with String.valueOf. The text form depends on the
                // declared type of each field.
                HttpParams.put("currentkm", String.valueOf(wksVehicles.CurrentKM));
                HttpParams.put("lastservicekm", String.valueOf(wksVehicles.LastServiceKM));
                HttpParams.put("nextservicekm", String.valueOf(wksVehicles.NextServiceKM));
                HttpParams.put("lastservicedate", wksVehicles.LastServiceDate);
                HttpParams.put("nextservicedate", wksVehicles.NextServiceDate);
                HttpParams.put("maintplanexpdate", wksVehicles.MaintPlanExpDate);
                JSONObject jObj = HttpRequestJSON(url,
                        AddGlobalParams(HttpParams, false),
                        getMainPostObject().toString());
                if(jObj == null){
                    arrAction.put(0,"X-NULL"); arrAction.put(1,"Sorry, Failed To Get Result From Cloud!!");arrAction.put(2,"");
                }else{
                    if(jObj.getString("CODE").equalsIgnoreCase("0")) {
                        arrAction.put(0,Utils.JSON_String(jObj,"CODE")); arrAction.put(1,Utils.JSON_String(jObj,"MESSAGE")); arrAction.put(2,Utils.JSON_String(jObj,"VIPNUM"));
                    }else{
                        if(jObj.getString("MESSAGE").isEmpty()){
                            arrAction.put(0,Utils.JSON_String(jObj,"CODE")); arrAction.put(1,"[CLOUD] Failed To Get Message!!"); arrAction.put(2,"");
                        }else{
                            arrAction.put(0,Utils.JSON_String(jObj,"CODE")); arrAction.put(1,Utils.JSON_String(jObj,"MESSAGE")); arrAction.put(2,"");
                        }
                    }
                }
            }
        }catch (Exception e){
            arrAction.put(0,"X-0013"); arrAction.put(1,e.getMessage());arrAction.put(2,"");
        }
        return arrAction;
    }

    /**
     * Removes a vehicle by registration number. The result layout is the same as in
     * saveWKSVehicle.
     */
    public SparseArray<String> removeWKSVehicle(String regNo){
        SparseArray<String> arrAction = new SparseArray<>();
        arrAction.put(0,"X-000"); arrAction.put(1,"Failed To Connect"); arrAction.put(2,"");
        ResetGlobals();
        try{
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty()){
                arrAction.put(0,"X-APP"); arrAction.put(1,"Sorry, AppID is Missing!!");arrAction.put(2,"");
            }else{
                //Perform Server Query
                String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> HttpParams = ArrayListMultimap.create();
                HttpParams.put("action", "REMOVE_WKSVEHICLE");
                HttpParams.put("regno", regNo);
                JSONObject jObj = HttpRequestJSON(url,
                        AddGlobalParams(HttpParams, false),
                        getMainPostObject().toString());
                if(jObj == null){
                    arrAction.put(0,"X-NULL"); arrAction.put(1,"Sorry, Failed To Get Result From Cloud!!");arrAction.put(2,"");
                }else{
                    if(jObj.getString("CODE").equalsIgnoreCase("0")) {
                        arrAction.put(0,Utils.JSON_String(jObj,"CODE")); arrAction.put(1,Utils.JSON_String(jObj,"MESSAGE")); arrAction.put(2,Utils.JSON_String(jObj,"VIPNUM"));
                    }else{
                        if(jObj.getString("MESSAGE").isEmpty()){
                            arrAction.put(0,Utils.JSON_String(jObj,"CODE")); arrAction.put(1,"[CLOUD] Failed To Get Message!!"); arrAction.put(2,"");
                        }else{
                            arrAction.put(0,Utils.JSON_String(jObj,"CODE")); arrAction.put(1,Utils.JSON_String(jObj,"MESSAGE")); arrAction.put(2,"");
                        }
                    }
                }
            }
        }catch (Exception e){
            arrAction.put(0,"X-0013"); arrAction.put(1,e.getMessage());arrAction.put(2,"");
        }
        return arrAction;
    }

    /**
     * Removes a note by its record id, sent as decimal text. On success slot 2 keeps its initial
     * "", because no VIPNUM is read here.
     */
    public SparseArray<String> removeWKSNotes(int recId){
        SparseArray<String> arrAction = new SparseArray<>();
        arrAction.put(0,"X-000"); arrAction.put(1,"Failed To Connect"); arrAction.put(2,"");
        ResetGlobals();
        try{
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty()){
                arrAction.put(0,"X-APP"); arrAction.put(1,"Sorry, AppID is Missing!!");arrAction.put(2,"");
            }else{
                //Perform Server Query
                String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> HttpParams = ArrayListMultimap.create();
                HttpParams.put("action", "REMOVE_WKSNOTES");
                HttpParams.put("recid", String.valueOf(recId));
                JSONObject jObj = HttpRequestJSON(url,
                        AddGlobalParams(HttpParams, false),
                        getMainPostObject().toString());
                if(jObj == null){
                    arrAction.put(0,"X-NULL"); arrAction.put(1,"Sorry, Failed To Get Result From Cloud!!");arrAction.put(2,"");
                }else{
                    if(jObj.getString("CODE").equalsIgnoreCase("0")) {
                        // Only slots 0 and 1 are written here. Slot 2 relies on the default set at
                        // the start of the method.
                        arrAction.put(0,Utils.JSON_String(jObj,"CODE")); arrAction.put(1,Utils.JSON_String(jObj,"MESSAGE"));
                    }else{
                        if(jObj.getString("MESSAGE").isEmpty()){
                            arrAction.put(0,Utils.JSON_String(jObj,"CODE")); arrAction.put(1,"[CLOUD] Failed To Get Message!!"); arrAction.put(2,"");
                        }else{
                            arrAction.put(0,Utils.JSON_String(jObj,"CODE")); arrAction.put(1,Utils.JSON_String(jObj,"MESSAGE")); arrAction.put(2,"");
                        }
                    }
                }
            }
        }catch (Exception e){
            arrAction.put(0,"X-0013"); arrAction.put(1,e.getMessage());arrAction.put(2,"");
        }
        return arrAction;
    }
}
