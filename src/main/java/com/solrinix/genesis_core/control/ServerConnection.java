package com.solrinix.genesis_core.control;

import com.google.common.collect.ListMultimap;
import java.io.IOException;
import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerConnection{
    public String ServerURL;
    public String ServerHost;

    public final StringBuilder FailedResultTips=new StringBuilder();
    public StringBuilder ErrorMessage=new StringBuilder();

    public final String ESC_QUOT="\"";

    public final MediaType MEDIA_TYPE_MARKDOWN =
            MediaType.parse("text/x-markdown; charset=utf-8");

    public int PAGE_NUM = 1;
    public int PAGE_MAX = 12;
    public int TOTAL_RECORDS = 0;
    public int TOTAL_PAGES = 0;

    public final String GENCHAT_URL = "https://chat.vendor.example/";
    public final String GENCHAT_MESSENGER = "ONLINE";
    public final String GENCHAT_USERCODE = "ONLINE";
    public final String GENCHAT_API_TOKEN = "YOUR_API_TOKEN";
    public final String GENCHAT_API_CO = "ACME";
    public final String GENCHAT_API_VERSION = "V3";
    public final String GENCHAT_BEARER_TOKEN = "YOUR_BEARER_TOKEN";

    {
        FailedResultTips.append("<h3>***Tip***</h3>").append("#1 Check Network Connection On <b>The Device</b> And On <b>The Server</b>.<br/>")
                .append("#2 Check Internet Speed On <b>The Device</b> And On <b>The Server</b>.<br/>")
                .append("#3 Check If The Server Is <b>Connected Genesis</b>.<br/>").append("#4 Check If The Server Has <b>Valid Genesis Database</b>.<br/>").append("#5 Check Your <b>Network</b> Speed.<br/>");
    }
    // long_client has no timeout, quick_client uses the session's network timeout
    final OkHttpClient long_client = Utils.getUnsafeOkHttpClient(0);
    final OkHttpClient quick_client = Utils.getUnsafeOkHttpClient(GLOBAL_SESSION.NET_TIMEOUT);

    public ServerConnection() {
        if (GLOBAL_SESSION.CurrentProfile != null) {
            ServerURL = GLOBAL_SESSION.CurrentProfile.ServerProtocol + GLOBAL_SESSION.CurrentProfile.ServerHost + "/";
            ServerHost = GLOBAL_SESSION.CurrentProfile.ServerHost;
        } else {
            ServerURL = GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "/";
            ServerHost = GLOBAL_SESSION.CLOUDHOST;
        }
    }

    public JSONObject getDBCONN() throws Exception {
        JSONObject primary_db = new JSONObject();
        if (GLOBAL_SESSION.CurrentProfile != null) {
            primary_db.put("db_host", GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST);
            primary_db.put("db_port", GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT);
            primary_db.put("db_name", GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME);
            primary_db.put("db_user", GLOBAL_SESSION.CurrentProfile.Primary_DB_USER);
            primary_db.put("db_pwd", GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD);
        }
        return primary_db;
    }

    public JSONObject getMainPostObject() throws Exception {
        JSONObject main = new JSONObject();
        main.put("db", getDBCONN());
        return main;
    }


    /**
     * HTTP GET Request With STRING
     * @param url       server url
     * @param nameMap   Request Parameter Name-Value Map
     * @return JSONObject HTTP Result
     * @throws IOException HTTP ERROR
     */
    public JSONObject HttpRequest(String url, ListMultimap<String, String> nameMap) throws IOException {
        HttpUrl.Builder urlBuilder = Objects.requireNonNull(HttpUrl.parse(url)).newBuilder();
        for (String key : nameMap.keySet()) {
            for (String val : nameMap.get(key)) {
                urlBuilder.addQueryParameter(key, val);
            }
        }
        String httpurl = urlBuilder.build().toString();
        Request.Builder requestBuilder = new Request.Builder().url(httpurl);
        if(GLOBAL_SESSION.CurrentProfile!=null) {
            requestBuilder.addHeader("db_host",GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST);
            requestBuilder.addHeader("db_port",GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT);
            requestBuilder.addHeader("db_name",GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME);
            requestBuilder.addHeader("db_user",GLOBAL_SESSION.CurrentProfile.Primary_DB_USER);
            requestBuilder.addHeader("db_pwd",GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD);
        }
        requestBuilder.addHeader("User-Agent",GLOBAL_SESSION.CURRENT_APPID+"/"+GLOBAL_SESSION.APP_VERSION);
        Request request = requestBuilder.build();

        Response response = quick_client.newCall(request).execute();
        JSONObject json = null;
        if (response.code() == 200) {//HTTP RESULT CODE=200
            String result = Objects.requireNonNull(response.body()).string();
            if(!result.isEmpty()) {
                try {
                    json = new JSONObject(result);
                } catch (Throwable tx) {
                    try {
                        json = new JSONObject("{\"CODE\": \"13.3\"," +
                                "\"MESSAGE\": \"API ERROR: <br>" + result + "\"}");
                    } catch (Throwable ignored) {
                    }
                }
            }else {
                try {
                    json = new JSONObject("{\"CODE\": \"13.4\"," +
                            "\"MESSAGE\": \"Empty HTTP Response<br>"+FailedResultTips+"\"}");
                } catch (Throwable ignored) {}
            }
        } else {//Non-HTTP-200
            String errDetail = Utils.HTTP_TIPS(response.code());
            try {
                if(!response.message().isEmpty())
                    json = new JSONObject("{\"CODE\": \"13.4\"," +
                            "\"MESSAGE\": \"[HTTP CODE:"+response.code()+"] " + response.message() + "<br/>"+errDetail+"\"}");
                else json = new JSONObject("{\"CODE\": \"13.4\"," +
                        "\"MESSAGE\": \"[HTTP CODE:"+response.code()+"] " + response + "<br/>"+errDetail+"\"}");
            } catch (Throwable ignored) {
            }
        }
        try {
            response.close();
        }catch (Exception x){throw new RuntimeException(x);}

        return json;
    }

    /***
     * HTTP POST
     * @param url             URL
     * @param nameMap         Parameters
     * @param bodyDataType    Like "text/x-markdown; charset=utf-8"
     * @param body            Body Data
     * @return JSONObject
     * @throws IOException    Exception
     */
    public JSONObject HttpRequestPost(String url, ListMultimap<String,String> nameMap, String bodyDataType,String body) throws IOException {
        RequestBody requestBody = RequestBody.create(MediaType.parse(bodyDataType),
                body);

        HttpUrl.Builder urlBuilder =
                Objects.requireNonNull(HttpUrl.parse(url)).newBuilder();
        for (String key : nameMap.keySet()) {
            for (String val : nameMap.get(key)) {
                urlBuilder.addQueryParameter(key, val);
            }
        }
        String httpurl = urlBuilder.build().toString();
        Request.Builder requestBuilder = new Request.Builder().url(httpurl);
        if(GLOBAL_SESSION.CurrentProfile!=null) {
            requestBuilder.addHeader("db_host",GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST);
            requestBuilder.addHeader("db_port",GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT);
            requestBuilder.addHeader("db_name",GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME);
            requestBuilder.addHeader("db_user",GLOBAL_SESSION.CurrentProfile.Primary_DB_USER);
            requestBuilder.addHeader("db_pwd",GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD);
        }
        requestBuilder.addHeader("User-Agent",GLOBAL_SESSION.CURRENT_APPID+"/"+GLOBAL_SESSION.APP_VERSION);
        Request request = requestBuilder.method("POST", requestBody).build();

        Response response = quick_client.newCall(request).execute();

        JSONObject json=null;
        if (response.code() == 200) {//HTTP RESULT CODE=200
            String result= Objects.requireNonNull(response.body()).string();
                if(!result.isEmpty()) {
                    try {
                        json = new JSONObject(result);
                    } catch (Throwable tx) {
                        try {
                            json = new JSONObject("{\"CODE\": \"13.3\"," +
                                    "\"MESSAGE\": \"API ERROR: <br>" + result + "\"}");
                        } catch (Throwable ignored) {

                        }
                    }
                }else {
                    try {
                        json = new JSONObject("{\"CODE\": \"13.4\"," +
                                "\"MESSAGE\": \"Empty HTTP Response<br>"+FailedResultTips+"\"}");
                    } catch (Throwable ignored) {}
                }
            response.close();
        } else {//Non-HTTP-200
            try {
                if(!response.message().isEmpty())
                    json = new JSONObject("{\"CODE\": \"13.4\"," +
                            "\"MESSAGE\": \"[HTTP CODE:"+response.code()+"] " + response.message() + "<br>"+FailedResultTips+"\"}");
                else json = new JSONObject("{\"CODE\": \"13.4\"," +
                        "\"MESSAGE\": \"[HTTP CODE:"+response.code()+"] " + response + "<br>"+FailedResultTips+"\"}");
            } catch (Throwable ignored) {
            }

            response.close();
        }
        return json;
    }

    /**
     *  HTTP POST JSON OPERATION
     * @param url       server url
     * @param nameMap   Request Parameter Name-Value Map
     * @param jsonData  JSON String in POST Body
     * @return JSON Result Data
     */
    public JSONObject HttpRequestJSON(String url, ListMultimap<String,String> nameMap,
                                      String jsonData){
        try {
            HttpUrl.Builder urlBuilder =
                    Objects.requireNonNull(HttpUrl.parse(url)).newBuilder();
            for (String key : nameMap.keySet()) {
                for (String val : nameMap.get(key)) {
                    urlBuilder.addQueryParameter(key, val);
                }
            }
            String httpurl = urlBuilder.build().toString();

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonData);

            Request.Builder requestBuilder = new Request.Builder().url(httpurl);
            if(GLOBAL_SESSION.CurrentProfile!=null) {
                requestBuilder.addHeader("db_host",GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST);
                requestBuilder.addHeader("db_port",GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT);
                requestBuilder.addHeader("db_name",GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME);
                requestBuilder.addHeader("db_user",GLOBAL_SESSION.CurrentProfile.Primary_DB_USER);
                requestBuilder.addHeader("db_pwd",GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD);
            }
            requestBuilder.addHeader("User-Agent",GLOBAL_SESSION.CURRENT_APPID+"/"+GLOBAL_SESSION.APP_VERSION);

            Request request = requestBuilder.post(requestBody).build();

            Response response = quick_client.newCall(request).execute();

            JSONObject json = null;
            if (response.code() == 200) {//HTTP RESULT CODE=200
                String result = Objects.requireNonNull(response.body()).string();
                if(!result.isEmpty()) {
                    try {
                        json = new JSONObject(result);
                    } catch (Throwable tx) {
                        try {
                            json = new JSONObject("{\"CODE\": \"13.3\"," +
                                    "\"MESSAGE\": \"API ERROR: <br>" + result + "\"}");
                        } catch (Throwable ignored) {
                        }
                    }
                }else {
                    try {
                        json = new JSONObject("{\"CODE\": \"13.4\"," +
                                "\"MESSAGE\": \"Empty HTTP Response<br>"+FailedResultTips+"\"}");
                    } catch (Throwable ignored) {}
                }
            } else {//Non-HTTP-200
                String errDetail = Utils.HTTP_TIPS(response.code());
                try {
                    if(!response.message().isEmpty())
                        json = new JSONObject("{\"CODE\": \"13.4\"," +
                                "\"MESSAGE\": \"[HTTP CODE:"+response.code()+"] " + response.message() + "<br/>"+errDetail+"\"}");
                    else json = new JSONObject("{\"CODE\": \"13.4\"," +
                            "\"MESSAGE\": \"[HTTP CODE:"+response.code()+"] " + response + "<br/>"+errDetail+"\"}");
                } catch (Throwable a) {a.fillInStackTrace();}
            }
            try {
                response.close();
            } catch (Exception x) {x.fillInStackTrace();}

            return json;
        } catch (Exception e) {
            e.fillInStackTrace();
            try {
                return new JSONObject("{\"CODE\": \"13.3\"," +
                        "\"MESSAGE\": \"NET ERROR: <br>" + Objects.requireNonNull(e.getMessage()) + "<br>"+FailedResultTips+"\"}");
            } catch (JSONException x) {throw new RuntimeException(x);}
        }
    }

    public JSONObject HttpRequestJSON(String url,String BEARER_TOKEN, ListMultimap<String,String> nameMap,
                                      String jsonData){
        try {
            HttpUrl.Builder urlBuilder =
                    Objects.requireNonNull(HttpUrl.parse(url)).newBuilder();
            for (String key : nameMap.keySet()) {
                for (String val : nameMap.get(key)) {
                    urlBuilder.addQueryParameter(key, val);
                }
            }
            String httpurl = urlBuilder.build().toString();

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonData);

            Request.Builder requestBuilder = new Request.Builder().url(httpurl);
            requestBuilder.addHeader("Authorization","Bearer "+BEARER_TOKEN);
            if(GLOBAL_SESSION.CurrentProfile!=null) {
                requestBuilder.addHeader("db_host",GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST);
                requestBuilder.addHeader("db_port",GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT);
                requestBuilder.addHeader("db_name",GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME);
                requestBuilder.addHeader("db_user",GLOBAL_SESSION.CurrentProfile.Primary_DB_USER);
                requestBuilder.addHeader("db_pwd",GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD);
            }
            requestBuilder.addHeader("User-Agent",GLOBAL_SESSION.CURRENT_APPID+"/"+GLOBAL_SESSION.APP_VERSION);

            Request request = requestBuilder.post(requestBody).build();

            Response response = quick_client.newCall(request).execute();

            JSONObject json = null;
            if (response.code() == 200) {//HTTP RESULT CODE=200
                String result = Objects.requireNonNull(response.body()).string();
                if(!result.isEmpty()) {
                    try {
                        json = new JSONObject(result);
                    } catch (Throwable tx) {
                        try {
                            json = new JSONObject("{\"CODE\": \"13.3\"," +
                                    "\"MESSAGE\": \"API ERROR: <br>" + result + "\"}");
                        } catch (Throwable ignored) {
                        }
                    }
                }else {
                    try {
                        json = new JSONObject("{\"CODE\": \"13.4\"," +
                                "\"MESSAGE\": \"Empty HTTP Response\"}");
                    } catch (Throwable ignored) {}
                }
            } else {//Non-HTTP-200
                String errDetail = Utils.HTTP_TIPS(response.code());
                try {
                    if(!response.message().isEmpty())
                        json = new JSONObject("{\"CODE\": \"13.4\"," +
                                "\"MESSAGE\": \"[HTTP CODE:"+response.code()+"] " + response.message() + "<br/>"+errDetail+"\"}");
                    else json = new JSONObject("{\"CODE\": \"13.4\"," +
                            "\"MESSAGE\": \"[HTTP CODE:"+response.code()+"] " + response + "<br/>"+errDetail+"\"}");
                } catch (Throwable a) {a.fillInStackTrace();}
            }
            try {
                response.close();
            } catch (Exception x) {x.fillInStackTrace();}

            return json;
        } catch (Exception e) {
            e.fillInStackTrace();
            try {
                return new JSONObject("{\"CODE\": \"13.3\"," +
                        "\"MESSAGE\": \"NET ERROR: <br>" + Objects.requireNonNull(e.getMessage()) + "<br>"+FailedResultTips+"\"}");
            } catch (JSONException x) {throw new RuntimeException(x);}
        }
    }

    /**
     * HTTP GET Request without timeout, for long running calls
     * @param url       server url
     * @param nameMap   Request Parameter Name-Value Map
     * @return JSONObject HTTP Result
     * @throws IOException HTTP ERROR
     */
    public JSONObject HttpRequestLong(String url, ListMultimap<String, String> nameMap) throws IOException {
        HttpUrl.Builder urlBuilder = Objects.requireNonNull(HttpUrl.parse(url)).newBuilder();
        for (String key : nameMap.keySet()) {
            for (String val : nameMap.get(key)) {
                urlBuilder.addQueryParameter(key, val);
            }
        }
        String httpurl = urlBuilder.build().toString();
        Request.Builder requestBuilder = new Request.Builder().url(httpurl);
        if(GLOBAL_SESSION.CurrentProfile!=null) {
            requestBuilder.addHeader("db_host",GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST);
            requestBuilder.addHeader("db_port",GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT);
            requestBuilder.addHeader("db_name",GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME);
            requestBuilder.addHeader("db_user",GLOBAL_SESSION.CurrentProfile.Primary_DB_USER);
            requestBuilder.addHeader("db_pwd",GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD);
        }
        requestBuilder.addHeader("User-Agent",GLOBAL_SESSION.CURRENT_APPID+"/"+GLOBAL_SESSION.APP_VERSION);
        Request request = requestBuilder.build();

        Response response = long_client.newCall(request).execute();
        JSONObject json = null;
        if (response.code() == 200) {//HTTP RESULT CODE=200
            String result = Objects.requireNonNull(response.body()).string();
            if(!result.isEmpty()) {
                try {
                    json = new JSONObject(result);
                } catch (Throwable tx) {
                    try {
                        json = new JSONObject("{\"CODE\": \"13.3\"," +
                                "\"MESSAGE\": \"JSON ERROR: <br>" + Objects.requireNonNull(tx.getMessage()) + "\"}");
                    } catch (Throwable ignored) {
                    }
                }
            }else {
                try {
                    json = new JSONObject("{\"CODE\": \"13.4\"," +
                            "\"MESSAGE\": \"Empty HTTP Response\"}");
                } catch (Throwable ignored) {}
            }
        } else {//Non-HTTP-200
            String errDetail = Utils.HTTP_TIPS(response.code());
            try {
                if(!response.message().isEmpty())
                    json = new JSONObject("{\"CODE\": \"13.4\"," +
                            "\"MESSAGE\": \"[HTTP CODE:"+response.code()+"] " + response.message() + "<br/>"+errDetail+"\"}");
                else json = new JSONObject("{\"CODE\": \"13.4\"," +
                        "\"MESSAGE\": \"[HTTP CODE:"+response.code()+"] " + response + "<br/>"+errDetail+"\"}");
            } catch (Throwable ignored) {
            }
        }
        try {
            response.close();
        }catch (Exception x){throw new RuntimeException(x);}

        return json;
    }


}
