package com.brivevex.app.ui.event;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager under the event tabs (all events, lifestyle events, saved events, news).
 */
public class CustomViewPagerEvent extends ViewPager {
    public CustomViewPagerEvent(Context context) {
        super(context);
    }

    public CustomViewPagerEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
