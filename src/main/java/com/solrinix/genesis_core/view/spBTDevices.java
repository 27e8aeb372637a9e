/*
 * Adapts a list of Bluetooth devices for a spinner, rendering each entry as HTML text with its
 * name and address inside the combo_item layout. The collapsed view and the drop-down rows both
 * inflate a fresh row on every call and fill its text the same way. The only difference is that
 * the collapsed view shows a Bluetooth icon, while drop-down rows hide the icon entirely.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.Utils;

import java.util.List;

public class spBTDevices extends ArrayAdapter<BluetoothDevice> {
    /**
     * Taken from the owning activity once at construction and reused for every row inflation.
     */
    private final LayoutInflater flater;

    public spBTDevices(Activity context, int resource, int textViewResourceId, List<BluetoothDevice> objects) {
        super(context, resource, textViewResourceId, objects);
        flater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call, so convertView is never reused; with a null root the
        // attach flag has no effect and the layout's own root view is returned.
        View row = flater.inflate(R.layout.combo_item, null, true);
        try {
            BluetoothDevice item = getItem(position);
            TextView text = row.findViewById(R.id.txtTitle);
            StringBuilder data = new StringBuilder();
            // A null element in the backing list shows a red prompt instead of device details.
            if (item == null) {
                data.append("<font color='#ff0000'>Please Select Valid Device</font>");
            } else {
                data.append("Name: ");
                // StringBuilder writes the text null when getName returns null, so an unnamed
                // device shows as Name: null.
                data.append(item.getName());
                data.append("<br>");
                data.append("Address: ");
                data.append(item.getAddress());
                data.append("<br>");
            }
            text.setText(Utils.fromHtml(data.toString()));
            ImageView image = row.findViewById(R.id.imageView);
            image.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icons8_bluetooth_2_32px));
        } catch (Exception e) {
            // Any exception, for instance from a missing view id, is caught here and the row is
            // returned as filled so far.
            e.fillInStackTrace();
        }
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View row = flater.inflate(R.layout.combo_item, null, true);
        try {
            BluetoothDevice item = getItem(position);
            TextView text = row.findViewById(R.id.txtTitle);
            StringBuilder data = new StringBuilder();
            if (item == null) {
                data.append("<font color='#ff0000'>Please Select Valid Device</font>");
            } else {
                data.append("Name: ");
                data.append(item.getName());
                data.append("<br>");
                data.append("Address: ");
                data.append(item.getAddress());
                data.append("<br>");
            }
            text.setText(Utils.fromHtml(data.toString()));
            ImageView image = row.findViewById(R.id.imageView);
            image.setVisibility(View.GONE);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return row;
    }
}
