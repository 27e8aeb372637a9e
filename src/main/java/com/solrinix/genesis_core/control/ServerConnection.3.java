package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.SysNumbers;
import com.solrinix.genesis_core.model.genchat_CHATS;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLException;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {
    //region GLOBALS
    public final StringBuilder FailedResultTips = new StringBuilder();
    public StringBuilder ErrorMessage = new StringBuilder();
    public String ServerURL;
    //endregion

    //region PUBLIC METHODS
    public SparseArray<String> ErrorJson(JSONObject json){
        SparseArray<String> resultErrorArray = new SparseArray<>();
        StringBuilder outMessage = new StringBuilder();
        if (json.has("VERSION")){
            outMessage.append("SERVICE VERSION: ").append(Utils.JSON_String(json, "VERSION")).append("<br/>");
        }
        if (json.has("SQL_MESSAGE")){
            String SQLMessage = Utils.JSON_String(json, "SQL_MESSAGE");
            outMessage.append(SQLMessage).append("<br/>");
        }
        if (json.has("MESSAGE")){
            String Message = Utils.JSON_String(json, "MESSAGE");
            outMessage.append(Message).append("<br/>");
        }
        resultErrorArray.put(0, "NET-ERR");
        resultErrorArray.put(1, outMessage.toString());
        return resultErrorArray;
    }
    //endregion

    //region GENCHAT METHODS
    public SparseArray<String> GenerateGenChatTicket(String CONTACT_CELL, String CONTACT_TITLE_NAME) {
        SparseArray<String> resultArray = new SparseArray<>();
        resultArray.put(0, "X-000");
        resultArray.put(1, "Failed To Connect");
        resultArray.put(2, "");
        JSONObject RESULT;
        try {
            ListMultimap<String, String> ARGUMENTS = ArrayListMultimap.create();
            ARGUMENTS.put("action", "INI_CHAT"); // append action
            ARGUMENTS.put("cell", CONTACT_CELL);
            ARGUMENTS.put("name", CONTACT_TITLE_NAME);
            ARGUMENTS.put("code", GLOBAL_SESSION.DEVICEID);
            ARGUMENTS.put("type", "ONLINE");
            ARGUMENTS.put("co", "MRJ");
            ARGUMENTS.put("usercode", "ONLINE");
            RESULT = HttpRequestJSON("https://chat.vendorhost.example/API/V3/CHAT_PUT/",
                    "YOUR_GENCHAT_API_KEY",
                    GLOBAL_SESSION.connection.AddGlobalParams_NoCompany(ARGUMENTS, false),
                    getMainPostObject().toString());
            if (RESULT != null) {
                if (RESULT.getString("CODE").equalsIgnoreCase("0")) {
                    resultArray.put(0, Utils.JSON_String(RESULT, "CODE"));
                    resultArray.put(1, Utils.JSON_String(RESULT, "MESSAGE"));
                    resultArray.put(2, Utils.JSON_String(RESULT, "TICKET"));
                } else {
                    if (!RESULT.getString("MESSAGE").isEmpty()){
                        resultArray.put(0, Utils.JSON_String(RESULT, "CODE"));
                        resultArray.put(1, Utils.JSON_String(RESULT, "MESSAGE"));
                        resultArray.put(2, "");
                    }
                    else{
                        resultArray.put(0, Utils.JSON_String(RESULT, "CODE"));
                        resultArray.put(1, "[CLOUD] Failed To Get Message!!");
                        resultArray.put(2, "");
                    }
                }
            } else {
                resultArray.put(0, "X-NULL");
                resultArray.put(1, "Sorry, Failed To Get Result From Cloud!!");
                resultArray.put(2, "");
            }
        } catch (Exception e) {
            resultArray.put(0, "X-0013");
            resultArray.put(1, e.getMessage());
            resultArray.put(2, "");
        }
        return resultArray;
    }
    public SparseArray<String> GenChat_EndTicket(String CONTACT_TICKET) {
        SparseArray<String> resultArray = new SparseArray<>();
        resultArray.put(0, "X-000");
        resultArray.put(1, "Failed To Connect");
        resultArray.put(2, "");
        JSONObject RESULT;
        try {
            ListMultimap<String, String> ARGUMENTS = ArrayListMultimap.create();
            ARGUMENTS.put("action", "END_TICKET_ONLINE"); // append action
            ARGUMENTS.put("ticket", CONTACT_TICKET);
            ARGUMENTS.put("code", GLOBAL_SESSION.DEVICEID);
            ARGUMENTS.put("type", "ONLINE");
            ARGUMENTS.put("co", "MRJ");
            ARGUMENTS.put("usercode", "ONLINE");
            RESULT = HttpRequestJSON("https://chat.vendorhost.example/API/V3/CHAT_PUT/",
                    "YOUR_GENCHAT_API_KEY",
                    GLOBAL_SESSION.connection.AddGlobalParams_NoCompany(ARGUMENTS, false),
                    getMainPostObject().toString());
            if (RESULT != null) {
                if (RESULT.getString("CODE").equalsIgnoreCase("0")) {
                    resultArray.put(0, Utils.JSON_String(RESULT, "CODE"));
                    resultArray.put(1, Utils.JSON_String(RESULT, "MESSAGE"));
                    resultArray.put(2, Utils.JSON_String(RESULT, "TICKET"));
                } else {
                    if (!RESULT.getString("MESSAGE").isEmpty()){
                        resultArray.put(0, Utils.JSON_String(RESULT, "CODE"));
                        resultArray.put(1, Utils.JSON_String(RESULT, "MESSAGE"));
                        resultArray.put(2, "");
                    }
                    else{
                        resultArray.put(0, Utils.JSON_String(RESULT, "CODE"));
                        resultArray.put(1, "[CLOUD] Failed To Get Message!!");
                        resultArray.put(2, "");
                    }
                }
            } else {
                resultArray.put(0, "X-NULL");
                resultArray.put(1, "Sorry, Failed To Get Result From Cloud!!");
                resultArray.put(2, "");
            }
        } catch (Exception e) {
            resultArray.put(0, "X-0013");
            resultArray.put(1, e.getMessage());
            resultArray.put(2, "");
        }
        return resultArray;
    }
    public SparseArray<String> GenChat_SendMessage(genchat_CHATS CHAT, String MY_CELL_NUMBER, String MY_TITLE_NAME){
        SparseArray<String> resultArray = new SparseArray<>();
        resultArray.put(0, "X-000");
        resultArray.put(1, "Failed To Connect");
        resultArray.put(2, "");
        JSONObject RESULT;
        try {
            JSONObject JSON = new JSONObject();
            JSONObject JSONData = new JSONObject();
            JSONData.put("message_id", "");
            JSONData.put("message_type", "text");
            JSONData.put("message_body", CHAT.MSG_TEXT);
            JSON.put("key", "YOUR_GENCHAT_WEBHOOK_KEY");
            JSON.put("co", "MRJ");
            JSON.put("messenger", "ONLINE");
            JSON.put("contact_code", CHAT.CODE);
            JSON.put("contact_ticket", CHAT.TICKET);
            JSON.put("contact_cell", MY_CELL_NUMBER);
            JSON.put("contact_name", MY_TITLE_NAME);
            JSON.put("date", CHAT.TIMESTAMP);
            JSON.put("message", JSONData);
            ListMultimap<String, String> ARGUMENTS = ArrayListMultimap.create();
            ARGUMENTS.put("code", GLOBAL_SESSION.DEVICEID);
            ARGUMENTS.put("type", "ONLINE");
            ARGUMENTS.put("co", "MRJ");
            ARGUMENTS.put("usercode", "ONLINE");
            RESULT = HttpRequestJSON("https://chat.vendorhost.example/Webhook/VENDOR/ONLINE",
                    "YOUR_GENCHAT_API_KEY",
                    GLOBAL_SESSION.connection.AddGlobalParams_NoCompany(ARGUMENTS, false),
                    JSON.toString());
            if (RESULT != null) {
                if (RESULT.getString("CODE").equalsIgnoreCase("0")) {
                    resultArray.put(0, Utils.JSON_String(RESULT, "CODE"));
                    resultArray.put(1, Utils.JSON_String(RESULT, "MESSAGE"));
                    resultArray.put(2, Utils.JSON_String(RESULT, "TICKET"));
                } else {
                    if (!RESULT.getString("MESSAGE").isEmpty()){
                        resultArray.put(0, Utils.JSON_String(RESULT, "CODE"));
                        resultArray.put(1, Utils.JSON_String(RESULT, "MESSAGE"));
                        resultArray.put(2, "");
                    }
                    else{
                        resultArray.put(0, Utils.JSON_String(RESULT, "CODE"));
                        resultArray.put(1, "[CLOUD] Failed To Get Message!!");
                        resultArray.put(2, "");
                    }
                }
            } else {
                resultArray.put(0, "X-NULL");
                resultArray.put(1, "Sorry, Failed To Get Result From Cloud!!");
                resultArray.put(2, "");
            }
        } catch (Exception e) {
            resultArray.put(0, "X-0013");
            resultArray.put(1, e.getMessage());
            resultArray.put(2, "");
        }
        return resultArray;
    }
    public SparseArray<String> GenChat_SendFile(InputStream fileStream, String filepath, String MY_CELL_NUMBER, String CONTACT_TICKET){
        SparseArray<String> resultArray = new SparseArray<>();
        resultArray.put(0, "X-000");
        resultArray.put(1, "Failed To Connect");
        resultArray.put(2, "");
        JSONObject RESULT;
        try {
            ListMultimap<String, String> ARGUMENTS = ArrayListMultimap.create();
            ARGUMENTS.put("action", "SEND_MESSAGE_FILE_ONLINE"); // append action
            ARGUMENTS.put("from", MY_CELL_NUMBER);
            ARGUMENTS.put("ticket", CONTACT_TICKET);
            ARGUMENTS.put("code", GLOBAL_SESSION.DEVICEID);
            ARGUMENTS.put("type", "ONLINE");
            ARGUMENTS.put("co", "MRJ");
            ARGUMENTS.put("usercode", "ONLINE");
            RESULT = HttpRequestToken("https://chat.vendorhost.example/API/V3/Chat_PUT/",
                    "YOUR_GENCHAT_API_KEY",
                    "file", fileStream, filepath, GLOBAL_SESSION.connection.AddGlobalParams_NoCompany(ARGUMENTS, false));
            if (RESULT != null) {
                if (RESULT.getString("CODE").equalsIgnoreCase("0")) {
                    resultArray.put(0, Utils.JSON_String(RESULT, "CODE"));
                    resultArray.put(1, Utils.JSON_String(RESULT, "MESSAGE"));
                    resultArray.put(2, Utils.JSON_String(RESULT, "TICKET"));
                } else {
                    if (!RESULT.getString("MESSAGE").isEmpty()){
                        resultArray.put(0, Utils.JSON_String(RESULT, "CODE"));
                        resultArray.put(1, Utils.JSON_String(RESULT, "MESSAGE"));
                        resultArray.put(2, "");
                    }
                    else{
                        resultArray.put(0, Utils.JSON_String(RESULT, "CODE"));
                        resultArray.put(1, "[CLOUD] Failed To Get Message!!");
                        resultArray.put(2, "");
                    }
                }
            } else {
                resultArray.put(0, "X-NULL");
                resultArray.put(1, "Sorry, Failed To Get Result From Cloud!!");
                resultArray.put(2, "");
            }
        } catch (Exception e) {
            resultArray.put(0, "X-0013");
            resultArray.put(1, e.getMessage());
            resultArray.put(2, "");
        }
        return resultArray;
    }
    public List<genchat_CHATS> Get_GenChat_Chats(String TICKET, long LAST_ID, long LAST_TIME, String KEYWORD){
        List<genchat_CHATS> CHATS = new ArrayList<>();
        JSONObject json;
        ResetGlobals();
        try {
            ListMultimap<String, String> parameters = ArrayListMultimap.create();
            parameters.put("action", "ONLINE_CONTACT_CHATS");
            parameters.put("last_id", String.valueOf(LAST_ID));
            parameters.put("last_time", String.valueOf(LAST_TIME));
            parameters.put("code", GLOBAL_SESSION.DEVICEID);
            parameters.put("messenger", "ONLINE");
            parameters.put("co", "MRJ");
            parameters.put("usercode", "ONLINE");
            parameters.put("ticket", TICKET);
            parameters.put("keyword", KEYWORD);
            json = HttpRequestJSON("https://chat.vendorhost.example/API/V3/CHAT_GET/",
                    "YOUR_GENCHAT_API_KEY",
                    GLOBAL_SESSION.connection.AddGlobalParams_NoCompany(parameters, false),
                    getMainPostObject().toString());
            if (json != null) {
                if (json.getString("CODE").equalsIgnoreCase("0")) {
                    if (json.get("CHATS") instanceof JSONArray) {
                        JSONArray JA = json.getJSONArray("CHATS");
                        for (int y = 0; y < JA.length(); y++) {
                            JSONObject JOITEM = JA.getJSONObject(y);
                            if (JOITEM != null) {
                                CHATS.add(JSONObjectConvert.JSON2GENCHAT_CHAT(JOITEM));
                            }
                        }
                    }
                } else {
                    if (!json.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append("https://chat.vendorhost.example/").append(")!!</b>").append(FailedResultTips);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return CHATS;
    }
    //endregion

    //region SQL AND NUMBER CALLS
    @SuppressWarnings("SameParameterValue")
    public SparseArray<String> TestPOST(String MobileTestSprint) {
        SparseArray<String> resultArray = new SparseArray<>();
        resultArray.put(0, "X-000");
        resultArray.put(1, "Failed To Connect");
        resultArray.put(2, "");
        JSONObject RESULT;
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String TestServerURL = MobileTestSprint + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase();
                ListMultimap<String, String> ARGUMENTS = ArrayListMultimap.create();
                ARGUMENTS.put("action", "TEST");
                RESULT = HttpRequestJSON(TestServerURL,
                        AddGlobalParams(ARGUMENTS, false),
                        getMainPostObject().toString());
                if (RESULT != null) {
                    if (RESULT.getString("CODE").equalsIgnoreCase("0")) {
                        resultArray.put(0, Utils.JSON_String(RESULT, "CODE"));
                        resultArray.put(1, Utils.JSON_String(RESULT, "MESSAGE"));
                    } else {
                        if (!RESULT.getString("MESSAGE").isEmpty()){
                            resultArray.put(0, Utils.JSON_String(RESULT, "CODE"));
                            resultArray.put(1, Utils.JSON_String(RESULT, "MESSAGE"));
                            resultArray.put(2, "");
                        }
                        else{
                            resultArray.put(0, Utils.JSON_String(RESULT, "CODE"));
                            resultArray.put(1, "[CLOUD] Failed To Get Message!!");
                            resultArray.put(2, "");
                        }
                    }
                } else {
                    resultArray.put(0, "X-NULL");
                    resultArray.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    resultArray.put(2, "");
                }
            } else {
                resultArray.put(0, "X-APP");
                resultArray.put(1, "Sorry, AppID is Missing!!");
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
    @SuppressWarnings("SameParameterValue")
    public SparseArray<String> TestImage(InputStream image_stream) {
        SparseArray<String> resultArray = new SparseArray<>();
        resultArray.put(0, "X-000");
        resultArray.put(1, "Failed To Connect");
        resultArray.put(2, "");
        return resultArray;
    }
    @SuppressWarnings("SameParameterValue")
    public SparseArray<String> TestImages(ListMultimap<InputStream, String> image_streams) {
        SparseArray<String> resultArray = new SparseArray<>();
        resultArray.put(0, "X-000");
        resultArray.put(1, "Failed To Connect");
        resultArray.put(2, "");
        return resultArray;
    }
    public JSONObject GetSQLResult(String SQL){
        ResetGlobals();
        JSONObject RESULT = null;
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String RequestURL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> ARGUMENTS = ArrayListMultimap.create();
                ARGUMENTS.put("action", "QUERY");
                ARGUMENTS.put("sql", SQL);
                RESULT = HttpRequestJSON(RequestURL,
                        AddGlobalParams(ARGUMENTS, false),
                        getMainPostObject().toString());
            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return RESULT;
    }
    public JSONObject ExecuteSQLResult(String SQL){
        ResetGlobals();
        JSONObject RESULT = null;
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String RequestURL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> ARGUMENTS = ArrayListMultimap.create();
                ARGUMENTS.put("action", "QUERY");
                ARGUMENTS.put("sql", SQL);
                RESULT = HttpRequestJSON(RequestURL,
                        AddGlobalParams(ARGUMENTS, false),
                        getMainPostObject().toString());
            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return RESULT;
    }
    public String GENERATE_NUMBER(String ModuleCode, String TxCode){
        String NUMBER = "";
        ErrorMessage = new StringBuilder();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String RequestURL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> ARGUMENTS = ArrayListMultimap.create();
                ARGUMENTS.put("action", "GENERATE_NUMBER");
                ARGUMENTS.put("mod", ModuleCode);
                ARGUMENTS.put("txtp", TxCode);
                JSONObject RESULT = HttpRequestJSON(RequestURL,
                        AddGlobalParams(ARGUMENTS, false),
                        getMainPostObject().toString());
                if (RESULT != null) {
                    if (RESULT.getString("CODE").equalsIgnoreCase("0")) {
                        NUMBER = Utils.JSON_String(RESULT, "NUMBER");
                        // keep the local number table in sync with the server
                        SysNumbers NEW_NUMBER = new SysNumbers();
                        NEW_NUMBER.ModCode = ModuleCode;
                        NEW_NUMBER.TxTp = TxCode;
                        NEW_NUMBER.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                        NEW_NUMBER.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                        NEW_NUMBER.Number = Utils.String2Int(NUMBER);
                        NEW_NUMBER.FieldCode = "";
                        GLOBAL_SESSION.myDB.updateNumber(NEW_NUMBER);
                    } else {
                        if (!RESULT.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(RESULT.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return NUMBER;
    }
    //endregion
}
