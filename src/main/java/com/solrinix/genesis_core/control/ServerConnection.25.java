package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.PURORDHeader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the server's LOCAL-GET endpoint. Each search method fills the public paging fields
 * and ErrorMessage as side effects, so callers read those fields after the call. The instance
 * holds per-call state, so two searches running at once on one instance would mix their results.
 */
public class ServerConnection {
    public String ServerURL;

    // Global Variables
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Holds HTML fragments (<b>, <br>) for display. Every failure branch appends to it rather than
     * replacing it.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    /**
     * Starting values are page 1 with 12 per page and no totals. They are overwritten only when
     * the server answers with CODE 0.
     */
    public int PAGE_NUM = 1, PAGE_MAX = 12, TOTAL_RECORDS = 0, TOTAL_PAGES = 0;

    /**
     * Searches purchase orders by buyer, keyword and statuses. The page, pagemax and paging
     * arguments are sent as text, with paging sent as "Y" or "N".
     */
    public List<PURORDHeader> SearchPurchaseOrders(String searchBuyer, String searchKeyword, String[] searchStatuses, int page, int pagemax, boolean paging) {
        final List<PURORDHeader> results = new ArrayList<>();
        ResetGlobals();

        try {
            // Both the app id and the module must be non-empty. The app id is upper-cased in the
            // path, so "abc" gives ServerURL + "V1/LOCAL-GET/ABC/". ServerURL must end with a
            // separator for this join to form a valid path.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                // A ListMultimap is used so one key can be sent several times. For example,
                // statuses {"A","B"} become two "status[]" entries, kept in insertion order.
                ListMultimap<String, String> parms = ArrayListMultimap.create();
                parms.put("action", "PUR-ORDERS");
                parms.put("buyer", searchBuyer);
                parms.put("keyword", searchKeyword);
                // An empty statuses array sends no "status[]" entry. A null array throws here, the
                // catch reports it as X-0013, and the returned list is empty.
                for (String status : searchStatuses) parms.put("status[]", status);
                parms.put("page", String.valueOf(page));
                parms.put("pagemax", String.valueOf(pagemax));
                parms.put("pagination", paging ? "Y" : "N");

                JSONObject jsonObject = HttpRequestJSON(url, AddGlobalParams(parms, false), getMainPostObject().toString());
                if (jsonObject != null) {
                    // Si El Estado Del Resultado Es 0(Correcto)...
                    if (jsonObject.getString("CODE").equalsIgnoreCase("0")) {
                        // Records are read only when RESULT is a JSON array. Any other type leaves
                        // the list empty, but the paging fields below are still updated.
                        if (jsonObject.get("RESULT") instanceof JSONArray) {
                            JSONArray objArray = jsonObject.getJSONArray("RESULT");
                            for (int i = 0; i < objArray.length(); i++) {
                                JSONObject jObject = objArray.getJSONObject(i);
                                if (jObject != null) results.add(JSONObjectConvert.JSON2PURCHASE(jObject));
                            }
                        }

                        // A missing or empty field becomes 0, not the starting default. After a
                        // successful reply without "PAGE", PAGE_NUM is 0 rather than 1. A reply
                        // with "PAGE":"3" gives 3.
                        PAGE_NUM = !Utils.JSON_String(jsonObject, "PAGE").isEmpty() ? Utils.String2Int(Utils.JSON_String(jsonObject, "PAGE")) : 0;
                        PAGE_MAX = !Utils.JSON_String(jsonObject, "PAGE_MAX").isEmpty() ? Utils.String2Int(Utils.JSON_String(jsonObject, "PAGE_MAX")) : 0;
                        TOTAL_RECORDS = !Utils.JSON_String(jsonObject, "TOTAL_RECORDS").isEmpty() ? Utils.String2Int(Utils.JSON_String(jsonObject, "TOTAL_RECORDS")) : 0;
                        TOTAL_PAGES = !Utils.JSON_String(jsonObject, "TOTAL_PAGES").isEmpty() ? Utils.String2Int(Utils.JSON_String(jsonObject, "TOTAL_PAGES")) : 0;
                    }
                    // De Otro Modo...
                    else {
                        // MESSAGE is read with getString, so an error reply without that key
                        // throws and is reported as X-0013 instead of its own CODE.
                        if (!jsonObject.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(jsonObject.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                    // Para Almacenar Los Valores Globals
                    SetGlobals(jsonObject);
                }
                // Si No Hay Respuesta SE Notifica Al Usuario...
                else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    // FailedResultTips is appended after the server address, so its text follows
                    // the bold message as it stands.
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }
            // Si No Hay Aplicación Especificada...
            else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            // Any exception in building the request, sending it or parsing the reply lands here
            // with the same code, X-0013. The exception message can be null, and it is then
            // appended as the text "null".
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        // The returned list is never null. If an exception happens partway through the loop, the
        // records added before it stay in the list, while ErrorMessage holds the X-0013 text.
        return results;
    }

    /**
     * Searches orders for a single taxonomy, sent as "txtp".
     */
    public List<DOCHeader> SearchOrders(String searchCurrentTaxonomy, String searchKeyword, String[] searchStatuses, String deliveryMethod, int page, int pagemax, boolean paging) {
        final List<DOCHeader> results = new ArrayList<>();
        ResetGlobals();

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> parms = ArrayListMultimap.create();
                parms.put("action", "ORDERS");
                // Single taxonomy value. The array overload sends "txtps[]" instead.
                parms.put("txtp", searchCurrentTaxonomy);
                parms.put("keyword", searchKeyword);
                parms.put("del_method", deliveryMethod);
                for (String status : searchStatuses) parms.put("status[]", status);
                parms.put("page", String.valueOf(page));
                parms.put("pagemax", String.valueOf(pagemax));
                parms.put("pagination", paging ? "Y" : "N");

                JSONObject jsonObject = HttpRequestJSON(url, AddGlobalParams(parms, false), getMainPostObject().toString());
                if (jsonObject != null) {
                    // Si El Estado Del Resultado Es 0(Correcto)...
                    if (jsonObject.getString("CODE").equalsIgnoreCase("0")) {
                        if (jsonObject.get("RESULT") instanceof JSONArray) {
                            JSONArray objArray = jsonObject.getJSONArray("RESULT");
                            for (int i = 0; i < objArray.length(); i++) {
                                JSONObject jObject = objArray.getJSONObject(i);
                                if (jObject != null) results.add(JSONObjectConvert.JSON2DOCUMENT(jObject));
                            }
                        }

                        // Missing or empty paging fields become 0 here as well.
                        PAGE_NUM = !Utils.JSON_String(jsonObject, "PAGE").isEmpty() ? Utils.String2Int(Utils.JSON_String(jsonObject, "PAGE")) : 0;
                        PAGE_MAX = !Utils.JSON_String(jsonObject, "PAGE_MAX").isEmpty() ? Utils.String2Int(Utils.JSON_String(jsonObject, "PAGE_MAX")) : 0;
                        TOTAL_RECORDS = !Utils.JSON_String(jsonObject, "TOTAL_RECORDS").isEmpty() ? Utils.String2Int(Utils.JSON_String(jsonObject, "TOTAL_RECORDS")) : 0;
                        TOTAL_PAGES = !Utils.JSON_String(jsonObject, "TOTAL_PAGES").isEmpty() ? Utils.String2Int(Utils.JSON_String(jsonObject, "TOTAL_PAGES")) : 0;
                    }
                    // De Otro Modo...
                    else {
                        if (!jsonObject.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(jsonObject.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }
                // Si No Hay Respuesta SE Notifica Al Usuario...
                else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }
            // Si No Hay Aplicación Especificada...
            else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return results;
    }

    /**
     * Overload that takes several taxonomies. Each one is sent as its own "txtps[]" entry.
     */
    public List<DOCHeader> SearchOrders(String[] searchCurrentTaxonomy, String searchKeyword, String[] searchStatuses, String deliveryMethod, int page, int pagemax, boolean paging) {
        final List<DOCHeader> results = new ArrayList<>();
        ResetGlobals();

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> parms = ArrayListMultimap.create();
                parms.put("action", "ORDERS");
                parms.put("keyword", searchKeyword);
                parms.put("del_method", deliveryMethod);
                // One entry per taxonomy. An empty array sends none, and a null array ends as
                // X-0013.
                for (String txtp : searchCurrentTaxonomy) parms.put("txtps[]", txtp);
                for (String status : searchStatuses) parms.put("status[]", status);
                parms.put("page", String.valueOf(page));
                parms.put("pagemax", String.valueOf(pagemax));
                parms.put("pagination", paging ? "Y" : "N");

                JSONObject jsonObject = HttpRequestJSON(url, AddGlobalParams(parms, false), getMainPostObject().toString());
                if (jsonObject != null) {
                    // Si El Estado Del Resultado Es 0(Correcto)...
                    if (jsonObject.getString("CODE").equalsIgnoreCase("0")) {
                        if (jsonObject.get("RESULT") instanceof JSONArray) {
                            JSONArray objArray = jsonObject.getJSONArray("RESULT");
                            for (int i = 0; i < objArray.length(); i++) {
                                JSONObject jObject = objArray.getJSONObject(i);
                                if (jObject != null) results.add(JSONObjectConvert.JSON2DOCUMENT(jObject));
                            }
                        }

                        PAGE_NUM = !Utils.JSON_String(jsonObject, "PAGE").isEmpty() ? Utils.String2Int(Utils.JSON_String(jsonObject, "PAGE")) : 0;
                        PAGE_MAX = !Utils.JSON_String(jsonObject, "PAGE_MAX").isEmpty() ? Utils.String2Int(Utils.JSON_String(jsonObject, "PAGE_MAX")) : 0;
                        TOTAL_RECORDS = !Utils.JSON_String(jsonObject, "TOTAL_RECORDS").isEmpty() ? Utils.String2Int(Utils.JSON_String(jsonObject, "TOTAL_RECORDS")) : 0;
                        TOTAL_PAGES = !Utils.JSON_String(jsonObject, "TOTAL_PAGES").isEmpty() ? Utils.String2Int(Utils.JSON_String(jsonObject, "TOTAL_PAGES")) : 0;
                    }
                    // De Otro Modo...
                    else {
                        if (!jsonObject.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(jsonObject.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                    // Para Almacenar Los Valores Globals
                    SetGlobals(jsonObject);
                }
                // Si No Hay Respuesta SE Notifica Al Usuario...
                else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }
            // Si No Hay Aplicación Especificada...
            else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return results;
    }

    /**
     * Searches parked sales. It uses the same request and reply handling as the order search, with
     * action "PARKSALES" and no delivery method.
     */
    public List<DOCHeader> SearchParkSales(String[] searchCurrentTaxonomy, String searchKeyword, String[] searchStatuses, int page, int pagemax, boolean paging) {
        final List<DOCHeader> results = new ArrayList<>();
        ResetGlobals();

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> parms = ArrayListMultimap.create();
                parms.put("action", "PARKSALES");
                parms.put("keyword", searchKeyword);
                // Each taxonomy becomes its own "txtps[]" entry. An empty array sends none.
                for (String txtp : searchCurrentTaxonomy) parms.put("txtps[]", txtp);
                for (String status : searchStatuses) parms.put("status[]", status);
                parms.put("page", String.valueOf(page));
                parms.put("pagemax", String.valueOf(pagemax));
                parms.put("pagination", paging ? "Y" : "N");

                JSONObject jsonObject = HttpRequestJSON(url, AddGlobalParams(parms, false), getMainPostObject().toString());
                if (jsonObject != null) {
                    // Si El Estado Del Resultado Es 0(Correcto)...
                    if (jsonObject.getString("CODE").equalsIgnoreCase("0")) {
                        if (jsonObject.get("RESULT") instanceof JSONArray) {
                            JSONArray objArray = jsonObject.getJSONArray("RESULT");
                            for (int i = 0; i < objArray.length(); i++) {
                                JSONObject jObject = objArray.getJSONObject(i);
                                if (jObject != null) results.add(JSONObjectConvert.JSON2DOCUMENT(jObject));
                            }
                        }

                        // A missing or empty field becomes 0, so the starting default of 1 is not
                        // kept.
                        PAGE_NUM = !Utils.JSON_String(jsonObject, "PAGE").isEmpty() ? Utils.String2Int(Utils.JSON_String(jsonObject, "PAGE")) : 0;
                        PAGE_MAX = !Utils.JSON_String(jsonObject, "PAGE_MAX").isEmpty() ? Utils.String2Int(Utils.JSON_String(jsonObject, "PAGE_MAX")) : 0;
                        TOTAL_RECORDS = !Utils.JSON_String(jsonObject, "TOTAL_RECORDS").isEmpty() ? Utils.String2Int(Utils.JSON_String(jsonObject, "TOTAL_RECORDS")) : 0;
                        TOTAL_PAGES = !Utils.JSON_String(jsonObject, "TOTAL_PAGES").isEmpty() ? Utils.String2Int(Utils.JSON_String(jsonObject, "TOTAL_PAGES")) : 0;
                    }
                    // De Otro Modo...
                    else {
                        if (!jsonObject.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(jsonObject.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                    // Para Almacenar Los Valores Globals
                    SetGlobals(jsonObject);
                }
                // Si No Hay Respuesta SE Notifica Al Usuario...
                else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }
            // Si No Hay Aplicación Especificada...
            else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return results;
    }

}
