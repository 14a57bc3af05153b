/*
 * Feeds challenge items to an image slider, one title, image and start-time countdown per page. On
 * each bind the seconds left before the start are worked out, any timer left on the recycled
 * holder is cancelled, and a new countdown timer is started when the start is still ahead. Clicks
 * go to a listener built with the adapter and the position.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.home;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.model.Challenge;
import com.brivevex.app.ui.feature.lifeStype.event.custom_views.CountDownView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import com.smarteist.autoimageslider.SliderViewAdapter;

public class ChallengeSliderAdapter extends SliderViewAdapter<SliderViewAdapter.ViewHolder> {
    /**
     * Raw list whose elements are cast to Challenge on bind, so it must hold only Challenge
     * objects.
     */
    public ArrayList challenges;
    public OnClickChallengeListener onClickListener;

    public class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        /**
         * One timer per holder, cancelled on each rebind so a recycled page never keeps counting
         * down an earlier challenge.
         */
        public CountDownTimer countDownTimer;

        public ImageView imageView;
        public TextView titleView;
        public View itemView;
        public CountDownView countDownView;

        public SliderAdapterVH(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final int getCount() {
        return challenges.size();
    }

    @Override
    public final SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with a null parent, so layout parameters set on the layout's root element are
        // not applied.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item_challenges, null);
        SliderAdapterVH viewHolder = new SliderAdapterVH(inflate);
        viewHolder.imageView = (ImageView) inflate.findViewById(R.id.iv_auto_image_slider);
        viewHolder.titleView = (TextView) inflate.findViewById(R.id.tv_auto_image_slider);
        viewHolder.countDownView = (CountDownView) inflate.findViewById(R.id.cdv_container);
        viewHolder.countDownView.setVisibility(View.VISIBLE);
        viewHolder.itemView = inflate;
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(SliderViewAdapter.ViewHolder viewHolder, int position) {
        SliderAdapterVH holder = (SliderAdapterVH) viewHolder;
        Challenge challengeSlider = (Challenge) challenges.get(position);
        holder.titleView.setText(challengeSlider.getTitle());
        View itemView = holder.itemView;

        Glide.with(itemView)
                .load(challengeSlider.getImage_challenge())
                .centerCrop()
                .into(holder.imageView);

        // Seconds until the challenge starts, held in an array so the timer can count it down
        long[] countDownDate = {challengeSlider.getStartAtLongTime() / 1000 - System.currentTimeMillis() / 1000};
        // A negative value means the challenge has already started, so the countdown is hidden and
        // any old timer is dropped. An exact zero still takes the countdown branch.
        if (countDownDate[0] < 0) {
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
                holder.countDownTimer = null;
            }
            holder.countDownView.setVisibility(View.INVISIBLE);
        } else {
            holder.countDownView.setVisibility(View.VISIBLE);
            holder.countDownView.setCountDownDate(countDownDate[0]);

            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
                holder.countDownTimer = null;
            }

            // The duration is the seconds times 1000. For example, 100 s becomes 100000 ms, about
            // 100 one-second ticks, and each tick lowers the shared count.
            holder.countDownTimer = new ChallengeSliderAdapter$SliderAdapterVH$1(holder, countDownDate[0] * 1000, countDownDate);
            holder.countDownTimer.start();
        }

        // A new listener is set on every bind, so the position it holds always matches the item
        // just bound.
        itemView.setOnClickListener(new ChallengeSliderClickListener(this, position));
    }
}
