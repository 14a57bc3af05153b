/*
 * Lists life-style events in two tabs, all events and the user's own, backed by EventsViewModel.
 * initListEvent wires the adapter, the tab clicks, end-of-list paging and pull-to-refresh.
 * bindStateView feeds the view model's visible list and loading flag into the screen. Tapping an
 * event opens its detail screen for a result. When that screen returns RESULT_OK, the tapped row
 * is marked registered and, on the all-events tab, also added to the view model's my-events list.
 */
package com.brivevex.app.ui.feature.lifeStype.events;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.TrackingScreen;
import com.brivevex.app.databinding.ActivityAllEventsBinding;
import com.brivevex.app.network.lifeStyle.model.Event;
import com.brivevex.app.network.lifeStyle.model.RegistrationInformation;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.feature.lifeStype.event.adapters.EventViewAdapter;
import com.brivevex.app.ui.feature.lifeStype.events.details.DetailEventLifeStyleActivity;

import java.util.ArrayList;

public class AllEventsActivity extends BaseMVVMActivity<ActivityAllEventsBinding, EventsViewModel> {

    /**
     * Request code for the detail screen; onActivityResult reacts only to this code.
     */
    public static int REQUEST_UPDATE_EVENT_CODE = 11;
    private EventViewAdapter eventViewAdapter;
    /**
     * Adapter index of the last tapped event, kept until the detail screen returns; starts at 0.
     */
    private int position;

    private void initListEvent() {
        EventViewAdapter eventViewAdapter2 = new EventViewAdapter(false);
        this.eventViewAdapter = eventViewAdapter2;
        this.binding.rvEvents.setAdapter(eventViewAdapter2);
        this.eventViewAdapter.listener = (eventId, position2) -> {
            // Ignores rapid repeat taps and event ids of zero or less.
            if (!isDoubleClick() && eventId > 0) {
                this.position = position2;
                Intent intent = new Intent(this, DetailEventLifeStyleActivity.class);
                intent.putExtra("EVENT_ID_PARAM", eventId);
                startActivityForResult(intent, REQUEST_UPDATE_EVENT_CODE);
            }
        };

        // Tab ids differ between the two calls: selectTab treats -2 as my events and anything else
        // as all events, while the view model uses 0 and 1.
        findViewById(R.id.tv_life_style_events).setOnClickListener(view -> {
            selectTab(-1);
            this.viewModel.switchTab(0);
        });

        findViewById(R.id.tv_my_events).setOnClickListener(view -> {
            selectTab(-2);
            this.viewModel.switchTab(1);
        });

        this.binding.rvEvents.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires on every scroll callback while the last row is fully visible; loadNextPage
                // itself stops once the page counter reaches the max page.
                if (recyclerView.getLayoutManager() != null && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition() == AllEventsActivity.this.eventViewAdapter.getItemCount() - 1) {
                    AllEventsActivity.this.viewModel.loadNextPage();
                }
            }
        });
        this.binding.swipeRefresh.setColorSchemeResources(R.color.color_main_life_style);
        this.binding.swipeRefresh.setOnRefreshListener(() -> {
            // The swipe spinner is cleared at once; progress shows through loadingView, driven by
            // loadingState.
            this.binding.swipeRefresh.setRefreshing(false);
            EventsViewModel viewModel = this.viewModel;
            // Resets only the selected tab: page 0 and max page 1 make loadNextPage request page 1
            // again into the emptied list.
            if (((Integer) viewModel.selectedTab.getValue()).intValue() == 0) {
                viewModel.page = 0;
                viewModel.maxPage = 1;
                viewModel.eventList.clear();
            } else {
                viewModel.myPage = 0;
                viewModel.myMaxPage = 1;
                viewModel.myEventList.clear();
            }
            // Republishing the cleared list makes the observer submit an empty copy, so the old
            // rows disappear before new data arrives.
            viewModel.visibleEvents.setValue(((Integer) viewModel.selectedTab.getValue()).intValue() == 0 ? viewModel.eventList : viewModel.myEventList);
            viewModel.loadNextPage();
        });
    }

    private void updateEventIsRegistered() {
        int position = this.position;
        // A non-null RegistrationInformation moves the card out of NOT_REGISTER the next time bind
        // runs on it.
        if (position >= 0) {
            this.eventViewAdapter.getCurrentList().get(position).setRegistrationInformation(new RegistrationInformation());
            this.eventViewAdapter.notifyItemChanged(this.position);
        }
        EventsViewModel eventsViewModel = this.viewModel;
        int eventPosition = this.position;
        // Guards the index, since position refers to the adapter and may exceed eventList. Only the
        // all-events tab indexes eventList.
        if (((Integer) eventsViewModel.selectedTab.getValue()).intValue() == 0 && eventPosition < eventsViewModel.eventList.size()) {
            Event event = (Event) eventsViewModel.eventList.get(eventPosition);
            event.setRegistrationInformation(new RegistrationInformation());
            // Appends the event to the my-events list, which the other tab shows.
            eventsViewModel.myEventList.add(event);
        }
    }

    @Override
    public void bindStateView() {
        super.bindStateView();
        this.viewModel.visibleEvents.observe(this, list -> {
            // Emissions that arrive before a tab is set are ignored. The adapter gets a copy: the
            // view model appends each page to the same list, which the adapter would take as unchanged.
            if (this.eventViewAdapter != null && this.viewModel.selectedTab.getValue() != null) {
                this.eventViewAdapter.submitList(new ArrayList((ArrayList) list));
            }
        });
        this.viewModel.loadingState.observe(this, loading -> {
            if (((Boolean) loading).booleanValue()) {
                this.binding.loadingView.show();
            } else {
                this.binding.loadingView.hide();
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_all_events;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        new GAManager(this).trackEvent(MallEvents.eventScreenLifeStyleEventHome);
        FenvalorManager.trackScreenView(TrackingScreen.lifestyleEventListScreen);
        initListEvent();
    }

    @Override
    public Class<EventsViewModel> modelClass() {
        return EventsViewModel.class;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancel, leaves the rows unchanged.
        if (requestCode == REQUEST_UPDATE_EVENT_CODE && resultCode == RESULT_OK) {
            updateEventIsRegistered();
        }
    }

    // -2 selects the "my events" tab, any other value the "all events" tab.
    public void selectTab(int tab) {
        if (tab == -2) {
            findViewById(R.id.indicator_event).setVisibility(View.INVISIBLE);
            findViewById(R.id.indicator_register_event).setVisibility(View.VISIBLE);
            return;
        }
        findViewById(R.id.indicator_register_event).setVisibility(View.INVISIBLE);
        findViewById(R.id.indicator_event).setVisibility(View.VISIBLE);
    }

    @Override
    public void setOnClick() {
        super.setOnClick();
        this.binding.toolbar.setOnClickBackListener(view -> finish());
    }
}
