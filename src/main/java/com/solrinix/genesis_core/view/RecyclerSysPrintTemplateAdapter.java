/*
 * Binds a list of print templates into RecyclerView cards. Each card shows the template code as
 * its title, an HTML summary of description, density and size in centimetres, and a preview bitmap
 * rendered on an RxJava io thread. Bind sets the text synchronously and then starts the preview.
 * Before the preview starts, the image view is tagged with the bound item, so the main-thread
 * callback can drop a bitmap whose holder has since been rebound to another item. Clicks on the
 * card, the delete button and the edit button are forwarded with the bound position to the
 * listener given through setOnClickListner.
 */
package com.solrinix.genesis_core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.SysPrintTemplate;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class RecyclerSysPrintTemplateAdapter extends RecyclerView.Adapter<RecyclerSysPrintTemplateAdapter.CustomViewHolder> {


    /**
     * Read by every click handler at click time, so it must be set through setOnClickListner
     * before the first click arrives.
     */
    private ClickListener clickListener;
    /**
     * Held by reference rather than copied, and positions sent to the listener index into it;
     * getItemCount treats a null list as empty.
     */
    private final List<SysPrintTemplate> feedItemList;

    /**
     * The context argument is not kept; only the list is stored.
     */
    public RecyclerSysPrintTemplateAdapter(Context context, List<SysPrintTemplate> feedItemList) {
        this.feedItemList = feedItemList;



    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root layout parameters in the card layout are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.theme_card, null);


        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        try {

            // Any exception from here to the end of bind is caught below, and whatever parts of
            // the holder were not yet set keep their previous values.
            SysPrintTemplate feedItem = this.feedItemList.get(i);
            StringBuilder sbBody = new StringBuilder();

            if(feedItem!=null){
                if(feedItem.DESCRIPTION!=null){
                    // Description and density lines are added only when non-null, while the size
                    // line is added for every non-null item as the two centimetre values joined by
                    // "x".
                    sbBody.append("Description: <b>").append(feedItem.DESCRIPTION).append("</b><br/>");
                }
                if(feedItem.DENSITY!=null){

                    sbBody.append("Density: <b>").append(feedItem.DENSITY).append("</b><br/>");

                }

                sbBody.append("Preferred Size(CM): <b>").append(feedItem.CM_X).append("x").append(feedItem.CM_Y).append("</b><br/>");


                // The title is set only for a non-null item, so a null item keeps the title left
                // by the previous binding of this holder.
                customViewHolder.lblName.setText(Utils.fromHtml("#" + feedItem.CODE));
            }

            // This is set even for a null item, and in that case it clears the body to empty text.
            customViewHolder.textDesc.setText(Utils.fromHtml(sbBody.toString()));
            // Edit is hidden on every card, though a handler is still attached to it below.
            customViewHolder.btnEdit.setVisibility(View.GONE);

            // Each handler captures the bind-time position i, not the holder's current adapter
            // position.
            customViewHolder.itemView.setOnClickListener((view) -> clickListener.onItemClick(view, i));
            customViewHolder.btnDelete.setOnClickListener((view) -> clickListener.onDeleteClick(view, i));
            customViewHolder.btnEdit.setOnClickListener((view) -> clickListener.onEditClick(view, i));

            if(feedItem.IsSystem){
                // Delete is hidden for system templates and shown again for user templates, so a
                // recycled holder always matches its current item.
                customViewHolder.btnDelete.setVisibility(View.GONE);
            } else {
                customViewHolder.btnDelete.setVisibility(View.VISIBLE);
            }

            // Render the label preview off the main thread
            customViewHolder.img.setTag(feedItem);
            // The render converts both sizes to inches, lowercases the density and builds the
            // preview with the session printer orientation. Any exception inside it, including one
            // from a null density, yields a null bitmap.
            Observable.fromCallable(()->{
                Bitmap bitmap=null;

                try {
                    float inchX = Utils.CM2INCH(feedItem.CM_X);
                    float inchY = Utils.CM2INCH(feedItem.CM_Y);
                    String density = feedItem.DENSITY.toLowerCase();
                    bitmap = Utils.LabelPreview(feedItem.BODY, GLOBAL_SESSION.PRINTER_ORIENTATION, density, inchX, inchY);


                }catch (Exception ex){
                    ex.fillInStackTrace();
                }
                return bitmap;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Bitmap bitmap) {
                            // The reference comparison with the tag applies the bitmap only if
                            // this holder still shows the same item object that started the
                            // render.
                            if(bitmap!=null && customViewHolder.img.getTag()==feedItem){
                                try {

                                    // The callback writes to the holder captured at bind time only
                                    // while that holder is still bound to the same item.
                                    customViewHolder.img.setImageBitmap(bitmap);
                                } catch (Exception ex) {

                                }

                            }
                        }

                        // Errors are ignored, so the image view is left as it was; this includes
                        // RxJava refusing the null value returned after a failed render.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items instead of throwing.
        return (null != feedItemList ? feedItemList.size() : 0);
    }

    /**
     * Looks up the card's child views once per inflated card, so each bind reuses these fields.
     */
    static class CustomViewHolder extends RecyclerView.ViewHolder {

        protected final View myView;
        protected final TextView textDesc;
        protected final TextView lblName;
        protected final Button btnDelete;
        protected final Button btnEdit;
        protected final ImageView img;

        public CustomViewHolder(View view) {
            super(view);
            this.myView = view.findViewById(R.id.myView);
            this.textDesc = (TextView) view.findViewById(R.id.description);
            this.lblName = (TextView) view.findViewById(R.id.lblName);
            this.btnDelete = (Button) view.findViewById(R.id.btnDelete);
            this.btnEdit = (Button) view.findViewById(R.id.btnEdit);
            img=(ImageView)view.findViewById(R.id.imgtheme);

        }

    }

    /**
     * Every callback receives the position captured when the card was bound.
     */
    public interface ClickListener {
        void onItemClick(View view, int position);

        void onDeleteClick(View view, int position);

        void onEditClick(View view, int position);
    }

    /**
     * Replaces any earlier listener. Cards that are already bound read the field at click time, so
     * they switch to the new listener as well.
     */
    public void setOnClickListner(ClickListener clickListner) {
        this.clickListener = clickListner;
    }


}
