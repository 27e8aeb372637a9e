/*
 * Broadcasts the device's network state every DELAY milliseconds while the service runs. onCreate
 * builds a self-rescheduling runnable on a main-thread Handler, and onStartCommand captures the
 * application context and posts it. Each run starts a thread that sends a "network_status" intent
 * carrying a "connected" and a "server_reachable" flag.
 */
package com.solrinix.genesis_core.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;

public class NetworkCheckService extends Service {

        // Handler and Runnable for the periodic task
        private Handler handler;
        private Runnable broadcastRunnable;
        private static final int DELAY = 5000; // Delay timer for 5 seconds
    /**
     * Set in onStartCommand, which always runs before the first posted run, so sendBroadcast() has
     * a context.
     */
    private Context context;
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // Created on the thread running onCreate, the main thread, so runs are posted to the
            // main looper.
            handler = new Handler();
            broadcastRunnable = new Runnable() {
                @Override
                public void run() {
                    sendBroadcast();
                    // Rescheduled as soon as the worker thread starts, giving a fixed five-second
                    // cadence regardless of how long the check takes.
                    handler.postDelayed(this, DELAY);
                }
            };
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            context = getApplicationContext();
            try {
                // A repeated start command replaces the pending run, so only one chain reschedules
                // itself.
                handler.removeCallbacks(broadcastRunnable);
                handler.postDelayed(broadcastRunnable, DELAY);

            } catch (Exception e) {
                e.fillInStackTrace();
            }
            return START_STICKY;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            handler.removeCallbacks(broadcastRunnable);
        }

        private void sendBroadcast() {
            try {
                new Thread(() ->
                {
                    try {
                        boolean isNetworkAvailable = Utils.isNetworkConnected(context);
                        boolean isServerReachable = false;

                        if (isNetworkAvailable) {
                            // No request is made: the server counts as reachable only when a
                            // network is present and GLOBAL_SESSION.connection is non-null.
                            isServerReachable = GLOBAL_SESSION.connection != null;
                        }

                        Intent intent = new Intent("network_status");
                        intent.putExtra("connected", isNetworkAvailable);
                        intent.putExtra("server_reachable", isServerReachable);
                        sendBroadcast(intent);

                    } catch(Exception e)
                    {
                        // The exception is dropped without logging, so a failed check sends no
                        // broadcast for that run.
                        e.fillInStackTrace();
                    }
                }).start();
            } catch (Exception ei) {
                // If the thread cannot be started, the check runs on the calling thread instead
                // and always reports the server as unreachable.
                try {
                    boolean isNetworkAvailable = Utils.isNetworkConnected(context);

                    boolean isServerReachable = false;

                    Intent intent = new Intent("network_status");
                    intent.putExtra("connected", isNetworkAvailable);
                    intent.putExtra("server_reachable", isServerReachable);
                    sendBroadcast(intent);
                }catch (Exception ei2)
                {
                    Log.e("NETWORK_SERVICE", String.valueOf(ei2.getMessage()), ei2);
                }
            }

        }
    }
