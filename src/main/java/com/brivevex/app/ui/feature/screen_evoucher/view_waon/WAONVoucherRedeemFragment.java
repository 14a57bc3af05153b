/*
 * Lists the WAON vouchers the customer can afford to redeem and runs the redeem flow for them.
 * Pages come from VoucherPresenter in "redeem" mode and are filtered against the WAON point
 * balance read from the activity's HomeViewModel. A paging cursor (offset, skip, other flag) is
 * kept in fields and echoed back on each request, while mIsLoading keeps requests from
 * overlapping. Tapping an affordable voucher opens a confirmation dialog, and its right button
 * sends the exchange request. A successful exchange broadcasts the voucher id inside the app and
 * records an analytics event; a failed one offers to dial a support number.
 */
package com.brivevex.app.ui.feature.screen_evoucher.view_waon;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.AnimUtils;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.base.dialog.ConfirmDialogHasHeader;
import com.brivevex.app.ui.base.dialog.NoticeDialogListener;
import com.brivevex.app.ui.base.dialog.VoucherDialog;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.s0200_create_account.CreateAccountActivity;
import com.brivevex.app.ui.feature.screen_evoucher.object.waon.WAONVoucher;
import com.brivevex.app.ui.feature.screen_evoucher.presenter.VoucherContract;
import com.brivevex.app.ui.feature.screen_evoucher.presenter.VoucherPresenter;
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.adapter.ListRedeemWAONVoucherAdapter;
import com.brivevex.app.ui.feature.tabhome.HomeViewModel;
import com.fenvalor.FenvalorSdk;
import com.fenvalor.FenvalorTrackEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the WAON vouchers the user has enough points to redeem.
 */
