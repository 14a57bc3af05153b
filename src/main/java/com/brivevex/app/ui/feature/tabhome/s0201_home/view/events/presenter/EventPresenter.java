/*
 * Loads event lists for the view through two Retrofit services built on separate clients. The
 * constructor resolves its inputs once from shared preferences. The mall's web URL goes into the
 * initial load, and the language goes into paged loads. Both calls are asynchronous and forward
 * either the response body's data or the error object to the view. Nothing is cached between
 * calls, so each load is a fresh request.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.presenter;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.base.RetrofitClientWP;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.object.EventResponseObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.service.IEventService;
import com.google.gson.Gson;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class EventPresenter implements EventContract.Event_Presenter {

    private final EventContract.Event_View mView;
    private final IEventService mService;
    private final IEventService mServiceWP;
    private String mall = "";
    private final LifeStyleApiManager apiManager;
    private final MallData mallData;
    private final String language;
    public int totalPage = 10;

    public EventPresenter(EventContract.Event_View mView) {
        this.mView = mView;
        // mService serves the initial mall-scoped load. mServiceWP, built from RetrofitClientWP,
        // serves the paged load.
        this.mService = RetrofitClient.getRetrofit().create(IEventService.class);
        this.mServiceWP = RetrofitClientWP.getRetrofit().create(IEventService.class);
        this.apiManager = LifeStyleApiManager.getInstance(AeonApplication.getContext());

        // The selected mall must already be saved as JSON under "selected_mall". Its web URL
        // becomes the argument passed to doLoadEvent.
        String savedMall = SharedPreferencesUtil.getInstance().getString("selected_mall", null);
        mallData = new Gson().fromJson(savedMall, MallData.class);
        mall = mallData.getWeb_url();

        // The language is resolved in order from "lang_code", then "language_key", then the device
        // locale's language code. For example, with neither key set on an English device it
        // becomes "en".
        if (SharedPreferencesUtil.getInstance().getString("lang_code", null) != null) {
            language = SharedPreferencesUtil.getInstance().getString("lang_code", null);
        } else {
            language = SharedPreferencesUtil.getInstance().getString("language_key", Locale.getDefault().getLanguage());
        }
    }

    @Override
    public void doLoadEvent() {
        // Enqueue runs the request off the calling thread and reports through the callback. The
        // view must therefore handle results arriving after this method returns.
        mService.doLoadEvent(mall)
                .enqueue(new MyCallback<EventResponseObj>() {
                    @Override
                    public void onSuccess2(Call<EventResponseObj> call, Response<EventResponseObj> response) {
                        mView.onLoadEventSuccess(response.body().getData());
                    }

                    @Override
                    public void onError(Call<EventResponseObj> call, ApiObj error) {
                        mView.onLoadEventFailed(error);
                    }
                });
    }

    int currentPageEventLifeStyle = 1;

    @Override
    public void doLoadMoreEvent(int currentPage) {
        // The paged request sends only the page number and language, not the mall URL used by
        // doLoadEvent.
        mServiceWP.doLoadMoreEvent(currentPage, language)
                .enqueue(new MyCallback<EventResponseObj>() {
                    @Override
                    public void onSuccess2(Call<EventResponseObj> call, Response<EventResponseObj> response) {
                        // Paged results reach the same onLoadEventSuccess as the initial load, so
                        // the view must tell them apart on its own.
                        mView.onLoadEventSuccess(response.body().getData());
                    }

                    @Override
                    public void onError(Call<EventResponseObj> call, ApiObj error) {
                        mView.onLoadEventFailed(error);
                    }
                });
    }
}
