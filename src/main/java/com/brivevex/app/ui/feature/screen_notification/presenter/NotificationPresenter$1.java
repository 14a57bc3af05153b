/*
 * Callback for the general notification list request. The presenter stores its view as
 * BaseFragment, so each method casts it back to NotificationContract.Notification_View. Success
 * passes only promoObjList from the body's data, and failure passes the error object.
 */
package com.brivevex.app.ui.feature.screen_notification.presenter;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.screen_notification.object.NotificationListResponseObj;

import retrofit2.Call;
import retrofit2.Response;

class NotificationPresenter$1 extends MyCallback<NotificationListResponseObj> {
	public final NotificationPresenter presenter;
	
	public NotificationPresenter$1(NotificationPresenter presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public final void onError(Call<NotificationListResponseObj> call, ApiObj error) {
		((NotificationContract.Notification_View) presenter.fragment).onLoadNotificationFailed(error);
	}
	
	@Override
	public final void onSuccess2(Call<NotificationListResponseObj> call, Response<NotificationListResponseObj> response) {
		((NotificationContract.Notification_View) presenter.fragment).onLoadNotificationSuccess(response.body().getData().promoObjList);
	}
}
