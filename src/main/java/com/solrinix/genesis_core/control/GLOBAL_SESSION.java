/*
 * Keeps the app's whole session in static fields, so every class shares one copy of the database
 * handle, server connection, device identity, settings and signed-in user. ini opens LiteDB, reads
 * device identity, copies the Settings rows into typed fields through setting() and then
 * Setup_Default, picks the app profile and builds the connection. SetAuth and SignOut change the
 * user fields. LoadLocalParameters reads its maps for whatever company and branch SetAuth last
 * set, so SetAuth must run first for a given branch. SIGNIN_TIME links UpdateSignTime, ini and
 * SignOut to getSignInDuration.
 */
package com.solrinix.genesis_core.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.util.SparseArray;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.model.SYSBRSHARE;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The app's static session: the local database, the server connection, the device settings read
 * from the Settings table, the signed-in user and the parameter maps of the current company and
 * branch. Every screen calls ini(Context, appId) before it reads any of it.
 */
public class GLOBAL_SESSION {

    /**
     * Created once by ini and reused by later calls; LoadLocalParameters runs ini itself when this
     * is still null.
     */
    public static LiteDB myDB;
    /**
     * A new instance on every ini call; CheckUpdate uses it, so ini must have run before then.
     */
    public static ServerConnection connection;
    /**
     * Null when LiteDB holds no profile for CURRENT_APPID.
     */
    public static AppProfile CurrentProfile;
    /**
     * Keyed by Settings code. ini replaces it as a whole, and setting() reads it.
     */
    public static SparseArray<String> SETTINGS = new SparseArray<>();

    public static String CURRENT_APPID = "";
    public static String CURRENT_MODULE = "";
    public static String CURRENT_USERCODE = "";
    public static String CURRENT_USERID = "";
    public static String ACCOUNT_COMPANY = "";
    public static String ACCOUNT_BRANCH = "";
    /**
     * Written in Utils.dateFullFormat, the same format getSignInDuration parses; empty means no
     * sign-in is known.
     */
    public static String SIGNIN_TIME = "";
    public static String APP_VERSION = "";
    public static String DEVICEID = "";
    public static String DEVICENAME = "";
    /**
     * Stays 0 until GetLocation finds an enabled provider that has a last known fix.
     */
    public static double LATITUDE = 0;
    public static double LONGITUDE = 0;
    // Sent as "ls" with every request; the server decides on the licence, the app never skips it.
    public static String API_LICENSE_SKIP = "N";

    // Settings table codes: 1 server code, 4 debtor account, 5 protocol, 6 network timeout, 7 cloud host.
    public static String SERVER_CODE = "";
    public static String DEBTOR_ACCOUNT = "";
    public static String HTTP_PROTOCOL = "http://";
    public static int NET_TIMEOUT = 30;
    // A placeholder until setting 7 names the vendor cloud host.
    public static String CLOUDHOST = "cloud.vendor.example";
    // Setting 8: the live chat host's base URL; a placeholder until the setting names it.
    public static String GENCHAT_URL = "https://chat.vendor.example/";
    /**
     * ini builds this from connection.ServerURL; it is empty when ServerURL is null.
     */
    public static String Full_IMAGE_URL_360 = "";
    public static String SYSTEM_DIR = "";

    /**
     * These initial values are replaced by settings 15 and 16 on each ini, and those settings fall
     * back to the same numbers.
     */
    public static int PHOTO_WIDTH = 800;
    public static int PHOTO_HEIGHT = 600;
    public static boolean COMPRESS_IMAGE = true;

