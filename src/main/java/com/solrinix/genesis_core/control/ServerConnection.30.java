package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.TempPayments;
import com.solrinix.genesis_core.model.TempSerials;
import com.solrinix.genesis_core.model.TrolleyImports;
import com.solrinix.genesis_core.model.TrolleyItem;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {
    public String ServerURL;

    public final StringBuilder FailedResultTips = new StringBuilder();



    // Saves a sale to the server: builds the request parameters and the JSON body, and maps the reply to a result table.
    public SparseArray<String>  SaveSale(DOCHeader objHeader,List<TrolleyItem> Detail,List<TempPayments> TotalPayments,List<TempSerials> Serials,List<TrolleyImports> Imports,String SalesBranch,int LocalPreAuthDocID,String EmptiesTill,String CountTil,String UID)
    {
        // Slot 0 holds the result code and slot 1 the message. On success, slots 2 to 6 hold the
        // header, details, payments, serials and voucher as JSON text. These defaults are kept
        // only if no later branch overwrites them.
        SparseArray<String> Results = new SparseArray<>();
        Results.put(0,"X-000");
        Results.put(1,"Failed To Connect");
        this.ResetGlobals();

        try
        {

            // Both the app id and the module must be set before anything is built. The app id also
            // becomes part of the request path.
            if (GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {

                Results.put(0,"X-APP");
                Results.put(1,"Sorry, AppID is Missing!!");
                Results.put(2,"");

                return Results;
            }

            // The app id is upper-cased in the path. ServerURL is joined without a separator, so
            // it needs its trailing slash.
            final String SaveSaleURL =  ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
            final ListMultimap<String, String> params = ArrayListMultimap.create();
            JSONObject Result;
            JSONObject POSTObject;
            String DefaultTxtp = "POSCSR";

            params.put("action", "SAVE_DOC");
            params.put("docno", objHeader.DOCNO);
            params.put("debtor", objHeader.ACCOUNT);
            params.put("name",objHeader.NAME);
            params.put("address1", objHeader.ADDRESS1);
            params.put("address2",objHeader.ADDRESS2);
            params.put("address3", objHeader.ADDRESS3);
            params.put("address4", objHeader.ADDRESS4);
            params.put("deladdress1",objHeader.DELIVERYADDRESS1);
            params.put("deladdress2",objHeader.DELIVERYADDRESS2);
            params.put("deladdress3",objHeader.DELIVERYADDRESS3);
            params.put("deladdress4",objHeader.DELIVERYADDRESS4);
            params.put("tel",objHeader.TELEPHONE);
            params.put("txtp",objHeader.TXTP);
            params.put("tillno",objHeader.TILLNO);
            params.put("vatindicator",objHeader.VATINDICATOR);
            params.put("wh",objHeader.WH);
            params.put("salerep",objHeader.SALESREP);
            params.put("sourcebranch",objHeader.SourceBranch);
            params.put("stockbranch",objHeader.SourceBranch);
            params.put("reference",objHeader.REFERENCE);
            params.put("details",objHeader.DETAILS);
            params.put("drcr",objHeader.DRCR);
            params.put("dispatch",objHeader.DISPATCH);
            params.put("onlineaccount",objHeader.OnlineAccount);
            params.put("baseref",objHeader.BASEREF);
            params.put("basetype", objHeader.BASETYPE);
            params.put("notes",objHeader.NOTES);

            params.put("deliverymethod",objHeader.DELIVERYMETHOD);
            params.put("cashupnumber",String.valueOf(objHeader.CASHUPNUMBER));
            params.put("cashupdate",objHeader.CASHUPDATE);
            params.put("cashuptime",objHeader.CASHUPTIME);
            params.put("ufield1",objHeader.UFIELD1);
            params.put("ufield2",objHeader.UFIELD2);
            params.put("ufield3",objHeader.UFIELD3);
            params.put("ufield4",objHeader.UFIELD4);
            params.put("unallocated",objHeader.UNALLOCATED);

            // Money values are sent as whole numbers of ten-thousandths, rounded to a long. For
            // example, 12.345678 becomes 123457 and -0.5 becomes -5000. The server has to divide
            // by 10000 to get the amount back.
            params.put("deposit",String.valueOf(Math.round(objHeader.DEPOSIT * 10000)));
            params.put("paid",String.valueOf(Math.round(objHeader.PAID * 10000)));
            params.put("balance",String.valueOf(Math.round(objHeader.BALANCE * 10000)));

            params.put("refinv",objHeader.REFINV);
            params.put("orderby",objHeader.ORDERBY);
            params.put("purchaseorder",objHeader.PURCHASEORDER);
            params.put("termdays",String.valueOf(objHeader.TERMDAYS));

            params.put("status",objHeader.STATUS);
            params.put("sbo_timestamp",objHeader.SBO_TIMESTAMP);
            params.put("sapdocno",objHeader.SAPDOCNO);
            params.put("serverstatus",objHeader.SERVERSTATUS);
            params.put("inuse",objHeader.InUse);

            params.put("deliverydate",objHeader.DELIVERYDATE);

            params.put("cash",String.valueOf(Math.round(objHeader.CASH * 10000)));
            params.put("cheques",String.valueOf(Math.round(objHeader.CHEQUES * 10000)));
            params.put("creditcards",String.valueOf(Math.round(objHeader.CREDITCARDS * 10000)));
            params.put("vouchers",String.valueOf(Math.round(objHeader.VOUCHERS * 10000)));
            params.put("transfers",String.valueOf(Math.round(objHeader.TRANSFERS * 10000)));

            params.put("tenderamount1",String.valueOf(Math.round(objHeader.TENDERAMOUNT1 * 10000)));
            params.put("tenderamount2",String.valueOf(Math.round(objHeader.TENDERAMOUNT2 * 10000)));
            params.put("tenderamount3",String.valueOf(Math.round(objHeader.TENDERAMOUNT3 * 10000)));
            params.put("tenderamount4", String.valueOf(Math.round(objHeader.TENDERAMOUNT4 * 10000)));

            params.put("tendered",String.valueOf(Math.round(objHeader.TENDERED * 10000)));
            params.put("tenderchange",String.valueOf(Math.round(objHeader.TENDERCHANGE * 10000)));

            params.put("roundingdown",String.valueOf(Math.round(objHeader.ROUNDINGDOWN * 10000)));
            params.put("roundingup",String.valueOf(Math.round(objHeader.ROUNDINGUP * 10000)));

            params.put("dcurr",String.valueOf(Math.round(objHeader.DCURR * 10000)));
            params.put("d030",String.valueOf(Math.round(objHeader.D030 * 10000)));
            params.put("d060",String.valueOf(Math.round(objHeader.D060 * 10000)));
            params.put("d090",String.valueOf(Math.round(objHeader.D090 * 10000)));
            params.put("d120",String.valueOf(Math.round(objHeader.D120 * 10000)));
            params.put("d150",String.valueOf(Math.round(objHeader.D150 * 10000)));
            params.put("d180",String.valueOf(Math.round(objHeader.D180 * 10000)));
            params.put("dover",String.valueOf(Math.round(objHeader.DOVER * 10000)));

            params.put("returninvoice",objHeader.RETURNINVOICE);
            params.put("supervisor",objHeader.SUPERVISOR);

            // The local pre-authorisation document id is sent as text, so 0 or a negative value
            // goes through unchanged.
            params.put("preauthrecid",String.valueOf(LocalPreAuthDocID));
            params.put("emptiestill",EmptiesTill);

            //Branch parameter 78 maps POSASL to POSCSH and POSART to POSCSR for the docno type
            DefaultTxtp = objHeader.TXTP;
            // Branch parameter 78 is applied first, and branch parameter 76 below may then
            // overwrite its result. Both blocks test the original objHeader.TXTP, not DefaultTxtp,
            // so their order decides the final type. Example: with both set to "Y", a POSCSH sale
            // with CASH of 0 from a branch other than parameter 77 becomes POSCCS, not POSCSH.
            if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,78).equalsIgnoreCase("Y"))
            {
                if (objHeader.TXTP.equalsIgnoreCase("POSCSH")  || objHeader.TXTP.equalsIgnoreCase("POSASL")) {
                    DefaultTxtp = "POSCSH";
                }
                if (objHeader.TXTP.equalsIgnoreCase("POSCSR")  || objHeader.TXTP.equalsIgnoreCase("POSART")) {
                    DefaultTxtp = "POSCSR";
                }
            }

            //Branch parameter 76 picks a separate docno type when no cash was paid
            if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,76).equalsIgnoreCase("Y") ) {

                if (objHeader.TXTP.equalsIgnoreCase("POSCSH")) {

                    // This is an exact double comparison, so only a cash amount of exactly zero
                    // selects the no-cash type. A value like 0.00001 keeps the standard type.
                    if (objHeader.CASH == 0) {
                        DefaultTxtp = "POSCCS";
                    }

                    //the sales branch named in branch parameter 77 keeps the standard type
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty()) {
                        if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(SalesBranch)) {
                            DefaultTxtp = "POSCSH";
                        }
                    }

                }

                // POSASL has no no-cash variant here. Without parameter 78, or without a match on
                // parameter 77, it keeps its own type.
                if (objHeader.TXTP.equalsIgnoreCase("POSASL")) {

                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty()) {
                        if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(SalesBranch)) {
                            DefaultTxtp = "POSCSH";
                        }
                    }

                }

                if (objHeader.TXTP.equalsIgnoreCase("POSCSR")) {
                    if (objHeader.CASH == 0) {
                        DefaultTxtp = "POSCCR";
                    }

                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty()) {
                        if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(SalesBranch)) {
                            DefaultTxtp = "POSCSR";
                        }
                    }
                }

                if (objHeader.TXTP.equalsIgnoreCase("POSART")) {
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty()) {
                        if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(SalesBranch)) {
                            DefaultTxtp = "POSCSR";
                        }
                    }
                }

            }

            // Only the document-number type is remapped. The "txtp" parameter above still carries
            // the header's original type, so the server receives both.
            params.put("docno_txtp",DefaultTxtp);
            params.put("docno_prefix",Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,62));
            params.put("docno_surfix",Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,70));

            POSTObject = this.getMainPostObject();
            JSONArray items = new JSONArray();
            // Each list must be non-null; an empty list is sent as an empty JSON array. Items keep
            // their list order.
            for (TrolleyItem item : Detail) {
                items.put(Utils.getJSON(item));
            }
            POSTObject.put("items", items);

            JSONArray payments = new JSONArray();
            for (TempPayments item : TotalPayments) {
                payments.put(Utils.getJSON(item));
            }
            POSTObject.put("payments", payments);

            JSONArray serials = new JSONArray();
            for (TempSerials item : Serials) {
                serials.put(Utils.getJSON(item));
            }
            POSTObject.put("serials", serials);

            JSONArray imports = new JSONArray();
            for (TrolleyImports item : Imports) {
                imports.put(Utils.getJSON(item));
            }
            POSTObject.put("imports", imports);

            // The header fields travel as request parameters, with the global parameters added,
            // while the line items, payments, serials and imports travel in the JSON body.
            Result = this.HttpRequestJSON(SaveSaleURL , this.AddGlobalParams(params,false), POSTObject.toString());
            if (Result != null)
            {
                // A reply without CODE throws here and ends up as X-0013. CODE is compared as a
                // string, so "0" is the only success value.
                if (Result.getString("CODE").equalsIgnoreCase("0")) {

                    Results.put(0, Utils.JSON_String(Result, "CODE"));
                    Results.put(1, Utils.JSON_String(Result, "MESSAGE"));
                    // JSONObject.get throws when a key is absent. A success reply must therefore
                    // carry DOCHEADER, DOCDETAILS, DOCPAYMENTS, DOCSERIALS and VOUCHER, or control
                    // passes to the catch below. A key that is present but of another type is
                    // skipped, and its slot in Results stays unset.
                    if (Result.get("DOCHEADER") instanceof JSONObject)
                    {
                        Results.put(2,Result.getJSONObject("DOCHEADER").toString());
                    }
                    if (Result.get("DOCDETAILS") instanceof JSONArray){
                        Results.put(3,Result.getJSONArray("DOCDETAILS").toString());
                    }
                    if (Result.get("DOCPAYMENTS") instanceof JSONArray){
                        Results.put(4,Result.getJSONArray("DOCPAYMENTS").toString());
                    }
                    if (Result.get("DOCSERIALS") instanceof JSONArray){
                        Results.put(5,Result.getJSONArray("DOCSERIALS").toString());
                    }
                    if (Result.get("VOUCHER") instanceof JSONArray){
                        Results.put(6,Result.getJSONArray("VOUCHER").toString());
                    }

                }
                //Probably has Errors ...
                else
                {
                    // Slot 2 is cleared on every failure path. Callers then find an empty header
                    // string instead of a missing slot.
                    if (!Result.getString("MESSAGE").isEmpty())
                    {

                        Results.put(0, Utils.JSON_String(Result, "CODE"));
                        Results.put(1, Utils.JSON_String(Result, "MESSAGE"));
                        Results.put(2, "");
                    }
                    else
                    {
                        Results.put(0,Utils.JSON_String(Result,"CODE"));
                        Results.put(1,"[CLOUD] Failed To Get Message!!");
                        Results.put(2,"");
                    }

                }
            }
            else
            {
                Results.put(0,"X-NULL");
                // FailedResultTips is appended to the message, so whatever it holds after the
                // request is shown to the user.
                Results.put(1,"Sorry, Failed To Get Result From Server("+ ServerURL + "V1/)!!" + this.FailedResultTips);
                Results.put(2,"");

            }
        }
        catch (Exception e)
        {
            // Any exception, including JSON errors in a reply, becomes X-0013. Its message can be
            // null. Slots 3 to 6 set before the exception are not cleared.
            Results.put(0,"X-0013");
            Results.put(1,e.getMessage());
            Results.put(2,"");
        }

        return Results;
    }

}
