/*
 * Shows a paged list of e-commerce notifications, loading ten at a time through NotiEcomPresenter,
 * which reports back through the onLoad and onUpdate callbacks here. The list field is handed to
 * NotificationEcomAdapter by reference, so each change to it is followed by notifyDataSetChanged.
 * Resuming, swiping, or receiving READ_ALL or READ_ALL_LOCAL clears the list and reloads from page
 * 1. Scrolling near the end fetches the next page until a short or empty page marks the end. With
 * an access token stored, a tap marks the item read on the server, then broadcasts
 * NAVIGATE_TO_ECOM_TAB and finishes the activity; read-all results are shared with other screens
 * through package-scoped broadcasts.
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

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.RetrofitClientNotification;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.screen_notification.object.ecom.ListNotificationEcom;
import com.brivevex.app.ui.feature.screen_notification.object.ecom.Obj_Notification_Ecom_Item;
import com.brivevex.app.ui.feature.screen_notification.presenter.NotiEcomContract$Noti_Ecom_View;
import com.brivevex.app.ui.feature.screen_notification.presenter.NotiEcomPresenter;
import com.brivevex.app.ui.feature.screen_notification.service.INotiEcomService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class Noti_EcomFragment extends BaseFragment implements NotiEcomContract$Noti_Ecom_View, NotificationEcomAdapter.RecyclerViewClickListener, ConfirmDelAllDialog.IDeleteAllAction {

    /**
     * Backing list for the adapter, which holds this same instance; it is cleared on every refresh
     * and appended page by page.
     */
    private final List<Obj_Notification_Ecom_Item> mListECom = new ArrayList<>();
    RecyclerView mRecyclerViewNotification;
    SwipeRefreshLayout mEventSwipeRefreshLayout;
    /**
     * mIsLoading blocks the scroll listener from starting a second request while one is pending;
     * mIsEnd stops further paging; isLogin is recomputed from the stored access token on each load
     * and tap.
     */
    private boolean mIsLoading, mIsEnd, isLogin;
    /**
     * Unread items among those loaded since the last refresh; it is what the activity badge shows.
     */
    private int unreadCount = 0;
    /**
     * Page number last reported by the server, 0 before the first page arrives; the next request
     * asks for this plus one.
     */
    private int currentPage = 0;
    private int pageLimit = 10;
    /**
     * False only while a read-all started here by doDelAll is in progress; it decides whether this
     * fragment announces the result by broadcast, and the receivers set it back to true.
     */
    private boolean isBroadcast = true;
    private NotificationEcomAdapter mNotificationListAdapter;
    private NotiEcomPresenter mNotificationPresenter;
    /**
     * Item last tapped, kept so onUpdaeReadEcomSuccess knows which notice markRead succeeded for.
     */
    private Obj_Notification_Ecom_Item notification_item;
    private final BroadcastReceiver mNotiReadAllReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Marks the coming refresh as caused by a broadcast; this receiver also matches
            // READ_ALL sent by this fragment itself.
            isBroadcast = true;
            refresh();
        }
    };
    private final BroadcastReceiver mNotiReadAllLocalReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isBroadcast = true;
            // Records each loaded id through Noti_MemberdayFragment.saveReadNoti and flags it read
            // before refresh clears the list and loads it again.
            for (Obj_Notification_Ecom_Item item : mListECom) {
                Noti_MemberdayFragment.saveReadNoti(item.id);
                item.isRead = true;
            }
            refresh();
            mNotificationListAdapter.notifyDataSetChanged();
        }
    };
    // Loads the next page once the list is scrolled close to its end
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Checked only when the scroll state changes. With 10 items and the last fully visible
            // position at 8, 10 <= 8 + 2 triggers a load; at position 7, 10 <= 9 does not.
            if (recyclerView.getAdapter().getItemCount() <= layoutManager.findLastCompletelyVisibleItemPosition() + 2) {
                if (!mIsLoading) {
                    mIsLoading = true;
                    loadMore();
                }
            }
        }
    };

    private void handleSwipeRefresh() {
        refresh();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.notification_fragment;
    }

    /**
     * Once the end is reached, it releases the mIsLoading flag the scroll listener just set, so
     * the list can page again after a refresh.
     */
    private void loadMore() {
        if (!mIsEnd) {
            DialogUtils.showProgress(getActivity(), true);
            mNotificationPresenter.loadNotificationEcom(currentPage + 1, pageLimit);
        } else
            mIsLoading = false;
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public void iniView(View rootView) {
        mRecyclerViewNotification = rootView.findViewById(R.id.rvEvent);
        mEventSwipeRefreshLayout = rootView.findViewById(R.id.srl_event_list);
        IntentFilter filter = new IntentFilter("READ_ALL");
        IntentFilter filter2 = new IntentFilter("READ_ALL_LOCAL");
        // API 33 and later take an explicit export flag; older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(mNotiReadAllReceiver,filter, Context.RECEIVER_EXPORTED);
            requireContext().registerReceiver(mNotiReadAllLocalReceiver,filter2, Context.RECEIVER_EXPORTED);
        } else {
            requireContext().registerReceiver(mNotiReadAllReceiver,filter);
            requireContext().registerReceiver(mNotiReadAllLocalReceiver,filter2);
        }

        // Counters start from zero, since onLoadNotificationEcomSuccess only adds to them.
        unreadCount = 0;
        totalNotifiUnread = 0;
        NotiEcomPresenter presenter = new NotiEcomPresenter();
        presenter.fragment = this;
        presenter.service = RetrofitClientNotification.getRetrofit().create(INotiEcomService.class);
        mNotificationPresenter = presenter;
        NotificationEcomAdapter adapter = new NotificationEcomAdapter();
        // The adapter reads mListECom directly, which is why later code mutates the list and then
        // notifies instead of passing a new list.
        adapter.items = mListECom;
        adapter.listener = this;
        adapter.typeface = ResourcesCompat.getFont(AeonApplication.getContext(), R.font.montserrat_semibold);
        mNotificationListAdapter = adapter;

        // The layout manager and adapter are attached only when MallConfigs reports the e-commerce
        // side as launched.
        if (MallConfigs.getInstance().hasLaunchedEc()) {
            mRecyclerViewNotification.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerViewNotification.setAdapter(mNotificationListAdapter);
        }

        registerViewEvent();
        mRecyclerViewNotification.addOnScrollListener(mScrollListener);
    }

    /**
     * Resets paging and counters and reloads page 1. It needs the adapter, presenter and swipe
     * layout set by iniView, or it throws a NullPointerException. mIsLoading is set before the
     * request so scrolling cannot start a parallel page load, and the swipe spinner is hidden in
     * favour of the progress dialog.
     */
    private void refresh() {
        unreadCount = 0;
        currentPage = 0;
        mIsEnd = false;
        totalNotifiUnread = 0;
        mListECom.clear();
        mNotificationListAdapter.notifyDataSetChanged();
        mIsLoading = true;
        mEventSwipeRefreshLayout.setRefreshing(false);
        DialogUtils.showProgress(getActivity(), true);
        mNotificationPresenter.loadNotificationEcom(currentPage + 1, pageLimit);
    }

    private void registerViewEvent() {
        mEventSwipeRefreshLayout.setOnRefreshListener(this::handleSwipeRefresh);
    }

    @Override
    public void onLoadNotificationEcomSuccess(ListNotificationEcom response) {
        mIsLoading = false;
        DialogUtils.showProgress(getActivity(), false);
        // A null response or empty page ends paging without touching the list or badge.
        if (response == null) {
            mIsEnd = true;
            return;
        }
        List<Obj_Notification_Ecom_Item> notiList = response.notiList;
        if (notiList == null || notiList.isEmpty()) {
            mIsEnd = true;
            return;
        }
        // A short page is still appended but marks the end. With a limit of 10, a page of 7 items
        // adds 7 and stops further loads.
        if (notiList.size() < pageLimit) {
            mIsEnd = true;
        }
        currentPage = response.currentPage;
        String token = SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null);
        isLogin = (token != null);

        // Each unread item raises both the local count and totalNotifiUnread, so the badge shows
        // the running total across all pages since refresh.
        for (Obj_Notification_Ecom_Item item : notiList) {
            mListECom.add(item);
            if (!item.isRead) unreadCount++;
            if (!item.isRead) totalNotifiUnread++;
        }

        updateBadge(unreadCount);
        mNotificationListAdapter.notifyDataSetChanged();
    }


    @Override
    public void onLoadNotificationEcomFailed(Object o) {
        mIsLoading = false;
        DialogUtils.showProgress(getActivity(), false);
        // An error dialog appears only while the fragment is attached, the error is an ApiErrorObj
        // and no other dialog is open; status -2 gets the no-internet title.
        if (isAdded()
                && o instanceof ApiErrorObj apiErrorObj
                && !DialogUtils.isDialogShowing()) {
            if (apiErrorObj.getStatus() == -2)
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet),
                        apiErrorObj.getMessage(), getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss());
            else {
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error),
                        apiErrorObj.getMessage(), getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss());
            }
        }
    }

    @Override
    public void onUpdateReadAllSuccess() {
        DialogUtils.showProgress(getActivity(), false);
        // The stored unread total is zeroed before the list is updated.
        SharedPreferencesUtil.getInstance().putInt(0, "total_noti_unread");
        // Announces the result only when doDelAll started it here, so screens that react to
        // READ_ALL do not send it back again.
        if (!isBroadcast) {
            Intent intReadAll = new Intent("READ_ALL");
            intReadAll.setPackage(requireContext().getPackageName());
            Intent intUpdateRead = new Intent("UPDATE_READ");
            intUpdateRead.setPackage(requireContext().getPackageName());
            requireContext().sendBroadcast(intReadAll);
            requireContext().sendBroadcast(intUpdateRead);
        }
        isBroadcast = true;

        // Items are flagged read in place without reloading from the server.
        for (Obj_Notification_Ecom_Item item : mListECom) {
            item.isRead = true;
        }
        mNotificationListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateReadAllFailed(Object o) {
        DialogUtils.showProgress(getActivity(), false);
        if (isAdded()
                && o instanceof ApiErrorObj apiErrorObj
                && !DialogUtils.isDialogShowing()) {
            if (apiErrorObj.getStatus() == -2)
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet),
                        apiErrorObj.getMessage(), getString(R.string.dialog_ok), this::dismissInternetDialog);
            else {
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error),
                        apiErrorObj.getMessage(), getString(R.string.dialog_ok), this::dismissErrorDialog);
            }
        }
    }

    @Override
    public void onUpdaeReadEcomSuccess() {
        DialogUtils.showProgress(getActivity(), false);
        unreadCount--;
        totalNotifiUnread--;
        updateBadge(unreadCount);
        notification_item.isRead = true;
        mNotificationListAdapter.notifyDataSetChanged();
        goToDetails(notification_item);

        int currentBadge = SharedPreferencesUtil.getInstance().sharedPreferences.getInt("total_noti_unread", 0);
        int newBadge = currentBadge - 1;
        SharedPreferencesUtil.getInstance().putInt(newBadge, "total_noti_unread");
    }

    @Override
    public void onUpdateReadEcomFailed(Object o) {
        // A failed read of one notice is reported as a failed read of all of them.
        onUpdateReadAllFailed(o);
    }

    @Override
    public void recyclerViewListClicked(View v, int position) {
        // Taps without a stored access token do nothing. Read items open directly; unread ones
        // open only after markRead succeeds.
        notification_item = mListECom.get(position);
        String token = SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null);
        isLogin = (token != null);
        if (isLogin) {
            if (notification_item.isRead) {
                goToDetails(notification_item);
            } else {
                mNotificationPresenter.markRead(notification_item.id);
            }
        }
    }

    private void dismissInternetDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void dismissErrorDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public void goToDetails(Obj_Notification_Ecom_Item item) {
        Intent intent = new Intent("NAVIGATE_TO_ECOM_TAB");
        intent.setPackage(requireContext().getPackageName());
        // The item's bodyItem travels as JSON under noti_item_body. The broadcast is limited to
        // this app's package, then the hosting activity is finished.
        intent.putExtra("noti_item_body", new Gson().toJson(item.bodyItem));
        requireContext().sendBroadcast(intent);
        getActivity().finish();
    }

    public void showConfirm() {
        ConfirmDelAllDialog dialog = new ConfirmDelAllDialog(getActivity());
        // Hands this fragment to the dialog as its IDeleteAllAction, so confirming leads to
        // doDelAll.
        dialog.deleteAllAction = this;
        dialog.show();
    }

    @Override
    public void doDelAll() {
        isBroadcast = false;
        // Uses isLogin from the last page load or tap. Logged-in users mark all read on the server
        // and finish in onUpdateReadAllSuccess; otherwise items are marked through
        // Noti_MemberdayFragment.saveReadNoti only.
        if (isLogin) {
            mNotificationPresenter.markAllRead();
            DialogUtils.showProgress(getActivity(), true);
        } else {
            for (Obj_Notification_Ecom_Item item : mListECom) {
                Noti_MemberdayFragment.saveReadNoti(item.id);
                item.isRead = true;
            }
            updateBadge(0);
            SharedPreferencesUtil.getInstance().putInt(0, "total_noti_unread");
            mNotificationListAdapter.notifyDataSetChanged();
            // isBroadcast was cleared at the top of doDelAll, so this branch always sends
            // READ_ALL_LOCAL and UPDATE_READ before resetting the flag.
            if (!isBroadcast) {
                Intent intent = new Intent("READ_ALL_LOCAL");
                intent.setPackage(requireContext().getPackageName());
                Intent intReadAll = new Intent("UPDATE_READ");
                intReadAll.setPackage(requireContext().getPackageName());
                requireContext().sendBroadcast(intent);
                requireContext().sendBroadcast(intReadAll);
            }
            isBroadcast = true;
        }
    }

    public void updateBadge(int count) {
        // A ClassCastException from a host other than NotificationActivity, or a
        // NullPointerException from a detached fragment, is swallowed, leaving the badge
        // unchanged.
        try {
            ((NotificationActivity) getActivity()).setRunReadEcommerce(count);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroy() {
        // Wrapped because requireContext throws when the fragment is detached, and
        // unregisterReceiver throws for a receiver that is not registered.
        try {
            requireContext().unregisterReceiver(mNotiReadAllReceiver);
            requireContext().unregisterReceiver(mNotiReadAllLocalReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
