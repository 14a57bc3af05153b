/*
 * Binds ticket rows for the home list. The adapter keeps a copy of the view model's list and sends
 * RecyclerView insert notices based on the size before and after each update. Each row shows the
 * date, title, the message prefixed by a bold role label, and an open or closed status styled by
 * colour. Clicks report the ticket id and the row's current adapter position to the registered
 * listener, and updateTicket marks one row closed in place.
 */
package com.brivevex.app.aeon_long_bien.voc.home;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.databinding.ItemTicketVocBinding;
import com.brivevex.app.network.longbien.models.VocTicket;

import java.util.ArrayList;

public class TicketVOCAdapter extends RecyclerView.Adapter<TicketVOCAdapter.TicketViewHolder> {

    /**
     * Any status other than TICKET_IS_OPEN is drawn as closed.
     */
    public static final int TICKET_IS_OPEN = 1;
    public static final int TICKET_IS_CLOSED = 2;

    /**
     * Replaced by a fresh copy on each addTickets call; updateTicket changes it in place.
     */
    private ArrayList<VocTicket> tickets;
    private OnClickTicketListener onClickTicketListener;

    public TicketVOCAdapter() {
        tickets = new ArrayList<>();
    }

    public void addTickets(ArrayList<VocTicket> vocTickets, int typeChange) {
        // Keeps a copy: the view model grows its own list in place, so the rows shown before this
        // call are counted here.
        int shown = tickets.size();
        tickets = new ArrayList<>(vocTickets);
        // Example: 15 rows shown and a new list of 30 sends notifyItemRangeInserted(15, 15). An
        // add-new change sends only an insert at 0.
        if (typeChange == HomeVOCViewModel.TYPE_ADD_NEW_TICKET) {
            notifyItemInserted(0);
        } else {
            notifyItemRangeInserted(shown, tickets.size() - shown);
        }
    }

    public void setOnClickTicketListener(OnClickTicketListener onClickTicketListener) {
        this.onClickTicketListener = onClickTicketListener;
    }

    @NonNull
    @Override
    public TicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TicketViewHolder(ItemTicketVocBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TicketViewHolder holder, int position) {
        holder.fillData(tickets.get(position));
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    public void updateTicket(int position) {
        // The shallow copy shares the VocTicket objects with the view model's list, so this status
        // change reaches that list too.
        tickets.get(position).setStatus(TICKET_IS_CLOSED);
        notifyItemChanged(position);
    }

    class TicketViewHolder extends RecyclerView.ViewHolder {
        private final ItemTicketVocBinding binding;

        public TicketViewHolder(ItemTicketVocBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            itemView.setOnClickListener(v -> {
                // The position is read when the row is clicked, not when it is bound, so it stays
                // correct after rows are inserted above.
                if (onClickTicketListener != null && tickets.get(getAdapterPosition()) != null) {
                    onClickTicketListener.onClick(tickets.get(getAdapterPosition()).getId(), getAdapterPosition());
                }
            });
        }

        private void fillData(VocTicket ticket) {
            if (!TextUtils.isEmpty(ticket.getCreatedAtString())) {
                binding.tvDate.setText(ticket.getCreatedAtString());
            }
            binding.tvTitle.setText(ticket.getTitle());

            binding.tvContent.setText(createMessage(ticket.getMessage()));
            // Open tickets take the tracking colour and every other status takes grey, for both
            // the text and the icon tint.
            if (ticket.getStatus() == TICKET_IS_OPEN) { // is open
                binding.tvStatus.setText(itemView.getResources().getString(R.string.ticket_status_open));
                binding.tvStatus.setTextColor(itemView.getResources().getColor(R.color.colorTrackingMain));
                binding.ivStatus.setBackgroundTintList(ContextCompat.getColorStateList(itemView.getContext(), R.color.colorTrackingMain));
            } else { // is closed
                binding.tvStatus.setText(itemView.getResources().getString(R.string.ticket_status_closed));
                binding.tvStatus.setTextColor(itemView.getResources().getColor(R.color.grey_828282));
                binding.ivStatus.setBackgroundTintList(ContextCompat.getColorStateList(itemView.getContext(), R.color.grey_828282));
            }
        }

        /**
         * Builds "label: message" with the bold span ending at label.length() + 1. Example: a
         * 4-character label bolds characters 0 to 4, so the space and the message stay regular.
         */
        public CharSequence createMessage(String lastMessage) {
            String label = itemView.getResources().getString(R.string.ticket_role_user);

            String message = label + ": " + lastMessage;
            SpannableString text = new SpannableString(message);
            // bold the role label and its colon
            text.setSpan(new StyleSpan(Typeface.BOLD), 0, label.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return text;
        }
    }
}
