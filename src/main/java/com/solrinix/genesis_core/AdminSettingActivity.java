/*
 * Lets the user change the cloud host setting and return to the caller. onCreate makes sure the
 * session settings are loaded, builds the header and fills the host field from
 * GLOBAL_SESSION.CLOUDHOST. OK stores the trimmed text as setting 7, reinitialises the session and
 * finishes with Status "0" and a "Settings Saved!" message. The power button and back both finish
 * with Status "0" and no message. The launcher at the end reads Status, Message, MSG and Text
 * extras from any activity started through it and reacts to codes "0", "1" and "XX".
 */
package com.solrinix.genesis_core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.view.MyBounceInterpolator;

import java.util.Objects;

public class AdminSettingActivity extends MyAppActivity {
    /**
     * Set to this activity in onCreate before any loader runs; Out, INI, Setup and the result
     * callback all go through it.
     */
    private MyAppActivity curActivity;
    /**
     * Assigned in loadMain_Controls and read by Setup, which is only wired to the OK button
     * created there, so the field is set before Setup can run.
     */
    private TextInputEditText edtCloudHost;

    void Out() {
        Intent intent = new Intent();
        String param1 = "0";
        intent.putExtra("Status", param1);
        curActivity.setResult(Activity.RESULT_OK, intent);
        curActivity.finish();
    }

    void INI(){
        // The session is initialised only when no settings are loaded yet, so opening this screen
        // with a live session does not reload it.
        if(GLOBAL_SESSION.SETTINGS.size() == 0)
            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
    }

    void loadHeader_Controls() {
        ImageButton btnPower = findViewById(R.id.btnPower);
        TextView txtHeader = findViewById(R.id.txtHeader);

        txtHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name)));

        btnPower.setOnClickListener(view -> Out());
    }

    void loadMain_Controls() {

        FloatingActionButton btnOk = findViewById(R.id.btnOk);
        edtCloudHost = findViewById(R.id.edtCloudHost);

        edtCloudHost.setText(GLOBAL_SESSION.CLOUDHOST);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20.0);
        animation.setInterpolator(interpolator);
        btnOk.startAnimation(animation);

        btnOk.setOnClickListener(view -> Setup());

    }

    void Setup() {
        String Msg = "";
        try {
            // A null editable makes requireNonNull throw, which lands in the catch below and is
            // shown as an error dialog; trim turns " host " into "host" before it is stored.
            String cloudhost = Objects.requireNonNull(edtCloudHost.getText()).toString().trim();

            //UPDATE SETTINGS
            GLOBAL_SESSION.myDB.updateSetting(7, cloudhost);

            //Re-INI SESSION
            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);

            // The result is set before finish, and only after both the setting update and the
            // session reinitialisation returned without throwing.
            Intent intent = new Intent();
            intent.putExtra("Status", "0");
            intent.putExtra("MSG", "Settings Saved!");
            curActivity.setResult(Activity.RESULT_OK, intent);
            curActivity.finish();

        } catch (Exception e) {
            Msg = e.getMessage();
            ErrorDialog(Msg);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_setting);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Any exception from the loaders is shown in an error dialog and skips the loaders after
        // it, so a failure in the header leaves the main controls unbound.
        try {
            curActivity = this;
            Binding(null);
            INI();
            loadStatus_Controls();
            loadHeader_Controls();
            loadMain_Controls();
        } catch (Exception e) {
            ErrorDialog(e.getMessage());
        }

    }

    @Override
    public void onBackPressed() {
        // Out sets the result before it finishes: a result set after the first finish is not
        // delivered. The default back handling then finds the activity finishing.
        Out();
        super.onBackPressed();
    }

    protected final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();

                        if (data != null) {

                            String Msg;
                            String Status;
                            String MSG = "";

                            // Get que result inside the data
                            Bundle bundle = data.getExtras();
                            if (bundle != null) {
                                // A key that is present but maps to null gives null here, and the
                                // requireNonNull calls below then throw inside the callback.
                                Msg = bundle.containsKey("Text") ? bundle.getString("Text") : "";
                                Status = bundle.containsKey("Status") ? bundle.getString("Status") : "";
                                MSG = bundle.containsKey("Message") ? bundle.getString("Message") : "";
                                // MSG takes priority over Message: extras with Message "a" and MSG
                                // "b" end with MSG "b".
                                MSG = bundle.containsKey("MSG") ? bundle.getString("MSG") : MSG;
                            } else {
                                Msg = "";
                                Status = "";
                                MSG = "";
                            }

                            // Status is only looked at when no Text extra or an empty one was
                            // returned; a nonempty Text skips all handling.
                            if (Objects.requireNonNull(Msg).isEmpty()) {
                                switch (Objects.requireNonNull(Status).trim()) {
                                    case "0":
                                        //OK
                                        if (!Objects.requireNonNull(MSG).isEmpty()) {
                                            msgDialog = Utils.MessageDialog(curActivity, "Error:[E-0004]", MSG, 1);
                                            msgDialog.show();
                                        }
                                        break;

                                    case "1":
                                        //ERROR
                                        if (!Objects.requireNonNull(MSG).isEmpty()) {
                                            msgDialog = Utils.MessageDialog(curActivity, "Error", MSG, 1);
                                            msgDialog.show();
                                        }
                                        break;

                                    // "XX" is passed up with an empty Message and this activity
                                    // finishes, so a caller that handles "XX" the same way also
                                    // unwinds.
                                    case "XX":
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
                }
            });
}
