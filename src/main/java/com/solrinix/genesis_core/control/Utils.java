/*
 * Static helpers with no state of their own apart from the shared date formats. They turn loose
 * input (JSON fields, text, cursor columns) into values, and on a bad or missing input they fall
 * back to empty text, zero or null rather than throwing. They also build HTTP clients and
 * one-button dialogs, draw a rough preview of a ZPL label, copy and share files through a
 * FileProvider, and find paired Bluetooth or attached USB devices. Several helpers chain: the JSON
 * number getters parse through String2Int and String2Float, the File ShareFile overloads end in
 * the Uri one, and getPath copies content through getFileName and copyInputStreamToFile.
 */
package com.solrinix.genesis_core.control;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Icon;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.view.AboutActivity;
import com.solrinix.genesis_core.view.BoldDialog;
import com.solrinix.genesis_core.view.DirectoryPickerActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/** The static helpers the screens, the services and the data layer share. */
public class Utils {

    /**
     * Locale.US keeps the digits and separators of these patterns ASCII whatever the device
     * language is.
     */
    public static final SimpleDateFormat dateFullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Year and month run together as six digits with no separator.
     */
    public static final SimpleDateFormat APFormat = new SimpleDateFormat("yyyyMM", Locale.US);
    public static final SimpleDateFormat YearFormat = new SimpleDateFormat("yyyy", Locale.US);
    // The admin PIN is the day's date in this form.
    public static final SimpleDateFormat PinFormat = new SimpleDateFormat("ddMMyy", Locale.US);

    // ------------------------------------------------------------------ network

