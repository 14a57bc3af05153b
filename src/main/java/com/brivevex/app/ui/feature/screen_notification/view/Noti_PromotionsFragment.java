/*
 * Shows the promotion notifications in a list you can pull to refresh, counts how many are unread,
 * and keeps their read state in step with the server for signed-in users or with a locally stored
 * id list for signed-out users. The presenter loads every notification, and
 * onLoadNotificationSuccess sorts them, keeps the "promotion" items in mListPromotion and counts
 * the unread ones, while the adapter renders that same list instance. A tap or a confirmed
 * read-all updates the counters, the activity badge through updateBadge and the
 * "total_noti_unread" preference. It then opens the detail screen, or broadcasts
 * "READ_ALL"/"READ_ALL_LOCAL" and "UPDATE_READ" so other tabs reload. iniView must run first
 * because it creates the adapter, presenter and receivers that the other methods use.
 */
package com.brivevex.app.ui.feature.screen_notification.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.screen_notification.object.Obj_Notification_Item;
import com.brivevex.app.ui.feature.screen_notification.presenter.NotificationContract;
import com.brivevex.app.ui.feature.screen_notification.presenter.NotificationPresenter;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.view.PromotionDetailActivity;
import com.fenvalor.FenvalorSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import compat.ReceiverCompat;

