package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.c_2;

import com.brivevex.app.R;

/**
 * Tracks pending work for the toolbar header. Its id table lists fourteen views, while the base
 * class keeps a field only for the toolbar.
 */
public class LayoutHeaderToolbarBindingImpl extends LayoutHeaderToolbarBinding {

    // View ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Indices 1 to 14 are consecutive and unique. A repeated id key would replace its earlier
        // index rather than add a second entry.
        sViewsWithIds.put(R.id.layoutBookmark, 1);
        sViewsWithIds.put(R.id.imbBookmark, 2);
        sViewsWithIds.put(R.id.layoutShare, 3);
        sViewsWithIds.put(R.id.imbShare, 4);
        sViewsWithIds.put(R.id.fl_notification, 5);
        sViewsWithIds.put(R.id.guideline_vertical_1, 6);
        sViewsWithIds.put(R.id.guideline_horizontal_1, 7);
        sViewsWithIds.put(R.id.guideline_horizontal_2, 8);
        sViewsWithIds.put(R.id.imbNotification, 9);
        sViewsWithIds.put(R.id.tvNotification, 10);
        sViewsWithIds.put(R.id.imbSearch, 11);
        sViewsWithIds.put(R.id.toolbar_back, 12);
        sViewsWithIds.put(R.id.image_in_toolbar, 13);
        sViewsWithIds.put(R.id.toolbar_title, 14);
    }

    // Clears the dirty flags
    @Override
    public final void S0() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // Reports whether bindings are still pending
    @Override
    public final boolean V0() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    // Marks everything dirty and requests a rebind
    @Override
    public final void X0() {
        synchronized (this) {
            // Any nonzero value makes V0 return true, and S0 resets it to 0.
            mDirtyFlags = 1L;
        }
        // Invoked after the synchronized block, so the lock is not held during the call.
        a1();
    }

    public LayoutHeaderToolbarBindingImpl(c_2 bindingComponent, View root_, Toolbar toolbar) {
        super(bindingComponent, root_, toolbar);
    }
}