@SuppressLint("NotifyDataSetChanged")
public class WAONVoucherRedeemFragment extends BaseFragment implements VoucherContract.WAONVoucher_View,
        ListRedeemWAONVoucherAdapter.RedeemWAONVoucherItemClickListener,
        ListRedeemWAONVoucherAdapter.AssignWAONVoucherItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, NoticeDialogListener {
    /**
     * Scoped to the host activity, so it holds the same customer info as the other screens there;
     * it is the only source of the point balance used here.
     */
    private HomeViewModel homeViewModel;
    /**
     * The adapter holds this same list instance, so refreshList clears it in place and never
     * replaces it while the adapter exists.
     */
    private List<WAONVoucher> mRedeemVoucherList = new ArrayList<>();
    private ListRedeemWAONVoucherAdapter mRedeemVoucherAdapter;
    private VoucherPresenter mVoucherPresenter;
    /**
     * Paging cursor sent with every load: the offset starts at 1, and all three fields are copied
     * from a response only when that response reports more pages.
     */
    private int mOffset = 1;
    private int mSkip = 0;
    private boolean mOtherRequest = false;
    /**
     * Becomes false once a response reports no further pages; after that, scrolling and the
     * post-layout check stop requesting, until refreshList sets it back to true.
     */
    private boolean mHasNext = true;
    /**
     * Set to true before each request and back to false in every load and exchange callback;
     * loadMore and the scroll listener skip work while it is true.
     */
    private boolean mIsLoading;
    /**
     * Voucher waiting for confirmation: set on an affordable tap, read by the confirm button, and
     * cleared when an exchange result arrives.
     */
    private WAONVoucher availableVoucherItemSelected = null;

    RecyclerView rvListCurrentlyHave;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView tvNoAvailableVoucherMessage;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_waon_voucher;
    }

    @Override
    public void iniView(View view) {
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        rvListCurrentlyHave = view.findViewById(R.id.rvListWaonVoucher);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshWaonVoucher);
        tvNoAvailableVoucherMessage = view.findViewById(R.id.tvNoWaonVoucherMessage);
        tvNoAvailableVoucherMessage.setText(R.string.no_available_voucher_msg);
        // The adapter must exist before refreshList runs, so that refreshList can notify it of the
        // cleared list.
        mVoucherPresenter = new VoucherPresenter(this);
        createListVoucher();
        registerViewCurrentlyHave();
        refreshList();
    }

    private void createListVoucher() {
        mRedeemVoucherAdapter = new ListRedeemWAONVoucherAdapter(
                mRedeemVoucherList,
                getContext(),
                this,
                this
        );
        rvListCurrentlyHave.setHasFixedSize(true);
        rvListCurrentlyHave.setLayoutManager(new LinearLayoutManager(getContext()));
        rvListCurrentlyHave.setAdapter(mRedeemVoucherAdapter);
        AnimUtils.runLayoutAnimation(rvListCurrentlyHave, R.anim.layout_animation_from_bottom);
        rvListCurrentlyHave.addOnScrollListener(mScrollListener);
    }

    /**
     * Reacts only to scroll state changes, not to each scrolled pixel. With 10 items, a last fully
     * visible position of 8 meets 8 >= 10 - 2, so the next page loads once the user is two rows
     * from the end.
     */
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public final void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // Before an adapter or layout manager is attached there is nothing to measure, so the
            // check is skipped.
            if (recyclerView.getAdapter() == null || layoutManager == null) {
                return;
            }

            final int totalItemsCount = recyclerView.getAdapter().getItemCount();
            final int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();

            if (totalItemsCount > 0 && lastVisibleItemPosition >= (totalItemsCount - 2) && !mIsLoading) {
                if (mHasNext) {
                    loadMore();
                }
            }
        }
    };

    private void registerViewCurrentlyHave() {
        mSwipeRefreshLayout.cancelLongPress();
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Starts again from the first page: it resets the cursor, empties the list and shows the
     * blocking progress dialog until the first load callback hides it.
     */
    public void refreshList() {
        mIsLoading = true;
        DialogUtils.showProgress(requireActivity(), mIsLoading);
        mOffset = 1;
        mSkip = 0;
        mOtherRequest = false;
        mHasNext = true;
        // The null branch covers a list that was never created; the usual path clears the list the
        // adapter already shares.
        if (mRedeemVoucherList != null) {
            mRedeemVoucherList.clear();
        } else {
            mRedeemVoucherList = new ArrayList<>();
        }
        if (mRedeemVoucherAdapter != null) {
            mRedeemVoucherAdapter.notifyDataSetChanged();
        }
        if (mVoucherPresenter == null) {
            mVoucherPresenter = new VoucherPresenter(this);
        }
        mVoucherPresenter.loadWaonVoucher("redeem", mOffset, mSkip, mOtherRequest);
    }

    /**
     * Hides the progress dialog shown by rightDialogButton, then shows the success dialog and
     * broadcasts the exchanged voucher's id.
     */
    @Override
    public void onExchangeWAONVoucherSuccess(WAONVoucher redeemVoucherItemSelected) {
        try {
            if (isAdded()) {
                mIsLoading = false;
                DialogUtils.showProgress(requireActivity(), mIsLoading);
                VoucherDialog.getInstance(getString(R.string.notification),
                        getStringRedeemVoucherSuccess(),
                        R.drawable.ic_redeem_voucher_success,
                        false,
                        false).show(this.getChildFragmentManager(), VoucherDialog.class.getName());
                Intent intent = new Intent("EVENT_EXCHANGE_COIN_SUCCESS");
                // Setting the package limits delivery of the broadcast to receivers inside this
                // app.
                intent.setPackage(AeonApplication.getContext().getPackageName());
                intent.putExtra("id", availableVoucherItemSelected.getId());
                AeonApplication.getContext().sendBroadcast(intent);
                availableVoucherItemSelected = null;
            }
        } catch (Exception e) {
            Log.d("ExchangeVoucher", "Success", e);
        }
        //Integration Fenvalor
        FenvalorSdk fenvalorSdk = FenvalorSdk.getInstance();
        Bundle objectProperties = FenvalorManager.getCampaignObject(redeemVoucherItemSelected.getId(), "");
        Bundle eventProperties = FenvalorManager.getVoucherProperties(redeemVoucherItemSelected.getCouponNo(),
                redeemVoucherItemSelected.getRedeemEndDate(), false);
        eventProperties.putDouble("redeem_amount", redeemVoucherItemSelected.getPointNumber());
        eventProperties.putString("voucher_type", "waon");
        FenvalorTrackEvent trackEvent = new FenvalorTrackEvent("redeem_evoucher");
        trackEvent.setObjectProperties(objectProperties);
        trackEvent.setEventProperties(eventProperties);
        trackEvent.setPropsId("YOUR_FENVALOR_PROPS_ID");
        fenvalorSdk.track(trackEvent);
    }

    @Override
    public void onExchangeWAONVoucherFailed(Object error) {
        try {
            if (isAdded()) {
                mIsLoading = false;
                DialogUtils.showProgress(requireActivity(), mIsLoading);
                ConfirmDialogHasHeader.getInstance(getString(R.string.e_voucher_dialog_fail_title),
                                getString(R.string.e_voucher_dialog_fail_content),
                                getString(R.string.dialog_cancel),
                                "555 0100",
                                R.drawable.ic_redeem_voucher_fail,
                                false,
                                ConfirmDialogHasHeader.TypeDialog.FAILURE_REGISTER)
                        .show(this.getChildFragmentManager(), ConfirmDialogHasHeader.class.getName());
                availableVoucherItemSelected = null;
            }
        } catch (Exception e) {
            Log.d("ExchangeVoucher", "Failure", e);
        }
    }

    @Override
    public void onLoadWAONVoucherSuccess(List<WAONVoucher> voucherList, int offset, boolean hasNext, int skip, boolean other) {
        try {
            if (isAdded()) {
                mIsLoading = false;
                if (mRedeemVoucherAdapter != null) {
                    mRedeemVoucherAdapter.showLoadingRow(mIsLoading);
                }
                DialogUtils.showProgress(requireActivity(), mIsLoading);
                // A null page is treated as an empty one, so the visibility rules below still
                // apply.
                if (voucherList == null) {
                    voucherList = new ArrayList<>();
                }

                mHasNext = hasNext;

                if (hasNext) {
                    mOffset = offset + 1;
                    mSkip = skip;
                    mOtherRequest = other;
                }

                // Only affordable vouchers reach the shared list, so a page can add fewer rows
                // than the server sent, or none.
                voucherList.forEach(voucher -> addVoucherIfAffordable(voucher));
                if (mRedeemVoucherAdapter != null) {
                    mRedeemVoucherAdapter.notifyDataSetChanged();
                }
                if (!mRedeemVoucherList.isEmpty()) {
                    rvListCurrentlyHave.setVisibility(View.VISIBLE);
                    tvNoAvailableVoucherMessage.setVisibility(View.GONE);
                } else {
                    rvListCurrentlyHave.setVisibility(View.GONE);
                    tvNoAvailableVoucherMessage.setVisibility(View.VISIBLE);
                }
                // When the filtered page does not fill the list, scrolling cannot ask for the
                // next page, so it is requested here after layout.
                if (mHasNext) {
                    // If the new rows still cannot scroll, loadMore runs again, and this repeats
                    // page by page until the list can scroll or the server reports no further
                    // pages.
                    rvListCurrentlyHave.post(() -> {
                        if (isAdded() && !rvListCurrentlyHave.canScrollVertically(1)) {
                            loadMore();
                        }
                    });
                }
            }
        } catch (Exception e) {
            Log.d("LoadVoucher", "Success", e);
        }
    }

    @Override
    public void onLoadWAONVoucherFailed(Object error) {
        try {
            if (isAdded()) {
                mIsLoading = false;
                DialogUtils.showProgress(requireActivity(), mIsLoading);
                if (mRedeemVoucherAdapter != null) {
                    mRedeemVoucherAdapter.showLoadingRow(mIsLoading);
                }
                // A dialog appears only for an ApiErrorObj while no other dialog is showing;
                // status -2 gets the no-internet title, and any other status gets the generic
                // error title.
                if (error instanceof ApiErrorObj && !DialogUtils.isDialogShowing()) {
                    ApiObj obj = (ApiErrorObj) error;
                    if (obj.getStatus() == -2) {
                        DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet), obj.getMessage(),
                                getString(R.string.dialog_ok), WAONVoucherRedeemFragment::dismissDialogPositive);
                    } else {
                        DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error), obj.getMessage(),
                                getString(R.string.dialog_ok), WAONVoucherRedeemFragment::dismissDialogNegative);
                    }
                }
                // A failure hides the list only when no earlier pages had loaded.
                if (mRedeemVoucherList.isEmpty()) {
                    rvListCurrentlyHave.setVisibility(View.GONE);
                    tvNoAvailableVoucherMessage.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            Log.d("LoadVoucher", "Failure", e);
        }
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
        refreshList();
        AnimUtils.runLayoutAnimation(rvListCurrentlyHave, R.anim.layout_animation_from_bottom);
    }

    /**
     * Continues from the saved cursor without clearing the list, and shows the adapter's inline
     * loading row instead of the blocking dialog.
     */
    private void loadMore() {
        if (mHasNext && !mIsLoading) {
            mIsLoading = true;
            if (mRedeemVoucherAdapter != null) {
                mRedeemVoucherAdapter.showLoadingRow(true);
            }
            mVoucherPresenter.loadWaonVoucher("redeem", mOffset, mSkip, mOtherRequest);
        }
    }

    /**
     * Builds the confirmation text with the cost and the remaining balance in accent-coloured
     * bold. For a cost of 100 and a balance of 250, stringPoint is "100 points" and the text ends
     * in "150".
     */
    private CharSequence getContentExchangeVoucher(long numberPoint) {
        String stringPoint = null;
        if (numberPoint == 1) {
            stringPoint = numberPoint + " " + "point";
        } else {
            stringPoint = numberPoint + " " + "points";
        }
        int remainingPoints = getTotalPointWAON() - (int) numberPoint;
        String contentStr = getString(R.string.start_confirm_exchange_waon_points)
                + " " + stringPoint + " "
                + getString(R.string.end_confirm_exchange_waon_points)
                + "\n\n"
                + getString(R.string.remaining_waon_points)
                + " "
                + remainingPoints;
        SpannableString spannableString = new SpannableString(contentStr);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorAccent));
        int pointStartIdx = getString(R.string.start_confirm_exchange_waon_points).length();
        // The span covers the space before the points text, the text itself and the space after
        // it: start length + 1 + 10 + 1 for "100 points".
        int pointEndIdx = pointStartIdx + 1 + stringPoint.length() + 1;
        spannableString.setSpan(foregroundColorSpan, pointStartIdx, pointEndIdx, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), pointStartIdx, pointEndIdx, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The remaining balance is the number at the end of the text
        int aPointStartIdx = contentStr.length() - String.valueOf(remainingPoints).length();
        int aPointEndIdx = contentStr.length();
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorAccent)),
                aPointStartIdx, aPointEndIdx, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), aPointStartIdx, aPointEndIdx, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Bolds everything after the content string, meaning the space and the quoted my_voucher text.
     */
    private CharSequence getStringRedeemVoucherSuccess() {
        String contentStr = getString(R.string.waon_voucher_dialog_success_content)
                + " " + "\u201c" + getString(R.string.my_voucher) + "\u201d";
        SpannableString spannableString = new SpannableString(contentStr);
        int aPointStartIdx = getString(R.string.waon_voucher_dialog_success_content).length();
        int aPointEndIdx = contentStr.length();
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), aPointStartIdx, aPointEndIdx, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Returns 0 when the customer info, its WAON record or its total is missing, so with no data
     * only vouchers costing 0 or less pass the affordability checks.
     */
    private int getTotalPointWAON() {
        int currenPoints = 0;
        if (homeViewModel.getCustomerInfo().getValue() != null
                && homeViewModel.getCustomerInfo().getValue().getCustomerWaon() != null
                && homeViewModel.getCustomerInfo().getValue().getCustomerWaon().totalPoint != null) {
            currenPoints = homeViewModel.getCustomerInfo().getValue().getCustomerWaon().totalPoint;
        }
        return currenPoints;
    }

    @Override
    public void assignVoucherItemClickListener(View v, WAONVoucher redeemVoucherItemSelected) {
        int totalPoint = getTotalPointWAON();
        if (totalPoint >= redeemVoucherItemSelected.getPointNumber()) {
            showExchangeVoucherDialog(redeemVoucherItemSelected);
            // Stored only on the affordable path, so the confirm button can exchange only a
            // voucher that passed this check.
            availableVoucherItemSelected = redeemVoucherItemSelected;
        } else {
            VoucherDialog
                    .getInstance(getString(R.string.waon_e_voucher_dialog_warning_title),
                            getString(R.string.waon_e_voucher_dialog_warning_content),
                            R.drawable.ic_warning, false, false).show(getChildFragmentManager(), VoucherDialog.class.getName());
        }
    }

    private void showExchangeVoucherDialog(WAONVoucher voucher) {
        ConfirmDialogHasHeader.getInstance(getString(R.string.e_voucher_dialog_title),
                        getContentExchangeVoucher(voucher.getPointNumber()),
                        getString(R.string.dialog_cancel),
                        getString(R.string.dal_allread_markall),
                        R.drawable.ic_crown,
                        false,
                        ConfirmDialogHasHeader.TypeDialog.FINISH_REGISTER)
                .show(this.getChildFragmentManager(), ConfirmDialogHasHeader.class.getName());
    }

    @Override
    public void leftDialogButton(DialogFragment dialogFragment, ConfirmDialogHasHeader.TypeDialog typeDialog) {
        dialogFragment.dismissAllowingStateLoss();
    }

    @Override
    public void rightDialogButton(DialogFragment dialogFragment, ConfirmDialogHasHeader.TypeDialog typeDialog) {
        dialogFragment.dismissAllowingStateLoss();
        // An exchange is sent only from the confirmation dialog and only while a voucher is
        // pending, so a second press after a result has cleared the field does nothing.
        if (ConfirmDialogHasHeader.TypeDialog.FINISH_REGISTER.equals(typeDialog) && availableVoucherItemSelected != null) {
            mIsLoading = true;
            DialogUtils.showProgress(requireActivity(), mIsLoading);
            mVoucherPresenter.exchangeWaonVoucher(availableVoucherItemSelected);
        }
        if (ConfirmDialogHasHeader.TypeDialog.FAILURE_REGISTER.equals(typeDialog)) {
            // ACTION_DIAL opens the dialer with the number filled in, without placing the call.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:555 0100"));
            startActivity(callIntent);
        }
    }

    @Override
    public void dosignUp() {
        Intent iCreateAccYN = new Intent();
        iCreateAccYN.setClass(requireActivity(), CreateAccountActivity.class);
        requireActivity().startActivity(iCreateAccYN);
    }

    @Override
    public void gotoLogin() {
        SharedPreferencesUtil.getInstance().remove("mall_id");
        SharedPreferencesUtil.getInstance().remove("selected_mall");
        SharedPreferencesUtil.getInstance().remove("mall_url");
        Intent iLogin = new Intent();
        iLogin.setClass(requireActivity(), LoginActivity.class);
        requireActivity().startActivity(iLogin);
        requireActivity().finish();
    }

    @Override
    public void redeemItemClickListener(View v, WAONVoucher redeemVoucherItemSelected) {
        WAONVoucherInfoActivity.startWAONVoucherInfoActivity(getActivity(), redeemVoucherItemSelected, "redeem");
    }

    // Only vouchers the customer has enough WAON points for are listed.
    void addVoucherIfAffordable(WAONVoucher voucher) {
        int totalPoints = getTotalPointWAON();
        if (totalPoints >= voucher.getPointNumber()) {
            mRedeemVoucherList.add(voucher);
        }
    }

    /**
     * Used for the no-internet dialog; like the error handler below, it only dismisses.
     */
    private static void dismissDialogPositive(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private static void dismissDialogNegative(DialogInterface dialog, int id) {
        dialog.dismiss();

    }
}
