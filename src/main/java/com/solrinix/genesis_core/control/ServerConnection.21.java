package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.STKAltBarcodes;
import com.solrinix.genesis_core.model.STKBalance;
import com.solrinix.genesis_core.model.STKDocDetail;
import com.solrinix.genesis_core.model.STKDocHead;
import com.solrinix.genesis_core.model.STKGRVDScan;
import com.solrinix.genesis_core.model.STKGRVHeader;
import com.solrinix.genesis_core.model.STKKitMaster;
import com.solrinix.genesis_core.model.StkMaster;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {
    
    /**
     * This field is final, so its reference cannot be replaced, but its contents can still change.
     * It is appended to every "failed to get result" message.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * HTML error text accumulates here across the GRV calls. SaveSTKDocHeader and DownloadStock
     * report through their returned map instead.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    public String ServerURL;
    
    /**
     * Sends a stock document header and its lines in a single request. The returned map uses key 0
     * for the code, key 1 for the message and key 2 for the document number given back by the
     * server.
     */
    public SparseArray<String> SaveSTKDocHeader(STKDocHead DocumentHeader,List<STKDocDetail> DocumentItems){
        SparseArray<String> result = new SparseArray<>();
        // These defaults are returned unchanged only when none of the branches below overwrite
        // them, which none of the shown paths leave untouched.
        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");
        
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()){
                String url = ServerURL + "V1/LOCAL-PUT/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                
                ListMultimap<String, String> mparams = ArrayListMultimap.create();
                mparams.put("action", "SAVE_STK_DOCUMENT");
                mparams.put("txtp", DocumentHeader.TxTp);
                // A DocNo of zero or less is sent as an empty string, so the server treats the
                // document as new rather than as an update.
                if (DocumentHeader.DocNo > 0){
                    mparams.put("docno", String.valueOf(DocumentHeader.DocNo));
                } else {
                    mparams.put("docno", "");                    
                }
                mparams.put("trandate", DocumentHeader.TranDate);
                mparams.put("reference", DocumentHeader.Reference);
                mparams.put("details", DocumentHeader.Details);
                mparams.put("frombrach", DocumentHeader.FromBranch);
                mparams.put("tobranch", DocumentHeader.ToBranch);
                mparams.put("fromwh", DocumentHeader.FromWH);
                mparams.put("towh", DocumentHeader.ToWH);
                mparams.put("baseref", DocumentHeader.BaseRef);
                mparams.put("status", DocumentHeader.Status);
                mparams.put("sapdocno", DocumentHeader.SapDocNo);
                mparams.put("basedoc",DocumentHeader.BaseDoc);
                // AP is converted with String.valueOf, so a null value is sent as the text "null"
                // instead of throwing.
                mparams.put("ap", String.valueOf(DocumentHeader.AP));
                mparams.put("printprice", DocumentHeader.PrintPrice);
                mparams.put("pricecat", DocumentHeader.PriceCat);
                mparams.put("adjreason", DocumentHeader.AdjReason);
                mparams.put("stocktake",DocumentHeader.StockTake);
                mparams.put("basetxtp", DocumentHeader.BaseTxTp);
                mparams.put("notes", DocumentHeader.Notes);
                
                mparams = AddGlobalParams(mparams,false);
                
                JSONObject multiPart = getMainPostObject();
                JSONArray items = new JSONArray();
                
                // Lines are serialised in list order. A null list throws here, and the failure
                // surfaces as X-0013 with the exception's message.
                for (STKDocDetail i:DocumentItems){
                    items.put(Utils.getJSON(i));
                }
                multiPart.put("items",items);
                
                JSONObject service = HttpRequestJSON(url, mparams, multiPart.toString());
                if (service != null){
                    // The CODE comparison ignores case, and only "0" counts as success. A missing
                    // CODE or MESSAGE key throws from getString and ends in X-0013.
                    if (service.getString("CODE").equalsIgnoreCase("0")){
                        result.put(0,Utils.JSON_String(service,"CODE"));
                        result.put(1,Utils.JSON_String(service,"MESSAGE"));
                        result.put(2,Utils.JSON_String(service,"NUMBER"));
                    } else {
                        if (!service.getString("MESSAGE").isEmpty()){
                            result.put(0,Utils.JSON_String(service,"CODE"));
                            result.put(1,Utils.JSON_String(service,"MESSAGE"));
                            result.put(2,Utils.JSON_String(service,"NUMBER"));
                        } else {
                            result.put(0,Utils.JSON_String(service,"CODE"));
                            result.put(1,"[CLOUD] Failed To Get Message!!");
                            result.put(2,Utils.JSON_String(service,"NUMBER"));
                        }
                    }
                } else {
                    result.put(0,"X-NULL");
                    // FailedResultTips is appended as it stands. It is never cleared in this
                    // class, so whatever earlier calls put there appears in every such message.
                    result.put(1,"Sorry, Failed To Get Result From Server("+ServerURL+"V1/)!!"+FailedResultTips);
                    result.put(2,"");
                }
            } else {
                result.put(0,"X-APP");
                result.put(1,"Sorry, AppID is Missing!!");
                result.put(2,"");
            }
        } catch (Exception ex){
            result.put(0,"X-0013");
            // ex.getMessage() may be null, and SparseArray stores that null as the message.
            result.put(1, ex.getMessage());
            result.put(2,"");     
        }
        
        return result;
    }    

    /**
     * Refreshes the local stock tables from the server and returns a status map. Key 0 holds the
     * code ("0" on success), key 1 holds an HTML-formatted message, and key 2 is always empty.
     */
    public SparseArray<String> DownloadStock(String[] stocktypes, String briefkeyword, int page, int pagemax, boolean pagination){
        SparseArray<String> result = new SparseArray<>();
        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");
        
        // Reset before the request so that globals left by an earlier call cannot be mistaken for
        // this call's response when it fails early.
        ResetGlobals();
        
        try {
            // Both the app id and the module must be set. Otherwise no request is sent and "X-APP"
            // is returned.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                String url = ServerURL + "V1/LOCAL-STOCK/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                
                ListMultimap<String, String> mparams = ArrayListMultimap.create();
                mparams.put("action", "STKMASTERS_TIL");
                mparams.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                mparams.put("keyword", briefkeyword);
                // Each type is sent as a repeated "stocktype[]" entry, which is why a ListMultimap
                // is used instead of a map. An empty array sends no type entries at all.
                for (String s:stocktypes){
                    mparams.put("stocktype[]", s);
                }
                mparams.put("page", String.valueOf(page));
                mparams.put("pagemax", String.valueOf(pagemax));
                mparams.put("pagination", (pagination ? "Y" : "N"));
                
                mparams = AddGlobalParams(mparams,false);
                
                JSONObject multiPart = getMainPostObject();
                
                JSONObject service = HttpRequestJSON(url, mparams, multiPart.toString());
                if (service != null){
                    if (service.getString("CODE").equalsIgnoreCase("0")){
                        List<StkMaster> RESULTS = new ArrayList<>();
                        // The instanceof check lets the server send a non-array value, such as
                        // null or a string, for an empty result without raising an exception. A
                        // missing "RESULT" key still throws from get() and ends in the X-0013
                        // branch.
                        if (service.get("RESULT") instanceof JSONArray){
                            JSONArray jsonDet = service.getJSONArray("RESULT");
                            for (int i = 0; i < jsonDet.length(); i++){
                                JSONObject detail = jsonDet.getJSONObject(i);
                                if (detail != null){
                                    RESULTS.add(JSONObjectConvert.JSON2STOCK(detail));
                                }
                            }
                        }
                        
                        // Each section (masters, balances, kits, barcodes) is cleared and
                        // rewritten only when the response carried at least one row for it. An
                        // empty or missing array leaves the existing local rows as they are, so a
                        // partial response never wipes a section it did not include.
                        if (!RESULTS.isEmpty()){
                            // Clearing comes before inserting so rows from an earlier download for
                            // this company and branch do not mix with the new set. Swapping the
                            // order would delete the rows just written.
                            GLOBAL_SESSION.myDB.clearSTKMaster(GLOBAL_SESSION.ACCOUNT_COMPANY, GLOBAL_SESSION.ACCOUNT_BRANCH);
                            GLOBAL_SESSION.myDB.createSTKMaster(RESULTS);
                        
                            result.put(0, "0");
                            result.put(1, "<b>Done</b>");
                        } else {
                            result.put(0, "X-NULL");
                            result.put(1, "<b>Sorry, No Records Found</b>");
                        }
                        
                        // Balances, kits and barcodes are stored whatever the outcome of the
                        // master section. With no master rows the result still reads "X-NULL"
                        // while these other tables may have been refreshed.
                        List<STKBalance> RESULTS2 = new ArrayList<>();
                        if (service.get("RESULT_BALANCE") instanceof JSONArray){
                            JSONArray jsonDet2 = service.getJSONArray("RESULT_BALANCE");
                            for (int i = 0; i < jsonDet2.length(); i++){
                                JSONObject detail2 = jsonDet2.getJSONObject(i);
                                if (detail2 != null){
                                    RESULTS2.add(JSONObjectConvert.JSON2STOCKBALANCE(detail2));
                                }
                            }
                        }
                        
                        if (!RESULTS2.isEmpty()){
                            GLOBAL_SESSION.myDB.deleteSTKBalance(GLOBAL_SESSION.ACCOUNT_COMPANY, GLOBAL_SESSION.ACCOUNT_BRANCH);
                            GLOBAL_SESSION.myDB.createSTKBalance(RESULTS2);
                        }
                        
                        List<STKKitMaster> RESULTS3 = new ArrayList<>();
                        if (service.get("RESULT_KITS") instanceof JSONArray){
                            JSONArray jsonDet3 = service.getJSONArray("RESULT_KITS");
                            for (int i = 0; i < jsonDet3.length(); i++){
                                JSONObject detail3 = jsonDet3.getJSONObject(i);
                                if (detail3 != null){
                                    RESULTS3.add(JSONObjectConvert.JSON2STOCKKIT(detail3));
                                }
                            }
                        }
                        
                        if (!RESULTS3.isEmpty()){
                            GLOBAL_SESSION.myDB.deleteSTKKitMaster(GLOBAL_SESSION.ACCOUNT_COMPANY, GLOBAL_SESSION.ACCOUNT_BRANCH);
                            GLOBAL_SESSION.myDB.createSTKKitMasters(RESULTS3);
                        }
                        
                        List<STKAltBarcodes> RESULTS4 = new ArrayList<>();
                        if (service.get("RESULT_BARCODES") instanceof JSONArray){
                            JSONArray jsonDet4 = service.getJSONArray("RESULT_BARCODES");
                            for (int i = 0; i < jsonDet4.length(); i++){
                                JSONObject detail4 = jsonDet4.getJSONObject(i);
                                if (detail4 != null){
                                    RESULTS4.add(JSONObjectConvert.JSON2STOCKBARCODE(detail4));
                                }
                            }
                        }
                                
                        if (!RESULTS4.isEmpty()){
                            GLOBAL_SESSION.myDB.clearSTKAlt(GLOBAL_SESSION.ACCOUNT_COMPANY, GLOBAL_SESSION.ACCOUNT_BRANCH);
                            GLOBAL_SESSION.myDB.createSTKAlt(RESULTS4);
                        }
                        
                    } else {
                        if (!service.getString("MESSAGE").isEmpty()){
                            result.put(0,service.getString("CODE"));
                            result.put(1,service.getString("MESSAGE"));
                        } else {
                            result.put(0,service.getString("CODE"));
                            result.put(1,"[SERVER] Failed To Get Result!!");
                        }
                    }
                    // SetGlobals runs for both success and server-error responses, but never when
                    // the response is null or an exception is thrown. In those cases the values
                    // reset at the start stay in place.
                    SetGlobals(service);
                } else {
                    result.put(0,"X-NULL");
                    result.put(1,"<b>Sorry, Failed To Get Result From Server("+ServerURL+"V1/)!!</b>"+FailedResultTips);

                }
            } else {
                result.put(0,"X-APP");
                result.put(1,"<b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex){
            result.put(0,"X-0013");
            result.put(1, ex.getMessage());
            result.put(2,"");     
        }
        
        return result;        
    }

    /**
     * InvLetter is never used. The request is the same as GetGRVs plus "only_with_serials=Y".
     */
    public List<STKGRVHeader> GetGRVs_With_Serials(String InvLetter, String briefkeyword, String[] docstatuses, int page, int pagemax, boolean pagination){
        // Failures do not throw. The list comes back empty and the reason is appended to
        // ErrorMessage as HTML.
        List<STKGRVHeader> VALID_RECORDS = new ArrayList<>();
        
        //=== RESET GLOBALS ===//
        ResetGlobals();
        
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                String url = ServerURL + "V1/LOCAL-STOCK/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                
                ListMultimap<String, String> mparams = ArrayListMultimap.create();
                mparams.put("action", "STKGRV");
                mparams.put("keyword", briefkeyword);
                
                for (String s:docstatuses){
                    mparams.put("status[]", s);
                }
                mparams.put("only_with_serials","Y");

                mparams.put("page", String.valueOf(page));
                mparams.put("pagemax", String.valueOf(pagemax));
                mparams.put("pagination", (pagination ? "Y" : "N"));
                
                mparams = AddGlobalParams(mparams,false);
                
                JSONObject multiPart = getMainPostObject();
                
                JSONObject service = HttpRequestJSON(url, mparams, multiPart.toString());
                if (service != null){
                    if (service.getString("CODE").equalsIgnoreCase("0")){                        
                        if (service.get("RESULT") instanceof JSONArray){
                            JSONArray jsonDet = service.getJSONArray("RESULT");
                            for (int i = 0; i < jsonDet.length(); i++){
                                JSONObject detail = jsonDet.getJSONObject(i);
                                if (detail != null){
                                    VALID_RECORDS.add(JSONObjectConvert.JSON2GRVHEADER(detail));
                                }
                            }
                        }                        
                    } else {
                        if (!service.getString("MESSAGE").isEmpty()){
                            // ErrorMessage is only ever appended to in this class, never cleared.
                            // Callers that reuse this instance will see messages from earlier
                            // calls unless they clear it themselves.
                            ErrorMessage.append("CODE: ").append("<b>").append(service.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: ").append("<b>").append(service.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: ").append("<b>").append(service.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: ").append("<b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    SetGlobals(service);
                } else {
                    ErrorMessage.append("CODE: ").append("<b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: ").append("<b>Sorry, Failed To Get Result From Server(").
                                        append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: ").append("<b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: ").append("<b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex){
            // fillInStackTrace only resets the exception's recorded trace; nothing is logged. The
            // message alone reaches ErrorMessage.
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: ").append("<b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: ").append("<b>").append(ex.getMessage()).append("</b>");
        }
        
        return VALID_RECORDS;        
    }    
    
    /**
     * Lists GRV headers matching the keyword and any of the given statuses, each sent as a
     * repeated "status[]" entry. An empty status array sends no status filter.
     */
    public List<STKGRVHeader> GetGRVs(String briefkeyword, String[] docstatuses, int page, int pagemax, boolean pagination){
        List<STKGRVHeader> VALID_RECORDS = new ArrayList<>();
        
        //=== RESET GLOBALS ===//
        ResetGlobals();
        
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                String url = ServerURL + "V1/LOCAL-STOCK/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                
                ListMultimap<String, String> mparams = ArrayListMultimap.create();
                mparams.put("action", "STKGRV");
                mparams.put("keyword", briefkeyword);
                
                for (String s:docstatuses){
                    mparams.put("status[]", s);
                }
                mparams.put("page", String.valueOf(page));
                mparams.put("pagemax", String.valueOf(pagemax));
                mparams.put("pagination", (pagination ? "Y" : "N"));
                
                mparams = AddGlobalParams(mparams,false);
                
                JSONObject multiPart = getMainPostObject();
                
                JSONObject service = HttpRequestJSON(url, mparams, multiPart.toString());
                if (service != null){
                    if (service.getString("CODE").equalsIgnoreCase("0")){                        
                        if (service.get("RESULT") instanceof JSONArray){
                            JSONArray jsonDet = service.getJSONArray("RESULT");
                            for (int i = 0; i < jsonDet.length(); i++){
                                JSONObject detail = jsonDet.getJSONObject(i);
                                if (detail != null){
                                    VALID_RECORDS.add(JSONObjectConvert.JSON2GRVHEADER(detail));
                                }
                            }
                        }                        
                    } else {
                        if (!service.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: ").append("<b>").append(service.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: ").append("<b>").append(service.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: ").append("<b>").append(service.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: ").append("<b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    SetGlobals(service);
                } else {
                    ErrorMessage.append("CODE: ").append("<b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: ").append("<b>Sorry, Failed To Get Result From Server(").
                                        append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: ").append("<b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: ").append("<b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex){
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: ").append("<b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: ").append("<b>").append(ex.getMessage()).append("</b>");
        }
        
        return VALID_RECORDS;        
    }
    
    /**
     * Fetches one GRV by transaction type and number. Returns null when the request fails, when
     * the result is empty, or when it contains no object entries; the reason, if any, goes to
     * ErrorMessage.
     */
    public STKGRVHeader GetGRV(String invTxTp, String docno){
        STKGRVHeader VALID_RECORD = null;
        
        //=== RESET GLOBALS ===//
        ResetGlobals();
        
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                String url = ServerURL + "V1/LOCAL-STOCK/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                
                ListMultimap<String, String> mparams = ArrayListMultimap.create();
                mparams.put("action", "STKGRV");
                mparams.put("txtp", invTxTp);
                mparams.put("grvno", docno);
                
                mparams = AddGlobalParams(mparams,false);
                
                JSONObject multiPart = getMainPostObject();
                
                JSONObject service = HttpRequestJSON(url, mparams, multiPart.toString());
                if (service != null){
                    if (service.getString("CODE").equalsIgnoreCase("0")){                        
                        if (service.get("RESULT") instanceof JSONArray){
                            JSONArray jsonDet = service.getJSONArray("RESULT");
                            for (int i = 0; i < jsonDet.length(); i++){
                                JSONObject detail = jsonDet.getJSONObject(i);
                                if (detail != null){
                                    // Only the first object entry is used, and any further matches
                                    // in the response are ignored.
                                    VALID_RECORD = JSONObjectConvert.JSON2GRVHEADER(detail);
                                    //break loop
                                    break;
                                }
                            }
                        }                        
                    } else {
                        if (!service.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: ").append("<b>").append(service.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: ").append("<b>").append(service.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: ").append("<b>").append(service.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: ").append("<b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    SetGlobals(service);
                } else {
                    ErrorMessage.append("CODE: ").append("<b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: ").append("<b>Sorry, Failed To Get Result From Server(").
                                        append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: ").append("<b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: ").append("<b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex){
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: ").append("<b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: ").append("<b>").append(ex.getMessage()).append("</b>");
        }
        
        return VALID_RECORD;
    }    
    
    /**
     * Returns the scan lines of one GRV using the "STKGRV-SCAN" action. An empty list means either
     * that there are no scans or that the call failed; check ErrorMessage to tell the two apart.
     */
    public List<STKGRVDScan> GetGRV_DSCAN(String invTxTp, String docno){
        List<STKGRVDScan> VALID_RECORDS = new ArrayList<>();
        
        //=== RESET GLOBALS ===//
        ResetGlobals();
        
        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                String url = ServerURL + "V1/LOCAL-STOCK/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";
                
                ListMultimap<String, String> mparams = ArrayListMultimap.create();
                mparams.put("action", "STKGRV-SCAN");
                mparams.put("txtp", invTxTp);
                mparams.put("grvno", docno);
                
                mparams = AddGlobalParams(mparams,false);
                
                JSONObject multiPart = getMainPostObject();
                
                JSONObject service = HttpRequestJSON(url, mparams, multiPart.toString());
                if (service != null){
                    if (service.getString("CODE").equalsIgnoreCase("0")){                        
                        if (service.get("RESULT") instanceof JSONArray){
                            JSONArray jsonDet = service.getJSONArray("RESULT");
                            for (int i = 0; i < jsonDet.length(); i++){
                                JSONObject detail = jsonDet.getJSONObject(i);
                                if (detail != null){
                                    VALID_RECORDS.add(JSONObjectConvert.JSON2GRVDSCAN(detail));
                                }
                            }
                        }                        
                    } else {
                        if (!service.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: ").append("<b>").append(service.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: ").append("<b>").append(service.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: ").append("<b>").append(service.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: ").append("<b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    SetGlobals(service);
                } else {
                    ErrorMessage.append("CODE: ").append("<b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: ").append("<b>Sorry, Failed To Get Result From Server(").
                                        append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: ").append("<b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: ").append("<b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex){
            ex.fillInStackTrace();
            ErrorMessage.append("CODE: ").append("<b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: ").append("<b>").append(ex.getMessage()).append("</b>");
        }
        
        return VALID_RECORDS;        
    }      
}
