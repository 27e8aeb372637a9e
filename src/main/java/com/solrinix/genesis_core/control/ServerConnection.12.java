package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.AppParameter;
import com.solrinix.genesis_core.model.SYSBRSHARE;
import com.solrinix.genesis_core.model.SYSWH;
import com.solrinix.genesis_core.model.SysAccess;
import com.solrinix.genesis_core.model.SysParameter;
import com.solrinix.genesis_core.model.SysSalesRep;
import com.solrinix.genesis_core.model.SysTax;
import com.solrinix.genesis_core.model.SysTxTp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads server-side configuration into the session and the local database.
 */
public class ServerConnection {
    /**
     * Appended to the X-NULL message in LoadParameters. The builder is final and is not cleared
     * here, so earlier text remains included.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Used as a prefix with "V1/" appended directly, so it is expected to end with "/".
     */
    public String ServerURL;

    /**
     * May be passed as null; every call site checks for null before reporting progress.
     */
    public interface ProgressListener {
        void onProgressMessage(String message);
    }

    /**
     * Downloads every parameter, permission and master table for the current app and user, then
     * replaces the local copies in GLOBAL_SESSION and myDB. The result always holds three entries:
     * index 0 is a status code, index 1 is a message, and index 2 is always the empty string. A
     * code of "0" means success. The X- codes are set locally; any other non-zero code is passed
     * through from the server.
     */
    public SparseArray<String> LoadParameters(String username, ProgressListener progressListener) {
        SparseArray<String> result = new SparseArray<>();
        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");
        try {
            // This check runs before any network call. An empty app id or module stops the load
            // with X-APP.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                result.put(0, "X-APP");
                result.put(1, "Sorry, AppID is Missing!!");
                result.put(2, "");
                return result;
            }
            // The app id is upper-cased in the path. With a ServerURL of "base/" and an app id of
            // "pos", the command is "base/V1/LOCAL-GET/POS/". ServerURL therefore needs its
            // trailing slash.
            String Command = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> param = ArrayListMultimap.create();
            param.put("action", "PARAMETERS");
            param.put("user", username);
            // The returned multimap replaces param, so later uses of param see whatever
            // AddGlobalParams produces.
            param = AddGlobalParams(param, false);
            JSONObject resultJSON;
            if (progressListener != null) {
                progressListener.onProgressMessage("Downloading Parameters...");
            }
            // The request body is built from getMainPostObject, while the query parameters come
            // from param.
            resultJSON = HttpRequestJSON(Command, param, getMainPostObject().toString());
            // A null response returns before any clearing, so the previous local data stays in
            // place. FailedResultTips is appended so that details recorded during the request
            // appear in the message.
            if (resultJSON == null) {
                result.put(0, "X-NULL");
                result.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + "V1/)!!" + FailedResultTips);
                result.put(2, "");
                return result;
            }
            // A response without CODE is handed to ErrorJson as a whole, and its result is
            // returned unchanged.
            if (!resultJSON.has("CODE")) {
                return ErrorJson(resultJSON);
            } else {
                // Success is decided only by the string "0", compared case-insensitively. A
                // numeric 0 in the JSON is also read as "0" by getString, so it passes as well.
                if (!resultJSON.getString("CODE").equalsIgnoreCase("0")) {
                    // If MESSAGE is missing, getString throws and the outer catch reports X-0013
                    // rather than using this fallback text. The fallback applies only when MESSAGE
                    // is present but empty.
                    if (!resultJSON.getString("MESSAGE").isEmpty()) {
                        result.put(0, resultJSON.getString("CODE"));
                        result.put(1, resultJSON.getString("MESSAGE"));
                        result.put(2, "");
                        return result;
                    } else {
                        result.put(0, resultJSON.getString("CODE"));
                        result.put(1, "[CLOUD] Failed To Get Message!!");
                        result.put(2, "");
                        return result;
                    }
                }
            }

            result.put(0, resultJSON.getString("CODE"));
            // On success, MESSAGE must also be present; otherwise the exception fires before any
            // local data is cleared.
            result.put(1, resultJSON.getString("MESSAGE"));


