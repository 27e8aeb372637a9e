package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.CRDMASTER;
import com.solrinix.genesis_core.model.DEBBalance;
import com.solrinix.genesis_core.model.DEBContact;
import com.solrinix.genesis_core.model.DEBMaster;
import com.solrinix.genesis_core.model.DEBStatement;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every public call below reports failure through ErrorMessage, appended as small HTML fragments
 * ("CODE: <b>..</b><br>MESSAGE: <b>..</b>"), and returns an empty list, a null row or a partly
 * filled object. Callers must check ErrorMessage rather than rely on the return value alone.
 * DEB_CALC_BALANCE is the one exception and returns its status in a SparseArray instead.
 */
public class ServerConnection {

    public final StringBuilder FailedResultTips = new StringBuilder();
    public StringBuilder ErrorMessage = new StringBuilder();
    public String ServerURL;



    
    //==============================================================================================
    // V1/LOCAL-ACCOUNTS
    //==============================================================================================

    /**
     * Use Cellphone TO Search 
     * @param cell
     * @return
     */
    public DEBMaster GetDebtor_ByCell(String cell) {

        // A null result means the call failed, or the server answered with code 0 but sent no
        // usable row. Check ErrorMessage to tell the two apart.
        DEBMaster mRow = null;
        // ResetGlobals runs before the App-ID check, so it is reached on every exit path,
        // including the early returns.
        ResetGlobals();

        try {

            // Both the App-ID and the module must be non-empty before a request is built.
            // Otherwise the method returns without contacting the server.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return mRow;
            }

            // Set URL

            String REQUEST_URL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // Parames

            ListMultimap<String, String> REQUEST_PARAMS = ArrayListMultimap.create();
            REQUEST_PARAMS.put("action", "DEBTOR");
            REQUEST_PARAMS.put("cellphone", cell);

            // Request Into Function

            JSONObject RESULT = HttpRequestJSON(REQUEST_URL, AddGlobalParams(REQUEST_PARAMS, false), getMainPostObject().toString());

            if (RESULT == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>")
                        .append(FailedResultTips);
                return mRow;
            }

            // Only the code "0" counts as success, compared ignoring case. A missing CODE key
            // makes getString throw, which ends up in the X-0013 branch.
            if (RESULT.getString("CODE").equalsIgnoreCase("0")) {

                // A RESULT that is present but not an array leaves mRow null with no error text.
                // If RESULT is missing entirely, get throws and the X-0013 branch reports it.
                if (RESULT.get("RESULT") instanceof JSONArray) {
                    JSONArray jScope1Array = RESULT.getJSONArray("RESULT");
                    for (int i = 0; i < jScope1Array.length(); i++) {
                        JSONObject object = jScope1Array.getJSONObject(i);
                        if (object != null) {
                            // Each row overwrites the previous one, so when the cellphone matches
                            // several debtors, the last row in the array is returned.
                            mRow = JSONObjectConvert.JSON2DEBTOR(object);
                        }
                    }
                }
            } else {
                // An empty MESSAGE from the server is replaced by a fixed fallback text, so the
                // user always sees something after the code.
                if (!RESULT.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(RESULT.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                }
            }
            
        } catch (Exception exp) {
            // The exception is not rethrown. Its message becomes the X-0013 error text, and the
            // method still returns whatever mRow held at that point.
            exp.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(exp.getMessage()).append("</b>");
        }

        return mRow;
    }    

