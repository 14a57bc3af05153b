/*
 * Parking guide screen. It logs a screen-view event, then loads a QR parking guide page from the
 * static site into a WebView, picking the page by the user's language. Tapping the guide text asks
 * the parent ContainerSmartParkingFragment to switch to the parking container. Under any other
 * parent the tap does nothing.
 */
package com.brivevex.app.ui.feature.tabhome.parking.ui.parkingGuide;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.databinding.FragmentParkingGuideBinding;
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment;
import com.brivevex.app.ui.feature.tabhome.parking.ContainerSmartParkingFragment;

import java.util.Locale;

public class ParkingGuideFragment extends BaseMVVMFragment<FragmentParkingGuideBinding, ParkingGuideViewModel> {

    @Override
    public void initView() {
        super.initView();
        GAManager gaManager = new GAManager(requireContext());
        gaManager.trackEvent(MallEvents.eventScreenParkingGuide);
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        getBinding().webView.getSettings().setAllowContentAccess(true);
        getBinding().webView.getSettings().setDomStorageEnabled(true);
        // A stored lang_code wins. Without it, language_key is read, and the device locale's
        // language is the fallback. For example, with only a default locale of English, lang is
        // "en" and the page is /static/en/lifestyle_parking_customer_qr.html.
        String lang = "";
        if (SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null) {
            lang = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
        } else {
            lang = SharedPreferencesUtil.getInstance().preferences.getString("language_key", Locale.getDefault().getLanguage());
        }

        getBinding().webView.loadUrl("https://api.shopping-center.example/static/" + lang + "/lifestyle_parking_customer_qr.html");
    }

    @Override
    public Class<ParkingGuideViewModel> modelClass() {
        return ParkingGuideViewModel.class;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_parking_guide;
    }

    @Override
    public void setOnClick() {
        super.setOnClick();

        getBinding().tvGuide.setOnClickListener(v -> {
            // Navigation runs only when isDoubleClick() returns false, so taps it flags are
            // dropped.
            if (!isDoubleClick()) {
                // The instanceof check also covers the null case; the cast is reached only for a
                // ContainerSmartParkingFragment parent.
                if (getParentFragment() != null && getParentFragment() instanceof ContainerSmartParkingFragment) {
                    ((ContainerSmartParkingFragment) getParentFragment()).moveToParkingContainerFragment();
                }

            }
        });
    }
}
