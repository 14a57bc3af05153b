/*
 * Retrofit callback for the mall tour guide request started by loadTourGuide, forwarding each
 * outcome to the presenter's view.
 */
package com.brivevex.app.ui.feature.tabhome.tour_guide.presenter;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.tabhome.tour_guide.object.TourGuideResponseObj;

import retrofit2.Call;
import retrofit2.Response;

class TourGuidePresenter$1 extends MyCallback<TourGuideResponseObj> {
    public final TourGuidePresenter presenter;

    public TourGuidePresenter$1(TourGuidePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onError(Call call, ApiObj apiObj) {
        // The error object is passed on unchanged; the view decides how to show it.
        presenter.view.onLoadTourGuideFailed(apiObj);
    }

    @Override
    public final void onSuccess2(Call call, Response response) {
        // The body is cast to the list response, and only its data object reaches the view.
        TourGuideResponseObj tourGuideResponseObj = (TourGuideResponseObj) response.body();
        presenter.view.onLoadTourGuideSuccess(tourGuideResponseObj.getData());
    }
}
