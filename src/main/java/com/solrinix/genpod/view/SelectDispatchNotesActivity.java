/*
 * Shows dispatch note headers one page at a time, with search, paging and optional selection of a
 * note to hand back to the caller. onCreate reads the launch extras, rebuilds the global session
 * if its profile is missing, then wires up the empty, header, footer and main controls; the main
 * controls start the first search. SearchRecords runs the query on an IO thread and, on the main
 * thread, rebuilds the footer, the pager buttons and the list adapter from the result and from
 * page counters left on GLOBAL_SESSION.connection. Every reload goes through RefreshMethod, which
 * remembers the page for swipe refresh. onResume and onPause pair the registration of a
 * network-status receiver that swaps the cloud icon.
 */
package com.solrinix.genpod.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.DEBDISPHDR;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.services.NetworkCheckService;
import com.solrinix.genpod.R;
import com.solrinix.genpod.SplashActivity;
import com.solrinix.genpod.view.widget.RecyclerDispatchNotesAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

public class SelectDispatchNotesActivity extends MyAppActivity {

    /**
     * Page size sent with every query; the server-side page count in TOTAL_PAGES follows from it.
     */
    private final int pagemax = 12;
    /**
     * Defaults to true and can be overridden by the SELECTABLE extra; when false the header reads
     * "View" and tapping a valid row returns nothing.
     */
    private boolean SELECTABLE_RECORDS = true;
    TextView txtFooter;
    private ImageView imgLogo;
    private RecyclerDispatchNotesAdapter objAdapter;
    private LOCAL_SESSION session;
    // Controls
    private TextInputEditText edtWords;
    private View EmptyView;
    private RecyclerView listDoc;
    private TextView MessageEmpty;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout vwPager;
    /**
     * Assigned in onCreate before any loader runs, because DB_INI and the loaders pass it to
     * GLOBAL_SESSION and Utils.
     */
    private MyAppActivity curActivity = null;
    /**
     * Search text sent to the server: seeded from the WORD extra and replaced when the user
     * presses Enter or Search.
     */
    private String query = "";
    /**
     * Last page requested, so a swipe refresh reloads the same page rather than page 1.
     */
    private int last_page = 1;


    void Out() {
        curActivity.finish();
    }

