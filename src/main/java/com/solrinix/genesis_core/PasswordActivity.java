/*
 * Lets a signed-in user or debtor account change its password, then returns the session details it
 * was launched with to the caller as the activity result. onCreate builds the header, footer and
 * main controls in a fixed order. The main step reads the launch extras into fields. The OK button
 * or Enter in the confirm box calls SignIn, which sends the three password fields through the
 * shared GLOBAL_SESSION connection off the main thread. A status of "0" finishes with RESULT_OK,
 * Status "0" and CHANGE_PWD "Y" plus the stored extras, and any other outcome goes to FatalError.
 * While the screen is resumed, a broadcast receiver and NetworkCheckService keep the cloud icon in
 * step with server reachability, and results from the settings and connections screens are handled
 * by launchActivity.
 */
package com.solrinix.genesis_core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.services.NetworkCheckService;
import com.solrinix.genesis_core.view.MyBounceInterpolator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public class PasswordActivity extends MyAppActivity
{

    /**
     * Profile passed in by the caller. It is used only to build the logo image URL at start-up and
     * stays null when the extra is absent.
     */
    private AppProfile PROFILE;
    /**
     * Session values copied from the launch extras by DB_INI. Each starts as an empty string and
     * keeps it when its key is missing from the extras.
     */
    private String USERCODE = "";
    private String USERNAME = "";
    private String USERGROUP = "";
    private String USERSUPER = "";
    private String TILLNO = "";
    private String TILLMAC = "";
    private String TILLPORTNO = "";
    private String TILLATTACHSCALE = "";
    private String DEFACCOUNT = "";
    private String PRICECODE = "";
    private String CO = "";
    private String BRANCH = "";
    private String DEFSALESREP = "";
    private String DEFWH = "";
    private String ACCOUNT = "";
    private String NAME = "";
    private String VATINDICATOR = "";
    private String TYPE = "";
    /**
     * Filled from the "DEBGROUPCODE" extra and returned under that same key in the OCO success
     * result.
     */
    private String GroupCode = "";
    private String ACCOUNTTYPE = "";
    /**
     * Set to this activity in onCreate before any load step runs. The click lambdas, the result
     * callbacks and DB_INI use it for context, for setResult and for finish.
     */
    private MyAppActivity curActivity;
    /**
     * "Y" marks a first-time password change, which hides the old password field.
     */
    private String IS_NEW = "";

    private ImageView imgLogo;
    private ImageView picMain;

    private TextInputEditText edtOldPassword;
    private TextInputEditText edtPassword;
    private TextInputEditText edtConfirmPassword;

    /**
     * Each extra is read only when its key is present, so a missing key leaves that field at its
     * default. If the shared settings are empty, they are then loaded for the current app id. That
     * call needs curActivity, which onCreate assigns before any load step.
     */
    void DB_INI()
    {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // b.get returns the stored object, which is cast to AppProfile. A value of another
            // type throws ClassCastException, which the try in onCreate catches.
            if (b.containsKey("PROFILE")) PROFILE = (AppProfile) b.get("PROFILE");

            if (b.containsKey("USERCODE")) USERCODE = b.getString("USERCODE");
            if (b.containsKey("USERNAME")) USERNAME = b.getString("USERNAME");
            if (b.containsKey("USERGROUP")) USERGROUP = b.getString("USERGROUP");
            if (b.containsKey("USERSUPER")) USERSUPER = b.getString("USERSUPER");
            if (b.containsKey("TILLNO")) TILLNO = b.getString("TILLNO");
            if (b.containsKey("TILLMAC")) TILLMAC = b.getString("TILLMAC");
            if (b.containsKey("TILLPORTNO")) TILLPORTNO = b.getString("TILLPORTNO");
            if (b.containsKey("TILLATTACHSCALE")) TILLATTACHSCALE = b.getString("TILLATTACHSCALE");
            if (b.containsKey("DEFACCOUNT")) DEFACCOUNT = b.getString("DEFACCOUNT");
            if (b.containsKey("PRICECODE")) PRICECODE = b.getString("PRICECODE");
            if (b.containsKey("CO")) CO = b.getString("CO");
            if (b.containsKey("BRANCH")) BRANCH = b.getString("BRANCH");
            if (b.containsKey("DEFSALESREP")) DEFSALESREP = b.getString("DEFSALESREP");
            if (b.containsKey("DEFWH")) DEFWH = b.getString("DEFWH");
            if (b.containsKey("ACCOUNT")) ACCOUNT = b.getString("ACCOUNT");
            if (b.containsKey("NAME")) NAME = b.getString("NAME");
            if (b.containsKey("VATINDICATOR")) VATINDICATOR = b.getString("VATINDICATOR");
            if (b.containsKey("TYPE")) TYPE = b.getString("TYPE");
            if (b.containsKey("DEBGROUPCODE")) GroupCode = b.getString("DEBGROUPCODE");
            if (b.containsKey("ACCOUNTTYPE")) ACCOUNTTYPE = b.getString("ACCOUNTTYPE");

            if (b.containsKey("IS_NEW")) IS_NEW = b.getString("IS_NEW");
        }


        //region Check if setting dic empty ,inti setting global
        if (GLOBAL_SESSION.SETTINGS.size() == 0) {

            //Setup settings
            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);

        }
        //endregion
    }

    /**
     * Finishes with RESULT_OK, Status "X" and an empty Message. The power button and the back key
     * both send this result to the caller.
     */
    void Out()
    {
        Intent intent = new Intent();
        intent.putExtra("Status", "X");
        intent.putExtra("Message", "");
        curActivity.setResult(RESULT_OK, intent);
        curActivity.finish();
    }

    /**
     * Sets the title from the app name string through Utils.fromHtml, wires the power button to
     * Out and picks the starting cloud icon. That icon is only a first guess from local
     * connectivity; the network receiver replaces it when a reachability broadcast arrives.
     */
    void loadHeader_Controls()
    {
        ImageButton btnPower = findViewById(R.id.btnPower);
        TextView txtHeader = findViewById(R.id.txtHeader);

        txtHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name)));
        btnPower.setOnClickListener(v -> Out());

        imgLogo = findViewById(R.id.imgLogo);

        Drawable offlineDrawable = ContextCompat.getDrawable(curActivity, R.drawable.cloud_cross);
        // The offline icon is the default, and it is swapped for the online one only when Utils
        // reports a network connection.
        Drawable logoImg = offlineDrawable;

        //on load show online cloud when connected
        if (Utils.isNetworkConnected(curActivity)) logoImg = ContextCompat.getDrawable(curActivity, R.drawable.cloud);

        imgLogo.setImageDrawable(logoImg);

        imgLogo.setOnClickListener(view -> Utils.OpenAbout(curActivity, ""));
    }

    /**
     * Both buttons start child screens through launchActivity, so their results reach the shared
     * callback at the end of the class. A failed launch shows the exception message as a toast and
     * leaves this screen open.
     */
    void loadFooter_Controls()
    {
        ImageButton btnSettings = findViewById(R.id.btnSettings);
        ImageButton btnDB = findViewById(R.id.btnDB);

        btnSettings.setOnClickListener(arg0 -> {
            try {

                Intent intent = new Intent(curActivity, SettingsActivity.class);
                intent.putExtra("SHOW_RESET", true);
                launchActivity.launch(intent);

            } catch (Exception ex) {
                Toast.makeText(curActivity, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        btnDB.setOnClickListener(arg0 -> {
            try {

                Intent intent = new Intent(curActivity, ConnectionsActivity.class);
                launchActivity.launch(intent);

            } catch (Exception ex) {
                Toast.makeText(curActivity, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Finds the controls, loads the launch extras and wires sign-in. DB_INI must run before the
     * IS_NEW check and the PROFILE use below, because both read fields that it fills.
     */
    void loadMain_Controls()
    {
        picMain = findViewById(R.id.picMain);
        Button btnOk = findViewById(R.id.btnOk);
        edtOldPassword = findViewById(R.id.edtOldPassword);
        edtPassword = findViewById(R.id.edtPassword);
        edtConfirmPassword = findViewById(R.id.edtConfirmPassword);

        DB_INI();

        Animation eff_bounce = AnimationUtils.loadAnimation(this, R.anim.bounce);
        eff_bounce.setInterpolator(new MyBounceInterpolator(0.2, 20));

        btnOk.startAnimation(eff_bounce);

        btnOk.setOnClickListener(view -> SignIn());

        // equalsIgnoreCase means "y" also counts. Any other value, including the empty default,
        // shows the old password field.
        if (IS_NEW.equalsIgnoreCase("Y")) {

            edtOldPassword.setVisibility(View.GONE);
            // The hidden field gets a fixed value, so SignIn still reads a non-empty old password
            // and sends it for a new user.
            edtOldPassword.setText("ABC123");

        } else {

            edtOldPassword.setVisibility(View.VISIBLE);

        }

        // Enter in the confirm field runs the same SignIn as the OK button. Returning true
        // consumes the key-down, while key-up events and other keys return false and pass through.
        edtConfirmPassword.setOnKeyListener((view, keyCode, event) -> {

            // If the event is a key-down event on the "enter" button
            if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                    (keyCode == KeyEvent.KEYCODE_ENTER)) {

                SignIn();

                return true;
            }
            return false;
        });

        // Any failure while building the URL or loading the image is swallowed, and picMain keeps
        // its layout content.
        try { if (PROFILE != null) {
            // Protocol and host are joined as they are, so ServerProtocol must carry its own
            // separator. The app id is upper-cased into the path; for example, "pos" becomes
            // "POS".
            String ServerURL = PROFILE.ServerProtocol + PROFILE.ServerHost + "/";
            String LogoURL = ServerURL + "V1/LOCAL-IMAGE/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/IMAGESMALL?h=250";
              // Adds the profile's primary database settings as query parameters. The logo refresh
              // in the result callback builds the same set from CurrentProfile.
              LogoURL += "&db_host=" + PROFILE.Primary_DB_HOST + "&db_port=" + PROFILE.Primary_DB_PORT + "&db_name=" + PROFILE.Primary_DB_NAME + "&db_user=" + PROFILE.Primary_DB_USER + "&db_pwd=" + PROFILE.Primary_DB_PWD;
            Utils.DisplayImage(curActivity, LogoURL, picMain);
        }
         } catch (Exception ignored) { }

    }

    /**
     * Reads all three fields on the main thread before the background call starts, because views
     * must not be touched from the io thread. The module picks the call. "OCO" changes a debtor
     * password by ACCOUNT, and any other module changes a user password by USERCODE. Both calls
     * return a SparseArray that is handled back on the main thread, with the status at key 0 and
     * the message at key 1.
     */
    void SignIn()
    {
        //start loading indicator
        StatusView(true,"Please Wait...");
        String oldPassword = Objects.requireNonNull(edtOldPassword.getText()).toString();
        String newPassword = Objects.requireNonNull(edtPassword.getText()).toString();
        String confirmPassword = Objects.requireNonNull(edtConfirmPassword.getText()).toString();

        // fromCallable emits a single value, so onNext runs at most once, followed by onComplete.
        // An exception thrown by the connection call goes to onError instead.
        Observable.fromCallable(() -> {

            if("OCO".equals(GLOBAL_SESSION.CURRENT_MODULE)) {
            return GLOBAL_SESSION.connection.DebtorChangePassword(oldPassword,newPassword,confirmPassword,ACCOUNT);
            }else{
            return GLOBAL_SESSION.connection.ChangePassword(USERCODE, oldPassword, newPassword, confirmPassword);
        }}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<SparseArray<String>>()
                 {

                     @Override
                     public void onSubscribe(@NonNull Disposable d) {}

                     // Hides the status view first, then treats status "0" as success and anything
                     // else as an error. For example, status "3" with message "x" becomes
                     // FatalError("3","x"), and an empty status is reported as "EMPTY_CODE" with
                     // the server message.
                     @Override
                     public void onNext(@NonNull SparseArray<String> result) {

                         //hide loading ind.
                         StatusView(false, "");

                         try {

                             //region Request Processing
                             String Status  = Utils.Number_Map_String(result,0);
                             String Message = Utils.Number_Map_String(result,1);

                             //OCO Account Module
                             if("OCO".equals(GLOBAL_SESSION.CURRENT_MODULE)){

                                 if(!Status.isEmpty()){

                                     if(Status.equalsIgnoreCase("0")){

                                         // The OCO success result carries the account fields
                                         // (ACCOUNT, NAME, VATINDICATOR, TYPE, DEBGROUPCODE,
                                         // ACCOUNTTYPE) along with the user, till number and
                                         // pricing defaults. It does not include the till MAC,
                                         // port or scale values.
                                         Intent intent = new Intent();
                                         intent.putExtra("Status", "0");
                                         intent.putExtra("CHANGE_PWD", "Y");
                                         intent.putExtra("ACCOUNT", ACCOUNT);
                                         intent.putExtra("NAME", NAME);
                                         intent.putExtra("VATINDICATOR", VATINDICATOR);
                                         intent.putExtra("TYPE", TYPE);
                                         intent.putExtra("CO", CO);
                                         intent.putExtra("BRANCH", BRANCH);
                                         intent.putExtra("USERCODE", USERCODE);
                                         intent.putExtra("USERNAME", USERNAME);
                                         intent.putExtra("USERGROUP", USERGROUP);
                                         intent.putExtra("USERSUPER", USERSUPER);
                                         intent.putExtra("TILLNO", TILLNO);
                                         intent.putExtra("DEFACCOUNT", DEFACCOUNT);
                                         intent.putExtra("PRICECODE", PRICECODE);
                                         intent.putExtra("DEFSALESREP", DEFSALESREP);
                                         intent.putExtra("DEBGROUPCODE", GroupCode);
                                         intent.putExtra("ACCOUNTTYPE", ACCOUNTTYPE);
                                         intent.putExtra("DEFWH", DEFWH);

                                         curActivity.setResult(RESULT_OK, intent);
                                         curActivity.finish();

                                     }else{ FatalError(Status,Message); }

                                 }else{ FatalError("EMPTY_CODE", Message); }

                             }
                             else{

                                 if(!Status.isEmpty()){

                                     if(Status.equalsIgnoreCase("0")){

                                         // The non-OCO success result carries the user and the
                                         // full till details, including TILLMAC, TILLPORTNO and
                                         // TILLATTACHSCALE, but none of the account fields.
                                         Intent intent = new Intent();
                                         intent.putExtra("Status", "0");
                                         intent.putExtra("CHANGE_PWD", "Y");
                                         intent.putExtra("USERCODE", USERCODE);
                                         intent.putExtra("USERNAME", USERNAME);
                                         intent.putExtra("USERGROUP", USERGROUP);
                                         intent.putExtra("USERSUPER", USERSUPER);
                                         intent.putExtra("TILLNO", TILLNO);
                                         intent.putExtra("TILLMAC", TILLMAC);
                                         intent.putExtra("TILLPORTNO", TILLPORTNO);
                                         intent.putExtra("TILLATTACHSCALE", TILLATTACHSCALE);
                                         intent.putExtra("DEFACCOUNT", DEFACCOUNT);
                                         intent.putExtra("PRICECODE", PRICECODE);
                                         intent.putExtra("CO", CO);
                                         intent.putExtra("BRANCH", BRANCH);
                                         intent.putExtra("DEFSALESREP", DEFSALESREP);
                                         intent.putExtra("DEFWH", DEFWH);

                                         curActivity.setResult(RESULT_OK, intent);
                                         curActivity.finish();

                                     }else{ FatalError(Status,Message); }

                                 }else{ FatalError("EMPTY_CODE", Message); }

                             }

                         }
                         catch (Exception ex) {
                             // Any exception while reading the result or finishing the activity is
                             // reported as "EXCEPTION" with its message.
                             FatalError("EXCEPTION",ex.getMessage());
                         }
                         //endregion

                     }

                     @Override
                     public void onError(@NonNull Throwable e) {
                         // Errors from the background call arrive here and are reported with code
                         // "EX". They include a null result from the connection, which
                         // fromCallable turns into an error.
                         FatalError("EX",e.getMessage());
                     }

                     @Override
                     public void onComplete() {}

         });

    }

    /**
     * The fullscreen flag is set after the content view. The load steps run in order inside one
     * try, with curActivity assigned first because every step uses it. An exception in any step
     * skips the remaining steps and shows its message through ErrorDialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {

            Binding(null);
            curActivity = PasswordActivity.this;

            //Status
            loadStatus_Controls();

            //Header
            loadHeader_Controls();

            //Footer
            loadFooter_Controls();

            //Main
            loadMain_Controls();

        } catch (Exception e) {
            ErrorDialog(e.getMessage());
        }
    }

    /**
     * Updates the cloud icon from "network_status" broadcasts. It reads the "server_reachable"
     * extra with false as the default, so a broadcast without that extra shows the offline icon.
     * Exceptions are caught and dropped, for example when imgLogo is still null because onCreate
     * stopped before the header step.
     */
    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            try {
                if (intent != null){
                    if (intent.getAction() != null && intent.getAction().equalsIgnoreCase("network_status"))
                    {
                        boolean isReachable = intent.getBooleanExtra("server_reachable",false);

                        Drawable offlineDrawable = ContextCompat.getDrawable(context, R.drawable.cloud_cross);
                        Drawable onlineDrawable = ContextCompat.getDrawable(context, R.drawable.cloud);

                        Drawable logoImg = offlineDrawable;
                        if(isReachable) logoImg = onlineDrawable;

                        imgLogo.setImageDrawable(logoImg);
                    }
                }
            }
            catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }
    };

    /**
     * Registers the receiver and starts NetworkCheckService each time the screen comes to the
     * front. onPause undoes both, so broadcasts are handled only while the screen is resumed. On
     * Android 13 and later, registerReceiver needs an explicit export flag, and here the receiver
     * is registered as exported.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        try {

            IntentFilter filter = new IntentFilter("network_status");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(networkStatusReceiver, filter, RECEIVER_EXPORTED);
            } else {
                registerReceiver(networkStatusReceiver, filter);
            }

            startService(new Intent(this, NetworkCheckService.class));

        }catch (Exception ex){
            ex.fillInStackTrace();
            ErrorDialog(ex.getMessage());
        }

    }

    @Override
    protected void onPause()
    {
        super.onPause();
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // for example when onResume failed before registering. That case ends in the toast
            // below.
            unregisterReceiver(networkStatusReceiver);
            stopService(new Intent(this, NetworkCheckService.class));
        }catch (Exception ex){
            ex.fillInStackTrace();
            Toast.makeText(this, "[onPause]: "+ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sets the "X" result through Out before the default back handling runs, so the result is in
     * place before the activity finishes.
     */
    @Override
    public void onBackPressed()
    {
        Out();
        super.onBackPressed();
    }

    //region Activity For Results
    protected final ActivityResultLauncher<Intent> launchActivity =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        // Runs for results from the settings and connections screens. It is
                        // registered in a field initializer, which runs during construction,
                        // before the activity starts, as registerForActivityResult requires. Only
                        // a RESULT_OK with data is read, but the logo refresh below runs whatever
                        // the result.
                        @Override
                        public void onActivityResult(ActivityResult result)
                        {

                            try {

                                if (result.getResultCode() == RESULT_OK) {

                                    Intent data = result.getData();
                                    if (data != null) {

                                        String Status = "";
                                        String Message = "";

                                        Bundle extras = data.getExtras();
                                        if (extras != null) {

                                            if (extras.containsKey("Status")) { Status = extras.getString("Status"); }

                                            if (extras.containsKey("Message")) Message = extras.getString("Message");
                                            // "MSG" is read after "Message", so when both keys are
                                            // present the MSG value wins.
                                            if (extras.containsKey("MSG")) Message = extras.getString("MSG");
                                        }

                                        //region Result Status Handling
                                        switch (Objects.requireNonNull(Status).trim()) {
                                            // The status is trimmed, so " 0 " matches "0", and
                                            // unmatched statuses, including the empty default, do
                                            // nothing. A key that is present but holds null makes
                                            // requireNonNull throw. The outer catch swallows that
                                            // exception, which also skips the logo refresh.
                                            case "0"://Reload settings

                                                // Status "0" reloads the shared settings for the
                                                // current app id, then shows any non-empty message
                                                // under the E-0004 title.
                                                GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);

                                                if (!Objects.requireNonNull(Message).isEmpty())
                                                    Utils.MessageDialog(curActivity, "Error:[E-0004]", Message, 1).show();

                                                break;

                                            case "1"://have result error

                                                if (!Objects.requireNonNull(Message).isEmpty())
                                                    Utils.MessageDialog(curActivity, "Error", Message, 1).show();

                                                break;

                                            case "XX":// Out

                                                // "XX" is passed on to this activity's caller
                                                // unchanged, so an exit request from a child screen
                                                // also closes this one.
                                                Intent intent = new Intent();
                                                intent.putExtra("Status", "XX");
                                                intent.putExtra("Message", "");
                                                curActivity.setResult(RESULT_OK, intent);
                                                curActivity.finish();

                                                break;

                                        }
                                        //endregion

                                    }

                                }

                                //region Refresh Logo
                                if (GLOBAL_SESSION.CurrentProfile != null) {
                                    // Unlike the start-up logo, this URL starts from the
                                    // connection's ServerURL and the session's CurrentProfile, not
                                    // the PROFILE extra. It therefore follows whatever the session
                                    // holds after the child screen returns.
                                    String ServerURL = GLOBAL_SESSION.connection.ServerURL + "V1/LOCAL-IMAGE/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/IMAGESMALL?h=250";
                                    ServerURL += "&db_host=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST + "&db_port=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT + "&db_name=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME + "&db_user=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_USER + "&db_pwd=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD;
                                    Utils.DisplayImage(curActivity, ServerURL, picMain);
                                }
                                //endregion

                            } catch (Exception ignored) {

                            }

                        }

               });
    //endregion

}
