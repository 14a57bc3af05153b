/*
 * Keeps the fan club review list state and fetches reviews from apiManager, sending the mall, sort
 * order, keyword and category as request parameters. loadReviews always asks for page 1 and
 * replaces reviews only on a successful response with data. filterByCategory turns a category name
 * into an id and then reloads. The handle methods at the end pass list, paging and per-row results
 * to ReviewViewModelConsumer and ReviewActionConsumer, which work on the same public fields.
 * apiManager must be set before loading, and languageCode before filtering matches a category.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.fragment;

import android.text.TextUtils;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.response.ReviewResponse;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * View model for the fan club review list. Results reach the fragment through actionEvents and the
 * inherited loading and messageEvent.
 */
public class ReviewViewModel extends BaseViewModel {
    /**
     * Dereferenced in loadReviews without a null check.
     */
    public LifeStyleApiManager apiManager;

    /**
     * Events posted on actionEvents. Subclasses that carry a position name the index in reviews
     * that changed.
     */
    public abstract static class ActionReview {
        public static class ActionDeleteReviewSucces extends ActionReview {
            public int position;
        }

        public static class ActionHiddenReviewSucces extends ActionReview {
            /**
             * hidden holds the row's new hidden flag alongside its position.
             */
            public int position, hidden;
        }

        public static class ActionFavoriteComplete extends ActionReview {
            public int position;
        }

        public static class ActionLoadMoreSuccess extends ActionReview {

        }

        public static class ActionAllDataLoaded extends ActionReview {

        }

        public static class ActionShowEmptyData extends ActionReview {
            public final boolean empty;

            public ActionShowEmptyData(boolean empty) {
                this.empty = empty;
            }
        }

        public static class ActionNotificationDataChange extends ActionReview {

        }
    }

    public final SingleLiveEvent<ActionReview> actionEvents = new SingleLiveEvent<>();
    /**
     * True from the start of loadReviews until its success or error callback runs.
     */
    public boolean loading4 = false;
    /**
     * Searched by display name in filterByCategory. If it is empty, every filter resolves to
     * category 0.
     */
    public ArrayList<CatObj> categories = new ArrayList<>();
    public final ArrayList<ReviewResponse> reviews = new ArrayList<>();

    /**
     * Sent as keyword only when non-empty.
     */
    public String searchKeyword = "";
    /**
     * Sent as category_id only when above 0, so 0 means no category filter.
     */
    public int categoryId = 0;
    public int mallId;
    /**
     * Compared with "en", ignoring case, to choose which category id is used. It is read only when
     * a category name matches.
     */
    public String languageCode;

    public boolean loadingMore;
    /**
     * Reset to 1 on every reload. The load-more handlers overwrite it with the server's last page
     * number.
     */
    public int totalPages = 1;

    /**
     * Sent as order 1 when true and 0 when false.
     */
    public boolean ascending = true;
    public int selectedTab = 0;
    public int page = 1;
    /** No stored access token: likes open the membership dialog. */
    public boolean isGuest;

