/*
 * Maps a coin notification row, two image views and three text views, with no bound variables. The
 * superclass constructor here takes the root first and the binding component last, so the casts
 * between them follow that parameter order. After construction the binding carries only a dirty
 * flag, which executeBindings clears.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;

/** Binds the views of item_notification_change_coin.xml; the layout declares no variables. */
public class ItemNotificationChangeCoinBindingImpl extends ItemNotificationChangeCoinBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivNotificationIcon, 2);
        viewIds.put(R.id.ivNotificationBadge, 1);
        viewIds.put(R.id.tvNotificationTitle, 4);
        viewIds.put(R.id.tvNotificationTime, 3);
        viewIds.put(R.id.tvNotificationCoin, 5);
    }

    private long mDirtyFlags = -1L;

    public ItemNotificationChangeCoinBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 for the root and slots 1 to 5 for the ids in viewIds. For example, the
        // badge id maps to 1, so bindings[1] becomes the second ImageView argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private ItemNotificationChangeCoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], bindingComponent);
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
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings call, and true again after
            // each invalidateAll.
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