public class Noti_PromotionsFragment extends BaseFragment implements
        NotificationContract.Notification_View, NotificationAdapter.RecyclerViewClickListener, ConfirmDelAllDialog.IDeleteAllAction {
    /**
     * Set to false only by doDelAll; onUpdateReadAllSuccess sends the READ_ALL and UPDATE_READ
     * intents only while it is false, and then sets it back to true.
     */
    private boolean isBroadcast = true;
    /**
     * Static, so it is shared by all instances; goToDetails sets it to true and this class never
     * resets it.
     */
    public static boolean isFromNotiPromo = false;
    /**
     * Final and shared with the adapter, so it is cleared and refilled in place, and each change
     * is followed by notifyDataSetChanged for the rows to update.
     */
    private final List<Obj_Notification_Item> mListPromotion = new ArrayList<>();
    RecyclerView mRecyclerViewNotification;
    private NotificationAdapter mNotificationListAdapter;
    private NotificationPresenter mNotificationPresenter;
    /**
     * Only incremented in onLoadNotificationSuccess, so every caller zeroes it before loading
     * again.
     */
    private int unreadPromotion = 0;
    /**
     * The last tapped item; onUpdateReadSuccess uses it after the asynchronous markRead returns,
     * so a second tap before the response replaces the item that gets marked.
     */
    private Obj_Notification_Item notification_item;
    private boolean isLogin;
    SwipeRefreshLayout mEventSwipeRefreshLayout;
    /**
     * Another tab finished a server read-all, so the list reloads to get the new read flags.
     */
    private final BroadcastReceiver mNotiReadAllReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isBroadcast = true;
            refresh();
        }
    };
    // Read-all done locally (logged-out user): mark every promotion as read before reloading
    private final BroadcastReceiver mNotiReadAllLocalReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isBroadcast = true;
            // The ids are saved to the local read list because, for signed-out users,
            // onLoadNotificationSuccess recomputes isRead from that list on each load.
            for (Obj_Notification_Item item : mListPromotion) {
                Noti_MemberdayFragment.saveReadNoti(item.id);
                item.isRead = 1;
            }
            refresh();
            mNotificationListAdapter.notifyDataSetChanged();
        }
    };

    private static void dismissNoInternet(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private static void dismissLoadError(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.notification_fragment;
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public void iniView(View v) {
        mRecyclerViewNotification = (RecyclerView) v.findViewById(R.id.rvEvent);
        mEventSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.srl_event_list);
        IntentFilter filter = new IntentFilter("READ_ALL");
        IntentFilter filter1 = new IntentFilter("READ_ALL_LOCAL");
        // On API 33 and above, registration goes through ReceiverCompat.register; older versions
        // call registerReceiver directly, which is what the lint suppression on this method
        // covers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.register(requireContext(), mNotiReadAllReceiver, filter);
            ReceiverCompat.register(requireContext(), mNotiReadAllLocalReceiver, filter1);
        } else {
            requireContext().registerReceiver(mNotiReadAllReceiver, filter);
            requireContext().registerReceiver(mNotiReadAllLocalReceiver, filter1);
        }
        // This tab and some siblings send the read-all intents through the local broadcast
        // manager, the others through the context, so the receivers listen on both.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mNotiReadAllReceiver, filter);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mNotiReadAllLocalReceiver, filter1);
        // Counters start at zero because the first load only adds to them.
        unreadPromotion = 0;
        totalNotifiUnread = 0;
        mNotificationPresenter = new NotificationPresenter(this);
        mNotificationListAdapter = new NotificationAdapter(mListPromotion, this);
        mRecyclerViewNotification.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewNotification.setAdapter(mNotificationListAdapter);
        registerViewEvent();
        mNotificationPresenter.loadNotifications();
    }

    private void onSwipeRefresh() {
        refresh();
    }

    /**
     * Zeroes the counters and empties the list at once so stale rows and counts vanish, stops the
     * pull-to-refresh spinner, then reloads; the fresh data arrives in onLoadNotificationSuccess.
     */
    private void refresh() {
        unreadPromotion = 0;
        totalNotifiUnread = 0;
        mListPromotion.clear();
        mNotificationListAdapter.notifyDataSetChanged();
        mEventSwipeRefreshLayout.setRefreshing(false);
        mNotificationPresenter.loadNotifications();
    }

    private void registerViewEvent() {
        mEventSwipeRefreshLayout.setOnRefreshListener(this::onSwipeRefresh);
    }

    @Override
    public void onDestroy() {
        // The catch stops a failed unregister from skipping super.onDestroy(); any unregister
        // after the failing one in this block does not run.
        try {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mNotiReadAllReceiver);
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mNotiReadAllLocalReceiver);
            requireContext().unregisterReceiver(mNotiReadAllReceiver);
            requireContext().unregisterReceiver(mNotiReadAllLocalReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void recyclerViewListClicked(View v, int position) {
        notification_item = mListPromotion.get(position);
        // The user counts as signed in whenever an "access_token" preference exists.
        isLogin = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null;

        // Signed in: an already-read item opens at once, while an unread one first goes through
        // markRead, and onUpdateReadSuccess opens its details after the server confirms.
        if (isLogin) {
            if (notification_item.isRead == 1) {
                goToDetails(notification_item.source_id);
            } else {
                mNotificationPresenter.markRead(notification_item.id);
            }
        } else {
            final String currentLRN = SharedPreferencesUtil.getInstance().preferences.getString("list_read_notification_ids", null);
            // The guard keeps the counters from going negative; for example, with one unread
            // promotion, tapping it takes unreadPromotion to 0 and sets the badge to 0. A second
            // tap finds the id in the stored list and only opens the details.
            if (unreadPromotion > 0 && !Noti_MemberdayFragment.isRead(notification_item.id, currentLRN)) {
                unreadPromotion--;
                totalNotifiUnread--;
                updateBadge(unreadPromotion);
                notification_item.isRead = 1;
                mNotificationListAdapter.notifyDataSetChanged();
                Noti_MemberdayFragment.saveReadNoti(notification_item.id);
                Intent readNoti = new Intent("UPDATE_READ");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(readNoti);
            }
            goToDetails(notification_item.source_id);
        }

        // Runs for every tap, so for an unread item of a signed-in user the tracking URL is
        // handled before the details open.
        FenvalorSdk.handleTrackingUrl(notification_item.trackingUrl);
    }

    @Override
    public void onLoadNotificationSuccess(List<Obj_Notification_Item> objNotificationItems) {
        showHideLoading(false);
        // The result replaces the list entirely; the counters are not reset here, so iniView and
        // refresh zero them first.
        mListPromotion.clear();
        String lrn = SharedPreferencesUtil.getInstance().preferences.getString("list_read_notification_ids", null);

        isLogin = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null;

        // Sorts the passed list in place by the items' natural ordering.
        Collections.sort(objNotificationItems);
        for (Obj_Notification_Item parentItem : objNotificationItems) {

            // For signed-out users the server's isRead is replaced by whether the id is in the
            // stored read list.
            if (!isLogin) {
                parentItem.isRead = Noti_MemberdayFragment.isRead(parentItem.id, lrn) ? 1 : 0;
            }

            // Only promotions are kept and counted in unreadPromotion, but totalNotifiUnread
            // counts unread items of every type; two unread promotions and three unread others
            // give 2 and 5.
            if ("promotion".equals(parentItem.type)) {
                mListPromotion.add(parentItem);
                if (parentItem.isRead == 0) {
                    unreadPromotion++;
                }
            }

            if (parentItem.isRead == 0) {
                totalNotifiUnread++;
            }
        }

        updateBadge(unreadPromotion);

        mNotificationListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadNotificationFailed(Object object) {
        showHideLoading(false);
        // Returns without a dialog if the fragment is detached, since getString and getActivity
        // need it attached, or if the error is not an ApiErrorObj.
        if (!isAdded() || !(object instanceof ApiErrorObj)) {
            return;
        }
        // Skipped while another dialog is showing, so repeated failures do not stack dialogs.
        if (!DialogUtils.isDialogShowing()) {
            ApiErrorObj error = (ApiErrorObj) object;
            // Status -2 gets the no-internet title; any other status gets the generic error title.
            if (error.getStatus() == -2) {
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet),
                        error.getMessage(), getString(R.string.dialog_ok), Noti_PromotionsFragment::dismissNoInternet);
            } else {
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error),
                        error.getMessage(), getString(R.string.dialog_ok), Noti_PromotionsFragment::dismissLoadError);
            }
        }
    }

    @Override
    public void onUpdateReadSuccess() {
        showHideLoading(false);
        // Same bookkeeping as the signed-out tap, applied to the item stored by
        // recyclerViewListClicked; the stored total also drops by one, for example 4 becomes 3.
        unreadPromotion--;
        totalNotifiUnread--;
        updateBadge(unreadPromotion);
        notification_item.isRead = 1;
        mNotificationListAdapter.notifyDataSetChanged();
        goToDetails(notification_item.source_id);
        int total = SharedPreferencesUtil.getInstance().preferences.getInt("total_noti_unread", 0) - 1;
        SharedPreferencesUtil.getInstance().putInt(total, "total_noti_unread");
    }

    @Override
    public void onUpdateReadFailed(Object object) {
        showHideLoading(false);
        // The error dialog is reused; the item stays unread and its details do not open.
        onLoadNotificationFailed(object);
    }

    @Override
    public void onUpdateReadAllSuccess() {
        showHideLoading(false);
        // The server has marked everything read, so the stored total becomes 0.
        SharedPreferencesUtil.getInstance().putInt(0, "total_noti_unread");
        // These local broadcasts also reach this fragment's own READ_ALL receiver, which then
        // reloads the list.
        if (!isBroadcast) {
            Intent readAll = new Intent("READ_ALL");
            Intent readNoti = new Intent("UPDATE_READ");
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(readAll);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(readNoti);
        }
        isBroadcast = true;
        // The rows are marked read here so the screen updates without waiting for a reload.
        for (Obj_Notification_Item item : mListPromotion) {
            item.isRead = 1;
        }

        mNotificationListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateReadAllFailed(Object object) {
        showHideLoading(false);
        if (!isAdded() || !(object instanceof ApiErrorObj)) {
            return;
        }
        if (!DialogUtils.isDialogShowing()) {
            ApiErrorObj error = (ApiErrorObj) object;
            if (error.getStatus() == -2) {
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet),
                        error.getMessage(), getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
            } else {
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error),
                        error.getMessage(), getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
            }
        }
    }

    @Override
    public void doDelAll() {
        // Marks the read-all as started in this fragment, so its completion broadcasts to the
        // other tabs.
        isBroadcast = false;
        isLogin = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null;
        // Signed out: nothing goes to the server; the ids are saved locally, and the badge and
        // stored total are set to 0.
        if (!isLogin) {
            for (Obj_Notification_Item item : mListPromotion) {
                Noti_MemberdayFragment.saveReadNoti(item.id);
                item.isRead = 1;
            }
            updateBadge(0);
            SharedPreferencesUtil.getInstance().putInt(0, "total_noti_unread");
            mNotificationListAdapter.notifyDataSetChanged();
            if (!isBroadcast) {
                // READ_ALL_LOCAL makes receivers save every id of their own list before reloading.
                Intent readAll = new Intent("READ_ALL_LOCAL");
                Intent readNoti = new Intent("UPDATE_READ");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(readAll);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(readNoti);
            }
            isBroadcast = true;
            return;
        }
        // Signed in: the presenter marks all as read on the server, and a progress dialog shows
        // while the request runs.
        mNotificationPresenter.markAllRead();
        DialogUtils.showProgress(getActivity(), true);
    }

    public void showConfirm() {
        ConfirmDelAllDialog confirm = new ConfirmDelAllDialog(getActivity());
        // Gives the dialog this fragment, which provides the doDelAll callback through
        // ConfirmDelAllDialog.IDeleteAllAction.
        confirm.fragment = this;
        confirm.show();
    }

    public void goToDetails(int id) {
        isFromNotiPromo = true;
        PromotionDetailActivity.startPromoDetailActivity(getContext(), id);
    }

    /**
     * The cast assumes a NotificationActivity host; on any exception, including a detached
     * fragment, the badge stays as it was.
     */
    public void updateBadge(int i) {
        try {
            ((NotificationActivity) requireActivity()).setRunReadPro(i);
        } catch (Exception ex) {
        }
    }
}
