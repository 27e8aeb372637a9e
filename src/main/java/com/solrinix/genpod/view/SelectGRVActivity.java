/*
 * Shows a searchable, paged list of GRV headers and, when selection is allowed, returns the tapped
 * header to the caller as the activity result. onCreate sets up the session and views, then loads
 * page 1. Each page request goes through RefreshMethod to SearchRecords, which runs
 * GLOBAL_SESSION.connection.SearchGRVs on an I/O thread. The results are then rendered on the main
 * thread: the list adapter, the footer text and a rebuilt row of pager buttons. Between onResume
 * and onPause a broadcast receiver and NetworkCheckService keep the header cloud icon in step with
 * server reachability.
 */
package com.solrinix.genpod.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.model.STKGRVHeader;
import com.solrinix.genesis_core.services.NetworkCheckService;
import com.solrinix.genpod.SplashActivity;
import com.solrinix.genpod.view.widget.RecyclerGRVAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

public class SelectGRVActivity extends MyAppActivity {

    /**
     * Gives DB_INI the APP_ID and USERCODE it needs to rebuild the global session, so it must be
     * created before DB_INI runs.
     */
    private LOCAL_SESSION session;
    private ImageView imgLogo;
    TextView txtFooter;
    private TextInputEditText edtWords;
    private RecyclerView listDoc;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerGRVAdapter objAdapter;
    private View EmptyView;
    private TextView MessageEmpty;
    private LinearLayout vwPager;
    /**
     * Page size passed to every SearchGRVs call.
     */
    private final int pagemax = 12;
    /**
     * Taken from the "SELECTABLE" extra and true if absent; it decides the header wording and
     * whether tapping a row returns it to the caller.
     */
    private boolean SELECTABLE_RECORDS = true;
    private MyAppActivity curActivity = null;
    /**
     * Current search text: the "WORD" extra first, then whatever was typed when Enter or Search
     * was last pressed.
     */
    private String query = "";
    /**
     * Page most recently requested through RefreshMethod, so a pull-to-refresh reloads the same
     * page rather than page 1.
     */
    private int last_page = 1;

    public SelectGRVActivity() {
    }

    /**
     * Finishes the activity through curActivity, which onCreate sets to this, so the power button
     * and back press close the screen the same way.
     */
    void Out() {
        curActivity.finish();
    }