            // Nothing local is cleared until the response has passed the null, CODE and MESSAGE
            // checks above, so a rejected response leaves the stored data untouched. From this
            // line on, any exception returns X-0013. Tables and maps that were already cleared
            // stay empty, and those not yet reached keep their old contents.
            GLOBAL_SESSION.myDB.clearSysParameter();
            GLOBAL_SESSION.myDB.clearSysAccess();
            // Rows from all eight parameter groups collect here and in accesses, and are written
            // only at 479. If parsing fails in any group, no parameter or access rows reach the
            // database, even though some in-memory maps may already be filled.
            List<SysParameter> parameters = new ArrayList<SysParameter>();
            List<SysAccess> accesses = new ArrayList<SysAccess>();
            //*****************
            //Load SYS_PARAM
            //*****************
            GLOBAL_SESSION.SYS_Param.clear();
            if (progressListener != null) {
                progressListener.onProgressMessage("Loading System's Parameters...");
            }
            if (resultJSON.has("SYS_PARAM")) {
                // Each parameter group may arrive in two shapes. One is an array of single-key
                // objects, such as [{"12":"Y"},{"15":"N"}]. The other is one object, such as
                // {"12":"Y","15":"N"}. Both produce the same rows, here paramNO 12 = "Y" and 15 =
                // "N".
                if (resultJSON.get("SYS_PARAM") instanceof JSONArray) {
                    JSONArray myArray = resultJSON.getJSONArray("SYS_PARAM");
                    for (int j = 0; j < myArray.length(); j++) {
                        JSONObject myJsonObject = myArray.getJSONObject(j);
                        // Only the first key of each array element is read, so {"12":"Y","13":"N"}
                        // inside the array yields only one row. An empty element {} makes next()
                        // throw, which ends the load with X-0013.
                        String tmpKey = myJsonObject.keys().next();
                        SysParameter tmpParameter = new SysParameter();
                        tmpParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                        tmpParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                        tmpParameter.MODCODE = "SYS";
                        // Keys must be decimal integers. A key such as "A1" throws
                        // NumberFormatException and is reported as X-0013.
                        tmpParameter.paramNO = Integer.parseInt(tmpKey);
                        tmpParameter.paramValue = myJsonObject.getString(tmpKey);
                        parameters.add(tmpParameter);
                        // A key repeated within a group overwrites the earlier value in the map,
                        // but both rows are still added to parameters.
                        GLOBAL_SESSION.SYS_Param.put(Integer.parseInt(tmpKey), myJsonObject.getString(tmpKey));
                    }
                } else {
                    JSONObject myJson = resultJSON.getJSONObject("SYS_PARAM");
                    for (Iterator iter = myJson.keys(); iter.hasNext(); ) {
                        String tmpKey = (String) iter.next();
                        SysParameter tmpParameter = new SysParameter();
                        tmpParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                        tmpParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                        tmpParameter.MODCODE = "SYS";
                        tmpParameter.paramNO = Integer.parseInt(tmpKey);
                        tmpParameter.paramValue = myJson.getString(tmpKey);
                        parameters.add(tmpParameter);
                        GLOBAL_SESSION.SYS_Param.put(Integer.parseInt(tmpKey), myJson.getString(tmpKey));
                    }
                }
            }

            //*****************
            //Load CO_PARAM
            //*****************
            GLOBAL_SESSION.CO_Param.clear();
            if (progressListener != null) {
                progressListener.onProgressMessage("Loading Company's Parameters...");
            }
            if (resultJSON.has("CO_PARAM")) {
                if (resultJSON.get("CO_PARAM") instanceof JSONArray) {
                    JSONArray myArray = resultJSON.getJSONArray("CO_PARAM");
                    for (int j = 0; j < myArray.length(); j++) {
                        JSONObject myJsonObject = myArray.getJSONObject(j);
                        String tmpKey = myJsonObject.keys().next();
                        SysParameter tmpParameter = new SysParameter();
                        tmpParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                        tmpParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                        tmpParameter.MODCODE = "CO";
                        tmpParameter.paramNO = Integer.parseInt(tmpKey);
                        tmpParameter.paramValue = myJsonObject.getString(tmpKey);
                        parameters.add(tmpParameter);
                        GLOBAL_SESSION.CO_Param.put(Integer.parseInt(tmpKey), myJsonObject.getString(tmpKey));
                    }
                } else {
                    JSONObject myJson = resultJSON.getJSONObject("CO_PARAM");
                    for (Iterator iter = myJson.keys(); iter.hasNext(); ) {
                        String tmpKey = (String) iter.next();
                        SysParameter tmpParameter = new SysParameter();
                        tmpParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                        tmpParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                        tmpParameter.MODCODE = "CO";
                        tmpParameter.paramNO = Integer.parseInt(tmpKey);
                        tmpParameter.paramValue = myJson.getString(tmpKey);
                        parameters.add(tmpParameter);
                        GLOBAL_SESSION.CO_Param.put(Integer.parseInt(tmpKey), myJson.getString(tmpKey));
                    }
                }
            }

