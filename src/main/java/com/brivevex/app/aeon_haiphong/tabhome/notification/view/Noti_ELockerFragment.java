/*
 * Shows the e-locker notifications in a RecyclerView, loading them through NotiElockerPresenter
 * and reacting to its callbacks. Every load rebuilds the unread counters unreadELocker and the
 * inherited totalNotifiUnread. Each item marked read then decrements them, together with the
 * stored "total_noti_unread" preference. Tapping an unread item first marks it read on the server,
 * then opens a detail dialog. Mark-all goes to the server when a token exists; otherwise it
 * records ids through Noti_MemberdayFragment.saveReadNoti. Afterwards it sends READ_ALL or
 * READ_ALL_LOCAL plus UPDATE_READ local broadcasts, which this fragment also receives and answers
 * with a reload.
 */
package com.brivevex.app.aeon_haiphong.tabhome.notification.view;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.R;
import com.brivevex.app.aeon_haiphong.tabhome.notification.object.Obj_Notification_Elocker_Item;
import com.brivevex.app.aeon_haiphong.tabhome.notification.presenter.NotiElockerContract;
import com.brivevex.app.aeon_haiphong.tabhome.notification.presenter.NotiElockerPresenter;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.Logger;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.screen_notification.view.ConfirmDelAllDialog;
import com.brivevex.app.ui.feature.screen_notification.view.Noti_MemberdayFragment;
import com.brivevex.app.ui.feature.screen_notification.view.NotificationActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Noti_ELockerFragment extends BaseFragment implements NotiElockerContract.Noti_Elocker_View, NotificationElockerAdapter.RecyclerViewClickListener, ConfirmDelAllDialog.IDeleteAllAction {
    RecyclerView mRecyclerViewNotification;
    SwipeRefreshLayout mEventSwipeRefreshLayout;
    private NotificationElockerAdapter mNotificationListAdapter;
    private NotiElockerPresenter mNotificationPresenter;
    /**
     * This single list instance is shared with the adapter and is only ever cleared and refilled
     * in place. Replacing it would leave the adapter showing a stale list.
     */
    private final List<Obj_Notification_Elocker_Item> mListELocker = new ArrayList<>();
    /**
     * Holds the item from the last tap. onUpdaeReadElockerSuccess marks this item read and opens
     * it, so it must be set before updateReadNotificationElocker is called.
     */
    private Obj_Notification_Elocker_Item notification_item;
    /**
     * Set from whether an "access_token" is stored, both on each successful load and on each tap.
     * Until one of those runs it stays false, so doDelAll takes the local path.
     */
    private boolean isLogin;
    /**
     * Count of unread items in the current list. It is reset before each load and recounted in the
     * success callback; without the reset, a reload would add to the old count.
     */
    private int unreadELocker = 0;
    /**
     * Only doDelAll clears this flag, so the read-all success path sends broadcasts only for a
     * mark-all started here. The receivers and the end of each send set it back to true.
     */
    private boolean isBroadcast = true;
    public static boolean isFromNotiELocker = false;

    @Override
    protected int getLayoutResID() {
        return R.layout.notification_fragment;
    }

    /**
     * Registers both receivers before the first load, so broadcasts arriving during it are not
     * missed. Both are unregistered in onDestroy.
     */
    @Override
    protected void iniView(View rootView) {
        mRecyclerViewNotification = rootView.findViewById(R.id.rvEvent);
        mEventSwipeRefreshLayout = rootView.findViewById(R.id.srl_event_list);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mNotiReadAllReceiver, new IntentFilter("READ_ALL"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mNotiReadAllLocalReceiver, new IntentFilter("READ_ALL_LOCAL"));

        // Counters start from zero because the load callback increments them once per unread item.
        unreadELocker = 0;
        totalNotifiUnread = 0;
        mNotificationPresenter = new NotiElockerPresenter(this);
        mNotificationListAdapter = new NotificationElockerAdapter(mListELocker, this);
        mRecyclerViewNotification.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewNotification.setAdapter(mNotificationListAdapter);
        registerViewEvent();
        Logger.e("load elocker");
        // The progress dialog opens right after the request is queued. Both load callbacks close
        // it.
        mNotificationPresenter.doLoadNotificationElocker();
        DialogUtils.showHideProgressDialog(getActivity(), true);
    }

    private void registerViewEvent() {
        mEventSwipeRefreshLayout.setOnRefreshListener(() -> refresh());
    }

    /**
     * Swipe-to-refresh handler, also used by both receivers. It empties the list at once and hides
     * the swipe spinner, then shows the progress dialog while the presenter reloads.
     */
    private void refresh() {
        unreadELocker = 0;
        totalNotifiUnread = 0;
        // The list is cleared and the adapter notified together, so the RecyclerView never indexes
        // into items that were removed.
        mListELocker.clear();
        mNotificationListAdapter.notifyDataSetChanged();
        mEventSwipeRefreshLayout.setRefreshing(false);
        mNotificationPresenter.doLoadNotificationElocker();
        DialogUtils.showHideProgressDialog(getActivity(), true);
    }

    /**
     * Replaces the list with the sorted result and recounts unread items. For example, three items
     * with isRead 0, 1 and 0 give unreadELocker = 2, and updateBadge(2) is passed to the host
     * activity.
     */
    @Override
    public void onLoadNotificationElockerSuccess(List<Obj_Notification_Elocker_Item> object) {
        DialogUtils.showHideProgressDialog(getActivity(), false);
        mListELocker.clear();
        // Sorts in place by Obj_Notification_Elocker_Item.compareTo, so the newest created_at
        // comes first.
        Collections.sort(object);
        // Login state is refreshed here so that a later doDelAll picks the right path.
        isLogin = SharedPreferencesUtil.getInstance().getString("access_token", null) != null;
        for (Obj_Notification_Elocker_Item i : object) {
            mListELocker.add(i);
            if (i.isRead == 0) unreadELocker++;
            if (i.isRead == 0) totalNotifiUnread++;
        }
        updateBadge(unreadELocker);
        mNotificationListAdapter.notifyDataSetChanged();
    }

    /**
     * Shows an error dialog only when the fragment is still attached, the error is an ApiErrorObj
     * and no other dialog from DialogUtils is open. This keeps repeated failures from stacking
     * dialogs.
     */
    @Override
    public void onLoadNotificationElockerFailed(Object errObject) {
        DialogUtils.showHideProgressDialog(getActivity(), false);
        if (isAdded() && errObject instanceof ApiErrorObj) {
            if (!DialogUtils.isDialogShowing()) {
                ApiErrorObj error = (ApiErrorObj) errObject;
                // Status -2 selects the no-internet title. Every other status uses the generic
                // error title, and both show the server message.
                if (error.getStatus() == -2) {
                    DialogUtils.showDialog(getActivity(), getString(R.string.no_internet), ((ApiErrorObj) errObject).getMessage(),
                            getString(R.string.dialog_ok), (dialogInterface, i) -> dialogInterface.dismiss());
                } else {
                    DialogUtils.showDialog(getActivity(), getString(R.string.dialog_title_error), ((ApiErrorObj) errObject).getMessage(),
                            getString(R.string.dialog_ok), (dialogInterface, i) -> dialogInterface.dismiss());
                }
            }
        }
    }

    /**
     * Runs after the server accepts the read mark for notification_item. The local copy is flipped
     * to read rather than reloaded, and the detail dialog then opens. For example, a stored
     * "total_noti_unread" of 5 becomes 4.
     */
    @Override
    public void onUpdaeReadElockerSuccess() {
        DialogUtils.showHideProgressDialog(getActivity(), false);
        unreadELocker--;
        totalNotifiUnread--;
        updateBadge(unreadELocker);
        notification_item.isRead = 1;
        mNotificationListAdapter.notifyDataSetChanged();
        goToDetails(notification_item);
        int total = SharedPreferencesUtil.getInstance().getInt("total_noti_unread", 0);
        --total;
        SharedPreferencesUtil.getInstance().put("total_noti_unread",total);
    }

    /**
     * On failure only the progress dialog closes. The item stays unread and its details are not
     * shown.
     */
    @Override
    public void onUpdateReadElockerFailed(Object errObject) {
        DialogUtils.showHideProgressDialog(getActivity(), false);
    }

    /**
     * Same dialog rules as onLoadNotificationElockerFailed, with anonymous listeners instead of
     * lambdas.
     */
    @Override
    public void onUpdateReadAllFailed(Object errObject) {
        DialogUtils.showHideProgressDialog(getActivity(), false);
        if (isAdded() && errObject instanceof ApiErrorObj) {
            if (!DialogUtils.isDialogShowing()) {
                ApiErrorObj error = (ApiErrorObj) errObject;
                if (error.getStatus() == -2) {
                    DialogUtils.showDialog(getActivity(), getString(R.string.no_internet), ((ApiErrorObj) errObject).getMessage(),
                            getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                } else {
                    DialogUtils.showDialog(getActivity(), getString(R.string.dialog_title_error), ((ApiErrorObj) errObject).getMessage(),
                            getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }
            }
        }
    }

    /**
     * Server-side mark-all succeeded: the stored total becomes 0 and every loaded item is flagged
     * read.
     */
    @Override
    public void onUpdateReadAllSuccess() {
        DialogUtils.showHideProgressDialog(getActivity(), false);
        SharedPreferencesUtil.getInstance().put("total_noti_unread",0);
        // Sends only when doDelAll started this request. This fragment also receives READ_ALL, so
        // its own receiver then reloads the list.
        if (!isBroadcast) {
            Intent i = new Intent("READ_ALL");
            Intent i2 = new Intent("UPDATE_READ");
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(i);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(i2);
        }
        isBroadcast = true;
        for (Obj_Notification_Elocker_Item item : mListELocker)
            item.isRead = 1;
        mNotificationListAdapter.notifyDataSetChanged();
    }

    /**
     * Position indexes mListELocker directly, so the list must match what the adapter shows. Taps
     * do nothing without a stored access token.
     */
    @Override
    public void recyclerViewListClicked(View v, int position) {
        notification_item = mListELocker.get(position);
        isLogin = SharedPreferencesUtil.getInstance().getString("access_token", null) != null;
        Logger.e("------>login " + isLogin);
        if (isLogin) {
            // Read items open immediately. Unread items first go to the server, and their details
            // open in onUpdaeReadElockerSuccess.
            if (notification_item.isRead == 1) {
                goToDetails(notification_item);
            } else {
                mNotificationPresenter.updateReadNotificationElocker(notification_item.id);
            }
        }
    }

    /**
     * Confirm action from ConfirmDelAllDialog, wired in showConfirm. Clearing isBroadcast marks
     * this fragment as the sender of the follow-up broadcasts.
     */
    @Override
    public void doDelAll() {
        isBroadcast = false;
        // Without login, read state is kept locally by id through saveReadNoti and no request is
        // made. Broadcasts go out right away, and this fragment's own READ_ALL_LOCAL receiver then
        // runs too.
        if (!isLogin) {
            for (Obj_Notification_Elocker_Item item : mListELocker) {
                Noti_MemberdayFragment.saveReadNoti(item.id);
                item.isRead = 1;
            }
            updateBadge(0);
            SharedPreferencesUtil.getInstance().put("total_noti_unread",0);
            mNotificationListAdapter.notifyDataSetChanged();
            if (!isBroadcast) {
                Intent i = new Intent("READ_ALL_LOCAL");
                Intent i2 = new Intent("UPDATE_READ");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(i);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(i2);
            }
            isBroadcast = true;
        } else {
            // With login, the broadcasts and the list update wait for onUpdateReadAllSuccess or
            // onUpdateReadAllFailed.
            mNotificationPresenter.upReadAllNotification();
            DialogUtils.showHideProgressDialog(getActivity(), true);
        }

    }


    /**
     * Sets this fragment as the dialog's action handler, so confirming the dialog calls doDelAll.
     */
    public void showConfirm() {
        ConfirmDelAllDialog confirmDelAllDialog = new ConfirmDelAllDialog(getActivity());
        confirmDelAllDialog.iDeleteAllAction = Noti_ELockerFragment.this;
        confirmDelAllDialog.show();
    }

    /**
     * Builds and shows a detail dialog with the item's title and content and an icon chosen by
     * type.
     */
    void goToDetails(Obj_Notification_Elocker_Item item) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        View dialogEvent = getLayoutInflater().inflate(R.layout.dialog_detail_noti_elocker, null);
        dialogBuilder.setView(dialogEvent);
        AlertDialog alertDialog = dialogBuilder.create();

        ImageView ivLogoNoti = dialogEvent.findViewById(R.id.ivLogoNoti);

        // Each known type maps to one drawable; the two time-warning types share the running-out
        // icon. Any other type loads nothing, so the ImageView keeps whatever the layout gives it.
        switch (item.type) {
            case "BOX_BOOKING_SUBMITTED":
                Glide.with(AeonApplication.getContext())
                        .load(R.drawable.elocker_booking_completed)
                        .apply(new RequestOptions().placeholder(R.drawable.images_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(ivLogoNoti);
                break;
            case "BOX_BOOKING_AT_HUB_FOR_COLLECTION":
                Glide.with(AeonApplication.getContext())
                        .load(R.drawable.elocker_successful_depositary)
                        .apply(new RequestOptions().placeholder(R.drawable.images_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(ivLogoNoti);
                break;
            case "BOX_BOOKING_DELIVERED":
                Glide.with(AeonApplication.getContext())
                        .load(R.drawable.elocker_successful_receipt)
                        .apply(new RequestOptions().placeholder(R.drawable.images_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(ivLogoNoti);
                break;
            case "BOX_BOOKING_REMIND_TIME_15_MIN":
            case "BOX_BOOKING_END_TIME_30_MIN":
                Glide.with(AeonApplication.getContext())
                        .load(R.drawable.elocker_time_running_out)
                        .apply(new RequestOptions().placeholder(R.drawable.images_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(ivLogoNoti);
                break;
            case "BOX_BOOKING_NOT_USED":
                Glide.with(AeonApplication.getContext())
                        .load(R.drawable.elocker_cabinet_is_clean)
                        .apply(new RequestOptions().placeholder(R.drawable.images_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(ivLogoNoti);
                break;
            case "BOX_BOOKING_DELIVERY_FAIL":
                Glide.with(AeonApplication.getContext())
                        .load(R.drawable.elocker_pickup_time_run_out)
                        .apply(new RequestOptions().placeholder(R.drawable.images_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(ivLogoNoti);
                break;
        }

        TextView txtTitle = dialogEvent.findViewById(R.id.txtTitle);
        TextView txtMessage = dialogEvent.findViewById(R.id.txtContent);

        txtTitle.setText(item.title);
        txtMessage.setText(item.content);

        dialogEvent.findViewById(R.id.btnDone).setFocusable(false);
        dialogEvent.findViewById(R.id.btnDone).setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        // The transparent window background means only the inflated layout's own drawing is
        // visible around the content.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    /**
     * Passes the count to the host activity's setRunReadElocker. A ClassCastException from another
     * host, or a NullPointerException when detached, is swallowed, so the badge simply does not
     * change.
     */
    void updateBadge(int un) {
        try {
            ((NotificationActivity) getActivity()).setRunReadElocker(un);
        } catch (Exception e) {
            // Ignored when the fragment is not hosted by NotificationActivity
        }
    }

    /**
     * Handles READ_ALL. It reloads from the server so read flags come from the server rather than
     * from local edits.
     */
    private final BroadcastReceiver mNotiReadAllReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isBroadcast = true;
            refresh();
        }
    };

    /**
     * Handles READ_ALL_LOCAL. It saves each current id as read, then reloads; after refresh clears
     * the list, read state persists only through saveReadNoti.
     */
    private final BroadcastReceiver mNotiReadAllLocalReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isBroadcast = true;
            for (Obj_Notification_Elocker_Item item : mListELocker) {
                Noti_MemberdayFragment.saveReadNoti(item.id);
                item.isRead = 1;
            }
            refresh();
            mNotificationListAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Unregisters both receivers. Any exception, such as one from a null activity, is printed, and
     * super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mNotiReadAllReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mNotiReadAllLocalReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
