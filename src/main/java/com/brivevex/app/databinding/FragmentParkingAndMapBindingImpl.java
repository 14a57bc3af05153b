package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.j_2;
import androidx.lifecycle.LifecycleOwner;

import app.imageloader.e_2;

import com.brivevex.app.R;

import eu.torlerel.spacetablayout.NonSwipeableViewPager;

public class FragmentParkingAndMapBindingImpl extends FragmentParkingAndMapBinding  {

    public static final SparseIntArray sViewsWithIds;
    public static final e_2 sIncludes;
    static {
        // 7 matches the slot count given to Z0 below. The header toolbar include takes slot 2, and
        // the ids take slots 3 to 6.
        sIncludes = new e_2(7);
        sIncludes.M(
                new String[]{"layout_header_toolbar"},
                new int[]{2},
                new int[]{R.layout.layout_header_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_button, 3);
        sViewsWithIds.put(R.id.btnParkingGuide, 4);
        sViewsWithIds.put(R.id.tvLookParking, 5);
        sViewsWithIds.put(R.id.viewpagerParking, 6);
    }

    public long mDirtyFlags = -1L;

    public FragmentParkingAndMapBindingImpl(View root) {
        this(root, j_2.Z0(root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentParkingAndMapBindingImpl(View root, Object[] bindings) {
        // The CardView field is read from slot 1, which has no entry in sViewsWithIds. The
        // R.id.layout_button view sits in slot 3 as a LinearLayout.
        super(null, root, (TextView) bindings[4], (CardView) bindings[1], (TextView) bindings[5],
                (NonSwipeableViewPager) bindings[6]);
        // View the binding keeps no field for; cast only to check its type
        LinearLayout buttonLayout = (LinearLayout) bindings[3];
        layoutButton.setTag(null);
        ConstraintLayout cons = (ConstraintLayout) bindings[0];
        cons.setTag(null);
        // j is set to this binding only when the include is present.
        layoutHeaderToolbar = (LayoutHeaderToolbarBinding) bindings[2];
        if (layoutHeaderToolbar != null) {
            layoutHeaderToolbar.j = this;
        }
        c1(root);
        X0();
    }


    public final LayoutHeaderToolbarBinding layoutHeaderToolbar;

    @Override
    public final void X0() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Flags are set on the include too, so a pending change in either is seen by V0.
        layoutHeaderToolbar.X0();
        a1();
    }

    @Override
    public final boolean V0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Dirty if this binding's own flags or the toolbar's V0 say so. The include is checked
        // outside this lock.
        if (layoutHeaderToolbar.V0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void S0() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The include is cleared through T0, not S0.
        layoutHeaderToolbar.T0();
    }
    @Override
    public final void b1(LifecycleOwner lifecycleOwner) {
        super.b1(lifecycleOwner);
        // Forwards the same owner to the included toolbar after the superclass gets it.
        layoutHeaderToolbar.b1(lifecycleOwner);
    }
}
