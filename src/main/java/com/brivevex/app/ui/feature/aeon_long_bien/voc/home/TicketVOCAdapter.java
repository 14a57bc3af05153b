/*
 * Shows VOC tickets as rows of a single layout. onBindViewHolder passes each ticket to its holder,
 * which writes the creation date string, the title, the message prefixed by a bold role label, and
 * an open or closed status. Row taps go through a TicketItemClickListener created once per holder.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.home;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.databinding.ItemTicketVocBinding;
import com.brivevex.app.network.longbien.models.VocTicket;

import java.util.ArrayList;

public class TicketVOCAdapter extends RecyclerView.Adapter {

    /**
     * HomeVOCActivity replaces this reference with the ViewModel's emitted list, and starting
     * empty keeps getItemCount at 0 before the first load.
     */
    public ArrayList<VocTicket> tickets = new ArrayList<>();

    public OnClickTicketListener clickListener;

    public TicketVOCAdapter() {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        return new TicketViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_ticket_voc, parent, false));
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TicketViewHolder ticketHolder = (TicketViewHolder) holder;
        VocTicket ticket = tickets.get(position);
        ticketHolder.bind(ticket, position);
    }

    public class TicketViewHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder.
        public final TicketVOCAdapter adapter = TicketVOCAdapter.this;
        public final ItemTicketVocBinding binding;
        public static final int POSITION_NONE = 0;

        public TicketViewHolder(ItemTicketVocBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Click detail
            itemView.setOnClickListener(new TicketItemClickListener(this));
        }

        public void bind(VocTicket ticket, int position) {
            // The else branch blanks the field so a recycled row never keeps the previous ticket's
            // date.
            if (!TextUtils.isEmpty(ticket.getCreatedAtString()))
                binding.tvTitle.setText(ticket.getCreatedAtString());
            else
                binding.tvTitle.setText("");

            binding.tvExtra.setText(ticket.getTitle());

            String message = ticket.getMessage();
            String role = itemView.getResources().getString(R.string.ticket_role_user);
            // A null message is concatenated as the text "null".
            String attachText = role + ": " + message;

            SpannableString attachTextSpannable = new SpannableString(attachText);
            // The bold span ends one past the role, so it covers the colon. For a four-character
            // role it spans indices 0 to 5 exclusive, which leaves the space and the message
            // plain.
            attachTextSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, role.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.tvDate.setText(attachTextSpannable);

            int ticketStatus = ticket.getStatus();
            TextView ticketState = binding.tvContent;
            // Only status 1 counts as open; any other value, such as the 2 set by
            // closeTicketReceiver, shows as closed. Both branches set the text, color and tint, so
            // a recycled row is fully reset.
            if (ticketStatus == 1) {
                ticketState.setText(itemView.getResources().getString(R.string.ticket_status_open));
                ticketState.setTextColor(itemView.getResources().getColor(R.color.colorTrackingMain));
                binding.tvStatus.setBackgroundTintList(ContextCompat.getColorStateList(itemView.getContext(), R.color.colorTrackingMain));
            } else {
                ticketState.setText(itemView.getResources().getString(R.string.ticket_status_closed));
                ticketState.setTextColor(itemView.getResources().getColor(R.color.grey_828282));
                binding.tvStatus.setBackgroundTintList(ContextCompat.getColorStateList(itemView.getContext(), R.color.grey_828282));
            }
        }
    }
}
