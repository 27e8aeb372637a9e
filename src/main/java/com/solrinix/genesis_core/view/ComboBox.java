/*
 * Adapts a list of ComboItem entries for a spinner-style control. Both the closed view and each
 * drop-down row are drawn from the combo_item layout, with the item's title rendered as HTML.
 * Every call inflates a new row and ignores convertView.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.ComboItem;

import java.util.List;
import java.util.Objects;

@SuppressWarnings("all")
public class ComboBox extends ArrayAdapter<ComboItem> {
    /**
     * Taken from the activity passed to the constructor, hence the Activity parameter rather than
     * any Context.
     */
    final LayoutInflater flater;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View item = flater.inflate(R.layout.combo_item, null, true);
        try {
            ComboItem comboItem = getItem(position);
            TextView txtDesc = item.findViewById(R.id.txtTitle);
            // A null item makes requireNonNull throw; the exception is caught and the row is
            // returned with the layout's own text.
            txtDesc.setText(Utils.fromHtml(Objects.requireNonNull(comboItem).title));
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return item;
    }

    public ComboBox(Activity context, int resource, int textViewResourceId, List<ComboItem> objects) {
        // resource and textViewResourceId reach ArrayAdapter, but both overridden views inflate
        // combo_item instead.
        super(context, resource, textViewResourceId, objects);
        flater = context.getLayoutInflater();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View item = flater.inflate(R.layout.combo_item, null, true);
        try {
            ComboItem comboItem = getItem(position);
            TextView txtDesc = item.findViewById(R.id.txtTitle);
            txtDesc.setText(Utils.fromHtml(Objects.requireNonNull(comboItem).title));
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return item;
    }

}
