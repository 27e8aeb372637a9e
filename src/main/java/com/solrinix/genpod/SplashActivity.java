/*
 * The splash screen decides where the app goes at launch. It records the stored sign-in in the
 * global session and initialises it, adds a launcher shortcut once, and asks for network
 * permissions on API 23 and later. It then sends the user to setup when the app is not registered,
 * to the login screen when no one is signed in, or on to MainActivity. Setup and login are started
 * through one shared result launcher. Its callback reads a Status code from the returned extras
 * and continues the flow, so these screens repeat until sign-in succeeds or a screen asks the
 * splash to close. curActivity and session are shared state, rebuilt in onCreate, in onResume and
 * in each callback.
 */
package com.solrinix.genpod;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.solrinix.genesis_core.AuthActivity;
import com.solrinix.genesis_core.SetupActivity;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;

import java.util.Objects;

public class SplashActivity extends MyAppActivity {
    /**
     * MODULE and APPID identify this app and module in the GLOBAL_SESSION and Utils calls below.
     */
    private final String MODULE="SYS",APPID="genPOD";
    private LOCAL_SESSION session;
    /**
     * Set to this in onCreate and onResume, and used by the callbacks to build sessions and to
     * finish the splash.
     */
    private MyAppActivity curActivity = null;
    /**
     * Registered when the field is initialised, because the Activity Result API requires
     * registration before the activity is started. Setup and login screens both report back
     * through this single callback.
     */
    protected ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // The session is rebuilt so that the values read here are current after the
                    // other screen returns, not those held from onCreate.
                    session = new LOCAL_SESSION(curActivity);
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        // Handle the Intent
                        if ( data!=null ) {
                            Bundle b = data.getExtras();
                            // Each value defaults to an empty string, so an absent key reaches the
                            // switch and the isEmpty checks as "" and not as null.
                            String RELOAD="";
                            String Status="";
                            String Message="";
                            if ( b!=null ) {
                                if ( b.containsKey("RELOAD") ) {
                                    RELOAD = b.getString("RELOAD");
                                }
                                if ( b.containsKey("Status") ) {
                                    Status = b.getString("Status");
                                }
                                if ( b.containsKey("Message") ) {
                                    Message = b.getString("Message");
                                }
                                // MSG is read after Message, so when both keys are present MSG
                                // wins.
                                if ( b.containsKey("MSG") ) {
                                    Message = b.getString("MSG");
                                }
                            }
                            // Status is trimmed and upper-cased, so " x " becomes "X" and closes
                            // the splash. Any other value, including "", matches no case and
                            // leaves the splash showing, as "77" does explicitly.
                            switch ( Objects.requireNonNull(Status).trim().toUpperCase()) {
                                case "77":
                                    break;
                                case "X":
                                    curActivity.finish();
                                    break;
                                // On "0", a non-empty RELOAD reruns the full registration check
                                // through Refresh. Otherwise only the sign-in check runs.
                                case "0":
                                    if ( !Objects.requireNonNull(RELOAD).isEmpty() ) {
                                        Refresh();
                                    } else {
                                        CheckUser();
                                    }
                                    break;
                                // "XX" repeats Refresh inline, but with its own toast prefix when
                                // the setup launch fails.
                                case "XX":
                                    DBini();
                                    if ( Utils.is_registerd(APPID) ) {
                                        CheckUser();
                                    } else {
                                        try {
                                            Intent intent = new Intent(SplashActivity.this, SetupActivity.class);
                                            launchActivity.launch(intent);
                                        } catch (Exception e) {
                                            e.fillInStackTrace();
                                            Toast.makeText(SplashActivity.this, "Button OK: "+e.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    break;
                                // "Z" reopens the login screen with the same BY_PASS_LIC extra
                                // that CheckUser uses.
                                case "Z":
                                    Intent intent = new Intent(curActivity,AuthActivity.class);
                                    intent.putExtra("BY_PASS_LIC","N");
                                    launchActivity.launch(intent);
                                    break;
                                // "1" shows the message in an error dialog and closes the splash
                                // whether the dialog closes or errors. With no message it closes
                                // at once.
                                case "1":
                                    if (!Objects.requireNonNull(Message).isEmpty()) {
                                        ErrorDialog(Message, new DialogListenerCallback() {
                                            @Override
                                            public void onClose() {
                                                curActivity.finish();
                                            }

                                            @Override
                                            public void onError(Throwable t) {
                                                curActivity.finish();
                                            }
                                        });
                                    } else {
                                        curActivity.finish(); 
                                    }
                                    break;
                            }
                        }
                    }
                }
            });
    /**
     * Re-initialises the global session for APPID against the current activity; it is called
     * before every registration check.
     */
    void DBini() {
        GLOBAL_SESSION.ini(curActivity, APPID);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before setContentView, since the framework rejects window features added after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        try {
            Binding(SplashActivity.class);            
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            curActivity = this;
            session = new LOCAL_SESSION(this);
            
            // The stored user, company and branch are pushed into the global session before it is
            // initialised.
            GLOBAL_SESSION.SetAuth(APPID,MODULE,session.USERCODE,session.USERID,session.CO,session.BRANCH);
            DBini();            
            
            // Add Shortcut
            if ( !session.ICON_CREATED ) {
                Utils.addShortcut(this,SplashActivity.class,getResources().getString(R.string.app_name),R.mipmap.ic_launcher);
                SharedPreferences DATA = getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
                SharedPreferences.Editor Editor = DATA.edit();
                Editor.putBoolean("ICON_CREATED", true);
                Editor.commit(); 
            }
            
            // On API 23 and later this method does not call Refresh. The flow continues in
            // onRequestPermissionsResult once request code 1 reports its results.
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Utils.workPermissions(this,
                        new String[] {
                                Manifest.permission.INTERNET,
                                Manifest.permission.ACCESS_WIFI_STATE,
                                Manifest.permission.ACCESS_NETWORK_STATE
                        }
                );
            } else {
                Refresh();
            }
            // Runs on both branches, after the permission request or the routing has been started.
            RunInApp_Update();
        } catch (Exception e) {
            e.fillInStackTrace();
            Toast.makeText(this, "Splash: "+e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    @Override
    protected void onResume() {
        // Refreshes the shared activity, session and global session so that results arriving after
        // a return use current values.
        super.onResume();        
        try {
            curActivity = this;
            session = new LOCAL_SESSION(this);
            DBini();
        } catch (Exception e) {
            e.fillInStackTrace();
            Toast.makeText(SplashActivity.this, "[onResume]: "+e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }    
    /**
     * When the app is registered this moves on to the sign-in check. Otherwise it opens
     * SetupActivity, whose result comes back to the launcher callback.
     */
    private void Refresh() {
        DBini();
        if ( Utils.is_registerd(APPID) ) {
            CheckUser();
        } else {
            try {
                Intent intent = new Intent(SplashActivity.this, SetupActivity.class);
                launchActivity.launch(intent);
            } catch (Exception e) {
                e.fillInStackTrace();
                Toast.makeText(SplashActivity.this, "[Refresh]"+e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    void CheckUser() {
        // session is reassigned inside the argument, so the SetAuth call below uses the same
        // freshly read session that was checked.
        boolean isSigned = Utils.isSigned(session = new LOCAL_SESSION(curActivity),MODULE);
        if ( isSigned ) {            
            GLOBAL_SESSION.SetAuth(APPID,MODULE,session.USERCODE,session.USERID,session.CO,session.BRANCH);
            // finish removes the splash, so pressing back in MainActivity does not return here.
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        } else {
            // When no one is signed in, AuthActivity is launched and its result re-enters the
            // launcher callback.
            Intent intent = new Intent(this,AuthActivity.class);
            intent.putExtra("BY_PASS_LIC","N");
            launchActivity.launch(intent);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; other codes go only to the superclass.
        if ( requestCode == 1 ) {
            try {
                // z numbers the denied permissions in HTML markup. Two denials give "1 -
                // <b>first</b><br>2 - <b>second</b><br>".
                int z=0;
                boolean PermissionGranted = true;
                StringBuilder grantNames = new StringBuilder();
                // An empty grantResults leaves PermissionGranted true, so Refresh runs.
                for (int i = 0;i<grantResults.length;i++) {
                    if ( grantResults[i] != PackageManager.PERMISSION_GRANTED ) {
                        PermissionGranted = false;
                        z++;
                        grantNames.append(z);
                        grantNames.append(" - <b>");
                        grantNames.append(permissions[i]);
                        grantNames.append("</b><br>");
                    }
                }
                if ( PermissionGranted ) {
                    Refresh();
                } else {
                    ErrorDialog("<h2><font color='#ff0000'>Permission Required!</font></h2><br/>"+grantNames,new DialogListenerCallback() {
                        @SuppressLint("RestrictedApi")
                        @Override
                        public void onClose() {
                            // Closing the dialog opens this app's system details page, where
                            // permissions can be granted, and then finishes the splash.
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                            curActivity.finish();
                        }

                        @Override
                        public void onError(Throwable t) {
                            
                        }
                    });
                }
            } catch (Exception ex) {
                // Failures while checking the results are shown through the one-argument
                // ErrorDialog.
                ErrorDialog(ex.getMessage());
            }
        }
    }    
    @Override
    protected void onDestroy() {
        super.onDestroy();       

    }
}
