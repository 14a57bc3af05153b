/*
 * The caller creates the dialog, assigns binding, both lists and listener, sets the binding root
 * as the content view, then calls setData. setData copies allStores into both lists and hands
 * stores to a new ChooseStoreAdapter. On each search edit it rebuilds stores from filteredStores
 * and refreshes the adapter, so the adapter keeps the same list object throughout.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.customview;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivevex.app.databinding.DialogChooseStoreBinding;
import com.brivevex.app.ui.feature.lifeStype.fanclub.adapter.ChooseStoreAdapter;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;

import java.util.ArrayList;
import java.util.Locale;

import app.dispatch.IndexedEvent;

/**
 * Lists stores to review with a search box; stores holds the rows shown (those whose title holds
 * the search text) and filteredStores every store. A tap closes the dialog and reports the store.
 */
public class ChooseStoreDialog extends Dialog {
    public DialogChooseStoreBinding binding;
    public ArrayList<StoreObj> stores;
    public ArrayList<StoreObj> filteredStores;
    public StoreSelectedListener listener;
    private ChooseStoreAdapter adapter;

    public ChooseStoreDialog(Context context) {
        // binding, stores, filteredStores and listener start null here; setData dereferences the
        // first three.
        super(context);
    }

    /** Needs binding set and shown as the content view first. */
    public void setData(int title, ArrayList<StoreObj> allStores, String chosenTitle) {
        binding.titleTextView.setText(title);
        // Clearing before adding makes a repeat call replace the data instead of appending. stores
        // and filteredStores must be different list objects, because the search step clears stores
        // while looping over filteredStores.
        filteredStores.clear();
        filteredStores.addAll(allStores);
        stores.clear();
        stores.addAll(allStores);
        adapter = new ChooseStoreAdapter();
        adapter.context = getContext();
        adapter.branches = stores;
        adapter.selectedTitle = chosenTitle;
        adapter.listener = new IndexedEvent(this);
        binding.storeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.storeRecyclerView.setAdapter(adapter);
        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matching ignores case and surrounding spaces, so "  Cafe " matches the title "My
                // cafe bar". An empty key restores every store, null entries included.
                String key = s.toString().trim().toLowerCase(Locale.ROOT);
                stores.clear();
                for (StoreObj store : filteredStores) {
                    if (key.isEmpty() || (store != null && store.getTitle() != null
                            && store.getTitle().toLowerCase(Locale.ROOT).contains(key))) {
                        stores.add(store);
                    }
                }
                // Needed because stores is changed in place rather than handed to the adapter
                // again.
                adapter.notifyDataSetChanged();
            }
        });
    }

    public interface StoreSelectedListener {
        void onStoreSelected(StoreObj store);
    }
}
