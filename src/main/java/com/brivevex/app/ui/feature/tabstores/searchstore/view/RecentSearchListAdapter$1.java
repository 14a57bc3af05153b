/*
 * Click handler for one recent-search row. It keeps the adapter and the row's store, and on click
 * passes the tapped view and that store to the adapter's listener.
 */
package com.brivevex.app.ui.feature.tabstores.searchstore.view;

import android.view.View;

import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;

class RecentSearchListAdapter$1 implements View.OnClickListener {
    public final StoreObj storeObj;

    public final RecentSearchListAdapter adapter;

    public RecentSearchListAdapter$1(RecentSearchListAdapter adapter, StoreObj storeObj) {
        this.adapter = adapter;
        this.storeObj = storeObj;
    }

    /**
     * The adapter's listener field is typed Object, so it is cast back to the click interface that
     * the adapter's constructor required.
     */
    @Override
    public void onClick(View v) {
        ((RecentSearchListAdapter.RecyclerViewClickListener) this.adapter.listener).recyclerViewListClicked(v, this.storeObj);
    }
}
