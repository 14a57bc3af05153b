/*
 * Full-screen dialog that shows the parking registration guide page in a WebView. It picks the
 * language the same way as the QR guide screen, and it closes from its close button or by being
 * cancelled.
 */
package com.brivevex.app.ui.feature.tabhome.parking.ui.parkingGuide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;

import java.util.Locale;

public class ParkingRegisterGuideDialogFragment extends DialogFragment {
    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle is called in onCreate because it must run before the dialog is built, so that
        // the full-screen theme takes effect.
        int style = DialogFragment.STYLE_NORMAL, theme = R.style.FullScreenDialogStyle;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ColorDrawable(0) is fully transparent, so the window draws no default dialog background
        // around the inflated layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return inflater.inflate(R.layout.fragment_parking_register_guide, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCancelable(true);
        webView = (WebView) view.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Passing true clears the disk cache as well as memory. WebView's cache is shared across
        // the app, so each opening fetches the guide page fresh.
        webView.clearCache(true);
        String lang = "";
        // Same order as the QR guide: lang_code first, then language_key, then the device
        // language, so "vi" there gives /static/vi/lifestyle_parking_register_guide.html.
        if (SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null) {
            lang = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
        } else {
            lang = SharedPreferencesUtil.getInstance().preferences.getString("language_key", Locale.getDefault().getLanguage());
        }
        webView.loadUrl("https://api.shopping-center.example/static/" + lang + "/lifestyle_parking_register_guide.html");
        view.findViewById(R.id.btnClose).setOnClickListener(v -> ParkingRegisterGuideDialogFragment.this.dismiss());
    }


}
