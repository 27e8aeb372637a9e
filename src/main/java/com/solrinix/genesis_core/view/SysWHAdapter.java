/*
 * Supplies the rows for a warehouse picker built on ArrayAdapter, using the combo_item layout for
 * both the closed view and the dropdown. The selected view shows WHNAME next to a warehouse icon,
 * and each dropdown entry shows only WHNAME. Every call inflates a new row, and errors are caught
 * so that a row is always returned.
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
import com.solrinix.genesis_core.model.SYSWH;

import java.util.List;
import java.util.Objects;

public class SysWHAdapter extends ArrayAdapter<SYSWH> {

    final LayoutInflater flater;

    public SysWHAdapter(Activity activity, int resource, int textViewResourceId, List<SYSWH> objects) {
        super(activity, resource, textViewResourceId, objects);
        flater = activity.getLayoutInflater();
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call, and the passed-in view is ignored.
        View rowview = flater.inflate(R.layout.combo_item, null, true);
        try {

            SYSWH item =getItem(position);
            TextView txtTitle = rowview.findViewById(R.id.txtTitle);
            // A null item throws in requireNonNull; the exception is caught, and the row keeps its
            // layout defaults.
            txtTitle.setText(Objects.requireNonNull(item).WHNAME);
            ImageView imageView =  rowview.findViewById(R.id.imageView);
            // The warehouse icon appears only in the closed spinner view.
            imageView.setImageDrawable(getContext().getResources().getDrawable( R.drawable.warehouse_32px));



        } catch (Exception e) {
            e.fillInStackTrace();

        }

        return rowview;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        View rowview = flater.inflate(R.layout.combo_item, null, true);
        try {

            SYSWH item =getItem(position);

            TextView txtTitle = rowview.findViewById(R.id.txtTitle);
            txtTitle.setText(Objects.requireNonNull(item).WHNAME );
            ImageView imageView =  rowview.findViewById(R.id.imageView);
            // The icon is removed from dropdown entries, so each entry is text alone.
            imageView.setVisibility(View.GONE);

        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return rowview;
    }
}
