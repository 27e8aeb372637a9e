/*
 * Shows trigger records as RecyclerView cards, with "#" plus the record id as the title and an
 * HTML body of labelled bold values. Company and branch appear whenever they are non-null, the
 * request line appears for every non-null item, and each other text field appears only when it is
 * non-null and non-empty. Card, delete and edit clicks are forwarded with the bound position to
 * the listener registered through setOnClickListner, which every handler reads at click time.
 */
package com.solrinix.genesis_core.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppTrigger;

import java.util.List;

public class RecyclerTriggersAdapter extends RecyclerView.Adapter<RecyclerTriggersAdapter.CustomViewHolder> {


    /**
     * Every click handler reads this at click time, so it must be set before the first click.
     */
    private ClickListener clickListener;
    /**
     * Held by reference; getItemCount treats null as empty.
     */
    private final List<AppTrigger> feedItemList;

    /**
     * The context argument is not stored.
     */
    public RecyclerTriggersAdapter(Context context, List<AppTrigger> feedItemList) {
        this.feedItemList = feedItemList;


    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the card's root layout parameters are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_card, null);


        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        try {

            // An exception anywhere in bind is caught below, and views not yet set keep the values
            // from this holder's previous item.
            AppTrigger feedItem = this.feedItemList.get(i);
            StringBuilder sbBody = new StringBuilder();
            if (feedItem != null) {


                // Company and branch are checked only for null, so an empty value still adds its
                // label with empty bold text.
                if (feedItem.CO != null)
                    sbBody.append("Company Code: <b>").append(feedItem.CO).append("</b><br/>");

                if (feedItem.BRANCH != null)
                    sbBody.append("Branch Code: <b>").append(feedItem.BRANCH).append("</b><br/>");

                // From here on a field needs a non-empty value to be listed, so blank fields add
                // no line at all.
                if (feedItem.TASK != null && !feedItem.TASK.isEmpty())
                    sbBody.append("Task: <b>").append(feedItem.TASK).append("</b><br/>");


                if (feedItem.TASK_ACTION != null && !feedItem.TASK_ACTION.isEmpty())
                    sbBody.append("Task's Action: <b>").append(feedItem.TASK_ACTION).append("</b><br/>");

                if (feedItem.TXTP != null && !feedItem.TXTP.isEmpty())
                    sbBody.append("TxTp: <b>").append(feedItem.TXTP).append("</b><br/>");

                if (feedItem.DOCNO != null && !feedItem.DOCNO.isEmpty())
                    sbBody.append("Doc.No.: <b>").append(feedItem.DOCNO).append("</b><br/>");


                if (feedItem.STOCKCODE != null && !feedItem.STOCKCODE.isEmpty())
                    sbBody.append("Code: <b>").append(feedItem.STOCKCODE).append("</b><br/>");
                
                if (feedItem.LINKCODE != null && !feedItem.LINKCODE.isEmpty())
                    sbBody.append("Link Code: <b>").append(feedItem.LINKCODE).append("</b><br/>");
                
                if (feedItem.PARAM_1 != null && !feedItem.PARAM_1.isEmpty())
                    sbBody.append("Param #1: <b>").append(feedItem.PARAM_1).append("</b><br/>");
                
                if (feedItem.PARAM_2 != null && !feedItem.PARAM_2.isEmpty())
                    sbBody.append("Param #2: <b>").append(feedItem.PARAM_2).append("</b><br/>");
                
                if (feedItem.PARAM_3 != null && !feedItem.PARAM_3.isEmpty())
                    sbBody.append("Param #3: <b>").append(feedItem.PARAM_3).append("</b><br/>");
                
                if (feedItem.PARAM_4 != null && !feedItem.PARAM_4.isEmpty())
                    sbBody.append("Param #4: <b>").append(feedItem.PARAM_4).append("</b><br/>");
                
                if (feedItem.PARAM_5 != null && !feedItem.PARAM_5.isEmpty())
                    sbBody.append("Param #5: <b>").append(feedItem.PARAM_5).append("</b><br/>");

                // The request line is always added. Any null reference among its parts is written
                // by StringBuilder as the text "null".
                sbBody.append("Req.Time: <b>").append(feedItem.REQ_DATE).append(" ").append(feedItem.REQ_TIME).append(" By:").append(feedItem.REQ_USER).append("</b><br/>");

                // Only RES_DATE decides whether the response line is added; the time and user are
                // appended without a check.
                if (feedItem.RES_DATE != null && !feedItem.RES_DATE.isEmpty())
                    sbBody.append("Resp.Time: <b>").append(feedItem.RES_DATE).append(" ").append(feedItem.RES_TIME).append(" By:").append(feedItem.RES_USER).append("</b><br/>");

                if (feedItem.RES_MSG != null && !feedItem.RES_MSG.isEmpty())
                    sbBody.append("Resp.MSG: <b>").append(feedItem.RES_MSG).append("</b><br/>");

                if (feedItem.STATUS != null && !feedItem.STATUS.isEmpty())
                    sbBody.append("Status: <b>").append(feedItem.STATUS).append("</b><br/>");




                // The title is set only for a non-null item, so a null item keeps the previous
                // title of a recycled holder.
                customViewHolder.lblName.setText(Utils.fromHtml("#" + feedItem.RecID));

            }
            // This is set even for a null item, which clears the body to empty text.
            customViewHolder.textDesc.setText(Utils.fromHtml(sbBody.toString()));
            // The account label is always cleared, because this adapter shows nothing there.
            customViewHolder.lblAcc.setText(Utils.fromHtml(""));
            // Handlers capture the bind-time position i, not the holder's current adapter
            // position.
            customViewHolder.itemView.setOnClickListener((view) -> clickListener.onItemClick(view, i));
            customViewHolder.btnDelete.setOnClickListener((view) -> clickListener.onDeleteClick(view, i));
            customViewHolder.btnEdit.setOnClickListener((view) -> clickListener.onEditClick(view, i));

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items.
        return (null != feedItemList ? feedItemList.size() : 0);
    }

    /**
     * Looks up the card's child views once per inflated card, so later binds reuse these fields.
     */
    static class CustomViewHolder extends RecyclerView.ViewHolder {

        protected final View myView;
        protected final TextView textDesc;
        protected final TextView lblName;
        protected final TextView lblAcc;
        protected final Button btnDelete;
        protected final Button btnEdit;

        public CustomViewHolder(View view) {
            super(view);
            this.myView = (View) view.findViewById(R.id.myView);
            this.textDesc = (TextView) view.findViewById(R.id.description);
            this.lblName = (TextView) view.findViewById(R.id.lblName);
            this.lblAcc = (TextView) view.findViewById(R.id.lblAcc);
            this.btnDelete = (Button) view.findViewById(R.id.btnDelete);
            this.btnEdit = (Button) view.findViewById(R.id.btnEdit);

        }

    }

    public interface ClickListener {
        void onItemClick(View view, int position);

        void onDeleteClick(View view, int position);

        void onEditClick(View view, int position);
    }

    /**
     * Replaces any earlier listener, and already-bound cards use the new one because they read the
     * field at click time.
     */
    public void setOnClickListner(ClickListener clickListner) {
        this.clickListener = clickListner;
    }
}
