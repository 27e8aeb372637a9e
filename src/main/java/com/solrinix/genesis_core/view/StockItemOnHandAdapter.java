/*
 * Shows stock items as list rows, each with its code and description on one line and the on-hand
 * quantity on a second line. Row views are inflated only when the list passes no recycled view,
 * and are then re-bound on every getView call. Each row's select button passes the tapped view and
 * the row position to the BtnClickListener given through setOnBtnClickListener, so that listener
 * has to be set before any button is tapped.
 */
package com.solrinix.genesis_core.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.StkMaster;

import java.util.List;

public class StockItemOnHandAdapter extends BaseAdapter{
    private final Context context;
    /**
     * The caller's list is held as given, and getCount, getItem and getView all read it live.
     */
    private final List<StkMaster> MyList;

    private BtnClickListener onBtnClickListener;

    public interface BtnClickListener {
        void OnBtnClickListener(View tappedButton,int position);
    }
    public StockItemOnHandAdapter(Context context, List<StkMaster> list) {
        this.context = context;
        MyList =list;
    }
    @Override
    public int getCount() {
        return MyList.size();
    }
    @Override
    public Object getItem(int position) {
        return MyList.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever items are inserted or removed above
        // a row.
        return position;
    }
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View rowView = view;
        try {
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.trolley_item_row, null);
            }
            View mainView = rowView.findViewById(R.id.viewMain);
            TextView txtDesc = rowView.findViewById(R.id.txtDesc);
            TextView txtSub = rowView.findViewById(R.id.txtSub);
            Button btnSelect = rowView.findViewById(R.id.btnSelect);
            StkMaster smItem = (StkMaster) getItem(position);

            // The click handler is set again on every bind, because a recycled row would otherwise
            // report the position it was first bound to.
            btnSelect.setOnClickListener(v -> onBtnClickListener.OnBtnClickListener(v,position));

            String sCode = smItem.StockCode;

            // A non-empty LinkCode takes the place of StockCode: with StockCode "A1" and LinkCode
            // "B7", the first line reads "B7 - <b>description</b>". LinkCode must be non-null
            // here.
            if(!smItem.LinkCode.isEmpty()) {
                sCode = smItem.LinkCode;
            }

            // OnHand is formatted through Utils.formatDecimal and wrapped in bold tags before HTML
            // conversion.
            txtSub.setText(Utils.fromHtml("OnHand - <b>" + Utils.formatDecimal(smItem.OnHand)+"</b>"));
            txtDesc.setText(Utils.fromHtml(sCode +" - <b>"+ smItem.Description1 +"</b>"));
            mainView.setPadding(10, 10, 10, 10);


        } catch (Exception ex) {
            // Any exception while binding is caught, and the row is returned with whatever fields
            // were already set.
            ex.fillInStackTrace();
        }
        return rowView;
    }

    public void setOnBtnClickListener(BtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

}
