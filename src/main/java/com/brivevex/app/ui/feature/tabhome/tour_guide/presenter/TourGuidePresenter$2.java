/*
 * Retrofit callback for the paged tour guide request started by loadMoreTourGuide. It reports to
 * the same view methods as the first callback, so the view cannot tell which request answered.
 */
package com.brivevex.app.ui.feature.tabhome.tour_guide.presenter;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.tabhome.tour_guide.object.TourGuideResponseObj;

import retrofit2.Call;
import retrofit2.Response;

class TourGuidePresenter$2 extends MyCallback<TourGuideResponseObj> {
    public final TourGuidePresenter presenter;

    public TourGuidePresenter$2(TourGuidePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onError(Call call, ApiObj apiObj) {
        presenter.view.onLoadTourGuideFailed(apiObj);
    }

    @Override
    public final void onSuccess2(Call call, Response response) {
        // Only the data object of the body is handed on, and it may be null if the key was absent.
        TourGuideResponseObj tourGuideResponseObj = (TourGuideResponseObj) response.body();
        presenter.view.onLoadTourGuideSuccess(tourGuideResponseObj.getData());
    }
}
