package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.c_2;
import androidx.lifecycle.LifecycleOwner;

import app.imageloader.MatcherHolder;

import com.brivevex.app.R;

public class FragmentScanPersonalIdBindingImpl extends FragmentScanPersonalIdBinding {

    public static final MatcherHolder includedLayouts;

    public static final SparseIntArray viewIdsWithIndex;

    // Non-zero marks the bindings as dirty.
    public long dirtyFlags;

    static {
        // 10 slots in all. The header title include takes slot 5, and ids take 3, 4 and 6 through
        // 9.
        MatcherHolder includes = new MatcherHolder(10);
        includes.setIncludes(
                new String[]{"layout_header_title"},
                new int[]{5},
                new int[]{R.layout.layout_header_title});
        includedLayouts = includes;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsWithIndex = sparseIntArray;
        sparseIntArray.put(R.id.layoutFront, 3);
        sparseIntArray.put(R.id.layoutBack, 4);
        sparseIntArray.put(R.id.tvFront, 6);
        sparseIntArray.put(R.id.tvBack, 7);
        sparseIntArray.put(R.id.tvUploadError, 8);
        sparseIntArray.put(R.id.buttonRegister, 9);
    }

    @Override
    public final void S0()
    {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        // Own flags are cleared, then the included header title is reset through T0.
        this.headerTitleBinding.T0();
    }


    @Override
    public final boolean V0()
    {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        if (this.headerTitleBinding.V0()) {
            return true;
        }

        return false;
    }

    @Override
    public final void X0()
    {
        synchronized (this) {
            // As in the other bindings, any non-zero value reads as dirty in V0, so 2 behaves like
            // 1 there.
            this.dirtyFlags = 2;
        }

        this.headerTitleBinding.X0();

        a1();
    }

    @Override
    public final void b1(LifecycleOwner owner)
    {
        super.b1(owner);

        this.headerTitleBinding.b1(owner);
    }


    /**
     * headerTitleBinding is dereferenced without a check in S0, V0, X0 and b1, so it must not be
     * null. Here layoutBack and tvFront are typed as plain View.
     */
    public FragmentScanPersonalIdBindingImpl(c_2 parent, View v, Button buttonRegister, CardView layoutFront, View layoutBack, View tvFront, LayoutHeaderTitleBinding headerTitleBinding, TextView tvBack, TextView tvUploadError, AppCompatTextView textView) {
        super(parent, v, buttonRegister, layoutFront, layoutBack, tvFront, headerTitleBinding, tvBack, tvUploadError, textView);

    }
}
