/*
 * Replays a layout animation on a RecyclerView. It loads the animation resource and installs it,
 * rebinds every item through the adapter when one is set, then schedules the animation for the
 * next layout pass.
 */
package com.brivevex.app.common.view;

import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AnimUtils {
    public static void runLayoutAnimation(final RecyclerView recyclerView, int anim) {

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), anim);
        recyclerView.setLayoutAnimation(controller);
        if (recyclerView.getAdapter() != null)
            recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }
}
