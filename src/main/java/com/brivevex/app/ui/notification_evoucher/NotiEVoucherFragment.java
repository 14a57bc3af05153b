/*
 * Shows voucher notifications in a pull-to-refresh list and keeps their read state and unread
 * counts in step with the server, the host activity's badge and other screens. A presenter loads
 * the list and marks one or all items read, answering through the view callbacks here. The local
 * broadcasts READ_ALL, READ_ALL_LOCAL and UPDATE_READ_NOTI make the list reload. Tapping an unread
 * item marks it read before opening it. Read-all goes to the server when an access token exists
 * and is applied on the device otherwise.
 */
package com.brivevex.app.ui.notification_evoucher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.Logger;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.screen_evoucher.view.CampaignInfoActivity;
import com.brivevex.app.ui.feature.screen_evoucher.voucher_detail.VoucherDetailActivity;
import com.brivevex.app.ui.feature.screen_notification.view.ConfirmDelAllDialog;
import com.brivevex.app.ui.feature.screen_notification.view.Noti_MemberdayFragment;
import com.brivevex.app.ui.feature.screen_notification.view.NotificationActivity;
import com.brivevex.app.ui.feature.screen_notification.view.NotificationAdapter;
import com.brivevex.app.ui.notification_evoucher.objects.Obj_Notification_Voucher_Item;

import java.util.ArrayList;
import java.util.List;

