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

/**
 * Client-side calls to the licensing server. Each call returns its result as a SparseArray of
 * string slots instead of throwing, so callers can always read slots 0, 1 and 2.
 */
public class ServerConnection {

    /**
     * Extra text appended to the "X-NULL" failure message. This method never clears it, so
     * whatever earlier work wrote here stays and shows up in every later null-result message.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();

    /**
     * Asks the server to release old licenses for the chosen profile. On success it rebuilds the
     * cached parameter and access tables. Slot 0 holds a code and slot 1 a message; slot 2 is
     * empty on failure and holds USERCODE on success. Slots 3 to 15 and 101 exist only after a
     * CODE of "0".
     */
    public SparseArray<String> ReleaseOldLicense(AppProfile chooseProfile) {
        SparseArray<String> ServerReturnList = new SparseArray<String>();

        // These defaults stay in place for any path that does not overwrite them. A caller that
        // gets "X-000" knows no branch below completed.
        ServerReturnList.put(0, "X-000");
        ServerReturnList.put(1, "Failed To Connect");
        ServerReturnList.put(2, "");


        try {
            if (chooseProfile != null) {
                String BaseURL = chooseProfile.ServerProtocol + chooseProfile.ServerHost + "/";
                String ServerURL = BaseURL + "V1/LOCAL-AUTH/" + chooseProfile.AppID.toUpperCase() + "/";

                ListMultimap<String, String> dataMap = ArrayListMultimap.create();
                dataMap.put("action", "RELEASE_OLD_LICENSES");
                dataMap.put("client", chooseProfile.ServerCode);

                // Action and client code go through AddGlobalParams, and the main post object is
                // sent as the body. A null result is reported separately below as "X-NULL".
                JSONObject resultJSON = HttpRequestJSON(ServerURL, AddGlobalParams(dataMap, false), getMainPostObject().toString());
                if (resultJSON != null) {
                    if (resultJSON.has("CODE")) {
                        // Only a CODE of "0" counts as success. Any other value, including an
                        // empty one, takes the failure branch, which reads MESSAGE.
                        if (resultJSON.getString("CODE").equalsIgnoreCase("0")) {

                            ServerReturnList.put(0, Utils.JSON_String(resultJSON, "CODE"));
                            ServerReturnList.put(1, Utils.JSON_String(resultJSON, "MESSAGE"));
                            ServerReturnList.put(2, Utils.JSON_String(resultJSON, "USERCODE"));
                            ServerReturnList.put(3, Utils.JSON_String(resultJSON, "USERNAME"));
                            ServerReturnList.put(4, Utils.JSON_String(resultJSON, "USERGROUP"));
                            ServerReturnList.put(5, Utils.JSON_String(resultJSON, "USERSUPER"));
                            ServerReturnList.put(6, Utils.JSON_String(resultJSON, "TILLNO"));
                            ServerReturnList.put(7, Utils.JSON_String(resultJSON, "TILLMAC"));
                            ServerReturnList.put(8, Utils.JSON_String(resultJSON, "TILLPORTNO"));
                            ServerReturnList.put(9, Utils.JSON_String(resultJSON, "TILLATTACHSCALE"));
                            ServerReturnList.put(10, Utils.JSON_String(resultJSON, "DEFACCOUNT"));
                            ServerReturnList.put(11, Utils.JSON_String(resultJSON, "PRICECODE"));
                            ServerReturnList.put(12, Utils.JSON_String(resultJSON, "CO"));
                            ServerReturnList.put(13, Utils.JSON_String(resultJSON, "BRANCH"));
                            ServerReturnList.put(14, Utils.JSON_String(resultJSON, "DEFSALESREP"));
                            ServerReturnList.put(15, Utils.JSON_String(resultJSON, "DEFWH"));
                            ServerReturnList.put(101, Utils.JSON_String(resultJSON, "CHANGE_PWD"));

                            // Both stored tables are emptied before any section is parsed. If a
                            // later section throws, the tables stay emptied. In that case they
                            // hold only the rows already written one by one from object-form
                            // sections, because the batch inserts at the end are never reached.
                            GLOBAL_SESSION.myDB.clearSysParameter();
                            GLOBAL_SESSION.myDB.clearSysAccess();

                            // These lists gather rows from the array-form sections so they can be
                            // written in one batch at the end. Every parameter module, not only
                            // CO, is added to CO_Param. Access rows go to CO_Access.
                            List<SysParameter> CO_Param = new ArrayList<>();
                            List<SysAccess> CO_Access = new ArrayList<>();

                            // The session map is cleared even when the section is absent from the
                            // reply. A missing section therefore leaves an empty map, not the
                            // previous values.
                            GLOBAL_SESSION.CO_Param.clear();
                            if (resultJSON.has("CO_PARAM")) {
                                // Two reply shapes are accepted. One is an array of single-key
                                // objects, such as [{"1":"a"},{"2":"b"}]. The other is a single
                                // object holding many keys, such as {"1":"a","2":"b"}. Both fill
                                // the session map the same way, but they are stored differently.
                                if (resultJSON.get("CO_PARAM") instanceof JSONArray) {
                                    JSONArray jsonArr = resultJSON.getJSONArray("CO_PARAM");
                                    for (int inxx = 0; inxx < jsonArr.length(); inxx++) {
                                        JSONObject jsonob = jsonArr.getJSONObject(inxx);
                                        // Only the first key of each array element is read, so any
                                        // further keys in that element are ignored. An empty
                                        // element makes next() throw, and the whole call then ends
                                        // as "X-0013".
                                        String key = jsonob.keys().next();

                                        SysParameter TTParam = new SysParameter();
                                        TTParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        TTParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        TTParam.MODCODE = "CO";
                                        // Every key must parse as an int. "12" becomes parameter
                                        // 12, while a key like "A1" throws NumberFormatException.
                                        // That also ends as "X-0013", with the session and tables
                                        // left partly rebuilt.
                                        TTParam.paramNO = Integer.parseInt(key);
                                        TTParam.paramValue = jsonob.getString(key);

                                        // Array-form rows are not written yet. They only reach the
                                        // database through createSysParameter after every section
                                        // has been read.
                                        CO_Param.add(TTParam);
                                        // A repeated key overwrites the earlier value in the
                                        // session map, so the last one wins. The batch list keeps
                                        // both rows.
                                        GLOBAL_SESSION.CO_Param.put(Integer.parseInt(key), jsonob.getString(key));
                                    }
                                } else {
                                    // In object form, each row is written to the database
                                    // immediately with updateSysParameter rather than batched.
                                    // These rows therefore survive even if a later section fails.
                                    JSONObject jsonob = resultJSON.getJSONObject("CO_PARAM");
                                    for (Iterator<String> iterx = jsonob.keys(); iterx.hasNext(); ) {
                                        String key = iterx.next();
                                        SysParameter TTParam = new SysParameter();
                                        TTParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        TTParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        TTParam.MODCODE = "CO";
                                        TTParam.paramNO = Integer.parseInt(key);
                                        TTParam.paramValue = jsonob.getString(key);
                                        GLOBAL_SESSION.myDB.updateSysParameter(TTParam);
                                        GLOBAL_SESSION.CO_Param.put(Integer.parseInt(key), jsonob.getString(key));
                                    }
                                }
                            }

                            // Same two-shape handling as CO_PARAM, tagged "BR". Array rows still
                            // go into the shared CO_Param batch.
                            GLOBAL_SESSION.BR_Param.clear();
                            if (resultJSON.has("BR_PARAM")) {
                                if (resultJSON.get("BR_PARAM") instanceof JSONArray) {
                                    JSONArray jsonArrBR = resultJSON.getJSONArray("BR_PARAM");
                                    for (int inxt = 0; inxt < jsonArrBR.length(); inxt++) {
                                        JSONObject jsonob = jsonArrBR.getJSONObject(inxt);
                                        String key = jsonob.keys().next();

                                        SysParameter TTParam = new SysParameter();
                                        TTParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        TTParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        // MODCODE is what tells these rows apart from the other
                                        // modules in the stored table, since CO and Branch are
                                        // identical on all of them.
                                        TTParam.MODCODE = "BR";
                                        TTParam.paramNO = Integer.parseInt(key);
                                        TTParam.paramValue = jsonob.getString(key);

                                        CO_Param.add(TTParam);
                                        GLOBAL_SESSION.BR_Param.put(Integer.parseInt(key), jsonob.getString(key));
                                    }
                                } else {
                                    JSONObject jsonob = resultJSON.getJSONObject("BR_PARAM");
                                    for (Iterator<String> iterx = jsonob.keys(); iterx.hasNext(); ) {
                                        String key = iterx.next();
                                        SysParameter TTParam = new SysParameter();
                                        TTParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        TTParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        TTParam.MODCODE = "BR";
                                        TTParam.paramNO = Integer.parseInt(key);
                                        TTParam.paramValue = jsonob.getString(key);
                                        GLOBAL_SESSION.myDB.updateSysParameter(TTParam);
                                        GLOBAL_SESSION.BR_Param.put(Integer.parseInt(key), jsonob.getString(key));
                                    }

                                }
                            }


                            // Same pattern, tagged "MOD".
                            GLOBAL_SESSION.MOD_Param.clear();
                            if (resultJSON.has("MOD_PARAM")) {
                                if (resultJSON.get("MOD_PARAM") instanceof JSONArray) {
                                    JSONArray jsonArrMOD = resultJSON.getJSONArray("MOD_PARAM");
                                    for (int inxt = 0; inxt < jsonArrMOD.length(); inxt++) {
                                        JSONObject jsonob = jsonArrMOD.getJSONObject(inxt);
                                        String key = jsonob.keys().next();

                                        SysParameter TTParam = new SysParameter();
                                        TTParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        TTParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        TTParam.MODCODE = "MOD";
                                        TTParam.paramNO = Integer.parseInt(key);
                                        TTParam.paramValue = jsonob.getString(key);

                                        CO_Param.add(TTParam);
                                        GLOBAL_SESSION.MOD_Param.put(Integer.parseInt(key), jsonob.getString(key));
                                    }
                                } else {
                                    JSONObject jsonob = resultJSON.getJSONObject("MOD_PARAM");
                                    for (Iterator<String> iterx = jsonob.keys(); iterx.hasNext(); ) {
                                        String key = iterx.next();
                                        SysParameter TTParam = new SysParameter();
                                        TTParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        TTParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        TTParam.MODCODE = "MOD";
                                        TTParam.paramNO = Integer.parseInt(key);
                                        TTParam.paramValue = jsonob.getString(key);
                                        GLOBAL_SESSION.myDB.updateSysParameter(TTParam);
                                        GLOBAL_SESSION.MOD_Param.put(Integer.parseInt(key), jsonob.getString(key));
                                    }
                                }
                            }


                            // Same pattern, tagged "USER".
                            GLOBAL_SESSION.USER_Param.clear();
                            if (resultJSON.has("USER_PARAM")) {
                                if (resultJSON.get("USER_PARAM") instanceof JSONArray) {
                                    JSONArray jsonArrUSER = resultJSON.getJSONArray("USER_PARAM");
                                    for (int inxt = 0; inxt < jsonArrUSER.length(); inxt++) {
                                        JSONObject jsonob = jsonArrUSER.getJSONObject(inxt);
                                        String key = jsonob.keys().next();

                                        SysParameter TTParam = new SysParameter();
                                        TTParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        TTParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        TTParam.MODCODE = "USER";
                                        TTParam.paramNO = Integer.parseInt(key);
                                        TTParam.paramValue = jsonob.getString(key);

                                        CO_Param.add(TTParam);
                                        GLOBAL_SESSION.USER_Param.put(Integer.parseInt(key), jsonob.getString(key));
                                    }
                                } else {
                                    JSONObject jsonob = resultJSON.getJSONObject("USER_PARAM");
                                    for (Iterator<String> iterx = jsonob.keys(); iterx.hasNext(); ) {
                                        String key = iterx.next();
                                        SysParameter TTParam = new SysParameter();
                                        TTParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        TTParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        TTParam.MODCODE = "USER";
                                        TTParam.paramNO = Integer.parseInt(key);
                                        TTParam.paramValue = jsonob.getString(key);
                                        GLOBAL_SESSION.myDB.updateSysParameter(TTParam);
                                        GLOBAL_SESSION.USER_Param.put(Integer.parseInt(key), jsonob.getString(key));
                                    }
                                }
                            }

                            // Same pattern, tagged "VIP".
                            GLOBAL_SESSION.VIP_Param.clear();
                            if (resultJSON.has("VIP_PARAM")) {
                                if (resultJSON.get("VIP_PARAM") instanceof JSONArray) {
                                    JSONArray jsonArrVIP = resultJSON.getJSONArray("VIP_PARAM");
                                    for (int inxt = 0; inxt < jsonArrVIP.length(); inxt++) {
                                        JSONObject jsonob = jsonArrVIP.getJSONObject(inxt);
                                        String key = jsonob.keys().next();

                                        SysParameter TTParam = new SysParameter();
                                        TTParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        TTParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        TTParam.MODCODE = "VIP";
                                        TTParam.paramNO = Integer.parseInt(key);
                                        TTParam.paramValue = jsonob.getString(key);

                                        CO_Param.add(TTParam);
                                        GLOBAL_SESSION.VIP_Param.put(Integer.parseInt(key), jsonob.getString(key));
                                    }
                                } else {
                                    JSONObject jsonob = resultJSON.getJSONObject("VIP_PARAM");
                                    for (Iterator<String> iterx = jsonob.keys(); iterx.hasNext(); ) {
                                        String key = iterx.next();
                                        SysParameter TTParam = new SysParameter();
                                        TTParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        TTParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        TTParam.MODCODE = "VIP";
                                        TTParam.paramNO = Integer.parseInt(key);
                                        TTParam.paramValue = jsonob.getString(key);
                                        GLOBAL_SESSION.myDB.updateSysParameter(TTParam);
                                        GLOBAL_SESSION.VIP_Param.put(Integer.parseInt(key), jsonob.getString(key));
                                    }
                                }
                            }

                            // Same pattern, tagged "USER_TIL" in the stored rows.
                            GLOBAL_SESSION.USER_TIL_Param.clear();
                            if (resultJSON.has("USER_TIL_PARAM")) {
                                if (resultJSON.get("USER_TIL_PARAM") instanceof JSONArray) {
                                    JSONArray jsonArrUSERT = resultJSON.getJSONArray("USER_TIL_PARAM");
                                    for (int inxt = 0; inxt < jsonArrUSERT.length(); inxt++) {
                                        JSONObject jsonob = jsonArrUSERT.getJSONObject(inxt);
                                        String key = jsonob.keys().next();

                                        SysParameter TTParam = new SysParameter();
                                        TTParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        TTParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        TTParam.MODCODE = "USER_TIL";
                                        TTParam.paramNO = Integer.parseInt(key);
                                        TTParam.paramValue = jsonob.getString(key);

                                        CO_Param.add(TTParam);
                                        GLOBAL_SESSION.USER_Param.put(Integer.parseInt(key), jsonob.getString(key));
                                    }
                                } else {
                                    JSONObject jsonob = resultJSON.getJSONObject("USER_TIL_PARAM");
                                    for (Iterator<String> iterx = jsonob.keys(); iterx.hasNext(); ) {
                                        String key = iterx.next();
                                        SysParameter TTParam = new SysParameter();
                                        TTParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        TTParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        TTParam.MODCODE = "USER_TIL";
                                        TTParam.paramNO = Integer.parseInt(key);
                                        TTParam.paramValue = jsonob.getString(key);
                                        GLOBAL_SESSION.myDB.updateSysParameter(TTParam);
                                        GLOBAL_SESSION.USER_Param.put(Integer.parseInt(key), jsonob.getString(key));
                                    }
                                }
                            }

                            // Same pattern, tagged "DEB".
                            GLOBAL_SESSION.DEB_Param.clear();
                            if (resultJSON.has("DEB_PARAM")) {
                                if (resultJSON.get("DEB_PARAM") instanceof JSONArray) {
                                    JSONArray jsonArrDEB = resultJSON.getJSONArray("DEB_PARAM");
                                    for (int inxt = 0; inxt < jsonArrDEB.length(); inxt++) {
                                        JSONObject jsonob = jsonArrDEB.getJSONObject(inxt);
                                        String key = jsonob.keys().next();

                                        SysParameter TTParam = new SysParameter();
                                        TTParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        TTParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        TTParam.MODCODE = "DEB";
                                        TTParam.paramNO = Integer.parseInt(key);
                                        TTParam.paramValue = jsonob.getString(key);

                                        CO_Param.add(TTParam);
                                        GLOBAL_SESSION.DEB_Param.put(Integer.parseInt(key), jsonob.getString(key));
                                    }
                                } else {
                                    JSONObject jsonob = resultJSON.getJSONObject("DEB_PARAM");
                                    for (Iterator<String> iterx = jsonob.keys(); iterx.hasNext(); ) {
                                        String key = iterx.next();
                                        SysParameter TTParam = new SysParameter();
                                        TTParam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        TTParam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        TTParam.MODCODE = "DEB";
                                        TTParam.paramNO = Integer.parseInt(key);
                                        TTParam.paramValue = jsonob.getString(key);
                                        GLOBAL_SESSION.myDB.updateSysParameter(TTParam);
                                        GLOBAL_SESSION.DEB_Param.put(Integer.parseInt(key), jsonob.getString(key));
                                    }
                                }
                            }

                            // Access sections mirror the parameter sections but build SysAccess
                            // rows. Array-form rows go to CO_Access, and object-form rows are
                            // written at once with updateSysAccess.
                            GLOBAL_SESSION.MOD_Access.clear();
                            if (resultJSON.has("MOD_ACCESS")) {
                                if (resultJSON.get("MOD_ACCESS") instanceof JSONArray) {
                                    JSONArray jsonArrMOD = resultJSON.getJSONArray("MOD_ACCESS");
                                    for (int inxa = 0; inxa < jsonArrMOD.length(); inxa++) {
                                        JSONObject jsonob = jsonArrMOD.getJSONObject(inxa);
                                        // As with parameters, only the first key of each element
                                        // is used, and it must be an integer.
                                        String key = jsonob.keys().next();

                                        SysAccess CAccessP = new SysAccess();
                                        CAccessP.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        CAccessP.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        CAccessP.ModCode = "MOD";
                                        CAccessP.AccessNo = Integer.parseInt(key);
                                        CAccessP.Option = jsonob.getString(key);

                                        CO_Access.add(CAccessP);
                                        GLOBAL_SESSION.MOD_Access.put(Integer.parseInt(key), jsonob.getString(key));
                                    }
                                } else {
                                    JSONObject jsonob = resultJSON.getJSONObject("MOD_ACCESS");
                                    for (Iterator<String> iterx = jsonob.keys(); iterx.hasNext(); ) {
                                        String key = iterx.next();
                                        SysAccess CAccessP = new SysAccess();
                                        CAccessP.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        CAccessP.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        CAccessP.ModCode = "MOD";
                                        CAccessP.AccessNo = Integer.parseInt(key);
                                        CAccessP.Option = jsonob.getString(key);
                                        GLOBAL_SESSION.myDB.updateSysAccess(CAccessP);
                                        GLOBAL_SESSION.MOD_Access.put(Integer.parseInt(key), jsonob.getString(key));
                                    }
                                }
                            }

                            // Same access pattern, tagged "TIL".
                            GLOBAL_SESSION.TIL_Access.clear();
                            if (resultJSON.has("TIL_ACCESS")) {
                                if (resultJSON.get("TIL_ACCESS") instanceof JSONArray) {
                                    JSONArray jsonArrTIL = resultJSON.getJSONArray("TIL_ACCESS");
                                    for (int inxa = 0; inxa < jsonArrTIL.length(); inxa++) {
                                        JSONObject jsonob = jsonArrTIL.getJSONObject(inxa);
                                        String key = jsonob.keys().next();

                                        SysAccess CAccessP = new SysAccess();
                                        CAccessP.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        CAccessP.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        CAccessP.ModCode = "TIL";
                                        CAccessP.AccessNo = Integer.parseInt(key);
                                        CAccessP.Option = jsonob.getString(key);

                                        CO_Access.add(CAccessP);
                                        GLOBAL_SESSION.TIL_Access.put(Integer.parseInt(key), jsonob.getString(key));
                                    }
                                } else {
                                    JSONObject jsonob = resultJSON.getJSONObject("TIL_ACCESS");
                                    for (Iterator<String> iterx = jsonob.keys(); iterx.hasNext(); ) {
                                        String key = iterx.next();
                                        SysAccess CAccessP = new SysAccess();
                                        CAccessP.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        CAccessP.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        CAccessP.ModCode = "TIL";
                                        CAccessP.AccessNo = Integer.parseInt(key);
                                        CAccessP.Option = jsonob.getString(key);
                                        GLOBAL_SESSION.myDB.updateSysAccess(CAccessP);
                                        GLOBAL_SESSION.TIL_Access.put(Integer.parseInt(key), jsonob.getString(key));
                                    }
                                }
                            }

                            // The batch inserts must come after every section has been parsed and
                            // after the clears at the top. Moving them earlier would write rows
                            // that the clear then removes, or would miss later sections.
                            GLOBAL_SESSION.myDB.createSysParameter(CO_Param);
                            GLOBAL_SESSION.myDB.createSysAccess(CO_Access);

                        } else {
                            // MESSAGE is read with getString, so a failure reply without MESSAGE
                            // throws and is reported as "X-0013" rather than with its own code.
                            if (!resultJSON.getString("MESSAGE").isEmpty()) {

                                ServerReturnList.put(0, resultJSON.getString("CODE"));
                                ServerReturnList.put(1, resultJSON.getString("MESSAGE"));
                                ServerReturnList.put(2, "");

                            } else {

                                ServerReturnList.put(0, resultJSON.getString("CODE"));
                                // An empty MESSAGE still returns the server's code, paired with a
                                // fixed text.
                                ServerReturnList.put(1, "[CLOUD] Failed To Get Message!!");
                                ServerReturnList.put(2, "");
                            }
                        }
                    } else {

                        // A reply with no CODE key is handed to ErrorJson, whose list replaces the
                        // defaults entirely.
                        ServerReturnList = ErrorJson(resultJSON);
                    }
                } else {

                    // A null result means no usable JSON came back. The message names the base URL
                    // plus "V1/" and appends FailedResultTips.
                    ServerReturnList.put(0, "X-NULL");
                    ServerReturnList.put(1, "Sorry, Failed To Get Result From Server(" + BaseURL + "V1/)!!" + FailedResultTips);
                    ServerReturnList.put(2, "");
                }
            } else {
                // This is reached only when the profile itself is null. A null AppID on a non-null
                // profile throws earlier instead.
                ServerReturnList.put(0, "X-APP");
                ServerReturnList.put(1, "Sorry, AppID is Missing!!");
                ServerReturnList.put(2, "");
            }
        } catch (SSLException sslex) {
            ServerReturnList.put(0, "X-SSL");
            // The message carries HTML markup, so whatever shows slot 1 is expected to render
            // HTML.
            ServerReturnList.put(1, sslex.getMessage() + "<br/><br/>Please Change Network Protocol(<b>http</b>/<b>https</b>).");
            ServerReturnList.put(2, "");

        } catch (Exception e) {

            // Every other failure lands here, including JSON, number-format and database errors.
            // getMessage() can be null, so slot 1 may hold null.
            ServerReturnList.put(0, "X-0013");
            ServerReturnList.put(1, e.getMessage());
            ServerReturnList.put(2, "");
        }
        // The list is always returned, never null, and always has slots 0, 1 and 2 filled.
        return ServerReturnList;

    }

}
