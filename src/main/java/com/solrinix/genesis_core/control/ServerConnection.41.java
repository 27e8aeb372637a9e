package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.WKSCheckListHdr;
import com.solrinix.genesis_core.model.WKSNotesTemplates;
import com.solrinix.genesis_core.model.WKSOrdDetl;
import com.solrinix.genesis_core.model.WKSOrdDiary;
import com.solrinix.genesis_core.model.WKSOrdHdr;
import org.json.JSONObject;

/**
 * Client for the LOCAL-PUT endpoint. Every method builds a multimap of named parameters, adds the
 * global ones, posts them with the main post object, and returns a three-slot result. Slot 0 is a
 * code, slot 1 is a message and slot 2 is an extra value, VIPNUM when the call succeeds. Codes
 * starting with X- come from this client; any other code comes from the server.
 */
public class ServerConnection {

    /**
     * Base of every request URL. The methods append "V1/LOCAL-PUT/" directly, so this value needs
     * its own trailing separator.
     */
    public String ServerURL;

    //<editor-fold desc="Maintenvamce Save and Delete JSONS">

    //<editor-fold desc="Notes Templates">
    public SparseArray<String> saveWKSNote(WKSNotesTemplates nt) {

        SparseArray<String> ca_result = new SparseArray<>();

        // The defaults go in first so that all three slots exist even before any request is made.
        // Every branch below then overwrites slots 0 and 1.
        ca_result.put(0,"X-000");
        ca_result.put(1,"Failed To Connect");
        ca_result.put(2,"");

        // ResetGlobals runs before the URL and parameters are built, so each call starts from the
        // same global state.
        ResetGlobals();

        try {

            // A null application id throws here, and the catch reports it as X-0013 instead of
            // X-APP.
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {

                // The application id is upper-cased in the path, so ids that differ only in case
                // reach the same endpoint.
                String the_url = this.ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                //<editor-fold desc="Filters">

                ListMultimap<String,String> the_filters = ArrayListMultimap.create();
                // The action value tells the server which operation to run. It must match a name
                // the server knows, or the reply will be a non-zero code.
                the_filters.put("action","SAVE_WKSNOTES");

                the_filters.put("notetype",nt.NoteType);
                the_filters.put("notes",nt.Notes);
                // RecID is sent as text. The server decides whether a given value means a new
                // record or an update.
                the_filters.put("recid",String.valueOf(nt.RecID));

                // The global parameters are added last. The returned multimap replaces the local
                // one, so the code uses that result and not the original.
                the_filters = AddGlobalParams(the_filters,false);

                //</editor-fold>

                JSONObject obj = HttpRequestJSON(the_url, the_filters, getMainPostObject().toString());

                if(obj!=null) {

                    // CODE is read with getString, which throws JSONException when the key is
                    // absent. The catch below then reports that as X-0013 rather than X-NULL. Only
                    // a code of "0" counts as success, in any letter case.
                    if (obj.getString("CODE").equalsIgnoreCase("0")) {
                        ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                        ca_result.put(1, Utils.JSON_String(obj,"MESSAGE"));
                        ca_result.put(2, Utils.JSON_String(obj,"VIPNUM"));
                    } else {
                        // If the server returns a non-zero code with an empty message, a fixed
                        // text takes its place so the caller always has something to show.
                        if(!obj.getString("MESSAGE").isEmpty()) {
                            ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                            ca_result.put(1, Utils.JSON_String(obj,"MESSAGE"));
                            ca_result.put(2, "");
                        } else {
                            ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                            ca_result.put(1, "[CLOUD] Failed To Get Message!!");
                            ca_result.put(2, "");
                        }
                    }

                } else {
                    // X-NULL means the request returned no JSON object at all. It is kept apart
                    // from the server error codes.
                    ca_result.put(0,"X-NULL");
                    ca_result.put(1,"Sorry, Failed To Get Result From Cloud!!");
                    ca_result.put(2, "");
                }
            } else {
                // X-APP means no request was sent because the application id is empty.
                ca_result.put(0,"X-APP");
                ca_result.put(1,"Sorry, AppID is Missing!!");
                ca_result.put(2, "");
            }

        } catch (Exception ex) {

            // Any exception ends up here, including JSON key errors and network failures. Slot 1
            // holds the exception's message, which can be null.
            ca_result.put(0,"X-0013");
            ca_result.put(1,ex.getMessage());
            ca_result.put(2, "");

        }

        return ca_result;

    }
    //</editor-fold>

