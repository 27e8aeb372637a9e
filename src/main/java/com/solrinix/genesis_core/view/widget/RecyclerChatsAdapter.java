/*
 * Binds a list of chat messages to a RecyclerView, choosing one of two row layouts by comparing
 * each message's sender with the current device id held in GLOBAL_SESSION. Binding then switches
 * on the message type: images and documents fill an image panel, audio and video fill a video
 * panel, and anything else renders as linkified HTML text built by ChatDisplay. Media links are
 * formed by prefixing the session connection's HTTP base to the message's relative link. Downloads
 * are handed to a ClickListener that the host sets through setOnClickListner, and the add, delete
 * and update methods change the shared list in place and refresh the whole view.
 */
package com.solrinix.genesis_core.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.genchat_CHATS;

import java.util.List;

public class RecyclerChatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and passed back to onCreateViewHolder to pick
     * the layout.
     */
    private static final int TYPE_ME = 1;
    private static final int TYPE_YOU = 2;
    private final Context context;
    /**
     * The field holds the caller's own list object, so changes made here and by the caller are
     * seen by both.
     */
    private final List<genchat_CHATS> feedItemList;
    /**
     * Null until setOnClickListner is called; the download buttons rely on it.
     */
    private ClickListener clickListener;

    public RecyclerChatsAdapter(Context context, List<genchat_CHATS> feedItemList) {
        this.feedItemList = feedItemList;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Messages whose FROM matches the device id ignoring case use the ME layout, e.g. FROM
        // abc12 against device id ABC12 gives TYPE_ME; every other message uses the YOU layout.
        return this.feedItemList.get(position).FROM.equalsIgnoreCase(GLOBAL_SESSION.DEVICEID) ? TYPE_ME : TYPE_YOU;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_ME) {
            // Inflated against the parent with attach false, so layout params come from the
            // RecyclerView while attaching the row is left to the RecyclerView.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_holder_me, parent, false);
            return new ViewHolderME(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_holder_you, parent, false);
            return new ViewHolderYOU(view);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (this.feedItemList != null) ? feedItemList.size() : 0;
    }

    public void addItem(genchat_CHATS dataObj) {
        // Membership uses the list's equals-based contains, so a message equal to one already
        // present is not added twice; the view is refreshed either way.
        if (!feedItemList.contains(dataObj)) {
            feedItemList.add(dataObj);
        }
        notifyDataSetChanged();
    }

    public void deleteItem(genchat_CHATS dataObj) {
        if (feedItemList.contains(dataObj)) {
            // Removes the first element equal to dataObj; the whole view is refreshed even when
            // nothing was removed.
            feedItemList.remove(dataObj);
        }
        notifyDataSetChanged();
    }

    public void updateItem(genchat_CHATS dataObj) {
        // An existing equal message is replaced at the same index, keeping its position; an
        // unknown one is appended, e.g. with three messages and no match it becomes the fourth.
        int index = feedItemList.indexOf(dataObj);
        if (index >= 0) {
            feedItemList.remove(index);
            feedItemList.add(index, dataObj);
        } else {
            feedItemList.add(dataObj);
        }
        notifyDataSetChanged();
    }

    public void setOnClickListner(ClickListener clickListener) {
        // Must be set before a user taps a download button, since the click handlers call
        // onDownload on this field.
        this.clickListener = clickListener;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts rely on onCreateViewHolder having built the holder class that matches the view
        // type.
        if (holder.getItemViewType() == TYPE_ME) {
            initLayoutME((ViewHolderME) holder, position);
        } else {
            initLayoutYOU((ViewHolderYOU) holder, position);
        }
    }

    private void initLayoutME(final ViewHolderME holder, final int position) {
        genchat_CHATS item = feedItemList.get(position);
        // Type names are compared in upper case, so image and Image both take the image branch.
        switch (item.TYPE.toUpperCase()) {
            case "IMAGE":
            case "DOCUMENT":
                // The label is the file name followed by the size from
                // Utils.humanReadableByteCountBin, joined by a space.
                String img_label = item.MSG_MEDIA_FILENAME + " " + Utils.humanReadableByteCountBin(item.MSG_MEDIA_FILESIZE);
                holder.tv_chat_img_text.setText(Utils.fromHtml(Utils.fromWhatsapp(img_label)));
                String ChatMediaLinkImg = GLOBAL_SESSION.connection.GetHTTPlink() + item.MSG_MEDIA_LINK;
                if (item.TYPE.equalsIgnoreCase("IMAGE")) {
                    Utils.DisplayImage(context, ChatMediaLinkImg, holder.tv_chat_img);
                } else {
                    // Documents show an icon resource picked from the MIME type instead of loading
                    // the file itself.
                    Drawable image = this.context.getResources().getDrawable(Utils.getFileImageMime(item.MSG_MEDIA_MIME));
                    holder.tv_chat_img.setImageDrawable(image);
                }
                // A new handler is set on each bind so that a recycled row downloads the message
                // it now shows.
                holder.tv_chat_img_download.setOnClickListener(v -> {
                    try {
                        String link = GLOBAL_SESSION.connection.GetHTTPlink() + item.MSG_MEDIA_LINK;
                        clickListener.onDownload(link, item.MSG_MEDIA_FILENAME);
                    } catch (Exception e) {
                        // Any exception from the listener, including the one raised when no
                        // listener is set, is reported as a long toast with its message.
                        Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
                // All three panels get an explicit visibility in every branch because holders are
                // recycled and would otherwise keep the previous message's panel.
                holder.tv_chat_text.setVisibility(View.GONE);
                holder.tv_chat_img_panel.setVisibility(View.VISIBLE);
                holder.tv_chat_video_panel.setVisibility(View.GONE);
                break;
            case "AUDIO":
            case "VIDEO":
                String video_label = item.MSG_MEDIA_FILENAME + " " + Utils.humanReadableByteCountBin(item.MSG_MEDIA_FILESIZE);
                holder.tv_chat_video_text.setText(Utils.fromHtml(Utils.fromWhatsapp(video_label)));
                String ChatMediaLinkVideo = GLOBAL_SESSION.connection.GetHTTPlink() + item.MSG_MEDIA_LINK;
                holder.tv_chat_text.setVisibility(View.GONE);
                holder.tv_chat_img_panel.setVisibility(View.GONE);
                holder.tv_chat_video_panel.setVisibility(View.VISIBLE);
                // The video view gets the remote URI and a fresh MediaController on each bind,
                // anchored to the video view itself for playback controls.
                Uri videoUri = Uri.parse(ChatMediaLinkVideo);
                holder.tv_chat_video.setVideoURI(videoUri);
                MediaController mediaController = new
                        MediaController(this.context);
                // Attach the media controller to the video view
                mediaController.setAnchorView(holder.tv_chat_video);
                holder.tv_chat_video.setMediaController(mediaController);
                holder.tv_chat_video_download.setOnClickListener(v -> {
                    try {
                        String link = GLOBAL_SESSION.connection.GetHTTPlink() + item.MSG_MEDIA_LINK;
                        clickListener.onDownload(link, item.MSG_MEDIA_FILENAME);
                    } catch (Exception e) {
                        Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
                break;
            default:
                holder.tv_chat_text.setText(Utils.fromHtml(ChatDisplay(item)));
                // LinkMovementMethod makes link spans in the HTML result respond to taps.
                holder.tv_chat_text.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tv_chat_text.setVisibility(View.VISIBLE);
                holder.tv_chat_img_panel.setVisibility(View.GONE);
                holder.tv_chat_video_panel.setVisibility(View.GONE);
                // Runs after setText because Linkify scans the text currently in the view; setting
                // the text afterwards would drop the added URL spans.
                Linkify.addLinks(holder.tv_chat_text, Linkify.WEB_URLS);
                break;
        }
        // Date and time are shown joined by a single space, whatever the message type.
        holder.tv_time.setText(item.TRANSDATE + " " + item.TRANSTIME);
    }

    /**
     * Builds the HTML shown for a message: for media types, an anchor to the full media link
     * labelled with the file name; otherwise, the message text passed through Utils.fromWhatsapp.
     */
    String ChatDisplay(genchat_CHATS item) {
        StringBuilder data = new StringBuilder();
        String ChatMediaLink = GLOBAL_SESSION.connection.GetHTTPlink() + item.MSG_MEDIA_LINK;
        String MSG_MEDIA_FILENAME = item.MSG_MEDIA_FILENAME;
        // The file name falls back first to MSG_MEDIA_FILENAME2 and then to untitled, e.g. an
        // empty name with report.pdf gives report.pdf, and two empty names give untitled.
        if (MSG_MEDIA_FILENAME.isEmpty()) {
            MSG_MEDIA_FILENAME = item.MSG_MEDIA_FILENAME2;
        }
        if (MSG_MEDIA_FILENAME.isEmpty()) {
            MSG_MEDIA_FILENAME = "untitled";
        }
        switch (item.TYPE.toUpperCase()) {
            case "IMAGE":
            case "DOCUMENT":
            case "AUDIO":
            case "VIDEO":
                // The download attribute and the h5 heading carry the chosen name; the href is the
                // connection base plus the relative media link.
                data.append("<a download='");
                data.append(MSG_MEDIA_FILENAME);
                data.append("' href='");
                data.append(ChatMediaLink);
                data.append("' ><h5 class='font-size-14 mb-1'>");
                data.append(MSG_MEDIA_FILENAME);
                data.append("</h5></a>");
                break;
            default:
                data.append(Utils.fromWhatsapp(item.MSG_TEXT));
                break;
        }
        return data.toString();
    }

    private void initLayoutYOU(final ViewHolderYOU holder, final int position) {
        // Unlike the ME path, binding here is wrapped in a try block, so any failure leaves the
        // row partly bound instead of propagating.
        try {
            final genchat_CHATS item = feedItemList.get(position);
            switch (item.TYPE.toUpperCase()) {
                case "IMAGE":
                case "DOCUMENT":
                    String img_label = item.MSG_MEDIA_FILENAME + " " + Utils.humanReadableByteCountBin(item.MSG_MEDIA_FILESIZE);
                    holder.tv_chat_img_text.setText(Utils.fromHtml(Utils.fromWhatsapp(img_label)));
                    String ChatMediaLinkImg = GLOBAL_SESSION.connection.GetHTTPlink() + item.MSG_MEDIA_LINK;
                    if (item.TYPE.equalsIgnoreCase("IMAGE")) {
                        Utils.DisplayImage(context, ChatMediaLinkImg, holder.tv_chat_img);
                    } else {
                        Drawable image = this.context.getResources().getDrawable(Utils.getFileImageMime(item.MSG_MEDIA_MIME));
                        holder.tv_chat_img.setImageDrawable(image);
                    }
                    holder.tv_chat_img_download.setOnClickListener(v -> {
                        try {
                            String link = GLOBAL_SESSION.connection.GetHTTPlink() + item.MSG_MEDIA_LINK;
                            clickListener.onDownload(link, item.MSG_MEDIA_FILENAME);
                        } catch (Exception e) {
                            Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                    holder.tv_chat_text.setVisibility(View.GONE);
                    holder.tv_chat_img_panel.setVisibility(View.VISIBLE);
                    holder.tv_chat_video_panel.setVisibility(View.GONE);
                    break;
                case "AUDIO":
                case "VIDEO":
                    String video_label = item.MSG_MEDIA_FILENAME + " " + Utils.humanReadableByteCountBin(item.MSG_MEDIA_FILESIZE);
                    // The video handling matches the ME layout; the label goes through
                    // Utils.fromWhatsapp before Utils.fromHtml.
                    holder.tv_chat_video_text.setText(Utils.fromHtml(Utils.fromWhatsapp(video_label)));
                    String ChatMediaLinkVideo = GLOBAL_SESSION.connection.GetHTTPlink() + item.MSG_MEDIA_LINK;
                    holder.tv_chat_text.setVisibility(View.GONE);
                    holder.tv_chat_img_panel.setVisibility(View.GONE);
                    holder.tv_chat_video_panel.setVisibility(View.VISIBLE);
                    // Video
                    Uri videoUri = Uri.parse(ChatMediaLinkVideo);
                    holder.tv_chat_video.setVideoURI(videoUri);
                    MediaController mediaController = new
                            MediaController(this.context);
                    // Attach the media controller to the video view
                    mediaController.setAnchorView(holder.tv_chat_video);
                    holder.tv_chat_video.setMediaController(mediaController);
                    holder.tv_chat_video_download.setOnClickListener(v -> {
                        try {
                            String link = GLOBAL_SESSION.connection.GetHTTPlink() + item.MSG_MEDIA_LINK;
                            clickListener.onDownload(link, item.MSG_MEDIA_FILENAME);
                        } catch (Exception e) {
                            Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                    break;
                default:
                    // Text
                    holder.tv_chat_text.setText(Utils.fromHtml(ChatDisplay(item)));
                    holder.tv_chat_text.setMovementMethod(LinkMovementMethod.getInstance());
                    holder.tv_chat_text.setVisibility(View.VISIBLE);
                    holder.tv_chat_img_panel.setVisibility(View.GONE);
                    holder.tv_chat_video_panel.setVisibility(View.GONE);
                    Linkify.addLinks(holder.tv_chat_text, Linkify.WEB_URLS);
                    break;
            }
            holder.tv_time.setText(item.TRANSDATE + " " + item.TRANSTIME);
            // User Logo
            String logolink = GLOBAL_SESSION.connection.GetHTTPlink() + "FILE/USER/" + item.CO + "/" + item.USER + "/LOGO?h=40";
            // Glide loads the avatar asynchronously and crops it to a circle before setting it
            // into tv_user.
            Glide.with(context).
                    load(logolink).
                    apply(RequestOptions.circleCropTransform()).
                    into(holder.tv_user);

        } catch (Exception e) {
            // The exception is not reported further; the row keeps whatever was bound before the
            // failure.
            e.fillInStackTrace();
        }
    }

    /**
     * Callbacks the host supplies; onDownload receives the absolute media URL and the message's
     * file name.
     */
    public interface ClickListener {
        void onItemClick(View v, int pos);

        void onDownload(final String url, final String name);
    }

    // The ViewHolder class is used to store and recycle views as they are scrolled off screen.
    static class ViewHolderME extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder so binding does not repeat findViewById; the ME
         * layout has no avatar view.
         */
        public TextView tv_time, tv_chat_video_text, tv_chat_img_text;
        public TextView tv_chat_text;
        public ImageView tv_chat_img;
        public ImageButton tv_chat_img_download, tv_chat_video_download;
        public View tv_chat_img_panel, tv_chat_video_panel;
        public VideoView tv_chat_video;

        public ViewHolderME(View itemView) {
            super(itemView);
            try {
                tv_time = itemView.findViewById(R.id.tv_time);
                tv_chat_text = itemView.findViewById(R.id.tv_chat_text);
                tv_chat_img = itemView.findViewById(R.id.tv_chat_img);
                tv_chat_video = itemView.findViewById(R.id.tv_chat_video);

                tv_chat_img_panel = itemView.findViewById(R.id.tv_chat_img_panel);
                tv_chat_video_panel = itemView.findViewById(R.id.tv_chat_video_panel);
                tv_chat_img_download = itemView.findViewById(R.id.tv_chat_img_download);
                tv_chat_video_download = itemView.findViewById(R.id.tv_chat_video_download);
                tv_chat_video_text = itemView.findViewById(R.id.tv_chat_video_text);
                tv_chat_img_text = itemView.findViewById(R.id.tv_chat_img_text);
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }

    }

    static class ViewHolderYOU extends RecyclerView.ViewHolder {
        public TextView tv_chat_text, tv_time, tv_chat_video_text, tv_chat_img_text;
        /**
         * Avatar image for the other sender, filled by Glide in initLayoutYOU.
         */
        public ImageView tv_user;
        public ImageView tv_chat_img;
        public ImageButton tv_chat_img_download, tv_chat_video_download;
        public View tv_chat_img_panel, tv_chat_video_panel;
        public VideoView tv_chat_video;

        public ViewHolderYOU(View itemView) {
            super(itemView);
            try {
                tv_chat_text = itemView.findViewById(R.id.tv_chat_text);
                tv_time = itemView.findViewById(R.id.tv_time);
                tv_user = itemView.findViewById(R.id.tv_user);
                tv_chat_img = itemView.findViewById(R.id.tv_chat_img);
                tv_chat_video = itemView.findViewById(R.id.tv_chat_video);

                tv_chat_img_panel = itemView.findViewById(R.id.tv_chat_img_panel);
                tv_chat_video_panel = itemView.findViewById(R.id.tv_chat_video_panel);
                tv_chat_img_download = itemView.findViewById(R.id.tv_chat_img_download);
                tv_chat_video_download = itemView.findViewById(R.id.tv_chat_video_download);
                tv_chat_video_text = itemView.findViewById(R.id.tv_chat_video_text);
                tv_chat_img_text = itemView.findViewById(R.id.tv_chat_img_text);
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }

    }

}