            //*****************
            //Load BR_PARAM
            //*****************
            GLOBAL_SESSION.BR_Param.clear();
            if (progressListener != null) {
                progressListener.onProgressMessage("Loading Branch's Parameters...");
            }

            if (resultJSON.has("BR_PARAM")) {
                if (resultJSON.get("BR_PARAM") instanceof JSONArray) {
                    JSONArray myArray = resultJSON.getJSONArray("BR_PARAM");
                    for (int j = 0; j < myArray.length(); j++) {
                        JSONObject myJsonObject = myArray.getJSONObject(j);
                        String tmpKey = myJsonObject.keys().next();
                        SysParameter tmpParameter = new SysParameter();
                        tmpParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                        tmpParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                        tmpParameter.MODCODE = "BR";
                        tmpParameter.paramNO = Integer.parseInt(tmpKey);
                        tmpParameter.paramValue = myJsonObject.getString(tmpKey);
                        parameters.add(tmpParameter);
                        GLOBAL_SESSION.BR_Param.put(Integer.parseInt(tmpKey), myJsonObject.getString(tmpKey));
                    }
                } else {
                    JSONObject myJson = resultJSON.getJSONObject("BR_PARAM");
                    for (Iterator iter = myJson.keys(); iter.hasNext(); ) {
                        String tmpKey = (String) iter.next();

                        SysParameter tmpParameter = new SysParameter();
                        tmpParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                        tmpParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                        tmpParameter.MODCODE = "BR";
                        tmpParameter.paramNO = Integer.parseInt(tmpKey);
                        tmpParameter.paramValue = myJson.getString(tmpKey);
                        parameters.add(tmpParameter);
                        GLOBAL_SESSION.BR_Param.put(Integer.parseInt(tmpKey), myJson.getString(tmpKey));
                    }
                }
            }

            //*****************
            //Load MOD_PARAM
            //*****************
            GLOBAL_SESSION.MOD_Param.clear();
            if (progressListener != null) {
                progressListener.onProgressMessage("Loading Module's Parameters...");
            }

            if (resultJSON.has("MOD_PARAM")) {
                if (resultJSON.get("MOD_PARAM") instanceof JSONArray) {
                    JSONArray myArray = resultJSON.getJSONArray("MOD_PARAM");
                    for (int j = 0; j < myArray.length(); j++) {
                        JSONObject myJsonObject = myArray.getJSONObject(j);
                        String tmpKey = myJsonObject.keys().next();
                        SysParameter tmpParameter = new SysParameter();
                        tmpParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                        tmpParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                        tmpParameter.MODCODE = "MOD";
                        tmpParameter.paramNO = Integer.parseInt(tmpKey);
                        tmpParameter.paramValue = myJsonObject.getString(tmpKey);
                        parameters.add(tmpParameter);
                        GLOBAL_SESSION.MOD_Param.put(Integer.parseInt(tmpKey), myJsonObject.getString(tmpKey));
                    }
                } else {
                    JSONObject myJson = resultJSON.getJSONObject("MOD_PARAM");
                    for (Iterator iter = myJson.keys(); iter.hasNext(); ) {
                        String tmpKey = (String) iter.next();

                        SysParameter tmpParameter = new SysParameter();
                        tmpParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                        tmpParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                        tmpParameter.MODCODE = "MOD";
                        tmpParameter.paramNO = Integer.parseInt(tmpKey);
                        tmpParameter.paramValue = myJson.getString(tmpKey);
                        parameters.add(tmpParameter);
                        GLOBAL_SESSION.MOD_Param.put(Integer.parseInt(tmpKey), myJson.getString(tmpKey));
                    }
                }
            }

            //*****************
            //Load USER_PARAM
            //*****************
            GLOBAL_SESSION.USER_Param.clear();
            if (progressListener != null) {
                progressListener.onProgressMessage("Loading User's Parameters...");
            }