    //</editor-fold>

     //<editor-fold desc="Work Order Maintenvamce JSONS">

    //<editor-fold desc="Work Order Header">
    public SparseArray<String> saveWKSOrderHeader(WKSOrdHdr hdr) {

        SparseArray<String> ca_result = new SparseArray<>();

        ca_result.put(0,"X-000");
        ca_result.put(1,"Failed To Connect");
        ca_result.put(2,"");

        ResetGlobals();

        try {

            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {

                String the_url = this.ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                //<editor-fold desc="Filters">

                ListMultimap<String,String> the_filters = ArrayListMultimap.create();
                the_filters.put("action","SAVE_WKSORDHDR");

                the_filters.put("checklistcode",hdr.CheckListCode);
                the_filters.put("wksno",hdr.WKSNo);
                the_filters.put("onlaccount",hdr.ONLAccount);
                the_filters.put("wkstype",hdr.WKSType);
                the_filters.put("name",hdr.Name);
                the_filters.put("reference",hdr.Reference);
                the_filters.put("status",hdr.Status);
                the_filters.put("fault",hdr.Fault);
                the_filters.put("accessories",hdr.Accessories);
                the_filters.put("notes",hdr.Notes);
                the_filters.put("address1",hdr.Address1);
                the_filters.put("address2",hdr.Address2);
                the_filters.put("address3",hdr.Address3);
                the_filters.put("address4",hdr.Address4);
                the_filters.put("postcode",hdr.PostCode);
                the_filters.put("telephone",hdr.Telephone);
                the_filters.put("cellphone",hdr.Cellphone);
                the_filters.put("contact",hdr.Contact);
                the_filters.put("email",hdr.EMail);
                the_filters.put("locncode",hdr.LocnCode);
                the_filters.put("techcode",hdr.TechCode);
                the_filters.put("supervisor",hdr.Supervisor);
                the_filters.put("deliverydate",hdr.DeliveryDate);
                // The parameter name is "orderdate", but its value is taken from TranDate.
                the_filters.put("orderdate",hdr.TranDate);
                the_filters.put("warranty",hdr.Warranty);
                the_filters.put("warrantyref",hdr.WarrantyRef);
                the_filters.put("warrantyexpdate",hdr.WarrantyExpDate);
                the_filters.put("serialno",hdr.SerialNo);
                the_filters.put("regno",hdr.RegNo);
                the_filters.put("deliverymethod",hdr.DeliveryMethod);

                // Money values go out scaled by 10000 as fixed-point, so 12.5 is sent as 125000.
                // The server side has to divide by the same factor. String.valueOf prints the
                // product in its own type, so a double field gives "125000.0" rather than
                // "125000".
                the_filters.put("totalexcl",String.valueOf(hdr.TotalExcl * 10000));
                the_filters.put("totalincl",String.valueOf(hdr.TotalIncl * 10000));
                the_filters.put("totalvat",String.valueOf(hdr.TotalVAT * 10000));

                the_filters = AddGlobalParams(the_filters,false);

                //</editor-fold>

                JSONObject obj = HttpRequestJSON(the_url, the_filters, getMainPostObject().toString());

                if(obj!=null) {

                    // Success is a CODE of "0". Any other code is passed back to the caller
                    // unchanged in slot 0, together with the server's message or a fixed fallback
                    // text.
                    if (obj.getString("CODE").equalsIgnoreCase("0")) {
                        ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                        ca_result.put(1, Utils.JSON_String(obj,"MESSAGE"));
                        ca_result.put(2, Utils.JSON_String(obj,"VIPNUM"));
                    } else {
                        if(!obj.getString("MESSAGE").isEmpty()) {
                            ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                            ca_result.put(1, Utils.JSON_String(obj,"MESSAGE"));
                            ca_result.put(2, "");
                        } else {
                            ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                            ca_result.put(1, "[CLOUD] Failed To Get Message!!");
                            ca_result.put(2, "");
                        }
                    }

                } else {
                    ca_result.put(0,"X-NULL");
                    ca_result.put(1,"Sorry, Failed To Get Result From Cloud!!");
                    ca_result.put(2, "");
                }
            } else {
                ca_result.put(0,"X-APP");
                ca_result.put(1,"Sorry, AppID is Missing!!");
                ca_result.put(2, "");
            }

        } catch (Exception ex) {

            ca_result.put(0,"X-0013");
            ca_result.put(1,ex.getMessage());
            ca_result.put(2, "");

        }

        return ca_result;

    }

