/*
 * Shows the user's available WAON vouchers as a paged list and lets them assign one to themselves.
 * VoucherPresenter does the loading and exchange calls and reports back through the on…Success and
 * on…Failed callbacks here. Each successful page stores a paging cursor (offset, skip, other flag,
 * hasNext), and the next page request reuses it. refreshList resets that cursor to the first page
 * and empties the list; swipe-to-refresh calls it, and so does the voucher-not-available dialog.
 * The mIsLoading flag is shared by all these paths: it drives the progress dialog and the
 * adapter's loading row, and it blocks load-more while any request is pending.
 */
package com.brivevex.app.ui.feature.screen_evoucher.view_waon;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.AnimUtils;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.s0200_create_account.CreateAccountActivity;
import com.brivevex.app.ui.feature.screen_evoucher.object.waon.WAONVoucher;
import com.brivevex.app.ui.feature.screen_evoucher.presenter.VoucherContract;
import com.brivevex.app.ui.feature.screen_evoucher.presenter.VoucherPresenter;
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.adapter.ListAvailableWAONVoucherAdapter;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, as both click listeners for the voucher adapter, and as the
 * swipe-refresh listener.
 */
@SuppressLint("NotifyDataSetChanged")
public class WAONVoucherCurrentlyHaveFragment extends BaseFragment implements VoucherContract.WAONVoucher_View,
        ListAvailableWAONVoucherAdapter.AvailableWAONVoucherItemClickListener,
        ListAvailableWAONVoucherAdapter.AssignWAONVoucherItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    RecyclerView rvListCurrentlyHave;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView tvNoAvailableVoucherMessage;

    private ListAvailableWAONVoucherAdapter mCurrentlyHaveAdapter;
    private VoucherPresenter mVoucherPresenter;
    /**
     * The list is handed to the adapter when it is created. refreshList clears this list in place
     * and notifies the adapter; it only builds a new list when the field is null.
     */
    private List<WAONVoucher> mCurrentlyHaveVoucherList = new ArrayList<>();

    /**
     * Paging cursor sent with each load. refreshList resets it to 1, 0 and false. A success only
     * advances it when hasNext is true, and sets mOffset to the returned offset plus one, so a
     * reply with offset 3 makes the next request ask for 4.
     */
    private int mOffset = 1;
    private int mSkip = 0;
    private boolean mOtherRequest = false;
    private boolean mHasNext = true;
    /**
     * True while a load or exchange request is in flight. Load-more does nothing while it is set,
     * so scrolling cannot fire a second page request during an exchange.
     */
    private boolean mIsLoading;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_waon_voucher;
    }

    /**
     * Order matters here. The views must be found before the adapter is built, and refreshList
     * runs last because it needs both the presenter and the adapter, plus an attached activity for
     * the progress dialog.
     */
    @Override
    public void iniView(View view) {
        rvListCurrentlyHave = view.findViewById(R.id.rvListWaonVoucher);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshWaonVoucher);
        tvNoAvailableVoucherMessage = view.findViewById(R.id.tvNoWaonVoucherMessage);
        tvNoAvailableVoucherMessage.setText(R.string.no_available_voucher_msg);
        mVoucherPresenter = new VoucherPresenter(this);
        createListVoucher();
        registerViewCurrentlyHave();
        refreshList();
    }

    private void createListVoucher() {
        // This fragment is passed twice, once as the available-item click listener and once as the
        // assign click listener.
        mCurrentlyHaveAdapter = new ListAvailableWAONVoucherAdapter(mCurrentlyHaveVoucherList, getContext(), this, this);
        rvListCurrentlyHave.setHasFixedSize(true);
        rvListCurrentlyHave.setLayoutManager(new LinearLayoutManager(getContext()));
        rvListCurrentlyHave.setAdapter(mCurrentlyHaveAdapter);
        AnimUtils.runLayoutAnimation(rvListCurrentlyHave, R.anim.layout_animation_from_bottom);
        // mScrollListener is a field set when the fragment is constructed, so it is already
        // non-null here.
        rvListCurrentlyHave.addOnScrollListener(mScrollListener);
    }

    private void registerViewCurrentlyHave() {
        mSwipeRefreshLayout.cancelLongPress();
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void availableItemClickListener(View view, WAONVoucher item) {
        // Opens the detail screen with the "available" mode string for the tapped voucher.
        WAONVoucherInfoActivity.startWAONVoucherInfoActivity(getActivity(), item, "available");
    }

    @Override
    public void assignVoucherItemClickListener(View view, WAONVoucher item) {
        // The result of the exchange arrives in onExchangeWAONVoucherSuccess or
        // onExchangeWAONVoucherFailed, and each of those clears this flag.
        mIsLoading = true;
        DialogUtils.showProgress(requireActivity(), mIsLoading);
        mVoucherPresenter.exchangeWaonVoucher(item);
    }

    @Override
    public void onLoadWAONVoucherSuccess(List<WAONVoucher> waonVouchers, int offset, boolean hasNext, int skip, boolean other) {
        try {
            // Presenter callbacks can arrive after the fragment has been detached, and
            // requireActivity would then throw, so every UI step is guarded by isAdded.
            if (isAdded()) {

                mIsLoading = false;
                if (mCurrentlyHaveAdapter != null) {
                    mCurrentlyHaveAdapter.showLoadingRow(mIsLoading);
                }

                DialogUtils.showProgress(requireActivity(), mIsLoading);

                if (waonVouchers == null) {
                    waonVouchers = new ArrayList<>();
                }
                // When hasNext is false the cursor is left unchanged and mHasNext blocks further
                // loads until refreshList resets it. For example, a first page answering offset 1
                // with hasNext true moves mOffset to 2.
                mHasNext = hasNext;
                if (hasNext) {
                    mOffset = offset + 1;
                    mSkip = skip;
                    mOtherRequest = other;
                }

                // New pages are appended, so the empty-state check below looks at everything
                // loaded so far, not just this page.
                mCurrentlyHaveVoucherList.addAll(waonVouchers);
                if (mCurrentlyHaveAdapter != null) {
                    mCurrentlyHaveAdapter.notifyDataSetChanged();
                }

                if (!mCurrentlyHaveVoucherList.isEmpty()) {
                    rvListCurrentlyHave.setVisibility(View.VISIBLE);
                    tvNoAvailableVoucherMessage.setVisibility(View.GONE);
                } else {
                    rvListCurrentlyHave.setVisibility(View.GONE);
                    tvNoAvailableVoucherMessage.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Any exception is logged at debug level and swallowed, which leaves the UI in
            // whatever state it had reached.
            Log.d("LoadVoucher", "Success", e);
        }
    }

    @Override
    public void onLoadWAONVoucherFailed(Object error) {
        try {
            // The paging cursor is not touched on failure, so the next load-more asks for the same
            // page again.
            if (isAdded()) {

                mIsLoading = false;
                DialogUtils.showProgress(requireActivity(), mIsLoading);

                if (mCurrentlyHaveAdapter != null) {
                    mCurrentlyHaveAdapter.showLoadingRow(mIsLoading);
                }

                // A dialog appears only for an ApiErrorObj and only when DialogUtils.isDialogShowing() is false.
                // Any other error just ends the loading state.
                if (error instanceof ApiErrorObj && !DialogUtils.isDialogShowing()) {
                    ApiErrorObj apiErrorObj = (ApiErrorObj) error;
                    // A status of -2 gets the no-internet title; every other status gets the
                    // generic error title with the server's message.
                    if (apiErrorObj.getStatus() == -2) {
                        DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet), apiErrorObj.getMessage(), getString(R.string.dialog_ok), (dialogInterface, which) -> dialogInterface.dismiss());
                    } else {
                        DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error), apiErrorObj.getMessage(), getString(R.string.dialog_ok), (dialogInterface, which) -> dialogInterface.dismiss());
                    }
                }

                // A failed load hides the list only when no earlier pages are held.
                if (mCurrentlyHaveVoucherList.isEmpty()) {
                    rvListCurrentlyHave.setVisibility(View.GONE);
                    tvNoAvailableVoucherMessage.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            Log.d("LoadVoucher", "Failure", e);
        }
    }

    @Override
    public void onExchangeWAONVoucherSuccess(WAONVoucher item) {
        try {
            if (isAdded()) {

                mIsLoading = false;
                DialogUtils.showProgress(requireActivity(), mIsLoading);

                // Adds one to the stored "vouchers" counter, which reads as 0 when missing, so the
                // first assignment stores 1.
                int count = SharedPreferencesUtil.getInstance().preferences.getInt("vouchers", 0);
                SharedPreferencesUtil.getInstance().putInt(count + 1, "vouchers");

                Intent intent = new Intent("assigned_voucher");
                Bundle bundle = new Bundle();
                bundle.putString("tab", "waon_voucher");
                intent.putExtras(bundle);
                // Limiting the broadcast to this app's own package keeps other apps from receiving
                // it. The extra names the "waon_voucher" tab as the source of the assignment.
                intent.setPackage(requireContext().getPackageName());
                requireContext().sendBroadcast(intent);
            }
        } catch (Exception e) {
            Log.d("ExchangeVoucher", "Success", e);
        }

        // Track the save voucher event
        FenvalorManager.trackWaonVoucher("save_voucher", item);
    }

    @Override
    public void onExchangeWAONVoucherFailed(Object error) {
        try {
            if (isAdded()) {
                mIsLoading = false;
                DialogUtils.showProgress(requireActivity(), mIsLoading);

                // The checks run in order. Code 922 wins over a -2 status, and code 903 is only
                // reached when the status is not -2.
                if (error instanceof ApiErrorObj && !DialogUtils.isDialogShowing()) {
                    ApiErrorObj apiErrorObj = (ApiErrorObj) error;
                    if (apiErrorObj.getCode() == 922) {//Require ekyc
                        // gotoUpdateEkyc is passed as the callback for the KYC dialog.
                        showDialogRequireKyc(() -> gotoUpdateEkyc());
                    } else if (apiErrorObj.getStatus() == -2) {
                        DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet), apiErrorObj.getMessage(), getString(R.string.dialog_ok), (dialogInterface, which) -> dialogInterface.dismiss());
                    } else if (apiErrorObj.getCode() == 903) { // voucher not available
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        View dialogView = getLayoutInflater().inflate(R.layout.dialog_bus_error, null);
                        builder.setView(dialogView);
                        // The dialog is created before the Done listener is attached, because that
                        // listener dismisses this same dialog instance.
                        final AlertDialog dialog = builder.create();

                        dialogView.findViewById(R.id.txtTitle).setVisibility(View.VISIBLE);
                        ((TextView) dialogView.findViewById(R.id.txtContent)).setText(getString(R.string.dialog_title_voucher_not_available));
                        dialogView.findViewById(R.id.btnDone).setFocusable(false);
                        dialogView.findViewById(R.id.btnDone).setOnClickListener(v -> {
                            dialog.dismiss();
                            // Done reloads the list from page one, so the voucher that is no
                            // longer available drops out of it.
                            refreshList();
                            DialogUtils.showProgress(requireActivity(), true);
                        });

                        Window window = dialog.getWindow();
                        if (window != null) {
                            // A transparent window background lets the inflated layout's own shape
                            // show without the default dialog frame.
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        // Back and outside taps cannot close this dialog, so Done is the only way
                        // out and the list is always reloaded.
                        dialog.setCancelable(false);
                        dialog.show();
                    } else {
                        DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error), apiErrorObj.getMessage(), getString(R.string.dialog_ok), (dialogInterface, which) -> dialogInterface.dismiss());
                    }
                }
            }
        } catch (Exception e) {
            Log.d("ExchangeVoucher", "Failure", e);
        }
    }

    private void gotoUpdateEkyc() {
        // Only a HomeActivity host can open the eKYC update; under any other host this does
        // nothing.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).gotoUpdateEKYC();
        }
    }

    /**
     * Public so other code can force a full reload. It sets mIsLoading and shows the progress
     * dialog before sending the page-one request.
     */
    public void refreshList() {

        mIsLoading = true;
        DialogUtils.showProgress(requireActivity(), mIsLoading);

        mOffset = 1;
        mSkip = 0;
        mOtherRequest = false;
        mHasNext = true;
        if (this.mCurrentlyHaveVoucherList != null) {
            this.mCurrentlyHaveVoucherList.clear();
        } else {
            this.mCurrentlyHaveVoucherList = new ArrayList<>();
        }
        if (mCurrentlyHaveAdapter != null) {
            this.mCurrentlyHaveAdapter.notifyDataSetChanged();
        }

        // Recreates the presenter when it is null, so a call that comes before iniView can still
        // send the request.
        if (mVoucherPresenter == null) {
            this.mVoucherPresenter = new VoucherPresenter(this);
        }
        this.mVoucherPresenter.loadWaonVoucher("available", mOffset, mSkip, mOtherRequest);
    }

    @Override
    public void dosignUp() {
        Intent intent = new Intent();

        // Starts account creation on top of the current activity without finishing it.
        intent.setClass(requireActivity(), CreateAccountActivity.class);
        requireActivity().startActivity(intent);
    }

    @Override
    public void gotoLogin() {

        // Removes the three stored mall entries before the login screen opens, then finishes the
        // host activity so back does not return here.
        SharedPreferencesUtil.getInstance().remove("mall_id");
        SharedPreferencesUtil.getInstance().remove("selected_mall");
        SharedPreferencesUtil.getInstance().remove("mall_url");

        Intent intent = new Intent();
        intent.setClass(requireActivity(), LoginActivity.class);
        requireActivity().startActivity(intent);
        requireActivity().finish();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is hidden at once, because refreshList shows the progress dialog as
        // the loading indicator instead.
        mSwipeRefreshLayout.setRefreshing(false);
        this.refreshList();
        AnimUtils.runLayoutAnimation(rvListCurrentlyHave, R.anim.layout_animation_from_bottom);
    }

    /**
     * Fetches the next page with the cursor saved by the last success. It shows the adapter's
     * loading row rather than the full-screen progress dialog.
     */
    private void loadMore() {
        if (mHasNext && !mIsLoading) {
            mIsLoading = true;
            if (mCurrentlyHaveAdapter != null) {
                mCurrentlyHaveAdapter.showLoadingRow(mIsLoading);
            }
            mVoucherPresenter.loadWaonVoucher("available", mOffset, mSkip, mOtherRequest);
        }
    }

    /**
     * Runs only when the scroll state changes, not on every scrolled pixel. The cast is safe
     * because createListVoucher installs a LinearLayoutManager.
     */
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (recyclerView.getAdapter() == null || manager == null) return;
            int count = recyclerView.getAdapter().getItemCount();
            int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();

            // Fires when the last fully visible position is within the final two items. With 20
            // items that means position 18 or later. With one item the threshold is -1, which the
            // no-position result also meets.
            if (count > 0 && lastVisibleItem >= count - 2) {
                if (!mIsLoading && mHasNext) {
                    loadMore();
                }
            }
        }
    };

}
