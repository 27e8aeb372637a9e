package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.CodeMaster;
import com.solrinix.genesis_core.model.GENFORMGROUP;
import com.solrinix.genesis_core.model.POSTillMaster;
import com.solrinix.genesis_core.model.POSVoucher;
import com.solrinix.genesis_core.model.SysTender;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each fetch method reports failure by appending "CODE: ... MESSAGE: ..." HTML fragments to
 * ErrorMessage and returning an empty list, a null object or a defaulted array; no method throws
 * to the caller.
 */
public class ServerConnection
{
    /**
     * Appended after the X-NULL message whenever the server gives no response. It is final, so
     * callers fill it in place rather than replace it.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();

    /**
     * Some methods replace this with a new builder at entry, while others call ResetGlobals
     * instead. A caller holding the old reference will not see messages from later calls that
     * replace it.
     */
    public StringBuilder ErrorMessage = new StringBuilder();

    /**
     * Only the keyword overload of GetCodeMasters updates these four fields, and only on CODE "0".
     * After that, a missing server value becomes 0, so PAGE_NUM can drop from its initial 1 to 0.
     */
    public int PAGE_NUM = 1;
    public int PAGE_MAX = 12;
    public int TOTAL_RECORDS = 0;
    public int TOTAL_PAGES = 0;

    public String ServerURL;

