package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.SVMJobDetails;
import com.solrinix.genesis_core.model.SVMJobHeader;
import com.solrinix.genesis_core.model.SVMTechBillCodes;
import com.solrinix.genesis_core.model.SVMTechMaster;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every call appends its error into the shared ErrorMessage builder and never clears it, so one
 * instance used for several calls collects all their messages unless the caller empties it between
 * calls.
 */
public class ServerConnection
{
    /**
     * FailedResultTips is final, but its contents can still be changed; it only appears in the
     * null-reply message.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    public String ServerURL;
    public StringBuilder ErrorMessage=new StringBuilder();

     /******************************************************
             Service Module Work Order (SVM)
     *****************************************************/
    public List<SVMTechBillCodes> GetSVMTECHBILLs(String TechCode, String KeyWord)
    {
        List<SVMTechBillCodes> Results= new ArrayList<SVMTechBillCodes>();
        // ResetGlobals runs before the checks, so the shared state it clears is reset even when
        // the method returns early with no request.
        ResetGlobals();
        try
        {
            // Each early return leaves an empty list and puts the reason in ErrorMessage, so
            // callers must read ErrorMessage to tell a refusal from a reply with no rows.
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return Results;
            }
            else if(GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return Results;
            }
            // The endpoint is ServerURL followed directly by the path, so ServerURL must end with
            // a slash. The App-ID is always sent in upper case.
            String serverURL = ServerURL + "V1/LOCAL-SVM/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> App_Arguments = ArrayListMultimap.create();
            App_Arguments.put("action", "SVMTECHBILLCODES");
            App_Arguments.put("techcode", TechCode);
            App_Arguments.put("keyword", KeyWord);
            // A null reply from HttpRequestJSON is taken as a failed connection and handled in the
            // else branch below; any exception thrown during the request or parsing lands in the
            // catch block instead.
            JSONObject Result=HttpRequestJSON(serverURL,AddGlobalParams(App_Arguments,false),getMainPostObject().toString());
            if (Result != null)
            {
                // The server marks success with the string "0" in CODE; getString throws if CODE
                // is absent, and that throw ends up as an X-0013 error.
                if (Result.getString("CODE").equalsIgnoreCase("0"))
                {
                    // A successful reply whose RESULT is not a JSONArray adds nothing and sets no
                    // error, so it looks the same as an empty result. A missing RESULT key makes
                    // get throw and goes to the catch block.
                    if (Result.get("RESULT") instanceof JSONArray)
                    {
                        JSONArray resArray = Result.getJSONArray("RESULT");
                        for (int i = 0; i < resArray.length(); i++)
                        {
                            JSONObject item = resArray.getJSONObject(i);
                            // Entries that are null, or that the converter turns into null, are
                            // skipped quietly, so the list may be shorter than the server array.
                            if (item != null) {
                                SVMTechBillCodes _Item = JSONObjectConvert.JSON2SVMTECHBILL(item);
                                if (_Item != null)  Results.add(_Item);
                            }
                        }
                    }
                } else
                {
                    // An empty MESSAGE is swapped for a fixed fallback text so the user still sees
                    // a message next to the code.
                    if (!Result.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                    }
                    else {
                        ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }
                // SetGlobals runs for any reply that was received, whether it succeeded or failed,
                // but not when the reply was null or an exception was thrown.
                SetGlobals(Result);
            }
            else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                // FailedResultTips is appended as it stands after the server address, so whatever
                // it holds at that moment is added to the null-reply message.
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
            }
        }
        catch (Exception e) {
            // fillInStackTrace only rewrites the trace held in the exception and logs nothing; the
            // message text alone reaches the caller through ErrorMessage.
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            // getMessage may be null, and StringBuilder.append then writes the text "null".
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return Results;
    }
    /**
     * Page, PageMax and GeneratePagination go to the server as given, with the flag as "Y" or "N";
     * no range check is done here.
     */
    public List<SVMJobDetails> GetSVMJobDetails(int JobNo, int Page, int PageMax, boolean GeneratePagination)
    {
        List<SVMJobDetails> Results= new ArrayList<SVMJobDetails>();
        ResetGlobals();
        try
        {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return Results;
            }
            else if(GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return Results;
            }
            String serverURL = ServerURL + "V1/LOCAL-SVM/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> App_Arguments = ArrayListMultimap.create();
            App_Arguments.put("action", "SVMACTIVITIES");
            App_Arguments.put("jobno", String.valueOf(JobNo));
            App_Arguments.put("page", String.valueOf(Page));
            App_Arguments.put("pagemax", String.valueOf(PageMax));
            App_Arguments.put("pagination", GeneratePagination ? "Y" : "N");
            JSONObject Result=HttpRequestJSON(serverURL,AddGlobalParams(App_Arguments,false),getMainPostObject().toString());
            if (Result != null)
            {
                if (Result.getString("CODE").equalsIgnoreCase("0"))
                {
                    if (Result.get("RESULT") instanceof JSONArray)
                    {
                        JSONArray resArray = Result.getJSONArray("RESULT");
                        for (int i = 0; i < resArray.length(); i++)
                        {
                            JSONObject item = resArray.getJSONObject(i);
                            if (item != null) {
                                SVMJobDetails _Item = JSONObjectConvert.JSON2SVMDETAILS(item);
                                if (_Item != null)  Results.add(_Item);
                            }
                        }
                    }
                } else
                {
                    if (!Result.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                    }
                    else {
                        ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }
                SetGlobals(Result);
            }
            else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
            }
        }
        catch (Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return Results;
    }
    public List<SVMTechMaster> GetSVMJobTeam(int JobNo, int Page, int PageMax, boolean GeneratePagination)
    {
        List<SVMTechMaster> Results= new ArrayList<SVMTechMaster>();
        ResetGlobals();
        try
        {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return Results;
            }
            else if(GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return Results;
            }
            String serverURL = ServerURL + "V1/LOCAL-SVM/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> App_Arguments = ArrayListMultimap.create();
            App_Arguments.put("action", "SVMJOBTEAM");
            App_Arguments.put("jobno", String.valueOf(JobNo));
            App_Arguments.put("page", String.valueOf(Page));
            App_Arguments.put("pagemax", String.valueOf(PageMax));
            App_Arguments.put("pagination", GeneratePagination ? "Y" : "N");
            JSONObject Result=HttpRequestJSON(serverURL,AddGlobalParams(App_Arguments,false),getMainPostObject().toString());
            if (Result != null)
            {
                if (Result.getString("CODE").equalsIgnoreCase("0"))
                {
                    if (Result.get("RESULT") instanceof JSONArray)
                    {
                        JSONArray resArray = Result.getJSONArray("RESULT");
                        for (int i = 0; i < resArray.length(); i++)
                        {
                            JSONObject item = resArray.getJSONObject(i);
                            if (item != null) {
                                SVMTechMaster _Item = JSONObjectConvert.JSON2SVMTECHMSTER(item);
                                if (_Item != null)  Results.add(_Item);
                            }
                        }
                    }
                } else
                {
                    if (!Result.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                    }
                    else {
                        ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }
                SetGlobals(Result);
            }
            else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
            }
        }
        catch (Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return Results;
    }
    public List<ComboItem> GetSVMJobImages(int JobNo, int Page, int PageMax, boolean GeneratePagination)
    {
        List<ComboItem> Results= new ArrayList<ComboItem>();
        ResetGlobals();
        try
        {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return Results;
            }
            else if(GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return Results;
            }
            String serverURL = ServerURL + "V1/LOCAL-SVM/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> App_Arguments = ArrayListMultimap.create();
            App_Arguments.put("action", "SVMJOBIMAGES");
            App_Arguments.put("jobno", String.valueOf(JobNo));
            App_Arguments.put("page", String.valueOf(Page));
            App_Arguments.put("pagemax", String.valueOf(PageMax));
            App_Arguments.put("pagination", GeneratePagination ? "Y" : "N");
            JSONObject Result=HttpRequestJSON(serverURL,AddGlobalParams(App_Arguments,false),getMainPostObject().toString());
            if (Result != null)
            {
                if (Result.getString("CODE").equalsIgnoreCase("0"))
                {
                    if (Result.get("RESULT") instanceof JSONArray)
                    {
                        JSONArray resArray = Result.getJSONArray("RESULT");
                        for (int i = 0; i < resArray.length(); i++)
                        {
                            JSONObject item = resArray.getJSONObject(i);
                            if (item != null) {
                                ComboItem _Item = JSONObjectConvert.JSON2SVMJOBIMG(item);
                                if (_Item != null)  Results.add(_Item);
                            }
                        }
                    }
                } else
                {
                    if (!Result.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                    }
                    else {
                        ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }
                SetGlobals(Result);
            }
            else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
            }
        }
        catch (Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return Results;
    }
    /**
     * This overload adds a line number and calls the LOCAL-GET path rather than LOCAL-SVM, while
     * sending the same action name as the job-wide overload.
     */
    public List<ComboItem> GetSVMJobImages(int JobNo, int LineNo, int Page, int PageMax, boolean GeneratePagination)
    {
        List<ComboItem> Results= new ArrayList<ComboItem>();
        ResetGlobals();
        try
        {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty())
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return Results;
            }
            else if(GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return Results;
            }
            String serverURL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> App_Arguments = ArrayListMultimap.create();
            App_Arguments.put("action", "SVMJOBIMAGES");
            App_Arguments.put("jobno", String.valueOf(JobNo));
            App_Arguments.put("lineno", String.valueOf(LineNo));
            App_Arguments.put("page", String.valueOf(Page));
            App_Arguments.put("pagemax", String.valueOf(PageMax));
            App_Arguments.put("pagination", GeneratePagination ? "Y" : "N");
            JSONObject Result=HttpRequestJSON(serverURL,AddGlobalParams(App_Arguments,false),getMainPostObject().toString());
            if (Result != null)
            {
                if (Result.getString("CODE").equalsIgnoreCase("0"))
                {
                    if (Result.get("RESULT") instanceof JSONArray)
                    {
                        JSONArray resArray = Result.getJSONArray("RESULT");
                        for (int i = 0; i < resArray.length(); i++)
                        {
                            JSONObject item = resArray.getJSONObject(i);
                            if (item != null) {
                                ComboItem _Item = JSONObjectConvert.JSON2SVMJOBIMG(item);
                                if (_Item != null)  Results.add(_Item);
                            }
                        }
                    }
                } else
                {
                    if (!Result.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                    }
                    else {
                        ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }
                SetGlobals(Result);
            }
            else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
            }
        }
        catch (Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return Results;
    }
    /**
     * The header is sent to the LOCAL-PUT path. Failures come back in the returned array rather
     * than in ErrorMessage, so this method and saveSVMJobDetails add nothing to ErrorMessage.
     */
    public SparseArray<String> saveSVMJobHeader(SVMJobHeader _Item)
    {
        SparseArray<String> Results = new SparseArray<String>();
        // The returned array always holds three entries: 0 is the code, 1 the message and 2 an
        // extra value. These defaults are what the caller sees if nothing later overwrites them.
        Results.put(0, "X-000");
        Results.put(1, "Failed To Connect");
        Results.put(2, "");

        ResetGlobals();
        try
        {
            // Only the App-ID is checked before saving; the module check used by the fetch methods
            // is absent here, so an empty CURRENT_MODULE does not stop the request.
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty()){
                Results.put(0, "X-APP"); Results.put(1, "Sorry, AppID is Missing!!"); Results.put(2, "");
                return Results;
            }
            String serverURL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> Params = ArrayListMultimap.create();
            Params.put("action", "SAVE_SVMHEADER");
            // The item must be non-null, since reading its first field would throw and end as
            // X-0013. Null string fields are put into the multimap as they are, and
            // ArrayListMultimap accepts null values.
            Params.put("account", _Item.Account);
            Params.put("techcode", _Item.TechCode);
            Params.put("lobcode", _Item.LOBCODE);
            Params.put("jobtype", _Item.JobType);
            Params.put("jobno", String.valueOf( _Item.JobNo) );
            Params.put("status", _Item.Status);
            Params.put("contact", _Item.Contact);
            Params.put("contactphone", _Item.ContactPhone);
            Params.put("description", _Item.Description);
            Params.put("notes", _Item.NOTES);
            Params.put("name", _Item.Name);
            Params.put("logmethod", _Item.LogMethod);
            Params.put("reference", _Item.Reference);

            Params.put("priority", String.valueOf(_Item.Priority));
            Params.put("scheduledate", _Item.SCHEDULEDATE);
            Params.put("scheduletime", _Item.SCHEDULETIME);

            JSONObject Result=HttpRequestJSON(serverURL,AddGlobalParams(Params,false),getMainPostObject().toString());

            if(Result!=null) {
                // The reply is read here with getString for CODE and MESSAGE, and then through
                // Utils.JSON_String when filling the array.
                if (Result.getString("CODE").equalsIgnoreCase("0")) {
                    // On success slot 2 carries the VIPNUM field from the reply, while every other
                    // outcome leaves it as an empty string, so callers can test slot 2 only after
                    // checking that slot 0 is "0".
                    Results.put(0, Utils.JSON_String(Result,"CODE")); Results.put(1, Utils.JSON_String(Result,"MESSAGE")); Results.put(2, Utils.JSON_String(Result,"VIPNUM"));
                } else {
                    if (!Result.getString("MESSAGE").isEmpty()) {
                        Results.put(0, Utils.JSON_String(Result,"CODE")); Results.put(1, Utils.JSON_String(Result,"MESSAGE")); Results.put(2, "");
                    } else {
                        Results.put(0, Utils.JSON_String(Result,"CODE")); Results.put(1, "[CLOUD] Failed To Get Message!!"); Results.put(2, "");
                    }
                }
            } else { Results.put(0, "X-NULL"); Results.put(1, "Sorry, Failed To Get Result From Cloud!!"); Results.put(2, ""); }
        }
        catch (Exception e) {
            // Any exception, including one from a missing CODE or MESSAGE key, is reported as
            // X-0013 with the exception message in slot 1, and that message may be null.
            Results.put(0, "X-0013"); Results.put(1, e.getMessage()); Results.put(2, "");
        }
        return Results;
    }
    /**
     * Line details are sent to the same LOCAL-PUT path as the header, with the action
     * SAVE_SVMDETAIL.
     */
    public SparseArray<String> saveSVMJobDetails(SVMJobDetails _Item)
    {
        SparseArray<String> Results = new SparseArray<String>();
        Results.put(0, "X-000");
        Results.put(1, "Failed To Connect");
        Results.put(2, "");

        ResetGlobals();
        try
        {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty()){
                Results.put(0, "X-APP"); Results.put(1, "Sorry, AppID is Missing!!"); Results.put(2, "");
                return Results;
            }
            String serverURL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> Params = ArrayListMultimap.create();
            Params.put("action", "SAVE_SVMDETAIL");
            Params.put("lineno", String.valueOf( _Item.LineNumber));
            Params.put("techcode", _Item.TechCode);
            Params.put("lobcode", _Item.LOBCODE);
            Params.put("billcode", _Item.BillCode);
            Params.put("jobno", String.valueOf(_Item.JobNo));
            Params.put("stockcode", _Item.StockCode );
            Params.put("linkcode", _Item.LinkCode );
            Params.put("trandate", _Item.TRANDATE);
            Params.put("description1", _Item.Description1);
            Params.put("description2", _Item.Description2);

            // Quantities and prices go as whole numbers scaled by 10000, so four decimal places
            // survive the trip; for example a quantity of 1.25 is sent as "12500" and a price of
            // 19.99999 rounds to "200000". Math.round on a double gives a long, so values beyond
            // about 9.2e14 before scaling would clamp to Long.MAX_VALUE.
            Params.put("quantity", String.valueOf(Math.round(_Item.quantity*10000.0)));
            Params.put("priceexcl", String.valueOf(Math.round(_Item.PriceExcl*10000.0)));
            Params.put("priceincl", String.valueOf(Math.round(_Item.PriceIncl*10000.0)));
            Params.put("serialno", _Item.SerialNo);
            // The time and travel fields are passed on as strings with no scaling, unlike quantity
            // and the prices.
            Params.put("timebillable", _Item.TimeBillable);

            Params.put("timenonbillable", _Item.TimeNonBillable);
            Params.put("timetotal", _Item.TimeTotal);
            Params.put("travelbillable", _Item.TravelBillable);
            Params.put("notes", _Item.Notes);

            JSONObject Result=HttpRequestJSON(serverURL,AddGlobalParams(Params,false),getMainPostObject().toString());

            if(Result!=null) {
                if (Result.getString("CODE").equalsIgnoreCase("0")) {
                    // Unlike the header save, the success branch here leaves slot 2 at the empty
                    // string set at the start, because no extra field is read from the reply.
                    Results.put(0, Utils.JSON_String(Result,"CODE")); Results.put(1, Utils.JSON_String(Result,"MESSAGE"));
                } else {
                    if (!Result.getString("MESSAGE").isEmpty()) {
                        Results.put(0, Utils.JSON_String(Result,"CODE")); Results.put(1, Utils.JSON_String(Result,"MESSAGE")); Results.put(2, "");
                    } else {
                        Results.put(0, Utils.JSON_String(Result,"CODE")); Results.put(1, "[CLOUD] Failed To Get Message!!"); Results.put(2, "");
                    }
                }
            } else { Results.put(0, "X-NULL"); Results.put(1, "Sorry, Failed To Get Result From Cloud!!"); Results.put(2, ""); }
        }
        catch (Exception e) {
            Results.put(0, "X-0013"); Results.put(1, e.getMessage()); Results.put(2, "");
        }
        return Results;
    }
}
