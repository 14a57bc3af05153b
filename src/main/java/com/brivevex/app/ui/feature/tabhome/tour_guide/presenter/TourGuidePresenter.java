/*
 * Loads tour guide lists for the list fragment through two Retrofit clients. The first-page
 * request goes to the main client with the selected mall's web address. Further pages go to the WP
 * client with a page number and a language code. Both report back through callbacks that call the
 * fragment's success or failure method.
 */
package com.brivevex.app.ui.feature.tabhome.tour_guide.presenter;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.base.RetrofitClientWP;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.tabhome.tour_guide.service.ITourGuideService;
import com.brivevex.app.ui.feature.tabhome.tour_guide.view.TourGuideFragment;

import app.account.devicetoken.GsonHelper;

import java.util.Locale;

public class TourGuidePresenter {
    public final ITourGuideService service;
    public final ITourGuideService wpService;
    public final TourGuideFragment view;
    public String webUrl = "";

    public TourGuidePresenter(TourGuideFragment view) {
        this.view = view;
        this.service = RetrofitClient.getRetrofit().create(ITourGuideService.class);
        this.wpService = RetrofitClientWP.getRetrofit().create(ITourGuideService.class);
        // Read once at construction, so a mall chosen later is only used by a new presenter.
        this.webUrl = (GsonHelper.fromJson(MallData.class, SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", null))).getWeb_url();
    }

    /**
     * The argument is sent as the page query value.
     */
    public final void loadMoreTourGuide(int i) {
        // Saved language code first, else the stored language or the device default
        this.wpService.doLoadMoreTourGuide(i, SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null ? SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) : SharedPreferencesUtil.getInstance().preferences.getString("language_key", Locale.getDefault().getLanguage())).enqueue(new TourGuidePresenter$2(this));
    }

    public final void loadTourGuide() {
        this.service.doLoadTourGuide(this.webUrl).enqueue(new TourGuidePresenter$1(this));
    }
}
