/*
 * Dialog that asks the user to confirm logging out. Its confirm button calls doLogout on the
 * assigned ProfileFragment, and its cancel button closes the dialog. The caller must set
 * profileFragment before the confirm button is tapped, and confirming does not dismiss the dialog
 * itself.
 */
package com.brivevex.app.ui.feature.tabmore;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.tabmore.view.ProfileFragment;

public class LogoutDialog extends Dialog implements android.view.View.OnClickListener {

    /**
     * Receives the logout call, and onClick uses it without a null check.
     */
    public ProfileFragment profileFragment;

    public View deleteAllButton, cancelButton;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnDeletaAll) {
            profileFragment.doLogout();
        } else if (v.getId() == R.id.btnCacel) {
            dismiss();
        } else {
            dismiss();
        }
    }

    public LogoutDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The title request has to come before setContentView below. No gravity is set, so the
        // window keeps the platform's default placement.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        /* Receives the visible display frame of the window; not used further. */
        Rect rectangle = new Rect();

        Window window = getWindow();

        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

        //Remove default assigned background to dialog layout container
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreate(savedInstanceState);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        setContentView(R.layout.dialog_logout);
        deleteAllButton = findViewById(R.id.btnDeletaAll);
        cancelButton = findViewById(R.id.btnCacel);

        deleteAllButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

    }

    /**
     * Callback type that ChangePasswordFragment takes so it can log the user out after a
     * successful change or a back press.
     */
    public interface ILogoutAction {
        void doLogout();
    }


}
