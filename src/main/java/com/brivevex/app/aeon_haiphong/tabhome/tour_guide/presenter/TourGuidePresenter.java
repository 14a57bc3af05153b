/*
 * Loads tour guide lists through two Retrofit services and hands the results to the view. The
 * constructor reads the selected mall's web URL from stored JSON; doLoadTourGuide sends that URL
 * through RetrofitClient, while doLoadMoreTourGuide sends an offset and a language code through
 * RetrofitClientWP. Both calls report the same way: on success the body's data goes to
 * onLoadTourGuideSuccess, and on error the object from MyCallback goes to onLoadTourGuideFailed.
 */
package com.brivevex.app.aeon_haiphong.tabhome.tour_guide.presenter;

import com.brivevex.app.aeon_haiphong.tabhome.tour_guide.object.TourGuideResponseObj;
import com.brivevex.app.aeon_haiphong.tabhome.tour_guide.service.ITourGuideService;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.base.RetrofitClientWP;
import com.brivevex.app.ui.feature.screen_select_location.MallData;
import com.google.gson.Gson;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class TourGuidePresenter implements TourGuideContract.TourGuide_Presenter {

    private TourGuideContract.TourGuide_View mView;
    private ITourGuideService mService;
    private ITourGuideService mServiceWP;
    /**
     * The empty default is replaced in the constructor by the selected mall's web URL.
     */
    private String mall = "";

    public TourGuidePresenter(TourGuideContract.TourGuide_View mView){
        this.mView = mView;
        mService = RetrofitClient.getInstance().create(ITourGuideService.class);
        mServiceWP = RetrofitClientWP.getInstance().create(ITourGuideService.class);
        // Construct only after a mall has been stored; with no stored value fromJson returns null
        // and getWeb_url throws NullPointerException.
        String json = SharedPreferencesUtil.getInstance().getString("selected_mall",null);
        Gson gson = new Gson();
        MallData mallData = gson.fromJson(json, MallData.class);
        mall = mallData.getWeb_url();
    }

    @Override
    public void doLoadTourGuide() {
        mService.doLoadTourGuide(mall).enqueue(new MyCallback<TourGuideResponseObj>() {
            @Override
            protected void onSuccess(Call<TourGuideResponseObj> call, Response<TourGuideResponseObj> response) {
                // Assumes a body is present; the view gets its data as is, which may be null.
                mView.onLoadTourGuideSuccess(response.body().getData());
            }

            @Override
            protected void onError(Call<TourGuideResponseObj> call, Object obj) {
                mView.onLoadTourGuideFailed(obj);
            }
        });
    }

    @Override
    public void doLoadMoreTourGuide(int offsets) {
        // Prefers "lang_code", then "language_key", then the device's language code, such as "en".
        String language = SharedPreferencesUtil.getInstance().getString("lang_code", null) != null ?
                SharedPreferencesUtil.getInstance().getString("lang_code", null) : SharedPreferencesUtil.getInstance().getString("language_key", Locale.getDefault().getLanguage());

        mServiceWP.doLoadMoreTourGuide(offsets, language).enqueue(new MyCallback<TourGuideResponseObj>() {
            @Override
            protected void onSuccess(Call<TourGuideResponseObj> call, Response<TourGuideResponseObj> response) {
                mView.onLoadTourGuideSuccess(response.body().getData());
            }

            @Override
            protected void onError(Call<TourGuideResponseObj> call, Object obj) {
                mView.onLoadTourGuideFailed(obj);
            }
        });
    }
}
