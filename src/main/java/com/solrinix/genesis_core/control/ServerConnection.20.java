package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.RunHistory;
import com.solrinix.genesis_core.model.STKDocDetail;
import com.solrinix.genesis_core.model.STKDocHead;
import com.solrinix.genesis_core.model.STKGRVHeader;
import com.solrinix.genesis_core.model.STKPrice;
import com.solrinix.genesis_core.model.STKSerialMst;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every call here posts to ServerURL plus a versioned path. Reads go to "V1/LOCAL-STOCK/<APPID>/"
 * and writes to "V1/LOCAL-PUT/<APPID>/", with the app id upper-cased. ServerURL is concatenated
 * directly, so it must end with a separator.
 */
public class ServerConnection {
    public String ServerURL;
    /**
     * Text appended to the X-NULL messages when the server gives no reply. It is final, so callers
     * fill it in rather than replace it.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * The search and lookup methods report failures here as HTML, one "CODE: <b>..</b><br>" line
     * and one "MESSAGE: <b>..</b>" line. The save and update methods report through their returned
     * SparseArray instead.
     */
    public StringBuilder ErrorMessage = new StringBuilder();


    /**
     * Stock Serial Lookup - the last matching row is returned
     */
    public STKSerialMst GetSTKSerial (String SerialNo)  {
        STKSerialMst StkSerial = null;
        // Called before the app-id check, so even an early return starts from reset state.
        ResetGlobals();

        try {
            // Both the app id and the module must be set for reads. The write methods below check
            // only the app id.
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return null;
            }

            String api_url = this.ServerURL + "V1/LOCAL-STOCK/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";

            ListMultimap<String, String> post_vars = ArrayListMultimap.create();
            post_vars.put("action", "STKSERIALMST"); //Function Name
            post_vars.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
            post_vars.put("serialno", SerialNo);



            // The form fields go through AddGlobalParams with false, and the JSON body comes from
            // getMainPostObject. A null reply takes the X-NULL branch below.
            JSONObject jObject = this.HttpRequestJSON(api_url, this.AddGlobalParams(post_vars, false), this.getMainPostObject().toString()); //Attempts To Connect

            if (jObject != null) {
                // getString throws if CODE is absent. That exception lands in the X-0013 catch
                // rather than the X-NULL branch.
                if (jObject.getString("CODE").equalsIgnoreCase("0")) {  //All Results Were Found

                    // If RESULT is anything other than an array, such as an object or a string,
                    // nothing is read and no error is recorded. The caller then simply sees no
                    // result.
                    if (jObject.get("RESULT") instanceof JSONArray) {  //Its An Array
                        JSONArray r_array = jObject.getJSONArray("RESULT");
                        JSONObject row;
                        // Each row overwrites StkSerial, so with several matches only the last one
                        // is returned. Null rows are skipped and do not clear an earlier match.
                        for (int i = 0; i < r_array.length(); i++) {
                            row = r_array.getJSONObject(i);
                            if (row != null) {
                                StkSerial = JSONObjectConvert.JSON2STOCKSERIAL(row);
                            }
                        }
                    }
                } else {
                    // getString throws if MESSAGE is missing, so an error reply without MESSAGE
                    // ends up as X-0013 carrying the JSON exception text.
                    if(!jObject.getString("MESSAGE").isEmpty()) {
                        this.ErrorMessage.append("CODE: <b>").append(jObject.getString("CODE")).append("</b><br>");
                        this.ErrorMessage.append("MESSAGE: <b>").append(jObject.getString("MESSAGE")).append("</b>");
                    } else {
                        this.ErrorMessage.append("CODE: <b>").append(jObject.getString("CODE")).append("</b><br>");
                        this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }//End Result
            } else {
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                // The tips text is appended after the closing bold tag, outside the formatted
                // message.
                this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);
            }//end null
        } catch (Exception ex) {
            // This only resets the stack trace on the exception. Nothing is logged, and the
            // exception message is the only trace kept.
            ex.fillInStackTrace();
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        // Unlike the search methods, this lookup never calls SetGlobals, so the paging and other
        // globals stay as ResetGlobals left them.
        return StkSerial;
    } //end GetSTKSerial



