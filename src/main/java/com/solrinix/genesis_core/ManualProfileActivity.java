/*
 * Lets the user enter or edit an app profile (server code, account, local server, company name,
 * protocol and primary database settings) by typing, by scanning a JSON code, or from JSON
 * returned by another activity, then saves it and closes. onCreate binds the views and fills them
 * from a profile passed in the launch intent. Setup reads the fields, writes them into that
 * profile or a new one, stores it through GLOBAL_SESSION.myDB and finishes with Status "XX".
 * Leaving by the power button or Back finishes with Status "0" instead. Between onResume and
 * onPause a broadcast receiver and NetworkCheckService keep the cloud icon in step with server
 * reachability.
 */
package com.solrinix.genesis_core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.services.NetworkCheckService;
import com.solrinix.genesis_core.view.MyBounceInterpolator;

import java.util.Objects;

import org.json.JSONObject;

public class ManualProfileActivity extends MyAppActivity {
    /**
     * Set to this activity at the start of onCreate, before any helper that calls through it runs,
     * so every later use sees it as non-null.
     */
    private MyAppActivity curActivity;
    /**
     * Form fields, bound in loadMain_Controls; Setup reads all of them and both JSON paths
     * overwrite them before calling Setup.
     */
    private TextInputEditText edtClient, edtDebtorAccount, edtLocalServer, edtCompanyName,
            edtPrimary_DB_HOST, edtPrimary_DB_PORT, edtPrimary_DB_USER, edtPrimary_DB_PWD, edtPrimary_DB_NAME;