    /**
     * Reads the launch extras and makes sure the global profile is loaded. It must run before
     * loadHeader_Controls, which reads SELECTABLE_RECORDS.
     */
    void DB_INI() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            if (bundle.containsKey("WORD")) {
                query = bundle.getString("WORD");
            }
            if (bundle.containsKey("SELECTABLE")) {
                SELECTABLE_RECORDS = bundle.getBoolean("SELECTABLE");
            }
        }

        // The global profile may be missing or have no primary database name, for example when the
        // process was restarted straight into this screen. In that case the session is initialised
        // again and local parameters are reloaded for the stored user code.
        if (GLOBAL_SESSION.CurrentProfile == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME.isEmpty()) {
            GLOBAL_SESSION.ini(curActivity, session.APP_ID);
            GLOBAL_SESSION.LoadLocalParameters(curActivity, session.USERCODE);
        }
    }

    void loadFooter_Controls() {
        txtFooter = (TextView) findViewById(com.solrinix.genpod.R.id.txtFooter);
    }

    void loadHeader_Controls() {
        ImageButton btnPowerOff = (ImageButton) findViewById(com.solrinix.genesis_core.R.id.btnPower);
        TextView txtHeader = (TextView) findViewById(com.solrinix.genesis_core.R.id.txtHeader);
        // Header reads "Select GRV" when rows can be picked, otherwise "View GRV".
        String header = "Select";
        if (!SELECTABLE_RECORDS) {
            header = "View";
        }

        txtHeader.setText(Utils.fromHtml(header.concat(" GRV")));
        btnPowerOff.setOnClickListener(view -> Out());
        imgLogo = (ImageView) findViewById(com.solrinix.genesis_core.R.id.imgLogo);
        // The icon shows the crossed cloud unless a network connection exists at creation time;
        // the broadcast receiver updates it afterwards.
        Drawable image = ContextCompat.getDrawable(curActivity, com.solrinix.genesis_core.R.drawable.cloud_cross);
        if (Utils.isNetworkConnected(curActivity)) {
            image = ContextCompat.getDrawable(curActivity, com.solrinix.genesis_core.R.drawable.cloud);
        }
        imgLogo.setImageDrawable(image);
        imgLogo.setOnClickListener(v -> Utils.OpenAbout(curActivity, ""));
    }

    /**
     * Binds the empty-state panel that ShowRecords swaps with the list, and loads the shared 360
     * image into it.
     */
    void loadEmpty_Controls() {
        EmptyView = findViewById(com.solrinix.genpod.R.id.EmptyForm);
        MessageEmpty = (TextView) findViewById(com.solrinix.genpod.R.id.txtEmpty);
        ImageView imgEmptyForm = (ImageView) findViewById(com.solrinix.genpod.R.id.imgEmpty);
        Utils.DisplayImage(curActivity, GLOBAL_SESSION.Full_IMAGE_URL_360, imgEmptyForm);
    }

    /**
     * Shows either the list or the empty panel, never both; the "No Record Found!!" text is set on
     * every call, whichever view ends up visible.
     */
    private void ShowRecords(boolean show) {
        MessageEmpty.setText(Utils.fromHtml("No Record Found!!"));
        if (show) {
            listDoc.setVisibility(View.VISIBLE);
            EmptyView.setVisibility(View.GONE);
        } else {
            listDoc.setVisibility(View.GONE);
            EmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Single entry point for loading a page: it remembers the page for swipe refresh and shows the
     * loading status. The status is cleared in onNext once results arrive.
     */
    void RefreshMethod(int pagenum) {
        last_page = pagenum;
        StatusView(true, "Loading Records...");
        SearchRecords(query, pagenum);
    }

    /**
     * Binds the list, search box, swipe layout and pager row, then starts the first load. Because
     * the load result arrives asynchronously, the footer and empty views must already be bound,
     * which onCreate's call order ensures.
     */
    void loadMain_Controls() {
        edtWords = (TextInputEditText) findViewById(com.solrinix.genpod.R.id.edtWords);
        listDoc = (RecyclerView) findViewById(com.solrinix.genpod.R.id.lstEvents);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(com.solrinix.genpod.R.id.swiperefresh);
        vwPager = (LinearLayout) findViewById(com.solrinix.genpod.R.id.pagePager);

        listDoc.setLayoutManager(new LinearLayoutManager(this));
        listDoc.setItemAnimator(new DefaultItemAnimator());

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is stopped at once; progress is shown through StatusView instead.
            swipeRefreshLayout.setRefreshing(false);
            RefreshMethod(last_page);
        });

        edtWords.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down event is handled, so one press triggers one search and not two.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) || (keyCode == KeyEvent.KEYCODE_SEARCH)) {
                    // A new search always restarts at page 1. Returning true consumes the key so
                    // the field does not get a newline.
                    query = Objects.requireNonNull(edtWords.getText()).toString().trim();
                    RefreshMethod(1);
                    return true;
                }
            }
            return false;
        });
        // Pre-fills the box with the "WORD" extra so the first load and the visible text agree.
        edtWords.setText(query);
        RefreshMethod(1);
        edtWords.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.solrinix.genpod.R.layout.activity_select_grvactivity);
        try {
            // Everything after setContentView is in one try block, so a failure in any setup step
            // stops the remaining steps and is shown in an error dialog.
            Binding(SplashActivity.class);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


            // curActivity must be set before DB_INI and the view loaders, which all use it as
            // their Context.
            curActivity = this;

            session = new LOCAL_SESSION(this);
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
        //Register for network status updates
        try {
            IntentFilter filter = new IntentFilter("network_status");
            // From Android 13 (TIRAMISU) a receiver registered at runtime must declare whether it
            // is exported, so the flag form of registerReceiver is used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(networkStatusReceiver, filter, RECEIVER_EXPORTED);
            } else {
                registerReceiver(networkStatusReceiver, filter);
            }
            //Start the network check service
            Intent serviceIntent = new Intent(this, NetworkCheckService.class);
            // The service is started on every resume and stopped in onPause, so network checks run
            // only while the screen is in the foreground.
            startService(serviceIntent);

        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorDialog(e.getMessage());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //Unregister network status updates
        try {
            // Pairs with the registration in onResume. If that registration had failed,
            // unregisterReceiver throws IllegalArgumentException, which the catch below turns into
            // an error dialog.
            unregisterReceiver(networkStatusReceiver);

            //Stop the network check service
            Intent serviceIntent = new Intent(this, NetworkCheckService.class);
            stopService(serviceIntent);
        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorDialog(e.getMessage());
        }
    }

    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                // The action is compared case-insensitively. A missing "server_reachable" extra
                // counts as unreachable, so the crossed cloud is shown.
                if (intent.getAction().equalsIgnoreCase("network_status")) {
                    boolean isServerReachable = intent.getBooleanExtra("server_reachable", false);
                    Drawable image = ContextCompat.getDrawable(context, com.solrinix.genesis_core.R.drawable.cloud_cross);
                    if (isServerReachable) {
                        image = ContextCompat.getDrawable(context, com.solrinix.genesis_core.R.drawable.cloud);
                    }
                    // Update the image of imageView
                    imgLogo.setImageDrawable(image);
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Calls Out after the default back handling so the activity is finished explicitly.
        super.onBackPressed();
        Out();
    }

    /**
     * Runs the search off the main thread with subscribeOn(io). observeOn(mainThread) makes every
     * callback below safe for touching views.
     */
    private void SearchRecords(String query, int pagenum) {
        // SearchGRVs takes the query, an empty second filter, the page number, the page size of 12
        // and true. If the callable returns null, RxJava 3 reports a NullPointerException to
        // onError.
        Observable.fromCallable(() -> GLOBAL_SESSION.connection.SearchGRVs(query, "", pagenum, pagemax, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<STKGRVHeader>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull List<STKGRVHeader> list) {
                        StatusView(false, "");
                        try {
                            // Page numbers are read back from the shared connection object after
                            // the search. A positive TOTAL_PAGES means a paged result; otherwise
                            // the footer shows the record count of this list, and the pager row is
                            // left as it was.
                            if (GLOBAL_SESSION.connection.TOTAL_PAGES > 0) {
                                txtFooter.setText(Utils.fromHtml("<b>" + GLOBAL_SESSION.connection.PAGE_NUM + "/" + GLOBAL_SESSION.connection.TOTAL_PAGES + "</b>"));
                                // The pager row is rebuilt from scratch on each paged load, so
                                // buttons from the previous page never pile up.
                                vwPager.removeAllViews();
                                LinearLayout.LayoutParams lpParams = new LinearLayout.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT);
                                lpParams.setMargins(10, 5, 10, 5);

                                boolean isLast = false;
                                // Buttons are drawn only when there is more than one page and the
                                // requested page is within range. With one page the row stays
                                // empty after removeAllViews and the footer shows "1/1".
                                if ((GLOBAL_SESSION.connection.TOTAL_PAGES > 0) && (GLOBAL_SESSION.connection.TOTAL_PAGES != 1) && (pagenum <= GLOBAL_SESSION.connection.TOTAL_PAGES)) {
                                    int min_page = 2;
                                    int page_list = 5;
                                    // With the values above, lastpage = pagenum + 5/2 = pagenum +
                                    // 2 in integer division. The forward loop below therefore adds
                                    // only pagenum + 1, and the backward loop adds only pagenum -
                                    // 1, giving at most five buttons: <<, previous, current, next,
                                    // >>.
                                    int lastpage = pagenum + (page_list / min_page);

                                    isLast = pagenum <= GLOBAL_SESSION.connection.TOTAL_PAGES;
                                    // The first-page button and the previous-page button appear
                                    // only past page 1. For example, page 3 of 7 gives "<<" (tag
                                    // 1) and "2".
                                    if (pagenum > 1) {
                                        Button btnPage = new Button(curActivity);
                                        btnPage.setLayoutParams(lpParams);
                                        btnPage.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_white));

                                        // Each button keeps its target page in its tag as a boxed
                                        // Integer, and the shared listener casts the tag back to
                                        // int and loads that page.
                                        btnPage.setTag(1);
                                        btnPage.setText("<<");
                                        btnPage.setHint("First Page");

                                        btnPage.setOnClickListener(view -> {
                                            int ix = (int) view.getTag();
                                            RefreshMethod(ix);
                                        });
                                        vwPager.addView(btnPage);
                                        isLast = false;

                                        for (int ii = pagenum - 1; ii < pagenum; ii++) {
                                            if (ii > 0) {
                                                btnPage = new Button(curActivity);
                                                btnPage.setLayoutParams(lpParams);
                                                btnPage.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_white));

                                                btnPage.setTag(ii);
                                                btnPage.setText(String.valueOf(ii));
                                                btnPage.setHint("Page " + ii);

                                                btnPage.setOnClickListener(view -> {
                                                    int ix = (int) view.getTag();
                                                    RefreshMethod(ix);
                                                });
                                                vwPager.addView(btnPage);
                                            }
                                        }
                                    }
                                    // Each of the three branches adds the same current-page button
                                    // in the highlighted button_normal style and without a click
                                    // listener. The current page is therefore always shown, but
                                    // tapping it does nothing.
                                    if (!isLast) {
                                        Button btnPage = new Button(curActivity);
                                        btnPage.setLayoutParams(lpParams);
                                        btnPage.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_normal));
                                        btnPage.setTag(pagenum);
                                        btnPage.setText(String.valueOf(pagenum));
                                        btnPage.setHint("Page " + pagenum);
                                        vwPager.addView(btnPage);

                                    } else if (pagenum == GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                        Button btnPage = new Button(curActivity);
                                        btnPage.setLayoutParams(lpParams);
                                        btnPage.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_normal));
                                        btnPage.setTag(pagenum);
                                        btnPage.setText(String.valueOf(pagenum));
                                        btnPage.setHint("Page " + pagenum);
                                        vwPager.addView(btnPage);

                                    } else {
                                        Button btnPage = new Button(curActivity);
                                        btnPage.setLayoutParams(lpParams);
                                        btnPage.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_normal));
                                        btnPage.setTag(pagenum);
                                        btnPage.setText(String.valueOf(pagenum));
                                        btnPage.setHint("Page " + pagenum);
                                        vwPager.addView(btnPage);

                                    }

                                    // Adds the next page only when it exists. For example, on page
                                    // 7 of 7 the condition ii <= TOTAL_PAGES skips 8.
                                    for (int ii = pagenum + 1; ii < lastpage; ii++) {
                                        if (ii <= GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                            Button btnPage = new Button(curActivity);
                                            btnPage.setLayoutParams(lpParams);
                                            btnPage.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_white));

                                            btnPage.setTag(ii);
                                            btnPage.setText(String.valueOf(ii));
                                            btnPage.setHint("Page " + ii);

                                            btnPage.setOnClickListener(view -> {
                                                int ix = (int) view.getTag();
                                                RefreshMethod(ix);
                                            });
                                            vwPager.addView(btnPage);
                                        }
                                    }
                                    // The last-page button appears only before the final page, and
                                    // its tag is TOTAL_PAGES. For page 1 of 7 the row reads "1",
                                    // "2", ">>".
                                    if (pagenum < GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                        Button btnPage = new Button(curActivity);
                                        btnPage.setLayoutParams(lpParams);
                                        btnPage.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_white));

                                        btnPage.setTag(GLOBAL_SESSION.connection.TOTAL_PAGES);
                                        btnPage.setText(">>");
                                        btnPage.setHint("Last Page");

                                        btnPage.setOnClickListener(view -> {
                                            int ix = (int) view.getTag();
                                            RefreshMethod(ix);
                                        });
                                        vwPager.addView(btnPage);
                                    }
                                }
                            } else {
                                txtFooter.setText(Utils.fromHtml("Records <b>" + list.size() + "</b>"));
                            }

                            // A new adapter is built for each page around the returned list, and
                            // the click handler reads from that same list by position.
                            objAdapter = new RecyclerGRVAdapter(list, SELECTABLE_RECORDS);
                            listDoc.setAdapter(objAdapter);
                            objAdapter.setOnActionListener((view, position) -> {
                                STKGRVHeader item = list.get(position);
                                try {

                                    // A row counts as valid only when its GRVno is non-empty.
                                    // Valid rows are returned only in selectable mode; in view
                                    // mode a tap on them does nothing.
                                    if (item != null && !item.GRVno.isEmpty()) {
                                        if (SELECTABLE_RECORDS) {
                                            Intent result = new Intent();
                                            // The caller receives Status "0" and the whole header
                                            // under "STKGRVHEADER" with RESULT_OK, and the
                                            // activity closes.
                                            result.putExtra("Status", "0");
                                            result.putExtra("STKGRVHEADER", item);
                                            setResult(RESULT_OK, result);
                                            curActivity.finish();
                                        }
                                    } else {
                                        StatusView(false, "");
                                        Utils.MessageDialog(curActivity, "Error", "Invalid Record!!", 1).show();
                                    }
                                } catch (Exception e) {
                                    // A null GRVno throws NullPointerException here and is
                                    // reported in a dialog, like any other failure in the handler.
                                    StatusView(false, "");
                                    Utils.MessageDialog(curActivity, "Error", e.getMessage(), 1).show();
                                }
                            });

                            // An empty page switches to the empty panel.
                            ShowRecords(!list.isEmpty());
                            // A non-empty connection error is raised as fatal even when rows were
                            // returned, because records are shown first and the error is checked
                            // after.
                            if (!GLOBAL_SESSION.connection.ErrorMessage.toString().isEmpty()) {
                                FatalError(GLOBAL_SESSION.connection.ErrorMessage.toString(), true);
                            }

                        } catch (Exception e) {

                            // Any exception while rendering hides the list, clears the loading
                            // status and raises a fatal error with its own code.
                            ShowRecords(false);
                            StatusView(false, "");
                            FatalError("X-0013", e.getMessage(), true);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        // A failed search goes straight to FatalError; the loading status set by
                        // RefreshMethod is not cleared here.
                        FatalError(e.getMessage(), true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
}
