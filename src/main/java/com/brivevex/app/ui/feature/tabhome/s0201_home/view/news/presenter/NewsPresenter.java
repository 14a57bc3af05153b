/*
 * Fetches news for NewsFragment through two Retrofit services built from INewsService: one from
 * RetrofitClient for the first load and one from RetrofitClientWP for later pages. The constructor
 * reads the selected mall from shared preferences once and keeps its web URL, which each loadNews
 * call sends. Both load methods pass the response's data to the fragment's onSuccess and errors to
 * onFailed, so the fragment holds all paging and end-of-list state.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.presenter;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.base.RetrofitClientWP;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.NewsFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.object.NewsResponseObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.service.INewsService;

import app.account.devicetoken.GsonHelper;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class NewsPresenter {
    public final NewsFragment view;
    public final INewsService newsService;
    public final INewsService wpNewsService;
    /**
     * Filled by setupUrl during construction, so a mall chosen later is not seen until a new
     * presenter is created.
     */
    public String webUrl = "";

    public NewsPresenter(NewsFragment view) {
        this.view = view;
        newsService = RetrofitClient.getRetrofit().create(INewsService.class);
        wpNewsService = RetrofitClientWP.getRetrofit().create(INewsService.class);
        setupUrl();
    }

    public void loadNews() {
        newsService.getListNews(webUrl).enqueue(new MyCallback<NewsResponseObj>() {
            @Override
            public void onSuccess2(Call<NewsResponseObj> call, Response<NewsResponseObj> response) {
                view.onSuccess(response.body().getData());
                // The server time from the first load is stored under "time_news"; paged loads do
                // not update it.
                SharedPreferencesUtil.getInstance().save("time_news", response.body().getTime());

            }

            @Override
            public void onError(Call<NewsResponseObj> call, ApiObj apiError) {
                view.onFailed(apiError);
            }
        });
    }

    public void loadNewsPage(int page) {
        // The language prefers "lang_code", then "language_key", then the device language such as
        // "en".
        String lang = null;
        if (SharedPreferencesUtil.getInstance().sharedPreferences.getString("lang_code", null) != null)
            lang = SharedPreferencesUtil.getInstance().sharedPreferences.getString("lang_code", null);
        else
            lang = SharedPreferencesUtil.getInstance().sharedPreferences.getString("language_key", Locale.getDefault().getLanguage());
        wpNewsService.getListPageNews(page, lang)
                .enqueue(new MyCallback<NewsResponseObj>() {
                    @Override
                    public void onSuccess2(Call<NewsResponseObj> call, Response<NewsResponseObj> response) {
                        // Uses the same fragment handler as the first load; the fragment tells the
                        // two apart only by its own page offset.
                        view.onSuccess(response.body().getData());
                    }

                    @Override
                    public void onError(Call<NewsResponseObj> call, ApiObj apiError) {
                        view.onFailed(apiError);
                    }
                });
    }

    private void setupUrl() {
        // Parses the "selected_mall" JSON saved in shared preferences into MallData and keeps its
        // web URL.
        MallData mall = GsonHelper.fromJson(MallData.class, SharedPreferencesUtil.getInstance().sharedPreferences.getString("selected_mall", null));
        webUrl = mall.getWeb_url();
    }


}