    private Spinner spProtocol;
    private ImageView imgLogo;
    /**
     * Null unless the launch intent carried a "PROFILE" extra; Setup fills it in place, or creates
     * a new one when it is still null, so editing an existing profile updates that same object.
     */
    private AppProfile PROFILE;
    /**
     * Registered in onResume and unregistered in onPause, so it only swaps the logo while the
     * activity is in front; imgLogo is already bound by then.
     */
    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent != null && intent.getAction() != null) {
                    if (intent.getAction().equalsIgnoreCase("network_status")) {
                        // A missing "server_reachable" extra counts as unreachable, so the crossed
                        // cloud is shown.
                        boolean isReachable = intent.getBooleanExtra("server_reachable", false);
                        Drawable Cloud_Miss = ContextCompat.getDrawable(context, R.drawable.cloud_cross);

                        Drawable icon = Cloud_Miss;
                        if (isReachable) icon = ContextCompat.getDrawable(context, R.drawable.cloud);

                        imgLogo.setImageDrawable(icon);
                    }
                }
            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }
    };
    /**
     * Handles results from activities launched through this launcher; only RESULT_OK with a data
     * intent is acted on, and any other result is ignored.
     */
    protected final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            Bundle extras = data.getExtras();
                            // All three start empty so a result with no extras falls into the
                            // status branch with an empty status, which matches no case and does
                            // nothing.
                            String sCode = "";
                            String sStatus = "";
                            String sMsg = "";
                            if (extras != null) {
                                sCode = extras.containsKey("Text") ? extras.getString("Text") : "";
                                sStatus = extras.containsKey("Status") ? extras.getString("Status") : "";
                                sMsg = extras.containsKey("Message") ? extras.getString("Message") : "";
                                // "MSG" wins over "Message" when both keys are present; e.g.
                                // Message="a", MSG="b" gives sMsg "b".
                                sMsg = extras.containsKey("MSG") ? extras.getString("MSG") : sMsg;
                            }

                            // An empty "Text" means the other activity reported a status rather
                            // than a code; a non-empty one is treated as JSON profile data.
                            if (Objects.requireNonNull(sCode).isEmpty()) {
                                Intent I;
                                switch (Objects.requireNonNull(sStatus).trim()) {
                                    case "0":
                                        if (!Objects.requireNonNull(sMsg).isEmpty())
                                            SuccessDialog(sMsg);
                                        break;
                                    case "1":
                                        if (!Objects.requireNonNull(sMsg).isEmpty())
                                            ErrorDialog(sMsg);
                                        break;
                                    // "XX" is passed on to this activity's caller with an empty
                                    // message, and this activity closes too.
                                    case "XX":
                                        I = new Intent();
                                        I.putExtra("Status", "XX");
                                        I.putExtra("Message", "");
                                        curActivity.setResult(RESULT_OK, I);
                                        curActivity.finish();
                                        break;
                                }
                            } else {
                                // Same parsing as the scan listener in loadMain_Controls; a change
                                // to the JSON keys must be made in both places.
                                if (Utils.isJSONValid(sCode)) {
                                    try {
                                        JSONObject JSON_OBJ = new JSONObject(sCode);

                                        String Server_Code = Utils.JSON_String(JSON_OBJ, "SERVER_CODE");
                                        String Account = Utils.JSON_String(JSON_OBJ, "ACCOUNT");
                                        String AppID = Utils.JSON_String(JSON_OBJ, "APPID");
                                        String LocalServer = Utils.JSON_String(JSON_OBJ, "LOCALSERVER");
                                        String LocalProtocol = Utils.JSON_String(JSON_OBJ, "LOCALPROTOCOL");
                                        String CompanyName = Utils.JSON_String(JSON_OBJ, "COMPANYNAME");
                                        String Primary_DB_HOST = Utils.JSON_String(JSON_OBJ, "PRIMARY_DB_HOST");
                                        String Primary_DB_PORT = Utils.JSON_String(JSON_OBJ, "PRIMARY_DB_PORT");
                                        String Primary_DB_USER = Utils.JSON_String(JSON_OBJ, "PRIMARY_DB_USER");
                                        String Primary_DB_PWD = Utils.JSON_String(JSON_OBJ, "PRIMARY_DB_PWD");
                                        String Primary_DB_NAME = Utils.JSON_String(JSON_OBJ, "PRIMARY_DB_NAME");

                                        // The code is accepted if its APPID matches the current
                                        // app id ignoring case, or if APPID is empty; any other id
                                        // is rejected without touching the fields.
                                        if (AppID.equalsIgnoreCase(GLOBAL_SESSION.CURRENT_APPID) || AppID.isEmpty()) {
                                            edtClient.setText(Server_Code);
                                            edtDebtorAccount.setText(Account);
                                            edtLocalServer.setText(LocalServer);
                                            edtCompanyName.setText(CompanyName);

                                            edtPrimary_DB_HOST.setText(Primary_DB_HOST);
                                            edtPrimary_DB_PORT.setText(Primary_DB_PORT);
                                            edtPrimary_DB_USER.setText(Primary_DB_USER);
                                            edtPrimary_DB_PWD.setText(Primary_DB_PWD);
                                            edtPrimary_DB_NAME.setText(Primary_DB_NAME);

                                            if ("https://".equalsIgnoreCase(LocalProtocol))
                                                spProtocol.setSelection(1);
                                            else
                                                spProtocol.setSelection(0);

                                            // Saving straight away means a valid code closes the
                                            // activity with no further tap, unless the server code
                                            // is empty or the save fails.
                                            Setup();
                                        } else {
                                            ErrorDialog("Sorry, Code Is Not For The App.");
                                        }
                                    } catch (Exception ex) {
                                        // A JSONException or any other failure while filling the
                                        // form is shown as a dialog, and the activity stays open.
                                        ErrorDialog(ex.getMessage());
                                    }
                                } else {
                                    ErrorDialog("Not Supported");
                                }
                            }
                        }
                    }
                }
            });

    /**
     * Closes with Status "0" and no profile save; used by the power button and by Back.
     */
    void Out() {
        Intent I = new Intent();
        I.putExtra("Status", "0");
        curActivity.setResult(RESULT_OK, I);
        curActivity.finish();
    }

    /**
     * Must run before loadMain_Controls, which fills the form from PROFILE.
     */
    void INI() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("PROFILE")) {
                // The extra is cast straight to AppProfile, so it must have been put as that type.
                PROFILE = (AppProfile) extras.get("PROFILE");
            }
        }
        // Loads the session only when no settings are loaded yet, so an already loaded session is
        // kept as it is.
        if (GLOBAL_SESSION.SETTINGS.size() == 0)
            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
    }

    void loadHeader_Controls() {
        ImageButton btnSignOut = findViewById(R.id.btnPower);
        TextView edtHeader = findViewById(R.id.txtHeader);
        edtHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name)));
        btnSignOut.setOnClickListener(view -> Out());

        imgLogo = findViewById(R.id.imgLogo);
        // Starts from the local connectivity check; the receiver later replaces the icon from
        // NetworkCheckService broadcasts.
        Drawable Cloud_Miss = ContextCompat.getDrawable(curActivity, R.drawable.cloud_cross);

        Drawable icon = Cloud_Miss;
        if (Utils.isNetworkConnected(curActivity)) icon = ContextCompat.getDrawable(curActivity, R.drawable.cloud);

        imgLogo.setImageDrawable(icon);
        imgLogo.setOnClickListener(view -> Utils.OpenAbout(curActivity, ""));
    }

    void loadMain_Controls() {
        FloatingActionButton btnOk = findViewById(R.id.btnOk);
        FloatingActionButton btnScanQR = findViewById(R.id.btnScanQR);
        edtClient = findViewById(R.id.edtClient);
        edtDebtorAccount = findViewById(R.id.edtDebtorAccount);
        edtLocalServer = findViewById(R.id.edtLocalServer);
        edtCompanyName = findViewById(R.id.edtCompanyName);

        edtPrimary_DB_HOST = findViewById(R.id.edtPrimary_DB_HOST);
        edtPrimary_DB_PORT = findViewById(R.id.edtPrimary_DB_PORT);
        edtPrimary_DB_USER = findViewById(R.id.edtPrimary_DB_USER);
        edtPrimary_DB_PWD = findViewById(R.id.edtPrimary_DB_PWD);
        edtPrimary_DB_NAME = findViewById(R.id.edtPrimary_DB_NAME);
        spProtocol = findViewById(R.id.spProtocol);

        // With no profile passed in, the fields keep the layout's defaults and the spinner keeps
        // its initial selection.
        if (PROFILE != null) {
            edtClient.setText(PROFILE.ServerCode);
            edtDebtorAccount.setText(PROFILE.Account);
            edtLocalServer.setText(PROFILE.ServerHost);
            edtCompanyName.setText(PROFILE.Name);

            edtPrimary_DB_HOST.setText(PROFILE.Primary_DB_HOST);
            edtPrimary_DB_PORT.setText(PROFILE.Primary_DB_PORT);
            edtPrimary_DB_USER.setText(PROFILE.Primary_DB_USER);
            edtPrimary_DB_PWD.setText(PROFILE.Primary_DB_PWD);
            edtPrimary_DB_NAME.setText(PROFILE.Primary_DB_NAME);

            if ("https://".equalsIgnoreCase(PROFILE.ServerProtocol))
                spProtocol.setSelection(1);
            else
                spProtocol.setSelection(0);

        }

        // One Animation instance drives both buttons, so they bounce together.
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        btnOk.startAnimation(myAnim);
        btnScanQR.startAnimation(myAnim);

        btnOk.setOnClickListener(view -> Setup());
        btnScanQR.setOnClickListener(view -> curActivity.ScanBarcode());
        // Results from curActivity.ScanBarcode arrive here; an empty code is ignored without a
        // message and the status argument is not used.
        curActivity.setOnScanListner((code, status) -> {
            if (!code.isEmpty()) {
                if (Utils.isJSONValid(code)) {
                    try {
                        JSONObject JSON_OBJ = new JSONObject(code);

                        String Server_Code = Utils.JSON_String(JSON_OBJ, "SERVER_CODE");
                        String Account = Utils.JSON_String(JSON_OBJ, "ACCOUNT");
                        String AppID = Utils.JSON_String(JSON_OBJ, "APPID");
                        String LocalProtocol = Utils.JSON_String(JSON_OBJ, "LOCALPROTOCOL");
                        String LocalServer = Utils.JSON_String(JSON_OBJ, "LOCALSERVER");
                        String CompanyName = Utils.JSON_String(JSON_OBJ, "COMPANYNAME");
                        String Primary_DB_HOST = Utils.JSON_String(JSON_OBJ, "PRIMARY_DB_HOST");
                        String Primary_DB_PORT = Utils.JSON_String(JSON_OBJ, "PRIMARY_DB_PORT");
                        String Primary_DB_USER = Utils.JSON_String(JSON_OBJ, "PRIMARY_DB_USER");
                        String Primary_DB_PWD = Utils.JSON_String(JSON_OBJ, "PRIMARY_DB_PWD");
                        String Primary_DB_NAME = Utils.JSON_String(JSON_OBJ, "PRIMARY_DB_NAME");

                        // The rule is the same as in the activity result callback: a matching
                        // APPID ignoring case, or an empty one, is accepted.
                        if (AppID.equalsIgnoreCase(GLOBAL_SESSION.CURRENT_APPID) || AppID.isEmpty()) {
                            edtClient.setText(Server_Code);
                            edtDebtorAccount.setText(Account);
                            edtLocalServer.setText(LocalServer);
                            edtCompanyName.setText(CompanyName);
                            edtPrimary_DB_HOST.setText(Primary_DB_HOST);
                            edtPrimary_DB_PORT.setText(Primary_DB_PORT);
                            edtPrimary_DB_USER.setText(Primary_DB_USER);
                            edtPrimary_DB_PWD.setText(Primary_DB_PWD);
                            edtPrimary_DB_NAME.setText(Primary_DB_NAME);

                            if ("https://".equalsIgnoreCase(LocalProtocol))
                                spProtocol.setSelection(1);
                            else
                                spProtocol.setSelection(0);

                            // A valid scan saves at once, as on the activity result path.
                            Setup();
                        } else {
                            ErrorDialog("Sorry, Code Is Not For The App.");
                        }
                    } catch (Exception ex) {
                        ErrorDialog(ex.getMessage());
                    }
                } else {
                    ErrorDialog("Not Supported");
                }
            }
        });
    }

    /**
     * Reads every field trimmed, requires only the server code, then saves; on success it finishes
     * with Status "XX", otherwise it shows an error dialog and stays open.
     */
    void Setup() {
        try {
            String Client = Objects.requireNonNull(edtClient.getText()).toString().trim();
            String Debtor = Objects.requireNonNull(edtDebtorAccount.getText()).toString().trim();
            String Server = Objects.requireNonNull(edtLocalServer.getText()).toString().trim();
            String CompanyName = Objects.requireNonNull(edtCompanyName.getText()).toString().trim();

            String Primary_DB_HOST = Objects.requireNonNull(edtPrimary_DB_HOST.getText()).toString().trim();
            String Primary_DB_PORT = Objects.requireNonNull(edtPrimary_DB_PORT.getText()).toString().trim();
            String Primary_DB_USER = Objects.requireNonNull(edtPrimary_DB_USER.getText()).toString().trim();
            String Primary_DB_PWD = Objects.requireNonNull(edtPrimary_DB_PWD.getText()).toString().trim();
            String Primary_DB_NAME = Objects.requireNonNull(edtPrimary_DB_NAME.getText()).toString().trim();

            // The spinner item's text is passed through Utils.StripCode before it is stored as the
            // protocol.
            String Protocol = Utils.StripCode(spProtocol.getSelectedItem().toString());

            // The server code is the only required field; an empty one marks the field and saves
            // nothing, and all other fields may be empty.
            if (Client.isEmpty()) {
                edtClient.setError("Please enter Server Code!!");
                edtClient.requestFocus();
            } else {
                if (PROFILE == null) PROFILE = new AppProfile();
                // The app id always comes from the current session, not from the scanned code, so
                // a code with an empty APPID still gets this app's id.
                PROFILE.AppID = GLOBAL_SESSION.CURRENT_APPID;

                PROFILE.ServerCode = Client;
                PROFILE.Account = Debtor;
                PROFILE.Name = CompanyName;
                PROFILE.ServerHost = Server;
                PROFILE.ServerProtocol = Protocol;

                PROFILE.Primary_DB_HOST = Primary_DB_HOST;
                PROFILE.Primary_DB_PORT = Primary_DB_PORT;
                PROFILE.Primary_DB_USER = Primary_DB_USER;
                PROFILE.Primary_DB_PWD = Primary_DB_PWD;
                PROFILE.Primary_DB_NAME = Primary_DB_NAME;

                // Every profile saved from this screen is stamped with user "SYS" and this
                // device's MAC address from Utils.
                PROFILE.DTOUSER = "SYS";
                PROFILE.DTOMACID = Utils.getMAC_Address(curActivity);

                // A false return stops the flow: the settings and cache stay as they were and the
                // activity remains open with an error dialog.
                boolean bln = GLOBAL_SESSION.myDB.updateAppProfile(PROFILE);
                if (bln) {
                    // Settings 1 and 4 are written only when either session value is empty;
                    // otherwise the existing ones are kept even if the profile's differ.
                    if (GLOBAL_SESSION.SERVER_CODE.isEmpty() || GLOBAL_SESSION.DEBTOR_ACCOUNT.isEmpty()) {
                        // setting 1 holds the server code, setting 4 the debtor account
                        GLOBAL_SESSION.myDB.updateSetting(1, Client);
                        GLOBAL_SESSION.myDB.updateSetting(4, Debtor);
                    }

                    // The cache is cleared before finishing, so the caller starts from the newly
                    // saved profile.
                    Utils.deleteCache(curActivity);
                    Intent I = new Intent();
                    I.putExtra("Status", "XX");
                    curActivity.setResult(RESULT_OK, I);
                    curActivity.finish();
                } else {
                    ErrorDialog("Failed To Save App Profile!!");
                }
            }
        } catch (Exception ex) {
            // This also catches a failure while reading the spinner or getting the MAC address,
            // and reports it as a dialog.
            ErrorDialog(ex.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_profile);
        // The fullscreen flag is set after setContentView, before any controls are loaded.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            curActivity = ManualProfileActivity.this;

            // The order matters: curActivity must be set first, INI must load PROFILE before
            // loadMain_Controls uses it, and any failure stops the rest and shows a dialog.
            Binding(null);
            INI();

            loadStatus_Controls();
            loadHeader_Controls();
            loadMain_Controls();
        } catch (Exception ex) {
            ErrorDialog(ex.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity.
        Out();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            IntentFilter filter = new IntentFilter("network_status");
            // From API 33 (TIRAMISU) a context-registered receiver must be given an export flag;
            // earlier versions use the two-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                registerReceiver(networkStatusReceiver, filter, RECEIVER_EXPORTED);
            else
                registerReceiver(networkStatusReceiver, filter);
            // The service is started each time the activity resumes and stopped in onPause, so
            // checks only run while this screen is shown.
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
            // Unregistering undoes the registration made in onResume; a failure here is shown as a
            // toast instead of a dialog.
            unregisterReceiver(networkStatusReceiver);
            stopService(new Intent(this, NetworkCheckService.class));
        } catch (Exception ex) {
            ex.fillInStackTrace();
            Toast.makeText(this, "[onPause]: " + ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
