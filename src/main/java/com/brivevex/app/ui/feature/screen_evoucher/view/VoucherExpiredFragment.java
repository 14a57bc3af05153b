/*
 * Shows the expired vouchers in a paged list with pull-to-refresh. iniView builds the list, wires
 * the swipe listener and, when an access token is stored, calls refreshList to request the first
 * page through VoucherPresenter with the "expired" type. Scrolling near the end calls loadMore for
 * the next offset. The presenter answers through onLoadVoucherSuccess or onLoadVoucherFailed,
 * which clear the loading flag, then append items or show an error dialog, and switch between the
 * list and the empty message. mIsLoading keeps a second request from being sent while one is
 * pending, and mIsEnd stops further paging once a short or empty page arrives.
 */
package com.brivevex.app.ui.feature.screen_evoucher.view;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.AnimUtils;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.screen_evoucher.object.CampaignInfo;
import com.brivevex.app.ui.feature.screen_evoucher.object.Obj_Available_Voucher_Item;
import com.brivevex.app.ui.feature.screen_evoucher.object.Obj_Voucher_Item;
import com.brivevex.app.ui.feature.screen_evoucher.presenter.VoucherContract;
import com.brivevex.app.ui.feature.screen_evoucher.presenter.VoucherPresenter;

import java.util.ArrayList;
import java.util.List;