    /**
     * Filled from settings 20 to 33 and 40 to 42. The two CPCL paper fields have no setting read
     * and only get Setup_Default's values.
     */
    public static String PRINTER_DEVICE = "";
    public static String PRINTER_IP = "";
    public static String PRINTER_PORT = "";
    public static String PRINTER_MACID = "";
    public static int PRINTER_PRODUCTID = 0;
    public static int PRINTER_VENDORID = 0;
    public static String SLIP_LINE_CHAR = "";
    /**
     * A value of 0, whether missing or stored as "0", becomes 32 in Setup_Default.
     */
    public static int SLIP_LINE_CHAR_TOTALS = 0;
    public static boolean ASK_TO_CUT_SLIP = false;
    public static boolean ALLOW_PAGINATION = false;
    public static int PRINTER_CPCL_USB_PRODUCTID = 0;
    public static int PRINTER_CPCL_USB_VENDORID = 0;
    public static String PRINTER_CPCL_WIFI_ADDRESS = "";
    public static String PRINTER_CPCL_BT_ADDRESS = "";
    public static String PRINTER_CPCL_PAPER_SIZE = "";
    public static String PRINTER_CPCL_PAPER_TYPE = "";
    public static String PRINTER_LANGUAGE = "";
    public static String PRINTER_METHOD = "";
    public static String PRINTER_ORIENTATION = "";

    /**
     * Filled from settings 50 to 55; an empty SCANNER_TYPE becomes "MLKIT" in Setup_Default.
     */
    public static String SCANNER_TYPE = "";
    public static boolean SCANNER_FLASH = false;
    public static boolean SCANNER_SoundEffect = true;
    public static boolean SCANNER_OrientationLocked = false;
    public static String SCANNER_PROMPT = "";
    public static long SCANNER_AUTOFOCUSDELAY = 0;

    /**
     * Settings 60 and 61; only a stored "Y", in any case, makes the terminal live.
     */
    public static boolean CARD_TERMINAL_LIVE = false;
    public static String CARD_TERMINAL_ID = "";

    /**
     * ini and LoadLocalParameters both swap a null lookup for an empty SYSBRSHARE, so readers
     * after either call never see null here.
     */
    public static SYSBRSHARE SHARE_BRANCH = new SYSBRSHARE();

    /**
     * Each map is keyed by parameter code. LoadLocalParameters replaces the plain (non-Super)
     * maps, other than APP_SYS_Param, with what LiteDB holds for the current company and branch.
     */
    public static SparseArray<String> SYS_Param = new SparseArray<>();
    public static SparseArray<String> APP_SYS_Param = new SparseArray<>();
    public static SparseArray<String> CO_Param = new SparseArray<>();
    public static SparseArray<String> BR_Param = new SparseArray<>();
    public static SparseArray<String> MOD_Param = new SparseArray<>();
    public static SparseArray<String> USER_Param = new SparseArray<>();
    public static SparseArray<String> VIP_Param = new SparseArray<>();
    public static SparseArray<String> USER_TIL_Param = new SparseArray<>();
    public static SparseArray<String> DEB_Param = new SparseArray<>();
    public static SparseArray<String> MOD_Access = new SparseArray<>();
    public static SparseArray<String> TIL_Access = new SparseArray<>();
    public static SparseArray<String> CO_Param_Super = new SparseArray<>();
    public static SparseArray<String> BR_Param_Super = new SparseArray<>();
    public static SparseArray<String> MOD_Param_Super = new SparseArray<>();
    public static SparseArray<String> USER_Param_Super = new SparseArray<>();
    public static SparseArray<String> VIP_Param_Super = new SparseArray<>();
    public static SparseArray<String> USER_TIL_Param_Super = new SparseArray<>();
    public static SparseArray<String> DEB_Param_Super = new SparseArray<>();
    public static SparseArray<String> MOD_Access_Super = new SparseArray<>();
    public static SparseArray<String> TIL_Access_Super = new SparseArray<>();

