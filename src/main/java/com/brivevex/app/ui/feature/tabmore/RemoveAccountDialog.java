/*
 * Confirmation dialog for removing the account. Its OK button calls doRemove on the assigned
 * ProfileFragment, while cancel or any other click routed here dismisses it. The layout is
 * inflated in onCreate, which is final. profileFragment has to be set before OK is tapped because
 * onClick calls it directly, and OK leaves the dialog open.
 */
package com.brivevex.app.ui.feature.tabmore;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.tabmore.view.ProfileFragment;

public class RemoveAccountDialog extends Dialog implements android.view.View.OnClickListener {

    public ProfileFragment profileFragment;

    /**
     * Bound in onCreate and null until the dialog has been created.
     */
    public Button confirmButton, cancelButton;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnOk) {
            profileFragment.doRemove();
        } else if (v.getId() == R.id.btnCancel) {
            dismiss();
        } else {
            dismiss();
        }
    }

    public RemoveAccountDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window setup happens before super.onCreate, and the title feature request comes before
        // setContentView, as the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        /* Receives the visible display frame of the window; not used further. */
        Rect rectangle = new Rect();

        Window window = getWindow();

        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

        //Remove default assigned background to dialog layout container
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreate(savedInstanceState);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        setContentView(R.layout.remove_account_dialog_layout);
        confirmButton = (Button) findViewById(R.id.btnOk);
        cancelButton = (Button) findViewById(R.id.btnCancel);
        EditText edtCode = findViewById(R.id.edtCode);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

    }

    /**
     * Declares the remove action as a callback, although onClick here calls
     * ProfileFragment.doRemove directly rather than through this type.
     */
    public interface IReAccountAction {
        void doRemove();
    }


}
