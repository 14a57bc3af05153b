/*
 * Base fragment shown as the content of a LazyCustomDialog. sendPositive and sendNegative do
 * nothing until the dialog's owner calls setOnDialog, which BaseActivity does right after showing
 * the dialog. On attach, fragment arguments, when present, are handed to onExtras.
 */
package vn.obranix.sdk.basic.base;

import android.content.Context;
import android.os.Bundle;

import vn.obranix.sdk.basic.dialog.LazyCustomDialog;
import vn.obranix.sdk.basic.lazy.LazyFragment;

public abstract class BaseDialog extends LazyFragment {

    private LazyCustomDialog customDialog;

    public <T> void sendPositive(final T value) {
        if (customDialog != null) {
            customDialog.setPositive(value);
        }
    }

    public <T> void sendNegative(final T value) {
        if (customDialog != null) {
            customDialog.setNegative(value);
        }
    }

    /**
     * Uses the host activity's back handling, and does nothing when baseActivity() returns null.
     */
    public void backPressed() {
        if (baseActivity() != null) {
            baseActivity().onBackPressed();
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            onExtras(bundle);
        }
    }

    public void onExtras(final Bundle bundle) {
    }

    public void setOnDialog(final LazyCustomDialog dialog) {
        this.customDialog = dialog;
    }
}
