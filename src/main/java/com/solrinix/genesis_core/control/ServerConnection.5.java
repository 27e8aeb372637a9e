package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.AppProfile;

import javax.net.ssl.SSLException;
import org.json.JSONObject;

public class ServerConnection
{
    /**
     * Extra text added to every "X-NULL" message. Callers write to it, and because it is final it
     * lives as long as this instance.
     */
    public final StringBuilder FailedResultTips  = new StringBuilder();

    // BLOCK :: UPDATE OPERATIONS, GET APK AND RELATED DATA FROM THE STORE
    public SparseArray<String> CheckVersion()
    {
        SparseArray<String> Result = new SparseArray<>();
        // Default result used when no branch overwrites it. Slot 0 holds the code, slot 1 the
        // message and slot 2 the extra value. Callers read these slots by index, so the order must
        // stay fixed.
        Result.put(0, "X-000");
        Result.put(1, "Failed To Connect");
        Result.put(2, "");
        try
        {
            // Both the app id and the module must be non-empty, even though only the app id is
            // sent. A null value throws here and ends up as "X-0013".
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                String WebAddress =
                        GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "V1/GET-APPSTORE/";
                ListMultimap<String, String> MultiMap = ArrayListMultimap.create();
                MultiMap.put("action", "APP_VERSION");
                MultiMap.put("app_id", GLOBAL_SESSION.CURRENT_APPID);

                JSONObject jsonReturn =
                        HttpRequestJSON(WebAddress, AddGlobalParams(MultiMap, false),
                                getMainPostObject().toString());
                if (null != jsonReturn)
                {
                    if (jsonReturn.has("CODE"))
                    {
                        // Only the string "0" counts as success. Because the compare ignores case,
                        // a numeric 0 sent by the server is also read here as "0" by getString.
                        if (jsonReturn.getString("CODE").equalsIgnoreCase("0")) //0 > RETURN SUCCESS
                        {
                            // These reads use getString, so one missing key on a success reply
                            // throws. The Throwable handler then turns the whole reply into an
                            // "X-0013" result, even though CODE was "0".
                            String Code = jsonReturn.getString("CODE"),
                                    Message = jsonReturn.getString("MESSAGE"),
                                    Version = jsonReturn.getString("VERSION"),
                                    APKLink = jsonReturn.getString("APPLINK"),
                                    IOSLink = jsonReturn.getString("IOSLINK");

                            // On success, slots 3 and 4 are also filled. No other branch sets
                            // them, so callers should look at them only when slot 0 is "0".
                            Result.put(0, Code);
                            Result.put(1, Message);
                            Result.put(2, Version);
                            Result.put(3, APKLink);
                            Result.put(4, IOSLink);
                        }
                        else //ELSE ~ RETURN ERROR
                        {
                            // This test throws if MESSAGE is absent, and the catch turns that into
                            // "X-0013". Only a MESSAGE that is present but empty gets the fallback
                            // text below.
                            if (!jsonReturn.getString("MESSAGE").isEmpty())
                            {
                                Result.put(0, Utils.JSON_String(jsonReturn, "CODE"));
                                Result.put(1, Utils.JSON_String(jsonReturn, "MESSAGE"));
                                Result.put(2, "");
                            }
                            else
                            {
                                Result.put(0, Utils.JSON_String(jsonReturn, "CODE"));
                                Result.put(1, "[CLOUD] Failed To Get Error Description From Cloud!!");
                                Result.put(2, "");
                            }
                        }
                    }
                    else //Error
                    {
                        // ErrorJson replaces the whole result, so the defaults set above no longer
                        // apply in this branch.
                        Result = ErrorJson(jsonReturn);
                    }
                }
                else
                {
                    Result.put(0, "X-NULL");
                    // Appends whatever has built up in FailedResultTips. The builder is a shared
                    // field that nothing here clears, so the text can carry over between calls on
                    // the same instance.
                    Result.put(1, "Sorry, Failed To Get Result From Server(" +
                            GLOBAL_SESSION.CLOUDHOST + ")!!" + FailedResultTips);
                    Result.put(2, "");
                }
            }
            else
            {
                Result.put(0, "X-APP");
                Result.put(1, "Sorry, AppID is Missing!!");
                Result.put(2, "");
            }
        }
        catch (SSLException ssl)
        {

            Result.put(0, "X-SSL");
            // The message is HTML and is meant to be shown in a view that renders markup. An SSL
            // failure may mean the wrong protocol is set in GLOBAL_SESSION.HTTP_PROTOCOL.
            Result.put(1, ssl.getMessage() + "<br/><br/>Please Change Network Protocol(<b>http</b>/<b>https</b>).");
            Result.put(2, "");
        }
        catch (Throwable t)
        {
            Result.put(0, "X-0013");
            // getMessage can be null, so slot 1 may hold null here.
            Result.put(1, t.getMessage());
            Result.put(2, "");
        }
        return Result;
    }

    /**
     * Sends nVersion to the store for the current app. Here the app id goes under "code", while
     * the GET call uses "app_id". On success, slots 2 and 3 hold STATUS and COMMENT.
     */
    public SparseArray<String> UpdateVersion(String nVersion)
    {
        SparseArray<String> Result = new SparseArray<>();
        Result.put(0, "X-000");
        Result.put(1, "Failed To Connect");
        Result.put(2, "");
        try
        {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                String WebAddress =
                        GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "V1/PUT-APPSTORE/";
                ListMultimap<String, String> MultiMap = ArrayListMultimap.create();
                MultiMap.put("action", "SAVE_APP_VERSION");
                MultiMap.put("code", GLOBAL_SESSION.CURRENT_APPID);
                MultiMap.put("n_version", nVersion);
                JSONObject jsonReturn =
                        HttpRequestJSON(WebAddress, AddGlobalParams(MultiMap, false),
                                getMainPostObject().toString());
                if (null != jsonReturn)
                {
                    if (jsonReturn.has("CODE"))
                    {
                        if (jsonReturn.getString("CODE").equalsIgnoreCase("0")) // 0 > RETURN SUCCESS
                        {
                            // Every field is read with getString, so a success reply that lacks
                            // STATUS or COMMENT lands in the "X-0013" handler.
                            String Code = jsonReturn.getString("CODE"),
                                    Message = jsonReturn.getString("MESSAGE"),
                                    Status = jsonReturn.getString("STATUS"),
                                    Comment = jsonReturn.getString("COMMENT");

                            Result.put(0, Code);
                            Result.put(1, Message);
                            Result.put(2, Status);
                            Result.put(3, Comment);
                        }
                        else //ELSE ~ RETURN ERROR
                        {
                            if (!jsonReturn.getString("MESSAGE").isEmpty())
                            {
                                Result.put(0, Utils.JSON_String(jsonReturn, "CODE"));
                                Result.put(1, Utils.JSON_String(jsonReturn, "MESSAGE"));
                                Result.put(2, "");
                            }
                            else
                            {
                                Result.put(0, Utils.JSON_String(jsonReturn, "CODE"));
                                Result.put(1, "[CLOUD] Failed To Get Error Description From Cloud!!");
                                Result.put(2, "");
                            }
                        }
                    }
                    else //Error
                    {
                        Result = ErrorJson(jsonReturn);
                    }
                }
                else
                {
                    Result.put(0, "X-NULL");
                    Result.put(1, "Sorry, Failed To Get Result From Server(" +
                            GLOBAL_SESSION.CLOUDHOST + ")!!" + FailedResultTips);
                    Result.put(2, "");
                }
            }
            else
            {
                Result.put(0, "X-APP");
                Result.put(1, "Sorry, AppID is Missing!!");
                Result.put(2, "");
            }
        }
        catch (SSLException ssl)
        {

            Result.put(0, "X-SSL");
            Result.put(1, ssl.getMessage() + "<br/><br/>Please Change Network Protocol(<b>http</b>/<b>https</b>).");
            Result.put(2, "");
        }
        catch (Throwable t)
        {
            Result.put(0, "X-0013");
            Result.put(1, t.getMessage());
            Result.put(2, "");
        }
        return Result;
    }
    // ENDBLOCK :: UPDATE OPERATIONS, GET APK AND RELATED DATA FROM THE STORE

    // A. OFFLINESYNC ~ TILL ACTIVITY
    public SparseArray<String> OpenOfflineTill(String account, String co, String branch,
                                                String tillNo, String cashier,
                                                double openFloat)
    {
        SparseArray<String> Result = new SparseArray<>();
        Result.put(0, "X-000");
        Result.put(1, "Failed To Connect");
        Result.put(2, "");
        try
        {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                // The path begins with "/", unlike the "V1/" paths above. If CLOUDHOST ends with
                // "/", the URL gets a double slash.
                String WebAddress = GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "/PUBLIC/";
                ListMultimap<String, String> MultiMap = ArrayListMultimap.create();
                MultiMap.put("action", "open_till");
                MultiMap.put("appid", GLOBAL_SESSION.CURRENT_APPID);
                MultiMap.put("account", account);
                MultiMap.put("co", co);
                MultiMap.put("branch", branch);
                MultiMap.put("tillno", tillNo);
                MultiMap.put("cashier", cashier);

                // Amounts are sent scaled by 10000
                Double mOpenFloat = (openFloat * 10000.0);
                MultiMap.put("openfloat", String.valueOf(mOpenFloat));

                JSONObject jsonReturn =
                        HttpRequestJSON(WebAddress, AddGlobalParams(MultiMap, false),
                                getMainPostObject().toString());
                if (null != jsonReturn)
                {
                    if (jsonReturn.has("CODE"))
                    {
                        if (jsonReturn.getString("CODE").equalsIgnoreCase("0")) //0 > RETURN SUCCESS
                        {
                            String Code = jsonReturn.getString("CODE"),
                                    Message = jsonReturn.getString("MESSAGE"),
                                    KEY = jsonReturn.getString("KEY"),
                                    DisplayKey = jsonReturn.getString("DISPLAY_KEY");

                            Result.put(0, Code);
                            Result.put(1, Message);
                            Result.put(2, KEY);
                            Result.put(3, DisplayKey);
                        }
                        else //ELSE ~ RETURN ERROR
                        {
                            if (!jsonReturn.getString("MESSAGE").isEmpty())
                            {
                                Result.put(0, Utils.JSON_String(jsonReturn, "CODE"));
                                Result.put(1, Utils.JSON_String(jsonReturn, "MESSAGE"));
                                Result.put(2, "");
                            }
                            else
                            {
                                Result.put(0, Utils.JSON_String(jsonReturn, "CODE"));
                                Result.put(1, "[CLOUD] Failed To Get Error Description From Cloud!!");
                                Result.put(2, "");
                            }
                        }
                    }
                    else //Error
                    {
                        Result = ErrorJson(jsonReturn);
                    }
                }
                else
                {
                    Result.put(0, "X-NULL");
                    Result.put(1, "Sorry, Failed To Get Result From Server(" +
                            GLOBAL_SESSION.CLOUDHOST + ")!!" + FailedResultTips);
                    Result.put(2, "");
                }
            }
            else
            {
                Result.put(0, "X-APP");
                Result.put(1, "Sorry, AppID is Missing!!");
                Result.put(2, "");
            }
        }
        catch (Throwable t)
        {
            Result.put(0, "X-0013");
            Result.put(1, t.getMessage());
            Result.put(2, "");
        }
        return Result;
    }

    /**
     * Closes the till that OpenOfflineTill opened, passed in as openKey. The reply has the same
     * slot layout as the open call, and SSL errors also end up as "X-0013".
     */
    public SparseArray<String> CloseOfflineTill(String account, String co, String branch,
                                                 String tillNo, String openKey,
                                                 double closeFloat,
                                                 double cash, double cheques, double creditCards,
                                                 double vouchers, double transfers,
                                                 double tender1, double tender2, double tender3,
                                                 double tender4)
    {
        SparseArray<String> Result = new SparseArray<>();
        Result.put(0, "X-000");
        Result.put(1, "Failed To Connect");
        Result.put(2, "");
        try
        {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                String WebAddress = GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "/PUBLIC/";
                ListMultimap<String, String> MultiMap = ArrayListMultimap.create();
                MultiMap.put("action", "close_till");
                MultiMap.put("appid", GLOBAL_SESSION.CURRENT_APPID);
                MultiMap.put("account", account);
                MultiMap.put("co", co);
                MultiMap.put("branch", branch);
                MultiMap.put("tillno", tillNo);
                MultiMap.put("openkey", openKey);
                // Amounts are sent scaled by 10000
                MultiMap.put("closefloat", String.valueOf((closeFloat * 10000.0)));
                MultiMap.put("cash", String.valueOf((cash * 10000.0)));
                MultiMap.put("cheques", String.valueOf((cheques * 10000.0)));
                MultiMap.put("creditcards", String.valueOf((creditCards * 10000.0)));
                MultiMap.put("vouchers", String.valueOf((vouchers * 10000.0)));
                MultiMap.put("transfers", String.valueOf((transfers * 10000.0)));
                MultiMap.put("tenderamount1", String.valueOf((tender1 * 10000.0)));
                MultiMap.put("tenderamount2", String.valueOf((tender2 * 10000.0)));
                MultiMap.put("tenderamount3", String.valueOf((tender3 * 10000.0)));
                MultiMap.put("tenderamount4", String.valueOf((tender4 * 10000.0)));

                JSONObject jsonReturn =
                        HttpRequestJSON(WebAddress, AddGlobalParams(MultiMap, false),
                                getMainPostObject().toString());
                if (null != jsonReturn)
                {
                    if (jsonReturn.has("CODE"))
                    {
                        if (jsonReturn.getString("CODE").equalsIgnoreCase("0")) //0 > RETURN SUCCESS
                        {
                            String Code = jsonReturn.getString("CODE"),
                                    Message = jsonReturn.getString("MESSAGE"),
                                    KEY = jsonReturn.getString("KEY"),
                                    DisplayKey = jsonReturn.getString("DISPLAY_KEY");

                            Result.put(0, Code);
                            Result.put(1, Message);
                            Result.put(2, KEY);
                            Result.put(3, DisplayKey);
                        }
                        else //ELSE ~ RETURN ERROR
                        {
                            if (!jsonReturn.getString("MESSAGE").isEmpty())
                            {
                                Result.put(0, Utils.JSON_String(jsonReturn, "CODE"));
                                Result.put(1, Utils.JSON_String(jsonReturn, "MESSAGE"));
                                Result.put(2, "");
                            }
                            else
                            {
                                Result.put(0, Utils.JSON_String(jsonReturn, "CODE"));
                                Result.put(1, "[CLOUD] Failed To Get Error Description From Cloud!!");
                                Result.put(2, "");
                            }
                        }
                    }
                    else //Error
                    {
                        Result = ErrorJson(jsonReturn);
                    }
                }
                else
                {
                    Result.put(0, "X-NULL");
                    Result.put(1, "Sorry, Failed To Get Result From Server(" +
                            GLOBAL_SESSION.CLOUDHOST + ")!!" + FailedResultTips);
                    Result.put(2, "");
                }
            }
            else
            {
                Result.put(0, "X-APP");
                Result.put(1, "Sorry, AppID is Missing!!");
                Result.put(2, "");
            }
        }
        catch (Throwable t)
        {
            Result.put(0, "X-0013");
            Result.put(1, t.getMessage());
            Result.put(2, "");
        }
        return Result;
    }
    // ENDBLOCK :: A. OFFLINESYNC ~ TILL ACTIVITY

    // Shared Admin Methods
    public SparseArray<String> Admin_DB_SETUP(AppProfile DesiredApp)
    {
        SparseArray<String> Result = new SparseArray<>();
        Result.put(0, "X-000");
        Result.put(1, "Failed To Connect");
        Result.put(2, "");
        try
        {
            if (DesiredApp != null)
            {
                String WebAddress =
                        DesiredApp.ServerProtocol + DesiredApp.ServerHost + "/";
                // The app id is put in upper case in the path, so "pos" reaches "V1/SETUP/POS/". A
                // null AppID throws and gives "X-0013".
                String EndPoint = WebAddress + "V1/SETUP/" + DesiredApp.AppID.toUpperCase() + "/";
                ListMultimap<String, String> MultiMap = ArrayListMultimap.create();
                MultiMap.put("action", "DB");

                JSONObject jsonReturn =
                        HttpRequestJSON(EndPoint, AddGlobalParams(MultiMap, false),
                                getMainPostObject().toString());
                if (null != jsonReturn)
                {
                    if (jsonReturn.has("CODE"))
                    {
                        if (jsonReturn.getString("CODE").equalsIgnoreCase("0")) //0 > RETURN SUCCESS
                        {
                            // On success, slot 2 keeps the "" default and no slot 3 exists.
                            Result.put(0, Utils.JSON_String(jsonReturn, "CODE"));
                            Result.put(1, Utils.JSON_String(jsonReturn, "MESSAGE"));
                        }
                        else //ELSE ~ RETURN ERROR
                        {
                            if (!jsonReturn.getString("MESSAGE").isEmpty())
                            {
                                // Unlike the store calls, these reads use getString directly, so a
                                // missing CODE or MESSAGE throws into "X-0013".
                                Result.put(0, jsonReturn.getString("CODE"));
                                Result.put(1, jsonReturn.getString("MESSAGE"));
                                Result.put(2, "");
                            }
                            else
                            {
                                Result.put(0, jsonReturn.getString("CODE"));
                                Result.put(1, "[CLOUD] Failed To Get Message!!");
                                Result.put(2, "");
                            }
                        }
                    }
                    else //Error
                    {
                        Result = ErrorJson(jsonReturn);
                    }
                }
                else
                {
                    Result.put(0, "X-NULL");
                    Result.put(1, "Sorry, Failed To Get Result From Server(" +
                            WebAddress + "V1/)!!" + FailedResultTips);
                    Result.put(2, "");
                }
            }
            else
            {
                Result.put(0, "X-APP");
                Result.put(1, "Sorry, AppID is Missing!!");
                Result.put(2, "");
            }
        }
        catch (SSLException ssl)
        {

            Result.put(0, "X-SSL");
            Result.put(1, ssl.getMessage() + "<br/><br/>Please Change Network Protocol(<b>http</b>/<b>https</b>).");
            Result.put(2, "");
        }
        catch (Throwable t)
        {
            Result.put(0, "X-0013");
            Result.put(1, t.getMessage());
            Result.put(2, "");
        }
        return Result;
    }

    /**
     * Same request as Admin_DB_SETUP, but with the "DBRECORDS" action sent to the same endpoint.
     */
    public SparseArray<String> Admin_DATA_SETUP(AppProfile DesiredApp)
    {
        SparseArray<String> Result = new SparseArray<>();
        Result.put(0, "X-000");
        Result.put(1, "Failed To Connect");
        Result.put(2, "");
        try
        {
            if (DesiredApp != null)
            {
                String WebAddress =
                        DesiredApp.ServerProtocol + DesiredApp.ServerHost + "/";
                String EndPoint = WebAddress + "V1/SETUP/" + DesiredApp.AppID.toUpperCase() + "/";
                ListMultimap<String, String> MultiMap = ArrayListMultimap.create();
                MultiMap.put("action", "DBRECORDS");

                JSONObject jsonReturn =
                        HttpRequestJSON(EndPoint, AddGlobalParams(MultiMap, false),
                                getMainPostObject().toString());
                if (null != jsonReturn)
                {
                    if (jsonReturn.has("CODE"))
                    {
                        if (jsonReturn.getString("CODE").equalsIgnoreCase("0")) //0 > RETURN SUCCESS
                        {
                            Result.put(0, Utils.JSON_String(jsonReturn, "CODE"));
                            Result.put(1, Utils.JSON_String(jsonReturn, "MESSAGE"));
                        }
                        else //ELSE ~ RETURN ERROR
                        {
                            if (!jsonReturn.getString("MESSAGE").isEmpty())
                            {
                                Result.put(0, jsonReturn.getString("CODE"));
                                Result.put(1, jsonReturn.getString("MESSAGE"));
                                Result.put(2, "");
                            }
                            else
                            {
                                Result.put(0, jsonReturn.getString("CODE"));
                                Result.put(1, "[CLOUD] Failed To Get Message!!");
                                Result.put(2, "");
                            }
                        }
                    }
                    else //Error
                    {
                        Result = ErrorJson(jsonReturn);
                    }
                }
                else
                {
                    Result.put(0, "X-NULL");
                    Result.put(1, "Sorry, Failed To Get Result From Server(" +
                            WebAddress + "V1/)!!" + FailedResultTips);
                    Result.put(2, "");
                }
            }
            else
            {
                Result.put(0, "X-APP");
                Result.put(1, "Sorry, AppID is Missing!!");
                Result.put(2, "");
            }
        }
        catch (SSLException ssl)
        {

            Result.put(0, "X-SSL");
            Result.put(1, ssl.getMessage() + "<br/><br/>Please Change Network Protocol(<b>http</b>/<b>https</b>).");
            Result.put(2, "");
        }
        catch (Throwable t)
        {
            Result.put(0, "X-0013");
            Result.put(1, t.getMessage());
            Result.put(2, "");
        }
        return Result;
    }

    /**
     * Same request as Admin_DB_SETUP, but with the "FLUSH" action. The reply is handled the same
     * way.
     */
    public SparseArray<String> Admin_DATA_FLUSH(AppProfile DesiredApp)
    {
        SparseArray<String> Result = new SparseArray<>();
        Result.put(0, "X-000");
        Result.put(1, "Failed To Connect");
        Result.put(2, "");
        try
        {
            if (DesiredApp != null)
            {
                String WebAddress =
                        DesiredApp.ServerProtocol + DesiredApp.ServerHost + "/";
                String EndPoint = WebAddress + "V1/SETUP/" + DesiredApp.AppID.toUpperCase() + "/";
                ListMultimap<String, String> MultiMap = ArrayListMultimap.create();
                MultiMap.put("action", "FLUSH");

                JSONObject jsonReturn =
                        HttpRequestJSON(EndPoint, AddGlobalParams(MultiMap, false),
                                getMainPostObject().toString());
                if (null != jsonReturn)
                {
                    if (jsonReturn.has("CODE"))
                    {
                        if (jsonReturn.getString("CODE").equalsIgnoreCase("0")) //0 > RETURN SUCCESS
                        {
                            Result.put(0, Utils.JSON_String(jsonReturn, "CODE"));
                            Result.put(1, Utils.JSON_String(jsonReturn, "MESSAGE"));
                        }
                        else //ELSE ~ RETURN ERROR
                        {
                            if (!jsonReturn.getString("MESSAGE").isEmpty())
                            {
                                Result.put(0, jsonReturn.getString("CODE"));
                                Result.put(1, jsonReturn.getString("MESSAGE"));
                                Result.put(2, "");
                            }
                            else
                            {
                                Result.put(0, jsonReturn.getString("CODE"));
                                Result.put(1, "[CLOUD] Failed To Get Message!!");
                                Result.put(2, "");
                            }
                        }
                    }
                    else //Error
                    {
                        Result = ErrorJson(jsonReturn);
                    }
                }
                else
                {
                    Result.put(0, "X-NULL");
                    Result.put(1, "Sorry, Failed To Get Result From Server(" +
                            WebAddress + "V1/)!!" + FailedResultTips);
                    Result.put(2, "");
                }
            }
            else
            {
                Result.put(0, "X-APP");
                Result.put(1, "Sorry, AppID is Missing!!");
                Result.put(2, "");
            }
        }
        catch (SSLException ssl)
        {

            Result.put(0, "X-SSL");
            Result.put(1, ssl.getMessage() + "<br/><br/>Please Change Network Protocol(<b>http</b>/<b>https</b>).");
            Result.put(2, "");
        }
        catch (Throwable t)
        {
            Result.put(0, "X-0013");
            Result.put(1, t.getMessage());
            Result.put(2, "");
        }
        return Result;
    }

}