    /**
     * Locale.US keeps the digits and separators in these patterns the same whatever the device
     * language is.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    public static final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.US);
    public static final SimpleDateFormat APFormat = new SimpleDateFormat("yyyyMM", Locale.US);
    public static final SimpleDateFormat DTO = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /**
     * Opens the database, reads the Settings rows into the fields above, picks the app's current
     * profile (the one of settings 1 and 4, else the first saved) and builds the connection to it.
     */
    @SuppressLint("HardwareIds")
    public static void ini(Context context, String appId) {
        // A null appId is kept as "" so the profile lookups and the image URL string never take a
        // null.
        CURRENT_APPID = appId == null ? "" : appId;
        // open() runs on every call, even when the LiteDB instance is reused.
        if (myDB == null) myDB = new LiteDB(context);
        myDB.open();
        try {
            // versionName can itself be null, which is why the check below repeats the empty
            // fallback.
            APP_VERSION = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            APP_VERSION = "";
        }
        if (APP_VERSION == null) APP_VERSION = "";
        DEVICEID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (DEVICEID == null) DEVICEID = "";
        DEVICENAME = Build.MANUFACTURER + " " + Build.MODEL;

        // setting() reads this map, so every field assignment below depends on this line running
        // first.
        SETTINGS = myDB.getSettings();
        SERVER_CODE = setting(1, "");
        DEBTOR_ACCOUNT = setting(4, "");
        HTTP_PROTOCOL = setting(5, "http://");
        // For example, with no row for code 6, setting returns "30" and the timeout becomes 30.
        NET_TIMEOUT = Utils.String2Int(setting(6, "30"));
        CLOUDHOST = setting(7, "cloud.vendor.example");
        GENCHAT_URL = setting(8, "https://chat.vendor.example/");
        PHOTO_WIDTH = Utils.String2Int(setting(15, "800"));
        PHOTO_HEIGHT = Utils.String2Int(setting(16, "600"));
        // Only "Y" in any case counts as true; a missing or empty row takes the default letter
        // shown.
        COMPRESS_IMAGE = setting(19, "Y").equalsIgnoreCase("Y");
        PRINTER_DEVICE = setting(20, "");
        PRINTER_IP = setting(21, "");
        PRINTER_PORT = setting(22, "");
        PRINTER_MACID = setting(23, "");
        PRINTER_PRODUCTID = Utils.String2Int(setting(24, "0"));
        PRINTER_VENDORID = Utils.String2Int(setting(25, "0"));
        SLIP_LINE_CHAR = setting(26, "");
        SLIP_LINE_CHAR_TOTALS = Utils.String2Int(setting(27, "0"));
        ASK_TO_CUT_SLIP = setting(28, "N").equalsIgnoreCase("Y");
        ALLOW_PAGINATION = setting(29, "N").equalsIgnoreCase("Y");
        PRINTER_CPCL_USB_PRODUCTID = Utils.String2Int(setting(30, "0"));
        PRINTER_CPCL_USB_VENDORID = Utils.String2Int(setting(31, "0"));
        PRINTER_CPCL_WIFI_ADDRESS = setting(32, "");
        PRINTER_CPCL_BT_ADDRESS = setting(33, "");
        PRINTER_LANGUAGE = setting(40, "");
        PRINTER_METHOD = setting(41, "");
        PRINTER_ORIENTATION = setting(42, "");
        SCANNER_TYPE = setting(50, "");
        SCANNER_FLASH = setting(51, "N").equalsIgnoreCase("Y");
        SCANNER_SoundEffect = setting(52, "Y").equalsIgnoreCase("Y");
        SCANNER_OrientationLocked = setting(53, "N").equalsIgnoreCase("Y");
        SCANNER_PROMPT = setting(54, "");
        SCANNER_AUTOFOCUSDELAY = Utils.String2Long(setting(55, "0"));
        CARD_TERMINAL_LIVE = setting(60, "N").equalsIgnoreCase("Y");
        CARD_TERMINAL_ID = setting(61, "");
        SYSTEM_DIR = setting(90, "");
        // Runs after the settings are read, so it fills only the printer, slip and scanner fields
        // the Settings table left empty or zero.
        Setup_Default();
        // A sign-in stored by an earlier run (AuthActivity's SIGN_TIME) counts from its own time.
        if (SIGNIN_TIME.isEmpty()) SIGNIN_TIME = new LOCAL_SESSION(context).SIGN_TIME;

        // First choice is the profile matching settings 1 and 4. Otherwise the first profile saved
        // for the app is used, or null when there is none.
        CurrentProfile = myDB.getAppProfile(CURRENT_APPID, SERVER_CODE, DEBTOR_ACCOUNT);
        if (CurrentProfile == null) {
            List<AppProfile> profiles = myDB.getAppProfiles(CURRENT_APPID);
            CurrentProfile = profiles.isEmpty() ? null : profiles.get(0);
        }
        connection = new ServerConnection();
        // With a ServerURL ending in a slash and app id X, this gives ServerURL +
        // "V1/LOCAL-IMAGE/X/IMAGE360".
        Full_IMAGE_URL_360 = connection.ServerURL == null ? "" : connection.ServerURL + "V1/LOCAL-IMAGE/" + CURRENT_APPID + "/IMAGE360";
        // Uses company and branch as they stand; before any SetAuth both are "" here.
        SYSBRSHARE share = myDB.getSYSBRSHARE(ACCOUNT_COMPANY, ACCOUNT_BRANCH);
        SHARE_BRANCH = share == null ? new SYSBRSHARE() : share;
    }

