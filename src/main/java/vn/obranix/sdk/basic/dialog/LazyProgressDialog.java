/*
 * Loading dialog the user cannot cancel: the back key is consumed and outside touches are ignored.
 * dismiss() waits 250 ms before closing and swallows an IllegalStateException if the fragment can
 * no longer be dismissed.
 */
package vn.obranix.sdk.basic.dialog;

import android.os.Handler;

import vn.obranix.sdk.R;

public class LazyProgressDialog extends BaseDialog<Void> {

    public LazyProgressDialog() {
        super.setLayoutResource(R.layout.lazy_loading_dialog, false);
        this.isDisableBackKey = true;
        this.isTouchOutside = false;
    }

    @Override
    public void dismiss() {
        // new Handler() uses the calling thread's looper, so dismiss must be called from a thread
        // that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    LazyProgressDialog.super.dismiss();
                } catch (IllegalStateException e) {
                    // ignored
                }
            }
        }, 250);
    }

    @Override
    public void createView(Void content) {
        dismiss();
    }
}
