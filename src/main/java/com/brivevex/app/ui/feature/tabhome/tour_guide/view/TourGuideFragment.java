/*
 * Shows a scrolling list of tour guides that loads page by page and can be refreshed with a
 * pull-down gesture; tapping a row opens its detail screen. iniView wires up the list and its
 * adapter, then calls refreshList, which clears the shared list and asks TourGuidePresenter for
 * the first page. Scrolling near the bottom puts a loading row in the adapter and requests the
 * next page via loadMore. The presenter answers through onLoadTourGuideSuccess or
 * onLoadTourGuideFailed, which clear the loading flag, append results and move the page offset.
 * mIsLoading guards against overlapping requests, and mIsEnd stops further paging.
 */
package com.brivevex.app.ui.feature.tabhome.tour_guide.view;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.view.AnimUtils;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.tabhome.tour_guide.object.ListTourGuideObj;
import com.brivevex.app.ui.feature.tabhome.tour_guide.object.TourGuideObj;
import com.brivevex.app.ui.feature.tabhome.tour_guide.presenter.TourGuideContract$TourGuide_View;
import com.brivevex.app.ui.feature.tabhome.tour_guide.presenter.TourGuidePresenter;

import java.util.ArrayList;
import java.util.List;

public class TourGuideFragment extends BaseFragment implements TourGuideContract$TourGuide_View, TourGuideListAdapter.RecyclerViewClickListener {
    public static final String TAG = "TourGuideFragment";

    RecyclerView mRecyclerViewTourGuide;

    SwipeRefreshLayout mTourGuideSwipeRefreshLayout;

    /**
     * This same list instance is handed to the adapter, so it is changed in place and then
     * followed by adapter notifications rather than being replaced.
     */
    private List<TourGuideObj> mTourGuideList = new ArrayList<>();

