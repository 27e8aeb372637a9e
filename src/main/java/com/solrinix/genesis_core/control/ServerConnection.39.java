package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DEBOnlineCustMst;
import com.solrinix.genesis_core.model.WKSOrdDiary;
import com.solrinix.genesis_core.model.WKSOrdHdr;
import com.solrinix.genesis_core.model.WKSQuoteHdr;
import com.solrinix.genesis_core.model.WKSVehicles;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lookups that query the cloud server for order, quote, vehicle and online customer
 * records and convert the returned rows into model objects.
 */
public class ServerConnection {

    /**
     * Joined to the path with no separator in between, so it must end with one. With "base/" and
     * app id "abc", the path is "base/V1/LOCAL-GET/ABC/".
     */
    public String ServerURL;

    /**
     * Replaced with a fresh builder at the start of every lookup, so a caller must read it right
     * after the call it cares about. A reference saved before a later call keeps the old text. An
     * empty builder after a call means no error was recorded.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    public StringBuilder ErrorMessage = new StringBuilder();


    //取得派车单资料
    public List<WKSOrdHdr> GetWKSOrderHeader(String keyword) {
        List<WKSOrdHdr> ReturnValue = new ArrayList<>();
        ErrorMessage = new StringBuilder();

        try {
            // Both the app id and the module must be set. Otherwise no request is sent and X-APP
            // is reported.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {

                // The app id is upper-cased in the path only. The query parameters come from
                // AddGlobalParams.
                String serverPath = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> queryCriteria = ArrayListMultimap.create();
                queryCriteria.put("action", "WKSORDHDR");
                queryCriteria.put("keyword", keyword);

                JSONObject rootObject = HttpRequestJSON(serverPath, AddGlobalParams(queryCriteria, false), getMainPostObject().toString());

                if (rootObject != null) {
                    // "0" is the only success code, compared without regard to case. A missing
                    // CODE makes getString throw, which ends up as X-0013.
                    if (rootObject.getString("CODE").equalsIgnoreCase("0")) {

                        // A successful reply whose RESULT is not an array gives an empty list and
                        // no error. A missing RESULT throws and is reported as X-0013.
                        if (rootObject.get("RESULT") instanceof JSONArray) {
                            JSONArray resultArray = rootObject.getJSONArray("RESULT");

                            for (int i = 0; i < resultArray.length(); i++) {

                                JSONObject jsonObject = resultArray.getJSONObject(i);
                                // Null rows and rows the converter returns null for are skipped,
                                // so the list may be shorter than the server array.
                                if (jsonObject != null) {
                                    WKSOrdHdr resultRecord = JSONObjectConvert.JSON2WKSORDHDR(jsonObject);
                                    if (resultRecord != null) {
                                        ReturnValue.add(resultRecord);
                                    }
                                }

                            }
                        }

                    } else {
                        // A missing MESSAGE key throws here and the lookup reports X-0013 instead
                        // of the server's code.
                        if (!rootObject.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(rootObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(rootObject.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(rootObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    // A null reply from HttpRequestJSON is reported as X-NULL, together with the
                    // base URL that was used.
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }

            }

        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return ReturnValue;
    }

    //取得报价单资料
    public List<WKSQuoteHdr> GetWKSQuoteHeader(String keyword) {
        List<WKSQuoteHdr> ReturnValue = new ArrayList<>();
        ErrorMessage = new StringBuilder();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {

                String serverPath = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> queryCriteria = ArrayListMultimap.create();
                queryCriteria.put("action", "WKSQUOTEHDR");
                queryCriteria.put("keyword", keyword);

                JSONObject rootObject = HttpRequestJSON(serverPath, AddGlobalParams(queryCriteria, false), getMainPostObject().toString());

                if (rootObject != null) {
                    if (rootObject.getString("CODE").equalsIgnoreCase("0")) {

                        if (rootObject.get("RESULT") instanceof JSONArray) {
                            JSONArray resultArray = rootObject.getJSONArray("RESULT");

                            for (int i = 0; i < resultArray.length(); i++) {

                                JSONObject jsonObject = resultArray.getJSONObject(i);
                                if (jsonObject != null) {
                                    WKSQuoteHdr resultRecord = JSONObjectConvert.JSON2WKSQUOTEHDR(jsonObject);
                                    if (resultRecord != null) {
                                        ReturnValue.add(resultRecord);
                                    }
                                }

                            }
                        }

                    } else {
                        if (!rootObject.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(rootObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(rootObject.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(rootObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }

            }

        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return ReturnValue;
    }

    //取得派车单资料(Diary)
    public List<WKSOrdDiary> GetWKSOrderDiary(String keywordForNo, String keyword) {
        List<WKSOrdDiary> ReturnValue = new ArrayList<>();
        ErrorMessage = new StringBuilder();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {

                String serverPath = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> queryCriteria = ArrayListMultimap.create();
                queryCriteria.put("action", "WKSORDDIARY");
                // The order number goes under "wksno" and the free-text filter under "keyword".
                // Both are sent even when empty.
                queryCriteria.put("wksno", keywordForNo);
                queryCriteria.put("keyword", keyword);

                JSONObject rootObject = HttpRequestJSON(serverPath, AddGlobalParams(queryCriteria, false), getMainPostObject().toString());

                if (rootObject != null) {
                    if (rootObject.getString("CODE").equalsIgnoreCase("0")) {

                        if (rootObject.get("RESULT") instanceof JSONArray) {
                            JSONArray resultArray = rootObject.getJSONArray("RESULT");

                            for (int i = 0; i < resultArray.length(); i++) {

                                JSONObject jsonObject = resultArray.getJSONObject(i);
                                if (jsonObject != null) {
                                    WKSOrdDiary resultRecord = JSONObjectConvert.JSON2WKSORDDIARY(jsonObject);
                                    if (resultRecord != null) {
                                        ReturnValue.add(resultRecord);
                                    }
                                }

                            }
                        }

                    } else {
                        if (!rootObject.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(rootObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(rootObject.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(rootObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }

            }

        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return ReturnValue;
    }

    //取得车辆资料
    public WKSVehicles GetWKSVehicle(String regNo) {
        // Stays null when the app id check fails, the request fails or no row converts.
        WKSVehicles ReturnValue = null;
        ErrorMessage = new StringBuilder();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {

                String serverPath = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> queryCriteria = ArrayListMultimap.create();
                // Uses the same action as the vehicle list. The "regno" key, instead of "keyword",
                // is what selects a single vehicle.
                queryCriteria.put("action", "WKSVEHICLES");
                queryCriteria.put("regno", regNo);

                JSONObject rootObject = HttpRequestJSON(serverPath,  AddGlobalParams(queryCriteria, false), getMainPostObject().toString());

                if (rootObject != null) {
                    if (rootObject.getString("CODE").equalsIgnoreCase("0")) {

                        if (rootObject.get("RESULT") instanceof JSONArray) {
                            JSONArray resultArray = rootObject.getJSONArray("RESULT");

                            // Each row overwrites the last, so when several rows come back the
                            // last non-null row is returned. A null from the converter can replace
                            // an earlier match.
                            for (int i = 0; i < resultArray.length(); i++) {

                                JSONObject jsonObject = resultArray.getJSONObject(i);
                                if (jsonObject != null) {
                                    ReturnValue = JSONObjectConvert.JSON2WKSVEHICLE(jsonObject);
                                }

                            }
                        }


                    } else {
                        if (!rootObject.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(rootObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(rootObject.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(rootObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }

            }

        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return ReturnValue;
    }

    //取得车辆列表
    public List<WKSVehicles> GetWKSVehicles(String keyword) {
        List<WKSVehicles> ReturnValue = new ArrayList<>();
        ErrorMessage = new StringBuilder();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {

                String serverPath = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> queryCriteria = ArrayListMultimap.create();
                queryCriteria.put("action", "WKSVEHICLES");
                queryCriteria.put("keyword", keyword);

                JSONObject rootObject = HttpRequestJSON(serverPath,  AddGlobalParams(queryCriteria, false), getMainPostObject().toString());

                if (rootObject != null) {
                    if (rootObject.getString("CODE").equalsIgnoreCase("0")) {

                        if (rootObject.get("RESULT") instanceof JSONArray) {
                            JSONArray resultArray = rootObject.getJSONArray("RESULT");

                            for (int i = 0; i < resultArray.length(); i++) {

                                JSONObject jsonObject = resultArray.getJSONObject(i);
                                if (jsonObject != null) {
                                    WKSVehicles resultRecord = JSONObjectConvert.JSON2WKSVEHICLE(jsonObject);
                                    if (resultRecord != null) {
                                        ReturnValue.add(resultRecord);
                                    }
                                }

                            }
                        }


                    } else {
                        if (!rootObject.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(rootObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(rootObject.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(rootObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }

            }

        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return ReturnValue;
    }

    //取得线上客户列表
    public List<DEBOnlineCustMst> GetDEBOnlineCustomer(String keyword) {
        List<DEBOnlineCustMst> ReturnValue = new ArrayList<>();
        ErrorMessage = new StringBuilder();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {

                // Unlike the single-customer lookups, the list is read from the LOCAL-ACCOUNTS
                // path, not LOCAL-GET.
                String serverPath = ServerURL + "V1/LOCAL-ACCOUNTS/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> queryCriteria = ArrayListMultimap.create();
                queryCriteria.put("action", "ONLINECUST");
                queryCriteria.put("keyword", keyword);

                JSONObject rootObject = HttpRequestJSON(serverPath, AddGlobalParams(queryCriteria, false), getMainPostObject().toString());

                if (rootObject != null) {
                    if (rootObject.getString("CODE").equalsIgnoreCase("0")) {

                        if (rootObject.get("RESULT") instanceof JSONArray) {
                            JSONArray resultArray = rootObject.getJSONArray("RESULT");

                            for (int i = 0; i < resultArray.length(); i++) {

                                JSONObject jsonObject = resultArray.getJSONObject(i);
                                if (jsonObject != null) {
                                    DEBOnlineCustMst resultRecord = JSONObjectConvert.JSON2DEBONLINECUSTMST(jsonObject);
                                    if (resultRecord != null) {
                                        ReturnValue.add(resultRecord);
                                    }
                                }

                            }
                        }


                    } else {
                        if (!rootObject.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(rootObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(rootObject.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(rootObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }

            }

        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return ReturnValue;
    }

    //依帐号取得线上客户资料
    public DEBOnlineCustMst GetDEBOnlineCust(String keyword) {
        DEBOnlineCustMst ReturnValue = null;
        ErrorMessage = new StringBuilder();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {

                String serverPath = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> queryCriteria = ArrayListMultimap.create();
                // Same action as the customer list. The "account" key narrows the reply to one
                // account.
                queryCriteria.put("action", "ONLINECUST");
                queryCriteria.put("account", keyword);

                JSONObject rootObject = HttpRequestJSON(serverPath,  AddGlobalParams(queryCriteria, false), getMainPostObject().toString());

                if (rootObject != null) {
                    if (rootObject.getString("CODE").equalsIgnoreCase("0")) {

                        if (rootObject.get("RESULT") instanceof JSONArray) {
                            JSONArray resultArray = rootObject.getJSONArray("RESULT");

                            // If several rows match, the last one wins, as in the vehicle lookup.
                            for (int i = 0; i < resultArray.length(); i++) {

                                JSONObject jsonObject = resultArray.getJSONObject(i);
                                if (jsonObject != null) {
                                    ReturnValue = JSONObjectConvert.JSON2DEBONLINECUSTMST(jsonObject);
                                }

                            }
                        }


                    } else {
                        if (!rootObject.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(rootObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(rootObject.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(rootObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }

            }

        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return ReturnValue;
    }

    //依手机号取得线上客户资料
    public DEBOnlineCustMst GetDEBOnlineCust_ByCell(String keyword) {
        DEBOnlineCustMst ReturnValue = null;
        ErrorMessage = new StringBuilder();

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {

                String serverPath = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> queryCriteria = ArrayListMultimap.create();
                queryCriteria.put("action", "ONLINECUST");
                // Looks up by the "cellphone" key. If several customers share the number, only the
                // last row is returned.
                queryCriteria.put("cellphone", keyword);

                JSONObject rootObject = HttpRequestJSON(serverPath,  AddGlobalParams(queryCriteria, false), getMainPostObject().toString());

                if (rootObject != null) {
                    if (rootObject.getString("CODE").equalsIgnoreCase("0")) {

                        if (rootObject.get("RESULT") instanceof JSONArray) {
                            JSONArray resultArray = rootObject.getJSONArray("RESULT");

                            for (int i = 0; i < resultArray.length(); i++) {

                                JSONObject jsonObject = resultArray.getJSONObject(i);
                                if (jsonObject != null) {
                                    ReturnValue = JSONObjectConvert.JSON2DEBONLINECUSTMST(jsonObject);
                                }

                            }
                        }


                    } else {
                        if (!rootObject.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(rootObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(rootObject.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(rootObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }

            }

        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return ReturnValue;
    }

}
