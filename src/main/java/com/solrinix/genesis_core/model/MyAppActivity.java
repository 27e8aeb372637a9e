/*
 * Base activity that screens extend to share modal dialogs, barcode scanning, in-app updates and
 * point-of-sale hardware. A subclass calls Binding with its launch page first. Binding stores the
 * activity as context, prepares the Play update manager and the loading dialog, then on the main
 * looper binds the Sunmi printer service and, if installed, the hk716 service. The dialog helpers
 * share two fields: StatusDialog, a loading dialog built lazily and nulled on hide, and dialogX,
 * reused by every message dialog with its layout swapped per call. Scan results from three
 * launchers go to the one ScanListener, and network calls run through RxJava on the io scheduler.
 */
package com.solrinix.genesis_core.model;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.hisense.pos.aidl.CashBox;
import com.hisense.pos.aidl.LD;
import com.hisense.pos.aidl.MagCard;
import com.hisense.pos.aidl.hk716Api;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.ActionListenerCallback;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.HK716Defines;
import com.solrinix.genesis_core.control.MyPrinter;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.view.BoldDialog;
import com.solrinix.genesis_core.view.MLKITScannerActivity;
import com.sunmi.peripheral.printer.InnerLcdCallback;
import com.sunmi.peripheral.printer.InnerPrinterCallback;
import com.sunmi.peripheral.printer.InnerPrinterManager;
import com.sunmi.peripheral.printer.InnerResultCallback;
import com.sunmi.peripheral.printer.SunmiPrinterService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;

public class MyAppActivity extends AppCompatActivity {
    /**
     * Request code passed to startUpdateFlowForResult by inAppUpdate and onResume.
     */
    private final int RC_APP_UPDATE = 999;
    /**
     * Shared dialog reused by FatalError, SuccessDialog, ErrorDialog, NewVersionDialog and
     * BlockDialog. Each call replaces its content view and rewires the buttons, and CloseDialogs
     * nulls it so the next call builds a new one.
     */
    protected BoldDialog dialogX;
    /**
     * Activity class started after logout in BlockDialog; when Binding receives null, those logout
     * paths only finish this activity.
     */
    protected Class LaunchPage;
    /**
     * Text view inside the current status dialog; it is reassigned whenever a new status dialog is
     * built, so it always points at the latest one.
     */
    protected TextView MessageView;
    /**
     * Both context fields are set only in Binding; methods that check contextActivity != null do
     * nothing until Binding has run.
     */
    Activity contextActivity;
    Context context;
    private InstallStateUpdatedListener installStateUpdatedListener;
    private AppUpdateManager mAppUpdateManager;
    /**
     * Fetched once in inAppSetup; each inAppUpdate call adds listeners to this same Task, and a
     * Task that has already finished calls newly added listeners with its stored result.
     */
    private Task<AppUpdateInfo> appUpdateInfoTask;
    /**
     * Set by the RunInApp_ methods and reused by onResume when it re-enters a running flow; before
     * either call it holds the int default 0.
     */
    private int inAppUpdateType;

    /**
     * Offers a restart into a downloaded flexible update. The snackbar is attached to the pageMain
     * view and stays until acted on. If it cannot be built, for example because the current layout
     * has no such view, the catch calls completeUpdate directly so the download still gets
     * installed.
     */
    private void popupSnackbarForCompleteUpdate() {
        try {
            Snackbar snackbar = Snackbar.make(findViewById(R.id.pageMain), "An update has just been downloaded.\nRestart to update", Snackbar.LENGTH_INDEFINITE /*Duration*/);
            snackbar.setAction("INSTALL", view -> {
                try {
                    if (mAppUpdateManager != null) {
                        mAppUpdateManager.completeUpdate();
                    }
                } catch (Exception e) {
                    // Exceptions in this class are mostly handled like this. fillInStackTrace only
                    // refreshes the trace and neither logs nor rethrows, so the error is
                    // swallowed.
                    e.fillInStackTrace();
                }
            });
            snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
            snackbar.show();
        } catch (Exception e) {
            e.fillInStackTrace();
            try {
                if (mAppUpdateManager != null) {
                    mAppUpdateManager.completeUpdate();
                }
            } catch (Exception e1) {
                e1.fillInStackTrace();
            }
        }
    }

