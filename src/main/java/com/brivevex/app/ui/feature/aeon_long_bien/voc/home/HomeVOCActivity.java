/*
 * Lists the user's VOC tickets page by page and routes to ticket creation and to a ticket's chat.
 * onCreate wires the toolbar, the adapter and its scroll listener, then the LiveData observers and
 * two local broadcast receivers, and finally asks HomeVOCViewModel for tickets. Each list posted
 * to tickets replaces the adapter's list. The receivers let other screens add a new ticket at the
 * top or mark a row closed, and onDestroy unregisters both.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.databinding.ActivityHomeVocBinding;
import com.brivevex.app.network.longbien.models.VocTicket;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.create_ticket.CreateTicketActivity;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.DetailVOCActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class HomeVOCActivity extends BaseMVVMActivity<ActivityHomeVocBinding, HomeVOCViewModel> {

    public static final String TAG = "HomeVOCActivity";
    private TicketVOCAdapter ticketAdapter;

    /**
     * Extra key holding the adapter row of a closed ticket; closeTicketReceiver reads it as an int
     * and uses -1 when it is missing.
     */
    public static final String TICKET_RESULT_POSITION_PARAM = "TICKET_RESULT_POSITION_PARAM";

    @NonNull
    @Override
    public Class<HomeVOCViewModel> modelClass() {
        return HomeVOCViewModel.class;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_home_voc;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new GAManager(this).trackEvent(MallEvents.eventScreenVocHome);

        setupMyToolbar();
        // initViews must run before initObservables, since the tickets observer and both receivers
        // use ticketAdapter, which would otherwise still be null.
        initViews();
        initObservables();
        getTickets();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(newTicketReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeTicketReceiver);
        super.onDestroy();
    }

    private void setupMyToolbar() {
        binding.toolbarLifeStyle.setToolbarColor(getResources().getColor(R.color.color_title_text_life_style));
        binding.toolbarLifeStyle.setVOCTypeface();
        binding.toolbarLifeStyle.setOnClickBackListener(view -> onToolbarBackClick());
    }

    /*****************************************************************************************************************
     * FUNCTIONS
     *****************************************************************************************************************/

    public void getTickets() {
        // Each call either fetches the next page or, when there is no device token yet, starts a
        // token request; the page counter lives in the ViewModel.
        viewModel.loadTickets();
    }

    /*****************************************************************************************************************
     * INIT VIEWS
     *****************************************************************************************************************/

    private void initViews() {
        ticketAdapter = new TicketVOCAdapter();

        // The adapter keeps this listener in a public field, and the ticket id and row go to
        // DetailVOCActivity as extras.
        ticketAdapter.clickListener = new OnClickTicketListener() {
            @Override
            public void onClickTicket(int ticketId, int position) {
                // Opens the chat of the tapped ticket.
                startActivity(new Intent(HomeVOCActivity.this, DetailVOCActivity.class)
                        .putExtra(DetailVOCActivity.TICKET_ID_PARAM, ticketId)
                        .putExtra(DetailVOCActivity.TICKET_POSITION_PARAM, position));
            }
        };

        binding.rvTickets.setAdapter(ticketAdapter);

        binding.fabCreateTicket.setOnClickListener(view -> onCreateTicketClick());

        // RecyclerView also calls onScrolled with dx and dy of 0 after a layout changes the
        // visible range, so this check runs even without a user scroll.
        binding.rvTickets.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (recyclerView.getLayoutManager() != null) {
                    // The cast needs a LinearLayoutManager or a subclass of it, and
                    // findLastCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1)
                    // when no row is fully shown.
                    int lastCompletelyVisibleItemPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();

                    // With 15 tickets, row 14 fully visible asks for the next page, and an empty
                    // list gives -1 == -1, which also asks. This runs on every callback while the
                    // condition holds, and the ViewModel stops at maxPage.
                    if (lastCompletelyVisibleItemPosition == ticketAdapter.tickets.size() - 1) {
                        getTickets();
                    }
                }
            }
        });
    }

    /*****************************************************************************************************************
     * INIT OBSERVABLES
     *****************************************************************************************************************/

    private void initObservables() {
        // Emitted lists are ignored while insertMode has no value. insertMode 1 announces only row
        // 0 as inserted, and any other value rebinds every row.
        viewModel.tickets.observe(this, ticketVOCS -> {
            if (viewModel.insertMode.getValue() != null) {
                // Replace and refresh list
                int insertMode = viewModel.insertMode.getValue();
                // The adapter now refers to the emitted list object itself, so later changes to
                // that list, such as the new-ticket receiver's insert into ticketList, are seen by
                // the adapter.
                ticketAdapter.tickets = ticketVOCS;
                if (insertMode == 1) {
                    ticketAdapter.notifyItemInserted(0);
                } else {
                    ticketAdapter.notifyDataSetChanged();
                }

                // Scroll to top
                if (viewModel.insertMode.getValue() == 1) { // New ticket added - Scroll to top to view it
                    binding.rvTickets.scrollToPosition(0);
                }
            }
        });

        // loading2 drives the progress view, and the ViewModel clears it when a request for page 2
        // or later ends.
        viewModel.loading2.observe(this, aBoolean -> {
            if (aBoolean) {
                binding.progress.show();
            } else {
                binding.progress.hide();
            }
        });

        // Register broadcast receiver
        IntentFilter filterNewTicket = new IntentFilter("NEW_TICKET_FLAG");
        IntentFilter filterCloseTicket = new IntentFilter("CLOSE_TICKET_FLAG");
        LocalBroadcastManager.getInstance(this).registerReceiver(newTicketReceiver, filterNewTicket);
        LocalBroadcastManager.getInstance(this).registerReceiver(closeTicketReceiver, filterCloseTicket);
    }

    private final BroadcastReceiver newTicketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String ticketJson = intent.getStringExtra("NEW_TICKET_PARAM");
            // Null or empty JSON is ignored, and a parse failure is caught, leaving the list and
            // insertMode unchanged.
            if (!TextUtils.isEmpty(ticketJson)) {
                try {
                    // Insert the new ticket at the top of the list
                    VocTicket ticket = new Gson().fromJson(ticketJson, VocTicket.class);
                    viewModel.insertMode.setValue(1);
                    ArrayList<VocTicket> ticketList = viewModel.ticketList;
                    // Index 0 puts the ticket first. insertMode is set before setValue, so the
                    // observer reads 1, calls notifyItemInserted(0) and scrolls to the top.
                    ticketList.add(0, ticket);
                    viewModel.tickets.setValue(ticketList);
                } catch (Exception e) {
                }
            }
        }
    };

    private final BroadcastReceiver closeTicketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int position = intent.getIntExtra(TICKET_RESULT_POSITION_PARAM, -1);
            // -1 means the extra was absent, and a position outside the adapter's list throws
            // IndexOutOfBoundsException. Status 2 makes the row show as closed, because bind
            // treats every status except 1 that way.
            if (position >= 0) {
                ticketAdapter.tickets.get(position).setStatus(2);
                ticketAdapter.notifyItemChanged(position);
            }
        }
    };

    /*****************************************************************************************************************
     * EVENTS
     *****************************************************************************************************************/

    private void onToolbarBackClick() {
        // isDoubleClick is inherited from the base activity, and when it returns true the tap is
        // dropped.
        if (!isDoubleClick()) {
            finish();
        }
    }

    private void onCreateTicketClick() {
        if (!isDoubleClick()) {
            startActivity(new Intent(this, CreateTicketActivity.class));
        }
    }
}
