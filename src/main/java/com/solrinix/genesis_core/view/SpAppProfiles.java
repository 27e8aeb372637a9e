/*
 * Spinner adapter for app profiles. The closed view and the dropdown rows each inflate a fresh
 * combo_item row on every call and show the item's toString() rendered as HTML. The closed view
 * also shows a fixed database icon, while the dropdown rows hide the icon.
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
import com.solrinix.genesis_core.model.AppProfile;

import java.util.List;
import java.util.Objects;

public class SpAppProfiles extends ArrayAdapter<AppProfile> {
    /**
     * Taken from the activity once at construction and reused for every row.
     */
    final LayoutInflater flater;

    public SpAppProfiles(Activity context, int resource, int textviewid, List<AppProfile> objects) {
        super(context, resource, textviewid, objects);
        flater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call builds a new row instead of reusing one.
        View rowview = flater.inflate(R.layout.combo_item, null, true);
        try {

            AppProfile item = getItem(position);


            TextView txtTitle = (TextView) rowview.findViewById(R.id.txtTitle);
            // A null item makes requireNonNull throw here; the catch then returns the row with its
            // layout defaults.
            txtTitle.setText(Utils.fromHtml(Objects.requireNonNull(item).toString()));
            ImageView imageView = (ImageView) rowview.findViewById(R.id.imageView);
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.database_32px));

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return rowview;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {

        View rowview = flater.inflate(R.layout.combo_item, null, true);
        try {

            AppProfile item = getItem(position);
            TextView txtTitle = rowview.findViewById(R.id.txtTitle);
            txtTitle.setText(Utils.fromHtml(Objects.requireNonNull(item).toString()));

            ImageView imageView = rowview.findViewById(R.id.imageView);
            // The icon is removed from dropdown rows, so only the closed view shows it.
            imageView.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return rowview;
    }
}
