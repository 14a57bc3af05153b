package dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Close (0) and OK (1) buttons of a simple dialog: both dismiss it.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int button;

    public DialogClickListener(Dialog dialog, int button) {
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
