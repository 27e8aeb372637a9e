package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;

import javax.net.ssl.SSLException;
import org.json.JSONObject;

public class ServerConnection {

    public String ServerURL;
    public final StringBuilder FailedResultTips = new StringBuilder();

    // Result slots: 0 code, 1 message, 2 server name, 3 local host, 4-8 database host/port/name/user/password, 9 protocol.
    public SparseArray<String> ValidateClient(String LOCAL_PROTOCOL, String CODE, String CHECK_SUM) {
        SSLException e;
        SparseArray<String> rValue = new SparseArray<>();
        rValue.put(0, "X-000");
        rValue.put(1, "Failed To Connect");
        rValue.put(2, "");

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                rValue.put(0, "X-APP");
                rValue.put(1, "Sorry, AppID is Missing!!");
                rValue.put(2, "");
                return rValue;
            }
            String url = "https://" + GLOBAL_SESSION.CLOUDHOST + "/V1/LOCAL-AUTH/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase();
            ListMultimap<String, String> parameters = ArrayListMultimap.create();
            parameters.put("action", "setup");
            parameters.put("client", CODE);
            parameters.put("account", CHECK_SUM);

            JSONObject objectResponse = HttpRequest(url, AddGlobalParams(parameters, true));
            if (objectResponse == null) {
                rValue.put(0, "X-NULL");
                rValue.put(1, "Sorry, Failed To Get Result From Server(" + GLOBAL_SESSION.CLOUDHOST + ")!!" + FailedResultTips);
                rValue.put(2, "");
                return rValue;
            }
            if (!objectResponse.has("CODE")) {
                return ErrorJson(objectResponse);
            } else if (!objectResponse.getString("CODE").equalsIgnoreCase("0")) {
                if (!objectResponse.getString("MESSAGE").isEmpty()) {
                    rValue.put(0, Utils.JSON_String(objectResponse, "CODE"));
                    rValue.put(1, Utils.JSON_String(objectResponse, "MESSAGE"));
                    rValue.put(2, "");
                    return rValue;
                } else {
                    rValue.put(0, Utils.JSON_String(objectResponse, "CODE"));
                    rValue.put(1, "[CLOUD] Failed To Get Error Description From Cloud!!");
                    rValue.put(2, "");
                    return rValue;
                }
            }
            // Success Get Local Server Information ..
            String SERVER_TYPE = Utils.JSON_String(objectResponse, "SERVER_TYPE");
            String jLOCAL_PROTOCOL = Utils.JSON_String(objectResponse, "LOCAL_PROTOCOL");
            String jLOCALHOST = Utils.JSON_String(objectResponse, "LOCAL_SVR");
            String jClientCOde = Utils.JSON_String(objectResponse, "CODE");
            String jSvrMsg = Utils.JSON_String(objectResponse, "MESSAGE");
            String jSvrName = Utils.JSON_String(objectResponse, "NAME");
            String jDB_HOST = Utils.JSON_String(objectResponse, "DB_HOST");
            String jDB_PORT = Utils.JSON_String(objectResponse, "DB_PORT");
            String jDB_NAME = Utils.JSON_String(objectResponse, "DB_NAME");
            String jDB_USER = Utils.JSON_String(objectResponse, "DB_USER");
            String jDB_PWD = Utils.JSON_String(objectResponse, "DB_PWD");

