/*
 * Gives the parent binding nine views found in one mapBindings pass over a 10-slot table, with
 * slot 0 being the RelativeLayout root. dirtyFlags starts at -1, and invalidateAll sets it to 1
 * and requests a rebind. executeBindings resets it to 0, and hasPendingBindings reports any
 * nonzero value, all under the instance lock.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;

import com.brivevex.app.R;

public class ActivityExchangeCoinDetailBindingImpl extends ActivityExchangeCoinDetailBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;
    static {
        viewIdMap.put(R.id.toolbarLifeStyle, 1);
        viewIdMap.put(R.id.imageVoucher, 2);
        viewIdMap.put(R.id.textTitle, 3);
        viewIdMap.put(R.id.textDate, 4);
        viewIdMap.put(R.id.textCoin, 5);
        viewIdMap.put(R.id.imageView6, 6);
        viewIdMap.put(R.id.textDesc, 7);
        viewIdMap.put(R.id.webViewDesc, 8);
        // For example, buttonConfirm in slot 9 is cast to Button and passed first, while
        // imageView6 in slot 6 is cast only to View.
        viewIdMap.put(R.id.buttonConfirm, 9);
    }


    public ActivityExchangeCoinDetailBindingImpl(android.view.View root) {
        this(root, mapBindings(null, root, 10, null, viewIdMap));
    }
    private ActivityExchangeCoinDetailBindingImpl(android.view.View root, Object[] bindings) {
        super(null, root, (android.widget.Button) bindings[9]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.brivevex.app.common.view.LifeStyleToolbar) bindings[1]
            , (android.webkit.WebView) bindings[8]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variableId and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never request a rebind.
        return false;
    }
}
