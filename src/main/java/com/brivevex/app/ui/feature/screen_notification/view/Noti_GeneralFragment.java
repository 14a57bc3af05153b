/*
 * Loads the mall's general notifications into a list, counts the unread ones for the activity's
 * badge, and opens a tapped item. iniView wires the list, the adapter and pull-to-refresh to the
 * one shared mListGeneral, then loads; every successful load replaces the list content and
 * recounts unreadGeneral. Marking an item read goes to the server, and only its success reply
 * flips isRead and lowers the count, so item, count and badge change together. doDelAll, reached
 * from the confirm dialog, marks every unread item in the same way.
 */
package com.brivevex.app.ui.feature.screen_notification.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClientNotification;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.screen_notification.object.general.NotificationGeneralListResponseObj;
import com.brivevex.app.ui.feature.screen_notification.object.general.Obj_NotificationGeneralItem;
import com.brivevex.app.ui.feature.screen_notification.service.INotificationService;
import com.fenvalor.FenvalorSdk;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * General tab of the notification centre: the mall's announcements. A tap marks the item read and
 * opens it, as a web page when it carries a source URL and as HTML content otherwise.
 */
public class Noti_GeneralFragment extends BaseFragment implements ConfirmDelAllDialog.IDeleteAllAction {

    /**
     * Only page 1 is requested, so at most 50 notices are ever listed.
     */
    private static final int PAGE_SIZE = 50;

    /**
     * The adapter holds this same list (see iniView), so it is cleared and refilled in place and
     * must not be replaced by another list.
     */
    private final ArrayList<Obj_NotificationGeneralItem> mListGeneral = new ArrayList<>();
    private INotificationService service;
    private GeneralNotificationAdapter adapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Number of listed items with isRead 0; updateBadge sends it to the activity.
     */
    private int unreadGeneral = 0;

    @Override
    public int getLayoutResID() {
        return R.layout.notification_fragment;
    }

    @Override
    public void iniView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rvEvent);
        mSwipeRefreshLayout = view.findViewById(R.id.srl_event_list);
        service = RetrofitClientNotification.getRetrofit().create(INotificationService.class);
        adapter = new GeneralNotificationAdapter();
        // Shares the list by reference, so notifyDataSetChanged alone shows each reload.
        adapter.items = mListGeneral;
        adapter.listener = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this::loadNotifications);
        loadNotifications();
    }

    private void loadNotifications() {
        // The refresh spinner is stopped when the request starts, not when the reply arrives.
        mSwipeRefreshLayout.setRefreshing(false);
        Call<NotificationGeneralListResponseObj> call = service.doLoadGeneralListNotification(MallConfigs.getInstance().getMallId(), 1, PAGE_SIZE);
        call.enqueue(new MyCallback<NotificationGeneralListResponseObj>() {
            @Override
            public void onError(Call<NotificationGeneralListResponseObj> call, ApiObj apiobj) {
            }

            @Override
            public void onSuccess2(Call<NotificationGeneralListResponseObj> call, Response<NotificationGeneralListResponseObj> response) {
                // The list is cleared only on a successful reply; onError leaves the earlier list
                // and count as they were.
                mListGeneral.clear();
                unreadGeneral = 0;
                NotificationGeneralListResponseObj body = response.body();
                // A missing body, data or item list gives an empty list and a badge of 0.
                if (body != null && body.getData() != null && body.getData().generalObjList != null) {
                    for (Obj_NotificationGeneralItem item : body.getData().generalObjList) {
                        mListGeneral.add(item);
                        if (item.isRead == 0) unreadGeneral++;
                    }
                }
                updateBadge();
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void recyclerViewListClicked(View v, int position) {
        // A position outside the current list does nothing.
        if (position < 0 || position >= mListGeneral.size()) return;
        Obj_NotificationGeneralItem item = mListGeneral.get(position);
        if (item.isRead == 0) {
            // markRead only enqueues the request; the detail screen opens without waiting for the
            // reply.
            markRead(item);
        }
        // A non-empty source URL opens the web page; a null subtype or an absent or empty URL
        // opens the HTML detail by the item's id.
        if (item.getSubNotiType() != null && item.getSubNotiType().getSourceUrl() != null
                && !item.getSubNotiType().getSourceUrl().isEmpty()) {
            HtmlContentNotiDetailActivity.startNotiUrlDetailActivity(requireActivity(), item.getSubNotiType().getSourceUrl(), item.getSubNotiType());
        } else {
            HtmlContentNotiDetailActivity.startNotiHtmlDetailActivity(requireActivity(), item.id);
        }
        FenvalorSdk.handleTrackingUrl(item.trackingUrl);
    }

    private void markRead(Obj_NotificationGeneralItem item) {
        service.updateReadGeneralNotification(item.id).enqueue(new MyCallback<ApiObj>() {
            @Override
            public void onError(Call<ApiObj> call, ApiObj apiobj) {
            }

            @Override
            public void onSuccess2(Call<ApiObj> call, Response<ApiObj> response) {
                // Checked again because the item may have been marked by an earlier reply, such as
                // one from doDelAll, so the count is lowered only once per item.
                if (item.isRead == 0) {
                    item.isRead = 1;
                    // The count never goes below 0.
                    if (unreadGeneral > 0) unreadGeneral--;
                    updateBadge();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void updateBadge() {
        // Outside a NotificationActivity the count is kept here but shown nowhere.
        if (getActivity() instanceof NotificationActivity) {
            ((NotificationActivity) getActivity()).setRunReadGeneral(unreadGeneral);
        }
    }

    public void showConfirm() {
        ConfirmDelAllDialog dialog = new ConfirmDelAllDialog(getActivity());
        dialog.deleteAllAction = this;
        dialog.show();
    }

    /**
     * The general notices have no read-all request, so each unread one is marked on its own.
     */
    @Override
    public void doDelAll() {
        // Each unread item gets its own request, so the badge drops by one as each reply arrives;
        // items whose request fails stay unread.
        for (Obj_NotificationGeneralItem item : new ArrayList<>(mListGeneral)) {
            if (item.isRead == 0) {
                markRead(item);
            }
        }
    }
}
