/*
 * Main menu screen shown after sign-in. onCreate loads the local session and sets up the global
 * profile if needed. It then builds the header, footer and menu buttons, and loads local
 * parameters on an I/O thread; on status "0" it checks the sign-in age and fills in the title and
 * picture. The menu, settings and connections screens all start through one result launcher, whose
 * callback reads the Status and Message extras and then shows a dialog, closes the menu, or sets
 * up again and returns to the splash screen. While the screen is resumed, a "network_status"
 * receiver swaps the cloud icon and a network check service runs; onPause stops both.
 */
package com.solrinix.genpod;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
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

import com.solrinix.genesis_core.ConnectionsActivity;
import com.solrinix.genesis_core.SettingsActivity;
import com.solrinix.genesis_core.control.ActionListenerCallback;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.services.NetworkCheckService;
import com.solrinix.genesis_core.view.BoldDialog;
import com.solrinix.genpod.view.NewPODActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

/**
 * SuccessDialog, ErrorDialog, BlockDialog, StatusView and Binding are not declared here, so they
 * come from MyAppActivity or its ancestors.
 */
public class MainActivity extends MyAppActivity {
    private TextView txtTitle;
    /**
     * Set to this in onCreate. Callbacks and dialogs use it as their Context, so none of them may
     * run before onCreate assigns it.
     */
    private MyAppActivity curActivity = null;
    private ImageView picMain, imgLogo;
    /**
     * Created in onCreate and created again on every RESULT_OK result that carries data, so later
     * reads of USERCODE and USERNAME use the newer instance.
     */
    private LOCAL_SESSION session;
    /**
     * Registered only between onResume and onPause. It writes to imgLogo, which
     * loadHeader_Controls binds in onCreate.
     */
    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent != null) {
                    if (intent.getAction() != null) {
                        if (intent.getAction().equalsIgnoreCase("network_status")) {
                            // A missing extra counts as unreachable and gives the crossed-cloud
                            // icon.
                            boolean isServerReachable = intent.getBooleanExtra("server_reachable", false);
                            if (isServerReachable) {
                                imgLogo.setImageDrawable(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.cloud));
                            } else {
                                imgLogo.setImageDrawable(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.cloud_cross));
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                // Any failure here is swallowed, so the icon keeps its previous drawable.
                ex.fillInStackTrace();
            }
        }
    };
    /**
     * Registered as a field initialiser, so it exists before the activity is STARTED, as the
     * Activity Result API requires. The POD, settings and connections launches all share it.
     */
    final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Cancelled results and any other result code leave the menu untouched.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent dataIntent = result.getData();
                if (dataIntent != null) {
                    session = new LOCAL_SESSION(curActivity);
                    String Status = "";
                    String Message = "";
                    Bundle extras = dataIntent.getExtras();
                    if (extras != null) {
                        Status = (extras.containsKey("Status")) ? extras.getString("Status") : "";
                        Message = (extras.containsKey("Message")) ? extras.getString("Message") : "";
                        // MSG overrides Message when both are present. For example, Message "a"
                        // and MSG "b" give "b".
                        Message = (extras.containsKey("MSG")) ? extras.getString("MSG") : Message;
                    }
                    // Status is compared in lower case. Any value other than the four cases,
                    // including the empty default, falls through with no action.
                    switch (Objects.requireNonNull(Status).toLowerCase()) {
                        case "0":
                            // An empty message shows no dialog, so a status with no message passes
                            // silently.
                            if (!Objects.requireNonNull(Message).isEmpty()) {
                                SuccessDialog(Message);
                            }
                            break;
                        case "1":
                            if (!Objects.requireNonNull(Message).isEmpty()) {
                                ErrorDialog(Message);
                            }
                            break;
                        case "x":
                            // "x" closes the menu only, without signing out.
                            curActivity.finish();
                            break;
                        case "xx":
                            // "xx" first sets up the global session if the profile lacks a primary
                            // database name. It then restarts from the splash screen and closes
                            // this one.
                            DB_INI();
                            Intent intent2 = new Intent(curActivity, SplashActivity.class);
                            startActivity(intent2);
                            curActivity.finish();
                            break;
                    }
                }
            }
        }
    });

    /**
     * Builds the closing dialog. The close icon only dismisses it, [Close] finishes the menu while
     * staying signed in, and [Logout] signs out first.
     */
    void Out() {
        BoldDialog mDialog = new BoldDialog(curActivity, Gravity.CENTER);
        mDialog.setContentView(com.solrinix.genesis_core.R.layout.dialog_query);
        TextView title, message;
        Button btnYes, btnNo;
        ImageButton imgClose;
        title = mDialog.findViewById(com.solrinix.genesis_core.R.id.title);
        message = mDialog.findViewById(com.solrinix.genesis_core.R.id.message);
        imgClose = mDialog.findViewById(com.solrinix.genesis_core.R.id.btnClose);
        imgClose.setOnClickListener(view -> mDialog.dismiss());
        btnYes = mDialog.findViewById(com.solrinix.genesis_core.R.id.btnYes);
        btnNo = mDialog.findViewById(com.solrinix.genesis_core.R.id.btnNo);
        btnNo.setOnClickListener(view -> {
            mDialog.dismiss();
            curActivity.finish();
        });
        btnYes.setOnClickListener(view -> {
            try {
                // Both callbacks open the splash screen with the current module and app id, so the
                // user leaves the menu whether sign-out completes or reports an error.
                GLOBAL_SESSION.SignOut(curActivity, GLOBAL_SESSION.CURRENT_APPID, new ActionListenerCallback() {
                    @Override
                    public void onActionComplete(SparseArray<String> results) {
                        Intent intent2 = new Intent(curActivity, SplashActivity.class);
                        intent2.putExtra("MODULE", GLOBAL_SESSION.CURRENT_MODULE);
                        intent2.putExtra("APPID", GLOBAL_SESSION.CURRENT_APPID);
                        startActivity(intent2);
                        curActivity.finish();
                    }

                    @Override
                    public void onActionError(Throwable ex) {
                        Intent intent2 = new Intent(curActivity, SplashActivity.class);
                        intent2.putExtra("MODULE", GLOBAL_SESSION.CURRENT_MODULE);
                        intent2.putExtra("APPID", GLOBAL_SESSION.CURRENT_APPID);
                        startActivity(intent2);
                        curActivity.finish();
                    }
                });
            } catch (Exception e) {
                // Only exceptions thrown by the SignOut call itself reach here. The dialog is
                // dismissed afterwards in either case.
                Toast.makeText(curActivity, "Button Close: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
            mDialog.dismiss();
        });
        btnNo.setText("[Close]");
        btnYes.setText("[Logout]");
        title.setText(Utils.fromHtml("Closing"));
        message.setText(Utils.fromHtml("Select Closing Method:"));
        mDialog.show();
    }

    /**
     * The footer shows the app version and GLOBAL_SESSION.SIGNIN_TIME as read at creation. Nothing
     * in this class updates it later.
     */
    void loadFooter_Controls() {
        TextView txtFooter;
        ImageButton btnSettings, btnDB;
        txtFooter = findViewById(R.id.txtFooter);
        txtFooter.setText(Utils.fromHtml(
                " v: <b>" + Utils.getMyVersion(curActivity) + "</b> | Last Login: <b>" + GLOBAL_SESSION.SIGNIN_TIME + "</b>"));
        btnSettings = findViewById(com.solrinix.genesis_core.R.id.btnSettings);
        btnDB = findViewById(com.solrinix.genesis_core.R.id.btnDB);
        btnSettings.setOnClickListener(v -> {
            try {
                Intent intent2 = new Intent(curActivity, SettingsActivity.class);
                // session.USERCODE is read at click time, so a session replaced by the result
                // callback is the one passed on.
                intent2.putExtra("USERCODE", session.USERCODE);
                intent2.putExtra("SHOW_RESET",  true);
                launchActivity.launch(intent2);
            } catch (Exception e) {
                Toast.makeText(curActivity, "Button OK: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        btnDB.setOnClickListener(v -> {
            try {
                Intent intent2 = new Intent(curActivity, ConnectionsActivity.class);
                intent2.putExtra("USERCODE", session.USERCODE);
                launchActivity.launch(intent2);
            } catch (Exception e) {
                Toast.makeText(curActivity, "Button OK: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Shows the status overlay before the asynchronous load. The onNext handler in SetupPage
     * clears it.
     */
    void DB_Connect() {
        StatusView(true, "Connecting....");
        SetupPage();
    }

    /**
     * Sets up the global session only when there is no profile, or its primary database name is
     * null or empty. Once a profile has a name, repeated calls do nothing.
     */
    void DB_INI() {
        if (GLOBAL_SESSION.CurrentProfile == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME.isEmpty()) {
            // session must already be assigned, because APP_ID is read from it.
            GLOBAL_SESSION.ini(curActivity, session.APP_ID);
        }
    }

    /**
     * Needs GLOBAL_SESSION.CurrentProfile to be non-null, which is why onCreate calls DB_INI
     * first.
     */
    void loadHeader_Controls() {
        TextView txtView;
        ImageButton btnButton;
        String copy = "<b>" + getResources().getString(R.string.app_name) + "</b>"
                + " //" + GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME;
        txtView = findViewById(com.solrinix.genesis_core.R.id.txtHeader);
        txtView.setText(Utils.fromHtml(copy));
        btnButton = findViewById(com.solrinix.genesis_core.R.id.btnPower);
        btnButton.setOnClickListener(v -> Out());
        imgLogo = findViewById(R.id.imgLogo);
        // The first icon comes from a local connectivity check. Later "network_status" broadcasts
        // replace it with the server-reachability result.
        if (Utils.isNetworkConnected(curActivity)) {
            imgLogo.setImageDrawable(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.cloud));
        } else {
            imgLogo.setImageDrawable(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.cloud_cross));
        }
    }

    /**
     * Each button opens NewPODActivity with its own POD_TYPE code.
     */
    void loadMain_Controls() {
        picMain = findViewById(R.id.picMain);
        txtTitle = findViewById(R.id.txtTitle);
        Button btnSaleInvoice = findViewById(R.id.btnSaleInvoice);
        Button btnSaleOrder = findViewById(R.id.btnSaleOrder);
        Button btnSaleQuotation = findViewById(R.id.btnSaleQuotation);
        Button btnDispatchNotes = findViewById(R.id.btnDispatchNotes);
        Button btnIBT = findViewById(R.id.btnIBT);
        Button btnWBT = findViewById(R.id.btnWBT);
        Button btnGRV = findViewById(R.id.btnGRV);

        btnSaleInvoice.setOnClickListener(view -> {
            NewPOD("SALES_INVOICE");
        });
        btnSaleOrder.setOnClickListener(view -> {
            NewPOD("SALES_ORDER");
        });
        btnSaleQuotation.setOnClickListener(view -> {
            NewPOD("SALES_QUOTATION");
        });
        btnDispatchNotes.setOnClickListener(view -> {
            NewPOD("DISPATCH_NOTES");
        });
        btnIBT.setOnClickListener(view -> {
            NewPOD("IBT");
        });
        btnWBT.setOnClickListener(view -> {
            NewPOD("WBT");
        });
        btnGRV.setOnClickListener(view -> {
            NewPOD("GRV");
        });

        // txtTitle and picMain are bound above before the load starts, and RefreshWindow writes to
        // both when the load succeeds.
        DB_Connect();
    }

    /**
     * dueTo travels as the POD_TYPE extra. The result comes back through the shared launcher
     * callback.
     */
    void NewPOD(String dueTo) {
        Intent intent2 = new Intent(curActivity, NewPODActivity.class);
        intent2.putExtra("POD_TYPE", dueTo);
        launchActivity.launch(intent2);
    }

    /**
     * Returns false and starts sign-out when there is no sign-in time or element 2 of
     * getSignInDuration is above 24. For example, 25 signs out and 24 stays. Any exception, such
     * as a ClassCastException from a non-Long element, is swallowed and the method returns true.
     */
    boolean ProcessSignInTimer() {
        try {
            long dur = (Long) GLOBAL_SESSION.getSignInDuration().get(2);
            if (GLOBAL_SESSION.SIGNIN_TIME.isEmpty() || dur > 24L) {
                GLOBAL_SESSION.SignOut(curActivity, GLOBAL_SESSION.CURRENT_APPID, new ActionListenerCallback() {
                    @Override
                    public void onActionComplete(SparseArray<String> results) {
                        Intent intent2 = new Intent(curActivity, SplashActivity.class);
                        intent2.putExtra("MODULE", GLOBAL_SESSION.CURRENT_MODULE);
                        intent2.putExtra("APPID", GLOBAL_SESSION.CURRENT_APPID);
                        startActivity(intent2);
                        curActivity.finish();
                    }

                    @Override
                    public void onActionError(Throwable ex) {
                        Intent intent2 = new Intent(curActivity, SplashActivity.class);
                        intent2.putExtra("MODULE", GLOBAL_SESSION.CURRENT_MODULE);
                        intent2.putExtra("APPID", GLOBAL_SESSION.CURRENT_APPID);
                        startActivity(intent2);
                        curActivity.finish();
                    }
                });
                return false;
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return true;
    }

    /**
     * Stops early when the sign-in check has started a sign-out, so the title and picture are not
     * filled on a screen that is closing.
     */
    void RefreshWindow() {
        try {
            if (!ProcessSignInTimer()) return;
            txtTitle.setText(session.USERNAME + "'s MENU");
            // Loads GLOBAL_SESSION.Full_IMAGE_URL_360 into picMain through Utils.DisplayImage.
            Utils.DisplayImage(curActivity, GLOBAL_SESSION.Full_IMAGE_URL_360, picMain);
        } catch (Exception ex) {
            ErrorDialog(ex.getMessage());
        }
    }

    /**
     * The order of steps matters. curActivity and session come before DB_INI, which reads
     * session.APP_ID. DB_INI comes before the header, which reads the profile. The main controls
     * come last because they start the load. An exception stops the rest of the chain and shows
     * its message.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        try {
            Binding(SplashActivity.class);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            curActivity = this;
            session = new LOCAL_SESSION(this);
            DB_INI();
            loadHeader_Controls();
            loadFooter_Controls();
            loadMain_Controls();
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorDialog(ex.getMessage());
        }
    }

    /**
     * The receiver and NetworkCheckService live only while the screen is resumed; onPause undoes
     * both.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            IntentFilter intentFilter = new IntentFilter("network_status");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13 registerReceiver takes an export flag, and apps targeting
                // Android 14 must pass one. This receiver is registered as exported.
                registerReceiver(networkStatusReceiver, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(networkStatusReceiver, intentFilter);
            }
            startService(new Intent(this, NetworkCheckService.class));
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorDialog(ex.getMessage());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // unregisterReceiver throws if the receiver is not registered, for example when
            // registration in onResume failed. That exception is caught and shown like any other.
            unregisterReceiver(networkStatusReceiver);
            stopService(new Intent(this, NetworkCheckService.class));
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorDialog(ex.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // The closing dialog decides whether the menu closes.
        Out();
    }

    /**
     * LoadLocalParameters runs on the I/O scheduler and its result is handled on the main thread.
     * Element 0 holds a status code and element 1 a message.
     */
    private void SetupPage() {
        Observable.fromCallable(() -> GLOBAL_SESSION.LoadLocalParameters(curActivity, session.USERCODE))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SparseArray<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SparseArray<String> strings) {
                        StatusView(false, "");
                        try {
                            // A null status makes isEmpty throw, and the catch below turns that
                            // into an error dialog.
                            String Status = strings.get(0);
                            String MSG = strings.get(1);
                            if (!Status.isEmpty()) {
                                // "0" refreshes the window. "707" and "808" call BlockDialog with
                                // false and "707.1" with true. Any other status, or an empty one,
                                // shows the message as an error.
                                if (Status.equalsIgnoreCase("0")) {
                                    RefreshWindow();
                                } else if (Status.equalsIgnoreCase("707") || Status.equalsIgnoreCase("808")) {
                                    BlockDialog(MSG, false);
                                } else if (Status.equalsIgnoreCase("707.1")) {
                                    BlockDialog(MSG, true);
                                } else {
                                    ErrorDialog(MSG);
                                }
                            } else {
                                ErrorDialog(MSG);
                            }
                        } catch (Exception ex) {
                            ErrorDialog(ex.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // Exceptions thrown while loading the parameters arrive here instead of in
                        // onNext.
                        ErrorDialog(ex.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
