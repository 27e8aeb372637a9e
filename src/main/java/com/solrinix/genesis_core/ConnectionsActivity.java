/*
 * Shows device and profile details and is the hub for profiles, print templates, triggers,
 * parameter reset, cache clearing and update checks. The three child screens go through one shared
 * launcher, whose callback reinitialises the session on Status "0", shows errors on "1" and
 * forwards "XX" upward. Parameter reset clears nine local tables on the calling thread, then
 * reloads on an io thread and reports on the main thread. While resumed, the activity registers a
 * receiver for "network_status" broadcasts and starts NetworkCheckService to swap the cloud icon;
 * onPause undoes both. Leaving through power or back returns Status "9".
 */
package com.solrinix.genesis_core;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.services.NetworkCheckService;
import com.solrinix.genesis_core.view.PrintTemplatesActivity;
import com.solrinix.genesis_core.view.TriggersActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public class ConnectionsActivity extends MyAppActivity {
    private MyAppActivity curActivity;
    private ImageView imgLogo;

    void DB_INI(){
        if(GLOBAL_SESSION.SETTINGS.size() == 0)
            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
    }

    /**
     * A failure to start the screen, such as a missing activity, is caught and shown as a toast
     * instead of crashing; the same holds for the two launchers below.
     */
    void Profiles() {
        try {
            Intent intent = new Intent(curActivity,ProfilesActivity.class);
            launchActivity.launch(intent);
        }catch (Exception e){
            Toast.makeText(curActivity, "Oops: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    void OpenPrintTemplates() {
        try {
            Intent intent = new Intent(curActivity, PrintTemplatesActivity.class);
            launchActivity.launch(intent);
        }catch (Exception e){
            Toast.makeText(curActivity, "Oops: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    void Triggers() {
        try {
            Intent intent = new Intent(curActivity, TriggersActivity.class);
            launchActivity.launch(intent);
        }catch (Exception e){
            Toast.makeText(curActivity, "Oops: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The nine clear calls run on the calling thread before the status view appears, so the tables
     * are already empty when the reload starts; an exception from any of them skips the reload and
     * shows a toast.
     */
    void RestParams() {
        try {
            //CLEAR
            GLOBAL_SESSION.myDB.clearSysParameter();
            GLOBAL_SESSION.myDB.clearWH();
            GLOBAL_SESSION.myDB.clearSysAccess();
            GLOBAL_SESSION.myDB.clearSalesReps();
            GLOBAL_SESSION.myDB.clearTXTPs();
            GLOBAL_SESSION.myDB.clearSysTax();
            GLOBAL_SESSION.myDB.clearUsers();
            GLOBAL_SESSION.myDB.clearUserGroups();
            GLOBAL_SESSION.myDB.clearSysTenders();

            StatusView(true, "Please Wait...");

            // The callable runs on an io thread and the observer on the main thread, so the
            // dialogs in onNext touch views safely.
            Observable.fromCallable(() -> {
                SparseArray<String> response = new SparseArray<>();

                try {
                    publishStatus("Loading Parameters...");

                    // The local load comes first; its response is replaced by the server response
                    // only when USER_TIL_Param is still empty afterwards.
                    response = GLOBAL_SESSION.LoadLocalParameters(this, GLOBAL_SESSION.CURRENT_USERCODE);

                    if(GLOBAL_SESSION.USER_TIL_Param.size() == 0)
                        response = GLOBAL_SESSION.connection.LoadParameters(GLOBAL_SESSION.CURRENT_USERCODE,this::publishStatus);

                } catch (Exception e) {
                    e.fillInStackTrace();
                    // Errors are written into the response at keys 0 and 1 rather than thrown, so
                    // onNext shows them; if response was already replaced, these puts overwrite
                    // its code and message.
                    response.put(0,"E-0006");
                    response.put(1,e.getMessage());
                }

                return response;
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<SparseArray<String>>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull SparseArray<String> response) {
                    StatusView(false,"");
                    try {
                        // Key 0 carries the code and key 1 the message: {0:"0",1:"Done"} shows a
                        // success dialog with "Done", {0:"E-0006",1:"timeout"} shows an error with
                        // "timeout", and an empty code also shows an error.
                        String Msg = Utils.Number_Map_String(response, 1);
                        String Error = Utils.Number_Map_String(response, 0);

                        if (!Error.isEmpty()) {
                            if (Error.equalsIgnoreCase("0")) {
                                SuccessDialog(Msg);
                            } else {
                                ErrorDialog(Msg);
                            }
                        } else {
                            ErrorDialog(Msg);
                        }
                    } catch (Exception e) {
                        ErrorDialog(e.getMessage());
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // Exceptions are caught inside the callable, so only throwables that escape it
                    // arrive here, for example an Error, or a null returned by
                    // LoadLocalParameters, which fromCallable reports as a NullPointerException.
                    ErrorDialog(e.getMessage());
                }

                @Override
                public void onComplete() {}
            });

        }catch (Exception e){
            Toast.makeText(curActivity, "Oops: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    void Out() {
        Intent intent = new Intent();
        // Status "9" is what this screen returns when the user leaves without a child result to
        // forward.
        String param1 = "9";
        intent.putExtra("Status", param1);
        setResult(Activity.RESULT_OK, intent);
        curActivity.finish();
    }

    void loadHeader_Controls() {
        ImageButton btnPower = findViewById(R.id.btnPower);
        TextView txtHeader = findViewById(R.id.txtHeader);

        txtHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name)));

        btnPower.setOnClickListener(view -> Out());

        imgLogo = findViewById(R.id.imgLogo);
        Drawable mDrawableError = ContextCompat.getDrawable(curActivity, R.drawable.cloud_cross);
        // The icon starts from the device connectivity check and is replaced by the receiver once
        // NetworkCheckService broadcasts a server-reachability result.
        Drawable selectedDrawable = Utils.isNetworkConnected(curActivity) ? ContextCompat.getDrawable(curActivity, R.drawable.cloud) : mDrawableError;

        imgLogo.setImageDrawable(selectedDrawable);
        imgLogo.setOnClickListener(view -> Utils.OpenAbout(curActivity,""));

    }

    void loadMain_Controls(){

        TextView txtAccName = findViewById(R.id.txtAccName);
        Button btnProfiles = findViewById(R.id.btnProfiles);
        Button btnResetParam = findViewById(R.id.btnResetParam);
        Button btnClearCache = findViewById(R.id.btnClearCache);
        Button btnCheckUpdate = findViewById(R.id.btnCheckUpdate);
        Button btnTriggers = findViewById(R.id.btnTriggers);
        Button btnPrintTemplates = findViewById(R.id.btnPrintTemplates);

        // The session is initialised before the GLOBAL_SESSION fields below are read.
        DB_INI();

        StringBuilder sb = new StringBuilder();

        // Without a current profile only the device ID is shown; with one, each further line is
        // appended only when its value is nonempty, as bold HTML separated by line breaks.
        if (GLOBAL_SESSION.CurrentProfile != null) {
            sb.append("DEVICE ID: <b>").append(GLOBAL_SESSION.DEVICEID).append("</b><br/>");

            if(!GLOBAL_SESSION.DEVICENAME.isEmpty()) sb.append("DEVICE NAME: <b>").append(GLOBAL_SESSION.DEVICENAME).append("</b><br/>");
            
            if (!GLOBAL_SESSION.CurrentProfile.Name.isEmpty()) sb.append("PROFILE: <b>").append(GLOBAL_SESSION.CurrentProfile.Name).append("</b><br/>");

            if (!GLOBAL_SESSION.CurrentProfile.ServerCode.isEmpty()) sb.append("CUSTOMER NO.: <b>").append(GLOBAL_SESSION.CurrentProfile.ServerCode).append("</b><br/>");

            if (!GLOBAL_SESSION.CurrentProfile.Account.isEmpty()) sb.append("DEBTOR ACCOUNT: <b>").append(GLOBAL_SESSION.CurrentProfile.Account).append("</b><br/>");

            if (!GLOBAL_SESSION.APP_VERSION.isEmpty()) sb.append("VERSION: <b>").append(GLOBAL_SESSION.APP_VERSION).append("</b><br/>");
            
        } else {
            sb.append("DEVICE ID: <b>").append(GLOBAL_SESSION.DEVICEID).append("</b><br/>");
        }

        txtAccName.setText(Utils.fromHtml(sb.toString()));

        btnProfiles.setOnClickListener(view -> Profiles());
        btnTriggers.setOnClickListener(view -> Triggers());
        btnPrintTemplates.setOnClickListener(view -> OpenPrintTemplates());
        btnResetParam.setOnClickListener(view -> RestParams());
        btnClearCache.setOnClickListener(view -> Utils.deleteCache(curActivity));
        btnCheckUpdate.setOnClickListener(view -> CheckUpdate());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_connections);

        try {
            curActivity = this;
            Binding(null);

            // Permissions are requested only from API 24 up; on API 23 and below this block is
            // skipped.
            if (Build.VERSION.SDK_INT > 23) {
                String[] perms = {Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        "com.android.launcher.permission.INSTALL_SHORTCUT",
                        Manifest.permission.CHANGE_WIFI_STATE};
                Utils.workPermissions(this, perms);
            }

            loadStatus_Controls();
            loadHeader_Controls();
            loadMain_Controls();

        } catch (Exception e) {
            ErrorDialog(e.getMessage());
        }

    }

    /**
     * The action is matched case-insensitively; a broadcast without the server_reachable extra
     * counts as unreachable and shows the cross icon. Exceptions here are swallowed.
     */
    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase("network_status")) {
                    boolean serverReachable = intent.getBooleanExtra("server_reachable", false);

                    Drawable mDrawableError = ContextCompat.getDrawable(context, R.drawable.cloud_cross);
                    Drawable selectedDrawable = serverReachable ? ContextCompat.getDrawable(context, R.drawable.cloud) : mDrawableError;

                    imgLogo.setImageDrawable(selectedDrawable);
                }
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        try {
            IntentFilter filter = new IntentFilter("network_status");

            // From API 33 a receiver for non-system broadcasts must be registered with an explicit
            // export flag; this one is registered as exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(networkStatusReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(networkStatusReceiver, filter);
            }

            // The service runs only between onResume and onPause, so the icon updates only while
            // this screen is in front.
            Intent serviceIntent = new Intent(this, NetworkCheckService.class);
            startService(serviceIntent);

        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorDialog(e.getMessage());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        try {
            // This pairs with the registration in onResume; if that registration failed,
            // unregistering throws IllegalArgumentException, which ends up in the toast below and
            // also skips stopping the service.
            unregisterReceiver(networkStatusReceiver);

            Intent serviceIntent = new Intent(this, NetworkCheckService.class);
            stopService(serviceIntent);
        } catch (Exception e) {
            e.fillInStackTrace();
            Toast.makeText(ConnectionsActivity.this, "[onPause]: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Out records Status "9" before the default back handling runs.
        Out();
        super.onBackPressed();
    }

    void CheckUpdate(){
        GLOBAL_SESSION.CheckUpdate(this);
    }

    /**
     * Shared by the Profiles, Triggers and print template launches, so every child result goes
     * through the same Status handling.
     */
    protected final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();

                        if (data != null) {
                            String Status;
                            String MSG = "";

                            // Get que result inside the data
                            Bundle bundle = data.getExtras();
                            if (bundle != null) {
                                Status = bundle.containsKey("Status") ? bundle.getString("Status") : "";
                                MSG = bundle.containsKey("Message") ? bundle.getString("Message") : "";
                                // MSG overrides Message when both extras are present.
                                MSG = bundle.containsKey("MSG") ? bundle.getString("MSG") : MSG;
                            } else {
                                Status = "";
                                MSG = "";
                            }

                            switch (Objects.requireNonNull(Status).trim()){
                                case "0":
                                    // On Status "0" the session is reinitialised before a success
                                    // dialog appears, and the dialog is shown only when a message
                                    // came back.
                                    GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
                                    if(!Objects.requireNonNull(MSG).isEmpty()) SuccessDialog(MSG);
                                    break;

                                case "1":
                                    if(!Objects.requireNonNull(MSG).isEmpty()) ErrorDialog(MSG);
                                    break;

                                case "XX":
                                    // "XX" is forwarded unchanged to this activity's caller with
                                    // an empty Message, and this activity finishes.
                                    Intent intent = new Intent();
                                    intent.putExtra("Status", "XX");
                                    intent.putExtra("Message", "");
                                    curActivity.setResult(Activity.RESULT_OK, intent);
                                    curActivity.finish();
                                    break;

                                default:
                                    break;
                            }
                        }

                    }
                }
            });
}