            if (jLOCALHOST.isEmpty()) {
                jLOCALHOST = GLOBAL_SESSION.CLOUDHOST;
            }
            // verify The Connection Protocol ..
            if (jLOCAL_PROTOCOL.isEmpty()) {
                if (!LOCAL_PROTOCOL.isEmpty()) {
                    jLOCAL_PROTOCOL = LOCAL_PROTOCOL;
                } else {
                    jLOCAL_PROTOCOL = "https://";
                }
            }
            if (!LOCAL_PROTOCOL.isEmpty()) {
                jLOCAL_PROTOCOL = LOCAL_PROTOCOL;
            }
            if (SERVER_TYPE.equalsIgnoreCase("GLOBAL")) {
                rValue.put(0, jClientCOde);
                rValue.put(1, jSvrMsg);
                rValue.put(2, jSvrName);
                rValue.put(3, jLOCALHOST);
                rValue.put(4, jDB_HOST);
                rValue.put(5, jDB_PORT);
                rValue.put(6, jDB_NAME);
                rValue.put(7, jDB_USER);
                rValue.put(8, jDB_PWD);
                rValue.put(9, jLOCAL_PROTOCOL);
            } else {
                JSONObject dbObject = new JSONObject();
                dbObject.put("db_host", jDB_HOST);
                dbObject.put("db_port", jDB_PORT);
                dbObject.put("db_name", jDB_NAME);
                dbObject.put("db_user", jDB_USER);
                dbObject.put("db_pwd", jDB_PWD);

                url = jLOCAL_PROTOCOL + jLOCALHOST + "/V1/LOCAL-AUTH/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase();
                parameters = ArrayListMultimap.create();
                parameters.put("action", "setup");
                parameters.put("client", CODE);
                parameters.put("account", CHECK_SUM);

                JSONObject mainObject = new JSONObject();
                mainObject.put("db", dbObject);

                objectResponse = HttpRequestJSON(url, AddGlobalParams(parameters, true), mainObject.toString());
                if (objectResponse == null) {
                    rValue.put(0, "X-NULL");
                    rValue.put(1, "<h2>Whoops,</h2><br/>  Failed To Connect To Server(" + jLOCAL_PROTOCOL + jLOCALHOST + ")!!" + FailedResultTips);
                    rValue.put(2, "");
                    return rValue;
                }
                if (!objectResponse.has("CODE")) {
                    rValue.put(0, "X-NULL");
                    rValue.put(1, "<h2>Whoops,</h2><br/> Failed To Connect To Server(" + jLOCAL_PROTOCOL + jLOCALHOST + ")!!" + FailedResultTips);
                    rValue.put(2, "");
                    return rValue;
                } else if (objectResponse.getString("CODE").equalsIgnoreCase("0")) {

                    //Success Get Local Server Information ..
                    jDB_HOST = Utils.JSON_String(objectResponse, "DB_HOST");
                    jDB_PORT = Utils.JSON_String(objectResponse, "DB_PORT");
                    jDB_NAME = Utils.JSON_String(objectResponse, "DB_NAME");
                    jDB_USER = Utils.JSON_String(objectResponse, "DB_USER");
                    jDB_PWD = Utils.JSON_String(objectResponse, "DB_PWD");


                    rValue.put(0, jClientCOde);
                    rValue.put(1, jSvrMsg);
                    rValue.put(2, jSvrName);
                    rValue.put(3, jLOCALHOST);
                    rValue.put(4, jDB_HOST);
                    rValue.put(5, jDB_PORT);
                    rValue.put(6, jDB_NAME);
                    rValue.put(7, jDB_USER);
                    rValue.put(8, jDB_PWD);
                    rValue.put(9, jLOCAL_PROTOCOL);
                } else {
                    rValue.put(0, "X-NULL");
                    rValue.put(1, "<h2>Whoops,</h2><br/> Failed To Connect To Server(" + jLOCAL_PROTOCOL + jLOCALHOST + ")!!<br><br/>" + objectResponse.getString("MESSAGE") + FailedResultTips);
                    rValue.put(2, "");
                }
            }

