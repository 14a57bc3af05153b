package com.brivevex.app.ui.feature.screen_notification.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import compat.ReceiverCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.RetrofitClientNotification;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.screen_notification.object.Obj_Notification_Elocker_Item;
import com.brivevex.app.ui.feature.screen_notification.presenter.NotiElockerContract$Noti_Elocker_View;
import com.brivevex.app.ui.feature.screen_notification.presenter.NotiElockerPresenter;
import com.brivevex.app.ui.feature.screen_notification.service.INotiElockerService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Noti_ELockerFragment extends BaseFragment implements NotiElockerContract$Noti_Elocker_View, NotificationElockerAdapter.RecyclerViewClickListener, ConfirmDelAllDialog.IDeleteAllAction
{
    public static boolean isFromNotiELocker = false;

    RecyclerView mRecyclerViewNotification;
    SwipeRefreshLayout mEventSwipeRefreshLayout;
    private final List<Obj_Notification_Elocker_Item> mListELocker = new ArrayList<>();

    private NotificationElockerAdapter mNotificationListAdapter;
    private Obj_Notification_Elocker_Item notification_item;
    private int unreadELocker = 0;

    private NotiElockerPresenter mNotificationPresenter;
    private boolean isLogin, isBroadcast = true;

    private final BroadcastReceiver mNotiReadAllReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Marks the next read-all as coming from another screen, so onUpdateReadAllSuccess
            // does not send it again.
            isBroadcast = true;
            refresh();
        }
    };

    private final BroadcastReceiver mNotiReadAllLocalReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            isBroadcast = true;
            for (Obj_Notification_Elocker_Item item : mListELocker) {
                Noti_MemberdayFragment.saveReadNoti(item.id);
                item.isRead = 1;
            }

            refresh();
            // refresh() has already cleared mListELocker, so this redraws an empty list until the
            // reload returns.
            mNotificationListAdapter.notifyDataSetChanged();
        }
    };

    public Noti_ELockerFragment()
    {
        // Required empty public constructor
    }

    @Override
    public int getLayoutResID()
    {
        return R.layout.notification_fragment;
    }

    @Override
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public void iniView(View view) {
        mRecyclerViewNotification = view.findViewById(R.id.rvEvent);
        mEventSwipeRefreshLayout = view.findViewById(R.id.srl_event_list);

        IntentFilter filter = new IntentFilter("READ_ALL");
        IntentFilter f2 = new IntentFilter("READ_ALL_LOCAL");

        // The SuppressLint above covers the older branch, where registerReceiver is called without
        // export flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.register(requireContext(), mNotiReadAllReceiver, filter);
            ReceiverCompat.register(requireContext(), mNotiReadAllLocalReceiver, f2);
        } else {
            requireContext().registerReceiver(mNotiReadAllReceiver, filter);
            requireContext().registerReceiver(mNotiReadAllLocalReceiver, f2);
        }

        unreadELocker = 0;
        totalNotifiUnread = 0;

        mNotificationPresenter = new NotiElockerPresenter();
        mNotificationPresenter.fragment = this;
        mNotificationPresenter.service = RetrofitClientNotification.getRetrofit().create(INotiElockerService.class);
        mNotificationListAdapter = new NotificationElockerAdapter();
        // The adapter shares this list instance, so clear/add on mListELocker changes what it
        // shows after notifyDataSetChanged.
        mNotificationListAdapter.items = mListELocker;
        mNotificationListAdapter.listener = this;
        mNotificationListAdapter.typeface = ResourcesCompat.getFont(AeonApplication.getContext(), R.font.montserrat_semibold);
        mRecyclerViewNotification.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewNotification.setAdapter(mNotificationListAdapter);

        registerViewEvent();
        refresh();
    }

    @Override
    public void onDestroy()
    {
        // unregisterReceiver throws if a receiver is not registered, e.g. when iniView never ran.
        // requireContext throws once detached. Either way super.onDestroy still runs.
        try
        {
            requireContext().unregisterReceiver(mNotiReadAllReceiver);
            requireContext().unregisterReceiver(mNotiReadAllLocalReceiver);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public void onUpdaeReadElockerSuccess() {
        // notification_item is the row set in recyclerViewListClicked before markRead was called.
        DialogUtils.showProgress(getActivity(), false);
        // Takes exactly one off every unread count, e.g. a badge of 3 becomes 2.
        unreadELocker--;
        totalNotifiUnread--;
        updateBadge(unreadELocker);

        notification_item.isRead = 1;
        mNotificationListAdapter.notifyDataSetChanged();
        goToDetails(notification_item);
        // Keeps the stored total in step with the badge: a stored 5 is written back as 4.
        int unread = SharedPreferencesUtil.getInstance().preferences.getInt("total_noti_unread", 0);
        unread--;
        SharedPreferencesUtil.getInstance().putInt(unread, "total_noti_unread");
    }

    @Override
    public void onUpdateReadAllSuccess() {
        DialogUtils.showProgress(getActivity(), false);
        SharedPreferencesUtil.getInstance().putInt(0, "total_noti_unread");

        // Only the fragment that started read-all forwards it to the rest of the app. When the
        // receivers trigger a reload, isBroadcast is already true, so the broadcast is not sent
        // again.
        if (!isBroadcast) {
            Intent intent = new Intent("READ_ALL");
            // setPackage limits delivery to receivers in this app.
            intent.setPackage(requireContext().getPackageName());
            Intent i2 = new Intent("UPDATE_READ");
            i2.setPackage(requireContext().getPackageName());
            requireContext().sendBroadcast(intent);

            requireContext().sendBroadcast(i2);
        }
        isBroadcast = true;
        for (Obj_Notification_Elocker_Item item : mListELocker)
        {
            item.isRead = 1;
        }
        mNotificationListAdapter.notifyDataSetChanged();
    }

    @Override
    public void doDelAll()
    {
        // Cleared so that a read-all started here sends the READ_ALL or READ_ALL_LOCAL broadcast.
        // Since it is false at this point, the broadcast block below always runs when logged out.
        isBroadcast = false;
        if (!isLogin) {
            // Logged-out users have no server state, so read ids are stored locally through
            // Noti_MemberdayFragment.saveReadNoti and the badge and stored total are set to 0.
            for (Obj_Notification_Elocker_Item item : mListELocker) {
                Noti_MemberdayFragment.saveReadNoti(item.id);
                item.isRead = 1;
            }
            updateBadge(0);
            SharedPreferencesUtil.getInstance().putInt(0, "total_noti_unread");
            mNotificationListAdapter.notifyDataSetChanged();

            if (!isBroadcast) {
                Intent intent = new Intent("READ_ALL_LOCAL");
                intent.setPackage(requireContext().getPackageName());
                Intent i2 = new Intent("UPDATE_READ");
                i2.setPackage(requireContext().getPackageName());

                requireContext().sendBroadcast(intent);
                requireContext().sendBroadcast(i2);
            }
            // Set back only after sending. This fragment's own receivers also listen for these
            // actions and reload when they fire.
            isBroadcast = true;
        }
        else {
            // The progress dialog is hidden again in onUpdateReadAllSuccess or
            // onUpdateReadAllFailed.
            mNotificationPresenter.markAllRead();
            DialogUtils.showProgress(getActivity(), true);
        }
    }

    @Override
    public void onLoadNotificationElockerSuccess(List<Obj_Notification_Elocker_Item> notification_items) {
        DialogUtils.showProgress(getActivity(), false);
        mListELocker.clear();
        // Sorts the caller's list in place using the items' natural ordering.
        Collections.sort(notification_items);

        // isLogin is decided by whether an access token is stored. doDelAll relies on the value
        // set here or on the last item click.
        isLogin = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null;

        // The counters are added to, not reset, so they must be zeroed before each load. refresh()
        // and iniView do that.
        for (Obj_Notification_Elocker_Item item : notification_items)
        {
            mListELocker.add(item);

            if (item.isRead == 0)
                unreadELocker++;

            if (item.isRead == 0) {
                totalNotifiUnread++;
            }
        }

        updateBadge(unreadELocker);
        mNotificationListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateReadElockerFailed(Object error) {
        DialogUtils.showProgress(getActivity(), false);
    }

    @Override
    public void onUpdateReadAllFailed(Object error) {

        DialogUtils.showProgress(getActivity(), false);
        // Errors that are not ApiErrorObj, or arrive after the fragment is detached, are dropped
        // silently once the progress dialog is hidden.
        if(!isAdded() || !(error instanceof ApiErrorObj))
            return;

        // Avoids stacking a second dialog on one already showing.
        if(DialogUtils.isDialogShowing())
            return;

        ApiObj apiObj = (ApiErrorObj) error;
        // Show no internet dialog
        if(apiObj.getStatus() == -2)
        {
            DialogUtils.showDialogWithTitle(
                    getActivity(),
                    getString(R.string.no_internet),
                    apiObj.getMessage(),getString(R.string.dialog_ok),
                    (dialog, which) -> dialog.dismiss());

        }
        // Show error dialog
        else
        {
            DialogUtils.showDialogWithTitle(
                    getActivity(),
                    getString(R.string.dialog_title_error),
                    apiObj.getMessage(),
                    getString(R.string.dialog_ok),
                    (dialog, which) -> dialog.dismiss());

        }

    }

    @Override
    public void onLoadNotificationElockerFailed(Object error) {
        DialogUtils.showProgress(getActivity(), false);
        // Same guards as onUpdateReadAllFailed: detached or non-ApiErrorObj errors and an open
        // dialog suppress the message.
        if(!isAdded() || !(error instanceof ApiErrorObj))
            return;

        if(DialogUtils.isDialogShowing())
            return;

        ApiObj apiObj = (ApiErrorObj) error;
        // Show no internet dialog
        if(apiObj.getStatus() == -2)
        {
            DialogUtils.showDialogWithTitle(
                    getActivity(),
                    getString(R.string.no_internet),
                    apiObj.getMessage(),getString(R.string.dialog_ok),
                    (dialog, which) -> dialog.dismiss());

        }
        // Show error dialog
        else
        {
            DialogUtils.showDialogWithTitle(
                    getActivity(),
                    getString(R.string.dialog_title_error),
                    apiObj.getMessage(),
                    getString(R.string.dialog_ok),
                    (dialog, which) -> dialog.dismiss());

        }
    }

    private void refresh()
    {
        unreadELocker = 0;
        totalNotifiUnread = 0;
        mListELocker.clear();
        mNotificationListAdapter.notifyDataSetChanged();
        // Stops the pull-to-refresh spinner at once. The progress dialog shown below stands in
        // until a load callback hides it.
        mEventSwipeRefreshLayout.setRefreshing(false);

        mNotificationPresenter.loadNotificationElocker();
        DialogUtils.showProgress(getActivity(), true);
    }

    private void registerViewEvent() {
        mEventSwipeRefreshLayout.setOnRefreshListener(() -> refresh());
    }

    @Override
    public void recyclerViewListClicked(View v, int position) {
        // Logged-out clicks do nothing. Already-read items open directly, while unread ones open
        // only after markRead succeeds.
        notification_item = mListELocker.get(position);

        isLogin = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null;
        if (isLogin) {
            if (notification_item.isRead == 1) {
                goToDetails(notification_item);
            }
            else {
                mNotificationPresenter.markRead(notification_item.id);
            }
        }
    }

    public void updateBadge(int total)
    {
        // Fails silently when the host is not a NotificationActivity or the fragment has no
        // activity.
        try {
            ((NotificationActivity) getActivity()).setRunReadElocker(total);
        }
        catch (Exception ignored){

        }
    }

    public void goToDetails(Obj_Notification_Elocker_Item item)
    {
        // Mall ids 15, 6, 20, 21 and 22 open the locker info screen, and 9 shows the local detail
        // dialog. Any other mall id makes a click a no-op.
        switch (MallConfigs.getInstance().getMallId())
        {
            case 15:
            case 6:
            case 20:
            case 21:
            case 22:
                getAMLockerInfo(true, item.type);
                break;

            case 9:
                showDialogDetail(item);
                break;
        }
    }

    public void showConfirm() {
        ConfirmDelAllDialog dialog = new ConfirmDelAllDialog(getActivity());
        dialog.deleteAllAction = this;
        dialog.show();
    }

    private void showDialogDetail(Obj_Notification_Elocker_Item item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = this.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_detail_noti_elocker, null);
        builder.setView(dialogView);

        AlertDialog detail = builder.create();

        ImageView ivLogoNoti = dialogView.findViewById(R.id.ivLogoNoti);
        // A type not listed here loads no image, and ivLogoNoti keeps whatever the layout gives
        // it. The two reminder types share one image.
        switch (item.type) {
            case "BOX_BOOKING_SUBMITTED":
                Glide.with(AeonApplication.getContext())
                        .load(R.drawable.elocker_booking_completed)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.images_placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(ivLogoNoti);
                break;

            case "BOX_BOOKING_DELIVERED":
                Glide.with(AeonApplication.getContext())
                        .load(R.drawable.elocker_successful_receipt)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.images_placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(ivLogoNoti);
                break;

            case "BOX_BOOKING_END_TIME_30_MIN":
            case "BOX_BOOKING_REMIND_TIME_15_MIN":
                Glide.with(AeonApplication.getContext())
                        .load(R.drawable.elocker_time_running_out)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.images_placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(ivLogoNoti);
                break;

            case "BOX_BOOKING_DELIVERY_FAIL":
                Glide.with(AeonApplication.getContext())
                        .load(R.drawable.elocker_pickup_time_run_out)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.images_placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(ivLogoNoti);
                break;

            case "BOX_BOOKING_NOT_USED":
                Glide.with(AeonApplication.getContext())
                        .load(R.drawable.elocker_cabinet_is_clean)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.images_placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(ivLogoNoti);
                break;

            case "BOX_BOOKING_AT_HUB_FOR_COLLECTION":
                Glide.with(AeonApplication.getContext())
                        .load(R.drawable.elocker_successful_depositary)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.images_placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(ivLogoNoti);
                break;
        }

        TextView txtTitle = dialogView.findViewById(R.id.txtTitle);
        TextView txtContent = dialogView.findViewById(R.id.txtContent);

        txtTitle.setText(item.title);
        txtContent.setText(item.content);

        View btnDone = dialogView.findViewById(R.id.btnDone);
        btnDone.setFocusable(false);
        btnDone.setOnClickListener(v -> detail.dismiss());

        Window window = detail.getWindow();
        // A transparent window lets only the inflated layout's own background show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        detail.setCancelable(true);
        detail.show();
    }
}
