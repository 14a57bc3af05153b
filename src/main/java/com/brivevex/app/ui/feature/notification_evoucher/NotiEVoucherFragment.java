/*
 * Shows the voucher notification list in a RecyclerView and keeps its unread counts, the screen
 * badge and a stored total in step. Loads go through NoticeEVoucherPresenter and land in
 * onLoadNotificationSuccess. Tapping a read item opens it at once, while an unread one first sends
 * a read request, after which onUpdaeReadSuccess marks and opens it. Marking all read goes to the
 * server when logged in and is saved locally by id otherwise. The local broadcasts READ_ALL,
 * READ_ALL_LOCAL and UPDATE_READ_NOTI make this list reload when read state changes elsewhere.
 */
package com.brivevex.app.ui.feature.notification_evoucher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.notification_evoucher.objects.Obj_Notification_Voucher_Item;
import com.brivevex.app.ui.feature.screen_evoucher.view.CampaignInfoActivity;
import com.brivevex.app.ui.feature.screen_evoucher.voucher_detail.VoucherDetailActivity;
import com.brivevex.app.ui.feature.screen_notification.view.ConfirmDelAllDialog;
import com.brivevex.app.ui.feature.screen_notification.view.Noti_MemberdayFragment;
import com.brivevex.app.ui.feature.screen_notification.view.NotificationActivity;
import com.brivevex.app.ui.feature.screen_notification.view.NotificationAdapter;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.fenvalor.FenvalorSdk;

import java.util.ArrayList;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.account.devicetoken.GsonHelper;

public class NotiEVoucherFragment extends BaseFragment implements NotificationAdapter.RecyclerViewClickListener, NotiEvoucherContract$NotiEVoucherView, ConfirmDelAllDialog.IDeleteAllAction {

    RecyclerView mRecyclerViewNotification;
    SwipeRefreshLayout mEventSwipeRefreshLayout;

    private NotificationVoucherAdapter mNotificationListAdapter;

    private NotiEvoucherContract$NotiEVoucherPresenter mNotificationPresenter;

    /**
     * The adapter draws from this same list instance, so the list is changed in place and each
     * change is followed by notifyDataSetChanged.
     */
    private final List<Obj_Notification_Voucher_Item> mListNotice = new ArrayList<>();
    /**
     * The item last tapped. onUpdaeReadSuccess reads it, so recyclerViewListClicked must have set
     * it first.
     */
    private Obj_Notification_Voucher_Item notification_item;
    /**
     * Count of unread items in the current list, shown on the badge through updateBadge.
     */
    private int unread = 0;

