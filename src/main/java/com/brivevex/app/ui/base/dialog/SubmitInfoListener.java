/*
 * Callback reporting whether an info dialog was confirmed or cancelled.
 */
package com.brivevex.app.ui.base.dialog;

import androidx.fragment.app.DialogFragment;

public interface SubmitInfoListener {
    void onSuccess(DialogFragment dialog);

    void onCancel(DialogFragment dialog);
}
