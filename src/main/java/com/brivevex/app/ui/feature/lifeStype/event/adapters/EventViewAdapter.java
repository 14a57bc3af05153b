/*
 * Lists events through a ListAdapter in one of two layouts, chosen once per adapter, with each
 * row's EventView showing a countdown to the event's start. submitList hands the base class a
 * fresh copy, and diffCallback compares old and new items. Each holder binds its EventView and
 * runs its own CountDownTimer, which hides the countdown when it ends.
 */
package com.brivevex.app.ui.feature.lifeStype.event.adapters;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.model.Event;
import com.brivevex.app.ui.feature.lifeStype.event.custom_views.EventView;
import com.brivevex.app.ui.feature.lifeStype.events.OnClickEventListener;

import java.util.ArrayList;
import java.util.List;

public class EventViewAdapter extends ListAdapter<Event, RecyclerView.ViewHolder> {

    public LayoutInflater inflater;
    public final boolean fullWidth;
    public OnClickEventListener listener;
    public EventViewAdapter(boolean isFullWidth) {
        super(diffCallback);
        this.fullWidth = isFullWidth;
    }

    @Override
    public int getItemViewType(int position) {
        // When full width, every row gets type 12. Otherwise the base adapter's type is used.
        return fullWidth ? 12:super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Any exception while binding is printed and swallowed, leaving the row with whatever it
        // showed before.
        try{
            if (viewHolder instanceof ColumnViewHolder){
                final ColumnViewHolder columnViewHolder = (ColumnViewHolder) viewHolder;
                Event eventModel = this.getItem(position);
                columnViewHolder.bindEvent(eventModel);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (this.inflater == null){
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // Type 12 is the full-width layout; 0 from the base adapter, or any other type, gets the
        // column layout.
        if (viewType == 12){
            return new ColumnViewHolder(inflater.inflate(R.layout.item_event_full_width, viewGroup, false), viewType);
        }
        return new ColumnViewHolder(inflater.inflate(R.layout.item_event_view, viewGroup, false), viewType);

    }

    public class ColumnViewHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder.
        public final EventViewAdapter adapter = EventViewAdapter.this;
        public final EventView eventView;
        public CountDownTimer countDownTimer;

        public ColumnViewHolder(@NonNull View itemView,int viewType) {
            super(itemView);
            // The two layouts hold the EventView under different ids, so the type passed in must
            // match the layout that was inflated.
            if (viewType == 12){
                eventView = itemView.findViewById(R.id.eventView);
            }else {
                eventView = itemView.findViewById(R.id.chvChallenge);
            }
            itemView.setOnClickListener(new AdapterItemClickListener(this,1));
        }

        public final void bindEvent(Event eventModel) {

            eventView.bind(eventModel);
            // Whole seconds until start, from the start time in milliseconds: a start of 130500 ms
            // with now at 10400 ms gives 130 - 10 = 120.
            final long[] TIME_MAX = {(eventModel.getStartAtLongTime()/1000)- (System.currentTimeMillis()) / 1000};
            if (TIME_MAX[0] < 0){
                eventView.setCountDownVisible(false);
            }else {
                eventView.setCountDownVisible(true);
                // The date is set before the timer starts, so the row shows the full count at
                // once; the first tick then shows one less.
                eventView.setCountDownDate(TIME_MAX[0]);
                // A timer from an earlier bind of this recycled holder is stopped, so two timers
                // never drive one view.
                if(countDownTimer != null){
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                countDownTimer  = new CountDownTimer(TIME_MAX[0]*1000, 1000) {
                    @Override
                    public void onTick(long l) {
                        TIME_MAX[0]--;
                        if (TIME_MAX[0]<0){
                            return;
                        }
                        eventView.setCountDownDate(TIME_MAX[0]);
                    }

                    @Override
                    public void onFinish() {
                        eventView.setCountDownVisible(false);
                    }
                };
                countDownTimer.start();
            }
        }
    }


    /**
     * Rows count as the same item when their getId values match, and as unchanged when equals
     * holds. equals therefore decides whether a matched row is rebound.
     */
    public static final DiffUtil.ItemCallback<Event> diffCallback = new DiffUtil.ItemCallback<Event>() {
        @Override
        public boolean areItemsTheSame(Event oldItem, Event newItem) {
            return oldItem.getId() ==newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(Event oldItem, Event newItem) {
            return oldItem.equals(newItem);
        }
    };

    @Override
    public void submitList(List<Event> list) {
        // A new list instance is always passed because ListAdapter ignores a submit of the list it
        // already holds, so callers can change one list and submit it again. Null stays null,
        // which clears the rows.
        List<Event> newList = list != null ? new ArrayList<>(list) : null;
        super.submitList(newList);
    }
}
