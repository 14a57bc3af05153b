/*
 * Shows the signed-in user's used vouchers as a paged list, with pull-to-refresh and loading of
 * more pages on scroll, and opens a QR-code dialog when an item is tapped. refreshList resets the
 * offset, end flag and items, then asks VoucherPresenter for the first page of type used. The
 * scroll listener asks for later pages at the current offset. Results return through
 * onLoadVoucherSuccess or onLoadVoucherFailed, which clear the shared mIsLoading flag and switch
 * between the list and the empty message.
 */
package com.brivevex.app.ui.feature.screen_evoucher.view;

import android.content.DialogInterface;
import android.util.Log;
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

public class VoucherUsedFragment extends BaseFragment implements VoucherContract.Voucher_View,
        ListVoucherAdapter.VoucherItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the items loaded so far across all pages. refreshList clears it, and each successful
     * load appends one page.
     */
    private List<Obj_Voucher_Item> mUsedVoucherList = new ArrayList<>();
    private VoucherPresenter mVoucherPresenter;
    /**
     * True from the moment a request is sent until a success or failure callback arrives. While it
     * is set, refreshList and the scroll listener send no second request.
     */
    private boolean mIsLoading;
    /**
     * Set once a page shows there is nothing more to fetch. loadMore then only clears the loading
     * state.
     */
    private boolean mIsEnd;
    /**
     * Offset of the next page to request; each successful load moves it to the next multiple of
     * 10.
     */
    private int mPageOffset;
    private ListVoucherAdapter mUsedAdapter;

    /**
     * Most recently opened QR dialog; each tap on an item with a code replaces it.
     */
    private VoucherQRCodeDialog dialog;
    RecyclerView rvListUsed;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView tvNoVoucherMessage;
    /**
     * Read from preferences, with 0 when absent, and passed as text to the QR dialog.
     */
    int customerId;


    @Override
    public int getLayoutResID() {
        return R.layout.fragment_voucher_used;
    }

    @Override
    public void iniView(View view) {

        rvListUsed = view.findViewById(R.id.rvListUsed);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshUsed);
        tvNoVoucherMessage = view.findViewById(R.id.tvNoVoucherMessage);
        // The presenter and list are set up before the first load, so the callbacks find the
        // adapter ready. The first page is requested only when an access token is stored.
        mVoucherPresenter = new VoucherPresenter(this);
        createListVoucher();
        registerViewUsed();
        if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null) {
            refreshList();
        }
        // The id is read after the request is sent, because it is needed only when an item is
        // tapped.
        customerId = SharedPreferencesUtil.getInstance().preferences.getInt("user_id", 0);
    }

    // Loads the next page once the list is scrolled near its last item.
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int totalItem = recyclerView.getAdapter().getItemCount();
            int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();

            // Example: with 20 items and the last fully visible item at position 18, 20 <= 20, so
            // the next page is requested; at position 17 it is not.
            if (totalItem <= lastItemPosition + 2 && !mIsLoading) {
                // The flag is set before the request so that further scroll events send no
                // duplicate.
                mIsLoading = true;
                mUsedAdapter.setLoadingItem(mIsLoading);
                loadMore();
            }

        }
    };

    private void loadMore() {
        // When the end has been reached no request is sent, so the flag and loading row are reset
        // here rather than in a callback.
        if (!mIsEnd) {
            mVoucherPresenter.loadVoucherList(mPageOffset, "used");
        } else {
            mIsLoading = false;
            mUsedAdapter.setLoadingItem(mIsLoading);
        }
    }

    private void createListVoucher() {

        // The adapter gets this fragment as its item click listener and the list type used.
        mUsedAdapter = new ListVoucherAdapter(mUsedVoucherList, this.getContext(), this, "used");
        rvListUsed.setHasFixedSize(true);
        rvListUsed.setLayoutManager(new LinearLayoutManager(this.getContext()));
        rvListUsed.setAdapter(mUsedAdapter);
        AnimUtils.runLayoutAnimation(rvListUsed, R.anim.layout_animation_from_bottom);
        rvListUsed.addOnScrollListener(mScrollListener);
    }

    private void registerViewUsed() {
        mSwipeRefreshLayout.cancelLongPress();
        mSwipeRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    public void onLoadVoucherSuccess(List<Obj_Voucher_Item> list) {
        try {
            mIsLoading = false;
            if (mUsedAdapter != null) {
                mUsedAdapter.setLoadingItem(mIsLoading);
            }
            // mIsLoading is already false at this point, so the progress display is passed false.
            DialogUtils.showProgress(getActivity(), mIsLoading);
            // A null list leaves the offset, end flag and items as they were, so a later scroll
            // asks for the same offset again.
            if (list == null) return;

            // Example: a first page of 7 items sets mIsEnd. A later page of 3 does not, so one
            // more request follows and returns none.
            if (mPageOffset == 0) {
                if (list.size() < 10) mIsEnd = true;
            } else {
                if (list.size() == 0) mIsEnd = true;
            }

            mUsedVoucherList.addAll(list);

            // The offset is rounded down to a multiple of 10 and raised by 10, whatever the page
            // size: 0 becomes 10 and 10 becomes 20. It still advances on an empty page.
            mPageOffset = ((mPageOffset / 10) + 1) * 10;
            if (mUsedAdapter != null) {
                mUsedAdapter.notifyDataSetChanged();
            }

            // The empty message depends on the total loaded, not only on this page.
            if (mUsedVoucherList.size() > 0) {
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                rvListUsed.setVisibility(View.VISIBLE);
                tvNoVoucherMessage.setVisibility(View.GONE);
            } else {
                mSwipeRefreshLayout.setVisibility(View.GONE);
                rvListUsed.setVisibility(View.GONE);
                tvNoVoucherMessage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any exception during the update is logged at debug level and dropped, which can
            // leave the fragment partly updated.
            Log.d("LoadVoucher", "Success", e);
        }

    }

    @Override
    public void onLoadVoucherFailed(Object data) {
        try {
            // A failure leaves mPageOffset and mIsEnd as they were, so the next scroll retries the
            // same page.
            mIsLoading = false;

            // Loading is cleared before the isAdded check, so a detached fragment does not stay in
            // the loading state.
            DialogUtils.showProgress(getActivity(), mIsLoading);

            if (mUsedAdapter != null) {
                mUsedAdapter.setLoadingItem(mIsLoading);
            }
            // The dialogs need getString and an activity, so they are skipped once the fragment is
            // detached.
            if (!isAdded()) {
                return;
            }

            // Only ApiErrorObj failures show a dialog, and only when no DialogUtils dialog is
            // already showing, so repeated failures do not stack dialogs.
            if (data instanceof ApiErrorObj && !DialogUtils.isDialogShowing()) {
                ApiErrorObj apiErrorObj = (ApiErrorObj) data;

                // Status -2 gets the no-internet title. Every other status gets the generic error
                // title; both show the error's own message.
                if (apiErrorObj.getStatus() == -2) {
                    DialogUtils.showDialogWithTitle(getActivity(),
                            getString(R.string.no_internet),
                            apiErrorObj.getMessage(),
                            getString(R.string.dialog_ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                } else {
                    DialogUtils.showDialogWithTitle(getActivity(),
                            getString(R.string.dialog_title_error),
                            apiErrorObj.getMessage(),
                            getString(R.string.dialog_ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }
            }
            // A failure hides the list and shows the empty message only when no vouchers have
            // loaded.
            if (mUsedVoucherList.isEmpty()) {
                mSwipeRefreshLayout.setVisibility(View.GONE);
                rvListUsed.setVisibility(View.GONE);
                tvNoVoucherMessage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.d("LoadVoucher", "Failure", e);
        }
    }


    @Override
    public void onLoadAvailableVoucherSuccess(List<Obj_Available_Voucher_Item> list) {

    }

    @Override
    public void onLoadAvailableVoucherFailed(Object data) {

    }

    @Override
    public void onLoadCampaignInfoSuccess(CampaignInfo campaignInfo) {

    }

    @Override
    public void onLoadCampaignInfoFailed(Object data) {

    }


    @Override
    public void onAssignSuccess(Object message) {

    }

    @Override
    public void onAssignFailed(Object data) {

    }

    @Override
    public void onUpdaeReadSuccess() {

    }

    @Override
    public void onUpdateReadFailed(Object data) {

    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once. refreshList shows its own progress instead, and does
        // nothing while a load is already running.
        mSwipeRefreshLayout.setRefreshing(false);
        refreshList();
        AnimUtils.runLayoutAnimation(rvListUsed, R.anim.layout_animation_from_bottom);
    }

    public void refreshList() {
        // With no stored access token nothing is loaded, and the list keeps what it has.
        if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null) {
            if (!mIsLoading) {
                mIsLoading = true;
                DialogUtils.showProgress(getActivity(), mIsLoading);

                // Offset, end flag and items are reset together so the first page starts a fresh
                // list. The adapter is notified right away so the cleared rows disappear before
                // the new page arrives.
                mPageOffset = 0;
                mIsEnd = false;

                if (mUsedVoucherList != null) {
                    mUsedVoucherList.clear();
                } else {
                    mUsedVoucherList = new ArrayList<>();
                }

                if (mUsedAdapter != null) mUsedAdapter.notifyDataSetChanged();

                // The presenter is created here if refreshList runs before iniView has set it.
                if (mVoucherPresenter == null) mVoucherPresenter = new VoucherPresenter(this);
                mVoucherPresenter.loadVoucherList(0, "used");
            }
        }
    }

    @Override
    public void voucherItemClickListener(View v, Obj_Voucher_Item obj) {
        // Returns early when isDoubleClick reports a repeat tap.
        if (isDoubleClick()) return;

        // Items without a code open nothing. The display flag is true only when is_display_code is
        // non-null and non-zero. The customer id goes in as text, "0" when none was stored.
        if (obj.code != null) {
            dialog = new VoucherQRCodeDialog(requireActivity(), obj.code, "" + customerId, obj.campaign_id, obj.codeType, false, obj.is_display_code != null && obj.is_display_code != 0, obj.pin);
            dialog.show();
        }
    }
}
