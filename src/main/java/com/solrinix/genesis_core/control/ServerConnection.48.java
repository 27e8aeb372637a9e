package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.DeliveryTrip;
import com.solrinix.genesis_core.model.DeliveryTripLog;
import com.solrinix.genesis_core.model.DeliveryTripRetn;
import com.solrinix.genesis_core.model.FLTEMPLOYEES;
import com.solrinix.genesis_core.model.FLTVEHICLES;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wraps the "V1/LOCAL-GET" calls. Every public method returns a value and never throws. Failures
 * are reported only as HTML text appended to ErrorMessage, so callers must read ErrorMessage to
 * tell an empty result from a failed one.
 */
public class ServerConnection {
    /**
     * This reference is final but the builder is mutable. Its text is added after the server URL
     * in every "X-NULL" message, so whatever it holds when a call fails becomes part of that
     * message.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Each failure appends one block, "CODE: <b>…</b><br>MESSAGE: <b>…</b>". Nothing in these
     * methods empties it, so text from earlier calls stays unless something else clears it.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    public String ServerURL;



    /**
     * Lists the returns for one trip sheet in a single unpaged request. This is the only call here
     * that sends "version", and it sends keyword and pagemax as empty strings.
     */
    public List<DeliveryTripRetn> GetDeliveryTripRetn(String sheetNo){
        List<DeliveryTripRetn> returner = new ArrayList<>();
        // This runs before any request, so it is done even when the App-ID check fails or an
        // exception follows.
        ResetGlobals();

        try{
            // Both the App-ID and the module must be non-empty, although the message below names
            // only the App-ID. A null value for either throws here and ends up as "X-0013" instead
            // of "X-APP".
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String postURL = ServerURL + "V1/LOCAL-GET/" +
                        GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "TRIP-SHEET-RETURNS");
                params.put("keyword", "");
                params.put("sheetno", sheetNo);
                params.put("page", "0");
                params.put("pagemax", "");
                params.put("pagination", "N");
                params.put("version", GLOBAL_SESSION.APP_VERSION);

                JSONObject postJSONObject = getMainPostObject();

                // The keys go in a ListMultimap so that repeated keys can be sent in insertion
                // order. The JSON body comes from getMainPostObject and is the same for every
                // action.
                JSONObject response = HttpRequestJSON(postURL, AddGlobalParams(params, false), postJSONObject.toString());
                if (response != null) {
                    // Only CODE "0" (case-insensitive) counts as success. Any other code goes to
                    // the error branch, even when RESULT holds data.
                    if (response.getString("CODE").equalsIgnoreCase("0")) {
                        // A successful reply whose RESULT is not an array returns an empty list
                        // and adds nothing to ErrorMessage.
                        if (response.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = response.getJSONArray("RESULT");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                if (obj != null) {
                                    // If a conversion throws partway through, the items already
                                    // added stay in the list. The caller then gets a partial list
                                    // together with an "X-0013" message.
                                    DeliveryTripRetn item = JSONObjectConvert.JSON2DeliveryTripRetn(obj);
                                    returner.add(item);
                                }
                            }
                        }
                    } else {
                        // getString throws if MESSAGE is missing, which sends a reply without
                        // MESSAGE to the "X-0013" branch. An empty MESSAGE gets the placeholder
                        // text instead.
                        if(!response.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                        }else {
                            ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                    // This runs for success and server-error replies alike, but not when there was
                    // no response or an exception was thrown.
                    SetGlobals(response);
                }else {
                    // "X-NULL" means HttpRequestJSON gave back no object at all.
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }catch (Exception ex){
            // If ex.getMessage() is null, the appended text reads "null".
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>")
                    .append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return returner;
    }
    /**
     * Returns one page of employees filtered by keyword, role and statuses. pagination is sent as
     * "Y" or "N", and page and pageMax as decimal text.
     */
    public List<FLTEMPLOYEES> GetFLTEMPLOYEES(String unused, String keyword, String role, int page, int pageMax, boolean pagination, String[] status){
        List<FLTEMPLOYEES> returner = new ArrayList<>();
        ResetGlobals();

        try{
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String postURL = ServerURL + "V1/LOCAL-GET/" +
                        GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "FLTEMPLOYEES");
                params.put("keyword", keyword);
                params.put("role", role);

                // Each status goes out as its own "status[]" entry. An empty array sends no status
                // filter. A null array throws, and the call returns an empty list with "X-0013".
                for (String singleStatus : status) {
                    params.put("status[]", singleStatus);
                }

                params.put("page", String.valueOf(page));
                params.put("pagemax", String.valueOf(pageMax));
                params.put("pagination", pagination?"Y":"N");

                JSONObject postJSONObject = getMainPostObject();

                JSONObject response = HttpRequestJSON(postURL, AddGlobalParams(params, false), postJSONObject.toString());
                if (response != null) {
                    // This uses the same success rule as the other calls: only CODE "0" fills the
                    // list.
                    if (response.getString("CODE").equalsIgnoreCase("0")) {
                        if (response.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = response.getJSONArray("RESULT");

                            for (int index = 0; index < jsonArray.length(); index++) {
                                JSONObject obj = jsonArray.getJSONObject(index);
                                if (obj != null) {
                                    FLTEMPLOYEES item = JSONObjectConvert.JSON2FLTEMPLOYEES(obj);
                                    returner.add(item);
                                }
                            }
                        }
                    } else {
                        if(!response.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                        }else {
                            ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                    // This is called whether the server reported success or an error.
                    SetGlobals(response);
                }else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }catch (Exception ex){
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>")
                    .append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return returner;
    }
    /**
     * Returns one page of vehicles with the same keyword, status and paging rules as
     * GetFLTEMPLOYEES, but without a role filter.
     */
    public List<FLTVEHICLES> GetFLTVEHICLES(String unused, String keyword, int page, int pageMax, boolean pagination, String[] status){
        List<FLTVEHICLES> returner = new ArrayList<>();
        ResetGlobals();

        try{
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String postURL = ServerURL + "V1/LOCAL-GET/" +
                        GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "FLTVEHICLES");
                params.put("keyword", keyword);

                // A null status array throws here and is reported as "X-0013".
                for (String singleStatus : status) {
                    params.put("status[]", singleStatus);
                }

                params.put("page", String.valueOf(page));
                params.put("pagemax", String.valueOf(pageMax));
                params.put("pagination", pagination?"Y":"N");

                JSONObject postJSONObject = getMainPostObject();

                JSONObject response = HttpRequestJSON(postURL, AddGlobalParams(params, false), postJSONObject.toString());
                if (response != null) {
                    // A non-array RESULT on success leaves the list empty with no message.
                    if (response.getString("CODE").equalsIgnoreCase("0")) {
                        if (response.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = response.getJSONArray("RESULT");

                            for (int index = 0; index < jsonArray.length(); index++) {
                                JSONObject obj = jsonArray.getJSONObject(index);
                                if (obj != null) {
                                    FLTVEHICLES item = JSONObjectConvert.JSON2FLTVEHICLES(obj);
                                    returner.add(item);
                                }
                            }
                        }
                    } else {
                        if(!response.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                        }else {
                            ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                    SetGlobals(response);
                }else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }catch (Exception ex){
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>")
                    .append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return returner;
    }

    /**
     * Lists trips with the "TRIPS" action. GetDeliveryTrip uses the same action but sends only
     * sheetno.
     */
    public List<DeliveryTrip> GetDeliveryTrips(String unused, String keyword, int page, int pageMax, boolean pagination, String[] status){
        List<DeliveryTrip> returner = new ArrayList<>();

        ResetGlobals();

        try{
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String postURL = ServerURL + "V1/LOCAL-GET/" +
                        GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "TRIPS");
                params.put("keyword", keyword);

                // Statuses repeat under "status[]" in the order given. If the array is empty, the
                // key is left out entirely.
                for (String singleStatus : status) {
                    params.put("status[]", singleStatus);
                }

                params.put("page", String.valueOf(page));
                params.put("pagemax", String.valueOf(pageMax));
                params.put("pagination", pagination?"Y":"N");

                JSONObject postJSONObject = getMainPostObject();

                JSONObject response = HttpRequestJSON(postURL, AddGlobalParams(params, false), postJSONObject.toString());
                if (response != null) {
                    // Any code other than "0" leaves the list empty and adds a message.
                    if (response.getString("CODE").equalsIgnoreCase("0")) {
                        if (response.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = response.getJSONArray("RESULT");

                            for (int index = 0; index < jsonArray.length(); index++) {
                                JSONObject obj = jsonArray.getJSONObject(index);
                                if (obj != null) {
                                    DeliveryTrip item = JSONObjectConvert.JSON2DeliveryTrip(obj);
                                    returner.add(item);
                                }
                            }
                        }
                    } else {
                        if(!response.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                        }else {
                            ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                    SetGlobals(response);
                }else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }catch (Exception ex){
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>")
                    .append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return returner;
    }
    /**
     * Fetches trip log entries for a sheet, narrowed by document type ("txtp"), document number
     * and dispatch number. dispatchNo is always sent, even as "0".
     */
    public List<DeliveryTripLog> GetDeliveryTripLogs(String unused, String sheetNo, int dispatchNo, String docType, String docNo, int page, int pageMax,
                                                     boolean pagination, String[] actions){
        List<DeliveryTripLog> returner = new ArrayList<>();
        ResetGlobals();

        try{
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String postURL = ServerURL + "V1/LOCAL-GET/" +
                        GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "TRIP-LOGS");
                params.put("sheetno", sheetNo);
                params.put("txtp", docType);
                params.put("docno", docNo);
                params.put("dispatchno", String.valueOf(dispatchNo));

                // The actions go under "actions[]", one entry each. A null array throws and ends
                // as "X-0013".
                for (String singleAction : actions) {
                    params.put("actions[]", singleAction);
                }

                params.put("page", String.valueOf(page));
                params.put("pagemax", String.valueOf(pageMax));
                params.put("pagination", pagination?"Y":"N");

                JSONObject postJSONObject = getMainPostObject();

                JSONObject response = HttpRequestJSON(postURL, AddGlobalParams(params, false), postJSONObject.toString());
                if (response != null) {
                    // On success, a non-array RESULT gives an empty list with no error text.
                    if (response.getString("CODE").equalsIgnoreCase("0")) {
                        if (response.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = response.getJSONArray("RESULT");

                            for (int index = 0; index < jsonArray.length(); index++) {
                                JSONObject obj = jsonArray.getJSONObject(index);
                                if (obj != null) {
                                    DeliveryTripLog item = JSONObjectConvert.JSON2DeliveryTripLog(obj);
                                    returner.add(item);
                                }
                            }
                        }
                    } else {
                        if(!response.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                        }else {
                            ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                    SetGlobals(response);
                }else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }catch (Exception ex){
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>")
                    .append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return returner;
    }
    /**
     * Returns the images for a trip as ComboItem values built by JSON2TRIPIMG, filtered by sheet,
     * document, dispatch and group. This call takes no status or action list.
     */
    public List<ComboItem> GetDeliveryTripImages(String unused, String sheetNo, int dispatchNo, String docType, String docNo, String group, int page, int pageMax, boolean pagination){
        List<ComboItem> returner = new ArrayList<>();
        ResetGlobals();

        try{
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String postURL = ServerURL + "V1/LOCAL-GET/" +
                        GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "TRIP-IMAGES");
                params.put("sheetno", sheetNo);
                params.put("txtp", docType);
                params.put("docno", docNo);
                // dispatchNo is sent as decimal text, so 0 goes out as "0" and not as an empty
                // value.
                params.put("dispatchno", String.valueOf(dispatchNo));
                params.put("group", group);
                params.put("page", String.valueOf(page));
                params.put("pagemax", String.valueOf(pageMax));
                params.put("pagination", pagination?"Y":"N");

                JSONObject postJSONObject = getMainPostObject();

                JSONObject response = HttpRequestJSON(postURL, AddGlobalParams(params, false), postJSONObject.toString());
                if (response != null) {
                    // As with the other calls, only CODE "0" produces items.
                    if (response.getString("CODE").equalsIgnoreCase("0")) {
                        if (response.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = response.getJSONArray("RESULT");

                            for (int index = 0; index < jsonArray.length(); index++) {
                                JSONObject obj = jsonArray.getJSONObject(index);
                                if (obj != null) {
                                    ComboItem item = JSONObjectConvert.JSON2TRIPIMG(obj);
                                    returner.add(item);
                                }
                            }
                        }
                    } else {
                        if(!response.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                        }else {
                            ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                    SetGlobals(response);
                }else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }catch (Exception ex){
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>")
                    .append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return returner;
    }

    /**
     * Looks up a single trip by sheet number. It returns null when there is no match, when the
     * reply is an error, when the App-ID check fails, or when an exception is thrown. Check
     * ErrorMessage to tell these cases apart.
     */
    public DeliveryTrip GetDeliveryTrip(String unused, String sheetNo){
        DeliveryTrip result = null;

        ResetGlobals();

        try{
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String postURL = ServerURL + "V1/LOCAL-GET/" +
                        GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();
                // This uses the same "TRIPS" action as the list call, but sends no keyword, status
                // or paging keys.
                params.put("action", "TRIPS");
                params.put("sheetno", sheetNo);

                JSONObject postJSONObject = getMainPostObject();

                JSONObject response = HttpRequestJSON(postURL, AddGlobalParams(params, false), postJSONObject.toString());
                if (response != null) {
                    // A successful reply with an empty RESULT array still returns null, and no
                    // message is added.
                    if (response.getString("CODE").equalsIgnoreCase("0")) {
                        if (response.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = response.getJSONArray("RESULT");

                            // only the first non-null entry is used
                            for (int index = 0; index < jsonArray.length(); index++) {
                                JSONObject obj = jsonArray.getJSONObject(index);
                                if (obj != null) {
                                    result = JSONObjectConvert.JSON2DeliveryTrip(obj);
                                    break;
                                }
                            }
                        }
                    } else {
                        if(!response.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(response.getString("MESSAGE")).append("</b>");
                        }else {
                            ErrorMessage.append("CODE: <b>").append(response.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                    // This runs for every non-null reply, including ones that yield no trip.
                    SetGlobals(response);
                }else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }catch (Exception ex){
            // result stays null here even if a trip was parsed before the exception.
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>")
                    .append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return result;
    }

}
