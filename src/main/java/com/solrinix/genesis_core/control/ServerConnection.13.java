package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.POSTillMaster;
import com.solrinix.genesis_core.model.SYSWH;
import com.solrinix.genesis_core.model.SysSalesRep;
import com.solrinix.genesis_core.model.SysUser;
import com.solrinix.genesis_core.model.SysUserGroup;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {

    /**
     * This is final and is only ever read here, appended after the "failed to get result" message.
     * Whatever text is put into it shows on every null-response error from every method.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();

    public StringBuilder ErrorMessage = new StringBuilder();

    public String ServerURL;


    public POSTillMaster GetPOSTill(String code) { //get byCode

        POSTillMaster tilllist = null;
        // ErrorMessage is replaced, not cleared, on every call, so a caller still holding the old
        // builder keeps the previous call's text. Read the field again after each call. An empty
        // message after a null return means the server answered CODE 0 but matched no usable row.
        ErrorMessage = new StringBuilder();

        try {
            // If App-Id and module are found
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {

                // Set Api Call String
                String ServerApiString = "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                // ServerURL is joined with no separator, so it must already end in "/". For
                // example, "host/" and app id "abc" give "host/V1/LOCAL-GET/ABC/". A null
                // ServerURL becomes the literal text "null" in front of the path.
                String URL = ServerURL + ServerApiString;

                // Set Http Params
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "POSTILL");
                params.put("tillno", code);

                // Http Call
                JSONObject result = HttpRequestJSON(URL, AddGlobalParams(params, false), getMainPostObject().toString());

                if (result != null) {
                    // If success
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        // If data object is an array
                        if (result.get("RESULT") instanceof JSONArray) {
                            // Loop Data Json Array And Convert to Individual JsonObject(one till at a time)
                            JSONArray jsonArray = result.getJSONArray("RESULT");

                            // Every matching row is converted and written to the local DB, but
                            // tilllist is overwritten each time, so the caller gets only the last
                            // non-null till. An empty array leaves it null with no error text.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jobj = jsonArray.getJSONObject(i);
                                if (jobj != null) {
                                    // Convert Json to Object
                                    tilllist = JSONObjectConvert.JSON2TILL(jobj);
                                    // Update Till
                                    if (tilllist != null) {
                                        // The local DB write happens inside the loop. If a later
                                        // row throws, the earlier rows stay written and the catch
                                        // still returns the last till assigned.
                                        GLOBAL_SESSION.myDB.updatePOSTILL(tilllist);
                                    }
                                }
                            }
                        }
                    }
                    // If fail
                    else {
                        // A missing MESSAGE key throws instead of taking the fallback branch. Only
                        // a present but empty MESSAGE gets the "[CLOUD]" text.
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    // A null result means the HTTP call itself produced nothing, as opposed to a
                    // server-side failure code.
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(")
                            .append(ServerURL).append(")!!</b>")
                            .append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {

            // The stack trace is not logged or rethrown. The only record of the failure is the
            // text put into ErrorMessage.
            ex.fillInStackTrace();

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            // getMessage may be null, and StringBuilder then appends the four letters "null".
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        // This may be non-null even when ErrorMessage is set, if an exception came after at least
        // one till was converted. Check ErrorMessage and not only the return value.
        return tilllist;
    }

    public POSTillMaster GetPOSTill_ByKey(String key) {

        POSTillMaster returnTill = null;
        // A fresh builder per call, as in every getter here, so messages never pile up across
        // calls.
        ErrorMessage = new StringBuilder();

        try {
            // If App-Id and module are found
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {

                // Set Api Call String
                String ServerApiString = "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                String URL = ServerURL + ServerApiString;

                // Set Http Params
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "POSTILL");
                // The same POSTILL action is used with "key" in place of "tillno". The server
                // picks the lookup by which parameter is present.
                params.put("key", key);

                // Http Call
                JSONObject result = HttpRequestJSON(URL, AddGlobalParams(params, false), getMainPostObject().toString());

                if (result != null) {
                    // If success
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        // If data object is an array
                        if (result.get("RESULT") instanceof JSONArray) {
                            // Loop Data Json Array And Convert to Individual JsonObject(one till at a time)
                            JSONArray jsonArray = result.getJSONArray("RESULT");

                            // Unlike GetPOSTill, this lookup by key never writes to the local DB.
                            // The result is only returned, and the last converted row wins.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jobj = jsonArray.getJSONObject(i);
                                if (jobj != null) {
                                    // Convert Json to Object
                                    returnTill = JSONObjectConvert.JSON2TILL(jobj);
                                }
                            }
                        }
                    }
                    // If fail
                    else {
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(")
                            .append(ServerURL).append(")!!</b>")
                            .append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {

            ex.fillInStackTrace();

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return returnTill;
    }

    public SYSWH GetWH(String code) { //get byCode

        SYSWH returnWH = null;
        ErrorMessage = new StringBuilder();

        try {
            // If App-Id and module are found
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {

                // Set Api Call String
                String ServerApiString = "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                String URL = ServerURL + ServerApiString;

                // Set Http Params
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "WH");
                params.put("wh", code);

                // Http Call
                JSONObject result = HttpRequestJSON(URL, AddGlobalParams(params, false), getMainPostObject().toString());

                if (result != null) {
                    // If success
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        // If data object is an array
                        if (result.get("RESULT") instanceof JSONArray) {
                            // Loop Data Json Array And Convert to Individual JsonObject(one warehouse at a time)
                            JSONArray jsonArray = result.getJSONArray("RESULT");

                            // Each warehouse row is saved locally, and the last non-null one is
                            // returned.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jobj = jsonArray.getJSONObject(i);
                                if (jobj != null) {
                                    // Convert Json to Object
                                    returnWH = JSONObjectConvert.JSON2WH(jobj);
                                    // Update Warehouse
                                    if (returnWH != null) {
                                        GLOBAL_SESSION.myDB.updateWH(returnWH);
                                    }
                                }
                            }
                        }
                    }
                    // If fail
                    else {
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(")
                            .append(ServerURL).append(")!!</b>")
                            .append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {

            ex.fillInStackTrace();

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return returnWH;
    }
    public SysUser GetUSER(String code) { //get byCode

        SysUser returnUser = null;
        ErrorMessage = new StringBuilder();

        try {
            // If App-Id and module are found
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {

                // Set Api Call String
                String ServerApiString = "V1/LOCAL-ACCOUNTS/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                String URL = ServerURL + ServerApiString;

                // Set Http Params
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "USER");
                params.put("user", code);

                // Http Call
                JSONObject result = HttpRequestJSON(URL, AddGlobalParams(params, false), getMainPostObject().toString());

                if (result != null) {
                    // If success
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        // If data object is an array
                        if (result.get("RESULT") instanceof JSONArray) {
                            // Loop Data Json Array And Convert to Individual JsonObject(one user at a time)
                            JSONArray jsonArray = result.getJSONArray("RESULT");

                            // As with tills, every row is saved locally and the last non-null user
                            // is returned.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jobj = jsonArray.getJSONObject(i);
                                if (jobj != null) {
                                    // Convert Json to Object
                                    returnUser = JSONObjectConvert.JSON2USER(jobj);
                                    // Update User
                                    if (returnUser != null) {
                                        GLOBAL_SESSION.myDB.updateUser(returnUser);
                                    }
                                }
                            }
                        }
                    }
                    // If fail
                    else {
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(")
                            .append(ServerURL).append(")!!</b>")
                            .append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {

            ex.fillInStackTrace();

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return returnUser;
    }

    public SysUserGroup GetUSERGROUP(String code) { //get byCode

        SysUserGroup returnUserGroup = null;
        ErrorMessage = new StringBuilder();

        try {
            // If App-Id and module are found
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {

                // Set Api Call String
                String ServerApiString = "V1/LOCAL-ACCOUNTS/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                String URL = ServerURL + ServerApiString;

                // Set Http Params
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "USERGROUP");
                params.put("usergroup", code);

                // Http Call
                JSONObject result = HttpRequestJSON(URL, AddGlobalParams(params, false), getMainPostObject().toString());

                if (result != null) {
                    // If success
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        // If data object is an array
                        if (result.get("RESULT") instanceof JSONArray) {
                            // Loop Data Json Array And Convert to Individual JsonObject(one user group at a time)
                            JSONArray jsonArray = result.getJSONArray("RESULT");

                            // Each group row is saved locally, and the last non-null one is
                            // returned.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jobj = jsonArray.getJSONObject(i);
                                if (jobj != null) {
                                    // Convert Json to Object
                                    returnUserGroup = JSONObjectConvert.JSON2USERGROUP(jobj);
                                    // Update UserGroup
                                    if (returnUserGroup != null) {
                                        GLOBAL_SESSION.myDB.updateUserGroup(returnUserGroup);
                                    }
                                }
                            }
                        }
                    }
                    // If fail
                    else {
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(")
                            .append(ServerURL).append(")!!</b>")
                            .append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {

            ex.fillInStackTrace();

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return returnUserGroup;
    }

    /**
     * Never returns null. Failure is shown only through ErrorMessage next to an empty or partial
     * list.
     */
    public List<SYSWH> GetWHes(int PAGE, int PAGEMAX, boolean usePages) { //get page of warehouses
        List<SYSWH> returnList = new ArrayList<>();
        ErrorMessage = new StringBuilder();

        try {
            // If App-Id and module are found
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {

                // Set Api Call String
                String ServerApiString = "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                String URL = ServerURL + ServerApiString;

                // Set Http Params
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "WH");
                // Page numbers are sent as decimal text. PAGE=2 and PAGEMAX=50 send "2" and "50".
                params.put("page", String.valueOf(PAGE));
                params.put("pagemax", String.valueOf(PAGEMAX));
                // When usePages is false, "N" is sent, but page and pagemax still go out.
                // Honouring them is up to the server.
                params.put("pagination", usePages ? "Y" : "N");

                // Http Call
                JSONObject result = HttpRequestJSON(URL, AddGlobalParams(params, false), getMainPostObject().toString());

                if (result != null) {
                    // If success
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        // If data object is an array
                        if (result.get("RESULT") instanceof JSONArray) {
                            // Loop Data Json Array And Convert to Individual JsonObject(one warehouse at a time)
                            JSONArray jsonArray = result.getJSONArray("RESULT");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jobj = jsonArray.getJSONObject(i);
                                if (jobj != null) {
                                    // Convert Json to Object
                                    SYSWH returnWH = JSONObjectConvert.JSON2WH(jobj);
                                    // Update WH
                                    if (returnWH != null) {
                                        GLOBAL_SESSION.myDB.updateWH(returnWH);
                                        // Only rows that convert to non-null are added, so the
                                        // list can be shorter than the server array. If an
                                        // exception hits mid-loop, the rows added so far are still
                                        // returned, together with an X-0013 message.
                                        returnList.add(returnWH);
                                    }
                                }
                            }
                        }
                    }
                    // If fail
                    else {
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(")
                            .append(ServerURL).append(")!!</b>")
                            .append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {

            ex.fillInStackTrace();

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return returnList;
    }


    /* SALEREPS */
    public SysSalesRep GetSaleRep(String code) { //get byCode

        SysSalesRep returnRep = null;
        ErrorMessage = new StringBuilder();

        try {
            // If App-Id and module are found
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {

                // Set Api Call String
                String ServerApiString = "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                String URL = ServerURL + ServerApiString;

                // Set Http Params
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SALEREP");
                // The sales rep lookup sends its key as "code". The other lookups use their own
                // parameter names: tillno, wh, user, usergroup and key.
                params.put("code", code);

                // Http Call
                JSONObject result = HttpRequestJSON(URL, AddGlobalParams(params, false), getMainPostObject().toString());

                if (result != null) {
                    // If success
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        // If data object is an array
                        if (result.get("RESULT") instanceof JSONArray) {
                            // Loop Data Json Array And Convert to Individual JsonObject(one sales rep at a time)
                            JSONArray jsonArray = result.getJSONArray("RESULT");

                            // Unlike the other single getters, this returns the first non-null
                            // sales rep and skips the local DB update entirely.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jobj = jsonArray.getJSONObject(i);
                                if (jobj != null) {
                                    // Convert Json to Object
                                    returnRep = JSONObjectConvert.JSON2REPS(jobj);
                                    // Return first converted sales rep
                                    if (returnRep != null) {
                                        // The early return bypasses nothing else here, since
                                        // ErrorMessage is still the fresh empty builder at this
                                        // point.
                                        return returnRep;
                                    }
                                }
                            }
                        }
                    }
                    // If fail
                    else {
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(")
                            .append(ServerURL).append(")!!</b>")
                            .append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {

            ex.fillInStackTrace();

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        // Reached with null whenever no row converted or an error was recorded.
        return returnRep;
    }

    /**
     * This mirrors GetWHes: every converted rep is saved through updateSalesReps and collected,
     * and the method never returns null.
     */
    public List<SysSalesRep> GetSaleReps(int PAGE, int PAGEMAX, boolean usePages) { //get page of sales reps

        List<SysSalesRep> returnList = new ArrayList<>();
        ErrorMessage = new StringBuilder();

        try {
            // If App-Id and module are found
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {

                // Set Api Call String
                String ServerApiString = "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                String URL = ServerURL + ServerApiString;

                // Set Http Params
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SALEREP");
                params.put("page", String.valueOf(PAGE));
                params.put("pagemax", String.valueOf(PAGEMAX));
                params.put("pagination", usePages ? "Y" : "N");

                // Http Call
                JSONObject result = HttpRequestJSON(URL, AddGlobalParams(params, false), getMainPostObject().toString());

                if (result != null) {
                    // If success
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        // If data object is an array
                        if (result.get("RESULT") instanceof JSONArray) {
                            // Loop Data Json Array And Convert to Individual JsonObject(one sales rep at a time)
                            JSONArray jsonArray = result.getJSONArray("RESULT");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jobj = jsonArray.getJSONObject(i);
                                if (jobj != null) {
                                    // Convert Json to Object
                                    SysSalesRep returnRep = JSONObjectConvert.JSON2REPS(jobj);
                                    // Update SalesRep
                                    if (returnRep != null) {
                                        // The DB write comes before the add, so a throw from
                                        // updateSalesReps leaves that rep out of the list even
                                        // though earlier reps were already saved.
                                        GLOBAL_SESSION.myDB.updateSalesReps(returnRep);
                                        returnList.add(returnRep);
                                    }
                                }
                            }
                        }
                    }
                    // If fail
                    else {
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(")
                            .append(ServerURL).append(")!!</b>")
                            .append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {

            ex.fillInStackTrace();

            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return returnList;
    }




}
