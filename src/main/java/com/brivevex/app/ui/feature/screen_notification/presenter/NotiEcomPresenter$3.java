/*
 * Callback for marking all e-commerce notifications read. It forwards the error, or a bare success
 * signal with no body data, to the presenter's fragment.
 */
package com.brivevex.app.ui.feature.screen_notification.presenter;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiObj;

import retrofit2.Call;
import retrofit2.Response;

class NotiEcomPresenter$3 extends MyCallback<ApiObj> {
	public final NotiEcomPresenter presenter;
	
	public NotiEcomPresenter$3(NotiEcomPresenter presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public final void onError(Call<ApiObj> call, ApiObj error) {
		presenter.fragment.onUpdateReadAllFailed(error);
	}
	
	@Override
	public final void onSuccess2(Call<ApiObj> call, Response<ApiObj> response) {
		presenter.fragment.onUpdateReadAllSuccess();
	}
}
