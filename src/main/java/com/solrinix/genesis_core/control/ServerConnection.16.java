package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DEBPREAUTH;
import com.solrinix.genesis_core.model.STKAltBarcodes;
import com.solrinix.genesis_core.model.STKKitMaster;
import com.solrinix.genesis_core.model.SysCardDevice;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {
    /**
     * This text is appended after the X-NULL message whenever the server gives no response, so
     * callers can add extra hints there.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Messages are HTML fragments built with <b> and <br> tags, so whatever displays them has to
     * render HTML. They are appended here, never replaced, in this class.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    public String ServerURL;

    /**
     * Returns a single device or null, and null means either "no device" or "failed"; ErrorMessage
     * holds the reason in the failure case.
     */
    public SysCardDevice GetSysCardDevice() {
        SysCardDevice result = null;
        // ResetGlobals runs before the App-ID check, so it happens even when the request is never
        // sent.
        ResetGlobals();
        try {
            // Both App-ID and module must be non-empty; otherwise no request is made and X-APP is
            // recorded.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()
                    && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                // The App-ID is upper-cased for the path, so "abc" gives ServerURL +
                // "V1/LOCAL-GET/ABC/", and ServerURL is expected to end with a slash.
                String url = ServerURL + "V1/LOCAL-GET/"
                        + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SYSCARDDEVICE");
                // The body is rebuilt from getMainPostObject on every call, and the query carries
                // the action plus the global params.
                JSONObject get = HttpRequestJSON(url, AddGlobalParams(params, false), getMainPostObject().toString());
                if (get != null) {
                    // getString throws JSONException when CODE is missing, and the same goes for
                    // MESSAGE below; the catch turns either into an X-0013 entry rather than an
                    // X-NULL one.
                    if (get.getString("CODE").equalsIgnoreCase("0")) {
                        // A successful CODE whose RESULT is not an array leaves the result null
                        // with no error text, and a missing RESULT key throws into the catch.
                        if ((get.get("RESULT") instanceof JSONArray)) {
                            JSONArray array = get.getJSONArray("RESULT");
                            // the last device in the result wins
                            for (int counter = 0; counter < array.length(); counter++) {
                                JSONObject JSON = array
                                        .getJSONObject(counter);
                                if (JSON != null) {
                                    result = JSONObjectConvert.JSON2SYSCARDDEVICE(JSON);
                                }
                            }
                        }
                    } else if (!get.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(get.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(get.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(get.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                } else {
                    // A null response from HttpRequestJSON is reported as X-NULL together with the
                    // server URL and the FailedResultTips text.
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>")
                            .append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            // fillInStackTrace only resets the trace; the error is surfaced through the X-0013
            // message alone.
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return result;
    }

    /**
     * As with the device lookup, this returns the last parsed entry, or null when the server
     * returns none or the call fails.
     */
    public DEBPREAUTH GetDEBPreAuth(String DEBACC, String TRNCODE, String TRANDATE, String Status) {
        DEBPREAUTH result = null;

        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()
                    && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = ServerURL + "V1/LOCAL-ACCOUNTS/"
                        + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "DEBPREAUTH");
                params.put("account", DEBACC);
                params.put("txtp", TRNCODE);
                params.put("trandate", TRANDATE);
                params.put("status", Status);
                JSONObject get = HttpRequestJSON(url, AddGlobalParams(params, false), getMainPostObject().toString());
                if (get != null) {
                    if (get.getString("CODE").equalsIgnoreCase("0")) {
                        if ((get.get("RESULT") instanceof JSONArray)) {
                            JSONArray array = get.getJSONArray("RESULT");
                            // Each array element overwrites result, so only the final entry in
                            // RESULT is returned.
                            for (int counter = 0; counter < array.length(); counter++) {
                                JSONObject JSON = array
                                        .getJSONObject(counter);
                                if (JSON != null) {
                                    result = JSONObjectConvert.JSON2DEBPREAUTH(JSON);
                                }
                            }
                        }
                    } else if (!get.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(get.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(get.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(get.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>")
                            .append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return result;
    }

    /**
     * Always returns a non-null list; an empty list may mean no matches or a failure, which is
     * told apart only by ErrorMessage.
     */
    public List<SysCardDevice> GetSysCardDevices(String MACID) {
        final List<SysCardDevice> result = new ArrayList<>();
        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()
                    && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = ServerURL + "V1/LOCAL-GET/"
                        + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SYSCARDDEVICE");
                // The MAC ID is sent as given; a null value is passed on to the multimap
                // unchanged.
                params.put("macid", MACID);
                JSONObject get = HttpRequestJSON(url, AddGlobalParams(params, false), getMainPostObject().toString());
                if (get != null) {
                    if (get.getString("CODE").equalsIgnoreCase("0")) {
                        // When RESULT is not an array, the list is returned empty with no message
                        // appended.
                        if ((get.get("RESULT") instanceof JSONArray)) {
                            JSONArray array = get.getJSONArray("RESULT");
                            for (int counter = 0; counter < array.length(); counter++) {
                                JSONObject JSON = array
                                        .getJSONObject(counter);
                                if (JSON != null) {
                                    result.add(JSONObjectConvert.JSON2SYSCARDDEVICE(JSON));
                                }
                            }
                        }
                    } else if (!get.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(get.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(get.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(get.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>")
                            .append(FailedResultTips);
                }

            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return result;
    }

    /**
     * Unlike the other calls, this one skips ResetGlobals and checks only the App-ID, not
     * CURRENT_MODULE. Every path fills all three indexes, and index 2 is always set to "".
     */
    public SparseArray<String> sendDEB_OTP(String DEBACC, String TRNCODE,
                                           String TRANDATE, String tillno, String currency) {
        // index 0: code, 1: message, 2: extra
        SparseArray<String> result = new SparseArray<>();
        // These defaults are replaced on every path below.
        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String url = ServerURL + "V1/LOCAL-PUT/"
                        + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "GENERATE_DEB_OTP");
                params.put("tillno", tillno);
                params.put("currency", currency);
                params.put("account", DEBACC);
                params.put("txtp", TRNCODE);
                params.put("trandate", TRANDATE);
                JSONObject get = HttpRequestJSON(url, AddGlobalParams(params, false), getMainPostObject().toString());
                if (get != null) {
                    // Success and server failure both copy CODE and MESSAGE straight through, so
                    // callers must check index 0 for "0" to tell them apart.
                    if (get.getString("CODE").equalsIgnoreCase("0")) {
                        result.put(0, Utils.JSON_String(get, "CODE"));
                        result.put(1, Utils.JSON_String(get, "MESSAGE"));
                        result.put(2, "");
                    } else if (!get.getString("MESSAGE").isEmpty()) {
                        result.put(0, Utils.JSON_String(get, "CODE"));
                        result.put(1, Utils.JSON_String(get, "MESSAGE"));
                        result.put(2, "");
                    } else {
                        result.put(0, Utils.JSON_String(get, "CODE"));
                        result.put(1, "[CLOUD] Failed To Get Message!!");
                        result.put(2, "");
                    }
                } else {
                    // Unlike the other methods, this path does not include ServerURL or
                    // FailedResultTips in its message.
                    result.put(0, "X-NULL");
                    result.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    result.put(2, "");
                }

            } else {
                result.put(0, "X-APP");
                result.put(1, "Sorry, AppID is Missing!!");
                result.put(2, "");
            }
        } catch (Exception ex) {
            // ex.getMessage() can be null, so index 1 may hold null on this path.
            result.put(0, "X-0013");
            result.put(1, ex.getMessage());
            result.put(2, "");
        }
        return result;
    }

    /**
     * Each ignored stock ID is added as a repeated "ignore_stock[]" key after the global params
     * are merged, so the multimap keeps every entry; {"A","B"} sends two keys. A null array throws
     * here and is reported as X-0013.
     */
    public List<STKAltBarcodes> GetAllStockBarcodePage(String[] IgnoreStockIDS, int Page, int PageLimit, boolean UsePagination) {
        final List<STKAltBarcodes> result = new ArrayList<>();
        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()
                    && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = ServerURL + "V1/LOCAL-STOCK/"
                        + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "PAGE-STKALTBARCODES");
                // The stock branch comes from the shared session branch, so it has to be set
                // before this call.
                params.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                // Page values are sent as decimal strings; Page 3 with PageLimit 50 sends page=3
                // and pagemax=50.
                params.put("page", String.valueOf(Page));
                params.put("pagemax", String.valueOf(PageLimit));
                // Pagination is sent as "Y" or "N", and the server decides whether page and
                // pagemax apply.
                params.put("pagination", UsePagination ? "Y" : "N");
                ListMultimap<String, String> GlobalParams = AddGlobalParams(params, false);
                for (String IgnoreStockID : IgnoreStockIDS) {
                    GlobalParams.put("ignore_stock[]", IgnoreStockID);
                }
                JSONObject get = HttpRequestJSON(url, GlobalParams, getMainPostObject().toString());
                if (get != null) {
                    if (get.getString("CODE").equalsIgnoreCase("0")) {
                        if ((get.get("RESULT") instanceof JSONArray)) {
                            JSONArray array = get.getJSONArray("RESULT");
                            for (int counter = 0; counter < array.length(); counter++) {
                                JSONObject JSON = array
                                        .getJSONObject(counter);
                                if (JSON != null) {
                                    result.add(JSONObjectConvert.JSON2STOCKBARCODE(JSON));
                                }
                            }
                        }
                    } else if (!get.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(get.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(get.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(get.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }

                    // SetGlobals runs for any non-null response, whether CODE was "0" or not, but
                    // it is skipped when the response is null or an exception is thrown.
                    SetGlobals(get);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>")
                            .append(FailedResultTips);
                }

            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return result;
    }

    /**
     * This is the same as the paged variant, with no ignore list and the action STKALTBARCODES.
     */
    public List<STKAltBarcodes> GetAllStockBarcode(int Page, int PageLimit, boolean UsePagination) {
        final List<STKAltBarcodes> result = new ArrayList<>();
        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()
                    && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = ServerURL + "V1/LOCAL-STOCK/"
                        + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "STKALTBARCODES");
                params.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                params.put("page", String.valueOf(Page));
                params.put("pagemax", String.valueOf(PageLimit));
                params.put("pagination", UsePagination ? "Y" : "N");
                JSONObject get = HttpRequestJSON(url, AddGlobalParams(params, false), getMainPostObject().toString());
                if (get != null) {
                    if (get.getString("CODE").equalsIgnoreCase("0")) {
                        if ((get.get("RESULT") instanceof JSONArray)) {
                            JSONArray array = get.getJSONArray("RESULT");
                            for (int counter = 0; counter < array.length(); counter++) {
                                JSONObject JSON = array
                                        .getJSONObject(counter);
                                if (JSON != null) {
                                    result.add(JSONObjectConvert.JSON2STOCKBARCODE(JSON));
                                }
                            }
                        }
                    } else if (!get.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(get.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(get.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(get.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }

                    // As in the paged call, SetGlobals sees every non-null response, including
                    // ones with a non-zero CODE.
                    SetGlobals(get);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>")
                            .append(FailedResultTips);
                }

            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return result;
    }

    /**
     * Kits are filtered by the stock code and the shared branch, and an empty list is returned on
     * any failure.
     */
    public List<STKKitMaster> GetStockKits(String StockCode) {
        final List<STKKitMaster> result = new ArrayList<>();
        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()
                    && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = ServerURL + "V1/LOCAL-STOCK/"
                        + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "STKKITMASTER");
                params.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                params.put("stockcode", StockCode);
                JSONObject get = HttpRequestJSON(url, AddGlobalParams(params, false), getMainPostObject().toString());
                if (get != null) {
                    if (get.getString("CODE").equalsIgnoreCase("0")) {
                        if ((get.get("RESULT") instanceof JSONArray)) {
                            JSONArray array = get.getJSONArray("RESULT");
                            for (int counter = 0; counter < array.length(); counter++) {
                                JSONObject JSON = array
                                        .getJSONObject(counter);
                                if (JSON != null) {
                                    result.add(JSONObjectConvert.JSON2STKKITMASTER(JSON));
                                }
                            }
                        }
                    } else if (!get.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(get.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(get.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(get.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }

                    // SetGlobals sees every non-null response here as well, success or not.
                    SetGlobals(get);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>")
                            .append(FailedResultTips);
                }

            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return result;
    }

    /**
     * Returns the integer total read from RESULT, or 0 when the call fails or any error is
     * recorded, so a real zero total and a failure look the same unless ErrorMessage is checked.
     */
    public int GetAllTakeSummaryTotal(String BatchNumber, String[] IgnoreStockIDS) {
        int result = 0;
        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()
                    && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = ServerURL + "V1/LOCAL-STOCK/"
                        + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "STKSTAKESUMMARY-TOTALS");
                params.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                params.put("batchno", BatchNumber);
                // The ignore IDs are added after AddGlobalParams, so they go into the multimap
                // that is sent and keep their duplicates; a null array throws and lands in the
                // catch.
                ListMultimap<String, String> GlobalParams = AddGlobalParams(params, false);
                for (String IgnoreStockID : IgnoreStockIDS) {
                    GlobalParams.put("ignore_stock[]", IgnoreStockID);
                }
                JSONObject get = HttpRequestJSON(url, GlobalParams, getMainPostObject().toString());
                if (get != null) {
                    if (get.getString("CODE").equalsIgnoreCase("0")) {
                        // JSON_Int reads RESULT as an integer; what it gives for a missing or
                        // non-numeric value is up to Utils.
                        result = Utils.JSON_Int(get, "RESULT");
                    } else if (!get.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(get.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(get.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(get.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>")
                            .append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Throwable ex) {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return result;
    }
}
