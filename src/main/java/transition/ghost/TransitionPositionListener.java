/*
 * Animator and transition listener that keeps a view's translation and a saved on-screen location
 * consistent across a translation animation. It takes over a location array tagged on
 * positionHolder, and captureStartPosition records a fresh one there. The view is left at the end
 * translation when the animation ends forward, is cancelled, or applyEndTranslation runs.
 * applyStartTranslation restores the translation saved at capture, and restorePosition clears the
 * tag unless the end has already been applied.
 */
package transition.ghost;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.transition.Transition;

public final class TransitionPositionListener extends AnimatorListenerAdapter implements TransitionPositionCallback {
    public final float endTranslationX;
    public final float endTranslationY;
    /**
     * Set by cancellation or by applyEndTranslation; once true, restorePosition leaves the tagged
     * location in place.
     */
    public boolean hasEnded;
    public int[] location;
    public final View positionHolder;
    public float savedTranslationX;
    public float savedTranslationY;
    public final View viewToMove;

    @Override
    public final void captureStartPosition() {
        // The array is allocated only when the constructor found no tagged location.
        if (this.location == null) {
            this.location = new int[2];
        }
        this.viewToMove.getLocationOnScreen(this.location);
        // The same array instance is stored as the tag, so a later capture updates it in place.
        this.positionHolder.setTag(GhostTags.transition_position, this.location);
        // The current translation is saved before the end values replace it, so
        // applyStartTranslation can bring it back.
        this.savedTranslationX = this.viewToMove.getTranslationX();
        this.savedTranslationY = this.viewToMove.getTranslationY();
        this.viewToMove.setTranslationX(this.endTranslationX);
        this.viewToMove.setTranslationY(this.endTranslationY);
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // Ending the transition goes through restorePosition, so the tag survives only if the end
        // translation was already applied.
        restorePosition(transition);
    }

    @Override
    public final void restorePosition(Transition transition) {
        if (!this.hasEnded) {
            this.positionHolder.setTag(GhostTags.transition_position, null);
        }
    }

    @Override
    public final void applyEndTranslation(Transition transition) {
        this.hasEnded = true;
        this.viewToMove.setTranslationX(this.endTranslationX);
        this.viewToMove.setTranslationY(this.endTranslationY);
    }

    @Override
    public final void applyStartTranslation() {
        this.viewToMove.setTranslationX(this.savedTranslationX);
        this.viewToMove.setTranslationY(this.savedTranslationY);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.hasEnded = true;
        this.viewToMove.setTranslationX(this.endTranslationX);
        this.viewToMove.setTranslationY(this.endTranslationY);
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        // When a reversed run ends, the translation stays where the animator left it; only a
        // forward end snaps to the end values.
        if (!isReverse) {
            this.viewToMove.setTranslationX(this.endTranslationX);
            this.viewToMove.setTranslationY(this.endTranslationY);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The single-argument callback counts as a forward end.
        onAnimationEnd(animator, false);
    }

    public TransitionPositionListener(View viewToMove, View positionHolder, float endX, float endY) {
        this.viewToMove = viewToMove;
        this.positionHolder = positionHolder;
        this.endTranslationX = endX;
        this.endTranslationY = endY;
        // Any location tagged on positionHolder is adopted and its tag cleared, so one location is
        // consumed by one listener.
        this.location = (int[]) positionHolder.getTag(GhostTags.transition_position);
        if (this.location != null) {
            positionHolder.setTag(GhostTags.transition_position, null);
        }
    }
}
