/*
 * Feeds a list view with STKSerialMst rows. Each row shows a code and serial number on one line
 * and mass and tare on a second, both rendered as HTML. Rows reuse convertView, and the adapter
 * keeps the list reference it was given.
 */
package com.solrinix.genesis_core.view;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.STKSerialMst;

import java.util.List;

@SuppressWarnings("all")
public class LabelItemAdapter extends BaseAdapter {
    private List<STKSerialMst> MyList;
    private Context context;

    public LabelItemAdapter(Context context, List<STKSerialMst> myList) {
        this.context = context;
        MyList = myList;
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
        // Item ids are simply row positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            // A view is inflated only when none is supplied for reuse; a recycled row has its text
            // overwritten below.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.trolley_item_row, null);
            }

            View vieMain = convertView.findViewById(R.id.viewMain);
            TextView txtDesc = convertView.findViewById(R.id.txtDesc);
            TextView txtSub = convertView.findViewById(R.id.txtSub);
            STKSerialMst stkSerial = (STKSerialMst) getItem(position);
            String desc = stkSerial.StockCode;
            // LinkCode takes the place of StockCode when it is not empty. A null LinkCode throws;
            // the exception is caught and the row is returned without new text.
            if (!stkSerial.LinkCode.isEmpty()) {
                desc = stkSerial.LinkCode;
            }
            // Mass and tare are passed to Utils.formatDecimal with 3, shown in bold and separated
            // by a bar.
            String sub = "Mass - <b>" + Utils.formatDecimal(stkSerial.Mass, 3) + "</b> | Tare - <b>" + Utils.formatDecimal(stkSerial.Tare, 3) + "</b>";
            Spanned subSpan = Utils.fromHtml(sub);
            // For a code of A1 and serial 42, the first line reads A1 - 42 with the serial in
            // bold.
            String details = desc + " - <b>" + stkSerial.SerialNo + "</b>";
            Spanned detailsSpan = Utils.fromHtml(details);
            txtSub.setText(subSpan);
            txtDesc.setText(detailsSpan);
            vieMain.setPadding(10, 10, 10, 10);
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return convertView;
    }

    public interface BtnClickListener {
        void OnBtnClickListener(View view, int position);
    }
}
