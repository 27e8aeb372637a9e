package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.SVMTIMESHEETCATS;
import com.solrinix.genesis_core.model.SVMTimeSheet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the cloud REST endpoints. Each call appends its failure text to ErrorMessage as HTML
 * fragments, so callers must read ErrorMessage after a call and treat a non-empty value as failure
 * even when a list is returned.
 */
public class ServerConnection {

    public String ServerURL;
    /**
     * Extra hint text appended after every X-NULL error; it is final, so callers fill it in place
     * rather than replace it.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Holds the HTML error text of the latest call; ResetGlobals is called at the start of each
     * request method before anything is appended, so text should not carry over from one call to
     * the next.
     */
    public StringBuilder ErrorMessage = new StringBuilder();

    /**
     * Gets the area codes for a postcode. KeyWord is not sent to the server. On any failure the
     * list comes back empty, or partly filled, and ErrorMessage says why.
     */
    public List<ComboItem> GetAreaCodes(String KeyWord, String PostCode) {
        List<ComboItem> result_list = new ArrayList<>();
        ResetGlobals();

        try {
            // Both the app id and the module must be set; either being empty stops the call before
            // any request is made and yields an empty list with the X-APP message.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>").append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {
                StringBuilder restpath = new StringBuilder();
                restpath.append(ServerURL);
                // The app id is upper-cased in the path, so "abc" and "ABC" reach the same
                // endpoint, e.g. ServerURL + "V1/LOCAL-GET/ABC/". ServerURL is expected to end
                // with a slash, since none is added before "V1".
                restpath.append("V1/LOCAL-GET/").append(GLOBAL_SESSION.CURRENT_APPID.toUpperCase()).append("/");

                // A ListMultimap is used so a key could carry several values; here each key is put
                // once.
                ListMultimap<String, String> ParamList = ArrayListMultimap.create();
                ParamList.put("action", "AREACODES");
                ParamList.put("postcode", PostCode);

                // AddGlobalParams adds the shared session parameters to the action-specific ones;
                // a null result means no usable response and is handled in the else branch below.
                JSONObject Result = HttpRequestJSON(restpath.toString(), AddGlobalParams(ParamList, false), getMainPostObject().toString());
                if (Result != null) {
                    // Only the string code "0" means success; any other code, including a
                    // missing-message one, is written into ErrorMessage.
                    if (Result.getString("CODE").equalsIgnoreCase("0")) {
                        // A success whose RESULT is not an array returns an empty list with no
                        // error text, which looks the same as a search with no hits.
                        if (Result.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = Result.getJSONArray("RESULT");
                            for (int i = 0; i < jsonArray.length(); i += 1) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (jsonObject != null) {
                                    ComboItem data = JSONObjectConvert.JSON2AREA_CODES(jsonObject);
                                    result_list.add(data);
                                }
                            }
                        }
                    } else if (!Result.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                    }
                    // Runs for every non-null response, success or error, so the server's global
                    // values are always taken from the latest reply.
                    SetGlobals(Result);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>").append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>");
                    // The connection hint is only added when there is no response at all, not for
                    // server-side error codes.
                    ErrorMessage.append(FailedResultTips);
                }
            }
        } catch (Exception e) {
            // This only resets the stack trace; the exception is not logged or rethrown, so its
            // message is the only trace that is kept.
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>").append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return result_list;
    }

    /**
     * Gets debtor areas via the accounts endpoint with action DEBAREA. KeyWord is not sent. Error
     * handling works the same way as in GetAreaCodes.
     */
    public List<ComboItem> GetDebtorAreas(String KeyWord) {
        List<ComboItem> result_list = new ArrayList<>();
        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>").append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {
                StringBuilder restpath = new StringBuilder();
                restpath.append(ServerURL);
                restpath.append("V1/LOCAL-ACCOUNTS/").append(GLOBAL_SESSION.CURRENT_APPID.toUpperCase()).append("/");

                ListMultimap<String, String> ParamList = ArrayListMultimap.create();
                ParamList.put("action", "DEBAREA");

                JSONObject Result = HttpRequestJSON(restpath.toString(), AddGlobalParams(ParamList, false), getMainPostObject().toString());
                if (Result != null) {
                    if (Result.getString("CODE").equalsIgnoreCase("0")) {
                        if (Result.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = Result.getJSONArray("RESULT");
                            for (int i = 0; i < jsonArray.length(); i += 1) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (jsonObject != null) {
                                    ComboItem data = JSONObjectConvert.JSON2DEBAREA(jsonObject);
                                    result_list.add(data);
                                }
                            }
                        }
                    } else if (!Result.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                    }
                    SetGlobals(Result);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>").append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>");
                    ErrorMessage.append(FailedResultTips);
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>").append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return result_list;
    }

    /**
     * Gets debtor regions via the accounts endpoint with action DEBREGION. KeyWord is not sent.
     * Error handling works the same way as in GetAreaCodes.
     */
    public List<ComboItem> GetDebtorRegions(String KeyWord) {
        List<ComboItem> result_list = new ArrayList<>();
        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>").append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {
                StringBuilder restpath = new StringBuilder();
                restpath.append(ServerURL);
                restpath.append("V1/LOCAL-ACCOUNTS/").append(GLOBAL_SESSION.CURRENT_APPID.toUpperCase()).append("/");

                ListMultimap<String, String> ParamList = ArrayListMultimap.create();
                ParamList.put("action", "DEBREGION");

                JSONObject Result = HttpRequestJSON(restpath.toString(), AddGlobalParams(ParamList, false), getMainPostObject().toString());
                if (Result != null) {
                    if (Result.getString("CODE").equalsIgnoreCase("0")) {
                        if (Result.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = Result.getJSONArray("RESULT");
                            for (int i = 0; i < jsonArray.length(); i += 1) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (jsonObject != null) {
                                    ComboItem data = JSONObjectConvert.JSON2DEBREGION(jsonObject);
                                    result_list.add(data);
                                }
                            }
                        }
                    } else if (!Result.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                    }
                    SetGlobals(Result);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>").append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>");
                    ErrorMessage.append(FailedResultTips);
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>").append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return result_list;
    }

    /**
     * Gets the VIP categories with action POSVIPCATEGORY. KeyWord is not sent. Error handling
     * works the same way as in GetAreaCodes.
     */
    public List<ComboItem> GetVIPCategory(String KeyWord) {
        List<ComboItem> result_list = new ArrayList<>();
        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>").append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {
                StringBuilder restpath = new StringBuilder();
                restpath.append(ServerURL);
                restpath.append("V1/GET-VIP/").append(GLOBAL_SESSION.CURRENT_APPID.toUpperCase()).append("/");

                ListMultimap<String, String> ParamList = ArrayListMultimap.create();
                ParamList.put("action", "POSVIPCATEGORY");

                JSONObject Result = HttpRequestJSON(restpath.toString(), AddGlobalParams(ParamList, false), getMainPostObject().toString());
                if (Result != null) {
                    if (Result.getString("CODE").equalsIgnoreCase("0")) {
                        if (Result.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = Result.getJSONArray("RESULT");
                            for (int i = 0; i < jsonArray.length(); i += 1) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (jsonObject != null) {
                                    ComboItem data = JSONObjectConvert.JSON2POSVIPCATEGORY(jsonObject);
                                    result_list.add(data);
                                }
                            }
                        }
                    } else if (!Result.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                    }
                    SetGlobals(Result);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>").append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>");
                    ErrorMessage.append(FailedResultTips);
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>").append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return result_list;
    }

    /**
     * Saves a VIP member. Unlike the getters it reports through its return value, not
     * ErrorMessage: index 0 is the code, 1 the message, 2 the VIP number, which is filled only on
     * success. Callers should check index 0 for "0".
     */
    public SparseArray<String> saveVIPMember(HashMap<String, String> Map, String KeyWord) {
        SparseArray<String> result = new SparseArray<>();
        // The defaults stand for a connection failure, and each branch below overwrites all three
        // slots so no stale value is left.
        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");
        ResetGlobals();

        try {
            // Only the app id is checked here; the module is not needed to save, unlike in the
            // getter methods.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                result.put(0, "X-APP");
                result.put(1, "Sorry, AppID is Missing!!");
                result.put(2, "");
            } else {
                StringBuilder restpath = new StringBuilder();
                restpath.append(ServerURL);
                restpath.append("V1/PUT-VIP/").append(GLOBAL_SESSION.CURRENT_APPID.toUpperCase()).append("/");

                ListMultimap<String, String> ParamList = ArrayListMultimap.create();
                ParamList.put("action", "SAVE_VIPMEMBER");
                // Each map key is copied into the request under the server's parameter name, e.g.
                // map key "BRCATEGORY" is sent as "branchcategory". Missing keys go through
                // Utils.Map_String.
                ParamList.put("idnum", Utils.Map_String(Map, "ID"));
                ParamList.put("cellphone", Utils.Map_String(Map, "CELLPHONE"));
                ParamList.put("email", Utils.Map_String(Map, "EMAIL"));
                ParamList.put("postcode", Utils.Map_String(Map, "POSTCODE"));
                ParamList.put("address1", Utils.Map_String(Map, "ADDRESS1"));
                ParamList.put("address2", Utils.Map_String(Map, "ADDRESS2"));
                ParamList.put("address3", Utils.Map_String(Map, "ADDRESS3"));
                ParamList.put("address4", Utils.Map_String(Map, "ADDRESS4"));
                ParamList.put("name", Utils.Map_String(Map, "NAME"));
                ParamList.put("branchcategory", Utils.Map_String(Map, "BRCATEGORY"));
                ParamList.put("vip_branch", Utils.Map_String(Map, "BRANCH"));
                ParamList.put("vip_co", Utils.Map_String(Map, "CO"));
                ParamList.put("area", Utils.Map_String(Map, "AREA"));
                ParamList.put("suburb", Utils.Map_String(Map, "SUBURB"));
                ParamList.put("category", Utils.Map_String(Map, "CATEGORY"));
                ParamList.put("title", Utils.Map_String(Map, "TITLE"));
                ParamList.put("gender", Utils.Map_String(Map, "GENDER"));
                ParamList.put("dob", Utils.Map_String(Map, "DOB"));
                ParamList.put("vipnum", Utils.Map_String(Map, "VIPNUM"));
                ParamList.put("vipcard", Utils.Map_String(Map, "VIPCARD"));

                JSONObject Result = HttpRequestJSON(restpath.toString(), AddGlobalParams(ParamList, false), getMainPostObject().toString());
                if (Result != null) {
                    if (Result.getString("CODE").equalsIgnoreCase("0")) {
                        result.put(0, Utils.JSON_String(Result, "CODE"));
                        result.put(1, Utils.JSON_String(Result, "MESSAGE"));
                        // The server returns the new or existing VIP number only on success; it
                        // goes into slot 2 for the caller to store.
                        result.put(2, Utils.JSON_String(Result, "VIPNUM"));
                    } else if (!Result.getString("MESSAGE").isEmpty()) {
                        result.put(0, Utils.JSON_String(Result, "CODE"));
                        result.put(1, Utils.JSON_String(Result, "MESSAGE"));
                        result.put(2, "");
                    } else {
                        result.put(0, Utils.JSON_String(Result, "CODE"));
                        result.put(1, "[CLOUD] Failed To Get Message!!");
                        result.put(2, "");
                    }
                } else {
                    result.put(0, "X-NULL");
                    result.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    result.put(2, "");
                }
            }
        } catch (Exception e) {
            result.put(0, "X-0013");
            // e.getMessage() may be null, so slot 1 can hold null here.
            result.put(1, e.getMessage());
            result.put(2, "");
        }

        return result;
    }

    // <editor-fold defaultstate="collapsed" desc="GET-SVM-DATA">
    // -- Get-Timesheet-Categories --
    public List<SVMTIMESHEETCATS> GetTimeSheetCats(String LOBID, String KeyWord, int Page, int PageMax,
            boolean Forward) {
        List<SVMTIMESHEETCATS> result_list = new ArrayList<>();
        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>").append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {
                StringBuilder restpath = new StringBuilder();
                restpath.append(ServerURL);
                restpath.append("V1/LOCAL-SVM/").append(GLOBAL_SESSION.CURRENT_APPID.toUpperCase()).append("/");

                ListMultimap<String, String> ParamList = ArrayListMultimap.create();
                ParamList.put("action", "SVMTIMESHEETCATS");
                ParamList.put("page", String.valueOf(Page));
                ParamList.put("pagemax", String.valueOf(PageMax));
                ParamList.put("pagination", Forward ? "Y" : "N");
                ParamList.put("lob", LOBID);
                ParamList.put("keyword", KeyWord);

                JSONObject Result = HttpRequestJSON(restpath.toString(), AddGlobalParams(ParamList, false), getMainPostObject().toString());
                if (Result != null) {
                    if (Result.getString("CODE").equalsIgnoreCase("0")) {
                        if (Result.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = Result.getJSONArray("RESULT");
                            for (int i = 0; i < jsonArray.length(); i += 1) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (jsonObject != null) {
                                    SVMTIMESHEETCATS data = JSONObjectConvert.JSON2SVMTIMESHEETCAT(jsonObject);
                                    // The converter may return null for a row, and such rows are
                                    // skipped, so the list can be shorter than RESULT and shorter
                                    // than PageMax.
                                    if (data != null) {
                                        result_list.add(data);
                                    }
                                }
                            }
                        }
                    } else if (!Result.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                    }
                    SetGlobals(Result);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>").append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>");
                    ErrorMessage.append(FailedResultTips);
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>").append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return result_list;
    }

    // -- Get-Timesheets --
    public List<SVMTimeSheet> GetTimeSheet(String TechCode, String KeyWord, String Status, String OrderBy, int Page, int PageMax,
            boolean Forward) {
        List<SVMTimeSheet> result_list = new ArrayList<>();
        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>").append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {
                StringBuilder restpath = new StringBuilder();
                restpath.append(ServerURL);
                restpath.append("V1/LOCAL-SVM/").append(GLOBAL_SESSION.CURRENT_APPID.toUpperCase()).append("/");

                ListMultimap<String, String> ParamList = ArrayListMultimap.create();
                ParamList.put("action", "SVMTIMESHEETS");
                ParamList.put("page", String.valueOf(Page));
                ParamList.put("pagemax", String.valueOf(PageMax));
                ParamList.put("pagination", Forward ? "Y" : "N");
                // The techcode key is left out, not sent empty, when no technician is chosen.
                if (!TechCode.isEmpty()) {
                    ParamList.put("techcode", TechCode);
                }
                ParamList.put("status", Status);
                ParamList.put("sortby", OrderBy);
                ParamList.put("keyword", KeyWord);

                JSONObject Result = HttpRequestJSON(restpath.toString(), AddGlobalParams(ParamList, false), getMainPostObject().toString());
                if (Result != null) {
                    if (Result.getString("CODE").equalsIgnoreCase("0")) {
                        if (Result.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = Result.getJSONArray("RESULT");
                            for (int i = 0; i < jsonArray.length(); i += 1) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (jsonObject != null) {
                                    SVMTimeSheet data = JSONObjectConvert.JSON2SVMTIMESHEET(jsonObject);
                                    // Rows the converter cannot map come back null and are
                                    // dropped.
                                    if (data != null) {
                                        result_list.add(data);
                                    }
                                }
                            }
                        }
                    } else if (!Result.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                    }
                    SetGlobals(Result);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>").append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>");
                    ErrorMessage.append(FailedResultTips);
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>").append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return result_list;
    }

    /**
     * Gets one page of service lines of business, filtered by KeyWord, with the same paging
     * parameters as the timesheet calls.
     */
    public List<ComboItem> GetSVMLOB(String KeyWord, int Page, int PageMax, boolean Forward) {
        List<ComboItem> result_list = new ArrayList<>();
        ResetGlobals();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>").append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {
                StringBuilder restpath = new StringBuilder();
                restpath.append(ServerURL);
                restpath.append("V1/LOCAL-SVM/").append(GLOBAL_SESSION.CURRENT_APPID.toUpperCase()).append("/");

                ListMultimap<String, String> ParamList = ArrayListMultimap.create();
                ParamList.put("action", "SVMLOB");
                ParamList.put("keyword", KeyWord);
                ParamList.put("page", String.valueOf(Page));
                ParamList.put("pagemax", String.valueOf(PageMax));
                ParamList.put("pagination", Forward ? "Y" : "N");

                JSONObject Result = HttpRequestJSON(restpath.toString(), AddGlobalParams(ParamList, false), getMainPostObject().toString());
                if (Result != null) {
                    if (Result.getString("CODE").equalsIgnoreCase("0")) {
                        if (Result.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = Result.getJSONArray("RESULT");
                            for (int i = 0; i < jsonArray.length(); i += 1) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (jsonObject != null) {
                                    ComboItem data = JSONObjectConvert.JSON2SVMLOB(jsonObject);
                                    // Null conversions are skipped, so the page size seen by the
                                    // caller can be less than PageMax.
                                    if (data != null) {
                                        result_list.add(data);
                                    }
                                }
                            }
                        }
                    } else if (!Result.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(Result.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(Result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                    }
                    SetGlobals(Result);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>").append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>");
                    ErrorMessage.append(FailedResultTips);
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>").append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return result_list;
    }
    // </editor-fold>
}