    /**
     * Debtor statement with opening and closing balance
     * @param co
     * @param debtor
     * @param acc_type
     * @param from_ap
     * @param to_ap
     * @return
     */
    public DEBStatement GetStatement(String co, String debtor, String acc_type, String from_ap, String to_ap) {

        // The statement object is never null. The header fields are filled before any request is
        // made, so even a failed call returns a statement with these fields set, no balances and
        // no transactions.
        DEBStatement mRow = new DEBStatement();
        // The company and branch come from the session, not from the co argument.
        mRow.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
        mRow.BRANCH = GLOBAL_SESSION.ACCOUNT_BRANCH;
        mRow.FROM_AP = from_ap;
        mRow.TO_AP = to_ap;
        mRow.ACCOUNT = debtor;

        ResetGlobals();

        try {

            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return mRow;
            }

            // Set URL

            String REQUEST_URL = ServerURL + "V1/LOCAL-ACCOUNTS/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // Parames

            ListMultimap<String, String> REQUEST_PARAMS = ArrayListMultimap.create();
            REQUEST_PARAMS.put("action", "DEBTOR_STATEMENT");
            REQUEST_PARAMS.put("debtor", debtor);
            REQUEST_PARAMS.put("from_ap", from_ap);
            REQUEST_PARAMS.put("to_ap", to_ap);
            REQUEST_PARAMS.put("acc_type", acc_type);
            REQUEST_PARAMS.put("stored_proc_balance", Utils.Number_Map_String(GLOBAL_SESSION.DEB_Param, 37));

            // Request Into Function

            JSONObject RESULT = HttpRequestJSON(REQUEST_URL, AddGlobalParams(REQUEST_PARAMS, false), getMainPostObject().toString());
            
            if (RESULT == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>")
                        .append(FailedResultTips);
                return mRow;
            }

            if (RESULT.getString("CODE").equalsIgnoreCase("0")) {
                
                // The opening and closing balances are read only on success, and they come from
                // the top level of the response, not from the RESULT rows.
                mRow.OPEN_BALANCE = Utils.JSON_Float(RESULT, "OPEN_BALANCE");
                mRow.CLOSE_BALANCE = Utils.JSON_Float(RESULT, "CLOSE_BALANCE");
                
                if (RESULT.get("RESULT") instanceof JSONArray) {
                    JSONArray jScope1Array = RESULT.getJSONArray("RESULT");
                    for (int i = 0; i < jScope1Array.length(); i++) {
                        JSONObject object = jScope1Array.getJSONObject(i);
                        if (object != null) {
                            // Every non-null row is appended in the order the server sends it.
                            // Nothing here sorts or removes duplicate transactions.
                            mRow.TRANSACTIONS.add(JSONObjectConvert.JSON2DEBTOR_TXAN(object));
                        }
                    }
                }
                
            } else {
                if (!RESULT.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(RESULT.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                }
            }

        } catch (Exception exp) {
            exp.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(exp.getMessage()).append("</b>");
        }

        return mRow;
    }

    /**
     * Debtor balance for one accounting period
     * @param debtor
     * @param ap
     * @return
     */
    public DEBBalance GetDEBBalance(String debtor, String ap) {

        // As with the debtor lookup, a null return means either a failure or a success response
        // that carried no rows.
        DEBBalance mRow = null;
        ResetGlobals();
        
        try {

            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return mRow;
            }

            // Set URL

            String REQUEST_URL = ServerURL + "V1/LOCAL-ACCOUNTS/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // Parames

            ListMultimap<String, String> REQUEST_PARAMS = ArrayListMultimap.create();
            REQUEST_PARAMS.put("action", "DEB_BALANCE");
            REQUEST_PARAMS.put("account", debtor);
            REQUEST_PARAMS.put("ap", ap);

            // Request Into Function

            JSONObject RESULT = HttpRequestJSON(REQUEST_URL, AddGlobalParams(REQUEST_PARAMS, false), getMainPostObject().toString());
            
            if (RESULT == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>")
                        .append(FailedResultTips);
                return mRow;
            }

            if (RESULT.getString("CODE").equalsIgnoreCase("0")) {

                if (RESULT.get("RESULT") instanceof JSONArray) {
                    JSONArray jScope1Array = RESULT.getJSONArray("RESULT");
                    for (int i = 0; i < jScope1Array.length(); i++) {
                        JSONObject object = jScope1Array.getJSONObject(i);
                        if (object != null) {
                            // When the server returns several balance rows for the period, the
                            // last one wins.
                            mRow = JSONObjectConvert.JSON2DEBBALANCE(object);
                        }
                    }
                }
            } else {
                if (!RESULT.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(RESULT.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                }
            }

        } catch (Exception exp) {
            exp.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(exp.getMessage()).append("</b>");
        }

        return mRow;
    }

