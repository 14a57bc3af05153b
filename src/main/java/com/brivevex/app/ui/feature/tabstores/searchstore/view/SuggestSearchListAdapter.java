/*
 * Backs the store search box with a list of up to seven store suggestions: filter keeps the stores
 * whose title contains the typed text, ignoring case, and refreshes the list, and a tap on a row
 * hands that row's store to the click listener. Before the first filter call, the full store list
 * from the constructor is shown.
 */
package com.brivevex.app.ui.feature.tabstores.searchstore.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;

import java.util.ArrayList;
import java.util.List;

public class SuggestSearchListAdapter extends RecyclerView.Adapter<SuggestSearchListAdapter.ViewHolder>  {
    /**
     * Full list that filter searches; it is never changed here.
     */
    public final List<StoreObj> stores;
    public List<StoreObj> filteredStores = new ArrayList<>();
    public final RecyclerViewClickListener clickListener;

    public SuggestSearchListAdapter(List<StoreObj> stores, RecyclerViewClickListener clickListener) {
        this.stores = stores;
        // The visible list starts as the same list object as stores, so every store can show until
        // filter runs.
        this.filteredStores = stores;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount()
    {
        // filter sets this to null for empty text, so an empty query shows no rows rather than all
        // stores.
        if (filteredStores == null)
            return 0;
        // Show at most 7 suggestions
        if (filteredStores.size() > 7) {
            return 7;
        }
        return filteredStores.size();
    }

    public void filter(String text) {
        List<StoreObj> filteredList = null;
        // An empty string leaves filteredList null, which getItemCount turns into zero rows.
        if (!text.isEmpty()) {
            filteredList = new ArrayList<>();
            for (StoreObj item : stores) {
                // Both sides are lowercased, so "cafe" matches "Blue Cafe" and "CAFETERIA" but not
                // "Books", which gives two suggestions.
                if (item.getTitle().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(item);
                }
            }
        }

        filteredStores = filteredList;
        // The list is rebuilt as a whole, so every visible row is redrawn.
        notifyDataSetChanged();
    }

    /**
     * Click Handler Interface for RecyclerView
     */
    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, StoreObj obj);
    }

    /**
     * View Holder UI
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View background;
        public TextView titleText;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Inflate View Holder UI
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_suggest, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The views are looked up once per holder here, so binding does not search the layout
        // again.
        holder.background = (view).findViewById(R.id.searchSuggestItemBackground);
        holder.titleText = (view).findViewById(R.id.tvSearchSuggestItem);
        return holder;
    }

    /**
     * Bind store title and click handler to View Holder UI
     */
    @Override
    public void onBindViewHolder(@NonNull SuggestSearchListAdapter.ViewHolder holder, int position) {
        final StoreObj obj = filteredStores.get(position);

        holder.titleText.setText(obj.getTitle());

        // Each bind sets a new listener that holds that row's store, so a recycled row reports the
        // store it shows now.
        holder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.recyclerViewListClicked(view, obj);
            }
        });

    }
}
