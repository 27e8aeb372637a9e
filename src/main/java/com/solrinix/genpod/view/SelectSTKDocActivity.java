/*
 * Searches stock documents by keyword and shows them in a paged list of 12 per page, either
 * returning the tapped document to the caller or only displaying it. onCreate reads the launch
 * extras, makes sure the global session has a profile, wires the header, footer and empty views,
 * and then loadMain_Controls starts the first search. Every search, whether from the text box,
 * swipe refresh or a pager button, goes through RefreshMethod to SearchRecords. SearchRecords runs
 * the query off the main thread and then rebuilds the adapter, footer and pager buttons from the
 * page counters on GLOBAL_SESSION.connection. The cloud icon in the header follows
 * "network_status" broadcasts, which are received only between onResume and onPause while
 * NetworkCheckService runs.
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
import com.solrinix.genesis_core.model.STKDocHead;
import com.solrinix.genesis_core.services.NetworkCheckService;
import com.solrinix.genpod.R;
import com.solrinix.genpod.SplashActivity;
import com.solrinix.genpod.view.widget.RecyclerSTKDOCHeaderAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

/**
 * Fields are filled in onCreate in a fixed order, so methods that touch views or curActivity are
 * only valid after that sequence has run.
 */
public class SelectSTKDocActivity extends MyAppActivity {

    private TextInputEditText edtWords;
    private RecyclerSTKDOCHeaderAdapter objAdapter;
    private RecyclerView listDoc;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView imgLogo;
    /**
     * Page size passed to every SearchStockDocument call.
     */
    private final int pagemax = 12;
    private LinearLayout vwPager;
    TextView txtFooter;
    private LOCAL_SESSION session;
    private View EmptyView;
    private TextView MessageEmpty;
    /**
     * Defaults to true unless the "SELECTABLE" extra says otherwise; when false the header reads
     * "View Document" and tapping a row returns nothing.
     */
    private boolean SELECTABLE_RECORDS = true;
    /**
     * Null until onCreate assigns it, so DB_INI and the load methods must not run before that
     * assignment.
     */
    private MyAppActivity curActivity = null;

    /**
     * Passed unchanged as the first argument of every search; it stays empty unless the "TXTP"
     * extra is supplied.
     */
    private String TXTP = "";
    /**
     * Current search text, seeded from the "WORD" extra and replaced whenever the user presses
     * Enter or Search in the text box.
     */
    private String query = "";
    /**
     * Page that swipe-to-refresh reloads; RefreshMethod updates it on every search.
     */
    private int last_page = 1;

    void Out(){

        curActivity.finish();
    }

    /**
     * Each extra overrides its default only when its key is present, so a caller may pass any
     * subset of WORD, TXTP and SELECTABLE.
     */
    void DB_INI(){

        Bundle value = curActivity.getIntent().getExtras();
        if(value != null){
            if(value.containsKey("WORD")){
                query = value.getString("WORD");
            }

            if(value.containsKey("TXTP")){
                TXTP = value.getString("TXTP");
            }

            if(value.containsKey("SELECTABLE")){
                SELECTABLE_RECORDS = value.getBoolean("SELECTABLE");
            }
        }

        // The global session is rebuilt only when there is no profile or its primary database name
        // is null or empty; this needs session to be created first.
        if(GLOBAL_SESSION.CurrentProfile == null || GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME == null ||
                GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME.isEmpty()) {
            GLOBAL_SESSION.ini(curActivity, session.APP_ID);
            GLOBAL_SESSION.LoadLocalParameters(curActivity, session.USERCODE);
        }

    }

    void loadFooter_Controls(){

        txtFooter = (TextView)findViewById(R.id.txtFooter);
    }

    /**
     * Must run after DB_INI, because the title depends on SELECTABLE_RECORDS as read from the
     * extras.
     */
    void loadHeader_Controls() {

        ImageButton btnPower = (ImageButton)findViewById(com.solrinix.genesis_core.R.id.btnPower);
        TextView txtHeader =  (TextView)findViewById(com.solrinix.genesis_core.R.id.txtHeader);

        txtHeader.setText(Utils.fromHtml("" + ((SELECTABLE_RECORDS) ? "Select" : "View") + " Document"));
        btnPower.setOnClickListener(v -> Out());

        imgLogo =  (ImageView)findViewById(com.solrinix.genesis_core.R.id.imgLogo);

        Drawable conn_Off = ContextCompat.getDrawable(curActivity, com.solrinix.genesis_core.R.drawable.cloud_cross);
        Drawable conn_on = ContextCompat.getDrawable(curActivity, com.solrinix.genesis_core.R.drawable.cloud);

        // Sets the starting icon from the device's current connectivity; networkStatusReceiver
        // replaces it later with the server reachability result.
        imgLogo.setImageDrawable((Utils.isNetworkConnected(curActivity)) ? conn_on : conn_Off);
        imgLogo.setOnClickListener(v -> Utils.OpenAbout(curActivity, ""));
    }