            if (resultJSON.has("USER_PARAM")) {
                if (resultJSON.get("USER_PARAM") instanceof JSONArray) {
                    JSONArray myArray = resultJSON.getJSONArray("USER_PARAM");
                    for (int j = 0; j < myArray.length(); j++) {
                        JSONObject myJsonObject = myArray.getJSONObject(j);
                        String tmpKey = myJsonObject.keys().next();
                        SysParameter tmpParameter = new SysParameter();
                        tmpParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                        tmpParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                        tmpParameter.MODCODE = "USER";
                        tmpParameter.paramNO = Integer.parseInt(tmpKey);
                        tmpParameter.paramValue = myJsonObject.getString(tmpKey);
                        parameters.add(tmpParameter);
                        GLOBAL_SESSION.USER_Param.put(Integer.parseInt(tmpKey), myJsonObject.getString(tmpKey));
                    }
                } else {
                    JSONObject myJson = resultJSON.getJSONObject("USER_PARAM");
                    for (Iterator iter = myJson.keys(); iter.hasNext(); ) {
                        String tmpKey = (String) iter.next();

                        SysParameter tmpParameter = new SysParameter();
                        tmpParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                        tmpParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                        tmpParameter.MODCODE = "USER";
                        tmpParameter.paramNO = Integer.parseInt(tmpKey);
                        tmpParameter.paramValue = myJson.getString(tmpKey);
                        parameters.add(tmpParameter);
                        GLOBAL_SESSION.USER_Param.put(Integer.parseInt(tmpKey), myJson.getString(tmpKey));
                    }
                }
            }

            //*****************
            //Load VIP_PARAM
            //*****************
            GLOBAL_SESSION.VIP_Param.clear();
            if (progressListener != null) {
                progressListener.onProgressMessage("Loading Loyalty's Parameters...");
            }

            if (resultJSON.has("VIP_PARAM")) {
                if (resultJSON.get("VIP_PARAM") instanceof JSONArray) {
                    JSONArray myArray = resultJSON.getJSONArray("VIP_PARAM");
                    for (int j = 0; j < myArray.length(); j++) {
                        JSONObject myJsonObject = myArray.getJSONObject(j);
                        String tmpKey = myJsonObject.keys().next();
                        SysParameter tmpParameter = new SysParameter();
                        tmpParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                        tmpParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                        tmpParameter.MODCODE = "VIP";
                        tmpParameter.paramNO = Integer.parseInt(tmpKey);
                        tmpParameter.paramValue = myJsonObject.getString(tmpKey);
                        parameters.add(tmpParameter);
                        GLOBAL_SESSION.VIP_Param.put(Integer.parseInt(tmpKey), myJsonObject.getString(tmpKey));
                    }
                } else {
                    JSONObject myJson = resultJSON.getJSONObject("VIP_PARAM");
                    for (Iterator iter = myJson.keys(); iter.hasNext(); ) {
                        String tmpKey = (String) iter.next();
                        SysParameter tmpParameter = new SysParameter();
                        tmpParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                        tmpParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                        tmpParameter.MODCODE = "VIP";
                        tmpParameter.paramNO = Integer.parseInt(tmpKey);
                        tmpParameter.paramValue = myJson.getString(tmpKey);
                        parameters.add(tmpParameter);
                        GLOBAL_SESSION.VIP_Param.put(Integer.parseInt(tmpKey), myJson.getString(tmpKey));
                    }
                }
            }

            //*****************
            //Load USER_TIL_PARAM
            //*****************
            GLOBAL_SESSION.USER_TIL_Param.clear();
            if (progressListener != null) {
                progressListener.onProgressMessage("Loading Till's Parameters...");
            }
            if (resultJSON.has("USER_TIL_PARAM")) {
                if (resultJSON.get("USER_TIL_PARAM") instanceof JSONArray) {
                    JSONArray myArray = resultJSON.getJSONArray("USER_TIL_PARAM");
                    for (int j = 0; j < myArray.length(); j++) {
                        JSONObject myJsonObject = myArray.getJSONObject(j);
                        String tmpKey = myJsonObject.keys().next();
                        SysParameter tmpParameter = new SysParameter();
                        tmpParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                        tmpParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                        tmpParameter.MODCODE = "USER_TIL";
                        tmpParameter.paramNO = Integer.parseInt(tmpKey);
                        tmpParameter.paramValue = myJsonObject.getString(tmpKey);
                        parameters.add(tmpParameter);
                        GLOBAL_SESSION.USER_Param.put(Integer.parseInt(tmpKey), myJsonObject.getString(tmpKey));
                    }
                } else {
                    JSONObject myJson = resultJSON.getJSONObject("USER_TIL_PARAM");
                    for (Iterator iter = myJson.keys(); iter.hasNext(); ) {
                        String tmpKey = (String) iter.next();

                        SysParameter tmpParameter = new SysParameter();
                        tmpParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                        tmpParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                        tmpParameter.MODCODE = "USER_TIL";
                        tmpParameter.paramNO = Integer.parseInt(tmpKey);
                        tmpParameter.paramValue = myJson.getString(tmpKey);
                        parameters.add(tmpParameter);
                        GLOBAL_SESSION.USER_Param.put(Integer.parseInt(tmpKey), myJson.getString(tmpKey));
                    }
                }
            }

