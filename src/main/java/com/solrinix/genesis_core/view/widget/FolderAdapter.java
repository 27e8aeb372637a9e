/*
 * Backs a ListView with a list of GENFILE entries. The list is stored as a reference, not a copy,
 * so changes the caller makes to it show once the view is refreshed. Each row uses the platform's
 * one-line text layout, and getItem hands back the entry itself for click handling.
 */
package com.solrinix.genesis_core.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.genesis_core.model.GENFILE;

import java.util.ArrayList;

/** The folder picker's list: one row per folder or file, showing its name. */
public class FolderAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<GENFILE> items;

    public FolderAdapter(Context context, ArrayList<GENFILE> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public GENFILE getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only names the same entry while the list order
        // stays the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled row is reused as it is, and only its text is replaced below.
        if (row == null) {
            row = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) row.findViewById(android.R.id.text1)).setText(items.get(position).name);
        return row;
    }
}
