/*
 * Shows the message thread of one support request as a chat list, lets the user send replies or
 * end the conversation, and reacts to replies that arrive while the screen is open. onCreate and
 * onNewIntent pass the id to the view model, which owns the message list that the adapter renders
 * directly. bindStateView turns the view model's change events into adapter notifications and
 * input visibility. Between onStart and onStop a local broadcast receiver either refreshes the
 * open thread or posts a system notification that reopens this screen for another id. On leaving,
 * a closed thread is reported back by local broadcast together with its list position.
 */
package com.brivevex.app.aeon_long_bien.voc.detail;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.aeon_long_bien.voc.detail.adapter.VOCChatAdapter;
import com.brivevex.app.aeon_long_bien.voc.detail.customview.FinishChatVOCDilog;
import com.brivevex.app.aeon_long_bien.voc.detail.customview.ImageReviewDialog;
import com.brivevex.app.aeon_long_bien.voc.detail.model.SupportVOC;
import com.brivevex.app.aeon_long_bien.voc.detail.model.UserVOC;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.databinding.ActivityDetailVocBinding;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;

public class DetailVOCActivity extends BaseMVVMActivity<ActivityDetailVocBinding, DetailVOCViewModel> {

    public static final String TAG = "DetailVOCActivity";
    public static final String TICKET_ID_PARAM = "TICKET_ID_PARAM";
    public static final String TICKET_ID_NEW_INTENT_PARAM = "TICKET_ID_NEW_INTENT_PARAM";
    public static final String TICKET_POSITION_PARAM = "TICKET_POSITION_PARAM";
    public static final String TICKET_PARAM = "TICKET_PARAM";
    public static final String PARAM_RESULT_SUPPORT_MESSAGE = "PARAM_RESULT_SUPPORT_MESSAGE";
    public static final String PARAM_TITLE_SUPPORT_MESSAGE = "PARAM_TITLE_SUPPORT_MESSAGE";
    public static final String CLOSE_TICKET_FLAG = "CLOSE_TICKET_FLAG";
    /**
     * Id for the next posted notification, starting at 100. It is static, so every instance in the
     * process shares it. It is incremented after each post so that a new notification does not
     * replace an earlier one.
     */
    private static int mCount = 100;

    private VOCChatAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private GAManager gaManager;