    /**
     * Asks the server to recalculate a debtor balance; returns code (0) and message (1)
     *
     * @param account
     * @param ap
     * @return
     */
    public SparseArray<String> DEB_CALC_BALANCE(String account, int ap) {

        // The defaults describe a connection failure. Slot 0 is the code, slot 1 the message, and
        // slot 2 is always an empty string on every path shown here.
        SparseArray<String> RESULTSET = new SparseArray<>();
        RESULTSET.put(0, "X-000");
        RESULTSET.put(1, "Failed To Connect");
        RESULTSET.put(2, "");

        ResetGlobals();

        try {

            // Unlike the other methods, this one checks only the App-ID and proceeds even when the
            // module is empty.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                RESULTSET.put(0, "X-APP");
                RESULTSET.put(1, "Sorry, AppID is Missing!!");
                RESULTSET.put(2, "");
                return RESULTSET;
            }

            // Set URL

            String REQUEST_URL = ServerURL + "V1/LOCAL-ACCOUNTS/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // Parames

            ListMultimap<String, String> REQUEST_PARAMS = ArrayListMultimap.create();
            REQUEST_PARAMS.put("action", "DEB_CALC_BALANCE");
            REQUEST_PARAMS.put("account", account);
            // The period is sent as its decimal string, for example ap = 3 is sent as "3".
            REQUEST_PARAMS.put("ap", String.valueOf(ap));

            // Request Into Function

            JSONObject RESULT = HttpRequestJSON(REQUEST_URL, AddGlobalParams(REQUEST_PARAMS, false), getMainPostObject().toString());
            if (RESULT != null) {

                if (RESULT.getString("CODE").equalsIgnoreCase("0")) {

                    // On success the server's own CODE and MESSAGE are copied in, so slot 0 then
                    // holds "0".
                    RESULTSET.put(0, Utils.JSON_String(RESULT, "CODE"));
                    RESULTSET.put(1, Utils.JSON_String(RESULT, "MESSAGE"));

                } else if (!RESULT.getString("MESSAGE").isEmpty()) {

                    RESULTSET.put(0, Utils.JSON_String(RESULT, "CODE"));
                    RESULTSET.put(1, Utils.JSON_String(RESULT, "MESSAGE"));
                    RESULTSET.put(2, "");

                } else {
                    RESULTSET.put(0, Utils.JSON_String(RESULT, "CODE"));
                    RESULTSET.put(1, "[CLOUD] Failed To Get Message!!");
                    RESULTSET.put(2, "");
                }

            } else {
                RESULTSET.put(0, "X-NULL");
                RESULTSET.put(1, "Sorry, Failed To Get Result From Cloud!!");
                RESULTSET.put(2, "");
            }

        } catch (Exception exp) {
            RESULTSET.put(0, "X-0013");
            // getMessage may be null for some exceptions, and in that case slot 1 holds null.
            RESULTSET.put(1, exp.getMessage());
            RESULTSET.put(2, "");
        }

