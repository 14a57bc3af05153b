/*
 * Shows the signed-in user's fan-club reviews for the selected mall as a paged list, with keyword
 * search, a category filter, a sort toggle and per-review actions: hide or unhide, edit, delete
 * and like. Paging, filter and list state live in MyReviewViewmodel, which this fragment reads and
 * writes directly; for paging and search it also builds the request parameters itself. Responses
 * go to MyReviewResponseConsumer and MyReviewItemResultConsumer, each given a numeric code, and
 * come back as ActionReview events. onViewAction turns those events into adapter notifications,
 * empty-state visibility and toasts. onCreate fills the viewmodel from shared preferences, and the
 * adapter later built in initRecyclerView wraps the viewmodel's reviews list and language code.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.AnimUtils;
import com.brivevex.app.databinding.FragMyreviewBinding;
import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.network.lifeStyle.model.request.FavoriteReviewRequest;
import com.brivevex.app.network.lifeStyle.model.request.ReviewHiddenRequest;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment;
import com.brivevex.app.ui.feature.lifeStype.fanclub.ReviewAdapter;
import com.brivevex.app.ui.feature.lifeStype.fanclub.add.AddFanClubActivity;
import com.brivevex.app.ui.feature.lifeStype.fanclub.customview.ActionReviewBottomSheetDialog;
import com.brivevex.app.ui.feature.lifeStype.fanclub.customview.ChooseCategoryDialog;
import com.brivevex.app.ui.feature.lifeStype.fanclub.customview.DeleteReviewDialog;
import com.brivevex.app.ui.feature.lifeStype.fanclub.detail.DetailReviewActivity;
import com.brivevex.app.ui.feature.lifeStype.fanclub.fragment.MyReviewViewmodel.ActionReview;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

public class MyReviewFragment
        extends BaseMVVMFragment<FragMyreviewBinding, MyReviewViewmodel>
        implements ReviewAdapter.ReviewCallback {
    /**
     * Wraps viewModel.reviews itself, not a copy, so every add or remove on that list must be
     * followed by a matching notify call. A null entry is the loading placeholder row.
     */
    ReviewAdapter reviewAdapter;
    ActionReviewBottomSheetDialog actionDialog;
    /**
     * Debounce delay in milliseconds for the search box: each keyword change cancels the pending
     * reload and reposts it, so only the last change within one second triggers a request.
     */
    public static final long DURATION_TO_REQUEST_REVIEW = 1000L;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * fragment.
     */
    private final Handler handleRequestReview = new Handler();
    /**
     * Reloads page 1 with whatever keyword is current when it runs. It is removed in onDestroyView
     * so a pending search cannot fire after the view is gone.
     */
    private final Runnable runnableCheckEditText = () -> {
        reloadFirstPage();
    };

    @Override
    public void iniView(View view) {

    }

    /**
     * Builds the adapter, turns off item animations and installs the scroll listener that drives
     * infinite paging.
     */
    private void initRecyclerView() {
        reviewAdapter = new ReviewAdapter(viewModel.reviews, getContext(), this, viewModel.languageCode);
        getBinding().rvReviews
                .setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        getBinding().rvReviews.setAdapter(reviewAdapter);
        getBinding().rvReviews.setItemAnimator(null);
        getBinding().rvReviews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loads more when nothing is already loading and the last fully visible row is
                // within five of the end, for example last visible index 5 with 10 items gives 5 +
                // 5 >= 10. The check runs on every scroll-state change, not on every pixel
                // scrolled.
                boolean loadMore = !viewModel.loadingMore &&
                        layoutManager.findLastCompletelyVisibleItemPosition() +
                                5 >= reviewAdapter.getItemCount();
                if (loadMore) {
                    // Setting the flag before anything else blocks further triggers until the
                    // response or the LoadMoreSuccess handling runs. The null row appended next
                    // shows the loading footer.
                    viewModel.loadingMore = true;
                    viewModel.reviews.add(null);
                    reviewAdapter.notifyItemInserted(viewModel.reviews.size() - 1);
                    // Past the last page: report completion instead of requesting more
                    if (++viewModel.page > viewModel.totalPages) {
                        // For example, with page 2 of totalPages 2, the increment gives 3 > 2, so
                        // no request is sent. LoadMoreSuccess then removes the placeholder just
                        // added, and loadingMore stays true, so later scrolls do not trigger
                        // again.
                        viewModel.actionEvents.setValue(new ActionReview.ActionAllDataLoaded());
                        viewModel.actionEvents.setValue(new ActionReview.ActionLoadMoreSuccess());
                        return;
                    }
                    // Page size is fixed at 10 and order is 1 for ascending, 0 otherwise. Keyword
                    // and category are sent only when set, and a categoryId of 0 or less means no
                    // filter.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("mall_id", viewModel.mallId);
                    params.put("page", viewModel.page);
                    params.put("per_page", 10);
                    params.put("order", viewModel.ascending ? 1 : 0);
                    if (!TextUtils.isEmpty(viewModel.keyword)) {
                        params.put("keyword", viewModel.keyword);
                    }
                    int categoryId = viewModel.categoryId;
                    if (categoryId > 0) {
                        params.put("category_id", categoryId);
                    }
                    // Codes 0 and 1 select the success and error handling for a load-more page.
                    // The disposable is kept in the viewmodel's collection with the other
                    // requests.
                    Disposable disposable = viewModel.apiManager.getMyReviewFanClub(params)
                            .subscribe(new MyReviewResponseConsumer(viewModel, 0), new MyReviewResponseConsumer(viewModel, 1));
                    viewModel.disposables.add(disposable);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Config is read in onCreate, before the list is built, because the adapter takes
        // languageCode from the viewmodel.
        super.onCreate(savedInstanceState);
        MyReviewViewmodel viewModel = this.viewModel;
        viewModel.apiManager = LifeStyleApiManager.getInstance(AeonApplication.getContext());
        // A user without a stored access token is treated as a guest, and likeClicked uses this
        // flag to show the membership dialog instead of calling the API.
        viewModel.isGuest = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) == null;
        Gson gson = new Gson();
        viewModel.mallId = (gson.fromJson(SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", ""), MallData.class)).id;
        // The lang_code preference wins. Otherwise the language_key preference is used, falling
        // back to the device locale's language code.
        if (SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null) {
            viewModel.languageCode = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
        } else {
            SharedPreferencesUtil util = SharedPreferencesUtil.getInstance();
            String language = Locale.getDefault().getLanguage();
            viewModel.languageCode = util.preferences.getString("language_key", language);
        }
        String categoryJson = SharedPreferencesUtil.getInstance().preferences.getString("category_list", "");
        Type type = new TypeToken<ArrayList<CatObj>>() {
        }.getType();
        // A stored category list is appended to the viewmodel's existing list and the method
        // returns. Only when nothing is stored is the list replaced with a new empty one.
        if (!categoryJson.equals("")) {
            viewModel.categories.addAll((Collection) gson.fromJson(categoryJson, type));
            return;
        }
        viewModel.categories = new ArrayList<>();
    }

    @Override
    public void initView() {
        super.initView();
        initRecyclerView();
        // Action events are observed with the fragment as owner, while loading state uses the view
        // lifecycle owner.
        viewModel.actionEvents.observe(this, this::onViewAction);
        viewModel.loadingState.observe(getViewLifecycleOwner(), this::onLoadingChanged);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.frag_myreview;
    }

    @Override
    public Class<MyReviewViewmodel> modelClass() {
        return MyReviewViewmodel.class;
    }

    /**
     * Opens a bottom sheet for the review at position. Every callback below reuses that captured
     * position to read the list again when it fires.
     */
    @Override
    public void actionClicked(int position) {
        if (isDoubleClick()) return;
        if (actionDialog != null) {
            actionDialog = null;
        }
        actionDialog = new ActionReviewBottomSheetDialog(viewModel.reviews.get(position));

        actionDialog.setCallback(new ActionReviewBottomSheetDialog.ActionReview() {
            @Override
            public void onReportReview() {
                if (isDoubleClick()) return;
                actionDialog.dismiss();
                showAlertDialogSureHiddenReview(position);
            }

            @Override
            public void onEditReview() {
                // Dismisses before the double-click check, so the sheet closes even when a quick
                // second tap skips opening the editor.
                actionDialog.dismiss();
                if (isDoubleClick()) return;
                Intent intent=new Intent(getContext(), AddFanClubActivity.class);
                intent.putExtra("ID_REVIEW",viewModel.reviews.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void onDeleteReview() {
                actionDialog.dismiss();
                DeleteReviewDialog deleteReviewDialog = new DeleteReviewDialog(getContext());
                deleteReviewDialog.setTitleAndMessage(R.string.tittle_delete_review_dialog, R.string.sure_delete_review);
                deleteReviewDialog.listener = new DeleteReviewDialog.ActionDialog() {
                    @Override
                    public void onConfirm() {
                        if (isDoubleClick()) return;
                        MyReviewViewmodel viewmodel = viewModel;
                        // Delete request: code 5 runs on subscribe, code 6 handles errors, and
                        // loading action 0 runs in doFinally whether the request succeeds or
                        // fails. Item result code 0 receives the position on success.
                        Disposable disposable = viewmodel.apiManager.deleteReviewFanClub(viewmodel.reviews.get(position).getId())
                                .doOnSubscribe(new MyReviewResponseConsumer(viewmodel, 5))
                                .doFinally(new MyReviewLoadingAction(viewmodel, 0))
                                .subscribe(new MyReviewItemResultConsumer(viewmodel, position, 0),
                                        new MyReviewResponseConsumer(viewmodel, 6));
                        viewmodel.disposables.add(disposable);
                    }
                };
                deleteReviewDialog.show();
            }
        });
        actionDialog.show(getActivity().getSupportFragmentManager(),actionDialog.getTag());
    }

    @Override
    public void likeClicked(int position) {
        if (isDoubleClick()) return;
        // Guests get the membership dialog with this fragment as its confirm listener, and no
        // request is sent.
        if (viewModel.isGuest) {
            DialogMemberShip dialogMemberShip = new DialogMemberShip(getActivity());
            dialogMemberShip.confirmListener = this;
            dialogMemberShip.show();
            return;
        }
        FavoriteReviewRequest request = new FavoriteReviewRequest(viewModel.reviews.get(position).getId());
        // Like request uses the same pattern with codes 9/10, loading action 2 and item result
        // code 2.
        Disposable disposable = viewModel.apiManager.postFavoriteReviewFanClub(request)
                .doOnSubscribe(new MyReviewResponseConsumer(viewModel, 9))
                .doFinally(new MyReviewLoadingAction(viewModel, 2))
                .subscribe(new MyReviewItemResultConsumer(viewModel, position, 2), new MyReviewResponseConsumer(viewModel, 10));
        viewModel.disposables.add(disposable);
    }

    @Override
    public void itemClicked(int position) {
        if (isDoubleClick()) return;
        Intent intent = new Intent(getActivity(), DetailReviewActivity.class);
        intent.putExtra("id", viewModel.reviews.get(position).getId());
        getActivity().startActivity(intent);
    }

    /**
     * Each event type is checked separately, without else, and maps to the matching adapter
     * notification. The list itself is changed elsewhere before these events arrive.
     */
    void onViewAction(MyReviewViewmodel.ActionReview action) {
        if (action instanceof ActionReview.ActionShowEmptyData) {
            if (((ActionReview.ActionShowEmptyData) action).empty) {
                getBinding().layoutEmpty.setVisibility(View.VISIBLE);
            } else {
                getBinding().layoutEmpty.setVisibility(View.GONE);
            }
        }
        if (action instanceof ActionReview.ActionHiddenReviewSucces) {
            reviewAdapter.notifyItemChanged(((ActionReview.ActionHiddenReviewSucces) action).position);
        }
        if (action instanceof ActionReview.ActionDeleteReviewSucces) {
            reviewAdapter.notifyItemRemoved(((ActionReview.ActionDeleteReviewSucces) action).position);
            Toast.makeText(requireActivity(),getString(R.string.deleteReviewSucces),Toast.LENGTH_SHORT).show();
        }
        if (action instanceof ActionReview.ActionFavoriteComplete) {
            reviewAdapter.notifyItemChanged(((ActionReview.ActionFavoriteComplete) action).position);
        }
        if (action instanceof ActionReview.ActionNotificationDataChange) {
            if (reviewAdapter != null) {
                reviewAdapter.notifyDataSetChanged();
            }
        }
        if (action instanceof ActionReview.ActionLoadMoreSuccess) {
            if (viewModel.reviews.size() > 0) {
                // Drop the trailing loading placeholder
                if (viewModel.reviews.get(viewModel.reviews.size() - 1) == null) {
                    // After removal the size equals the old last index, so notifying at size
                    // targets the removed row. For example, 11 entries with null at index 10 leave
                    // 10 entries, and row 10 is notified.
                    viewModel.reviews.remove(viewModel.reviews.size() - 1);
                    if (reviewAdapter != null)
                        reviewAdapter.notifyItemRemoved(viewModel.reviews.size());
                }
            }
        }
    }

    void onLoadingChanged(Boolean loading) {
        // The progress dialog follows the viewmodel's loading flag: shown on true, hidden on
        // false.
        DialogUtils.showProgress(getActivity(), loading);
    }

    public void refreshData() {
        // May be called from outside before the viewmodel is attached, so it does nothing until
        // then.
        if (viewModel != null) {
            viewModel.loadReviews();
        }
    }

    public void showAlertDialogSureHiddenReview(int position) {
        DeleteReviewDialog deleteReviewDialog = new DeleteReviewDialog(getContext());
        // A hidden value of 1 means the review is currently hidden, so the dialog asks to unhide
        // it. Any other value gets the hide wording.
        if (viewModel.reviews.get(position).getHidden() == 1) {
            deleteReviewDialog.setTitleAndMessage(R.string.tittle_unhidden_review_dialog, R.string.content_dialog_unhidden_review);
        } else {
            deleteReviewDialog.setTitleAndMessage(R.string.tittle_hidden_review_dialog, R.string.content_dialog_hidden_review);
        }
        deleteReviewDialog.listener = new DeleteReviewDialog.ActionDialog() {
            @Override
            public void onConfirm() {
                if (isDoubleClick()) return;
                MyReviewViewmodel viewmodel = viewModel;
                int hidden = viewmodel.reviews.get(position).getHidden();
                // Toggles visibility: 1 becomes 0 and any other value becomes 1. Codes 7/8,
                // loading action 1 and item result code 1 follow the same pattern as delete.
                ReviewHiddenRequest request = new ReviewHiddenRequest(hidden == 1 ? 0 : 1);
                Disposable disposable = viewmodel.apiManager.editReviewFanClub(viewmodel.reviews.get(position).getId(), request)
                        .doOnSubscribe(new MyReviewResponseConsumer(viewmodel, 7))
                        .doFinally(new MyReviewLoadingAction(viewmodel, 1))
                        .subscribe(new MyReviewItemResultConsumer(viewmodel, position, 1),
                                new MyReviewResponseConsumer(viewmodel, 8));
                viewmodel.disposables.add(disposable);
            }
        };
        deleteReviewDialog.show();
    }

    private void reloadFirstPage() {
        MyReviewViewmodel viewModel = this.viewModel;
        // Resets paging to the first page. Setting loadingMore to true keeps the scroll listener
        // from requesting page 2 while this request is still in flight.
        viewModel.page = 1;
        viewModel.totalPages = 1;
        viewModel.loadingMore = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("mall_id", viewModel.mallId);
        params.put("page", viewModel.page);
        params.put("per_page", 10);
        params.put("order", viewModel.ascending ? 1 : 0);
        if (!TextUtils.isEmpty(viewModel.keyword)) {
            params.put("keyword", viewModel.keyword);
        }
        int categoryId = viewModel.categoryId;
        if (categoryId > 0) {
            params.put("category_id", categoryId);
        }
        // Codes 3 and 4 mark a first-page response, as opposed to codes 0 and 1 for later pages.
        Disposable disposable = viewModel.apiManager.getMyReviewFanClub(params)
                .subscribe(new MyReviewResponseConsumer(viewModel, 3), new MyReviewResponseConsumer(viewModel, 4));
        viewModel.disposables.add(disposable);
    }

    private void onCategoryItemPicked(String[] categories, DialogInterface dialog, int which) {
        // Filters by the picked display name, not by id. Index 0 passes the all-categories string.
        getBinding().tvCategory.setText(categories[which]);
        viewModel.filterByCategory(categories[which]);
    }

    public void setCategoryFilter() {
        View headerView = getLayoutInflater().inflate(R.layout.custom_title_dialog, null);
        ((TextView) headerView.findViewById(R.id.tvTitleDialog)).setText(getString(R.string.choose_a_category));
        // For example, 2 categories give an array of 3: the all-categories label, then the two
        // names. With no categories the single slot stays null.
        String[] categories = new String[viewModel.categories.size() + 1];
        if (viewModel.categories.size() > 0) {
            categories[0] = getString(R.string.all_categories);
            for (int i = 0; i < viewModel.categories.size(); i++) {
                categories[i + 1] = viewModel.categories.get(i).getName();
            }
        }
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity()).setCustomTitle(headerView);
        builder1.setItems(categories, (dialog, which) -> onCategoryItemPicked(categories, dialog, which));
        builder1.create().show();
    }

    private void onCategorySelected(ArrayList<CatObj> categories, int which) {
        if (isDoubleClick()) return;
        // Index 0 is the null entry that openCategoryDialog puts at the front, so which indexes
        // catObjs directly and 0 means all categories.
        if (which == 0) {
            getBinding().tvCategory.setText(getString(R.string.all_categories));
            viewModel.filterByCategory(getString(R.string.all_categories));
        } else {
            getBinding().tvCategory.setText(categories.get(which).getName());
            viewModel.filterByCategory(categories.get(which).getName());
        }
        // Stored so the dialog opens with this row preselected next time.
        viewModel.filterIndex = which;
    }

    @Override
    public void setOnClick() {
        super.setOnClick();
        getBinding().tvCategory.setOnClickListener(this::openCategoryDialog);
        getBinding().imgSort.setOnClickListener(this::onSortToggleClicked);
        getBinding().edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edText) {
                // Compares the trimmed text, so adding or removing surrounding spaces does not
                // schedule a reload.
                if (!viewModel.keyword.equals(edText.toString().trim())) {
                    viewModel.keyword = edText.toString().trim();
                    // Removing before posting makes this a debounce: typing "a" then "b" quickly
                    // leaves one pending reload, one second after "b".
                    handleRequestReview.removeCallbacks(runnableCheckEditText);
                    handleRequestReview.postDelayed(runnableCheckEditText, DURATION_TO_REQUEST_REVIEW);
                }
            }
        });

        getBinding().layoutContainer.setOnClickListener(this::onKeyboardHideClicked);
        getBinding().swipeRefresh.setOnRefreshListener(this::onSwipeRefresh);
    }

    void openCategoryDialog(View view) {
        if (isDoubleClick()) return;
        ChooseCategoryDialog categoryDialog = new ChooseCategoryDialog(getContext());
        ArrayList<CatObj> catObjs = new ArrayList<>();
        catObjs.clear();
        // The null first entry stands for the all-categories row, which keeps dialog indexes
        // aligned with onCategorySelected.
        catObjs.add(null);
        catObjs.addAll(viewModel.categories);

        categoryDialog.showCategories(
                catObjs,
                R.string.title_choose_category_dialog,
                viewModel.filterIndex
        );

        categoryDialog.listener = which -> onCategorySelected(catObjs, which);
        categoryDialog.show();
    }

    void onSortToggleClicked(View view) {
        if (isDoubleClick()) return;
        // The icon is chosen from the value before the flip, so ascending true shows the ascending
        // icon while switching the order to descending.
        if (viewModel.ascending) {
            getBinding().imgSort.setImageResource(R.drawable.ic_ascending_review);
        } else {
            getBinding().imgSort.setImageResource(R.drawable.ic_decrease_review);
        }
        viewModel.ascending = !viewModel.ascending;
        viewModel.loadReviews();
    }


    void onKeyboardHideClicked(View view) {
        if (isDoubleClick()) return;
        hideKeyboard(view);
    }

    private void onSwipeRefresh() {
        // The swipe spinner stops at once, and the layout animation plays before the reload
        // starts.
        getBinding().swipeRefresh.setRefreshing(false);
        AnimUtils.runLayoutAnimation(getBinding().rvReviews, R.anim.layout_animation_from_bottom);
        viewModel.loadReviews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending debounced search, which would otherwise still run after the view is
        // destroyed.
        handleRequestReview.removeCallbacks(runnableCheckEditText);
    }

}