    /**
     * Only isBroadcast starts true; isLogin starts false until a load or tap reads the access
     * token. isBroadcast is false only while a mark-all started by doDelAll is pending, and it
     * decides whether this fragment notifies other screens.
     */
    private boolean isLogin, isBroadcast = true;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_noti_voucher;
    }

    @Override
    public void iniView(View view) {
        mRecyclerViewNotification = view.findViewById(R.id.listNoticeVoucher);
        mEventSwipeRefreshLayout = view.findViewById(R.id.layoutRefresh);

        // All three receivers are registered here and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mNotiReadAllReceiver, new IntentFilter("READ_ALL"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mNotiReadAllLocalReceiver, new IntentFilter("READ_ALL_LOCAL"));
        IntentFilter filter = new IntentFilter("UPDATE_READ_NOTI");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mNotiReadOne, filter);

        // onLoadNotificationSuccess only ever increments the counters, so they are zeroed before
        // each load, both here and in refresh.
        unread = 0;
        totalNotifiUnread = 0;
        mNotificationPresenter = new NoticeEVoucherPresenter(this);
        mNotificationListAdapter = new NotificationVoucherAdapter(mListNotice, this);
        mRecyclerViewNotification.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewNotification.setAdapter(mNotificationListAdapter);

        registerViewEvent();

        ((NoticeEVoucherPresenter) mNotificationPresenter).loadVoucherNotifications();
    }

    private void registerViewEvent() {
        mEventSwipeRefreshLayout.setOnRefreshListener(() -> refresh());
    }


    /**
     * Saves totalNotifiUnread first, then opens a screen by type. Types 1 and 5 open the voucher
     * detail with voucher code, campaign and tenant, and type 2 opens campaign info with campaign
     * and tenant. Any other type opens nothing.
     */
    public void goToDetails(Obj_Notification_Voucher_Item noti) {
        SharedPreferencesUtil.getInstance().putInt(totalNotifiUnread, "total_noti_unread");

        switch (noti.type) {
            case 1: {
                VoucherDetailActivity.startVoucherDetailActivity(getActivity(), noti.voucher_code, noti.campaign_id, noti.tenant_id);
            }
            break;

            case 5: {
                VoucherDetailActivity.startVoucherDetailActivity(getActivity(), noti.voucher_code, noti.campaign_id, noti.tenant_id);
            }
            break;

            case 2: {
                CampaignInfoActivity.startCampaignInfoActivity(getActivity(), noti.campaign_id, noti.tenant_id);
            }
            break;
        }
    }

    private void refresh() {
        unread = 0;
        totalNotifiUnread = 0;

        // Clearing and notifying before the reload removes the old rows at once. The refresh
        // spinner stops now rather than when the response arrives.
        mListNotice.clear();
        mNotificationListAdapter.notifyDataSetChanged();
        mEventSwipeRefreshLayout.setRefreshing(false);

        ((NoticeEVoucherPresenter) mNotificationPresenter).loadVoucherNotifications();
    }

    @Override
    public void onLoadNotificationSuccess(List<Obj_Notification_Voucher_Item> result) {

        showHideLoading(false);
        mListNotice.clear();

        // isLogin means only that an access token is stored.
        String accessToken = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        isLogin = accessToken != null;
        // Example: if the counters start at zero and the items have isRead 0, 1, 0, unread and
        // totalNotifiUnread each rise by 2 and the badge shows 2.
        for (Obj_Notification_Voucher_Item item : result) {
            mListNotice.add(item);
            if (item.isRead == 0) {
                unread++;
            }
            if (item.isRead == 0)
                totalNotifiUnread++;
        }

        updateBadge(unread);
        mNotificationListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadNotificationFailed(Object error) {
        showHideLoading(false);

        // getString needs an attached fragment, so a detached fragment returns after hiding
        // loading. An error dialog that is already showing also suppresses this one, and errors
        // that are not ApiErrorObj show nothing.
        if (!isAdded()) return;
        if (error instanceof ApiErrorObj) {
            if (DialogUtils.isDialogShowing()) {
                return;
            }

            ApiErrorObj mApiErrorObj = (ApiErrorObj) error;
            // Status -2 gets the no-internet title and every other status gets the generic error
            // title; both show the error's message.
            if (mApiErrorObj.getStatus() == -2) {
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet),
                        mApiErrorObj.getMessage(),
                        getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss());
            } else {
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error),
                        mApiErrorObj.getMessage(),
                        getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss());
            }
        }
    }

    @Override
    public void onUpdaeReadSuccess() {
        showHideLoading(false);

        // Both counters and the stored total drop by one for the item held in notification_item.
        --unread;
        --totalNotifiUnread;

        updateBadge(unread);

        notification_item.isRead = 1;
        mNotificationListAdapter.notifyDataSetChanged();

        int nowUnread = SharedPreferencesUtil.getInstance().preferences.getInt("total_noti_unread", 0);
        nowUnread--;
        SharedPreferencesUtil.getInstance().putInt(nowUnread, "total_noti_unread");

        // goToDetails writes totalNotifiUnread to the same key, so afterwards the stored value is
        // the fragment's own count, not the decremented one from just above.
        goToDetails(notification_item);
    }

    @Override
    public void onUpdateReadFailed(Object error) {
        showHideLoading(false);
    }

    @Override
    public void onUpdateReadAllSuccess() {
        showHideLoading(false);
        SharedPreferencesUtil.getInstance().putInt(0, "total_noti_unread");

        // Only a mark-all started here by doDelAll notifies other screens. LocalBroadcastManager
        // also delivers READ_ALL to this fragment's own receiver, which reloads this list.
        if (!isBroadcast) {
            Intent i = new Intent("READ_ALL");
            Intent ii = new Intent("UPDATE_READ");
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(i);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(ii);
        }
        isBroadcast = true;

        // The items are also marked read locally, so the list changes before any reload.
        for (Obj_Notification_Voucher_Item item : mListNotice) {
            item.isRead = 1;
        }

        mNotificationListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateReadAllFailed(Object error) {
        showHideLoading(false);

        // Same dialog rules as in onLoadNotificationFailed.
        if (!isAdded()) return;
        if (error instanceof ApiErrorObj) {
            if (DialogUtils.isDialogShowing()) {
                return;
            }

            ApiErrorObj mApiErrorObj = (ApiErrorObj) error;
            if (mApiErrorObj.getStatus() == -2) {
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet),
                        mApiErrorObj.getMessage(),
                        getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss());
            } else {
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error),
                        mApiErrorObj.getMessage(),
                        getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss());
            }
        }
    }

    @Override
    public void recyclerViewListClicked(View v, int position) {
        // The item is kept so that onUpdaeReadSuccess can mark and open it later.
        notification_item = mListNotice.get(position);

        String accessToken = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        isLogin = accessToken != null;

        // Without an access token nothing opens; only the tracking URL below is handled.
        if (isLogin) {
            if (notification_item.isRead == 1) {
                goToDetails(notification_item);
            } else {
                // An unread item is not opened here. The read request is sent with the mall id and
                // the saved language, and its result goes to the presenter's callback.
                NoticeEVoucherPresenter presenter = (NoticeEVoucherPresenter) mNotificationPresenter;
                int mallId = MallConfigs.getInstance().getMallId();
                String language = LocaleManager.getInstance().getSavedLanguage();
                presenter.notificationService.update_read_notification_voucher(mallId, notification_item.id, language)
                        .enqueue(new NoticeEVoucherPresenter$2(presenter));
            }
        }

        // Runs on every tap, whether the user is logged in or not and whether the item is read or
        // unread.
        FenvalorSdk.handleTrackingUrl(notification_item.trackingUrl);
    }

    @Override
    public void onDestroy() {
        // If unregistering throws, the exception is printed and super.onDestroy still runs.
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
     * Fires on READ_ALL, including the one this fragment sends from onUpdateReadAllSuccess. It
     * resets isBroadcast and reloads.
     */
    private final BroadcastReceiver mNotiReadAllReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isBroadcast = true;
            refresh();
        }
    };

    /**
     * Saves each current id through Noti_MemberdayFragment.saveReadNoti before refresh clears the
     * list, so the saved ids are what outlast the reload.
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
     * Fires on UPDATE_READ_NOTI and reloads the list.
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
        // Marks this fragment as the origin of the mark-all, which makes the success path
        // broadcast to other screens.
        isBroadcast = false;
        // isLogin is the value from the last load or tap; it is not read again here.
        if (!isLogin) {
            // Logged out: each item's id is saved as read locally, and the badge and stored total
            // go to zero without any request. This fragment's own READ_ALL_LOCAL receiver also
            // gets the broadcast and reloads.
            for (Obj_Notification_Voucher_Item item : mListNotice) {
                Noti_MemberdayFragment.saveReadNoti(item.id);
                item.isRead = 1;
            }
            updateBadge(0);
            SharedPreferencesUtil.getInstance().putInt(0, "total_noti_unread");

            mNotificationListAdapter.notifyDataSetChanged();

            if (!isBroadcast) {
                Intent i = new Intent("READ_ALL_LOCAL");
                Intent ii = new Intent("UPDATE_READ");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(i);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(ii);
            }
            isBroadcast = true;
        } else {
            NoticeEVoucherPresenter presenter = (NoticeEVoucherPresenter) mNotificationPresenter;
            // Logged in: the web_url of the mall stored as JSON under selected_mall is sent with
            // the mall id and language. Loading stays shown until a callback hides it.
            String webUrl = (GsonHelper.fromJson(MallData.class,
                    SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", null))).web_url;
            int mallId = MallConfigs.getInstance().getMallId();
            String language = LocaleManager.getInstance().getSavedLanguage();
            presenter.notificationService.update_read_all_notification(webUrl, mallId, language)
                    .enqueue(new NoticeEVoucherPresenter$3(presenter));
            showHideLoading(true);
        }
    }

    /**
     * requireActivity throws when the fragment is detached, and the cast fails for any host other
     * than NotificationActivity. Both are caught, and the badge is then simply not updated.
     */
    public void updateBadge(int number) {
        try {
            NotificationActivity activity = (NotificationActivity) requireActivity();
            activity.setRunReadVoucher(number);
        } catch (Exception ignore) {}
    }

    /**
     * The dialog gets this fragment, which implements ConfirmDelAllDialog.IDeleteAllAction and so
     * has doDelAll.
     */
    public void showConfirm() {
        ConfirmDelAllDialog confirmDelAllDialog = new ConfirmDelAllDialog(getActivity());
        confirmDelAllDialog.fragment = this;
        confirmDelAllDialog.show();
    }
}
