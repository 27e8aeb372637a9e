/*
 * Lets the user browse storage folder by folder and return either the current folder or, in file
 * mode, a chosen file path to the caller in the data extra. The caller's intent may set
 * request_code, title, pickFiles and a starting location, which is used only if it exists. The
 * received intent itself is sent back as the result. loadLists is the one place that lists a path,
 * sorts it and rebinds the list view, and it updates location only when listing succeeds. While
 * the screen is resumed, a receiver for network_status broadcasts swaps the header's cloud icon
 * and NetworkCheckService runs.
 */
package com.solrinix.genesis_core.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.GENFILE;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.services.NetworkCheckService;
import com.solrinix.genesis_core.view.widget.FolderAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

public class DirectoryPickerActivity extends MyAppActivity {
    /**
     * Current folder behind the list. It starts at the external storage root and changes through
     * the location extra, loadLists and goBack.
     */
    String location = Environment.getExternalStorageDirectory().getAbsolutePath();
    TextView tv_location;
    ArrayList<GENFILE> foldersList;
    ArrayList<GENFILE> filesList;
    ArrayList<GENFILE> folderAndFileList;
    /**
     * When true, files are listed after folders and tapping a file returns it; when false, only
     * folders are shown and the select button returns the current folder.
     */
    boolean pickFiles;
    /**
     * Copied from the request_code extra and echoed back by select.
     */
    String REQUEST_CODE = "";
    Intent receivedIntent;
    TextView txtHeader;
    /* BINDING */
    private MyAppActivity curActivity;
    private ImageView imgLogo;
    /* SERVICES */
    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase("network_status")) {
                    // Get the network status from the intent
                    boolean isNetworkAvailable = intent.getBooleanExtra("server_reachable", false);

                    // Update the logo based on the network status
                    Drawable disconnected = ContextCompat.getDrawable(context, R.drawable.cloud_cross);
                    Drawable connected = isNetworkAvailable ? ContextCompat.getDrawable(context, R.drawable.cloud) : disconnected;

                    // Needs imgLogo already bound; onCreate binds it through loadHeader_Controls
                    // before onResume registers this receiver, and any exception here is caught.
                    imgLogo.setImageDrawable(connected);
                }
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }
    };

    void loadHeader_Controls() {
        // btn power
        ImageButton btnPower = findViewById(R.id.btnPower);
        txtHeader = findViewById(R.id.txtHeader);
        // The app name is the default header text; a title extra replaces it in onCreate.
        txtHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name)));
        btnPower.setOnClickListener(view -> exit());
        // imgLogo
        imgLogo = findViewById(R.id.imgLogo);
        Drawable disconnected = ContextCompat.getDrawable(curActivity, R.drawable.cloud_cross);
        Drawable connected = Utils.isNetworkConnected(curActivity) ? ContextCompat.getDrawable(curActivity, R.drawable.cloud) : disconnected;
        imgLogo.setImageDrawable(connected);
        // Tapping the logo opens the About screen.
        imgLogo.setOnClickListener(view -> Utils.OpenAbout(curActivity, ""));
    }

    void loadMain_Controls() {
        tv_location = (TextView) findViewById(R.id.fp_tv_location);
        loadLists(location);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_directory_picker);
        if (!isExternalStorageReadable()) {
            Toast.makeText(this, "Storage access permission not given", Toast.LENGTH_LONG).show();
            finish();
        }
        try {
            Binding(null);
            curActivity = this;
            // view > control
            loadHeader_Controls();
            // The header is bound above before the extras are read, because the title extra writes
            // to txtHeader.
            receivedIntent = getIntent();
            if (receivedIntent.hasExtra("request_code")) {
                REQUEST_CODE = Objects.requireNonNull(receivedIntent.getExtras()).getString("request_code");
            }
            if (receivedIntent.hasExtra("title")) {
                String title = Objects.requireNonNull(receivedIntent.getExtras()).getString("title");
                if (title != null) {
                    txtHeader.setText(title);
                }
            }
            if (receivedIntent.hasExtra("location")) {
                String selected_dest = Objects.requireNonNull(receivedIntent.getExtras()).getString("location");
                // A location extra that does not exist on disk is ignored, and the storage root
                // stays.
                if (selected_dest != null && (new File(selected_dest).exists())) location = selected_dest;
            }
            if (receivedIntent.hasExtra("pickFiles")) {
                pickFiles = Objects.requireNonNull(receivedIntent.getExtras()).getBoolean("pickFiles");
                if (pickFiles) {
                    // In file mode the select and new-folder buttons are hidden, so a result comes
                    // only from tapping a file or leaving.
                    findViewById(R.id.fp_btn_select).setVisibility(View.GONE);
                    findViewById(R.id.fp_btn_new).setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        // Sits outside the try, so the list still loads if reading the extras fails; it comes
        // after them so that a location extra is the first folder shown.
        loadMain_Controls();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Register the BroadcastReceiver
            IntentFilter intentFilter = new IntentFilter("network_status");
            // From API 33 the receiver is registered with an explicit export flag; older versions
            // use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                //noinspection WrongConstant
                registerReceiver(networkStatusReceiver, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(networkStatusReceiver, intentFilter);
            }
            // Start the NetworkCheckService
            Intent serviceIntent = new Intent(this, NetworkCheckService.class);
            startService(serviceIntent);
        } catch (Exception e) {
            e.fillInStackTrace();
            Toast.makeText(this, "[onResume]: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume. Unregistering a receiver that is not registered throws, which is
        // caught and shown as a toast.
        try {
            // Unregister the BroadcastReceiver when not needed
            unregisterReceiver(networkStatusReceiver);
            // Stop the NetworkCheckService
            Intent serviceIntent = new Intent(this, NetworkCheckService.class);
            stopService(serviceIntent);
        } catch (Exception e) {
            e.fillInStackTrace();
            Toast.makeText(this, "[onPause]: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /* Checks if external storage is available for reading */
    boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        // Media mounted read-only still counts as readable.
        return (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state));
    }

    void loadLists(String path) {
        try {
            File directory = new File(path);
            // A non-directory path calls exit(), but execution continues into the listing, where a
            // null listFiles result returns early and keeps the current location and list.
            if (!directory.isDirectory()) {
                exit();
            }
            File[] filesAndFolders = directory.listFiles();
            if (filesAndFolders == null) {
                return;
            }
            location = path;
            // Reached only after a successful listing, so a folder that cannot be read leaves
            // location, the label and the list unchanged here.
            tv_location.setText("Location : " + directory.getAbsolutePath());
            foldersList = new ArrayList<GENFILE>();
            filesList = new ArrayList<GENFILE>();
            for (final File file : Objects.requireNonNull(filesAndFolders)) {
                if (file.isDirectory()) {
                    GENFILE _genfile = new GENFILE(file.getName(), true);
                    foldersList.add(_genfile);
                } else {
                    GENFILE _genfile = new GENFILE(file.getName(), false);
                    filesList.add(_genfile);
                }
            }
            Collections.sort(foldersList, comparatorAscending);
            folderAndFileList = new ArrayList<GENFILE>();
            folderAndFileList.addAll(foldersList);
            // Files are collected in both modes but shown only in file mode, sorted and after
            // every folder; folders b and a with file c give a, b, c.
            if (pickFiles) {
                Collections.sort(filesList, comparatorAscending);
                folderAndFileList.addAll(filesList);
            }
            showList();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /* show the list of folders and files */
    void showList() {
        try {
            // Each listing gets a new adapter and click listener, replacing the previous ones.
            final FolderAdapter adapter = new FolderAdapter(this, folderAndFileList);
            ListView list = (ListView) findViewById(R.id.fp_listView);
            list.setAdapter(adapter);
            list.setOnItemClickListener((adapterView, view, i, l) -> listClick(i));
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Compares names in String natural order, which is case-sensitive: "Zeta" sorts before "alpha"
     * because upper-case letters have lower code points.
     */
    final Comparator<GENFILE> comparatorAscending = Comparator.comparing(genfile -> genfile.name);

    void listClick(int which) {
        // A folder always navigates into it; a file is returned only in file mode, and in folder
        // mode the list holds no files. For location /sdcard and file notes.txt, the data extra is
        // /sdcard/notes.txt.
        if (pickFiles && !folderAndFileList.get(which).folder) {
            String selectedFile = location + File.separator + folderAndFileList.get(which).name;
            receivedIntent.putExtra("data", selectedFile);
            setResult(RESULT_OK, receivedIntent);
            finish();
        } else {
            loadLists(location + File.separator + folderAndFileList.get(which).name);
        }
    }

    @Override
    public void onBackPressed() {
        // A back press walks up one folder instead of closing; only at the top does it exit.
        goBack(null);
    }

    public void goBack(View view) {
        if (location == null || (location.isEmpty()) || location.equals("/")) {
            exit();
        } else {
            // Moves up one level by cutting at the last slash, so /storage/emulated/0 becomes
            // /storage/emulated. location changes before loadLists, so it holds the parent even if
            // that folder cannot be listed. From /storage the cut leaves an empty string, which
            // loadLists treats as a non-directory.
            int x = location.lastIndexOf('/');
            location = location.substring(0, x);
            loadLists(location);
        }
    }

    void exit() {
        // The received intent is returned with RESULT_CANCELED, so the extras the caller sent come
        // back as they were.
        setResult(RESULT_CANCELED, receivedIntent);
        finish();
    }

    void createNewFolder(String name) {
        try {
            String p = location + File.separator + name;
            File file = new File(p);
            // mkdirs also creates missing parents, so a name such as a/b makes both folders. Its
            // boolean result is not checked, and the list reloads either way, so a failed creation
            // just shows no new folder.
            file.mkdirs();
            loadLists(location);
        } catch (Exception e) {
            e.fillInStackTrace();
            Toast.makeText(this, "Error:" + e, Toast.LENGTH_LONG).show();
        }
    }

    public void newFolderDialog(View view) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Enter Folder Name");
        final EditText edt_newfolder = new EditText(this);
        alertDialog.setView(edt_newfolder);
        // The folder is created only on Create; Cancel just closes the dialog.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Create", (dialogInterface, i) -> createNewFolder(edt_newfolder.getText().toString()));
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", (dialogInterface, i) -> { });
        alertDialog.show();
    }

    public void select(View view) {
        // In file mode a folder cannot be returned; only a toast is shown.
        if (pickFiles) {
            Toast.makeText(this, "You have to select a file", Toast.LENGTH_LONG).show();
        } else {
            if (receivedIntent != null) {
                // Returns the current folder together with the request code; nothing happens when
                // there is no received intent.
                receivedIntent.putExtra("data", location);
                receivedIntent.putExtra("request_code", REQUEST_CODE);
                setResult(RESULT_OK, receivedIntent);
                finish();
            }
        }
    }

}
