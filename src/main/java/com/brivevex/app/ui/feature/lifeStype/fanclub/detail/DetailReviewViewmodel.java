/*
 * Holds the state of the review detail screen and loads one review from the life-style API.
 * loadDetailReview runs the request on the io scheduler and delivers it on the main thread, with
 * loading on around it. It publishes the result to review and stores hiddenFlag and storeId, while
 * failures go to messageEvent or handleError2. One-shot outcomes travel through actionEvents as
 * ActionDetailReview subclasses.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.detail;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.network.lifeStyle.model.response.ReviewResponse;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class DetailReviewViewmodel extends BaseViewModel {

    public ArrayList<StoreObj> stores = new ArrayList<>();
    public ArrayList<CatObj> categories = new ArrayList<>();
    public final MutableLiveData<ReviewResponse> review = new MutableLiveData<>();
    public final SingleLiveEvent<ActionDetailReview> actionEvents = new SingleLiveEvent<>();

    /**
     * Starts at 0 and is overwritten by each successful load or hide response.
     */
    public int hiddenFlag = 0;
    /**
     * Stays at -1 until a review has loaded, then holds that review's store id.
     */
    public int storeId = -1;

    public boolean isLastPage;
    public LifeStyleApiManager apiManager;
    public String fanClubCode;
    public int reviewId;

    public final void loadDetailReview(int reviewId) {

        // apiManager must be set before this call, or the chain fails with a NullPointerException;
        // the resulting disposable is added to disposables alongside the view model's other
        // subscriptions.
        Disposable disposable = apiManager.api
                .getDetailReviewFanClub(reviewId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> loading.setValue(true))
                .doFinally(() -> loading.setValue(false))
                .subscribe(response -> {
                    if (response == null)
                        messageEvent.setValue(R.string.error_connect_server);
                    else if (response.isSuccess() && response.getData() != null) {
                        review.setValue(response.getData());
                        hiddenFlag = response.getData().getHidden();
                        storeId = response.getData().getStore_id();
                    } else
                        messageEvent.setValue(response.getMessage());

                }, this::handleError2);
        disposables.add(disposable);
    }


    /**
     * Each subclass carries only what its outcome needs: the favorited flag, the new hidden value,
     * or nothing for a delete.
     */
    public static abstract class ActionDetailReview {

        public static class FavoriteReviewSuccess extends ActionDetailReview {
            public boolean favorited;
        }

        public static class hiddenReviewSuccess extends ActionDetailReview {
            public int hiddenValue;
        }

        public static class deleteReviewSuccess extends ActionDetailReview {
        }
    }
}
