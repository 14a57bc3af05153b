/*
 * Callback for marking all e-locker notifications read. It sends the error, or a success signal
 * carrying no data, to the presenter's fragment.
 */
package com.brivevex.app.ui.feature.screen_notification.presenter;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiObj;

import retrofit2.Call;
import retrofit2.Response;

class NotiElockerPresenter$3 extends MyCallback<ApiObj> {
	public final NotiElockerPresenter presenter;
	
	public NotiElockerPresenter$3(NotiElockerPresenter presenter) {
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
