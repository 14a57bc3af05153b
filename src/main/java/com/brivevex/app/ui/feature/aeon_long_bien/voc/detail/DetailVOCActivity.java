/*
 * Shows the chat thread of one VOC ticket and connects the screen to DetailVOCViewModel, which
 * holds the message list, paging counters, draft text and the LiveData this activity observes. The
 * ticket id arrives by intent in onCreate or onNewIntent and is passed to loadTicket. The view
 * model then drives the RecyclerView through notifyEvent, the input area through stateEvent and
 * the spinner through isLoading. Sending and closing add a message to the shared list first, then
 * call the API and pass the results to the view model's callbacks. While the screen is started, a
 * local broadcast receiver reloads the first page for replies to this ticket and posts a system
 * notification for replies to other tickets.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.detail;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.app.NotificationCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.databinding.ActivityDetailVocBinding;
import com.brivevex.app.network.longbien.model.request.VOCCloseTicketRequest;
import com.brivevex.app.network.longbien.model.request.VOCMessageRequest;
import com.brivevex.app.network.longbien.models.VocTicket;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.adapter.VOCChatAdapter;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.customview.FinishChatVOCDilog;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.customview.ImageReviewDialog;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.customview.FinishChatVOCDialogClickListener;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.model.SupportVOC;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.model.SystemVOC;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.model.UserVOC;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * DetailVOCActivity
 * Màn hình chat chi tiết của một ticket VOC.
 * Hỗ trợ gửi tin nhắn, xem ảnh và xử lý sự kiện kết thúc (SEND_FINISH).
 */
public class DetailVOCActivity extends BaseMVVMActivity<ActivityDetailVocBinding, DetailVOCViewModel> {
    /**
     * Intent extra keys that onCreate reads: the ticket id to load, and the ticket's position in
     * the calling list, which defaults to -1 when absent. The support-reply broadcast also carries
     * TICKET_ID_PARAM.
     */
    public static final String TICKET_ID_PARAM = "TICKET_ID_PARAM";
    public static final String TICKET_PARAM = "TICKET_PARAM";
    public static final String TICKET_POSITION_PARAM = "TICKET_POSITION_PARAM";

    // Keys cho Intent khi cập nhật từ thông báo push
    public static final String TICKET_ID_NEW_INTENT_PARAM = "TICKET_ID_NEW_INTENT_PARAM";
    /**
     * Both the support-reply broadcast and the notification intent built in
     * showNotiOnNewSupportMessage carry these extras. The receiver drops any broadcast whose
     * content is empty.
     */
    public static final String PARAM_RESULT_SUPPORT_MESSAGE = "PARAM_RESULT_SUPPORT_MESSAGE";
    public static final String PARAM_TITLE_SUPPORT_MESSAGE = "PARAM_TITLE_SUPPORT_MESSAGE";
    // Action broadcast khi ticket đã được đóng
    public static final String CLOSE_TICKET_FLAG = "CLOSE_TICKET_FLAG";

    /**
     * initView builds the adapter directly over viewModel.messages. After any add or clear on that
     * list, a notifyEvent must follow or the adapter will not redraw. onDataSetChange does nothing
     * while this field is still null.
     */
    private VOCChatAdapter mAdapter; // Bộ điều hợp hiển thị danh sách chat
    /**
     * Kept as a field so the scroll listener can ask it for the first completely visible item.
     */
    private LinearLayoutManager layoutManager; // Quản lý bố cục chat (load more lên trên)
    public static final String TAG = "DetailVOCActivity";

