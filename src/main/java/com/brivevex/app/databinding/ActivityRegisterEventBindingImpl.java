package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.c_2;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LifeStyleToolbar;

public class ActivityRegisterEventBindingImpl extends ActivityRegisterEventBinding  {

    public long dirtyFlags;
    public static final SparseIntArray viewIds;

    /**
     * dirtyFlags keeps its default of 0 here, so V0 returns false until X0 runs.
     */
    public ActivityRegisterEventBindingImpl(c_2 bindingComponent, View view,
                                            TextView textView, RelativeLayout relativeLayout, RecyclerView
                                                    recyclerView, LifeStyleToolbar toolbar) {
        super(bindingComponent, view, textView, relativeLayout, recyclerView, toolbar);
    }

    @Override
    public final void S0() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean V0() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void X0() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        a1();
    }

    static {
        // Numbers run 1 to 3 in insertion order. They belong to this class's table only.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbarLifeStyle, 1);
        viewIds.put(R.id.listUser, 2);
        viewIds.put(R.id.btnRegister, 3);
    }

}
