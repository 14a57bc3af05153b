/*
 * Shows lifestyle events in a RecyclerView, each with its image, title, date range, short text and
 * a live countdown to its start, and can append a loading row at the end. A null entry in items
 * marks the loading row: getItemViewType maps it to type 1, onCreateViewHolder builds a progress
 * holder for it and onBindViewHolder starts its dots. Each event holder owns one CountDownTimer,
 * which is replaced on every bind, stopped when the row leaves the window and restarted from the
 * last bound event when it comes back.
 */
package com.brivevex.app.ui.feature.lifeStype.event.adapters;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.network.lifeStyle.model.Event;
import com.brivevex.app.ui.feature.lifeStype.event.custom_views.CountDownView;
import com.bumptech.glide.Glide;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import lifestyle.EventLifeStyleClickListener;

import java.util.ArrayList;
import java.util.Date;

public class EventLifeStyleAdpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callers fill this list directly; a null entry stands for the loading row.
     */
    public final ArrayList<Event> items;
    public LayoutInflater inflater;
    public EventLifeStyleClickListener listener;
    public EventLifeStyleAdpter(){
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        return  items.get(position) == null ? 1: 0;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
    //add null for progress bar
    public final void setProgressVisible(boolean isVisible){
        // Does nothing on an empty list, so no loading row appears before the first events arrive.
        if (this.items != null && this.items.size()> 0){
            if (isVisible){
                this.items.add(null);
                notifyItemInserted(this.items.size() -1);
            }else{
                // Hiding removes whatever entry is last. After removal the old last index equals
                // the new size: 6 entries with null at index 5 become 5, and position 5 is
                // reported removed.
                this.items.remove(this.items.size() -1);
                notifyItemRemoved(this.items.size());
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof EventViewHolder){
            EventViewHolder eventViewHolder = (EventViewHolder) viewHolder;
            Event eventModel = this.items.get(position);
            eventViewHolder.bind(eventModel);
        }
        if (viewHolder instanceof ProgressViewHolder){
            ProgressViewHolder progressViewHolder = (ProgressViewHolder)  viewHolder;
            progressViewHolder.progressBar.showNow();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // The inflater is taken from the first parent's context and reused for event rows.
        if (this.inflater == null){
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // Type 0 is an event row; every other type gets the progress layout.
        if (viewType == 0){
            return  new EventViewHolder(inflater.inflate(R.layout.item_event_lifestyle, viewGroup, false));
        }else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.row_progress, viewGroup, false);
            ProgressViewHolder progressViewHolder = new ProgressViewHolder(view);
            progressViewHolder.progressBar = view.findViewById(R.id.progress);
            return progressViewHolder;
        }
    }

    public class EventViewHolder extends RecyclerView.ViewHolder{
        // Adapter that created this holder.
        public final EventLifeStyleAdpter adapter = EventLifeStyleAdpter.this;
        public final TextView titleView;
        public final TextView dateView;
        public final TextView descriptionView;

        public final ImageView imageView;
        public final CountDownView countDownView;
        public CountDownTimer countDownTimer;
        private Event boundEvent;
        public EventViewHolder(@NonNull View itemView) {
            super(itemView);
            countDownView = itemView.findViewById(R.id.cdview);
            titleView = itemView.findViewById(R.id.tv_titleLifestyle);
            dateView = itemView.findViewById(R.id.tv_dateLifestyle);
            descriptionView = itemView.findViewById(R.id.tvEventLifeDescribe);
            imageView = itemView.findViewById(R.id.iv_event);
            itemView.setOnClickListener(new AdapterItemClickListener(this,0));
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // A countdown stopped on detach is started again from the bound event.
                    if (countDownTimer == null && boundEvent != null
                            && countDownView.getVisibility() == View.VISIBLE){
                        bind(boundEvent);
                    }
                }
                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Cancelling and clearing the timer here makes the attach check see null,
                    // which is what lets the countdown restart when the row is attached again.
                    if (countDownTimer != null){
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                }
            });
        }
        private void bind(Event event){
            // The event is kept so a row attached again can rebind itself without the adapter.
            boundEvent = event;
            Date dateStart = DateTimeUtil.parseDateTime(event.getStartAt());
            Date finishDate = DateTimeUtil.parseDateTime(event.getFinishAt());
            String formatDate = DateTimeUtil.formatDotDate(dateStart) + " - "+ DateTimeUtil.formatDotDate(finishDate);
            dateView.setText(formatDate);
            Glide.with(imageView).load(event.getImage()).into(imageView);
            titleView.setText(event.getTitle());
            // A null short text clears the field, so a recycled row does not keep the previous
            // event's description.
            if (event.getShortContent() != null){
                descriptionView.setText(event.getShortContent());
            } else {
                descriptionView.setText("");
            }
            // Seconds until the start, taken as whole seconds of start minus whole seconds of now:
            // a start at 100900 ms and now at 10200 ms give 100 - 10 = 90. The one-element array
            // lets the anonymous timer decrement the value.
            final long[] TIME_MAX = {(DateTimeUtil.parseDateTime(event.getStartAt()).getTime()/1000)- (System.currentTimeMillis()) / 1000};

            // A start already in the past hides the countdown; a value of zero still shows it.
            if (TIME_MAX[0] < 0){
                countDownView.setVisibility(View.GONE);
            }else {
                countDownView.setVisibility(View.VISIBLE);
                // The previous timer is stopped first, so a recycled holder never runs two timers
                // against the same view.
                if(countDownTimer != null){
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // TIME_MAX is in seconds, the timer expects milliseconds
                countDownTimer  = new CountDownTimer(TIME_MAX[0] * 1000, 1000) {
                    @Override
                    public void onTick(long l) {
                        // The value drops before it is shown, so a 90-second start displays 89 on
                        // the first tick. Ticks that would go below zero are ignored and onFinish
                        // does nothing, so the view keeps its last value.
                        TIME_MAX[0]--;
                        if (TIME_MAX[0]<0){
                            return;
                        }
                        countDownView.setCountDownDate(TIME_MAX[0]);
                    }
                    @Override
                    public void onFinish() {
                    }
                };
               countDownTimer.start();
            }
        }
    }

    public class ProgressViewHolder extends  RecyclerView.ViewHolder{
        /**
         * Set by onCreateViewHolder after construction, not by the constructor.
         */
        public DilatingDotsProgressBar progressBar;

        public ProgressViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
