/*
 * Binds a list of AppProfile entries to profile_card rows. Each row gets an HTML description built
 * from the profile's filled-in fields, and row, delete, edit and database taps are forwarded with
 * the row position to a ClickListener. The listener must be set with setOnClickListner before any
 * row is tapped.
 */
package com.solrinix.genesis_core.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppProfile;

import java.util.List;

public class RecyclerProfilesAdapter extends RecyclerView.Adapter<RecyclerProfilesAdapter.CustomViewHolder> {

	/**
	 * The caller's list is held by reference; the row count and contents always follow it.
	 */
	private final List<AppProfile> feedItemList;

	public RecyclerProfilesAdapter(List<AppProfile> feedItemList) {
		this.feedItemList = feedItemList;

	}

	@Override
	public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view;
		view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.profile_card, null);

		return new CustomViewHolder(view);
	}

	@Override
	public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
		try {
			AppProfile feedItem = feedItemList.get(i);

			StringBuilder sbDesc = new StringBuilder();
			// Optional fields are added only when non-null and non-empty, but the customer number
			// always is. For example, Name "A" with ServerCode 7 gives "Name:
			// <b>A</b><br/>Customer Number: <b>7</b><br/>".
			if (feedItem != null) {
				if (feedItem.Name != null && !feedItem.Name.isEmpty()) {
					sbDesc.append("Name: <b>");
					sbDesc.append(feedItem.Name);
					sbDesc.append("</b><br/>");
				}

				if (feedItem.Account != null && !feedItem.Account.isEmpty()) {
					sbDesc.append("Debtor Account: <b>");
					sbDesc.append(feedItem.Account);
					sbDesc.append("</b><br/>");
				}

				sbDesc.append("Customer Number: <b>");
				sbDesc.append(feedItem.ServerCode);
				sbDesc.append("</b><br/>");

				if (feedItem.Primary_DB_HOST != null && !feedItem.Primary_DB_HOST.isEmpty()) {
					sbDesc.append("Primary: <b>");
					sbDesc.append(feedItem.Primary_DB_HOST);
					sbDesc.append("</b><br/>");
				}
				if (feedItem.Primary_DB_NAME != null && !feedItem.Primary_DB_NAME.isEmpty()) {
					sbDesc.append("Database: <b>");
					sbDesc.append(feedItem.Primary_DB_NAME);
					sbDesc.append("</b><br/>");
				}

				if (feedItem.ServerHost != null && !feedItem.ServerHost.isEmpty()) {
					sbDesc.append("Server: <b>");
					sbDesc.append(feedItem.ServerProtocol + feedItem.ServerHost);
					sbDesc.append("</b><br/>");
				}
			}
			// Field values go into the HTML unchanged, so any tags they contain are rendered as
			// markup.
			customViewHolder.textDesc.setText(Utils.fromHtml(sbDesc.toString()));

			// Used when the profile is null or its Name is null or empty.
			String DisplayName = "Genesis Profile";
			if (feedItem != null && feedItem.Name != null) {
				if (!feedItem.Name.isEmpty())
					DisplayName = feedItem.Name;

				customViewHolder.lblName.setText(Utils.fromHtml(DisplayName));
			} else
				customViewHolder.lblName.setText(Utils.fromHtml(DisplayName));

			// The account label is always cleared, since the account appears in the description
			// instead.
			customViewHolder.lblAcc.setText(Utils.fromHtml(""));

			// Each handler reports the position that was current when the row was bound.
			customViewHolder.itemView.setOnClickListener(view -> clickListener.onItemClick(view, i));

			customViewHolder.btnDelete.setOnClickListener(view -> {
				clickListener.onDeleteClick(view, i);
			});
			customViewHolder.btnEdit.setOnClickListener(view -> {
				clickListener.onEditClick(view, i);
			});
			customViewHolder.btnDB.setOnClickListener(view -> {
				clickListener.onDBClick(view, i);
			});
		} catch (Exception ex) {
			ex.fillInStackTrace();
		}
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows.
		return (null != feedItemList ? feedItemList.size() : 0);
	}

	/**
	 * Receives row taps and the three button taps, each with the adapter position of its row.
	 */
	public interface ClickListener {
		void onItemClick(View v, int position);

		void onDBClick(View v, int position);

		void onDeleteClick(View v, int position);

		void onEditClick(View v, int position);
	}

	private ClickListener clickListener;

	public void setOnClickListner(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	// Class holds the recycler view item components
	static class CustomViewHolder extends RecyclerView.ViewHolder {
		protected final View myView;
		protected final TextView textDesc;
		protected final TextView lblName;
		protected final TextView lblAcc;

		protected final Button btnDelete;

		protected final Button btnEdit;

		protected final Button btnDB;

		public CustomViewHolder(View view) {
			super(view);

			// Looks up each of the card's views once per holder, so binding does no lookups.
			this.myView = view.findViewById(R.id.myView);
			this.textDesc = (TextView) view.findViewById(R.id.description);
			this.lblName = (TextView) view.findViewById(R.id.lblName);
			this.lblAcc = (TextView) view.findViewById(R.id.lblAcc);

			this.btnDelete = (Button) view.findViewById(R.id.btnDelete);
			this.btnEdit = (Button) view.findViewById(R.id.btnEdit);

			this.btnDB = (Button) view.findViewById(R.id.btnDB);
		}
	}
}
