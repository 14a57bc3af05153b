/*
 * Lays out sub-toolkit entries as fixed-width tiles, each with an icon and a title, with the width
 * taken from the screen width and widthRatio. widthRatio, textSize and listener are handed to each
 * ViewHolder when it is created. Each bind installs a ToolkitItemClickListener with action 2,
 * which forwards the tapped entry through the listener's fragment.
 */
package com.brivevex.app.ui.adapter;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dimens.DimenIds;
import app.tabhome.SubToolkitBannerListener;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.screen_select_location.model.ToolkitConfigObj;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SubToolkitAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter and empty at first; callers fill it directly and must notify the
     * adapter of changes.
     */
    public final ArrayList items = new ArrayList();

    /**
     * Both are read only in onCreateViewHolder, so a change affects holders created afterwards,
     * not ones already on screen.
     */
    public float widthRatio = 0.5f;
    public float textSize = 0f;

    public final SubToolkitBannerListener listener;

    public SubToolkitAdapter(SubToolkitBannerListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubToolkitAdapter.ViewHolder viewHolder = (SubToolkitAdapter.ViewHolder) holder;
        ToolkitConfigObj item = (ToolkitConfigObj) items.get(position);
        viewHolder.bind(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sub_toolkit, parent, false);
        return new ViewHolder(view, widthRatio, textSize, listener);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final SubToolkitBannerListener listener;
        public final float textSize;

        public ViewHolder(@NonNull View itemView, float widthRatio, float textSize, SubToolkitBannerListener listener) {
            super(itemView);
            this.textSize = textSize;

            // Width is the whole system display less twice the _4sdp dimension, then scaled. For
            // example, 1080 px with _4sdp at 16 px gives 1048, and the default ratio 0.5 gives 524
            // px per tile. The Flexbox params size the tile for a FlexboxLayoutManager.
            final DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
            int itemWidth = (int) (m.widthPixels - itemView.getContext().getResources().getDimension(DimenIds._4sdp)*2);
            final int w = (int) (itemWidth*widthRatio);
            itemView.setLayoutParams(new com.google.android.flexbox.FlexboxLayoutManager.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));

            this.listener = listener;
            icon = itemView.findViewById(R.id.ivToolkit);
            title = itemView.findViewById(R.id.tvTitle);
        }


        /**
         * Chooses the content source in order. A positive icon resource uses local resources for
         * icon and title. Otherwise a key starting with "service_" loads the remote thumbnail and
         * plain name. Anything else cancels any pending Glide load and empties icon and title, so
         * a recycled tile shows nothing stale.
         */
        public void bind(ToolkitConfigObj item) {
            if(item.getIconRes() > 0){
                Glide.with(itemView.getContext()).load(item.getIconRes())
                        .into(icon);
                title.setText(itemView.getContext().getString(item.getNameRes()));
            }else{
                if(item.getKey().startsWith("service_")){
                    Glide.with(itemView.getContext()).load((item.getThumb()))
                            .into(icon);
                    title.setText(item.getName());
                }else{
                    Glide.with(itemView.getContext()).clear(icon);
                    icon.setImageDrawable(null);
                    title.setText("");
                }
            }
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            // A new listener is made on every bind because it captures the current item.
            itemView.setOnClickListener(new ToolkitItemClickListener(this, item, 2));
        }
    }
}
