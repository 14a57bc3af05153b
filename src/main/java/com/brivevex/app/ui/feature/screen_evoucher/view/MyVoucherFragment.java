/*
 * Shows the signed-in user's "available" vouchers as a paged list with swipe-to-refresh and
 * scroll-driven paging. iniView builds the views, the adapter and the VoucherPresenter, then loads
 * the first page when an access token is stored. Scrolling near the end calls loadMore, and the
 * presenter replies through onLoadVoucherSuccess or onLoadVoucherFailed. These paths share
 * mPageOffset, mIsLoading and mIsEnd: mIsLoading blocks overlapping requests, and mIsEnd stops
 * paging once a short or empty page arrives. Tapping a voucher opens its detail screen.
 */
package com.brivevex.app.ui.feature.screen_evoucher.view;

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
import com.brivevex.app.ui.feature.screen_evoucher.voucher_detail.VoucherDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MyVoucherFragment extends BaseFragment implements VoucherContract.Voucher_View, ListVoucherAdapter.VoucherItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Built over mMyVoucherList; the fragment changes that list in place and then calls
     * notifyDataSetChanged.
     */
    private ListVoucherAdapter mMyVoucherAdapter;


    private VoucherPresenter mVoucherPresenter;

    RecyclerView rvListMyVoucher;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView tvNoVoucherMessage;


    /**
     * Offset of the next page to request; refreshList sets it to 0 and each successful reply moves
     * it up by a step of ten.
     */
    private int mPageOffset;
    /**
     * True from the moment a request is sent until the presenter replies, and it stops both
     * loadMore and refreshList from sending a second request.
     */
    private boolean mIsLoading;
    /**
     * Set once no more pages are expected; loadMore then only clears the loading row.
     */
    private boolean mIsEnd;
    /**
     * Holds every voucher loaded so far across pages; refreshList clears it in place rather than
     * replacing it.
     */
    private List<Obj_Voucher_Item> mMyVoucherList = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_my_voucher;
    }

    @Override
    public void iniView(View v) {
        rvListMyVoucher = (RecyclerView) v.findViewById(R.id.rvListMyVoucher);
        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshMyVoucher);
        tvNoVoucherMessage = (TextView) v.findViewById(R.id.tvNoVoucherMessage);

        mVoucherPresenter = new VoucherPresenter(this);
        // The adapter must exist before refreshList runs, because refreshList does nothing while
        // mMyVoucherAdapter is null.
        createListVoucher();
        registerViewCurrentlyHave();
        // Guests skip the first load; refreshList checks the token again itself.
        String token = SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null);
        if (token != null) {
            refreshList();
        }
    }

    private void createListVoucher() {
        // This is the same "available" type string that loadMore and refreshList pass to the
        // presenter.
        mMyVoucherAdapter = new ListVoucherAdapter(mMyVoucherList, getContext(), this, "available");

        rvListMyVoucher.setHasFixedSize(true);
        rvListMyVoucher.setLayoutManager(new LinearLayoutManager(getContext()));
        rvListMyVoucher.setAdapter(mMyVoucherAdapter);
        AnimUtils.runLayoutAnimation(rvListMyVoucher, R.anim.layout_animation_from_bottom);

        rvListMyVoucher.addOnScrollListener(mScrollListener);
    }

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Runs only when the scroll state changes, not on every scrolled pixel. Example: with
            // 10 items and position 8 the last one fully visible, 10 <= 8 + 2 holds and a page is
            // requested.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int totalItemCount = recyclerView.getAdapter().getItemCount();
            int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
            // Load the next page once the end of the list is nearly visible
            if (totalItemCount <= (lastVisibleItem + 2)) {
                // mIsLoading stays true until the presenter replies or loadMore finds the end, so
                // further scroll events send nothing.
                if (!mIsLoading) {
                    mIsLoading = true;
                    mMyVoucherAdapter.setLoadingItem(mIsLoading);
                    loadMore();
                }
            }
        }
    };

    private void loadMore() {
        // Past the end no request goes out, so the flag and the loading row are cleared here
        // instead of in a callback.
        if (!mIsEnd) {
            mVoucherPresenter.loadVoucherList(mPageOffset, "available");
        } else {
            mIsLoading = false;
            mMyVoucherAdapter.setLoadingItem(mIsLoading);
        }
    }

    private void registerViewCurrentlyHave() {
        mSwipeRefreshLayout.cancelLongPress();
        // Makes this fragment the swipe handler, so a pull calls onRefresh and reloads from offset
        // 0.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }


    /**
     * The campaign, available-voucher, assign and read-update callbacks have no effect on this
     * list.
     */
    @Override
    public void onLoadCampaignInfoSuccess(CampaignInfo campaignInfo) {

    }

    @Override
    public void onLoadCampaignInfoFailed(Object error) {

    }

    @Override
    public void onLoadAvailableVoucherSuccess(List<Obj_Available_Voucher_Item> vouchers){

    }
    @Override
    public void onLoadAvailableVoucherFailed(Object error) {

    }

    @Override
    public void onLoadVoucherSuccess(List<Obj_Voucher_Item> data) {
        // Clears the loading state first so a new scroll or refresh can start; the progress dialog
        // from refreshList is hidden just after.
        mIsLoading = false;
        if (mMyVoucherAdapter != null) {
            mMyVoucherAdapter.setLoadingItem(mIsLoading);
        }
        DialogUtils.showProgress(getActivity(), mIsLoading);
        // A null page changes nothing further: the offset, the end flag and the view visibility
        // stay as they were.
        if (data != null) {
            // A first page with fewer than 10 items (say 7) ends paging at once. Later pages end
            // it only when they are empty, so a full last page is followed by one more request
            // that returns empty.
            if (mPageOffset == 0) {
                if (data.size() < 10) {
                    mIsEnd = true;
                }
            } else {
                if (data.size() == 0) {
                    mIsEnd = true;
                }
            }
            mMyVoucherList.addAll(data);
            // Rounds the offset up to the next multiple of ten: 0 becomes 10, 10 becomes 20 and 15
            // would become 20. It moves on even when the page was empty.
            mPageOffset = (mPageOffset / 10 + 1) * 10;
            if (mMyVoucherAdapter != null) {
                mMyVoucherAdapter.notifyDataSetChanged();
            }
            if (mMyVoucherList.size() > 0) {
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                rvListMyVoucher.setVisibility(View.VISIBLE);
                tvNoVoucherMessage.setVisibility(View.GONE);
            } else {
                mSwipeRefreshLayout.setVisibility(View.GONE);
                rvListMyVoucher.setVisibility(View.GONE);
                tvNoVoucherMessage.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onAssignFailed(Object error) {
    }

    @Override
    public void onAssignSuccess(Object obj) {
    }

    @Override
    public void onLoadVoucherFailed(Object error) {
        // The loading state is reset before the isAdded check so paging can resume even when the
        // fragment is detached; the dialogs below call getString, which needs an attached
        // fragment.
        mIsLoading = false;
        DialogUtils.showProgress(getActivity(), mIsLoading);
        if (mMyVoucherAdapter != null) {
            mMyVoucherAdapter.setLoadingItem(mIsLoading);
        }
        if (!isAdded()) {
            return;
        }
        // An error that is not an ApiErrorObj gets no dialog, and none is shown while another
        // dialog is already up. Status -2 gets the no-internet title and every other status gets
        // the generic error title.
        if (error instanceof ApiErrorObj && !DialogUtils.isDialogShowing()) {
            ApiErrorObj err = (ApiErrorObj) error;
            if (err.getStatus() == -2) {
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet), err.getMessage(), getString(R.string.dialog_ok),
                        (dialog, which) -> {
                            dialog.dismiss();
                        });
            } else {
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error), err.getMessage(), getString(R.string.dialog_ok),
                        (dialog, which) -> {
                            dialog.dismiss();
                        });
            }
        }
        // A failure shows the empty view only when no vouchers have been loaded.
        if (mMyVoucherList.isEmpty()) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            rvListMyVoucher.setVisibility(View.GONE);
            tvNoVoucherMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUpdaeReadSuccess() {

    }

    @Override
    public void onUpdateReadFailed(Object error) {

    }

    @Override
    public void onRefresh() {
        // Clears the swipe spinner at once, since refreshList shows its own progress dialog.
        mSwipeRefreshLayout.setRefreshing(false);
        refreshList();
        AnimUtils.runLayoutAnimation(rvListMyVoucher, R.anim.layout_animation_from_bottom);
    }

    /**
     * Reloads from offset 0. It does nothing without a token, before the page's views exist (the
     * page loads itself when they are made) or while a load is in flight.
     */
    public void refreshList() {
        String token = SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null);
        if (token != null) {
            if (!mIsLoading && mMyVoucherAdapter != null) {
                mIsLoading = true;
                DialogUtils.showProgress(getActivity(), mIsLoading);
                // The offset and the end flag go back to their start values so paging begins again
                // from the first page.
                mPageOffset = 0;
                mIsEnd = false;
                // The old items are cleared and the adapter notified before the request goes out,
                // so page 0 is not appended to the previous results.
                if (mMyVoucherList != null) {
                    mMyVoucherList.clear();
                } else {
                    this.mMyVoucherList = new ArrayList<>();
                }
                if (mVoucherPresenter == null) {
                    mVoucherPresenter = new VoucherPresenter(this);
                }
                if (this.mMyVoucherAdapter != null) {
                    this.mMyVoucherAdapter.notifyDataSetChanged();
                    mVoucherPresenter.loadVoucherList(mPageOffset, "available");
                }
            }
        }
    }

    @Override
    public void voucherItemClickListener(View view, Obj_Voucher_Item data) {
        // Opens the detail screen for the voucher's code, campaign id and tenant id.
        VoucherDetailActivity.startVoucherDetailActivity(getActivity(), data.code, data.campaign_id, data.tenant_id);
    }
}