    /**
     * Runs when the update-info Task succeeds and does two independent things. It reports the Play
     * version to the server, and it starts the Play flow of type inAppUpdateType when an update is
     * available and that type is allowed. The server calls are asynchronous, so the flow start
     * does not wait for them. If inAppSetup failed or was never called, appUpdateInfoTask is null
     * and nothing happens.
     */
    private void inAppUpdate() {
        try {
            if (appUpdateInfoTask != null) {
                appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
                    try {
                        // Splits the integer version code into dotted form by its last two digit
                        // pairs. Example: 10203 gives VCODE2 "03", VCODE3 "02" and VCODE4 "1". All
                        // three pieces need at least four digits.
                        String VCODE1 = String.valueOf(appUpdateInfo.availableVersionCode());
                        String VCODE2 = "";
                        String VCODE3 = "";
                        String VCODE4 = "";

                        if (VCODE1.length() >= 4) {
                            VCODE2 = VCODE1.substring(VCODE1.length() - 2);
                        }
                        if (VCODE1.length() >= 4) {
                            VCODE3 = VCODE1.substring(VCODE1.length() - 4, VCODE1.length() - 2);
                        }
                        if (VCODE1.length() >= 4) {
                            VCODE4 = VCODE1.substring(0, VCODE1.length() - 4);
                        }

                        // With all three parts present the code becomes "1.02.03". With exactly
                        // four digits, e.g. 1203, VCODE4 is empty and the raw "1203" is kept. With
                        // fewer than four digits the raw code is also kept.
                        String FINAL_CODE = VCODE1;
                        if (!VCODE4.isEmpty() && !VCODE3.isEmpty() && !VCODE2.isEmpty()) {
                            FINAL_CODE = VCODE4 + "." + VCODE3 + "." + VCODE2;
                        }

                        // Effectively final copy so the nested observer can capture it.
                        String finalFINAL_CODE1 = FINAL_CODE;
                        // CheckVersion runs on the io scheduler and its result is handled on the
                        // main thread; key 2 of the returned array holds the version stored on the
                        // server.
                        Observable.fromCallable(() -> GLOBAL_SESSION.connection.CheckVersion()).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SparseArray<String>>() {
                                    @Override
                                    public void onSubscribe(@NonNull Disposable d) {
                                    }

                                    @Override
                                    public void onNext(@NonNull SparseArray<String> data) {
                                        try {
                                            // The server version has its dots stripped before it
                                            // is compared with the Play code. Example: server
                                            // "1.2.3" becomes 123, which is below 10203, so
                                            // UpdateVersion is sent "1.02.03". A server value of
                                            // "1.02.03" becomes 10203, which is equal, so nothing
                                            // is sent.
                                            String version = Utils.Number_Map_String(data, 2);
                                            Utils.Number_Map_String(data, 3);
                                            // CHECKED IF VERSION IS OUT-DATED THEN UPDATE SERVER
                                            if (Utils.String2Int(version.replaceAll("\\.", "")) < appUpdateInfo.availableVersionCode()) {
                                                try {
                                                    // The reply is ignored; errors reach onError and are
                                                    // swallowed.
                                                    Observable.fromCallable(() -> GLOBAL_SESSION.connection.UpdateVersion(finalFINAL_CODE1)).subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SparseArray<String>>() {
                                                                @Override
                                                                public void onSubscribe(@NonNull Disposable d) {
                                                                }

                                                                @Override
                                                                public void onNext(@NonNull SparseArray<String> data) {
                                                                }

                                                                @Override
                                                                public void onError(@NonNull Throwable e) {
                                                                    e.fillInStackTrace();
                                                                }

                                                                @Override
                                                                public void onComplete() {
                                                                }
                                                            });
                                                } catch (Exception e) {
                                                    e.fillInStackTrace();
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.fillInStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(@NonNull Throwable e) {
                                        e.fillInStackTrace();
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }

                    // Runs right after the server check is subscribed, whatever that check later
                    // returns.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        if (appUpdateInfo.isUpdateTypeAllowed(inAppUpdateType)) {
                            try {
                                if (mAppUpdateManager != null) {
                                    // With IMMEDIATE, Play takes over the screen. With FLEXIBLE,
                                    // it downloads in the background and the install-state
                                    // listener from inAppSetup picks up the DOWNLOADED state.
                                    mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, inAppUpdateType, contextActivity, RC_APP_UPDATE);
                                }
                            } catch (IntentSender.SendIntentException e) {
                                e.fillInStackTrace();
                            }
                        }
                    }
                });
                // Failures of the info query are only logged under the tag GUPDATE.
                appUpdateInfoTask.addOnFailureListener(e -> Log.e("GUPDATE", "onFailure: onResume" + e.getMessage()));
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Creates the update manager, starts the info query and registers a listener that shows the
     * restart snackbar when a flexible download finishes. It uses contextActivity, so Binding sets
     * that first. On any failure all three fields go back to null, which makes inAppUpdate,
     * onResume and onDestroy skip their update work.
     */
    private void inAppSetup() {
        try {
            mAppUpdateManager = AppUpdateManagerFactory.create(contextActivity);
            appUpdateInfoTask = mAppUpdateManager.getAppUpdateInfo();
            installStateUpdatedListener = state -> {
                try {
                    if (state.installStatus() == InstallStatus.DOWNLOADED) {
                        popupSnackbarForCompleteUpdate();
                    }
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
            };
            mAppUpdateManager.registerListener(installStateUpdatedListener);
        } catch (Exception e) {
            e.fillInStackTrace();
            mAppUpdateManager = null;
            appUpdateInfoTask = null;
            installStateUpdatedListener = null;
        }
    }

    /**
     * Entry point for a background download; the type is set before inAppUpdate because its
     * listener reads the field when it fires.
     */
    public void RunInApp_Update() {
        try {
            inAppUpdateType = AppUpdateType.FLEXIBLE;
            inAppUpdate();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Entry point for a full-screen update that the user must finish before continuing.
     */
    public void RunInApp_UpdateIMMEDIATE() {
        try {
            inAppUpdateType = AppUpdateType.IMMEDIATE;
            inAppUpdate();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    // Global API Defines.
    protected BoldDialog StatusDialog = null;
    protected BoldDialog msgDialog = null;

    /**
     * Dismisses and clears the activity-level dialogs, each in its own try so a failure on one
     * still lets the others close. Clearing matters because StatusView and the dialog helpers
     * build a new dialog only when the field is null. Dismissing the status dialog also fires its
     * listener, which closes GLOBAL_SESSION.myDB, and dismissing dialogX fires whatever onClose a
     * callback helper attached.
     */
    public void CloseDialogs() {
        try {
            if (StatusDialog != null) {
                StatusDialog.dismiss();
                StatusDialog = null;
            }
        } catch (Throwable e) {
            e.fillInStackTrace();
        }

        try {
            if (dialogX != null) {
                dialogX.dismiss();
                dialogX = null;
            }
        } catch (Throwable e) {
            e.fillInStackTrace();
        }

        try {
            if (msgDialog != null) {
                msgDialog.dismiss();
                msgDialog = null;
            }
        } catch (Throwable e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Builds the loading dialog once and keeps it in StatusDialog; later calls do nothing while
     * the field is non-null. Nothing is built before Binding has set contextActivity.
     */
    protected void loadStatus_Controls() {
        try {
            if (contextActivity != null) {
                if (StatusDialog == null) {
                    StatusDialog = new BoldDialog(MyAppActivity.this, Gravity.CENTER);
                    StatusDialog.setContentView(R.layout.dialog_loader);
                    MessageView = StatusDialog.findViewById(R.id.StatusMessage);

                    ImageButton btnClose = StatusDialog.findViewById(R.id.btnClose);
                    // The close button goes through StatusView rather than dismiss, so the field
                    // is nulled too and the next show builds a fresh dialog.
                    btnClose.setOnClickListener(view -> StatusView(false, ""));

                    // Every dismissal of this dialog closes the shared database handle, whether it
                    // comes from this button, StatusView(false) or CloseDialogs; errors from close
                    // are ignored.
                    StatusDialog.setOnDismissListener(dialogInterface -> {
                        try {
                            GLOBAL_SESSION.myDB.close();
                        } catch (Exception ignored) {
                        }
                    });
                }
            }
        } catch (Throwable e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Shows or hides the loading dialog with an HTML message. Posting to the main looper lets
     * background code call it; the work runs later, in order with other posts. Showing first calls
     * loadStatus_Controls so a dialog and MessageView exist before the text is set. Hiding
     * dismisses and nulls the field. Example: StatusView(true, "<b>Connecting...</b>") followed by
     * StatusView(false, "") leaves StatusDialog null.
     */
    public void StatusView(boolean status, String msg) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (contextActivity != null) {
                    loadStatus_Controls();
                    MessageView.setText(Utils.fromHtml(msg));
                    if (StatusDialog != null) {
                        if (status) {
                            StatusDialog.show();
                        } else {
                            StatusDialog.dismiss();
                            StatusDialog = null;
                        }
                    }
                }
            } catch (Throwable e) {
                e.fillInStackTrace();
            }
        });
    }

    ////////////////-----------------ERROR DIALOG MODULE-----------------///////////////////
    public void FatalError(String ErrorCode, String msg, boolean SignOut) {
        // Error dialog with a code, an OK button and an optional Logout button. The loading dialog
        // is hidden first so the two never stack. StatusDialog is not nulled here, so a later
        // StatusView(true, ...) reuses it. Hiding it still closes GLOBAL_SESSION.myDB through its
        // dismiss listener.
        try {
            if (StatusDialog != null) {
                if (StatusDialog.isShowing()) {
                    StatusDialog.dismiss();
                }
            }

            // dialogX is reused across calls; setContentView swaps in a fresh layout, so the views
            // looked up below are new and earlier click listeners go with the old views.
            if (dialogX == null) {
                dialogX = new BoldDialog(this, Gravity.CENTER);
            }
            dialogX.setContentView(R.layout.dialog_icon_button2);
            TextView title = dialogX.findViewById(R.id.title);
            TextView message = dialogX.findViewById(R.id.message);
            ImageView image = dialogX.findViewById(R.id.imgMain);
            ImageButton btnCancel = dialogX.findViewById(R.id.btnClose);
            Button btnLeft = dialogX.findViewById(R.id.btn1);
            Button btnRight = dialogX.findViewById(R.id.btn2);

            btnCancel.setOnClickListener(view -> dialogX.dismiss());
            image.setImageDrawable(getResources().getDrawable(R.drawable.error_100px));

            btnLeft.setText("[Ok]");
            btnLeft.setOnClickListener(view -> dialogX.dismiss());

            btnRight.setText("[Logout]");
            // Logout signs out with an empty app id. Only a successful sign-out closes the
            // dialogs; a failure leaves this dialog open.
            btnRight.setOnClickListener(view -> {
                /////////////////--------------LOGOUT SESSION---------------//////////////////
                GLOBAL_SESSION.SignOut(this, "", new ActionListenerCallback() {
                    @Override
                    public void onActionComplete(SparseArray<String> temp) {
                        CloseDialogs();
                    }

                    @Override
                    public void onActionError(Throwable e) {
                        e.fillInStackTrace();
                    }
                });
            });

            // SignOut true hides the Logout button; false shows it.
            if (SignOut) {
                btnRight.setVisibility(View.GONE);
            } else {
                btnRight.setVisibility(View.VISIBLE);
            }

            // Example: ErrorCode "E-0006" and msg "timeout" render as CODE: E-0006 and MESSAGE:
            // timeout, in bold on two lines. Both values are inserted into the HTML as given, so
            // any tags in them are rendered.
            message.setText(Utils.fromHtml("CODE: <b>" + ErrorCode + "</b><br>" + "MESSAGE: <b>" + msg + "</b>"));
            title.setText(Utils.fromHtml(getResources().getString(R.string.app_name)));
            // Clears a dismiss listener left by a callback overload that used dialogX earlier, so
            // closing this dialog fires no stale onClose.
            dialogX.setOnDismissListener(null);
            // The isFinishing check avoids showing a dialog on an activity that is closing, which
            // the window manager would reject.
            if (!isFinishing() && dialogX != null) {
                dialogX.show();
            }
        } catch (Throwable e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Same dialog as the three-argument FatalError, but callBack.onClose fires on every dismissal,
     * including the one caused by CloseDialogs after logout. Sign-out failures and exceptions
     * while building the dialog go to callBack.onError.
     */
    public void FatalError(String ErrorCode, String msg, boolean SignOut, DialogListenerCallback callBack) {
        try {
            if (StatusDialog != null) {
                if (StatusDialog.isShowing()) {
                    StatusDialog.dismiss();
                }
            }

            if (dialogX == null) {
                dialogX = new BoldDialog(this, Gravity.CENTER);
            }
            dialogX.setContentView(R.layout.dialog_icon_button2);
            TextView title = dialogX.findViewById(R.id.title);
            TextView message = dialogX.findViewById(R.id.message);
            ImageView image = dialogX.findViewById(R.id.imgMain);
            ImageButton btnCancel = dialogX.findViewById(R.id.btnClose);
            Button btnLeft = dialogX.findViewById(R.id.btn1);
            Button btnRight = dialogX.findViewById(R.id.btn2);

            btnCancel.setOnClickListener(view -> dialogX.dismiss());
            image.setImageDrawable(getResources().getDrawable(R.drawable.error_100px));

            btnLeft.setText("[Ok]");
            btnLeft.setOnClickListener(view -> dialogX.dismiss());

            btnRight.setText("[Logout]");
            btnRight.setOnClickListener(view -> {
                /////////////////--------------LOGOUT SESSION---------------//////////////////
                GLOBAL_SESSION.SignOut(this, "", new ActionListenerCallback() {
                    @Override
                    public void onActionComplete(SparseArray<String> temp) {
                        CloseDialogs();
                    }

                    @Override
                    public void onActionError(Throwable e) {
                        callBack.onError(e);
                    }
                });
            });

            if (SignOut) {
                btnRight.setVisibility(View.GONE);
            } else {
                btnRight.setVisibility(View.VISIBLE);
            }

            message.setText(Utils.fromHtml("CODE: <b>" + ErrorCode + "</b><br>" + "MESSAGE: <b>" + msg + "</b>"));
            title.setText(Utils.fromHtml(getResources().getString(R.string.app_name)));
            dialogX.setOnDismissListener(dialogInterface -> callBack.onClose());
            if (!isFinishing() && dialogX != null) {
                dialogX.show();
            }
        } catch (Throwable e) {
            callBack.onError(e);
        }
    }

    /**
     * Variant without an error code: msg alone is shown in bold. A failed logout still closes all
     * dialogs.
     */
    public void FatalError(String msg, boolean SignOut) {
        try {
            if (StatusDialog != null) {
                if (StatusDialog.isShowing()) {
                    StatusDialog.dismiss();
                }
            }

            if (dialogX == null) {
                dialogX = new BoldDialog(this, Gravity.CENTER);
            }
            dialogX.setContentView(R.layout.dialog_icon_button2);
            TextView title = dialogX.findViewById(R.id.title);
            TextView message = dialogX.findViewById(R.id.message);
            ImageView image = dialogX.findViewById(R.id.imgMain);
            ImageButton btnCancel = dialogX.findViewById(R.id.btnClose);
            Button btnLeft = dialogX.findViewById(R.id.btn1);
            Button btnRight = dialogX.findViewById(R.id.btn2);

            btnCancel.setOnClickListener(view -> dialogX.dismiss());
            image.setImageDrawable(getResources().getDrawable(R.drawable.error_100px));

            btnLeft.setText("[Ok]");
            btnLeft.setOnClickListener(view -> dialogX.dismiss());

            btnRight.setText("[Logout]");
            btnRight.setOnClickListener(view -> {
                /////////////////--------------LOGOUT SESSION---------------//////////////////
                GLOBAL_SESSION.SignOut(this, "", new ActionListenerCallback() {
                    @Override
                    public void onActionComplete(SparseArray<String> temp) {
                        CloseDialogs();
                    }

                    @Override
                    public void onActionError(Throwable e) {
                        e.fillInStackTrace();
                        CloseDialogs();
                    }
                });
            });

            if (SignOut) {
                btnRight.setVisibility(View.GONE);
            } else {
                btnRight.setVisibility(View.VISIBLE);
            }

            message.setText(Utils.fromHtml("<b>" + msg + "</b>"));
            title.setText(Utils.fromHtml(getResources().getString(R.string.app_name)));
            dialogX.setOnDismissListener(null);
            if (!isFinishing() && dialogX != null) {
                dialogX.show();
            }
        } catch (Throwable e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Code-less variant with a callback. On logout failure, callBack.onError runs and the dialogs
     * are closed; closing dialogX then also fires onClose through the dismiss listener.
     */
    public void FatalError(String msg, boolean SignOut, DialogListenerCallback callBack) {
        try {
            if (StatusDialog != null) {
                if (StatusDialog.isShowing()) {
                    StatusDialog.dismiss();
                }
            }

            if (dialogX == null) {
                dialogX = new BoldDialog(this, Gravity.CENTER);
            }
            dialogX.setContentView(R.layout.dialog_icon_button2);
            TextView title = dialogX.findViewById(R.id.title);
            TextView message = dialogX.findViewById(R.id.message);
            ImageView image = dialogX.findViewById(R.id.imgMain);
            ImageButton btnCancel = dialogX.findViewById(R.id.btnClose);
            Button btnLeft = dialogX.findViewById(R.id.btn1);
            Button btnRight = dialogX.findViewById(R.id.btn2);

            btnCancel.setOnClickListener(view -> dialogX.dismiss());
            image.setImageDrawable(getResources().getDrawable(R.drawable.error_100px));

            btnLeft.setText("[Ok]");
            btnLeft.setOnClickListener(view -> dialogX.dismiss());

            btnRight.setText("[Logout]");
            btnRight.setOnClickListener(view -> {
                /////////////////--------------LOGOUT SESSION---------------//////////////////
                GLOBAL_SESSION.SignOut(this, "", new ActionListenerCallback() {
                    @Override
                    public void onActionComplete(SparseArray<String> temp) {
                        CloseDialogs();
                    }

                    @Override
                    public void onActionError(Throwable e) {
                        callBack.onError(e);
                        CloseDialogs();
                    }
                });
            });

            if (SignOut) {
                btnRight.setVisibility(View.GONE);
            } else {
                btnRight.setVisibility(View.VISIBLE);
            }

            message.setText(Utils.fromHtml("<b>" + msg + "</b>"));
            title.setText(Utils.fromHtml(getResources().getString(R.string.app_name)));
            dialogX.setOnDismissListener(dialogInterface -> callBack.onClose());
            if (!isFinishing() && dialogX != null) {
                dialogX.show();
            }
        } catch (Throwable e) {
            callBack.onError(e);
        }
    }

    /**
     * Variant that never sets the Logout button's visibility, so the button appears as the freshly
     * set dialog_icon_button2 layout defines it.
     */
    public void FatalError(String ErrorCode, String msg) {
        try {
            if (StatusDialog != null) {
                if (StatusDialog.isShowing()) {
                    StatusDialog.dismiss();
                }
            }

            if (dialogX == null) {
                dialogX = new BoldDialog(this, Gravity.CENTER);
            }
            dialogX.setContentView(R.layout.dialog_icon_button2);
            TextView title = dialogX.findViewById(R.id.title);
            TextView message = dialogX.findViewById(R.id.message);
            ImageView image = dialogX.findViewById(R.id.imgMain);
            ImageButton btnCancel = dialogX.findViewById(R.id.btnClose);
            Button btnLeft = dialogX.findViewById(R.id.btn1);
            Button btnRight = dialogX.findViewById(R.id.btn2);

            btnCancel.setOnClickListener(view -> dialogX.dismiss());
            image.setImageDrawable(getResources().getDrawable(R.drawable.error_100px));

            btnLeft.setText("[Ok]");
            btnLeft.setOnClickListener(view -> dialogX.dismiss());

            btnRight.setText("[Logout]");
            btnRight.setOnClickListener(view -> {
                /////////////////--------------LOGOUT SESSION---------------//////////////////
                GLOBAL_SESSION.SignOut(this, "", new ActionListenerCallback() {
                    @Override
                    public void onActionComplete(SparseArray<String> temp) {
                        CloseDialogs();
                    }

                    @Override
                    public void onActionError(Throwable e) {
                        e.fillInStackTrace();
                        CloseDialogs();
                    }
                });
            });

            message.setText(Utils.fromHtml("CODE: <b>" + ErrorCode + "</b><br>" + "MESSAGE: <b>" + msg + "</b>"));
            title.setText(Utils.fromHtml(getResources().getString(R.string.app_name)));
            dialogX.setOnDismissListener(null);
            if (!isFinishing() && dialogX != null) {
                dialogX.show();
            }
        } catch (Throwable e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Message-only variant with a callback; msg is rendered as given, without added bold. On
     * logout failure the dialogs close, which fires onClose, and onError is also called.
     */
    public void FatalError(String msg, DialogListenerCallback callBack) {
        try {
            if (StatusDialog != null) {
                if (StatusDialog.isShowing()) {
                    StatusDialog.dismiss();
                }
            }

            if (dialogX == null) {
                dialogX = new BoldDialog(this, Gravity.CENTER);
            }
            dialogX.setContentView(R.layout.dialog_icon_button2);
            TextView title = dialogX.findViewById(R.id.title);
            TextView message = dialogX.findViewById(R.id.message);
            ImageView image = dialogX.findViewById(R.id.imgMain);
            ImageButton btnCancel = dialogX.findViewById(R.id.btnClose);
            Button btnLeft = dialogX.findViewById(R.id.btn1);
            Button btnRight = dialogX.findViewById(R.id.btn2);

            btnCancel.setOnClickListener(view -> dialogX.dismiss());
            image.setImageDrawable(getResources().getDrawable(R.drawable.error_100px));

            btnLeft.setText("[Ok]");
            btnLeft.setOnClickListener(view -> dialogX.dismiss());

            btnRight.setText("[Logout]");
            btnRight.setOnClickListener(view -> {
                /////////////////--------------LOGOUT SESSION---------------//////////////////
                GLOBAL_SESSION.SignOut(this, "", new ActionListenerCallback() {
                    @Override
                    public void onActionComplete(SparseArray<String> temp) {
                        CloseDialogs();
                    }

                    @Override
                    public void onActionError(Throwable e) {
                        CloseDialogs();
                        callBack.onError(e);
                    }
                });
            });

            message.setText(Utils.fromHtml(msg));
            title.setText(Utils.fromHtml(getResources().getString(R.string.app_name)));
            dialogX.setOnDismissListener(dialogInterface -> callBack.onClose());
            if (!isFinishing() && dialogX != null) {
                dialogX.show();
            }
        } catch (Throwable e) {
            callBack.onError(e);
        }
    }

    /**
     * Message-only variant without a callback; the dismiss listener is cleared and any exception
     * is swallowed.
     */
    public void FatalError(String msg) {
        try {
            if (StatusDialog != null) {
                if (StatusDialog.isShowing()) {
                    StatusDialog.dismiss();
                }
            }

            if (dialogX == null) {
                dialogX = new BoldDialog(this, Gravity.CENTER);
            }
            dialogX.setContentView(R.layout.dialog_icon_button2);
            TextView title = dialogX.findViewById(R.id.title);
            TextView message = dialogX.findViewById(R.id.message);
            ImageView image = dialogX.findViewById(R.id.imgMain);
            ImageButton btnCancel = dialogX.findViewById(R.id.btnClose);
            Button btnLeft = dialogX.findViewById(R.id.btn1);
            Button btnRight = dialogX.findViewById(R.id.btn2);

            btnCancel.setOnClickListener(view -> dialogX.dismiss());
            image.setImageDrawable(getResources().getDrawable(R.drawable.error_100px));

            btnLeft.setText("[Ok]");
            btnLeft.setOnClickListener(view -> dialogX.dismiss());

            btnRight.setText("[Logout]");
            btnRight.setOnClickListener(view -> {
                /////////////////--------------LOGOUT SESSION---------------//////////////////
                GLOBAL_SESSION.SignOut(this, "", new ActionListenerCallback() {
                    @Override
                    public void onActionComplete(SparseArray<String> temp) {
                        CloseDialogs();
                    }

                    @Override
                    public void onActionError(Throwable e) {
                        CloseDialogs();
                        e.fillInStackTrace();
                    }
                });
            });

            message.setText(Utils.fromHtml(msg));
            title.setText(Utils.fromHtml(getResources().getString(R.string.app_name)));
            dialogX.setOnDismissListener(null);
            if (!isFinishing() && dialogX != null) {
                dialogX.show();
            }
        } catch (Throwable e) {
            e.fillInStackTrace();
        }
    }


    ////////////////-----------------SUCCESS DIALOG MODULE-----------------///////////////////
    public void SuccessDialog(String msg, DialogListenerCallback callback) {
        // One-button confirmation with the success image. It does nothing until Binding has set
        // contextActivity. The callback's onClose fires whenever dialogX is dismissed, and onError
        // receives any exception from building the dialog.
        try {
            if (contextActivity != null) {
                if (StatusDialog != null) {
                    if (StatusDialog.isShowing()) {
                        StatusDialog.dismiss();
                    }
                }

                if (dialogX == null) {
                    dialogX = new BoldDialog(this, Gravity.CENTER);
                }
                dialogX.setContentView(R.layout.dialog_icon_button1);
                TextView title = dialogX.findViewById(R.id.title);
                TextView message = dialogX.findViewById(R.id.message);
                ImageView image = dialogX.findViewById(R.id.imgMain);
                ImageButton btnCancel = dialogX.findViewById(R.id.btnClose);
                Button btnLeft = dialogX.findViewById(R.id.btnYes);

                btnCancel.setOnClickListener(view -> dialogX.dismiss());
                btnLeft.setText("[Ok]");
                image.setImageDrawable(getResources().getDrawable(R.drawable.good_quality_100px));

                btnLeft.setOnClickListener(view -> dialogX.dismiss());

                message.setText(Utils.fromHtml(msg));
                title.setText(Utils.fromHtml(getResources().getString(R.string.app_name)));
                dialogX.setOnDismissListener(dialogInterface -> callback.onClose());
                if (!isFinishing() && dialogX != null) {
                    dialogX.show();
                }
            }

        } catch (Throwable e) {
            callback.onError(e);
        }
    }

    /**
     * Callback-free success dialog. It clears the dismiss listener so an earlier caller's onClose
     * is not fired, and it ignores exceptions.
     */
    public void SuccessDialog(String msg) {
        try {
            if (contextActivity != null) {
                if (StatusDialog != null) {
                    if (StatusDialog.isShowing()) {
                        StatusDialog.dismiss();
                    }
                }

                if (dialogX == null) {
                    dialogX = new BoldDialog(this, Gravity.CENTER);
                }
                dialogX.setContentView(R.layout.dialog_icon_button1);
                TextView title = dialogX.findViewById(R.id.title);
                TextView message = dialogX.findViewById(R.id.message);
                ImageView image = dialogX.findViewById(R.id.imgMain);
                ImageButton btnCancel = dialogX.findViewById(R.id.btnClose);
                Button btnLeft = dialogX.findViewById(R.id.btnYes);

                btnCancel.setOnClickListener(view -> dialogX.dismiss());
                btnLeft.setText("[Ok]");
                image.setImageDrawable(getResources().getDrawable(R.drawable.good_quality_100px));

                btnLeft.setOnClickListener(view -> dialogX.dismiss());

                message.setText(Utils.fromHtml(msg));
                title.setText(Utils.fromHtml(getResources().getString(R.string.app_name)));
                dialogX.setOnDismissListener(null);
                if (!isFinishing() && dialogX != null) {
                    dialogX.show();
                }
            }

        } catch (Throwable ignored) {
        }
    }

    /**
     * AsyncTask that downloads <AppID>.apk from the cloud host into the public Downloads folder
     * while showing its own progress dialog, then opens the file for install. NewVersionDialog's
     * Manual button starts it on the main thread. Inside this class, the StatusDialog, MessageView
     * and msgDialog fields hide the activity's fields of the same names.
     */
    private class DownloadApp extends AsyncTask<String, Double, HashMap<String, String>> {
        URL url = null;
        HttpURLConnection urlConnection;
        /**
         * Bytes written so far; it is a double so the percentage below is not integer division,
         * which would give 0 for 1024 / 2048000.
         */
        double counter = 0;
        protected BoldDialog msgDialog = null;
        /**
         * Field initialisers run before the constructor body, so contextActivity must already be
         * set by Binding when a task is created.
         */
        protected final BoldDialog StatusDialog = new BoldDialog(contextActivity, Gravity.CENTER);
        protected final TextView MessageView;
        protected final ProgressBar progressBar;

        final String AppID;

        final String filePath;

        public DownloadApp(String AppID) {
            StatusDialog.setContentView(R.layout.dialog_loader);
            MessageView = StatusDialog.findViewById(R.id.StatusMessage);
            progressBar = StatusDialog.findViewById(R.id.progressBar);
            ImageButton btnClose = StatusDialog.findViewById(R.id.btnClose);
            btnClose.setOnClickListener(view -> StatusDialog.dismiss());
            // AppID is upper-cased for both the URL and the file name: "pos" downloads
            // /APK/POS.apk and saves POS.apk in Downloads.
            this.AppID = AppID.toUpperCase();
            filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + this.AppID + ".apk";
        }

        /**
         * Shows the dialog with a full determinate bar until the first progress update replaces
         * it. Any failure is rethrown as a RuntimeException on the main thread.
         */
        @Override
        protected void onPreExecute() {
            try {
                StatusDialog.show();
                MessageView.setText("Please wait...");
                progressBar.setIndeterminate(false);
                progressBar.setMax(100);
                progressBar.setProgress(100);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }


        @Override
        protected void onProgressUpdate(Double... Response_Values) {
            // Each update shows the percentage formatted by Utils.formatDecimal and moves the bar
            // to its integer part; for example, 42.7 moves the bar to 42.
            try {
                MessageView.setText(Utils.fromHtml("Downloading...<b>" + Utils.formatDecimal(Response_Values[0]) + "%</b>"));
                progressBar.setProgress(Response_Values[0].intValue());
            } catch (Exception ignored) {
            }
        }

        @Override
        protected HashMap<String, String> doInBackground(String... strings) {
            // RESULT carries CODE and MSG. CODE is "0" when the file exists after writing, "1"
            // when it does not, and "E-0010" with the exception message on any failure.
            HashMap<String, String> RESULT = new HashMap<>();
            try {
                File file = new File(filePath);
                // A previous download is removed first so the stream below writes a fresh file; a
                // failed delete is printed but does not stop the download.
                if (file.exists()) {
                    if (file.delete()) {
                        System.out.println("file Deleted :" + file.getPath());
                    } else {
                        System.out.println("file not Deleted :" + file.getPath());
                    }
                }

                String UrlPlus = GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "/APK/" + AppID + ".apk";

                url = new URL(UrlPlus);
                urlConnection = (HttpURLConnection) url.openConnection();
                // Asking for identity encoding keeps the server from compressing the body, so
                // getContentLength matches the bytes counted below.
                urlConnection.setRequestProperty("Accept-Encoding", "identity");
                urlConnection.setDoOutput(false);

                urlConnection.connect();

                counter = 0;
                // getContentLength returns -1 when the server sends no length, and the published
                // percentages are then negative. Example with a length of 2,048,000: after 1,024
                // bytes the percentage is 0.05, and after the last byte it is 100.
                double ContentSize = urlConnection.getContentLength();

                FileOutputStream fileOutput = new FileOutputStream(file);
                InputStream inputStream = urlConnection.getInputStream();

                byte[] buffer = new byte[1024];
                int b;
                while ((b = inputStream.read(buffer, 0, buffer.length)) != -1) {
                    fileOutput.write(buffer, 0, b);
                    fileOutput.flush();

                    counter += b;
                    double PercentComplete = (counter / ContentSize) * 100;
                    try {
                        // publishProgress queues onProgressUpdate on the main thread once per
                        // chunk of up to 1,024 bytes.
                        publishProgress(PercentComplete);
                    } catch (Exception ignored) {
                    }
                }

                //close the output stream when complete //
                fileOutput.close();
                inputStream.close();

                //////////////////////final checking/////////////
                if (file.exists()) {
                    // Success is judged only by the file existing, not by its size matching
                    // ContentSize.
                    RESULT.put("CODE", "0");
                    RESULT.put("MSG", "Done!!");
                } else {
                    RESULT.put("CODE", "1");
                    RESULT.put("MSG", "Oops, Failed to download file[Tracker]!!");
                }
            } catch (Exception e) {
                e.fillInStackTrace();
                RESULT.put("CODE", "E-0010");
                RESULT.put("MSG", e.getMessage());
            }
            return RESULT;
        }

        @Override
        protected void onPostExecute(final HashMap<String, String> RESULT) {
            // The task's own dialog is dismissed before any follow-up dialog opens.
            StatusDialog.dismiss();
            try {
                if (RESULT != null) {
                    // CODE "0" opens the saved APK through OpenFile, and a false return means
                    // OpenFile caught an exception before launching. Any other code shows MSG
                    // through the activity's ErrorDialog.
                    if (Utils.Map_String(RESULT, "CODE").equalsIgnoreCase("0")) {
                        boolean ret = OpenFile(filePath, "apk");
                        if (!ret) {
                            ErrorDialog("Even Me, I Don't Know!!<br><h3>NOTES::</h3>* Permission to read Uri not granted.<br>* File not found.");
                        }
                    } else {
                        ErrorDialog(Utils.Map_String(RESULT, "MSG"));
                    }
                } else {
                    ErrorDialog("Failed to download file!!");
                }
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }

        @Override
        protected void onCancelled() {
            // Cancellation hides the activity's status dialog through StatusView, not this task's
            // own dialog, and shows a toast.
            StatusView(false, "");
            Toast.makeText(contextActivity, "Process, Cancelled!!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Offers two ways to update. Google dismisses the dialog and opens Url with ACTION_VIEW
     * through update_launchActivity. Manual dismisses it and starts a DownloadApp for AppID.
     * Unlike the error helpers, this leaves any loading dialog showing. callback.onClose fires on
     * every dismissal, including the ones both buttons make before acting.
     */
    public void NewVersionDialog(String msg, String Url, String AppID, DialogListenerCallback callback) {
        try {
            if (contextActivity != null) {

                if (dialogX == null) {
                    dialogX = new BoldDialog(this, Gravity.CENTER);
                }
                dialogX.setContentView(R.layout.dialog_icon_button2);
                TextView title = dialogX.findViewById(R.id.title);
                TextView message = dialogX.findViewById(R.id.message);
                ImageView image = dialogX.findViewById(R.id.imgMain);
                ImageButton btnCancel = dialogX.findViewById(R.id.btnClose);
                Button btnLeft = dialogX.findViewById(R.id.btn1);
                Button btnRight = dialogX.findViewById(R.id.btn2);

                btnCancel.setOnClickListener(view -> dialogX.dismiss());
                btnLeft.setText("Google");
                btnRight.setText("Manual");
                btnLeft.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.icons8_google_play_48px), null, null);
                btnRight.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.icons8_downloading_updates_48px), null, null);
                image.setImageDrawable(getDrawable(R.drawable.icons8_versions_100px));

                btnLeft.setOnClickListener(view -> {
                    dialogX.dismiss();
                    try {
                        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(Url));
                        update_launchActivity.launch(open);
                    } catch (Exception e) {
                        callback.onError(e);
                    }
                });

                btnRight.setOnClickListener(view -> {
                    try {
                        dialogX.dismiss();
                        DownloadApp Download = new DownloadApp(AppID);
                        Download.execute();
                    } catch (Exception e) {
                        callback.onError(e);
                    }
                });

                message.setText(Utils.fromHtml(msg));
                title.setText(Utils.fromHtml(getResources().getString(R.string.app_name)));
                dialogX.setOnDismissListener(dialogInterface -> {
                    callback.onClose();
                });
                if (!isFinishing() && dialogX != null) {
                    dialogX.show();
                }
            }

        } catch (Throwable e) {
            callback.onError(e);
        }
    }

    /**
     * One-button error dialog with the error image; it needs Binding to have run first. onClose
     * fires on each dismissal, and onError gets exceptions raised while building the dialog.
     */
    public void ErrorDialog(String msg, DialogListenerCallback callback) {
        try {
            if (contextActivity != null) {
                if (StatusDialog != null) {
                    if (StatusDialog.isShowing()) {
                        StatusDialog.dismiss();
                    }
                }

                if (dialogX == null) {
                    dialogX = new BoldDialog(this, Gravity.CENTER);
                }
                dialogX.setContentView(R.layout.dialog_icon_button1);
                TextView title = dialogX.findViewById(R.id.title);
                TextView message = dialogX.findViewById(R.id.message);
                ImageView image = dialogX.findViewById(R.id.imgMain);
                ImageButton btnCancel = dialogX.findViewById(R.id.btnClose);
                Button btnLeft = dialogX.findViewById(R.id.btnYes);

                btnCancel.setOnClickListener(view -> dialogX.dismiss());
                btnLeft.setText("[Ok]");
                image.setImageDrawable(getResources().getDrawable(R.drawable.error_100px));

                btnLeft.setOnClickListener(view -> dialogX.dismiss());

                message.setText(Utils.fromHtml(msg));
                title.setText(Utils.fromHtml(getResources().getString(R.string.app_name)));
                dialogX.setOnDismissListener(dialogInterface -> {
                    callback.onClose();
                });
                if (!isFinishing() && dialogX != null) {
                    dialogX.show();
                }
            }

        } catch (Throwable e) {
            callback.onError(e);
        }
    }

    /**
     * Callback-free error dialog that DownloadApp also uses. It clears any earlier dismiss
     * listener and ignores exceptions.
     */
    public void ErrorDialog(String msg) {
        try {
            if (contextActivity != null) {
                if (StatusDialog != null) {
                    if (StatusDialog.isShowing()) {
                        StatusDialog.dismiss();
                    }
                }

                if (dialogX == null) {
                    dialogX = new BoldDialog(this, Gravity.CENTER);
                }
                dialogX.setContentView(R.layout.dialog_icon_button1);
                TextView title = dialogX.findViewById(R.id.title);
                TextView message = dialogX.findViewById(R.id.message);
                ImageView image = dialogX.findViewById(R.id.imgMain);
                ImageButton btnCancel = dialogX.findViewById(R.id.btnClose);
                Button btnLeft = dialogX.findViewById(R.id.btnYes);

                btnCancel.setOnClickListener(view -> dialogX.dismiss());
                btnLeft.setText("[Ok]");
                image.setImageDrawable(getResources().getDrawable(R.drawable.error_100px));

                btnLeft.setOnClickListener(view -> dialogX.dismiss());

                message.setText(Utils.fromHtml(msg));
                title.setText(Utils.fromHtml(getResources().getString(R.string.app_name)));
                dialogX.setOnDismissListener(null);
                if (!isFinishing() && dialogX != null) {
                    dialogX.show();
                }
            }

        } catch (Throwable ignored) {
        }
    }

    /**
     * Dialog shown when the server refuses this device, on an error background with Sync Settings
     * and Logout buttons. Sync Settings closes the dialogs and re-runs server_register behind a
     * Connecting status. Logout signs out for CURRENT_APPID and, without waiting for the result,
     * starts LaunchPage if set, passing MODULE and APPID extras, then finishes this activity.
     */
    protected void BlockDialog(String msg, boolean SignOut, DialogListenerCallback callBack) {
        try {
            if (StatusDialog != null) {
                if (StatusDialog.isShowing()) {
                    StatusDialog.dismiss();
                }
            }

            if (dialogX == null) {
                dialogX = new BoldDialog(this, Gravity.CENTER);
            }
            dialogX.setContentView(R.layout.dialog_img_button);

            LinearLayout dback = dialogX.findViewById(R.id.dback);
            dback.setBackground(getResources().getDrawable(R.drawable.dailog_error));

            TextView title = dialogX.findViewById(R.id.title);
            ImageView image = dialogX.findViewById(R.id.logo);
            TextView message = dialogX.findViewById(R.id.message);
            ImageButton btnCancel = dialogX.findViewById(R.id.btnClose);
            Button btnLeft = dialogX.findViewById(R.id.btnYes);
            Button btnRight = dialogX.findViewById(R.id.btnNo);

            image.setImageDrawable(getResources().getDrawable(R.drawable.icons8_no_mobile_phones_96px));

            btnCancel.setOnClickListener(view -> dialogX.dismiss());

            btnLeft.setText("[Sync Settings]");
            btnLeft.setOnClickListener(view -> {
                // This dismissal also runs the dismiss listener set below. With SignOut true, the
                // forced sign-out and finish therefore happen even when the user chose Sync
                // Settings.
                dialogX.dismiss();
                /////////////////--------------RE-REGISTER PHONE---------------//////////////////
                CloseDialogs();
                // CloseDialogs has just nulled StatusDialog, so it is rebuilt here before
                // StatusView shows the Connecting message.
                loadStatus_Controls();
                try {
                    StatusView(true, "<b>Connecting...</b>");
                    server_register();
                } catch (Exception ignored) {
                }
            });

            btnRight.setText("[Logout]");
            btnRight.setOnClickListener(view -> {
                /////////////////--------------LOGOUT SESSION---------------//////////////////
                GLOBAL_SESSION.SignOut(this, GLOBAL_SESSION.CURRENT_APPID, new ActionListenerCallback() {
                    @Override
                    public void onActionComplete(SparseArray<String> temp) {
                        CloseDialogs();
                    }

                    @Override
                    public void onActionError(Throwable e) {
                        CloseDialogs();
                        callBack.onError(e);
                    }
                });

                // This runs right after SignOut is called, so the relaunch and finish do not wait
                // for the sign-out to finish. A sign-out failure reaches callBack.onError.
                if (LaunchPage != null) {
                    Intent l = new Intent(context, LaunchPage);
                    l.putExtra("MODULE", GLOBAL_SESSION.CURRENT_MODULE);
                    l.putExtra("APPID", GLOBAL_SESSION.CURRENT_APPID);
                    startActivity(l);
                }
                // Finishing right after startActivity takes this screen off the back stack.
                finish();
            });

            message.setText(Utils.fromHtml(msg));
            title.setText(Utils.fromHtml(getResources().getString(R.string.app_name)));
            // With SignOut true, any dismissal signs out and triggers the clear-and-relaunch
            // below; callBack.onClose waits for the sign-out result, whether it succeeds or fails.
            // With SignOut false, dismissing only closes the dialog and onClose is never called.
            dialogX.setOnDismissListener(dialogInterface -> {
                if (SignOut) {
                    GLOBAL_SESSION.SignOut(this, GLOBAL_SESSION.CURRENT_APPID, new ActionListenerCallback() {
                        @Override
                        public void onActionComplete(SparseArray<String> temp) {
                            callBack.onClose();
                        }

                        @Override
                        public void onActionError(Throwable e) {
                            callBack.onClose();
                        }
                    });

                    //////////////////----------------------------Clear Settings--------------------/////////////////////
                    GLOBAL_SESSION.myDB.clearSettings();
                    // Settings are cleared and the launch page started immediately, without
                    // waiting for the sign-out result.
                    if (LaunchPage != null) {
                        Intent l = new Intent(context, LaunchPage);
                        l.putExtra("MODULE", GLOBAL_SESSION.CURRENT_MODULE);
                        l.putExtra("APPID", GLOBAL_SESSION.CURRENT_APPID);
                        startActivity(l);
                    }
                    finish();
                }
            });
            if (!isFinishing() && dialogX != null) {
                dialogX.show();
            }
        } catch (Throwable e) {
            callBack.onError(e);
        }
    }

    /**
     * Callback-free BlockDialog with the same buttons. On dismissal with SignOut true, the
     * settings are cleared and LaunchPage relaunched only after SignOut reports back, on success
     * and failure alike.
     */
    protected void BlockDialog(String msg, boolean SignOut) {
        try {
            if (StatusDialog != null) {
                if (StatusDialog.isShowing()) {
                    StatusDialog.dismiss();
                }
            }

            if (dialogX == null) {
                dialogX = new BoldDialog(this, Gravity.CENTER);
            }
            dialogX.setContentView(R.layout.dialog_img_button);

            LinearLayout dback = dialogX.findViewById(R.id.dback);
            dback.setBackground(getResources().getDrawable(R.drawable.dailog_error));

            TextView title = dialogX.findViewById(R.id.title);
            ImageView image = dialogX.findViewById(R.id.logo);
            TextView message = dialogX.findViewById(R.id.message);
            ImageButton btnCancel = dialogX.findViewById(R.id.btnClose);
            Button btnLeft = dialogX.findViewById(R.id.btnYes);
            Button btnRight = dialogX.findViewById(R.id.btnNo);

            image.setImageDrawable(getResources().getDrawable(R.drawable.icons8_no_mobile_phones_96px));

            btnCancel.setOnClickListener(view -> dialogX.dismiss());

            btnLeft.setText("[Sync Settings]");
            btnLeft.setOnClickListener(view -> {
                dialogX.dismiss();
                /////////////////--------------RE-REGISTER PHONE---------------//////////////////
                CloseDialogs();
                loadStatus_Controls();
                try {
                    StatusView(true, "<b>Connecting...</b>");
                    server_register();
                } catch (Exception ignored) {
                }
            });

            btnRight.setText("[Logout]");
            btnRight.setOnClickListener(view -> {
                /////////////////--------------LOGOUT SESSION---------------//////////////////
                GLOBAL_SESSION.SignOut(this, GLOBAL_SESSION.CURRENT_APPID, new ActionListenerCallback() {
                    @Override
                    public void onActionComplete(SparseArray<String> temp) {
                        CloseDialogs();
                    }

                    @Override
                    public void onActionError(Throwable e) {
                        CloseDialogs();
                    }
                });

                if (LaunchPage != null) {
                    Intent l = new Intent(context, LaunchPage);
                    l.putExtra("MODULE", GLOBAL_SESSION.CURRENT_MODULE);
                    l.putExtra("APPID", GLOBAL_SESSION.CURRENT_APPID);
                    startActivity(l);
                }
                finish();

            });

            message.setText(Utils.fromHtml(msg));
            title.setText(Utils.fromHtml(getResources().getString(R.string.app_name)));
            dialogX.setOnDismissListener(dialogInterface -> {
                if (SignOut) {
                    GLOBAL_SESSION.SignOut(this, GLOBAL_SESSION.CURRENT_APPID, new ActionListenerCallback() {
                        @Override
                        public void onActionComplete(SparseArray<String> temp) {
                            //////////////////----------------------------Clear Settings--------------------/////////////////////
                            GLOBAL_SESSION.myDB.clearSettings();
                            if (LaunchPage != null) {
                                Intent l = new Intent(context, LaunchPage);
                                l.putExtra("MODULE", GLOBAL_SESSION.CURRENT_MODULE);
                                l.putExtra("APPID", GLOBAL_SESSION.CURRENT_APPID);
                                startActivity(l);
                            }
                            finish();
                        }

                        @Override
                        public void onActionError(Throwable e) {
                            //////////////////----------------------------Clear Settings--------------------/////////////////////
                            GLOBAL_SESSION.myDB.clearSettings();
                            if (LaunchPage != null) {
                                Intent l = new Intent(context, LaunchPage);
                                l.putExtra("MODULE", GLOBAL_SESSION.CURRENT_MODULE);
                                l.putExtra("APPID", GLOBAL_SESSION.CURRENT_APPID);
                                startActivity(l);
                            }
                            finish();
                        }
                    });
                }
            });
            if (!isFinishing() && dialogX != null) {
                dialogX.show();
            }
        } catch (Throwable ignored) {
        }
    }

    /////////////////////////-------------------------------////////////////////
    public SunmiPrinterService woyouService;
    /**
     * Built twice: once at the end of Binding's posted work, when woyouService may still be null,
     * and again in onConnected with the live service.
     */
    public MyPrinter myPrinter;
    /**
     * Single receiver for results from ScannerLauncher, mainLaunchActivity and barcodeLauncher;
     * while it is null, scan results are dropped.
     */
    private ScanListener scanListener;

    /**
     * Filled by iniHK716 from the hk716 service; they stay null when that service is absent or not
     * yet connected.
     */
    public CashBox cashBox = null;
    public LD myLD = null;
    public MagCard magCard = null;
    /**
     * Binding resets this to -99, and onConnected replaces it with getPrinterMode once the printer
     * service connects.
     */
    public int SunmiPrinterMode = -99;

    /**
     * Registered in a field initialiser, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires. It reads SCAN_CODE and SCAN_FORMAT
     * from MLKITScannerActivity and passes them on only when the code is non-empty.
     */
    final ActivityResultLauncher<Intent> ScannerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            try {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String SCAN_BARCODE = "";
                        String SCAN_FMT = "";

                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            if (extras.containsKey("SCAN_CODE")) {
                                SCAN_BARCODE = extras.getString("SCAN_CODE");
                            }
                            if (extras.containsKey("SCAN_FORMAT")) {
                                SCAN_FMT = extras.getString("SCAN_FORMAT");
                            }
                        }
                        // A key present with a null value makes requireNonNull throw, and the
                        // catch below then drops the result without notice.
                        if (!Objects.requireNonNull(SCAN_BARCODE).isEmpty() && scanListener != null) {
                            scanListener.onScanCompleted(SCAN_BARCODE, SCAN_FMT);
                        }
                    }
                }
            } catch (Exception e) {
                // NO ACTION REQUIRED
            }
        }
    });

    /**
     * Every method here is empty, so results and errors the printer service reports through this
     * object are discarded. MyPrinter, printerInit and openDrawer all receive it.
     */
    public final InnerResultCallback callback = new InnerResultCallback() {
        @Override
        public void onRunResult(boolean isSuccess) {

        }

        @Override
        public void onReturnString(String result) {

        }

        @Override
        public void onRaiseException(int code, String msg) {

        }

        @Override
        public void onPrintResult(int code, String msg) {

        }
    };

    /**
     * LCD results are ignored, and asBinder returns null.
     */
    protected final InnerLcdCallback myLCD = new InnerLcdCallback() {
        @Override
        public void onRunResult(boolean success) {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    };

    /**
     * General result handler. It forwards Text and Format as a scan when both are non-empty. It
     * shows Message, or MSG when both exist, in a success dialog when Status is "0". The two
     * checks are independent, so one result can do both.
     */
    final ActivityResultLauncher<Intent> mainLaunchActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            try {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String ResultFormat = "";
                        String ResultText = "";
                        String StatusCode = "";
                        String StatusMsg = "";

                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            if (extras.containsKey("Text")) {
                                ResultText = extras.getString("Text");
                            }
                            if (extras.containsKey("Format")) {
                                ResultFormat = extras.getString("Format");
                            }
                            if (extras.containsKey("Status")) {
                                StatusCode = extras.getString("Status");
                            }
                            if (extras.containsKey("Message")) {
                                StatusMsg = extras.getString("Message");
                            }
                            if (extras.containsKey("MSG")) {
                                StatusMsg = extras.getString("MSG");
                            }
                        }

                        if (!Objects.requireNonNull(ResultFormat).isEmpty() && !Objects.requireNonNull(ResultText).isEmpty() && scanListener != null) {
                            scanListener.onScanCompleted(ResultText, ResultFormat);
                        }

                        if ("0".equalsIgnoreCase(StatusCode) && !Objects.requireNonNull(StatusMsg).isEmpty()) {
                            SuccessDialog(StatusMsg);
                        }
                    }
                }
            } catch (Exception e) {
                // NO ACTION REQUIRED
            }
        }
    });

    /**
     * Result of the embedded zxing scanner started by ScanBarcode_zxing.
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(),
            result -> {
                // Null contents means the scanner closed without a code.
                if (result.getContents() == null) {
                    Toast.makeText(contextActivity, "Scanner Cancelled", Toast.LENGTH_LONG).show();
                } else {
                    if (scanListener != null) {
                        scanListener.onScanCompleted(result.getContents(), result.getFormatName());
                    }
                }
            });

    /**
     * Receives a scanned value and its format name.
     */
    public interface ScanListener {
        public void onScanCompleted(String SCAN_RESULT, String FORMAT_TYPE);
    }

    /**
     * onClose fires when the dialog this callback was given is dismissed; onError receives
     * failures.
     */
    public interface DialogListenerCallback {
        public void onClose();

        public void onError(Throwable e);
    }

    /**
     * Binding sets this to null when the service package is missing or binding fails, and
     * onDestroy unbinds only while it is still set. The binder is kept in a static field on
     * HK716Defines, so it is shared beyond this activity.
     */
    private ServiceConnection connHK716 = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            HK716Defines.hk716ApiHandler = hk716Api.Stub.asInterface(service);
            // Binding also calls iniHK716 right after bindService returns, but the connection
            // arrives asynchronously, so that earlier call may find a null handler; this call
            // fills cashBox, myLD and magCard.
            iniHK716();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            HK716Defines.hk716ApiHandler = null;
        }
    };

    /**
     * On connect, this keeps the service and rebuilds myPrinter with it.
     */
    public final InnerPrinterCallback innerPrinterCallback = new InnerPrinterCallback() {

        @Override
        protected void onConnected(SunmiPrinterService service) {
            if (service != null) {
                woyouService = service;
                myPrinter = new MyPrinter(context, woyouService, callback);
                // Initialising the printer, reading its mode and committing the buffer run on a
                // separate thread, which keeps these remote calls off the main thread; failures
                // are ignored.
                new Thread(() -> {
                    try {
                        woyouService.printerInit(callback);
                        SunmiPrinterMode = woyouService.getPrinterMode();
                        woyouService.commitPrinterBuffer();
                    } catch (Throwable ignored) {
                    }
                }).start();
            }
        }

        @Override
        protected void onDisconnected() {
        }
    };

    /**
     * Asks the server to validate this device for the current profile's Account. The result array
     * uses key 0 for status, key 1 for message, and keys 2 and 3 for values. A missing profile
     * yields status "OOPS", and an exception yields "E-0006" with its message, so both cases
     * arrive through onNext.
     */
    private void server_register() {
        Observable.fromCallable(() -> {
            SparseArray<String> tmp = new SparseArray<>();
            try {
                if (GLOBAL_SESSION.CurrentProfile != null) {
                    tmp = GLOBAL_SESSION.connection.ValidateClient(GLOBAL_SESSION.HTTP_PROTOCOL, GLOBAL_SESSION.SERVER_CODE, GLOBAL_SESSION.CurrentProfile.Account);
                } else {
                    tmp.put(0, "OOPS");
                    tmp.put(1, "Oops, No App Profile Selected!!");
                    tmp.put(2, "");
                }
            } catch (Throwable e) {
                tmp.put(0, "E-0006");
                tmp.put(1, e.getMessage());
                tmp.put(2, "");
            }
            return tmp;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SparseArray<String>>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull SparseArray<String> data) {
                // Hides the Connecting status that BlockDialog's Sync Settings showed.
                StatusView(false, "");
                try {
                    String Status = Utils.Number_Map_String(data, 0);
                    String Message = Utils.Number_Map_String(data, 1);
                    String val = Utils.Number_Map_String(data, 2);
                    String val2 = Utils.Number_Map_String(data, 3);
                    if (!Status.isEmpty()) {
                        // Status "0" stores values 2 and 3 as settings 4 and 5. "707" and "808"
                        // show BlockDialog without forced sign-out. "707.1", any other code and an
                        // empty status show it with sign-out on dismissal. Example: "OOPS" from a
                        // missing profile leads to BlockDialog(message, true).
                        if (Status.equalsIgnoreCase("0")) {
                            GLOBAL_SESSION.myDB.updateSetting(4, val);
                            GLOBAL_SESSION.myDB.updateSetting(5, val2);
                        } else if (Status.equalsIgnoreCase("707") || Status.equalsIgnoreCase("808")) {
                            BlockDialog(Message, false);
                        } else if (Status.equalsIgnoreCase("707.1")) {
                            BlockDialog(Message, true);
                        } else {
                            BlockDialog(Message, true);
                        }
                    } else {
                        BlockDialog(Message, true);
                    }
                } catch (Throwable e) {
                    BlockDialog(e.getMessage(), true);
                }
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                FatalError("Throwable", e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Handles results from the Play link in NewVersionDialog and from the file picker opened by
     * update_fileOpenActivity. With RESULT_OK, Status "0" shows Message (or MSG) as a success and
     * "1" shows it as an error. Empty messages and other statuses show nothing. Any exception is
     * rethrown wrapped in a RuntimeException.
     */
    final ActivityResultLauncher<Intent> update_launchActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> {
        try {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    String Status = "";
                    String Message = "";
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        if (extras.containsKey("Status")) {
                            Status = extras.getString("Status");
                        }
                        if (extras.containsKey("Message")) {
                            Message = extras.getString("Message");
                        }
                        if (extras.containsKey("MSG")) {
                            Message = extras.getString("MSG");
                        }
                    }

                    switch (Objects.requireNonNull(Status).toLowerCase()) {
                        case "0": {
                            if (!Objects.requireNonNull(Message).isEmpty()) {
                                SuccessDialog(Message);
                            }
                            break;
                        }
                        case "1": {
                            if (!Objects.requireNonNull(Message).isEmpty()) {
                                ErrorDialog(Message);
                            }
                            break;
                        }
                    }
                }
            } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
                Intent data = result.getData();
                if (data != null) {
                    data.getExtras();
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    });

    /**
     * Receives the result of the install intent launched by OpenFile. With RESULT_OK it shows
     * Status and Message the same way as update_launchActivity.
     */
    final ActivityResultLauncher<Intent> update_fileOpenActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> {
        try {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    String Status = "";
                    String Message = "";
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        if (extras.containsKey("Status")) {
                            Status = extras.getString("Status");
                        }
                        if (extras.containsKey("Message")) {
                            Message = extras.getString("Message");
                        }
                        if (extras.containsKey("MSG")) {
                            Message = extras.getString("MSG");
                        }
                    }

                    switch (Objects.requireNonNull(Status).toLowerCase()) {
                        case "0": {
                            if (!Objects.requireNonNull(Message).isEmpty()) {
                                SuccessDialog(Message);
                            }
                            break;
                        }
                        case "1": {
                            if (!Objects.requireNonNull(Message).isEmpty()) {
                                ErrorDialog(Message);
                            }
                            break;
                        }
                    }
                }
            } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
                // When the install comes back cancelled, a content picker pointed at the Downloads
                // folder is opened through update_launchActivity.
                Intent fileOpen = new Intent(Intent.ACTION_GET_CONTENT);
                fileOpen.setDataAndType(Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/"), "*/*");
                update_launchActivity.launch(fileOpen);
            }
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    });

    /**
     * Each subclass must call this before using the helpers. The rest is posted to the main
     * looper, so it runs after the current callback returns. It resets the printer mode, refreshes
     * location and connection globals, binds the printer service, binds hk716 when its package is
     * installed, and builds a first MyPrinter. Each step has its own try, so one failure does not
     * skip the rest.
     */
    public void Binding(Class lpage) {
        LaunchPage = lpage;
        context = this;
        contextActivity = this;
        // inAppSetup and loadStatus_Controls both rely on contextActivity, so they must follow the
        // assignments above.
        inAppSetup();
        loadStatus_Controls();

        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Utils.ForceGC();
            } catch (Exception ignored) {
            }
            SunmiPrinterMode = -99;

            try {
                GLOBAL_SESSION.GetLocation(MyAppActivity.this);
                if (GLOBAL_SESSION.connection != null) {
                    GLOBAL_SESSION.connection.ResetGlobals();
                }
            } catch (Throwable e) {
            }

            ////////////////////----------------Init SunmiInnerPrinter-----------------------/////////////////////
            try {
                // The bound service arrives in innerPrinterCallback.onConnected. If binding fails,
                // woyouService stays null, and the LCD and drawer helpers then do nothing.
                InnerPrinterManager.getInstance().bindService(MyAppActivity.this, innerPrinterCallback);
            } catch (Throwable ignored) {
            }

            ////////////////////----------------Init HK716 -----------------------/////////////////////
            try {
                // Binding is attempted only when the hk716 service package is installed.
                if (Utils.isPackageExisted(context, "com.hisense.hk716api")) {
                    Intent uiIntent = new Intent();
                    uiIntent.setPackage("com.hisense.hk716api");
                    boolean bRet = bindService(uiIntent, connHK716, Context.BIND_AUTO_CREATE);
                    if (bRet) {
                        iniHK716();
                    } else {
                        // Nulling the connection when binding fails makes onDestroy skip
                        // unbindService.
                        connHK716 = null;
                    }
                } else {
                    connHK716 = null;
                }
            } catch (Throwable ignored) {
            }

            try {
                // woyouService may still be null here because onConnected runs asynchronously;
                // onConnected builds a replacement.
                myPrinter = new MyPrinter(contextActivity, woyouService, callback);
            } catch (Throwable ignored) {
            }
        });
    }