    private static String setting(int code, String def) {
        // A null or empty stored value gives the default, so a row saved as "" cannot clear a
        // field that has a default.
        String value = SETTINGS.get(code);
        return value == null || value.isEmpty() ? def : value;
    }

    /**
     * The defaults that apply while the Settings table holds no value for a printer, receipt or
     * scanner setting.
     */
    public static void Setup_Default() {
        // Each default applies only while the field is empty (or 0 for the totals), so a
        // configured value is never overwritten.
        if (PRINTER_LANGUAGE.isEmpty()) PRINTER_LANGUAGE = "ZPL";
        if (PRINTER_METHOD.isEmpty()) PRINTER_METHOD = "DT";
        if (PRINTER_ORIENTATION.isEmpty()) PRINTER_ORIENTATION = "N";
        if (PRINTER_CPCL_PAPER_SIZE.isEmpty()) PRINTER_CPCL_PAPER_SIZE = "2 INCH";
        if (PRINTER_CPCL_PAPER_TYPE.isEmpty()) PRINTER_CPCL_PAPER_TYPE = "GAP";
        if (SLIP_LINE_CHAR.isEmpty()) SLIP_LINE_CHAR = "-";
        if (SLIP_LINE_CHAR_TOTALS == 0) SLIP_LINE_CHAR_TOTALS = 32;
        if (SCANNER_TYPE.isEmpty()) SCANNER_TYPE = "MLKIT";
    }

    /** Publishes who is signed in to which app, module, company and branch. */
    public static void SetAuth(String appId, String module, String usercode, String userid, String co, String branch) {
        // Null arguments become "", which keeps the later isEmpty checks and string joins free of
        // nulls.
        CURRENT_APPID = appId == null ? "" : appId;
        CURRENT_MODULE = module == null ? "" : module;
        CURRENT_USERCODE = usercode == null ? "" : usercode;
        CURRENT_USERID = userid == null ? "" : userid;
        ACCOUNT_COMPANY = co == null ? "" : co;
        ACCOUNT_BRANCH = branch == null ? "" : branch;
    }

    public static void UpdateSignTime() {
        // Stamps the current moment; getSignInDuration counts from it.
        SIGNIN_TIME = Utils.dateFullFormat.format(new Date());
    }

    /**
     * Time since SIGNIN_TIME: slot 0 days, 1 minutes, 2 hours (each a Long). An empty or unreadable
     * sign-in time counts as zero.
     */
    public static SparseArray<Object> getSignInDuration() {
        SparseArray<Object> result = new SparseArray<>();
        // An empty or unparsable SIGNIN_TIME leaves this at 0. A sign-in time later than the
        // device clock gives a negative value.
        long millis = 0;
        try {
            Date signed = Utils.dateFullFormat.parse(SIGNIN_TIME);
            if (signed != null) millis = new Date().getTime() - signed.getTime();
        } catch (Exception ignored) {
        }
        // All three are totals, not remainders: 90 minutes since sign-in gives 0 days, 90 minutes
        // and 1 hour.
        result.put(0, millis / 86400000L);
        result.put(1, millis / 60000L);
        result.put(2, millis / 3600000L);
        return result;
    }

