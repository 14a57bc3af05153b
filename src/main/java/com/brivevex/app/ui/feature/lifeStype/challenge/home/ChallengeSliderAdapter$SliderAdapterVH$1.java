/*
 * Counts down a slider item's start time once per second on the holder's countdown view. The
 * seconds are read from the array shared with the adapter, and the view is hidden when the timer
 * ends.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.home;

import android.os.CountDownTimer;
import android.view.View;

class ChallengeSliderAdapter$SliderAdapterVH$1 extends CountDownTimer {
    public final ChallengeSliderAdapter.SliderAdapterVH holder;
    /**
     * A one-element array created in onBindViewHolder, so each tick changes the same count the
     * adapter set up.
     */
    public final long[] remainingSeconds;

    public ChallengeSliderAdapter$SliderAdapterVH$1(ChallengeSliderAdapter.SliderAdapterVH sliderAdapterVH, long millisInFuture, long[] countDownDate) {
        // The tick interval is 1000 ms, so each tick stands for one second of the array's count.
        super(millisInFuture, 1000L);
        this.holder = sliderAdapterVH;
        this.remainingSeconds = countDownDate;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // Once the full duration has passed, the countdown view is hidden for this holder.
        this.holder.countDownView.setVisibility(View.INVISIBLE);
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        long[] seconds = this.remainingSeconds;
        // The current value is shown, then decremented once per tick, ignoring millisUntilFinished.
        // Below zero the view is no longer updated.
        long remaining = seconds[0];
        seconds[0] = remaining - 1;
        if (remaining < 0) {
            return;
        }
        this.holder.countDownView.setCountDownDate(remaining);
    }
}
