package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.STKPrice;
import com.solrinix.genesis_core.model.StkLastSale;
import com.solrinix.genesis_core.model.StkMaster;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The API connection For Cloud
 */
public class ServerConnection {
    //Global Variables
    public final StringBuilder FailedResultTips = new StringBuilder();    //for tips
       
    public String ServerURL;
    public StringBuilder ErrorMessage = new StringBuilder();

    /**
     * Searches stock through the LOCAL-STOCK "PRODUCTS" action. It always returns a list, never
     * null. On any failure the list is empty and the reason is written to ErrorMessage, so callers
     * must check ErrorMessage to tell "no matches" from "request failed".
     */
    public List<StkMaster> SearchStock(
        String _debtor, String _pricecode, String _wh,
        String _keyword, boolean _only_active_stock, boolean _allow_parent, boolean _search_by_name,
        boolean _get_promotions, boolean _all_stores, boolean _get_balance,
        int _page, int _pagemax, boolean _pagination
    ){
        List<StkMaster> _stockmaster = new ArrayList<>();

        // Runs before the session check, so the reset happens even when the call fails with X-APP.
        ResetGlobals();
        try{
            // Both the app id and the module must be non-empty. If either is empty, no request is
            // sent and only the X-APP message is recorded.
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                // ServerURL is joined directly with no separator, so it must end with "/". For
                // example, "base/" with app id "abc" gives "base/V1/LOCAL-STOCK/ABC/".
                String url = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";

                // A multimap is used because a key may carry several values. SearchStock_ByTypes
                // relies on this to send "stock_type[]" more than once.
                ListMultimap<String, String> PRMS = ArrayListMultimap.create();
                PRMS.put("action","PRODUCTS");
                PRMS.put("stkbranch",GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                PRMS.put("debtor", _debtor);  
                PRMS.put("pricecode", _pricecode);
                PRMS.put("wh",_wh);
                PRMS.put("keyword", _keyword);
                PRMS.put("page",String.valueOf(_page));
                PRMS.put("pagemax",String.valueOf(_pagemax));
                // Every boolean flag goes to the server as "Y" or "N", never as true or false.
                PRMS.put("pagination", _pagination ? "Y" : "N");
                PRMS.put("only_active_stock", _only_active_stock ? "Y" : "N");
                PRMS.put("allow_parent", _allow_parent ? "Y" : "N");
                PRMS.put("search_by_name", _search_by_name ? "Y" : "N");
                PRMS.put("get_promotions", _get_promotions ? "Y" : "N");
                PRMS.put("all_stores", _all_stores ? "Y" : "N");
                PRMS.put("get_balance", _get_balance ? "Y" : "N");

                // A null result means no usable reply came back. That case is reported below as
                // X-NULL, together with FailedResultTips.
                JSONObject RESULT = HttpRequestJSON(url, AddGlobalParams(PRMS, false),  getMainPostObject().toString());
                if(RESULT != null){
                    // Success is the string "0", compared ignoring case. If CODE is missing or not
                    // a string, getString throws and the call ends up in the X-0013 branch.
                    if(RESULT.getString("CODE").equalsIgnoreCase("0")){
                        // If RESULT is present but is not an array, the empty list is returned
                        // with no error message.
                        if( RESULT.get("RESULT") instanceof JSONArray ){
                            JSONArray jArray = RESULT.getJSONArray("RESULT");
                            for(int i=0;i<jArray.length();i++){
                                // getJSONObject throws on an element that is not an object. Items
                                // parsed before it stay in the returned list, so a failed call can
                                // still return a partial list alongside an X-0013 message.
                                JSONObject jObject = jArray.getJSONObject(i);
                                if(jObject != null){
                                    _stockmaster.add(JSONObjectConvert.JSON2STOCK(jObject));
                                }
                            }
                        }
                    }else{
                        // Reading MESSAGE is required here. A reply with a non-zero CODE and no
                        // MESSAGE key throws and is reported as X-0013 rather than as the server's
                        // CODE.
                        if(!RESULT.getString("MESSAGE").isEmpty()){
                            // ErrorMessage holds HTML fragments with <b> and <br>, so it is meant
                            // to be rendered rather than shown as plain text.
                            ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(RESULT.getString("MESSAGE")).append("</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }
                    
                    // Runs for both success and server-side error codes, but never when the result
                    // is null or parsing threw.
                    SetGlobals(RESULT);
                }else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }

        }catch(Exception e){
            // The exception is not rethrown. Its message becomes the only trace of the failure,
            // and e.getMessage() may be null, which appends "null".
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return _stockmaster;
    }

    /**
     * Same as the other SearchStock overload, except it also sends only_onhand_stock. Keep the two
     * in step when adding parameters.
     */
    public List<StkMaster> SearchStock(
        String _debtor, String _pricecode, String _wh,
        String _keyword, boolean _only_onhand_stock, boolean _only_active_stock, boolean _allow_parent, boolean _search_by_name,
        boolean _get_promotions, boolean _all_stores, boolean _get_balance,
        int _page, int _pagemax, boolean _pagination
    ){
        List<StkMaster> _stockmaster = new ArrayList<>();

        ResetGlobals();
        try{
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                String url = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";

                ListMultimap<String, String> PRMS = ArrayListMultimap.create();
                PRMS.put("action","PRODUCTS");
                PRMS.put("stkbranch",GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                PRMS.put("debtor", _debtor);
                PRMS.put("pricecode", _pricecode);
                PRMS.put("wh",_wh);
                PRMS.put("keyword", _keyword);
                PRMS.put("page",String.valueOf(_page));
                PRMS.put("pagemax",String.valueOf(_pagemax));
                PRMS.put("pagination", _pagination ? "Y" : "N");
                // This is the only parameter that sets this overload apart.
                PRMS.put("only_onhand_stock", _only_onhand_stock ? "Y" : "N");
                PRMS.put("only_active_stock", _only_active_stock ? "Y" : "N");
                PRMS.put("allow_parent", _allow_parent ? "Y" : "N");
                PRMS.put("search_by_name", _search_by_name ? "Y" : "N");
                PRMS.put("get_promotions", _get_promotions ? "Y" : "N");
                PRMS.put("all_stores", _all_stores ? "Y" : "N");
                PRMS.put("get_balance", _get_balance ? "Y" : "N");

                JSONObject RESULT = HttpRequestJSON(url, AddGlobalParams(PRMS, false),  getMainPostObject().toString());
                if(RESULT != null){
                    if(RESULT.getString("CODE").equalsIgnoreCase("0")){
                        if( RESULT.get("RESULT") instanceof JSONArray ){
                            JSONArray jArray = RESULT.getJSONArray("RESULT");
                            for(int i=0;i<jArray.length();i++){
                                JSONObject jObject = jArray.getJSONObject(i);
                                if(jObject != null){
                                    _stockmaster.add(JSONObjectConvert.JSON2STOCK(jObject));
                                }
                            }
                        }
                    }else{
                        if(!RESULT.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(RESULT.getString("MESSAGE")).append("</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }
                    
                    SetGlobals(RESULT);
                }else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }

        }catch(Exception e){
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return _stockmaster;
    }

    /**
     * Like SearchStock, with one extra filter: each entry of _stock_type is sent as its own
     * "stock_type[]" value.
     */
    public List<StkMaster> SearchStock_ByTypes(
        String _debtor, String _pricecode, String _wh,
        String _keyword, boolean _only_active_stock, boolean _allow_parent, boolean _search_by_name,
        boolean _get_promotions, boolean _all_stores, boolean _get_balance, String[] _stock_type,
        int _page, int _pagemax, boolean _pagination
    ){
        List<StkMaster> _stockmaster = new ArrayList<>();

        ResetGlobals();
        try{
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                String url = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";

                ListMultimap<String, String> PRMS = ArrayListMultimap.create();
                PRMS.put("action","PRODUCTS");
                PRMS.put("stkbranch",GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                PRMS.put("debtor", _debtor);
                PRMS.put("pricecode", _pricecode);
                // The order of keyword and wh differs from SearchStock. A multimap keeps values
                // per key, so this changes only the order of the request parameters.
                PRMS.put("keyword", _keyword);  
                PRMS.put("wh",_wh);
                PRMS.put("page",String.valueOf(_page));
                PRMS.put("pagemax",String.valueOf(_pagemax));
                PRMS.put("pagination", _pagination ? "Y" : "N");
                PRMS.put("only_active_stock", _only_active_stock ? "Y" : "N");
                PRMS.put("allow_parent", _allow_parent ? "Y" : "N");
                PRMS.put("search_by_name", _search_by_name ? "Y" : "N");
                PRMS.put("get_promotions", _get_promotions ? "Y" : "N");
                PRMS.put("all_stores", _all_stores ? "Y" : "N");
                PRMS.put("get_balance", _get_balance ? "Y" : "N");

                // The stock types are added to the multimap returned by AddGlobalParams, and that
                // same map is sent below. Adding them to PRMS after this line would only reach the
                // server if both are the same map.
                ListMultimap<String, String> params = AddGlobalParams(PRMS, false);

                /* Items Array */
                for(String stockType : _stock_type){
                    // The "[]" suffix marks a repeated array field. Putting the same key again
                    // appends a value instead of replacing it, so {"A","B"} sends two entries.
                    params.put("stock_type[]", stockType);
                }

                JSONObject RESULT = HttpRequestJSON(url, params,  getMainPostObject().toString());
                if(RESULT != null){
                    if(RESULT.getString("CODE").equalsIgnoreCase("0")){
                        if( RESULT.get("RESULT") instanceof JSONArray ){
                            JSONArray jArray = RESULT.getJSONArray("RESULT");
                            for(int i=0;i<jArray.length();i++){
                                JSONObject jObject = jArray.getJSONObject(i);
                                if(jObject != null){
                                    _stockmaster.add(JSONObjectConvert.JSON2STOCK(jObject));
                                }
                            }
                        }
                    }else{
                        if(!RESULT.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(RESULT.getString("MESSAGE")).append("</b>");
                            
                        }else{
                            ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }
                    
                    SetGlobals(RESULT);
                }else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }

        }catch(Exception e){
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return _stockmaster;
    }

    /**
     * Fetches last-sale rows for a debtor and price code. Unlike the stock calls, it goes to the
     * LOCAL-GET path with action LASTSALES.
     */
    public List<StkLastSale> GetLastSaleStock(String _debtor, String _pricecode, int _page, int _pagemax, boolean _pagination){
        List<StkLastSale> _laststock = new ArrayList<>();

        ResetGlobals();
        try{
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                // This path differs from the LOCAL-STOCK path used by every other method here.
                String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";

                ListMultimap<String, String> PRMS = ArrayListMultimap.create();
                PRMS.put("action","LASTSALES");
                PRMS.put("stkbranch",GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                PRMS.put("debtor", _debtor);
                PRMS.put("pricecode", _pricecode);
                PRMS.put("page",String.valueOf(_page));
                PRMS.put("pagemax",String.valueOf(_pagemax));
                PRMS.put("pagination", _pagination ? "Y" : "N");

                JSONObject RESULT = HttpRequestJSON(url, AddGlobalParams(PRMS, false),  getMainPostObject().toString());
                if(RESULT != null){
                    if(RESULT.getString("CODE").equalsIgnoreCase("0")){
                        if( RESULT.get("RESULT") instanceof JSONArray ){
                            JSONArray jArray = RESULT.getJSONArray("RESULT");
                            for(int i=0;i<jArray.length();i++){
                                JSONObject jObject = jArray.getJSONObject(i);
                                if(jObject != null){
                                    // Each object is converted by JSON2LASTSTOCK. The error rules
                                    // for a bad element are the same as in SearchStock.
                                    _laststock.add(JSONObjectConvert.JSON2LASTSTOCK(jObject));
                                }
                            }
                        }
                    }else{
                        if(!RESULT.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(RESULT.getString("MESSAGE")).append("</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }
                    
                    SetGlobals(RESULT);
                }else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }

        }catch(Exception e){
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return _laststock;
    }

    /**
     * Fetches price rows for one stock item, identified by stock code and link code, through the
     * STKPRICE action.
     */
    public List<STKPrice> GetStockPrices(String _stockcode, String _linkcode, String _pricecode, int _page, int _pagemax, boolean _pagination){
        List<STKPrice> _stkprice = new ArrayList<>();

        ResetGlobals();
        try{
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                String url = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";

                ListMultimap<String, String> PRMS = ArrayListMultimap.create();
                PRMS.put("action","STKPRICE");
                PRMS.put("stkbranch",GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                PRMS.put("stockcode", _stockcode);
                PRMS.put("linkcode", _linkcode);
                PRMS.put("pricecode", _pricecode);
                PRMS.put("page",String.valueOf(_page));
                PRMS.put("pagemax",String.valueOf(_pagemax));
                PRMS.put("pagination", _pagination ? "Y" : "N");

                JSONObject RESULT = HttpRequestJSON(url, AddGlobalParams(PRMS, false),  getMainPostObject().toString());
                if(RESULT != null){
                    if(RESULT.getString("CODE").equalsIgnoreCase("0")){
                        if( RESULT.get("RESULT") instanceof JSONArray ){
                            JSONArray jArray = RESULT.getJSONArray("RESULT");
                            for(int i=0;i<jArray.length();i++){
                                JSONObject jObject = jArray.getJSONObject(i);
                                if(jObject != null){
                                    // A non-object element stops the loop. Prices added before it
                                    // are still returned.
                                    _stkprice.add(JSONObjectConvert.JSON2STOCKPRICE(jObject));
                                }
                            }
                        }
                    }else{
                        if(!RESULT.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(RESULT.getString("MESSAGE")).append("</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }
                    
                    SetGlobals(RESULT);
                }else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }

        }catch(Exception e){
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return _stkprice;
    }

    /**
     * Returns the image entries of a stock item as integers taken straight from the RESULT array.
     */
    public List<Integer> GetStockImages(String _stockcode, String _linkcode){
        List<Integer> _images = new ArrayList<>();

        ResetGlobals();
        try{
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                String url = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";

                ListMultimap<String, String> PRMS = ArrayListMultimap.create();
                PRMS.put("action","STKIMAGES");
                PRMS.put("stockcode", _stockcode);
                PRMS.put("linkcode", _linkcode);
                // stkbranch is put last here. That affects only the parameter order, not the
                // values sent.
                PRMS.put("stkbranch",GLOBAL_SESSION.SHARE_BRANCH.SHSTK);

                JSONObject RESULT = HttpRequestJSON(url, AddGlobalParams(PRMS, false),  getMainPostObject().toString());
                if(RESULT != null){
                    if(RESULT.getString("CODE").equalsIgnoreCase("0")){
                        if( RESULT.get("RESULT") instanceof JSONArray ){
                            JSONArray jArray = RESULT.getJSONArray("RESULT");
                            for(int i=0;i<jArray.length();i++){
                                // getInt throws on an element that cannot be read as a number. The
                                // call then reports X-0013 and returns the integers read so far.
                                _images.add(jArray.getInt(i));
                            }
                        }
                    }else{
                        if(!RESULT.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(RESULT.getString("MESSAGE")).append("</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }
                    
                    SetGlobals(RESULT);
                }else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }

        }catch(Exception e){
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return _images;
    }

    /**
     * Returns image URLs for a stock item. The height is sent as a decimal string, for example 200
     * becomes "200".
     */
    public List<String> GetStockImages_URL(String _stockcode, String _linkcode, int _height){
        List<String> _images = new ArrayList<>();

        ResetGlobals();
        try{
            if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()){
                String url = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";

                ListMultimap<String, String> PRMS = ArrayListMultimap.create();
                PRMS.put("action","STKIMAGES_URL");
                PRMS.put("stkbranch",GLOBAL_SESSION.SHARE_BRANCH.SHSTK);
                PRMS.put("stockcode", _stockcode);
                PRMS.put("linkcode", _linkcode);
                PRMS.put("height", String.valueOf(_height));

                JSONObject RESULT = HttpRequestJSON(url, AddGlobalParams(PRMS, false),  getMainPostObject().toString());
                if(RESULT != null){
                    if(RESULT.getString("CODE").equalsIgnoreCase("0")){
                        if( RESULT.get("RESULT") instanceof JSONArray ){
                            JSONArray jArray = RESULT.getJSONArray("RESULT");
                            for(int i=0;i<jArray.length();i++){
                                // getString throws on an element that is not a string, with the
                                // same partial-list outcome as GetStockImages.
                                _images.add(jArray.getString(i));
                            }
                        }
                    }else{
                        if(!RESULT.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(RESULT.getString("MESSAGE")).append("</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>").append(RESULT.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }
                    
                    SetGlobals(RESULT);
                }else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    // FailedResultTips is appended only in the null-result case, and only as it
                    // stands at this moment. It is final, but its contents can still change.
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }

        }catch(Exception e){
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return _images;
    }
}
