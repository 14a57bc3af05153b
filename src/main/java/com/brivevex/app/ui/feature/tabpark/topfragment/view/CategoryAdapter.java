/*
 * Shows one vertical row per category, each with a title and a horizontal list of that category's
 * stores drawn by a per-row TopLocationAdapter. The adapter keeps its own array of lists, sized to
 * the category count at construction, and setCategoryItems copies the caller's lists into it.
 * Binding a row takes the title from categories by position and hides the whole row when its list
 * is empty. Every store tile shares the one click listener passed in.
 */
package com.brivevex.app.ui.feature.tabpark.topfragment.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter{
    public final Context context;
    public final View.OnClickListener clickListener;
    public final List[] itemsByCategory;
    public final List categories;

    public CategoryAdapter(Context context, View.OnClickListener clickListener, List categories) {
        this.context = context;
        this.clickListener = clickListener;
        this.categories = categories;
        // Slots start null; setCategoryItems must fill each one before rows are bound, and the
        // array passed to it must not be longer than the category list or indexing here overflows.
        this.itemsByCategory = new ArrayList[categories.size()];
    }

    public void setCategoryItems(List[] itemsByCategory) {
        if(this.itemsByCategory != null) {
            // Contents are copied into this adapter's own lists, reusing a slot's list after
            // clearing it, so later changes to the caller's lists do not reach the rows.
            for (int i = 0; i < itemsByCategory.length; i++) {
                if(this.itemsByCategory[i] != null) {
                    this.itemsByCategory[i].clear();
                }else {
                    this.itemsByCategory[i] = new ArrayList<>();
                }
                this.itemsByCategory[i].addAll(itemsByCategory[i]);
                CategoryAdapter.this.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per slot, so the row count is the category count given at construction.
        return itemsByCategory == null ? 0 : itemsByCategory.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        List item = itemsByCategory[position];
        itemHolder.setup(item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_search_top_category, parent, false));
    }

    public class ItemHolder extends RecyclerView.ViewHolder{
        public final ArrayList items;
        public final RecyclerView categoryRecycler;
        public final TopLocationAdapter locationAdapter;
        public final TextView titleView;
        public ItemHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_top_category);
            categoryRecycler = view.findViewById(R.id.rv_top);
            items = new ArrayList();
            // Each holder owns its location adapter, so a recycled holder only has that adapter's
            // items replaced in setup.
            locationAdapter = new TopLocationAdapter(context, clickListener);
            if (items != null && !items.isEmpty()) {
                ArrayList locations = locationAdapter.items;
                if (locations != null) {
                    locations.clear();
                }
                locations.addAll(items);
                locationAdapter.notifyDataSetChanged();
            }
            categoryRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            categoryRecycler.setAdapter(locationAdapter);
        }

        public void setup(List data, int position) {
            // A recycled holder may have been hidden by an earlier empty category, so both
            // branches set visibility explicitly. The title is cast to CharSequence, so categories
            // must hold strings or other text.
            if (data.size() > 0) {
                titleView.setText((CharSequence) categories.get(position));
                titleView.setVisibility(View.VISIBLE);
                categoryRecycler.setVisibility(View.VISIBLE);
                if (!data.isEmpty()) {
                    ArrayList locations = locationAdapter.items;
                    if (locations != null) {
                        locations.clear();
                    }
                    locations.addAll(data);
                    locationAdapter.notifyDataSetChanged();
                }
            } else {
                titleView.setVisibility(View.GONE);
                categoryRecycler.setVisibility(View.GONE);
            }
        }
    }
}