    void loadEmpty_Controls(){

        EmptyView = (View)findViewById(R.id.EmptyForm);
        MessageEmpty = (TextView)findViewById(R.id.txtEmpty);
        ImageView imgEmpty = (ImageView)findViewById(R.id.imgEmpty);
        Utils.DisplayImage(curActivity, GLOBAL_SESSION.Full_IMAGE_URL_360, imgEmpty);
    }

    /**
     * Switches between the list and the empty form. The empty message is reset on every call, so
     * it is in place whenever the empty form appears.
     */
    private void ShowRecords(boolean state){

        MessageEmpty.setText(Utils.fromHtml("No Record Found!!"));
        if(state) {
            listDoc.setVisibility(View.VISIBLE);
            EmptyView.setVisibility(View.GONE);
        } else {
            listDoc.setVisibility(View.GONE);
            EmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Records the page before searching, so a later swipe refresh repeats the same page. The
     * loading status is cleared in onNext once results arrive.
     */
    void RefreshMethod(int pPageNum){

        last_page = pPageNum;
        StatusView(true, "Loading Records...");
        SearchRecords(query, pPageNum);
    }

    void loadMain_Controls() {

        edtWords = (TextInputEditText) findViewById(R.id.edtWords);

        listDoc = (RecyclerView)findViewById(R.id.lstEvents);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        vwPager = (LinearLayout) findViewById(R.id.pagePager);

        listDoc.setLayoutManager(new LinearLayoutManager(this));
        listDoc.setItemAnimator(new DefaultItemAnimator());

        //Refresh functions
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once; loading progress is shown through StatusView
            // in RefreshMethod instead.
            swipeRefreshLayout.setRefreshing(false);
            RefreshMethod(last_page);
        });

        edtWords.setOnKeyListener((v, keyCode, event) -> {

            // Only key-down events are handled, so one press of Enter starts one search rather
            // than two.
            if(event.getAction() != KeyEvent.ACTION_DOWN)
                return false;

            if((keyCode == KeyEvent.KEYCODE_ENTER) ||(keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)
                    || (keyCode == KeyEvent.KEYCODE_SEARCH)){

                // A new search term always restarts at page 1; getText is checked for null before
                // trimming.
                query = Objects.requireNonNull(edtWords.getText()).toString().trim();
                RefreshMethod(1);

                // Returning true consumes the Enter key, so it does not also insert a newline or
                // move focus.
                return true;
            }

            return false;
        });

        // Shows any WORD passed in by the caller and runs the first search with it straight away,
        // before the user types.
        edtWords.setText(query);
        RefreshMethod(1);
        edtWords.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_stkdoc);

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

            IntentFilter statusIntentFilter = new IntentFilter("network_status");

            // Use Context.RECEIVER_EXPORTED for newer APIs
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(networkStatusReceiver, statusIntentFilter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(networkStatusReceiver, statusIntentFilter);
            }

