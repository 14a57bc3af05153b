/*
 * Shows a paged, pull-to-refresh list of news items and opens a detail screen when one is tapped.
 * refreshList clears the list and asks NewsPresenter for the first page, and scrolling near the
 * bottom calls loadMore, which requests the page held in mPageOffset through loadNewsPage. The
 * presenter answers through onSuccess or onFailed, which append items, compute the next page
 * number, set the end flag and clear the loading state. mNewsList, mIsLoading, mIsEnd and
 * mPageOffset are shared between the scroll listener, the refresh path and these callbacks.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.news;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.view.AnimUtils;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.object.ListNewsObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.object.NewsObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.presenter.INewsPresenter;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.presenter.NewsPresenter;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment implements INewsPresenter.View, MyNewsCustomAdapter.RecyclerViewClickListener {
    public static final String TAG = NewsFragment.class.getSimpleName();
    private MyNewsCustomAdapter mAdapter;
    private List<NewsObj> mNewsList = new ArrayList<>();
    RecyclerView mRvNews;
    SwipeRefreshLayout mEventSwipeRefreshLayout;
    private NewsPresenter mPresenter;
    /**
     * Set while a request is in flight; it keeps the scroll listener from starting a second load.
     */
    private boolean mIsLoading;
    /**
     * Set once no further pages are expected, after which loadMore sends no request.
     */
    private boolean mIsEnd;
    /**
     * Page number passed to loadNewsPage; 0 marks the initial load, and after any successful
     * response onSuccess sets it to at least 2.
     */
    private int mPageOffset;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_news;
    }

    @Override
    public void iniView(View root) {
        setTextHeader(getString(R.string.news));
        mRvNews = (RecyclerView) root.findViewById(R.id.rvNews);
        mEventSwipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.srl_event_list);
        // An optional HIDE_TOOLBAR argument hides the toolbar view.
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean hideToolbar = bundle.getBoolean("HIDE_TOOLBAR", false);
            if (hideToolbar) {
                View toolbar = root.findViewById(R.id.toolbar);
                toolbar.setVisibility(View.GONE);
            }
        }
        // The presenter and adapter must exist before refreshList runs, since it calls the
        // presenter and notifies the adapter.
        mPresenter = new NewsPresenter(this);
        setupListNews();
        registerViewEvent();
        refreshList();
    }

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Fires when the end of the list is within two rows of the last fully visible row:
            // with 30 items and a last visible position of 28, 30 <= 30 holds. An empty list gives
            // 0 <= -1 + 2, so it fires too. This runs on every scroll-state change, so mIsLoading
            // is what stops duplicate requests.
            if (recyclerView.getAdapter().getItemCount() <= linearLayoutManager.findLastCompletelyVisibleItemPosition() + 2 && !mIsLoading) {
                mIsLoading = true;
                mAdapter.setLoadingItem(mIsLoading);
                loadMore();
            }
        }
    };

    private void loadMore() {

        // At the end no request is made, so the loading flag set by the scroll listener has to be
        // cleared here, because no callback will clear it.
        if (!mIsEnd)
            mPresenter.loadNewsPage(mPageOffset);
        else {
            mIsLoading = false;
            mAdapter.setLoadingItem(mIsLoading);
        }
    }

    private void registerViewEvent() {
        mEventSwipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner stops at once; refreshList shows its own progress through
            // DialogUtils.
            mEventSwipeRefreshLayout.setRefreshing(false);
            refreshList();
            AnimUtils.runLayoutAnimation(mRvNews, R.anim.layout_animation_from_bottom);
        });
    }

    private void setupListNews() {
        mAdapter = new MyNewsCustomAdapter(mNewsList, getActivity(), this);
        mRvNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvNews.setAdapter(mAdapter);
        AnimUtils.runLayoutAnimation(mRvNews, R.anim.layout_animation_from_bottom);
        mRvNews.addOnScrollListener(mScrollListener);
    }

    @Override
    public void onSuccess(ListNewsObj maglist) {
        // Loading state is cleared before the null check, so a response without a list still
        // unblocks the scroll listener.
        mIsLoading = false;
        if (mAdapter != null)
            mAdapter.setLoadingItem(mIsLoading);
        DialogUtils.showProgress(getActivity(), mIsLoading);
        if (maglist != null && maglist.getNewsObjList() != null) {
            // Offset 0 occurs only on the initial load from refreshList, where fewer than 30 items
            // counts as the whole set. Later pages end only when one comes back empty, and the
            // user is then told that all items are loaded.
            if (mPageOffset == 0) {
                if (maglist.getNewsObjList().size() < 30)
                    mIsEnd = true;
            } else {
                if (maglist.getNewsObjList().size() == 0) {
                    mIsEnd = true;
                    showMessageEndItem();

                }
            }
            mNewsList.addAll(maglist.getNewsObjList());
            // Next page number computed from the number of loaded items, at least 10
            int maxpage = mNewsList.size() > 10 ? mNewsList.size() : 10;
            // Example: 30 loaded items gives maxpage 30 and ceil(30 / 10 + 1) = 4, while 5 items
            // gives maxpage 10 and a next page of 2.
            mPageOffset = (int) Math.ceil((double) maxpage / 10 + 1);
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
        }
    }

    private void showMessageEndItem() {
        // Skipped while another dialog is showing, so this message never stacks on top of one.
        if (!DialogUtils.isDialogShowing()) {
            DialogUtils.showMessageWithAction(
                    getActivity(),
                    getString(R.string.all_item_is_loaded),
                    getString(R.string.dialog_ok),
                    (dialog, which) -> dialog.dismiss()
            );
        }
    }

    @Override
    public void onFailed(Object apiError) {
        mIsLoading = false;
        DialogUtils.showProgress(getActivity(), mIsLoading);
        if (mAdapter != null)
            mAdapter.setLoadingItem(mIsLoading);
        // A dialog appears only while the fragment is attached, because getString needs an
        // attached fragment. It also needs an ApiErrorObj error and no dialog already showing; any
        // other failure only clears the loading state.
        if (isAdded() && apiError instanceof ApiErrorObj && !DialogUtils.isDialogShowing()) {
            ApiErrorObj error = (ApiErrorObj) apiError;
            // Status -2 is shown under the no-internet title and any other status under the
            // generic error title, both with the server's message.
            if (error.getStatus() == -2) {
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet), error.getMessage(), getString(R.string.dialog_ok),
                        (dialog, which) -> dialog.dismiss());
            } else {
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error), error.getMessage(), getString(R.string.dialog_ok),
                        (dialog, which) -> dialog.dismiss());
            }
        }

    }

    @Override
    public void recyclerViewListClicked(View v, int position) {
        // position indexes mNewsList directly, so it must match the adapter's row order.
        NewsDetailActivity.startNewsDetailActivity(getContext(), mNewsList.get(position).getId());
    }

    public void refreshList() {
        mIsLoading = true;
        DialogUtils.showProgress(getActivity(), mIsLoading);
        mPageOffset = 0;
        mIsEnd = false;
        // Clearing in place keeps the same list object that setupListNews handed to the adapter.
        if (mNewsList != null)
            mNewsList.clear();
        else
            mNewsList = new ArrayList<>();
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        // refreshList is public and may run before iniView, so the presenter is created on demand
        // and the adapter is null-checked.
        if (mPresenter == null)
            mPresenter = new NewsPresenter(this);
        mPresenter.loadNews();
    }
}
