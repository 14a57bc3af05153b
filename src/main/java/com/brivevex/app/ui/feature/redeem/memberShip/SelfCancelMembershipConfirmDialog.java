/*
 * Asks the user to confirm ending a membership, with a message that names the account when one is
 * given. The caller sets accountName and confirmAction before the dialog is shown: onCreate reads
 * accountName, and a confirm tap runs confirmAction. Both buttons route to onClick, which
 * dismisses the dialog after an optional confirm.
 */
package com.brivevex.app.ui.feature.redeem.memberShip;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivevex.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SelfCancelMembershipConfirmDialog extends Dialog implements android.view.View.OnClickListener {
    public SelfCancelMembershipConfirmDialog(Context context) {
        super(context);
    }
    /**
     * Must be non-null by onCreate because isEmpty is called on it. An empty string selects the
     * message without a name.
     */
    public String accountName;
    public TextView cancelButton; public View confirmButton;
    public Function0<Unit> confirmAction;

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btnConfirmTerminal) {
            // The action runs before dismiss, so it executes while the dialog is still showing.
            confirmAction.invoke();
        } else if(view.getId() == R.id.btnCancel) {
            //do nothing
        }
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Rect displayRectangle = new Rect();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreate(savedInstanceState);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.setContentView(R.layout.dialog_membership_cancel_confirm);
        //set message
        String content = this.accountName.isEmpty() ?
                getContext().getResources().getString(R.string.membership_waon_confirm_cancel_content) :
                String.format(
                getContext().getResources().getString(R.string.membership_confirm_cancel_content),
                this.accountName);
        TextView content1 = this.findViewById(R.id.tvMessageSignout);
        content1.setText(content);
        //get button
        confirmButton = this.findViewById(R.id.btnConfirmTerminal);
        cancelButton = (TextView)this.findViewById(R.id.btnCancel);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        //set underline
        SpannableString content2 =
                new SpannableString(
                        getContext()
                                .getResources()
                                .getString(R.string.membership_confirm_cancel_btn_close));
        // The span covers the whole string, from index 0 to its length, so the full cancel label
        // is underlined.
        content2.setSpan(new UnderlineSpan(), 0, content2.length(), 0);
        this.cancelButton.setText(content2);
    }
}
