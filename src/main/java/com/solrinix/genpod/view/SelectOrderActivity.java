/*
 * Shows a paged, searchable list of order headers and, in selectable mode, returns the tapped
 * header to the calling activity. onCreate reads the launch extras in DB_INI, prepares the global
 * session if needed, binds the views and then starts the first search through RefreshMethod.
 * SearchRecords runs GLOBAL_SESSION.connection.SearchOrders on an IO thread and, back on the main
 * thread, rebuilds the footer, the page buttons and the list adapter. The fields query, TXTP,
 * last_page and SELECTABLE_RECORDS carry state between these calls. A broadcast receiver,
 * registered in onResume and removed in onPause, swaps the cloud icon as server reachability
 * changes.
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
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.services.NetworkCheckService;
import com.solrinix.genpod.R;
import com.solrinix.genpod.SplashActivity;
import com.solrinix.genpod.view.widget.RecyclerDOCHeaderAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

public class SelectOrderActivity extends MyAppActivity {
    TextView txtFooter;
    private RecyclerView listDoc;
    private View EmptyView;
    private TextView MessageEmpty;
    private ImageView imgLogo;
    private RecyclerDOCHeaderAdapter objAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LOCAL_SESSION session;
    /**
     * Page size passed to every SearchOrders call, so each page holds up to 12 headers.
     */
    private final int pagemax = 12;
    private LinearLayout vwPager;
    /**
     * Set from the "SELECTABLE" extra and defaults to true; it picks the header title and the
     * adapter mode, and decides whether tapping a row returns it to the caller.
     */
    private boolean SELECTABLE_RECORDS = true;
    private TextInputEditText edtWords;
    private MyAppActivity curActivity = null;
    /**
     * Taken from the "TXTP" extra and passed unchanged as the first argument of SearchOrders; it
     * stays empty when the extra is absent.
     */
    private String TXTP = "";
    /**
     * Starts from the "WORD" extra and is replaced with the trimmed search box text when Enter or
     * Search is pressed.
     */
    private String query = "";
    /**
     * Page most recently requested, kept so a swipe refresh reloads the same page; the local of
     * the same name inside onNext is a separate variable.
     */
    private int last_page = 1;

    /**
     * Relies on curActivity, which is only set in onCreate, so this must not run before onCreate.
     */
    void Out() {
        curActivity.finish();
    }

    /**
     * Each extra is read only if its key is present, so missing keys keep the field defaults.
     */
    void DB_INI() {
        Bundle object = getIntent().getExtras();

        if (object != null) {
            if (object.containsKey("WORD")) {
                query = object.getString("WORD");
            }

            if (object.containsKey("TXTP")) {
                TXTP = object.getString("TXTP");
            }

            if (object.containsKey("SELECTABLE")) {
                SELECTABLE_RECORDS = object.getBoolean("SELECTABLE");
            }
        }

        // The global session is initialised only when there is no current profile or its primary
        // database name is missing or empty; this uses session, so session must be created before
        // this method runs.
        if (GLOBAL_SESSION.CurrentProfile == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME.isEmpty()) {
            GLOBAL_SESSION.ini(curActivity, session.APP_ID);
            GLOBAL_SESSION.LoadLocalParameters(curActivity, session.USERCODE);
        }
    }

    void loadFooter_Controls() {
        txtFooter = (TextView) findViewById(R.id.txtFooter);
    }

    void loadHeader_Controls() {
        ImageButton imgPowerOff = (ImageButton) findViewById(com.solrinix.genesis_core.R.id.btnPower);
        TextView txtText = (TextView) findViewById(com.solrinix.genesis_core.R.id.txtHeader);
        // The header reads "Select Order" or "View Order" depending on SELECTABLE_RECORDS, so
        // DB_INI must run first.
        txtText.setText(Utils.fromHtml((SELECTABLE_RECORDS ? "Select" : "View") + " Order"));
        imgPowerOff.setOnClickListener(v -> Out());
        imgLogo = (ImageView) findViewById(com.solrinix.genesis_core.R.id.imgLogo);
        // Starts with the crossed-out cloud and switches to the plain cloud only if a network
        // connection exists; networkStatusReceiver updates this same icon later.
        Drawable NetworkStatus = ContextCompat.getDrawable(curActivity, com.solrinix.genesis_core.R.drawable.cloud_cross);
        NetworkStatus = (Utils.isNetworkConnected(curActivity) ? ContextCompat.getDrawable(curActivity, com.solrinix.genesis_core.R.drawable.cloud) : NetworkStatus);
        imgLogo.setImageDrawable(NetworkStatus);
        imgLogo.setOnClickListener(v -> Utils.OpenAbout(curActivity, ""));
    }

    void loadEmpty_Controls() {
        EmptyView = findViewById(R.id.EmptyForm);
        MessageEmpty = (TextView) findViewById(R.id.txtEmpty);
        ImageView imgForm = (ImageView) findViewById(R.id.imgEmpty);
        // The empty-state image URL comes from the global session, which DB_INI has initialised by
        // this point.
        Utils.DisplayImage(curActivity, GLOBAL_SESSION.Full_IMAGE_URL_360, imgForm);
    }

    /**
     * The empty message text is set on every call, and exactly one of the list and the empty view
     * is visible afterwards.
     */
    private void ShowRecords(boolean records) {
        MessageEmpty.setText(Utils.fromHtml("No Record Found!!"));

        if (records) {
            listDoc.setVisibility(View.VISIBLE);
            EmptyView.setVisibility(View.GONE);
        } else {
            listDoc.setVisibility(View.GONE);
            EmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The page is stored before the search starts so a later swipe refresh repeats it; the loading
     * status is cleared in onNext once results arrive.
     */
    void RefreshMethod(int page) {
        last_page = page;
        StatusView(true, "Loading Records...");
        SearchRecords(query, page);
    }

    void loadMain_Controls() {
        edtWords = (TextInputEditText) findViewById(R.id.edtWords);
        listDoc = (RecyclerView) findViewById(R.id.lstEvents);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        vwPager = (LinearLayout) findViewById(R.id.pagePager);

        RecyclerView.LayoutManager lytManager = new LinearLayoutManager(this);
        listDoc.setLayoutManager(lytManager);
        listDoc.setItemAnimator(new DefaultItemAnimator());

        // The layout's own spinner is stopped at once because StatusView shows the loading state
        // instead.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            RefreshMethod(last_page);
        });

        edtWords.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down event is handled, so one press of Enter runs one search rather
            // than two.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) || (keyCode == KeyEvent.KEYCODE_SEARCH)) {
                    // A new query always restarts at page 1, because the old page number may not
                    // exist in the new result set.
                    query = Objects.requireNonNull(edtWords.getText()).toString().trim();
                    RefreshMethod(1);
                    // Returning true consumes the key; every other key returns false so normal
                    // typing still reaches the field.
                    return true;
                }
            }
            return false;
        });

        // The box is pre-filled with the "WORD" extra, and the first page is loaded as soon as the
        // screen opens.
        edtWords.setText(query);
        RefreshMethod(1);
        edtWords.requestFocus();
    }

    /**
     * The call order matters: session must exist before DB_INI, and DB_INI must run before the
     * loaders that read its fields. All of the controls used by onNext are found before any result
     * is delivered. Any exception in this setup is shown through ErrorDialog.
     */
    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_select_order);
        try {
            Binding(SplashActivity.class);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            curActivity = this;
            session = new LOCAL_SESSION(curActivity);
            DB_INI();
            loadEmpty_Controls();
            loadHeader_Controls();
            loadFooter_Controls();
            loadMain_Controls();
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorDialog(ex.getMessage());
        }
    }

    /**
     * Reacts only to the "network_status" action; when the "server_reachable" extra is missing it
     * counts as false and the crossed-out cloud is shown. imgLogo must already be set by
     * loadHeader_Controls.
     */
    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase("network_status")) {
                boolean isReachable = intent.getBooleanExtra("server_reachable", false);
                Drawable NetworkStatus = ContextCompat.getDrawable(context, com.solrinix.genesis_core.R.drawable.cloud_cross);
                NetworkStatus = (isReachable ? ContextCompat.getDrawable(context, com.solrinix.genesis_core.R.drawable.cloud) : NetworkStatus);
                imgLogo.setImageDrawable(NetworkStatus);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        try {
            IntentFilter filter = new IntentFilter("network_status");

            // On API 33 and later, runtime receivers are registered with an explicit export flag,
            // and RECEIVER_EXPORTED is used here; older versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(networkStatusReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(networkStatusReceiver, filter);
            }

            // The network check service runs only while the screen is in the foreground, matching
            // the receiver that listens for its broadcasts.
            startService(new Intent(this, NetworkCheckService.class));
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorDialog(ex.getMessage());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // This undoes the registration made in onResume; if that registration failed, the
            // exception raised here is caught and shown like any other.
            unregisterReceiver(networkStatusReceiver);
            stopService(new Intent(this, NetworkCheckService.class));
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorDialog(ex.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Out();
    }

    /**
     * The callable runs on an IO thread and results are delivered on the main thread, so all view
     * changes in onNext happen on the UI thread. The fixed status-code array, empty string and
     * true flag are passed through unchanged, with pagemax as the page size.
     */
    private void SearchRecords(String query, int page) {
        Observable<List<DOCHeader>> Server = Observable.fromCallable(() -> GLOBAL_SESSION.connection.SearchOrders(TXTP, query, new String[]{"0", "1", "2", "5", "9"}, "", page, pagemax, true));
        // The Disposable is not kept, so the request cannot be cancelled once it has started.
        Server.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<DOCHeader>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<DOCHeader> objResult) {
                StatusView(false, "");
                try {
                    // TOTAL_PAGES and PAGE_NUM are read from the shared connection after
                    // SearchOrders returns, not from the result list.
                    if (GLOBAL_SESSION.connection.TOTAL_PAGES > 0) {
                        txtFooter.setText(Utils.fromHtml("<b>" + GLOBAL_SESSION.connection.PAGE_NUM + "/" + GLOBAL_SESSION.connection.TOTAL_PAGES + "</b>"));
                        // Old page buttons are removed so each result rebuilds the pager from
                        // scratch.
                        vwPager.removeAllViews();

                        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(200, LinearLayout.LayoutParams.WRAP_CONTENT);
                        buttonLayoutParams.setMargins(10, 5, 10, 5);

                        // Buttons are built only when there is more than one page and the
                        // requested page is within range. For example, page 3 of 5 gives "<<" 2 3
                        // 4 ">>", and page 1 of 5 gives 1 2 ">>".
                        if (GLOBAL_SESSION.connection.TOTAL_PAGES > 0 && GLOBAL_SESSION.connection.TOTAL_PAGES != 1 && page <= GLOBAL_SESSION.connection.TOTAL_PAGES) {
                            boolean LastPage = false;
                            // Show at most one page button after the current one
                            int last_page = page + 2;

                            if (page > 1) {
                                Button btn = new Button(curActivity);
                                btn.setLayoutParams(buttonLayoutParams);
                                btn.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_white));
                                btn.setTag(1);
                                btn.setText("<<");
                                btn.setHint("First Page");
                                btn.setOnClickListener(v -> {
                                    // Each navigation button stores its target page in its tag,
                                    // and the click handler reads it back to call RefreshMethod.
                                    int iButtonID = (int) v.getTag();
                                    RefreshMethod(iButtonID);
                                });
                                vwPager.addView(btn);

                                // This runs exactly once, for i = page - 1, which is at least 1
                                // here because page > 1, so one page button before the current one
                                // is shown.
                                for (int i = page - 1; i < page; i++) {
                                    if (i > 0) {
                                        btn = new Button(curActivity);
                                        btn.setLayoutParams(buttonLayoutParams);
                                        btn.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_white));
                                        btn.setTag(i);
                                        btn.setText(String.valueOf(i));
                                        btn.setHint("Page " + i);
                                        btn.setOnClickListener(v -> {
                                            int iButtonID = (int) v.getTag();
                                            RefreshMethod(iButtonID);
                                        });
                                        vwPager.addView(btn);
                                    }
                                }
                            } else {
                                LastPage = true;
                            }

                            // The current page button uses the button_normal background and has no
                            // click listener, which marks it as the current page and makes
                            // pressing it do nothing.
                            if (LastPage) {
                                if (page == GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                    Button btn = new Button(curActivity);
                                    btn.setLayoutParams(buttonLayoutParams);
                                    btn.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_normal));
                                    btn.setTag(page);
                                    btn.setText(String.valueOf(page));
                                    btn.setHint("Page " + page);
                                    vwPager.addView(btn);
                                } else {
                                    Button btn = new Button(curActivity);
                                    btn.setLayoutParams(buttonLayoutParams);
                                    btn.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_normal));
                                    btn.setTag(page);
                                    btn.setText(String.valueOf(page));
                                    btn.setHint("Page " + page);
                                    vwPager.addView(btn);
                                }
                            } else {
                                Button btn = new Button(curActivity);
                                btn.setLayoutParams(buttonLayoutParams);
                                btn.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_normal));
                                btn.setTag(page);
                                btn.setText(String.valueOf(page));
                                btn.setHint("Page " + page);
                                vwPager.addView(btn);
                            }

                            // The loop adds at most the single page after the current one, and
                            // skips it when the current page is the last.
                            for (int i = page + 1; i < last_page; i++) {
                                if (i <= GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                    Button btn = new Button(curActivity);
                                    btn.setLayoutParams(buttonLayoutParams);
                                    btn.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_white));
                                    btn.setTag(i);
                                    btn.setText(String.valueOf(i));
                                    btn.setHint("Page " + i);
                                    btn.setOnClickListener(v -> {
                                        int iButtonID = (int) v.getTag();
                                        RefreshMethod(iButtonID);
                                    });
                                    vwPager.addView(btn);
                                }
                            }

                            // The ">>" button's tag is TOTAL_PAGES, so it jumps straight to the
                            // final page; it is left out when the current page is already the
                            // last.
                            if (page < GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                Button btn1 = new Button(curActivity);
                                btn1.setLayoutParams(buttonLayoutParams);
                                btn1.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_white));
                                btn1.setTag(GLOBAL_SESSION.connection.TOTAL_PAGES);
                                btn1.setText(">>");
                                btn1.setHint("Last Page");
                                btn1.setOnClickListener(v -> {
                                    int iButtonID = (int) v.getTag();
                                    RefreshMethod(iButtonID);
                                });
                                vwPager.addView(btn1);
                            }
                        }
                    } else {
                        // When the connection reports no page count, the footer shows the number
                        // of records received instead of a page indicator.
                        txtFooter.setText(Utils.fromHtml("Records <b>" + objResult.size() + "</b>"));
                    }

                    // A new adapter is made for each load, so the list always reflects only the
                    // current page's results.
                    objAdapter = new RecyclerDOCHeaderAdapter(objResult, SELECTABLE_RECORDS);
                    listDoc.setAdapter(objAdapter);

                    // The handler looks up the tapped row in this load's objResult. A null record
                    // or empty DOCNO shows an error dialog. In selectable mode the header goes
                    // back under "DOCHEADER" with Status "0" and result code -1 (RESULT_OK), and
                    // the screen closes. In view mode a tap does nothing.
                    objAdapter.setOnActionListener((view, position) -> {
                        DOCHeader docRec = objResult.get(position);

                        try {
                            if (docRec == null || docRec.DOCNO.isEmpty()) {
                                StatusView(false, "");
                                Utils.MessageDialog(curActivity, "Error", "Invalid Record!!", 1).show();
                            } else {
                                if (SELECTABLE_RECORDS) {
                                    Intent intent = new Intent();
                                    intent.putExtra("Status", "0");
                                    intent.putExtra("DOCHEADER", docRec);
                                    setResult(-1, intent);
                                    curActivity.finish();
                                }
                            }
                        } catch (Exception ex) {
                            StatusView(false, "");
                            Utils.MessageDialog(curActivity, "Error", ex.getMessage(), 1).show();
                        }
                    });

                    ShowRecords(!objResult.isEmpty());

                    // The connection reports server-side errors through its ErrorMessage field
                    // instead of throwing, so it is checked after the list has been shown.
                    if (!GLOBAL_SESSION.connection.ErrorMessage.toString().isEmpty()) {
                        FatalError(GLOBAL_SESSION.connection.ErrorMessage.toString(), true);
                    }
                } catch (Exception ex) {
                    // Any failure while building the results falls back to the empty view, clears
                    // the loading status and is reported with the code "X-0013".
                    ShowRecords(false);
                    StatusView(false, "");
                    FatalError("X-0013", ex.getMessage(), true);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Reached when SearchOrders throws on the IO thread; its message is passed to
                // FatalError.
                FatalError(e.getMessage(), true);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
