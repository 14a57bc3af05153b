/*
 * Binds a redeem-voucher dialog with two buttons, two images and two text views, and no layout
 * variables. viewIds gives each id a slot from 1 to 6, and the constructor casts them in the
 * superclass's parameter order. The class then tracks only whether bindings are pending.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;

/** Binds the views of redeem_voucher_dialog_layout.xml; the layout declares no variables. */
public class RedeemVoucherDialogLayoutBindingImpl extends RedeemVoucherDialogLayoutBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.firstButton, 3);
        viewIds.put(R.id.secondButton, 4);
        // Slots do not follow the names: the first image is slot 6 and the second slot 5, and the
        // first text is slot 2 while the second is slot 1.
        viewIds.put(R.id.firstImageView, 6);
        viewIds.put(R.id.secondImageView, 5);
        viewIds.put(R.id.firstTextView, 2);
        viewIds.put(R.id.secondTextView, 1);
    }

    private long mDirtyFlags = -1L;

    public RedeemVoucherDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private RedeemVoucherDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (Button) bindings[3],
              (Button) bindings[4],
              (ImageView) bindings[6],
              (ImageView) bindings[5],
              (TextView) bindings[2],
              (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Reset to 0 so hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
