/*
 * Shows the customer's used WAON vouchers as a paged list with pull-to-refresh. iniView binds the
 * views and creates the VoucherPresenter and adapter, then starts the first load when an access
 * token is stored. refreshList resets paging and requests page 1, and the scroll listener calls
 * loadMore near the bottom of the list. The presenter answers through onLoadWAONVoucherSuccess or
 * onLoadWAONVoucherFailed, which clear mIsLoading, append results or show an error dialog, and
 * switch between the list and the empty message. mIsLoading, the paging cursor fields and
 * mStaleResponses are the state these calls share.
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
import com.brivevex.app.network.redeem.model.CustomerInformation;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.point_system.register_member.enter_phone_join_member.DialogClickDispatcher;
import com.brivevex.app.ui.feature.screen_evoucher.object.waon.WAONVoucher;
import com.brivevex.app.ui.feature.screen_evoucher.presenter.VoucherContract;
import com.brivevex.app.ui.feature.screen_evoucher.presenter.VoucherPresenter;
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.adapter.ListWAONVoucherAdapter;
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.dialog.ShowBarcodeDialog;
import com.brivevex.app.ui.feature.tabhome.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class WAONVoucherUsedFragment extends BaseFragment implements VoucherContract.WAONVoucher_View, ListWAONVoucherAdapter.VoucherItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    RecyclerView rvListUsed;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView tvNoVoucherMessage;
    private ListWAONVoucherAdapter mUsedAdapter;
    private List<WAONVoucher> mUsedVoucherList = new ArrayList<>();
    private VoucherPresenter mVoucherPresenter;
    private HomeViewModel homeViewModel;
    /**
     * Page number sent with the next request. It starts at 1 and becomes pageNumber + 1 after a
     * success that reports more pages.
     */
    private int mOffset = 1;
    /**
     * mSkip and mOtherRequest are copied from the last successful response and sent back unchanged
     * with the next request. Both are reset on refresh.
     */
    private int mSkip = 0;
    private boolean mOtherRequest = false;
    /**
     * mHasNext stops loadMore once a response reports no further pages, and mIsLoading keeps a
     * second request from starting while one is in flight.
     */
    private boolean mHasNext = true;
    private boolean mIsLoading;
    /**
     * Number of responses still owed to requests that a refresh superseded; they are dropped.
     */
    private int mStaleResponses;
    /**
     * Read from preferences in iniView, and 0 when no user_id is stored.
     */
    int customerId;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
            if (recyclerView.getAdapter() == null || linearLayoutManager == null) {
                return;
            }
            int totalItemCount = recyclerView.getAdapter().getItemCount();
            int lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // Fires once the last fully visible row is within the final two positions. With 10
            // rows that means position 8 or later (10 - 1 - 1 = 8).
            if (totalItemCount > 0 && lastVisibleItem >= totalItemCount - 1 - 1) {
                if (!mIsLoading && mHasNext) {
                    loadMore();
                }
            }
        }
    };
    /**
     * Builds the adapter around mUsedVoucherList in "used" mode and attaches the paging scroll
     * listener. This list object is the one that later loads append to and refreshes clear.
     */
    private void createListVoucher() {
        mUsedAdapter = new ListWAONVoucherAdapter(mUsedVoucherList, getContext(), this, "used");
        rvListUsed.setHasFixedSize(true);
        rvListUsed.setLayoutManager(new LinearLayoutManager(getContext()));
        rvListUsed.setAdapter(mUsedAdapter);
        AnimUtils.runLayoutAnimation(rvListUsed, R.anim.layout_animation_from_bottom);
        rvListUsed.addOnScrollListener(mScrollListener);
    }

    /**
     * Static helpers with the (DialogInterface, int) shape of a dialog click callback. Each one
     * only dismisses the dialog it is given.
     */
    public static void dismissErrorDialog(DialogInterface dialog, int which) {
        dismissDialogSecond(dialog, which);
    }

    private static void dismissDialogFirst(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


    public static void dismissErrorDialogAlt(DialogInterface dialog, int which) {
        dismissDialogFirst(dialog, which);
    }

    private static void dismissDialogSecond(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Re-checks the guards so that callers outside the scroll listener can't start an overlapping
     * request. The adapter's loading flag is raised before the presenter call.
     */
    private void loadMore() {
        if (mHasNext && !mIsLoading) {
            mIsLoading = true;
            if (mUsedAdapter != null) {
                mUsedAdapter.setLoading(true);
            }
            mVoucherPresenter.loadWaonVoucher("used", mOffset, mSkip, mOtherRequest);
        }
    }

    /**
     * Static accessors that expose this instance's paging flags and loadMore to code holding a
     * reference to it.
     */
    public static boolean hasNextPage(WAONVoucherUsedFragment waonVoucherUsedFragment) {
        return waonVoucherUsedFragment.mHasNext;
    }

    public static boolean isLoading(WAONVoucherUsedFragment waonVoucherUsedFragment) {
        return waonVoucherUsedFragment.mIsLoading;
    }

    public static void triggerLoadMore(WAONVoucherUsedFragment waonVoucherUsedFragment) {
        waonVoucherUsedFragment.loadMore();
    }

    private void registerViewUsed() {
        mSwipeRefreshLayout.cancelLongPress();
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_waon_voucher;
    }

    @Override
    public void iniView(View v) {
        // The HomeViewModel is scoped to the activity, so customer info set elsewhere in that
        // activity is readable here when a voucher is tapped.
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        rvListUsed = (RecyclerView) v.findViewById(R.id.rvListWaonVoucher);
        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshWaonVoucher);
        tvNoVoucherMessage = (TextView) v.findViewById(R.id.tvNoWaonVoucherMessage);
        tvNoVoucherMessage.setText(R.string.no_voucher_msg);
        mVoucherPresenter = new VoucherPresenter(this);

        // The adapter and refresh listener are set up before the first refresh, so its response
        // has an adapter to notify.
        createListVoucher();
        registerViewUsed();
        if (SharedPreferencesUtil.getInstance().prefs.getString("access_token", null) != null) {
            refreshList();
        }

        customerId = SharedPreferencesUtil.getInstance().prefs.getInt("user_id", 0);

    }

    @Override
    public void onLoadWAONVoucherFailed(Object error) {
        try {
            // This check runs before any other work, so an old response can't reset mIsLoading
            // while the newer request is still running.
            if (mStaleResponses > 0) {
                mStaleResponses--;
                return;
            }
            // requireActivity and getString need the fragment attached. A response that arrives
            // after detach is dropped.
            if (isAdded()) {
            mIsLoading = false;
            DialogUtils.showProgress(requireActivity(), mIsLoading);
            if (mUsedAdapter != null) {
                mUsedAdapter.setLoading(mIsLoading);
            }
            if (error instanceof ApiErrorObj) {
                if (!DialogUtils.isDialogShowing()) {
                    ApiErrorObj apiErrorObj = (ApiErrorObj) error;
                    // Status -2 gets the no-internet title and any other status gets the generic
                    // error title. Both show the server message and are skipped if a dialog is
                    // already up. An error that is not an ApiErrorObj shows no dialog but still
                    // clears the loading state.
                    if (apiErrorObj.getStatus() == -2) {
                        DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet), apiErrorObj.getMessage(), getString(R.string.dialog_ok), new DialogClickDispatcher(21));
                    } else {
                        DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error), apiErrorObj.getMessage(), getString(R.string.dialog_ok), new DialogClickDispatcher(22));
                    }
                }
            }
                // After a failure the empty message replaces the list only when nothing has been
                // loaded, so earlier pages stay visible.
                if (mUsedVoucherList.isEmpty()) {
                    rvListUsed.setVisibility(View.GONE);
                    tvNoVoucherMessage.setVisibility(View.VISIBLE);
                }
            }
        } catch(Exception e){
            Log.d("LoadVoucher", "Failure", e);
        }

    }

    @Override
    public void onLoadWAONVoucherSuccess(List<WAONVoucher> list, int pageNumber, boolean mHasNext, int skip, boolean mOtherRequest) {
        try {
            if (mStaleResponses > 0) {
                mStaleResponses--;
                return;
            }
            if(isAdded()) {
            mIsLoading = false;
            if (mUsedAdapter != null) {
                mUsedAdapter.setLoading(false);
            }
            DialogUtils.showProgress(requireActivity(), mIsLoading);
            // A null page is treated as empty, so the list and the empty message still update.
            if (list == null) {
                list = new ArrayList<>();
            }
            this.mHasNext = mHasNext;
            // The cursor moves only when more pages exist. For example, pageNumber 3 with more
            // pages sets mOffset to 4. When none remain, the cursor is left as it is, and mHasNext
            // being false already blocks loadMore.
            if (mHasNext) {
                this.mOffset = pageNumber + 1;
                this.mSkip = skip;
                this.mOtherRequest = mOtherRequest;
            }
            // Results are appended, so earlier pages stay above them.
            mUsedVoucherList.addAll(list);
            if (mUsedAdapter != null) {
                mUsedAdapter.notifyDataSetChanged();
            }
            if (!mUsedVoucherList.isEmpty()) {
                rvListUsed.setVisibility(View.VISIBLE);
                tvNoVoucherMessage.setVisibility(View.GONE);
            } else {
                rvListUsed.setVisibility(View.GONE);
                tvNoVoucherMessage.setVisibility(View.VISIBLE);
            }
        }
        } catch (Exception e) {

            Log.d("LoadVoucher", "Success", e);
        }
    }

    @Override
    public void onExchangeWAONVoucherSuccess(WAONVoucher voucher) {
        // no-op for used voucher list
    }

    @Override
    public void onExchangeWAONVoucherFailed(Object error) {
        // no-op for used voucher list
    }


    @Override
    public void onRefresh() {
        // The swipe spinner is hidden at once, and the progress dialog shown by refreshList covers
        // the load instead.
        mSwipeRefreshLayout.setRefreshing(false);
        refreshList();
        AnimUtils.runLayoutAnimation(rvListUsed, R.anim.layout_animation_from_bottom);
    }

    public void refreshList() {
        if (SharedPreferencesUtil.getInstance().prefs.getString("access_token", null) == null) {
            return;
        }
        // A load already in flight will still answer, and counting it lets the next callback drop
        // that answer. For example, if a loadMore is pending when the user pulls to refresh, the
        // counter becomes 1, the first response to arrive is discarded, and the next one is
        // handled.
        if (mIsLoading) {
            mStaleResponses++;
        }
        mIsLoading = true;
        DialogUtils.showProgress(requireActivity(), mIsLoading);
        // All cursor fields go back to their starting values so that paging restarts at page 1.
        mOffset = 1;
        mSkip = 0;
        mOtherRequest = false;
        mHasNext = true;
        // Clearing in place keeps the list object that createListVoucher gave the adapter.
        if (mUsedVoucherList != null) {
            mUsedVoucherList.clear();
        } else {
            mUsedVoucherList = new ArrayList<>();
        }
        if(mUsedAdapter != null) {
            mUsedAdapter.notifyDataSetChanged();
        }
        // Created here if absent, so the request below always has a presenter.
        if(mVoucherPresenter == null) {
            mVoucherPresenter = new VoucherPresenter(this);
        }
        mVoucherPresenter.loadWaonVoucher("used", mOffset, mSkip, mOtherRequest);

    }

    @Override
    public void voucherItemClickListener(View v, WAONVoucher voucher) {
        // The WAON common code falls back to an empty string when the customer info, its WAON
        // record or the code itself is absent.
        ShowBarcodeDialog showBarcodeDialog = ShowBarcodeDialog.getInstance(
                homeViewModel.getCustomerInfo().getValue() != null &&
                        homeViewModel.getCustomerInfo().getValue().getCustomerWaon() != null &&
                        homeViewModel.getCustomerInfo().getValue().getCustomerWaon().waonCommonCode != null ?
                        homeViewModel.getCustomerInfo().getValue().getCustomerWaon().waonCommonCode : "",
                voucher);
        showBarcodeDialog.show(requireActivity().getSupportFragmentManager(), "ShowBarcodeDialog");

    }
}
