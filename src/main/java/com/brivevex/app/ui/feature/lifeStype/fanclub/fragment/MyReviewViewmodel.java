/*
 * Keeps the filter state and the review list for a fan-club review screen, and loads the first
 * page through LifeStyleApiManager.getMyReviewFanClub. A host must set apiManager, mallId and
 * languageCode before calling loadReviews or filterByCategory. Each load restarts at page 1. The
 * success or error handler then rewrites reviews in place and posts a sequence of ActionReview
 * events on actionEvents. A view can use these events to refresh its adapter, the empty layout and
 * the load-more footer.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.fragment;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.response.ReviewResponse;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class MyReviewViewmodel extends BaseViewModel {

    /**
     * Sent as mall_id on every request.
     */
    public int mallId;
    public String keyword = "";
    /**
     * 1-based page number. loadReviews resets it to 1, and a non-empty answer sets totalPages to
     * the server's last page, so a caller can compare the two.
     */
    public int page;
    public String languageCode;
    /**
     * 0 means no category filter; only a positive value is sent as category_id.
     */
    public int categoryId;
    public boolean isGuest;
    /**
     * Sent as order 1 when true and 0 when false.
     */
    public boolean ascending;
    public int totalPages;
    public ArrayList<CatObj> categories = new ArrayList<>();
    public LifeStyleApiManager apiManager;

    /**
     * Final and changed only in place, so any adapter that holds this reference sees every change.
     */
    public final ArrayList<ReviewResponse> reviews = new ArrayList<>();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(true);
    /**
     * Set while a first-page request is in flight and cleared by both result handlers.
     */
    public boolean loadingMore = false;
    public final SingleLiveEvent<ActionReview> actionEvents = new SingleLiveEvent<>();


    public int filterIndex = 0;


    public MyReviewViewmodel(){
        categoryId = 0;
        ascending = true;
        page = 1;
        totalPages = 1;
    }

    /**
     * Builds a page-1 request of 10 rows. For example, mallId 5, keyword "shoe", categoryId 0 and
     * ascending true give {mall_id=5, page=1, per_page=10, order=1, keyword=shoe}. The empty
     * layout is hidden at subscribe time, and the subscription is kept in disposables.
     */
    public final void loadReviews() {
        page = 1;
        totalPages = 1;

        loadingMore = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("mall_id", mallId);
        params.put("page", page);
        params.put("per_page", 10);
        params.put("order", ascending ? 1 : 0);
        if( ! TextUtils.isEmpty(keyword)){
            params.put("keyword", keyword);
        }

        if( categoryId > 0 ){
            params.put("category_id", categoryId);
        }

        Disposable disposable = apiManager.getMyReviewFanClub(params)
                .doOnSubscribe(disposable1 -> {
                    actionEvents.setValue(new ActionReview.ActionShowEmptyData(false));
                })
                .subscribe(this::handleGetListReviewSuccess, this::handleGetListReviewError);

        disposables.add(disposable);
    }

    /**
     * Clears loadingMore and signals loading finished first, so the view updates even when a null
     * response returns early and leaves the current rows untouched. An empty data array shows the
     * empty layout and leaves totalPages unchanged.
     */
    private void handleGetListReviewSuccess(BaseArrayLifeStyleModel<ReviewResponse> response) {

        loadingMore = false;
        actionEvents.setValue(new ActionReview.ActionAllDataLoaded());
        if (response == null) {
            return;
        }
        // The answer is page 1 (loadReviews always restarts there), so its rows replace those shown.
        reviews.clear();
        // Notifying right after the clear lets the view drop old rows even when the new page turns
        // out empty.
        actionEvents.setValue(new ActionReview.ActionNotificationDataChange());
        if (response.getData().getDataArray().size() > 0) {
            reviews.addAll(response.getData().getDataArray());
            actionEvents.setValue(new ActionReview.ActionNotificationDataChange());
            totalPages = response.getData().getLastPage();
            actionEvents.setValue(new ActionReview.ActionLoadMoreSuccess());
        } else {
            actionEvents.setValue(new ActionReview.ActionShowEmptyData(true));
        }
    }

    /**
     * A failure empties the list and shows the empty layout, and posts the same finished and
     * load-more events as a successful load.
     */
    private void handleGetListReviewError(Throwable throwable){
        loadingMore = false;
        actionEvents.setValue(new ActionReview.ActionAllDataLoaded());
        reviews.clear();
        actionEvents.setValue(new ActionReview.ActionNotificationDataChange());
        actionEvents.setValue(new ActionReview.ActionShowEmptyData(true));
        actionEvents.setValue(new ActionReview.ActionLoadMoreSuccess());
    }

    /**
     * Maps a category display name to an id. English uses getId and any other language code uses
     * getOther_lang_id, so languageCode must be non-null when a name matches. The first match
     * wins. A name that matches nothing leaves categoryId at 0, so no filter is sent. The first
     * page then reloads either way.
     */
    public final void filterByCategory(String text) {
        categoryId = 0;
        for (CatObj catObj : categories) {
            if (text.equals(catObj.getName())) {
                if (languageCode.equalsIgnoreCase("en")) {
                    categoryId = catObj.getId();
                } else {
                    categoryId = catObj.getOther_lang_id();
                }
                break;
            }
        }
        loadReviews();
    }

    /**
     * Event types posted on actionEvents; the position fields name the adapter row affected.
     */
    public abstract static class ActionReview {
        public static class ActionShowEmptyData extends ActionReview {
            public ActionShowEmptyData(boolean empty) {
                this.empty = empty;
            }

            public final boolean empty;
        }

        public static class ActionNotificationDataChange extends ActionReview {

        }

        public static class ActionAllDataLoaded extends ActionReview {

        }

        public static class ActionDeleteReviewSucces extends ActionReview {
            public int position;
        }

        public static class ActionFavoriteComplete extends ActionReview {
            public int position;
        }

        public static class ActionHiddenReviewSucces extends ActionReview {
            public int position;
        }

        public static class ActionLoadMoreSuccess extends ActionReview {
        }
    }
}
