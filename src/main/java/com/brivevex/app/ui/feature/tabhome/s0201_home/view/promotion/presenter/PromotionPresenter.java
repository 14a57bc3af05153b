/*
 * Loads promotion lists for PromotionFragment and hands each result back to it. The constructor
 * builds two service clients from separate Retrofit setups and reads the selected mall's web URL
 * once from shared preferences. The first load goes through the mall-specific endpoint, while
 * paging goes through the other client with a page number and language code. Both paths deliver
 * the same ListPromotionObj to view.onSuccess and any ApiObj error to view.onFailed.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.presenter;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.base.RetrofitClientWP;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.object.ListPromotionObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.object.PromotionResponseObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.service.IPromotionService;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.view.PromotionFragment;

import app.account.devicetoken.GsonHelper;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class PromotionPresenter {

    public final PromotionFragment view;
    public final IPromotionService appService;
    public final IPromotionService wpService;

    /**
     * Read once at construction, so a mall chosen later is not seen until a new presenter is made;
     * it fills the mall_domain path segment.
     */
    public final String mallWebUrl;

    public PromotionPresenter(PromotionFragment view) {
        this.view = view;
        this.appService = RetrofitClient.getRetrofit().create(IPromotionService.class);
        this.wpService = RetrofitClientWP.getRetrofit().create(IPromotionService.class);

        // The selected mall is stored as a JSON string and parsed back into MallData to get its
        // web URL.
        String mallText = SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", null);
        MallData mallData = GsonHelper.fromJson(MallData.class, mallText);
        this.mallWebUrl = mallData.getWeb_url();
    }

    public final void loadListPromotion() {
        appService.getListPromotion(mallWebUrl).enqueue(new MyCallback<PromotionResponseObj>() {
            @Override
            public void onSuccess2(Call<PromotionResponseObj> call, Response<PromotionResponseObj> response) {
                PromotionResponseObj responseObj = response.body();
                // The fragment receives the inner list wrapper, not the whole response.
                ListPromotionObj promoObjList = responseObj.getData();
                view.onSuccess(promoObjList);
            }

            @Override
            public void onError(Call<PromotionResponseObj> call, ApiObj apiObj) {
                view.onFailed(apiObj);
            }
        });
    }

    /**
     * Example: with lang_code and language_key both unset on a device whose default locale is
     * French, the request uses lang=fr.
     */
    public final void loadMorePromotion(int page) {
        // Prefer the saved language code, else the stored language or the device language
        String langCode = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null ? SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) :
                SharedPreferencesUtil.getInstance().preferences.getString("language_key", Locale.getDefault().getLanguage());
        wpService.getMoreListPromotion(page, langCode).enqueue(new MyCallback<PromotionResponseObj>() {
            @Override
            public void onSuccess2(Call<PromotionResponseObj> call, Response<PromotionResponseObj> response) {
                PromotionResponseObj responseObj = response.body();
                ListPromotionObj promoObjList = responseObj.getData();
                view.onSuccess(promoObjList);
            }

            @Override
            public void onError(Call<PromotionResponseObj> call, ApiObj apiObj) {
                view.onFailed(apiObj);
            }
        });
    }

}
