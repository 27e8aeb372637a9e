/*
 * Adapts a list of attached USB devices for a spinner, showing product name, device name, vendor
 * and product ids and manufacturer as HTML lines in the combo_item layout. Collapsed and drop-down
 * rows are built the same way from a freshly inflated row on each call. The collapsed row carries
 * a USB icon, while drop-down rows hide the icon.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.hardware.usb.UsbDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.Utils;

import java.util.List;

public class spUsbDevices extends ArrayAdapter<UsbDevice> {
    private final LayoutInflater flater;

    public spUsbDevices(Activity context, int resource, int textViewResourceId, List<UsbDevice> objects) {
        super(context, resource, textViewResourceId, objects);
        flater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated anew each call rather than recycling convertView, so every row starts from the
        // layout's defaults.
        View row = flater.inflate(R.layout.combo_item, null, true);
        try {
            UsbDevice item = getItem(position);
            TextView text = row.findViewById(R.id.txtTitle);
            StringBuilder data = new StringBuilder();
            // A null list element shows a red prompt instead of the device fields.
            if (item == null) {
                data.append("<font color='#ff0000'>Please Select Valid Device</font>");
            } else {
                data.append("Product: ");
                // UsbDevice may return null for product and manufacturer names; StringBuilder then
                // appends the text null.
                data.append(item.getProductName());
                data.append("<br>");
                data.append("Device: ");
                data.append(item.getDeviceName());
                data.append("<br>");
                data.append("Vendor ID: ");
                // Vendor and product ids are appended as decimal integers, e.g. an id of 0x1A86
                // shows as 6790.
                data.append(item.getVendorId());
                data.append("<br>");
                data.append("Product ID: ");
                data.append(item.getProductId());
                data.append("<br>");
                data.append("Manufacture: ");
                data.append(item.getManufacturerName());
                data.append("<br>");
            }
            text.setText(Utils.fromHtml(data.toString()));
            ImageView image = row.findViewById(R.id.imageView);
            image.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icons8_usb_connector_32px));
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View row = flater.inflate(R.layout.combo_item, null, true);
        try {
            UsbDevice item = getItem(position);
            TextView text = row.findViewById(R.id.txtTitle);
            StringBuilder data = new StringBuilder();
            if (item == null) {
                data.append("<font color='#ff0000'>Please Select Valid Device</font>");
            } else {
                data.append("Product: ");
                data.append(item.getProductName());
                data.append("<br>");
                data.append("Device: ");
                data.append(item.getDeviceName());
                data.append("<br>");
                data.append("Vendor ID: ");
                data.append(item.getVendorId());
                data.append("<br>");
                data.append("Product ID: ");
                data.append(item.getProductId());
                data.append("<br>");
                data.append("Manufacture: ");
                data.append(item.getManufacturerName());
                data.append("<br>");
            }
            text.setText(Utils.fromHtml(data.toString()));
            ImageView image = row.findViewById(R.id.imageView);
            // The drop-down list hides the icon so each row shows only the text block.
            image.setVisibility(View.GONE);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return row;
    }
}
