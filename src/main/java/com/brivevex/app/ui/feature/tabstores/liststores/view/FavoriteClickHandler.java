/*
 * A View.OnClickListener whose code picks one of two actions: code 0 marks the store as a favorite
 * from the detail screen, and any other code passes the click to
 * StoreDetailActivity.dialPhoneOnClick.
 */
package com.brivevex.app.ui.feature.tabstores.liststores.view;

import android.view.View;

import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;

@SuppressWarnings("SameParameterValue")
public final class FavoriteClickHandler implements View.OnClickListener {
    /**
     * With code 0 this must be a StoreDetailActivity$3, and with any other code a
     * StoreDetailActivity; a mismatched pair throws ClassCastException on the first click.
     */
    public final Object target;
    public final StoreObj store;
    public final int actionId;

    public FavoriteClickHandler(Object activity, StoreObj store1, int id) {
        actionId = id;
        target = activity;
        store = store1;
    }

    @Override
    public void onClick(View v) {
        switch (actionId) {
            case 0: {
                StoreDetailActivity activity = ((StoreDetailActivity$3) target).this$0;
                // The toggle is checked and progress is shown before the presenter is called, so
                // the screen already shows the add while the request runs.
                activity.mBtnFavorite.setChecked(true);
                DialogUtils.showProgress(activity, true);
                StoreDetailActivity.getFavouriteStorePresenter(activity).addFavouriteStore(store.getId(), store.getOtherLangId(), false);
                break;
            }
            default: {
                StoreDetailActivity.dialPhoneOnClick((StoreDetailActivity) target, store, v);
                break;
            }
        }
    }
}
