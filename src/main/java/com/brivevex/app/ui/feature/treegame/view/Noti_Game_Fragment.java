/*
 * Shows the game-notification list, marks entries read and opens each entry's detail dialog or a
 * game. The fragment asks NotiGamePresenter for notifications, single reads and read-all, and the
 * presenter's results return through the contract callbacks here. Those callbacks fill the list
 * that NotificationGameAdapter shares, and they adjust unread counters and the stored
 * "total_noti_unread" value. Two in-package broadcasts, READ_ALL and READ_ALL_LOCAL, keep other
 * open screens and this one in step. The isBroadcast flag decides whether a read-all finished here
 * sends those broadcasts or was itself caused by one.
 */
package com.brivevex.app.ui.feature.treegame.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.screen_notification.view.ConfirmDelAllDialog;
import com.brivevex.app.ui.feature.screen_notification.view.Noti_MemberdayFragment;
import com.brivevex.app.ui.feature.tabhome.games.GamesActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.model.OneGame;
import com.brivevex.app.ui.feature.treegame.objects.Obj_Notification_Game_Item;
import com.brivevex.app.ui.feature.treegame.services.NotiGameContract;
import com.brivevex.app.ui.feature.treegame.services.NotiGamePresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Noti_Game_Fragment extends BaseFragment implements NotiGameContract.Noti_Game_View, NotificationGameAdapter.RecyclerViewClickListener, ConfirmDelAllDialog.IDeleteAllAction {

    public static boolean isFromNotiELocker = false;

    private boolean isLogin;

    RecyclerView mRecyclerViewNotification;

    SwipeRefreshLayout mEventSwipeRefreshLayout;

    private NotificationGameAdapter mNotificationListAdapter;
    private NotiGameContract.Noti_Game_Presenter mNotificationPresenter;
    /**
     * This same list instance is handed to the adapter, so clearing or adding here changes what
     * the adapter shows once it is notified.
     */
    private final List<Obj_Notification_Game_Item> mListELocker = new ArrayList<>();
    private int unreadELocker = 0;
    /**
     * The item last clicked; the single-read success callback and goToDetails act on it after the
     * presenter answers.
     */
    private Obj_Notification_Game_Item notification_item;
    /**
     * False only between doDelAll and the read-all result, which marks the read-all as started
     * here and so due to be broadcast; every other path sets it back to true.
     */
    private boolean isBroadcast = true;

    /**
     * Resets both counters because the load callback only adds to them, and notifies the adapter
     * at once so stale rows vanish while the reload runs.
     */
    private void refresh() {
        unreadELocker = 0;
        totalNotifiUnread = 0;
        mListELocker.clear();
        mNotificationListAdapter.notifyDataSetChanged();
        mEventSwipeRefreshLayout.setRefreshing(false);
        ((NotiGamePresenter) mNotificationPresenter).loadNotifications();
        DialogUtils.showProgress(getActivity(), true);
    }

    /**
     * Fires on READ_ALL, including the copy this fragment sends from onUpdateReadAllSuccess, and
     * reloads from the presenter.
     */
    private final BroadcastReceiver mNotiReadAllReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isBroadcast = true;
            refresh();
        }
    };

    /**
     * For READ_ALL_LOCAL, each item's id goes to saveReadNoti and the item is flagged read before
     * the reload.
     */
    private final BroadcastReceiver mNotiReadAllLocalReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isBroadcast = true;
            for (Obj_Notification_Game_Item noti_item : mListELocker) {
                Noti_MemberdayFragment.saveReadNoti(noti_item.id);
                noti_item.isRead = 1;
            }
            refresh();
            mNotificationListAdapter.notifyDataSetChanged();
        }
    };

    private void registerViewEvent() {
        mEventSwipeRefreshLayout.setOnRefreshListener(() -> refresh());
    }

    /**
     * Order matters: the receivers are registered first, then the presenter and adapter are built,
     * because refresh and the load callbacks use both.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public void iniView(View view) {
        mRecyclerViewNotification = view.findViewById(R.id.rvEvent);
        mEventSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_event_list);
        IntentFilter readAllFilter = new IntentFilter("READ_ALL");
        IntentFilter readAllLocalFilter = new IntentFilter("READ_ALL_LOCAL");
        // From API 33 on, both receivers are registered with RECEIVER_EXPORTED; older versions use the
        // plain registerReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(mNotiReadAllReceiver, readAllFilter, Context.RECEIVER_EXPORTED);
            requireContext().registerReceiver(mNotiReadAllLocalReceiver, readAllLocalFilter, Context.RECEIVER_EXPORTED);
        } else {
            requireContext().registerReceiver(mNotiReadAllReceiver, readAllFilter);
            requireContext().registerReceiver(mNotiReadAllLocalReceiver, readAllLocalFilter);
        }

        unreadELocker = 0;
        totalNotifiUnread = 0;
        mNotificationPresenter = new NotiGamePresenter(this);
        mNotificationListAdapter = new NotificationGameAdapter(mListELocker, this);
        mRecyclerViewNotification.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewNotification.setAdapter(mNotificationListAdapter);

        registerViewEvent();
        ((NotiGamePresenter) mNotificationPresenter).loadNotifications();
        DialogUtils.showProgress(getActivity(), true);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.notification_fragment;
    }

    @Override
    public void onLoadNotificationGameSuccess(List<Obj_Notification_Game_Item> items) {
        DialogUtils.showProgress(getActivity(), false);
        mListELocker.clear();
        // Collections.sort uses the item type's own natural ordering, which is defined outside
        // this code.
        Collections.sort(items);
        // Caches the login state that doDelAll later reads: a stored access token means logged in.
        isLogin = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null;
        for (Obj_Notification_Game_Item item : items) {
            mListELocker.add(item);
            // The counters are only incremented here, so they stay correct only when refresh or
            // iniView zeroed them first; for example, 5 items with 2 unread add 2 to each.
            if (item.isRead == 0) {
                unreadELocker++;
            }
            if (item.isRead == 0) {
                totalNotifiUnread++;
            }
        }
        updateBadge(unreadELocker);
        mNotificationListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadNotificationGameFailed(Object error) {
        DialogUtils.showProgress(getActivity(), false);
        if (!isAdded()) return;
        // Only ApiErrorObj errors are shown, and none is shown while another dialog is up; status
        // -2 gets the no-internet title, and any other status gets the generic error title.
        if (error instanceof ApiErrorObj && DialogUtils.isDialogShowing() == false) {
            ApiErrorObj errObj = (ApiErrorObj) error;
            if (errObj.getStatus() == -2) {
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet),
                        errObj.getMessage(),
                        getString(R.string.dialog_ok),
                        (dialog, which) -> dialog.dismiss());
            } else {
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error),
                        errObj.getMessage(),
                        getString(R.string.dialog_ok),
                        (dialog, which) -> dialog.dismiss());
            }
        }
    }

    @Override
    public void onUpdaeReadGameSuccess() {
        DialogUtils.showProgress(getActivity(), false);
        unreadELocker -= 1;
        totalNotifiUnread -= 1;
        updateBadge(unreadELocker);
        notification_item.isRead = 1;
        mNotificationListAdapter.notifyDataSetChanged();
        goToDetails(notification_item);
        int local_unread = SharedPreferencesUtil.getInstance().preferences.getInt("total_noti_unread", 0);
        local_unread -= 1;
        SharedPreferencesUtil.getInstance().putInt(local_unread, "total_noti_unread");
    }

    @Override
    public void onUpdateReadGameFailed(Object error) {
        DialogUtils.showProgress(getActivity(), false);
    }

    @Override
    public void onUpdateReadAllSuccess() {
        DialogUtils.showProgress(getActivity(), false);
        // Everything is read now, so the stored total becomes 0 rather than being decremented.
        SharedPreferencesUtil.getInstance().putInt(0, "total_noti_unread");

        // When the read-all started here, the other screens are told through READ_ALL and
        // UPDATE_READ, limited to this app's package; this fragment's own READ_ALL receiver also
        // matches and reloads the list.
        if (!isBroadcast) {
            Intent intent = new Intent("READ_ALL");
            intent.setPackage(requireContext().getPackageName());
            requireContext().sendBroadcast(intent);

            Intent updateBadge = new Intent("UPDATE_READ");
            updateBadge.setPackage(requireContext().getPackageName());
            requireContext().sendBroadcast(updateBadge);
        }
        isBroadcast = true;

        for (Obj_Notification_Game_Item item : mListELocker) {
            item.isRead = 1;
        }
        mNotificationListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateReadAllFailed(Object error) {
        DialogUtils.showProgress(getActivity(), false);
        if (!isAdded()) return;
        if (error instanceof ApiErrorObj) {
            if (DialogUtils.isDialogShowing()) return;
            ApiErrorObj errObj = (ApiErrorObj) error;
            if (errObj.getStatus() == -2) {
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet),
                        errObj.getMessage(),
                        getString(R.string.dialog_ok),
                        (dialog, which) -> dialog.dismiss());
            } else {
                DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error),
                        errObj.getMessage(),
                        getString(R.string.dialog_ok),
                        (dialog, which) -> dialog.dismiss());
            }
        }
    }

    public void updateBadge(int unreadCount) {
    }

    @Override
    public void recyclerViewListClicked(View v, int position) {
        notification_item = mListELocker.get(position);

        // Login state is read again on each click rather than trusting the cached value.
        if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null) {
            isLogin = true;
        } else {
            isLogin = false;
        }

        // A logged-out click does nothing; a read item opens straight away, and an unread one
        // first asks the presenter to mark it read.
        if (isLogin) {
            if (notification_item.isRead == 1) {
                goToDetails(notification_item);
            } else {
                ((NotiGamePresenter) mNotificationPresenter).markNotificationRead(notification_item.id);
                DialogUtils.showProgress(getActivity(), true);
            }
        }
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and requireContext throws when the fragment is detached, so both are caught
        // to let super.onDestroy still run.
        try {
            requireContext().unregisterReceiver(mNotiReadAllReceiver);
            requireContext().unregisterReceiver(mNotiReadAllLocalReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public void goToDetails(Obj_Notification_Game_Item item) {
        // The branch is chosen from the clicked item's open_game flag: 1 launches a game instead
        // of showing the dialog.
        if (notification_item.open_game == 1) {
            String json_game = SharedPreferencesUtil.getInstance().preferences.getString("hplc_list_game", null);
            ArrayList<OneGame> list_game = new ArrayList<>();
            try {
                // A missing value makes fromJson return null and addAll throw, and malformed JSON
                // also throws; either way the list stays empty and no game starts.
                list_game.addAll(new Gson().fromJson(json_game, new TypeToken<List<OneGame>>() {
                }.getType()));
            } catch (Exception e) {
                // Bỏ qua
            }

            // Each stored game whose launcher flag is 1 is started with its URL, type, package and
            // schema, and the hosting activity is finished.
            for (OneGame one_game : list_game) {
                if (one_game.getGame_laucher() == 1) {
                    GamesActivity.startGameActivity(getActivity(), one_game.getSourceUrl(), one_game.getType(), one_game.getPackage_name(), one_game.getSchema());
                    getActivity().finish();
                }
            }
            return;
        }

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_detail_noti_elocker, null);
        dialogBuilder.setView(dialogView);

        final AlertDialog alertDialog = dialogBuilder.create();

        ImageView imageView = dialogView.findViewById(R.id.ivLogoNoti);
        Glide.with(AeonApplication.getContext()).load(R.drawable.game_icon)
                .apply(new RequestOptions().placeholder(R.drawable.images_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);

        TextView txtTitle = dialogView.findViewById(R.id.txtTitle);
        txtTitle.setText(item.title);

        TextView txtContent = dialogView.findViewById(R.id.txtContent);
        txtContent.setText(item.body);

        View btnDone = dialogView.findViewById(R.id.btnDone);
        btnDone.setFocusable(false);
        btnDone.setOnClickListener(view -> alertDialog.dismiss());

        // The transparent window background lets the dialog layout's own shape show instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    @Override
    public void doDelAll() {
        isBroadcast = false;
        if (!isLogin) {
            for (Obj_Notification_Game_Item noti_item : mListELocker) {
                Noti_MemberdayFragment.saveReadNoti(noti_item.id);
                noti_item.isRead = 1;
            }
            updateBadge(0);
            SharedPreferencesUtil.getInstance().putInt(0, "total_noti_unread");
            mNotificationListAdapter.notifyDataSetChanged();

            // isBroadcast was just set false above, so these broadcasts go out; this fragment's
            // own local receiver also matches and reloads the list.
            if (!isBroadcast) {
                Intent readAllIntent = new Intent("READ_ALL_LOCAL");
                readAllIntent.setPackage(requireContext().getPackageName());
                requireContext().sendBroadcast(readAllIntent);

                Intent updateBadgeIntent = new Intent("UPDATE_READ");
                updateBadgeIntent.setPackage(requireContext().getPackageName());
                requireContext().sendBroadcast(updateBadgeIntent);
            }
            isBroadcast = true;
            return;
        }
        ((NotiGamePresenter) mNotificationPresenter).markAllNotificationsRead();
        DialogUtils.showProgress(getActivity(), true);
    }

    public void showConfirm() {
        // The dialog is given this fragment through its fragment field, which makes this fragment
        // the IDeleteAllAction whose doDelAll it calls.
        ConfirmDelAllDialog dialog = new ConfirmDelAllDialog(getActivity());
        dialog.fragment = this;
        dialog.show();
    }
}
