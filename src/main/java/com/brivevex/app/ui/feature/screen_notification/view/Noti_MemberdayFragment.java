/*
 * Loads every notification through NotificationPresenter, keeps those of type "store" or "member",
 * sorts them and shows them, sending the unread count to the activity's badge. Read state has two
 * sources: for a logged-in user (an access_token is stored) it is the server's isRead, and for a
 * guest the ids in "list_read_notification_ids", which overwrite isRead on every load. A logged-in
 * user's tap on an unread item first asks the server and opens the store from the presenter's
 * reply; any other tap marks the item locally if needed, broadcasts "UPDATE_READ" and opens the
 * store at once.
 */
package com.brivevex.app.ui.feature.screen_notification.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.screen_notification.object.Obj_Notification_Item;
import com.brivevex.app.ui.feature.screen_notification.presenter.NotificationContract;
import com.brivevex.app.ui.feature.screen_notification.presenter.NotificationPresenter;
import com.brivevex.app.ui.feature.tabstores.liststores.view.StoreDetailActivity;
import com.fenvalor.FenvalorSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Member-day tab of the notification centre: the "store" and "member" notices of the mall, each
 * opening its store. Also keeps, for guests, the ids of the notifications they have read
 * ("list_read_notification_ids", comma separated), which every notification tab consults.
 */
