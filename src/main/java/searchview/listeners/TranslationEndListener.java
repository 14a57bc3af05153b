/*
 * Animator listener that pins a view at a fixed horizontal translation once its animation ends.
 */
package searchview.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public  final class TranslationEndListener extends AnimatorListenerAdapter
{

    public final float translationX;
    public final View target;

    public TranslationEndListener(View target, float translationX ) {
        super();
        this.target = target;
        this.translationX = translationX;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // onAnimationEnd also runs after a cancel, so the view lands on translationX either way.
        this.target.setTranslationX(this.translationX);
    }
}
