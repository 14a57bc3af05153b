/*
 * Shows StoreObj entries as RecyclerView rows, each with a circular thumbnail and a title. Callers
 * fill the public items list. Each bind stores the row's StoreObj in the row view's tag and
 * attaches the one shared click listener, so the listener finds the tapped store by reading the
 * clicked view's tag.
 */
package com.brivevex.app.ui.feature.tabpark.topfragment.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class TopLocationAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Raw list that callers fill and change directly; every element must be a StoreObj, because
     * onBindViewHolder casts it without checking.
     */
    public final ArrayList items;
    public final View.OnClickListener clickListener;

    public TopLocationAdapter(Context context, View.OnClickListener listener) {
        this.context = context;
        this.clickListener = listener;
        items = new ArrayList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
            int position) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_search_top_location,
                parent, false);
        return new ItemHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        final StoreObj summaryObj = (StoreObj) items.get(position);

        // The tag is how the shared clickListener learns which store a click belongs to, since the
        // listener itself is the same for every row.
        itemHolder.itemView.setTag(summaryObj);

        try {
            // Thumbnails are cropped to a circle and show a placeholder while loading, and both
            // the source and the transformed images go to Glide's disk cache.
            RequestOptions requestOptions = new RequestOptions()
                    .circleCrop()
                    .placeholder(R.drawable.images_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(context)
                    .load(summaryObj.getThumb())
                    .apply(requestOptions)
                    .fitCenter()
                    .into(itemHolder.thumbnail);
        } catch (Exception e) {
        }

        itemHolder.title.setText(summaryObj.getTitle());

        // Every row gets the same listener instance; rows differ only through the tag set above.
        itemHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbnail;
        public final TextView title;
        public final View itemView; // view of RV

        public ItemHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.iv_item_top);
            title = view.findViewById(R.id.tv_item_top);
            itemView = view;
        }
    }
}