    private TourGuideListAdapter mTourGuideListAdapter;
    private TourGuidePresenter mTourGuidePresenter;
    /**
     * Page offset sent to loadMoreTourGuide; 0 means the first page has not yet been processed.
     */
    private int mOffset;
    /**
     * True from the moment a request starts until the presenter calls back; it blocks new paging
     * and refresh requests.
     */
    private boolean mIsLoading;
    /**
     * Set once no further pages are expected; refreshList resets it.
     */
    private boolean mIsEnd;
    /**
     * Fires only when scrolling stops or changes state. A load starts when the last visible row is
     * within two rows of the end. For example, with 30 items and row 28 visible, 30 <= 28 + 2.
     */
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (!mIsLoading) {
                if (recyclerView.getAdapter().getItemCount() <= linearLayoutManager.findLastVisibleItemPosition() + 2) {
                    mIsLoading = true;
                    // The loading row is added before the request, so a later success or failure
                    // must remove it.
                    mTourGuideListAdapter.setLoadingFooter(mIsLoading);
                    loadMore();
                }
            }
        }
    };

    /**
     * If paging has ended, the loading row that the scroll listener just added is taken out again,
     * and no request is sent.
     */
    private void loadMore() {
        if (!mIsEnd) {
            mTourGuidePresenter.loadMoreTourGuide(mOffset);
        } else {
            mIsLoading = false;
            mTourGuideListAdapter.setLoadingFooter(false);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_tour_guide;
    }

    /**
     * Requires the inflated layout to contain rvTourGuide and srl_tour_guide_list; the presenter
     * and adapter are created here before the first load.
     */
    @Override
    public void iniView(View view) {
        mRecyclerViewTourGuide = (RecyclerView) view.findViewById(R.id.rvTourGuide);
        mTourGuideSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_tour_guide_list);
        setTextHeader(getString(R.string.tab_tour_guide));
        mTourGuidePresenter = new TourGuidePresenter(this);

        mTourGuideListAdapter = new TourGuideListAdapter(mTourGuideList, getActivity(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerViewTourGuide.setLayoutManager(layoutManager);
        mRecyclerViewTourGuide.setAdapter(mTourGuideListAdapter);
        AnimUtils.runLayoutAnimation(mRecyclerViewTourGuide, R.anim.layout_animation_from_bottom);
        mRecyclerViewTourGuide.addOnScrollListener(mScrollListener);

        registerViewTourGuide();
        refreshList();
    }

    /**
     * Clears the loading flag and removes the loading row before new items are appended, so the
     * row's null entry is removed first.
     */
    @Override
    public void onLoadTourGuideSuccess(ListTourGuideObj listTourGuideObj) {
        mIsLoading = false;
        if (mTourGuideListAdapter != null) {
            mTourGuideListAdapter.setLoadingFooter(mIsLoading);
        }
        DialogUtils.showProgress(getActivity(), mIsLoading);
        if (listTourGuideObj != null) {
            if (listTourGuideObj.getTourGuideObjList() != null) {
                // On the first page, fewer than 30 items is taken to mean there are no more pages.
                if (mOffset == 0) {
                    if (listTourGuideObj.getTourGuideObjList().size() < 30) {
                        mIsEnd = true;
                    }
                } else if (listTourGuideObj.getTourGuideObjList().size() == 0) {
                    // On a later page, an empty result ends paging, and a one-time notice is shown
                    // unless another dialog is already open.
                    mIsEnd = true;
                    if (isAdded() && !DialogUtils.isDialogShowing()) {
                        DialogUtils.showMessageWithAction(getActivity(), getString(R.string.all_item_is_loaded), getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
                mTourGuideList.addAll(listTourGuideObj.getTourGuideObjList());
                // The offset is based on the total count, which is counted as at least 10. With 5
                // items, ceil(10/10 + 1) = 2. With 30 items it is 4, and with 35 items ceil(4.5) =
                // 5.
                int totalSize = 0;
                if (mTourGuideList.size() > 10) {
                    totalSize = mTourGuideList.size();
                } else {
                    totalSize = 10;
                }
                // Next page index derived from the loaded item count (at least 10)
                mOffset = (int) Math.ceil(totalSize / 10.0 + 1.0);
                if (mTourGuideListAdapter != null) {
                    mTourGuideListAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public void recyclerViewListClicked(View v, int position) {
        // position comes from the adapter's bind and indexes the same shared list.
        TourGuideDetailActivity.startTourGuideDetailActivity(getContext(), mTourGuideList.get(position).getId());
    }

    /**
     * Clears loading state the same way as the success path. A dialog appears only for an
     * ApiErrorObj while the fragment is attached and no other dialog is showing.
     */
    @Override
    public void onLoadTourGuideFailed(Object obj) {
        mIsLoading = false;
        DialogUtils.showProgress(getActivity(), mIsLoading);
        if (mTourGuideListAdapter != null) {
            mTourGuideListAdapter.setLoadingFooter(mIsLoading);
        }
        if (isAdded() && obj instanceof ApiErrorObj) {
            if (!DialogUtils.isDialogShowing()) {
                ApiErrorObj apiObj = (ApiErrorObj) obj;
                // Status -2 gets the no-internet title; every other status gets the generic error
                // title.
                if (apiObj.getStatus() == -2) {
                    DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet), apiObj.getMessage(), getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error), apiObj.getMessage(), getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        }
    }

    /**
     * Resets paging to the first page and empties the list before requesting page one. The
     * progress dialog stays up until a callback arrives.
     */
    public void refreshList() {
        mIsLoading = true;
        DialogUtils.showProgress(getActivity(), mIsLoading);

        mOffset = 0;
        mIsEnd = false;

        if (mTourGuideList != null) {
            mTourGuideList.clear();
        } else {
            mTourGuideList = new ArrayList<>();
        }
        if (mTourGuideListAdapter != null) {
            mTourGuideListAdapter.notifyDataSetChanged();
        }

        // Recreates the presenter if refreshList runs before iniView has created it.
        if (mTourGuidePresenter == null) {
            mTourGuidePresenter = new TourGuidePresenter(this);
        }
        mTourGuidePresenter.loadTourGuide();
    }

    private void registerViewTourGuide() {
        mTourGuideSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once; the progress dialog from refreshList shows
                // the loading state instead. Pulls made while a load is in progress are ignored.
                mTourGuideSwipeRefreshLayout.setRefreshing(false);
                if (mIsLoading) {
                    return;
                }
                refreshList();
                AnimUtils.runLayoutAnimation(mRecyclerViewTourGuide, R.anim.layout_animation_from_bottom);
            }
        });
    }
}
