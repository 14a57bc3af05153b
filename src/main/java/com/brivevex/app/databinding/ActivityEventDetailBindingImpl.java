/*
 * Binds a layout whose toolbar comes from an included layout with its own binding. mapBindings
 * fills ten slots using both the id table and the include table, and it places the include's
 * binding in slot 2, which becomes headerToolbar. Each state call is passed on to that child.
 * invalidateAll and setLifecycleOwner forward to it, and hasPendingBindings returns true if either
 * binding is dirty. executeBindings clears this binding's flag and then runs the child's bindings.
 */
package com.brivevex.app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import com.brivevex.app.R;


public class ActivityEventDetailBindingImpl extends ActivityEventDetailBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // Sized 10 to match the slot count given to mapBindings. The toolbar include takes slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        // The first argument is the slot of the view that contains the include, here the root at
        // slot 0.
        includedLayouts.setIncludes(0, new String[] {"layout_header_toolbar"},
                new int[] {2},
                new int[] {R.layout.layout_header_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.btnGetDirections, 3);
        viewIdMap.put(R.id.shareButton, 4);
        viewIdMap.put(R.id.c_layout, 5);
        viewIdMap.put(R.id.tvEventTitle, 6);
        viewIdMap.put(R.id.ivDate, 7);
        viewIdMap.put(R.id.tvEventDate, 8);
        viewIdMap.put(R.id.wvContent, 9);
    }


    public long dirtyFlags = -1;
    public final LayoutHeaderToolbarBinding headerToolbar;

    public ActivityEventDetailBindingImpl(android.view.View root) {
        this(root, mapBindings(null, root, 10, includedLayouts, viewIdMap));
    }

    private ActivityEventDetailBindingImpl(android.view.View root, Object[] binds) {
        // Slot 1 has no entry in viewIdMap, yet it is the only slot handed to the parent, cast to
        // CardView.
        super(null, root, (androidx.cardview.widget.CardView) binds[1]);
        android.widget.Button btnGetDirections = (android.widget.Button) binds[3];
        android.widget.TextView tvEventDate = null;
        androidx.constraintlayout.widget.ConstraintLayout cLayout = (androidx.constraintlayout.widget.ConstraintLayout) binds[5];
        android.widget.ImageView ivDate = (android.widget.ImageView) binds[7];
        com.facebook.share.widget.ShareButton shareButton = (com.facebook.share.widget.ShareButton) binds[4];
        tvEventDate = (android.widget.TextView) binds[8];
        android.widget.TextView tvEventTitle = (android.widget.TextView) binds[6];
        android.webkit.WebView wvContent = (android.webkit.WebView) binds[9];
        cardView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) binds[0]).setTag(null);
        // Assigned before the invalidateAll call at the end of the constructor, which dereferences
        // headerToolbar; calling it earlier would throw NullPointerException.
        this.headerToolbar = (LayoutHeaderToolbarBinding) binds[2];
        if (this.headerToolbar != null) {
            // Links the child binding to this one as its containing binding.
            setContainedBinding(headerToolbar);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The include is flagged before requestRebind runs for this binding.
        headerToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked only after this binding's lock is released.
        if (headerToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the include observing the same lifecycle owner as this binding.
        headerToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears only this binding's flag; the toolbar is handled by executeBindingsOn below.
            dirtyFlags = 0L;
        }
        executeBindingsOn(headerToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
