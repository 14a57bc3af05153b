/*
 * Loads the reviews and rating of one store in the mall saved under selected_mall, and passes like
 * results to StoreDetailActivity. Paging lives in currentPage and lastPage: reloadReviews resets
 * both to 1 and requests page 1, and loadMoreReviews requests the next page only while it does not
 * pass lastPage. Replies go to StoreReviewConsumer instances, each given this presenter and an
 * integer code.
 */
package com.brivevex.app.ui.feature.tabstores.liststores.presenter;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.response.FavoriteReviewResponse;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;
import com.brivevex.app.ui.feature.tabstores.liststores.view.StoreDetailActivity;
import app.review.callback.StoreReviewConsumer;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreReviewPresenter {
    public final LifeStyleApiManager apiManager;
    public final StoreDetailActivity view;


    /**
     * Read once in the constructor, so a later change of the saved mall needs a new presenter.
     */
    public final int mallId;
    public int currentPage = 1;
    /**
     * Bound for loadMoreReviews; within this class it is only ever set to 1, and it is public.
     */
    public int lastPage = 1;

    public StoreReviewPresenter(StoreDetailActivity storeDetail) {
        view = storeDetail;
        this.apiManager = LifeStyleApiManager.getInstance(AeonApplication.getContext());

        Gson gson = new Gson();
        // The default is the empty string, for which Gson returns null, so with no saved mall the
        // mall.id read throws.
        MallData mall =
            gson.fromJson( SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", ""), MallData.class);
        mallId = mall.id;
        List<StoreObj> stores = new ArrayList<>();
        String storeData = SharedPreferencesUtil.getInstance().preferences.getString("store_list", "");
        Type type = new TypeToken<List<StoreObj>>() {
        }.getType();
        if (!storeData.equals(""))
            stores.addAll(gson.fromJson(storeData, type));
        else
            stores = new ArrayList<>();
    }

    public final void loadMoreReviews(int storeId) {
        currentPage++;
        // Example: after reloadReviews both counters are 1, so the first call raises currentPage
        // to 2, finds 2 > 1 and reports failure with null and an empty message, sending no
        // request.
        if (currentPage > lastPage) {
            view.onLoadReviewStoreFailed(null, "");
            return;
        }
        HashMap<String, Object> condition = new HashMap<>();
        condition.put("mall_id", mallId);
        condition.put("store_id", storeId);
        condition.put("page", currentPage);
        condition.put("per_page", 5);
        apiManager.getReviewFanClub(condition).subscribe(new StoreReviewConsumer(this, 5), new StoreReviewConsumer(this, 6));
    }

    public final void loadRating(int storeId) {
        // Unlike the review requests in this class, this chain sets its own schedulers: the work
        // runs on the io scheduler and the consumers run on the Android main thread.
        apiManager.api.getRatingStore(mallId, storeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new StoreReviewConsumer(this, 2), new StoreReviewConsumer(this, 3));
    }

    public final void reloadReviews(int storeId) {
        currentPage = 1;
        lastPage = 1;
        HashMap<String, Object> condition = new HashMap<>();
        condition.put("mall_id", mallId);
        condition.put("store_id", storeId);
        condition.put("page", currentPage);
        condition.put("per_page", 5);
        apiManager.getReviewFanClub(condition).subscribe(new StoreReviewConsumer(this, 0), new StoreReviewConsumer(this, 1));
    }

    /**
     * Answer of a like or unlike: the view gets the new state of the review at the position, or
     * the server's message.
     */
    public final void onFavoriteReviewSuccess(int position, Object response) {
        // The response must be a BaseObjectLifeStyleModel, and its data a FavoriteReviewResponse
        // when present, or the casts throw ClassCastException.
        BaseObjectLifeStyleModel result = (BaseObjectLifeStyleModel) response;
        if (result.isSuccess() && result.getData() != null) {
            view.onLikeReviewSuccess(((FavoriteReviewResponse) result.getData()).isIs_favorited(), position);
        } else {
            view.onLikeReviewFailed(result.getMessage());
        }
    }

    /**
     * Errors take the same path as a consumer created with code 4, so their handling lives in
     * StoreReviewConsumer and not here.
     */
    public final void onFavoriteReviewError(Throwable throwable) {
        new StoreReviewConsumer(this, 4).accept(throwable);
    }
}
