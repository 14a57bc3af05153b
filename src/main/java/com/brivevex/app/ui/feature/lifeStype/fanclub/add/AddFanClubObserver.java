/*
 * LiveData observer that passes each new value to AddFanClubActivity, with the index choosing both
 * the handler and the cast. Index 1 treats the value as a StoreObj, 0 as an ActionAddFanClub to
 * dispatch, and any other index as a ReviewResponse. Each instance must observe data of the type
 * its index expects.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.add;

import androidx.lifecycle.Observer;

import com.brivevex.app.network.lifeStyle.model.response.ReviewResponse;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;

public final class AddFanClubObserver implements Observer {

    public final int index;
    public final AddFanClubActivity activity;

    public AddFanClubObserver(AddFanClubActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        switch (index) {
            case 1:{
                activity.onStoreLoaded((StoreObj)o);
                break;
            }
            case 0:{
                activity.dispatchActionAddFanClub((AddFanClubViewModel.ActionAddFanClub) o);
                break;
            }
            default:{
                activity.onReviewLoaded((ReviewResponse) o);
                break;
            }
        }
    }
}
