/*
 * Fetches introduction items for a given date through the service and passes the outcome to the
 * fragment. Both public fields must be set before loadIntroduction is called. A success passes the
 * item list, or null when the payload or its list is absent. An error passes the ApiObj it
 * receives to onFailed.
 */
package com.brivevex.app.ui.feature.tabhome.introduction.presenter;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.tabhome.introduction.object.IntroductionDataObj;
import com.brivevex.app.ui.feature.tabhome.introduction.object.IntroductionResponseObj;
import com.brivevex.app.ui.feature.tabhome.introduction.service.IIntroductionService;
import com.brivevex.app.ui.feature.tabhome.introduction.view.IntroductionFragment;

import retrofit2.Call;
import retrofit2.Response;

public class IntroductionPresenter {
    public IIntroductionService service;
    public IntroductionFragment view;

    public final void loadIntroduction(String dateToGet) {
        // The call is enqueued, so the view is called back later instead of within this method.
        service.getIntroduction(dateToGet).enqueue(new MyCallback<IntroductionResponseObj>() {
            @Override
            public void onSuccess2(Call<IntroductionResponseObj> call, Response<IntroductionResponseObj> response) {
                IntroductionDataObj listItemObjectArray = response.body().getIntroductionDataObj();
                // A missing "data" object and a missing "list" both reach the view as null, not as
                // an empty list.
                if (listItemObjectArray == null
                        || response.body().getIntroductionDataObj().getIntroductionObjList() == null) {
                    view.onSuccess(null);
                    return;
                }
                view.onSuccess(response.body().getIntroductionDataObj().getIntroductionObjList());
            }

            // Hands the view whatever ApiObj MyCallback supplies, without checking it here.
            @Override
            public void onError(Call<IntroductionResponseObj> call, ApiObj errorObj) {
                view.onFailed(errorObj);
            }
        });
    }
}
