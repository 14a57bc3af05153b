/*
 * Callback for marking one general notification read. It casts the presenter's fragment back to
 * the contract view and forwards the error or a bare success signal.
 */
package com.brivevex.app.ui.feature.screen_notification.presenter;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiObj;

import retrofit2.Call;
import retrofit2.Response;

class NotificationPresenter$2 extends MyCallback<ApiObj> {
	public final NotificationPresenter presenter;
	
	public NotificationPresenter$2(NotificationPresenter presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public final void onError(Call<ApiObj> call, ApiObj error) {
		((NotificationContract.Notification_View) presenter.fragment).onUpdateReadFailed(error);
	}
	
	@Override
	public final void onSuccess2(Call<ApiObj> call, Response<ApiObj> response) {
		((NotificationContract.Notification_View)presenter.fragment).onUpdateReadSuccess();
	}
}
