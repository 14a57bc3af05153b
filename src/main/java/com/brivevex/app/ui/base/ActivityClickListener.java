/*
 * Click listener that forwards a click, with the clicked view, to one of three static BaseActivity
 * handlers, picked by the kind value fixed at construction.
 */
package com.brivevex.app.ui.base;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int kind;

    public ActivityClickListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseActivity.onToolbarBackClick(this.activity, view);
                return;
            case 1:
                BaseActivity.openNotificationOrProfile(this.activity, view);
                return;
            // Any kind other than 0 or 1, including negative values, goes to the search, store or
            // profile handler.
            default:
                BaseActivity.openSearchStoreOrProfile(this.activity, view);
                return;
        }
    }
}
