/*
 * Two-button dialog that reports the user's choice to the activity field through
 * IMigrateDialogAction and closes after either button. messageType is read once in onCreate to
 * pick the message text, so it must be set before the dialog is shown.
 */
package com.brivevex.app.ui.feature.migrate_user.view;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivevex.app.R;
import com.brivevex.app.ui.base.BaseActivity;

public class DialogMigrateUser extends Dialog implements android.view.View.OnClickListener {

    /**
     * The constructor does not set this. Callers must assign an object implementing
     * IMigrateDialogAction before a button is tapped, or the cast in onClick fails.
     */
    public BaseActivity activity;

    public View deleteAllButton, cancelButton;

    public interface IMigrateDialogAction
    {
        void doActionYes();
        void doActionNo();
    }

    public DialogMigrateUser(BaseActivity activity) {
        super(activity);
    }

    /**
     * 0 and 1 select one of two message strings; any other value leaves the layout's own text.
     */
    public int messageType = 0;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnDeletaAll)
        {
            ((IMigrateDialogAction)activity).doActionYes();
        }
        else if (v.getId() == R.id.btnCacel)
        {
            ((IMigrateDialogAction)activity).doActionNo();
        }
        // Runs after every click, and only the two buttons have this listener, so either choice
        // closes the dialog.
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Rect displayRectangle = new Rect();
        View root = getWindow().getDecorView(); /* decorView is your top level view */
        root.getWindowVisibleDisplayFrame(displayRectangle);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate so the window spans the full width and is as tall as its
        // content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.dialog_migrate_user);

        deleteAllButton = findViewById(R.id.btnDeletaAll);
        cancelButton = findViewById(R.id.btnCacel);
        TextView tvMessage = findViewById(R.id.tvMessage);

        if (messageType == 0) {
            tvMessage.setText(getContext().getString(R.string.tanphu_migrate_aeon_user));
        }
        else {
            if (messageType == 1) {
                tvMessage.setText(getContext().getString(R.string.tanphu_migrate_sptm_user));
            }
        }

        deleteAllButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }
}
