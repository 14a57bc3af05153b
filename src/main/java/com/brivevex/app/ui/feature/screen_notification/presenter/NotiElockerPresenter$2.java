/*
 * Callback for marking one e-locker notification read. It forwards the error, or a bare success
 * signal, to the presenter's fragment and ignores the response body.
 */
package com.brivevex.app.ui.feature.screen_notification.presenter;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiObj;

import retrofit2.Call;
import retrofit2.Response;

class NotiElockerPresenter$2 extends MyCallback<ApiObj> {
	public final NotiElockerPresenter presenter;
	
	public NotiElockerPresenter$2(NotiElockerPresenter presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public final void onError(Call<ApiObj> call, ApiObj error) {
		presenter.fragment.onUpdateReadElockerFailed(error);
	}
	
	@Override
	public final void onSuccess2(Call<ApiObj> call, Response<ApiObj> response) {
		presenter.fragment.onUpdaeReadElockerSuccess();
	}
}
