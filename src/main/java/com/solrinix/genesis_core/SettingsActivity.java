/*
 * Settings screen that copies the values held in GLOBAL_SESSION into form controls and lets the
 * user edit them one section at a time. Each section is written back through
 * GLOBAL_SESSION.myDB.updateSetting under fixed numeric setting ids, and GLOBAL_SESSION.ini is
 * called afterwards so the session re-reads what was stored. onCreate binds the layout, then
 * loadMain_Controls runs DB_INI, fills the controls with reset() and attaches the save buttons and
 * spinner listeners. Printer selection goes through a background PrintTask that runs a test step
 * for the chosen type, and its onPostExecute stores the printer settings only when that step
 * reports code "0". Child screens open through the shared launchActivity launcher, and while
 * resumed the screen listens for network_status broadcasts to swap the header cloud icon.
 */
package com.solrinix.genesis_core;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.MyPrinter;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.services.NetworkCheckService;
import com.solrinix.genesis_core.view.BoldDialog;
import com.solrinix.genesis_core.view.DirectoryPickerActivity;
import com.solrinix.genesis_core.view.MyBounceInterpolator;
import com.solrinix.genesis_core.view.PrintTemplatesActivity;
import com.solrinix.genesis_core.view.TriggersActivity;
import com.solrinix.genesis_core.view.spBTDevices;
import com.solrinix.genesis_core.view.spUsbDevices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Relies on members inherited from MyAppActivity: Binding, loadStatus_Controls, StatusView,
 * SuccessDialog, ErrorDialog, dialogX, myPrinter and the printer service fields. The settings it
 * edits live in GLOBAL_SESSION and its store, not in fields of this class.
 */
public class SettingsActivity extends MyAppActivity {
    /**
     * Assigned to this in onCreate before any loader runs. The methods and inner listeners use it
     * as the Context and as the activity to finish, so none of them may run before onCreate has
     * set it.
     */
    private MyAppActivity curActivity;

    /**
     * Copied from the SHOW_RESET intent extra in DB_INI. When true the account edit view is shown;
     * otherwise that view is set to GONE and takes no space.
     */
    private boolean SHOW_RESET = false;

    //region [Main Controls]
    private Button btnCheckUpdate;
    private Button btnOkNetwork;
    private Button btnProfiles;
    private Button btnTriggers;
    private ImageView imgLogo;
    private TextInputEditText edtFocusDelay;
    private TextView txtDirectory;
    private Button btnChangeDirectory;
    private Spinner spScannerType;
    private TextInputEditText edtCardTerminalID;
    private Switch swtCardLive;
    private Spinner spProtocol;
    private TextInputEditText edtNetTimeout;
    private TextInputEditText edtReceiptTotals;
    private TextInputEditText edtPrinterHost;
    private TextInputEditText edtPrinterPort;
    private Spinner edtBTPrinters;
    private Spinner edtUSBPrinters;
    private TextInputEditText edtScannerCaption;
    private Spinner edtCPCLPaperType;
    private Spinner edtCPCLPaperSize;
    private TextInputEditText edtImageHeight;
    private TextInputEditText edtImageWidth;
    private Switch swtPhotoCompress;
    private Button btnOkCardTerminals;
    private Switch swtScannerSound;
    private Switch swtScannerFlash;
    private Switch swtScannerOrientationLocked;
    private Button btnOkScanner;
    private Switch swtCutReceipt;
    private Button btnOkPrinter;
    private Spinner spPrinterLanguage;
    private Spinner spPrinterMethod;
    private Spinner spPrintOrientation;
    private Button btnOkPrinterParam;
    private Button btnOkReceipt;
    private Spinner spPrinterType;

    private Button btnOkImageParam;
    private TextInputEditText edtReceiptLineChar;

    /**
     * Container views that the printer-type listener shows or hides as a group. Each wraps the
     * input for one connection kind, so only the inputs the chosen type needs stay on screen.
     */
    private View vwBTPrinters;
    private View vwUSBPrinters;
    private View vwFocusDelay;
    private View vwScannerCaption;
    private View vwCPCLPaperType;
    private View vwCPCLPaperSize;
    private View vwReceiptPNL;
    private View vwPrinterPNL;
    /**
     * Wrappers around the host and port fields, hidden for types that need neither. CPCL_WIFI
     * shows the host wrapper but hides the port wrapper.
     */
    private View vwPrinterHost_Cover;
    private View vwPrinterPort_Cover;
    private Button btnPrintTemplates;
    private Switch swtPagination;
    //endregion

    //region [Load Activity Resources]
    void DB_INI() {
        // getExtras returns null when the intent carries no extras, so the flag then keeps its
        // default of false.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            if (bundle.containsKey("SHOW_RESET"))
                SHOW_RESET = bundle.getBoolean("SHOW_RESET");
        }

