package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.SysAccess;
import com.solrinix.genesis_core.model.SysParameter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLException;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {

    /**
     * Receives short human-readable status lines while sign-in proceeds. It is called on the same
     * thread as DebtorSignIn.
     */
    public  interface ProgressListener {
        void onProgressMessage(String Message);
    }

    /**
     * Text kept here is appended to the message returned when the server gives no JSON result. It
     * is never cleared in this method, so it accumulates across calls on the same instance.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();

    //region [ HTTP Request Methods ]
    public SparseArray<String> DebtorSignIn(AppProfile appProfile, String user, String pwd, String Bypass, ProgressListener listener) {
        // Slots 0 to 2 start out as a generic connection failure, so any path that never reaches
        // the server still returns a code, a message and an empty account. Every failure branch
        // below rewrites only slots 0 to 2, while success fills 0 to 19 and 101.
        SparseArray<String> Result = new SparseArray<>();
        Result.put(0, "X-000");
        Result.put(1, "Failed To Connect");
        Result.put(2, "");

        try {
            if (appProfile != null) {
                String URL = appProfile.ServerProtocol + appProfile.ServerHost + "/";
                String Url = URL + "V1/LOCAL-AUTH/" + appProfile.AppID.toUpperCase() + "/";
                ListMultimap<String, String> arrayQuery = ArrayListMultimap.create();
                arrayQuery.put("action", "SIGNIN_DEBTOR");
                arrayQuery.put("client", appProfile.ServerCode);
                arrayQuery.put("user", user);
                arrayQuery.put("by_pass_key", Bypass);
                arrayQuery.put("password", pwd);
                arrayQuery = AddGlobalParams(arrayQuery, false);

                //Login Payload
                JSONObject JSON_MAIN = getMainPostObject();
                // The listener is optional, and every progress message is skipped when it is null.
                if (listener != null)
                    listener.onProgressMessage("Connecting To Server..");

                // The credentials and action travel in the query map, and the body is the shared
                // main post object.
                JSONObject JsonResult = HttpRequestJSON(Url, arrayQuery, JSON_MAIN.toString());
                if (JsonResult != null) {
                    if (JsonResult.has("CODE")) {
                        // Only a CODE of "0", compared case-insensitively, counts as success. Any
                        // other code is passed back to the caller together with the server's
                        // message.
                        if (JsonResult.getString("CODE").equalsIgnoreCase("0")) {
                            Result.put(0, Utils.JSON_String(JsonResult, "CODE"));
                            Result.put(1, Utils.JSON_String(JsonResult, "MESSAGE"));
                            Result.put(2, Utils.JSON_String(JsonResult, "ACCOUNT"));
                            Result.put(3, Utils.JSON_String(JsonResult, "NAME"));
                            Result.put(4, Utils.JSON_String(JsonResult, "VATINDICATOR"));
                            Result.put(5, Utils.JSON_String(JsonResult, "TYPE"));
                            Result.put(6, Utils.JSON_String(JsonResult, "CO"));
                            Result.put(7, Utils.JSON_String(JsonResult, "BRANCH"));

                            Result.put(8, Utils.JSON_String(JsonResult, "USERCODE"));
                            Result.put(9, Utils.JSON_String(JsonResult, "USERNAME"));
                            Result.put(10, Utils.JSON_String(JsonResult, "USERGROUP"));
                            Result.put(11, Utils.JSON_String(JsonResult, "USERSUPER"));
                            Result.put(12, Utils.JSON_String(JsonResult, "TILLNO"));

                            Result.put(13, Utils.JSON_String(JsonResult, "DEFACCOUNT"));
                            Result.put(14, Utils.JSON_String(JsonResult, "PRICECODE"));
                            Result.put(15, Utils.JSON_String(JsonResult, "DEFSALESREP"));
                            Result.put(16, Utils.JSON_String(JsonResult, "DEBGROUPCODE"));
                            Result.put(17, Utils.JSON_String(JsonResult, "ACCOUNTTYPE"));
                            Result.put(18, Utils.JSON_String(JsonResult, "DEFWH"));
                            Result.put(19, Utils.JSON_String(JsonResult, "USERID"));

                            // Slot 101 is kept apart from the 0 to 19 account and user fields, so
                            // the caller looks it up by key rather than by position.
                            Result.put(101, Utils.JSON_String(JsonResult, "CHANGE_PWD"));
                            //Clear SysParameter & SysAccess
                            GLOBAL_SESSION.myDB.clearSysParameter();
                            GLOBAL_SESSION.myDB.clearSysAccess();

                            List<SysParameter> sysParameters = new ArrayList<>();
                            List<SysAccess> sysAccesses = new ArrayList<>();
                            // Each session map is cleared even when its section is absent from the
                            // response, so no value from an earlier sign-in carries over.
                            GLOBAL_SESSION.CO_Param.clear();
                            if (JsonResult.has("CO_PARAM")) {
                                if (listener != null)
                                    listener.onProgressMessage("Download Company Parameters..");
                                // A section can arrive in two shapes. As an array, each element is
                                // an object whose first key is the parameter number, and its rows
                                // are held in sysParameters for the bulk insert at the end. As a
                                // single object, each key is a parameter number, and its row is
                                // written at once through updateSysParameter. For example,
                                // [{"5":"Y"}] and {"5":"Y"} both set parameter 5 to "Y".
                                if (JsonResult.get("CO_PARAM") instanceof JSONArray) {
                                    JSONArray CO_PARAM_Result = JsonResult.getJSONArray("CO_PARAM");
                                    for (int z = 0; z < CO_PARAM_Result.length(); z++) {
                                        JSONObject CO_PARAM_Res = CO_PARAM_Result.getJSONObject(z);
                                        // Only the first key of each array element is read, and
                                        // any other keys in that element are ignored. An empty
                                        // element makes next() throw, which aborts the whole
                                        // sign-in into the general catch.
                                        String Key = CO_PARAM_Res.keys().next();
                                        SysParameter sysParameter = new SysParameter();
                                        // Company and branch come from the session's current
                                        // values, not from the CO and BRANCH fields of this
                                        // response, so they must be set before this call.
                                        sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        sysParameter.MODCODE = "CO";
                                        // The key must be a decimal integer, otherwise parseInt
                                        // throws and the sign-in fails with X-0013. A duplicate
                                        // number within a section replaces the earlier value in
                                        // the session map.
                                        sysParameter.paramNO = Integer.parseInt(Key);
                                        sysParameter.paramValue = CO_PARAM_Res.getString(Key);
                                        sysParameters.add(sysParameter);
                                        GLOBAL_SESSION.CO_Param.put(Integer.parseInt(Key), CO_PARAM_Res.getString(Key));
                                    }
                                } else {
                                    JSONObject CO_PARAM_Res = JsonResult.getJSONObject("CO_PARAM");
                                    Iterator<String> KEYS = CO_PARAM_Res.keys();
                                    while (KEYS.hasNext()) {
                                        String Key = KEYS.next();
                                        SysParameter sysParameter = new SysParameter();
                                        sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        sysParameter.MODCODE = "CO";
                                        sysParameter.paramNO = Integer.parseInt(Key);
                                        sysParameter.paramValue = CO_PARAM_Res.getString(Key);
                                        GLOBAL_SESSION.myDB.updateSysParameter(sysParameter);
                                        GLOBAL_SESSION.CO_Param.put(Integer.parseInt(Key), CO_PARAM_Res.getString(Key));
                                    }
                                }
                            }
                            GLOBAL_SESSION.BR_Param.clear();
                            if (JsonResult.has("BR_PARAM")) {
                                if (listener != null)
                                    listener.onProgressMessage("Download Branch Parameters..");
                                if (JsonResult.get("BR_PARAM") instanceof JSONArray) {
                                    JSONArray CO_PARAM_Result = JsonResult.getJSONArray("BR_PARAM");
                                    for (int z = 0; z < CO_PARAM_Result.length(); z++) {
                                        JSONObject CO_PARAM_Res = CO_PARAM_Result.getJSONObject(z);
                                        String Key = CO_PARAM_Res.keys().next();
                                        SysParameter sysParameter = new SysParameter();
                                        sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        sysParameter.MODCODE = "BR";
                                        sysParameter.paramNO = Integer.parseInt(Key);
                                        sysParameter.paramValue = CO_PARAM_Res.getString(Key);
                                        sysParameters.add(sysParameter);
                                        GLOBAL_SESSION.BR_Param.put(Integer.parseInt(Key), CO_PARAM_Res.getString(Key));
                                    }
                                } else {
                                    JSONObject CO_PARAM_Res = JsonResult.getJSONObject("BR_PARAM");
                                    Iterator<String> KEYS = CO_PARAM_Res.keys();
                                    while (KEYS.hasNext()) {
                                        String Key = KEYS.next();
                                        SysParameter sysParameter = new SysParameter();
                                        sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        sysParameter.MODCODE = "BR";
                                        sysParameter.paramNO = Integer.parseInt(Key);
                                        sysParameter.paramValue = CO_PARAM_Res.getString(Key);
                                        GLOBAL_SESSION.myDB.updateSysParameter(sysParameter);
                                        GLOBAL_SESSION.BR_Param.put(Integer.parseInt(Key), CO_PARAM_Res.getString(Key));
                                    }
                                }
                            }

                            GLOBAL_SESSION.MOD_Param.clear();
                            if (JsonResult.has("MOD_PARAM")) {
                                if (listener != null)
                                    listener.onProgressMessage("Download Module Parameters..");
                                if (JsonResult.get("MOD_PARAM") instanceof JSONArray) {
                                    JSONArray CO_PARAM_Result = JsonResult.getJSONArray("MOD_PARAM");
                                    for (int z = 0; z < CO_PARAM_Result.length(); z++) {
                                        JSONObject CO_PARAM_Res = CO_PARAM_Result.getJSONObject(z);
                                        String Key = CO_PARAM_Res.keys().next();
                                        SysParameter sysParameter = new SysParameter();
                                        sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        sysParameter.MODCODE = "MOD";
                                        sysParameter.paramNO = Integer.parseInt(Key);
                                        sysParameter.paramValue = CO_PARAM_Res.getString(Key);
                                        sysParameters.add(sysParameter);
                                        GLOBAL_SESSION.MOD_Param.put(Integer.parseInt(Key), CO_PARAM_Res.getString(Key));
                                    }
                                } else {
                                    JSONObject CO_PARAM_Res = JsonResult.getJSONObject("MOD_PARAM");
                                    Iterator<String> KEYS = CO_PARAM_Res.keys();
                                    while (KEYS.hasNext()) {
                                        String Key = KEYS.next();
                                        SysParameter sysParameter = new SysParameter();
                                        sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        sysParameter.MODCODE = "MOD";
                                        sysParameter.paramNO = Integer.parseInt(Key);
                                        sysParameter.paramValue = CO_PARAM_Res.getString(Key);
                                        GLOBAL_SESSION.myDB.updateSysParameter(sysParameter);
                                        GLOBAL_SESSION.MOD_Param.put(Integer.parseInt(Key), CO_PARAM_Res.getString(Key));
                                    }
                                }
                            }

                            GLOBAL_SESSION.USER_Param.clear();
                            if (JsonResult.has("USER_PARAM")) {
                                if (listener != null)
                                    listener.onProgressMessage("Download User Parameters..");
                                if (JsonResult.get("USER_PARAM") instanceof JSONArray) {
                                    JSONArray CO_PARAM_Result = JsonResult.getJSONArray("USER_PARAM");
                                    for (int z = 0; z < CO_PARAM_Result.length(); z++) {
                                        JSONObject CO_PARAM_Res = CO_PARAM_Result.getJSONObject(z);
                                        String Key = CO_PARAM_Res.keys().next();
                                        SysParameter sysParameter = new SysParameter();
                                        sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        sysParameter.MODCODE = "USER";
                                        sysParameter.paramNO = Integer.parseInt(Key);
                                        sysParameter.paramValue = CO_PARAM_Res.getString(Key);
                                        sysParameters.add(sysParameter);
                                        GLOBAL_SESSION.USER_Param.put(Integer.parseInt(Key), CO_PARAM_Res.getString(Key));
                                    }
                                } else {
                                    JSONObject CO_PARAM_Res = JsonResult.getJSONObject("USER_PARAM");
                                    Iterator<String> KEYS = CO_PARAM_Res.keys();
                                    while (KEYS.hasNext()) {
                                        String Key = KEYS.next();
                                        SysParameter sysParameter = new SysParameter();
                                        sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        sysParameter.MODCODE = "USER";
                                        sysParameter.paramNO = Integer.parseInt(Key);
                                        sysParameter.paramValue = CO_PARAM_Res.getString(Key);
                                        GLOBAL_SESSION.myDB.updateSysParameter(sysParameter);
                                        GLOBAL_SESSION.USER_Param.put(Integer.parseInt(Key), CO_PARAM_Res.getString(Key));
                                    }
                                }
                            }

                            GLOBAL_SESSION.VIP_Param.clear();
                            if (JsonResult.has("VIP_PARAM")) {
                                if (listener != null)
                                    listener.onProgressMessage("Download VIP Parameters..");
                                if (JsonResult.get("VIP_PARAM") instanceof JSONArray) {
                                    JSONArray CO_PARAM_Result = JsonResult.getJSONArray("VIP_PARAM");
                                    for (int z = 0; z < CO_PARAM_Result.length(); z++) {
                                        JSONObject CO_PARAM_Res = CO_PARAM_Result.getJSONObject(z);
                                        String Key = CO_PARAM_Res.keys().next();
                                        SysParameter sysParameter = new SysParameter();
                                        sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        sysParameter.MODCODE = "VIP";
                                        sysParameter.paramNO = Integer.parseInt(Key);
                                        sysParameter.paramValue = CO_PARAM_Res.getString(Key);
                                        sysParameters.add(sysParameter);
                                        GLOBAL_SESSION.VIP_Param.put(Integer.parseInt(Key), CO_PARAM_Res.getString(Key));
                                    }
                                } else {
                                    JSONObject CO_PARAM_Res = JsonResult.getJSONObject("VIP_PARAM");
                                    Iterator<String> KEYS = CO_PARAM_Res.keys();
                                    while (KEYS.hasNext()) {
                                        String Key = KEYS.next();
                                        SysParameter sysParameter = new SysParameter();
                                        sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        sysParameter.MODCODE = "VIP";
                                        sysParameter.paramNO = Integer.parseInt(Key);
                                        sysParameter.paramValue = CO_PARAM_Res.getString(Key);
                                        GLOBAL_SESSION.myDB.updateSysParameter(sysParameter);
                                        GLOBAL_SESSION.VIP_Param.put(Integer.parseInt(Key), CO_PARAM_Res.getString(Key));
                                    }
                                }
                            }

                            // Till parameters are stored with MODCODE "USER_TIL", but their
                            // session values are put into USER_Param, not a map of their own.
                            GLOBAL_SESSION.USER_TIL_Param.clear();
                            if (JsonResult.has("USER_TIL_PARAM")) {
                                if (listener != null)
                                    listener.onProgressMessage("Download Till Parameters..");
                                if (JsonResult.get("USER_TIL_PARAM") instanceof JSONArray) {
                                    JSONArray CO_PARAM_Result = JsonResult.getJSONArray("USER_TIL_PARAM");
                                    for (int z = 0; z < CO_PARAM_Result.length(); z++) {
                                        JSONObject CO_PARAM_Res = CO_PARAM_Result.getJSONObject(z);
                                        String Key = CO_PARAM_Res.keys().next();
                                        SysParameter sysParameter = new SysParameter();
                                        sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        sysParameter.MODCODE = "USER_TIL";
                                        sysParameter.paramNO = Integer.parseInt(Key);
                                        sysParameter.paramValue = CO_PARAM_Res.getString(Key);
                                        sysParameters.add(sysParameter);
                                        GLOBAL_SESSION.USER_Param.put(Integer.parseInt(Key), CO_PARAM_Res.getString(Key));
                                    }
                                } else {
                                    JSONObject CO_PARAM_Res = JsonResult.getJSONObject("USER_TIL_PARAM");
                                    Iterator<String> KEYS = CO_PARAM_Res.keys();
                                    while (KEYS.hasNext()) {
                                        String Key = KEYS.next();
                                        SysParameter sysParameter = new SysParameter();
                                        sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        sysParameter.MODCODE = "USER_TIL";
                                        sysParameter.paramNO = Integer.parseInt(Key);
                                        sysParameter.paramValue = CO_PARAM_Res.getString(Key);
                                        GLOBAL_SESSION.myDB.updateSysParameter(sysParameter);
                                        GLOBAL_SESSION.USER_Param.put(Integer.parseInt(Key), CO_PARAM_Res.getString(Key));
                                    }
                                }
                            }

                            GLOBAL_SESSION.DEB_Param.clear();
                            if (JsonResult.has("DEB_PARAM")) {
                                if (listener != null)
                                    listener.onProgressMessage("Download Debtor Parameters..");
                                if (JsonResult.get("DEB_PARAM") instanceof JSONArray) {
                                    JSONArray CO_PARAM_Result = JsonResult.getJSONArray("DEB_PARAM");
                                    for (int z = 0; z < CO_PARAM_Result.length(); z++) {
                                        JSONObject CO_PARAM_Res = CO_PARAM_Result.getJSONObject(z);
                                        String Key = CO_PARAM_Res.keys().next();
                                        SysParameter sysParameter = new SysParameter();
                                        sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        sysParameter.MODCODE = "DEB";
                                        sysParameter.paramNO = Integer.parseInt(Key);
                                        sysParameter.paramValue = CO_PARAM_Res.getString(Key);
                                        sysParameters.add(sysParameter);
                                        GLOBAL_SESSION.DEB_Param.put(Integer.parseInt(Key), CO_PARAM_Res.getString(Key));
                                    }
                                } else {
                                    JSONObject CO_PARAM_Res = JsonResult.getJSONObject("DEB_PARAM");
                                    Iterator<String> KEYS = CO_PARAM_Res.keys();
                                    while (KEYS.hasNext()) {
                                        String Key = KEYS.next();
                                        SysParameter sysParameter = new SysParameter();
                                        sysParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        sysParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        sysParameter.MODCODE = "DEB";
                                        sysParameter.paramNO = Integer.parseInt(Key);
                                        sysParameter.paramValue = CO_PARAM_Res.getString(Key);
                                        GLOBAL_SESSION.myDB.updateSysParameter(sysParameter);
                                        GLOBAL_SESSION.DEB_Param.put(Integer.parseInt(Key), CO_PARAM_Res.getString(Key));
                                    }
                                }
                            }

                            // Access sections follow the same two-shape rule as parameters but
                            // build SysAccess rows. Array-shaped rows go to the bulk
                            // createSysAccess call, and object-shaped rows are written through
                            // updateSysAccess.
                            GLOBAL_SESSION.MOD_Access.clear();
                            if (JsonResult.has("MOD_ACCESS")) {
                                if (listener != null)
                                    listener.onProgressMessage("Download Module Access..");
                                if (JsonResult.get("MOD_ACCESS") instanceof JSONArray) {
                                    JSONArray CO_PARAM_Result = JsonResult.getJSONArray("MOD_ACCESS");
                                    for (int z = 0; z < CO_PARAM_Result.length(); z++) {
                                        JSONObject CO_PARAM_Res = CO_PARAM_Result.getJSONObject(z);
                                        String Key = CO_PARAM_Res.keys().next();
                                        SysAccess sysAccess = new SysAccess();
                                        sysAccess.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        sysAccess.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        sysAccess.ModCode = "MOD";
                                        sysAccess.AccessNo = Integer.parseInt(Key);
                                        sysAccess.Option = CO_PARAM_Res.getString(Key);
                                        sysAccesses.add(sysAccess);
                                        GLOBAL_SESSION.MOD_Access.put(Integer.parseInt(Key), CO_PARAM_Res.getString(Key));
                                    }
                                } else {
                                    JSONObject CO_PARAM_Res = JsonResult.getJSONObject("MOD_ACCESS");
                                    Iterator<String> KEYS = CO_PARAM_Res.keys();
                                    while (KEYS.hasNext()) {
                                        String Key = KEYS.next();
                                        SysAccess sysAccess = new SysAccess();
                                        sysAccess.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        sysAccess.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        sysAccess.ModCode = "MOD";
                                        sysAccess.AccessNo = Integer.parseInt(Key);
                                        sysAccess.Option = CO_PARAM_Res.getString(Key);
                                        GLOBAL_SESSION.myDB.updateSysAccess(sysAccess);
                                        GLOBAL_SESSION.MOD_Access.put(Integer.parseInt(Key), CO_PARAM_Res.getString(Key));
                                    }
                                }
                            }

                            GLOBAL_SESSION.TIL_Access.clear();
                            if (JsonResult.has("TIL_ACCESS")) {
                                if (listener != null)
                                    listener.onProgressMessage("Download Till Access..");
                                if (JsonResult.get("TIL_ACCESS") instanceof JSONArray) {
                                    JSONArray CO_PARAM_Result = JsonResult.getJSONArray("TIL_ACCESS");
                                    for (int z = 0; z < CO_PARAM_Result.length(); z++) {
                                        JSONObject CO_PARAM_Res = CO_PARAM_Result.getJSONObject(z);
                                        String Key = CO_PARAM_Res.keys().next();
                                        SysAccess sysAccess = new SysAccess();
                                        sysAccess.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        sysAccess.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        sysAccess.ModCode = "TIL";
                                        sysAccess.AccessNo = Integer.parseInt(Key);
                                        sysAccess.Option = CO_PARAM_Res.getString(Key);
                                        sysAccesses.add(sysAccess);
                                        GLOBAL_SESSION.TIL_Access.put(Integer.parseInt(Key), CO_PARAM_Res.getString(Key));
                                    }
                                } else {
                                    JSONObject CO_PARAM_Res = JsonResult.getJSONObject("TIL_ACCESS");
                                    Iterator<String> KEYS = CO_PARAM_Res.keys();
                                    while (KEYS.hasNext()) {
                                        String Key = KEYS.next();
                                        SysAccess sysAccess = new SysAccess();
                                        sysAccess.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        sysAccess.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        sysAccess.ModCode = "TIL";
                                        sysAccess.AccessNo = Integer.parseInt(Key);
                                        sysAccess.Option = CO_PARAM_Res.getString(Key);
                                        GLOBAL_SESSION.myDB.updateSysAccess(sysAccess);
                                        GLOBAL_SESSION.TIL_Access.put(Integer.parseInt(Key), CO_PARAM_Res.getString(Key));
                                    }
                                }
                            }
                            if (listener != null)
                                listener.onProgressMessage("Creating Parameters..");

                            // The bulk insert holds only rows from sections that arrived as
                            // arrays. Object-shaped sections were already written one row at a
                            // time above.
                            GLOBAL_SESSION.myDB.createSysParameter(sysParameters);
                            GLOBAL_SESSION.myDB.createSysAccess(sysAccesses);
                        } else {
                            // MESSAGE is read with getString, so if it is missing this throws and
                            // the general catch reports the JSON error instead of CODE. An empty
                            // message is replaced with a fixed fallback text.
                            if (!JsonResult.getString("MESSAGE").isEmpty()) {
                                Result.put(0, JsonResult.getString("CODE"));
                                Result.put(1, JsonResult.getString("MESSAGE"));
                                Result.put(2, "");
                            } else {
                                Result.put(0, JsonResult.getString("CODE"));
                                Result.put(1, "[CLOUD] Failed To Get Message!!");
                                Result.put(2, "");
                            }
                        }
                    } else {
                        // A response without CODE is handed to ErrorJson, and its result replaces
                        // the whole array, including the default slots.
                        Result = ErrorJson(JsonResult);
                    }
                } else
                {
                    // A null result from HttpRequestJSON is reported as X-NULL, showing the base
                    // URL plus "V1/" and any accumulated tips.
                    Result.put(0, "X-NULL");
                    Result.put(1, "Sorry, Failed To Get Result From Server(" + URL + "V1/)!!" + FailedResultTips);
                    Result.put(2, "");
                }
            } else {
                // A null profile cannot form a URL, so the server is never contacted.
                Result.put(0, "X-APP");
                Result.put(1, "Sorry, AppID is Missing!!");
                Result.put(2, "");
            }
        } catch (SSLException e){
            Result.put(0, "X-SSL");
            Result.put(1, e.getMessage() + "<br/><br/>Please Change Network Protocol(<b>http</b>/<b>https</b>).");
            Result.put(2, "");
        }
        catch(Exception e){
            Result.put(0, "X-0013");
            Result.put(1, e.getMessage());
            Result.put(2, "");
        }
        return Result;
    }

    //endregion
}
