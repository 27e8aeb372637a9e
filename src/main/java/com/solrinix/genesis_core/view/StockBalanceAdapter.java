/*
 * List adapter that shows one row per warehouse balance of a stock item. The body names the
 * warehouse and, when a unit source was supplied, shows an available quantity in that item's units
 * after deducting committed stock. Each deduction is switched on by a session module parameter.
 * The header shows company and branch and is hidden for the session's own company. Each
 * constructor supplies the units, one from a trolley line and the other from a stock master
 * record; getView checks the trolley line first. Rows are recycled through convertView.
 */
package com.solrinix.genesis_core.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.STKBalance;
import com.solrinix.genesis_core.model.StkMaster;
import com.solrinix.genesis_core.model.TrolleyItem;

import java.util.List;

public class StockBalanceAdapter extends BaseAdapter {
    private final Context context;
    private final List<STKBalance> MyList;
    /**
     * Each constructor sets only one of these two fields; if neither is set, the row has no
     * quantity line.
     */
    private TrolleyItem STK_ITEM;
    private StkMaster STK;

    public StockBalanceAdapter(Context context, List<STKBalance> MyList, StkMaster stkItem) {
        this.STK=stkItem;
        this.context = context;
        this.MyList = MyList;

    }
    public StockBalanceAdapter(Context context, List<STKBalance> MyList, TrolleyItem stkItem) {
        this.STK_ITEM=stkItem;
        this.context = context;
        this.MyList = MyList;

    }


    @Override
    public int getCount() {
        // The list is not null-checked, so it must be non-null.
        return MyList.size();
    }

    @Override
    public Object getItem(int position) {
        return MyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.select_item, null);

            }


            View main = (View) convertView.findViewById(R.id.viewMain);
            TextView title = convertView.findViewById(R.id.txtTitle);
            TextView subTitle = convertView.findViewById(R.id.txtBody);

            STKBalance stock = (STKBalance) getItem(position);

            float TOTAL = 0;
            StringBuilder sb = new StringBuilder();

            // An empty warehouse name falls back to the warehouse code.
            if (!stock.WHName.isEmpty()) {
                sb.append("Warehouse:  [<b>").append(stock.WHName).append("</b>]").append("<br/>");
            } else {
                sb.append("Warehouse:  [<b>").append(stock.WH).append("</b>]").append("<br/>");
            }

            // Deduct committed quantities according to the enabled module parameters
            if (this.STK_ITEM != null) {
                // Each quantity is divided by the item's units before the deductions. Example:
                // OnHand 24, SalesOrder 6, units 6, and only key 138 set to "Y": 24/6 - 6/6 = 3.
                TOTAL = stock.OnHand / this.STK_ITEM.getUnits();
                // A deduction applies only when the module parameter under its key reads "Y", in
                // any letter case.
                if (Utils.Number_Map_String(GLOBAL_SESSION.MOD_Param, 138).equalsIgnoreCase("Y")) {
                    TOTAL -= stock.SalesOrder / this.STK_ITEM.getUnits();
                }
                if (Utils.Number_Map_String(GLOBAL_SESSION.MOD_Param, 139).equalsIgnoreCase("Y")) {
                    TOTAL -= stock.Laybye / this.STK_ITEM.getUnits();
                }
                if (Utils.Number_Map_String(GLOBAL_SESSION.MOD_Param, 140).equalsIgnoreCase("Y")) {
                    TOTAL -= stock.Intransit / this.STK_ITEM.getUnits();
                }
                if (Utils.Number_Map_String(GLOBAL_SESSION.MOD_Param, 142).equalsIgnoreCase("Y")) {
                    TOTAL -= stock.Dispatch / this.STK_ITEM.getUnits();
                }

                // Math.ceil followed by the int cast turns the sg_RoundTo result into a whole
                // number rounded up, so 2.4 is shown as 3.
                sb.append("ON-HAND: [<b>").append((int) Math.ceil(Utils.sg_RoundTo(TOTAL,3))).append("</b>]").append("<br/>");

            }else if(this.STK!=null){
                // These are the same deductions as in the trolley-line branch, but they use the
                // stock master's Units field.
                TOTAL = stock.OnHand / this.STK.Units;
                if (Utils.Number_Map_String(GLOBAL_SESSION.MOD_Param, 138).equalsIgnoreCase("Y")) {
                    TOTAL -= stock.SalesOrder / this.STK.Units;
                }
                if (Utils.Number_Map_String(GLOBAL_SESSION.MOD_Param, 139).equalsIgnoreCase("Y")) {
                    TOTAL -= stock.Laybye / this.STK.Units;
                }
                if (Utils.Number_Map_String(GLOBAL_SESSION.MOD_Param, 140).equalsIgnoreCase("Y")) {
                    TOTAL -= stock.Intransit / this.STK.Units;
                }
                if (Utils.Number_Map_String(GLOBAL_SESSION.MOD_Param, 142).equalsIgnoreCase("Y")) {
                    TOTAL -= stock.Dispatch / this.STK.Units;
                }

                sb.append("ON-HAND: [<b>").append((int) Math.ceil(Utils.sg_RoundTo(TOTAL,3))).append("</b>]").append("<br/>");

            }


            subTitle.setText(Utils.fromHtml(sb.toString()));
            // The company header is hidden for the session's own company and shown for any other.
            if (stock.CO.equalsIgnoreCase(GLOBAL_SESSION.ACCOUNT_COMPANY)) {
                title.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
            }

            // The header shows the company followed by the branch in bold, and its text is set
            // even while it is hidden.
            String loginCO=stock.CO +" - <b>"+stock.Branch+"</b>";

            title.setText(Utils.fromHtml(loginCO));

            // setPadding takes raw pixels, so this padding does not scale with screen density.
            main.setPadding(10, 10, 10, 10);



        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return convertView;

    }


    public interface BtnClickListener {


        void OnBtnClickListener(View view, int position);
    }
}
