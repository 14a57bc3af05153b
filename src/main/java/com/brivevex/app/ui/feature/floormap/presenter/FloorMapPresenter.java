/*
 * Builds the floor map URL for the configured mall and chosen language, queues it through the
 * Retrofit service, and reports the outcome to the fragment. view and service must both be set
 * before loadFloors, since the request and its callback use them directly. A successful reply
 * reaches the view as a list, empty when the body is missing, and onSuccess is called at most once
 * per reply.
 */
package com.brivevex.app.ui.feature.floormap.presenter;

import android.net.Uri;
import android.util.Log;

import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.floormap.object.FloorMapResponse;
import com.brivevex.app.ui.feature.floormap.service.IFloorMapService;
import com.brivevex.app.ui.feature.floormap.view.FloorMapFragment;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class FloorMapPresenter {

    public FloorMapFragment view;
    public IFloorMapService service;

    public final void loadFloors() {
        // Saved language code, then the saved language, then the device language
        String locale = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
        if (locale == null) {
            locale = SharedPreferencesUtil.getInstance().preferences.getString("language_key", null);
            if (locale == null) {
                locale = Locale.getDefault().getLanguage();
            }
        }
        // The mall id is the last path segment, so mall 5 gives .../floormaps/5.
        String url = "https://api.mall.example/api/wp/api-app/floormaps/" +
                MallConfigs.getInstance().getMallId();
        // appendQueryParameter encodes the value, so English gives .../floormaps/5?lang=en.
        url = Uri.parse(url)
                .buildUpon()
                .appendQueryParameter("lang", locale)
                .build()
                .toString();

        service.getFloor(url).enqueue(new MyCallback<FloorMapResponse>() {
            @Override
            public void onError(Call<FloorMapResponse> call, ApiObj error) {
                view.onFailed(error);
            }

            @Override
            public void onSuccess2(Call<FloorMapResponse> call, Response<FloorMapResponse> response) {
                // Set before each onSuccess call so that, if the view itself throws, the catch
                // logs the error without calling onSuccess a second time.
                boolean delivered = false;
                try {
                    // getData never returns null, so the else branch runs only when the body is
                    // null.
                    if (response.body() != null && response.body().getData() != null){
                        delivered = true;
                        view.onSuccess(response.body().getData());
                    }else {
                        delivered = true;
                        view.onSuccess(new ArrayList<>());
                    }
                } catch (Exception e) {
                    Log.e("FloorMapPresenter", "Failed to handle floor map response", e);
                    if (!delivered) {
                        view.onSuccess(new ArrayList<>());
                    }
                }
            }
        });

    }
}
