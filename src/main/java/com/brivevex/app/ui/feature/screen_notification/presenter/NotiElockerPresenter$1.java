/*
 * Callback for the e-locker notification list request. On success it unwraps the body's data and
 * passes only its elockerList to the fragment. On failure it forwards the error object.
 */
package com.brivevex.app.ui.feature.screen_notification.presenter;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.screen_notification.object.NotiElockerListResponseObj;

import retrofit2.Call;
import retrofit2.Response;

class NotiElockerPresenter$1 extends MyCallback<NotiElockerListResponseObj> {
	public final NotiElockerPresenter presenter;
	
	public NotiElockerPresenter$1(NotiElockerPresenter presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public final void onError(Call<NotiElockerListResponseObj> call, ApiObj error) {
		presenter.fragment.onLoadNotificationElockerFailed(error);
	}
	
	@Override
	public final void onSuccess2(Call<NotiElockerListResponseObj> call, Response<NotiElockerListResponseObj> response) {
		// The view receives the elockerList field alone, so other parts of the data object are
		// dropped here.
		presenter.fragment.onLoadNotificationElockerSuccess(response.body().getData().elockerList);
	}
}
