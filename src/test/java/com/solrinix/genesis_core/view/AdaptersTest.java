/*
 * Binds stock-balance, stock-item, label and print-template adapters into real row layouts under
 * Robolectric and reads back the text and visibility they set. Module parameters in the shared
 * session steer how balances are computed, so each test sets its own and the After hook clears
 * them. The recycled-row test passes an already bound row back in as convertView, which proves
 * each bind rewrites the row's state instead of keeping the previous row's.
 */
package com.solrinix.genesis_core.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.model.STKBalance;
import com.solrinix.genesis_core.model.STKSerialMst;
import com.solrinix.genesis_core.model.StkMaster;
import com.solrinix.genesis_core.model.SysPrintTemplate;
import com.solrinix.genesis_core.model.TrolleyItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** The library adapters that apply rules, bound through getView into their layouts. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * The Robolectric application context inflates every row layout the adapters build.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void clearParameters() {
        // MOD_Param is static session state, and replacing it keeps the flags set here out of
        // later tests in the same run.
        GLOBAL_SESSION.MOD_Param = new SparseArray<>();
    }

    /**
     * Binds position 0 with no view to recycle, so the adapter inflates a fresh row into a
     * throwaway parent. It then returns the text of the view with the given id.
     */
    private String text(BaseAdapter adapter, int id) {
        View row = adapter.getView(0, null, new FrameLayout(context));
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void balancesPricesAndMassesFollowTheirRules() {
        GLOBAL_SESSION.MOD_Param = new SparseArray<>();
        GLOBAL_SESSION.MOD_Param.put(138, "Y");
        GLOBAL_SESSION.MOD_Param.put(139, "N");
        GLOBAL_SESSION.MOD_Param.put(140, "y");
        GLOBAL_SESSION.MOD_Param.put(142, "Y");
        STKBalance balance = new STKBalance();
        balance.WH = "01";
        balance.OnHand = 24;
        balance.SalesOrder = 6;
        balance.Laybye = 12;
        balance.Intransit = 6;
        balance.Dispatch = 1.5f;
        TrolleyItem box = new TrolleyItem();
        box.Units = 6;
        // 24/6 - 6/6 - 6/6 - 1.5/6 = 1.75 boxes, shown rounded up; Laybye (139 off) is not deducted.
        assertEquals("Warehouse: [01]\nON-HAND: [2]", text(new StockBalanceAdapter(context, Collections.singletonList(balance), box), R.id.txtBody).trim());
        StkMaster single = new StkMaster();
        single.Units = 1;
        // With Units 1 the same figures give 24 - 6 - 6 - 1.5 = 10.5, again shown rounded up as
        // 11.
        assertEquals("Warehouse: [01]\nON-HAND: [11]", text(new StockBalanceAdapter(context, Collections.singletonList(balance), single), R.id.txtBody).trim());

        StkMaster cement = new StkMaster();
        cement.StockCode = "CEM50";
        cement.LinkCode = "6001234";
        cement.Description1 = "Cement 50kg";
        cement.Incl = 114.5f;
        cement.Excl = 99.565f;
        StockItemAdapter prices = new StockItemAdapter(context, Collections.singletonList(cement));
        // Prices print to two decimals, so 114.5 shows as 114.50 and 99.565 as 99.57.
        assertEquals("Incl - 114.50 | Excl - 99.57", text(prices, R.id.txtSub).trim());
        assertEquals("6001234 - Cement 50kg", text(prices, R.id.txtDesc));

        STKSerialMst label = new STKSerialMst();
        label.StockCode = "CEM50";
        label.SerialNo = "SN-9";
        label.Mass = 1.25;
        label.Tare = 0.1;
        LabelItemAdapter labels = new LabelItemAdapter(context, Collections.singletonList(label));
        // Mass and tare print to three decimals, so 1.25 shows as 1.250 and 0.1 as 0.100.
        assertEquals("Mass - 1.250 | Tare - 0.100", text(labels, R.id.txtSub));
        assertEquals("CEM50 - SN-9", text(labels, R.id.txtDesc));
    }

    @Test
    public void recycledRowsShowTheirOwnCompanyHeaderAndDeleteButton() {
        GLOBAL_SESSION.MOD_Param = new SparseArray<>();
        String company = GLOBAL_SESSION.ACCOUNT_COMPANY;
        GLOBAL_SESSION.ACCOUNT_COMPANY = "01";
        STKBalance own = new STKBalance();
        own.CO = "01";
        STKBalance other = new STKBalance();
        other.CO = "02";
        StkMaster item = new StkMaster();
        item.Units = 1;
        StockBalanceAdapter balances = new StockBalanceAdapter(context, Arrays.asList(own, other), item);
        FrameLayout parent = new FrameLayout(context);
        // Row 0 belongs to the signed-in company 01, so its company header stays hidden.
        View row = balances.getView(0, null, parent);
        assertEquals(View.GONE, row.findViewById(R.id.txtTitle).getVisibility());
        // Rebinding that same row view for position 1, which belongs to company 02, must show the
        // header. A hidden title left over from row 0 would fail this check.
        assertEquals(View.VISIBLE, balances.getView(1, row, parent).findViewById(R.id.txtTitle).getVisibility());
        // Put back so the changed company does not reach later tests.
        GLOBAL_SESSION.ACCOUNT_COMPANY = company;

        SysPrintTemplate mine = new SysPrintTemplate("MINE");
        mine.IsSystem = false;
        RecyclerSysPrintTemplateAdapter templates = new RecyclerSysPrintTemplateAdapter(context, Arrays.asList(new SysPrintTemplate("SYS"), mine));
        RecyclerSysPrintTemplateAdapter.CustomViewHolder card = templates.onCreateViewHolder(parent, 0);
        // Both positions bind into one holder, so delete's visibility must be set on every bind.
        // It stays hidden for the template left as constructed and shows for the one with IsSystem
        // false.
        templates.onBindViewHolder(card, 0);
        assertEquals(View.GONE, card.btnDelete.getVisibility());
        templates.onBindViewHolder(card, 1);
        assertEquals(View.VISIBLE, card.btnDelete.getVisibility());
    }
}
