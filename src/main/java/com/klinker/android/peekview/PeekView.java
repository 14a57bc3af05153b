/*
 * Sizes and places a FrameLayout from a percentage or from a touch event, with each public setter
 * scaling or offsetting its input by DEFAULT_VALUE before passing the result to a private setter.
 */
package com.klinker.android.peekview;

import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

public class PeekView extends FrameLayout {
    protected PeekView(){
        super(null);
    }

    /**
     * Because it is zero, every percent-based size comes out 0 (a percent of 0.75 gives (int)(0 *
     * 0.75) = 0), and motion offsets equal the raw coordinates.
     */
    public static final int DEFAULT_VALUE = 0;

    static {
        new DecelerateInterpolator();
    }

    private void setWidth(int width){
        throw new NullPointerException();
    }

    private void setHeight(int height){
        throw new NullPointerException();
    }

    private void setDistanceFromLeft(int distance){
        throw new NullPointerException();
    }

    private void setDistanceFromTop(int distance){
        throw new NullPointerException();
    }

    public void setWidthByPercent(float percent){
        setWidth((int) (DEFAULT_VALUE * percent));
    }

    public void setHeightByPercent(float percent){
        setHeight((int) (DEFAULT_VALUE * percent));
    }

    public void setOffsetByMotionEvent(MotionEvent event){

        // Raw coordinates are measured from the screen's top-left corner, not this view's.
        float x = event.getRawX();
        float y = event.getRawY();
        // The int cast truncates, so an x of 123.9 becomes 123.
        setDistanceFromLeft((int) (x - DEFAULT_VALUE));
        setDistanceFromTop((int) ( y - DEFAULT_VALUE));
    }
}
