/*
 * Pre-draw hook that GhostView installs on its host's view tree. On each frame it schedules the
 * ghost to redraw, and the first time it finds both a bound insertion parent and a bound view, it
 * ends that view's transition and clears both fields. The cleanup therefore runs once per binding.
 */
package transition.ghost;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class GhostPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final GhostView holder;

    public GhostPreDrawListener(GhostView ghostView) {
        this.holder = ghostView;
    }

    @Override
    public final boolean onPreDraw() {
        GhostView ghostView = this.holder;
        ghostView.postInvalidateOnAnimation();
        ViewGroup viewGroup = ghostView.insertionParent;
        if (viewGroup != null) {
            View view = ghostView.insertedView;
            if (view != null) {
                viewGroup.endViewTransition(view);
                ghostView.insertionParent.postInvalidateOnAnimation();
                ghostView.insertionParent = null;
                ghostView.insertedView = null;
            }
        }
        // Returning true lets the current draw pass continue.
        return true;
    }
}
