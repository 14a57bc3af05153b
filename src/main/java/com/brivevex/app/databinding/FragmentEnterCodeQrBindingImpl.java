/*
 * Binds the QR code-entry layout, which has four code boxes, a scroll container, a hint and a
 * forgot-password text, with no variables or observed fields. The two-argument constructor maps
 * nine slots and routes them through the private constructor into the public one. It then sets the
 * dirty flag, tags the root and requests a first rebind. invalidateAll and executeBindings only
 * set and clear that flag.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class FragmentEnterCodeQrBindingImpl extends FragmentEnterCodeQrBinding  {

    /**
     * Fills slots 1 to 8, and slot 0 is the root; guideline4 (slot 8) is mapped but passed to no
     * field.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutContainer, 1);
        sViewsWithIds.put(R.id.tvHintSecond, 2);
        sViewsWithIds.put(R.id.etFirstCode, 3);
        sViewsWithIds.put(R.id.etSecondCode, 4);
        sViewsWithIds.put(R.id.etThirdCode, 5);
        sViewsWithIds.put(R.id.etFourCode, 6);
        sViewsWithIds.put(R.id.tvForgotPassword, 7);
        sViewsWithIds.put(R.id.guideline4, 8);
    }

    /**
     * Only the base constructor runs here; calling this directly skips the root tag and the first
     * invalidation done on the two-argument path.
     */
    public FragmentEnterCodeQrBindingImpl(DataBindingComponent bindingComponent, View root
            , EditText etFirstCode
            , EditText etFourCode
            , EditText etSecondCode
            , EditText etThirdCode
            , ScrollView layoutContainer
            , TextView tvForgotPassword
            , TextView tvHintSecond
            ) {
        super(bindingComponent, root, etFirstCode, etFourCode, etSecondCode, etThirdCode, layoutContainer,
                tvForgotPassword, tvHintSecond);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // pending rebind flags
    public long mDirtyFlags;

    public FragmentEnterCodeQrBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots are the root plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentEnterCodeQrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot cast here matches the id listed for that name in sViewsWithIds; for example,
        // etFourCode is slot 6.
        this(bindingComponent,
            root,
            (EditText) bindings[3],
            (EditText) bindings[6],
            (EditText) bindings[4],
            (EditText) bindings[5],
            (ScrollView) bindings[1],
            (TextView) bindings[7],
            (TextView) bindings[2]);
        // mDirtyFlags has no initializer, so it is 0 until here; -1 then becomes 0x1 in
        // invalidateAll.
        mDirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No field is observed, so a change report never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
