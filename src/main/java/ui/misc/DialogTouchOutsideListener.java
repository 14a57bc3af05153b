/*
 * Click listener that cancels a CancellationTokenImpl dialog on an outside touch, if both the
 * dialog and its theme allow it.
 */
package ui.misc;

import android.content.res.TypedArray;
import android.view.View;

public final class DialogTouchOutsideListener implements View.OnClickListener {

    public final CancellationTokenImpl dialog;

    public DialogTouchOutsideListener(CancellationTokenImpl cancellationTokenImpl) {
        this.dialog = cancellationTokenImpl;
    }

    public final void onClick(View v) {
        CancellationTokenImpl sheetDialog = this.dialog;
        // Clicks on a non-cancelable or hidden dialog do nothing.
        if (sheetDialog.cancelable && sheetDialog.isShowing()) {
            // The theme attribute is read once and cached, with true as the default when it is
            // unset.
            if (!sheetDialog.closeOnTouchOutsideResolved) {
                // android.R.attr.windowCloseOnTouchOutside
                TypedArray obtainStyledAttributes = sheetDialog.getContext().obtainStyledAttributes(new int[]{16843611});
                sheetDialog.closeOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                // recycle frees the TypedArray right after the single read.
                obtainStyledAttributes.recycle();
                sheetDialog.closeOnTouchOutsideResolved = true;
            }
            if (sheetDialog.closeOnTouchOutside) sheetDialog.cancel();
        }
    }
}
