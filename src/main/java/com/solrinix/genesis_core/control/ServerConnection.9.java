package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.AppProfile;

import javax.net.ssl.SSLException;
import org.json.JSONObject;

/**
 * Sends license-release requests for an AppProfile; FailedResultTips holds extra text appended to
 * the null-response message.
 */
public class ServerConnection {

    public final StringBuilder FailedResultTips = new StringBuilder();

    /**
     * Always returns keys 0 (code), 1 (message) and 2 (always empty here); errors become codes,
     * not exceptions.
     */
    public SparseArray<String> ReleaseLicense(AppProfile appProfile) {
        SparseArray<String> result = new SparseArray<>(); //0:Code,1:Msg
        // Defaults stand if nothing below overwrites them.
        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");

        try {
            if (appProfile != null) {
                String baseUrl = appProfile.ServerProtocol + appProfile.ServerHost + "/";
                String regUrl = baseUrl + "V1/LOCAL-AUTH/" + appProfile.AppID.toUpperCase() + "/";

                ListMultimap<String, String> inputs = ArrayListMultimap.create();
                inputs.put("action", "RELEASE_LICENSE");
                inputs.put("client", appProfile.ServerCode);

                JSONObject jobj = HttpRequestJSON(regUrl, AddGlobalParams(inputs, false), getMainPostObject().toString());

                if (jobj != null) {
                    if (jobj.has("CODE")) {
                        result.put(0, Utils.JSON_String(jobj, "CODE"));
                        result.put(1, Utils.JSON_String(jobj, "MESSAGE"));
                        result.put(2, "");
                    } else {
                        // A response without CODE is handed to ErrorJson, which replaces the whole
                        // result.
                        result = ErrorJson(jobj);
                    }
                } else {
                    result.put(0, "X-NULL");
                    result.put(1, "Sorry, Failed To Get Result From Server(" + baseUrl + "V1/)!!" + FailedResultTips);
                    result.put(2, "");
                }
            } else {
                result.put(0, "X-APP");
                result.put(1, "Sorry, AppID is Missing!!");
                result.put(2, "");
            }
        } catch (SSLException e) {
            result.put(0, "X-SSL");
            result.put(1, e.getMessage() + "<br/><br/>Please Change Network Protocol(<b>http</b>/<b>https</b>).");
            result.put(2, "");
        } catch (Exception e) {
            result.put(0, "X-0013");
            result.put(1, e.getMessage());
            result.put(2, "");
        }
        return result;
    }

}
