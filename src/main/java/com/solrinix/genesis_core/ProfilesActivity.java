/*
 * Shows the app profiles stored for GLOBAL_SESSION.CURRENT_APPID in a list and lets the user open,
 * edit, delete or run server tasks on each one. onCreate sets curActivity, makes sure session
 * settings are loaded, then wires the header, the empty view and the list in that order. The list
 * load in DisplayResults closes the screen with Status "XX" when no profile is left. Opening or
 * adding a profile goes through SetupActivity via launchActivity, whose callback reloads settings,
 * acts on the returned status code and redraws the list. Three admin actions run a
 * GLOBAL_SESSION.connection call on an RxJava io thread and report the returned status on the main
 * thread, while between onResume and onPause a broadcast receiver and NetworkCheckService keep the
 * header cloud icon in step with server reachability.
 */
package com.solrinix.genesis_core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.services.NetworkCheckService;
import com.solrinix.genesis_core.view.BoldDialog;
import com.solrinix.genesis_core.view.RecyclerProfilesAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

/**
 * Apps' Profile Manager
 */
public class ProfilesActivity extends MyAppActivity {
    /**
     * Holds this activity once onCreate runs; the lambdas and inner listeners use it as their
     * Context and to finish the screen, so it must be set before any of them fire.
     */
    private MyAppActivity curActivity;
 //  Field Controls
    private ImageView imgLogo;
    /**
     * Empty-state label and its container, bound by loadEmpty_Controls; ShowRecords switches
     * between them and listDoc.
     */
    private TextView MessageEmpty;
    private View EmptyView;
    /**
     * Profile list and its pull-to-refresh wrapper, bound in loadMain_Controls before the first
     * DisplayResults call uses listDoc.
     */
    private RecyclerView listDoc;
    private SwipeRefreshLayout swipeRefreshLayout;
    // Broadcast receiver to handle network status updates
    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only the network_status action is handled, matched case-insensitively; a
                // broadcast without the server_reachable extra counts as unreachable, so the icon
                // falls back to the crossed cloud.
                if (intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase("network_status")) {
                    boolean isConnected = intent.getBooleanExtra("server_reachable", false);
                     Drawable CLOUD_ERROR = ContextCompat.getDrawable(context, R.drawable.cloud_cross);
                     Drawable CLOUD = ContextCompat.getDrawable(context, R.drawable.cloud);
                     // imgLogo is bound in loadHeader_Controls during onCreate, which runs before
                     // onResume registers this receiver, so it is already set when a broadcast
                     // arrives.
                     imgLogo.setImageDrawable(isConnected ? CLOUD : CLOUD_ERROR);
                }
            } catch (Exception e) {
                // Any failure here is swallowed so a bad broadcast cannot crash the screen; the
                // icon just keeps its last state.
                e.fillInStackTrace();
            }
        }
    };
    // Handles results returned by the setup screen
        final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
              new ActivityResultContracts.StartActivityForResult(),
               new ActivityResultCallback<ActivityResult>() {
                   @Override
                   public void onActivityResult(ActivityResult result) {
                       // Registered as a field initializer so the registration happens before the
                       // activity starts, which the Activity Result API requires. Only RESULT_OK
                       // is acted on; a cancelled setup leaves the list untouched.
                       int resultCode = result.getResultCode();
                       if (resultCode == RESULT_OK) {
                           Intent data = result.getData();
                           if (data != null) {
                               // Settings are reloaded whenever data comes back, before the status
                               // switch, so every branch below sees the refreshed session.
                               Bundle b = data.getExtras();
                               // Reload Settings
                               GLOBAL_SESSION.ini(curActivity,GLOBAL_SESSION.CURRENT_APPID);
                              //   Status and Message
                               String flag = "",MSG = "";
                               // Status picks the branch below; when both Message and MSG are
                               // present, MSG wins because it is read last.
                               if (b != null) {
                                   if (b.containsKey("Status"))
                                       flag = b.getString("Status");
                                   if (b.containsKey("Message"))
                                       MSG = b.getString("Message");
                                   if (b.containsKey("MSG"))
                                       MSG = b.getString("MSG");
                               }
                           //  Fire Response
                               switch(Objects.requireNonNull(flag).toLowerCase()) {
                                   // The status is lower-cased first, so "X" and "x" both close
                                   // this screen, "XX" only loads settings when none are held,
                                   // "10" does nothing, and "0" or "1" show a success or fatal
                                   // dialog only when a message came back; any other value goes
                                   // straight to the list refresh.
                                   case"x": {
                                        curActivity.finish();
                                       break;
                                   }       
                                   case "xx": {
                                        DB_INI();
                                       break;
                                   }
                                   case "10": {
                                       break;
                                   }
                                   case "0": {
                                       if(!Objects.requireNonNull(MSG).isEmpty())
                                             SuccessDialog(MSG);
                                       break;
                                   }
                                   case "1": {
                                       if(!Objects.requireNonNull(MSG).isEmpty())
                                             FatalError(MSG);
                                       break;
                                   }
                               }
                             }
                           //   Refresh Profile List
                           DisplayResults();
                       }
                   }
               });
      /**
       * Loads the session settings for the current app only when none are held yet, so calls after
       * the first load do nothing; errors are swallowed.
       */
      void  DB_INI() {
         try {
                if (GLOBAL_SESSION.SETTINGS.size()==0 )
                    GLOBAL_SESSION.ini(curActivity,GLOBAL_SESSION.CURRENT_APPID);
            } catch(Exception e) { e.fillInStackTrace(); }
      }
      /**
       * Closes the screen through curActivity; it sets no result of its own.
       */
      void Out() {
          curActivity.finish();
      }
    /**
     * Reads the profiles for CURRENT_APPID from the local database and rebuilds the adapter on
     * every call, so edits, deletes and pulls to refresh all show the current rows. The click
     * handlers close over this call's profileList, so a position is looked up in the same list
     * handed to the adapter.
     */
    void DisplayResults () {
         try {    //  Reset List View
            final List<AppProfile> profileList = GLOBAL_SESSION.myDB.getAppProfiles(GLOBAL_SESSION.CURRENT_APPID);
            if(!profileList.isEmpty()) {
               final RecyclerProfilesAdapter recyclerViewAdapter = new RecyclerProfilesAdapter(profileList);
               listDoc.setAdapter(recyclerViewAdapter);
               recyclerViewAdapter.setOnClickListner(new RecyclerProfilesAdapter.ClickListener() {
                  @Override
                  public void onItemClick(View v, int position) {
                      // Tapping a row and tapping its edit control do the same thing:
                      // SetupActivity opens with the profile in the PROFILE extra, and its result
                      // comes back through launchActivity.
                      AppProfile obj = profileList.get(position);
                      try {
                          if (obj != null) {
                              Intent param = new Intent(curActivity, SetupActivity.class);
                              param.putExtra("PROFILE", obj);
                              launchActivity.launch(param);
                          }
                          else {
                              // A null entry in the list shows an error dialog instead of opening
                              // anything; the same holds in the other three handlers.
                              StatusView(false,"");
                              ErrorDialog("Invalid Profile!!");
                          }
                      }
                      catch(Exception e ) {
                          StatusView(false,"");
                          ErrorDialog(e.getMessage());
                      }
                  }
                  @Override
                  public void onDBClick(View v, int position) {
                      // Builds an action dialog from dlg_profile_tasks, titled with the profile's
                      // ServerCode, whose buttons run admin calls for this profile.
                      AppProfile obj = profileList.get(position);
                      try {
                          if (obj != null) {
                              BoldDialog dlgActions = new BoldDialog(curActivity, Gravity.CENTER);
                              dlgActions.setContentView(R.layout.dlg_profile_tasks);
                              TextView lblTitle = dlgActions.findViewById(R.id.lblTitle);
                              ImageButton btnClose = dlgActions.findViewById(R.id.btnClose);
                              Button btn1 = dlgActions.findViewById(R.id.btn1);
                              Button btn2 = dlgActions.findViewById(R.id.btn2);
                              Button btn3 = dlgActions.findViewById(R.id.btn3);
                              Button btn4 = dlgActions.findViewById(R.id.btn4);
                              btn3.setVisibility(View.GONE);
                              lblTitle.setText(obj.ServerCode);
                              btnClose.setOnClickListener(l -> dlgActions.dismiss());
                              // Button Actions
                              btn1.setVisibility(View.VISIBLE);
                              // These settings decide the final layout whatever was set above:
                              // btn1 to btn3 are shown and btn4 is hidden.
                              btn2.setVisibility(View.VISIBLE);
                              btn3.setVisibility(View.VISIBLE);
                              btn4.setVisibility(View.GONE);
                              btn1.setText("DB Setup");
                              btn2.setText("DB Records");
                              btn3.setText("Cache Flush");
                              // Button Icon
                              btn1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.server, 0, 0);
                              btn2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.database_administrator, 0, 0);
                              btn3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.broom, 0, 0);
                              // Each action button dismisses the dialog first and shows the busy
                              // indicator, then runs its connection call on an io thread so the
                              // request cannot block the UI; observeOn brings onNext and onError
                              // back to the main thread for the dialogs.
                              btn1.setOnClickListener(k -> {
                                  dlgActions.dismiss();
                                  StatusView(true,"Apps' Database Setup...");
                                  // fromCallable defers Admin_DB_SETUP until subscribe, and an
                                  // exception it throws arrives in onError instead of propagating
                                  // here.
                                  Observable<SparseArray<String>> stream_call = Observable.fromCallable(() -> GLOBAL_SESSION.connection.Admin_DB_SETUP(obj));
                                  stream_call.subscribeOn(Schedulers.io())
                                          .observeOn(AndroidSchedulers.mainThread())
                                          .subscribe(new Observer<SparseArray<String>>() {
                                              @Override
                                              public void onSubscribe(Disposable d) {
                                              }

                                              @Override
                                              public void onNext(SparseArray<String> response) {
                                                  // The busy indicator is cleared here; onError leaves
                                                  // it to ErrorDialog, which dismisses it before the
                                                  // error shows.
                                                  StatusView(false, "");
                                                  try {
                                                      // Key 0 holds the status and key 1 the message. For
                                                      // example {0:"0", 1:"Done"} shows
                                                      // SuccessDialog("Done"), while {0:"3", 1:"Denied"}
                                                      // or an empty status shows ErrorDialog("Denied") or
                                                      // the given message.
                                                      String STATUS = Utils.Number_Map_String(response, 0);
                                                      String RSMSG = Utils.Number_Map_String(response, 1);
                                                      if (!STATUS.isEmpty()) {    // Process Results
                                                          if (STATUS.equalsIgnoreCase("0")) SuccessDialog(RSMSG);
                                                          else ErrorDialog(RSMSG);
                                                      } else ErrorDialog(RSMSG);
                                                  } catch (Exception ex) {
                                                      ErrorDialog(ex.getMessage());
                                                  }
                                              }

                                              @Override
                                              public void onError(Throwable e) {
                                                  // Failures of the call itself, such as a thrown
                                                  // network exception, land here and show that
                                                  // exception's message.
                                                  ErrorDialog(e.getMessage());
                                              }

                                              @Override
                                              public void onComplete() {
                                              }
                                          });
                              });
                              btn2.setOnClickListener(k -> {
                                  dlgActions.dismiss();
                                  StatusView(true,"Apps' Database Setup...");
                                  // Same flow as the DB Setup button but calling Admin_DATA_SETUP;
                                  // the busy text matches that button's.
                                  Observable<SparseArray<String>> stream_call = Observable.fromCallable(() -> GLOBAL_SESSION.connection.Admin_DATA_SETUP(obj));
                                  stream_call.subscribeOn(Schedulers.io())
                                          .observeOn(AndroidSchedulers.mainThread())
                                          .subscribe(new Observer<SparseArray<String>>() {
                                              @Override
                                              public void onSubscribe(Disposable d) {
                                              }

                                              @Override
                                              public void onNext(SparseArray<String> response) {
                                                  StatusView(false, "");
                                                  try {
                                                      // Handled like the DB Setup response: status "0"
                                                      // succeeds, anything else, empty included, is an
                                                      // error.
                                                      String STATUS = Utils.Number_Map_String(response, 0);
                                                      String RSMSG = Utils.Number_Map_String(response, 1);
                                                      if (!STATUS.isEmpty()) {    // Process Results
                                                          if (STATUS.equalsIgnoreCase("0")) SuccessDialog(RSMSG);
                                                          else ErrorDialog(RSMSG);
                                                      } else ErrorDialog(RSMSG);
                                                  } catch (Exception ex) {
                                                      ErrorDialog(ex.getMessage());
                                                  }
                                              }

                                              @Override
                                              public void onError(Throwable e) {
                                                  ErrorDialog(e.getMessage());
                                              }

                                              @Override
                                              public void onComplete() {
                                              }
                                          });
                              });
                              btn3.setOnClickListener(k -> {
                                  dlgActions.dismiss();
                                  StatusView(true,"Cache Flush...");
                                  // Same flow again, calling Admin_DATA_FLUSH with its own busy
                                  // text.
                                  Observable<SparseArray<String>> stream_call = Observable.fromCallable(() -> GLOBAL_SESSION.connection.Admin_DATA_FLUSH(obj));
                                  stream_call.subscribeOn(Schedulers.io())
                                          .observeOn(AndroidSchedulers.mainThread())
                                          .subscribe(new Observer<SparseArray<String>>() {
                                              @Override
                                              public void onSubscribe(Disposable d) {
                                              }

                                              @Override
                                              public void onNext(SparseArray<String> response) {
                                                  StatusView(false, "");
                                                  try {
                                                      String STATUS = Utils.Number_Map_String(response, 0);
                                                      String RSMSG = Utils.Number_Map_String(response, 1);
                                                      if (!STATUS.isEmpty()) {    // Process Results
                                                          if (STATUS.equalsIgnoreCase("0")) SuccessDialog(RSMSG);
                                                          else ErrorDialog(RSMSG);
                                                      } else ErrorDialog(RSMSG);
                                                  } catch (Exception ex) {
                                                      ErrorDialog(ex.getMessage());
                                                  }
                                              }

                                              @Override
                                              public void onError(Throwable e) {
                                                  ErrorDialog(e.getMessage());
                                              }

                                              @Override
                                              public void onComplete() {
                                              }
                                          });
                              });
                              // The dialog is shown only after every button is wired, so no tap
                              // can reach an unset listener.
                              dlgActions.show();
                          } else {
                              StatusView(false, "");
                              ErrorDialog("Invalid Profile!!");
                          }
                      } catch (Exception e) {
                          StatusView(false, "");
                          ErrorDialog(e.getMessage());
                      }
                  }
                  @Override
                  public void onEditClick(View v, int position) {
                      AppProfile obj = profileList.get(position);
                      try {
                          if (obj != null) {
                              Intent param = new Intent(curActivity, SetupActivity.class);
                              param.putExtra("PROFILE", obj);
                              launchActivity.launch(param);
                          }
                          else {
                              StatusView(false, "");
                              ErrorDialog("Invalid Profile!!");
                          }
                      }
                      catch(Exception e ) {
                          StatusView(false,"");
                          ErrorDialog(e.getMessage());
                      }
                  }
                  @Override
                  public void onDeleteClick(View v, int position) {
                      // Deletes at once by RecID with no confirmation step, then reloads the list
                      // from the database.
                      AppProfile obj = profileList.get(position);
                      try {
                          if (obj != null) {
                              GLOBAL_SESSION.myDB.deleteAppProfile(obj.RecID);
                              DisplayResults();
                          }
                          else {
                              StatusView(false,"");
                              ErrorDialog("Invalid Profile!!");
                          }
                      } catch(Exception e ) {
                          StatusView(false,"");
                          ErrorDialog(e.getMessage());
                      }
                  }
               });
              // Inside this branch the list is non-empty, so this shows the list and hides the
              // empty view.
              ShowRecords(!profileList.isEmpty());
            }
            else {
                // With no profiles left, the screen returns RESULT_OK with Status "XX" to its
                // caller and closes. For example, deleting the only profile runs onDeleteClick,
                // then DisplayResults, then this branch.
                Intent intent = new Intent();
                intent.putExtra("Status", "XX");
                setResult(RESULT_OK, intent);
                // Close Form
                curActivity.finish();
            }
         } catch (Exception e) {
             // A failure while loading, such as the database read throwing, is shown in an error
             // dialog.
             ErrorDialog(e.getMessage());
         }
    }
    /**
     * Binds the header title, power button and cloud icon; the icon starts from
     * Utils.isNetworkConnected and is later replaced by networkStatusReceiver broadcasts. The
     * power button leaves through Out, and tapping the icon calls Utils.OpenAbout.
     */
    void loadHeader_Controls() {
        try {
            ImageButton btnPower = findViewById(R.id.btnPower);
            TextView txtHeader = findViewById(R.id.txtHeader);
            txtHeader.setText(Utils.fromHtml(curActivity.getResources().getString(R.string.app_name)));
            btnPower.setOnClickListener(v -> Out());
            //  Checks Whether Network is Available
            imgLogo = findViewById(R.id.imgLogo);
            Drawable CLOUD_ERROR = ContextCompat.getDrawable(curActivity, R.drawable.cloud_cross);
            Drawable CLOUD = ContextCompat.getDrawable(curActivity, R.drawable.cloud);
            imgLogo.setImageDrawable((Utils.isNetworkConnected(curActivity)) ? CLOUD : CLOUD_ERROR);
            imgLogo.setOnClickListener(view -> Utils.OpenAbout(curActivity,""));
        } catch(Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Must run before loadMain_Controls, because its DisplayResults call reaches ShowRecords,
     * which uses these two views.
     */
    void loadEmpty_Controls() {
        try {
            EmptyView = findViewById(R.id.EmptyForm);
            MessageEmpty = findViewById(R.id.txtEmpty);
        } catch(Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Sets the empty text on every call, then shows exactly one of the list or the empty view.
     */
    private void ShowRecords(boolean visible) {
        MessageEmpty.setText(Utils.fromHtml("No Profiles Found!!"));
        if(visible) {
            listDoc.setVisibility(View.VISIBLE);
            EmptyView.setVisibility(View.GONE);
        }
        else {
            listDoc.setVisibility(View.GONE);
            EmptyView.setVisibility(View.VISIBLE);
        }
    }

    //  Loads Main Objects
    void loadMain_Controls() {
        // Binds the add button, list and refresh wrapper, then loads the list once; listDoc has to
        // be set before that DisplayResults call.
        try {
            FloatingActionButton btnAdd = findViewById(R.id.btnAdd);
            listDoc = findViewById(R.id.lstEvents);
            swipeRefreshLayout = findViewById(R.id.swiperefresh);
            // Add New Profile
            btnAdd.setOnClickListener(view -> {
                // Adding starts SetupActivity without a PROFILE extra, and its result is handled
                // by the same launchActivity callback as editing.
                Intent param = new Intent(curActivity, SetupActivity.class);
                launchActivity.launch(param);
            });
            listDoc.setLayoutManager(new LinearLayoutManager(this));
            listDoc.setItemAnimator(new DefaultItemAnimator());
            // Refresh Results
            swipeRefreshLayout.setOnRefreshListener(() -> {
                // The spinner is cleared at once because DisplayResults reads the database
                // synchronously on this thread.
                swipeRefreshLayout.setRefreshing(false);
                DisplayResults();
            });
            //    Load Profile List
            DisplayResults();
        } catch (Exception e) {
            e.fillInStackTrace();
            // Setup failures are reported as a long toast with the exception message.
            Toast.makeText(this,"Window Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    // Activity Invoked
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the loaders run, since each of them looks up views in it.
        setContentView(R.layout.activity_profiles);
        try {
            // curActivity is assigned before DB_INI and the loaders, which all use it.
            curActivity = this;
            Binding(null);
            DB_INI();
            //    Initializes Controls
            loadHeader_Controls();
            loadEmpty_Controls();
            loadMain_Controls();
        } catch(Exception e) {
            e.fillInStackTrace();
            ErrorDialog(e.getMessage());
        }
    }

    //    Register network status receiver and start the check service
    @Override
    protected void onResume() {
      super.onResume();
        try {
            // Receiver and service are started here and stopped in onPause, so status updates only
            // arrive while the screen is in the foreground.
            IntentFilter filter = new IntentFilter("network_status");
            // From API 33 the overload with an export flag is used; RECEIVER_EXPORTED lets
            // broadcasts sent from outside this app reach the receiver too.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13 (API 33) and above
                registerReceiver(networkStatusReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                // For older versions, use the regular registerReceiver()
                registerReceiver(networkStatusReceiver, filter);
            }
            // The receiver is registered first, so it is in place before the service starts
            // sending status broadcasts.
            startService(new Intent(this, NetworkCheckService.class));
        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorDialog(e.getMessage());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unregisterReceiver throws if the receiver was never registered, for example when
        // registration in onResume failed; that case is caught and shown as a toast.
        try {
            // Unregister the receiver
            unregisterReceiver(networkStatusReceiver);
            //    Stop Network Status Service
            stopService(new Intent(this, NetworkCheckService.class));
        } catch(Exception e) {
            e.fillInStackTrace();
            Toast.makeText(this,"[onPause]: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    //  Exit this form
    @Override
    public void onBackPressed() {
        // The default back handling runs first, then Out finishes the screen through curActivity.
        super.onBackPressed();
        Out();
    }

}
