/*
 * Shows event banners in a RecyclerView, each with a date range, a title, a cover image and a live
 * countdown to the event start. The adapter only ever appends to its event list. Each bind hands
 * one event to a view holder that owns at most one CountDownTimer. fillData cancels any running
 * timer before it starts a new one. The attach-state listener cancels the timer on detach and
 * rebinds the same event on reattach, so the countdown is recomputed from the clock instead of
 * resumed.
 */
package com.brivevex.app.ui.feature.lifeStype.event.adapters;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.Date;

public class EventBannerAdapter extends RecyclerView.Adapter<EventBannerAdapter.ColumnViewHolder> {
    private Context context;
    private ArrayList<Event> events;
    int screenWidth;

    public EventBannerAdapter(Context context, int widthScreen) {
        this.context = context;
        this.events = new ArrayList<>();
        // Stores 90 percent of the given width, truncated to int; for example 1080 becomes 972.
        screenWidth = (int) (widthScreen * 0.9);
    }

    /**
     * Appends instead of replacing, so passing the same events twice shows each one twice.
     * ArrayList.addAll throws on a null list. notifyDataSetChanged then rebinds every visible row.
     */
    public void addEvents(ArrayList<Event> events) {
        this.events.addAll(events);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ColumnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself while the parent still
        // supplies its layout params.
        return new ColumnViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ColumnViewHolder holder, int position) {
        holder.fillData(this.events.get(position));
    }

    @Override
    public int getItemCount() {
        return this.events.size();
    }

    /**
     * A non-static inner class, so fillData can use the adapter's context for Glide.
     */
    class ColumnViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCoverImage;
        CountDownView cdvContainer;
        private CountDownTimer countDownTimer;
        /**
         * The last event given to fillData, kept so a reattach can rebuild its countdown.
         */
        private Event boundEvent;
        /**
         * Set only when a detach cancels an existing timer; a reattach reads it to decide whether
         * to rebind.
         */
        private boolean countDownPaused;
        private TextView tvDate;
        private TextView tvDescription;

        public ColumnViewHolder(@NonNull View itemView) {
            super(itemView);

            imgCoverImage = itemView.findViewById(R.id.ivProductImg);
            cdvContainer = itemView.findViewById(R.id.cdv_container);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvDescription = itemView.findViewById(R.id.tv_description);

            // Stops the countdown while the item is off screen and restarts it when shown again
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Rebinding recomputes the remaining seconds from the current time, so time
                    // spent off screen is counted. If no timer existed at detach, the flag stays
                    // false and nothing is redone.
                    if (countDownPaused && boundEvent != null) {
                        fillData(boundEvent);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // The paused flag is set only when a timer exists, so an item that never
                    // started one is not rebound on reattach.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                        countDownPaused = true;
                    }
                }
            });
        }

        private void fillData(Event event) {
            // A recycled holder may still run the timer of its previous event
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            boundEvent = event;
            // Cleared because this bind replaces any pause left by an earlier detach.
            countDownPaused = false;
            Date startDate = DateTimeUtil.convertStringToDate(event.getStartAt());
            Date finishDate = DateTimeUtil.convertStringToDate(event.getFinishAt());
            // Shows both dates in one string, start first, joined by " - ".
            tvDate.setText(DateTimeUtil.getDDMMYYYDate(startDate) + " - " + DateTimeUtil.getDDMMYYYDate(finishDate));
            tvDescription.setText(event.getTitle());
            Glide.with(context).load(event.getImage()).into(imgCoverImage);

            // Seconds left until the event starts
            final long timeToDisplay[] = {DateTimeUtil.convertStringToDate(event.getStartAt()).getTime() / 1000 - (System.currentTimeMillis() / 1000)};

            // The one-element array lets the anonymous timer change the count, since a captured
            // local must be effectively final. Both times are cut to whole seconds before
            // subtracting: a start 90.5 s ahead gives about 90. A negative value means the start
            // has passed, so the countdown is hidden and no timer is made. Zero still takes the
            // else branch, where a zero-length timer finishes and hides it.
            if (timeToDisplay[0] < 0) {
                hideCountDownViewContainer(false);
            } else {
                hideCountDownViewContainer(true);
                // Shows the starting value at once, before the first tick.
                cdvContainer.setCountDownDate(timeToDisplay[0]);
                // Converts the seconds back to milliseconds and ticks every second, so the timer
                // spans the count that is shown.
                countDownTimer = new CountDownTimer(timeToDisplay[0] * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each tick subtracts one from the stored count instead of reading
                        // millisUntilFinished. Once the count drops below zero, the view is left
                        // unchanged.
                        timeToDisplay[0] -= 1;
                        if (timeToDisplay[0] < 0) {
                            return;
                        } else {
                            cdvContainer.setCountDownDate(timeToDisplay[0]);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The timer field stays set after finishing, so a later detach still
                        // cancels it and marks the item paused; rebinding then hides the countdown
                        // again.
                        hideCountDownViewContainer(false);
                    }
                }.start();
            }
        }

        /**
         * Despite the name, true makes the countdown visible and false removes it from layout with
         * GONE.
         */
        public void hideCountDownViewContainer(boolean isShow) {
            cdvContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }

    }

}
