/*
 * Shows the user's bookmarked events in a paged list backed by EventBookmarkViewModel. The adapter
 * is built on the view model's eventList, so the view model and its callbacks edit that list and
 * then post a TypeNotifyDataSetChange, which notifyAdapterChange turns into the matching adapter
 * call. Scrolling to the last row appends a null loading row and asks for the next page, and an
 * ActionLoadMoreComplete action later removes that row. Tapping a row opens the event detail, and
 * tapping its bookmark icon sends an update that may remove the row.
 */
package com.brivevex.app.ui.event.bookmark;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.AnimUtils;
import com.brivevex.app.databinding.FragEventBookmarkBinding;
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment;
import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.event.EventListBookmarkAdapter;
import com.brivevex.app.ui.feature.eventDetail.EventDetailActivity;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.object.EventObj;

import app.account.devicetoken.GsonHelper;

public class EventBookmarkFragment extends BaseMVVMFragment<FragEventBookmarkBinding, EventBookmarkViewModel> implements EventListBookmarkAdapter.RecyclerViewClickListener {

    /**
     * Built in initView from the view model's list and null before that.
     */
    private EventListBookmarkAdapter mEventListAdapter;

    @Override
    public void iniView(View view) {

    }

    @Override
    public int getLayoutResID() {
        return R.layout.frag_event_bookmark;
    }

//==============================================================================================
//   View Model
//==============================================================================================

    @Override
    public Class<EventBookmarkViewModel> modelClass() {
        return EventBookmarkViewModel.class;
    }

    //==============================================================================================
//   Life Cycle
//==============================================================================================

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any refresh, page load or bookmark update, because it creates
        // bookmarkService and reads the login state and language.
        viewModel.init();
    }

    @Override
    public void initView() {
        super.initView();
        // Reads the stored selected mall as JSON; whether its id equals 20 is passed to the
        // adapter as a flag.
        MallData offlineMallData = GsonHelper.fromJson(MallData.class, SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", ""));
        int mallID = offlineMallData.id;
        // The adapter receives viewModel.eventList, the same list every click handler and callback
        // indexes into, so its row positions are list indexes.
        mEventListAdapter = new EventListBookmarkAdapter(viewModel.eventList, this, mallID == 20, true);
        getBinding().recyclerView.setAdapter(mEventListAdapter);
        AnimUtils.runLayoutAnimation(getBinding().recyclerView, R.anim.layout_animation_from_bottom);
        // Pull-to-refresh hides the swipe spinner at once and reloads; the progress dialog driven
        // by loading covers the request instead.
        getBinding().swipeRefreshLayout.setOnRefreshListener(this::onRefreshComplete);

        getBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Assumes the RecyclerView uses a LinearLayoutManager; any other manager makes
                // this cast throw.
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = mEventListAdapter.getItemCount();
                int endHasBeenReached = totalItemCount - 1;
                // loadingMore blocks a second request, and a second placeholder, while one page is
                // in flight or after paging has run out.
                if (!viewModel.loadingMore) {
                    // Fires when the last row is visible. With 5 rows, endHasBeenReached is 4, so
                    // the check passes once position 4 is the last visible one, and the
                    // placeholder then goes in at index 5.
                    if (endHasBeenReached == lm.findLastVisibleItemPosition()) {
                        viewModel.loadingMore = true;
                        // Placeholder item that shows the loading row
                        viewModel.eventList.add(null);
                        mEventListAdapter.notifyItemInserted(viewModel.eventList.size() - 1);
                        viewModel.loadMore();
                    }
                }
            }
        });
    }

    public void reFreshData() {
        if (viewModel != null) {
            viewModel.refreshData();
        }
    }

    //==============================================================================================
//   RecyclerView
//==============================================================================================

    @Override
    public void recyclerViewListClicked(View view, int position) {
        // position indexes eventList directly, so it must match the adapter's current row order.
        EventObj eventObj = viewModel.eventList.get(position);
        EventDetailActivity.startEventDetailActivity(getContext(), eventObj.getId(), true);
    }

    @Override
    public void recyclerViewListClickedBookMark(View view, int position) {
        EventObj eventObj = viewModel.eventList.get(position);
        // The row is removed only after the server reply reports the bookmark as 0; see
        // EventBookmarkUpdateCallback.
        viewModel.updateBookmark(eventObj, position);
    }

    //==============================================================================================
//   State
//==============================================================================================

    @Override
    public void bindStateView() {
        super.bindStateView();
        // Shows or hides a blocking progress dialog for refreshes and bookmark updates.
        viewModel.loading.observe(this, (isLoading) -> DialogUtils.showProgress(requireActivity(), (Boolean) isLoading));
        viewModel.notifyChangeEvent.observe(this, this::notifyAdapterChange);

        viewModel.actionEvent.observe(this, (action) -> {
            if (action instanceof ActionBookmark.RequireLoginAction) {
                DialogMemberShip dialogMemberShip = new DialogMemberShip(getActivity());
                // The host activity must implement DialogMemberShip.IMemberShipConfirm, or this
                // cast throws.
                dialogMemberShip.confirmListener = (DialogMemberShip.IMemberShipConfirm) getActivity();
                dialogMemberShip.show();
            }
            if (action instanceof ActionBookmark.ActionBookMarkSuccess) {
                // Shown after the server reply confirms the bookmark value is 0 and the row is
                // being removed.
                Toast.makeText(requireActivity(), getString(R.string.noSaveBookmark), Toast.LENGTH_SHORT).show();
            }
            if (action instanceof ActionBookmark.ActionLoadMoreComplete) {
                // Drops the null placeholder, which is still the last element because this action
                // is posted before a new page is appended. With 6 elements it removes index 5, and
                // the new size of 5 is also the index passed to notifyItemRemoved.
                viewModel.eventList.remove(viewModel.eventList.size() - 1);
                mEventListAdapter.notifyItemRemoved(viewModel.eventList.size());
            }
        });

    }

    /**
     * Maps each change type from the view model to the matching adapter notification. Changes that
     * arrive before initView has built the adapter are dropped.
     */
    public void notifyAdapterChange(TypeNotifyDataSetChange typeChanged) {
        if (mEventListAdapter != null) {
            if (typeChanged instanceof TypeNotifyDataSetChange.NotifyDataSetChange) {
                mEventListAdapter.notifyDataSetChanged();
            }
            if (typeChanged instanceof TypeNotifyDataSetChange.NotifyItemRemoved) {
                TypeNotifyDataSetChange.NotifyItemRemoved notifyItemRemoved = (TypeNotifyDataSetChange.NotifyItemRemoved) typeChanged;
                mEventListAdapter.notifyItemRemoved(notifyItemRemoved.position);
            }
            if (typeChanged instanceof TypeNotifyDataSetChange.NotifyItemChanged) {
                TypeNotifyDataSetChange.NotifyItemChanged notifyItemChanged = (TypeNotifyDataSetChange.NotifyItemChanged) typeChanged;
                mEventListAdapter.notifyItemChanged(notifyItemChanged.position);
            }
        }
    }

    /**
     * Called by pull-to-refresh. The list is cleared and reloaded from page 1.
     */
    public void onRefreshComplete() {
        getBinding().swipeRefreshLayout.setRefreshing(false);
        AnimUtils.runLayoutAnimation(getBinding().recyclerView, R.anim.layout_animation_from_bottom);
        reFreshData();
    }
}
