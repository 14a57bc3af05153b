/*
 * Callback for the e-commerce notification list request. It reaches the view through the
 * presenter's fragment field. It forwards the error object on failure, and on success it passes
 * the data object taken from the response body.
 */
package com.brivevex.app.ui.feature.screen_notification.presenter;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.screen_notification.object.ecom.NotiEcomListResponseObj;

import retrofit2.Call;
import retrofit2.Response;

class NotiEcomPresenter$1 extends MyCallback<NotiEcomListResponseObj> {
	public final NotiEcomPresenter presenter;
	
	public NotiEcomPresenter$1(NotiEcomPresenter presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public final void onError(Call<NotiEcomListResponseObj> call, ApiObj error) {
		presenter.fragment.onLoadNotificationEcomFailed(error);
	}
	
	@Override
	public final void onSuccess2(Call<NotiEcomListResponseObj> call, Response<NotiEcomListResponseObj> response) {
		// Only the data part of the body goes to the view, not the envelope's own ApiObj fields.
		presenter.fragment.onLoadNotificationEcomSuccess(response.body().getData());
	}
}
