/*
 * Shows stores in a RecyclerView, one row per entry of the given list, in list order. Each row
 * inflates the search-item layout, loads the store thumbnail with Glide and shows its title. It
 * also gets a click handler that forwards that row's store to the listener given at construction.
 * The list is held by reference, so changes the owner makes to it appear after a notify call.
 */
package com.brivevex.app.ui.feature.tabstores.searchstore.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class RecentSearchListAdapter extends RecyclerView.Adapter {
    public final List<StoreObj> items;
    public final Object listener;
    public final Context context;

    /**
     * The list is kept as passed, not copied. A null list gives zero rows through getItemCount.
     */
    public RecentSearchListAdapter(Context mContext, List<StoreObj> items, RecyclerViewClickListener listener) {
        new ArrayList<>();
        this.context = mContext;
        this.items = items;
        this.listener = listener;
    }

    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, StoreObj storeObj);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        // The child views are looked up once per holder here, so binding only has to set data.
        viewHolder.itemBackground = itemView.findViewById(R.id.storeSearchItemBackground);
        viewHolder.iconView = itemView.findViewById(R.id.ivStoreSearchIconItem);
        viewHolder.nameView = itemView.findViewById(R.id.tvStoreSearchNameItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        RecentSearchListAdapter.ViewHolder viewHolder = (ViewHolder) holder;

        final StoreObj storeObj = items.get(position);

        // Glide shows the placeholder until the thumbnail arrives and caches both the source and
        // the resized image on disk.
        Glide.with(context).load(storeObj.getThumb())
                .apply(new RequestOptions().placeholder(R.drawable.images_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)).fitCenter().into(viewHolder.iconView);

        viewHolder.nameView.setText(storeObj.getTitle());

        // A new handler is set on every bind, so a recycled row reports the store it now shows and
        // not the one bound to it before.
        viewHolder.itemBackground.setOnClickListener(new RecentSearchListAdapter$1(this, storeObj));
    }

    @Override
    public int getItemCount() {
        // A null list gives the RecyclerView an empty adapter instead of a failure.
        if (items == null) return 0;
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public View itemBackground;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
