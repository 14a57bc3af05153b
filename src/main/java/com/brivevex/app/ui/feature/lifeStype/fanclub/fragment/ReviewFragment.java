/*
 * Shows a mall's fan-club reviews in a RecyclerView backed by ReviewViewModel. In onCreate it
 * reads the login token, selected mall, language and cached category list from shared preferences,
 * then loads the first page. Category picks, sort toggles, pull-to-refresh and debounced search
 * text all restart the list at page 1. Scrolling near the end appends a null placeholder row and
 * requests the next page. Like, hide and delete call the API for the tapped row and report back
 * through actionEvents. initView turns those events into adapter notifications, toasts and the
 * visibility of the empty layout.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.AnimUtils;
import com.brivevex.app.databinding.FragReviewBinding;
import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.network.lifeStyle.model.request.FavoriteReviewRequest;
import com.brivevex.app.network.lifeStyle.model.request.ReviewHiddenRequest;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment;
import com.brivevex.app.ui.feature.lifeStype.fanclub.ReviewAdapter;
import com.brivevex.app.ui.feature.lifeStype.fanclub.add.AddFanClubActivity;
import com.brivevex.app.ui.feature.lifeStype.fanclub.customview.ChooseCategoryDialog;
import com.brivevex.app.ui.feature.lifeStype.fanclub.detail.DetailReviewActivity;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ReviewFragment extends BaseMVVMFragment<FragReviewBinding, ReviewViewModel> implements ReviewAdapter.ReviewCallback {
    /**
     * Created in initRecyclerView around viewModel.reviews itself, so every change to that list
     * must be followed by the matching notify call on this adapter.
     */
    ReviewAdapter reviewAdapter;
    /**
     * Debounces search: each change to the keyword cancels the pending runnable and posts it
     * again.
     */
    private final Handler handleRequestReview = new Handler();
    // Reloads the first page after the search keyword has changed
    private final Runnable runnableCheckEditText = () -> {
        // Uses searchKeyword for the keyword. Setting loadingMore keeps the scroll listener from
        // starting a next-page request until the flag is cleared.
        viewModel.page = 1;
        viewModel.totalPages = 1;
        viewModel.loadingMore = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("mall_id", viewModel.mallId);
        params.put("page", viewModel.page);
        params.put("per_page", 10);
        params.put("order", viewModel.ascending ? 1 : 0);
        if (!TextUtils.isEmpty(viewModel.searchKeyword)) {
            params.put("keyword", viewModel.searchKeyword);
        }
        if (viewModel.categoryId > 0) {
            params.put("category_id", viewModel.categoryId);
        }
        Disposable disposable = viewModel.apiManager.getReviewFanClub(params)
                .subscribe(viewModel::handleGetListReviewSuccess, viewModel::handleGetListReviewError);
        viewModel.disposables.add(disposable);
    };
    /**
     * Quiet period after the last search edit. Typing "ab" and then pausing sends a single request
     * about one second after the "b".
     */
    public static final long DURATION_TO_REQUEST_REVIEW = 1000L; // miliseconds

    @Override
    public int getLayoutResID() {
        return R.layout.frag_review;
    }

    @Override
    public Class<ReviewViewModel> modelClass() {
        return ReviewViewModel.class;
    }

    /**
     * Fills the view model before the first load. The user counts as a guest when no access_token
     * is stored. mallId comes from the selected_mall JSON. The language comes from lang_code, else
     * language_key, else the device locale. Categories come from the category_list JSON.
     * loadReviews runs last, so all of these must be set before that call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.apiManager = LifeStyleApiManager.getInstance(AeonApplication.getContext());
        viewModel.isGuest = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) == null;
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Requires selected_mall to hold a MallData JSON object.
        viewModel.mallId = (gson.fromJson(SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", ""), MallData.class)).id;
        if (SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null) {
            viewModel.languageCode = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
        } else {
            SharedPreferencesUtil util = SharedPreferencesUtil.getInstance();
            String language = Locale.getDefault().getLanguage();
            viewModel.languageCode = util.preferences.getString("language_key", language);
        }
        String categoryJson = SharedPreferencesUtil.getInstance().preferences.getString("category_list", "");
        // The anonymous subclass keeps the List<CatObj> element type, which Gson needs in order to
        // build CatObj items instead of generic maps.
        Type type = new com.google.gson.reflect.TypeToken<List<CatObj>>() {
        }.getType();
        if (!categoryJson.equals("")) {
            viewModel.categories.addAll((Collection) gson.fromJson(categoryJson, type));
        } else {
            viewModel.categories = new ArrayList<>();
        }
        viewModel.loadReviews();
    }

    @Override
    public void iniView(View view) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending debounced search so no request starts after the view is gone.
        handleRequestReview.removeCallbacks(runnableCheckEditText);
    }

    @Override
    public void setOnClick() {
        super.setOnClick();
        getBinding().tvCategory.setOnClickListener(v -> {
            if (isDoubleClick()) {
                return;
            }

            ChooseCategoryDialog dialog = new ChooseCategoryDialog(getContext());
            ArrayList<CatObj> categorieItems = new ArrayList<>();
            categorieItems.clear();
            // The null at index 0 stands for all categories, so dialog position c maps to
            // viewModel.categories index c - 1; onCategoryPicked relies on this offset.
            categorieItems.add(null);
            categorieItems.addAll(viewModel.categories);
            // The previously picked position is passed in so the dialog can mark it.
            dialog.showCategories(categorieItems, R.string.title_choose_category_dialog, viewModel.selectedTab);
            dialog.listener = position -> onCategoryPicked(categorieItems, position);
            dialog.show();
        });

        getBinding().ivSort.setOnClickListener(v -> {
            if (isDoubleClick()) {
                return;
            }
            // The icon is set from the order before the toggle; the flag then flips and page 1
            // reloads. For example, with ascending true the view shows ic_ascending_review and the
            // next request sends order 0.
            if (viewModel.ascending) {
                getBinding().ivSort.setImageResource(R.drawable.ic_ascending_review);
            } else {
                getBinding().ivSort.setImageResource(R.drawable.ic_decrease_review);
            }
            viewModel.ascending = !viewModel.ascending;
            viewModel.loadReviews();
        });

        getBinding().edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Compares trimmed text, so adding or removing only surrounding spaces does not
                // restart the timer.
                if (!viewModel.searchKeyword.equals(s.toString().trim())) {
                    viewModel.searchKeyword = s.toString().trim();
                    // Removing before posting keeps at most one search pending, so only the last
                    // edit within the quiet period sends a request.
                    handleRequestReview.removeCallbacks(runnableCheckEditText);
                    handleRequestReview.postDelayed(runnableCheckEditText, DURATION_TO_REQUEST_REVIEW);
                }
            }
        });

        getBinding().layoutRoot.setOnClickListener(v -> {
            if (isDoubleClick()) {
                return;
            }
            hideKeyboard(v);
        });

        getBinding().swipeRefresh.setOnRefreshListener(() -> {
            // The swipe spinner is hidden at once rather than kept until the reload ends.
            getBinding().swipeRefresh.setRefreshing(false);
            AnimUtils.runLayoutAnimation(getBinding().rvReview, R.anim.layout_animation_from_bottom);
            viewModel.loadReviews();
        });
    }

    @Override
    public void initView() {
        super.initView();
        initRecyclerView();

        viewModel.actionEvents.observe(this, action -> {

            if (action instanceof ReviewViewModel.ActionReview.ActionShowEmptyData) {
                if (((ReviewViewModel.ActionReview.ActionShowEmptyData) action).empty) {
                    getBinding().layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    getBinding().layoutEmpty.setVisibility(View.GONE);
                }
            }

            if (action instanceof ReviewViewModel.ActionReview.ActionHiddenReviewSucces) {
                reviewAdapter.notifyItemChanged(((ReviewViewModel.ActionReview.ActionHiddenReviewSucces) action).position);
                if (((ReviewViewModel.ActionReview.ActionHiddenReviewSucces) action).hidden == 1) {
                    Toast.makeText(requireActivity(), getString(R.string.hiddedReview), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(requireActivity(), getString(R.string.removeHiddenReview), Toast.LENGTH_SHORT).show();
                }
            }

            if (action instanceof ReviewViewModel.ActionReview.ActionDeleteReviewSucces) {
                reviewAdapter.notifyItemRemoved(((ReviewViewModel.ActionReview.ActionDeleteReviewSucces) action).position);
                Toast.makeText(requireActivity(), getString(R.string.deleteReviewSucces), Toast.LENGTH_SHORT).show();
            }

            if (action instanceof ReviewViewModel.ActionReview.ActionFavoriteComplete) {
                reviewAdapter.notifyItemChanged(((ReviewViewModel.ActionReview.ActionFavoriteComplete) action).position);
            }

            if (action instanceof ReviewViewModel.ActionReview.ActionNotificationDataChange) {
                if (reviewAdapter != null) {
                    reviewAdapter.notifyDataSetChanged();
                }
            }

            if (action instanceof ReviewViewModel.ActionReview.ActionLoadMoreSuccess) {
                // Removes the trailing null placeholder added by the scroll listener. The notify
                // position is the new size, which equals the removed row's old index. For example,
                // 10 rows plus the placeholder give size 11; index 10 is removed and position 10
                // is notified.
                if ((viewModel.reviews.size() > 0) && viewModel.reviews.get(viewModel.reviews.size() - 1) == null) {
                    viewModel.reviews.remove(viewModel.reviews.size() - 1);
                    if (reviewAdapter != null) {
                        reviewAdapter.notifyItemRemoved(viewModel.reviews.size());
                    }
                }
            }
        });

        // Observed with the activity as lifecycle owner, so the progress dialog follows
        // viewModel.loading for as long as that activity is active.
        viewModel.loading.observe(getActivity(), aBoolean -> {
            DialogUtils.showProgress(getActivity(), (Boolean) aBoolean);
        });
    }

    /**
     * Guests get the membership dialog, with this fragment as its confirm listener, and no request
     * is sent. Members post a favorite for row i; progress shows from subscribe until the call
     * finishes, and i is passed on to the view model's success handler.
     */
    @Override
    public void likeClicked(int i) {
        if (isDoubleClick()) {
            return;
        }
        if (viewModel.isGuest) {
            DialogMemberShip dialogMemberShip = new DialogMemberShip(getActivity());
            dialogMemberShip.confirmListener = this;
            dialogMemberShip.show();
        } else {
            FavoriteReviewRequest request = new FavoriteReviewRequest(viewModel.reviews.get(i).getId());
            Disposable disposable = viewModel.apiManager.postFavoriteReviewFanClub(request)
                    .doOnSubscribe(subscription -> viewModel.loading.setValue(true))
                    .doFinally(() -> viewModel.loading.setValue(false))
                    .subscribe(response -> viewModel.handleFavoriteSuccess(i, response), viewModel::handleError);
            viewModel.disposables.add(disposable);
        }
    }

    /**
     * Builds a bottom sheet for row i. Status 0 hides the hide option, status 1 hides edit, and
     * any other status shows all three. A row already hidden (hidden 1) gets the
     * removeHiddenReview text on the hide option.
     */
    @Override
    public void actionClicked(int i) {
        if (isDoubleClick()) {
            return;
        }
        com.google.android.material.bottomsheet.BottomSheetDialog actionSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(getContext());
        actionSheetDialog.setContentView(R.layout.bottomsheet_action_review_dialog);

        LinearLayout btnDelete = actionSheetDialog.findViewById(R.id.layoutDelete);
        LinearLayout btnHidden = actionSheetDialog.findViewById(R.id.layoutHidden);
        LinearLayout tvEditReview = actionSheetDialog.findViewById(R.id.layoutEdit);
        TextView tvHiddenReview = actionSheetDialog.findViewById(R.id.tvHiddenReview);

        switch (viewModel.reviews.get(i).getStatus()) {
            case 0:
                btnHidden.setVisibility(View.GONE);
                break;
            case 1:
                tvEditReview.setVisibility(View.GONE);
                break;
        }
        if (viewModel.reviews.get(i).getHidden() == 1) {
            tvHiddenReview.setText(getString(R.string.removeHiddenReview));
        }

        // The sheet is dismissed before the request. The index i is captured when the sheet opens
        // and is the one the success handler receives.
        btnDelete.setOnClickListener(v -> {
            if (isDoubleClick()) {
                return;
            }
            actionSheetDialog.dismiss();
            Disposable disposable = viewModel.apiManager.deleteReviewFanClub(viewModel.reviews.get(i).getId())
                    .doOnSubscribe(subscription -> viewModel.loading.setValue(true))
                    .doFinally(() -> viewModel.loading.setValue(false))
                    .subscribe(response -> viewModel.handleDeleteReviewSuccess(i, response), viewModel::handleError);
            viewModel.disposables.add(disposable);
        });

        // Edit sends no request; it opens AddFanClubActivity with the review id as ID_REVIEW.
        tvEditReview.setOnClickListener(v -> {
            if (isDoubleClick()) {
                return;
            }

            actionSheetDialog.dismiss();
            Intent intent = new Intent(getContext(), AddFanClubActivity.class);
            intent.putExtra("ID_REVIEW", viewModel.reviews.get(i).getId());
            startActivity(intent);
        });

        btnHidden.setOnClickListener(v -> {
            if (isDoubleClick()) {
                return;
            }
            int hidden = viewModel.reviews.get(i).getHidden();
            // Sends the opposite of the current flag: 1 becomes 0, and any other value becomes 1.
            ReviewHiddenRequest request = new ReviewHiddenRequest(hidden == 1 ? 0 : 1);
            Disposable disposable = viewModel.apiManager.editReviewFanClub(viewModel.reviews.get(i).getId(), request)
                    .doOnSubscribe(subscription -> viewModel.loading.setValue(true))
                    .doFinally(() -> viewModel.loading.setValue(false))
                    .subscribe(response -> viewModel.handleHiddenReviewSuccess(i, response), viewModel::handleError);
            viewModel.disposables.add(disposable);
            actionSheetDialog.dismiss();
        });
        actionSheetDialog.show();
    }

    /**
     * Opens DetailReviewActivity with the review id under the extra key "id".
     */
    @Override
    public void itemClicked(int i) {
        if (isDoubleClick()) {
            return;
        }
        Intent intent = new Intent(getActivity(), DetailReviewActivity.class);
        intent.putExtra("id", viewModel.reviews.get(i).getId());
        getActivity().startActivity(intent);
    }

    private void initRecyclerView() {
        reviewAdapter = new ReviewAdapter(viewModel.reviews, getContext(), this, viewModel.languageCode);
        getBinding().rvReview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        getBinding().rvReview.setAdapter(reviewAdapter);
        // Item animations are off, so the notify calls redraw rows without animating them.
        getBinding().rvReview.setItemAnimator(null);

        getBinding().rvReview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Near-end check: with 20 items and the last fully visible row at position 15, 15
                // + 5 >= 20 starts a load. loadingMore blocks a second load until it is cleared.
                int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                if (!viewModel.loadingMore && (lastPosition + 5 >= reviewAdapter.getItemCount())) {
                    viewModel.loadingMore = true;
                    // The null row serves as the loading footer; ActionLoadMoreSuccess removes it
                    // later.
                    viewModel.reviews.add(null);
                    reviewAdapter.notifyItemInserted(viewModel.reviews.size() - 1);
                    // The page advances before the check. After page 2 of 2, page becomes 3, which
                    // is greater than 2, so no request is sent and the two events remove the
                    // footer at once.
                    if (++viewModel.page > viewModel.totalPages) {
                        viewModel.actionEvents.setValue(new ReviewViewModel.ActionReview.ActionAllDataLoaded());
                        viewModel.actionEvents.setValue(new ReviewViewModel.ActionReview.ActionLoadMoreSuccess());
                        return;
                    }
                    // Same parameters as a first-page request except for page.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("mall_id", viewModel.mallId);
                    params.put("page", viewModel.page);
                    params.put("per_page", 10);
                    params.put("order", viewModel.ascending ? 1 : 0);
                    if (!TextUtils.isEmpty(viewModel.searchKeyword)) {
                        params.put("keyword", viewModel.searchKeyword);
                    }
                    if (viewModel.categoryId > 0) {
                        params.put("category_id", viewModel.categoryId);
                    }
                    // Next-page results go to the load-more handlers rather than the first-page
                    // ones.
                    Disposable disposable = viewModel.apiManager.getReviewFanClub(params)
                            .subscribe(viewModel::handleLoadMoreSuccess, viewModel::handleLoadMoreError);
                    viewModel.disposables.add(disposable);
                }
            }
        });
    }

    /**
     * Lists the categories in an AlertDialog with a custom title. Index 0 holds the all-categories
     * label and index j + 1 holds the category at j. A pick sets the category label and filters by
     * that name.
     */
    public void setCategoryFilter() {
        AlertDialog.Builder builder;
        View view = getLayoutInflater().inflate(R.layout.custom_title_dialog, null);
        TextView tv = view.findViewById(R.id.tvTitleDialog);
        tv.setText(getString(R.string.choose_a_category));

        final String[] categories = new String[viewModel.categories.size() + 1];
        if (viewModel.categories.size() > 0) {
            categories[0] = getString(R.string.all_categories);
            for (int j = 0; j < viewModel.categories.size(); j++) {
                categories[j + 1] = viewModel.categories.get(j).getName();
            }
        }
        builder = new AlertDialog.Builder(getActivity()).setCustomTitle(view);
        builder.setItems(categories, (dialog, which) -> {
            getBinding().tvCategory.setText(categories[which]);
            viewModel.filterByCategory(categories[which]);
        });

        builder.create().show();
    }

    /**
     * Reloads from page 1; does nothing when the view model does not exist yet.
     */
    public void refreshData() {
        if (viewModel != null) {
            viewModel.loadReviews();
        }
    }

    /**
     * Position 0 is the null all-categories entry; any other position indexes the dialog list, and
     * that item's name goes to filterByCategory. The position is stored as selectedTab so the next
     * dialog receives it.
     */
    private void onCategoryPicked(ArrayList list, int c) {
        if (isDoubleClick()) {
            return;
        }
        if (c == 0) {
            getBinding().tvCategory.setText(getString(R.string.all_categories));
            viewModel.filterByCategory(getString(R.string.all_categories));
        } else {
            getBinding().tvCategory.setText(((CatObj) list.get(c)).getName());
            viewModel.filterByCategory(((CatObj) list.get(c)).getName());
        }
        viewModel.selectedTab = c;
    }

}
