/*
 * List adapter for stock master records in trolley-style rows that show only the item line. That
 * line is the link code, or the stock code when the link code is empty, followed by the first
 * description in bold. The second line is always cleared. Each row's select button reports its
 * position to the listener set through setOnBtnClickListener. Rows are recycled through
 * convertView.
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

public class StockItemAdapter2 extends BaseAdapter {
    private final Context context;
    private final List<StkMaster> MyList;
    /**
     * Read only when a select button is clicked, so it must be set before the first click.
     */
    private BtnClickListener onBtnClickListener;

    public void setOnBtnClickListener(BtnClickListener onClickListener) {
        onBtnClickListener = onClickListener;
    }

    public StockItemAdapter2(Context context, List<StkMaster> MyList) {

        this.context = context;
        this.MyList = MyList;

    }


    @Override
    public int getCount() {
        // The list is not null-checked and must be non-null.
        return MyList.size();
    }

    @Override
    public Object getItem(int position) {
        return MyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.trolley_item_row, null);

            }


            View main = (View) convertView.findViewById(R.id.viewMain);
            TextView desc = (TextView) convertView.findViewById(R.id.txtDesc);
            TextView sub = (TextView) convertView.findViewById(R.id.txtSub);
            Button btnSelect = (Button) convertView.findViewById(R.id.btnSelect);

            StkMaster stock = (StkMaster) getItem(position);
            // A new handler is attached on every call, so a recycled row reports its current
            // position.
            btnSelect.setOnClickListener((view) -> onBtnClickListener.OnBtnClickListener(view, position));

            String line1,line2;
            line1 = stock.StockCode;
            // The link code takes precedence, and an empty one falls back to the stock code.
            if (!stock.LinkCode.isEmpty()) {
                line1 = stock.LinkCode;
            }
            // Setting empty text also clears any text a recycled row still held.
            line2 = "";



            sub.setText(Utils.fromHtml(line2));
            desc.setText(Utils.fromHtml(line1 +" - <b>"+stock.Description1+"</b>"));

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