            return rValue;
        } catch (SSLException e2) {
            e = e2;
            rValue.put(0, "X-SSL");
            rValue.put(1, e.getMessage() + "<br/><br/>Please Change Network Protocol(<b>http</b>/<b>https</b>).");
            rValue.put(2, "");
            return rValue;
        } catch (Throwable e3) {
            rValue.put(0, "X-0013");
            rValue.put(1, e3.getMessage());
            rValue.put(2, "");
            return rValue;
        }
    }

    public SparseArray<String> ChangePassword(String account, String password, String new_password, String new_password_confirm) {
        SparseArray<String> rValue = new SparseArray<>();
        rValue.put(0, "X-000");
        rValue.put(1, "Failed To Connect");
        rValue.put(2, "");
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                rValue.put(0, "X-APP");
                rValue.put(1, "Sorry, AppID is Missing!!");
                rValue.put(2, "");
                return rValue;
            }
            String url = ServerURL + "V1/LOCAL-AUTH/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> parameters = ArrayListMultimap.create();
            parameters.put("action", "CHANGE_PWD");
            parameters.put("user", account);
            parameters.put("old-pwd", password);
            parameters.put("new-pwd", new_password);
            parameters.put("new-cpwd", new_password_confirm);

            JSONObject objectResponse = HttpRequestJSON(url, AddGlobalParams(parameters, false), getMainPostObject().toString());
            if (objectResponse == null) {
                rValue.put(0, "X-NULL");
                rValue.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + "V1/)!!" + FailedResultTips);
                rValue.put(2, "");
                return rValue;
            }
            if (!objectResponse.has("CODE")) {
                return ErrorJson(objectResponse);
            } else if (objectResponse.getString("CODE").equalsIgnoreCase("0")) {
                rValue.put(0, Utils.JSON_String(objectResponse, "CODE"));
                rValue.put(1, Utils.JSON_String(objectResponse, "MESSAGE"));
                return rValue;
            } else if (!objectResponse.getString("MESSAGE").isEmpty()) {
                rValue.put(0, Utils.JSON_String(objectResponse, "CODE"));
                rValue.put(1, Utils.JSON_String(objectResponse, "MESSAGE"));
                rValue.put(2, "");
                return rValue;
            } else {
                rValue.put(0, Utils.JSON_String(objectResponse, "CODE"));
                rValue.put(1, "[CLOUD] Failed To Get Message!!");
                rValue.put(2, "");
                return rValue;
            }
        } catch (Exception e) {
            rValue.put(0, "X-0013");
            rValue.put(1, e.getMessage());
            rValue.put(2, "");
            return rValue;
        }
    }

    public SparseArray<String> DebtorChangePassword(String password, String new_password, String new_password_confirm, String account) {
        SparseArray<String> rValue = new SparseArray<>();
        rValue.put(0, "X-000");
        rValue.put(1, "Failed To Connect");
        rValue.put(2, "");
        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                rValue.put(0, "X-APP");
                rValue.put(1, "Sorry, AppID is Missing!!");
                rValue.put(2, "");
                return rValue;
            }
            String url = ServerURL + "V1/LOCAL-AUTH/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> parameters = ArrayListMultimap.create();
            parameters.put("action", "CHANGE_PWD_DEB");
            parameters.put("account", account);
            parameters.put("old-pwd", password);
            parameters.put("new-pwd", new_password);
            parameters.put("new-cpwd", new_password_confirm);

            JSONObject objectResponse = HttpRequestJSON(url, AddGlobalParams(parameters, false), getMainPostObject().toString());
            if (objectResponse == null) {
                rValue.put(0, "X-NULL");
                rValue.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + "V1/)!!" + FailedResultTips);
                rValue.put(2, "");
                return rValue;
            }
            if (!objectResponse.has("CODE")) {
                return ErrorJson(objectResponse);
            } else if (objectResponse.getString("CODE").equalsIgnoreCase("0")) {
                rValue.put(0, Utils.JSON_String(objectResponse, "CODE"));
                rValue.put(1, Utils.JSON_String(objectResponse, "MESSAGE"));
                return rValue;
            } else if (!objectResponse.getString("MESSAGE").isEmpty()) {
                rValue.put(0, Utils.JSON_String(objectResponse, "CODE"));
                rValue.put(1, Utils.JSON_String(objectResponse, "MESSAGE"));
                rValue.put(2, "");
                return rValue;
            } else {
                rValue.put(0, Utils.JSON_String(objectResponse, "CODE"));
                rValue.put(1, "[CLOUD] Failed To Get Message!!");
                rValue.put(2, "");
                return rValue;
            }
        } catch (Exception e) {
            rValue.put(0, "X-0013");
            rValue.put(1, e.getMessage());
            rValue.put(2, "");
            return rValue;
        }
    }
}