            //*****************
            //Load DEB_PARAM
            //*****************
            GLOBAL_SESSION.DEB_Param.clear();
            if (progressListener != null) {
                progressListener.onProgressMessage("Loading Debtor's Parameters...");
            }

            if (resultJSON.has("DEB_PARAM")) {
                if (resultJSON.get("DEB_PARAM") instanceof JSONArray) {
                    JSONArray myArray = resultJSON.getJSONArray("DEB_PARAM");
                    for (int j = 0; j < myArray.length(); j++) {
                        JSONObject myJsonObject = myArray.getJSONObject(j);
                        String tmpKey = myJsonObject.keys().next();
                        SysParameter tmpParameter = new SysParameter();
                        tmpParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                        tmpParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                        tmpParameter.MODCODE = "DEB";
                        tmpParameter.paramNO = Integer.parseInt(tmpKey);
                        tmpParameter.paramValue = myJsonObject.getString(tmpKey);
                        parameters.add(tmpParameter);
                        GLOBAL_SESSION.DEB_Param.put(Integer.parseInt(tmpKey), myJsonObject.getString(tmpKey));
                    }
                } else {
                    JSONObject myJson = resultJSON.getJSONObject("DEB_PARAM");
                    for (Iterator iter = myJson.keys(); iter.hasNext(); ) {
                        String tmpKey = (String) iter.next();
                        SysParameter tmpParameter = new SysParameter();
                        tmpParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                        tmpParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                        tmpParameter.MODCODE = "DEB";
                        tmpParameter.paramNO = Integer.parseInt(tmpKey);
                        tmpParameter.paramValue = myJson.getString(tmpKey);
                        parameters.add(tmpParameter);
                        GLOBAL_SESSION.DEB_Param.put(Integer.parseInt(tmpKey), myJson.getString(tmpKey));
                    }
                }
            }

            //*****************
            //Load MOD_ACCESS
            //*****************
            if (progressListener != null) {
                progressListener.onProgressMessage("Loading Module's Permissions...");
            }

            // The map is cleared even when MOD_ACCESS is absent, so permissions left over from a
            // previous load do not survive.
            GLOBAL_SESSION.MOD_Access.clear();
            if (resultJSON.has("MOD_ACCESS")) {
                if (resultJSON.get("MOD_ACCESS") instanceof JSONArray) {
                    JSONArray myArray = resultJSON.getJSONArray("MOD_ACCESS");
                    for (int j = 0; j < myArray.length(); j++) {
                        JSONObject myJsonObject = myArray.getJSONObject(j);
                        String tmpKey = myJsonObject.keys().next();
                        SysAccess tmpAccess = new SysAccess();
                        tmpAccess.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                        tmpAccess.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                        tmpAccess.ModCode = "MOD";
                        // Access keys follow the same integer rule as parameter keys.
                        tmpAccess.AccessNo = Integer.parseInt(tmpKey);
                        tmpAccess.Option = myJsonObject.getString(tmpKey);
                        accesses.add(tmpAccess);
                        GLOBAL_SESSION.MOD_Access.put(Integer.parseInt(tmpKey), myJsonObject.getString(tmpKey));
                    }
                } else {
                    JSONObject myJson = resultJSON.getJSONObject("MOD_ACCESS");
                    for (Iterator iter = myJson.keys(); iter.hasNext(); ) {
                        String tmpKey = (String) iter.next();
                        SysAccess tmpAccess = new SysAccess();
                        tmpAccess.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                        tmpAccess.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                        tmpAccess.ModCode = "MOD";
                        tmpAccess.AccessNo = Integer.parseInt(tmpKey);
                        tmpAccess.Option = myJson.getString(tmpKey);
                        accesses.add(tmpAccess);
                        GLOBAL_SESSION.MOD_Access.put(Integer.parseInt(tmpKey), myJson.getString(tmpKey));
                    }
                }
            }

            //*****************
            //Load TIL_ACCESS
            //*****************
            GLOBAL_SESSION.TIL_Access.clear();
            if (progressListener != null) {
                progressListener.onProgressMessage("Loading Till's Permissions...");
            }