            // Start the NetworkCheckService
            Intent serviceIntent = new Intent(this, NetworkCheckService.class);
            startService(serviceIntent);
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorDialog(ex.getMessage());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        try {

            unregisterReceiver(networkStatusReceiver);

            // Stop the NetworkCheckService
            Intent serviceIntent = new Intent(this, NetworkCheckService.class);
            stopService(serviceIntent);
        } catch (Exception ex) {
            ex.fillInStackTrace();
            ErrorDialog(ex.getMessage());
        }
    }

    /**
     * Runs on the main thread, so it can update imgLogo directly. A missing "server_reachable"
     * extra defaults to false and shows the crossed-out cloud.
     */
    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase("network_status")) {
                boolean isReachable = intent.getBooleanExtra("server_reachable", false);

                Drawable conn_Off = ContextCompat.getDrawable(context, com.solrinix.genesis_core.R.drawable.cloud_cross);
                Drawable conn_on = ContextCompat.getDrawable(context, com.solrinix.genesis_core.R.drawable.cloud);

                Drawable drawableToSet = isReachable ? conn_on : conn_Off;
                imgLogo.setImageDrawable(drawableToSet);
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Out();
    }

    /**
     * fromCallable runs the search on the io scheduler and delivers the result on the main thread.
     * A null result from the callable reaches onError instead of onNext. The page and status
     * arguments are forwarded unchanged.
     */
    private void SearchRecords(String pItem, int pPage){

        Observable.fromCallable(() -> GLOBAL_SESSION.connection.SearchStockDocument(TXTP, pItem,
                        new String[]{"O", "C"}, pPage, pagemax, true)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<STKDocHead>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Relies on the search call having set PAGE_NUM, TOTAL_PAGES and ErrorMessage
                    // on GLOBAL_SESSION.connection before it returned.
                    @Override
                    public void onNext(List<STKDocHead> response) {

                        StatusView(false,"");

                        try {

                            // With a page count the footer shows "page/total"; otherwise it shows
                            // the number of records returned, for example "Records 7".
                            if(GLOBAL_SESSION.connection.TOTAL_PAGES > 0){

                                txtFooter.setText(Utils.fromHtml("<b>" + GLOBAL_SESSION.connection.PAGE_NUM + "/" + GLOBAL_SESSION.connection.TOTAL_PAGES +"</b>"));

                                boolean firstTAG = true;
                                // Old pager buttons are cleared first, so a single-page result
                                // ends up with an empty pager.
                                vwPager.removeAllViews();

                                // One LayoutParams object, 200 pixels wide with wrap-content
                                // height, is shared by every pager button.
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(200,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                lp.setMargins(10,5,10,5);

                                // Pager buttons are built only when there is more than one page
                                // and the requested page does not go past the last one.
                                if((GLOBAL_SESSION.connection.TOTAL_PAGES > 0) &&
                                        (GLOBAL_SESSION.connection.TOTAL_PAGES != 1) &&
                                        (pPage <= GLOBAL_SESSION.connection.TOTAL_PAGES)){

                                    // Shows at most "<<", the previous page, the current page, the
                                    // next page and ">>". For page 3 of 5 that traces to "<<" (tag
                                    // 1), "2", current "3", "4" and ">>" (tag 5). For page 1 of 3
                                    // it gives "1", "2" and ">>" (tag 3).
                                    int pageStart = pPage;
                                    int pageEnd = pageStart + 2;

                                    // Page back
                                    if(pageStart > 1){

                                        Button btnPage = new Button(curActivity);
                                        btnPage.setLayoutParams(lp);
                                        btnPage.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_white));
                                        // The tag holds the target page; the click handler casts
                                        // it back to int and reloads that page.
                                        btnPage.setTag(1);
                                        btnPage.setText("<<");
                                        btnPage.setHint("First Page");
                                        btnPage.setOnClickListener(v -> {
                                            int page = (int)v.getTag();
                                            RefreshMethod(page);
                                        });

                                        vwPager.addView(btnPage);

                                        firstTAG = false;

                                        // Runs once, for pPage - 1, so only the page directly
                                        // before the current one gets its own button.
                                        for (int pageNum = pPage - 1; pageNum < pPage; pageNum++){
                                            if(pageNum > 0){
                                                Button btnPageX = new Button(curActivity);
                                                btnPageX.setLayoutParams(lp);
                                                btnPageX.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_white));
                                                btnPageX.setTag(pageNum);
                                                btnPageX.setText(String.valueOf(pageNum));
                                                btnPageX.setHint("Page " + pageNum);
                                                btnPageX.setOnClickListener(v -> {
                                                    int page = (int)v.getTag();
                                                    RefreshMethod(page);
                                                });

                                                vwPager.addView(btnPageX);
                                            }
                                        }

                                    }

                                    // Page Current
                                    if(firstTAG){

                                        Button btnPage = new Button(curActivity);
                                        btnPage.setLayoutParams(lp);
                                        btnPage.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_normal));
                                        btnPage.setTag(pPage);
                                        btnPage.setText(String.valueOf(pPage));
                                        btnPage.setHint("Page " + pPage);

                                        vwPager.addView(btnPage);

                                    } else {

                                        /// Current page is the last page
                                        if(pPage == GLOBAL_SESSION.connection.TOTAL_PAGES){

                                            Button btnPage = new Button(curActivity);
                                            btnPage.setLayoutParams(lp);
                                            btnPage.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_normal));
                                            btnPage.setTag(pPage);
                                            btnPage.setText(String.valueOf(pPage));
                                            btnPage.setHint("Page " + pPage);

                                            vwPager.addView(btnPage);
                                        } else {
                                            Button btnPage = new Button(curActivity);
                                            btnPage.setLayoutParams(lp);
                                            btnPage.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_normal));
                                            btnPage.setTag(pPage);
                                            btnPage.setText(String.valueOf(pPage));
                                            btnPage.setHint("Page " + pPage);

                                            vwPager.addView(btnPage);
                                        }
                                    }

                                    // Page forward
                                    for (int pageNum = pPage + 1; pageNum < pageEnd; pageNum++){
                                        if(pageNum <= GLOBAL_SESSION.connection.TOTAL_PAGES){
                                            Button btnPageX = new Button(curActivity);
                                            btnPageX.setLayoutParams(lp);
                                            btnPageX.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_white));
                                            btnPageX.setTag(pageNum);
                                            btnPageX.setText(String.valueOf(pageNum));
                                            btnPageX.setHint("Page " + pageNum);
                                            btnPageX.setOnClickListener(v -> {
                                                int page = (int)v.getTag();
                                                RefreshMethod(page);
                                            });

                                            vwPager.addView(btnPageX);
                                        }


                                    }

                                    // ">>" appears only when a later page exists, and it jumps
                                    // straight to TOTAL_PAGES.
                                    if(pPage < GLOBAL_SESSION.connection.TOTAL_PAGES){

                                        Button btnPage = new Button(curActivity);
                                        btnPage.setLayoutParams(lp);
                                        btnPage.setBackground(curActivity.getResources().getDrawable(com.solrinix.genesis_core.R.drawable.button_white));
                                        btnPage.setTag(GLOBAL_SESSION.connection.TOTAL_PAGES);
                                        btnPage.setText(">>");
                                        btnPage.setHint("Last Page");
                                        btnPage.setOnClickListener(v -> {
                                            int page = (int)v.getTag();
                                            RefreshMethod(page);
                                        });

                                        vwPager.addView(btnPage);

                                    }
                                }

                            } else

                                txtFooter.setText(Utils.fromHtml("Records <b>" + response.size() + "</b>"));

                            // A new adapter is created for every page. The click handler captures
                            // this response, so pos indexes the rows currently on screen.
                            objAdapter = new RecyclerSTKDOCHeaderAdapter(response, SELECTABLE_RECORDS);
                            listDoc.setAdapter(objAdapter);

                            objAdapter.setOnActionListener((view, pos) -> {

                                STKDocHead val = response.get(pos);

                                try {

                                    // A null row or a DocNo of zero or less is rejected with an
                                    // "Invalid Record!!" dialog instead of being returned.
                                    if((val == null) || (val.DocNo <= 0)){

                                        StatusView(false, "");
                                        Utils.MessageDialog(curActivity, "Error", "Invalid Record!!", 1).show();
                                        return;
                                    }

                                    // In select mode the row goes back to the caller as
                                    // "STKDOCHEADER" with Status "0" and RESULT_OK, and the
                                    // activity closes. In view mode the tap has no further effect.
                                    if(SELECTABLE_RECORDS) {

                                        Intent data = new Intent();
                                        data.putExtra("Status", "0");
                                        data.putExtra("STKDOCHEADER", val);
                                        setResult(RESULT_OK, data);
                                        curActivity.finish();
                                    }

                                } catch (Exception ex){

                                    StatusView(false,"");
                                    Utils.MessageDialog(curActivity, "Error", ex.getMessage(), 1).show();
                                }

                            });

                            // An empty page hides the list and shows the empty form with its
                            // message.
                            ShowRecords(!response.isEmpty());

                            // The list is shown first; a non-empty error message from the
                            // connection is then reported as fatal.
                            if(!GLOBAL_SESSION.connection.ErrorMessage.toString().isEmpty())
                                FatalError(GLOBAL_SESSION.connection.ErrorMessage.toString(), true);

                        } catch (Exception ex) {

                            // Any exception while building the pager or the list hides the
                            // records, clears the status and reports code "X-0013".
                            ShowRecords(false);
                            StatusView(false,"");
                            FatalError("X-0013", ex.getMessage(), true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        FatalError(e.getMessage(), true);
                    }

                    @Override
                    public void onComplete() {

                    }


                });
    }
}
