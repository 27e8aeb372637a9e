/*
 * Attaches the app to a server profile from one of three sources: a typed client code (plus a
 * debtor account for one app id), a JSON payload from a QR scan, or a JSON payload returned by a
 * child activity. onCreate first runs INI, which reads any PROFILE extra and decides whether the
 * debtor field is needed, and then wires the header and form views. Setup validates the form and
 * hands off to server_register, which calls the connection off the main thread and builds an
 * AppProfile from the reply. Each path that saves a profile writes it through GLOBAL_SESSION.myDB,
 * clears the cache and finishes with RESULT_OK and Status "XX"; the power button and back key
 * instead finish with Status "x". A receiver registered in onResume and removed in onPause swaps
 * the cloud icon on network_status broadcasts, and the volume keys open a PIN dialog leading to
 * admin settings.
 */
package com.solrinix.genesis_core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.services.NetworkCheckService;
import com.solrinix.genesis_core.view.BoldDialog;
import com.solrinix.genesis_core.view.MyBounceInterpolator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;
import java.util.Objects;

import org.json.JSONObject;

public class SetupActivity extends MyAppActivity {

    /**
     * Profile passed in through the PROFILE extra, or built from scanned JSON. When it is null,
     * this is a fresh setup: the name row is hidden and the form starts empty. The manual-entry
     * buttons pass it on to ManualProfileActivity as it stands.
     */
    private AppProfile PROFILE;

    private TextInputEditText edtClient, edtName;
    private Spinner spProtocol;
    private TextInputEditText  edtDebtorAccount;

    private ImageView imgLogo;

    /**
     * Set only by DebtorCheck. When true, the debtor-account row is shown and Setup refuses to go
     * on with an empty account.
     */
    private boolean askforDebtor = false;

    /**
     * Same object as this, assigned at the start of onCreate's try block. The helpers and
     * listeners use it as their Context and to set the result and finish, so it must be set before
     * INI and the load methods run.
     */
    private MyAppActivity curActivity;