    /**
     * Loads the form groups from the public cloud path rather than ServerURL. This path needs no
     * App-ID or module.
     */
    public List<GENFORMGROUP> GetMRJFormGroups()
    {
        String url;
        List<GENFORMGROUP> dataList = new ArrayList<GENFORMGROUP>();

        // Called before the request so state from an earlier call does not carry into this one.
        ResetGlobals();

        try
        {
            url = GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "/PUBLIC/";

            ListMultimap<String, String> params = ArrayListMultimap.create();

            params.put("action", "LISTMRJGROUPS");
            params.put("version", GLOBAL_SESSION.APP_VERSION);
            params.put("pagination", "N");

            params = AddGlobalParams(params, false);

            JSONObject responseBaseObject = HttpRequestJSON(url, params, getMainPostObject().toString());

            if (responseBaseObject != null)
            {
                // getString throws if CODE is absent. The catch below then reports X-0013, and the
                // local table is left untouched.
                if (responseBaseObject.getString("CODE").equalsIgnoreCase("0"))
                {
                    // get throws if RESULT is absent, so a success response without RESULT also
                    // ends in X-0013. A non-array RESULT is accepted and gives an empty list.
                    if (responseBaseObject.get("RESULT") instanceof  JSONArray)
                    {
                        JSONArray jsonArr = responseBaseObject.getJSONArray("RESULT");

                        for (int i = 0; i < jsonArr.length(); i++)
                        {
                            JSONObject jsonObject = jsonArr.getJSONObject(i);

                            if (jsonObject != null)
                            {
                                GENFORMGROUP record = JSONObjectConvert.JSON2GENFORMGROUP(jsonObject);

                                // Records the converter rejects are skipped, so the list can be
                                // shorter than the array.
                                if (record != null)
                                    dataList.add(record);
                            }
                        }
                    }

                    // On success the stored groups are fully replaced by this response. An empty
                    // RESULT array therefore clears the local table.
                    SetGlobals(responseBaseObject);

                    // The clear runs before the create. If create fails, the exception is reported
                    // as X-0013 and the table stays empty.
                    GLOBAL_SESSION.myDB.clearMRJFormGroups();
                    GLOBAL_SESSION.myDB.createMRJFormGroups(dataList);
                }
                else
                {
                    // getString throws if MESSAGE is missing, which also ends in X-0013 rather
                    // than the fallback text below.
                    if (!responseBaseObject.getString("MESSAGE").isEmpty())
                    {
                        ErrorMessage.append("CODE: <b>").append(responseBaseObject.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(responseBaseObject.getString("MESSAGE")).append("</b>");
                    }
                    else
                    {
                        ErrorMessage.append("CODE: <b>").append(responseBaseObject.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }
            }
            else
            {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(GLOBAL_SESSION.CLOUDHOST).append(")!!</b>").append(FailedResultTips);
            }
        }
        catch (Exception e)
        {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return dataList;
    }

    /**
     * Returns the raw response, or null if the request throws. Unlike the other calls, it sends
     * only the device id and apk type, without AddGlobalParams or a POST body. It does not read
     * CODE, so the caller must check it.
     */
    public JSONObject GetAPKDetails(String apkType)
    {
        String url;
        JSONObject responseBaseObject = null;

        // Only thrown exceptions are recorded here. An error CODE in the response leaves this
        // empty.
        ErrorMessage = new StringBuilder();

        try
        {
            url = GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "/PUBLIC/";

            ListMultimap<String, String> params = ArrayListMultimap.create();

            params.put("action", "APP");
            params.put("deviceid", GLOBAL_SESSION.DEVICEID);
            params.put("apk", apkType);

            responseBaseObject = HttpRequest(url, params);

            return responseBaseObject;
        }
        catch (Exception e)
        {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return responseBaseObject;
    }

    //Get Code Masters
    public List<CodeMaster> GetCodeMasters(String codeType, int pageNo, int pagemax, boolean pagination)
    {
        String url;
        List<CodeMaster> dataList = new ArrayList<CodeMaster>();

        ErrorMessage = new StringBuilder();

        try
        {
            // Both the App-ID and the module must be set, even though only the App-ID is used in
            // the URL. If either is empty, the request is skipped and X-APP is reported.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                // ServerURL is concatenated as is, so it must end with a separator. For example, a
                // ServerURL ending in "/api/" with App-ID "abc" gives ".../api/V1/LOCAL-GET/ABC/".
                url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();

                params.put("action", "CODEMASTER");
                params.put("codetype", codeType);
                params.put("page", String.valueOf(pageNo));
                params.put("pagemax", String.valueOf(pagemax));
                params.put("pagination", (pagination ? "Y" : "N"));

                params = AddGlobalParams(params, false);

                JSONObject responseBaseObject = HttpRequestJSON(url, params, getMainPostObject().toString());

                if (responseBaseObject != null)
                {
                    if (responseBaseObject.getString("CODE").equalsIgnoreCase("0"))
                    {
                        if (responseBaseObject.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray jsonArr = responseBaseObject.getJSONArray("RESULT");

                            for (int i = 0; i < jsonArr.length(); i++)
                            {
                                JSONObject jsonObject = jsonArr.getJSONObject(i);

                                if (jsonObject != null)
                                {
                                    CodeMaster record = JSONObjectConvert.JSON2CODEMASTER(jsonObject);

                                    if (record != null)
                                        dataList.add(record);
                                }
                            }
                        }
                    }
                    else
                    {
                        if (!responseBaseObject.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(responseBaseObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(responseBaseObject.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(responseBaseObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }
                else
                {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }
            else
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }
        catch (Exception e)
        {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }


        return dataList;
    }

    //Get Code Masters
    public List<CodeMaster> GetCodeMasters(String codeType, String orderBy, int pageNo, int pagemax, boolean pagination)
    {
        String url;
        List<CodeMaster> dataList = new ArrayList<CodeMaster>();

        ErrorMessage = new StringBuilder();

        try
        {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();

                params.put("action", "CODEMASTER");
                params.put("codetype", codeType);
                params.put("order_by", orderBy);
                params.put("page", String.valueOf(pageNo));
                params.put("pagemax", String.valueOf(pagemax));
                params.put("pagination", (pagination ? "Y" : "N"));

                params = AddGlobalParams(params, false);

                JSONObject responseBaseObject = HttpRequestJSON(url, params, getMainPostObject().toString());

                if (responseBaseObject != null)
                {
                    if (responseBaseObject.getString("CODE").equalsIgnoreCase("0"))
                    {
                        if (responseBaseObject.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray jsonArr = responseBaseObject.getJSONArray("RESULT");

                            for (int i = 0; i < jsonArr.length(); i++)
                            {
                                JSONObject jsonObject = jsonArr.getJSONObject(i);

                                if (jsonObject != null)
                                {
                                    CodeMaster record = JSONObjectConvert.JSON2CODEMASTER(jsonObject);

                                    if (record != null)
                                        dataList.add(record);
                                }
                            }
                        }
                    }
                    else
                    {
                        if (!responseBaseObject.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(responseBaseObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(responseBaseObject.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(responseBaseObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }
                else
                {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }
            else
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }
        catch (Exception e)
        {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }


        return dataList;
    }

    //Get Code Masters
    public List<CodeMaster> GetCodeMasters(String codeType, String keyword, String orderBy, int pageNo, int pagemax, boolean pagination)
    {
        String url;
        List<CodeMaster> dataList = new ArrayList<CodeMaster>();

        ErrorMessage = new StringBuilder();

        try
        {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();

                params.put("action", "CODEMASTER");
                params.put("keyword", keyword);
                params.put("codetype", codeType);
                params.put("order_by", orderBy);
                params.put("page", String.valueOf(pageNo));
                params.put("pagemax", String.valueOf(pagemax));
                params.put("pagination", (pagination ? "Y" : "N"));

                params = AddGlobalParams(params, false);

                JSONObject responseBaseObject = HttpRequestJSON(url, params, getMainPostObject().toString());

                if (responseBaseObject != null)
                {
                    if (responseBaseObject.getString("CODE").equalsIgnoreCase("0"))
                    {
                        if (responseBaseObject.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray jsonArr = responseBaseObject.getJSONArray("RESULT");

                            for (int i = 0; i < jsonArr.length(); i++)
                            {
                                JSONObject jsonObject = jsonArr.getJSONObject(i);

                                if (jsonObject != null)
                                {
                                    CodeMaster record = JSONObjectConvert.JSON2CODEMASTER(jsonObject);

                                    if (record != null)
                                        dataList.add(record);
                                }
                            }
                        }

                        // An absent or empty value becomes 0 rather than keeping the previous
                        // value. For example, a response without TOTAL_PAGES sets TOTAL_PAGES to 0
                        // even if the last page count was 5.
                        PAGE_NUM = (!Utils.JSON_String(responseBaseObject,"PAGE").isEmpty() ? Utils.String2Int(Utils.JSON_String(responseBaseObject,"PAGE")) : 0);
                        PAGE_MAX = (!Utils.JSON_String(responseBaseObject,"PAGE_MAX").isEmpty() ? Utils.String2Int(Utils.JSON_String(responseBaseObject,"PAGE_MAX")) : 0);
                        TOTAL_RECORDS = (!Utils.JSON_String(responseBaseObject,"TOTAL_RECORDS").isEmpty() ? Utils.String2Int(Utils.JSON_String(responseBaseObject,"TOTAL_RECORDS")) : 0);
                        TOTAL_PAGES = (!Utils.JSON_String(responseBaseObject,"TOTAL_PAGES").isEmpty() ? Utils.String2Int(Utils.JSON_String(responseBaseObject,"TOTAL_PAGES")) : 0);
                    }
                    else
                    {
                        if (!responseBaseObject.getString("MESSAGE").isEmpty())
                        {
                            // VERSION is optional and is added ahead of CODE only in this
                            // overload's error text.
                            if (responseBaseObject.has("VERSION"))
                                ErrorMessage.append("SERVICE VERSION: <b>").append(responseBaseObject.getString("VERSION")).append("</b><br>");

                            ErrorMessage.append("CODE: <b>").append(responseBaseObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(responseBaseObject.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            if (responseBaseObject.has("VERSION"))
                                ErrorMessage.append("SERVICE VERSION: <b>").append(responseBaseObject.getString("VERSION")).append("</b><br>");

                            ErrorMessage.append("CODE: <b>").append(responseBaseObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }
                else
                {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }
            else
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }
        catch (Exception e)
        {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }


        return dataList;
    }

    // Returns slot 0 = result code, slot 1 = message, slot 2 = extra (always empty)
    public SparseArray<String> update_POSTILL_Status(POSTillMaster tillObject, String status, String unlockKey, String reasons, String tillUser)
    {
        String url;
        JSONObject responseBaseObject;
        SparseArray<String> responseSparseArray = new SparseArray<String>();

        responseSparseArray.put(0, "X-000");
        responseSparseArray.put(1, "Failed To Connect");
        responseSparseArray.put(2, "");

        try
        {
            // Only the App-ID is required here, unlike the fetch methods, which also need the
            // module.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty())
            {
                url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();

                params.put("action", "UPDATE_POSTILL_STATUS");
                // A null tillObject throws here and is reported as X-0013 in slot 0.
                params.put("tillno", tillObject.TILLNO);
                params.put("status", status);
                params.put("unlockkey", unlockKey);
                params.put("details", reasons);
                params.put("tilluser", tillUser);

                params = AddGlobalParams(params, false);

                responseBaseObject = HttpRequestJSON(url, params, getMainPostObject().toString());

                if (responseBaseObject != null)
                {
                    if (responseBaseObject.getString("CODE").equalsIgnoreCase("0"))
                    {
                        responseSparseArray.put(0, Utils.JSON_String(responseBaseObject,"CODE"));
                        responseSparseArray.put(1, Utils.JSON_String(responseBaseObject,"MESSAGE"));
                        responseSparseArray.put(2, "");
                    }
                    else
                    {
                        // On a server error, slot 0 carries the server's own CODE, so callers must
                        // compare it against "0" rather than against the X- codes.
                        if (!responseBaseObject.getString("MESSAGE").isEmpty())
                        {
                            responseSparseArray.put(0, Utils.JSON_String(responseBaseObject,"CODE"));
                            responseSparseArray.put(1, Utils.JSON_String(responseBaseObject,"MESSAGE"));
                            responseSparseArray.put(2, "");
                        }
                        else
                        {
                            responseSparseArray.put(0, Utils.JSON_String(responseBaseObject,"CODE"));
                            responseSparseArray.put(1, "[CLOUD] Failed To Get Message!!");
                            responseSparseArray.put(2, "");
                        }
                    }
                }
                else
                {
                    responseSparseArray.put(0, "X-NULL");
                    responseSparseArray.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    responseSparseArray.put(2, "");
                }
            }
            else
            {
                responseSparseArray.put(0, "X-APP");
                responseSparseArray.put(1, "Sorry, AppID is Missing!!");

                responseSparseArray.put(2, "");
            }
        }
        catch (Exception e)
        {
            responseSparseArray.put(0, "X-0013");
            // The exception message can be null, so slot 1 may hold null only on this path.
            responseSparseArray.put(1, e.getMessage());
            responseSparseArray.put(2, "");
        }


        return responseSparseArray;
    }

    //Get SysTenders
    public List<SysTender> GetSysTenders()
    {
        String url;
        List<SysTender> dataList = new ArrayList<SysTender>();

        ResetGlobals();

        try
        {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();

                params.put("action", "SYSTENDERS");

                params = AddGlobalParams(params, false);

                JSONObject responseBaseObject = HttpRequestJSON(url, params, getMainPostObject().toString());

                // The local table is emptied before the response is checked. A null response, an
                // error CODE or a thrown exception therefore leaves no tenders stored.
                GLOBAL_SESSION.myDB.clearSysTenders();

                if (responseBaseObject != null)
                {
                    if (responseBaseObject.getString("CODE").equalsIgnoreCase("0"))
                    {
                        if (responseBaseObject.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray jsonArr = responseBaseObject.getJSONArray("RESULT");

                            for (int i = 0; i < jsonArr.length(); i++)
                            {
                                JSONObject jsonObject = jsonArr.getJSONObject(i);

                                if (jsonObject != null)
                                {
                                    SysTender record = JSONObjectConvert.JSON2SYSTENDER(jsonObject);
                                    // Unlike the other loops, converter output is added without a
                                    // null check, so a null record reaches the list and
                                    // createSysTender.
                                    dataList.add(record);
                                }
                            }
                        }

                        GLOBAL_SESSION.myDB.createSysTender(dataList);
                    }
                    else
                    {
                        if (!responseBaseObject.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(responseBaseObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(responseBaseObject.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(responseBaseObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                    // Runs for both success and error CODEs, but not when there is no response.
                    SetGlobals(responseBaseObject);
                }
                else
                {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }
            else
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }
        catch (Exception e)
        {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }


        return dataList;
    }

    /**
     * Returns null unless the server gives CODE "0" and a RESULT array with at least one object.
     */
    public POSVoucher GetPOSVoucher(String posvoucherno)
    {
        String url;
        POSVoucher resultObject = null;

        ResetGlobals();

        try
        {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> params = ArrayListMultimap.create();

                params.put("action", "POSVOUCHER");
                params.put("voucherno", posvoucherno);

                params = AddGlobalParams(params, false);

                JSONObject responseBaseObject = HttpRequestJSON(url, params, getMainPostObject().toString());

                if (responseBaseObject != null)
                {
                    if (responseBaseObject.getString("CODE").equalsIgnoreCase("0"))
                    {
                        if (responseBaseObject.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray jsonArr = responseBaseObject.getJSONArray("RESULT");

                            for (int i = 0; i < jsonArr.length(); i++)
                            {
                                JSONObject jsonObject = jsonArr.getJSONObject(i);

                                if (jsonObject != null)
                                {
                                    // Each element overwrites the previous one, so if RESULT holds
                                    // several vouchers, the last one is returned.
                                    resultObject = JSONObjectConvert.JSON2POSVOUCHER(jsonObject);
                                }
                            }
                        }
                    }
                    else
                    {
                        if (!responseBaseObject.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(responseBaseObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(responseBaseObject.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(responseBaseObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }
                else
                {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }
            else
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }
        catch (Exception e)
        {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }


        return resultObject;
    }
}
