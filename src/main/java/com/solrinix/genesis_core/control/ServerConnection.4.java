package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.SysNumbers;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.net.ssl.SSLException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the server's numbering, device and FCM endpoints. Every request is gated on
 * GLOBAL_SESSION.CURRENT_APPID and goes through AddGlobalParams and HttpRequestJSON with the main
 * post object as body. GENERATE_NUMBER reports failure through ErrorMessage; the other methods
 * return a SparseArray with slot 0 the code, slot 1 the message and slot 2 an extra value.
 */
public class ServerConnection {
    public final StringBuilder FailedResultTips = new StringBuilder();
    public String ServerURL;
    public StringBuilder ErrorMessage = new StringBuilder();

    /**
     * Asks the server for the next number of a transaction type, stores the bare counter locally
     * and returns it decorated by branch parameters. On any failure it returns an empty string and
     * leaves the reason as HTML in ErrorMessage.
     */
    public String GENERATE_NUMBER(String TXTP, String TxReference, String Branch, float TxAmount) {
        JSONObject jsonObject;
        String number = "";

        // ErrorMessage is replaced on every call, so callers must read it after this call returns
        // and before the next one.
        ErrorMessage = new StringBuilder();
        try {

            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return number;
            }

            String MOD = "";
            // Conditions test the requested type; the resolved type goes into TXP
            String TXP = TXTP;

            Date Today = new Date();

            boolean TxByBranch = Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 78).equalsIgnoreCase("Y");

            // Both branch groupings apply only when parameter 78 is "Y". They test the requested
            // TXTP, not TXP, so each rule sees the original type whatever an earlier rule set.
            if (TxByBranch && (TXTP.equalsIgnoreCase("POSCSH") || TXTP.equalsIgnoreCase("POSASL"))) {
                TXP = "POSCSH";
            }

            if (TxByBranch && (TXTP.equalsIgnoreCase("POSCSR") || TXTP.equalsIgnoreCase("POSART"))) {
                TXP = "POSCSR";
            }