    /**
     * Sets the result to RESULT_OK with Status "x", which differs from the "XX" sent after a
     * profile is saved, and finishes. The power button and the back key call it.
     */
    void Out() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("Status", "x");
        curActivity.setResult(RESULT_OK, returnIntent);
        curActivity.finish();
    }

    /**
     * Case-insensitive match against the current app id. Any other id, including null, turns the
     * debtor field off.
     */
    void DebtorCheck(){
        if("GENONLINEORDERS".equalsIgnoreCase(GLOBAL_SESSION.CURRENT_APPID))
            askforDebtor = true;
        else askforDebtor = false;
    }

    void INI() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("PROFILE")) {
                // Bundle.get returns Object, so this cast relies on the caller having put an
                // AppProfile under this key. Anything else throws ClassCastException, which
                // onCreate catches and shows in a dialog.
                PROFILE = (AppProfile) extras.get("PROFILE");
            }
        }

        // The session is loaded only when SETTINGS is empty, so a session that an earlier screen
        // already filled is kept. DebtorCheck runs after this so it sees the session as ini leaves
        // it.
        if (GLOBAL_SESSION.SETTINGS.size() == 0) GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
        DebtorCheck();
    }

    void loadHeader_Controls() {
        ImageButton btnPower = findViewById(R.id.btnPower);

        TextView txtHeader = findViewById(R.id.txtHeader);
        txtHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name)));

        btnPower.setOnClickListener(x -> Out());

        imgLogo = findViewById(R.id.imgLogo);
        Drawable inet_cross = ContextCompat.getDrawable(curActivity, R.drawable.cloud_cross);
        Drawable inet_right = ContextCompat.getDrawable(curActivity, R.drawable.cloud);
        // The icon reflects connectivity only once, at startup. Later network_status broadcasts
        // replace it through networkStatusReceiver.
        final Drawable available_logo = (Utils.isNetworkConnected(curActivity))? inet_right : inet_cross;
        imgLogo.setImageDrawable(available_logo);
        imgLogo.setOnClickListener(x -> Utils.OpenAbout(curActivity, ""));
    }

    void loadMain_Controls() {
        Button btnOk = findViewById(R.id.btnOk);
        ImageView imgManual = findViewById(R.id.imgManual);

        FloatingActionButton btnScanQR = findViewById(R.id.btnScanQR);
        FloatingActionButton btnManual = findViewById(R.id.btnManual);

        edtClient = findViewById(R.id.edtClient);
        edtName = findViewById(R.id.edtName);
        View vw_debtor_account = findViewById(R.id.vwDebtorAccount);
        View vw_name_st = findViewById(R.id.vwName);

        edtDebtorAccount = findViewById(R.id.edtDebtorAccount);
        spProtocol = findViewById(R.id.spProtocol);
        spProtocol.setSelection(1);
        if(askforDebtor) vw_debtor_account.setVisibility(View.VISIBLE);
        else vw_debtor_account.setVisibility(View.GONE);

        // An existing profile pre-fills the code, account, protocol and name, and reveals the name
        // row. Without a profile the name row stays hidden, but Setup still reads the hidden name
        // field, which is then whatever it holds, normally empty.
        if (PROFILE != null) {
            edtClient.setText(PROFILE.ServerCode);
            edtDebtorAccount.setText(PROFILE.Account);
            if("https://".equalsIgnoreCase(PROFILE.ServerProtocol)) spProtocol.setSelection(1);
            else spProtocol.setSelection(0);
            edtName.setText(PROFILE.Name);
            vw_name_st.setVisibility(View.VISIBLE);
        } else {
            vw_name_st.setVisibility(View.GONE);
        }

        // One Animation instance is started on all three buttons, so they bounce together with the
        // same timing.
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);

        // Use bounce interpolator with amplitude 0.2 and frequency 20
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20.0);
        myAnim.setInterpolator(interpolator);

        btnOk.startAnimation(myAnim);
        btnScanQR.startAnimation(myAnim);
        btnManual.startAnimation(myAnim);

        btnOk.setOnClickListener(x -> Setup());

        // Pressing Enter in the client code field submits exactly like the OK button. Only the
        // key-down is acted on, and returning true consumes it so the field never receives a
        // newline.
        edtClient.setOnKeyListener((v, keyCode, event) -> {
            if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                    (keyCode == KeyEvent.KEYCODE_ENTER)) {
                Setup();
                return true;
            }
            return false;
        });

        // Opens manual entry with the current profile. Its result comes back through
        // launchActivity, which accepts either a JSON Text extra or a Status and Message pair.
        btnManual.setOnClickListener(x -> {
            //Get Manual Profile Data
            Intent Activity = new Intent(curActivity, ManualProfileActivity.class);
            Activity.putExtra("PROFILE", PROFILE);
            launchActivity.launch(Activity);
        });

        // The null check lets the screen load with a layout that has no imgManual. When it exists
        // it behaves the same as the manual button.
        if (imgManual != null)
            imgManual.setOnClickListener(x -> {
                //Get Manual Profile Data
                Intent Activity = new Intent(curActivity, ManualProfileActivity.class);
                Activity.putExtra("PROFILE", PROFILE);
                launchActivity.launch(Activity);
            });

        // ScanBarcode only starts the scanner. The scanned text arrives later through the listener
        // registered just below.
        btnScanQR.setOnClickListener(v -> curActivity.ScanBarcode());

        // Empty scans are ignored, text that is not JSON gets an invalid-code message, and JSON is
        // accepted only when its APPID matches CURRENT_APPID ignoring case or is empty.
        curActivity.setOnScanListner((code, type) -> {
            // Handle scanned code here
            // This method is called when a code is scanned
            if(!code.isEmpty()){

                if(Utils.isJSONValid(code)){

                    try
                    {
                        JSONObject params = new JSONObject(code);
                        // Every field is read with Utils.JSON_String. appid, db_host and db_name
                        // are then tested with isEmpty directly, and any exception in this block
                        // ends in ErrorDialog with its message.
                        String server_code = Utils.JSON_String(params, "SERVER_CODE");
                        String account = Utils.JSON_String(params, "ACCOUNT");
                        String appid = Utils.JSON_String(params, "APPID");
                        String server_protocol = Utils.JSON_String(params, "LOCALPROTOCOL");
                        String company_name = Utils.JSON_String(params, "NAME");
                        String server_host = Utils.JSON_String(params, "LOCALSERVER");
                        String db_host = Utils.JSON_String(params, "PRIMARY_DB_HOST");
                        String db_port = Utils.JSON_String(params, "PRIMARY_DB_PORT");
                        String db_user = Utils.JSON_String(params, "PRIMARY_DB_USER");
                        String db_pwd = Utils.JSON_String(params, "PRIMARY_DB_PWD");
                        String db_name = Utils.JSON_String(params, "PRIMARY_DB_NAME");

                        if(appid.equalsIgnoreCase(GLOBAL_SESSION.CURRENT_APPID) || appid.isEmpty())
                        {
                            if(db_host.isEmpty() || db_name.isEmpty())
                            {
                                edtClient.setText(server_code);
                                edtDebtorAccount.setText(account);
                                if("https://".equalsIgnoreCase(server_protocol)) spProtocol.setSelection(1);
                                else spProtocol.setSelection(0);
                                Setup();
                            }
                            else
                            {

                                // The scan path always builds a fresh AppProfile, replacing any
                                // profile that was passed in. It stamps the current app id rather
                                // than the scanned APPID, which may be empty.
                                PROFILE = new AppProfile();
                                PROFILE.AppID = GLOBAL_SESSION.CURRENT_APPID;
                                PROFILE.ServerCode = server_code;
                                PROFILE.Account = account;
                                PROFILE.Name = company_name;
                                PROFILE.ServerHost = server_host;
                                PROFILE.ServerProtocol = server_protocol;
                                PROFILE.Primary_DB_HOST = db_host;
                                PROFILE.Primary_DB_PORT = db_port;
                                PROFILE.Primary_DB_USER = db_user;
                                PROFILE.Primary_DB_PWD =db_pwd;
                                PROFILE.Primary_DB_NAME = db_name;
                                PROFILE.DTOUSER = "SYS";
                                PROFILE.DTOMACID = Utils.getMAC_Address(curActivity);

                                // After a successful save, the two settings are written only when
                                // the session's server code or debtor account is still empty, so
                                // an already configured session keeps its values. The cache is
                                // then cleared and the activity finishes with Status "XX".
                                if (GLOBAL_SESSION.myDB.updateAppProfile(PROFILE))
                                {
                                    if(GLOBAL_SESSION.SERVER_CODE.isEmpty() || GLOBAL_SESSION.DEBTOR_ACCOUNT.isEmpty())
                                    {
                                        GLOBAL_SESSION.myDB.updateSetting(1, PROFILE.ServerCode);
                                        GLOBAL_SESSION.myDB.updateSetting(4, PROFILE.Account);
                                    }
                                    Utils.deleteCache(curActivity);
                                    Intent returnIntent = new Intent();
                                    returnIntent.putExtra("Status", "XX");
                                    curActivity.setResult(RESULT_OK, returnIntent);
                                    curActivity.finish();
                                }
                                else
                                {
                                    // If the save fails, the scanned values are copied into the
                                    // form. Pressing OK then retries through Setup, which goes to
                                    // the server instead of saving directly.
                                    edtClient.setText(server_code);
                                    edtDebtorAccount.setText(account);
                                    if("https://".equalsIgnoreCase(server_protocol)) spProtocol.setSelection(1);
                                    else spProtocol.setSelection(0);
                                    ErrorDialog("Failed To Save App Profile!!");
                                }
                            }
                        }
                        else
                        {
                            ErrorDialog("Sorry, Code Is Not For The App.");
                        }

                    }
                    catch (Exception e)
                    {
                        ErrorDialog(e.getMessage());
                    }
                }
                else ErrorDialog("Sorry, Invalid QR Code");
            }

        });

    }

    /**
     * Reads the three text fields and the spinner, validates them and starts the server call. The
     * client code is always required, and the debtor account only when askforDebtor is set. A
     * failed check sets an error on that field, focuses it and makes no network call.
     */
    void Setup() {

        try {

            String client_code = Objects.requireNonNull(edtClient.getText()).toString().trim();
            String company_name = Objects.requireNonNull(edtName.getText()).toString().trim();
            String debtor_account = Objects.requireNonNull(edtDebtorAccount.getText()).toString().trim();
            // The spinner's display text goes through Utils.StripCode, and the result is the
            // protocol string sent to ValidateClient.
            String protocol = Utils.StripCode(spProtocol.getSelectedItem().toString());
            if (client_code.isEmpty())
            {
                edtClient.setError("Please enter Client id!!");
                edtClient.requestFocus();
            }
            else if(askforDebtor && debtor_account.isEmpty())
            {
                edtDebtorAccount.setError("Please enter Debtor Account!!");
                edtDebtorAccount.requestFocus();
            }
            else
            {
                // The status view is shown before the call. server_register changes its text, and
                // onNext hides it when the reply arrives.
                StatusView(true, "<b>Connecting...</b>");
                server_register(protocol, client_code, company_name, debtor_account);
            }
        }
        catch (Exception e)
        {
            ErrorDialog(e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onCreate and setContentView, because
        // window features cannot be requested after content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {
            // INI must run before loadMain_Controls, because that method reads PROFILE and
            // askforDebtor. loadHeader_Controls and loadMain_Controls look up views, so they run
            // after setContentView.
            curActivity = this;
            Binding(null);
            INI();
            loadStatus_Controls();
            loadHeader_Controls();
            loadMain_Controls();

        } catch (Exception e) {
            // Any exception during setup is shown in a dialog instead of crashing, which can leave
            // the screen only partly wired.
            ErrorDialog(e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Out sets the result and finishes before the default back handling runs.
        Out();
        super.onBackPressed();
    }

    /**
     * Acts only on the "network_status" action. It shows the cloud drawable when the
     * server_reachable extra is true and the crossed cloud otherwise, and a missing extra counts
     * as unreachable.
     */
    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try
            {
                if (intent != null && intent.getAction()!=null && intent.getAction().equalsIgnoreCase("network_status"))
                {
                    boolean server_reachable = intent.getBooleanExtra("server_reachable", false);

                    Drawable inet_cross = ContextCompat.getDrawable(context, R.drawable.cloud_cross);
                    final Drawable available_logo = (server_reachable)? ContextCompat.getDrawable(context, R.drawable.cloud) : inet_cross;
                    imgLogo.setImageDrawable(available_logo);
                }
            }
            catch (Exception ce)
            {
                // Failures are swallowed so that a bad broadcast cannot crash the activity.
                // fillInStackTrace only records the trace.
                ce.fillInStackTrace();
            }

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        try
        {
            IntentFilter intentFilter = new IntentFilter("network_status");
            // From API 33 the exported flag can be passed, and here the receiver is registered as
            // exported. Earlier versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(networkStatusReceiver, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(networkStatusReceiver, intentFilter);
            }
            // The network check service runs only while this screen is in front: it is started
            // here and stopped in onPause.
            startService(new Intent(this, NetworkCheckService.class));
        }
        catch (Exception e)
        {
            e.fillInStackTrace();
            ErrorDialog(e.getMessage());
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        try
        {
            // This call pairs with the registration in onResume. If that registration did not
            // happen, unregisterReceiver throws IllegalArgumentException, and the message is shown
            // as a toast instead of crashing.
            unregisterReceiver(networkStatusReceiver);
            stopService(new Intent(this, NetworkCheckService.class));
        }
        catch (Exception e)
        {
            e.fillInStackTrace();
            Toast.makeText(this, "[onPause]: " +  e.getMessage()  , Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        // Both volume keys are consumed on key-down and key-up alike, so they never change the
        // volume on this screen. Only the key-up opens the PIN dialog.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (action == KeyEvent.ACTION_UP) {

                    //PIN
                    final BoldDialog pinDialog = new BoldDialog(this, Gravity.CENTER);
                    pinDialog.setContentView(R.layout.dialog_input);
                    final TextView title = pinDialog.findViewById(R.id.title);
                    final TextView message = pinDialog.findViewById(R.id.message);
                    final ImageButton btnClose = pinDialog.findViewById(R.id.btnClose);
                    final TextInputEditText txtInput = pinDialog.findViewById(R.id.txtInput);

                    final Button button = pinDialog.findViewById(R.id.button);

                    //----click listner to close dialog
                    btnClose.setOnClickListener(
                            x ->
                                    pinDialog.dismiss()
                    );

                    txtInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // The password transformation masks the typed characters. Focus is requested
                    // so the user can type straight away.
                    txtInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    txtInput.requestFocus();

                    // The button and the Enter key run the same check. An empty entry or a wrong
                    // entry clears the field and sets an error on it, while a match closes the
                    // dialog and opens AdminSettingActivity through launchActivity.
                    button.setOnClickListener(
                            X ->
                            {
                                try {
                                    txtInput.setError(null);
                                    String pin = Objects.requireNonNull(txtInput.getText()).toString();
                                    if (!pin.isEmpty()) {
                                        // The expected PIN is the current time formatted with
                                        // Utils.PinFormat at the moment of checking, compared
                                        // ignoring case. A given PIN therefore works only while
                                        // that formatted value stays the same.
                                        final String expected = Utils.PinFormat.format(new Date());
                                        if (expected.equalsIgnoreCase(pin)) {
                                            txtInput.setText("");
                                            pinDialog.dismiss();
                                            Intent Activity = new Intent(curActivity, AdminSettingActivity.class);
                                            launchActivity.launch(Activity);
                                        } else {
                                            txtInput.setText("");
                                            txtInput.setError("Invalid PIN!");
                                            txtInput.requestFocus();
                                        }
                                    } else {
                                        txtInput.setText("");
                                        txtInput.setError("Please Enter PIN!");
                                        txtInput.requestFocus();
                                    }
                                } catch (Exception e) {
                                    // getStackTrace only reads the trace, so any exception thrown
                                    // while checking is otherwise ignored.
                                    e.getStackTrace();
                                }
                            }
                    );

                    // Only an Enter key-down triggers the check, which is the same as the
                    // button's. Returning true consumes the key.
                    txtInput.setOnKeyListener((v, keyCode2, event2) -> {

                        if ((event2.getAction() == KeyEvent.ACTION_DOWN) &&
                                (keyCode2 == KeyEvent.KEYCODE_ENTER)) {

                            try {
                                txtInput.setError(null);
                                String pin = Objects.requireNonNull(txtInput.getText()).toString();
                                if (!pin.isEmpty()) {
                                    final String expected = Utils.PinFormat.format(new Date());
                                    if (expected.equalsIgnoreCase(pin)) {
                                        pinDialog.dismiss();
                                        txtInput.setText("");
                                        Intent Activity = new Intent(curActivity, AdminSettingActivity.class);
                                        launchActivity.launch(Activity);
                                    } else {
                                        txtInput.setText("");
                                        txtInput.setError("Invalid PIN!");
                                        txtInput.requestFocus();
                                    }
                                } else {
                                    txtInput.setText("");
                                    txtInput.setError("Please Enter PIN!");
                                    txtInput.requestFocus();
                                }
                            } catch (Exception e) {
                                e.getStackTrace();
                            }

                            return true;
                        }
                        return false;
                    });


                    message.setText(Utils.fromHtml("Please Enter <b>PIN</b>"));
                    title.setText(Utils.fromHtml(getResources().getString(R.string.app_name)));

                    pinDialog.show();
                }
                return true; // The volume keys are consumed.
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Handles results from ManualProfileActivity and AdminSettingActivity; only RESULT_OK with a
     * data Intent is processed. A non-empty Text extra is treated as the same JSON payload a QR
     * scan gives. Otherwise Status decides: "xx" finishes this activity with Status "XX", "0" and
     * "1" show the message in a dialog when it is non-empty, and any other status is ignored.
     */
    protected final ActivityResultLauncher<Intent> launchActivity  = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();

                    //receive data
                    if (data != null) {

                        Bundle bn = data.getExtras();
                        String text = "", status = "", message = "";
                        if (bn != null) {
                            if (bn.containsKey("Text")) text = bn.getString("Text");
                            if (bn.containsKey("Status")) status = bn.getString("Status");
                            if (bn.containsKey("Message")) message = bn.getString("Message");

                            // MSG is read after Message, so when both extras are present MSG wins.
                            if (bn.containsKey("MSG")) message = bn.getString("MSG");

                        }

                        if (!Objects.requireNonNull(text).isEmpty()) {


                            if (Utils.isJSONValid(text)) {
                                try
                                {
                                    JSONObject params = new JSONObject(text);
                                    String server_code = Utils.JSON_String(params, "SERVER_CODE");
                                    String account = Utils.JSON_String(params, "ACCOUNT");
                                    String server_protocol = Utils.JSON_String(params, "LOCALPROTOCOL");
                                    String appid = Utils.JSON_String(params, "APPID");
                                    String company_name = Utils.JSON_String(params, "NAME");
                                    String server_host = Utils.JSON_String(params, "LOCALSERVER");
                                    String db_host = Utils.JSON_String(params, "PRIMARY_DB_HOST");
                                    String db_port = Utils.JSON_String(params, "PRIMARY_DB_PORT");
                                    String db_user = Utils.JSON_String(params, "PRIMARY_DB_USER");
                                    String db_pwd = Utils.JSON_String(params, "PRIMARY_DB_PWD");
                                    String db_name = Utils.JSON_String(params, "PRIMARY_DB_NAME");

                                    // Unlike the scan path, an app id mismatch or a parse
                                    // exception here goes to FatalError instead of ErrorDialog.
                                    // The empty-database check and its fallback to Setup are the
                                    // same as in the scan path.
                                    if(appid.equalsIgnoreCase(GLOBAL_SESSION.CURRENT_APPID) || appid.isEmpty())
                                    {
                                        if(db_host.isEmpty() || db_name.isEmpty())
                                        {
                                            edtClient.setText(server_code);
                                            edtDebtorAccount.setText(account);
                                            if("https://".equalsIgnoreCase(server_protocol)) spProtocol.setSelection(1);
                                            else spProtocol.setSelection(0);
                                            Setup();
                                        }
                                        else
                                        {

                                            // The existing PROFILE is updated in place, so any of
                                            // its fields that this block does not set keep the
                                            // values from the profile that was passed in.
                                            if(PROFILE == null)
                                            {
                                                PROFILE = new AppProfile();
                                            }

                                            PROFILE.AppID = GLOBAL_SESSION.CURRENT_APPID;
                                            PROFILE.ServerCode = server_code;
                                            PROFILE.Account = account;
                                            PROFILE.Name = company_name;
                                            PROFILE.ServerHost = server_host;
                                            PROFILE.ServerProtocol = server_protocol;
                                            PROFILE.Primary_DB_HOST = db_host;
                                            PROFILE.Primary_DB_PORT = db_port;
                                            PROFILE.Primary_DB_USER = db_user;
                                            PROFILE.Primary_DB_PWD =db_pwd;
                                            PROFILE.Primary_DB_NAME = db_name;
                                            PROFILE.DTOUSER = "SYS";
                                            PROFILE.DTOMACID = Utils.getMAC_Address(curActivity);

                                            if (GLOBAL_SESSION.myDB.updateAppProfile(PROFILE))
                                            {
                                                if(GLOBAL_SESSION.SERVER_CODE.isEmpty() || GLOBAL_SESSION.DEBTOR_ACCOUNT.isEmpty())
                                                {
                                                    GLOBAL_SESSION.myDB.updateSetting(1, PROFILE.ServerCode);
                                                    GLOBAL_SESSION.myDB.updateSetting(4, PROFILE.Account);
                                                }
                                                Utils.deleteCache(curActivity);
                                                Intent returnIntent = new Intent();
                                                returnIntent.putExtra("Status", "XX");
                                                curActivity.setResult(RESULT_OK, returnIntent);
                                                curActivity.finish();
                                            }
                                            else
                                            {
                                                edtClient.setText(server_code);
                                                edtDebtorAccount.setText(account);
                                                if("https://".equalsIgnoreCase(server_protocol)) spProtocol.setSelection(1);
                                                else spProtocol.setSelection(0);
                                                ErrorDialog("Failed To Save App Profile!!");
                                            }
                                        }
                                    }
                                    else
                                    {
                                        FatalError("Sorry, Code Is Not For The App.");
                                    }

                                }
                                catch (Exception e)
                                {
                                    FatalError(e.getMessage());
                                }
                            } else {
                                ErrorDialog("Sorry, Invalid QR Code");
                            }

                        } else {

                            // Status is trimmed and lowercased before the switch, so " XX " and
                            // "xx" both reach the first case.
                            switch (Objects.requireNonNull(status).trim().toLowerCase()) {
                                case "xx": {
                                    Intent returnIntent = new Intent();
                                    returnIntent.putExtra("Status", "XX");
                                    returnIntent.putExtra("Message", "");
                                    curActivity.setResult(RESULT_OK, returnIntent);
                                    curActivity.finish();
                                    break;
                                }
                                // Status "0" is shown with the "Error:[E-0004]" title and type 0,
                                // and "1" with a plain "Error" title and type 1. Nothing is shown
                                // when the message is empty.
                                case "0":
                                    if (!Objects.requireNonNull(message).isEmpty()) {
                                        msgDialog = Utils.MessageDialog(curActivity, "Error:[E-0004]", message, 0);
                                        msgDialog.show();
                                    }
                                    break;
                                case "1":
                                    if (!Objects.requireNonNull(message).isEmpty()) {
                                        msgDialog = Utils.MessageDialog(curActivity, "Error", message, 1);
                                        msgDialog.show();
                                    }
                                    break;
                            }
                        }
                    }
                }
            });



    /**
     * Runs ValidateClient on an io thread and handles the SparseArray reply on the main thread.
     * The protocol, client code and debtor account are sent to the server, while company_name is
     * only stored in the saved profile.
     */
    private void server_register(@Nullable String protocol, String client_code, @Nullable String company_name, @Nullable String debtor_account)
    {

        StatusView(true, "Authenticating...");
        Observable<SparseArray<String>> observer = Observable.fromCallable(()->{

            SparseArray<String> callResult ;

            try
            {
                callResult = GLOBAL_SESSION.connection.ValidateClient(protocol, client_code, debtor_account);
            }
            catch (Exception e)
            {
                // An exception from ValidateClient becomes a reply with code E-0006 and the
                // exception's message. onNext then sees a non-empty code other than "0" and shows
                // that message, so onError does not fire for call failures.
                callResult = new SparseArray<>();
                e.fillInStackTrace();
                callResult.put(0, "E-0006");
                callResult.put(1, e.getMessage());
                callResult.put(2, "");
            }

            return callResult;
        });

        observer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SparseArray<String>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull final SparseArray<String> result) {

                        StatusView(false, "");
                        try
                        {
                            // The reply is read by index: 0 as the result code, 1 as the message,
                            // and 3 to 9 as server host, database host, port, name, user, password
                            // and protocol.
                            String res_code     = Utils.Number_Map_String(result, 0);
                            String res_message  = Utils.Number_Map_String(result, 1);

                            String server_host  = Utils.Number_Map_String(result, 3);
                            String db_host = Utils.Number_Map_String(result, 4);
                            String db_port = Utils.Number_Map_String(result, 5);
                            String db_name = Utils.Number_Map_String(result, 6);
                            String db_user = Utils.Number_Map_String(result, 7);
                            String db_pwd = Utils.Number_Map_String(result, 8);
                            String server_protocol = Utils.Number_Map_String(result, 9);

                            // Code "0" with both a database host and a database name saves the
                            // profile. An empty code or any other code shows the reply message,
                            // and "0" missing a host or a name gets its own message. For example,
                            // a reply holding "0" at index 0, "db1" at 4 and "main" at 6 stores
                            // db1/main and finishes, while E-0006 with "timeout" at 1 shows
                            // "timeout".
                            if(res_code.isEmpty())
                            {
                                ErrorDialog(res_message);
                            }
                            else
                            { if(res_code.equalsIgnoreCase("0"))
                            {

                                if(db_host.isEmpty())
                                {
                                    ErrorDialog( "No Database Host Found");
                                }
                                else if(db_name.isEmpty())
                                {
                                    ErrorDialog( "No Database Name Found");
                                }
                                else
                                {
                                    //save
                                    AppProfile profile = new AppProfile();
                                    profile.AppID = GLOBAL_SESSION.CURRENT_APPID;
                                    profile.ServerCode = client_code;
                                    // The form supplies the code, account and name, and the reply
                                    // supplies the connection details. The stored protocol comes
                                    // from index 9 of the reply, not from the spinner.
                                    profile.Account = debtor_account;
                                    profile.Name = company_name;
                                    profile.ServerHost = server_host;
                                    profile.ServerProtocol = server_protocol;
                                    profile.Primary_DB_HOST = db_host;
                                    profile.Primary_DB_PORT = db_port;
                                    profile.Primary_DB_USER = db_user;
                                    profile.Primary_DB_PWD =db_pwd;
                                    profile.Primary_DB_NAME = db_name;
                                    profile.DTOUSER = "SYS";
                                    profile.DTOMACID = Utils.getMAC_Address(curActivity);

                                    if (GLOBAL_SESSION.myDB.updateAppProfile(profile))
                                    {
                                        // As in the JSON paths, the two settings are written only
                                        // while the session's server code or debtor account is
                                        // empty, and here they take the typed values.
                                        if(GLOBAL_SESSION.SERVER_CODE.isEmpty() || GLOBAL_SESSION.DEBTOR_ACCOUNT.isEmpty())
                                        {
                                            GLOBAL_SESSION.myDB.updateSetting(1, client_code);
                                            GLOBAL_SESSION.myDB.updateSetting(4, debtor_account);
                                        }

                                        Utils.deleteCache(curActivity);
                                        Intent returnIntent = new Intent();
                                        returnIntent.putExtra("Status", "XX");
                                        curActivity.setResult(RESULT_OK, returnIntent);
                                        curActivity.finish();
                                    }
                                    else
                                    {
                                        ErrorDialog("Failed To Save App Profile!!");
                                    }
                                }
                            }
                            else
                            {
                                ErrorDialog(res_message);
                            }
                            }
                        }
                        catch (Exception e)
                        {
                            ErrorDialog(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Reached only if the pipeline itself fails, because the callable catches
                        // its own exceptions and returns them as a reply. The status view is not
                        // hidden on this path.
                        ErrorDialog(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                }

        );

    }

}