    /**
     * A client that accepts any certificate and host name (the servers run on self-signed
     * certificates); a timeout of 0 seconds means none.
     */
    public static OkHttpClient getUnsafeOkHttpClient(int timeout) {
        try {
            final X509TrustManager trustAll = new X509TrustManager() {
                @SuppressLint("TrustAllX509TrustManager")
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @SuppressLint("TrustAllX509TrustManager")
                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[]{};
                }
            };
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustAll}, new java.security.SecureRandom());
            return new OkHttpClient.Builder()
                    .sslSocketFactory(sslContext.getSocketFactory(), trustAll)
                    .hostnameVerifier((hostname, session) -> true)
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS)
                    .build();
        } catch (Exception e) {
            // Checked exceptions from SSLContext setup come back unchecked, so callers need no try
            // block.
            throw new RuntimeException(e);
        }
    }

    /** What an HTTP status means, for the error messages. */
    public static String HTTP_TIPS(int code) {
        switch (code) {
            case 400: return "HTTP 400 Bad Request";
            case 401: return "HTTP 401 Unauthorized";
            case 403: return "HTTP 403 Forbidden";
            case 404: return "HTTP 404 Not Found: check the server host";
            case 405: return "HTTP 405 Method Not Allowed";
            case 408: return "HTTP 408 Request Timeout";
            case 500: return "HTTP 500 Internal Server Error";
            case 502: return "HTTP 502 Bad Gateway";
            case 503: return "HTTP 503 Service Unavailable";
            case 504: return "HTTP 504 Gateway Timeout";
            // Codes without a case keep just the number, so 418 becomes "HTTP 418".
            default: return "HTTP " + code;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        // With no active network this is null, which counts as not connected.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getFileExtensionFromMimeType(String mime) {
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        // When the map knows no extension, the part after the slash is used: "application/x-foo"
        // gives "x-foo". A null mime gives "bin".
        if (ext == null || ext.isEmpty()) ext = mime == null ? "bin" : mime.substring(mime.indexOf('/') + 1);
        return ext;
    }

    // ------------------------------------------------------------------ values

    public static String JSON_String(JSONObject json, String key) {
        try {
            // A missing key and a JSON null both give "". getString turns a number into text, so 5
            // becomes "5".
            return json.has(key) && !json.isNull(key) ? json.getString(key) : "";
        } catch (Exception e) {
            return "";
        }
    }

    public static int JSON_Int(JSONObject json, String key) {
        // Goes through the text form, so "3.9" gives 3 and an absent key gives 0.
        return String2Int(JSON_String(json, key));
    }

    public static float JSON_Float(JSONObject json, String key) {
        return String2Float(JSON_String(json, key));
    }

    /**
     * True only for a top-level object or array. Plain values such as "5", and any text that fails
     * both parsers, give false.
     */
    public static boolean isJSONValid(String text) {
        try {
            new JSONObject(text);
            return true;
        } catch (Exception e) {
            try {
                new JSONArray(text);
                return true;
            } catch (Exception e2) {
                return false;
            }
        }
    }

    /** The public fields of a model as a JSON object, under their own names. */
    public static JSONObject getJSON(Object object) {
        JSONObject json = new JSONObject();
        // getFields returns public fields only, inherited ones included. Their order is not fixed,
        // but JSONObject keys have no order anyway.
        for (Field field : object.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            try {
                Object value = field.get(object);
                // A null field is written as "" so that the key stays present. A field that cannot
                // be read is left out.
                json.put(field.getName(), value == null ? "" : value);
            } catch (Exception ignored) {
            }
        }
        return json;
    }

    public static String Number_Map_String(SparseArray<String> map, int key) {
        String value = map == null ? null : map.get(key);
        return value == null ? "" : value;
    }

    public static String Map_String(HashMap<String, String> map, String key) {
        String value = map == null ? null : map.get(key);
        return value == null ? "" : value;
    }

    public static int String2Int(String value) {
        try {
            // If integer parsing fails, the float path decides: "12.7" becomes 12.7f and the cast
            // truncates it to 12. Null or text that is not a number ends as 0.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return (int) String2Float(value);
        }
    }

    public static long String2Long(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            // Unlike String2Int there is no decimal fallback, so "12.5" gives 0.
            return 0;
        }
    }

    public static float String2Float(String value) {
        try {
            return Float.parseFloat(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isNumber(String value) {
        try {
            // Parsing as double accepts decimals and exponents, so "1e3" counts as a number. Null
            // is caught and gives false.
            Double.parseDouble(value.trim());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** A spinner entry is "CODE - Description": this gives the CODE. */
    public static String StripCode(String entry) {
        if (entry == null) return "";
        // "ABC - Apples" gives "ABC". Text without " - " is returned whole, trimmed.
        int dash = entry.indexOf(" - ");
        return (dash < 0 ? entry : entry.substring(0, dash)).trim();
    }

    public static double sg_RoundTo(float value, int places) {
        // Going through Float.toString rounds the short decimal text rather than the float's
        // binary value, so 2.675f gives "2.675" and then 2.68.
        return new BigDecimal(Float.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    public static String formatDecimal(double value) {
        return formatDecimal(value, 2);
    }

    public static String formatDecimal(double value, int places) {
        // Grouping commas and a fixed number of places: 1234.5 gives "1,234.50".
        return String.format(Locale.US, "%,." + places + "f", value);
    }

    public static float CM2INCH(float cm) {
        return cm / 2.54f;
    }

    public static String humanReadableByteCountBin(long bytes) {
        if (bytes < 1024) return bytes + " B";
        // The highest set bit picks the unit: 1536 has 53 leading zeros, (63 - 53) / 10 = 1, which
        // gives 'K' and 1536 / 1024, printed as "1.5 KiB".
        int unit = (63 - Long.numberOfLeadingZeros(bytes)) / 10;
        return String.format(Locale.US, "%.1f %ciB", (double) bytes / (1L << (unit * 10)), " KMGTPE".charAt(unit));
    }

    // ------------------------------------------------------------------ cursor

    public static String getCursorString(Cursor cursor, String column) {
        // A column missing from the cursor (index -1) gives the default instead of throwing; an
        // SQL NULL also reads as "".
        int index = cursor.getColumnIndex(column);
        String value = index < 0 ? null : cursor.getString(index);
        return value == null ? "" : value;
    }

    public static int getCursorINT(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0 : cursor.getInt(index);
    }

    public static float getCursorFloat(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0 : cursor.getFloat(index);
    }

    public static byte[] getCursorBLOB(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // A missing column gives null, not an empty array, so callers must check for null.
        return index < 0 ? null : cursor.getBlob(index);
    }

    // ------------------------------------------------------------------ session

    /** The app is registered once a connection profile of it is saved. */
    public static boolean is_registerd(String appId) {
        // False when the database helper is not open yet.
        return GLOBAL_SESSION.myDB != null && !GLOBAL_SESSION.myDB.getAppProfiles(appId).isEmpty();
    }

    /** Signed in: the stored sign-in has a user and a time, for this module. */
    public static boolean isSigned(LOCAL_SESSION session, String module) {
        // All three must hold: a user code, a sign-in time and a module name equal to the one
        // asked for, ignoring case.
        return !session.USERCODE.isEmpty() && !session.SIGN_TIME.isEmpty()
                && session.APP_MODULE.equalsIgnoreCase(module);
    }

    @SuppressLint("HardwareIds")
    public static String getMAC_Address(MyAppActivity activity) {
        // Returns the ANDROID_ID setting, or "" when it is absent.
        String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getMyVersion(MyAppActivity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isPackageExisted(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @SuppressWarnings("deprecation")
    public static boolean isMyServiceRunning(MyAppActivity activity, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches on the fully qualified class name of each running service.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) return true;
        }
        return false;
    }

    public static void ForceGC() {
        System.gc();
    }

    /**
     * Asks for the permissions not granted yet; when all are granted already the activity is
     * answered at once, as the system does, with request code 1.
     */
    public static void workPermissions(MyAppActivity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        }
        // When nothing is missing, the activity's result handler runs at once with an all-zero
        // array; zero is PERMISSION_GRANTED. Either path therefore ends in
        // onRequestPermissionsResult with code 1.
        if (missing.isEmpty()) {
            int[] granted = new int[permissions.length];
            activity.onRequestPermissionsResult(1, permissions, granted);
        } else {
            // Only the missing permissions are requested, so the result lists those alone, not the
            // whole input array.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
        }
    }

    /** Pins a launcher shortcut to the given screen where the launcher supports it. */
    public static void addShortcut(MyAppActivity activity, Class<?> target, String name, int icon) {
        // Pinned shortcuts need API 26; below that, and on launchers without support, this does
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        android.content.pm.ShortcutManager manager = activity.getSystemService(android.content.pm.ShortcutManager.class);
        if (manager == null || !manager.isRequestPinShortcutSupported()) return;
        Intent intent = new Intent(activity, target).setAction(Intent.ACTION_MAIN);
        // The name serves as both the shortcut id and its label, so pinning the same name again
        // refers to the same id.
        android.content.pm.ShortcutInfo info = new android.content.pm.ShortcutInfo.Builder(activity, name)
                .setShortLabel(name).setIcon(Icon.createWithResource(activity, icon)).setIntent(intent).build();
        manager.requestPinShortcut(info, null);
    }

    // ------------------------------------------------------------------ views

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        if (html == null) html = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        return Html.fromHtml(html);
    }

    /** WhatsApp-style *bold*, _italic_ and ~strike~ marks and line breaks as HTML. */
    public static String fromWhatsapp(String text) {
        if (text == null) return "";
        // Marks are replaced before line breaks become <br/>, so the patterns never span lines:
        // "*hi* _x_" becomes "<b>hi</b> <i>x</i>".
        return text.replaceAll("\\*([^*\\n]+)\\*", "<b>$1</b>")
                .replaceAll("_([^_\\n]+)_", "<i>$1</i>")
                .replaceAll("~([^~\\n]+)~", "<strike>$1</strike>")
                .replace("\n", "<br/>");
    }

    public static int getFileImageMime(String mime) {
        if (mime != null && mime.startsWith("image/")) return R.drawable.good_quality_100px;
        return R.drawable.icons8_downloading_updates_48px;
    }

    public static void DisplayImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /**
     * A one-button message dialog: type 1 shows the error image, any other type the success
     * image.
     */
    public static BoldDialog MessageDialog(MyAppActivity activity, String title, String message, int type) {
        // The dialog comes back unshown; the caller must call show().
        BoldDialog dialog = new BoldDialog(activity, Gravity.CENTER);
        dialog.setContentView(R.layout.dialog_icon_button1);
        TextView txtTitle = dialog.findViewById(R.id.title);
        TextView txtMessage = dialog.findViewById(R.id.message);
        ImageView image = dialog.findViewById(R.id.imgMain);
        ImageButton btnClose = dialog.findViewById(R.id.btnClose);
        Button btnYes = dialog.findViewById(R.id.btnYes);
        txtTitle.setText(fromHtml(title));
        txtMessage.setText(fromHtml(message));
        // Only type 1 picks the error image; every other value shows the success image.
        image.setImageResource(type == 1 ? R.drawable.error_100px : R.drawable.ok_32px);
        btnYes.setText("[Ok]");
        btnClose.setOnClickListener(v -> dialog.dismiss());
        btnYes.setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    public static void OpenAbout(MyAppActivity activity, String unused) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    public static void showKeyboardFrom(MyAppActivity activity, Spinner view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Scales a photo down to fit width x height, keeping its proportions. */
    public static Bitmap resizeImage(Bitmap image, int maxWidth, int maxHeight) {
        // Returned as is when it already fits or when either limit is zero or below.
        if (maxWidth <= 0 || maxHeight <= 0 || (image.getWidth() <= maxWidth && image.getHeight() <= maxHeight))
            return image;
        // The smaller ratio fits both limits: 1000x500 into 200x200 gives min(0.2, 0.4) = 0.2 and
        // so 200x100.
        float ratio = Math.min((float) maxWidth / image.getWidth(), (float) maxHeight / image.getHeight());
        return Bitmap.createScaledBitmap(image, Math.max(1, Math.round(image.getWidth() * ratio)),
                Math.max(1, Math.round(image.getHeight() * ratio)), true);
    }

    /**
     * A preview of a label: a white label of the given size in inches at the density (dots per
     * mm, "8" or "8dpmm"), rotated for orientation R/I/B, with the text of each ^FD field of the
     * ZPL body drawn at its ^FO position.
     */
    public static Bitmap LabelPreview(String body, String orientation, String density, float inchX, float inchY) {
        // Non-digits are stripped, so "8dpmm" reads as 8. Text that leaves no positive number
        // falls back to 8 dots per mm.
        float dpmm = String2Float(density.replaceAll("[^0-9.]", ""));
        if (dpmm <= 0) dpmm = 8;
        // Inches to dots: 4 in x 25.4 x 8 = 812.8, which rounds to 813 px.
        int width = Math.max(1, Math.round(inchX * 25.4f * dpmm));
        int height = Math.max(1, Math.round(inchY * 25.4f * dpmm));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(Math.max(10, dpmm * 3));
        // Captures the x and y of ^FO and the text of ^FD up to ^FS, skipping any commands in
        // between whose letters do not start with F. "^FO50,30^A0N,20^FDHi^FS" draws "Hi" at x 50.
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("\\^FO(\\d+),(\\d+)[^\\^]*(?:\\^[^F][^\\^]*)*\\^FD([^\\^]*)\\^FS").matcher(body == null ? "" : body);
        while (m.find()) {
            // drawText places the baseline, so adding the text size puts the top of the text near
            // the ^FO y: 30 + 24 = 54 at 8 dpmm.
            canvas.drawText(m.group(3), String2Float(m.group(1)), String2Float(m.group(2)) + paint.getTextSize(), paint);
        }
        // Text is drawn before rotation, so ^FO positions are in the unrotated label. R and B swap
        // width and height.
        switch (orientation == null ? "" : orientation.toUpperCase()) {
            case "R": return rotate(bitmap, 90);
            case "I": return rotate(bitmap, 180);
            case "B": return rotate(bitmap, 270);
            default: return bitmap;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, float degrees) {
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // ------------------------------------------------------------------ files

    public static void deleteCache(MyAppActivity activity) {
        deleteDir(activity.getCacheDir(), false);
    }

    private static void deleteDir(File dir, boolean self) {
        // listFiles is null for a plain file, so files skip the loop and are only deleted.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) for (File child : children) deleteDir(child, true);
        // The top call passes false, so the cache folder itself stays and only its contents go.
        if (self && dir != null) dir.delete();
    }

    public static void copyInputStreamToFile(InputStream in, File file) throws java.io.IOException {
        // Overwrites the file. The input stream is not closed here; the caller owns it.
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        }
    }

    public static String getFileName(MyAppActivity activity, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    // When the provider has no display-name column, this falls through to the last
                    // path segment.
                    if (index >= 0) return cursor.getString(index);
                }
            }
        }
        String path = uri.getPath();
        return path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
    }

    /** A file path for the Uri: a file Uri's own path, else a copy in the cache folder. */
    public static String getPath(MyAppActivity activity, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // getName drops any folder part of the display name. A later copy with the same name
            // overwrites the earlier one.
            File copy = new File(activity.getCacheDir(), new File(getFileName(activity, uri)).getName());
            copyInputStreamToFile(in, copy);
            return copy.getAbsolutePath();
        } catch (Exception e) {
            // Any failure (no stream, no space) gives "" instead of a path.
            return "";
        }
    }

    public static boolean ShareFile(MyAppActivity activity, File file) {
        // The extension keeps its dot: "report.pdf" gives ".pdf". The FileProvider authority is
        // the package name, so a provider declared with that authority must cover the file, or
        // getUriForFile throws.
        return ShareFile(activity, file.getName().contains(".") ? file.getName().substring(file.getName().lastIndexOf('.')) : "",
                FileProvider.getUriForFile(activity, activity.getPackageName(), file));
    }

    public static boolean ShareFile(MyAppActivity activity, String extension, File file) {
        return ShareFile(activity, extension, FileProvider.getUriForFile(activity, activity.getPackageName(), file));
    }

    /** Hands the file to an app that can receive it; false when none can. */
    public static boolean ShareFile(MyAppActivity activity, String extension, Uri uri) {
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.replace(".", ""));
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(mime == null ? "*/*" : mime);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Checked first so that nothing starts when no app can take the stream.
        if (share.resolveActivity(activity.getPackageManager()) == null) return false;
        activity.startActivity(Intent.createChooser(share, "Share"));
        return true;
    }

    /** Opens the folder in the folder picker. */
    public static void OpenFolder(MyAppActivity activity, String path, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(activity, DirectoryPickerActivity.class);
        // The picker reads the starting folder from the "location" extra; its answer comes back
        // through the launcher.
        intent.putExtra("location", path);
        launcher.launch(intent);
    }

    // ------------------------------------------------------------------ devices

    @SuppressLint("MissingPermission")
    public static BluetoothDevice getBT_Device(MyAppActivity activity, String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || address == null) return null;
        try {
            // Only bonded (paired) devices are searched, and the address is compared ignoring
            // case.
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                if (address.equalsIgnoreCase(device.getAddress())) return device;
            }
        } catch (SecurityException ignored) {
        }
        return null;
    }

    /**
     * Note the order: product id first, then vendor id. The first device matching both is
     * returned.
     */
    public static UsbDevice getUSB_Device(MyAppActivity activity, int productId, int vendorId) {
        UsbManager manager = (UsbManager) activity.getSystemService(Context.USB_SERVICE);
        if (manager == null) return null;
        for (UsbDevice device : manager.getDeviceList().values()) {
            if (device.getProductId() == productId && device.getVendorId() == vendorId) return device;
        }
        return null;
    }
}
