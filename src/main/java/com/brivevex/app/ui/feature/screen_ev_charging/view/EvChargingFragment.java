/*
 * Loads a URL into a WebView that may use the camera. newInstance stores the URL in the arguments;
 * iniView adds a timestamp, keeps the result in url, sets up the WebView, grants page permission
 * requests only to that URL's origin, asks for CAMERA when missing and registers a
 * BackPressDispatcher of kind 1. onResume focuses the WebView and attaches a FragmentKeyListener
 * of kind 1. Both listeners lead to showConfirmDialogExit, whose OK button passes the back press
 * to the activity.
 */
package com.brivevex.app.ui.feature.screen_ev_charging.view;


import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.point_system.register_member.enter_phone_join_member.DialogClickDispatcher;
import com.brivevex.app.ui.feature.screen_elocker.view.BackPressDispatcher;
import com.brivevex.app.ui.feature.screen_elocker.view.FragmentKeyListener;

public class EvChargingFragment extends BaseFragment {

    WebView webView;
    /**
     * Holds the timestamped URL built in iniView, not the raw argument, and stays null when none
     * was passed; isLoadedOrigin compares against it.
     */
    String url;
    private static final String PARAM_WEB_VIEW_URL_E_CHARGING = "PARAM_WEB_VIEW_URL_E_CHARGING";
    private final String[] permissions = {Manifest.permission.CAMERA};
    private final int requestCode = 1;


    /**
     * Goes through the activity, so the result arrives in the activity's
     * onRequestPermissionsResult with code 1, not in this fragment.
     */
    private void askPermissions() {
        ActivityCompat.requestPermissions(requireActivity(), permissions, requestCode);
    }

    public static boolean handleBackPress(EvChargingFragment fragment) {
        return fragment.backPressed();
    }

    public static void handleCancelExit(DialogInterface confirmDialog, int which) {
        cancelExitClick(confirmDialog, which);
    }

    public static boolean handleKeyExit(EvChargingFragment fragment, View v, int keyCode, KeyEvent event) {
        return fragment.keyExit(v, keyCode, event);
    }

    public static void handleConfirmExit(EvChargingFragment fragment, DialogInterface confirmDialog, int which) {
        fragment.confirmExitClick(confirmDialog, which);
    }

    private boolean backPressed() {
        showConfirmDialogExit();
        return false;
    }

    private boolean isPermissionGranted() {
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares scheme and host ignoring case, plus port; path and query, including the timestamp,
     * play no part. Uri.getPort gives -1 when no port is written, so a URL without one matches an
     * origin that also omits it but not one stating 443. Null inputs, or a URL without scheme or
     * host, give false.
     */
    private boolean isLoadedOrigin(Uri origin) {
        if (origin == null || url == null) return false;
        Uri loaded = Uri.parse(url);
        return loaded.getScheme() != null && loaded.getScheme().equalsIgnoreCase(origin.getScheme())
                && loaded.getHost() != null && loaded.getHost().equalsIgnoreCase(origin.getHost())
                && loaded.getPort() == origin.getPort();
    }

    /**
     * Back key only: shows the exit dialog and returns true to consume it; down and up events both
     * reach this call.
     */
    private boolean keyExit(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.showConfirmDialogExit();
            return true;
        }
        return false;
    }


    private void confirmExitClick(DialogInterface confirmDialog, int which) {
        confirmDialog.dismiss();
        requireActivity().onBackPressed();
    }

    private static void cancelExitClick(DialogInterface confirmDialog, int cancel) {
        confirmDialog.dismiss();
    }

    /**
     * Android recreates fragments through a public no-argument constructor, which is why the URL
     * travels in the arguments.
     */
    public EvChargingFragment() {
    }

    public static EvChargingFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(PARAM_WEB_VIEW_URL_E_CHARGING, url);
        EvChargingFragment fragment = new EvChargingFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void showConfirmDialogExit() {
        // Skips building while DialogUtils reports a dialog showing, which stops the second call
        // from one back key press.
        if (DialogUtils.isDialogShowing()) return;
        FragmentActivity mContext = requireActivity();
        String message = getString(R.string.content_dialog_exit_ev_charging);
        String positive = getString(R.string.dialog_ok);
        String negative = getString(R.string.dialog_cancel);
        // This screen passes 3 to the cancel router and ELockerFragment passes 2. Keep these
        // values in step with the router.
        DialogInterface.OnClickListener okClickListener = (dialog, which) -> handleConfirmExit(this, dialog, which);
        DialogInterface.OnClickListener cancelClickListener = new DialogClickDispatcher(3);
        DialogUtils.alertDialog = new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setNegativeButton(negative, cancelClickListener)
                .setPositiveButton(positive, okClickListener)
                .create();
        DialogUtils.alertDialog.show();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_ev_charging;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void iniView(View view) {
        super.iniView(view);
        setTextHeader(getResources().getString(R.string.smart_ev_charging));
        setTitleBold(true);
        // Appends a timestamp so each open gives a distinct URL, using "&" when the passed URL
        // already has a query string, e.g. "...?id=5" becomes "...?id=5&t=1700000000000".
        String baseUrl = requireArguments().getString(PARAM_WEB_VIEW_URL_E_CHARGING);
        url = baseUrl == null ? null : baseUrl + (baseUrl.contains("?") ? "&" : "?") + "t=" + System.currentTimeMillis();
        webView = view.findViewById(R.id.webViewEVCharging);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowContentAccess(true);
        // setSafeBrowsingEnabled exists only from API 26, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.getSettings().setSafeBrowsingEnabled(false);
        }
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient());

        // Lets the loaded page use the camera and other resources it asks for
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Grants every requested resource to pages from the loaded origin and denies all
                // others; the page also needs the app's CAMERA permission, requested below, to
                // open the camera.
                if (isLoadedOrigin(request.getOrigin())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }
        });
        if (url != null) {
            webView.loadUrl(url);
        }
        // Asks only while CAMERA is not granted, so a user who already allowed it sees no prompt.
        if (!isPermissionGranted()) {
            askPermissions();
        }


        setOnBackPressListener(new BackPressDispatcher(this, 1));

    }

    @Override
    public void onResume() {
        super.onResume();
        showHideButtonSearch(false);
        isHideButtonNotification(true);
        // Focus in touch mode lets the WebView get the back key the listener checks; the listener
        // is set anew on each resume.
        webView.setFocusableInTouchMode(true);
        webView.requestFocus();
        webView.setOnKeyListener(new FragmentKeyListener(this, 1));
    }


}
