/*
 * Shows the print templates stored in GLOBAL_SESSION.myDB for the type picked in a spinner. It
 * renders a preview bitmap of one on tap, deletes non-system ones, and creates new ones by hand or
 * from a picked file. DisplayResults drives each reload: on an io thread it reads the printer head
 * resolution into in_dpi, then on the main thread it fills the list and wires item clicks.
 * ManipulateTemplate later turns in_dpi into a default density for a new template. onCreate must
 * set curActivity before the load methods run, and onResume and onPause pair the network receiver
 * with NetworkCheckService.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.model.SysPrintTemplate;
import com.solrinix.genesis_core.services.NetworkCheckService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Objects;

public class PrintTemplatesActivity extends MyAppActivity {

    /**
     * Properties
     **/
    private MyAppActivity curActivity;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView listDoc;
    private ImageView imgLogo;
    /**
     * EmptyView and MessageEmpty are shown instead of listDoc when the selected type has no
     * templates; see ShowRecords.
     */
    private View EmptyView;
    private TextView MessageEmpty;

    /**
     * Printer head resolution as text. It stays empty until DisplayResults sets it, and it keeps
     * its old value when the network printer connect does not return "0". ManipulateTemplate maps
     * it to a density, so both "" and "203" give 8DPMM.
     */
    private String in_dpi = "";

    /**
     * END
     **/

    /* Controls */
    private Spinner spType;

    /* Broadcast Receiver: Network Status */
    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        // Swaps the header icon for each "network_status" broadcast, matching the action
        // case-insensitively. The extra "server_reachable" picks the plain cloud, and a missing
        // extra counts as false, which shows the crossed cloud. imgLogo is set in
        // loadHeader_Controls during onCreate, before onResume registers this receiver. Any
        // failure is swallowed so a malformed broadcast does not crash the screen.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent != null && intent.getAction() != null) {
                    if (intent.getAction().equalsIgnoreCase("network_status")) {
                        boolean isConnected = intent.getBooleanExtra("server_reachable", false);
                        Drawable img = ContextCompat.getDrawable(context, R.drawable.cloud_cross);
                        if (isConnected) {
                            img = ContextCompat.getDrawable(context, R.drawable.cloud);
                        }
                        imgLogo.setImageDrawable(img);
                    }
                }
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }
    };
    /* END */

    /* Launched Activity Handlers */
    final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        // Handles results from activities started through launchActivity, including the file
        // picker opened by SelectFile. Results other than RESULT_OK are ignored. Every RESULT_OK
        // result reloads the list through DisplayResults, even when no data Intent came back.
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                String Message = "";
                if (data != null) {
                    Uri fileUri = data.getData();
                    String Status = "";
                    Bundle extra = data.getExtras();
                    // The session is re-initialised for the current app id on every OK result that
                    // carries data, before any status is acted on.
                    GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
                    //Check if Bundle is Empty
                    if (extra != null) {
                        if (extra.containsKey("Status")) Status = extra.getString("Status");
                        if (extra.containsKey("Message")) Message = extra.getString("Message");
                        // When both "Message" and "MSG" are present, "MSG" wins because it is read
                        // last.
                        if (extra.containsKey("MSG")) Message = extra.getString("MSG");
                    }//Bundle Check.
                    // Status starts as "" and matches no case when the extras lack it, so a plain
                    // file-picker result skips the switch and goes straight to ManipulateFile.
                    // requireNonNull throws if the bundle held a null string under "Status".
                    // Matching is done on the lower-cased value, so "X" also finishes the screen.
                    switch (Objects.requireNonNull(Status).toLowerCase()) {
                        case "0":
                            // Dialogs appear only for a non-empty message; status "0" or "1" with
                            // no message does nothing.
                            if (!Message.isEmpty()) {
                                SuccessDialog(Message);
                            }
                            break;
                        case "1":
                            if (!Message.isEmpty()) {
                                FatalError(Message);
                            }
                            break;
                        case "x":
                            curActivity.finish();
                            break;
                        case "xx":
                            // DB_INI only initialises when SETTINGS is empty, so this has no
                            // effect on an already loaded session.
                            DB_INI();
                            break;
                    }
                    // A returned content Uri, such as the one from the file picker, is read and
                    // opened in a new template editor.
                    if (fileUri != null) {
                        ManipulateFile(fileUri);
                    }
                }//Data Check.
                DisplayResults();
            }//Result Check.
        }
    });
    /* END */


    void DB_INI() {
        try {
            if (GLOBAL_SESSION.SETTINGS.size() == 0) {
                GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Shared exit path for the power button and the back key.
     */
    void Out() {
        curActivity.finish();
    }

    /**
     * Reloads the list in two stages. The callable runs on Schedulers.io() and only reads printer
     * settings into in_dpi. The observer runs on the main thread and queries the database, builds
     * a new adapter and wires the clicks. Every caller, including delete, save and the spinner,
     * goes through here, so each reload also re-reads the printer resolution.
     */
    void DisplayResults() {
        // The wait view shown here is hidden at the start of onNext.
        StatusView(true, "Please Wait...");
        //Background Task (Start):
        Observable<SparseArray<String>> observable = Observable.fromCallable(() -> {
            SparseArray<String> result = new SparseArray<>();
            try {
                // Only a "ZEB_NET" printer is asked for its resolution, over the network at
                // PRINTER_IP and the integer parsed from PRINTER_PORT. Any other device setting is
                // taken as 203 dpi.
                if (GLOBAL_SESSION.PRINTER_DEVICE.equalsIgnoreCase("ZEB_NET")) {
                    // The settings are read only when entry 0 of the connect result equals "0";
                    // otherwise in_dpi keeps its previous value.
                    if (Utils.Number_Map_String(myPrinter.Zebra_NetConnect(GLOBAL_SESSION.PRINTER_IP, Utils.String2Int(GLOBAL_SESSION.PRINTER_PORT)), 0).equalsIgnoreCase("0")) {
                        in_dpi = Utils.Map_String(myPrinter.Zebra_Settings(), "head.resolution.in_dpi");
                    }
                } else {
                    in_dpi = "203";
                }
                // An exception is turned into a result carrying "E-0006" and its message instead
                // of an error signal, so onNext still runs and the list is still loaded.
                result.put(0, "0");
                result.put(1, "Ready");
            } catch (Exception e) {
                e.fillInStackTrace();
                result.put(0, "E-0006");
                result.put(1, e.getMessage());
            }
            return result;
        });
        //Observer:
        final Observer<SparseArray<String>> myObserver = new Observer<SparseArray<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SparseArray<String> val) {
                StatusView(false, "");
                try {
                    // The spinner text is reduced by Utils.StripCode to the type code used as the
                    // database filter.
                    String cODE = Utils.StripCode(spType.getSelectedItem().toString());
                    List<SysPrintTemplate> profileList = GLOBAL_SESSION.myDB.getSysPrintTemplates(cODE);
                    // A new adapter replaces the old one on each reload. profileList is captured
                    // by the click handlers below, so a position indexes the same list that the
                    // adapter shows.
                    RecyclerSysPrintTemplateAdapter recyclerAdapter = new RecyclerSysPrintTemplateAdapter(curActivity, profileList);
                    listDoc.setAdapter(recyclerAdapter);
                    recyclerAdapter.setOnClickListner(new RecyclerSysPrintTemplateAdapter.ClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // A tap renders the template off the main thread and shows it in an
                            // image dialog titled with its description.
                            SysPrintTemplate sel = profileList.get(position);
                            try {
                                if (sel != null) {
                                    PrintTemplatesActivity.this.StatusView(true, "Please Wait...");
                                    //Background Task (Start):
                                    Observable<Bitmap> observable = Observable.fromCallable(() -> {
                                        // CM_X and CM_Y pass through Utils.CM2INCH and the density
                                        // code is lower-cased before LabelPreview, which also gets
                                        // the session's printer orientation. Any exception is
                                        // caught, so the callable yields either the bitmap or
                                        // null.
                                        Bitmap retBMP = null;
                                        try {
                                            float dimX = Utils.CM2INCH(sel.CM_X);
                                            float dimY = Utils.CM2INCH(sel.CM_Y);
                                            String dpi = sel.DENSITY.toLowerCase();
                                            retBMP = Utils.LabelPreview(sel.BODY, GLOBAL_SESSION.PRINTER_ORIENTATION, dpi, dimX, dimY);
                                        } catch (Exception e) {
                                            e.fillInStackTrace();
                                        }
                                        return retBMP;
                                    });
                                    //Observer:
                                    final Observer<Bitmap> myObserver = new Observer<Bitmap>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                        }

                                        @Override
                                        public void onNext(Bitmap bitmap) {
                                            PrintTemplatesActivity.this.StatusView(false, "");
                                            try {

                                                if (bitmap != null) {
                                                    BoldDialog zoomBox = new BoldDialog(curActivity, Gravity.CENTER);
                                                    zoomBox.setContentView(R.layout.dialog_img);
                                                    TextView title = zoomBox.findViewById(R.id.title);
                                                    ImageView imgPreview = zoomBox.findViewById(R.id.imgPreview);
                                                    ImageButton btnClose = zoomBox.findViewById(R.id.btnClose);

                                                    // The close button only dismisses this image dialog.
                                                    btnClose.setOnClickListener(view -> zoomBox.dismiss());

                                                    imgPreview.setImageBitmap(bitmap);
                                                    title.setText(Utils.fromHtml("Template: " + sel.DESCRIPTION));
                                                    zoomBox.show();
                                                } else {
                                                    ErrorDialog("Failed To Get Preview");
                                                }

                                            } catch (Exception e) {
                                                ErrorDialog(e.getMessage());
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Errors signalled by the preview stream are shown
                                            // with their message.
                                            PrintTemplatesActivity.this.ErrorDialog(e.getMessage());
                                        }

                                        @Override
                                        public void onComplete() {
                                        }
                                    };
                                    //Build the Observer:
                                    observable.subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(myObserver);
                                    //END
                                } else {
                                    PrintTemplatesActivity.this.StatusView(false, "");
                                }
                            } catch (Exception e) {
                                PrintTemplatesActivity.this.StatusView(false, "");
                                curActivity.ErrorDialog(e.getMessage());
                            }
                        }

                        @Override
                        public void onEditClick(View view, int position) {
                            SysPrintTemplate sel = profileList.get(position);
                            try {
                                if (sel == null) {
                                    PrintTemplatesActivity.this.StatusView(false, "");
                                }
                            } catch (Exception e) {
                                PrintTemplatesActivity.this.StatusView(false, "");
                                curActivity.ErrorDialog(e.getMessage());
                            }
                        }

                        @Override
                        public void onDeleteClick(View view, int position) {
                            SysPrintTemplate sel = profileList.get(position);
                            try {
                                if (sel != null) {
                                    // System templates are left in place. Any other template is
                                    // removed by CODE and the whole list reloads, which also
                                    // re-reads the printer resolution.
                                    if (!sel.IsSystem) {
                                        GLOBAL_SESSION.myDB.deleteSysPrintTemplate(sel.CODE);
                                        DisplayResults();
                                    }
                                } else {
                                    PrintTemplatesActivity.this.StatusView(false, "");
                                }
                            } catch (Exception e) {
                                PrintTemplatesActivity.this.StatusView(false, "");
                                curActivity.ErrorDialog(e.getMessage());
                            }
                        }
                    });
                    // Switches between the list and the empty view depending on whether the query
                    // returned rows.
                    PrintTemplatesActivity.this.ShowRecords(!profileList.isEmpty());
                } catch (Exception e) {
                    PrintTemplatesActivity.this.ErrorDialog(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                PrintTemplatesActivity.this.ErrorDialog(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        //Build the Observer:
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myObserver);
        //END
    }//End of Process.

    /**
     * Sets up the header: a title made of the app name plus "/Templates", a power button that
     * exits, and a cloud icon. The icon's first state comes from Utils.isNetworkConnected and
     * holds until a broadcast updates it. It uses curActivity, so onCreate must assign that field
     * first.
     */
    void loadHeader_Controls() {
        ImageButton btnPower = (ImageButton) findViewById(R.id.btnPower);
        TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name) + "/Templates"));
        btnPower.setOnClickListener(view -> Out());
        imgLogo = (ImageView) findViewById(R.id.imgLogo);
        Drawable img = ContextCompat.getDrawable(curActivity, R.drawable.cloud_cross);
        if (Utils.isNetworkConnected(curActivity)) {
            img = ContextCompat.getDrawable(curActivity, R.drawable.cloud);
        }
        imgLogo.setImageDrawable(img);
        imgLogo.setOnClickListener(view -> Utils.OpenAbout(curActivity, ""));
    }

    void loadEmpty_Controls() {
        // Must run before any reload finishes, because ShowRecords writes to both of these views.
        EmptyView = findViewById(R.id.EmptyForm);
        MessageEmpty = (TextView) findViewById(R.id.txtEmpty);
    }

    /**
     * true shows the list and hides the empty view; false does the reverse. The empty message text
     * is reset on every call.
     */
    private void ShowRecords(boolean visible) {
        MessageEmpty.setText(Utils.fromHtml("No Triggers Found!!"));
        if (visible) {
            listDoc.setVisibility(View.VISIBLE);
            EmptyView.setVisibility(View.GONE);
        } else {
            listDoc.setVisibility(View.GONE);
            EmptyView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Offers two ways to start a template. Typing it in opens ManipulateTemplate with an empty
     * description and body. Picking a document of any MIME type goes through ACTION_GET_CONTENT,
     * and the result comes back through launchActivity, whose callback passes the Uri to
     * ManipulateFile.
     */
    void SelectFile() {
        BoldDialog zoomBox = new BoldDialog(curActivity, Gravity.CENTER);
        zoomBox.setContentView(R.layout.dialog_new_template);
        TextView title = zoomBox.findViewById(R.id.title);
        Button btnManual = zoomBox.findViewById(R.id.btnManual);
        Button btnSelectFile = zoomBox.findViewById(R.id.btnSelectFile);
        ImageButton btnClose = zoomBox.findViewById(R.id.btnClose);

        btnClose.setOnClickListener(view -> zoomBox.dismiss());

        btnSelectFile.setOnClickListener(view -> {
            // The chooser is dismissed before the picker launches, so it is not left open behind
            // it.
            zoomBox.dismiss();
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            launchActivity.launch(intent);
        });

        btnManual.setOnClickListener(view -> {
            zoomBox.dismiss();
            ManipulateTemplate("", "");
        });

        title.setText(Utils.fromHtml("New Template"));
        zoomBox.show();
    }

    /**
     * Reads the whole picked document as text and opens the editor with the name from
     * Utils.getFileName as the description. readLine drops line terminators and none are added
     * back, so lines are joined directly: a file with lines "A" and "B" yields the body "AB". Only
     * IOException is caught and shown here; the reader is closed in finally either way.
     */
    void ManipulateFile(Uri path) {
        BufferedReader reader = null;
        StringBuilder file = new StringBuilder();
        try {
            InputStream in = curActivity.getContentResolver().openInputStream(path);
            reader = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = reader.readLine()) != null) {
                file.append(line);
            }
            ManipulateTemplate(Utils.getFileName(curActivity, path), file.toString());
        } catch (IOException e) {
            ErrorDialog(e.getMessage());
            e.fillInStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.fillInStackTrace();
                }
            }
        }
    }

    /**
     * Builds a new template model with defaults and opens an editor dialog for it. Preview and
     * Save both copy every field from the form back into the same model first, so edits made
     * before a preview carry over to Save.
     */
    void ManipulateTemplate(String Desc, String Body) {
        try {

            SysPrintTemplate model = new SysPrintTemplate();
            model.BODY = Body;
            // The defaults are 7.5 by 2.5 and type "LABEL". The type spinner is still set to its
            // first entry and read back on preview or save, so the stored TYPE comes from the
            // spinner.
            model.CM_X = 7.5f;
            model.CM_Y = 2.5f;
            model.TYPE = "LABEL";

            //Set the Density Based of current DPI:
            switch (in_dpi.trim()) {
                // The resolution maps to a density code: 152 gives 6DPMM, 300 gives 12DPMM and 600
                // gives 24DPMM. Anything else, including "203" and an empty in_dpi, gives 8DPMM.
                // Surrounding spaces are trimmed first, so " 300 " still matches.
                case "152":
                    model.DENSITY = "6DPMM";
                    break;
                case "300":
                    model.DENSITY = "12DPMM";
                    break;
                case "600":
                    model.DENSITY = "24DPMM";
                    break;
                default:
                    model.DENSITY = "8DPMM";
                    break;
            }// END.

            model.IsSystem = false;
            model.DESCRIPTION = Desc;

            //Preview Dialog:
            final BoldDialog zoomBox = new BoldDialog(curActivity, Gravity.CENTER);
            zoomBox.setContentView(R.layout.dialog_edit_template);
            TextView titleTXV = zoomBox.findViewById(R.id.title);
            Button btnPreview = zoomBox.findViewById(R.id.buttonPreview);
            Button btnSave = zoomBox.findViewById(R.id.button);

            //Editing Controls:
            TextInputEditText txtDesc = zoomBox.findViewById(R.id.txtDesc);
            TextInputEditText txtCode = zoomBox.findViewById(R.id.txtCode);
            TextInputEditText txtBody = zoomBox.findViewById(R.id.txtBody);
            TextInputEditText txtCMX = zoomBox.findViewById(R.id.txtCMX);
            TextInputEditText txtCMY = zoomBox.findViewById(R.id.txtCMY);
            Spinner spTypeManual = zoomBox.findViewById(R.id.spType);
            Spinner spDensity = zoomBox.findViewById(R.id.spDENSITY);
            //END.

            ImageButton btnClose = zoomBox.findViewById(R.id.btnClose);
            btnClose.setOnClickListener(view -> zoomBox.dismiss());

            //Bind Data:
            txtDesc.setText(model.DESCRIPTION);
            txtCode.setText(model.CODE);
            txtBody.setText(model.BODY);
            txtCMX.setText(String.valueOf(model.CM_X));
            txtCMY.setText(String.valueOf(model.CM_Y));
            // The type spinner always starts at its first entry.
            spTypeManual.setSelection(0);


            // Selects the density entry that matches the default. The indices assume the spinner
            // lists 6, 8, 12 and 24 DPMM in that order. The default is always one of these four,
            // so one case always matches.
            switch (model.DENSITY.toUpperCase()) {
                case "6DPMM":
                    spDensity.setSelection(0);
                    break;
                case "8DPMM":
                    spDensity.setSelection(1);
                    break;
                case "12DPMM":
                    spDensity.setSelection(2);
                    break;
                case "24DPMM":
                    spDensity.setSelection(3);
                    break;
            }
            //END.

            btnPreview.setOnClickListener(view -> {
                // Copies the form into model. Sizes go through Utils.String2Float, and type and
                // density take the code part of the spinner text through Utils.StripCode.
                model.BODY = String.valueOf(txtBody.getText());
                model.CM_X = Utils.String2Float(String.valueOf(txtCMX.getText()));
                model.CM_Y = Utils.String2Float(String.valueOf(txtCMY.getText()));
                model.TYPE = Utils.StripCode(spTypeManual.getSelectedItem().toString());
                model.DENSITY = Utils.StripCode(spDensity.getSelectedItem().toString());
                model.CODE = String.valueOf(txtCode.getText());
                model.DESCRIPTION = String.valueOf(txtDesc.getText());

                // An empty description is replaced by "Unknown", so neither the preview title nor
                // the stored row has a blank name.
                if (model.DESCRIPTION.isEmpty()) {
                    model.DESCRIPTION = "Unknown";
                }

                this.StatusView(true, "Please Wait...");

                //Background Task (Start):
                Observable<Bitmap> observable = Observable.fromCallable(() -> {
                    Bitmap retBMP = null;
                    try {

                        float dimX = Utils.CM2INCH(model.CM_X);
                        float dimY = Utils.CM2INCH(model.CM_Y);
                        String dpi = model.DENSITY.toLowerCase();
                        retBMP = Utils.LabelPreview(model.BODY, GLOBAL_SESSION.PRINTER_ORIENTATION, dpi, dimX, dimY);

                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                    return retBMP;
                });
                //Observer:
                final Observer<Bitmap> myObserver = new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        PrintTemplatesActivity.this.StatusView(false, "");
                        try {
                            if (bitmap != null) {
                                // This image dialog is separate from the editor dialog, so closing
                                // it leaves the editor open.
                                BoldDialog zoomBox = new BoldDialog(curActivity, Gravity.CENTER);
                                zoomBox.setContentView(R.layout.dialog_img);
                                TextView title = zoomBox.findViewById(R.id.title);
                                ImageView imgPreview = zoomBox.findViewById(R.id.imgPreview);
                                ImageButton btnClose = zoomBox.findViewById(R.id.btnClose);

                                btnClose.setOnClickListener(view -> zoomBox.dismiss());

                                imgPreview.setImageBitmap(bitmap);
                                title.setText(Utils.fromHtml("Template: " + model.DESCRIPTION));
                                zoomBox.show();
                            } else {
                                ErrorDialog("Failed To Get Preview");
                            }
                        } catch (Exception e) {
                            ErrorDialog(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        PrintTemplatesActivity.this.ErrorDialog(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                };
                //Build the Observer:
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(myObserver);
                //END
            });

            // Save requires a non-empty code that is not already stored. An existing row with a
            // non-empty CODE blocks the save and flags the field, so this editor only adds
            // templates and does not overwrite one.
            btnSave.setOnClickListener(view -> {
                model.BODY = String.valueOf(txtBody.getText());
                model.CM_X = Utils.String2Float(String.valueOf(txtCMX.getText()));
                model.CM_Y = Utils.String2Float(String.valueOf(txtCMY.getText()));
                model.TYPE = Utils.StripCode(spTypeManual.getSelectedItem().toString());
                model.DENSITY = Utils.StripCode(spDensity.getSelectedItem().toString());
                model.CODE = String.valueOf(txtCode.getText());
                model.DESCRIPTION = String.valueOf(txtDesc.getText());


                if (model.DESCRIPTION.isEmpty()) {
                    model.DESCRIPTION = "Unknown";
                }
                if (!model.CODE.isEmpty()) {
                    SysPrintTemplate dModel = GLOBAL_SESSION.myDB.getSysPrintTemplate(model.CODE);
                    // getSysPrintTemplate returns null when the code is not found.
                    if (dModel != null && dModel.CODE != null && !dModel.CODE.isEmpty()) {
                        txtCode.setError("Code Already Exists!");
                        txtCode.requestFocus();
                    } else {
                        // On success the list reloads and the editor closes. On failure the editor
                        // stays open with the form intact.
                        if (GLOBAL_SESSION.myDB.updateSysPrintTemplate(model)) {
                            SuccessDialog("Template Saved");
                            DisplayResults();
                            zoomBox.dismiss();
                        } else {
                            ErrorDialog("Failed To Save Template");
                        }
                    }
                } else {
                    txtCode.setError("Code Missing!");
                    txtCode.requestFocus();
                }
            });//Save Top Zoom Box.

            titleTXV.setText(Utils.fromHtml("New Template"));
            zoomBox.show();
        } catch (Exception e) {
            ErrorDialog(e.getMessage());
            e.fillInStackTrace();
        }
    }


    /**
     * Wires the add button, the list, pull-to-refresh and the type spinner, and runs
     * GLOBAL_SESSION.Setup_Default before the list is built. Any failure is reported as a toast
     * instead of closing the screen.
     */
    void loadMain_Controls() {
        try {
            FloatingActionButton btnAdd = findViewById(R.id.btnAdd);
            btnAdd.setOnClickListener(view -> SelectFile());
            spType = (Spinner) findViewById(R.id.spType);
            listDoc = (RecyclerView) findViewById(R.id.lstEvents);
            swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
            GLOBAL_SESSION.Setup_Default();
            //Build The List:
            listDoc.setLayoutManager(new LinearLayoutManager(this));
            listDoc.setItemAnimator(new DefaultItemAnimator());
            //Refresh Handler:
            swipeRefreshLayout.setOnRefreshListener(() -> {
                // The refresh indicator is stopped at once, because DisplayResults shows its own
                // wait view.
                swipeRefreshLayout.setRefreshing(false);
                DisplayResults();
            });
            spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Each selection change reloads the list for the newly chosen type.
                    DisplayResults();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // The first type is selected before the first load.
            spType.setSelection(0);
        } catch (Exception e) {
            e.fillInStackTrace();
            Toast.makeText(this, "Window Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /* START */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_templates);
        try {
            // Binding(null) runs before curActivity is set. Then DB_INI, the header, the empty
            // views and the main controls load in that order: the header needs curActivity and
            // ShowRecords needs the empty views.
            Binding(null);
            curActivity = this;
            /* DataBase Initialize */
            DB_INI();
            /* END */
            loadHeader_Controls();
            loadEmpty_Controls();
            loadMain_Controls();
        } catch (Exception e) {
            e.fillInStackTrace();
            Toast.makeText(this, "Window Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /* END */

    /* Lifecycle Handlers */
    @Override
    protected void onResume() {
        // Registers the receiver and starts NetworkCheckService each time the screen comes to the
        // front; onPause undoes both.
        super.onResume();
        try {
            // Register the broadcast receiver
            IntentFilter filter = new IntentFilter("network_status");
            // From Tiramisu on, the registerReceiver overload with an export flag is used.
            // RECEIVER_EXPORTED lets broadcasts from outside the app reach this receiver as well.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(networkStatusReceiver, filter, RECEIVER_EXPORTED);
            } else {
                registerReceiver(networkStatusReceiver, filter);
            }
            //Make sure the service is running:
            Intent serviceIntent = new Intent(this, NetworkCheckService.class);
            startService(serviceIntent);
        } catch (Exception e) {
            e.fillInStackTrace();
            Toast.makeText(this, "[onResume]: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        // Unregisters the receiver and stops the service, so neither runs while the screen is
        // hidden. An unregister without a matching register throws IllegalArgumentException, which
        // is caught and shown as a toast.
        super.onPause();
        try {
            // Unregister the broadcast receiver
            unregisterReceiver(networkStatusReceiver);
            //Stop the network check service:
            Intent serviceIntent = new Intent(this, NetworkCheckService.class);
            stopService(serviceIntent);
        } catch (Exception e) {
            e.fillInStackTrace();
            Toast.makeText(this, "[onPause]: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /* END */

    /* BackButton Process */
    @Override
    public void onBackPressed() {
        // super.onBackPressed normally finishes the activity. Out then calls finish on
        // curActivity, which is this same activity.
        super.onBackPressed();
        Out();
    }
    /* END */


}//END OF CLASS.
