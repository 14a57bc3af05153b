/*
 * Shows a paged, pull-to-refresh list of available vouchers and lets the user claim one. iniView
 * finds the views, builds the adapter over the shared mCurrentlyHaveVoucherList and calls
 * refreshList, which resets paging and asks VoucherPresenter for offset 0. The presenter answers
 * through the Voucher_View callbacks, which append results, advance mPageOffset in steps of 10 and
 * switch between the list and the empty message. The mIsLoading flag is shared by refresh, scroll
 * loading and assignment: refresh and scroll loads skip while it is set, and each callback clears
 * it.
 */
package com.brivevex.app.ui.feature.screen_evoucher.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.brivevex.app.ui.feature.point_system.register_member.enter_phone_join_member.DialogClickDispatcher;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.s0200_create_account.CreateAccountActivity;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;
import com.brivevex.app.ui.feature.screen_evoucher.object.CampaignInfo;
import com.brivevex.app.ui.feature.screen_evoucher.object.Obj_Available_Voucher_Item;
import com.brivevex.app.ui.feature.screen_evoucher.object.Obj_Voucher_Item;
import com.brivevex.app.ui.feature.screen_evoucher.presenter.VoucherContract;
import com.brivevex.app.ui.feature.screen_evoucher.presenter.VoucherPresenter;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;

import java.util.ArrayList;
import java.util.List;

