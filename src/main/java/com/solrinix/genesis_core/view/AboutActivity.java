/*
 * Shows an About screen that renders app, profile, device and local network details as HTML in one
 * text view, under a header whose cloud logo tracks connectivity. onCreate sets curActivity first,
 * then loads the status, header and main controls in that order. The main step may initialise
 * GLOBAL_SESSION before its values are read for the info text. While the activity is resumed, a
 * receiver for network_status broadcasts swaps the logo and NetworkCheckService is started;
 * onPause undoes both. Leaving through the power button or a back press returns RESULT_OK with a
 * Status extra of "9".
 */
package com.solrinix.genesis_core.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.services.NetworkCheckService;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

@SuppressWarnings("all")
public class AboutActivity extends MyAppActivity {
    /* BINDING */

    private MyAppActivity curActivity;
    /**
     * Set in loadHeader_Controls and also written by the broadcast receiver, so the header must be
     * bound before any broadcast arrives; onCreate runs before onResume registers the receiver.
     */
    private ImageView imgLogo;
    /**
     * Stays null until loadMain_Controls binds it; InfoDisplay does nothing while it is null.
     */
    private TextView txtInfo;

    /* SERVICES */

    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        // Reads server_reachable, which defaults to false when the extra is absent, and shows the
        // cloud icon only when it is true, otherwise the crossed cloud. Any exception, such as
        // imgLogo not yet being bound, is caught and goes no further.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The action is compared ignoring case, and a null intent or action is skipped.
                if (intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase("network_status")) {
                    // Get the network status from the intent
                    boolean isNetworkAvailable = intent.getBooleanExtra("server_reachable", false);

                    // Update the logo based on the network status
                    Drawable disconnected = ContextCompat.getDrawable(context, R.drawable.cloud_cross);
                    Drawable connected = isNetworkAvailable ? ContextCompat.getDrawable(context, R.drawable.cloud) : disconnected;

                    imgLogo.setImageDrawable(connected);
                }
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }
    };

    /* NON-UI */
    // DB INITIALIZE
    void DB_INI() {
        // GLOBAL_SESSION is initialised only when its SETTINGS are empty, so an already filled
        // session is not reloaded; curActivity must be set first because it is passed as the
        // context.
        if (GLOBAL_SESSION.SETTINGS.size() == 0) {
            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
        }
    }

    void Out() {
        // A fresh intent carries only the Status extra back to the caller.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("Status", "9");
        setResult(Activity.RESULT_OK, returnIntent);
        curActivity.finish();
    }

    /* UI CONTROLS */

    /**
     * CONTROLS FOR HEADER
     */
    void loadHeader_Controls() {
        // btn power
        ImageButton btnPower = findViewById(R.id.btnPower);
        TextView txtHeader = findViewById(R.id.txtHeader);
        txtHeader.setText(Utils.fromHtml("About Us"));
        btnPower.setOnClickListener(view -> Out());
        // imgLogo
        imgLogo = findViewById(R.id.imgLogo);
        Drawable disconnected = ContextCompat.getDrawable(curActivity, R.drawable.cloud_cross);
        // The first icon comes from Utils.isNetworkConnected before any broadcast has arrived;
        // later broadcasts overwrite it.
        Drawable connected = Utils.isNetworkConnected(curActivity) ? ContextCompat.getDrawable(curActivity, R.drawable.cloud) : disconnected;
        imgLogo.setImageDrawable(connected);
    }

    /**
     * CONTROLS FOR MAIN
     */
    void loadMain_Controls() {
        // Runs before InfoDisplay because the info text reads values that GLOBAL_SESSION.ini may
        // fill in.
        DB_INI();
        FloatingActionButton btnLiveChats = findViewById(R.id.btnLiveChats);
        txtInfo = findViewById(R.id.txtInfo);
        InfoDisplay();
        btnLiveChats.setOnClickListener(view -> {
            Intent intent = new Intent(curActivity, LiveChatActivity.class);
            // Started through launchActivity, whose callback is empty, so whatever
            // LiveChatActivity returns is ignored.
            launchActivity.launch(intent);
        });
    }

    @SuppressLint("SetTextI18n")
    void InfoDisplay() {
        if (txtInfo != null) {
            // collect all info
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("<h3>App Info</h3>");
            stringBuilder.append("App Name: <strong>").append(curActivity.getResources().getString(R.string.app_name)).append("</strong><br/>");
            stringBuilder.append("App ID: <strong>").append(GLOBAL_SESSION.CURRENT_APPID).append("</strong><br/>");
            stringBuilder.append("App Version: <strong>").append(GLOBAL_SESSION.APP_VERSION).append("</strong><br/>");
            String currentModule = GLOBAL_SESSION.CURRENT_MODULE;
            stringBuilder.append("App Module: <strong>").append(currentModule).append("</strong><br/>");
            stringBuilder.append("HTTP Protocol: <strong>").append(GLOBAL_SESSION.HTTP_PROTOCOL).append("</strong><br/>");
            stringBuilder.append("Cloud Host: <strong>").append(GLOBAL_SESSION.CLOUDHOST).append("</strong><br/>");
            if (GLOBAL_SESSION.CurrentProfile != null) {
                stringBuilder.append("<hr/>");
                stringBuilder.append("<h3>Profile Info</h3>");
                stringBuilder.append("CURRENT PROFILE SERVER CODE: <strong>").append(GLOBAL_SESSION.CurrentProfile.ServerCode).append("</strong><br/>");
                stringBuilder.append("CURRENT PROFILE DATABASE: <strong>").append(GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME).append("</strong><br/>");
                String currentProfileUrl = GLOBAL_SESSION.CurrentProfile.ServerProtocol + GLOBAL_SESSION.CurrentProfile.ServerHost;
                stringBuilder.append("CURRENT PROFILE URL: <strong>").append(currentProfileUrl).append("</strong><br/>");
            }
            stringBuilder.append("<hr/>");
            stringBuilder.append("<h3>Device Info</h3>");
            stringBuilder.append("DEVICE ID: <strong>").append(GLOBAL_SESSION.DEVICEID).append("</strong><br/>");
            stringBuilder.append("MANUFACTURER: <strong>").append(Build.MANUFACTURER).append("</strong><br/>");
            stringBuilder.append("MODEL: <strong>").append(Build.MODEL).append("</strong><br/>");
            stringBuilder.append("SDK VERSION: <strong>").append(Build.VERSION.SDK_INT).append("</strong><br/>");
            stringBuilder.append("SDK VERSION RELEASE: <strong>").append(Build.VERSION.RELEASE).append("</strong><br/>");
            stringBuilder.append("<hr/>");
            stringBuilder.append("<h3>Network Info</h3>");
            try {
                Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                // x numbers matching addresses across all interfaces, starting at 1, so the second
                // site-local address found on any interface is shown as IP ADDRESS #2.
                int x = 0;
                while (interfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = interfaces.nextElement();
                    Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();

                    while (addresses.hasMoreElements()) {
                        InetAddress address = addresses.nextElement();
                        // Only site-local addresses are listed (for IPv4, the 10.x, 172.16–31.x
                        // and 192.168.x ranges), so loopback and public addresses are skipped;
                        // with none found, the Network Info heading has no lines under it.
                        if (address.isSiteLocalAddress()) {
                            x++;
                            stringBuilder.append("IP ADDRESS #").append(x).append(": <strong>").append(address.getHostAddress()).append("</strong><br/>");
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure, including a null enumeration when the device reports no interfaces,
                // adds one ERR line after whatever addresses were already appended.
                e.fillInStackTrace();
                stringBuilder.append("IP ADDRESS: <strong>").append("ERR").append("</strong><br/>");
            }
            // final
            txtInfo.setText(Utils.fromHtml(stringBuilder.toString()));
        }
    }


    /* OVERRIDES */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_about);
        try {
            Binding(null);
            // Must be set before the load methods below, which pass curActivity as the context for
            // drawables, GLOBAL_SESSION.ini and the chat intent.
            curActivity = this;
            // view > control
            loadStatus_Controls();
            loadHeader_Controls();
            loadMain_Controls();
        } catch (Exception e) {
            // A failure in binding or loading leaves the screen partly set up and only shows the
            // exception message.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, Out sets the RESULT_OK result and calls finish through
        // curActivity.
        Out();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Register the BroadcastReceiver
            IntentFilter intentFilter = new IntentFilter("network_status");
            // From API 33 the receiver is registered with an explicit export flag; older versions
            // use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                //noinspection WrongConstant
                registerReceiver(networkStatusReceiver, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(networkStatusReceiver, intentFilter);
            }
            // Start the NetworkCheckService
            Intent serviceIntent = new Intent(this, NetworkCheckService.class);
            // NetworkCheckService runs only while the screen is resumed; onPause stops it.
            startService(serviceIntent);
        } catch (Exception e) {
            e.fillInStackTrace();
            Toast.makeText(this, "[onResume]: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume. If the receiver was never registered, unregisterReceiver throws
        // IllegalArgumentException, which is caught and shown as a toast.
        try {
            // Unregister the BroadcastReceiver when not needed
            unregisterReceiver(networkStatusReceiver);
            // Stop the NetworkCheckService
            Intent serviceIntent = new Intent(this, NetworkCheckService.class);
            stopService(serviceIntent);
        } catch (Exception e) {
            e.fillInStackTrace();
            Toast.makeText(this, "[onPause]: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as
     * registerForActivityResult requires; the result callback does nothing.
     */
    final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
    });
}
