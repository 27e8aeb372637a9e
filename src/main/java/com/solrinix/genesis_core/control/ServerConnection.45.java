package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.MOSTSOLDSTOCK;
import com.solrinix.genesis_core.model.TOPCREDITOR;
import com.solrinix.genesis_core.model.TOPDEBTORS;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each Get method returns an empty list on failure and leaves the error in ErrorMessage as HTML
 * with a bold CODE line and a bold MESSAGE line, so callers must check ErrorMessage to tell no
 * rows apart from a failed call.
 */
public class ServerConnection {

    /**
     * The request URL is this value with the path appended directly, so it must end with a slash:
     * "host/" gives "host/V1/LOCAL-STOCK/ABC/", while "host" would give "hostV1/...".
     */
    public String ServerURL;
    /**
     * This is appended unchanged after the X-NULL message, so whatever it holds is shown to the
     * user only when the server returns no JSON object.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * The Get methods only append to this builder; none of them clears it.
     */
    public StringBuilder ErrorMessage = new StringBuilder();

     /**
      * Asks the LOCAL-STOCK endpoint for the MOSTSOLDSTOCK action limited to a date range. Only
      * the date keys differ from the AP and YEAR variants, so the server picks the range kind from
      * which pair of keys is present.
      */
     public List<MOSTSOLDSTOCK> GetMOSTSOLDSTOCKS_DATE(String activeCompName,
                                                        String fromDate,
                                                        String toDate,
                                                        String orderby,
                                                        int maxrecords,
                                                        String stockcode) {

        List<MOSTSOLDSTOCK> list = new ArrayList<>();

        // This runs before the session check, so it also runs for calls that end with the X-APP
        // error.
        ResetGlobals();
        try /* Try Main 0013 */ {
            // Both the app id and the module must be non-empty to send a request; if either is
            // empty the call fails with X-APP and nothing is sent.
            if ((!GLOBAL_SESSION.CURRENT_APPID.isEmpty())&&(!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                // The app id is upper-cased before it goes into the path, so "abc" and "ABC" reach
                // the same endpoint.
                String url = ServerURL+"V1/LOCAL-STOCK"+"/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                // A ListMultimap keeps every put as its own entry, so a key put twice is sent
                // twice rather than replaced.
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action","MOSTSOLDSTOCK");
                params.put("fromdate",fromDate);params.put("todate",toDate);
                params.put("stockcode",stockcode);params.put("order_by",orderby);
                // The int is sent as its decimal text, so 25 becomes "25"; no bound is checked
                // here and zero or a negative value is passed on unchanged.
                params.put("max_records",String.valueOf(maxrecords));

                // The false flag and the main post body go with every request in this class; the
                // query parameters are sent with the global ones added.
                JSONObject ResultJSONOBJECT = HttpRequestJSON(url,AddGlobalParams(params,false), this.getMainPostObject().toString());

                if (ResultJSONOBJECT != null) {

                    // Only a CODE of "0" counts as success, compared without regard to case. A
                    // missing CODE key makes getString throw, which ends in the X-0013 branch.
                    if (ResultJSONOBJECT.getString("CODE").equalsIgnoreCase("0")) {

                        // On success, a RESULT that is not an array gives an empty list and adds
                        // nothing to ErrorMessage, so it looks the same as an empty result.
                        if (ResultJSONOBJECT.get("RESULT") instanceof JSONArray) {
                            JSONArray ResultJSONArray = ResultJSONOBJECT.getJSONArray("RESULT");
                            // Rows are added in the order the server sends them, and that order is
                            // the only ordering the caller gets. If a row fails to convert, the
                            // exception ends the loop and the rows already added are still
                            // returned, together with X-0013 in ErrorMessage.
                            for (int i=0;i<ResultJSONArray.length();i++){
                                JSONObject OBJECT = ResultJSONArray.getJSONObject(i);
                                if (OBJECT != null){
                                    MOSTSOLDSTOCK AR = JSONObjectConvert.JSON2MOSTSOLDSTOCK(OBJECT);
                                    list.add(AR);
                                }
                            }
                        }

                    } else {
                        // A missing MESSAGE key throws here and is reported as X-0013 rather than
                        // with the server's CODE. An empty MESSAGE is replaced with a fixed text
                        // so the MESSAGE line is never blank.
                        if (!ResultJSONOBJECT.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(ResultJSONOBJECT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(ResultJSONOBJECT.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(ResultJSONOBJECT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }

                } else {
                    // X-NULL means the request gave no JSON object at all, as opposed to a JSON
                    // object with a non-zero CODE.
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(")
                            .append(ServerURL)
                            .append(")!!").append("</b>")
                            .append(FailedResultTips);
                }

            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }

        } catch (Exception e) {
            // Any exception in the request or in parsing ends up here. Its message is shown as
            // X-0013, and the list holds whatever was added before the exception was thrown.
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }


        return list;
    }

    /**
     * Same request as the date variant, but limited by the fromap and toap keys instead of the
     * date keys.
     */
    public List<MOSTSOLDSTOCK> GetMOSTSOLDSTOCKS_AP(String activeCompName,
                                                 String fromAP,
                                                 String toAP,
                                                 String orderby,
                                                 int maxrecords,
                                                 String stockcode) {

        List<MOSTSOLDSTOCK> list = new ArrayList<>();

        ResetGlobals();
        try /* Try Main 0013 */ {
            if ((!GLOBAL_SESSION.CURRENT_APPID.isEmpty())&&(!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                String url = ServerURL+"V1/LOCAL-STOCK"+"/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action","MOSTSOLDSTOCK");
                // These keys take the place of fromdate and todate. Sending both pairs would put
                // two range filters in one request.
                params.put("fromap",fromAP);params.put("toap",toAP);
                params.put("stockcode",stockcode);params.put("order_by",orderby);
                params.put("max_records",String.valueOf(maxrecords));

                JSONObject ResultJSONOBJECT = HttpRequestJSON(url,AddGlobalParams(params,false), this.getMainPostObject().toString());

                if (ResultJSONOBJECT != null) {

                    if (ResultJSONOBJECT.getString("CODE").equalsIgnoreCase("0")) {

                        if (ResultJSONOBJECT.get("RESULT") instanceof JSONArray) {
                            JSONArray ResultJSONArray = ResultJSONOBJECT.getJSONArray("RESULT");
                            for (int i=0;i<ResultJSONArray.length();i++){
                                JSONObject OBJECT = ResultJSONArray.getJSONObject(i);
                                if (OBJECT != null){
                                    MOSTSOLDSTOCK AR = JSONObjectConvert.JSON2MOSTSOLDSTOCK(OBJECT);
                                    list.add(AR);
                                }
                            }
                        }

                    } else {
                        if (!ResultJSONOBJECT.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(ResultJSONOBJECT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(ResultJSONOBJECT.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(ResultJSONOBJECT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }

                } else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(")
                            .append(ServerURL)
                            .append(")!!").append("</b>")
                            .append(FailedResultTips);
                }

            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }

        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return list;
    }

    /**
     * Same request as the date variant, but limited by the fromyear and toyear keys. The years are
     * passed as strings with no format check.
     */
    public List<MOSTSOLDSTOCK> GetMOSTSOLDSTOCKS_YEAR(String activeCompName,
                                                 String fromYear,
                                                 String toYear,
                                                 String orderby,
                                                 int maxrecords,
                                                 String stockcode) {

        List<MOSTSOLDSTOCK> list = new ArrayList<>();

        ResetGlobals();
        try /* Try Main 0013 */ {
            if ((!GLOBAL_SESSION.CURRENT_APPID.isEmpty())&&(!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                String url = ServerURL+"V1/LOCAL-STOCK"+"/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action","MOSTSOLDSTOCK");
                // These keys take the place of the date pair. Any value, including an empty
                // string, is sent as given.
                params.put("fromyear",fromYear);params.put("toyear",toYear);
                params.put("stockcode",stockcode);params.put("order_by",orderby);
                params.put("max_records",String.valueOf(maxrecords));

                JSONObject ResultJSONOBJECT = HttpRequestJSON(url,AddGlobalParams(params,false), this.getMainPostObject().toString());

                if (ResultJSONOBJECT != null) {

                    if (ResultJSONOBJECT.getString("CODE").equalsIgnoreCase("0")) {

                        if (ResultJSONOBJECT.get("RESULT") instanceof JSONArray) {
                            JSONArray ResultJSONArray = ResultJSONOBJECT.getJSONArray("RESULT");
                            for (int i=0;i<ResultJSONArray.length();i++){
                                JSONObject OBJECT = ResultJSONArray.getJSONObject(i);
                                if (OBJECT != null){
                                    MOSTSOLDSTOCK AR = JSONObjectConvert.JSON2MOSTSOLDSTOCK(OBJECT);
                                    list.add(AR);
                                }
                            }
                        }

                    } else {
                        if (!ResultJSONOBJECT.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(ResultJSONOBJECT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(ResultJSONOBJECT.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(ResultJSONOBJECT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }

                } else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(")
                            .append(ServerURL)
                            .append(")!!").append("</b>")
                            .append(FailedResultTips);
                }

            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }

        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return list;
    }

    /**
     * Asks the LOCAL-STOCK endpoint for the TOPDEBTORS action within a date range. The account
     * argument takes the place of stockcode in the stock methods.
     */
    public List<TOPDEBTORS> GetTOPDEBTORS_DATE(String activeCompName,
                                                 String fromDate,
                                                 String toDate,
                                                 String orderby,
                                                 int maxrecords,
                                                 String account) {

        List<TOPDEBTORS> list = new ArrayList<>();

        ResetGlobals();
        try /* Try Main 0013 */ {
            if ((!GLOBAL_SESSION.CURRENT_APPID.isEmpty())&&(!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                String url = ServerURL+"V1/LOCAL-STOCK"+"/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action","TOPDEBTORS");
                params.put("fromdate",fromDate);params.put("todate",toDate);
                // Parameters are put in a different order than in the AP and YEAR variants. Each
                // key appears once, so only the order of entries differs.
                params.put("order_by",orderby);params.put("account",account);
                params.put("max_records",String.valueOf(maxrecords));

                JSONObject ResultJSONOBJECT = HttpRequestJSON(url,AddGlobalParams(params,false), this.getMainPostObject().toString());

                if (ResultJSONOBJECT != null) {

                    if (ResultJSONOBJECT.getString("CODE").equalsIgnoreCase("0")) {

                        if (ResultJSONOBJECT.get("RESULT") instanceof JSONArray) {
                            JSONArray ResultJSONArray = ResultJSONOBJECT.getJSONArray("RESULT");
                            for (int i=0;i<ResultJSONArray.length();i++){
                                JSONObject OBJECT = ResultJSONArray.getJSONObject(i);
                                if (OBJECT != null){
                                    // Each row goes through the debtor converter. Swapping in
                                    // another converter would give rows of the wrong model type.
                                    TOPDEBTORS AR = JSONObjectConvert.JSON2TOPDEBTORS(OBJECT);
                                    list.add(AR);
                                }
                            }
                        }

                    } else {
                        if (!ResultJSONOBJECT.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(ResultJSONOBJECT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(ResultJSONOBJECT.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(ResultJSONOBJECT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }

                } else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(")
                            .append(ServerURL)
                            .append(")!!").append("</b>")
                            .append(FailedResultTips);
                }

            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }

        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return list;
    }

    /**
     * TOPDEBTORS limited by accounting-period keys fromap and toap, with the same error codes as
     * the other methods.
     */
    public List<TOPDEBTORS> GetTOPDEBTORS_AP(String activeCompName,
                                                 String fromAP,
                                                 String toAP,
                                                 String orderby,
                                                 int maxrecords,
                                                 String account) {

        List<TOPDEBTORS> list = new ArrayList<>();

        ResetGlobals();
        try /* Try Main 0013 */ {
            if ((!GLOBAL_SESSION.CURRENT_APPID.isEmpty())&&(!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                String url = ServerURL+"V1/LOCAL-STOCK"+"/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action","TOPDEBTORS");
                params.put("fromap",fromAP);params.put("toap",toAP);
                params.put("account",account);params.put("order_by",orderby);
                params.put("max_records",String.valueOf(maxrecords));

                JSONObject ResultJSONOBJECT = HttpRequestJSON(url,AddGlobalParams(params,false), this.getMainPostObject().toString());

                if (ResultJSONOBJECT != null) {

                    if (ResultJSONOBJECT.getString("CODE").equalsIgnoreCase("0")) {

                        if (ResultJSONOBJECT.get("RESULT") instanceof JSONArray) {
                            JSONArray ResultJSONArray = ResultJSONOBJECT.getJSONArray("RESULT");
                            for (int i=0;i<ResultJSONArray.length();i++){
                                JSONObject OBJECT = ResultJSONArray.getJSONObject(i);
                                if (OBJECT != null){
                                    TOPDEBTORS AR = JSONObjectConvert.JSON2TOPDEBTORS(OBJECT);
                                    list.add(AR);
                                }
                            }
                        }

                    } else {
                        if (!ResultJSONOBJECT.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(ResultJSONOBJECT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(ResultJSONOBJECT.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(ResultJSONOBJECT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }

                } else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(")
                            .append(ServerURL)
                            .append(")!!").append("</b>")
                            .append(FailedResultTips);
                }

            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }

        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return list;
    }

    /**
     * TOPDEBTORS limited by fromyear and toyear, with the same error codes as the other methods.
     */
    public List<TOPDEBTORS> GetTOPDEBTORS_YEAR(String activeCompName,
                                                 String fromYear,
                                                 String toYear,
                                                 String orderby,
                                                 int maxrecords,
                                                 String account) {

        List<TOPDEBTORS> list = new ArrayList<>();

        ResetGlobals();
        try /* Try Main 0013 */ {
            if ((!GLOBAL_SESSION.CURRENT_APPID.isEmpty())&&(!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                String url = ServerURL+"V1/LOCAL-STOCK"+"/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action","TOPDEBTORS");
                params.put("fromyear",fromYear);params.put("toyear",toYear);
                params.put("account",account);params.put("order_by",orderby);
                params.put("max_records",String.valueOf(maxrecords));

                JSONObject ResultJSONOBJECT = HttpRequestJSON(url,AddGlobalParams(params,false), this.getMainPostObject().toString());

                if (ResultJSONOBJECT != null) {

                    if (ResultJSONOBJECT.getString("CODE").equalsIgnoreCase("0")) {

                        if (ResultJSONOBJECT.get("RESULT") instanceof JSONArray) {
                            JSONArray ResultJSONArray = ResultJSONOBJECT.getJSONArray("RESULT");
                            for (int i=0;i<ResultJSONArray.length();i++){
                                JSONObject OBJECT = ResultJSONArray.getJSONObject(i);
                                if (OBJECT != null){
                                    TOPDEBTORS AR = JSONObjectConvert.JSON2TOPDEBTORS(OBJECT);
                                    list.add(AR);
                                }
                            }
                        }

                    } else {
                        if (!ResultJSONOBJECT.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(ResultJSONOBJECT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(ResultJSONOBJECT.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(ResultJSONOBJECT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }

                } else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(")
                            .append(ServerURL)
                            .append(")!!").append("</b>")
                            .append(FailedResultTips);
                }

            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }

        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return list;
    }

    /**
     * Creditors go to the LOCAL-GET path, not LOCAL-STOCK, and the action name is the plural
     * TOPCREDITORS while the model class is singular. Both strings must match what the server
     * expects.
     */
    public List<TOPCREDITOR> GetTOPCREDITORS_DATE(String activeCompName,
                                               String fromDATE,
                                               String toDATE,
                                               String orderby,
                                               int maxrecords,
                                               String account) {

        List<TOPCREDITOR> list = new ArrayList<>();

        ResetGlobals();
        try /* Try Main 0013 */ {
            if ((!GLOBAL_SESSION.CURRENT_APPID.isEmpty())&&(!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                // This path differs from the stock and debtor methods; copying a URL line from
                // them would send the request to LOCAL-STOCK instead.
                String url = ServerURL+"V1/LOCAL-GET"+"/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action","TOPCREDITORS");
                params.put("fromdate",fromDATE);params.put("todate",toDATE);
                params.put("account",account);params.put("order_by",orderby);
                params.put("max_records",String.valueOf(maxrecords));

                JSONObject ResultJSONOBJECT = HttpRequestJSON(url,AddGlobalParams(params,false), this.getMainPostObject().toString());

                if (ResultJSONOBJECT != null) {

                    if (ResultJSONOBJECT.getString("CODE").equalsIgnoreCase("0")) {

                        if (ResultJSONOBJECT.get("RESULT") instanceof JSONArray) {
                            JSONArray ResultJSONArray = ResultJSONOBJECT.getJSONArray("RESULT");
                            for (int i=0;i<ResultJSONArray.length();i++){
                                JSONObject OBJECT = ResultJSONArray.getJSONObject(i);
                                if (OBJECT != null){
                                    // The converter name is plural but returns the singular
                                    // TOPCREDITOR model.
                                    TOPCREDITOR AR = JSONObjectConvert.JSON2TOPCREDITORS(OBJECT);
                                    list.add(AR);
                                }
                            }
                        }

                    } else {
                        if (!ResultJSONOBJECT.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(ResultJSONOBJECT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(ResultJSONOBJECT.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(ResultJSONOBJECT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }

                } else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(")
                            .append(ServerURL)
                            .append(")!!").append("</b>")
                            .append(FailedResultTips);
                }

            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }

        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return list;
    }

    /**
     * TOPCREDITORS limited by fromap and toap on the LOCAL-GET path, with the same error codes as
     * the other methods.
     */
    public List<TOPCREDITOR> GetTOPCREDITORS_AP(String activeCompName,
                                              String fromAP,
                                              String toAP,
                                              String orderby,
                                              int maxrecords,
                                              String account) {

        List<TOPCREDITOR> list = new ArrayList<>();

        ResetGlobals();
        try /* Try Main 0013 */ {
            if ((!GLOBAL_SESSION.CURRENT_APPID.isEmpty())&&(!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())) {
                // Same LOCAL-GET path as the date variant of the creditor query.
                String url = ServerURL+"V1/LOCAL-GET"+"/"+ GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action","TOPCREDITORS");
                params.put("fromap",fromAP);params.put("toap",toAP);
                params.put("account",account);params.put("order_by",orderby);
                params.put("max_records",String.valueOf(maxrecords));

                JSONObject ResultJSONOBJECT = HttpRequestJSON(url,AddGlobalParams(params,false), this.getMainPostObject().toString());

                if (ResultJSONOBJECT != null) {

                    if (ResultJSONOBJECT.getString("CODE").equalsIgnoreCase("0")) {

                        if (ResultJSONOBJECT.get("RESULT") instanceof JSONArray) {
                            JSONArray ResultJSONArray = ResultJSONOBJECT.getJSONArray("RESULT");
                            for (int i=0;i<ResultJSONArray.length();i++){
                                JSONObject OBJECT = ResultJSONArray.getJSONObject(i);
                                if (OBJECT != null){
                                    TOPCREDITOR AR = JSONObjectConvert.JSON2TOPCREDITORS(OBJECT);
                                    list.add(AR);
                                }
                            }
                        }

                    } else {
                        if (!ResultJSONOBJECT.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(ResultJSONOBJECT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(ResultJSONOBJECT.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(ResultJSONOBJECT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }

                } else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(")
                            .append(ServerURL)
                            .append(")!!").append("</b>")
                            .append(FailedResultTips);
                }

            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }

        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return list;
    }
}