    // 1. BroadcastReceiver: Lắng nghe tin nhắn từ hỗ trợ viên khi app đang mở
    private final BroadcastReceiver supportSentVOCReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing id reads as 0 and fails the idTicket > 0 test, so such a broadcast is
            // ignored.
            int idTicket = intent.getIntExtra(TICKET_ID_PARAM, 0);
            String content = intent.getStringExtra(PARAM_RESULT_SUPPORT_MESSAGE);
            String title = intent.getStringExtra(PARAM_TITLE_SUPPORT_MESSAGE);
            if (idTicket > 0 && !TextUtils.isEmpty(content)) {
                // Kiểm tra nếu tin nhắn thuộc về Ticket đang mở -> Gọi reload danh sách tin nhắn
                int currentId = viewModel.ticket != null ? viewModel.ticket.getId() : -1;
                // currentId is -1 when no ticket is loaded. No positive id can match it, so the
                // reply goes to the notification branch.
                if (idTicket == currentId) {
                    // Reloads page 1 with a page size of 10 instead of adding the single reply,
                    // and the view model's reload callbacks decide how the list is refreshed. The
                    // disposable goes into the view model's set, not into anything owned by this
                    // activity.
                    Disposable disposable = viewModel.interactor.apiManager.apiService
                            .getListMessageFromTicket(viewModel.ticket.getId(), 1, 10)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(viewModel::onReloadMessagesSuccess, viewModel::onReloadMessagesError);
                    viewModel.disposables.add(disposable);
                } else {
                    // Nếu không phải ticket đang mở -> Bắn notification cho người dùng
                    showNotiOnNewSupportMessage(idTicket, title, content);
                }
            }
        }
    };

    /**
     * Quan sát dữ liệu từ ViewModel
     */
    @Override
    public void bindStateView() {
        super.bindStateView();

        // Every list change the view model requests arrives here as a TypeNotifyDataSetChange and
        // is sent on to onDataSetChange.
        viewModel.notifyEvent.observe(this, this::onDataSetChange);
        // SEND_FINISH hides both the input row and the finish button, and SEND_AVAILABLE shows
        // them again. Any other state leaves their visibility as it is.
        viewModel.stateEvent.observe(this, state -> {
            if (state == VOCChatState.SEND_FINISH) {
                binding.layoutInput.setVisibility(View.GONE); // Ẩn ô nhập
                binding.layoutFinishChat.setVisibility(View.GONE); // Ẩn nút kết thúc
            }
            if (state == VOCChatState.SEND_AVAILABLE) {
                binding.layoutInput.setVisibility(View.VISIBLE); // Hiện lại ô nhập
                binding.layoutFinishChat.setVisibility(View.VISIBLE); // Hiện lại nút kết thúc
            }
        });
        // The loading view follows isLoading, which onSendClick turns on and off around the send
        // request.
        viewModel.isLoading.observe(this, isLoading -> {
            if (isLoading) {
                binding.loadingView.show();
            } else {
                binding.loadingView.hide();
            }
        });
        // Observed so the send label's color follows whether the draft has text;
        // updateSendTextColor holds the mapping.
        viewModel.isInputEnabled.observe(this, this::updateSendTextColor);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_detail_voc;
    }

    /**
     * 2. Khởi tạo giao diện RecyclerView và các sự kiện chạm
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The type argument decides the cast: 0 expects a UserVOC at that position and 1 a
        // SupportVOC. Both open ImageReviewDialog on that message's images, starting at the tapped
        // image index. If the item's class does not match the type, the cast throws
        // ClassCastException.
        mAdapter = new VOCChatAdapter(this, viewModel.messages, new OnClickChatVOCListener() {
            @Override
            public void onClickChat() {
                hideKeyboard(); // Ẩn bàn phím khi bấm vào vùng trống list chat
            }

            @Override
            public void onClickChatItem(int position, int currentImage, int type) {
                if (viewModel.messages != null && viewModel.messages.size() > 0) {
                    if (type == 0) { // Nếu là tin nhắn của User -> Xem ảnh user
                        UserVOC userVOC = (UserVOC) viewModel.messages.get(position);
                        ImageReviewDialog dialog = new ImageReviewDialog(userVOC.getImages(), currentImage);
                        dialog.show(getSupportFragmentManager(), dialog.getTag());
                    }

                    if (type == 1) { // Nếu là tin nhắn của Support -> Xem ảnh support
                        SupportVOC supportVOC = (SupportVOC) viewModel.messages.get(position);
                        ImageReviewDialog dialog = new ImageReviewDialog(supportVOC.getImages(), currentImage);
                        dialog.show(getSupportFragmentManager(), dialog.getTag());
                    }
                }
            }
        });

        // Cấu hình layout theo chiều dọc
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvChat.setAdapter(mAdapter);
        binding.rvChat.setLayoutManager(layoutManager);

        // 3. Xử lý sự kiện cuộn trang (Pagination)
        binding.rvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() != null) {
                    // Example: with 20 messages, the user scrolls toward the top so item 0 is
                    // fully visible and dy is negative. If currentPage is 1 and totalPages is 3,
                    // currentPage becomes 2 and loadMessages(2) fetches the older page. Once
                    // currentPage equals totalPages, the listener only clears isLoadingMore.
                    int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // Chỉ load thêm khi đang cuộn LÊN (dy < 0) và chạm đỉnh list
                    if (firstVisibleItemPosition == 0 && viewModel.messages.size() > 0 && dy < 0) {
                        if (viewModel.currentPage < viewModel.totalPages) {
                            viewModel.currentPage++;
                            viewModel.isLoadingMore = true;
                            viewModel.loadMessages(viewModel.currentPage); // Gọi tải trang cũ hơn
                        } else {
                            viewModel.isLoadingMore = false;
                        }
                    }
                }
            }
        });

        // 4. Lắng nghe sự thay đổi nội dung ô nhập
        binding.edtMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit rewrites draftText, including the setText("") in onSendClick. Text
                // that is only whitespace counts as empty and sets isInputEnabled to true.
                // Non-blank text sets it to false.
                viewModel.draftText = editable.toString();
                if (!TextUtils.isEmpty(viewModel.draftText.trim())) {
                    viewModel.isInputEnabled.setValue(false); // Đổi màu nút gửi
                } else {
                    viewModel.isInputEnabled.setValue(true);
                }
            }
        });
        binding.tvSend.setOnClickListener(this::onSendClick);
        binding.tvFinishChat.setOnClickListener(this::onFinishChatClick);

    }

    @Override
    public Class<DetailVOCViewModel> modelClass() {
        return DetailVOCViewModel.class;
    }

    /**
     * 5. Xử lý lệnh thay đổi dữ liệu từ ViewModel
     */
    private void onDataSetChange(TypeNotifyDataSetChange change) {
        // Each subtype maps to the matching RecyclerView.Adapter notify call. The view model must
        // already have changed messages, because the adapter reads that same list.
        if (mAdapter != null) {
            if (change instanceof TypeNotifyDataSetChange.NotifyDataSetChange) {
                mAdapter.notifyDataSetChanged();
                // Tự động cuộn xuống tin nhắn mới nhất
                if (viewModel.messages.size() > 0) {
                    // After a full refresh, such as the first load or a reload, this scrolls
                    // toward the end of the list so the newest messages show.
                    binding.rvChat.smoothScrollToPosition(binding.rvChat.getAdapter().getItemCount());
                }
            }
            if (change instanceof TypeNotifyDataSetChange.NotifyItemChanged) {
                TypeNotifyDataSetChange.NotifyItemChanged item = (TypeNotifyDataSetChange.NotifyItemChanged) change;
                mAdapter.notifyItemChanged(item.position);
            }
            if (change instanceof TypeNotifyDataSetChange.NotifyItemInsertChanged) {
                TypeNotifyDataSetChange.NotifyItemInsertChanged item = (TypeNotifyDataSetChange.NotifyItemInsertChanged) change;
                mAdapter.notifyItemInserted(item.position);
                // An insertion at position 1 is notified without scrolling. Any other position
                // scrolls to the new item, which is how a sent message or the closing system note
                // comes into view.
                if (item.position != 1) {
                    binding.rvChat.smoothScrollToPosition(item.position);
                }
            }
            if (change instanceof TypeNotifyDataSetChange.NotifyItemRangeInsertChanged) {
                TypeNotifyDataSetChange.NotifyItemRangeInsertChanged item = (TypeNotifyDataSetChange.NotifyItemRangeInsertChanged) change;
                // Older pages are added at the top, so the range always starts at index 0. Here
                // the event's position field holds the number of items inserted, for example 10
                // for a full older page.
                mAdapter.notifyItemRangeInserted(0, item.position);
            }
            if (change instanceof TypeNotifyDataSetChange.NotifyItemRemoved) {
                TypeNotifyDataSetChange.NotifyItemRemoved item = (TypeNotifyDataSetChange.NotifyItemRemoved) change;
                mAdapter.notifyItemRemoved(item.position);
            }
        }

    }

    /**
     * true (blank draft) gives textColorGrey and false (text present) gives colorTrackingMain,
     * matching the values afterTextChanged sets.
     */
    private void updateSendTextColor(Boolean bool) {
        if (bool) {
            binding.tvSend.setTextColor(getResources().getColor(R.color.textColorGrey));
        } else {
            binding.tvSend.setTextColor(getResources().getColor(R.color.colorTrackingMain));
        }
    }


    /**
     * 6. Thiết lập các hành động nhấn nút
     */
    @Override
    public void setOnClick() {
        binding.titleBar.setOnClickBackListener(this::onBackClick);
        binding.layoutContent.setOnClickListener(this::onKeyboardHideClick);
    }

    /**
     * Xử lý gửi tin nhắn
     */
    private void onSendClick(View view) {
        // The base class's double-click guard stops a quick second tap from sending the same draft
        // twice.
        if (isDoubleClick()) return;
        String draftText = viewModel.draftText;
        // The user's bubble is added first, stamped with the current local time formatted by
        // displayDateFormat, so it shows while the request is still pending.
        if (draftText != null && !TextUtils.isEmpty(draftText.trim())) {
            // Thêm tin nhắn của user vào cuối danh sách trước khi gọi API
            Date time = Calendar.getInstance().getTime();
            ArrayList messages = viewModel.messages;
            messages.add(new UserVOC(viewModel.draftText, viewModel.displayDateFormat.format(time)));
            // The position is captured before the asynchronous call, so onSendMessageSuccess gets
            // this bubble's index. Example: with 5 messages the size becomes 6 after the add, so
            // position is 5.
            final int position = messages.size() - 1;
            viewModel.notifyEvent.setValue(new TypeNotifyDataSetChange.NotifyItemInsertChanged(messages.size() - 1));
            VOCMessageRequest request = new VOCMessageRequest();
            request.setContent(viewModel.draftText);
            int id = viewModel.ticket.getId();
            // isLoading is set true when the call subscribes and false in doFinally. doFinally
            // runs after success, error or disposal, so the spinner always ends when the call
            // does.
            Disposable disposable = viewModel.interactor.apiManager.apiService.sendMessageVOC(id, request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(subscription -> viewModel.isLoading.setValue(true))
                    .doFinally(() -> viewModel.isLoading.setValue(false))
                    .subscribe(response -> viewModel.onSendMessageSuccess(response, position),
                            viewModel::onSendMessageError);
            viewModel.disposables.add(disposable);
            // The draft is cleared once the request already holds its content, so later edits do
            // not change what was sent.
            viewModel.draftText = "";
        }
        // This runs even when the draft was blank, so leftover whitespace is wiped from the field.
        // The afterTextChanged it triggers resets draftText to "" and isInputEnabled to true.
        binding.edtMessage.setText("");

    }

    /**
     * Xử lý khi khách hàng chủ động bấm "Kết thúc Ticket"
     */
    private void onFinishChatClick(View view) {
        if (isDoubleClick()) return;

        // The binding is inflated here and given to the dialog before setContentView. Every later
        // use of dialog.binding in this method depends on that assignment.
        FinishChatVOCDilog dialog = new FinishChatVOCDilog(DetailVOCActivity.this);
        LayoutInflater layoutInflater = dialog.getLayoutInflater();
        dialog.binding = DataBindingUtil.inflate(layoutInflater, R.layout.finish_chat_voc_dialog, null, false);
        dialog.setContentView(dialog.binding.getRoot());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.binding.ivClose.setOnClickListener(new FinishChatVOCDialogClickListener(dialog, 0));
        dialog.binding.btnConfirm.setOnClickListener(new FinishChatVOCDialogClickListener(dialog, 1));
        dialog.binding.btnCancel.setOnClickListener(new FinishChatVOCDialogClickListener(dialog, 2));
        int contentText = R.string.ticket_details_content_finish_dialog;
        int mTitle = R.string.ticket_details_title_finish_dialog;
        if (dialog.binding != null) {
            dialog.binding.tvTitle.setText(mTitle);
            dialog.binding.tvContent.setText(contentText);
        }
        // This call replaces the earlier setCancelable(true). Dialog checks this flag for both the
        // back key and a touch outside, so neither of them dismisses the dialog.
        dialog.setCancelable(false);
        int mconfirmButton = R.string.ticket_details_finish_button;
        // Gán sự kiện xác nhận
        FinishChatVOCDilog.OnClickConfirmListener listener = new FinishChatVOCDilog.OnClickConfirmListener() {

            @Override
            public void onClick() {
                // The UI changes come first: the system note is added and SEND_FINISH is posted
                // before the close request. The input is hidden at once, whatever the request
                // later returns, unless the view model's callbacks post another state.
                if (isDoubleClick()) return;
                // Thêm thông báo hệ thống và khóa ô nhập, sau đó gọi API đóng ticket
                ArrayList messages = viewModel.messages;
                messages.add(new SystemVOC(AeonApplication.getContext().getResources()
                        .getString(R.string.ticket_details_end_system_notification)));
                viewModel.notifyEvent.setValue(new TypeNotifyDataSetChange.NotifyItemInsertChanged(messages.size() - 1));
                viewModel.stateEvent.setValue(VOCChatState.SEND_FINISH);
                // The 2 passed here is the same status value that onBackClick and onBackPressed
                // compare with getStatus() to decide whether to report a closed ticket.
                VOCCloseTicketRequest request = new VOCCloseTicketRequest(2, viewModel.ticket.getId());
                Disposable disposable = viewModel.interactor.apiManager.apiService.updateTicketId(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(viewModel::onCloseTicketSuccess, viewModel::onCloseTicketError);
                viewModel.disposables.add(disposable);
            }
        };
        dialog.binding.btnConfirm.setText(mconfirmButton);
        // The confirm listener is attached before show, so it is in place by the time the confirm
        // button can be pressed.
        dialog.confirmListener = listener;
        dialog.show();
    }

    /**
     * Xử lý nút Back trên Title Bar
     */
    private void onBackClick(View view) {
        if (isDoubleClick()) return;
        // The list screen is told about the closure only when the loaded ticket has status 2 and
        // selectedTicketId is not the -1 default used when no list position was passed. The extra
        // key is a string literal, not one of the constants above, so the receiving side must use
        // the same text.
        if (viewModel.ticket != null && viewModel.ticket.getStatus() == 2 && viewModel.selectedTicketId != -1) {
            Intent intent = new Intent(CLOSE_TICKET_FLAG);
            intent.putExtra("TICKET_RESULT_POSITION_PARAM", viewModel.selectedTicketId);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        finish();
    }

    private void onKeyboardHideClick(View view) {
        hideKeyboard();
    }

    @Override
    public void onBackPressed() {
        // Tương tự logic nút back trên Title Bar
        if (viewModel.ticket != null && viewModel.ticket.getStatus() == 2 && viewModel.selectedTicketId != -1) {
            Intent intent = new Intent(CLOSE_TICKET_FLAG);
            intent.putExtra("TICKET_RESULT_POSITION_PARAM", viewModel.selectedTicketId);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        super.onBackPressed();
    }

    // Lifecycle: Đăng ký Broadcast Receiver khi App ở Foreground
    @Override
    public void onStart() {
        super.onStart();
        // The receiver is registered only between onStart and onStop, so replies that arrive while
        // the screen is not visible are not handled by it.
        registerBroadcastVOCMessage();
    }

    @Override
    public void onStop() {
        super.onStop();
        unRegisterBroadcastVOCMessage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Nhận ticket từ Intent
        if (getIntent() != null) {
            // An id of 0 means none was passed, and no load starts. The list position is stored
            // whether or not a ticket load was started.
            int idTicket = getIntent().getIntExtra(TICKET_ID_PARAM, 0);
            int indexPosition = getIntent().getIntExtra(TICKET_POSITION_PARAM, -1);

            // Load dữ liệu từ API dựa trên ID
            if (idTicket != 0) {
                viewModel.loadTicket(idTicket);
            }

            viewModel.selectedTicketId = indexPosition;
        }

        // Khởi tạo tracking GA cho màn hình chi tiết ticket
        gaManager = new GAManager(this);
        // gaManager is created here, so this screen event is recorded on every onCreate, including
        // when the activity is recreated.
        gaManager.trackEvent(MallEvents.eventScreenVocDetailTicket);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Khi mở từ notification của ticket khác, reset và load lại ticket đó
        if (intent != null) {
            int idTicket = intent.getIntExtra(TICKET_ID_NEW_INTENT_PARAM, 0);
            // The reset happens in order: the list is cleared, the paging counters go back to 1,
            // the draft and load-more flag are cleared, and a blank VocTicket replaces the old
            // ticket. The full notify then empties the RecyclerView before loadTicket fills it
            // with the new ticket.
            if (idTicket > 0) {
                viewModel.messages.clear();
                viewModel.currentPage = 1;
                viewModel.totalPages = 1;
                viewModel.draftText = "";
                viewModel.isLoadingMore = false;
                viewModel.ticket = new VocTicket();
                viewModel.notifyEvent.setValue(new TypeNotifyDataSetChange.NotifyDataSetChange());

                viewModel.loadTicket(idTicket);
                viewModel.selectedTicketId = -2;
            }
        }
    }

    /**
     * Đăng ký lắng nghe sự kiện nhận tin nhắn mới
     */
    private void registerBroadcastVOCMessage() {
        // The action string must match the one the sender of support replies uses. Registration
        // goes through LocalBroadcastManager, so only broadcasts sent inside this process reach
        // the receiver.
        IntentFilter intentFilter = new IntentFilter("ACTION_REPLY_MESSAGE_VOC_SUCCESS");
        LocalBroadcastManager.getInstance(this).registerReceiver(supportSentVOCReceiver, intentFilter);
    }

    /**
     * Hủy đăng ký lắng nghe sự kiện nhận tin nhắn mới
     */
    private void unRegisterBroadcastVOCMessage() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(supportSentVOCReceiver);
    }

    /**
     * Xử lý hiển thị thông báo đẩy hệ thống (Notification)
     */
    private void showNotiOnNewSupportMessage(int id, String title, String message) {

        // An explicit intent back to this activity that puts the reply's ticket id under
        // TICKET_ID_NEW_INTENT_PARAM, the key onNewIntent reads. FLAG_ACTIVITY_CLEAR_TOP removes
        // any activities above an existing instance in the task.
        Intent intent = new Intent();
        intent.setClass(this, DetailVOCActivity.class);
        intent.putExtra(TICKET_ID_NEW_INTENT_PARAM, id);
        intent.putExtra(PARAM_RESULT_SUPPORT_MESSAGE, message);
        intent.putExtra(PARAM_TITLE_SUPPORT_MESSAGE, title);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Each notification uses its own request code (the notification id), and FLAG_ONE_SHOT
        // lets the PendingIntent fire only once.
        int piFlags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists from API 23. Android 12 and later require every PendingIntent to
        // declare whether it is mutable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            piFlags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, mCount, intent, piFlags);
        NotificationManager manager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Notification channels exist from API 26. Creating a channel whose id is already
        // registered does not add a second one; it only updates its name and description.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            NotificationChannel channel = new NotificationChannel(getString(R.string.notification_channel_id), getString(R.string.notification_push_name), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(getString(R.string.notification_push_des));
            manager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id));
        notificationBuilder.
                setContentTitle(title).setStyle(new NotificationCompat.BigTextStyle()
                .bigText(message)).
                setContentText(message).
                setSmallIcon(R.drawable.icon_launcher).
                setAutoCancel(true).
                setSound(defaultSoundUri).
                setContentIntent(resultPendingIntent)
                .setChannelId(getString(R.string.notification_channel_id))
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        // mCount is static and starts at 100. Each reply gets a new id for the life of the process
        // and appears as a separate notification instead of replacing the last one. The count
        // starts again at 100 when the process restarts.
        manager.notify(mCount, notificationBuilder.build());
        mCount++;
    }

    /**
     * Shared by every instance of this activity. showNotiOnNewSupportMessage uses it as both the
     * request code and the notification id, and increments it after each post.
     */
    private static int mCount = 100;

    /**
     * Created in onCreate and used for screen-event tracking.
     */
    private GAManager gaManager;
}
