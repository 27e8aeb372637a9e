package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DeliveryTrip;
import com.solrinix.genesis_core.model.DeliveryTripDetl;
import com.solrinix.genesis_core.model.PostFileObject;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wraps the calls to the server's V1 endpoints. Each public method clears the shared state first.
 * It then requires a current app ID and builds form fields in a ListMultimap. Finally it turns the
 * JSON reply into a result the UI can show.
 */
public class ServerConnection {

    public final StringBuilder FailedResultTips = new StringBuilder();
    public StringBuilder ErrorMessage = new StringBuilder();
    public String ServerURL;

    /**
     * Returns the trip detail rows for one page. On any failure it returns an empty list and
     * writes an HTML-formatted explanation into ErrorMessage. Callers must read ErrorMessage to
     * tell "no rows" apart from "request failed".
     */
    public List<DeliveryTripDetl> GetDeliveryTripDetls(String appID, String TripNo, String Keyword, int CurPage, int NumPage, boolean isPagination, String[] Status) {
        List<DeliveryTripDetl> myDeliveryTripDetls = new ArrayList<DeliveryTripDetl>();
        ResetGlobals();
        try {
            // Both the app ID and the module must be non-empty. The image and full-save methods
            // below check only the app ID.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                // The app ID is upper-cased in the path, so "abc" and "ABC" reach the same
                // endpoint.
                String theURL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> theRequestLines = ArrayListMultimap.create();
                theRequestLines.put("action", "TRIP-SHEET");
                theRequestLines.put("keyword", Keyword);
                theRequestLines.put("sheetno", TripNo);
                // A ListMultimap keeps repeated keys, so each status is sent as its own "status[]"
                // value. An empty array sends no status field at all. A null array throws here,
                // and the catch block reports it as X-0013.
                for (String FilterStatus : Status) {
                    theRequestLines.put("status[]", FilterStatus);
                }
                theRequestLines.put("page", String.valueOf(CurPage));
                theRequestLines.put("pagemax", String.valueOf(NumPage));
                // The server reads pagination as "Y" or "N". The page and pagemax fields are sent
                // even when pagination is off.
                theRequestLines.put("pagination", isPagination ? "Y" : "N");
                JSONObject theResult = HttpRequestJSON(theURL, AddGlobalParams(theRequestLines, false), getMainPostObject().toString());

                if (theResult != null) {
                    // A CODE of "0" means success, compared without regard to case. getString
                    // throws if CODE is absent, which ends in the X-0013 branch.
                    if (theResult.getString("CODE").equalsIgnoreCase("0")) {
                        // Only a RESULT array is read. Any other RESULT type gives an empty list
                        // with no error text, which looks the same as a search with no matches.
                        if (theResult.get("RESULT") instanceof JSONArray) {
                            final JSONArray ResultData = theResult.getJSONArray("RESULT");
                            for (int i = 0; i < ResultData.length(); i++) {
                                final JSONObject RecordData = ResultData.getJSONObject(i);
                                // getJSONObject throws on an entry that is not an object, so one
                                // bad row aborts the whole list through the catch block. Rows
                                // already added are still returned.
                                if (RecordData != null) {
                                    myDeliveryTripDetls.add(JSONObjectConvert.JSON2DeliveryTripDetl(RecordData));
                                }
                            }
                        }
                    } else {
                        // A present but empty MESSAGE is replaced by a fixed text, so the user
                        // always sees some message. A missing MESSAGE key throws instead.
                        if (!theResult.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(theResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(theResult.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(theResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    // Runs for every non-null reply, whether or not it succeeded, so any state the
                    // server returns is applied even on error codes.
                    SetGlobals(theResult);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    // This text names only the base ServerURL, not the full endpoint path, and
                    // then appends FailedResultTips.
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server").append("(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            // ErrorMessage is appended to, not replaced. Its contents depend on ResetGlobals
            // having run at the start of this call.
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return myDeliveryTripDetls;
    }

    /**
     * Saves the trip header. Result keys: 0 is the code ("0" on success, or X-NULL, X-APP, X-0013
     * for local failures), 1 is the message, and 2 is the sheet number the server returns, empty
     * on failure.
     */
    public SparseArray<String> SaveTripHeader(DeliveryTrip TripHeader, String ActionValue, String ActionType, String Comments) {
        SparseArray<String> ReturnArray = new SparseArray<String>();
        // These defaults are overwritten on every path below, including the catch block, so all
        // three keys are always set.
        ReturnArray.put(0, "X-000");
        ReturnArray.put(1, "Failed To Connect");
        ReturnArray.put(2, "");

        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String theURL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> theRequestLines = ArrayListMultimap.create();
                theRequestLines.put("action", "SAVE_TRIP");
                theRequestLines.put("taskvalue", ActionValue);
                theRequestLines.put("tasktype", ActionType);
                theRequestLines.put("comment", Comments);
                theRequestLines.put("sheetno", TripHeader.SHEETNO);
                theRequestLines.put("regno", TripHeader.REGNO);
                theRequestLines.put("driver", TripHeader.DRIVER);
                // The kilometre readings are sent as their String.valueOf text.
                theRequestLines.put("startkm", String.valueOf(TripHeader.StartKM));
                theRequestLines.put("endkm", String.valueOf(TripHeader.EndKM));
                theRequestLines.put("assistant1", TripHeader.ASSISTANT1);
                theRequestLines.put("assistant2", TripHeader.ASSISTANT2);
                theRequestLines.put("status", TripHeader.STATUS);
                JSONObject theResult = HttpRequestJSON(theURL, AddGlobalParams(theRequestLines, false), getMainPostObject().toString());

                if (theResult != null) {
                    if (theResult.getString("CODE").equalsIgnoreCase("0")) {
                        ReturnArray.put(0, Utils.JSON_String(theResult, "CODE"));
                        ReturnArray.put(1, Utils.JSON_String(theResult, "MESSAGE"));
                        // Only a successful reply fills key 2. Callers can use a non-empty key 2
                        // to pick up the sheet number the server assigned.
                        ReturnArray.put(2, Utils.JSON_String(theResult, "SHEETNO"));
                    } else {
                        if (!theResult.getString("MESSAGE").isEmpty()) {
                            ReturnArray.put(0, Utils.JSON_String(theResult, "CODE"));
                            ReturnArray.put(1, Utils.JSON_String(theResult, "MESSAGE"));
                            ReturnArray.put(2, "");
                        } else {
                            ReturnArray.put(0, Utils.JSON_String(theResult, "CODE"));
                            ReturnArray.put(1, "[CLOUD] Failed To Get Message!!");
                            ReturnArray.put(2, "");
                        }
                    }
                } else {
                    ReturnArray.put(0, "X-NULL");
                    // The shown address is ServerURL plus "V1/" rather than the full LOCAL-PUT
                    // path.
                    ReturnArray.put(1, "Sorry, Failed To Get Result From Server" + "(" + ServerURL + "V1/" + ")!!" + FailedResultTips);
                    ReturnArray.put(2, "");
                }
            } else {
                ReturnArray.put(0, "X-APP");
                ReturnArray.put(1, "Sorry, AppID is Missing!!");
                ReturnArray.put(2, "");
            }
        } catch (Exception ex) {
            ReturnArray.put(0, "X-0013");
            // getMessage can be null for some exceptions, so key 1 may hold null here.
            ReturnArray.put(1, ex.getMessage());
            ReturnArray.put(2, "");
        }
        return ReturnArray;
    }

    /**
     * Saves one delivery line. Its fields come from TripDetl, and the result keys have the same
     * meaning as in SaveTripHeader.
     */
    public SparseArray<String> SaveTripLine(DeliveryTripDetl TripDetl, String ActionValue, String ActionType) {
        SparseArray<String> ReturnArray = new SparseArray<String>();
        ReturnArray.put(0, "X-000");
        ReturnArray.put(1, "Failed To Connect");
        ReturnArray.put(2, "");

        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String theURL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> theRequestLines = ArrayListMultimap.create();
                theRequestLines.put("action", "SAVE_TRIP_LINE");
                theRequestLines.put("taskvalue", ActionValue);
                theRequestLines.put("tasktype", ActionType);
                theRequestLines.put("comment", TripDetl.COMMENT);
                theRequestLines.put("sheetno", TripDetl.SHEETNO);
                theRequestLines.put("txtp", TripDetl.TXTP);
                theRequestLines.put("docno", TripDetl.DOCNO);
                theRequestLines.put("status", TripDetl.STATUS);
                // DISPATCHNO is sent as its String.valueOf text.
                theRequestLines.put("dispatchno", String.valueOf(TripDetl.DISPATCHNO));
                theRequestLines.put("recipientname", TripDetl.RecipientName);
                theRequestLines.put("recipientdate", TripDetl.RecipientDate);
                theRequestLines.put("recipienttime", TripDetl.RecipientTime);
                JSONObject theResult = HttpRequestJSON(theURL, AddGlobalParams(theRequestLines, false), getMainPostObject().toString());

                if (theResult != null) {
                    if (theResult.getString("CODE").equalsIgnoreCase("0")) {
                        ReturnArray.put(0, Utils.JSON_String(theResult, "CODE"));
                        ReturnArray.put(1, Utils.JSON_String(theResult, "MESSAGE"));
                        ReturnArray.put(2, Utils.JSON_String(theResult, "SHEETNO"));
                    } else {
                        if (!theResult.getString("MESSAGE").isEmpty()) {
                            ReturnArray.put(0, Utils.JSON_String(theResult, "CODE"));
                            ReturnArray.put(1, Utils.JSON_String(theResult, "MESSAGE"));
                            ReturnArray.put(2, "");
                        } else {
                            ReturnArray.put(0, Utils.JSON_String(theResult, "CODE"));
                            ReturnArray.put(1, "[CLOUD] Failed To Get Message!!");
                            ReturnArray.put(2, "");
                        }
                    }
                } else {
                    ReturnArray.put(0, "X-NULL");
                    ReturnArray.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + "V1/)!!" + FailedResultTips);
                    ReturnArray.put(2, "");
                }
            } else {
                ReturnArray.put(0, "X-APP");
                ReturnArray.put(1, "Sorry, AppID is Missing!!");
                ReturnArray.put(2, "");
            }
        } catch (Exception ex) {
            ReturnArray.put(0, "X-0013");
            ReturnArray.put(1, ex.getMessage());
            ReturnArray.put(2, "");
        }
        return ReturnArray;
    }

    /**
     * Records a single action against a trip line without needing a DeliveryTripDetl object. The
     * result keys are the same as in SaveTripHeader.
     */
    public SparseArray<String> SaveTripLog(String ActionValue, String ActionType, String Comments, String TripNo, String TXTP, String DOCNO, int DispatchNo) {
        SparseArray<String> ReturnArray = new SparseArray<>();
        ReturnArray.put(0, "X-000");
        ReturnArray.put(1, "Failed To Connect");
        ReturnArray.put(2, "");

        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String theURL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> theRequestLines = ArrayListMultimap.create();
                theRequestLines.put("action", "SAVE_TRIP_LOG");
                theRequestLines.put("taskvalue", ActionValue);
                theRequestLines.put("tasktype", ActionType);
                theRequestLines.put("comment", Comments);
                theRequestLines.put("sheetno", TripNo);
                theRequestLines.put("txtp", TXTP);
                theRequestLines.put("docno", DOCNO);
                // DispatchNo is an int here and is sent as its decimal text.
                theRequestLines.put("dispatchno", String.valueOf(DispatchNo));
                JSONObject theResult = HttpRequestJSON(theURL, AddGlobalParams(theRequestLines, false), getMainPostObject().toString());

                if (theResult != null) {
                    if (theResult.getString("CODE").equalsIgnoreCase("0")) {
                        ReturnArray.put(0, Utils.JSON_String(theResult, "CODE"));
                        ReturnArray.put(1, Utils.JSON_String(theResult, "MESSAGE"));
                        ReturnArray.put(2, Utils.JSON_String(theResult, "SHEETNO"));
                    } else {
                        if (!theResult.getString("MESSAGE").isEmpty()) {
                            ReturnArray.put(0, Utils.JSON_String(theResult, "CODE"));
                            ReturnArray.put(1, Utils.JSON_String(theResult, "MESSAGE"));
                            ReturnArray.put(2, "");
                        } else {
                            ReturnArray.put(0, Utils.JSON_String(theResult, "CODE"));
                            ReturnArray.put(1, "[CLOUD] Failed To Get Message!!");
                            ReturnArray.put(2, "");
                        }
                    }
                } else {
                    ReturnArray.put(0, "X-NULL");
                    ReturnArray.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + "V1/)!!" + FailedResultTips);
                    ReturnArray.put(2, "");
                }
            } else {
                ReturnArray.put(0, "X-APP");
                ReturnArray.put(1, "Sorry, AppID is Missing!!");
                ReturnArray.put(2, "");
            }
        } catch (Exception ex) {
            ReturnArray.put(0, "X-0013");
            ReturnArray.put(1, ex.getMessage());
            ReturnArray.put(2, "");
        }
        return ReturnArray;
    }

