/*
 * Click listener that forwards a click, with the clicked view, to a static BaseFragment handler
 * chosen by the kind fixed at construction: 0 goes to the back handler, 1 to the search handler,
 * and any other value to the notification handler.
 */
package com.brivevex.app.ui.base;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final BaseFragment fragment;
    public final int kind;

    public FragmentClickListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseFragment.onBackButtonClick(this.fragment, view);
                return;
            case 1:
                BaseFragment.onSearchClick(this.fragment, view);
                return;
            default:
                BaseFragment.onNotificationClick(this.fragment, view);
                return;
        }
    }
}
