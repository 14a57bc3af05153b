package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.c_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.R;

public class FragmentNotiVoucherBindingImpl extends FragmentNotiVoucherBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listNoticeVoucher, 1);
    }

    /**
     * Starts at 0, and no constructor calls X0, so V0 reports false until X0 is called.
     */
    public long mDirtyFlags;

    /**
     * Takes the view from the caller rather than reading slots by sViewsWithIds.
     */
    public FragmentNotiVoucherBindingImpl(c_2 local, View root,
            SwipeRefreshLayout swipeRefresh) {
        super(local, root, swipeRefresh);
    }


    @Override
    public final void X0() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        a1();
    }

    @Override
    public final boolean V0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void S0() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
