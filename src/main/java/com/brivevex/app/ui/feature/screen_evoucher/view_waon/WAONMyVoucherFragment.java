/*
 * Shows the signed-in user's own WAON vouchers as a paged, pull-to-refresh list and opens a detail
 * screen when one is tapped. iniView wires the views and adapter, then refreshList resets the
 * paging cursor and asks VoucherPresenter for the first page of "mine". The presenter answers
 * through onLoadWAONVoucherSuccess or onLoadWAONVoucherFailed. The success callback appends each
 * page to mMyVoucherList, which the adapter also holds, and stores the cursor the next request
 * needs. The scroll listener calls loadMore near the list end, and mIsLoading and mHasNext stop it
 * from asking for another page while one is pending or after the last page.
 */
package com.brivevex.app.ui.feature.screen_evoucher.view_waon;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.AnimUtils;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.screen_evoucher.object.waon.WAONVoucher;
import com.brivevex.app.ui.feature.screen_evoucher.presenter.VoucherContract;
import com.brivevex.app.ui.feature.screen_evoucher.presenter.VoucherPresenter;
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.adapter.ListWAONVoucherAdapter;
import com.brivevex.app.ui.feature.tabhome.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check is suppressed because every list change here redraws the whole adapter with
 * notifyDataSetChanged.
 */
