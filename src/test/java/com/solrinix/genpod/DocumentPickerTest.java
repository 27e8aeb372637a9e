/*
 * Walks all seven POD types from one main menu: each menu button opens NewPOD, NewPOD starts its
 * document picker by itself, and the picker is built from that Intent. For each picker the test
 * waits for the first page, forces a refresh, and flips to page 2 and back when there is one. It
 * then searches for a word with no match and then for a real one, selects the first row and checks
 * the result extras. The result is handed back to NewPOD, whose document button must then show the
 * chosen number.
 */
package com.solrinix.genpod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solrinix.genesis_core.MenuTestBase;
import com.solrinix.genpod.view.NewPODActivity;
import com.solrinix.genpod.view.SelectDispatchNotesActivity;
import com.solrinix.genpod.view.SelectGRVActivity;
import com.solrinix.genpod.view.SelectOrderActivity;
import com.solrinix.genpod.view.SelectSTKDocActivity;
import com.solrinix.genpod.view.SelectSaleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** Each document picker, opened by NewPOD for its POD type, lists, pages, refreshes, searches and returns a record. */
public class DocumentPickerTest extends MenuTestBase {

    // POD type and menu button, picker, rows on page 1 and page 2, a search word and its rows, the returned extra.
    private static final Object[][] PICKERS = {
            {"SALES_INVOICE", R.id.btnSaleInvoice, SelectSaleActivity.class, 12, 3, "acme", 5, "DOCHEADER"},
            {"SALES_ORDER", R.id.btnSaleOrder, SelectOrderActivity.class, 12, 2, "delta", 2, "DOCHEADER"},
            {"SALES_QUOTATION", R.id.btnSaleQuotation, SelectOrderActivity.class, 3, 0, "chairs", 1, "DOCHEADER"},
            {"GRV", R.id.btnGRV, SelectGRVActivity.class, 12, 2, "paint", 5, "STKGRVHEADER"},
            {"IBT", R.id.btnIBT, SelectSTKDocActivity.class, 12, 1, "cement", 2, "STKDOCHEADER"},
            {"WBT", R.id.btnWBT, SelectSTKDocActivity.class, 3, 0, "chairs", 1, "STKDOCHEADER"},
            {"DISPATCH_NOTES", R.id.btnDispatchNotes, SelectDispatchNotesActivity.class, 12, 2, "baker", 2, "DEBDISPHDR"},
    };

    /**
     * Returns -1 while no adapter is set, so a wait for any count, even 0, cannot pass before the
     * first load.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Clicks every pager child whose label matches, and each child is cast to Button.
     */
    private static void page(Activity picker, String label) {
        ViewGroup pager = picker.findViewById(R.id.pagePager);
        for (int i = 0; i < pager.getChildCount(); i++)
            if (((Button) pager.getChildAt(i)).getText().toString().equals(label)) pager.getChildAt(i).performClick();
    }

    /**
     * Enter is sent as a key-down on the words box, as a keyboard's search key would arrive.
     */
    private static void search(Activity picker, String word) {
        EditText words = picker.findViewById(R.id.edtWords);
        words.setText(word);
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void eachPickerListsPagesSearchesAndReturnsTheRecord() throws Exception {
        MainActivity menu = openMain();
        for (Object[] p : PICKERS) {
            NewPODActivity pod = open(menu, (int) p[1], NewPODActivity.class);
            assertEquals(p[0], opened.getStringExtra("POD_TYPE"));
            // NewPOD starts the picker by itself, so the test polls until a started activity is
            // queued.
            waitFor(() -> shadowOf(pod).peekNextStartedActivity() != null);
            Intent pick = nextStarted(pod);
            assertEquals(((Class<?>) p[2]).getName(), pick.getComponent().getClassName());
            Activity picker = Robolectric.buildActivity((Class<? extends Activity>) p[2], pick).setup().get();
            RecyclerView list = picker.findViewById(R.id.lstEvents);
            waitFor(() -> rows(list) == (int) p[3]);

            // Refresh before paging: the first search can finish before the ResetGlobals that Binding
            // posts runs, and then the first page is drawn without a page count or pager.
            RecyclerView.Adapter<?> before = list.getAdapter();
            SwipeRefreshLayout swipe = picker.findViewById(R.id.swiperefresh);
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
            // Waiting for a different adapter instance keeps the first load's matching count from
            // ending the wait early.
            waitFor(() -> list.getAdapter() != before && rows(list) == (int) p[3]);
            // Pickers with nothing on page 2 skip paging, such as SALES_QUOTATION with its 3 rows.
            if ((int) p[4] > 0) {
                page(picker, "2");
                waitFor(() -> rows(list) == (int) p[4]);
                page(picker, "1");
                // Page 1 holds 12 rows for every picker that pages.
                waitFor(() -> rows(list) == 12);
            }

            // A word that matches nothing must show the empty form, so the next search also proves
            // that the list comes back.
            search(picker, "zzzz");
            waitFor(() -> picker.findViewById(R.id.EmptyForm).getVisibility() == View.VISIBLE);
            search(picker, (String) p[5]);
            waitFor(() -> rows(list) == (int) p[6] && list.getVisibility() == View.VISIBLE);

            clickRow(list, 0, R.id.btnSelect);
            assertTrue(picker.isFinishing());
            Intent result = shadowOf(picker).getResultIntent();
            assertEquals("0", result.getStringExtra("Status"));
            // The selected record travels as a Serializable extra under the table's key, for
            // example DOCHEADER for sales invoices.
            assertNotNull(result.getSerializableExtra((String) p[7]));
            finishWith(pod, pick, picker);
            assertTrue(((Button) pod.findViewById(R.id.btnDocument)).getText().toString().contains("Number: "));
        }
    }
}
