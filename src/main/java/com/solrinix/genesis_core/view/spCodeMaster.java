/*
 * Adapts a list of code records for a spinner, showing each one as HTML text with its code and
 * description in the combo_item layout. Collapsed and drop-down rows are built identically from a
 * freshly inflated row. The one difference is that the drop-down row hides the icon view, while
 * the collapsed row leaves it as the layout defines it.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.CodeMaster;

import java.util.List;

public class spCodeMaster extends ArrayAdapter<CodeMaster> {
    private final LayoutInflater flater;

    public spCodeMaster(Activity context, int resource, int textViewResourceId, List<CodeMaster> objects) {
        super(context, resource, textViewResourceId, objects);
        flater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // There is no try block in this adapter, so a missing view id or other failure propagates
        // to the caller.
        CodeMaster item = getItem(position);
        View row = flater.inflate(R.layout.combo_item, null, true);
        TextView txtTitle = row.findViewById(R.id.txtTitle);
        StringBuilder data = new StringBuilder();
        // A null element yields a red prompt in place of the code and description.
        if (item == null) {
            data.append("<font color='#ff0000'>Please Select Valid Code</font>");
        } else {
            data.append("Code: ");
            data.append(item.Code);
            data.append("<br>");
            data.append("Name: ");
            data.append(item.Description);
            data.append("<br>");
        }
        // The text carries br and font tags, so it is converted through Utils.fromHtml rather than
        // set as plain text.
        txtTitle.setText(Utils.fromHtml(data.toString()));
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        CodeMaster item = getItem(position);
        View row = flater.inflate(R.layout.combo_item, null, true);
        TextView txtTitle = row.findViewById(R.id.txtTitle);
        StringBuilder data = new StringBuilder();
        if (item == null) {
            data.append("<font color='#ff0000'>Please Select Valid Code</font>");
        } else {
            data.append("Code: ");
            data.append(item.Code);
            data.append("<br>");
            data.append("Name: ");
            data.append(item.Description);
            data.append("<br>");
        }
        txtTitle.setText(Utils.fromHtml(data.toString()));
        ImageView imageView = row.findViewById(R.id.imageView);
        // Hidden with GONE so drop-down rows take no space for an icon.
        imageView.setVisibility(View.GONE);
        return row;
    }
}
