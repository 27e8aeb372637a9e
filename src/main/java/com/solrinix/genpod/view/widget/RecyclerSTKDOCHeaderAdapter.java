/*
 * Renders STKDocHead stock documents as RecyclerView rows from select_item_button, each with a
 * title, an HTML body and a Select button. The body and title are chosen by the item's TxTp:
 * branch transfers show the source branch and warehouse transfers show the source warehouse.
 * onCreateViewHolder makes full-width rows and CustomViewHolder caches their views. The button
 * shows only when the adapter is selectable, and a click reports the button and bound position to
 * the ActionListener set with setOnActionListener.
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
import com.solrinix.genesis_core.model.STKDocHead;

import java.util.List;

public class RecyclerSTKDOCHeaderAdapter extends  RecyclerView.Adapter<RecyclerSTKDOCHeaderAdapter.CustomViewHolder> {

    private final boolean isSelectable;
    private final List<STKDocHead> feedItemList;
    /**
     * Null until setOnActionListener is called; the click handler catches the exception from an
     * earlier tap.
     */
    private ActionListener actionListener;

    public RecyclerSTKDOCHeaderAdapter(List<STKDocHead> feedItemList, boolean isSelectable) {
        this.feedItemList = feedItemList;
        this.isSelectable = isSelectable;
    }


    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.select_item_button,null);

        // Rows inflated without a parent carry no layout params, so full width and content height
        // are set here.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);

        RecyclerSTKDOCHeaderAdapter.CustomViewHolder vh = new RecyclerSTKDOCHeaderAdapter.CustomViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerSTKDOCHeaderAdapter.CustomViewHolder customViewHolder, int i) {
        try {
            // Get item
            STKDocHead item = feedItemList.get(i);

            // String.valueOf turns DocNo into text whatever its type, so 42 becomes "42".
            String docNo = String.valueOf(item.DocNo);
            // Only "STKIBT" and "STKWHT" set text. Any other TxTp sets neither title nor body, so
            // a reused holder keeps its last row's text. A null TxTp throws here and is caught by
            // the outer catch, which skips the button setup.
            switch (item.TxTp){
                case "STKIBT":
                    StringBuilder builder = new StringBuilder();
                    // For FromBranch "B1" and empty Details the body is "Branch <b>B1</b><br>". A
                    // null field throws and ends the bind.
                    if (!item.FromBranch.isEmpty()) builder
                            .append("Branch ")
                            .append("<b>").append(item.FromBranch)
                            .append("</b><br>");

                    if (!item.Details.isEmpty())builder
                            .append("Details ")
                            .append("<b>").append(item.Details)
                            .append("</b><br>");

                    customViewHolder.edtBody.setText(Utils.fromHtml(builder.toString()));
                    // The branch row's title uses FromBranch_Desc, while the body shows the
                    // FromBranch code.
                    customViewHolder.edtTitle.setText(Utils.fromHtml(docNo + " - <b>" + item.FromBranch_Desc + "<b>"));

                    break;

                case "STKWHT":
                    StringBuilder builder11 = new StringBuilder();
                    // This builds the same shape as the branch case, using FromWH, so FromWH "W2"
                    // gives "Warehouse <b>W2</b><br>".
                    if (!item.FromWH.isEmpty()) builder11
                            .append("Warehouse ")
                            .append("<b>").append(item.FromWH)
                            .append("</b><br>");

                    if (!item.Details.isEmpty())builder11
                            .append("Details ")
                            .append("<b>").append(item.Details)
                            .append("</b><br>");

                    customViewHolder.edtBody.setText(Utils.fromHtml(builder11.toString()));
                    // The title shows FromWH_Desc, the warehouse description, after the document
                    // number.
                    customViewHolder.edtTitle.setText(Utils.fromHtml(docNo + " - <b>" + item.FromWH_Desc + "<b>"));

                break;

            }


            // This runs for every TxTp, including those the switch ignores.
            if(isSelectable)
                customViewHolder.btnSelect.setVisibility(View.VISIBLE);
            else
                customViewHolder.btnSelect.setVisibility(View.GONE);

            customViewHolder.btnSelect.setText("Select");

            // The lambda captures i at bind time, and that is the position the listener gets.
            customViewHolder.btnSelect.setOnClickListener(v -> {
                try {
                    actionListener.onItemView(v, i);
                }catch (Exception e){e.fillInStackTrace();}
            });

        }catch (Exception e){e.fillInStackTrace();}
    }

    @Override
    public int getItemCount() {
        // Null list means no rows.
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
         * txtTitle and btnSelect are looked up with the genpod R class, and txtBody with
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
