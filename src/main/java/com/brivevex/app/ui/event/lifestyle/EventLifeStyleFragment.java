/*
 * Shows a paged list of upcoming events for the selected mall and loads further pages as the user
 * scrolls to the bottom. The fragment makes the API requests itself, using the view model's page
 * counters, mall id and language, and gives each response to an EventLoadCallback, which turns it
 * into an action posted on the view model's actionEvent. The observer set up in initView reads
 * those actions to append rows, show errors or mark the list as finished. mIsLoading and mIsEnd
 * are shared by the scroll listener, the observer and the load methods, and keep the scroll
 * listener from starting another load while one is pending or after the last page.
 */
package com.brivevex.app.ui.event.lifestyle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.view.AnimUtils;
import com.brivevex.app.databinding.FragEventLifestyleBinding;
import com.brivevex.app.network.lifeStyle.model.Event;
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment;
import com.brivevex.app.ui.feature.eventDetail.EventDetailActivity;
import com.brivevex.app.ui.feature.lifeStype.event.adapters.EventLifeStyleAdpter;
import com.brivevex.app.ui.feature.lifeStype.events.details.DetailEventLifeStyleActivity;
import com.brivevex.app.ui.feature.tabstores.liststores.view.DialogActionHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import lifestyle.EventLifeStyleClickListener;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class EventLifeStyleFragment extends BaseMVVMFragment<FragEventLifestyleBinding, EventLifeStyleViewmodel> {
    private EventLifeStyleAdpter eventLifeStyleAdpter;

    private final List<Event> listEventLifeStyle = new ArrayList<>();

    /**
     * Set when an ActionLoadAllEvent arrives and cleared only by refreshListLifeStyle; while it is
     * true the scroll listener returns at once.
     */
    private boolean mIsEnd = false;
    /**
     * True from the start of a request until the observer receives any action, and also passed to
     * DialogUtils.showProgress as the show or hide flag.
     */
    private boolean mIsLoading;
    /**
     * Kept so that a refresh can dispose a pending page request, whose result would otherwise be
     * appended to the newly cleared list.
     */
    private Disposable mLoadMoreDisposable;

    @Override
    public void iniView(View view) {

    }

    @Override
    public int getLayoutResID() {
        return R.layout.frag_event_lifestyle;
    }

    @Override
    public void initView() {
        super.initView();

        eventLifeStyleAdpter = new EventLifeStyleAdpter();
        eventLifeStyleAdpter.listener = new EventLifeStyleClickListener(this);


        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().recyclerView.setAdapter(eventLifeStyleAdpter);
        getBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (mIsEnd) {
                    return;
                }
                // Fires when the last adapter position is visible: with 15 rows, position 14 must
                // be on screen. The check runs on every scroll-state change, so mIsLoading stops
                // repeated loads while a page is pending.
                if (recyclerView.getAdapter().getItemCount() - 1 == layoutManager.findLastVisibleItemPosition()) {
                    if (!mIsLoading) {
                        mIsLoading = true;
                        loadMoreLifeStyle();
                    }
                }
            }
        });
        getBinding().swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe indicator is hidden at once, and refreshListLifeStyle shows the
                // progress dialog for the length of the request instead.
                getBinding().swipeRefreshLayout.setRefreshing(false);
                refreshListLifeStyle();
                AnimUtils.runLayoutAnimation(getBinding().recyclerView, R.anim.layout_animation_from_bottom);
            }
        });

        viewModel.actionEvent.observe(this, new Observer<EventLifeStyleViewmodel.ActionEventLifeStyle>() {
            @Override
            public void onChanged(EventLifeStyleViewmodel.ActionEventLifeStyle action) {
                // Each of the three actions ends the pending load: mIsLoading is cleared, and both
                // the progress dialog and the adapter's progress indicator are hidden.
                if (action instanceof EventLifeStyleViewmodel.ActionEventLifeStyle.ActionLoadEventComplete) {
                    ArrayList<Event> events = ((EventLifeStyleViewmodel.ActionEventLifeStyle.ActionLoadEventComplete) action).events;
                    mIsLoading = false;
                    DialogUtils.showProgress(getActivity(), mIsLoading);
                    if (eventLifeStyleAdpter != null) {
                        eventLifeStyleAdpter.setProgressVisible(false);
                    }

                    ArrayList items = eventLifeStyleAdpter.items;
                    // New events go after the existing rows: with 15 rows and 15 new events,
                    // positions 15 to 29 are reported as inserted, so only that range is redrawn.
                    int startPosition = items.size();
                    items.addAll(events);
                    eventLifeStyleAdpter.notifyItemRangeInserted(startPosition, events.size());
                }
                if (action instanceof EventLifeStyleViewmodel.ActionEventLifeStyle.ActionLoadEventFail) {
                    mIsLoading = false;
                    DialogUtils.showProgress(getActivity(), mIsLoading);

                    String error = ((EventLifeStyleViewmodel.ActionEventLifeStyle.ActionLoadEventFail) action).message;

                    if (eventLifeStyleAdpter != null) {
                        eventLifeStyleAdpter.setProgressVisible(false);
                    }
                    // A message taken from an exception can be null or empty, and then only the
                    // progress is hidden and no dialog appears.
                    if (!TextUtils.isEmpty(error)) {
                        DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error),
                                error, getString(R.string.dialog_ok),
                                new DialogActionHandler(12));
                    }
                }

                if (action instanceof EventLifeStyleViewmodel.ActionEventLifeStyle.ActionLoadAllEvent) {
                    // Later scrolls to the bottom request nothing more until a refresh resets this
                    // flag.
                    mIsEnd = true;
                    mIsLoading = false;
                    DialogUtils.showProgress(getActivity(), mIsLoading);
                    if (eventLifeStyleAdpter != null) {
                        eventLifeStyleAdpter.setProgressVisible(false);
                    }
                }
            }
        });
    }

    @Override
    public Class<EventLifeStyleViewmodel> modelClass() {
        return EventLifeStyleViewmodel.class;
    }

    /**
     * The argument is used as a position in the adapter's items, and the id of the event in that
     * row is passed to the detail screen under EVENT_ID_PARAM.
     */
    public void openEventDetail(int id) {
        Intent intent = new Intent(getContext(), DetailEventLifeStyleActivity.class);
        intent.putExtra("EVENT_ID_PARAM", eventLifeStyleAdpter.items.get(id).getId());
        getActivity().startActivity(intent);
    }


    public void recyclerViewListClicked(View v, int position) {
        int stationsNews = listEventLifeStyle.get(position).getId();
        EventDetailActivity.startEventDetailActivity(getContext(), stationsNews);
    }

    /**
     * Restarts from page 1. The pending load-more is disposed, the end flag is cleared and the
     * adapter is emptied before the request, so the first page (callback types 0 and 1) lands in
     * an empty list.
     */
    public void refreshListLifeStyle() {
        if (mLoadMoreDisposable != null) {
            mLoadMoreDisposable.dispose();
            mLoadMoreDisposable = null;
        }
        mIsEnd = false;
        eventLifeStyleAdpter.items.clear();
        eventLifeStyleAdpter.notifyDataSetChanged();

        mIsLoading = true;
        DialogUtils.showProgress(getActivity(), mIsLoading);
        viewModel.currentPage = 1;
        // Requests page 1 with a page size of 15, the same size loadMoreLifeStyle uses for later
        // pages.
        viewModel.apiManager.api.getListEventsIsComing(1, 15, String.valueOf(viewModel.mall.id), viewModel.langCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventLoadCallback(viewModel, 0), new EventLoadCallback(viewModel, 1));
    }

    private void loadMoreLifeStyle() {
        mIsLoading = true;
        eventLifeStyleAdpter.setProgressVisible(true);
        // currentPage is advanced before the request so that it always names the page being
        // fetched.
        final int nextPage = viewModel.currentPage + 1;
        viewModel.currentPage = nextPage;
        // Past the last page reported by the server: nothing more to load
        if (nextPage > viewModel.lastPage) {
            // With lastPage 3 and currentPage 3, nextPage is 4, so the all-loaded action goes
            // through the same observer and the API is not called.
            EventLifeStyleViewmodel.ActionEventLifeStyle.ActionLoadAllEvent action = new EventLifeStyleViewmodel.ActionEventLifeStyle.ActionLoadAllEvent();
            viewModel.actionEvent.setValue(action);
            return;
        }
        mLoadMoreDisposable = viewModel.apiManager.api.getListEventsIsComing(nextPage, 15, String.valueOf(viewModel.mall.id), viewModel.langCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Rolls the counter back on failure so the next scroll retries the same
                        // page: a failed page 3 leaves currentPage at 2. This runs before the type
                        // 3 error callback posts the fail action.
                        viewModel.currentPage = nextPage - 1;
                    }
                })
                .subscribe(new EventLoadCallback(viewModel, 2), new EventLoadCallback(viewModel, 3));
    }
}
