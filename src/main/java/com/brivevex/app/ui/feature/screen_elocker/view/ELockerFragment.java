/*
 * Loads a URL passed at creation into a WebView and asks for confirmation before leaving.
 * newInstance stores the URL in the arguments; iniView reads it back, logs the screen view, sets
 * up the WebView and registers a BackPressDispatcher of kind 0, and onResume focuses the WebView
 * and attaches a FragmentKeyListener of kind 0. Both listeners lead to showConfirmDialogExit,
 * whose OK button dismisses the dialog and passes the back press to the activity. The public
 * static handle methods let those listener classes reach this fragment's private methods.
 */
package com.brivevex.app.ui.feature.screen_elocker.view;


import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.TrackingScreen;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.point_system.register_member.enter_phone_join_member.DialogClickDispatcher;

public class ELockerFragment extends BaseFragment {

    WebView webViewELocker;
    String url;
    /**
     * Argument key shared by newInstance, which writes the URL, and iniView, which reads it.
     */
    private static final String PARAM_WEB_VIEW_URL_E_LOCKER = "PARAM_WEB_VIEW_URL_E_LOCKER";

    public static void handleConfirmExit(ELockerFragment fragment, DialogInterface confirmDialog, int which) {
        fragment.confirmExitClick(confirmDialog, which);
    }

    public static boolean handleKeyExit(ELockerFragment fragment, View v, int keyCode, KeyEvent event) {
        return fragment.keyExit(v, keyCode, event);
    }

    public static boolean handleBackPress(ELockerFragment fragment) {
        return fragment.backPressed();
    }

    public static void handleCancelExit(DialogInterface confirmDialog, int which) {
        cancelExitClick(confirmDialog, which);
    }

    /**
     * Opens the exit dialog and returns false in every case; the step back is done later by
     * confirmExitClick.
     */
    private boolean backPressed() {
        showConfirmDialogExit();
        return false;
    }

    /**
     * An OnKeyListener receives both the down and the up event of one key press, and the action is
     * not checked here, so one back press calls showConfirmDialogExit twice and relies on the
     * isDialogShowing check there; other keys return false and stay with the WebView.
     */
    private boolean keyExit(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.showConfirmDialogExit();
            return true;
        }
        return false;
    }


    /**
     * Dismisses the dialog, then hands the back press to the host activity; requireActivity throws
     * IllegalStateException if the fragment is no longer attached.
     */
    private void confirmExitClick(DialogInterface confirmDialog, int which) {
        confirmDialog.dismiss();
        requireActivity().onBackPressed();
    }

    private static void cancelExitClick(DialogInterface confirmDialog, int cancel) {
        confirmDialog.dismiss();
    }

    /**
     * The arguments are needed: iniView reads them with requireArguments, which throws if the
     * fragment was built without this factory or setArguments.
     */
    public static ELockerFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(PARAM_WEB_VIEW_URL_E_LOCKER, url);
        ELockerFragment fragment = new ELockerFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void showConfirmDialogExit() {
        // Returns at once while DialogUtils reports a dialog showing; otherwise the new dialog
        // replaces the shared static DialogUtils.alertDialog.
        if (DialogUtils.isDialogShowing()) return;
        FragmentActivity mContext = requireActivity();
        String message = getString(R.string.content_dialog_exit_e_locker);
        String positive = getString(R.string.dialog_ok);
        String negative = getString(R.string.dialog_cancel);
        // This screen passes 2 to the cancel router and EvChargingFragment passes 3. Keep these
        // values in step with the router.
        DialogInterface.OnClickListener okClickListener = (dialog, which) -> handleConfirmExit(this, dialog, which);
        DialogInterface.OnClickListener cancelClickListener = new DialogClickDispatcher(2);
        DialogUtils.alertDialog = new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setNegativeButton(negative, cancelClickListener)
                .setPositiveButton(positive, okClickListener)
                .create();
        DialogUtils.alertDialog.show();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_elocker;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void iniView(View view) {
        super.iniView(view);
        GAManager gaManager = new GAManager(getContext());
        gaManager.trackEvent(MallEvents.eventScreenElocker);
        FenvalorManager.trackScreenView(TrackingScreen.screenSmartLocker);
        setTextHeader(getResources().getString(R.string.smart_e_locker));
        setTitleBold(true);
        url = requireArguments().getString(PARAM_WEB_VIEW_URL_E_LOCKER);
        webViewELocker = view.findViewById(R.id.webViewELocker);
        webViewELocker.getSettings().setJavaScriptEnabled(true);
        webViewELocker.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webViewELocker.setWebViewClient(new WebViewClient());
        if (url != null) {
            webViewELocker.loadUrl(url);
        }

        setOnBackPressListener(new BackPressDispatcher(this, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        showHideButtonSearch(false);
        isHideButtonNotification(true);
        // Focus in touch mode lets the WebView receive the back key the listener below checks; the
        // listener is set again on each resume.
        webViewELocker.setFocusableInTouchMode(true);
        webViewELocker.requestFocus();
        webViewELocker.setOnKeyListener(new FragmentKeyListener(this, 0));
    }


}
