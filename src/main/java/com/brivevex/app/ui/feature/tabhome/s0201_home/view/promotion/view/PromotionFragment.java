/*
 * Lists promotions in a RecyclerView with pull-to-refresh and endless scrolling. iniView builds
 * the adapter over mList and calls refreshList, which clears the list, resets paging and asks
 * PromotionPresenter for the first page. The scroll listener calls loadMore once the last fully
 * visible row is within two rows of the end. The presenter answers through onSuccess, which
 * appends the results and recomputes the next page offset, or through onFailed, which shows an
 * error dialog. mIsLoading prevents overlapping requests, mIsEnd stops further paging, and tapping
 * a row opens PromotionDetailActivity for that promotion.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.view;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.view.AnimUtils;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.screen_notification.view.DialogClickListener;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.object.ListPromotionObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.object.PromotionObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.presenter.IPromotionPresenter;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.presenter.PromotionPresenter;

import java.util.ArrayList;
import java.util.List;

public class PromotionFragment extends BaseFragment implements IPromotionPresenter.View,
        PromotionListAdapter.RecyclerViewClickListener, SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout mSwipeRefreshLayout;

    private List<PromotionObj> mList = new ArrayList<>();
    private PromotionListAdapter mAdapter;
    private PromotionPresenter mPresenter;
    RecyclerView rvPromotion;
    /**
     * True from the start of a request until onSuccess or onFailed runs. Both the scroll trigger
     * and pull-to-refresh do nothing while it is set.
     */
    private boolean mIsLoading;
    /**
     * 0 marks a first-page load. After each success it is recomputed from the list size and passed
     * to loadMorePromotion.
     */
    private int mPageOffset;
    /**
     * Set when the first page has fewer than 30 items, or when a later page comes back empty.
     * refreshList clears it.
     */
    private boolean mIsEnd;


    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Example: with 20 items the trigger fires once the last completely visible position
            // reaches 18, since 20 <= 18 + 2. The loading row is shown before the request goes
            // out.
            if (recyclerView.getAdapter().getItemCount() <= llm.findLastCompletelyVisibleItemPosition() + 2) {
                if (!mIsLoading) {
                    mIsLoading = true;
                    mAdapter.setLoadingItem(mIsLoading);
                    loadMore();
                }
            }
        }
    };

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_promotion;
    }

    @Override
    public void iniView(View view) {
        setTextHeader(getActivity().getResources().getString(R.string.promotion));
        rvPromotion = view.findViewById(R.id.rvPromotion);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefresh);
        mPresenter = new PromotionPresenter(this);
        setupListPromotion();
        registerViewEvent();
        refreshList();
    }

    private void loadMore() {
        // When the end has been reached, no request is made. The loading flag and loading row are
        // cleared at once so later scrolls are not blocked.
        if (!mIsEnd) {
            mPresenter.loadMorePromotion(mPageOffset);
        } else {
            mIsLoading = false;
            mAdapter.setLoadingItem(mIsLoading);
        }
    }

    private void registerViewEvent() {
        mSwipeRefreshLayout.cancelLongPress();
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void setupListPromotion() {
        mAdapter = new PromotionListAdapter(mList, getActivity(), this);
        rvPromotion.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvPromotion.setLayoutManager(linearLayoutManager);
        rvPromotion.setAdapter(mAdapter);
        AnimUtils.runLayoutAnimation(rvPromotion, R.anim.layout_animation_from_bottom);
        rvPromotion.addOnScrollListener(mScrollListener);
    }

    /*
     * $BEGIN
     * IPromotionPresenter$View
     * */

    @Override
    public void onFailed(Object errorObj) {
        // The flag is cleared before the activity check, so a detached fragment is never left
        // stuck in the loading state.
        mIsLoading = false;
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        DialogUtils.showProgress(getActivity(), mIsLoading);
        if (mAdapter != null) {
            mAdapter.setLoadingItem(mIsLoading);
        }
        if (isAdded() && errorObj instanceof ApiErrorObj) {
            if (!DialogUtils.isDialogShowing()) {
                if (((ApiErrorObj) errorObj).getStatus() == -2) {
                    DialogUtils.showDialogWithTitle(getActivity(),
                            getString(R.string.no_internet), ((ApiErrorObj) errorObj).getMessage(),
                            getString(R.string.dialog_ok),
                            new DialogClickListener(19));
                } else {
                    DialogUtils.showDialogWithTitle(getActivity(),
                            getString(R.string.dialog_title_error), ((ApiErrorObj) errorObj).getMessage(),
                            getString(R.string.dialog_ok),
                            new DialogClickListener(20));
                }
            }
        }
    }

    @Override
    public void onSuccess(ListPromotionObj listPromotionObj) {
        mIsLoading = false;
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.setLoadingItem(mIsLoading);
        }
        DialogUtils.showProgress(requireActivity(), mIsLoading);
        if (listPromotionObj != null && listPromotionObj.getPromoObjList() != null) {
            // For a first page, fewer than 30 items means there are no more pages. For a later
            // page, an empty result marks the end and shows the "all loaded" message once,
            // provided no other dialog is up.
            if (mPageOffset == 0) {
                if (listPromotionObj.getPromoObjList().size() < 30) {
                    mIsEnd = true;
                }
            } else {
                if (listPromotionObj.getPromoObjList().size() == 0) {
                    mIsEnd = true;
                    if (!DialogUtils.isDialogShowing()) {
                        DialogUtils.showMessageWithAction(getActivity(), getString(R.string.all_item_is_loaded),
                                getString(R.string.dialog_ok),
                                new DialogClickListener(21));
                    }
                }
            }
            mList.addAll(listPromotionObj.getPromoObjList());
            // itemCount is at least 10, and the offset is ceil(itemCount / 10 + 1). For example,
            // 30 items gives 4, 25 items gives ceil(3.5) = 4, and 5 items is raised to 10, giving
            // 2.
            final int mPageSize = 10;
            int itemCount = mList.size() > mPageSize ? mList.size() : mPageSize;
            mPageOffset = (int) Math.ceil((itemCount / 10.0) + 1);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }
    //$END

    /*
     * $BEGIN
     * SwipeRefreshLayout.OnRefreshListener
     * */

    @Override
    public void onRefresh() {
        // The swipe spinner is hidden at once, and the progress dialog from refreshList shows the
        // loading state instead. A refresh is ignored while another load is still running.
        mSwipeRefreshLayout.setRefreshing(false);
        if (mIsLoading) {
            return;
        }
        refreshList();
        AnimUtils.runLayoutAnimation(rvPromotion, R.anim.layout_animation_from_bottom);
    }

    //$END


    /*
     * $BEGIN
     * PromotionListAdapter.RecyclerViewClickListener
     * */

    @Override
    public void recyclerViewListClicked(View v, int position) {
        // position indexes mList directly, since the adapter is built over that same list.
        PromotionDetailActivity.startPromoDetailActivity(getContext(), mList.get(position).getId());
    }

    //$END

    public static void dismissNoInternetDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    public static void dismissLoadedDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }


    public static void dismissErrorDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Resets mPageOffset to 0 and mIsEnd to false so onSuccess treats the answer as a first page.
     * The list is cleared and the adapter notified before the request, so old rows disappear
     * before new ones arrive. The presenter is created if it does not exist yet.
     */
    public void refreshList() {
        mIsLoading = true;
        DialogUtils.showProgress(getActivity(), mIsLoading);
        mPageOffset = 0;
        mIsEnd = false;
        if (mList != null) {
            mList.clear();
        } else {
            mList = new ArrayList<>();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        if (mPresenter == null) {
            mPresenter = new PromotionPresenter(this);
        }
        mPresenter.loadListPromotion();
    }
}