    /**
     * Reads the optional WORD and SELECTABLE extras, then reinitialises the static session from
     * the local session's APP_ID and USERCODE whenever there is no profile or its primary database
     * name is null or empty.
     */
    void DB_INI() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (b.containsKey("WORD"))
                this.query = b.getString("WORD");
            if (b.containsKey("SELECTABLE"))
                this.SELECTABLE_RECORDS = b.getBoolean("SELECTABLE");
        }

        if (GLOBAL_SESSION.CurrentProfile == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME.isEmpty()) {
            GLOBAL_SESSION.ini(curActivity, this.session.APP_ID);
            GLOBAL_SESSION.LoadLocalParameters(curActivity, this.session.USERCODE);
        }
    }

    void loadFooter_Controls() {
        txtFooter = findViewById(R.id.txtFooter);
    }

    /**
     * Builds the title from SELECTABLE_RECORDS, so DB_INI must run first. The cloud icon reflects
     * Utils.isNetworkConnected only at load time; afterwards networkStatusReceiver keeps it
     * current.
     */
    void loadHeader_Controls() {

        ImageButton btnPower = findViewById(com.solrinix.genesis_core.R.id.btnPower);
        TextView txtHeader = findViewById(com.solrinix.genesis_core.R.id.txtHeader);
        String mTitle = "Select";
        if (!SELECTABLE_RECORDS)
            mTitle = "View";
        mTitle += " Dispatch Note";
        txtHeader.setText(Utils.fromHtml(mTitle));
        btnPower.setOnClickListener(v -> Out());
        imgLogo = findViewById(com.solrinix.genesis_core.R.id.imgLogo);
        Drawable icSync = ContextCompat.getDrawable(curActivity, com.solrinix.genesis_core.R.drawable.cloud_cross);
        if (Utils.isNetworkConnected(curActivity)) {
            icSync = ContextCompat.getDrawable(curActivity, com.solrinix.genesis_core.R.drawable.cloud);
        }
        imgLogo.setImageDrawable(icSync);
        imgLogo.setOnClickListener(v -> Utils.OpenAbout(curActivity, ""));
    }

    void loadEmpty_Controls() {
        EmptyView = findViewById(R.id.EmptyForm);
        MessageEmpty = findViewById(R.id.txtEmpty);
        ImageView imgEmpty = findViewById(R.id.imgEmpty);
        // The empty-state image is loaded from the global session's image URL.
        Utils.DisplayImage(curActivity, GLOBAL_SESSION.Full_IMAGE_URL_360, imgEmpty);
    }

    /**
     * Makes the list and the empty view mutually exclusive: exactly one of them is visible after
     * each call.
     */
    private void ShowRecords(boolean status) {
        MessageEmpty.setText(Utils.fromHtml("No Record Found!!"));
        if (status) {
            listDoc.setVisibility(View.VISIBLE);
            EmptyView.setVisibility(View.GONE);
        } else {
            listDoc.setVisibility(View.GONE);
            EmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Single entry point for swipe refresh, the Enter key and pager buttons. It records the page,
     * shows the loading status and searches with the current query, so any text typed but not yet
     * submitted is ignored.
     */
    void RefreshMethod(int page) {
        this.last_page = page;
        StatusView(true, "Loading Records...");
        SearchRecords(this.query, page);
    }

    /**
     * The initial RefreshMethod here starts a search whose result handler uses txtFooter,
     * EmptyView and MessageEmpty, which is why onCreate runs the other loaders before this one.
     */
    void loadMain_Controls() {
        edtWords = findViewById(R.id.edtWords);
        listDoc = findViewById(R.id.lstEvents);
        swipeRefreshLayout = findViewById(R.id.swiperefresh);
        vwPager = findViewById(R.id.pagePager);
        listDoc.setLayoutManager(new LinearLayoutManager(this));
        listDoc.setItemAnimator(new DefaultItemAnimator());
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is dismissed at once, and StatusView shows progress instead.
            swipeRefreshLayout.setRefreshing(false);
            RefreshMethod(last_page);
        });

        edtWords.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down event is handled, so one Enter press triggers one search, not two.
            // Enter, numpad Enter and Search all start a fresh search at page 1 and are consumed.
            // Every other key returns false so normal typing still reaches the field.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER ||
                        keyCode == KeyEvent.KEYCODE_ENTER ||
                        keyCode == KeyEvent.KEYCODE_SEARCH) {
                    query = Objects.requireNonNull(edtWords.getText()).toString().trim();
                    RefreshMethod(1);
                    return true;
                }
            }
            return false;
        });


        // Prefills the box with the passed-in word so the first load and the visible text agree.
        edtWords.setText(query);
        RefreshMethod(1);
        edtWords.requestFocus();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_dispatch_notes);
        // Any exception during setup is reported through ErrorDialog instead of crashing the
        // activity, so the screen may appear with only some controls wired.
        try {

            Binding(SplashActivity.class);
            // Runs the activity full screen.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.curActivity = this;
            this.session = new LOCAL_SESSION(this);
            DB_INI();
            loadEmpty_Controls();
            loadHeader_Controls();
            loadFooter_Controls();
            loadMain_Controls();

        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorDialog(e.getMessage());
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        try {

            // Listens only for the "network_status" action that NetworkCheckService is started to
            // broadcast. On API 33 and above the receiver is registered as exported, so broadcasts
            // with this action from outside the app are delivered too.
            IntentFilter filter = new IntentFilter("network_status");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(networkStatusReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(networkStatusReceiver, filter);
            }
            // Start the network status service
            startService(new Intent(this, NetworkCheckService.class));
        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorDialog(e.getMessage());
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Undoes exactly what onResume set up, so the receiver and service live only while the
        // activity is in the foreground.
        try {

            // Unregister the network status receiver
            unregisterReceiver(networkStatusReceiver);
            // Stop the network status service
            stopService(new Intent(this, NetworkCheckService.class));

        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorDialog(e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Out();
    }

    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Swap the cloud icon according to the reported server reachability
            if (intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase("network_status")) {
                // A missing extra counts as unreachable, so the crossed cloud is shown by default.
                boolean status = intent.getBooleanExtra("server_reachable", false);
                Drawable icTowerIcon = ContextCompat.getDrawable(context, com.solrinix.genesis_core.R.drawable.cloud_cross);
                if (status) {
                    icTowerIcon = ContextCompat.getDrawable(context, com.solrinix.genesis_core.R.drawable.cloud);
                }
                // imgLogo is assigned in loadHeader_Controls during onCreate, before onResume can
                // register this receiver.
                imgLogo.setImageDrawable(icTowerIcon);

            }
        }
    };

    private void SearchRecords(String WORD, int pageNum) {
        // fromCallable runs the blocking call on the IO scheduler and delivers its list on the
        // main thread, so the views can be touched in onNext. The status array is passed as given.
        // After the call, the page number, page count and error message are read back from fields
        // on the same connection object.
        Observable.fromCallable(() -> GLOBAL_SESSION.connection.GetDebDispHdr_All(GLOBAL_SESSION.APP_VERSION, WORD,new String[]{"0","1","2"}, pageNum, pagemax, true)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<DEBDISPHDR>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull List<DEBDISPHDR> collections) {
                // The loading status is cleared before the result is inspected, so it also
                // disappears when parsing fails.
                StatusView(false, "");
                try {
                    // A positive page count gives a bold "page/total" footer, for example "3/5".
                    // Otherwise the footer shows the number of records received.
                    if (GLOBAL_SESSION.connection.TOTAL_PAGES > 0) {
                        txtFooter.setText(Utils.fromHtml("<b>" + GLOBAL_SESSION.connection.PAGE_NUM + "/" + GLOBAL_SESSION.connection.TOTAL_PAGES + "</b>"));
                        // Old buttons are removed so each load rebuilds the pager from scratch.
                        vwPager.removeAllViews();
                        // Each pager button is 200 pixels wide with fixed margins.
                        LinearLayout.LayoutParams btn_param = new LinearLayout.LayoutParams(200, LinearLayout.LayoutParams.WRAP_CONTENT);
                        btn_param.setMargins(10, 5, 10, 5);
                        if (GLOBAL_SESSION.connection.TOTAL_PAGES > 0) {
                            // No buttons are drawn for a single page, or when the requested page
                            // is past the last page.
                            if (GLOBAL_SESSION.connection.TOTAL_PAGES != 1 && pageNum <= GLOBAL_SESSION.connection.TOTAL_PAGES) //Avoid showing buttons for 1 page
                            {
                                // The forward loop stops before pageNum + 2, so it adds at most
                                // one next-page button. With pageNum 3 of 5 the pager shows "<<",
                                // 2, 3, 4, ">>"; with 1 of 5 it shows 1, 2, ">>"; with 5 of 5 it
                                // shows "<<", 4, 5.
                                int TotalButton = pageNum + 2;
                                boolean GenButton = true;
                                // Past page 1, a first-page button and one previous-page button
                                // come before the current page. temp is pageNum - 1, so the loop
                                // runs once, and x is always at least 1 here.
                                if (pageNum > 1) {
                                    GenButton = false;
                                    int temp = pageNum - 1;
                                    Button btnFirst = new Button(curActivity);
                                    btnFirst.setLayoutParams(btn_param);
                                    btnFirst.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_white));
                                    // The tag holds the target page, and the shared click handler
                                    // reads it back with an int cast.
                                    btnFirst.setTag(1);
                                    btnFirst.setText("<<");
                                    btnFirst.setHint("First Page");
                                    btnFirst.setOnClickListener(v -> {
                                        int tag = (int) v.getTag();
                                        RefreshMethod(tag);
                                    });
                                    vwPager.addView(btnFirst);
                                    for (int x = temp; x < pageNum; x++) {
                                        if (x > 0) {
                                            Button btnNormal = new Button(curActivity);
                                            btnNormal.setLayoutParams(btn_param);
                                            btnNormal.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_white));
                                            btnNormal.setTag(x);
                                            btnNormal.setText(String.valueOf(x));
                                            btnNormal.setHint("Page " + x);
                                            btnNormal.setOnClickListener(v -> {
                                                int tag = (int) v.getTag();
                                                RefreshMethod(tag);
                                            });
                                            vwPager.addView(btnNormal);
                                        }
                                    }
                                }

                                // All three branches add the same current-page button. It uses the
                                // button_normal background and has no click listener, so the
                                // current page is not clickable.
                                if (GenButton) {
                                    if (pageNum == GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                        Button btnNormal = new Button(curActivity);
                                        btnNormal.setLayoutParams(btn_param);
                                        btnNormal.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_normal));
                                        btnNormal.setTag(pageNum);
                                        btnNormal.setText(String.valueOf(pageNum));
                                        btnNormal.setHint("Page " + pageNum);
                                        vwPager.addView(btnNormal);
                                    } else {
                                        Button btnNormal = new Button(curActivity);
                                        btnNormal.setLayoutParams(btn_param);
                                        btnNormal.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_normal));
                                        btnNormal.setTag(pageNum);
                                        btnNormal.setText(String.valueOf(pageNum));
                                        btnNormal.setHint("Page " + pageNum);
                                        vwPager.addView(btnNormal);
                                    }
                                } else {
                                    Button btnNormal = new Button(curActivity);
                                    btnNormal.setLayoutParams(btn_param);
                                    btnNormal.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_normal));
                                    btnNormal.setTag(pageNum);
                                    btnNormal.setText(String.valueOf(pageNum));
                                    btnNormal.setHint("Page " + pageNum);
                                    vwPager.addView(btnNormal);
                                }
                                for (int x = (pageNum + 1); x < TotalButton; x++) {
                                    // Stops the next-page button from passing the last page, for
                                    // example when pageNum equals TOTAL_PAGES.
                                    if (x <= GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                        Button btnNormal = new Button(curActivity);
                                        btnNormal.setLayoutParams(btn_param);
                                        btnNormal.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_white));
                                        btnNormal.setTag(x);
                                        btnNormal.setText(String.valueOf(x));
                                        btnNormal.setHint("Page " + x);
                                        btnNormal.setOnClickListener(v -> {
                                            int tag = (int) v.getTag();
                                            RefreshMethod(tag);
                                        });
                                        vwPager.addView(btnNormal);
                                    }
                                }
                                // The last-page button's tag is TOTAL_PAGES, so it jumps straight
                                // to the final page.
                                if (pageNum < GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                    Button btnLast = new Button(curActivity);
                                    btnLast.setLayoutParams(btn_param);
                                    btnLast.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_white));
                                    btnLast.setTag(GLOBAL_SESSION.connection.TOTAL_PAGES);
                                    btnLast.setText(">>");
                                    btnLast.setHint("Last Page");
                                    btnLast.setOnClickListener(v -> {
                                        int tag = (int) v.getTag();
                                        RefreshMethod(tag);
                                    });
                                    vwPager.addView(btnLast);
                                }

                            }

                        }


                    } else {
                        txtFooter.setText(Utils.fromHtml("Records <b>" + collections.size() + "</b>"));
                    }

                    // A new adapter is built on every load. The click handler indexes the captured
                    // list for this load, so positions match the rows shown.
                    objAdapter = new RecyclerDispatchNotesAdapter(collections, SELECTABLE_RECORDS);
                    listDoc.setAdapter(objAdapter);
                    objAdapter.setOnActionListener((view, position) -> {
                        DEBDISPHDR oDebDispHdr = collections.get(position);
                        try {

                            // Only rows with a positive DISPATCHNO count as valid. In selectable
                            // mode the row goes back to the caller as RESULT_OK with Status "0"
                            // and the DEBDISPHDR extra, and the screen closes. In view mode a
                            // valid tap does nothing here.
                            if (oDebDispHdr != null && oDebDispHdr.DISPATCHNO > 0) {

                                if (SELECTABLE_RECORDS) {
                                    Intent output = new Intent();
                                    output.putExtra("Status", "0");
                                    output.putExtra("DEBDISPHDR", oDebDispHdr);
                                    setResult(Activity.RESULT_OK, output);
                                    curActivity.finish();
                                }
                            } else {
                                // A missing or zero-numbered record shows an "Invalid Record"
                                // dialog instead of returning.
                                StatusView(false, "");
                                Utils.MessageDialog(curActivity, "Error", "Invalid Record!!", 1).show();
                            }
                        } catch (Exception ex) {
                            StatusView(false, "");
                            Utils.MessageDialog(curActivity, "Error", ex.getMessage(), 1).show();
                        }
                    });
                    // Runs after the adapter is set, so an empty result shows the "No Record
                    // Found" view.
                    ShowRecords(!collections.isEmpty());
                    // Any message the connection recorded during the query is raised even when
                    // rows were returned.
                    if (!GLOBAL_SESSION.connection.ErrorMessage.toString().isEmpty()) {
                        FatalError(GLOBAL_SESSION.connection.ErrorMessage.toString(),true);
                    }
                } catch (Exception e) {
                    // A failure while building the pager or list hides the list, clears the status
                    // and reports it under the code "X-0013".
                    ShowRecords(false);
                    StatusView(false, "");
                    FatalError("X-0013", e.getMessage(),true);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                FatalError(e.getMessage(),true);
            }

            @Override
            public void onComplete() {
            }
        });
    }



}