    /**
     * SetPag is sent as "Y" or "N". vpage and vpagemax go as decimal strings, for example page 2
     * with 20 per page becomes "2" and "20". On any failure the list is returned empty, never
     * null.
     */
    public List<STKGRVHeader> SearchGRVs (String KeyWord, String Status, int vpage, int vpagemax, boolean SetPag)  {
        List<STKGRVHeader> objList = new ArrayList<>();
        ResetGlobals();

        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return objList;
            }

            String api_url = this.ServerURL + "V1/LOCAL-STOCK/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";


            ListMultimap<String, String> post_vars = ArrayListMultimap.create();
            post_vars.put("action", "STKGRV"); //Function Name
            post_vars.put("keyword", KeyWord);
            post_vars.put("status", Status);
            post_vars.put("page", String.valueOf(vpage));
            post_vars.put("pagemax", String.valueOf(vpagemax));
            // The server receives pagination "Y" or "N". It expects this flag rather than a
            // boolean.
            post_vars.put("pagination", (SetPag ?"Y":"N"));



            JSONObject jObject = this.HttpRequestJSON(api_url, this.AddGlobalParams(post_vars, false), this.getMainPostObject().toString()); //Attempts To Connect

            if (jObject != null) {
                if (jObject.getString("CODE").equalsIgnoreCase("0")) {  //All Results Were Found

                    if (jObject.get("RESULT") instanceof JSONArray) {  //Its An Array
                        JSONArray r_array = jObject.getJSONArray("RESULT");
                        JSONObject row;
                        for (int i = 0; i < r_array.length(); i++) {
                            row = r_array.getJSONObject(i);
                            if (row != null) {
                                // Rows keep the server's order, and null rows are dropped without
                                // any note.
                                objList.add(JSONObjectConvert.JSON2GRVHEADER(row));
                            }
                        }
                    }

                } else {
                    if(!jObject.getString("MESSAGE").isEmpty()) {
                        this.ErrorMessage.append("CODE: <b>").append(jObject.getString("CODE")).append("</b><br>");
                        this.ErrorMessage.append("MESSAGE: <b>").append(jObject.getString("MESSAGE")).append("</b>");
                    } else {
                        this.ErrorMessage.append("CODE: <b>").append(jObject.getString("CODE")).append("</b><br>");
                        this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }

                //Update The Globals With Results Received From Server
                this.SetGlobals(jObject);

            } else {
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);
            }//end null
        } catch (Exception ex) {
            ex.fillInStackTrace();
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return objList;
    } //end SearchGRVs


    /**
     * docno is sent as its decimal string. On failure an empty list is returned and ErrorMessage
     * says why.
     */
    public List<STKDocDetail> SearchStkDocDetails (String txtp, int docno)  {
        List<STKDocDetail> objList = new ArrayList<>();
        ResetGlobals();

        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return objList;
            }

            String api_url = this.ServerURL + "V1/LOCAL-STOCK/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";


            ListMultimap<String, String> post_vars = ArrayListMultimap.create();
            post_vars.put("action", "STKDOCDET"); //Function Name
            post_vars.put("txtp", txtp);
            post_vars.put("docno", String.valueOf(docno));



            JSONObject jObject = this.HttpRequestJSON(api_url, this.AddGlobalParams(post_vars, false), this.getMainPostObject().toString()); //Attempts To Connect

            if (jObject != null) {
                if (jObject.getString("CODE").equalsIgnoreCase("0")) {  //All Results Were Found

                    if (jObject.get("RESULT") instanceof JSONArray) {  //Its An Array
                        JSONArray r_array = jObject.getJSONArray("RESULT");
                        JSONObject row;
                        for (int i = 0; i < r_array.length(); i++) {
                            row = r_array.getJSONObject(i);
                            if (row != null) {
                                objList.add(JSONObjectConvert.JSON2STOCKDOCDET(row));
                            }
                        }
                    }

                } else {
                    if(!jObject.getString("MESSAGE").isEmpty()) {
                        this.ErrorMessage.append("CODE: <b>").append(jObject.getString("CODE")).append("</b><br>");
                        this.ErrorMessage.append("MESSAGE: <b>").append(jObject.getString("MESSAGE")).append("</b>");
                    } else {
                        this.ErrorMessage.append("CODE: <b>").append(jObject.getString("CODE")).append("</b><br>");
                        this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }

                //Update The Globals With Results Received From Server
                this.SetGlobals(jObject);

            } else {
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);
            }//end null
        } catch (Exception ex) {
            ex.fillInStackTrace();
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return objList;
    }


    /**
     * status must not be null, because the loop over it would throw and be reported as X-0013. An
     * empty array sends no status fields at all.
     */
    public List<STKDocHead> SearchStockDocument (String txtp, String keyword, String[] status, int vpage, int vpagemax, boolean SetPag)  {
        List<STKDocHead> objList = new ArrayList<>();
        ResetGlobals();

        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return objList;
            }

            String api_url = this.ServerURL + "V1/LOCAL-STOCK/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";

            ListMultimap<String, String> post_vars = ArrayListMultimap.create();
            post_vars.put("action", "STKDOCHDR"); //Function Name
            post_vars.put("txtp", txtp);
            post_vars.put("keyword", keyword);
            // The multimap keeps duplicate keys, so each status becomes its own "status[]" field.
            // For example {"A","B"} sends status[]=A and status[]=B, which a form-array server
            // reads as a list.
            for (String raWstatus : status) {
                post_vars.put("status[]", raWstatus);
            }
            post_vars.put("page", String.valueOf(vpage));
            post_vars.put("pagemax", String.valueOf(vpagemax));
            post_vars.put("pagination", (SetPag ?"Y":"N"));



            JSONObject jObject = this.HttpRequestJSON(api_url, this.AddGlobalParams(post_vars, false), this.getMainPostObject().toString()); //Attempts To Connect

            if (jObject != null) {
                if (jObject.getString("CODE").equalsIgnoreCase("0")) {  //All Results Were Found

                    if (jObject.get("RESULT") instanceof JSONArray) {  //Its An Array
                        JSONArray r_array = jObject.getJSONArray("RESULT");
                        JSONObject row;
                        for (int i = 0; i < r_array.length(); i++) {
                            row = r_array.getJSONObject(i);
                            if (row != null) {
                                objList.add(JSONObjectConvert.JSON2STOCKDOC(row));
                            }
                        }
                    }

                } else {
                    if(!jObject.getString("MESSAGE").isEmpty()) {
                        this.ErrorMessage.append("CODE: <b>").append(jObject.getString("CODE")).append("</b><br>");
                        this.ErrorMessage.append("MESSAGE: <b>").append(jObject.getString("MESSAGE")).append("</b>");
                    } else {
                        this.ErrorMessage.append("CODE: <b>").append(jObject.getString("CODE")).append("</b><br>");
                        this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }

                //Update The Globals With Results Received From Server
                this.SetGlobals(jObject);

            } else {
                this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);
            }//end null
        } catch (Exception ex) {   //Catch_All Failed Connection Occurred
            ex.fillInStackTrace();
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return objList;
    } //end SearchStockDocument






    /**
     * Updates Stock Price
     * @param onlinesvrtrig - Triggers Online Server Update
     * @param SellDecimals - Number Of Decimals
     * @return SparseArray<String> - 0 = CODE, 1 = MESSAGE, 2 = empty
     */
    public SparseArray<String> UpdatePrice(String MessageLog, String variant, String cost_parameter, String onlinesvrtrig, String otl_update, int SellDecimals, float VatRate, float CostExcl, STKPrice STKPrice) {
        // The defaults are X-000 / "Failed To Connect". A caller sees them only if a path returns
        // without overwriting them, and every shown path does overwrite them.
        SparseArray<String> Result = new SparseArray<>();
        Result.put(0, "X-000"); Result.put(1, "Failed To Connect");  Result.put(2, "");

        try {
            // Only the app id is checked here. CURRENT_MODULE is not required for writes.
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                Result.put(0, "X-APP"); Result.put(1, "Sorry, AppID is Missing!!"); Result.put(2, "");
                return Result;
            }

            // This method does not call ResetGlobals or SetGlobals and does not write
            // ErrorMessage. Its entire outcome is in the returned array.
            String api_url = this.ServerURL + "V1/LOCAL-PUT/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";


            ListMultimap<String, String> post_vars = ArrayListMultimap.create();
            post_vars.put("action", "CHANGE_PRICE"); //Function Name
            post_vars.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
            post_vars.put("variant", variant);
            post_vars.put("stockcode", STKPrice.StockCode);
            post_vars.put("linkcode", STKPrice.LinkCode);
            post_vars.put("pricecode", STKPrice.PriceCode);
            post_vars.put("desc", MessageLog);
            post_vars.put("cost_parameter", cost_parameter);
            post_vars.put("dtouser", GLOBAL_SESSION.CURRENT_USERCODE);
            post_vars.put("onlinesvrtrig", onlinesvrtrig);
            post_vars.put("otl_update", otl_update);
            // Rounding is sent as it is, while the numeric price fields are converted with
            // String.valueOf. A float such as 12.5 therefore goes as "12.5", and very large or
            // very small values may use exponent form such as "1.0E10".
            post_vars.put("rounding", STKPrice.Rounding);
            post_vars.put("incl", String.valueOf(STKPrice.Incl));
            post_vars.put("excl", String.valueOf(STKPrice.Excl));
            post_vars.put("discv", String.valueOf(STKPrice.DiscV));
            post_vars.put("discp", String.valueOf(STKPrice.DiscP));
            post_vars.put("gp", String.valueOf(STKPrice.GP));
            post_vars.put("mup", String.valueOf(STKPrice.MUP));
            post_vars.put("selldecimal", String.valueOf(SellDecimals));
            post_vars.put("costexcl", String.valueOf(CostExcl));
            post_vars.put("vatrate", String.valueOf(VatRate));


            JSONObject jObject = this.HttpRequestJSON(api_url, this.AddGlobalParams(post_vars, false), this.getMainPostObject().toString()); //Attempts To Connect

            if (jObject != null) {
                if (jObject.getString("CODE").equalsIgnoreCase("0")) {
                    //We Have A Success
                    Result.put(0, Utils.JSON_String(jObject, "CODE")); Result.put(1, Utils.JSON_String(jObject, "MESSAGE"));
                } else {
                    if(!jObject.getString("MESSAGE").isEmpty()) {
                        Result.put(0, Utils.JSON_String(jObject, "CODE")); Result.put(1, Utils.JSON_String(jObject, "MESSAGE")); Result.put(2, "");
                    } else {
                        Result.put(0, Utils.JSON_String(jObject, "CODE")); Result.put(1, "[CLOUD] Failed To Get Message!!"); Result.put(2, "");
                    }
                }
            } else {
                // This message names ServerURL plus "V1/", not the full LOCAL-PUT URL that was
                // called.
                Result.put(0, "X-NULL"); Result.put(1, "Sorry, Failed To Get Result From Server(" + this.ServerURL + "V1/)!!" + FailedResultTips); Result.put(2, "");
            }//end Null


        }  catch (Exception ex) {   //Catch_All Failed Connection Occurred
            // ex.getMessage() can be null for some exceptions, in which case index 1 holds null.
            Result.put(0, "X-0013"); Result.put(1, ex.getMessage()); Result.put(2,"");
        }

        return Result;
    } //END  UpdatePrice




    /**
     * Save POS Device Transaction
     * @return SparseArray<String> -  0 = CODE, 1 = MESSAGE, 2 = empty
     */
    public SparseArray<String> SavePOSDeviceTxans(RunHistory runhistory) {
        SparseArray<String> Result = new SparseArray<>();
        Result.put(0, "X-000"); Result.put(1, "Failed To Connect");  Result.put(2, "");

        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                Result.put(0, "X-APP"); Result.put(1, "Sorry, AppID is Missing!!"); Result.put(2, "");
                return Result;
            }

            String api_url = this.ServerURL + "V1/LOCAL-PUT/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";


            ListMultimap<String, String> post_vars = ArrayListMultimap.create();
            post_vars.put("action", "SAVE_POSDEVICETXANS");
            post_vars.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
            post_vars.put("txtp", runhistory.TXTP);
            post_vars.put("stockcode", runhistory.STOCKCODE);
            post_vars.put("linkcode", runhistory.LINKCODE);
            post_vars.put("pricecode", runhistory.PriceCode);
            post_vars.put("account", runhistory.Account);
            post_vars.put("desc1", runhistory.Description1);
            post_vars.put("desc2", runhistory.Description2);
            post_vars.put("dtouser", runhistory.DTOUSER);
            post_vars.put("text1", runhistory.TEXT1);
            post_vars.put("text2", runhistory.TEXT2);
            post_vars.put("text3", runhistory.TEXT3);
            post_vars.put("text4", runhistory.TEXT4);
            post_vars.put("text5", runhistory.TEXT5);
            // VALUE1 to VALUE5 are sent as their String.valueOf text. The TEXT and description
            // fields go as they are.
            post_vars.put("value1", String.valueOf(runhistory.VALUE1));
            post_vars.put("value2", String.valueOf(runhistory.VALUE2));
            post_vars.put("value3", String.valueOf(runhistory.VALUE3));
            post_vars.put("value4", String.valueOf(runhistory.VALUE4));
            post_vars.put("value5", String.valueOf(runhistory.VALUE5));


            JSONObject jObject = this.HttpRequestJSON(api_url, this.AddGlobalParams(post_vars, false), this.getMainPostObject().toString()); //Attempts To Connect

            if (jObject != null) {
                if (jObject.getString("CODE").equalsIgnoreCase("0")) {
                    //We Have A Success
                    Result.put(0, Utils.JSON_String(jObject, "CODE")); Result.put(1, Utils.JSON_String(jObject, "MESSAGE"));
                } else {
                    if(!jObject.getString("MESSAGE").isEmpty()) {
                        Result.put(0, Utils.JSON_String(jObject, "CODE")); Result.put(1, Utils.JSON_String(jObject, "MESSAGE")); Result.put(2, "");
                    } else {
                        Result.put(0, Utils.JSON_String(jObject, "CODE")); Result.put(1, "[CLOUD] Failed To Get Message!!"); Result.put(2, "");
                    }
                }
            } else {
                Result.put(0, "X-NULL"); Result.put(1, "Sorry, Failed To Get Result From Server(" + this.ServerURL + "V1/)!!" + FailedResultTips); Result.put(2, "");
            }//end Null


        }  catch (Exception ex) {   //Catch_All Failed Connection Occurred
            Result.put(0, "X-0013"); Result.put(1, ex.getMessage()); Result.put(2,"");
        }

        return Result;
    } //END SavePOSDeviceTxans






    /**
     * Add/Update: Stock Serial Record
     * @return RESPONSE -  0 = CODE, 1 = MESSAGE, 2 = VIPNUM
     */
    public SparseArray<String> saveSTKSerialMst(STKSerialMst stkserialmst) {

        SparseArray<String> Result = new SparseArray<>();
        Result.put(0, "X-000"); Result.put(1, "Failed To Connect");  Result.put(2, "");

        try {
            if(GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                Result.put(0, "X-APP"); Result.put(1, "Sorry, AppID is Missing!!"); Result.put(2, "");
                return Result;
            }

            String api_url = this.ServerURL + "V1/LOCAL-PUT/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";

            ListMultimap<String, String> post_vars = ArrayListMultimap.create();
            post_vars.put("action", "SAVE_STKSERIALMST"); //Function Name
            post_vars.put("stkbranch", GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
            post_vars.put("serialno", stkserialmst.SerialNo);
            post_vars.put("status", stkserialmst.Status);
            post_vars.put("stockcode", stkserialmst.StockCode);
            post_vars.put("linkcode", stkserialmst.LinkCode);


            JSONObject jObject = this.HttpRequestJSON(api_url, this.AddGlobalParams(post_vars, false), this.getMainPostObject().toString()); //Attempts To Connect

            if (jObject != null) {
                if (jObject.getString("CODE").equalsIgnoreCase("0")) {
                    //We Have A Success
                    Result.put(0, Utils.JSON_String(jObject, "CODE")); Result.put(1, Utils.JSON_String(jObject, "MESSAGE")); Result.put(2, Utils.JSON_String(jObject, "VIPNUM"));
                } else {
                    if(!jObject.getString("MESSAGE").isEmpty()) {
                        Result.put(0, Utils.JSON_String(jObject, "CODE")); Result.put(1, Utils.JSON_String(jObject, "MESSAGE")); Result.put(2, "");
                    } else {
                        Result.put(0, Utils.JSON_String(jObject, "CODE")); Result.put(1, "[CLOUD] Failed To Get Message!!"); Result.put(2, "");
                    }
                }
            } else {
                // Unlike the other write methods, this X-NULL message leaves out both the server
                // URL and FailedResultTips.
                Result.put(0, "X-NULL"); Result.put(1, "Sorry, Failed To Get Result From Cloud!!"); Result.put(2, "");
            }//end Null

        }  catch (Exception ex) {   //Catch_All Failed Connection Occurred
            Result.put(0, "X-0013"); Result.put(1, ex.getMessage()); Result.put(2,"");
        }

        return Result;
    } //END saveSTKSerialMst





}