    /**
     * Handles the reply action registered in registerBroadcastVOCMessage. An intent without the id
     * (read as 0) or with an empty message is ignored.
     */
    private final BroadcastReceiver supportSentVOCReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            int ticketId = intent.getIntExtra(TICKET_ID_PARAM, 0);
            String supportMessage = intent.getStringExtra(PARAM_RESULT_SUPPORT_MESSAGE);
            String supportMessageTitle = intent.getStringExtra(PARAM_TITLE_SUPPORT_MESSAGE);
            if (ticketId > 0 && !TextUtils.isEmpty(supportMessage)) {
                // A reply to the thread on screen reloads it in place. A reply to any other id
                // becomes a notification instead: while viewing 12, a reply to 15 posts a
                // notification that opens 15.
                if (ticketId == viewModel.getTicketId()) {
                    viewModel.getListDataVOCSilent();
                } else {
                    showNotiOnNewSupportMessage(ticketId, supportMessageTitle, supportMessage);
                }
            }
        }
    };

    /**
     * Builds a high-priority notification whose tap starts this activity with the new id under
     * TICKET_ID_NEW_INTENT_PARAM, the key that onNewIntent reads.
     */
    private void showNotiOnNewSupportMessage(int ticketId, String titleMessage, String supportMessage) {
        Intent notifyIntent = new Intent();
        notifyIntent.setClass(this, DetailVOCActivity.class);
        notifyIntent.putExtra(TICKET_ID_NEW_INTENT_PARAM, ticketId);
        notifyIntent.putExtra(PARAM_RESULT_SUPPORT_MESSAGE, supportMessage);
        notifyIntent.putExtra(PARAM_TITLE_SUPPORT_MESSAGE, titleMessage);
        // FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing instance of this
        // activity when the notification is tapped.
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Using the id as the request code keeps one pending intent per id. FLAG_UPDATE_CURRENT
        // replaces the extras of an earlier one for the same id, so the latest message text wins.
        PendingIntent pendingIntent = PendingIntent.getActivity(DetailVOCActivity.this, ticketId, notifyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not add a second one, so repeating this on every post is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String NOTIFICATION_CHANNEL_ID = getString(R.string.notification_channel_id);
            CharSequence name = getString(R.string.notification_push_name);
            String description = getString(R.string.notification_push_des);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
            mChannel.setDescription(description);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        // Below API 26 the channel id is ignored, and the priority and sound set on the builder
        // apply instead.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
                getString(R.string.notification_channel_id));
        builder.setContentTitle(titleMessage)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(supportMessage))
                .setContentText(supportMessage).setSmallIcon(R.drawable.icon_launcher).setAutoCancel(true)
                .setSound(sound).setContentIntent(pendingIntent)
                .setChannelId(getString(R.string.notification_channel_id))
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        mNotificationManager.notify(mCount, builder.build());
        mCount++;
    }

    /**
     * Handles an intent delivered to an instance that already exists. A positive id clears the
     * current thread and loads the new one. An intent without the extra leaves the screen
     * unchanged.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            int newTicketId = intent.getIntExtra(TICKET_ID_NEW_INTENT_PARAM, 0);
            if (newTicketId > 0) {
                viewModel.clearDataNewIntent();
                viewModel.getTicketData(newTicketId);
                // -2 differs from RecyclerView.NO_POSITION (-1), so the back handlers still send
                // the close broadcast, carrying -2.
                viewModel.positionParams = -2;
            }
        }
    }

    @Override
    public Class<DetailVOCViewModel> modelClass() {
        return DetailVOCViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An id of 0 means none was passed, and nothing is loaded. A position of -1 equals
        // RecyclerView.NO_POSITION, which suppresses the close broadcast on exit.
        int ticketId = 0;
        int position = -1;
        if (getIntent() != null) {
            ticketId = getIntent().getIntExtra(TICKET_ID_PARAM, 0);
            position = getIntent().getIntExtra(TICKET_POSITION_PARAM, -1);
            if (ticketId != 0)
                viewModel.getTicketData(ticketId);
            viewModel.positionParams = position;
        }
        gaManager = new GAManager(this);
        gaManager.logEvent(MallEvents.DETAIL_VOC_SCREEN);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is registered only while the screen is visible, so replies that arrive in
        // the background are not handled here.
        registerBroadcastVOCMessage();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart, so the receiver is never registered twice.
        unRegisterBroadcastVOCMessage();
    }

    @Override
    protected void bindStateView() {
        super.bindStateView();
        // Maps each view model change event to the matching adapter call. Events that arrive
        // before initView has created the adapter are dropped.
        viewModel.typeNotifyDataSetChange.observe(this, type -> {
            if (mAdapter == null) {
                return;
            }
            if (type instanceof TypeNotifyDataSetChange.NotifyDataSetChange) {
                mAdapter.notifyDataSetChanged();
                // After a full reload, scrolls to the item count so the newest message is in view.
                // This is skipped when the list is empty.
                if (viewModel.listDataVOC.size() > 0)
                    binding.rvChats.smoothScrollToPosition(binding.rvChats.getAdapter().getItemCount());
            }
            if (type instanceof TypeNotifyDataSetChange.NotifyItemChanged) {
                mAdapter.notifyItemChanged(((TypeNotifyDataSetChange.NotifyItemChanged) type).position);
            }
            if (type instanceof TypeNotifyDataSetChange.NotifyItemInsertChanged) {
                mAdapter.notifyItemInserted(((TypeNotifyDataSetChange.NotifyItemInsertChanged) type).position);
                // An insert at position 1 does not scroll. An insert at any other position is
                // scrolled into view.
                if (((TypeNotifyDataSetChange.NotifyItemInsertChanged) type).position != 1) {
                    binding.rvChats.smoothScrollToPosition(((TypeNotifyDataSetChange.NotifyItemInsertChanged) type).position);
                }
            }
            // Range inserts only notify the adapter and issue no scroll call.
            if (type instanceof TypeNotifyDataSetChange.NotifyItemRangeInsertChanged) {
                mAdapter.notifyItemRangeInserted(((TypeNotifyDataSetChange.NotifyItemRangeInsertChanged) type).positionStart, ((TypeNotifyDataSetChange.NotifyItemRangeInsertChanged) type).itemCount);
            }
            if (type instanceof TypeNotifyDataSetChange.NotifyItemRemoved) {
                mAdapter.notifyItemRemoved(((TypeNotifyDataSetChange.NotifyItemRemoved) type).position);
            }
        });
        // SEND_FINISH hides both the input row and the chat container, and SEND_AVAILABLE shows
        // them again. Every other state leaves the views as they are.
        viewModel.vocState.observe(this, chatState -> {
            if (chatState == VOCChatState.SENDING ||
                    chatState == VOCChatState.SEND_SUCCESS ||
                    chatState == VOCChatState.SEND_FAIL) {
            }
            if (chatState == VOCChatState.SEND_FINISH) {
                binding.llEnChat.setVisibility(View.GONE);
                binding.ctlChat.setVisibility(View.GONE);
            }
            if (chatState == VOCChatState.SEND_AVAILABLE) {
                binding.llEnChat.setVisibility(View.VISIBLE);
                binding.ctlChat.setVisibility(View.VISIBLE);
            }
        });
        viewModel.isLoadingEvents.observe(this, isLoading -> {
            if (isLoading)
                binding.progress.showNow();
            else binding.progress.hideNow();
        });

        // The disabled state is shown only by grey text. The click listener stays attached either
        // way.
        viewModel.isDisableSendMessage.observe(this, isDisable -> {
            if (isDisable)
                binding.tvSendMessage.setTextColor(getResources().getColor(R.color.textColorGrey));
            else binding.tvSendMessage.setTextColor(getResources().getColor(R.color.colorTrackingMain));
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The adapter is given the view model's own list. The view model therefore mutates that
        // list in place and signals each change through typeNotifyDataSetChange.
        mAdapter = new VOCChatAdapter(this, viewModel.listDataVOC, new OnClickChatVOCListener() {
            @Override
            public void onClickAttachFile(int positionMessage, int position, int viewType) {
                if (viewModel.listDataVOC != null && viewModel.listDataVOC.size() > 0) {
                    // 0: message sent by the user, 1: reply from support
                    if (viewType == 0) {
                        // positionMessage selects the message and position selects the image
                        // within it. The cast matches viewType, so any other view type opens no
                        // dialog.
                        ImageReviewDialog dialogs = new ImageReviewDialog(((UserVOC) viewModel.listDataVOC.get(positionMessage)).getImages(), position);
                        dialogs.show(getSupportFragmentManager(), dialogs.getTag());
                    }
                    if (viewType == 1) {
                        ImageReviewDialog dialogs = new ImageReviewDialog(((SupportVOC) viewModel.listDataVOC.get(positionMessage)).getImages(), position);
                        dialogs.show(getSupportFragmentManager(), dialogs.getTag());
                    }
                }
            }

            @Override
            public void onClickBackground() {
                hideKeyboard();
            }
        });
        // A vertical, non-reversed layout puts index 0 at the top, so older pages are requested by
        // scrolling up.
        layoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL,
                false);
        binding.rvChats.setAdapter(mAdapter);
        binding.rvChats.setLayoutManager(layoutManager);
        binding.rvChats.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() == null)
                    return;
                // Loads more only when item 0 is fully visible, the list is non-empty and the
                // scroll is upwards (dy < 0). Each such scroll callback calls onLoadMore again.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    if (viewModel.listDataVOC.size() > 0 && dy < 0) {
                        viewModel.onLoadMore();
                    }
                }
            }
        });

        binding.edtChatVOC.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is forwarded to the view model, including the clearing that follows a
                // send.
                viewModel.onChangeText(s.toString());
            }
        });

        binding.tvSendMessage.setOnClickListener(v -> {
            if (isDoubleClick()) return;
            viewModel.onClickSendMessage();
            // Clearing after the send call fires afterTextChanged with an empty string, which also
            // resets the text held by the view model.
            binding.edtChatVOC.setText("");
        });

        binding.tvEndChat.setOnClickListener(v -> {
            if (isDoubleClick()) return;
            FinishChatVOCDilog dilog = new FinishChatVOCDilog(DetailVOCActivity.this);
            dilog.setContent(R.string.ticket_details_title_finish_dialog, R.string.ticket_details_content_finish_dialog);
            dilog.setCancelable(false);
            dilog.setConfirmListener(R.string.ticket_details_finish_button, new FinishChatVOCDilog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    // Ignores repeated confirm taps so that only one finish request is sent.
                    if (isDoubleClick()) return;
                    viewModel.onClickFinishChat();
                }
            });
            dilog.show();
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_detail_voc;
    }

    @Override
    public void setOnClick() {
        binding.toolbarLifeStyle.setOnClickBackListener(view -> {
            if (!isDoubleClick()) {
                // A closed thread that was opened with a valid list position broadcasts that
                // position before finishing. For example, a thread opened at position 3 and then
                // closed sends 3.
                if (viewModel.isCloseTicket() && viewModel.positionParams != RecyclerView.NO_POSITION) {
                    Intent returnIntent = new Intent(CLOSE_TICKET_FLAG);
                    returnIntent.putExtra("TICKET_RESULT_POSITION_PARAM", viewModel.positionParams);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(returnIntent);
                }
                finish();
            }
        });
        binding.layoutContainer.setOnClickListener(v -> hideKeyboard());
    }

    @Override
    public void onBackPressed() {
        // Sends the same report as the toolbar back button before the default back handling
        // finishes the activity.
        if (viewModel.isCloseTicket() && viewModel.positionParams != RecyclerView.NO_POSITION) {
            Intent returnIntent = new Intent(CLOSE_TICKET_FLAG);
            returnIntent.putExtra("TICKET_RESULT_POSITION_PARAM", viewModel.positionParams);
            LocalBroadcastManager.getInstance(this).sendBroadcast(returnIntent);
        }
        super.onBackPressed();
    }

    private void registerBroadcastVOCMessage() {
        // The action string must match the one used by the sender of reply broadcasts, or no reply
        // reaches this screen.
        IntentFilter intentFilter = new IntentFilter("ACTION_REPLY_MESSAGE_VOC_SUCCESS");
        LocalBroadcastManager.getInstance(this).registerReceiver(
                supportSentVOCReceiver, intentFilter);
    }

    private void unRegisterBroadcastVOCMessage() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(supportSentVOCReceiver);
    }
}
