package com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.view.flippable_stack_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that shows its pages as a stack of cards (see StackPageTransformer): swiping flips
 * the top card away and brings up the next one.
 */
public class FlippableStackView extends ViewPager {
    public FlippableStackView(Context context) {
        super(context);
    }

    public FlippableStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initStack(int numberOfStacked, StackPageTransformer.Orientation orientation,
                          float currentPageScale, float topStackedScale, float overlapFactor,
                          StackPageTransformer.Gravity gravity) {
        setOffscreenPageLimit(numberOfStacked + 1);
        setPageTransformer(true, new StackPageTransformer(numberOfStacked, orientation,
                currentPageScale, topStackedScale, overlapFactor, gravity), LAYER_TYPE_NONE);
    }
}
