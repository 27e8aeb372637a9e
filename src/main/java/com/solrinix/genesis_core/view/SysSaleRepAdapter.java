/*
 * Supplies the rows for a sales-rep picker built on ArrayAdapter, using the combo_item layout for
 * both the closed view and the dropdown list. The closed view shows the rep's name with a user
 * icon, and each dropdown entry shows only the name. Both methods inflate a new row on every call.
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
import com.solrinix.genesis_core.model.SysSalesRep;

import java.util.List;
import java.util.Objects;

public class SysSaleRepAdapter  extends ArrayAdapter<SysSalesRep> {
    /**
     * Taken from the activity once, and used by both view methods.
     */
    final LayoutInflater flater;
    public SysSaleRepAdapter(Activity activity, int resource, int textViewResourceId, List<SysSalesRep> objects) {
        super(activity, resource, textViewResourceId, objects);
        flater = activity.getLayoutInflater();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The recycled view argument is not used, and each call inflates a fresh combo_item row.
        View rowview = flater.inflate(R.layout.combo_item, null, true);
        try {

            SysSalesRep item =getItem(position);
            TextView txtTitle = rowview.findViewById(R.id.txtTitle);
            // A null item makes requireNonNull throw; the catch below then returns the row with
            // its layout defaults.
            txtTitle.setText(Objects.requireNonNull(item).RepName);
            ImageView imageView =  rowview.findViewById(R.id.imageView);
            // The icon is set only in the closed view.
            imageView.setImageDrawable(getContext().getResources().getDrawable( R.drawable.user_16px));


        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return rowview;

    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        View rowview = flater.inflate(R.layout.combo_item, null, true);
        try {
            SysSalesRep item =getItem(position);
            TextView txtTitle = rowview.findViewById(R.id.txtTitle);
            txtTitle.setText(Objects.requireNonNull(item).RepName);
            ImageView imageView =  rowview.findViewById(R.id.imageView);
            // The image is hidden so that dropdown entries show text only.
            imageView.setVisibility(View.GONE);

        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return rowview;
    }
}
