package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.AppProfile;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {

    public final StringBuilder FailedResultTips = new StringBuilder();

    /**
     * Signs in a super user against the local auth service and loads the returned
     * parameters and access lists into GLOBAL_SESSION.
     */
    public SparseArray<String> SuperUserSignIn(AppProfile appProfile, String UserID, String Password, String AccessMod, int AccessNo) {
        // Slots 0 to 2 always hold code, message and a third field. The defaults stand for "could
        // not connect" in case an exception is thrown before any branch overwrites them. On
        // success the slots also include 3 to 15 and 101, and callers must not assume those exist
        // for any other code.
        SparseArray<String> sp = new SparseArray<String>();
        sp.put(0, "X-000");
        sp.put(1, "Failed To Connect");
        sp.put(2, "");
        try {
            // All super-user maps are cleared before anything else, including the null-profile
            // check. So a failed or rejected sign-in leaves GLOBAL_SESSION with no super
            // parameters, not the ones from an earlier sign-in.
            GLOBAL_SESSION.CO_Param_Super.clear();
            GLOBAL_SESSION.BR_Param_Super.clear();
            GLOBAL_SESSION.MOD_Param_Super.clear();
            GLOBAL_SESSION.USER_Param_Super.clear();
            GLOBAL_SESSION.VIP_Param_Super.clear();
            GLOBAL_SESSION.USER_TIL_Param_Super.clear();
            GLOBAL_SESSION.MOD_Access_Super.clear();
            GLOBAL_SESSION.TIL_Access_Super.clear();
            GLOBAL_SESSION.DEB_Param_Super.clear();
            if (appProfile == null) {
                sp.put(0, "X-APP");
                sp.put(1, "Sorry, AppID is Missing!!");
                sp.put(2, "");
                return sp;
            } else {
                StringBuilder sUrl = new StringBuilder();
                sUrl.append(appProfile.ServerProtocol).append(appProfile.ServerHost).append("/");
                // The URL is built from protocol and host with nothing put between them, so
                // ServerProtocol has to include the scheme separator. AppID is upper-cased into
                // the path, and a null AppID throws, ending in X-0013.
                String GlobalUrl = sUrl + "V1/LOCAL-AUTH/" + appProfile.AppID.toUpperCase() + "/";
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SIGNIN_SUPER");
                params.put("user", UserID);
                params.put("password", Password);
                params.put("client", appProfile.ServerCode);
                params.put("access_mod", AccessMod);
                params.put("access_no", String.valueOf(AccessNo));
                // AccessNo is sent as its decimal string. The request goes out with the global
                // parameters added (false flag) and with the main post object as the body.
                JSONObject Result = HttpRequestJSON(GlobalUrl, AddGlobalParams(params, false), getMainPostObject().toString());
                if (Result != null) {
                    if (Result.has("CODE")) {
                        // Only CODE "0" (compared ignoring case) counts as success. Any other CODE
                        // is passed back to the caller in slot 0 with the server message, and the
                        // parameter maps stay empty.
                        if (Result.getString("CODE").equalsIgnoreCase("0")) {
                            sp.put(0, Utils.JSON_String(Result, "CODE"));
                            sp.put(1, Utils.JSON_String(Result, "MESSAGE"));
                            sp.put(2, Utils.JSON_String(Result, "USERCODE"));
                            sp.put(3, Utils.JSON_String(Result, "USERNAME"));
                            sp.put(4, Utils.JSON_String(Result, "USERGROUP"));
                            sp.put(5, Utils.JSON_String(Result, "USERSUPER"));
                            sp.put(6, Utils.JSON_String(Result, "TILLNO"));
                            sp.put(7, Utils.JSON_String(Result, "TILLMAC"));
                            sp.put(8, Utils.JSON_String(Result, "TILLPORTNO"));
                            sp.put(9, Utils.JSON_String(Result, "TILLATTACHSCALE"));
                            sp.put(10, Utils.JSON_String(Result, "DEFACCOUNT"));
                            sp.put(11, Utils.JSON_String(Result, "PRICECODE"));
                            sp.put(12, Utils.JSON_String(Result, "CO"));
                            sp.put(13, Utils.JSON_String(Result, "BRANCH"));
                            sp.put(14, Utils.JSON_String(Result, "DEFSALESREP"));
                            sp.put(15, Utils.JSON_String(Result, "DEFWH"));
                            sp.put(101, Utils.JSON_String(Result, "CHANGE_PWD"));

                            // Each parameter block may come as an array of single-key objects or
                            // as one object. For the array form, only the first key of each
                            // element is read. Every key must parse as an int, so a key such as
                            // "A1" throws here and the whole call returns X-0013. A block that is
                            // missing or null also throws, because get/getJSONObject require the
                            // key to exist.
                            if (Result.get("CO_PARAM") instanceof JSONArray) {
                                JSONArray jArray = Result.getJSONArray("CO_PARAM");
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject Item = jArray.getJSONObject(i);
                                    // Keys() is read only once here, so if an element has extra
                                    // keys they are dropped. An element with no keys makes next()
                                    // throw, and that ends the whole sign-in in the catch below.
                                    String item = Item.keys().next();
                                    // The put calls overwrite, so if a key repeats, whether within
                                    // a block or across array elements, the later value replaces
                                    // the earlier one.
                                    GLOBAL_SESSION.CO_Param_Super.put(Integer.parseInt(item), Item.getString(item));
                                }
                            } else {
                                JSONObject Item = Result.getJSONObject("CO_PARAM");
                                for (Iterator<String> it = Item.keys(); it.hasNext(); ) {
                                    String item = it.next();
                                    GLOBAL_SESSION.CO_Param_Super.put(Integer.parseInt(item), Item.getString(item));
                                }
                            }
                            if (Result.get("BR_PARAM") instanceof JSONArray) {
                                JSONArray jArray = Result.getJSONArray("BR_PARAM");
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject Item = jArray.getJSONObject(i);
                                    String item = Item.keys().next();
                                    GLOBAL_SESSION.BR_Param_Super.put(Integer.parseInt(item), Item.getString(item));
                                }
                            } else {
                                JSONObject Item = Result.getJSONObject("BR_PARAM");
                                for (Iterator<String> it = Item.keys(); it.hasNext(); ) {
                                    String item = it.next();
                                    GLOBAL_SESSION.BR_Param_Super.put(Integer.parseInt(item), Item.getString(item));
                                }
                            }
                            if (Result.get("MOD_PARAM") instanceof JSONArray) {
                                JSONArray jArray = Result.getJSONArray("MOD_PARAM");
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject Item = jArray.getJSONObject(i);
                                    String item = Item.keys().next();
                                    GLOBAL_SESSION.MOD_Param_Super.put(Integer.parseInt(item), Item.getString(item));
                                }
                            } else {
                                JSONObject Item = Result.getJSONObject("MOD_PARAM");
                                for (Iterator<String> it = Item.keys(); it.hasNext(); ) {
                                    String item = it.next();
                                    GLOBAL_SESSION.MOD_Param_Super.put(Integer.parseInt(item), Item.getString(item));
                                }
                            }
                            if (Result.get("USER_PARAM") instanceof JSONArray) {
                                JSONArray jArray = Result.getJSONArray("USER_PARAM");
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject Item = jArray.getJSONObject(i);
                                    String item = Item.keys().next();
                                    GLOBAL_SESSION.USER_Param_Super.put(Integer.parseInt(item), Item.getString(item));
                                }
                            } else {
                                JSONObject Item = Result.getJSONObject("USER_PARAM");
                                for (Iterator<String> it = Item.keys(); it.hasNext(); ) {
                                    String item = it.next();
                                    GLOBAL_SESSION.USER_Param_Super.put(Integer.parseInt(item), Item.getString(item));
                                }
                            }
                            if (Result.get("VIP_PARAM") instanceof JSONArray) {
                                JSONArray jArray = Result.getJSONArray("VIP_PARAM");
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject Item = jArray.getJSONObject(i);
                                    String item = Item.keys().next();
                                    GLOBAL_SESSION.VIP_Param_Super.put(Integer.parseInt(item), Item.getString(item));
                                }
                            } else {
                                JSONObject Item = Result.getJSONObject("VIP_PARAM");
                                for (Iterator<String> it = Item.keys(); it.hasNext(); ) {
                                    String item = it.next();
                                    GLOBAL_SESSION.VIP_Param_Super.put(Integer.parseInt(item), Item.getString(item));
                                }
                            }
                            if (Result.get("USER_TIL_PARAM") instanceof JSONArray) {
                                JSONArray jArray = Result.getJSONArray("USER_TIL_PARAM");
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject Item = jArray.getJSONObject(i);
                                    String item = Item.keys().next();
                                    GLOBAL_SESSION.USER_TIL_Param_Super.put(Integer.parseInt(item), Item.getString(item));
                                }
                            } else {
                                JSONObject Item = Result.getJSONObject("USER_TIL_PARAM");
                                for (Iterator<String> it = Item.keys(); it.hasNext(); ) {
                                    String item = it.next();
                                    GLOBAL_SESSION.USER_TIL_Param_Super.put(Integer.parseInt(item), Item.getString(item));
                                }
                            }
                            if (Result.get("DEB_PARAM") instanceof JSONArray) {
                                JSONArray jArray = Result.getJSONArray("DEB_PARAM");
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject Item = jArray.getJSONObject(i);
                                    String item = Item.keys().next();
                                    GLOBAL_SESSION.DEB_Param_Super.put(Integer.parseInt(item), Item.getString(item));
                                }
                            } else {
                                JSONObject Item = Result.getJSONObject("DEB_PARAM");
                                for (Iterator<String> it = Item.keys(); it.hasNext(); ) {
                                    String item = it.next();
                                    GLOBAL_SESSION.DEB_Param_Super.put(Integer.parseInt(item), Item.getString(item));
                                }
                            }
                            if (Result.get("MOD_ACCESS") instanceof JSONArray) {
                                JSONArray jArray = Result.getJSONArray("MOD_ACCESS");
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject Item = jArray.getJSONObject(i);
                                    String item = Item.keys().next();
                                    GLOBAL_SESSION.MOD_Access_Super.put(Integer.parseInt(item), Item.getString(item));
                                }
                            } else {
                                JSONObject Item = Result.getJSONObject("MOD_ACCESS");
                                for (Iterator<String> it = Item.keys(); it.hasNext(); ) {
                                    String item = it.next();
                                    GLOBAL_SESSION.MOD_Access_Super.put(Integer.parseInt(item), Item.getString(item));
                                }
                            }
                            if (Result.get("TIL_ACCESS") instanceof JSONArray) {
                                JSONArray jArray = Result.getJSONArray("TIL_ACCESS");
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject Item = jArray.getJSONObject(i);
                                    String item = Item.keys().next();
                                    GLOBAL_SESSION.TIL_Access_Super.put(Integer.parseInt(item), Item.getString(item));
                                }
                            } else {
                                JSONObject Item = Result.getJSONObject("TIL_ACCESS");
                                for (Iterator<String> it = Item.keys(); it.hasNext(); ) {
                                    String item = it.next();
                                    GLOBAL_SESSION.TIL_Access_Super.put(Integer.parseInt(item), Item.getString(item));
                                }
                            }
                        } else {
                            // getString throws if MESSAGE is absent, which turns a plain rejection
                            // into X-0013 carrying the JSON exception text instead of the server's
                            // code.
                            if (!Result.getString("MESSAGE").isEmpty()) {
                                sp.put(0, Result.getString("CODE"));
                                sp.put(1, Result.getString("MESSAGE"));
                                sp.put(2, "");
                            } else {
                                sp.put(0, Result.getString("CODE"));
                                sp.put(1, "[CLOUD] Failed To Get Message!!");
                                sp.put(2, "");
                            }
                        }
                    } else {
                        // A response that has no CODE field is handed to ErrorJson, and its result
                        // is returned as it stands, so the slot layout then depends on that
                        // method.
                        return ErrorJson(Result);
                    }
                } else {
                    sp.put(0, "X-NULL");
                    // FailedResultTips is appended as whatever it holds at this point. It is a
                    // shared public builder on this instance, so it can carry text left by earlier
                    // calls.
                    sp.put(1, "Sorry, Failed To Get Result From Server(" + sUrl + "V1/)!!" + FailedResultTips);
                    sp.put(2, "");
                }
            }
        } catch (Exception e) {
            // Every exception falls through to here, whether from the network, JSON parsing or a
            // bad key. Slot 1 gets the exception message, which can be null. The maps cleared
            // above may already be partly filled when this happens.
            sp.put(0, "X-0013");
            sp.put(1, e.getMessage());
            sp.put(2, "");
        }
        return sp;
    }

}
