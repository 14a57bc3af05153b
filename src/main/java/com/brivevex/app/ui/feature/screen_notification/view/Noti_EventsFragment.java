package com.brivevex.app.ui.feature.screen_notification.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.eventDetail.EventDetailActivity;
import com.brivevex.app.ui.feature.screen_notification.object.Obj_Notification_Item;
import com.brivevex.app.ui.feature.screen_notification.presenter.NotificationContract;
import com.brivevex.app.ui.feature.screen_notification.presenter.NotificationPresenter;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.NewsDetailActivity;
import com.fenvalor.FenvalorSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Noti_EventsFragment extends BaseFragment implements NotificationContract.Notification_View,  NotificationAdapter.RecyclerViewClickListener
,ConfirmDelAllDialog.IDeleteAllAction{

    /**
     * The adapter keeps this list, so it is changed in place and never reassigned. mListGame and
     * mListOther are only used to build it.
     */
    private final List<Obj_Notification_Item> mListEvent = new ArrayList<>();
    private final List<Obj_Notification_Item> mListGame = new ArrayList<>();
    private final List<Obj_Notification_Item> mListOther = new ArrayList<>();

    private int unreadEvents = 0;
    private  boolean isBroadcast = true;
    /**
     * This is static, so the flag is shared by all instances. It is set whenever a detail screen
     * is opened from this tab.
     */
    public static boolean isFromNoti_Event = false;
    private NotificationPresenter mNotificationPresenter;
    private NotificationAdapter mNotificationListAdapter;
    RecyclerView mRecyclerViewNotification;
    SwipeRefreshLayout mEventSwipeRefreshLayout;
    private Obj_Notification_Item notification_item;
    private boolean isLogin ;
    private final BroadcastReceiver mNotiReadAllReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isBroadcast = true;
            refresh();

        }
    };


    private final BroadcastReceiver mNotiReadAllLocalReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isBroadcast = true;
            // Stores every id as read so the logged-out state survives the reload that follows.
            for (Obj_Notification_Item unreadEvent : mListEvent) {
                Noti_MemberdayFragment.saveReadNoti(unreadEvent.id);
                unreadEvent.isRead = 1;
            }

            refresh();
            mNotificationListAdapter.notifyDataSetChanged();

        }
    };

    @Override
    public int getLayoutResID() {
        return R.layout.notification_fragment;
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public void iniView(View view) {
        mRecyclerViewNotification = view.findViewById(R.id.rvEvent);
        mEventSwipeRefreshLayout = view.findViewById(R.id.srl_event_list);

        // Reload the list when notifications are marked as read elsewhere
        IntentFilter filter = new IntentFilter("READ_ALL");
        IntentFilter filterLocal = new IntentFilter("READ_ALL_LOCAL");

        // Android 13 and later require an explicit export flag when registering for non-system
        // actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().

                    registerReceiver(mNotiReadAllReceiver, filter, Context.RECEIVER_EXPORTED);
            requireContext().registerReceiver(mNotiReadAllLocalReceiver, filterLocal, Context.RECEIVER_EXPORTED);
        } else {
            requireContext().registerReceiver(mNotiReadAllReceiver, filter);
            requireContext().registerReceiver(mNotiReadAllLocalReceiver, filterLocal);
        }

        unreadEvents = 0;
        totalNotifiUnread = 0;

        mNotificationPresenter = new NotificationPresenter( this);
        mNotificationListAdapter = new NotificationAdapter(mListEvent,this);
        mRecyclerViewNotification.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewNotification.setAdapter(mNotificationListAdapter);

        registerViewEvent();
        mNotificationPresenter.loadNotifications();

    }


    private void refresh() {
        totalNotifiUnread = 0;
        unreadEvents = 0;
        // Clears the list before the reload, and stops the swipe spinner at once instead of
        // waiting for the result.
        mListEvent.clear();
        mNotificationListAdapter.notifyDataSetChanged();
        mEventSwipeRefreshLayout.setRefreshing(false);

        mNotificationPresenter.loadNotifications();
    }

    private void registerViewEvent() {

        mEventSwipeRefreshLayout.setOnRefreshListener(this::refresh);
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws if a receiver is not registered, and requireContext throws
        // once the fragment is detached. Both cases are caught here.
        try {
           requireContext().unregisterReceiver(mNotiReadAllReceiver);
           requireContext().unregisterReceiver(mNotiReadAllLocalReceiver);

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadNotificationSuccess(List<Obj_Notification_Item> notification_items) {
        showHideLoading(false);
        mListEvent.clear();
        mListGame.clear();
        mListOther.clear();
        final String notiList = SharedPreferencesUtil.getInstance().preferences.getString("list_read_notification_ids", null);
        isLogin = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null;
        for (Obj_Notification_Item obj : notification_items) {
            // When logged out, the read state comes from the locally stored id list and replaces
            // whatever isRead the server sent.
            if(!isLogin){
                obj.isRead = Noti_MemberdayFragment.isRead(obj.id,notiList) ? 1 : 0;
            }

            // Only "news", "event" and "game" items enter this tab and count toward unreadEvents,
            // but totalNotifiUnread counts unread items of every type. Example: 2 unread games, 1
            // unread news and 3 unread others give unreadEvents 3 and totalNotifiUnread 6.
            if (("news").equals(obj.type) || ("event").equals(obj.type) || ("game").equals(obj.type)) {
                if (obj.isRead == 0) unreadEvents++;
                if (("game").equals(obj.type)) {
                    mListGame.add(obj);
                } else {
                    mListOther.add(obj);
                }
            }
            if (obj.isRead == 0) totalNotifiUnread++;
        }
        // Games come first and then news and events, each group in the item's natural sort order.
        Collections.sort(mListGame);
        Collections.sort(mListOther);
        mListEvent.addAll(mListGame);
        mListEvent.addAll(mListOther);

        updateBadge(unreadEvents);

        mNotificationListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadNotificationFailed(Object response) {
        showHideLoading(false);
        // getString needs an attached fragment, so no dialog is shown after detaching.
        if (!isAdded()) return;
        if ((response instanceof ApiErrorObj) && !DialogUtils.isDialogShowing()) {
            ApiErrorObj info = (ApiErrorObj) response;
            // Status -2 is shown with the no-internet title. Any other status gets the generic
            // error title.
            if (info.getStatus() == -2) {
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet),
                        info.getMessage(), getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss());
            } else {
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error),
                        info.getMessage(), getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss());
            }
        }
    }

    @Override
    public void recyclerViewListClicked(View v, int position) {
        notification_item = mListEvent.get(position);
        isLogin = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null;
        // When logged in, an unread item is marked read on the server first, and
        // onUpdateReadSuccess opens it using the saved notification_item.
        if (isLogin) {
            if (notification_item.isRead == 1) {
                goToDetails(notification_item.source_id);

            } else {
                mNotificationPresenter.markRead(notification_item.id);
            }

        } else {
            final String notiList = SharedPreferencesUtil.getInstance().preferences.getString("list_read_notification_ids", null);
                // The counters drop only for an item not yet stored as read and only while
                // unreadEvents is positive, so tapping the same item again leaves the badge
                // unchanged.
                if (unreadEvents > 0 && !Noti_MemberdayFragment.isRead(notification_item.id,notiList)) {
                    unreadEvents--;
                    totalNotifiUnread--;
                    updateBadge(unreadEvents);
                    notification_item.isRead = 1;
                    mNotificationListAdapter.notifyDataSetChanged();
                    Noti_MemberdayFragment.saveReadNoti(notification_item.id);

                    Intent intent = new Intent("UPDATE_READ");
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                }
            // Logged-out taps always open the detail screen, whether or not the item was already
            // read.
            goToDetails(notification_item.source_id);
        }

        // Runs for every tap, in both the logged-in and logged-out branches.
        FenvalorSdk.handleTrackingUrl(notification_item.trackingUrl);
    }

    public void goToDetails(int id) {
        isFromNoti_Event = true;
        // Only "news" and "event" open a detail screen. Other types set the flag and navigate
        // nowhere.
        if (notification_item.type.equals("news")) {
            NewsDetailActivity.startNewsDetailActivity(getContext(), id);
        } else if (notification_item.type.equals("event")) {
            EventDetailActivity.startEventDetailActivity(getContext(), id);
        }
    }

    @Override
    public void onUpdateReadSuccess() {
        showHideLoading(false);
        unreadEvents--;
        totalNotifiUnread--;

        updateBadge(unreadEvents);
        notification_item.isRead = 1;
        mNotificationListAdapter.notifyDataSetChanged();
        goToDetails(notification_item.source_id);

        // Lowers the stored unread total by one, for example from 5 to 4.
        int total_read = SharedPreferencesUtil.getInstance().preferences.getInt("total_noti_unread", 0) - 1;
        SharedPreferencesUtil.getInstance().putInt(total_read, "total_noti_unread");
    }

    @Override
    public void onUpdateReadFailed(Object response) {
        showHideLoading(false);
    }

    @Override
    public void onUpdateReadAllSuccess() {
        showHideLoading(false);
        totalNotifiUnread = 0;
        SharedPreferencesUtil.getInstance().putInt(0, "total_noti_unread");
        // isBroadcast is false only when this fragment started the read-all through doDelAll, so
        // only that fragment broadcasts. Receivers set it back to true so a received broadcast is
        // not sent on again.
        if(!isBroadcast){
            Intent intent = new Intent("READ_ALL");
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("UPDATE_READ"));
        }
        isBroadcast = true;
        for (Obj_Notification_Item unreadEvent : mListEvent) {
            unreadEvent.isRead = 1;
        }
        mNotificationListAdapter.notifyDataSetChanged();
    }

    public void updateBadge(int number) {
        try {
            // The badge is updated only when the host is NotificationActivity. The catch covers
            // requireActivity throwing after detach.
            if (requireActivity() instanceof NotificationActivity) {
                ((NotificationActivity) requireActivity()).setRunReadEvent(number);
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void onUpdateReadAllFailed(Object response) {
        showHideLoading(false);
        if (!isAdded()) return;
        if ((response instanceof ApiErrorObj) && !DialogUtils.isDialogShowing()) {
            ApiErrorObj info = (ApiErrorObj) response;
            if (info.getStatus() == -2) {
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet),
                        info.getMessage(), getString(R.string.dialog_ok), Noti_EventsFragment::dismissErrorDialog);
            } else {
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error),
                        info.getMessage(), getString(R.string.dialog_ok), Noti_EventsFragment::dismissOtherDialog);
            }
        }
    }
    private static void dismissErrorDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissOtherDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public void showConfirm() {
        final ConfirmDelAllDialog deleteEventListDialog = new ConfirmDelAllDialog(getActivity());
        deleteEventListDialog.deleteAllAction = this;
        deleteEventListDialog.show();
    }

    @Override
    public void doDelAll() {
         // This clears the flag, so the check below is always true on the logged-out path and both
         // broadcasts are sent.
         isBroadcast = false;
         if(!isLogin){
             for (Obj_Notification_Item unreadEvent : mListEvent) {
                 Noti_MemberdayFragment.saveReadNoti(unreadEvent.id);
                 unreadEvent.isRead = 1;
             }
             updateBadge(0);
             SharedPreferencesUtil.getInstance().putInt(0, "total_noti_unread");
             mNotificationListAdapter.notifyDataSetChanged();
             if(!isBroadcast){
                 Intent intent = new Intent("READ_ALL_LOCAL");
                 Intent intent1 = new Intent("UPDATE_READ");
                 LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                 LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent1);
             }
             isBroadcast = true;

         }else{
             // The list and badge are updated later, in onUpdateReadAllSuccess.
             mNotificationPresenter.markAllRead();
             DialogUtils.showProgress(requireActivity(), true);
         }
    }
}
