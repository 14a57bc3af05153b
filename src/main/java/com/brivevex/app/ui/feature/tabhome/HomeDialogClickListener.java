/*
 * Click listener that sends a dialog button click to one of three static HomeActivity handlers,
 * passing the held AlertDialog and the clicked view. Kinds 0 and 1 each choose a fixed handler,
 * and any other value goes to onNoCampaignDialogClick.
 */
package com.brivevex.app.ui.feature.tabhome;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class HomeDialogClickListener
implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public HomeDialogClickListener(AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                HomeActivity.onNoCampaignDialogClick(this.dialog, view);
                return;
            }
            case 1: {
                HomeActivity.onEcComingSoonDialogClick(this.dialog, view);
                return;
            }
            case 0: 
        }
        HomeActivity.onConfirmWaonDialogClick(this.dialog, view);
    }
}