    /**
     * Asks the server to remove the work order header with the given number. Nothing is checked on
     * this side before sending.
     */
    public SparseArray<String> removeWKSOrderHeader(String wksno) {

        SparseArray<String> ca_result = new SparseArray<>();

        ca_result.put(0,"X-000");
        ca_result.put(1,"Failed To Connect");
        ca_result.put(2,"");

        ResetGlobals();

        try {

            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {

                String the_url = this.ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                //<editor-fold desc="Filters">

                ListMultimap<String,String> the_filters = ArrayListMultimap.create();
                the_filters.put("action","REMOVE_WKSORDHDR");

                the_filters.put("wksno",wksno);

                the_filters = AddGlobalParams(the_filters,false);

                //</editor-fold>

                JSONObject obj = HttpRequestJSON(the_url, the_filters, getMainPostObject().toString());

                if(obj!=null) {

                    // Success is a CODE of "0" here as well. A missing CODE or MESSAGE key throws,
                    // and it ends in the X-0013 branch.
                    if (obj.getString("CODE").equalsIgnoreCase("0")) {
                        ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                        ca_result.put(1, Utils.JSON_String(obj,"MESSAGE"));
                        ca_result.put(2, Utils.JSON_String(obj,"VIPNUM"));
                    } else {
                        if(!obj.getString("MESSAGE").isEmpty()) {
                            ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                            ca_result.put(1, Utils.JSON_String(obj,"MESSAGE"));
                            ca_result.put(2, "");
                        } else {
                            ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                            ca_result.put(1, "[CLOUD] Failed To Get Message!!");
                            ca_result.put(2, "");
                        }
                    }

                } else {
                    ca_result.put(0,"X-NULL");
                    ca_result.put(1,"Sorry, Failed To Get Result From Cloud!!");
                    ca_result.put(2, "");
                }
            } else {
                ca_result.put(0,"X-APP");
                ca_result.put(1,"Sorry, AppID is Missing!!");
                ca_result.put(2, "");
            }

        } catch (Exception ex) {

            ca_result.put(0,"X-0013");
            ca_result.put(1,ex.getMessage());
            ca_result.put(2, "");

        }

        return ca_result;

    }

