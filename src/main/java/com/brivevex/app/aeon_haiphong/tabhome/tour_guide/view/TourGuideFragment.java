/*
 * Displays the paged tour guide list, with pull-to-refresh and loading of further pages triggered
 * by scrolling. iniView builds the presenter and an adapter around one shared list, then
 * refreshList resets the paging state and asks the presenter for the first page. The presenter
 * answers through onLoadTourGuideSuccess or onLoadTourGuideFailed. mIsLoading blocks overlapping
 * requests, mIsEnd stops paging, and mOffset holds the next page value, derived from how many
 * items are already held. While a further page loads, a null element at the end of the list stands
 * for the adapter's loading row.
 */
package com.brivevex.app.aeon_haiphong.tabhome.tour_guide.view;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.R;
import com.brivevex.app.aeon_haiphong.tabhome.tour_guide.object.ListTourGuideObj;
import com.brivevex.app.aeon_haiphong.tabhome.tour_guide.object.TourGuideObj;
import com.brivevex.app.aeon_haiphong.tabhome.tour_guide.presenter.TourGuideContract;
import com.brivevex.app.aeon_haiphong.tabhome.tour_guide.presenter.TourGuidePresenter;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.Logger;
import com.brivevex.app.common.view.AnimUtils;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TourGuideFragment extends BaseFragment implements TourGuideContract.TourGuide_View,
        TourGuideListAdapter.RecyclerViewClickListener {
    public static final String TAG = "TourGuideFragment";

    RecyclerView mRecyclerViewTourGuide;
    SwipeRefreshLayout mTourGuideSwipeRefreshLayout;
    /**
     * True from the start of a request until its success or failure callback runs; the scroll
     * listener starts nothing while it is set.
     */
    private boolean mIsLoading;
    /**
     * Set when a first page has fewer than 30 items or a later page is empty; only refreshList
     * resets it.
     */
    private boolean mIsEnd;
    /**
     * Value passed to the presenter's load-more call; 0 means the next response is handled as a
     * first page.
     */
    private int mOffset;
    private TourGuidePresenter mTourGuidePresenter;
    private TourGuideListAdapter mTourGuideListAdapter;
    /**
     * Same list instance the adapter reads, so changes made here appear once the adapter is
     * notified.
     */
    private List<TourGuideObj> mTourGuideList = new ArrayList<>();

    @Override
    protected void iniView(View view) {
        Logger.e("load Tour Guide");
        mRecyclerViewTourGuide = (RecyclerView) view.findViewById(R.id.rvTourGuide);
        mTourGuideSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_tour_guide_list);
        setTextHeader(getString(R.string.tab_tour_guide));
        mTourGuidePresenter = new TourGuidePresenter(this);
        mTourGuideListAdapter = new TourGuideListAdapter(mTourGuideList, getActivity(), this);
        mRecyclerViewTourGuide.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewTourGuide.setAdapter(mTourGuideListAdapter);

        AnimUtils.setAnimationRecycleView(mRecyclerViewTourGuide, R.anim.layout_animation_from_bottom);
        mRecyclerViewTourGuide.addOnScrollListener(mScrollListener);

        registerViewTourGuide();
        // Loads the first page as soon as the views exist.
        refreshList();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_tour_guide;
    }

    /**
     * Resets paging to the first page and reloads. The list is cleared in place so the adapter's
     * reference stays valid, and the presenter is recreated only if it is missing.
     */
    public void refreshList() {
        mIsLoading = true;
        DialogUtils.showHideProgressDialog(getActivity(), mIsLoading);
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

        if (mTourGuidePresenter == null) {
            mTourGuidePresenter = new TourGuidePresenter(this);
        }
        mTourGuidePresenter.doLoadTourGuide();
    }

    private void registerViewTourGuide() {
        mTourGuideSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ẩn icon refesh loading kéo xuống
                mTourGuideSwipeRefreshLayout.setRefreshing(false);
                refreshList();
                // Replays the bottom-up entrance animation for the reloaded rows.
                AnimUtils.setAnimationRecycleView(mRecyclerViewTourGuide, R.anim.layout_animation_from_bottom);
            }
        });
    }

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Triggers when the last visible row is within two of the end. For example, with 30
            // items and last visible index 28, the check is 30 <= 30, so it fires.
            if (recyclerView.getAdapter().getItemCount() <= (layoutManager.findLastVisibleItemPosition() + 2)) {
                if (!mIsLoading) {
                    mIsLoading = true;
                    // Appends the null loading row before the request, so a spinner shows at the
                    // bottom while the page loads.
                    mTourGuideListAdapter.isShowNullData(mIsLoading);
                    loadMore();
                }
            }
        }
    };

    /**
     * When all pages are already in, it undoes the loading state and removes the loading row just
     * added, so nothing is requested.
     */
    private void loadMore() {
        if (!mIsEnd) {
            mTourGuidePresenter.doLoadMoreTourGuide(mOffset);
        } else {
            mIsLoading = false;
            mTourGuideListAdapter.isShowNullData(mIsLoading);
        }
    }

    @Override
    public void onLoadTourGuideSuccess(ListTourGuideObj objectsList) {
        mIsLoading = false;
        if (mTourGuideListAdapter != null){
            mTourGuideListAdapter.isShowNullData(mIsLoading);
        }
        DialogUtils.showHideProgressDialog(getActivity(), mIsLoading);

        if (objectsList == null || objectsList.getTourGuideObjList() == null) {
            return;
        }

        // A first page shorter than 30 items means there is nothing more to fetch. A later empty
        // page also ends paging and shows an "all loaded" dialog, but only while attached and if
        // no other dialog is open.
        if (mOffset == 0) {
            if (objectsList.getTourGuideObjList().size() < 30) {
                mIsEnd = true;
            }
        } else {
            if (objectsList.getTourGuideObjList().size() == 0) {
                mIsEnd = true;
                if (isAdded() && !DialogUtils.isDialogShowing()) DialogUtils.showDialog(getActivity(), getString(R.string.all_item_is_loaded),
                        getString(R.string.dialog_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }
        }

        mTourGuideList.addAll(objectsList.getTourGuideObjList());

        int mSize;
        if (mTourGuideList.size() > 10) {
            mSize = mTourGuideList.size();
        } else {
            mSize = 10;
        }

        // The next page value comes from the total count, with counts of 10 or less treated as 10.
        // For example, 30 items give ceil(3 + 1) = 4, 25 items give ceil(2.5 + 1) = 4, and 5 items
        // give ceil(1 + 1) = 2.
        mOffset = (int) Math.ceil(mSize / 10.0 + 1.0);

        if (mTourGuideListAdapter != null) {
            mTourGuideListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadTourGuideFailed(Object object) {
        mIsLoading = false;
        DialogUtils.showHideProgressDialog(getActivity(), mIsLoading);
        if (mTourGuideListAdapter != null){
            mTourGuideListAdapter.isShowNullData(mIsLoading);
        }

        if(isAdded()){
            if (object instanceof ApiErrorObj) {
                if (!DialogUtils.isDialogShowing()) {
                    ApiErrorObj apiErrorObj = (ApiErrorObj) object;
                    // -2 marks a missing internet connection
                    if (apiErrorObj.getStatus() == -2) {
                        DialogUtils.showDialog(getActivity(), getString(R.string.no_internet), apiErrorObj.getMessage(), getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        DialogUtils.showDialog(getActivity(), getString(R.string.dialog_title_error), apiErrorObj.getMessage(), getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void recyclerViewListClicked(View v, int position) {
        TourGuideDetailActivity.startTourGuideDetailActivity(getContext(), mTourGuideList.get(position).getId());
    }
}
