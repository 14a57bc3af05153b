/*
 * Shows a mixed list of HotItem entries in a RecyclerView, drawing each one either as a challenge
 * row or as an event row, each with a live countdown to its start time. getItemViewType maps an
 * item's list type to a view type, and onCreateViewHolder inflates the matching layout and holder
 * for it. onBindViewHolder hands the item to that holder's bind, which fills the view and runs a
 * CountDownTimer owned by the holder. The caller supplies the DiffUtil callback, and submitList
 * copies each list before diffing.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.adapters;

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
import com.brivevex.app.network.lifeStyle.model.HotItem;
import com.brivevex.app.ui.feature.lifeStype.challenge.home.ChallengeView;
import com.brivevex.app.ui.feature.lifeStype.challenge.home.OnClickHotItemListener;
import com.brivevex.app.ui.feature.lifeStype.event.custom_views.EventView;

import java.util.ArrayList;
import java.util.List;

public class HotViewAdapter extends ListAdapter<HotItem, RecyclerView.ViewHolder> {
    /**
     * Two rows are the same item when their ids match, and a row is redrawn when equals reports a
     * change.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object o, Object t1) {
            HotItem oldItem = (HotItem) o;
            HotItem newItem = (HotItem) t1;
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(Object o, Object t1) {
            HotItem oldItem = (HotItem) o;
            HotItem newItem = (HotItem) t1;
            return oldItem.equals(newItem);
        }
    };
    public OnClickHotItemListener listener;
    public LayoutInflater inflater;

    /**
     * Any DiffUtil callback can be passed here, such as the static diffCallback above.
     */
    public HotViewAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public int getItemViewType(int position) {
        final HotItem item = getItem(position);
        // List type 1 gives view type 2, which is the event layout, and list type 2 gives view
        // type 1, which is the challenge layout. Any other list type falls back to the default 0,
        // which is also drawn as an event.
        if (item.getListType() == 1) {
            return 2;
        } else if (item.getListType() == 2) {
            return 1;
        }
        return super.getItemViewType(position);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // A holder that is not a ChallengeViewHolder is cast to EventViewHolder, which matches
            // the two branches of onCreateViewHolder. A failing bind is printed and swallowed.
            if (holder instanceof ChallengeViewHolder) {
                ((ChallengeViewHolder) holder).bind(getItem(position));
            } else {
                ((EventViewHolder) holder).bind(getItem(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent's context and reused afterwards.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Only view type 1 gets the challenge layout, and every other type, including 0, gets
        // item_event_view.
        if (viewType == 1) {
            View textView = inflater.inflate(R.layout.item_challenge, parent, false);
            return new HotViewAdapter.ChallengeViewHolder(textView);
        }
        View textView = inflater.inflate(R.layout.item_event_view, parent, false);
        return new HotViewAdapter.EventViewHolder(textView);
    }

    @Override
    public void submitList(List<HotItem> list) {
        // Copying makes each call a new list instance, since AsyncListDiffer ignores a
        // resubmission of the same instance. Null clears the list.
        super.submitList(list != null ? new ArrayList<>(list) : null);
    }

    public class ChallengeViewHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder.
        public final HotViewAdapter adapter = HotViewAdapter.this;
        /**
         * Timer for the item currently bound to this holder.
         */
        public CountDownTimer timer;
        public final ChallengeView challengeView;

        public ChallengeViewHolder(View item) {
            super(item);
            challengeView = item.findViewById(R.id.chvChallenge);
            // Clicks go to ChallengeRecyclerClickListener with this holder and the constant 3.
            item.setOnClickListener(new ChallengeRecyclerClickListener(this, 3));
        }

        public void bind(HotItem challenge) {
            challengeView.bindChallenge(challenge);
            // Seconds until the start, taken from whole-second values, so a start of 75,900 ms and
            // a current time of 5,000 ms give 75 - 5 = 70.
            final long[] countDownDate = {(challenge.getStartAtLongTime() / 1000) - (System.currentTimeMillis() / 1000)};
            // A start time already in the past hides the countdown and starts no new timer.
            if (countDownDate[0] < 0) {
                challengeView.setCountDownVisible(false);
                return;
            }
            challengeView.setCountDownVisible(true);
            challengeView.setCountDownDate(countDownDate[0]);
            // A timer from an earlier binding is stopped so it no longer updates this recycled
            // view.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // The array holds the count so the anonymous timer can decrement it. For 70 seconds
            // the timer runs 70,000 ms and ticks once a second.
            timer = new CountDownTimer((countDownDate[0] * 1000), 1000) {

                @Override
                public void onTick(long l) {
                    countDownDate[0] = countDownDate[0] - 1;
                    // Negative counts are never displayed, and onFinish hides the countdown at the
                    // end.
                    if (countDownDate[0] < 0) {
                        return;
                    }
                    challengeView.setCountDownDate(countDownDate[0]);
                }

                @Override
                public void onFinish() {
                    challengeView.setCountDownVisible(false);
                }
            };

            timer.start();
        }
    }

    public class EventViewHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder.
        public final HotViewAdapter adapter = HotViewAdapter.this;
        public final EventView eventView;
        public CountDownTimer timer;

        public EventViewHolder(View item) {
            super(item);
            // The event layout uses the chvChallenge id for its EventView.
            eventView = item.findViewById(R.id.chvChallenge);
            // Clicks go to ChallengeRecyclerClickListener with this holder and the constant 4.
            item.setOnClickListener(new ChallengeRecyclerClickListener(this, 4));
        }

        /**
         * Follows the same countdown steps as ChallengeViewHolder.bind, but drives an EventView
         * instead of a ChallengeView.
         */
        public void bind(Event event) {
            eventView.bind(event);
            final long[] countDownDate = {(event.getStartAtLongTime() / 1000) - (System.currentTimeMillis() / 1000)};
            if (countDownDate[0] < 0) {
                eventView.setCountDownVisible(false);
                return;
            }
            eventView.setCountDownVisible(true);
            eventView.setCountDownDate(countDownDate[0]);
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new CountDownTimer((countDownDate[0] * 1000), 1000) {

                @Override
                public void onTick(long l) {
                    countDownDate[0] = countDownDate[0] - 1;
                    if (countDownDate[0] < 0) {
                        return;
                    }
                    eventView.setCountDownDate(countDownDate[0]);
                }

                @Override
                public void onFinish() {
                    eventView.setCountDownVisible(false);
                }
            };

            timer.start();
        }
    }


}
