package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.brivevex.app.R;

public class ActivityWaonVoucherDetailBindingImpl extends ActivityWaonVoucherDetailBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIds;

    public ActivityWaonVoucherDetailBindingImpl(View view, int i, Object bindingComponent) {
        super(view, i, bindingComponent);
    }

    @Override
    public final void S0() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean V0() {
        // Only the comparison runs under the lock. Returning true after the lock is released gives
        // the same result, since dirtyFlags is not read again.
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void X0() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        a1();
    }

    static {
        // Six entries numbered 1 to 6, local to this class.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbarLifeStyle, 1);
        viewIds.put(R.id.ivVoucherLogo, 2);
        viewIds.put(R.id.descriptionLayout, 3);
        viewIds.put(R.id.tvDescription, 4);
        viewIds.put(R.id.tvVoucherDescription, 5);
        viewIds.put(R.id.btnUseVoucher, 6);
    }
}
