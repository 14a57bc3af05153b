/*
 * Lists store branches by title, with a null entry shown as the all-branches text, and makes bold
 * any row whose title matches selectedTitle. Selection works by title instead of index, so it
 * follows a branch when the list is reordered. Every branch whose title matches, ignoring case, is
 * bold. The public fields are set by the caller, and context is needed only to bind a null row.
 * Each BranchHolder attaches an AdapterClickListener with code 1 to its name view.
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
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;

import java.util.ArrayList;

public class ChooseStoreAdapter extends RecyclerView.Adapter {

    public Context context;
    public IndexedEvent listener;
    public ArrayList branches;
    /**
     * Compared with equalsIgnoreCase; a null value matches no branch, so no row is bold.
     */
    public String selectedTitle;

    /**
     * Created lazily from the first parent's context and reused afterwards.
     */
    public LayoutInflater inflater;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        ItemChooseStoreBinding itemChooseStoreBinding = DataBindingUtil.inflate(inflater, R.layout.item_choose_store, parent, false);
        return new BranchHolder(itemChooseStoreBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BranchHolder branchHolder = (BranchHolder) holder;
        StoreObj branch = (StoreObj) branches.get(position);
        ItemChooseStoreBinding storeBinding = branchHolder.binding;

        if (branch != null) {
            storeBinding.storeName.setText(branch.getTitle());
        } else {
            storeBinding.storeName.setText(branchHolder.adapter.context.getString(R.string.all_branch));
        }

        // The null check keeps the all-branches row from ever being bold and avoids calling
        // getTitle on null. A branch with a null title would throw here. For example, a
        // selectedTitle of "Central" makes a branch titled "CENTRAL" bold.
        boolean isSelected = branch != null && branch.getTitle().equalsIgnoreCase(selectedTitle);

        // Both branches set the typeface so that recycled rows lose stale bold text.
        if (isSelected) {
            storeBinding.storeName.setTypeface(null, Typeface.BOLD);
        } else {
            storeBinding.storeName.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public int getItemCount() {
        // branches must be non-null before the RecyclerView asks for the count.
        return branches.size();
    }

    public class BranchHolder extends RecyclerView.ViewHolder {

        // Adapter that created this holder.
        final ChooseStoreAdapter adapter = ChooseStoreAdapter.this;

        public final ItemChooseStoreBinding binding;

        public BranchHolder(ItemChooseStoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener receives this holder and the code 1.
            AdapterClickListener listener = new AdapterClickListener(this, 1);
            binding.storeName.setOnClickListener(listener);
        }
    }
}
