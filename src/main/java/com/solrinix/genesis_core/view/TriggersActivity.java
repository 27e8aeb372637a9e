/*
 * Lists AppTrigger records from GLOBAL_SESSION.myDB for the session's company and branch, filtered
 * by the status chosen in a spinner. Every change of spinner selection, swipe refresh, edit or
 * delete calls DisplayResults, which builds a new adapter over a fresh query. Editing opens a
 * dialog with the trigger's details and a status spinner, and its button saves the new status. The
 * header cloud icon starts from a connectivity check and then follows "network_status" broadcasts,
 * which arrive only while the screen is resumed. In onCreate, curActivity is set before DB_INI
 * runs, and the empty view is loaded before the main controls, because the spinner's listener
 * calls DisplayResults and that needs both.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppTrigger;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.services.NetworkCheckService;

import java.util.List;
import java.util.Objects;

public class TriggersActivity extends MyAppActivity {
    /**
     * Set to this in onCreate, and used by every callback and dialog on this screen.
     */
    private MyAppActivity curActivity;
    private View EmptyView;
    private RecyclerView listDoc;
    private TextView MessageEmpty;
    private Spinner spStatus;
    private ImageView imgLogo;

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Registered as a field initializer, because AndroidX requires result callbacks to be
     * registered before the activity starts.
     */
    final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if(result.getResultCode() == Activity.RESULT_OK){
                        Intent intent = result.getData();
                        if (intent!=null) {
                            Bundle bundle = intent.getExtras();
                            // The session is re-initialized for every OK result that carries data,
                            // before the status is read.
                            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);

                            String Status = "";
                            String Msg    = "";

                            if (bundle!=null){
                                if (bundle.containsKey("Status")) {
                                    Status = bundle.getString("Status");
                                }

                                if (bundle.containsKey("Message")) {
                                    Msg = bundle.getString("Message");
                                }

                                // "MSG" is read after "Message", so "MSG" wins when both keys are
                                // present.
                                if (bundle.containsKey("MSG")) {
                                    Msg = bundle.getString("MSG");
                                }
                            }

                            // Status defaults to an empty string, which matches no case.
                            // Lower-casing lets "X" match the log-out case.
                            switch (Objects.requireNonNull(Status).toLowerCase()) {
                                case "1":
                                    //Fatal Error
                                    if (!Msg.isEmpty()) {
                                        FatalError(Msg);
                                    }

                                    break;
                                case "0":
                                    //Success
                                    if (!Msg.isEmpty()) {
                                        SuccessDialog(Msg);
                                    }

                                    break;

                                // Code "10" does nothing here beyond the refresh that follows the
                                // switch.
                                case "10":
                                    break;
                                case "x":
                                    //Log OUT
                                    curActivity.finish();
                                    break;
                                case "xx":
                                    //DB INIT
                                    DB_INI();;
                                    break;

                            }
                        }

                        // The list is refreshed after any OK result, even one with no data intent.
                        DisplayResults();
                    }
                }
            });
    /**
     * The session is loaded only while SETTINGS is empty, so repeated calls don't reload it.
     */
    void DB_INI(){
        try {
            if (GLOBAL_SESSION.SETTINGS.size() == 0) {
                GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }
    void Out(){
        curActivity.finish();
    }
    void DisplayResults(){
        // The spinner's selected text goes through Utils.StripCode before it is used as the status
        // filter for the query.
        String Status = Utils.StripCode(spStatus.getSelectedItem().toString());
        final List<AppTrigger> profileList = GLOBAL_SESSION.myDB.getAppTriggers(GLOBAL_SESSION.ACCOUNT_COMPANY,GLOBAL_SESSION.ACCOUNT_BRANCH, "",Status);

        // A new adapter is built on every refresh. The callbacks below capture this profileList,
        // so a position always indexes the same snapshot the adapter shows.
        RecyclerTriggersAdapter rcAdapter = new RecyclerTriggersAdapter(curActivity, profileList);
        listDoc.setAdapter(rcAdapter);

        rcAdapter.setOnClickListner(new RecyclerTriggersAdapter.ClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }

            @Override
            public void onEditClick(View v, int position) {
                AppTrigger trigger = profileList.get(position);
                try {
                    if (trigger != null) {
                        final BoldDialog dialog = new BoldDialog(curActivity, Gravity.CENTER);
                        dialog.setContentView(R.layout.dialog_change_status);

                        TextView title = (TextView) dialog.findViewById(R.id.title);
                        // This local spinner belongs to the dialog and hides the activity's
                        // status-filter field of the same name.
                        Spinner spStatus = (Spinner) dialog.findViewById(R.id.spStatus);
                        TextView message = (TextView) dialog.findViewById(R.id.message);

                        StringBuilder sbHelp = new StringBuilder();

                        // Each optional field gets its own bold HTML line, and only when it is
                        // non-null and non-empty.
                        if (!(trigger.TASK == null) && !trigger.TASK.isEmpty()) {
                            sbHelp.append("Task: <b>"+trigger.TASK + "</b><br/>");
                        }

                        if (!(trigger.TASK_ACTION == null) && !trigger.TASK_ACTION.isEmpty()) {
                            sbHelp.append("Task's Action: <b>"+trigger.TASK_ACTION+ "</b><br/>");
                        }

                        if (!(trigger.TXTP == null) && !trigger.TXTP.isEmpty()) {
                            sbHelp.append("TxTp: <b>"+trigger.TXTP+ "</b><br/>");
                        }

                        if (!(trigger.DOCNO == null) && !trigger.DOCNO.isEmpty()) {
                            sbHelp.append("Doc.No.: <b>"+trigger.DOCNO+ "</b><br/>");
                        }

                        if (!(trigger.STOCKCODE == null) && !trigger.STOCKCODE.isEmpty()) {
                            sbHelp.append("Code: <b>"+trigger.STOCKCODE+ "</b><br/>");
                        }

                        if (!(trigger.LINKCODE == null) && !trigger.LINKCODE.isEmpty()) {
                            sbHelp.append("Link Code: <b>"+trigger.LINKCODE+ "</b><br/>");
                        }

                        if (!(trigger.PARAM_1 == null) && !trigger.PARAM_1.isEmpty()) {
                            sbHelp.append("Param #1: <b>"+trigger.PARAM_1+ "</b><br/>");
                        }

                        if (!(trigger.PARAM_2 == null) && !trigger.PARAM_2.isEmpty()) {
                            sbHelp.append("Param #2: <b>"+trigger.PARAM_2+ "</b><br/>");
                        }

                        if (!(trigger.PARAM_3 == null) && !trigger.PARAM_3.isEmpty()) {
                            sbHelp.append("Param #3: <b>"+trigger.PARAM_3+ "</b><br/>");
                        }

                        if (!(trigger.PARAM_4 == null) && !trigger.PARAM_4.isEmpty()) {
                            sbHelp.append("Param #4: <b>"+trigger.PARAM_4+ "</b><br/>");
                        }

                        if (!(trigger.PARAM_5 == null) && !trigger.PARAM_5.isEmpty()) {
                            sbHelp.append("Param #5: <b>"+trigger.PARAM_5+ "</b><br/>");
                        }

                        // The request line is always added, unlike the optional fields around it.
                        sbHelp.append("Req.Time: <b>"+trigger.REQ_DATE +" " + trigger.REQ_TIME + " By:"+ trigger.REQ_USER + "</b><br/>");

                        // The response line appears only once RES_DATE has a value.
                        if (!(trigger.RES_DATE == null) && !trigger.RES_DATE.isEmpty()) {
                            sbHelp.append("Resp.Time: <b>"+trigger.RES_DATE +" " + trigger.RES_TIME + " By:"+  trigger.RES_USER + "</b><br/>");
                        }

                        if (!(trigger.RES_MSG == null) && !trigger.RES_MSG.isEmpty()) {
                            sbHelp.append("Resp.MSG: <b>"+trigger.RES_MSG+ "</b><br/>");
                        }

                        final ImageButton dialogButtonClose = (ImageButton) dialog.findViewById(R.id.btnClose);
                        dialogButtonClose.setOnClickListener(view -> dialog.dismiss());

                        message.setText(Utils.fromHtml(sbHelp.toString()));

                        Button btnDialog = (Button) dialog.findViewById(R.id.button);

                        // Maps the stored status to a spinner index: "0" to 0, "2" to 2, "9" to 3,
                        // and anything else to 1. For example, " 9 " trims to "9" and selects
                        // index 3. This mapping depends on the item order in the dialog's spinner.
                        switch (trigger.STATUS.trim()) {
                            case "2":
                                spStatus.setSelection(2);
                                break;
                            case "0":
                                spStatus.setSelection(0);
                                break;
                            case "9":
                                spStatus.setSelection(3);
                                break;
                            default:
                                spStatus.setSelection(1);
                                break;
                        }
                        btnDialog.setOnClickListener(view -> {
                            try {
                                // The chosen item is stripped back to its code and written into
                                // the trigger. The trigger is then saved, and the list reloads
                                // before the dialog closes.
                                trigger.STATUS = Utils.StripCode(spStatus.getSelectedItem().toString());
                                GLOBAL_SESSION.myDB.updateAppTrigger(trigger);
                                DisplayResults();
                                dialog.dismiss();
                            } catch (Exception e1) {
                                // When the save fails, an error dialog is shown and the edit
                                // dialog is closed anyway.
                                ErrorDialog(e1.getMessage());
                                dialog.dismiss();
                            }
                        });

                        title.setText(Utils.fromHtml("Trigger: #"+trigger.RecID));
                        StatusView(false,"");
                        dialog.show();
                        dialog.setOnShowListener(dialogInterface -> Utils.showKeyboardFrom(curActivity, spStatus));
                    } else {
                        StatusView(false, "");
                    }
                } catch (Exception e) {
                    StatusView(false,"");
                    curActivity.ErrorDialog(e.getMessage());
                }
            }

            @Override
            public void onDeleteClick(View v, int position) {
                AppTrigger trigger = profileList.get(position);
                try {
                    if (trigger != null) {
                        // Deletes by RecID with no confirmation, then reloads the list, so the
                        // removed row disappears.
                        GLOBAL_SESSION.myDB.deleteAppTrigger(trigger.RecID);
                        DisplayResults();
                    } else {
                        StatusView(false, "");
                    }
                } catch (Exception e) {
                    StatusView(false, "");
                    curActivity.ErrorDialog(e.getMessage());
                }
            }
        });

        // An empty result hides the list and shows the "No Triggers Found!!" view instead.
        ShowRecords(!profileList.isEmpty());

    }
    void loadHeader_Controls() {

        ImageButton btnPower = (ImageButton) findViewById(R.id.btnPower);
        TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name) +"/Triggers"));
        btnPower.setOnClickListener(view -> Out());

        imgLogo = (ImageView) findViewById(R.id.imgLogo);
        // The icon starts as the crossed cloud and switches to the plain cloud only when
        // Utils.isNetworkConnected reports a connection. Broadcasts update it later.
        Drawable ico = ContextCompat.getDrawable(curActivity, R.drawable.cloud_cross);
        if (Utils.isNetworkConnected(curActivity)){
            ico = ContextCompat.getDrawable(curActivity, R.drawable.cloud);
        }

        imgLogo.setImageDrawable(ico);

        imgLogo.setOnClickListener(view -> Utils.OpenAbout(curActivity, ""));

    }
    void loadEmpty_Controls(){
        EmptyView = findViewById(R.id.EmptyForm);
        MessageEmpty =(TextView) findViewById(R.id.txtEmpty);
    }
    private void ShowRecords(boolean value) {
        // The empty-view text is set on every call, whether or not the empty view is shown.
        MessageEmpty.setText(Utils.fromHtml("No Triggers Found!!"));
        if (value) {
            listDoc.setVisibility(View.VISIBLE);
            EmptyView.setVisibility(View.GONE);
        } else {
            listDoc.setVisibility(View.GONE);
            EmptyView.setVisibility(View.VISIBLE);
        }
    }
    void loadMain_Controls() {
        try {
            spStatus = (Spinner) findViewById(R.id.spStatus);
            listDoc = (RecyclerView) findViewById(R.id.lstEvents);

            swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);

            listDoc.setLayoutManager(new LinearLayoutManager(this));
            listDoc.setItemAnimator(new DefaultItemAnimator());


            // The refresh spinner is cleared at once, because DisplayResults runs its query
            // in-line on this thread.
            swipeRefreshLayout.setOnRefreshListener(() -> {
                swipeRefreshLayout.setRefreshing(false);

                DisplayResults();
            });

            spStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    DisplayResults();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // The first status is selected, and the first load of the list comes through the
            // selection listener rather than a direct call.
            spStatus.setSelection(0);

        } catch (Exception e) {
            e.fillInStackTrace();
            Toast.makeText(this, "Window Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_triggers);
        try {
            Binding(null);
            // Must be set before DB_INI and the loaders below, since they all pass curActivity on.
            curActivity=this;

            DB_INI();

            loadHeader_Controls();

            loadEmpty_Controls();

            loadMain_Controls();

        } catch (Exception e) {
            e.fillInStackTrace();
            Toast.makeText(this, "Window Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    private final BroadcastReceiver networkStatusReceiver = new  BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent != null && intent.getAction() != null) {
                    // A missing "server_reachable" extra counts as disconnected, so the
                    // crossed-cloud icon is shown.
                    if(Objects.requireNonNull(intent.getAction()).equalsIgnoreCase("network_status")){
                        boolean isConnected = intent.getBooleanExtra("server_reachable", false);
                        Drawable ic = ContextCompat.getDrawable(context, R.drawable.cloud_cross);
                        if (isConnected){
                            ic = ContextCompat.getDrawable(context, R.drawable.cloud);
                        }

                        imgLogo.setImageDrawable( ic);
                    }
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
            // On API 33 and later, the receiver is registered with the RECEIVER_EXPORTED flag.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(networkStatusReceiver,filter,Context.RECEIVER_EXPORTED);
            }else{
                registerReceiver(networkStatusReceiver, filter);
            }

            // Start the service
            Intent serviceIntent = new Intent(this, NetworkCheckService.class);
            // The network service runs only between onResume and onPause, so the icon updates only
            // while this screen is in the foreground.
            startService(serviceIntent);
        } catch (Exception e) {
            e.fillInStackTrace();
            Toast.makeText(this, "[onResume]: " + e.getMessage(),
                    Toast.LENGTH_LONG).show();

        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Paired with the registration in onResume, so each pause removes the receiver that
            // the matching resume added.
            unregisterReceiver(networkStatusReceiver);
            //Stop the service
            Intent serviceIntent = new Intent(this, NetworkCheckService.class);
            stopService(serviceIntent);
        } catch (Exception e) {
            e.fillInStackTrace();
            Toast.makeText(this, "[onPause]: " + e.getMessage(),
                    Toast.LENGTH_LONG).show();

        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Out finishes the activity through curActivity after the default back handling.
        Out();
    }
}