    /**
     * Sends the dispatch-note fields for a document on a trip. Each of the four address lines is a
     * separate field, and the result keys are the same as in SaveTripHeader.
     */
    public SparseArray<String> SaveTripDispatch(String ActionValue, String ActionType, String Comments, String TripNo, String TXTP, String DOCNO, String Account, String Name, String Notes, String Address1, String Address2, String Address3, String Address4, String Postcode) {
        SparseArray<String> ReturnArray = new SparseArray<>();
        ReturnArray.put(0, "X-000");
        ReturnArray.put(1, "Failed To Connect");
        ReturnArray.put(2, "");

        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String theURL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> theRequestLines = ArrayListMultimap.create();
                theRequestLines.put("action", "SAVE_TRIP_DISPATCH_NOTE");
                theRequestLines.put("taskvalue", ActionValue);
                theRequestLines.put("tasktype", ActionType);
                theRequestLines.put("comment", Comments);
                theRequestLines.put("sheetno", TripNo);
                theRequestLines.put("txtp", TXTP);
                theRequestLines.put("docno", DOCNO);
                theRequestLines.put("notes", Notes);
                theRequestLines.put("account", Account);
                theRequestLines.put("name", Name);
                theRequestLines.put("address1", Address1);
                theRequestLines.put("address2", Address2);
                theRequestLines.put("address3", Address3);
                theRequestLines.put("address4", Address4);
                theRequestLines.put("postcode", Postcode);
                JSONObject theResult = HttpRequestJSON(theURL, AddGlobalParams(theRequestLines, false), getMainPostObject().toString());

                if (theResult != null) {
                    if (theResult.getString("CODE").equalsIgnoreCase("0")) {
                        ReturnArray.put(0, Utils.JSON_String(theResult, "CODE"));
                        ReturnArray.put(1, Utils.JSON_String(theResult, "MESSAGE"));
                        ReturnArray.put(2, Utils.JSON_String(theResult, "SHEETNO"));
                    } else {
                        if (!theResult.getString("MESSAGE").isEmpty()) {
                            ReturnArray.put(0, Utils.JSON_String(theResult, "CODE"));
                            ReturnArray.put(1, Utils.JSON_String(theResult, "MESSAGE"));
                            ReturnArray.put(2, "");
                        } else {
                            ReturnArray.put(0, Utils.JSON_String(theResult, "CODE"));
                            ReturnArray.put(1, "[CLOUD] Failed To Get Message!!");
                            ReturnArray.put(2, "");
                        }
                    }
                } else {
                    ReturnArray.put(0, "X-NULL");
                    ReturnArray.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + "V1/)!!" + FailedResultTips);
                    ReturnArray.put(2, "");
                }
            } else {
                ReturnArray.put(0, "X-APP");
                ReturnArray.put(1, "Sorry, AppID is Missing!!");
                ReturnArray.put(2, "");
            }
        } catch (Exception ex) {
            ReturnArray.put(0, "X-0013");
            ReturnArray.put(1, ex.getMessage());
            ReturnArray.put(2, "");
        }
        return ReturnArray;
    }

    /**
     * Uploads one image for a trip, or for a single trip line. Key 2 of the result holds VIPNUM
     * instead of a sheet number.
     */
    public SparseArray<String> SaveTripImage(InputStream BinaryDoc, String ImageDesc, String ImageExt, DeliveryTrip theTrip, DeliveryTripDetl TripDetl, String ActionType) {
        SparseArray<String> ReturnArray = new SparseArray<>();
        ReturnArray.put(0, "X-000");
        ReturnArray.put(1, "Failed To Connect");
        ReturnArray.put(2, "");

        ResetGlobals();
        try {
            // Only the app ID is checked here, so an image can be uploaded without a current
            // module.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String theURL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> theRequestLines = ArrayListMultimap.create();
                theRequestLines.put("action", "SAVE_TRIPIMAGE");
                theRequestLines.put("tasktype", ActionType);
                theRequestLines.put("desc", ImageDesc);
                theRequestLines.put("ext", ImageExt);
                theRequestLines.put("sheetno", theTrip.SHEETNO);
                // With no line given, the image belongs to the trip header. Empty txtp and docno
                // fields and a dispatchno of "0" mark that case.
                if (TripDetl != null) {
                    theRequestLines.put("txtp", TripDetl.TXTP);
                    theRequestLines.put("docno", TripDetl.DOCNO);
                    theRequestLines.put("dispatchno", String.valueOf(TripDetl.DISPATCHNO));
                } else {
                    theRequestLines.put("txtp", "");
                    theRequestLines.put("docno", "");
                    theRequestLines.put("dispatchno", "0");
                }
                // The part is always labelled "image/png" under the field name "data", whatever
                // ImageExt says. The extension reaches the server only as the "ext" field.
                JSONObject theResult = HttpRequest(theURL, "data", BinaryDoc, "image/png", AddGlobalParams(theRequestLines, false));

                if (theResult != null) {
                    if (theResult.getString("CODE").equalsIgnoreCase("0")) {
                        ReturnArray.put(0, Utils.JSON_String(theResult, "CODE"));
                        ReturnArray.put(1, Utils.JSON_String(theResult, "MESSAGE"));
                        // On success, key 2 carries the server's VIPNUM rather than SHEETNO.
                        ReturnArray.put(2, Utils.JSON_String(theResult, "VIPNUM"));
                    } else {
                        if (!theResult.getString("MESSAGE").isEmpty()) {
                            ReturnArray.put(0, Utils.JSON_String(theResult, "CODE"));
                            ReturnArray.put(1, Utils.JSON_String(theResult, "MESSAGE"));
                            ReturnArray.put(2, "");
                        } else {
                            ReturnArray.put(0, Utils.JSON_String(theResult, "CODE"));
                            ReturnArray.put(1, "[CLOUD] Failed To Get Message!!");
                            ReturnArray.put(2, "");
                        }
                    }
                } else {
                    ReturnArray.put(0, "X-NULL");
                    // Unlike the trip save methods, this text names neither the server address nor
                    // FailedResultTips.
                    ReturnArray.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    ReturnArray.put(2, "");
                }
            } else {
                ReturnArray.put(0, "X-APP");
                ReturnArray.put(1, "Sorry, AppID is Missing!!");
                ReturnArray.put(2, "");
            }
        } catch (Exception ex) {
            ReturnArray.put(0, "X-0013");
            ReturnArray.put(1, ex.getMessage());
            ReturnArray.put(2, "");
        }
        return ReturnArray;
    }

    // Upload Images & Signature
    public SparseArray<String> SaveTripImages(ListMultimap<InputStream, String> BinaryDocs, String ImageDesc, String ImageExt, DeliveryTrip theTrip, DeliveryTripDetl TripDetl, String ActionType) {
        SparseArray<String> ReturnArray = new SparseArray<>();
        ReturnArray.put(0, "X-000");
        ReturnArray.put(1, "Failed To Connect");
        ReturnArray.put(2, "");

        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String theURL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> theRequestLines = ArrayListMultimap.create();
                theRequestLines.put("action", "SAVE_TRIPIMAGE");
                theRequestLines.put("tasktype", ActionType);
                theRequestLines.put("desc", ImageDesc);
                theRequestLines.put("ext", ImageExt);
                theRequestLines.put("sheetno", theTrip.SHEETNO);
                if (TripDetl != null) {
                    theRequestLines.put("txtp", TripDetl.TXTP);
                    theRequestLines.put("docno", TripDetl.DOCNO);
                    theRequestLines.put("dispatchno", String.valueOf(TripDetl.DISPATCHNO));
                } else {
                    theRequestLines.put("txtp", "");
                    theRequestLines.put("docno", "");
                    theRequestLines.put("dispatchno", "0");
                }
                // BinaryDocs is keyed by stream, so the strings stored under each stream travel
                // with that part of the upload.
                JSONObject theResult = HttpRequest(theURL, BinaryDocs, AddGlobalParams(theRequestLines, false));

                if (theResult != null) {
                    if (theResult.getString("CODE").equalsIgnoreCase("0")) {
                        ReturnArray.put(0, Utils.JSON_String(theResult, "CODE"));
                        ReturnArray.put(1, Utils.JSON_String(theResult, "MESSAGE"));
                        ReturnArray.put(2, Utils.JSON_String(theResult, "VIPNUM"));
                    } else {
                        if (!theResult.getString("MESSAGE").isEmpty()) {
                            ReturnArray.put(0, Utils.JSON_String(theResult, "CODE"));
                            ReturnArray.put(1, Utils.JSON_String(theResult, "MESSAGE"));
                            ReturnArray.put(2, "");
                        } else {
                            ReturnArray.put(0, Utils.JSON_String(theResult, "CODE"));
                            ReturnArray.put(1, "[CLOUD] Failed To Get Message!!");
                            ReturnArray.put(2, "");
                        }
                    }
                } else {
                    ReturnArray.put(0, "X-NULL");
                    ReturnArray.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    ReturnArray.put(2, "");
                }
            } else {
                ReturnArray.put(0, "X-APP");
                ReturnArray.put(1, "Sorry, AppID is Missing!!");
                ReturnArray.put(2, "");
            }
        } catch (Exception ex) {
            ReturnArray.put(0, "X-0013");
            ReturnArray.put(1, ex.getMessage());
            ReturnArray.put(2, "");
        }
        return ReturnArray;
    }

    // Save all trip data together with its posted files
    public SparseArray<String> SaveTripFull(List<PostFileObject> PostVars, String Query) {
        SparseArray<String> ReturnArray = new SparseArray<>();
        ReturnArray.put(0, "X-000");
        ReturnArray.put(1, "Failed To Connect");
        ReturnArray.put(2, "");

        ResetGlobals();
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String theURL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
                ListMultimap<String, String> theRequestLines = ArrayListMultimap.create();
                theRequestLines.put("action", "SAVE_TRIP_FULL");
                // Query is passed as given, with no checks or changes here.
                theRequestLines.put("query", Query);
                // PostVars supplies the file parts, and the global parameters are added on top of
                // the action and query fields.
                JSONObject theResult = HttpRequest(theURL, PostVars, AddGlobalParams(theRequestLines, false));

                if (theResult != null) {
                    if (theResult.getString("CODE").equalsIgnoreCase("0")) {
                        ReturnArray.put(0, Utils.JSON_String(theResult, "CODE"));
                        ReturnArray.put(1, Utils.JSON_String(theResult, "MESSAGE"));
                        ReturnArray.put(2, Utils.JSON_String(theResult, "SHEETNO"));
                    } else {
                        if (!theResult.getString("MESSAGE").isEmpty()) {
                            ReturnArray.put(0, Utils.JSON_String(theResult, "CODE"));
                            ReturnArray.put(1, Utils.JSON_String(theResult, "MESSAGE"));
                            ReturnArray.put(2, "");
                        } else {
                            ReturnArray.put(0, Utils.JSON_String(theResult, "CODE"));
                            ReturnArray.put(1, "[CLOUD] Failed To Get Message!!");
                            ReturnArray.put(2, "");
                        }
                    }
                } else {
                    ReturnArray.put(0, "X-NULL");
                    ReturnArray.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    ReturnArray.put(2, "");
                }
            } else {
                ReturnArray.put(0, "X-APP");
                ReturnArray.put(1, "Sorry, AppID is Missing!!");
                ReturnArray.put(2, "");
            }
        } catch (Exception ex) {
            ReturnArray.put(0, "X-0013");
            ReturnArray.put(1, ex.getMessage());
            ReturnArray.put(2, "");
        }
        return ReturnArray;
    }
}