        return RESULTSET;
    }

    /**
     * Support Pagination
     *
     * @param co
     * @param keywordField
     * @param keywordSearch
     * @param repCode
     * @param allReps when true the rep filter is sent empty
     * @param page
     * @param pageMax
     * @param pagination
     * @return
     */
    public List<DEBMaster> SearchDebtors(String co, String keywordField, String keywordSearch, String repCode, boolean allReps, int page, int pageMax, boolean pagination) {

        // The list is never null. On any failure it is empty, or it holds only the rows parsed
        // before an exception occurred.
        List<DEBMaster> mRow = new ArrayList<>();
        ResetGlobals();

        try {

            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return mRow;
            }

            // Set URL

            String REQUEST_URL = ServerURL + "V1/LOCAL-ACCOUNTS/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // Parames

            ListMultimap<String, String> REQUEST_PARAMS = ArrayListMultimap.create();
            REQUEST_PARAMS.put("action", "DEBTORS");
            REQUEST_PARAMS.put("filter", keywordField);
            REQUEST_PARAMS.put("keyword", keywordSearch);
            // An empty rep value is how "all reps" is requested, so repCode is ignored whenever
            // allReps is true.
            REQUEST_PARAMS.put("rep", ((allReps) ? "" : repCode));
            REQUEST_PARAMS.put("page", String.valueOf(page));
            REQUEST_PARAMS.put("pagemax", String.valueOf(pageMax));
            // The pagination flag is sent as "Y" or "N", not as a boolean.
            REQUEST_PARAMS.put("pagination", ((pagination) ? "Y" : "N"));

            // Request Into Function

            JSONObject RESULT = HttpRequestJSON(REQUEST_URL, AddGlobalParams(REQUEST_PARAMS, false), getMainPostObject().toString());
            
            if (RESULT == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>")
                        .append(FailedResultTips);
                return mRow;
            }

            if (RESULT.getString("CODE").equalsIgnoreCase("0")) {

                if (RESULT.get("RESULT") instanceof JSONArray) {
                    JSONArray jScope1Array = RESULT.getJSONArray("RESULT");
                    for (int i = 0; i < jScope1Array.length(); i++) {
                        JSONObject object = jScope1Array.getJSONObject(i);
                        if (object != null) {
                            mRow.add(JSONObjectConvert.JSON2DEBTOR(object));
                        }
                    }
                }
            } else {
                if (!RESULT.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(RESULT.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                }
            }

            // SetGlobals is called only in the paged searches. It runs for both success and
            // server-error responses, but not when RESULT is null, because that path returns
            // earlier.
            SetGlobals(RESULT);

        } catch (Exception exp) {
            exp.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(exp.getMessage()).append("</b>");
        }

        return mRow;
    }

    /**
     * Support Pagination
     *
     * @param co
     * @param account
     * @param status
     * @param keywordField
     * @param keywordSearch
     * @param page
     * @param pageMax
     * @param pagination
     * @return
     */
    public List<DEBContact> SearchDebtorContacts(String co, String account, String status, String keywordField, String keywordSearch, int page, int pageMax, boolean pagination) {

        List<DEBContact> mRow = new ArrayList<>();
        ResetGlobals();

        try {

            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return mRow;
            }

            // Set URL

            String REQUEST_URL = ServerURL + "V1/LOCAL-ACCOUNTS/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // Parames

            ListMultimap<String, String> REQUEST_PARAMS = ArrayListMultimap.create();
            // The order in which the parameters are added does not matter for lookup, but a
            // ListMultimap keeps duplicate keys. Adding a key twice sends both values.
            REQUEST_PARAMS.put("action", "DEBCONTACTS");
            REQUEST_PARAMS.put("page", String.valueOf(page));
            REQUEST_PARAMS.put("pagemax", String.valueOf(pageMax));
            REQUEST_PARAMS.put("pagination", ((pagination) ? "Y" : "N"));
            REQUEST_PARAMS.put("account", account);
            REQUEST_PARAMS.put("status", status);
            REQUEST_PARAMS.put("filter", keywordField);
            REQUEST_PARAMS.put("keyword", keywordSearch);

            // Request Into Function

            JSONObject RESULT = HttpRequestJSON(REQUEST_URL, AddGlobalParams(REQUEST_PARAMS, false), getMainPostObject().toString());
            
            if (RESULT == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>")
                        .append(FailedResultTips);
                return mRow;
            }

            if (RESULT.getString("CODE").equalsIgnoreCase("0")) {

                if (RESULT.get("RESULT") instanceof JSONArray) {
                    JSONArray jScope1Array = RESULT.getJSONArray("RESULT");
                    for (int i = 0; i < jScope1Array.length(); i++) {
                        JSONObject object = jScope1Array.getJSONObject(i);
                        if (object != null) {
                            mRow.add(JSONObjectConvert.JSON2DEBCONTACTS(object));
                        }
                    }
                }
            } else {
                if (!RESULT.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(RESULT.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                }
            }

            // This keeps the paging state from the contacts response, in the same way as the
            // debtor and creditor searches.
            SetGlobals(RESULT);

        } catch (Exception exp) {
            exp.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(exp.getMessage()).append("</b>");
        }

        return mRow;
    }

    /**
     * Single creditor lookup; the last returned row wins
     * @param keywordField
     * @param keywordSearch
     * @return 
     */
    public CRDMASTER GetCreditor(String keywordField, String keywordSearch) {

        // Null is returned when the call fails or when no row comes back.
        CRDMASTER mRow = null;
        ResetGlobals();

        try {

            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return mRow;
            }

            // Set URL

            String REQUEST_URL = ServerURL + "V1/LOCAL-ACCOUNTS/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // Parames

            ListMultimap<String, String> REQUEST_PARAMS = ArrayListMultimap.create();
            REQUEST_PARAMS.put("action", "CREDITOR");
            // The search text is sent under the "debtor" key, and keywordField is not part of this
            // request.
            REQUEST_PARAMS.put("debtor", keywordSearch);

            // Request Into Function

            JSONObject RESULT = HttpRequestJSON(REQUEST_URL, AddGlobalParams(REQUEST_PARAMS, false), getMainPostObject().toString());

            if (RESULT == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>")
                        .append(FailedResultTips);
                return mRow;
            }

            if (RESULT.getString("CODE").equalsIgnoreCase("0")) {

                if (RESULT.get("RESULT") instanceof JSONArray) {
                    JSONArray jScope1Array = RESULT.getJSONArray("RESULT");
                    for (int i = 0; i < jScope1Array.length(); i++) {
                        JSONObject object = jScope1Array.getJSONObject(i);
                        if (object != null) {
                            // Each row overwrites the previous one, so when several creditors
                            // match, the last row returned is kept.
                            mRow = JSONObjectConvert.JSON2CREDITOR(object);
                        }
                    }
                }
            } else {
                if (!RESULT.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(RESULT.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                }
            }

        } catch (Exception exp) {
            exp.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(exp.getMessage()).append("</b>");
        }

        return mRow;
    }

    /**
     * Support Pagination
     * @param co
     * @param keywordField
     * @param keywordSearch
     * @param page
     * @param pageMax
     * @param pagination
     * @return 
     */
    public List<CRDMASTER> SearchCreditors(String co, String keywordField, String keywordSearch, int page, int pageMax, boolean pagination) {

        // Creditor rows are converted with the same converter as the single lookup, one list entry
        // per non-null row.
        List<CRDMASTER> mRow = new ArrayList<>();
        ResetGlobals();

        try {

            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return mRow;
            }

            // Set URL

            String REQUEST_URL = ServerURL + "V1/LOCAL-ACCOUNTS/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

            // Parames

            ListMultimap<String, String> REQUEST_PARAMS = ArrayListMultimap.create();
            REQUEST_PARAMS.put("action", "CREDITORS");
            REQUEST_PARAMS.put("page", String.valueOf(page));
            REQUEST_PARAMS.put("pagemax", String.valueOf(pageMax));
            REQUEST_PARAMS.put("pagination", ((pagination) ? "Y" : "N"));
            REQUEST_PARAMS.put("filter", keywordField);
            REQUEST_PARAMS.put("keyword", keywordSearch);

            // Request Into Function

            JSONObject RESULT = HttpRequestJSON(REQUEST_URL, AddGlobalParams(REQUEST_PARAMS, false), getMainPostObject().toString());
            
            if (RESULT == null) {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>")
                        .append(FailedResultTips);
                return mRow;
            }

            if (RESULT.getString("CODE").equalsIgnoreCase("0")) {

                if (RESULT.get("RESULT") instanceof JSONArray) {
                    JSONArray jScope1Array = RESULT.getJSONArray("RESULT");
                    for (int i = 0; i < jScope1Array.length(); i++) {
                        JSONObject object = jScope1Array.getJSONObject(i);
                        if (object != null) {
                            mRow.add(JSONObjectConvert.JSON2CREDITOR(object));
                        }
                    }
                }
            } else {
                if (!RESULT.getString("MESSAGE").isEmpty()) {
                    ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append(RESULT.getString("MESSAGE")).append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                }
            }

            // Paging state is taken from this response, so a later call that skips SetGlobals
            // leaves it as ResetGlobals left it.
            SetGlobals(RESULT);

        } catch (Exception exp) {
            exp.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(exp.getMessage()).append("</b>");
        }

        return mRow;
    }    
}