        // Loads the session only when no settings are held yet, so reopening this screen does not
        // re-read the store. reset() and the info block read session fields, so this has to run
        // before them.
        if (GLOBAL_SESSION.SETTINGS.size() == 0)
            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
    }

    //endregion

    //region [Globals. Functions]
    void ResetAccount() {
        try {
            // Opens the profiles screen. Its reply comes back through launchActivity, where Status
            // 0 reloads the session and XX closes this screen as well.
            Intent openAC = new Intent(curActivity, ProfilesActivity.class);
            launchActivity.launch(openAC);
        } catch (Exception e) {
            Toast.makeText(curActivity, "Oops: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Request code given to requestPermissions in ChangeDirectory and matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 1001;
    void ChangeDirectory() {
        // hasPermissions checks these at runtime only from API M up to but not including TIRAMISU.
        // On other levels it reports them as held, and the picker path is taken directly.
        String[] perms = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };


        if (hasPermissions(this, perms)) {
            // The picker only opens on API level N and above. Below that, holding the permissions
            // leads to no action.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Intent i = new Intent(this, DirectoryPickerActivity.class);
                i.putExtra("title", "Select Directory");
                i.putExtra("location", GLOBAL_SESSION.SYSTEM_DIR);
                // The launchActivity handler recognises the picker's reply by a request_code extra
                // equal to PICK_DIRECTORY and then reads the chosen path from the data extra.
                i.putExtra("request_code", "PICK_DIRECTORY");
                i.putExtra("pickFiles", false);
                launchActivity.launch(i);
            }
        } else {
            // Only asks for the permissions; the answer arrives in onRequestPermissionsResult. The
            // picker is not reopened there, so after granting, the user presses the button again.
            ActivityCompat.requestPermissions(this, perms, REQUEST_STORAGE_PERMISSION);
        }
    }

    void CheckUpdate(){
        // Delegates the update check to the session helper, with this activity as the context.
        GLOBAL_SESSION.CheckUpdate(this);
    }

    void Triggers(){
        try {
            Intent openAC = new Intent(curActivity, TriggersActivity.class);
            // Any exception from building or launching the intent is shown as a long toast
            // prefixed with Oops, and this screen stays as it was.
            launchActivity.launch(openAC);
        } catch (Exception e){
            Toast.makeText(curActivity, "Oops: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    void OpenPrintTemplates(){
        try {
            Intent openAC = new Intent(curActivity, PrintTemplatesActivity.class);
            launchActivity.launch(openAC);
        } catch (Exception e){
            Toast.makeText(curActivity, "Oops: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reports Status 9 to the screen that started this one and closes it. Both the header power
     * button and back navigation use it.
     */
    void Out(){
        Intent result = new Intent();
        result.putExtra("Status", "9");
        setResult( Activity.RESULT_OK, result);
        curActivity.finish();
    }

    /**
     * Copies each shown setting from GLOBAL_SESSION into its control and rebuilds the Bluetooth
     * and USB device lists. An exception stops the copying at that point and leaves the remaining
     * controls untouched.
     */
    void reset(){
        try {
            // An empty directory is replaced by a GENESIS folder under the public Downloads
            // directory. The change stays in the session only, since nothing is written to the
            // store here.
            if (GLOBAL_SESSION.SYSTEM_DIR.isEmpty()) //Check if SYSTEM_DIR is empty then set to new external storage
                GLOBAL_SESSION.SYSTEM_DIR = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/GENESIS";

            txtDirectory.setText(GLOBAL_SESSION.SYSTEM_DIR);

            switch (GLOBAL_SESSION.CURRENT_MODULE) {
                case "STK":
                    break;
                case "SYS":
                    break;
                case "POS":
                    break;
                case "VIP":
                    break;
                case "TIL":
                    break;
                case "SEC":
                    break;
                case "RTN":
                    break;
            }

            // Both the printer panel and the receipt panel are made visible whatever the current
            // module is.
            vwPrinterPNL.setVisibility(View.VISIBLE);
            vwReceiptPNL.setVisibility(View.VISIBLE);

            //region [Internet]
            edtNetTimeout.setText(String.valueOf(GLOBAL_SESSION.NET_TIMEOUT));
            // Position 1 of the protocol spinner is taken to be the secure protocol. Any other
            // stored value, including an empty one, selects position 0.
            if ("https://".equalsIgnoreCase(GLOBAL_SESSION.HTTP_PROTOCOL))
                spProtocol.setSelection(1);
            else
                spProtocol.setSelection(0);
            //endregion

            //region [Printer]
            //Bluetooth Printers
            Set<BluetoothDevice> BTPairedDevices = new HashSet<>();
            // getDefaultAdapter returns null on devices without Bluetooth, so the paired set stays
            // empty. getBondedDevices can also throw, for example when the Bluetooth permission is
            // not held, and that likewise leaves the set empty.
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter != null){

                try {
                    BTPairedDevices = mBluetoothAdapter.getBondedDevices();
                } catch (Exception e){
                    e.fillInStackTrace();
                }
            }
            // A null entry is placed first so that spinner position 0 means no device. PrinterSave
            // then reads that entry back as a null device.
            List<BluetoothDevice> BluetoothList = new ArrayList<>();
            BluetoothList.add(null);
            BluetoothList.addAll(BTPairedDevices);
            spBTDevices spbtAdapter = new spBTDevices(curActivity, R.layout.combo_item, R.id.txtTitle, BluetoothList);
            edtBTPrinters.setAdapter(spbtAdapter);

            //USB Printers
            UsbManager manager = (UsbManager) curActivity.getSystemService(Context.USB_SERVICE);
            // Starts as an empty map, so a missing USB service still yields a list that holds only
            // the null entry.
            HashMap<String, UsbDevice> deviceList = new HashMap<>();
            if (manager != null)
                 deviceList = manager.getDeviceList();
            // Both lists get the same entries in the same order. The adapter shows usbDeviceList
            // while the selection index is looked up in usbList, which works because their
            // positions match.
            List<UsbDevice> usbList = new ArrayList<>();
            List<UsbDevice> usbDeviceList = new ArrayList<>();
            usbList.add(null);
            usbDeviceList.add(null);

            // HashMap iteration order decides the spinner order, so a position is meaningful only
            // for this fill of the list.
            for (Map.Entry<String, UsbDevice> entry : deviceList.entrySet()) {
                usbList.add(entry.getValue());
                usbDeviceList.add(entry.getValue());
            }
            spUsbDevices spUsbAdapter = new spUsbDevices(curActivity, R.layout.combo_item, R.id.txtTitle, usbDeviceList);
            edtUSBPrinters.setAdapter(spUsbAdapter);

            // The port field is filled for every printer type. The network branches below also
            // fill the host.
            edtPrinterPort.setText(GLOBAL_SESSION.PRINTER_PORT);
            // Maps the stored printer code to a fixed spinner position, so the type spinner
            // entries must keep this order: NET 0, BT 2, USB 3, CPCL_BT 4, CPCL_USB 5, CPCL_WIFI
            // 6, ZEB_NET 7, WEB 9, A4 10, plus the two remaining built-in codes at 1 and 8. An
            // unknown code leaves the spinner where it was.
            switch (GLOBAL_SESSION.PRINTER_DEVICE){
                case "SUNMI":
                    spPrinterType.setSelection( 1 );
                    break;
                case "HK716":
                    spPrinterType.setSelection( 8 );
                    break;
                case "NET":
                    spPrinterType.setSelection( 0 );
                    edtPrinterHost.setText(GLOBAL_SESSION.PRINTER_IP);
                    break;
                case "BT": {
                    spPrinterType.setSelection( 2 );
                    // The stored MAC id is resolved to a device object, which is then located in
                    // the list. If the lookup gives null, lastIndexOf finds the leading null entry
                    // and position 0 is selected.
                    BluetoothDevice dev = Utils.getBT_Device(this.curActivity, GLOBAL_SESSION.PRINTER_MACID);
                    edtBTPrinters.setSelection(BluetoothList.lastIndexOf(dev));
                    break;
                }
                case "USB": {
                    spPrinterType.setSelection( 3 );
                    // The USB device is matched by the stored product id and vendor id. As with
                    // Bluetooth, a null result selects the blank entry at position 0.
                    UsbDevice dev = Utils.getUSB_Device(curActivity, GLOBAL_SESSION.PRINTER_PRODUCTID, GLOBAL_SESSION.PRINTER_VENDORID);
                    edtUSBPrinters.setSelection(usbList.lastIndexOf(dev));
                    break;
                }

                case "CPCL_BT": {
                    spPrinterType.setSelection( 4 );
                    // The CPCL variants keep their device address and ids in separate session
                    // fields. PrinterSave writes them to ids 30 to 33, so switching between plain
                    // and CPCL types keeps both devices stored.
                    BluetoothDevice dev = Utils.getBT_Device(this.curActivity, GLOBAL_SESSION.PRINTER_CPCL_BT_ADDRESS);
                    edtBTPrinters.setSelection(BluetoothList.lastIndexOf(dev));
                    break;
                }
                case "CPCL_USB": {
                    spPrinterType.setSelection( 5 );
                    UsbDevice dev = Utils.getUSB_Device(curActivity, GLOBAL_SESSION.PRINTER_CPCL_USB_PRODUCTID, GLOBAL_SESSION.PRINTER_CPCL_USB_VENDORID);
                    edtUSBPrinters.setSelection(usbList.lastIndexOf(dev));
                    break;
                }
                case "CPCL_WIFI": {
                    spPrinterType.setSelection( 6 );
                    edtPrinterHost.setText(GLOBAL_SESSION.PRINTER_CPCL_WIFI_ADDRESS);
                    break;
                }
                case "ZEB_NET": {
                    // Shares the host and port session fields with NET, and PrintTask saves both
                    // types under the same ids 21 and 22.
                    spPrinterType.setSelection( 7 );
                    edtPrinterHost.setText(GLOBAL_SESSION.PRINTER_IP);
                    edtPrinterPort.setText(GLOBAL_SESSION.PRINTER_PORT);
                    break;
                }
                case "WEB":
                    spPrinterType.setSelection( 9 );
                    break;
                case "A4":
                    spPrinterType.setSelection( 10 );
                    break;
            }
            //endregion

            //region [Receipt Printing]
            edtReceiptLineChar.setText(GLOBAL_SESSION.SLIP_LINE_CHAR);
            // The line character is set as text directly, while the totals width is a number
            // turned into text.
            edtReceiptTotals.setText(String.valueOf(GLOBAL_SESSION.SLIP_LINE_CHAR_TOTALS));
            swtCutReceipt.setChecked(GLOBAL_SESSION.ASK_TO_CUT_SLIP);
            swtPagination.setChecked(GLOBAL_SESSION.ALLOW_PAGINATION);

            // The two scanner codes map to positions 1 and 2. Any other value, including an empty
            // one, selects position 0, where the scanner-type listener hides the extra scanner
            // options.
            switch (GLOBAL_SESSION.SCANNER_TYPE) {
                case "ZXING":
                    spScannerType.setSelection(1);
                    break;
                case "ZXING_E":
                    spScannerType.setSelection(2);
                    break;
                default:
                    spScannerType.setSelection(0);
                    break;
            }

            // Only the text 4 INCH, in any letter case, selects position 1. The paper-size
            // listener then rebuilds the paper-type choices to match.
            if (GLOBAL_SESSION.PRINTER_CPCL_PAPER_SIZE.equalsIgnoreCase("4 INCH")) edtCPCLPaperSize.setSelection(1);
            else edtCPCLPaperSize.setSelection(0);
            //endregion

            //region [QR & Barcode]
            edtScannerCaption.setText(GLOBAL_SESSION.SCANNER_PROMPT);
            // These switches and texts mirror the values that ScannerSave writes under ids 50 to
            // 55.
            swtScannerSound.setChecked(GLOBAL_SESSION.SCANNER_SoundEffect);
            swtScannerFlash.setChecked(GLOBAL_SESSION.SCANNER_FLASH);
            swtScannerOrientationLocked.setChecked(GLOBAL_SESSION.SCANNER_OrientationLocked);
            edtFocusDelay.setText(String.valueOf(GLOBAL_SESSION.SCANNER_AUTOFOCUSDELAY));
            //endregion

            //region [Card Terminal]
            swtCardLive.setChecked(GLOBAL_SESSION.CARD_TERMINAL_LIVE);
            edtCardTerminalID.setText(GLOBAL_SESSION.CARD_TERMINAL_ID);
            //endregion

            if (GLOBAL_SESSION.PRINTER_METHOD.equalsIgnoreCase("TT")) spPrinterMethod.setSelection(1);
            else spPrinterMethod.setSelection(0);

            // Language zpl maps to position 0 and every other value to 1, while method TT maps to
            // 1 and anything else to 0. These positions must match the spinner arrays that
            // PrintParamSave reads back through StripCode.
            if (GLOBAL_SESSION.PRINTER_LANGUAGE.equalsIgnoreCase("zpl")) spPrinterLanguage.setSelection(0);
            else spPrinterLanguage.setSelection(1);

            // The stored orientation is upper-cased first, so r and R both select position 1. An
            // unknown letter selects position 0.
            switch (GLOBAL_SESSION.PRINTER_ORIENTATION.toUpperCase()){
                case "B": spPrintOrientation.setSelection(3); break;
                case "I": spPrintOrientation.setSelection(2); break;
                case "R": spPrintOrientation.setSelection(1); break;
                default: spPrintOrientation.setSelection(0); break;
            }

            //region [Images]
            swtPhotoCompress.setChecked(GLOBAL_SESSION.COMPRESS_IMAGE);
            // Height and width are numbers shown as decimal text; ImagesSave stores whatever text
            // is in these fields.
            edtImageHeight.setText(String.valueOf(GLOBAL_SESSION.PHOTO_HEIGHT));
            edtImageWidth.setText(String.valueOf(GLOBAL_SESSION.PHOTO_WIDTH ));
            //endregion
        } catch (Exception e){
            e.fillInStackTrace();
        }
    }

    /**
     * Binds the shared header: the app name as HTML, the power button that leaves through Out, and
     * the logo. The logo starts as a cloud or a crossed cloud depending on the connection check,
     * and the network receiver later replaces that icon.
     */
    void loadHeader_Controls(){
        ImageButton btnPower = findViewById(R.id.btnPower);
        TextView txtHead = findViewById(R.id.txtHeader);
        txtHead.setText( Utils.fromHtml( curActivity.getResources().getString(R.string.app_name) ));

        btnPower.setOnClickListener( view -> Out());

        imgLogo = findViewById(R.id.imgLogo);

        Drawable drawOff = ContextCompat.getDrawable(curActivity, R.drawable.cloud_cross);

        Drawable mPicture;
        if (Utils.isNetworkConnected(curActivity))
            mPicture = ContextCompat.getDrawable(curActivity, R.drawable.cloud);
        else
            mPicture = drawOff;
        imgLogo.setImageDrawable(mPicture);
        // Tapping the logo opens the about screen with an empty second argument.
        imgLogo.setOnClickListener(view -> Utils.OpenAbout(curActivity, ""));
    }

    /**
     * Writes the live flag as Y or N under id 60 and the terminal id text under 61, then reloads
     * the session. Any exception, including one from the store, goes to ErrorDialog instead of the
     * success message.
     */
    void CardSave(){
        try {
            // getText is required to be non-null, so an unexpected null becomes an exception that
            // the catch shows as an error.
            String CardTerminalID = Objects.requireNonNull(edtCardTerminalID.getText()).toString();
            String CardTerminalLive = swtCardLive.isChecked() ? "Y" : "N";

            GLOBAL_SESSION.myDB.updateSetting(60, CardTerminalLive);
            GLOBAL_SESSION.myDB.updateSetting(61, CardTerminalID);

            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
            SuccessDialog("Settings are saved!!");
        } catch (Exception e){
            ErrorDialog(e.getMessage());
        }
    }

    /**
     * Saves scanner settings 50 to 55 in one pass and reloads the session. The type code comes
     * first, followed by flash, sound, orientation lock, caption and focus delay.
     */
    void ScannerSave(){
        try {
            String ScannerCaption = Objects.requireNonNull(edtScannerCaption.getText()).toString();
            // The focus delay is parsed with Utils.String2Long and stored back as its decimal
            // text, so the stored value is whatever that parse returns.
            long AUTOFOCUSDELAY = Utils.String2Long(Objects.requireNonNull(edtFocusDelay.getText()).toString());
            String ScannerOrientationLocked = swtScannerOrientationLocked.isChecked() ? "Y" : "N";
            String ScannerFlash = swtScannerFlash.isChecked() ? "Y" : "N";
            String ScannerSound = swtScannerSound.isChecked() ? "Y" : "N";
            // StripCode turns the spinner's display text into the code that reset() compares
            // against when the screen is next filled.
            String type = Utils.StripCode(spScannerType.getSelectedItem().toString());

            GLOBAL_SESSION.myDB.updateSetting(50, type);
            GLOBAL_SESSION.myDB.updateSetting(51, ScannerFlash);
            GLOBAL_SESSION.myDB.updateSetting(52, ScannerSound);
            GLOBAL_SESSION.myDB.updateSetting(53, ScannerOrientationLocked);
            GLOBAL_SESSION.myDB.updateSetting(54, ScannerCaption);
            GLOBAL_SESSION.myDB.updateSetting(55, String.valueOf(AUTOFOCUSDELAY));
            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
            SuccessDialog("Settings are saved!!");
        } catch (Exception e){
            ErrorDialog(e.getMessage());
        }
    }

    /**
     * Validates the two receipt text fields before writing anything. Only when both pass are the
     * line character, totals width and cut-slip flag saved.
     */
    void ReceiptSave() {
        try {
            // Going by the code, lineChar holds the totals width text and CardCar2 holds the
            // single separator character.
            String lineChar = Objects.requireNonNull(edtReceiptTotals.getText()).toString();
            String CardCar2 = Objects.requireNonNull(edtReceiptLineChar.getText()).toString();

            // The separator must be exactly one character. An empty field, or two dashes, is
            // rejected with a field error and focus, and nothing is saved.
            if (CardCar2.isEmpty() | CardCar2.length() > 1){
                edtReceiptLineChar.setError("Please enter valid Value!");
                edtReceiptLineChar.requestFocus();
            }
            else if (!Utils.isNumber(lineChar)){
                edtReceiptTotals.setError("Please enter valid Value!");
                edtReceiptTotals.requestFocus();
            }
            else {
                // The character goes to id 26, and the totals width goes to 27 after a round trip
                // through Integer.parseInt, so 007 is stored as 7. The cut-slip switch goes to 28,
                // while pagination is saved by its own switch listener.
                GLOBAL_SESSION.myDB.updateSetting(26, CardCar2);
                GLOBAL_SESSION.myDB.updateSetting(27, String.valueOf(Integer.parseInt(lineChar)));

                String CutSlip = swtCutReceipt.isChecked() ? "Y" : "N";
                GLOBAL_SESSION.myDB.updateSetting(28, CutSlip);

                GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
                SuccessDialog("Settings are saved!!");
            }
        } catch (Exception e){
            ErrorDialog(e.getMessage());
        }
    }

    /**
     * Collects the chosen type, host, port, both device spinners and the paper options, shows the
     * busy status and hands everything to PrintTask. Nothing is written here; saving waits for the
     * task's result.
     */
    void PrinterSave() {
        try {
            // The casts match the adapters built in reset(), which hold UsbDevice and
            // BluetoothDevice lists. The blank first entry comes through as null.
            UsbDevice usbItem = (UsbDevice) edtUSBPrinters.getSelectedItem();

            BluetoothDevice btItem = (BluetoothDevice) edtBTPrinters.getSelectedItem();

            String cPort = Objects.requireNonNull(edtPrinterPort.getText()).toString();
            String cHost = Objects.requireNonNull(edtPrinterHost.getText()).toString();

            String Printer = Utils.StripCode(spPrinterType.getSelectedItem() != null ? spPrinterType.getSelectedItem().toString() : "");

            String spPaperType = edtCPCLPaperType.getSelectedItem() != null ? edtCPCLPaperType.getSelectedItem().toString() : "";
            String spPrinterSize = edtCPCLPaperSize.getSelectedItem() != null ? edtCPCLPaperSize.getSelectedItem().toString() : "";

            // Shown before the task starts. PrintTask hides it again in onPostExecute or
            // onCancelled.
            StatusView(true, "Saving Printer..");

            new PrintTask(cPort, cHost, usbItem, btItem, Printer, spPrinterSize, spPaperType).execute();
        } catch (Exception e){
            ErrorDialog(e.getMessage());
        }
    }

    /**
     * Stores the stripped language, method and orientation codes under ids 40, 41 and 42. A
     * spinner without a selection passes an empty string to StripCode.
     */
    void PrintParamSave(){
        try {
            String PrinterLanguage = Utils.StripCode(spPrinterLanguage.getSelectedItem() != null ? spPrinterLanguage.getSelectedItem().toString() : "");
            String PrinterMethod = Utils.StripCode(spPrinterMethod.getSelectedItem() != null ? spPrinterMethod.getSelectedItem().toString() : "");
            String PrinterOrientation = Utils.StripCode(spPrintOrientation.getSelectedItem() != null ? spPrintOrientation.getSelectedItem().toString() : "");

            GLOBAL_SESSION.myDB.updateSetting(40, PrinterLanguage);
            GLOBAL_SESSION.myDB.updateSetting(41, PrinterMethod);
            GLOBAL_SESSION.myDB.updateSetting(42, PrinterOrientation);

            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
            SuccessDialog("Settings are saved!!");
        } catch (Exception e){
            ErrorDialog(e.getMessage());
        }
    }

    /**
     * Saves the protocol code under id 5 and the timeout under id 6, then reloads the session.
     */
    void NetworkSave(){
        try {
            String PROTOCOL = Utils.StripCode(spProtocol.getSelectedItem().toString());
            int TIMEOUT = Utils.String2Int( Objects.requireNonNull(edtNetTimeout.getText()).toString());

            // A zero or negative timeout is refused before anything is written. For example, 0
            // shows the error and keeps the old setting, while 30 is stored as the text 30.
            if (TIMEOUT <= 0) {
                ErrorDialog("Default Network Timeout Cannot Be Zero");
                return;
            }

            GLOBAL_SESSION.myDB.updateSetting(5, PROTOCOL);
            GLOBAL_SESSION.myDB.updateSetting(6, String.valueOf(TIMEOUT));

            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
            SuccessDialog("Settings are saved!!");
        } catch (Exception e){
            ErrorDialog(e.getMessage());
        }
    }

    /**
     * Stores the compress flag under 19, the height under 16 and the width under 15 as typed, with
     * no numeric check, then reloads the session.
     */
    void ImagesSave(){
        try {
            String CompressImage = swtPhotoCompress.isChecked() ? "Y" : "N";
            String ImageHeight = Objects.requireNonNull(edtImageHeight.getText()).toString();
            String ImageWidth = Objects.requireNonNull(edtImageWidth.getText()).toString();

            GLOBAL_SESSION.myDB.updateSetting(19, CompressImage);
            GLOBAL_SESSION.myDB.updateSetting(16, ImageHeight);
            GLOBAL_SESSION.myDB.updateSetting(15, ImageWidth);

            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
            SuccessDialog("Settings are saved!!");
        } catch (Exception e){
            ErrorDialog(e.getMessage());
        }
    }

    /**
     * Runs in three guarded stages: bind all views, fill them from the session, then attach
     * listeners. If binding throws, the method returns before the other stages; a failure while
     * filling is ignored and the listeners are still attached.
     */
    void loadMain_Controls(){
        View txtAccount;
        TextView txtName;
        try {
            // Every view lookup needs the layout set in onCreate, which runs before this method.
            spProtocol = findViewById(R.id.spProtocol);
            edtNetTimeout = findViewById(R.id.edtNetTimeout);
            btnOkNetwork = findViewById(R.id.btnOk_Network);
            txtAccount = findViewById(R.id.editAccount);
            txtName = findViewById(R.id.txtAccName);
            btnProfiles = findViewById(R.id.btnProfiles);
            btnCheckUpdate = findViewById(R.id.btnCheckUpdate);
            btnOkReceipt = findViewById(R.id.btnOk_Receipt);
            btnOkScanner = findViewById(R.id.btnOk_Scanner);
            btnOkCardTerminals = findViewById(R.id.btnOk_CardTerminals);
            btnTriggers = findViewById(R.id.btnTriggers);
            btnPrintTemplates = findViewById(R.id.btnPrintTemplates);
            btnOkPrinterParam = findViewById(R.id.btnOkPrinterParam);
            spPrintOrientation = findViewById(R.id.spPrintOrientation);
            spPrinterMethod = findViewById(R.id.spPrinterMethod);
            spPrinterLanguage = findViewById(R.id.spPrinterLanguage);

            txtDirectory = findViewById(R.id.txtDirectory);
            btnChangeDirectory = findViewById(R.id.btnChangeDirectory);
            edtCardTerminalID = findViewById(R.id.edtCardTerminalID);
            swtCardLive = findViewById(R.id.swtCardLive);
            vwFocusDelay = findViewById(R.id.vwFocusDelay);
            vwScannerCaption = findViewById(R.id.vwScannerCaption);
            spScannerType = findViewById(R.id.spScannerType);
            edtScannerCaption = findViewById(R.id.edtScannerCaption);
            swtScannerSound = findViewById(R.id.swtScannerSound);
            swtScannerFlash = findViewById(R.id.swtScannerFlash);
            swtScannerOrientationLocked = findViewById(R.id.swtScannerOrientationLocked);
            edtFocusDelay = findViewById(R.id.edtFocusDelay);

            swtCutReceipt = findViewById(R.id.swtCutReceipt);
            swtPagination = findViewById(R.id.swtPagination);

            vwReceiptPNL = findViewById(R.id.vwReceiptPNL);
            edtReceiptLineChar = findViewById(R.id.edtReceiptLineChar);
            edtReceiptTotals = findViewById(R.id.edtReceiptTotals);

            vwPrinterPNL = findViewById(R.id.vwPrinterPNL);
            btnOkPrinter = findViewById(R.id.btnOkPrinter);
            edtPrinterPort = findViewById(R.id.edtPrinterPort);
            // The host field is also used for the CPCL wifi address, which reset() and PrintTask
            // read from the same field.
            edtPrinterHost = findViewById(R.id.edtPrinterIP);
            spPrinterType = findViewById(R.id.spPrinterTypes);
            vwPrinterHost_Cover = findViewById(R.id.vwPrinterIP);
            vwPrinterPort_Cover = findViewById(R.id.vwPrinterPort);
            edtBTPrinters = findViewById(R.id.edtBTPrinters);
            edtUSBPrinters = findViewById(R.id.edtUSBPrinters);
            vwBTPrinters = findViewById(R.id.vwBTPrinters);
            vwUSBPrinters = findViewById(R.id.vwUSBPrinters);
            vwCPCLPaperType = findViewById(R.id.vwCPCLPaperType);
            vwCPCLPaperSize = findViewById(R.id.vwCPCLPaperSize);
            edtCPCLPaperSize = findViewById(R.id.edtCPCLPaperSize);
            edtCPCLPaperType = findViewById(R.id.edtCPCLPaperType);

            btnOkImageParam = findViewById(R.id.btnOkImageParam);
            edtImageHeight = findViewById(R.id.edtImageHeight);
            edtImageWidth = findViewById(R.id.edtImageWidth);
            swtPhotoCompress = findViewById(R.id.swtPhotoCompress);
        } catch (Exception e){
            e.fillInStackTrace();
            return;
        }

        try {
            // Settings must be loaded before the info block and reset() read the session fields.
            DB_INI();

            // Builds an HTML summary. Device id, app id, module and version appear in both
            // branches; profile name, customer number and debtor account are added only when a
            // profile exists and the field is not empty.
            StringBuilder buffer = new StringBuilder();
            if (GLOBAL_SESSION.CurrentProfile != null){
                buffer.append("DEVICE ID: <b>");
                buffer.append(GLOBAL_SESSION.DEVICEID);
                buffer.append("</b><br/>");

                // Empty device name, profile fields and version are left out instead of printing a
                // label with no value.
                if (!GLOBAL_SESSION.DEVICENAME.isEmpty()) {
                    buffer.append("DEVICE NAME: <b>");
                    buffer.append(GLOBAL_SESSION.DEVICENAME);
                    buffer.append("</b><br/>");
                }
                buffer.append("APP ID: <b>");
                buffer.append(GLOBAL_SESSION.CURRENT_APPID);
                buffer.append("</b><br/>");

                buffer.append("MODULE: <b>");
                buffer.append(GLOBAL_SESSION.CURRENT_MODULE);
                buffer.append("</b><br/>");

                if (!GLOBAL_SESSION.CurrentProfile.Name.isEmpty()) {
                    buffer.append("PROFILE: <b>");
                    buffer.append(GLOBAL_SESSION.CurrentProfile.Name);
                    buffer.append("</b><br/>");
                }

                if (!GLOBAL_SESSION.CurrentProfile.ServerCode.isEmpty()) {
                    buffer.append("CUSTOMER NO.: <b>");
                    buffer.append(GLOBAL_SESSION.CurrentProfile.ServerCode);
                    buffer.append("</b><br/>");
                }

                if (!GLOBAL_SESSION.CurrentProfile.Account.isEmpty()) {
                    buffer.append("DEBTOR ACCOUNT: <b>");
                    buffer.append(GLOBAL_SESSION.CurrentProfile.Account);
                    buffer.append("</b><br/>");
                }

                if (!GLOBAL_SESSION.APP_VERSION.isEmpty()) {
                    buffer.append("VERSION: <b>");
                    buffer.append(GLOBAL_SESSION.APP_VERSION);
                    buffer.append("</b><br/>");
                }
            } else {
                buffer.append("DEVICE ID: <b>");
                buffer.append(GLOBAL_SESSION.DEVICEID);
                buffer.append("</b><br/>");

                if (!GLOBAL_SESSION.DEVICENAME.isEmpty()) {
                    buffer.append("DEVICE NAME: <b>");
                    buffer.append(GLOBAL_SESSION.DEVICENAME);
                    buffer.append("</b><br/>");
                }
                buffer.append("APP ID: <b>");
                buffer.append(GLOBAL_SESSION.CURRENT_APPID);
                buffer.append("</b><br/>");

                buffer.append("MODULE: <b>");
                buffer.append(GLOBAL_SESSION.CURRENT_MODULE);
                buffer.append("</b><br/>");

                if (!GLOBAL_SESSION.APP_VERSION.isEmpty()) {
                    buffer.append("VERSION: <b>");
                    buffer.append(GLOBAL_SESSION.APP_VERSION);
                    buffer.append("</b><br/>");
                }
            }

            // fromHtml turns the b and br tags into bold text and line breaks.
            txtName.setText( Utils.fromHtml(buffer.toString()) );

            // The account edit view follows the SHOW_RESET flag read in DB_INI.
            if (SHOW_RESET)
                txtAccount.setVisibility(View.VISIBLE);
            else
                txtAccount.setVisibility(View.GONE);

            // Filling runs before the listeners are attached. The visibility panels then follow
            // the stored types when the spinners report their initial selection during layout.
            reset();

            //region [Animation]
            Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
            // One animation instance with the bounce interpolator is started on all four buttons.
            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
            myAnim.setInterpolator(interpolator);

            btnProfiles.startAnimation(myAnim);
            btnTriggers.startAnimation(myAnim);
            btnCheckUpdate.startAnimation(myAnim);
            btnPrintTemplates.startAnimation(myAnim);
            //endregion
        } catch (Exception e){
        }

        try{

            // Each section's OK button saves only its own section; the other buttons open child
            // screens or the directory picker.
            btnChangeDirectory.setOnClickListener(view -> ChangeDirectory());
            btnProfiles.setOnClickListener(view -> ResetAccount());
            btnTriggers.setOnClickListener(view -> Triggers());
            btnCheckUpdate.setOnClickListener(view -> CheckUpdate());
            btnOkNetwork.setOnClickListener(view -> NetworkSave());
            btnOkPrinter.setOnClickListener(view -> PrinterSave());
            btnPrintTemplates.setOnClickListener(view -> OpenPrintTemplates());
            // Shows only the inputs the chosen printer type needs. A type not listed in the switch
            // leaves the visibility as it was.
            spPrinterType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Reads the spinner's current item instead of the position argument, and
                        // compares its stripped code with the same codes that PrintTask uses.
                        String btn = Utils.StripCode(spPrinterType.getSelectedItem().toString());

                        switch (btn){
                            case "NET": {
                                vwPrinterHost_Cover.setVisibility(View.VISIBLE);
                                vwPrinterPort_Cover.setVisibility(View.VISIBLE);
                                vwBTPrinters.setVisibility(View.GONE);
                                vwUSBPrinters.setVisibility(View.GONE);
                                vwCPCLPaperType.setVisibility(View.GONE);
                                vwCPCLPaperSize.setVisibility(View.GONE);

                                // An empty port or host is seeded with defaults so a network test
                                // can run at once. Values already typed or loaded by reset() are
                                // kept.
                                if (Objects.requireNonNull(edtPrinterPort.getText()).toString().isEmpty())
                                    edtPrinterPort.setText("9100");

                                if (Objects.requireNonNull(edtPrinterHost.getText()).toString().isEmpty())
                                    edtPrinterHost.setText("192.168.100.206");

                                break;
                            }
                            // These types need no device or address input, so every optional panel
                            // is hidden.
                            case "HK716":
                            case "WEB":
                            case "A4":
                            case "SUNMI": {
                                vwPrinterHost_Cover.setVisibility(View.GONE);
                                vwPrinterPort_Cover.setVisibility(View.GONE);
                                vwBTPrinters.setVisibility(View.GONE);
                                vwUSBPrinters.setVisibility(View.GONE);
                                vwCPCLPaperType.setVisibility(View.GONE);
                                vwCPCLPaperSize.setVisibility(View.GONE);
                                break;
                            }
                            case "BT": {
                                vwPrinterHost_Cover.setVisibility(View.GONE);
                                vwPrinterPort_Cover.setVisibility(View.GONE);
                                vwBTPrinters.setVisibility(View.VISIBLE);
                                vwUSBPrinters.setVisibility(View.GONE);
                                vwCPCLPaperType.setVisibility(View.GONE);
                                vwCPCLPaperSize.setVisibility(View.GONE);
                                break;
                            }
                            case "USB": {
                                vwPrinterHost_Cover.setVisibility(View.GONE);
                                vwPrinterPort_Cover.setVisibility(View.GONE);
                                vwBTPrinters.setVisibility(View.GONE);
                                vwUSBPrinters.setVisibility(View.VISIBLE);
                                vwCPCLPaperType.setVisibility(View.GONE);
                                vwCPCLPaperSize.setVisibility(View.GONE);
                                break;
                            }
                            case "ZEB_NET": {
                                vwPrinterHost_Cover.setVisibility(View.VISIBLE);
                                vwPrinterPort_Cover.setVisibility(View.VISIBLE);
                                vwBTPrinters.setVisibility(View.GONE);
                                vwUSBPrinters.setVisibility(View.GONE);
                                vwCPCLPaperType.setVisibility(View.GONE);
                                vwCPCLPaperSize.setVisibility(View.GONE);

                                if (Objects.requireNonNull(edtPrinterPort.getText()).toString().isEmpty())
                                    edtPrinterPort.setText("9100");

                                if (Objects.requireNonNull(edtPrinterHost.getText()).toString().isEmpty())
                                    edtPrinterHost.setText("192.168.100.206");

                                break;
                            }
                            // CPCL types also show paper type and size, which PrinterSave reads
                            // and PrintTask passes to the CPCL test calls.
                            case "CPCL_BT": {
                                vwPrinterHost_Cover.setVisibility(View.GONE);
                                vwPrinterPort_Cover.setVisibility(View.GONE);
                                vwBTPrinters.setVisibility(View.VISIBLE);
                                vwCPCLPaperType.setVisibility(View.VISIBLE);
                                vwCPCLPaperSize.setVisibility(View.VISIBLE);
                                vwUSBPrinters.setVisibility(View.GONE);
                                break;
                            }
                            case "CPCL_USB": {
                                vwPrinterHost_Cover.setVisibility(View.GONE);
                                vwPrinterPort_Cover.setVisibility(View.GONE);
                                vwBTPrinters.setVisibility(View.GONE);
                                vwCPCLPaperType.setVisibility(View.VISIBLE);
                                vwCPCLPaperSize.setVisibility(View.VISIBLE);
                                vwUSBPrinters.setVisibility(View.VISIBLE);
                                break;
                            }
                            case "CPCL_WIFI": {
                                vwPrinterHost_Cover.setVisibility(View.VISIBLE);
                                vwPrinterPort_Cover.setVisibility(View.GONE);
                                vwBTPrinters.setVisibility(View.GONE);
                                vwUSBPrinters.setVisibility(View.GONE);
                                vwCPCLPaperType.setVisibility(View.VISIBLE);
                                vwCPCLPaperSize.setVisibility(View.VISIBLE);

                                // Unlike NET, this always overwrites the port field, which stays
                                // hidden for this type.
                                edtPrinterPort.setText("9100");
                                if (Objects.requireNonNull(edtPrinterHost.getText()).toString().isEmpty())
                                    edtPrinterHost.setText("192.168.100.206");
                                break;
                            }

                        }
                    } catch (Exception e){
                        e.fillInStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Rebuilds the paper-type choices for the chosen width, then reselects the stored
            // paper type by name.
            edtCPCLPaperSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // An exact comparison after upper-casing, so only the text 4 INCH, in any
                        // letter case, counts as four inch.
                        boolean is4inch = edtCPCLPaperSize.getSelectedItem().toString().toUpperCase().equals("4 INCH");

                        if (is4inch){
                            List<String> arrayList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.papertype_4inch)));

                            ArrayAdapter<String> adapter4 = new ArrayAdapter<>( curActivity, android.R.layout.simple_spinner_item, arrayList);

                            adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            edtCPCLPaperType.setAdapter(adapter4);

                            // The stored type is compared upper-cased: Label Paper selects 1, and
                            // a name missing from this width's list selects 0. These positions
                            // must match the order of the papertype_4inch array.
                            switch (GLOBAL_SESSION.PRINTER_CPCL_PAPER_TYPE.toUpperCase()){
                                case "LABEL PAPER": edtCPCLPaperType.setSelection(1); break;
                                case "2 INCH BM PAPER": edtCPCLPaperType.setSelection(2); break;
                                case "3 INCH BM PAPER": edtCPCLPaperType.setSelection(3); break;
                                case "4 INCH BM PAPER": edtCPCLPaperType.setSelection(4); break;
                                default: edtCPCLPaperType.setSelection(0); break;
                            }

                        } else {
                            List<String> arrayList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.papertype)));

                            ArrayAdapter<String> adapter3 = new ArrayAdapter<>( curActivity, android.R.layout.simple_spinner_item, arrayList);

                            adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            edtCPCLPaperType.setAdapter(adapter3);

                            // Same lookup for the narrower paper list; for example, Right Top BM
                            // Paper selects 4. The positions must follow the order of the
                            // papertype array.
                            switch (GLOBAL_SESSION.PRINTER_CPCL_PAPER_TYPE.toUpperCase()){
                                case "LABEL PAPER": edtCPCLPaperType.setSelection(1); break;
                                case "3 INCH LEFT TOP BM PAPER": edtCPCLPaperType.setSelection(2); break;
                                case "3 INCH LEFT BEL BM PAPER": edtCPCLPaperType.setSelection(3); break;
                                case "RIGHT TOP BM PAPER": edtCPCLPaperType.setSelection(4); break;
                                case "RIGHT BEL BM PAPER": edtCPCLPaperType.setSelection(5); break;
                                case "CENTRAL TOP BM PAPER": edtCPCLPaperType.setSelection(6); break;
                                case "CENTRAL BEL BM PAPER": edtCPCLPaperType.setSelection(7); break;

                                case "2 INCH LEFT TOP BM PAPER": edtCPCLPaperType.setSelection(8); break;

                                case "2 INCH LEFT BEL BM PAPER": edtCPCLPaperType.setSelection(9); break;
                                default: edtCPCLPaperType.setSelection(0); break;
                            }
                        }
                    } catch (Exception e){
                        e.fillInStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Unlike the other sections, pagination is saved the moment the switch changes, under
            // id 29, and the session is reloaded each time. reset() set the switch before this
            // listener existed, so loading does not write it back.
            swtPagination.setOnCheckedChangeListener((buttonView, isChecked) -> {
                GLOBAL_SESSION.myDB.updateSetting(29,  swtPagination.isChecked() ? "Y" : "N" );
                GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
            });

            btnOkReceipt.setOnClickListener(view -> ReceiptSave());
            btnOkScanner.setOnClickListener(view -> ScannerSave());
            btnOkCardTerminals.setOnClickListener(view -> CardSave());
            btnOkPrinterParam.setOnClickListener(view -> PrintParamSave());
            btnOkImageParam.setOnClickListener(view -> ImagesSave());

            // Shows the scanner options that apply to the chosen scanner type.
            spScannerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        String btn = Utils.StripCode(spScannerType.getSelectedItem().toString());

                        // ZXING shows focus delay, caption and flash but hides the orientation
                        // lock. ZXING_E hides the focus delay and shows the other three, and any
                        // other code hides all four.
                        switch (btn) {
                            case "ZXING":
                                vwFocusDelay.setVisibility(View.VISIBLE);
                                vwScannerCaption.setVisibility(View.VISIBLE);
                                swtScannerOrientationLocked.setVisibility(View.GONE);
                                swtScannerFlash.setVisibility(View.VISIBLE);
                                break;
                            case "ZXING_E":
                                vwFocusDelay.setVisibility(View.GONE);
                                vwScannerCaption.setVisibility(View.VISIBLE);
                                swtScannerOrientationLocked.setVisibility(View.VISIBLE);
                                swtScannerFlash.setVisibility(View.VISIBLE);
                                break;
                            default:
                                vwFocusDelay.setVisibility(View.GONE);
                                vwScannerCaption.setVisibility(View.GONE);
                                swtScannerOrientationLocked.setVisibility(View.GONE);
                                swtScannerFlash.setVisibility(View.GONE);
                                break;
                        }
                    } catch (Exception e){
                        e.fillInStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e){
            e.fillInStackTrace();
        }
    }
    //endregion

    //region [Forms Functions]
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Creates the screen: full-screen window, layout, binding, permission request, then the
        // three loaders.
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before the content view.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The layout must be set before the loaders look up views with findViewById.
        setContentView(R.layout.activity_settings);

        try {
            curActivity = this;
            // Binding is inherited from MyAppActivity and is called here with null.
            Binding(null);

            // Above API 23, the camera and network permissions are passed to
            // Utils.workPermissions.
            if (Build.VERSION.SDK_INT > 23) {
                String[] permissions = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.CHANGE_WIFI_STATE
                };
                Utils.workPermissions(this, permissions);
            }

            //region [Load Controls]
            loadStatus_Controls();
            // The header is bound after the status controls and before the main controls. It binds
            // imgLogo, which the network receiver updates once onResume has registered it.
            loadHeader_Controls();
            loadMain_Controls();
            //endregion
        } catch (Exception e){
            ErrorDialog(e.getMessage());
        }
    }

    //endregion

    //---------------------------------------------//
    // <<Monitor Connectivity>><< Start >>
    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        // Receiver registered in onResume and unregistered in onPause, so it only updates the icon
        // while this screen is in the foreground.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only the network_status action is handled. A missing server_reachable extra
                // counts as unreachable and shows the crossed cloud.
                if (intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase("network_status")) {
                    boolean isReachable = intent.getBooleanExtra("server_reachable", false);

                    Drawable drawOff = ContextCompat.getDrawable(context, R.drawable.cloud_cross);
                    Drawable drawOn = isReachable ? ContextCompat.getDrawable(context, R.drawable.cloud) : drawOff;

                    // imgLogo is bound in loadHeader_Controls during onCreate, which runs before
                    // onResume registers this receiver.
                    imgLogo.setImageDrawable(drawOn);
                }
            } catch (Exception e){
                e.fillInStackTrace();
            }
        }
    };
    //---------------------------------------------//
    // <<Monitor Connectivity>><< End  >>

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // Registering here and unregistering in onPause keep the receiver and the
            // NetworkCheckService active only between resume and pause.
            IntentFilter intentFilter = new IntentFilter("network_status");
            // From TIRAMISU on, registerReceiver takes an export flag, and this receiver is
            // registered as exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                registerReceiver(networkStatusReceiver, intentFilter, RECEIVER_EXPORTED);
            else
                registerReceiver(networkStatusReceiver, intentFilter);

            // The service is started on each resume and stopped again in onPause.
            startService(new Intent(this, NetworkCheckService.class));
        } catch (Exception e){
            e.fillInStackTrace();
            ErrorDialog(e.getMessage());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        try {
            // Unregistering a receiver that is not registered throws. That case is caught and
            // shown as a toast with the onPause prefix.
            unregisterReceiver(networkStatusReceiver);
            stopService(new Intent(this, NetworkCheckService.class));
        } catch (Exception e){
            e.fillInStackTrace();
            Toast.makeText(this,"[onPause]: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Out sets result Status 9 and finishes before the default back handling runs.
        Out();
        super.onBackPressed();
    }

    /**
     * Created as a field initializer so it is registered before the activity starts, as
     * registerForActivityResult requires. Profiles, triggers, templates, the directory picker and
     * the admin screen all report back through it.
     */
    protected final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();

                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // Empty defaults keep the checks below working when the reply has no extras.
                    // getString can still return null for a key that is present, hence the
                    // requireNonNull calls.
                    String Status = "";
                    String Message = "";
                    String REQUEST_CODE = "";

                    if (bundle != null) {
                        if (bundle.containsKey("request_code"))
                            REQUEST_CODE = bundle.getString("request_code");

                        if (bundle.containsKey("Status"))
                            Status = bundle.getString("Status");

                        if (bundle.containsKey("Message"))
                            Message = bundle.getString("Message");

                        // When both Message and MSG are present, MSG wins because it is read last.
                        if (bundle.containsKey("MSG"))
                            Message = bundle.getString("MSG");
                    }

                    // Directory picker replies are told apart by request_code. The path comes from
                    // the data extra, is stored under id 90, reloaded into the session and shown
                    // in the directory label.
                    if (Objects.requireNonNull(REQUEST_CODE).equalsIgnoreCase("PICK_DIRECTORY")) {
                        if (bundle.containsKey("data")) {
                            GLOBAL_SESSION.SYSTEM_DIR = bundle.getString("data");
                            GLOBAL_SESSION.myDB.updateSetting(90, GLOBAL_SESSION.SYSTEM_DIR);
                            GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);

                            txtDirectory.setText(GLOBAL_SESSION.SYSTEM_DIR);
                            SuccessDialog("Settings are saved!!");
                        }
                    } else {
                        // Other replies are routed by trimmed Status: 0 reloads the session and
                        // shows any message as success, 1 shows any message as an error. Statuses
                        // not listed are ignored.
                        switch (Objects.requireNonNull(Status).trim()) {
                            case "0": {
                                GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
                                if (!Objects.requireNonNull(Message).isEmpty())
                                    SuccessDialog(Message);
                                break;
                            }
                            case "1": {
                                if (!Objects.requireNonNull(Message).isEmpty())
                                    ErrorDialog(Message);
                                break;
                            }
                            case "XX":
                                // Passes XX on to this screen's caller with an empty Message and
                                // closes this screen, so a child's request to leave also reaches
                                // the caller.
                                Intent result2 = new Intent();

                                result2.putExtra("Status", "XX");
                                result2.putExtra("Message", "");
                                curActivity.setResult(Activity.RESULT_OK, result2);

                                curActivity.finish();
                                break;
                        }
                    }
                }
            }
        }
    });
    //endregion

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Intercepts both volume keys to open a PIN dialog that leads to the admin settings
        // screen; all other keys get the default handling.
        int action = event.getAction();

        int keyCode = event.getKeyCode();
        // The volume keys are consumed for both down and up events, so the system volume does not
        // change here. Only the up event opens the dialog.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (action == KeyEvent.ACTION_UP) {
                    // dialogX is inherited, and each press replaces it with a new dialog, so the
                    // close button and PIN checks act on the latest one.
                    dialogX = new BoldDialog(SettingsActivity.this, Gravity.CENTER);
                    dialogX.setContentView(R.layout.dialog_input);

                    TextView title = dialogX.findViewById(R.id.title);
                    TextView message = dialogX.findViewById(R.id.message);
                    ImageButton btnClose = dialogX.findViewById(R.id.btnClose);
                    TextInputEditText txtInput = dialogX.findViewById(R.id.txtInput);
                    Button button2 = dialogX.findViewById(R.id.button);

                    btnClose.setOnClickListener(view -> {
                        dialogX.dismiss();
                    });

                    // The input is masked with the password transformation, so typed characters
                    // are hidden.
                    txtInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    txtInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    txtInput.requestFocus();

                    button2.setOnClickListener(view -> {
                        try {
                            txtInput.setError(null);
                            String pin = Objects.requireNonNull(txtInput.getText()).toString();

                            if (! pin.isEmpty()){
                                // The expected PIN is the current Date formatted by
                                // Utils.PinFormat and compared ignoring case. The accepted value
                                // therefore follows whatever that format produces at the moment of
                                // the check.
                                if (Utils.PinFormat.format(new Date()).equalsIgnoreCase(pin)) {
                                    txtInput.setText("");
                                    dialogX.dismiss();

                                    Intent openAC = new Intent(curActivity, AdminSettingActivity.class);
                                    // The admin screen's reply comes back through launchActivity
                                    // like the other child screens.
                                    launchActivity.launch(openAC);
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

                        }   catch (Exception e){
                            e.getStackTrace();
                        }
                    });

                    // Enter on key-down runs the same check as the button and consumes the event;
                    // other keys return false and reach the field.
                    txtInput.setOnKeyListener((v, keyCode1, keyEvent) -> {
                        if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) &&
                                (keyCode1 == KeyEvent.KEYCODE_ENTER)) {
                            try {
                                txtInput.setError(null);
                                String pin = Objects.requireNonNull(txtInput.getText()).toString();

                                if (! pin.isEmpty()){
                                    if (Utils.PinFormat.format(new Date()).equalsIgnoreCase(pin)) {
                                        txtInput.setText("");
                                        dialogX.dismiss();

                                        Intent openAC = new Intent(curActivity, AdminSettingActivity.class);
                                        launchActivity.launch(openAC);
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

                            }   catch (Exception e){
                                e.getStackTrace();
                            }
                            return true;
                        } else {
                            return false;
                        }
                    });

                    message.setText(Utils.fromHtml("Please Enter <b>PIN</b>"));
                    title.setText( Utils.fromHtml(getResources().getString(R.string.app_name)));

                    dialogX.show();
                }
                return true;
            // Opens the same PIN dialog as volume up, with the same checks on the button and on
            // Enter.
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (action == KeyEvent.ACTION_UP) {
                    dialogX = new BoldDialog(SettingsActivity.this, Gravity.CENTER);
                    dialogX.setContentView(R.layout.dialog_input);

                    TextView title = dialogX.findViewById(R.id.title);
                    TextView message = dialogX.findViewById(R.id.message);
                    ImageButton btnClose = dialogX.findViewById(R.id.btnClose);
                    TextInputEditText txtInput = dialogX.findViewById(R.id.txtInput);
                    Button button2 = dialogX.findViewById(R.id.button);

                    btnClose.setOnClickListener(view -> {
                        dialogX.dismiss();
                    });

                    txtInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    txtInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    txtInput.requestFocus();

                    button2.setOnClickListener(view -> {
                        try {
                            txtInput.setError(null);
                            String pin = Objects.requireNonNull(txtInput.getText()).toString();

                            if (! pin.isEmpty()){
                                if (Utils.PinFormat.format(new Date()).equalsIgnoreCase(pin)) {
                                    txtInput.setText("");
                                    dialogX.dismiss();

                                    Intent openAC = new Intent(curActivity, AdminSettingActivity.class);
                                    launchActivity.launch(openAC);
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

                        }   catch (Exception e){
                            e.getStackTrace();
                        }
                    });

                    txtInput.setOnKeyListener((v, keyCode1, keyEvent) -> {
                        if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) &&
                                (keyCode1 == KeyEvent.KEYCODE_ENTER)) {
                            try {
                                txtInput.setError(null);
                                String pin = Objects.requireNonNull(txtInput.getText()).toString();

                                if (! pin.isEmpty()){
                                    if (Utils.PinFormat.format(new Date()).equalsIgnoreCase(pin)) {
                                        txtInput.setText("");
                                        dialogX.dismiss();

                                        Intent openAC = new Intent(curActivity, AdminSettingActivity.class);
                                        launchActivity.launch(openAC);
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

                            }   catch (Exception e){
                                e.getStackTrace();
                            }
                            return true;
                        } else {
                            return false;
                        }
                    });

                    message.setText(Utils.fromHtml("Please Enter <b>PIN</b>"));
                    title.setText( Utils.fromHtml(getResources().getString(R.string.app_name)));

                    dialogX.show();
                }

                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    //<<START>> [Permissions]
    public static boolean hasPermissions(Context context, String... permissions) {
        // Permissions are checked at runtime only from API M up to but not including TIRAMISU.
        // Below M, from TIRAMISU on, or with a null context or list, it returns true. Within that
        // range, the first permission not granted makes it return false.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Answers permission requests: code 1 reports every denied permission, and the storage request
     * code reports a denied storage permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        try {
            // Each denied permission becomes a numbered HTML line, so a second denied entry reads
            // 2 followed by its name in bold. Closing the error opens this app's system details
            // page and closes this screen.
            if (requestCode == 1) {
                boolean granted = true;
                StringBuilder buffer = new StringBuilder();
                int count = 0;

                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        count++;
                        buffer.append(count);
                        buffer.append(" - <b>");
                        buffer.append(permissions[i]);
                        buffer.append("</b><br>");

                        granted = false;
                    }
                }
                if (!granted) {
                    ErrorDialog("<h2><font color='#ff0000'>Permission Required!</font></h2><br/>" + buffer, new DialogListenerCallback() {
                        @Override
                        public void onClose() {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                            curActivity.finish();
                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }
                    });
                }
            }

            // For the storage request only the first result is checked. An empty result array
            // shows nothing.
            if (requestCode == REQUEST_STORAGE_PERMISSION)
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ErrorDialog("Storage Permission Is Required");
                }
        } catch (Exception e){
            ErrorDialog(e.getMessage());
        }
    }


    /**
     * Handles results from screens started with startActivityForResult. Request 1 carries Status
     * and Message extras, and request 123 is the file chooser that PrintTask opens for the A4
     * type.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String Message = "";
        String Status = "";

        try {
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();

                if (bundle != null) {
                    if (bundle.containsKey("Status"))
                        Status = bundle.getString("Status");

                    if (bundle.containsKey("Message"))
                        Message = bundle.getString("Message");

                    if (bundle.containsKey("MSG"))
                        Message = bundle.getString("MSG");
                }

                // Status 0 reloads the session before any message is shown, 1 shows the message,
                // and XX passes XX up to the caller and closes this screen.
                switch (Objects.requireNonNull(Status).trim()) {
                    case "0":
                        GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);

                        if (!Message.isEmpty())
                            Utils.MessageDialog(this, "Error:[E-0004]", Message, 1).show();
                        break;
                    case "1":

                        if (!Message.isEmpty())
                            Utils.MessageDialog(this, "Error", Message, 1).show();
                        break;
                    case "XX":
                        Intent result2 = new Intent();

                        result2.putExtra("Status", "XX");
                        result2.putExtra("Message", "");
                        curActivity.setResult(Activity.RESULT_OK, result2);

                        curActivity.finish();
                        break;
                }
            }

            // resultCode -1 is Activity.RESULT_OK. The chosen file's Uri is turned into a path by
            // Utils.getPath and printed together with the bundled logo bitmap.
            if (requestCode == 123 && resultCode == -1) {
                Uri uri = data.getData();
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.genesis);

                curActivity.myPrinter.Print_File(Utils.getPath(curActivity, uri), bmp);
            }

            // Only the legacy request 1 closes Settings: the results of the screens started
            // through launchActivity pass through here too and must leave Settings open.
            if (requestCode == 1 && Utils.is_registerd(GLOBAL_SESSION.CURRENT_APPID)) {
                Intent result2 = new Intent();

                result2.putExtra("Status", "X");
                result2.putExtra("Message", "");
                curActivity.setResult(Activity.RESULT_OK, result2);

                curActivity.finish();
            }
        } catch (Throwable e) {
            Utils.MessageDialog(this, "Error:[E-0006]", e.getMessage(), 1).show();
        }
    }

    /**
     * Runs the test step for one printer type off the main thread, then stores that type's
     * settings on the main thread when the step reports code 0. Results travel as a map with CODE
     * and MSG entries.
     */
    private class PrintTask extends AsyncTask<String, String, HashMap<String, String>> {
        private final String pPort;
        private final String pHost;
        private final BluetoothDevice btPrinter;
        private final UsbDevice usbPrinter;
        private final String pPrinter;
        private final String pPaperSize;
        private final String pPaperType;

        /**
         * Captured from curActivity when constructed. The task uses it for the shared printer
         * object and for reloading the session.
         */
        private final MyAppActivity context;

        private final Bitmap bmp;

        public PrintTask(String xPort, String xHost, UsbDevice xUSBPrinter, BluetoothDevice xBTPrinter, String xPrinter, String xPaperSize, String xPaperType) {
            this.context = curActivity;

            // The logo is decoded once on the constructing thread and passed to the test prints
            // that take an image.
            bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.genesis);

            pPort = xPort;
            pHost = xHost;
            btPrinter = xBTPrinter;
            usbPrinter = xUSBPrinter;
            pPrinter = xPrinter;
            pPaperSize = xPaperSize;
            pPaperType = xPaperType;
        }

        @Override
        protected HashMap<String, String> doInBackground(String... strings) {
            HashMap<String, String> CMD = new HashMap<>();

            try {
                // The printer object is created on first use and kept on the activity, so later
                // tasks reuse it.
                if (context.myPrinter == null)
                    context.myPrinter = new MyPrinter(context, woyouService, callback);

                SparseArray<String> cmd1;
                // BT and the CPCL types only return a success code here, and their real test runs
                // in onPostExecute. A type not listed returns an empty map.
                switch (pPrinter) {
                    case "NET":
                        publishProgress("Printing Test Page...");

                        CMD = context.myPrinter.testPrint_RAW(pHost, pPort, bmp);

                        break;
                    case "SUNMI":
                        publishProgress("Printing Sunmi Printer Test...");
                        CMD = context.myPrinter.TestPrint();
                        break;
                    case "HK716":
                        publishProgress("Printing HK716 Printer Test...");
                        CMD = context.myPrinter.TestPrint_HK716();
                        break;
                    case "USB":
                        publishProgress("Printing Usb Printer Test...");

                        CMD = context.myPrinter.TestPrint();

                        break;
                    case "BT":
                        publishProgress("Printing Bluetooth Printer Test...");

                        CMD.put("CODE", "0");
                        CMD.put("MSG", "Done!!");

                        break;
                    case "A4":
                        Intent intent = new Intent()
                                .setType("*/*")
                                .setAction(Intent.ACTION_GET_CONTENT);

                        // Opens a file chooser with request code 123 and reports success at once.
                        // The chosen file is printed in onActivityResult, while the type itself is
                        // saved without waiting for that choice.
                        context.startActivityForResult(Intent.createChooser(intent, "Select a file"), 123);
                        CMD.put("CODE", "0");
                        CMD.put("MSG", "Done!!");

                        break;
                    case "WEB":
                        publishProgress("Printing A4 Web Test...");
                        CMD = context.myPrinter.testPrint_Web(bmp);
                        break;
                    case "CPCL_BT":
                        publishProgress("Printing CPCL Bluetooth Printer Test...");
                        CMD.put("CODE", "0");
                        CMD.put("MSG", "Done!!");

                        break;
                    case "CPCL_USB":
                        publishProgress("Printing CPCL USB Printer Test...");
                        CMD.put("CODE", "0");
                        CMD.put("MSG", "Done!!");

                        break;
                    case "CPCL_WIFI":
                        publishProgress("Printing CPCL WIFI Printer Test...");
                        CMD.put("CODE", "0");
                        CMD.put("MSG", "Done!!");

                        break;
                    case "ZEB_NET":
                        publishProgress("Printing Zebra Printer Test...");
                        // The sparse result holds the code at key 0 and the message at key 1,
                        // which become the CODE and MSG entries. The port text goes through
                        // String2Int, and the language and method come from the saved print
                        // parameters, not from the spinners on screen.
                        cmd1 = SettingsActivity.this.curActivity.myPrinter.Zebra_WifiPrintTest(pHost, Utils.String2Int(pPort), GLOBAL_SESSION.PRINTER_LANGUAGE, GLOBAL_SESSION.PRINTER_METHOD);

                        String sCode = Utils.Number_Map_String(cmd1, 0);
                        String sMsg = Utils.Number_Map_String(cmd1, 1);

                        CMD.put("CODE", sCode);
                        CMD.put("MSG", sMsg);
                        break;
                }
            } catch (Exception e){
                // Any failure becomes code 1 with the exception message, which onPostExecute shows
                // as an error.
                e.fillInStackTrace();
                CMD.put("CODE", "1");
                CMD.put("MSG", e.getMessage());
            }

            return CMD;
        }

        @Override
        protected void onPostExecute(HashMap<String, String> CMD) {
            try {
                // The busy status is cleared first so it disappears on every path through the
                // result handling.
                StatusView(false, "...");

                // An empty map, which is what a type not listed in doInBackground produces, is
                // reported as Syntax Error.
                if (!CMD.isEmpty()) {
                    String sCode = Utils.Map_String(CMD, "CODE");
                    String sMSG = Utils.Map_String(CMD, "MSG");

                    if (sCode.equalsIgnoreCase("0")) {
                        switch (pPrinter) {
                            case "USB":
                                // USB saves the product id under 24, the vendor id under 25 and
                                // the type under 20, then reloads the session.
                                GLOBAL_SESSION.myDB.updateSetting(24, String.valueOf(usbPrinter.getProductId()));
                                GLOBAL_SESSION.myDB.updateSetting(25, String.valueOf(usbPrinter.getVendorId()));
                                GLOBAL_SESSION.myDB.updateSetting(20, pPrinter);

                                GLOBAL_SESSION.ini(context, GLOBAL_SESSION.CURRENT_APPID);
                                SuccessDialog("Settings are saved!!");
                                break;
                            case "NET":
                            case "ZEB_NET":
                                // NET and ZEB_NET share port id 22 and host id 21, and both write
                                // their type under 20.
                                GLOBAL_SESSION.myDB.updateSetting(22, pPort);
                                GLOBAL_SESSION.myDB.updateSetting(21, pHost);
                                GLOBAL_SESSION.myDB.updateSetting(20, pPrinter);

                                GLOBAL_SESSION.ini(context, GLOBAL_SESSION.CURRENT_APPID);
                                SuccessDialog("Settings are saved!!");
                                break;
                            case "BT":
                                // BT runs its real test here with the selected device's address.
                                // Only when that test returns 0 are the address (id 23) and the
                                // type saved; otherwise its message is shown.
                                HashMap<String, String> BT_Print = context.myPrinter.BTPrintTest(btPrinter.getAddress());

                                String btCODE = Utils.Map_String(BT_Print, "CODE");
                                String btMSG = Utils.Map_String(BT_Print, "MSG");

                                if (btCODE.equalsIgnoreCase("0")) {
                                    GLOBAL_SESSION.myDB.updateSetting(23, btPrinter.getAddress());
                                    GLOBAL_SESSION.myDB.updateSetting(20, pPrinter);

                                    GLOBAL_SESSION.ini(context, GLOBAL_SESSION.CURRENT_APPID);
                                    SuccessDialog("Settings are saved!!");
                                } else
                                    ErrorDialog(btMSG);

                                break;
                            case "A4":
                            case "WEB":
                            case "HK716":
                            case "SUNMI":
                                GLOBAL_SESSION.myDB.updateSetting(20, pPrinter);

                                GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
                                SuccessDialog("Settings are saved!!");
                                break;
                            case "CPCL_BT":
                                // CPCL tests return a sparse result read at keys 0 and 1. Success
                                // stores the Bluetooth address under 33 and the type under 20.
                                SparseArray<String> btResults = context.myPrinter.CPCL_BTPrintTest(btPrinter.getAddress(), pPaperSize, pPaperType);

                                String btCode = Utils.Number_Map_String(btResults, 0);
                                String btMsg = Utils.Number_Map_String(btResults, 1);

                                if (btCode.equalsIgnoreCase("0")) {
                                    GLOBAL_SESSION.myDB.updateSetting(33, btPrinter.getAddress());
                                    GLOBAL_SESSION.myDB.updateSetting(20, pPrinter);

                                    GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
                                    SuccessDialog("Settings are saved!!");
                                } else
                                    ErrorDialog(btMsg);
                                break;
                            case "CPCL_USB":
                                SparseArray<String> usbResults = curActivity.myPrinter.CPCL_USBPrintTest(usbPrinter, pPaperSize, pPaperType);

                                String usbCode = Utils.Number_Map_String(usbResults, 0);
                                String usbMsg = Utils.Number_Map_String(usbResults, 1);

                                if (usbCode.equalsIgnoreCase("0")) {
                                    // The CPCL USB ids go under 30 and 31, kept apart from the
                                    // plain USB ids 24 and 25.
                                    GLOBAL_SESSION.myDB.updateSetting(30, String.valueOf(usbPrinter.getProductId()));
                                    GLOBAL_SESSION.myDB.updateSetting(31, String.valueOf(usbPrinter.getVendorId()));
                                    GLOBAL_SESSION.myDB.updateSetting(20, pPrinter);

                                    GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
                                    SuccessDialog("Settings are saved!!");
                                } else
                                    ErrorDialog(usbMsg);

                                break;
                            case "CPCL_WIFI":
                                SparseArray<String> wifiResults = curActivity.myPrinter.CPCL_WifiPrintTest(pHost, pPaperSize, pPaperType);

                                String wifiCode = Utils.Number_Map_String(wifiResults, 0);
                                String wifiMsg = Utils.Number_Map_String(wifiResults, 1);

                                if (wifiCode.equalsIgnoreCase("0")) {
                                    // The CPCL wifi host goes under 32, kept apart from the NET
                                    // host under 21.
                                    GLOBAL_SESSION.myDB.updateSetting(32, pHost);
                                    GLOBAL_SESSION.myDB.updateSetting(20, pPrinter);

                                    GLOBAL_SESSION.ini(curActivity, GLOBAL_SESSION.CURRENT_APPID);
                                    SuccessDialog("Settings are saved!!");
                                } else
                                    ErrorDialog(wifiMsg);

                                break;
                        }
                    } else if (Utils.Map_String(CMD, "CODE").equalsIgnoreCase("X")) {
                        // Code X goes to the activity's service reset call. Code 2 and every other
                        // code show the returned message as an error.
                        curActivity.ResetSunmiService();
                    } else if (sCode.equalsIgnoreCase("2"))
                        ErrorDialog(sMSG);
                    else
                        ErrorDialog(sMSG);

                } else
                    ErrorDialog("Syntax Error");
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }

        @Override
        protected void onProgressUpdate(String... xMSG) {
        }

        /**
         * Clears the busy status and tells the user the task was cancelled. Nothing is saved on
         * this path.
         */
        @Override
        protected void onCancelled() {
            StatusView(false, "");
            Toast.makeText(context, "Process, Cancelled!!", Toast.LENGTH_LONG).show();
        }
    }

}
