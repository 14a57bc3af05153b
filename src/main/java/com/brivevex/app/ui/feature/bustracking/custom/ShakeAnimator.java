package com.brivevex.app.ui.feature.bustracking.custom;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Shakes a view sideways, to point at a field that still needs a choice.
 */
public class ShakeAnimator {
    public final AnimatorSet animatorSet = new AnimatorSet();

    public void prepare(View target) {
        animatorSet.playTogether(ObjectAnimator.ofFloat(target, "translationX",
                0, 25, -25, 25, -25, 15, -15, 6, -6, 0));
    }
}