    /**
     * Asks the server to close the work order with the given number.
     */
    public SparseArray<String> closeWKSOrderHeader(String wksno) {

        SparseArray<String> ca_result = new SparseArray<>();

        ca_result.put(0,"X-000");
        ca_result.put(1,"Failed To Connect");
        ca_result.put(2,"");

        ResetGlobals();

        try {

            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {

                String the_url = this.ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                //<editor-fold desc="Filters">

                ListMultimap<String,String> the_filters = ArrayListMultimap.create();
                the_filters.put("action","CLOSE_WKSORDHDR");

                the_filters.put("wksno",wksno);

                the_filters = AddGlobalParams(the_filters,false);

                //</editor-fold>

                JSONObject obj = HttpRequestJSON(the_url, the_filters, getMainPostObject().toString());

                if(obj!=null) {

                    // Close uses the same reply contract as remove. Only the action name differs,
                    // so the server decides what closing means.
                    if (obj.getString("CODE").equalsIgnoreCase("0")) {
                        ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                        ca_result.put(1, Utils.JSON_String(obj,"MESSAGE"));
                        ca_result.put(2, Utils.JSON_String(obj,"VIPNUM"));
                    } else {
                        if(!obj.getString("MESSAGE").isEmpty()) {
                            ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                            ca_result.put(1, Utils.JSON_String(obj,"MESSAGE"));
                            ca_result.put(2, "");
                        } else {
                            ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                            ca_result.put(1, "[CLOUD] Failed To Get Message!!");
                            ca_result.put(2, "");
                        }
                    }

                } else {
                    ca_result.put(0,"X-NULL");
                    ca_result.put(1,"Sorry, Failed To Get Result From Cloud!!");
                    ca_result.put(2, "");
                }
            } else {
                ca_result.put(0,"X-APP");
                ca_result.put(1,"Sorry, AppID is Missing!!");
                ca_result.put(2, "");
            }

        } catch (Exception ex) {

            ca_result.put(0,"X-0013");
            ca_result.put(1,ex.getMessage());
            ca_result.put(2, "");

        }

        return ca_result;

    }

    //</editor-fold>

    //<editor-fold desc="Work Order Checklist">
    public SparseArray<String> saveWKSCheckListHeader(WKSCheckListHdr hdr) {

        SparseArray<String> ca_result = new SparseArray<>();

        ca_result.put(0,"X-000");
        ca_result.put(1,"Failed To Connect");
        ca_result.put(2,"");

        ResetGlobals();

        try {

            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {

                String the_url = this.ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                //<editor-fold desc="Filters">

                ListMultimap<String,String> the_filters = ArrayListMultimap.create();
                the_filters.put("action","SAVE_WKSCHECKLISTHDR");

                the_filters.put("checklistcode",hdr.CheckListCode);
                the_filters.put("checklistname",hdr.CheckListName);
                the_filters.put("description1",hdr.Description1);
                the_filters.put("description2",hdr.Description2);
                the_filters.put("wkstype",hdr.WKSType);
                the_filters.put("linkcode",hdr.LinkCode);
                the_filters.put("stockcode",hdr.StockCode);
                // Quantity and the prices and totals below use the same scale of 10000 as the work
                // order header. For example, a quantity of 2 is sent as 20000.
                the_filters.put("quantity",String.valueOf(hdr.Quantity * 10000));
                the_filters.put("priceexcl",String.valueOf(hdr.PriceExcl * 10000));
                the_filters.put("priceincl",String.valueOf(hdr.PriceIncl * 10000));
                the_filters.put("totalexcl",String.valueOf(hdr.TotalExcl * 10000));
                the_filters.put("totalincl",String.valueOf(hdr.TotalIncl * 10000));
                the_filters.put("totalvat",String.valueOf(hdr.TotalVAT * 10000));

                the_filters = AddGlobalParams(the_filters,false);

                //</editor-fold>

                JSONObject obj = HttpRequestJSON(the_url, the_filters, getMainPostObject().toString());

                if(obj!=null) {

                    // Success is a CODE of "0". Slot 2 then carries VIPNUM from the reply, and
                    // every failure leaves slot 2 blank.
                    if (obj.getString("CODE").equalsIgnoreCase("0")) {
                        ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                        ca_result.put(1, Utils.JSON_String(obj,"MESSAGE"));
                        ca_result.put(2, Utils.JSON_String(obj,"VIPNUM"));
                    } else {
                        if(!obj.getString("MESSAGE").isEmpty()) {
                            ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                            ca_result.put(1, Utils.JSON_String(obj,"MESSAGE"));
                            ca_result.put(2, "");
                        } else {
                            ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                            ca_result.put(1, "[CLOUD] Failed To Get Message!!");
                            ca_result.put(2, "");
                        }
                    }

                } else {
                    ca_result.put(0,"X-NULL");
                    ca_result.put(1,"Sorry, Failed To Get Result From Cloud!!");
                    ca_result.put(2, "");
                }
            } else {
                ca_result.put(0,"X-APP");
                ca_result.put(1,"Sorry, AppID is Missing!!");
                ca_result.put(2, "");
            }

        } catch (Exception ex) {

            ca_result.put(0,"X-0013");
            ca_result.put(1,ex.getMessage());
            ca_result.put(2, "");

        }

        return ca_result;

    }