            if (resultJSON.has("TIL_ACCESS")) {
                if (resultJSON.get("TIL_ACCESS") instanceof JSONArray) {
                    JSONArray myArray = resultJSON.getJSONArray("TIL_ACCESS");
                    for (int j = 0; j < myArray.length(); j++) {
                        JSONObject myJsonObject = myArray.getJSONObject(j);
                        String tmpKey = myJsonObject.keys().next();
                        SysAccess tmpAccess = new SysAccess();
                        tmpAccess.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                        tmpAccess.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                        tmpAccess.ModCode = "TIL";
                        tmpAccess.AccessNo = Integer.parseInt(tmpKey);
                        tmpAccess.Option = myJsonObject.getString(tmpKey);
                        accesses.add(tmpAccess);
                        GLOBAL_SESSION.TIL_Access.put(Integer.parseInt(tmpKey), myJsonObject.getString(tmpKey));
                    }
                } else {
                    JSONObject myJson = resultJSON.getJSONObject("TIL_ACCESS");
                    for (Iterator iter = myJson.keys(); iter.hasNext(); ) {
                        String tmpKey = (String) iter.next();

                        SysAccess tmpAccess = new SysAccess();
                        tmpAccess.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                        tmpAccess.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                        tmpAccess.ModCode = "TIL";
                        tmpAccess.AccessNo = Integer.parseInt(tmpKey);
                        tmpAccess.Option = myJson.getString(tmpKey);
                        accesses.add(tmpAccess);
                        GLOBAL_SESSION.TIL_Access.put(Integer.parseInt(tmpKey), myJson.getString(tmpKey));
                    }
                }
            }

            // The parameter and access tables are filled only here, after every group has parsed.
            // They were cleared at 83–84.
            GLOBAL_SESSION.myDB.createSysParameter(parameters);
            GLOBAL_SESSION.myDB.createSysAccess(accesses);

            // From here each table is cleared immediately before its own section is parsed.
            GLOBAL_SESSION.myDB.clearSYSBRSHARE();
            if (progressListener != null) {
                progressListener.onProgressMessage("Loading Shared Branches...");
            }
            // LOAD SYSBRSHARE
            List<SYSBRSHARE> Share_List = new ArrayList<SYSBRSHARE>();
            // When SYSBRSHARE is absent, a single default row is stored. When SYSBRSHARE is
            // present but is not an array, no row is stored and the share table stays empty after
            // the clear at 482.
            if (resultJSON.has("SYSBRSHARE")) {
                if (resultJSON.get("SYSBRSHARE") instanceof JSONArray) {
                    JSONArray myArray = resultJSON.getJSONArray("SYSBRSHARE");
                    for (int j = 0; j < myArray.length(); j++) {
                        JSONObject myJsonObject = myArray.getJSONObject(j);
                        // Array elements that are not objects make getJSONObject throw, which ends
                        // the load with X-0013.
                        if (myJsonObject != null) Share_List.add(JSONObjectConvert.JSON2SYSBRSHARE(myJsonObject));
                    }
                }
            } else {
                // No shares sent: the account branch shares everything with itself
                SYSBRSHARE tSHARE = new SYSBRSHARE();
                tSHARE.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                tSHARE.BRANCH = GLOBAL_SESSION.ACCOUNT_BRANCH;
                tSHARE.SHSTK = GLOBAL_SESSION.ACCOUNT_BRANCH;
                tSHARE.SHCRD = GLOBAL_SESSION.ACCOUNT_BRANCH;
                tSHARE.SHDEB = GLOBAL_SESSION.ACCOUNT_BRANCH;
                tSHARE.SHGLG = GLOBAL_SESSION.ACCOUNT_BRANCH;
                tSHARE.SHPUR = GLOBAL_SESSION.ACCOUNT_BRANCH;
                tSHARE.SHVIP = GLOBAL_SESSION.ACCOUNT_BRANCH;
                Share_List.add(tSHARE);
            }
            // Written even when the list is empty, so a response with no shares still replaces the
            // old ones.
            GLOBAL_SESSION.myDB.createSYSBRSHARES(Share_List);
            GLOBAL_SESSION.myDB.clearWH();
            if (progressListener != null) {
                progressListener.onProgressMessage("Loading Warehouses...");
            }
            List<SYSWH> wh_list = new ArrayList<SYSWH>();
            // WH is accepted only as an array; any other shape leaves the warehouse table empty
            // after clearWH.
            if (resultJSON.has("WH")) {
                if (resultJSON.get("WH") instanceof JSONArray) {
                    JSONArray myArray = resultJSON.getJSONArray("WH");
                    for (int i = 0; i < myArray.length(); i++) {
                        JSONObject myJsonObject = myArray.getJSONObject(i);
                        if (myJsonObject != null) wh_list.add(JSONObjectConvert.JSON2WH(myJsonObject));
                    }
                }
            }
            GLOBAL_SESSION.myDB.createWH(wh_list);