    /**
     * Forgets the stored sign-in of this app (the preferences AuthActivity wrote) and the session's
     * user, then tells the callback.
     */
    public static void SignOut(MyAppActivity activity, String appId, ActionListenerCallback callback) {
        try {
            // The preference file is named by the app_name string resource, which must match the
            // name the sign-in used when it wrote these keys.
            SharedPreferences preferences = activity.getSharedPreferences(activity.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // Only these keys are removed; any other preference in the same file is kept.
            for (String key : new String[]{"SIGN_TIME", "ACCOUNT", "NAME", "USERID", "USERCODE", "USERNAME", "USERGROUP",
                    "USERSUPER", "TILLNO", "TYPE", "ACCOUNTTYPE", "DEFWH", "DEFACCOUNT", "PRICECODE", "CO", "BRANCH",
                    "DEFSALESREP", "DEBGROUPCODE", "VATINDICATOR"}) {
                editor.remove(key);
            }
            // apply() commits to memory at once and writes to disk in the background.
            editor.apply();
            // Keeps the module and app (an empty or null appId keeps CURRENT_APPID) and blanks the
            // user, company and branch.
            SetAuth(appId == null || appId.isEmpty() ? CURRENT_APPID : appId, CURRENT_MODULE, "", "", "", "");
            SIGNIN_TIME = "";
            SparseArray<String> result = new SparseArray<>();
            result.put(0, "0");
            result.put(1, "Signed Out");
            // Slot 0 "0" means success and slot 1 carries the message. A failure above goes to
            // onActionError instead, and a null callback is not told either way.
            if (callback != null) callback.onActionComplete(result);
        } catch (Exception e) {
            if (callback != null) callback.onActionError(e);
        }
    }

    /**
     * Fills the parameter and access maps from what LoadParameters stored in LiteDB for the
     * current company and branch. Slot 0 is "0" when the stored parameters were read.
     */
    public static SparseArray<String> LoadLocalParameters(MyAppActivity activity, String usercode) {
        SparseArray<String> result = new SparseArray<>();
        try {
            // The activity serves as the Context for a first ini when the database was never
            // opened.
            if (myDB == null) ini(activity, CURRENT_APPID);
            // Company and branch are read once, so every map below comes from the same branch even
            // if SetAuth runs meanwhile.
            String co = ACCOUNT_COMPANY, br = ACCOUNT_BRANCH;
            SYS_Param = myDB.getSysParameters("SYS", co, br);
            CO_Param = myDB.getSysParameters("CO", co, br);
            BR_Param = myDB.getSysParameters("BR", co, br);
            MOD_Param = myDB.getSysParameters("MOD", co, br);
            USER_Param = myDB.getSysParameters("USER", co, br);
            VIP_Param = myDB.getSysParameters("VIP", co, br);
            USER_TIL_Param = myDB.getSysParameters("USER_TIL", co, br);
            DEB_Param = myDB.getSysParameters("DEB", co, br);
            MOD_Access = myDB.getSysAccesses("MOD", co, br);
            TIL_Access = myDB.getSysAccesses("TIL", co, br);
            SYSBRSHARE share = myDB.getSYSBRSHARE(co, br);
            SHARE_BRANCH = share == null ? new SYSBRSHARE() : share;
            result.put(0, "0");
            result.put(1, "Parameters Loaded");
        } catch (Exception e) {
            // If a read fails partway, the maps assigned before the failure keep their new
            // contents and the rest keep their old ones. Slot 1 holds the exception message, which
            // may be null.
            result.put(0, "E-LOCAL");
            result.put(1, e.getMessage());
        }
        return result;
    }

    /** Asks the app store for the current version and shows its answer. */
    public static void CheckUpdate(MyAppActivity activity) {
        // CheckVersion runs on an io thread and the dialogs on the main thread. Slot 0 "0" means
        // success with the version in slot 2; otherwise slot 1 is shown as the error.
        Observable.fromCallable(() -> connection.CheckVersion())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if ("0".equals(result.get(0))) {
                        Utils.MessageDialog(activity, "Version", "Current Version: <b>" + result.get(2) + "</b>", R.drawable.icons8_versions_100px).show();
                    } else {
                        activity.ErrorDialog(result.get(1));
                    }
                }, error -> activity.ErrorDialog(error.getMessage()));
    }

    /** Takes the last known position, when the app may read it, for the requests' latitude/longitude. */
    @SuppressLint("MissingPermission")
    public static void GetLocation(MyAppActivity activity) {
        try {
            LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) return;
            // Tries each enabled provider in turn, and the first one with a non-null last fix sets
            // both coordinates.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    LATITUDE = location.getLatitude();
                    LONGITUDE = location.getLongitude();
                    return;
                }
            }
        } catch (SecurityException ignored) {
        }
    }
}
