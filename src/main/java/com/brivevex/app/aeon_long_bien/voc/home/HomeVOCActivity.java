/*
 * Shows the user's support tickets in a paged list, loading more as the last row scrolls into full
 * view. Data flows from HomeVOCViewModel's tickets LiveData into TicketVOCAdapter. The typeChange
 * value decides whether the change is an insert at the top or an append. Two local broadcasts keep
 * the list current while other screens work: one adds a newly created ticket and one marks a
 * ticket closed by position. Tapping a row opens the detail screen, and the button opens the
 * create screen.
 */
package com.brivevex.app.aeon_long_bien.voc.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.aeon_long_bien.voc.create_ticket.CreateTicketActivity;
import com.brivevex.app.aeon_long_bien.voc.detail.DetailVOCActivity;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.databinding.ActivityHomeVocBinding;
import com.brivevex.app.network.longbien.models.VocTicket;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.google.gson.Gson;

public class HomeVOCActivity extends BaseMVVMActivity<ActivityHomeVocBinding, HomeVOCViewModel> {

    public static final String TAG = "HomeVOCActivity";
    /**
     * Extra key for the adapter position carried by the close-ticket broadcast.
     */
    public static final String TICKET_RESULT_POSITION_PARAM = "TICKET_RESULT_POSITION_PARAM";

    private TicketVOCAdapter ticketAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_home_voc;
    }

    @Override
    public Class<HomeVOCViewModel> modelClass() {
        return HomeVOCViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GAManager mGoogleAnalytics = new GAManager(HomeVOCActivity.this);
        mGoogleAnalytics.logEvent(MallEvents.VOC_HOME_SCREEN);
        setupMyToolbar();
        // Views are built before the observers because the tickets observer calls ticketAdapter,
        // which initViews creates.
        initViews();
        initObservables();
        // Starts loading the first page; the view model turns this into page 1.
        getTickets();
    }

    private void setupMyToolbar() {
        binding.toolbarLifeStyle.setToolbarColor(getResources().getColor(R.color.color_title_text_life_style));
        binding.toolbarLifeStyle.setVOCTypeface();
        binding.toolbarLifeStyle.setOnClickBackListener(view -> {
            if (!isDoubleClick()) finish();
        });
    }

    private void initObservables() {
        // view model
        viewModel.tickets.observe(this, vocTickets -> {
            // The view model sets typeChange before tickets, so the value read here matches the
            // change just published.
            if (viewModel.typeChange.getValue() != null) {
                ticketAdapter.addTickets(vocTickets, viewModel.typeChange.getValue());
                if (viewModel.typeChange.getValue() == HomeVOCViewModel.TYPE_ADD_NEW_TICKET) {
                    // The new ticket was inserted at index 0, so scrolling there brings it into
                    // view.
                    binding.rvTickets.scrollToPosition(0);
                }
            }
        });
        viewModel.isLoadingEvents.observe(this, isLoading -> {
            // The view model drives isLoadingEvents only for pages after the first, so this
            // progress view marks load-more requests.
            if (isLoading) {
                binding.progress.showNow();
            } else {
                binding.progress.hideNow();
            }
        });

        // register listener
        IntentFilter newTicketFilter = new IntentFilter("NEW_TICKET_FLAG");
        IntentFilter closeTicketFilter = new IntentFilter("CLOSE_TICKET_FLAG");
        // Both receivers stay registered for the activity's life and are removed in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(newTicketReceiver, newTicketFilter);
        LocalBroadcastManager.getInstance(this).registerReceiver(closeTicketReceiver, closeTicketFilter);
    }

    /**
     * listener new ticket created from create ticket activity
     */
    private final BroadcastReceiver newTicketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String ticketJson = intent.getStringExtra("NEW_TICKET_PARAM");
            if (!TextUtils.isEmpty(ticketJson)) {
                try {
                    // The extra holds a ticket as JSON. Gson turns it back into a VocTicket, and
                    // the view model then prepends it to its list.
                    VocTicket vocTicket = new Gson().fromJson(ticketJson, VocTicket.class);
                    viewModel.addNewTicket(vocTicket);
                } catch (Exception e) {
                    // malformed ticket json is ignored
                }
            }
        }
    };

    /**
     * listener update status ticket is closed
     */
    private final BroadcastReceiver closeTicketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra defaults to -1 when absent, and the check below skips that case.
            int position = intent.getIntExtra(TICKET_RESULT_POSITION_PARAM, -1);
            if (position >= 0) {
                // Flips the row at that adapter position to the closed status and redraws it.
                ticketAdapter.updateTicket(position);
            }
        }
    };

    private void initViews() {
        ticketAdapter = new TicketVOCAdapter();
        // The detail screen receives the ticket id and the row's adapter position as extras.
        ticketAdapter.setOnClickTicketListener((id, position) -> {
            if (!isDoubleClick()) {
                startActivity(new Intent(HomeVOCActivity.this, DetailVOCActivity.class)
                        .putExtra("TICKET_ID_PARAM", id)
                        .putExtra("TICKET_POSITION_PARAM", position));
            }
        });
        binding.rvTickets.setAdapter(ticketAdapter);
        binding.fabCreateTicket.setOnClickListener(view -> {
            if (!isDoubleClick()) {
                startActivity(new Intent(this, CreateTicketActivity.class));
            }
        });
        binding.rvTickets.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Casting a missing layout manager would fail, so scrolling before one is attached
                // is ignored.
                if (recyclerView.getLayoutManager() == null) { // no layout manager attached yet
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Requests the next page once the last row is fully visible. With an empty list
                // both sides are -1 (RecyclerView.NO_POSITION), so a request is made then too. The
                // view model refuses pages past totalPage.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == ticketAdapter.getItemCount() - 1) {
                    getTickets();
                }
            }
        });
    }

    public void getTickets() {
        // Each call may advance the view model's page counter by one.
        viewModel.getListTickets();
    }

    @Override
    public void onDestroy() {
        // Removes both receivers so broadcasts no longer reach a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(newTicketReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeTicketReceiver);
        super.onDestroy();
    }
}
