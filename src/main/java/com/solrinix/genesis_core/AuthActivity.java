/*
 * Runs the sign-in screen. The user picks a stored server profile and enters credentials, and the
 * app checks them against the remote server or, when the device has no network, against the local
 * user table. onCreate wires the header, footer and main controls, and loadMain_Controls calls
 * DB_INI before loadProfiles so that session state exists before profiles are read. SignIn
 * validates the input and hands it to server_auth, which does the work on an RxJava io thread and
 * handles the outcome on the main thread. Success either finishes with a result Intent for the
 * caller or launches PasswordActivity, whose reply comes back through launchActivity, and state is
 * shared through the static fields of GLOBAL_SESSION.
 */
package com.solrinix.genesis_core;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.model.SysUser;
import com.solrinix.genesis_core.services.NetworkCheckService;
import com.solrinix.genesis_core.view.BoldDialog;
import com.solrinix.genesis_core.view.MyBounceInterpolator;
import com.solrinix.genesis_core.view.SpAppProfiles;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * The caller learns the outcome through setResult with RESULT_OK and a Status extra. That extra is
 * "0" for a completed sign-in, "X" when the user confirms closing in Out, and "XX" when a launched
 * screen returned Status "XX" and the reply is passed straight on.
 */
public class AuthActivity  extends MyAppActivity {

    /**
     * loadProfiles toggles both containers. vwProfiles is shown only when more than one profile
     * exists, and vwUser is hidden only for the app id GENONLINEORDERS.
     */
    private View vwProfiles, vwUser;
    /**
     * Set to this as the first step of onCreate, before any load method runs. The listeners,
     * callbacks and the background sign-in all use it as their Context, so nothing may read it
     * earlier.
     */
    private MyAppActivity         curActivity;
    private TextView              txtTitle;
    private TextInputEditText edUser;
    private TextInputEditText     edPassword;
    private Spinner spProfiles;
    private ImageView picMain, imgLogo;
    /**
     * ServerURL is rebuilt from protocol, host and "/" each time a spinner item is selected.
     * BY_PASS_LIC starts as "N", may be replaced in DB_INI from the launch extras, and is passed
     * unchanged to DebtorSignIn or UserSignIn.
     */
    private String ServerURL = "", BY_PASS_LIC = "N";

