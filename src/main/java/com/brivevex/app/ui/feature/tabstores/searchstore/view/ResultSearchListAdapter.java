/*
 * Shows stores matching a search term in a RecyclerView. The full list stays in items while
 * filteredItems holds what is shown. filter rebuilds filteredItems and refreshes the view, and
 * both binding and the row count read only filteredItems. Rows use the same layout as the
 * recent-search rows and forward a click, with its store, to the listener.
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

public class ResultSearchListAdapter extends RecyclerView.Adapter {
    public final List<StoreObj> items;
    /**
     * Starts as the same list object as items, so every store shows until filter is first called.
     */
    public List<StoreObj> filteredItems;
    public final Object listener;
    public final Context context;

    public ResultSearchListAdapter(Context mContext, List<StoreObj> items, RecyclerViewClickListener listener) {
        this.context = mContext;
        this.items = items;
        this.filteredItems = items;
        this.listener = listener;
    }

    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, StoreObj storeObj);
    }

    /**
     * Keeps the stores whose title contains the term, ignoring case, in their original order. For
     * example, the term "sHo" keeps "Shoe Box" and "Gift Shop".
     */
    public void filter(String filter) {
        List<StoreObj> foods = new ArrayList<>();
        if (!filter.isEmpty()) {
            for (StoreObj item : items) {
                if (item.getTitle().toLowerCase().contains(filter.toLowerCase())) {
                    foods.add(item);
                }
            }
        } else {
            // An empty term sets the shown list to null rather than to all stores, so getItemCount
            // then reports zero rows.
            foods = null;
        }

        filteredItems = foods;

        // A full refresh is needed because the shown list is replaced as a whole.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        viewHolder.itemBackground = itemView.findViewById(R.id.storeSearchItemBackground);
        viewHolder.iconView = itemView.findViewById(R.id.ivStoreSearchIconItem);
        viewHolder.nameView = itemView.findViewById(R.id.tvStoreSearchNameItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ResultSearchListAdapter.ViewHolder viewHolder = (ViewHolder) holder;

        // Positions index filteredItems, which matches getItemCount, and not the full items list.
        final StoreObj storeObj = filteredItems.get(position);

        Glide.with(context).load(storeObj.getThumb())
                .apply(new RequestOptions().placeholder(R.drawable.images_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)).fitCenter().into(viewHolder.iconView);

        viewHolder.nameView.setText(storeObj.getTitle());

        viewHolder.itemBackground.setOnClickListener(new ResultSearchListAdapter$1(this, storeObj));
    }

    @Override
    public int getItemCount() {
        // A null filteredItems, left by an empty filter term, means no rows.
        if (filteredItems == null) return 0;
        return filteredItems.size();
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