@SuppressLint("NotifyDataSetChanged")
public class WAONMyVoucherFragment extends BaseFragment implements
        VoucherContract.WAONVoucher_View, ListWAONVoucherAdapter.VoucherItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    private HomeViewModel homeViewModel;
    /**
     * Page number of the next request, starting at 1. A success callback is applied only when its
     * offset equals this value.
     */
    private int mOffset = 1;
    /**
     * Set from the total in the last response that reported more pages, and sent back with the
     * next request. A refresh resets it to 0.
     */
    private int mSkip = 0;
    /**
     * Flag echoed from the last response that had more pages into the next request.
     */
    private boolean mOtherRequest = false;
    private boolean mHasNext = true;
    /**
     * True while a request is pending. It stops the scroll listener from starting a second page
     * request.
     */
    private boolean mIsLoading;
    /**
     * The adapter holds this same list, so it is cleared and appended in place rather than
     * replaced.
     */
    private List<WAONVoucher> mMyVoucherList = new ArrayList<>();
    private ListWAONVoucherAdapter mMyVoucherAdapter;
    private VoucherPresenter mVoucherPresenter;
    RecyclerView rvListMyVoucher;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView tvNoVoucherMessage;


    // Loads the next page once the user scrolls near the end of the list
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (recyclerView.getAdapter() == null || layoutManager == null)
                return;
            int totalItemCount = recyclerView.getAdapter().getItemCount();
            // Returns -1 when no row is fully visible. With a single item, -1 still meets the
            // threshold below, because total - 2 is -1.
            int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
            if (totalItemCount > 0) {
                // The load fires once the last fully visible row is within two of the end. For
                // example, with 20 items, row index 18 or 19 starts the next page.
                if (lastVisibleItem >= totalItemCount - 2
                        && !mIsLoading
                        && mHasNext) {
                    loadMore();
                }
            }
        }
    };

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_waon_voucher;
    }

    @Override
    public void iniView(View view) {
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        rvListMyVoucher = view.findViewById(R.id.rvListWaonVoucher);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshWaonVoucher);
        tvNoVoucherMessage = view.findViewById(R.id.tvNoWaonVoucherMessage);
        tvNoVoucherMessage.setText(R.string.no_voucher_msg);
        mVoucherPresenter = new VoucherPresenter(this);
        // The adapter must exist before refreshList runs, because refreshList sends the first
        // request only when the adapter is non-null.
        createListVoucher();
        registerViewCurrentlyHave();
        refreshList();
    }

    private void createListVoucher() {
        mMyVoucherAdapter = new ListWAONVoucherAdapter(mMyVoucherList, getContext(), this, "available");
        rvListMyVoucher.setHasFixedSize(true);
        rvListMyVoucher.setLayoutManager(new LinearLayoutManager(getContext()));
        rvListMyVoucher.setAdapter(mMyVoucherAdapter);
        AnimUtils.runLayoutAnimation(rvListMyVoucher, R.anim.layout_animation_from_bottom);
        rvListMyVoucher.addOnScrollListener(mScrollListener);
    }

    private void registerViewCurrentlyHave() {
        mSwipeRefreshLayout.cancelLongPress();
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }
    @Override
    public void onLoadWAONVoucherSuccess(List<WAONVoucher> vouchers, int offset, boolean hasNext, int total, boolean other) {
        try {
            if (isAdded()) {
                // A page requested before the last refresh no longer matches the cursor.
                if (offset != mOffset) {
                    return;
                }
                mIsLoading = false;
                if (mMyVoucherAdapter != null) {
                    mMyVoucherAdapter.setLoading(false);
                }
                // Passes the now-false loading flag so the blocking progress dialog that
                // refreshList showed goes away.
                DialogUtils.showProgress(requireActivity(), mIsLoading);
                if (vouchers == null) {
                    vouchers = new ArrayList<>();
                }
                mHasNext = hasNext;
                // When this is the last page, the cursor is left as it was. mHasNext being false
                // is what blocks further loadMore calls.
                if (mHasNext) {
                    // For example, a response for offset 1 with more pages sets the next request
                    // to offset 2 and carries its total and flag forward.
                    mOffset = offset + 1;
                    mSkip = total;
                    mOtherRequest = other;
                }
                // Appends rather than replaces. The first page after a refresh lands in an emptied
                // list because refreshList cleared it.
                mMyVoucherList.addAll(vouchers);
                if (mMyVoucherAdapter != null) {
                    mMyVoucherAdapter.notifyDataSetChanged();
                }
                // The empty-state message is shown only when the list is still empty after this
                // page.
                if (!mMyVoucherList.isEmpty()) {
                    rvListMyVoucher.setVisibility(View.VISIBLE);
                    tvNoVoucherMessage.setVisibility(View.GONE);
                } else {
                    rvListMyVoucher.setVisibility(View.GONE);
                    tvNoVoucherMessage.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {Log.d("LoadVoucher","Success", e);}
    }

    @Override
    public void onLoadWAONVoucherFailed(Object error) {
        try {
            if (isAdded()) {
                mIsLoading = false;
                DialogUtils.showProgress(requireActivity(), mIsLoading);
                if (mMyVoucherAdapter != null) {
                    mMyVoucherAdapter.setLoading(mIsLoading);
                }
                // An error dialog appears only for ApiErrorObj errors and only when no other
                // dialog is open, so repeated failures do not stack dialogs.
                if (error instanceof ApiErrorObj && !DialogUtils.isDialogShowing()) {
                    ApiErrorObj errorObj = (ApiErrorObj) error;
                    // Status -2 gets the no-internet title, and every other status gets the
                    // generic error title. Both show the server message.
                    if (errorObj.getStatus() == -2) {
                        DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet), errorObj.getMessage(), getString(R.string.dialog_ok), WAONMyVoucherFragment::lambdaDismissDialogFirst);
                    } else {
                        DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error), errorObj.getMessage(), getString(R.string.dialog_ok), WAONMyVoucherFragment::lambdaDismissDialogSecond);
                    }
                }
                // Vouchers already loaded stay visible after a failure. mHasNext is unchanged, so
                // scrolling near the end can try the same page again.
                if (mMyVoucherList.isEmpty()) {
                    rvListMyVoucher.setVisibility(View.GONE);
                    tvNoVoucherMessage.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {Log.d("LoadVoucher","Failure", e);}
    }

    @Override
    public void onExchangeWAONVoucherSuccess(WAONVoucher voucher) {

    }

    @Override
    public void onExchangeWAONVoucherFailed(Object error) {

    }

    @Override
    public void onRefresh() {
        // Stops the swipe spinner at once. During the reload, refreshList shows its progress
        // dialog instead.
        mSwipeRefreshLayout.setRefreshing(false);
        refreshList();
        AnimUtils.runLayoutAnimation(rvListMyVoucher, R.anim.layout_animation_from_bottom);
    }

    public void refreshList() {
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        // Without a stored access token, nothing is reset or requested, and the current list stays
        // as it is.
        if (token == null) {
            return;
        }
        mIsLoading = true;
        DialogUtils.showProgress(requireActivity(), mIsLoading);
        // Resets the cursor to the first page. A response still pending for a later offset then
        // fails the offset check and is dropped.
        mOffset = 1;
        mSkip = 0;
        mOtherRequest = false;
        mHasNext = true;
        if (mMyVoucherList != null) {
            mMyVoucherList.clear();
        } else {
            mMyVoucherList = new ArrayList<>();
        }
        if (mVoucherPresenter == null) {
            mVoucherPresenter = new VoucherPresenter(this);
        }
        if (mMyVoucherAdapter != null) {
            // Redraws the emptied list before the request goes out, so stale rows do not remain
            // while the first page loads.
            mMyVoucherAdapter.notifyDataSetChanged();
            mVoucherPresenter.loadWaonVoucher("mine", mOffset, mSkip, mOtherRequest);
        }
    }

    private void loadMore() {
        if (mHasNext && !mIsLoading) {
            mIsLoading = true;
            if (mMyVoucherAdapter != null) {
                // Lets the adapter show its loading state at the list end while the page is
                // fetched.
                mMyVoucherAdapter.setLoading(true);
            }
            mVoucherPresenter.loadWaonVoucher("mine", mOffset, mSkip, mOtherRequest);
        }
    }

    @Override
    public void voucherItemClickListener(View view, WAONVoucher voucher) {
        // Falls back to an empty code when customer info or its WAON record has not been loaded
        // into the shared HomeViewModel.
        String waonCommonCode = (homeViewModel.getCustomerInfo().getValue() != null && homeViewModel.getCustomerInfo().getValue().getCustomerWaon() != null) ? homeViewModel.getCustomerInfo().getValue().getCustomerWaon().waonCommonCode : "";

        WAONVoucherInfoActivity.startWAONVoucherInfoActivity(getActivity(), voucher, "mine", waonCommonCode);
    }

    private static void lambdaDismissDialogFirst(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void lambdaDismissDialogSecond(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
