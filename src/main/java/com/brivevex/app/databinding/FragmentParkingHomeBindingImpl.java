/*
 * Binds the parking home screen's views and its included header toolbar into one object that
 * evaluates no expressions. The static block describes the layout: one include at slot 2 and nine
 * id-mapped views at slots 3 to 11, which mapBindings uses to fill a 12-slot array when the public
 * constructor runs. The private constructor hands views from that array to the superclass, clears
 * their binding tags and registers the toolbar as a contained binding. Dirty state lives in
 * dirtyFlags under this object's lock, and executeBindings, hasPendingBindings, invalidateAll and
 * setLifecycleOwner each forward to the toolbar binding as well.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;


import com.brivevex.app.R;

import eu.torlerel.spacetablayout.NonSwipeableViewPager;

public class FragmentParkingHomeBindingImpl extends FragmentParkingHomeBinding {

    /**
     * Tells mapBindings which slot holds an included layout, so it builds a nested binding there
     * instead of storing a plain view.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Id-to-slot table for views located by id rather than by their binding tag.
     */
    public static final SparseIntArray viewIdsWithIndex;

    // Non-zero marks the bindings as dirty.
    public long dirtyFlags = -1L;

    /**
     * Nested binding for the included header toolbar, taken from slot 2 of the mapped array rather
     * than from a view.
     */
    public final LayoutHeaderToolbarBinding toolbarBinding;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);
        // Include group 0 is the root view; its single include, tagged layout_header_toolbar,
        // lands in slot 2 as a binding object.
        includes.setIncludes(0, new String[]{"layout_header_toolbar"},
                new int[]{2},
                new int[]{R.layout.layout_header_toolbar});
        includedLayouts = includes;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsWithIndex = sparseIntArray;
        // Slots 3 to 11 are found by id; slots 0 to 2 are not in this table, so mapBindings
        // locates them from the include table and binding tags.
        sparseIntArray.put(R.id.layout_button, 3);
        sparseIntArray.put(R.id.btnParkingGuide, 4);
        sparseIntArray.put(R.id.tvLookParking, 5);
        sparseIntArray.put(R.id.tvSmartParking, 6);
        sparseIntArray.put(R.id.viewpagerParking, 7);
        sparseIntArray.put(R.id.layoutButtonLookup, 8);
        sparseIntArray.put(R.id.btnParkingTicketLookup, 9);
        sparseIntArray.put(R.id.btnFilterParking, 10);
        sparseIntArray.put(R.id.groupDescriptionParking, 11);
    }

    // Resolves the layout's views before handing them to the superclass constructor.
    public FragmentParkingHomeBindingImpl(View view) {
        // A null component is passed for the mapping; the 12 slots cover indices 0 to 11, matching
        // the include and id tables.
        this(view, ViewDataBinding.mapBindings(null, view, 12, includedLayouts, viewIdsWithIndex));
    }

    private FragmentParkingHomeBindingImpl(View root, Object[] sdk30Include) {
        // The superclass takes views positionally, so slot 10 becomes the ImageView, slot 4 the
        // first TextView and slot 11 the Group; a slot holding a view of another type fails its
        // cast here, during construction.
        super(null, root, (ImageView) sdk30Include[10], (TextView) sdk30Include[4], (TextView) sdk30Include[9],
                (CardView) sdk30Include[1], (Group) sdk30Include[11], (TextView) sdk30Include[5],
                (TextView) sdk30Include[6], (NonSwipeableViewPager) sdk30Include[7]);

        // Clearing these tags removes the binding markers mapBindings read, so the views carry no
        // leftover tag.
        cardView.setTag(null);
        ((ConstraintLayout) sdk30Include[0]).setTag(null);

        this.toolbarBinding = (LayoutHeaderToolbarBinding) sdk30Include[2];
        // The check lets the constructor finish if slot 2 came back empty, but the other methods
        // call toolbarBinding directly and need it non-null.
        if (this.toolbarBinding != null) {
            // Makes this binding the toolbar's container, so the toolbar's rebind requests go
            // through this binding.
            setContainedBinding(toolbarBinding);
        }

        // Tags the root view with this binding so DataBindingUtil can find it from the view later.
        setRootTag(root);

        // Must come after toolbarBinding is assigned, because invalidateAll also invalidates the
        // toolbar; it moves dirtyFlags from -1 to 1 and schedules the first executeBindings.
        invalidateAll();
    }


    @Override
    public final void executeBindings()
    {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        // With no expressions of its own, this binding only clears its flags and then runs the
        // toolbar's pending bindings.
        executeBindingsOn(this.toolbarBinding);
    }


    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // Reached only when this binding's own flags are 0; a clean parent still reports pending
        // work while the toolbar is dirty.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        this.toolbarBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner)
    {
        super.setLifecycleOwner(owner);

        this.toolbarBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted but stores nothing, so setting a variable has no
        // effect on the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
}
