/*
 * Passes nine views, one of them the root itself, into the parent binding. The two-argument
 * constructor runs mapBindings over a 9-slot table. The private constructor then casts slot 0, the
 * root, to RelativeLayout and slots 1 to 8 to their parameter types. After that it clears the
 * root's tag, records this binding on the root and requests a rebind. Called on its own, the
 * public view-list constructor only calls super, and dirtyFlags only marks whether a rebind is
 * pending, under the instance lock.
 */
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

public class ActivityDetailVocBindingImpl extends ActivityDetailVocBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at 0 and is not set by the constructor, so hasPendingBindings stays false until invalidateAll sets it to 1.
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


    public ActivityDetailVocBindingImpl(DataBindingComponent component, View root, ConstraintLayout chatLayout,
            AppCompatEditText chatEditText, RelativeLayout rootLayout, LinearLayout endChatLayout,
            DilatingDotsProgressBar progressBar, RecyclerView chatsRecyclerView, LifeStyleToolbar toolbar,
            AppCompatTextView endChatText, AppCompatTextView sendMessageText) {
        // Only forwards to super. Used alone, it leaves the root untagged and requests no rebind.
        super(component, root, chatLayout, chatEditText, rootLayout, endChatLayout, progressBar, chatsRecyclerView,
                toolbar, endChatText, sendMessageText);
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
                // requestRebind below runs after this lock is released.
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

    public ActivityDetailVocBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: slot 0 for the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private ActivityDetailVocBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, edtChatVOC is mapped to slot 7 and arrives here cast to AppCompatEditText
        // as chatEditText. Slot 0, the root, is passed as rootLayout.
        this(bindingComponent,
            root,
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
            (androidx.appcompat.widget.AppCompatEditText) bindings[7],
            (android.widget.RelativeLayout) bindings[0],
            (android.widget.LinearLayout) bindings[4],
            (com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar) bindings[3],
            (androidx.recyclerview.widget.RecyclerView) bindings[2],
            (com.brivevex.app.common.view.LifeStyleToolbar) bindings[1],
            (androidx.appcompat.widget.AppCompatTextView) bindings[5],
            (androidx.appcompat.widget.AppCompatTextView) bindings[8]);
        dirtyFlags = -1L;
        // rootLayout holds slot 0, the root, so this clears root's plain tag. setRootTag then
        // records this binding on the same view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change ever triggers a rebind.
        return false;
    }
}
