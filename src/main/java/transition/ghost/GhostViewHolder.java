/*
 * FrameLayout container for ghost views that accepts children only while its attached flag is set.
 * It tears itself down when its last child is removed: it clears the ghost_view_holder tag on
 * parentGroup, removes itself from that group's overlay and resets attached.
 */
package transition.ghost;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;

public final class GhostViewHolder extends FrameLayout {
    public static final int MODE_DEFAULT = 0;
    public boolean attached;
    public ViewGroup parentGroup;

    /**
     * The method recurses to the top ViewGroup ancestor before adding, so the list runs from the
     * root down to the view itself; for example, root > a > view gives [root, a, view].
     */
    public static void collectAncestors(ArrayList arrayList, View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            collectAncestors(arrayList, (View) parent);
        }
        arrayList.add(view);
    }

    @Override
    public final void onViewAdded(View view) {
        if (this.attached) {
            super.onViewAdded(view);
            return;
        }
        // Adding a child while detached throws IllegalStateException.
        throw new IllegalStateException("This GhostViewHolder is detached!");
    }

    @Override
    public final void onViewRemoved(View view) {
        super.onViewRemoved(view);
        // This accepts either a count of 1 with the removed view still at index 0 or a count of 0,
        // so teardown happens whichever way the count reflects the removal; parentGroup must be
        // set.
        if ((getChildCount() == 1 && getChildAt(0) == view) || getChildCount() == 0) {
            this.parentGroup.setTag(androidx.transition.R.id.ghost_view_holder, null);
            this.parentGroup.getOverlay().remove(this);
            this.attached = false;
        }
    }

    public GhostViewHolder(Context context) {
        super(context);
    }
}
