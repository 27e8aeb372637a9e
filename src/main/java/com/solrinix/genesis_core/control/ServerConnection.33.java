package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.SysBranch;
import com.solrinix.genesis_core.model.SysCompany;
import com.solrinix.genesis_core.model.VIPMembers;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Purpose: To make connection with the server
 */
public class ServerConnection
{
    //=======================================================================
    //MEMBER VARIABLES
    //=======================================================================
    public StringBuilder ErrorMessage = new StringBuilder();
    /**
     * Appended verbatim after the X-NULL message in every method. Being final, the builder itself
     * cannot be swapped, only its contents changed.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    public String ServerURL;

    //=======================================================================
    //METHODS
    //=======================================================================
    //------------------------------------------------------
    //GET BRANCHES
    public List<SysBranch> GetBranches(int pagenumber, int pagesize, boolean pagination)
    {
        //INITIALIZATION
        List<SysBranch> RetList = new ArrayList<>();
        // Every request method starts here, before any check, so state left by the previous call
        // does not leak into this one's ErrorMessage or globals.
        ResetGlobals();
        try
        {
            // Both the app id and the module must be non-empty; otherwise no request is sent and
            // the X-APP error is recorded. A null app id or module throws here and ends up as
            // X-0013 instead.
            if( !GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty() )
            {
                //INITIALIZE
                String url = ServerURL + "V1/LOCAL-GET/";
                // ServerURL is concatenated directly, so it must end with a path separator. With
                // app id "app1" the path ends in "V1/LOCAL-GET/APP1/".
                url += GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                // A multimap, so adding the same key twice keeps both values rather than replacing
                // the first.
                ListMultimap<String, String> Params = ArrayListMultimap.create();
                Params.put("action", "BRANCHES");
                Params.put("page", String.valueOf(pagenumber));
                Params.put("pagemax", String.valueOf(pagesize));
                // The server receives the flag as the literal text "Y" or "N", not as a boolean.
                if(pagination)
                {
                    Params.put("pagination", "Y");
                }
                else
                {
                    Params.put("pagination", "N");
                }
                // The request carries both the query parameters, after AddGlobalParams has added
                // its own, and the main post object serialized as a JSON string body.
                JSONObject Result = HttpRequestJSON(url, AddGlobalParams(Params, false), getMainPostObject().toString());
                if( null != Result )
                {
                    // Success is only the CODE text "0", compared ignoring case. A reply without
                    // CODE makes getString throw, which lands in the X-0013 catch rather than the
                    // failure branch.
                    if(Result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        //----------------------------------------------------
                        //GET THE PROPER DATA
                        if( Result.get("RESULT") instanceof JSONArray )
                        {
                            JSONArray ResultArray = Result.getJSONArray("RESULT");
                            for(int i = 0;i < ResultArray.length();i++)
                            {
                                JSONObject Obj = ResultArray.getJSONObject(i);
                                if( null != Obj )
                                {
                                    RetList.add(JSONObjectConvert.JSON2BRANCH(Obj));
                                }
                            }
                        }
                    }
                    else
                    {
                        //---------------------------------------------------
                        //FAILED
                        if(!Result.getString("MESSAGE").isEmpty())
                        {
                            // ErrorMessage is built as HTML fragments, so the server's CODE and
                            // MESSAGE are inserted into markup as received.
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }
                else
                {
                    // X-NULL means HttpRequestJSON gave back no object; the server URL is echoed
                    // so the message shows which server failed.
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }
            else
            {
                // X-APP is recorded both for a missing app id and for a missing module, although
                // the text only mentions the app id.
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }
        catch(Exception e)
        {
            e.fillInStackTrace();
            // Any exception in this method, including JSON key lookups on a malformed reply,
            // becomes X-0013 with the exception's message. Rows converted before the throw stay in
            // the returned list.
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        // On every failure path the list is empty, or partial after an exception, so callers must
        // check ErrorMessage to tell failure from an empty result.
        return RetList;
    }

    //------------------------------------------------------
    //GET BRANCHES
    public List<SysBranch> GetBranches( String keyword, int pagenumber, int pagesize, boolean pagination)
    {
        //INITIALIZATION
        List<SysBranch> RetList = new ArrayList<>();
        ResetGlobals();
        try
        {
            if( !GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty() )
            {
                //INITIALIZE
                String url = ServerURL + "V1/LOCAL-GET/";
                url += GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> Params = ArrayListMultimap.create();
                Params.put("action", "BRANCHES");
                // Same request as the unfiltered overload, plus a keyword parameter sent as given.
                Params.put("keyword", keyword);
                Params.put("page", String.valueOf(pagenumber));
                Params.put("pagemax", String.valueOf(pagesize));
                if(pagination)
                {
                    Params.put("pagination", "Y");
                }
                else
                {
                    Params.put("pagination", "N");
                }
                JSONObject Result = HttpRequestJSON(url, AddGlobalParams(Params, false), getMainPostObject().toString());
                if( null != Result )
                {
                    if(Result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        //----------------------------------------------------
                        //GET THE PROPER DATA
                        if( Result.get("RESULT") instanceof JSONArray )
                        {
                            JSONArray ResultArray = Result.getJSONArray("RESULT");
                            for(int i = 0;i < ResultArray.length();i++)
                            {
                                JSONObject Obj = ResultArray.getJSONObject(i);
                                if( null != Obj )
                                {
                                    RetList.add(JSONObjectConvert.JSON2BRANCH(Obj));
                                }
                            }
                        }
                    }
                    else
                    {
                        //---------------------------------------------------
                        //FAILED
                        if(!Result.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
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
        catch(Exception e)
        {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return RetList;
    }

    //---------------------------------------------------------------------------------
    //LOCAL BRANCH
    public SysBranch GetBranch(String branch_code)
    {
        //INITIALIZATION
        SysBranch RetObj = null;
        // Clears previous state before the lookup; the result is also cached through
        // GLOBAL_SESSION.myDB when found.
        ResetGlobals();
        try
        {
            if( !GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty() )
            {
                //INITIALIZE
                String url = ServerURL + "V1/LOCAL-GET/";
                url += GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> Params = ArrayListMultimap.create();
                //---------------------------------------------------------------
                //REQUIRED PARAMS
                Params.put("action", "BRANCHES");
                // The branch code is the only filter sent; no paging parameters are added, so the
                // server decides how many rows come back.
                Params.put("branch_code", branch_code);
                JSONObject Result = HttpRequestJSON(url, AddGlobalParams(Params, false), getMainPostObject().toString());
                if( null != Result )
                {
                    if(Result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        //----------------------------------------------------
                        //GET THE PROPER DATA AND STORE IT LOCALLY
                        if( Result.get("RESULT") instanceof JSONArray )
                        {
                            JSONArray ResultArray = Result.getJSONArray("RESULT");
                            for(int i = 0;i < ResultArray.length();i++)
                            {
                                JSONObject Obj = ResultArray.getJSONObject(i);
                                if( null != Obj )
                                {
                                    // Each array element overwrites RetObj, so when the server
                                    // returns several rows the last one is returned, while every
                                    // converted row is still written to the local database. An
                                    // empty array leaves RetObj null with no error text added.
                                    RetObj = JSONObjectConvert.JSON2BRANCH(Obj);
                                    if( null != RetObj )
                                    {
                                        // The local copy is refreshed as a side effect of the
                                        // lookup. A database failure here throws into the X-0013
                                        // handler, and RetObj keeps the row that was converted
                                        // just before.
                                        GLOBAL_SESSION.myDB.updateSysBranch(RetObj);
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        //---------------------------------------------------
                        //FAILED
                        if(!Result.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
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
        catch(Exception e)
        {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        // Null when the request failed, RESULT was not an array, or the array was empty;
        // ErrorMessage is filled only in the first case.
        return RetObj;
    }

    //---------------------------------------------------------------------------------
    //LOCAL COMPANY
    public SysCompany GetCompany(String co_code)
    {
        //INITIALIZATION
        SysCompany RetObj = null;
        ResetGlobals();
        try
        {
            if( !GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty() )
            {
                //INITIALIZE
                String url = ServerURL + "V1/LOCAL-GET/";
                url += GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> Params = ArrayListMultimap.create();
                //---------------------------------------------------------------
                //REQUIRED PARAMS
                Params.put("action", "COMPANY");
                // Only the company code is sent; as with branches, the server decides how many
                // rows are returned.
                Params.put("co_code", co_code);
                JSONObject Result = HttpRequestJSON(url, AddGlobalParams(Params, false), getMainPostObject().toString());
                if( null != Result )
                {
                    if(Result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        //----------------------------------------------------
                        //GET THE PROPER DATA AND STORE IT LOCALLY
                        if( Result.get("RESULT") instanceof JSONArray )
                        {
                            JSONArray ResultArray = Result.getJSONArray("RESULT");
                            for(int i = 0;i < ResultArray.length();i++)
                            {
                                JSONObject Obj = ResultArray.getJSONObject(i);
                                if( null != Obj )
                                {
                                    // As in GetBranch, the last element of RESULT wins as the
                                    // return value, but every converted company is passed to
                                    // updateSysCompany before the next one replaces it.
                                    RetObj = JSONObjectConvert.JSON2COMPANY(Obj);
                                    if( null != RetObj )
                                    {
                                        GLOBAL_SESSION.myDB.updateSysCompany(RetObj);
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        //---------------------------------------------------
                        //FAILED
                        if(!Result.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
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
        catch(Exception e)
        {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        // Null on failure or on an empty result, as in GetBranch.
        return RetObj;
    }

    //---------------------------------------------------------------------------------
    //SINGLE VIP CODE
    public VIPMembers GetVIPMemberCode( String vipno, String ca, String ot)
    {
        //INITIALIZATION
        VIPMembers RetObj = null;
        ResetGlobals();
        try
        {
            if( !GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty() )
            {
                //INITIALIZE
                String url = ServerURL + "V1/GET-VIP/";
                url += GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> Params = ArrayListMultimap.create();
                //---------------------------------------------------------------
                //REQUIRED PARAMS
                Params.put("action", "VIPMEMBERS");
                // The VIP number travels under the key "code" here, unlike GetVIPMember, which
                // uses "vipnum" for its lookup value.
                Params.put("code", vipno);
                // The ot argument is sent as branch_category; ca is not added to the request.
                Params.put("branch_category", ot);
                JSONObject Result = HttpRequestJSON(url, AddGlobalParams(Params, false), getMainPostObject().toString());
                if( null != Result )
                {
                    if(Result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        //----------------------------------------------------
                        //GET THE PROPER DATA
                        if( Result.get("RESULT") instanceof JSONArray )
                        {
                            JSONArray ResultArray = Result.getJSONArray("RESULT");
                            for(int i = 0;i < ResultArray.length();i++)
                            {
                                JSONObject Obj = ResultArray.getJSONObject(i);
                                if( null != Obj )
                                {
                                    // Only the last element of RESULT is kept; earlier matches are
                                    // discarded without notice. An empty array returns null with
                                    // ErrorMessage left empty, so callers cannot tell "not found"
                                    // from "no reply" by the return value alone.
                                    RetObj = JSONObjectConvert.JSON2VIP_MEM(Obj);
                                }
                            }
                        }
                    }
                    else
                    {
                        //---------------------------------------------------
                        //FAILED
                        if(!Result.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    // SetGlobals runs for every non-null reply, both the success and the failure
                    // branch. The branch and company lookups above never call it, so whatever it
                    // sets reflects only the latest VIP request.
                    SetGlobals(Result);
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
        catch(Exception e)
        {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return RetObj;
    }

    //---------------------------------------------------------------------------------
    //SINGLE VIP CARD
    public VIPMembers GetVIPMemberCard( String cardno, String ca, String ot)
    {
        //INITIALIZATION
        VIPMembers RetObj = null;
        ResetGlobals();
        try
        {
            if( !GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty() )
            {
                //INITIALIZE
                String url = ServerURL + "V1/GET-VIP/";
                url += GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> Params = ArrayListMultimap.create();
                //---------------------------------------------------------------
                //REQUIRED PARAMS
                Params.put("action", "VIPMEMBERS");
                // Looks the member up by card number under the "cardno" key, with ot sent as
                // branch_category.
                Params.put("cardno", cardno);
                Params.put("branch_category", ot);
                JSONObject Result = HttpRequestJSON(url, AddGlobalParams(Params, false), getMainPostObject().toString());
                if( null != Result )
                {
                    if(Result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        //----------------------------------------------------
                        //GET THE PROPER DATA
                        if( Result.get("RESULT") instanceof JSONArray )
                        {
                            JSONArray ResultArray = Result.getJSONArray("RESULT");
                            for(int i = 0;i < ResultArray.length();i++)
                            {
                                JSONObject Obj = ResultArray.getJSONObject(i);
                                if( null != Obj )
                                {
                                    // Last element wins, as in GetVIPMemberCode; an empty RESULT
                                    // array yields null and no error text.
                                    RetObj = JSONObjectConvert.JSON2VIP_MEM(Obj);
                                }
                            }
                        }
                    }
                    else
                    {
                        //---------------------------------------------------
                        //FAILED
                        if(!Result.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    // Runs for success and failure alike, as in GetVIPMemberCode.
                    SetGlobals(Result);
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
        catch(Exception e)
        {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return RetObj;
    }

    //---------------------------------------------------------------------------------
    //SINGLE VIP
    public VIPMembers GetVIPMember( String vipnum, String ca, String ot)
    {
        //INITIALIZATION
        VIPMembers RetObj = null;
        ResetGlobals();
        try
        {
            if( !GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty() )
            {
                //INITIALIZE
                String url = ServerURL + "V1/GET-VIP/";
                url += GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> Params = ArrayListMultimap.create();
                //---------------------------------------------------------------
                //REQUIRED PARAMS
                Params.put("action", "VIPMEMBERS");
                // Looks the member up under the "vipnum" key, with ot sent as branch_category.
                Params.put("vipnum", vipnum);
                Params.put("branch_category", ot);
                JSONObject Result = HttpRequestJSON(url, AddGlobalParams(Params, false), getMainPostObject().toString());
                if( null != Result )
                {
                    if(Result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        //----------------------------------------------------
                        //GET THE PROPER DATA
                        if( Result.get("RESULT") instanceof JSONArray )
                        {
                            JSONArray ResultArray = Result.getJSONArray("RESULT");
                            for(int i = 0;i < ResultArray.length();i++)
                            {
                                JSONObject Obj = ResultArray.getJSONObject(i);
                                if( null != Obj )
                                {
                                    // Last element wins, as in GetVIPMemberCode; an empty RESULT
                                    // array yields null and no error text.
                                    RetObj = JSONObjectConvert.JSON2VIP_MEM(Obj);
                                }
                            }
                        }
                    }
                    else
                    {
                        //---------------------------------------------------
                        //FAILED
                        if(!Result.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    // Runs for success and failure alike, as in GetVIPMemberCode.
                    SetGlobals(Result);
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
        catch(Exception e)
        {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return RetObj;
    }

    //---------------------------------------------------------------------------------
    //MULTIPLE VIP
    public List<VIPMembers> GetVIPMembers( String keyword, String ca, String ot, String vipco, String vipbranch, int pagenumber, int pagesize, boolean pagination)
    {
        //INITIALIZATION
        List<VIPMembers> RetList = new ArrayList<>();
        ResetGlobals();
        try
        {
            if( !GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty() )
            {
                //INITIALIZE
                String url = ServerURL + "V1/GET-VIP/";
                url += GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> Params = ArrayListMultimap.create();
                // All filters are added even when blank, so the server receives every key on each
                // call.
                Params.put("action", "VIPMEMBERS");
                Params.put("keyword", keyword);
                Params.put("vip_co",vipco);
                Params.put("vip_branch",vipbranch);
                Params.put("branch_category", ot);

                Params.put("page", String.valueOf(pagenumber));
                Params.put("pagemax", String.valueOf(pagesize));
                if(pagination)
                {
                    Params.put("pagination", "Y");
                }
                else
                {
                    Params.put("pagination", "N");
                }
                JSONObject Result = HttpRequestJSON(url, AddGlobalParams(Params, false), getMainPostObject().toString());
                if( null != Result )
                {
                    if(Result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        //----------------------------------------------------
                        //GET THE PROPER DATA
                        if( Result.get("RESULT") instanceof JSONArray )
                        {
                            JSONArray ResultArray = Result.getJSONArray("RESULT");
                            for(int i = 0;i < ResultArray.length();i++)
                            {
                                JSONObject Obj = ResultArray.getJSONObject(i);
                                if( null != Obj )
                                {
                                    // Each converted member is appended in server order; nothing
                                    // here removes duplicates.
                                    RetList.add(JSONObjectConvert.JSON2VIP_MEM(Obj));
                                }
                            }
                        }
                    }
                    else
                    {
                        //---------------------------------------------------
                        //FAILED
                        if(!Result.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    // Runs for success and failure alike, after the list has been filled.
                    SetGlobals(Result);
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
        catch(Exception e)
        {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        // Empty on failure; partial if an exception interrupted the loop after some rows were
        // added.
        return RetList;
    }

    //=================================================================================

}