    /**
     * Checks update state on each resume. An update started by the app and still running is
     * re-entered with the last chosen type, and a finished flexible download brings back the
     * restart snackbar. super.onResume runs last, after both queries are issued.
     */
    @Override
    protected void onResume() {
        try {
            if (mAppUpdateManager != null) {
                mAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        // If an in-app update is already running, resume the update.
                        try {
                            mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, inAppUpdateType, MyAppActivity.this, RC_APP_UPDATE);
                        } catch (IntentSender.SendIntentException ignored) {
                            ignored.fillInStackTrace();
                        }
                    }
                });

                mAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        popupSnackbarForCompleteUpdate();
                    }
                });
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        super.onResume();
    }

    /**
     * Unregisters the install listener, then unbinds the printer service only when
     * Utils.isMyServiceRunning reports it for the callback class. It unbinds hk716 while its
     * connection is still set. Each step is wrapped, so a failing unbind does not stop the others.
     */
    @Override
    protected void onDestroy() {
        try {
            if (mAppUpdateManager != null) {
                mAppUpdateManager.unregisterListener(installStateUpdatedListener);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        super.onDestroy();
        Utils.ForceGC();
        try {
            if (Utils.isMyServiceRunning(MyAppActivity.this, innerPrinterCallback.getClass())) {
                InnerPrinterManager.getInstance().unBindService(MyAppActivity.this, innerPrinterCallback);
            }
        } catch (Throwable ignored) {
            ignored.fillInStackTrace();
        }

        try {
            if (connHK716 != null) {
                unbindService(connHK716);
            }
        } catch (Throwable ignored) {
            ignored.fillInStackTrace();
        }
    }

    /**
     * Turns both volume keys into a scan trigger. Down and up events are both consumed, so the
     * volume never changes. Only the up event scans, so one press starts one scan even when the
     * key repeats. Other keys get the default handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            int action = event.getAction();
            int keyCode = event.getKeyCode();
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    if (action == KeyEvent.ACTION_UP) {
                        ScanBarcode();
                    }
                    return true;
                default:
                    return super.dispatchKeyEvent(event);
            }
        } catch (Exception e) {
            Toast.makeText(contextActivity, e.getMessage(), Toast.LENGTH_LONG).show();
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * An empty collection means all code types. Prompt, beep and orientation lock come from
     * GLOBAL_SESSION settings, and results arrive in barcodeLauncher. A null collection throws and
     * is shown as a toast.
     */
    public void ScanBarcode_zxing(Collection<String> codeFormats) {
        try {
            ScanOptions options = new ScanOptions();
            if (!codeFormats.isEmpty()) {
                options.setDesiredBarcodeFormats(codeFormats);
            } else {
                options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
            }
            options.setPrompt(GLOBAL_SESSION.SCANNER_PROMPT);
            options.setBeepEnabled(GLOBAL_SESSION.SCANNER_SoundEffect);
            options.setOrientationLocked(GLOBAL_SESSION.SCANNER_OrientationLocked);
            barcodeLauncher.launch(options);
        } catch (Exception e) {
            Toast.makeText(contextActivity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public void ScanBarcode_MLKIT() {
        try {
            Intent i = new Intent(contextActivity, MLKITScannerActivity.class);
            ScannerLauncher.launch(i);
        } catch (Exception e) {
            Toast.makeText(contextActivity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * SCANNER_TYPE "ZXING_E" selects the embedded zxing scanner with all formats; any other value
     * selects MLKITScannerActivity. A null SCANNER_TYPE throws and ends in a toast.
     */
    public void ScanBarcode() {
        try {
            if (GLOBAL_SESSION.SCANNER_TYPE.equals("ZXING_E")) {
                Collection<String> codeFormats = new ArrayList<>();
                ScanBarcode_zxing(codeFormats);
            } else {
                ScanBarcode_MLKIT();
            }
        } catch (Exception e) {
            Toast.makeText(contextActivity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Replaces any previous listener; passing null stops scan results from being delivered.
     */
    public void setOnScanListner(ScanListener listener) {
        scanListener = listener;
    }

    /**
     * Updates the loading message from any thread. When no status dialog exists, the call only
     * builds it and sets the text without showing it; a later call finds the dialog and shows it.
     * runOnUiThread runs its task at once here, because the post already runs on the main thread.
     */
    public void publishStatus(String msg) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (contextActivity != null) {
                    if (StatusDialog == null) {
                        try {
                            StatusDialog = new BoldDialog(context, Gravity.CENTER);
                            StatusDialog.setContentView(R.layout.dialog_loader);
                            MessageView = StatusDialog.findViewById(R.id.StatusMessage);

                            ImageButton btnClose = StatusDialog.findViewById(R.id.btnClose);
                            btnClose.setOnClickListener(view -> StatusView(false, ""));

                            StatusDialog.setOnDismissListener(dialogInterface -> {
                                try {
                                    GLOBAL_SESSION.myDB.close();
                                } catch (Exception ignored) {
                                }
                            });
                        } catch (Exception ignored) {
                            ignored.fillInStackTrace();
                        }
                    } else if (!StatusDialog.isShowing()) {
                        StatusDialog.show();
                    }
                }
                runOnUiThread(() -> MessageView.setText(Utils.fromHtml(msg)));
            } catch (Exception ignored) {
                ignored.fillInStackTrace();
            }
        });
    }

    /**
     * Sends three LCD commands and then the text to the printer service's display; it is skipped
     * while the service is not connected, and errors are ignored.
     */
    public void SetLCDText(String val1) {
        try {
            if (woyouService != null) {
                woyouService.sendLCDCommand(1);
                woyouService.sendLCDCommand(2);
                woyouService.sendLCDCommand(4);
                woyouService.sendLCDString(val1, myLCD);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Writes both strings to the printer service display. When the hk716 display is present, it
     * also initialises that display, clears it, and writes val1 to row 1 and val2 to row 2 from
     * column 1. getBytes uses the platform default charset.
     */
    public void SetLCDText2Lines(String val1, String val2) {
        try {
            if (woyouService != null) {
                woyouService.sendLCDCommand(1);
                woyouService.sendLCDCommand(2);
                woyouService.sendLCDCommand(4);
                woyouService.sendLCDDoubleString(val1, val2, myLCD);
            }
            if (myLD != null) {
                myLD.initLD(115200);
                myLD.cls();
                myLD.displayText(1, 1, val1.getBytes());
                myLD.displayText(2, 1, val2.getBytes());
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Same command sequence as SetLCDText, followed by the bitmap instead of text.
     */
    public void SetLCDImage(Bitmap logo) {
        try {
            if (woyouService != null) {
                woyouService.sendLCDCommand(1);
                woyouService.sendLCDCommand(2);
                woyouService.sendLCDCommand(4);
                woyouService.sendLCDBitmap(logo, myLCD);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns true once the open command was sent without an exception; the outcome reported
     * through callback is not checked.
     */
    public boolean OpenDrawer() {
        boolean val = false;
        try {
            if (woyouService != null) {
                woyouService.openDrawer(callback);
                val = true;
            }
        } catch (Throwable ignored) {
        }
        return val;
    }

    /**
     * Copies the cash box, display and card reader handles from the connected service; it returns
     * early while the handler is null.
     */
    protected void iniHK716() {
        try {
            if (HK716Defines.hk716ApiHandler == null) {
                return;
            }
            cashBox = HK716Defines.hk716ApiHandler.getCashBox();
            myLD = HK716Defines.hk716ApiHandler.getLd();
            magCard = HK716Defines.hk716ApiHandler.getMagCard();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Shows a supervisor login dialog of its own, separate from dialogX. OK or Enter posts
     * MyAction, which reads the user and password, shows the loading dialog, and calls
     * SuperUserSignIn off the main thread with the current profile, rights_value and mode. Any
     * returned array goes to onActionComplete and closes the dialog, so the caller must check its
     * status. The cancel buttons report onActionError with an empty Exception before dismissing.
     */
    public void SuperLogin(String appName, String moduleName, String rights_value, int mode, String reason, ActionListenerCallback callBack) {
        try {
            BoldDialog dialog_user = new BoldDialog(this, Gravity.CENTER);
            dialog_user.setContentView(R.layout.dialog_super_login);
            TextView title = dialog_user.findViewById(R.id.title);
            TextView message = dialog_user.findViewById(R.id.message);
            ImageView image = dialog_user.findViewById(R.id.imgMain);
            ImageButton btnCancel = dialog_user.findViewById(R.id.btnClose);
            Button btnClose = dialog_user.findViewById(R.id.btnCancel);
            Button btnOk = dialog_user.findViewById(R.id.btnOk);
            TextInputEditText txtUser = dialog_user.findViewById(R.id.edtUser);
            TextInputEditText txtPwd = dialog_user.findViewById(R.id.edtPassword);

            btnCancel.setOnClickListener(view -> {
                callBack.onActionError(new Exception());
                dialog_user.dismiss();
            });

            Utils.DisplayImage(this, GLOBAL_SESSION.Full_IMAGE_URL_360, image);

            Runnable MyAction = () -> {
                String UserCode = Objects.requireNonNull(txtUser.getText()).toString();
                String pcode = Objects.requireNonNull(txtPwd.getText()).toString();

                try {
                    StatusView(true, "Please Wait..");
                    Observable.fromCallable(() -> {
                        SparseArray<String> data = new SparseArray<>();
                        try {
                            // Exceptions here become status "E-0006" with their message, so they
                            // reach onActionComplete rather than onActionError.
                            data = GLOBAL_SESSION.connection.SuperUserSignIn(GLOBAL_SESSION.CurrentProfile, UserCode, pcode, rights_value, mode);
                        } catch (Exception e) {
                            e.fillInStackTrace();
                            data.put(0, "E-0006");
                            data.put(1, e.getMessage());
                        }
                        return data;
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SparseArray<String>>() {
                        @Override
                        public void onSubscribe(@NonNull @io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull @io.reactivex.rxjava3.annotations.NonNull SparseArray<String> sparseArray) {
                            StatusView(false, "");
                            callBack.onActionComplete(sparseArray);
                            dialog_user.dismiss();
                        }

                        @Override
                        public void onError(@NonNull @io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                            // When onError does arrive, the login dialog stays open so the user
                            // can try again.
                            StatusView(false, "");
                            callBack.onActionError(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } catch (Exception e) {
                    callBack.onActionError(e);
                }
            };

            txtPwd.setOnKeyListener((view, keyCode, event) -> {
                // Only the Enter press, not its release, triggers the action, so one key press
                // sends one request.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    new Handler(Looper.getMainLooper()).post(MyAction);
                    return true;
                }
                return false;
            });

            btnClose.setOnClickListener(view -> {
                callBack.onActionError(new Exception());
                dialog_user.dismiss();
            });

            btnOk.setOnClickListener(view -> new Handler(Looper.getMainLooper()).post(MyAction));

            message.setText(Utils.fromHtml("Supervisor Login:<br/>" + reason));
            title.setText(Utils.fromHtml(getResources().getString(R.string.app_name)));
            if (!isFinishing()) {
                dialog_user.show();
            }
        } catch (Throwable e) {
            callBack.onActionError(e);
        }
    }

    public void ResetSunmiService() {
    }

    /**
     * Opens a file with the app registered for its type and reports only whether the intent was
     * launched. MimeType arrives as an extension and is mapped through MimeTypeMap; "apk" gives
     * the package-archive type. From API 24 a FileProvider content URI is used, whose authority is
     * the package name and must match a provider declared for this app. Older versions pass a
     * plain file URI.
     */
    public boolean OpenFile(String Path, String MimeType) {
        boolean FLAG = false;
        try {
            MimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeType);
            File file = new File(Path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri contentUri = FileProvider.getUriForFile(contextActivity, contextActivity.getPackageName(), file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
                intent.setDataAndType(contentUri, MimeType);
            } else {
                intent.setDataAndType(Uri.fromFile(file), MimeType);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Asks an installer to return its outcome as the activity result, which
            // update_fileOpenActivity receives.
            intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
            update_fileOpenActivity.launch(intent);
            FLAG = true;
        } catch (Throwable e) {
            e.fillInStackTrace();
        }
        return FLAG;
    }

}
