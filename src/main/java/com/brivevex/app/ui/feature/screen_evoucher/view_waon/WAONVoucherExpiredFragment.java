/*
 * Shows the paged list of expired WAON vouchers inside a pull-to-refresh list, with a message in
 * its place when the list is empty. iniView finds the views, builds the adapter and scroll
 * listener, and loads the first page only when an access token is stored. refreshList resets the
 * paging state and clears the list before asking the presenter for page one; the scroll listener
 * calls loadMore near the end of the list, which requests the next page with the stored offset,
 * skip and flag. The presenter answers through onLoadWAONVoucherSuccess or
 * onLoadWAONVoucherFailed, and mIsLoading stays true in between so requests never overlap.
 */
package com.brivevex.app.ui.feature.screen_evoucher.view_waon;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.AnimUtils;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.screen_evoucher.object.waon.WAONVoucher;
import com.brivevex.app.ui.feature.screen_evoucher.presenter.VoucherContract;
import com.brivevex.app.ui.feature.screen_evoucher.presenter.VoucherPresenter;
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.adapter.ListWAONVoucherAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Needed because every data change refreshes the adapter with notifyDataSetChanged rather than
 * item-level notifications.
 */
@SuppressLint("NotifyDataSetChanged")
public class WAONVoucherExpiredFragment extends BaseFragment implements VoucherContract.WAONVoucher_View, ListWAONVoucherAdapter.VoucherItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    RecyclerView rvListExpired;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView tvNoVoucherMessage;
    /**
     * The adapter is built with this same list object, so adding to it or clearing it and then
     * notifying the adapter is how rows change on screen.
     */
    private List<WAONVoucher> mExpiredVoucherList = new ArrayList<>();
    private ListWAONVoucherAdapter mExpiredAdapter;
    /**
     * Page number for the next request: it starts at 1 and after each success with more pages
     * becomes nextOffset + 1, so a response carrying nextOffset 1 makes the next request ask for
     * 2.
     */
    private int mOffset = 1;
    /**
     * Skip and the other-request flag are copied from the last response and sent back unchanged
     * with the next request.
     */
    private int mSkip = 0;
    private boolean mOtherRequest = false;
    /**
     * Once false, scrolling no longer loads pages until refreshList sets it back to true.
     */
    private boolean mHasNext = true;
    /**
     * True from sending a request until either callback arrives; loadMore, refreshList and the
     * scroll listener all check it.
     */
    private boolean mIsLoading;
    private VoucherPresenter mVoucherPresenter;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_waon_voucher;
    }

    @Override
    public void iniView(View view) {
        rvListExpired = (RecyclerView) view.findViewById(R.id.rvListWaonVoucher);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshWaonVoucher);
        tvNoVoucherMessage = (TextView) view.findViewById(R.id.tvNoWaonVoucherMessage);
        tvNoVoucherMessage.setText(R.string.no_voucher_msg);

        mVoucherPresenter = new VoucherPresenter(this);

        createListVoucher();
        registerViewExpired();

        // check login status
        if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null) {
            refreshList();
        }
    }

    private void createListVoucher() {
        mExpiredAdapter = new ListWAONVoucherAdapter(mExpiredVoucherList, getContext(), WAONVoucherExpiredFragment.this, "expired");
        rvListExpired.setHasFixedSize(true);
        rvListExpired.setLayoutManager(new LinearLayoutManager(getContext()));
        rvListExpired.setAdapter(mExpiredAdapter);
        AnimUtils.runLayoutAnimation(rvListExpired, R.anim.layout_animation_from_bottom);

        rvListExpired.addOnScrollListener(mScrollListener);
    }

    @Override
    public void onLoadWAONVoucherSuccess(List<WAONVoucher> voucherList, int nextOffset, boolean hasNext, int skip, boolean otherRequest) {
        try {
            // A response can arrive after the fragment is detached, when requireActivity below
            // would throw.
            if (!isAdded()) return;

            mIsLoading = false;
            if (mExpiredAdapter != null) {
                mExpiredAdapter.setLoading(mIsLoading);
            }
            // Passing false hides the progress dialog that refreshList shows for the first page.
            DialogUtils.showProgress(requireActivity(), mIsLoading);

            if (voucherList == null) {
                voucherList = new ArrayList<>();
            }

            // store value for pagination
            mHasNext = hasNext;
            // When no further page exists the old offset is kept, but mHasNext now blocks
            // loadMore.
            if (mHasNext) {
                mOffset = nextOffset + 1;
                mSkip = skip;
                mOtherRequest = otherRequest;
            }

            // Pages build up in the list; only refreshList clears it.
            mExpiredVoucherList.addAll(voucherList);
            if (mExpiredAdapter != null) mExpiredAdapter.notifyDataSetChanged();

            if (!mExpiredVoucherList.isEmpty()) {
                rvListExpired.setVisibility(View.VISIBLE);
                tvNoVoucherMessage.setVisibility(View.GONE);
            } else {
                rvListExpired.setVisibility(View.GONE);
                tvNoVoucherMessage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, so the fragment keeps whatever state was set
            // before it was thrown.
            Log.d("LoadVoucher", "Success", e);
        }
    }

    @Override
    public void onLoadWAONVoucherFailed(Object obj) {
        try {
            if (!isAdded()) return;

            mIsLoading = false;
            DialogUtils.showProgress(requireActivity(), mIsLoading);
            if (mExpiredAdapter != null) {
                mExpiredAdapter.setLoading(mIsLoading);
            }

            if (obj instanceof ApiErrorObj) {
                // No error dialog is opened while another dialog is already showing, so failures
                // don't stack dialogs.
                if (!DialogUtils.isDialogShowing()) {
                    // Status -2 picks the no-internet title; every other status gets the generic
                    // error title, both showing the server message.
                    if (((ApiObj) obj).getStatus() == -2) {
                        DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet),
                                ((ApiErrorObj) obj).getMessage(), getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss());

                    } else {
                        DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error),
                                ((ApiErrorObj) obj).getMessage(), getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss());
                    }
                }
            }

            // A failed page hides the list only when no earlier pages were shown.
            if (mExpiredVoucherList.isEmpty()) {
                rvListExpired.setVisibility(View.GONE);
                tvNoVoucherMessage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.d("LoadVoucher", "Failure", e);
        }
    }

    // handle case onLoadMore
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter == null || layoutManager == null) return;

            int totalItemCount = adapter.getItemCount();
            int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();

            // Loads when the last fully visible row is within the final two positions: with 20
            // rows, a last visible index of 18 meets 18 >= 18. The check runs only when the scroll
            // state changes, not on every scrolled pixel.
            if (totalItemCount > 0 && lastVisible >= (totalItemCount - 2)
                    && !mIsLoading && mHasNext) {
                loadMore();
            }
        }
    };

    private void loadMore() {
        // Repeats the listener's guard so any other caller obeys the same rules.
        if (!mHasNext || mIsLoading) return;

        mIsLoading = true;
        if (mExpiredAdapter != null) {
            mExpiredAdapter.setLoading(true);
        }
        // Unlike refreshList, a follow-on page shows only the adapter's loading row, not the
        // progress dialog.
        mVoucherPresenter.loadWaonVoucher("expired", mOffset, mSkip, mOtherRequest);
    }

    private void registerViewExpired() {
        mSwipeRefreshLayout.cancelLongPress();
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onExchangeWAONVoucherFailed(Object obj) {

    }

    @Override
    public void onExchangeWAONVoucherSuccess(WAONVoucher voucher) {

    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once; refreshList shows the progress dialog instead.
        mSwipeRefreshLayout.setRefreshing(false);

        refreshList();
        AnimUtils.runLayoutAnimation(rvListExpired, R.anim.layout_animation_from_bottom);
    }

    public void refreshList() {
        // A page request is still in flight; keep the current list and paging state.
        if (mIsLoading) return;

        // Back to the first page with default paging values, so a refresh starts the same as the
        // first load.
        mOffset = 1;
        mSkip = 0;
        mOtherRequest = false;
        mHasNext = true;

        // do not call API if has not login yet
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        // The paging reset above still happens when no token is stored, but the list is left
        // unchanged.
        if (token == null) return;

        if (mExpiredVoucherList != null) {
            mExpiredVoucherList.clear();
        } else {
            mExpiredVoucherList = new ArrayList<>();
        }

        // init when has not yet
        if (mVoucherPresenter == null) {
            mVoucherPresenter = new VoucherPresenter(this);
        }

        // A request is sent only once the adapter exists, that is after createListVoucher; the
        // notify clears the old rows before the new page arrives.
        if (mExpiredAdapter != null && !mIsLoading) {
            mIsLoading = true;
            DialogUtils.showProgress(requireActivity(), mIsLoading);
            mExpiredAdapter.notifyDataSetChanged();
            mVoucherPresenter.loadWaonVoucher("expired", mOffset, mSkip, mOtherRequest);
        }
    }

    @Override
    public void voucherItemClickListener(View view, WAONVoucher voucher) {

    }

}
