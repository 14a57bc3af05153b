package com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.view.flippable_stack_view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Lays the pages of a FlippableStackView on top of each other: the current page at
 * currentPageScale, the next numberOfStacked pages behind it, each smaller and shifted towards the
 * gravity edge by overlapFactor of the size difference; pages already flipped away fade out.
 */
public class StackPageTransformer implements ViewPager.PageTransformer {
    public enum Orientation {VERTICAL, HORIZONTAL}

    public enum Gravity {TOP, CENTER, BOTTOM}

    private final int mNumberOfStacked;
    private final Orientation mOrientation;
    private final float mCurrentPageScale;
    private final float mTopStackedScale;
    private final float mOverlapFactor;
    private final Gravity mGravity;

    public StackPageTransformer(int numberOfStacked, Orientation orientation, float currentPageScale,
                                float topStackedScale, float overlapFactor, Gravity gravity) {
        mNumberOfStacked = numberOfStacked;
        mOrientation = orientation;
        mCurrentPageScale = currentPageScale;
        mTopStackedScale = topStackedScale;
        mOverlapFactor = overlapFactor;
        mGravity = gravity;
    }

    @Override
    public void transformPage(View view, float position) {
        int size = mOrientation == Orientation.HORIZONTAL ? view.getWidth() : view.getHeight();
        if (position < -1 || position > mNumberOfStacked) {
            view.setAlpha(0f);
            return;
        }
        view.setAlpha(position < 0 ? 1f + position : 1f);
        float scale = position <= 0 ? mCurrentPageScale
                : mTopStackedScale - (mTopStackedScale - mCurrentPageScale * 0.5f) * (position - 1) / Math.max(1, mNumberOfStacked);
        if (position > 0 && position < 1) scale = mCurrentPageScale + (mTopStackedScale - mCurrentPageScale) * position;
        view.setScaleX(scale);
        view.setScaleY(scale);
        // Cancel the pager's own scroll so the stacked pages stay behind the current one.
        float along = position > 0 ? -size * position : 0f;
        float shift = position > 0 ? (1f - scale) * size / 2f * mOverlapFactor : 0f;
        if (mGravity == Gravity.TOP) shift = -shift;
        else if (mGravity == Gravity.CENTER) shift = 0f;
        if (mOrientation == Orientation.HORIZONTAL) {
            view.setTranslationX(along);
            view.setTranslationY(shift);
        } else {
            view.setTranslationY(along);
            view.setTranslationX(shift);
        }
        view.setTranslationZ(-position);
    }
}
