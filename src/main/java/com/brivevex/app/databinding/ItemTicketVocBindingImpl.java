package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.c_2;

import com.brivevex.app.R;

/**
 * Keeps pending-work state for the ticket item as one flag word, read and written under this
 * instance's lock.
 */
public class ItemTicketVocBindingImpl extends ItemTicketVocBinding {

    // View ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Indices 1 to 6 are consecutive and unique. ivBackground and ivStatus have entries here
        // but no field in the base class.
        sViewsWithIds.put(R.id.ivBackground, 1);
        sViewsWithIds.put(R.id.ivStatus, 2);
        sViewsWithIds.put(R.id.tvStatus, 3);
        sViewsWithIds.put(R.id.tvDate, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvContent, 6);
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
            // The flag is read under the lock, so a concurrent S0 or X0 is seen as either before
            // or after, never partly.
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
            mDirtyFlags = 1L;
        }
        // Runs after the lock is released, so the monitor on this is not held during the call.
        a1();
    }

    public ItemTicketVocBindingImpl(c_2 bindingComponent, View root_, AppCompatTextView tvStatus,
            AppCompatTextView tvDate, AppCompatTextView tvTitle, AppCompatTextView tvContent,
            AppCompatTextView tvExtra) {
        super(bindingComponent, root_, tvStatus, tvDate, tvTitle, tvContent, tvExtra);
    }
}