            GLOBAL_SESSION.myDB.clearSalesReps();
            if (progressListener != null) {
                progressListener.onProgressMessage("Loading Salereps...");
            }
            List<SysSalesRep> rept_list = new ArrayList<SysSalesRep>();
            // The same rule applies to REPS: a non-array value leaves the sales rep table cleared
            // and empty.
            if (resultJSON.has("REPS")) {
                if (resultJSON.get("REPS") instanceof JSONArray) {
                    JSONArray myArray = resultJSON.getJSONArray("REPS");
                    for (int i = 0; i < myArray.length(); i++) {
                        JSONObject myJsonObject = myArray.getJSONObject(i);
                        if (myJsonObject != null) rept_list.add(JSONObjectConvert.JSON2REPS(myJsonObject));
                    }
                }
            }
            GLOBAL_SESSION.myDB.createSalesReps(rept_list);

            //LOAD SYSTAX_MASTER
            if (progressListener != null) {
                progressListener.onProgressMessage("Loading Tax Master...");
            }
            GLOBAL_SESSION.myDB.clearSysTax();
            List<SysTax> tax_list = new ArrayList<SysTax>();
            // The same rule applies to TAX.
            if (resultJSON.has("TAX")) {
                if (resultJSON.get("TAX") instanceof JSONArray) {
                    JSONArray myArray = resultJSON.getJSONArray("TAX");
                    for (int i = 0; i < myArray.length(); i++) {
                        JSONObject myJsonObject = myArray.getJSONObject(i);
                        if (myJsonObject != null) tax_list.add(JSONObjectConvert.JSON2TAX(myJsonObject));
                    }
                }
            }
            GLOBAL_SESSION.myDB.createSysTax(tax_list);

            //LOAD USER
            GLOBAL_SESSION.myDB.clearUsers();
            if (progressListener != null) {
                progressListener.onProgressMessage("Loading User...");
            }

            // Users are written one at a time as they are parsed. A failure partway through leaves
            // only the users before it stored.
            if (resultJSON.has("USER")) {
                if (resultJSON.get("USER") instanceof JSONArray) {
                    JSONArray myArray = resultJSON.getJSONArray("USER");
                    for (int j = 0; j < myArray.length(); j++) {
                        JSONObject myJsonObject = myArray.getJSONObject(j);
                        if (myJsonObject != null) GLOBAL_SESSION.myDB.createUser(JSONObjectConvert.JSON2USER(myJsonObject));
                    }
                }
            }

            //LOAD USERGROUP
            GLOBAL_SESSION.myDB.clearUserGroups();
            if (progressListener != null) {
                progressListener.onProgressMessage("Loading Usergroup...");
            }

            // User groups are also written one at a time, with the same partial outcome on
            // failure.
            if (resultJSON.has("USERGROUP")) {
                if (resultJSON.get("USERGROUP") instanceof JSONArray) {
                    JSONArray myArray = resultJSON.getJSONArray("USERGROUP");
                    for (int j = 0; j < myArray.length(); j++) {
                        JSONObject myJsonObject = myArray.getJSONObject(j);
                        if (myJsonObject != null)
                            GLOBAL_SESSION.myDB.createUserGroup(JSONObjectConvert.JSON2USERGROUP(myJsonObject));
                    }
                }
            }

            GLOBAL_SESSION.myDB.clearTXTPs();
            if (progressListener != null) {
                progressListener.onProgressMessage("Loading Transaction Types...");
            }
            List<SysTxTp> txtp_list = new ArrayList<SysTxTp>();
            // TXTP is accepted only as an array; otherwise the transaction types stay cleared.
            if (resultJSON.has("TXTP")) {
                if (resultJSON.get("TXTP") instanceof JSONArray) {
                    JSONArray myArray = resultJSON.getJSONArray("TXTP");
                    for (int j = 0; j < myArray.length(); j++) {
                        JSONObject myJsonObject = myArray.getJSONObject(j);
                        if (myJsonObject != null) txtp_list.add(JSONObjectConvert.JSON2TXTP(myJsonObject));
                    }
                }
            }
            GLOBAL_SESSION.myDB.createTXTP(txtp_list);

            GLOBAL_SESSION.myDB.clearSysCompany();
            if (progressListener != null) {
                progressListener.onProgressMessage("Loading Company...");
            }
            //LOAD CO
            if (resultJSON.has("CO")) {
                if (resultJSON.get("CO") instanceof JSONArray) {
                    JSONArray myArray = resultJSON.getJSONArray("CO");
                    for (int j = 0; j < myArray.length(); j++) {
                        JSONObject myJsonObject = myArray.getJSONObject(j);
                        if (myJsonObject != null)
                            GLOBAL_SESSION.myDB.createSysCompany(JSONObjectConvert.JSON2COMPANY(myJsonObject));
                    }
                }
            }
            GLOBAL_SESSION.myDB.clearSysBranch();
            if (progressListener != null) {
                progressListener.onProgressMessage("Loading Branch...");
            }