    /**
     * Removes a checklist by code. The parameter key here is "code", not "checklistcode".
     */
    public SparseArray<String> removeWKSCheckList(String code) {

        SparseArray<String> ca_result = new SparseArray<>();

        ca_result.put(0,"X-000");
        ca_result.put(1,"Failed To Connect");
        ca_result.put(2,"");

        ResetGlobals();

        try {

            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {

                String the_url = this.ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                //<editor-fold desc="Filters">

                ListMultimap<String,String> the_filters = ArrayListMultimap.create();
                the_filters.put("action","REMOVE_WKSCHECKLISTHDR");

                the_filters.put("code",code);

                the_filters = AddGlobalParams(the_filters,false);

                //</editor-fold>

                JSONObject obj = HttpRequestJSON(the_url, the_filters, getMainPostObject().toString());

                if(obj!=null) {

                    // Success is a CODE of "0". A missing CODE or MESSAGE throws, and it is
                    // reported through the catch.
                    if (obj.getString("CODE").equalsIgnoreCase("0")) {
                        ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                        ca_result.put(1, Utils.JSON_String(obj,"MESSAGE"));
                        ca_result.put(2, Utils.JSON_String(obj,"VIPNUM"));
                    } else {
                        if(!obj.getString("MESSAGE").isEmpty()) {
                            ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                            ca_result.put(1, Utils.JSON_String(obj,"MESSAGE"));
                            ca_result.put(2, "");
                        } else {
                            ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                            ca_result.put(1, "[CLOUD] Failed To Get Message!!");
                            ca_result.put(2, "");
                        }
                    }

                } else {
                    ca_result.put(0,"X-NULL");
                    ca_result.put(1,"Sorry, Failed To Get Result From Cloud!!");
                    ca_result.put(2, "");
                }
            } else {
                ca_result.put(0,"X-APP");
                ca_result.put(1,"Sorry, AppID is Missing!!");
                ca_result.put(2, "");
            }

        } catch (Exception ex) {

            ca_result.put(0,"X-0013");
            ca_result.put(1,ex.getMessage());
            ca_result.put(2, "");

        }

        return ca_result;

    }
    //</editor-fold>

