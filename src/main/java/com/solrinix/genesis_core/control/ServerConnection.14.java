package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.GENFORMGROUP;
import com.solrinix.genesis_core.model.GENFORMURL;
import com.solrinix.genesis_core.model.GenApps;
import com.solrinix.genesis_core.model.SYSBRSHARE;
import com.solrinix.genesis_core.model.SYSWH;
import com.solrinix.genesis_core.model.SysTax;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the cloud and local servers. Every call sends its parameters through AddGlobalParams
 * and HttpRequestJSON with the main post object as body. It reports failures only through
 * ErrorMessage, never by throwing, so callers must check ErrorMessage after each call.
 */
public class ServerConnection {
    /**
     * Final and never cleared here, so any text put in it is appended to every "X-NULL" message
     * from any method of this instance.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Holds the HTML-formatted error of the most recent call. Reassigned or reset at the start of
     * each call, so a caller that keeps an old reference will not see later errors.
     */
    public StringBuilder ErrorMessage = new StringBuilder();

    public String ServerURL;

    /**
     * Fetches warehouses from the local server for the current app and writes each one into the
     * local DB. It returns what was parsed, or an empty list on any failure, with the reason in
     * ErrorMessage.
     */
    public List<SYSWH> GetWHes(String SOURCE_BRANCH, String KEYWORD, int PAGE, int PAGEMAX, boolean PAGINATION) {
        List<SYSWH> WHList = new ArrayList<>();
        // A fresh builder is needed so an error from an earlier call is not reported again; an
        // empty builder afterwards means success.
        ErrorMessage = new StringBuilder();

        try {
            // Both the app id and the module must be set. If either is empty, no request is made
            // and the call fails with "X-APP".
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                // The app id is upper-cased in the path, so "abc" and "ABC" reach the same
                // endpoint.
                String Target_URL = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> sendingdata = ArrayListMultimap.create();
                sendingdata.put("action", "WH");
                sendingdata.put("source_branch", SOURCE_BRANCH);
                sendingdata.put("keyword", KEYWORD);
                sendingdata.put("page", String.valueOf(PAGE));
                sendingdata.put("pagemax", String.valueOf(PAGEMAX));
                // The server expects "Y"/"N" rather than true/false.
                sendingdata.put("pagination", PAGINATION ? "Y" : "N");
                sendingdata = this.AddGlobalParams(sendingdata, false);

                JSONObject result = this.HttpRequestJSON(Target_URL, sendingdata, this.getMainPostObject().toString());
                if (result != null) {
                    // CODE "0" is success and is compared case-insensitively. A missing CODE or
                    // MESSAGE key makes getString throw, which ends in the "X-0013" branch.
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        // A success whose RESULT is not an array leaves the list empty and
                        // ErrorMessage empty, which looks the same to the caller as "no rows".
                        if (result.get("RESULT") instanceof JSONArray) {
                            JSONArray dataList = result.getJSONArray("RESULT");
                            for (int i = 0; i < dataList.length(); i++) {
                                JSONObject dataItem = dataList.getJSONObject(i);
                                if (dataItem != null) {
                                    SYSWH whItem = JSONObjectConvert.JSON2WH(dataItem);
                                    // Items the converter returns as null are skipped, so they are
                                    // neither stored locally nor returned.
                                    if (whItem != null) {
                                        // Each row is written to the DB before it is added to the
                                        // list. If a later row throws, the earlier rows stay
                                        // stored even though the call reports "X-0013".
                                        GLOBAL_SESSION.myDB.updateWH(whItem);
                                        WHList.add(whItem);
                                    }
                                }
                            }
                        }
                    } else {
                        // An empty server MESSAGE is replaced with a fixed text so the caller
                        // always gets something to show.
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    // A null result means no usable reply came back; the message names the server
                    // URL that was used.
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        } catch (Exception ex) {
            // The exception is not rethrown; its message becomes the error text and the partial
            // list is still returned.
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return WHList;
    }

    /**
     * Same flow as GetWHes for the "TAX" action. Each parsed tax is written with updateSysTax
     * before it is returned.
     */
    public List<SysTax> GetTAXes(int PAGE, int PAGEMAX, boolean PAGINATION) {
        List<SysTax> taxList = new ArrayList<>();
        ErrorMessage = new StringBuilder();

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String Target_URL = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> sendingdata = ArrayListMultimap.create();
                sendingdata.put("action", "TAX");
                sendingdata.put("page", String.valueOf(PAGE));
                sendingdata.put("pagemax", String.valueOf(PAGEMAX));
                sendingdata.put("pagination", PAGINATION ? "Y" : "N");
                sendingdata = this.AddGlobalParams(sendingdata, false);

                JSONObject result = this.HttpRequestJSON(Target_URL, sendingdata, this.getMainPostObject().toString());
                if (result != null) {
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        if (result.get("RESULT") instanceof JSONArray) {
                            JSONArray dataList = result.getJSONArray("RESULT");
                            for (int i = 0; i < dataList.length(); i++) {
                                JSONObject dataItem = dataList.getJSONObject(i);
                                if (dataItem != null) {
                                    SysTax taxItem = JSONObjectConvert.JSON2TAX(dataItem);
                                    if (taxItem != null) {
                                        GLOBAL_SESSION.myDB.updateSysTax(taxItem);
                                        taxList.add(taxItem);
                                    }
                                }
                            }
                        }
                    } else {
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return taxList;
    }
    
    /**
     * Looks up a single tax by code using the "TAX" action with "vatcode". Nothing is written to
     * the DB here. It returns null when nothing matches, on any failure, or when the converter
     * yields null.
     */
    public SysTax GetTAX(String tax_code) {
        ErrorMessage = new StringBuilder();
        SysTax tax=null;

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String Target_URL = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> sendingdata = ArrayListMultimap.create();
                sendingdata.put("action", "TAX");
                sendingdata.put("vatcode", tax_code);
                sendingdata = this.AddGlobalParams(sendingdata, false);

                JSONObject result = this.HttpRequestJSON(Target_URL, sendingdata, this.getMainPostObject().toString());
                if (result != null) {
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        if (result.get("RESULT") instanceof JSONArray) {
                            JSONArray dataList = result.getJSONArray("RESULT");
                            // If the server returns several rows, each one overwrites tax, so the
                            // last row wins. For example, with rows [A, B] the method returns B.
                            for (int i = 0; i < dataList.length(); i++) {
                                JSONObject dataItem = dataList.getJSONObject(i);
                                if (dataItem != null) {
                                     tax = JSONObjectConvert.JSON2TAX(dataItem);
                                }
                            }
                        }
                    } else {
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return tax;
    }

    /**
     * Replaces the local shared-branch table with the server's list and returns only its first
     * entry, or null if the list is empty.
     */
    public SYSBRSHARE GetSYSBRSHARE() {
        ErrorMessage = new StringBuilder();
        SYSBRSHARE sysBranchShare = null;

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String Target_URL = this.ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> sendingdata = ArrayListMultimap.create();
                sendingdata.put("action", "SHAREDBRANCH");
                sendingdata = this.AddGlobalParams(sendingdata, false);

                JSONObject result = this.HttpRequestJSON(Target_URL, sendingdata, this.getMainPostObject().toString());
                if (result != null) {
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        if (result.get("RESULT") instanceof JSONArray) {
                            // The table is cleared only after a successful reply with an array
                            // RESULT. An error reply or a non-array RESULT leaves the existing
                            // rows untouched.
                            GLOBAL_SESSION.myDB.clearSYSBRSHARE();

                            List<SYSBRSHARE> sys_BranchShare = new ArrayList<>();
                            // This repeats the outer instanceof check, so inside this block it
                            // always holds.
                            if (result.has("RESULT") && result.get("RESULT") instanceof JSONArray) {
                                JSONArray dataList = result.getJSONArray("RESULT");
                                for (int i = 0; i < dataList.length(); i++) {
                                    JSONObject dataItem = dataList.getJSONObject(i);
                                    if (dataItem != null) {
                                        // Converter results are added without a null check, so
                                        // null entries reach createSYSBRSHARES and may become the
                                        // returned value.
                                        sys_BranchShare.add(JSONObjectConvert.JSON2SYSBRSHARE(dataItem));
                                    }
                                }
                            }
                            if (!sys_BranchShare.isEmpty()) {
                                sysBranchShare = sys_BranchShare.get(0);
                            }
                            // Called even with an empty list, so an empty server result leaves the
                            // local table empty.
                            GLOBAL_SESSION.myDB.createSYSBRSHARES(sys_BranchShare);
                        }
                    } else {
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return sysBranchShare;
    }

    /**
     * Lists apps from the cloud host's public endpoint. Unlike the local-server calls, no app id
     * or module is required.
     */
    public List<GenApps> GetGenesisApps(String KEYWORD, int PAGE, int PAGEMAX, boolean PAGINATION) {
        List<GenApps> appList = new ArrayList<>();
        // ResetGlobals is used here instead of reassigning ErrorMessage directly as the
        // local-server calls do.
        this.ResetGlobals();

        try {
            // The URL is built from the session protocol and cloud host, not from ServerURL.
            String Target_URL = GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "/PUBLIC/";

            ListMultimap<String, String> sendingdata = ArrayListMultimap.create();
            sendingdata.put("action", "LISTAPPS");
            sendingdata.put("keyword", KEYWORD);
            sendingdata.put("page", String.valueOf(PAGE));
            sendingdata.put("pagemax", String.valueOf(PAGEMAX));
            sendingdata.put("pagination", PAGINATION ? "Y" : "N");
            sendingdata = this.AddGlobalParams(sendingdata, false);

            JSONObject result = this.HttpRequestJSON(Target_URL, sendingdata, this.getMainPostObject().toString());
            if (result != null) {
                if (result.getString("CODE").equalsIgnoreCase("0")) {
                    if (result.get("RESULT") instanceof JSONArray) {
                        JSONArray dataList = result.getJSONArray("RESULT");
                        for (int i = 0; i < dataList.length(); i++) {
                            JSONObject dataItem = dataList.getJSONObject(i);
                            if (dataItem != null) {
                                GenApps appItem = JSONObjectConvert.JSON2GENAPP(dataItem);
                                if (appItem != null) {
                                    appList.add(appItem);
                                }
                            }
                        }
                    }
                    // SetGlobals is applied only for a CODE "0" reply, even when RESULT is not an
                    // array.
                    this.SetGlobals(result);
                } else {
                    if (!result.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                // The message names the cloud host, because ServerURL is not used on this path.
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(GLOBAL_SESSION.CLOUDHOST).append(")!!</b>").append(FailedResultTips);
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return appList;
    }

    /**
     * Filtered, paged listing of form URLs. The results are returned only and never stored, unlike
     * the no-argument overload.
     */
    public List<GENFORMURL> GetMRJFormURLS(String KEYWORD, String GROUP, int PAGE, int PAGEMAX, boolean PAGINATION) {
        List<GENFORMURL> urlList = new ArrayList<>();
        this.ResetGlobals();

        try {
            String Target_URL = GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "/PUBLIC/";

            ListMultimap<String, String> sendingdata = ArrayListMultimap.create();
            sendingdata.put("action", "LISTMRJURLS");
            sendingdata.put("keyword", KEYWORD);
            sendingdata.put("group", GROUP);
            sendingdata.put("page", String.valueOf(PAGE));
            sendingdata.put("pagemax", String.valueOf(PAGEMAX));
            sendingdata.put("pagination", PAGINATION ? "Y" : "N");
            sendingdata = this.AddGlobalParams(sendingdata, false);

            JSONObject result = this.HttpRequestJSON(Target_URL, sendingdata, this.getMainPostObject().toString());
            if (result != null) {
                if (result.getString("CODE").equalsIgnoreCase("0")) {
                    if (result.get("RESULT") instanceof JSONArray) {
                        JSONArray dataList = result.getJSONArray("RESULT");
                        for (int i = 0; i < dataList.length(); i++) {
                            JSONObject dataItem = dataList.getJSONObject(i);
                            if (dataItem != null) {
                                GENFORMURL formItem = JSONObjectConvert.JSON2GENFORMURL(dataItem);
                                if (formItem != null) {
                                    urlList.add(formItem);
                                }
                            }
                        }
                    }
                    this.SetGlobals(result);
                } else {
                    if (!result.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(GLOBAL_SESSION.CLOUDHOST).append(")!!</b>").append(FailedResultTips);
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return urlList;
    }

    /**
     * Paged listing of form groups from the cloud host, returned only and never stored.
     */
    public List<GENFORMGROUP> GetMRJFormGroups(String KEYWORD, int PAGE, int PAGEMAX, boolean PAGINATION) {
        List<GENFORMGROUP> groupList = new ArrayList<>();
        this.ResetGlobals();

        try {
            String Target_URL = GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "/PUBLIC/";

            ListMultimap<String, String> sendingdata = ArrayListMultimap.create();
            sendingdata.put("action", "LISTMRJGROUPS");
            sendingdata.put("keyword", KEYWORD);
            sendingdata.put("page", String.valueOf(PAGE));
            sendingdata.put("pagemax", String.valueOf(PAGEMAX));
            sendingdata.put("pagination", PAGINATION ? "Y" : "N");
            sendingdata = this.AddGlobalParams(sendingdata, false);

            JSONObject result = this.HttpRequestJSON(Target_URL, sendingdata, this.getMainPostObject().toString());
            if (result != null) {
                if (result.getString("CODE").equalsIgnoreCase("0")) {
                    if (result.get("RESULT") instanceof JSONArray) {
                        JSONArray dataList = result.getJSONArray("RESULT");
                        for (int i = 0; i < dataList.length(); i++) {
                            JSONObject dataItem = dataList.getJSONObject(i);
                            if (dataItem != null) {
                                GENFORMGROUP groupItem = JSONObjectConvert.JSON2GENFORMGROUP(dataItem);
                                if (groupItem != null) {
                                    groupList.add(groupItem);
                                }
                            }
                        }
                    }
                    this.SetGlobals(result);
                } else {
                    if (!result.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(GLOBAL_SESSION.CLOUDHOST).append(")!!</b>").append(FailedResultTips);
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return groupList;
    }

    /**
     * Fetches every form URL for the current app version without paging and makes the local table
     * mirror it.
     */
    public List<GENFORMURL> GetMRJFormURLS() {
        List<GENFORMURL> urlList = new ArrayList<>();
        this.ResetGlobals();

        try {
            String Target_URL = GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "/PUBLIC/";

            ListMultimap<String, String> sendingdata = ArrayListMultimap.create();
            sendingdata.put("action", "LISTMRJURLS");
            sendingdata.put("version", GLOBAL_SESSION.APP_VERSION);
            // Paging is always off, so the whole set arrives in one reply and can replace the
            // table.
            sendingdata.put("pagination", "N");
            sendingdata = this.AddGlobalParams(sendingdata, false);

            JSONObject result = this.HttpRequestJSON(Target_URL, sendingdata, this.getMainPostObject().toString());
            if (result != null) {
                if (result.getString("CODE").equalsIgnoreCase("0")) {
                    if (result.get("RESULT") instanceof JSONArray) {
                        JSONArray dataList = result.getJSONArray("RESULT");
                        for (int i = 0; i < dataList.length(); i++) {
                            JSONObject dataItem = dataList.getJSONObject(i);
                            if (dataItem != null) {
                                GENFORMURL formItem = JSONObjectConvert.JSON2GENFORMURL(dataItem);
                                if (formItem != null) {
                                    urlList.add(formItem);
                                }
                            }
                        }
                    }
                    this.SetGlobals(result);
                    // The clear and create steps run on every CODE "0" reply. A non-array RESULT
                    // therefore empties the local links, and an error reply leaves them unchanged.
                    GLOBAL_SESSION.myDB.clearMRJFormLinks();
                    // Items the converter skipped as null are missing from the stored set as well
                    // as from the returned one.
                    GLOBAL_SESSION.myDB.createMRJFormLinks(urlList);
                } else {
                    if (!result.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(GLOBAL_SESSION.CLOUDHOST).append(")!!</b>").append(FailedResultTips);
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return urlList;
    }
}