            //LOAD BRANCH
            if (resultJSON.has("BRANCH")) {
                if (resultJSON.get("BRANCH") instanceof JSONArray) {
                    JSONArray myArray = resultJSON.getJSONArray("BRANCH");
                    for (int j = 0; j < myArray.length(); j++) {
                        JSONObject myJsonObject = myArray.getJSONObject(j);
                        if (myJsonObject != null)
                            GLOBAL_SESSION.myDB.createSysBranch(JSONObjectConvert.JSON2BRANCH(myJsonObject));
                    }
                }
            }

            if (progressListener != null) {
                progressListener.onProgressMessage("Loading Address Labels...");
            }
            // Settings 11 to 14 are overwritten on every successful load with whatever
            // Utils.JSON_String returns for these keys.
            GLOBAL_SESSION.myDB.updateSetting(11, Utils.JSON_String(resultJSON, "ADDRESS_LABEL1"));
            GLOBAL_SESSION.myDB.updateSetting(12, Utils.JSON_String(resultJSON, "ADDRESS_LABEL2"));
            GLOBAL_SESSION.myDB.updateSetting(13, Utils.JSON_String(resultJSON, "ADDRESS_LABEL3"));
            GLOBAL_SESSION.myDB.updateSetting(14, Utils.JSON_String(resultJSON, "ADDRESS_LABEL4"));

            //****************
            //***APP_PARAM***
            //****************
            try {
                GLOBAL_SESSION.myDB.clearAppParameter();
                List<AppParameter> apppara_list = new ArrayList<AppParameter>();
                //*****************
                //Load APP_SYS_PARAM
                //*****************
                GLOBAL_SESSION.APP_SYS_Param.clear();
                if (progressListener != null) {
                    progressListener.onProgressMessage("Loading System's Parameters...");
                }
                if (resultJSON.has("APP_SYS_PARAM")) {
                    // This uses the same two accepted shapes and the same key rules as the
                    // parameter groups above, but the rows go to the app-parameter table.
                    if (resultJSON.get("APP_SYS_PARAM") instanceof JSONArray) {
                        JSONArray myArray = resultJSON.getJSONArray("APP_SYS_PARAM");
                        for (int j = 0; j < myArray.length(); j++) {
                            JSONObject myJsonObject = myArray.getJSONObject(j);
                            String tmpKey = myJsonObject.keys().next();
                            AppParameter tmpParameter = new AppParameter();
                            tmpParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            tmpParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            tmpParameter.MODCODE = "SYS";
                            tmpParameter.paramNO = Integer.parseInt(tmpKey);
                            tmpParameter.paramValue = myJsonObject.getString(tmpKey);
                            apppara_list.add(tmpParameter);
                            GLOBAL_SESSION.APP_SYS_Param.put(Integer.parseInt(tmpKey), myJsonObject.getString(tmpKey));
                        }
                    } else {
                        JSONObject myJson = resultJSON.getJSONObject("APP_SYS_PARAM");
                        for (Iterator iter = myJson.keys(); iter.hasNext(); ) {
                            String tmpKey = (String) iter.next();
                            AppParameter tmpParameter = new AppParameter();
                            tmpParameter.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                            tmpParameter.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                            tmpParameter.MODCODE = "SYS";
                            tmpParameter.paramNO = Integer.parseInt(tmpKey);
                            tmpParameter.paramValue = myJson.getString(tmpKey);
                            apppara_list.add(tmpParameter);
                            GLOBAL_SESSION.APP_SYS_Param.put(Integer.parseInt(tmpKey), myJson.getString(tmpKey));
                        }
                    }
                }
                // Reached only if every APP_SYS_PARAM entry parsed.
                GLOBAL_SESSION.myDB.createAppParameter(apppara_list);
            } catch (Exception e) {
                // failures here do not change the result
            }
        } catch (SSLException e) {
            // The SSL error text is followed by HTML markup, so the caller is expected to render
            // index 1 as HTML.
            result.put(0, "X-SSL");
            result.put(1, e.getMessage() + "<br/><br/>Please Change Network Protocol(<b>http</b>/<b>https</b>).");
            result.put(2, "");
        } catch (Exception ie) {
            // Any other failure, including JSON type errors, bad integer keys and database errors,
            // is reported as X-0013. The message comes from the exception and may be null.
            result.put(0, "X-0013");
            result.put(1, ie.getMessage());
            result.put(2, "");
        }
        return result;
    }
}