    //<editor-fold desc="Work Order Detail">
    public SparseArray<String> saveWKSOrderDetail(WKSOrdDetl detl) {

        SparseArray<String> ca_result = new SparseArray<>();

        ca_result.put(0,"X-000");
        ca_result.put(1,"Failed To Connect");
        ca_result.put(2,"");

        ResetGlobals();

        try {

            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {

                String the_url = this.ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                //<editor-fold desc="Filters">

                ListMultimap<String,String> the_filters = ArrayListMultimap.create();
                the_filters.put("action","SAVE_WKSORDDETAIL");

                the_filters.put("wksno",detl.WKSNo);
                the_filters.put("onlaccount",detl.ONLAccount);
                the_filters.put("wkstype",detl.WKSType);
                the_filters.put("stockcode",detl.StockCode);
                the_filters.put("linkcode",detl.LinkCode);
                the_filters.put("description1",detl.Description1);
                the_filters.put("description2",detl.Description2);
                the_filters.put("vatcode",detl.VATCode);
                the_filters.put("discounttype",detl.DiscountType);
                the_filters.put("serialtrack",detl.SerialTrack);
                the_filters.put("notes",detl.Notes);
                the_filters.put("locncode",detl.LocnCode);
                the_filters.put("techcode",detl.TechCode);
                the_filters.put("supervisor",detl.Supervisor);
                the_filters.put("trandate",detl.TranDate);

                // Quantities, prices, costs, the VAT rate and the discounts are all multiplied by
                // 10000 before sending. For example, a VAT rate of 15 becomes 150000. Every one of
                // these fields must keep the same factor, or the server would read mixed scales.
                the_filters.put("quantity",String.valueOf(detl.Quantity * 10000));
                the_filters.put("linkqty",String.valueOf(detl.LinkQty * 10000));
                the_filters.put("priceincl",String.valueOf(detl.PriceIncl * 10000));
                the_filters.put("priceexcl",String.valueOf(detl.PriceExcl * 10000));
                the_filters.put("costexcl",String.valueOf(detl.CostExcl * 10000));
                the_filters.put("costincl",String.valueOf(detl.CostIncl * 10000));
                the_filters.put("vatrate",String.valueOf(detl.VATRate * 10000));
                the_filters.put("discountvalue",String.valueOf(detl.DiscountValue * 10000));
                the_filters.put("linediscount",String.valueOf(detl.LineDiscount * 10000));

                the_filters = AddGlobalParams(the_filters,false);

                //</editor-fold>

                JSONObject obj = HttpRequestJSON(the_url, the_filters, getMainPostObject().toString());

                if(obj!=null) {

                    // Success is a CODE of "0". Slot 2 is filled from VIPNUM only on that path.
                    if (obj.getString("CODE").equalsIgnoreCase("0")) {
                        ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                        ca_result.put(1, Utils.JSON_String(obj,"MESSAGE"));
                        ca_result.put(2, Utils.JSON_String(obj,"VIPNUM"));
                    } else {
                        if(!obj.getString("MESSAGE").isEmpty()) {
                            ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                            ca_result.put(1, Utils.JSON_String(obj,"MESSAGE"));
                            ca_result.put(2, "");
                        } else {
                            ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                            ca_result.put(1, "[CLOUD] Failed To Get Message!!");
                            ca_result.put(2, "");
                        }
                    }

                } else {
                    ca_result.put(0,"X-NULL");
                    ca_result.put(1,"Sorry, Failed To Get Result From Cloud!!");
                    ca_result.put(2, "");
                }
            } else {
                ca_result.put(0,"X-APP");
                ca_result.put(1,"Sorry, AppID is Missing!!");
                ca_result.put(2, "");
            }

        } catch (Exception ex) {

            ca_result.put(0,"X-0013");
            ca_result.put(1,ex.getMessage());
            ca_result.put(2, "");

        }

        return ca_result;

    }

