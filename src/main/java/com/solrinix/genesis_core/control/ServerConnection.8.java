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
     * Receives short status texts while sign-in runs. The callback is made on the calling thread,
     * between blocking steps.
     */
    public interface ProgressListener {
        void onProgressMessage(String message);
    }
    /**
     * Extra text appended to the "X-NULL" message. It is public and mutable, so it is filled from
     * elsewhere.
     */
    public final StringBuilder FailedResultTips=new StringBuilder();

    /**
     * Signs a user in against the server and, on success, replaces the locally stored system
     * parameters and access rights with the ones sent back. It returns a SparseArray of result
     * slots and never throws; every failure is encoded in slots 0 to 2. The listener may be null.
     */
    public SparseArray<String> UserSignIn(AppProfile appProfile, String login_user, String login_password, String login_key, ProgressListener listener) {
        SparseArray<String> ResultList = new SparseArray<>();
        // Defaults returned when no other branch overwrites them. Slot 0 holds a status code, slot
        // 1 holds a message, and slot 2 is blank on every failure path.
        ResultList.put(0, "X-000");
        ResultList.put(1, "Failed To Connect");
        ResultList.put(2, "");
        try {
            String param_Action = "";
            String param_User = "";
            String param_Password = "";
            String param_ByPassKey = "";
            String param_Client = "";
            if (appProfile != null) {
                String CloudUrl = appProfile.ServerProtocol + appProfile.ServerHost + "/";
                String AppID = appProfile.AppID.toUpperCase();
                String RequestUrl = CloudUrl + "V1/" + "LOCAL-AUTH/" + AppID + "/";
                ListMultimap<String, String> RequestParams = ArrayListMultimap.create();
                param_Action = "SIGNIN";
                param_User = login_user;
                param_Password = login_password;
                param_ByPassKey = login_key;
                param_Client = appProfile.ServerCode;
                RequestParams.put("action", param_Action);
                RequestParams.put("user", param_User);
                RequestParams.put("password", param_Password);
                RequestParams.put("by_pass_key", param_ByPassKey);
                RequestParams.put("client", param_Client);
                // Global parameters are merged after the sign-in fields, and the returned multimap
                // replaces the local one. ListMultimap keeps repeated keys, so a global key with
                // the same name is added alongside, not overwritten.
                RequestParams = AddGlobalParams(RequestParams, false);
                // Load Main Post Object
                JSONObject MainPost = getMainPostObject();
                // Progress messages are sent only when a listener was given.
                if (listener != null)
                    listener.onProgressMessage("Connecting To Server..");
                // The URL, the multimap parameters and the serialized main post object are passed
                // together. A null reply is reported as "X-NULL" rather than thrown.
                JSONObject ServerResult = HttpRequestJSON(RequestUrl, RequestParams, MainPost.toString());
                if (ServerResult != null) {
                    if (ServerResult.has("CODE")) {
                        // Only the exact code "0" counts as success, compared without case. Any
                        // other value, including " 0" with a space, takes the failure branch.
                        if (ServerResult.getString("CODE").equalsIgnoreCase("0")) {
                            // On success the slots map fixed reply fields to numeric indexes: 0 to
                            // 16 in order from CODE to USERID, then 101 for CHANGE_PWD. Callers
                            // read these indexes, so renumbering a slot changes what they receive.
                            // Utils.JSON_String is used here, while the failure branch uses
                            // getString directly.
                            ResultList.put(0, Utils.JSON_String(ServerResult, "CODE"));
                            ResultList.put(1, Utils.JSON_String(ServerResult, "MESSAGE"));
                            ResultList.put(2, Utils.JSON_String(ServerResult, "USERCODE"));
                            ResultList.put(3, Utils.JSON_String(ServerResult, "USERNAME"));
                            ResultList.put(4, Utils.JSON_String(ServerResult, "USERGROUP"));
                            ResultList.put(5, Utils.JSON_String(ServerResult, "USERSUPER"));
                            ResultList.put(6, Utils.JSON_String(ServerResult, "TILLNO"));
                            ResultList.put(7, Utils.JSON_String(ServerResult, "TILLMAC"));
                            ResultList.put(8, Utils.JSON_String(ServerResult, "TILLPORTNO"));
                            ResultList.put(9, Utils.JSON_String(ServerResult, "TILLATTACHSCALE"));
                            ResultList.put(10, Utils.JSON_String(ServerResult, "DEFACCOUNT"));
                            ResultList.put(11, Utils.JSON_String(ServerResult, "PRICECODE"));
                            ResultList.put(12, Utils.JSON_String(ServerResult, "CO"));
                            ResultList.put(13, Utils.JSON_String(ServerResult, "BRANCH"));
                            ResultList.put(14, Utils.JSON_String(ServerResult, "DEFSALESREP"));
                            ResultList.put(15, Utils.JSON_String(ServerResult, "DEFWH"));
                            ResultList.put(16, Utils.JSON_String(ServerResult, "USERID"));
                            ResultList.put(101, Utils.JSON_String(ServerResult, "CHANGE_PWD"));
                            // Both tables are emptied only after the server has answered with CODE
                            // "0", so a failed or rejected sign-in leaves the stored parameters
                            // and access rows of the previous session in place. Any per-item
                            // update or bulk create below writes into these freshly cleared
                            // tables.
                            GLOBAL_SESSION.myDB.clearSysParameter();
                            GLOBAL_SESSION.myDB.clearSysAccess();
                            List<SysParameter> parameter_list = new ArrayList<>();
                            List<SysAccess> access_list = new ArrayList<>();
                            // Add Company Params
                            GLOBAL_SESSION.CO_Param.clear();
                            if (ServerResult.has("CO_PARAM")) {
                                if (listener != null)
                                    listener.onProgressMessage("Download Company Parameters..");
                                // A section can come as a JSONArray of single-entry objects or as
                                // one JSONObject holding many entries. In the array form each
                                // element contributes only its first key, because keys().next() is
                                // read once. Any further keys in that element are ignored. An
                                // element with no keys throws NoSuchElementException, which the
                                // outer catch reports as "X-0013".
                                if (ServerResult.get("CO_PARAM") instanceof JSONArray) {
                                    JSONArray ParamArray = ServerResult.getJSONArray("CO_PARAM");
                                    for (int i = 0; i < ParamArray.length(); i++) {
                                        JSONObject ParamObj = ParamArray.getJSONObject(i);
                                        // Every key must parse as a decimal int, so a key such as
                                        // "12" works and "A1" makes Integer.parseInt throw. That
                                        // exception aborts the whole sign-in result with "X-0013",
                                        // even though the tables were already cleared and the
                                        // session maps may be half filled.
                                        String Param_NO = ParamObj.keys().next();
                                        SysParameter parameter_one = new SysParameter();
                                        // CO and Branch come from the session account as it stands
                                        // now, not from the CO or BRANCH fields in this reply.
                                        parameter_one.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        parameter_one.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        parameter_one.MODCODE = "CO";
                                        parameter_one.paramNO = Integer.parseInt(Param_NO);
                                        // getString throws if the value is missing or null, but
                                        // coerces numbers and booleans to text. For example, {"5":
                                        // 10} stores "10".
                                        parameter_one.paramValue = ParamObj.getString(Param_NO);
                                        parameter_list.add(parameter_one);
                                        // Load Into Global_Session
                                        GLOBAL_SESSION.CO_Param.put(Integer.parseInt(Param_NO), ParamObj.getString(Param_NO));
                                    }
                                } else {
                                    // This object-form branch writes each entry straight to the
                                    // database instead of adding it to parameter_list. Its rows
                                    // are therefore stored even if a later section fails.
                                    JSONObject ParamObj = ServerResult.getJSONObject("CO_PARAM");
                                    Iterator<String> Param_Keys = ParamObj.keys();
                                    while (Param_Keys.hasNext()) {
                                        String Param_NO = Param_Keys.next();
                                        SysParameter parameter_one = new SysParameter();
                                        parameter_one.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        parameter_one.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        parameter_one.MODCODE = "CO";
                                        parameter_one.paramNO = Integer.parseInt(Param_NO);
                                        parameter_one.paramValue = ParamObj.getString(Param_NO);
                                        // Add One by One
                                        GLOBAL_SESSION.myDB.updateSysParameter(parameter_one);
                                        // Load Into Global_Session
                                        GLOBAL_SESSION.CO_Param.put(Integer.parseInt(Param_NO), ParamObj.getString(Param_NO));
                                    }
                                }
                            }
                            // Add Branch Params
                            GLOBAL_SESSION.BR_Param.clear();
                            if (ServerResult.has("BR_PARAM")) {
                                if (listener != null)
                                    listener.onProgressMessage("Download Branch Parameters..");
                                if (ServerResult.get("BR_PARAM") instanceof JSONArray) {
                                    JSONArray ParamArray = ServerResult.getJSONArray("BR_PARAM");
                                    for (int i = 0; i < ParamArray.length(); i++) {
                                        JSONObject ParamObj = ParamArray.getJSONObject(i);
                                        String Param_NO = ParamObj.keys().next();
                                        SysParameter parameter_one = new SysParameter();
                                        parameter_one.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        parameter_one.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        parameter_one.MODCODE = "BR";
                                        parameter_one.paramNO = Integer.parseInt(Param_NO);
                                        parameter_one.paramValue = ParamObj.getString(Param_NO);
                                        parameter_list.add(parameter_one);
                                        // Load Into Global_Session
                                        GLOBAL_SESSION.BR_Param.put(Integer.parseInt(Param_NO), ParamObj.getString(Param_NO));
                                    }
                                } else {
                                    JSONObject ParamObj = ServerResult.getJSONObject("BR_PARAM");
                                    Iterator<String> Param_Keys = ParamObj.keys();
                                    while (Param_Keys.hasNext()) {
                                        String Param_NO = Param_Keys.next();
                                        SysParameter parameter_one = new SysParameter();
                                        parameter_one.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        parameter_one.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        parameter_one.MODCODE = "BR";
                                        parameter_one.paramNO = Integer.parseInt(Param_NO);
                                        parameter_one.paramValue = ParamObj.getString(Param_NO);
                                        // Add One by One
                                        GLOBAL_SESSION.myDB.updateSysParameter(parameter_one);
                                        // Load Into Global_Session
                                        GLOBAL_SESSION.BR_Param.put(Integer.parseInt(Param_NO), ParamObj.getString(Param_NO));
                                    }
                                }
                            }
                            // Add Module Params
                            GLOBAL_SESSION.MOD_Param.clear();
                            if (ServerResult.has("MOD_PARAM")) {
                                if (listener != null)
                                    listener.onProgressMessage("Download Module Parameters..");
                                if (ServerResult.get("MOD_PARAM") instanceof JSONArray) {
                                    JSONArray ParamArray = ServerResult.getJSONArray("MOD_PARAM");
                                    for (int i = 0; i < ParamArray.length(); i++) {
                                        JSONObject ParamObj = ParamArray.getJSONObject(i);
                                        String Param_NO = ParamObj.keys().next();
                                        SysParameter parameter_one = new SysParameter();
                                        parameter_one.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        parameter_one.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        parameter_one.MODCODE = "MOD";
                                        parameter_one.paramNO = Integer.parseInt(Param_NO);
                                        parameter_one.paramValue = ParamObj.getString(Param_NO);
                                        parameter_list.add(parameter_one);
                                        // Load Into Global_Session
                                        GLOBAL_SESSION.MOD_Param.put(Integer.parseInt(Param_NO), ParamObj.getString(Param_NO));
                                    }
                                } else {
                                    JSONObject ParamObj = ServerResult.getJSONObject("MOD_PARAM");
                                    Iterator<String> Param_Keys = ParamObj.keys();
                                    while (Param_Keys.hasNext()) {
                                        String Param_NO = Param_Keys.next();
                                        SysParameter parameter_one = new SysParameter();
                                        parameter_one.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        parameter_one.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        parameter_one.MODCODE = "MOD";
                                        parameter_one.paramNO = Integer.parseInt(Param_NO);
                                        parameter_one.paramValue = ParamObj.getString(Param_NO);
                                        // Add One by One
                                        GLOBAL_SESSION.myDB.updateSysParameter(parameter_one);
                                        // Load Into Global_Session
                                        GLOBAL_SESSION.MOD_Param.put(Integer.parseInt(Param_NO), ParamObj.getString(Param_NO));
                                    }
                                }
                            }
                            // Add User Params
                            GLOBAL_SESSION.USER_Param.clear();
                            if (ServerResult.has("USER_PARAM")) {
                                if (listener != null)
                                    listener.onProgressMessage("Download User Parameters..");
                                if (ServerResult.get("USER_PARAM") instanceof JSONArray) {
                                    JSONArray ParamArray = ServerResult.getJSONArray("USER_PARAM");
                                    for (int i = 0; i < ParamArray.length(); i++) {
                                        JSONObject ParamObj = ParamArray.getJSONObject(i);
                                        String Param_NO = ParamObj.keys().next();
                                        SysParameter parameter_one = new SysParameter();
                                        parameter_one.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        parameter_one.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        parameter_one.MODCODE = "USER";
                                        parameter_one.paramNO = Integer.parseInt(Param_NO);
                                        parameter_one.paramValue = ParamObj.getString(Param_NO);
                                        parameter_list.add(parameter_one);
                                        // Load Into Global_Session
                                        GLOBAL_SESSION.USER_Param.put(Integer.parseInt(Param_NO), ParamObj.getString(Param_NO));
                                    }
                                } else {
                                    JSONObject ParamObj = ServerResult.getJSONObject("USER_PARAM");
                                    Iterator<String> Param_Keys = ParamObj.keys();
                                    while (Param_Keys.hasNext()) {
                                        String Param_NO = Param_Keys.next();
                                        SysParameter parameter_one = new SysParameter();
                                        parameter_one.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        parameter_one.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        parameter_one.MODCODE = "USER";
                                        parameter_one.paramNO = Integer.parseInt(Param_NO);
                                        parameter_one.paramValue = ParamObj.getString(Param_NO);
                                        // Add One by One
                                        GLOBAL_SESSION.myDB.updateSysParameter(parameter_one);
                                        // Load Into Global_Session
                                        GLOBAL_SESSION.USER_Param.put(Integer.parseInt(Param_NO), ParamObj.getString(Param_NO));
                                    }
                                }
                            }
                            // Add Vip Params
                            GLOBAL_SESSION.VIP_Param.clear();
                            if (ServerResult.has("VIP_PARAM")) {
                                if (listener != null)
                                    listener.onProgressMessage("Download VIP Parameters..");
                                if (ServerResult.get("VIP_PARAM") instanceof JSONArray) {
                                    JSONArray ParamArray = ServerResult.getJSONArray("VIP_PARAM");
                                    for (int i = 0; i < ParamArray.length(); i++) {
                                        JSONObject ParamObj = ParamArray.getJSONObject(i);
                                        String Param_NO = ParamObj.keys().next();
                                        SysParameter parameter_one = new SysParameter();
                                        parameter_one.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        parameter_one.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        parameter_one.MODCODE = "VIP";
                                        parameter_one.paramNO = Integer.parseInt(Param_NO);
                                        parameter_one.paramValue = ParamObj.getString(Param_NO);
                                        parameter_list.add(parameter_one);
                                        // Load Into Global_Session
                                        GLOBAL_SESSION.VIP_Param.put(Integer.parseInt(Param_NO), ParamObj.getString(Param_NO));
                                    }
                                } else {
                                    JSONObject ParamObj = ServerResult.getJSONObject("VIP_PARAM");
                                    Iterator<String> Param_Keys = ParamObj.keys();
                                    while (Param_Keys.hasNext()) {
                                        String Param_NO = Param_Keys.next();
                                        SysParameter parameter_one = new SysParameter();
                                        parameter_one.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        parameter_one.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        parameter_one.MODCODE = "VIP";
                                        parameter_one.paramNO = Integer.parseInt(Param_NO);
                                        parameter_one.paramValue = ParamObj.getString(Param_NO);
                                        // Add One by One
                                        GLOBAL_SESSION.myDB.updateSysParameter(parameter_one);
                                        // Load Into Global_Session
                                        GLOBAL_SESSION.VIP_Param.put(Integer.parseInt(Param_NO), ParamObj.getString(Param_NO));
                                    }
                                }
                            }
                            // Add Till Params
                            GLOBAL_SESSION.USER_TIL_Param.clear();
                            if (ServerResult.has("USER_TIL_PARAM")) {
                                if (listener != null)
                                    listener.onProgressMessage("Download Till Parameters..");
                                if (ServerResult.get("USER_TIL_PARAM") instanceof JSONArray) {
                                    JSONArray ParamArray = ServerResult.getJSONArray("USER_TIL_PARAM");
                                    for (int i = 0; i < ParamArray.length(); i++) {
                                        JSONObject ParamObj = ParamArray.getJSONObject(i);
                                        String Param_NO = ParamObj.keys().next();
                                        SysParameter parameter_one = new SysParameter();
                                        parameter_one.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        parameter_one.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        parameter_one.MODCODE = "USER_TIL";
                                        parameter_one.paramNO = Integer.parseInt(Param_NO);
                                        parameter_one.paramValue = ParamObj.getString(Param_NO);
                                        parameter_list.add(parameter_one);
                                        // Load Into Global_Session
                                        GLOBAL_SESSION.USER_Param.put(Integer.parseInt(Param_NO), ParamObj.getString(Param_NO));
                                    }
                                } else {
                                    JSONObject ParamObj = ServerResult.getJSONObject("USER_TIL_PARAM");
                                    Iterator<String> Param_Keys = ParamObj.keys();
                                    while (Param_Keys.hasNext()) {
                                        String Param_NO = Param_Keys.next();
                                        SysParameter parameter_one = new SysParameter();
                                        parameter_one.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        parameter_one.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        parameter_one.MODCODE = "USER_TIL";
                                        parameter_one.paramNO = Integer.parseInt(Param_NO);
                                        parameter_one.paramValue = ParamObj.getString(Param_NO);
                                        // Add One by One
                                        GLOBAL_SESSION.myDB.updateSysParameter(parameter_one);
                                        // Load Into Global_Session
                                        GLOBAL_SESSION.USER_Param.put(Integer.parseInt(Param_NO), ParamObj.getString(Param_NO));
                                    }
                                }
                            }
                            // Add Debtor Params
                            GLOBAL_SESSION.DEB_Param.clear();
                            if (ServerResult.has("DEB_PARAM")) {
                                if (listener != null)
                                    listener.onProgressMessage("Download Debtor Parameters..");
                                if (ServerResult.get("DEB_PARAM") instanceof JSONArray) {
                                    JSONArray ParamArray = ServerResult.getJSONArray("DEB_PARAM");
                                    for (int i = 0; i < ParamArray.length(); i++) {
                                        JSONObject ParamObj = ParamArray.getJSONObject(i);
                                        String Param_NO = ParamObj.keys().next();
                                        SysParameter parameter_one = new SysParameter();
                                        parameter_one.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        parameter_one.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        parameter_one.MODCODE = "DEB";
                                        parameter_one.paramNO = Integer.parseInt(Param_NO);
                                        parameter_one.paramValue = ParamObj.getString(Param_NO);
                                        parameter_list.add(parameter_one);
                                        // Load Into Global_Session
                                        GLOBAL_SESSION.DEB_Param.put(Integer.parseInt(Param_NO), ParamObj.getString(Param_NO));
                                    }
                                } else {
                                    JSONObject ParamObj = ServerResult.getJSONObject("DEB_PARAM");
                                    Iterator<String> Param_Keys = ParamObj.keys();
                                    while (Param_Keys.hasNext()) {
                                        String Param_NO = Param_Keys.next();
                                        SysParameter parameter_one = new SysParameter();
                                        parameter_one.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        parameter_one.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        parameter_one.MODCODE = "DEB";
                                        parameter_one.paramNO = Integer.parseInt(Param_NO);
                                        parameter_one.paramValue = ParamObj.getString(Param_NO);
                                        // Add One by One
                                        GLOBAL_SESSION.myDB.updateSysParameter(parameter_one);
                                        // Load Into Global_Session
                                        GLOBAL_SESSION.DEB_Param.put(Integer.parseInt(Param_NO), ParamObj.getString(Param_NO));
                                    }
                                }
                            }
                            // Add User Module Access
                            GLOBAL_SESSION.MOD_Access.clear();
                            // Access sections follow the same two shapes as the parameter
                            // sections, but they build SysAccess rows and feed access_list and
                            // updateSysAccess instead of the parameter calls.
                            if (ServerResult.has("MOD_ACCESS")) {
                                if (listener != null)
                                    listener.onProgressMessage("Create Module Access..");
                                if (ServerResult.get("MOD_ACCESS") instanceof JSONArray) {
                                    JSONArray ParamArray = ServerResult.getJSONArray("MOD_ACCESS");
                                    for (int i = 0; i < ParamArray.length(); i++) {
                                        JSONObject ParamObj = ParamArray.getJSONObject(i);
                                        String Access_NO = ParamObj.keys().next();
                                        SysAccess access_one = new SysAccess();
                                        access_one.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        access_one.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        access_one.ModCode = "MOD";
                                        access_one.AccessNo = Integer.parseInt(Access_NO);
                                        access_one.Option = ParamObj.getString(Access_NO);
                                        access_list.add(access_one);
                                        // Load Into Global_Session
                                        GLOBAL_SESSION.MOD_Access.put(Integer.parseInt(Access_NO), ParamObj.getString(Access_NO));
                                    }
                                } else {
                                    JSONObject ParamObj = ServerResult.getJSONObject("MOD_ACCESS");
                                    Iterator<String> Param_Keys = ParamObj.keys();
                                    while (Param_Keys.hasNext()) {
                                        String Access_NO = Param_Keys.next();
                                        SysAccess access_one = new SysAccess();
                                        access_one.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        access_one.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        access_one.ModCode = "MOD";
                                        access_one.AccessNo = Integer.parseInt(Access_NO);
                                        access_one.Option = ParamObj.getString(Access_NO);
                                        // Add One by One
                                        GLOBAL_SESSION.myDB.updateSysAccess(access_one);
                                        // Load Into Global_Session
                                        GLOBAL_SESSION.MOD_Access.put(Integer.parseInt(Access_NO), ParamObj.getString(Access_NO));
                                    }
                                }
                            }
                            // Add User TILL Access
                            GLOBAL_SESSION.TIL_Access.clear();
                            if (ServerResult.has("TIL_ACCESS")) {
                                if (listener != null)
                                    listener.onProgressMessage("Downloading Till Access...");
                                if (ServerResult.get("TIL_ACCESS") instanceof JSONArray) {
                                    JSONArray ParamArray = ServerResult.getJSONArray("TIL_ACCESS");
                                    for (int i = 0; i < ParamArray.length(); i++) {
                                        JSONObject ParamObj = ParamArray.getJSONObject(i);
                                        String Access_NO = ParamObj.keys().next();
                                        SysAccess access_one = new SysAccess();
                                        access_one.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        access_one.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        access_one.ModCode = "TIL";
                                        access_one.AccessNo = Integer.parseInt(Access_NO);
                                        access_one.Option = ParamObj.getString(Access_NO);
                                        access_list.add(access_one);
                                        // Load Into Global_Session
                                        GLOBAL_SESSION.TIL_Access.put(Integer.parseInt(Access_NO), ParamObj.getString(Access_NO));
                                    }
                                } else {
                                    JSONObject ParamObj = ServerResult.getJSONObject("TIL_ACCESS");
                                    Iterator<String> Param_Keys = ParamObj.keys();
                                    while (Param_Keys.hasNext()) {
                                        String Access_NO = Param_Keys.next();
                                        SysAccess access_one = new SysAccess();
                                        access_one.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        access_one.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        access_one.ModCode = "TIL";
                                        access_one.AccessNo = Integer.parseInt(Access_NO);
                                        access_one.Option = ParamObj.getString(Access_NO);
                                        // Add One by One
                                        GLOBAL_SESSION.myDB.updateSysAccess(access_one);
                                        // Load Into Global_Session
                                        GLOBAL_SESSION.TIL_Access.put(Integer.parseInt(Access_NO), ParamObj.getString(Access_NO));
                                    }
                                }
                            }
                            if (listener != null)
                                listener.onProgressMessage("Create User Parameters...");
                            // The bulk create runs only after every section has been read, so rows
                            // collected from array-shaped sections reach the database last.
                            // Object-shaped sections have already been written one by one through
                            // updateSysParameter and updateSysAccess. An exception in any earlier
                            // section skips this step, and the array-shaped rows gathered so far
                            // are then never stored.
                            GLOBAL_SESSION.myDB.createSysParameter(parameter_list);
                            GLOBAL_SESSION.myDB.createSysAccess(access_list);
                        } else {
                            // On a non-zero code, getString("MESSAGE") throws if the key is
                            // absent. That case ends in the "X-0013" catch rather than the
                            // "[CLOUD]" fallback, which covers only an empty message.
                            if (!ServerResult.getString("MESSAGE").isEmpty()) {
                                ResultList.put(0, ServerResult.getString("CODE"));
                                ResultList.put(1, ServerResult.getString("MESSAGE"));
                                ResultList.put(2, "");
                            } else {
                                ResultList.put(0, ServerResult.getString("CODE"));
                                ResultList.put(1, "[CLOUD] Failed To Get Message!!");
                                ResultList.put(2, "");
                            }
                        }
                    } else {
                        // A reply without a CODE key is handed to ErrorJson, and its result
                        // replaces ResultList entirely. The defaults set above are therefore not
                        // kept.
                        ResultList = ErrorJson(ServerResult);
                    }
                } else {
                    ResultList.put(0, "X-NULL");
                    // FailedResultTips is appended as it stands at this moment. It is a shared
                    // instance field that this method never resets, so text from earlier calls
                    // stays in it.
                    ResultList.put(1, "Sorry, Failed To Get Result From Server(" + CloudUrl + "V1/" + ")!!" + FailedResultTips.toString());
                    ResultList.put(2, "");
                }
            } else {
                ResultList.put(0, "X-APP");
                ResultList.put(1, "Sorry, AppID is Missing!!");
                ResultList.put(2, "");
            }
        } catch (SSLException ssl_error) {
            ResultList.put(0, "X-SSL");
            ResultList.put(1, ssl_error.getMessage() + "<br/><br/>Please Change Network Protocol(<b>http</b>/<b>https</b>).");
            ResultList.put(2, "");
        } catch (Exception error) {
            ResultList.put(0, "X-0013");
            // getMessage() may be null for some exceptions, so slot 1 can hold null on this path.
            ResultList.put(1, error.getMessage());
            ResultList.put(2, "");
        }
        return ResultList;
    }
}
