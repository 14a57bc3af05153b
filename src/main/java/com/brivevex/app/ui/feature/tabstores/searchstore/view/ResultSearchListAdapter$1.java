/*
 * Click handler for one search-result row. It keeps the adapter and the row's store, and on click
 * hands the tapped view and that store to the adapter's listener.
 */
package com.brivevex.app.ui.feature.tabstores.searchstore.view;

import android.view.View;

import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;

class ResultSearchListAdapter$1 implements View.OnClickListener {
    public final StoreObj storeObj;

    public final ResultSearchListAdapter adapter;

    public ResultSearchListAdapter$1(ResultSearchListAdapter adapter, StoreObj storeObj) {
        this.adapter = adapter;
        this.storeObj = storeObj;
    }

    /**
     * The listener is stored as Object in the adapter, so it is cast to the adapter's click
     * interface before the call.
     */
    @Override
    public void onClick(View v) {
        ((ResultSearchListAdapter.RecyclerViewClickListener) this.adapter.listener).recyclerViewListClicked(v, this.storeObj);
    }
}
