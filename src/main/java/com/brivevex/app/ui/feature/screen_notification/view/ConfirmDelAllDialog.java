/*
 * Shows a confirmation dialog from dialog_del_all that spans the full width, with a delete-all
 * button and a cancel button. Both buttons report to onClick. Tapping delete runs the delete-all
 * callback and then closes the dialog, and the other clicks only close it.
 */
package com.brivevex.app.ui.feature.screen_notification.view;

/**
 * Confirmation dialog for deleting all notifications. deleteAllAction, or else a fragment that
 * implements IDeleteAllAction, must be set before the delete button is tapped.
 */
public class ConfirmDelAllDialog extends android.app.Dialog implements android.view.View.OnClickListener {

    public android.view.View deleteAllButton;
    public android.view.View cancelButton;
    // Expected to implement IDeleteAllAction; used when deleteAllAction is not set.
    public com.brivevex.app.ui.base.BaseFragment fragment;
    public IDeleteAllAction deleteAllAction;

    public interface IDeleteAllAction {
        void doDelAll();
    }

    @Override
    public void onClick(android.view.View view) {
        if (view.getId() == com.brivevex.app.R.id.btnDeletaAll) {
            (deleteAllAction != null ? deleteAllAction : (IDeleteAllAction) fragment).doDelAll();
            ConfirmDelAllDialog.this.dismiss();
        } else if (view.getId() == com.brivevex.app.R.id.btnCacel) {
            ConfirmDelAllDialog.this.dismiss();
        } else {
            ConfirmDelAllDialog.this.dismiss();
        }
    }

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        // The no-title feature must be requested before setContentView, which is why this call
        // comes first.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);

        android.graphics.Rect displayRectangle = new android.graphics.Rect();
        android.view.Window window = ConfirmDelAllDialog.this.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        // Clears the default window background, so only the layout's own background is visible.
        ConfirmDelAllDialog.this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        super.onCreate(savedInstanceState);
        // Stretches the window to the full screen width and lets its height follow the content.
        ConfirmDelAllDialog.this.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        ConfirmDelAllDialog.this.setContentView(com.brivevex.app.R.layout.dialog_del_all);

        deleteAllButton = findViewById(com.brivevex.app.R.id.btnDeletaAll);
        cancelButton = findViewById(com.brivevex.app.R.id.btnCacel);

        deleteAllButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public ConfirmDelAllDialog(android.content.Context context) {
        super(context);
    }
}
