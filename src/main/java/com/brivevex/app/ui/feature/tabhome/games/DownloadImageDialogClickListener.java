/*
 * Routes a click to one of two DownloadImageDialog actions, chosen by the index fixed at
 * construction, so one listener class can serve both buttons.
 */
package com.brivevex.app.ui.feature.tabhome.games;

import android.view.View;

public final class DownloadImageDialogClickListener implements View.OnClickListener {
    public final int index;
    public final DownloadImageDialog dialog;

    public DownloadImageDialogClickListener(DownloadImageDialog downloadImageDialog, int i) {
        this.index = i;
        this.dialog = downloadImageDialog;
    }

    @Override
    public final void onClick(View view) {
        // Only index 0 cancels; any other value, such as 1 or -1, downloads.
        switch (index) {
            case 0:
                dialog.cancelClick(view);
                return;
            default:
                dialog.downloadClick(view);
                return;
        }
    }
}
