package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.GLCAT;
import com.solrinix.genesis_core.model.GLGAccMaster;
import com.solrinix.genesis_core.model.POSDAILYSUMMARY;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {

    /*~~~~~~~~~ VARS ~~~~~~~~~*/
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Base address used for every request and shown in X-NULL messages. It must end with a slash.
     */
    public String ServerURL;
    /**
     * Collects HTML-formatted error lines for the last call. It stays as ResetGlobals leaves it
     * when the call succeeds.
     */
    public StringBuilder ErrorMessage = new StringBuilder();

    /**
     * Returns the raw server reply without checking its CODE field, so a non-null result can still
     * carry a server-side error. Null means no request was made, the request returned null, or an
     * exception occurred; ErrorMessage then holds the reason.
     */
    public JSONObject GetDAILYSTATS(String session, String fromDate, String toDate, TXTP_GROUPS txtpGroup)
    {
        // Runs before the App-ID check, so every exit path, including the X-APP one, starts after
        // ResetGlobals.
        this.ResetGlobals();
        JSONObject jData = null;

        try
        {
            // Both the App-ID and the module must be non-empty or no request is sent. The method
            // then returns null, or an empty list in the list methods.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                // ServerURL is joined with no separator, so it must end in a slash. The App-ID is
                // upper-cased. For example, ServerURL "S/" and App-ID "ab" give
                // "S/V1/LOCAL-STOCK/AB/".
                final String HTTPURL = this.ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                // A multimap allows repeated keys, so each put adds a value rather than replacing
                // one.
                ListMultimap<String, String> data = ArrayListMultimap.create();

                data.put("action", "DAILYSTATS");
                // Only SALES and RETURNS are sent by name; any other constant is sent as "ALL". A
                // null txtpGroup makes the switch throw NullPointerException, which ends up as
                // X-0013.
                switch (txtpGroup)
                {
                    case SALES:
                        data.put("txtp_group", "SALES");
                        break;
                    case RETURNS:
                        data.put("txtp_group", "RETURNS");
                        break;
                    default:
                        data.put("txtp_group", "ALL");
                        break;
                }
                // Dates are passed through as given, with no parsing or ordering check.
                data.put("fromdate", fromDate);
                data.put("todate", toDate);

                jData = this.HttpRequest(HTTPURL, this.AddGlobalParams(data, false));


            }
            else
            {
                // Error text is HTML and is appended to ErrorMessage, not assigned.
                this.ErrorMessage
                                .append("CODE: <b>X-APP</b><br>")
                                .append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex)
        {
            // Any exception, including those from the request, becomes an X-0013 entry holding
            // only the exception message.
            ex.fillInStackTrace();
            this.ErrorMessage
                            .append("CODE: <b>X-0013</b><br>")
                            .append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");

        }

        return jData;
    }

    /**
     * Identical to GetDAILYSTATS except for the "POS_DAILYSTATS" action.
     */
    public JSONObject GetPOS_DAILYSTATS(String session, String fromDate, String toDate, TXTP_GROUPS txtpGroup)
    {
        this.ResetGlobals();
        JSONObject jData = null;

        try
        {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                final String HTTPURL = this.ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> data = ArrayListMultimap.create();

                data.put("action", "POS_DAILYSTATS");
                switch (txtpGroup)
                {
                    case SALES:
                        data.put("txtp_group", "SALES");
                        break;
                    case RETURNS:
                        data.put("txtp_group", "RETURNS");
                        break;
                    default:
                        data.put("txtp_group", "ALL");
                        break;
                }
                data.put("fromdate", fromDate);
                data.put("todate", toDate);

                jData = this.HttpRequest(HTTPURL, this.AddGlobalParams(data, false));


            }
            else
            {
                this.ErrorMessage
                                .append("CODE: <b>X-APP</b><br>")
                                .append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex)
        {
            ex.fillInStackTrace();
            this.ErrorMessage
                            .append("CODE: <b>X-0013</b><br>")
                            .append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");

        }

        return jData;
    }

    /**
     * Same as GetDAILYSTATS, plus a "stockcode" parameter that narrows the stats to one item.
     */
    public JSONObject GetITEMSTATS(String session, String fromDate, String toDate, String stockCode, TXTP_GROUPS txtpGroup)
    {
        this.ResetGlobals();
        JSONObject jData = null;

        try
        {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                final String HTTPURL = this.ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> data = ArrayListMultimap.create();

                data.put("action", "ITEMSTATS");
                switch (txtpGroup)
                {
                    case SALES:
                        data.put("txtp_group", "SALES");
                        break;
                    case RETURNS:
                        data.put("txtp_group", "RETURNS");
                        break;
                    default:
                        data.put("txtp_group", "ALL");
                        break;
                }
                data.put("fromdate", fromDate);
                data.put("todate", toDate);
                data.put("stockcode", stockCode);

                jData = this.HttpRequest(HTTPURL, this.AddGlobalParams(data, false));


            }
            else
            {
                this.ErrorMessage
                                .append("CODE: <b>X-APP</b><br>")
                                .append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex)
        {
            ex.fillInStackTrace();
            this.ErrorMessage
                            .append("CODE: <b>X-0013</b><br>")
                            .append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");

        }

        return jData;
    }

    /**
     * Sends a single "period" instead of a date range. The supplier goes under the key "account".
     */
    public JSONObject GetSUPPLIERSTATS(String session, String period, String supplier, TXTP_GROUPS txtpGroup)
    {
        this.ResetGlobals();
        JSONObject jData = null;

        try
        {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                final String HTTPURL = this.ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> data = ArrayListMultimap.create();

                data.put("action", "SUPPLIERSTATS");
                switch (txtpGroup)
                {
                    case SALES:
                        data.put("txtp_group", "SALES");
                        break;
                    case RETURNS:
                        data.put("txtp_group", "RETURNS");
                        break;
                    default:
                        data.put("txtp_group", "ALL");
                        break;
                }
                data.put("period", period);
                // The server receives the supplier under the key "account", not "supplier".
                data.put("account", supplier);

                jData = this.HttpRequest(HTTPURL, this.AddGlobalParams(data, false));


            }
            else
            {
                this.ErrorMessage
                                .append("CODE: <b>X-APP</b><br>")
                                .append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex)
        {
            ex.fillInStackTrace();
            this.ErrorMessage
                            .append("CODE: <b>X-0013</b><br>")
                            .append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");

        }

        return jData;
    }

    /**
     * Sends only the action and the global parameters. Like the other stats calls, it returns the
     * raw reply.
     */
    public JSONObject GetICCREPORTS(String session)
    {
        this.ResetGlobals();
        JSONObject jData = null;

        try
        {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                final String HTTPURL = this.ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> data = ArrayListMultimap.create();

                data.put("action", "ICCREPORTS");

                jData = this.HttpRequest(HTTPURL, this.AddGlobalParams(data, false));


            }
            else
            {
                this.ErrorMessage
                                .append("CODE: <b>X-APP</b><br>")
                                .append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex)
        {
            ex.fillInStackTrace();
            this.ErrorMessage
                            .append("CODE: <b>X-0013</b><br>")
                            .append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");

        }

        return jData;
    }

    /**
     * Returns a list that is never null. An empty list can mean no matches, a non-array RESULT or
     * an error, so check ErrorMessage to tell them apart.
     */
    public List<GLGAccMaster> GetGLGAccMaster(String session, String keyword)
    {
        List<GLGAccMaster> ListRet = new ArrayList<>();
        JSONObject jRet;
        this.ResetGlobals();
        try
        {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {


                final String HTTPURL = this.ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> data = ArrayListMultimap.create();

                data.put("action", "GLGACCMASTER");
                data.put("keyword", keyword);

                // Unlike the stats calls, this one also sends the main post object as a JSON body.
                jRet = this.HttpRequestJSON(HTTPURL,
                                this.AddGlobalParams(data, false),
                                this.getMainPostObject().toString());

                // A null reply is reported as X-NULL with the server URL, followed by the text
                // collected in FailedResultTips.
                if (jRet == null)
                {
                    this.ErrorMessage
                                    .append("CODE: <b>X-NULL</b><br>")
                                    .append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
                else
                {
                    // Only CODE "0" counts as success. A missing CODE makes getString throw, which
                    // surfaces as X-0013.
                    if (jRet.getString("CODE").equalsIgnoreCase("0"))
                    {
                        // When RESULT is not an array, the call succeeds with an empty list and no
                        // error. A missing RESULT key throws instead.
                        if (jRet.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray raResult = jRet.getJSONArray("RESULT");
                            // If a conversion throws partway through, the rows already converted
                            // stay in ListRet and are returned along with the X-0013 message.
                            for (int nIndex = 0; nIndex < raResult.length(); nIndex++)
                            {
                                JSONObject joResult = raResult.getJSONObject(nIndex);

                                if (joResult != null)
                                    ListRet.add(JSONObjectConvert.JSON2GLGACCMASTER(joResult));
                            }
                        }
                    }
                    else
                    {
                        // Prefer the server's own MESSAGE, and fall back to a fixed text when it
                        // is empty. A missing MESSAGE key throws and becomes X-0013.
                        if (!jRet.getString("MESSAGE").isEmpty())
                        {
                            this.ErrorMessage
                                            .append("CODE: <b>").append(jRet.getString("CODE")).append("</b><br>")
                                            .append("MESSAGE: <b>").append(jRet.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            this.ErrorMessage
                                            .append("CODE: <b>").append(jRet.getString("CODE")).append("</b><br>")
                                            .append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }
            }
            else
            {
                this.ErrorMessage
                                .append("CODE: <b>X-APP</b><br>")
                                .append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex)
        {
            ex.fillInStackTrace();
            this.ErrorMessage
                            .append("CODE: <b>X-0013</b><br>")
                            .append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");

        }

        return ListRet;
    }

    /**
     * Same flow as GetGLGAccMaster, using the "GLCATEGORY" action and the GLCAT converter.
     */
    public List<GLCAT> GetGLCAT(String session, String keyword)
    {
        List<GLCAT> ListRet = new ArrayList<>();
        JSONObject jRet;
        this.ResetGlobals();
        try
        {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {


                final String HTTPURL = this.ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> data = ArrayListMultimap.create();

                data.put("action", "GLCATEGORY");
                data.put("keyword", keyword);

                jRet = this.HttpRequestJSON(HTTPURL,
                                this.AddGlobalParams(data, false),
                                this.getMainPostObject().toString());

                if (jRet == null)
                {
                    this.ErrorMessage
                                    .append("CODE: <b>X-NULL</b><br>")
                                    .append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
                else
                {
                    if (jRet.getString("CODE").equalsIgnoreCase("0"))
                    {
                        if (jRet.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray raResult = jRet.getJSONArray("RESULT");
                            for (int nIndex = 0; nIndex < raResult.length(); nIndex++)
                            {
                                JSONObject joResult = raResult.getJSONObject(nIndex);

                                if (joResult != null)
                                    ListRet.add(JSONObjectConvert.JSON2GLCATEGORY(joResult));
                            }
                        }
                    }
                    else
                    {
                        if (!jRet.getString("MESSAGE").isEmpty())
                        {
                            this.ErrorMessage
                                            .append("CODE: <b>").append(jRet.getString("CODE")).append("</b><br>")
                                            .append("MESSAGE: <b>").append(jRet.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            this.ErrorMessage
                                            .append("CODE: <b>").append(jRet.getString("CODE")).append("</b><br>")
                                            .append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }
            }
            else
            {
                this.ErrorMessage
                                .append("CODE: <b>X-APP</b><br>")
                                .append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex)
        {
            ex.fillInStackTrace();
            this.ErrorMessage
                            .append("CODE: <b>X-0013</b><br>")
                            .append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");

        }

        return ListRet;
    }

    /**
     * The three POSDAILYSUMMARY methods share one action. The server tells them apart only by
     * which pair of range keys is sent: fromdate/todate, fromap/toap or fromyear/toyear.
     */
    public List<POSDAILYSUMMARY> GetPOSDAILYSUMMARIES_DATE(String session, String fromDate, String toDate)
    {
        List<POSDAILYSUMMARY> ListRet = new ArrayList<>();
        JSONObject jRet;
        this.ResetGlobals();
        try
        {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {


                final String HTTPURL = this.ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> data = ArrayListMultimap.create();

                data.put("action", "POSDAILYSUMMARY");
                data.put("fromdate", fromDate);
                data.put("todate", toDate);

                jRet = this.HttpRequestJSON(HTTPURL,
                                this.AddGlobalParams(data, false),
                                this.getMainPostObject().toString());

                if (jRet == null)
                {
                    this.ErrorMessage
                                    .append("CODE: <b>X-NULL</b><br>")
                                    .append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
                else
                {
                    if (jRet.getString("CODE").equalsIgnoreCase("0"))
                    {
                        if (jRet.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray raResult = jRet.getJSONArray("RESULT");
                            for (int nIndex = 0; nIndex < raResult.length(); nIndex++)
                            {
                                JSONObject joResult = raResult.getJSONObject(nIndex);

                                if (joResult != null)
                                    ListRet.add(JSONObjectConvert.JSON2POSDAILYSUMMARY(joResult));
                            }
                        }
                    }
                    else
                    {
                        if (!jRet.getString("MESSAGE").isEmpty())
                        {
                            this.ErrorMessage
                                            .append("CODE: <b>").append(jRet.getString("CODE")).append("</b><br>")
                                            .append("MESSAGE: <b>").append(jRet.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            this.ErrorMessage
                                            .append("CODE: <b>").append(jRet.getString("CODE")).append("</b><br>")
                                            .append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }
            }
            else
            {
                this.ErrorMessage
                                .append("CODE: <b>X-APP</b><br>")
                                .append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex)
        {
            ex.fillInStackTrace();
            this.ErrorMessage
                            .append("CODE: <b>X-0013</b><br>")
                            .append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");

        }

        return ListRet;
    }

    /**
     * Range by "fromap"/"toap". The values are sent unchanged, and the result handling matches the
     * date variant.
     */
    public List<POSDAILYSUMMARY> GetPOSDAILYSUMMARIES_AP(String session, String fromAP, String toAP)
    {
        List<POSDAILYSUMMARY> ListRet = new ArrayList<>();
        JSONObject jRet;
        this.ResetGlobals();
        try
        {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {


                final String HTTPURL = this.ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> data = ArrayListMultimap.create();

                data.put("action", "POSDAILYSUMMARY");
                data.put("fromap", fromAP);
                data.put("toap", toAP);

                jRet = this.HttpRequestJSON(HTTPURL,
                                this.AddGlobalParams(data, false),
                                this.getMainPostObject().toString());

                if (jRet == null)
                {
                    this.ErrorMessage
                                    .append("CODE: <b>X-NULL</b><br>")
                                    .append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
                else
                {
                    if (jRet.getString("CODE").equalsIgnoreCase("0"))
                    {
                        if (jRet.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray raResult = jRet.getJSONArray("RESULT");
                            for (int nIndex = 0; nIndex < raResult.length(); nIndex++)
                            {
                                JSONObject joResult = raResult.getJSONObject(nIndex);

                                if (joResult != null)
                                    ListRet.add(JSONObjectConvert.JSON2POSDAILYSUMMARY(joResult));
                            }
                        }
                    }
                    else
                    {
                        if (!jRet.getString("MESSAGE").isEmpty())
                        {
                            this.ErrorMessage
                                            .append("CODE: <b>").append(jRet.getString("CODE")).append("</b><br>")
                                            .append("MESSAGE: <b>").append(jRet.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            this.ErrorMessage
                                            .append("CODE: <b>").append(jRet.getString("CODE")).append("</b><br>")
                                            .append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }
            }
            else
            {
                this.ErrorMessage
                                .append("CODE: <b>X-APP</b><br>")
                                .append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex)
        {
            ex.fillInStackTrace();
            this.ErrorMessage
                            .append("CODE: <b>X-0013</b><br>")
                            .append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");

        }

        return ListRet;
    }

    /**
     * Range by "fromyear"/"toyear". The years are strings and are not checked here.
     */
    public List<POSDAILYSUMMARY> GetPOSDAILYSUMMARIES_YEAR(String session, String fromYear, String toYear)
    {
        List<POSDAILYSUMMARY> ListRet = new ArrayList<>();
        JSONObject jRet;
        this.ResetGlobals();
        try
        {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {


                final String HTTPURL = this.ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> data = ArrayListMultimap.create();

                data.put("action", "POSDAILYSUMMARY");
                data.put("fromyear", fromYear);
                data.put("toyear", toYear);

                jRet = this.HttpRequestJSON(HTTPURL,
                                this.AddGlobalParams(data, false),
                                this.getMainPostObject().toString());

                if (jRet == null)
                {
                    this.ErrorMessage
                                    .append("CODE: <b>X-NULL</b><br>")
                                    .append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
                else
                {
                    if (jRet.getString("CODE").equalsIgnoreCase("0"))
                    {
                        if (jRet.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray raResult = jRet.getJSONArray("RESULT");
                            for (int nIndex = 0; nIndex < raResult.length(); nIndex++)
                            {
                                JSONObject joResult = raResult.getJSONObject(nIndex);

                                if (joResult != null)
                                    ListRet.add(JSONObjectConvert.JSON2POSDAILYSUMMARY(joResult));
                            }
                        }
                    }
                    else
                    {
                        if (!jRet.getString("MESSAGE").isEmpty())
                        {
                            this.ErrorMessage
                                            .append("CODE: <b>").append(jRet.getString("CODE")).append("</b><br>")
                                            .append("MESSAGE: <b>").append(jRet.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            this.ErrorMessage
                                            .append("CODE: <b>").append(jRet.getString("CODE")).append("</b><br>")
                                            .append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }
            }
            else
            {
                this.ErrorMessage
                                .append("CODE: <b>X-APP</b><br>")
                                .append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex)
        {
            ex.fillInStackTrace();
            this.ErrorMessage
                            .append("CODE: <b>X-0013</b><br>")
                            .append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");

        }

        return ListRet;
    }

}
