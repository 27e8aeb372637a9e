/*
 * Shows one card per BitmapDesc in an adapter-backed grid or list, with the item's DESC as text
 * and its DATA loaded into an image by Glide. getView reuses the view it is handed or inflates
 * image_card when there is none. It then finds the title and thumbnail views and posts the text
 * and image updates to the main thread through a Handler on the main Looper.
 */
package com.solrinix.genpod.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genpod.R;
import com.solrinix.genpod.control.BitmapDesc;

import java.util.List;

public class GridImageAdapter extends BaseAdapter {

    /**
     * Held as passed in, not copied; getCount and getItem read it by position.
     */
    private final List<BitmapDesc> feedItemList;

    private final Context mContext;

    public GridImageAdapter(Context context,List<BitmapDesc> feedItemList) {
        this.feedItemList = feedItemList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return feedItemList.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public BitmapDesc getItem(int position) {
        return feedItemList.get(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        try {

            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Only runs when the widget has no view to recycle; inflating with a null parent
                // means the card's root layout params from the XML are not applied.
                view = inflater.inflate(R.layout.image_card, null);

            }

            TextView txtDesc = view.findViewById(R.id.title);

            ImageView img = view.findViewById(R.id.thumbnail);

            BitmapDesc desc = getItem(position);

            Handler handler = new Handler(Looper.getMainLooper());
            // Runs after getView returns and captures this call's views and item, so the posted
            // task writes this position's text and image.
            handler.post(()->{
                txtDesc.setText(Utils.fromHtml(desc.DESC));

                try {
                    Glide.with(mContext).load(desc.DATA).into(img);
                }catch (Exception e){e.fillInStackTrace();}

            });

        } catch (Exception e) {
            // Exceptions are caught and not rethrown, so the view is returned as far as it was set
            // up.
            e.fillInStackTrace();
        }
        return view;
    }
}
