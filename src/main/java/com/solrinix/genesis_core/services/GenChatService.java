/*
 * Runs a started, non-bindable service that polls a chat endpoint every DELAY milliseconds and
 * rebroadcasts what comes back. onStartCommand captures the application context and posts
 * broadcastRunnable on a Handler; each run starts a worker thread in sendBroadcast() and then
 * reschedules itself. The worker builds the request from LOCAL_SESSION and GLOBAL_SESSION, and on
 * a successful reply stores the id and timestamp of the last chat in shared preferences. It then
 * broadcasts the chats as "view_chats" and the header status as "header_chats".
 */
package com.solrinix.genesis_core.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.JSONObjectConvert;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.genchat_CHATS;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class GenChatService extends Service {

    // Delay timer in milliseconds
    private static final int DELAY = 5000;

    /**
     * Replaced on every poll by the worker thread, so no other member depends on a value kept
     * here.
     */
    private LOCAL_SESSION local_session;

    // Handler and Runnable for the periodic task
    private Handler handler;
    private Runnable broadcastRunnable;

    /**
     * Set in onStartCommand before the first run is posted, so the worker thread never sees it
     * unset.
     */
    private Context context;

    // Method to send the broadcast
    private void sendBroadcast() {
        try {
            new Thread(() ->
            {
                // A fresh LOCAL_SESSION is built on every poll and supplies the last id, last
                // time, ticket and keyword sent below.
                local_session = new LOCAL_SESSION(context);
                try {
                    ListMultimap<String, String> postParams_post;

                    JSONObject Response, HEADER;
                    JSONArray CHATS;

                    // requireNonNull throws NullPointerException when there is no connection; the
                    // catch below swallows it, so that poll is skipped and the next one still runs
                    // after DELAY.
                    Objects.requireNonNull(GLOBAL_SESSION.connection);
                    Objects.requireNonNull(GLOBAL_SESSION.connection);

                    postParams_post = ArrayListMultimap.create();
                    postParams_post.put("action", "ONLINE_CONTACT_CHATS");
                    postParams_post.put("last_id", String.valueOf(local_session.GENCHAT_LASTID));
                    postParams_post.put("last_time", String.valueOf(local_session.GENCHAT_LAST_TIME));
                    postParams_post.put("code", GLOBAL_SESSION.DEVICEID);

                    Objects.requireNonNull(GLOBAL_SESSION.connection);
                    postParams_post.put("messenger", "ONLINE");

                    Objects.requireNonNull(GLOBAL_SESSION.connection);
                    postParams_post.put("co", "MRJ");

                    Objects.requireNonNull(GLOBAL_SESSION.connection);
                    postParams_post.put("usercode", "ONLINE");
                    postParams_post.put("ticket", local_session.GENCHAT_TICKET);
                    postParams_post.put("keyword", local_session.GENCHAT_KEYWORD);
                    // The returned multimap replaces the local one, so later code sends whatever
                    // AddGlobalParams_NoCompany built.
                    postParams_post = GLOBAL_SESSION.connection.AddGlobalParams_NoCompany(postParams_post, false);

                    // Request body
                    JSONObject postBody = GLOBAL_SESSION.connection.getMainPostObject();

                    // Fetch new chats
                    Response = GLOBAL_SESSION.connection.HttpRequestJSON
                            (
                                    GLOBAL_SESSION.GENCHAT_URL + "API/V3/CHAT_GET/", "YOUR_API_KEY",
                                    postParams_post, postBody.toString()
                            );

                    if (Response != null) {
                        // Only a CODE of "0", compared case-insensitively, goes on; a missing CODE
                        // makes getString throw JSONException, which ends the poll in the catch
                        // below.
                        if (Response.getString("CODE").equalsIgnoreCase("0")) {
                            // get("CHATS") throws before the has() checks below if the key is
                            // absent, and a non-array value is skipped with no broadcast at all.
                            if (Response.get("CHATS") instanceof JSONArray) {

                                if (Response.has("HEADER") && Response.has("CHATS")) {
                                    HEADER = Response.getJSONObject("HEADER");
                                    CHATS = Response.getJSONArray("CHATS");
                                    if (CHATS.length() > 0) {
                                        // Only the last element of the array is read for the
                                        // cursor; the full array is still broadcast below.
                                        final JSONObject CHAT = CHATS.getJSONObject(CHATS.length() - 1);
                                        if (CHAT != null) {
                                            genchat_CHATS DATA = JSONObjectConvert.JSON2GENCHAT_CHAT(CHAT);

                                            // The preferences file is named after the app_name
                                            // string resource, and the keys match the
                                            // LOCAL_SESSION field names sent as last_id and
                                            // last_time; apply() writes asynchronously.
                                            SharedPreferences.Editor editor = getSharedPreferences(context.getResources().getString(R.string.app_name), MODE_PRIVATE).edit();
                                            editor.putLong("GENCHAT_LASTID", DATA.RECID);
                                            editor.putLong("GENCHAT_LAST_TIME", DATA.TIMESTAMP);
                                            editor.apply();
                                        }

                                        //CALL BROADCAST TO UPDATE VIEW
                                        Intent intent = new Intent("view_chats");
                                        // The whole array travels as one JSON string extra, so
                                        // receivers must parse it; an empty array sends no
                                        // "view_chats" broadcast.
                                        intent.putExtra("chats", CHATS.toString());
                                        sendBroadcast(intent);
                                    }
                                    // The header status is broadcast whenever HEADER and CHATS are
                                    // both present, even when CHATS is empty.
                                    String STATUS = Utils.JSON_String(HEADER, "STATUS");

                                    Intent intent = new Intent("header_chats");
                                    intent.putExtra("status", STATUS);
                                    sendBroadcast(intent);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Only the stack trace is reset; nothing is logged, and the poll simply ends.
                    e.fillInStackTrace();
                }
            }).start();
        } catch (Exception e) {
            // Reached only if creating or starting the thread fails; failures inside the thread
            // never get here.
            Log.e("GENCHAT_SERVICE", String.valueOf(e.getMessage()), e);
        }
    }

    //////////////////////////////////////////////////////////////////
    @Override
    public void onCreate() {
        super.onCreate();

        // Instantiate the Handler and Runnable
        handler = new Handler();
        // The next run is posted right after the worker thread starts, not after it finishes, so a
        // request slower than DELAY overlaps the next one.
        broadcastRunnable = new Runnable() {
            @Override
            public void run() {
                // Run the desired logic
                sendBroadcast();
                // Schedule next execution
                handler.postDelayed(this, DELAY);
            }
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Assigned before scheduling so every poll has a context to read resources and preferences
        // from.
        context = getApplicationContext();
        try {
            // Schedule the execution of the runnable
            handler.removeCallbacks(broadcastRunnable);
            // Removing first means a repeated start command leaves only one self-rescheduling
            // chain.
            handler.postDelayed(broadcastRunnable, DELAY);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        // START_STICKY asks the system to recreate the service after it is killed; the null intent
        // it then receives still reaches the scheduling above.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Remove the callbacks to prevent memory leaks
        handler.removeCallbacks(broadcastRunnable);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }
}