public class VoucherCurrentlyHaveFragment extends BaseFragment implements VoucherContract.Voucher_View, ListAvailableVoucherAdapter.AvailableVoucherItemClickListener, ListAvailableVoucherAdapter.AssignVoucherItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    RecyclerView rvListCurrentlyHave;
    private ListAvailableVoucherAdapter mCurrentlyHaveAdapter;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView tvNoAvailableVoucherMessage;
    /**
     * Offset to request for the next page. It is 0 after a refresh and grows by 10 after each
     * successful page.
     */
    private int mPageOffset;

    /**
     * Set while a page load or an assignment is in flight. refreshList and the scroll listener
     * skip starting a new load while it is set.
     */
    private boolean mIsLoading;
    /**
     * Once true, loadMore stops asking the presenter for pages until refreshList resets it.
     */
    private boolean mIsEnd;

    /**
     * This list is handed to the adapter in createListVoucher. It is cleared and appended in
     * place, never replaced, so the adapter keeps seeing the same data after notifyDataSetChanged.
     */
    private List<Obj_Available_Voucher_Item> mCurrentlyHaveVoucherList = new ArrayList<>();

    private VoucherPresenter mVoucherPresenter;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_voucher_currently_have;
    }

    @Override
    public void iniView(View view) {
        rvListCurrentlyHave = view.findViewById(R.id.rvListCurrentlyHave);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshCurrentlyHave);
        tvNoAvailableVoucherMessage = view.findViewById(R.id.tvNoAvailableVoucherMessage);

        // The presenter must exist before refreshList runs, because refreshList calls it right
        // away.
        mVoucherPresenter = new VoucherPresenter(this);
        createListVoucher();
        registerViewCurrentlyHave();
        refreshList();
    }

    private void createListVoucher() {
        // The fragment is passed twice because it implements both the item-click and the
        // assign-click listener of the adapter.
        mCurrentlyHaveAdapter = new ListAvailableVoucherAdapter(mCurrentlyHaveVoucherList, getContext(), this, this);
        rvListCurrentlyHave.setHasFixedSize(true);
        rvListCurrentlyHave.setLayoutManager(new LinearLayoutManager(getContext()));
        rvListCurrentlyHave.setAdapter(mCurrentlyHaveAdapter);
        AnimUtils.runLayoutAnimation(rvListCurrentlyHave, R.anim.layout_animation_from_bottom);
        rvListCurrentlyHave.addOnScrollListener(mScrollListener);
    }

    private void registerViewCurrentlyHave() {
        mSwipeRefreshLayout.cancelLongPress();
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Clears the list, resets the offset and end flag, and requests the first page. It does
     * nothing while another load or assignment is pending.
     */
    public void refreshList() {
        if (mIsLoading)
            return;

        mIsLoading = true;
        DialogUtils.showProgress(getActivity(), mIsLoading);
        mPageOffset = 0;
        mIsEnd = false;
        if (mCurrentlyHaveVoucherList != null)
            mCurrentlyHaveVoucherList.clear();
        else
            mCurrentlyHaveVoucherList = new ArrayList<>();

        if (mCurrentlyHaveAdapter != null)
            mCurrentlyHaveAdapter.notifyDataSetChanged();

        if (mVoucherPresenter == null)
            mVoucherPresenter = new VoucherPresenter(this);

        // The first request always uses offset 0, matching the reset of mPageOffset just above.
        mVoucherPresenter.loadAvailableVoucher(0, false);
    }

    @Override
    public void availableItemClickListener(View view, Obj_Available_Voucher_Item item) {
        CampaignInfoActivity.startCampaignInfoActivity(getActivity(), item.campaignId, item.tenantId);

    }

    /**
     * A null access token means no one is logged in, so the membership dialog is shown instead of
     * assigning.
     */
    @Override
    public void assignVoucherItemClickListener(View view, Obj_Available_Voucher_Item item) {
        String accessToken = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        if (accessToken != null) {
            // The KYC check runs only when the item requires it and the stored "kyc" flag is
            // false. Mode 0 separates this path from the mode 1 dialog raised in onAssignFailed.
            if (item.isRequireKyc() && !SharedPreferencesUtil.getInstance().preferences.getBoolean("kyc", false)) {
                showDialogRequireKyc(new VoucherKycListener(this, 0));
            } else {
                // Setting mIsLoading here also blocks refresh and scroll loading until
                // onAssignSuccess or onAssignFailed clears it.
                mIsLoading = true;
                DialogUtils.showProgress(getActivity(), mIsLoading);
                mVoucherPresenter.assignVoucher(item.campaignId, item.tenantId);
            }
        } else {
            DialogMemberShip dialogMemberShip = new DialogMemberShip(getActivity());
            // Registers this fragment as the dialog's confirm listener.
            dialogMemberShip.confirmListener = this;
            dialogMemberShip.show();
        }
    }

    @Override
    public void dosignUp() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CreateAccountActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void gotoLogin() {
        // Removes the stored mall selection before opening the login screen, then finishes the
        // host activity.
        SharedPreferencesUtil.getInstance().remove("mall_id");
        SharedPreferencesUtil.getInstance().remove("selected_mall");
        SharedPreferencesUtil.getInstance().remove("mall_url");

        Intent intent = new Intent();
        intent.setClass(getActivity(), LoginActivity.class);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    /**
     * The campaign-info, voucher-list and read-status callbacks are left empty. This screen reacts
     * only to available-voucher loads and assignment.
     */
    @Override
    public void onLoadCampaignInfoSuccess(CampaignInfo campaignInfo) {

    }

    @Override
    public void onLoadCampaignInfoFailed(Object obj) {

    }

    @Override
    public void onLoadVoucherSuccess(List<Obj_Voucher_Item> voucherItems) {

    }

    @Override
    public void onLoadVoucherFailed(Object obj) {

    }

    @Override
    public void onUpdaeReadSuccess() {

    }

    @Override
    public void onUpdateReadFailed(Object obj) {

    }

    @Override
    public void onLoadAvailableVoucherSuccess(List<Obj_Available_Voucher_Item> vouchers) {
        // Clearing the flag first lets the scroll listener request the next page once the list
        // grows.
        mIsLoading = false;
        if (mCurrentlyHaveAdapter != null)
            mCurrentlyHaveAdapter.setLoadingItem(mIsLoading);

        DialogUtils.showProgress(getActivity(), mIsLoading);
        // A null result leaves the list, offset and end flag unchanged.
        if (vouchers != null) {
            // Pages hold 10 items: a short first page or an empty later page ends paging
            if (mPageOffset == 0) {
                if (vouchers.size() < 10)
                    mIsEnd = true;

            } else {
                if (vouchers.size() == 0)
                    mIsEnd = true;
            }
            mCurrentlyHaveVoucherList.addAll(vouchers);
            // Rounds the offset down to a multiple of 10 and adds one page. For example, 0 becomes
            // 10 and 10 becomes 20. It advances even on an empty page, but mIsEnd then stops
            // further requests.
            mPageOffset = (mPageOffset / 10 + 1) * 10;
            if (mCurrentlyHaveAdapter != null)
                mCurrentlyHaveAdapter.notifyDataSetChanged();

            // After a refresh clears the list, an empty first page hides the list and the swipe
            // layout and shows the empty-state message.
            if (mCurrentlyHaveVoucherList.size() > 0) {
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                rvListCurrentlyHave.setVisibility(View.VISIBLE);
                tvNoAvailableVoucherMessage.setVisibility(View.GONE);
            } else {
                mSwipeRefreshLayout.setVisibility(View.GONE);
                rvListCurrentlyHave.setVisibility(View.GONE);
                tvNoAvailableVoucherMessage.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onLoadAvailableVoucherFailed(Object obj) {
        mIsLoading = false;
        DialogUtils.showProgress(getActivity(), mIsLoading);
        if (mCurrentlyHaveAdapter != null)
            mCurrentlyHaveAdapter.setLoadingItem(mIsLoading);
        // The UI is touched only while the fragment is attached, since getString and the dialogs
        // need a host.
        if (isAdded()) {
            // No new dialog is stacked when one is already showing. Status -2 gets the no-internet
            // title, and every other error gets the generic error title.
            if (obj instanceof ApiErrorObj && !DialogUtils.isDialogShowing()) {
                ApiErrorObj errorObj = (ApiErrorObj) obj;
                if (errorObj.getStatus() == -2) {
                    DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet),
                            errorObj.getMessage(),
                            getString(R.string.dialog_ok),
                            new DialogClickDispatcher(7));
                } else {
                    DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error),
                            errorObj.getMessage(),
                            getString(R.string.dialog_ok),
                            new DialogClickDispatcher(8));
                }
            }
            // Items already loaded stay visible after a failed page. Only an empty list falls back
            // to the message.
            if (mCurrentlyHaveVoucherList.isEmpty()) {
                mSwipeRefreshLayout.setVisibility(View.GONE);
                rvListCurrentlyHave.setVisibility(View.GONE);
                tvNoAvailableVoucherMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public void onAssignFailed(Object obj) {
        mIsLoading = false;
        DialogUtils.showProgress(getActivity(), mIsLoading);
        if (isAdded()) {
            if (obj instanceof ApiErrorObj && !DialogUtils.isDialogShowing()) {
                ApiErrorObj errorObj = (ApiErrorObj) obj;
                // Code 922 reuses the KYC dialog, with mode 1 rather than the 0 used on click.
                // Code 922 is checked before status -2, so it wins if both match.
                if(errorObj.getCode() == 922){
                    showDialogRequireKyc(new VoucherKycListener(this,  1));
                }else if (errorObj.getStatus() == -2) {
                    DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet),
                            errorObj.getMessage(),
                            getString(R.string.dialog_ok),
                            new DialogClickDispatcher(9));
                }else if (errorObj.getCode() == 903){
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.dialog_bus_error, null);
                    builder.setView(layout);
                    AlertDialog alertDialog = builder.create();
                    layout.findViewById(R.id.txtTitle).setVisibility(View.VISIBLE);
                    ((TextView)layout.findViewById(R.id.txtContent)).setText(getString(R.string.dialog_title_voucher_not_available));
                    layout.findViewById(R.id.btnDone).setFocusable(false);
                    layout.findViewById(R.id.btnDone).setOnClickListener((view) -> onAssignFailedRetryClick(alertDialog, view));
                    // A transparent window background lets the custom layout draw its own shape.
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                }
                else {
                    DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error),
                            errorObj.getMessage(),
                            getString(R.string.dialog_ok),
                            new DialogClickDispatcher(10));
                }
            }
        }
    }

    public void openEkycFromAssignFailed() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).gotoUpdateEKYC();
        }
    }

    public void openEkycFromAssignClick(){
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).gotoUpdateEKYC();
        }
    }

    /**
     * Dismisses the dialog and reloads the list from offset 0.
     */
    private void onAssignFailedRetryClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        refreshList();
        DialogUtils.showProgress(getActivity(), true);
    }

    @Override
    public void onAssignSuccess(Object obj) {
        mIsLoading = false;
        DialogUtils.showProgress(getActivity(), mIsLoading);
        // Bumps the locally stored voucher count by one. A missing value counts as 0, so the first
        // assignment stores 1.
        int vouchers = SharedPreferencesUtil.getInstance().preferences.getInt("vouchers", 0);
        SharedPreferencesUtil.getInstance().setIntValue(vouchers + 1, "vouchers");

        Intent intent = new Intent("assigned_voucher");
        final Bundle bundle = new Bundle();
        bundle.putString("tab", "amv_voucher");
        intent.putExtras(bundle);

        // Limiting the broadcast to this app's package keeps other apps from receiving
        // "assigned_voucher".
        intent.setPackage(requireContext().getPackageName());
        requireContext().sendBroadcast(intent);
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once, because refreshList shows its own progress dialog
        // instead.
        mSwipeRefreshLayout.setRefreshing(false);
        refreshList();
        AnimUtils.runLayoutAnimation(rvListCurrentlyHave, R.anim.layout_animation_from_bottom);
    }

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Loads more when the last fully visible position is within two of the item count. For
            // example, with 10 items and position 8 fully visible, 10 <= 8 + 2 triggers a load.
            if (recyclerView.getAdapter().getItemCount() <= layoutManager.findLastCompletelyVisibleItemPosition() + 2) {
                if (!mIsLoading) {
                    mIsLoading = true;
                    // The adapter's loading item is shown before the request, and the load
                    // callbacks hide it again.
                    mCurrentlyHaveAdapter.setLoadingItem(mIsLoading);
                    loadMore();
                }
            }
        }
    };

    private void loadMore() {
        // At the end of the data no request is sent, and the flag and loading item are cleared at
        // once.
        if (!mIsEnd) {
            mVoucherPresenter.loadAvailableVoucher(mPageOffset, false);
        } else {
            mIsLoading = false;
            mCurrentlyHaveAdapter.setLoadingItem(mIsLoading);
        }
    }

    /**
     * Each public static helper forwards to a private one that only dismisses the dialog. The
     * button index is ignored.
     */
    public static void dismissAssignFailedDialog(DialogInterface dialog, int which) {
        dismissAssignFailedAction(dialog, which);
    }

    public static void dismissAssignErrorDialog(DialogInterface dialog, int which) {
        dismissAssignErrorAction(dialog, which);
    }

    public static void dismissLoadVoucherRetryDialog(DialogInterface dialog, int which) {
        dismissLoadVoucherRetryAction(dialog, which);
    }

    public static void dismissLoadVoucherErrorDialog(DialogInterface dialog, int which) {
        dismissLoadVoucherErrorAction(dialog, which);
    }

    private static void dismissLoadVoucherErrorAction(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissLoadVoucherRetryAction(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissAssignErrorAction(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissAssignFailedAction(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