            // This block also tests TXTP, so it can overwrite the type chosen by the grouping
            // above.
            if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 76).equalsIgnoreCase("Y")) {
                if (TXTP.equalsIgnoreCase("POSCSH")) {
                    if (TxAmount == 0) {
                        TXP = "POSCCS";
                    }
                    // This check runs after the zero-amount rule, so a matching branch wins. For
                    // example, POSCSH with amount 0 and a matching branch stays POSCSH instead of
                    // POSCCS. An empty parameter 77 never matches, even when Branch is empty.
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty() && Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(Branch)) {
                        TXP = "POSCSH";
                    }
                }

                if (TXTP.equalsIgnoreCase("POSASL")) {
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty() && Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(Branch)) {
                        TXP = "POSCSH";
                    }
                }

                if (TXTP.equalsIgnoreCase("POSCSR")) {
                    if (TxAmount == 0) {
                        TXP = "POSCCR";
                    }
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty() && Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(Branch)) {
                        TXP = "POSCSR";
                    }
                }

                if (TXTP.equalsIgnoreCase("POSART")) {
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty() && Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(Branch)) {
                        TXP = "POSCSR";
                    }
                }
            }

            // The module code is the first three characters of the resolved type, so POSCSH gives
            // POS. A type shorter than three characters throws here, and the catch below reports
            // it as X-0013.
            MOD = TXP.substring(0, 3);

            String mURL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "GENERATE_NUMBER");
            params.put("mod", MOD);
            params.put("txtp", TXP);
            params = AddGlobalParams(params, false);

            jsonObject = HttpRequestJSON(mURL, params, getMainPostObject().toString());
            if (jsonObject != null) {
                // getString throws when CODE is absent, so such a reply ends in the X-0013 branch
                // rather than in the server-message branch.
                if (jsonObject.getString("CODE").equalsIgnoreCase("0")) {
                    number = (Utils.JSON_String(jsonObject, "NUMBER"));

                    // The local counter is saved before any prefix or suffix is added, so the
                    // database holds only the server's bare number.
                    SysNumbers mNumber = new SysNumbers();
                    mNumber.ModCode = MOD;
                    mNumber.TxTp = TXP;
                    // Company and branch come from the logged-in account, not from the Branch
                    // argument that the type rules compared against.
                    mNumber.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                    mNumber.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                    mNumber.Number = Utils.String2Int(number);
                    mNumber.FieldCode = "";
                    GLOBAL_SESSION.myDB.updateNumber(mNumber);

                    // The reference prefix is added unless parameter 62 is "N" in any case, so an
                    // empty or unknown value still prefixes. For example, reference "INV" and
                    // number "105" give "INV105".
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 62).equalsIgnoreCase("N")) {
                        //Reference No
                        number = TxReference + number;
                    }

                    // Suffixes are added in a fixed order: with "T" the trimmed reference comes
                    // first, then the date from APFormat; with "Y" the year from YearFormat is
                    // added. Note that the prefix used TxReference untrimmed.
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 70).equalsIgnoreCase("N")) {
                        if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 70).equalsIgnoreCase("T")) {
                            number = number + TxReference.trim();
                        }

                        if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 70).equalsIgnoreCase("Y")) {
                            number = number + Utils.YearFormat.format(Today);
                        }

                        if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 70).equalsIgnoreCase("T")) {
                            number = number + Utils.APFormat.format(Today);
                        }
                    }

                } else {
                    // A missing MESSAGE key throws here as well and is reported as X-0013.
                    if (!jsonObject.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(jsonObject.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return number;
    }

    /**
     * Registers this device as active. This call goes to HTTP_PROTOCOL plus CLOUDHOST, not
     * ServerURL. On success slot 2 holds the server STATUS and slot 3 the COMMENT; slot 3 is never
     * set on any other path. If nothing overwrites it, the result stays at the X-000 default.
     */
    public SparseArray<String> UpdateDevice() {
        SparseArray<String> resultArray = new SparseArray<>();

        resultArray.put(0, "X-000");
        resultArray.put(1, "Failed To Connect");
        resultArray.put(2, "");

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                resultArray.put(0, "X-APP");
                resultArray.put(1, "Sorry, AppID is Missing!!");
                resultArray.put(2, "");
                return resultArray;
            }

            String mURL = GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "/DEVICE/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("device_status", "A");
            params.put("device_comment", "New Device");
            params = AddGlobalParams(params, false);

            JSONObject jsonObject = HttpRequestJSON(mURL, params, getMainPostObject().toString());
            if (jsonObject != null) {
                // A reply without CODE is handed whole to ErrorJson, whose array replaces the
                // defaults entirely.
                if (jsonObject.has("CODE")) {
                    // On success all four keys are read with getString, so a missing STATUS or
                    // COMMENT throws and turns a success into X-0013.
                    if (jsonObject.getString("CODE").equalsIgnoreCase("0")) {
                        resultArray.put(0, jsonObject.getString("CODE"));
                        resultArray.put(1, jsonObject.getString("MESSAGE"));
                        resultArray.put(2, jsonObject.getString("STATUS"));
                        resultArray.put(3, jsonObject.getString("COMMENT"));
                    } else {
                        if (!jsonObject.getString("MESSAGE").isEmpty()) {
                            resultArray.put(0, Utils.JSON_String(jsonObject, "CODE"));
                            resultArray.put(1, Utils.JSON_String(jsonObject, "MESSAGE"));
                            resultArray.put(2, "");
                        } else {
                            resultArray.put(0, Utils.JSON_String(jsonObject, "CODE"));
                            resultArray.put(1, "[CLOUD] Failed To Get Error Description From Cloud!!");
                            resultArray.put(2, "");
                        }
                    }
                } else {
                    resultArray = ErrorJson(jsonObject);
                }
            } else {
                resultArray.put(0, "X-NULL");
                resultArray.put(1, "Sorry, Failed To Get Result From Server(" + GLOBAL_SESSION.CLOUDHOST + ")!!" + FailedResultTips);
                resultArray.put(2, "");
            }
        } catch (SSLException e) {
            resultArray.put(0, "X-SSL");
            resultArray.put(1, e.getMessage() + "<br/><br/>Please Change Network Protocol(<b>http</b>/<b>https</b>).");
            resultArray.put(2, "");
        } catch (Throwable e) {
            resultArray.put(0, "X-0013");
            resultArray.put(1, e.getMessage());
            resultArray.put(2, "");
        }


        return resultArray;
    }

    /**
     * Registers the FCM token for the current user. Unlike the other calls, only the App-ID is
     * required here; CURRENT_MODULE may be empty.
     */
    public SparseArray<String> UpdateFCM(String Token, String FCM_Project, String isClient) {
        SparseArray<String> resultArray = new SparseArray<>();

        resultArray.put(0, "X-000");
        resultArray.put(1, "Failed To Connect");
        resultArray.put(2, "");

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                resultArray.put(0, "X-APP");
                resultArray.put(1, "Sorry, AppID is Missing!!");
                resultArray.put(2, "");

                return resultArray;
            }

            String mURL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "UPDATE_FCM");
            params.put("token", Token);
            params.put("fcm_project", FCM_Project);
            params.put("deviceuser", GLOBAL_SESSION.CURRENT_USERCODE);
            params.put("devicetype", "ANDROID");
            params.put("ISCLIENT", isClient);
            params = AddGlobalParams(params, false);


            JSONObject jsonObject = HttpRequestJSON(mURL, params, getMainPostObject().toString());
            if (jsonObject != null) {
                // This method does not check has("CODE"), so a reply without CODE ends as X-0013
                // instead of going through ErrorJson.
                if (jsonObject.getString("CODE").equalsIgnoreCase("0")) {
                    resultArray.put(0, Utils.JSON_String(jsonObject, "CODE"));
                    resultArray.put(1, Utils.JSON_String(jsonObject, "MESSAGE"));
                    resultArray.put(2, "");
                } else {
                    if (!jsonObject.getString("MESSAGE").isEmpty()) {
                        resultArray.put(0, Utils.JSON_String(jsonObject, "CODE"));
                        resultArray.put(1, Utils.JSON_String(jsonObject, "MESSAGE"));
                        resultArray.put(2, "");
                    } else {
                        resultArray.put(0, Utils.JSON_String(jsonObject, "CODE"));
                        resultArray.put(1, "[CLOUD] Failed To Get Message!!");
                        resultArray.put(2, "");
                    }
                }
            } else {
                resultArray.put(0, "X-NULL");
                resultArray.put(1, "Sorry, Failed To Get Result From Cloud!!");
                resultArray.put(2, "");
            }
        } catch (SSLException e) {
            resultArray.put(0, "X-SSL");
            resultArray.put(1, e.getMessage() + "<br/><br/>Please Change Network Protocol(<b>http</b>/<b>https</b>).");
            resultArray.put(2, "");
        } catch (Exception e) {
            resultArray.put(0, "X-0013");
            resultArray.put(1, e.getMessage());
            resultArray.put(2, "");
        }


        return resultArray;
    }

    /**
     * Unregisters the FCM token of the current user. ISCLIENT is always sent as "N" here, whatever
     * was sent at registration.
     */
    public SparseArray<String> RemoveFCM() {
        SparseArray<String> resultArray = new SparseArray<>();

        resultArray.put(0, "X-000");
        resultArray.put(1, "Failed To Connect");
        resultArray.put(2, "");

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                resultArray.put(0, "X-APP");
                resultArray.put(1, "Sorry, AppID is Missing!!");
                resultArray.put(2, "");

                return resultArray;
            }

            String mURL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "REMOVE_FCM");
            params.put("deviceuser", GLOBAL_SESSION.CURRENT_USERCODE);
            params.put("devicetype", "ANDROID");
            params.put("ISCLIENT", "N");
            params = AddGlobalParams(params, false);

            JSONObject jsonObject = HttpRequestJSON(mURL, params, getMainPostObject().toString());
            if (jsonObject != null) {
                if (jsonObject.getString("CODE").equalsIgnoreCase("0")) {
                    resultArray.put(0, Utils.JSON_String(jsonObject, "CODE"));
                    resultArray.put(1, Utils.JSON_String(jsonObject, "MESSAGE"));
                    resultArray.put(2, "");
                } else {
                    if (!jsonObject.getString("MESSAGE").isEmpty()) {
                        resultArray.put(0, Utils.JSON_String(jsonObject, "CODE"));
                        resultArray.put(1, Utils.JSON_String(jsonObject, "MESSAGE"));
                        resultArray.put(2, "");
                    } else {
                        resultArray.put(0, Utils.JSON_String(jsonObject, "CODE"));
                        resultArray.put(1, "[CLOUD] Failed To Get Message!!");
                        resultArray.put(2, "");
                    }
                }
            } else {
                resultArray.put(0, "X-NULL");
                resultArray.put(1, "Sorry, Failed To Get Result From Cloud!!");
                resultArray.put(2, "");
            }

        } catch (SSLException e) {
            resultArray.put(0, "X-SSL");
            resultArray.put(1, e.getMessage() + "<br/><br/>Please Change Network Protocol(<b>http</b>/<b>https</b>).");
            resultArray.put(2, "");
        } catch (Exception e) {
            resultArray.put(0, "X-0013");
            resultArray.put(1, e.getMessage());
            resultArray.put(2, "");
        }


        return resultArray;
    }

    /**
     * Pushes a locally used number to the server for one module and type. The local counter is
     * overwritten only when the server returns a higher one.
     */
    public SparseArray<String> UpdateSysNumber(String _CO, String _BRANCH, String MOD, String TXTP, int number) {
        SparseArray<String> resultArray = new SparseArray<>();

        resultArray.put(0, "X-000");
        resultArray.put(1, "Failed To Connect");
        resultArray.put(2, "");

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                resultArray.put(0, "X-APP");
                resultArray.put(1, "Sorry, AppID is Missing!!");
                resultArray.put(2, "");
                return resultArray;
            }

            String mURL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "UPDATE_SYSNUMBER");
            params.put("mod", MOD);
            params.put("txtp", TXTP);
            // The number travels as its decimal string.
            params.put("number", String.valueOf(number));
            params.put("co", _CO);
            params.put("branch", _BRANCH);
            params = AddGlobalParams(params, false);

            JSONObject jsonObject = HttpRequestJSON(mURL, params, getMainPostObject().toString());
            if (jsonObject != null) {
                if (jsonObject.has("CODE")) {
                    if (jsonObject.getString("CODE").equalsIgnoreCase("0")) {
                        // On success slot 2 keeps its empty default, because nothing overwrites
                        // it.
                        resultArray.put(0, Utils.JSON_String(jsonObject, "CODE"));
                        resultArray.put(1, Utils.JSON_String(jsonObject, "MESSAGE"));
                        SysNumbers mNumber = new SysNumbers();
                        mNumber.ModCode = MOD;
                        mNumber.TxTp = TXTP;
                        mNumber.CO = _CO;
                        mNumber.Branch = _BRANCH;
                        mNumber.Number = Utils.JSON_Int(jsonObject, "NUMBER");
                        mNumber.FieldCode = "";
                        // Only a server value strictly greater than the one just sent is stored.
                        // An equal or lower reply, including a missing NUMBER, leaves the local
                        // counter untouched.
                        if (mNumber.Number > number)
                            GLOBAL_SESSION.myDB.updateNumber(mNumber);
                    } else {
                        if (!jsonObject.getString("MESSAGE").isEmpty()) {
                            resultArray.put(0, Utils.JSON_String(jsonObject, "CODE"));
                            resultArray.put(1, Utils.JSON_String(jsonObject, "MESSAGE"));
                            resultArray.put(2, "");
                        } else {
                            resultArray.put(0, Utils.JSON_String(jsonObject, "CODE"));
                            resultArray.put(1, "[CLOUD] Failed To Get Message!!");
                            resultArray.put(2, "");
                        }
                    }
                } else {
                    resultArray = ErrorJson(jsonObject);
                }
            } else {
                resultArray.put(0, "X-NULL");
                resultArray.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + "V1/)!!" + FailedResultTips);
                resultArray.put(2, "");
            }
        } catch (SSLException e) {
            resultArray.put(0, "X-SSL");
            resultArray.put(1, e.getMessage() + "<br/><br/>Please Change Network Protocol(<b>http</b>/<b>https</b>).");
            resultArray.put(2, "");
        } catch (Throwable e) {
            resultArray.put(0, "X-0013");
            resultArray.put(1, e.getMessage());
            resultArray.put(2, "");
        }


        return resultArray;
    }

    /**
     * Pulls the server's counters for several modules of one company and branch, and raises local
     * counters that are behind.
     */
    public SparseArray<String> UpdateSysNumber(String _CO, String _BRANCH, String[] modules) {
        SparseArray<String> resultArray = new SparseArray<>();

        resultArray.put(0, "X-000");
        resultArray.put(1, "Failed To Connect");
        resultArray.put(2, "");

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                resultArray.put(0, "X-APP");
                resultArray.put(1, "Sorry, AppID is Missing!!");
                resultArray.put(2, "");
                return resultArray;
            }

            String mURL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "SYSNUMBERS");
            // Every module is sent under the repeated key mod[]. The multimap keeps all of them,
            // including duplicates. An empty array sends no mod[] key at all.
            for (String mod : modules) {
                params.put("mod[]", mod);
            }
            params.put("co", _CO);
            params.put("branch", _BRANCH);
            params = AddGlobalParams(params, false);

            JSONObject jsonObject = HttpRequestJSON(mURL, params, getMainPostObject().toString());
            if (jsonObject != null) {
                if (jsonObject.has("CODE")) {
                    if (jsonObject.getString("CODE").equalsIgnoreCase("0")) {
                        resultArray.put(0, Utils.JSON_String(jsonObject, "CODE"));
                        resultArray.put(1, Utils.JSON_String(jsonObject, "MESSAGE"));

                        List<SysNumbers> sysNumbersList = new ArrayList<>();
                        // get throws when RESULT is missing. A RESULT that is present but not an
                        // array yields an empty list, so the call reports success without updating
                        // anything.
                        if (jsonObject.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = jsonObject.getJSONArray("RESULT");
                            for (int num = 0; num < jsonArray.length(); num++) {
                                JSONObject besObject = jsonArray.getJSONObject(num);
                                if (besObject != null) {
                                    SysNumbers _Obj = JSONObjectConvert.JSON2NUMBERS(besObject);
                                    // Entries that JSON2NUMBERS cannot convert are skipped
                                    // silently, and the rest are still applied.
                                    if (_Obj != null) {
                                        sysNumbersList.add(_Obj);
                                    }
                                }
                            }
                        }
                        // Keep the local counter only when the server's is not ahead
                        for (SysNumbers _NUMRES : sysNumbersList) {
                            // The local lookup result is dereferenced without a check. A type that
                            // getNumber cannot produce ends the whole sync as X-0013, and entries
                            // after it are not applied.
                            SysNumbers _NUMLCL = GLOBAL_SESSION.myDB.getNumber(_NUMRES.TxTp, _NUMRES.ModCode, _NUMRES.CO, _NUMRES.Branch);
                            if (_NUMRES.Number > _NUMLCL.Number) GLOBAL_SESSION.myDB.updateNumber(_NUMRES);
                        }
                    } else {
                        if (!jsonObject.getString("MESSAGE").isEmpty()) {
                            resultArray.put(0, Utils.JSON_String(jsonObject, "CODE"));
                            resultArray.put(1, Utils.JSON_String(jsonObject, "MESSAGE"));
                            resultArray.put(2, "");
                        } else {
                            resultArray.put(0, Utils.JSON_String(jsonObject, "CODE"));
                            resultArray.put(1, "[CLOUD] Failed To Get Message!!");
                            resultArray.put(2, "");
                        }
                    }
                } else {
                    resultArray = ErrorJson(jsonObject);
                }
            } else {
                resultArray.put(0, "X-NULL");
                resultArray.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + "V1/)!!" + FailedResultTips);
                resultArray.put(2, "");
            }
        } catch (SSLException e) {
            resultArray.put(0, "X-SSL");
            resultArray.put(1, e.getMessage() + "<br/><br/>Please Change Network Protocol(<b>http</b>/<b>https</b>).");
            resultArray.put(2, "");
        } catch (Throwable e) {
            resultArray.put(0, "X-0013");
            resultArray.put(1, e.getMessage());
            resultArray.put(2, "");
        }

        return resultArray;
    }

}
