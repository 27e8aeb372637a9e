/*
 * Binds a list of DOCHeader records to RecyclerView rows built from select_item_button, each with
 * a title, an HTML body and a Select button. onCreateViewHolder inflates a row and makes it full
 * width, CustomViewHolder looks up its three views once, and onBindViewHolder fills them for a
 * position. The button is visible only when the adapter was built as selectable. A click reports
 * the button view and the bound position to the ActionListener given to setOnActionListener.
 */
package com.solrinix.genpod.view.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.DOCHeader;

import java.util.List;

public class RecyclerDOCHeaderAdapter extends  RecyclerView.Adapter<RecyclerDOCHeaderAdapter.CustomViewHolder> {

    private final boolean isSelectable;
    private final List<DOCHeader> feedItemList;
    /**
     * Null until setOnActionListener is called; a click before then throws inside the click
     * handler, where it is caught.
     */
    private ActionListener actionListener;

    public RecyclerDOCHeaderAdapter(List<DOCHeader> feedItemList, boolean isSelectable) {
        this.feedItemList = feedItemList;
        this.isSelectable = isSelectable;
    }


    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.select_item_button,null);

        // Set here because the row was inflated without a parent and so has no layout params;
        // MATCH_PARENT fills the list's width and WRAP_CONTENT fits the text height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);

        RecyclerDOCHeaderAdapter.CustomViewHolder vh = new RecyclerDOCHeaderAdapter.CustomViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerDOCHeaderAdapter.CustomViewHolder customViewHolder, int i) {
        try {
            // Get item
            DOCHeader item = feedItemList.get(i);

            String docNo = item.DOCNO;

            StringBuilder builder = new StringBuilder();
            // Each non-empty field adds one bold line, so ACCOUNT "A1" with empty DETAILS gives
            // "ACCOUNT <b>A1</b><br>". A null field throws here, and the outer catch skips the
            // rest of the bind.
            if (!item.ACCOUNT.isEmpty())builder.append("ACCOUNT <b>")
                    .append(item.ACCOUNT)
                    .append("</b><br>");

            if (!item.DETAILS.isEmpty())builder.append("DETAILS <b>")
                    .append(item.DETAILS)
                    .append("</b><br>");

            customViewHolder.edtBody.setText(Utils.fromHtml(builder.toString()));
            // For DOCNO "D7" the title starts "D7 - " followed by NAME in bold.
            customViewHolder.edtTitle.setText(Utils.fromHtml(docNo + " - <b>" + item.NAME+ "<b>"));


            // Visibility is set both ways on every bind because holders are reused across rows.
            if(isSelectable)
                customViewHolder.btnSelect.setVisibility(View.VISIBLE);
            else
                customViewHolder.btnSelect.setVisibility(View.GONE);

            customViewHolder.btnSelect.setText("Select");

            // The lambda captures i as it was at bind time, and that index is what the listener
            // receives.
            customViewHolder.btnSelect.setOnClickListener(v -> {
                try {
                    actionListener.onItemView(v, i);
                }catch (Exception e){e.fillInStackTrace();}
            });

        }catch (Exception e){e.fillInStackTrace();}
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (feedItemList != null) ? feedItemList.size() : 0;
    }

    public void setOnActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface ActionListener{
        public void onItemView(View v, int position);
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder{

        protected TextView edtTitle;
        protected TextView edtBody;
        protected Button btnSelect;

        /**
         * txtTitle and btnSelect come from the genpod R class, and txtBody comes from
         * genesis_core's R.
         */
        public CustomViewHolder(View v) {
            super(v);
            edtTitle = v.findViewById(com.solrinix.genpod.R.id.txtTitle);
            edtBody = v.findViewById(R.id.txtBody);
            btnSelect = v.findViewById(com.solrinix.genpod.R.id.btnSelect);
        }
    }
}
