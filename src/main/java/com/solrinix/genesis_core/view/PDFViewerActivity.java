/*
 * Displays a PDF passed in the launching intent as a Uri, a File or an InputStream, and lets the
 * user share it. onCreate sets curActivity, fills the header, then runs loadMain_Controls, which
 * reads the source with DB_INI and renders it with LoadPDF. The header's cloud icon shows
 * connectivity: it is set once at load time, then updated by a broadcast receiver fed by
 * NetworkCheckService while the activity is resumed. Leaving through the power button or back
 * returns RESULT_OK with a Status of "9".
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.services.NetworkCheckService;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Objects;

public class PDFViewerActivity extends MyAppActivity {
    /**
     * At most one of the three sources is set, chosen by DB_INI; LoadPDF and the share button
     * check them in the same order.
     */
    private Uri pdfURI = null;
    private File pdfFILE = null;
    private InputStream pdfSTREAM = null;
    private PDFView pdfView;
    private FloatingActionButton btnShare;
    private ImageView imgLogo;
    private TextView txtHeader;

    /**
     * Set in onCreate before the loaders run; they use it as their Context and to finish, so
     * calling them earlier would pass null.
     */
    private MyAppActivity curActivity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_pdfviewer);

        try {
            Binding(null);
            curActivity = this;

            // The header must load first, because LoadPDF writes txtHeader, which is assigned only
            // in loadHeader_Controls.
            loadStatus_Controls();
            loadHeader_Controls();

            loadMain_Controls();

        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    void DB_INI() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // When several keys are present, URI wins, then FILE, then STREAM. A value of the
            // wrong type throws ClassCastException, which reaches the toast in onCreate.
            if (extras.containsKey("URI")) {
                pdfURI = (Uri) extras.get("URI");
            } else if (extras.containsKey("FILE")) {
                pdfFILE = (File) extras.get("FILE");
            } else if (extras.containsKey("STREAM")) {
                pdfSTREAM = (InputStream) extras.get("STREAM");
            }
        }

        // Session settings are initialised only when empty, using the current app id.
        if (GLOBAL_SESSION.SETTINGS.size() == 0) {
            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
        }
    }


    /**
     * Sets RESULT_OK with Status "9" and finishes.
     */
    void Out() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("Status", "9");
        setResult(Activity.RESULT_OK, resultIntent);

        curActivity.finish();
    }

    void LoadPDF() {
        if (pdfView != null) {
            if (pdfURI != null) {
                txtHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name)));
                pdfView.fromUri(pdfURI).load();

                btnShare.setVisibility(View.VISIBLE);
            } else if (pdfFILE != null) {
                txtHeader.setText(pdfFILE.getName());
                pdfView.fromFile(pdfFILE).load();

                btnShare.setVisibility(View.VISIBLE);
            } else if (pdfSTREAM != null) {
                txtHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name)));
                // The stream is buffered and marked with Integer.MAX_VALUE so the share button can
                // reset() it to the start and copy it again after the viewer has read it. The
                // buffer keeps every byte read, so the whole PDF stays in memory.
                pdfSTREAM = new BufferedInputStream(pdfSTREAM);
                pdfSTREAM.mark(Integer.MAX_VALUE);
                pdfView.fromStream(pdfSTREAM).load();

                btnShare.setVisibility(View.VISIBLE);
            } else {
                txtHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name)));
                Toast.makeText(curActivity, "Oops..Missing File Path", Toast.LENGTH_LONG).show();

                btnShare.setVisibility(View.GONE);
            }
        } else {
            // This branch runs when the layout has no pdfView.
            txtHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name)));
            Toast.makeText(curActivity, "Oops..CODE ERROR", Toast.LENGTH_LONG).show();

            btnShare.setVisibility(View.GONE);
        }
    }

    void loadHeader_Controls() {
        ImageButton btnPower = (ImageButton) findViewById(R.id.btnPower);

        txtHeader = findViewById(R.id.txtHeader);
        txtHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name)));

        btnPower.setOnClickListener(v -> Out());

        imgLogo = (ImageView) findViewById(R.id.imgLogo);
        // The offline icon is the default and is replaced only if a network is connected when the
        // header loads; the receiver updates it later.
        Drawable IC_OffLine = ContextCompat.getDrawable(curActivity, R.drawable.cloud_cross);
        Drawable IC_Status = IC_OffLine;

        if (Utils.isNetworkConnected(curActivity)) {
            Drawable IC_OnLine = ContextCompat.getDrawable(curActivity, R.drawable.cloud);
            IC_Status = IC_OnLine;
        }

        imgLogo.setImageDrawable(IC_Status);
        imgLogo.setOnClickListener(v -> {
            Utils.OpenAbout(curActivity, "");
        });
    }

    void loadMain_Controls() {
        btnShare = (FloatingActionButton) findViewById(R.id.btnShare);
        pdfView = (PDFView) findViewById(R.id.pdfView);

        // DB_INI must run before LoadPDF, since it fills the source fields that LoadPDF reads.
        DB_INI();
        LoadPDF();

        btnShare.setOnClickListener(v -> {
            try {
                if (pdfURI != null) {
                    if (!Utils.ShareFile(curActivity, ".pdf", pdfURI))
                        ErrorDialog("Failed To Share File, No Activity/App Found Supporting Sharing Of Files");

                } else if (pdfFILE != null) {
                    // If a File cannot be shared, its parent folder is opened instead. A file with
                    // no parent makes requireNonNull throw, and the catch below shows the message.
                    if (!Utils.ShareFile(curActivity, pdfFILE))
                        Utils.OpenFolder(curActivity, Objects.requireNonNull(pdfFILE.getParentFile()).getAbsolutePath(), launchActivity);

                } else if (pdfSTREAM != null) {
                    // A stream source is copied to a file named temp.pdf so it can be shared. The
                    // receiving app reads it after the share call returns, so the file is deleted
                    // when this viewer is destroyed.
                    File outFile = new File(curActivity.getCacheDir(), "temp.pdf");

                    // Rewinds to the mark set in LoadPDF, so the copy starts at the first byte
                    // even though the viewer already read the stream.
                    pdfSTREAM.reset();
                    Utils.copyInputStreamToFile(pdfSTREAM, outFile);

                    if (!Utils.ShareFile(curActivity, ".pdf", outFile))
                        ErrorDialog("Failed To Share File, No Activity/App Found Supporting Sharing Of Files");
                }
            } catch (Exception e) {
                Toast.makeText(curActivity, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        });
    }

    /**
     * Registered as a field initialiser so it exists before the activity starts, as
     * registerForActivityResult requires. The folder screen's result is ignored.
     */
    final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {

            });

    @Override
    public void onBackPressed() {
        // Out sets the result and calls finish, and super.onBackPressed then runs as well.
        Out();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The same cache path and name that the share handler writes for stream sources.
            File outFile = new File(getCacheDir(), "temp.pdf");
            if (outFile.exists())
                outFile.delete();
        } catch (Exception ex2) {
            ex2.fillInStackTrace();
        }
    }

    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                // Only the "network_status" action is handled, in any letter case; a missing
                // server_reachable extra counts as offline.
                if (intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase("network_status")) {
                    boolean isConnected = intent.getBooleanExtra("server_reachable", false);

                    Drawable ICON;
                    Drawable IC_OffLine = ContextCompat.getDrawable(context, R.drawable.cloud_cross);
                    ICON = IC_OffLine;

                    if (isConnected) {
                        Drawable IC_OnLine = ContextCompat.getDrawable(context, R.drawable.cloud);
                        ICON = IC_OnLine;
                    }

                    imgLogo.setImageDrawable(ICON);
                }
            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        try {
            IntentFilter intentFilter = new IntentFilter("network_status");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13 a receiver registered at runtime must declare whether it is
                // exported; this one is registered as exported.
                registerReceiver(networkStatusReceiver, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(networkStatusReceiver, intentFilter);
            }
            // Start network check service
            Intent serviceIntent = new Intent(this, NetworkCheckService.class);
            startService(serviceIntent);

        } catch (Exception ex) {
            ex.fillInStackTrace();
            Toast.makeText(this, "[onResume]: " + ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        try {
            // Pairs with the registration in onResume. If that registration failed, unregistering
            // throws and the catch shows the message.
            unregisterReceiver(networkStatusReceiver);
            // Stop network check service
            Intent serviceIntent = new Intent(this, NetworkCheckService.class);
            // The network check service runs only while the activity is resumed.
            stopService(serviceIntent);
        } catch (Exception ex) {
            ex.fillInStackTrace();
            Toast.makeText(this, "[onPause]: " + ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