    /**
     * Swaps the header cloud icon according to the boolean server_reachable extra of a
     * network_status broadcast, and a missing extra counts as unreachable. onResume registers the
     * receiver and onPause unregisters it, so the icon only follows broadcasts while this screen
     * is in front.
     */
    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The intent and its action are null-checked before the case-insensitive
                // comparison, so a malformed intent leaves the icon untouched instead of throwing.
                if (intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase("network_status")) {
                    boolean isReachable = intent.getBooleanExtra("server_reachable", false);
                    Drawable no_wifi = ContextCompat.getDrawable(context, R.drawable.cloud_cross);
                    Drawable wifi = isReachable ? ContextCompat.getDrawable(context, R.drawable.cloud) : no_wifi;
                    // imgLogo is assigned in loadHeader_Controls during onCreate, which always
                    // runs before onResume registers this receiver. Any other failure here is
                    // swallowed by the catch below, so the icon just keeps its previous image.
                    imgLogo.setImageDrawable(wifi);
                }
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }
    };

    /**
     * Registered in a field initializer so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires. SettingsActivity, ConnectionsActivity and
     * PasswordActivity are all launched through it, so this callback is the single place where
     * their replies are handled.
     */
    protected final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Both start empty. A reply without a Status extra therefore matches no case of the
            // switch, and only the profile reload further down takes effect.
            String Message = "", Status = "";
            Bundle extras;

            try {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        extras = data.getExtras();
                        if (extras != null) {
                            if (extras.containsKey("Status"))
                                Status = extras.getString("Status");

                            if (extras.containsKey("Message"))
                                Message = extras.getString("Message");

                            // MSG is read after Message, so when a reply carries both keys the MSG
                            // text is the one shown.
                            if (extras.containsKey("MSG"))
                                Message = extras.getString("MSG");
                        }

                        // If Status was stored with a null value, requireNonNull throws and the
                        // catch at the end takes over, which also skips the profile reload and
                        // image refresh below.
                        switch (Objects.requireNonNull(Status).trim()) {
                            // Status "0" reinitialises the session and shows any message. It
                            // finishes this screen only when the reply also carries CHANGE_PWD
                            // equal to "Y".
                            case "0": {
                                Intent intent;

                                // Runs before the message dialog and before the result Intent is
                                // built, so the session is reloaded for the current app id even
                                // when this screen stays open.
                                GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);

                                // A non-empty message is shown under the code E-0004 even on this
                                // success status. It is shown before the activity may finish in
                                // the branch below.
                                if (!Objects.requireNonNull(Message).isEmpty()) {
                                    Utils.MessageDialog(curActivity, "Error:[E-0004]", Message, 1).show();
                                }

                                // Only a completed password change hands the sign-in data back to the caller
                                if (extras.containsKey("CHANGE_PWD")) {
                                    // A Status "0" reply without CHANGE_PWD, or with any value
                                    // other than "Y", leaves the user on this screen with the
                                    // profiles reloaded. Only a "Y" value sends sign-in data back
                                    // to the caller.
                                    if (Objects.requireNonNull(extras.getString("CHANGE_PWD")).equalsIgnoreCase("Y")) {
                                        // The module decides which field set is copied. OCO copies
                                        // the debtor set, including account, name, VAT indicator,
                                        // type, debtor group and account type, and any other
                                        // module copies only the user and till fields.
                                        if ("OCO".equals(GLOBAL_SESSION.CURRENT_MODULE)) {
                                            // Each field starts as an empty string, so a key
                                            // missing from the reply is returned to the caller as
                                            // "" rather than being left out of the Intent.
                                            String DEFWH = "", TYPE = "", DEBGROUPCODE = "", ACCOUNTTYPE = "", ACCOUNT = "", NAME = "", VATINDICATOR = "", CO = "", BRANCH = "", USERCODE = "", USERNAME = "", USERGROUP = "", USERSUPER = "", TILLNO = "", TILLMAC = "", TILLPORTNO = "", TILLATTACHSCALE = "", DEFACCOUNT = "", PRICECODE = "", DEFSALESREP = "";

                                            if (extras.containsKey("ACCOUNT"))
                                                ACCOUNT = extras.getString("ACCOUNT");

                                            if (extras.containsKey("NAME"))
                                                NAME = extras.getString("NAME");

                                            if (extras.containsKey("VATINDICATOR"))
                                                VATINDICATOR = extras.getString("VATINDICATOR");

                                            if (extras.containsKey("TYPE"))
                                                TYPE = extras.getString("TYPE");

                                            if (extras.containsKey("CO"))
                                                CO = extras.getString("CO");

                                            if (extras.containsKey("BRANCH"))
                                                BRANCH = extras.getString("BRANCH");

                                            if (extras.containsKey("USERCODE"))
                                                USERCODE = extras.getString("USERCODE");

                                            if (extras.containsKey("USERNAME"))
                                                USERNAME = extras.getString("USERNAME");

                                            if (extras.containsKey("USERGROUP"))
                                                USERGROUP = extras.getString("USERGROUP");

                                            if (extras.containsKey("USERSUPER"))
                                                USERSUPER = extras.getString("USERSUPER");

                                            if (extras.containsKey("TILLNO"))
                                                TILLNO = extras.getString("TILLNO");

                                            if (extras.containsKey("TILLMAC"))
                                                TILLMAC = extras.getString("TILLMAC");

                                            if (extras.containsKey("TILLPORTNO"))
                                                TILLPORTNO = extras.getString("TILLPORTNO");

                                            if (extras.containsKey("TILLATTACHSCALE"))
                                                TILLATTACHSCALE = extras.getString("TILLATTACHSCALE");

                                            if (extras.containsKey("DEFACCOUNT"))
                                                DEFACCOUNT = extras.getString("DEFACCOUNT");

                                            if (extras.containsKey("PRICECODE"))
                                                PRICECODE = extras.getString("PRICECODE");

                                            if (extras.containsKey("DEFSALESREP"))
                                                DEFSALESREP = extras.getString("DEFSALESREP");

                                            if (extras.containsKey("DEBGROUPCODE"))
                                                DEBGROUPCODE = extras.getString("DEBGROUPCODE");

                                            if (extras.containsKey("ACCOUNTTYPE"))
                                                ACCOUNTTYPE = extras.getString("ACCOUNTTYPE");

                                            if (extras.containsKey("DEFWH"))
                                                DEFWH = extras.getString("DEFWH");

                                            // Unlike the direct success path in server_auth, which
                                            // puts only Status and writes the fields to
                                            // SharedPreferences, this path returns every field to
                                            // the caller as an extra.
                                            intent = new Intent();
                                            intent.putExtra("Status", "0");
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
                                            intent.putExtra("DEBGROUPCODE", DEBGROUPCODE);
                                            intent.putExtra("ACCOUNTTYPE", ACCOUNTTYPE);
                                            intent.putExtra("DEFWH", DEFWH);
                                            intent.putExtra("TILLMAC", TILLMAC);
                                            intent.putExtra("TILLPORTNO", TILLPORTNO);
                                            intent.putExtra("TILLATTACHSCALE", TILLATTACHSCALE);
                                        }
                                        else {
                                            // The non-OCO set drops ACCOUNT, NAME, VATINDICATOR,
                                            // TYPE, DEBGROUPCODE and ACCOUNTTYPE but keeps the
                                            // company, branch, warehouse, till and pricing fields.
                                            String DEFACCOUNT = "", PRICECODE = "", DEFWH = "", CO = "", USERCODE = "", USERNAME = "", USERGROUP = "", USERSUPER = "", TILLNO = "", TILLMAC = "", TILLPORTNO = "", TILLATTACHSCALE = "", BRANCH = "", DEFSALESREP = "";

                                            if (extras.containsKey("CO"))
                                                CO = extras.getString("CO");

                                            if (extras.containsKey("BRANCH"))
                                                BRANCH = extras.getString("BRANCH");

                                            if (extras.containsKey("DEFWH"))
                                                DEFWH = extras.getString("DEFWH");

                                            if (extras.containsKey("USERCODE"))
                                                USERCODE = extras.getString("USERCODE");

                                            if (extras.containsKey("USERNAME"))
                                                USERNAME = extras.getString("USERNAME");

                                            if (extras.containsKey("USERGROUP"))
                                                USERGROUP = extras.getString("USERGROUP");

                                            if (extras.containsKey("USERSUPER"))
                                                USERSUPER = extras.getString("USERSUPER");

                                            if (extras.containsKey("TILLNO"))
                                                TILLNO = extras.getString("TILLNO");

                                            if (extras.containsKey("TILLMAC"))
                                                TILLMAC = extras.getString("TILLMAC");

                                            if (extras.containsKey("TILLPORTNO"))
                                                TILLPORTNO = extras.getString("TILLPORTNO");

                                            if (extras.containsKey("TILLATTACHSCALE"))
                                                TILLATTACHSCALE = extras.getString("TILLATTACHSCALE");

                                            if (extras.containsKey("DEFACCOUNT"))
                                                DEFACCOUNT = extras.getString("DEFACCOUNT");

                                            if (extras.containsKey("PRICECODE"))
                                                PRICECODE = extras.getString("PRICECODE");

                                            if (extras.containsKey("DEFSALESREP"))
                                                DEFSALESREP = extras.getString("DEFSALESREP");

                                            // Returns the same extras the user branch of
                                            // server_auth passed to PasswordActivity, except
                                            // USERID, which this branch does not copy back.
                                            intent = new Intent();
                                            intent.putExtra("Status", "0");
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
                                        }

                                        // setResult must come before finish, or the caller would
                                        // receive the default result instead of this Intent.
                                        curActivity.setResult(Activity.RESULT_OK, intent);
                                        curActivity.finish();
                                    }
                                }
                            }
                            break;
                            // Status "1" only reports the message and keeps the screen open. An
                            // empty message shows nothing.
                            case "1":
                                if (!Objects.requireNonNull(Message).isEmpty()) {
                                    Utils.MessageDialog(curActivity, "Error", Message, 1).show();
                                }
                                break;
                            // Status "XX" is passed straight to the caller with an empty Message,
                            // and this screen finishes at once.
                            case "XX": {
                                Intent intent = new Intent();
                                intent.putExtra("Status", "XX");
                                intent.putExtra("Message", "");
                                curActivity.setResult(Activity.RESULT_OK, intent);
                                curActivity.finish();
                            }
                            break;
                        }
                    }
                }

                // Runs after every reply, including cancelled ones and ones where finish was just
                // called. It rebuilds the spinner adapter from the database and resets the visible
                // profile, title and user fields.
                loadProfiles();

                // Refreshes the header image only when the session holds a current profile. The
                // query layout matches the one built in loadProfiles.
                if (GLOBAL_SESSION.CurrentProfile != null) {
                    String Url;

                    Url = GLOBAL_SESSION.connection.ServerURL + "V1/LOCAL-IMAGE/";
                    Url += GLOBAL_SESSION.CURRENT_APPID;
                    Url += "/IMAGESMALL?h=250";
                    Url += "&client=" + GLOBAL_SESSION.CurrentProfile.ServerCode;
                    Url += "&co=" + GLOBAL_SESSION.ACCOUNT_COMPANY.toUpperCase();
                    Url += "&branch=" + GLOBAL_SESSION.ACCOUNT_BRANCH.toUpperCase();
                    Url += "&db_host=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST;
                    Url += "&db_port=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT;
                    Url += "&db_name=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME;
                    Url += "&db_user=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_USER;
                    Url += "&db_pwd=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD;
                    Utils.DisplayImage(curActivity, Url, picMain);
                }
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }
    });

    /**
     * Prepares session state before loadProfiles reads it, and loadMain_Controls calls it exactly
     * once. It reads BY_PASS_LIC from the launch extras, then reapplies the session's auth values,
     * then loads settings if none exist.
     */
    void DB_INI() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("BY_PASS_LIC"))
                BY_PASS_LIC = extras.getString("BY_PASS_LIC");
        }
        // An absent key keeps the initial "N", and a key whose value is the empty string is reset
        // to "N". Any other value, such as "Y", is kept as given.
        if (BY_PASS_LIC.isEmpty())
            BY_PASS_LIC = "N";

        // Hands the session's current app id, module, user code, user id, company and branch back
        // to SetAuth. The auth state is therefore set from whatever a previous sign-in left in
        // GLOBAL_SESSION.
        GLOBAL_SESSION.SetAuth(GLOBAL_SESSION.CURRENT_APPID, GLOBAL_SESSION.CURRENT_MODULE, GLOBAL_SESSION.CURRENT_USERCODE, GLOBAL_SESSION.CURRENT_USERID, GLOBAL_SESSION.ACCOUNT_COMPANY, GLOBAL_SESSION.ACCOUNT_BRANCH);

        // GLOBAL_SESSION.ini runs here only when no settings are loaded yet. Reopening this screen
        // with a populated session reuses the existing settings.
        if (GLOBAL_SESSION.SETTINGS.size() == 0) {
            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
        }
    }

    /**
     * Validates in a fixed order (profile, then user code, then password) and stops at the first
     * failure with a dialog or a field error. Only when all checks pass does it show the wait
     * status and call server_auth. Any exception, such as a null field text rejected by
     * requireNonNull, becomes a toast instead of a crash.
     */
    void SignIn() {
        try {
            String User = Objects.requireNonNull(edUser.getText()).toString();
            String Password = Objects.requireNonNull(edPassword.getText()).toString();
            AppProfile MyProfile = (AppProfile) spProfiles.getSelectedItem();
            // With an empty profile list the spinner has no selected item, so sign-in is refused
            // here with E-0001.
            if (MyProfile == null) {
                Utils.MessageDialog(this, "Error:[E-0001]", "Please select profile!!", 1).show();
                spProfiles.requestFocus();
            } else {
                // For GENONLINEORDERS the user box is hidden in loadProfiles and filled from the
                // profile's Account, so an empty user code is accepted for that app id. Every
                // other app id requires one.
                if (!GLOBAL_SESSION.CURRENT_APPID.equalsIgnoreCase("GENONLINEORDERS")) {
                    if (User.isEmpty()) {
                        edUser.setError("Please enter user-code!!");
                        edUser.requestFocus();
                        return;
                    }
                }
                // An empty password is refused for every app id, including GENONLINEORDERS.
                if (Password.isEmpty()) {
                    edPassword.setError("Please enter password!!");
                    edPassword.requestFocus();
                } else {
                    // Shows the wait status before the background work starts. server_auth then
                    // replaces the text with "Authenticating..." and later with progress texts
                    // from the sign-in call.
                    StatusView(true, "<b>Please wait...</b>");
                    server_auth(MyProfile, User, Password);
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, "Oops: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks before closing. Only the Yes button ends the activity, returning Status "X" with an
     * empty Message, while the close icon and No both just dismiss the dialog. Both the power
     * button and the back key come here.
     */
    void Out() {
        final BoldDialog dialogQuery = new BoldDialog(AuthActivity.this, Gravity.CENTER);
        dialogQuery.setContentView(R.layout.dialog_query);

        TextView txtTitle = dialogQuery.findViewById(R.id.title);
        TextView txtMessage = dialogQuery.findViewById(R.id.message);
        ImageButton btnClose = dialogQuery.findViewById(R.id.btnClose);
        Button btnYes = dialogQuery.findViewById(R.id.btnYes);
        Button btnNo = dialogQuery.findViewById(R.id.btnNo);

        btnClose.setOnClickListener(view -> dialogQuery.dismiss());

        btnNo.setOnClickListener(view -> dialogQuery.dismiss());

        btnYes.setOnClickListener(v1 -> {
            Intent intent = new Intent();
            intent.putExtra("Status", "X");
            intent.putExtra("Message", "");
            // The result is set before finish so the caller sees Status "X". The dialog is
            // dismissed afterwards so its window is released along with the finishing activity.
            setResult(Activity.RESULT_OK, intent);
            finish();
            dialogQuery.dismiss();
        });

        txtTitle.setText(Utils.fromHtml("Closing"));
        txtMessage.setText(Utils.fromHtml("Are you sure you want to close this application?"));
        dialogQuery.show();
    }

    /**
     * Wires the header. It sets the HTML-rendered app name as the title, sends the power button to
     * Out, sets the cloud icon and makes the icon open the about screen.
     */
    void loadHeader_Controls() {
        ImageButton btnPower = findViewById(R.id.btnPower);
        TextView txtHeader = findViewById(R.id.txtHeader);

        txtHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name)));

        btnPower.setOnClickListener(view -> Out());

        imgLogo = findViewById(R.id.imgLogo);

        // The first icon reflects only the device's own connectivity through
        // Utils.isNetworkConnected. Once the receiver is registered, network_status broadcasts
        // replace it according to server reachability.
        Drawable no_wifi = ContextCompat.getDrawable(curActivity, R.drawable.cloud_cross);
        Drawable wifi = Utils.isNetworkConnected(curActivity) ? ContextCompat.getDrawable(curActivity, R.drawable.cloud) : no_wifi;
        imgLogo.setImageDrawable(wifi);
        imgLogo.setOnClickListener(view -> Utils.OpenAbout(curActivity, ""));
    }

    /**
     * Both footer buttons open their screens through launchActivity, so every return passes
     * through its callback. That callback reloads the profiles, and the spinner shows any profile
     * changes.
     */
    void loadFooter_Controls() {
        ImageButton btnSettings = findViewById(R.id.btnSettings);
        ImageButton btnDBServers = findViewById(R.id.btnDB);

        btnSettings.setOnClickListener(view -> {
            try {
                Intent intent = new Intent(AuthActivity.this, SettingsActivity.class);
                // SHOW_RESET is sent as a boolean true. Only the settings screen receives it; the
                // connections screen gets no extras.
                intent.putExtra("SHOW_RESET", true);
                launchActivity.launch(intent);
            } catch (Exception ex) {
                Toast.makeText(this, "Button OK: " + ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        btnDBServers.setOnClickListener(view -> {
            try {
                Intent intent = new Intent(AuthActivity.this, ConnectionsActivity.class);
                launchActivity.launch(intent);
            } catch (Exception ex) {
                Toast.makeText(this, "Button OK: " + ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fills the profile spinner for the current app id and sets the title, the user box, ServerURL
     * and the header image from the chosen profile. Each call replaces the adapter and listener.
     * It runs once from loadMain_Controls and again after every result delivered to
     * launchActivity.
     */
    void loadProfiles() {
        List<AppProfile> myProfiles = GLOBAL_SESSION.myDB.getAppProfiles(GLOBAL_SESSION.CURRENT_APPID);

        AppProfile MyProfile;
        // A new adapter is built on every call, so the previous selection is dropped and the first
        // item becomes current again.
        SpAppProfiles adapter = new SpAppProfiles(curActivity, R.layout.combo_item, R.id.txtTitle, myProfiles);

        spProfiles.setAdapter(adapter);
        spProfiles.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String Url;

                // Reads the spinner's selected item rather than using position. Both refer to the
                // same entry, and a null item leaves the screen unchanged.
                AppProfile profile = (AppProfile) spProfiles.getSelectedItem();
                if (profile != null) {
                    txtTitle.setText(Utils.fromHtml(profile.toString()));

                    // Only for GENONLINEORDERS is the user box overwritten with the profile's
                    // Account, matching the hidden user container and the skipped user-code check
                    // in SignIn.
                    if (GLOBAL_SESSION.CURRENT_APPID.equalsIgnoreCase("GENONLINEORDERS")) {
                        edUser.setText(profile.Account);
                    }

                    try {
                        ServerURL = profile.ServerProtocol + profile.ServerHost + "/";
                        Url = ServerURL;
                        Url += "V1/LOCAL-IMAGE/";
                        Url += GLOBAL_SESSION.CURRENT_APPID;
                        Url += "/IMAGESMALL?h=250";
                        Url += "&client=" + profile.ServerCode;
                        Url += "&co=" + GLOBAL_SESSION.ACCOUNT_COMPANY.toUpperCase();
                        Url += "&branch=" + GLOBAL_SESSION.ACCOUNT_BRANCH.toUpperCase();
                        Url += "&db_host=" + profile.Primary_DB_HOST;
                        Url += "&db_port=" + profile.Primary_DB_PORT;
                        Url += "&db_name=" + profile.Primary_DB_NAME;
                        Url += "&db_user=" + profile.Primary_DB_USER;
                        Url += "&db_pwd=" + profile.Primary_DB_PWD;
                        Utils.DisplayImage(curActivity, Url, picMain);
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // With more than one profile the user must choose, so the spinner container is shown and
        // the single-profile title is hidden.
        if (myProfiles.size() > 1) {
            vwProfiles.setVisibility(View.VISIBLE);
            txtTitle.setVisibility(View.GONE);
        } else {
            // With one profile this selects it. With none, getSelectedItem returns null and the
            // block below is skipped, leaving the title empty until SignIn reports E-0001.
            spProfiles.setSelection(0);

            // This branch fills the title, the user box and the image directly from the selected
            // item, without waiting for the selection listener.
            MyProfile = (AppProfile) spProfiles.getSelectedItem();
            if (MyProfile != null) {
                txtTitle.setText(Utils.fromHtml(MyProfile.toString()));

                if (GLOBAL_SESSION.CURRENT_APPID.equalsIgnoreCase("GENONLINEORDERS")) {
                    edUser.setText(MyProfile.Account);
                }

                try {
                    String Url;

                    // Builds the same query layout as the listener above, from the single
                    // profile's protocol, host, server code and primary database fields.
                    Url = MyProfile.ServerProtocol + MyProfile.ServerHost + "/";
                    Url += "V1/LOCAL-IMAGE/";
                    Url += GLOBAL_SESSION.CURRENT_APPID;
                    Url += "/IMAGESMALL?h=250";
                    Url += "&client=" + MyProfile.ServerCode;
                    Url += "&co=" + GLOBAL_SESSION.ACCOUNT_COMPANY.toUpperCase();
                    Url += "&branch=" + GLOBAL_SESSION.ACCOUNT_BRANCH.toUpperCase();
                    Url += "&db_host=" + MyProfile.Primary_DB_HOST;
                    Url += "&db_port=" + MyProfile.Primary_DB_PORT;
                    Url += "&db_name=" + MyProfile.Primary_DB_NAME;
                    Url += "&db_user=" + MyProfile.Primary_DB_USER;
                    Url += "&db_pwd=" + MyProfile.Primary_DB_PWD;
                    Utils.DisplayImage(curActivity, Url, picMain);
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
            }

            // A single profile or none needs no choice, so the spinner container is hidden and the
            // profile text is shown as the title instead.
            vwProfiles.setVisibility(View.GONE);
            txtTitle.setVisibility(View.VISIBLE);
        }

        // The user container is hidden only for GENONLINEORDERS, using the same case-insensitive
        // app id check as SignIn.
        if ("GENONLINEORDERS".equalsIgnoreCase(GLOBAL_SESSION.CURRENT_APPID)) {
            vwUser.setVisibility(View.GONE);
        }
        else {
            vwUser.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The order matters. Every view that loadProfiles touches is looked up first, then DB_INI
     * prepares the session, then loadProfiles reads profiles for the current app id, and only then
     * is the OK button wired to SignIn.
     */
    void loadMain_Controls() {
        picMain = findViewById(R.id.picMain);
        txtTitle = findViewById(R.id.txtTitle);
        Button btnOk = findViewById(R.id.btnOk);

        edUser = findViewById(R.id.edtUser);
        edPassword = findViewById(R.id.edtPassword);
        spProfiles = findViewById(R.id.spProfiles);

        vwProfiles = findViewById(R.id.vwProfiles);
        vwUser = findViewById(R.id.vwUser);

        DB_INI();
        loadProfiles();

        // The bounce animation is started once on the OK button when the screen is built, before
        // its click listener is set.
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        btnOk.startAnimation(myAnim);

        btnOk.setOnClickListener(view -> SignIn());

        // Enter on the password field signs in like the OK button. The listener returns true only
        // for the key-down of Enter so that key is consumed, and every other event returns false
        // so normal typing reaches the field.
        edPassword.setOnKeyListener((view, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    SignIn();
                    return true;
                }
            }

            return false;
        });

        try {
            // Requests the session's Full_IMAGE_URL_360 into the same picMain view that
            // loadProfiles may already have targeted for the profile image. Any exception is
            // ignored, so a bad URL leaves the screen usable.
            Utils.DisplayImage(curActivity, GLOBAL_SESSION.Full_IMAGE_URL_360, picMain);
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets fullscreen before setContentView, then sets curActivity before the load methods that
     * rely on it. It loads the status, header, footer and main controls in that order. Any
     * exception from that setup is shown through ErrorDialog instead of crashing the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_auth);
        try {
            curActivity = this;
            Binding(null);
            loadStatus_Controls();
            loadHeader_Controls();
            loadFooter_Controls();
            loadMain_Controls();
        } catch (Exception e) {
            ErrorDialog(e.getMessage());
        }
    }

    /**
     * The back key never closes the screen directly; it opens the same confirmation dialog as the
     * power button.
     */
    @Override
    public void onBackPressed() {
        Out();
    }

    /**
     * Registers the network receiver and starts NetworkCheckService on every resume. onPause
     * reverses both.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {
            IntentFilter filter = new IntentFilter("network_status");
            // From Android 13 (TIRAMISU) the overload that takes an export flag is used, and
            // RECEIVER_EXPORTED lets the receiver get broadcasts sent from outside the app. Older
            // releases use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                registerReceiver(networkStatusReceiver, filter, Context.RECEIVER_EXPORTED);
            else
                registerReceiver(networkStatusReceiver, filter);
            startService(new Intent(this, NetworkCheckService.class));
        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorDialog(e.getMessage());
        }
    }

    /**
     * Undoes onResume. unregisterReceiver throws IllegalArgumentException when the receiver is not
     * registered, for example after a failed registration in onResume, and that case is caught and
     * shown as a toast.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            unregisterReceiver(networkStatusReceiver);
            stopService(new Intent(this, NetworkCheckService.class));
        } catch (Exception e) {
            e.fillInStackTrace();
            Toast.makeText(AuthActivity.this, "[onPause]: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Calls the remote sign-in for the module when the device is online. Offline, OCO is refused
     * and other modules are checked against the local user table. Either way the answer is a
     * SparseArray with the error code in slot 0 and the message in slot 1, plus data slots whose
     * layout depends on the module. onNext must read the same layout.
     */
    private void server_auth(@NonNull AppProfile mProfile, String userCode, String password) {
        StatusView(true, "Authenticating...");

        // fromCallable runs this block on an io thread through subscribeOn. observeOn moves onNext
        // and onError to the main thread, so all view and dialog work below runs there.
        Observable.fromCallable(() -> {
            SparseArray<String> result = new SparseArray<>();
            if (Utils.isNetworkConnected(curActivity)) {
                // The local access and parameter tables are cleared only on the online path, just
                // before the remote call. An offline attempt leaves them as they were.
                GLOBAL_SESSION.myDB.clearSysAccess();
                GLOBAL_SESSION.myDB.clearSysParameter();
                // OCO uses DebtorSignIn and every other module uses UserSignIn. Both receive the
                // profile, credentials, BY_PASS_LIC and a callback that forwards progress text to
                // StatusView.
                if ("OCO".equals(GLOBAL_SESSION.CURRENT_MODULE)) {
                    result = GLOBAL_SESSION.connection.DebtorSignIn(mProfile, userCode, password, BY_PASS_LIC, status -> StatusView(true, status));
                } else {
                    result = GLOBAL_SESSION.connection.UserSignIn(mProfile, userCode, password, BY_PASS_LIC, status -> StatusView(true, status));
                }
            } else {
                // Offline: only plain users can sign in, against the local database
                if ("OCO".equals(GLOBAL_SESSION.CURRENT_MODULE)) {
                    result.put(0, "X-NULL");
                    result.put(1, "Sorry, Invalid Module!!");
                } else {
                    // A local sign-in needs the user to exist, have STATUS "A", and have a
                    // non-empty stored password equal to the typed one. The comparison is
                    // case-sensitive. Each failed check gives "X-NULL" with its own message, which
                    // onNext shows through ErrorDialog.
                    SysUser user = GLOBAL_SESSION.myDB.getUser(userCode);
                    if (user != null) {
                        if (user.STATUS.equals("A")) {
                            if (!(user.USERPSWD.isEmpty()) && user.USERPSWD.equals(password)) {
                                // Follows the non-OCO layout read in onNext. Slots 7, 8, 9, 16 and
                                // 101 are not filled here, which covers the till MAC, port, scale,
                                // user id and password-change flag.
                                result.put(0, "0");
                                result.put(1, "Welcome");
                                result.put(2, user.USERCODE);
                                result.put(3, user.USERNAME);
                                result.put(4, user.USERGROUP);
                                result.put(5, user.SUPERVISOR);
                                result.put(6, user.DEFTILLNO);
                                result.put(10, user.DEFACCOUNT);
                                // The price code comes from entry 28 of GLOBAL_SESSION.BR_Param
                                // rather than from the user record.
                                result.put(11, Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 28));
                                result.put(12, user.DEFCO);
                                result.put(13, user.DEFBRANCH);
                                result.put(14, user.DEFSALESREP);
                                result.put(15, user.DEFWH);
                            } else {
                                result.put(0, "X-NULL");
                                result.put(1, "Sorry, Invalid Usercode/Password[Local Database]!!");
                            }
                        } else {
                            result.put(0, "X-NULL");
                            result.put(1, "Sorry, User Not <b>Active</b> On Local Database!!");
                        }
                    } else {
                        result.put(0, "X-NULL");
                        result.put(1, "Sorry, User Not Found On Local Database!!");
                    }
                }
            }
            return result;
        }).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<SparseArray<String>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull SparseArray<String> result) {
                        // The status view is hidden first, before any result is parsed, so it is
                        // gone whether sign-in succeeded or failed.
                        StatusView(false, "");

                        try {
                            String error_code = Utils.Number_Map_String(result, 0);
                            String errMessage = Utils.Number_Map_String(result, 1);

                            // The module picks the slot layout, which must match the producer. In
                            // OCO slot 6 holds CO and slot 19 USERID, while the user layout keeps
                            // CO in slot 12 and USERID in slot 16. Slot 101 carries CHANGE_PWD in
                            // both.
                            if ("OCO".equals(GLOBAL_SESSION.CURRENT_MODULE)) {
                                String ACCOUNT =  Utils.Number_Map_String(result, 2);
                                String NAME =  Utils.Number_Map_String(result, 3);
                                String VATINDICATOR = Utils.Number_Map_String(result, 4);
                                String TYPE = Utils.Number_Map_String(result, 5);
                                String CO = Utils.Number_Map_String(result, 6);
                                String BRANCH = Utils.Number_Map_String(result, 7);
                                String USERCODE = Utils.Number_Map_String(result, 8);
                                String USERNAME = Utils.Number_Map_String(result, 9);
                                String USERGROUP = Utils.Number_Map_String(result, 10);
                                String USERSUPER = Utils.Number_Map_String(result, 11);
                                String TILLNO = Utils.Number_Map_String(result, 12);
                                String DEFACCOUNT = Utils.Number_Map_String(result, 13);
                                String PRICECODE = Utils.Number_Map_String(result, 14);
                                String DEFSALESREP = Utils.Number_Map_String(result, 15);
                                String DEBGROUPCODE = Utils.Number_Map_String(result, 16);
                                String ACCOUNTTYPE  = Utils.Number_Map_String(result, 17);
                                String DEFWH = Utils.Number_Map_String(result, 18);
                                String USERID = Utils.Number_Map_String(result, 19);
                                String CHANGE_PWD = Utils.Number_Map_String(result, 101);

                                // An empty error code is treated as a failure and shown through
                                // FatalError with whatever message came back.
                                if (!error_code.isEmpty()) {
                                    if (error_code.equalsIgnoreCase("0")) {
                                        Intent intent;

                                        // Stores the profile's ServerCode under setting 1 and its
                                        // Account under setting 4, then reloads the session and
                                        // updates the sign-in time. These steps run before the
                                        // branch on CHANGE_PWD, so a user sent on to change the
                                        // password is already counted as signed in here.
                                        GLOBAL_SESSION.myDB.updateSetting(1, mProfile.ServerCode);
                                        GLOBAL_SESSION.myDB.updateSetting(4, mProfile.Account);
                                        GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
                                        GLOBAL_SESSION.UpdateSignTime();

                                        // When CHANGE_PWD is "Y", this screen stays open and
                                        // passes the debtor data to PasswordActivity. It finishes
                                        // later in the launchActivity callback, when
                                        // PasswordActivity replies with Status "0" and CHANGE_PWD
                                        // "Y".
                                        if (CHANGE_PWD.equalsIgnoreCase("Y")) {
                                            intent = new Intent(curActivity, PasswordActivity.class);
                                            intent.putExtra("SIGN_TIME", Utils.dateFullFormat.format(new Date()));
                                            intent.putExtra("PROFILE", mProfile);
                                            intent.putExtra("USER_TYPE", "DEBTOR");
                                            intent.putExtra("IS_NEW", "Y");

                                            intent.putExtra("ACCOUNT", ACCOUNT);
                                            intent.putExtra("NAME", NAME);
                                            intent.putExtra("VATINDICATOR", VATINDICATOR);
                                            intent.putExtra("TYPE", TYPE);
                                            intent.putExtra("CO", CO);
                                            intent.putExtra("BRANCH", BRANCH);
                                            intent.putExtra("USERID", USERID);
                                            intent.putExtra("USERCODE", USERCODE);
                                            intent.putExtra("USERNAME", USERNAME);
                                            intent.putExtra("USERGROUP", USERGROUP);
                                            intent.putExtra("USERSUPER", USERSUPER);
                                            intent.putExtra("TILLNO", TILLNO);
                                            intent.putExtra("DEFACCOUNT", DEFACCOUNT);
                                            intent.putExtra("PRICECODE", PRICECODE);
                                            intent.putExtra("DEFSALESREP", DEFSALESREP);
                                            intent.putExtra("DEBGROUPCODE", DEBGROUPCODE);
                                            intent.putExtra("ACCOUNTTYPE", ACCOUNTTYPE);
                                            intent.putExtra("DEFWH", DEFWH);

                                            launchActivity.launch(intent);
                                        } else {
                                            // On direct success the caller gets only Status "0",
                                            // and the account data goes to SharedPreferences. The
                                            // save and the SetAuth call happen only when user
                                            // code, name and group are all non-empty; otherwise
                                            // the screen still finishes with Status "0" but stores
                                            // nothing.
                                            intent = new Intent();
                                            intent.putExtra("Status", "0");

                                            if (!(Objects.requireNonNull(USERCODE).isEmpty()) && !(Objects.requireNonNull(USERNAME).isEmpty()) && !(Objects.requireNonNull(USERGROUP).isEmpty()))
                                            {
                                                // The preferences file is named after the app_name
                                                // string resource, and MODE_PRIVATE keeps it to this
                                                // app.
                                                SharedPreferences sharedPreferences = getSharedPreferences(curActivity.getResources().getString(R.string.app_name), MODE_PRIVATE);
                                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                                editor.putString("SIGN_TIME", Utils.dateFullFormat.format(new Date()));
                                                editor.putString("ACCOUNT", ACCOUNT);

                                                // APP_ID and APP_MODULE are written only for a
                                                // non-empty app id, so an empty one leaves any
                                                // previously stored values in place.
                                                if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty())
                                                {
                                                    editor.putString("APP_ID", GLOBAL_SESSION.CURRENT_APPID);
                                                    editor.putString("APP_MODULE", GLOBAL_SESSION.CURRENT_MODULE);
                                                }

                                                editor.putString("NAME", NAME);
                                                editor.putString("USERID", USERID);
                                                editor.putString("USERCODE", USERCODE);
                                                editor.putString("USERNAME", USERNAME);
                                                editor.putString("USERGROUP", USERGROUP);
                                                editor.putString("USERSUPER", USERSUPER);
                                                editor.putString("TILLNO", TILLNO);
                                                editor.putString("TYPE", TYPE);
                                                editor.putString("ACCOUNTTYPE", ACCOUNTTYPE);
                                                editor.putString("DEFWH", DEFWH);
                                                editor.putString("DEFACCOUNT", DEFACCOUNT);
                                                editor.putString("PRICECODE", PRICECODE);
                                                editor.putString("CO", CO);
                                                editor.putString("BRANCH", BRANCH);
                                                editor.putString("DEFSALESREP", DEFSALESREP);
                                                editor.putString("DEBGROUPCODE", DEBGROUPCODE);
                                                editor.putString("VATINDICATOR", VATINDICATOR);
                                                // apply updates the in-memory preferences at once
                                                // and writes to disk in the background, so the
                                                // values are readable right away by the caller that
                                                // is about to resume.
                                                editor.apply();

                                                // SetAuth receives the newly signed-in user code,
                                                // user id, company and branch, replacing the values
                                                // DB_INI passed in when the screen opened.
                                                GLOBAL_SESSION.SetAuth(GLOBAL_SESSION.CURRENT_APPID, GLOBAL_SESSION.CURRENT_MODULE, USERCODE, USERID, CO, BRANCH);
                                            }

                                            curActivity.setResult(Activity.RESULT_OK, intent);
                                            curActivity.finish();
                                        }
                                    } else if (error_code.equalsIgnoreCase("707") || error_code.equalsIgnoreCase("808")) {
                                        BlockDialog(errMessage, false);
                                    } else if (error_code.equalsIgnoreCase("707.1")) {
                                        BlockDialog(errMessage, true);
                                    } else {
                                        // In the OCO branch any unhandled code, such as "X-NULL",
                                        // goes to FatalError, whereas the user branch below uses
                                        // ErrorDialog for the same case.
                                        FatalError(errMessage);
                                    }
                                } else {
                                    FatalError(errMessage);
                                }
                            }
                            else {
                                // User layout: slots 2–16 and 101 hold the user, till, pricing,
                                // company, branch, sales rep, warehouse, user id and
                                // password-change values filled by UserSignIn or by the local
                                // check above.
                                String USERCODE = Utils.Number_Map_String(result, 2);
                                String USERNAME =  Utils.Number_Map_String(result, 3);
                                String USERGROUP = Utils.Number_Map_String(result, 4);
                                String USERSUPER = Utils.Number_Map_String(result, 5);
                                String TILLNO = Utils.Number_Map_String(result, 6);
                                String TILLMAC = Utils.Number_Map_String(result, 7);
                                String TILLPORTNO = Utils.Number_Map_String(result, 8);
                                String TILLATTACHSCALE = Utils.Number_Map_String(result, 9);
                                String DEFACCOUNT = Utils.Number_Map_String(result, 10);
                                String PRICECODE = Utils.Number_Map_String(result, 11);
                                String CO = Utils.Number_Map_String(result, 12);
                                String BRANCH = Utils.Number_Map_String(result, 13);
                                String DEFSALESREP = Utils.Number_Map_String(result, 14);
                                String DEFWH = Utils.Number_Map_String(result, 15);
                                String USERID = Utils.Number_Map_String(result, 16);
                                String CHANGE_PWD = Utils.Number_Map_String(result, 101);

                                if (!error_code.isEmpty()) {
                                    if (error_code.equalsIgnoreCase("0")) {
                                        Intent intent;

                                        // Performs the same setting updates, session reload and
                                        // sign-in time update as the OCO branch, before the
                                        // password-change check.
                                        GLOBAL_SESSION.myDB.updateSetting(1, mProfile.ServerCode);
                                        GLOBAL_SESSION.myDB.updateSetting(4, mProfile.Account);
                                        GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);

                                        GLOBAL_SESSION.UpdateSignTime();
                                        // PasswordActivity receives USER_TYPE "USER" and the till
                                        // fields instead of the debtor fields. Its reply is
                                        // handled in the non-OCO branch of launchActivity's
                                        // callback.
                                        if (CHANGE_PWD.equalsIgnoreCase("Y")) {
                                            intent = new Intent(curActivity, PasswordActivity.class);
                                            intent.putExtra("PROFILE", mProfile);
                                            intent.putExtra("SIGN_TIME", Utils.dateFullFormat.format(new Date()));
                                            intent.putExtra("USER_TYPE", "USER");
                                            intent.putExtra("IS_NEW", "Y");

                                            intent.putExtra("USERID", USERID);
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

                                            launchActivity.launch(intent);
                                        } else {
                                            // As in the OCO branch, only Status "0" is returned.
                                            // The saved keys differ: till MAC, port and scale are
                                            // stored, while account, name, type, account type,
                                            // warehouse, debtor group and VAT indicator are not.
                                            intent = new Intent();
                                            intent.putExtra("Status", "0");

                                            if (!(Objects.requireNonNull(USERCODE).isEmpty()) && !(Objects.requireNonNull(USERNAME).isEmpty()) && !(Objects.requireNonNull(USERGROUP).isEmpty()))
                                            {
                                                SharedPreferences sharedPreferences = getSharedPreferences(curActivity.getResources().getString(R.string.app_name), MODE_PRIVATE);
                                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                                // USERCODE is written first here, but order within
                                                // one editor does not matter, since apply commits
                                                // all the puts together.
                                                editor.putString("USERCODE", USERCODE);

                                                if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty())
                                                {
                                                    editor.putString("APP_ID", GLOBAL_SESSION.CURRENT_APPID);
                                                    editor.putString("APP_MODULE", GLOBAL_SESSION.CURRENT_MODULE);
                                                }

                                                editor.putString("SIGN_TIME", Utils.dateFullFormat.format(new Date()));

                                                editor.putString("USERID", USERID);
                                                editor.putString("USERNAME", USERNAME);
                                                editor.putString("USERGROUP", USERGROUP);
                                                editor.putString("USERSUPER", USERSUPER);
                                                editor.putString("TILLNO", TILLNO);
                                                editor.putString("TILLMAC", TILLMAC);
                                                editor.putString("TILLPORTNO", TILLPORTNO);
                                                editor.putString("TILLATTACHSCALE", TILLATTACHSCALE);
                                                editor.putString("DEFACCOUNT", DEFACCOUNT);
                                                editor.putString("PRICECODE", PRICECODE);
                                                editor.putString("CO", CO);
                                                editor.putString("BRANCH", BRANCH);
                                                editor.putString("DEFSALESREP", DEFSALESREP);
                                                editor.apply();

                                                // SetAuth gets the user code, user id, company and
                                                // branch returned for this user, just as in the OCO
                                                // branch.
                                                GLOBAL_SESSION.SetAuth(GLOBAL_SESSION.CURRENT_APPID, GLOBAL_SESSION.CURRENT_MODULE, USERCODE, USERID, CO, BRANCH);
                                            }

                                            curActivity.setResult(RESULT_OK, intent);
                                            curActivity.finish();
                                        }
                                    } else if (error_code.equalsIgnoreCase("707") || error_code.equalsIgnoreCase("808")) {
                                        BlockDialog(errMessage, false);
                                    } else if (error_code.equalsIgnoreCase("707.1")) {
                                        BlockDialog(errMessage, true);
                                    } else {
                                        // Non-OCO failures use ErrorDialog for an unhandled code,
                                        // and for an empty code just below.
                                        ErrorDialog(errMessage);
                                    }
                                } else {
                                    ErrorDialog(errMessage);
                                }
                            }
                        } catch (Exception e) {
                            // An exception while handling the result, such as a null slot value
                            // rejected by requireNonNull, is shown through ErrorDialog.
                            ErrorDialog(e.getMessage());
                        }
                    }

                    // Exceptions thrown inside the callable, including failures of the local
                    // database or the remote sign-in call, arrive here on the main thread and are
                    // shown through ErrorDialog.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        ErrorDialog(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