    /**
     * Always restarts from page 1 by resetting page and totalPages. The existing reviews
     * are replaced only when a successful response with data arrives.
     */
    public final void loadReviews() {
        // Reset before the parameters are built, so the request always asks for page 1.
        page = 1;
        totalPages = 1;
        loading4 = true;

        HashMap<String, Object> params = new HashMap<>();
        params.put("mall_id", mallId);
        params.put("page", page);
        // Fixed page size of 10 rows.
        params.put("per_page", 10);
        params.put("order", ascending ? 1 : 0);

        if(!TextUtils.isEmpty(searchKeyword)){
            params.put("keyword", searchKeyword);
        }

        if(categoryId > 0){
            params.put("category_id", categoryId);
        }

        // doOnSubscribe turns loading on. Every response path below turns it off again, while the
        // error path sets nothing here and only calls handleError2.
        Disposable disposable = apiManager.getReviewFanClub(params)
                .doOnSubscribe(disposable1 -> loading.setValue(true))
                .subscribe(
                        response -> {
                            loading4 = false;
                            if (response == null) {
                                loading.setValue(false);
                                messageEvent.setValue(R.string.error_connect_server);
                            } else {
                                if (response.isSuccess() && response.getData() != null) {
                                    // The list is cleared only after a successful response with
                                    // data, so a failed reload keeps the old rows.
                                    reviews.clear();
                                    actionEvents.setValue(new ActionReview.ActionNotificationDataChange());

                                    final ArrayList<ReviewResponse> results = response.getData().getDataArray();
                                    // A null or empty result array shows the empty state with an
                                    // empty list.
                                    if (results != null && results.size() > 0) {
                                        actionEvents.setValue(new ActionReview.ActionShowEmptyData(false));

                                        reviews.addAll(results);
                                        actionEvents.setValue(new ActionReview.ActionNotificationDataChange());
                                        loading.setValue(false);
                                        loadingMore = false;
                                    } else {
                                        loading.setValue(false);
                                        actionEvents.setValue(new ActionReview.ActionShowEmptyData(true));
                                    }

                                } else {
                                    // Failure shows the empty state and the server message while
                                    // reviews keeps its previous rows.
                                    actionEvents.setValue(new ActionReview.ActionShowEmptyData(true));
                                    loading.setValue(false);
                                    messageEvent.setValue(response.getMessage());
                                }
                            }
                        },
                        throwable -> {
                            loading4 = false;
                            handleError2(throwable);
                        }
                );

        // Kept in the inherited disposables collection with the other subscriptions.
        disposables.add(disposable);
    }

    /**
     * Resets the filter and then looks for the first category whose name equals categoryName. The
     * id used depends on the language. For example, a match with id 3 and other-language id 12
     * gives 3 when languageCode is "EN" and 12 for any other code. No match leaves 0, which
     * reloads with no category filter. categoryName must be non-null whenever categories is not
     * empty.
     */
    public final void filterByCategory(final String categoryName) {
        categoryId = 0;
        for (CatObj c : categories) {
            if (categoryName.equals(c.getName())) {
                if (languageCode.equalsIgnoreCase("en")) {
                    categoryId = c.getId();
                } else {
                    categoryId = c.getOther_lang_id();
                }
                // The first match wins, and later categories with the same name are ignored.
                break;
            }
        }
        loadReviews();
    }

    // The screen's callbacks, run by the consumers that hold the list and row logic.

    public final void handleGetListReviewSuccess(BaseArrayLifeStyleModel<ReviewResponse> response) {
        // Each handler builds a new consumer and calls accept at once. List success is branch 0
        // and list error is branch 5.
        new ReviewViewModelConsumer(this, 0).accept(response);
    }

    public final void handleGetListReviewError(Throwable throwable) {
        new ReviewViewModelConsumer(this, 5).accept(throwable);
    }

    public final void handleLoadMoreSuccess(BaseArrayLifeStyleModel<ReviewResponse> response) {
        // Load-more success uses branch 1, and load-more error uses branch 2.
        new ReviewViewModelConsumer(this, 1).accept(response);
    }

    public final void handleLoadMoreError(Throwable throwable) {
        new ReviewViewModelConsumer(this, 2).accept(throwable);
    }

    public final void handleFavoriteSuccess(int position, Object response) {
        // ReviewActionConsumer branches are favorite 0, delete 1 and hide 2. This order differs
        // from MyReviewItemResultConsumer, where 0 is delete and the default is favorite.
        new ReviewActionConsumer(this, position, 0).accept(response);
    }

    public final void handleDeleteReviewSuccess(int position, Object response) {
        new ReviewActionConsumer(this, position, 1).accept(response);
    }

    public final void handleHiddenReviewSuccess(int position, Object response) {
        new ReviewActionConsumer(this, position, 2).accept(response);
    }
}
