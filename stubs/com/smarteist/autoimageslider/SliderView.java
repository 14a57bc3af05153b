// Stand-in for the autoimageslider library (com.smarteist.autoimageslider), which the registry does not
// serve. A ViewPager that pages through the adapter's slides and can advance on its own.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Shows the slides of a SliderViewAdapter and, once auto cycling is started, moves to the next
 * slide every few seconds (direction 0: back to front, 1: front to back, 2: back and forth).
 */
public class SliderView extends FrameLayout implements Runnable {
    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int scrollTimeInSec = 2;
    private int autoCycleDirection = 1;
    private boolean forward = true;
    private boolean cycling;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        pager.setAdapter(adapter);
    }

    /**
     * This stub ignores the argument and draws no page indicator, whereas the library draws one
     * under the slides and animates it as set here.
     */
    public void setIndicatorAnimation(IndicatorAnimationType animation) {
    }

    /**
     * This is ignored as well: slides change with the ViewPager's default scroll, unlike the
     * library, which applies the chosen page transformation.
     */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public int getCurrentPagePosition() {
        return pager.getCurrentItem();
    }

    public void startAutoCycle() {
        cycling = true;
        handler.removeCallbacks(this);
        handler.postDelayed(this, scrollTimeInSec * 1000L);
    }

    public void stopAutoCycle() {
        cycling = false;
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (!cycling) return;
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        if (count > 1) {
            int current = pager.getCurrentItem();
            int next;
            if (autoCycleDirection == 2) {
                if (current == count - 1) forward = false;
                if (current == 0) forward = true;
                next = forward ? current + 1 : current - 1;
            } else if (autoCycleDirection == 0) {
                next = current == 0 ? count - 1 : current - 1;
            } else {
                next = current == count - 1 ? 0 : current + 1;
            }
            pager.setCurrentItem(next, true);
        }
        handler.postDelayed(this, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
