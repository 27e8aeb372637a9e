package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.TempPayments;
import com.solrinix.genesis_core.model.TempSerials;
import com.solrinix.genesis_core.model.TrolleyItem;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wraps the LOCAL-PUT save calls. Each call returns a SparseArray in which key 0 is a result code,
 * key 1 is a message, and higher keys hold payload strings. The caller must check key 0 before
 * reading any other key.
 */
public class ServerConnection {
	/**
	 * This text is appended to the null-response message in SaveDocument and ParkDocument.
	 * ResetGlobals runs before each request.
	 */
	public final StringBuilder FailedResultTips = new StringBuilder();
	/**
	 * ServerURL is used as a prefix, with "V1/" appended directly, so it needs its trailing
	 * separator.
	 */
	public String ServerURL;

    /**
     * Saves an order. On success, key 0 is "0", key 1 is the message, key 2 is TXTP and key 3 is
     * DOCNO. Every failure path sets key 2 and key 3 to empty strings. The exception is the
     * initial default, which is returned as is if nothing below replaces it.
     */
    public SparseArray<String> SaveOrder(final String DebtorName,
                                                final String DebtorAddress1,
                                                final String DebtorAddress2,
                                                final String DebtorAddress3,
                                                final String DebtorAddress4,
                                                final String DebtorTelephone,
                                                final String DebtorEmail,
                                                final String NextInvoiceNumber,
                                                final String DebtorAccount,
                                                final String BranchCode,
                                                final String Till,
                                                final String Warehouse,
                                                final String SalesRep,
                                                final String Branch,
                                                final String VATIndicator,
                                                final List<TrolleyItem> items,
                                                final float remaining,
                                                final String references,
                                                final String notes){
        SparseArray<String> result = new SparseArray<>();
        // These defaults are only returned if no later branch overwrites them. Every path inside
        // the try block does overwrite them.
        result.put(0,"X-000");
        result.put(1,"Failed To Connect");
        result.put(2,"");
        ResetGlobals();

        try{
            // Both the app id and the module must be set, because the app id forms part of the URL
            // path. If either one is null, the isEmpty call throws, and the catch block returns
            // X-0013.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                // The app id is upper-cased in the path, so "abc" and "ABC" address the same
                // endpoint.
                String Submitter = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                // A ListMultimap keeps insertion order and allows repeated keys. Each key here is
                // put once.
                ListMultimap<String,String> params = ArrayListMultimap.create();
                params.put("action", "SAVE_ORDER");
                params.put("debtor", DebtorAccount);
                params.put("name", DebtorName);
                params.put("address1", DebtorAddress1);
                params.put("address2", DebtorAddress2);
                params.put("address3", DebtorAddress3);
                params.put("address4", DebtorAddress4);
                params.put("tel", DebtorTelephone);
                params.put("email", DebtorEmail);
                params.put("txtp", NextInvoiceNumber);
                params.put("tillno", Till);
                params.put("vatindicator", VATIndicator);
                params.put("wh", Warehouse);
                params.put("salerep", SalesRep);
                params.put("stockbranch", Branch);
                params.put("notes", notes);
                params.put("ref", references);

                String txtp = NextInvoiceNumber;
                if(Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,78).equalsIgnoreCase("Y")){
                    //Force To Use New Txtp
                    if(NextInvoiceNumber.equalsIgnoreCase("POSCSH") || NextInvoiceNumber.equalsIgnoreCase("POSASL")){
                        //Cash Sales
                        txtp = "POSCSH";
                    }
                    if(NextInvoiceNumber.equalsIgnoreCase("POSCSR") || NextInvoiceNumber.equalsIgnoreCase("POSART")){
                        //Cash Sales Return
                        txtp = "POSCSR";
                    }
                }
                // Flag 76 is checked after flag 78, so it can override what flag 78 chose. Each
                // branch tests the original NextInvoiceNumber, not the txtp already chosen. So
                // with both flags Y, a POSASL sale paid in full still gets POSCSH and never
                // POSCCS, because only the POSCSH branch looks at remaining.
                if(Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,76).equalsIgnoreCase("Y")){
                    //Use Alternative Txtp
                    if(NextInvoiceNumber.equalsIgnoreCase("POSCSH")){
                        //Cash Sales
                        if(remaining == 0.0) { txtp = "POSCCS"; }
                        // The branch test runs after the remaining test, so a branch that matches
                        // flag 77 always wins. For example, with flag 77 set to this BranchCode
                        // and remaining 0, txtp ends as POSCSH, not POSCCS. An empty flag 77 never
                        // matches, even when BranchCode is empty.
                        if(!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).isEmpty() && Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).equalsIgnoreCase(BranchCode)){
                            txtp = "POSCSH";
                        }
                    }
                    if(NextInvoiceNumber.equalsIgnoreCase("POSASL")){
                        //Cash Sales
                        if(!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).isEmpty() && Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).equalsIgnoreCase(BranchCode)){
                            txtp = "POSCSH";
                        }
                    }

                    if(NextInvoiceNumber.equalsIgnoreCase("POSCSR")){
                        //Cash Sales Return
                        if(remaining == 0.0) { txtp = "POSCCR"; }
                        if(!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).isEmpty() && Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).equalsIgnoreCase(BranchCode)){
                            txtp = "POSCSR";
                        }
                    }
                    if(NextInvoiceNumber.equalsIgnoreCase("POSART")){
                        //Cash Sales Return
                        if(!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).isEmpty()&& Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).equalsIgnoreCase(BranchCode)){
                            txtp = "POSCSR";
                        }
                    }
                }
                // docno_txtp carries the possibly remapped type. The plain txtp parameter above
                // still sends NextInvoiceNumber unchanged, so the two can differ.
                params.put("docno_txtp", txtp);
                // The document-number prefix and suffix come from branch parameters 62 and 70.
                // They are sent as they are, even when empty.
                params.put("docno_prefix", Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,62));
                params.put("docno_surfix", Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,70));

                //Prepare Header
                JSONObject Header = getMainPostObject();
                //Add items
                JSONArray Details = new JSONArray();
                // Items are sent in the JSON body, not as parameters, in list order. An empty list
                // sends "items": [] and a null list throws into the catch block.
                for (TrolleyItem item: items) {Details.put(Utils.getJSON(item));}
                Header.put("items", Details);

                // The second argument, false, is passed unchanged to AddGlobalParams. Parameters
                // go in the query and the header JSON goes as the body.
                JSONObject response = HttpRequestJSON(Submitter, AddGlobalParams(params, false), Header.toString());
                if (response != null) {
                    // getString throws when CODE is absent, which ends in X-0013 rather than
                    // X-NULL. Only the exact code "0", case-insensitive, counts as success.
                    if (response.getString("CODE").equalsIgnoreCase("0")) {
                        result.put(0,Utils.JSON_String(response,"CODE"));
                        result.put(1,Utils.JSON_String(response,"MESSAGE"));
                        result.put(2,Utils.JSON_String(response,"TXTP"));
                        result.put(3,Utils.JSON_String(response,"DOCNO"));
                    } else {
                        // If a server message exists it is passed through. Otherwise a fixed text
                        // is used, so key 1 is never left empty on this path.
                        if (!response.getString("MESSAGE").isEmpty()) {
                            result.put(0,Utils.JSON_String(response,"CODE"));
                            result.put(1,Utils.JSON_String(response,"MESSAGE"));
                            result.put(2,"");
                            result.put(3,"");
                        } else {
                            result.put(0,Utils.JSON_String(response,"CODE"));
                            result.put(1,"[CLOUD] Failed To Get Message!!");
                            result.put(2,"");
                            result.put(3,"");
                        }
                    }
                } else {
                    // X-NULL means the request returned nothing at all, which is distinct from a
                    // server error code.
                    result.put(0,"X-NULL");
                    result.put(1,"Sorry, Failed To Get Result From Cloud!!");
                    result.put(2,"");
                    result.put(3,"");
                }
            } else {
                result.put(0,"X-APP");
                result.put(1,"Sorry, AppID is Missing!!");
                result.put(2,"");
                result.put(3,"");
            }
        }catch(Exception exx){
            // Any exception becomes X-0013, with the exception message as key 1. That message can
            // be null.
            result.put(0,"X-0013");
            result.put(1,exx.getMessage());
            result.put(2,"");
            result.put(3,"");
        }

        return result;
    }

    /**
     * Saves a completed sale or return together with its payments and serials. On success, keys 2
     * to 6 hold the header, details, payments, serials and voucher as JSON strings. Each key is
     * filled only when the response value has the expected type, so a reader must allow for
     * missing keys. Failure paths set only keys 0 to 2.
     */
    public SparseArray<String> SaveDocument(final String DebtorName,
                                                   final String DebtorAddress1,
                                                   final String DebtorAddress2,
                                                   final String DebtorAddress3,
                                                   final String DebtorAddress4,
                                                   final String DebtorTelephone,
                                                   final String DebtorEmail,
                                                   final String NextInvoiceNumber,
                                                   final String DebtorAccount,
                                                   final String BranchCode,
                                                   final String Till,
                                                   final String Warehouse,
                                                   final String Supervisor,
                                                   final String Employee,
                                                   final String Branch,
                                                   final String VATIndicator,
                                                   final List<TrolleyItem> items,
                                                   final List<TempPayments> payments,
                                                   final List<TempSerials> serials,
                                                   final int PreAutoId,
                                                   final String ReturnDocument,
                                                   final String EmptiesTill,
                                                   final float remaining){
        SparseArray<String> result = new SparseArray<>();
        result.put(0,"X-000");
        result.put(1,"Failed To Connect");
        result.put(2,"");
        ResetGlobals();

        try{
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                String Submitter = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String,String> params = ArrayListMultimap.create();
                params.put("action", "SAVE_DOC");
                params.put("debtor", DebtorAccount);
                params.put("name", DebtorName);
                params.put("address1", DebtorAddress1);
                params.put("address2", DebtorAddress2);
                params.put("address3", DebtorAddress3);
                params.put("address4", DebtorAddress4);
                params.put("tel", DebtorTelephone);
                params.put("email", DebtorEmail);
                params.put("txtp", NextInvoiceNumber);
                params.put("tillno", Till);
                params.put("vatindicator", VATIndicator);
                params.put("wh", Warehouse);
                // The employee is sent as "salerep". The supervisor is sent separately, further
                // below.
                params.put("salerep", Employee);
                params.put("stockbranch", Branch);
                // The same Branch value is sent as both the source branch and the stock branch.
                params.put("sourcebranch", Branch);
                // The int is sent in decimal, so 0 goes as "0".
                params.put("preauthrecid", String.valueOf(PreAutoId));
                params.put("returninvoice", ReturnDocument);
                params.put("emptiestill", EmptiesTill);
                params.put("supervisor", Supervisor);

                // These txtp rules match SaveOrder step for step. A change to one copy needs the
                // same change in the other.
                String txtp = NextInvoiceNumber;
                if(Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,78).equalsIgnoreCase("Y")){
                    //Force To Use New Txtp
                    if(NextInvoiceNumber.equalsIgnoreCase("POSCSH") || NextInvoiceNumber.equalsIgnoreCase("POSASL")){
                        //Cash Sales
                        txtp = "POSCSH";
                    }
                    if(NextInvoiceNumber.equalsIgnoreCase("POSCSR") || NextInvoiceNumber.equalsIgnoreCase("POSART")){
                        //Cash Sales Return
                        txtp = "POSCSR";
                    }
                }
                if(Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,76).equalsIgnoreCase("Y")){
                    //Use Alternative Txtp
                    if(NextInvoiceNumber.equalsIgnoreCase("POSCSH")){
                        //Cash Sales
                        if(remaining == 0.0) { txtp = "POSCCS"; }
                        if(!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).isEmpty() && Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).equalsIgnoreCase(BranchCode)){
                            txtp = "POSCSH";
                        }
                    }
                    if(NextInvoiceNumber.equalsIgnoreCase("POSASL")){
                        //Cash Sales
                        if(!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).isEmpty() && Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).equalsIgnoreCase(BranchCode)){
                            txtp = "POSCSH";
                        }
                    }

                    if(NextInvoiceNumber.equalsIgnoreCase("POSCSR")){
                        //Cash Sales Return
                        if(remaining == 0.0) { txtp = "POSCCR"; }
                        if(!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).isEmpty() && Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).equalsIgnoreCase(BranchCode)){
                            txtp = "POSCSR";
                        }
                    }
                    if(NextInvoiceNumber.equalsIgnoreCase("POSART")){
                        //Cash Sales Return
                        if(!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).isEmpty()&& Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,77).equalsIgnoreCase(BranchCode)){
                            txtp = "POSCSR";
                        }
                    }
                }
                params.put("docno_txtp", txtp);
                params.put("docno_prefix", Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,62));
                params.put("docno_surfix", Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,70));

                //Prepare Header
                JSONObject Header = getMainPostObject();
                //Add items
                JSONArray Details = new JSONArray();
                for (TrolleyItem item: items) {Details.put(Utils.getJSON(item));}
                Header.put("items", Details);

                // Payments and serials follow the items in the same body. A null list throws
                // before anything is sent.
                JSONArray Payments = new JSONArray();
                for (TempPayments item: payments) {Payments.put(Utils.getJSON(item));}
                Header.put("payments", Payments);

                JSONArray Serials = new JSONArray();
                for (TempSerials item: serials) {Serials.put(Utils.getJSON(item));}
                Header.put("serials", Serials);

                JSONObject response = HttpRequestJSON(Submitter, AddGlobalParams(params, false), Header.toString());
                if (response != null) {
                    if (response.getString("CODE").equalsIgnoreCase("0")) {
                        result.put(0,Utils.JSON_String(response,"CODE"));
                        result.put(1,Utils.JSON_String(response,"MESSAGE"));
                        // JSONObject.get throws when the key is missing, so a success response
                        // without DOCHEADER ends as X-0013 even though the server saved the
                        // document. A value of the wrong type just leaves that key unset.
                        if(response.get("DOCHEADER") instanceof JSONObject){result.put(2,response.getJSONObject("DOCHEADER").toString());}
                        if(response.get("DOCDETAILS") instanceof JSONArray){result.put(3,response.getJSONArray("DOCDETAILS").toString());}
                        if(response.get("DOCPAYMENTS") instanceof JSONArray){result.put(4,response.getJSONArray("DOCPAYMENTS").toString());}
                        if(response.get("DOCSERIALS") instanceof JSONArray){result.put(5,response.getJSONArray("DOCSERIALS").toString());}
                        if(response.get("VOUCHER") instanceof JSONArray){result.put(6,response.getJSONArray("VOUCHER").toString());}
                    } else {
                        if (!response.getString("MESSAGE").isEmpty()) {
                            result.put(0,Utils.JSON_String(response,"CODE"));
                            result.put(1,Utils.JSON_String(response,"MESSAGE"));
                            result.put(2,"");
                        } else {
                            result.put(0,Utils.JSON_String(response,"CODE"));
                            result.put(1,"[CLOUD] Failed To Get Message!!");
                            result.put(2,"");
                        }
                    }
                } else {
                    result.put(0,"X-NULL");
                    // The message names the base server URL and adds the collected
                    // FailedResultTips text.
                    result.put(1,"Sorry, Failed To Get Result From Server(" + ServerURL + "V1/)!!" + FailedResultTips);
                    result.put(2,"");
                }
            } else {
                result.put(0,"X-APP");
                result.put(1,"Sorry, AppID is Missing!!");
                result.put(2,"");
            }
        }catch(Exception exx){
            result.put(0,"X-0013");
            result.put(1,exx.getMessage());
            result.put(2,"");
        }

        return result;
    }

    /**
     * Parks a document under the fixed type POSPRK with no prefix or suffix, copying every header
     * field as a parameter. The response handling matches SaveDocument, with keys 2 to 6 on
     * success.
     */
    public SparseArray<String> ParkDocument(final DOCHeader header,
                                          final List<TrolleyItem> items,
                                          final List<TempPayments> payments,
                                          final List<TempSerials> serials){
        SparseArray<String> result = new SparseArray<>();
        result.put(0,"X-000");
        result.put(1,"Failed To Connect");
        result.put(2,"");
        ResetGlobals();

        try{
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
            {
                String Submitter = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String,String> params = ArrayListMultimap.create();
                params.put("action", "PARK_DOC");
                params.put("docno", header.DOCNO);
                params.put("debtor", header.ACCOUNT);
                params.put("name", header.NAME);
                params.put("address1", header.ADDRESS1);
                params.put("address2", header.ADDRESS2);
                params.put("address3", header.ADDRESS3);
                params.put("address4", header.ADDRESS4);
                params.put("deladdress1", header.DELIVERYADDRESS1);
                params.put("deladdress2", header.DELIVERYADDRESS2);
                params.put("deladdress3", header.DELIVERYADDRESS3);
                params.put("deladdress4", header.DELIVERYADDRESS4);
                params.put("tel", header.TELEPHONE);
                params.put("txtp", header.TXTP);
                params.put("tillno", header.TILLNO);
                params.put("vatindicator", header.VATINDICATOR);
                params.put("wh", header.WH);
                params.put("salerep", header.SALESREP);
                // SourceBranch fills both the source branch and the stock branch, as in
                // SaveDocument.
                params.put("sourcebranch", header.SourceBranch);
                params.put("stockbranch", header.SourceBranch);
                params.put("reference", header.REFERENCE);
                params.put("details", header.DETAILS);
                params.put("drcr", header.DRCR);
                params.put("dispatch", header.DISPATCH);
                params.put("onlineaccount", header.OnlineAccount);
                params.put("baseref", header.BASEREF);
                params.put("basetype", header.BASETYPE);
                params.put("notes", header.NOTES);
                params.put("deliverymethod", header.DELIVERYMETHOD);
                // Numeric header fields are converted to decimal strings. Text fields are passed
                // as they are, and null values go to the multimap unchanged.
                params.put("cashupnumber", String.valueOf(header.CASHUPNUMBER));
                params.put("cashupdate", header.CASHUPDATE);
                params.put("cashuptime", header.CASHUPTIME);
                params.put("ufield1", header.UFIELD1);
                params.put("ufield2", header.UFIELD2);
                params.put("ufield3", header.UFIELD3);
                params.put("ufield4", header.UFIELD4);
                params.put("unallocated", header.UNALLOCATED);
                // Amounts are sent as integers scaled by 10000, which keeps four decimal places.
                // For example, 12.345 becomes "123450" and 0.00005 rounds to "1". Math.round
                // rounds a half upward, so -0.00005 gives "0".
                params.put("deposit", String.valueOf(Math.round(header.DEPOSIT * 10000)));
                params.put("paid", String.valueOf(Math.round(header.PAID * 10000)));
                params.put("balance", String.valueOf(Math.round(header.BALANCE * 10000)));
                params.put("refinv", header.REFINV);
                params.put("orderby", header.ORDERBY);
                params.put("purchaseorder", header.PURCHASEORDER);
                params.put("termdays", String.valueOf(header.TERMDAYS));
                params.put("status", header.STATUS);
                params.put("sbo_timestamp", header.SBO_TIMESTAMP);
                params.put("sapdocno", header.SAPDOCNO);
                params.put("serverstatus", header.SERVERSTATUS);
                params.put("inuse", header.InUse);
                params.put("deliverydate", header.DELIVERYDATE);
                params.put("cash", String.valueOf(Math.round(header.CASH * 10000)));
                params.put("cheques", String.valueOf(Math.round(header.CHEQUES * 10000)));
                params.put("creditcards", String.valueOf(Math.round(header.CREDITCARDS * 10000)));
                params.put("vouchers", String.valueOf(Math.round(header.VOUCHERS * 10000)));
                params.put("transfers", String.valueOf(Math.round(header.TRANSFERS * 10000)));
                params.put("tenderamount1", String.valueOf(Math.round(header.TENDERAMOUNT1 * 10000)));
                params.put("tenderamount2", String.valueOf(Math.round(header.TENDERAMOUNT2 * 10000)));
                params.put("tenderamount3", String.valueOf(Math.round(header.TENDERAMOUNT3 * 10000)));
                params.put("tenderamount4", String.valueOf(Math.round(header.TENDERAMOUNT4 * 10000)));
                params.put("tendered", String.valueOf(Math.round(header.TENDERED * 10000)));
                params.put("tenderchange", String.valueOf(Math.round(header.TENDERCHANGE * 10000)));
                params.put("roundingdown", String.valueOf(Math.round(header.ROUNDINGDOWN * 10000)));
                params.put("roundingup", String.valueOf(Math.round(header.ROUNDINGUP * 10000)));
                params.put("dcurr", String.valueOf(Math.round(header.DCURR * 10000)));
                params.put("d030", String.valueOf(Math.round(header.D030 * 10000)));
                params.put("d060", String.valueOf(Math.round(header.D060 * 10000)));
                params.put("d090", String.valueOf(Math.round(header.D090 * 10000)));
                params.put("d120", String.valueOf(Math.round(header.D120 * 10000)));
                params.put("d150", String.valueOf(Math.round(header.D150 * 10000)));
                params.put("d180", String.valueOf(Math.round(header.D180 * 10000)));
                params.put("dover", String.valueOf(Math.round(header.DOVER * 10000)));
                params.put("returninvoice", header.RETURNINVOICE);
                params.put("supervisor", header.SUPERVISOR);

                // A parked document always uses POSPRK and ignores the txtp rules and branch flags
                // 62, 70 and 76 to 78.
                params.put("docno_txtp", "POSPRK");
                params.put("docno_prefix", "");
                params.put("docno_surfix", "");

                //Prepare Header
                JSONObject Header = getMainPostObject();
                //Add items
                JSONArray Details = new JSONArray();
                for (TrolleyItem item: items) {Details.put(Utils.getJSON(item));}
                Header.put("items", Details);

                JSONArray Payments = new JSONArray();
                for (TempPayments item: payments) {Payments.put(Utils.getJSON(item));}
                Header.put("payments", Payments);

                JSONArray Serials = new JSONArray();
                for (TempSerials item: serials) {Serials.put(Utils.getJSON(item));}
                Header.put("serials", Serials);

                JSONObject response = HttpRequestJSON(Submitter, AddGlobalParams(params, false), Header.toString());
                if (response != null) {
                    if (response.getString("CODE").equalsIgnoreCase("0")) {
                        result.put(0,Utils.JSON_String(response,"CODE"));
                        result.put(1,Utils.JSON_String(response,"MESSAGE"));
                        // The same caution applies as in SaveDocument: a missing key throws and
                        // produces X-0013.
                        if(response.get("DOCHEADER") instanceof JSONObject){result.put(2,response.getJSONObject("DOCHEADER").toString());}
                        if(response.get("DOCDETAILS") instanceof JSONArray){result.put(3,response.getJSONArray("DOCDETAILS").toString());}
                        if(response.get("DOCPAYMENTS") instanceof JSONArray){result.put(4,response.getJSONArray("DOCPAYMENTS").toString());}
                        if(response.get("DOCSERIALS") instanceof JSONArray){result.put(5,response.getJSONArray("DOCSERIALS").toString());}
                        if(response.get("VOUCHER") instanceof JSONArray){result.put(6,response.getJSONArray("VOUCHER").toString());}
                    } else {
                        if (!response.getString("MESSAGE").isEmpty()) {
                            result.put(0,Utils.JSON_String(response,"CODE"));
                            result.put(1,Utils.JSON_String(response,"MESSAGE"));
                            result.put(2,"");
                        } else {
                            result.put(0,Utils.JSON_String(response,"CODE"));
                            result.put(1,"[CLOUD] Failed To Get Message!!");
                            result.put(2,"");
                        }
                    }
                } else {
                    result.put(0,"X-NULL");
                    result.put(1,"Sorry, Failed To Get Result From Server(" + ServerURL + "V1/)!!" + FailedResultTips);
                    result.put(2,"");
                }
            } else {
                result.put(0,"X-APP");
                result.put(1,"Sorry, AppID is Missing!!");
                result.put(2,"");
            }
        }catch(Exception exx){
            result.put(0,"X-0013");
            result.put(1,exx.getMessage());
            result.put(2,"");
        }

        return result;
    }

}
