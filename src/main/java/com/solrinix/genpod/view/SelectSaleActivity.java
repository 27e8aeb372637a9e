/*
 * Shows a searchable, paged list of sale invoice headers and, when opened in selectable mode,
 * hands the tapped invoice back to the caller as the activity result. onCreate reads the intent
 * extras, initializes the shared session if no database profile is loaded yet, and then wires the
 * header, footer, empty-state and list controls; wiring the list triggers the first fetch of page
 * 1. Every fetch goes through RefreshMethod into SearchRecords, which queries the shared
 * connection on a background thread and, on the main thread, rebuilds the page-button row, the
 * footer and the list adapter. onResume registers a receiver for "network_status" broadcasts and
 * starts NetworkCheckService, and onPause reverses both so the cloud icon tracks server
 * reachability only while the screen is visible.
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

public class SelectSaleActivity extends MyAppActivity {
    /**
     * Passed as pagemax to every SearchInvoices call, so each fetch asks for at most 12 invoices.
     */
    private final int pagemax = 12;
    TextView txtFooter;
    private RecyclerView listDoc;
    private RecyclerDOCHeaderAdapter objAdapter;
    private ImageView imgLogo;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout vwPager;
    private TextInputEditText edtWords;
    //Empty
    private View EmptyView;
    private TextView MessageEmpty;
    /**
     * True gives the header "Select Invoice" and returns a tapped row to the caller; false gives
     * "View Invoice" and a tap only runs the validity check. It can be overridden by the
     * "SELECTABLE" extra.
     */
    private boolean SELECTABLE_RECORDS = true;
    /**
     * Set at the start of onCreate's try block, before any loader runs; it serves as the Context
     * for views and dialogs and is the instance that Out finishes.
     */
    private MyAppActivity curActivity = null;
    private LOCAL_SESSION session;
    /**
     * Search text sent with every fetch; it starts from the "WORD" extra and is replaced whenever
     * enter or search is pressed in edtWords.
     */
    private String query = "";
    /**
     * Remembers the page most recently requested, so a swipe refresh reloads that same page
     * instead of jumping back to page 1.
     */
    private int last_page = 1;

    @Override
    protected void onPause() {
        // Mirrors onResume: the receiver is unregistered and the service stopped on every pause,
        // so each resume's registration is matched by one removal.
        super.onPause();
        try {
            unregisterReceiver(networkStatusReceiver);
            Intent serviceIntent = new Intent(this, NetworkCheckService.class);
            stopService(serviceIntent);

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
     * Finishes without calling setResult, so the caller gets Android's default RESULT_CANCELED;
     * both back and the power button end up here.
     */
    void Out() {
        curActivity.finish();
    }

    /**
     * Must run after session is created, because the first-time branch reads session.APP_ID and
     * session.USERCODE.
     */
    void DB_INI() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("WORD")) {
                query = extras.getString("WORD");
            }
            if (extras.containsKey("SELECTABLE")) {
                SELECTABLE_RECORDS = extras.getBoolean("SELECTABLE");
            }
        }
        // Initialization and parameter loading happen only when no profile exists or its primary
        // database name is null or empty, so reopening the screen with a loaded profile skips
        // them; the null checks come first so the name is never read from a null profile.
        if (GLOBAL_SESSION.CurrentProfile == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME.isEmpty()) {//First Time

            GLOBAL_SESSION.ini(curActivity, session.APP_ID);
            GLOBAL_SESSION.LoadLocalParameters(curActivity, session.USERCODE);
        }
    }

    void loadFooter_Controls() {
        txtFooter = findViewById(R.id.txtFooter);
    }

    void loadHeader_Controls() {

        ImageButton btnPower = findViewById(com.solrinix.genesis_core.R.id.btnPower);

        TextView txtPrivative = findViewById(com.solrinix.genesis_core.R.id.txtHeader);
        // For example, SELECTABLE_RECORDS false yields "View Invoice".
        String header = (SELECTABLE_RECORDS ? "Select" : "View") + " Invoice";
        txtPrivative.setText(Utils.fromHtml(header));
        btnPower.setOnClickListener(view -> {
            Out();
        });
        imgLogo = findViewById(com.solrinix.genesis_core.R.id.imgLogo);
        // The starting icon comes from a one-off connectivity check here, showing cloud_cross when
        // offline; later changes arrive through networkStatusReceiver.
        Drawable drawableCloud;
        Drawable onDrawable = ContextCompat.getDrawable(curActivity, com.solrinix.genesis_core.R.drawable.cloud_cross);
        if (Utils.isNetworkConnected(curActivity)) {
            drawableCloud = ContextCompat.getDrawable(curActivity, com.solrinix.genesis_core.R.drawable.cloud);
        } else {
            drawableCloud = onDrawable;
        }
        imgLogo.setImageDrawable(drawableCloud);
        imgLogo.setOnClickListener(view -> Utils.OpenAbout(curActivity, ""));
    }

    void loadEmpty_Controls() {
        EmptyView = findViewById(R.id.EmptyForm);
        MessageEmpty = findViewById(R.id.txtEmpty);
        ImageView img = findViewById(R.id.imgEmpty);
        Utils.DisplayImage(curActivity, GLOBAL_SESSION.Full_IMAGE_URL_360, img);
    }

    private void ShowRecords(boolean show) {
        // The message is reset on each call, and the flag switches between the list and the empty
        // placeholder, one visible and the other gone.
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
     * The page is stored before the fetch starts, and the loading status shown here is cleared in
     * the observer's onNext or its catch block.
     */
    void RefreshMethod(int pageNumber) {
        last_page = pageNumber;
        StatusView(true, "Loading Records...");
        SearchRecords(query, pageNumber);
    }

    void loadMain_Controls() {
        edtWords = findViewById(R.id.edtWords);
        listDoc = findViewById(R.id.lstEvents);
        swipeRefreshLayout = findViewById(R.id.swiperefresh);
        vwPager = findViewById(R.id.pagePager);

        // A layout manager must be set before onNext attaches an adapter, otherwise the
        // RecyclerView lays out no rows.
        listDoc.setLayoutManager(new LinearLayoutManager(this));
        listDoc.setItemAnimator(new DefaultItemAnimator());

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once because StatusView shows progress for the
            // reload instead.
            swipeRefreshLayout.setRefreshing(false);
            RefreshMethod(last_page);
        });
        // Only the key-down of enter, numpad enter or search is consumed; every other key returns
        // false so typing still reaches the field.
        edtWords.setOnKeyListener((v, keyCode, event) -> {
            // If the event is a key-down event on the "enter" button
            if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                    (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH)) {
                // Perform action on key press
                query = Objects.requireNonNull(edtWords.getText()).toString().trim();
                // A new search always starts again from page 1, since the old page number may not
                // exist for the new results.
                RefreshMethod(1);
                return true;
            }
            return false;
        });
        // Shows the "WORD" extra in the field so the visible text matches the query used by the
        // first fetch.
        edtWords.setText(query);
        RefreshMethod(1);
        edtWords.requestFocus();
    }

    //region Life Circle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sale);
        // Order matters: curActivity and session are set before DB_INI, and txtFooter, EmptyView
        // and the header views exist before loadMain_Controls starts the first fetch whose
        // callback writes to them. An exception stops the remaining setup and is shown through
        // ErrorDialog.
        try {
            Binding(SplashActivity.class);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            curActivity = this;
            session = new LOCAL_SESSION(this);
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

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // This action string must match the one onReceive compares against, otherwise the icon
            // never updates.
            IntentFilter filter = new IntentFilter("network_status");

            // The overload with the export flag exists from API 33; older versions use the
            // two-argument form. RECEIVER_EXPORTED lets broadcasts sent from outside this app be
            // delivered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(networkStatusReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(networkStatusReceiver, filter);
            }
            Intent serviceIntent = new Intent(this, NetworkCheckService.class);
            // Started on each resume and stopped again in onPause.
            startService(serviceIntent);


        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorDialog(ex.getMessage());
        }
    }

    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent == null || intent.getAction() == null) {
                return;
            }
            if (intent.getAction().equalsIgnoreCase("network_status")) {
                // A missing "server_reachable" extra counts as offline because of the false
                // default.
                boolean isOnline = intent.getBooleanExtra("server_reachable", false);
                Drawable drawableCloud;
                Drawable onDrawable = ContextCompat.getDrawable(context, com.solrinix.genesis_core.R.drawable.cloud_cross);

                if (isOnline) {
                    drawableCloud = ContextCompat.getDrawable(context, com.solrinix.genesis_core.R.drawable.cloud);
                } else {
                    drawableCloud = onDrawable;
                }
                // imgLogo is assigned in onCreate, which runs before onResume registers this
                // receiver.
                imgLogo.setImageDrawable(drawableCloud);
            }
        }
    };

    //endregion

    private void SearchRecords(String strWords, int pageNo) {

        // fromCallable runs SearchInvoices on the IO scheduler and delivers its single list on the
        // main thread, where all view changes below happen; page, page size and the filter arrays
        // go to the connection unchanged, and in RxJava 3 a null return from the callable arrives
        // in onError.
        Observable.fromCallable(() -> GLOBAL_SESSION.connection.SearchInvoices(new String[]{"POSASL", "POSCSH"}, strWords, new String[]{"0", "1", "2", "5", "9"}, "", pageNo, pagemax, true)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<DOCHeader>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<DOCHeader> listRecords) {
                // Cleared first so the loading status also disappears if building the views below
                // throws.
                StatusView(false, "");
                try {
                    // The page counters are read from the connection after the call that just ran;
                    // with no page total, the else branch shows a plain record count instead of a
                    // pager.
                    if (GLOBAL_SESSION.connection.TOTAL_PAGES > 0) {
                        txtFooter.setText(Utils.fromHtml("<b>" + GLOBAL_SESSION.connection.PAGE_NUM + "/" + GLOBAL_SESSION.connection.TOTAL_PAGES + "</b>"));
                        // Old buttons are removed so pages do not pile up across fetches.
                        vwPager.removeAllViews();
                        // Width and margins are in pixels, so each button is 200 px wide.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(200, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(10, 5, 10, 5);
                        // Buttons are built only when there is more than one page and the
                        // requested page is within range; otherwise the row stays empty after the
                        // clear above.
                        if (GLOBAL_SESSION.connection.TOTAL_PAGES > 0 && GLOBAL_SESSION.connection.TOTAL_PAGES != 1 && !(pageNo > GLOBAL_SESSION.connection.TOTAL_PAGES)) {
                            boolean showStart = true;
                            // pageNo + 2 makes the forward loop add at most one page after the
                            // current one; for page 4 of 10 the row reads <<, 3, 4, 5, >>.
                            int startBucketPage = pageNo + 2;
                            // Past page 1, a "<<" button and the previous-page button go before
                            // the current one; the loop runs only for i = pageNo - 1.
                            if (pageNo > 1) {//Start first button
                                showStart = false;
                                Button buttonFirst = new Button(curActivity);
                                buttonFirst.setLayoutParams(params);
                                buttonFirst.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_white));
                                // The tag holds the target page, and the click handler reads it
                                // back as an int and passes it to RefreshMethod.
                                buttonFirst.setTag(1);
                                buttonFirst.setText("<<");
                                buttonFirst.setHint("First Page");
                                buttonFirst.setOnClickListener(view -> {
                                    // Pass the page number to the event handler
                                    int tag = (int) view.getTag();
                                    RefreshMethod(tag);
                                });
                                vwPager.addView(buttonFirst);
                                for (int i = pageNo - 1; i < pageNo; i++) {
                                    if (i > 0) {
                                        Button button = new Button(curActivity);
                                        button.setLayoutParams(params);
                                        button.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_white));
                                        button.setTag(i);
                                        button.setText(String.valueOf(i));
                                        button.setHint("Page " + i);
                                        button.setOnClickListener(view -> {
                                            // Pass the page number to the event handler
                                            int tag = (int) view.getTag();
                                            RefreshMethod(tag);
                                        });
                                        vwPager.addView(button);
                                    }
                                }
                            }
                            // Each of the three branches adds the same current-page button, drawn
                            // with button_normal and given no click listener.
                            if(showStart){
                                Button button = new Button(curActivity);
                                button.setLayoutParams(params);
                                button.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_normal));
                                button.setTag(pageNo);
                                button.setText(String.valueOf(pageNo));
                                button.setHint("Page " + pageNo);
                                vwPager.addView(button);
                            } else if (pageNo == GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                Button button = new Button(curActivity);
                                button.setLayoutParams(params);
                                button.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_normal));
                                button.setTag(pageNo);
                                button.setText(String.valueOf(pageNo));
                                button.setHint("Page " + pageNo);
                                vwPager.addView(button);
                            } else {
                                Button button = new Button(curActivity);
                                button.setLayoutParams(params);
                                button.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_normal));
                                button.setTag(pageNo);
                                button.setText(String.valueOf(pageNo));
                                button.setHint("Page " + pageNo);
                                vwPager.addView(button);
                            }
                            // The check against TOTAL_PAGES skips the next-page button on the last
                            // page.
                            for (int i = pageNo + 1; i < startBucketPage; i++) {
                                if (i <= GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                    Button button = new Button(curActivity);
                                    button.setLayoutParams(params);
                                    button.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_white));
                                    button.setTag(i);
                                    button.setText(String.valueOf(i));
                                    button.setHint("Page " + i);
                                    button.setOnClickListener(view -> {
                                        // Pass the page number to the event handler
                                        int tag = (int) view.getTag();
                                        RefreshMethod(tag);
                                    });
                                    vwPager.addView(button);
                                }
                            }
                            // A ">>" button tagged with the last page is added only before the
                            // last page; for page 1 of 3 the row reads 1, 2, >>, and for page 3 of
                            // 3 it reads <<, 2, 3.
                            if (pageNo < GLOBAL_SESSION.connection.TOTAL_PAGES) {
                                Button buttonLast = new Button(curActivity);
                                buttonLast.setLayoutParams(params);
                                buttonLast.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_white));
                                buttonLast.setTag(GLOBAL_SESSION.connection.TOTAL_PAGES);
                                buttonLast.setText(">>");
                                buttonLast.setHint("Last Page");
                                buttonLast.setOnClickListener(view -> {
                                    // Pass the page number to the event handler
                                    int tag = (int) view.getTag();
                                    RefreshMethod(tag);
                                });
                                vwPager.addView(buttonLast);
                            }

                        }
                    } else {
                        // For example, seven records give the footer "Records 7".
                        txtFooter.setText(Utils.fromHtml("Records <b>" + listRecords.size() + "</b>"));
                    }

                    // A new adapter is attached for each fetched page, replacing the previous
                    // page's rows.
                    objAdapter = new RecyclerDOCHeaderAdapter(listRecords, SELECTABLE_RECORDS);
                    listDoc.setAdapter(objAdapter);
                    objAdapter.setOnActionListener((view, position) -> {
                        // position indexes listRecords, the same list the adapter was built from.
                        DOCHeader objRecord = listRecords.get(position);
                        try {
                            // A null record or an empty DOCNO shows an error dialog and leaves the
                            // screen open.
                            if (objRecord == null || objRecord.DOCNO.isEmpty()) {
                                StatusView(false, "");
                                Utils.MessageDialog(curActivity, "Error", "Invalid Record!!", (byte) 1).show();
                                return;
                            }
                            // In selectable mode the record goes back with Status "0" and
                            // RESULT_OK before finishing; putExtra accepts it only as a Parcelable
                            // or Serializable.
                            if (SELECTABLE_RECORDS) {
                                //Return
                                Intent resultIntent = new Intent();
                                resultIntent.putExtra("Status", "0");
                                resultIntent.putExtra("DOCHEADER", objRecord);
                                setResult(Activity.RESULT_OK, resultIntent);
                                curActivity.finish();
                            }

                        } catch (Exception ex) {
                            StatusView(false, "");
                            Utils.MessageDialog(curActivity, "Error", ex.getMessage(), (byte) 1).show();
                        }
                    });

                    // An empty page shows the "No Record Found!!" placeholder instead of the list.
                    ShowRecords(!listRecords.isEmpty());
                    // The connection's error text is checked only after the list has been shown,
                    // and any non-empty message goes to FatalError.
                    if (!GLOBAL_SESSION.connection.ErrorMessage.toString().isEmpty()) {
                        FatalError(GLOBAL_SESSION.connection.ErrorMessage.toString(), true);
                    }
                } catch (Exception ex) {
                    // Any failure while building the views hides the list, clears the status and
                    // reports code X-0013.
                    ShowRecords(false);
                    StatusView(false, "");
                    FatalError("X-0013", ex.getMessage(), true);
                }


            }

            @Override
            public void onError(Throwable e) {
                // Exceptions thrown by SearchInvoices inside the callable arrive here on the main
                // thread.
                FatalError(e.getMessage(), true);
            }

            // fromCallable completes right after its single item, so there is nothing left to do.
            @Override
            public void onComplete() {

            }
        });

    }

}
