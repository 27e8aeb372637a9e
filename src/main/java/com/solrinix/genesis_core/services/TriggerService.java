/*
 * Processes queued application triggers on a background looper every DELAY milliseconds. onCreate
 * starts a HandlerThread and a runnable that calls RunTrigger() and reschedules itself.
 * onStartCommand posts that runnable once, guarded by pollingScheduled, and onDestroy removes it
 * and quits the looper. RunTrigger() reads triggers from GLOBAL_SESSION.myDB, updates system
 * numbers or uploads sales documents through GLOBAL_SESSION.connection, records the outcome on
 * each trigger and writes it back.
 */
package com.solrinix.genesis_core.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.StrictMode;
import android.util.Log;
import android.util.SparseArray;

import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppTrigger;
import com.solrinix.genesis_core.model.DOCDetails;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.DOCImports;
import com.solrinix.genesis_core.model.TempPayments;
import com.solrinix.genesis_core.model.TempSerials;

import java.util.Date;
import java.util.List;

public class TriggerService extends Service {

    // Handler and Runnable for the periodic task
    private Handler handler;
    private Runnable broadcastRunnable;
    /**
     * Set once a poll chain exists so later start commands do not post a second chain; it is never
     * cleared, and a new service instance starts with false.
     */
    private boolean pollingScheduled;
    private static final int DELAY = 5000; // Delay timer --> 5 seconds
    private Context context;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            // Lifts the thread policy checks, which allow network and disk work, on the thread
            // running onCreate.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        HandlerThread triggerThread = new HandlerThread("TriggerService");
        triggerThread.start();
        // All runs share this single looper thread, so RunTrigger() calls never overlap and stay
        // off the main thread.
        handler = new Handler(triggerThread.getLooper());
        broadcastRunnable = new Runnable() {
            @Override
            public void run() {
                // Allow network calls on this thread
                try {
                    // StrictMode thread policy is per thread, so it must be set again here on the
                    // HandlerThread where network calls happen.
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
                RunTrigger();
                // Posted only after RunTrigger() returns, so each pass starts DELAY milliseconds
                // after the previous one ends.
                handler.postDelayed(this, DELAY);
            }
        };

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        context = getApplicationContext();
        try {
            // A sticky restart delivers a null intent, so a recreated instance does not start
            // polling until it gets a start command with an intent.
            if (intent != null && !pollingScheduled) {
                pollingScheduled = true;
                // Schedule the execution of the runnable
                handler.postDelayed(broadcastRunnable, DELAY);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Remove the callbacks to prevent memory leaks
        handler.removeCallbacks(broadcastRunnable);
        // Quitting ends the HandlerThread; any run already executing finishes, but no further
        // messages are handled.
        handler.getLooper().quit();
    }

    void RunTrigger() {
        try {
            // The database is opened lazily, so the first pass after a process restart can still
            // reach myDB.
            if (GLOBAL_SESSION.myDB == null) {
                GLOBAL_SESSION.ini(context, GLOBAL_SESSION.CURRENT_APPID);
            }

            // Triggers are filtered by the current account company and branch, an empty string and
            // "0", the same value a trigger's STATUS is reset to when the server replies "13.3".
            List<AppTrigger> TRIGGERS = GLOBAL_SESSION.myDB.getAppTriggers(GLOBAL_SESSION.ACCOUNT_COMPANY, GLOBAL_SESSION.ACCOUNT_BRANCH, "", "0");

            for (AppTrigger TT : TRIGGERS) {
                // One timestamp per trigger, used for its RES_DATE and RES_TIME.
                Date d = new Date();
                switch (TT.TASK) {
                    case "SYSNUMBER":
                        // Without a network the trigger is left unchanged but is still written
                        // back at the end of the loop and retried next pass.
                        if (Utils.isNetworkConnected(context)) {
                            SparseArray<String> RESPONSE = null;
                            // DOCNO holds the number to set, converted with Utils.String2Int
                            // before it is sent.
                            int sysnumber = Utils.String2Int(TT.DOCNO);
                            RESPONSE = GLOBAL_SESSION.connection.UpdateSysNumber(TT.CO, TT.BRANCH,TT.PARAM_1, TT.TXTP, sysnumber);

                            // RESPONSE index 1 carries the message and index 0 the code that picks
                            // the status below.
                            TT.RES_MSG = Utils.Number_Map_String(RESPONSE, 1);
                            TT.RES_DATE = GLOBAL_SESSION.dateFormat.format(d);
                            TT.RES_TIME = GLOBAL_SESSION.timeFormat.format(d);
                            TT.RES_USER = "SYS";

                            // Status mapping: code "0" gives "9", code "13.3" gives "0", and any
                            // other code gives "2" with an empty message or "5" with one; for
                            // example code "7" with message "busy" gives "5".
                            if (Utils.Number_Map_String(RESPONSE, 0).equalsIgnoreCase("0")) {
                                TT.STATUS = "9";
                            } else if (Utils.Number_Map_String(RESPONSE, 0).equalsIgnoreCase("13.3")) {
                                TT.STATUS = "0";
                            } else {
                                if (TT.RES_MSG.isEmpty()) {
                                    TT.STATUS = "2";
                                } else {
                                    TT.STATUS = "5";
                                }
                            }
                        }

                        break;
                    case "SALES":
                        switch (TT.TASK_ACTION) {
                            // Only the UPLOAD and SALES actions are handled; any other action
                            // leaves the trigger unchanged apart from the write-back.
                            case "UPLOAD":
                            case "SALES":
                                if (Utils.isNetworkConnected(context)) {
                                    DOCHeader HEADER = GLOBAL_SESSION.myDB.getDOCHeader_DOCNO(TT.CO, TT.BRANCH, TT.DOCNO, TT.TXTP);
                                    // A missing header, or one with an empty DOCNO, ends in the
                                    // "Document Not Found" branch with status "2" and no server
                                    // call.
                                    if (HEADER != null && !HEADER.DOCNO.isEmpty()) {
                                        SparseArray<String> RESPONSE;
                                        List<DOCDetails> DETAILS = GLOBAL_SESSION.myDB.getDOCDetails(TT.CO, TT.BRANCH, TT.TXTP, TT.DOCNO);

                                        List<TempPayments> PAYMENTS = GLOBAL_SESSION.myDB.getTempPayment(TT.CO, TT.BRANCH, TT.TXTP, TT.DOCNO);
                                        List<TempSerials> SERIALS = GLOBAL_SESSION.myDB.getDOCSerials(TT.CO, TT.BRANCH, TT.TXTP, TT.DOCNO);
                                        List<DOCImports> IMPORTS = GLOBAL_SESSION.myDB.getDOCImports(TT.CO, TT.BRANCH, TT.TXTP, TT.DOCNO);

                                        // The header is stamped as sent before SaveSale, so the
                                        // document passed to the server already carries the server
                                        // status, date and time.
                                        HEADER.SERVERSTATUS = "Y";
                                        HEADER.SERVERDATE = GLOBAL_SESSION.dateFormat.format(new Date());
                                        HEADER.SERVERTIME = GLOBAL_SESSION.timeFormat.format(new Date());

                                        RESPONSE = GLOBAL_SESSION.connection.SaveSale(HEADER, DETAILS, PAYMENTS, SERIALS, IMPORTS, HEADER.VERSION, HEADER.DTOUSER);

                                        TT.RES_MSG = (Utils.Number_Map_String(RESPONSE, 1));
                                        TT.RES_DATE = GLOBAL_SESSION.dateFormat.format(d);
                                        TT.RES_TIME = GLOBAL_SESSION.timeFormat.format(d);
                                        TT.RES_USER = "SYS";

                                        if (Utils.Number_Map_String(RESPONSE, 0).equalsIgnoreCase("0")) {
                                            TT.STATUS = "9";
                                        } else if (Utils.Number_Map_String(RESPONSE, 0).equalsIgnoreCase("13.3")) {
                                            TT.STATUS = "0";
                                        } else {
                                            if (TT.RES_MSG.isEmpty()) {
                                                TT.STATUS = "2";
                                            } else {
                                                TT.STATUS = "5";
                                            }
                                            // Reset the server status of the document
                                            HEADER.SERVERSTATUS = "N";
                                            HEADER.SERVERDATE = "";
                                            HEADER.SERVERTIME = "";
                                        }
                                        // The header is saved after every call, keeping the stamps
                                        // on success and the cleared values otherwise.
                                        GLOBAL_SESSION.myDB.updateDOCHeader(HEADER);
                                    } else {
                                        TT.RES_MSG = "Document Not Found";
                                        TT.RES_DATE = GLOBAL_SESSION.dateFormat.format(d);
                                        TT.RES_TIME = GLOBAL_SESSION.timeFormat.format(d);
                                        TT.RES_USER = "SYS";
                                        TT.STATUS = "2";
                                    }
                                }
                                break;
                        }
                        break;
                }
                // Every trigger is written back on every pass, whether or not its task was
                // handled.
                GLOBAL_SESSION.myDB.updateAppTrigger(TT);
            }

        } catch (Exception ex) {

            // Any exception, including a null connection, stops the loop; triggers not yet reached
            // are read again on the next pass.
            Log.e("TRIGGER", String.valueOf(ex.getMessage()), ex);
        }
    }
}