public class Noti_MemberdayFragment extends BaseFragment implements NotificationContract.Notification_View,
        NotificationAdapter.RecyclerViewClickListener, ConfirmDelAllDialog.IDeleteAllAction {

    /**
     * Set when a store is opened from this tab, so its back button returns to the notifications.
     */
    public static boolean isFromNoti_memberday = false;

    /**
     * Given to the adapter in iniView, so it is cleared and refilled in place.
     */
    private final List<Obj_Notification_Item> mListMemberDay = new ArrayList<>();
    private int unreadMemberDay = 0;
    private NotificationPresenter mNotificationPresenter;
    private NotificationAdapter mNotificationListAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The last tapped item; onUpdateReadSuccess and onUpdateReadFailed act on it, so it must stay
     * the tapped one until the presenter replies.
     */
    private Obj_Notification_Item notification_item;
    /**
     * Set on each load and each tap; doDelAll uses the last value, which is false before either
     * has happened.
     */
    private boolean isLogin;

    /**
     * Adds id to the locally stored read ids, once.
     */
    public static void saveReadNoti(int id) {
        String ids = SharedPreferencesUtil.getInstance().preferences.getString("list_read_notification_ids", null);
        // An id already saved is not added again, so each id appears once.
        if (isRead(id, ids)) {
            return;
        }
        // For example, with "3,7" saved, id 9 gives "3,7,9"; with nothing saved it gives "9".
        String saved = TextUtils.isEmpty(ids) ? String.valueOf(id) : ids + "," + id;
        SharedPreferencesUtil.getInstance().putString("list_read_notification_ids", saved);
    }

    /**
     * Whether id is one of the comma-separated ids in readIds; a null or empty list holds none.
     */
    public static boolean isRead(int id, String readIds) {
        if (TextUtils.isEmpty(readIds)) {
            return false;
        }
        // Whole entries are compared after trimming, so for "12, 5" id 5 is found but id 1 is not.
        for (String readId : readIds.split(",")) {
            if (readId.trim().equals(String.valueOf(id))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.notification_fragment;
    }

    @Override
    public void iniView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rvEvent);
        mSwipeRefreshLayout = view.findViewById(R.id.srl_event_list);
        mNotificationPresenter = new NotificationPresenter(this);
        mNotificationListAdapter = new NotificationAdapter(mListMemberDay, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mNotificationListAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);
        mNotificationPresenter.loadNotifications();
    }

    private void refresh() {
        mSwipeRefreshLayout.setRefreshing(false);
        mNotificationPresenter.loadNotifications();
    }

    @Override
    public void onLoadNotificationSuccess(List<Obj_Notification_Item> list) {
        showHideLoading(false);
        mListMemberDay.clear();
        unreadMemberDay = 0;
        String readIds = SharedPreferencesUtil.getInstance().preferences.getString("list_read_notification_ids", null);
        // Login is taken as the presence of a stored access_token.
        isLogin = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null;
        for (Obj_Notification_Item item : list) {
            if (!isLogin) {
                // For a guest the stored ids decide, replacing whatever isRead the server sent.
                item.isRead = isRead(item.id, readIds) ? 1 : 0;
            }
            // Items of any other type are neither listed nor counted.
            if ("store".equals(item.type) || "member".equals(item.type)) {
                mListMemberDay.add(item);
                if (item.isRead == 0) unreadMemberDay++;
            }
        }
        // Ordered by the items' own compareTo.
        Collections.sort(mListMemberDay);
        updateBadge(unreadMemberDay);
        mNotificationListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadNotificationFailed(Object error) {
        showHideLoading(false);
    }

    @Override
    public void recyclerViewListClicked(View v, int position) {
        notification_item = mListMemberDay.get(position);
        isLogin = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null;
        // Only here does opening the store wait for the server: goToDetails runs from
        // onUpdateReadSuccess or onUpdateReadFailed.
        if (isLogin && notification_item.isRead == 0) {
            mNotificationPresenter.markRead(notification_item.id);
        } else {
            if (notification_item.isRead == 0) {
                markItemRead();
                saveReadNoti(notification_item.id);
                // Sent only when this tap changed the item from unread to read.
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent("UPDATE_READ"));
            }
            goToDetails();
        }
        // The tracking URL is handled on every tap, before any server reply.
        FenvalorSdk.handleTrackingUrl(notification_item.trackingUrl);
    }

    private void goToDetails() {
        // Set before the store screen starts so its back button can see it.
        isFromNoti_memberday = true;
        StoreDetailActivity.startStoreDetailActivity(requireActivity(), notification_item.source_id);
    }

    private void markItemRead() {
        notification_item.isRead = 1;
        // The count never goes below 0.
        if (unreadMemberDay > 0) unreadMemberDay--;
        updateBadge(unreadMemberDay);
        mNotificationListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateReadSuccess() {
        showHideLoading(false);
        markItemRead();
        goToDetails();
    }

    @Override
    public void onUpdateReadFailed(Object error) {
        showHideLoading(false);
        // The store still opens when the server call fails, and the item stays unread.
        goToDetails();
    }

    @Override
    public void onUpdateReadAllSuccess() {
        showHideLoading(false);
        // Every listed item becomes read and the count 0; the guest branch of doDelAll also ends
        // here without any server call.
        for (Obj_Notification_Item item : mListMemberDay) {
            item.isRead = 1;
        }
        unreadMemberDay = 0;
        updateBadge(0);
        mNotificationListAdapter.notifyDataSetChanged();
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent("UPDATE_READ"));
    }

    @Override
    public void onUpdateReadAllFailed(Object error) {
        showHideLoading(false);
    }

    public void updateBadge(int number) {
        if (getActivity() instanceof NotificationActivity) {
            ((NotificationActivity) getActivity()).setRunReadMemberDay(number);
        }
    }

    public void showConfirm() {
        ConfirmDelAllDialog dialog = new ConfirmDelAllDialog(getActivity());
        dialog.deleteAllAction = this;
        dialog.show();
    }

    @Override
    public void doDelAll() {
        // Logged in: the server marks all as read behind a progress dialog, and the outcome
        // arrives in onUpdateReadAllSuccess or onUpdateReadAllFailed.
        if (isLogin) {
            mNotificationPresenter.markAllRead();
            DialogUtils.showProgress(requireActivity(), true);
        } else {
            // Guest: each listed id is stored, with ones already saved skipped, and the all-read
            // result is then applied locally.
            for (Obj_Notification_Item item : mListMemberDay) {
                saveReadNoti(item.id);
            }
            onUpdateReadAllSuccess();
        }
    }
}
