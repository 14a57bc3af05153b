/*
 * Lists categories as rows of names, where a null entry shows the all-categories text and the row
 * at selectedPosition is bold. The fields are public and set by the caller after construction.
 * categories must be set before the list is measured, and context before a null row is bound. Each
 * CategoryHolder attaches an AdapterClickListener with code 0 to its name view.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.adapter;

import app.dispatch.IndexedEvent;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.databinding.ItemChooseStoreBinding;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj;

import java.util.ArrayList;

public class ChooseCategoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public IndexedEvent listener;
    public ArrayList categories;
    /**
     * Index into categories of the bold row; a value outside the list makes no row bold. After it
     * changes, the affected rows must be rebound for the bold state to move.
     */
    public int selectedPosition;

    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    public LayoutInflater inflater;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        ItemChooseStoreBinding itemChooseStoreBinding = DataBindingUtil.inflate(inflater, R.layout.item_choose_store, parent, false);
        return new CategoryHolder(itemChooseStoreBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        // Entries are cast to CatObj, and a null entry stands for the all-categories row.
        CatObj category = (CatObj) categories.get(position);
        ItemChooseStoreBinding storeBinding = categoryHolder.binding;

        if (category != null) {
            storeBinding.storeName.setText(category.getName());
        } else {
            // The context is read through the holder's adapter reference, which is this same
            // adapter.
            storeBinding.storeName.setText(categoryHolder.adapter.context.getString(R.string.all_categories));
        }
        // The typeface is set in both branches so that a recycled row does not keep bold from an
        // earlier position.
        if (position == selectedPosition) {
            storeBinding.storeName.setTypeface(null, Typeface.BOLD);
        } else {
            storeBinding.storeName.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public int getItemCount() {
        // categories must be non-null before the RecyclerView asks for the count.
        return categories.size();
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {

        // Adapter that created this holder.
        final ChooseCategoryAdapter adapter = ChooseCategoryAdapter.this;

        public final ItemChooseStoreBinding binding;

        public CategoryHolder(ItemChooseStoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener receives this holder and the code 0; ChooseStoreAdapter uses the same
            // listener class with code 1.
            AdapterClickListener listener = new AdapterClickListener(this, 0);
            binding.storeName.setOnClickListener(listener);
        }
    }
}
