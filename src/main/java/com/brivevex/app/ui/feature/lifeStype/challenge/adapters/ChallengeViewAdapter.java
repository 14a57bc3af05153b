/*
 * Shows a list of Challenge items in a RecyclerView, and each row carries a live countdown to its
 * start time. The constructor flag fixes one row layout for every position. onCreateViewHolder
 * inflates that layout, and ColumnViewHolder finds the matching ChallengeView. Its bind method
 * fills the view and starts a CountDownTimer owned by the holder. Lists pass through submitList,
 * which copies them, and DiffUtil matches rows by id and compares them with equals.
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
import com.brivevex.app.network.lifeStyle.model.Challenge;
import com.brivevex.app.ui.feature.lifeStype.challenge.home.ChallengeView;
import com.brivevex.app.ui.feature.lifeStype.challenge.home.OnClickChallengeListener;

import java.util.ArrayList;
import java.util.List;

public class ChallengeViewAdapter extends ListAdapter<Challenge, RecyclerView.ViewHolder> {
    /**
     * Two rows are the same item when their ids match, and a row is redrawn only when equals
     * reports a change.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object o, Object t1) {
            Challenge oldItem = (Challenge) o;
            Challenge newItem = (Challenge) t1;
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(Object o, Object t1) {
            Challenge oldItem = (Challenge) o;
            Challenge newItem = (Challenge) t1;
            return oldItem.equals(newItem);
        }
    };
    public OnClickChallengeListener listener;
    public final boolean newDesign;
    public LayoutInflater inflater;

    public ChallengeViewAdapter(boolean newDesign) {
        super(diffCallback);
        this.newDesign = newDesign;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 12 selects the item_challenge_new_design layout
        if (newDesign) return 12;

        // Without the flag, the base adapter's default view type of 0 applies, and
        // onCreateViewHolder maps it to item_challenge.
        return super.getItemViewType(position);
    }

    public class ColumnViewHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder.
        public final ChallengeViewAdapter adapter = ChallengeViewAdapter.this;
        /**
         * Holds the timer for whichever position is bound to this holder, so it is replaced on
         * every bind.
         */
        public CountDownTimer timer;
        public final ChallengeView challengeView;

        public ColumnViewHolder(View item, int viewType) {
            super(item);
            if (viewType == 12) {
                challengeView = item.findViewById(R.id.chvChallengeNew);
            } else {
                challengeView = item.findViewById(R.id.chvChallenge);
            }
            // Clicks go to ChallengeRecyclerClickListener with this holder and the constant 2,
            // while the holders in HotViewAdapter pass 3 and 4.
            item.setOnClickListener(new ChallengeRecyclerClickListener(this, 2));
        }

        public void bind(Challenge challenge) {
            challengeView.bindChallenge(challenge);
            // Seconds remaining until the challenge starts
            final long[] countDownDate = {(challenge.getStartAtLongTime() / 1000) - (System.currentTimeMillis() / 1000)};
            // The old timer is cancelled before the early return, so a timer from an earlier
            // binding stops writing into this recycled view.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (countDownDate[0] < 0) {
                challengeView.setCountDownVisible(false);
                return;
            }
            challengeView.setCountDownVisible(true);
            challengeView.setCountDownDate(countDownDate[0]);
            // The one-element array lets the anonymous timer change the shared count. For 90
            // seconds the timer runs 90,000 ms and ticks once a second.
            timer = new CountDownTimer((countDownDate[0] * 1000), 1000) {

                @Override
                public void onTick(long l) {
                    countDownDate[0] = countDownDate[0] - 1;
                    // Counts below zero are not shown, and onFinish hides the countdown.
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

    @Override
    public void submitList(List<Challenge> list) {
        // A fresh copy is passed because AsyncListDiffer ignores a resubmitted list that is the
        // same instance, and then changes made in place would never be diffed. Null clears the
        // list.
        super.submitList(list != null ? new ArrayList<>(list) : null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An exception from binding is printed and swallowed, so one bad item does not crash the
        // list.
        try {
            if (holder instanceof ChallengeViewAdapter.ColumnViewHolder) {
                ((ColumnViewHolder) holder).bind(getItem(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is built once from the first parent's context and reused for later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        if (viewType == 12) {
            View textView = inflater.inflate(R.layout.item_challenge_new_design, parent, false);
            return new ChallengeViewAdapter.ColumnViewHolder(textView, viewType);
        }
        View textView = inflater.inflate(R.layout.item_challenge, parent, false);
        return new ChallengeViewAdapter.ColumnViewHolder(textView, viewType);
    }
}
