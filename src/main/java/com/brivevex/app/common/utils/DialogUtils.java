/*
 * Shows alert, message and progress dialogs through static helpers. The helpers that build a
 * platform AlertDialog store it in the shared alertDialog field, which isDialogShowing reads.
 * createDialog and showAlert use the AndroidX builder and leave that field alone. A single
 * ProgressDialog is kept in progressDialog and replaced or dismissed on every showProgress call.
 */
package com.brivevex.app.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.brivevex.app.R;
import com.brivevex.app.common.view.ProgressDialog;
import com.brivevex.app.ui.feature.tabstores.liststores.view.DialogActionHandler;

public abstract class DialogUtils {

    /**
     * Holds the dialog most recently built by showDialog, showDialogWithTitle, showMessage or
     * showMessageWithAction. Each of these overwrites it, and nothing here clears it.
     */
    public static AlertDialog alertDialog;

    public static void showAlert(Context context, String message) {
        androidx.appcompat.app.AlertDialog dialog = createDialog(context, message, null, null);
        dialog.show();
    }

    /**
     * message may be an Integer resource id or a String; any other type fails the String cast. A
     * null listener becomes one that only dismisses, and a null buttonText uses the dialog_close
     * label. The single button is the negative one, and the title area is removed before the
     * dialog is returned.
     */
    public static androidx.appcompat.app.AlertDialog createDialog(Context context, Object message, Integer buttonText, DialogInterface.OnClickListener pListener) {
        DialogInterface.OnClickListener finalPListener;
        if (pListener == null) {
            finalPListener = (dialog, whichButton) -> dialog.dismiss();
        } else {
            finalPListener = pListener;
        }
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(context);
        if (message instanceof Integer) {
            alert.setMessage((int) message);
        } else {
            alert.setMessage((String) message);
        }
        if (buttonText == null) {
            alert.setNegativeButton(R.string.dialog_close, finalPListener);
        } else {
            alert.setNegativeButton(buttonText, finalPListener);
        }
        androidx.appcompat.app.AlertDialog alertDialog = alert.create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return alertDialog;
    }

    /**
     * The loading indicator currently tracked; at most one is referenced at a time.
     */
    public static ProgressDialog progressDialog;

    public static boolean isDialogShowing() {
        return alertDialog != null && alertDialog.isShowing();
    }

    public static void showLoading(Activity context, boolean show) {
        showProgress(context, show);
    }

    /**
     * Does nothing for a null or finishing activity. Otherwise it always dismisses the tracked
     * dialog first, so show=false only hides it and show=true replaces it with a new one.
     * Exceptions from dismissing or showing are logged and dropped.
     */
    public static void showProgress(Activity context, boolean show) {
        if (context == null || context.isFinishing()) {
            return;
        }
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (show) {
                progressDialog = new ProgressDialog(context);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showDialog(
            Activity activity,
            String message,
            String successText,
            DialogInterface.OnClickListener listener
    ) {
        alertDialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(successText, listener)
                .create();
        // Blocking both back-press cancel and outside touches means only the positive button can
        // close this dialog.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        if (!activity.isFinishing()) {
            alertDialog.show();
        }
    }

    public static void showDialogWithTitle(
            Activity activity,
            String title,
            String message,
            String successText,
            DialogInterface.OnClickListener listener
    ) {
        alertDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(successText, listener)
                .create();
        if (activity.isFinishing() && !alertDialog.isShowing()) {
            return;
        }
        alertDialog.show();
    }

    public static void showMessage(FragmentActivity mActivity, String message) {
        // The OK button is handled by DialogActionHandler(5), and the dialog is shown without
        // checking whether the activity is finishing.
        alertDialog = new AlertDialog.Builder(mActivity)
                .setMessage(message)
                .setPositiveButton(mActivity.getString(R.string.dialog_ok), new DialogActionHandler(5))
                .create();
        alertDialog.show();
    }


    public static void showMessageWithAction(FragmentActivity mActivity, String message, String action, DialogInterface.OnClickListener listener) {
        // The dialog cannot be cancelled, so the supplied listener is the only way out of it.
        alertDialog = new AlertDialog.Builder(mActivity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(action, listener)
                .create();
        alertDialog.show();
    }
}
