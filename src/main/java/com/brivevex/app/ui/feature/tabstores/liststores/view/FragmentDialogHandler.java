/*
 * Sends a dialog button press to one of two static StoreFragment handlers, together with the
 * fragment given at construction and the pressed button; code 0 selects onFailedDialogCancel and
 * any other value selects onFailedDialogConfirm.
 */
package com.brivevex.app.ui.feature.tabstores.liststores.view;

import android.content.DialogInterface;

@SuppressWarnings("SameParameterValue")
public final class FragmentDialogHandler implements DialogInterface.OnClickListener {
    public final StoreFragment fragment;
    public final int actionId;

    public FragmentDialogHandler(StoreFragment fragment, int id) {

        actionId = id;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (actionId) {
            case 0: {
                StoreFragment.onFailedDialogCancel(fragment, dialog, which);
                break;
            }
            default: {
                StoreFragment.onFailedDialogConfirm(fragment, dialog, which);
                break;
            }
        }
    }
}
