package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DEBRecureHdr;
import com.solrinix.genesis_core.model.DOCHeader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each search method uses one instance's public fields to report its outcome. ErrorMessage and the
 * paging counters describe the latest call, so read them right after the call returns and before
 * another search runs on the same instance.
 */
public class ServerConnection {
    public String ServerURL;
    public final StringBuilder FailedResultTips = new StringBuilder();
    public StringBuilder ErrorMessage = new StringBuilder();
    public int PAGE_NUM = 1;
    public int PAGE_MAX = 12;
    public int TOTAL_RECORDS = 0;
    public int TOTAL_PAGES = 0;

    /**
     * Searches parked sales for one cashup. It always returns a list, never null, and an empty
     * list alone does not mean failure. Check ErrorMessage to tell "no matches" from an error. A
     * null txtp or status array throws in its loop, which is caught and reported as X-0013.
     */
    public List<DOCHeader> SearchParkSalesByCashup(String cashupno, String[] txtp, String keyword, String[] status, int page, int pagemax, boolean pagination)
    {
        List<DOCHeader> searchrs = new ArrayList<>();

        ResetGlobals();
        try {
            // A blank app ID or module stops the method before any request is sent. The empty list
            // is returned from inside the try, so the catch and the paging updates below never
            // run.
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return searchrs;
            }

            //Initialize The URL
            String EntryPointURL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            //Initialize the parameter request
            ListMultimap<String, String> params = ArrayListMultimap.create();

            params.put("action", "PARKSALES");
            params.put("keyword", keyword);
            // The multimap keeps one "txtps[]" entry per array element, in array order, so the
            // server receives a repeated array-style key. An empty array sends no "txtps[]" key at
            // all rather than an empty value.
            for (String t : txtp) params.put("txtps[]", t);
            for (String t : status) params.put("status[]", t);
            params.put("page", String.valueOf(page));
            params.put("pagemax", String.valueOf(pagemax));
            // The server expects "Y" or "N" here, not "true" or "false".
            params.put("pagination", (pagination ? "Y" : "N"));
            params.put("cashupnumber", cashupno);

            //Prepare the Request
            JSONObject JSONResponObj = HttpRequestJSON(EntryPointURL, AddGlobalParams(params, false), getMainPostObject().toString());

            //If successful, then proceed to get
            if (JSONResponObj != null) {
                //Response Code From Server is 0, which means Sucessful
                if (JSONResponObj.getString("CODE").equalsIgnoreCase("0")) {
                    //Check if Result contains Data
                    if(JSONResponObj.get("RESULT") instanceof JSONArray) {
                        // A RESULT that exists but is not an array is skipped. The call then still
                        // counts as a success with zero records, and the paging values below are
                        // still read. A missing RESULT key makes get() throw, which ends up as
                        // X-0013.
                        JSONArray RecordsArray = JSONResponObj.getJSONArray("RESULT");
                        //Loop Each Record, convert back to DOCHeader
                        for(int x=0; x<RecordsArray.length(); x++) {
                            // getJSONObject throws when an element is not an object. Records
                            // already converted stay in searchrs, which is returned after the
                            // catch, so a failed call can hand back a partial list.
                            JSONObject objHeader = RecordsArray.getJSONObject(x);
                            if(objHeader != null) {
                                searchrs.add(JSONObjectConvert.JSON2DOCUMENT(objHeader));
                            }
                        } //Looping Each Record
                    }

                    // A paging field that comes back as an empty string is stored as 0. For
                    // example, "PAGE":"3" gives PAGE_NUM 3, while an empty PAGE gives 0, so
                    // callers must not assume PAGE_NUM is at least 1. These counters change only
                    // when CODE is "0".
                    PAGE_NUM = Utils.JSON_String(JSONResponObj, "PAGE").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(JSONResponObj, "PAGE"));
                    PAGE_MAX = Utils.JSON_String(JSONResponObj, "PAGE_MAX").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(JSONResponObj, "PAGE_MAX"));
                    TOTAL_RECORDS = Utils.JSON_String(JSONResponObj, "TOTAL_RECORDS").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(JSONResponObj, "TOTAL_RECORDS"));
                    TOTAL_PAGES = Utils.JSON_String(JSONResponObj, "TOTAL_PAGES").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(JSONResponObj, "TOTAL_PAGES"));

                }
                //Server returned an error, proceed to check the ERROR CODE and Message
                else if (!JSONResponObj.getString("MESSAGE").isEmpty()) {
                    // The server's CODE and MESSAGE are inserted into HTML markup exactly as
                    // received.
                    ErrorMessage.append("CODE: <b>").append(JSONResponObj.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(JSONResponObj.getString("MESSAGE")).append("</b>");
                } else {
                    // This branch covers a non-zero CODE that has an empty MESSAGE. The code is
                    // still shown so the failure can be told apart from the others.
                    ErrorMessage.append("CODE: <b>").append(JSONResponObj.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                }

                //Store the global values from the response
                SetGlobals(JSONResponObj);
            } else {
                // A null response is the only path that adds FailedResultTips. SetGlobals is
                // skipped here, as it is on the exception path, so it runs only when a JSON object
                // actually arrived, whether success or server error.
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
            }
        }
        //Failed while building, sending or reading the request
        catch(Exception e) {
            // The exception is not rethrown. Every failure while building the request, sending it,
            // or parsing the reply becomes X-0013 in ErrorMessage.
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            // getMessage() can be null, and in that case the text "null" is appended.
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        //Return the search results.
        return searchrs;
    }

    /**
     * Searches recurring invoice headers. It follows the same request, response and error rules as
     * SearchParkSalesByCashup but has no txtp or cashup filter. Records are converted with
     * JSON2RECUREHDR.
     */
    public List<DEBRecureHdr> SearchRecureInvoice(String keyword, String[] status, int page, int pagemax, boolean pagination)
    {
        List<DEBRecureHdr> searchrs = new ArrayList<>();

        ResetGlobals();
        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return searchrs;
            }

            //Initialize The URL
            String EntryPointURL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            //Initialize the parameter request
            ListMultimap<String, String> params = ArrayListMultimap.create();

            params.put("action", "RECUREINVOICES");
            params.put("keyword", keyword);
            // Each status becomes its own "status[]" entry. An empty array sends no status filter,
            // and a null array is reported as X-0013.
            for (String t : status) params.put("status[]", t);
            params.put("page", String.valueOf(page));
            params.put("pagemax", String.valueOf(pagemax));
            params.put("pagination", (pagination ? "Y" : "N"));

            //Prepare the Request
            JSONObject JSONResponObj = HttpRequestJSON(EntryPointURL, AddGlobalParams(params, false), getMainPostObject().toString());

            //If successful, then proceed to get
            if (JSONResponObj != null) {
                //Response Code From Server is 0, which means Sucessful
                if (JSONResponObj.getString("CODE").equalsIgnoreCase("0")) {
                    //Check if Result contains Data
                    if(JSONResponObj.get("RESULT") instanceof JSONArray) {
                        JSONArray RecordsArray = JSONResponObj.getJSONArray("RESULT");
                        //Loop Each Record, convert back to DEBRecureHdr
                        for(int x=0; x<RecordsArray.length(); x++) {
                            JSONObject objHeader = RecordsArray.getJSONObject(x);
                            if(objHeader != null) {
                                // Records are converted to DEBRecureHdr, not DOCHeader.
                                searchrs.add(JSONObjectConvert.JSON2RECUREHDR(objHeader));
                            }
                        } //Looping Each Record
                    }

                    // Same rule as the other searches: an empty paging field is stored as 0, and
                    // the counters update only when CODE is "0".
                    PAGE_NUM = Utils.JSON_String(JSONResponObj, "PAGE").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(JSONResponObj, "PAGE"));
                    PAGE_MAX = Utils.JSON_String(JSONResponObj, "PAGE_MAX").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(JSONResponObj, "PAGE_MAX"));
                    TOTAL_RECORDS = Utils.JSON_String(JSONResponObj, "TOTAL_RECORDS").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(JSONResponObj, "TOTAL_RECORDS"));
                    TOTAL_PAGES = Utils.JSON_String(JSONResponObj, "TOTAL_PAGES").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(JSONResponObj, "TOTAL_PAGES"));
                }
                //Server returned an error, proceed to check the ERROR CODE and Message
                else if (!JSONResponObj.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(JSONResponObj.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(JSONResponObj.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(JSONResponObj.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                }

                //Store the global values from the response
                SetGlobals(JSONResponObj);
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
            }
        }
        //Failed while building, sending or reading the request
        catch(Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        //Return the recurring search.
        return searchrs;
    }

    /**
     * Searches orders for one debtor. SearchOrders_ByTill and SearchOrders_ByRep share the
     * "ORDERS" action with this method. Only the filter key differs: "debtor", "till" or "rep".
     */
    public List<DOCHeader> SearchOrders(String debcd, String txtp, String keyword, String[] status, String del_method, int page, int pagemax, boolean pagination)
    {
        List<DOCHeader> searchrs = new ArrayList<>();

        ResetGlobals();
        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return searchrs;
            }

            //Initialize The URL
            String EntryPointURL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            //Initialize the parameter request
            ListMultimap<String, String> params = ArrayListMultimap.create();

            params.put("action", "ORDERS");
            params.put("debtor", debcd);
            // This txtp is a single value sent under the plain "txtp" key. It is unlike the array
            // sent as "txtps[]" in SearchParkSalesByCashup.
            params.put("txtp", txtp);
            params.put("keyword", keyword);
            // Only this ORDERS variant sends del_method.
            params.put("del_method", del_method);
            for (String t : status) params.put("status[]", t);
            params.put("page", String.valueOf(page));
            params.put("pagemax", String.valueOf(pagemax));
            params.put("pagination", (pagination ? "Y" : "N"));

            //Prepare the Request
            JSONObject JSONResponObj = HttpRequestJSON(EntryPointURL, AddGlobalParams(params, false), getMainPostObject().toString());

            //If successful, then proceed to get
            if (JSONResponObj != null) {
                //Response Code From Server is 0, which means Sucessful
                if (JSONResponObj.getString("CODE").equalsIgnoreCase("0")) {
                    //Check if Result contains Data
                    if(JSONResponObj.get("RESULT") instanceof JSONArray) {
                        JSONArray RecordsArray = JSONResponObj.getJSONArray("RESULT");
                        //Loop Each Record, convert back to DOCHeader
                        for(int x=0; x<RecordsArray.length(); x++) {
                            JSONObject objHeader = RecordsArray.getJSONObject(x);
                            // Any record that makes it past getJSONObject is converted, and an
                            // exception during conversion leaves the earlier records in the
                            // returned list.
                            if(objHeader != null) {
                                searchrs.add(JSONObjectConvert.JSON2DOCUMENT(objHeader));
                            }
                        } //Looping Each Record
                    }

                    // An empty paging field is stored as 0 here too.
                    PAGE_NUM = Utils.JSON_String(JSONResponObj, "PAGE").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(JSONResponObj, "PAGE"));
                    PAGE_MAX = Utils.JSON_String(JSONResponObj, "PAGE_MAX").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(JSONResponObj, "PAGE_MAX"));
                    TOTAL_RECORDS = Utils.JSON_String(JSONResponObj, "TOTAL_RECORDS").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(JSONResponObj, "TOTAL_RECORDS"));
                    TOTAL_PAGES = Utils.JSON_String(JSONResponObj, "TOTAL_PAGES").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(JSONResponObj, "TOTAL_PAGES"));
                }
                //Server returned an error, proceed to check the ERROR CODE and Message
                else if (!JSONResponObj.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(JSONResponObj.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(JSONResponObj.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(JSONResponObj.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                }

                //Store the global values from the response
                SetGlobals(JSONResponObj);
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
            }
        }
        //Failed while building, sending or reading the request
        catch(Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        //Return the search results.
        return searchrs;
    }

    /**
     * Searches orders for one till. The request is the same as SearchOrders, except that "till"
     * replaces "debtor" and no del_method is sent.
     */
    public List<DOCHeader> SearchOrders_ByTill(String till, String txtp, String keyword, String[] status, int page, int pagemax, boolean pagination)
    {
        List<DOCHeader> searchrs = new ArrayList<>();

        ResetGlobals();
        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return searchrs;
            }

            //Initialize The URL
            String EntryPointURL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            //Initialize the parameter request
            ListMultimap<String, String> params = ArrayListMultimap.create();

            params.put("action", "ORDERS");
            // The till value is sent unchanged under "till", in place of the debtor filter.
            params.put("till", till);
            params.put("txtp", txtp);
            params.put("keyword", keyword);
            for (String t : status) params.put("status[]", t);
            params.put("page", String.valueOf(page));
            params.put("pagemax", String.valueOf(pagemax));
            params.put("pagination", (pagination ? "Y" : "N"));

            //Prepare the Request
            JSONObject JSONResponObj = HttpRequestJSON(EntryPointURL, AddGlobalParams(params, false), getMainPostObject().toString());

            //If successful, then proceed to get
            if (JSONResponObj != null) {
                //Response Code From Server is 0, which means Sucessful
                if (JSONResponObj.getString("CODE").equalsIgnoreCase("0")) {
                    //Check if Result contains Data
                    if(JSONResponObj.get("RESULT") instanceof JSONArray) {
                        JSONArray RecordsArray = JSONResponObj.getJSONArray("RESULT");
                        //Loop Each Record, convert back to DOCHeader
                        for(int x=0; x<RecordsArray.length(); x++) {
                            JSONObject objHeader = RecordsArray.getJSONObject(x);
                            if(objHeader != null) {
                                searchrs.add(JSONObjectConvert.JSON2DOCUMENT(objHeader));
                            }
                        } //Looping Each Record
                    }

                    // An empty paging field is stored as 0 here too.
                    PAGE_NUM = Utils.JSON_String(JSONResponObj, "PAGE").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(JSONResponObj, "PAGE"));
                    PAGE_MAX = Utils.JSON_String(JSONResponObj, "PAGE_MAX").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(JSONResponObj, "PAGE_MAX"));
                    TOTAL_RECORDS = Utils.JSON_String(JSONResponObj, "TOTAL_RECORDS").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(JSONResponObj, "TOTAL_RECORDS"));
                    TOTAL_PAGES = Utils.JSON_String(JSONResponObj, "TOTAL_PAGES").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(JSONResponObj, "TOTAL_PAGES"));
                }
                //Server returned an error, proceed to check the ERROR CODE and Message
                else if (!JSONResponObj.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(JSONResponObj.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(JSONResponObj.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(JSONResponObj.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                }

                //Store the global values from the response
                SetGlobals(JSONResponObj);
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
            }
        }
        //Failed while building, sending or reading the request
        catch(Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        //Return the search results.
        return searchrs;
    }

    /**
     * Searches orders for one sales rep. The request is the same as SearchOrders, except that
     * "rep" replaces "debtor" and no del_method is sent.
     */
    public List<DOCHeader> SearchOrders_ByRep(String slsrep, String txtp, String keyword, String[] status, int page, int pagemax, boolean pagination)
    {
        List<DOCHeader> searchrs = new ArrayList<>();

        ResetGlobals();
        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return searchrs;
            }

            //Initialize The URL
            String EntryPointURL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            //Initialize the parameter request
            ListMultimap<String, String> params = ArrayListMultimap.create();

            params.put("action", "ORDERS");
            // The rep value is sent unchanged under "rep".
            params.put("rep", slsrep);
            params.put("txtp", txtp);
            params.put("keyword", keyword);
            for (String t : status) params.put("status[]", t);
            params.put("page", String.valueOf(page));
            params.put("pagemax", String.valueOf(pagemax));
            params.put("pagination", (pagination ? "Y" : "N"));

            //Prepare the Request
            JSONObject JSONResponObj = HttpRequestJSON(EntryPointURL, AddGlobalParams(params, false), getMainPostObject().toString());

            //If successful, then proceed to get
            if (JSONResponObj != null) {
                //Response Code From Server is 0, which means Sucessful
                if (JSONResponObj.getString("CODE").equalsIgnoreCase("0")) {
                    //Check if Result contains Data
                    if(JSONResponObj.get("RESULT") instanceof JSONArray) {
                        JSONArray RecordsArray = JSONResponObj.getJSONArray("RESULT");
                        //Loop Each Record, convert back to DOCHeader
                        for(int x=0; x<RecordsArray.length(); x++) {
                            JSONObject objHeader = RecordsArray.getJSONObject(x);
                            if(objHeader != null) {
                                searchrs.add(JSONObjectConvert.JSON2DOCUMENT(objHeader));
                            }
                        } //Looping Each Record
                    }

                    // An empty paging field is stored as 0 here too, and the counters update only
                    // on CODE "0".
                    PAGE_NUM = Utils.JSON_String(JSONResponObj, "PAGE").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(JSONResponObj, "PAGE"));
                    PAGE_MAX = Utils.JSON_String(JSONResponObj, "PAGE_MAX").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(JSONResponObj, "PAGE_MAX"));
                    TOTAL_RECORDS = Utils.JSON_String(JSONResponObj, "TOTAL_RECORDS").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(JSONResponObj, "TOTAL_RECORDS"));
                    TOTAL_PAGES = Utils.JSON_String(JSONResponObj, "TOTAL_PAGES").isEmpty() ? 0 : Utils.String2Int(Utils.JSON_String(JSONResponObj, "TOTAL_PAGES"));

                }
                //Server returned an error, proceed to check the ERROR CODE and Message
                else if (!JSONResponObj.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(JSONResponObj.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(JSONResponObj.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(JSONResponObj.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                }

                //Store the global values from the response
                SetGlobals(JSONResponObj);
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
            }
        }
        //Failed while building, sending or reading the request
        catch(Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        //Return the search results.
        return searchrs;
    }
}
