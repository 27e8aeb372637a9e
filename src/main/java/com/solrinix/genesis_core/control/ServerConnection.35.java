package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.SVMJobHeader;
import com.solrinix.genesis_core.model.SVMTechMaster;
import com.solrinix.genesis_core.model.SVMTimeSheet;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches service-module (SVM) records from the server and turns the JSON replies into model
 * objects. Every fetch follows the same pattern and returns a list that is never null. A failure
 * does not throw. It leaves a list that is empty or partly filled and writes an HTML-formatted
 * reason into ErrorMessage. Callers should check ErrorMessage, not just the list size, to tell "no
 * rows" from "request failed".
 */
public class ServerConnection {
    /**
     * The reference is final, but the contents can still be changed. Whatever text it holds is
     * appended after each X-NULL message.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Holds HTML fragments using <b> and <br>, so it is meant for display as HTML. Each failure
     * appends a CODE line and a MESSAGE line.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    public String ServerURL;

    /**
     * Fetches time sheets for one debtor account, with an optional status, sort and paging.
     */
    public List<SVMTimeSheet> GetTimeSheetByDebtor(String DebtorCode, String Status, String SortBy, int currPage, int MaxPage, boolean byPagination) {
        List<SVMTimeSheet> timeSheetList = new ArrayList<>();

        // Called first, before any request or any append to ErrorMessage. Every fetch method
        // starts this way.
        this.ResetGlobals();

        try {
            // Both the app id and the module must be non-empty. Otherwise no request is sent and
            // X-APP is recorded.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                // The base URL is concatenated as-is, so ServerURL must end with a slash. For
                // example, "base/" with app id "ab1" gives "base/V1/LOCAL-SVM/AB1/".
                String url = this.ServerURL + "V1/LOCAL-SVM/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                // action=SVMTIMESHEETS
                // account=
                // sortby=
                // status=
                // page=
                // pagemax=
                // pagination=
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SVMTIMESHEETS");
                // The page values are always sent, even when pagination is "N".
                params.put("page", String.valueOf(currPage));
                params.put("pagemax", String.valueOf(MaxPage));
                params.put("pagination", byPagination ? "Y" : "N");
                // The account, sortby and status values are sent even when empty, so the server
                // receives an explicit empty filter.
                params.put("account", DebtorCode);
                params.put("sortby", SortBy);
                params.put("status", Status);

                // All fetches send the same POST body from getMainPostObject. Only the query
                // parameters differ between actions.
                JSONObject resData = this.HttpRequestJSON(url, this.AddGlobalParams(params, false), this.getMainPostObject().toString());
                if (resData != null) {
                    // Only a CODE of "0" (case-insensitive) counts as success. getString throws if
                    // CODE is missing or is not a string, and that case ends up under X-0013.
                    if (resData.getString("CODE").equalsIgnoreCase("0")) {
                        // A successful reply whose RESULT is not an array returns an empty list
                        // and records no error. If RESULT is absent, get throws and the call is
                        // reported as X-0013.
                        if (resData.get("RESULT") instanceof JSONArray) {
                            JSONArray dataSets = resData.getJSONArray("RESULT");

                            for (int i = 0; i < dataSets.length(); i++) {
                                JSONObject itemData = dataSets.getJSONObject(i);
                                if (itemData != null) {
                                    // Items the converter returns as null are skipped silently.
                                    // The list can therefore be shorter than the RESULT array.
                                    SVMTimeSheet TimeSheet = JSONObjectConvert.JSON2SVMTIMESHEET(itemData);
                                    if (TimeSheet != null) {
                                        timeSheetList.add(TimeSheet);
                                    }
                                }
                            }
                        }
                    } else {
                        // MESSAGE must be present even on failure. If it is missing, getString
                        // throws and the server's CODE is replaced by X-0013. An empty MESSAGE
                        // falls back to a fixed text.
                        if (!resData.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(resData.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(resData.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(resData.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                    // SetGlobals runs for both success and error codes, but never when the reply
                    // was null or the app id was missing.
                    this.SetGlobals(resData);
                } else {
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    // A null reply is reported with the server URL, followed by whatever
                    // FailedResultTips holds at that moment.
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            } else {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception e) {
            // This does not log anything. Only getMessage reaches ErrorMessage, and a null message
            // is appended as the text "null".
            e.fillInStackTrace();
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return timeSheetList;
    }

    /**
     * Fetches technicians, optionally filtered by keyword, and also replaces the local technician
     * table with the result.
     */
    public List<SVMTechMaster> GetTechnicians(String KeywordID, int currPage, int MaxPage, boolean byPagination) {
        List<SVMTechMaster> techList = new ArrayList<>();

        this.ResetGlobals();

        try {
            // The local technician table is cleared before any check or request. If the app id is
            // missing, the server gives no reply, or an exception is raised, the table stays empty
            // rather than keeping the earlier rows.
            GLOBAL_SESSION.myDB.clearSVMTechMaster();
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = this.ServerURL + "V1/LOCAL-SVM/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SVMTECH");
                // The keyword is sent only when it is non-empty, so an empty string means "no
                // filter". A null KeywordID throws inside the try and is reported as X-0013.
                if (!KeywordID.isEmpty()) params.put("keyword", KeywordID);
                params.put("page", String.valueOf(currPage));
                params.put("pagemax", String.valueOf(MaxPage));
                params.put("pagination", byPagination ? "Y" : "N");

                JSONObject resData = this.HttpRequestJSON(url, this.AddGlobalParams(params, false), this.getMainPostObject().toString());
                if (resData != null) {
                    if (resData.getString("CODE").equalsIgnoreCase("0")) {
                        if (resData.get("RESULT") instanceof JSONArray) {
                            JSONArray dataSets = resData.getJSONArray("RESULT");

                            for (int i = 0; i < dataSets.length(); i++) {
                                JSONObject itemData = dataSets.getJSONObject(i);
                                if (itemData != null) {
                                    SVMTechMaster tech = JSONObjectConvert.JSON2SVMTECHMSTER(itemData);
                                    if (tech != null) {
                                        techList.add(tech);
                                    }
                                }
                            }
                        }
                    } else {
                        if (!resData.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(resData.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(resData.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(resData.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                    // This runs for every non-null reply, including ones whose CODE is not "0". In
                    // that case techList is empty, so an empty list is written. The local table
                    // then mirrors exactly what this call returned.
                    GLOBAL_SESSION.myDB.createSVMTechMaster(techList);
                    this.SetGlobals(resData);
                } else {
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            } else {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return techList;
    }

    /**
     * Fetches job headers for one technician code, filtered by any number of statuses.
     */
    public List<SVMJobHeader> GetSVMJobHeaders(String TechCode, String[] Status, String SortFields, int currPage, int MaxPage, boolean byPagination) {
        List<SVMJobHeader> jobList = new ArrayList<>();

        this.ResetGlobals();

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = this.ServerURL + "V1/LOCAL-SVM/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                // action=SVMHEADER
                // page=
                // pagemax=
                // pagination=
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SVMHEADER");
                // The technician code and sort fields are sent even when empty. A null value is
                // passed straight to the multimap.
                params.put("techcode", TechCode);
                params.put("sortby", SortFields);
                // The multimap keeps every value under the repeated "status[]" key, so each status
                // becomes its own parameter. An empty array sends no status at all. A null array
                // throws and is reported as X-0013.
                for (String s : Status) {
                    params.put("status[]", s);
                }
                params.put("page", String.valueOf(currPage));
                params.put("pagemax", String.valueOf(MaxPage));
                params.put("pagination", byPagination ? "Y" : "N");

                JSONObject resData = this.HttpRequestJSON(url, this.AddGlobalParams(params, false), this.getMainPostObject().toString());
                if (resData != null) {
                    if (resData.getString("CODE").equalsIgnoreCase("0")) {
                        if (resData.get("RESULT") instanceof JSONArray) {
                            JSONArray dataSets = resData.getJSONArray("RESULT");

                            for (int i = 0; i < dataSets.length(); i++) {
                                JSONObject itemData = dataSets.getJSONObject(i);
                                if (itemData != null) {
                                    SVMJobHeader SVMJob = JSONObjectConvert.JSON2SVMHEADER(itemData);
                                    if (SVMJob != null) {
                                        jobList.add(SVMJob);
                                    }
                                }
                            }
                        }
                    } else {
                        if (!resData.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(resData.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(resData.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(resData.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                    this.SetGlobals(resData);
                } else {
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            } else {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return jobList;
    }

    /**
     * Same action as the technician version, but filtered by debtor account instead of technician
     * code.
     */
    public List<SVMJobHeader> GetSVMJobHeadersByDebtor(String DebtorCode, String[] Status, String SortFields, int currPage, int MaxPage, boolean byPagination) {
        List<SVMJobHeader> jobList = new ArrayList<>();

        this.ResetGlobals();

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = this.ServerURL + "V1/LOCAL-SVM/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                // action=SVMHEADER
                // account=
                // status[]=
                // page=
                // pagemax=
                // pagination=
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SVMHEADER");
                params.put("sortby", SortFields);
                params.put("account", DebtorCode);
                params.put("page", String.valueOf(currPage));
                params.put("pagemax", String.valueOf(MaxPage));
                params.put("pagination", byPagination ? "Y" : "N");
                // Statuses are added after the paging parameters here. The server receives them
                // under the same repeated key, so this order produces the same set of parameters
                // as the other overloads.
                for (String s : Status) {
                    params.put("status[]", s);
                }

                JSONObject resData = this.HttpRequestJSON(url, this.AddGlobalParams(params, false), this.getMainPostObject().toString());
                if (resData != null) {
                    if (resData.getString("CODE").equalsIgnoreCase("0")) {
                        if (resData.get("RESULT") instanceof JSONArray) {
                            JSONArray dataSets = resData.getJSONArray("RESULT");

                            for (int i = 0; i < dataSets.length(); i++) {
                                JSONObject itemData = dataSets.getJSONObject(i);
                                if (itemData != null) {
                                    SVMJobHeader SVMJob = JSONObjectConvert.JSON2SVMHEADER(itemData);
                                    if (SVMJob != null) {
                                        jobList.add(SVMJob);
                                    }
                                }
                            }
                        }
                    } else {
                        if (!resData.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(resData.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(resData.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(resData.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                    this.SetGlobals(resData);
                } else {
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            } else {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return jobList;
    }

    /**
     * Keyword search over job headers. keywordTimes is sent as max_results.
     */
    public List<SVMJobHeader> GetSVMJobHeadersByKeywords(String keyword, int keywordTimes, String SortField, int currPage, int MaxPage, boolean byPagination) {
        List<SVMJobHeader> jobList = new ArrayList<>();

        this.ResetGlobals();

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = this.ServerURL + "V1/LOCAL-SVM/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                // action=SVMHEADER
                // keyword=
                // max_results=
                // page=
                // pagination=
                // pagemax=
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SVMHEADER");
                params.put("keyword", keyword);
                params.put("sortby", SortField);
                params.put("max_results", String.valueOf(keywordTimes));
                params.put("page", String.valueOf(currPage));
                params.put("pagination", byPagination ? "Y" : "N");
                params.put("pagemax", String.valueOf(MaxPage));

                JSONObject resData = this.HttpRequestJSON(url, this.AddGlobalParams(params, false), this.getMainPostObject().toString());
                if (resData != null) {
                    if (resData.getString("CODE").equalsIgnoreCase("0")) {
                        if (resData.get("RESULT") instanceof JSONArray) {
                            JSONArray dataSets = resData.getJSONArray("RESULT");

                            for (int i = 0; i < dataSets.length(); i++) {
                                JSONObject itemData = dataSets.getJSONObject(i);
                                if (itemData != null) {
                                    SVMJobHeader SVMJob = JSONObjectConvert.JSON2SVMHEADER(itemData);
                                    if (SVMJob != null) {
                                        jobList.add(SVMJob);
                                    }
                                }
                            }
                        }
                    } else {
                        if (!resData.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(resData.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(resData.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(resData.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                    this.SetGlobals(resData);
                } else {
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            } else {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return jobList;
    }

    /**
     * This overload sends one status as status_code. The array overload below sends status[]
     * instead, so the server sees two different parameter names.
     */
    public List<SVMJobHeader> GetSVMJobHeaders(boolean UsingTechKey, String status, String SortField, int currPage, int MaxPage, boolean byPagination) {
        List<SVMJobHeader> jobList = new ArrayList<>();

        this.ResetGlobals();

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = this.ServerURL + "V1/LOCAL-SVM/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                // action=SVMHEADER
                // status_code=
                // check_tech=
                // page=
                // pagemax=
                // pagination=
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SVMHEADER");
                params.put("sortby", SortField);
                params.put("status_code", status);
                // "Y" or "N" is sent in check_tech, taken from UsingTechKey.
                params.put("check_tech", UsingTechKey ? "Y" : "N");
                params.put("page", String.valueOf(currPage));
                params.put("pagemax", String.valueOf(MaxPage));
                params.put("pagination", byPagination ? "Y" : "N");

                JSONObject resData = this.HttpRequestJSON(url, this.AddGlobalParams(params, false), this.getMainPostObject().toString());
                if (resData != null) {
                    if (resData.getString("CODE").equalsIgnoreCase("0")) {
                        if (resData.get("RESULT") instanceof JSONArray) {
                            JSONArray dataSets = resData.getJSONArray("RESULT");

                            for (int i = 0; i < dataSets.length(); i++) {
                                JSONObject itemData = dataSets.getJSONObject(i);
                                if (itemData != null) {
                                    SVMJobHeader SVMJob = JSONObjectConvert.JSON2SVMHEADER(itemData);
                                    if (SVMJob != null) {
                                        jobList.add(SVMJob);
                                    }
                                }
                            }
                        }
                    } else {
                        if (!resData.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(resData.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(resData.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(resData.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                    this.SetGlobals(resData);
                } else {
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            } else {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return jobList;
    }

    /**
     * Same as the overload above, but with a list of statuses sent as repeated status[] values.
     */
    public List<SVMJobHeader> GetSVMJobHeaders(boolean UsingTechKey, String[] status, String SortField, int currPage, int MaxPage, boolean byPagination) {
        List<SVMJobHeader> jobList = new ArrayList<>();

        this.ResetGlobals();

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = this.ServerURL + "V1/LOCAL-SVM/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                // action=SVMHEADER
                // status[]=
                // check_tech=
                // page=
                // pagemax=
                // pagination=
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SVMHEADER");
                params.put("sortby", SortField);
                for (String s : status) {
                    params.put("status[]", s);
                }
                params.put("check_tech", UsingTechKey ? "Y" : "N");
                params.put("page", String.valueOf(currPage));
                params.put("pagemax", String.valueOf(MaxPage));
                params.put("pagination", byPagination ? "Y" : "N");

                JSONObject resData = this.HttpRequestJSON(url, this.AddGlobalParams(params, false), this.getMainPostObject().toString());
                if (resData != null) {
                    if (resData.getString("CODE").equalsIgnoreCase("0")) {
                        if (resData.get("RESULT") instanceof JSONArray) {
                            JSONArray dataSets = resData.getJSONArray("RESULT");

                            for (int i = 0; i < dataSets.length(); i++) {
                                JSONObject itemData = dataSets.getJSONObject(i);
                                if (itemData != null) {
                                    SVMJobHeader SVMJob = JSONObjectConvert.JSON2SVMHEADER(itemData);
                                    if (SVMJob != null) {
                                        jobList.add(SVMJob);
                                    }
                                }
                            }
                        }
                    } else {
                        if (!resData.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(resData.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(resData.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(resData.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                    this.SetGlobals(resData);
                } else {
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            } else {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return jobList;
    }

}