public class VoucherExpiredFragment extends BaseFragment implements VoucherContract.Voucher_View, ListVoucherAdapter.VoucherItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    RecyclerView rvListExpired;

    TextView tvNoVoucherMessage;

    private VoucherPresenter mVoucherPresenter;

    /**
     * Passed to the adapter when it is created; refreshList clears it in place while it exists
     * rather than replacing it.
     */
    private List<Obj_Voucher_Item> mExpiredVoucherList = new ArrayList<>();

    private ListVoucherAdapter mExpiredAdapter;

    /**
     * mIsLoading is true from the moment a request is sent until its success or failure callback,
     * so the scroll listener and refreshList do not send another; mIsEnd becomes true once a page
     * shows there is nothing more, and only refreshList resets it.
     */
    private boolean mIsLoading, mIsEnd;

    /**
     * Offset of the next page to request, moving in steps of 10 items; it starts at 0 and
     * refreshList resets it to 0.
     */
    private int mPageOffset = 0;

    SwipeRefreshLayout mSwipeRefreshLayout;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Kiểm tra đã cuộn đến cuối chưa rồi load thêm dữ liệu.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int totalItemCount = recyclerView.getAdapter().getItemCount();
            // Fires on every scroll state change once the last fully visible row is within two of
            // the end: with 20 items and row 18 fully visible, 20 <= 18 + 2 holds. An empty list
            // also passes, since no visible row gives -1 and 0 <= -1 + 2.
            if (totalItemCount <= (layoutManager.findLastCompletelyVisibleItemPosition() + 2) && !mIsLoading) {
                mIsLoading = true;
                // Shows the adapter's loading footer; loadMore or one of the load callbacks hides
                // it again.
                mExpiredAdapter.setLoadingItem(mIsLoading);
                loadMore();
            }
        }
    };

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_voucher_expired;
    }

    @Override
    public void iniView(View view) {
        rvListExpired = view.findViewById(R.id.rvListExpired);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshExpired);
        tvNoVoucherMessage = view.findViewById(R.id.tvNoVoucherMessage);

        mVoucherPresenter = new VoucherPresenter(this);

        // The adapter must exist before refreshList runs, because refreshList only sends its
        // request when mExpiredAdapter is non-null.
        createListVoucher();

        registerViewExpired();
        // Without a stored access token no request is made, so the list stays empty until
        // refreshList is called later with a token present.
        if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null) {
            refreshList();
        }
    }

    private void createListVoucher() {
        mExpiredAdapter = new ListVoucherAdapter(mExpiredVoucherList, getContext(), this, "expired");
        rvListExpired.setHasFixedSize(true);
        rvListExpired.setLayoutManager(new LinearLayoutManager(getContext()));
        rvListExpired.setAdapter(mExpiredAdapter);
        AnimUtils.runLayoutAnimation(rvListExpired, R.anim.layout_animation_from_bottom);
        rvListExpired.addOnScrollListener(mScrollListener);
    }

    private void registerViewExpired() {
        mSwipeRefreshLayout.cancelLongPress();
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void loadMore() {
        // When the last page has already arrived or no access token is stored, the flag and footer
        // are cleared here, because no callback will arrive to reset them.
        if (!mIsEnd && SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null) {
            // Uses the offset advanced by the previous success, so with one page loaded it asks
            // for offset 10.
            mVoucherPresenter.loadVoucherList(mPageOffset, "expired");
        } else {
            mIsLoading = false;
            mExpiredAdapter.setLoadingItem(mIsLoading);
        }
    }

    @Override
    public void onLoadVoucherSuccess(List<Obj_Voucher_Item> objs) {
        mIsLoading = false;
        if (mExpiredAdapter != null) {
            mExpiredAdapter.setLoadingItem(mIsLoading);
        }
        // showProgress is called with false to end the progress that refreshList started; a page
        // loaded through loadMore never started one.
        DialogUtils.showProgress(getActivity(), mIsLoading);
        // A null list leaves the offset, the items and the views unchanged, after the loading
        // state has been cleared.
        if (objs != null) {
            // Pages are taken to hold 10 items: the first page ends paging when it has fewer than
            // 10, while later pages end it only when empty, so a later page of 4 items still leads
            // to one more request that returns nothing.
            if (mPageOffset == 0) {
                if (objs.size() < 10) {
                    mIsEnd = true;
                }
            } else if (objs.size() == 0) {
                mIsEnd = true;
            }
            mExpiredVoucherList.addAll(objs);
            // Rounds the offset up to the next multiple of 10: 0 becomes 10 and 10 becomes 20. It
            // advances even when the page is empty.
            mPageOffset = (mPageOffset / 10 + 1) * 10;
            if (mExpiredAdapter != null) {
                mExpiredAdapter.notifyDataSetChanged();
            }
            // The swipe layout is hidden together with the list, so pull-to-refresh is not
            // reachable while the empty message shows.
            if (mExpiredVoucherList.size() > 0) {
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                rvListExpired.setVisibility(View.VISIBLE);
                tvNoVoucherMessage.setVisibility(View.GONE);
            } else {
                mSwipeRefreshLayout.setVisibility(View.GONE);
                rvListExpired.setVisibility(View.GONE);
                tvNoVoucherMessage.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onLoadVoucherFailed(Object errorData) {
        mIsLoading = false;
        DialogUtils.showProgress(getActivity(), mIsLoading);
        if (mExpiredAdapter != null) {
            mExpiredAdapter.setLoadingItem(mIsLoading);
        }
        // A dialog appears only for an ApiErrorObj, while the fragment is attached and no
        // DialogUtils dialog is already showing; status -2 gets the no-internet title and any
        // other status the generic error title.
        if (isAdded() && errorData instanceof ApiErrorObj && !DialogUtils.isDialogShowing()) {
            ApiErrorObj errorObj = (ApiErrorObj) errorData;
            if (errorObj.getStatus() == -2) {
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet), errorObj.getMessage(), getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            } else {
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error), errorObj.getMessage(), getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        }
        // A failure hides the list only when no vouchers have loaded.
        if (isAdded() && mExpiredVoucherList.isEmpty()) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            rvListExpired.setVisibility(View.GONE);
            tvNoVoucherMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadAvailableVoucherSuccess(List<Obj_Available_Voucher_Item> objs) {

    }

    @Override
    public void onLoadAvailableVoucherFailed(Object errorData) {

    }

    @Override
    public void onUpdaeReadSuccess() {

    }

    @Override
    public void onUpdateReadFailed(Object errorData) {

    }

    @Override
    public void voucherItemClickListener(View view, Obj_Voucher_Item item) {

    }

    @Override
    public void onAssignSuccess(Object object) {

    }

    @Override
    public void onAssignFailed(Object object) {

    }

    @Override
    public void onLoadCampaignInfoSuccess(CampaignInfo campaignInfo) {

    }

    @Override
    public void onLoadCampaignInfoFailed(Object object) {

    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped straight away; refreshList shows its own progress through
        // DialogUtils.
        mSwipeRefreshLayout.setRefreshing(false);
        refreshList();
        AnimUtils.runLayoutAnimation(rvListExpired, R.anim.layout_animation_from_bottom);
    }

    public void refreshList() {
        // Ignored without a stored token or while a request is pending, so a pull during paging
        // does nothing and the current list stays.
        if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) == null || mIsLoading) {
            return;
        }
        // Resetting the offset to 0 makes onLoadVoucherSuccess apply its first-page rule to the
        // reply.
        mPageOffset = 0;
        mIsEnd = false;
        if (mExpiredVoucherList != null) {
            mExpiredVoucherList.clear();
        } else {
            mExpiredVoucherList = new ArrayList<>();
        }
        if (mVoucherPresenter == null) {
            mVoucherPresenter = new VoucherPresenter(this);
        }
        // If the adapter has not been created yet, the state is reset but no request is sent and
        // mIsLoading stays false.
        if (mExpiredAdapter != null && !mIsLoading) {
            mIsLoading = true;
            DialogUtils.showProgress(getActivity(), mIsLoading);
            mExpiredAdapter.notifyDataSetChanged();
            mVoucherPresenter.loadVoucherList(0, "expired");
        }
    }
}
