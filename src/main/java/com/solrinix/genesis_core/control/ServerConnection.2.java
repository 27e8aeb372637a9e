package com.solrinix.genesis_core.control;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.PostFileObject;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONObject;

public class ServerConnection {

    // This variable holds the last message sent by the system from their functions
    public StringBuilder ErrorMessage = new StringBuilder();

    // MIME TYPE USED FOR THE FILE PARTS SENT IN THE MULTIPART REQUESTS
    public final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");

    // Global Variables to manage the Tile's list pagination on HTTP mode.
    // Update these values from the Web Server HTTP response to the app!
    // Do not update values here manually, only use the "SetGlobals" / "ResetGlobals" functions.
    public int PAGE_NUM = 1;
    public int PAGE_MAX = 12;
    public int TOTAL_RECORDS = 0;
    public int TOTAL_PAGES = 0;

    final OkHttpClient long_client;


    public JSONObject HttpRequest(final String url, final String path, final InputStream file, final String file_mime, ListMultimap<String, String> postData) throws IOException {
        // Compile the File request ready to be posted to the web server
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart(path, "gen_file." + Utils.getFileExtensionFromMimeType(file_mime), RequestBodyUtil.create(MediaType.parse(file_mime), file))
                .build();

        // Prepare/Append rest of the required POST parameters of the Form
        // LOOPS ALLOW MULTIPLE VALUES PER KEY IN THE POST REQUEST
        Set<String> keysSet = postData.keySet();
        for (String key : keysSet) {
            List<String> valuesSet = postData.get(key);
            for (String value : valuesSet) {
                builder.addFormDataPart(key, value);
            }
        }

        // Compile the HTTP POST Request
        Request.Builder request_obj = new Request.Builder()
                .url(url);


        // IF THE FORM REQUIRES CONNECTION TO THE DATABASE (ALMOST ALL SITUATIONS) APPEND REQUIRED HEADERS
        if (GLOBAL_SESSION.CurrentProfile != null) {
            request_obj.addHeader("db_host", GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST);
            request_obj.addHeader("db_port", GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT);
            request_obj.addHeader("db_name", GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME);
            request_obj.addHeader("db_user", GLOBAL_SESSION.CurrentProfile.Primary_DB_USER);
            request_obj.addHeader("db_pwd", GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD);
        }

        request_obj.addHeader("User-Agent", GLOBAL_SESSION.CURRENT_APPID + "/" + GLOBAL_SESSION.APP_VERSION);


        Request request = request_obj
                .post(builder.build())
                .build();

        // USE THE LONG RUNNING OK CLIENT
        OkHttpClient client = long_client;

        // Create a call through the client for the HTTP Request
        Call call = client.newCall(request);
        Response response = call.execute(); // This is the long running operation that runs sync
        JSONObject jresult = null;

        // Now lets handle the HTTP response from the Web server
        if (response.code() == 200) {
            String res = Objects.requireNonNull(response.body()).string();

            // The connection was a success but still it received an empty response (not a positive result!)
            if (res.isEmpty()) {
                try {
                    jresult = new JSONObject("{\"CODE\": \"13.4\",\"MESSAGE\": \"Empty HTTP Response\"}");
                } catch (final Throwable ex) {
                    // the result stays null
                }
            } else {
                // We received some response from the HTTP call, so lets see what it has.
                try {
                    jresult = new JSONObject(res);
                } catch (final Throwable tx) {
                    try {
                        jresult = new JSONObject("{\"CODE\": \"13.3\",\"MESSAGE\": \"JSON ERROR: <br>" + Objects.requireNonNull(tx.getMessage()) + "\"}");
                    } catch (final Throwable ex) {
                        // the result stays null
                    }
                }
            }
        } else {
            /* NOT A 200 CODE! there was no success in the POST request
             */
            String httpcode_log = Utils.HTTP_TIPS(response.code());
            try {
                if (!response.message().isEmpty())
                    jresult = new JSONObject("{\"CODE\": \"13.4\",\"MESSAGE\": \"[HTTP CODE:" + response.code() + "] " +  response.message() + "<br/>" + httpcode_log +"\"}");
                else
                    jresult = new JSONObject("{\"CODE\": \"13.4\",\"MESSAGE\": \"[HTTP CODE:" + response.code() + "] " + response + "<br/>" + httpcode_log +"\"}");
            } catch (final Throwable ex) {

            }
        }

        try {
            response.close();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        return jresult;
    }


    /*
    *   HTTP REQUEST USING A TOKEN
    *   - Sends the token as a Bearer value in the Authorization Header.
    */
    public JSONObject HttpRequestToken(final String url, final String token, final String path, final InputStream file, final String file_mime, ListMultimap<String, String> postData) throws IOException {
        // Compile the File request ready to be posted to the web server
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart(path, "gen_file." + Utils.getFileExtensionFromMimeType(file_mime), RequestBodyUtil.create(MediaType.parse(file_mime), file))
                .build();

        // Prepare/Append rest of the required POST parameters of the Form
        // LOOPS ALLOW MULTIPLE VALUES PER KEY IN THE POST REQUEST
        Set<String> keysSet = postData.keySet();
        for (String key : keysSet) {
            List<String> valuesSet = postData.get(key);
            for (String value : valuesSet) {
                builder.addFormDataPart(key, value);
            }
        }

        // Compile the HTTP POST Request
        Request.Builder request_obj = new Request.Builder()
                .url(url);

        // BEARER TOKEN AUTHORIZATION
        request_obj.addHeader("Authorization", "Bearer " + token);

        // IF THE FORM REQUIRES CONNECTION TO THE DATABASE (ALMOST ALL SITUATIONS) APPEND REQUIRED HEADERS
        if (GLOBAL_SESSION.CurrentProfile != null) {
            request_obj.addHeader("db_host", GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST);
            request_obj.addHeader("db_port", GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT);
            request_obj.addHeader("db_name", GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME);
            request_obj.addHeader("db_user", GLOBAL_SESSION.CurrentProfile.Primary_DB_USER);
            request_obj.addHeader("db_pwd", GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD);
        }

        // IF THE FORM REQUIRES CONNECTION TO THE DATABASE (ALMOST ALL SITUATIONS) APPEND REQUIRED HEADERS
        if (GLOBAL_SESSION.CurrentProfile != null) {
            request_obj.addHeader("db_host", GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST);
            request_obj.addHeader("db_port", GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT);
            request_obj.addHeader("db_name", GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME);
            request_obj.addHeader("db_user", GLOBAL_SESSION.CurrentProfile.Primary_DB_USER);
            request_obj.addHeader("db_pwd", GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD);
        }

        request_obj.addHeader("User-Agent", GLOBAL_SESSION.CURRENT_APPID + "/" + GLOBAL_SESSION.APP_VERSION);


        Request request = request_obj
                .post(builder.build())
                .build();

        // USE THE LONG RUNNING OK CLIENT
        OkHttpClient client = long_client;

        // Create a call through the client for the HTTP Request
        Call call = client.newCall(request);
        Response response = call.execute(); // This is the long running operation that runs sync
        JSONObject jresult = null;

        // Now lets handle the HTTP response from the Web server
        if (response.code() == 200) {
            String res = Objects.requireNonNull(response.body()).string();

            // The connection was a success but still it received an empty response (not a positive result!)
            if (res.isEmpty()) {
                try {
                    jresult = new JSONObject("{\"CODE\": \"13.4\",\"MESSAGE\": \"Empty HTTP Response\"}");
                } catch (final Throwable ex) {
                    // the result stays null
                }
            } else {
                // We received some response from the HTTP call, so lets see what it has.
                try {
                    jresult = new JSONObject(res);
                } catch (final Throwable tx) {
                    try {
                        jresult = new JSONObject("{\"CODE\": \"13.3\",\"MESSAGE\": \"JSON ERROR: <br>" + Objects.requireNonNull(tx.getMessage()) + "\"}");
                    } catch (final Throwable ex) {
                        // the result stays null
                    }
                }
            }
        } else {
            /* NOT A 200 CODE! there was no success in the POST request
             */
            String httpcode_log = Utils.HTTP_TIPS(response.code());
            try {
                if (!response.message().isEmpty())
                    jresult = new JSONObject("{\"CODE\": \"13.4\",\"MESSAGE\": \"[HTTP CODE:" + response.code() + "] " +  response.message() + "<br/>" + httpcode_log +"\"}");
                else
                    jresult = new JSONObject("{\"CODE\": \"13.4\",\"MESSAGE\": \"[HTTP CODE:" + response.code() + "] " + response + "<br/>" + httpcode_log +"\"}");
            } catch (final Throwable ex) {

            }
        }

        try {
            response.close();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        return jresult;
    }


    public JSONObject HttpRequest(final String url, final ListMultimap<InputStream, String> MultipleFiles, ListMultimap<String, String> postData) throws IOException {
        // LOOP THROUGH THE COLLECTION OF ITEMS AND LOAD TEXTS
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        for (InputStream key : MultipleFiles.keySet()) {
            List<String> fileNames = MultipleFiles.get(key);
            for (String fileName : fileNames) {
                builder.addFormDataPart("data_arr[]", fileName, RequestBodyUtil.create(MEDIA_TYPE_MARKDOWN, key))
                        .build();
            }
        }


        // Prepare/Append rest of the required POST parameters of the Form
        // LOOPS ALLOW MULTIPLE VALUES PER KEY IN THE POST REQUEST
        Set<String> keysSet = postData.keySet();
        for (String key : keysSet) {
            List<String> valuesSet = postData.get(key);
            for (String value : valuesSet) {
                builder.addFormDataPart(key, value);
            }
        }

        // Compile the HTTP POST Request
        Request.Builder request_obj = new Request.Builder()
                .url(url);


        // IF THE FORM REQUIRES CONNECTION TO THE DATABASE (ALMOST ALL SITUATIONS) APPEND REQUIRED HEADERS
        if (GLOBAL_SESSION.CurrentProfile != null) {
            request_obj.addHeader("db_host", GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST);
            request_obj.addHeader("db_port", GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT);
            request_obj.addHeader("db_name", GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME);
            request_obj.addHeader("db_user", GLOBAL_SESSION.CurrentProfile.Primary_DB_USER);
            request_obj.addHeader("db_pwd", GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD);
        }

        request_obj.addHeader("User-Agent", GLOBAL_SESSION.CURRENT_APPID + "/" + GLOBAL_SESSION.APP_VERSION);


        Request request = request_obj
                .post(builder.build())
                .build();

        // USE THE LONG RUNNING OK CLIENT
        OkHttpClient client = long_client;

        // Create a call through the client for the HTTP Request
        Call call = client.newCall(request);
        Response response = call.execute(); // This is the long running operation that runs sync
        JSONObject jresult = null;

        // Now lets handle the HTTP response from the Web server
        if (response.code() == 200) {
            String res = Objects.requireNonNull(response.body()).string();

            // The connection was a success but still it received an empty response (not a positive result!)
            if (res.isEmpty()) {
                try {
                    jresult = new JSONObject("{\"CODE\": \"13.4\",\"MESSAGE\": \"Empty HTTP Response\"}");
                } catch (final Throwable ex) {
                    // the result stays null
                }
            } else {
                // We received some response from the HTTP call, so lets see what it has.
                try {
                    jresult = new JSONObject(res);
                } catch (final Throwable tx) {
                    try {
                        jresult = new JSONObject("{\"CODE\": \"13.3\",\"MESSAGE\": \"JSON ERROR: <br>" + Objects.requireNonNull(tx.getMessage()) + "\"}");
                    } catch (final Throwable ex) {
                        // the result stays null
                    }
                }
            }
        } else {
            /* NOT A 200 CODE! there was no success in the POST request
             */
            String httpcode_log = Utils.HTTP_TIPS(response.code());
            try {
                if (!response.message().isEmpty())
                    jresult = new JSONObject("{\"CODE\": \"13.4\",\"MESSAGE\": \"[HTTP CODE:" + response.code() + "] " +  response.message() + "<br/>" + httpcode_log +"\"}");
                else
                    jresult = new JSONObject("{\"CODE\": \"13.4\",\"MESSAGE\": \"[HTTP CODE:" + response.code() + "] " + response + "<br/>" + httpcode_log +"\"}");
            } catch (final Throwable ex) {

            }
        }

        try {
            response.close();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        return jresult;
    }


    public JSONObject HttpRequest(final String url, final List<PostFileObject> files, ListMultimap<String, String> postData) {
        JSONObject jresult = null;
        try {

            // LOOP THROUGH THE COLLECTION OF ITEMS AND LOAD TEXTS
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            for (PostFileObject file : files) {
                if (file != null && file.Data != null) {
                    // root file
                    builder.addFormDataPart("file_data_arr[]", "untitled", RequestBodyUtil.create(MEDIA_TYPE_MARKDOWN, file.Data))
                            .build();

                    // root file associated fields
                    builder.addFormDataPart("file_type_arr[]", file.FileType);
                    builder.addFormDataPart("file_ext_arr[]", file.Extension);
                    builder.addFormDataPart("file_code_arr[]", file.Code);
                    builder.addFormDataPart("file_param1_arr[]", file.Param1);
                    builder.addFormDataPart("file_param2_arr[]", file.Param2);
                    builder.addFormDataPart("file_param3_arr[]", file.Param3);
                    builder.addFormDataPart("file_param4_arr[]", file.Param4);
                    builder.addFormDataPart("file_param5_arr[]", file.Param5);
                    builder.addFormDataPart("file_description_arr[]", file.Description);
                    builder.addFormDataPart("file_title_arr[]", file.Title);
                    builder.addFormDataPart("file_co_arr[]", file.CO);
                    builder.addFormDataPart("file_branch_arr[]", file.Branch);
                    builder.addFormDataPart("file_param6_arr[]", file.Param6);
                    builder.addFormDataPart("file_param7_arr[]", file.Param7);
                    builder.addFormDataPart("file_param8_arr[]", file.Param8);
                    builder.addFormDataPart("file_param9_arr[]", file.Param9);
                    builder.addFormDataPart("file_param10_arr[]", file.Param10);
                }
            }


            // Prepare/Append rest of the required POST parameters of the Form
            // LOOPS ALLOW MULTIPLE VALUES PER KEY IN THE POST REQUEST
            Set<String> keysSet = postData.keySet();
            for (String key : keysSet) {
                List<String> valuesSet = postData.get(key);
                for (String value : valuesSet) {
                    builder.addFormDataPart(key, value);
                }
            }

            // Compile the HTTP POST Request
            Request.Builder request_obj = new Request.Builder()
                    .url(url);

            // IF THE FORM REQUIRES CONNECTION TO THE DATABASE (ALMOST ALL SITUATIONS) APPEND REQUIRED HEADERS
            if (GLOBAL_SESSION.CurrentProfile != null) {
                request_obj.addHeader("db_host", GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST);
                request_obj.addHeader("db_port", GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT);
                request_obj.addHeader("db_name", GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME);
                request_obj.addHeader("db_user", GLOBAL_SESSION.CurrentProfile.Primary_DB_USER);
                request_obj.addHeader("db_pwd", GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD);
            }

            request_obj.addHeader("User-Agent", GLOBAL_SESSION.CURRENT_APPID + "/" + GLOBAL_SESSION.APP_VERSION);

            Request request = request_obj
                    .post(builder.build())
                    .build();

            // USE THE LONG RUNNING OK CLIENT
            OkHttpClient client = long_client;

            // Create a call through the client for the HTTP Request
            Call call = client.newCall(request);
            Response response = call.execute(); // This is the long running operation that runs sync


            // Now lets handle the HTTP response from the Web server
            if (response.code() == 200) {
                String res = Objects.requireNonNull(response.body()).string();

                // The connection was a success but still it received an empty response (not a positive result!)
                if (res.isEmpty()) {
                    try {
                        jresult = new JSONObject("{\"CODE\": \"13.4\",\"MESSAGE\": \"Empty HTTP Response\"}");
                    } catch (final Throwable ex) {
                        // the result stays null
                    }
                } else {
                    // We received some response from the HTTP call, so lets see what it has.
                    try {
                        jresult = new JSONObject(res);
                    } catch (final Throwable tx) {
                        try {
                            jresult = new JSONObject("{\"CODE\": \"13.3\",\"MESSAGE\": \"JSON ERROR: <br>" + Objects.requireNonNull(tx.getMessage()) + "\"}");
                        } catch (final Throwable ex) {
                            // the result stays null
                        }
                    }
                }
            } else {
                /* NOT A 200 CODE! there was no success in the POST request
                 */
                try {
                    String httpcode_log = Utils.HTTP_TIPS(response.code());
                    if (!response.message().isEmpty())
                        jresult = new JSONObject("{\"CODE\": \"13.4\",\"MESSAGE\": \"[HTTP CODE:" + response.code() + "] " + response.message() + "<br/>" + httpcode_log + "\"}");
                    else
                        jresult = new JSONObject("{\"CODE\": \"13.4\",\"MESSAGE\": \"[HTTP CODE:" + response.code() + "] " + response + "<br/>" + httpcode_log + "\"}");
                } catch (final Throwable ex) {

                }
            }

            try {
                response.close();
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
            return jresult;

        } catch (Exception ex) {
            try {
                jresult = new JSONObject("{\"CODE\": \"13.5\",\"MESSAGE\": \"" + ex.getMessage() + "\"}");
            } catch (final Throwable ax) {

            }
            return jresult;
        }
    }


    public JSONObject HttpRequest(final String url, final PostFileObject file, ListMultimap<String, String> postData) {
        JSONObject jresult = null;
        try {

            // Compile the File request ready to be posted to the web server
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);

            if (file != null && file.Data != null) {
                // root file
                builder.addFormDataPart("file", file.Description, RequestBodyUtil.create(MEDIA_TYPE_MARKDOWN, file.Data))
                        .build();
            }


            // Prepare/Append rest of the required POST parameters of the Form
            // LOOPS ALLOW MULTIPLE VALUES PER KEY IN THE POST REQUEST
            Set<String> keysSet = postData.keySet();
            for (String key : keysSet) {
                List<String> valuesSet = postData.get(key);
                for (String value : valuesSet) {
                    builder.addFormDataPart(key, value);
                }
            }

            // Compile the HTTP POST Request
            Request.Builder request_obj = new Request.Builder()
                    .url(url);

            // IF THE FORM REQUIRES CONNECTION TO THE DATABASE (ALMOST ALL SITUATIONS) APPEND REQUIRED HEADERS
            if (GLOBAL_SESSION.CurrentProfile != null) {
                request_obj.addHeader("db_host", GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST);
                request_obj.addHeader("db_port", GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT);
                request_obj.addHeader("db_name", GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME);
                request_obj.addHeader("db_user", GLOBAL_SESSION.CurrentProfile.Primary_DB_USER);
                request_obj.addHeader("db_pwd", GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD);
            }

            request_obj.addHeader("User-Agent", GLOBAL_SESSION.CURRENT_APPID + "/" + GLOBAL_SESSION.APP_VERSION);

            Request request = request_obj
                    .post(builder.build())
                    .build();

            // USE THE LONG RUNNING OK CLIENT
            OkHttpClient client = long_client;

            // Create a call through the client for the HTTP Request
            Call call = client.newCall(request);
            Response response = call.execute(); // This is the long running operation that runs sync


            // Now lets handle the HTTP response from the Web server
            if (response.code() == 200) {
                String res = Objects.requireNonNull(response.body()).string();

                // The connection was a success but still it received an empty response (not a positive result!)
                if (res.isEmpty()) {
                    try {
                        jresult = new JSONObject("{\"CODE\": \"13.4\",\"MESSAGE\": \"Empty HTTP Response\"}");
                    } catch (final Throwable ex) {
                        // the result stays null
                    }
                } else {
                    // We received some response from the HTTP call, so lets see what it has.
                    try {
                        jresult = new JSONObject(res);
                    } catch (final Throwable tx) {
                        try {
                            jresult = new JSONObject("{\"CODE\": \"13.3\",\"MESSAGE\": \"JSON ERROR: <br>" + Objects.requireNonNull(tx.getMessage()) + "\"}");
                        } catch (final Throwable ex) {
                            // the result stays null
                        }
                    }
                }
            } else {
                /* NOT A 200 CODE! there was no success in the POST request
                 */
                try {
                    String httpcode_log = Utils.HTTP_TIPS(response.code());
                    if (!response.message().isEmpty())
                        jresult = new JSONObject("{\"CODE\": \"13.4\",\"MESSAGE\": \"[HTTP CODE:" + response.code() + "] " + response.message() + "<br/>" + httpcode_log + "\"}");
                    else
                        jresult = new JSONObject("{\"CODE\": \"13.4\",\"MESSAGE\": \"[HTTP CODE:" + response.code() + "] " + response + "<br/>" + httpcode_log + "\"}");
                } catch (final Throwable ex) {

                }
            }

            try {
                response.close();
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
            return jresult;

        } catch (Exception ex) {
            try {
                jresult = new JSONObject("{\"CODE\": \"13.5\",\"MESSAGE\": \"" + ex.getMessage() + "\"}");
            } catch (final Throwable ax) {

            }
            return jresult;
        }
    }

    public ListMultimap<String, String> AddGlobalParams_NoCompany(ListMultimap<String, String> postData, boolean change_location) {
        // APPEND THE MANDATORY WEB SERVER CODES THAT RELATES TO THE API Calls
        postData.put("module", GLOBAL_SESSION.CURRENT_MODULE);

        postData.put("usercode", GLOBAL_SESSION.CURRENT_USERCODE);
        postData.put("userid", GLOBAL_SESSION.CURRENT_USERID);

        postData.put("version", GLOBAL_SESSION.APP_VERSION);
        postData.put("deviceid", GLOBAL_SESSION.DEVICEID);
        postData.put("longitude", String.valueOf(GLOBAL_SESSION.LONGITUDE));
        postData.put("latitude", String.valueOf(GLOBAL_SESSION.LATITUDE));

        if (GLOBAL_SESSION.CurrentProfile != null) {
            postData.put("client", GLOBAL_SESSION.CurrentProfile.ServerCode);
        }

        return postData;
    }

    public ListMultimap<String, String> AddGlobalParams(ListMultimap<String, String> postData, boolean change_location) {
        // APPEND THE MANDATORY WEB SERVER CODES THAT RELATES TO THE API Calls
        postData.put("module", GLOBAL_SESSION.CURRENT_MODULE);

        postData.put("usercode", GLOBAL_SESSION.CURRENT_USERCODE);
        postData.put("userid", GLOBAL_SESSION.CURRENT_USERID);

        postData.put("version", GLOBAL_SESSION.APP_VERSION);
        postData.put("deviceid", GLOBAL_SESSION.DEVICEID);
        postData.put("devicename", GLOBAL_SESSION.DEVICENAME);
        postData.put("co", GLOBAL_SESSION.ACCOUNT_COMPANY);
        postData.put("branch", GLOBAL_SESSION.ACCOUNT_BRANCH);

        postData.put("ls", GLOBAL_SESSION.API_LICENSE_SKIP);

        postData.put("longitude", String.valueOf(GLOBAL_SESSION.LONGITUDE));
        postData.put("latitude", String.valueOf(GLOBAL_SESSION.LATITUDE));

        if (GLOBAL_SESSION.CurrentProfile != null) {
            postData.put("client", GLOBAL_SESSION.CurrentProfile.ServerCode);
        }

        return postData;
    }

    public void ResetGlobals() {
        this.PAGE_NUM = 0;
        this.PAGE_MAX = 0;
        this.TOTAL_RECORDS = 0;
        this.TOTAL_PAGES = 0;
        this.ErrorMessage = new StringBuilder();
    }

    public void SetGlobals(final JSONObject jres) {
        this.PAGE_NUM = (!Utils.JSON_String(jres, "PAGE").isEmpty()) ? Utils.String2Int(Utils.JSON_String(jres, "PAGE")) : 0;
        this.PAGE_MAX = (!Utils.JSON_String(jres, "PAGE_MAX").isEmpty()) ? Utils.String2Int(Utils.JSON_String(jres, "PAGE_MAX")) : 0;
        this.TOTAL_RECORDS = (!Utils.JSON_String(jres, "TOTAL_RECORDS").isEmpty()) ? Utils.String2Int(Utils.JSON_String(jres, "TOTAL_RECORDS")) : 0;
        this.TOTAL_PAGES = (!Utils.JSON_String(jres, "TOTAL_PAGES").isEmpty()) ? Utils.String2Int(Utils.JSON_String(jres, "TOTAL_PAGES")) : 0;
    }
}
