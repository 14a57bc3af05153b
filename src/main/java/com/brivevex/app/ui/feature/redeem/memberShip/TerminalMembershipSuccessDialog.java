/*
 * Shows a centred notice after a membership has ended, with one close button. Tapping close calls
 * Select_Location_Fragment.restartApp instead of dismissing. Any other view that routes to onClick
 * just dismisses the dialog.
 */
package com.brivevex.app.ui.feature.redeem.memberShip;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.screen_select_location.Select_Location_Fragment;

public class TerminalMembershipSuccessDialog extends Dialog implements android.view.View.OnClickListener {
    public TerminalMembershipSuccessDialog(Context context) {
        super(context);
    }
    public View closeButton;

    @Override
    public void onClick(View view) {
        // The close path returns early, so dismiss is skipped and the dialog is left to the
        // restart.
        if(view.getId() == R.id.btnClose) {
            //restart application
            Select_Location_Fragment.restartApp();
            return;
        }
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature comes before super.onCreate and setContentView, as Android
        // requires.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Rect displayRectangle = new Rect();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreate(savedInstanceState);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.setContentView(R.layout.dialog_membership_cancel_success);
        //get button
        closeButton = this.findViewById(R.id.btnClose);
        // Only the close button is wired to this dialog's onClick.
        closeButton.setOnClickListener(this);
    }
}
