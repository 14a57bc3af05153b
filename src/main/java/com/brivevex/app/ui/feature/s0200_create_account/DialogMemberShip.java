/*
 * A confirmation dialog whose three tappable views all route through onClick: btnDeletaAll calls
 * dosignUp, btnCacel calls gotoLogin, and tvNoThank only closes the dialog. Every branch ends in
 * dismiss, so any tap closes it. The first two branches read confirmListener without a null check,
 * so assign it before showing the dialog. onCreate builds an untitled, transparent, full-width
 * window and underlines the tvNoThank label.
 */
package com.brivevex.app.ui.feature.s0200_create_account;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.brivevex.app.R;

public class DialogMemberShip extends Dialog implements View.OnClickListener {
    public View reportButton;
    public View cancelButton;
    public TextView noThanksText;
    public IMemberShipConfirm confirmListener;

    public DialogMemberShip(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnDeletaAll) {
            // The callback runs before dismiss, so it is called while the dialog is still open.
            confirmListener.dosignUp();
            this.dismiss();
        } else if (v.getId() == R.id.btnCacel) {
            confirmListener.gotoLogin();
            this.dismiss();
        } else if (v.getId() == R.id.tvNoThank) {
            this.dismiss();
        } else {
            // Any other view given this listener also just closes the dialog.
            this.dismiss();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Rect displayRectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.dialog_membership);
        reportButton = findViewById(R.id.btnDeletaAll);
        cancelButton = findViewById(R.id.btnCacel);
        noThanksText = (TextView) findViewById(R.id.tvNoThank);

        reportButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        noThanksText.setOnClickListener(this);
        TextView tv = noThanksText;
        String text = tv.getText().toString();
        SpannableString ss = new SpannableString(text);
        // The span runs from index 0 to the text length, so a 9-character label is underlined in
        // all 9 characters; text set later through setText replaces this span and is not
        // underlined.
        ss.setSpan(new UnderlineSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ss);
        tv.setOnClickListener(this);
    }

    public interface IMemberShipConfirm {
        void dosignUp();
        void gotoLogin();
    }
}