public class NotiEVoucherFragment extends BaseFragment implements
        NotificationAdapter.RecyclerViewClickListener, NotiEvoucherContract.NotiEVoucherView, ConfirmDelAllDialog.IDeleteAllAction {
    /**
     * The adapter is built over this same list, so each change here needs notifyDataSetChanged to
     * reach the screen; final keeps that shared reference fixed.
     */
    private final List<Obj_Notification_Voucher_Item> mListNotice = new ArrayList<>();
    SwipeRefreshLayout mEventSwipeRefreshLayout;
    RecyclerView mRecyclerViewNotification;
    private NotiEvoucherContract.NotiEVoucherPresenter mNotificationPresenter;
    private NotificationVoucherAdapter mNotificationListAdapter;
    /**
     * Set from the stored access token at the last tap or successful load; before either it is
     * false, so doDelAll takes the local path.
     */
    private boolean isLogin;
    /**
     * Unread items in the current list, shown on the host badge; it is zeroed before each load
     * because the success callback only adds to it.
     */
    private int unread = 0;
    /**
     * The last tapped item, kept so onUpdaeReadSuccess can mark and open it; a second tap before
     * the answer replaces it.
     */
    private Obj_Notification_Voucher_Item notification_item;
    /**
     * doDelAll clears it, and an incoming read-all broadcast or finished read-all sets it again;
     * onUpdateReadAllSuccess broadcasts only while it is false.
     */
    private boolean isBroadcast = true;


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_noti_voucher;
    }

    @Override
    protected void iniView(View view) {

        mRecyclerViewNotification = view.findViewById(R.id.listNoticeVoucher);
        mEventSwipeRefreshLayout = view.findViewById(R.id.layoutRefresh);

        // The receiver fields are initialized when the fragment is constructed, so they are
        // already set here although declared further down.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver((mNotiReadAllReceiver), new IntentFilter("READ_ALL"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver((mNotiReadAllLocalReceiver), new IntentFilter("READ_ALL_LOCAL"));
        IntentFilter mIntentFilter = new IntentFilter("UPDATE_READ_NOTI");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver((mNotiReadOne), mIntentFilter);

        unread = 0;
        totalNotifiUnread = 0;
        mNotificationPresenter = new NoticeEVoucherPresenter(this);
        mNotificationListAdapter = new NotificationVoucherAdapter(mListNotice, this);
        mRecyclerViewNotification.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewNotification.setAdapter(mNotificationListAdapter);

        registerViewEvent();
        mNotificationPresenter.doLoadNotification();
    }

    private void registerViewEvent() {
        mEventSwipeRefreshLayout.setOnRefreshListener(NotiEVoucherFragment.this::refresh);

    }

    /**
     * Counters are zeroed so the success callback recounts from scratch, the spinner stops at once
     * rather than on completion, and the list is emptied before the reload.
     */
    private void refresh() {
        unread = 0;
        totalNotifiUnread = 0;
        mListNotice.clear();
        mEventSwipeRefreshLayout.setRefreshing(false);
        mNotificationPresenter.doLoadNotification();
    }

    public void showConfirm() {
        ConfirmDelAllDialog dialog = new ConfirmDelAllDialog(getActivity());
        // The dialog is given this fragment as its IDeleteAllAction, whose doDelAll below carries
        // out the read-all.
        dialog.iDeleteAllAction = NotiEVoucherFragment.this;
        dialog.show();
    }

    /**
     * Opens the voucher or campaign screen that matches the notification type.
     */
    void goToDetails(Obj_Notification_Voucher_Item obj_notification_voucher_item) {
        // The in-memory unread total is stored under total_noti_unread whatever the type.
        SharedPreferencesUtil.getInstance().put("total_noti_unread", totalNotifiUnread);
        // Types 1 and 5 both open the voucher detail with code, campaign and tenant; type 2 opens
        // the campaign; any other type opens nothing.
        switch (obj_notification_voucher_item.type) {
            case 1:
                VoucherDetailActivity.startVoucherDetailActivity(getActivity(), obj_notification_voucher_item.voucher_code,
                        obj_notification_voucher_item.campaign_id, obj_notification_voucher_item.tenant_id);
                break;
            case 2:
                CampaignInfoActivity.startCampaignInfoActivity(getActivity(), obj_notification_voucher_item.campaign_id, obj_notification_voucher_item.tenant_id);
                break;
            case 5:
                VoucherDetailActivity.startVoucherDetailActivity(getActivity(), obj_notification_voucher_item.voucher_code,
                        obj_notification_voucher_item.campaign_id, obj_notification_voucher_item.tenant_id);
                break;
        }
    }


    /**
     * Exceptions, such as the host not being a NotificationActivity or requireActivity throwing
     * when detached, are swallowed and the badge stays as it was.
     */
    void updateBadge(int count) {
        try {
            ((NotificationActivity) requireActivity()).setRunReadVoucher(count);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {

        // A failure is only logged, so super.onDestroy still runs.
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mNotiReadAllReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mNotiReadAllLocalReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mNotiReadOne);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * onUpdateReadAllSuccess also sends READ_ALL, so this fragment receives its own broadcast and
     * reloads from the server.
     */
    private final BroadcastReceiver mNotiReadAllReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isBroadcast = true;
            refresh();
        }
    };
    /**
     * doDelAll also sends READ_ALL_LOCAL. Here each listed id goes to saveReadNoti and is flagged
     * read, then refresh empties and reloads the list.
     */
    private final BroadcastReceiver mNotiReadAllLocalReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isBroadcast = true;

            for (Obj_Notification_Voucher_Item item : mListNotice) {
                Noti_MemberdayFragment.saveReadNoti(item.id);
                item.isRead = 1;
            }
            refresh();
            mNotificationListAdapter.notifyDataSetChanged();
        }
    };

    /**
     * No data is read from this intent; it only triggers a reload.
     */
    private final BroadcastReceiver mNotiReadOne = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
            mNotificationListAdapter.notifyDataSetChanged();

        }
    };

    @Override
    public void doDelAll() {
        // Cleared first, so the local branch always broadcasts and the logged-in branch leaves the
        // choice to onUpdateReadAllSuccess.
        isBroadcast = false;
        if (!isLogin) {
            for (Obj_Notification_Voucher_Item item : mListNotice) {
                Noti_MemberdayFragment.saveReadNoti(item.id);
                item.isRead = 1;
            }
            updateBadge(0);
            SharedPreferencesUtil.getInstance().put("total_noti_unread", 0);
            mNotificationListAdapter.notifyDataSetChanged();
            if (!isBroadcast) {
                // LocalBroadcastManager delivers asynchronously, so this fragment's own
                // READ_ALL_LOCAL receiver runs after doDelAll returns; this fragment does not
                // register for UPDATE_READ.
                Intent intent = new Intent("READ_ALL_LOCAL");
                Intent intent1 = new Intent("UPDATE_READ");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent1);
            }
            isBroadcast = true;
        } else {
            // With a login the server marks everything, and the list changes only in
            // onUpdateReadAllSuccess.
            mNotificationPresenter.upReadAllNotification();
            showHideLoading(true);
        }
    }

    @Override
    public void recyclerViewListClicked(View v, int position) {
        notification_item = mListNotice.get(position);
        // Without a stored access token a tap does nothing.
        isLogin = SharedPreferencesUtil.getInstance().getString("access_token", null) != null;
        Logger.e("------>login " + isLogin);
        if (isLogin) {

            // A read item opens at once; an unread one opens only from onUpdaeReadSuccess, so a
            // failed update leaves it closed.
            if (notification_item.isRead == 1) {

                goToDetails(notification_item);

            } else
                mNotificationPresenter.updateReadNotification(notification_item.id);
        }


    }

    @Override
    public void onLoadNotificationSuccess(List<Obj_Notification_Voucher_Item> objectsList) {
        showHideLoading(false);


        // The list is replaced but both counters are added to. For isRead values 0, 1, 0 after a
        // reset, both rise by 2 and the badge shows 2.
        mListNotice.clear();

        isLogin = SharedPreferencesUtil.getInstance().getString("access_token", null) != null;
        for (Obj_Notification_Voucher_Item item : objectsList) {
            mListNotice.add(item);

            if (item.isRead == 0) {
                unread++;
            }
            if (item.isRead == 0) {
                totalNotifiUnread++;
            }
        }
        updateBadge(unread);

        mNotificationListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadNotificationFailed(Object object) {
        showHideLoading(false);


        // Only an ApiErrorObj is shown, while attached and no other dialog is open; status -2 gets
        // the no-internet title, others the generic error title.
        if (isAdded())
            if (object instanceof ApiErrorObj) {
                if (!DialogUtils.isDialogShowing()) {
                    ApiErrorObj apiErrorObj = (ApiErrorObj) object;

                    if (apiErrorObj.getStatus() == -2) {
                        DialogUtils.showDialog(getActivity(), getString(R.string.no_internet), apiErrorObj.getMessage(), getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss());
                    } else {
                        DialogUtils.showDialog(getActivity(), getString(R.string.dialog_title_error), apiErrorObj.getMessage(), getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss());
                    }
                }
            }
    }

    @Override
    public void onUpdaeReadSuccess() {
        showHideLoading(false);


        // Mark the item as read and refresh the badge and adapter
        unread--;
        totalNotifiUnread--;
        updateBadge(unread);

        notification_item.isRead = 1;
        mNotificationListAdapter.notifyDataSetChanged();
        int total = SharedPreferencesUtil.getInstance().getInt("total_noti_unread", 0);
        total--;
        SharedPreferencesUtil.getInstance().put("total_noti_unread", total);

        // Navigation comes last, after the row is redrawn as read and the counts are lowered.
        goToDetails(notification_item);
    }

    @Override
    public void onUpdateReadFailed(Object object) {
        // A failed single read shows no message and leaves the item unread and unopened.
        showHideLoading(false);

    }

    @Override
    public void onUpdateReadAllSuccess() {
        showHideLoading(false);

        SharedPreferencesUtil.getInstance().put("total_noti_unread", 0);

        // Sent only when this read-all began in doDelAll with no READ_ALL received since; the
        // resulting self-received READ_ALL reload recounts unread and updates the badge.
        if (!isBroadcast) {
            Intent intent = new Intent("READ_ALL");
            Intent intent1 = new Intent("UPDATE_READ");
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent1);
        }
        isBroadcast = true;

        for (Obj_Notification_Voucher_Item item : mListNotice) {
            item.isRead = 1;
        }

        mNotificationListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateReadAllFailed(Object object) {
        showHideLoading(false);


        // Same error handling as a failed load.
        if (isAdded())
            if (object instanceof ApiErrorObj) {
                if (!DialogUtils.isDialogShowing()) {
                    ApiErrorObj apiErrorObj = (ApiErrorObj) object;

                    if (apiErrorObj.getStatus() == -2) {
                        DialogUtils.showDialog(getActivity(), getString(R.string.no_internet), apiErrorObj.getMessage(), getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss());
                    } else {
                        DialogUtils.showDialog(getActivity(), getString(R.string.dialog_title_error), apiErrorObj.getMessage(), getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss());
                    }
                }
            }
    }
}
