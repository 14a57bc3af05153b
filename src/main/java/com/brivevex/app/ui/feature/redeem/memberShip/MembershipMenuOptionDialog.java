/*
 * Shows a top-anchored popup with two rows, each mapped to a caller-supplied action. onCreate
 * inflates the layout, finds both rows and registers the dialog itself as their click listener.
 * onClick runs the matching action and then closes the popup.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Top-anchored menu with terminate and contact rows. Set both actions before a row is tapped,
 * because onClick runs them.
 */
public class MembershipMenuOptionDialog extends Dialog implements android.view.View.OnClickListener {
    public MembershipMenuOptionDialog(Context context) {
        super(context);
    }

    public View terminalMembershipItem; public View contactUsItem;
    public Function0<Unit> terminalMembershipAction; public Function0<Unit> contactUsAction;

    @Override
    public void onClick(View view) {
        // A click from a view with neither id runs no action, but the dialog is still dismissed
        // below.
        if(view.getId() == R.id.llTerminalMembership)
            terminalMembershipAction.invoke();
        else if(view.getId() == R.id.llContactUs)
            contactUsAction.invoke();
        // Dismisses after every click, so the popup closes whichever action ran.
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The title feature is requested before super.onCreate and setContentView; requesting it
        // after content is set is not allowed.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Rect displayRectangle = new Rect();
        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreate(savedInstanceState);
        // Full width and wrap-content height are applied to the window on top of the transparent
        // background set above.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.setContentView(R.layout.dialog_membership_more);

        terminalMembershipItem = this.findViewById(R.id.llTerminalMembership);
        contactUsItem = this.findViewById(R.id.llContactUs);

        // The dialog's own onClick serves both rows and tells them apart by view id.
        terminalMembershipItem.setOnClickListener(this);
        contactUsItem.setOnClickListener(this);
    }

}
