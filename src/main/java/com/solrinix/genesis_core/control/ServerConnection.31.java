package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DEBMaster;
import com.solrinix.genesis_core.model.DOCDetails;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.DOCImports;
import com.solrinix.genesis_core.model.TempPayments;
import com.solrinix.genesis_core.model.TempSerials;
import com.solrinix.genesis_core.model.TrolleyItem;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {

    public String ServerURL;

    public final StringBuilder FailedResultTips = new StringBuilder();

    public StringBuilder ErrorMessage = new StringBuilder();

    /**
     * Posts a sale with its lines, payments, serials and imports to the LOCAL-PUT endpoint. The
     * result maps key 0 to a code and key 1 to a message. On success keys 2 to 6 hold the returned
     * header, details, payments, serials and voucher JSON as text, each only when the server sent
     * that part with the expected type. Key 0 holds "0" only when the server accepted the
     * document.
     */
    public SparseArray<String> SaveSale(DOCHeader pHeader, List<DOCDetails> pDetails,
                                 List<TempPayments> pPayments, List<TempSerials> pSerials,
                                 List<DOCImports> pImports, String pFrom, String pEmailTo) {

        // Keys 0 and 1 start as a connection-failure pair, so any path that does not overwrite
        // them reports "X-000". Unlike the other save methods, key 2 is not preset here.
        SparseArray<String> lResults = new SparseArray<String>();
        lResults.put(0, "X-000");
        lResults.put(1, "Failed To Connect");

        ResetGlobals();

        try {
            // Both the app ID and the module must be set before a request is built. Otherwise
            // "X-APP" is returned without contacting the server.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                lResults.put(0, "X-APP");
                lResults.put(1, "Sorry, AppID is Missing!!");
                lResults.put(2, "");
                return lResults;
            }

            String lLink = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> lMap = ArrayListMultimap.create();
            lMap.put("action", "SAVE_DOC");
            lMap.put("docno", pHeader.DOCNO);
            lMap.put("debtor", pHeader.ACCOUNT);
            lMap.put("name", pHeader.NAME);
            lMap.put("address1", pHeader.ADDRESS1);
            lMap.put("address2", pHeader.ADDRESS2);
            lMap.put("address3", pHeader.ADDRESS3);
            lMap.put("address4", pHeader.ADDRESS4);
            lMap.put("deladdress1", pHeader.DELIVERYADDRESS1);
            lMap.put("deladdress2", pHeader.DELIVERYADDRESS2);
            lMap.put("deladdress3", pHeader.DELIVERYADDRESS3);
            lMap.put("deladdress4", pHeader.DELIVERYADDRESS4);
            lMap.put("tel", pHeader.TELEPHONE);
            lMap.put("txtp", pHeader.TXTP);
            lMap.put("tillno", pHeader.TILLNO);
            lMap.put("vatindicator", pHeader.VATINDICATOR);
            lMap.put("wh", pHeader.WH);
            lMap.put("salerep", pHeader.SALESREP);
            lMap.put("sourcebranch", pHeader.SourceBranch);
            lMap.put("stockbranch", pHeader.SourceBranch);
            lMap.put("reference", pHeader.REFERENCE);
            lMap.put("details", pHeader.DETAILS);
            lMap.put("drcr", pHeader.DRCR);
            lMap.put("dispatch", pHeader.DISPATCH);
            lMap.put("onlineaccount", pHeader.OnlineAccount);
            lMap.put("baseref", pHeader.BASEREF);
            lMap.put("basetype", pHeader.BASETYPE);
            lMap.put("notes", pHeader.NOTES);
            lMap.put("deliverymethod", pHeader.DELIVERYMETHOD);
            lMap.put("cashupnumber", String.valueOf(pHeader.CASHUPNUMBER));
            lMap.put("cashupdate", pHeader.CASHUPDATE);
            lMap.put("cashuptime", pHeader.CASHUPTIME);
            lMap.put("ufield1", pHeader.UFIELD1);
            lMap.put("ufield2", pHeader.UFIELD2);
            lMap.put("ufield3", pHeader.UFIELD3);
            lMap.put("ufield4", pHeader.UFIELD4);
            lMap.put("unallocated", pHeader.UNALLOCATED);
            // Money fields go over the wire as whole numbers of ten-thousandths. For example,
            // 12.3456 becomes 123456 and 0.5 becomes 5000. Math.round rounds half up, so 0.00005
            // is sent as 1. A server reading these as decimals would be off by a factor of 10000.
            lMap.put("deposit", String.valueOf(Math.round(pHeader.DEPOSIT * 10000)));
            lMap.put("paid", String.valueOf(Math.round(pHeader.PAID * 10000)));
            lMap.put("balance", String.valueOf(Math.round(pHeader.BALANCE * 10000)));
            lMap.put("refinv", pHeader.REFINV);
            lMap.put("orderby", pHeader.ORDERBY);
            lMap.put("purchaseorder", pHeader.PURCHASEORDER);
            lMap.put("termdays", String.valueOf(pHeader.TERMDAYS));
            lMap.put("status", pHeader.STATUS);
            lMap.put("sbo_timestamp", pHeader.SBO_TIMESTAMP);
            lMap.put("sapdocno", pHeader.SAPDOCNO);
            lMap.put("serverstatus", pHeader.SERVERSTATUS);
            lMap.put("inuse", pHeader.InUse);
            lMap.put("deliverydate", pHeader.DELIVERYDATE);
            lMap.put("cash", String.valueOf(Math.round(pHeader.CASH * 10000)));
            lMap.put("cheques", String.valueOf(Math.round(pHeader.CHEQUES * 10000)));
            lMap.put("creditcards",
                     String.valueOf(Math.round(pHeader.CREDITCARDS * 10000)));
            lMap.put("vouchers", String.valueOf(Math.round(pHeader.VOUCHERS * 10000)));
            lMap.put("transfers",
                     String.valueOf(Math.round(pHeader.TRANSFERS * 10000)));
            lMap.put("tenderamount1",
                     String.valueOf(Math.round(pHeader.TENDERAMOUNT1 * 10000)));
            lMap.put("tenderamount2",
                     String.valueOf(Math.round(pHeader.TENDERAMOUNT2 * 10000)));
            lMap.put("tenderamount3",
                     String.valueOf(Math.round(pHeader.TENDERAMOUNT3 * 10000)));
            lMap.put("tenderamount4",
                     String.valueOf(Math.round(pHeader.TENDERAMOUNT4 * 10000)));
            lMap.put("tendered", String.valueOf(Math.round(pHeader.TENDERED * 10000)));
            lMap.put("tenderchange",
                     String.valueOf(Math.round(pHeader.TENDERCHANGE * 10000)));
            lMap.put("roundingdown",
                     String.valueOf(Math.round(pHeader.ROUNDINGDOWN * 10000)));
            lMap.put("roundingup", String.valueOf(Math.round(pHeader.ROUNDINGUP * 10000)));
            lMap.put("dcurr", String.valueOf(Math.round(pHeader.DCURR * 10000)));
            lMap.put("d030", String.valueOf(Math.round(pHeader.D030 * 10000)));
            lMap.put("d060", String.valueOf(Math.round(pHeader.D060 * 10000)));
            lMap.put("d090", String.valueOf(Math.round(pHeader.D090 * 10000)));
            lMap.put("d120", String.valueOf(Math.round(pHeader.D120 * 10000)));
            lMap.put("d150", String.valueOf(Math.round(pHeader.D150 * 10000)));
            lMap.put("d180", String.valueOf(Math.round(pHeader.D180 * 10000)));
            lMap.put("dover", String.valueOf(Math.round(pHeader.DOVER * 10000)));
            lMap.put("returninvoice", pHeader.RETURNINVOICE);
            lMap.put("supervisor", pHeader.SUPERVISOR);
            lMap.put("preauthrecid", String.valueOf(pHeader.PREAUTHRECID));
            lMap.put("emptiestill", pHeader.EMPTY_TILL);

            // The document number type is derived from the branch parameters 76, 77 and 78
            String lDocPrefix = pHeader.TXTP;
            boolean lCashSalesSplit = Utils
                    .Number_Map_String(GLOBAL_SESSION.BR_Param, 78)
                    .equalsIgnoreCase("Y");

            // With parameter 78 set to "Y", account types fold into their cash types: POSASL is
            // numbered as POSCSH and POSART as POSCSR. With it off, TXTP is sent unchanged unless
            // parameter 76 applies.
            if (lCashSalesSplit) {
                if (pHeader.TXTP.equalsIgnoreCase("POSCSH")
                        || pHeader.TXTP.equalsIgnoreCase("POSASL")) {
                    lDocPrefix = "POSCSH";
                }

                if (pHeader.TXTP.equalsIgnoreCase("POSCSR")
                        || pHeader.TXTP.equalsIgnoreCase("POSART")) {
                    lDocPrefix = "POSCSR";
                }
            }

            if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 76)
                    .equalsIgnoreCase("Y")) {
                // Under parameter 76, a POSCSH sale with no cash tendered is numbered as POSCCS.
                // The test is an exact double comparison, so any non-zero CASH, however small,
                // keeps the earlier prefix.
                if (pHeader.TXTP.equalsIgnoreCase("POSCSH")) {
                    if (pHeader.CASH == 0) {
                        lDocPrefix = "POSCCS";
                    }

                    // A debtor whose group code equals parameter 77 always gets POSCSH, even when
                    // CASH is zero. An empty parameter 77 disables this override, so an empty
                    // group code never matches.
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty()
                            && Utils
                            .Number_Map_String(GLOBAL_SESSION.BR_Param, 77)
                            .equalsIgnoreCase(pHeader.DEBGROUPCODE)) {
                        lDocPrefix = "POSCSH";
                    }
                }

                // POSASL has no zero-cash rule. Only a group match moves it to POSCSH, and
                // otherwise it keeps whatever parameter 78 gave it.
                if (pHeader.TXTP.equalsIgnoreCase("POSASL")) {
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty()
                            && Utils
                            .Number_Map_String(GLOBAL_SESSION.BR_Param, 77)
                            .equalsIgnoreCase(pHeader.DEBGROUPCODE)) {
                        lDocPrefix = "POSCSH";
                    }
                }

                // This is the credit-note counterpart of the POSCSH block: zero cash gives POSCCR,
                // and a debtor-group match restores POSCSR.
                if (pHeader.TXTP.equalsIgnoreCase("POSCSR")) {
                    if (pHeader.CASH == 0) {
                        lDocPrefix = "POSCCR";
                    }

                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty()
                            && Utils
                            .Number_Map_String(GLOBAL_SESSION.BR_Param, 77)
                            .equalsIgnoreCase(pHeader.DEBGROUPCODE)) {
                        lDocPrefix = "POSCSR";
                    }
                }

                if (pHeader.TXTP.equalsIgnoreCase("POSART")) {
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty()
                            && Utils
                            .Number_Map_String(GLOBAL_SESSION.BR_Param, 77)
                            .equalsIgnoreCase(pHeader.DEBGROUPCODE)) {
                        lDocPrefix = "POSCSR";
                    }
                }

            }

            // The server builds the document number from this type, together with the branch
            // prefix (parameter 62) and suffix (parameter 70).
            lMap.put("docno_txtp", lDocPrefix);
            lMap.put("docno_prefix", Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 62));
            lMap.put("docno_surfix", Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 70));

            JSONObject lMainPostObject = getMainPostObject();
            // Each list becomes a JSON array in the request body, and an empty list is sent as [].
            // The four arrays are added under fixed names that the server reads.
            JSONArray myArrD = new JSONArray();
            for (DOCDetails lTmpDetails : pDetails) {
                myArrD.put(Utils.getJSON(lTmpDetails));
            }
            lMainPostObject.put("items", myArrD);

            JSONArray myArrP = new JSONArray();
            for (TempPayments lTmpPayments : pPayments) {
                myArrP.put(Utils.getJSON(lTmpPayments));
            }
            lMainPostObject.put("payments", myArrP);

            JSONArray myArrS = new JSONArray();
            for (TempSerials lTmpSerials : pSerials) {
                myArrS.put(Utils.getJSON(lTmpSerials));
            }
            lMainPostObject.put("serials", myArrS);

            JSONArray myArrI = new JSONArray();
            for (DOCImports lTmpImports : pImports) {
                myArrI.put(Utils.getJSON(lTmpImports));
            }
            lMainPostObject.put("imports", myArrI);

            // The header fields travel as request parameters, together with the global ones, while
            // the lists travel in the JSON body.
            JSONObject myResult = HttpRequestJSON(lLink,
                                                  AddGlobalParams(lMap, false),
                                                  lMainPostObject.toString());

            if (myResult != null) {
                // getString throws when CODE is absent. A reply without CODE therefore ends in the
                // catch block as "X-0013".
                if (myResult.getString("CODE")
                        .equalsIgnoreCase("0")) {
                    lResults.put(0, Utils.JSON_String(myResult, "CODE"));
                    lResults.put(1, Utils.JSON_String(myResult, "MESSAGE"));

                    // JSONObject.get throws for a missing key. The success reply must carry all
                    // five parts, DOCHEADER through VOUCHER. If any one is absent, the whole
                    // result becomes "X-0013" even though the server saved the sale. A part that
                    // is present but of a different type, such as null, is simply skipped.
                    if (myResult.get("DOCHEADER") instanceof JSONObject) {
                        lResults.put(2, myResult.getJSONObject("DOCHEADER")
                                .toString());
                    }

                    if (myResult.get("DOCDETAILS") instanceof JSONArray) {
                        lResults.put(3, myResult.getJSONArray("DOCDETAILS")
                                .toString());
                    }

                    if (myResult.get("DOCPAYMENTS") instanceof JSONArray) {
                        lResults.put(4, myResult.getJSONArray("DOCPAYMENTS")
                                .toString());
                    }

                    if (myResult.get("DOCSERIALS") instanceof JSONArray) {
                        lResults.put(5, myResult.getJSONArray("DOCSERIALS")
                                .toString());
                    }


                    if (myResult.get("VOUCHER") instanceof JSONArray) {
                        lResults.put(6, myResult.getJSONArray("VOUCHER")
                                .toString());
                    }
                } else if (!myResult.getString("MESSAGE")
                        .isEmpty()) {
                    lResults.put(0, Utils.JSON_String(myResult, "CODE"));
                    lResults.put(1, Utils.JSON_String(myResult, "MESSAGE"));
                    lResults.put(2, "");
                } else {
                    lResults.put(0, Utils.JSON_String(myResult, "CODE"));
                    lResults.put(1, "[CLOUD] Failed To Get Message!!");
                    lResults.put(2, "");
                }
            } else {
                // A null reply means no usable response was obtained. FailedResultTips is appended
                // to the message, so whatever it holds reaches the user.
                lResults.put(0, "X-NULL");
                lResults.put(1, "Sorry, Failed To Get Result From Server(" +
                        ServerURL + "V1/)!!" + FailedResultTips);
                lResults.put(2, "");
            }
        } catch (Exception e) {
            // Any exception, including JSON parse errors, ends here. Key 1 gets the exception
            // message, which may be null.
            lResults.put(0, "X-0013");
            lResults.put(1, e.getMessage());
            lResults.put(2, "");
        }

        return lResults;
    }

    /**
     * Posts a purchase order built from trolley items under the action SAVE_PUR_ORDER. The result
     * uses the same key layout as SaveSale but only ever fills keys 0 to 2, and key 2 is always
     * empty.
     */
    public SparseArray<String> SavePurchaseOrder(String pBranch,
                                                 String pAccount,
                                                 String pAddress1,
                                                 String pAddress2,
                                                 String pAddress3,
                                                 String pAddress4,
                                                 String pTel,
                                                 String pEmail,
                                                 String pWh,
                                                 String pTime,
                                                 String pRef,
                                                 String pComm,
                                                 List<TrolleyItem> pItems,
                                                 String pFrom,
                                                 String pEmailTo) {

        SparseArray<String> lResults = new SparseArray<String>();
        lResults.put(0, "X-000");
        lResults.put(1, "Failed To Connect");
        lResults.put(2, "");

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                lResults.put(0, "X-APP");
                lResults.put(1, "Sorry, AppID is Missing!!");
                lResults.put(2, "");
                return lResults;
            }

            String lLink = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> lMap = ArrayListMultimap.create();
            lMap.put("action", "SAVE_PUR_ORDER");
            lMap.put("account", pAccount);
            lMap.put("address1", pAddress1);
            lMap.put("address2", pAddress2);
            lMap.put("address3", pAddress3);
            lMap.put("address4", pAddress4);
            lMap.put("tel", pTel);
            lMap.put("email", pEmail);
            lMap.put("deliverytime", pTime);
            lMap.put("wh", pWh);
            lMap.put("ref", pRef);
            lMap.put("comm", pComm);
            lMap.put("stockbranch", pBranch);

            // AddGlobalParams returns the map that is then sent, so its return value must replace
            // lMap.
            lMap = AddGlobalParams(lMap, false);

            JSONObject lMainPostObject = getMainPostObject();
            JSONArray myArrD = new JSONArray();
            // Each trolley item becomes one entry of the "items" array, and an empty list is sent
            // as [].
            for (TrolleyItem lTmpDetails : pItems) {
                myArrD.put(Utils.getJSON(lTmpDetails));
            }
            lMainPostObject.put("items", myArrD);

            JSONObject myResult = HttpRequestJSON(lLink,
                                                  lMap,
                                                  lMainPostObject.toString());

            if (myResult != null) {
                // The same CODE and MESSAGE handling as SaveSale applies. On success, key 2 keeps
                // its preset empty string.
                if (myResult.getString("CODE")
                        .equalsIgnoreCase("0")) {
                    lResults.put(0, Utils.JSON_String(myResult, "CODE"));
                    lResults.put(1, Utils.JSON_String(myResult, "MESSAGE"));
                } else if (!myResult.getString("MESSAGE")
                        .isEmpty()) {
                    lResults.put(0, Utils.JSON_String(myResult, "CODE"));
                    lResults.put(1, Utils.JSON_String(myResult, "MESSAGE"));
                    lResults.put(2, "");
                } else {
                    lResults.put(0, Utils.JSON_String(myResult, "CODE"));
                    lResults.put(1, "[CLOUD] Failed To Get Message!!");
                    lResults.put(2, "");
                }
            } else {
                lResults.put(0, "X-NULL");
                lResults.put(1, "Sorry, Failed To Get Result From Cloud!!");
                lResults.put(2, "");
            }
        } catch (Exception e) {
            lResults.put(0, "X-0013");
            lResults.put(1, e.getMessage());
            lResults.put(2, "");
        }

        return lResults;
    }

    /**
     * Records an exit-door event for an existing document, identified by TXTP, DOCNO and the
     * source branch as stock branch. The body carries only the main post object.
     */
    public SparseArray<String> SaveExitDoor(DOCHeader pHeader) {
        SparseArray<String> lResults = new SparseArray<String>();
        lResults.put(0, "X-000");
        lResults.put(1, "Failed To Connect");
        lResults.put(2, "");

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                lResults.put(0, "X-APP");
                lResults.put(1, "Sorry, AppID is Missing!!");
                lResults.put(2, "");
                return lResults;
            }

            String lLink = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> lMap = ArrayListMultimap.create();
            lMap.put("action", "SAVE_EXIT_DOOR");
            lMap.put("txtp", pHeader.TXTP);
            lMap.put("docno", pHeader.DOCNO);
            lMap.put("stockbranch", pHeader.SourceBranch);

            lMap = AddGlobalParams(lMap, false);

            JSONObject lMainPostObject = getMainPostObject();
            JSONObject myResult = HttpRequestJSON(lLink,
                                                  lMap,
                                                  lMainPostObject.toString());
            // A success reply only needs CODE and MESSAGE here, since no document parts are read.
            if (myResult != null) {
                if (myResult.getString("CODE")
                        .equalsIgnoreCase("0")) {
                    lResults.put(0, Utils.JSON_String(myResult, "CODE"));
                    lResults.put(1, Utils.JSON_String(myResult, "MESSAGE"));
                } else if (!myResult.getString("MESSAGE")
                        .isEmpty()) {
                    lResults.put(0, Utils.JSON_String(myResult, "CODE"));
                    lResults.put(1, Utils.JSON_String(myResult, "MESSAGE"));
                    lResults.put(2, "");
                } else {
                    lResults.put(0, Utils.JSON_String(myResult, "CODE"));
                    lResults.put(1, "[CLOUD] Failed To Get Message!!");
                    lResults.put(2, "");
                }
            } else {
                lResults.put(0, "X-NULL");
                lResults.put(1, "Sorry, Failed To Get Result From Server(" +
                        ServerURL + "V1/)!!" + FailedResultTips);
                lResults.put(2, "");
            }
        } catch (Exception e) {
            lResults.put(0, "X-0013");
            lResults.put(1, e.getMessage());
            lResults.put(2, "");
        }

        return lResults;
    }

    /**
     * Fetches one debtor account and stores every returned record locally through updateDEBMaster.
     * The method returns the last record that converted, or null. On failure it returns null and
     * leaves an HTML-formatted explanation in ErrorMessage instead of a result array.
     */
    public DEBMaster GetDebtor(String APPID, String ACCOUNT) {
        ResetGlobals();

        DEBMaster result = null;

        try {
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                // ErrorMessage is appended to, not replaced. Messages from earlier calls stay in
                // front unless ResetGlobals clears them.
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return result;
            }

            String lLink = ServerURL + "V1/LOCAL-ACCOUNTS/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            ListMultimap<String, String> lMap = ArrayListMultimap.create();
            lMap.put("action", "DEBTOR");
            lMap.put("debtor", ACCOUNT);

            lMap = AddGlobalParams(lMap, false);

            JSONObject lMainPostObject = getMainPostObject();

            JSONObject myResult = HttpRequestJSON(lLink,
                                                  lMap,
                                                  lMainPostObject.toString());

            if (myResult != null) {
                if (myResult.getString("CODE")
                        .equalsIgnoreCase("0")) {
                    // A RESULT that is not an array, or an empty array, leaves the result null
                    // with no error text. Callers must treat a null result with an empty
                    // ErrorMessage as "not found".
                    if (myResult.get("RESULT") instanceof JSONArray) {
                        JSONArray jsonResults = myResult.getJSONArray("RESULT");
                        // If several records come back, each one is written to the local database,
                        // and the loop keeps overwriting result, so the last one is returned.
                        for (int i = 0; i < jsonResults.length(); i++) {
                            JSONObject jsonDEBMaster = jsonResults.getJSONObject(i);
                            if (jsonDEBMaster != null) {
                                result = JSONObjectConvert.JSON2DEBTOR(jsonDEBMaster);
                                if (result != null) {
                                    // The local copy is updated before the method returns. A later
                                    // exception in this loop still leaves the earlier records
                                    // saved.
                                    GLOBAL_SESSION.myDB.updateDEBMaster(result);
                                }
                            }
                        }
                    }
                } else if (!myResult.getString("MESSAGE")
                        .isEmpty()) {
                    // Server text is inserted between <b> tags as it arrives. Any markup it
                    // contains becomes part of the displayed HTML.
                    ErrorMessage.append("CODE: <b>")
                            .append(myResult.getString("CODE"))
                            .append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>")
                            .append(myResult.getString("MESSAGE"))
                            .append("</b>");
                } else {
                    ErrorMessage.append("CODE: <b>")
                            .append(myResult.getString("CODE"))
                            .append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                }
            } else {
                // Unlike the save methods, the URL shown here is ServerURL without "V1/".
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(")
                        .append(ServerURL)
                        .append(")!!</b>")
                        .append(FailedResultTips);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            // After an exception, result may already hold a debtor converted before the failure.
            // It is returned together with the error text.
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>")
                    .append(e.getMessage())
                    .append("</b>");
        }

        return result;
    }

}
