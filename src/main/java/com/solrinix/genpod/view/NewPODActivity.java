/*
 * Records a proof of delivery against one business document whose kind comes from the "POD_TYPE"
 * intent extra, collecting photos and on-device signatures and uploading them with notes. onCreate
 * prepares the session and views, then SetupPage loads parameters on a background thread and, on
 * success, renders the screen and opens the matching document picker. The single launchActivity
 * launcher receives both picked document headers and camera or gallery images; images pass through
 * ManipulateImage into LINES, which the grid shows. The Save button runs a small wizard driven by
 * the shared Step field: signature prompts for recipient and driver, then a notes dialog whose
 * Save calls SaveRecord. SaveRecord uploads every LINES bitmap with savePOD and finishes with
 * RESULT_OK on status "0".
 */
package com.solrinix.genpod.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.DEBDISPHDR;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.model.STKDocHead;
import com.solrinix.genesis_core.model.STKGRVHeader;
import com.solrinix.genesis_core.view.BoldDialog;
import com.solrinix.genpod.R;
import com.solrinix.genpod.SplashActivity;
import com.solrinix.genpod.control.BitmapDesc;
import com.solrinix.genpod.view.widget.GridImageAdapter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class NewPODActivity extends MyAppActivity {
    /**
     * Only the record matching POD_TYPE is used, and each stays null until the launchActivity
     * callback stores a picked header. MainDisplay treats null, or an empty or non-positive
     * number, as no document selected. SaveRecord reads the fields of that same record.
     */
    private DOCHeader QUOTATION_RECORD, ORDER_RECORD, SALE_RECORD;
    private STKDocHead WBT_RECORD, IBT_RECORD;
    private STKGRVHeader GRV_RECORD;
    private DEBDISPHDR DISPATCH_RECORD;

    /**
     * Assigned to this in onCreate and used as the Context inside lambdas, dialogs and result
     * callbacks; it is null before onCreate runs.
     */
    private MyAppActivity curActivity = null;
    private Button btnDocument;
    private GridView listDoc;
    private SwipeRefreshLayout swipeRefreshLayout;

    private View EmptyView;
    private TextView MessageEmpty;

    private LOCAL_SESSION session;

    /**
     * Left empty when the extra is missing. In that case the header shows the generic title,
     * SelectDocument launches nothing and SaveRecord takes its default branch.
     */
    private String POD_TYPE = "";
    /**
     * These three values are kept between openings of the save dialog, so reopening it shows what
     * was typed last time.
     */
    private String POD_NOTES = "";
    private String POD_REF = "";
    private String POD_REGNO = "";

    /**
     * Wizard position read by StartWizard: 1 is the recipient prompt, 2 the driver prompt and 3
     * the notes dialog. -1 marks the wizard as stopped, so dismiss listeners do not move it on. 0
     * is the value before Save is first pressed.
     */
    private int Step = 0;
    /**
     * Captured when the activity instance is created, so the date sent to savePOD is the opening
     * time rather than the moment of saving.
     */
    Date today = new Date();

    /**
     * Every image to upload, in display order: photos with the user's description and signature
     * bitmaps labelled by signer. The grid adapter reads this list directly, and the context menu
     * removes entries by grid position.
     */
    private final List<BitmapDesc> LINES = new ArrayList<>();



    /**
     * Closes the screen without calling setResult, so the caller receives RESULT_CANCELED.
     */
    void Out() {
        curActivity.finish();
    }

    /**
     * Must run after session is assigned, because the re-initialisation uses session.APP_ID and
     * session.USERCODE. It rebuilds GLOBAL_SESSION when there is no current profile or its primary
     * database name is null or empty. The result callback calls it again on status "xx".
     */
    void DB_INI() {

        Bundle extraBundle = getIntent().getExtras();
        if (extraBundle != null) {
            if (extraBundle.containsKey("POD_TYPE")) {
                POD_TYPE = extraBundle.getString("POD_TYPE");
            }
        }

        if (GLOBAL_SESSION.CurrentProfile == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME.isEmpty()) {
            GLOBAL_SESSION.ini(curActivity, session.APP_ID);
            GLOBAL_SESSION.LoadLocalParameters(curActivity, session.USERCODE);
        }
    }

    /**
     * Sets the header title from POD_TYPE and wires the Back and Save buttons.
     */
    void loadHeader_Controls() {

        final TextView lblHeader = findViewById(com.solrinix.genesis_core.R.id.txtHeader);


        switch (POD_TYPE) {
            case "SALES_ORDER":
                lblHeader.setText(Utils.fromHtml("<b>New Sales Order POD:</b>"));
                break;
            case "SALES_QUOTATION":
                lblHeader.setText(Utils.fromHtml("<b>New Sales Quotation POD:</b>"));
                break;
            case "SALES_INVOICE":
                lblHeader.setText(Utils.fromHtml("<b>New Sales Invoice POD:</b>"));
                break;
            case "GRV":
                lblHeader.setText(Utils.fromHtml("<b>New GRV POD:</b>"));
                break;

            case "IBT":
                lblHeader.setText(Utils.fromHtml("<b>New Branch Transfer POD:</b>"));
                break;
            case "WBT":
                lblHeader.setText(Utils.fromHtml("<b>New Warehouse Transfer POD:</b>"));
                break;

            case "DISPATCH_NOTES":
                lblHeader.setText(Utils.fromHtml("<b>New Dispatch Notes POD:</b>"));
                break;
            default:
                lblHeader.setText(Utils.fromHtml("<b>New POD:</b>"));
                break;

        }


        final Button btnNav = findViewById(com.solrinix.genesis_core.R.id.btnDone);
        btnNav.setVisibility(View.VISIBLE);
        btnNav.setText(Utils.fromHtml("Save"));

        final Button btnBack = findViewById(com.solrinix.genesis_core.R.id.btnBack);
        btnBack.setOnClickListener(v -> Out());

        // Save always restarts the wizard at Step 1, whatever a previous run left behind (-1 or
        // 3). Signatures added in an earlier run stay in LINES, so another run appends new ones
        // next to them.
        btnNav.setOnClickListener(v -> {
            Step = 1;
            StartWizard();
        });

    }

    /**
     * Rebuilds the document button from the record for POD_TYPE, then rebinds the grid to LINES. A
     * selected record gets HTML lines for Type and Number, plus Account and Name only when
     * non-empty, and a tick icon on the right. Otherwise the button shows a prompt and a no-entry
     * icon. For example, an order with TXTP "DEBSOR", DOCNO "123" and an empty ACCOUNT shows only
     * Type, Number and Name.
     */
    void MainDisplay() {


            switch (POD_TYPE) {
                case "SALES_ORDER":
                    // The DOCHeader and GRV cases test a string number for null or empty. The IBT,
                    // WBT and dispatch cases instead require a numeric number greater than 0.
                    if (ORDER_RECORD != null && ORDER_RECORD.DOCNO != null && !ORDER_RECORD.DOCNO.isEmpty()) {
                        StringBuilder _line = new StringBuilder();
                        _line.append("Type: <b>").append(ORDER_RECORD.TXTP).append("</b><br/>");
                        _line.append("Number: <b>").append(ORDER_RECORD.DOCNO).append("</b><br/>");

                        if (!ORDER_RECORD.ACCOUNT.isEmpty()) {
                            _line.append("Account: <b>").append(ORDER_RECORD.ACCOUNT).append("</b><br/>");
                        }
                        if (!ORDER_RECORD.NAME.isEmpty()) {
                            _line.append("Name: <b>").append(ORDER_RECORD.NAME).append("</b>");
                        }


                        btnDocument.setText(Utils.fromHtml(_line.toString()));
                        btnDocument.setCompoundDrawablesWithIntrinsicBounds(curActivity.getResources().getDrawable(R.drawable.icons8_invoice_48px), null, curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.ok_32px), null);

                    } else {
                        btnDocument.setText("Click To Select Document");
                        btnDocument.setCompoundDrawablesWithIntrinsicBounds(curActivity.getResources().getDrawable(R.drawable.icons8_invoice_48px), null, curActivity.getResources().getDrawable(R.drawable.icons8_no_entry_48px), null);

                    }
                    break;
                case "SALES_QUOTATION":
                    if (QUOTATION_RECORD != null && QUOTATION_RECORD.DOCNO != null && !QUOTATION_RECORD.DOCNO.isEmpty()) {
                        StringBuilder _line = new StringBuilder();
                        _line.append("Type: <b>").append(QUOTATION_RECORD.TXTP).append("</b><br/>");
                        _line.append("Number: <b>").append(QUOTATION_RECORD.DOCNO).append("</b><br/>");

                        if (!QUOTATION_RECORD.ACCOUNT.isEmpty()) {
                            _line.append("Account: <b>").append(QUOTATION_RECORD.ACCOUNT).append("</b><br/>");
                        }
                        if (!QUOTATION_RECORD.NAME.isEmpty()) {
                            _line.append("Name: <b>").append(QUOTATION_RECORD.NAME).append("</b>");
                        }


                        btnDocument.setText(Utils.fromHtml(_line.toString()));
                        btnDocument.setCompoundDrawablesWithIntrinsicBounds(curActivity.getResources().getDrawable(R.drawable.icons8_invoice_48px), null, curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.ok_32px), null);

                    } else {
                        btnDocument.setText("Click To Select Document");
                        btnDocument.setCompoundDrawablesWithIntrinsicBounds(curActivity.getResources().getDrawable(R.drawable.icons8_invoice_48px), null, curActivity.getResources().getDrawable(R.drawable.icons8_no_entry_48px), null);
                    }
                    break;
                case "SALES_INVOICE":
                    if (SALE_RECORD != null && SALE_RECORD.DOCNO != null && !SALE_RECORD.DOCNO.isEmpty()) {

                        StringBuilder _line = new StringBuilder();
                        _line.append("Type: <b>").append(SALE_RECORD.TXTP).append("</b><br/>");
                        _line.append("Number: <b>").append(SALE_RECORD.DOCNO).append("</b><br/>");

                        if (!SALE_RECORD.ACCOUNT.isEmpty()) {
                            _line.append("Account: <b>").append(SALE_RECORD.ACCOUNT).append("</b><br/>");
                        }
                        if (!SALE_RECORD.NAME.isEmpty()) {
                            _line.append("Name: <b>").append(SALE_RECORD.NAME).append("</b>");
                        }


                        btnDocument.setText(Utils.fromHtml(_line.toString()));
                        btnDocument.setCompoundDrawablesWithIntrinsicBounds(curActivity.getResources().getDrawable(R.drawable.icons8_invoice_48px), null, curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.ok_32px), null);

                    } else {
                        btnDocument.setText("Click To Select Document");
                        btnDocument.setCompoundDrawablesWithIntrinsicBounds(curActivity.getResources().getDrawable(R.drawable.icons8_invoice_48px), null, curActivity.getResources().getDrawable(R.drawable.icons8_no_entry_48px), null);

                    }
                    break;
                case "GRV":
                    if (GRV_RECORD != null && GRV_RECORD.GRVno != null && !GRV_RECORD.GRVno.isEmpty()) {

                        StringBuilder _line = new StringBuilder();
                        _line.append("Type: <b>").append(GRV_RECORD.TXTP).append("</b><br/>");
                        _line.append("Number: <b>").append(GRV_RECORD.GRVno).append("</b><br/>");
                        if (!GRV_RECORD.Account.isEmpty()) {
                            _line.append("Account: <b>").append(GRV_RECORD.Account).append("</b><br/>");
                        }
                        if (!GRV_RECORD.NAME.isEmpty()) {
                            _line.append("Name: <b>").append(GRV_RECORD.NAME).append("</b>");
                        }

                        btnDocument.setText(Utils.fromHtml(_line.toString()));
                        btnDocument.setCompoundDrawablesWithIntrinsicBounds(curActivity.getResources().getDrawable(R.drawable.icons8_invoice_48px), null, curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.ok_32px), null);

                    } else {
                        btnDocument.setText("Click To Select Document");
                        btnDocument.setCompoundDrawablesWithIntrinsicBounds(curActivity.getResources().getDrawable(R.drawable.icons8_invoice_48px), null, curActivity.getResources().getDrawable(R.drawable.icons8_no_entry_48px), null);

                    }
                    break;
                // Transfers put the source warehouse code and description under the Account and
                // Name labels.
                case "IBT":
                    if (IBT_RECORD != null && IBT_RECORD.DocNo > 0) {

                        StringBuilder _line = new StringBuilder();
                        _line.append("Type: <b>").append(IBT_RECORD.TxTp).append("</b><br/>");
                        _line.append("Number: <b>").append(IBT_RECORD.DocNo).append("</b><br/>");
                        if (!IBT_RECORD.FromWH.isEmpty()) {
                            _line.append("Account: <b>").append(IBT_RECORD.FromWH).append("</b><br/>");
                        }
                        if (!IBT_RECORD.FromWH_Desc.isEmpty()) {
                            _line.append("Name: <b>").append(IBT_RECORD.FromWH_Desc).append("</b>");
                        }

                        btnDocument.setText(Utils.fromHtml(_line.toString()));
                        btnDocument.setCompoundDrawablesWithIntrinsicBounds(curActivity.getResources().getDrawable(R.drawable.icons8_invoice_48px), null, curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.ok_32px), null);

                    } else {
                        btnDocument.setText("Click To Select Document");
                        btnDocument.setCompoundDrawablesWithIntrinsicBounds(curActivity.getResources().getDrawable(R.drawable.icons8_invoice_48px), null, curActivity.getResources().getDrawable(R.drawable.icons8_no_entry_48px), null);
                    }
                    break;
                case "WBT":
                    if (WBT_RECORD != null && WBT_RECORD.DocNo > 0) {

                        StringBuilder _line = new StringBuilder();
                        _line.append("Type: <b>").append(WBT_RECORD.TxTp).append("</b><br/>");
                        _line.append("Number: <b>").append(WBT_RECORD.DocNo).append("</b><br/>");
                        if (!WBT_RECORD.FromWH.isEmpty()) {
                            _line.append("Account: <b>").append(WBT_RECORD.FromWH).append("</b><br/>");
                        }
                        if (!WBT_RECORD.FromWH_Desc.isEmpty()) {
                            _line.append("Name: <b>").append(WBT_RECORD.FromWH_Desc).append("</b>");
                        }

                        btnDocument.setText(Utils.fromHtml(_line.toString()));
                        btnDocument.setCompoundDrawablesWithIntrinsicBounds(curActivity.getResources().getDrawable(R.drawable.icons8_invoice_48px), null, curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.ok_32px), null);

                    } else {
                        btnDocument.setText("Click To Select Document");
                        btnDocument.setCompoundDrawablesWithIntrinsicBounds(curActivity.getResources().getDrawable(R.drawable.icons8_invoice_48px), null, curActivity.getResources().getDrawable(R.drawable.icons8_no_entry_48px), null);
                    }
                    break;
                case "DISPATCH_NOTES":
                    // Dispatch notes show the dispatch number first, then the type and number of
                    // the source document.
                    if (DISPATCH_RECORD != null && DISPATCH_RECORD.DISPATCHNO > 0) {
                        StringBuilder _line = new StringBuilder();
                        _line.append("Number: <b>").append(DISPATCH_RECORD.DISPATCHNO).append("</b><br/>");

                        _line.append("Doc. Type: <b>").append(DISPATCH_RECORD.TXTP).append("</b><br/>");
                        _line.append("Doc. No: <b>").append(DISPATCH_RECORD.DOCNO).append("</b><br/>");

                        if (!DISPATCH_RECORD.ACCOUNT.isEmpty()) {
                            _line.append("Account: <b>").append(DISPATCH_RECORD.ACCOUNT).append("</b><br/>");
                        }
                        if (!DISPATCH_RECORD.NAME.isEmpty()) {
                            _line.append("Name: <b>").append(DISPATCH_RECORD.NAME).append("</b>");
                        }


                        btnDocument.setText(Utils.fromHtml(_line.toString()));
                        btnDocument.setCompoundDrawablesWithIntrinsicBounds(curActivity.getResources().getDrawable(R.drawable.icons8_invoice_48px), null, curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.ok_32px), null);

                    } else {
                        btnDocument.setText("Click To Select Document");
                        btnDocument.setCompoundDrawablesWithIntrinsicBounds(curActivity.getResources().getDrawable(R.drawable.icons8_invoice_48px), null, curActivity.getResources().getDrawable(R.drawable.icons8_no_entry_48px), null);

                    }
                    break;
            }


            // A fresh adapter is built on every call, so any addition to or removal from LINES
            // appears after the next MainDisplay.
            final GridImageAdapter lines_adapter = new GridImageAdapter(curActivity, LINES);
            listDoc.setAdapter(lines_adapter);

            // The grid shows when LINES has at least one entry. Otherwise the empty panel with its
            // image shows.
            ShowRecords(!LINES.isEmpty());


    }

    void DataRefresh() {
        MainDisplay();
    }


    /**
     * Must run before loadMain_Controls: SetupPage leads to MainDisplay, and ShowRecords needs
     * EmptyView and MessageEmpty to be assigned.
     */
    void loadEmpty_Controls() {

        EmptyView = findViewById(R.id.EmptyForm);
        MessageEmpty = findViewById(R.id.txtEmpty);
        final ImageView imgEmpty = findViewById(R.id.imgEmpty);
        Utils.DisplayImage(curActivity, GLOBAL_SESSION.Full_IMAGE_URL_360, imgEmpty);


    }

    /**
     * Shows either the grid or the empty panel, never both. The empty message text is refreshed on
     * every call, whichever way display goes.
     */
    private void ShowRecords(boolean display){
        MessageEmpty.setText(Utils.fromHtml("No Images Found!!"));

        if(display){
            listDoc.setVisibility(View.VISIBLE);
            EmptyView.setVisibility(View.GONE);
        }else{

            listDoc.setVisibility(View.GONE);
            EmptyView.setVisibility(View.VISIBLE);

        }

    }



    /**
     * Registering the grid for a context menu is what lets a long press reach onCreateContextMenu.
     * SetupPage is started here, so loading begins once every view reference is bound.
     */
    void loadMain_Controls() {

        btnDocument = findViewById(R.id.btnDocument);
        FloatingActionButton btnAddLine = findViewById(R.id.btnAddLine);
        listDoc = findViewById(R.id.lstRecords);
        swipeRefreshLayout = findViewById(R.id.swiperefresh);
        registerForContextMenu(listDoc);


        btnDocument.setOnClickListener(view -> SelectDocument());
        btnAddLine.setOnClickListener(view -> TakePic());

        SetupPage();

        // The spinner is cleared immediately and only the local screen is redrawn. Nothing is
        // fetched again.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            MainDisplay();
        });
    }


    /**
     * Offers camera or gallery, and both go through launchActivity. Neither result carries a
     * "Status" extra, so the callback sees an empty status and handles the image in its default
     * branch.
     */
    private void TakePic(){
        BoldDialog dialog = new BoldDialog(curActivity, Gravity.CENTER);
        dialog.setContentView(R.layout.dialog_browser_options);


        ImageButton btnClose = dialog.findViewById(R.id.btnClose);
        TextView lblTitle = dialog.findViewById(R.id.lblTitle);
        Button btnSelect = dialog.findViewById(R.id.btnSelect);
        Button btnCapture = dialog.findViewById(R.id.btnCapture);

        lblTitle.setText("Take Photo");

        btnClose.setOnClickListener(view -> dialog.dismiss());
        btnCapture.setOnClickListener(view -> {
            dialog.dismiss();
            try {

                // The CAMERA permission is passed to Utils.workPermissions and the capture intent
                // is launched straight after. An exception from either step is caught here and
                // nothing is shown to the user.
                Utils.workPermissions(this, new String[]{Manifest.permission.CAMERA});

                // With no output Uri supplied, the camera app returns a small Bitmap in the
                // result's "data" extra, which is what the callback reads.
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                launchActivity.launch(cameraIntent);
            } catch (Exception ee) {
                ee.fillInStackTrace();
            }


        });
        btnSelect.setOnClickListener(view -> {
            dialog.dismiss();
            try {
                Intent galleryIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
                galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
                galleryIntent.setType("image/*");
                launchActivity.launch(galleryIntent);

            } catch (Exception e) {
                Toast.makeText(curActivity, "Button Close: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });


        dialog.show();
    }


    /**
     * Previews a captured or picked bitmap and asks for a description. Save appends it to LINES
     * only when the description is non-empty. Recapture closes this dialog and reopens the camera
     * or gallery choice.
     */
    private void ManipulateImage(@NonNull final Bitmap photoBitmap){

        BoldDialog dialog = new BoldDialog(curActivity, Gravity.CENTER);
        dialog.setContentView(R.layout.dialog_result_image);

        ImageButton btnClose = dialog.findViewById(R.id.btnClose);

        TextView lblTitle = dialog.findViewById(R.id.lblTitle);

        ImageView imgFile = dialog.findViewById(R.id.imgFile);

        Button btnRecapture = dialog.findViewById(R.id.btnRecapture);
        Button btnSave = dialog.findViewById(R.id.btnSave);

        TextInputEditText edtDesc = dialog.findViewById(R.id.edtDesc);

        lblTitle.setText(Utils.fromHtml("POD Photo"));

        imgFile.setImageBitmap(photoBitmap);


        btnClose.setOnClickListener(view -> dialog.dismiss());
        btnRecapture.setOnClickListener(view -> {
            dialog.dismiss();
            try {
                TakePic();
            } catch (Exception e) {
                Toast.makeText(curActivity, "Button Close: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        btnSave.setOnClickListener(view -> {

            try {
                String fileDesc = Objects.requireNonNull(edtDesc.getText()).toString();
                // An empty description keeps the dialog open with a field error, and nothing is
                // added to LINES.
                if (!fileDesc.isEmpty()) {
                    BitmapDesc desc = new BitmapDesc();
                    desc.DATA = photoBitmap;
                    desc.DESC = fileDesc;
                    LINES.add(desc);

                    dialog.dismiss();

                } else {
                    edtDesc.setError("Please Enter File Description");

                }

            } catch (Exception e) {
                ErrorDialog(e.getMessage());
            }
        });

        // Runs after every way of closing (close, recapture or save), so the grid is redrawn and
        // picks up a newly added line.
        dialog.setOnDismissListener( dia->{
            MainDisplay();
        });

        edtDesc.requestFocus();



        dialog.show();


    }


    /**
     * Step 3 of the wizard: collects notes, reference and registration number, prefilled from the
     * last values. It has no dismiss listener, so closing it ends the wizard with Step left at 3.
     */
    void PDOLinesDocument() {
        try {


            BoldDialog dialog = new BoldDialog(curActivity, Gravity.CENTER);
            dialog.setContentView(R.layout.dialog_input_notes);

            ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btnClose);
            TextView lblTitle = (TextView) dialog.findViewById(R.id.title);
            TextInputEditText txtInput = (TextInputEditText) dialog.findViewById(R.id.txtInput);
            TextInputEditText txtReg = (TextInputEditText) dialog.findViewById(R.id.txtReg);
            TextInputEditText txtRef = (TextInputEditText) dialog.findViewById(R.id.txtRef);

            Button btnSave = (Button) dialog.findViewById(R.id.button);

            lblTitle.setText("Save POD");
            txtRef.setText(POD_REF);
            txtInput.setText(POD_NOTES);
            txtReg.setText(POD_REGNO);


            txtRef.requestFocus();


            btnClose.setOnClickListener(v -> dialog.dismiss());

            // The fields are stored before SaveRecord runs, so a failed upload still keeps the
            // typed values for the next attempt. The upload is asynchronous, so this dialog closes
            // before it finishes.
            btnSave.setOnClickListener(v -> {

                try {

                    POD_NOTES = Objects.requireNonNull(txtInput.getText()).toString();
                    POD_REF = Objects.requireNonNull(txtRef.getText()).toString();
                    POD_REGNO = Objects.requireNonNull(txtReg.getText()).toString();

                    SaveRecord(POD_NOTES, POD_REF, POD_REGNO);

                    dialog.dismiss();


                } catch (Exception e) {
                    Toast.makeText(curActivity, "Button Close: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });


            dialog.show();
        } catch (Exception ee) {
            ee.fillInStackTrace();
        }

    }


    /**
     * Opens the picker activity for POD_TYPE with SELECTABLE set. The TXTP extra lets one picker
     * serve two kinds: orders or quotations, and branch or warehouse transfers. The chosen header
     * comes back through launchActivity under a bundle key the callback recognises. An unknown
     * POD_TYPE launches nothing.
     */
    void SelectDocument() {
        Intent intent;
        switch (POD_TYPE) {
            case "SALES_ORDER":
                intent = new Intent(curActivity, SelectOrderActivity.class);
                intent.putExtra("TXTP", "DEBSOR");
                intent.putExtra("SELECTABLE", true);
                launchActivity.launch(intent);
                break;
            case "SALES_QUOTATION":
                intent = new Intent(curActivity, SelectOrderActivity.class);
                intent.putExtra("TXTP", "DEBQOT");
                intent.putExtra("SELECTABLE", true);
                launchActivity.launch(intent);
                break;
            case "SALES_INVOICE":
                intent = new Intent(curActivity, SelectSaleActivity.class);
                intent.putExtra("SELECTABLE", true);
                launchActivity.launch(intent);
                break;
            case "GRV":
                intent = new Intent(curActivity, SelectGRVActivity.class);
                intent.putExtra("SELECTABLE", true);
                launchActivity.launch(intent);
                break;
            case "IBT":
                intent = new Intent(curActivity, SelectSTKDocActivity.class);
                intent.putExtra("TXTP", "STKIBT");
                intent.putExtra("SELECTABLE", true);
                launchActivity.launch(intent);
                break;
            case "WBT":
                intent = new Intent(curActivity, SelectSTKDocActivity.class);
                intent.putExtra("TXTP", "STKWHT");
                intent.putExtra("SELECTABLE", true);
                launchActivity.launch(intent);
                break;
            case "DISPATCH_NOTES":
                intent = new Intent(curActivity, SelectDispatchNotesActivity.class);
                intent.putExtra("SELECTABLE", true);
                launchActivity.launch(intent);
                break;

        }


    }



    /**
     * Asks whether the signer will sign on the device. [NO] skips this signer: the recipient moves
     * to Step 2 and the driver to Step 3. Close sets -1 and stops. For example, at Step 1,
     * answering [NO] to the recipient sets Step to 2, and the dismiss listener then opens the
     * driver prompt.
     */
    void PromptSignature(String SignerType) {
        BoldDialog dialog = new BoldDialog(curActivity, Gravity.CENTER);
        dialog.setContentView(com.solrinix.genesis_core.R.layout.dialog_query);

        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView messageDisp = (TextView) dialog.findViewById(com.solrinix.genesis_core.R.id.message);
        ImageButton btnClose = (ImageButton) dialog.findViewById(com.solrinix.genesis_core.R.id.btnClose);
        Button btnYes = (Button) dialog.findViewById(R.id.btnYes);
        Button btnNo = (Button) dialog.findViewById(com.solrinix.genesis_core.R.id.btnNo);

        btnClose.setOnClickListener(v -> {
            Step = -1;
            dialog.dismiss();
        });

        btnNo.setOnClickListener(view -> {
            if (Step > -1) {
                // Any signer type other than "DRIVER", ignoring case, is handled as the recipient.
                if (SignerType.equalsIgnoreCase("DRIVER")) {
                    Step = 3;
                } else {
                    Step = 2;
                }
            }

            dialog.dismiss();

        });
        btnYes.setOnClickListener(v -> {
            try {
                // Setting -1 stops this dialog's own dismiss listener from moving the wizard on
                // while the signature pad is open. From here, SignDocument sets the next Step and
                // its dismiss listener continues the wizard.
                Step = -1;
                SignDocument(SignerType);


            } catch (Exception e) {
                Toast.makeText(curActivity, "Button Close: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }

            dialog.dismiss();
        });

        btnNo.setText("[NO]");
        btnYes.setText("[YES]");

        if (SignerType.equalsIgnoreCase("DRIVER")) {
            title.setText(Utils.fromHtml("Driver"));
            messageDisp.setText(Utils.fromHtml("Do You Want <b>Driver</b> To <b>Sign</b>, On The App?"));
        } else {
            title.setText(Utils.fromHtml("Recipient"));
            messageDisp.setText(Utils.fromHtml("Do You Want <b>Recipient</b> To <b>Sign</b>, On The App?"));
        }

        // Continues the wizard only when a button left Step at 0 or more.
        dialog.setOnDismissListener( dia->{
            if(Step > -1) StartWizard();
        });

        dialog.show();
    }

    /**
     * Shows a signature pad for the signer. On Save, the drawn bitmap is added to LINES, labelled
     * as the driver's or the recipient's signature. Step then becomes 2 after the recipient or 3
     * after the driver. Close sets -1.
     */
    void SignDocument(String SignerType) {
        BoldDialog dialog = new BoldDialog(curActivity, Gravity.CENTER);
        dialog.setContentView(R.layout.dialog_signature);
        ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btnClose);
        TextView title = (TextView) dialog.findViewById(R.id.lblTitle);
        Button btnYes = (Button) dialog.findViewById(R.id.btnYes);
        SignaturePad sign_pad = (SignaturePad) dialog.findViewById(R.id.signature_view);

        if (SignerType.equalsIgnoreCase("DRIVER")) {
            title.setText("Driver's Signature");
        } else {
            title.setText("Recipient's Signature");

        }

        btnClose.setOnClickListener(view -> {
            Step = -1;

            dialog.dismiss();

        });
        btnYes.setOnClickListener(v -> {
            try {
                // Step is advanced before the bitmap work, so if an exception is toasted the
                // dialog stays open with Step already moved on.
                if (SignerType.equalsIgnoreCase("DRIVER")) {
                    Step = 3;
                } else {
                    Step = 2;
                }

                Bitmap bitmap = sign_pad.getSignatureBitmap();
                // With COMPRESS_IMAGE on, the signature is scaled to PHOTO_WIDTH by PHOTO_HEIGHT
                // through Utils.resizeImage, the same treatment given to photos in the result
                // callback.
                if (GLOBAL_SESSION.COMPRESS_IMAGE) {
                    bitmap = Utils.resizeImage(bitmap, GLOBAL_SESSION.PHOTO_WIDTH, GLOBAL_SESSION.PHOTO_HEIGHT);
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, stream);

                String Message;
                if (SignerType.equalsIgnoreCase("DRIVER")) {
                    Message = "Driver's Signature";
                    Step = 3;
                } else {
                    Message = "Recipient's Signature";
                    Step = 2;
                }

                BitmapDesc desc = new BitmapDesc();
                desc.DATA = bitmap;
                desc.DESC = Message;
                LINES.add(desc);

                // the dismiss listener moves the wizard on to the next step
                dialog.dismiss();


            } catch (Exception ee) {
                Toast.makeText(curActivity, ee.getMessage(), Toast.LENGTH_LONG).show();
            }

        });

        // Calls StartWizard on every dismissal. After Close, Step is -1, StartWizard matches no
        // case and the wizard simply stops.
        dialog.setOnDismissListener( dia->{
            StartWizard();
        });

        dialog.show();


    }

    // Steps: 1 recipient signature, 2 driver signature, 3 notes and save
    void StartWizard() {
        // Any value other than 1, 2 or 3, such as 0 or -1, does nothing; this is how the wizard
        // ends.
        switch (Step) {
            case 1:
                PromptSignature("CLIENT");
                break;
            case 2:
                PromptSignature("DRIVER");
                break;
            case 3:
                PDOLinesDocument();
                break;
        }
    }


    /**
     * The call order matters. curActivity and session must exist before DB_INI, and DB_INI sets
     * POD_TYPE before loadHeader_Controls reads it. loadEmpty_Controls must come before
     * loadMain_Controls, whose SetupPage ends in MainDisplay. Any exception here is shown through
     * ErrorDialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_podactivity);

        try {

            Binding(SplashActivity.class);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            curActivity = this;
            session = new LOCAL_SESSION(this);

            DB_INI();


            loadStatus_Controls();
            loadHeader_Controls();
            loadEmpty_Controls();
            loadMain_Controls();

        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorDialog(e.getMessage());
        }


    }

    /**
     * Redraws each time the screen becomes visible again, for example after returning from a
     * picker or the camera.
     */
    @Override
    protected void onStart() {
        super.onStart();
        DataRefresh();
    }

    /**
     * No result is set before finishing, so the caller receives RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Out();
    }

    /**
     * The grid is the only registered view, so menuInfo is an AdapterContextMenuInfo. The position
     * is captured for the lambda, and Remove deletes that LINES entry, photo or signature alike,
     * then redraws.
     */
    @Override
    public void onCreateContextMenu(@NonNull ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

        final int position = info.position;



        menu.add("Remove").setOnMenuItemClickListener(item -> {
            try {


                LINES.remove(position);
                MainDisplay();


            } catch (Exception e) {
                e.fillInStackTrace();

            }

            return true;
        });
    }



    /**
     * Shows a busy status and loads local parameters on an IO thread, delivering the result on the
     * main thread. Key 0 of the SparseArray holds the status and key 1 the message. Status "0"
     * renders the screen and opens the document picker. Any other non-empty status goes to
     * FatalError, and an empty status shows the message as an error. For example, {0:"0", 1:""}
     * leads to SelectDocument.
     */
    private void SetupPage() {
        StatusView(true, "Please wait...");


        Observable<SparseArray<String>> connectionObservable = io.reactivex.rxjava3.core.Observable.fromCallable(() -> GLOBAL_SESSION.LoadLocalParameters(curActivity, session.USERCODE));

        connectionObservable
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<SparseArray<String>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull SparseArray<String> returnMessage) {
                        StatusView(false, "");

                        try {
                            String Status = Utils.Number_Map_String(returnMessage, 0);
                            String MSG = Utils.Number_Map_String(returnMessage, 1);

                            if (!Status.isEmpty()) {
                                if (Status.equalsIgnoreCase("0")) {

                                    MainDisplay();

                                    DataRefresh();

                                    SelectDocument();


                                } else {
                                    FatalError(Status, MSG);
                                }

                            } else {
                                ErrorDialog(MSG);
                            }
                        } catch (Exception e) {
                            ErrorDialog(e.getMessage());
                        }


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ErrorDialog(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }



    /**
     * Turns each LINES bitmap into an in-memory PNG stream used as a multimap key, with its
     * description as the value. Each stream is a distinct object compared by identity, so two
     * lines with the same description still upload separately. The upload then runs on an IO
     * thread with the document fields for POD_TYPE, a readable type label, the notes, reference,
     * formatted date and registration number.
     */
    private void SaveRecord(String Notes, String Ref,String RegNo) {


        ListMultimap<InputStream, String> Multi_FILES = ArrayListMultimap.create();

        for (BitmapDesc header : LINES) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 90 does not change the encoded bytes.
            header.DATA.compress(Bitmap.CompressFormat.PNG, 90 /*quality*/, stream);
            byte[] bitmapdata = stream.toByteArray();
            InputStream inputStream = new ByteArrayInputStream(bitmapdata);

            Multi_FILES.put(inputStream,header.DESC);
        }

        StatusView(true, "Saving...");

        // Precondition: the record for POD_TYPE must be set. If it is null, the exception thrown
        // inside fromCallable reaches onError and is shown through ErrorDialog.
        Observable<SparseArray<String>> connectionObservable = io.reactivex.rxjava3.core.Observable.fromCallable(() -> {
            SparseArray<String> returnMessage = new SparseArray<>();

            switch (POD_TYPE) {
                case "SALES_INVOICE":
                    returnMessage = GLOBAL_SESSION.connection.savePOD(SALE_RECORD.TXTP, SALE_RECORD.DOCNO, SALE_RECORD.ACCOUNT, SALE_RECORD.NAME, Multi_FILES,  Notes,"SALES INVOICE",Ref, Utils.dateFormat.format(today),RegNo );
                    break;
                case "SALES_QUOTATION":
                    returnMessage = GLOBAL_SESSION.connection.savePOD(QUOTATION_RECORD.TXTP, QUOTATION_RECORD.DOCNO, QUOTATION_RECORD.ACCOUNT, QUOTATION_RECORD.NAME, Multi_FILES,  Notes,"SALES QUOTATION",Ref,Utils.dateFormat.format(today),RegNo );
                    break;
                case "SALES_ORDER":
                    returnMessage = GLOBAL_SESSION.connection.savePOD(ORDER_RECORD.TXTP, ORDER_RECORD.DOCNO, ORDER_RECORD.ACCOUNT, ORDER_RECORD.NAME, Multi_FILES,  Notes,"SALES ORDER",Ref, Utils.dateFormat.format(today),RegNo);
                    break;
                case "GRV":
                    returnMessage = GLOBAL_SESSION.connection.savePOD(GRV_RECORD.TXTP, GRV_RECORD.GRVno, GRV_RECORD.Account, GRV_RECORD.NAME, Multi_FILES,  Notes,"GRV",Ref, Utils.dateFormat.format(today),RegNo);
                    break;
                case "IBT":
                    // Branch transfers send the source branch code and description, whereas
                    // warehouse transfers below send the source warehouse fields.
                    returnMessage = GLOBAL_SESSION.connection.savePOD(IBT_RECORD.TxTp, String.valueOf(IBT_RECORD.DocNo), IBT_RECORD.FromBranch, IBT_RECORD.FromBranch_Desc, Multi_FILES,  Notes,"Branch Transfer",Ref, Utils.dateFormat.format(today),RegNo);
                    break;
                case "WBT":
                    returnMessage = GLOBAL_SESSION.connection.savePOD(WBT_RECORD.TxTp, String.valueOf(WBT_RECORD.DocNo), WBT_RECORD.FromWH, WBT_RECORD.FromWH_Desc, Multi_FILES,  Notes,"Warehouse Transfer",Ref, Utils.dateFormat.format(today),RegNo);
                    break;
                case "DISPATCH_NOTES":
                    // Dispatch notes send the fixed type "DEBDSP" with the dispatch number, not
                    // the record's own TXTP and DOCNO.
                    returnMessage = GLOBAL_SESSION.connection.savePOD("DEBDSP", String.valueOf(DISPATCH_RECORD.DISPATCHNO), DISPATCH_RECORD.ACCOUNT, DISPATCH_RECORD.NAME, Multi_FILES, Notes,"DISPATCH NOTES",Ref, Utils.dateFormat.format(today), RegNo);
                    break;
                default:
                    // For an empty or unknown POD_TYPE, the empty SparseArray built above is
                    // returned after FatalError.
                    FatalError("Please Select Document", true);

            }

            return returnMessage;
        });

        connectionObservable
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.core.Observer<SparseArray<String>>() {

                    @Override
                    public void onSubscribe(@NonNull io.reactivex.rxjava3.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull SparseArray<String> returnMessage) {
                        StatusView(false, "");

                        try {
                            // Keys 0 and 1 are read directly here, whereas SetupPage reads them
                            // through Utils.Number_Map_String.
                            String Status = returnMessage.get(0);
                            String MSG = returnMessage.get(1);

                            if (!Status.isEmpty()) {
                                if (Status.equalsIgnoreCase("0")) {


                                    // The result carries the same "Status" and "MSG" keys that
                                    // this activity's own result callback reads, so a caller can
                                    // show the server message.
                                    Intent intent = new Intent();

                                    intent.putExtra("Status", "0");
                                    intent.putExtra("MSG", MSG);

                                    setResult(Activity.RESULT_OK, intent);

                                    curActivity.finish();
                                } else {
                                    ErrorDialog(MSG);
                                }

                            } else {
                                ErrorDialog(MSG);
                            }
                        } catch (Exception e) {
                            ErrorDialog(e.getMessage());
                        }


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ErrorDialog(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }



    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * the androidx result API requires. One launcher serves document pickers, the camera and the
     * gallery, and results are told apart only by their extras.
     */
    protected ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // The session is rebuilt from curActivity on every result, before any branch
                    // runs.
                    session = new LOCAL_SESSION(curActivity);
                    

                    if (result.getResultCode() == Activity.RESULT_OK) {

                        Intent data = result.getData();

                        if (data != null) {
                            String Status = "";
                            String MESSAGE = "";

                            Bundle extraBundle = data.getExtras();
                            if (extraBundle != null) {
                                if (extraBundle.containsKey("Status")) {
                                    Status = extraBundle.getString("Status");
                                }
                                if (extraBundle.containsKey("Message")) {
                                    MESSAGE = extraBundle.getString("Message");
                                }

                                // "MSG" is read after "Message", so when both are present "MSG"
                                // wins.
                                if (extraBundle.containsKey("MSG")) {
                                    MESSAGE = extraBundle.getString("MSG");
                                }

                            }

                            // The status is lowercased, so "X" and "XX" also match the "x" and
                            // "xx" cases. A result without "Status" keeps "" and falls to the
                            // image branch.
                            switch (Objects.requireNonNull(Status).toLowerCase()) {
                                case "0":

                                    if (!Objects.requireNonNull(MESSAGE).isEmpty()) {
                                        SuccessDialog(MESSAGE);
                                    }

                                    // One status-"0" result may carry several header keys, and
                                    // each recognised key overwrites its field before a single
                                    // MainDisplay. For example, a DOCHEADER with TXTP "DEBQOT"
                                    // becomes QUOTATION_RECORD.
                                    if (Objects.requireNonNull(extraBundle).containsKey("DOCHEADER")) {
                                        DOCHeader MDOCHeader = (DOCHeader) extraBundle.get("DOCHEADER");

                                        switch (Objects.requireNonNull(MDOCHeader).TXTP){
                                            case "DEBQOT":
                                                QUOTATION_RECORD = MDOCHeader;
                                                break;
                                            case "DEBSOR":
                                                ORDER_RECORD = MDOCHeader;
                                                break;

                                            // Any DOCHeader type other than the quotation and
                                            // order codes is stored as the sale record.
                                            default:
                                                SALE_RECORD = MDOCHeader;

                                        }
                                    }

                                    if (extraBundle.containsKey("STKDOCHEADER")) {
                                        STKDocHead MDOCHeader = (STKDocHead) extraBundle.get("STKDOCHEADER");
                                        // A stock document whose TxTp is neither "STKIBT" nor
                                        // "STKWHT" is not stored.
                                        switch (Objects.requireNonNull(MDOCHeader).TxTp){

                                            case "STKIBT":
                                                IBT_RECORD = MDOCHeader;
                                                break;
                                            case "STKWHT":
                                                WBT_RECORD = MDOCHeader;
                                                break;
                                        }

                                    }

                                    if (extraBundle.containsKey("STKGRVHEADER")) {
                                        GRV_RECORD = (STKGRVHeader) extraBundle.get("STKGRVHEADER");
                                    }

                                    if (extraBundle.containsKey("DEBDISPHDR")) {
                                        DISPATCH_RECORD = (DEBDISPHDR) extraBundle.get("DEBDISPHDR");
                                    }

                                    MainDisplay();

                                    break;
                                case "1":
                                    if (!Objects.requireNonNull(MESSAGE).isEmpty()) {
                                        ErrorDialog(MESSAGE);
                                    }
                                    break;
                                // The child asked to close this screen too; it finishes without
                                // setting a result.
                                case "x":
                                    curActivity.finish();
                                    break;
                                case "xx":
                                    DB_INI();
                                    break;
                                // Camera and gallery results end up here. A Bitmap in the "data"
                                // extra is preferred; otherwise a content Uri is decoded. When
                                // COMPRESS_IMAGE is on, either image is resized before the
                                // description dialog opens.
                                default:


                                    try {
                                        Intent extras =  result.getData();

                                        Bitmap photo = null;


                                        if (extras.getExtras() != null){
                                            photo = (Bitmap) extras.getExtras().get("data");

                                            if (photo != null) {

                                                if(GLOBAL_SESSION.COMPRESS_IMAGE){
                                                    photo = Utils.resizeImage(photo, GLOBAL_SESSION.PHOTO_WIDTH, GLOBAL_SESSION.PHOTO_HEIGHT);
                                                }

                                                ManipulateImage(photo);
                                            }
                                        }else if (extras.getData() != null) {

                                            Uri selectedFileURI = extras.getData();

                                            // decodeStream returns null for content that is not a
                                            // decodable image, and then no dialog opens and LINES
                                            // is unchanged.
                                            photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(selectedFileURI));

                                            if (photo != null) {
                                                if(GLOBAL_SESSION.COMPRESS_IMAGE){
                                                    photo = Utils.resizeImage(photo, GLOBAL_SESSION.PHOTO_WIDTH, GLOBAL_SESSION.PHOTO_HEIGHT);
                                                }
                                                ManipulateImage(photo);
                                            }

                                        }
                                    } catch (Exception e) {
                                        // A failure while opening or decoding leaves LINES
                                        // unchanged and shows nothing to the user.
                                        e.fillInStackTrace();
                                    }


                            }
                        }

                    }else {
                        // A cancelled or otherwise non-OK result only redraws the current state.
                        MainDisplay();
                    }
                }
            });

}
