/*
 * Wires the parking-guide screen's WebView and TextView into FragmentParkingGuideBinding and runs
 * a dirty-flag cycle with nothing to bind.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;

/** Binds the views of fragment_parking_guide.xml; the layout declares no variables. */
public class FragmentParkingGuideBindingImpl extends FragmentParkingGuideBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slots do not follow declaration order: webView is slot 1 and tvGuide is slot 2, and
        // the constructor reads them to match.
        sViewsWithIds.put(R.id.tvGuide, 2);
        sViewsWithIds.put(R.id.webView, 1);
    }

    private long mDirtyFlags = -1L;

    public FragmentParkingGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests 3 slots, one for the root plus the two ids, and passes the caller's component
        // on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentParkingGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (TextView) bindings[2],
              (WebView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root, so a lookup from the view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the flags only; there is no view to update.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True before the first executeBindings, because mDirtyFlags starts at -1.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Requests a rebind after the lock is released.
        requestRebind();
    }
}
