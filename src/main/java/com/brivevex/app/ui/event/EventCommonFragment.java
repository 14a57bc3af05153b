/*
 * Shows a paged, bookmarkable list of events for the mall stored in preferences, backed by
 * EventCommonViewmodel. onCreate fills the view model with the mall's filter, Retrofit services,
 * guest flag, first page and language code. initView then builds the adapter over the view model's
 * events list, wires pull-to-refresh and scroll-to-end paging, and calls reload. LiveData from the
 * view model comes back through observers registered in bindStateView, and bookmark taps either
 * raise a login request for guests or send an update request.
 */
package com.brivevex.app.ui.event;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.AnimUtils;
import com.brivevex.app.databinding.FragEventBookmarkBinding;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.base.RetrofitClientWP;
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment;
import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.event.object.EventParam;
import com.brivevex.app.ui.event.service.BookmarkService;
import com.brivevex.app.ui.feature.eventDetail.EventDetailActivity;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.object.EventObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.service.IEventService;

import java.util.ArrayList;
import java.util.Locale;

import app.event.wiring.EventFragmentObserver;

import app.account.devicetoken.GsonHelper;

/**
 * Implements the adapter's click listener, so row taps and bookmark taps arrive here with the
 * tapped position.
 */
public class EventCommonFragment extends BaseMVVMFragment<FragEventBookmarkBinding, EventCommonViewmodel>
        implements EventListBookmarkAdapter.RecyclerViewClickListener {
    /**
     * Created in initView; the adapter helpers check for null because it does not exist before
     * then.
     */
    private EventListBookmarkAdapter mEventListAdapter;

    public void reFreshData() {
        // Does nothing while viewModel is still null, for example when called before the fragment
        // is created.
        if (viewModel != null) viewModel.reload();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.frag_event_bookmark;
    }

    @Override
    public void initView() {
        super.initView();

        // The saved mall JSON is parsed here only to compare its id with 20 for the adapter's
        // third argument.
        MallData selectedMall = GsonHelper.fromJson(MallData.class,
                SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", ""));

        //Create adapter and update list value
        mEventListAdapter = new EventListBookmarkAdapter(viewModel.events, this, selectedMall.id == 20, false);
        getBinding().recyclerView.setAdapter(mEventListAdapter);
        // With no item animator, change, insert and remove notifications update rows immediately
        // without animation.
        getBinding().recyclerView.setItemAnimator(null);

        AnimUtils.runLayoutAnimation(getBinding().recyclerView, R.anim.layout_animation_from_bottom);

        getBinding().swipeRefreshLayout.setOnRefreshListener(this::onRefreshRequested);

        getBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Returns early while the view model's isLoading flag is set, so repeated
                // scroll-state callbacks do not start another page request.
                if (viewModel.isLoading)
                    return;
                // Example: with 10 rows the last position is 9; if findLastVisibleItemPosition
                // returns 9 the list end is on screen and paging starts. The count includes a
                // trailing footer row when one is present.
                int pastVisibleItems = layoutManager.findLastVisibleItemPosition();
                if (recyclerView.getAdapter().getItemCount() - 1 == pastVisibleItems) {
                    // the last item is visible: request the next page unless every page is loaded
                    EventCommonViewmodel model = viewModel;
                    // The flag is raised before the endReached check, so it is set in both
                    // branches.
                    model.isLoading = true;
                    if (!model.endReached) {
                        // The language is the lang_code preference when present, otherwise the
                        // language_key preference, defaulting to the device language; with neither
                        // saved and a French locale it is fr. Preferences are read again at each
                        // page request.
                        int page = model.nextPage;
                        String langCode;
                        if (SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null) {
                            langCode = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
                        } else {
                            SharedPreferencesUtil util = SharedPreferencesUtil.getInstance();
                            String language = Locale.getDefault().getLanguage();
                            langCode = util.preferences.getString("language_key", language);
                        }
                        // Paging uses the secondary service, and the callback
                        // EventCommonViewmodel$2 is given the model and the requested page; the
                        // return skips the end-of-list signal below.
                        model.secondaryEventService.doLoadMoreEvent(page, langCode).enqueue(new EventCommonViewmodel$2(model, page));
                        return;
                    }
                    // Every page is already loaded, so false is posted to resultLiveData instead
                    // of making a request.
                    model.resultLiveData.setValue(Boolean.FALSE);
                }
            }
        });
        //Init list event
        viewModel.reload();
    }

    private void onRefreshRequested() {
        // Hides the swipe spinner at once instead of waiting for the reload, and replays the entry
        // animation before the list refills.
        getBinding().swipeRefreshLayout.setRefreshing(false);
        AnimUtils.runLayoutAnimation(getBinding().recyclerView, R.anim.layout_animation_from_bottom);
        viewModel.reload();
    }

    @Override
    public void iniView(View view) {

    }

    @Override
    public Class<EventCommonViewmodel> modelClass() {
        return EventCommonViewmodel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel is dereferenced right after super.onCreate, so the base class must have
        // created it by then; these fields configure what initView and the click handlers later
        // read.
        EventCommonViewmodel viewModel = this.viewModel;
        MallData mallData = GsonHelper.fromJson(MallData.class,
                SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", null));
        // The mall's web URL becomes the filter query, and its id becomes the list type.
        viewModel.filterQuery = mallData.getWeb_url();
        viewModel.listType = mallData.id;
        // Events are fetched through two Retrofit clients: the first serves reload, and the second
        // serves the load-more requests in the scroll listener.
        viewModel.eventService = RetrofitClient.getRetrofit().create(IEventService.class);
        viewModel.secondaryEventService = RetrofitClientWP.getRetrofit().create(IEventService.class);
        viewModel.bookmarkService = RetrofitClient.getRetrofit().create(BookmarkService.class);
        // A user without a stored access token is a guest, and guest bookmark taps raise a login
        // request instead of calling the service.
        viewModel.isGuest = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) == null;
        viewModel.nextPage = 0;
        // Uses the same lang_code, language_key and device-language order as the scroll listener;
        // the early return skips the fallback when lang_code exists.
        if (SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null) {
            viewModel.langCode = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
            return;
        }
        SharedPreferencesUtil util = SharedPreferencesUtil.getInstance();
        String language = Locale.getDefault().getLanguage();
        viewModel.langCode = util.preferences.getString("language_key", language);
    }

    @Override
    public void bindStateView() {
        super.bindStateView();
        // The three observers differ only in the case id passed, one for each LiveData.
        viewModel.loading.observe(this, new EventFragmentObserver(this, 0));
        viewModel.resultLiveData.observe(this, new EventFragmentObserver(this, 1));
        viewModel.dataSetChangeEvent.observe(this, new EventFragmentObserver(this, 2));
        // actionEvent is handled inline: a login request opens the membership dialog, and a
        // bookmark result shows a saved or not-saved toast.
        viewModel.actionEvent.observe(this, actionBookmark -> {

            if (actionBookmark instanceof ActionBookmark.RequireLoginAction) {
                DialogMemberShip dialog = new DialogMemberShip(getActivity());
                // The host activity must implement DialogMemberShip.IMemberShipConfirm, or this
                // cast throws ClassCastException.
                dialog.confirmListener = (DialogMemberShip.IMemberShipConfirm) getActivity();
                dialog.show();
            }
            // LoadEventSuccess matches neither check and shows nothing.
            if (actionBookmark instanceof ActionBookmark.ActionBookMarkSuccess)
                if (((ActionBookmark.ActionBookMarkSuccess) actionBookmark).saved)
                    Toast.makeText(requireActivity(), getString(R.string.saveBookmark), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(requireActivity(), getString(R.string.noSaveBookmark), Toast.LENGTH_SHORT).show();

        });
    }

    public void notifyAdapterChange(TypeNotifyDataSetChange type) {
        // Does nothing before initView has created the adapter.
        if (mEventListAdapter == null)
            return;
        // Only full refresh, removal and change are handled; the insert types produce no
        // notification here.
        if (type instanceof TypeNotifyDataSetChange.NotifyDataSetChange) {
            mEventListAdapter.notifyDataSetChanged();
        }
        if (type instanceof TypeNotifyDataSetChange.NotifyItemRemoved) {
            int position = ((TypeNotifyDataSetChange.NotifyItemRemoved) type).position;
            mEventListAdapter.notifyItemRemoved(position);
        }
        if (type instanceof TypeNotifyDataSetChange.NotifyItemChanged) {
            int position = ((TypeNotifyDataSetChange.NotifyItemChanged) type).position;
            mEventListAdapter.notifyItemChanged(position);
        }
    }

    public void toggleLoadMoreFooter(Boolean loading) {
        if (mEventListAdapter != null) {
            // Example: with 5 items and loading true, a null is appended at index 5 and
            // notifyItemInserted(5) is sent; when loading turns false, that trailing null is
            // removed with notifyItemRemoved(5). Checking the last entry means this method never
            // appends a second footer, and an empty or null list never gets one.
            boolean showFooter = loading;
            // Edits the adapter's own items list directly, then notifies the matching position.
            ArrayList items = mEventListAdapter.items;
            if (items != null && !items.isEmpty()) {
                int lastIndex = items.size() - 1;
                // a null entry at the end stands for the load-more footer
                if (showFooter) {
                    if (items.get(lastIndex) != null) {
                        items.add(null);
                        mEventListAdapter.notifyItemInserted(lastIndex + 1);
                    }
                } else if (items.get(lastIndex) == null) {
                    items.remove(lastIndex);
                    mEventListAdapter.notifyItemRemoved(lastIndex);
                }
            }
        }
    }

    public void showProgress(Boolean loading) {
        // requireActivity throws if the fragment is detached when loading changes.
        DialogUtils.showProgress(requireActivity(), loading);
    }


    @Override
    public void recyclerViewListClicked(View v, int position) {
        // Opens the detail screen with the tapped event's id and its current saved state, indexing
        // the view model's events list by adapter position.
        EventDetailActivity.startEventDetailActivity(getContext(), viewModel.events.get(position).getId(), viewModel.events.get(position).isSave());
    }

    @Override
    public void recyclerViewListClickedBookMark(View v, int position) {
        EventCommonViewmodel viewModel = this.viewModel;
        EventObj event = viewModel.events.get(position);
        // Guests only get a RequireLoginAction on actionEvent, which the observer in bindStateView
        // turns into the membership dialog; no request is sent.
        if (viewModel.isGuest) {
            ActionBookmark.RequireLoginAction action = new ActionBookmark.RequireLoginAction();
            viewModel.actionEvent.setValue(action);
            return;
        }
        // For a signed-in user this builds the request from the event id and stored language code,
        // shows loading, and enqueues the update with EventCommonViewmodel$4, which is given the
        // view model and the tapped position.
        EventParam param = new EventParam(event.getId(), viewModel.langCode);
        viewModel.loading.setValue(Boolean.TRUE);
        viewModel.bookmarkService.updateBookmark(param).enqueue(new EventCommonViewmodel$4(viewModel, position));
    }
}
