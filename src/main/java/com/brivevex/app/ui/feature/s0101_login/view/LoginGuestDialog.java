/*
 * Dialog offering guest mode or account creation at login, with the choice passed to the activity
 * through IGuestModeAction. onCreate inflates the layout and makes this dialog the click listener
 * of both buttons; every tap dismisses the dialog.
 */
package com.brivevex.app.ui.feature.s0101_login.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.ui.base.BaseActivity;

public class LoginGuestDialog extends Dialog implements View.OnClickListener {

    public View btnDeleteAll;
    /**
     * Not set by this class; it must hold an activity implementing IGuestModeAction before a
     * button is tapped, or the cast in onClick fails.
     */
    public BaseActivity activity;
    public View btnCancel;

    public interface IGuestModeAction {
        public void doGuestMode();

        public void createAccount();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnDeletaAll) {
            // Only the guest choice is tracked as an analytics event.
            new GAManager(this.getContext()).trackEvent(MallEvents.eventScreenGuest);
            ((IGuestModeAction) activity).doGuestMode();
            dismiss();

        } else if (view.getId() == R.id.btnCacel) {
            ((IGuestModeAction) activity).createAccount();
            dismiss();

        } else {
            dismiss();
        }
    }

    public LoginGuestDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The title feature has to be requested before setContentView, which is why it comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Rect displayRectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreate(savedInstanceState);
        // Full width, with the height fitted to the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.dialog_login_guest);
        btnDeleteAll = findViewById(R.id.btnDeletaAll);
        btnCancel = findViewById(R.id.btnCacel);
        btnDeleteAll.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

    }
}
