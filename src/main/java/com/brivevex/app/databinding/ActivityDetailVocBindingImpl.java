package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LifeStyleToolbar;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

/**
 * Views are passed in rather than looked up, so this class does not use viewIdMap.
 */
public class ActivityDetailVocBindingImpl extends ActivityDetailVocBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at 0 and is not set by the constructor, so V0 stays false until X0 sets it to 1.
     */
    public long dirtyFlags;
    static {
        viewIdMap.put(R.id.toolbarLifeStyle, 1);
        viewIdMap.put(R.id.rvChats, 2);
        viewIdMap.put(R.id.progress, 3);
        viewIdMap.put(R.id.llEnChat, 4);
        viewIdMap.put(R.id.tvEndChat, 5);
        viewIdMap.put(R.id.ctlChat, 6);
        viewIdMap.put(R.id.edtChatVOC, 7);
        viewIdMap.put(R.id.tvSendMessage, 8);
    }


    /**
     * The order must match ActivityDetailVocBinding. endChatText and sendMessageText share a type,
     * so swapping them still compiles.
     */
    public ActivityDetailVocBindingImpl(DataBindingComponent component, View root, ConstraintLayout chatLayout,
            AppCompatEditText chatEditText, RelativeLayout rootLayout, LinearLayout endChatLayout,
            DilatingDotsProgressBar progressBar, RecyclerView chatsRecyclerView, LifeStyleToolbar toolbar,
            AppCompatTextView endChatText, AppCompatTextView sendMessageText) {
        super(component, root, chatLayout, chatEditText, rootLayout, endChatLayout, progressBar, chatsRecyclerView,
                toolbar, endChatText, sendMessageText);
    }

    @Override
    public final void S0() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void X0() {
        synchronized(this) {
                // a1 below runs after this lock is released.
                dirtyFlags = 0x1L;
        }
        a1();
    }

    @Override
    public final boolean V0() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