    /**
     * Removes a detail line by its record id.
     */
    public SparseArray<String> removeWKSOrderDetail(int rec_id) {

        SparseArray<String> ca_result = new SparseArray<>();

        ca_result.put(0,"X-000");
        ca_result.put(1,"Failed To Connect");
        ca_result.put(2,"");

        ResetGlobals();

        try {

            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {

                String the_url = this.ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                //<editor-fold desc="Filters">

                ListMultimap<String,String> the_filters = ArrayListMultimap.create();
                the_filters.put("action","REMOVE_WKSORDDETAIL");

                the_filters.put("recid",String.valueOf(rec_id));

                the_filters = AddGlobalParams(the_filters,false);

                //</editor-fold>

                JSONObject obj = HttpRequestJSON(the_url, the_filters, getMainPostObject().toString());

                if(obj!=null) {

                    // On success this method sets only slots 0 and 1. Slot 2 keeps the value it
                    // was given when the result was first filled, because a detail removal sends
                    // no VIPNUM back here.
                    if (obj.getString("CODE").equalsIgnoreCase("0")) {
                        ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                        ca_result.put(1, Utils.JSON_String(obj,"MESSAGE"));

                    } else {
                        if(!obj.getString("MESSAGE").isEmpty()) {
                            ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                            ca_result.put(1, Utils.JSON_String(obj,"MESSAGE"));
                            ca_result.put(2, "");
                        } else {
                            ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                            ca_result.put(1, "[CLOUD] Failed To Get Message!!");
                            ca_result.put(2, "");
                        }
                    }

                } else {
                    ca_result.put(0,"X-NULL");
                    ca_result.put(1,"Sorry, Failed To Get Result From Cloud!!");
                    ca_result.put(2, "");
                }
            } else {
                ca_result.put(0,"X-APP");
                ca_result.put(1,"Sorry, AppID is Missing!!");
                ca_result.put(2, "");
            }

        } catch (Exception ex) {

            ca_result.put(0,"X-0013");
            ca_result.put(1,ex.getMessage());
            ca_result.put(2, "");

        }

        return ca_result;

    }
    //</editor-fold>

    //<editor-fold desc="Work Order Diary">
    public SparseArray<String> saveWKSOrderDiary(WKSOrdDiary diry) {

        SparseArray<String> ca_result = new SparseArray<>();

        ca_result.put(0,"X-000");
        ca_result.put(1,"Failed To Connect");
        ca_result.put(2,"");

        ResetGlobals();

        try {

            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {

                String the_url = this.ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                //<editor-fold desc="Filters">

                ListMultimap<String,String> the_filters = ArrayListMultimap.create();
                the_filters.put("action","SAVE_WKSORDDIARY");

                the_filters.put("wksno",diry.WKSNo);
                the_filters.put("onlaccount",diry.ONLAccount);
                the_filters.put("entrydate",diry.EntryDate);
                the_filters.put("duedate",diry.DueDate);
                the_filters.put("completedate",diry.CompleteDate);
                the_filters.put("title",diry.Title);
                the_filters.put("notes",diry.Notes);
                the_filters.put("trandate",diry.TranDate);
                the_filters.put("recid",String.valueOf(diry.RecID));

                the_filters = AddGlobalParams(the_filters,false);

                //</editor-fold>

                JSONObject obj = HttpRequestJSON(the_url, the_filters, getMainPostObject().toString());

                if(obj!=null) {

                    // Success is a CODE of "0". Slot 2 then carries VIPNUM, and the failure paths
                    // clear it.
                    if (obj.getString("CODE").equalsIgnoreCase("0")) {
                        ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                        ca_result.put(1, Utils.JSON_String(obj,"MESSAGE"));
                        ca_result.put(2, Utils.JSON_String(obj,"VIPNUM"));
                    } else {
                        if(!obj.getString("MESSAGE").isEmpty()) {
                            ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                            ca_result.put(1, Utils.JSON_String(obj,"MESSAGE"));
                            ca_result.put(2, "");
                        } else {
                            ca_result.put(0,Utils.JSON_String(obj,"CODE"));
                            ca_result.put(1, "[CLOUD] Failed To Get Message!!");
                            ca_result.put(2, "");
                        }
                    }

                } else {
                    ca_result.put(0,"X-NULL");
                    ca_result.put(1,"Sorry, Failed To Get Result From Cloud!!");
                    ca_result.put(2, "");
                }
            } else {
                ca_result.put(0,"X-APP");
                ca_result.put(1,"Sorry, AppID is Missing!!");
                ca_result.put(2, "");
            }

        } catch (Exception ex) {

            ca_result.put(0,"X-0013");
            ca_result.put(1,ex.getMessage());
            ca_result.put(2, "");

        }

        return ca_result;

    }
    //</editor-fold>

    //</editor-fold>

}
