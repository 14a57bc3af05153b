package com.brivevex.app.ui.base;

import com.brivevex.app.ui.feature.bustracking.dialog.RemindDialog;

/** Shows the bus reminder on the screen in front: kind 0 the reminder, kind 1 the final one. */
public final class RemindRunnable implements Runnable {

    public final BaseActivity activity;

    public final int kind;

    public RemindRunnable(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        new RemindDialog(activity, activity, kind == 1).show();
    }
}
